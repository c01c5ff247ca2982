package com.pelvaro.MAM.Android.ManagedApp;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.pelvaro.MAM.device.KeyguardUtil;
import com.pelvaro.MAM.device.StorageEncryptionUtil;
import com.pelvaro.worx.sdk.CtxLog;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * NetworkPolicyChecker - Performs Checks for the various device and network based App Policies.
 */
public class NetworkPolicyChecker {

    private static final String TAG = "MDX-PolicyCheck";

    /**
     * Parses out the unique SSIDs from the ',' delimited list of SSIDs.
     *
     * @param ssidList A string containing the list of SSIDs.
     * @return A unique list of SSIDs.
     */
    public static Set parseSsidWhitelist(final String ssidList) {
        // Collect the SSIDs in a set to avoid duplicates
        Set allowedNetworks = new TreeSet();
        if (TextUtils.isEmpty(ssidList)) {
            CtxLog.Info(TAG, "Allowed network list is null or empty.");
        } else {
            // Unquoted tokens must be 1 to 32 ASCII letters or digits. Quoted tokens may hold up
            // to 32 of any character but a double quote, with optional whitespace around the
            // quotes.
            Pattern simpleSsidPattern = Pattern.compile(new String("([a-zA-Z0-9]{1,32})"));
            Pattern dquotePattern = Pattern.compile(new String("(^(\\s*)\\\"([^\\\"]{1,32})\\\"(\\s*)$)"));
            Pattern noClosingQuotePattern = Pattern.compile(new String("(^(\\s)*\\\"([^\\\"])*$)"));
            Pattern noOpeningQuotePattern = Pattern.compile(new String("(^(.)*\\\"(\\s)*$)"));
            // Splitting on every comma breaks quoted SSIDs that contain commas, so the loop
            // rejoins them. For example, "a,b", c splits into "a / b" / c; the first two rejoin to
            // a,b, then c is added.
            String[] networks = ssidList.split(",");
            String strSsid = null;
            for (int i = 0; i < networks.length; i++) {
                strSsid = new String();
                if (!networks[i].contains("\"")) { // No " present
                    /* Wi-Fi Allowed SSIDs should be in the comma separated format.
                     * If ',' is present within SSID, double quote(\") enclosure is mandatory
                     */
                    strSsid = networks[i].trim();
                    // Only unquoted tokens are trimmed. A quoted " my net " keeps its inner
                    // spaces.
                    if (matchesWhole(strSsid, simpleSsidPattern)) {
                        allowedNetworks.add(strSsid);
                    } else {
                        CtxLog.Error(TAG, "Skipping invalid token " + networks[i]);
                    }
                    continue;
                }

                // Move on to the next split element if it is a valid SSID
                // Note: This regex will ensure that a SSID which contains double quotes gets rejected
                if (matchesWhole(networks[i], dquotePattern)) {
                    // Remove leading and trailing double quotes
                    int nStartIndex = networks[i].indexOf("\"") + 1;
                    // The pattern forbids inner quotes, so these are the opening and closing
                    // quotes.
                    int nEndIndex = networks[i].lastIndexOf("\"");
                    allowedNetworks.add(networks[i].substring(nStartIndex, nEndIndex));
                } else if (matchesWhole(networks[i], noClosingQuotePattern)) {
                    /* some ',' is present in the SSID
                     * Keep appending next split elements until there is a closing quote
                     */
                    strSsid = networks[i];
                    // Advances the outer index, so consumed pieces are not parsed again. With no
                    // closing piece, every remaining token is joined in and the result fails the
                    // check below.
                    for (i++; i < networks.length; i++) {
                        // A piece ending in a quote, optionally followed by whitespace, closes the
                        // SSID.
                        if (matchesWhole(networks[i], noOpeningQuotePattern)) {
                            strSsid = strSsid + "," + networks[i];
                            break;
                        } else {
                            strSsid = strSsid + "," + networks[i];
                        }
                    }

                    // Move on to next split element if a valid SSID is obtained
                    if (matchesWhole(strSsid, dquotePattern)) {
                        strSsid = strSsid.substring(strSsid.indexOf("\"") + 1, strSsid.lastIndexOf("\""));
                        allowedNetworks.add(strSsid);
                    } else {
                        CtxLog.Error(TAG, "Skipping Invalid SSID " + strSsid);
                    }

                } else {
                    CtxLog.Error(TAG, "Skipping invalid token " + networks[i]);
                }
            }

            List displayList = Arrays.asList(allowedNetworks);
            CtxLog.Info(TAG, "White-list of allowed WiFi Networks: " + displayList.toString());
        }

        // Empty set for null or empty input. The TreeSet drops duplicates and keeps them sorted.
        return allowedNetworks;
    }

