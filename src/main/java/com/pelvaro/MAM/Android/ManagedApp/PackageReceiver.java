/*
 * Reacts to package install and removal broadcasts by flagging that ActivityTimerHandler's initial
 * check must run again. When the removed package is the MDX provider, it clears the stored error
 * code. In managed mode it also stops DNS blocking and kills every process, unless the provider is
 * still installed. Removing any other package invalidates the ContentProviderAspect allowed list.
 */
package com.pelvaro.MAM.Android.ManagedApp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.pelvaro.APIContainment.aspects.ContentProviderAspect;
import com.pelvaro.mdx.common.MDXDiscovery;
import com.pelvaro.mdx.managers.AppStateManager;
import com.pelvaro.mdx.managers.ErrorCodes;
import com.pelvaro.mdx.managers.ManagementMode;
import com.pelvaro.mdx.managers.PolicyManager;
import com.pelvaro.worx.sdk.CtxLog;

public class PackageReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if ( (action != null) && (Intent.ACTION_PACKAGE_ADDED.compareTo(action) == 0) ) {
			ActivityTimerHandler.initialCheckPending = true;
		}
		if ( (action != null) && (Intent.ACTION_PACKAGE_REMOVED.compareTo(action) == 0) ) {
			ActivityTimerHandler.initialCheckPending = true;
			Uri uri = intent.getData();
            // The data URI has the form package:name, so its scheme-specific part is the package
            // name.
            String pkg = (uri != null ? uri.getSchemeSpecificPart() : null);
			if (MDXDiscovery.getProvider() != null && MDXDiscovery.getProvider().equals(pkg)){
				ErrorCodes.clearErrorCode(PolicyManager.getInstance().errorCode);
			}
            if (MDXDiscovery.getProvider() != null && MDXDiscovery.getProvider().equals(pkg)) {
                if ( AppStateManager.getManagementState() == ManagementMode.Managed ) {
                	PackageManager pm = context.getPackageManager();
                    try {
                    	// A remove broadcast can arrive while the package is still installed, such
                    	// as during a replace; finding it here means nothing more is done.
                    	pm.getPackageInfo(MDXDiscovery.getProvider(), 0);
                    	CtxLog.Error("MDX-CtxBroadcastReceiver", "Package remove event for " + pkg + " ignored");
                    } catch (PackageManager.NameNotFoundException e) {
                    	
            			AppStateManager.setBlockDnsFromUnmanagedApps(context, false);
                        ManagedAppHelper.killAllProcesses(context);
                    }
                }
            } else {
                ContentProviderAspect.invalidateAllowedList();
            }
        }
    }
}
