/*
 * Holds the app's managed-session state in a serializable form that AppStateContentProvider shares
 * between the app's processes. saveAppState copies the static values of ErrorCodes and
 * AppStateManager into the public fields, stamps them with elapsedRealtime and hands this object
 * to the provider. loadAppState reads a version and data string back and, when that version is
 * newer than the caller's, deserializes the data and pushes its arrays into those static managers.
 * The dirty flag marks changes not yet shared, and saveIfDirty flushes them. Encryption keys from
 * logon bundles are kept so they can be put back into later bundles.
 */
package com.pelvaro.MAM.Android.ManagedApp;

import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Base64;

import com.pelvaro.mdx.lib.EncryptionParams;
import com.pelvaro.mdx.lib.MDXEncryption;
import com.pelvaro.mdx.lib.MDXTransparentFileEnc;
import com.pelvaro.mdx.managers.AppStateManager;
import com.pelvaro.mdx.managers.ErrorCodes;
import com.pelvaro.mdx.managers.ManagementMode;
import com.pelvaro.mdx.managers.PolicyManager;
import com.pelvaro.mdx.managers.SessionFlag;
import com.pelvaro.mdx.managers.TimeKey;
import com.pelvaro.worx.sdk.CtxLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.StreamCorruptedException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class is used to hold all the necessary global states for the application
 */
public class GlobalState implements Serializable {
    /**
     * These are snapshots of AppStateManager's value arrays, taken by saveAppState and written
     * back by loadAppState; between those calls they can lag behind the live values.
     */
    public boolean[] boolSettings;
    public int[] intSettings;
    public long[] longSettings;
    public String[] stringSettings;

    /**
     * Holds SystemClock.elapsedRealtime at the last saveAppState, which is milliseconds since boot
     * and restarts from zero after a reboot.
     */
    public long savedElapsedTime = 0;
    public List stateList = null;
    /**
     * Maps each bundle key starting with Mam_Encryption_Key to its byte array. The field is
     * neither static nor transient, so it is serialized with the rest of the state.
     */
    Map encryptionKeys = new HashMap();
    /**
     * Set when in-memory changes have not yet been handed to the provider, and cleared by
     * saveAppState.
     */
    private boolean dirty = false;

    /**
     * Network snapshot from the last networkStateChanged call, which compares against these
     * values. Before the first call they read as airplane mode off, Wi-Fi off, type -1 and an
     * empty SSID.
     */
    protected boolean airplaneModeOn = false;
    protected boolean wifiOn = false;
    protected int networkType = -1;
    protected String wifiSsid = "";

    /*
     * @param context Context to communicate with content provider
     * @param myElapsedTime use to determine reload in case another process
     * updated the app state
     */
    public static GlobalState loadAppState(Context context, long myElapsedTime) {
        GlobalState loadedState = null;
        String stateValues[] = AppStateContentProvider.queryGlobalState(context);
        // Anything other than exactly two values (a version and the data) is ignored, and null is
        // returned.
        if (stateValues != null && stateValues.length == 2) {
            long time = 0;
            
            try {
                time = Long.valueOf(stateValues[0]);
                // Only a strictly newer version is loaded; an equal or older one returns null. For
                // example, a stored "5000" reloads when myElapsedTime is 4200, but not when it is
                // 5000.
                if (time > myElapsedTime) {
                    CtxLog.Detail("MDX-State", "Loading App State Version = " + time
                            + " vs this process' = " + myElapsedTime);
                    loadedState = GlobalState.deserialize(stateValues[1]);
                    // A failed deserialize returns before any manager is touched, so this process
                    // keeps its current static state.
                    if (loadedState == null)
                        return null;
                    // since we are reloading global state, reload the static
                    // persisted states in each of the below classes
                    ErrorCodes.setErrorCodes(loadedState.stateList);
                    // Copying into the static managers is what makes the reload take effect in
                    // this process; the returned object alone changes nothing there.
                    AppStateManager.setBooleanValues(loadedState.boolSettings);
                    AppStateManager.setIntValues(loadedState.intSettings);
                    AppStateManager.setLongValues(loadedState.longSettings);
                    AppStateManager.setStringValues(loadedState.stringSettings);
                    CtxLog.Detail("MDX-State", "Loaded App State Version = " + time);
                    // A freshly loaded state matches what the provider holds, so it starts clean.
                    loadedState.setDirty(false);
                }
            }
            catch (NumberFormatException nfe) {
                CtxLog.Error("MDX-State",
                        "Error: Trying to read app state version as integer, value = "
                                + stateValues[0]);
            }
        }
        return loadedState;
    }

