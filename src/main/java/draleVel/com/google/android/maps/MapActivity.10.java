package draleVel.com.google.android.maps;

import android.app.ActionBar;
import android.app.Activity;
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
import com.pelvaro.APIContainment.helper.ObjectContext;

import java.io.File;
import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * A drop-in subclass of the maps MapActivity. Its members take two forms: overrides that hand a
 * call to a matching ctx_ method instead of the parent, and public super_ctx_ methods that always
 * run the parent's implementation directly. The annotation ties the class to the plugin class
 * named in its value.
 */
@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class MapActivity extends com.google.android.maps.MapActivity implements ObjectContext {

    /**
     * The startActivityFromChild, startActivityFromFragment and startActivityIfNeeded overrides
     * are the only start methods here that call super rather than a ctx_ method, so they behave
     * exactly as the parent does.
     */
    @Override
    public void startActivityFromChild(Activity child, Intent intent, int requestCode, Bundle options){
        super.startActivityFromChild(child, intent, requestCode, options);
    }

    @Override
    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode){
        super.startActivityFromFragment(fragment, intent, requestCode);
    }

    @Override
    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode, Bundle options){
        super.startActivityFromFragment(fragment, intent, requestCode, options);
    }

    /**
     * Returns true when a new activity was started, and false when this activity is the one that
     * should handle the intent.
     */
    @Override
    public boolean startActivityIfNeeded(Intent intent, int requestCode){
        return super.startActivityIfNeeded(intent, requestCode);
    }

    @Override
    public boolean startActivityIfNeeded(Intent intent, int requestCode, Bundle options){
        return super.startActivityIfNeeded(intent, requestCode, options);
    }

    /**
     * From here on each override routes its call to a ctx_ method of the same name, and the result
     * comes from there, not from the parent.
     */
    @Override
    public boolean startInstrumentation(ComponentName componentName, String profileFile, Bundle arguments){
        return ctx_startInstrumentation(componentName, profileFile, arguments);
    }

    /**
     * Each overload, with or without the options Bundle, is overridden separately. If one were
     * dropped, calls with that argument list would go straight to the parent without passing
     * through ctx_.
     */
    @Override
    public void startIntentSender(IntentSender intentSender, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags){
        ctx_startIntentSender(intentSender, fillInIntent, flagsMask, flagsValues, extraFlags);
    }

    @Override
    public void startIntentSender(IntentSender intentSender, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options){
        ctx_startIntentSender(intentSender, fillInIntent, flagsMask, flagsValues, extraFlags, options);
    }

    /**
     * The requestCode is passed through unchanged so the result arrives in onActivityResult under
     * the same code.
     */
    @Override
    public void startIntentSenderForResult(IntentSender intentSender, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags){
        ctx_startIntentSenderForResult(intentSender, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags);
    }

    @Override
    public void startIntentSenderForResult(IntentSender intentSender, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options){
        ctx_startIntentSenderForResult(intentSender, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options);
    }

    @Override
    public void startIntentSenderFromChild(Activity child, IntentSender intentSender, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags){
        ctx_startIntentSenderFromChild(child, intentSender, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags);
    }

    @Override
    public void startIntentSenderFromChild(Activity child, IntentSender intentSender, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options){
        ctx_startIntentSenderFromChild(child, intentSender, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options);
    }

    @Override
    public void startLockTask(){
        ctx_startLockTask();
    }

    /**
     * The start and stop cursor-management pair both route through ctx_ methods, so a cursor that
     * was registered is also unregistered through the same path.
     */
    @Override
    public void startManagingCursor(Cursor cursor){
        ctx_startManagingCursor(cursor);
    }

    @Override
    public boolean startNextMatchingActivity(Intent intent){
        return ctx_startNextMatchingActivity(intent);
    }

    @Override
    public boolean startNextMatchingActivity(Intent intent, Bundle options){
        return ctx_startNextMatchingActivity(intent, options);
    }

    @Override
    public void startPostponedEnterTransition(){
        ctx_startPostponedEnterTransition();
    }

    @Override
    public void startSearch(String initialQuery, boolean selectInitialQuery, Bundle appSearchData, boolean globalSearch){
        ctx_startSearch(initialQuery, selectInitialQuery, appSearchData, globalSearch);
    }

    /**
     * The ComponentName returned, or null, is whatever ctx_startService returns.
     */
    @Override
    public ComponentName startService(Intent intent){
        return ctx_startService(intent);
    }

    @Override
    public void stopLockTask(){
        ctx_stopLockTask();
    }

    @Override
    public void stopManagingCursor(Cursor cursor){
        ctx_stopManagingCursor(cursor);
    }

    @Override
    public boolean stopService(Intent intent){
        return ctx_stopService(intent);
    }

    /**
     * A super_ctx_ method reaches the parent's implementation even when this class overrides the
     * public name. Code that needs the base behaviour must call the super_ctx_ form, because
     * calling the plain name would come back through this class's override where one exists.
     */
    public void super_ctx_addContentView(View view, ViewGroup.LayoutParams layoutParams){
        super.addContentView(view, layoutParams);
    }

    public void super_ctx_applyOverrideConfiguration(Configuration configuration){
        super.applyOverrideConfiguration(configuration);
    }

    /**
     * attachBaseContext is protected in ContextWrapper, and this public form lets other classes
     * run it. Until it has run, getBaseContext returns null.
     */
    public void super_ctx_attachBaseContext(Context context){
        super.attachBaseContext(context);
    }

    public boolean super_ctx_bindService(Intent intent, ServiceConnection serviceConnection, int flags){
        return super.bindService(intent, serviceConnection, flags);
    }

    /**
     * The check methods return PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED. They do not
     * throw on denial.
     */
    public int super_ctx_checkCallingOrSelfPermission(String permission){
        return super.checkCallingOrSelfPermission(permission);
    }

    public int super_ctx_checkCallingOrSelfUriPermission(Uri uri, int modeFlags){
        return super.checkCallingOrSelfUriPermission(uri, modeFlags);
    }

    public int super_ctx_checkCallingPermission(String permission){
        return super.checkCallingPermission(permission);
    }

    public int super_ctx_checkCallingUriPermission(Uri uri, int modeFlags){
        return super.checkCallingUriPermission(uri, modeFlags);
    }

    public int super_ctx_checkPermission(String permission, int pid, int uid){
        return super.checkPermission(permission, pid, uid);
    }

    public int super_ctx_checkSelfPermission(String permission){
        return super.checkSelfPermission(permission);
    }

    public int super_ctx_checkUriPermission(Uri uri, int pid, int uid, int modeFlags){
        return super.checkUriPermission(uri, pid, uid, modeFlags);
    }

    public int super_ctx_checkUriPermission(Uri uri, String readPermission, String writePermission, int pid, int uid, int modeFlags){
        return super.checkUriPermission(uri, readPermission, writePermission, pid, uid, modeFlags);
    }

    /**
     * super.clearWallpaper declares the checked IOException. Catching Throwable keeps this method
     * free of a throws clause. The value from rethrow$ is thrown, so a failure never returns
     * normally from here.
     */
    public void super_ctx_clearWallpaper(){
        try {
            super.clearWallpaper();
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    public void super_ctx_closeContextMenu(){
        super.closeContextMenu();
    }

    public void super_ctx_closeOptionsMenu(){
        super.closeOptionsMenu();
    }

    public Context super_ctx_createConfigurationContext(Configuration configuration){
        return super.createConfigurationContext(configuration);
    }

    public Context super_ctx_createDisplayContext(Display display){
        return super.createDisplayContext(display);
    }

    /**
     * super.createPackageContext declares the checked PackageManager.NameNotFoundException, for
     * example when packageName is not installed. It is handled in the same way as in
     * super_ctx_clearWallpaper.
     */
    public Context super_ctx_createPackageContext(String packageName, int flags){
        try {
            return super.createPackageContext(packageName, flags);
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    public PendingIntent super_ctx_createPendingResult(int requestCode, Intent data, int flags){
        return super.createPendingResult(requestCode, data, flags);
    }

    public String[] super_ctx_databaseList(){
        return super.databaseList();
    }

    public boolean super_ctx_deleteDatabase(String name){
        return super.deleteDatabase(name);
    }

    public boolean super_ctx_deleteFile(String name){
        return super.deleteFile(name);
    }

    public boolean super_ctx_dispatchGenericMotionEvent(MotionEvent motionEvent){
        return super.dispatchGenericMotionEvent(motionEvent);
    }

    public boolean super_ctx_dispatchKeyEvent(KeyEvent keyEvent){
        return super.dispatchKeyEvent(keyEvent);
    }

    public boolean super_ctx_dispatchKeyShortcutEvent(KeyEvent keyEvent){
        return super.dispatchKeyShortcutEvent(keyEvent);
    }

    public boolean super_ctx_dispatchPopulateAccessibilityEvent(AccessibilityEvent accessibilityEvent){
        return super.dispatchPopulateAccessibilityEvent(accessibilityEvent);
    }

    public boolean super_ctx_dispatchTouchEvent(MotionEvent motionEvent){
        return super.dispatchTouchEvent(motionEvent);
    }

    public boolean super_ctx_dispatchTrackballEvent(MotionEvent motionEvent){
        return super.dispatchTrackballEvent(motionEvent);
    }

    public void super_ctx_dump(String prefix, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] args){
        super.dump(prefix, fileDescriptor, printWriter, args);
    }

    /**
     * Unlike the check methods, the enforce methods throw SecurityException when the permission is
     * not held, with message as its text.
     */
    public void super_ctx_enforceCallingOrSelfPermission(String permission, String message){
        super.enforceCallingOrSelfPermission(permission, message);
    }

    public void super_ctx_enforceCallingOrSelfUriPermission(Uri uri, int modeFlags, String message){
        super.enforceCallingOrSelfUriPermission(uri, modeFlags, message);
    }

    public void super_ctx_enforceCallingPermission(String permission, String message){
        super.enforceCallingPermission(permission, message);
    }

    public void super_ctx_enforceCallingUriPermission(Uri uri, int modeFlags, String message){
        super.enforceCallingUriPermission(uri, modeFlags, message);
    }

    public void super_ctx_enforcePermission(String permission, int pid, int uid, String message){
        super.enforcePermission(permission, pid, uid, message);
    }

    public void super_ctx_enforceUriPermission(Uri uri, int pid, int uid, int modeFlags, String message){
        super.enforceUriPermission(uri, pid, uid, modeFlags, message);
    }

    public void super_ctx_enforceUriPermission(Uri uri, String readPermission, String writePermission, int pid, int uid, int modeFlags, String message){
        super.enforceUriPermission(uri, readPermission, writePermission, pid, uid, modeFlags, message);
    }

    public String[] super_ctx_fileList(){
        return super.fileList();
    }

    public void super_ctx_finish(){
        super.finish();
    }

    /**
     * This finishes the activity that was started for a result with this requestCode.
     */
    public void super_ctx_finishActivity(int requestCode){
        super.finishActivity(requestCode);
    }

    public void super_ctx_finishActivityFromChild(Activity child, int requestCode){
        super.finishActivityFromChild(child, requestCode);
    }

    public void super_ctx_finishAffinity(){
        super.finishAffinity();
    }

    public void super_ctx_finishAfterTransition(){
        super.finishAfterTransition();
    }

    public void super_ctx_finishAndRemoveTask(){
        super.finishAndRemoveTask();
    }

    public void super_ctx_finishFromChild(Activity child){
        super.finishFromChild(child);
    }

    public ActionBar super_ctx_getActionBar(){
        return super.getActionBar();
    }

    public ApplicationInfo super_ctx_getApplicationInfo(){
        return super.getApplicationInfo();
    }

    public AssetManager super_ctx_getAssets(){
        return super.getAssets();
    }

    /**
     * This is null before super_ctx_attachBaseContext, or the framework's own attach, has run.
     */
    public Context super_ctx_getBaseContext(){
        return super.getBaseContext();
    }

    public File super_ctx_getCacheDir(){
        return super.getCacheDir();
    }

    /**
     * Both the calling activity and the calling package are null unless this activity was started
     * for a result.
     */
    public ComponentName super_ctx_getCallingActivity(){
        return super.getCallingActivity();
    }

    public String super_ctx_getCallingPackage(){
        return super.getCallingPackage();
    }

    public int super_ctx_getChangingConfigurations(){
        return super.getChangingConfigurations();
    }

    public ClassLoader super_ctx_getClassLoader(){
        return super.getClassLoader();
    }

    public File super_ctx_getCodeCacheDir(){
        return super.getCodeCacheDir();
    }

    public ComponentName super_ctx_getComponentName(){
        return super.getComponentName();
    }

    public ContentResolver super_ctx_getContentResolver(){
        return super.getContentResolver();
    }

    public Scene super_ctx_getContentScene(){
        return super.getContentScene();
    }

    public TransitionManager super_ctx_getContentTransitionManager(){
        return super.getContentTransitionManager();
    }

    public View super_ctx_getCurrentFocus(){
        return super.getCurrentFocus();
    }

    /**
     * The File is only a path; nothing is created on disk by this call.
     */
    public File super_ctx_getDatabasePath(String name){
        return super.getDatabasePath(name);
    }

    /**
     * The named directory is created if it does not already exist.
     */
    public File super_ctx_getDir(String name, int mode){
        return super.getDir(name, mode);
    }

    /**
     * This returns null when shared storage is unavailable.
     */
    public File super_ctx_getExternalCacheDir(){
        return super.getExternalCacheDir();
    }

    /**
     * Individual entries in the array can be null when a storage volume is unavailable. Callers
     * must check each element.
     */
    public File[] super_ctx_getExternalCacheDirs(){
        return super.getExternalCacheDirs();
    }

    public File super_ctx_getExternalFilesDir(String type){
        return super.getExternalFilesDir(type);
    }

    public File[] super_ctx_getExternalFilesDirs(String type){
        return super.getExternalFilesDirs(type);
    }

    public File[] super_ctx_getExternalMediaDirs(){
        return super.getExternalMediaDirs();
    }

    public File super_ctx_getFileStreamPath(String name){
        return super.getFileStreamPath(name);
    }

    public File super_ctx_getFilesDir(){
        return super.getFilesDir();
    }

    public FragmentManager super_ctx_getFragmentManager(){
        return super.getFragmentManager();
    }

    public Intent super_ctx_getIntent(){
        return super.getIntent();
    }

    /**
     * This is null when the activity was not recreated from a configuration change.
     */
    public Object super_ctx_getLastNonConfigurationInstance(){
        return super.getLastNonConfigurationInstance();
    }

    public LayoutInflater super_ctx_getLayoutInflater(){
        return super.getLayoutInflater();
    }

    public LoaderManager super_ctx_getLoaderManager(){
        return super.getLoaderManager();
    }

    public String super_ctx_getLocalClassName(){
        return super.getLocalClassName();
    }

    public Looper super_ctx_getMainLooper(){
        return super.getMainLooper();
    }

    public MenuInflater super_ctx_getMenuInflater(){
        return super.getMenuInflater();
    }

    public File super_ctx_getNoBackupFilesDir(){
        return super.getNoBackupFilesDir();
    }

    public File super_ctx_getObbDir(){
        return super.getObbDir();
    }

    public File[] super_ctx_getObbDirs(){
        return super.getObbDirs();
    }

    public String super_ctx_getPackageCodePath(){
        return super.getPackageCodePath();
    }

    public PackageManager super_ctx_getPackageManager(){
        return super.getPackageManager();
    }

    public String super_ctx_getPackageName(){
        return super.getPackageName();
    }

    public String super_ctx_getPackageResourcePath(){
        return super.getPackageResourcePath();
    }

    public Intent super_ctx_getParentActivityIntent(){
        return super.getParentActivityIntent();
    }

    /**
     * These preferences are private to this activity, keyed by its class name. They differ from
     * the ones returned by super_ctx_getSharedPreferences.
     */
    public SharedPreferences super_ctx_getPreferences(int mode){
        return super.getPreferences(mode);
    }

    public Uri super_ctx_getReferrer(){
        return super.getReferrer();
    }

    public int super_ctx_getRequestedOrientation(){
        return super.getRequestedOrientation();
    }

    public Resources super_ctx_getResources(){
        return super.getResources();
    }

    public SharedPreferences super_ctx_getSharedPreferences(String name, int mode){
        return super.getSharedPreferences(name, mode);
    }

    /**
     * An unrecognised service name yields null rather than an exception.
     */
    public Object super_ctx_getSystemService(String name){
        return super.getSystemService(name);
    }

    public String super_ctx_getSystemServiceName(Class<?> serviceClass){
        return super.getSystemServiceName(serviceClass);
    }

    public int super_ctx_getTaskId(){
        return super.getTaskId();
    }

    public Resources.Theme super_ctx_getTheme(){
        return super.getTheme();
    }

    public VoiceInteractor super_ctx_getVoiceInteractor(){
        return super.getVoiceInteractor();
    }

    public Drawable super_ctx_getWallpaper(){
        return super.getWallpaper();
    }

    public int super_ctx_getWallpaperDesiredMinimumHeight(){
        return super.getWallpaperDesiredMinimumHeight();
    }

    public int super_ctx_getWallpaperDesiredMinimumWidth(){
        return super.getWallpaperDesiredMinimumWidth();
    }

    public Window super_ctx_getWindow(){
        return super.getWindow();
    }

    public WindowManager super_ctx_getWindowManager(){
        return super.getWindowManager();
    }

    public void super_ctx_grantUriPermission(String toPackage, Uri uri, int modeFlags){
        super.grantUriPermission(toPackage, uri, modeFlags);
    }

    public boolean super_ctx_hasWindowFocus(){
        return super.hasWindowFocus();
    }

    public void super_ctx_invalidateOptionsMenu(){
        super.invalidateOptionsMenu();
    }

    public boolean super_ctx_isChangingConfigurations(){
        return super.isChangingConfigurations();
    }

    public boolean super_ctx_isDestroyed(){
        return super.isDestroyed();
    }

    public boolean super_ctx_isFinishing(){
        return super.isFinishing();
    }

    public boolean super_ctx_isImmersive(){
        return super.isImmersive();
    }

    public boolean super_ctx_isLocationDisplayed(){
        return super.isLocationDisplayed();
    }

    public boolean super_ctx_isRestricted(){
        return super.isRestricted();
    }

    public boolean super_ctx_isRouteDisplayed() {
        throw new RuntimeException("Stub!");
    }

    public boolean super_ctx_isTaskRoot(){
        return super.isTaskRoot();
    }

    public boolean super_ctx_isVoiceInteraction(){
        return super.isVoiceInteraction();
    }

    public boolean super_ctx_isVoiceInteractionRoot(){
        return super.isVoiceInteractionRoot();
    }

    /**
     * When nonRoot is false, the task is moved only if this activity is the root of its task. The
     * result tells whether anything moved.
     */
    public boolean super_ctx_moveTaskToBack(boolean nonRoot){
        return super.moveTaskToBack(nonRoot);
    }

    public boolean super_ctx_navigateUpTo(Intent intent){
        return super.navigateUpTo(intent);
    }

    public boolean super_ctx_navigateUpToFromChild(Activity child, Intent intent){
        return super.navigateUpToFromChild(child, intent);
    }

    public void super_ctx_onActionModeFinished(ActionMode actionMode){
        super.onActionModeFinished(actionMode);
    }

    public void super_ctx_onActionModeStarted(ActionMode actionMode){
        super.onActionModeStarted(actionMode);
    }

    public void super_ctx_onActivityReenter(int resultCode, Intent data){
        super.onActivityReenter(resultCode, data);
    }

    /**
     * onActivityResult is protected in Activity. This public form lets code outside the class
     * deliver the parent's handling.
     */
    public void super_ctx_onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * onApplyThemeResource is protected. The first argument is true on the first application of a
     * theme to this activity.
     */
    public void super_ctx_onApplyThemeResource(Resources.Theme theme, int resId, boolean first){
        super.onApplyThemeResource(theme, resId, first);
    }

    public void super_ctx_onAttachFragment(Fragment fragment){
        super.onAttachFragment(fragment);
    }

    public void super_ctx_onAttachedToWindow(){
        super.onAttachedToWindow();
    }

    public void super_ctx_onBackPressed(){
        super.onBackPressed();
    }

    public void super_ctx_onChildTitleChanged(Activity childActivity, CharSequence title){
        super.onChildTitleChanged(childActivity, title);
    }

    public void super_ctx_onConfigurationChanged(Configuration configuration){
        super.onConfigurationChanged(configuration);
    }

    public void super_ctx_onContentChanged(){
        super.onContentChanged();
    }

    public boolean super_ctx_onContextItemSelected(MenuItem menuItem){
        return super.onContextItemSelected(menuItem);
    }

    public void super_ctx_onContextMenuClosed(Menu menu){
        super.onContextMenuClosed(menu);
    }

    /**
     * Activity requires its base onCreate to run during creation, or the framework throws
     * SuperNotCalledException. This is the way to run that base step without re-entering an
     * override of onCreate.
     */
    public void super_ctx_onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }

    /**
     * This is the PersistableBundle variant, which the framework calls only for activities that
     * persist across reboots. The plain variant must still run through the parent chain.
     */
    public void super_ctx_onCreate(Bundle savedInstanceState, PersistableBundle persistentState){
        super.onCreate(savedInstanceState, persistentState);
    }

    public void super_ctx_onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo contextMenuInfo){
        super.onCreateContextMenu(menu, view, contextMenuInfo);
    }

    public CharSequence super_ctx_onCreateDescription(){
        return super.onCreateDescription();
    }

    /**
     * onCreateDialog is protected. Both overloads reach the parent's version, and the id is passed
     * through unchanged.
     */
    public Dialog super_ctx_onCreateDialog(int id){
        return super.onCreateDialog(id);
    }

    public Dialog super_ctx_onCreateDialog(int id, Bundle args){
        return super.onCreateDialog(id, args);
    }

    public void super_ctx_onCreateNavigateUpTaskStack(TaskStackBuilder taskStackBuilder){
        super.onCreateNavigateUpTaskStack(taskStackBuilder);
    }

    public boolean super_ctx_onCreateOptionsMenu(Menu menu){
        return super.onCreateOptionsMenu(menu);
    }

    public boolean super_ctx_onCreatePanelMenu(int featureId, Menu menu){
        return super.onCreatePanelMenu(featureId, menu);
    }

    public View super_ctx_onCreatePanelView(int featureId){
        return super.onCreatePanelView(featureId);
    }

    public boolean super_ctx_onCreateThumbnail(Bitmap bitmap, Canvas canvas){
        return super.onCreateThumbnail(bitmap, canvas);
    }

    public View super_ctx_onCreateView(View parent, String name, Context context, AttributeSet attributeSet){
        return super.onCreateView(parent, name, context, attributeSet);
    }

    public View super_ctx_onCreateView(String name, Context context, AttributeSet attributeSet){
        return super.onCreateView(name, context, attributeSet);
    }

    /**
     * As with onCreate, the framework requires the base onDestroy to run. This form runs it
     * without going through any override in this class.
     */
    public void super_ctx_onDestroy(){
        super.onDestroy();
    }

    public void super_ctx_onDetachedFromWindow(){
        super.onDetachedFromWindow();
    }

    public void super_ctx_onEnterAnimationComplete(){
        super.onEnterAnimationComplete();
    }

    /**
     * This returns true when the event was consumed.
     */
    public boolean super_ctx_onGenericMotionEvent(MotionEvent motionEvent){
        return super.onGenericMotionEvent(motionEvent);
    }

}
