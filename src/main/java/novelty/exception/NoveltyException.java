package novelty.exception;

/**
 * Erro da biblioteca, com a mensagem ja tratada para o usuario.
 */
public class NoveltyException extends Exception {

	private static final long serialVersionUID = 1L;

	public NoveltyException(String message) {
		super(message);
	}
}