    protected static GlobalState deserialize(String pStateData) {
        // NO_PADDING matches the flag toString encodes with.
        byte[] data = Base64.decode(pStateData, Base64.NO_PADDING);
        GlobalState resultState = null;

        try {
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(data));
            Object o = ois.readObject();
            ois.close();
            // The cast is outside the try's catch clauses, so data holding an object of another
            // class throws ClassCastException out of this method.
            resultState = (GlobalState)o;
        }
        catch (StreamCorruptedException e) {
            // Any stream or class-loading error leaves resultState null, which loadAppState treats
            // as nothing to reload.
            e.printStackTrace();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return resultState;
    }

    protected void persistManagerState() {
        // quitTime is recorded once: zero means not yet set, and an existing time is kept.
        if (AppStateManager.getLongValue(TimeKey.quitTime) == 0) {
            AppStateManager.setLongValue(TimeKey.quitTime, System.currentTimeMillis());
        }
        PolicyManager manager = PolicyManager.getInstance();
        // The three managers' error codes are merged into ErrorCodes so that the next saveAppState
        // includes them in stateList.
        ErrorCodes.addErrorCodes(manager.networkAccessManager.getErrorCodes());
        ErrorCodes.addErrorCodes(manager.activationManager.getErrorCodes());
        ErrorCodes.addErrorCodes(manager.directoryManager.getErrorCodes());

        AppStateManager.setBooleanValue(SessionFlag.TunnelFailedAck, false);
    }
    
    public synchronized void saveAppState(Context c) {
        // The stamp is taken before the snapshot and is saved along with it.
        savedElapsedTime = SystemClock.elapsedRealtime();
        stateList = ErrorCodes.getSortedErrorCodes();
        boolSettings = AppStateManager.getBooleanValues();
        intSettings = AppStateManager.getIntValues();
        longSettings = AppStateManager.getLongValues();
        stringSettings = AppStateManager.getStringValues();
        setDirty(false);
        // Hands the whole object to the provider. Because the method is synchronized, two saves on
        // this instance cannot interleave their snapshots.
        AppStateContentProvider.updateGlobalState(c, this);
    }

    // Process the logon bundle
    protected void applyLogonBundle(Context c, Bundle bundle, String logDetails) {

        // Order matters here. Keys in this bundle are remembered first, and then keys remembered
        // from earlier bundles are filled in where this bundle lacks them, so updateFromBundle and
        // keysAvailable below see the full set.
        storeEncryptionKeys(bundle);
        restoreEncryptionKeys(bundle);

        AppStateManager.updateFromBundle(c, bundle, logDetails);

        // Activate encryption if we have all required keys
        if (!AppStateManager.getBooleanValue(SessionFlag.HaveRequiredKeys)) {
            // This is checked only while the flag is false; once it is set, later bundles skip the
            // key check and the vault setup.
            AppStateManager.setBooleanValue(SessionFlag.HaveRequiredKeys,
                    ManagedAppHelper.keysAvailable(c, bundle));

            if (AppStateManager.getBooleanValue(SessionFlag.HaveRequiredKeys)) {
                CtxLog.Info("MDX-State", "Encryption Keys obtained, enabling encryption");
                EncryptionParams params = new EncryptionParams();
                params.bundle = bundle;
                params.policyParser = PolicyManager.getPolicyParser();
                // The vaults get the same bundle, including any keys restored from earlier logons.
                MDXTransparentFileEnc.updateVaults(c, params);

                MamProviderClient.loadHalfKey(params);
                // unblock threads that are waiting on keys
                MDXEncryption.unblockThreads();
            }

        }

        // The state is marked for saveIfDirty whether or not keys arrived.
        setDirty(true);
    }

    protected void wipeData(Context c, boolean network_logon_required) {
        // cancel all notifications
        NotificationManager nm = (NotificationManager)c
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // getSystemService can return null, in which case notifications are left as they are.
        if (nm != null) {
            nm.cancelAll();
        }

        NetworkPolicyChecker.wipeAppData(c);

        CtxLog.clearLogs();
        // A flag that is already set is not cleared, so an earlier network logon requirement
        // survives a wipe called with false.
        if (!AppStateManager.getBooleanValue(SessionFlag.LockedNetworkLogonRequired)) {
            AppStateManager.setBooleanValue(SessionFlag.LockedNetworkLogonRequired,
                    network_logon_required);
        }
        // The array alternates names and values: the effective network logon flag, then
        // DataIsWiped set to true.
        PreferenceStore.putPreferences(c, new Object[] {"KeyNetworkLogonRequired",
                AppStateManager.getBooleanValue(SessionFlag.LockedNetworkLogonRequired),
                "DataIsWiped", true});
        ErrorCodes.logErrorCodes(PolicyManager.getActive().errorCodes);
        // Saved at once rather than only marked dirty, so the wiped state goes to the provider
        // immediately.
        saveAppState(c);
    }
  
