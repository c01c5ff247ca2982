package com.pelvaro.MAM.Android.ManagedApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.pelvaro.agentstub.AgentProvider;
import com.pelvaro.mdx.managers.AppStateManager;
import com.pelvaro.mdx.managers.ManagementMode;
import com.privenex.office.baseframe.DocumentScreens;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.OfficeHomeActivity;
import com.privenex.polarisoffice5.viewer.ViewerActivity;

import host.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The program started with the agent installed but holding no policies for it, or with no agent:
 * ManagedAppHelper leaves the app unmanaged and the launcher activity runs without the lock screen;
 * and managed under a file-encryption policy, the app's or a security group's. (The managed start:
 * ManagedAppPoliciesTest.)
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

    /**
     * A process of its own, managed under a file-encryption policy: the file encryption layer
     * starts (files stay plain under its stand-in), the launcher runs and a document opens.
     */
    @Test
    @Config(instrumentedPackages = "host.process.encrypted")
    public void underAFileEncryptionPolicyTheLauncherRunsAndADocumentOpens() throws Exception {
        host = Host.start("<Policies><PrivateFileEncryptionEnum>Application</PrivateFileEncryptionEnum></Policies>");

        assertEquals(ManagementMode.Managed, AppStateManager.getManagementState());
        assertLauncherRuns();
        ViewerActivity viewer = DocumentScreens.open(ViewerActivity.class, DocumentScreens.writeDoc("plan.text", "one\ftwo"));
        assertEquals("2", ((TextView) viewer.findViewById(R.id.total_page)).getText().toString());
    }

    /**
     * A process of its own, under a security group's file encryption: no group is stored yet, so
     * the lock screen has the agent log the user on; its answer brings the group's key, the group
     * is stored, the home screen follows and a document opens.
     */
    @Test
    @Config(instrumentedPackages = "host.process.secgroup")
    public void underASecurityGroupPolicyALogonLeadsHomeAndADocumentOpens() throws Exception {
        host = Host.start("<Policies><PrivateFileEncryptionEnum>SecurityGroup</PrivateFileEncryptionEnum><SecurityGroup>field-sales</SecurityGroup></Policies>");
        ActivityController<Activity> locked = ManagedAppPoliciesTest.lockScreenAfterLaunch();
        Intent logon = shadowOf(locked.get()).getNextStartedActivity();
        CtxAppLockedTest.agentAnswers(locked, logon, AgentProvider.logonResult(RuntimeEnvironment.getApplication(), logon, true));

        assertTrue(locked.get().isFinishing());
        assertEquals("secgroup:field-sales", RuntimeEnvironment.getApplication()
                .getSharedPreferences("ctxmdx_preferences", 0).getString("KeySecurityGroup", null));
        Activity home = Host.startNext(locked.get()).get();
        assertEquals(OfficeHomeActivity.class, home.getClass());
        assertNotEquals(CtxAppLocked.class.getName(), shadowOf(home).peekNextStartedActivity().getComponent().getClassName());
        ViewerActivity viewer = DocumentScreens.open(ViewerActivity.class, DocumentScreens.writeDoc("plan.text", "one\ftwo"));
        assertEquals("2", ((TextView) viewer.findViewById(R.id.total_page)).getText().toString());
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
