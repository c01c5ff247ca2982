/*
 * Wraps the platform LauncherActivity so that its lifecycle, key, menu, database, system-service
 * and activity-start methods pass through AspectJ advice before they reach the superclass. Most
 * overridden entry points build a JoinPoint from a static part made in the static initializer and
 * hand it to a Plugin dispatch routine. That routine finds the CtxPluginAnnotation for the
 * signature, binds a CtxInvocationHandler to this object and calls it in three numbered phases
 * around the real body, and phase 1 decides whether the body runs at all. onCreate first runs
 * PolicyManager setup, getSystemService can swap clipboard services for cached proxies, and the
 * startActivity family can send intents through CtxApplicationChooser. Flow counters on
 * ClipboardAspect and StartActivityAspect mark code that is already inside that advice, so nested
 * calls skip it and go straight to the superclass. The three public fields hold the ObjectContext
 * state that Plugin reads and writes.
 */
package draleVel.android.app;

import android.app.Fragment;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import citrix.CtxPluginAnnotation;
import citrix.InterceptMethod;

import com.pelvaro.APIContainment.aspects.ActivityAspect;
import com.pelvaro.APIContainment.aspects.ClipboardAspect;
import com.pelvaro.APIContainment.aspects.Plugin;
import com.pelvaro.APIContainment.aspects.ProxyFix;
import com.pelvaro.APIContainment.aspects.StartActivityAspect;
import com.pelvaro.APIContainment.aspects.Utils;
import com.pelvaro.APIContainment.clipboard.AndroidClipboardProxy;
import com.pelvaro.APIContainment.clipboard.SamsungClipboardProxy;
import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import com.pelvaro.APIContainment.helper.DexMakerObject;
import com.pelvaro.APIContainment.helper.ObjectContext;
import com.pelvaro.APIContainment.openin.CtxApplicationChooser;
import com.pelvaro.APIContainment.policies.PolicyManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * This is a Super class to be inherited by PlugIn.  It implements full list of life cycle methods.
 * Also, to preserve plug-in's parent class, this class inherits android.app.LauncherActivity class become an Activity still.
 */

