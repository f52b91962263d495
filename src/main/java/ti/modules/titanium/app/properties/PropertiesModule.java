/*
 * Keeps the app's properties in a HashMap that the constructor loads from properties.ser in the
 * app folder. Every setter, and removeProperty, writes the whole map back with Java serialization,
 * so a new module on the same folder sees the last change. Getters return whatever value is stored
 * under the key, whichever setter stored it, or else the caller's default.
 */
package ti.modules.titanium.app.properties;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

import org.appcelerator.kroll.KrollDefaultValueProvider;
import org.appcelerator.kroll.KrollInvocation;
import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;

/**
 * App.Properties: the app's properties, kept with their types in one file in the app's folder
 * and written on every change, so that a restart reads them back.
 */
public class PropertiesModule extends KrollModule
{
	private static final String FILE_NAME = "properties.ser";

	private final File file;
	private final HashMap<String, Object> values;

	public PropertiesModule(TiContext context)
	{
		super(context);
		file = new File(context.getAppDir(), FILE_NAME);
		// A missing file gives an empty map. A file that can't be read or deserialized makes the
		// constructor throw, as UncheckedIOException or IllegalStateException.
		values = load(file);
	}

	@SuppressWarnings("unchecked")
	private static HashMap<String, Object> load(File file)
	{
		if (!file.exists()) {
			return new HashMap<String, Object>();
		}
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
			// readObject returns Object, and this cast can't check the map's key and value types,
			// hence the suppressed warning.
			return (HashMap<String, Object>) in.readObject();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * The map changes before the write, so if save throws, the new value stays in memory but not
	 * on disk.
	 */
	private void set(String key, Object value)
		throws IOException
	{
		values.put(key, value);
		save();
	}

	private Object get(String key, Object defaultValue)
	{
		// containsKey is used rather than a null check. After setString("k", null), getString("k",
		// "x") gives null, not "x".
		return values.containsKey(key) ? values.get(key) : defaultValue;
	}

	private void save()
		throws IOException
	{
		// mkdirs makes the app folder if it is missing; its result is ignored, so a folder that
		// already exists is fine.
		file.getParentFile().mkdirs();
		// FileOutputStream truncates the file, so each save replaces the whole previous contents.
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
			out.writeObject(values);
		}
	}

	public boolean hasProperty(String key)
	{
		return values.containsKey(key);
	}

	public void removeProperty(String key)
		throws IOException
	{
		values.remove(key);
		save();
	}

	public String[] listProperties()
	{
		// A new array of the keys in HashMap order, which is unspecified; an empty map gives an
		// empty array.
		return values.keySet().toArray(new String[0]);
	}

	public Object getString(String key, String defaultValue)
	{
		return get(key, defaultValue);
	}

	public void setString(String key, String value)
		throws IOException
	{
		set(key, value);
	}

	public Object getInt(String key, Integer defaultValue)
	{
		return get(key, defaultValue);
	}

	public void setInt(String key, int value)
		throws IOException
	{
		set(key, value);
	}

	public Object getDouble(String key, Double defaultValue)
	{
		return get(key, defaultValue);
	}

	public void setDouble(String key, double value)
		throws IOException
	{
		set(key, value);
	}

	public Object getBool(String key, Boolean defaultValue)
	{
		return get(key, defaultValue);
	}

	public void setBool(String key, boolean value)
		throws IOException
	{
		set(key, value);
	}

	public Object getList(KrollInvocation invocation, String key, Object[] defaultValue)
	{
		// Returns the stored array itself, so changes to it show up in later reads until the next
		// restart.
		return get(key, defaultValue);
	}

	public void setList(String key, Object[] value)
		throws IOException
	{
		set(key, value);
	}

	/**
	 * What a getter gives for a key that is not set when the script passed no default.
	 */
	public static class DefaultValues implements KrollDefaultValueProvider
	{
		private static final DefaultValues instance = new DefaultValues();

		/**
		 * Map.of makes an immutable map; get on a type it lacks, such as String.class or
		 * Object[].class, returns null.
		 */
		private static final Map<Class<?>, Object> defaults = Map.of(Double.class, 0.0, Integer.class, 0, Boolean.class, false);

		public static DefaultValues getInstance()
		{
			return instance;
		}

		/**
		 * 0.0, 0 and false for Double, Integer and Boolean; null (no value) for any other type.
		 */
		public Object getDefaultValue(Class<?> type)
		{
			return defaults.get(type);
		}
	}
}
