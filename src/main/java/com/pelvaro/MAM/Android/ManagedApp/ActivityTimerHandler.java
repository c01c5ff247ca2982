/*
 * Runs a main-thread timer for the managed app that tracks when the user last interacted with it,
 * raises the passcode lock after inactivity and polls the session every two minutes. onCreate and
 * onResume both go through handleResume. It merges the interaction time from the state provider,
 * runs the geofence and policy checks, and schedules delayed MSG_PASSCODE_CHECK and
 * MSG_SESSION_CHECK messages. onPause cancels those messages and writes the local interaction time
 * back to AppStateManager and the provider. The static activeHandler marks the one instance whose
 * messages still act, and lastUserInteraction is static, so all instances share it.
 */
package com.pelvaro.MAM.Android.ManagedApp;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import com.pelvaro.APIContainment.aspects.Utils;
import com.pelvaro.mdx.analytics.Analytics;
import com.pelvaro.mdx.analytics.TrackingLevel;
import com.pelvaro.mdx.common.MDXDiscovery;
import com.pelvaro.mdx.managers.AppStateManager;
import com.pelvaro.mdx.managers.ErrorCodes;
import com.pelvaro.mdx.managers.PolicyManager;
import com.pelvaro.mdx.managers.SessionFlag;
import com.pelvaro.mdx.managers.TimeKey;
import com.pelvaro.worx.sdk.CtxLog;

/**
 * Handles the checking of policies on a regular basis
 * 
 */
public class ActivityTimerHandler extends Handler {

    /**
     * Message codes for this handler's what field; MSG_ACTIVATION_CHECK is the code handed to
     * GeofenceCheckTask in startLocationCheck.
     */
    private static final int MSG_POLICY_REFRESH = 0;
    private static final int MSG_PASSCODE_CHECK = 1;
    private static final int MSG_SESSION_CHECK = 2;
    private static final int MSG_ACTIVATION_CHECK = 3;

    /**
     * While true, the next resume with the fake-location policy on scans for fake-location apps;
     * handleResume sets it false after that scan, so later resumes take the isOutsideGeofence
     * branch instead.
     */
    public static boolean initialCheckPending = true;

    /**
     * elapsedRealtime of the last resume that refreshed policies; it debounces refreshes within
     * 500 ms, shortens the first session poll, and makes checkSession skip polls within 30 s of a
     * resume.
     */
    private long lastResumeTime = 0;

    /**
     * Held in elapsedRealtime milliseconds; 0 means no interaction is known, which makes
     * handleResume require the passcode.
     */
    private static long lastUserInteraction = 0;
    private static ActivityTimerHandler activeHandler = null;
    private Context context;

    public ActivityTimerHandler( Context con) {
        context = con;
    }

    /**
     * @return time when the application was last interacted with
     */
    public static long getLastUserInteraction() {
        return lastUserInteraction;
    }

    /**
     * Merges interaction times in two steps. On a real resume it adopts the provider's value into
     * AppStateManager if that value is newer. Then the static copy adopts the stored value under
     * the same rule. Values more than 10 ms ahead of the time argument are ignored in both steps,
     * since an elapsedRealtime reading cannot lie in the future.
     */
    private void updateInteractionTime(long time, boolean isSelfUpdate) {

        if (!isSelfUpdate) {
            long userInteractionFromStateProvider = MamProviderClient.queryLong(context);
            if ((userInteractionFromStateProvider > AppStateManager.getLongValue(TimeKey.lastUserInteraction)) &&
                (userInteractionFromStateProvider < (time + 10))) {
                AppStateManager.setLongValue(TimeKey.lastUserInteraction, userInteractionFromStateProvider);
                ManagedAppHelper.processState.setDirty(true);
            }
        }

        if ((AppStateManager.getLongValue(TimeKey.lastUserInteraction) > lastUserInteraction) &&
            (AppStateManager.getLongValue(TimeKey.lastUserInteraction) < (time + 10))) {
            lastUserInteraction = AppStateManager.getLongValue(TimeKey.lastUserInteraction);
        }

        // On a real resume within the inactivity window and with no lock pending, the resume
        // itself counts as an interaction. Example: period 300000, last 1000000, time 1200000
        // gives 200000 < 300000, so last becomes 1200000; at time 1400000 the gap is 400000 and
        // nothing changes.
        if (!isSelfUpdate && (lastUserInteraction != 0) && !ErrorCodes.isSet(PolicyManager.lockErrors().passcodeRequired)
            && ((time - lastUserInteraction) < AppStateManager.getLongValue(TimeKey.inactivityPeriod))) {
            lastUserInteraction = time;
        }
    }

