/*
 * Maps each tracked name, three MDX properties and a set of policy names, to a fixed
 * custom-dimension index, and pairs that map with a DimensionCache that persists the last value
 * sent per name. Analytics uses the map to filter policy keys and to build cdNN parameter keys,
 * and the cache to decide which dimensions changed.
 */
package com.pelvaro.mdx.analytics;

import android.content.Context;

import com.pelvaro.mdx.cache.CacheDbHelper;
import com.pelvaro.mdx.cache.DimensionCache;

import java.util.HashMap;

public class CustomDimensions extends HashMap {
    private CacheDbHelper database;
    private DimensionCache store;

    /**
     * Indices 41 to 43 hold the MDX properties; policy names use 50 to 88.
     */
    private static final int appType       = 41;
    private static final int mdxVersion    = 42;
    private static final int mgmtMode      = 43;

    public CustomDimensions(final Context context) {
        put("MDX Application Type", appType);
        put("MDX Version", mdxVersion);
        put("MDX Management Mode", mgmtMode);
        put("ActivePollPeriod", 50);
        put("AppPasscode", 51);
        put("BlockDebuggerAccess", 52);
        put("BlockRootedDevices", 53);
        put("BlockLogs", 54);
        put("CutAndCopy", 55);
        put("PrivateFileEncryptionEnum", 56);
        put("DefaultLoggerLevel", 57);
        put("DefaultLoggerOutput", 58);
        put("DisableCamera", 59);
        put("DisableGallery", 60);
        put("DisableLocation", 61);
        put("DisableMicrophone", 62);
        put("DisableNFC", 63);
        put("DisablePrinting", 64);
        put("DisableScreenCapture", 65);
        put("DisableSensor", 66);
        put("DisableSms", 67);
        put("DocumentExchange", 68);
        put("EnableVPNModeSwitch", 69);
        put("EncryptLogs", 70);
        put("GeofenceRadius", 71);
        put("InboundDocumentExchange", 72);
        put("MaxLogFiles", 73);
        put("MaxLogFileSize", 74);
        put("MaxOfflinePeriod", 75);
        put("NetworkAccess", 76);
        put("OnlineSessionRequired", 77);
        put("Paste", 78);
        put("PreferredVpnMode", 79);
        put("PublicFileEncryptionEnum", 80);
        put("PublicFileEncryptionMigrationEnum", 81);
        put("RedirectSystemLogs", 82);
        put("RequireDeviceEncryption", 83);
        put("RequireDeviceLock", 84);
        put("RequireInternalNetwork", 85);
        put("UpgradeGracePeriod", 86);
        put("WifiOnly", 87);
        put("WipeDataOnAppLock", 88);

        // The store is built on the helper from CacheDbHelper.getInstance, which loadDimensions
        // passes back to it.
        database = CacheDbHelper.getInstance(context);
        store = new DimensionCache(database);
        }

    public HashMap loadDimensions() {
        return store.loadAll(database);
        }

    /**
     * Upsert replaces the stored value for a name, or adds one the first time.
     */
    public void setDimension(final String key, final String value) {
        store.upsert(key, value);
        }
    }
