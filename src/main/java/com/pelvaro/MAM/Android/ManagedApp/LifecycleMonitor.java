/*
 * Schedules delayed lifecycle warnings on one static Handler, which LifecycleHandler processes.
 * Each schedule method first removes pending messages of its own type, then posts new ones timed
 * from a stored start time and a policy period. The constructor overwrites the static weak
 * references that LifecycleHandler reads, so the latest instance is the one it sees. run() only
 * parks the thread on a private lock.
 */
package com.pelvaro.MAM.Android.ManagedApp;

import android.content.Context;
import android.os.Handler;

import com.pelvaro.mdx.managers.AppStateManager;
import com.pelvaro.mdx.managers.ErrorCodes;
import com.pelvaro.mdx.managers.PolicyManager;
import com.pelvaro.mdx.managers.TimeKey;

import java.lang.ref.WeakReference;

public class LifecycleMonitor extends java.lang.Thread {
	/**
	 * Static, so every new LifecycleMonitor replaces the references for all pending messages.
	 */
	static WeakReference applicationRef;
	static WeakReference monitorRef;
	static WeakReference contextRef;
	/**
	 * A single handler shared by all instances; removeMessages in one instance also cancels
	 * messages posted by another.
	 */
	private static Handler       handler  = new LifecycleHandler();

	private Object               lock     = new Object();

	public LifecycleMonitor(final CtxManagedApplication application, final Context context) {
		applicationRef = new WeakReference(application);
		monitorRef = new WeakReference(this);
		contextRef = new WeakReference(context);
	}

	public void scheduleLogonWarning(final CtxManagedApplication application, final long time) {
		final int MSG_WARNING = LifecycleMessage.MSG_LOGON_WARNING.ordinal();

		// Old warnings are cleared first, so calling again reschedules rather than adding
		// duplicates.
		handler.removeMessages(MSG_WARNING);
		/*
		 * warn 30, 15 and 5 minutes before the maximum offline period runs out
		 */
		final long maxOfflineExpires = PolicyManager.getMaxOfflinePeriod();

		if (maxOfflineExpires > 0) {
			// Example: with a 2-hour period and 1 hour elapsed since policyTime, timeLeft is 60
			// minutes, so warnings carrying arg1 30, 15 and 5 are posted after 30, 45 and 55
			// minutes.
			final long timeLeft = maxOfflineExpires - (time - AppStateManager.getLongValue(TimeKey.policyTime));

			if ((timeLeft - (30 * 60 * 1000)) > 0) {
				handler.sendMessageDelayed(handler.obtainMessage(MSG_WARNING, 30, 0),
				    timeLeft - (30 * 60 * 1000));
			}

			if ((timeLeft - (15 * 60 * 1000)) > 0) {
				handler.sendMessageDelayed(handler.obtainMessage(MSG_WARNING, 15, 0),
				    timeLeft - (15 * 60 * 1000));
			}

			if ((timeLeft - (5 * 60 * 1000)) > 0) {
				handler.sendMessageDelayed(handler.obtainMessage(MSG_WARNING, 5, 0), timeLeft
				    - (5 * 60 * 1000));
			}
		}
	}

	public void scheduleUpgradeWarning(final CtxManagedApplication application, final long time) {
		final int MSG_WARNING = LifecycleMessage.MSG_UPGRADE_WARNING.ordinal();

		handler.removeMessages(MSG_WARNING);

		/*
		 * only when the time the upgrade became available is known and a grace period is set
		 */
		final long maxOfflineExpires = PolicyManager.getUpgradeGracePeriod();

		// Nothing is scheduled when no upgradeAvailableTime is stored or the grace period is not
		// positive. Here maxOfflineExpires holds the grace period.
		if ((AppStateManager.getLongValue(TimeKey.upgradeAvailableTime) != 0) &&
		    (PolicyManager.getUpgradeGracePeriod() > 0)) {
			final long timeLeft = maxOfflineExpires - (time - AppStateManager.getLongValue(TimeKey.upgradeAvailableTime));

			if ((timeLeft - (30 * 60 * 1000)) > 0) {
				handler.sendMessageDelayed(handler.obtainMessage(MSG_WARNING, 30, 0),
				    timeLeft - (30 * 60 * 1000));
			}

			if ((timeLeft - (15 * 60 * 1000)) > 0) {
				handler.sendMessageDelayed(handler.obtainMessage(MSG_WARNING, 15, 0),
				    timeLeft - (15 * 60 * 1000));
			}

			if ((timeLeft - (5 * 60 * 1000)) > 0) {
				handler.sendMessageDelayed(handler.obtainMessage(MSG_WARNING, 5, 0), timeLeft
				    - (5 * 60 * 1000));
			}
		}
	}

	public void scheduleMaxOffline(final CtxManagedApplication application, final long offlineTime) {
		final int MSG_MAXOFFLINE = LifecycleMessage.MSG_MAX_OFFLINE.ordinal();

		handler.removeMessages(MSG_MAXOFFLINE);
		/*
		 * schedule a message for when the maximum offline period runs out
		 */
		long maxOfflineExpires = PolicyManager.getMaxOfflinePeriod();

		if (maxOfflineExpires > 0) {
			final long timeLeft = maxOfflineExpires -
			    (offlineTime - AppStateManager.getLongValue(TimeKey.policyTime));

			// A negative timeLeft adds the max-offline error code at once.
			if (timeLeft < 0) {
				// the offline period has already run out
				ErrorCodes.addErrorCode(PolicyManager.connectionErrors().maxOfflineErrorCode);
			} else {
				// The delay becomes the time remaining; a timeLeft of exactly 0 makes it 0, and
				// the check below then posts nothing.
				maxOfflineExpires = timeLeft;
			}

			if (maxOfflineExpires > 0) {
				handler.sendMessageDelayed(handler.obtainMessage(MSG_MAXOFFLINE, 0, 0), maxOfflineExpires);
			}
		}
	}

	@Override
	public void run() {
		try {
			synchronized (lock) {
				// Blocks until the lock is notified or the thread is interrupted. An interruption
				// ends run() without any other effect.
				lock.wait();
			}
		}
		catch (final InterruptedException e) {
		}
	}
}
