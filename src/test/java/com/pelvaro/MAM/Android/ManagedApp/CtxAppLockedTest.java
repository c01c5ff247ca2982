package com.pelvaro.MAM.Android.ManagedApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.pelvaro.agentstub.AgentProvider;
import com.pelvaro.mdx.common.MDXDiscovery;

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
        agentAnswers(locked, logon, AgentProvider.logonResult(RuntimeEnvironment.getApplication(), true));

        // the lock screen gives way to the activity it stood in for
        assertTrue(lockScreen.isFinishing());
        Intent restarted = shadowOf(lockScreen).getNextStartedActivity();
        assertEquals(launcher.getComponentName(), restarted.getComponent());
    }

    /** The agent's logon screen covers the lock screen, then hands it the agent's answer. */
    private static void agentAnswers(ActivityController<Activity> locked, Intent logon, Intent answer) throws InterruptedException {
        locked.pause().stop();
        shadowOf(locked.get()).receiveResult(logon, Activity.RESULT_OK, answer);
        locked.restart().resume();
        Host.settle(locked.get(), 5000);
    }

    /** A process of its own: its logon does not carry over to the other tests. */
    @Test
    @Config(instrumentedPackages = "host.process.cancelled")
    public void afterACancelledLogonTheNextLogonLetsTheUserIn() throws Exception {
        Activity launcher = ManagedAppStartTest.startLauncher();
        Host.settle(launcher, 3000);
        ActivityController<Activity> locked = Host.startNext(launcher);
        Activity lockScreen = locked.get();
        Host.settle(lockScreen, 5000);
        Intent logon = shadowOf(lockScreen).getNextStartedActivity();

        // the user leaves the agent's logon screen: the lock screen asks for a logon again
        agentAnswers(locked, logon, AgentProvider.logonCancelled(RuntimeEnvironment.getApplication()));
        logon = shadowOf(lockScreen).getNextStartedActivity();
        assertEquals(MDXDiscovery.getOnlineIntent().getAction(), logon.getAction());

        // and logs on this time
        agentAnswers(locked, logon, AgentProvider.logonResult(RuntimeEnvironment.getApplication(), true));

        assertTrue(lockScreen.isFinishing());
        assertEquals(launcher.getComponentName(), shadowOf(lockScreen).getNextStartedActivity().getComponent());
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
