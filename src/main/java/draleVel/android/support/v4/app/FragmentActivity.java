/*
 * Routes the activity's lifecycle, key, menu and fragment callbacks through advice methods that
 * may hand each call to a plugin handler before the support-library FragmentActivity
 * implementation runs. Each override builds an AspectJ JoinPoint from a static descriptor, this
 * activity and its boxed arguments, and passes it to an advice method. That method looks up the
 * plugin annotation and the CtxInvocationHandler registered under its plugin id. With no
 * annotation or no handler, the call goes straight through the matching ctx_ method to super; with
 * a handler, phases 0, 1 and 2 run in order, and the Boolean from phase 1 decides whether the ctx_
 * method runs. onCreate also sets up PolicyManager before this chain and runs an ActivityAspect
 * after-step once it ends, while the handler, obj and ctxLock fields hold per-instance state the
 * Plugin aspect reads and writes through the ObjectContext accessors.
 */
package draleVel.android.support.v4.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;

import citrix.CtxPluginAnnotation;
import citrix.InterceptMethod;

import com.pelvaro.APIContainment.aspects.ActivityAspect;
import com.pelvaro.APIContainment.aspects.ClipboardAspect;
import com.pelvaro.APIContainment.aspects.Plugin;
import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import com.pelvaro.APIContainment.helper.ObjectContext;
import com.pelvaro.APIContainment.policies.PolicyManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * The plugin string in this annotation is the kind of id the advice methods read with ann.plugin()
 * and then use as the key for both setHandler and getHandler.
 */
