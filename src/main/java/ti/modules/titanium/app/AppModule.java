package ti.modules.titanium.app;

import java.io.File;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;

/**
 * App: the app's information and launch arguments from its TiContext, and its app:// URLs.
 */
public class AppModule extends KrollModule
{
	private static final String APP_URL = "app://";

	public AppModule(TiContext context)
	{
		super(context);
	}

	/**
	 * Each getter reads the context on every call and gives null for a key that app.properties
	 * lacks.
	 */
	public String getID()
	{
		return getTiContext().getAppInfo("id");
	}

	public String getName()
	{
		return getTiContext().getAppInfo("name");
	}

	public String getVersion()
	{
		return getTiContext().getAppInfo("version");
	}

	public String getPublisher()
	{
		return getTiContext().getAppInfo("publisher");
	}

	public String getURL()
	{
		return getTiContext().getAppInfo("url");
	}

	public String getDescription()
	{
		return getTiContext().getAppInfo("description");
	}

	public String getCopyright()
	{
		return getTiContext().getAppInfo("copyright");
	}

	public String getGUID()
	{
		return getTiContext().getAppInfo("guid");
	}

	public Object[] getArguments()
	{
		// This is the launch array itself, so changes to it are shared.
		return getTiContext().getArguments();
	}

	/**
	 * The path, in the app's folder, of the file that an app:// URL names.
	 */
	public String appURLToPath(String url)
	{
		String path = url.startsWith(APP_URL) ? url.substring(APP_URL.length()) : url;
		return new File(getTiContext().getAppDir(), path).getPath();
	}
}
