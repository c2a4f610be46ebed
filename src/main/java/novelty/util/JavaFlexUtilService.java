package novelty.util;

import br.com.projetusinformatica.novelty2.commons.utility.DateTimeUtil;

/**
 * Service that contains some methods to be used in Flex.
 *
 */
public class JavaFlexUtilService {

	/**
	 * Method that returns the current date, formatted.
	 * 
	 * @return String 
	 */
	public String getCurrentDate() {
		return DateTimeUtil.format(DateTimeUtil.getCurrentDateTime());
	}

	/**
	 * Method that returns the current reference period. 
	 * 
	 * @return String
	 * @see {@link DateTimeUtil#getCurrentDateTime()}
	 * @see {@link DateTimeUtil#formatRef(java.util.Date)}
	 */
	public String getCurrentRef() {
		// Each call reads a fresh current date-time, so two calls near a month boundary can return
		// different periods.
		return DateTimeUtil.formatRef(DateTimeUtil.getCurrentDateTime());
	}
}
