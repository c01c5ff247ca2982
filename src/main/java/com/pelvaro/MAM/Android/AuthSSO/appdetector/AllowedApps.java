/*
 * Resolves allowed package names to app uids through the PackageManager once, when constructed.
 * isAllowedUid then answers 1 for a loaded uid and 0 otherwise. A "*" entry sets allowAll and
 * skips the uid lookup, so every uid gets 1. Packages that are not installed are dropped from the
 * list while loading.
 */
package com.pelvaro.MAM.Android.AuthSSO.appdetector;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.pelvaro.worx.sdk.CtxLog;

import java.util.ArrayList;
import java.util.Iterator;

class AllowedApps {
	private ArrayList allowedPackages = new ArrayList();
	private ArrayList allowedUids = new ArrayList();
	private boolean allowAll;
	private PackageManager packageManager;
	
	public AllowedApps(ArrayList list, Context context) {
		packageManager = context.getPackageManager();
		// With a null list the empty default list is kept, so no uid is loaded and every uid gets
		// 0.
		if (list != null)
		{
			allowedPackages = list;
			if(allowedPackages.contains("*"))
			{
				CtxLog.Info("MDX-MITM-AllowedApp", "mAllowAll = true");
				allowAll = true;
			}
			else
				loadAllowedUids();
		}
		else
		{
			loadAllowedUids();
		}
	}
	public synchronized int isAllowedUid(int uid)
	{
		Iterator iterator = allowedUids.iterator();
		while(iterator.hasNext())
		{
			 Integer k = (Integer)iterator.next();
			 if(uid == k.intValue())
			 {
				 CtxLog.Info("MDX-MITM-AllowedApp", "allowed App uid " + uid);
				 return 1;
			 }
		}
		if(allowAll)
		{
			return 1;
		}
		CtxLog.Info("MDX-MITM-AllowedApp", "not allowed " + uid);
		return 0;
	}
	
	protected synchronized void loadAllowedUids()
	{
		Iterator iterator = allowedPackages.iterator();
		while(iterator.hasNext())
		{
			
				String pkg = (String)iterator.next();
				ApplicationInfo ai;
			try {
				ai = packageManager.getApplicationInfo(pkg, 0);
				allowedUids.add(new Integer(ai.uid));
			} catch (PackageManager.NameNotFoundException e) {
				// Removing App from Allowed Apps since the app not found.
				CtxLog.Info("MDX-MITM-AllowedApp", "initAppDetector App not found - 1"+ pkg);
				// Removing through the iterator keeps the loop valid. The list removed from is the
				// caller's own object, stored without a copy.
				iterator.remove();
			}
		}
	}
}
