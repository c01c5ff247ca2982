package com.pelvaro.agentstub;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Base64;

import com.pelvaro.MAM.Android.ManagedAppHelper.Interface.MAMAppInfo;
import com.pelvaro.mdx.lib.PolicyParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * Stand-in for the management agent, a separate app (and the server behind it) that is not part
 * of this project. It answers the two provider protocols the management layer uses:
 * <ul>
 * <li>citrix://&lt;agent&gt;.provider/&lt;path&gt; (MDXProvider, MdxClipboardImpl, the open-in chooser):
 * appLaunch/appRefresh/svcLaunch/deviceCheck/policiesXML/registerWithProfile give the
 * "AppInfoBundle" column (Base64 of a marshalled Parcel holding a Bundle); staTicket,
 * vpnDnsServer, ueVaultStatus, clipboard (no answer for a clip it doesn't hold) and openin their
 * own columns;</li>
 * <li>content://&lt;agent&gt;.mam/p&lt;N&gt; (MamProviderClient): version, session state, user
 * interaction time, shared dictionaries with their salts, location.</li>
 * </ul>
 * The policy document comes from the file named by the system property "agentstub.policies", or
 * else from this provider's preferences "agentstub" (key "Policies"); without one the app gets
 * no policies and stays unmanaged; its InactivityTimer (minutes) is the agent's inactivity
 * timer. An update of the app that the agent knows of is the time in
 * its setting "UpdateTime" (none: no update). With the setting "VpnRequired" the app is to reach
 * the network through the agent's VPN tunnel: the agent says so ("VpnRequired") while the tunnel
 * is not up, and brings it up on a logon that asks for it, unless the setting "TunnelFailure" has
 * it fail. The settings "AppState" and "DeviceState" (MAMAppInfo names, default Enabled and OK)
 * are what an administrator has done to the app and the device. The user is "agentstub.user"
 * (default "user"). Key halves (the app's, and those of the security group its policies name),
 * salts and tickets are random, made once per process.
 * <p>
 * A Robolectric test registers it under both authorities and installs the agent package that
 * MDXDiscovery looks for, e.g.
 * <pre>
 *   PackageInfo pi = new PackageInfo(); pi.packageName = "com.pelvaro.agent";
 *   pi.applicationInfo = new ApplicationInfo(); pi.applicationInfo.packageName = pi.packageName;
 *   shadowOf(context.getPackageManager()).installPackage(pi);
 *   Robolectric.buildContentProvider(AgentProvider.class).create("com.pelvaro.agent.provider");
 *   Robolectric.buildContentProvider(AgentProvider.class).create("com.pelvaro.agent.mam");
 * </pre>
 * and answers the logon activity (MDXDiscovery.getOnlineIntent/getOfflineIntent) with
 * shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, AgentProvider.logonResult(ctx, intent, true)),
 * logonFailed(ctx) on a wrong password, logonUnreachable(ctx) when its server can't be reached, or
 * logonCancelled(ctx) when the user leaves it without logging on.
 */
public class AgentProvider extends ContentProvider {

    private static final String CLIENT_NAME = "pkgName";
    /** The provider protocol this agent speaks: the apps' layer takes any version it reports as supported. */
    private static final int SERVER_VERSION = 8;

    private static final SecureRandom random = new SecureRandom();
    private static byte[] keyHalf1 = null;
    private static byte[] keyHalf2 = null;
    private static long lastUserInteraction = 0;
    private static long logonTime = 0;
    private static boolean tunnelUp = false;
    private static final HashMap<String, Object[]> dictionaries = new HashMap<String, Object[]>();
    private static final HashMap<String, byte[]> salts = new HashMap<String, byte[]>();
    private static final HashMap<String, byte[][]> groupKeys = new HashMap<String, byte[][]>();
    private static final HashMap<String, String> clipboard = new HashMap<String, String>();
    private static final ArrayList<String> managedApps = new ArrayList<String>();

    @Override
    public boolean onCreate() {
        return true;
    }

    // ------------------------------------------------------------------ state

    private static synchronized byte[] randomBytes(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        return b;
    }

    private static synchronized void ensureKeys() {
        if (keyHalf1 == null) {
            keyHalf1 = randomBytes(32);
            keyHalf2 = randomBytes(32);
        }
    }

    /** The two key halves of a security group's vault, made on the group's first use. */
    private static synchronized byte[][] groupKeyHalves(String group) {
        byte[][] halves = groupKeys.get(group);
        if (halves == null) {
            halves = new byte[][] { randomBytes(32), randomBytes(32) };
            groupKeys.put(group, halves);
        }
        return halves;
    }

    static String readPolicies(Context context) {
        String file = System.getProperty("agentstub.policies");
        if (file != null && file.length() > 0) {
            File f = new File(file);
            byte[] data = new byte[(int) f.length()];
            FileInputStream in = null;
            try {
                in = new FileInputStream(f);
                int off = 0, n;
                while (off < data.length && (n = in.read(data, off, data.length - off)) > 0) {
                    off += n;
                }
                return new String(data, 0, off, "UTF-8");
            } catch (IOException e) {
                return null;
            } finally {
                if (in != null) try { in.close(); } catch (IOException e) { }
            }
        }
        if (context == null) return null;
        SharedPreferences prefs = context.getSharedPreferences("agentstub", Context.MODE_PRIVATE);
        return prefs.getString("Policies", null);
    }

    private static String user() {
        String u = System.getProperty("agentstub.user");
        return (u != null && u.length() > 0) ? u : "user";
    }

    /** What the agent tells an app about itself: policies, state, user and (if asked) key halves. */
    static Bundle appInfo(Context context, String clientPackage, boolean withKeys) {
        Bundle b = new Bundle();
        String policies = readPolicies(context);
        long now = System.currentTimeMillis();
        if (policies != null) {
            b.putString("Policies", policies);
            if (clientPackage != null && !managedApps.contains(clientPackage)) {
                managedApps.add(clientPackage);
            }
        }
        b.putBoolean("accountConfigured", true);
        b.putBoolean("enableLogging", true);
        b.putString("UserName", user());
        b.putSerializable("SubscriptionState", MAMAppInfo.SubscriptionState.SUBSCRIBED);
        b.putString("NetworkLocation", MAMAppInfo.NetworkLocation.Outside.name());
        b.putLong("PolicyTime", now);
        b.putLong("LastStateCheckTime", now);
        b.putLong("LogOnOffTime", logonTime);
        b.putLong("lastUserInteraction", lastUserInteraction);
        // the inactivity timer, in minutes, as the policy document sets it (none: 0, no timer)
        b.putLong("InactivityTimer", policies == null ? 0 : new PolicyParser(policies).getInt("InactivityTimer"));
        if (context != null) {
            SharedPreferences settings = context.getSharedPreferences("agentstub", Context.MODE_PRIVATE);
            // when the agent learned of an update of the app, 0: none
            b.putLong("UpdateTime", settings.getLong("UpdateTime", 0));
            // the app needs the tunnel, and it is not up
            b.putBoolean("VpnRequired", settings.getBoolean("VpnRequired", false) && !tunnelUp);
            // what the administrator has done to the app and the device: "Disabled", "LOCK", "WIPE"
            b.putSerializable("AppState", MAMAppInfo.AppState.valueOf(settings.getString("AppState", "Enabled")));
            b.putSerializable("DeviceState", MAMAppInfo.DeviceState.valueOf(settings.getString("DeviceState", "OK")));
        }
        if (withKeys) {
            ensureKeys();
            b.putByteArray("Mam_Encryption_Key", keyHalf1);
            b.putByteArray("Mam_Encryption_Key2", keyHalf2);
            // the halves of the security group the policies put the app in, named as the app looks them up
            String group = policies == null ? null : new PolicyParser(policies).getString("SecurityGroup");
            if (group != null && group.trim().length() > 0) {
                String vault = "-vault-secgroup:" + group.trim().toLowerCase(Locale.getDefault());
                byte[][] halves = groupKeyHalves(vault);
                b.putByteArray("Mam_Encryption_Key" + vault, halves[0]);
                b.putByteArray("Mam_Encryption_Key2" + vault, halves[1]);
            }
        }
        return b;
    }

    /**
     * The extras the agent's logon activity returns for the app's logon intent: the app info with
     * the keys, the outcome (MAMAppInfo.AuthResult under "AuthResult") and whether the user was
     * asked ("userChallenged", true for an online logon). A logon that asks for the VPN
     * ("VpnRequired") has the agent bring the tunnel up, or leaves it down (still required) when
     * the setting "TunnelFailure" is on. A logon that asks for the update ("Update") has the agent
     * install it: no update is pending after it.
     */
    public static Intent logonResult(Context context, Intent logon, boolean online) {
        if (logon.getBooleanExtra("VpnRequired", false)) {
            tunnelUp = !context.getSharedPreferences("agentstub", Context.MODE_PRIVATE).getBoolean("TunnelFailure", false);
        }
        if (logon.getBooleanExtra("Update", false)) {
            context.getSharedPreferences("agentstub", Context.MODE_PRIVATE).edit().remove("UpdateTime").commit();
        }
        logonTime = System.currentTimeMillis();
        Bundle b = appInfo(context, context.getPackageName(), true);
        b.putSerializable("AuthResult", MAMAppInfo.AuthResult.SUCCESSFUL);
        b.putBoolean("userChallenged", online);
        Intent result = new Intent();
        result.putExtras(b);
        return result;
    }

    /** The extras the agent's logon activity returns when the user leaves it without logging on. */
    public static Intent logonCancelled(Context context) {
        return notLoggedOn(context, MAMAppInfo.AuthResult.CANCELLED);
    }

    /** The extras the agent's logon activity returns when the user's password is wrong: no tunnel is brought up. */
    public static Intent logonFailed(Context context) {
        return notLoggedOn(context, MAMAppInfo.AuthResult.CREDENTIAL_ERROR);
    }

    /** The extras the agent's logon activity returns when it can't reach its server: the user is not logged on. */
    public static Intent logonUnreachable(Context context) {
        return notLoggedOn(context, MAMAppInfo.AuthResult.NETWORK_UNAVAILABLE);
    }

    /** The extras the agent's logon activity returns when the user asked was not logged on, for the reason given. */
    private static Intent notLoggedOn(Context context, MAMAppInfo.AuthResult reason) {
        Bundle b = appInfo(context, context.getPackageName(), false);
        b.putSerializable("AuthResult", reason);
        b.putBoolean("userChallenged", true);
        return new Intent().putExtras(b);
    }

    private static String toBase64(Bundle bundle) {
        Parcel p = Parcel.obtain();
        p.writeBundle(bundle);
        byte[] data = p.marshall();
        p.recycle();
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    private static MatrixCursor single(String column, Object value) {
        MatrixCursor c = new MatrixCursor(new String[] { column });
        c.addRow(new Object[] { value });
        return c;
    }

    // ------------------------------------------------------------------ queries

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if ("citrix".equals(uri.getScheme())) {
            return queryCitrix(uri, projection);
        }
        return queryMam(uri);
    }

    private Cursor queryCitrix(Uri uri, String[] projection) {
        String path = uri.getPath() == null ? "" : uri.getPath().replaceFirst("^/+", "");
        String client = uri.getQueryParameter(CLIENT_NAME);
        if ("appLaunch".equals(path) || "appRefresh".equals(path) || "svcLaunch".equals(path)
                || "deviceCheck".equals(path) || "policiesXML".equals(path) || "registerWithProfile".equals(path)) {
            boolean withKeys = "true".equals(uri.getQueryParameter("getKeys")) || "appLaunch".equals(path);
            return single("AppInfoBundle", toBase64(appInfo(getContext(), client, withKeys)));
        }
        if ("staTicket".equals(path)) {
            return single("STATicket", Base64.encodeToString(randomBytes(16), Base64.NO_WRAP | Base64.URL_SAFE));
        }
        if ("vpnDnsServer".equals(path)) {
            // 127.0.0.1: this machine answers for the tunnel's DNS
            return single("vpnDnsServerIp", 0x7F000001);
        }
        if ("ueVaultStatus".equals(path)) {
            return single("VaultStatus", 0);
        }
        if ("openin".equals(path)) {
            Bundle b = new Bundle();
            b.putStringArrayList("MamAppPackages", new ArrayList<String>(managedApps));
            return single("ManagedAppList", toBase64(b));
        }
        if ("clipboard".equals(path) && projection != null && projection.length > 0) {
            String flag = projection[0];
            String value;
            synchronized (clipboard) {
                if ("GetClipText".equals(flag)) value = clipboard.get("text");
                else if ("GetClipData".equals(flag)) value = clipboard.get("data");
                else if ("HasClipText".equals(flag)) value = String.valueOf(clipboard.get("text") != null);
                else if ("HasClipData".equals(flag)) value = String.valueOf(clipboard.get("data") != null);
                else value = null;
            }
            return value != null ? single(flag, value) : null;
        }
        return null;
    }

    private static int queryId(Uri uri) {
        String last = uri.getLastPathSegment();
        if (last == null || !last.startsWith("p")) return -1;
        try {
            return Integer.parseInt(last.substring(1));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String dictionaryKey(Uri uri) {
        return uri.getQueryParameter("5") + "\n" + uri.getQueryParameter("6");
    }

    private Cursor queryMam(Uri uri) {
        switch (queryId(uri)) {
        case 0:
            return single("0", SERVER_VERSION);
        case 2: {
            Bundle b = new Bundle();
            b.putString("provider", getContext() != null ? getContext().getPackageName() : "");
            b.putInt("version", SERVER_VERSION);
            return single("0", toBase64(b));
        }
        case 3:
            return single("0", lastUserInteraction);
        case 4:
            // 0: the session is valid, the user has logged on with the agent; 1: no session
            return single("0", logonTime != 0 ? 0 : 1);
        case 6: {
            Object[] d;
            synchronized (dictionaries) {
                d = dictionaries.get(dictionaryKey(uri));
            }
            if (d == null) return null;
            MatrixCursor c = new MatrixCursor(new String[] { "0", "1", "2" });
            c.addRow(new Object[] { uri.getQueryParameter("5"), d[0], d[1] });
            return c;
        }
        case 10: {
            String u = uri.getQueryParameter("6");
            byte[] salt;
            synchronized (salts) {
                salt = salts.get(u);
                if (salt == null) {
                    salt = randomBytes(16);
                    salts.put(u, salt);
                }
            }
            return single("0", salt);
        }
        case 11:
            // no location known to this stand-in
            return single("0", toBase64(new Bundle()));
        case 14:
            return single("0", 0);
        default:
            return null;
        }
    }

    // ------------------------------------------------------------------ updates

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        switch (queryId(uri)) {
        case 3:
            if (values != null && values.containsKey("4")) {
                lastUserInteraction = values.getAsLong("4");
                return 1;
            }
            return 0;
        case 5:
            lastUserInteraction = 0;
            logonTime = 0;
            tunnelUp = false;
            return 1;
        case 7:
        case 8: {
            String key = dictionaryKey(uri);
            long sequence = Long.parseLong(uri.getQueryParameter("7"));
            synchronized (dictionaries) {
                Object[] d = dictionaries.get(key);
                long stored = d == null ? 0 : (Long) d[0];
                if (stored != sequence) {
                    return 0;
                }
                dictionaries.put(key, new Object[] { sequence + 1, values.getAsByteArray("5") });
            }
            return 1;
        }
        case 12:
        case 13:
            return 1;
        default:
            return 0;
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        if (queryId(uri) == 9) {
            synchronized (dictionaries) {
                return dictionaries.remove(dictionaryKey(uri)) != null ? 1 : 0;
            }
        }
        return 0;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if ("citrix".equals(uri.getScheme()) && uri.getPath() != null && uri.getPath().endsWith("clipboard") && values != null) {
            String action = values.getAsString("ClipboardAction");
            synchronized (clipboard) {
                if ("Clear".equals(action)) {
                    clipboard.clear();
                } else if ("PutClipText".equals(action)) {
                    clipboard.put("text", values.getAsString("ExtraClipText"));
                } else if ("PutClipData".equals(action)) {
                    clipboard.put("data", values.getAsString("ExtraClipData"));
                }
            }
            return uri;
        }
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
