package org.appcelerator.kroll;

/**
 * A named script function; args are script values.
 */
public abstract class KrollMethod
{
	private final String name;

	public KrollMethod(String name)
	{
		this.name = name;
	}

	/**
	 * Too few args, or args of the wrong type, throw IllegalArgumentException naming the function.
	 */
	public abstract Object invoke(KrollInvocation invocation, Object[] args)
		throws Exception;
}