@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class FragmentActivity extends android.support.v4.app.FragmentActivity implements
		ObjectContext {

	/**
	 * Per-instance handler slot that the Plugin aspect reads and writes through the interFieldGet
	 * and interFieldSet accessors below; its starting value comes from the constructor, not from a
	 * field initializer.
	 */
	public CtxInvocationHandler handler;

	/**
	 * Per-instance object slot managed by the Plugin aspect through the accessors below; no method
	 * in this class reads it directly.
	 */
	public Object obj;
	/**
	 * Lock object set by Plugin's field initializer in the constructor; no code in this class
	 * synchronizes on it, so any locking on it happens in code that reads it through the accessor.
	 */
	public Object ctxLock;

	public FragmentActivity() {
		
		// These three Plugin initializers run after the implicit super() call and before any
		// callback can reach the advice methods, so handler, obj and ctxLock already hold their
		// Plugin-supplied start values when getHandler or getContext first reads them.
		Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler(this);Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj(this);Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock(this);
	}

	/**
	 * Wraps onActivityResult: the call is packed into a JoinPoint and handed to
	 * onActivityResult_advice, which decides whether ctx_onActivityResult, and so
	 * super.onActivityResult, runs at all.
	 */
	@Override
	@InterceptMethod(wrap = true)
	public void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		// Conversions.intObject boxes the two int codes so the JoinPoint's argument array holds
		// only objects; for example requestCode 7 and resultCode 0 become {Integer 7, Integer 0,
		// intent}, and that array is what every handler phase receives from getArgs().
		JoinPoint intercept_jp_0 = Factory.makeJP(
			_ajc$activityResultPoint, this, this, 
			new Object[] { Conversions.intObject(requestCode), 
			Conversions.intObject(resultCode), 
			intent });
		// The same JoinPoint is passed twice, once as the proceed join point and once as the
		// combined one the advice reads the signature, target and args from; the around-closure
		// slot is null because proceeding is done by calling the ctx_ method directly.
		onActivityResult_advice(this, requestCode, resultCode, intent, intercept_jp_0, 
				Plugin.aspectOf(), null, intercept_jp_0);
	}

	/**
	 * ctx_onActivityResult is what the advice runs when the callback may proceed; it only forwards
	 * to super, so anything added here changes what every proceed path does for this callback.
	 */
	protected void ctx_onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		return;
	}

	@Override
	@InterceptMethod(wrap = true)
	public void onAttachFragment(Fragment fragment) {

		// One argument, the fragment, goes into the JoinPoint, so handlers see a one-element args
		// array.
		JoinPoint j = Factory.makeJP(
				_ajc$attachFragmentPoint,
				this, this, fragment);
		// The advice's Object result is discarded because the callback is void; it returns null on
		// every path.
		onAttachFragment_advice(this, fragment, j, Plugin.aspectOf(),
				null, j);
		return;
	}

	/**
	 * Target of both proceed paths in onAttachFragment_advice; it only forwards to the superclass.
	 */
	public void ctx_onAttachFragment(Fragment fragment) {
		super.onAttachFragment(fragment);
		return;
	}

	@Override
	@InterceptMethod(wrap = true)
	public void onBackPressed() {
		// No arguments are passed to makeJP, so combined.getArgs() in the advice yields an empty
		// array for every handler phase.
		JoinPoint j = Factory.makeJP(
				_ajc$backPressedPoint,
				this, this);

		// Whether super.onBackPressed() runs depends on the advice: always with no annotation or
		// handler, otherwise only when phase 1 returns true.
		onBackPressed_advice(this, j, Plugin.aspectOf(), null, j);
	}

	/**
	 * Reached through proceedOnBackPressed; if the handler declines in phase 1 this is never
	 * called and the default back behavior does not happen.
	 */
	public void ctx_onBackPressed() {
		super.onBackPressed();
	}

	@Override
	@InterceptMethod(wrap = true)
	public void onCreate(Bundle savedInstanceState) {

		// The JoinPoint carries savedInstanceState, which may be null on a first launch; it is
		// passed through unchanged to the handler phases and to super.onCreate.
		JoinPoint j = Factory.makeJP(
				_ajc$createPoint,
				this, this, savedInstanceState);
		try{
		    // Passing ActivityAspect.aspectOf() selects the ActivityAspect overload of
		    // onCreate_advice, which sets up PolicyManager first and only then reaches the Plugin
		    // overload through runAdvisedOnCreate.
		    onCreate_advice(this, savedInstanceState, j,ActivityAspect.aspectOf(), null, j);
		}
		finally{
		    // Being in finally, this ActivityAspect after-step runs once the whole chain ends,
		    // whether super.onCreate completed, the handler declined, or an exception or error is
		    // on its way out.
		    ActivityAspect.aspectOf().ajc$after$com_pelvaro_APIContainment_aspects_ActivityAspect$2$119b79fc(j);
		}

	}

	/**
	 * Last link of the onCreate chain; by the time it runs, PolicyManager.initialize and
	 * PolicyManager.onCreate have already been called for this activity.
	 */
	protected void ctx_onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		return;
	}

	@Override
	@InterceptMethod(wrap = true)
	public boolean onCreatePanelMenu(int featureId, Menu menu) {

		 // featureId is boxed as an Integer so the args array is {Integer featureId, menu}.
		 JoinPoint j = Factory.makeJP(
		 _ajc$createPanelMenuPoint, this, this,
		    Conversions.intObject(featureId), menu);

		// The advice returns a boxed Boolean, or null when phase 1 declines;
		// Conversions.booleanValue turns that Object back into the primitive this override must
		// return.
		return Conversions.booleanValue(onCreatePanelMenu_advice(this, featureId,
				menu, j, Plugin.aspectOf(), null, j));
	}

	/**
	 * Its boolean result travels back through proceedOnCreatePanelMenu and
	 * Conversions.booleanObject before reaching the caller.
	 */
	public boolean ctx_onCreatePanelMenu(int featureId, Menu menu) {
		return super.onCreatePanelMenu(featureId, menu);
	}

	@Override
	@InterceptMethod(wrap = true)
	public void onDestroy() {

		// No-argument join point, so every handler phase gets an empty args array.
		JoinPoint j = Factory.makeJP(
				_ajc$destroyPoint,
				this, this);
		// If phase 1 declines, super.onDestroy() is never called from here.
		onDestroy_advice(this, j, Plugin.aspectOf(), null, j);
		return;
	}

	/**
	 * Reached only through proceedOnDestroy.
	 */
	protected void ctx_onDestroy() {
		super.onDestroy();
	}

	@Override
	@InterceptMethod(wrap = true)
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// keyCode is boxed so the args array is, for example, {Integer 4, event} for keyCode 4.
		JoinPoint j = Factory.makeJP(
				_ajc$keyDownPoint,
				this, this, Conversions.intObject(keyCode), event);
		// The advice returns a Boolean from the ctx_ call, or null when phase 1 declines; that
		// Object is what Conversions.booleanValue receives here.
		return Conversions.booleanValue(onKeyDown_advice(this, keyCode, event, j,
				Plugin.aspectOf(), null, j));
	}

	/**
	 * Its result becomes the advice's result only on a proceed path.
	 */
	public boolean ctx_onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	@Override
	@InterceptMethod(wrap = true)
	public void onNewIntent(Intent intent) {

		// The intent is the only JoinPoint argument.
		JoinPoint j = Factory.makeJP(
				_ajc$newIntentPoint,
				this, this, intent);
		// super.onNewIntent runs only through the advice's proceed paths.
		onNewIntent_advice(this, intent, j, Plugin.aspectOf(), null, j);
		return;
	}

	protected void ctx_onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	@Override
	@InterceptMethod(wrap = true)
	public void onPause() {

		// No-argument join point; onPause, onPostResume, onResume, onStart and onStop all follow
		// this same shape with their own static descriptor.
		JoinPoint j = Factory.makeJP(
				_ajc$pausePoint,
				this, this);
		onPause_advice(this, j, Plugin.aspectOf(), null, j);
		return;
	}

	protected void ctx_onPause() {
		super.onPause();
	}

	@Override
	@InterceptMethod(wrap = true)
	public void onPostResume() {

		// Uses the onPostResume descriptor, so handlers see this callback's own Method and
		// signature.
		JoinPoint j = Factory.makeJP(
				_ajc$postResumePoint,
				this, this);
		onPostResume_advice(this, j, Plugin.aspectOf(), null, j);
		return;
	}

	protected void ctx_onPostResume() {
		super.onPostResume();
	}

	@Override
	@InterceptMethod(wrap = true)
	public void onResume() {

		// Uses the onResume descriptor; the flow is the same as onPause.
		JoinPoint j = Factory.makeJP(
				_ajc$resumePoint,
				this, this);
		onResume_advice(this, j, Plugin.aspectOf(), null, j);
		return;
	}

	protected void ctx_onResume() {
		super.onResume();
	}

	@Override
	@InterceptMethod(wrap = true)
	public void onSaveInstanceState(Bundle outState) {
		// outState is passed into the JoinPoint, so handler phases receive the same Bundle the
		// superclass will write into if the call proceeds.
		JoinPoint j = Factory.makeJP(
				_ajc$saveInstanceStatePoint,
				this, this, outState);
		// If phase 1 declines, super.onSaveInstanceState is skipped and outState keeps only what
		// the handler phases put in it.
		onSaveInstanceState_advice(this, outState, j, Plugin.aspectOf(), null,
				j);
		return;
	}

	protected void ctx_onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	@InterceptMethod(wrap = true)
	public void onStart() {
		// Uses the onStart descriptor; flow as in onPause.
		JoinPoint j = Factory.makeJP(
				_ajc$startPoint,
				this, this);
		onStart_advice(this, j, Plugin.aspectOf(), null, j);
		return;
	}

	protected void ctx_onStart() {
		super.onStart();
	}

	@Override
	@InterceptMethod(wrap = true)
	public void onStop() {
		// Uses the onStop descriptor; flow as in onPause.
		JoinPoint j = Factory.makeJP(
				_ajc$stopPoint,
				this, this);
		onStop_advice(this, j, Plugin.aspectOf(), null, j);
		return;
	}

	protected void ctx_onStop() {
		super.onStop();
	}

	/**
	 * The super_ctx_ methods are public counterparts of the ctx_ methods: they call the same
	 * superclass implementation, but calling one runs no advice and no handler phase.
	 */
	public void super_ctx_onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
	}

	public void super_ctx_onAttachFragment(Fragment fragment) {
		super.onAttachFragment(fragment);
	}

	public void super_ctx_onBackPressed() {
		super.onBackPressed();
	}

	public void super_ctx_onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	public boolean super_ctx_onCreatePanelMenu(int featureId, Menu menu) {
		return super.onCreatePanelMenu(featureId, menu);
	}

	public void super_ctx_onDestroy() {
		super.onDestroy();
	}

	public boolean super_ctx_onKeyDown(int keycode, KeyEvent event) {
		return super.onKeyDown(keycode, event);
	}

	public void super_ctx_onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	public void super_ctx_onPause() {
		super.onPause();
	}

	public void super_ctx_onPostResume() {
		super.onPostResume();
	}

	public void super_ctx_onResume() {
		super.onResume();
	}

	public void super_ctx_onSaveInstanceState(Bundle outstate) {
		super.onSaveInstanceState(outstate);
	}

	public void super_ctx_onStart() {
		super.onStart();
	}

	public void super_ctx_onStop() {
		super.onStop();
	}

	/**
	 * These interFieldGet and interFieldSet pairs let the Plugin aspect read and replace the three
	 * per-instance fields; they copy only references, so the aspect and this object share the same
	 * handler, obj and ctxLock instances.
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
	 * Delegates to Plugin's static implementation with this as the target; the advice methods call
	 * aspect0.setHandler rather than this method.
	 */
	@Override
	public void setHandler(String pluginId, CtxInvocationHandler invocationHandler) {
		Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$setHandler(this, pluginId, invocationHandler);
	}

	@Override
	public void setContext(Object context) {
	    // Forwards to Plugin's implementation with this as the target object.
	    Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$setContext(this, context);
	}

	/**
	 * The interface method is named getContext_2 but forwards to Plugin's getContext
	 * implementation for this object.
	 */
	@Override
	public Object getContext_2() {
		return Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(this);
		
	}

	@Override
	public CtxInvocationHandler getHandler(String pluginId) {
		// The advice methods call this after aspect0.setHandler; a null result sends them down the
		// plain path to super.
		return Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(this, pluginId);
	}

	/**
	 * Proceed helper for onActivityResult; it only calls ctx_onActivityResult, which in turn calls
	 * super.
	 */
	private static final void proceedOnActivityResult(FragmentActivity ajc$this, 
			int requestCode, int resultCode, Intent intent, JoinPoint ajc$jp) {
		ajc$this.ctx_onActivityResult(requestCode, resultCode, intent);
	}
	
	// Each advice runs the original method directly when no plugin handler is
	// attached; otherwise the handler is invoked in phase 0 (before), phase 1
	// (returns whether the original method runs) and phase 2 (after).
	private static final java.lang.Object onActivityResult_advice(FragmentActivity $this, 
			int requestCode, int resultCode, Intent intent, JoinPoint intercept_jp_0, 
			com.pelvaro.APIContainment.aspects.Plugin aspect0, org.aspectj.runtime.internal.AroundClosure ajc$aroundClosure, JoinPoint combined)
	{

		// The signature and Method are fetched before the try, so an IncompatibleClassChangeError
		// from these two lookups is not logged by the catch below and propagates as is.
		Signature sig = combined.getSignature();

        java.lang.reflect.Method m = aspect0.getMethod(sig);
        // getThis() returns the object passed to makeJP, which is this activity, so obj and $this
        // are the same instance seen through different types.
        Object obj = combined.getThis();
        
        try {
            // A null annotation means no plugin applies, and the callback runs straight through
            // with no handler lookup.
            CtxPluginAnnotation ann = aspect0.getAnnotation(sig);
            if (ann == null)
               proceedOnActivityResult($this, requestCode, resultCode, intent, intercept_jp_0);
    		else {
            	String pluginId = ann.plugin();
                // setHandler is called on every invocation, before getHandler, so the lookup sees
                // whatever that call leaves registered under pluginId for this object.
                aspect0.setHandler(pluginId, obj, ann);
                // The cast succeeds because this class implements ObjectContext.
                CtxInvocationHandler cih = ((ObjectContext)obj).getHandler(pluginId);
    		    
    		    if (cih == null) {
    		        $this.ctx_onActivityResult(requestCode, resultCode, intent);
                }
    			else {
    			    // Phase 0 runs before the callback; its return value is ignored.
    			    cih.invoke(0, obj, m, 
    			            combined.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)obj));
    				
    			    // Phase 1's return value is cast to Boolean and unboxed; true lets the
    			    // superclass call run, false skips it.
    			    boolean proceed = (Boolean) cih.invoke(1, obj, m, 
    					    combined.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)obj));
    				
    				// In the handler branches this advice calls ctx_onActivityResult directly;
    				// proceedOnActivityResult would reach the same method.
    				if (proceed) {
    					$this.ctx_onActivityResult(requestCode, resultCode, intent);
    				}
    				
    				// Phase 2 runs whether phase 1 allowed the call or not; it is not in a finally
    				// block, so an exception from an earlier phase or from the superclass call
    				// skips it.
    				cih.invoke(2, obj, m, 
                            combined.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)obj));
                }
			}
    	}
		catch (IncompatibleClassChangeError ex) {
			// Logs the signature that was being handled, then throws a new
			// IncompatibleClassChangeError; the caught error is not attached as its cause, so this
			// log line is what records which callback failed.
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		
		// Void callbacks have no result, so every path ends by returning null.
		return null;
	}

	/**
	 * Proceed helper for onAttachFragment; it only forwards to ctx_onAttachFragment.
	 */
	private static final void proceedOnAttachFragment(FragmentActivity ajc$this, 
			Fragment fragment, JoinPoint ajc$jp) {
		ajc$this.ctx_onAttachFragment(fragment);
	}
	
	private static final java.lang.Object onAttachFragment_advice(FragmentActivity $this, 
			Fragment fragment, JoinPoint intercept_jp_0, 
			com.pelvaro.APIContainment.aspects.Plugin aspect0, org.aspectj.runtime.internal.AroundClosure ajc$aroundClosure, JoinPoint combined)
	{

		// Same phase pattern as onActivityResult_advice, with the fragment as the single argument
		// handlers receive.
		Signature sig = combined.getSignature();

        java.lang.reflect.Method m = aspect0.getMethod(sig);
        Object obj = combined.getThis();
        
        try {
            CtxPluginAnnotation ann = aspect0.getAnnotation(sig);
            if (ann == null)
               proceedOnAttachFragment($this, fragment, intercept_jp_0);
    		else {
            	String pluginId = ann.plugin();
                aspect0.setHandler(pluginId, obj, ann);
                CtxInvocationHandler cih = ((ObjectContext)obj).getHandler(pluginId);
    		    
    		    // Without braces only the next statement is conditional, so the else below pairs
    		    // with this if as intended.
    		    if (cih == null)
   			    	$this.ctx_onAttachFragment(fragment);
    			else {
    			    cih.invoke(0, obj, m, 
    			            combined.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)obj));
    				
    			    boolean proceed = (Boolean) cih.invoke(1, obj, m, 
    					    combined.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)obj));
    				
    				if (proceed) {
    			    	$this.ctx_onAttachFragment(fragment);
    				}
    				
    				// Phase 2 also runs after a declined phase 1.
    				cih.invoke(2, obj, m, 
                            combined.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)obj));
                }
			}
    	}
		catch (IncompatibleClassChangeError ex) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		
		// The void callback's advice returns null on every path.
		return null;
	}

	/**
	 * Proceed helper for onBackPressed; its only effect is ctx_onBackPressed.
	 */
	private static final void proceedOnBackPressed(
			FragmentActivity ajc$this, JoinPoint ajc$jp) {
		ajc$this.ctx_onBackPressed();
	}

	private static final java.lang.Object onBackPressed_advice(
			FragmentActivity $this,
			JoinPoint intercept_jp_0, Plugin aspect0,
			AroundClosure ajc$aroundClosure, JoinPoint combined) {

		// Same phase pattern as onActivityResult_advice, except that every branch reaches
		// ctx_onBackPressed through proceedOnBackPressed.
		Signature sig = combined.getSignature();

		java.lang.reflect.Method m = aspect0.getMethod(sig);
		Object obj = combined.getThis();
		CtxInvocationHandler cih;

		CtxPluginAnnotation ann = null;
		try {
			ann = aspect0.getAnnotation(sig);
			if (ann == null) {
				// With no annotation the back press goes straight to the superclass.
				proceedOnBackPressed($this, intercept_jp_0);

			} else {
				String pluginId = ann.plugin();
				aspect0.setHandler(pluginId, obj, ann);
				cih = ((ObjectContext) obj).getHandler(pluginId);

				if (cih == null) {
					//proceeding with original method
					proceedOnBackPressed($this, intercept_jp_0);
				} else {
					// Phase 0 gets an empty args array because onBackPressed takes no parameters.
					cih.invoke(0, obj, m, combined.getArgs(),
				            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)obj));
						
					// The context passed to each phase is fetched again from Plugin for that
					// phase, so a change made by one phase is seen by the next.
					boolean proceed = (Boolean) cih.invoke(1, obj, m, combined.getArgs(),
							Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)obj));
					
					if (proceed) {						
						//proceeding with original method
						proceedOnBackPressed($this, intercept_jp_0);
					}

					// Runs after the back press was handled or declined.
					cih.invoke(2, obj, m, combined.getArgs(), 
							Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)obj));
				}
			}
		} catch (IncompatibleClassChangeError ex) {
			Log.e("MDX-aspects",
					"IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "
							+ sig);
			throw new IncompatibleClassChangeError(
					"IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		return null;
	}

	
	
	/**
	 * Last helper before ctx_onCreate; it is reached only from the Plugin overload of
	 * onCreate_advice.
	 */
	private static final void proceedOnCreate(
			FragmentActivity ajc$this,
			Bundle savedInstanceState, JoinPoint ajc$jp) {
		ajc$this.ctx_onCreate(savedInstanceState);
	}

	/**
	 * Plugin overload of onCreate_advice; in this class it is called only from runAdvisedOnCreate,
	 * after the ActivityAspect overload has set up PolicyManager.
	 */
	private static final java.lang.Object onCreate_advice(
			FragmentActivity $this,
			Bundle savedInstanceState, JoinPoint intercept_jp_0, Plugin aspect0,
			AroundClosure ajc$aroundClosure, JoinPoint combined) {

		Signature sig = combined.getSignature();

		java.lang.reflect.Method m = aspect0.getMethod(sig);
		Object obj = combined.getThis();
		CtxInvocationHandler cih;

		CtxPluginAnnotation ann = null;
		try {
			ann = aspect0.getAnnotation(sig);
			if (ann == null) {
				// No annotation: super.onCreate runs at once, with no handler phases.
				proceedOnCreate($this, savedInstanceState, intercept_jp_0);

			} else {
				String pluginId = ann.plugin();
				aspect0.setHandler(pluginId, obj, ann);
				cih = ((ObjectContext) obj).getHandler(pluginId);

				if (cih == null) {
					//proceeding with original method
					proceedOnCreate($this, savedInstanceState, intercept_jp_0);

				} else {
					// Phase 0 runs before super.onCreate, so the activity is not yet created by
					// the superclass while the handler sees the call.
					cih.invoke(0, obj, m, combined.getArgs(),
				            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)obj));
						
					// A false result here leaves super.onCreate uncalled for this activity.
					boolean proceed = (Boolean) cih.invoke(1, obj, m, combined.getArgs(),
							Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)obj));
					
					if (proceed) {						
						//proceeding with original method
						proceedOnCreate($this, savedInstanceState, intercept_jp_0);
					}

					// Phase 2 runs after super.onCreate has returned, or after the call was
					// declined.
					cih.invoke(2, obj, m, combined.getArgs(), 
							Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)obj));
				}
			}
		} catch (IncompatibleClassChangeError ex) {
			Log.e("MDX-aspects",
					"IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "
							+ sig);
			throw new IncompatibleClassChangeError(
					"IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		return null;
	}
	

	/**
	 * Passes Plugin.aspectOf(), so overload resolution picks the Plugin version of
	 * onCreate_advice; passing an ActivityAspect would select the overload below again and rerun
	 * the PolicyManager setup.
	 */
	private static final void runAdvisedOnCreate(
			FragmentActivity ajc$this, Bundle bundle,
			JoinPoint ajc$jp) {
		onCreate_advice(ajc$this, bundle, ajc$jp, Plugin.aspectOf(), null, ajc$jp);
	}

	// Sets up the policy manager for the activity, then runs the plugin advice.
	private static final java.lang.Object onCreate_advice(
			FragmentActivity ajc$this, Bundle bundle,
			JoinPoint ajc$jp, ActivityAspect ajc$aspectInstance,
			AroundClosure ajc$aroundClosure, JoinPoint ajc$jp2) {

		// The cast works because getThis() is this activity, which extends Activity through the
		// support FragmentActivity.
		Activity activity = (Activity) ajc$jp2.getThis();

		// PolicyManager.initialize
		ClipboardAspect.ajc$cflowCounter$0.inc();
		// The ClipboardAspect counter is raised just before this try and lowered in finally, so it
		// returns to its earlier value even when initialize throws, and code that checks the
		// counter can tell it is running inside this call.
		try {
			// initialize runs before PolicyManager.onCreate, and both run before any handler phase
			// or super.onCreate for this activity.
			PolicyManager.initialize(activity);
		} finally {
			ClipboardAspect.ajc$cflowCounter$0.dec();
		}

		// PolicyManager.onCreate
		ClipboardAspect.ajc$cflowCounter$0.inc();
		// Same raise-and-lower around PolicyManager.onCreate; an exception here still lowers the
		// counter and then leaves onCreate before runAdvisedOnCreate is reached.
		try {
			PolicyManager.onCreate(activity);
		} finally {
			ClipboardAspect.ajc$cflowCounter$0.dec();
		}

		// Debug log marking that the PolicyManager steps have finished for this onCreate.
		android.util.Log.d("ActivityAspect", "onCreate");

		// Hands over to the plugin-handler chain; its result is not used and this overload always
		// returns null.
		runAdvisedOnCreate(ajc$this, bundle, ajc$jp);
		return null;
	}

	/**
	 * Proceed helper for onDestroy; it only calls ctx_onDestroy.
	 */
	private static final void proceedOnDestroy(
			FragmentActivity ajc$this,
			JoinPoint ajc$jp) {
		ajc$this.ctx_onDestroy();
	}

	private static final java.lang.Object onDestroy_advice(
			FragmentActivity $this,
			JoinPoint intercept_jp_0, Plugin aspect0,
			AroundClosure ajc$aroundClosure, JoinPoint combined) {

		// Same phase pattern as onBackPressed_advice, for onDestroy.
		Signature sig = combined.getSignature();

		java.lang.reflect.Method m = aspect0.getMethod(sig);
		Object obj = combined.getThis();
		CtxInvocationHandler cih;

		CtxPluginAnnotation ann = null;
		try {
			ann = aspect0.getAnnotation(sig);
			if (ann == null) {
				proceedOnDestroy($this, intercept_jp_0);

			} else {
				String pluginId = ann.plugin();
				aspect0.setHandler(pluginId, obj, ann);
				cih = ((ObjectContext) obj).getHandler(pluginId);

				if (cih == null) {
					//proceeding with original method
					proceedOnDestroy($this, intercept_jp_0);
				} else {
					// Phase 0 runs before the superclass tears the activity down.
					cih.invoke(0, obj, m, combined.getArgs(),
				            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)obj));
						
					boolean proceed = (Boolean) cih.invoke(1, obj, m, combined.getArgs(),
							Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)obj));
					
					if (proceed) {						
						//proceeding with original method
						proceedOnDestroy($this, intercept_jp_0);
					}

					// Phase 2 runs after super.onDestroy has returned or been skipped.
					cih.invoke(2, obj, m, combined.getArgs(), 
							Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)obj));
				}
			}
		} catch (IncompatibleClassChangeError ex) {
			Log.e("MDX-aspects",
					"IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "
							+ sig);
			throw new IncompatibleClassChangeError(
					"IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		return null;
	}

	
	/**
	 * Returns the superclass's boolean, which the advice boxes with Conversions.booleanObject.
	 */
	private static final boolean proceedOnKeyDown(
			FragmentActivity ajc$this, int keyCode,
			KeyEvent event, JoinPoint ajc$jp) {
		return ajc$this.ctx_onKeyDown(keyCode, event);
	}

	private static final java.lang.Object onKeyDown_advice(
			FragmentActivity $this, int keyCode,
			KeyEvent event, JoinPoint intercept_jp_0, Plugin aspect0,
			AroundClosure ajc$aroundClosure, JoinPoint combined) {

		// result starts as null and stays null on the handler path when phase 1 declines, so
		// onKeyDown then receives null instead of a Boolean.
		java.lang.Object result = null;
		Signature sig = combined.getSignature();

		java.lang.reflect.Method m = aspect0.getMethod(sig);
		Object obj = combined.getThis();
		CtxInvocationHandler cih;

		CtxPluginAnnotation ann = null;
		try {
			ann = aspect0.getAnnotation(sig);
			if (ann == null) {
				// With no annotation the boxed superclass result is returned at once; this early
				// return is still inside the try, so the catch below covers it.
				result = Conversions.booleanObject(proceedOnKeyDown($this, keyCode, event, intercept_jp_0));
				return result;
			} else {
				String pluginId = ann.plugin();
				aspect0.setHandler(pluginId, obj, ann);
				cih = ((ObjectContext) obj).getHandler(pluginId);

				// No handler: the superclass result is boxed into result and returned at the end.
				if (cih == null) {
					//proceeding with original method
					result = Conversions.booleanObject(proceedOnKeyDown($this, keyCode, event, intercept_jp_0));
				} else {
					// Phase 0 receives {Integer keyCode, event} as its args.
					cih.invoke(0, obj, m, combined.getArgs(),
				            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)obj));
						
					boolean proceed = (Boolean) cih.invoke(1, obj, m, combined.getArgs(),
							Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)obj));
					
					// Only this branch stores a value in result on the handler path.
					if (proceed) {						
						//proceeding with original method
						result = Conversions.booleanObject(proceedOnKeyDown($this, keyCode, event, intercept_jp_0));
					}

					// Phase 2 runs after result is set or left null; it cannot change result,
					// because its return value is ignored.
					cih.invoke(2, obj, m, combined.getArgs(), 
							Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)obj));
				}
			}
		} catch (IncompatibleClassChangeError ex) {
			Log.e("MDX-aspects",
					"IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "
							+ sig);
			throw new IncompatibleClassChangeError(
					"IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		// Boolean from the superclass, or null when phase 1 declined.
		return result;
	}

	/**
	 * Boxed by the advice before being returned through onCreatePanelMenu.
	 */
	private static final boolean proceedOnCreatePanelMenu(
			FragmentActivity ajc$this, int featureId,
			Menu menu, JoinPoint ajc$jp) {
		return ajc$this.ctx_onCreatePanelMenu(featureId, menu);
	}

	private static final java.lang.Object onCreatePanelMenu_advice(
			FragmentActivity $this, int featureId, Menu menu,
			JoinPoint intercept_jp_0, Plugin aspect0,
			AroundClosure ajc$aroundClosure, JoinPoint combined) {

		// As in onKeyDown_advice, result stays null when phase 1 declines.
		java.lang.Object result = null;
		Signature sig = combined.getSignature();

		java.lang.reflect.Method m = aspect0.getMethod(sig);
		Object obj = combined.getThis();
		CtxInvocationHandler cih;

		CtxPluginAnnotation ann = null;
		try {
			ann = aspect0.getAnnotation(sig);
			if (ann == null) {
				// With no annotation the boxed superclass result is returned straight away.
				result = Conversions.booleanObject(proceedOnCreatePanelMenu($this, featureId, menu,
						intercept_jp_0));
				return result;
			} else {
				String pluginId = ann.plugin();
				aspect0.setHandler(pluginId, obj, ann);
				cih = ((ObjectContext) obj).getHandler(pluginId);

				if (cih == null) {
					//proceeding with original method
					result = Conversions.booleanObject(proceedOnCreatePanelMenu($this, featureId, menu,
							intercept_jp_0));
				} else {
					// Phase 0 sees {Integer featureId, menu}, before the superclass fills the
					// menu.
					cih.invoke(0, obj, m, combined.getArgs(),
				            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)obj));
						
					boolean proceed = (Boolean) cih.invoke(1, obj, m, combined.getArgs(),
							Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)obj));
					
					if (proceed) {						
						//proceeding with original method
						result = Conversions.booleanObject(proceedOnCreatePanelMenu($this, featureId, menu,
								intercept_jp_0));
					}

					// Phase 2 runs after the menu was built or the call was declined; its return
					// value is ignored.
					cih.invoke(2, obj, m, combined.getArgs(), 
							Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)obj));
				}
			}
		} catch (IncompatibleClassChangeError ex) {
			Log.e("MDX-aspects",
					"IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "
							+ sig);
			throw new IncompatibleClassChangeError(
					"IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		// Boolean from the superclass, or null when phase 1 declined.
		return result;
	}

	/**
	 * Proceed helper for onNewIntent; it only forwards to ctx_onNewIntent.
	 */
	private static final void proceedOnNewIntent(
			FragmentActivity ajc$this, Intent intent,
			JoinPoint ajc$jp) {
		ajc$this.ctx_onNewIntent(intent);
	}

	private static final java.lang.Object onNewIntent_advice(
			FragmentActivity $this, Intent intent,
			JoinPoint intercept_jp_0, Plugin aspect0,
			AroundClosure ajc$aroundClosure, JoinPoint combined) {

		// Same phase pattern as onBackPressed_advice, with the new intent as the only argument.
		Signature sig = combined.getSignature();

		java.lang.reflect.Method m = aspect0.getMethod(sig);
		Object obj = combined.getThis();
		CtxInvocationHandler cih;

		CtxPluginAnnotation ann = null;
		try {
			ann = aspect0.getAnnotation(sig);
			if (ann == null) {
				proceedOnNewIntent($this, intent, intercept_jp_0);

			} else {
				String pluginId = ann.plugin();
				aspect0.setHandler(pluginId, obj, ann);
				cih = ((ObjectContext) obj).getHandler(pluginId);

				if (cih == null) {
					//proceeding with original method
					proceedOnNewIntent($this, intent, intercept_jp_0);
				} else {
					// Phase 0 sees the new intent before the superclass receives it.
					cih.invoke(0, obj, m, combined.getArgs(),
				            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)obj));
						
					boolean proceed = (Boolean) cih.invoke(1, obj, m, combined.getArgs(),
							Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)obj));
					
					if (proceed) {						
						//proceeding with original method
						proceedOnNewIntent($this, intent, intercept_jp_0);
					}

					// Phase 2 runs after the intent was delivered to super or held back.
					cih.invoke(2, obj, m, combined.getArgs(), 
							Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)obj));
				}
			}
		} catch (IncompatibleClassChangeError ex) {
			Log.e("MDX-aspects",
					"IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "
							+ sig);
			throw new IncompatibleClassChangeError(
					"IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		return null;
	}

	/**
	 * Proceed helper for onPause; it only forwards to ctx_onPause.
	 */
	private static final void proceedOnPause(
			FragmentActivity ajc$this, JoinPoint ajc$jp) {
		ajc$this.ctx_onPause();
	}

	private static final java.lang.Object onPause_advice(
			FragmentActivity $this,
			JoinPoint intercept_jp_0, Plugin aspect0,
			AroundClosure ajc$aroundClosure, JoinPoint combined) {

		// Same phase pattern as onBackPressed_advice, for onPause.
		Signature sig = combined.getSignature();

		java.lang.reflect.Method m = aspect0.getMethod(sig);
		Object obj = combined.getThis();
		CtxInvocationHandler cih;

		CtxPluginAnnotation ann = null;
		try {
			ann = aspect0.getAnnotation(sig);
			if (ann == null) {
				proceedOnPause($this, intercept_jp_0);

			} else {
				String pluginId = ann.plugin();
				aspect0.setHandler(pluginId, obj, ann);
				cih = ((ObjectContext) obj).getHandler(pluginId);

				if (cih == null) {
					//proceeding with original method
					proceedOnPause($this, intercept_jp_0);
				} else {
					// No-argument callback, so each phase receives an empty args array.
					cih.invoke(0, obj, m, combined.getArgs(),
				            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)obj));
						
					boolean proceed = (Boolean) cih.invoke(1, obj, m, combined.getArgs(),
							Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)obj));
					
					if (proceed) {						
						//proceeding with original method
						proceedOnPause($this, intercept_jp_0);
					}

					// Phase 2 runs even when phase 1 kept super.onPause from running.
					cih.invoke(2, obj, m, combined.getArgs(), 
							Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)obj));
				}
			}
		} catch (IncompatibleClassChangeError ex) {
			Log.e("MDX-aspects",
					"IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "
							+ sig);
			throw new IncompatibleClassChangeError(
					"IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		return null;
	}

	/**
	 * Proceed helper for onPostResume; it only forwards to ctx_onPostResume.
	 */
	private static final void proceedOnPostResume(
			FragmentActivity ajc$this,
			JoinPoint ajc$jp) {
		ajc$this.ctx_onPostResume();
	}

	private static final java.lang.Object onPostResume_advice(
			FragmentActivity $this,
			JoinPoint intercept_jp_0, Plugin aspect0,
			AroundClosure ajc$aroundClosure, JoinPoint combined) {

		// Same phase pattern as onBackPressed_advice, for onPostResume.
		Signature sig = combined.getSignature();

		java.lang.reflect.Method m = aspect0.getMethod(sig);
		Object obj = combined.getThis();
		CtxInvocationHandler cih;

		CtxPluginAnnotation ann = null;
		try {
			ann = aspect0.getAnnotation(sig);
			if (ann == null) {
				proceedOnPostResume($this, intercept_jp_0);

			} else {
				String pluginId = ann.plugin();
				aspect0.setHandler(pluginId, obj, ann);
				cih = ((ObjectContext) obj).getHandler(pluginId);

				if (cih == null) {
					//proceeding with original method
					proceedOnPostResume($this, intercept_jp_0);
				} else {
					cih.invoke(0, obj, m, combined.getArgs(),
				            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)obj));
						
					boolean proceed = (Boolean) cih.invoke(1, obj, m, combined.getArgs(),
							Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)obj));
					
					// Without braces, only the proceed call below depends on phase 1; the phase 2
					// call after it runs in both cases.
					if (proceed)
						//proceeding with original method
						proceedOnPostResume($this, intercept_jp_0);

					// Runs whatever phase 1 returned.
					cih.invoke(2, obj, m, combined.getArgs(), 
							Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)obj));
				}
			}
		} catch (IncompatibleClassChangeError ex) {
			Log.e("MDX-aspects",
					"IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "
							+ sig);
			throw new IncompatibleClassChangeError(
					"IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		return null;
	}

	/**
	 * Proceed helper for onResume; it only forwards to ctx_onResume.
	 */
	private static final void proceedOnResume(
			FragmentActivity ajc$this, JoinPoint ajc$jp) {
		ajc$this.ctx_onResume();
	}

	private static final java.lang.Object onResume_advice(
			FragmentActivity $this,
			JoinPoint intercept_jp_0, Plugin aspect0,
			AroundClosure ajc$aroundClosure, JoinPoint combined) {

		// Same phase pattern as onBackPressed_advice, for onResume.
		Signature sig = combined.getSignature();

		java.lang.reflect.Method m = aspect0.getMethod(sig);
		Object obj = combined.getThis();
		CtxInvocationHandler cih;

		CtxPluginAnnotation ann = null;
		try {
			ann = aspect0.getAnnotation(sig);
			if (ann == null) {
				proceedOnResume($this, intercept_jp_0);

			} else {
				String pluginId = ann.plugin();
				aspect0.setHandler(pluginId, obj, ann);
				cih = ((ObjectContext) obj).getHandler(pluginId);

				if (cih == null) {
					//proceeding with original method
					proceedOnResume($this, intercept_jp_0);
				} else {
					// Phase 0 runs before the superclass resumes the activity.
					cih.invoke(0, obj, m, combined.getArgs(),
				            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)obj));
						
					boolean proceed = (Boolean) cih.invoke(1, obj, m, combined.getArgs(),
							Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)obj));
					
					if (proceed) {						
						//proceeding with original method
						proceedOnResume($this, intercept_jp_0);
					}

					// Phase 2 runs after super.onResume or after the handler declined it.
					cih.invoke(2, obj, m, combined.getArgs(), 
							Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)obj));
				}
			}
		} catch (IncompatibleClassChangeError ex) {
			Log.e("MDX-aspects",
					"IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "
							+ sig);
			throw new IncompatibleClassChangeError(
					"IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		return null;
	}
	
	
	/**
	 * The parameter is named savedInstanceState but carries the outState Bundle from
	 * onSaveInstanceState.
	 */
	private static final void proceedOnSaveInstanceState(
			FragmentActivity ajc$this,
			Bundle savedInstanceState, JoinPoint ajc$jp) {
		ajc$this.ctx_onSaveInstanceState(savedInstanceState);
	}

	private static final java.lang.Object onSaveInstanceState_advice(
			FragmentActivity $this,
			Bundle savedInstanceState, JoinPoint intercept_jp_0,
			Plugin aspect0, AroundClosure ajc$aroundClosure, JoinPoint combined) {

		// Same phase pattern as onBackPressed_advice, with the outgoing Bundle as the single
		// argument.
		Signature sig = combined.getSignature();

		java.lang.reflect.Method m = aspect0.getMethod(sig);
		Object obj = combined.getThis();
		CtxInvocationHandler cih;

		CtxPluginAnnotation ann = null;
		try {
			ann = aspect0.getAnnotation(sig);
			if (ann == null) {
				proceedOnSaveInstanceState($this, savedInstanceState, intercept_jp_0);

			} else {
				String pluginId = ann.plugin();
				aspect0.setHandler(pluginId, obj, ann);
				cih = ((ObjectContext) obj).getHandler(pluginId);

				if (cih == null) {
					//proceeding with original method
					proceedOnSaveInstanceState($this, savedInstanceState, intercept_jp_0);
				} else {
					// Handlers get the Bundle before the superclass writes its state into it.
					cih.invoke(0, obj, m, combined.getArgs(),
				            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)obj));
						
					boolean proceed = (Boolean) cih.invoke(1, obj, m, combined.getArgs(),
							Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)obj));
					
					if (proceed) {						
						//proceeding with original method
						proceedOnSaveInstanceState($this, savedInstanceState, intercept_jp_0);
					}

					// In phase 2 the Bundle already holds the superclass's saved state if the call
					// proceeded.
					cih.invoke(2, obj, m, combined.getArgs(), 
							Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)obj));
				}
			}
		} catch (IncompatibleClassChangeError ex) {
			Log.e("MDX-aspects",
					"IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "
							+ sig);
			throw new IncompatibleClassChangeError(
					"IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		return null;
	}


	/**
	 * Proceed helper for onStart; it only forwards to ctx_onStart.
	 */
	private static final void proceedOnStart(
			FragmentActivity ajc$this, JoinPoint ajc$jp) {
		ajc$this.ctx_onStart();
	}

	private static final java.lang.Object onStart_advice(
			FragmentActivity $this,
			JoinPoint intercept_jp_0, Plugin aspect0,
			AroundClosure ajc$aroundClosure, JoinPoint combined) {

		// Same phase pattern as onBackPressed_advice, for onStart.
		Signature sig = combined.getSignature();

		java.lang.reflect.Method m = aspect0.getMethod(sig);
		Object obj = combined.getThis();
		CtxInvocationHandler cih;

		CtxPluginAnnotation ann = null;
		try {
			ann = aspect0.getAnnotation(sig);
			if (ann == null) {
				proceedOnStart($this, intercept_jp_0);

			} else {
				String pluginId = ann.plugin();
				aspect0.setHandler(pluginId, obj, ann);
				cih = ((ObjectContext) obj).getHandler(pluginId);

				if (cih == null) {
					//proceeding with original method
					proceedOnStart($this, intercept_jp_0);
				} else {
					// Phase 0 runs before the superclass starts the activity.
					cih.invoke(0, obj, m, combined.getArgs(),
				            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)obj));
						
					boolean proceed = (Boolean) cih.invoke(1, obj, m, combined.getArgs(),
							Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)obj));
					
					if (proceed) {						
						//proceeding with original method
						proceedOnStart($this, intercept_jp_0);
					}

					// Phase 2 runs whether or not super.onStart ran.
					cih.invoke(2, obj, m, combined.getArgs(), 
							Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)obj));
				}
			}
		} catch (IncompatibleClassChangeError ex) {
			Log.e("MDX-aspects",
					"IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "
							+ sig);
			throw new IncompatibleClassChangeError(
					"IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		return null;
	}
	

	
	/**
	 * Proceed helper for onStop; it only forwards to ctx_onStop.
	 */
	private static final void proceedOnStop(
			FragmentActivity ajc$this, JoinPoint ajc$jp) {
		ajc$this.ctx_onStop();
	}

	private static final java.lang.Object onStop_advice(
			FragmentActivity $this,
			JoinPoint intercept_jp_0, Plugin aspect0,
			AroundClosure ajc$aroundClosure, JoinPoint combined) {

		// Same phase pattern as onBackPressed_advice, for onStop.
		Signature sig = combined.getSignature();

		java.lang.reflect.Method m = aspect0.getMethod(sig);
		Object obj = combined.getThis();
		CtxInvocationHandler cih;

		CtxPluginAnnotation ann = null;
		try {
			ann = aspect0.getAnnotation(sig);
			if (ann == null) {
				proceedOnStop($this, intercept_jp_0);

			} else {
				String pluginId = ann.plugin();
				aspect0.setHandler(pluginId, obj, ann);
				cih = ((ObjectContext) obj).getHandler(pluginId);

				if (cih == null) {
					//proceeding with original method
					proceedOnStop($this, intercept_jp_0);
				} else {
					// Phase 0 runs before the superclass stops the activity.
					cih.invoke(0, obj, m, combined.getArgs(),
				            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)obj));
						
					boolean proceed = (Boolean) cih.invoke(1, obj, m, combined.getArgs(),
							Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)obj));
					
					if (proceed) {						
						//proceeding with original method
						proceedOnStop($this, intercept_jp_0);
					}

					// Phase 2 runs whether or not super.onStop ran.
					cih.invoke(2, obj, m, combined.getArgs(),
							Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) obj));
				}
			}
		} catch (IncompatibleClassChangeError ex) {
			Log.e("MDX-aspects",
					"IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "
							+ sig);
			throw new IncompatibleClassChangeError(
					"IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		return null;
	}
	
	
	// Static join point descriptors for the intercepted lifecycle methods.
	private static final Factory ajcFactory = new Factory("<Unknown>", FragmentActivity.class);

	/**
	 * Each descriptor is built through ajcFactory, which is declared above all of them; static
	 * fields initialize in textual order, so a descriptor moved above the factory would find it
	 * null when the class loads. Here modifiers "1" is the public flag, the three parameter types
	 * and names are colon-separated ("int:int:android.content.Intent" and "arg0:arg1:arg2"), the
	 * exception list is empty and the return type is void.
	 */
	private static final JoinPoint.StaticPart _ajc$activityResultPoint = ajcFactory
			.makeSJP(
					"method-execution",
					ajcFactory.makeMethodSig(
							"1",
							"onActivityResult",
							"draleVel.android.support.v4.app.FragmentActivity",
							"int:int:android.content.Intent",
							"arg0:arg1:arg2", "", "void"), 0);

	/**
	 * No parameters, so the type and name lists are empty strings.
	 */
	private static final JoinPoint.StaticPart _ajc$backPressedPoint = ajcFactory
			.makeSJP(
					"method-execution",
					ajcFactory.makeMethodSig(
							"1",
							"onBackPressed",
							"draleVel.android.support.v4.app.FragmentActivity",
							"", "", "", "void"), 0);

	/**
	 * One Bundle parameter named arg0; public, void.
	 */
	private static final JoinPoint.StaticPart _ajc$createPoint = ajcFactory
			.makeSJP(
					"method-execution",
					ajcFactory.makeMethodSig(
							"1",
							"onCreate",
							"draleVel.android.support.v4.app.FragmentActivity",
							"android.os.Bundle", "arg0", "", "void"), 0);

	/**
	 * Two parameters and a boolean return type, matching the override's signature.
	 */
	private static final JoinPoint.StaticPart _ajc$createPanelMenuPoint = ajcFactory
			.makeSJP(
					"method-execution",
					ajcFactory.makeMethodSig(
							"1",
							"onCreatePanelMenu",
							"draleVel.android.support.v4.app.FragmentActivity",
							"int:android.view.Menu", "arg0:arg1", "",
							"boolean"), 0);

	/**
	 * No parameters; public, void.
	 */
	private static final JoinPoint.StaticPart _ajc$destroyPoint = ajcFactory
			.makeSJP(
					"method-execution",
					ajcFactory.makeMethodSig(
							"1",
							"onDestroy",
							"draleVel.android.support.v4.app.FragmentActivity",
							"", "", "", "void"), 0);

	/**
	 * Unlike the overrides above, onKeyUp, onPostCreate and onRestoreInstanceState share
	 * pluginAdvice and pass the proceed step as a Callable; the parameters are final so the
	 * anonymous class can capture them.
	 */
	@Override
	@InterceptMethod(wrap = true)
	public boolean onKeyUp(final int keyCode, final KeyEvent event) {
		// keyCode is boxed, so handlers receive {Integer keyCode, event}.
		JoinPoint j = Factory.makeJP(_ajc$keyUpPoint, this, this, Conversions.intObject(keyCode), event);
		// pluginAdvice returns the Callable's Boolean on a proceed path, or null when phase 1
		// declines; Conversions.booleanValue converts that Object back to the primitive.
		return Conversions.booleanValue(pluginAdvice(j, Plugin.aspectOf(), new java.util.concurrent.Callable<Object>() {
			public Object call() {
				// Boxes the superclass result so it can pass through the Object-typed Callable.
				return Conversions.booleanObject(ctx_onKeyUp(keyCode, event));
			}
		}));
	}

	/**
	 * Called only from the Callable above.
	 */
	public boolean ctx_onKeyUp(int keyCode, KeyEvent event) {
		return super.onKeyUp(keyCode, event);
	}

	/**
	 * Public route to super.onKeyUp that runs no handler phase.
	 */
	public boolean super_ctx_onKeyUp(int keyCode, KeyEvent event) {
		return super.onKeyUp(keyCode, event);
	}

	@Override
	@InterceptMethod(wrap = true)
	protected void onPostCreate(final Bundle savedInstanceState) {
		// The JoinPoint's one argument is the Bundle, which may be null.
		JoinPoint j = Factory.makeJP(_ajc$postCreatePoint, this, this, savedInstanceState);
		// The return value is ignored because the callback is void.
		pluginAdvice(j, Plugin.aspectOf(), new java.util.concurrent.Callable<Object>() {
			public Object call() {
				ctx_onPostCreate(savedInstanceState);
				// Void callbacks return null from the Callable, so pluginAdvice's result is null
				// on every path.
				return null;
			}
		});
	}

	/**
	 * Called only from the Callable in onPostCreate.
	 */
	protected void ctx_onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
	}

	/**
	 * Public route to super.onPostCreate that runs no handler phase.
	 */
	public void super_ctx_onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
	}

	@Override
	@InterceptMethod(wrap = true)
	protected void onRestoreInstanceState(final Bundle savedInstanceState) {
		// The Bundle is the single JoinPoint argument handlers receive.
		JoinPoint j = Factory.makeJP(_ajc$restoreInstanceStatePoint, this, this, savedInstanceState);
		// The return value is ignored; only the side effects of the phases and of super matter.
		pluginAdvice(j, Plugin.aspectOf(), new java.util.concurrent.Callable<Object>() {
			public Object call() {
				ctx_onRestoreInstanceState(savedInstanceState);
				// Returns null so the Callable's Object contract is met for this void callback.
				return null;
			}
		});
	}

	/**
	 * Called only from the Callable in onRestoreInstanceState.
	 */
	protected void ctx_onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	/**
	 * Public route to super.onRestoreInstanceState that runs no handler phase.
	 */
	public void super_ctx_onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	/**
	 * The plugin phases of onKeyUp, onPostCreate and onRestoreInstanceState, as in the advices
	 * above: the original runs through ctx_ when there is no handler or phase 1 allows it, and its
	 * result (null for void) is returned; a declined call returns null.
	 */
	private static Object pluginAdvice(JoinPoint combined, Plugin aspect0, java.util.concurrent.Callable<Object> original) {
		// Fetched before the try, so an IncompatibleClassChangeError from these lookups escapes
		// without the log line below.
		Signature sig = combined.getSignature();
		java.lang.reflect.Method m = aspect0.getMethod(sig);
		Object obj = combined.getThis();
		Object result = null;
		try {
			// Combines the two no-handler cases of the older advices: a null annotation leaves cih
			// null, and so does a null getHandler result.
			CtxPluginAnnotation ann = aspect0.getAnnotation(sig);
			CtxInvocationHandler cih = null;
			if (ann != null) {
				String pluginId = ann.plugin();
				aspect0.setHandler(pluginId, obj, ann);
				cih = ((ObjectContext) obj).getHandler(pluginId);
			}
			// With no handler the Callable's result is returned at once, with no phase calls at
			// all.
			if (cih == null) {
				return original.call();
			}
			// Unlike the per-method advices, the context is fetched once and reused, so all three
			// phases get the same reference even if phase 0 changes what Plugin would return.
			Object context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) obj);
			cih.invoke(0, obj, m, combined.getArgs(), context);
			// Phase 1's result is unboxed as a Boolean; when false, result stays null and that is
			// what the caller gets.
			if ((Boolean) cih.invoke(1, obj, m, combined.getArgs(), context)) {
				result = original.call();
			}
			// Phase 2 runs after the Callable or after a decline, but not after an exception from
			// the Callable or an earlier phase.
			cih.invoke(2, obj, m, combined.getArgs(), context);
		} catch (IncompatibleClassChangeError ex) {
			// Logs the signature, then throws a new IncompatibleClassChangeError without the
			// caught one as its cause, like the per-method advices.
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		} catch (RuntimeException e) {
			// RuntimeException must be caught before Exception, because Java rejects a catch of a
			// subclass placed after its superclass; rethrowing it keeps it from being wrapped
			// again below.
			throw e;
		} catch (Exception e) {
			// Callable.call may throw checked exceptions, and these are wrapped in a
			// RuntimeException because pluginAdvice declares none.
			throw new RuntimeException(e);
		}
		return result;
	}

	/**
	 * Public (modifiers "1"), two parameters, boolean return.
	 */
	private static final JoinPoint.StaticPart _ajc$keyUpPoint = ajcFactory.makeSJP("method-execution",
			ajcFactory.makeMethodSig("1", "onKeyUp", "draleVel.android.support.v4.app.FragmentActivity",
					"int:android.view.KeyEvent", "arg0:arg1", "", "boolean"), 0);

	/**
	 * Modifiers "4" is the protected flag, matching the protected onPostCreate override.
	 */
	private static final JoinPoint.StaticPart _ajc$postCreatePoint = ajcFactory.makeSJP("method-execution",
			ajcFactory.makeMethodSig("4", "onPostCreate", "draleVel.android.support.v4.app.FragmentActivity",
					"android.os.Bundle", "arg0", "", "void"), 0);

	/**
	 * Also protected ("4"), one Bundle parameter, void.
	 */
	private static final JoinPoint.StaticPart _ajc$restoreInstanceStatePoint = ajcFactory.makeSJP("method-execution",
			ajcFactory.makeMethodSig("4", "onRestoreInstanceState", "draleVel.android.support.v4.app.FragmentActivity",
					"android.os.Bundle", "arg0", "", "void"), 0);

	/**
	 * Public, two parameters (int, KeyEvent), boolean return, matching onKeyDown.
	 */
	private static final JoinPoint.StaticPart _ajc$keyDownPoint = ajcFactory
			.makeSJP(
					"method-execution",
					ajcFactory.makeMethodSig(
							"1",
							"onKeyDown",
							"draleVel.android.support.v4.app.FragmentActivity",
							"int:android.view.KeyEvent", "arg0:arg1", "",
							"boolean"), 0);

	/**
	 * Public, no parameters, void.
	 */
	private static final JoinPoint.StaticPart _ajc$pausePoint = ajcFactory
			.makeSJP(
					"method-execution",
					ajcFactory.makeMethodSig(
							"1",
							"onPause",
							"draleVel.android.support.v4.app.FragmentActivity",
							"", "", "", "void"), 0);

	/**
	 * Public, one Intent parameter, void.
	 */
	private static final JoinPoint.StaticPart _ajc$newIntentPoint = ajcFactory
			.makeSJP(
					"method-execution",
					ajcFactory.makeMethodSig(
							"1",
							"onNewIntent",
							"draleVel.android.support.v4.app.FragmentActivity",
							"android.content.Intent", "arg0", "", "void"), 0);

	/**
	 * Public, no parameters, void.
	 */
	private static final JoinPoint.StaticPart _ajc$resumePoint = ajcFactory
			.makeSJP(
					"method-execution",
					ajcFactory.makeMethodSig(
							"1",
							"onResume",
							"draleVel.android.support.v4.app.FragmentActivity",
							"", "", "", "void"), 0);

	/**
	 * Public, no parameters, void.
	 */
	private static final JoinPoint.StaticPart _ajc$postResumePoint = ajcFactory
			.makeSJP(
					"method-execution",
					ajcFactory.makeMethodSig(
							"1",
							"onPostResume",
							"draleVel.android.support.v4.app.FragmentActivity",
							"", "", "", "void"), 0);

	/**
	 * Public, one Bundle parameter, void.
	 */
	private static final JoinPoint.StaticPart _ajc$saveInstanceStatePoint = ajcFactory
			.makeSJP(
					"method-execution",
					ajcFactory.makeMethodSig(
							"1",
							"onSaveInstanceState",
							"draleVel.android.support.v4.app.FragmentActivity",
							"android.os.Bundle", "arg0", "", "void"), 0);

	/**
	 * Public, no parameters, void.
	 */
	private static final JoinPoint.StaticPart _ajc$startPoint = ajcFactory
			.makeSJP(
					"method-execution",
					ajcFactory.makeMethodSig(
							"1",
							"onStart",
							"draleVel.android.support.v4.app.FragmentActivity",
							"", "", "", "void"), 0);

	/**
	 * Public, no parameters, void.
	 */
	private static final JoinPoint.StaticPart _ajc$stopPoint = ajcFactory
			.makeSJP(
					"method-execution",
					ajcFactory.makeMethodSig(
							"1",
							"onStop",
							"draleVel.android.support.v4.app.FragmentActivity",
							"", "", "", "void"), 0);

	/**
	 * Public, one support-library Fragment parameter, void; declared last, and like the others it
	 * depends on ajcFactory already being set.
	 */
	private static final JoinPoint.StaticPart _ajc$attachFragmentPoint = ajcFactory
			.makeSJP(
					"method-execution",
					ajcFactory.makeMethodSig(
							"1",
							"onAttachFragment",
							"draleVel.android.support.v4.app.FragmentActivity",
							"android.support.v4.app.Fragment", "arg0", "",
							"void"), 0);
}
