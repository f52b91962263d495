/*
 * Exposes the properties module to scripts as callable methods, looked up by name. getBinding
 * builds each KrollMethod the first time its name is requested and caches it in the inherited
 * bindings map. Each KrollMethod checks the argument count and converts each script value to the
 * Java type the module expects with KrollConverter.convertJavascript. It records each value on the
 * invocation as a named KrollArgument, then calls the matching method on the PropertiesModule held
 * as the invocation's proxy. Getters convert the module's result back with convertNative; setters
 * and removeProperty return KrollProxy.UNDEFINED, and omitted defaults come from
 * PropertiesModule.DefaultValues.
 */
package ti.modules.titanium.app.properties;

import org.appcelerator.kroll.KrollArgument;
import org.appcelerator.kroll.KrollConverter;
import org.appcelerator.kroll.KrollInvocation;
import org.appcelerator.kroll.KrollMethod;
import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleBindingGen;
import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.kroll.util.KrollBindingUtils;
import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.kroll.KrollBridge;

public class PropertiesModuleBindingGen extends KrollModuleBindingGen {

	private static final String TAG = "PropertiesModuleBindingGen";
	
	/**
	 * Script-visible method names. Each one is the key in bindings, the name given to its
	 * KrollMethod and the name passed to assertRequiredArgs, so renaming one changes what scripts
	 * must call.
	 */
	private static final String METHOD_hasProperty = "hasProperty";
	private static final String METHOD_getDouble = "getDouble";
	private static final String METHOD_setBool = "setBool";
	private static final String METHOD_getInt = "getInt";
	private static final String METHOD_setString = "setString";
	private static final String METHOD_listProperties = "listProperties";
	private static final String METHOD_getBool = "getBool";
	private static final String METHOD_setDouble = "setDouble";
	private static final String METHOD_setList = "setList";
	private static final String METHOD_getList = "getList";
	private static final String METHOD_setInt = "setInt";
	private static final String METHOD_removeProperty = "removeProperty";
	private static final String METHOD_getString = "getString";
	

	/**
	 * Returned by getShortAPIName; FULL_API_NAME below is returned by getAPIName.
	 */
	private static final String SHORT_API_NAME = "Properties";
	private static final String FULL_API_NAME = "App.Properties";
	/**
	 * Fully qualified class name of PropertiesModule, returned by getId.
	 */
	private static final String ID = "ti.modules.titanium.app.properties.PropertiesModule";
	
	/**
	 * Registers every method name with a null value, so the names are known up front while the
	 * KrollMethod objects are built lazily. getBinding treats a null entry as not yet built. A
	 * name added here also needs a matching branch in getBinding; without one, the lookup falls
	 * through to super.getBinding.
	 */
	public PropertiesModuleBindingGen() 
	{
		bindings.put(METHOD_hasProperty, null);
		bindings.put(METHOD_getDouble, null);
		bindings.put(METHOD_setBool, null);
		bindings.put(METHOD_getInt, null);
		bindings.put(METHOD_setString, null);
		bindings.put(METHOD_listProperties, null);
		bindings.put(METHOD_getBool, null);
		bindings.put(METHOD_setDouble, null);
		bindings.put(METHOD_setList, null);
		bindings.put(METHOD_getList, null);
		bindings.put(METHOD_setInt, null);
		bindings.put(METHOD_removeProperty, null);
		bindings.put(METHOD_getString, null);
	}

	/**
	 * Adds nothing per bridge; every method reaches scripts through getBinding.
	 */
	public void bindContextSpecific(KrollBridge bridge, KrollProxy proxy)
	{

	}

