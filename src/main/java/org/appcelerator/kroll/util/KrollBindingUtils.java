package org.appcelerator.kroll.util;

import org.appcelerator.kroll.KrollConverter;
import org.appcelerator.kroll.KrollDefaultValueProvider;
import org.appcelerator.kroll.KrollInvocation;

/**
 * Argument helpers for the binding tables.
 */
public class KrollBindingUtils
{
	public static void assertRequiredArgs(Object[] args, int count, String methodName)
	{
		// count is the number of required arguments; extra arguments pass this check.
		if (args.length < count) {
			throw new IllegalArgumentException("\"" + methodName + "\" needs " + count + " argument(s), but got " + args.length);
		}
	}

	/**
	 * The arguments from index on, each converted by converter. With none there, the list is
	 * defaults' value for Object[].
	 */
	public static Object[] getVarArgs(KrollInvocation invocation, Object[] args, int index, KrollConverter converter, KrollDefaultValueProvider defaults)
	{
		// When index is at or past the end, for example index 1 with one argument, the result is
		// the defaults' value. With KrollConverter as defaults, that is a new Object[0].
		if (args.length <= index) {
			return (Object[]) defaults.getDefaultValue(Object[].class);
		}
		// For example, 3 args from index 1 give 2 values.
		Object[] values = new Object[args.length - index];
		for (int i = 0; i < values.length; i++) {
			values[i] = converter.convertJavascript(invocation, args[index + i], Object.class);
		}
		return values;
	}
}
