package draleVel.android.app;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.content.BroadcastReceiver;
import android.content.ComponentCallbacks;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.transition.Scene;
import android.transition.TransitionManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import citrix.CtxPluginAnnotation;
import citrix.InterceptMethod;
import com.pelvaro.APIContainment.aspects.Plugin;
import com.pelvaro.APIContainment.aspects.ProxyFix;
import com.pelvaro.APIContainment.helper.ObjectContext;

import java.io.File;
import java.io.FileDescriptor;
import java.io.PrintWriter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Wrapper around {@link android.app.ActivityGroup} whose intercepted methods are
 * routed through the containment plugin aspects. The ctx_ methods give direct
 * access to the framework implementations.
 */
@SuppressWarnings("unused")
@CtxPluginAnnotation(plugin= "com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class ActivityGroup extends android.app.ActivityGroup implements ObjectContext {
	/**
	 * One static part per intercepted method below. Each is handed to Factory.makeJP so the join
	 * point names the signature that was called. The two enforceUriPermission overloads have
	 * separate entries so their join points stay distinct.
	 */
	private static final JoinPoint.StaticPart getCurrentFocusJoinPoint = null;
	private static final JoinPoint.StaticPart getCallingPackageJoinPoint = null;
	private static final JoinPoint.StaticPart getCallingActivityJoinPoint = null;
	private static final JoinPoint.StaticPart finishJoinPoint = null;
	private static final JoinPoint.StaticPart finishAffinityJoinPoint = null;
	private static final JoinPoint.StaticPart finishFromChildJoinPoint = null;
	private static final JoinPoint.StaticPart finishAfterTransitionJoinPoint = null;
	private static final JoinPoint.StaticPart finishActivityJoinPoint = null;
	private static final JoinPoint.StaticPart finishActivityFromChildJoinPoint = null;
	private static final JoinPoint.StaticPart finishAndRemoveTaskJoinPoint = null;
	private static final JoinPoint.StaticPart getComponentNameJoinPoint = null;
	private static final JoinPoint.StaticPart dumpJoinPoint = null;
	private static final JoinPoint.StaticPart getBaseContextJoinPoint = null;
	private static final JoinPoint.StaticPart getAssetsJoinPoint = null;
	private static final JoinPoint.StaticPart getContentResolverJoinPoint = null;
	private static final JoinPoint.StaticPart getApplicationContextJoinPoint = null;
	private static final JoinPoint.StaticPart getClassLoaderJoinPoint = null;
	private static final JoinPoint.StaticPart getApplicationInfoJoinPoint = null;
	private static final JoinPoint.StaticPart deleteFileJoinPoint = null;
	private static final JoinPoint.StaticPart fileListJoinPoint = null;
	private static final JoinPoint.StaticPart getCacheDirJoinPoint = null;
	private static final JoinPoint.StaticPart getCodeCacheDirJoinPoint = null;
	private static final JoinPoint.StaticPart getDirJoinPoint = null;
	private static final JoinPoint.StaticPart deleteDatabaseJoinPoint = null;
	private static final JoinPoint.StaticPart getDatabasePathJoinPoint = null;
	private static final JoinPoint.StaticPart databaseListJoinPoint = null;
	private static final JoinPoint.StaticPart enforcePermissionJoinPoint = null;
	private static final JoinPoint.StaticPart enforceCallingPermissionJoinPoint = null;
	private static final JoinPoint.StaticPart enforceCallingOrSelfPermissionJoinPoint = null;
	private static final JoinPoint.StaticPart enforceUriPermissionJoinPoint = null;
	private static final JoinPoint.StaticPart enforceCallingUriPermissionJoinPoint = null;
	private static final JoinPoint.StaticPart enforceCallingOrSelfUriPermissionJoinPoint = null;
	private static final JoinPoint.StaticPart enforceUriPermissionWithReadWriteJoinPoint = null;
	private static final JoinPoint.StaticPart getChangingConfigurationsJoinPoint = null;
	private static final JoinPoint.StaticPart findViewByIdJoinPoint = null;
	private static final JoinPoint.StaticPart getActionBarJoinPoint = null;
	private static final JoinPoint.StaticPart getContentTransitionManagerJoinPoint = null;
	private static final JoinPoint.StaticPart getContentSceneJoinPoint = null;
	private static final JoinPoint.StaticPart getCurrentActivityJoinPoint = null;
	private static final JoinPoint.StaticPart dispatchKeyEventJoinPoint = null;
	private static final JoinPoint.StaticPart dispatchKeyShortcutEventJoinPoint = null;
	private static final JoinPoint.StaticPart dispatchTouchEventJoinPoint = null;
	private static final JoinPoint.StaticPart dispatchTrackballEventJoinPoint = null;
	private static final JoinPoint.StaticPart dispatchGenericMotionEventJoinPoint = null;
	private static final JoinPoint.StaticPart dispatchPopulateAccessibilityEventJoinPoint = null;

	/**
	 * The ctx_ methods reach the framework implementation through super. Any override of the same
	 * method in this class, and the interception it adds, is skipped. Arguments pass through
	 * unchanged.
	 */
	public void ctx_startIntentSender(IntentSender startIntentSender, Intent fillInIntent, int i, int j, int k, Bundle bundle) throws IntentSender.SendIntentException {
		super.startIntentSender(startIntentSender, fillInIntent, i, j, k, bundle);
	}
	
	public void ctx_startIntentSenderForResult(IntentSender startIntentSender, int sendIntentException, Intent fillInIntent, int i, int j, int k) throws IntentSender.SendIntentException {
		super.startIntentSenderForResult(startIntentSender, sendIntentException, fillInIntent, i, j, k);
	}
	
	/**
	 * TargetApi only silences lint and adds no runtime check. Callers must test the SDK level
	 * first, because on an older device this super call has no method to bind to and fails with
	 * NoSuchMethodError.
	 */
	@TargetApi(16)
	public void ctx_startIntentSenderForResult(IntentSender startIntentSender, int sendIntentException, Intent fillInIntent, int i, int j, int k,Bundle options) throws IntentSender.SendIntentException {
		super.startIntentSenderForResult(startIntentSender, sendIntentException, fillInIntent, i, j, k,options);
	}
	
	public void ctx_startIntentSenderFromChild(android.app.Activity activity, IntentSender startIntentSender, int sendIntentException, Intent fillInIntent, int i, int j, int k) throws IntentSender.SendIntentException {
		super.startIntentSenderFromChild(activity, startIntentSender, sendIntentException, fillInIntent, i, j, k);
	}
	
	/**
	 * This carries the same SDK-level rule as the other TargetApi(16) forms. Callers check the
	 * level before choosing this overload over the one without options.
	 */
	@TargetApi(16)
	public void ctx_startIntentSenderFromChild(android.app.Activity activity, IntentSender startIntentSender, int sendIntentException, Intent fillInIntent, int i, int j, int k, Bundle bundle) throws IntentSender.SendIntentException {
		super.startIntentSenderFromChild(activity, startIntentSender, sendIntentException, fillInIntent, i, j, k,bundle);
	}
	
	/**
	 * The lock task calls need API 21 at runtime. Guard them with an SDK check, as for the other
	 * TargetApi methods.
	 */
	@TargetApi(21)
	public void ctx_startLockTask() {
		super.startLockTask();
	}
	
	public void ctx_startManagingCursor(Cursor cursor) {
		super.startManagingCursor(cursor);
	}
	
	@TargetApi(16)
	public boolean ctx_startNextMatchingActivity(Intent startNextMatchingActivity) {
		return super.startNextMatchingActivity(startNextMatchingActivity);
	}
	
	@TargetApi(16)
	public boolean ctx_startNextMatchingActivity(Intent startNextMatchingActivity, Bundle options) {
		return super.startNextMatchingActivity(startNextMatchingActivity, options);
	}
	public void ctx_startPostponedEnterTransition() {
		super.startPostponedEnterTransition();
	}
	public void ctx_startSearch(String initialQuery, boolean selectInitialQuery, Bundle appSearchData, boolean globalSearch) {
		super.startSearch(initialQuery, selectInitialQuery, appSearchData, globalSearch);
	}
	public ComponentName ctx_startService(Intent service) {
		return super.startService(service);
	}
	@TargetApi(21)
	public void ctx_stopLockTask() {
		super.stopLockTask();
	}
	public void ctx_stopManagingCursor(Cursor stopManagingCursor) {
		super.stopManagingCursor(stopManagingCursor);
	}
	public boolean ctx_stopService(Intent fillInIntent) {
		return super.stopService(fillInIntent);
	}
	public void ctx_takeKeyEvents(boolean get) {
		super.takeKeyEvents(get);
	}
	public void ctx_triggerSearch(String imeSearchQuery, Bundle bundle) {
		super.triggerSearch(imeSearchQuery, bundle);
	}
	public void ctx_unbindService(ServiceConnection conn) {
		super.unbindService(conn);
	}
	public void ctx_unregisterComponentCallbacks(ComponentCallbacks componentCallbacks) {
		super.unregisterComponentCallbacks(componentCallbacks);
	}
	public void ctx_unregisterForContextMenu(View contextMenu) {
		super.unregisterForContextMenu(contextMenu);
	}
	public void ctx_unregisterReceiver(BroadcastReceiver receiver) {
		super.unregisterReceiver(receiver);
	}

	/**
	 * Each intercepted override builds a join point with this as both the executing object and the
	 * target. It then hands control to its around advice on the Plugin aspect, so the advice, not
	 * this body, decides how the framework call happens. The advice returns an Object, which is
	 * cast to the declared return type. If the advice returns any other type, the cast fails here
	 * with ClassCastException.
	 */
	@Override
	@SuppressWarnings("deprecation")
	@InterceptMethod(wrap = true)
	public android.app.Activity getCurrentActivity() {
		JoinPoint joinPoint = Factory.makeJP(getCurrentActivityJoinPoint, this, this);
		return (android.app.Activity)getCurrentActivityAroundAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
	}
 
	@Override
	@SuppressWarnings("deprecation")
	@InterceptMethod(wrap = true)
	public View getCurrentFocus() {
		JoinPoint joinPoint = Factory.makeJP(getCurrentFocusJoinPoint, this, this);
		return (View)getCurrentFocusAroundAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
	}

	@Override
	@SuppressWarnings("deprecation")
	@InterceptMethod(wrap = true)
	public String getCallingPackage() {
		JoinPoint joinPoint = Factory.makeJP(getCallingPackageJoinPoint, this, this);
		return (String)getCallingPackageAroundAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
	}

	@Override
	@SuppressWarnings("deprecation")
	@InterceptMethod(wrap = true)
	public ComponentName getCallingActivity() {
		JoinPoint joinPoint = Factory.makeJP(getCallingActivityJoinPoint, this, this);
		return (ComponentName)getCallingActivityAroundAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
	}

	/**
	 * For the void overrides, whatever the advice returns is dropped.
	 */
	@Override
	@SuppressWarnings("deprecation")
	@InterceptMethod(wrap = true)
	public void finish() {
		JoinPoint joinPoint = Factory.makeJP(finishJoinPoint, this, this);
		finishAroundAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
	}

	@Override
	@SuppressWarnings("deprecation")
	@InterceptMethod(wrap = true)
	public void finishAffinity() {
		JoinPoint joinPoint = Factory.makeJP(finishAffinityJoinPoint, this, this);
		finishAffinityAroundAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
	}

	@TargetApi(16)
	@Override
	@SuppressWarnings("deprecation")
	@InterceptMethod(wrap = true)
	public void finishAfterTransition() {
		JoinPoint joinPoint = Factory.makeJP(finishAfterTransitionJoinPoint, this, this);
		finishAfterTransitionAroundAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
	}

	@Override
	@SuppressWarnings("deprecation")
	@InterceptMethod(wrap = true)
	public void finishFromChild(android.app.Activity context) {
		// With one or two arguments, makeJP takes them directly rather than in an array. The same
		// argument is also passed to the advice on its own, so both places must change together if
		// the signature changes.
		JoinPoint joinPoint = Factory.makeJP(finishFromChildJoinPoint, this, this, context);
		finishFromChildAroundAdvice(this, context, joinPoint, Plugin.aspectOf(), null, joinPoint);
	}

	@Override
	@SuppressWarnings("deprecation")
	@InterceptMethod(wrap = true)
	public void finishActivity(int requestCode) {
		// The int is boxed with Conversions.intObject for the join point's argument list, while
		// the advice also receives the raw int. For example, requestCode 5 arrives both as 5 and
		// as Integer 5.
		JoinPoint joinPoint = Factory.makeJP(finishActivityJoinPoint, this, this, Conversions.intObject(requestCode));
		finishActivityAroundAdvice(this, requestCode, joinPoint, Plugin.aspectOf(), null, joinPoint);
	}

	@Override
	@SuppressWarnings("deprecation")
	@InterceptMethod(wrap = true)
	public void finishActivityFromChild(android.app.Activity child, int requestCode) {
		// The arguments are listed in parameter order, child then the boxed requestCode. getArgs()
		// on this join point returns them in that order.
		JoinPoint joinPoint = Factory.makeJP(finishActivityFromChildJoinPoint, this, this, child, Conversions.intObject(requestCode));
		finishActivityFromChildAroundAdvice(this, child, requestCode, joinPoint, Plugin.aspectOf(), null, joinPoint);
	}

	/**
	 * finishAndRemoveTask exists only from API 21. Calling it on an older device fails even though
	 * the override compiles.
	 */
	@TargetApi(21)
	@Override
	@SuppressWarnings("deprecation")
	@InterceptMethod(wrap = true)
	public void finishAndRemoveTask() {
		JoinPoint joinPoint = Factory.makeJP(finishAndRemoveTaskJoinPoint, this, this);
		finishAndRemoveTaskAroundAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
	}

	@Override
	@SuppressWarnings("deprecation")
	@InterceptMethod(wrap = true)
	public ComponentName getComponentName() {
		JoinPoint joinPoint = Factory.makeJP(getComponentNameJoinPoint, this, this);
		return (ComponentName)getComponentNameAroundAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
	}

	@Override
	@SuppressWarnings("deprecation")
	@InterceptMethod(wrap = true)
	public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
		// Four arguments exceed the fixed-arity makeJP forms, so they go into an Object[] in
		// declaration order: prefix, fd, writer, args. The String[] args is one element of that
		// array and is not spread into it.
		JoinPoint joinPoint = Factory.makeJP(dumpJoinPoint, this, this, new Object[]{prefix, fd, writer, args});
		dumpAroundAdvice(this, prefix, fd, writer, args, joinPoint, Plugin.aspectOf(), null, joinPoint);
	}

	@Override
	@SuppressWarnings("deprecation")
	@InterceptMethod(wrap = true)
	public Context getBaseContext() {
		JoinPoint joinPoint = Factory.makeJP(getBaseContextJoinPoint, this, this);
		return (Context)getBaseContextAroundAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
	}

	@Override
	@SuppressWarnings("deprecation")
	@InterceptMethod(wrap = true)
	public AssetManager getAssets() {
		JoinPoint joinPoint = Factory.makeJP(getAssetsJoinPoint, this, this);
		return (AssetManager)getAssetsAroundAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
	}

	@Override
	@SuppressWarnings("deprecation")
	@InterceptMethod(wrap = true)
	public ContentResolver getContentResolver() {
		JoinPoint joinPoint = Factory.makeJP(getContentResolverJoinPoint, this, this);
		return (ContentResolver)getContentResolverAroundAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
	}

	@Override
	@SuppressWarnings("deprecation")
	@InterceptMethod(wrap = true)
	public android.content.Context getApplicationContext() {
		JoinPoint joinPoint = Factory.makeJP(getApplicationContextJoinPoint, this, this);
		// Unlike every other override here, this one routes through ProxyFix instead of Plugin and
		// passes one argument fewer. The call shape must keep matching the ProxyFix advice's
		// parameter list.
		return (Context)getApplicationContextAroundAdvice(this, joinPoint, ProxyFix.aspectOf(), null);
	}

	@Override
	@SuppressWarnings("deprecation")
	@InterceptMethod(wrap = true)
	public ClassLoader getClassLoader() {
		JoinPoint joinPoint = Factory.makeJP(getClassLoaderJoinPoint, this, this);
		return (ClassLoader)getClassLoaderAroundAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
	}

	@Override
	@SuppressWarnings("deprecation")
	@InterceptMethod(wrap = true)
	public ApplicationInfo getApplicationInfo() {
		JoinPoint joinPoint = Factory.makeJP(getApplicationInfoJoinPoint, this, this);
		return (ApplicationInfo)getApplicationInfoAroundAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
	}

	@Override
	@SuppressWarnings("deprecation")
	@InterceptMethod(wrap = true)
	public boolean deleteFile(String file) {
		JoinPoint joinPoint = Factory.makeJP(deleteFileJoinPoint, this, this, file);
		// Conversions.booleanValue unboxes the advice's Object result and turns null into false. A
		// null from the advice therefore reads as "not deleted".
		return Conversions.booleanValue(deleteFileAroundAdvice(this, file, joinPoint, Plugin.aspectOf(), null, joinPoint));
	}

	@Override
	@SuppressWarnings("deprecation")
	@InterceptMethod(wrap = true)
	public String[] fileList() {
		JoinPoint joinPoint = Factory.makeJP(fileListJoinPoint, this, this);
		return (String[])fileListAroundAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
	}

	@Override
	@SuppressWarnings("deprecation")
	@InterceptMethod(wrap = true)
	public File getCacheDir() {
		JoinPoint joinPoint = Factory.makeJP(getCacheDirJoinPoint, this, this);
		return (File)getCacheDirAroundAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
	}

	@TargetApi(21)
	@Override
	@SuppressWarnings("deprecation")
	@InterceptMethod(wrap = true)
	public File getCodeCacheDir() {
		JoinPoint joinPoint = Factory.makeJP(getCodeCacheDirJoinPoint, this, this);
		return (File)getCodeCacheDirAroundAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
	}

	@Override
	@SuppressWarnings("deprecation")
	@InterceptMethod(wrap = true)
	public File getDir(String name, int mode) {
		JoinPoint joinPoint = Factory.makeJP(getDirJoinPoint, this, this, name, Conversions.intObject(mode));
		// The array order is name, then the boxed mode. The advice gets name and the raw mode as
		// separate parameters too.
		return (File)getDirAroundAdvice(this, name, mode, joinPoint, Plugin.aspectOf(), null, joinPoint);
	}

	@Override
	@SuppressWarnings("deprecation")
	@InterceptMethod(wrap = true)
	public boolean deleteDatabase(String name) {
		JoinPoint joinPoint = Factory.makeJP(deleteDatabaseJoinPoint, this, this, name);
		// As with deleteFile, a null advice result reads as false.
		return Conversions.booleanValue(deleteDatabaseAroundAdvice(this, name, joinPoint, Plugin.aspectOf(), null, joinPoint));
	}

	@Override
	@SuppressWarnings("deprecation")
	@InterceptMethod(wrap = true)
	public File getDatabasePath(String name) {
		JoinPoint joinPoint = Factory.makeJP(getDatabasePathJoinPoint, this, this, name);
		return (File)getDatabasePathAroundAdvice(this, name, joinPoint, Plugin.aspectOf(), null, joinPoint);
	}

	@Override
	@SuppressWarnings("deprecation")
	@InterceptMethod(wrap = true)
	public String[] databaseList() {
		JoinPoint joinPoint = Factory.makeJP(databaseListJoinPoint, this, this);
		return (String[])databaseListAroundAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
	}

	@Override
	@SuppressWarnings("deprecation")
	@InterceptMethod(wrap = true)
	public void enforcePermission(String permission, int pid, int uid, String message) {
		// pid and uid are boxed for the join point but passed raw to the advice. The array order
		// is permission, pid, uid, message, matching the parameter list.
		JoinPoint joinPoint = Factory.makeJP(enforcePermissionJoinPoint, this, this, new Object[]{permission, Conversions.intObject(pid), Conversions.intObject(uid), message});
		enforcePermissionAroundAdvice(this, permission, pid, uid, message, joinPoint, Plugin.aspectOf(), null, joinPoint);
	}

	@Override
	@SuppressWarnings("deprecation")
	@InterceptMethod(wrap = true)
	public void enforceCallingPermission(String permission, String message) {
		JoinPoint joinPoint = Factory.makeJP(enforceCallingPermissionJoinPoint, this, this, permission, message);
		enforceCallingPermissionAroundAdvice(this, permission, message, joinPoint, Plugin.aspectOf(), null, joinPoint);
	}

	@Override
	@SuppressWarnings("deprecation")
	@InterceptMethod(wrap = true)
	public void enforceCallingOrSelfPermission(String permission, String message) {
		JoinPoint joinPoint = Factory.makeJP(enforceCallingOrSelfPermissionJoinPoint, this, this, permission, message);
		enforceCallingOrSelfPermissionAroundAdvice(this, permission, message, joinPoint, Plugin.aspectOf(), null, joinPoint);
	}

	@Override
	@SuppressWarnings("deprecation")
	@InterceptMethod(wrap = true)
	public void enforceUriPermission(Uri uri, int pid, int uid, int modeFlags, String message) {
		// The array holds five entries in parameter order: uri, pid, uid, modeFlags, message. The
		// three ints are boxed.
		JoinPoint joinPoint = Factory.makeJP(enforceUriPermissionJoinPoint, this, this, new Object[]{uri, Conversions.intObject(pid), Conversions.intObject(uid), Conversions.intObject(modeFlags), message});
		enforceUriPermissionAroundAdvice(this, uri, pid, uid, modeFlags, message, joinPoint, Plugin.aspectOf(), null, joinPoint);
	}

	@Override
	@SuppressWarnings("deprecation")
	@InterceptMethod(wrap = true)
	public void enforceCallingUriPermission(Uri uri, int modeFlags, String message) {
		JoinPoint joinPoint = Factory.makeJP(enforceCallingUriPermissionJoinPoint, this, this, new Object[]{uri, Conversions.intObject(modeFlags), message});
		enforceCallingUriPermissionAroundAdvice(this, uri, modeFlags, message, joinPoint, Plugin.aspectOf(), null, joinPoint);
	}

	@Override
	@SuppressWarnings("deprecation")
	@InterceptMethod(wrap = true)
	public void enforceCallingOrSelfUriPermission(Uri uri, int modeFlags, String message) {
		JoinPoint joinPoint = Factory.makeJP(enforceCallingOrSelfUriPermissionJoinPoint, this, this, new Object[]{uri, Conversions.intObject(modeFlags), message});
		enforceCallingOrSelfUriPermissionAroundAdvice(this, uri, modeFlags, message, joinPoint, Plugin.aspectOf(), null, joinPoint);
	}

	@Override
	@SuppressWarnings("deprecation")
	@InterceptMethod(wrap = true)
	public void enforceUriPermission(Uri uri, String readPermission, String writePermission, int pid, int uid, int modeFlags, String message) {
		// This overload has seven arguments, in the order uri, readPermission, writePermission,
		// pid, uid, modeFlags, message. It uses its own static part, separate from the
		// five-argument overload, even though both share the name enforceUriPermission.
		JoinPoint joinPoint = Factory.makeJP(enforceUriPermissionWithReadWriteJoinPoint, this, this, new Object[]{uri, readPermission, writePermission, Conversions.intObject(pid), Conversions.intObject(uid), Conversions.intObject(modeFlags), message});
		enforceUriPermissionWithReadWriteAroundAdvice(this, uri, readPermission, writePermission, pid, uid, modeFlags, message, joinPoint, Plugin.aspectOf(), null, joinPoint);
	}

	@Override
	@SuppressWarnings("deprecation")
	@InterceptMethod(wrap = true)
	public int getChangingConfigurations() {
		JoinPoint joinPoint = Factory.makeJP(getChangingConfigurationsJoinPoint, this, this);
		// Conversions.intValue unboxes the advice result, and a null result becomes 0. To callers,
		// 0 means no changing configurations.
		return Conversions.intValue(getChangingConfigurationsAroundAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint));
	}

	@Override
	@SuppressWarnings("deprecation")
	@InterceptMethod(wrap = true)
	public View findViewById(int id) {
		JoinPoint joinPoint = Factory.makeJP(findViewByIdJoinPoint, this, this, Conversions.intObject(id));
		// The id is boxed for the join point and also passed raw. The advice result is cast to
		// View, so a null result reaches the caller as null.
		return (View)findViewByIdAroundAdvice(this, id, joinPoint, Plugin.aspectOf(), null, joinPoint);
	}

	@TargetApi(21)
	@Override
	@SuppressWarnings("deprecation")
	@InterceptMethod(wrap = true)
	public ActionBar getActionBar() {
		JoinPoint joinPoint = Factory.makeJP(getActionBarJoinPoint, this, this);
		return (ActionBar)getActionBarAroundAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
	}

	/**
	 * Scene and TransitionManager getters exist from API 21 on. Callers need a runtime SDK check
	 * before using them.
	 */
	@TargetApi(21)
	@Override
	@SuppressWarnings("deprecation")
	@InterceptMethod(wrap = true)
	public TransitionManager getContentTransitionManager() {
		JoinPoint joinPoint = Factory.makeJP(getContentTransitionManagerJoinPoint, this, this);
		return (TransitionManager) getContentTransitionManagerAroundAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
	}

	@TargetApi(21)
	@Override
	@SuppressWarnings("deprecation")
	@InterceptMethod(wrap = true)
	public Scene getContentScene() {
		JoinPoint joinPoint = Factory.makeJP(getContentSceneJoinPoint, this, this);
		return (Scene) getContentSceneAroundAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
	}

	@Override
	@SuppressWarnings("deprecation")
	@InterceptMethod(wrap = true)
	public boolean dispatchKeyEvent(KeyEvent e) {
		JoinPoint joinPoint = Factory.makeJP(dispatchKeyEventJoinPoint, this, this, e);
		// The boolean tells the framework whether the key event was consumed. A null advice result
		// is unboxed to false and so reports the event as not consumed.
		return Conversions.booleanValue(dispatchKeyEventAroundAdvice(this, e, joinPoint, Plugin.aspectOf(), null, joinPoint));
	}

	@TargetApi(11)
	@Override
	@SuppressWarnings("deprecation")
	@InterceptMethod(wrap = true)
	public boolean dispatchKeyShortcutEvent(KeyEvent event) {
		JoinPoint joinPoint = Factory.makeJP(dispatchKeyShortcutEventJoinPoint, this, this, event);
		// The same unboxing applies to shortcut events: null reads as not handled. TargetApi(11)
		// marks the lowest level this path is meant for.
		return Conversions.booleanValue(dispatchKeyShortcutEventAroundAdvice(this, event, joinPoint, Plugin.aspectOf(), null, joinPoint));
	}

	@Override
	@SuppressWarnings("deprecation")
	@InterceptMethod(wrap = true)
	public boolean dispatchTouchEvent(MotionEvent ev) {
		JoinPoint joinPoint = Factory.makeJP(dispatchTouchEventJoinPoint, this, this, ev);
		// For touch events, false from the advice, or a null result, reports the event as not
		// consumed.
		return Conversions.booleanValue(dispatchTouchEventAroundAdvice(this, ev, joinPoint, Plugin.aspectOf(), null, joinPoint));
	}

	@Override
	@SuppressWarnings("deprecation")
	@InterceptMethod(wrap = true)
	public boolean dispatchTrackballEvent(MotionEvent ev) {
		JoinPoint joinPoint = Factory.makeJP(dispatchTrackballEventJoinPoint, this, this, ev);
		// The trackball path unboxes the same way: null becomes false.
		return Conversions.booleanValue(dispatchTrackballEventAroundAdvice(this, ev, joinPoint, Plugin.aspectOf(), null, joinPoint));
	}

	@TargetApi(12)
	@Override
	@SuppressWarnings("deprecation")
	@InterceptMethod(wrap = true)
	public boolean dispatchGenericMotionEvent(MotionEvent ev) {
		JoinPoint joinPoint = Factory.makeJP(dispatchGenericMotionEventJoinPoint, this, this, ev);
		// Generic motion events need API 12. A null advice result reads as not handled.
		return Conversions.booleanValue(dispatchGenericMotionEventAroundAdvice(this, ev, joinPoint, Plugin.aspectOf(), null, joinPoint));
	}

	@Override
	@SuppressWarnings("deprecation")
	@InterceptMethod(wrap = true)
	public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
		JoinPoint joinPoint = Factory.makeJP(dispatchPopulateAccessibilityEventJoinPoint, this, this, event);
		// The result reports whether the accessibility event was fully populated. A null advice
		// result becomes false.
		return Conversions.booleanValue(dispatchPopulateAccessibilityEventAroundAdvice(this, event, joinPoint, Plugin.aspectOf(), null, joinPoint));
	}

	@Override
	public Object getContext() {
		// This fulfils ObjectContext by delegating to the getContext method that the Plugin aspect
		// introduces onto ObjectContext, passing this as the receiver.
		return Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(this);
	}

}
