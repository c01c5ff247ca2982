package draleVel.android.app;
import android.app.FragmentManager;
import android.app.LoaderManager;
import android.app.VoiceInteractor;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.transition.Scene;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import citrix.CtxPluginAnnotation;
import citrix.InterceptMethod;
import com.pelvaro.APIContainment.aspects.Plugin;
import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import com.pelvaro.APIContainment.helper.ObjectContext;

import java.io.File;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * The plugin class name is a plain string, so the compiler does not check that it names a real
 * class.
 */
@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class TabActivity extends android.app.TabActivity implements ObjectContext {
    /**
     * Each static part belongs to one intercepted method and is used only by the makeJP call
     * inside that method. If a method used another method's field, the advice would see the wrong
     * signature.
     */
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getCurrentActivity = null;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getIntent = null;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getLayoutInflater = null;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getMenuInflater = null;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getReferrer = null;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getWindowManager = null;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$isFinishing = null;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$isDestroyed = null;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$isChangingConfigurations = null;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getWindow = null;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getLoaderManager = null;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getRequestedOrientation = null;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getTaskId = null;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$isTaskRoot = null;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$moveTaskToBack = null;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getLocalClassName = null;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getPreferences = null;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getCurrentFocus = null;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$isImmersive = null;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getParentActivityIntent = null;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getResources = null;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getTheme = null;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getPackageManager = null;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getContentResolver = null;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getMainLooper = null;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getPackageName = null;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getPackageResourcePath = null;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getPackageCodePath = null;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getSharedPreferences = null;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getFileStreamPath = null;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getFilesDir = null;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getNoBackupFilesDir = null;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getExternalFilesDir = null;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getExternalFilesDirs = null;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getObbDir = null;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getObbDirs = null;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getExternalCacheDir = null;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getExternalCacheDirs = null;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getExternalMediaDirs = null;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getDir = null;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getDatabasePath = null;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getWallpaper = null;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getWallpaperDesiredMinimumWidth = null;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getWallpaperDesiredMinimumHeight = null;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$isVoiceInteraction = null;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$isVoiceInteractionRoot = null;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getSystemServiceName = null;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getVoiceInteractor = null;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$grantUriPermission = null;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$isRestricted = null;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getLastNonConfigurationInstance = null;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getFragmentManager = null;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getContentTransitionManager = null;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$getContentScene = null;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$hasWindowFocus = null;
    private static final JoinPoint.StaticPart JP$android_app_Activity$method$invalidateOptionsMenu = null;

    // Each intercepted call builds a join point and hands it to the plugin's around advice.
    @Override
    @InterceptMethod(wrap = true)
    public ContentResolver getContentResolver() {
        // The receiver is recorded as both this and target. The same join point is then passed to
        // the advice in two positions, and both must be the object built on this line.
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getContentResolver, this, this);
        // The cast throws ClassCastException if the advice hands back another type. A null result
        // passes through unchanged.
        return (ContentResolver) getContentResolverAroundAdvice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public Scene getContentScene() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getContentScene, this, this);
        return (Scene) getContentSceneAroundAdvice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public TransitionManager getContentTransitionManager() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getContentTransitionManager, this, this);
        return (TransitionManager) getContentTransitionManagerAroundAdvice(this, point, Plugin.aspectOf(),
                null, point);
    }

    @Override
    public Object getContext() {
        // getContext is satisfied by calling the implementation Plugin supplies for ObjectContext,
        // with this activity as the receiver.
        return Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(this);
    }

    @Override
    @InterceptMethod(wrap = true)
    public android.app.Activity getCurrentActivity() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getCurrentActivity, this, this);
        return (android.app.Activity) getCurrentActivityAroundAdvice(this, point, Plugin.aspectOf(), null,
                point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public View getCurrentFocus() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getCurrentFocus, this, this);
        return (View) getCurrentFocusAroundAdvice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public File getDatabasePath(String name) {
        // name is recorded as given; a null name becomes a null argument in the join point.
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getDatabasePath, this, this, name);
        return (File) getDatabasePathAroundAdvice(this, name, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public File getDir(String name, int mode) {
        // The int mode is boxed because join point arguments are Objects. For example, getDir("x",
        // 0) records args {"x", Integer 0}, and the raw "x" and 0 also go to the advice.
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getDir, this, this, name, Conversions.intObject(mode));
        return (File) getDirAroundAdvice(this, name, mode, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public File getExternalCacheDir() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getExternalCacheDir, this, this);
        return (File) getExternalCacheDirAroundAdvice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public File[] getExternalCacheDirs() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getExternalCacheDirs, this, this);
        // The array cast fails with ClassCastException if the advice returns a single File rather
        // than File[].
        return (File[]) getExternalCacheDirsAroundAdvice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public File getExternalFilesDir(String type) {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getExternalFilesDir, this, this, type);
        return (File) getExternalFilesDirAroundAdvice(this, type, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public File[] getExternalFilesDirs(String type) {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getExternalFilesDirs, this, this, type);
        return (File[]) getExternalFilesDirsAroundAdvice(this, type, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public File[] getExternalMediaDirs() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getExternalMediaDirs, this, this);
        return (File[]) getExternalMediaDirsAroundAdvice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public File getFileStreamPath(String name) {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getFileStreamPath, this, this, name);
        return (File) getFileStreamPathAroundAdvice(this, name, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public File getFilesDir() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getFilesDir, this, this);
        return (File) getFilesDirAroundAdvice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public FragmentManager getFragmentManager() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getFragmentManager, this, this);
        return (FragmentManager) getFragmentManagerAroundAdvice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override
    public CtxInvocationHandler getHandler(String PluginName) {
        // PluginName is forwarded unchanged, so any lookup or null handling happens in Plugin.
        return Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(this,
                PluginName);
    }

    @Override
    @InterceptMethod(wrap = true)
    public Intent getIntent() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getIntent, this, this);
        return (Intent) getIntentAroundAdvice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public Object getLastNonConfigurationInstance() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getLastNonConfigurationInstance, this, this);
        // There is no cast here because the declared return type is already Object, so the
        // advice's result is returned as is.
        return getLastNonConfigurationInstanceAroundAdvice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public LayoutInflater getLayoutInflater() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getLayoutInflater, this, this);
        return (LayoutInflater) getLayoutInflaterAroundAdvice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public LoaderManager getLoaderManager() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getLoaderManager, this, this);
        return (LoaderManager) getLoaderManagerAroundAdvice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public String getLocalClassName() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getLocalClassName, this, this);
        return (String) getLocalClassNameAroundAdvice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public Looper getMainLooper() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getMainLooper, this, this);
        return (Looper) getMainLooperAroundAdvice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public MenuInflater getMenuInflater() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getMenuInflater, this, this);
        return (MenuInflater) getMenuInflaterAroundAdvice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public File getNoBackupFilesDir() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getNoBackupFilesDir, this, this);
        return (File) getNoBackupFilesDirAroundAdvice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public File getObbDir() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getObbDir, this, this);
        return (File) getObbDirAroundAdvice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public File[] getObbDirs() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getObbDirs, this, this);
        return (File[]) getObbDirsAroundAdvice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public String getPackageCodePath() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getPackageCodePath, this, this);
        return (String) getPackageCodePathAroundAdvice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public PackageManager getPackageManager() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getPackageManager, this, this);
        return (PackageManager) getPackageManagerAroundAdvice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public String getPackageName() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getPackageName, this, this);
        return (String) getPackageNameAroundAdvice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public String getPackageResourcePath() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getPackageResourcePath, this, this);
        return (String) getPackageResourcePathAroundAdvice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public Intent getParentActivityIntent() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getParentActivityIntent, this, this);
        return (Intent) getParentActivityIntentAroundAdvice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public SharedPreferences getPreferences(int mode) {
        // mode is boxed for the join point the same way as in getDir, and the raw int also goes to
        // the advice.
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getPreferences, this, this, Conversions.intObject(mode));
        return (SharedPreferences) getPreferencesAroundAdvice(this, mode, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public Uri getReferrer() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getReferrer, this, this);
        return (Uri) getReferrerAroundAdvice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public int getRequestedOrientation() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getRequestedOrientation, this, this);
        // The advice returns Object, and Conversions.intValue unboxes it. A null result becomes 0,
        // which Android reads as landscape rather than unspecified (-1). A result that is not a
        // Number throws ClassCastException.
        return Conversions.intValue(getRequestedOrientationAroundAdvice(this, point, Plugin.aspectOf(), null,
                point));
    }

    @Override
    @InterceptMethod(wrap = true)
    public Resources getResources() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getResources, this, this);
        return (Resources) getResourcesAroundAdvice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public SharedPreferences getSharedPreferences(String name, int mode) {
        // name and the boxed mode are both recorded in the join point and also passed raw to the
        // advice, in the same order.
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getSharedPreferences, this, this, name, Conversions.intObject(mode));
        return (SharedPreferences) getSharedPreferencesAroundAdvice(this, name, mode, point, Plugin.aspectOf(), null,
                point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public String getSystemServiceName(Class serviceClass) {
        // serviceClass is already an Object, so it goes into the join point without conversion.
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getSystemServiceName, this, this, serviceClass);
        return (String) getSystemServiceNameAroundAdvice(this, serviceClass, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public int getTaskId() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getTaskId, this, this);
        // A null result from the advice becomes task id 0 here instead of a NullPointerException.
        return Conversions.intValue(getTaskIdAroundAdvice(this, point, Plugin.aspectOf(), null, point));
    }

    @Override
    @InterceptMethod(wrap = true)
    public Resources.Theme getTheme() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getTheme, this, this);
        return (Resources.Theme) getThemeAroundAdvice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public VoiceInteractor getVoiceInteractor() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getVoiceInteractor, this, this);
        return (VoiceInteractor) getVoiceInteractorAroundAdvice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public Drawable getWallpaper() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getWallpaper, this, this);
        return (Drawable) getWallpaperAroundAdvice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public int getWallpaperDesiredMinimumHeight() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getWallpaperDesiredMinimumHeight, this, this);
        // A null result from the advice unboxes to 0 here.
        return Conversions.intValue(getWallpaperDesiredMinimumHeightAroundAdvice(this, point,
                Plugin.aspectOf(), null, point));
    }

    @Override
    @InterceptMethod(wrap = true)
    public int getWallpaperDesiredMinimumWidth() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getWallpaperDesiredMinimumWidth, this, this);
        // A null result from the advice unboxes to 0 here.
        return Conversions.intValue(getWallpaperDesiredMinimumWidthAroundAdvice(this, point, Plugin.aspectOf(),
                null, point));
    }

    @Override
    @InterceptMethod(wrap = true)
    public Window getWindow() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getWindow, this, this);
        return (Window) getWindowAroundAdvice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public WindowManager getWindowManager() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$getWindowManager, this, this);
        return (WindowManager) getWindowManagerAroundAdvice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public void grantUriPermission(String toPackage, Uri uri, int modeFlags) {
        // Factory.makeJP has overloads for at most two call arguments, so these three go in an
        // explicit Object[]. modeFlags is boxed so it fits that array.
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$grantUriPermission, this, this, new Object[]{toPackage, uri, Conversions.intObject(modeFlags)});
        grantUriPermissionAroundAdvice(this, toPackage, uri, modeFlags, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public boolean hasWindowFocus() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$hasWindowFocus, this, this);
        // Conversions.booleanValue maps a null result to false. So when the advice returns null,
        // this reports that the window has no focus.
        return Conversions.booleanValue(hasWindowFocusAroundAdvice(this, point, Plugin.aspectOf(), null, point));
    }

    @Override
    @InterceptMethod(wrap = true)
    public void invalidateOptionsMenu() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$invalidateOptionsMenu, this, this);
        // The advice's result is discarded; any effect of this call comes from the advice alone.
        invalidateOptionsMenuAroundAdvice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public boolean isChangingConfigurations() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$isChangingConfigurations, this, this);
        // A null result from the advice reads as false, meaning the activity is not changing
        // configurations.
        return Conversions.booleanValue(isChangingConfigurationsAroundAdvice(this, point, Plugin.aspectOf(),
                null, point));
    }

    @Override
    @InterceptMethod(wrap = true)
    public boolean isDestroyed() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$isDestroyed, this, this);
        // A null result from the advice reads as not destroyed.
        return Conversions.booleanValue(isDestroyedAroundAdvice(this, point, Plugin.aspectOf(), null, point));
    }

    @Override
    @InterceptMethod(wrap = true)
    public boolean isFinishing() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$isFinishing, this, this);
        // The same unboxing rule applies: null from the advice reads as false, so the activity
        // looks as if it is not finishing.
        return Conversions.booleanValue(isFinishingAroundAdvice(this, point, Plugin.aspectOf(), null, point));
    }

    @Override
    @InterceptMethod(wrap = true)
    public boolean isImmersive() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$isImmersive, this, this);
        return Conversions.booleanValue(isImmersiveAroundAdvice(this, point, Plugin.aspectOf(), null, point));
    }

    @Override
    @InterceptMethod(wrap = true)
    public boolean isRestricted() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$isRestricted, this, this);
        // A null result from the advice reads as false, so the activity reports that it is not
        // restricted.
        return Conversions.booleanValue(isRestrictedAroundAdvice(this, point, Plugin.aspectOf(), null, point));
    }

    @Override
    @InterceptMethod(wrap = true)
    public boolean isTaskRoot() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$isTaskRoot, this, this);
        // A null result from the advice reads as not task root.
        return Conversions.booleanValue(isTaskRootAroundAdvice(this, point, Plugin.aspectOf(), null, point));
    }

    @Override
    @InterceptMethod(wrap = true)
    public boolean isVoiceInteraction() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$isVoiceInteraction, this, this);
        return Conversions.booleanValue(isVoiceInteractionAroundAdvice(this, point, Plugin.aspectOf(), null,
                point));
    }

    @Override
    @InterceptMethod(wrap = true)
    public boolean isVoiceInteractionRoot() {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$isVoiceInteractionRoot, this, this);
        return Conversions.booleanValue(isVoiceInteractionRootAroundAdvice(this, point, Plugin.aspectOf(), null,
                point));
    }

    @Override
    @InterceptMethod(wrap = true)
    public boolean moveTaskToBack(boolean nonRoot) {
        JoinPoint point = Factory.makeJP(JP$android_app_Activity$method$moveTaskToBack, this, this, Conversions.booleanObject(nonRoot));
        // nonRoot reaches the advice twice: boxed inside the join point and raw as a parameter.
        // Both must carry the same value. A null result reads as false.
        return Conversions.booleanValue(moveTaskToBackAroundAdvice(this, nonRoot, point, Plugin.aspectOf(), null,
                point));
    }
}
