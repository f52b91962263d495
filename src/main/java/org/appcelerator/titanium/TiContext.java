package org.appcelerator.titanium;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The running app: its folder (where its app:// files are and its properties are saved), its
 * launch arguments, and its information from app.properties (id, name, version, publisher, url,
 * description, copyright, guid).
 */
public class TiContext
{
	/**
	 * This is static, so there is one current context for the whole JVM.
	 */
	private static TiContext current;

	private final File appDir;
	private final String[] arguments;
	private final Properties appInfo = new Properties();

	public TiContext(File appDir, String[] arguments)
		throws IOException
	{
		this.appDir = appDir;
		this.arguments = arguments;
		// app.properties is read from the classpath root. If it is missing, load gets null and the
		// constructor throws.
		try (InputStream in = TiContext.class.getResourceAsStream("/app.properties")) {
			appInfo.load(in);
		}
	}

	public static TiContext getCurrentTiContext()
	{
		return current;
	}

	public static void setCurrentTiContext(TiContext context)
	{
		current = context;
	}

	public File getAppDir()
	{
		return appDir;
	}

	public String[] getArguments()
	{
		// This is the array itself, not a copy, so a change by a caller shows in App.arguments.
		return arguments;
	}

	public String getAppInfo(String key)
	{
		// Returns null for a key that app.properties lacks.
		return appInfo.getProperty(key);
	}
}
