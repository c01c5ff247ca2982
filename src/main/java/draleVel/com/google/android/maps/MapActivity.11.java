package draleVel.com.google.android.maps;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.SharedElementCallback;
import android.app.TaskStackBuilder;
import android.app.assist.AssistContent;
import android.content.BroadcastReceiver;
import android.content.ComponentCallbacks;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.os.UserHandle;
import android.transition.TransitionManager;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toolbar;

import citrix.CtxPluginAnnotation;
import com.pelvaro.APIContainment.helper.ObjectContext;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Each public override here hands its call to a ctx_ method, and each super_ctx_ method runs the
 * inherited implementation directly. Together they let the plugin named in the annotation sit
 * between callers and the inherited behaviour.
 */
@CtxPluginAnnotation(plugin="com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class MapActivity extends com.google.android.maps.MapActivity
    implements ObjectContext {

    /**
     * Once a public method is overridden, a plain call from outside dispatches back to the
     * override, so these super_ctx_ methods are the only outside route to the inherited code. Each
     * passes its arguments and result through unchanged.
     */
    public int super_ctx_onGetMapDataSource() {
        return super.onGetMapDataSource();
    }

    /**
     * A true result marks the key event as consumed and stops it going further.
     */
    public boolean super_ctx_onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    public boolean super_ctx_onKeyLongPress(int keyCode, KeyEvent event) {
        return super.onKeyLongPress(keyCode, event);
    }

    public boolean super_ctx_onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
        return super.onKeyMultiple(keyCode, repeatCount, event);
    }

    public boolean super_ctx_onKeyShortcut(int keyCode, KeyEvent event) {
        return super.onKeyShortcut(keyCode, event);
    }

    public boolean super_ctx_onKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }

    public void super_ctx_onLowMemory() {
        super.onLowMemory();
    }

    /**
     * The inherited method is deprecated, so the warning is suppressed; the call behaves the same.
     */
    @SuppressWarnings("deprecation")
    public boolean super_ctx_onMenuItemSelected(int featureId, MenuItem item) {
        return super.onMenuItemSelected(featureId, item);
    }

    @SuppressWarnings("deprecation")
    public boolean super_ctx_onMenuOpened(int featureId, Menu menu) {
        return super.onMenuOpened(featureId, menu);
    }

    public boolean super_ctx_onNavigateUp() {
        return super.onNavigateUp();
    }

    public boolean super_ctx_onNavigateUpFromChild(Activity child) {
        return super.onNavigateUpFromChild(child);
    }

    /**
     * Android does not make getIntent() return this intent; setIntent must be called if later
     * reads should see it.
     */
    public void super_ctx_onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    public boolean super_ctx_onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    public void super_ctx_onOptionsMenuClosed(Menu menu) {
        super.onOptionsMenuClosed(menu);
    }

    @SuppressWarnings("deprecation")
    public void super_ctx_onPanelClosed(int featureId, Menu menu) {
        super.onPanelClosed(featureId, menu);
    }

    /**
     * Android throws SuperNotCalledException when an override of onPause never reaches Activity's
     * implementation, so whatever replaces onPause must end up here. The same check applies to
     * onResume, onStart, onStop, onRestart, onPostCreate and onPostResume.
     */
    public void super_ctx_onPause() {
        super.onPause();
    }

    public void super_ctx_onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    public void super_ctx_onPostCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onPostCreate(savedInstanceState, persistentState);
    }

    public void super_ctx_onPostResume() {
        super.onPostResume();
    }

    public void super_ctx_onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);
    }

    public void super_ctx_onPrepareDialog(int id, Dialog dialog, Bundle args) {
        super.onPrepareDialog(id, dialog, args);
    }

    public void super_ctx_onPrepareNavigateUpTaskStack(TaskStackBuilder builder) {
        super.onPrepareNavigateUpTaskStack(builder);
    }

    public boolean super_ctx_onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @SuppressWarnings("deprecation")
    public boolean super_ctx_onPreparePanel(int featureId, View view, Menu menu) {
        return super.onPreparePanel(featureId, view, menu);
    }

    public void super_ctx_onProvideAssistContent(AssistContent outContent) {
        super.onProvideAssistContent(outContent);
    }

    public void super_ctx_onProvideAssistData(Bundle data) {
        super.onProvideAssistData(data);
    }

    public Uri super_ctx_onProvideReferrer() {
        return super.onProvideReferrer();
    }

    /**
     * grantResults[i] is the outcome for permissions[i]. Both arrays can be empty when the request
     * was interrupted, so do not index them blindly.
     */
    public void super_ctx_onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void super_ctx_onRestart() {
        super.onRestart();
    }

    public void super_ctx_onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    public void super_ctx_onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onRestoreInstanceState(savedInstanceState, persistentState);
    }

    public void super_ctx_onResume() {
        super.onResume();
    }

    public Object super_ctx_onRetainNonConfigurationInstance() {
        return super.onRetainNonConfigurationInstance();
    }

    /**
     * Skipping the inherited call loses the saved state of views that have ids.
     */
    public void super_ctx_onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public void super_ctx_onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    public boolean super_ctx_onSearchRequested() {
        return super.onSearchRequested();
    }

    public boolean super_ctx_onSearchRequested(SearchEvent searchEvent) {
        return super.onSearchRequested(searchEvent);
    }

    public void super_ctx_onStart() {
        super.onStart();
    }

    public void super_ctx_onStateNotSaved() {
        super.onStateNotSaved();
    }

    public void super_ctx_onStop() {
        super.onStop();
    }

    public void super_ctx_onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
    }

    public boolean super_ctx_onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public boolean super_ctx_onTrackballEvent(MotionEvent event) {
        return super.onTrackballEvent(event);
    }

    public void super_ctx_onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    public void super_ctx_onUserInteraction() {
        super.onUserInteraction();
    }

    public void super_ctx_onUserLeaveHint() {
        super.onUserLeaveHint();
    }

    public void super_ctx_onVisibleBehindCanceled() {
        super.onVisibleBehindCanceled();
    }

    public void super_ctx_onWindowAttributesChanged(WindowManager.LayoutParams params) {
        super.onWindowAttributesChanged(params);
    }

    public void super_ctx_onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    public ActionMode super_ctx_onWindowStartingActionMode(ActionMode.Callback callback) {
        return super.onWindowStartingActionMode(callback);
    }

    public ActionMode super_ctx_onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        return super.onWindowStartingActionMode(callback, type);
    }

    public void super_ctx_openContextMenu(View view) {
        super.openContextMenu(view);
    }

    public FileInputStream super_ctx_openFileInput(String name) {
        // openFileInput throws the checked FileNotFoundException when the file does not exist. It
        // leaves here unchanged but undeclared, so callers compile without a catch yet must still
        // expect it.
        try {
            return super.openFileInput(name);
        } catch (Throwable e) {
            // The throw keyword tells the compiler this path ends, so no return value is needed
            // after it; rethrow$ itself never returns normally.
            throw rethrow$(e);
        }
    }

    public FileOutputStream super_ctx_openFileOutput(String name, int mode) {
        // As with openFileInput, a FileNotFoundException passes through without being declared.
        try {
            return super.openFileOutput(name, mode);
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    public void super_ctx_openOptionsMenu() {
        super.openOptionsMenu();
    }

    public SQLiteDatabase super_ctx_openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
        return super.openOrCreateDatabase(name, mode, factory);
    }

    public SQLiteDatabase super_ctx_openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
        return super.openOrCreateDatabase(name, mode, factory, errorHandler);
    }

    public void super_ctx_overridePendingTransition(int enterAnim, int exitAnim) {
        super.overridePendingTransition(enterAnim, exitAnim);
    }

    public Drawable super_ctx_peekWallpaper() {
        return super.peekWallpaper();
    }

    public void super_ctx_postponeEnterTransition() {
        super.postponeEnterTransition();
    }

    public void super_ctx_recreate() {
        super.recreate();
    }

    public void super_ctx_registerComponentCallbacks(ComponentCallbacks callback) {
        super.registerComponentCallbacks(callback);
    }

    public void super_ctx_registerForContextMenu(View view) {
        super.registerForContextMenu(view);
    }

    /**
     * Returns the current sticky intent that matches the filter, or null when there is none.
     */
    public Intent super_ctx_registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        return super.registerReceiver(receiver, filter);
    }

    public Intent super_ctx_registerReceiver(BroadcastReceiver receiver, IntentFilter filter, String broadcastPermission, Handler scheduler) {
        return super.registerReceiver(receiver, filter, broadcastPermission, scheduler);
    }

    public boolean super_ctx_releaseInstance() {
        return super.releaseInstance();
    }

    public void super_ctx_removeStickyBroadcast(Intent intent) {
        super.removeStickyBroadcast(intent);
    }

    public void super_ctx_removeStickyBroadcastAsUser(Intent intent, UserHandle user) {
        super.removeStickyBroadcastAsUser(intent, user);
    }

    public void super_ctx_reportFullyDrawn() {
        super.reportFullyDrawn();
    }

    public boolean super_ctx_requestVisibleBehind(boolean visible) {
        return super.requestVisibleBehind(visible);
    }

    public void super_ctx_revokeUriPermission(Uri uri, int modeFlags) {
        super.revokeUriPermission(uri, modeFlags);
    }

    public void super_ctx_sendBroadcast(Intent intent) {
        super.sendBroadcast(intent);
    }

    public void super_ctx_sendBroadcast(Intent intent, String receiverPermission) {
        super.sendBroadcast(intent, receiverPermission);
    }

    public void super_ctx_sendBroadcastAsUser(Intent intent, UserHandle user) {
        super.sendBroadcastAsUser(intent, user);
    }

    public void super_ctx_sendBroadcastAsUser(Intent intent, UserHandle user, String receiverPermission) {
        super.sendBroadcastAsUser(intent, user, receiverPermission);
    }

    public void super_ctx_sendOrderedBroadcast(Intent intent, String receiverPermission) {
        super.sendOrderedBroadcast(intent, receiverPermission);
    }

    public void super_ctx_sendOrderedBroadcast(Intent intent, String receiverPermission, BroadcastReceiver resultReceiver,
                                                Handler scheduler, int initialCode, String initialData, Bundle initialExtras) {
        super.sendOrderedBroadcast(intent, receiverPermission, resultReceiver, scheduler, initialCode,
                                        initialData, initialExtras);
    }

    public void super_ctx_sendOrderedBroadcastAsUser(Intent intent, UserHandle user, String receiverPermission,
                                                     BroadcastReceiver resultReceiver, Handler scheduler, int initialCode,
                                                     String initialData, Bundle initialExtras) {
        super.sendOrderedBroadcastAsUser(intent, user, receiverPermission, resultReceiver, scheduler,
                                            initialCode, initialData, initialExtras);
    }

    public void super_ctx_sendStickyBroadcast(Intent intent) {
        super.sendStickyBroadcast(intent);
    }

    public void super_ctx_sendStickyBroadcastAsUser(Intent intent, UserHandle user) {
        super.sendStickyBroadcastAsUser(intent, user);
    }

    public void super_ctx_sendStickyOrderedBroadcast(Intent intent, BroadcastReceiver resultReceiver,
                                                         Handler scheduler, int initialCode, String initialData, Bundle initialExtras) {
        super.sendStickyOrderedBroadcast(intent, resultReceiver, scheduler, initialCode, initialData, initialExtras);
    }

    public void super_ctx_sendStickyOrderedBroadcastAsUser(Intent intent, UserHandle user, BroadcastReceiver resultReceiver,
                                                               Handler scheduler, int initialCode, String initialData, Bundle initialExtras) {
        super.sendStickyOrderedBroadcastAsUser(intent, user, resultReceiver, scheduler, initialCode, initialData, initialExtras);
    }

    public void super_ctx_setActionBar(Toolbar toolbar) {
        super.setActionBar(toolbar);
    }

    public void super_ctx_setContentTransitionManager(TransitionManager tm) {
        super.setContentTransitionManager(tm);
    }

    public void super_ctx_setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    public void super_ctx_setContentView(View view) {
        super.setContentView(view);
    }

    public void super_ctx_setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
    }

    public void super_ctx_setEnterSharedElementCallback(SharedElementCallback callback) {
        super.setEnterSharedElementCallback(callback);
    }

    public void super_ctx_setExitSharedElementCallback(SharedElementCallback callback) {
        super.setExitSharedElementCallback(callback);
    }

    public void super_ctx_setFinishOnTouchOutside(boolean finish) {
        super.setFinishOnTouchOutside(finish);
    }

    @SuppressWarnings("deprecation")
    public void super_ctx_setImmersive(boolean i) {
        super.setImmersive(i);
    }

    public void super_ctx_setIntent(Intent newIntent) {
        super.setIntent(newIntent);
    }

    public void super_ctx_setRequestedOrientation(int requestedOrientation) {
        super.setRequestedOrientation(requestedOrientation);
    }

    public void super_ctx_setTaskDescription(ActivityManager.TaskDescription taskDescription) {
        super.setTaskDescription(taskDescription);
    }

    public void super_ctx_setTheme(int resid) {
        super.setTheme(resid);
    }

    public void super_ctx_setTitle(int titleId) {
        super.setTitle(titleId);
    }

    public void super_ctx_setTitle(CharSequence title) {
        super.setTitle(title);
    }

    public void super_ctx_setTitleColor(int textColor) {
        super.setTitleColor(textColor);
    }

    public void super_ctx_setVisible(boolean visible) {
        super.setVisible(visible);
    }

    public void super_ctx_setWallpaper(Bitmap bitmap) {
        // setWallpaper declares IOException. That exception, and any other throwable, escapes
        // unchanged and undeclared.
        try {
            super.setWallpaper(bitmap);
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    public void super_ctx_setWallpaper(InputStream data) {
        try {
            super.setWallpaper(data);
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    public boolean super_ctx_shouldShowRequestPermissionRationale(String permission) {
        return super.shouldShowRequestPermissionRationale(permission);
    }

    public boolean super_ctx_shouldUpRecreateTask(Intent targetIntent) {
        return super.shouldUpRecreateTask(targetIntent);
    }

    public boolean super_ctx_showAssist(Bundle args) {
        return super.showAssist(args);
    }

    public void super_ctx_showLockTaskEscapeMessage() {
        super.showLockTaskEscapeMessage();
    }

    public ActionMode super_ctx_startActionMode(ActionMode.Callback callback) {
        return super.startActionMode(callback);
    }

    public ActionMode super_ctx_startActionMode(ActionMode.Callback callback, int type) {
        return super.startActionMode(callback, type);
    }

    /**
     * A result comes back through onActivityResult only when requestCode is 0 or more.
     */
    public void super_ctx_startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    @SuppressWarnings("deprecation")
    public void super_ctx_startActivityForResult(Intent intent, int requestCode, Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
    }

    public boolean super_ctx_startInstrumentation(ComponentName className, String profileFile, Bundle arguments) {
        return super.startInstrumentation(className, profileFile, arguments);
    }

    public void super_ctx_startIntentSender(IntentSender intent, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags) {
        // IntentSender.SendIntentException, thrown when the sender has been cancelled, is checked;
        // it escapes undeclared through rethrow$.
        try {
            super.startIntentSender(intent, fillInIntent, flagsMask, flagsValues, extraFlags);
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    public void super_ctx_startIntentSender(IntentSender intent, Intent fillInIntent, int flagsMask, int flagsValues,
            int extraFlags, Bundle options) {
        try {
            super.startIntentSender(intent, fillInIntent, flagsMask, flagsValues, extraFlags, options);
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    public void super_ctx_startIntentSenderForResult(IntentSender intent, int requestCode, Intent fillInIntent,
            int flagsMask, int flagsValues, int extraFlags) {
        try {
            super.startIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags);
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    public void super_ctx_startIntentSenderForResult(IntentSender intent, int requestCode, Intent fillInIntent,
            int flagsMask, int flagsValues, int extraFlags, Bundle options) {
        try {
            super.startIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options);
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    public void super_ctx_startIntentSenderFromChild(Activity child, IntentSender intent,
                                          int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags) {
        try {
            super.startIntentSenderFromChild(child, intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags);
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    public void super_ctx_startIntentSenderFromChild(Activity child, IntentSender intent,
                                          int requestCode, Intent fillInIntent, int flagsMask,
                                          int flagsValues, int extraFlags, Bundle options) {
        try {
            super.startIntentSenderFromChild(child, intent, requestCode, fillInIntent, flagsMask, flagsValues,
                                                extraFlags, options);
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    public void super_ctx_startLockTask() {
        super.startLockTask();
    }

    @SuppressWarnings("deprecation")
    public void super_ctx_startManagingCursor(Cursor cursor) {
        super.startManagingCursor(cursor);
    }

    public boolean super_ctx_startNextMatchingActivity(Intent intent) {
        return super.startNextMatchingActivity(intent);
    }

    public boolean super_ctx_startNextMatchingActivity(Intent intent, Bundle options) {
        return super.startNextMatchingActivity(intent, options);
    }

    public void super_ctx_startPostponedEnterTransition() {
        super.startPostponedEnterTransition();
    }

    public void super_ctx_startSearch(String initialQuery, boolean selectInitialQuery,
            Bundle appSearchData, boolean globalSearch) {
        super.startSearch(initialQuery, selectInitialQuery, appSearchData, globalSearch);
    }

    public ComponentName super_ctx_startService(Intent service) {
        return super.startService(service);
    }

    public void super_ctx_stopLockTask() {
        super.stopLockTask();
    }

    @SuppressWarnings("deprecation")
    public void super_ctx_stopManagingCursor(Cursor cursor) {
        super.stopManagingCursor(cursor);
    }

    public boolean super_ctx_stopService(Intent name) {
        return super.stopService(name);
    }

    public void super_ctx_takeKeyEvents(boolean get) {
        super.takeKeyEvents(get);
    }

    public void super_ctx_triggerSearch(String query, Bundle appSearchData) {
        super.triggerSearch(query, appSearchData);
    }

    public void super_ctx_unbindService(ServiceConnection connection) {
        // Android throws IllegalArgumentException when the connection is not currently bound.
        super.unbindService(connection);
    }

    public void super_ctx_unregisterComponentCallbacks(ComponentCallbacks callback) {
        super.unregisterComponentCallbacks(callback);
    }

    public void super_ctx_unregisterForContextMenu(View view) {
        super.unregisterForContextMenu(view);
    }

    public void super_ctx_unregisterReceiver(BroadcastReceiver receiver) {
        // Android throws IllegalArgumentException when the receiver is not registered, including a
        // second unregister of the same receiver.
        super.unregisterReceiver(receiver);
    }

    @Override
    public void takeKeyEvents(boolean get) {
        ctx_takeKeyEvents(get);
    }

    @Override
    public void triggerSearch(String query, Bundle appSearchData) {
        ctx_triggerSearch(query, appSearchData);
    }

    @Override
    public void unbindService(ServiceConnection connection) {
        ctx_unbindService(connection);
    }

    @Override
    public void unregisterComponentCallbacks(ComponentCallbacks callback) {
        ctx_unregisterComponentCallbacks(callback);
    }

    @Override
    public void unregisterForContextMenu(View view) {
        ctx_unregisterForContextMenu(view);
    }

    @Override
    public void unregisterReceiver(BroadcastReceiver receiver) {
        ctx_unregisterReceiver(receiver);
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so the compiler accepts checked
        // throwables without a throws clause. The cast is erased and never fails. The caller
        // receives the original object with its own type and stack trace, and Errors and
        // RuntimeExceptions caught as Throwable pass through untouched.
        throw (T) thrown;
    }

    /**
     * Calls the inherited getApplicationContext directly, bypassing any override of it in this
     * class. Being private, it is reachable only from inside this class.
     */
    private Context super$getApplicationContext() {
        return super.getApplicationContext();
    }

}
