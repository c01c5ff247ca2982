package com.pelvaro.MAM.Android.ManagedApp;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.pelvaro.mdx.analytics.Analytics;
import com.pelvaro.mdx.managers.AppStateManager;
import com.pelvaro.mdx.managers.PolicyManager;
import com.pelvaro.mdx.managers.TimeKey;
import com.pelvaro.worx.sdk.CtxLog;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * PollingHandler - Device Policy Polling Handler
 */
public class PollingHandler extends Handler
{
    private static final String TAG = "MDX-Process";

    /** Message types */
    private static final int MSG_POLICY_REFRESH = 0;
    private static final int MSG_LOCK = 1;
    private static final int MSG_ANALYTICS = 2;

    /**
     * 24 × 60 × 60 × 1000 ms.
     */
    private static final long DAY_IN_MS = 86400000L;

    /** Policy revision - retrieved during initialization */
    protected static int policyRevision = 0;

    /** Intervals for checking for policy changes */
    private static long quickPollDelayMillis = TimeUnit.SECONDS.toMillis(10L);
    private static long lockIntervalMillis = TimeUnit.MINUTES.toMillis(10L);
    /**
     * Nothing in this class reassigns this, so analytics polls every 10,000 ms.
     */
    private static long pollDelayMillis = quickPollDelayMillis;

    /** Application context - used to access providers */
    Context appContext = null;

    /**
     * PollingHandler - class for periodic device policy queries.
     */
    public PollingHandler(final Context context)
    {
        super();
        appContext = context;
        // Static, so each new handler overwrites the revision used by every later policy task.
        policyRevision = MamProviderClient.negotiateVersion(context);
    }

    /**
     * The task posts MSG_POLICY_REFRESH back to this handler. The poll time is stamped when the
     * task starts, not when it finishes, and scheduleNextPoll measures from this stamp.
     */
    private DeviceCheckTask startPolicyTask(final Bundle appState)
    {
        // create task and execute it on the thread pool.
        // Doing this allows multiple tasks to run concurrently.
        DeviceCheckTask task;
        task = new DeviceCheckTask(appContext, this, MSG_POLICY_REFRESH, policyRevision);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Bundle[]{appState});

        // Set the time when the last active poll is sent
        AppStateManager.setLongValue(TimeKey.lastActivePollTime,
                Calendar.getInstance().getTimeInMillis());

