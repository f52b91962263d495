package org.appcelerator.kroll;

/**
 * One argument of a call, as the binding converted it.
 */
public class KrollArgument
{
	private final String name;
	private boolean optional, valueDefault;
	/**
	 * The converted value, or the binding's default when valueDefault is set.
	 */
	private Object value;

	public KrollArgument(String name)
	{
		this.name = name;
	}

	public void setOptional(boolean optional)
	{
		this.optional = optional;
	}

	public void setValue(Object value)
	{
		this.value = value;
	}

	/**
	 * True when the binding put in the value because the caller passed none.
	 */
	public void setValueDefault(boolean valueDefault)
	{
		this.valueDefault = valueDefault;
	}
}
