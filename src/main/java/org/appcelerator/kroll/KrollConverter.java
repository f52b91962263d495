package org.appcelerator.kroll;

import java.lang.reflect.Array;

/**
 * Turns script values (String, Number, Boolean, null, KrollProxy.UNDEFINED, Object[] for arrays,
 * proxies) into the Java types that a binding asks for, and Java results back into script values.
 */
public class KrollConverter implements KrollDefaultValueProvider
{
	/**
	 * One shared instance; it holds no state.
	 */
	private static final KrollConverter instance = new KrollConverter();

	public static KrollConverter getInstance()
	{
		return instance;
	}

	/**
	 * Undefined becomes null and a number the Integer or Double asked for. A value that can't be
	 * turned into the type comes back as it is, so that the binding's cast reports it.
	 */
	public Object convertJavascript(KrollInvocation invocation, Object value, Class<?> type)
	{
		if (value == KrollProxy.UNDEFINED) {
			return null;
		}
		// intValue truncates, so 5.0 becomes 5 and 5.9 also becomes 5.
		if (value instanceof Number && type == Integer.class) {
			return ((Number) value).intValue();
		}
		if (value instanceof Number && type == Double.class) {
			return ((Number) value).doubleValue();
		}
		return value;
	}

	/**
	 * A Java array becomes a script array (Object[]); any other value stays as it is.
	 */
	public Object convertNative(KrollInvocation invocation, Object value)
	{
		// null passes through. Elements are copied one by one, so an int[] becomes an Object[] of
		// Integers.
		if (value == null || !value.getClass().isArray()) {
			return value;
		}
		Object[] array = new Object[Array.getLength(value)];
		for (int i = 0; i < array.length; i++) {
			array[i] = Array.get(value, i);
		}
		return array;
	}

	/**
	 * What a script passes by passing nothing: an empty array for an array type, else undefined,
	 * which converts to null.
	 */
	public Object getDefaultValue(Class<?> type)
	{
		// For example, Object[].class gives a new Object[0] and Integer.class gives null.
		return type.isArray() ? Array.newInstance(type.getComponentType(), 0) : null;
	}
}
