package com.pelvaro.mdx.provider;

import java.util.HashMap;

/**
 * Callers may log freely; nothing is recorded or printed.
 */
public class DebugLogger {
	
	private static HashMap entries = new HashMap();

	// logging is disabled; does nothing
	public static void log(String msg){
	}
	
	// logging is disabled; does nothing
	public static void logWithTag(String tag, String msg){
	}
}
