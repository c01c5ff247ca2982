/*
 * Drives logon for a locked activity in a managed app: it launches the provider's online or
 * offline authentication activity with a tagged request code, keeps the returned extras in a
 * static bundle, and turns them into error codes and session flags on the next resume. On resume,
 * policy errors from the helper are passed to each error's handler, and whatever that handler
 * prepares is then used: a pending intent to start, an alert dialog to show, an async task to run
 * behind a progress dialog, or a new logon request. With no error, the locked activity finishes,
 * relaunching any held intent. The static request counter and result bundle are shared by every
 * instance, so results survive recreation of the activity between onActivityResult and onResume.
 * Logon can only be launched between onResume, which sets helper.paused, and onPause, which clears
 * it; restoreState registers the state observer, and onStop or onDestroyState unregisters it.
 */
package com.pelvaro.MAM.Android.ManagedApp;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ServiceInfo;
import android.database.ContentObserver;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import com.pelvaro.APIContainment.helper.ObjectContext;
import com.pelvaro.MAM.Android.ManagedAppHelper.Interface.MAMAppInfo;
import com.pelvaro.mdx.lib.MDXProvider;
import com.pelvaro.mdx.managers.ManagementMode;
import com.pelvaro.mdx.managers.AppStateManager;
import com.pelvaro.mdx.managers.ErrorCodes;
import com.pelvaro.mdx.managers.PolicyAlertDialog;
import com.pelvaro.mdx.managers.PolicyManager;
import com.pelvaro.mdx.managers.SessionFlag;
import com.pelvaro.mdx.managers.StateKey;
import com.pelvaro.mdx.managers.ConfigKey;
import com.pelvaro.mdx.managers.TimeKey;
import com.pelvaro.mdx.policy.PolicyResult;
import com.pelvaro.mdx.policy.EnforcementState;
import com.pelvaro.mdx.policy.EnforcementReason;
import com.pelvaro.mdx.policy.LogonPolicy;
import com.pelvaro.worx.sdk.CtxLog;

import dalvik.system.DexClassLoader;

import java.lang.ref.WeakReference;

public class LogonController implements SecureBrowseListener
{
    /**
     * Low byte of the current logon request code, shared by all instances; nextRequestCode
     * pre-increments it, so the first request uses 1.
     */
    private static int requestCounter = 0;
    /**
     * Extras from the latest logon result, held until onResume passes them to handleLogonResult
     * and clears them. It is static so a result delivered before the activity is recreated is
     * still processed.
     */
    private static Bundle logonResults = null;
    /**
     * Full request code of the result now in logonResults; it is only read in the warning logged
     * when a newer result replaces unprocessed ones.
     */
    private static int lastRequestCode = 0;

    /**
     * pendingIntent, asyncTask, taskId and alertDialog are outputs of an error's handler:
     * handlePolicyError clears them, lets the handler fill one, then acts on the first that is
     * set.
     */
    public Intent pendingIntent = null;
    public AsyncTask asyncTask = null;
    public int taskId;
    public Handler handler = null;
    public CtxAppLocked lockedActivity = null;
    private ContentObserver stateObserver = null;
    public PolicyAlertDialog alertDialog = null;
    /**
     * Enforcement state behind the current logon. SUCCESSFUL clears it, and network failures read
     * its wipeReason to decide whether logon is still required.
     */
    public EnforcementState pendingPolicyRequest = null;
    /**
     * When true, startLogon sends the opt-in profile id as "Subscribe", or resets this flag if the
     * hash is empty or the id is -1.
     */
    public boolean subscribeRequested = false;
    /**
     * Copy of the last launched authentication intent; saveState stores it and restoreState reads
     * it back under the same key, and handleNewIntent drops it.
     */
    private Intent mStartAuthIntent = null;
    /**
     * Intent taken from the "ExtraStolenIntent" extra; finishLockedActivity relaunches it once the
     * lock finishes, unless a quit is pending.
     */
    private Intent stolenIntent = null;
    /**
     * Extras of a non-progress intent, applied to the process state on the next onResume before
     * policies are evaluated.
     */
    private Bundle savedExtras = null;
    /**
     * Makes finishLockedActivity a two-step finish when a stolen intent is held: the first call
     * schedules a delayed message and sets this, and a later call finishes and relaunches.
     */
    private boolean delayedFinish = false;
    /**
     * Set just before startActivityForResult and cleared when the result or a new intent arrives;
     * while true, onResume skips policy evaluation.
     */
    private boolean awaitingResult = false;
    /**
     * Guards the state observer so it is registered once and unregistered only if registered.
     */
    private boolean observerRegistered = false;
    /**
     * Set when a logon result intent carried no extras while the management state was Transition.
     */
    boolean bundleMissing = false;
    public boolean backgroundProgress = false;

    /**
     * Dialog button listeners, each built with this controller so a click can call back into it.
     * Several fields share one listener class, such as DismissListener for both cancelListener and
     * dismissListener.
     */
    public DialogInterface.OnClickListener quitDialogListener
    = new QuitDialogListener(this);

    public DialogInterface.OnClickListener quitClickListener
        = new QuitClickListener(this);

    public DialogInterface.OnClickListener ackListener
        = new WarningAckListener(this);

    public DialogInterface.OnClickListener cancelListener
        = new DismissListener(this);

    public DialogInterface.OnClickListener exitListener
        = new ExitClickListener(this);

    public DialogInterface.OnClickListener dismissListener
        = new DismissListener(this);

    public DialogInterface.OnClickListener retryListener
        = new PolicyErrorRetryListener(this);

