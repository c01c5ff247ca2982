/*
 * Watches connectivity broadcasts for a change of Wi-Fi SSID and may bring up the lock screen when
 * an internal network is required. checkSsidChanged compares the current SSID with a stored
 * baseline. onReceive moves that baseline only while helper.paused is true.
 */
package com.pelvaro.MAM.Android.ManagedApp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.pelvaro.mdx.managers.PolicyManager;

import java.util.Calendar;

class ConnectivityReceiver extends BroadcastReceiver {
	final CtxAppManager appManager;
	String              oldSsid     = null;
	String              currentSsid = null;
	long                lastTime    = 0L;

	/**
	 * Example: a baseline of "A" and a current SSID of "B" returns true. A null baseline with ""
	 * also returns true, since "" is not null. With update true, the current value becomes the new
	 * baseline.
	 */
	public boolean checkSsidChanged(final boolean update) {
		boolean ssidChanged = false;

		currentSsid = getCurrentSsid();

		if ((oldSsid == null) && (currentSsid != null))
			ssidChanged = true;

		if (oldSsid != null) {
			Log.i("MDX-Service", "Comparing Old SSID - " + oldSsid + " new SSID " + currentSsid);

			if ((currentSsid == null) || !currentSsid.equals(oldSsid))
				ssidChanged = true;
		}

		if (update)
			oldSsid = currentSsid;

		return ssidChanged;
	}

	public ConnectivityReceiver(final CtxAppManager appManager) {
		this.appManager = appManager;
		currentSsid = getCurrentSsid();
	}

	public String getCurrentSsid() {
		final WifiManager wifiManager = (WifiManager) appManager.getSystemService(Context.WIFI_SERVICE);
		if (wifiManager != null) {
			final WifiInfo wifiInfo = wifiManager.getConnectionInfo();

			if (wifiInfo != null) {
				return wifiInfo.getSSID();
			}
		}

		// Returns "" instead of null when there is no Wi-Fi service or connection info. Null
		// reaches the caller only if getSSID itself returns it.
		return "";
	}

	@Override
	public void onReceive(final Context context, final Intent intent) {
		// Broadcasts arriving before the managed application is set are ignored entirely.
		if (CtxAppManager.managedApplication == null) {
			return;
		}

		final boolean didSsidChange = checkSsidChanged(CtxManagedApplication.helper.paused);

		final String internalNetworks = PolicyManager.getPolicyValue("InternalWifiNetworks");

		// The check applies when RequireInternalNetwork is enabled or InternalWifiNetworks is
		// non-empty, and lastTime must be nonzero.
		if (CtxManagedApplication.helper.paused && (PolicyManager.isPolicyEnabled("RequireInternalNetwork") || ((internalNetworks != null) && (internalNetworks.length() > 0)))) {
			if (didSsidChange && (lastTime != 0L)) {
				if ((Calendar.getInstance().getTimeInMillis() - lastTime) > 10000) {
					/*
					 * the SSID changed more than 10 seconds after the last check
					 */
					CtxAppLocked.launchFromBackground(context);
				}
			}
		}
	}
}
