/*
 * Calls public methods by name through reflection and builds get, is and set method names from
 * property names. Callers can therefore read or write a property given only its name, with the
 * name helpers feeding invokeMethod.
 */
package novelty.function;

import java.lang.reflect.Method;

@Deprecated
public class ObjectFunc {

	public static Object invokeMethod(Object object, String method) {
		return invokeMethod(object, method, null, null);
	}
	
	
	public static Object invokeMethodException(Object object, String method) throws Exception {
		return invokeMethodException(object, method, null, null);
	}
	
	/**
	 * Never throws. Any exception from lookup or invocation is printed and returned as the result,
	 * so callers must check the returned value with instanceof Exception to tell a failure from a
	 * real return value.
	 */
	@SuppressWarnings("unchecked")
	public static Object invokeMethod(Object object, String method, @SuppressWarnings("rawtypes") Class[] parameterTypes, Object[] args) {
		        try {
				   return invokeMethodException(object, method, parameterTypes, args);
		        } catch (Exception e) {
		        	e.printStackTrace();
		        	return e;
				}
			}
	
	
	/**
	 * A null target or a clear method name gives null without reflection. Class.getMethod finds
	 * only public methods, inherited ones included, and null parameterTypes and args stand for a
	 * no-argument call.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static Object invokeMethodException(Object object, String method, Class[] parameterTypes, Object[] args) throws Exception {
		if (object == null || UtilFunc.isClear(method)) {
			return null;
		}

		Class cls = object.getClass();
		Method meth = cls.getMethod(method, parameterTypes);
		return meth.invoke(object, args);
	}
	
	/**
	 * Trims the name and upper-cases its first character, so " name " becomes Name and
	 * getMethodGetFromProperty returns getName.
	 */
	private static String adjustProperty(String property) {
		String prop = property.trim();
		if (prop.length() == 1) {
			return prop.toUpperCase();
		}
		return new StringBuilder(prop.substring(0, 1).toUpperCase()).append(prop.substring(1)).toString();
	}
	
	/**
	 * A clear property gives an empty string, not a bare prefix; the is and set builders below
	 * behave the same way.
	 */
	public static String getMethodGetFromProperty(String property) {
		if (UtilFunc.isClear(property)) {
			return "";
		}
		
		return new StringBuilder("get").append(adjustProperty(property)).toString();
	}

	public static String getMethodIsFromProperty(String property) {
		if (UtilFunc.isClear(property)) {
			return "";
		}
		
		return new StringBuilder("is").append(adjustProperty(property)).toString();
	}

	public static String getMethodSetFromProperty(String property) {
		if (UtilFunc.isClear(property)) {
			return "";
		}
		
		return new StringBuilder("set").append(adjustProperty(property)).toString();
	}
}