    public DialogInterface.OnClickListener offlineListener
        = new DialogClickListener(this);

    public DialogInterface.OnClickListener sessionRetryListener
        = new SessionRetryDialogListener(this);

    public DialogInterface.OnClickListener tunnelFailedListener
        = new TunnelFailedDialogListener(this);

    public DialogInterface.OnClickListener logonWarningListener
        = new LogonWarningListener(this);

    public DialogInterface.OnClickListener policyRefreshListener
        = new PolicyRefreshClickListener(this);

    public DialogInterface.OnClickListener resetListener
        = new ResetClickListener(this);

    public DialogInterface.OnClickListener retryPolicyListener
= new RetryPolicyClickListener(this);

    public DialogInterface.OnClickListener optOutListener
= new OptOutClickListener(this);

    public DialogInterface.OnClickListener registerListener
        = new RegisterClickListener(this);

    public DialogInterface.OnClickListener encryptionInfoListener
        = new EncryptionInfoClickListener(this);

    public DialogInterface.OnClickListener continueListener
        = new ContinueClickListener(this);

    public DialogInterface.OnClickListener dialogClickListener
        = new DialogClickListener(this);

    public DialogInterface.OnClickListener updateNowListener
        = new RetryPolicyClickListener(this);

    public DialogInterface.OnClickListener laterListener
        = new LogonWarningDialogListener(this);

    public DialogInterface.OnClickListener vpnRetryListener
        = new VpnRequiredListener(this);

    public DialogInterface.OnClickListener quitListener
        = new QuitClickListener(this);

    public DialogInterface.OnClickListener okListener
        = new TunnelFailedDialogListener(this);

    public DialogInterface.OnClickListener secureBrowseRetryListener
        = new WarningAckListener(this);

    /**
     * Stores the collaborators only; the state observer is not registered until restoreState runs.
     */
    protected LogonController(
        CtxAppLocked lockedActivity,
        Handler handler,
        ContentObserver stateObserver)
    {
        this.lockedActivity = lockedActivity;
        this.handler = handler;
        this.stateObserver = stateObserver;
    }

    /**
     * Clears the logon warning and network-logon-required flags in both session state and stored
     * preferences, syncs the transitioning error code to whether management is in Transition, and
     * drops every network lock error code. It runs after a successful logon and when a logon
     * request has neither a wipe nor a disable reason.
     */
    private void resetLogonState (final Context ctx)
    {
        AppStateManager.setBooleanValue (
            SessionFlag.LogonWarningShown,
            false);

        AppStateManager.setBooleanValue (
            SessionFlag.LockedNetworkLogonRequired,
            false);

        PreferenceStore.putPreferences (ctx, new Object []{
            "KeyNetworkLogonRequired", false,
            "Transitioning", false,
            "0", false});

        ErrorCodes.setErrorCode (
            PolicyManager.getProviderPolicies ().transitioning, AppStateManager.getManagementState () == ManagementMode.Transition);

        ErrorCodes.removeErrorCodes (
            PolicyManager.getNetworkPolicies ().lockLevel ());
    }

    /**
     * Stops one of this package's services through an explicit intent by package and component;
     * used for each non-managed service found by disableExportedComponents.
     */
    private void stopComponentService (final String packageName, final ComponentName cn)
    {
        CtxLog.Warning ("MDX-Locked", "Stopping " + cn);

        Intent i = new Intent ();
        i.setPackage (packageName);
        i.setComponent (cn);
        lockedActivity.stopService (i);
    }

    /**
     * Only codes 0xb00 through 0xbff pass, since their bits above the low byte must equal 0x0b;
     * for example 0xb05 >> 8 is 0x0b, while 0x1b05 >> 8 is 0x1b and fails.
     */
    private static boolean isLogonRequestCode (final int requestCode)
    {
        return ((requestCode >> 8) == 0x0b);
    }

    /**
     * Keeps the low eight bits, so 0xb05 gives 5.
     */
    private static int extractRequestCode (final int requestCode)
    {
        return (0xff & requestCode);
    }

    /**
     * Pre-increments the shared counter and tags it with 0xb00: a counter of 4 becomes 5 and
     * yields 0xb05 (2821). Past 255 the low byte wraps to 0, and 0xb00 still passes
     * isLogonRequestCode.
     */
    private static int nextRequestCode ()
    {
        return ((0xff & ++requestCounter) | 0xb00);
    }

    /**
     * With no pending request, a user-requested lock and wipe reason is assumed. An online logon
     * starts when wipeReason is not NoReason, else an offline one when disableReason is not
     * NoReason; otherwise logon state is just reset.
     */
    final void requestLogon ()
    {
        if (pendingPolicyRequest == null)
        {
            pendingPolicyRequest = new EnforcementState ();

            pendingPolicyRequest.lockReason =
            pendingPolicyRequest.wipeReason = EnforcementReason.UserRequested;
        }

        // The reason text is written to the logon log file before any branch is taken, so the log
        // shows a request even when only state is reset.
        final String message = LogonPolicy.describeReason (pendingPolicyRequest);

        LogonFileLogger.recordLogon (this.lockedActivity.getApplicationContext (), message);

        if (pendingPolicyRequest.wipeReason != EnforcementReason.NoReason)
        {
            // Online logon that fetches policies without refresh or upgrade; startLogon's result
            // is ignored here, and it launches nothing unless helper.paused is set.
            startLogon (this.lockedActivity, false, true, false);
        }
        else if (pendingPolicyRequest.disableReason != EnforcementReason.NoReason)
        {
            startOfflineAuthentication (this.lockedActivity);
        }
        else
        {
            resetLogonState (this.lockedActivity);
        }
    }

