package com.pelvaro.MAM.Android.ManagedApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.pelvaro.agentstub.AgentProvider;
import com.pelvaro.mdx.common.MDXDiscovery;
import com.privenex.polarisoffice.entbiz.citrix.R;

import host.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * The program started under a policy that requires an online session while the agent has none
 * (nobody logged on): the launcher is replaced by the lock screen, which asks the agent for a
 * logon. A process of its own (see ManagedAppPoliciesTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "host.process.session")
public class CtxAppLockedTest {

    static final String POLICIES = "<Policies><OnlineSessionRequired>true</OnlineSessionRequired></Policies>";

    private Host host;

    @Before
    public void setUp() throws Exception {
        // a device that has been up a while: the layer's resume checks space themselves on uptime
        ShadowSystemClock.advanceBy(Duration.ofMinutes(10));
        host = Host.start(POLICIES);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void invalidSessionLocksTheAppUntilTheAgentLogsTheUserOn() throws Exception {
        Activity launcher = ManagedAppStartTest.startLauncher();
        Host.settle(launcher, 3000);

        ActivityController<Activity> locked = Host.startNext(launcher);
        assertNotNull(locked);
        Activity lockScreen = locked.get();
        assertEquals(CtxAppLocked.class, lockScreen.getClass());
        Host.settle(lockScreen, 5000);
        Intent logon = shadowOf(lockScreen).getNextStartedActivity();
        assertEquals(MDXDiscovery.getOnlineIntent().getAction(), logon.getAction());

        // the agent's logon screen covers the lock screen, then answers: the user logged on
        agentAnswers(locked, logon, AgentProvider.logonResult(RuntimeEnvironment.getApplication(), logon, true));

        // the lock screen gives way to the activity it stood in for
        assertTrue(lockScreen.isFinishing());
        Intent restarted = shadowOf(lockScreen).getNextStartedActivity();
        assertEquals(launcher.getComponentName(), restarted.getComponent());
    }

    /** The agent's logon screen covers the lock screen, then hands it the agent's answer. */
    static void agentAnswers(ActivityController<? extends Activity> locked, Intent logon, Intent answer) throws InterruptedException {
        locked.pause().stop();
        shadowOf(locked.get()).receiveResult(logon, Activity.RESULT_OK, answer);
        locked.restart().resume();
        Host.settle(locked.get(), 5000);
    }

    /** A process of its own: its logon does not carry over to the other tests. */
    @Test
    @Config(instrumentedPackages = "host.process.cancelled")
    public void afterACancelledLogonAndAWrongPasswordTheNextLogonLetsTheUserIn() throws Exception {
        Activity launcher = ManagedAppStartTest.startLauncher();
        Host.settle(launcher, 3000);
        ActivityController<Activity> locked = Host.startNext(launcher);
        Activity lockScreen = locked.get();
        Host.settle(lockScreen, 5000);
        Intent logon = shadowOf(lockScreen).getNextStartedActivity();

        // the user leaves the agent's logon screen: the lock screen offers Log on or Quit
        agentAnswers(locked, logon, AgentProvider.logonCancelled(RuntimeEnvironment.getApplication()));
        logOnFromDialog(lockScreen, R.string.CITRIX_MAM_LogonRequiredAlertMsg);
        logon = shadowOf(lockScreen).getNextStartedActivity();
        assertEquals(MDXDiscovery.getOnlineIntent().getAction(), logon.getAction());

        // then types a wrong password: the lock screen says the logon failed, not the cancel
        agentAnswers(locked, logon, AgentProvider.logonFailed(RuntimeEnvironment.getApplication()));
        logOnFromDialog(lockScreen, R.string.CITRIX_MAM_LogonFailedAlertMsg);
        logon = shadowOf(lockScreen).getNextStartedActivity();

        // and logs on this time
        agentAnswers(locked, logon, AgentProvider.logonResult(RuntimeEnvironment.getApplication(), logon, true));

        assertTrue(lockScreen.isFinishing());
        assertEquals(launcher.getComponentName(), shadowOf(lockScreen).getNextStartedActivity().getComponent());
    }

    /** The lock screen's dialog after a logon that didn't let the user in: Log on asks the agent again. */
    private static void logOnFromDialog(Activity lockScreen, int message) throws InterruptedException {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(lockScreen.getString(message, MDXDiscovery.getProviderLabel()), shadowOf(dialog).getMessage().toString());
        assertEquals(lockScreen.getString(R.string.CITRIX_MAM_AlertButtonQUIT), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertNull(shadowOf(lockScreen).peekNextStartedActivity());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle(lockScreen, 3000);
    }

    /**
     * A process of its own, with an hour's offline lease: half an hour after the logon the lock
     * screen warns, with the time left; Log on, once the agent has logged the user on, leads back
     * into the app.
     */
    @Test
    @Config(instrumentedPackages = "host.process.lease")
    public void logOnOnTheOfflineLeaseWarningLeadsBackIntoTheApp() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        ctx.getSharedPreferences("agentstub", Context.MODE_PRIVATE).edit().putString("Policies",
                "<Policies><OnlineSessionRequired>true</OnlineSessionRequired><MaxOfflinePeriod>1</MaxOfflinePeriod></Policies>").commit();
        ActivityController<Activity> locked = ManagedAppPoliciesTest.lockScreenAfterLaunch();
        Intent logon = shadowOf(locked.get()).getNextStartedActivity();
        agentAnswers(locked, logon, AgentProvider.logonResult(ctx, logon, true));
        // the app's screen comes back in place of the lock screen
        locked.pause();
        Activity app = Host.startNext(locked.get()).get();
        locked.stop().destroy();

        Host.idle(Duration.ofMinutes(30).toMillis());
        ActivityController<CtxAppLocked> relocked = Robolectric.buildActivity(CtxAppLocked.class,
                shadowOf((Application) ctx).getNextStartedActivity()).setup();
        Activity lockScreen = relocked.get();
        Host.settle(lockScreen, 3000);
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        assertTrue(shadowOf(warning).getMessage().toString().startsWith("You have been offline a long time."));
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle(lockScreen, 3000);
        logon = shadowOf(lockScreen).getNextStartedActivity();
        assertEquals(MDXDiscovery.getOnlineIntent().getAction(), logon.getAction());

        agentAnswers(relocked, logon, AgentProvider.logonResult(ctx, logon, true));

        // the lock screen, started over the app's screen, gives way to it
        assertTrue(lockScreen.isFinishing());
        assertFalse(app.isFinishing());
    }

    /**
     * A process of its own, under the app passcode with a minute's inactivity timer: the lock
     * screen has the agent log the user on (its PIN); a minute idle in the app brings the lock
     * screen over it again, whose logon, once the user has left it and chosen Log on, leads back.
     */
    @Test
    @Config(instrumentedPackages = "host.process.inactivity")
    public void idlePastTheInactivityTimerTheAgentLogsTheUserOnAgainBackIntoTheApp() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        ctx.getSharedPreferences("agentstub", Context.MODE_PRIVATE).edit().putString("Policies",
                "<Policies><AppPasscode>true</AppPasscode><InactivityTimer>1</InactivityTimer></Policies>").commit();
        ActivityController<Activity> locked = ManagedAppPoliciesTest.lockScreenAfterLaunch();
        Intent logon = shadowOf(locked.get()).getNextStartedActivity();
        assertEquals(MDXDiscovery.getOfflineIntent().getAction(), logon.getAction());
        agentAnswers(locked, logon, AgentProvider.logonResult(ctx, logon, true));
        locked.pause();
        Activity app = Host.startNext(locked.get()).get();
        locked.stop().destroy();
        shadowOf(app).clearNextStartedActivities();

        Host.idle(Duration.ofMinutes(1).toMillis());
        ActivityController<CtxAppLocked> relocked = Robolectric.buildActivity(CtxAppLocked.class,
                shadowOf((Application) ctx).getNextStartedActivity()).setup();
        Host.settle(relocked.get(), 3000);
        logon = shadowOf(relocked.get()).getNextStartedActivity();
        assertEquals(MDXDiscovery.getOfflineIntent().getAction(), logon.getAction());
        agentAnswers(relocked, logon, AgentProvider.logonCancelled(ctx));
        logOnFromDialog(relocked.get(), R.string.CITRIX_MAM_LogonRequiredAlertMsg);
        logon = shadowOf(relocked.get()).getNextStartedActivity();
        agentAnswers(relocked, logon, AgentProvider.logonResult(ctx, logon, true));

        assertTrue(relocked.get().isFinishing());
        assertFalse(app.isFinishing());
    }

