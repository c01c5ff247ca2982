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

/*
 * Overrides of activity-group methods that are wrapped by the CtxActivityMonitor aspect,
 * together with pass-through helpers that call the superclass implementations directly.
 */
@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class ActivityGroup extends android.app.ActivityGroup implements ObjectContext {
    /**
     * Each wrapped override below has its own static join-point descriptor, which it passes to
     * Factory.makeJP on every call. The two startNextMatchingActivity overloads keep separate
     * descriptors, so the aspect can tell them apart by signature.
     */
    private static final JoinPoint.StaticPart startManagingCursorJp = null;
    private static final JoinPoint.StaticPart stopManagingCursorJp = null;
    private static final JoinPoint.StaticPart startSearchJp = null;
    private static final JoinPoint.StaticPart startNextMatchingActivityJp = null;
    private static final JoinPoint.StaticPart startNextMatchingActivityWithBundleJp = null;
    private static final JoinPoint.StaticPart startIntentSenderFromChildJp = null;
    private static final JoinPoint.StaticPart startPostponedEnterTransitionJp = null;
    private static final JoinPoint.StaticPart startLockTaskJp = null;
    private static final JoinPoint.StaticPart stopLockTaskJp = null;
    private static final JoinPoint.StaticPart startServiceJp = null;
    private static final JoinPoint.StaticPart stopServiceJp = null;

    /**
     * Wrapped override. It builds a join point that holds this object as both caller and target,
     * plus the intent, and routes the call through the plugin's advice instead of calling the
     * platform directly.
     */
    @InterceptMethod(
        wrap = true
    )
    @Override
    public boolean stopService(Intent intent) {
        JoinPoint point = Factory.makeJP(stopServiceJp, this, this, intent);
        // The advice returns Object, so the result is unboxed with Conversions.booleanValue.
        // Whatever the advice produces is what callers of stopService see.
        return Conversions.booleanValue(stopServiceAdvice(this, intent, point, Plugin.aspectOf(), null, point));
    }

    @InterceptMethod(
        wrap = true
    )
    @Override
    public void startLockTask() {
        // There are no arguments, so the join point holds only this object. The argument order in
        // the advice call must match the advice's parameter list.
        JoinPoint point = Factory.makeJP(startLockTaskJp, this, this);
        startLockTaskAdvice(this, point, Plugin.aspectOf(), null, point);
    }

    @InterceptMethod(
        wrap = true
    )
    @Override
    public void startManagingCursor(Cursor c) {
        // The cursor is recorded in the join point as well as passed on, so the advice sees it in
        // both forms.
        JoinPoint point = Factory.makeJP(startManagingCursorJp, this, this, c);
        startManagingCursorAdvice(this, c, point, Plugin.aspectOf(), null, point);
    }

    @InterceptMethod(
        wrap = true
    )
    @Override
    public boolean startNextMatchingActivity(Intent intent) {
        // Single-argument overload. Its result is unboxed the same way as in stopService.
        JoinPoint point = Factory.makeJP(startNextMatchingActivityJp, this, this, intent);
        return Conversions.booleanValue(startNextMatchingActivityAdvice(this, intent, point, Plugin.aspectOf(), null, point));
    }

    @InterceptMethod(
        wrap = true
    )
    @Override
    public boolean startNextMatchingActivity(Intent intent, Bundle bundle) {
        // Bundle overload. It uses its own descriptor but the same advice name, and Java picks the
        // advice overload by argument types.
        JoinPoint point = Factory.makeJP(startNextMatchingActivityWithBundleJp, this, this, intent, bundle);
        return Conversions.booleanValue(startNextMatchingActivityAdvice(this, intent, bundle, point, Plugin.aspectOf(), null, point));
    }

    @InterceptMethod(
        wrap = true
    )
    @Override
    public void startPostponedEnterTransition() {
        JoinPoint point = Factory.makeJP(startPostponedEnterTransitionJp, this, this);
        startPostponedEnterTransitionAdvice(this, point, Plugin.aspectOf(), null, point);
    }

    @InterceptMethod(
        wrap = true
    )
    @Override
    public void startSearch(String initialQuery, boolean selectInitialQuery, Bundle appSearchData, boolean globalSearch) {
        // With four arguments makeJP takes an Object[], so the primitive booleans are boxed with
        // Conversions.booleanObject. The advice itself still receives them unboxed.
        JoinPoint point = Factory.makeJP(startSearchJp, this, this, new Object[]{initialQuery, Conversions.booleanObject(selectInitialQuery), appSearchData, Conversions.booleanObject(globalSearch)});
        startSearchAdvice(this, initialQuery, selectInitialQuery, appSearchData, globalSearch, point, Plugin.aspectOf(), null, point);
    }

    @InterceptMethod(
        wrap = true
    )
    @Override
    public void startIntentSenderFromChild(android.app.Activity child, IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options) throws IntentSender.SendIntentException {
        // Eight arguments, with the int values boxed by Conversions.intObject for the join point.
        // The throws clause keeps the platform's checked SendIntentException in the signature, so
        // it can still reach callers.
        JoinPoint point = Factory.makeJP(startIntentSenderFromChildJp, this, this, new Object[]{child, intent, Conversions.intObject(requestCode), fillInIntent, Conversions.intObject(flagsMask), Conversions.intObject(flagsValues), Conversions.intObject(extraFlags), options});
        startIntentSenderFromChildAdvice(this, child, intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options, point, Plugin.aspectOf(), null, point);
    }

    @InterceptMethod(
        wrap = true
    )
    @Override
    public void stopLockTask() {
        JoinPoint point = Factory.makeJP(stopLockTaskJp, this, this);
        stopLockTaskAdvice(this, point, Plugin.aspectOf(), null, point);
    }

    @InterceptMethod(
        wrap = true
    )
    @Override
    public void stopManagingCursor(Cursor c) {
        JoinPoint point = Factory.makeJP(stopManagingCursorJp, this, this, c);
        stopManagingCursorAdvice(this, c, point, Plugin.aspectOf(), null, point);
    }

    @InterceptMethod(
        wrap = true
    )
    @Override
    public ComponentName startService(Intent service) {
        JoinPoint point = Factory.makeJP(startServiceJp, this, this, service);
        // The advice result is cast to ComponentName. Any other type would throw
        // ClassCastException here, while null passes through unchanged.
        return (ComponentName)startServiceAdvice(this, service, point, Plugin.aspectOf(), null, point);
    }

    /**
     * Pass-through helpers start here. Each one calls the android.app.ActivityGroup implementation
     * through super, so no override declared in this class runs. Code working for the wrapper can
     * reach platform behaviour this way without re-entering its own overrides.
     */
    public void super_ctx_addContentView(View view, ViewGroup.LayoutParams params) {
        super.addContentView(view, params);
    }

    public void super_ctx_applyOverrideConfiguration(Configuration configuration) {
        super.applyOverrideConfiguration(configuration);
    }

    /**
     * attachBaseContext is protected in ContextWrapper. This public helper makes it callable from
     * outside the class hierarchy.
     */
    public void super_ctx_attachBaseContext(Context context) {
        super.attachBaseContext(context);
    }

    public boolean super_ctx_bindService(Intent intent, ServiceConnection connection, int i) {
        return super.bindService(intent, connection, i);
    }

    /**
     * The check helpers return PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED and never
     * throw for a denied permission.
     */
    public int super_ctx_checkCallingOrSelfPermission(String s) {
        return super.checkCallingOrSelfPermission(s);
    }

    public int super_ctx_checkCallingOrSelfUriPermission(Uri uri, int i) {
        return super.checkCallingOrSelfUriPermission(uri, i);
    }

    public int super_ctx_checkCallingPermission(String s) {
        return super.checkCallingPermission(s);
    }

    public int super_ctx_checkCallingUriPermission(Uri uri, int i) {
        return super.checkCallingUriPermission(uri, i);
    }

    public int super_ctx_checkPermission(String s, int i, int i1) {
        return super.checkPermission(s, i, i1);
    }

    public int super_ctx_checkSelfPermission(String s) {
        return super.checkSelfPermission(s);
    }

    public int super_ctx_checkUriPermission(Uri uri, int i, int i1, int i2) {
        return super.checkUriPermission(uri, i, i1, i2);
    }

    public int super_ctx_checkUriPermission(Uri uri, String s, String s1, int i, int i1, int i2) {
        return super.checkUriPermission(uri, s, s1, i, i1, i2);
    }

    /**
     * The platform's IOException is kept in the signature, so callers must still handle it.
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

    public Context super_ctx_createConfigurationContext(Configuration configuration) {
        return super.createConfigurationContext(configuration);
    }

    public Context super_ctx_createDisplayContext(Display display) {
        return super.createDisplayContext(display);
    }

    /**
     * Throws NameNotFoundException when no package with that name is installed.
     */
    public Context super_ctx_createPackageContext(String s, int i) throws PackageManager.NameNotFoundException {
        return super.createPackageContext(s, i);
    }

    /**
     * The PendingIntent delivers its result to onActivityResult with the given request code.
     */
    public PendingIntent super_ctx_createPendingResult(int i, Intent intent, int i1) {
        return super.createPendingResult(i, intent, i1);
    }

    public String[] super_ctx_databaseList() {
        return super.databaseList();
    }

    public boolean super_ctx_deleteDatabase(String s) {
        return super.deleteDatabase(s);
    }

    public boolean super_ctx_deleteFile(String s) {
        return super.deleteFile(s);
    }

    public boolean super_ctx_dispatchGenericMotionEvent(MotionEvent event) {
        return super.dispatchGenericMotionEvent(event);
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

    public boolean super_ctx_dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    public boolean super_ctx_dispatchTrackballEvent(MotionEvent event) {
        return super.dispatchTrackballEvent(event);
    }

    public void super_ctx_dump(String s, FileDescriptor descriptor, PrintWriter writer, String[] ss) {
        super.dump(s, descriptor, writer, ss);
    }

    /**
     * The enforce helpers throw SecurityException when the permission is not held, and return
     * normally otherwise.
     */
    public void super_ctx_enforceCallingOrSelfPermission(String s, String s1) {
        super.enforceCallingOrSelfPermission(s, s1);
    }

    public void super_ctx_enforceCallingOrSelfUriPermission(Uri uri, int i, String s) {
        super.enforceCallingOrSelfUriPermission(uri, i, s);
    }

    public void super_ctx_enforceCallingPermission(String s, String s1) {
        super.enforceCallingPermission(s, s1);
    }

    public void super_ctx_enforceCallingUriPermission(Uri uri, int i, String s) {
        super.enforceCallingUriPermission(uri, i, s);
    }

    public void super_ctx_enforcePermission(String s, int i, int i1, String s1) {
        super.enforcePermission(s, i, i1, s1);
    }

    public void super_ctx_enforceUriPermission(Uri uri, int i, int i1, int i2, String s) {
        super.enforceUriPermission(uri, i, i1, i2, s);
    }

    public void super_ctx_enforceUriPermission(Uri uri, String s, String s1, int i, int i1, int i2, String s2) {
        super.enforceUriPermission(uri, s, s1, i, i1, i2, s2);
    }

    public String[] super_ctx_fileList() {
        return super.fileList();
    }

    /**
     * Returns null when no view in the hierarchy has that id.
     */
    public View super_ctx_findViewById(int i) {
        return super.findViewById(i);
    }

    public void super_ctx_finish() {
        super.finish();
    }

    public void super_ctx_finishActivity(int i) {
        super.finishActivity(i);
    }

    public void super_ctx_finishActivityFromChild(android.app.Activity activity, int i) {
        super.finishActivityFromChild(activity, i);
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

    public void super_ctx_finishFromChild(android.app.Activity activity) {
        super.finishFromChild(activity);
    }

    public ActionBar super_ctx_getActionBar() {
        return super.getActionBar();
    }

    public Context super_ctx_getApplicationContext() {
        return super.getApplicationContext();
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

    /**
     * Returns null unless this activity was started for a result.
     */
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
     * Returns the child activity currently shown by this group.
     */
    public android.app.Activity super_ctx_getCurrentActivity() {
        return super.getCurrentActivity();
    }

    public View super_ctx_getCurrentFocus() {
        return super.getCurrentFocus();
    }

    public File super_ctx_getDatabasePath(String s) {
        return super.getDatabasePath(s);
    }

    public File super_ctx_getDir(String s, int i) {
        return super.getDir(s, i);
    }

    /**
     * Can return null when shared storage is not available.
     */
    public File super_ctx_getExternalCacheDir() {
        return super.getExternalCacheDir();
    }

    /**
     * The arrays can hold null entries for storage volumes that are not currently available.
     */
    public File[] super_ctx_getExternalCacheDirs() {
        return super.getExternalCacheDirs();
    }

    public File super_ctx_getExternalFilesDir(String s) {
        return super.getExternalFilesDir(s);
    }

    public File[] super_ctx_getExternalFilesDirs(String s) {
        return super.getExternalFilesDirs(s);
    }

    public File[] super_ctx_getExternalMediaDirs() {
        return super.getExternalMediaDirs();
    }

    public File super_ctx_getFileStreamPath(String s) {
        return super.getFileStreamPath(s);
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
     * Returns null when nothing was retained across a configuration change.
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
     * These preferences are private to this activity. The int is the usual Context file-mode flag.
     */
    public SharedPreferences super_ctx_getPreferences(int i) {
        return super.getPreferences(i);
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

    public SharedPreferences super_ctx_getSharedPreferences(String s, int i) {
        return super.getSharedPreferences(s, i);
    }

    /**
     * The caller casts the returned Object to the manager type that matches the service name.
     */
    public Object super_ctx_getSystemService(String s) {
        return super.getSystemService(s);
    }

    public String super_ctx_getSystemServiceName(Class c) {
        return super.getSystemServiceName(c);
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

    public void super_ctx_grantUriPermission(String s, Uri uri, int i) {
        super.grantUriPermission(s, uri, i);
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

    public boolean super_ctx_moveTaskToBack(boolean z) {
        return super.moveTaskToBack(z);
    }

    public boolean super_ctx_navigateUpTo(Intent intent) {
        return super.navigateUpTo(intent);
    }

    public boolean super_ctx_navigateUpToFromChild(android.app.Activity activity, Intent intent) {
        return super.navigateUpToFromChild(activity, intent);
    }

    public void super_ctx_onActionModeFinished(ActionMode mode) {
        super.onActionModeFinished(mode);
    }

    public void super_ctx_onActionModeStarted(ActionMode mode) {
        super.onActionModeStarted(mode);
    }

    /**
     * onActivityReenter is public, but onActivityResult below is protected. The helpers give both
     * the same public access.
     */
    public void super_ctx_onActivityReenter(int i, Intent intent) {
        super.onActivityReenter(i, intent);
    }

    public void super_ctx_onActivityResult(int i, int i1, Intent intent) {
        super.onActivityResult(i, i1, intent);
    }

    /**
     * onApplyThemeResource is protected in ContextThemeWrapper, and this helper widens it to
     * public.
     */
    public void super_ctx_onApplyThemeResource(Resources.Theme theme, int i, boolean z) {
        super.onApplyThemeResource(theme, i, z);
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

    /**
     * onChildTitleChanged is protected in Activity, and this helper exposes it.
     */
    public void super_ctx_onChildTitleChanged(android.app.Activity activity, CharSequence sequence) {
        super.onChildTitleChanged(activity, sequence);
    }

    public void super_ctx_onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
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
     * onCreate is protected. Both overloads are exposed, and the second one also carries the
     * PersistableBundle state.
     */
    public void super_ctx_onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    public void super_ctx_onCreate(Bundle bundle, PersistableBundle bundle1) {
        super.onCreate(bundle, bundle1);
    }

    public void super_ctx_onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo info) {
        super.onCreateContextMenu(menu, view, info);
    }

    public CharSequence super_ctx_onCreateDescription() {
        return super.onCreateDescription();
    }

    /**
     * Both onCreateDialog overloads are protected in Activity, and these helpers make them public.
     */
    public Dialog super_ctx_onCreateDialog(int i) {
        return super.onCreateDialog(i);
    }

    public Dialog super_ctx_onCreateDialog(int i, Bundle bundle) {
        return super.onCreateDialog(i, bundle);
    }

    public void super_ctx_onCreateNavigateUpTaskStack(TaskStackBuilder builder) {
        super.onCreateNavigateUpTaskStack(builder);
    }

    public boolean super_ctx_onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    public boolean super_ctx_onCreatePanelMenu(int i, Menu menu) {
        return super.onCreatePanelMenu(i, menu);
    }

    public View super_ctx_onCreatePanelView(int i) {
        return super.onCreatePanelView(i);
    }

    public boolean super_ctx_onCreateThumbnail(Bitmap bitmap, Canvas canvas) {
        return super.onCreateThumbnail(bitmap, canvas);
    }

    public View super_ctx_onCreateView(View view, String s, Context context, AttributeSet set) {
        return super.onCreateView(view, s, context, set);
    }

    public View super_ctx_onCreateView(String s, Context context, AttributeSet set) {
        return super.onCreateView(s, context, set);
    }

    /**
     * onDestroy is protected in Activity. The platform expects it to run once per activity
     * instance.
     */
    public void super_ctx_onDestroy() {
        super.onDestroy();
    }

    public void super_ctx_onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void super_ctx_onEnterAnimationComplete() {
        super.onEnterAnimationComplete();
    }

}