        return task;
    }

    /**
     * Only a bundle with a "Policies" key updates policies; anything else is logged as an IPC
     * failure. Access is updated and a pending lock is handled either way.
     */
    protected static void applyPolicies(final Context context, final Bundle policies)
    {
        // Apply the new policies and disk configuration
        if (policies != null && policies.size() != 0 && policies.containsKey("Policies"))
        {
            ManagedAppHelper.processState.applyLogonBundle(context, policies, TAG);
        }
        else
        {
			AppStateManager.logUnexpectedIpcFailure();
		}
		
		ManagedAppHelper.processState.updateAccess(context);

        // Lock the current application if required
        if (CtxManagedApplication.helper.lockPending)
        {
            // The lock screen is launched only when there is a top context. NoClassDefFoundError
            // is caught so a missing lock class does not crash polling.
            final Context topContext = CtxManagedApplication.helper.getTopContext(context);

            if (null != topContext)
            {
                try
                {
                    CtxAppLocked.launchFromBackground(context);
                }
                catch (NoClassDefFoundError e)
                {
                    CtxLog.Error(TAG, "Failed to lock application due to NoClassDefFoundError: "
                        + e.getMessage());
                    e.printStackTrace();
                }
            }
        }
    }

    public void scheduleAnalyticsPoll()
    {
        if (PolicyManager.isPolicyEnabled("EnableGoogleAnalytics"))
        {
            // Removing first keeps at most one analytics message pending.
            removeMessages(MSG_ANALYTICS);
            CtxLog.Detail(TAG, "Polling GoogleAnalytics at " + pollDelayMillis);
            sendEmptyMessageDelayed(MSG_ANALYTICS, pollDelayMillis);
        }
        else
        {
            CtxLog.Detail(TAG, "GoogleAnalytics disabled by policy");
        }
    }

    /**
     * Method allows the next device check to be scheduled.
     *
     * @param currentTimeInMillis
     */
    public void scheduleNextPoll(final long currentTimeInMillis)
    {
        // Days come from integer division of epoch ms, so they roll over at UTC midnight:
        // 86,399,999 is day 0 and 86,400,000 is day 1. The first poll of a new day runs after 500
        // ms. Otherwise the remainder of the refresh interval is waited out; for example, an
        // interval of 3,600,000 with 1,000,000 elapsed waits 2,600,000.
        long localRefreshInterval = PolicyManager.getPolicyRefreshInterval();
        long lastActivePollTime = AppStateManager.getLongValue(TimeKey.lastActivePollTime);

        long diffInMillis = currentTimeInMillis - lastActivePollTime;

        long firstLaunchDay = AppStateManager.getLongValue(TimeKey.firstAppLaunchOFDayTime);
        long currentDay = currentTimeInMillis;

        // check if the app is launched for the first time on the day
        // Convert the currentDay and firstLaunchDay to days
        if (currentDay / DAY_IN_MS - firstLaunchDay / DAY_IN_MS > 0)
        {
            // App is being accessed for first time on this day
            scheduleLockCheck(500);
            AppStateManager.saveFirstAppLaunchTime(appContext, currentTimeInMillis);
        }
        else
        {
            if (diffInMillis > localRefreshInterval)
            {
                // Schedule a refresh after half sec
                scheduleLockCheck(500);
            }
            else
            {
                // Schedule the refresh after the time difference
                scheduleLockCheck(localRefreshInterval - diffInMillis);
            }
        }
    }

    /**
     * Starts polling: the next device check and the analytics upload are scheduled.
     */
    public void start()
    {
        scheduleNextPoll(System.currentTimeMillis());
        scheduleAnalyticsPoll();
    }

    /**
     * Stops polling while no activity of the app is in use.
     */
    public void stop()
    {
        cancelLockCheck();
        removeMessages(MSG_ANALYTICS);
    }

    /**
     * Cancels any scheduled lock checks.
     */
    protected void cancelLockCheck()
    {
        removeMessages(MSG_LOCK);
    }

    /**
     * Schedules app for locking.
     */
    protected void scheduleLockCheck(final long timeMillis)
    {
        // Cancels any existing check and posts a new check
        Message msg = Message.obtain(this, MSG_LOCK);
        // Must come before sending; removing afterwards would cancel the message just posted.
        removeMessages(MSG_LOCK);
        sendMessageDelayed(msg, timeMillis);
    }

    @Override
    public void handleMessage(final Message message)
    {
        // Send any cached Analytics hits
        if (message.what == MSG_ANALYTICS)
        {
            // Cached hits are sent even in the background. Only rescheduling needs the foreground,
            // so the analytics chain stops in the background until scheduleAnalyticsPoll runs
            // again.
            Analytics.sendCachedHits(appContext);
        }

        // Messages are ignored while the app is in the background
        if (CtxManagedApplication.helper.isInForeground())
        {
            // A MSG_LOCK or MSG_POLICY_REFRESH arriving in the background is dropped, and lock
            // polling stops until scheduleNextPoll or scheduleLockCheck is called again.
            switch (message.what)
            {
                case MSG_POLICY_REFRESH:
                    applyPolicies(appContext, message.getData());
                    break;
                case MSG_LOCK:
                    startPolicyTask(message.getData());
                    // startPolicyTask has just stamped the poll time, so on the same day this
                    // waits the full refresh interval.
                    scheduleNextPoll(Calendar.getInstance().getTimeInMillis());
                    break;
                case MSG_ANALYTICS:
                    if (PolicyManager.isPolicyEnabled("EnableGoogleAnalytics"))
                    {
                        sendEmptyMessageDelayed(MSG_ANALYTICS, pollDelayMillis);
                    }
                    break;
                default:
                    CtxLog.Error(TAG, "Unknown message = " + message.what);
                    break;
            }
        }
        else
        {
            CtxLog.Info(TAG, "Background: ignoring message = " + message.what);
        }
    }
}
