package novelty.util;

import br.com.projetusinformatica.novelty2.commons.utility.DateTimeUtil;

import java.util.Date;

import novelty.function.enumerator.MonthEnum;

/**
 * Format the String to the MM/YYYY and YYYYMM format
 * 
 *
 */
public class Format {
	
	
	/**
	 * 
	 * Method that receives a 6-digit reference period (AAAAMM) and converts it to the 7-digit screen format (MM/AAAA)
	 * 
	 * @param String ref
	 * @return String 
	 */
	public static String refToFormat(String ref) {
		// Example: "202101" becomes "01/2021". A null ref throws NullPointerException, and the
		// digits themselves are not validated.
		if(ref.length() == 6 && ref.indexOf("/")==-1) {
			return ref.substring(4) + "/" + ref.substring(0,4) ;
		}else {
			return null;
		}
	}
	
	/**
	 * 
	 * Method that receives a reference period informed on the 7-digit screen (MM/AAAA) and converts it to 6-digit (AAAAMM)
	 * 
	 * @param String format
	 * @return String 
	 */
	public static String formatToRef(String format) {
		if(format.length() == 7 && format.indexOf("/")==2) {
			// Example: "01/2021" becomes "202101". Only the length and the slash position are
			// checked.
			return format.substring(3) + format.substring(0,2);
		}else
			return null;
	}
	
	/**
	 * 
	 * Method that receives a reference period (AAAAMM or MM/AAAA) and converts it to January / 2021
	 * 
	 * @param String ref
	 * @return String 
	 */
	public static String formatRefExtMonth(String ref) {
		return formatRefExtMonth(ref, "/");
	} 
	
	/**
	 * Method that receives a reference period, 6-digit (AAAAMM) or 7-digit (MM/AAAA), and converts it to the
	 * month name followed by the separator and the year
	 * 
	 * @param String ref
	 * @param  String separator
	 * @return String 
	 */
	public static String formatRefExtMonth(String ref, String separator) {
		// Any other length returns null instead of throwing.
		if(ref.length() != 6 && ref.length() != 7) {
			return null;
		}else {
			String month = null;
			String year = null;
			
			if(ref.length() == 6) {
				month = ref.substring(4);
				year = ref.substring(0,4);
			}
			
			// Only the length is checked here, so the slash position is not validated.
			if(ref.length() == 7) {
				month = ref.substring(0,2);
				year = ref.substring(3);
			}
			
			// The month must parse as an integer or NumberFormatException is thrown. Example:
			// "202101" and "01/2021" both give month 1 and year "2021".
			return MonthEnum.fromInt(Integer.parseInt(month)) + separator + year;
		}
	}
	
	/**
	 * 
	 * Method that receives a date and converts its reference period to January / 2021
	 * 
	 * @param Date date
	 * @return String 
	 */
	public static String formatRefExtMonth(Date date) {
		return formatRefExtMonth(DateTimeUtil.formatRef(date), "/");
	}
	
	/**
	 * Method that receives a date and converts its reference period to the month name followed by the separator and the year
	 * 
	 * @param Date date
	 * @param String separator
	 * @return String 
	 */
	public static String formatRefExtMonth(Date date, String separator) {
		return formatRefExtMonth(DateTimeUtil.formatRef(date), separator);
	}
	
	/**
	 * Method that receives a date and returns the day, month name and year joined by the separator
	 * 
	 * @param Date date
	 * @param String separator
	 * @return String 
	 */
	public static String formatDateExtMonth(Date date, String separator) {
		// The two-digit day comes first. If formatRefExtMonth returns null, string concatenation
		// inserts the text "null".
		return DateTimeUtil.format(date, "dd") + separator + formatRefExtMonth(DateTimeUtil.formatRef(date), separator);
	}
	
	/**
	 * Method that receives a date and returns day de month de year
	 * @param Date date
	 * @return String 
	 */
	public static String formatDateExtMonth(Date date) {
		return formatDateExtMonth(date, " de ");
	}

}