    /**
     * A process of its own, under the same passcode policy: the user leaves the app's screen and
     * comes back to it; a minute idle after that still brings the lock screen over it.
     */
    @Test
    @Config(instrumentedPackages = "host.process.inactivityresume")
    public void backInTheAppAfterLeavingItTheInactivityTimerStillLocksIt() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        ctx.getSharedPreferences("agentstub", Context.MODE_PRIVATE).edit().putString("Policies",
                "<Policies><AppPasscode>true</AppPasscode><InactivityTimer>1</InactivityTimer></Policies>").commit();
        ActivityController<Activity> locked = ManagedAppPoliciesTest.lockScreenAfterLaunch();
        Intent logon = shadowOf(locked.get()).getNextStartedActivity();
        agentAnswers(locked, logon, AgentProvider.logonResult(ctx, logon, true));
        locked.pause();
        ActivityController<Activity> app = Host.startNext(locked.get());
        locked.stop().destroy();

        app.pause();
        Host.idle(Duration.ofSeconds(5).toMillis());
        app.resume();
        shadowOf((Application) ctx).clearNextStartedActivities();
        Host.idle(Duration.ofMinutes(1).toMillis());

        Intent relock = shadowOf((Application) ctx).getNextStartedActivity();
        assertNotNull(relock);
        assertEquals(CtxAppLocked.class.getName(), relock.getComponent().getClassName());
    }

    /**
     * A process of its own, for an app the agent keeps behind its VPN tunnel, which it can't bring
     * up: the lock screen's logon asks for the VPN; when the tunnel fails, Retry logs on with the
     * VPN again and Quit quits.
     */
    @Test
    @Config(instrumentedPackages = "host.process.vpnfailure")
    public void whenTheVpnTunnelFailsRetryLogsOnAgainAndQuitQuits() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        ctx.getSharedPreferences("agentstub", Context.MODE_PRIVATE).edit()
                .putBoolean("VpnRequired", true).putBoolean("TunnelFailure", true).commit();
        ActivityController<Activity> locked = ManagedAppPoliciesTest.lockScreenAfterLaunch();
        Activity lockScreen = locked.get();
        Intent logon = shadowOf(lockScreen).getNextStartedActivity();
        assertTrue(logon.getBooleanExtra("VpnRequired", false));

        agentAnswers(locked, logon, AgentProvider.logonResult(ctx, logon, true));
        AlertDialog failed = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(failed.isShowing());
        assertEquals(ctx.getString(R.string.CITRIX_MAM_VpnAndEnterpriseLogonRequiredAlertMessage,
                ctx.getPackageManager().getApplicationLabel(ctx.getApplicationInfo())), shadowOf(failed).getMessage().toString());
        failed.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle(lockScreen, 3000);
        logon = shadowOf(lockScreen).getNextStartedActivity();
        assertEquals(MDXDiscovery.getOnlineIntent().getAction(), logon.getAction());
        assertTrue(logon.getBooleanExtra("VpnRequired", false));

        agentAnswers(locked, logon, AgentProvider.logonResult(ctx, logon, true));
        failed = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(ctx.getString(R.string.CITRIX_MAM_AlertButtonQUIT), failed.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        failed.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.idle(0);

        assertTrue(lockScreen.isFinishing());
        assertNull(shadowOf(lockScreen).getNextStartedActivity());
    }

    /**
     * A process of its own, for an app the agent keeps behind its VPN tunnel: after a wrong
     * password on the VPN logon the lock screen says the logon failed, its Log on asks for the
     * VPN logon again, and once the user has logged on with the tunnel up, the user gets in
     * without a tunnel dialog.
     */
    @Test
    @Config(instrumentedPackages = "host.process.vpnpassword")
    public void afterAWrongPasswordOnTheVpnLogonTheNextLogonLetsTheUserIn() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        ctx.getSharedPreferences("agentstub", Context.MODE_PRIVATE).edit().putBoolean("VpnRequired", true).commit();
        ActivityController<Activity> locked = ManagedAppPoliciesTest.lockScreenAfterLaunch();
        Activity lockScreen = locked.get();
        agentAnswers(locked, shadowOf(lockScreen).getNextStartedActivity(), AgentProvider.logonFailed(ctx));
        logOnFromDialog(lockScreen, R.string.CITRIX_MAM_LogonFailedAlertMsg);
        Intent logon = shadowOf(lockScreen).getNextStartedActivity();
        assertEquals(MDXDiscovery.getOnlineIntent().getAction(), logon.getAction());
        assertTrue(logon.getBooleanExtra("VpnRequired", false));

        agentAnswers(locked, logon, AgentProvider.logonResult(ctx, logon, true));

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(lockScreen.isFinishing());
        assertEquals(ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName()).getComponent(),
                shadowOf(lockScreen).getNextStartedActivity().getComponent());
    }

    /**
     * A process of its own, while the agent can't reach its server: the lock screen asks for the
     * logon again, then offers Log on or Quit, then says the network is not available; Retry
     * there asks the agent again, and a logon then lets the user in.
     */
    @Test
    @Config(instrumentedPackages = "host.process.unreachable")
    public void whenTheAgentCantReachItsServerRetryAsksItAgain() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        ActivityController<Activity> locked = ManagedAppPoliciesTest.lockScreenAfterLaunch();
        Activity lockScreen = locked.get();
        agentAnswers(locked, shadowOf(lockScreen).getNextStartedActivity(), AgentProvider.logonUnreachable(ctx));
        agentAnswers(locked, shadowOf(lockScreen).getNextStartedActivity(), AgentProvider.logonUnreachable(ctx));
        logOnFromDialog(lockScreen, R.string.CITRIX_MAM_LogonRequiredAlertMsg);
        agentAnswers(locked, shadowOf(lockScreen).getNextStartedActivity(), AgentProvider.logonUnreachable(ctx));

        AlertDialog failed = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(ctx.getString(R.string.CITRIX_MAM_NetworkFailureAlertMsg), shadowOf(failed).getMessage().toString());
        failed.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle(lockScreen, 3000);
        Intent logon = shadowOf(lockScreen).getNextStartedActivity();
        assertEquals(MDXDiscovery.getOnlineIntent().getAction(), logon.getAction());

        agentAnswers(locked, logon, AgentProvider.logonResult(ctx, logon, true));
        assertTrue(lockScreen.isFinishing());
    }

    @Test
    public void unlockCodeScreenGivesWayWhenThePoliciesAskForALogonInstead() throws Exception {
        Activity launcher = ManagedAppStartTest.startLauncher();
        Host.settle(launcher, 3000);

        ActivateActivity unlock = Robolectric.buildActivity(ActivateActivity.class,
                ActivateActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();

        assertTrue(unlock.isFinishing());
    }
}
