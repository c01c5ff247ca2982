package draleVel.android.accounts;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import citrix.CtxPluginAnnotation;
import citrix.InterceptMethod;

import com.pelvaro.APIContainment.aspects.ActivityAspect;
import com.pelvaro.APIContainment.aspects.Plugin;
import com.pelvaro.APIContainment.aspects.ProxyFix;
import com.pelvaro.APIContainment.aspects.StartActivityAspect;
import com.pelvaro.APIContainment.helper.ObjectContext;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * The plugin is named by a string, so the compiler does not check it; it must match that class's
 * fully qualified name exactly.
 */
@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class AccountAuthenticatorActivity extends android.accounts.AccountAuthenticatorActivity implements ObjectContext {

	/**
	 * The super_ctx_ methods are public bridges to the superclass. Calling the matching override,
	 * such as onStop(), would re-enter the advice. These bridges reach the platform behaviour
	 * directly.
	 */
	public void super_ctx_onStop() {
		super.onStop();
	}

	public View super_ctx_onCreatePanelView(int featureId) {
		return super.onCreatePanelView(featureId);
	}

	public boolean super_ctx_onKeyLongPress(int keyCode, KeyEvent event) {
		return super.onKeyLongPress(keyCode, event);
	}

	public void super_ctx_startActivityForResult(Intent intent, int requestCode, android.os.Bundle options) {
		super.startActivityForResult(intent, requestCode, options);
	}

	public SQLiteDatabase super_ctx_openOrCreateDatabase(java.lang.String name, int mode, SQLiteDatabase.CursorFactory factory) {
		return super.openOrCreateDatabase(name, mode, factory);
	}

	public void super_ctx_onPostCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
		super.onPostCreate(savedInstanceState, persistentState);
	}

	public void super_ctx_onPause() {
		super.onPause();
	}

	public void super_ctx_finish() {
		super.finish();
	}

	public void super_ctx_onResume() {
		super.onResume();
	}

	public void super_ctx_onUserInteraction() {
		super.onUserInteraction();
	}

	public void super_ctx_onPostResume() {
		super.onPostResume();
	}

	public boolean super_ctx_onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	public void super_ctx_onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	public void super_ctx_onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	public boolean super_ctx_onCreatePanelMenu(int featureId, Menu menu) {
		return super.onCreatePanelMenu(featureId, menu);
	}

	public void super_ctx_onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	/**
	 * This overload and the one that takes a PersistableBundle forward to different platform
	 * methods, so both are needed.
	 */
	public void super_ctx_onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	public void super_ctx_onDestroy() {
		super.onDestroy();
	}

	public void super_ctx_onRestart() {
		super.onRestart();
	}

	public void super_ctx_onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
		super.onCreate(savedInstanceState, persistentState);
	}

	public void super_ctx_onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	public void super_ctx_onContentChanged() {
		super.onContentChanged();
	}

	public Object super_ctx_getSystemService(String name) {
		return super.getSystemService(name);
	}

	public MenuInflater super_ctx_getMenuInflater() {
		return super.getMenuInflater();
	}

	public void super_ctx_onBackPressed() {
		super.onBackPressed();
	}

	public void super_ctx_onStart() {
		super.onStart();
	}

	public void super_ctx_onAttachFragment(Fragment fragment) {
		super.onAttachFragment(fragment);
	}

	public boolean super_ctx_onKeyUp(int keyCode, KeyEvent event) {
		return super.onKeyUp(keyCode, event);
	}

	public void super_ctx_onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
		super.onSaveInstanceState(outState, outPersistentState);
	}

	public void super_ctx_onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {
		super.onRestoreInstanceState(savedInstanceState, persistentState);
	}

	public void super_ctx_onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
	}

	public boolean super_ctx_onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	public SQLiteDatabase super_ctx_openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
		return super.openOrCreateDatabase(name, mode, factory, errorHandler);
	}

	/**
	 * Each intercepted method has its own StaticPart, and each override passes its own to
	 * Factory.makeJP. Sharing one between overloads, such as the two onCreate variants, would stop
	 * advice from telling them apart.
	 */
	private static final JoinPoint.StaticPart jpOnCreate = null;

	private static final JoinPoint.StaticPart jpFinish = null;

	private static final JoinPoint.StaticPart jpOnCreatePersistable = null;

	private static final JoinPoint.StaticPart jpOnRestoreInstanceState = null;

	private static final JoinPoint.StaticPart jpOnRestoreInstanceStatePersistable = null;

	private static final JoinPoint.StaticPart jpOnPostCreate = null;

	private static final JoinPoint.StaticPart jpOnPostCreatePersistable = null;

	private static final JoinPoint.StaticPart jpOnStart = null;

	private static final JoinPoint.StaticPart jpOnRestart = null;

	private static final JoinPoint.StaticPart jpOnResume = null;

	private static final JoinPoint.StaticPart jpOnPostResume = null;

	private static final JoinPoint.StaticPart jpOnNewIntent = null;

	private static final JoinPoint.StaticPart jpOnSaveInstanceState = null;

	private static final JoinPoint.StaticPart jpOnSaveInstanceStatePersistable = null;

	private static final JoinPoint.StaticPart jpOnPause = null;

	private static final JoinPoint.StaticPart jpOnStop = null;

	private static final JoinPoint.StaticPart jpOnDestroy = null;

	private static final JoinPoint.StaticPart jpOnAttachFragment = null;

	private static final JoinPoint.StaticPart jpOnKeyDown = null;

	private static final JoinPoint.StaticPart jpOnKeyLongPress = null;

	private static final JoinPoint.StaticPart jpOnKeyUp = null;

	private static final JoinPoint.StaticPart jpOnBackPressed = null;

	private static final JoinPoint.StaticPart jpOnUserInteraction = null;

	private static final JoinPoint.StaticPart jpOnContentChanged = null;

	private static final JoinPoint.StaticPart jpOnCreatePanelView = null;

	private static final JoinPoint.StaticPart jpOnCreatePanelMenu = null;

	private static final JoinPoint.StaticPart jpOnCreateOptionsMenu = null;

	private static final JoinPoint.StaticPart jpGetMenuInflater = null;

	private static final JoinPoint.StaticPart jpStartActivityForResult = null;

	private static final JoinPoint.StaticPart jpStartActivityForResultOptions = null;

	private static final JoinPoint.StaticPart jpStartActivityFromFragment = null;

	private static final JoinPoint.StaticPart jpStartActivityFromFragmentOptions = null;

	private static final JoinPoint.StaticPart jpOnActivityResult = null;

	private static final JoinPoint.StaticPart jpOpenOrCreateDatabase = null;

	private static final JoinPoint.StaticPart jpOpenOrCreateDatabaseHandler = null;

	/**
	 * findViewById is a plain pass-through and builds no join point.
	 */
	@Override
	public android.view.View findViewById(int id) {
		return super.findViewById(id);
	}

	@Override
	@InterceptMethod(wrap = true)
	public void finish() {
		// With no arguments, the join point carries only this activity, as both the executing
		// object and the target.
		JoinPoint jp = Factory.makeJP(jpFinish, this, this);
		finishAdvice(this, jp, Plugin.aspectOf(), null, jp);
	}

	@Override
	public android.content.Context getApplicationContext() {
		// This call goes through ProxyFix, not Plugin, and builds no join point. The advice
		// returns Object, hence the cast. superGetApplicationContext below gives the value without
		// advice.
		return (android.content.Context) getApplicationContextAdvice(this, ProxyFix.aspectOf(), null);
	}

	@Override
	public Object getContext() {
		// The context is held by Plugin's inter-type member, not by a field of this class.
		// setContext writes to the same place.
		return Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(this);
	}

	@Override
	public com.pelvaro.APIContainment.helper.CtxInvocationHandler getHandler(java.lang.String name) {
		// Handlers are looked up by name in the store Plugin maintains. setHandler registers under
		// the same name.
		return Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(this, name);
	}

	@Override
	@InterceptMethod(wrap = true)
	public android.view.MenuInflater getMenuInflater() {
		JoinPoint jp = Factory.makeJP(jpGetMenuInflater, this, this);
		return (android.view.MenuInflater) getMenuInflaterAdvice(this, jp, Plugin.aspectOf(), null, jp);
	}

	@Override
	@InterceptMethod(wrap = true)
	public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
		// Join point arguments are Objects, so ints are boxed first; a requestCode of 5 becomes an
		// Integer 5. Three or more arguments go in an Object[] because makeJP takes at most two
		// loose arguments.
		JoinPoint jp = Factory.makeJP(jpOnActivityResult, this, this, new Object[] { Conversions.intObject(requestCode), Conversions.intObject(resultCode), data });
		onActivityResultAdvice(this, requestCode, resultCode, data, jp, Plugin.aspectOf(), null, jp);
	}

	@Override
	@InterceptMethod(wrap = true)
	public void onAttachFragment(android.app.Fragment fragment) {
		JoinPoint jp = Factory.makeJP(jpOnAttachFragment, this, this, fragment);
		onAttachFragmentAdvice(this, fragment, jp, Plugin.aspectOf(), null, jp);
	}

	@Override
	@InterceptMethod(wrap = true)
	public void onBackPressed() {
		JoinPoint jp = Factory.makeJP(jpOnBackPressed, this, this);
		onBackPressedAdvice(this, jp, Plugin.aspectOf(), null, jp);
	}

	@Override
	@InterceptMethod(wrap = true)
	public void onContentChanged() {
		JoinPoint jp = Factory.makeJP(jpOnContentChanged, this, this);
		onContentChangedAdvice(this, jp, Plugin.aspectOf(), null, jp);
	}

	@Override
	@InterceptMethod(wrap = true)
	public void onCreate(android.os.Bundle savedInstanceState) {
		// onCreate is advised by ActivityAspect, not Plugin. The same join point is passed to the
		// around advice and to the after advice.
		JoinPoint jp = Factory.makeJP(jpOnCreate, this, this, savedInstanceState);
		try {
			onCreateAdvice(this, savedInstanceState, jp, ActivityAspect.aspectOf(), null, jp);
		}
		finally {
			// The after advice sits in finally, so it runs even when onCreate or its advice
			// throws.
			ActivityAspect.aspectOf().ajc$after$com_pelvaro_APIContainment_aspects_ActivityAspect$2$119b79fc(jp);
		}
	}

	@Override
	@InterceptMethod(wrap = true)
	public void onCreate(android.os.Bundle savedInstanceState, android.os.PersistableBundle persistentState) {
		// Same ordering as the single-Bundle onCreate: around advice first, then the after advice
		// in finally.
		JoinPoint jp = Factory.makeJP(jpOnCreatePersistable, this, this, savedInstanceState, persistentState);
		try {
			onCreatePersistableAdvice(this, savedInstanceState, persistentState, jp, ActivityAspect.aspectOf(), null, jp);
		}
		finally {
			// This is the same ActivityAspect after advice as in the other onCreate, so both
			// overloads finish the same way.
			ActivityAspect.aspectOf().ajc$after$com_pelvaro_APIContainment_aspects_ActivityAspect$2$119b79fc(jp);
		}
	}

	@Override
	@InterceptMethod(wrap = true)
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		JoinPoint jp = Factory.makeJP(jpOnCreateOptionsMenu, this, this, menu);
		// The advice returns Object, so the result is unboxed back to the platform's boolean.
		return Conversions.booleanValue(onCreateOptionsMenuAdvice(this, menu, jp, Plugin.aspectOf(), null, jp));
	}

	@Override
	@InterceptMethod(wrap = true)
	public boolean onCreatePanelMenu(int featureId, android.view.Menu menu) {
		// featureId is boxed for the join point but passed to the advice as a plain int.
		JoinPoint jp = Factory.makeJP(jpOnCreatePanelMenu, this, this, Conversions.intObject(featureId), menu);
		return Conversions.booleanValue(onCreatePanelMenuAdvice(this, featureId, menu, jp, Plugin.aspectOf(), null, jp));
	}

	@Override
	@InterceptMethod(wrap = true)
	public android.view.View onCreatePanelView(int featureId) {
		JoinPoint jp = Factory.makeJP(jpOnCreatePanelView, this, this, Conversions.intObject(featureId));
		// The advice result is cast back to View, which is the type the platform expects.
		return (android.view.View) onCreatePanelViewAdvice(this, featureId, jp, Plugin.aspectOf(), null, jp);
	}

	@Override
	@InterceptMethod(wrap = true)
	public void onDestroy() {
		JoinPoint jp = Factory.makeJP(jpOnDestroy, this, this);
		onDestroyAdvice(this, jp, Plugin.aspectOf(), null, jp);
	}

	@Override
	@InterceptMethod(wrap = true)
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		JoinPoint jp = Factory.makeJP(jpOnKeyDown, this, this, Conversions.intObject(keyCode), event);
		// The advice's boxed result decides whether the key event counts as handled.
		return Conversions.booleanValue(onKeyDownAdvice(this, keyCode, event, jp, Plugin.aspectOf(), null, jp));
	}

	@Override
	@InterceptMethod(wrap = true)
	public boolean onKeyLongPress(int keyCode, android.view.KeyEvent event) {
		JoinPoint jp = Factory.makeJP(jpOnKeyLongPress, this, this, Conversions.intObject(keyCode), event);
		return Conversions.booleanValue(onKeyLongPressAdvice(this, keyCode, event, jp, Plugin.aspectOf(), null, jp));
	}

	@Override
	@InterceptMethod(wrap = true)
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		JoinPoint jp = Factory.makeJP(jpOnKeyUp, this, this, Conversions.intObject(keyCode), event);
		return Conversions.booleanValue(onKeyUpAdvice(this, keyCode, event, jp, Plugin.aspectOf(), null, jp));
	}

	@Override
	@InterceptMethod(wrap = true)
	public void onNewIntent(android.content.Intent intent) {
		JoinPoint jp = Factory.makeJP(jpOnNewIntent, this, this, intent);
		onNewIntentAdvice(this, intent, jp, Plugin.aspectOf(), null, jp);
	}

	@Override
	@InterceptMethod(wrap = true)
	public void onPause() {
		JoinPoint jp = Factory.makeJP(jpOnPause, this, this);
		onPauseAdvice(this, jp, Plugin.aspectOf(), null, jp);
	}

	@Override
	@InterceptMethod(wrap = true)
	public void onPostCreate(android.os.Bundle savedInstanceState) {
		JoinPoint jp = Factory.makeJP(jpOnPostCreate, this, this, savedInstanceState);
		onPostCreateAdvice(this, savedInstanceState, jp, Plugin.aspectOf(), null, jp);
	}

	@Override
	@InterceptMethod(wrap = true)
	public void onPostCreate(android.os.Bundle savedInstanceState, android.os.PersistableBundle persistentState) {
		JoinPoint jp = Factory.makeJP(jpOnPostCreatePersistable, this, this, savedInstanceState, persistentState);
		onPostCreatePersistableAdvice(this, savedInstanceState, persistentState, jp, Plugin.aspectOf(), null, jp);
	}

	@Override
	@InterceptMethod(wrap = true)
	public void onPostResume() {
		JoinPoint jp = Factory.makeJP(jpOnPostResume, this, this);
		onPostResumeAdvice(this, jp, Plugin.aspectOf(), null, jp);
	}

	@Override
	@InterceptMethod(wrap = true)
	public void onRestart() {
		JoinPoint jp = Factory.makeJP(jpOnRestart, this, this);
		onRestartAdvice(this, jp, Plugin.aspectOf(), null, jp);
	}

	@Override
	@InterceptMethod(wrap = true)
	public void onRestoreInstanceState(android.os.Bundle savedInstanceState) {
		JoinPoint jp = Factory.makeJP(jpOnRestoreInstanceState, this, this, savedInstanceState);
		onRestoreInstanceStateAdvice(this, savedInstanceState, jp, Plugin.aspectOf(), null, jp);
	}

	@Override
	@InterceptMethod(wrap = true)
	public void onRestoreInstanceState(android.os.Bundle savedInstanceState, android.os.PersistableBundle persistentState) {
		JoinPoint jp = Factory.makeJP(jpOnRestoreInstanceStatePersistable, this, this, savedInstanceState, persistentState);
		onRestoreInstanceStatePersistableAdvice(this, savedInstanceState, persistentState, jp, Plugin.aspectOf(), null, jp);
	}

	@Override
	@InterceptMethod(wrap = true)
	public void onResume() {
		JoinPoint jp = Factory.makeJP(jpOnResume, this, this);
		onResumeAdvice(this, jp, Plugin.aspectOf(), null, jp);
	}

	@Override
	@InterceptMethod(wrap = true)
	public void onSaveInstanceState(android.os.Bundle outState) {
		JoinPoint jp = Factory.makeJP(jpOnSaveInstanceState, this, this, outState);
		onSaveInstanceStateAdvice(this, outState, jp, Plugin.aspectOf(), null, jp);
	}

	@Override
	@InterceptMethod(wrap = true)
	public void onSaveInstanceState(android.os.Bundle outState, android.os.PersistableBundle outPersistentState) {
		JoinPoint jp = Factory.makeJP(jpOnSaveInstanceStatePersistable, this, this, outState, outPersistentState);
		onSaveInstanceStatePersistableAdvice(this, outState, outPersistentState, jp, Plugin.aspectOf(), null, jp);
	}

	@Override
	@InterceptMethod(wrap = true)
	public void onStart() {
		JoinPoint jp = Factory.makeJP(jpOnStart, this, this);
		onStartAdvice(this, jp, Plugin.aspectOf(), null, jp);
	}

	@Override
	@InterceptMethod(wrap = true)
	public void onStop() {
		JoinPoint jp = Factory.makeJP(jpOnStop, this, this);
		onStopAdvice(this, jp, Plugin.aspectOf(), null, jp);
	}

	@Override
	@InterceptMethod(wrap = true)
	public void onUserInteraction() {
		JoinPoint jp = Factory.makeJP(jpOnUserInteraction, this, this);
		onUserInteractionAdvice(this, jp, Plugin.aspectOf(), null, jp);
	}

	@Override
	@InterceptMethod(wrap = true)
	public android.database.sqlite.SQLiteDatabase openOrCreateDatabase(java.lang.String name, int mode, android.database.sqlite.SQLiteDatabase.CursorFactory factory) {
		JoinPoint jp = Factory.makeJP(jpOpenOrCreateDatabase, this, this, new Object[] { name, Conversions.intObject(mode), factory });
		// name, mode and factory reach the advice both as typed parameters and inside the join
		// point's argument array.
		return (android.database.sqlite.SQLiteDatabase) openOrCreateDatabaseAdvice(this, name, mode, factory, jp, Plugin.aspectOf(), null, jp);
	}

	@Override
	@InterceptMethod(wrap = true)
	public android.database.sqlite.SQLiteDatabase openOrCreateDatabase(java.lang.String name, int mode, android.database.sqlite.SQLiteDatabase.CursorFactory factory, android.database.DatabaseErrorHandler errorHandler) {
		JoinPoint jp = Factory.makeJP(jpOpenOrCreateDatabaseHandler, this, this, new Object[] { name, Conversions.intObject(mode), factory, errorHandler });
		// The handler variant has its own StaticPart and advice, so advice can tell it apart from
		// the three-argument overload.
		return (android.database.sqlite.SQLiteDatabase) openOrCreateDatabaseWithHandlerAdvice(this, name, mode, factory, errorHandler, jp, Plugin.aspectOf(), null, jp);
	}

	@Override
	public void setContext(Object context) {
		Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$setContext(this, context);
	}

	@Override
	public void setHandler(java.lang.String name, com.pelvaro.APIContainment.helper.CtxInvocationHandler handler) {
		Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$setHandler(this, name, handler);
	}

	/**
	 * startActivities, startActivity with options, startActivityFromChild and
	 * startActivityIfNeeded are not intercepted here. They go straight to the superclass.
	 */
	@Override
	public void startActivities(android.content.Intent[] intents) {
		super.startActivities(intents);
	}

	@Override
	public void startActivities(android.content.Intent[] intents, android.os.Bundle options) {
		super.startActivities(intents, options);
	}

	@Override
	public void startActivity(android.content.Intent intent, android.os.Bundle options) {
		super.startActivity(intent, options);
	}

	@Override
	@InterceptMethod(wrap = true)
	public void startActivityForResult(android.content.Intent intent, int requestCode) {
		// The two-argument startActivityForResult gets its own join point and advice. It is not
		// forwarded to the three-argument overload.
		JoinPoint jp = Factory.makeJP(jpStartActivityForResult, this, this, intent, Conversions.intObject(requestCode));
		startActivityForResultAdvice(this, intent, requestCode, jp, Plugin.aspectOf(), null, jp);
	}

	@Override
	@InterceptMethod(wrap = true)
	public void startActivityForResult(android.content.Intent intent, int requestCode, android.os.Bundle options) {
		JoinPoint jp = Factory.makeJP(jpStartActivityForResultOptions, this, this, new Object[] { intent, Conversions.intObject(requestCode), options });
		// Advice for the options overload is separate, so advice written for one overload does not
		// cover the other.
		startActivityForResultWithOptionsAdvice(this, intent, requestCode, options, jp, Plugin.aspectOf(), null, jp);
	}

	@Override
	public void startActivityFromChild(android.app.Activity child, android.content.Intent intent, int requestCode) {
		super.startActivityFromChild(child, intent, requestCode);
	}

	@Override
	public void startActivityFromChild(android.app.Activity child, android.content.Intent intent, int requestCode, android.os.Bundle options) {
		super.startActivityFromChild(child, intent, requestCode, options);
	}

	@Override
	public void startActivityFromFragment(android.app.Fragment fragment, android.content.Intent intent, int requestCode) {
		// This method is advised by StartActivityAspect, not Plugin. Fragment, intent and
		// requestCode are also passed separately as the advice's bound parameters.
		JoinPoint jp = Factory.makeJP(jpStartActivityFromFragment, this, this, new Object[] { fragment, intent, Conversions.intObject(requestCode) });
		// The aspect's advice runs only when not already inside its own control flow
		if (!((StartActivityAspect.ajc$cflowCounter$0.isValid()))) startActivityFromFragmentAdvice(this, fragment, intent, requestCode, jp, StartActivityAspect.aspectOf(), fragment, intent, requestCode, null, jp);
		else startActivityFromFragmentBody(this, fragment, intent, requestCode, jp);
	}

	@Override
	public void startActivityFromFragment(android.app.Fragment fragment, android.content.Intent intent, int requestCode, android.os.Bundle options) {
		JoinPoint jp = Factory.makeJP(jpStartActivityFromFragmentOptions, this, this, new Object[] { fragment, intent, Conversions.intObject(requestCode), options });
		// The same control-flow guard as the three-argument overload, with options added to the
		// join point arguments.
		if (!((StartActivityAspect.ajc$cflowCounter$0.isValid()))) startActivityFromFragmentWithOptionsAdvice(this, fragment, intent, requestCode, options, jp, StartActivityAspect.aspectOf(), fragment, intent, requestCode, null, jp);
		else startActivityFromFragmentWithOptionsBody(this, fragment, intent, requestCode, options, jp);
	}

	@Override
	public boolean startActivityIfNeeded(android.content.Intent intent, int requestCode) {
		return super.startActivityIfNeeded(intent, requestCode);
	}

	@Override
	public boolean startActivityIfNeeded(android.content.Intent intent, int requestCode, android.os.Bundle options) {
		return super.startActivityIfNeeded(intent, requestCode, options);
	}

	/**
	 * These private helpers let code in this class call the superclass without going through the
	 * overrides above, which would otherwise invoke the advice again.
	 */
	private Context superGetApplicationContext() {
		return super.getApplicationContext();
	}

	/**
	 * Used so the fragment start can reach the platform without passing the control-flow check or
	 * the advice a second time.
	 */
	private void superStartActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
		super.startActivityFromFragment(fragment, intent, requestCode);
	}

	private void superStartActivityFromFragment(Fragment fragment, Intent intent, int requestCode, Bundle options) {
		super.startActivityFromFragment(fragment, intent, requestCode, options);
	}

	/**
	 * The single-argument startActivity is not overridden here, so this helper is the direct route
	 * to the superclass version.
	 */
	private void superStartActivity(Intent intent) {
		super.startActivity(intent);
	}

}