    /**
     * Nulls the field after dismissing, so handlePolicyError and later checks treat the dialog as
     * gone.
     */
    final void dismissDialog ()
    {
        if (alertDialog != null)
        {
            alertDialog.dismiss ();

            alertDialog = null;
        }
    }

    /**
     * onPause clears this flag again.
     */
    protected void setLockActive ()
    {
        AppStateManager.setBooleanValue (SessionFlag.LockActive, true);
    }

    /**
     * Only records results: codes without the logon tag are logged and ignored, and tagged results
     * are stored in the static logonResults for onResume to process. It restores process state and
     * sets helper.paused, because this callback runs before onResume.
     */
    protected void handleActivityResult (
        final int requestCode,
        final int resultCode,
        final Intent data)
    {
        if (isLogonRequestCode (requestCode))
        {
            CtxManagedApplication.helper.restoreProcessState (lockedActivity);
            CtxManagedApplication.helper.paused  = true;

            // An unexpected result is still accepted; the flag only changes what gets logged.
            if (!awaitingResult)
            {
                CtxLog.Warning ("MDX-Locked", "locked activity was not waiting for a result!");
            }

            awaitingResult = false;

            final int requestID = extractRequestCode ( requestCode );
            // A request id that differs from the counter is only logged, and the result is still
            // stored.
            if ( requestID != requestCounter )
            {
                CtxLog.Warning ("MDX-Locked", "requestCode mismatch : " + requestID + " vs " + requestCounter);
            }
            else
            {
                CtxLog.Debug5 ("MDX-Locked", "requestCode " + requestCode);
            }

            // A missing data intent stores nothing; the warning is skipped when a quit time is
            // recorded, since quitting can end authentication without results.
            if (data == null)
            {
                if (AppStateManager.getLongValue (TimeKey.quitTime) == 0)
                {
                    if (logonResults != null)
                    {
                        CtxLog.Warning ("MDX-Locked", "No results from authentication attempt - still processing previous results");
                    }
                    else
                    {
                        CtxLog.Warning ("MDX-Locked", "No results from authentication attempt");
                    }
                }
            }
            else
            {
                // A newer result overwrites unprocessed ones, so only the latest AuthResult
                // reaches handleLogonResult; the discarded one is logged.
                if (logonResults != null)
                {
                    CtxLog.Warning ("MDX-Locked", "Ignoring previous logon results = (" + lastRequestCode + ") = " + (MAMAppInfo.AuthResult) logonResults.getSerializable ("AuthResult"));
                }

                lastRequestCode = requestCode;
                // extract the extra data in the Intent
                logonResults = data.getExtras();
                // getExtras can return null. During Transition that becomes a stillTransitioning
                // error; otherwise logonResults stays null and onResume skips result handling.
                if ( ( logonResults == null ) && ( AppStateManager.getManagementState() == ManagementMode.Transition ) )
                {
                    PolicyManager mgr = PolicyManager.getInstance();
                    CtxLog.Warning ("MDX-Locked", "Bundle from logon results is null.");
                    bundleMissing = true;
                    ErrorCodes.addErrorCode( mgr.transition.stillTransitioning );
                }
            }
        }
        else
        {
            CtxLog.Warning ("MDX-Locked", "Activity request code is not a logon request = " + requestCode);
        }
    }

    /**
     * Returns without launching unless helper.paused is set, which holds between onResume and
     * onPause. The keys extra asks for encryption keys only when HaveRequiredKeys is false.
     */
    public void startOfflineAuthentication (final Activity activity)
    {
        if (!CtxManagedApplication.helper.paused)
        {
            return;
        }

        final Intent intent = MDXProvider.createOfflineAuthenticateIntent();
        intent.setFlags (Intent.FLAG_ACTIVITY_SINGLE_TOP);

        boolean keysNeeded = !(AppStateManager.getBooleanValue (SessionFlag.HaveRequiredKeys));
        intent.putExtra ("GetEncryptionKeys", keysNeeded);

        // The logonStarted code is added before the launch, so it stays set even when the provider
        // activity is not found.
        ErrorCodes.addErrorCode (PolicyManager.getLogonPolicies ().logonStarted);

        try
        {
            // Make a copy of the intent
            mStartAuthIntent = new Intent (intent);

            // Set before the launch so an onResume that runs during the launch waits instead of
            // evaluating policies again.
            awaitingResult = true;

            activity.startActivityForResult (intent, nextRequestCode ());
        }
        catch (final ActivityNotFoundException ex)
        {
            CtxLog.Error ("MDX-Locked", "Failed to find MDXProvider Authenticate Offline class");
            ErrorCodes.addErrorCode (PolicyManager.getProviderPolicies ().providerMissing);
            AppStateManager.handleProviderMissing ();
        }
    }




