package novelty.function;

import java.util.Collection;

public class UtilFunc {

	/**
	 * Verdadeiro para null, texto em branco ou colecao vazia.
	 */
	public static boolean isClear(Object value) {
		if (value == null)
			return true;
		if (value instanceof String)
			return ((String) value).trim().isEmpty();
		if (value instanceof Collection)
			return ((Collection<?>) value).isEmpty();
		return false;
	}
}
