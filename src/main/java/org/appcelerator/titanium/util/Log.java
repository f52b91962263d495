package org.appcelerator.titanium.util;

public class Log
{
	/**
	 * Writes a warning to standard error.
	 */
	public static void w(String tag, String message)
	{
		// Prints one line in the form "W/tag: message".
		System.err.println("W/" + tag + ": " + message);
	}
}
