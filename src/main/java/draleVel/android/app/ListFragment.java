/*
 * A list fragment whose onActivityCreated is routed through a plugin handler chosen by its class
 * annotation before the platform's own onActivityCreated runs. The static initializer builds one
 * join-point description for that method. Each call builds a join point from it and passes control
 * to the advice method. The advice finds the annotation and handler through the Plugin aspect,
 * then either calls the superclass method directly or lets the handler run three phases around it.
 * The three public fields hold per-instance state that Plugin fills and reads.
 */
package draleVel.android.app;

import android.os.Bundle;
import android.util.Log;

import citrix.CtxPluginAnnotation;
import citrix.InterceptMethod;

import com.pelvaro.APIContainment.aspects.Plugin;
import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import com.pelvaro.APIContainment.helper.ObjectContext;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

@CtxPluginAnnotation(
  plugin="com.pelvaro.MAM.Android.ManagedApp.CtxFragmentMonitor"
)
public class ListFragment
  extends android.app.ListFragment
  implements ObjectContext
{
  /**
   * Must run before any onActivityCreated call, since ajc$tjp_0 is read there to build each join
   * point.
   */
  static
  {
    ajc$preClinit();
  }
  
  public ListFragment() {}
  
  /**
   * One shared description of the onActivityCreated execution, set once in ajc$preClinit and
   * reused by every instance.
   */
  private static JoinPoint.StaticPart ajc$tjp_0;
  public Object obj;
  public Object ctxLock;
  public CtxInvocationHandler handler;
  
  /**
   * This getter and the ones below, with the matching setters, let the Plugin aspect read and
   * assign the three fields under its own member names.
   */
  public Object ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock()
  {
    return this.ctxLock;
  }
  
  public CtxInvocationHandler ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler()
  {
    return this.handler;
  }
  
  public Object ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj()
  {
    return this.obj;
  }
  
  public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock(Object ctxLock)
  {
    this.ctxLock = ctxLock;
  }
  
  public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler(CtxInvocationHandler handler)
  {
    this.handler = handler;
  }
  
  public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj(Object obj)
  {
    this.obj = obj;
  }
  
  private static void ajc$preClinit()
  {
    Factory factory = new Factory("<Unknown>", ListFragment.class);
    ajc$tjp_0 = 
      factory.makeSJP("method-execution", factory.makeMethodSig("1", "onActivityCreated", "draleVel.android.app.ListFragment", "android.os.Bundle", "arg0", "", "void"), 0);
  }
  
  {
    // The instance initializer runs before the constructor body, so Plugin sets up handler, obj
    // and ctxLock before any lifecycle callback can reach the advice.
    Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler(
      this);
    Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj(this);
    Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock(this);
  }
  
  /**
   * The join point argument is unused here; the call goes straight to the superclass through
   * ctx_onActivityCreated.
   */
  private static final void proceedOnActivityCreated(ListFragment fragment, Bundle bundle, JoinPoint joinPoint)
  {
    fragment.ctx_onActivityCreated(bundle);
  }
  
  /**
   * The advice decides whether super.onActivityCreated runs at all.
   */
  @InterceptMethod(wrap=true)
  public void onActivityCreated(Bundle bundle) {
    JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_0, this, this, bundle);
    
    onActivityCreatedAdvice(this, bundle, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint);
  }
  
  /**
   * Returns null on every path, and onActivityCreated ignores the result; the closure argument is
   * not read.
   */
  private static final Object onActivityCreatedAdvice(ListFragment fragment, Bundle bundle, JoinPoint thisJoinPoint, Plugin aspect, AroundClosure closure, JoinPoint slpJoinPoint)
  {
    Signature pos_Signature = slpJoinPoint.getSignature();
    Method pos_Method = aspect.getMethod(pos_Signature);
    Object pos_This = slpJoinPoint.getThis();
    CtxInvocationHandler pos_Handler = null;
    try
    {
      CtxPluginAnnotation pos_Plugin = aspect.getAnnotation(pos_Signature);
      // With no annotation for this signature, no plugin applies, so the superclass method runs
      // with no handler phases.
      if (pos_Plugin == null)
      {
        proceedOnActivityCreated(fragment, bundle, thisJoinPoint);
        return null;
      }
      String pos_PluginName = pos_Plugin.plugin();
      aspect.setHandler(pos_PluginName, pos_This, pos_Plugin);
      // A null handler here leads to the plain superclass call below.
      pos_Handler = ((ObjectContext)pos_This).getHandler(pos_PluginName);
    }
    catch (IncompatibleClassChangeError err)
    {
      // Only linkage failures while reading the annotation are caught; the error is logged and
      // rethrown, so the callback fails rather than skipping the superclass call.
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + pos_Signature);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }
    if (pos_Handler == null) {
      proceedOnActivityCreated(fragment, bundle, thisJoinPoint);
    }
    else
    {
      // phase 0 before, phase 1 decides whether the original runs, phase 2 after
      pos_Handler.invoke(0, pos_This, pos_Method, slpJoinPoint
        .getArgs(), ((ObjectContext)pos_This).getContext_2());
      // When phase 1 returns false the superclass method is skipped, but phase 2 still runs; the
      // result is unboxed directly, so it must be a non-null Boolean.
      if (((Boolean)pos_Handler.invoke(1, pos_This, pos_Method, slpJoinPoint
        .getArgs(), ((ObjectContext)pos_This).getContext_2())).booleanValue()) {
        proceedOnActivityCreated(fragment, bundle, thisJoinPoint);
      }
      pos_Handler.invoke(2, pos_This, pos_Method, slpJoinPoint
        .getArgs(), ((ObjectContext)pos_This).getContext_2());
    }
    return null;
  }
  
  
  
  /**
   * Used on the proceed path to reach the platform implementation without passing through the
   * advice again.
   */
  public void ctx_onActivityCreated(Bundle bundle) {
    super.onActivityCreated(bundle);
  }
  
  /**
   * Makes the same direct superclass call as ctx_onActivityCreated.
   */
  public void super_ctx_onActivityCreated(Bundle bundle) {
    super.onActivityCreated(bundle);
  }
  
  /**
   * The value returned here is passed as the last argument to each handler phase in the advice.
   */
  public Object getContext_2() {
    return Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(
      this);
  }
  
  /**
   * The advice calls this right after Plugin.setHandler, using the plugin name taken from the
   * annotation.
   */
  public CtxInvocationHandler getHandler(String name)
  {
    return Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(
      this, name);
  }
  
  public void setContext(Object context)
  {
    Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$setContext(
      this, context);
  }
  
  public void setHandler(String name, CtxInvocationHandler handler)
  {
    Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$setHandler(
      this, name, handler);
  }
}
