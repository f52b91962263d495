package org.appcelerator.kroll;

import org.appcelerator.titanium.TiContext;

/**
 * A script-visible module, such as App; its binding table names its properties and methods.
 */
public class KrollModule extends KrollProxy
{
	/**
	 * Each module is made on one context and keeps it.
	 */
	public KrollModule(TiContext context)
	{
		super(context);
	}
}
