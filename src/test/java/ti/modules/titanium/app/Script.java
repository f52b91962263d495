/*
 * Lets tests read a property or call a method by name on any binding table. The binding is cast to
 * KrollDynamicProperty or KrollMethod, so a name bound to the other kind fails with
 * ClassCastException.
 */
package ti.modules.titanium.app;

import org.appcelerator.kroll.KrollDynamicProperty;
import org.appcelerator.kroll.KrollInvocation;
import org.appcelerator.kroll.KrollMethod;
import org.appcelerator.kroll.KrollModuleBindingGen;
import org.appcelerator.kroll.KrollProxy;

/**
 * Reaches a table's names as the runtime does, on a new invocation for each.
 */
public class Script
{
	public static Object get(KrollModuleBindingGen table, KrollProxy proxy, String name)
	{
		return ((KrollDynamicProperty) table.getBinding(name)).dynamicGet(new KrollInvocation(proxy));
	}

	public static Object call(KrollModuleBindingGen table, KrollProxy proxy, String name, Object... args)
		throws Exception
	{
		return ((KrollMethod) table.getBinding(name)).invoke(new KrollInvocation(proxy), args);
	}
}
