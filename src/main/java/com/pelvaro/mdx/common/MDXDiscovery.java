package com.pelvaro.mdx.common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Finds the management agent (a separate app) and names its providers and logon intents.
 * The agent is the first installed package of CANDIDATES; the choice is kept until that package
 * is gone, then the next installed one is taken ("migrate").
 * Provider authorities: "<agent>.provider" (citrix:// requests) and "<agent>.mam" (content://.../pN).
 */
public class MDXDiscovery {

	private static final String[] CANDIDATES = { "com.pelvaro.agent", "com.pelvaro.agent.store" };

	private static String provider = CANDIDATES[0];
	private static String providerLabel = null;

	public static synchronized boolean confirmOrMigrateProvider(Context context) {
		if (context == null) return false;
		PackageManager pm = context.getPackageManager();
		if (isInstalled(pm, provider)) {
			loadLabel(pm);
			return true;
		}
		for (String candidate : CANDIDATES) {
			if (isInstalled(pm, candidate)) {
				provider = candidate;
				providerLabel = null;
				loadLabel(pm);
				return true;
			}
		}
		return false;
	}

	private static boolean isInstalled(PackageManager pm, String pkg) {
		try {
			pm.getPackageInfo(pkg, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	private static void loadLabel(PackageManager pm) {
		if (providerLabel != null) return;
		try {
			ApplicationInfo ai = pm.getApplicationInfo(provider, 0);
			CharSequence l = pm.getApplicationLabel(ai);
			providerLabel = l != null ? l.toString() : null;
		} catch (PackageManager.NameNotFoundException e) {
			providerLabel = null;
		}
	}

	/** Package name of the agent. */
	public static synchronized String getProvider() {
		return provider;
	}

	/** Name of the agent as the user sees it; the package name when it has no label. */
	public static synchronized String getProviderLabel() {
		return providerLabel != null ? providerLabel : provider;
	}

	/** Authority of the agent's citrix:// provider (AppInfoBundle, staTicket, clipboard, openin...). */
	public static synchronized String getUriAuthority() {
		return provider + ".provider";
	}

	/** Authority of the agent's content://.../p<N> provider. */
	public static synchronized String getMAMAuthority() {
		return provider + ".mam";
	}

	/** Asks the agent for an online (enterprise) logon; answered through onActivityResult. */
	public static synchronized Intent getOnlineIntent() {
		Intent i = new Intent(provider + ".action.LOGON_ONLINE");
		i.setPackage(provider);
		return i;
	}

	/** Asks the agent for an offline (PIN/passcode) logon; answered through onActivityResult. */
	public static synchronized Intent getOfflineIntent() {
		Intent i = new Intent(provider + ".action.LOGON_OFFLINE");
		i.setPackage(provider);
		return i;
	}
}
