package org.appcelerator.kroll;

import org.appcelerator.titanium.TiContext;

/**
 * Base of every script-visible object: it belongs to the TiContext that it was made in.
 */
public class KrollProxy
{
	/**
	 * The script's undefined: what setters return, and what a missing value reads as.
	 */
	public static final Object UNDEFINED = new Object() {
		// There is one instance, so callers test for undefined with ==.
		public String toString()
		{
			return "undefined";
		}
	};

	/**
	 * Fixed at construction; a proxy never moves to another context.
	 */
	private final TiContext context;

	public KrollProxy(TiContext context)
	{
		this.context = context;
	}

	public TiContext getTiContext()
	{
		return context;
	}
}
