/*
 * Subclasses the platform WebViewFragment so that onActivityCreated is routed through a plugin
 * handler named by the class's CtxPluginAnnotation. It also implements ObjectContext by holding
 * handler, obj and ctxLock fields and forwarding getHandler, setHandler, getContext_2 and
 * setContext to static Plugin methods. A static block builds a JoinPoint.StaticPart for
 * onActivityCreated once, and each call wraps it with this instance and the Bundle. The advice
 * registers and looks up a handler, then runs handler phases around ctx_onActivityCreated, or
 * calls ctx_onActivityCreated directly when no annotation or handler exists.
 */
package draleVel.android.webkit;

import android.os.Bundle;
import android.util.Log;

import citrix.CtxPluginAnnotation;

import com.pelvaro.APIContainment.aspects.Plugin;
import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import com.pelvaro.APIContainment.helper.ObjectContext;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.reflect.Factory;

@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxFragmentMonitor")
public class WebViewFragment extends android.webkit.WebViewFragment implements ObjectContext {

	/**
	 * Built once in ajc$preClinit and reused on every call; the static block sets it before any
	 * instance can call onActivityCreated.
	 */
	private static JoinPoint.StaticPart onActivityCreatedJoinPoint;

	/**
	 * These three public fields back ObjectContext. The ajc$interField accessors read and write
	 * them, and Plugin initialises them in the constructor.
	 */
	public Object ctxLock;

	public CtxInvocationHandler handler;

	public Object obj;

	static {
		ajc$preClinit();
	}
	
	/**
	 * The target comes from getThis, which is this fragment because makeJP receives it as the
	 * this-object. The Method is resolved from the join point signature before any handler is
	 * looked up.
	 */
	private static void onActivityCreatedAdvice(final WebViewFragment fragment, final Bundle savedInstanceState, final JoinPoint thisJoinPoint, Plugin thisAspectInstance){
		Signature signature = thisJoinPoint.getSignature();
	    Method method = thisAspectInstance.getMethod(signature);
	    Object target = thisJoinPoint.getThis();

	    CtxInvocationHandler handler;
		// The try covers only annotation lookup, handler registration and handler lookup. An
		// IncompatibleClassChangeError raised there is logged with the signature and rethrown as a
		// new IncompatibleClassChangeError with its own message.
		try {
			CtxPluginAnnotation pluginAnnotation = thisAspectInstance.getAnnotation(signature);

	    // A missing annotation means there is no plugin, so the original behaviour runs and no
	    // phases are invoked.
	    if (pluginAnnotation == null) {
	    	fragment.ctx_onActivityCreated(savedInstanceState);
	    	return;
	    }
	      String pluginName = pluginAnnotation.plugin();
	      // Registration comes before the lookup below, which asks the target for the handler
	      // stored under the same pluginName.
	      thisAspectInstance.setHandler(pluginName, target, pluginAnnotation);

	      handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginName);
		} catch(IncompatibleClassChangeError e){
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}

	      // A null handler falls back to the plain superclass call, the same as a missing
	      // annotation.
	      if (handler == null) {
	        fragment.ctx_onActivityCreated(savedInstanceState);
	        return;
	      }

	      // Phases 0, 1 and 2 run before, decide on and follow the original call
	      handler.invoke(0, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
	      // Phase 1's result is cast to Boolean and unboxed by the if, so the original
	      // onActivityCreated runs only when it is true; a null result would throw
	      // NullPointerException at the unboxing. Each phase fetches the args and the context
	      // afresh.
	      Boolean invoke = (Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
	      if (invoke) {
	    	  fragment.ctx_onActivityCreated(savedInstanceState);
	      }
	      // Phase 2 runs whether or not phase 1 allowed the original call.
	      handler.invoke(2, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
    }

	/**
	 * These six accessors let Plugin read and write handler, obj and ctxLock on this instance.
	 */
	@Override
	public CtxInvocationHandler ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler( ) {
		return this. handler;
	}

	@Override
	public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler( CtxInvocationHandler handler) {
		this. handler=handler;
	}

	@Override
	public Object ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj( ) {
		return this. obj;
	}

	@Override
	public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj( Object obj) {
		this. obj=obj;
	}

	@Override
	public Object ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock( ) {
		return this. ctxLock;
	}

	@Override
	public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock( Object ctxLock) {
		this. ctxLock=ctxLock;
	}

	@Override
	public CtxInvocationHandler getHandler( java.lang.String plugin) {
		 // Plugin holds the logic and receives this fragment as the ObjectContext whose handler is
		 // resolved for the given plugin name.
		 return Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler( this,plugin );
	}

	@Override
	public void setHandler( java.lang.String plugin,  com.pelvaro.APIContainment.helper.CtxInvocationHandler handler) {
		Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$setHandler( this,plugin,handler );
	}

	@Override
	public Object getContext_2( ) {
		return Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( this );
	}

	@Override
	public void setContext( java.lang.Object context) {
		Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$setContext( this,context );
	}

	public WebViewFragment() {
		// The three fields have no initializers, so they hold null until the Plugin init calls
		// below run after super().
		super();
		Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler(this);
		Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj(this);
		Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock(this);
	}

	private static void ajc$preClinit() {
		// The signature describes a void method named onActivityCreated on this class, taking one
		// Bundle parameter named arg0.
		Factory factory = new Factory("<Unknown>", WebViewFragment.class);
		onActivityCreatedJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onActivityCreated", "draleVel.android.webkit.WebViewFragment",
				"android.os.Bundle", "arg0", "", "void"), 0);
	}

	@Override
	@citrix.InterceptMethod(wrap=true)
	public void onActivityCreated(android.os.Bundle savedInstanceState) {
		// Passes this as both the this-object and the target and the Bundle as the only argument,
		// so the advice's getThis and getArgs see the fragment and the Bundle.
		JoinPoint jp = Factory.makeJP(onActivityCreatedJoinPoint, (Object) this, (Object) this, (Object) savedInstanceState);
		onActivityCreatedAdvice(this, savedInstanceState, jp, Plugin.aspectOf());
	}

	public void super_ctx_onActivityCreated(android.os.Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	/**
	 * Calls the inherited method directly, because the advice calls this method and routing it
	 * through the override would enter the advice again.
	 */
	public void ctx_onActivityCreated(android.os.Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
    
}
