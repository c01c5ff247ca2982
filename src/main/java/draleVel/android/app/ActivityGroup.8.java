package draleVel.android.app;

import android.net.Uri;
import android.util.Log;
import android.view.View;

import citrix.CtxPluginAnnotation;
import com.pelvaro.APIContainment.aspects.Plugin;
import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import com.pelvaro.APIContainment.helper.ObjectContext;
import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Activity group whose listed methods are routed through the named plugin. Each advice method
 * below resolves a handler per call and otherwise falls back to the plain call.
 */
@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class ActivityGroup extends android.app.ActivityGroup implements ObjectContext {
	
	/**
	 * The static advice methods never read this field; they get their handler through getHandler
	 * on the instance, keyed by the plugin name.
	 */
	public CtxInvocationHandler handler = null;
	
	// The plugin handler is invoked in three phases around the original call:
	// phase 0 before it, phase 1 decides whether the original call runs, phase 2 after it.
	private static final Object findViewByIdAdvice(ActivityGroup inst, int id, JoinPoint outerJp,
			 Plugin pThat, AroundClosure closure, JoinPoint instJP) {
		Object toReturn = null;
		Signature sig = instJP.getSignature();
		Method method = pThat.getMethod(sig);
		Object concreteInst = instJP.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = pThat.getAnnotation(sig);
			// With no annotation on the intercepted signature, the original runs directly and no
			// handler phase is invoked at all.
			if (annotation == null)
			{
				return proceedFindViewById(inst, id, outerJp);
			}
			String name = annotation.plugin();
			// The handler is registered on every call, before it is looked up, so getHandler below
			// sees the entry for this name and instance.
			pThat.setHandler(name, concreteInst, annotation);
			// The cast needs the intercepted object to implement ObjectContext; this class does,
			// but a subclass reached through a different join point must too.
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) concreteInst, name);
		} catch (IncompatibleClassChangeError e)
		{
			// Only annotation lookup and handler resolution are guarded; errors from the handler
			// phases or the original call pass through untouched. The signature appears only in
			// the log, since the new error does not carry the caught one as its cause.
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		// A registered name with no handler behind it still lets the original run, so a missing
		// plugin never blocks the call.
		if (handler == null)
		{
			toReturn = proceedFindViewById(inst, id, outerJp);
		}
		else {
			// Each phase is handed a fresh args array and a fresh context from the instance, so
			// nothing one phase changes in its own copy reaches the next.
			handler.invoke(0, concreteInst, method, instJP.getArgs(),	Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) concreteInst));
			// Phase 1 alone decides whether the original runs; a false result skips it silently
			// and leaves toReturn null.
			boolean result = (boolean) handler.invoke(1, concreteInst, method, instJP.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) concreteInst));
			if (result) {
				// If the original throws, phase 2 is skipped because there is no finally block.
				toReturn = proceedFindViewById(inst, id, outerJp);
			}
			// Phase 2 runs whether or not the original ran. It receives only the arguments, not
			// toReturn, so it cannot see or replace the view returned.
			handler.invoke(2, concreteInst,	method, instJP.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) concreteInst));
		}
		// Callers get null both when no view matches the id and when phase 1 vetoed the lookup;
		// the two cases look the same.
		return toReturn;
	}
	
	/**
	 * Runs the original lookup without going back through a handler; outerJp is passed along but
	 * not read.
	 */
	private static final View proceedFindViewById(ActivityGroup inst,int id, JoinPoint outerJp) {
        return  inst.ctx_findViewById (id);
    }
	
	private static final Object finishActivityAdvice(ActivityGroup inst, int requestCode, JoinPoint outerJp,
			Plugin pThat, AroundClosure closure, JoinPoint instJP) {
		Signature sig = instJP.getSignature();
		Method method = pThat.getMethod(sig);
		Object concreteInst = instJP.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = pThat.getAnnotation(sig);
			if (annotation == null) 
			{
				// The advised method is void, so every path returns null to the weaving code.
				proceedFinishActivity(inst,requestCode, outerJp);
				return null;
			}
			String name = annotation.plugin();
			pThat.setHandler(name, concreteInst, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) concreteInst, name);
		} catch (IncompatibleClassChangeError e)
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null)
		{
			proceedFinishActivity(inst,requestCode, outerJp);
		}
		else {
			handler.invoke(0, concreteInst, method, instJP.getArgs(),	Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) concreteInst));
			boolean result = (boolean) handler.invoke(1, concreteInst, method, instJP.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) concreteInst));
			// Returning false from phase 1 leaves the activity for requestCode open with no error
			// raised.
			if (result) {
				proceedFinishActivity(inst,requestCode, outerJp);
			}
			handler.invoke(2, concreteInst, method, instJP.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) concreteInst));
		}
		return null;
	}
	
	private static final void proceedFinishActivity(ActivityGroup inst,int requestCode, JoinPoint outerJp) 
	{
        inst.ctx_finishActivity(requestCode);
    }
	
	/**
	 * Same three-phase flow as finishActivity, with the child activity also passed to the
	 * original.
	 */
	private static final Object finishActivityFromChildAdvice(ActivityGroup inst, android.app.Activity child, int requestCode, JoinPoint outerJp,
			Plugin pThat, AroundClosure closure, JoinPoint instJP) {
		Signature sig = instJP.getSignature();
		Method method = pThat.getMethod(sig);
		Object concreteInst = instJP.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = pThat.getAnnotation(sig);
			if (annotation == null) 
			{
				proceedFinishActivityFromChild(inst, child, requestCode, outerJp);
				return null;
			}
			String name = annotation.plugin();
			pThat.setHandler(name, concreteInst, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) concreteInst, name);
		} catch (IncompatibleClassChangeError e)
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null)
		{
			proceedFinishActivityFromChild(inst, child, requestCode, outerJp);
		}
		else {
			handler.invoke(0, concreteInst, method, instJP.getArgs(),	Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) concreteInst));
			boolean result = (boolean) handler.invoke(1, concreteInst, method, instJP.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) concreteInst));
			if (result) {
				proceedFinishActivityFromChild(inst, child, requestCode, outerJp);
			}
			handler.invoke(2, concreteInst,	method, instJP.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) concreteInst));
		}
		return null;
	}
	
	private static final void proceedFinishActivityFromChild(ActivityGroup inst,android.app.Activity child, int requestCode, JoinPoint outerJp) 
	{
        inst.ctx_finishActivityFromChild(child, requestCode);    
    }
	
	private static final void proceedFinishAfterTransition(ActivityGroup inst,JoinPoint outerJp) 
	{
        inst.ctx_finishAfterTransition();
    }
	
	/**
	 * Same flow as the other finish methods, with no arguments to the original call.
	 */
	private static final Object finishAffinityAdvice(ActivityGroup inst,  JoinPoint outerJp,
			Plugin pThat, AroundClosure closure, JoinPoint instJP) {
		Signature sig = instJP.getSignature();
		Method method = pThat.getMethod(sig);
		Object concreteInst = instJP.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = pThat.getAnnotation(sig);
			if (annotation == null) 
			{
				proceedFinishAffinity(inst, outerJp);
				return null;
			}
			String name = annotation.plugin();
			pThat.setHandler(name, concreteInst, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) concreteInst, name);
		} catch (IncompatibleClassChangeError e)
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null)
		{
			proceedFinishAffinity(inst, outerJp);
		}
		else {
			handler.invoke(0, concreteInst, method, instJP.getArgs(),	Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) concreteInst));
			boolean result = (boolean) handler.invoke(1, concreteInst, method, instJP.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) concreteInst));
			if (result) {
				proceedFinishAffinity(inst, outerJp);
			}
			handler.invoke(2, concreteInst, method, instJP.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) concreteInst));
		}
		return null;
	}
	
	private static final void proceedFinishAffinity(ActivityGroup inst,JoinPoint outerJp) 
	{
        inst.ctx_finishAffinity();
    }
	
	/**
	 * When phase 1 vetoes, the caller gets null rather than an empty array, so callers of fileList
	 * must handle null.
	 */
	private static final Object fileListAdvice(ActivityGroup inst, JoinPoint outerJp,
			Plugin pThat, AroundClosure closure, JoinPoint instJP) {
		Object toReturn = null;
		Signature sig = instJP.getSignature();
		Method method = pThat.getMethod(sig);
		Object concreteInst = instJP.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = pThat.getAnnotation(sig);
			if (annotation == null)
			{
				return proceedFileList(inst, outerJp);
			}
			String name = annotation.plugin();
			pThat.setHandler(name, concreteInst, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) concreteInst, name);
		} catch (IncompatibleClassChangeError e)
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null)
		{
			toReturn = proceedFileList(inst, outerJp);
		}
		else {
			handler.invoke(0, concreteInst, method, instJP.getArgs(),	Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) concreteInst));
			boolean result = (boolean) handler.invoke(1, concreteInst, method, instJP.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) concreteInst));
			if (result) {
				// The array comes straight from the original call and is handed back as is.
				toReturn = proceedFileList(inst, outerJp);
			}
			handler.invoke(2, concreteInst, method, instJP.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) concreteInst));
		}
		return toReturn;
	}
	
	private static final String[] proceedFileList(ActivityGroup inst, JoinPoint outerJp) 
	{
        return inst.ctx_fileList();
    }
	
	/**
	 * The enforce methods signal denial by throwing from the original call. If phase 1 returns
	 * false, no check runs and the call returns normally, as if permission were granted.
	 */
	private static final Object enforceUriPermissionAdvice(ActivityGroup inst, Uri uri ,int pid, int uid, int modeFlags, String message,  JoinPoint outerJp,
			Plugin pThat, AroundClosure closure, JoinPoint instJP) {
		Signature sig = instJP.getSignature();
		Method method = pThat.getMethod(sig);
		Object concreteInst = instJP.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = pThat.getAnnotation(sig);
			if (annotation == null) 
			{
				proceedEnforceUriPermission(inst, uri,pid, uid, modeFlags, message, outerJp);
				return null;
			}
			String name = annotation.plugin();
			pThat.setHandler(name, concreteInst, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) concreteInst, name);
		} catch (IncompatibleClassChangeError e)
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null)
		{
			proceedEnforceUriPermission(inst, uri,pid, uid, modeFlags, message, outerJp);
		}
		else {
			handler.invoke(0, concreteInst, method, instJP.getArgs(),	Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) concreteInst));
			boolean result = (boolean) handler.invoke(1, concreteInst, method, instJP.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) concreteInst));
			if (result) {
				proceedEnforceUriPermission(inst, uri,pid, uid, modeFlags, message, outerJp);
			}
			handler.invoke(2, concreteInst, method, instJP.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) concreteInst));
		}
		return null;
	}
	
	/**
	 * Handles the overload that also takes read and write permission names. It uses the same flow
	 * and passes every argument through unchanged.
	 */
	private static final Object enforceUriPermission2(ActivityGroup inst, Uri uri ,String readPermission, String writePermission, int pid, int uid, int modeFlags, String message,  JoinPoint outerJp,
			Plugin pThat, AroundClosure closure, JoinPoint instJP) {
		Signature sig = instJP.getSignature();
		Method method = pThat.getMethod(sig);
		Object concreteInst = instJP.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = pThat.getAnnotation(sig);
			if (annotation == null) 
			{
				proceedEnforceUriPermissionWithPermissions(inst,uri, readPermission, writePermission, pid, uid, modeFlags, message, outerJp);
				return null;
			}
			String name = annotation.plugin();
			pThat.setHandler(name, concreteInst, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) concreteInst, name);
		} catch (IncompatibleClassChangeError e)
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null)
		{
			proceedEnforceUriPermissionWithPermissions(inst, uri, readPermission, writePermission, pid, uid, modeFlags, message, outerJp);
		}
		else {
			handler.invoke(0, concreteInst, method, instJP.getArgs(),	Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) concreteInst));
			boolean result = (boolean) handler.invoke(1, concreteInst, method, instJP.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) concreteInst));
			if (result) {
				// An exception thrown here by a failed check propagates out before phase 2 runs.
				proceedEnforceUriPermissionWithPermissions(inst ,uri, readPermission, writePermission, pid, uid, modeFlags, message, outerJp);
			}
			handler.invoke(2, concreteInst, method, instJP.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) concreteInst));
		}
		return null;
	}
	
	private static final void proceedEnforceUriPermission(ActivityGroup inst,Uri uri ,int pid, int uid, int modeFlags, String message,  JoinPoint outerJp) 
	{
        inst.ctx_enforceUriPermission(uri, pid, uid, modeFlags, message);
    }
	
	private static final void proceedEnforceUriPermissionWithPermissions(ActivityGroup inst,Uri uri ,String readPermission, String writePermission, int pid, int uid, int modeFlags, String message,  JoinPoint outerJp) 
	{
        inst.ctx_enforceUriPermission(uri,readPermission, writePermission, pid, uid, modeFlags, message);
    }
	
	/**
	 * Same veto rule as the URI checks: a false phase 1 means no permission check and no exception
	 * for this pid and uid.
	 */
	private static final Object enforcePermissionAdvice(ActivityGroup inst, String permission, int pid, int uid, String message,  JoinPoint outerJp,
			Plugin pThat, AroundClosure closure, JoinPoint instJP) {
		Signature sig = instJP.getSignature();
		Method method = pThat.getMethod(sig);
		Object concreteInst = instJP.getThis();
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation annotation = pThat.getAnnotation(sig);
			if (annotation == null) 
			{
				proceedEnforcePermission(inst, permission, pid, uid, message, outerJp);
				return null;
			}
			String name = annotation.plugin();
			pThat.setHandler(name, concreteInst, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) concreteInst, name);
		} catch (IncompatibleClassChangeError e)
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null)
		{
			proceedEnforcePermission(inst, permission, pid, uid, message, outerJp);
		}
		else {
			handler.invoke(0, concreteInst, method, instJP.getArgs(),	Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) concreteInst));
			boolean result = (boolean) handler.invoke(1, concreteInst, method, instJP.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) concreteInst));
			if (result) {
				proceedEnforcePermission(inst, permission, pid, uid, message, outerJp);
			}
			handler.invoke(2, concreteInst, method, instJP.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) concreteInst));
		}
		return null;
	}

}
