/*
 * Exposes one value, R, on the Android child module of App to JavaScript. The constructor
 * registers R with a null entry in the inherited bindings map. getBinding builds a dynamic
 * property on R's first lookup and caches it. Its getter asks the AndroidModule proxy behind each
 * invocation for an RProxy and converts that for the script side. Writes to R only log a warning,
 * and the remaining methods report fixed names and an id and create AndroidModule instances.
 */
package ti.modules.titanium.app;

import org.appcelerator.kroll.KrollConverter;
import org.appcelerator.kroll.KrollDynamicProperty;
import org.appcelerator.kroll.KrollInvocation;
import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleBindingGen;
import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.kroll.KrollBridge;
import org.appcelerator.titanium.proxy.RProxy;
import org.appcelerator.titanium.util.Log;

public class AndroidModuleBindingGen
	extends KrollModuleBindingGen
{
	private static final String TAG = "AndroidModuleBindingGen";

	private static final String DYNPROP_R    = "R";

	private static final String SHORT_API_NAME = "Android";
	private static final String FULL_API_NAME  = "App.Android";
	private static final String ID             = "ti.modules.titanium.app.AndroidModule";

	public AndroidModuleBindingGen()
	{
		// The null entry marks R as known but not yet built; getBinding replaces it on first
		// lookup.
		bindings.put(DYNPROP_R, null);
	}

	public void bindContextSpecific(final KrollBridge target, KrollProxy module)
	{
	}

	public Object getBinding(String bindingName)
	{
		Object binding = bindings.get(bindingName);
		if (binding != null) {
			return binding;
		}
		// Reached only while the map holds null for R, so the property object is built once and
		// every later lookup returns the cached one.
		if (bindingName.equals(DYNPROP_R)) {

			KrollDynamicProperty R_property = new KrollDynamicProperty(DYNPROP_R, true, false, false) {
				public Object dynamicGet(KrollInvocation __invocation)
				{
					KrollConverter __getR_converter = KrollConverter.getInstance();
					// The cast requires the invocation's proxy to be an AndroidModule, and getR
					// receives the invocation itself; the RProxy is fetched anew on each read.
					RProxy __retVal = ((AndroidModule) __invocation.getProxy()).getR(__invocation);
					return __getR_converter.convertNative(__invocation, __retVal);
				}
				public void dynamicSet(KrollInvocation __invocation, Object __value)
				{
					Log.w(TAG, "Property Android.R isn't writable");
				}
			};
			R_property.setJavascriptConverter(KrollConverter.getInstance());
			R_property.setNativeConverter(KrollConverter.getInstance());
			bindings.put(DYNPROP_R, R_property);
			return R_property;
		}
		return super.getBinding(bindingName);
	}

	public String getAPIName()
	{
		return FULL_API_NAME;
	}

	public String getShortAPIName()
	{
		return SHORT_API_NAME;
	}

	public String getId()
	{
		return ID;
	}

	public KrollModule newInstance(TiContext context)
	{
		return new AndroidModule(context);
	}

	public Class<? extends KrollProxy> getProxyClass()
	{
		return AndroidModule.class;
	}

	public boolean isModule()
	{
		return true;
	}

}
