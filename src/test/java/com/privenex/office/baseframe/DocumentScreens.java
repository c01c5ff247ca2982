package com.privenex.office.baseframe;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupWindow;

import com.privenex.polarisoffice.entbiz.citrix.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import host.Host;

/** For tests: a document file, the launcher's intent for it, and the document screen's own controls. */
public final class DocumentScreens {

    private DocumentScreens() {
    }

    public static File writeDoc(String name, String text) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), name);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return f;
    }

    /** The intent OfficeLauncherActivity.processOpen sends for an existing file. */
    public static Intent launchIntent(Class<? extends Activity> cls, File file) {
        Context ctx = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(ctx, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("INTCMD", 0);
        intent.putExtra("key_filename", file.getAbsolutePath());
        intent.putExtra("key_new_file", (String) null);
        intent.putExtra("key_auto_save_test", 0);
        return intent;
    }

    /** Starts the screen on the file and brings its surface up, so the engine opens it. */
    public static <T extends EvBaseViewerActivity> T open(Class<T> cls, File file) {
        return open(cls, file, () -> { });
    }

    /** As open(cls, file), with something happening between the screen's start and its surface. */
    public static <T extends EvBaseViewerActivity> T open(Class<T> cls, File file, Runnable meanwhile) {
        // OfficeLauncherActivity.processOpen creates the engine, then starts the screen.
        com.privenex.office.evengine.EvInterface.getInterface(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir);
        T a = Robolectric.buildActivity(cls, launchIntent(cls, file)).setup().get();
        meanwhile.run();
        Host.surfaceUp(a, 480, 640);
        Host.idle(1000);
        return a;
    }

    /** The action bar button that shows the given system icon. */
    public static ImageButton barButton(EvBaseViewerActivity a, int icon) {
        ViewGroup bar = (ViewGroup) ((ViewGroup) a.getMainActionBar()).getChildAt(0);
        for (int i = 0; i < bar.getChildCount(); i++) {
            View v = bar.getChildAt(i);
            if (v instanceof ImageButton && shadowOf(((ImageButton) v).getDrawable()).getCreatedFromResId() == icon) {
                return (ImageButton) v;
            }
        }
        throw new AssertionError("no action bar button " + icon);
    }

    /** Opens the action bar's menu (or insert list) and taps the entry. */
    public static void menu(EvBaseViewerActivity a, int button, int entry) {
        barButton(a, button).performClick();
        Host.idle(0);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View item = popup.getContentView().findViewById(entry);
        assertNotNull("menu entry " + entry, item);
        assertTrue("menu entry " + entry + " enabled", item.isEnabled());
        item.performClick();
        Host.idle(500);
    }

    /** A finger down on the page, held a moment, and up. */
    public static void tap(EvBaseViewerActivity a, int x, int y) {
        View page = a.findViewById(R.id.EvBaseView);
        long t = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        Host.idle(100);
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y, 0));
        Host.idle(500);
    }

    /** A finger down on the page, moved to the point in four steps and up there. */
    public static void drag(EvBaseViewerActivity a, int x, int y, int toX, int toY) {
        View page = a.findViewById(R.id.EvBaseView);
        long t = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 4; i++) {
            Host.idle(50);
            page.dispatchTouchEvent(MotionEvent.obtain(t, t + 50 * i, MotionEvent.ACTION_MOVE, x + (toX - x) * i / 4, y + (toY - y) * i / 4, 0));
        }
        Host.idle(300);
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, toX, toY, 0));
        Host.idle(500);
    }

    /** A tap on the page, then More on the popup menu that it brings up: the More list. */
    public static View moreAt(EvBaseViewerActivity a, int x, int y) {
        tap(a, x, y);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(5).performClick();
        Host.idle(100);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Clicks the button with that id on the popup shown. */
    public static void popupButton(int id) {
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id).performClick();
        Host.idle(500);
    }

    /** Switches the opened document to editing through the menu. */
    public static void edit(EvBaseViewerActivity a) {
        menu(a, android.R.drawable.ic_menu_more, 280);
    }

    /** Runs the screen the document screen started, lets the test act on it, hands its result back. */
    public static Activity runStarted(EvBaseViewerActivity a, java.util.function.Consumer<Activity> act) {
        Activity sub = Host.startNext(a).get();
        act.accept(sub);
        Host.idle(0);
        assertTrue(sub.getClass().getSimpleName() + " finished", sub.isFinishing());
        Host.returnResult(a, sub, 0);
        Host.idle(500);
        return sub;
    }

    /** Taps the done button of a sub-screen's title bar. */
    public static void done(Activity sub) {
        sub.findViewById(R.id.common_actionbar_text_button).performClick();
    }

    /** The first shown view of the class under the given one. */
    public static <V extends View> V findFirst(View v, Class<V> cls) {
        if (cls.isInstance(v) && v.isShown()) {
            return cls.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                V found = findFirst(((ViewGroup) v).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
