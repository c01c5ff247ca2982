/*
 * Routes onActivityCreated of an Android PreferenceFragment through a plugin handler before the
 * platform version runs. The public onActivityCreated builds an AspectJ join point and hands it to
 * onActivityCreatedAdvice, which looks up the annotation for the signature and registers and
 * fetches a handler. If either is missing, it simply runs the body. Otherwise it calls the handler
 * in three numbered phases, and phase 1 decides whether the body runs. The handler, obj and
 * ctxLock fields are per-instance state that Plugin initialises in the constructor and reads
 * through the generated accessors.
 */
package draleVel.android.preference;

import android.os.Bundle;
import android.util.Log;

import citrix.CtxPluginAnnotation;
import citrix.InterceptMethod;

import com.pelvaro.APIContainment.aspects.Plugin;
import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import com.pelvaro.APIContainment.helper.ObjectContext;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

@CtxPluginAnnotation(plugin="com.pelvaro.MAM.Android.ManagedApp.CtxFragmentMonitor")
public class PreferenceFragment extends android.preference.PreferenceFragment implements com.pelvaro.APIContainment.helper.ObjectContext {
  /**
   * All three fields are set through Plugin before any method can run, so the advice's getHandler
   * lookup never sees an uninitialised instance.
   */
  public PreferenceFragment() {
    Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler(this);
    Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj(this);
    Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock(this);
  }
  /**
   * Goes through ctx_onActivityCreated rather than onActivityCreated, so the platform super method
   * runs without re-entering the advice and recursing.
   */
  private static final void onActivityCreatedBody( PreferenceFragment ajc$this,  Bundle savedInstanceState,  org.aspectj.lang.JoinPoint thisJoinPoint) {
      ajc$this.ctx_onActivityCreated(savedInstanceState);
  }
  // Runs the plugin's handler phases (0 = initialize, 1 = before, 2 = after) around the original method body
  private static final  java.lang.Object onActivityCreatedAdvice( PreferenceFragment ajc$this,  Bundle savedInstanceState,  JoinPoint thisJoinPoint,  Plugin ajc$aspectInstance,  AroundClosure ajc$aroundClosure,  JoinPoint ajc$outerJpInstance) {
   // ctxObj is this fragment, because onActivityCreated passes this as both the this and target of
   // the join point.
   Method ctxMethod= ajc$aspectInstance.getMethod(ajc$outerJpInstance.getSignature());
   java.lang.Object ctxObj= ajc$outerJpInstance.getThis();
   CtxInvocationHandler handler_;
   try {
     CtxPluginAnnotation CPA=ajc$aspectInstance.getAnnotation(ajc$outerJpInstance.getSignature());
     // With no annotation, the call passes straight through to the super method; null is returned
     // because the wrapped method is void.
     if(CPA == null)
     {
       onActivityCreatedBody(ajc$this, savedInstanceState, thisJoinPoint);
       return null;
     }
     java.lang.String pluginName= CPA.plugin();
     // The handler is registered before it is looked up, but getHandler can still yield null,
     // which is handled by the pass-through check further down.
     ajc$aspectInstance.setHandler(pluginName, ctxObj, CPA);
     handler_= Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) ctxObj, pluginName);
   }
  catch(java.lang.IncompatibleClassChangeError icce)
   {
   // The rethrow is also what lets handler_ be read below, since it is only assigned when the try
   // block completes. The new error carries only the message, not the original cause.
   Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + ajc$outerJpInstance.getSignature());
   throw new java.lang.IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
   }
   if(handler_ == null)
   {
     onActivityCreatedBody(ajc$this, savedInstanceState, thisJoinPoint);
   }
   else
   {
     handler_.invoke(0, ctxObj, ctxMethod, ajc$outerJpInstance.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) ctxObj));
     // A false result from phase 1 skips the body, but phase 2 still runs. A null or non-Boolean
     // result fails at the cast or unboxing.
     if(((java.lang.Boolean)handler_.invoke(1, ctxObj, ctxMethod, ajc$outerJpInstance.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) ctxObj))).booleanValue())
     {
       onActivityCreatedBody(ajc$this, savedInstanceState, thisJoinPoint);
     }
     // There is no finally, so if the body or phase 1 throws, phase 2 is never reached.
     handler_.invoke(2, ctxObj, ctxMethod, ajc$outerJpInstance.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) ctxObj));
   }
   return null;
  }
  /**
   * These get and set pairs are the only way Plugin reads and writes the three public fields
   * below.
   */
  public  java.lang.Object ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock() { return this.ctxLock; }
  public  com.pelvaro.APIContainment.helper.CtxInvocationHandler ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler() { return this.handler; }
  public  java.lang.Object ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj() { return this.obj; }
  public  void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock( java.lang.Object ajc$private_ctxLock) { this.ctxLock = ajc$private_ctxLock; }
  public  void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler( com.pelvaro.APIContainment.helper.CtxInvocationHandler ajc$private_handler) { this.handler = ajc$private_handler; }
  public  void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj( java.lang.Object ajc$private_obj) { this.obj = ajc$private_obj; }
  /**
   * handler, obj and ctxLock belong to each fragment instance and are filled in by the
   * constructor.
   */
  public CtxInvocationHandler handler;
  public java.lang.Object obj;
  public java.lang.Object ctxLock;
  /**
   * Delegates to Plugin, which is the same source the advice uses to fetch the context it passes
   * to each handler phase.
   */
  public  java.lang.Object getContext_2(){ {
    return Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(this);
  }
  }
  public  com.pelvaro.APIContainment.helper.CtxInvocationHandler getHandler(  java.lang.String pluginName){ {
    return Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(this, pluginName);
  }
  }
  public  void setContext(  java.lang.Object context){ Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$setContext(this, context); }
  public  void setHandler(  java.lang.String pluginName,   com.pelvaro.APIContainment.helper.CtxInvocationHandler handler) { Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$setHandler(this, pluginName, handler); }
  
  
  /**
   * The body target: calling super here bypasses the intercepted override.
   */
  public void ctx_onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }
  
  
  /**
   * Same effect as ctx_onActivityCreated and reaches the super method directly, but nothing in
   * this class calls it.
   */
  public void super_ctx_onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }
  
  
  /**
   * The same join point is passed as both the inner and outer instance, and the closure is null
   * because the advice runs the body itself.
   */
  @InterceptMethod(wrap=true) public void onActivityCreated(Bundle savedInstanceState) {
    JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
      onActivityCreatedAdvice(this, savedInstanceState, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint);
  }
  static {ajc$preClinit();}
    
    private static final
  void ajc$preClinit() {
        Factory factory = new Factory("<Unknown>", PreferenceFragment.class);
     // The static part describes the execution of onActivityCreated(Bundle) returning void, which
     // matches the method declared above.
     ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onActivityCreated", "draleVel.android.preference.PreferenceFragment", "android.os.Bundle", "arg0", "", "void"), 0);}
  private static JoinPoint.StaticPart ajc$tjp_0;
}
