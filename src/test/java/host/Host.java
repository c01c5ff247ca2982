package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvaro.agentstub.AgentProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stub.server.LicenseServer;
import stub.server.NoticeServer;
import stub.server.ProbeServer;

/**
 * The host's part for runs and tests under Robolectric: the other apps and servers the program
 * talks to (the management agent, the notice server, the licence server, the connectivity
 * probe) registered or started the way the device would have them, and the system's side of
 * activity starts: a started activity is created and run, and its result goes back to the
 * activity that asked for it.
 */
public final class Host {

    public static final String AGENT_PACKAGE = "com.pelvaro.agent";

    public final ProbeServer probe = new ProbeServer();
    public final NoticeServer notice = new NoticeServer();
    public final LicenseServer license = new LicenseServer();

    /**
     * Registers the agent app and its providers, starts the servers and points the settings at
     * them; then does what the device does at the app's process start and Robolectric does not:
     * it creates the app's own providers (its management layer starts from one), then runs the
     * Application's onCreate.
     */
    public static Host start() throws Exception {
        Host host = new Host();
        Application app = RuntimeEnvironment.getApplication();
        Context ctx = app;
        // Installed packages are signed: the app and the agent by the same signer.
        Signature[] signed = { new Signature(readResource("/host/signer.der")) };
        shadowOf(ctx.getPackageManager()).getInternalMutablePackageInfo(ctx.getPackageName()).signatures = signed;
        PackageInfo agent = new PackageInfo();
        agent.packageName = AGENT_PACKAGE;
        agent.signatures = signed;
        agent.applicationInfo = new ApplicationInfo();
        agent.applicationInfo.packageName = AGENT_PACKAGE;
        shadowOf(ctx.getPackageManager()).installPackage(agent);
        Robolectric.buildContentProvider(AgentProvider.class).create(AGENT_PACKAGE + ".provider");
        Robolectric.buildContentProvider(AgentProvider.class).create(AGENT_PACKAGE + ".mam");
        System.setProperty("notice.probe.url", host.probe.start(0));
        System.setProperty("notice.server.url", host.notice.start(0));
        System.setProperty("office.license.server", host.license.start(0));
        PackageInfo self = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), PackageManager.GET_PROVIDERS);
        for (ProviderInfo provider : self.providers) {
            if (provider.processName == null || provider.processName.equals(ctx.getPackageName())) {
                Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class))
                        .create(provider);
            }
        }
        app.onCreate();
        idle(0);
        return host;
    }

    private static byte[] readResource(String name) throws IOException {
        try (java.io.InputStream in = Host.class.getResourceAsStream(name)) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    public void stop() {
        probe.stop();
        notice.stop();
        license.stop();
    }

    /** Runs the main looper's due tasks, then lets the given time pass. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idle();
        if (millis > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        }
    }

    /**
     * Runs the main looper, in step with real time, until the activity finishes or starts
     * another, or the time is up: some screens work on their own threads.
     */
    public static void settle(Activity activity, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end && !activity.isFinishing()
                && shadowOf(activity).peekNextStartedActivity() == null) {
            idle(100);
            Thread.sleep(50);
        }
        idle(0);
    }

    /**
     * The activity that the given one started last, created and run to resume, as the system
     * would do, or null when it started none (or the class is not this app's).
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> startNext(Activity from) {
        // The app's starts are kept in one list, and those for a result in a second one as well.
        shadowOf(from).getNextStartedActivityForResult();
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Hands a finished activity's result back to the activity that started it for one. */
    public static void returnResult(Activity caller, Activity finished, int requestCode) {
        ShadowActivity shadow = shadowOf(finished);
        shadowOf(caller).receiveResult(new Intent(finished.getIntent()),
                shadow.getResultCode(), shadow.getResultIntent());
        idle(0);
    }

    /** The texts of the shown views under the given one, in tree order. */
    public static List<String> visibleTexts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                out.add(t.toString());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static File screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView().getRootView();
        int w = root.getWidth() > 0 ? root.getWidth() : 480;
        int h = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