    /**
     * Returns true only when the authentication activity was started; it returns false when
     * helper.paused is not set or the provider activity is missing. The extras built here tell the
     * provider what to do, and the session flags written here are read back by handleLogonResult.
     */
    public boolean startLogon (
        final Activity activity,
        final boolean refreshPolicy,
        final boolean enableAuth,
        final boolean enableUpgrade)
    {
        boolean result = false;

        if (CtxManagedApplication.helper.paused)
        {
            final Intent intent = MDXProvider.createAuthenticateIntent();
            intent.setFlags (Intent.FLAG_ACTIVITY_SINGLE_TOP);

            // VpnStart becomes true only for a non-upgrade logon while the tunnel is required;
            // handleLogonResult reads it and clears it afterwards.
            AppStateManager.setBooleanValue (
                SessionFlag.VpnStart, !enableUpgrade && ManagedAppHelper.processState.isVpnTunnelRequired());
            AppStateManager.setBooleanValue (
                SessionFlag.LogonUpgradeAttempt, enableUpgrade);

            Bundle extras = new Bundle ();
            // Forces the logon when the tunnel refresh error code is set.
            boolean force =
                ErrorCodes.isSet (PolicyManager.getTunnelPolicies().refresh);

            extras.putBoolean ("Force", force);
            extras.putBoolean ("Refresh", refreshPolicy);
            extras.putBoolean ("GetPolicies", enableAuth);
            extras.putBoolean ("Update", enableUpgrade);
            extras.putBoolean ("GetDataSAMLToken", false);
            extras.putBoolean ("GetSTATicket", false);
            extras.putBoolean ("DoDeviceCheck", false);
            extras.putInt ("RequestCode", 11);
            // Reads back the VpnStart flag written just above.
            extras.putBoolean ("VpnRequired", AppStateManager.getBooleanValue (SessionFlag.VpnStart));
            extras.putBoolean ("BlockDnsFromUnmanagedAppsInFullVpn",
        		AppStateManager.getBooleanValue (SessionFlag.BlockDNSFromUnmanagedAppInFullVPN));

            extras.putBoolean ("GetEncryptionKeys",
                    !(AppStateManager.getBooleanValue (SessionFlag.HaveRequiredKeys)));

            extras.putLong ("wrapperversion", 1);

            // An unusable opt-in profile cancels the subscription request; a usable one sends its
            // id but leaves the flag set.
            if (subscribeRequested)
            {
                String hash = AppStateManager.getStringValue (
                    ConfigKey.optInProfileHash);

                if (TextUtils.isEmpty (hash) || AppStateManager.getIntValue (
                    StateKey.optInProfileId) == -1)
                {
                    subscribeRequested = false;
                }
                else
                {
                    extras.putInt ("Subscribe", AppStateManager.getIntValue (StateKey.optInProfileId));
                }
            }

            extras.putInt ("LogonAttempts", 1);

            intent.putExtras (extras);

            // Fetching policies counts as an active poll, recorded in wall-clock milliseconds.
            if (enableAuth)
            {
                AppStateManager.setLongValue (
                    TimeKey.lastActivePollTime,
                    System.currentTimeMillis ());
            }

            try
            {
                // Make a copy of the intent
                mStartAuthIntent = new Intent (intent);

                awaitingResult = true;

                // Added before the launch, so the logonStarted code is set even if
                // startActivityForResult throws.
                ErrorCodes.addErrorCode (PolicyManager.getLogonPolicies ().logonStarted);

                activity.startActivityForResult (intent, nextRequestCode ());

                result = true;
            }
            catch (final ActivityNotFoundException ex)
            {
                CtxLog.Error ("MDX-Locked", "Failed to find " +
                    intent.getComponent ().getPackageName () + ":" + intent.getComponent ().getClassName ());
                ErrorCodes.addErrorCode (PolicyManager.getProviderPolicies ().providerMissing);
                AppStateManager.handleProviderMissing ();
            }
        }

        return result;
    }