    public void storeEncryptionKeys(Bundle lBundle) {
        for (String key : lBundle.keySet()) {
            // Only keys with this prefix whose value is a non-null byte array are kept; a newer
            // value replaces an older one under the same key.
            if (key.startsWith("Mam_Encryption_Key")) {
                byte[] value = lBundle.getByteArray(key);
                if (null != value) {
                    encryptionKeys.put(key, value);
                }
            }
        }
    }

    protected void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    protected boolean isApplicationType(String policyName1, String policyName2) {
        return "Application".equals(policyName1) || "Application".equals(policyName2);
    }

    protected void saveIfDirty(Context c) {
        if (dirty) {
            saveAppState(c);
            dirty = false;
        }
    }

    public void restoreEncryptionKeys(Bundle lBundle) {
        for (String key : (Set<String>)encryptionKeys.keySet()) {
            // A key missing from the bundle, or present with a null or non-byte-array value, is
            // refilled. A byte array the bundle already has is never overwritten.
            if (!lBundle.containsKey(key) || (lBundle.getByteArray(key)) == null) {
                // No key stored in the Bundle. Read it from what we have
                byte[] valueBytes = (byte[])encryptionKeys.get(key);
                if (valueBytes != null)
                    lBundle.putByteArray(key, valueBytes);
            }
        }
    }

    protected boolean isVpnTunnelRequired() {
        // A tunnel is needed only when policy requires a VPN, the user has not acknowledged a
        // tunnel failure, and the device is outside the internal network.
        return AppStateManager.getBooleanValue(SessionFlag.VpnRequired)
                && !AppStateManager.getBooleanValue(SessionFlag.TunnelFailedAck)
                && !AppStateManager.isInsideNetwork();
    }

    protected boolean isSecurityGroupType(String policyName1, String policyName2) {
        return "SecurityGroup".equals(policyName1) || "SecurityGroup".equals(policyName2);
    }

    protected boolean isFullTunnelPolicy() {
        // All three conditions must hold; the policy compares ignore case, and a null policy value
        // makes its compare false.
        return "NetworkAccessTunneled".equalsIgnoreCase(PolicyManager
                .getPolicyValue("NetworkAccess"))
                && "FullTunnel".equalsIgnoreCase(PolicyManager
                        .getPolicyValue("PreferredVpnMode")) && !PolicyManager.isTunnelBypassed();
    }

