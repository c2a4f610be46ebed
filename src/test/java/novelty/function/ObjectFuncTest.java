/*
 * Checks reflective get, set and is calls on a Brand by property name, and how a missing method or
 * a null target is handled.
 */
package novelty.function;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import novelty.example.Brand;

class ObjectFuncTest {

	@Test
	void callsGettersAndSettersByPropertyName() {
		Brand brand = new Brand();
		// The leading space in the property name is ignored when the setter name is built.
		ObjectFunc.invokeMethod(brand, ObjectFunc.getMethodSetFromProperty(" name"), new Class[] { String.class }, new Object[] { "Gol" });
		ObjectFunc.invokeMethod(brand, ObjectFunc.getMethodSetFromProperty("active"), new Class[] { boolean.class }, new Object[] { true });
		assertEquals("Gol", ObjectFunc.invokeMethod(brand, ObjectFunc.getMethodGetFromProperty("name")));
		assertEquals(true, ObjectFunc.invokeMethod(brand, ObjectFunc.getMethodIsFromProperty("active")));
		// An empty property gives an empty method name.
		assertEquals("", ObjectFunc.getMethodGetFromProperty(""));
	}

	@Test
	void aMissingMethodIsReturnedOrThrown() {
		// invokeMethod returns the NoSuchMethodException as its value, while invokeMethodException
		// throws it.
		assertTrue(ObjectFunc.invokeMethod(new Brand(), "getColor") instanceof NoSuchMethodException);
		assertThrows(NoSuchMethodException.class, () -> ObjectFunc.invokeMethodException(new Brand(), "getColor"));
		assertNull(ObjectFunc.invokeMethod(null, "getName"));
	}
}