    /**
     * Shared by onCreate and onResume. The background flag decides whether timers are scheduled.
     */
    private void handleResume(Activity activity, boolean background) {
        // Claimed first so that messages posted from here on pass the activeHandler check in
        // handleMessage.
        ActivityTimerHandler.activeHandler = this;

        // When the helper reports a recent resume, the provider merge, tracking, geofence and
        // refresh steps are skipped; helper.paused is set and only the passcode and session timers
        // below run.
        boolean isSelfUpdate = CtxManagedApplication.helper.isRecentResume();
        long now = SystemClock.elapsedRealtime();
        updateInteractionTime(now, isSelfUpdate);

        if (AppStateManager.getBooleanValue(SessionFlag.TunnelFailedAck)) {
            ManagedAppHelper.processState.acknowledgeTunnelFailure(activity);
        }

        if (!isSelfUpdate) {
            CtxManagedApplication.helper.appStateTracker.start();

            Analytics.trackScreenView( activity, TrackingLevel.MDX, ManagedAppHelper.appLabel);

            AppStateManager.setLongValue(TimeKey.lastOnPause, SystemClock.elapsedRealtime());
            Utils.clearLastComponentName();
            // A secure-browse session whose socket has closed is marked not started and its wait
            // is reset.
            if (AppStateManager.getBooleanValue(SessionFlag.SecureBrowseStarted)) {
                if (CtxMITMContentProvider.isSocketClosed(activity)) {
                    AppStateManager.setBooleanValue(SessionFlag.SecureBrowseStarted, false);
                    SecureBrowseTask.resetWait();
                }
            }

            MamProviderClient.negotiateVersion(context);

            // Cleared on every resume and raised again below only if the check still fails.
            ErrorCodes.clearErrorCode(PolicyManager.policyErrors().geofenceViolation);
            if (PolicyManager.isGeofenceEnabled()) {
                boolean startLocationTask = false;
                CtxLog.Info("MDX-Activity", "Geofence policy enabled");
                // startLocationTask ends true when an error has already been raised; in that case
                // the asynchronous location check is not started.
                if (PolicyManager.isFakeLocationCheckEnabled() && initialCheckPending) {
                    String fakeLocationPossibleAppList = PolicyManager.findFakeLocationApps(context);
                    if (fakeLocationPossibleAppList != null) {
                        CtxLog.Info("MDX-Activity", "Fake location app =  " + PolicyManager.getFakeLocationAppName());
                        ErrorCodes.addErrorCode(PolicyManager.policyErrors().fakeLocation);
                        startLocationTask = true;
                    }
                    initialCheckPending = false;
                } else if (PolicyManager.isOutsideGeofence(context)) {
                    ErrorCodes.addErrorCode(PolicyManager.policyErrors().geofenceViolation);
                    startLocationTask = true;
                }

                if (!startLocationTask) {
                    if (!PolicyManager.isLocationAvailable(context)) {
                        ErrorCodes.addErrorCode(PolicyManager.policyErrors().locationUnavailable);
                    } else {
                        CtxLog.Info("MDX-Activity", "starting async task for obtaining location");
                        startLocationCheck();
                    }
                }
            } else {
                CtxLog.Info("MDX-Activity", " App does not have geofence policy enabled");
            }

            // Debounces back-to-back calls. Example: onCreate at 10000 and onResume at 10200
            // differ by 200 ≤ 500, so only the first refreshes policies.
            if ((now - lastResumeTime) > 500) {
                lastResumeTime = now;
                CtxManagedApplication.helper.refreshPolicies(activity, "appRefresh", false);
                // Sets or clears the online-session-check bit to match whether the
                // OnlineSessionRequired policy is on.
                ErrorCodes.setErrorCode(PolicyManager.sessionCheckErrors().onlineSessionCheck, PolicyManager.isPolicyEnabled("OnlineSessionRequired"));

            }

            ManagedAppHelper.processState.setDirty(true);

        } 
        else {
            CtxManagedApplication.helper.paused = true;
        }

        if (PolicyManager.isPolicyEnabled("AppPasscode")) {
            // if needed set the passcode timer
            long timeToWaitForPasscode = 0;
            // Remaining wait = period − time since last interaction. Example: period 300000 with
            // 120000 elapsed waits 180000. If the period has already passed, or no interaction is
            // known, the passcode is required at once and the next check waits a full period.
            if (AppStateManager.getLongValue(TimeKey.inactivityPeriod) > 0) {
                if ((now - lastUserInteraction) >= AppStateManager.getLongValue(TimeKey.inactivityPeriod) || (lastUserInteraction == 0)) {
                    ErrorCodes.addErrorCode(PolicyManager.lockErrors().passcodeRequired);
                    ManagedAppHelper.processState.setDirty(true);
                    timeToWaitForPasscode = AppStateManager.getLongValue(TimeKey.inactivityPeriod);
                }
                else {
                    timeToWaitForPasscode = AppStateManager.getLongValue(TimeKey.inactivityPeriod) - (now - lastUserInteraction);
                }

                if (background) {
                    // Removed first so that repeated resumes leave only one pending passcode
                    // check.
                    removeMessages(ActivityTimerHandler.MSG_PASSCODE_CHECK);
                    sendEmptyMessageDelayed(ActivityTimerHandler.MSG_PASSCODE_CHECK, timeToWaitForPasscode);
                }
            }
        }

        if (background) {
            // The first poll comes 120000 ms minus the time since lastResumeTime, and never sooner
            // than 500 ms. Example: a refresh 30000 ms ago gives 90000; one just now gives 120000;
            // one over 119500 ms ago gives 500.
            long sessionPollInterval = 120000;

            // we want an interval of sessionPollInterval:-
            // sessionPollInterval minus the  time spent in the application
            long lastActiveTime = now - lastResumeTime;
            // but not more than 2 minutes less 500 ms
            if (lastActiveTime >= (sessionPollInterval-500)) {
                lastActiveTime = sessionPollInterval - 500;
            }
            sessionPollInterval = sessionPollInterval - lastActiveTime;
            removeMessages(MSG_SESSION_CHECK);
            sendEmptyMessageDelayed( MSG_SESSION_CHECK, sessionPollInterval);
        }
    }

