/*
 * Checks the string-based date helpers, which take and give dd/MM/yyyy text. The tests cover
 * reformatting by mask and yyyyMM references, adding days across month ends, year ends and leap
 * days, adding months, and comparing and parsing dates.
 */
package novelty.function;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import novelty.exception.NoveltyException;

class DateTimeUtilStringTest {

	@Test
	void formatsDatesByMask() throws Exception {
		assertEquals("2010-01-05", DateTimeUtilString.formatDate("yyyy-MM-dd", "5/1/2010"));
		// An empty date gives blanks as wide as the mask, ten here.
		assertEquals("          ", DateTimeUtilString.formatDate("dd/MM/yyyy", ""));
		// An empty mask returns the date unchanged.
		assertEquals("5/1/2010", DateTimeUtilString.formatDate("", "5/1/2010"));
		assertEquals("201001", DateTimeUtilString.parseRef("05/01/2010"));
		// A one-letter day mask cannot take a two-digit day, which is reported in Portuguese.
		NoveltyException e = assertThrows(NoveltyException.class, () -> DateTimeUtilString.formatDate("d/MM/yyyy", "15/01/2010"));
		assertEquals("Formato do dia inválido", e.getMessage());
	}

	@Test
	void addsDaysAcrossMonthsAndYears() throws Exception {
		assertEquals("04/02/2011", DateTimeUtilString.addDays("30/01/2011", 5));
		assertEquals("02/01/2012", DateTimeUtilString.addDays("28/12/2011", 5));
		assertEquals("29/02/2012", DateTimeUtilString.addDays("28/02/2012", 1));
		assertEquals("26/02/2011", DateTimeUtilString.addDays("03/03/2011", -5));
		assertEquals("28/12/2011", DateTimeUtilString.addDays("02/01/2012", -5));
		// Adding zero returns the input as given, without padding.
		assertEquals("1/1/2011", DateTimeUtilString.addDays("1/1/2011", 0));
	}

	@Test
	void addsMonths() {
		// addMonths takes month, year and count: 11/2010 plus 14 months is 01/2012.
		assertEquals("01/2012", DateTimeUtilString.addMonths(11, 2010, 14).toString());
		assertEquals("12/2011", DateTimeUtilString.addMonths(12, 2010, 12).toString());
		assertEquals("10/2010", DateTimeUtilString.addMonths(3, 2011, -5).toString());
		// 1/2011 minus 13 months gives 12/2009.
		assertEquals("12/2009", DateTimeUtilString.addMonths(1, 2011, -13).toString());
	}

	@Test
	void comparesAndParsesDates() throws Exception {
		assertTrue(DateTimeUtilString.compareDate("01/02/2011", "31/01/2011") > 0);
		assertEquals(0, DateTimeUtilString.compareDate("1/2/2011", "01/02/2011"));
		assertEquals("05/01/2010", DateTimeUtilString.parse("20100105"));
		// Text shorter than yyyyMMdd gives an empty string.
		assertEquals("", DateTimeUtilString.parse("2010"));
	}
}
