/*
 * Tests App.Properties through its binding table, passing script values by method name. restart
 * makes a new module on the same temporary folder, so any value that reads back afterwards came
 * from properties.ser, not from memory. The cases cover typed round trips, defaults for unset
 * keys, lists, listing and removal, and the messages for missing or wrong-typed arguments.
 */
package ti.modules.titanium.app.properties;

import static org.junit.Assert.*;
import static ti.modules.titanium.app.Script.call;

import java.util.Arrays;
import java.util.HashSet;

import org.appcelerator.kroll.KrollProxy;
import org.appcelerator.titanium.TiContext;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PropertiesModuleBindingGenTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private PropertiesModuleBindingGen table = new PropertiesModuleBindingGen();
	private KrollProxy properties;

	@Before
	public void restart()
		throws Exception
	{
		// The folder stays the same for the whole test, so the PropertiesModule constructor
		// reloads whatever earlier calls saved there.
		properties = table.newInstance(new TiContext(folder.getRoot(), new String[0]));
	}

	@Test
	public void typedValuesSurviveARestart()
		throws Exception
	{
		call(table, properties, "setString", "s", "text");
		// The script number 5.0 is expected back as the Integer 5 after the restart, since
		// convertJavascript turns a Number into an Integer when asked for Integer.
		call(table, properties, "setInt", "i", 5.0);
		call(table, properties, "setDouble", "d", 2.5);
		call(table, properties, "setBool", "b", true);
		restart();
		assertEquals("text", call(table, properties, "getString", "s"));
		assertEquals(5, call(table, properties, "getInt", "i"));
		assertEquals(2.5, call(table, properties, "getDouble", "d"));
		assertEquals(true, call(table, properties, "getBool", "b"));
	}

	@Test
	public void gettersOfUnsetKeysGiveDefaults()
		throws Exception
	{
		assertEquals(7, call(table, properties, "getInt", "none", 7));
		// With no default passed, unset keys give the DefaultValues entries: 0, 0.0, false, and
		// null for String.
		assertEquals(0, call(table, properties, "getInt", "none"));
		assertEquals(0.0, call(table, properties, "getDouble", "none"));
		assertEquals(false, call(table, properties, "getBool", "none"));
		assertNull(call(table, properties, "getString", "none"));
		// An explicit undefined default converts to null, the same result as passing none.
		assertNull(call(table, properties, "getString", "none", KrollProxy.UNDEFINED));
	}

	@Test
	public void listsSurviveARestart()
		throws Exception
	{
		// The values after the key are expected to become the list, so this stores ["a", 2].
		call(table, properties, "setList", "l", "a", 2);
		// With no values, the list is KrollConverter's default for an array type, an empty
		// Object[], which is what is read back after the restart.
		call(table, properties, "setList", "empty");
		restart();
		assertArrayEquals(new Object[] { "a", 2 }, (Object[]) call(table, properties, "getList", "l"));
		assertArrayEquals(new Object[0], (Object[]) call(table, properties, "getList", "empty"));
		assertArrayEquals(new Object[] { "x" }, (Object[]) call(table, properties, "getList", "none", "x"));
		// An unset list with no default gives null, because DefaultValues has no entry for
		// Object[].
		assertNull(call(table, properties, "getList", "none"));
	}

	@Test
	public void keysCanBeListedAndRemoved()
		throws Exception
	{
		call(table, properties, "setString", "a", "1");
		call(table, properties, "setString", "b", "2");
		call(table, properties, "removeProperty", "a");
		restart();
		assertEquals(false, call(table, properties, "hasProperty", "a"));
		assertEquals(true, call(table, properties, "hasProperty", "b"));
		// Compared as sets, because listProperties follows HashMap order.
		assertEquals(new HashSet<Object>(Arrays.asList("b")), new HashSet<Object>(Arrays.asList((Object[]) call(table, properties, "listProperties"))));
	}

	@Test
	public void badCallsNameTheMethod()
		throws Exception
	{
		try {
			// A missing value argument is expected to fail with a message naming the method.
			call(table, properties, "setInt", "k");
			fail();
		} catch (IllegalArgumentException e) {
			assertTrue(e.getMessage().contains("setInt"));
		}
		try {
			// convertJavascript returns "five" unchanged when asked for a number type. The
			// expected message names both the argument and the method.
			call(table, properties, "setInt", "k", "five");
			fail();
		} catch (IllegalArgumentException e) {
			assertTrue(e.getMessage().contains("\"value\" in \"setInt\""));
		}
	}
}
