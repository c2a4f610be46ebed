/*
 * Maps month numbers 1 to 12 to constants through their declaration order, and prints Portuguese
 * month names.
 */
package novelty.function.enumerator;

/**
 * Meses do ano; fromInt recebe o numero do mes.
 */
public enum MonthEnum {
	/**
	 * fromInt depends on this order, so moving a constant changes which number returns it.
	 */
	january, february, march, april, may, june,
	july, august, september, october, november, december;

	public static MonthEnum fromInt(Integer value) {
		// Null, 0 or 13 give null instead of an index error.
		if ((value == null) || (value < 1) || (value > 12)) {
			return null;
		}
		// For example, 3 gives values()[2], which is march.
		return values()[value - 1];
	}

	@Override
	public String toString() {
		// Printing or string concatenation shows, for example, "Março", while name() still returns
		// "march".
		switch (this) {
			case january: return "Janeiro";
			case february: return "Fevereiro";
			case march: return "Março";
			case april: return "Abril";
			case may: return "Maio";
			case june: return "Junho";
			case july: return "Julho";
			case august: return "Agosto";
			case september: return "Setembro";
			case october: return "Outubro";
			case november: return "Novembro";
			case december: return "Dezembro";
			default:
				return null;
		}
	}
}
