/*
 * Checks TextFunc padding, accent removal, character counting and cleaning, digit and letter
 * extraction, and word capitalization.
 */
package novelty.function;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class TextFuncTest {

	@Test
	void completesAndCleansText() {
		assertEquals("007", TextFunc.completeLeft("7", '0', 3));
		assertEquals("ab--", TextFunc.completeRight("ab", '-', 4));
		// Text already longer than the width is returned whole, not cut.
		assertEquals("abcd", TextFunc.completeLeft("abcd", '0', 2));
		assertEquals("Sao Joao", TextFunc.removeAccents("São João"));
		assertEquals("1. andar", TextFunc.clearCharacters("1º andar"));
		assertEquals(2, TextFunc.countCharacters("a/b/c", '/'));
		assertEquals("11988", TextFunc.onlyNumbers("(11) 9-88"));
		assertEquals("ac", TextFunc.cleanString("a-b-c", new String[] { "-", "b" }));
		assertEquals("abç1", TextFunc.getLettersAndNumbers("a-b ç1!"));
	}

	@Test
	void capitalizes() {
		// Each word gets its first letter upper and the rest lower, and the double space is kept.
		assertEquals("João Da  Silva", TextFunc.convFirstCharsToUpper("JOÃO da  silva"));
		assertEquals("  Abc", TextFunc.convFirstCharToUpper("  abc"));
		assertEquals("", TextFunc.adjustString(null));
	}
}