    /**
     * Maps a logon result bundle onto error codes and session flags; onResume calls it with the
     * stored static results. A null bundle counts as a profile error.
     */
    protected void handleLogonResult (
            final Context context,
            final CtxManagedApplication app,
            final Bundle results)
    {
        final PolicyManager mgr = PolicyManager.getInstance();
        if (results != null)
        {
            final boolean secureBrowse = ErrorCodes.isSet (PolicyManager.getTunnelPolicies().secureBrowse);
            final boolean vpnStart = AppStateManager.getBooleanValue (SessionFlag.VpnStart);

            // The tunnel is still missing when the provider asked for a VPN that this logon
            // started, or reported VpnTrust, and no tunnel is up. For example, with vpnStart true,
            // VpnRequired true and the tunnel established, the result is false, so the tunnel lock
            // codes are removed.
            final boolean tunnelRequired =
                ((vpnStart && results.getBoolean ("VpnRequired")) ||
                     results.getBoolean ("VpnTrust", false)) &&
                 !AppStateManager.isTunnelEstablished();

            if (tunnelRequired)
            {
                if ( PolicyManager.isPolicyEnabled("OnlineSessionRequired") )
                {
                    ErrorCodes.addErrorCode (mgr.tunnel.onlineRequiredFailure);
                }
                else
                {
                    ErrorCodes.addErrorCode (mgr.tunnel.optionalFailure);
                }
            }
            else if (vpnStart)
            {
                ErrorCodes.removeErrorCodes (mgr.tunnel.lockLevel ());
            }

            // Network access through the tunnel is enabled once: clearing initialized stops later
            // results from repeating it.
            if (vpnStart && !tunnelRequired && ManagedAppHelper.initialized)
            {
                // enable networking access through the tunnel
                CtxLog.Info ("MDX-Locked", "Enabling network access after tunnel established");

                ManagedAppInfoProvider.enableNetworkAccess ();

                ManagedAppHelper.initialized = false;
            }

            // restore the process state
            ManagedAppHelper.processState.applyLogonBundle(
                context, results, "Logon");

            final boolean userChallenged = results.getBoolean ("userChallenged");

            final MAMAppInfo.AuthResult authResult =
                (MAMAppInfo.AuthResult)results.getSerializable ("AuthResult");

            CtxLog.Info ("MDX-Locked", "Logon Result = " + authResult + ", userChallenged=" + userChallenged);
            final String message = "Logon Result = " + authResult + ", userChallenged=" + userChallenged;

            LogonFileLogger.recordLogon (this.lockedActivity.getApplicationContext (), message);

            // LogonAuthAttempt is set by handlePolicyError when the pending request has a
            // subscription reason.
            final boolean authAttempt = AppStateManager.getBooleanValue (SessionFlag.LogonAuthAttempt);

            // A bundle without AuthResult skips the switch but still clears VpnStart below.
            if (authResult != null)
            {
            switch (authResult)
            {
                case APPLICATION_INVALID:
                {
                    ErrorCodes.addErrorCode (
                        mgr.application.invalid);
                }
                break;

                case SUCCESSFUL:
                {
                    // A challenge is still needed when the logon succeeded without a user
                    // challenge during an auth attempt, or when keys are missing and the user was
                    // not challenged. With userChallenged false, authAttempt false and no keys, it
                    // becomes true; with userChallenged true and no keys, keysMissing is added
                    // instead.
                    boolean authChallenge = ( ! userChallenged && authAttempt );

                    if (userChallenged)
                    {
                        AppStateManager.setLongValue (
                            TimeKey.lastUserInteraction,
                            android.os.SystemClock.elapsedRealtime ());
                    }

                    if (!AppStateManager.getBooleanValue (SessionFlag.HaveRequiredKeys))
                    {
                        if (userChallenged)
                        {
                            ErrorCodes.addErrorCode (mgr.encryption.keysMissing);
                        }
                        else
                        {
                            authChallenge = true;
                        }
                    }

                    pendingPolicyRequest = null;

                    // The preference is written only when it differs from the current
                    // authChallenge error code.
                    if (authChallenge != ErrorCodes.isSet (mgr.auth.authChallenge))
                    {
                        PreferenceStore.putPreference (context, "AuthChallenge", authChallenge);
                    }

                    ErrorCodes.removeErrorCodes (
                        mgr.auth.lockLevel ());

                    // Set after removing the auth lock codes, so the authChallenge code ends up
                    // matching authChallenge whatever that removal cleared.
                    ErrorCodes.setErrorCode (mgr.auth.authChallenge, authChallenge);

                    if (authChallenge)
                    {
                        CtxLog.Info ("MDX-Locked",
                                     "Logon Online occurred without auth challenge... requiring auth challenge");
                    }
                    else
                    {
                        // The attempt flag stays set while a further challenge is required.
                        AppStateManager.setBooleanValue (SessionFlag.LogonAuthAttempt, false);
                    }

                    resetLogonState (context);
                }
                break;

                case GATEWAY_ERROR:
                case STOREFRONT_ERROR:
                case NETWORK_LOCATION_ERROR:
                case NETWORK_UNREACHABLE:
                case NETWORK_UNAVAILABLE:
                case NOT_AUTHENTICATED:
                {
                    // For connectivity failures, logon counts as required only when a pending
                    // request exists and its wipeReason requires logon; the upgrade code then
                    // mirrors authAttempt.
                    boolean authRequired = false;

                    if (pendingPolicyRequest != null)
                    {
                        authRequired =
                            mgr.auth.requiresLogon (pendingPolicyRequest.wipeReason);

                        if (authRequired)
                        {
                            ErrorCodes.setErrorCode (
                                mgr.logon.upgrade,
                                authAttempt);
                        }
                    }

                    // When an auth attempt needed logon, no further codes are added here; VpnStart
                    // is still cleared after the switch.
                    if (authAttempt && authRequired)
                    {
                        break;
                    }

                    // Keys could not be fetched, so the auth lock codes are reset and a challenge
                    // is forced for the next logon.
                    if (!AppStateManager.getBooleanValue (SessionFlag.HaveRequiredKeys))
                    {
                        CtxLog.Warning ("MDX-Locked", "Encryption key fetch failed due to connectivity issue");
                        ErrorCodes.removeErrorCodes (
                            mgr.auth.lockLevel ());
                        ErrorCodes.setErrorCode (mgr.auth.authChallenge, true);
                    }

                    // Only one failure kind is reported, checked in this order: upgrade, then VPN
                    // start, then the OnlineSessionRequired policy, and otherwise opt-out.
                    if (AppStateManager.getBooleanValue (
                            SessionFlag.LogonUpgradeAttempt))
                    {
                        CtxLog.Warning ("MDX-Locked", "Upgrade failed due to connectivity issue");
                        ErrorCodes.addErrorCode (
                            PolicyManager.getUpgradePolicies ().upgradeFailed);
                    }
                    else if (vpnStart)
                    {
                        CtxLog.Warning ("MDX-Locked", "VPN Start failed due to connectivity issue");

                        ErrorCodes.addErrorCode (
                            PolicyManager.getTunnelPolicies().vpnStartFailed);
                    }
                    else if ( PolicyManager.isPolicyEnabled("OnlineSessionRequired") )
                    {
                        // Under OnlineSessionRequired the first failure gives a warning, and once
                        // the warning has been shown it becomes a hard network logon requirement;
                        // resetLogonState clears the shown flag.
                        if (AppStateManager.getBooleanValue (SessionFlag.LogonWarningShown))
                        {
                            ErrorCodes.addErrorCode (
                                PolicyManager.getNetworkPolicies ().networkLogonRequired);
                        }
                        else
                        {
                            ErrorCodes.addErrorCode (
                                PolicyManager.getNetworkPolicies ().logonWarning);
                        }
                    }
                    else
                    {
                        // Without OnlineSessionRequired the user is offered opt-out, together with
                        // a secure browse or network logon error.
                        ErrorCodes.addErrorCode (mgr.auth.optOut);
                        if (secureBrowse)
                        {
                            ErrorCodes.addErrorCode (
                                PolicyManager.getSecureBrowsePolicies ().networkError);
                        }
                        else
                        {
                            // neither SB nor OnlineSessionRequired is set
                            CtxLog.Warning ("MDX-Locked", "Network error during logon for non-SB/non-OnlineSession required");
                            ErrorCodes.addErrorCode (
                                PolicyManager.getNetworkPolicies ().networkLogonRequired);
                        }
                    }
                }
                break;

                case PROFILE_MISSING:
                case PROFILE_INVALID:
                {
                    ErrorCodes.addErrorCode (
                        mgr.logon.profileError);
                }
                break;

                case CREDENTIAL_ERROR:
                {
                    // the newest answer's dialog shows: a wrong password ends an earlier cancel, and the other way round
                    ErrorCodes.clearErrorCode (mgr.logon.cancelled);
                    ErrorCodes.addErrorCode (
                        mgr.logon.credentialError);
                }
                break;

                case CANCELLED:
                {
                    // Cancelling during Transition keeps the app transitioning instead of
                    // recording a cancel. Otherwise it clears credentialError, as CREDENTIAL_ERROR
                    // clears cancelled.
                    if (AppStateManager.getManagementState () == ManagementMode.Transition)
                    {
                        CtxLog.Warning ("MDX-Locked", "User cancelled authentication while transitioning to managed, still transitioning...");

                        ErrorCodes.addErrorCode (
                            mgr.transition.stillTransitioning);
                    }
                    else
                    {
                        ErrorCodes.clearErrorCode (mgr.logon.credentialError);
                        ErrorCodes.addErrorCode (
                            mgr.logon.cancelled);
                    }
                }
                break;

                default:
                {
                    CtxLog.Error ("MDX-Locked", "Unhandled auth result = " + authResult);
                }
                break;
            }
            }

            // Cleared after every non-null bundle so the next startLogon decides VpnStart again.
            AppStateManager.setBooleanValue (SessionFlag.VpnStart, false);
        }
        else
        {
            CtxLog.Error ("MDX-Locked", "NULL Bundle error");
            ErrorCodes.addErrorCode (
                mgr.logon.profileError);
        }
    }

