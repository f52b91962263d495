package org.appcelerator.kroll;

/**
 * A named script property, read with dynamicGet and written with dynamicSet.
 */
public abstract class KrollDynamicProperty
{
	private final String name;
	private final boolean get, set, retain;
	/**
	 * The binding sets these after construction.
	 */
	private KrollConverter javascriptConverter, nativeConverter;

	/**
	 * get and set say whether the script may read and write it, retain whether a written value
	 * is kept on the proxy.
	 */
	public KrollDynamicProperty(String name, boolean get, boolean set, boolean retain)
	{
		this.name = name;
		this.get = get;
		this.set = set;
		this.retain = retain;
	}

	public abstract Object dynamicGet(KrollInvocation invocation);

	/**
	 * Whether a write takes effect is up to the subclass; App's information ignores writes.
	 */
	public abstract void dynamicSet(KrollInvocation invocation, Object value);

	public void setJavascriptConverter(KrollConverter converter)
	{
		javascriptConverter = converter;
	}

	public void setNativeConverter(KrollConverter converter)
	{
		nativeConverter = converter;
	}
}
