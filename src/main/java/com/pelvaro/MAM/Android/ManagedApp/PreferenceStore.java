/*
 * Writes and removes managed-app values in one SharedPreferences file opened in multi-process
 * mode. Each method is synchronized on the class, opens the file, collects its edits in one editor
 * and commits them together. A null context makes any call do nothing. Values are stored by
 * runtime type: Boolean, Integer and Long use their typed setters, and anything else is cast to
 * String.
 */
package com.pelvaro.MAM.Android.ManagedApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

/**
 * persistent storage of only the managed app variables
 * 
 */
public class PreferenceStore
{
    private static final String PREFERENCES_FILE_NAME = "ctxmdx_preferences";

    /**
     * SharedPreferences keeps this file under the name plus .xml, so this returns
     * ctxmdx_preferences.xml.
     */
    public static String getPreferencesFileName()
    {
        return PREFERENCES_FILE_NAME + ".xml";
    }
    
    protected synchronized static void putPreference(Context context, String key, Object value)
    {
        if (context != null)
        {

            SharedPreferences preferences =
                    context.getSharedPreferences(PREFERENCES_FILE_NAME, Context.MODE_MULTI_PROCESS);
            Editor editor = preferences.edit();
            if (value instanceof Boolean)
            {
                editor.putBoolean(key, (Boolean) value);
            }
            else if (value instanceof Integer)
            {
                editor.putInt(key, (Integer) value);
            }
            else if (value instanceof Long)
            {
                editor.putLong(key, (Long) value);
            }
            else
            {
                // Any value that is not Boolean, Integer or Long is cast to String, so a Float
                // throws ClassCastException before commit; a null value goes to putString, which
                // SharedPreferences treats as removing the key.
                editor.putString(key, (String) value);
            }
            // commit writes to disk before returning, so the value is persisted when this method
            // ends.
            editor.commit();
        }
    }

    protected synchronized static void putPreferences(Context context, Object[] nameValues)
    {
        if (context != null)
        {
            SharedPreferences preferences =
                    context.getSharedPreferences(PREFERENCES_FILE_NAME, Context.MODE_MULTI_PROCESS);
            Editor editor = preferences.edit();
            // nameValues holds alternating key and value entries: {"a", true, "b", 5} stores
            // boolean a and int b. An odd length throws when reading i + 1, before commit, so none
            // of the pairs are saved.
            for (int i = 0; i < nameValues.length; i += 2)
            {
                String key = (String) nameValues[i];
                Object value = nameValues[i + 1];
                if (value instanceof Boolean)
                {
                    editor.putBoolean(key, (Boolean) value);
                }
                else if (value instanceof Integer)
                {
                    editor.putInt(key, (Integer) value);
                }
                else if (value instanceof Long)
                {
                    editor.putLong(key, (Long) value);
                }
                else
                {
                    editor.putString(key, (String) value);
                }
            }
            editor.commit();
        }
    }

    protected synchronized static void removePreferences(Context context, String[] keys)
    {
        if (context != null)
        {
            SharedPreferences preferences =
                    context.getSharedPreferences(PREFERENCES_FILE_NAME, Context.MODE_MULTI_PROCESS);

            Editor editor = preferences.edit();
            // Removing a key that is not in the file has no effect.
            for (String key : keys)
            {
                editor.remove(key);
            }
            editor.commit();
        }
    }
}