    /**
     * A new intent starts a fresh flow: the auth copy, saved extras, delayed finish and awaiting
     * flag are reset before the action is read. The stolen intent is replaced only when the new
     * intent carries one.
     */
    protected void handleNewIntent (final Intent data)
    {
        // save stolen intent
        Intent si =
            (Intent)data.getParcelableExtra ("ExtraStolenIntent");

        if (si != null)
        {
            stolenIntent = si;
        }

        mStartAuthIntent = null;
        savedExtras = null;
        delayedFinish = false;
        awaitingResult = false;

        processIntentAction (data);
    }


    /**
     * Registers the state observer once. Unlike handleNewIntent, it overwrites stolenIntent even
     * with null, and it reads the auth intent copy from the saved bundle when one is given.
     */
    protected void restoreState (final Bundle state)
    {
        // restore the process state
        CtxManagedApplication.helper.restoreProcessState (
            lockedActivity);

        if (!observerRegistered)
        {
            AppStateContentProvider.registerStateObserver (
                lockedActivity, stateObserver);

            observerRegistered = true;
        }


        if (state != null)
        {
            mStartAuthIntent = (Intent)state.getParcelable ("mStartAuthIntent");
        }

        final Intent data = lockedActivity.getIntent();

        Intent si =
            (Intent)data.getParcelableExtra ("ExtraStolenIntent");

        stolenIntent = si;

        processIntentAction (data);

    }

    /**
     * Clears the progress dialog, alert dialog, async task and pending intent so that only what
     * err's handler produces is acted on. The first output the handler set wins, then a pending
     * logon request; if none is set the error is reported as unhandled. A null err means nothing
     * blocks the app, and the locked activity finishes.
     */
    public void handlePolicyError (PolicyResult err)
    {
        // Close busy dialog
        lockedActivity.dismissProgress();

        if (alertDialog != null)
        {
            alertDialog.dismiss();
            alertDialog = null;
        }

        if (this.asyncTask != null)
        {
            this.asyncTask.cancel (true);
            this.asyncTask = null;
        }

        this.pendingIntent = null;

        if (err != null)
        {
            CtxLog.Debug8 ("MDX-Locked", "Handling ErrorCode = " + err.getCode ());

            // The process state is saved before the handler runs.
            ManagedAppHelper.processState.saveAppState(lockedActivity);

            err.handler.handle (this, err);

            if (this.pendingIntent != null)
            {
                CtxLog.Debug8 ("MDX-Locked", "Launching activity for ErrorCode = " + err.getCode ());

                lockedActivity.startActivity (this.pendingIntent);
                this.pendingIntent = null;
            }
            else if (this.alertDialog != null)
            {
                CtxLog.Debug8 ("MDX-Locked", "Displaying AlertDialog for ErrorCode = " + err.getCode ());

                this.alertDialog.show ();
            }
            else if (this.asyncTask != null)
            {
                CtxLog.Debug8 ("MDX-Locked", "Starting AsyncTask for ErrorCode = " + err.getCode ());

                // Open a busy dialog

                lockedActivity.showProgress (this.taskId);

                this.asyncTask.executeOnExecutor (AsyncTask.THREAD_POOL_EXECUTOR, (Object[])null);
            }
            else if (pendingPolicyRequest != null)
            {
                // A subscription reason marks this as an auth attempt, so a success without a user
                // challenge still requires one in handleLogonResult.
                if (pendingPolicyRequest.subscriptionReason != EnforcementReason.NoReason)
                {
                    AppStateManager.setBooleanValue (
                        SessionFlag.LogonAuthAttempt,
                        true);
                }

                // Logon request
                requestLogon();
            }
            else
            {
                CtxLog.Error ("MDX-Locked", "Unhandled policy error = " + err.getCode ());

                err.reportUnhandled (this);
            }
        }
        else
        {
            CtxLog.Debug8 ("MDX-Locked", "No errors, finishing");

            finishLockedActivity();
        }
    }

