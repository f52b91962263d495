package org.appcelerator.titanium.proxy;

import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.titanium.TiContext;

/**
 * App.Android.R, or one of its nested classes such as R.string: a name looked up on it gives the
 * RProxy over the nested class of that name, or the resource id in the field of that name.
 */
public class RProxy extends KrollProxy
{
	private final Class<?> rClass;

	public RProxy(TiContext context, Class<?> rClass)
	{
		super(context);
		this.rClass = rClass;
	}

	/**
	 * A name that is neither a nested class nor a field reads as undefined.
	 */
	public Object getProperty(String name)
	{
		// Nested classes are searched before fields, so a nested class and a field with the same
		// name give the class. Only public nested classes are seen.
		for (Class<?> nested : rClass.getClasses()) {
			if (nested.getSimpleName().equals(name)) {
				return new RProxy(getTiContext(), nested);
			}
		}
		try {
			// Only public fields are found; a name with no field throws NoSuchFieldException,
			// which becomes UNDEFINED.
			return rClass.getField(name).get(null);
		} catch (ReflectiveOperationException e) {
			return UNDEFINED;
		}
	}
}
