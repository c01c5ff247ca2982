/*
 * Holds fixed lookup tables for four web storage add-on packages, each keyed by its APK file name:
 * the Android package name, a display name and an install icon. One lazily created instance fills
 * three static HashMaps in its constructor, and the public methods only read them. isCloudService
 * is the one lookup that searches by value, so it takes a package name instead of an APK file
 * name.
 */
package com.privenex.filemanager.manager;

import android.content.Context;

import com.privenex.polarisoffice.entbiz.citrix.R;

import java.util.HashMap;

public class WebPackageManager {

    public static final String PACKAGE_FILE_DROPBOX = "WSDropbox.apk";
    public static final String PACKAGE_FILE_BOXNET = "WSBoxNet.apk";
    public static final String PACKAGE_FILE_GOOGLE = "WSGoogle.apk";
    public static final String PACKAGE_FILE_SUGARSYNC = "WSSugarSync.apk";

    public static final String PACKAGE_NAME_DROPBOX = "com.privenex.filemanager.webstorage.dropbox.enterprise";
    public static final String PACKAGE_NAME_BOXNET = "com.privenex.filemanager.webstorage.boxnet.enterprise";
    public static final String PACKAGE_NAME_GOOGLE = "com.privenex.filemanager.webstorage.google.enterprise";
    public static final String PACKAGE_NAME_SUGARSYNC = "com.privenex.filemanager.webstorage.sugarsync.enterprise";

    public static final String SERVICE_NAME_DROPBOX = "Dropbox";
    public static final String SERVICE_NAME_BOXNET = "Box";
    public static final String SERVICE_NAME_GOOGLE = "Google Drive";
    public static final String SERVICE_NAME_SUGARSYNC = "SugarSync";

    /**
     * One distinct code per service, numbered 0 to 3.
     */
    public static final int DROPBOX_APK_REMOVED = 0;
    public static final int BOXNET_APK_REMOVED = 1;
    public static final int GOOGLE_APK_REMOVED = 2;
    public static final int SUGARSYNC_APK_REMOVED = 3;

    /**
     * volatile so that the unlocked check in getInstance only ever sees a fully initialized
     * instance with its maps filled.
     */
    private static volatile WebPackageManager mPackageManager = null;

    private static HashMap<String, String> mPackageNameMap = null;
    private static HashMap<String, String> mServiceNameMap = null;
    private static HashMap<String, Integer> mServiceIconMap = null;

    private WebPackageManager(Context context) {

        mPackageNameMap = new HashMap<String, String>();
        mServiceNameMap = new HashMap<String, String>();
        mServiceIconMap = new HashMap<String, Integer>();

        initialize(context);
    }

    /**
     * Double-checked locking builds the instance once. Only the first call's context reaches the
     * constructor; later contexts are ignored.
     */
    public static WebPackageManager getInstance(Context context) {
        if (mPackageManager == null) {
            synchronized (WebPackageManager.class) {
                if (mPackageManager == null) {
                    mPackageManager = new WebPackageManager(context);
                }
            }
        }
        return mPackageManager;
    }

    /**
     * All three maps are keyed by APK file name, such as PACKAGE_FILE_DROPBOX, so this returns
     * true for an APK file name despite the parameter name. A package name such as
     * PACKAGE_NAME_DROPBOX gives false.
     */
    public boolean isService(String packageName) {
        return mPackageNameMap.get(packageName) != null;
    }

    /**
     * Also keyed by APK file name; an unknown key returns null.
     */
    public String getServiceName(String packageName) {
        return mServiceNameMap.get(packageName);
    }

    public String getPackageName(String packageFile) {
        return mPackageNameMap.get(packageFile);
    }

    /**
     * Unboxes the stored icon ID, so a key that is not in the map throws NullPointerException;
     * check with isService first.
     */
    public int getServiceIcon(String packageName) {
        return mServiceIconMap.get(packageName);
    }

    /**
     * Searches the map's values, so the argument must be a full package name such as
     * PACKAGE_NAME_GOOGLE. The search scans every entry instead of using the hash.
     */
    public boolean isCloudService(String path) {
        return mPackageNameMap.containsValue(path);
    }


    /**
     * All three maps get the same four APK file names as keys, so a key found in one map is found
     * in the others.
     */
    private static void initialize(Context context) {

        mPackageNameMap.put(PACKAGE_FILE_GOOGLE, PACKAGE_NAME_GOOGLE);
        mPackageNameMap.put(PACKAGE_FILE_BOXNET, PACKAGE_NAME_BOXNET);
        mPackageNameMap.put(PACKAGE_FILE_DROPBOX, PACKAGE_NAME_DROPBOX);
        mPackageNameMap.put(PACKAGE_FILE_SUGARSYNC, PACKAGE_NAME_SUGARSYNC);

        mServiceNameMap.put(PACKAGE_FILE_GOOGLE, SERVICE_NAME_GOOGLE);
        mServiceNameMap.put(PACKAGE_FILE_BOXNET, SERVICE_NAME_BOXNET);
        mServiceNameMap.put(PACKAGE_FILE_DROPBOX, SERVICE_NAME_DROPBOX);
        mServiceNameMap.put(PACKAGE_FILE_SUGARSYNC, SERVICE_NAME_SUGARSYNC);

        mServiceIconMap.put(PACKAGE_FILE_GOOGLE, R.drawable.ico_file_google_install);
        mServiceIconMap.put(PACKAGE_FILE_BOXNET, R.drawable.ico_file_box_install);
        mServiceIconMap.put(PACKAGE_FILE_DROPBOX, R.drawable.ico_file_dropbox_install);
        mServiceIconMap.put(PACKAGE_FILE_SUGARSYNC, R.drawable.ico_file_sugarsync_install);
    }
}