    /**
     * Evaluates policies each time the lock comes to the front. It refreshes policies after a
     * resume that is not recent, sets helper.paused so logon can be launched, and consumes stored
     * logon results before choosing what to do. A pending quit wins; an outstanding result or
     * async task waits; otherwise policies are evaluated, after saved extras are applied if there
     * are any.
     */
    protected void onResume ()
    {
        final Application app = lockedActivity.getApplication ();

        // The application must be an ObjectContext or a CtxProxyApp wrapping one, or this cast
        // throws.
        final CtxManagedApplication managed = (CtxManagedApplication)
            ((ObjectContext)(app instanceof ObjectContext ? app : ((CtxProxyApp)app).getApplication ())).getContext ();

        CtxManagedApplication.helper.restoreProcessState (lockedActivity);

        if (!CtxManagedApplication.helper.isRecentResume())
        {
            CtxLog.Info ("MDX-Locked", "Background... refreshing state");

            MamProviderClient.negotiateVersion (this.lockedActivity);

            CtxManagedApplication.helper.refreshPolicies (this.lockedActivity, "appRefresh", false);
        }

        CtxManagedApplication.helper.paused = true;

        CtxManagedApplication.helper.restoreProcessState(lockedActivity);

        if (logonResults != null)
        {
            handleLogonResult (lockedActivity, managed, logonResults);
            // After processing results, the pause time is set to now.
            AppStateManager.setLongValue (
                TimeKey.lastOnPause,
                SystemClock.elapsedRealtime ());
            logonResults.clear ();
            logonResults = null;
        }

        if (AppStateManager.getLongValue (
                TimeKey.quitTime) != 0)
        {
            CtxLog.Info ("MDX-Locked", "Quitting application");
            dismissDialog ();
            finishLockedActivity ();
        }
        else if (awaitingResult)
        {
            CtxLog.Warning ("MDX-Locked", "CtxAppLocked resuming while waiting for result");
        }
        else if (asyncTask != null)
        {
            CtxLog.Warning ("MDX-Locked", "Waiting for AsyncTask to complete");
        }
        else if (savedExtras != null)
        {
            ManagedAppHelper.processState.applyLogonBundle(
                lockedActivity, savedExtras, "MDX-Locked");

            handlePolicyError (CtxManagedApplication.helper.getPolicies (
                lockedActivity));

            savedExtras = null;
        }
        else
        {
            handlePolicyError (CtxManagedApplication.helper.getPolicies (
                lockedActivity));
        }

        // Process state is saved after every resume, whichever branch ran.
        ManagedAppHelper.processState.saveAppState(lockedActivity);
    }


    /**
     * Progress actions keep the saved extras and only set backgroundProgress for the background
     * variant; any other action replaces savedExtras with its extras, which may be null.
     */
    protected void processIntentAction (final Intent intent)
    {
        final String action = intent.getAction ();

        backgroundProgress = false;

        CtxLog.Debug1 ("MDX-Locked", "Intent action=" + action);

        if ("com.pelvaro.MAM.intent.action.PROGRESS".equals (action))
        {
            // nothing to do...
        }
        else if ("com.pelvaro.MAM.intent.action.PROGRESS_FROM_BACKGROUND".equals (action))
        {
            backgroundProgress = true;
        }
        else
        {
            // extras are processed on the next resume
            savedExtras = intent.getExtras ();
        }
    }

    /**
     * Stored under the key restoreState reads.
     */
    protected void saveState (final Bundle outState)
    {
        outState.putParcelable ("mStartAuthIntent", mStartAuthIntent);
    }

    /**
     * Builds a fresh listener bound to this controller and to the given intent for each call.
     */
    public DialogInterface.OnClickListener createRetryListener (final Intent intent)
    {
        return new RetryIntentListener(this, intent);
    }

    /**
     * Clearing helper.paused blocks logon launches until the next resume, and LockActive is
     * cleared while the lock is hidden.
     */
    protected void onPause ()
    {
        CtxManagedApplication.helper.paused = false;

        AppStateManager.setLongValue (TimeKey.lastOnPause, SystemClock.elapsedRealtime ());

        AppStateManager.setBooleanValue (
            SessionFlag.LockActive, false);

        ManagedAppHelper.processState.saveAppState(lockedActivity);
    }

    /**
     * The observer stays registered across stop and restart and is removed only when the activity
     * is finishing.
     */
    protected void onStop ()
    {
        if (lockedActivity.isFinishing ())
        {
            if (observerRegistered)
            {
                AppStateContentProvider.unregisterStateObserver (
                    lockedActivity, stateObserver);

                observerRegistered = false;
            }
        }
    }