@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class LauncherActivity extends android.app.LauncherActivity implements ObjectContext{

	/**
	 * There is one static part per intercepted signature, overloads included. The JoinPoint built
	 * on each call therefore carries a Signature that tells, for example, onCreate(Bundle) apart
	 * from onCreate(Bundle, PersistableBundle) when Plugin looks up the Method and annotation. All
	 * of these are assigned once in the static initializer below and never change afterwards.
	 */
	private static final JoinPoint.StaticPart onCreateJp;
	private static final JoinPoint.StaticPart onRestoreInstanceStateJp;
	private static final JoinPoint.StaticPart onDestroyJp;
	private static final JoinPoint.StaticPart onContentChangedJp;
	private static final JoinPoint.StaticPart onCreatePersistableJp;
	private static final JoinPoint.StaticPart onRestoreInstanceStatePersistableJp;
	/**
	 * onPostCreate has two static parts, like onCreate, onRestoreInstanceState and
	 * onSaveInstanceState, because the Bundle-only and Bundle-plus-PersistableBundle overloads are
	 * dispatched separately and each one needs its own Signature.
	 */
	private static final JoinPoint.StaticPart onPostCreateJp;
	private static final JoinPoint.StaticPart onPostCreatePersistableJp;
	private static final JoinPoint.StaticPart onStartJp;
	private static final JoinPoint.StaticPart onRestartJp;
	private static final JoinPoint.StaticPart onResumeJp;
	private static final JoinPoint.StaticPart onPostResumeJp;
	private static final JoinPoint.StaticPart onNewIntentJp;
	private static final JoinPoint.StaticPart onSaveInstanceStateJp;
	private static final JoinPoint.StaticPart onSaveInstanceStatePersistableJp;
	private static final JoinPoint.StaticPart onPauseJp;
	private static final JoinPoint.StaticPart onStopJp;
	private static final JoinPoint.StaticPart onAttachFragmentJp;
	private static final JoinPoint.StaticPart onKeyDownJp;
	private static final JoinPoint.StaticPart onKeyLongPressJp;
	private static final JoinPoint.StaticPart onKeyUpJp;
	private static final JoinPoint.StaticPart onBackPressedJp;
	private static final JoinPoint.StaticPart onUserInteractionJp;
	private static final JoinPoint.StaticPart onCreatePanelViewJp;
	private static final JoinPoint.StaticPart onCreatePanelMenuJp;
	private static final JoinPoint.StaticPart onCreateOptionsMenuJp;
	private static final JoinPoint.StaticPart getMenuInflaterJp;
	/**
	 * startActivityForResult and startActivityFromFragment each have two static parts, with and
	 * without a trailing options Bundle, matching the two overrides of each further down.
	 */
	private static final JoinPoint.StaticPart startActivityForResultJp;
	private static final JoinPoint.StaticPart startActivityForResultBundleJp;
	private static final JoinPoint.StaticPart startActivityJp;
	private static final JoinPoint.StaticPart startActivityFromFragmentJp;
	private static final JoinPoint.StaticPart startActivityFromFragmentBundleJp;
	private static final JoinPoint.StaticPart finishJp;
	private static final JoinPoint.StaticPart onActivityResultJp;
	/**
	 * Used only by the clipboard path in getSystemService, not by Plugin dispatch.
	 */
	private static final JoinPoint.StaticPart getSystemServiceJp;
	private static final JoinPoint.StaticPart openOrCreateDatabaseJp;
	private static final JoinPoint.StaticPart openOrCreateDatabaseHandlerJp;

	/**
	 * Per-instance value that Plugin initializes in the constructor and reads or writes through
	 * the ajc$interFieldGet and ajc$interFieldSet accessors near the end of the class. The class
	 * itself only stores it.
	 */
	public Object ctxLock;
	/**
	 * Filled by Plugin's field initializer and accessors. The dispatch routines do not read this
	 * field directly: they fetch a handler by plugin name through Plugin's getHandler dispatch.
	 */
	public CtxInvocationHandler handler;
	/**
	 * Third piece of ObjectContext state. Like ctxLock and handler, it is initialized by Plugin in
	 * the constructor and reached through the accessor methods.
	 */
	public Object obj;

	static {
		// Signatures are given as strings. The modifier "1" is java.lang.reflect.Modifier.PUBLIC,
		// parameter types and names are colon-separated lists in the same order, and an empty
		// string means no parameters or no declared exceptions. Every entry names this class as
		// the declaring type, not android.app.LauncherActivity.
		Factory factory = new Factory("<Unknown>", LauncherActivity.class);
		// The kind "method-execution" describes running this class's own override, which fits the
		// wrappers below: each one builds its JoinPoint with this as both the executing object and
		// the target.
		onCreateJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "draleVel.android.app.LauncherActivity", "android.os.Bundle", "arg0", "", "void"), 0);
		onRestoreInstanceStateJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onRestoreInstanceState", "draleVel.android.app.LauncherActivity", "android.os.Bundle", "arg0", "", "void"), 0);
		onResumeJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResume", "draleVel.android.app.LauncherActivity", "", "", "", "void"), 0);
		onPostResumeJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPostResume", "draleVel.android.app.LauncherActivity", "", "", "", "void"), 0);
		onNewIntentJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onNewIntent", "draleVel.android.app.LauncherActivity", "android.content.Intent", "arg0", "", "void"), 0);
		onSaveInstanceStateJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onSaveInstanceState", "draleVel.android.app.LauncherActivity", "android.os.Bundle", "arg0", "", "void"), 0);
		// This entry and the one above differ only in the type list "android.os.Bundle" versus
		// "android.os.Bundle:android.os.PersistableBundle" and the name list "arg0" versus
		// "arg0:arg1". The two lists must always have the same number of entries.
		onSaveInstanceStatePersistableJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onSaveInstanceState", "draleVel.android.app.LauncherActivity", "android.os.Bundle:android.os.PersistableBundle", "arg0:arg1", "", "void"), 0);
		onPauseJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPause", "draleVel.android.app.LauncherActivity", "", "", "", "void"), 0);
		onStopJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onStop", "draleVel.android.app.LauncherActivity", "", "", "", "void"), 0);
		onAttachFragmentJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onAttachFragment", "draleVel.android.app.LauncherActivity", "android.app.Fragment", "arg0", "", "void"), 0);
		// Primitive parameters appear as "int" in the type list, and the wrapper boxes the
		// matching argument with Conversions.intObject so getArgs can hand it to handler phases as
		// an Integer.
		onKeyDownJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onKeyDown", "draleVel.android.app.LauncherActivity", "int:android.view.KeyEvent", "arg0:arg1", "", "boolean"), 0);
		onKeyLongPressJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onKeyLongPress", "draleVel.android.app.LauncherActivity", "int:android.view.KeyEvent", "arg0:arg1", "", "boolean"), 0);
		onDestroyJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onDestroy", "draleVel.android.app.LauncherActivity", "", "", "", "void"), 0);
		onKeyUpJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onKeyUp", "draleVel.android.app.LauncherActivity", "int:android.view.KeyEvent", "arg0:arg1", "", "boolean"), 0);
		onBackPressedJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "draleVel.android.app.LauncherActivity", "", "", "", "void"), 0);
		onUserInteractionJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onUserInteraction", "draleVel.android.app.LauncherActivity", "", "", "", "void"), 0);
		onCreatePanelViewJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreatePanelView", "draleVel.android.app.LauncherActivity", "int", "arg0", "", "android.view.View"), 0);
		onCreatePanelMenuJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreatePanelMenu", "draleVel.android.app.LauncherActivity", "int:android.view.Menu", "arg0:arg1", "", "boolean"), 0);
		onCreateOptionsMenuJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreateOptionsMenu", "draleVel.android.app.LauncherActivity", "android.view.Menu", "arg0", "", "boolean"), 0);
		getMenuInflaterJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getMenuInflater", "draleVel.android.app.LauncherActivity", "", "", "", "android.view.MenuInflater"), 0);
		startActivityForResultJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startActivityForResult", "draleVel.android.app.LauncherActivity", "android.content.Intent:int", "arg0:arg1", "", "void"), 0);
		startActivityForResultBundleJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startActivityForResult", "draleVel.android.app.LauncherActivity", "android.content.Intent:int:android.os.Bundle", "arg0:arg1:arg2", "", "void"), 0);
		startActivityJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startActivity", "draleVel.android.app.LauncherActivity", "android.content.Intent", "arg0", "", "void"), 0);
		onContentChangedJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onContentChanged", "draleVel.android.app.LauncherActivity", "", "", "", "void"), 0);
		startActivityFromFragmentJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startActivityFromFragment", "draleVel.android.app.LauncherActivity", "android.app.Fragment:android.content.Intent:int", "arg0:arg1:arg2", "", "void"), 0);
		startActivityFromFragmentBundleJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startActivityFromFragment", "draleVel.android.app.LauncherActivity", "android.app.Fragment:android.content.Intent:int:android.os.Bundle", "arg0:arg1:arg2:arg3", "", "void"), 0);
		finishJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "finish", "draleVel.android.app.LauncherActivity", "", "", "", "void"), 0);
		onActivityResultJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onActivityResult", "draleVel.android.app.LauncherActivity", "int:int:android.content.Intent", "arg0:arg1:arg2", "", "void"), 0);
		// The return type is "java.lang.Object", the declared return of getSystemService, and not
		// the type of the service actually returned.
		getSystemServiceJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSystemService", "draleVel.android.app.LauncherActivity", "java.lang.String", "arg0", "", "java.lang.Object"), 0);
		// The nested CursorFactory type is written in binary form with '$', the form Class.getName
		// reports, so the string matches the runtime class name.
		openOrCreateDatabaseJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "openOrCreateDatabase", "draleVel.android.app.LauncherActivity", "java.lang.String:int:android.database.sqlite.SQLiteDatabase$CursorFactory", "arg0:arg1:arg2", "", "android.database.sqlite.SQLiteDatabase"), 0);
		// Four-parameter overload that adds a DatabaseErrorHandler. It needs its own static part
		// so the handler lookup can tell it apart from the three-parameter form.
		openOrCreateDatabaseHandlerJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "openOrCreateDatabase", "draleVel.android.app.LauncherActivity", "java.lang.String:int:android.database.sqlite.SQLiteDatabase$CursorFactory:android.database.DatabaseErrorHandler", "arg0:arg1:arg2:arg3", "", "android.database.sqlite.SQLiteDatabase"), 0);
		onCreatePersistableJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "draleVel.android.app.LauncherActivity", "android.os.Bundle:android.os.PersistableBundle", "arg0:arg1", "", "void"), 0);
		onRestoreInstanceStatePersistableJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onRestoreInstanceState", "draleVel.android.app.LauncherActivity", "android.os.Bundle:android.os.PersistableBundle", "arg0:arg1", "", "void"), 0);
		onPostCreateJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPostCreate", "draleVel.android.app.LauncherActivity", "android.os.Bundle", "arg0", "", "void"), 0);
		onPostCreatePersistableJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPostCreate", "draleVel.android.app.LauncherActivity", "android.os.Bundle:android.os.PersistableBundle", "arg0:arg1", "", "void"), 0);
		onStartJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onStart", "draleVel.android.app.LauncherActivity", "", "", "", "void"), 0);
		onRestartJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onRestart", "draleVel.android.app.LauncherActivity", "", "", "", "void"), 0);
	}
	
	/**
	 * Runs Plugin's field initializers for handler, obj and ctxLock, in that order, so these
	 * fields hold whatever Plugin assigns instead of the Java default null before any lifecycle
	 * callback reaches the dispatch routines.
	 */
	public LauncherActivity(){
		Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler(this);
		Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj(this);
		Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock(this);
	}
	
	@Override
	@InterceptMethod(wrap = true)
	public void finish(){
		// The JoinPoint has this as both executing object and target and has no arguments. The
		// same JoinPoint is passed twice to the dispatch routine, once as jp for the proceed step
		// and once as thisJoinPoint for the advice body.
		JoinPoint jp = Factory.makeJP(finishJp, this, this);
		finish_aroundBody1(this, jp, Plugin.aspectOf(), null, jp);
	}
	
	/**
	 * The real body that the dispatch proceeds to. It calls the superclass directly, so proceeding
	 * cannot re-enter the finish wrapper and loop.
	 */
	public void ctx_finish(){
		super.finish();
	}
	
	/**
	 * Proceed step of the advice. It calls ctx_finish rather than finish, which is what stops the
	 * dispatch from recursing into itself.
	 */
	private static final void finish_aroundBody0(LauncherActivity aspectThis, JoinPoint jp){
		aspectThis.ctx_finish();
	}
	
	/**
	 * Shared dispatch pattern for every Plugin-wrapped method below. Worked case: finish is
	 * annotated and its handler's phase 1 returns TRUE, so phase 0 runs, super.finish runs, then
	 * phase 2 runs. If phase 1 returns FALSE, the activity is not finished at the superclass level
	 * at all, yet phases 0 and 2 still run. If there is no annotation, or no handler comes back,
	 * super.finish runs once with no handler involvement.
	 */
	private static final void finish_aroundBody1(LauncherActivity aspectThis, JoinPoint jp, Plugin plugin, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint) {
		Signature signature = thisJoinPoint.getSignature();
		// m identifies the intercepted method to the handler. The same Method object is passed to
		// all three phases.
		Method m = plugin.getMethod(signature);
		// objToAdd is this activity, taken from the JoinPoint. It is the object the handler is
		// registered on and receives in every phase.
		Object objToAdd = thisJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			// No annotation for this signature means no plugin is configured. The real body runs
			// once, and setHandler and the handler phases are skipped entirely.
			if (annotation == null) {
				finish_aroundBody0(aspectThis, jp);
				return;
			}
			String pluginName = annotation.plugin();
			// setHandler is called on every dispatch, immediately before getHandler, so the
			// handler for this plugin name is registered on objToAdd before it is fetched.
			// getHandler may still return null, which is handled below.
			plugin.setHandler(pluginName, objToAdd, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) objToAdd, pluginName);
		} catch (IncompatibleClassChangeError incompatibleClassChangeError) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			IncompatibleClassChangeError error = new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
			throw error;
		}
		// A null handler falls back to running the real body once, unwrapped, the same as when
		// there is no annotation.
		if (handler == null){
			finish_aroundBody0(aspectThis, jp);
		}else{
			// Phase 0 runs before the body and its result is ignored. Each phase receives
			// objToAdd, the Method, the argument array from the JoinPoint, and the context that
			// Plugin's getContext returns for this object.
			handler.invoke(0, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd));
			// Phase 1 decides whether the real body runs. Its result is cast to Boolean and
			// unboxed, so it must be a non-null Boolean or this line throws.
			if ((Boolean) handler.invoke(1, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd))) {
				finish_aroundBody0(aspectThis, jp);
			}
			// Phase 2 always follows phase 1, whether or not the body ran, and its result is
			// ignored.
			handler.invoke(2, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd));
		}
	}
	
	@Override
	public Context getApplicationContext(){
		// Not routed through Plugin. ProxyFix supplies its recorded application object when it has
		// one, and only otherwise is the superclass asked.
		return (Context)getApplicationContext_aroundBody3(this, ProxyFix.aspectOf(), null);
	}

	/**
	 * Reaches the superclass through the private super$getApplicationContext bridge, because a
	 * static method cannot use super.
	 */
	private static final Context getApplicationContext_aroundBody2(LauncherActivity aspectThis){
		return aspectThis.super$getApplicationContext();
	}
	
	/**
	 * Example: if getRealApplication returns an object A, every call returns A without touching
	 * the superclass. While it returns null, the call falls through to the platform's application
	 * context.
	 */
	private static final Object getApplicationContext_aroundBody3(LauncherActivity aspectThis, ProxyFix pfix, AroundClosure ajc$aroundClosure) {
		Object app = ProxyFix.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_ProxyFix$com_pelvaro_APIContainment_aspects_ProxyFix$getRealApplication(pfix);
		if(app != null){
			return app;
		}
		return getApplicationContext_aroundBody2(aspectThis);
	}

	@Override
	@InterceptMethod(wrap = true)
	public MenuInflater getMenuInflater() {
		// The dispatch returns Object, so the result is cast back here. A null from the dispatch,
		// left when the handler's phase 1 returns FALSE, reaches the caller as a null
		// MenuInflater.
		JoinPoint jp = Factory.makeJP(getMenuInflaterJp, this, this);
		return (MenuInflater)m_getMenuInflater(this, jp, Plugin.aspectOf(), null, jp);
	}
	
	/**
	 * Real body of getMenuInflater. It calls super so proceeding does not go back through the
	 * wrapper above.
	 */
	public MenuInflater ctx_getMenuInflater() {
		return super.getMenuInflater();
	}

	/**
	 * Proceed step that returns the superclass inflater, so the dispatch can store it in obj.
	 */
	private static final MenuInflater getMenuInflater_aroundBody4(LauncherActivity aspectThis, JoinPoint jp){
		return aspectThis.ctx_getMenuInflater();
	}
	
	/**
	 * Value-returning form of the dispatch pattern. obj starts as null and is filled only when the
	 * real body runs: on the no-annotation path, on the null-handler path, or when phase 1 returns
	 * TRUE.
	 */
	private static final Object m_getMenuInflater(LauncherActivity aspectThis, JoinPoint jp, Plugin plugin, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint) {
		Object obj = null;
		Signature signature = thisJoinPoint.getSignature();
		Method m = plugin.getMethod(signature);
		Object objToAdd = thisJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			if (annotation == null) {
				obj = getMenuInflater_aroundBody4(aspectThis, jp);
				// Returns at once with the body's result, so the handler steps below are skipped
				// for unannotated signatures.
				return obj;
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, objToAdd, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) objToAdd, pluginName);
		} catch (IncompatibleClassChangeError incompatibleClassChangeError) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			IncompatibleClassChangeError error = new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
			throw error;
		}
		if (handler == null){
			obj = getMenuInflater_aroundBody4(aspectThis, jp);
		}else{
			handler.invoke(0, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd));
			// Only phase 1 can suppress the body. Phases 0 and 2 cannot change obj, because their
			// results are discarded.
			if ((Boolean) handler.invoke(1, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd))) {
				obj = getMenuInflater_aroundBody4(aspectThis, jp);
			}
			handler.invoke(2, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd));
		}
		// Returned after phase 2, so phase 2 has already run when the caller sees the value.
		return obj;
	}

	/**
	 * Proceed step for getSystemService. It is reached directly when the clipboard counter is
	 * valid, and from inside the clipboard advice otherwise.
	 */
	private static final Object getSystemService_aroundBody6(LauncherActivity aspectThis, String name, JoinPoint joinPoint) {
		return aspectThis.ctx_getSystemService(name);
	}
	
	/**
	 * Real superclass lookup. It is public, so it also gives outside code a way to get an
	 * unwrapped service.
	 */
	public Object ctx_getSystemService(String name){
		return super.getSystemService(name);
	}
	
	// Clipboard services are replaced by a cached proxy bound to the application context.
	private static final Object getSystemService_aroundBody8(LauncherActivity vthis, String serviceName, JoinPoint joinPoint, ClipboardAspect clipboardAspect, String serviceName2, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint) {
		// Every service name requested outside a counter-marked flow is logged at debug level, not
		// only clipboard names.
		Log.d("getSystemService", serviceName2);
		// The real service is always fetched first, even when a cached proxy exists. Its runtime
		// class is what a new proxy is built from, and it is returned unchanged for every
		// non-clipboard name.
		Object returnedObject = getSystemService_aroundBody6(vthis, serviceName2, joinPoint);
		// Case-insensitive match, so "CLIPBOARD" also qualifies. The cache below is keyed by the
		// exact string passed in, so differently cased names get separate cache entries and
		// separate proxies.
		if (!(serviceName2.equalsIgnoreCase("clipboard") || serviceName2.equalsIgnoreCase("clipboardEx"))) return returnedObject;
		Object contextInstance = thisJoinPoint.getThis();
		// Building a proxy needs a Context to supply the application context and a non-null real
		// service whose class is copied. Without either, the real service is returned.
		if (!(contextInstance instanceof Context) || returnedObject == null) return returnedObject;
		// serviceMap is static on ClipboardAspect, so one proxy per service name is shared by
		// every caller in the process, not one per activity.
		Object proxiedInstance = ClipboardAspect.serviceMap.get(serviceName2);
		if (proxiedInstance != null) return proxiedInstance;
		// "clipboard" in any case gets AndroidClipboardProxy. The only other name that reaches
		// this line, "clipboardEx" in any case, gets the second proxy type.
		DexMakerObject clipboardProxy = serviceName2.equalsIgnoreCase("clipboard")? new AndroidClipboardProxy():new SamsungClipboardProxy(); 
		Class<?> clipboardService = null;
		try {
			// The proxy is built against the concrete runtime class of the returned service,
			// looked up here by its name.
			clipboardService = Class.forName(returnedObject.getClass().getName());
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		// The first declared constructor is taken, and setAccessible lets it be used even when it
		// is not public. Its parameter types are handed to the proxy factory.
		Constructor<?> constructor = clipboardService.getDeclaredConstructors()[0];
		constructor.setAccessible(true);
		// The proxy receives the constructor's parameter types, the application context rather
		// than this activity, and the service class.
		proxiedInstance = clipboardProxy.create(constructor.getParameterTypes(), ((Context)contextInstance).getApplicationContext(), clipboardService);
		// Stored under the exact requested name, so later requests for that name return it at the
		// cache check above without building another proxy.
		ClipboardAspect.serviceMap.put(serviceName2, proxiedInstance);
		if (proxiedInstance != null) return proxiedInstance;
		// If no proxy could be made, a warning is logged and the platform service is handed back,
		// so callers still get a service object.
		Log.w("getSystemService", "ret proxy object for service " + serviceName2 + " is null.");
		return returnedObject;
	}
	
	@Override
	public Object getSystemService(String name) {
		// The JoinPoint is built before the branch so both paths share it. isValid is true while
		// code such as PolicyManager setup in onCreate has raised ClipboardAspect's counter; then
		// the real service is returned with no clipboard proxying. Otherwise the clipboard advice
		// runs. Plugin is not involved either way.
		JoinPoint joinPoint = Factory.makeJP(getSystemServiceJp, this, this, name);
		return (ClipboardAspect.ajc$cflowCounter$0.isValid())? 
				getSystemService_aroundBody6(this, name, joinPoint):
					getSystemService_aroundBody8(this, name, joinPoint, ClipboardAspect.aspectOf(), name, null, joinPoint);
	}

	/**
	 * Proceed step for onActivityResult. The ints arrive here as primitives, while the JoinPoint
	 * holds boxed copies for the handler.
	 */
	private static final void onActivityResult_aroundBody10(LauncherActivity aspectThis, int requestCode, int resultCode, Intent data, JoinPoint jp){
		aspectThis.ctx_onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * Real body. It calls super so the dispatch does not loop back through the public wrapper.
	 */
	protected void ctx_onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * Same dispatch pattern as finish. When phase 1 returns FALSE, super.onActivityResult is not
	 * called for this result, although phases 0 and 2 still see all three arguments.
	 */
	private static final void onActivityResult_aroundBody11(LauncherActivity aspectThis, int requestCode, int resultCode, Intent data, JoinPoint jp, Plugin plugin, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint) {
		Signature signature = thisJoinPoint.getSignature();
		Method m = plugin.getMethod(signature);
		Object objToAdd = thisJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			if (annotation == null) {
				onActivityResult_aroundBody10(aspectThis, requestCode, resultCode, data, jp);
				return;
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, objToAdd, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) objToAdd, pluginName);
		} catch (IncompatibleClassChangeError incompatibleClassChangeError) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			IncompatibleClassChangeError error = new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
			throw error;
		}
		if (handler == null){
			onActivityResult_aroundBody10(aspectThis, requestCode, resultCode, data, jp);
		}else{
			handler.invoke(0, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd));
			if ((Boolean) handler.invoke(1, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd))) {
				onActivityResult_aroundBody10(aspectThis, requestCode, resultCode, data, jp);
			}
			handler.invoke(2, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd));
		}
	}

	@Override
	@InterceptMethod(wrap = true)
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The primitives are boxed into the argument array, so the handler phases receive
		// requestCode and resultCode through getArgs as Integer objects; for example, 7 and -1
		// become Integer 7 and Integer -1, and data may be null.
		JoinPoint jp = Factory.makeJP(onActivityResultJp, this, this, new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data});
		onActivityResult_aroundBody11(this, requestCode, resultCode, data, jp, Plugin.aspectOf(), null, jp);
	}

	@Override
	@InterceptMethod(wrap = true)
	public void onAttachFragment(Fragment fragment){
		// The fragment is the only JoinPoint argument and is handed to each handler phase through
		// getArgs.
		JoinPoint jp = Factory.makeJP(onAttachFragmentJp, this, this, fragment);
		onAttachFragment_aroundBody13(this, fragment, jp, Plugin.aspectOf(), null, jp);
	}

	/**
	 * Real body. Calling super here keeps the proceed step from re-entering the wrapper.
	 */
	public void ctx_onAttachFragment(Fragment fragment){
		super.onAttachFragment(fragment);
	}
	
	private static final void onAttachFragment_aroundBody12(LauncherActivity vthis, Fragment fragment, JoinPoint joinPoint){
		vthis.ctx_onAttachFragment(fragment);
	}
	
	/**
	 * Same pattern as finish. If phase 1 returns FALSE, the superclass is never told about the
	 * attached fragment.
	 */
	private static final void onAttachFragment_aroundBody13(LauncherActivity aspectThis, Fragment fragment, JoinPoint jp, Plugin plugin, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint) {
		Signature signature = thisJoinPoint.getSignature();
		Method m = plugin.getMethod(signature);
		Object objToAdd = thisJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			if (annotation == null) {
				onAttachFragment_aroundBody12(aspectThis, fragment, jp);
				return;
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, objToAdd, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) objToAdd, pluginName);
		} catch (IncompatibleClassChangeError incompatibleClassChangeError) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			IncompatibleClassChangeError error = new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
			throw error;
		}
		if (handler == null){
			onAttachFragment_aroundBody12(aspectThis, fragment, jp);
		}else{
			handler.invoke(0, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd));
			if ((Boolean) handler.invoke(1, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd))) {
				onAttachFragment_aroundBody12(aspectThis, fragment, jp);
			}
			handler.invoke(2, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd));
		}
	}
	
	@Override
	@InterceptMethod(wrap = true)
	public void onBackPressed(){
		// No arguments are captured, so handler phases get an empty argument array.
		JoinPoint jp = Factory.makeJP(onBackPressedJp, this, this);
		onBackPressed_aroundBody15(this, jp, Plugin.aspectOf(), null, jp);
	}

	/**
	 * Real body. super.onBackPressed carries the platform's default back handling.
	 */
	public void ctx_onBackPressed(){
		super.onBackPressed();
	}
	
	private static final void onBackPressed_aroundBody14(LauncherActivity aspectThis, JoinPoint jp){
		aspectThis.ctx_onBackPressed();
	}
	
	/**
	 * Same pattern as finish. With a handler whose phase 1 returns FALSE, a back press reaches the
	 * handler phases but not the superclass.
	 */
	private static final void onBackPressed_aroundBody15(LauncherActivity aspectThis, JoinPoint jp, Plugin plugin, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint) {
		Signature signature = thisJoinPoint.getSignature();
		Method m = plugin.getMethod(signature);
		Object objToAdd = thisJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			if (annotation == null) {
				onBackPressed_aroundBody14(aspectThis, jp);
				return;
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, objToAdd, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) objToAdd, pluginName);
		} catch (IncompatibleClassChangeError incompatibleClassChangeError) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			IncompatibleClassChangeError error = new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
			throw error;
		}
		if (handler == null){
			onBackPressed_aroundBody14(aspectThis, jp);
		}else{
			handler.invoke(0, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd));
			if ((Boolean) handler.invoke(1, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd))) {
				onBackPressed_aroundBody14(aspectThis, jp);
			}
			handler.invoke(2, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd));
		}
	}
	
	@Override
	@InterceptMethod(wrap = true)
	public void onContentChanged(){
		// No arguments are captured here either. This callback follows content changes, so with an
		// annotation every content change runs all three handler phases.
		JoinPoint jp = Factory.makeJP(onContentChangedJp, this, this);
		onContentChanged_aroundBody17(this, jp, Plugin.aspectOf(), null, jp);
	}
	
	public void ctx_onContentChanged(){
		super.onContentChanged();
	}
	
	private static final void onContentChanged_aroundBody16(LauncherActivity aspectThis, JoinPoint jp){
		aspectThis.ctx_onContentChanged();
	}
	
	/**
	 * Same pattern as finish. Suppressing the body in phase 1 skips super.onContentChanged.
	 */
	private static final void onContentChanged_aroundBody17(LauncherActivity aspectThis, JoinPoint jp, Plugin plugin, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint) {
		Signature signature = thisJoinPoint.getSignature();
		Method m = plugin.getMethod(signature);
		Object objToAdd = thisJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			if (annotation == null) {
				onContentChanged_aroundBody16(aspectThis, jp);
				return;
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, objToAdd, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) objToAdd, pluginName);
		} catch (IncompatibleClassChangeError incompatibleClassChangeError) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			IncompatibleClassChangeError error = new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
			throw error;
		}
		if (handler == null){
			onContentChanged_aroundBody16(aspectThis, jp);
		}else{
			handler.invoke(0, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd));
			if ((Boolean) handler.invoke(1, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd))) {
				onContentChanged_aroundBody16(aspectThis, jp);
			}
			handler.invoke(2, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd));
		}
	}
	
	@Override
	@InterceptMethod(wrap = true)
	public boolean onCreateOptionsMenu(Menu menu){
		// The dispatch yields a boxed Boolean or null. Conversions.booleanValue unboxes it, and a
		// null, left when phase 1 returns FALSE, becomes false, so the menu is reported as not
		// created.
		JoinPoint jp = Factory.makeJP(onCreateOptionsMenuJp, this, this, menu);
		return Conversions.booleanValue(m_onCreateOptionsMenu(this, menu, jp, Plugin.aspectOf(), null, jp));
	}
	
	/**
	 * Real body. Its boolean result is what the dispatch boxes and returns.
	 */
	public boolean ctx_onCreateOptionsMenu( Menu menu ){
		return super.onCreateOptionsMenu(menu);
	}
	
	private static final boolean onCreateOptionsMenu_aroundBody18(LauncherActivity aspectThis, Menu menu, JoinPoint jp){
		return aspectThis.ctx_onCreateOptionsMenu(menu);
	}
	
	/**
	 * Booleans from the real body are boxed with Conversions.booleanObject so this value-returning
	 * dispatch can hold them in its Object result.
	 */
	private static final Object m_onCreateOptionsMenu(LauncherActivity aspectThis, Menu menu, JoinPoint jp, Plugin plugin, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint) {
		Object obj = null;
		Signature signature = thisJoinPoint.getSignature();
		Method m = plugin.getMethod(signature);
		Object objToAdd = thisJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			if (annotation == null) {
				obj = Conversions.booleanObject(onCreateOptionsMenu_aroundBody18(aspectThis, menu, jp));
				return obj;
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, objToAdd, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) objToAdd, pluginName);
		} catch (IncompatibleClassChangeError incompatibleClassChangeError) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			IncompatibleClassChangeError error = new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
			throw error;
		}
		if (handler == null){
			obj = Conversions.booleanObject(onCreateOptionsMenu_aroundBody18(aspectThis, menu, jp));
		}else{
			handler.invoke(0, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd));
			if ((Boolean) handler.invoke(1, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd))) {
				obj = Conversions.booleanObject(onCreateOptionsMenu_aroundBody18(aspectThis, menu, jp));
			}
			handler.invoke(2, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd));
		}
		return obj;
	}
	
	@Override
	@InterceptMethod(wrap = true)
	public View onCreatePanelView(int featureId){
		// featureId is boxed only for the JoinPoint argument array. The real body still receives
		// the primitive through the direct parameter.
		JoinPoint jp = Factory.makeJP(onCreatePanelViewJp, this, this, Conversions.intObject(featureId));
		return (View)m_onCreatePanelView(this, featureId, jp, Plugin.aspectOf(), null, jp);
	}
		
	/**
	 * Real body. It calls super so that proceeding does not re-enter the wrapper above.
	 */
	public View ctx_onCreatePanelView(int featureId){
		return super.onCreatePanelView(featureId);
	}
	
	private static final View onCreatePanelView_aroundBody20(LauncherActivity aspectThis, int featureId, JoinPoint jp){
		return aspectThis.ctx_onCreatePanelView(featureId);
	}
	
	/**
	 * null is a normal result both from the superclass and when phase 1 suppresses the body, so
	 * the caller cannot tell these two cases apart from the return value alone.
	 */
	private static final Object m_onCreatePanelView(LauncherActivity aspectThis, int featureId, JoinPoint jp, Plugin plugin, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint) {
		Object obj = null;
		Signature signature = thisJoinPoint.getSignature();
		Method m = plugin.getMethod(signature);
		Object objToAdd = thisJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			if (annotation == null) {
				obj = onCreatePanelView_aroundBody20(aspectThis, featureId, jp);
				return obj;
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, objToAdd, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) objToAdd, pluginName);
		} catch (IncompatibleClassChangeError incompatibleClassChangeError) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			IncompatibleClassChangeError error = new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
			throw error;
		}
		if (handler == null){
			obj = onCreatePanelView_aroundBody20(aspectThis, featureId, jp);
		}else{
			handler.invoke(0, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd));
			if ((Boolean) handler.invoke(1, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd))) {
				obj = onCreatePanelView_aroundBody20(aspectThis, featureId, jp);
			}
			handler.invoke(2, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd));
		}
		return obj;
	}
	
	@Override
	@InterceptMethod(wrap = true)
	public boolean onCreatePanelMenu(int featureId, Menu menu) {
		// Both arguments go into the JoinPoint, featureId boxed and menu as is, so every handler
		// phase sees them in that order.
		JoinPoint jp = Factory.makeJP(onCreatePanelMenuJp, this, this, Conversions.intObject(featureId), menu);
		return Conversions.booleanValue(m_onCreatePanelMenu(this, featureId, menu, jp, Plugin.aspectOf(), null, jp));
	}
	
	public boolean ctx_onCreatePanelMenu(int featureId, Menu menu){
		return super.onCreatePanelMenu(featureId, menu);
	}
	
	private static final boolean onCreatePanelMenu_aroundBody22(LauncherActivity aspectThis, int featureId, Menu menu, JoinPoint jp){
		return aspectThis.ctx_onCreatePanelMenu(featureId, menu);
	}
	
	/**
	 * Same value-returning pattern. As with onCreateOptionsMenu, a suppressed body leaves obj
	 * null, and the wrapper's booleanValue turns that into false.
	 */
	private static final Object m_onCreatePanelMenu(LauncherActivity aspectThis, int featureId, Menu menu, JoinPoint jp, Plugin plugin, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint) {
		Object obj = null;
		Signature signature = thisJoinPoint.getSignature();
		Method m = plugin.getMethod(signature);
		Object objToAdd = thisJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			if (annotation == null) {
				obj = Conversions.booleanObject(onCreatePanelMenu_aroundBody22(aspectThis, featureId, menu, jp));
				return obj;
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, objToAdd, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) objToAdd, pluginName);
		} catch (IncompatibleClassChangeError incompatibleClassChangeError) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			IncompatibleClassChangeError error = new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
			throw error;
		}
		if (handler == null){
			obj = Conversions.booleanObject(onCreatePanelMenu_aroundBody22(aspectThis, featureId, menu, jp));
		}else{
			handler.invoke(0, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd));
			if ((Boolean) handler.invoke(1, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd))) {
				obj = Conversions.booleanObject(onCreatePanelMenu_aroundBody22(aspectThis, featureId, menu, jp));
			}
			handler.invoke(2, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd));
		}
		return obj;
	}

	/**
	 * Proceed step for onCreate(Bundle). It is reached only from the Plugin dispatch below, which
	 * itself runs inside the ActivityAspect advice.
	 */
	private static final void onCreate_aroundBody24(LauncherActivity aspectThis, Bundle savedInstanceState, JoinPoint jp){
		aspectThis.ctx_onCreate(savedInstanceState);
	}
		
	/**
	 * Protected real body that calls the superclass directly, so proceeding from the dispatch does
	 * not re-run policy setup.
	 */
	protected void ctx_onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	/**
	 * Innermost layer of onCreate. It runs only after onCreateAspectAdvice has finished
	 * PolicyManager setup, then applies the same three-phase handler pattern as finish.
	 */
	private static final void onCreate_aroundBody25(LauncherActivity aspectThis, Bundle savedInstanceState, JoinPoint jp, Plugin plugin, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint) {
		Signature signature = thisJoinPoint.getSignature();
		Method m = plugin.getMethod(signature);
		Object objToAdd = thisJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			if (annotation == null) {
				onCreate_aroundBody24(aspectThis, savedInstanceState, jp);
				return;
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, objToAdd, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) objToAdd, pluginName);
		}catch (IncompatibleClassChangeError incompatibleClassChangeError) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			IncompatibleClassChangeError error = new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
			throw error;
		}
		if (handler == null){
			onCreate_aroundBody24(aspectThis, savedInstanceState, jp);
		}else{
			handler.invoke(0, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd));
			if ((Boolean) handler.invoke(1, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd))) {
				onCreate_aroundBody24(aspectThis, savedInstanceState, jp);
			}
			handler.invoke(2, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd));
		}
	}
	
	@Override
	@InterceptMethod(wrap = true)
	public void onCreate(Bundle savedInstanceState) {
		// Two ActivityAspect layers wrap creation. The around advice runs policy setup and then
		// the Plugin dispatch. The after advice in the finally block runs even if policy setup, a
		// handler phase or the superclass throws.
		JoinPoint startPoint = Factory.makeJP(onCreateJp, this, this, savedInstanceState);
		try{
			onCreateAspectAdvice(this, savedInstanceState, startPoint, ActivityAspect.aspectOf(), null, startPoint);
		}finally{
			// The after advice gets the same JoinPoint as the around advice, so both see this
			// activity and the same savedInstanceState.
			ActivityAspect.aspectOf().ajc$after$com_pelvaro_APIContainment_aspects_ActivityAspect$2$119b79fc(startPoint);
		}
	}

	// Policies are initialized before the plug-in advice runs the real onCreate.
	private static final Object onCreateAspectAdvice(LauncherActivity thiz, Bundle savedInstanceState, JoinPoint startPoint, ActivityAspect activityAspect, 
													 AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint) {
		// The cast holds because the JoinPoint's this is this LauncherActivity.
		android.app.Activity activity = (android.app.Activity)thisJoinPoint.getThis();
		// Raising ClipboardAspect's counter marks the calls as inside policy setup, so a
		// getSystemService on this activity during that time returns the real service, not a
		// clipboard proxy. The finally block lowers the counter again even on failure, keeping
		// raises and lowers paired.
		ClipboardAspect.ajc$cflowCounter$0.inc();
		try{
			PolicyManager.initialize(activity);
		}finally{
			ClipboardAspect.ajc$cflowCounter$0.dec();
		}
		// A separate raise and lower surround PolicyManager.onCreate. initialize comes first, and
		// both complete before the Plugin dispatch, so the counter is back at its earlier value
		// when the real onCreate and any getSystemService inside it run.
		ClipboardAspect.ajc$cflowCounter$0.inc();
		try{
			PolicyManager.onCreate(activity);
		}finally{
			ClipboardAspect.ajc$cflowCounter$0.dec();
		}
	    Log.d("ActivityAspect", "onCreate");
		// The Plugin dispatch is called directly instead of through an AroundClosure, which is why
		// null is passed for the closure argument.
		onCreate_aroundBody25(thiz, savedInstanceState, startPoint, Plugin.aspectOf(), null, startPoint);
		// The around advice wraps a void method, so its null result is discarded by onCreate.
		return null;
	}

	/**
	 * Proceed step for the PersistableBundle overload of onCreate. Both bundles are passed through
	 * unchanged.
	 */
	private static final void onCreate_aroundBody26(LauncherActivity aspectThis, Bundle savedInstanceState, PersistableBundle persistentState, JoinPoint jp){
		aspectThis.ctx_onCreate(savedInstanceState, persistentState);
	}

	/**
	 * Public real body, unlike the protected single-bundle ctx_onCreate. It calls the superclass
	 * overload directly.
	 */
	public void ctx_onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
		super.onCreate(savedInstanceState, persistentState);
	}
    
	/**
	 * Same three-phase pattern as the single-bundle dispatch. The handler's argument array holds
	 * both bundles in parameter order.
	 */
	private static final void onCreate_aroundBody27(LauncherActivity aspectThis, Bundle savedInstanceState, PersistableBundle persistentState, JoinPoint jp, Plugin plugin, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint) {
		Signature signature = thisJoinPoint.getSignature();
		Method m = plugin.getMethod(signature);
		Object objToAdd = thisJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			if (annotation == null) {
				onCreate_aroundBody26(aspectThis, savedInstanceState, persistentState, jp);
				return;
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, objToAdd, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) objToAdd, pluginName);
		}catch (IncompatibleClassChangeError incompatibleClassChangeError) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			IncompatibleClassChangeError error = new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
			throw error;
		}
		if (handler == null){
			onCreate_aroundBody26(aspectThis, savedInstanceState, persistentState, jp);
		}else{
			handler.invoke(0, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd));
			if ((Boolean) handler.invoke(1, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd))) {
				onCreate_aroundBody26(aspectThis, savedInstanceState, persistentState, jp);
			}
			handler.invoke(2, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd));
		}
	}
	
	@Override
	@InterceptMethod(wrap = true)
	public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
		// Same two-layer structure as onCreate(Bundle): ActivityAspect's around advice with policy
		// setup, then the same after advice in a finally block.
		JoinPoint startPoint = Factory.makeJP(onCreatePersistableJp, this, this, savedInstanceState, persistentState);
		try{
			onCreatePersistableAspectAdvice(this, savedInstanceState, persistentState, startPoint, ActivityAspect.aspectOf(), null, startPoint);
		}finally{
			ActivityAspect.aspectOf().ajc$after$com_pelvaro_APIContainment_aspects_ActivityAspect$2$119b79fc(startPoint);
		}
	}

	/**
	 * Policy setup repeats here, separately from onCreate(Bundle), with the same paired counter
	 * raises around PolicyManager.initialize and PolicyManager.onCreate.
	 */
	private static final Object onCreatePersistableAspectAdvice(LauncherActivity thiz, Bundle savedInstanceState, PersistableBundle persistentState, JoinPoint startPoint, 
			ActivityAspect activityAspect, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint) {
		android.app.Activity activity = (android.app.Activity)thisJoinPoint.getThis();
		ClipboardAspect.ajc$cflowCounter$0.inc();
		try{
			PolicyManager.initialize(activity);
		}finally{
			ClipboardAspect.ajc$cflowCounter$0.dec();
		}
		ClipboardAspect.ajc$cflowCounter$0.inc();
		try{
			PolicyManager.onCreate(activity);
		}finally{
			ClipboardAspect.ajc$cflowCounter$0.dec();
		}
	    Log.d("ActivityAspect", "onCreate");
		// Runs the PersistableBundle dispatch only after both PolicyManager steps have returned.
		onCreate_aroundBody27(thiz, savedInstanceState, persistentState, startPoint, Plugin.aspectOf(), null, startPoint);
	    return null;
	}

	@Override
	@InterceptMethod(wrap = true)
	public void onDestroy() {
		// Wrapped like the other lifecycle callbacks. The dispatch routine's name differs, but the
		// steps are the same as for finish.
		JoinPoint jp = Factory.makeJP(onDestroyJp, this, this);
		m_onDestroy(this, jp, Plugin.aspectOf(), null, jp);
	}
	
	/**
	 * Protected real body that goes straight to super.onDestroy.
	 */
	protected void ctx_onDestroy(){
		super.onDestroy();
	}
	
	private static final void onDestroy_aroundBody30(LauncherActivity aspectThis, JoinPoint jp){
		aspectThis.ctx_onDestroy();
	}

	/**
	 * If phase 1 returns FALSE, super.onDestroy is not called for this activity, while phases 0
	 * and 2 still run.
	 */
	private static final void m_onDestroy(LauncherActivity aspectThis, JoinPoint jp, Plugin plugin, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint) {
		Signature signature = thisJoinPoint.getSignature();
		Method m = plugin.getMethod(signature);
		Object objToAdd = thisJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			if (annotation == null) {
				onDestroy_aroundBody30(aspectThis, jp);
				return;
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, objToAdd, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) objToAdd, pluginName);
		}catch (IncompatibleClassChangeError incompatibleClassChangeError) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			IncompatibleClassChangeError error = new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
			throw error;
		}
		if (handler == null){
			onDestroy_aroundBody30(aspectThis, jp);
		}else{
			handler.invoke(0, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd));
			if ((Boolean) handler.invoke(1, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd))) {
				onDestroy_aroundBody30(aspectThis, jp);
			}
			handler.invoke(2, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd));
		}
	}

	@Override
	@InterceptMethod(wrap = true)
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// keyCode is boxed for the JoinPoint and event is passed as is. Example: an annotated
		// onKeyDown whose phase 1 returns FALSE leaves obj null, which becomes false here, so the
		// key is reported as not handled.
		JoinPoint jp = Factory.makeJP(onKeyDownJp, this, this, Conversions.intObject(keyCode), event);
		return Conversions.booleanValue(m_onKeyDown(this, keyCode, event, jp, Plugin.aspectOf(), null, jp));
	}
	
	/**
	 * Real body. Its boolean is the only way the superclass decision reaches the caller.
	 */
	public boolean ctx_onKeyDown(int keyCode, KeyEvent event){
		return super.onKeyDown(keyCode, event);
	}
	
	private static final boolean onKeyDown_aroundBody32(LauncherActivity aspectThis, int keyCode, KeyEvent event, JoinPoint jp){
		return aspectThis.ctx_onKeyDown(keyCode, event);
	}
	
	/**
	 * Same value-returning pattern as onCreateOptionsMenu. Phase 2 runs after the body and before
	 * the boolean is returned.
	 */
	private static final Object m_onKeyDown(LauncherActivity aspectThis, int keyCode, KeyEvent event, JoinPoint jp, Plugin plugin, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint) {
		Object obj = null;
		Signature signature = thisJoinPoint.getSignature();
		Method m = plugin.getMethod(signature);
		Object objToAdd = thisJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			if (annotation == null) {
				obj = Conversions.booleanObject(onKeyDown_aroundBody32(aspectThis, keyCode, event, jp));
				return obj;
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, objToAdd, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) objToAdd, pluginName);
		} catch (IncompatibleClassChangeError incompatibleClassChangeError) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			IncompatibleClassChangeError error = new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
			throw error;
		}
		if (handler == null){
			obj = Conversions.booleanObject(onKeyDown_aroundBody32(aspectThis, keyCode, event, jp));
		}else{
			handler.invoke(0, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd));
			if ((Boolean) handler.invoke(1, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd))) {
				obj = Conversions.booleanObject(onKeyDown_aroundBody32(aspectThis, keyCode, event, jp));
			}
			handler.invoke(2, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd));
		}
		return obj;
	}

	@Override
	@InterceptMethod(wrap = true)
	public boolean onKeyLongPress(int keyCode, KeyEvent event) {
		// Same argument shape as onKeyDown, with keyCode boxed and event unchanged, and the same
		// false result when the body is suppressed.
		JoinPoint jp = Factory.makeJP(onKeyLongPressJp, this, this, Conversions.intObject(keyCode), event);
		return Conversions.booleanValue(m_onKeyLongPress(this, keyCode, event, jp, Plugin.aspectOf(), null, jp));
	}
	
	public boolean ctx_onKeyLongPress(int keyCode, KeyEvent event){
		return super.onKeyLongPress(keyCode, event);
	}
	
	private static final boolean onKeyLongPress_aroundBody34(LauncherActivity aspectThis, int keyCode, KeyEvent event, JoinPoint jp){
		return aspectThis.ctx_onKeyLongPress(keyCode, event);
	}
	
	/**
	 * Dispatch for long presses. It differs from onKeyDown only in the proceed step it calls.
	 */
	private static final Object m_onKeyLongPress(LauncherActivity aspectThis, int keyCode, KeyEvent event, JoinPoint jp, Plugin plugin, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint) {
		Object obj = null;
		Signature signature = thisJoinPoint.getSignature();
		Method m = plugin.getMethod(signature);
		Object objToAdd = thisJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			if (annotation == null) {
				obj = Conversions.booleanObject(onKeyLongPress_aroundBody34(aspectThis, keyCode, event, jp));
				return obj;
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, objToAdd, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) objToAdd, pluginName);
		} catch (IncompatibleClassChangeError incompatibleClassChangeError) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			IncompatibleClassChangeError error = new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
			throw error;
		}
		if (handler == null){
			obj = Conversions.booleanObject(onKeyLongPress_aroundBody34(aspectThis, keyCode, event, jp));
		}else{
			handler.invoke(0, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd));
			if ((Boolean) handler.invoke(1, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd))) {
				obj = Conversions.booleanObject(onKeyLongPress_aroundBody34(aspectThis, keyCode, event, jp));
			}
			handler.invoke(2, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd));
		}
		return obj;
	}

	@Override
	@InterceptMethod(wrap = true)
	public void onUserInteraction(){
		// No arguments are captured. With an annotation, each user interaction runs the full
		// handler sequence before the superclass is reached.
		JoinPoint jp = Factory.makeJP(onUserInteractionJp, this, this);
		onUserInteraction_aroundBody37(this, jp, Plugin.aspectOf(), null, jp);
	}
	
	public void ctx_onUserInteraction(){
		super.onUserInteraction();
	}
	
	private static final void onUserInteraction_aroundBody36(LauncherActivity aspectThis, JoinPoint jp){
		aspectThis.ctx_onUserInteraction();
	}

	/**
	 * Same pattern as finish. Suppressing the body skips super.onUserInteraction.
	 */
	private static final void onUserInteraction_aroundBody37(LauncherActivity aspectThis, JoinPoint jp, Plugin plugin, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint) {
		Signature signature = thisJoinPoint.getSignature();
		Method m = plugin.getMethod(signature);
		Object objToAdd = thisJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			if (annotation == null) {
				onUserInteraction_aroundBody36(aspectThis, jp);
				return;
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, objToAdd, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) objToAdd, pluginName);
		}catch (IncompatibleClassChangeError incompatibleClassChangeError) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			IncompatibleClassChangeError error = new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
			throw error;
		}
		if (handler == null){
			onUserInteraction_aroundBody36(aspectThis, jp);
		}else{
			handler.invoke(0, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd));
			if ((Boolean) handler.invoke(1, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd))) {
				onUserInteraction_aroundBody36(aspectThis, jp);
			}
			handler.invoke(2, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd));
		}
	}

	@Override
	@InterceptMethod(wrap = true)
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Same argument shape as onKeyDown. A suppressed body yields false for the key-up event.
		JoinPoint jp = Factory.makeJP(onKeyUpJp, this, this, Conversions.intObject(keyCode), event);
		return Conversions.booleanValue(m_onKeyUp(this, keyCode, event, jp, Plugin.aspectOf(), null, jp));
	}
	
	public boolean ctx_onKeyUp(int keyCode, KeyEvent event){
		return super.onKeyUp(keyCode, event);
	}
	
	private static final boolean onKeyUp_aroundBody38(LauncherActivity aspectThis, int keyCode, KeyEvent event, JoinPoint jp){
		return aspectThis.ctx_onKeyUp(keyCode, event);
	}
	
	/**
	 * Same value-returning pattern. The boolean from the superclass is boxed only when the body
	 * actually runs.
	 */
	private static final Object m_onKeyUp(LauncherActivity aspectThis, int keyCode, KeyEvent event, JoinPoint jp, Plugin plugin, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint) {
		Object obj = null;
		Signature signature = thisJoinPoint.getSignature();
		Method m = plugin.getMethod(signature);
		Object objToAdd = thisJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			if (annotation == null) {
				obj = Conversions.booleanObject(onKeyUp_aroundBody38(aspectThis, keyCode, event, jp));
				return obj;
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, objToAdd, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) objToAdd, pluginName);
		} catch (IncompatibleClassChangeError incompatibleClassChangeError) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			IncompatibleClassChangeError error = new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
			throw error;
		}
		if (handler == null){
			obj = Conversions.booleanObject(onKeyUp_aroundBody38(aspectThis, keyCode, event, jp));
		}else{
			handler.invoke(0, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd));
			if ((Boolean) handler.invoke(1, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd))) {
				obj = Conversions.booleanObject(onKeyUp_aroundBody38(aspectThis, keyCode, event, jp));
			}
			handler.invoke(2, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd));
		}
		return obj;
	}

	@Override
	@InterceptMethod(wrap = true)
	public void onNewIntent(Intent intent){
		// The new Intent is the only JoinPoint argument, so handler phases can read it through
		// getArgs before and after the body.
		JoinPoint jp = Factory.makeJP(onNewIntentJp, this, this, intent);
		onNewIntent_aroundBody41(this, intent, jp, Plugin.aspectOf(), null, jp);
	}
	
	protected void ctx_onNewIntent(Intent intent){
		super.onNewIntent(intent);
	}
	
	private static final void onNewIntent_aroundBody40(LauncherActivity aspectThis, Intent intent, JoinPoint jp){
		aspectThis.ctx_onNewIntent(intent);
	}

	/**
	 * If phase 1 returns FALSE, the superclass never receives the new intent.
	 */
	private static final void onNewIntent_aroundBody41(LauncherActivity aspectThis, Intent intent, JoinPoint jp, Plugin plugin, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint) {
		Signature signature = thisJoinPoint.getSignature();
		Method m = plugin.getMethod(signature);
		Object objToAdd = thisJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			if (annotation == null) {
				onNewIntent_aroundBody40(aspectThis, intent, jp);
				return;
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, objToAdd, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) objToAdd, pluginName);
		} catch (IncompatibleClassChangeError incompatibleClassChangeError) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			IncompatibleClassChangeError error = new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
			throw error;
		}
		if (handler == null){
			onNewIntent_aroundBody40(aspectThis, intent, jp);
		}else{
			handler.invoke(0, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd));
			if ((Boolean) handler.invoke(1, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd))) {
				onNewIntent_aroundBody40(aspectThis, intent, jp);
			}
			handler.invoke(2, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd));
		}
	}
	 
	@Override
	@InterceptMethod(wrap = true)
	public void onPause(){
		// No arguments are captured. Pause is wrapped with the same three-phase dispatch as the
		// other lifecycle callbacks.
		JoinPoint jp = Factory.makeJP(onPauseJp, this, this);
		onPause_aroundBody43(this, jp, Plugin.aspectOf(), null, jp);
	}
	
	protected void ctx_onPause(){
		super.onPause();
	}
	
	private static final void onPause_aroundBody42(LauncherActivity aspectThis, JoinPoint jp){
		aspectThis.ctx_onPause();
	}

	/**
	 * Same pattern as finish. A FALSE phase 1 skips super.onPause.
	 */
	private static final void onPause_aroundBody43(LauncherActivity aspectThis, JoinPoint jp, Plugin plugin, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint) {
		Signature signature = thisJoinPoint.getSignature();
		Method m = plugin.getMethod(signature);
		Object objToAdd = thisJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			if (annotation == null) {
				onPause_aroundBody42(aspectThis, jp);
				return;
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, objToAdd, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) objToAdd, pluginName);
		} catch (IncompatibleClassChangeError incompatibleClassChangeError) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			IncompatibleClassChangeError error = new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
			throw error;
		}
		if (handler == null){
			onPause_aroundBody42(aspectThis, jp);
		}else{
			handler.invoke(0, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd));
			if ((Boolean) handler.invoke(1, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd))) {
				onPause_aroundBody42(aspectThis, jp);
			}
			handler.invoke(2, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd));
		}
	}

	@Override
	@InterceptMethod(wrap = true)
	public void onPostCreate(Bundle savedInstanceState) {
		// savedInstanceState is the only JoinPoint argument and may be null, which the handler
		// phases receive as is.
		JoinPoint jp = Factory.makeJP(onPostCreateJp, this, this, savedInstanceState);
		onPostCreate_aroundBody45(this, savedInstanceState, jp, Plugin.aspectOf(), null, jp);
	}
	
	protected void ctx_onPostCreate(Bundle savedInstanceState){
		super.onPostCreate(savedInstanceState);
	}
	
	private static final void onPostCreate_aroundBody44(LauncherActivity aspectThis, Bundle savedInstanceState, JoinPoint jp) {
		aspectThis.ctx_onPostCreate(savedInstanceState);
	}

	/**
	 * Same pattern as finish, applied after creation completes. It is separate from the onCreate
	 * wrappers and does not run policy setup.
	 */
	private static final void onPostCreate_aroundBody45(LauncherActivity aspectThis, Bundle savedInstanceState, JoinPoint jp, Plugin plugin, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint) {
		Signature signature = thisJoinPoint.getSignature();
		Method m = plugin.getMethod(signature);
		Object objToAdd = thisJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			if (annotation == null) {
				onPostCreate_aroundBody44(aspectThis, savedInstanceState, jp);
				return;
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, objToAdd, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) objToAdd, pluginName);
		} catch (IncompatibleClassChangeError incompatibleClassChangeError) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			IncompatibleClassChangeError error = new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
			throw error;
		}
		if (handler == null){
			onPostCreate_aroundBody44(aspectThis, savedInstanceState, jp);
		}else{
			handler.invoke(0, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd));
			if ((Boolean) handler.invoke(1, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd))) {
				onPostCreate_aroundBody44(aspectThis, savedInstanceState, jp);
			}
			handler.invoke(2, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd));
		}
	}

	@Override
	@InterceptMethod(wrap = true)
	public void onPostCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
		// Both bundles go into the JoinPoint in parameter order for the handler phases.
		JoinPoint jp = Factory.makeJP(onPostCreatePersistableJp, this, this, savedInstanceState, persistentState);
		onPostCreate_aroundBody47(this, savedInstanceState, persistentState, jp, Plugin.aspectOf(), null, jp);
	}
	
	public void ctx_onPostCreate(Bundle savedInstanceState, PersistableBundle persistentState){
		super.onPostCreate(savedInstanceState, persistentState);
	}
	
	private static final void onPostCreate_aroundBody46(LauncherActivity aspectThis, Bundle savedInstanceState, PersistableBundle persistentState, JoinPoint jp){
		aspectThis.ctx_onPostCreate(savedInstanceState, persistentState);
	}

	/**
	 * Same pattern as the single-bundle onPostCreate dispatch, but its proceed step calls the
	 * two-bundle superclass overload.
	 */
	private static final void onPostCreate_aroundBody47(LauncherActivity aspectThis, Bundle savedInstanceState, PersistableBundle persistentState, JoinPoint jp, Plugin plugin, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint) {
		Signature signature = thisJoinPoint.getSignature();
		Method m = plugin.getMethod(signature);
		Object objToAdd = thisJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			if (annotation == null) {
				onPostCreate_aroundBody46(aspectThis, savedInstanceState, persistentState, jp);
				return;
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, objToAdd, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) objToAdd, pluginName);
		}catch (IncompatibleClassChangeError incompatibleClassChangeError) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			IncompatibleClassChangeError error = new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
			throw error;
		}
		if (handler == null){
			onPostCreate_aroundBody46(aspectThis, savedInstanceState, persistentState, jp);
		}else{
			handler.invoke(0, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd));
			if ((Boolean) handler.invoke(1, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd))) {
				onPostCreate_aroundBody46(aspectThis, savedInstanceState, persistentState, jp);
			}
			handler.invoke(2, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd));
		}
	}
	
	@Override
	@InterceptMethod(wrap = true)
	public void onPostResume(){
		// Wrapped with no arguments. Each post-resume call goes through the dispatch.
		JoinPoint jp = Factory.makeJP(onPostResumeJp, this, this);
		onPostResume_aroundBody49(this, jp, Plugin.aspectOf(), null, jp);
	}
	
	protected void ctx_onPostResume(){
		super.onPostResume();
	}
	
	private static final void onPostResume_aroundBody48(LauncherActivity aspectThis, JoinPoint jp){
		aspectThis.ctx_onPostResume();
	}

	/**
	 * Same pattern as finish. A FALSE phase 1 skips super.onPostResume.
	 */
	private static final void onPostResume_aroundBody49(LauncherActivity aspectThis, JoinPoint jp, Plugin plugin, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint) {
		Signature signature = thisJoinPoint.getSignature();
		Method m = plugin.getMethod(signature);
		Object objToAdd = thisJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			if (annotation == null) {
				onPostResume_aroundBody48(aspectThis, jp);
				return;
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, objToAdd, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) objToAdd, pluginName);
		}catch (IncompatibleClassChangeError incompatibleClassChangeError) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			IncompatibleClassChangeError error = new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
			throw error;
		}
		if (handler == null){
			onPostResume_aroundBody48(aspectThis, jp);
		}else{
			handler.invoke(0, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd));
			if ((Boolean) handler.invoke(1, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd))) {
				onPostResume_aroundBody48(aspectThis, jp);
			}
			handler.invoke(2, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd));
		}
	}

	@Override
	@InterceptMethod(wrap = true)
	public void onRestart(){
		// Restart is wrapped separately from onStart, so an annotated handler sees both calls when
		// the activity comes back.
		JoinPoint jp = Factory.makeJP(onRestartJp, this, this);
		onRestart_aroundBody51(this, jp, Plugin.aspectOf(), null, jp);
	}
	
	protected void ctx_onRestart(){
		super.onRestart();
	}
	
	private static final void onRestart_aroundBody50(LauncherActivity aspectThis, JoinPoint jp){
		aspectThis.ctx_onRestart();
	}

	/**
	 * Same pattern as finish. A FALSE phase 1 skips super.onRestart.
	 */
	private static final void onRestart_aroundBody51(LauncherActivity aspectThis, JoinPoint jp, Plugin plugin, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint) {
		Signature signature = thisJoinPoint.getSignature();
		Method m = plugin.getMethod(signature);
		Object objToAdd = thisJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			if (annotation == null) {
				onRestart_aroundBody50(aspectThis, jp);
				return;
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, objToAdd, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) objToAdd, pluginName);
		} catch (IncompatibleClassChangeError incompatibleClassChangeError) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			IncompatibleClassChangeError error = new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
			throw error;
		}
		if (handler == null){
			onRestart_aroundBody50(aspectThis, jp);
		}else{
			handler.invoke(0, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd));
			if ((Boolean) handler.invoke(1, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd))) {
				onRestart_aroundBody50(aspectThis, jp);
			}
			handler.invoke(2, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd));
		}
	}

	@Override
	@InterceptMethod(wrap = true)
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		// The restored bundle is the JoinPoint argument, so handler phases see the saved state
		// before and after the superclass restores from it.
		JoinPoint jp = Factory.makeJP(onRestoreInstanceStateJp, this, this, savedInstanceState);
		onRestoreInstanceState_aroundBody53(this, savedInstanceState, jp, Plugin.aspectOf(), null, jp);
	}
	
	protected void ctx_onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}
	
	private static final void onRestoreInstanceState_aroundBody52(LauncherActivity aspectThis, Bundle savedInstanceState, JoinPoint jp) {
		aspectThis.ctx_onRestoreInstanceState(savedInstanceState);
	}

	/**
	 * If phase 1 returns FALSE, super.onRestoreInstanceState does not run, and the superclass does
	 * not restore from this bundle.
	 */
	private static final void onRestoreInstanceState_aroundBody53(LauncherActivity aspectThis, Bundle savedInstanceState, JoinPoint jp, Plugin plugin, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint) {
		Signature signature = thisJoinPoint.getSignature();
		Method m = plugin.getMethod(signature);
		Object objToAdd = thisJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			if (annotation == null) {
				onRestoreInstanceState_aroundBody52(aspectThis, savedInstanceState, jp);
				return;
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, objToAdd, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) objToAdd, pluginName);
		}catch (IncompatibleClassChangeError incompatibleClassChangeError) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			IncompatibleClassChangeError error = new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
			throw error;
		}
		if (handler == null){
			onRestoreInstanceState_aroundBody52(aspectThis, savedInstanceState, jp);
		}else{
			handler.invoke(0, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd));
			if ((Boolean) handler.invoke(1, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd))) {
				onRestoreInstanceState_aroundBody52(aspectThis, savedInstanceState, jp);
			}
			handler.invoke(2, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd));
		}
	}

	@Override
	@InterceptMethod(wrap = true)
	public void onRestoreInstanceState( Bundle savedInstanceState, PersistableBundle persistentState )
	{
		// Two-bundle restore overload. Both bundles go into the argument array in order.
		JoinPoint jp = Factory.makeJP(onRestoreInstanceStatePersistableJp, this, this, savedInstanceState, persistentState);
		onRestoreInstanceState_aroundBody55(this, savedInstanceState, persistentState, jp, Plugin.aspectOf(), null, jp);
	}
	
	public void ctx_onRestoreInstanceState( Bundle savedInstanceState, PersistableBundle persistentState ){
		super.onRestoreInstanceState( savedInstanceState, persistentState );
	}
	
	private static final void onRestoreInstanceState_aroundBody54(LauncherActivity aspectThis, Bundle savedInstanceState, PersistableBundle persistentState, JoinPoint jp){
		aspectThis.ctx_onRestoreInstanceState( savedInstanceState, persistentState );
	}

	/**
	 * Same pattern as the single-bundle restore dispatch, proceeding to the two-bundle superclass
	 * overload.
	 */
	private static final void onRestoreInstanceState_aroundBody55(LauncherActivity aspectThis, Bundle savedInstanceState, PersistableBundle persistentState, JoinPoint jp, Plugin plugin, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint) {
		Signature signature = thisJoinPoint.getSignature();
		Method m = plugin.getMethod(signature);
		Object objToAdd = thisJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			if (annotation == null) {
				onRestoreInstanceState_aroundBody54(aspectThis, savedInstanceState, persistentState, jp);
				return;
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, objToAdd, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) objToAdd, pluginName);
		}catch (IncompatibleClassChangeError incompatibleClassChangeError) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			IncompatibleClassChangeError error = new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
			throw error;
		}
		if (handler == null){
			onRestoreInstanceState_aroundBody54(aspectThis, savedInstanceState, persistentState, jp);
		}else{
			handler.invoke(0, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd));
			if ((Boolean) handler.invoke(1, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd))) {
				onRestoreInstanceState_aroundBody54(aspectThis, savedInstanceState, persistentState, jp);
			}
			handler.invoke(2, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd));
		}
	}

	@Override
	@InterceptMethod(wrap = true)
	public void onResume(){
		// Wrapped with no arguments. Every resume goes through the three handler phases when an
		// annotation is present.
		JoinPoint jp = Factory.makeJP(onResumeJp, this, this);
		onResume_aroundBody57(this, jp, Plugin.aspectOf(), null, jp);
	}
	
	protected void ctx_onResume(){
		super.onResume();
	}
	
	private static final void onResume_aroundBody56(LauncherActivity aspectThis, JoinPoint jp){
		aspectThis.ctx_onResume();
	}
	
	/**
	 * Same pattern as finish. A FALSE phase 1 skips super.onResume.
	 */
	private static final void onResume_aroundBody57(LauncherActivity aspectThis, JoinPoint jp, Plugin plugin, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint) {
		Signature signature = thisJoinPoint.getSignature();
		Method m = plugin.getMethod(signature);
		Object objToAdd = thisJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			if (annotation == null) {
				onResume_aroundBody56(aspectThis, jp);
				return;
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, objToAdd, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) objToAdd, pluginName);
		} catch (IncompatibleClassChangeError incompatibleClassChangeError) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			IncompatibleClassChangeError error = new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
			throw error;
		}
		if (handler == null){
			onResume_aroundBody56(aspectThis, jp);
		}else{
			handler.invoke(0, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd));
			if ((Boolean) handler.invoke(1, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd))) {
				onResume_aroundBody56(aspectThis, jp);
			}
			handler.invoke(2, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd));
		}
	}

	@Override
	@InterceptMethod(wrap = true)
	public void onSaveInstanceState(Bundle outState) {
		// outState is the JoinPoint argument. Phase 2 runs after the superclass has written into
		// it, so a handler can see the filled bundle there.
		JoinPoint jp = Factory.makeJP(onSaveInstanceStateJp, this, this, outState);
		onSaveInstanceState_aroundBody59(this, outState, jp, Plugin.aspectOf(), null, jp);
	}
	
	protected void ctx_onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
	
	private static final void onSaveInstanceState_aroundBody58(LauncherActivity aspectThis, Bundle outState, JoinPoint jp) {
		aspectThis.ctx_onSaveInstanceState(outState);
	}

	/**
	 * If phase 1 returns FALSE, the superclass writes nothing into outState for this call.
	 */
	private static final void onSaveInstanceState_aroundBody59(LauncherActivity aspectThis, Bundle outState, JoinPoint jp, Plugin plugin, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint) {
		Signature signature = thisJoinPoint.getSignature();
		Method m = plugin.getMethod(signature);
		Object objToAdd = thisJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			if (annotation == null) {
				onSaveInstanceState_aroundBody58(aspectThis, outState, jp);
				return;
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, objToAdd, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) objToAdd, pluginName);
		}catch (IncompatibleClassChangeError incompatibleClassChangeError) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			IncompatibleClassChangeError error = new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
			throw error;
		}
		if (handler == null){
			onSaveInstanceState_aroundBody58(aspectThis, outState, jp);
		}else{
			handler.invoke(0, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd));
			if ((Boolean) handler.invoke(1, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd))) {
				onSaveInstanceState_aroundBody58(aspectThis, outState, jp);
			}
			handler.invoke(2, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd));
		}
	}

	@Override
	@InterceptMethod(wrap = true)
	public void onSaveInstanceState( Bundle outState, PersistableBundle outPersistentState )
	{
		// Two-bundle save overload. Both output bundles are captured in order.
		JoinPoint jp = Factory.makeJP(onSaveInstanceStatePersistableJp, this, this, outState, outPersistentState);
		onSaveInstanceState_aroundBody61(this, outState, outPersistentState, jp, Plugin.aspectOf(), null, jp);
	}
	
	public void ctx_onSaveInstanceState( Bundle outState, PersistableBundle outPersistentState ){
		super.onSaveInstanceState( outState, outPersistentState );
	}
	
	private static final void onSaveInstanceState_aroundBody60(LauncherActivity aspectThis, Bundle outState, PersistableBundle outPersistentState, JoinPoint jp) {
		aspectThis.ctx_onSaveInstanceState( outState, outPersistentState );
	}

	/**
	 * Same pattern as the single-bundle save dispatch, proceeding to the two-bundle superclass
	 * overload.
	 */
	private static final void onSaveInstanceState_aroundBody61(LauncherActivity aspectThis, Bundle outState, PersistableBundle outPersistentState, JoinPoint jp, Plugin plugin, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint) {
		Signature signature = thisJoinPoint.getSignature();
		Method m = plugin.getMethod(signature);
		Object objToAdd = thisJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			if (annotation == null) {
				onSaveInstanceState_aroundBody60(aspectThis, outState, outPersistentState, jp);
				return;
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, objToAdd, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) objToAdd, pluginName);
		}catch (IncompatibleClassChangeError incompatibleClassChangeError) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			IncompatibleClassChangeError error = new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
			throw error;
		}
		if (handler == null){
			onSaveInstanceState_aroundBody60(aspectThis, outState, outPersistentState, jp);
		}else{
			handler.invoke(0, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd));
			if ((Boolean) handler.invoke(1, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd))) {
				onSaveInstanceState_aroundBody60(aspectThis, outState, outPersistentState, jp);
			}
			handler.invoke(2, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd));
		}
	}

	@Override
	@InterceptMethod(wrap = true)
	public void onStart(){
		// Wrapped with no arguments, like onStop and onResume.
		JoinPoint jp = Factory.makeJP(onStartJp, this, this);
		onStart_aroundBody63(this, jp, Plugin.aspectOf(), null, jp);
	}
	
	protected void ctx_onStart(){
		super.onStart();
	}
	
	private static final void onStart_aroundBody62(LauncherActivity aspectThis, JoinPoint jp){
		aspectThis.ctx_onStart();
	}
	
	/**
	 * Same pattern as finish. A FALSE phase 1 skips super.onStart.
	 */
	private static final void onStart_aroundBody63(LauncherActivity aspectThis, JoinPoint jp, Plugin plugin, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint) {
		Signature signature = thisJoinPoint.getSignature();
		Method m = plugin.getMethod(signature);
		Object objToAdd = thisJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			if (annotation == null) {
				onStart_aroundBody62(aspectThis, jp);
				return;
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, objToAdd, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) objToAdd, pluginName);
		}catch (IncompatibleClassChangeError incompatibleClassChangeError) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			IncompatibleClassChangeError error = new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
			throw error;
		}
		if (handler == null){
			onStart_aroundBody62(aspectThis, jp);
		}else{
			handler.invoke(0, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd));
			if ((Boolean) handler.invoke(1, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd))) {
				onStart_aroundBody62(aspectThis, jp);
			}
			handler.invoke(2, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd));
		}
	}

	@Override
	@InterceptMethod(wrap = true)
	public void onStop(){
		// Wrapped with no arguments. Stop is dispatched like the other lifecycle callbacks.
		JoinPoint jp = Factory.makeJP(onStopJp, this, this);
		onStop_aroundBody65(this, jp, Plugin.aspectOf(), null, jp);
	}
	
	protected void ctx_onStop(){
		super.onStop();
	}
	
	private static final void onStop_aroundBody64(LauncherActivity aspectThis, JoinPoint jp){
		aspectThis.ctx_onStop();
	}

	/**
	 * Same pattern as finish. A FALSE phase 1 skips super.onStop.
	 */
	private static final void onStop_aroundBody65(LauncherActivity aspectThis, JoinPoint jp, Plugin plugin, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint) {
		Signature signature = thisJoinPoint.getSignature();
		Method m = plugin.getMethod(signature);
		Object objToAdd = thisJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			if (annotation == null) {
				onStop_aroundBody64(aspectThis, jp);
				return;
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, objToAdd, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) objToAdd, pluginName);
		} catch (IncompatibleClassChangeError incompatibleClassChangeError) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			IncompatibleClassChangeError error = new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
			throw error;
		}
		if (handler == null){
			onStop_aroundBody64(aspectThis, jp);
		}else{
			handler.invoke(0, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd));
			if ((Boolean) handler.invoke(1, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd))) {
				onStop_aroundBody64(aspectThis, jp);
			}
			handler.invoke(2, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd));
		}
	}

	/**
	 * Proceed step for the three-argument openOrCreateDatabase. name, mode and factory are passed
	 * through unchanged.
	 */
	private static final SQLiteDatabase openOrCreateDatabase_aroundBody66(LauncherActivity activity, String name, int mode, SQLiteDatabase.CursorFactory factory, JoinPoint jp){
		return activity.ctx_openOrCreateDatabase(name, mode, factory);
	}
	
	@Override
	@InterceptMethod(wrap = true)
	public SQLiteDatabase openOrCreateDatabase(String name, int mode,
			SQLiteDatabase.CursorFactory factory) {
		// mode is boxed with Integer.valueOf, where other wrappers use Conversions.intObject. Both
		// give an Integer in getArgs, so handler phases see the same argument shape either way.
		JoinPoint jp = Factory.makeJP(openOrCreateDatabaseJp, this, this, new Object[]{name, Integer.valueOf(mode),factory});
		// A suppressed body leaves the dispatch result null, so the caller gets a null
		// SQLiteDatabase instead of an opened one.
		return (SQLiteDatabase)m_openOrCreateDatabase(this, name, mode, factory, jp, Plugin.aspectOf(), null, jp);
	}
	
	/**
	 * Real body that opens or creates the database through the superclass.
	 */
	public SQLiteDatabase ctx_openOrCreateDatabase(String name, int mode,
			SQLiteDatabase.CursorFactory factory){
		return super.openOrCreateDatabase(name, mode, factory);
	}
	
	/**
	 * Same value-returning pattern as getMenuInflater. The database object is returned only after
	 * phase 2 has run.
	 */
	private static final Object m_openOrCreateDatabase(LauncherActivity aspectThis, String name, int mode, SQLiteDatabase.CursorFactory factory, JoinPoint jp, Plugin plugin, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint) {
		Object obj = null;
		Signature signature = thisJoinPoint.getSignature();
		Method m = plugin.getMethod(signature);
		Object objToAdd = thisJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			if (annotation == null) {
				obj = openOrCreateDatabase_aroundBody66(aspectThis, name, mode, factory, jp);
				return obj;
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, objToAdd, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) objToAdd, pluginName);
		} catch (IncompatibleClassChangeError incompatibleClassChangeError) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			IncompatibleClassChangeError error = new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
			throw error;
		}
		if (handler == null){
			obj = openOrCreateDatabase_aroundBody66(aspectThis, name, mode, factory, jp);
		}else{
			handler.invoke(0, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd));
			if ((Boolean) handler.invoke(1, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd))) {
				obj = openOrCreateDatabase_aroundBody66(aspectThis, name, mode, factory, jp);
			}
			handler.invoke(2, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd));
		}
		return obj;
	}
		
	@InterceptMethod(wrap = true)
	@Override
	public SQLiteDatabase openOrCreateDatabase( String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler){
		// Four-argument overload. errorHandler is carried in the JoinPoint so handler phases see
		// it, and it is passed unchanged to the superclass.
		JoinPoint jp = Factory.makeJP(openOrCreateDatabaseHandlerJp, this, this, new Object[] { name, Integer.valueOf(mode), factory, errorHandler });
		return (SQLiteDatabase)m_openOrCreateDatabaseHandler(this, name, mode, factory, errorHandler, jp, Plugin.aspectOf(), null, jp);
	}
	
	/**
	 * Proceed step that calls the four-argument ctx_openOrCreateDatabase overload.
	 */
	private static final SQLiteDatabase openOrCreateDatabaseHandler_aroundBody68(LauncherActivity aspectThis, String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler, JoinPoint jp){
		return aspectThis.ctx_openOrCreateDatabase( name, mode, factory, errorHandler);		
	}
	
	public SQLiteDatabase ctx_openOrCreateDatabase( String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler)
	{
		return super.openOrCreateDatabase( name, mode, factory, errorHandler );
	}

	/**
	 * Same value-returning pattern as the three-argument form, with the error handler passed
	 * along.
	 */
	private static final Object m_openOrCreateDatabaseHandler(LauncherActivity aspectThis, String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler, JoinPoint jp, Plugin plugin, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint) {
		Object obj = null;
		Signature signature = thisJoinPoint.getSignature();
		Method m = plugin.getMethod(signature);
		Object objToAdd = thisJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			if (annotation == null) {
				obj = openOrCreateDatabaseHandler_aroundBody68(aspectThis, name, mode, factory, errorHandler, jp);
				return obj;
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, objToAdd, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) objToAdd, pluginName);
		} catch (IncompatibleClassChangeError incompatibleClassChangeError) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			IncompatibleClassChangeError error = new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
			throw error;
		}
		if (handler == null){
			obj = openOrCreateDatabaseHandler_aroundBody68(aspectThis, name, mode, factory, errorHandler, jp);
		}else{
			handler.invoke(0, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd));
			if ((Boolean) handler.invoke(1, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd))) {
				obj = openOrCreateDatabaseHandler_aroundBody68(aspectThis, name, mode, factory, errorHandler, jp);
			}
			handler.invoke(2, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd));
		}
		return obj;
	}
	
	@Override
	public void startActivity(Intent intent){
		// Not wrapped by Plugin; only StartActivityAspect's advice applies. When its counter is
		// already valid, this call came from inside that advice or code it runs, and it goes
		// straight to the superclass so the intent is not resolved a second time.
		JoinPoint jp = Factory.makeJP(startActivityJp, this, this, intent);
		if (!StartActivityAspect.ajc$cflowCounter$0.isValid()) {
			startActivity_aroundBody71(this, intent, jp, StartActivityAspect.aspectOf(), intent, null, jp);
		} else {
			startActivity_aroundBody70(this, intent, jp);
		}
	}
	
	/**
	 * super$startActivity reaches the superclass startActivity, skipping the override above.
	 */
	private static final void startActivity_aroundBody70(LauncherActivity aspectThis, Intent intent, JoinPoint jp){
		aspectThis.super$startActivity(intent);
	}
	
	// The intent is resolved by the application chooser; nothing is started when it resolves to null.
	private static final Object startActivity_aroundBody71(LauncherActivity vthis, Intent intent, JoinPoint jp, StartActivityAspect startActivityAspect, Intent intent2, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint) {
		// The outer raise covers the whole advice, including the final superclass call. Any
		// startActivity, startActivityFromFragment, or the chooser gate of startActivityForResult
		// reached from inside it therefore sees a valid counter and skips resolution.
		StartActivityAspect.ajc$cflowCounter$0.inc();
		try{
			Context context = (Context)thisJoinPoint.getThis();
			StartActivityAspect.ajc$cflowCounter$0.inc();
			try{
				// intentResolver receives this activity and no fragment. Its result overwrites
				// intent2, so every later step works on the resolved intent, not the caller's.
				intent2 = CtxApplicationChooser.intentResolver(context, (Fragment)null, intent2);
			}finally{
				StartActivityAspect.ajc$cflowCounter$0.dec();
			}
			if(intent2!=null){
				StartActivityAspect.ajc$cflowCounter$0.inc();
				try{
					// Each single call is wrapped in its own raise and lower inside the outer one,
					// so the counter stays above zero throughout. isValid only asks whether it is
					// nonzero, so the extra depth makes no difference to the checks in this class.
					StringBuilder sb = new StringBuilder("startActivity: ");
					StartActivityAspect.ajc$cflowCounter$0.inc();
					try{
						sb.append(intent2.toString());
					}finally{
						StartActivityAspect.ajc$cflowCounter$0.dec();
					}
					StartActivityAspect.ajc$cflowCounter$0.inc();
					try{
						Log.i("MDX-Activity", sb.toString());
					}finally{
						StartActivityAspect.ajc$cflowCounter$0.dec();
					}
				}finally{
					StartActivityAspect.ajc$cflowCounter$0.dec();
				}
				StartActivityAspect.ajc$cflowCounter$0.inc();
				try{
					// The component of the resolved intent is recorded through Utils before the
					// start. An implicit intent has a null component, and that null is passed as
					// is.
					ComponentName componentName = intent2.getComponent();
					StartActivityAspect.ajc$cflowCounter$0.inc();
					try{
						Utils.setComponentNameStarted(componentName);
					}finally{
						StartActivityAspect.ajc$cflowCounter$0.dec();
					}
				}finally{
					StartActivityAspect.ajc$cflowCounter$0.dec();
				}
				StartActivityAspect.ajc$cflowCounter$0.inc();
				try{
					String str = context.getPackageName();
					StartActivityAspect.ajc$cflowCounter$0.inc();
					try{
						// Tags the resolved intent with this app's package name under a fixed
						// extra key. This form always adds it, while startActivityForResult adds
						// it only when the caller's intent already had extras.
						intent2.putExtra("MDX-PackageName", str);
					}finally{
						StartActivityAspect.ajc$cflowCounter$0.dec();
					}
				}finally{
					StartActivityAspect.ajc$cflowCounter$0.dec();
				}
				// Starts the resolved intent while the outer counter raise is still in effect.
				startActivity_aroundBody70(vthis, intent2, jp);
			}
		}finally{
			StartActivityAspect.ajc$cflowCounter$0.dec();
		}
		// Returns null because the advice wraps a void call.
		return null;
	}

	@Override
	@InterceptMethod(wrap = true)
	public void startActivityForResult(Intent intent, int requestCode){
		// Three layers apply: the Plugin dispatch on the outside, then StartActivityAspect's
		// counter gate in startActivityForResult_aroundBody74, then the chooser advice, and
		// finally the superclass.
		JoinPoint jp = Factory.makeJP(startActivityForResultJp, this, this, intent, Conversions.intObject(requestCode));
		startActivityForResult_aroundBody75(this, intent, requestCode, jp, Plugin.aspectOf(), null, jp);
	}
	
	/**
	 * Real body that reaches the superclass. It is used both after chooser resolution and when the
	 * gate bypasses the chooser.
	 */
	public void ctx_startActivityForResult(Intent intent, int requestCode){
		super.startActivityForResult(intent, requestCode);
	}
	
	/**
	 * Proceed step of the chooser advice and of the gate's bypass branch, with whichever intent it
	 * is given.
	 */
	private static final void startActivityForResult_aroundBody72(LauncherActivity aspectThis, Intent intent, int requestCode, JoinPoint jp){
		aspectThis.ctx_startActivityForResult(intent, requestCode);
	}
	
	/**
	 * Unlike startActivity, the resolved intent is kept in resolved while intent2 keeps the
	 * caller's intent. When resolution returns null, postProcess is called with the caller's
	 * intent, this activity, no fragment and the request code.
	 */
	private static final Object startActivityForResult_aroundBody73(LauncherActivity vthis, Intent intent, int requestCode, JoinPoint jp, StartActivityAspect startActivityAspect, Intent intent2, int requestCode2, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint) {
		StartActivityAspect.ajc$cflowCounter$0.inc();
		try{
			Context context = (Context)thisJoinPoint.getThis();
			Intent resolved;
			StartActivityAspect.ajc$cflowCounter$0.inc();
			try{
				resolved = CtxApplicationChooser.intentResolver(context, (Fragment)null, intent2);
			}finally{
				StartActivityAspect.ajc$cflowCounter$0.dec();
			}
			if(resolved!=null){
				StartActivityAspect.ajc$cflowCounter$0.inc();
				try{
					StringBuilder sb = new StringBuilder("startActivityForResult: ");
					StartActivityAspect.ajc$cflowCounter$0.inc();
					try{
						sb.append(resolved.toString());
					}finally{
						StartActivityAspect.ajc$cflowCounter$0.dec();
					}
					StartActivityAspect.ajc$cflowCounter$0.inc();
					try{
						Log.i("MDX-Activity", sb.toString());
					}finally{
						StartActivityAspect.ajc$cflowCounter$0.dec();
					}
				}finally{
					StartActivityAspect.ajc$cflowCounter$0.dec();
				}
				StartActivityAspect.ajc$cflowCounter$0.inc();
				try{
					ComponentName componentName = resolved.getComponent();
					StartActivityAspect.ajc$cflowCounter$0.inc();
					try{
						Utils.setComponentNameStarted(componentName);
					}finally{
						StartActivityAspect.ajc$cflowCounter$0.dec();
					}
				}finally{
					StartActivityAspect.ajc$cflowCounter$0.dec();
				}
				// The package-name extra is added to the resolved intent only when the caller's
				// intent carried a non-empty extras Bundle. Example: an intent with one extra gets
				// the tag; an intent with no extras, or with an empty Bundle, is started without
				// it.
				Bundle extras;
				StartActivityAspect.ajc$cflowCounter$0.inc();
				try{
					extras = intent2.getExtras();
				}finally{
					StartActivityAspect.ajc$cflowCounter$0.dec();
				}
				if(extras != null){
					boolean empty;
					StartActivityAspect.ajc$cflowCounter$0.inc();
					try{
						empty = extras.isEmpty();
					}finally{
						StartActivityAspect.ajc$cflowCounter$0.dec();
					}
					if(!empty){
						StartActivityAspect.ajc$cflowCounter$0.inc();
						try{
							String str = context.getPackageName();
							StartActivityAspect.ajc$cflowCounter$0.inc();
							try{
								resolved.putExtra("MDX-PackageName", str);
							}finally{
								StartActivityAspect.ajc$cflowCounter$0.dec();
							}
						}finally{
							StartActivityAspect.ajc$cflowCounter$0.dec();
						}
					}
				}
				// Proceeds with the resolved intent and the original request code through
				// ctx_startActivityForResult, which goes to the superclass.
				startActivityForResult_aroundBody72(vthis, resolved, requestCode2, jp);
			}else{
				// The caller's intent may itself be null on this branch, and postProcess is still
				// called with it, so the null check guards only the tagging.
				if(intent2 != null){
					Bundle extras;
					StartActivityAspect.ajc$cflowCounter$0.inc();
					try{
						extras = intent2.getExtras();
					}finally{
						StartActivityAspect.ajc$cflowCounter$0.dec();
					}
					if(extras != null){
						boolean empty;
						StartActivityAspect.ajc$cflowCounter$0.inc();
						try{
							empty = extras.isEmpty();
						}finally{
							StartActivityAspect.ajc$cflowCounter$0.dec();
						}
						if(!empty){
							StartActivityAspect.ajc$cflowCounter$0.inc();
							try{
								String str = context.getPackageName();
								StartActivityAspect.ajc$cflowCounter$0.inc();
								try{
									intent2.putExtra("MDX-PackageName", str);
								}finally{
									StartActivityAspect.ajc$cflowCounter$0.dec();
								}
							}finally{
								StartActivityAspect.ajc$cflowCounter$0.dec();
							}
						}
					}
				}
				// The context is this LauncherActivity, so the cast to Activity holds.
				android.app.Activity activity = (android.app.Activity)context;
				StartActivityAspect.ajc$cflowCounter$0.inc();
				try{
					// postProcess receives the caller's intent, possibly tagged above, and never
					// the null resolution result.
					startActivityAspect.postProcess(intent2, activity, null, requestCode2);
				}finally{
					StartActivityAspect.ajc$cflowCounter$0.dec();
				}
			}
		}finally{
			StartActivityAspect.ajc$cflowCounter$0.dec();
		}
		return null;
	}
	
	/**
	 * Chooser gate for startActivityForResult. Inside an active StartActivityAspect flow, such as
	 * a start reached from the advice itself, the intent goes straight to the superclass; outside
	 * one, the chooser advice runs.
	 */
	private static final void startActivityForResult_aroundBody74(LauncherActivity aspectThis, Intent intent, int requestCode, JoinPoint jp){
		if (!StartActivityAspect.ajc$cflowCounter$0.isValid()) {
			startActivityForResult_aroundBody73(aspectThis, intent, requestCode, jp, StartActivityAspect.aspectOf(), intent, requestCode, null, jp);
		} else {
			startActivityForResult_aroundBody72(aspectThis, intent, requestCode, jp);
		}
	}
	
	/**
	 * Same Plugin dispatch pattern, except that its proceed step is the chooser gate rather than
	 * the superclass. An annotation whose phase 1 returns FALSE therefore also skips chooser
	 * resolution.
	 */
	private static final void startActivityForResult_aroundBody75(LauncherActivity aspectThis, Intent intent, int requestCode, JoinPoint jp, Plugin plugin, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint) {
		Signature signature = thisJoinPoint.getSignature();
		Method m = plugin.getMethod(signature);
		Object objToAdd = thisJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			if (annotation == null) {
				startActivityForResult_aroundBody74(aspectThis, intent, requestCode, jp);
				return;
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, objToAdd, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) objToAdd, pluginName);
		} catch (IncompatibleClassChangeError incompatibleClassChangeError) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			IncompatibleClassChangeError error = new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
			throw error;
		}
		if (handler == null){
			startActivityForResult_aroundBody74(aspectThis, intent, requestCode, jp);
		}else{
			handler.invoke(0, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd));
			if ((Boolean) handler.invoke(1, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd))) {
				startActivityForResult_aroundBody74(aspectThis, intent, requestCode, jp);
			}
			handler.invoke(2, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd));
		}
	}

	@Override
	@InterceptMethod(wrap = true)
	public void startActivityForResult(Intent intent, int requestCode, Bundle options){
		// Only the Plugin dispatch wraps this overload. Its proceed step goes to the superclass
		// directly, with no StartActivityAspect gate and no chooser step.
		JoinPoint jp = Factory.makeJP(startActivityForResultBundleJp, this, this, new Object[]{intent, Conversions.intObject(requestCode), options});
		startActivityForResult_aroundBody77(this, intent, requestCode, options, jp, Plugin.aspectOf(), null, jp);
	}
	
	/**
	 * Real body that passes intent, request code and options to the superclass unchanged.
	 */
	public void ctx_startActivityForResult(Intent intent, int requestCode, Bundle options){
		super.startActivityForResult(intent, requestCode, options);
	}
	
	private static final void startActivityForResult_aroundBody76(LauncherActivity aspectThis, Intent intent, int requestCode, Bundle options, JoinPoint jp){
		aspectThis.ctx_startActivityForResult(intent, requestCode, options);
	}
	
	/**
	 * Same pattern as finish, proceeding to the options overload of the superclass.
	 */
	private static final void startActivityForResult_aroundBody77(LauncherActivity aspectThis, Intent intent, int requestCode, Bundle options, JoinPoint jp, Plugin plugin, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint) {
		Signature signature = thisJoinPoint.getSignature();
		Method m = plugin.getMethod(signature);
		Object objToAdd = thisJoinPoint.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			if (annotation == null) {
				startActivityForResult_aroundBody76(aspectThis, intent, requestCode, options, jp);
				return;
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, objToAdd, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) objToAdd, pluginName);
		} catch (IncompatibleClassChangeError incompatibleClassChangeError) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			IncompatibleClassChangeError error = new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
			throw error;
		}
		if (handler == null){
			startActivityForResult_aroundBody76(aspectThis, intent, requestCode, options, jp);
		}else{
			handler.invoke(0, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd));
			if ((Boolean) handler.invoke(1, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd))) {
				startActivityForResult_aroundBody76(aspectThis, intent, requestCode, options, jp);
			}
			handler.invoke(2, objToAdd, m, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) objToAdd));
		}
	}

	@Override
	public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode){
		// Like startActivity(Intent), only StartActivityAspect's gate applies here, with no Plugin
		// dispatch. A valid counter sends the call straight to the superclass.
		JoinPoint jp = Factory.makeJP(startActivityFromFragmentJp, this, this, new Object[]{fragment, intent, Conversions.intObject(requestCode)});
		if (!StartActivityAspect.ajc$cflowCounter$0.isValid()) {
			startActivityFromFragment_aroundBody79(this, fragment, intent, requestCode, jp, StartActivityAspect.aspectOf(), fragment, intent, requestCode, null, jp);
		} else {
			startActivityFromFragment_aroundBody78(this, fragment, intent, requestCode, jp);
		}
	}
	
	/**
	 * The super$ bridge reaches the superclass overload and skips this override.
	 */
	private static final void startActivityFromFragment_aroundBody78(LauncherActivity aspectThis, Fragment fragment, Intent intent, int requestCode, JoinPoint jp){
		aspectThis.super$startActivityFromFragment(fragment, intent, requestCode);
	}
	
	/**
	 * The fragment is passed to intentResolver and to postProcess, whereas the activity-level
	 * forms pass null. The log line shows the caller's intent, while the resolved intent is the
	 * one recorded, tagged and started.
	 */
	private static final Object startActivityFromFragment_aroundBody79(LauncherActivity vthis, Fragment fragment, Intent intent, int requestCode, JoinPoint jp, StartActivityAspect startActivityAspect, Fragment fragment2, Intent intent2, int requestCode2, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint) {
		StartActivityAspect.ajc$cflowCounter$0.inc();
		try{
			Context context = (Context)thisJoinPoint.getThis();
			Intent resolved;
			StartActivityAspect.ajc$cflowCounter$0.inc();
			try{
				resolved = CtxApplicationChooser.intentResolver(context, fragment2, intent2);
			}finally{
				StartActivityAspect.ajc$cflowCounter$0.dec();
			}
			if(resolved!=null){
				StartActivityAspect.ajc$cflowCounter$0.inc();
				try{
					StringBuilder sb = new StringBuilder("startActivityFromFragment: ");
					StartActivityAspect.ajc$cflowCounter$0.inc();
					try{
						sb.append(intent2.toString());
					}finally{
						StartActivityAspect.ajc$cflowCounter$0.dec();
					}
					StartActivityAspect.ajc$cflowCounter$0.inc();
					try{
						Log.i("MDX-Activity", sb.toString());
					}finally{
						StartActivityAspect.ajc$cflowCounter$0.dec();
					}
				}finally{
					StartActivityAspect.ajc$cflowCounter$0.dec();
				}
				StartActivityAspect.ajc$cflowCounter$0.inc();
				try{
					ComponentName componentName = resolved.getComponent();
					StartActivityAspect.ajc$cflowCounter$0.inc();
					try{
						Utils.setComponentNameStarted(componentName);
					}finally{
						StartActivityAspect.ajc$cflowCounter$0.dec();
					}
				}finally{
					StartActivityAspect.ajc$cflowCounter$0.dec();
				}
				StartActivityAspect.ajc$cflowCounter$0.inc();
				try{
					String str = context.getPackageName();
					StartActivityAspect.ajc$cflowCounter$0.inc();
					try{
						resolved.putExtra("MDX-PackageName", str);
					}finally{
						StartActivityAspect.ajc$cflowCounter$0.dec();
					}
				}finally{
					StartActivityAspect.ajc$cflowCounter$0.dec();
				}
				// Starts the resolved intent for the original fragment and request code while the
				// outer counter raise is in effect.
				startActivityFromFragment_aroundBody78(vthis, fragment2, resolved, requestCode2, jp);
			}else{
				// When resolution yields null, a non-null caller intent gets the package-name tag
				// with no extras check, unlike startActivityForResult. postProcess then receives
				// it together with the fragment and request code.
				if(intent2 != null){
					StartActivityAspect.ajc$cflowCounter$0.inc();
					try{
						String str = context.getPackageName();
						StartActivityAspect.ajc$cflowCounter$0.inc();
						try{
							intent2.putExtra("MDX-PackageName", str);
						}finally{
							StartActivityAspect.ajc$cflowCounter$0.dec();
						}
					}finally{
						StartActivityAspect.ajc$cflowCounter$0.dec();
					}
				}
				android.app.Activity activity = (android.app.Activity)context;
				StartActivityAspect.ajc$cflowCounter$0.inc();
				try{
					startActivityAspect.postProcess(intent2, activity, fragment2, requestCode2);
				}finally{
					StartActivityAspect.ajc$cflowCounter$0.dec();
				}
			}
		}finally{
			StartActivityAspect.ajc$cflowCounter$0.dec();
		}
		return null;
	}

	@Override
	public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode, Bundle options){
		// Same gate as the three-argument form. options are carried in the JoinPoint as the fourth
		// argument.
		JoinPoint jp = Factory.makeJP(startActivityFromFragmentBundleJp, this, this, new Object[]{fragment, intent, Conversions.intObject(requestCode), options});
		if (!StartActivityAspect.ajc$cflowCounter$0.isValid()) {
			startActivityFromFragment_aroundBody81(this, fragment, intent, requestCode, options, jp, StartActivityAspect.aspectOf(), fragment, intent, requestCode, null, jp);
		} else {
			startActivityFromFragment_aroundBody80(this, fragment, intent, requestCode, options, jp);
		}
	}
	
	private static final void startActivityFromFragment_aroundBody80(LauncherActivity aspectThis, Fragment fragment, Intent intent, int requestCode, Bundle options, JoinPoint jp){
		aspectThis.super$startActivityFromFragment(fragment, intent, requestCode, options);
	}
	
	/**
	 * Same flow as the three-argument form. options reach only the final superclass call and are
	 * not seen by intentResolver or postProcess.
	 */
	private static final Object startActivityFromFragment_aroundBody81(LauncherActivity vthis, Fragment fragment, Intent intent, int requestCode, Bundle options, JoinPoint jp, StartActivityAspect startActivityAspect, Fragment fragment2, Intent intent2, int requestCode2, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint) {
		StartActivityAspect.ajc$cflowCounter$0.inc();
		try{
			Context context = (Context)thisJoinPoint.getThis();
			Intent resolved;
			StartActivityAspect.ajc$cflowCounter$0.inc();
			try{
				resolved = CtxApplicationChooser.intentResolver(context, fragment2, intent2);
			}finally{
				StartActivityAspect.ajc$cflowCounter$0.dec();
			}
			if(resolved!=null){
				StartActivityAspect.ajc$cflowCounter$0.inc();
				try{
					StringBuilder sb = new StringBuilder("startActivityFromFragment: ");
					StartActivityAspect.ajc$cflowCounter$0.inc();
					try{
						sb.append(intent2.toString());
					}finally{
						StartActivityAspect.ajc$cflowCounter$0.dec();
					}
					StartActivityAspect.ajc$cflowCounter$0.inc();
					try{
						Log.i("MDX-Activity", sb.toString());
					}finally{
						StartActivityAspect.ajc$cflowCounter$0.dec();
					}
				}finally{
					StartActivityAspect.ajc$cflowCounter$0.dec();
				}
				StartActivityAspect.ajc$cflowCounter$0.inc();
				try{
					ComponentName componentName = resolved.getComponent();
					StartActivityAspect.ajc$cflowCounter$0.inc();
					try{
						Utils.setComponentNameStarted(componentName);
					}finally{
						StartActivityAspect.ajc$cflowCounter$0.dec();
					}
				}finally{
					StartActivityAspect.ajc$cflowCounter$0.dec();
				}
				StartActivityAspect.ajc$cflowCounter$0.inc();
				try{
					String str = context.getPackageName();
					StartActivityAspect.ajc$cflowCounter$0.inc();
					try{
						resolved.putExtra("MDX-PackageName", str);
					}finally{
						StartActivityAspect.ajc$cflowCounter$0.dec();
					}
				}finally{
					StartActivityAspect.ajc$cflowCounter$0.dec();
				}
				startActivityFromFragment_aroundBody80(vthis, fragment2, resolved, requestCode2, options, jp);
			}else{
				if(intent2 != null){
					StartActivityAspect.ajc$cflowCounter$0.inc();
					try{
						String str = context.getPackageName();
						StartActivityAspect.ajc$cflowCounter$0.inc();
						try{
							intent2.putExtra("MDX-PackageName", str);
						}finally{
							StartActivityAspect.ajc$cflowCounter$0.dec();
						}
					}finally{
						StartActivityAspect.ajc$cflowCounter$0.dec();
					}
				}
				android.app.Activity activity = (android.app.Activity)context;
				StartActivityAspect.ajc$cflowCounter$0.inc();
				try{
					startActivityAspect.postProcess(intent2, activity, fragment2, requestCode2);
				}finally{
					StartActivityAspect.ajc$cflowCounter$0.dec();
				}
			}
		}finally{
			StartActivityAspect.ajc$cflowCounter$0.dec();
		}
		return null;
	}
	
	/**
	 * This and the following overrides are plain pass-throughs. No JoinPoint is built, so neither
	 * Plugin nor StartActivityAspect sees these calls.
	 */
	@Override
	public View findViewById(int id) {
		return super.findViewById(id);
	}

	@Override
	public void startActivities(Intent[] intents) {
		super.startActivities(intents);
	}

	@Override
	public void startActivities(Intent[] intents, Bundle options) {
		super.startActivities(intents, options);
	}

	/**
	 * The options overload of startActivity is not sent through the chooser; only the
	 * single-argument startActivity is.
	 */
	@Override
	public void startActivity(Intent intent, Bundle options) {
		super.startActivity(intent, options);
	}

	/**
	 * Starts from a child activity go to the superclass without any advice, with or without
	 * options.
	 */
	@Override
	public void startActivityFromChild(android.app.Activity child, Intent intent, int requestCode) {
		super.startActivityFromChild(child, intent, requestCode);
	}

	@Override
	public void startActivityFromChild(android.app.Activity child, Intent intent, int requestCode, Bundle options) {
		super.startActivityFromChild(child, intent, requestCode, options);
	}

	/**
	 * startActivityIfNeeded returns the superclass result unchanged in both overloads.
	 */
	@Override
	public boolean startActivityIfNeeded(Intent intent, int requestCode) {
		return super.startActivityIfNeeded(intent, requestCode);
	}

	@Override
	public boolean startActivityIfNeeded(Intent intent, int requestCode, Bundle options) {
		return super.startActivityIfNeeded(intent, requestCode, options);
	}

	/**
	 * ObjectContext field accessors. Plugin reads and writes ctxLock, handler and obj through
	 * these named methods, and each one just reads or assigns the matching public field.
	 */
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

	/**
	 * Setters replace the stored value with no checks, so a null from Plugin is stored as is.
	 */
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

	/**
	 * getContext_2 and the three methods after it delegate to Plugin's implementations and pass
	 * this as the ObjectContext, so the state they act on is whatever Plugin keeps for this
	 * object.
	 */
	@Override
	public Object getContext_2() {
		return Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(this);
	}

	/**
	 * This is the method the dispatch routines reach through Plugin's getHandler dispatch. A null
	 * result sends them down the unwrapped path.
	 */
	@Override
	public CtxInvocationHandler getHandler(String pluginName) {
		return Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(this, pluginName);
	}

	@Override
	public void setContext(Object context) {
		Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$setContext(this, context);
	}

	@Override
	public void setHandler(String pluginName, CtxInvocationHandler handler) {
		Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$setHandler(this, pluginName, handler);
	}

	/**
	 * The super_ctx_ methods call the superclass directly, with no JoinPoint and no advice of any
	 * kind. They mirror the ctx_ methods, but all of them are public.
	 */
	public void super_ctx_finish() {
		super.finish();
	}

	public MenuInflater super_ctx_getMenuInflater() {
		return super.getMenuInflater();
	}

	/**
	 * Returns the platform service even for clipboard names, bypassing the proxy cache.
	 */
	public Object super_ctx_getSystemService(String name) {
		return super.getSystemService(name);
	}

	public void super_ctx_onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	public void super_ctx_onAttachFragment(Fragment fragment) {
		super.onAttachFragment(fragment);
	}

	public void super_ctx_onBackPressed() {
		super.onBackPressed();
	}

	public void super_ctx_onContentChanged() {
		super.onContentChanged();
	}

	/**
	 * Bypasses PolicyManager setup and ActivityAspect's after advice as well as the Plugin
	 * dispatch.
	 */
	public void super_ctx_onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	public void super_ctx_onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
		super.onCreate(savedInstanceState, persistentState);
	}

	public boolean super_ctx_onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	public boolean super_ctx_onCreatePanelMenu(int featureId, Menu menu) {
		return super.onCreatePanelMenu(featureId, menu);
	}

	public View super_ctx_onCreatePanelView(int featureId) {
		return super.onCreatePanelView(featureId);
	}

	public void super_ctx_onDestroy() {
		super.onDestroy();
	}

	public boolean super_ctx_onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	public boolean super_ctx_onKeyLongPress(int keyCode, KeyEvent event) {
		return super.onKeyLongPress(keyCode, event);
	}

	public boolean super_ctx_onKeyUp(int keyCode, KeyEvent event) {
		return super.onKeyUp(keyCode, event);
	}

	public void super_ctx_onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	public void super_ctx_onPause() {
		super.onPause();
	}

	public void super_ctx_onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
	}

	public void super_ctx_onPostCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
		super.onPostCreate(savedInstanceState, persistentState);
	}

	public void super_ctx_onPostResume() {
		super.onPostResume();
	}

	public void super_ctx_onRestart() {
		super.onRestart();
	}

	public void super_ctx_onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	public void super_ctx_onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {
		super.onRestoreInstanceState(savedInstanceState, persistentState);
	}

	public void super_ctx_onResume() {
		super.onResume();
	}

	public void super_ctx_onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	public void super_ctx_onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
		super.onSaveInstanceState(outState, outPersistentState);
	}

	public void super_ctx_onStart() {
		super.onStart();
	}

	public void super_ctx_onStop() {
		super.onStop();
	}

	public void super_ctx_onUserInteraction() {
		super.onUserInteraction();
	}

	/**
	 * Opens the database through the superclass without passing any handler phase.
	 */
	public SQLiteDatabase super_ctx_openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
		return super.openOrCreateDatabase(name, mode, factory);
	}

	public SQLiteDatabase super_ctx_openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory,
			DatabaseErrorHandler errorHandler) {
		return super.openOrCreateDatabase(name, mode, factory, errorHandler);
	}

	/**
	 * Bypasses both the Plugin dispatch and the chooser gate.
	 */
	public void super_ctx_startActivityForResult(Intent intent, int requestCode) {
		super.startActivityForResult(intent, requestCode);
	}

	public void super_ctx_startActivityForResult(Intent intent, int requestCode, Bundle options) {
		super.startActivityForResult(intent, requestCode, options);
	}

	/**
	 * Private super$ bridges let the static advice methods reach superclass code, since static
	 * code cannot use super. getApplicationContext, startActivity and startActivityFromFragment
	 * have no ctx_ counterpart, so these bridges are their only route to the superclass.
	 */
	private Context super$getApplicationContext() {
		return super.getApplicationContext();
	}

	private void super$startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
		super.startActivityFromFragment(fragment, intent, requestCode);
	}

	private void super$startActivityFromFragment(Fragment fragment, Intent intent, int requestCode, Bundle options) {
		super.startActivityFromFragment(fragment, intent, requestCode, options);
	}

	/**
	 * Used by startActivity_aroundBody70 both for the counter-valid bypass and for the final start
	 * after resolution.
	 */
	private void super$startActivity(Intent intent) {
		super.startActivity(intent);
	}
}
