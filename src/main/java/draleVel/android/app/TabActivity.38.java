package draleVel.android.app;

import android.app.ActionBar;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.LoaderManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.app.VoiceInteractor;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.PersistableBundle;
import android.transition.Scene;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.ContextMenu;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import citrix.CtxPluginAnnotation;
import citrix.InterceptMethod;
import com.pelvaro.APIContainment.aspects.Plugin;
import com.pelvaro.APIContainment.helper.ObjectContext;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.PrintWriter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class TabActivity extends android.app.TabActivity implements ObjectContext {

    /**
     * Each static part is used by exactly one override below, for example _44 by
     * startManagingCursor and _45 by stopManagingCursor. Reusing one in a second override would
     * make both report the same join point.
     */
    private static final JoinPoint.StaticPart ajc$tjp_44 = null;
    private static final JoinPoint.StaticPart ajc$tjp_45 = null;
    private static final JoinPoint.StaticPart ajc$tjp_107 = null;
    private static final JoinPoint.StaticPart ajc$tjp_122 = null;
    private static final JoinPoint.StaticPart ajc$tjp_123 = null;
    private static final JoinPoint.StaticPart ajc$tjp_126 = null;
    private static final JoinPoint.StaticPart ajc$tjp_127 = null;
    private static final JoinPoint.StaticPart ajc$tjp_184 = null;
    private static final JoinPoint.StaticPart ajc$tjp_185 = null;
    private static final JoinPoint.StaticPart ajc$tjp_186 = null;
    private static final JoinPoint.StaticPart ajc$tjp_249 = null;
    private static final JoinPoint.StaticPart ajc$tjp_250 = null;

    @Override
    @InterceptMethod(wrap = true)
    public void startIntentSenderFromChild(android.app.Activity child,
                                           IntentSender intent,
                                           int requestCode,
                                           Intent fillInIntent,
                                           int flagsMask,
                                           int flagsValues,
                                           int extraFlags) throws IntentSender.SendIntentException {

        // Join point arguments are an Object[], so int parameters are boxed with
        // Conversions.intObject. The array order must match the parameter order. The array form of
        // makeJP is used because there are more than two arguments.
        JoinPoint tjp = Factory.makeJP(ajc$tjp_126, this, this, new Object[]
                {
                        child, intent, Conversions.intObject(requestCode), fillInIntent,
                        Conversions.intObject(flagsMask), Conversions.intObject(flagsValues),
                        Conversions.intObject(extraFlags)
                });
        // The values are passed twice, unboxed as parameters and boxed inside tjp, so both must
        // stay in step. The same tjp fills both join point positions.
        startIntentSenderFromChild_aroundBody259$advice(this, child, intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, tjp, Plugin.aspectOf(), null, tjp);
    }

    @Override
    @InterceptMethod(wrap = true)
    public void startIntentSenderFromChild(android.app.Activity child,
                                           IntentSender intent,
                                           int requestCode,
                                           Intent fillInIntent,
                                           int flagsMask,
                                           int flagsValues,
                                           int extraFlags,
                                           Bundle options) throws IntentSender.SendIntentException {

        // Same as the seven-argument overload, with options appended last. A null options bundle
        // is passed through as is.
        JoinPoint tjp = Factory.makeJP(ajc$tjp_127, this, this, new Object[]
                {
                        child, intent, Conversions.intObject(requestCode), fillInIntent,
                        Conversions.intObject(flagsMask), Conversions.intObject(flagsValues),
                        Conversions.intObject(extraFlags), options
                });
        // Only the static part and the options argument differ from the overload above, so edits
        // to one usually belong in both.
        startIntentSenderFromChild_aroundBody261$advice(this, child, intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options, tjp, Plugin.aspectOf(), null, tjp);
    }

    @Override
    @InterceptMethod(wrap = true)
    public void startLockTask() {

        // No-argument methods use the two-object form of makeJP, so the join point carries an
        // empty argument list.
        JoinPoint tjp = Factory.makeJP(ajc$tjp_185, this, this);
        startLockTask_aroundBody377$advice(this, tjp, Plugin.aspectOf(), null, tjp);
    }

    @Override
    @InterceptMethod(wrap = true)
    public void startManagingCursor(Cursor c) {

        // With a single argument the cursor is passed directly rather than wrapped in an array.
        JoinPoint tjp = Factory.makeJP(ajc$tjp_44, this, this, c);
        startManagingCursor_aroundBody93$advice(this, c, tjp, Plugin.aspectOf(), null, tjp);
    }

    @Override
    @InterceptMethod(wrap = true)
    public boolean startNextMatchingActivity(Intent intent) {

        JoinPoint tjp = Factory.makeJP(ajc$tjp_122, this, this, intent);
        // The advice returns an Object, which Conversions.booleanValue unboxes. A null result
        // becomes false, and a non-Boolean result throws ClassCastException.
        return Conversions.booleanValue(startNextMatchingActivity_aroundBody251$advice(this, intent, tjp, Plugin.aspectOf(), null, tjp));
    }

    @Override
    @InterceptMethod(wrap = true)
    public boolean startNextMatchingActivity(Intent intent, Bundle options) {

        // Two arguments still fit the fixed-arity makeJP form, so no array is built here.
        JoinPoint tjp = Factory.makeJP(ajc$tjp_123, this, this, intent, options);
        return Conversions.booleanValue(startNextMatchingActivity_aroundBody253$advice(this, intent, options, tjp, Plugin.aspectOf(), null, tjp));
    }

    @Override
    @InterceptMethod(wrap = true)
    public void startPostponedEnterTransition() {

        JoinPoint tjp = Factory.makeJP(ajc$tjp_184, this, this);
        startPostponedEnterTransition_aroundBody375$advice(this, tjp, Plugin.aspectOf(), null, tjp);
    }

    @Override
    @InterceptMethod(wrap = true)
    public void startSearch(String initialQuery, boolean selectInitialQuery, Bundle appSearchData, boolean globalSearch) {

        // Both boolean flags are boxed with Conversions.booleanObject. They sit at indexes 1 and
        // 3, between the two reference arguments.
        JoinPoint tjp = Factory.makeJP(ajc$tjp_107, this, this, new Object[]
                {
                        initialQuery, Conversions.booleanObject(selectInitialQuery), appSearchData,
                        Conversions.booleanObject(globalSearch)
                });
        startSearch_aroundBody219$advice(this, initialQuery, selectInitialQuery, appSearchData, globalSearch, tjp, Plugin.aspectOf(), null, tjp);
    }

    @Override
    @InterceptMethod(wrap = true)
    public ComponentName startService(Intent service) {

        JoinPoint tjp = Factory.makeJP(ajc$tjp_249, this, this, service);
        // The advice result is cast back to ComponentName. A null result stays null, and any other
        // type throws ClassCastException here.
        return (ComponentName) startService_aroundBody507$advice(this, service, tjp, Plugin.aspectOf(), null, tjp);
    }

    @Override
    @InterceptMethod(wrap = true)
    public void stopLockTask() {

        JoinPoint tjp = Factory.makeJP(ajc$tjp_186, this, this);
        stopLockTask_aroundBody379$advice(this, tjp, Plugin.aspectOf(), null, tjp);
    }

    @Override
    @InterceptMethod(wrap = true)
    public void stopManagingCursor(Cursor c) {

        JoinPoint tjp = Factory.makeJP(ajc$tjp_45, this, this, c);
        stopManagingCursor_aroundBody95$advice(this, c, tjp, Plugin.aspectOf(), null, tjp);
    }

    @Override
    @InterceptMethod(wrap = true)
    public boolean stopService(Intent name) {

        JoinPoint tjp = Factory.makeJP(ajc$tjp_250, this, this, name);
        // As in startNextMatchingActivity, a null advice result reports false to the caller.
        return Conversions.booleanValue(stopService_aroundBody509$advice(this, name, tjp, Plugin.aspectOf(), null, tjp));
    }

    // Direct calls to the framework implementation, without interception.
    public void super_ctx_addContentView(View view, ViewGroup.LayoutParams params) {

        super.addContentView(view, params);
    }

    /**
     * Configuration to apply on top of the base context's configuration.
     */
    public void super_ctx_applyOverrideConfiguration(Configuration arg0) {
        super.applyOverrideConfiguration(arg0);
    }

    /**
     * attachBaseContext is protected in the framework. This wrapper exposes it publicly, and
     * super. binds statically, so overrides in this class or in subclasses are skipped.
     */
    public void super_ctx_attachBaseContext(Context base) {

        super.attachBaseContext(base);
    }

    public boolean super_ctx_bindService(Intent service, ServiceConnection conn, int flags) {

        return super.bindService(service, conn, flags);
    }

    /**
     * Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED rather than throwing.
     */
    public int super_ctx_checkCallingOrSelfPermission(String permission) {

        return super.checkCallingOrSelfPermission(permission);
    }

    public int super_ctx_checkCallingOrSelfUriPermission(Uri uri, int modeFlags) {

        return super.checkCallingOrSelfUriPermission(uri, modeFlags);
    }

    public int super_ctx_checkCallingPermission(String permission) {

        return super.checkCallingPermission(permission);
    }

    public int super_ctx_checkCallingUriPermission(Uri uri, int modeFlags) {

        return super.checkCallingUriPermission(uri, modeFlags);
    }

    public int super_ctx_checkPermission(String permission, int pid, int uid) {

        return super.checkPermission(permission, pid, uid);
    }

    public int super_ctx_checkSelfPermission(String permission) {
        return super.checkSelfPermission(permission);
    }

    public int super_ctx_checkUriPermission(Uri uri, int pid, int uid, int modeFlags) {

        return super.checkUriPermission(uri, pid, uid, modeFlags);
    }

    public int super_ctx_checkUriPermission(Uri uri, String readPermission, String writePermission, int pid, int uid, int modeFlags) {

        return super.checkUriPermission(uri, readPermission, writePermission, pid, uid, modeFlags);
    }

    /**
     * The IOException from the framework propagates unchanged.
     */
    public void super_ctx_clearWallpaper() throws IOException {

        super.clearWallpaper();
    }

    public void super_ctx_closeContextMenu() {

        super.closeContextMenu();
    }

    public void super_ctx_closeOptionsMenu() {

        super.closeOptionsMenu();
    }

    public Context super_ctx_createConfigurationContext(Configuration overrideConfiguration) {
        return super.createConfigurationContext(overrideConfiguration);
    }

    public Context super_ctx_createDisplayContext(Display display) {
        return super.createDisplayContext(display);
    }

    /**
     * NameNotFoundException propagates when no package with that name is installed.
     */
    public Context super_ctx_createPackageContext(String packageName, int flags) throws
            PackageManager.NameNotFoundException {

        return super.createPackageContext(packageName, flags);
    }

    public PendingIntent super_ctx_createPendingResult(int requestCode, Intent data, int flags) {

        return super.createPendingResult(requestCode, data, flags);
    }

    public String[] super_ctx_databaseList() {

        return super.databaseList();
    }

    public boolean super_ctx_deleteDatabase(String name) {

        return super.deleteDatabase(name);
    }

    public boolean super_ctx_deleteFile(String name) {

        return super.deleteFile(name);
    }

    public boolean super_ctx_dispatchGenericMotionEvent(MotionEvent ev) {

        return super.dispatchGenericMotionEvent(ev);
    }

    public boolean super_ctx_dispatchKeyEvent(KeyEvent event) {

        return super.dispatchKeyEvent(event);
    }

    public boolean super_ctx_dispatchKeyShortcutEvent(KeyEvent event) {
        return super.dispatchKeyShortcutEvent(event);
    }

    public boolean super_ctx_dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {

        return super.dispatchPopulateAccessibilityEvent(event);
    }

    public boolean super_ctx_dispatchTouchEvent(MotionEvent ev) {

        return super.dispatchTouchEvent(ev);
    }

    public boolean super_ctx_dispatchTrackballEvent(MotionEvent ev) {

        return super.dispatchTrackballEvent(ev);
    }

    public void super_ctx_dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {

        super.dump(prefix, fd, writer, args);
    }

    public void super_ctx_enforceCallingOrSelfPermission(String permission, String message) {
        // Unlike the check methods, the enforce methods throw SecurityException when the
        // permission is not held. The message becomes part of that exception.
        super.enforceCallingOrSelfPermission(permission, message);
    }

    public void super_ctx_enforceCallingOrSelfUriPermission(Uri uri, int modeFlags, String message) {
        super.enforceCallingOrSelfUriPermission(uri, modeFlags, message);
    }

    public void super_ctx_enforceCallingPermission(String permission, String message) {
        super.enforceCallingPermission(permission, message);
    }

    public void super_ctx_enforceCallingUriPermission(Uri uri, int modeFlags, String message) {
        super.enforceCallingUriPermission(uri, modeFlags, message);
    }

    public void super_ctx_enforcePermission(String permission, int pid, int uid, String message) {
        super.enforcePermission(permission, pid, uid, message);

    }

    public void super_ctx_enforceUriPermission(Uri uri, int pid, int uid, int modeFlags, String message) {

        super.enforceUriPermission(uri, pid, uid, modeFlags, message);
    }

    public void super_ctx_enforceUriPermission(Uri uri, String readPermission, String writePermission, int pid, int uid, int modeFlags, String message) {

        super.enforceUriPermission(uri, readPermission, writePermission, pid, uid, modeFlags, message);
    }

    public String[] super_ctx_fileList() {

        return super.fileList();
    }

    public void super_ctx_finish() {

        super.finish();
    }

    public void super_ctx_finishActivity(int requestCode) {

        super.finishActivity(requestCode);
    }

    public void super_ctx_finishActivityFromChild(android.app.Activity child, int requestCode) {
        super.finishActivityFromChild(child, requestCode);
    }

    public void super_ctx_finishAffinity() {
        super.finishAffinity();
    }

    public void super_ctx_finishAfterTransition() {

        super.finishAfterTransition();
    }

    public void super_ctx_finishAndRemoveTask() {
        super.finishAndRemoveTask();
    }

    public void super_ctx_finishFromChild(android.app.Activity arg0) {

        super.finishFromChild(arg0);
    }

    public ActionBar super_ctx_getActionBar() {

        return super.getActionBar();
    }

    public ApplicationInfo super_ctx_getApplicationInfo() {

        return super.getApplicationInfo();
    }

    public AssetManager super_ctx_getAssets() {

        return super.getAssets();
    }

    public Context super_ctx_getBaseContext() {

        return super.getBaseContext();
    }

    public File super_ctx_getCacheDir() {

        return super.getCacheDir();
    }

    public ComponentName super_ctx_getCallingActivity() {

        return super.getCallingActivity();
    }

    public String super_ctx_getCallingPackage() {

        return super.getCallingPackage();
    }

    public int super_ctx_getChangingConfigurations() {

        return super.getChangingConfigurations();
    }

    public ClassLoader super_ctx_getClassLoader() {

        return super.getClassLoader();
    }

    public File super_ctx_getCodeCacheDir() {

        return super.getCodeCacheDir();
    }

    public ComponentName super_ctx_getComponentName() {

        return super.getComponentName();
    }

    public ContentResolver super_ctx_getContentResolver() {

        return super.getContentResolver();
    }

    public Scene super_ctx_getContentScene() {

        return super.getContentScene();
    }

    public TransitionManager super_ctx_getContentTransitionManager() {

        return super.getContentTransitionManager();
    }

    /**
     * TabActivity is an ActivityGroup, so this is the child activity currently shown, not this
     * activity.
     */
    public android.app.Activity super_ctx_getCurrentActivity() {

        return super.getCurrentActivity();
    }

    public View super_ctx_getCurrentFocus() {

        return super.getCurrentFocus();
    }

    public File super_ctx_getDatabasePath(String name) {

        return super.getDatabasePath(name);
    }

    public File super_ctx_getDir(String name, int mode) {
        return super.getDir(name, mode);
    }

    /**
     * Can return null when external storage is unavailable.
     */
    public File super_ctx_getExternalCacheDir() {
        return super.getExternalCacheDir();
    }

    /**
     * Entries in the returned array can be null for volumes that are not available.
     */
    public File[] super_ctx_getExternalCacheDirs() {
        return super.getExternalCacheDirs();
    }

    public File super_ctx_getExternalFilesDir(String type) {
        return super.getExternalFilesDir(type);
    }

    public File[] super_ctx_getExternalFilesDirs(String type) {

        return super.getExternalFilesDirs(type);
    }

    public File[] super_ctx_getExternalMediaDirs() {

        return super.getExternalMediaDirs();
    }

    public File super_ctx_getFileStreamPath(String name) {

        return super.getFileStreamPath(name);
    }

    public File super_ctx_getFilesDir() {

        return super.getFilesDir();
    }

    public FragmentManager super_ctx_getFragmentManager() {

        return super.getFragmentManager();
    }

    public Intent super_ctx_getIntent() {

        return super.getIntent();
    }

    /**
     * Null when no instance was retained across a configuration change.
     */
    public Object super_ctx_getLastNonConfigurationInstance() {

        return super.getLastNonConfigurationInstance();
    }

    public LayoutInflater super_ctx_getLayoutInflater() {

        return super.getLayoutInflater();
    }

    public LoaderManager super_ctx_getLoaderManager() {

        return super.getLoaderManager();
    }

    public String super_ctx_getLocalClassName() {

        return super.getLocalClassName();
    }

    public Looper super_ctx_getMainLooper() {

        return super.getMainLooper();
    }

    public MenuInflater super_ctx_getMenuInflater() {

        return super.getMenuInflater();
    }

    public File super_ctx_getNoBackupFilesDir() {

        return super.getNoBackupFilesDir();
    }

    public File super_ctx_getObbDir() {

        return super.getObbDir();
    }

    public File[] super_ctx_getObbDirs() {

        return super.getObbDirs();
    }

    public String super_ctx_getPackageCodePath() {

        return super.getPackageCodePath();
    }

    public PackageManager super_ctx_getPackageManager() {

        return super.getPackageManager();
    }

    public String super_ctx_getPackageName() {

        return super.getPackageName();
    }

    public String super_ctx_getPackageResourcePath() {

        return super.getPackageResourcePath();
    }

    public Intent super_ctx_getParentActivityIntent() {

        return super.getParentActivityIntent();
    }

    /**
     * The mode is passed straight to the framework preferences call.
     */
    public SharedPreferences super_ctx_getPreferences(int mode) {

        return super.getPreferences(mode);
    }

    public Uri super_ctx_getReferrer() {

        return super.getReferrer();
    }

    public int super_ctx_getRequestedOrientation() {

        return super.getRequestedOrientation();
    }

    public Resources super_ctx_getResources() {

        return super.getResources();
    }

    public SharedPreferences super_ctx_getSharedPreferences(String name, int mode) {

        return super.getSharedPreferences(name, mode);
    }

    /**
     * Returns null for a name the framework does not recognise.
     */
    public Object super_ctx_getSystemService(String name) {

        return super.getSystemService(name);
    }

    public String super_ctx_getSystemServiceName(Class<?> serviceClass) {

        return super.getSystemServiceName(serviceClass);
    }

    public int super_ctx_getTaskId() {

        return super.getTaskId();
    }

    public Resources.Theme super_ctx_getTheme() {

        return super.getTheme();
    }

    public VoiceInteractor super_ctx_getVoiceInteractor() {

        return super.getVoiceInteractor();
    }

    public Drawable super_ctx_getWallpaper() {

        return super.getWallpaper();
    }

    public int super_ctx_getWallpaperDesiredMinimumHeight() {

        return super.getWallpaperDesiredMinimumHeight();
    }

    public int super_ctx_getWallpaperDesiredMinimumWidth() {

        return super.getWallpaperDesiredMinimumWidth();
    }

    public Window super_ctx_getWindow() {

        return super.getWindow();
    }

    public WindowManager super_ctx_getWindowManager() {

        return super.getWindowManager();
    }

    public void super_ctx_grantUriPermission(String toPackage, Uri uri, int modeFlags) {

        super.grantUriPermission(toPackage, uri, modeFlags);
    }

    public boolean super_ctx_hasWindowFocus() {

        return super.hasWindowFocus();
    }

    public void super_ctx_invalidateOptionsMenu() {

        super.invalidateOptionsMenu();
    }

    public boolean super_ctx_isChangingConfigurations() {

        return super.isChangingConfigurations();
    }

    public boolean super_ctx_isDestroyed() {

        return super.isDestroyed();
    }

    public boolean super_ctx_isFinishing() {

        return super.isFinishing();
    }

    public boolean super_ctx_isImmersive() {

        return super.isImmersive();
    }

    public boolean super_ctx_isRestricted() {

        return super.isRestricted();
    }

    public boolean super_ctx_isTaskRoot() {

        return super.isTaskRoot();
    }

    public boolean super_ctx_isVoiceInteraction() {

        return super.isVoiceInteraction();
    }

    public boolean super_ctx_isVoiceInteractionRoot() {

        return super.isVoiceInteractionRoot();
    }

    /**
     * With nonRoot false, the task moves only if this activity is the root of its task. With true,
     * it moves from any activity in the task.
     */
    public boolean super_ctx_moveTaskToBack(boolean nonRoot) {

        return super.moveTaskToBack(nonRoot);
    }

    public boolean super_ctx_navigateUpTo(Intent upIntent) {

        return super.navigateUpTo(upIntent);
    }

    public boolean super_ctx_navigateUpToFromChild(android.app.Activity child, Intent upIntent) {

        return super.navigateUpToFromChild(child, upIntent);
    }

    public void super_ctx_onActionModeFinished(ActionMode mode) {

        super.onActionModeFinished(mode);
    }

    public void super_ctx_onActionModeStarted(ActionMode mode) {

        super.onActionModeStarted(mode);
    }

    public void super_ctx_onActivityReenter(int resultCode, Intent data) {

        super.onActivityReenter(resultCode, data);
    }

    /**
     * onActivityResult is protected in the framework. This gives code outside the class a way to
     * reach the base handling.
     */
    public void super_ctx_onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
    }

    public void super_ctx_onApplyThemeResource(Resources.Theme theme, int resid, boolean first) {

        super.onApplyThemeResource(theme, resid, first);
    }

    public void super_ctx_onAttachFragment(Fragment fragment) {

        super.onAttachFragment(fragment);
    }

    public void super_ctx_onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    public void super_ctx_onBackPressed() {

        super.onBackPressed();
    }

    public void super_ctx_onChildTitleChanged(android.app.Activity childActivity, CharSequence title) {

        super.onChildTitleChanged(childActivity, title);
    }

    public void super_ctx_onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
    }

    public void super_ctx_onContentChanged() {
        super.onContentChanged();
    }

    public boolean super_ctx_onContextItemSelected(MenuItem item) {

        return super.onContextItemSelected(item);
    }

    public void super_ctx_onContextMenuClosed(Menu menu) {

        super.onContextMenuClosed(menu);
    }

    /**
     * Activity.onCreate marks the super call as made. An override that avoids super.onCreate must
     * call this instead, or the framework will reject the activity.
     */
    public void super_ctx_onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    /**
     * The two-argument onCreate is a separate framework entry point from the one-argument form.
     * Each must be reached through its own wrapper.
     */
    public void super_ctx_onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {

        super.onCreate(savedInstanceState, persistentState);
    }

    public void super_ctx_onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
    }

    public CharSequence super_ctx_onCreateDescription() {

        return super.onCreateDescription();
    }

    /**
     * onCreateDialog is protected in the framework. The base implementation returns null for an id
     * it does not handle.
     */
    public Dialog super_ctx_onCreateDialog(int id) {

        return super.onCreateDialog(id);
    }

    public Dialog super_ctx_onCreateDialog(int id, Bundle args) {

        return super.onCreateDialog(id, args);
    }

    public void super_ctx_onCreateNavigateUpTaskStack(TaskStackBuilder builder) {

        super.onCreateNavigateUpTaskStack(builder);
    }

    public boolean super_ctx_onCreateOptionsMenu(Menu menu) {

        return super.onCreateOptionsMenu(menu);
    }

    public boolean super_ctx_onCreatePanelMenu(int featureId, Menu menu) {

        return super.onCreatePanelMenu(featureId, menu);
    }

    public View super_ctx_onCreatePanelView(int featureId) {

        return super.onCreatePanelView(featureId);
    }

    public boolean super_ctx_onCreateThumbnail(Bitmap outBitmap, Canvas canvas) {

        return super.onCreateThumbnail(outBitmap, canvas);
    }

    /**
     * Returns null from the base implementation when it does not create a view for the name,
     * leaving inflation to proceed normally.
     */
    public View super_ctx_onCreateView(View parent, String name, Context context, AttributeSet attrs) {

        return super.onCreateView(parent, name, context, attrs);
    }
}
