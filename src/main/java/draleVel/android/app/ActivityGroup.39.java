package draleVel.android.app;
import android.app.FragmentManager;
import android.app.LoaderManager;
import android.app.VoiceInteractor;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.MenuInflater;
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
 * Activity group whose overridden calls are routed through the containment plugin's around advice.
 */
@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class ActivityGroup extends android.app.ActivityGroup implements ObjectContext {

    /**
     * Each static part stands for one intercepted call, and the number in its name keys it to that
     * call. A wrapper must pass only its own part, or advice reading the join point sees another
     * method's signature.
     */
    private static final JoinPoint.StaticPart joinPoint7 = null;
    private static final JoinPoint.StaticPart joinPoint9 = null;
    private static final JoinPoint.StaticPart joinPoint10 = null;

    /**
     * The parts are final and never reassigned in this class, so what each wrapper hands to
     * Factory.makeJP stays fixed for the life of the class.
     */
    private static final JoinPoint.StaticPart joinPoint11 = null;
    private static final JoinPoint.StaticPart joinPoint22 = null;
    private static final JoinPoint.StaticPart joinPoint23 = null;
    private static final JoinPoint.StaticPart joinPoint24 = null;
    private static final JoinPoint.StaticPart joinPoint36 = null;
    private static final JoinPoint.StaticPart joinPoint40 = null;
    private static final JoinPoint.StaticPart joinPoint70 = null;
    private static final JoinPoint.StaticPart joinPoint83 = null;
    private static final JoinPoint.StaticPart joinPoint110 = null;
    private static final JoinPoint.StaticPart joinPoint111 = null;
    private static final JoinPoint.StaticPart joinPoint136 = null;
    private static final JoinPoint.StaticPart joinPoint141 = null;
    private static final JoinPoint.StaticPart joinPoint142 = null;
    private static final JoinPoint.StaticPart joinPoint143 = null;
    private static final JoinPoint.StaticPart joinPoint153 = null;
    private static final JoinPoint.StaticPart joinPoint154 = null;
    private static final JoinPoint.StaticPart joinPoint157 = null;
    private static final JoinPoint.StaticPart joinPoint158 = null;
    private static final JoinPoint.StaticPart joinPoint159 = null;
    private static final JoinPoint.StaticPart joinPoint160 = null;
    private static final JoinPoint.StaticPart joinPoint161 = null;
    private static final JoinPoint.StaticPart joinPoint163 = null;
    private static final JoinPoint.StaticPart joinPoint164 = null;
    private static final JoinPoint.StaticPart joinPoint174 = null;
    private static final JoinPoint.StaticPart joinPoint183 = null;
    private static final JoinPoint.StaticPart joinPoint184 = null;
    private static final JoinPoint.StaticPart joinPoint186 = null;
    private static final JoinPoint.StaticPart joinPoint187 = null;
    private static final JoinPoint.StaticPart joinPoint188 = null;
    private static final JoinPoint.StaticPart joinPoint198 = null;
    private static final JoinPoint.StaticPart joinPoint200 = null;
    private static final JoinPoint.StaticPart joinPoint203 = null;
    private static final JoinPoint.StaticPart joinPoint205 = null;
    private static final JoinPoint.StaticPart joinPoint208 = null;
    private static final JoinPoint.StaticPart joinPoint210 = null;
    private static final JoinPoint.StaticPart joinPoint211 = null;
    private static final JoinPoint.StaticPart joinPoint212 = null;
    private static final JoinPoint.StaticPart joinPoint216 = null;
    private static final JoinPoint.StaticPart joinPoint218 = null;
    private static final JoinPoint.StaticPart joinPoint219 = null;
    private static final JoinPoint.StaticPart joinPoint220 = null;
    private static final JoinPoint.StaticPart joinPoint221 = null;
    private static final JoinPoint.StaticPart joinPoint222 = null;
    private static final JoinPoint.StaticPart joinPoint223 = null;
    private static final JoinPoint.StaticPart joinPoint226 = null;
    private static final JoinPoint.StaticPart joinPoint227 = null;
    private static final JoinPoint.StaticPart joinPoint228 = null;
    private static final JoinPoint.StaticPart joinPoint235 = null;
    private static final JoinPoint.StaticPart joinPoint237 = null;
    private static final JoinPoint.StaticPart joinPoint238 = null;
    private static final JoinPoint.StaticPart joinPoint263 = null;
    private static final JoinPoint.StaticPart joinPoint271 = null;
    private static final JoinPoint.StaticPart joinPoint284 = null;

    @Override
    @InterceptMethod(wrap = true)
    public FragmentManager getFragmentManager() {
        // Every wrapper follows the same pattern. It builds a join point with this as both the
        // executing object and the target, then hands it to the advice with the aspect instance
        // from Plugin.aspectOf(). The same join point fills both join point slots of the advice
        // call.
        JoinPoint joinPoint = Factory.makeJP(joinPoint40, this, this);
        // The advice returns Object, so this cast throws ClassCastException if the advice yields
        // anything other than a FragmentManager. A null result passes through the cast unchanged.
        return (FragmentManager) getFragmentManagerAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @Override
    @InterceptMethod(wrap = true)
    public Object getLastNonConfigurationInstance() {
        JoinPoint joinPoint = Factory.makeJP(joinPoint36, this, this);
        // There is no cast here because the declared return type is Object. Whatever the advice
        // yields reaches the caller as is.
        return getLastNonConfigurationInstanceAdvice(this, joinPoint, Plugin.aspectOf(),
                null, joinPoint);
    }

    @Override
    @InterceptMethod(wrap = true)
    public LoaderManager getLoaderManager() {
        JoinPoint joinPoint = Factory.makeJP(joinPoint11, this, this);
        return (LoaderManager) getLoaderManagerAdvice(this, joinPoint, Plugin.aspectOf(),
                null, joinPoint);
    }

    @Override
    @InterceptMethod(wrap = true)
    public Intent getIntent() {
        JoinPoint joinPoint = Factory.makeJP(joinPoint7, this, this);
        return (Intent) getIntentAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @Override
    @InterceptMethod(wrap = true)
    public Window getWindow() {
        JoinPoint joinPoint = Factory.makeJP(joinPoint10, this, this);
        return (Window) getWindowAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @Override
    @InterceptMethod(wrap = true)
    public WindowManager getWindowManager() {
        JoinPoint joinPoint = Factory.makeJP(joinPoint9, this, this);
        return (WindowManager) getWindowManagerAdvice(this, joinPoint, Plugin.aspectOf(),
                null, joinPoint);
    }

    @Override
    @InterceptMethod(wrap = true)
    public boolean isChangingConfigurations() {
        JoinPoint joinPoint = Factory.makeJP(joinPoint143, this, this);
        // Conversions.booleanValue unboxes the advice result. A null result becomes false rather
        // than throwing NullPointerException, and the other boolean wrappers behave the same way.
        return Conversions.booleanValue(isChangingConfigurationsAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint));
    }

    @Override
    @InterceptMethod(wrap = true)
    public boolean isDestroyed() {
        JoinPoint joinPoint = Factory.makeJP(joinPoint142, this, this);
        return Conversions.booleanValue(isDestroyedAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint));
    }

    @Override
    @InterceptMethod(wrap = true)
    public boolean isFinishing() {
        JoinPoint joinPoint = Factory.makeJP(joinPoint141, this, this);
        return Conversions.booleanValue(isFinishingAdvice(this, joinPoint, Plugin.aspectOf(), null,
                joinPoint));
    }

    @Override
    @InterceptMethod(wrap = true)
    public void invalidateOptionsMenu() {
        JoinPoint joinPoint = Factory.makeJP(joinPoint83, this, this);
        // The method is void, so any value the advice returns is dropped.
        invalidateOptionsMenuAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @Override
    @InterceptMethod(wrap = true)
    public boolean hasWindowFocus() {
        JoinPoint joinPoint = Factory.makeJP(joinPoint70, this, this);
        return Conversions.booleanValue(hasWindowFocusAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint));
    }

    @Override
    @InterceptMethod(wrap = true)
    public boolean isVoiceInteraction() {
        JoinPoint joinPoint = Factory.makeJP(joinPoint22, this, this);
        return Conversions.booleanValue(isVoiceInteractionAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint));
    }

    @Override
    @InterceptMethod(wrap = true)
    public boolean isVoiceInteractionRoot() {
        JoinPoint joinPoint = Factory.makeJP(joinPoint23, this, this);
        return Conversions.booleanValue(isVoiceInteractionRootAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint));
    }

    @Override
    @InterceptMethod(wrap = true)
    public VoiceInteractor getVoiceInteractor() {
        JoinPoint joinPoint = Factory.makeJP(joinPoint24, this, this);
        return (VoiceInteractor) getVoiceInteractorAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @Override
    @InterceptMethod(wrap = true)
    public Uri getReferrer() {
        JoinPoint joinPoint = Factory.makeJP(joinPoint136, this, this);
        return (Uri) getReferrerAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @Override
    @InterceptMethod(wrap = true)
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Factory.makeJP takes at most two arguments directly, so three arguments go in an
        // Object[]. The ints are boxed with Conversions.intObject because join point arguments are
        // objects.
        JoinPoint joinPoint = Factory.makeJP(joinPoint153, this, this, new Object[]{Conversions.intObject(requestCode), Conversions.intObject(resultCode), data});
        // The raw arguments go to the advice alongside the join point that holds boxed copies of
        // them. Both must keep the same order, or code reading the join point's arguments
        // disagrees with the values the advice receives directly.
        onActivityResultAdvice(this, requestCode, resultCode, data, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @Override
    @InterceptMethod(wrap = true)
    public void onActivityReenter(int resultCode, Intent data) {
        // Two arguments fit the direct makeJP overload, so no array is needed. resultCode is boxed
        // first and data follows it.
        JoinPoint joinPoint = Factory.makeJP(joinPoint154, this, this, Conversions.intObject(resultCode), data);
        onActivityReenterAdvice(this, resultCode, data, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @Override
    @InterceptMethod(wrap = true)
    public int getRequestedOrientation() {
        JoinPoint joinPoint = Factory.makeJP(joinPoint157, this, this);
        // Conversions.intValue turns a null advice result into 0, so a missing value reads as 0
        // instead of failing. The other int wrappers share this behaviour.
        return Conversions.intValue(getRequestedOrientationAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint));
    }

    @Override
    @InterceptMethod(wrap = true)
    public int getTaskId() {
        JoinPoint joinPoint = Factory.makeJP(joinPoint158, this, this);
        return Conversions.intValue(getTaskIdAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint));
    }

    @Override
    @InterceptMethod(wrap = true)
    public boolean isTaskRoot() {
        JoinPoint joinPoint = Factory.makeJP(joinPoint159, this, this);
        return Conversions.booleanValue(isTaskRootAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint));
    }

    @Override
    @InterceptMethod(wrap = true)
    public boolean moveTaskToBack(boolean nonRoot) {
        // nonRoot is boxed with Conversions.booleanObject for the join point. It is also passed
        // unboxed to the advice on the next line.
        JoinPoint joinPoint = Factory.makeJP(joinPoint160, this, this, Conversions.booleanObject(nonRoot));
        return Conversions.booleanValue(moveTaskToBackAdvice(this, nonRoot, joinPoint, Plugin.aspectOf(), null, joinPoint));
    }

    @Override
    @InterceptMethod(wrap = true)
    public String getLocalClassName() {
        JoinPoint joinPoint = Factory.makeJP(joinPoint161, this, this);
        return (String) getLocalClassNameAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @Override
    @InterceptMethod(wrap = true)
    public SharedPreferences getPreferences(int mode) {
        JoinPoint joinPoint = Factory.makeJP(joinPoint163, this, this, Conversions.intObject(mode));
        // mode goes to the advice both raw and boxed. A change to one of the two must be matched
        // in the other.
        return (SharedPreferences) getPreferencesAdvice(this, mode, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @Override
    @InterceptMethod(wrap = true)
    public Object getSystemService(String name) {
        JoinPoint joinPoint = Factory.makeJP(joinPoint164, this, this, name);
        // The name argument, including a null one, is stored in the join point and passed on
        // unchanged. The result is returned without a cast because getSystemService declares
        // Object.
        return getSystemServiceAdvice(this, name, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @Override
    @InterceptMethod(wrap = true)
    public boolean isImmersive() {
        JoinPoint joinPoint = Factory.makeJP(joinPoint174, this, this);
        return Conversions.booleanValue(isImmersiveAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint));
    }

    @Override
    @InterceptMethod(wrap = true)
    public void onActionModeStarted(ActionMode mode) {
        JoinPoint joinPoint = Factory.makeJP(joinPoint183, this, this, mode);
        onActionModeStartedAdvice(this, mode, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @Override
    @InterceptMethod(wrap = true)
    public void onActionModeFinished(ActionMode mode) {
        JoinPoint joinPoint = Factory.makeJP(joinPoint184, this, this, mode);
        onActionModeFinishedAdvice(this, mode, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @Override
    @InterceptMethod(wrap = true)
    public boolean navigateUpTo(Intent upIntent) {
        JoinPoint joinPoint = Factory.makeJP(joinPoint186, this, this, upIntent);
        return Conversions.booleanValue(navigateUpToAdvice(this, upIntent, joinPoint, Plugin.aspectOf(), null, joinPoint));
    }

    @Override
    @InterceptMethod(wrap = true)
    public boolean navigateUpToFromChild(android.app.Activity child, Intent upIntent) {
        JoinPoint joinPoint = Factory.makeJP(joinPoint187, this, this, child, upIntent);
        return Conversions.booleanValue(navigateUpToFromChildAdvice(this, child, upIntent, joinPoint, Plugin.aspectOf(), null, joinPoint));
    }

    @Override
    @InterceptMethod(wrap = true)
    public Intent getParentActivityIntent() {
        JoinPoint joinPoint = Factory.makeJP(joinPoint188, this, this);
        return (Intent) getParentActivityIntentAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @Override
    @InterceptMethod(wrap = true)
    public Resources getResources() {
        JoinPoint joinPoint = Factory.makeJP(joinPoint198, this, this);
        return (Resources) getResourcesAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @Override
    @InterceptMethod(wrap = true)
    public Resources.Theme getTheme() {
        JoinPoint joinPoint = Factory.makeJP(joinPoint200, this, this);
        return (Resources.Theme) getThemeAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @Override
    @InterceptMethod(wrap = true)
    public PackageManager getPackageManager() {
        JoinPoint joinPoint = Factory.makeJP(joinPoint203, this, this);
        return (PackageManager) getPackageManagerAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @Override
    @InterceptMethod(wrap = true)
    public Looper getMainLooper() {
        JoinPoint joinPoint = Factory.makeJP(joinPoint205, this, this);
        return (Looper) getMainLooperAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @Override
    @InterceptMethod(wrap = true)
    public String getPackageName() {
        JoinPoint joinPoint = Factory.makeJP(joinPoint208, this, this);
        return (String) getPackageNameAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @Override
    @InterceptMethod(wrap = true)
    public String getPackageResourcePath() {
        JoinPoint joinPoint = Factory.makeJP(joinPoint210, this, this);
        return (String) getPackageResourcePathAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @Override
    @InterceptMethod(wrap = true)
    public String getPackageCodePath() {
        JoinPoint joinPoint = Factory.makeJP(joinPoint211, this, this);
        return (String) getPackageCodePathAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @Override
    @InterceptMethod(wrap = true)
    public SharedPreferences getSharedPreferences(String name, int mode) {
        JoinPoint joinPoint = Factory.makeJP(joinPoint212, this, this, name, Conversions.intObject(mode));
        // The join point arguments are name then mode, in the same order as the method parameters
        // and the advice call.
        return (SharedPreferences) getSharedPreferencesAdvice(this, name, mode, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @Override
    @InterceptMethod(wrap = true)
    public File getFileStreamPath(String name) {
        JoinPoint joinPoint = Factory.makeJP(joinPoint216, this, this, name);
        return (File) getFileStreamPathAdvice(this, name, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @Override
    @InterceptMethod(wrap = true)
    public File getFilesDir() {
        JoinPoint joinPoint = Factory.makeJP(joinPoint218, this, this);
        return (File) getFilesDirAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @Override
    @InterceptMethod(wrap = true)
    public File getNoBackupFilesDir() {
        JoinPoint joinPoint = Factory.makeJP(joinPoint219, this, this);
        return (File) getNoBackupFilesDirAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @Override
    @InterceptMethod(wrap = true)
    public File getExternalFilesDir(String type) {
        JoinPoint joinPoint = Factory.makeJP(joinPoint220, this, this, type);
        return (File) getExternalFilesDirAdvice(this, type, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @Override
    @InterceptMethod(wrap = true)
    public File[] getExternalFilesDirs(String type) {
        JoinPoint joinPoint = Factory.makeJP(joinPoint221, this, this, type);
        // The array cast requires the advice to return a File[]. A single File or an Object[]
        // would throw ClassCastException.
        return (File[]) getExternalFilesDirsAdvice(this, type, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @Override
    @InterceptMethod(wrap = true)
    public File getObbDir() {
        JoinPoint joinPoint = Factory.makeJP(joinPoint222, this, this);
        return (File) getObbDirAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @Override
    @InterceptMethod(wrap = true)
    public File[] getObbDirs() {
        JoinPoint joinPoint = Factory.makeJP(joinPoint223, this, this);
        return (File[]) getObbDirsAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @Override
    @InterceptMethod(wrap = true)
    public File getExternalCacheDir() {
        JoinPoint joinPoint = Factory.makeJP(joinPoint226, this, this);
        return (File) getExternalCacheDirAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @Override
    @InterceptMethod(wrap = true)
    public File[] getExternalCacheDirs() {
        JoinPoint joinPoint = Factory.makeJP(joinPoint227, this, this);
        return (File[]) getExternalCacheDirsAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @Override
    @InterceptMethod(wrap = true)
    public File[] getExternalMediaDirs() {
        JoinPoint joinPoint = Factory.makeJP(joinPoint228, this, this);
        return (File[]) getExternalMediaDirsAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @Override
    @InterceptMethod(wrap = true)
    public LayoutInflater getLayoutInflater() {
        JoinPoint joinPoint = Factory.makeJP(joinPoint110, this, this);
        return (LayoutInflater) getLayoutInflaterAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @Override
    @InterceptMethod(wrap = true)
    public MenuInflater getMenuInflater() {
        JoinPoint joinPoint = Factory.makeJP(joinPoint111, this, this);
        return (MenuInflater) getMenuInflaterAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @Override
    @InterceptMethod(wrap = true)
    public Drawable getWallpaper() {
        JoinPoint joinPoint = Factory.makeJP(joinPoint235, this, this);
        return (Drawable) getWallpaperAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @Override
    @InterceptMethod(wrap = true)
    public int getWallpaperDesiredMinimumWidth() {
        JoinPoint joinPoint = Factory.makeJP(joinPoint237, this, this);
        return Conversions.intValue(getWallpaperDesiredMinimumWidthAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint));
    }

    @Override
    @InterceptMethod(wrap = true)
    public int getWallpaperDesiredMinimumHeight() {
        JoinPoint joinPoint = Factory.makeJP(joinPoint238, this, this);
        return Conversions.intValue(getWallpaperDesiredMinimumHeightAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint));
    }

    @Override
    @InterceptMethod(wrap = true)
    public String getSystemServiceName(Class serviceClass) {
        JoinPoint joinPoint = Factory.makeJP(joinPoint263, this, this, serviceClass);
        // serviceClass is a raw Class, so the join point records it with no type argument. The
        // result is cast to String, and null passes through.
        return (String) getSystemServiceNameAdvice(this, serviceClass, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @Override
    @InterceptMethod(wrap = true)
    public boolean isRestricted() {
        JoinPoint joinPoint = Factory.makeJP(joinPoint284, this, this);
        return Conversions.booleanValue(isRestrictedAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint));
    }

    @Override
    @InterceptMethod(wrap = true)
    public void grantUriPermission(String toPackage, Uri uri, int modeFlags) {
        // Three arguments again exceed the direct makeJP overloads, so they are wrapped in an
        // Object[]. Only modeFlags needs boxing.
        JoinPoint joinPoint = Factory.makeJP(joinPoint271, this, this, new Object[]{toPackage, uri, Conversions.intObject(modeFlags)});
        grantUriPermissionAdvice(this, toPackage, uri, modeFlags, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @Override
    public CtxInvocationHandler getHandler(String name) {
        // Handler lookup is delegated to the plugin, with this instance and the requested name. No
        // handler is cached in this class, so each call asks the plugin again.
        return Plugin.getObjectContextHandler(this, name);
    }

}
