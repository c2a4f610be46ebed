package novelty.function.enumerator;

/**
 * Lado em que o texto e completado.
 */
public enum CompleteTypeEnum {
	right, left;
}