    protected boolean networkStateChanged(Context cb) {
        boolean bStateChanged = true;
        boolean prevAirplaneModeOn = airplaneModeOn;
        boolean prevWifiOn = wifiOn;
        int prevNetworkType = networkType;
        String prevWifiSsid = wifiSsid;
        airplaneModeOn = android.provider.Settings.System.getInt(cb.getContentResolver(),
                Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
        wifiOn = android.provider.Settings.System.getInt(cb.getContentResolver(),
                Settings.Global.WIFI_ON, 0) != 0;

        ConnectivityManager cm = (ConnectivityManager)cb
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        // With no connected network, networkType and wifiSsid keep their previous values, so a
        // disconnect alone changes neither.
        if (ni != null && ni.getState() == NetworkInfo.State.CONNECTED) {
            networkType = ni.getType();
            if (networkType == ConnectivityManager.TYPE_WIFI) {
                WifiManager wifi = (WifiManager)cb.getSystemService(Context.WIFI_SERVICE);
                WifiInfo info = wifi.getConnectionInfo();
                if (info != null) {
                    wifiSsid = info.getSSID();
                }
            }
        }
        // Reports no change only when airplane mode did not go from on to off, Wi-Fi did not go
        // from off to on, and the type and SSID match; turning airplane mode on or Wi-Fi off
        // counts as no change. For example, with airplane mode on before and off now, the first
        // test is false and true is returned.
        if ((!prevAirplaneModeOn || airplaneModeOn) && (prevWifiOn || !wifiOn)
                && prevNetworkType == networkType && prevWifiSsid.equals(wifiSsid))
            bStateChanged = false;

        return bStateChanged;
    }

    // Check network state change and react accordingly
    protected void onNetworkChanged(Context cb) {
        if (AppStateManager.isInsideNetwork()) {
            AppStateManager.setBooleanValue(SessionFlag.TunnelFailedAck, false);
            // initialized is reset after network access is enabled, so the enable runs once until
            // initialized is set again.
            if (ManagedAppHelper.initialized) {
                CtxLog.Info("MDX-State", "Enabling network access while on internal network");
                ManagedAppHelper.initialized = false;
                ManagedAppInfoProvider.enableNetworkAccess();
            }
        }
        else if (networkStateChanged(cb)) {
            // Outside the internal network, a real network change also clears an earlier
            // tunnel-failure acknowledgement.
            AppStateManager.setBooleanValue(SessionFlag.TunnelFailedAck, false);
        }
    }

    /** The activity the secure browse start reports to; not part of the saved state. */
    private transient java.lang.ref.WeakReference activity = null;
    /** False once the app manager is told the app is being stopped. */
    private transient boolean active = true;

    public boolean isManaged() {
        return AppStateManager.getManagementState() == ManagementMode.Managed;
    }

    /** Drops the session: error codes, state values and remembered keys. */
    public synchronized void reset() {
        // The state is marked dirty rather than saved, so the reset reaches other processes at the
        // next saveIfDirty or saveAppState.
        ErrorCodes.clearAll();
        AppStateManager.resetToDefaults();
        encryptionKeys.clear();
        setDirty(true);
    }

    /** Marks the app locked and shares that with the other processes. */
    public void lock(Context c) {
        AppStateManager.setBooleanValue(SessionFlag.LockActive, true);
        saveAppState(c);
    }

    /** A lock is pending: the polling handler shows the lock screen on its next run. */
    public void setPending(boolean pending) {
        // Without a helper the pending value is not stored, but the state is still marked dirty.
        if (CtxManagedApplication.helper != null) {
            CtxManagedApplication.helper.lockPending = pending;
        }
        setDirty(true);
    }

    /** Forgets the logged-on user and the keys that came with the logon. */
    public synchronized void forgetLogonData(Context c) {
        encryptionKeys.clear();
        AppStateManager.setStringValue(com.pelvaro.mdx.managers.ConfigKey.userName, null);
        // Clearing this lets the next applyLogonBundle check the keys and set up the vaults again.
        AppStateManager.setBooleanValue(SessionFlag.HaveRequiredKeys, false);
        AppStateManager.setLongValue(TimeKey.lastLogonTime, 0);
        saveAppState(c);
    }

    /** After new policies: re-check the network situation and share any change. */
    public void updateAccess(Context c) {
        // onNetworkChanged changes only AppStateManager values and never sets dirty, so
        // saveIfDirty writes only if something else marked the state.
        onNetworkChanged(c);
        saveIfDirty(c);
    }

    /** The user acknowledged a tunnel failure: its error codes no longer lock the app. */
    public void acknowledgeTunnelFailure(android.app.Activity a) {
        ErrorCodes.removeErrorCodes(PolicyManager.getInstance().tunnelPolicyResponse.getErrorCodes());
        saveAppState(a);
    }

    public void setActive(Context c, boolean active) {
        this.active = active;
        CtxLog.Info("MDX-State", c.getPackageName() + " active = " + active);
    }

    public void setActivity(android.app.Activity a) {
        // A weak reference lets the activity be garbage collected; passing null clears it.
        activity = a == null ? null : new java.lang.ref.WeakReference(a);
    }

    protected boolean isManagedOrUnregistered() {
        ManagementMode eState = AppStateManager.getManagementState();
        return (eState == ManagementMode.Managed || eState == ManagementMode.Unregistered);
    }

    public void wipeOnAppLock(Context c) {
        if (PolicyManager.isPolicyEnabled("WipeDataOnAppLock")) {
            // Wipes through ManagedAppHelper.processState, which is not necessarily this instance,
            // and passes false so the network logon flag stays set only if it already was.
            ManagedAppHelper.processState.wipeData(c, false);
        }
    }

    @Override
    public String toString() {
        // Returns this object's Java serialization in Base64 without padding, the form deserialize
        // reads. The transient activity and active fields are left out, and an IOException yields
        // null.
        String serializedState = null;

        // serialize and pass the bundle
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        ObjectOutputStream os;
        try {
            os = new ObjectOutputStream(bo);

            os.writeObject(this);
            os.close();
            serializedState = new String(Base64.encode(bo.toByteArray(), Base64.NO_PADDING));
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        return serializedState;
    }
}
