/*
 * Checks isValidEmail on one well-formed address and on null, blank and several malformed ones,
 * each named by its own text when it fails.
 */
package novelty.email;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class EmailFuncTest {

	@Test
	void validatesAddresses() {
		assertTrue(EmailFunc.isValidEmail("ana@mail.com"));
		for (String bad : new String[] { null, " ", "@mail.com", "ana@b@mail.com", "ana@mailcom", "a@b.",
				".ana@mail.com", "ana silva@mail.com", "ana,b@mail.com" })
			assertFalse(EmailFunc.isValidEmail(bad), bad);
	}
}
