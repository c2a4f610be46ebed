package novelty.param;

/**
 * Parametros da biblioteca, lidos das propriedades do sistema.
 */
public class Parameter {

	/**
	 * Mostra no console cada SQL enviado (-Dnovelty.showSQLConsole=true); desligado por padrao.
	 */
	public static boolean isShowSQLConsole() {
		return Boolean.getBoolean("novelty.showSQLConsole");
	}
}
