package org.appcelerator.titanium.kroll;

/**
 * The bridge to a script engine; this project has none, so it only types the tables' empty
 * bindContextSpecific methods.
 */
public class KrollBridge
{
}
