package ti.modules.titanium.app;

import static org.junit.Assert.*;
import static ti.modules.titanium.app.Script.call;
import static ti.modules.titanium.app.Script.get;

import java.io.File;

import org.appcelerator.kroll.KrollDynamicProperty;
import org.appcelerator.kroll.KrollInvocation;
import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.titanium.TiContext;
import org.appcelerator.titanium.proxy.RProxy;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import ti.modules.titanium.app.properties.PropertiesModule;

public class AppModuleBindingGenTest
{
	/**
	 * Gives each test a new, empty app folder, so no properties.ser is carried over between tests.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private TiContext context;
	private AppModuleBindingGen table = new AppModuleBindingGen();
	private KrollProxy app;

	@Before
	public void start()
		throws Exception
	{
		context = new TiContext(folder.getRoot(), new String[] { "--debug", "file.txt" });
		// The child-module test checks that Android carries this context, so it must be current
		// before any binding is built.
		TiContext.setCurrentTiContext(context);
		app = table.newInstance(context);
	}

	@Test
	public void informationComesFromAppPropertiesAndIgnoresWrites()
		throws Exception
	{
		// Each row is the property name, its getter method's name and the value. The values must
		// match the app.properties on the test classpath, which TiContext loads.
		String[][] expected = {
			{ "id", "getID", "com.example.demo" }, { "name", "getName", "Demo" },
			{ "version", "getVersion", "1.0.0" }, { "publisher", "getPublisher", "Example Publisher" },
			{ "url", "getURL", "https://example.com" }, { "description", "getDescription", "A demo app for the App module." },
			{ "copyright", "getCopyright", "2026 Example Publisher" }, { "guid", "getGUID", "0b6f1f9e-3c2a-4d5e-9f8a-7c1d2e3f4a5b" } };
		for (String[] row : expected) {
			assertEquals(row[2], get(table, app, row[0]));
			assertEquals(row[2], call(table, app, row[1]));
		}
		((KrollDynamicProperty) table.getBinding("name")).dynamicSet(new KrollInvocation(app), "Other");
		// The dynamicSet above is accepted without error, but the read still gives the value from
		// app.properties.
		assertEquals("Demo", get(table, app, "name"));
	}

	@Test
	public void argumentsAreTheLaunchArguments()
		throws Exception
	{
		Object[] arguments = { "--debug", "file.txt" };
		// The String[] launch arguments equal this Object[] element by element.
		assertArrayEquals(arguments, (Object[]) get(table, app, "arguments"));
		assertArrayEquals(arguments, (Object[]) call(table, app, "getArguments"));
	}

	@Test
	public void appURLToPathResolvesInTheAppFolder()
		throws Exception
	{
		// File.getPath uses the platform separator, so the expected value is built the same way
		// rather than written as a string.
		assertEquals(new File(folder.getRoot(), "images/logo.png").getPath(), call(table, app, "appURLToPath", "app://images/logo.png"));
		try {
			// With no argument, the test expects an IllegalArgumentException whose message names
			// the method, as assertRequiredArgs throws when args is shorter than the count.
			call(table, app, "appURLToPath");
			fail();
		} catch (IllegalArgumentException e) {
			assertTrue(e.getMessage().contains("appURLToPath"));
		}
	}

	@Test
	public void androidRGivesTheGeneratedResourceIds()
	{
		// getR loads the class named by the app id plus ".R", here com.example.demo.R, so that
		// class must be on the test classpath.
		RProxy r = (RProxy) get(new AndroidModuleBindingGen(), (KrollProxy) table.getBinding("Android"), "R");
		RProxy strings = (RProxy) r.getProperty("string");
		assertEquals(com.example.demo.R.string.app_name, strings.getProperty("app_name"));
		// A name that is neither a nested class nor a field gives the shared UNDEFINED object, so
		// identity is compared.
		assertSame(KrollProxy.UNDEFINED, strings.getProperty("no_such_name"));
	}

	@Test
	public void childModulesAreMadeOnceOnTheCurrentContext()
	{
		Object android = table.getBinding("Android");
		assertTrue(android instanceof AndroidModule);
		assertSame(context, ((KrollProxy) android).getTiContext());
		// A second lookup returning the same object shows that the table keeps the child it made.
		assertSame(android, table.getBinding("Android"));
		assertTrue(table.getBinding("Properties") instanceof PropertiesModule);
	}
}
