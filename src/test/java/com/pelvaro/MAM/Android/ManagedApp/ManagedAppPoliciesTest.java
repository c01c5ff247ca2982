package com.pelvaro.MAM.Android.ManagedApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.WindowManager;
import android.widget.Button;

import com.pelvaro.agentstub.AgentProvider;
import com.pelvaro.mdx.common.MDXDiscovery;
import com.pelvaro.mdx.managers.AppStateManager;
import com.pelvaro.mdx.managers.ManagementMode;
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
 * The program started with the agent holding a policy set for it: the app is managed, and each
 * policy the layer enforces acts on the running app.
 * <p>
 * The layer decides its management state once per process, in static state; the sandbox of its
 * own (a class loader of its own, through the otherwise empty package below) stands for a
 * separate app process started with these policies.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "host.process.managed")
public class ManagedAppPoliciesTest {

    static final String POLICIES = "<Policies>"
            + "<CutAndCopy>Restricted</CutAndCopy><Paste>Restricted</Paste>"
            + "<DocumentExchange>Restricted</DocumentExchange>"
            + "<DisableScreenCapture>true</DisableScreenCapture>"
            + "<DisablePrinting>true</DisablePrinting><DisableCamera>true</DisableCamera>"
            + "<DisableLocation>true</DisableLocation><DisableMicrophone>true</DisableMicrophone>"
            + "<DisableSms>true</DisableSms>"
            + "</Policies>";

    private Host host;
    private Context ctx;

    @Before
    public void setUp() throws Exception {
        host = Host.start(POLICIES);
        ctx = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void withPoliciesTheAppStartsManagedAndTheLauncherRuns() throws Exception {
        assertEquals(ManagementMode.Managed, AppStateManager.getManagementState());

        Activity launcher = ManagedAppStartTest.startLauncher();

        assertFalse(launcher.isFinishing());
        Intent next = shadowOf(launcher).peekNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            assertNotEquals(CtxAppLocked.class.getName(), next.getComponent().getClassName());
        }
    }

    /** A process of its own: the update it was told of does not carry over to the other tests. */
    @Test
    @Config(instrumentedPackages = "host.process.update")
    public void laterOnAnAvailableUpdateLetsTheUserIn() throws Exception {
        // the agent has learned of an update of the app; the device has been up a while, so the
        // launcher's resume asks the agent for the app's state again
        ctx.getSharedPreferences("agentstub", Context.MODE_PRIVATE).edit()
                .putLong("UpdateTime", System.currentTimeMillis()).commit();
        ShadowSystemClock.advanceBy(Duration.ofMinutes(10));
        Activity launcher = ManagedAppStartTest.startLauncher();
        Host.settle(launcher, 3000);
        Activity lockScreen = Host.startNext(launcher).get();
        Host.settle(lockScreen, 3000);

        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        Button later = update.getButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(ctx.getString(R.string.CITRIX_MAM_AlertButtonLATER), later.getText().toString());
        later.performClick();
        Host.settle(lockScreen, 3000);

        assertTrue(lockScreen.isFinishing());
        assertEquals(launcher.getComponentName(), shadowOf(lockScreen).getNextStartedActivity().getComponent());
    }

