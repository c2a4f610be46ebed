/*
 * Checks conversion between yyyyMM and MM/yyyy reference periods, with null for text in the other
 * layout, and Portuguese month names for periods and dates. It also checks the current date and
 * period given by JavaFlexUtilService.
 */
package novelty.util;

import static org.junit.jupiter.api.Assertions.*;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;

class FormatTest {

	@Test
	void convertsReferencePeriods() {
		assertEquals("01/2021", Format.refToFormat("202101"));
		// Each converter returns null for the layout it does not accept.
		assertNull(Format.refToFormat("01/2021"));
		assertEquals("202101", Format.formatToRef("01/2021"));
		assertNull(Format.formatToRef("2021/01"));
		assertEquals("Maio/2021", Format.formatRefExtMonth("202105"));
		// The separator argument replaces the default slash.
		assertEquals("Dezembro de 2021", Format.formatRefExtMonth("12/2021", " de "));
		assertNull(Format.formatRefExtMonth("2021"));
	}

	@Test
	void writesMonthNamesOfDates() {
		Date date = new GregorianCalendar(2021, Calendar.MARCH, 5).getTime();
		assertEquals("05 de Março de 2021", Format.formatDateExtMonth(date));
		assertEquals("Março-2021", Format.formatRefExtMonth(date, "-"));
	}

	@Test
	void flexServiceGivesTheCurrentDateAndPeriod() {
		JavaFlexUtilService service = new JavaFlexUtilService();
		Date now = new Date();
		// Expected values come from the clock read just before, so the test can fail if the day or
		// month changes between the two reads.
		assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(now), service.getCurrentDate());
		assertEquals(new SimpleDateFormat("yyyyMM").format(now), service.getCurrentRef());
	}
}
