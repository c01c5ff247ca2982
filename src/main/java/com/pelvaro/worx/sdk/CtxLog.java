/*
 * Static logger for the whole process, whose settings live both in fields and in a
 * SharedPreferences file. initialize must run first: it binds the application context and log
 * folder and loads stored values over the defaults. Until then, file output, support-bundle files
 * and persisted settings are skipped. Setters change the field at once and, when asked, store it,
 * so a later initialize keeps the change. Every message passes through log, which filters by
 * enabled and level, then writes to the console and/or CtxLog.0.txt, rotating files when the
 * current one grows past the size limit.
 */
package com.pelvaro.worx.sdk;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Leveled log of the management layer. Levels: 1 Critical, 2 Error, 3 Warning, 4 Info, 5 Detail,
 * 6..15 Debug1..Debug10; a message is written when its level is at most the current level.
 * Targets (bits): 1 console (android.util.Log), 2 file (rotating files under files/ctxlogs).
 * The support bundle is a set of named files kept beside the log files.
 */
public class CtxLog {

	public static final int LEVEL_CRITICAL = 1;
	public static final int LEVEL_ERROR = 2;
	public static final int LEVEL_WARNING = 3;
	public static final int LEVEL_INFO = 4;
	public static final int LEVEL_DETAIL = 5;
	public static final int LEVEL_DEBUG1 = 6;

	public static final int TARGET_CONSOLE = 1;
	public static final int TARGET_FILE = 2;

	private static final String PREFS = "ctxlog_settings";

	private static int level = LEVEL_INFO;
	private static int target = TARGET_CONSOLE;
	private static boolean enabled = true;
	private static int maxFileCount = 4;
	private static int maxFileSizeMB = 2;
	private static int perfLoggerLevel = 0;
	private static long clearingTime = 0;
	private static File logDir = null;
	private static Context appContext = null;

	public static synchronized void initialize(Context context, boolean fileLogging) {
		// Falls back to the given context when no application context is available.
		appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		logDir = new File(appContext.getFilesDir(), "ctxlogs");
		android.content.SharedPreferences p = appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		level = p.getInt("level", level);
		// fileLogging only shapes the default: once a target has been stored, the stored value
		// wins, so a stored target 1 stays 1 even with fileLogging true.
		target = p.getInt("target", fileLogging ? (target | TARGET_FILE) : target);
		enabled = p.getBoolean("enabled", enabled);
		maxFileCount = p.getInt("maxFileCount", maxFileCount);
		maxFileSizeMB = p.getInt("maxFileSize", maxFileSizeMB);
		perfLoggerLevel = p.getInt("perfLoggerLevel", perfLoggerLevel);
		clearingTime = p.getLong("clearingTime", clearingTime);
	}

	/** Re-reads the stored settings and makes sure the log folder exists when file logging is on. */
	public static synchronized void refreshFileLogger() {
		if (appContext == null) return;
		// The file bit is passed back as fileLogging, so with no stored target the default equals
		// the current target and it is kept as is.
		initialize(appContext, (target & TARGET_FILE) != 0);
		if ((target & TARGET_FILE) != 0 && logDir != null) logDir.mkdirs();
	}

	public static int getLevel() {
		return level;
	}

	public static synchronized void clearLogs() {
		if (logDir == null) return;
		File[] files = logDir.listFiles();
		if (files != null) {
			for (File f : files) {
				// Only the rotating log files are deleted; support-bundle files, named "bundle.",
				// stay.
				if (f.getName().startsWith("CtxLog.")) f.delete();
			}
		}
		clearingTime = System.currentTimeMillis();
		store("clearingTime", clearingTime);
	}

	public static synchronized void addToSupportBundle(String name, byte[] data) {
		if (logDir == null || name == null || data == null) return;
		logDir.mkdirs();
		FileOutputStream out = null;
		try {
			// Each name maps to one file, so adding the same name again replaces its earlier
			// content.
			out = new FileOutputStream(new File(logDir, "bundle." + name));
			out.write(data);
		} catch (IOException e) {
			Log.e("CtxLog", "addToSupportBundle " + name, e);
		} finally {
			if (out != null) try { out.close(); } catch (IOException e) { }
		}
	}

	public static synchronized void removeFromSupportBundle(String name) {
		if (logDir == null || name == null) return;
		new File(logDir, "bundle." + name).delete();
	}

	public static synchronized void setAttribute(String key, String value) {
		if (appContext == null) return;
		appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("attr." + key, value).apply();
	}

	/**
	 * Any positive time also clears the log files, which replaces clearingTime with the current
	 * time and stores that; 0 or less only sets the field and stores nothing.
	 */
	public static void setLogClearingTime(long time) {
		clearingTime = time;
		if (time > 0) clearLogs();
	}

	public static void setLogEnabled(boolean on, boolean persist) {
		enabled = on;
		if (persist) store("enabled", on);
	}

	public static void setLogLevel(int l, boolean persist) {
		level = l;
		if (persist) store("level", l);
	}

	public static void setLogTarget(int t, boolean persist) {
		target = t;
		if (persist) store("target", t);
	}

	public static void setMaxFileCount(int n, boolean persist) {
		maxFileCount = n;
		if (persist) store("maxFileCount", n);
	}

	public static void setMaxFileSize(int mb, boolean persist) {
		maxFileSizeMB = mb;
		if (persist) store("maxFileSize", mb);
	}

	public static void setPerfLoggerLevel(int l, boolean persist) {
		perfLoggerLevel = l;
		if (persist) store("perfLoggerLevel", l);
	}

