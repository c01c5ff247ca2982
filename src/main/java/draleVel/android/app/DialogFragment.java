/*
 * Routes the dialog fragment's onActivityCreated through a plugin handler chosen by the class
 * annotation, and implements ObjectContext by delegating to static helpers on Plugin. Each call
 * builds an AspectJ join point from the static part prepared at class load, then the advice looks
 * up the annotation and handler. With no annotation or no handler, only the superclass method
 * runs. Otherwise the handler is invoked for a before phase, a decision on whether to run the real
 * method, and an after phase, using the per-instance handler, object and lock fields that the
 * Plugin helpers read and write.
 */
package draleVel.android.app;

import android.os.Bundle;
import android.util.Log;

import citrix.CtxPluginAnnotation;
import citrix.InterceptMethod;

import com.pelvaro.APIContainment.aspects.Plugin;
import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import com.pelvaro.APIContainment.helper.ObjectContext;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxFragmentMonitor")
public class DialogFragment extends android.app.DialogFragment implements ObjectContext{

	/**
	 * Each of the three Plugin initializers sets one of the context fields, so they are in place
	 * before any lifecycle callback reaches the advice.
	 */
	public DialogFragment() {
		Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler(this);
		Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj(this);
		Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock(this);
	}

	@Override
	@InterceptMethod(wrap = true)
	public void onActivityCreated(Bundle param1Bundle) {
		// This fragment is both the executing and target object, and the bundle is the only
		// argument; the same join point is then passed twice, as thisJoinPoint and joinPoint.
		JoinPoint joinPoint = Factory.makeJP(onActivityCreatedStaticPart, this, this, param1Bundle);
		onActivityCreatedAdvice(this, param1Bundle, joinPoint, Plugin.aspectOf(), null, joinPoint);
	}
	/**
	 * Goes to the superclass rather than this.onActivityCreated, since the override would send the
	 * call back into the advice and recurse.
	 */
	public void ctx_onActivityCreated(Bundle param1Bundle) {
		super.onActivityCreated(param1Bundle);
	}
	public void super_ctx_onActivityCreated(Bundle param1Bundle) {
		super.onActivityCreated(param1Bundle);
	}
	
	private static final void doOnActivityCreated(DialogFragment aRef, Bundle paramBundle, JoinPoint thisJoinPoint) {
		aRef.ctx_onActivityCreated(paramBundle);
	}
	
	// Routes the call through the plugin handler: before, whether to run the real method, after.
	private static final Object onActivityCreatedAdvice(DialogFragment ref, Bundle savedInstanceState, JoinPoint thisJoinPoint, Plugin dispatcher, AroundClosure thisAroundClosure, JoinPoint joinPoint) {
		CtxInvocationHandler handler = null;
		String className = null;
		Signature sig = joinPoint.getSignature();
		// The resolved method is passed to the handler in every phase, not called by reflection
		// here.
		java.lang.reflect.Method realMethod = dispatcher.getMethod(sig);
		Object obj = joinPoint.getThis();

		try {
			CtxPluginAnnotation cpa = dispatcher.getAnnotation(sig);
			// Without an annotation there is nothing to dispatch to, so the real method runs
			// directly; null is returned because the wrapped method is void.
			if (cpa == null) {
				doOnActivityCreated(ref, savedInstanceState, thisJoinPoint);
				return null;
			} else {
				className = cpa.plugin();
				// Registers the handler for this plugin class name on the object first, so the
				// getHandler lookup below can read it back.
				dispatcher.setHandler(className, obj, cpa);
				handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) obj, className);
			}
		} catch (IncompatibleClassChangeError icce) {
			// The error is logged with the signature and thrown again as a new error with a fixed
			// message.
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			throw new IncompatibleClassChangeError(
					"IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		// A registered plugin with no handler falls back to the plain superclass call.
		if (handler == null) {
			doOnActivityCreated(ref, savedInstanceState, thisJoinPoint);
			return null;
		}
		handler.invoke(BEFORE_INVOKE, obj, realMethod, joinPoint.getArgs(),
				Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) obj));
		// The handler's result is unboxed below, so it must return a non-null Boolean here or a
		// NullPointerException follows.
		Boolean invokeApi = (Boolean) handler.invoke(DOES_INVOKE_API, obj, realMethod, joinPoint.getArgs(),
				Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) obj));
		if (invokeApi.booleanValue()) {
			doOnActivityCreated(ref, savedInstanceState, thisJoinPoint);
		}
		// Runs whether or not the real method ran; for example, a false answer above gives only
		// the before and after phases.
		handler.invoke(AFTER_INVOKE, obj, realMethod, joinPoint.getArgs(),
				Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) obj));

		return null;
	}

	    /**
	     * Public so the Plugin helpers can reach it, along with the getter and setter pair.
	     */
	    public CtxInvocationHandler handler;
	    public CtxInvocationHandler ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler() {
	        return this.handler;
	    }
	    public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler(CtxInvocationHandler handler) {
	    	this.handler = handler;
	    }

	    public Object obj;
	    public Object ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj() {
	        return this.obj;
	    }
	    public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj(Object obj) {
	    	this.obj = obj;
	    }
	   
	    public Object ctxLock;
	    public Object ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock() {
	        return this.ctxLock;
	    }
	    public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock(Object ctxLock) {
	    	this.ctxLock = ctxLock;
	    }

	    public void setHandler(java.lang.String className, CtxInvocationHandler handler)
	    {
	    	Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$setHandler(this, className, handler);
	    }

	    public CtxInvocationHandler getHandler(java.lang.String className)
	    {
	    	return Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(this, className);
	    }

	    public void setContext(Object ctxLock)
	    {
	    	Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$setContext(this, ctxLock);
	    }

	    /**
	     * Returns the same context value that the advice passes as the last argument of each
	     * handler call.
	     */
	    public Object getContext_2()
	    {
	    	return Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(this);
	    }
		 
	    /**
	     * Phase codes passed as the first argument of handler.invoke, in the order 0, 1, 2.
	     */
	    static final int BEFORE_INVOKE    = 0;
	    static final int DOES_INVOKE_API  = 1;
	    static final int AFTER_INVOKE     = 2;

	    private static JoinPoint.StaticPart onActivityCreatedStaticPart = null;
	    static {
	        Factory factory = new Factory("<Unknown>", DialogFragment.class);
	        // Built once at class load and shared by every instance; it describes the execution of
	        // onActivityCreated taking a single Bundle and returning void.
	        onActivityCreatedStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onActivityCreated", "draleVel.android.app.DialogFragment", "android.os.Bundle", "arg0", "", "void"), 0);
	    }    

}