    /**
     * Dismisses any dialog and unregisters the observer if it is still registered, clearing the
     * flag first.
     */
    protected void onDestroyState ()
    {
        dismissDialog ();

        if (observerRegistered)
        {
            observerRegistered = false;

            AppStateContentProvider.unregisterStateObserver (
                lockedActivity, stateObserver);
        }
    }

    /**
     * With a stolen intent and no pending quit, finishing takes two calls: the first posts message
     * 303 with a weak reference to the activity, to be delivered after 250 ms, and sets
     * delayedFinish; a later call finishes and relaunches the intent, then drops it so it is
     * started once. Otherwise the activity just finishes.
     */
    public void finishLockedActivity ()
    {
        if (stolenIntent != null &&
            AppStateManager.getLongValue (
                TimeKey.quitTime) == 0)
        {
            if (delayedFinish)
            {
                CtxLog.Debug10 ("MDX-Locked", "Starting stolen Activity");

                lockedActivity.finish ();

                // With a secondary dex loader, the relaunched intent's extras are read with it, so
                // classes it holds can be unmarshalled.
                DexClassLoader loader = com.pelvaro.APIContainment.policies.PolicyManager.getSecondaryDexLoader();
                if (loader != null)
                {
                    CtxLog.Info ("MDX-Locked", "Setting Intent extras classloader");
                    stolenIntent.setExtrasClassLoader (loader);
                }

                stolenIntent.addFlags (Intent.FLAG_ACTIVITY_NEW_TASK);

                lockedActivity.startActivity (stolenIntent);

                stolenIntent = null;
            }
            else
            {
                CtxLog.Debug10 ("MDX-Locked", "Delay finishing");

                Message msg = handler.obtainMessage (303,
                    new WeakReference<CtxAppLocked> (lockedActivity));

                handler.sendMessageDelayed (msg, 250);

                delayedFinish = true;
            }
        }
        else
        {
            CtxLog.Debug10 ("MDX-Locked", "Finishing");

            lockedActivity.finish ();
        }
    }

    /**
     * Secure browse completion re-evaluates policies, unless the activity is already finishing.
     */
    @Override
    public void onComplete ()
    {
        if (!lockedActivity.isFinishing ())
        {
            handlePolicyError (CtxManagedApplication.helper.getPolicies (lockedActivity));
        }
    }

    /**
     * Disables this package's exported components other than those the managed layer needs:
     * services whose name lacks CtxAppManager, the listed content providers and receivers named
     * PackageReceiver. DONT_KILL_APP keeps the process running while components change. A lookup
     * failure only prints the stack trace, and the components-disabled notice is then not sent.
     */
    public void disableExportedComponents ()
    {
        try
        {
            final String packageName = lockedActivity.getPackageName ();

            PackageInfo pkgInfo = lockedActivity.getPackageManager ().getPackageInfo (
                packageName,
                PackageManager.GET_SERVICES | PackageManager.GET_RECEIVERS | PackageManager.GET_PROVIDERS);

            // The package context is used only to build component names.
            Context appContext = lockedActivity.createPackageContext (
                packageName,
                0);

            for (ServiceInfo service : pkgInfo.services)
            {
                // We don't want to disable the managed service
                if ( ! service.name.contains (CtxAppManager.class.getSimpleName ()))
                {
                    final ComponentName cn = new ComponentName (appContext, service.name);

                    if (service.exported && service.isEnabled ())
                    {
                        CtxLog.Warning ("MDX-Locked", "Disabling service = " + cn);

                        lockedActivity.getPackageManager ().setComponentEnabledSetting (cn,
                            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                            PackageManager.DONT_KILL_APP);
                    }

                    // A stop is issued for every non-managed service, including unexported or
                    // already disabled ones.
                    stopComponentService (packageName, cn);
                }
            }

            for (ProviderInfo provider : pkgInfo.providers)
            {
                // Necessary providers are not disabled
                if ( ! provider.name.contains ("ManagedAppInfoCPWrapper") &&
                     ! provider.name.contains ("AppStateCPWrapper") &&
                     ! provider.name.contains ("AppQuitContentProvider") &&
                     ! provider.name.contains ("CtxInitComponentCPWrapper") &&
                     ! provider.name.contains (DiagContentProvider.class.getSimpleName ()))
                {
                    final ComponentName cn = new ComponentName (appContext, provider.name);

                    if (provider.exported && provider.isEnabled ())
                    {
                        CtxLog.Warning ("MDX-Locked", "Disabling provider = " + cn);

                        lockedActivity.getPackageManager ().setComponentEnabledSetting (cn,
                            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                            PackageManager.DONT_KILL_APP);
                    }
                }
            }

            for (ActivityInfo activity : pkgInfo.receivers)
            {
                if ( ! activity.name.contains ("PackageReceiver"))
                {
                    final ComponentName cn = new ComponentName (appContext, activity.name);

                    if (activity.exported && activity.isEnabled ())
                    {
                        CtxLog.Warning ("MDX-Locked", "Disabling receiver = " + cn);

                        lockedActivity.getPackageManager ().setComponentEnabledSetting (cn,
                            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                            PackageManager.DONT_KILL_APP);
                    }
                }
            }

            // Sent after all three loops finish.
            ManagedAppInfoProvider.notifyComponentsDisabled();
        }
        catch (PackageManager.NameNotFoundException ex)
        {
            ex.printStackTrace ();
        }
    }


}
