package org.appcelerator.kroll;

import java.util.HashMap;
import java.util.Map;

import org.appcelerator.titanium.TiContext;

/**
 * Base of the binding tables: what the runtime calls to make a module and to look its names up.
 */
public abstract class KrollModuleBindingGen
{
	/**
	 * The names that a table exposes, each with its KrollMethod, KrollDynamicProperty or child
	 * module once built, or null until then.
	 */
	protected final Map<String, Object> bindings = new HashMap<String, Object>();

	/**
	 * A name that no table handles has no binding.
	 */
	public Object getBinding(String bindingName)
	{
		// The base knows no names, so it always gives null.
		return null;
	}

	/**
	 * Set the current context first, because child modules are made on it.
	 */
	public abstract KrollModule newInstance(TiContext context);
}
