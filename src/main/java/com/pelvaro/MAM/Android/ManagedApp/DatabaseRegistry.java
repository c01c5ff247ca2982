package com.pelvaro.MAM.Android.ManagedApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The DatabaseRegistry remembers database names which have been encrypted by MDX.
 * It is used to decide whether to delete a database that is under MDX's control.
 */
public class DatabaseRegistry {
    private static final String LOG_TAG = "MDX-Database";

    /** Names of databases controlled by MDX to use a static encryption key */
    private static final String[] protectedPrefixes = {
        "google_analytics",
        "_ctxmdx"
    };

    /* Path of the app's databases directory */
    private static String databaseDir;

    /** Database name prefixes that are kept */
    private ArrayList keptNames;

    /**
     * Order matters. Databases with a protected prefix are deleted unless a stored kept name
     * covers them, and only then are the prefixes registered. Such databases made before
     * registration are removed once.
     */
    public DatabaseRegistry(Context context) {
        keptNames = new ArrayList();
        // Static, so every new instance overwrites the path for all instances.
        databaseDir = context.getFilesDir().getParent() + "/databases/";

        SharedPreferences prefs = context.getSharedPreferences(
                                    "ctxmam_databases", Context.MODE_PRIVATE );
        for (Iterator it = prefs.getAll().keySet().iterator(); it.hasNext(); ) {
            String name = (String) it.next();
            keptNames.add(name);
        }

        for (String name : context.databaseList()) {
            for (String protectedPrefix : protectedPrefixes) {
                if (name.startsWith(protectedPrefix) && !isKept(name)) {
                    Log.w(LOG_TAG, "Deleting database " + name + " encrypted with different key");
                    context.deleteDatabase(name);
                }
            }
        }

        SharedPreferences.Editor editor = null;

        for (String protectedPrefix : protectedPrefixes) {
            if (!isKept(protectedPrefix)) {
                if (editor == null)
                    editor = prefs.edit();
                keptNames.add(protectedPrefix);
                editor.putString(protectedPrefix, "static");
            }
        }

        if (editor != null)
            editor.commit();
    }

    /** Enumerates all tracked database names by expanding to full paths */
    public void addDatabaseFullPaths(ArrayList accu) {
        for (Iterator it = keptNames.iterator(); it.hasNext(); ) {
            String name = (String) it.next();
            accu.add(databaseDir + name);
        }        
    }

    /** Tells whether a database name starts with a kept name */
    public boolean isKept(String name) {
        boolean result = false;
        for (Iterator it = keptNames.iterator(); it.hasNext(); ) {
            String keptName = (String) it.next();
            if (name.startsWith(keptName))
                result = true;
        }
        return result;
    }

    /** Adds database names from all comma-separated entries beginning with
     *  "^databases/" */
    public void loadEntries(String entries) {
        String[] entryList = entries.split(",");
        for (String entry : entryList) {
            entry = entry.trim();
            if (entry.startsWith("^databases/") && entry.length() > "^databases/".length()) {
                String name = entry.substring("^databases/".length());
                keptNames.add(name);
            }
        }
    }

    /** Adds "^databases/" entries for the kept database names */
    public void exportEntries(ArrayList accu) {
        for (Iterator it = keptNames.iterator(); it.hasNext(); ) {
            String name = (String) it.next();
            accu.add("^databases/" + name);
        }   
    }
}
