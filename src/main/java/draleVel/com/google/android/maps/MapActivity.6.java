package draleVel.com.google.android.maps;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.LoaderManager;
import android.app.PendingIntent;
import android.app.VoiceInteractor;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.transition.Scene;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.ActionMode;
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
import com.pelvaro.APIContainment.aspects.Plugin;
import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import com.pelvaro.APIContainment.helper.ObjectContext;

import java.io.File;
import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Names the plugin for this activity. The advice below reads a CtxPluginAnnotation's plugin()
 * value and uses it as the key for setHandler and getHandler.
 */
@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class MapActivity extends
		com.google.android.maps.MapActivity implements ObjectContext {

	public void ctx_addContentView(View view, ViewGroup.LayoutParams params) {
		super.addContentView(view, params);
	}

	@Override
	public void addContentView(View view, ViewGroup.LayoutParams params) {
        // This must go through ctx_addContentView rather than super, or calls by the framework
        // name bypass the twin.
        ctx_addContentView(view, params);
	}

    // Around advice: runs the handler's before (0), decide (1) and after (2) hooks around the original call
    private static final Object startActivityForResult_aroundBody61$advice(MapActivity mapactivity, Intent intent, int i, Bundle bundle, JoinPoint joinpoint, Plugin aspect, AroundClosure aroundclosure, JoinPoint joinpoint1)
    {
        // Read before the try block so the catch block can log the signature.
        Signature signature = joinpoint1.getSignature();
        Method method = aspect.getMethod(signature);
        Object target = joinpoint1.getThis();
        CtxInvocationHandler ctxinvocationhandler;
        CtxPluginAnnotation ctxPlugin;
        String s;
        try
        {
            ctxPlugin = aspect.getAnnotation(signature);
            // With no annotation, no handler is set and the original call runs unchanged.
            if(ctxPlugin == null)
            {
                // This passes the advice's own parameters, not joinpoint1.getArgs(). The handler
                // phases below are the only ones that see the join point's argument array.
                startActivityForResult_aroundBody60(mapactivity, intent, i, bundle, joinpoint);
                return null;
            }
            s = ctxPlugin.plugin();
            // This has to run before getHandler, which looks up a handler by the same plugin name
            // s on the same target.
            aspect.setHandler(s, target, ctxPlugin);
            // The target is cast to ObjectContext, so getThis() must return an object implementing
            // it, as this class does.
            ctxinvocationhandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, s);
        }
        catch(IncompatibleClassChangeError incompatibleclasschangeerror)
        {
            // The signature is only recorded in this log line. The error thrown next carries just
            // a fixed message and no cause, and the original call is never made.
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        // With no handler registered for the plugin name, the call behaves as if it were not
        // intercepted.
        if(ctxinvocationhandler == null)
        {
            startActivityForResult_aroundBody60(mapactivity, intent, i, bundle, joinpoint);
            return null;
        }
        // Phase 0's return value is ignored. Each phase gets a fresh getArgs() array and looks up
        // the context again, so it sees whatever is current at that moment.
        ctxinvocationhandler.invoke(0, target, method, joinpoint1.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
        // Phase 1 decides whether the original call runs. Its result is unboxed, so it must return
        // a non-null Boolean; a null throws NullPointerException before the call or phase 2.
        if((Boolean)ctxinvocationhandler.invoke(1, target, method, joinpoint1.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target)))
            startActivityForResult_aroundBody60(mapactivity, intent, i, bundle, joinpoint);
        // Phase 2 runs whether or not phase 1 let the original call through.
        ctxinvocationhandler.invoke(2, target, method, joinpoint1.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
        // Always null on every path, matching the void startActivityForResult being wrapped.
        return null;
    }

	@Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Routing through the twin keeps override behaviour identical to calling
        // ctx_applyOverrideConfiguration directly.
        ctx_applyOverrideConfiguration(overrideConfiguration);
	}

	public void ctx_applyOverrideConfiguration(Configuration arg0) {
		super.applyOverrideConfiguration(arg0);
	}

	/**
	 * This stays protected like the framework method. The override below widens attachBaseContext
	 * to public.
	 */
	protected void ctx_attachBaseContext(Context base) {
		super.attachBaseContext(base);
	}

	/**
	 * Public here, so code outside the activity's package can also call attachBaseContext on this
	 * type.
	 */
	@Override
	public void attachBaseContext(Context base) {
        ctx_attachBaseContext(base);
	}

	public boolean ctx_bindService(Intent service, ServiceConnection conn,
			int flags) {
		return super.bindService(service, conn, flags);
	}

	@Override
	public boolean bindService(Intent service, ServiceConnection conn,
			int flags) {
        return ctx_bindService(service, conn, flags);
	}

	public int ctx_checkCallingOrSelfPermission(String permission) {
		return super.checkCallingOrSelfPermission(permission);
	}

	@Override
	public int checkCallingOrSelfPermission(String permission) {
        return ctx_checkCallingOrSelfPermission(permission);
	}

	public int ctx_checkCallingOrSelfUriPermission(Uri uri, int modeFlags) {
		return super.checkCallingOrSelfUriPermission(uri, modeFlags);
	}

	@Override
	public int checkCallingOrSelfUriPermission(Uri uri, int modeFlags) {
        return ctx_checkCallingOrSelfUriPermission(uri, modeFlags);
	}

	public int ctx_checkCallingPermission(String permission) {
		return super.checkCallingPermission(permission);
	}

	@Override
	public int checkCallingPermission(String permission) {
        return ctx_checkCallingPermission(permission);
	}

	public int ctx_checkCallingUriPermission(Uri uri, int modeFlags) {
		return super.checkCallingUriPermission(uri, modeFlags);
	}

	@Override
	public int checkCallingUriPermission(Uri uri, int modeFlags) {
        return ctx_checkCallingUriPermission(uri, modeFlags);
	}

	public int ctx_checkPermission(String permission, int pid, int uid) {
		return super.checkPermission(permission, pid, uid);
	}

	@Override
	public int checkPermission(String permission, int pid, int uid) {
        return ctx_checkPermission(permission, pid, uid);
	}

	public int ctx_checkSelfPermission(String permission) {
		return super.checkSelfPermission(permission);
	}

	@Override
	public int checkSelfPermission(String permission) {
        return ctx_checkSelfPermission(permission);
	}

	public int ctx_checkUriPermission(Uri uri, int pid, int uid, int modeFlags) {
		return super.checkUriPermission(uri, pid, uid, modeFlags);
	}

	@Override
	public int checkUriPermission(Uri uri, int pid, int uid, int modeFlags) {
        return ctx_checkUriPermission(uri, pid, uid, modeFlags);
	}

	public int ctx_checkUriPermission(Uri uri, String readPermission,
			String writePermission, int pid, int uid, int modeFlags) {
		return super.checkUriPermission(uri, readPermission, writePermission,
				pid, uid, modeFlags);
	}

	@Override
	public int checkUriPermission(Uri uri, String readPermission,
			String writePermission, int pid, int uid, int modeFlags) {
        return ctx_checkUriPermission(uri, readPermission, writePermission, pid, uid, modeFlags);
	}

	public void ctx_clearWallpaper() {
		// super.clearWallpaper() declares IOException and this method has no throws clause. The
		// catch lets the checked exception leave through rethrow$, whose result must therefore be
		// an unchecked type.
		try {
			super.clearWallpaper();
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * It declares no IOException, which an override may drop. Callers of this type need no try
	 * block even though the call can still fail.
	 */
	@Override
	public void clearWallpaper() {
        ctx_clearWallpaper();
	}

	public void ctx_closeContextMenu() {
		super.closeContextMenu();
	}

	@Override
	public void closeContextMenu() {
        ctx_closeContextMenu();
	}

	public void ctx_closeOptionsMenu() {
		super.closeOptionsMenu();
	}

	@Override
	public void closeOptionsMenu() {
        ctx_closeOptionsMenu();
	}

	public Context ctx_createConfigurationContext(Configuration overrideConfiguration) {
		return super.createConfigurationContext(overrideConfiguration);
	}

	@Override
	public Context createConfigurationContext(Configuration overrideConfiguration) {
        return ctx_createConfigurationContext(overrideConfiguration);
	}

	public Context ctx_createDisplayContext(Display display) {
		return super.createDisplayContext(display);
	}

	@Override
	public Context createDisplayContext(Display display) {
        return ctx_createDisplayContext(display);
	}

	public Context ctx_createPackageContext(String packageName, int flags) {
		// super.createPackageContext declares PackageManager.NameNotFoundException. The catch
		// passes it through rethrow$ so neither this method nor its override needs a throws
		// clause.
		try {
			return super.createPackageContext(packageName, flags);
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	/**
	 * An unknown package name still surfaces as whatever rethrow$ produces, not as a declared
	 * checked exception.
	 */
	@Override
	public Context createPackageContext(String packageName, int flags) {
        return ctx_createPackageContext(packageName, flags);
	}

	public PendingIntent ctx_createPendingResult(int requestCode, Intent data,
			int flags) {
		return super.createPendingResult(requestCode, data, flags);
	}

	@Override
	public PendingIntent createPendingResult(int requestCode, Intent data,
			int flags) {
        return ctx_createPendingResult(requestCode, data, flags);
	}

	public String[] ctx_databaseList() {
		return super.databaseList();
	}

	public boolean ctx_deleteDatabase(String name) {
		return super.deleteDatabase(name);
	}

	public boolean ctx_deleteFile(String name) {
		return super.deleteFile(name);
	}

	public boolean ctx_dispatchGenericMotionEvent(MotionEvent ev) {
		return super.dispatchGenericMotionEvent(ev);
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

	public boolean ctx_dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}

	public boolean ctx_dispatchTrackballEvent(MotionEvent ev) {
		return super.dispatchTrackballEvent(ev);
	}

	public void ctx_dump(String prefix, FileDescriptor fd, PrintWriter writer,
			String[] args) {
		super.dump(prefix, fd, writer, args);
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

	public void ctx_enforcePermission(String permission, int pid, int uid,
			String message) {
		super.enforcePermission(permission, pid, uid, message);
	}

	public void ctx_enforceUriPermission(Uri uri, int pid, int uid,
			int modeFlags, String message) {
		super.enforceUriPermission(uri, pid, uid, modeFlags, message);
	}

	public void ctx_enforceUriPermission(Uri uri, String readPermission,
			String writePermission, int pid, int uid, int modeFlags,
			String message) {
		super.enforceUriPermission(uri, readPermission, writePermission, pid,
				uid, modeFlags, message);
	}

	public String[] ctx_fileList() {
		return super.fileList();
	}

	public void ctx_finish() {
		super.finish();
	}

	public void ctx_finishActivity(int requestCode) {
		super.finishActivity(requestCode);
	}

	public void ctx_finishActivityFromChild(Activity child, int requestCode) {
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

	public void ctx_finishFromChild(Activity child) {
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
		return super.getSharedPreferences(name, mode);
	}

	public Object ctx_getSystemService(String name) {
		Object res;
		// The result comes straight from the superclass, including null for a name the superclass
		// does not recognise.
		res = super.getSystemService(name);
		return res;
	}

	public String ctx_getSystemServiceName(Class<?> serviceClass) {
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

	public void ctx_grantUriPermission(String toPackage, Uri uri,
			int modeFlags) {
		super.grantUriPermission(toPackage, uri, modeFlags);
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

	/**
	 * Protected because the maps MapActivity declares isLocationDisplayed protected. A public twin
	 * would not change access to the super call.
	 */
	protected boolean ctx_isLocationDisplayed() {
		return super.isLocationDisplayed();
	}

	public boolean ctx_isRestricted() {
		return super.isRestricted();
	}

	protected boolean ctx_isRouteDisplayed() {
		throw new RuntimeException("Stub!");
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

	public boolean ctx_moveTaskToBack(boolean nonRoot) {
		return super.moveTaskToBack(nonRoot);
	}

	public boolean ctx_navigateUpTo(Intent upIntent) {
		return super.navigateUpTo(upIntent);
	}

	public boolean ctx_navigateUpToFromChild(Activity child, Intent upIntent) {
		return super.navigateUpToFromChild(child, upIntent);
	}

	public void ctx_onActionModeFinished(ActionMode mode) {
		super.onActionModeFinished(mode);
	}

	public void ctx_onActionModeStarted(ActionMode mode) {
		super.onActionModeStarted(mode);
	}

	public void ctx_onActivityReenter(int resultCode, Intent data) {
		super.onActivityReenter(resultCode, data);
	}

	protected void ctx_onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	protected void ctx_onApplyThemeResource(Resources.Theme theme, int resId,
			boolean first) {
		super.onApplyThemeResource(theme, resId, first);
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

	protected void ctx_onChildTitleChanged(Activity childActivity,
			CharSequence title) {
		super.onChildTitleChanged(childActivity, title);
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
	 * Together with the five methods below, this implements ObjectContext. Each method only reads
	 * or writes one of the public fields at the end of the class.
	 */
	@Override
	public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler(CtxInvocationHandler ctxinvocationhandler)
    {
        // This replaces any earlier handler; nothing here keeps the old one.
        handler = ctxinvocationhandler;
    }

    @Override
    public CtxInvocationHandler ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler()
    {
        return handler;
    }

    @Override
    public Object ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock()
    {
        return ctxLock;
    }

    @Override
    public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock(Object obj1)
    {
        // The lock object is stored as given, and a null is accepted.
        ctxLock = obj1;
    }

    @Override
    public Object ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj()
    {
        return obj;
    }

    @Override
    public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj(Object obj1)
    {
        obj = obj1;
    }

    /**
     * The field starts null, so the advice's null-handler branch applies until something sets it.
     * It is public, so a direct write skips the setter.
     */
    public CtxInvocationHandler handler;
    /**
     * Typed as plain Object; nothing in this class synchronizes on it.
     */
    public Object ctxLock;
    /**
     * Typed as plain Object and never read inside this class except through its getter.
     */
    public Object obj;
}