    /**
     * @return true if the device is rooted
     */
    public static boolean isDeviceRooted() {
        // Only looks for a file named su in the PATH directories.
        return (NetworkPolicyChecker.hasSuBinary());
    }

    /**
     * Checks if the Wi-Fi interface is enabled and connected to a Wi-Fi AP.
     *
     * @param context
     * @return true if successfully connected to Wi-Fi and false on failure.
     */
    public static boolean isWifiConnected(final Context context) {
        boolean connected = false;

        if (null != context) {
            NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (info != null) {
                connected = info.isConnected();
                // An SSID of "FakeWifi" does not count as a connection
                if (connected && "FakeWifi".equals(getCurrentSsid(context))) {
                    connected = false;
                }
            }
        }

        return connected;
    }

    /**
     * Checks if the current SSID is allowed based on a ',' delimited SSID list.
     *
     * @param context
     * @param ssidWhitelist The ',' delimited SSID list.
     * @return true if SSID is whitelisted and false on failure.
     */
    public static boolean isSsidAllowed(final Context context, final String ssidWhitelist) {
        boolean allowWifi = false;
        // The whitelist only restricts an active Wi-Fi connection. Being off Wi-Fi, or having no
        // list, is allowed.
        if (!isWifiConnected(context)) {
            allowWifi = true;
            CtxLog.Info(TAG, "Not connected to Wifi. Allow");
        } else if (TextUtils.isEmpty(ssidWhitelist)) {
            allowWifi = true;
            CtxLog.Info(TAG, "SSID white-list is null or empty. Allow.");
        } else {
            String currentSsid = getCurrentSsid(context);
            Set allowedSsids = parseSsidWhitelist(ssidWhitelist);
            // When connected with an unknown SSID, access is denied. Matching here is
            // case-sensitive, unlike isCurrentSsidListed.
            if (null != currentSsid) {
                Iterator iter = allowedSsids.iterator();
                while (iter.hasNext()) {
                    if (((String)iter.next()).equals(currentSsid)) {
                        allowWifi = true;
                        break;
                    }
                }
            } else {
                CtxLog.Info(TAG, "SSID is null");
            }

            CtxLog.Info(TAG, "SSID white-list Allow: " + allowWifi);
        }
        return allowWifi;
    }

    /**
     * Checks if the current SSID matches any of a list SSIDs.
     *
     * @param context
     * @param blacklist The string array list of SSIDs.
     * @return true if SSID matches the SSID list and false on failure.
     */
    public static boolean isCurrentSsidListed(final Context context, final String[] blacklist) {
        boolean listed = false;

        String currentSsid = getCurrentSsid(context);

        if (null != currentSsid) {
            // Case-insensitive. A null SSID never matches.
            for (String ssid : blacklist) {
                if (ssid.equalsIgnoreCase(currentSsid)) {
                    listed = true;
                    break;
                }
            }
        }

        return listed;
    }

