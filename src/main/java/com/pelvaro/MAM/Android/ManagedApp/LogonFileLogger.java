package com.pelvaro.MAM.Android.ManagedApp;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelvaro.worx.sdk.CtxLog;

import java.util.Date;
import java.util.Map;

/**
 * Keeps a ring of the last 100 logon entries in shared preferences under keys "1" to "100". Key
 * "0" holds the total number of logons ever written.
 */
public class LogonFileLogger {

    /**
     * A null context returns defValue without touching preferences.
     */
    static int getLogonPrefInt(Context c, String name, int defValue) {
        if (null != c) {
            return c.getSharedPreferences("LogonFilePrefs", Context.MODE_MULTI_PROCESS).getInt(
                    name, defValue);
        }
        else
            return defValue;
    }

    public synchronized static void dumpLogonFile(Context c) {
        StringBuilder sb = new StringBuilder();
        // Get the logon file prefs
        Map<String, ?> kv = c.getSharedPreferences("LogonFilePrefs", Context.MODE_MULTI_PROCESS)
                .getAll();
        int logonCount;
        try {
            // A key "0" holding a non-int value throws ClassCastException. The count is then
            // treated as 0.
            logonCount = getLogonPrefInt(c, String.valueOf(0), 0);
        }
        catch (java.lang.ClassCastException cce) {
            CtxLog.Info("MDX-Logon", "Exception caught. Resetting logonCount to 0");
            logonCount = 0;
        }
        CtxLog.Info("MDX-Logon", " logonCount = " + logonCount);
        // Newest first. Example: logonCount 250 gives startIndex 50, so entries 50 down to 1 are
        // read, then 100 down to 51. For 200, the first loop is skipped and 100 down to 1 are
        // read.
        int startIndex = logonCount % 100;
        int index = startIndex;
        // read from the current index backwards and write to stringbuilder
        while (index > 0) {

            sb.append(kv.get(String.valueOf(index)).toString());
            sb.append("\n");
            index--;
        }
        // if we have more than 100 logon entries, read from the previous index
        // backwards and write to stringbuilder
        if (logonCount >= 100) {
            index = 100;
            while (index > startIndex) {
                sb.append(kv.get(String.valueOf(index)).toString());
                sb.append("\n");
                index--;
            }
        }
        // Add accumulated entries to support bundle.
        CtxLog.addToSupportBundle("MDXLogonFile", sb.toString().getBytes());

    }

    static void writeLogonEntry(Context c, int logonCount, String details) {

        long entryCreated = System.currentTimeMillis();
        Date date = new Date(entryCreated);
        // Calculate what index we need to write at and increment it
        int index = (logonCount % 100) + 1;

        if (null != c) {
            // get and edit the shared prefs
            SharedPreferences prefs = c.getSharedPreferences("LogonFilePrefs",
                    Context.MODE_MULTI_PROCESS | Context.MODE_APPEND);
            SharedPreferences.Editor edit = prefs.edit();
            // make the entry
            String writeValue = date.toString() + "\t " + android.os.Process.myPid() + "\t " + details;
            // write the entry at the expected index
            edit.putString(String.valueOf(index), writeValue);
            // write the logonCount at the 0th index in order to avoid read
            // before every write
            edit.putInt(String.valueOf(0), logonCount + 1);
            // The entry and the new count are committed together and synchronously.
            edit.commit();
        }
    }
    
    // We store the last 100 logon attempt details in the shared pref file
    public synchronized static void recordLogon(Context c, String details) {
        int logonCount;
        try {
            logonCount = getLogonPrefInt(c, String.valueOf(0), 0);
        } catch (java.lang.ClassCastException cce) {
            CtxLog.Info("MDX-Logon", "Exception caught. Resetting logonCount to 0");
            logonCount = 0;
        }
        writeLogonEntry(c, logonCount, details);
    }

}
