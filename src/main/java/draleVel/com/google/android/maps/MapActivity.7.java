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
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.os.UserHandle;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.ContextMenu;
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

/*
 * Forwarding wrappers that call the superclass implementations of Activity-style
 * lifecycle, menu, key, window, context and broadcast methods, plus overrides that
 * route the object-context calls to the wrappers.
 * Members used here that are declared in other parts of the class:
 *   public String[] ctx_databaseList()
 *   public boolean ctx_deleteDatabase(String name)
 *   public boolean ctx_deleteFile(String name)
 *   public boolean ctx_dispatchGenericMotionEvent(MotionEvent event)
 *   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
 */
@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class MapActivity extends com.google.android.maps.MapActivity implements ObjectContext {

	/**
	 * This is the path to the superclass onCreate. If an onCreate override never reaches it, the
	 * framework throws SuperNotCalledException. savedInstanceState is null when the activity
	 * starts fresh rather than being recreated.
	 */
	protected void ctx_onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	public void ctx_onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
		super.onCreate(savedInstanceState, persistentState);
	}
	public void ctx_onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
	}
	public CharSequence ctx_onCreateDescription() {
		return super.onCreateDescription();
	}
	protected Dialog ctx_onCreateDialog(int id) {
		return super.onCreateDialog(id);
	}
	protected Dialog ctx_onCreateDialog(int id, Bundle args) {
		return super.onCreateDialog(id, args);
	}
	public void ctx_onCreateNavigateUpTaskStack(TaskStackBuilder builder) {
		super.onCreateNavigateUpTaskStack(builder);
	}
	/**
	 * The menu is shown only if this returns true.
	 */
	public boolean ctx_onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}
	public boolean ctx_onCreatePanelMenu(int featureId, Menu menu) {
		return super.onCreatePanelMenu(featureId, menu);
	}
	public View ctx_onCreatePanelView(int featureId) {
		return super.onCreatePanelView(featureId);
	}
	public boolean ctx_onCreateThumbnail(Bitmap outBitmap, Canvas canvas) {
		return super.onCreateThumbnail(outBitmap, canvas);
	}
	public View ctx_onCreateView(View parent, String name, Context context, AttributeSet attrs) {
		return super.onCreateView(parent, name, context, attrs);
	}
	public View ctx_onCreateView(String name, Context context, AttributeSet attrs) {
		return super.onCreateView(name, context, attrs);
	}
	/**
	 * An onDestroy override must reach the superclass version, or the framework throws
	 * SuperNotCalledException.
	 */
	protected void ctx_onDestroy() {
		super.onDestroy();
	}
	public void ctx_onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}
	public void ctx_onEnterAnimationComplete() {
		super.onEnterAnimationComplete();
	}
	public boolean ctx_onGenericMotionEvent(MotionEvent event) {
		return super.onGenericMotionEvent(event);
	}
	protected int ctx_onGetMapDataSource() {
		return super.onGetMapDataSource();
	}
	/**
	 * Returning true marks the key event as consumed. Returning false lets it reach other
	 * handlers.
	 */
	public boolean ctx_onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}
	public boolean ctx_onKeyLongPress(int keyCode, KeyEvent event) {
		return super.onKeyLongPress(keyCode, event);
	}
	public boolean ctx_onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
		return super.onKeyMultiple(keyCode, repeatCount, event);
	}
	public boolean ctx_onKeyShortcut(int keyCode, KeyEvent event) {
		return super.onKeyShortcut(keyCode, event);
	}
	public boolean ctx_onKeyUp(int keyCode, KeyEvent event) {
		return super.onKeyUp(keyCode, event);
	}
	public void ctx_onLowMemory() {
		super.onLowMemory();
	}
	public boolean ctx_onMenuItemSelected(int featureId, MenuItem item) {
		return super.onMenuItemSelected(featureId, item);
	}
	public boolean ctx_onMenuOpened(int featureId, Menu menu) {
		return super.onMenuOpened(featureId, menu);
	}
	public boolean ctx_onNavigateUp() {
		return super.onNavigateUp();
	}
	public boolean ctx_onNavigateUpFromChild(Activity child) {
		return super.onNavigateUpFromChild(child);
	}
	public void ctx_onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}
	public boolean ctx_onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}
	public void ctx_onOptionsMenuClosed(Menu menu) {
		super.onOptionsMenuClosed(menu);
	}
	public void ctx_onPanelClosed(int featureId, Menu menu) {
		super.onPanelClosed(featureId, menu);
	}
	/**
	 * An onPause override must reach the superclass version, or the framework throws
	 * SuperNotCalledException.
	 */
	protected void ctx_onPause() {
		super.onPause();
	}
	/**
	 * An onPostCreate override must reach the superclass version, or the framework throws
	 * SuperNotCalledException. savedInstanceState is null on a fresh start.
	 */
	protected void ctx_onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
	}
	public void ctx_onPostCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
		super.onPostCreate(savedInstanceState, persistentState);
	}
	/**
	 * An onPostResume override must reach the superclass version, or the framework throws
	 * SuperNotCalledException.
	 */
	protected void ctx_onPostResume() {
		super.onPostResume();
	}
	protected void ctx_onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}
	protected void ctx_onPrepareDialog(int id, Dialog dialog, Bundle args) {
		super.onPrepareDialog(id, dialog, args);
	}
	public void ctx_onPrepareNavigateUpTaskStack(TaskStackBuilder builder) {
		super.onPrepareNavigateUpTaskStack(builder);
	}
	/**
	 * Returning false keeps the menu from being shown this time.
	 */
	public boolean ctx_onPrepareOptionsMenu(Menu menu) {
		return super.onPrepareOptionsMenu(menu);
	}
	public boolean ctx_onPreparePanel(int featureId, View view, Menu menu) {
		return super.onPreparePanel(featureId, view, menu);
	}
	public void ctx_onProvideAssistContent(AssistContent outContent) {
		super.onProvideAssistContent(outContent);
	}
	public void ctx_onProvideAssistData(Bundle data) {
		super.onProvideAssistData(data);
	}
	public Uri ctx_onProvideReferrer() {
		return super.onProvideReferrer();
	}
	/**
	 * grantResults matches permissions index for index. Both arrays can be empty when the request
	 * is interrupted, so read them only after checking their length.
	 */
	public void ctx_onRequestPermissionsResult(int requestCode, String[] permissions,
			int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
	/**
	 * An onRestart override must reach the superclass version, or the framework throws
	 * SuperNotCalledException.
	 */
	protected void ctx_onRestart() {
		super.onRestart();
	}
	/**
	 * The superclass restores the view state that onSaveInstanceState wrote. It only runs when
	 * there is saved state, so savedInstanceState is not null here.
	 */
	protected void ctx_onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}
	public void ctx_onRestoreInstanceState(Bundle savedInstanceState,
			PersistableBundle persistentState) {
		super.onRestoreInstanceState(savedInstanceState, persistentState);
	}
	/**
	 * An onResume override must reach the superclass version, or the framework throws
	 * SuperNotCalledException.
	 */
	protected void ctx_onResume() {
		super.onResume();
	}
	/**
	 * The object returned here survives a configuration change and is handed to the next instance
	 * of the activity.
	 */
	public Object ctx_onRetainNonConfigurationInstance() {
		return super.onRetainNonConfigurationInstance();
	}
	/**
	 * The superclass writes the view hierarchy state into outState. If this call is skipped, views
	 * come back without their saved state after recreation.
	 */
	protected void ctx_onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
	public void ctx_onSaveInstanceState(Bundle outState,
			PersistableBundle outPersistentState) {
		super.onSaveInstanceState(outState, outPersistentState);
	}
	public boolean ctx_onSearchRequested() {
		return super.onSearchRequested();
	}
	public boolean ctx_onSearchRequested(SearchEvent searchEvent) {
		return super.onSearchRequested(searchEvent);
	}
	/**
	 * An onStart override must reach the superclass version, or the framework throws
	 * SuperNotCalledException.
	 */
	protected void ctx_onStart() {
		super.onStart();
	}
	public void ctx_onStateNotSaved() {
		super.onStateNotSaved();
	}
	/**
	 * An onStop override must reach the superclass version, or the framework throws
	 * SuperNotCalledException.
	 */
	protected void ctx_onStop() {
		super.onStop();
	}
	protected void ctx_onTitleChanged(CharSequence title, int color) {
		super.onTitleChanged(title, color);
	}
	/**
	 * Returning true marks the touch as consumed. Returning false passes it on.
	 */
	public boolean ctx_onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}
	public boolean ctx_onTrackballEvent(MotionEvent event) {
		return super.onTrackballEvent(event);
	}
	/**
	 * level is one of the ComponentCallbacks2 trim levels; larger values ask for more memory to be
	 * released.
	 */
	public void ctx_onTrimMemory(int level) {
		super.onTrimMemory(level);
	}
	public void ctx_onUserInteraction() {
		super.onUserInteraction();
	}
	protected void ctx_onUserLeaveHint() {
		super.onUserLeaveHint();
	}
	public void ctx_onVisibleBehindCanceled() {
		super.onVisibleBehindCanceled();
	}
	public void ctx_onWindowAttributesChanged(WindowManager.LayoutParams params) {
		super.onWindowAttributesChanged(params);
	}
	public void ctx_onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}
	public ActionMode ctx_onWindowStartingActionMode(ActionMode.Callback callback) {
		return super.onWindowStartingActionMode(callback);
	}
	public ActionMode ctx_onWindowStartingActionMode(ActionMode.Callback callback, int type) {
		return super.onWindowStartingActionMode(callback, type);
	}
	public void ctx_openContextMenu(View view) {
		super.openContextMenu(view);
	}
	public FileInputStream ctx_openFileInput(String name) {
		// openFileInput declares the checked FileNotFoundException, but this method declares
		// nothing. Catching Throwable and passing it to rethrow$ lets the exception leave without
		// a throws clause. The leading "throw" tells the compiler this branch never completes
		// normally, so no return statement is needed after it.
		try {
			return super.openFileInput(name);
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
	/**
	 * Same pattern as ctx_openFileInput, for the FileNotFoundException declared by openFileOutput.
	 * Because the catch is on Throwable, unchecked exceptions and errors also pass through
	 * rethrow$.
	 */
	public FileOutputStream ctx_openFileOutput(String name, int mode) {
		try {
			return super.openFileOutput(name, mode);
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
	public void ctx_openOptionsMenu() {
		super.openOptionsMenu();
	}
	public SQLiteDatabase ctx_openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
		return super.openOrCreateDatabase(name, mode, factory);
	}
	public SQLiteDatabase ctx_openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory,
			DatabaseErrorHandler errorHandler) {
		return super.openOrCreateDatabase(name, mode, factory, errorHandler);
	}
	public void ctx_overridePendingTransition(int enterAnim, int exitAnim) {
		super.overridePendingTransition(enterAnim, exitAnim);
	}
	public Drawable ctx_peekWallpaper() {
		return super.peekWallpaper();
	}
	public void ctx_postponeEnterTransition() {
		super.postponeEnterTransition();
	}
	/**
	 * The activity goes through destroy and create again, so the lifecycle wrappers above run
	 * again with saved state.
	 */
	public void ctx_recreate() {
		super.recreate();
	}
	public void ctx_registerComponentCallbacks(ComponentCallbacks callback) {
		super.registerComponentCallbacks(callback);
	}
	public void ctx_registerForContextMenu(View view) {
		super.registerForContextMenu(view);
	}
	/**
	 * Returns the current sticky intent that matches filter, or null if there is none. Each
	 * receiver registered here has to be passed to unregisterReceiver later, or it leaks with the
	 * activity.
	 */
	public Intent ctx_registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
		return super.registerReceiver(receiver, filter);
	}
	public Intent ctx_registerReceiver(BroadcastReceiver receiver, IntentFilter filter, String broadcastPermission, Handler scheduler) {
		return super.registerReceiver(receiver, filter, broadcastPermission, scheduler);
	}
	public boolean ctx_releaseInstance() {
		return super.releaseInstance();
	}
	public void ctx_removeStickyBroadcast(Intent intent) {
		super.removeStickyBroadcast(intent);
	}
	public void ctx_removeStickyBroadcastAsUser(Intent intent, UserHandle user) {
		super.removeStickyBroadcastAsUser(intent, user);
	}
	public void ctx_reportFullyDrawn() {
		super.reportFullyDrawn();
	}
	public boolean ctx_requestVisibleBehind(boolean requestVisible) {
		return super.requestVisibleBehind(requestVisible);
	}
	public void ctx_revokeUriPermission(Uri uri, int modeFlags) {
		super.revokeUriPermission(uri, modeFlags);
	}
	public void ctx_sendBroadcast(Intent intent) {
		super.sendBroadcast(intent);
	}
	public void ctx_sendBroadcast(Intent intent, String receiverPermission) {
		super.sendBroadcast(intent, receiverPermission);
	}
	public void ctx_sendBroadcastAsUser(Intent intent, UserHandle user) {
		super.sendBroadcastAsUser(intent, user);
	}
	public void ctx_sendBroadcastAsUser(Intent intent, UserHandle user,
			String receiverPermission) {
		super.sendBroadcastAsUser(intent, user, receiverPermission);
	}
	public void ctx_sendOrderedBroadcast(Intent intent, String receiverPermission) {
		super.sendOrderedBroadcast(intent, receiverPermission);
	}
	public void ctx_sendOrderedBroadcast(Intent intent, String receiverPermission,
			BroadcastReceiver resultReceiver, Handler scheduler,
			int initialCode, String initialData, Bundle initialExtras) {
		super.sendOrderedBroadcast(intent, receiverPermission, resultReceiver, scheduler, initialCode,
				initialData, initialExtras);
	}
	public void ctx_sendOrderedBroadcastAsUser(Intent intent, UserHandle user,
			String receiverPermission, BroadcastReceiver resultReceiver,
			Handler scheduler, int initialCode, String initialData,
			Bundle initialExtras) {
		super.sendOrderedBroadcastAsUser(intent, user, receiverPermission, resultReceiver, scheduler,
				initialCode, initialData, initialExtras);
	}
	public void ctx_sendStickyBroadcast(Intent intent) {
		super.sendStickyBroadcast(intent);
	}
	public void ctx_sendStickyBroadcastAsUser(Intent intent, UserHandle user) {
		super.sendStickyBroadcastAsUser(intent, user);
	}
	public void ctx_sendStickyOrderedBroadcast(Intent intent,
			BroadcastReceiver resultReceiver, Handler scheduler, int initialCode,
			String initialData, Bundle initialExtras) {
		super.sendStickyOrderedBroadcast(intent, resultReceiver, scheduler, initialCode, initialData,
				initialExtras);
	}
	public void ctx_sendStickyOrderedBroadcastAsUser(Intent intent, UserHandle user,
			BroadcastReceiver resultReceiver, Handler scheduler, int initialCode,
			String initialData, Bundle initialExtras) {
		super.sendStickyOrderedBroadcastAsUser(intent, user, resultReceiver, scheduler, initialCode,
				initialData, initialExtras);
	}
	public void ctx_setActionBar(Toolbar toolbar) {
		super.setActionBar(toolbar);
	}
	public void ctx_setContentTransitionManager(TransitionManager tm) {
		super.setContentTransitionManager(tm);
	}
	public void ctx_setContentView(int layoutResID) {
		super.setContentView(layoutResID);
	}
	public void ctx_setContentView(View view) {
		super.setContentView(view);
	}
	public void ctx_setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
	}
	public void ctx_setEnterSharedElementCallback(SharedElementCallback callback) {
		super.setEnterSharedElementCallback(callback);
	}
	public void ctx_setExitSharedElementCallback(SharedElementCallback callback) {
		super.setExitSharedElementCallback(callback);
	}
	public void ctx_setFinishOnTouchOutside(boolean finish) {
		super.setFinishOnTouchOutside(finish);
	}
	public void ctx_setImmersive(boolean i) {
		super.setImmersive(i);
	}
	public void ctx_setIntent(Intent newIntent) {
		super.setIntent(newIntent);
	}
	public void ctx_setRequestedOrientation(int requestedOrientation) {
		super.setRequestedOrientation(requestedOrientation);
	}
	public void ctx_setTaskDescription(ActivityManager.TaskDescription taskDescription) {
		super.setTaskDescription(taskDescription);
	}
	public void ctx_setTheme(int resid) {
		super.setTheme(resid);
	}
	public void ctx_setTitle(int titleId) {
		super.setTitle(titleId);
	}
	public void ctx_setTitle(CharSequence title) {
		super.setTitle(title);
	}
	public void ctx_setTitleColor(int textColor) {
		super.setTitleColor(textColor);
	}
	public void ctx_setVisible(boolean visible) {
		super.setVisible(visible);
	}
	public void ctx_setWallpaper(Bitmap bitmap) {
		// setWallpaper declares IOException; it leaves through rethrow$ because this method
		// declares no checked exceptions.
		try {
			super.setWallpaper(bitmap);
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
	public void ctx_setWallpaper(InputStream data) {
		// Same pattern as the Bitmap overload, for the IOException declared by the InputStream
		// overload.
		try {
			super.setWallpaper(data);
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
	public boolean ctx_shouldShowRequestPermissionRationale(String permission) {
		return super.shouldShowRequestPermissionRationale(permission);
	}
	public boolean ctx_shouldUpRecreateTask(Intent targetIntent) {
		return super.shouldUpRecreateTask(targetIntent);
	}
	public boolean ctx_showAssist(Bundle args) {
		return super.showAssist(args);
	}
	public void ctx_showLockTaskEscapeMessage() {
		super.showLockTaskEscapeMessage();
	}
	public ActionMode ctx_startActionMode(ActionMode.Callback callback) {
		return super.startActionMode(callback);
	}
	public ActionMode ctx_startActionMode(ActionMode.Callback callback, int type) {
		return super.startActionMode(callback, type);
	}
	public void ctx_startActivityForResult(Intent intent, int requestCode) {
		super.startActivityForResult(intent, requestCode);
	}
	public void ctx_startActivityForResult(Intent intent, int requestCode, Bundle options) {
		super.startActivityForResult(intent, requestCode, options);
	}
	public boolean ctx_startInstrumentation(ComponentName className, String profileFile,
			Bundle arguments) {
		return super.startInstrumentation(className, profileFile, arguments);
	}
	public void ctx_startIntentSender(IntentSender intent, Intent fillInIntent, int flagsMask,
			int flagsValues, int extraFlags) {
		// startIntentSender declares IntentSender.SendIntentException. Routing it through rethrow$
		// keeps this method's signature free of checked exceptions.
		try {
			super.startIntentSender(intent, fillInIntent, flagsMask, flagsValues, extraFlags);
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
	public void ctx_startIntentSender(IntentSender intent, Intent fillInIntent, int flagsMask,
			int flagsValues, int extraFlags, Bundle options) {
		// Same pattern as the overload without options.
		try {
			super.startIntentSender(intent, fillInIntent, flagsMask, flagsValues, extraFlags, options);
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
	public void ctx_startIntentSenderForResult(IntentSender intent, int requestCode,
			Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags) {
		// startIntentSenderForResult declares IntentSender.SendIntentException, so it leaves
		// through rethrow$ in the same way.
		try {
			super.startIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask, flagsValues,
					extraFlags);
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
	public void ctx_startIntentSenderForResult(IntentSender intent, int requestCode,
			Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags,
			Bundle options) {
		try {
			super.startIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask, flagsValues,
					extraFlags, options);
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
	public void ctx_startIntentSenderFromChild(Activity child, IntentSender intent,
			int requestCode, Intent fillInIntent, int flagsMask, int flagsValues,
			int extraFlags) {
		// startIntentSenderFromChild declares IntentSender.SendIntentException, so it leaves
		// through rethrow$ in the same way.
		try {
			super.startIntentSenderFromChild(child, intent, requestCode, fillInIntent, flagsMask,
					flagsValues, extraFlags);
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
	public void ctx_startIntentSenderFromChild(Activity child, IntentSender intent,
			int requestCode, Intent fillInIntent, int flagsMask, int flagsValues,
			int extraFlags, Bundle options) {
		try {
			super.startIntentSenderFromChild(child, intent, requestCode, fillInIntent, flagsMask,
					flagsValues, extraFlags, options);
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
	public void ctx_startLockTask() {
		super.startLockTask();
	}
	/**
	 * Managed cursors are deactivated and requeried along with the activity's lifecycle, so a
	 * cursor passed here should be released through ctx_stopManagingCursor rather than closed
	 * directly.
	 */
	public void ctx_startManagingCursor(Cursor c) {
		super.startManagingCursor(c);
	}
	public boolean ctx_startNextMatchingActivity(Intent intent) {
		return super.startNextMatchingActivity(intent);
	}
	public boolean ctx_startNextMatchingActivity(Intent intent, Bundle options) {
		return super.startNextMatchingActivity(intent, options);
	}
	public void ctx_startPostponedEnterTransition() {
		super.startPostponedEnterTransition();
	}
	public void ctx_startSearch(String initialQuery, boolean selectInitialQuery,
			Bundle appSearchData, boolean globalSearch) {
		super.startSearch(initialQuery, selectInitialQuery, appSearchData, globalSearch);
	}
	public ComponentName ctx_startService(Intent service) {
		return super.startService(service);
	}
	public void ctx_stopLockTask() {
		super.stopLockTask();
	}
	public void ctx_stopManagingCursor(Cursor c) {
		super.stopManagingCursor(c);
	}
	public boolean ctx_stopService(Intent name) {
		return super.stopService(name);
	}
	public void ctx_takeKeyEvents(boolean get) {
		super.takeKeyEvents(get);
	}
	public void ctx_triggerSearch(String query, Bundle appSearchData) {
		super.triggerSearch(query, appSearchData);
	}
	public void ctx_unbindService(ServiceConnection conn) {
		super.unbindService(conn);
	}
	public void ctx_unregisterComponentCallbacks(ComponentCallbacks callback) {
		super.unregisterComponentCallbacks(callback);
	}
	public void ctx_unregisterForContextMenu(View view) {
		super.unregisterForContextMenu(view);
	}
	/**
	 * Throws IllegalArgumentException if the receiver is not currently registered, including when
	 * it is unregistered twice.
	 */
	public void ctx_unregisterReceiver(BroadcastReceiver receiver) {
		super.unregisterReceiver(receiver);
	}
	/**
	 * The framework's dispatch is routed through ctx_dispatchGenericMotionEvent. That method has
	 * to reach the superclass version, not this override; if it called dispatchGenericMotionEvent
	 * on this object, the two would call each other until the stack overflowed.
	 */
	@Override
	public boolean dispatchGenericMotionEvent(MotionEvent ev) {
		return ctx_dispatchGenericMotionEvent(ev);
	}
	/**
	 * Routed through ctx_databaseList, which has to reach super.databaseList rather than this
	 * override, or the pair recurses without end.
	 */
	@Override
	public String[] databaseList() {
		return ctx_databaseList();
	}
	/**
	 * Routed through ctx_deleteDatabase, which has to reach super.deleteDatabase rather than this
	 * override, or the pair recurses without end.
	 */
	@Override
	public boolean deleteDatabase(String dbName) {
		return ctx_deleteDatabase(dbName);
	}
	/**
	 * Routed through ctx_deleteFile, which has to reach super.deleteFile rather than this
	 * override, or the pair recurses without end.
	 */
	@Override
	public boolean deleteFile(String name) {
		return ctx_deleteFile(name);
	}
}