    /**
     * Delete all files and folders recursively from a file, but not the preference file
     */
    public static boolean deleteRecursively(final File f) {
        // The preferences file is kept, but it takes the else branch and yields false, so any
        // directory holding it reports false. A directory's own delete result is not folded in.
        boolean result = true; // success unless something happens
        if (!f.exists()) {
            result = false; // file does not exist
        } else if (f.isFile() && !f.getName().equals(PreferenceStore.getPreferencesFileName())) {
            result = f.delete(); // delete file
        } else if (f.isDirectory()) {
            // delete everything in this directory
            File[] files = f.listFiles();
            if (files != null) {
                for (File thisFile : files) {
                    // &= keeps going after a failure, so every entry is still attempted.
                    result &= deleteRecursively(thisFile);
                }
            }
            f.delete(); // delete this directory
        } else {
            result = false;
        }
        return result;
    }

    /**
     * @param string  the string to search upon
     * @param pattern the pattern to search
     * @return returns true if the string complies the pattern
     */
    private static boolean matchesWhole(final String string, final Pattern pattern) {
        // Only the first match counts, and group 1 must equal the whole input, so each pattern
        // must wrap its full expression in group 1. For example, "ab-c" against the simple pattern
        // finds "ab" and returns false.
        boolean flag = false;
        Matcher matcher = pattern.matcher(string);
        if (null != matcher) {
            if (matcher.find(0)) {
                if (matcher.group(1).equals(string)) {
                    flag = true;
                }
            }
        }
        return flag;
    }

    /**
     * CAN_NOT_CHECK for a null context or below Jelly Bean. When the pattern status is unreadable,
     * the keyguard decides.
     */
    public static PolicyCheckResult getPinLockCheck(final Context context) {
        PolicyCheckResult result = PolicyCheckResult.CAN_NOT_CHECK;

        if (null != context && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // a pattern lock does not count as a PIN
            if (getLockPatternStatus(context) == PolicyCheckResult.PASS) {
                result = PolicyCheckResult.FAIL;
            } else if (KeyguardUtil.isKeyguardSecure2(context)) {
                result = PolicyCheckResult.PASS;
            } else {
                result = PolicyCheckResult.FAIL;
            }
        }

        return result;
    }