	/**
	 * Only Integer, Long and Boolean values are written; any other type leaves the editor empty,
	 * so apply stores nothing.
	 */
	private static void store(String key, Object v) {
		if (appContext == null) return;
		android.content.SharedPreferences.Editor e = appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
		if (v instanceof Integer) e.putInt(key, (Integer) v);
		else if (v instanceof Long) e.putLong(key, (Long) v);
		else if (v instanceof Boolean) e.putBoolean(key, (Boolean) v);
		e.apply();
	}

	// ---- writing ----

	private static void log(int l, String tag, String msg, Throwable t) {
		// Lower numbers are more severe: at level 4 (Info), Critical to Info pass, and Detail (5)
		// and every Debug level are dropped.
		if (!enabled || l > level) return;
		if ((target & TARGET_CONSOLE) != 0) {
			// Levels 1 and 2 map to ERROR, 3 to WARN, 4 to INFO, 5 to DEBUG, and 6 and above to
			// VERBOSE.
			int p = l <= LEVEL_ERROR ? Log.ERROR : l == LEVEL_WARNING ? Log.WARN : l == LEVEL_INFO ? Log.INFO : l == LEVEL_DETAIL ? Log.DEBUG : Log.VERBOSE;
			Log.println(p, tag, t == null ? String.valueOf(msg) : msg + '\n' + Log.getStackTraceString(t));
		}
		// logDir stays null until initialize, so no file is written before it.
		if ((target & TARGET_FILE) != 0 && logDir != null) {
			writeFile(l, tag, msg, t);
		}
	}

	private static synchronized void writeFile(int l, String tag, String msg, Throwable t) {
		logDir.mkdirs();
		File current = new File(logDir, "CtxLog.0.txt");
		// Rotation runs before the write, only once the file passes maxFileSizeMB megabytes. With
		// maxFileCount 4, 2 moves to 3 (the old 3 is deleted), then 1 to 2 and 0 to 1, so at most
		// four files remain and the message starts a new CtxLog.0.txt. With maxFileCount 1 the
		// loop never runs and the file keeps growing.
		if (current.length() > maxFileSizeMB * 1024L * 1024L) {
			for (int i = maxFileCount - 1; i > 0; i--) {
				File from = new File(logDir, "CtxLog." + (i - 1) + ".txt");
				File to = new File(logDir, "CtxLog." + i + ".txt");
				to.delete();
				from.renameTo(to);
			}
		}
		FileOutputStream out = null;
		try {
			// Append mode adds to the end of an existing file and creates the file if rotation
			// just moved it away.
			out = new FileOutputStream(current, true);
			// Each entry holds the timestamp, the numeric level, the tag and the message, then the
			// stack trace when one is given.
			String line = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date())
					+ " " + l + " " + tag + ": " + msg + "\n" + (t != null ? Log.getStackTraceString(t) + "\n" : "");
			out.write(line.getBytes("UTF-8"));
		} catch (IOException e) {
			// file logging is best effort
		} finally {
			if (out != null) try { out.close(); } catch (IOException e) { }
		}
	}

	public static void Critical(String tag, String msg) { log(LEVEL_CRITICAL, tag, msg, null); }
	public static void Critical(String tag, String msg, Throwable t) { log(LEVEL_CRITICAL, tag, msg, t); }
	public static void Error(String tag, String msg) { log(LEVEL_ERROR, tag, msg, null); }
	public static void Error(String tag, String msg, Throwable t) { log(LEVEL_ERROR, tag, msg, t); }
	public static void Warning(String tag, String msg) { log(LEVEL_WARNING, tag, msg, null); }
	public static void Warning(String tag, String msg, Throwable t) { log(LEVEL_WARNING, tag, msg, t); }
	public static void Info(String tag, String msg) { log(LEVEL_INFO, tag, msg, null); }
	public static void Info(String tag, String msg, Throwable t) { log(LEVEL_INFO, tag, msg, t); }
	/** Info with a sub-tag, e.g. a request id. */
	public static void Info(String tag, String sub, String msg) { log(LEVEL_INFO, tag, "[" + sub + "] " + msg, null); }
	public static void Detail(String tag, String msg) { log(LEVEL_DETAIL, tag, msg, null); }
	public static void Detail(String tag, String msg, Throwable t) { log(LEVEL_DETAIL, tag, msg, t); }
	/** Debug at an explicit level (6..15). */
	public static void Debug(String tag, int l, String msg) { log(l, tag, msg, null); }
	public static void Debug1(String tag, String msg) { log(LEVEL_DEBUG1, tag, msg, null); }
	public static void Debug1(String tag, String msg, Throwable t) { log(LEVEL_DEBUG1, tag, msg, t); }
	/**
	 * Each DebugN logs at level 5 + N: Debug5 at 10, up to Debug10 at 15.
	 */
	public static void Debug5(String tag, String msg) { log(LEVEL_DEBUG1 + 4, tag, msg, null); }
	public static void Debug6(String tag, String msg) { log(LEVEL_DEBUG1 + 5, tag, msg, null); }
	public static void Debug8(String tag, String msg) { log(LEVEL_DEBUG1 + 7, tag, msg, null); }
	public static void Debug9(String tag, String msg) { log(LEVEL_DEBUG1 + 8, tag, msg, null); }
	public static void Debug10(String tag, String msg) { log(LEVEL_DEBUG1 + 9, tag, msg, null); }
}
