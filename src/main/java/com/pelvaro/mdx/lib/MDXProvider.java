package com.pelvaro.mdx.lib;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Base64;

import com.pelvaro.mdx.common.MDXDiscovery;
import com.pelvaro.worx.sdk.CtxLog;

/**
 * Static helpers that reach the provider found by MDXDiscovery through citrix: URIs. Each call
 * acquires its own ContentProviderClient and releases it before returning.
 */
public class MDXProvider {
    public static final String COLUMN_APP_INFO_BUNDLE = "AppInfoBundle";
    public static final String COLUMN_STA_TICKET = "STATicket";
    public static final String COLUMN_VAULT_STATUS = "VaultStatus";
    public static final String COLUMN_VPN_DNS_SERVER = "vpnDnsServerIp";

    /**
     * Key for the opt-in profile id.
     */
    public static final String KEY_OPT_IN_PROFILE_ID = "OPT_IN_PROFILE_ID";

    /**
     * Key for the opt-in profile hash.
     */
    public static final String KEY_OPT_IN_PROFILE_HASH = "OPT_IN_PROFILE_HASH";

    public final static String POLICY_CHANGED_PACKAGE = "policyChangedPackage";
    public final static String POLICY_CHANGE_BRODCAST = "com.pelvaro.MAM.Android.action.POLICY_CHANGED";

    public final static String URI_PATH_APP_LAUNCH = "appLaunch";
    public final static String URI_PATH_APP_REFRESH = "appRefresh";
    public final static String URI_PATH_SVC_LAUNCH = "svcLaunch";
    public final static String URI_PATH_DEVICE_CHECK = "deviceCheck";
    public final static String URI_PATH_GET_POLICIES_XML = "policiesXML";
    public final static String URI_QUERY_APPTYPE = "appType";
    public final static String URI_QUERY_APPVERSION = "appVersion";

    /**
     * Every query URI built here uses this scheme together with the authority from MDXDiscovery.
     */
    public final static String URI_SCHEME = "citrix";

    /**
     * Prepares Intent that when fired will guide user through the flow needed to configure Citrix
     * Receiver.
     *
     * @return Intent that can be fired by activity to help user configure the Citrix Receiver
     */
    public static Intent createAuthenticateIntent() {
        return MDXDiscovery.getOnlineIntent();
    }

    /**
     * Prepares Intent that when fired will guide user through the offline flow needed to configure
     * Citrix Receiver.
     *
     * @return Intent that can be fired by activity to help user configure the Citrix Receiver
     */
    public static Intent createOfflineAuthenticateIntent() {
        return MDXDiscovery.getOfflineIntent();
    }

    /**
     * Prepares Intent that opens the store page of the MDX provider app.
     *
     * @return Intent to view the provider app in the store
     */
    public static Intent createIntentToWorxHomeInStore() {
        // Builds a market: details URI for the package name returned by MDXDiscovery.getProvider.
        Uri appStoreUri = Uri.parse("market://details?id=" + MDXDiscovery.getProvider());
        return new Intent(android.content.Intent.ACTION_VIEW, appStoreUri);
    }

