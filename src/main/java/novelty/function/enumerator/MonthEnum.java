package novelty.function.enumerator;

/**
 * Meses do ano, com o numero do mes como codigo.
 */
public enum MonthEnum {
	january(1), february(2), march(3), april(4), may(5), june(6),
	july(7), august(8), september(9), october(10), november(11), december(12);

	private Integer value;
	MonthEnum(Integer value) {
		this.value = value;
	}

	public static MonthEnum fromInt(Integer value) {
		if ((value == null) || (value < 1) || (value > 12)) {
			return null;
		}
		return values()[value - 1];
	}

	public Integer toInt() {
		return value;
	}

	@Override
	public String toString() {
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
