package draleVel.com.google.android.maps;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.LoaderManager;
import android.app.TaskStackBuilder;
import android.app.VoiceInteractor;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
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
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import citrix.CtxPluginAnnotation;
import citrix.InterceptMethod;

import com.pelvaro.APIContainment.aspects.ActivityAspect;
import com.pelvaro.APIContainment.aspects.Plugin;
import com.pelvaro.APIContainment.aspects.ProxyFix;
import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import com.pelvaro.APIContainment.helper.ObjectContext;

import java.io.File;
import java.io.FileDescriptor;
import java.io.PrintWriter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * The plugin is named by a string, so the compiler never checks it: renaming or moving that class
 * breaks the link without any build error.
 */
@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class MapActivity extends com.google.android.maps.MapActivity implements ObjectContext
{

    /**
     * One static part per wrapped method; each wrapped method builds its join point from its own
     * entry, so adding a wrapped method needs a new entry here.
     */
    private static final JoinPoint.StaticPart jpOnCreate = null;
    private static final JoinPoint.StaticPart jpOnAttachFragment = null;
    private static final JoinPoint.StaticPart jpOnKeyDown = null;
    private static final JoinPoint.StaticPart jpOnKeyLongPress = null;
    private static final JoinPoint.StaticPart jpOnBackPressed = null;
    private static final JoinPoint.StaticPart jpOnContentChanged = null;
    private static final JoinPoint.StaticPart jpOnCreatePanelView = null;
    private static final JoinPoint.StaticPart jpOnCreatePanelMenu = null;
    private static final JoinPoint.StaticPart jpOnCreateOptionsMenu = null;
    private static final JoinPoint.StaticPart jpGetMenuInflater = null;
    private static final JoinPoint.StaticPart jpFinish = null;
    private static final JoinPoint.StaticPart jpOnActivityResult = null;
    private static final JoinPoint.StaticPart jpOnDestroy = null;
    /**
     * Kept apart from jpOnCreate so the two onCreate overloads give distinct join points.
     */
    private static final JoinPoint.StaticPart jpOnCreateWithPersistentState = null;

    /** Map Activity methods **/

    @Override
    public boolean isRouteDisplayed() {
        // Map-specific override, routed through its ctx_ counterpart like the Activity overrides
        // below.
        return ctx_isRouteDisplayed();
    }


    /** Activity methods **/


    @Override
    public boolean dispatchKeyEvent(final KeyEvent event) {
        // Every plain override from here on forwards its arguments unchanged, in the same order,
        // to the ctx_ method of the same name and returns that method's result.
        return this.ctx_dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchKeyShortcutEvent(final KeyEvent event) {
        return this.ctx_dispatchKeyShortcutEvent(event);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(final AccessibilityEvent event) {
        return this.ctx_dispatchPopulateAccessibilityEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent event){
        return this.ctx_dispatchTouchEvent(event);
    }

    @Override
    public boolean dispatchTrackballEvent(final MotionEvent event) {
        return this.ctx_dispatchTrackballEvent(event);
    }

    @Override
    public void dump(final String prefix, final FileDescriptor fd, final PrintWriter writer, final String[] args) {
        this.ctx_dump(prefix, fd, writer, args);
    }

    @Override
    public void enforceCallingOrSelfPermission(final String permission, final String message){
        this.ctx_enforceCallingOrSelfPermission(permission, message);
    }

    @Override
    public void enforceCallingOrSelfUriPermission(final Uri uri, final int modeFlags, final String message) {
        this.ctx_enforceCallingOrSelfUriPermission(uri, modeFlags, message);
    }

    @Override
    public void enforceCallingPermission(final String permission, final String message) {
        this.ctx_enforceCallingPermission(permission, message);
    }

    @Override
    public void enforceCallingUriPermission(final Uri uri, final int modeFlags, final String message) {
        this.ctx_enforceCallingUriPermission(uri, modeFlags, message);
    }

    @Override
    public void enforcePermission(final String permission, final int pid, final int uid, final String message){
        this.ctx_enforcePermission(permission, pid, uid, message);
    }

    @Override
    public void enforceUriPermission(final Uri uri, final int pid, final int uid, final int modeFlags, final String message) {
        this.ctx_enforceUriPermission(uri, pid, uid, modeFlags, message);
    }

    @Override
    public void enforceUriPermission (final Uri uri, final String readPermission, final String writePermission, final int pid,
                                      final int uid, final int modeFlags, final String message) {
        this.ctx_enforceUriPermission(uri, readPermission, writePermission, pid, uid, modeFlags, message);
    }

    @Override
    public String [] fileList(){
        return this.ctx_fileList();
    }

    @Override
    public View findViewById(final int id){
        // Unlike its neighbours, this goes straight to super and skips any ctx_ routing.
        return super.findViewById(id);
    }

    @Override
    @InterceptMethod(wrap = true)
    public void finish(){
        // The join point names this activity as both the executing object and the target; finish
        // takes no arguments, so none are attached.
        final JoinPoint jp = Factory.makeJP(jpFinish, this,this);
        // The same join point is passed twice: once as the body's own join point and once as the
        // one the Plugin advice receives.
        finish_aroundBody63$advice(this, jp, Plugin.aspectOf(), null, jp);
    }

    @Override
    public void finishActivity(final int requestCode) {
        this.ctx_finishActivity(requestCode);
    }

    @Override
    public void finishActivityFromChild(final Activity child, final int requestCode) {
        this.ctx_finishActivityFromChild(child,requestCode);
    }

    @Override
    public void finishAffinity() {
        this.ctx_finishAffinity();
    }

    @Override
    public void finishAfterTransition() {
        this.ctx_finishAfterTransition();
    }

    @Override
    public void finishAndRemoveTask() {
        this.ctx_finishAndRemoveTask();
    }

    @Override
    public void finishFromChild(final Activity child){
        this.ctx_finishFromChild(child);
    }

    @Override
    public ActionBar getActionBar() {
        return this.ctx_getActionBar();
    }

    @Override
    public Context getApplicationContext(){
        // This is the only override routed through ProxyFix instead of Plugin, and it builds no
        // join point. The advice returns Object, hence the cast.
        return (Context) getApplicationContext_aroundBody69$advice(this, ProxyFix.aspectOf(), null);
    }




    @Override
    public ApplicationInfo getApplicationInfo(){
        return this.ctx_getApplicationInfo();
    }

    @Override
    public AssetManager getAssets(){
        return this.ctx_getAssets();
    }

    @Override
    public Context getBaseContext(){
        return this.ctx_getBaseContext();
    }

    @Override
    public File getCacheDir() {
        return this.ctx_getCacheDir();
    }

    @Override
    public ComponentName getCallingActivity() {
        return this.ctx_getCallingActivity();
    }

    @Override
    public String getCallingPackage() {
        return this.ctx_getCallingPackage();
    }

    @Override
    public int getChangingConfigurations() {
        return this.ctx_getChangingConfigurations();
    }

    @Override
    public ClassLoader getClassLoader(){
        return this.ctx_getClassLoader();
    }

    @Override
    public File getCodeCacheDir() {
        return this.ctx_getCodeCacheDir();
    }

    @Override
    public ComponentName getComponentName() {
        return this.ctx_getComponentName();
    }

    @Override
    public ContentResolver getContentResolver() {
        return this.ctx_getContentResolver();
    }

    @Override
    public Scene getContentScene() {
        return this.ctx_getContentScene();
    }

    @Override
    public TransitionManager getContentTransitionManager() {
        return this.ctx_getContentTransitionManager();
    }

    @Override
    public Object getContext() {
        // Backs ObjectContext.getContext with the member Plugin declares on ObjectContext, passing
        // this activity as the receiver.
        return Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(this);
    }

    @Override
    public View getCurrentFocus(){
        return this.ctx_getCurrentFocus();
    }

    @Override
    public File getDatabasePath(final String name){
        return this.ctx_getDatabasePath(name);
    }

    @Override
    public File getDir(final String name, final int mode) {
        return this.ctx_getDir(name, mode);
    }

    @Override
    public File getExternalCacheDir() {
        return this.ctx_getExternalCacheDir();
    }

    @Override
    public File[] getExternalCacheDirs() {
        return this.ctx_getExternalCacheDirs();
    }

    @Override
    public File getExternalFilesDir(final String type) {
        return this.ctx_getExternalFilesDir(type);
    }

    @Override
    public File[] getExternalFilesDirs(final String type) {
        return this.ctx_getExternalFilesDirs(type);
    }

    @Override
    public File[] getExternalMediaDirs() {
        return this.ctx_getExternalMediaDirs();
    }

    @Override
    public File getFileStreamPath(final String name) {
        return this.ctx_getFileStreamPath(name);
    }

    @Override
    public File getFilesDir() {
        return this.ctx_getFilesDir();
    }

    @Override
    public FragmentManager getFragmentManager() {
        return this.ctx_getFragmentManager();
    }

    @Override
    public CtxInvocationHandler getHandler(final String proxyclass) {
        // The proxy class name is passed through unchanged; the lookup is Plugin's.
        return Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(this,
                proxyclass);
    }

    @Override
    public Intent getIntent(){
        return this.ctx_getIntent();
    }
    @Override
    public Object getLastNonConfigurationInstance(){
        return this.ctx_getLastNonConfigurationInstance();
    }

    @Override
    public LayoutInflater getLayoutInflater() {
        return this.ctx_getLayoutInflater();
    }

    @Override
    public LoaderManager getLoaderManager() {
        return this.ctx_getLoaderManager();
    }

    @Override
    public String getLocalClassName() {
        return this.ctx_getLocalClassName();
    }

    @Override
    public Looper getMainLooper() {
        return this.ctx_getMainLooper();
    }

    @Override
    @InterceptMethod(wrap = true)
    public MenuInflater getMenuInflater(){
        // No arguments to record, only the activity itself.
        final JoinPoint jp = Factory.makeJP(jpGetMenuInflater, this,this);
        // Around advice returns Object, so the result is cast back to MenuInflater.
        return (MenuInflater) this.getMenuInflater_aroundBody57$advice(this, jp, Plugin.aspectOf(), null, jp);
    }

    @Override
    public File getNoBackupFilesDir() {
        return this.ctx_getNoBackupFilesDir();
    }

    @Override
    public File getObbDir() {
        return this.ctx_getObbDir();
    }

    @Override
    public File[] getObbDirs() {
        return this.ctx_getObbDirs();
    }

    @Override
    public String getPackageCodePath(){
        return this.ctx_getPackageCodePath();
    }

    @Override
    public PackageManager getPackageManager() {
        return this.ctx_getPackageManager();
    }

    @Override
    public String getPackageName(){
        return this.ctx_getPackageName();
    }

    @Override
    public String getPackageResourcePath() {
        return this.ctx_getPackageResourcePath();
    }

    @Override
    public Intent getParentActivityIntent(){
        return this.ctx_getParentActivityIntent();
    }

    @Override
    public SharedPreferences getPreferences(final int mode){
        return this.ctx_getPreferences(mode);
    }

    @Override
    public Uri getReferrer() {
        return this.ctx_getReferrer();
    }

    @Override
    public int getRequestedOrientation(){
        return this.ctx_getRequestedOrientation();
    }

    @Override
    public Resources getResources(){
        return this.ctx_getResources();
    }

    @Override
    public SharedPreferences getSharedPreferences(final String name, final int mode){
        return this.ctx_getSharedPreferences(name,mode);
    }

    @Override
    public String getSystemServiceName(final Class serviceClass){
        return this.ctx_getSystemServiceName(serviceClass);
    }

    @Override
    public int getTaskId() {
        return this.ctx_getTaskId();
    }

    @Override
    public Resources.Theme getTheme(){
        return this.ctx_getTheme();
    }

    @Override
    public VoiceInteractor getVoiceInteractor() {
        return this.ctx_getVoiceInteractor();
    }

    @Override
    public Drawable getWallpaper(){
        return this.ctx_getWallpaper();
    }

    @Override
    public int getWallpaperDesiredMinimumHeight(){
        return this.ctx_getWallpaperDesiredMinimumHeight();
    }

    @Override
    public int getWallpaperDesiredMinimumWidth(){
        return this.ctx_getWallpaperDesiredMinimumWidth();
    }

    @Override
    public Window getWindow() {
        return this.ctx_getWindow();
    }

    @Override
    public WindowManager getWindowManager() {
        return this.ctx_getWindowManager();
    }

    @Override
    public void grantUriPermission(final String toPackage, final Uri uri, final int modeFlags) {
        this.ctx_grantUriPermission(toPackage, uri, modeFlags);
    }

    @Override
    public boolean hasWindowFocus() {
        return this.ctx_hasWindowFocus();
    }

    @Override
    public void invalidateOptionsMenu() {
        this.ctx_invalidateOptionsMenu();
    }

    @Override
    public boolean isChangingConfigurations() {
        return this.ctx_isChangingConfigurations();
    }

    @Override
    public boolean isDestroyed(){
        return this.ctx_isDestroyed();
    }

    @Override
    public boolean isFinishing() {
        return this.ctx_isFinishing();
    }

    @Override
    public boolean isImmersive() {
        return this.ctx_isImmersive();
    }
    @Override
    public boolean isLocationDisplayed() {
        return this.ctx_isLocationDisplayed();
    }

    @Override
    public boolean isRestricted() {
        return this.ctx_isRestricted();
    }

    @Override
    public boolean isTaskRoot() {
        return this.ctx_isTaskRoot();
    }

    @Override
    public boolean isVoiceInteraction() {
        return this.ctx_isVoiceInteraction();
    }

    @Override
    public boolean isVoiceInteractionRoot() {
        return this.ctx_isVoiceInteractionRoot();
    }

    @Override
    public boolean moveTaskToBack(final boolean nonRoot) {
        return this.ctx_moveTaskToBack(nonRoot);
    }

    @Override
    public boolean navigateUpTo(final Intent targetIntent){
        return this.ctx_navigateUpTo(targetIntent);
    }

    @Override
    public boolean navigateUpToFromChild(final Activity child, final Intent upIntent) {
        return this.ctx_navigateUpToFromChild(child, upIntent);
    }

    @Override
    public void onActionModeFinished(final ActionMode mode) {
        this.ctx_onActionModeFinished(mode);
    }

    @Override
    public void onActionModeStarted(final ActionMode mode) {
        this.ctx_onActionModeStarted(mode);
    }

    @Override
    public void onActivityReenter(final int resultCode, final Intent data) {
        this.ctx_onActivityReenter(resultCode,data);
    }

    @Override
    @InterceptMethod(wrap = true)
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // The two ints are autoboxed into the argument array, in declaration order, so the advice
        // sees requestCode, resultCode, data.
        final JoinPoint jp = Factory.makeJP(jpOnActivityResult, this,this,new Object[] {requestCode, resultCode, data});
        // The primitive values go to the body unboxed; only the join point copy is boxed.
        onActivityResult_aroundBody65$advice(this, requestCode, resultCode, data, jp, Plugin.aspectOf(), null, jp);
    }

    @Override
    public void onApplyThemeResource(final Resources.Theme theme, final int resid, final boolean first) {
        this.ctx_onApplyThemeResource(theme, resid, first);
    }

    @Override
    @InterceptMethod(wrap = true)
    public void onAttachFragment(final Fragment fragment){
        // The fragment is the join point's single argument.
        final JoinPoint jp = Factory.makeJP(jpOnAttachFragment, this, this,fragment);
        this.onAttachFragment_aroundBody37$advice(this, fragment, jp, Plugin.aspectOf(), null, jp);
    }

    @Override
    public void onAttachedToWindow() {
        this.ctx_onAttachedToWindow();
    }

    @Override
    @InterceptMethod(wrap = true)
    public void onBackPressed() {
        final JoinPoint jp = Factory.makeJP(jpOnBackPressed, this,this);
        // Back presses run through the Plugin advice and never reach super directly from here.
        this.onBackPressed_aroundBody45$advice(this, jp, Plugin.aspectOf(), null, jp);
    }

    @Override
    public void onChildTitleChanged(final Activity childActivity, final CharSequence title){
        this.ctx_onChildTitleChanged(childActivity,title);
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        this.ctx_onConfigurationChanged(newConfig);
    }

    @Override
    @InterceptMethod(wrap = true)
    public void onContentChanged(){
        final JoinPoint jp = Factory.makeJP(jpOnContentChanged, this,this);
        // Routed through the Plugin advice like the other wrapped callbacks.
        this.onContentChanged_aroundBody49$advice(this, jp, Plugin.aspectOf(), null, jp);
    }

    @Override
    public boolean onContextItemSelected(final MenuItem item) {
        return this.ctx_onContextItemSelected(item);
    }

    @Override
    public void onContextMenuClosed(final Menu menu) {
        this.ctx_onContextMenuClosed(menu);
    }

    @Override
    @InterceptMethod(wrap = true)
    public void onCreate(final Bundle savedInstanceState) {
        // The join point is built before the try so the finally block can hand the same object to
        // the after advice.
        final JoinPoint jp = Factory.makeJP(jpOnCreate, this, this,savedInstanceState);
        try {
            // This overload is advised by ActivityAspect, not Plugin; the around body and the
            // after advice both come from that aspect.
            this.onCreate_aroundBody3$advice(this, savedInstanceState, jp, ActivityAspect.aspectOf(), null, jp);
        } finally {
            // In the finally block the after advice runs whether the body returns or throws, and
            // an exception from the body still propagates afterwards.
            ActivityAspect.aspectOf().ajc$after$com_pelvaro_APIContainment_aspects_ActivityAspect$2$119b79fc(jp);
        }
    }

    @Override
    @InterceptMethod(wrap = true)
    public void onCreate(final Bundle savedInstanceState, final PersistableBundle persistentState) {
        // Both bundles are recorded as arguments, savedInstanceState first.
        final JoinPoint jp = Factory.makeJP(jpOnCreateWithPersistentState, this,this,savedInstanceState, persistentState);
        try {
        // Uses a separate around body from the single-argument onCreate but the same
        // ActivityAspect after advice.
        this.onCreate_aroundBody15$advice(this, savedInstanceState, persistentState, jp, ActivityAspect.aspectOf(), null, jp);
        } finally {
            // Same after advice as the one-argument onCreate, so both creation paths end with the
            // same step.
            ActivityAspect.aspectOf().ajc$after$com_pelvaro_APIContainment_aspects_ActivityAspect$2$119b79fc(jp);
        }
    }

    @Override
    public void onCreateContextMenu(final ContextMenu menu, final View v, final ContextMenu.ContextMenuInfo menuInfo) {
        this.ctx_onCreateContextMenu(menu, v, menuInfo);
    }

    @Override
    public CharSequence onCreateDescription() {
        return this.ctx_onCreateDescription();
    }

    @Override
    public Dialog onCreateDialog(final int id){
        return this.ctx_onCreateDialog(id);
    }

    @Override
    public Dialog onCreateDialog(final int id, final Bundle args) {
        return this.ctx_onCreateDialog(id,args);
    }

    @Override
    public void onCreateNavigateUpTaskStack(final TaskStackBuilder builder) {
        this.ctx_onCreateNavigateUpTaskStack(builder);
    }

    @InterceptMethod(wrap = true)
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        final JoinPoint jp = Factory.makeJP(jpOnCreateOptionsMenu, this,this,menu);
        // The advice returns Object; Conversions.booleanValue unboxes it into the boolean the
        // framework expects.
        return Conversions.booleanValue(this.onCreateOptionsMenu_aroundBody55$advice(this, menu, jp, Plugin.aspectOf(), null, jp));
    }

    @Override
    @InterceptMethod(wrap = true)
    public boolean onCreatePanelMenu(final int featureId, final Menu menu){
        // featureId is boxed into the join point ahead of menu, matching the parameter order.
        final JoinPoint jp = Factory.makeJP(jpOnCreatePanelMenu, this,this,featureId,menu);
        // Boolean result unboxed from the advice's Object return.
        return Conversions.booleanValue(this.onCreatePanelMenu_aroundBody53$advice(this, featureId, menu, jp, Plugin.aspectOf(), null, jp));
    }

    @Override
    @InterceptMethod(wrap = true)
    public View onCreatePanelView(final int featureId){
        // featureId is the only argument attached.
        final JoinPoint jp = Factory.makeJP(jpOnCreatePanelView, this,this,featureId);
        // The advice's Object result is cast to View.
        return (View) this.onCreatePanelView_aroundBody51$advice(this, featureId, jp, Plugin.aspectOf(), null, jp);
    }

    @Override
    public boolean onCreateThumbnail(final Bitmap outBitmap, final Canvas canvas) {
        return this.ctx_onCreateThumbnail(outBitmap, canvas);
    }

    @Override
    public View onCreateView(final View parent, final String name, final Context context, final AttributeSet attrs){
        return this.ctx_onCreateView(parent, name, context, attrs);
    }

    @Override
    public View onCreateView(final String name, final Context context, final AttributeSet attrs){
        return this.ctx_onCreateView(name, context, attrs);
    }

    @Override
    @InterceptMethod(wrap = true)
    public void onDestroy(){
        final JoinPoint jp = Factory.makeJP(jpOnDestroy, this,this);
        // Destruction passes through the Plugin advice; this method never calls super itself.
        this.onDestroy_aroundBody11$advice(this, jp, Plugin.aspectOf(), null, jp);
    }

    @Override
    public void onDetachedFromWindow() {
        this.ctx_onDetachedFromWindow();
    }

    @Override
    public void onEnterAnimationComplete() {
        this.ctx_onEnterAnimationComplete();
    }

    @Override
    public boolean onGenericMotionEvent(final MotionEvent event){
        return this.ctx_onGenericMotionEvent(event);
    }

    @Override
    public int onGetMapDataSource() {
        // Map data source query, forwarded to its ctx_ counterpart.
        return this.ctx_onGetMapDataSource();
    }

    @Override
    @InterceptMethod(wrap = true)
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // keyCode is boxed ahead of event, matching the parameter order.
        final JoinPoint jp = Factory.makeJP(jpOnKeyDown, this,this,keyCode,event);
        // Returning true from onKeyDown marks the key as consumed, so whatever the advice returns
        // decides whether later key handling sees it.
        return Conversions.booleanValue(this.onKeyDown_aroundBody39$advice(this, keyCode, event,jp, Plugin.aspectOf(), null, jp));
    }

    @Override
    @InterceptMethod(wrap = true)
    public boolean onKeyLongPress(final int keyCode, final KeyEvent event){
        // Same argument order as onKeyDown: keyCode, then event.
        final JoinPoint jp = Factory.makeJP(jpOnKeyLongPress, this,this,keyCode,event);
        // Long-press result is unboxed from the advice's Object return.
        return Conversions.booleanValue(this.onKeyLongPress_aroundBody41$advice(this, keyCode, event, jp, Plugin.aspectOf(), null, jp));
    }

    @Override
    public boolean onKeyMultiple(final int keyCode, final int repeatCount, final KeyEvent event){
        return this.ctx_onKeyMultiple(keyCode, repeatCount, event);
    }

    @Override
    public boolean onKeyShortcut(final int keyCode, final KeyEvent event) {
        return this.ctx_onKeyShortcut(keyCode, event);
    }
}
