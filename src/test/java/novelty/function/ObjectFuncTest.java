package novelty.function;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ObjectFuncTest {

	public static class Bean {
		private String name;
		private boolean active;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public boolean isActive() {
			return active;
		}

		public void setActive(boolean active) {
			this.active = active;
		}
	}

	@Test
	void callsGettersAndSettersByPropertyName() {
		Bean bean = new Bean();
		ObjectFunc.invokeMethod(bean, ObjectFunc.getMethodSetFromProperty(" name"), new Class[] { String.class }, new Object[] { "Gol" });
		ObjectFunc.invokeMethod(bean, ObjectFunc.getMethodSetFromProperty("active"), new Class[] { boolean.class }, new Object[] { true });
		assertEquals("Gol", ObjectFunc.invokeMethod(bean, ObjectFunc.getMethodGetFromProperty("name")));
		assertEquals(true, ObjectFunc.invokeMethod(bean, ObjectFunc.getMethodIsFromProperty("active")));
		assertEquals("", ObjectFunc.getMethodGetFromProperty(""));
	}

	@Test
	void aMissingMethodIsReturnedOrThrown() {
		assertTrue(ObjectFunc.invokeMethod(new Bean(), "getColor") instanceof NoSuchMethodException);
		assertThrows(NoSuchMethodException.class, () -> ObjectFunc.invokeMethodException(new Bean(), "getColor"));
		assertNull(ObjectFunc.invokeMethod(null, "getName"));
	}
}
