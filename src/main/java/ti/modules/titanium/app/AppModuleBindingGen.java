/*
 * Binds App's JavaScript surface to AppModule: two child modules (Android and Properties), nine
 * values read as properties, and ten callable methods. The constructor registers every name with a
 * null entry in the inherited bindings map. getBinding builds each object on its first request,
 * stores it over that entry, returns the stored one afterwards and passes unmatched names to the
 * superclass. Each property getter and method forwards to the AppModule proxy carried by the
 * invocation and converts the result through the shared KrollConverter. Only appURLToPath takes an
 * argument, which it checks, converts and records before the call.
 */
package ti.modules.titanium.app;

import org.appcelerator.kroll.KrollArgument;
import org.appcelerator.kroll.KrollConverter;
import org.appcelerator.kroll.KrollDynamicProperty;
import org.appcelerator.kroll.KrollInvocation;
import org.appcelerator.kroll.KrollMethod;
import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleBindingGen;
import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.kroll.util.KrollBindingUtils;
import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.kroll.KrollBridge;
import org.appcelerator.titanium.util.Log;

import ti.modules.titanium.app.properties.PropertiesModule;

public class AppModuleBindingGen
	extends KrollModuleBindingGen
{
	/**
	 * Log tag for the warnings written when script tries to assign one of the properties below.
	 */
	private static final String TAG = "AppModuleBindingGen";


	/**
	 * Child module names; each module is created on first lookup with the context current at that
	 * moment, then cached.
	 */
	private static final String CHILD_MODULE_Android = "Android";

	private static final String CHILD_MODULE_Properties = "Properties";

	/**
	 * Property names; each one maps to a getter on AppModule, and an assignment from script only
	 * logs a warning.
	 */
	private static final String DYNPROP_id            = "id";
	private static final String DYNPROP_guid          = "guid";
	private static final String DYNPROP_arguments     = "arguments";
	private static final String DYNPROP_description   = "description";
	private static final String DYNPROP_name          = "name";
	private static final String DYNPROP_copyright     = "copyright";
	private static final String DYNPROP_url           = "url";
	private static final String DYNPROP_version       = "version";
	private static final String DYNPROP_publisher     = "publisher";

	/**
	 * Method names; apart from appURLToPath, each calls the same AppModule getter as its matching
	 * property, so for example App.version and App.getVersion() return the same value.
	 */
	private static final String METHOD_appURLToPath  = "appURLToPath";
	private static final String METHOD_getID         = "getID";
	private static final String METHOD_getVersion    = "getVersion";
	private static final String METHOD_getCopyright  = "getCopyright";
	private static final String METHOD_getPublisher  = "getPublisher";
	private static final String METHOD_getDescription = "getDescription";
	private static final String METHOD_getName       = "getName";
	private static final String METHOD_getURL        = "getURL";
	private static final String METHOD_getGUID       = "getGUID";
	private static final String METHOD_getArguments  = "getArguments";

	/**
	 * Short and full API names are the same here, whereas the nested Android module uses
	 * App.Android as its full name.
	 */
	private static final String SHORT_API_NAME = "App";
	private static final String FULL_API_NAME  = "App";
	private static final String ID             = "ti.modules.titanium.app.AppModule";

	/**
	 * Seeds every child, property and method name with null so that getBinding finds an entry and
	 * knows to build the object on first request.
	 */
	public AppModuleBindingGen()
	{
		bindings.put(CHILD_MODULE_Android, null);
		bindings.put(CHILD_MODULE_Properties, null);
		bindings.put(DYNPROP_id, null);
		bindings.put(DYNPROP_guid, null);
		bindings.put(DYNPROP_arguments, null);
		bindings.put(DYNPROP_description, null);
		bindings.put(DYNPROP_name, null);
		bindings.put(DYNPROP_copyright, null);
		bindings.put(DYNPROP_url, null);
		bindings.put(DYNPROP_version, null);
		bindings.put(DYNPROP_publisher, null);
		bindings.put(METHOD_appURLToPath, null);
		bindings.put(METHOD_getID, null);
		bindings.put(METHOD_getVersion, null);
		bindings.put(METHOD_getCopyright, null);
		bindings.put(METHOD_getPublisher, null);
		bindings.put(METHOD_getDescription, null);
		bindings.put(METHOD_getName, null);
		bindings.put(METHOD_getURL, null);
		bindings.put(METHOD_getGUID, null);
		bindings.put(METHOD_getArguments, null);
	}

	/**
	 * This binding adds nothing per bridge; its names are resolved lazily through getBinding
	 * instead.
	 */
	public void bindContextSpecific(final KrollBridge target, KrollProxy module)
	{
	}

	/**
	 * A null result from the map covers both unbuilt placeholders and unknown names, so both fall
	 * through to the name checks. For example, the first getBinding("version") finds null, builds
	 * the version property, stores it and returns it; a second call returns that same object
	 * straight from the map lookup. A name matching none of the checks goes to super.getBinding.
	 */
	public Object getBinding(String bindingName)
	{
		Object binding = bindings.get(bindingName);
		if (binding != null) {
			return binding;
		}
		// The module is built with TiContext.getCurrentTiContext() at first lookup and then
		// cached, so later lookups get this same instance whichever context is current then.
		if (bindingName.equals(CHILD_MODULE_Android)) {
			KrollModule Android_module = new AndroidModule(TiContext.getCurrentTiContext());
			bindings.put(CHILD_MODULE_Android, Android_module);
			return Android_module;
		} else if (bindingName.equals(CHILD_MODULE_Properties)) {
			// Same lazy, cached creation for the Properties module, whose class comes from the
			// properties subpackage.
			KrollModule Properties_module = new PropertiesModule(TiContext.getCurrentTiContext());
			bindings.put(CHILD_MODULE_Properties, Properties_module);
			return Properties_module;
		}
		if (bindingName.equals(DYNPROP_id)) {

			// The getter calls AppModule.getID, the same call the getID method makes, so App.id
			// and App.getID() give the same value.
			KrollDynamicProperty id_property = new KrollDynamicProperty(DYNPROP_id, true, false, false) {
				// Runs on every read, so the value is fetched from the module each time; only the
				// property object is cached in bindings, not its result.
				public Object dynamicGet(KrollInvocation __invocation)
				{
					KrollConverter __getID_converter = KrollConverter.getInstance();
					// The cast requires the invocation's proxy to be an AppModule; any other proxy
					// makes it throw ClassCastException. The same holds for every getter and
					// method below.
					String __retVal = ((AppModule) __invocation.getProxy()).getID();
					return __getID_converter.convertNative(__invocation, __retVal);
				}
				// An assignment from script changes nothing and only produces this warning; every
				// property in this class behaves the same way.
				public void dynamicSet(KrollInvocation __invocation, Object __value)
				{
					Log.w(TAG, "Property App.id isn't writable");
				}
			};
			// Both converters are set to the shared KrollConverter instance, as for each property
			// in this class.
			id_property.setJavascriptConverter(KrollConverter.getInstance());
			id_property.setNativeConverter(KrollConverter.getInstance());
			bindings.put(DYNPROP_id, id_property);
			return id_property;
		}
		if (bindingName.equals(DYNPROP_guid)) {

			KrollDynamicProperty guid_property = new KrollDynamicProperty(DYNPROP_guid, true, false, false) {
				public Object dynamicGet(KrollInvocation __invocation)
				{
					KrollConverter __getGUID_converter = KrollConverter.getInstance();
					String __retVal = ((AppModule) __invocation.getProxy()).getGUID();
					return __getGUID_converter.convertNative(__invocation, __retVal);
				}
				public void dynamicSet(KrollInvocation __invocation, Object __value)
				{
					Log.w(TAG, "Property App.guid isn't writable");
				}
			};
			guid_property.setJavascriptConverter(KrollConverter.getInstance());
			guid_property.setNativeConverter(KrollConverter.getInstance());
			bindings.put(DYNPROP_guid, guid_property);
			return guid_property;
		}
		if (bindingName.equals(DYNPROP_arguments)) {

			// Unlike the other properties, arguments yields an Object array; turning it into a
			// script value is left to convertNative.
			KrollDynamicProperty arguments_property = new KrollDynamicProperty(DYNPROP_arguments, true, false, false) {
				public Object dynamicGet(KrollInvocation __invocation)
				{
					KrollConverter __getArguments_converter = KrollConverter.getInstance();
					Object[] __retVal = ((AppModule) __invocation.getProxy()).getArguments();
					return __getArguments_converter.convertNative(__invocation, __retVal);
				}
				public void dynamicSet(KrollInvocation __invocation, Object __value)
				{
					Log.w(TAG, "Property App.arguments isn't writable");
				}
			};
			arguments_property.setJavascriptConverter(KrollConverter.getInstance());
			arguments_property.setNativeConverter(KrollConverter.getInstance());
			bindings.put(DYNPROP_arguments, arguments_property);
			return arguments_property;
		}
		if (bindingName.equals(DYNPROP_description)) {

			KrollDynamicProperty description_property = new KrollDynamicProperty(DYNPROP_description, true, false, false) {
				public Object dynamicGet(KrollInvocation __invocation)
				{
					KrollConverter __getDescription_converter = KrollConverter.getInstance();
					String __retVal = ((AppModule) __invocation.getProxy()).getDescription();
					return __getDescription_converter.convertNative(__invocation, __retVal);
				}
				public void dynamicSet(KrollInvocation __invocation, Object __value)
				{
					Log.w(TAG, "Property App.description isn't writable");
				}
			};
			description_property.setJavascriptConverter(KrollConverter.getInstance());
			description_property.setNativeConverter(KrollConverter.getInstance());
			bindings.put(DYNPROP_description, description_property);
			return description_property;
		}
		if (bindingName.equals(DYNPROP_name)) {

			KrollDynamicProperty name_property = new KrollDynamicProperty(DYNPROP_name, true, false, false) {
				public Object dynamicGet(KrollInvocation __invocation)
				{
					KrollConverter __getName_converter = KrollConverter.getInstance();
					String __retVal = ((AppModule) __invocation.getProxy()).getName();
					return __getName_converter.convertNative(__invocation, __retVal);
				}
				public void dynamicSet(KrollInvocation __invocation, Object __value)
				{
					Log.w(TAG, "Property App.name isn't writable");
				}
			};
			name_property.setJavascriptConverter(KrollConverter.getInstance());
			name_property.setNativeConverter(KrollConverter.getInstance());
			bindings.put(DYNPROP_name, name_property);
			return name_property;
		}
		if (bindingName.equals(DYNPROP_copyright)) {

			KrollDynamicProperty copyright_property = new KrollDynamicProperty(DYNPROP_copyright, true, false, false) {
				public Object dynamicGet(KrollInvocation __invocation)
				{
					KrollConverter __getCopyright_converter = KrollConverter.getInstance();
					String __retVal = ((AppModule) __invocation.getProxy()).getCopyright();
					return __getCopyright_converter.convertNative(__invocation, __retVal);
				}
				public void dynamicSet(KrollInvocation __invocation, Object __value)
				{
					Log.w(TAG, "Property App.copyright isn't writable");
				}
			};
			copyright_property.setJavascriptConverter(KrollConverter.getInstance());
			copyright_property.setNativeConverter(KrollConverter.getInstance());
			bindings.put(DYNPROP_copyright, copyright_property);
			return copyright_property;
		}
		if (bindingName.equals(DYNPROP_url)) {

			KrollDynamicProperty url_property = new KrollDynamicProperty(DYNPROP_url, true, false, false) {
				public Object dynamicGet(KrollInvocation __invocation)
				{
					KrollConverter __getURL_converter = KrollConverter.getInstance();
					String __retVal = ((AppModule) __invocation.getProxy()).getURL();
					return __getURL_converter.convertNative(__invocation, __retVal);
				}
				public void dynamicSet(KrollInvocation __invocation, Object __value)
				{
					Log.w(TAG, "Property App.url isn't writable");
				}
			};
			url_property.setJavascriptConverter(KrollConverter.getInstance());
			url_property.setNativeConverter(KrollConverter.getInstance());
			bindings.put(DYNPROP_url, url_property);
			return url_property;
		}
		if (bindingName.equals(DYNPROP_version)) {

			KrollDynamicProperty version_property = new KrollDynamicProperty(DYNPROP_version, true, false, false) {
				public Object dynamicGet(KrollInvocation __invocation)
				{
					KrollConverter __getVersion_converter = KrollConverter.getInstance();
					String __retVal = ((AppModule) __invocation.getProxy()).getVersion();
					return __getVersion_converter.convertNative(__invocation, __retVal);
				}
				public void dynamicSet(KrollInvocation __invocation, Object __value)
				{
					Log.w(TAG, "Property App.version isn't writable");
				}
			};
			version_property.setJavascriptConverter(KrollConverter.getInstance());
			version_property.setNativeConverter(KrollConverter.getInstance());
			bindings.put(DYNPROP_version, version_property);
			return version_property;
		}
		if (bindingName.equals(DYNPROP_publisher)) {

			KrollDynamicProperty publisher_property = new KrollDynamicProperty(DYNPROP_publisher, true, false, false) {
				public Object dynamicGet(KrollInvocation __invocation)
				{
					KrollConverter __getPublisher_converter = KrollConverter.getInstance();
					String __retVal = ((AppModule) __invocation.getProxy()).getPublisher();
					return __getPublisher_converter.convertNative(__invocation, __retVal);
				}
				public void dynamicSet(KrollInvocation __invocation, Object __value)
				{
					Log.w(TAG, "Property App.publisher isn't writable");
				}
			};
			publisher_property.setJavascriptConverter(KrollConverter.getInstance());
			publisher_property.setNativeConverter(KrollConverter.getInstance());
			bindings.put(DYNPROP_publisher, publisher_property);
			return publisher_property;
		}
		// The only binding that reads input: it checks, converts and records the argument, and
		// only then calls the module.
		if (bindingName.equals(METHOD_appURLToPath)) {
			KrollMethod appURLToPath_method = new KrollMethod(METHOD_appURLToPath) {
				public Object invoke(KrollInvocation __invocation, Object[] __args)
					throws Exception
				{
					// Called with the count 1 and the method name before __args[0] is read; only
					// __args[0] is used afterwards, so further arguments have no effect.
					KrollBindingUtils.assertRequiredArgs(__args, 1, METHOD_appURLToPath);
					KrollConverter __appURLToPath_converter = KrollConverter.getInstance();
					// The argument record is created up front but attached to the invocation only
					// after conversion succeeds.
					KrollArgument __url_argument = new KrollArgument("url");
					__url_argument.setOptional(false);
					// The script value is converted with String as the target type; the cast below
					// turns a non-String result into an IllegalArgumentException naming the
					// argument and the value received.
					Object __appURLToPath_tmp = KrollConverter.getInstance().convertJavascript(__invocation, __args[0], String.class);
					String url;
					try {
						url = (String) __appURLToPath_tmp;
					} catch (ClassCastException cce) {
						throw new IllegalArgumentException("Expected java.lang.String type for argument \"url\" in \"appURLToPath\", but got " + __appURLToPath_tmp);
					}
					// The converted url is recorded on the invocation as a non-optional argument
					// named url before AppModule is called.
					__url_argument.setValue(url);
					__invocation.addArgument(__url_argument);
					// The module's returned path goes back through convertNative like every other
					// result in this class.
					String __retVal = ((AppModule) __invocation.getProxy()).appURLToPath(url);
					return __appURLToPath_converter.convertNative(__invocation, __retVal);
				}
			};
			bindings.put(METHOD_appURLToPath, appURLToPath_method);
			return appURLToPath_method;
		}
		if (bindingName.equals(METHOD_getID)) {
			// This and the getters below never read __args, so arguments passed from script are
			// ignored, and they do no argument count check.
			KrollMethod getID_method = new KrollMethod(METHOD_getID) {
				public Object invoke(KrollInvocation __invocation, Object[] __args)
					throws Exception
				{
					KrollConverter __getID_converter = KrollConverter.getInstance();
					String __retVal = ((AppModule) __invocation.getProxy()).getID();
					return __getID_converter.convertNative(__invocation, __retVal);
				}
			};
			bindings.put(METHOD_getID, getID_method);
			return getID_method;
		}
		if (bindingName.equals(METHOD_getVersion)) {
			KrollMethod getVersion_method = new KrollMethod(METHOD_getVersion) {
				public Object invoke(KrollInvocation __invocation, Object[] __args)
					throws Exception
				{
					KrollConverter __getVersion_converter = KrollConverter.getInstance();
					String __retVal = ((AppModule) __invocation.getProxy()).getVersion();
					return __getVersion_converter.convertNative(__invocation, __retVal);
				}
			};
			bindings.put(METHOD_getVersion, getVersion_method);
			return getVersion_method;
		}
		if (bindingName.equals(METHOD_getCopyright)) {
			KrollMethod getCopyright_method = new KrollMethod(METHOD_getCopyright) {
				public Object invoke(KrollInvocation __invocation, Object[] __args)
					throws Exception
				{
					KrollConverter __getCopyright_converter = KrollConverter.getInstance();
					String __retVal = ((AppModule) __invocation.getProxy()).getCopyright();
					return __getCopyright_converter.convertNative(__invocation, __retVal);
				}
			};
			bindings.put(METHOD_getCopyright, getCopyright_method);
			return getCopyright_method;
		}
		if (bindingName.equals(METHOD_getPublisher)) {
			KrollMethod getPublisher_method = new KrollMethod(METHOD_getPublisher) {
				public Object invoke(KrollInvocation __invocation, Object[] __args)
					throws Exception
				{
					KrollConverter __getPublisher_converter = KrollConverter.getInstance();
					String __retVal = ((AppModule) __invocation.getProxy()).getPublisher();
					return __getPublisher_converter.convertNative(__invocation, __retVal);
				}
			};
			bindings.put(METHOD_getPublisher, getPublisher_method);
			return getPublisher_method;
		}
		if (bindingName.equals(METHOD_getDescription)) {
			KrollMethod getDescription_method = new KrollMethod(METHOD_getDescription) {
				public Object invoke(KrollInvocation __invocation, Object[] __args)
					throws Exception
				{
					KrollConverter __getDescription_converter = KrollConverter.getInstance();
					String __retVal = ((AppModule) __invocation.getProxy()).getDescription();
					return __getDescription_converter.convertNative(__invocation, __retVal);
				}
			};
			bindings.put(METHOD_getDescription, getDescription_method);
			return getDescription_method;
		}
		if (bindingName.equals(METHOD_getName)) {
			KrollMethod getName_method = new KrollMethod(METHOD_getName) {
				public Object invoke(KrollInvocation __invocation, Object[] __args)
					throws Exception
				{
					KrollConverter __getName_converter = KrollConverter.getInstance();
					String __retVal = ((AppModule) __invocation.getProxy()).getName();
					return __getName_converter.convertNative(__invocation, __retVal);
				}
			};
			bindings.put(METHOD_getName, getName_method);
			return getName_method;
		}
		if (bindingName.equals(METHOD_getURL)) {
			KrollMethod getURL_method = new KrollMethod(METHOD_getURL) {
				public Object invoke(KrollInvocation __invocation, Object[] __args)
					throws Exception
				{
					KrollConverter __getURL_converter = KrollConverter.getInstance();
					String __retVal = ((AppModule) __invocation.getProxy()).getURL();
					return __getURL_converter.convertNative(__invocation, __retVal);
				}
			};
			bindings.put(METHOD_getURL, getURL_method);
			return getURL_method;
		}
		if (bindingName.equals(METHOD_getGUID)) {
			KrollMethod getGUID_method = new KrollMethod(METHOD_getGUID) {
				public Object invoke(KrollInvocation __invocation, Object[] __args)
					throws Exception
				{
					KrollConverter __getGUID_converter = KrollConverter.getInstance();
					String __retVal = ((AppModule) __invocation.getProxy()).getGUID();
					return __getGUID_converter.convertNative(__invocation, __retVal);
				}
			};
			bindings.put(METHOD_getGUID, getGUID_method);
			return getGUID_method;
		}
		if (bindingName.equals(METHOD_getArguments)) {
			// Returns the same Object array value as the arguments property, converted the same
			// way.
			KrollMethod getArguments_method = new KrollMethod(METHOD_getArguments) {
				public Object invoke(KrollInvocation __invocation, Object[] __args)
					throws Exception
				{
					KrollConverter __getArguments_converter = KrollConverter.getInstance();
					Object[] __retVal = ((AppModule) __invocation.getProxy()).getArguments();
					return __getArguments_converter.convertNative(__invocation, __retVal);
				}
			};
			bindings.put(METHOD_getArguments, getArguments_method);
			return getArguments_method;
		}
		// Any name not matched above, including names never seeded in the constructor, is resolved
		// by the superclass.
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

	/**
	 * Creates a proxy for the given context; getProxyClass names the same class, and each getter
	 * and method here casts the invocation's proxy to it.
	 */
	public KrollModule newInstance(TiContext context)
	{
		return new AppModule(context);
	}

	public Class<? extends KrollProxy> getProxyClass()
	{
		return AppModule.class;
	}

	/**
	 * Reports this binding as a module; the child modules it exposes are built only on their first
	 * lookup in getBinding.
	 */
	public boolean isModule()
	{
		return true;
	}

}
