/*
 * Stand-in for the maker's date utility class, which no package registry serves: only the
 * members this library calls, written from its callers on top of java.text.SimpleDateFormat.
 */
package br.com.projetusinformatica.novelty2.commons.utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTimeUtil {

	public static Date getCurrentDateTime() {
		return new Date();
	}

	public static String format(Date date) {
		return format(date, "dd/MM/yyyy");
	}

	public static String format(Date date, String mask) {
		return new SimpleDateFormat(mask).format(date);
	}

	/** Reference period yyyyMM. */
	public static String formatRef(Date date) {
		return format(date, "yyyyMM");
	}

	/** SQL literal 'yyyy-MM-dd'. */
	public static String formatToStrSQL(Date date) {
		return "'" + format(date, "yyyy-MM-dd") + "'";
	}

	public static String formatTime(Date date, String mask) {
		return format(date, mask);
	}

	public static Date parse(String date) {
		return parse(date, "dd/MM/yyyy");
	}

	/** A text that does not fit the mask throws IllegalArgumentException. */
	public static Date parse(String date, String mask) {
		try {
			return new SimpleDateFormat(mask).parse(date);
		} catch (ParseException e) {
			throw new IllegalArgumentException(e.getMessage(), e);
		}
	}

	public static Date parseTime(String time, String mask) {
		return parse(time, mask);
	}
}
