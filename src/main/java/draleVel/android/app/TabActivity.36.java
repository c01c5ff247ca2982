package draleVel.android.app;

import android.app.Dialog;
import android.app.TaskStackBuilder;
import android.app.assist.AssistContent;
import android.content.BroadcastReceiver;
import android.content.ComponentCallbacks;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.os.UserHandle;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.WindowManager;

import citrix.CtxPluginAnnotation;
import citrix.InterceptMethod;
import com.pelvaro.APIContainment.aspects.Plugin;
import com.pelvaro.APIContainment.helper.ObjectContext;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Base class that app activities can extend in place of android.app.TabActivity. Each override
 * below builds a JoinPoint for the call and hands it, with the original arguments, to an advice
 * method run on the Plugin aspect. A subclass therefore gets the interception without any code of
 * its own.
 */
@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class TabActivity extends android.app.TabActivity  implements ObjectContext {
	 /**
	  * One static part per intercepted method. Overloads such as the two onRestoreInstanceState
	  * forms each get their own field, so a join point built from one can be told apart from one
	  * built from the other.
	  */
	 private static final JoinPoint.StaticPart onRestoreInstanceStatePoint = null;

	    private static final JoinPoint.StaticPart onRestoreInstanceStateWithPersistablePoint = null;

	    private static final JoinPoint.StaticPart onSaveInstanceStateWithPersistablePoint = null;

	    private static final JoinPoint.StaticPart onVisibleBehindCanceledPoint = null;

	    private static final JoinPoint.StaticPart onWindowStartingActionModeWithCallbackIntPoint = null;

	    private static final JoinPoint.StaticPart onTouchEventPoint = null;

	    private static final JoinPoint.StaticPart onTrackballEventPoint = null;

	    private static final JoinPoint.StaticPart requestVisibleBehindPoint = null;

	    private static final JoinPoint.StaticPart releaseInstancePoint = null;

	    private static final JoinPoint.StaticPart onTitleChangedPoint = null;

	    private static final JoinPoint.StaticPart onWindowFocusChangedPoint = null;

	    private static final JoinPoint.StaticPart onWindowAttributesChangedPoint = null;

	    private static final JoinPoint.StaticPart onWindowStartingActionModePoint = null;

	    private static final JoinPoint.StaticPart onRestartPoint = null;

	    private static final JoinPoint.StaticPart onPrepareDialogPoint = null;

	    private static final JoinPoint.StaticPart onSearchRequestedEventPoint = null;

	    private static final JoinPoint.StaticPart onSearchRequestedPoint = null;

	    private static final JoinPoint.StaticPart onStartPoint = null;

	    private static final JoinPoint.StaticPart onStateNotSavedPoint = null;

	    private static final JoinPoint.StaticPart openOrCreateDatabasePoint = null;

	    private static final JoinPoint.StaticPart openOrCreateDatabaseWithHandlerPoint = null;

	    private static final JoinPoint.StaticPart openFileInputPoint = null;

	    private static final JoinPoint.StaticPart openFileOutputPoint = null;

	    private static final JoinPoint.StaticPart onResumePoint = null;

	    private static final JoinPoint.StaticPart onStopPoint = null;

	    private static final JoinPoint.StaticPart onSaveInstanceStatePoint = null;

	    private static final JoinPoint.StaticPart onProvideReferrerPoint = null;

	    private static final JoinPoint.StaticPart onRequestPermissionsResultPoint = null;

	    private static final JoinPoint.StaticPart onProvideAssistContentPoint = null;

	    private static final JoinPoint.StaticPart onProvideAssistDataPoint = null;

	    private static final JoinPoint.StaticPart reportFullyDrawnPoint = null;

	    private static final JoinPoint.StaticPart onRetainNonConfigurationInstancePoint = null;

	    private static final JoinPoint.StaticPart onTrimMemoryPoint = null;

	    private static final JoinPoint.StaticPart onUserLeaveHintPoint = null;

	    private static final JoinPoint.StaticPart onUserInteractionPoint = null;

	    private static final JoinPoint.StaticPart onPreparePanelPoint = null;

	    private static final JoinPoint.StaticPart onPrepareOptionsMenuPoint = null;

	    private static final JoinPoint.StaticPart onPrepareNavigateUpTaskStackPoint = null;

	    private static final JoinPoint.StaticPart openOptionsMenuPoint = null;

	    private static final JoinPoint.StaticPart registerForContextMenuPoint = null;

	    private static final JoinPoint.StaticPart openContextMenuPoint = null;

	    private static final JoinPoint.StaticPart recreatePoint = null;

	    private static final JoinPoint.StaticPart postponeEnterTransitionPoint = null;

	    private static final JoinPoint.StaticPart overridePendingTransitionPoint = null;

	    private static final JoinPoint.StaticPart peekWallpaperPoint = null;

	    private static final JoinPoint.StaticPart sendBroadcastPoint = null;

	    private static final JoinPoint.StaticPart sendBroadcastWithPermissionPoint = null;

	    private static final JoinPoint.StaticPart removeStickyBroadcastPoint = null;

	    private static final JoinPoint.StaticPart removeStickyBroadcastAsUserPoint = null;

	    private static final JoinPoint.StaticPart registerReceiverPoint = null;

	    private static final JoinPoint.StaticPart registerReceiverWithHandlerPoint = null;

	    private static final JoinPoint.StaticPart revokeUriPermissionPoint = null;

	    private static final JoinPoint.StaticPart registerComponentCallbacksPoint = null;

	    @InterceptMethod(wrap = true)
	    @Override
	    public void onPrepareDialog(final int id, final Dialog dialog, Bundle args) {
	        // Join point arguments are Objects, so the int id is boxed with Conversions.intObject.
	        // Three arguments go through the Object[] form of makeJP, which keeps them in call
	        // order.
	        final JoinPoint joinPoint = Factory.makeJP(onPrepareDialogPoint, this, this, new Object[]{Conversions.intObject(id), dialog, args});
	        // The joinPoint is handed over twice, once among the call arguments and once as the
	        // last parameter. Keep both in step if either changes.
	        onPrepareDialog_aroundBody213$advice(this, id, dialog, args, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public void onPrepareNavigateUpTaskStack(final TaskStackBuilder builder) {
	        // A single argument is passed to makeJP directly rather than wrapped in an array.
	        final JoinPoint joinPoint = Factory.makeJP(onPrepareNavigateUpTaskStackPoint, this, this, builder);
	        onPrepareNavigateUpTaskStack_aroundBody185$advice(this, builder, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public boolean onPrepareOptionsMenu(final Menu menu) {
	        final JoinPoint joinPoint = Factory.makeJP(onPrepareOptionsMenuPoint, this, this, menu);
	        // The advice result comes back as an Object and is unboxed with
	        // Conversions.booleanValue. That value becomes the menu-prepared result the framework
	        // sees.
	        return Conversions.booleanValue(onPrepareOptionsMenu_aroundBody175$advice(this, menu, joinPoint, Plugin.aspectOf(), null, joinPoint));
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public boolean onPreparePanel(final int featureId, final View v, final Menu menu) {
	        // featureId is boxed first so the arguments keep the order of the Android signature:
	        // id, view, menu.
	        final JoinPoint joinPoint = Factory.makeJP(onPreparePanelPoint, this, this, new Object[]{Conversions.intObject(featureId), v, menu});
	        return Conversions.booleanValue(onPreparePanel_aroundBody163$advice(this, featureId, v, menu, joinPoint, Plugin.aspectOf(), null, joinPoint));
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public void onProvideAssistContent(final AssistContent outContent) {
	        final JoinPoint joinPoint = Factory.makeJP(onProvideAssistContentPoint, this, this, outContent);
	        onProvideAssistContent_aroundBody71$advice(this, outContent, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public void onProvideAssistData(final Bundle data) {
	        final JoinPoint joinPoint = Factory.makeJP(onProvideAssistDataPoint, this, this, data);
	        onProvideAssistData_aroundBody69$advice(this, data, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public Uri onProvideReferrer() {
	        final JoinPoint joinPoint = Factory.makeJP(onProvideReferrerPoint, this, this);
	        // The advice result is returned after a plain cast. A null result passes through as
	        // null, and any type other than Uri throws ClassCastException here.
	        return (Uri) onProvideReferrer_aroundBody267$advice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
	        final JoinPoint joinPoint = Factory.makeJP(onRequestPermissionsResultPoint, this, this, new Object[]{Conversions.intObject(requestCode), permissions, grantResults});
	        // The permissions and grantResults arrays go into the join point as the same
	        // references, not copies.
	        onRequestPermissionsResult_aroundBody231$advice(this, requestCode, permissions, grantResults, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public void onRestart() {
	        // No-argument callbacks use the makeJP form with only the static part, this and the
	        // target.
	        final JoinPoint joinPoint = Factory.makeJP(onRestartPoint, this, this);
	        onRestart_aroundBody47$advice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public void onRestoreInstanceState(final Bundle savedInstanceState) {
	        final JoinPoint joinPoint = Factory.makeJP(onRestoreInstanceStatePoint, this, this, savedInstanceState);
	        // This overload and the one taking a PersistableBundle use different static parts.
	        // Swapping them would report the wrong signature to the advice.
	        onRestoreInstanceState_aroundBody1$advice(this, savedInstanceState, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public void onRestoreInstanceState(final Bundle savedInstanceState, final PersistableBundle persistentState) {
	        // Two arguments fit the two-argument makeJP form, so no Object[] is built.
	        final JoinPoint joinPoint = Factory.makeJP(onRestoreInstanceStateWithPersistablePoint, this, this, savedInstanceState, persistentState);
	        onRestoreInstanceState_aroundBody41$advice(this, savedInstanceState, persistentState, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public void onResume() {
	        final JoinPoint joinPoint = Factory.makeJP(onResumePoint, this, this);
	        onResume_aroundBody15$advice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public Object onRetainNonConfigurationInstance() {
	        final JoinPoint joinPoint = Factory.makeJP(onRetainNonConfigurationInstancePoint, this, this);
	        // The return type is Object, so the advice result is returned without a cast.
	        return onRetainNonConfigurationInstance_aroundBody83$advice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public void onSaveInstanceState(final Bundle outState) {
	        final JoinPoint joinPoint = Factory.makeJP(onSaveInstanceStatePoint, this, this, outState);
	        onSaveInstanceState_aroundBody5$advice(this, outState, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public void onSaveInstanceState(final Bundle outState, final PersistableBundle outPersistentState) {
	        // The persistable variant keeps its own static part, separate from the one-Bundle
	        // onSaveInstanceState.
	        final JoinPoint joinPoint = Factory.makeJP(onSaveInstanceStateWithPersistablePoint, this, this, outState, outPersistentState);
	        onSaveInstanceState_aroundBody61$advice(this, outState, outPersistentState, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public boolean onSearchRequested() {
	        final JoinPoint joinPoint = Factory.makeJP(onSearchRequestedPoint, this, this);
	        return Conversions.booleanValue(onSearchRequested_aroundBody217$advice(this, joinPoint, Plugin.aspectOf(), null, joinPoint));
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public boolean onSearchRequested(final SearchEvent searchEvent) {
	        // The SearchEvent overload and the no-argument onSearchRequested each carry their own
	        // static part.
	        final JoinPoint joinPoint = Factory.makeJP(onSearchRequestedEventPoint, this, this, searchEvent);
	        return Conversions.booleanValue(onSearchRequested_aroundBody215$advice(this, searchEvent, joinPoint, Plugin.aspectOf(), null, joinPoint));
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public void onStart() {
	        final JoinPoint joinPoint = Factory.makeJP(onStartPoint, this, this);
	        onStart_aroundBody45$advice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public void onStateNotSaved() {
	        final JoinPoint joinPoint = Factory.makeJP(onStateNotSavedPoint, this, this);
	        onStateNotSaved_aroundBody49$advice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public void onStop() {
	        final JoinPoint joinPoint = Factory.makeJP(onStopPoint, this, this);
	        onStop_aroundBody19$advice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public void onTitleChanged(final CharSequence title, final int color) {
	        // The title color is boxed with intObject and placed after the title, matching the
	        // parameter order.
	        final JoinPoint joinPoint = Factory.makeJP(onTitleChangedPoint, this, this, title, Conversions.intObject(color));
	        onTitleChanged_aroundBody329$advice(this, title, color, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public boolean onTouchEvent(final MotionEvent event) {
	        final JoinPoint joinPoint = Factory.makeJP(onTouchEventPoint, this, this, event);
	        // The unboxed result tells the framework whether the touch event was consumed.
	        return Conversions.booleanValue(onTouchEvent_aroundBody129$advice(this, event, joinPoint, Plugin.aspectOf(), null, joinPoint));
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public boolean onTrackballEvent(final MotionEvent event) {
	        final JoinPoint joinPoint = Factory.makeJP(onTrackballEventPoint, this, this, event);
	        return Conversions.booleanValue(onTrackballEvent_aroundBody131$advice(this, event, joinPoint, Plugin.aspectOf(), null, joinPoint));
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public void onTrimMemory(final int level) {
	        final JoinPoint joinPoint = Factory.makeJP(onTrimMemoryPoint, this, this, Conversions.intObject(level));
	        // The trim level is boxed unchanged. The advice sees the same int the framework
	        // passed.
	        onTrimMemory_aroundBody87$advice(this, level, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public void onUserInteraction() {
	        final JoinPoint joinPoint = Factory.makeJP(onUserInteractionPoint, this, this);
	        onUserInteraction_aroundBody135$advice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public void onUserLeaveHint() {
	        final JoinPoint joinPoint = Factory.makeJP(onUserLeaveHintPoint, this, this);
	        onUserLeaveHint_aroundBody63$advice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public void onVisibleBehindCanceled() {
	        final JoinPoint joinPoint = Factory.makeJP(onVisibleBehindCanceledPoint, this, this);
	        onVisibleBehindCanceled_aroundBody343$advice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public void onWindowAttributesChanged(final WindowManager.LayoutParams params) {
	        final JoinPoint joinPoint = Factory.makeJP(onWindowAttributesChangedPoint, this, this, params);
	        onWindowAttributesChanged_aroundBody137$advice(this, params, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public void onWindowFocusChanged(final boolean hasFocus) {
	        // The boolean is boxed with Conversions.booleanObject because join point arguments are
	        // Objects.
	        final JoinPoint joinPoint = Factory.makeJP(onWindowFocusChangedPoint, this, this, Conversions.booleanObject(hasFocus));
	        onWindowFocusChanged_aroundBody139$advice(this, hasFocus, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public ActionMode onWindowStartingActionMode(final ActionMode.Callback callback) {
	        final JoinPoint joinPoint = Factory.makeJP(onWindowStartingActionModePoint, this, this, callback);
	        // The advice result is cast to ActionMode. Null passes through the cast unchanged.
	        return (ActionMode) onWindowStartingActionMode_aroundBody353$advice(this, callback, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public ActionMode onWindowStartingActionMode(final ActionMode.Callback callback, final int type) {
	        // The int type is boxed and comes after the callback, so the advice sees the arguments
	        // in signature order.
	        final JoinPoint joinPoint = Factory.makeJP(onWindowStartingActionModeWithCallbackIntPoint, this, this, callback, Conversions.intObject(type));
	        return (ActionMode) onWindowStartingActionMode_aroundBody355$advice(this, callback, type, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public void openContextMenu(final View view) {
	        final JoinPoint joinPoint = Factory.makeJP(openContextMenuPoint, this, this, view);
	        openContextMenu_aroundBody199$advice(this, view, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public FileInputStream openFileInput(final String name) throws FileNotFoundException {
	        final JoinPoint joinPoint = Factory.makeJP(openFileInputPoint, this, this, name);
	        // The throws clause matches the superclass, so callers still handle
	        // FileNotFoundException. The cast assumes the advice yields a FileInputStream or null.
	        return (FileInputStream) openFileInput_aroundBody417$advice(this, name, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public FileOutputStream openFileOutput(final String name, final int mode) throws FileNotFoundException {
	        // The file mode is boxed with intObject and follows the name, keeping the superclass
	        // argument order.
	        final JoinPoint joinPoint = Factory.makeJP(openFileOutputPoint, this, this, name, Conversions.intObject(mode));
	        return (FileOutputStream) openFileOutput_aroundBody419$advice(this, name, mode, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public void openOptionsMenu() {
	        final JoinPoint joinPoint = Factory.makeJP(openOptionsMenuPoint, this, this);
	        openOptionsMenu_aroundBody189$advice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public SQLiteDatabase openOrCreateDatabase(final String name, final int mode, final SQLiteDatabase.CursorFactory factory) {
	        // Three arguments use the Object[] form, with mode boxed in the middle position.
	        final JoinPoint joinPoint = Factory.makeJP(openOrCreateDatabasePoint, this, this, new Object[]{name, Conversions.intObject(mode), factory});
	        return (SQLiteDatabase) openOrCreateDatabase_aroundBody451$advice(this, name, mode, factory, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public SQLiteDatabase openOrCreateDatabase(final String name, final int mode, final SQLiteDatabase.CursorFactory factory, final DatabaseErrorHandler errorHandler) {
	        // This four-argument overload has its own static part and passes the
	        // DatabaseErrorHandler as the last array element.
	        final JoinPoint joinPoint = Factory.makeJP(openOrCreateDatabaseWithHandlerPoint, this, this, new Object[]{name, Conversions.intObject(mode), factory, errorHandler});
	        return (SQLiteDatabase) openOrCreateDatabase_aroundBody453$advice(this, name, mode, factory, errorHandler, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public void overridePendingTransition(final int enterAnim, final int exitAnim) {
	        // Both animation resource ids are boxed and passed in enter, exit order.
	        final JoinPoint joinPoint = Factory.makeJP(overridePendingTransitionPoint, this, this, Conversions.intObject(enterAnim), Conversions.intObject(exitAnim));
	        overridePendingTransition_aroundBody263$advice(this, enterAnim, exitAnim, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public Drawable peekWallpaper() {
	        final JoinPoint joinPoint = Factory.makeJP(peekWallpaperPoint, this, this);
	        // The advice result is cast to Drawable. A null result passes through the cast.
	        return (Drawable) peekWallpaper_aroundBody463$advice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public void postponeEnterTransition() {
	        final JoinPoint joinPoint = Factory.makeJP(postponeEnterTransitionPoint, this, this);
	        postponeEnterTransition_aroundBody373$advice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public void recreate() {
	        final JoinPoint joinPoint = Factory.makeJP(recreatePoint, this, this);
	        recreate_aroundBody281$advice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public void registerComponentCallbacks(final ComponentCallbacks callback) {
	        final JoinPoint joinPoint = Factory.makeJP(registerComponentCallbacksPoint, this, this, callback);
	        // The callback is passed as given and is not wrapped or copied here.
	        registerComponentCallbacks_aroundBody561$advice(this, callback, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public void registerForContextMenu(final View view) {
	        final JoinPoint joinPoint = Factory.makeJP(registerForContextMenuPoint, this, this, view);
	        registerForContextMenu_aroundBody195$advice(this, view, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public Intent registerReceiver(final BroadcastReceiver receiver, final IntentFilter filter) {
	        // The returned Intent is whatever the advice yields, cast from Object. Android's
	        // registerReceiver returns null when no sticky broadcast matches.
	        final JoinPoint joinPoint = Factory.makeJP(registerReceiverPoint, this, this, receiver, filter);
	        return (Intent) registerReceiver_aroundBody501$advice(this, receiver, filter, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public Intent registerReceiver(final BroadcastReceiver receiver, final IntentFilter filter, final String broadcastPermission, final Handler scheduler) {
	        // broadcastPermission and scheduler may be null in the Android API. They are placed in
	        // the array as given.
	        final JoinPoint joinPoint = Factory.makeJP(registerReceiverWithHandlerPoint, this, this, new Object[]{receiver, filter, broadcastPermission, scheduler});
	        return (Intent) registerReceiver_aroundBody503$advice(this, receiver, filter, broadcastPermission, scheduler, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public boolean releaseInstance() {
	        final JoinPoint joinPoint = Factory.makeJP(releaseInstancePoint, this, this);
	        // The unboxed advice result is returned as the releaseInstance answer.
	        return Conversions.booleanValue(releaseInstance_aroundBody297$advice(this, joinPoint, Plugin.aspectOf(), null, joinPoint));
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public void removeStickyBroadcast(final Intent intent) {
	        final JoinPoint joinPoint = Factory.makeJP(removeStickyBroadcastPoint, this, this, intent);
	        removeStickyBroadcast_aroundBody493$advice(this, intent, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public void removeStickyBroadcastAsUser(final Intent intent, final UserHandle user) {
	        // The intent and user handle go into the join point in signature order.
	        final JoinPoint joinPoint = Factory.makeJP(removeStickyBroadcastAsUserPoint, this, this, intent, user);
	        removeStickyBroadcastAsUser_aroundBody499$advice(this, intent, user, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public void reportFullyDrawn() {
	        final JoinPoint joinPoint = Factory.makeJP(reportFullyDrawnPoint, this, this);
	        reportFullyDrawn_aroundBody75$advice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public boolean requestVisibleBehind(final boolean visible) {
	        // visible is boxed with booleanObject, and the advice result is unboxed back to
	        // boolean on return.
	        final JoinPoint joinPoint = Factory.makeJP(requestVisibleBehindPoint, this, this, Conversions.booleanObject(visible));
	        return Conversions.booleanValue(requestVisibleBehind_aroundBody341$advice(this, visible, joinPoint, Plugin.aspectOf(), null, joinPoint));
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public void revokeUriPermission(final Uri uri, final int modeFlags) {
	        // modeFlags is boxed and follows the Uri, matching the parameter order.
	        final JoinPoint joinPoint = Factory.makeJP(revokeUriPermissionPoint, this, this, uri, Conversions.intObject(modeFlags));
	        revokeUriPermission_aroundBody535$advice(this, uri, modeFlags, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public void sendBroadcast(final Intent intent) {
	        final JoinPoint joinPoint = Factory.makeJP(sendBroadcastPoint, this, this, intent);
	        sendBroadcast_aroundBody475$advice(this, intent, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

	    @InterceptMethod(wrap = true)
	    @Override
	    public void sendBroadcast(final Intent intent, final String receiverPermission) {
	        // The single-argument and permission overloads of sendBroadcast use distinct static
	        // parts and distinct advice methods.
	        final JoinPoint joinPoint = Factory.makeJP(sendBroadcastWithPermissionPoint, this, this, intent, receiverPermission);
	        sendBroadcast_aroundBody477$advice(this, intent, receiverPermission, joinPoint, Plugin.aspectOf(), null, joinPoint);
	    }

}