    /**
     * Queries the discovered provider at the given path, normally one of the URI_PATH_ constants.
     * Returns null when the provider is not installed, when the cursor is null or has no rows, or
     * when the query throws IllegalArgumentException or RemoteException. Errors are logged only
     * when logMessages is set.
     */
    public static Bundle getAppInfo(Context ctx, String path,
                                    boolean queryIntuneFlag,
                                    boolean performPolicyRefresh,
                                    CitrixAppType appType,
                                    String appVersion,
                                    boolean logMessages) {
        ContentResolver cr = ctx.getContentResolver();
        Bundle bundle = null;
        ContentProviderClient caClient = cr.acquireContentProviderClient(MDXDiscovery.getUriAuthority());
        // In case we can't find Worx plugin we can do nothing.
        if (caClient != null) {
            try {
                Uri.Builder queryBuilder = new Uri.Builder();
                queryBuilder.scheme(URI_SCHEME);
                queryBuilder.path(path);
                queryBuilder.authority(MDXDiscovery.getUriAuthority());
                queryBuilder.appendQueryParameter("pkgName", ctx.getPackageName());
                // The app version travels under the query key pkgId and is left out when null.
                if (appVersion != null) {
                    queryBuilder.appendQueryParameter("pkgId", appVersion);
                }
                // policyRefresh and getKeys are sent only when their flag is true and are never
                // sent as "false".
                if (performPolicyRefresh) {
                    queryBuilder.appendQueryParameter("policyRefresh", "true");
                }

                if (queryIntuneFlag) {
                    queryBuilder.appendQueryParameter("getKeys", "true");
                }
                Cursor cursor = caClient.query(queryBuilder.build(), null, null, null, null);

                // move cursor to the first row and read out AppInfoBundle
                byte[] bundleByteStream;
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        int col = cursor.getColumnIndex(COLUMN_APP_INFO_BUNDLE);
                        String bundleString = cursor.getString(col);
                        // The AppInfoBundle column holds a marshalled Parcel encoded as Base64;
                        // decoding gives the raw bytes that the Parcel is rebuilt from.
                        bundleByteStream = Base64.decode(bundleString, Base64.DEFAULT);

                        // turn into a bundle
                        Parcel parcel = Parcel.obtain();
                        parcel.unmarshall(bundleByteStream, 0, bundleByteStream.length);
                        // unmarshall leaves the read position at the end of the data, so it must
                        // be rewound to 0 before readBundle, or the read would start past the
                        // bundle.
                        parcel.setDataPosition(0);
                        bundle = parcel.readBundle();
                        // The bundle has already been read out, so the pooled parcel can be
                        // returned here.
                        parcel.recycle();
                    } else {
                        if (logMessages) {
                            CtxLog.Error("MDX-MDXProvider", "Failed to read any results from call to " + path);
                        }
                    }
                    // Cursor has to be closed
                    cursor.close();
                } else {
                    if (logMessages) {
                        CtxLog.Error("MDX-MDXProvider", "Failed to get any results from call to " + path);
                    }
                }
            } catch (IllegalArgumentException exception) {
                if (logMessages) {
                    CtxLog.Error("MDX-MDXProvider", "Got illegal argument exception from MDXProvider path = " + path);
                }
            } catch (RemoteException exception) {
                if (logMessages) {
                    CtxLog.Error("MDX-MDXProvider", "Got remote exception from MDXProvider path = " + path);
                }
            } finally {
                // release content provider client
                caClient.release();
            }
        } else {
            if (logMessages) {
                CtxLog.Error("MDX-MDXProvider", "Failed to find MDX Provider in the installed version of Citrix Receiver");
            }
        }
        return bundle;
    }

    /**
     * Returns an empty string when the provider is missing, the query throws, or no row comes
     * back. Exceptions are swallowed without logging.
     */
    public static String getStaTicket(Context context) {
        String staTicket = "";
        ContentResolver cr = context.getContentResolver();
        ContentProviderClient caClient = cr
                .acquireContentProviderClient(MDXDiscovery.getUriAuthority());
        Cursor cursor = null;
        if (caClient != null) {
            try {
                Uri.Builder queryBuilder = new Uri.Builder();
                queryBuilder.authority(MDXDiscovery.getUriAuthority());
                queryBuilder.scheme(URI_SCHEME);
                queryBuilder.path("staTicket");
                cursor = caClient.query(queryBuilder.build(), null, null, null, null);
            } catch (NullPointerException exception) {
                // do nothing.
            } catch (RemoteException exception) {
                // do nothing.
            }

            // release content provider client
            caClient.release();
        }
        if( cursor != null)
        {
            if (cursor.moveToFirst()) {
                staTicket = cursor.getString(cursor.getColumnIndex(COLUMN_STA_TICKET));
            }
            // Cursor has to be closed if it isn't null
            cursor.close();
        }
        return staTicket;
    }

    /**
     * Returns 0 when the provider is missing, when the cursor is null, or when the query throws.
     * Returns 1 when the cursor has no rows. Otherwise it returns the VaultStatus column of the
     * first row.
     */
    public static int getUEVaultStatus(Context context)
    {
        int vaultStatus = 0;
        ContentResolver cr = context.getContentResolver();
        ContentProviderClient caClient = cr.acquireContentProviderClient(MDXDiscovery.getUriAuthority());
        if (caClient != null) {
            try {
                Uri.Builder queryBuilder = new Uri.Builder();
                queryBuilder.scheme(URI_SCHEME);
                queryBuilder.path("ueVaultStatus");
                queryBuilder.authority(MDXDiscovery.getUriAuthority());
                Cursor cursor = caClient.query(queryBuilder.build(), null, null, null, null);

                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        int col = cursor.getColumnIndex(COLUMN_VAULT_STATUS);
                        vaultStatus = cursor.getInt(col);
                        CtxLog.Info("MDX-MDXProvider", "vault status = " + vaultStatus);
                    } else {
                        // An empty cursor yields 1, unlike a null cursor, which leaves 0, so
                        // callers can tell the two cases apart.
                        vaultStatus = 1;
                        CtxLog.Error("MDX-MDXProvider", "Failed to read any results from vault-status call");
                    }
                    // Cursor has to be closed
                    cursor.close();
                } else {
                    vaultStatus = 0;
                    CtxLog.Error("MDX-MDXProvider", "Failed to get any results from vault-status call");
                }
            } catch (NullPointerException exception) {
                CtxLog.Error("MDX-MDXProvider", "Got null pointer exception from vault-status call", exception);
            } catch (RemoteException exception) {
                CtxLog.Error("MDX-MDXProvider", "Got remote exception from vault-status call", exception);
            } finally {
                // release content provider client
                caClient.release();
            }
        } else {
            CtxLog.Error("MDX-MDXProvider", "Failed to find MDX Provider in the installed version of Citrix Receiver");
        }
        return vaultStatus;
    }

    public static String getCurrentProviderUriAuthority() {
        return MDXDiscovery.getUriAuthority();
    }

    /**
     * Returns the encryption key served by this package's managed app info provider.
     *
     * @param context Application context
     * @return The decoded key, or null if it could not be read.
     */
    public static byte[] getEncryptionKey(Context context) {
        ContentResolver cr = context.getContentResolver();
        String providerUri = context.getPackageName() + ".com.pelvaro.MAM.Android.ManagedApp.ManagedAppInfoProvider";
        byte[] keyToReturn = null;
        ContentProviderClient providerClient = cr.acquireContentProviderClient(providerUri);
        if (providerClient != null) {
            try {
                Uri.Builder queryBuilder = new Uri.Builder();
                queryBuilder.authority(providerUri);
                queryBuilder.scheme(URI_SCHEME);
                queryBuilder.path("enckey");

                Cursor cursor = providerClient.query(queryBuilder.build(), null, null, null, null);

                if (cursor.moveToFirst()) {
                    int col = cursor.getColumnIndex("key");
                    String keyAsString;

                    keyAsString = cursor.getString(col);
                    keyToReturn = Base64.decode(keyAsString, Base64.DEFAULT);
                }
                cursor.close();
            } catch (NullPointerException exception) {

            } catch (RemoteException exception) {
            }
            providerClient.release();
        }
        return keyToReturn;
    }

    /**
     * Sends the same kind of query as getAppInfo to the registerWithProfile path and decodes the
     * reply the same way. profileHash is added only when non-null, while pkgId is always appended.
     * Returns null on any failure.
     */
    public static Bundle registerWithProfile(Context context, String profileHash, String pkgId) {
        ContentResolver cr = context.getContentResolver();
        Bundle bundle = null;
        ContentProviderClient caClient = cr.acquireContentProviderClient(MDXDiscovery.getUriAuthority());
        // In case we can't find Worx plugin we can do nothing.
        if (caClient != null) {
            try {
                Uri.Builder queryBuilder = new Uri.Builder();
                queryBuilder.scheme(URI_SCHEME);
                queryBuilder.path("registerWithProfile");
                queryBuilder.authority(MDXDiscovery.getUriAuthority());

                queryBuilder.appendQueryParameter("pkgName", context.getPackageName());
                if (profileHash != null) {
                    queryBuilder.appendQueryParameter("profileHash", profileHash);
                }

                queryBuilder.appendQueryParameter("pkgId", pkgId);
                Cursor cursor = caClient.query(queryBuilder.build(), null, null, null, null);

                // move cursor to the first row and read out AppInfoBundle
                byte[] bundleByteStream;
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        int col = cursor.getColumnIndex(COLUMN_APP_INFO_BUNDLE);
                        String bundleString = cursor.getString(col);
                        bundleByteStream = Base64.decode(bundleString, Base64.DEFAULT);

                        // turn into a bundle
                        Parcel parcel = Parcel.obtain();
                        // Same Parcel round trip as in getAppInfo: decode, unmarshall, rewind to
                        // 0, then read the bundle.
                        parcel.unmarshall(bundleByteStream, 0, bundleByteStream.length);
                        parcel.setDataPosition(0);
                        bundle = parcel.readBundle();
                        parcel.recycle();
                    } else {
                        CtxLog.Error("MDX-MDXProvider", "Failed to read any results from register call");
                    }
                    // Cursor has to be closed
                    cursor.close();

                } else {
                    CtxLog.Error("MDX-MDXProvider", "Failed to get any results from register call");
                }
            } catch (IllegalArgumentException exception) {
                CtxLog.Error("MDX-MDXProvider", "Got illegal argument exception from register call");
            } catch (RemoteException exception) {
                CtxLog.Error("MDX-MDXProvider", "Got remote exception from register call");
            } finally {
                // release content provider client
                caClient.release();
            }
        } else {
            CtxLog.Error("MDX-MDXProvider", "Failed to find MDX Provider in the installed version of Citrix Receiver");
        }
        return bundle;
    }

    /**
     * Returns the int in the vpnDnsServerIp column of the first row, or 0 when nothing is read.
     * Any exception is logged as a warning rather than rethrown.
     */
    public static int getVpnDnsServer(Context context) {
        int vpnDnsServerIp = 0;

        ContentProviderClient caClient = context.getContentResolver().acquireContentProviderClient(MDXDiscovery.getUriAuthority());
        try {
            Uri.Builder queryBuilder = new Uri.Builder();
            queryBuilder.authority(MDXDiscovery.getUriAuthority());
            queryBuilder.scheme(URI_SCHEME);
            queryBuilder.path("vpnDnsServer");
            Cursor cursor = caClient.query(queryBuilder.build(), null, null, null, null);
            if (cursor.moveToFirst()) {
                vpnDnsServerIp = cursor.getInt(cursor.getColumnIndex(COLUMN_VPN_DNS_SERVER));
            }

            cursor.close();
        } catch (Exception e) {
            CtxLog.Warning("MDX-MDXProvider", "Failed to get VPN's DNS server IP address: " + e.getLocalizedMessage());
        } finally {
            // The client is released in finally, whether the query succeeds or throws.
            if (caClient != null) {
                caClient.release();
            }
        }

        return vpnDnsServerIp;
    }

    /**
     * App types as matched from strings. MDXONLY is the fallback for any unrecognized or null
     * input.
     */
    public enum CitrixAppType {
        GENERAL,
        PREMIUM,
        MDXONLY,
        WORXDEMO;

        /**
         * Checks the string given and matches to the appropriate CitrixAppType
         * @param strType The type of the app specified in string format.
         *
         * @return If strType is "general" return CitrixAppType.GENERAL. Return CitrixAppType.PREMIUM in
         * case the string is "premium", CitrixAppType.WORXDEMO in case it is "worxdemo".
         * CitrixAppType.MDXONLY is the default.
         * @see CitrixAppType
         */
        public static CitrixAppType fromString(String strType) {
            CitrixAppType appType = MDXONLY;
            if (GENERAL.name().equalsIgnoreCase(strType)) {
                appType = GENERAL;
            } else if (PREMIUM.name().equalsIgnoreCase(strType)) {
                appType = PREMIUM;
            } else if (WORXDEMO.name().equalsIgnoreCase(strType)) {
                appType = WORXDEMO;
            }

            return appType;
        }

        /**
         * Matches string given to the appropriate CitrixAppType, mapping WORXDEMO to PREMIUM
         * @param strType The type of the app specified in string format.
         *
         * @return If strType is "general" return CitrixAppType.GENERAL. Return CitrixAppType.PREMIUM in
         * case the string is "premium". CitrixAppType.MDXONLY is the default. In case WORXDEMO is there
         * we will return PREMIUM.
         * @see CitrixAppType
         */
        public static CitrixAppType fromStringCompatible(String strType) {
            CitrixAppType appType = MDXONLY;
            if (GENERAL.name().equalsIgnoreCase(strType)) {
                appType = GENERAL;
            } else if (PREMIUM.name().equalsIgnoreCase(strType)) {
                appType = PREMIUM;
            } else if (WORXDEMO.name().equalsIgnoreCase(strType)) {
                appType = PREMIUM;
            }

            return appType;
        }
    }
}