    /**
     * Skipped within 30 s of the last refreshing resume. Otherwise AppRefreshTask runs on the
     * thread pool with this handler and PollingHandler's current policy revision.
     */
    private void checkSession(Bundle extras) {
        if ((SystemClock.elapsedRealtime() - lastResumeTime) > 30000) {
            new AppRefreshTask( context, this, 0, PollingHandler.policyRevision)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, extras);
        }
    }


    /**
     * Computes the remaining time as period − (now − lastUserInteraction). Example: period 300000
     * with 310000 elapsed gives −10000, so the lock is raised and the next check waits 300000. The
     * bit check makes the save and lock-screen launch happen only once per lock.
     */
    private void checkPasscodeTimeout() {
        long timeToWaitForPasscode;
        if (PolicyManager.isPolicyEnabled("AppPasscode")) {
            if (AppStateManager.getLongValue(TimeKey.inactivityPeriod) > 0) {
                long now = SystemClock.elapsedRealtime();
                timeToWaitForPasscode = now - lastUserInteraction;
                timeToWaitForPasscode = AppStateManager.getLongValue(TimeKey.inactivityPeriod) - timeToWaitForPasscode;
                if (timeToWaitForPasscode <= 0) {
                    timeToWaitForPasscode = AppStateManager.getLongValue(TimeKey.inactivityPeriod);
                    int bit = PolicyManager.lockErrors().passcodeRequired;
                    if (!ErrorCodes.isSet(bit)) {
                        ErrorCodes.addErrorCode(bit);
                        ManagedAppHelper.processState.saveAppState(context);
                        CtxAppLocked.launchFromBackground(context);
                    }
                }

                sendEmptyMessageDelayed(MSG_PASSCODE_CHECK, timeToWaitForPasscode);
            }
        }
    }

    /**
     * Runs GeofenceCheckTask on the thread pool with no parameters; the task gets this handler and
     * MSG_ACTIVATION_CHECK.
     */
    private void startLocationCheck() {
        new GeofenceCheckTask(context, this, ActivityTimerHandler.MSG_ACTIVATION_CHECK).
        executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Bundle[]) null);

    }

    /**
     * Notify handler that the application is being resumed
     * 
     * @param activity
     *            the application being resumed
     */
    public void onResume(Activity activity) {
        // Same path as onCreate, so creation and resume both reschedule the timers.
        handleResume(activity, true);
    }

    /**
     * Notify handler that the application is being paused (detached from the UI)
     */
    public void onPause() {
        long mdxLastUserInteraction;

        // With activeHandler cleared, any message still queued for this instance is ignored by
        // handleMessage.
        ActivityTimerHandler.activeHandler = null;
        removeMessages( ActivityTimerHandler.MSG_PASSCODE_CHECK);
        removeMessages( ActivityTimerHandler.MSG_SESSION_CHECK);
        removeMessages(4);

        CtxManagedApplication.helper.appStateTracker.stop();


        // Update CtxStateProvider with last user interaction time
        mdxLastUserInteraction = AppStateManager.getLongValue(TimeKey.lastUserInteraction);

        // Writes back only when the local time differs from the stored one and the AppPasscode
        // policy is on. A failed provider update is only logged, while AppStateManager has already
        // been updated.
        if (mdxLastUserInteraction != lastUserInteraction) {
            if (PolicyManager.isPolicyEnabled("AppPasscode")) {
                CtxLog.Info("MDX-Activity", "Updating" + MDXDiscovery.getProvider() +" last user interaction time = " + lastUserInteraction);

                AppStateManager.setLongValue(TimeKey.lastUserInteraction, lastUserInteraction);

                if (MamProviderClient.setTimestamp(context, lastUserInteraction) == false) {
                    CtxLog.Error("MDX-Activity", "Failed to update" + MDXDiscovery.getProvider() +" last user interaction time ");
                }
            }
        }
    }

    /**
     * Notify handler that an activity of the application is being created
     * 
     * @param activity
     *            the activity being created
     */
    public void onCreate(Activity activity) {
        handleResume(activity, true);
    }

    /**
     * Record that the user has just interacted with the application
     */
    protected void recordUserInteraction() {
        // While a passcode is required, interactions do not reset the timer, so touches cannot
        // postpone the lock.
        if (!ErrorCodes.isSet(PolicyManager.lockErrors().passcodeRequired)) {
            lastUserInteraction = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        Bundle extras;
        // Messages reaching an instance that is paused or has been replaced do nothing.
        if (ActivityTimerHandler.activeHandler == this) {
            switch (msg.what) {
                case MSG_POLICY_REFRESH:
                    extras = msg.getData();
                    PollingHandler.applyPolicies(context, extras);
                    break;

                case MSG_PASSCODE_CHECK:
                    checkPasscodeTimeout();
                    break;

                case MSG_SESSION_CHECK:
                    extras = msg.getData();
                    checkSession(extras);
                    // Reschedules every 120000 ms whether or not checkSession started a refresh.
                    sendEmptyMessageDelayed(MSG_SESSION_CHECK, 120000);

                    break;
                default:
                    break;
            }
        }

    }
}
