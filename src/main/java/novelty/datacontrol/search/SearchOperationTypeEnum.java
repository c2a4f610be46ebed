/*
 * Enumerates the comparison operators a search filter can apply, each bound to a fixed integer
 * code from 1 to 9. fromInt and toInt convert between a code and its constant, and toString
 * renders the operator as a short display label.
 */
package novelty.datacontrol.search;

public enum SearchOperationTypeEnum {

	equal           (1),
	greater         (2),
	greaterEqual    (3),
	less            (4),
	lessEqual       (5),
	different       (6),
	partial         (7),
	startWith       (8),
	endWith         (9);
	
	/**
	 * Integer code used in place of the constant; toInt returns it unchanged.
	 */
	private Integer value;
	
	private SearchOperationTypeEnum(Integer value) {
		this.value = value;		
	}
	
	/**
	 * Maps a code back through an explicit switch, so null or any code outside 1 to 9 yields null
	 * rather than an exception; for example 7 gives partial.
	 */
	public static SearchOperationTypeEnum fromInt(Integer value) {
		if (value == null)
			return null;
		switch (value ) {
		case 1 : return SearchOperationTypeEnum.equal;
		case 2 : return SearchOperationTypeEnum.greater;
		case 3 : return SearchOperationTypeEnum.greaterEqual;
		case 4 : return SearchOperationTypeEnum.less;
		case 5 : return SearchOperationTypeEnum.lessEqual;
		case 6 : return SearchOperationTypeEnum.different;
		case 7 : return SearchOperationTypeEnum.partial;
		case 8 : return SearchOperationTypeEnum.startWith;
		case 9 : return SearchOperationTypeEnum.endWith;
		}
		return null;
	}
	
	public Integer toInt() {
		return this.value;
	}
	
	/**
	 * Each label has a space on both sides so it can be concatenated directly; the wildcard forms
	 * put asterisks around Val to show where the match is open, so startWith reads " Val* ".
	 */
	public String toString() {
		switch (this) {
			case equal        : return " = ";
			case greater      : return " > ";
			case greaterEqual : return " >= ";
			case less         : return " < ";
			case lessEqual    : return " <= ";
			case different    : return " \u2260 ";
			case partial      : return " *Val* ";
			case startWith    : return " Val* ";
			case endWith      : return " *Val ";
		}
		return null;
	}
	
}
