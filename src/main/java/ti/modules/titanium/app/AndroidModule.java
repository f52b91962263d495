package ti.modules.titanium.app;

import org.appcelerator.kroll.KrollInvocation;
import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.proxy.RProxy;

/**
 * App.Android: the app's resource ids, from the R class that aapt makes in the app's package.
 */
public class AndroidModule extends KrollModule
{
	public AndroidModule(TiContext context)
	{
		super(context);
	}

	public RProxy getR(KrollInvocation invocation)
	{
		try {
			// The app's id is taken as the package of R, for example com.example.demo.R. A new
			// RProxy is made on each read.
			return new RProxy(getTiContext(), Class.forName(getTiContext().getAppInfo("id") + ".R"));
		} catch (ClassNotFoundException e) {
			// Without this class, reading App.Android.R fails.
			throw new IllegalStateException("The app has no R class", e);
		}
	}
}
