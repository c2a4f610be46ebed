/*
 * Rounds, divides, compares and formats BigDecimal amounts, with two decimals and half-up rounding
 * as the default. Values that UtilFunc.isClear reports as clear are read as zero through getVal,
 * which the rounding, comparing and formatting methods all go through. Text output uses a comma
 * for decimals and a dot for grouping unless other separators are passed. parseBigDecimalToStrSQL
 * turns that form back into a plain dotted decimal.
 */
package novelty.function;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

@Deprecated
public class BigDecimalUtil {

	public static String parseBigDecimalToStr(BigDecimal valor) {
		return parseBigDecimalToStr(valor, 2);
	}
	
	/**
	 * Both sides are rounded before comparing, so 1.004 and 1.00 at two decimals compare as equal
	 * (0).
	 */
	public static int compare(BigDecimal value1, int decimalValue1, BigDecimal value2, int decimalValue2) {
		return getRound(value1, decimalValue1).compareTo( getRound(value2, decimalValue2) );   
	}
	 
	public static int compare(BigDecimal value1, BigDecimal value2) {
		return getRound(value1, 2).compareTo( getRound(value2, 2) );   
	}
	
	/**
	 * The number of decimals is fixed: 1234.5 with 2 gives "1.234,50".
	 */
	public static String parseBigDecimalToStr( BigDecimal valor, int nroDecimais ) {
		
		DecimalFormatSymbols d = new DecimalFormatSymbols();
		d.setDecimalSeparator(',');
		d.setGroupingSeparator('.');
		DecimalFormat f = new DecimalFormat();
		f.setDecimalFormatSymbols(d);
		f.setNegativePrefix("-");
		f.setMinimumFractionDigits(nroDecimais);
		f.setMaximumFractionDigits(nroDecimais);
		
		return f.format(getRound(valor, nroDecimais));
		
	}

	/**
	 * Strips the grouping dots and turns the decimal comma into a dot, so "1.234,50" becomes
	 * "1234.50".
	 */
	public static String parseBigDecimalToStrSQL(BigDecimal valor, int nroDecimais) {
	
		String r = parseBigDecimalToStr(valor, nroDecimais);
		r = r.replace(".", "");
		r = r.replace(",", ".");
		return r;
		
	}
	
	public static BigDecimal divide(BigDecimal dividendValue, BigDecimal divisorValue) {
		return divide(dividendValue, divisorValue, 2);
	}
	
	/**
	 * A null or zero divisor, or a clear dividend, returns 0. Otherwise the result takes the
	 * requested scale with half-up rounding: 10 / 3 at 2 decimals is 3.33, and 2 / 3 is 0.67.
	 */
	public static BigDecimal divide(BigDecimal dividendValue, BigDecimal divisorValue, int decimal) {
		// divisão por zero ou dividendo vazio resulta em zero
		if (BigDecimalUtil.isNullOrZero(divisorValue) || UtilFunc.isClear(dividendValue) )
			return new BigDecimal(0);
		return dividendValue.divide(divisorValue, decimal, BigDecimal.ROUND_HALF_UP);
	}
	
	public static BigDecimal getVal(BigDecimal value) {
		if (UtilFunc.isClear(value))
			return new BigDecimal(0);
		return value;
	}
	
	/**
	 * setScale rounds half up, so 2.345 at two decimals becomes 2.35; a clear value becomes zero
	 * at that scale, for example 0.00.
	 */
	public static BigDecimal getVal(BigDecimal value, int decimal) {
		return getVal(value).setScale(decimal, BigDecimal.ROUND_HALF_UP);
	}
	
	public static BigDecimal getRound(BigDecimal value) {
		return getVal(value, 2);
	}
	
	
	public static BigDecimal getRound(BigDecimal value, int decimal) {
		return getVal(value, decimal);
	}
	
	/**
	 * Null and negative values both come back as zero; zero and positive values are returned as
	 * given.
	 */
	public static BigDecimal getZeroIfNegative(BigDecimal value) {
		if (!UtilFunc.isClear(value) && value.compareTo( new BigDecimal(0) ) >= 0 )
			return value;
		return new BigDecimal(0);
	} 

	/**
	 * Retorna null se o parâmetro value for igual a zero com o número de decimais informado.
	 */
	public static BigDecimal getNullIfZero(BigDecimal value, int decimals) {
		// Both sides are rounded to the same scale because BigDecimal.equals also compares scale.
		// With 2 decimals, 0.004 rounds to 0.00 and gives null, while 0.005 rounds to 0.01 and
		// returns the original unrounded value.
		if (value == null || getRound(value, decimals).equals(getRound(new BigDecimal(0), decimals))) {
			return null; 
		}
		return value;
	}

	/**
	 * Retorna true se o valor informado contém o valor NULL ou é igual a zero. 
	 */
	public static boolean isNullOrZero(BigDecimal value) {
		if (value == null) return true;
		return isZero(value);
	}

	/**
	 * Retorna true se o valor informado é igual a zero. 
	 */
	public static boolean isZero(BigDecimal value) {
		// signum ignores scale, so 0.00 counts as zero; a null value here throws
		// NullPointerException, which isNullOrZero checks for first.
		if (value.signum() == 0) {
			return true;
		} else {
			return false;
		}
	}
	
	public static String format(BigDecimal number)
	{		
		return format(number, 2);
	}				
	
	public static String format(BigDecimal number, int decimal)
	{		
		return format(number, decimal, ',', '.');
	}	
	
	public static String format(BigDecimal number, int decimal, char decimalSeparator, char groupingSeparator)
	{		
		return format(number, decimal, decimalSeparator, groupingSeparator, "-");
	}	
	
	/**
	 * Only the minimum fraction digits is set, but the value is already rounded to that many
	 * decimals, so 1234.5 with the defaults prints "1.234,50".
	 */
	public static String format(BigDecimal number, int decimal, char decimalSeparator, char groupingSeparator, String negativePrefix)
	{		
		
		DecimalFormatSymbols d = new DecimalFormatSymbols();
		d.setDecimalSeparator(decimalSeparator);
		d.setGroupingSeparator(groupingSeparator);
		DecimalFormat f = new DecimalFormat();
		f.setDecimalFormatSymbols(d);
		f.setNegativePrefix(negativePrefix);
		f.setMinimumFractionDigits(decimal);
		return f.format(getRound(number, decimal));
		
	}	
	
}