    /**
     * A process of its own: the week's grace period for an update (the default) ends in half an
     * hour. The update notice is put off with Later; then the lock screen warns, with the time
     * left, and Later lets the user in again.
     */
    @Test
    @Config(instrumentedPackages = "host.process.grace")
    public void laterOnTheUpdateGracePeriodWarningLetsTheUserIn() throws Exception {
        ctx.getSharedPreferences("agentstub", Context.MODE_PRIVATE).edit().putLong("UpdateTime",
                System.currentTimeMillis() - Duration.ofDays(7).minusMinutes(30).minusSeconds(10).toMillis()).commit();
        ActivityController<Activity> locked = lockScreenAfterLaunch();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.settle(locked.get(), 3000);
        // the app's screen comes back in place of the lock screen
        locked.pause();
        Activity app = Host.startNext(locked.get()).get();
        locked.stop().destroy();

        Host.idle(Duration.ofSeconds(10).toMillis());
        Activity lockScreen = Robolectric.buildActivity(CtxAppLocked.class,
                shadowOf((Application) ctx).getNextStartedActivity()).setup().get();
        Host.settle(lockScreen, 3000);
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        assertTrue(shadowOf(warning).getMessage().toString().matches("Update this app within 3[01] minutes to keep using it."));
        assertEquals(ctx.getString(R.string.CITRIX_MAM_AlertButtonUPDATENOW), warning.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        warning.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.settle(lockScreen, 3000);

        // the lock screen, started over the app's screen, gives way to it
        assertTrue(lockScreen.isFinishing());
        assertFalse(app.isFinishing());
    }

    /**
     * A process of its own: the week's grace period for an update is over, and the lock screen
     * says so; Update now asks the agent's logon for the update, and once it is in, the user gets in.
     */
    @Test
    @Config(instrumentedPackages = "host.process.updatenow")
    public void updateNowWhenTheGracePeriodIsOverHasTheAgentUpdateTheApp() throws Exception {
        ctx.getSharedPreferences("agentstub", Context.MODE_PRIVATE).edit()
                .putLong("UpdateTime", System.currentTimeMillis() - Duration.ofDays(8).toMillis()).commit();
        ActivityController<Activity> locked = lockScreenAfterLaunch();
        AlertDialog required = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(ctx.getString(R.string.CITRIX_MAM_AppUpdateGracePeriodExpiredAlertMsg), shadowOf(required).getMessage().toString());
        required.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle(locked.get(), 3000);
        Intent logon = shadowOf(locked.get()).getNextStartedActivity();
        assertEquals(MDXDiscovery.getOnlineIntent().getAction(), logon.getAction());
        assertTrue(logon.getBooleanExtra("Update", false));

        CtxAppLockedTest.agentAnswers(locked, logon, AgentProvider.logonResult(ctx, logon, true));
        assertTrue(locked.get().isFinishing());
        assertEquals(launcherComponent(), shadowOf(locked.get()).getNextStartedActivity().getComponent());
    }

    /**
     * A process of its own, for an app the agent keeps behind its VPN tunnel without requiring an
     * online session: when the agent can't reach its server, or the tunnel fails, the lock screen
     * offers Retry or OK; Retry logs on with the VPN again, and OK lets the user in without it.
     */
    @Test
    @Config(instrumentedPackages = "host.process.vpnoptional")
    public void whenTheOptionalVpnTunnelFailsOkLetsTheUserIn() throws Exception {
        ctx.getSharedPreferences("agentstub", Context.MODE_PRIVATE).edit()
                .putBoolean("VpnRequired", true).putBoolean("TunnelFailure", true).commit();
        ActivityController<Activity> locked = lockScreenAfterLaunch();
        CtxAppLockedTest.agentAnswers(locked, shadowOf(locked.get()).getNextStartedActivity(), AgentProvider.logonUnreachable(ctx));
        AlertDialog failed = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(failed.isShowing());
        failed.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle(locked.get(), 3000);
        Intent logon = shadowOf(locked.get()).getNextStartedActivity();
        assertTrue(logon.getBooleanExtra("VpnRequired", false));
        CtxAppLockedTest.agentAnswers(locked, logon, AgentProvider.logonResult(ctx, logon, true));

        failed = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(failed.isShowing());
        assertEquals(ctx.getString(R.string.CITRIX_MAM_VpnRequiredOfflineAlertMessage,
                ctx.getPackageManager().getApplicationLabel(ctx.getApplicationInfo())), shadowOf(failed).getMessage().toString());
        assertEquals(ctx.getString(R.string.CITRIX_MAM_AlertButtonRETRY), failed.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        failed.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.settle(locked.get(), 3000);

        assertTrue(locked.get().isFinishing());
        assertEquals(launcherComponent(), shadowOf(locked.get()).getNextStartedActivity().getComponent());
    }

    /**
     * A process of its own: the agent keeps the app behind its VPN tunnel, and the lock screen's
     * logon asks for it; with the tunnel up, the user gets in.
     */
    @Test
    @Config(instrumentedPackages = "host.process.vpn")
    public void aLogonWithTheVpnTunnelUpLetsTheUserIn() throws Exception {
        ctx.getSharedPreferences("agentstub", Context.MODE_PRIVATE).edit().putBoolean("VpnRequired", true).commit();
        ActivityController<Activity> locked = lockScreenAfterLaunch();
        Intent logon = shadowOf(locked.get()).getNextStartedActivity();
        assertTrue(logon.getBooleanExtra("VpnRequired", false));

        CtxAppLockedTest.agentAnswers(locked, logon, AgentProvider.logonResult(ctx, logon, true));

        assertTrue(locked.get().isFinishing());
        assertEquals(launcherComponent(), shadowOf(locked.get()).getNextStartedActivity().getComponent());
    }

    /**
     * A process of its own: an administrator has disabled the app, and the lock screen says so
     * with Check and Quit; once the app is enabled again, Check asks the agent and lets the user in.
     */
    @Test
    @Config(instrumentedPackages = "host.process.disabled")
    public void checkOnTheDisabledAppDialogLetsTheUserInOnceTheAppIsEnabled() throws Exception {
        ctx.getSharedPreferences("agentstub", Context.MODE_PRIVATE).edit().putString("AppState", "Disabled").commit();
        ActivityController<Activity> locked = lockScreenAfterLaunch();
        AlertDialog disabled = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(ctx.getString(R.string.CITRIX_MAM_APP_DISABLED), shadowOf(disabled).getMessage().toString());
        Button check = disabled.getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(ctx.getString(R.string.CITRIX_MAM_AlertButtonCHECK), check.getText().toString());

        ctx.getSharedPreferences("agentstub", Context.MODE_PRIVATE).edit().putString("AppState", "Enabled").commit();
        check.performClick();
        Host.settle(locked.get(), 5000);

        assertFalse(disabled.isShowing());
        assertTrue(locked.get().isFinishing());
        assertEquals(launcherComponent(), shadowOf(locked.get()).getNextStartedActivity().getComponent());
    }

    /** The launcher, once the device has been up a while, gives way to the lock screen. */
    static ActivityController<Activity> lockScreenAfterLaunch() throws Exception {
        ShadowSystemClock.advanceBy(Duration.ofMinutes(10));
        Activity launcher = ManagedAppStartTest.startLauncher();
        Host.settle(launcher, 3000);
        ActivityController<Activity> locked = Host.startNext(launcher);
        assertEquals(CtxAppLocked.class, locked.get().getClass());
        Host.settle(locked.get(), 5000);
        return locked;
    }

    private android.content.ComponentName launcherComponent() {
        return ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName()).getComponent();
    }

    @Test
    public void screenCaptureBlockedSecuresTheActivityWindow() throws Exception {
        Activity launcher = ManagedAppStartTest.startLauncher();

        int flags = launcher.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
    }

    @Test
    public void restrictedCopyGoesToTheContainedClipboardNotTheSystemOne() throws Exception {
        Activity launcher = ManagedAppStartTest.startLauncher();
        // as the text editor does: the clipboard from the activity, text through the wrapper
        Object clipboard = citrix.android.app.Activity.getSystemService(launcher, Context.CLIPBOARD_SERVICE);

        citrix.android.text.ClipboardManager.setText(clipboard, "quarterly figures");

        ClipboardManager system = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
        assertFalse(system.hasPrimaryClip() && "quarterly figures".contentEquals(system.getPrimaryClip().getItemAt(0).getText()));
        assertEquals("quarterly figures", citrix.android.text.ClipboardManager.getText(clipboard).toString());
    }

    @Test
    public void anEmptyContainedClipboardHasNoTextToPaste() throws Exception {
        Activity launcher = ManagedAppStartTest.startLauncher();
        Object clipboard = citrix.android.app.Activity.getSystemService(launcher, Context.CLIPBOARD_SERVICE);

        assertFalse(citrix.android.text.ClipboardManager.hasText(clipboard));
        citrix.android.text.ClipboardManager.setText(clipboard, "quarterly figures");
        assertTrue(citrix.android.text.ClipboardManager.hasText(clipboard));
    }

    @Test
    public void aPolicyTheAppSetsIsReadBack() {
        CtxManagedApplication.setPolicy("ReportFooter", "Internal use only");

        assertEquals("Internal use only", CtxManagedApplication.getPolicyValue(ctx, "ReportFooter"));
    }

    @Test
    public void infoProviderAnswersThePolicyColumns() {
        Uri uri = Uri.parse("content://com.pelvaro.MAM.Android.ManagedApp.ManagedAppInfoProvider."
                + ctx.getPackageName() + "/policyinfo");
        Cursor c = ctx.getContentResolver().query(uri,
                new String[] { "DisableCamera", "CutAndCopy", "DisableNetworkAccess" }, null, null, null);

        assertTrue(c.moveToFirst());
        assertEquals("true", c.getString(0));
        assertEquals("Restricted", c.getString(1));
        assertEquals("false", c.getString(2));
        c.close();
    }

    @Test
    public void restrictedDocumentExchangeSendsOnlyToManagedApps() throws Exception {
        installSendTarget("com.example.mail");
        installSendTarget("com.example.securemail");
        // the other managed app has started and asked the agent for its policies
        android.content.ContentProviderClient agent =
                ctx.getContentResolver().acquireContentProviderClient(Host.AGENT_PACKAGE + ".provider");
        agent.query(Uri.parse("citrix://" + Host.AGENT_PACKAGE
                + ".provider/appLaunch?pkgName=com.example.securemail"), null, null, null, null).close();
        agent.close();
        Activity launcher = ManagedAppStartTest.startLauncher();
        shadowOf(launcher).clearNextStartedActivities();

        // as the file browser's "send" starts it
        launcher.startActivity(new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "report"));
        Host.idle(0);

        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals("com.example.securemail", started.getPackage());
    }

    private void installSendTarget(String pkg) {
        android.content.ComponentName cn = new android.content.ComponentName(pkg, pkg + ".SendActivity");
        // another installed app whose activity takes shared text
        shadowOf(ctx.getPackageManager()).addActivityIfNotPresent(cn).exported = true;
        android.content.IntentFilter filter = new android.content.IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            filter.addDataType("text/plain");
        } catch (android.content.IntentFilter.MalformedMimeTypeException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(ctx.getPackageManager()).addIntentFilterForActivity(cn, filter);
    }
}
