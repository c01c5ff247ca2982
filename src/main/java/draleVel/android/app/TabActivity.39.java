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
import android.util.AttributeSet;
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

/*
 * The super_ctx_ methods give the containment plugin direct access to the platform
 * implementations; the intercepted overrides hand each call to the plugin's advice.
 */
@CtxPluginAnnotation(plugin="com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class TabActivity extends android.app.TabActivity implements ObjectContext
{
    /**
     * Each intercepted override below builds its join point from the static part whose name
     * matches the method. Keep every static part paired with the method it names.
     */
    private static final JoinPoint.StaticPart triggerSearchJoinPoint = null;
    private static final JoinPoint.StaticPart takeKeyEventsJoinPoint = null;
    private static final JoinPoint.StaticPart unregisterReceiverJoinPoint = null;
    private static final JoinPoint.StaticPart unbindServiceJoinPoint = null;
    private static final JoinPoint.StaticPart unregisterComponentCallbacksJoinPoint = null;
    private static final JoinPoint.StaticPart unregisterForContextMenuJoinPoint = null;

    /**
     * Java binds super. calls to the inherited implementation without virtual dispatch. A call
     * through a super_ctx_ bridge therefore reaches the platform method even when this class or a
     * subclass overrides it. That lets advice finish an intercepted call without re-entering the
     * override that handed it over, which would otherwise recurse.
     */
    public View super_ctx_onCreateView(String name, Context context, AttributeSet attributeSet)
    {
        return super.onCreateView(name, context, attributeSet);
    }

    /**
     * The framework checks that base lifecycle methods such as onDestroy, onPause and onResume
     * ran, and throws if an override skipped them. Running the base method through this bridge
     * satisfies that check.
     */
    public void super_ctx_onDestroy()
    {
        super.onDestroy();
    }

    public void super_ctx_onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
    }

    public void super_ctx_onEnterAnimationComplete()
    {
        super.onEnterAnimationComplete();
    }

    public boolean super_ctx_onGenericMotionEvent(MotionEvent motionEvent)
    {
        return super.onGenericMotionEvent(motionEvent);
    }

    /**
     * Key callbacks return true when the event was consumed. The bridge returns the platform's
     * answer unchanged, so dispatch continues exactly as it would without the wrapper.
     */
    public boolean super_ctx_onKeyDown(int keyCode, KeyEvent keyEvent)
    {
        return super.onKeyDown(keyCode, keyEvent);
    }

    public boolean super_ctx_onKeyLongPress(int keyCode, KeyEvent keyEvent)
    {
        return super.onKeyLongPress(keyCode, keyEvent);
    }

    public boolean super_ctx_onKeyMultiple(int keyCode, int repeatCount, KeyEvent keyEvent)
    {
        return super.onKeyMultiple(keyCode, repeatCount, keyEvent);
    }

    public boolean super_ctx_onKeyShortcut(int keyCode, KeyEvent keyEvent)
    {
        return super.onKeyShortcut(keyCode, keyEvent);
    }

    public boolean super_ctx_onKeyUp(int keyCode, KeyEvent keyEvent)
    {
        return super.onKeyUp(keyCode, keyEvent);
    }

    public void super_ctx_onLowMemory()
    {
        super.onLowMemory();
    }

    public boolean super_ctx_onMenuItemSelected(int featureId, MenuItem menuItem)
    {
        return super.onMenuItemSelected(featureId, menuItem);
    }

    public boolean super_ctx_onMenuOpened(int featureId, Menu menu)
    {
        return super.onMenuOpened(featureId, menu);
    }

    public boolean super_ctx_onNavigateUp()
    {
        return super.onNavigateUp();
    }

    public boolean super_ctx_onNavigateUpFromChild(android.app.Activity activity)
    {
        return super.onNavigateUpFromChild(activity);
    }

    public void super_ctx_onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
    }

    public boolean super_ctx_onOptionsItemSelected(MenuItem menuItem)
    {
        return super.onOptionsItemSelected(menuItem);
    }

    public void super_ctx_onOptionsMenuClosed(Menu menu)
    {
        super.onOptionsMenuClosed(menu);
    }

    public void super_ctx_onPanelClosed(int featureId, Menu menu)
    {
        super.onPanelClosed(featureId, menu);
    }

    public void super_ctx_onPause()
    {
        super.onPause();
    }

    public void super_ctx_onPostCreate(Bundle bundle)
    {
        super.onPostCreate(bundle);
    }

    public void super_ctx_onPostCreate(Bundle bundle, PersistableBundle persistableBundle)
    {
        super.onPostCreate(bundle, persistableBundle);
    }

    public void super_ctx_onPostResume()
    {
        super.onPostResume();
    }

    public void super_ctx_onPrepareDialog(int id, Dialog dialog)
    {
        super.onPrepareDialog(id, dialog);
    }

    public void super_ctx_onPrepareDialog(int id, Dialog dialog, Bundle bundle)
    {
        super.onPrepareDialog(id, dialog, bundle);
    }

    public void super_ctx_onPrepareNavigateUpTaskStack(TaskStackBuilder taskStackBuilder)
    {
        super.onPrepareNavigateUpTaskStack(taskStackBuilder);
    }

    public boolean super_ctx_onPrepareOptionsMenu(Menu menu)
    {
        return super.onPrepareOptionsMenu(menu);
    }

    public boolean super_ctx_onPreparePanel(int featureId, View view, Menu menu)
    {
        return super.onPreparePanel(featureId, view, menu);
    }

    public void super_ctx_onProvideAssistContent(AssistContent assistContent)
    {
        super.onProvideAssistContent(assistContent);
    }

    public void super_ctx_onProvideAssistData(Bundle bundle)
    {
        super.onProvideAssistData(bundle);
    }

    public Uri super_ctx_onProvideReferrer()
    {
        return super.onProvideReferrer();
    }

    /**
     * permissions and grantResults are parallel arrays of equal length. Both go to the platform as
     * received, with no copying or checking here.
     */
    public void super_ctx_onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void super_ctx_onRestart()
    {
        super.onRestart();
    }

    public void super_ctx_onRestoreInstanceState(Bundle bundle)
    {
        super.onRestoreInstanceState(bundle);
    }

    public void super_ctx_onRestoreInstanceState(Bundle bundle, PersistableBundle persistableBundle)
    {
        super.onRestoreInstanceState(bundle, persistableBundle);
    }

    public void super_ctx_onResume()
    {
        super.onResume();
    }

    /**
     * The default platform implementation returns null when nothing is retained, so callers must
     * handle a null result.
     */
    public Object super_ctx_onRetainNonConfigurationInstance()
    {
        return super.onRetainNonConfigurationInstance();
    }

    public void super_ctx_onSaveInstanceState(Bundle bundle)
    {
        super.onSaveInstanceState(bundle);
    }

    public void super_ctx_onSaveInstanceState(Bundle bundle, PersistableBundle persistableBundle)
    {
        super.onSaveInstanceState(bundle, persistableBundle);
    }

    public boolean super_ctx_onSearchRequested()
    {
        return super.onSearchRequested();
    }

    public boolean super_ctx_onSearchRequested(SearchEvent searchEvent)
    {
        return super.onSearchRequested(searchEvent);
    }

    public void super_ctx_onStart()
    {
        super.onStart();
    }

    public void super_ctx_onStateNotSaved()
    {
        super.onStateNotSaved();
    }

    public void super_ctx_onStop()
    {
        super.onStop();
    }

    public void super_ctx_onTitleChanged(CharSequence charSequence, int color)
    {
        super.onTitleChanged(charSequence, color);
    }

    public boolean super_ctx_onTouchEvent(MotionEvent motionEvent)
    {
        return super.onTouchEvent(motionEvent);
    }

    public boolean super_ctx_onTrackballEvent(MotionEvent motionEvent)
    {
        return super.onTrackballEvent(motionEvent);
    }

    /**
     * level is one of the ComponentCallbacks2 TRIM_MEMORY_ constants. Larger values mean more
     * pressure.
     */
    public void super_ctx_onTrimMemory(int level)
    {
        super.onTrimMemory(level);
    }

    public void super_ctx_onUserInteraction()
    {
        super.onUserInteraction();
    }

    public void super_ctx_onUserLeaveHint()
    {
        super.onUserLeaveHint();
    }

    public void super_ctx_onVisibleBehindCanceled()
    {
        super.onVisibleBehindCanceled();
    }

    public void super_ctx_onWindowAttributesChanged(WindowManager.LayoutParams layoutParams)
    {
        super.onWindowAttributesChanged(layoutParams);
    }

    public void super_ctx_onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
    }

    public ActionMode super_ctx_onWindowStartingActionMode(ActionMode.Callback callback)
    {
        return super.onWindowStartingActionMode(callback);
    }

    public ActionMode super_ctx_onWindowStartingActionMode(ActionMode.Callback callback, int type)
    {
        return super.onWindowStartingActionMode(callback, type);
    }

    public void super_ctx_openContextMenu(View view)
    {
        super.openContextMenu(view);
    }

    /**
     * name must be a bare file name in the app's private files directory, and the platform rejects
     * one containing a path separator. FileNotFoundException reaches the caller untouched.
     */
    public FileInputStream super_ctx_openFileInput(String name) throws FileNotFoundException
    {
        return super.openFileInput(name);
    }

    /**
     * mode takes Context file-mode flags such as MODE_PRIVATE or MODE_APPEND.
     */
    public FileOutputStream super_ctx_openFileOutput(String name, int mode) throws FileNotFoundException
    {
        return super.openFileOutput(name, mode);
    }

    public void super_ctx_openOptionsMenu()
    {
        super.openOptionsMenu();
    }

    /**
     * Without a DatabaseErrorHandler, the platform's default handling applies when the database is
     * found corrupt. The four-argument overload lets the caller supply its own handler.
     */
    public SQLiteDatabase super_ctx_openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory cursorFactory)
    {
        return super.openOrCreateDatabase(name, mode, cursorFactory);
    }

    public SQLiteDatabase super_ctx_openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory cursorFactory, DatabaseErrorHandler databaseErrorHandler)
    {
        return super.openOrCreateDatabase(name, mode, cursorFactory, databaseErrorHandler);
    }

    public void super_ctx_overridePendingTransition(int enterAnim, int exitAnim)
    {
        super.overridePendingTransition(enterAnim, exitAnim);
    }

    public Drawable super_ctx_peekWallpaper()
    {
        return super.peekWallpaper();
    }

    public void super_ctx_postponeEnterTransition()
    {
        super.postponeEnterTransition();
    }

    public void super_ctx_recreate()
    {
        super.recreate();
    }

    public void super_ctx_registerComponentCallbacks(ComponentCallbacks componentCallbacks)
    {
        super.registerComponentCallbacks(componentCallbacks);
    }

    public void super_ctx_registerForContextMenu(View view)
    {
        super.registerForContextMenu(view);
    }

    /**
     * The result is the current sticky broadcast matching the filter, or null when there is none.
     * Registration itself happens either way.
     */
    public Intent super_ctx_registerReceiver(BroadcastReceiver broadcastReceiver, IntentFilter intentFilter)
    {
        return super.registerReceiver(broadcastReceiver, intentFilter);
    }

    public Intent super_ctx_registerReceiver(BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, String broadcastPermission, Handler handler)
    {
        return super.registerReceiver(broadcastReceiver, intentFilter, broadcastPermission, handler);
    }

    public boolean super_ctx_releaseInstance()
    {
        return super.releaseInstance();
    }

    public void super_ctx_removeStickyBroadcast(Intent intent)
    {
        super.removeStickyBroadcast(intent);
    }

    public void super_ctx_removeStickyBroadcastAsUser(Intent intent, UserHandle userHandle)
    {
        super.removeStickyBroadcastAsUser(intent, userHandle);
    }

    public void super_ctx_reportFullyDrawn()
    {
        super.reportFullyDrawn();
    }

    public boolean super_ctx_requestVisibleBehind(boolean visible)
    {
        return super.requestVisibleBehind(visible);
    }

    public void super_ctx_revokeUriPermission(Uri uri, int modeFlags)
    {
        super.revokeUriPermission(uri, modeFlags);
    }

    public void super_ctx_sendBroadcast(Intent intent)
    {
        super.sendBroadcast(intent);
    }

    public void super_ctx_sendBroadcast(Intent intent, String receiverPermission)
    {
        super.sendBroadcast(intent, receiverPermission);
    }

    public void super_ctx_sendBroadcastAsUser(Intent intent, UserHandle userHandle)
    {
        super.sendBroadcastAsUser(intent, userHandle);
    }

    public void super_ctx_sendBroadcastAsUser(Intent intent, UserHandle userHandle, String receiverPermission)
    {
        super.sendBroadcastAsUser(intent, userHandle, receiverPermission);
    }

    public void super_ctx_sendOrderedBroadcast(Intent intent, String receiverPermission)
    {
        super.sendOrderedBroadcast(intent, receiverPermission);
    }

    /**
     * initialCode, initialData and bundle seed the result that ordered receivers may change in
     * turn. broadcastReceiver gets the final value on handler, or on the main thread when handler
     * is null.
     */
    public void super_ctx_sendOrderedBroadcast(Intent intent, String receiverPermission, BroadcastReceiver broadcastReceiver, Handler handler, int initialCode, String initialData, Bundle bundle)
    {
        super.sendOrderedBroadcast(intent, receiverPermission, broadcastReceiver, handler, initialCode, initialData, bundle);
    }

    public void super_ctx_sendOrderedBroadcastAsUser(Intent intent, UserHandle userHandle, String receiverPermission, BroadcastReceiver broadcastReceiver, Handler handler, int initialCode, String initialData, Bundle bundle)
    {
        super.sendOrderedBroadcastAsUser(intent, userHandle, receiverPermission, broadcastReceiver, handler, initialCode, initialData, bundle);
    }

    public void super_ctx_sendStickyBroadcast(Intent intent)
    {
        super.sendStickyBroadcast(intent);
    }

    public void super_ctx_sendStickyBroadcastAsUser(Intent intent, UserHandle userHandle)
    {
        super.sendStickyBroadcastAsUser(intent, userHandle);
    }

    public void super_ctx_sendStickyOrderedBroadcast(Intent intent, BroadcastReceiver broadcastReceiver, Handler handler, int initialCode, String initialData, Bundle bundle)
    {
        super.sendStickyOrderedBroadcast(intent, broadcastReceiver, handler, initialCode, initialData, bundle);
    }

    public void super_ctx_sendStickyOrderedBroadcastAsUser(Intent intent, UserHandle userHandle, BroadcastReceiver broadcastReceiver, Handler handler, int initialCode, String initialData, Bundle bundle)
    {
        super.sendStickyOrderedBroadcastAsUser(intent, userHandle, broadcastReceiver, handler, initialCode, initialData, bundle);
    }

    public void super_ctx_setActionBar(Toolbar toolbar)
    {
        super.setActionBar(toolbar);
    }

    public void super_ctx_setContentTransitionManager(TransitionManager transitionManager)
    {
        super.setContentTransitionManager(transitionManager);
    }

    public void super_ctx_setContentView(int layoutResId)
    {
        super.setContentView(layoutResId);
    }

    public void super_ctx_setContentView(View view)
    {
        super.setContentView(view);
    }

    public void super_ctx_setContentView(View view, ViewGroup.LayoutParams layoutParams)
    {
        super.setContentView(view, layoutParams);
    }

    public void super_ctx_setEnterSharedElementCallback(SharedElementCallback sharedElementCallback)
    {
        super.setEnterSharedElementCallback(sharedElementCallback);
    }

    public void super_ctx_setExitSharedElementCallback(SharedElementCallback sharedElementCallback)
    {
        super.setExitSharedElementCallback(sharedElementCallback);
    }

    public void super_ctx_setFinishOnTouchOutside(boolean finish)
    {
        super.setFinishOnTouchOutside(finish);
    }

    public void super_ctx_setImmersive(boolean immersive)
    {
        super.setImmersive(immersive);
    }

    public void super_ctx_setIntent(Intent intent)
    {
        super.setIntent(intent);
    }

    public void super_ctx_setRequestedOrientation(int orientation)
    {
        super.setRequestedOrientation(orientation);
    }

    public void super_ctx_setTaskDescription(ActivityManager.TaskDescription taskDescription)
    {
        super.setTaskDescription(taskDescription);
    }

    public void super_ctx_setTheme(int themeResId)
    {
        super.setTheme(themeResId);
    }

    public void super_ctx_setTitle(int titleId)
    {
        super.setTitle(titleId);
    }

    public void super_ctx_setTitle(CharSequence charSequence)
    {
        super.setTitle(charSequence);
    }

    public void super_ctx_setTitleColor(int textColor)
    {
        super.setTitleColor(textColor);
    }

    public void super_ctx_setVisible(boolean visible)
    {
        super.setVisible(visible);
    }

    /**
     * IOException from the platform passes straight through; nothing is caught or retried here.
     */
    public void super_ctx_setWallpaper(Bitmap bitmap) throws IOException
    {
        super.setWallpaper(bitmap);
    }

    public void super_ctx_setWallpaper(InputStream inputStream) throws IOException
    {
        super.setWallpaper(inputStream);
    }

    public boolean super_ctx_shouldShowRequestPermissionRationale(String permission)
    {
        return super.shouldShowRequestPermissionRationale(permission);
    }

    public boolean super_ctx_shouldUpRecreateTask(Intent intent)
    {
        return super.shouldUpRecreateTask(intent);
    }

    public boolean super_ctx_showAssist(Bundle bundle)
    {
        return super.showAssist(bundle);
    }

    public void super_ctx_showLockTaskEscapeMessage()
    {
        super.showLockTaskEscapeMessage();
    }

    public ActionMode super_ctx_startActionMode(ActionMode.Callback callback)
    {
        return super.startActionMode(callback);
    }

    public ActionMode super_ctx_startActionMode(ActionMode.Callback callback, int type)
    {
        return super.startActionMode(callback, type);
    }

    /**
     * A negative requestCode starts the activity without expecting a result, so onActivityResult
     * is not called for it.
     */
    public void super_ctx_startActivityForResult(Intent intent, int requestCode)
    {
        super.startActivityForResult(intent, requestCode);
    }

    public void super_ctx_startActivityForResult(Intent intent, int requestCode, Bundle bundle)
    {
        super.startActivityForResult(intent, requestCode, bundle);
    }

    public boolean super_ctx_startInstrumentation(ComponentName componentName, String profileFile, Bundle bundle)
    {
        return super.startInstrumentation(componentName, profileFile, bundle);
    }

    /**
     * Only the flag bits set in flagsMask are taken from flagsValues when the fill-in intent is
     * merged. For example, mask 0x4 with values 0x5 changes only bit 0x4.
     */
    public void super_ctx_startIntentSender(IntentSender intentSender, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags) throws IntentSender.SendIntentException
    {
        super.startIntentSender(intentSender, fillInIntent, flagsMask, flagsValues, extraFlags);
    }

    public void super_ctx_startIntentSender(IntentSender intentSender, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle bundle) throws IntentSender.SendIntentException
    {
        super.startIntentSender(intentSender, fillInIntent, flagsMask, flagsValues, extraFlags, bundle);
    }

    public void super_ctx_startIntentSenderForResult(IntentSender intentSender, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags) throws IntentSender.SendIntentException
    {
        super.startIntentSenderForResult(intentSender, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags);
    }

    public void super_ctx_startIntentSenderForResult(IntentSender intentSender, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle bundle) throws IntentSender.SendIntentException
    {
        super.startIntentSenderForResult(intentSender, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, bundle);
    }

    public void super_ctx_startIntentSenderFromChild(android.app.Activity activity, IntentSender intentSender, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags) throws IntentSender.SendIntentException
    {
        super.startIntentSenderFromChild(activity, intentSender, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags);
    }

    public void super_ctx_startIntentSenderFromChild(android.app.Activity activity, IntentSender intentSender, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle bundle) throws IntentSender.SendIntentException
    {
        super.startIntentSenderFromChild(activity, intentSender, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, bundle);
    }

    public void super_ctx_startLockTask()
    {
        super.startLockTask();
    }

    /**
     * A managed cursor follows the activity's lifecycle until it is passed to stopManagingCursor.
     * Keep the two calls paired for the same cursor.
     */
    public void super_ctx_startManagingCursor(Cursor cursor)
    {
        super.startManagingCursor(cursor);
    }

    public boolean super_ctx_startNextMatchingActivity(Intent intent)
    {
        return super.startNextMatchingActivity(intent);
    }

    public boolean super_ctx_startNextMatchingActivity(Intent intent, Bundle bundle)
    {
        return super.startNextMatchingActivity(intent, bundle);
    }

    public void super_ctx_startPostponedEnterTransition()
    {
        super.startPostponedEnterTransition();
    }

    public void super_ctx_startSearch(String initialQuery, boolean selectInitialQuery, Bundle bundle, boolean globalSearch)
    {
        super.startSearch(initialQuery, selectInitialQuery, bundle, globalSearch);
    }

    public ComponentName super_ctx_startService(Intent intent)
    {
        return super.startService(intent);
    }

    public void super_ctx_stopLockTask()
    {
        super.stopLockTask();
    }

    public void super_ctx_stopManagingCursor(Cursor cursor)
    {
        super.stopManagingCursor(cursor);
    }

    public boolean super_ctx_stopService(Intent intent)
    {
        return super.stopService(intent);
    }

    public void super_ctx_takeKeyEvents(boolean get)
    {
        super.takeKeyEvents(get);
    }

    public void super_ctx_triggerSearch(String query, Bundle bundle)
    {
        super.triggerSearch(query, bundle);
    }

    public void super_ctx_unbindService(ServiceConnection serviceConnection)
    {
        super.unbindService(serviceConnection);
    }

    public void super_ctx_unregisterComponentCallbacks(ComponentCallbacks componentCallbacks)
    {
        super.unregisterComponentCallbacks(componentCallbacks);
    }

    public void super_ctx_unregisterForContextMenu(View view)
    {
        super.unregisterForContextMenu(view);
    }

    public void super_ctx_unregisterReceiver(BroadcastReceiver broadcastReceiver)
    {
        super.unregisterReceiver(broadcastReceiver);
    }

    /**
     * This override never calls super itself. It packs the call into a join point and hands it to
     * the advice, so the platform method runs only through the advice, which can reach it via
     * super_ctx_takeKeyEvents.
     */
    @Override
    @InterceptMethod(wrap = true)
    public void takeKeyEvents(boolean get)
    {
        // Conversions.booleanObject boxes the primitive so it fits the join point's Object
        // arguments. this is passed as both the executing object and the target.
        JoinPoint jp = Factory.makeJP(takeKeyEventsJoinPoint, this, this, Conversions.booleanObject(get));
        // Plugin.aspectOf() supplies the aspect instance whose advice receives the call.
        takeKeyEventsAdvice(this, get, jp, Plugin.aspectOf(), null, jp);
    }

    @Override
    @InterceptMethod(wrap = true)
    public void triggerSearch(String query, Bundle bundle)
    {
        // Arguments enter the join point in parameter order, so getArgs() returns query first and
        // bundle second.
        JoinPoint jp = Factory.makeJP(triggerSearchJoinPoint, this, this, query, bundle);
        triggerSearchAdvice(this, query, bundle, jp, Plugin.aspectOf(), null, jp);
    }

    /**
     * The platform throws IllegalArgumentException for a connection that is not bound. That can
     * happen only if the advice forwards the call.
     */
    @Override
    @InterceptMethod(wrap = true)
    public void unbindService(ServiceConnection serviceConnection)
    {
        JoinPoint jp = Factory.makeJP(unbindServiceJoinPoint, this, this, serviceConnection);
        unbindServiceAdvice(this, serviceConnection, jp, Plugin.aspectOf(), null, jp);
    }

    @Override
    @InterceptMethod(wrap = true)
    public void unregisterComponentCallbacks(ComponentCallbacks componentCallbacks)
    {
        JoinPoint jp = Factory.makeJP(unregisterComponentCallbacksJoinPoint, this, this, componentCallbacks);
        unregisterComponentCallbacksAdvice(this, componentCallbacks, jp, Plugin.aspectOf(), null, jp);
    }

    @Override
    @InterceptMethod(wrap = true)
    public void unregisterForContextMenu(View view)
    {
        JoinPoint jp = Factory.makeJP(unregisterForContextMenuJoinPoint, this, this, view);
        unregisterForContextMenuAdvice(this, view, jp, Plugin.aspectOf(), null, jp);
    }

    @Override
    @InterceptMethod(wrap = true)
    public void unregisterReceiver(BroadcastReceiver broadcastReceiver)
    {
        // The platform throws IllegalArgumentException for a receiver that is not registered, so
        // unregistering the same receiver twice fails once the call is forwarded.
        JoinPoint jp = Factory.makeJP(unregisterReceiverJoinPoint, this, this, broadcastReceiver);
        unregisterReceiverAdvice(this, broadcastReceiver, jp, Plugin.aspectOf(), null, jp);
    }

    /**
     * These helpers are private, so only code inside this class can use them. Like the super_ctx_
     * bridges, they reach the platform implementation and skip any override.
     */
    private Context superGetApplicationContext()
    {
        return super.getApplicationContext();
    }

    /**
     * A negative requestCode means no result is delivered back to the fragment.
     */
    private void superStartActivityFromFragment(Fragment fragment, Intent intent, int requestCode)
    {
        super.startActivityFromFragment(fragment, intent, requestCode);
    }

    private void superStartActivityFromFragment(Fragment fragment, Intent intent, int requestCode, Bundle options)
    {
        super.startActivityFromFragment(fragment, intent, requestCode, options);
    }

    private void superStartActivity(Intent intent)
    {
        super.startActivity(intent);
    }
}