    /**
     * Reflects storage encryption only: PASS if encrypted, FAIL if not, and CAN_NOT_CHECK for a
     * null context or below Honeycomb.
     */
    public static PolicyCheckResult getDeviceLockCheck(final Context context) {
        PolicyCheckResult result = PolicyCheckResult.CAN_NOT_CHECK;

        if (null != context) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                if (StorageEncryptionUtil.isStorageEncrypted(context)) {
                    result = PolicyCheckResult.PASS;
                } else {
                    result = PolicyCheckResult.FAIL;
                }
            }
        }

        return result;
    }

    /**
     * Checks if the device is protected by a lock.
     *
     * @param context the application context
     * @return true if a pattern lock or a secure keyguard is set
     */
    public static boolean isDeviceLocked(final Context context) {
        boolean locked = false;
        if (null != context) {
            PolicyCheckResult result = PolicyCheckResult.FAIL;
            // The keyguard is consulted only when the pattern setting is unreadable. A FAIL status
            // stays FAIL. PASS falls into default, which only breaks.
            switch (getLockPatternStatus(context)) {
                case CAN_NOT_CHECK:
                    result = KeyguardUtil.isKeyguardSecure2(context) ? PolicyCheckResult.PASS : PolicyCheckResult.FAIL;
                    break;
                case PASS:
                    result = PolicyCheckResult.PASS;
                default:
                    break;
            }

            if (result == PolicyCheckResult.PASS) {
                locked = true;
            }
        }

        return locked;
    }

    /**
     * @param context the application context
     * @return returns the state of pattern lock settings
     */
    public static PolicyCheckResult getLockPatternStatus(final Context context) {
        PolicyCheckResult status = PolicyCheckResult.FAIL;

        try {
            // 1 gives PASS, any other value gives FAIL, and a missing or unreadable setting gives
            // CAN_NOT_CHECK.
            if (Settings.Secure.getInt(context.getContentResolver(), "lock_pattern_autolock") == 1) {
                status = PolicyCheckResult.PASS;
            } else {
                status = PolicyCheckResult.FAIL;
            }
        } catch (Settings.SettingNotFoundException snfe) {
            status = PolicyCheckResult.CAN_NOT_CHECK;
        } catch (SecurityException se) {//A Security Exception
            status = PolicyCheckResult.CAN_NOT_CHECK;
        }
        return status;
    }

    /**
     * This method deletes the user data of the app.
     */
    public static void wipeAppData(final Context context) {
        if (context != null && context.getPackageName() != null) {
            final String appPackageName = context.getPackageName();

            // Wipe using "pm clear <application namespace>".
            // This wipes everything, including the preferences file.
            try {
                CtxLog.Warning(TAG, "Wiping "
                        + appPackageName
                        + " with 'pm clear'. This app will get killed soon.");
                // waitFor blocks until pm exits. Failures are only logged.
                final Process proc = new ProcessBuilder("pm", "clear", appPackageName).start();
                proc.waitFor();
            } catch (IOException ioe) {
                CtxLog.Error(TAG, "Could not wipe " + appPackageName
                        + " with 'pm clear'", ioe);
            } catch (InterruptedException ie) {
                CtxLog.Error(TAG, "Could not wipe " + appPackageName
                        + " with 'pm clear'", ie);
            }
        }

        // Runs whether or not pm succeeded.
        if (context != null) {
            clearAppDirs(context);
        }
    }

    /**
     * Checks that the app data directory only holds the standard directories.
     */
    public static boolean hasOnlyStandardDirs(final Context context) {
        // Any entry in the data directory (the parent of the cache dir) other than lib, cache,
        // app_dex, app_outdex or app_dx gives false, and plain files count too. A missing data
        // directory gives true.
        boolean hasStandardDirs = true;
        File cacheDir = context.getCacheDir();
        File appDataDir = new File(cacheDir.getParent());

        if (appDataDir.exists()) {
            for (String dirname : appDataDir.list()) {
                // Library is now under app data. It is fine.
                if (dirname.equals("lib")) continue;

                if (dirname.equals("cache") || dirname.equals("app_dex")
                        || dirname.equals("app_outdex")
                        || dirname.equals("app_dx")) {
                    continue;
                } else
                    hasStandardDirs = false;
            }
        }

        return hasStandardDirs;
    }

    /**
     * Looks in the directories of PATH to see if SU exists.
     *
     * @return SU exists on the device
     */
    private static boolean hasSuBinary() {
        boolean foundSu = false;
        Map<String, String> env = System.getenv();
        if (null != env) {
            String path = env.get("PATH");
            if (null != path) {
                // Checks every PATH entry, even after a hit.
                String pathFlags[] = path.split(":");
                for (String pathFlag : pathFlags) {
                    File file = new File(pathFlag + "/su");
                    if (null != file && file.exists()) {
                        foundSu = true;
                    }
                }
            }
        }

        return foundSu;
    }

    /**
     * Deletes every entry in the data directory except lib, keeping the preferences file. Failures
     * are logged per entry and not returned.
     */
    private static void clearAppDirs(final Context context) {
        File cacheFile = context.getCacheDir();
        File appDataFile = new File(cacheFile.getParent());

        // Clear all the folders recursively
        if (appDataFile.exists()) {
            for (String dirname : appDataFile.list()) {
                // Library is now under application data. Ignore it
                if (dirname.equals("lib")) continue;

                if (!deleteRecursively(new File(appDataFile, dirname))) {
                    CtxLog.Error(TAG, "Failed to clear " + appDataFile.getPath()
                            + File.separator
                            + dirname);
                }
            }
        }
    }

    /**
     * @param context
     * @return the Wi-Fi SSID without surrounding quotes, or null if there is no connection info.
     */
    private static String getCurrentSsid(final Context context) {
        WifiManager wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();

        String ssid = null;
        if (null != wifiInfo) {
            ssid = wifiInfo.getSSID();
            if (!TextUtils.isEmpty(ssid)) {
                // Strip the surrounding double quotes
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
                    ssid = ssid.substring(1, ssid.length() - 1);
                }
            }
        }
        return ssid;
    }

}
