package com.pelvaro.MAM.Android.ManagedApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.pelvaro.mdx.managers.AppStateManager;
import com.pelvaro.mdx.managers.ManagementMode;

import host.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The program started with the agent installed but holding no policies for it, or with no agent:
 * ManagedAppHelper leaves the app unmanaged and the launcher activity runs without the lock screen.
 * (The managed start: ManagedAppPoliciesTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class ManagedAppStartTest {

    private Host host;

    @After
    public void tearDown() {
        if (host != null) host.stop();
    }

    @Test
    public void withoutPoliciesTheAppStartsUnmanagedAndTheLauncherRuns() throws Exception {
        host = Host.start();

        assertEquals(ManagementMode.Unmanaged, AppStateManager.getManagementState());
        assertLauncherRuns();
    }

    /** A process of its own (see ManagedAppPoliciesTest): the device has no agent at all. */
    @Test
    @Config(instrumentedPackages = "host.process.noagent")
    public void withoutTheAgentTheAppStartsUnmanagedAndTheLauncherRuns() throws Exception {
        host = Host.startWithoutAgent();

        assertEquals(ManagementMode.Unmanaged, AppStateManager.getManagementState());
        assertLauncherRuns();
    }

    private static void assertLauncherRuns() throws Exception {
        Activity launcher = startLauncher();

        assertFalse(launcher.isFinishing());
        Intent next = shadowOf(launcher).peekNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            assertNotEquals(CtxAppLocked.class.getName(), next.getComponent().getClassName());
        }
    }

    @SuppressWarnings("unchecked")
    static Activity startLauncher() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<Activity> cls = (Class<Activity>) Class.forName(launcher.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, launcher).setup().get();
        Host.idle(0);
        return activity;
    }
}