	/**
	 * Returns the cached KrollMethod for name, or builds one by matching name against each METHOD_
	 * constant in turn, stores it under that key and returns it. Example: the first
	 * getBinding("getInt") finds null, builds getInt_method and caches it; a second call returns
	 * that same object from the first check.
	 */
	@Override
	public Object getBinding(String name) {
		// Try to get a cached binding first if any
		Object value = bindings.get(name);
		// A null value covers both a name only pre-registered by the constructor and a name absent
		// from the map; both go on to the matching branches below.
		if (value != null) {
			return value;
		}
		
		// Not cached, so compute it.		
		if (name.equals(METHOD_hasProperty)) {
			// Each anonymous KrollMethod reads its arguments from __args, and the PropertiesModule
			// to act on comes from __invocation.getProxy() at call time, so one cached instance
			// serves every call.
			KrollMethod hasProperty_method = new KrollMethod(METHOD_hasProperty) {
				public Object invoke(KrollInvocation __invocation, Object[] __args) throws Exception {
					// Runs the required-argument check with a count of 1 before __args[0] is read.
					KrollBindingUtils.assertRequiredArgs(__args, 1, METHOD_hasProperty);
					KrollConverter __hasProperty_converter = KrollConverter.getInstance();

					KrollArgument __key_argument = new KrollArgument("key");
					__key_argument.setOptional(false);					
					// The converter is asked for a String. If it hands back another type, the cast
					// below fails and is rethrown as IllegalArgumentException naming the argument,
					// the method and the value received.
					Object __hasProperty_tmp = KrollConverter.getInstance().convertJavascript(__invocation, __args[0], String.class);
					String key;
					try {
						key = (String) __hasProperty_tmp;
					} catch (ClassCastException e) {
						throw new IllegalArgumentException("Expected java.lang.String type for argument \"key\" in \"hasProperty\", but got " + __hasProperty_tmp);
					}
					__key_argument.setValue(key);
					// Each converted argument is recorded on the invocation as a named
					// KrollArgument before the module call, in parameter order.
					__invocation.addArgument(__key_argument);
					// The cast ties this binding to PropertiesModule proxies, the class that
					// getProxyClass reports.
					boolean __retVal = ((PropertiesModule)__invocation.getProxy()).hasProperty(key);
										
					// The primitive boolean is boxed and converted into a script value.
					return __hasProperty_converter.convertNative(__invocation, __retVal);
				}
				
			};
			
			// Cache this method for future use.
			bindings.put(METHOD_hasProperty, hasProperty_method);
			return hasProperty_method;
		}
		
		if (name.equals(METHOD_getDouble)) {
			// getDouble takes a required key and an optional Double default, and returns the
			// module's result converted for the script.
			KrollMethod getDouble_method = new KrollMethod(METHOD_getDouble) {
				public Object invoke(KrollInvocation __invocation, Object[] __args) throws Exception {
					// Only the key is required, because defaultValue is optional, so the minimum
					// count is 1.
					KrollBindingUtils.assertRequiredArgs(__args, 1, METHOD_getDouble);
					KrollConverter __getDouble_converter = KrollConverter.getInstance();

					KrollArgument __key_argument = new KrollArgument("key");
					__key_argument.setOptional(false);					
					Object __getDouble_tmp = KrollConverter.getInstance().convertJavascript(__invocation, __args[0], String.class);
					String key;
					try {
						key = (String) __getDouble_tmp;
					} catch (ClassCastException e) {
						throw new IllegalArgumentException("Expected java.lang.String type for argument \"key\" in \"getDouble\", but got " + __getDouble_tmp);
					}
					__key_argument.setValue(key);
					__invocation.addArgument(__key_argument);

					// The optional second argument is converted to Double when present; otherwise
					// the default comes from DefaultValues.
					KrollArgument __defaultValue_argument = new KrollArgument("defaultValue");
					__defaultValue_argument.setOptional(true);					
					Double defaultValue;
					// Example: getDouble("rate") has __args.length 1, so the else branch runs and
					// marks the argument as defaulted; getDouble("rate", 2.5) uses the converted
					// 2.5.
					if (__args.length >= 2) {
						__getDouble_tmp = KrollConverter.getInstance().convertJavascript(__invocation, __args[1], Double.class);
						try {
							defaultValue = (Double) __getDouble_tmp;
						} catch (ClassCastException e) {
							throw new IllegalArgumentException("Expected java.lang.Double type for argument \"defaultValue\" in \"getDouble\", but got " + __getDouble_tmp);
						}
					} else {
						// Flags the recorded argument as filled in by the binding rather than
						// passed by the script.
						__defaultValue_argument.setValueDefault(true);
						// The default is looked up by the wanted class in the DefaultValues
						// singleton and cast to Double.
						defaultValue = (Double) PropertiesModule.DefaultValues.getInstance().getDefaultValue(Double.class);
					}
					__defaultValue_argument.setValue(defaultValue);
					__invocation.addArgument(__defaultValue_argument);
					// The result is kept as Object and handed to convertNative unchanged.
					Object __retVal = ((PropertiesModule)__invocation.getProxy()).getDouble(key, defaultValue);
										
					return __getDouble_converter.convertNative(__invocation, __retVal);
				}
				
			};
			
			// Cache this method for future use.
			bindings.put(METHOD_getDouble, getDouble_method);
			return getDouble_method;
		}
		
		if (name.equals(METHOD_setBool)) {
			// setBool needs a key and a value, converts the value through Boolean into a
			// primitive, and stores it through the module.
			KrollMethod setBool_method = new KrollMethod(METHOD_setBool) {
				public Object invoke(KrollInvocation __invocation, Object[] __args) throws Exception {
					// Both key and value are required, so the minimum count is 2.
					KrollBindingUtils.assertRequiredArgs(__args, 2, METHOD_setBool);
					
					KrollArgument __key_argument = new KrollArgument("key");
					__key_argument.setOptional(false);					
					Object __setBool_tmp = KrollConverter.getInstance().convertJavascript(__invocation, __args[0], String.class);
					String key;
					try {
						key = (String) __setBool_tmp;
					} catch (ClassCastException e) {
						throw new IllegalArgumentException("Expected java.lang.String type for argument \"key\" in \"setBool\", but got " + __setBool_tmp);
					}
					__key_argument.setValue(key);
					__invocation.addArgument(__key_argument);

					KrollArgument __value_argument = new KrollArgument("value");
					__value_argument.setOptional(false);					
					__setBool_tmp = KrollConverter.getInstance().convertJavascript(__invocation, __args[1], Boolean.class);
					// value is a primitive, so the cast to Boolean also unboxes. A null conversion
					// result raises NullPointerException, which the ClassCastException handler
					// does not catch.
					boolean value;
					try {
						value = (Boolean) __setBool_tmp;
					} catch (ClassCastException e) {
						throw new IllegalArgumentException("Expected Boolean type for argument \"value\" in \"setBool\", but got " + __setBool_tmp);
					}
					__value_argument.setValue(value);
					__invocation.addArgument(__value_argument);
					((PropertiesModule)__invocation.getProxy()).setBool(key, value);
					// Setters give scripts undefined rather than a converted value.
					return KrollProxy.UNDEFINED;
				}
				
			};
			
			// Cache this method for future use.
			bindings.put(METHOD_setBool, setBool_method);
			return setBool_method;
		}
		
		if (name.equals(METHOD_getInt)) {
			// getInt follows the same pattern as getDouble, with Integer as the type of the
			// default.
			KrollMethod getInt_method = new KrollMethod(METHOD_getInt) {
				public Object invoke(KrollInvocation __invocation, Object[] __args) throws Exception {
					KrollBindingUtils.assertRequiredArgs(__args, 1, METHOD_getInt);
					KrollConverter __getInt_converter = KrollConverter.getInstance();

					KrollArgument __key_argument = new KrollArgument("key");
					__key_argument.setOptional(false);					
					Object __getInt_tmp = KrollConverter.getInstance().convertJavascript(__invocation, __args[0], String.class);
					String key;
					try {
						key = (String) __getInt_tmp;
					} catch (ClassCastException e) {
						throw new IllegalArgumentException("Expected java.lang.String type for argument \"key\" in \"getInt\", but got " + __getInt_tmp);
					}
					__key_argument.setValue(key);
					__invocation.addArgument(__key_argument);

					KrollArgument __defaultValue_argument = new KrollArgument("defaultValue");
					__defaultValue_argument.setOptional(true);					
					Integer defaultValue;
					// Example: getInt("count", 5) converts __args[1] to the Integer 5;
					// getInt("count") takes the default registered in DefaultValues for
					// Integer.class.
					if (__args.length >= 2) {
						__getInt_tmp = KrollConverter.getInstance().convertJavascript(__invocation, __args[1], Integer.class);
						try {
							defaultValue = (Integer) __getInt_tmp;
						} catch (ClassCastException e) {
							throw new IllegalArgumentException("Expected java.lang.Integer type for argument \"defaultValue\" in \"getInt\", but got " + __getInt_tmp);
						}
					} else {
						__defaultValue_argument.setValueDefault(true);
						// The same DefaultValues lookup as in getDouble, keyed by Integer.class.
						defaultValue = (Integer) PropertiesModule.DefaultValues.getInstance().getDefaultValue(Integer.class);
					}
					__defaultValue_argument.setValue(defaultValue);
					__invocation.addArgument(__defaultValue_argument);
					Object __retVal = ((PropertiesModule)__invocation.getProxy()).getInt(key, defaultValue);
										
					return __getInt_converter.convertNative(__invocation, __retVal);
				}
				
			};
			
			// Cache this method for future use.
			bindings.put(METHOD_getInt, getInt_method);
			return getInt_method;
		}
		
		if (name.equals(METHOD_setString)) {
			// setString converts both arguments to String before storing the pair.
			KrollMethod setString_method = new KrollMethod(METHOD_setString) {
				public Object invoke(KrollInvocation __invocation, Object[] __args) throws Exception {
					KrollBindingUtils.assertRequiredArgs(__args, 2, METHOD_setString);
					
					KrollArgument __key_argument = new KrollArgument("key");
					__key_argument.setOptional(false);					
					Object __setString_tmp = KrollConverter.getInstance().convertJavascript(__invocation, __args[0], String.class);
					String key;
					try {
						key = (String) __setString_tmp;
					} catch (ClassCastException e) {
						throw new IllegalArgumentException("Expected java.lang.String type for argument \"key\" in \"setString\", but got " + __setString_tmp);
					}
					__key_argument.setValue(key);
					__invocation.addArgument(__key_argument);

					KrollArgument __value_argument = new KrollArgument("value");
					__value_argument.setOptional(false);					
					// Unlike the number and boolean setters, value stays a String reference, so no
					// unboxing happens here.
					__setString_tmp = KrollConverter.getInstance().convertJavascript(__invocation, __args[1], String.class);
					String value;
					try {
						value = (String) __setString_tmp;
					} catch (ClassCastException e) {
						throw new IllegalArgumentException("Expected java.lang.String type for argument \"value\" in \"setString\", but got " + __setString_tmp);
					}
					__value_argument.setValue(value);
					__invocation.addArgument(__value_argument);
					((PropertiesModule)__invocation.getProxy()).setString(key, value);
					return KrollProxy.UNDEFINED;
				}
				
			};
			
			// Cache this method for future use.
			bindings.put(METHOD_setString, setString_method);
			return setString_method;
		}
		
		if (name.equals(METHOD_listProperties)) {
			// listProperties takes no parameters and returns the module's property names.
			KrollMethod listProperties_method = new KrollMethod(METHOD_listProperties) {
				public Object invoke(KrollInvocation __invocation, Object[] __args) throws Exception {
					// There is no argument check or conversion: any arguments passed are ignored
					// and nothing is recorded on the invocation.
					KrollConverter __listProperties_converter = KrollConverter.getInstance();

					// The String array of names goes through convertNative as a whole.
					String[] __retVal = ((PropertiesModule)__invocation.getProxy()).listProperties();
										
					return __listProperties_converter.convertNative(__invocation, __retVal);
				}
				
			};
			
			// Cache this method for future use.
			bindings.put(METHOD_listProperties, listProperties_method);
			return listProperties_method;
		}
		
		if (name.equals(METHOD_getBool)) {
			// getBool follows the getDouble pattern, with a Boolean default.
			KrollMethod getBool_method = new KrollMethod(METHOD_getBool) {
				public Object invoke(KrollInvocation __invocation, Object[] __args) throws Exception {
					KrollBindingUtils.assertRequiredArgs(__args, 1, METHOD_getBool);
					KrollConverter __getBool_converter = KrollConverter.getInstance();

					KrollArgument __key_argument = new KrollArgument("key");
					__key_argument.setOptional(false);					
					Object __getBool_tmp = KrollConverter.getInstance().convertJavascript(__invocation, __args[0], String.class);
					String key;
					try {
						key = (String) __getBool_tmp;
					} catch (ClassCastException e) {
						throw new IllegalArgumentException("Expected java.lang.String type for argument \"key\" in \"getBool\", but got " + __getBool_tmp);
					}
					__key_argument.setValue(key);
					__invocation.addArgument(__key_argument);

					KrollArgument __defaultValue_argument = new KrollArgument("defaultValue");
					__defaultValue_argument.setOptional(true);					
					Boolean defaultValue;
					// Example: getBool("flag", true) converts __args[1] to Boolean true; with one
					// argument, DefaultValues supplies the Boolean default.
					if (__args.length >= 2) {
						__getBool_tmp = KrollConverter.getInstance().convertJavascript(__invocation, __args[1], Boolean.class);
						try {
							defaultValue = (Boolean) __getBool_tmp;
						} catch (ClassCastException e) {
							throw new IllegalArgumentException("Expected java.lang.Boolean type for argument \"defaultValue\" in \"getBool\", but got " + __getBool_tmp);
						}
					} else {
						__defaultValue_argument.setValueDefault(true);
						defaultValue = (Boolean) PropertiesModule.DefaultValues.getInstance().getDefaultValue(Boolean.class);
					}
					__defaultValue_argument.setValue(defaultValue);
					__invocation.addArgument(__defaultValue_argument);
					Object __retVal = ((PropertiesModule)__invocation.getProxy()).getBool(key, defaultValue);
										
					return __getBool_converter.convertNative(__invocation, __retVal);
				}
				
			};
			
			// Cache this method for future use.
			bindings.put(METHOD_getBool, getBool_method);
			return getBool_method;
		}
		
		if (name.equals(METHOD_setDouble)) {
			// setDouble converts the value through Double into a primitive double before storing
			// it.
			KrollMethod setDouble_method = new KrollMethod(METHOD_setDouble) {
				public Object invoke(KrollInvocation __invocation, Object[] __args) throws Exception {
					KrollBindingUtils.assertRequiredArgs(__args, 2, METHOD_setDouble);
					
					KrollArgument __key_argument = new KrollArgument("key");
					__key_argument.setOptional(false);					
					Object __setDouble_tmp = KrollConverter.getInstance().convertJavascript(__invocation, __args[0], String.class);
					String key;
					try {
						key = (String) __setDouble_tmp;
					} catch (ClassCastException e) {
						throw new IllegalArgumentException("Expected java.lang.String type for argument \"key\" in \"setDouble\", but got " + __setDouble_tmp);
					}
					__key_argument.setValue(key);
					__invocation.addArgument(__key_argument);

					KrollArgument __value_argument = new KrollArgument("value");
					__value_argument.setOptional(false);					
					__setDouble_tmp = KrollConverter.getInstance().convertJavascript(__invocation, __args[1], Double.class);
					// A primitive double, unboxed by the cast exactly as in setBool.
					double value;
					try {
						value = (Double) __setDouble_tmp;
					} catch (ClassCastException e) {
						throw new IllegalArgumentException("Expected Double type for argument \"value\" in \"setDouble\", but got " + __setDouble_tmp);
					}
					__value_argument.setValue(value);
					__invocation.addArgument(__value_argument);
					((PropertiesModule)__invocation.getProxy()).setDouble(key, value);
					return KrollProxy.UNDEFINED;
				}
				
			};
			
			// Cache this method for future use.
			bindings.put(METHOD_setDouble, setDouble_method);
			return setDouble_method;
		}
		
		if (name.equals(METHOD_setList)) {
			// setList stores a key with an array of values gathered from the arguments after the
			// key.
			KrollMethod setList_method = new KrollMethod(METHOD_setList) {
				public Object invoke(KrollInvocation __invocation, Object[] __args) throws Exception {
					// Only the key is counted, because the values come from the remaining
					// arguments, so a call with just a key passes this check.
					KrollBindingUtils.assertRequiredArgs(__args, 1, METHOD_setList);
					KrollArgument __key_argument = new KrollArgument("key");
					__key_argument.setOptional(false);
					Object __setList_tmp = KrollConverter.getInstance().convertJavascript(__invocation, __args[0], String.class);
					String key;
					try {
						key = (String) __setList_tmp;
					} catch (ClassCastException e) {
						throw new IllegalArgumentException("Expected java.lang.String type for argument \"key\" in \"setList\", but got " + __setList_tmp);
					}
					__key_argument.setValue(key);
					__invocation.addArgument(__key_argument);
					
					// Unlike the value in the other setters, setOptional is not called on this
					// argument.
					KrollArgument __value_argument = new KrollArgument("value");
					// The value array comes from KrollBindingUtils.getVarArgs over __args starting
					// at index 1, with the shared KrollConverter passed in both converter
					// positions.
					Object value[] = KrollBindingUtils.getVarArgs(__invocation, __args, 1, KrollConverter.getInstance(), KrollConverter.getInstance());
					__value_argument.setValue(value);
					__invocation.addArgument(__value_argument);
					((PropertiesModule)__invocation.getProxy()).setList(key, value);
										
					return KrollProxy.UNDEFINED;
				}
				
			};
			
			// Cache this method for future use.
			bindings.put(METHOD_setList, setList_method);
			return setList_method;
		}

		if (name.equals(METHOD_getList)) {
			// getList reads a key plus trailing default values and returns the module's list
			// converted for the script.
			KrollMethod getList_method = new KrollMethod(METHOD_getList) {
				public Object invoke(KrollInvocation __invocation, Object[] __args) throws Exception {
					KrollBindingUtils.assertRequiredArgs(__args, 1, METHOD_getList);
					KrollConverter __getList_converter = KrollConverter.getInstance();

					KrollArgument __key_argument = new KrollArgument("key");
					__key_argument.setOptional(false);					
					Object __getList_tmp = KrollConverter.getInstance().convertJavascript(__invocation, __args[0], String.class);
					String key;
					try {
						key = (String) __getList_tmp;
					} catch (ClassCastException e) {
						throw new IllegalArgumentException("Expected java.lang.String type for argument \"key\" in \"getList\", but got " + __getList_tmp);
					}
					__key_argument.setValue(key);
					__invocation.addArgument(__key_argument);
					
					// Unlike the scalar getters' defaultValue, this argument is not marked
					// optional or defaulted.
					KrollArgument __defaultValue_argument = new KrollArgument("defaultValue");
					
					// The same getVarArgs call from index 1 as in setList, except that the last
					// parameter is the DefaultValues singleton that the scalar getters use for
					// their defaults.
					Object defaultValue[] = KrollBindingUtils.getVarArgs(__invocation, __args, 1, KrollConverter.getInstance(), PropertiesModule.DefaultValues.getInstance());
					__defaultValue_argument.setValue(defaultValue);
					__invocation.addArgument(__defaultValue_argument);
					// This is the only module call that also receives the invocation itself.
					Object __retVal = ((PropertiesModule)__invocation.getProxy()).getList(__invocation, key, defaultValue);
										
					return __getList_converter.convertNative(__invocation, __retVal);
				}
				
			};
			
			// Cache this method for future use.
			bindings.put(METHOD_getList, getList_method);
			return getList_method;
		}		
		
		if (name.equals(METHOD_setInt)) {
			// setInt converts the value through Integer into a primitive int before storing it.
			KrollMethod setInt_method = new KrollMethod(METHOD_setInt) {
				public Object invoke(KrollInvocation __invocation, Object[] __args) throws Exception {
					KrollBindingUtils.assertRequiredArgs(__args, 2, METHOD_setInt);
					
					KrollArgument __key_argument = new KrollArgument("key");
					__key_argument.setOptional(false);					
					Object __setInt_tmp = KrollConverter.getInstance().convertJavascript(__invocation, __args[0], String.class);
					String key;
					try {
						key = (String) __setInt_tmp;
					} catch (ClassCastException e) {
						throw new IllegalArgumentException("Expected java.lang.String type for argument \"key\" in \"setInt\", but got " + __setInt_tmp);
					}
					__key_argument.setValue(key);
					__invocation.addArgument(__key_argument);

					KrollArgument __value_argument = new KrollArgument("value");
					__value_argument.setOptional(false);					
					__setInt_tmp = KrollConverter.getInstance().convertJavascript(__invocation, __args[1], Integer.class);
					// A primitive int, unboxed by the cast as in setBool and setDouble.
					int value;
					try {
						value = (Integer) __setInt_tmp;
					} catch (ClassCastException e) {
						throw new IllegalArgumentException("Expected Integer type for argument \"value\" in \"setInt\", but got " + __setInt_tmp);
					}
					__value_argument.setValue(value);
					__invocation.addArgument(__value_argument);
					((PropertiesModule)__invocation.getProxy()).setInt(key, value);
					return KrollProxy.UNDEFINED;
				}
				
			};
			
			// Cache this method for future use.
			bindings.put(METHOD_setInt, setInt_method);
			return setInt_method;
		}
		
		if (name.equals(METHOD_removeProperty)) {
			// removeProperty takes only a key and returns undefined after the module call.
			KrollMethod removeProperty_method = new KrollMethod(METHOD_removeProperty) {
				public Object invoke(KrollInvocation __invocation, Object[] __args) throws Exception {
					// Exactly one argument is required; any extra arguments are not read.
					KrollBindingUtils.assertRequiredArgs(__args, 1, METHOD_removeProperty);
					
					KrollArgument __key_argument = new KrollArgument("key");
					__key_argument.setOptional(false);					
					Object __removeProperty_tmp = KrollConverter.getInstance().convertJavascript(__invocation, __args[0], String.class);
					String key;
					try {
						key = (String) __removeProperty_tmp;
					} catch (ClassCastException e) {
						throw new IllegalArgumentException("Expected java.lang.String type for argument \"key\" in \"removeProperty\", but got " + __removeProperty_tmp);
					}
					__key_argument.setValue(key);
					__invocation.addArgument(__key_argument);

					((PropertiesModule)__invocation.getProxy()).removeProperty(key);
					return KrollProxy.UNDEFINED;
				}
				
			};
			
			// Cache this method for future use.
			bindings.put(METHOD_removeProperty, removeProperty_method);
			return removeProperty_method;
		}
		
		if (name.equals(METHOD_getString)) {
			// getString follows the getDouble pattern, with a String default.
			KrollMethod getString_method = new KrollMethod(METHOD_getString) {
				public Object invoke(KrollInvocation __invocation, Object[] __args) throws Exception {
					KrollBindingUtils.assertRequiredArgs(__args, 1, METHOD_getString);
					KrollConverter __getString_converter = KrollConverter.getInstance();

					KrollArgument __key_argument = new KrollArgument("key");
					__key_argument.setOptional(false);					
					Object __getString_tmp = KrollConverter.getInstance().convertJavascript(__invocation, __args[0], String.class);
					String key;
					try {
						key = (String) __getString_tmp;
					} catch (ClassCastException e) {
						throw new IllegalArgumentException("Expected java.lang.String type for argument \"key\" in \"getString\", but got " + __getString_tmp);
					}
					__key_argument.setValue(key);
					__invocation.addArgument(__key_argument);

					KrollArgument __defaultValue_argument = new KrollArgument("defaultValue");
					__defaultValue_argument.setOptional(true);					
					String defaultValue;
					// Example: getString("name", "guest") converts __args[1]; getString("name")
					// takes the default registered in DefaultValues for String.class.
					if (__args.length >= 2) {
						__getString_tmp = KrollConverter.getInstance().convertJavascript(__invocation, __args[1], String.class);
						try {
							defaultValue = (String) __getString_tmp;
						} catch (ClassCastException e) {
							throw new IllegalArgumentException("Expected java.lang.String type for argument \"defaultValue\" in \"getString\", but got " + __getString_tmp);
						}
					} else {
						__defaultValue_argument.setValueDefault(true);
						// The same DefaultValues lookup as the other getters, keyed by
						// String.class.
						defaultValue = (String) PropertiesModule.DefaultValues.getInstance().getDefaultValue(String.class);
					}
					__defaultValue_argument.setValue(defaultValue);
					__invocation.addArgument(__defaultValue_argument);
					Object __retVal = ((PropertiesModule)__invocation.getProxy()).getString(key, defaultValue);
										
					return __getString_converter.convertNative(__invocation, __retVal);
				}
				
			};
			
			// Cache this method for future use.
			bindings.put(METHOD_getString, getString_method);
			return getString_method;
		}
		
		// Names matched by no branch above are resolved by the superclass.
		return super.getBinding(name);
	}

	/**
	 * Returns the full dotted API name; getShortAPIName returns its last segment.
	 */
	public String getAPIName() {
		return FULL_API_NAME;
	}

	public String getShortAPIName() {
		return SHORT_API_NAME;
	}

	public String getId() {
		return ID;
	}

	/**
	 * Each call creates a new PropertiesModule bound to the given context.
	 */
	public KrollModule newInstance(TiContext context) {
		return new PropertiesModule(context);
	}
	
	/**
	 * Matches the cast that every KrollMethod above applies to __invocation.getProxy().
	 */
	public Class<? extends KrollProxy> getProxyClass() {
		return PropertiesModule.class;
	}
	
	public boolean isModule()
	{
		return true;
	}
	
}
