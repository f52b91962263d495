import java.io.File;
import java.util.Arrays;

import org.appcelerator.kroll.KrollDynamicProperty;
import org.appcelerator.kroll.KrollInvocation;
import org.appcelerator.kroll.KrollMethod;
import org.appcelerator.kroll.KrollModuleBindingGen;
import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.proxy.RProxy;

import ti.modules.titanium.app.AndroidModuleBindingGen;
import ti.modules.titanium.app.AppModuleBindingGen;
import ti.modules.titanium.app.properties.PropertiesModuleBindingGen;

/**
 * Does the runtime's part for a script: makes the app's context current, makes App from its
 * binding table, and reads and calls its names, and those of App.Android and App.Properties.
 * Run after the build: java -cp target/classes examples/AppExample.java [arguments...]
 */
public class AppExample
{
	public static void main(String[] args)
		throws Exception
	{
		TiContext context = new TiContext(new File("target/app"), args);
		// The tests expect the child modules Android and Properties to be made on the current
		// context, so this must run before the getBinding calls below.
		TiContext.setCurrentTiContext(context);

		AppModuleBindingGen appTable = new AppModuleBindingGen();
		KrollProxy app = appTable.newInstance(context);
		for (String name : new String[] { "id", "name", "version", "publisher", "url", "description", "copyright", "guid" }) {
			System.out.println("App." + name + " = " + get(appTable, app, name));
		}
		// get returns Object, so the cast is needed to reach Arrays.toString(Object[]); launching
		// with the arguments a b prints [a, b].
		System.out.println("App.arguments = " + Arrays.toString((Object[]) get(appTable, app, "arguments")));
		System.out.println("App.appURLToPath(\"app://index.html\") = " + call(appTable, app, "appURLToPath", "app://index.html"));

		KrollProxy android = (KrollProxy) appTable.getBinding("Android");
		RProxy strings = (RProxy) ((RProxy) get(new AndroidModuleBindingGen(), android, "R")).getProperty("string");
		System.out.println("App.Android.R.string.app_name = " + strings.getProperty("app_name"));

		KrollProxy properties = (KrollProxy) appTable.getBinding("Properties");
		PropertiesModuleBindingGen propertiesTable = new PropertiesModuleBindingGen();
		// The tests expect an unset key with no default to read as 0. So the first run stores 1,
		// and the next run reads properties.ser back from target/app and stores 2.
		int launches = (Integer) call(propertiesTable, properties, "getInt", "launchCount") + 1;
		call(propertiesTable, properties, "setInt", "launchCount", launches);
		System.out.println("App.Properties.getInt(\"launchCount\") = " + call(propertiesTable, properties, "getInt", "launchCount"));
	}

	/**
	 * Reads a property binding; a name that is bound to a method fails this cast with
	 * ClassCastException.
	 */
	private static Object get(KrollModuleBindingGen table, KrollProxy proxy, String name)
	{
		return ((KrollDynamicProperty) table.getBinding(name)).dynamicGet(new KrollInvocation(proxy));
	}

	/**
	 * The trailing arguments arrive as the Object[] that the KrollMethod receives, in script form,
	 * for the binding to convert.
	 */
	private static Object call(KrollModuleBindingGen table, KrollProxy proxy, String name, Object... args)
		throws Exception
	{
		return ((KrollMethod) table.getBinding(name)).invoke(new KrollInvocation(proxy), args);
	}
}
