package draleVel.android.app;

import android.app.ActionBar;
import android.app.ActivityManager;
import android.app.SharedElementCallback;
import android.content.BroadcastReceiver;
import android.content.ComponentCallbacks;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.transition.TransitionManager;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Toolbar;

import citrix.CtxPluginAnnotation;
import citrix.InterceptMethod;
import com.pelvaro.APIContainment.aspects.Plugin;
import com.pelvaro.APIContainment.aspects.ProxyFix;
import com.pelvaro.APIContainment.helper.ObjectContext;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.JoinPoint$StaticPart;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class TabActivity extends android.app.TabActivity implements ObjectContext {
    /**
     * Each static part is used by exactly one intercepted method in this class. Keep them
     * one-to-one so a join point always tells which method was entered. All are declared final and
     * null, so every makeJP call below receives a null static part.
     */
    private static final JoinPoint$StaticPart ajc$tjp_131 = null;
    private static final JoinPoint$StaticPart ajc$tjp_132 = null;
    private static final JoinPoint$StaticPart ajc$tjp_138 = null;
    private static final JoinPoint$StaticPart ajc$tjp_139 = null;
    private static final JoinPoint$StaticPart ajc$tjp_140 = null;
    private static final JoinPoint$StaticPart ajc$tjp_141 = null;
    private static final JoinPoint$StaticPart ajc$tjp_142 = null;
    private static final JoinPoint$StaticPart ajc$tjp_143 = null;
    private static final JoinPoint$StaticPart ajc$tjp_144 = null;
    private static final JoinPoint$StaticPart ajc$tjp_155 = null;
    private static final JoinPoint$StaticPart ajc$tjp_165 = null;
    private static final JoinPoint$StaticPart ajc$tjp_193 = null;
    private static final JoinPoint$StaticPart ajc$tjp_194 = null;
    private static final JoinPoint$StaticPart ajc$tjp_198 = null;
    private static final JoinPoint$StaticPart ajc$tjp_200 = null;
    private static final JoinPoint$StaticPart ajc$tjp_206 = null;
    private static final JoinPoint$StaticPart ajc$tjp_208 = null;
    private static final JoinPoint$StaticPart ajc$tjp_215 = null;
    private static final JoinPoint$StaticPart ajc$tjp_216 = null;
    private static final JoinPoint$StaticPart ajc$tjp_223 = null;
    private static final JoinPoint$StaticPart ajc$tjp_225 = null;
    private static final JoinPoint$StaticPart ajc$tjp_259 = null;
    private static final JoinPoint$StaticPart ajc$tjp_260 = null;
    private static final JoinPoint$StaticPart ajc$tjp_261 = null;
    private static final JoinPoint$StaticPart ajc$tjp_268 = null;
    private static final JoinPoint$StaticPart ajc$tjp_269 = null;
    private static final JoinPoint$StaticPart ajc$tjp_270 = null;
    private static final JoinPoint$StaticPart ajc$tjp_271 = null;
    private static final JoinPoint$StaticPart ajc$tjp_37 = null;
    private static final JoinPoint$StaticPart ajc$tjp_46 = null;
    private static final JoinPoint$StaticPart ajc$tjp_71 = null;
    private static final JoinPoint$StaticPart ajc$tjp_72 = null;
    private static final JoinPoint$StaticPart ajc$tjp_73 = null;
    private static final JoinPoint$StaticPart ajc$tjp_74 = null;
    private static final JoinPoint$StaticPart ajc$tjp_75 = null;
    private static final JoinPoint$StaticPart ajc$tjp_76 = null;

    // The ctx_ methods call the framework implementation directly, without interception.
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

    public void ctx_setImmersive(boolean immersive) {
        super.setImmersive(immersive);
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

    public void ctx_setWallpaper(Bitmap bitmap) throws IOException {
        // IOException from the framework propagates unchanged. Setting the wallpaper requires the
        // SET_WALLPAPER permission.
        super.setWallpaper(bitmap);
    }

    public void ctx_setWallpaper(InputStream data) throws IOException {
        super.setWallpaper(data);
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
        // The requestCode reaches the framework unchanged. A negative code starts the activity
        // without delivering a result back.
        super.startActivityForResult(intent, requestCode);
    }

    public void ctx_startActivityForResult(Intent intent, int requestCode, Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
    }

    public boolean ctx_startInstrumentation(ComponentName className, String profileFile, Bundle arguments) {
        return super.startInstrumentation(className, profileFile, arguments);
    }

    public void ctx_startIntentSender(IntentSender intent, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags)
            throws IntentSender.SendIntentException {
        super.startIntentSender(intent, fillInIntent, flagsMask, flagsValues, extraFlags);
    }

    public void ctx_startIntentSender(IntentSender intent, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options)
            throws IntentSender.SendIntentException {
        super.startIntentSender(intent, fillInIntent, flagsMask, flagsValues, extraFlags, options);
    }

    public void ctx_startIntentSenderForResult(IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags)
            throws IntentSender.SendIntentException {
        super.startIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags);
    }

    public void ctx_startIntentSenderForResult(IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags,
            Bundle options) throws IntentSender.SendIntentException {
        super.startIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options);
    }

    public void ctx_startIntentSenderFromChild(android.app.Activity child, IntentSender intent, int requestCode, Intent fillInIntent,
            int flagsMask, int flagsValues, int extraFlags) throws IntentSender.SendIntentException {
        super.startIntentSenderFromChild(child, intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags);
    }

    public void ctx_startIntentSenderFromChild(android.app.Activity child, IntentSender intent, int requestCode, Intent fillInIntent,
            int flagsMask, int flagsValues, int extraFlags, Bundle options) throws IntentSender.SendIntentException {
        // The child activity is forwarded as given, and so is the request code.
        super.startIntentSenderFromChild(child, intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options);
    }

    public void ctx_startLockTask() {
        // startLockTask and stopLockTask go straight to the framework. A caller pairing them must
        // use both ctx_ forms to stay outside interception on both ends.
        super.startLockTask();
    }

    public void ctx_startManagingCursor(Cursor cursor) {
        super.startManagingCursor(cursor);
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

    public void ctx_startSearch(String initialQuery, boolean selectInitialQuery, Bundle appSearchData, boolean globalSearch) {
        super.startSearch(initialQuery, selectInitialQuery, appSearchData, globalSearch);
    }

    public ComponentName ctx_startService(Intent service) {
        // The framework returns null when no matching service exists. That null is passed straight
        // back to the caller.
        return super.startService(service);
    }

    public void ctx_stopLockTask() {
        super.stopLockTask();
    }

    public void ctx_stopManagingCursor(Cursor cursor) {
        super.stopManagingCursor(cursor);
    }

    public boolean ctx_stopService(Intent name) {
        // The framework returns true only when a running service was actually stopped.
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

    public void ctx_unregisterReceiver(BroadcastReceiver receiver) {
        // The framework throws IllegalArgumentException for a receiver that was never registered.
        // That exception propagates from here untouched.
        super.unregisterReceiver(receiver);
    }

    @Override // android.app.Activity
    @InterceptMethod(wrap = true)
    public void finish() {
        // Pattern shared by every intercepted method. It builds a JoinPoint with this class as
        // both "this" and "target", then hands it to the around-advice together with the Plugin
        // aspect instance. The advice body decides whether and how the framework method runs.
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_138, this, this);
        finish_aroundBody283$advice(this, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint);
    }

    @Override // android.app.Activity
    @InterceptMethod(wrap = true)
    public void finishActivity(int requestCode) {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_142, this, this, Conversions.intObject(requestCode));
        // The int request code is boxed with Conversions.intObject because join point arguments
        // are Objects. The unboxed value still goes to the advice as its own parameter.
        finishActivity_aroundBody291$advice(this, requestCode, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint);
    }

    @Override // android.app.Activity
    @InterceptMethod(wrap = true)
    public void finishActivityFromChild(android.app.Activity child, int requestCode) {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_143, this, this, child, Conversions.intObject(requestCode));
        // Two arguments fit the two-argument makeJP overload, so no array is needed here.
        finishActivityFromChild_aroundBody293$advice(this, child, requestCode, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint);
    }

    @Override // android.app.Activity
    @InterceptMethod(wrap = true)
    public void finishAffinity() {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_139, this, this);
        finishAffinity_aroundBody285$advice(this, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint);
    }

    @Override // android.app.Activity
    @InterceptMethod(wrap = true)
    public void finishAfterTransition() {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_141, this, this);
        finishAfterTransition_aroundBody289$advice(this, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint);
    }

    @Override // android.app.Activity
    @InterceptMethod(wrap = true)
    public void finishAndRemoveTask() {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_144, this, this);
        finishAndRemoveTask_aroundBody295$advice(this, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint);
    }

    @Override // android.app.Activity
    @InterceptMethod(wrap = true)
    public void finishFromChild(android.app.Activity child) {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_140, this, this, child);
        finishFromChild_aroundBody287$advice(this, child, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint);
    }

    @Override // android.app.Activity
    @InterceptMethod(wrap = true)
    public ActionBar getActionBar() {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_46, this, this);
        // The framework returns null when the window has no action bar. The cast passes a null
        // result through unchanged.
        return (ActionBar) getActionBar_aroundBody97$advice(this, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint);
    }

    @Override // android.content.ContextWrapper, android.content.Context
    public Context getApplicationContext() {
        // Unlike the others, this call builds no JoinPoint, has no @InterceptMethod, and goes
        // through the ProxyFix aspect instead of Plugin. The Context it returns is whatever that
        // advice produces.
        return (Context) getApplicationContext_aroundBody403$advice(this, ProxyFix.aspectOf(), null);
    }

    @Override // android.content.ContextWrapper, android.content.Context
    @InterceptMethod(wrap = true)
    public ApplicationInfo getApplicationInfo() {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_200, this, this);
        return (ApplicationInfo) getApplicationInfo_aroundBody409$advice(this, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint);
    }

    @Override // android.view.ContextThemeWrapper, android.content.ContextWrapper, android.content.Context
    @InterceptMethod(wrap = true)
    public AssetManager getAssets() {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_194, this, this);
        return (AssetManager) getAssets_aroundBody395$advice(this, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint);
    }

    @Override // android.content.ContextWrapper
    @InterceptMethod(wrap = true)
    public Context getBaseContext() {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_193, this, this);
        return (Context) getBaseContext_aroundBody393$advice(this, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint);
    }

    @Override
    @InterceptMethod(wrap = true)
    public File getCacheDir() {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_215, this, this);
        return (File) getCacheDir_aroundBody439$advice(this, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint);
    }

    @Override // android.app.Activity
    @InterceptMethod(wrap = true)
    public ComponentName getCallingActivity() {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_132, this, this);
        return (ComponentName) getCallingActivity_aroundBody271$advice(this, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint);
    }

    @Override // android.app.Activity
    @InterceptMethod(wrap = true)
    public String getCallingPackage() {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_131, this, this);
        return (String) getCallingPackage_aroundBody269$advice(this, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint);
    }

    @Override // android.app.Activity
    @InterceptMethod(wrap = true)
    public int getChangingConfigurations() {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_37, this, this);
        // The advice returns an Object, so the framework's int has to be unboxed on the way out.
        // Any change to the advice's return type must keep it an Integer.
        return Conversions.intValue(getChangingConfigurations_aroundBody79$advice(this, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint));
    }

    @Override // android.content.ContextWrapper, android.content.Context
    @InterceptMethod(wrap = true)
    public ClassLoader getClassLoader() {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_198, this, this);
        return (ClassLoader) getClassLoader_aroundBody405$advice(this, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint);
    }

    @Override // android.content.ContextWrapper, android.content.Context
    @InterceptMethod(wrap = true)
    public File getCodeCacheDir() {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_216, this, this);
        return (File) getCodeCacheDir_aroundBody441$advice(this, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint);
    }

    @Override // android.app.Activity
    @InterceptMethod(wrap = true)
    public ComponentName getComponentName() {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_155, this, this);
        return (ComponentName) getComponentName_aroundBody317$advice(this, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint);
    }

    @Override // android.content.ContextWrapper, android.content.Context
    @InterceptMethod(wrap = true)
    public String[] databaseList() {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_225, this, this);
        return (String[]) databaseList_aroundBody459$advice(this, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint);
    }

    @Override // android.content.ContextWrapper, android.content.Context
    @InterceptMethod(wrap = true)
    public boolean deleteDatabase(String name) {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_223, this, this, name);
        // The Object result is unboxed back to the framework's boolean. In the framework contract,
        // true means the database was deleted.
        return Conversions.booleanValue(deleteDatabase_aroundBody455$advice(this, name, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint));
    }

    @Override // android.content.ContextWrapper, android.content.Context
    @InterceptMethod(wrap = true)
    public boolean deleteFile(String name) {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_206, this, this, name);
        // The framework rejects a name containing a path separator with IllegalArgumentException.
        // The result is unboxed to true only when the file was actually deleted.
        return Conversions.booleanValue(deleteFile_aroundBody421$advice(this, name, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint));
    }

    @Override // android.app.Activity
    @InterceptMethod(wrap = true)
    public boolean dispatchGenericMotionEvent(MotionEvent ev) {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_75, this, this, ev);
        // Same consumed/not-consumed contract as dispatchKeyEvent, applied to generic motion
        // events.
        return Conversions.booleanValue(dispatchGenericMotionEvent_aroundBody155$advice(this, ev, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint));
    }

    @Override // android.app.Activity
    @InterceptMethod(wrap = true)
    public boolean dispatchKeyEvent(KeyEvent event) {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_71, this, this, event);
        // The boolean returned from the advice is what the framework reads as "event consumed".
        // Returning false lets dispatch continue to other handlers.
        return Conversions.booleanValue(dispatchKeyEvent_aroundBody147$advice(this, event, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint));
    }

    @Override // android.app.Activity
    @InterceptMethod(wrap = true)
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_72, this, this, event);
        return Conversions.booleanValue(dispatchKeyShortcutEvent_aroundBody149$advice(this, event, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint));
    }

    @Override // android.app.Activity
    @InterceptMethod(wrap = true)
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_76, this, this, event);
        return Conversions.booleanValue(dispatchPopulateAccessibilityEvent_aroundBody157$advice(this, event, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint));
    }

    @Override // android.app.Activity
    @InterceptMethod(wrap = true)
    public boolean dispatchTouchEvent(MotionEvent ev) {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_73, this, this, ev);
        // Touch dispatch uses the same contract, so the advice's boolean decides whether the touch
        // reaches the rest of the view hierarchy.
        return Conversions.booleanValue(dispatchTouchEvent_aroundBody151$advice(this, ev, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint));
    }

    @Override // android.app.Activity
    @InterceptMethod(wrap = true)
    public boolean dispatchTrackballEvent(MotionEvent ev) {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_74, this, this, ev);
        return Conversions.booleanValue(dispatchTrackballEvent_aroundBody153$advice(this, ev, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint));
    }

    @Override // android.app.Activity
    @InterceptMethod(wrap = true)
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_165, this, this, new Object[]{prefix, fd, writer, args });
        // Four arguments are more than the two loose makeJP arguments, so they are passed as an
        // array. args may be null, and that null is placed in the array as-is.
        dump_aroundBody337$advice(this, prefix, fd, writer, args, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint);
    }

    @Override // android.content.ContextWrapper, android.content.Context
    @InterceptMethod(wrap = true)
    public void enforceCallingOrSelfPermission(String permission, String message) {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_261, this, this, permission, message);
        // This method returns nothing. Under the framework contract, a denied check shows up only
        // as a thrown SecurityException, so returning normally means the check passed.
        enforceCallingOrSelfPermission_aroundBody531$advice(this, permission, message, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint);
    }

    @Override // android.content.ContextWrapper, android.content.Context
    @InterceptMethod(wrap = true)
    public void enforceCallingOrSelfUriPermission(Uri uri, int modeFlags, String message) {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_270, this, this, new Object[]{uri, Conversions.intObject(modeFlags), message });
        enforceCallingOrSelfUriPermission_aroundBody549$advice(this, uri, modeFlags, message, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint);
    }

    @Override // android.content.ContextWrapper, android.content.Context
    @InterceptMethod(wrap = true)
    public void enforceCallingPermission(String permission, String message) {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_260, this, this, permission, message);
        enforceCallingPermission_aroundBody529$advice(this, permission, message, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint);
    }

    @Override // android.content.ContextWrapper, android.content.Context
    @InterceptMethod(wrap = true)
    public void enforceCallingUriPermission(Uri uri, int modeFlags, String message) {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_269, this, this, new Object[]{uri, Conversions.intObject(modeFlags), message });
        enforceCallingUriPermission_aroundBody547$advice(this, uri, modeFlags, message, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint);
    }

    @Override // android.content.ContextWrapper, android.content.Context
    @InterceptMethod(wrap = true)
    public void enforcePermission(String permission, int pid, int uid, String message) {
        // makeJP takes at most two loose arguments, so methods with more pass an Object[] in
        // declared parameter order. Primitives are boxed first. For example,
        // enforcePermission("p", 12, 10001, "m") yields {"p", Integer 12, Integer 10001, "m"}.
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_259, this, this, new Object[]{permission, Conversions.intObject(pid), Conversions.intObject(uid), message });
        enforcePermission_aroundBody527$advice(this, permission, pid, uid, message, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint);
    }

    @Override // android.content.ContextWrapper, android.content.Context
    @InterceptMethod(wrap = true)
    public void enforceUriPermission(Uri uri, int pid, int uid, int modeFlags, String message) {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_268, this, this, new Object[]{uri, Conversions.intObject(pid), Conversions.intObject(uid), Conversions.intObject(modeFlags), message });
        // Uses the same Object[] packing as enforcePermission. The order is uri, pid, uid,
        // modeFlags, message, and the three ints are boxed.
        enforceUriPermission_aroundBody545$advice(this, uri, pid, uid, modeFlags, message, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint);
    }

    @Override // android.content.ContextWrapper, android.content.Context
    @InterceptMethod(wrap = true)
    public void enforceUriPermission(Uri uri, String readPermission, String writePermission, int pid, int uid, int modeFlags, String message) {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_271, this, this, new Object[]{uri, readPermission, writePermission, Conversions.intObject(pid), Conversions.intObject(uid), Conversions.intObject(modeFlags), message });
        // Seven arguments are packed in declared order. The read and write permission strings sit
        // between the uri and the pid.
        enforceUriPermission_aroundBody551$advice(this, uri, readPermission, writePermission, pid, uid, modeFlags, message, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint);
    }

    @Override // android.content.ContextWrapper, android.content.Context
    @InterceptMethod(wrap = true)
    public String[] fileList() {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_208, this, this);
        return (String[]) fileList_aroundBody425$advice(this, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint);
    }

    @Override // android.app.Activity
    public View findViewById(int id) {
        // findViewById is overridden but not intercepted. It simply delegates to the framework.
        return super.findViewById(id);
    }
}
