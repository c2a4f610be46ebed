/*
 * Checks BigDecimalUtil output: grouped Brazilian-style text with comma decimals, SQL text with a
 * dot, half-up rounding, division and comparison at two places. It also covers the zero, null and
 * negative cases.
 */
package novelty.function;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

class BigDecimalUtilTest {

	@Test
	void formatsRoundsAndDivides() {
		assertEquals("1.234,57", BigDecimalUtil.parseBigDecimalToStr(new BigDecimal("1234.565"), 2));
		assertEquals("1234.57", BigDecimalUtil.parseBigDecimalToStrSQL(new BigDecimal("1234.565"), 2));
		assertEquals("-1.234,50", BigDecimalUtil.format(new BigDecimal("-1234.5")));
		assertEquals(new BigDecimal("3.33"), BigDecimalUtil.divide(BigDecimal.TEN, new BigDecimal(3), 2));
		// 1.004 and 1.001 both round to 1.00, so they compare equal.
		assertEquals(0, BigDecimalUtil.compare(new BigDecimal("1.004"), new BigDecimal("1.001")));
	}

	@Test
	void treatsZeroNullAndNegative() {
		// Division by zero returns zero instead of throwing.
		assertEquals(BigDecimal.ZERO, BigDecimalUtil.divide(BigDecimal.TEN, BigDecimal.ZERO, 2));
		assertEquals(BigDecimal.ZERO, BigDecimalUtil.getZeroIfNegative(new BigDecimal("-1")));
		assertNull(BigDecimalUtil.getNullIfZero(new BigDecimal("0.004"), 2));
		assertTrue(BigDecimalUtil.isNullOrZero(new BigDecimal("0.00")));
		assertEquals(new BigDecimal("0.00"), BigDecimalUtil.getRound(null));
	}
}
