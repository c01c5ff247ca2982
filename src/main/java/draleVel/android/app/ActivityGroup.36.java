package draleVel.android.app;

import android.app.ActionBar;
import android.app.FragmentManager;
import android.app.LoaderManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Looper;
import android.transition.Scene;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import citrix.CtxPluginAnnotation;
import citrix.InterceptMethod;
import com.pelvaro.APIContainment.aspects.Plugin;
import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import com.pelvaro.APIContainment.helper.ObjectContext;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Names the plugin whose handler the advice looks up by name for this class's intercepted methods.
 */
@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class ActivityGroup extends android.app.ActivityGroup implements ObjectContext {
    /**
     * One join-point static part per intercepted method. The two checkUriPermission overloads (4
     * and 6 arguments) each keep their own entry.
     */
    private static final JoinPoint.StaticPart jpCreatePendingResult = null;
    private static final JoinPoint.StaticPart jpAttachBaseContext = null;
    private static final JoinPoint.StaticPart jpApplyOverrideConfiguration = null;
    private static final JoinPoint.StaticPart jpClearWallpaper = null;
    private static final JoinPoint.StaticPart jpBindService = null;
    private static final JoinPoint.StaticPart jpCheckPermission = null;
    private static final JoinPoint.StaticPart jpCheckCallingPermission = null;
    private static final JoinPoint.StaticPart jpCheckCallingOrSelfPermission = null;
    private static final JoinPoint.StaticPart jpCheckSelfPermission = null;
    private static final JoinPoint.StaticPart jpCheckUriPermission4 = null;
    private static final JoinPoint.StaticPart jpCheckCallingUriPermission = null;
    private static final JoinPoint.StaticPart jpCheckCallingOrSelfUriPermission = null;
    private static final JoinPoint.StaticPart jpCheckUriPermission6 = null;
    private static final JoinPoint.StaticPart jpCreatePackageContext = null;
    private static final JoinPoint.StaticPart jpCreateConfigurationContext = null;
    private static final JoinPoint.StaticPart jpCreateDisplayContext = null;
    private static final JoinPoint.StaticPart jpAddContentView = null;
    private static final JoinPoint.StaticPart jpCloseOptionsMenu = null;
    private static final JoinPoint.StaticPart jpCloseContextMenu = null;
    /**
     * These three fields back the ObjectContext state. The ajc$interField accessors below read and
     * write them on behalf of the Plugin aspect.
     */
    public Object ctxLock;
    public CtxInvocationHandler handler;
    public Object obj;

    // Routes the call through the plugin's invocation handler: before (0), whether to proceed (1), after (2).
    private static final Object unregisterReceiverAdvice(ActivityGroup group, BroadcastReceiver receiver,
            JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint joinPoint) {
        Signature signature = joinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = joinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            // A signature without the plugin annotation skips all handler stages and runs the
            // plain body once.
            if (annotation == null) {
                unregisterReceiverBody(group, receiver, point);
                return null;
            }
            String pluginName = annotation.plugin();
            // The handler is registered under the annotation's plugin name on the target before
            // the next line reads it back by that same name. Swapping these two calls would look
            // up the handler before it is set.
            plugin.setHandler(pluginName, target, annotation);
            // The target must implement ObjectContext or this cast throws ClassCastException. That
            // exception is not caught below; only IncompatibleClassChangeError is.
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                    pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        // Without a handler for this name, the body runs unconditionally and no stages are
        // invoked.
        if (handler == null) {
            unregisterReceiverBody(group, receiver, point);
        } else {
            // Stage 0 runs before the body and its result is ignored. Stage 2 runs after it
            // whether or not stage 1 let the body run. If the body throws, stage 2 is skipped.
            // Each stage gets a fresh getArgs() from the same join point.
            handler.invoke(0, target, method, joinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            // Stage 1 decides whether the real call runs. Its result is cast to Boolean and
            // unboxed, so the handler must return a non-null Boolean here. A null result throws
            // NullPointerException, and any other type throws ClassCastException.
            if ((Boolean) handler.invoke(1, target, method, joinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
                unregisterReceiverBody(group, receiver, point);
            }
            handler.invoke(2, target, method, joinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        }
        // Always null, because the wrapped call returns nothing.
        return null;
    }

    @Override
    @InterceptMethod(wrap = true)
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        // With one or two arguments, they are passed to makeJP directly. The closure argument to
        // the advice is null here, as in every wrapper in this class.
        JoinPoint point = Factory.makeJP(jpAddContentView, this, this, view, params);
        addContentViewAdvice(this, view, params, point, Plugin.aspectOf(), null, point);
    }

    @Override
    public Object ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock() {
        return ctxLock;
    }

    @Override
    public CtxInvocationHandler ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler() {
        return handler;
    }

    @Override
    public Object ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj() {
        return obj;
    }

    @Override
    public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock(Object ctxLock) {
        this.ctxLock = ctxLock;
    }

    @Override
    public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler(CtxInvocationHandler handler) {
        this.handler = handler;
    }

    @Override
    public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj(Object obj) {
        this.obj = obj;
    }

    @Override
    @InterceptMethod(wrap = true)
    public void applyOverrideConfiguration(Configuration configuration) {
        JoinPoint point = Factory.makeJP(jpApplyOverrideConfiguration, this, this, configuration);
        applyOverrideConfigurationAdvice(this, configuration, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public void attachBaseContext(Context context) {
        JoinPoint point = Factory.makeJP(jpAttachBaseContext, this, this, context);
        attachBaseContextAdvice(this, context, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public boolean bindService(Intent intent, ServiceConnection connection, int flags) {
        // Three or more arguments go to makeJP as an Object[], and int parameters are boxed with
        // Conversions.intObject first.
        JoinPoint point = Factory.makeJP(jpBindService, this, this,
                new Object[]{intent, connection, Conversions.intObject(flags)});
        // Conversions.booleanValue turns a null advice result into false. So when the handler
        // holds back the real call, bindService reports false rather than throwing.
        return Conversions.booleanValue(bindServiceAdvice(this, intent, connection, flags, point,
                Plugin.aspectOf(), null, point));
    }

    @Override
    @InterceptMethod(wrap = true)
    public int checkCallingOrSelfPermission(String permission) {
        JoinPoint point = Factory.makeJP(jpCheckCallingOrSelfPermission, this, this, permission);
        // Conversions.intValue turns a null advice result into 0. Every int-returning check in
        // this class therefore yields 0 whenever the advice returns null.
        return Conversions.intValue(checkCallingOrSelfPermissionAdvice(this, permission, point, Plugin.aspectOf(),
                null, point));
    }

    @Override
    @InterceptMethod(wrap = true)
    public int checkCallingOrSelfUriPermission(Uri uri, int modeFlags) {
        JoinPoint point = Factory.makeJP(jpCheckCallingOrSelfUriPermission, this, this, uri, Conversions.intObject(modeFlags));
        return Conversions.intValue(checkCallingOrSelfUriPermissionAdvice(this, uri, modeFlags, point,
                Plugin.aspectOf(), null, point));
    }

    @Override
    @InterceptMethod(wrap = true)
    public int checkCallingPermission(String permission) {
        JoinPoint point = Factory.makeJP(jpCheckCallingPermission, this, this, permission);
        return Conversions.intValue(checkCallingPermissionAdvice(this, permission, point, Plugin.aspectOf(), null,
                point));
    }

    @Override
    @InterceptMethod(wrap = true)
    public int checkCallingUriPermission(Uri uri, int modeFlags) {
        JoinPoint point = Factory.makeJP(jpCheckCallingUriPermission, this, this, uri, Conversions.intObject(modeFlags));
        return Conversions.intValue(checkCallingUriPermissionAdvice(this, uri, modeFlags, point,
                Plugin.aspectOf(), null, point));
    }

    @Override
    @InterceptMethod(wrap = true)
    public int checkPermission(String permission, int pid, int uid) {
        // Argument order in the array must match the method signature (permission, pid, uid),
        // because advice and handler read them by position through getArgs().
        JoinPoint point = Factory.makeJP(jpCheckPermission, this, this,
                new Object[]{permission, Conversions.intObject(pid), Conversions.intObject(uid)});
        return Conversions.intValue(checkPermissionAdvice(this, permission, pid, uid, point, Plugin.aspectOf(), null,
                point));
    }

    @Override
    @InterceptMethod(wrap = true)
    public int checkSelfPermission(String permission) {
        JoinPoint point = Factory.makeJP(jpCheckSelfPermission, this, this, permission);
        return Conversions.intValue(checkSelfPermissionAdvice(this, permission, point, Plugin.aspectOf(), null,
                point));
    }

    @Override
    @InterceptMethod(wrap = true)
    public int checkUriPermission(Uri uri, int pid, int uid, int modeFlags) {
        // The four-argument overload packs uri, pid, uid and modeFlags in that order. It uses
        // jpCheckUriPermission4 so its join point is not confused with the six-argument form.
        JoinPoint point = Factory.makeJP(jpCheckUriPermission4, this, this,
                new Object[]{uri, Conversions.intObject(pid), Conversions.intObject(uid), Conversions.intObject(modeFlags)});
        return Conversions.intValue(checkUriPermissionAdvice(this, uri, pid, uid, modeFlags, point,
                Plugin.aspectOf(), null, point));
    }

    @Override
    @InterceptMethod(wrap = true)
    public int checkUriPermission(Uri uri, String readPermission, String writePermission, int pid, int uid, int modeFlags) {
        // The six-argument overload packs uri, readPermission, writePermission, pid, uid and
        // modeFlags. It uses jpCheckUriPermission6.
        JoinPoint point = Factory.makeJP(jpCheckUriPermission6, this, this,
                new Object[]{uri, readPermission, writePermission, Conversions.intObject(pid), Conversions.intObject(uid), Conversions.intObject(modeFlags)});
        return Conversions.intValue(checkUriPermissionAdvice(this, uri, readPermission, writePermission, pid, uid, modeFlags, point,
                Plugin.aspectOf(), null, point));
    }

    @Override
    @InterceptMethod(wrap = true)
    public void clearWallpaper() throws IOException {
        // No arguments, so the join point carries only this as both the this and the target
        // object.
        JoinPoint point = Factory.makeJP(jpClearWallpaper, this, this);
        clearWallpaperAdvice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public void closeContextMenu() {
        JoinPoint point = Factory.makeJP(jpCloseContextMenu, this, this);
        closeContextMenuAdvice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public void closeOptionsMenu() {
        JoinPoint point = Factory.makeJP(jpCloseOptionsMenu, this, this);
        closeOptionsMenuAdvice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public Context createConfigurationContext(Configuration configuration) {
        JoinPoint point = Factory.makeJP(jpCreateConfigurationContext, this, this, configuration);
        // The advice result is only cast, so a null from the advice is returned as a null Context.
        return (Context) createConfigurationContextAdvice(this, configuration, point, Plugin.aspectOf(),
                null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public Context createDisplayContext(Display display) {
        JoinPoint point = Factory.makeJP(jpCreateDisplayContext, this, this, display);
        return (Context) createDisplayContextAdvice(this, display, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public Context createPackageContext(String packageName, int flags) throws PackageManager.NameNotFoundException {
        JoinPoint point = Factory.makeJP(jpCreatePackageContext, this, this, packageName, Conversions.intObject(flags));
        // The declared NameNotFoundException can only come from the advice path, since the
        // override itself does nothing but build the join point.
        return (Context) createPackageContextAdvice(this, packageName, flags, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public PendingIntent createPendingResult(int requestCode, Intent data, int flags) {
        JoinPoint point = Factory.makeJP(jpCreatePendingResult, this, this,
                new Object[]{Conversions.intObject(requestCode), data, Conversions.intObject(flags)});
        return (PendingIntent) createPendingResultAdvice(this, requestCode, data, flags, point, Plugin.aspectOf(),
                null, point);
    }

    /**
     * Each ctx_ method calls the superclass directly so the advice can run the real behaviour.
     * Calling the overridden method of the same name from here would re-enter the advice and
     * recurse.
     */
    public void ctx_addContentView(View view, ViewGroup.LayoutParams params) {
        super.addContentView(view, params);
    }

    public void ctx_applyOverrideConfiguration(Configuration configuration) {
        super.applyOverrideConfiguration(configuration);
    }

    protected void ctx_attachBaseContext(Context context) {
        super.attachBaseContext(context);
    }

    public boolean ctx_bindService(Intent intent, ServiceConnection connection, int flags) {
        return super.bindService(intent, connection, flags);
    }

    public int ctx_checkCallingOrSelfPermission(String permission) {
        return super.checkCallingOrSelfPermission(permission);
    }

    public int ctx_checkCallingOrSelfUriPermission(Uri uri, int modeFlags) {
        return super.checkCallingOrSelfUriPermission(uri, modeFlags);
    }

    public int ctx_checkCallingPermission(String permission) {
        return super.checkCallingPermission(permission);
    }

    public int ctx_checkCallingUriPermission(Uri uri, int modeFlags) {
        return super.checkCallingUriPermission(uri, modeFlags);
    }

    public int ctx_checkPermission(String permission, int pid, int uid) {
        return super.checkPermission(permission, pid, uid);
    }

    public int ctx_checkSelfPermission(String permission) {
        return super.checkSelfPermission(permission);
    }

    public int ctx_checkUriPermission(Uri uri, int pid, int uid, int modeFlags) {
        return super.checkUriPermission(uri, pid, uid, modeFlags);
    }

    public int ctx_checkUriPermission(Uri uri, String readPermission, String writePermission, int pid, int uid, int modeFlags) {
        return super.checkUriPermission(uri, readPermission, writePermission, pid, uid, modeFlags);
    }

    public void ctx_clearWallpaper() throws IOException {
        super.clearWallpaper();
    }

    public void ctx_closeContextMenu() {
        super.closeContextMenu();
    }

    public void ctx_closeOptionsMenu() {
        super.closeOptionsMenu();
    }

    public Context ctx_createConfigurationContext(Configuration configuration) {
        return super.createConfigurationContext(configuration);
    }

    public Context ctx_createDisplayContext(Display display) {
        return super.createDisplayContext(display);
    }

    public Context ctx_createPackageContext(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return super.createPackageContext(packageName, flags);
    }

    public PendingIntent ctx_createPendingResult(int requestCode, Intent data, int flags) {
        return super.createPendingResult(requestCode, data, flags);
    }

    /**
     * From here on, the ctx_ methods have no intercepting override in this class. They still call
     * the superclass directly, so they behave the same as the plain inherited call.
     */
    public String[] ctx_databaseList() {
        return super.databaseList();
    }

    public boolean ctx_deleteDatabase(String name) {
        return super.deleteDatabase(name);
    }

    public boolean ctx_deleteFile(String name) {
        return super.deleteFile(name);
    }

    public boolean ctx_dispatchGenericMotionEvent(MotionEvent event) {
        return super.dispatchGenericMotionEvent(event);
    }

    public boolean ctx_dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    public boolean ctx_dispatchKeyShortcutEvent(KeyEvent event) {
        return super.dispatchKeyShortcutEvent(event);
    }

    public boolean ctx_dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        return super.dispatchPopulateAccessibilityEvent(event);
    }

    public boolean ctx_dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    public boolean ctx_dispatchTrackballEvent(MotionEvent event) {
        return super.dispatchTrackballEvent(event);
    }

    public void ctx_dump(String prefix, FileDescriptor descriptor, PrintWriter writer, String[] args) {
        super.dump(prefix, descriptor, writer, args);
    }

    public void ctx_enforceCallingOrSelfPermission(String permission, String message) {
        super.enforceCallingOrSelfPermission(permission, message);
    }

    public void ctx_enforceCallingOrSelfUriPermission(Uri uri, int modeFlags, String message) {
        super.enforceCallingOrSelfUriPermission(uri, modeFlags, message);
    }

    public void ctx_enforceCallingPermission(String permission, String message) {
        super.enforceCallingPermission(permission, message);
    }

    public void ctx_enforceCallingUriPermission(Uri uri, int modeFlags, String message) {
        super.enforceCallingUriPermission(uri, modeFlags, message);
    }

    public void ctx_enforcePermission(String permission, int pid, int uid, String message) {
        super.enforcePermission(permission, pid, uid, message);
    }

    public void ctx_enforceUriPermission(Uri uri, int pid, int uid, int modeFlags, String message) {
        super.enforceUriPermission(uri, pid, uid, modeFlags, message);
    }

    public void ctx_enforceUriPermission(Uri uri, String readPermission, String writePermission, int pid, int uid, int modeFlags, String message) {
        super.enforceUriPermission(uri, readPermission, writePermission, pid, uid, modeFlags, message);
    }

    public String[] ctx_fileList() {
        return super.fileList();
    }

    public View ctx_findViewById(int id) {
        return super.findViewById(id);
    }

    public void ctx_finish() {
        super.finish();
    }

    public void ctx_finishActivity(int requestCode) {
        super.finishActivity(requestCode);
    }

    public void ctx_finishActivityFromChild(android.app.Activity child, int requestCode) {
        super.finishActivityFromChild(child, requestCode);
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

    public Context ctx_getApplicationContext() {
        return super.getApplicationContext();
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

    public android.app.Activity ctx_getCurrentActivity() {
        return super.getCurrentActivity();
    }

    public View ctx_getCurrentFocus() {
        return super.getCurrentFocus();
    }

    public File ctx_getDatabasePath(String name) {
        return super.getDatabasePath(name);
    }

    public File ctx_getDir(String name, int mode) {
        return super.getDir(name, mode);
    }

    public File ctx_getExternalCacheDir() {
        return super.getExternalCacheDir();
    }

    public File[] ctx_getExternalCacheDirs() {
        return super.getExternalCacheDirs();
    }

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
}
