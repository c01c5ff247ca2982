package draleVel.android.app;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.Fragment;
import android.app.SharedElementCallback;
import android.app.TaskStackBuilder;
import android.app.assist.AssistContent;
import android.content.BroadcastReceiver;
import android.content.ComponentCallbacks;
import android.content.ComponentName;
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
import citrix.InterceptMethod;
import com.pelvaro.APIContainment.aspects.Plugin;
import com.pelvaro.APIContainment.helper.ObjectContext;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * The plugin is named by a string, not a class literal, so renaming or moving that class will not
 * update this value and the compiler will not catch the mismatch.
 */
@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class ActivityGroup
extends android.app.ActivityGroup implements ObjectContext {

	/**
	 * One static join-point descriptor per intercepted method. Each is passed as the first
	 * argument to Factory.makeJP in the matching override, so a new intercepted method needs its
	 * own field here.
	 */
	private static final JoinPoint.StaticPart triggerSearchPoint=null;
    private static final JoinPoint.StaticPart takeKeyEventsPoint=null;
    private static final JoinPoint.StaticPart unregisterReceiverPoint=null;
    private static final JoinPoint.StaticPart unbindServicePoint=null;
	private static final JoinPoint.StaticPart unregisterComponentCallbacksPoint=null;
	private static final JoinPoint.StaticPart unregisterForContextMenuPoint=null;

    /**
     * This override replaces the direct platform call with the advice call below. Callers of
     * takeKeyEvents on this object go through the advice; code that must skip it uses
     * super_ctx_takeKeyEvents.
     */
    @Override
	@InterceptMethod(wrap=true)
	public void takeKeyEvents(boolean paramBoolean)
    {
    	// The boolean is boxed because Factory.makeJP takes its arguments as Objects. This object
    	// is passed as both the executing object and the target, since the call is made on itself.
    	JoinPoint jP = Factory.makeJP(takeKeyEventsPoint, this, this, Conversions.booleanObject(paramBoolean));
    	// The join point must be built before this call because it is passed in. Argument order is
    	// receiver, original arguments, join point, aspect instance, null, join point again. Keep
    	// that order in step with the advice method's parameters.
    	takeKeyEventsAdvice(this,paramBoolean,jP,com.pelvaro.APIContainment.aspects.Plugin.aspectOf(),null,jP);
    }

	/**
	 * This follows the same pattern as takeKeyEvents, with both search arguments passed unchanged
	 * to the join point and the advice.
	 */
	@Override
	@InterceptMethod(wrap=true)
	public void triggerSearch(String searchString, Bundle appSearchData) {
		// The search string and bundle are already objects, so no boxing is needed. Null values go
		// into the join point as given.
		JoinPoint jP = Factory.makeJP(triggerSearchPoint, this, this, searchString, appSearchData);
		triggerSearchAdvice(this, searchString, appSearchData, jP, com.pelvaro.APIContainment.aspects.Plugin.aspectOf(), null, jP);
	}
	
	/**
	 * Unbinding is routed through the advice. The connection object reaches the platform only by
	 * way of super_ctx_unbindService.
	 */
	@Override
	@InterceptMethod(wrap=true)
	public void unbindService(ServiceConnection connection) {
		// The connection is the only argument recorded on the join point.
		JoinPoint jP = Factory.makeJP(unbindServicePoint, this, this, connection);
		unbindServiceAdvice(this,connection,jP,com.pelvaro.APIContainment.aspects.Plugin.aspectOf(),null,jP);
	}
	
	/**
	 * Same interception pattern for removing component callbacks. Its counterpart is
	 * super_ctx_unregisterComponentCallbacks.
	 */
	@Override
	@InterceptMethod(wrap=true)
	public void unregisterComponentCallbacks(ComponentCallbacks callback) {
		JoinPoint jP = Factory.makeJP(unregisterComponentCallbacksPoint, this, this, callback);
		unregisterComponentCallbacksAdvice(this,callback,jP,com.pelvaro.APIContainment.aspects.Plugin.aspectOf(),null,jP);
	}
	
	/**
	 * Same interception pattern for removing a view's context-menu registration. Its counterpart
	 * is super_ctx_unregisterForContextMenu.
	 */
	@Override
	@InterceptMethod(wrap=true)
	public void unregisterForContextMenu(View view) {
		JoinPoint jP = Factory.makeJP(unregisterForContextMenuPoint, this, this, view);
		unregisterForContextMenuAdvice(this,view,jP,com.pelvaro.APIContainment.aspects.Plugin.aspectOf(),null,jP);
	}

	/**
	 * Receiver removal is routed through the advice. The registration side,
	 * super_ctx_registerReceiver, is not overridden in this class.
	 */
	@Override
	@InterceptMethod(wrap=true)
	public void unregisterReceiver(BroadcastReceiver receiver) {
		// The local is named jp here and jP elsewhere. The call shape is the same as in the other
		// overrides.
		JoinPoint jp = Factory.makeJP(unregisterReceiverPoint, this, this, receiver);
		unregisterReceiverAdvice(this, receiver, jp, com.pelvaro.APIContainment.aspects.Plugin.aspectOf(), null, jp);
	}

	/* Normal Wrapping Code*/

    public boolean super_ctx_onGenericMotionEvent(MotionEvent event) { return super.onGenericMotionEvent(event); }
    /**
     * Each super_ctx_ method, including super_ctx_onGenericMotionEvent above, calls the
     * android.app.ActivityGroup implementation through super. That binding is fixed at compile
     * time, so neither the intercepting overrides in this class nor any subclass override of the
     * same method runs. Return values and declared exceptions are passed back unchanged.
     */
    public boolean super_ctx_onKeyDown(int keyCode, KeyEvent event) { return super.onKeyDown(keyCode, event); }
    public boolean super_ctx_onKeyLongPress(int keyCode, KeyEvent event) { return super.onKeyLongPress(keyCode, event); }
    public boolean super_ctx_onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) { return super.onKeyMultiple(keyCode, repeatCount, event); }
    public boolean super_ctx_onKeyShortcut(int keyCode, KeyEvent event) { return super.onKeyShortcut(keyCode, event); }
    public boolean super_ctx_onKeyUp(int keyCode, KeyEvent event) { return super.onKeyUp(keyCode, event); }
    /**
     * Lifecycle and callback forwarders are kept with the same parameters as the platform methods
     * so each one maps to exactly one super call.
     */
    public void super_ctx_onLowMemory() { super.onLowMemory(); }
    public boolean super_ctx_onMenuItemSelected(int featureId, MenuItem item) { return super.onMenuItemSelected(featureId, item); }
    public boolean super_ctx_onMenuOpened(int featureId, Menu menu) { return super.onMenuOpened(featureId, menu); }
    public boolean super_ctx_onNavigateUp() { return super.onNavigateUp(); }
    public boolean super_ctx_onNavigateUpFromChild(android.app.Activity child) { return super.onNavigateUpFromChild(child); }
    public void super_ctx_onNewIntent(Intent intent) { super.onNewIntent(intent); }
    public boolean super_ctx_onOptionsItemSelected(MenuItem item) { return super.onOptionsItemSelected(item); }
    public void super_ctx_onOptionsMenuClosed(Menu menu) { super.onOptionsMenuClosed(menu); }
    public void super_ctx_onPanelClosed(int featureId, Menu menu) { super.onPanelClosed(featureId, menu); }
    public void super_ctx_onPause() { super.onPause(); }
    public void super_ctx_onPostCreate(Bundle savedInstanceState) { super.onPostCreate(savedInstanceState); }
    /**
     * The PersistableBundle overloads are separate forwarders, so each platform overload stays
     * reachable on its own.
     */
    public void super_ctx_onPostCreate(Bundle savedInstanceState,
                                       PersistableBundle persistentState) { super.onPostCreate(savedInstanceState, persistentState); }

    public void super_ctx_onPostResume() { super.onPostResume(); }
    public void super_ctx_onPrepareDialog(int id, Dialog dialog) { super.onPrepareDialog(id, dialog); }
    public void super_ctx_onPrepareDialog(int id, Dialog dialog, Bundle args) { super.onPrepareDialog(id, dialog, args); }
    public void super_ctx_onPrepareNavigateUpTaskStack(TaskStackBuilder builder) { super.onPrepareNavigateUpTaskStack(builder); }
    public boolean super_ctx_onPrepareOptionsMenu(Menu menu) { return super.onPrepareOptionsMenu(menu); }
    public boolean super_ctx_onPreparePanel(int featureId, View v, Menu menu) { return super.onPreparePanel(featureId, v, menu); }
    public void super_ctx_onProvideAssistContent(AssistContent outContent) { super.onProvideAssistContent(outContent); }
    public void super_ctx_onProvideAssistData(Bundle data) { super.onProvideAssistData(data); }
    public Uri super_ctx_onProvideReferrer() { return super.onProvideReferrer(); }
    /**
     * The permission and result arrays are handed to the platform as given, with no copy or length
     * check here.
     */
    public void super_ctx_onRequestPermissionsResult(int requestCode, String[] permissions,
                                                     int[] grantResults) { super.onRequestPermissionsResult(requestCode, permissions, grantResults); }

    public void super_ctx_onRestart() { super.onRestart(); }
    public void super_ctx_onRestoreInstanceState(Bundle savedInstanceState) { super.onRestoreInstanceState(savedInstanceState); }
    /**
     * This is the persistable-state counterpart of the forwarder above. Each overload calls only
     * its own super method.
     */
    public void super_ctx_onRestoreInstanceState(Bundle savedInstanceState,
                                                 PersistableBundle persistentState) { super.onRestoreInstanceState(savedInstanceState, persistentState); }

    public void super_ctx_onResume() { super.onResume(); }
    /**
     * The retained object is returned as Object, exactly as the platform returns it.
     */
    public Object super_ctx_onRetainNonConfigurationInstance() { return super.onRetainNonConfigurationInstance(); }
    public void super_ctx_onSaveInstanceState(Bundle outState) { super.onSaveInstanceState(outState); }
    /**
     * This forwards both bundles. The single-bundle overload above forwards only the first.
     */
    public void super_ctx_onSaveInstanceState(Bundle outState,PersistableBundle persistentState) { super.onSaveInstanceState(outState,persistentState); }
    public boolean super_ctx_onSearchRequested() { return super.onSearchRequested(); }
    public boolean super_ctx_onSearchRequested(SearchEvent searchEvent) { return super.onSearchRequested(searchEvent); }
    public void super_ctx_onStart() { super.onStart(); }
    public void super_ctx_onStateNotSaved() { super.onStateNotSaved(); }
    public void super_ctx_onStop() { super.onStop(); }
    public void super_ctx_onTitleChanged(CharSequence title, int color) { super.onTitleChanged(title, color); }
    public boolean super_ctx_onTouchEvent(MotionEvent event) { return super.onTouchEvent(event); }
    public boolean super_ctx_onTrackballEvent(MotionEvent event) { return super.onTrackballEvent(event); }
    public void super_ctx_onTrimMemory(int level) { super.onTrimMemory(level); }
    public void super_ctx_onUserInteraction() { super.onUserInteraction(); }
    public void super_ctx_onUserLeaveHint() { super.onUserLeaveHint(); }
    public void super_ctx_onVisibleBehindCanceled() { super.onVisibleBehindCanceled(); }
    public void super_ctx_onWindowAttributesChanged(WindowManager.LayoutParams params) { super.onWindowAttributesChanged(params); }
    public void super_ctx_onWindowFocusChanged(boolean hasFocus) { super.onWindowFocusChanged(hasFocus); }
    public ActionMode super_ctx_onWindowStartingActionMode(ActionMode.Callback callback) { return super.onWindowStartingActionMode(callback); }
    public ActionMode super_ctx_onWindowStartingActionMode(ActionMode.Callback callback, int type) { return super.onWindowStartingActionMode(callback, type); }
    public void super_ctx_openContextMenu(View view) { super.openContextMenu(view); }
    /**
     * FileNotFoundException from the platform call propagates to the caller instead of being
     * caught.
     */
    public FileInputStream super_ctx_openFileInput(String name) throws FileNotFoundException { return super.openFileInput(name); }
    public FileOutputStream super_ctx_openFileOutput(String name, int mode) throws FileNotFoundException { return super.openFileOutput(name, mode); }
    public void super_ctx_openOptionsMenu() { super.openOptionsMenu(); }
    /**
     * Two overloads are kept so the error-handler form reaches its own platform method and is not
     * folded into the three-argument one.
     */
    public SQLiteDatabase super_ctx_openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) { return super.openOrCreateDatabase(name, mode, factory); }
    public SQLiteDatabase super_ctx_openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) { return super.openOrCreateDatabase(name, mode, factory, errorHandler); }
    public void super_ctx_overridePendingTransition(int enterAnim, int exitAnim) { super.overridePendingTransition(enterAnim, exitAnim); }
    public Drawable super_ctx_peekWallpaper() { return super.peekWallpaper(); }
    public void super_ctx_postponeEnterTransition() { super.postponeEnterTransition(); }
    public void super_ctx_recreate() { super.recreate(); }
    public void super_ctx_registerComponentCallbacks(ComponentCallbacks callback) { super.registerComponentCallbacks(callback); }
    public void super_ctx_registerForContextMenu(View view) { super.registerForContextMenu(view); }
    /**
     * The body spans several lines but only forwards receiver and filter, returning whatever
     * Intent the platform returns.
     */
    public Intent super_ctx_registerReceiver(BroadcastReceiver receiver, IntentFilter filter)
    {
        return super.registerReceiver(receiver, filter);

    }
    /**
     * Permission and handler are passed through unchanged. Null values are forwarded as given.
     */
    public Intent super_ctx_registerReceiver(BroadcastReceiver receiver, IntentFilter filter, String broadcastPermission, Handler scheduler) { return super.registerReceiver(receiver, filter, broadcastPermission, scheduler); }
    public boolean super_ctx_releaseInstance() { return super.releaseInstance(); }
    public void super_ctx_removeStickyBroadcast(Intent intent) { super.removeStickyBroadcast(intent); }
    public void super_ctx_removeStickyBroadcastAsUser(Intent intent, UserHandle user) { super.removeStickyBroadcastAsUser(intent, user); }
    public void super_ctx_reportFullyDrawn() { super.reportFullyDrawn(); }
    public boolean super_ctx_requestVisibleBehind(boolean visible) { return super.requestVisibleBehind(visible); }
    public void super_ctx_revokeUriPermission(Uri uri, int modeFlags) { super.revokeUriPermission(uri, modeFlags); }
    public void super_ctx_sendBroadcast(Intent intent) { super.sendBroadcast(intent); }
    public void super_ctx_sendBroadcast(Intent intent, String receiverPermission) { super.sendBroadcast(intent, receiverPermission); }
    public void super_ctx_sendBroadcastAsUser(Intent intent, UserHandle user) { super.sendBroadcastAsUser(intent, user); }
    public void super_ctx_sendBroadcastAsUser(Intent intent, UserHandle user, String receiverPermission) { super.sendBroadcastAsUser(intent, user, receiverPermission); }
    public void super_ctx_sendOrderedBroadcast(Intent intent, String receiverPermission) { super.sendOrderedBroadcast(intent, receiverPermission); }
    /**
     * All seven ordered-broadcast arguments are forwarded in platform order. Reordering any of
     * them changes which value the platform sees.
     */
    public void super_ctx_sendOrderedBroadcast(Intent intent, String receiverPermission,
                                               BroadcastReceiver resultReceiver, Handler scheduler, int initialCode,
                                               String initialData, Bundle initialExtras) { super.sendOrderedBroadcast(intent, receiverPermission, resultReceiver, scheduler, initialCode, initialData, initialExtras); }

    /**
     * The per-user variant adds a UserHandle as the second argument. Otherwise the arguments match
     * the forwarder above.
     */
    public void super_ctx_sendOrderedBroadcastAsUser(Intent intent, UserHandle user, String receiverPermission,
                                                     BroadcastReceiver resultReceiver, Handler scheduler, int initialCode, String initialData,
                                                     Bundle initialExtras) { super.sendOrderedBroadcastAsUser(intent, user, receiverPermission, resultReceiver, scheduler, initialCode, initialData, initialExtras); }

    public void super_ctx_sendStickyBroadcast(Intent intent) { super.sendStickyBroadcast(intent); }
    public void super_ctx_sendStickyBroadcastAsUser(Intent intent, UserHandle user) { super.sendStickyBroadcastAsUser(intent, user); }
    public void super_ctx_sendStickyOrderedBroadcast(Intent intent, BroadcastReceiver resultReceiver,
                                                     Handler scheduler, int initialCode, String initialData, Bundle initialExtras) { super.sendStickyOrderedBroadcast(intent, resultReceiver, scheduler, initialCode, initialData, initialExtras); }

    public void super_ctx_sendStickyOrderedBroadcastAsUser(Intent intent, UserHandle user,
                                                           BroadcastReceiver resultReceiver, Handler scheduler, int initialCode,
                                                           String initialData, Bundle initialExtras) { super.sendStickyOrderedBroadcastAsUser(intent, user, resultReceiver, scheduler, initialCode, initialData, initialExtras); }

    public void super_ctx_setActionBar(Toolbar toolbar) { super.setActionBar(toolbar); }
    public void super_ctx_setContentTransitionManager(TransitionManager tm) { super.setContentTransitionManager(tm); }
    /**
     * Three setContentView overloads are kept so resource-id, view, and view-with-params calls
     * each reach their own platform method.
     */
    public void super_ctx_setContentView(int layoutResID) { super.setContentView(layoutResID); }
    public void super_ctx_setContentView(View view) { super.setContentView(view); }
    public void super_ctx_setContentView(View view, ViewGroup.LayoutParams params) { super.setContentView(view, params); }
    public void super_ctx_setEnterSharedElementCallback(SharedElementCallback callback) { super.setEnterSharedElementCallback(callback); }
    public void super_ctx_setExitSharedElementCallback(SharedElementCallback callback) { super.setExitSharedElementCallback(callback); }
    public void super_ctx_setFinishOnTouchOutside(boolean finish) { super.setFinishOnTouchOutside(finish); }
    public void super_ctx_setImmersive(boolean i) { super.setImmersive(i); }
    public void super_ctx_setIntent(Intent newIntent) { super.setIntent(newIntent); }
    public void super_ctx_setRequestedOrientation(int requestedOrientation) { super.setRequestedOrientation(requestedOrientation); }
    public void super_ctx_setTaskDescription(ActivityManager.TaskDescription taskDescription) { super.setTaskDescription(taskDescription); }
    public void super_ctx_setTheme(int resid) { super.setTheme(resid); }
    public void super_ctx_setTitle(int titleId) { super.setTitle(titleId); }
    public void super_ctx_setTitle(CharSequence title) { super.setTitle(title); }
    public void super_ctx_setTitleColor(int textColor) { super.setTitleColor(textColor); }
    public void super_ctx_setVisible(boolean visible) { super.setVisible(visible); }
    /**
     * IOException from setting the wallpaper propagates to the caller.
     */
    public void super_ctx_setWallpaper(Bitmap bitmap) throws IOException { super.setWallpaper(bitmap); }
    public void super_ctx_setWallpaper(InputStream data) throws IOException { super.setWallpaper(data); }
    public boolean super_ctx_shouldShowRequestPermissionRationale(String permission) { return super.shouldShowRequestPermissionRationale(permission); }
    public boolean super_ctx_shouldUpRecreateTask(Intent targetIntent) { return super.shouldUpRecreateTask(targetIntent); }
    public boolean super_ctx_showAssist(Bundle args) { return super.showAssist(args); }
    public void super_ctx_showLockTaskEscapeMessage() { super.showLockTaskEscapeMessage(); }
    public ActionMode super_ctx_startActionMode(ActionMode.Callback callback) { return super.startActionMode(callback); }
    public ActionMode super_ctx_startActionMode(ActionMode.Callback callback, int type) { return super.startActionMode(callback, type); }
    /**
     * The array of intents is passed as given, with no copy or check here.
     */
    public void super_ctx_startActivities(Intent[] intents) { super.startActivities(intents); }
    public void super_ctx_startActivities(Intent[] intents, Bundle options) { super.startActivities(intents, options); }
    public void super_ctx_startActivity(Intent intent) { super.startActivity(intent); }
    public void super_ctx_startActivity(Intent intent, Bundle options) { super.startActivity(intent, options); }
    public void super_ctx_startActivityForResult(Intent intent, int requestCode) { super.startActivityForResult(intent, requestCode); }
    public void super_ctx_startActivityForResult(Intent intent, int requestCode, Bundle options) { super.startActivityForResult(intent, requestCode, options); }
    public void super_ctx_startActivityFromChild(android.app.Activity child, Intent intent, int requestCode) { super.startActivityFromChild(child, intent, requestCode); }
    public void super_ctx_startActivityFromChild(android.app.Activity child, Intent intent, int requestCode, Bundle options) { super.startActivityFromChild(child, intent, requestCode, options); }
    public void super_ctx_startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) { super.startActivityFromFragment(fragment, intent, requestCode); }
    public void super_ctx_startActivityFromFragment(Fragment fragment, Intent intent, int requestCode, Bundle options) { super.startActivityFromFragment(fragment, intent, requestCode, options); }
    public boolean super_ctx_startActivityIfNeeded(Intent intent, int requestCode) { return super.startActivityIfNeeded(intent, requestCode); }
    public boolean super_ctx_startActivityIfNeeded(Intent intent, int requestCode, Bundle options) { return super.startActivityIfNeeded(intent, requestCode, options); }
    public boolean super_ctx_startInstrumentation(ComponentName className, String profileFile, Bundle arguments) { return super.startInstrumentation(className, profileFile, arguments); }
    /**
     * SendIntentException propagates to the caller in every startIntentSender variant.
     */
    public void super_ctx_startIntentSender(IntentSender intent, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags) throws IntentSender.SendIntentException { super.startIntentSender(intent, fillInIntent, flagsMask, flagsValues, extraFlags); }
    public void super_ctx_startIntentSender(IntentSender intent, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options) throws IntentSender.SendIntentException { super.startIntentSender(intent, fillInIntent, flagsMask, flagsValues, extraFlags, options); }
    public void super_ctx_startIntentSenderForResult(IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags) throws IntentSender.SendIntentException { super.startIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags); }
    public void super_ctx_startIntentSenderForResult(IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options) throws IntentSender.SendIntentException { super.startIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options); }
    public void super_ctx_startIntentSenderFromChild(android.app.Activity child, IntentSender intent,
                                                     int requestCode, Intent fillInIntent, int flagsMask, int flagsValues,
                                                     int extraFlags) throws IntentSender.SendIntentException { super.startIntentSenderFromChild(child, intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags); }

    public void super_ctx_startIntentSenderFromChild(android.app.Activity child, IntentSender intent,
                                                     int requestCode, Intent fillInIntent, int flagsMask, int flagsValues,
                                                     int extraFlags, Bundle options) throws IntentSender.SendIntentException { super.startIntentSenderFromChild(child, intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options); }

    public void super_ctx_startLockTask() { super.startLockTask(); }
    public void super_ctx_startManagingCursor(Cursor c) { super.startManagingCursor(c); }
    public boolean super_ctx_startNextMatchingActivity(Intent intent) { return super.startNextMatchingActivity(intent); }
    public boolean super_ctx_startNextMatchingActivity(Intent intent, Bundle options) { return super.startNextMatchingActivity(intent, options); }
    public void super_ctx_startPostponedEnterTransition() { super.startPostponedEnterTransition(); }
    public void super_ctx_startSearch(String initialQuery, boolean selectInitialQuery,
                                      Bundle appSearchData, boolean globalSearch) { super.startSearch(initialQuery, selectInitialQuery, appSearchData, globalSearch); }

    public ComponentName super_ctx_startService(Intent service) { return super.startService(service); }
    public void super_ctx_stopLockTask() { super.stopLockTask(); }
    public void super_ctx_stopManagingCursor(Cursor c) { super.stopManagingCursor(c); }
    public boolean super_ctx_stopService(Intent service) { return super.stopService(service); }
    /**
     * This reaches the platform takeKeyEvents directly. Calling takeKeyEvents on this object would
     * instead re-enter the override and build a new join point.
     */
    public void super_ctx_takeKeyEvents(boolean get) { super.takeKeyEvents(get); }
    /**
     * This is the direct platform path for triggerSearch. It skips the override that builds a join
     * point.
     */
    public void super_ctx_triggerSearch(String query, Bundle appSearchData){ super.triggerSearch(query,appSearchData); }
    /**
     * This is the direct platform path for unbindService. It skips the intercepting override.
     */
    public void super_ctx_unbindService(ServiceConnection conn) { super.unbindService(conn); }
    public void super_ctx_unregisterComponentCallbacks(ComponentCallbacks callback) { super.unregisterComponentCallbacks(callback); }
    public void super_ctx_unregisterForContextMenu(View view) { super.unregisterForContextMenu(view); }
    /**
     * This is the direct platform path for receiver removal. Calling unregisterReceiver on this
     * object would go back through the advice.
     */
    public void super_ctx_unregisterReceiver(BroadcastReceiver receiver)
    {
        super.unregisterReceiver(receiver);
    }
}
