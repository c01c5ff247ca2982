/*
 * Runs the delayed lifecycle messages scheduled by LifecycleMonitor on the shared handler. It
 * reads the application, monitor and context through LifecycleMonitor's static weak references and
 * drops the message if any of them has been collected. For a recognised message while
 * isRecentResume is true, it adjusts error codes, launches the lock screen and restarts
 * initialization.
 */
package com.pelvaro.MAM.Android.ManagedApp;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.pelvaro.mdx.managers.ErrorCodes;
import com.pelvaro.mdx.managers.PolicyManager;
import com.pelvaro.worx.sdk.CtxLog;

final class LifecycleHandler extends Handler {

	/* (non-Javadoc)
	 * @see android.os.Handler#handleMessage(android.os.Message)
	 */
	@Override
	public void handleMessage(final Message msg) {
		final CtxManagedApplication application = (CtxManagedApplication) LifecycleMonitor.applicationRef.get();
		final LifecycleMonitor monitor = (LifecycleMonitor) LifecycleMonitor.monitorRef.get();
		final Context context = (Context) LifecycleMonitor.contextRef.get();

		if ((application == null) || (monitor == null) || (context == null)) {
			return;
		}

		CtxManagedApplication.helper.restoreProcessState(context);

		// Maps msg.what back through LifecycleMessage.fromValue; an unknown number gives null and
		// nothing else happens.
		final LifecycleMessage message = LifecycleMessage.fromValue(msg.what);

		if (CtxManagedApplication.helper.isRecentResume() && (null != message)) {
			/*
			 * each of these puts up the lock screen
			 */
			switch (message) {
			case MSG_LOGON_WARNING:
				ErrorCodes.addErrorCode(PolicyManager.passwordErrors().passwordExpiringErrorCode);
				break;
			case MSG_UPGRADE_WARNING:
				ErrorCodes.addErrorCode(PolicyManager.upgradeErrors().criticalUpgradeErrorCode);
				break;
			case MSG_MAX_OFFLINE:
				ErrorCodes.clearErrorCode(PolicyManager.passwordErrors().passwordExpiringErrorCode);
				ErrorCodes.addErrorCode(PolicyManager.connectionErrors().maxOfflineErrorCode);
				break;
			// MSG_UPGRADE_AVAILABLE_WARNING lands here too: it is logged as unknown but still
			// launches the lock screen below.
			default:
				CtxLog.Error("MDX-Application", "Unknown message passed to UI handler = " +
					    msg.what);
				break;
			}

			CtxAppLocked.launchFromBackground(context);

			ManagedAppHelper.startApp(context, "initialize");
		}
	}
}
