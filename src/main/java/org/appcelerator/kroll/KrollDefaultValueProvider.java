package org.appcelerator.kroll;

/**
 * Gives the value that stands for a type when the script passed none.
 */
public interface KrollDefaultValueProvider
{
	/**
	 * Returning null means the type has no default value.
	 */
	Object getDefaultValue(Class<?> type);
}
