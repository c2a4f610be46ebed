/*
 * Maps each supported data type to an integer code and a one-letter code and converts between them
 * in both directions. fromInt and fromStr return null for null or unknown input, and toString
 * gives a Java type name.
 */
package novelty.datacontrol.enumerator;

/**
 * Representa enum traduce de acordo com o tipo do tipo no banco de dados.
 */
public enum DataTypeEnum {
	/**
	 * The letter codes are case-sensitive, so "B" belongs to dcBoolean and "b" to dcBool.
	 */
	dcString(1, "S"), dcInteger(2, "I"), dcLong(3, "L"), 
	dcBoolean(4, "B"), dcDate(5, "D"), dcBigDecimal(6, "N"),
	dcTime(7, "T"), dcBool(8, "b");
	
	private Integer value;
	private String strValue;
	DataTypeEnum(Integer value, String strValue) {
		this.value = value;
		this.strValue = strValue;
	}
		
	/**
	 * Returns null for null or any code outside 1 to 8; for example, fromInt(6) gives
	 * dcBigDecimal.
	 */
	public static DataTypeEnum fromInt(Integer value) {
		if (value == null) {
			return null;
		}
		switch (value) {
			case 1: return dcString;
			case 2: return dcInteger;
			case 3: return dcLong;
			case 4: return dcBoolean;
			case 5: return dcDate;
			case 6: return dcBigDecimal;
			case 7: return dcTime;
			case 8: return dcBool;
			default:
				return null;
		}
	}
	
	/**
	 * Matching uses equals with no trimming or case folding, so fromStr("b") gives dcBool but
	 * fromStr(" B") gives null.
	 */
	public static DataTypeEnum fromStr(String value) {
		if (value == null) {
			return null;
		}
		if (value.equals("S")) {
			return dcString;
		} else if (value.equals("I")) {
			return dcInteger;
		} else if (value.equals("L")) {
			return dcLong;
		} else if (value.equals("B")) {
			return dcBoolean;
		} else if (value.equals("D")) {
			return dcDate;
		} else if (value.equals("N")) {
			return dcBigDecimal;
		} else if (value.equals("T")) {
			return dcTime;
		} else if (value.equals("b")) {
			return dcBool;
		} else {
			return null;
		}
	}
	
	public Integer toInt() {
		return value;
	}
	
	public String toStr() {
		return strValue;
	}
	
	@Override
	public String toString() {
		switch (this) {
			case dcString: return "String";
			case dcInteger: return "Integer";
			case dcLong: return "Long";
			case dcBoolean: return "Boolean";
			case dcDate: return "Date";
			case dcBigDecimal: return "BigDecimal";
			case dcTime: return "Time";
			case dcBool: return "boolean";
			default:
				return null;
		}
	}
}
