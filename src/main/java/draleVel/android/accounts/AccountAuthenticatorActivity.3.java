package draleVel.android.accounts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.KeyEvent;

import citrix.CtxPluginAnnotation;

import com.pelvaro.APIContainment.aspects.ActivityAspect;
import com.pelvaro.APIContainment.aspects.Plugin;
import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import com.pelvaro.APIContainment.helper.ObjectContext;
import com.pelvaro.APIContainment.policies.PolicyManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * The aspect reads this plugin name to pick the handler for each intercepted lifecycle or key call
 * on this class.
 */
@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class AccountAuthenticatorActivity extends android.accounts.AccountAuthenticatorActivity
	implements ObjectContext
{
    /**
     * A handler registered for this activity through ObjectContext.
     */
    public CtxInvocationHandler handler;

	/**
	 * Policies are initialized and notified of onCreate before the bundle is dispatched. This way
	 * they are in place before any plugin handler or ctx_ code runs for this activity.
	 */
	private static final Object onCreateAdvice(AccountAuthenticatorActivity ado, Bundle b, JoinPoint joinPoint, ActivityAspect aspect, AroundClosure closure, JoinPoint inthis) {Activity a = (Activity)inthis.getThis();PolicyManager.initialize(a); PolicyManager.onCreate(a);Log.d("ActivityAspect", "onCreate");dispatchBundleOnCreate(ado,b,joinPoint);return null;}
	
	
	/**
	 * Every callCtx helper ignores jp and forwards only the real arguments to the matching ctx_
	 * method.
	 */
	private static final void callCtxOnCreate(AccountAuthenticatorActivity ado, Bundle savedInstanceState,PersistableBundle persistentState,JoinPoint jp)
	{
		ado.ctx_onCreate(savedInstanceState,persistentState);
	}

	/**
	 * Wraps ctx_onCreate with the plugin handler's three phases. The same pattern is repeated for
	 * destroy, key, new-intent and pause events below.
	 */
	private static final Object pluginOnCreateAdvice(AccountAuthenticatorActivity obj, Bundle savedInstanceState,PersistableBundle persistentState,JoinPoint jp,Plugin aspect , AroundClosure closure, JoinPoint inthis)
	{
		Signature sig = inthis.getSignature();
		java.lang.reflect.Method m = aspect.getMethod(sig);
	    Object object = inthis.getThis();
	    CtxInvocationHandler handler;
		try {
	    CtxPluginAnnotation annotation = aspect.getAnnotation(sig);
	    if (annotation==null)
	    {
	    	// With no annotation on the intercepted signature, the original lifecycle code runs
	    	// directly and no handler phases are invoked.
	    	callCtxOnCreate(obj,savedInstanceState,persistentState,jp);
	    	return null;
	    }
	    
	    String plugin = annotation.plugin();
	    // setHandler must come before getHandler. The lookup below finds only what was registered
	    // under this plugin name on this object.
	    aspect.setHandler(plugin, object, annotation);
	    handler = ((ObjectContext) object).getHandler(plugin);
		}
		catch (java.lang.IncompatibleClassChangeError e)
		{
			// The signature is logged first, because the rethrown error carries only a fixed
			// message and not the original error.
			Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			throw new java.lang.IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
	    // A null handler gets the same direct fall-through as a missing annotation.
	    if(handler==null)
	    {
	    	callCtxOnCreate(obj,savedInstanceState,persistentState,jp);
	    	return null;
	    }
	    // Phase 0 runs before the wrapped call and phase 2 after it. Both always run once a
	    // handler exists, whatever phase 1 decides. An exception from phase 0 or 1 skips the rest.
	    handler.invoke(0,object,m,inthis.getArgs(),((ObjectContext) object).getContext());
	    // Phase 1's result decides whether ctx_onCreate runs. It is unboxed into a boolean, so a
	    // null result throws NullPointerException here before ctx_onCreate or phase 2 can run.
	    boolean run = (boolean)handler.invoke(1,object,m,inthis.getArgs(),((ObjectContext) object).getContext());
		if(run)
			callCtxOnCreate(obj,savedInstanceState,persistentState,jp);
	    handler.invoke(2,object,m,inthis.getArgs(),((ObjectContext) object).getContext());
	    return null;
	}
	private static final void dispatchOnCreate(AccountAuthenticatorActivity ado, Bundle savedInstanceState,PersistableBundle persistentState, JoinPoint jp) {
		// The join point is passed both as jp and as inthis, and no closure is supplied. Signature
		// and arguments therefore come from this same join point.
		pluginOnCreateAdvice(ado, savedInstanceState,persistentState,jp, Plugin.aspectOf(), null,jp);
	}

	private static final Object onCreateWithStateAdvice(AccountAuthenticatorActivity ado, final Bundle b,PersistableBundle p ,JoinPoint jp, ActivityAspect aspect, AroundClosure c, JoinPoint inthis)
	{
		Activity a = (Activity)inthis.getThis();
		// initialize must precede onCreate, which acts on the activity registered here.
		PolicyManager.initialize(a); 
		PolicyManager.onCreate(a);
		Log.d("ActivityAspect", "onCreate");
		dispatchOnCreate(ado,b,p,jp);
		return null; 
	}
	private static final void callCtxOnDestroy(AccountAuthenticatorActivity ado, JoinPoint jp)
	{
		ado.ctx_onDestroy();
	}
	
	private static final Object pluginOnDestroyAdvice(AccountAuthenticatorActivity obj, JoinPoint jp,Plugin aspect , AroundClosure closure, JoinPoint inthis)
	{
		Signature sig = inthis.getSignature();
		java.lang.reflect.Method m = aspect.getMethod(sig);
	    Object object = inthis.getThis();
	    CtxInvocationHandler handler;
		try {
	    CtxPluginAnnotation annotation = aspect.getAnnotation(sig);
	    if (annotation==null)
	    {
	    	callCtxOnDestroy(obj,jp);
	    	return null;
	    }
	    
	    String plugin = annotation.plugin();
	    aspect.setHandler(plugin, object, annotation);
	    handler = ((ObjectContext) object).getHandler(plugin);
		}
		catch (java.lang.IncompatibleClassChangeError e)
		{
			Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			throw new java.lang.IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
	    if(handler==null)
	    {
	    	callCtxOnDestroy(obj,jp);
	    	return null;
	    }
	    // Each phase receives freshly fetched join point arguments and the context from
	    // ObjectContext.
	    handler.invoke(0,object,m,inthis.getArgs(),((ObjectContext) object).getContext());
	    boolean run = (boolean)handler.invoke(1,object,m,inthis.getArgs(),((ObjectContext) object).getContext());
		if(run)
			callCtxOnDestroy(obj,jp);
	    handler.invoke(2,object,m,inthis.getArgs(),((ObjectContext) object).getContext());
	    return null;
	}
	
	private static final boolean callCtxOnKeyDown(AccountAuthenticatorActivity ado, int keyCode, KeyEvent event,JoinPoint jp)
	{
		return ado.ctx_onKeyDown(keyCode,event);
	}

	/**
	 * Same phase sequence as onCreate, but the boolean result of ctx_onKeyDown is passed back
	 * through Object.
	 */
	private static final Object pluginOnKeyDownAdvice(AccountAuthenticatorActivity obj, int keyCode, KeyEvent event,JoinPoint jp,Plugin aspect , AroundClosure closure, JoinPoint inthis)
	{
		Signature sig = inthis.getSignature();
		java.lang.reflect.Method m = aspect.getMethod(sig);
	    Object object = inthis.getThis();
	    CtxInvocationHandler handler;
		try {
	    CtxPluginAnnotation annotation = aspect.getAnnotation(sig);
	    if (annotation==null)
	    {
	    	// The key advice returns the wrapped result directly on the fall-through path. The
	    	// void lifecycle advice returns null instead.
	    	return callCtxOnKeyDown(obj,keyCode,event,jp);
	    }
	    
	    String plugin = annotation.plugin();
	    aspect.setHandler(plugin, object, annotation);
	    handler = ((ObjectContext) object).getHandler(plugin);
		}
		catch (java.lang.IncompatibleClassChangeError e)
		{
			Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			throw new java.lang.IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
	    if(handler==null)
	    {
	    	return callCtxOnKeyDown(obj,keyCode,event,jp);
	    }
	    handler.invoke(0,object,m,inthis.getArgs(),((ObjectContext) object).getContext());
	    boolean run = (boolean)handler.invoke(1,object,m,inthis.getArgs(),((ObjectContext) object).getContext());
	    // ret stays null when phase 1 returns false. A vetoed key event therefore yields null
	    // rather than false to the caller.
	    Object ret=null;
		if(run)
			ret = callCtxOnKeyDown(obj,keyCode,event,jp);
	    handler.invoke(2,object,m,inthis.getArgs(),((ObjectContext) object).getContext());
	    // Whatever phase 2 does, it cannot change ret. The value from ctx_onKeyDown is what gets
	    // returned.
	    return ret;
	}
	private static final boolean callCtxOnKeyLongPress(AccountAuthenticatorActivity ado, int keyCode, KeyEvent event,JoinPoint jp)
	{
		return ado.ctx_onKeyLongPress(keyCode,event);
	}

	private static final Object pluginOnKeyLongPressAdvice(AccountAuthenticatorActivity obj, int keyCode, KeyEvent event,JoinPoint jp,Plugin aspect , AroundClosure closure, JoinPoint inthis)
	{
		Signature sig = inthis.getSignature();
		java.lang.reflect.Method m = aspect.getMethod(sig);
	    Object object = inthis.getThis();
	    CtxInvocationHandler handler;
		try {
	    CtxPluginAnnotation annotation = aspect.getAnnotation(sig);
	    if (annotation==null)
	    {
	    	 return callCtxOnKeyLongPress(obj,keyCode,event,jp);
	    }
	    
	    String plugin = annotation.plugin();
	    aspect.setHandler(plugin, object, annotation);
	    handler = ((ObjectContext) object).getHandler(plugin);
		}
		catch (java.lang.IncompatibleClassChangeError e)
		{
			Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			throw new java.lang.IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
	    if(handler==null)
	    {
	    	return callCtxOnKeyLongPress(obj,keyCode,event,jp);
	    }
	    handler.invoke(0,object,m,inthis.getArgs(),((ObjectContext) object).getContext());
	    boolean run = (boolean)handler.invoke(1,object,m,inthis.getArgs(),((ObjectContext) object).getContext());
	    Object ret=null;
		if(run)
			ret = callCtxOnKeyLongPress(obj,keyCode,event,jp);
	    handler.invoke(2,object,m,inthis.getArgs(),((ObjectContext) object).getContext());
	    return ret;
	}
	
	private static final boolean callCtxOnKeyUp(AccountAuthenticatorActivity ado, int keyCode, KeyEvent event,JoinPoint jp)
	{
		return ado.ctx_onKeyUp(keyCode,event);
	}

	private static final Object pluginOnKeyUpAdvice(AccountAuthenticatorActivity obj, int keyCode, KeyEvent event,JoinPoint jp,Plugin aspect , AroundClosure closure, JoinPoint inthis)
	{
		Signature sig = inthis.getSignature();
		java.lang.reflect.Method m = aspect.getMethod(sig);
	    Object object = inthis.getThis();
	    CtxInvocationHandler handler;
		try {
	    CtxPluginAnnotation annotation = aspect.getAnnotation(sig);
	    if (annotation==null)
	    {
	    	return callCtxOnKeyUp(obj,keyCode,event,jp);
	    }
	    
	    String plugin = annotation.plugin();
	    aspect.setHandler(plugin, object, annotation);
	    handler = ((ObjectContext) object).getHandler(plugin);
		}
		catch (java.lang.IncompatibleClassChangeError e)
		{
			Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			throw new java.lang.IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
	    if(handler==null)
	    {
	    	return callCtxOnKeyUp(obj,keyCode,event,jp);
	    }
	    handler.invoke(0,object,m,inthis.getArgs(),((ObjectContext) object).getContext());
	    boolean run = (boolean)handler.invoke(1,object,m,inthis.getArgs(),((ObjectContext) object).getContext());
	    Object ret=null;
		if(run)
			ret = callCtxOnKeyUp(obj,keyCode,event,jp);
	    handler.invoke(2,object,m,inthis.getArgs(),((ObjectContext) object).getContext());
	    return ret;
	}
	private static final void callCtxOnNewIntent(AccountAuthenticatorActivity ado, Intent intent,JoinPoint jp)
	{
		ado.ctx_onNewIntent(intent);
	}
	
	/**
	 * A new intent is handled through the same three-phase sequence. Phase 1 can suppress
	 * ctx_onNewIntent.
	 */
	private static final Object pluginOnNewIntentAdvice(AccountAuthenticatorActivity obj, Intent intent,JoinPoint jp,Plugin aspect , AroundClosure closure, JoinPoint inthis)
	{
		Signature sig = inthis.getSignature();
		java.lang.reflect.Method m = aspect.getMethod(sig);
	    Object object = inthis.getThis();
	    CtxInvocationHandler handler;
		try {
	    CtxPluginAnnotation annotation = aspect.getAnnotation(sig);
	    if (annotation==null)
	    {
	    	callCtxOnNewIntent(obj,intent,jp);
	    	return null;
	    }
	    
	    String plugin = annotation.plugin();
	    aspect.setHandler(plugin, object, annotation);
	    handler = ((ObjectContext) object).getHandler(plugin);
		}
		catch (java.lang.IncompatibleClassChangeError e)
		{
			Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			throw new java.lang.IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
	    if(handler==null)
	    {
	    	callCtxOnNewIntent(obj,intent,jp);
	    	return null;
	    }
	    handler.invoke(0,object,m,inthis.getArgs(),((ObjectContext) object).getContext());
	    boolean run = (boolean)handler.invoke(1,object,m,inthis.getArgs(),((ObjectContext) object).getContext());
		if(run)
			callCtxOnNewIntent(obj,intent,jp);
	    handler.invoke(2,object,m,inthis.getArgs(),((ObjectContext) object).getContext());
	    return null;
	}
	
	private static final void callCtxOnPause(AccountAuthenticatorActivity ado, JoinPoint jp)
	{
		ado.ctx_onPause();
	}

	/**
	 * Phase 1 can suppress ctx_onPause while phases 0 and 2 still run.
	 */
	private static final Object pluginOnPauseAdvice(AccountAuthenticatorActivity obj, JoinPoint jp,Plugin aspect , AroundClosure closure, JoinPoint inthis)
	{
		Signature sig = inthis.getSignature();
		java.lang.reflect.Method m = aspect.getMethod(sig);
	    Object object = inthis.getThis();
	    CtxInvocationHandler handler;
		try {
	    CtxPluginAnnotation annotation = aspect.getAnnotation(sig);
	    if (annotation==null)
	    {
	    	callCtxOnPause(obj,jp);
	    	return null;
	    }
	    
	    String plugin = annotation.plugin();
	    aspect.setHandler(plugin, object, annotation);
	    handler = ((ObjectContext) object).getHandler(plugin);
		}
		catch (java.lang.IncompatibleClassChangeError e)
		{
			Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			throw new java.lang.IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
	    if(handler==null)
	    {
	    	callCtxOnPause(obj,jp);
	    	return null;
	    }
	    handler.invoke(0,object,m,inthis.getArgs(),((ObjectContext) object).getContext());
	    boolean run = (boolean)handler.invoke(1,object,m,inthis.getArgs(),((ObjectContext) object).getContext());
		if(run)
			callCtxOnPause(obj,jp);
	    handler.invoke(2,object,m,inthis.getArgs(),((ObjectContext) object).getContext());
	    return null;
	}
	
	/**
	 * Forwards the saved state to ctx_onPostCreate unchanged. A null bundle is passed through as
	 * is.
	 */
	private static final void callCtxOnPostCreate(AccountAuthenticatorActivity ado, Bundle savedInstanceState,JoinPoint jp)
	{
		ado.ctx_onPostCreate(savedInstanceState);
	}
	
}
