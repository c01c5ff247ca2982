package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvaro.agentstub.AgentProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSurfaceView;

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
        return start(null);
    }

    private static boolean withoutAgent = false;
    private static boolean librariesMapped = false;

    /** As start(), on a device where the management agent is not installed. */
    public static Host startWithoutAgent() throws Exception {
        withoutAgent = true;
        try {
            return start(null);
        } finally {
            withoutAgent = false;
        }
    }

    /**
     * As start(), with the agent holding the given policy document (its setting "Policies"),
     * as an administrator's agent would for this app; null: none.
     */
    public static Host start(String agentPolicies) throws Exception {
        Host host = new Host();
        // A process maps the native libraries its classes load (the stand-ins on java.library.path).
        // The JVM binds a library to the first class loader that loads it, and each Robolectric
        // sandbox is a class loader of its own: a sandbox that finds one taken has the JVM let go of
        // its name and maps it as its own, so that the app's System.loadLibrary finds it here too.
        if (!librariesMapped) {
            librariesMapped = true;
            File[] libs = new File(System.getProperty("java.library.path")).listFiles();
            for (File lib : libs == null ? new File[0] : libs) {
                try {
                    System.load(lib.getAbsolutePath());
                } catch (UnsatisfiedLinkError taken) {
                    java.lang.reflect.Field names = Class.forName("jdk.internal.loader.NativeLibraries").getDeclaredField("loadedLibraryNames");
                    names.setAccessible(true);
                    java.util.Set<?> loaded = (java.util.Set<?>) names.get(null);
                    synchronized (loaded) {
                        loaded.remove(lib.getCanonicalPath());
                    }
                    System.load(lib.getAbsolutePath());
                }
            }
        }
        Application app = RuntimeEnvironment.getApplication();
        Context ctx = app;
        if (agentPolicies != null) {
            ctx.getSharedPreferences("agentstub", Context.MODE_PRIVATE).edit()
                    .putString("Policies", agentPolicies).commit();
        }
        // Installed packages are signed: the app and the agent by the same signer.
        Signature[] signed = { new Signature(readResource("/host/signer.der")) };
        shadowOf(ctx.getPackageManager()).getInternalMutablePackageInfo(ctx.getPackageName()).signatures = signed;
        if (!withoutAgent) {
            PackageInfo agent = new PackageInfo();
            agent.packageName = AGENT_PACKAGE;
            agent.signatures = signed;
            agent.applicationInfo = new ApplicationInfo();
            agent.applicationInfo.packageName = AGENT_PACKAGE;
            // its name as the device shows it, which the lock screen's messages give the user
            agent.applicationInfo.nonLocalizedLabel = "Pelvaro Agent";
            shadowOf(ctx.getPackageManager()).installPackage(agent);
            Robolectric.buildContentProvider(AgentProvider.class).create(AGENT_PACKAGE + ".provider");
            Robolectric.buildContentProvider(AgentProvider.class).create(AGENT_PACKAGE + ".mam");
        }
        // The device's shared storage is mounted (Robolectric starts with it removed).
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // It stays at one path for the process's life, as a device's does (the app keeps the path
        // in static fields, which outlive a test here); each start finds it empty.
        deleteTree(SHARED_STORAGE);
        SHARED_STORAGE.mkdirs();
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(SHARED_STORAGE.toPath());
        // Robolectric's clock restarts at each test while the app's statics outlive it: the tap
        // guard (Utils, a time in a static field) starts clear, as in a new process.
        com.privenex.common.util.Utils.setButtonEnable();
        // So do the clipboards that the management layer's provider and the agent keep in memory: each starts empty.
        org.robolectric.util.ReflectionHelpers.setStaticField(com.pelvaro.MAM.Android.ManagedApp.ManagedAppInfoProvider.class,
                "clipboardState", new com.pelvaro.MAM.Android.ManagedApp.ParcelableTextHolder());
        ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getStaticField(AgentProvider.class, "clipboard")).clear();
        // And the document engine, which the app keeps in a static field: each start makes a new one.
        org.robolectric.util.ReflectionHelpers.setStaticField(com.privenex.office.evengine.EvInterface.class, "mInterface", null);
        // The system's media provider, which indexes that storage.
        Robolectric.buildContentProvider(MediaStoreProvider.class).create("media");
        // It has room: 4 GB free in 4 KB blocks (Robolectric reports none).
        org.robolectric.shadows.ShadowStatFs.registerStats(SHARED_STORAGE, 2 * 1024 * 1024, 1024 * 1024, 1024 * 1024);
        // The device's networks carry their type names, as a device's do (Robolectric leaves them null).
        for (android.net.NetworkInfo network : ((android.net.ConnectivityManager) ctx
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo()) {
            org.robolectric.util.ReflectionHelpers.setField(network, "mTypeName",
                    network.getType() == android.net.ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
        }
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

    private static final File SHARED_STORAGE = new File(System.getProperty("java.io.tmpdir"),
            "host-storage-" + ProcessHandle.current().pid());

    private static void deleteTree(File file) {
        File[] children = file.isDirectory() && !java.nio.file.Files.isSymbolicLink(file.toPath()) ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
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
     * Runs the main looper in step with real time, its clock never ahead (the app's timer threads
     * tick in real time), until the condition holds (some screens work on their own threads), and
     * fails when it doesn't within a bound generous enough for a slow machine.
     */
    public static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle(20);
            Thread.sleep(20);
        }
        idle(0);
        org.junit.Assert.assertTrue("condition not met in time", condition.getAsBoolean());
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

    /**
     * The service of the given class that the app started (startService), created and started
     * as the system would, or null when it started none.
     */
    public static <T extends Service> ServiceController<T> runStartedService(Class<T> cls) {
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(cls.getName())) {
                return Robolectric.buildService(cls, intent).create().startCommand(0, 1);
            }
        }
        return null;
    }

    /** Hands a finished activity's result back to the activity that started it for one. */
    public static void returnResult(Activity caller, Activity finished, int requestCode) {
        ShadowActivity shadow = shadowOf(finished);
        shadowOf(caller).receiveResult(new Intent(finished.getIntent()),
                shadow.getResultCode(), shadow.getResultIntent());
        idle(0);
    }

    /**
     * What the window system does once a screen's surface exists: each SurfaceView under the
     * activity's window has its holder's callbacks told that the surface was created and that it
     * has the given size; then the main looper runs.
     */
    public static void surfaceUp(Activity activity, int width, int height) {
        List<SurfaceView> views = new ArrayList<>();
        findSurfaces(activity.getWindow().getDecorView(), views);
        for (SurfaceView view : views) {
            ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(view).getFakeSurfaceHolder();
            for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
                callback.surfaceCreated(holder);
                callback.surfaceChanged(holder, PixelFormat.RGB_565, width, height);
            }
        }
        idle(0);
    }

    /**
     * What the window system does when a layout has resized the screen's surface views: each
     * one's holder's callbacks are told its new size; then the main looper runs.
     */
    public static void surfaceResized(Activity activity) {
        List<SurfaceView> views = new ArrayList<>();
        findSurfaces(activity.getWindow().getDecorView(), views);
        for (SurfaceView view : views) {
            shadowOf(view).getFakeSurfaceHolder().emitSurfaceChanged(PixelFormat.RGB_565, view.getWidth(), view.getHeight());
        }
        idle(0);
    }

    /**
     * The GL thread's side of a GLSurfaceView: its renderer draws one frame (here, on the calling
     * thread; the host has no GL thread); then the main looper runs.
     */
    public static void drawFrame(android.opengl.GLSurfaceView view) {
        android.opengl.GLSurfaceView.Renderer renderer =
                org.robolectric.util.ReflectionHelpers.getField(view, "mRenderer");
        renderer.onDrawFrame(null);
        idle(0);
    }

    private static void findSurfaces(View v, List<SurfaceView> out) {
        if (v instanceof SurfaceView) {
            out.add((SurfaceView) v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                findSurfaces(g.getChildAt(i), out);
            }
        }
    }

    /**
     * The device joins a Wi-Fi network on this machine (loopback address, access point
     * 02:00:00:00:01:00), as a device beside a network printer would be.
     */
    public static void wifiUp() {
        Context ctx = RuntimeEnvironment.getApplication();
        android.net.NetworkInfo wifi = org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0,
                true, android.net.NetworkInfo.State.CONNECTED);
        org.robolectric.util.ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        android.net.ConnectivityManager cm =
                (android.net.ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(android.net.ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(cm).setActiveNetworkInfo(wifi);
        android.net.wifi.WifiInfo info = org.robolectric.shadows.ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(java.net.InetAddress.getLoopbackAddress());
        shadowOf(info).setBSSID("02:00:00:00:01:00");
        shadowOf(info).setSupplicantState(android.net.wifi.SupplicantState.COMPLETED);
        shadowOf((android.net.wifi.WifiManager) ctx.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    /** A mail app on the device (package org.example.mail) that takes ACTION_SEND of message/rfc822. */
    public static void installMailApp() {
        android.content.pm.ResolveInfo info = new android.content.pm.ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "org.example.mail";
        info.activityInfo.name = "org.example.mail.Compose";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("message/rfc822"), info);
    }

    /** The mail the activity handed to that mail app last, through the system's chooser. */
    public static Intent sentMail(Activity from) {
        Intent chooser = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        org.junit.Assert.assertEquals("org.example.mail", send.getPackage());
        org.junit.Assert.assertEquals("message/rfc822", send.getType());
        return send;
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
