package draleVel.android.app;

import android.app.ActionBar;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.LoaderManager;
import android.app.TaskStackBuilder;
import android.app.VoiceInteractor;
import android.app.assist.AssistContent;
import android.content.BroadcastReceiver;
import android.content.ComponentCallbacks;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PersistableBundle;
import android.os.UserHandle;
import android.transition.Scene;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import citrix.CtxPluginAnnotation;
import com.pelvaro.APIContainment.helper.ObjectContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

// Wrapper methods that forward the ctx_ calls to the superclass activity methods.
@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class TabActivity extends android.app.TabActivity implements ObjectContext {



    /**
     * Each ctx_ body calls through super, so dispatch stops at the implementation inherited by
     * android.app.TabActivity, and an override of the same method in a subclass of this class is
     * never run from here. A subclass override that called this.X instead of ctx_X would call
     * itself again. This call throws SecurityException when the pid and uid hold neither the named
     * permission nor a URI grant, with message in the exception text.
     */
    public void ctx_enforceUriPermission(Uri uri, String readPermission, String writePermission, int pid, int uid, int modeFlags, String message) {
        super.enforceUriPermission(uri,readPermission,writePermission,pid,uid,modeFlags,message);
    }

    public String[] ctx_fileList() {
        return super.fileList();
    }

    public void ctx_finish() {
        super.finish();
    }

    /**
     * Finishes the activity this one started with startActivityForResult using that requestCode.
     */
    public void ctx_finishActivity(int requestCode) {
        super.finishActivity(requestCode);
    }

    public void ctx_finishActivityFromChild(android.app.Activity child, int requestCode) {
        super.finishActivityFromChild(child,requestCode);
    }

    public void ctx_finishAffinity() {
        super.finishAffinity();
    }

    public void ctx_finishAfterTransition() {
        super.finishAfterTransition();
    }

    public void ctx_finishAndRemoveTask() {
        super.finishAndRemoveTask();
    }

    public void ctx_finishFromChild(android.app.Activity child) {
        super.finishFromChild(child);
    }

    public ActionBar ctx_getActionBar() {
        return super.getActionBar();
    }

    public ApplicationInfo ctx_getApplicationInfo() {
        return super.getApplicationInfo();
    }

    public AssetManager ctx_getAssets() {
        return super.getAssets();
    }

    public Context ctx_getBaseContext() {
        return super.getBaseContext();
    }

    public File ctx_getCacheDir() {
        return super.getCacheDir();
    }

    /**
     * Null unless this activity was started with startActivityForResult.
     */
    public ComponentName ctx_getCallingActivity() {
        return super.getCallingActivity();
    }

    public String ctx_getCallingPackage() {
        return super.getCallingPackage();
    }

    public int ctx_getChangingConfigurations() {
        return super.getChangingConfigurations();
    }

    public ClassLoader ctx_getClassLoader() {
        return super.getClassLoader();
    }

    public File ctx_getCodeCacheDir() {
        return super.getCodeCacheDir();
    }

    public ComponentName ctx_getComponentName() {
        return super.getComponentName();
    }

    public ContentResolver ctx_getContentResolver() {
        return super.getContentResolver();
    }

    public Scene ctx_getContentScene() {
        return super.getContentScene();
    }

    public TransitionManager ctx_getContentTransitionManager() {
        return super.getContentTransitionManager();
    }

    /**
     * Comes from ActivityGroup, which TabActivity extends. It returns the child activity currently
     * shown in the group.
     */
    public android.app.Activity ctx_getCurrentActivity() {
        return super.getCurrentActivity();
    }

    public View ctx_getCurrentFocus() {
        return super.getCurrentFocus();
    }

    /**
     * Only builds the path. It does not create the database file.
     */
    public File ctx_getDatabasePath(String name) {
        return super.getDatabasePath(name);
    }

    /**
     * Creates the directory when it is missing.
     */
    public File ctx_getDir(String name, int mode) {
        return super.getDir(name,mode);
    }

    /**
     * Returns null when shared external storage is not mounted.
     */
    public File ctx_getExternalCacheDir() {
        return super.getExternalCacheDir();
    }

    /**
     * Entries can be null for storage volumes that are unavailable. Index 0 is the primary volume.
     */
    public File[] ctx_getExternalCacheDirs() {
        return super.getExternalCacheDirs();
    }

    /**
     * A null type gives the root of the app's external files directory. The result can be null
     * when storage is unavailable.
     */
    public File ctx_getExternalFilesDir(String type) {
        return super.getExternalFilesDir(type);
    }

    public File[] ctx_getExternalFilesDirs(String type) {
        return super.getExternalFilesDirs(type);
    }

    public File[] ctx_getExternalMediaDirs() {
        return super.getExternalMediaDirs();
    }

    public File ctx_getFileStreamPath(String name) {
        return super.getFileStreamPath(name);
    }

    public File ctx_getFilesDir() {
        return super.getFilesDir();
    }

    public FragmentManager ctx_getFragmentManager() {
        return super.getFragmentManager();
    }

    public Intent ctx_getIntent() {
        return super.getIntent();
    }

    /**
     * Null when the previous instance returned nothing from onRetainNonConfigurationInstance, or
     * when this is a fresh start.
     */
    public Object ctx_getLastNonConfigurationInstance() {
        return super.getLastNonConfigurationInstance();
    }

    public LayoutInflater ctx_getLayoutInflater() {
        return super.getLayoutInflater();
    }

    public LoaderManager ctx_getLoaderManager() {
        return super.getLoaderManager();
    }

    public String ctx_getLocalClassName() {
        return super.getLocalClassName();
    }

    public Looper ctx_getMainLooper() {
        return super.getMainLooper();
    }

    public MenuInflater ctx_getMenuInflater() {
        return super.getMenuInflater();
    }

    public File ctx_getNoBackupFilesDir() {
        return super.getNoBackupFilesDir();
    }

    public File ctx_getObbDir() {
        return super.getObbDir();
    }

    public File[] ctx_getObbDirs() {
        return super.getObbDirs();
    }

    public String ctx_getPackageCodePath() {
        return super.getPackageCodePath();
    }

    public PackageManager ctx_getPackageManager() {
        return super.getPackageManager();
    }

    public String ctx_getPackageName() {
        return super.getPackageName();
    }

    public String ctx_getPackageResourcePath() {
        return super.getPackageResourcePath();
    }

    public Intent ctx_getParentActivityIntent() {
        return super.getParentActivityIntent();
    }

    /**
     * Uses the activity's local class name as the preferences file name, so this file belongs to
     * this activity alone.
     */
    public SharedPreferences ctx_getPreferences(int mode) {
        return super.getPreferences(mode);
    }

    public Uri ctx_getReferrer() {
        return super.getReferrer();
    }

    public int ctx_getRequestedOrientation() {
        return super.getRequestedOrientation();
    }

    public Resources ctx_getResources() {
        return super.getResources();
    }

    public SharedPreferences ctx_getSharedPreferences(String name, int mode) {
        return super.getSharedPreferences(name,mode);
    }

    /**
     * Returns null for a name the platform does not know.
     */
    public Object ctx_getSystemService(String name) {
        return super.getSystemService(name);
    }

    public String ctx_getSystemServiceName(Class serviceClass) {
        return super.getSystemServiceName(serviceClass);
    }

    public int ctx_getTaskId() {
        return super.getTaskId();
    }

    public Resources.Theme ctx_getTheme() {
        return super.getTheme();
    }

    public VoiceInteractor ctx_getVoiceInteractor() {
        return super.getVoiceInteractor();
    }

    public Drawable ctx_getWallpaper() {
        return super.getWallpaper();
    }

    public int ctx_getWallpaperDesiredMinimumHeight() {
        return super.getWallpaperDesiredMinimumHeight();
    }

    public int ctx_getWallpaperDesiredMinimumWidth() {
        return super.getWallpaperDesiredMinimumWidth();
    }

    public Window ctx_getWindow() {
        return super.getWindow();
    }

    public WindowManager ctx_getWindowManager() {
        return super.getWindowManager();
    }

    /**
     * The grant lasts until it is revoked with ctx_revokeUriPermission or the device restarts.
     */
    public void ctx_grantUriPermission(String toPackage, Uri uri, int modeFlags) {
        super.grantUriPermission(toPackage,uri,modeFlags);
    }

    public boolean ctx_hasWindowFocus() {
        return super.hasWindowFocus();
    }

    public void ctx_invalidateOptionsMenu() {
        super.invalidateOptionsMenu();
    }

    public boolean ctx_isChangingConfigurations() {
        return super.isChangingConfigurations();
    }

    public boolean ctx_isDestroyed() {
        return super.isDestroyed();
    }

    public boolean ctx_isFinishing() {
        return super.isFinishing();
    }

    public boolean ctx_isImmersive() {
        return super.isImmersive();
    }

    public boolean ctx_isRestricted() {
        return super.isRestricted();
    }

    public boolean ctx_isTaskRoot() {
        return super.isTaskRoot();
    }

    public boolean ctx_isVoiceInteraction() {
        return super.isVoiceInteraction();
    }

    public boolean ctx_isVoiceInteractionRoot() {
        return super.isVoiceInteractionRoot();
    }

    /**
     * With nonRoot false, the task moves only if this activity is the task's root. The result says
     * whether it moved.
     */
    public boolean ctx_moveTaskToBack(boolean nonRoot) {
        return super.moveTaskToBack(nonRoot);
    }

    public boolean ctx_navigateUpTo(Intent upIntent) {
        return super.navigateUpTo(upIntent);
    }

    public boolean ctx_navigateUpToFromChild(android.app.Activity child, Intent upIntent) {
        return super.navigateUpToFromChild(child,upIntent);
    }

    public void ctx_onActionModeFinished(ActionMode mode) {
        super.onActionModeFinished(mode);
    }

    public void ctx_onActionModeStarted(ActionMode mode) {
        super.onActionModeStarted(mode);
    }

    public void ctx_onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode,data);
    }

    /**
     * requestCode is the one given to startActivityForResult. data can be null, for example when
     * the started activity finished without setting a result.
     */
    protected void ctx_onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
    }

    protected void ctx_onApplyThemeResource(Resources.Theme theme, int resid, boolean first) {
        super.onApplyThemeResource(theme,resid,first);
    }

    public void ctx_onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
    }

    public void ctx_onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    public void ctx_onBackPressed() {
        super.onBackPressed();
    }

    protected void ctx_onChildTitleChanged(android.app.Activity childActivity, CharSequence title) {
        super.onChildTitleChanged(childActivity,title);
    }

    public void ctx_onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    public void ctx_onContentChanged() {
        super.onContentChanged();
    }

    public boolean ctx_onContextItemSelected(MenuItem item) {
        return super.onContextItemSelected(item);
    }

    public void ctx_onContextMenuClosed(Menu menu) {
        super.onContextMenuClosed(menu);
    }

    /**
     * Protected, matching the framework's onCreate, so only subclasses and this package can reach
     * it. An override of onCreate may call this in place of super.onCreate. The framework
     * implementation still runs, and the platform requires that of every lifecycle override.
     */
    protected void ctx_onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void ctx_onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState,persistentState);
    }

    public void ctx_onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu,view,menuInfo);
    }

    public CharSequence ctx_onCreateDescription() {
        return super.onCreateDescription();
    }

    protected Dialog ctx_onCreateDialog(int id) {
        return super.onCreateDialog(id);
    }

    protected Dialog ctx_onCreateDialog(int id, Bundle args) {
        return super.onCreateDialog(id,args);
    }

    public void ctx_onCreateNavigateUpTaskStack(TaskStackBuilder builder) {
        super.onCreateNavigateUpTaskStack(builder);
    }

    public boolean ctx_onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    public boolean ctx_onCreatePanelMenu(int featureId, Menu menu) {
        return super.onCreatePanelMenu(featureId,menu);
    }

    public View ctx_onCreatePanelView(int featureId) {
        return super.onCreatePanelView(featureId);
    }

    public boolean ctx_onCreateThumbnail(Bitmap outBitmap, Canvas canvas) {
        return super.onCreateThumbnail(outBitmap,canvas);
    }

    public View ctx_onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent,name,context,attrs);
    }

    public View ctx_onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name,context,attrs);
    }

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

    public boolean ctx_onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode,event);
    }

    public boolean ctx_onKeyLongPress(int keyCode, KeyEvent event) {
        return super.onKeyLongPress(keyCode,event);
    }

    public boolean ctx_onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
        return super.onKeyMultiple(keyCode,repeatCount,event);
    }

    public boolean ctx_onKeyShortcut(int keyCode, KeyEvent event) {
        return super.onKeyShortcut(keyCode,event);
    }

    public boolean ctx_onKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode,event);
    }

    public void ctx_onLowMemory() {
        super.onLowMemory();
    }

    public boolean ctx_onMenuItemSelected(int featureId, MenuItem item) {
        return super.onMenuItemSelected(featureId,item);
    }

    public boolean ctx_onMenuOpened(int featureId, Menu menu) {
        return super.onMenuOpened(featureId,menu);
    }

    public boolean ctx_onNavigateUp() {
        return super.onNavigateUp();
    }

    public boolean ctx_onNavigateUpFromChild(android.app.Activity child) {
        return super.onNavigateUpFromChild(child);
    }

    protected void ctx_onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    public boolean ctx_onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    public void ctx_onOptionsMenuClosed(Menu menu) {
        super.onOptionsMenuClosed(menu);
    }

    public void ctx_onPanelClosed(int featureId, Menu menu) {
        super.onPanelClosed(featureId,menu);
    }

    protected void ctx_onPause() {
        super.onPause();
    }

    protected void ctx_onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    public void ctx_onPostCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onPostCreate(savedInstanceState,persistentState);
    }

    protected void ctx_onPostResume() {
        super.onPostResume();
    }

    protected void ctx_onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id,dialog);
    }

    protected void ctx_onPrepareDialog(int id, Dialog dialog, Bundle args) {
        super.onPrepareDialog(id,dialog,args);
    }

    public void ctx_onPrepareNavigateUpTaskStack(TaskStackBuilder builder) {
        super.onPrepareNavigateUpTaskStack(builder);
    }

    public boolean ctx_onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    public boolean ctx_onPreparePanel(int featureId, View view, Menu menu) {
        return super.onPreparePanel(featureId,view,menu);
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

    public void ctx_onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode,permissions,grantResults);
    }

    protected void ctx_onRestart() {
        super.onRestart();
    }

    protected void ctx_onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    public void ctx_onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onRestoreInstanceState(savedInstanceState,persistentState);
    }

    protected void ctx_onResume() {
        super.onResume();
    }

    /**
     * Whatever this returns is handed to the next instance through
     * ctx_getLastNonConfigurationInstance.
     */
    public Object ctx_onRetainNonConfigurationInstance() {
        return super.onRetainNonConfigurationInstance();
    }

    /**
     * Values written into outState come back in onCreate and onRestoreInstanceState when the
     * activity is recreated.
     */
    protected void ctx_onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public void ctx_onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState,outPersistentState);
    }

    public boolean ctx_onSearchRequested() {
        return super.onSearchRequested();
    }

    public boolean ctx_onSearchRequested(SearchEvent searchEvent) {
        return super.onSearchRequested(searchEvent);
    }

    protected void ctx_onStart() {
        super.onStart();
    }

    public void ctx_onStateNotSaved() {
        super.onStateNotSaved();
    }

    protected void ctx_onStop() {
        super.onStop();
    }

    protected void ctx_onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title,color);
    }

    public boolean ctx_onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public boolean ctx_onTrackballEvent(MotionEvent event) {
        return super.onTrackballEvent(event);
    }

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
        return super.onWindowStartingActionMode(callback,type);
    }

    public void ctx_openContextMenu(View view) {
        super.openContextMenu(view);
    }

    /**
     * Throws FileNotFoundException when no private file has that name. The name must not contain a
     * path separator.
     */
    public FileInputStream ctx_openFileInput(String name) throws FileNotFoundException {
        return super.openFileInput(name);
    }

    /**
     * Mode takes the Context MODE_ flags. MODE_APPEND adds to an existing file instead of
     * truncating it.
     */
    public FileOutputStream ctx_openFileOutput(String name, int mode) throws FileNotFoundException {
        return super.openFileOutput(name,mode);
    }

    public void ctx_openOptionsMenu() {
        super.openOptionsMenu();
    }

    public SQLiteDatabase ctx_openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
        return super.openOrCreateDatabase(name,mode,factory);
    }

    public SQLiteDatabase ctx_openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
        return super.openOrCreateDatabase(name,mode,factory,errorHandler);
    }

    public void ctx_overridePendingTransition(int enterAnim, int exitAnim) {
        super.overridePendingTransition(enterAnim,exitAnim);
    }

    public Drawable ctx_peekWallpaper() {
        return super.peekWallpaper();
    }

    public void ctx_postponeEnterTransition() {
        super.postponeEnterTransition();
    }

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
     * Returns the current sticky Intent matching the filter, or null when there is none. The
     * receiver stays registered until it is unregistered.
     */
    public Intent ctx_registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        return super.registerReceiver(receiver,filter);
    }

    /**
     * A null scheduler delivers onReceive on the main thread. A non-null broadcastPermission
     * limits which senders are received.
     */
    public Intent ctx_registerReceiver(BroadcastReceiver receiver, IntentFilter filter, String broadcastPermission, Handler scheduler) {
        return super.registerReceiver(receiver,filter,broadcastPermission,scheduler);
    }

    public boolean ctx_releaseInstance() {
        return super.releaseInstance();
    }

    public void ctx_removeStickyBroadcast(Intent intent) {
        super.removeStickyBroadcast(intent);
    }

    public void ctx_removeStickyBroadcastAsUser(Intent intent, UserHandle user) {
        super.removeStickyBroadcastAsUser(intent,user);
    }

    public void ctx_reportFullyDrawn() {
        super.reportFullyDrawn();
    }

    public boolean ctx_requestVisibleBehind(boolean visible) {
        return super.requestVisibleBehind(visible);
    }

    public void ctx_revokeUriPermission(Uri uri, int modeFlags) {
        super.revokeUriPermission(uri,modeFlags);
    }

    public void ctx_sendBroadcast(Intent intent) {
        super.sendBroadcast(intent);
    }

    public void ctx_sendBroadcast(Intent intent, String receiverPermission) {
        super.sendBroadcast(intent,receiverPermission);
    }

    public void ctx_sendBroadcastAsUser(Intent intent, UserHandle user) {
        super.sendBroadcastAsUser(intent,user);
    }

    public void ctx_sendBroadcastAsUser(Intent intent, UserHandle user, String receiverPermission) {
        super.sendBroadcastAsUser(intent,user,receiverPermission);
    }

    public void ctx_sendOrderedBroadcast(Intent intent, String receiverPermission) {
        super.sendOrderedBroadcast(intent,receiverPermission);
    }

    /**
     * initialCode, initialData and initialExtras seed the result. Each receiver can change it in
     * priority order before resultReceiver gets the final value.
     */
    public void ctx_sendOrderedBroadcast(Intent intent, String receiverPermission, BroadcastReceiver resultReceiver, Handler scheduler, int initialCode, String initialData, Bundle initialExtras) {
        super.sendOrderedBroadcast(intent,receiverPermission,resultReceiver,scheduler,initialCode,initialData,initialExtras);
    }

    public void ctx_sendOrderedBroadcastAsUser(Intent intent, UserHandle user, String receiverPermission, BroadcastReceiver resultReceiver, Handler scheduler, int initialCode, String initialData, Bundle initialExtras) {
        super.sendOrderedBroadcastAsUser(intent,user,receiverPermission,resultReceiver,scheduler,initialCode,initialData,initialExtras);
    }

    /**
     * Needs the BROADCAST_STICKY permission. Without it the call throws SecurityException.
     */
    public void ctx_sendStickyBroadcast(Intent intent) {
        super.sendStickyBroadcast(intent);
    }

    public void ctx_sendStickyBroadcastAsUser(Intent intent, UserHandle user) {
        super.sendStickyBroadcastAsUser(intent,user);
    }

    public void ctx_sendStickyOrderedBroadcast(Intent intent, BroadcastReceiver resultReceiver, Handler scheduler, int initialCode, String initialData, Bundle initialExtras) {
        super.sendStickyOrderedBroadcast(intent,resultReceiver,scheduler,initialCode,initialData,initialExtras);
    }

    public void ctx_sendStickyOrderedBroadcastAsUser(Intent intent, UserHandle user, BroadcastReceiver resultReceiver, Handler scheduler, int initialCode, String initialData, Bundle initialExtras) {
        super.sendStickyOrderedBroadcastAsUser(intent,user,resultReceiver,scheduler,initialCode,initialData,initialExtras);
    }

}
