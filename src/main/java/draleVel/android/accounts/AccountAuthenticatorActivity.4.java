package draleVel.android.accounts;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Log;

import citrix.CtxPluginAnnotation;
import com.pelvaro.APIContainment.aspects.Plugin;
import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import com.pelvaro.APIContainment.helper.ObjectContext;
import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * The advice methods resolve a CtxPluginAnnotation from each intercepted method's signature. They
 * use its plugin() value as the key for handler lookup.
 */
@CtxPluginAnnotation(plugin="com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class AccountAuthenticatorActivity
  extends android.accounts.AccountAuthenticatorActivity
  implements ObjectContext
{
  /**
   * The advice methods never read this field directly. They fetch handlers only through getHandler
   * on the ObjectContext.
   */
  public CtxInvocationHandler handler;

  // Around advice: without a plugin handler the original body runs directly; otherwise the handler
  // is invoked in phase 0, phase 1 decides whether the original body runs, and phase 2 follows.
  private static final Object onPostCreate_aroundBody15$advice(AccountAuthenticatorActivity activity, Bundle savedInstanceState, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint joinPoint)
  {
    Signature signature = joinPoint.getSignature();
    Method method = plugin.getMethod(signature);
    // Handler calls receive the join point's this and args. The original body instead receives the
    // activity and bundle parameters passed to this method.
    Object target = joinPoint.getThis();
    CtxInvocationHandler invocationHandler;
    try
    {
      CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
      // A signature without a CtxPluginAnnotation bypasses the plugin entirely and only runs the
      // original body.
      if (annotation == null)
      {
        onPostCreate_aroundBody14(activity, savedInstanceState, point);
        // The intercepted method is void, so the advice always returns null on every path.
        return null;
      }
      String pluginName = annotation.plugin();
      // The handler is registered on the target before it is looked up. getHandler then keys on
      // the same plugin name taken from the annotation.
      plugin.setHandler(pluginName, target, annotation);

      // The target must implement ObjectContext or this cast throws ClassCastException. This class
      // implements it, so its own instances satisfy the rule.
      invocationHandler = ((ObjectContext)target).getHandler(pluginName);
    }
    catch (IncompatibleClassChangeError e)
    {
      // Only IncompatibleClassChangeError is caught here. It is logged with the signature and
      // rethrown as the same error type, so callers still see it.
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }
    // A null handler means nothing intercepts this call. The original body then runs once, with no
    // phases.
    if (invocationHandler != null)
    {
      // The result of phase 0 is discarded. It is called only for its effect before the proceed
      // decision.
      invocationHandler.invoke(0, target, method, joinPoint.getArgs(), ((ObjectContext)target).getContext());
      // Phase 1 must return a Boolean. A null result fails on unboxing, and any other type fails
      // the cast, before the original body or phase 2 runs.
      boolean proceed = ((Boolean)invocationHandler.invoke(1, target, method, joinPoint.getArgs(), ((ObjectContext)target).getContext())).booleanValue();
      if (proceed) {
        onPostCreate_aroundBody14(activity, savedInstanceState, point);
      }
      // Phase 2 runs whether or not phase 1 let the body run. It is not in a finally block, so if
      // the body or an earlier phase throws, phase 2 is skipped.
      invocationHandler.invoke(2, target, method, joinPoint.getArgs(), ((ObjectContext)target).getContext());
    }
    else
    {
      onPostCreate_aroundBody14(activity, savedInstanceState, point);
    }
    return null;
  }

  /**
   * This is the original onPostCreate body for the two-bundle form. It runs only when the advice
   * finds no annotation or no handler, or when phase 1 returns true.
   */
  private static final void onPostCreate_aroundBody16(AccountAuthenticatorActivity activity, Bundle bundle, PersistableBundle persistentState, JoinPoint point)
  {
    activity.ctx_onPostCreate(bundle, persistentState);
  }

  /**
   * This follows the same phase sequence as the single-bundle onPostCreate advice. The
   * PersistableBundle is passed through unchanged to the original body.
   */
  private static final Object onPostCreate_aroundBody17$advice(AccountAuthenticatorActivity activity, Bundle savedInstanceState, PersistableBundle persistentState, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint joinPoint)
  {
    Signature signature = joinPoint.getSignature();
    Method method = plugin.getMethod(signature);
    Object target = joinPoint.getThis();
    CtxInvocationHandler invocationHandler;
    try
    {
      CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
      if (annotation == null)
      {
        onPostCreate_aroundBody16(activity, savedInstanceState, persistentState, point);
        return null;
      }
      String pluginName = annotation.plugin();
      plugin.setHandler(pluginName, target, annotation);

      invocationHandler = ((ObjectContext)target).getHandler(pluginName);
    }
    catch (IncompatibleClassChangeError e)
    {
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }
    if (invocationHandler != null)
    {
      invocationHandler.invoke(0, target, method, joinPoint.getArgs(), ((ObjectContext)target).getContext());
      boolean proceed = ((Boolean)invocationHandler.invoke(1, target, method, joinPoint.getArgs(), ((ObjectContext)target).getContext())).booleanValue();
      if (proceed) {
        onPostCreate_aroundBody16(activity, savedInstanceState, persistentState, point);
      }
      invocationHandler.invoke(2, target, method, joinPoint.getArgs(), ((ObjectContext)target).getContext());
    }
    else
    {
      onPostCreate_aroundBody16(activity, savedInstanceState, persistentState, point);
    }
    return null;
  }

  /**
   * This is the original onPostResume body. It runs once per intercepted call at most, and not at
   * all if phase 1 returns false.
   */
  private static final void onPostResume_aroundBody24(AccountAuthenticatorActivity activity, JoinPoint point)
  {
    activity.ctx_onPostResume();
  }

  /**
   * onPostResume takes no arguments, so the handler phases get the args array from the join point
   * and the body gets only the activity.
   */
  private static final Object onPostResume_aroundBody25$advice(AccountAuthenticatorActivity activity, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint joinPoint)
  {
    Signature signature = joinPoint.getSignature();
    Method method = plugin.getMethod(signature);
    Object target = joinPoint.getThis();
    CtxInvocationHandler invocationHandler;
    try
    {
      CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
      if (annotation == null)
      {
        onPostResume_aroundBody24(activity, point);
        return null;
      }
      String pluginName = annotation.plugin();
      plugin.setHandler(pluginName, target, annotation);

      invocationHandler = ((ObjectContext)target).getHandler(pluginName);
    }
    catch (IncompatibleClassChangeError e)
    {
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }
    if (invocationHandler != null)
    {
      invocationHandler.invoke(0, target, method, joinPoint.getArgs(), ((ObjectContext)target).getContext());
      boolean proceed = ((Boolean)invocationHandler.invoke(1, target, method, joinPoint.getArgs(), ((ObjectContext)target).getContext())).booleanValue();
      if (proceed) {
        onPostResume_aroundBody24(activity, point);
      }
      invocationHandler.invoke(2, target, method, joinPoint.getArgs(), ((ObjectContext)target).getContext());
    }
    else
    {
      onPostResume_aroundBody24(activity, point);
    }
    return null;
  }

  /**
   * This is the original onRestart body. It is reached through the advice below under the same
   * proceed rules.
   */
  private static final void onRestart_aroundBody20(AccountAuthenticatorActivity activity, JoinPoint point)
  {
    activity.ctx_onRestart();
  }

  private static final Object onRestart_aroundBody21$advice(AccountAuthenticatorActivity activity, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint joinPoint)
  {
    Signature signature = joinPoint.getSignature();
    Method method = plugin.getMethod(signature);
    Object target = joinPoint.getThis();
    CtxInvocationHandler invocationHandler;
    try
    {
      CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
      if (annotation == null)
      {
        onRestart_aroundBody20(activity, point);
        return null;
      }
      String pluginName = annotation.plugin();
      plugin.setHandler(pluginName, target, annotation);

      invocationHandler = ((ObjectContext)target).getHandler(pluginName);
    }
    catch (IncompatibleClassChangeError e)
    {
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }
    if (invocationHandler != null)
    {
      invocationHandler.invoke(0, target, method, joinPoint.getArgs(), ((ObjectContext)target).getContext());
      boolean proceed = ((Boolean)invocationHandler.invoke(1, target, method, joinPoint.getArgs(), ((ObjectContext)target).getContext())).booleanValue();
      if (proceed) {
        onRestart_aroundBody20(activity, point);
      }
      invocationHandler.invoke(2, target, method, joinPoint.getArgs(), ((ObjectContext)target).getContext());
    }
    else
    {
      onRestart_aroundBody20(activity, point);
    }
    return null;
  }

  /**
   * This is the original single-bundle onRestoreInstanceState body. It receives the saved bundle
   * exactly as the advice was given it.
   */
  private static final void onRestoreInstanceState_aroundBody10(AccountAuthenticatorActivity activity, Bundle bundle, JoinPoint point)
  {
    activity.ctx_onRestoreInstanceState(bundle);
  }

  private static final Object onRestoreInstanceState_aroundBody11$advice(AccountAuthenticatorActivity activity, Bundle savedInstanceState, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint joinPoint)
  {
    Signature signature = joinPoint.getSignature();
    Method method = plugin.getMethod(signature);
    Object target = joinPoint.getThis();
    CtxInvocationHandler invocationHandler;
    try
    {
      CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
      if (annotation == null)
      {
        onRestoreInstanceState_aroundBody10(activity, savedInstanceState, point);
        return null;
      }
      String pluginName = annotation.plugin();
      plugin.setHandler(pluginName, target, annotation);

      invocationHandler = ((ObjectContext)target).getHandler(pluginName);
    }
    catch (IncompatibleClassChangeError e)
    {
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }
    if (invocationHandler != null)
    {
      invocationHandler.invoke(0, target, method, joinPoint.getArgs(), ((ObjectContext)target).getContext());
      boolean proceed = ((Boolean)invocationHandler.invoke(1, target, method, joinPoint.getArgs(), ((ObjectContext)target).getContext())).booleanValue();
      if (proceed) {
        onRestoreInstanceState_aroundBody10(activity, savedInstanceState, point);
      }
      invocationHandler.invoke(2, target, method, joinPoint.getArgs(), ((ObjectContext)target).getContext());
    }
    else
    {
      onRestoreInstanceState_aroundBody10(activity, savedInstanceState, point);
    }
    return null;
  }

  private static final void onRestoreInstanceState_aroundBody12(AccountAuthenticatorActivity activity, Bundle bundle, PersistableBundle persistentState, JoinPoint point)
  {
    activity.ctx_onRestoreInstanceState(bundle, persistentState);
  }

  /**
   * The two-bundle restore variant uses the same phases. Both bundles reach the original body only
   * if phase 1 allows it.
   */
  private static final Object onRestoreInstanceState_aroundBody13$advice(AccountAuthenticatorActivity activity, Bundle savedInstanceState, PersistableBundle persistentState, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint joinPoint)
  {
    Signature signature = joinPoint.getSignature();
    Method method = plugin.getMethod(signature);
    Object target = joinPoint.getThis();
    CtxInvocationHandler invocationHandler;
    try
    {
      CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
      if (annotation == null)
      {
        onRestoreInstanceState_aroundBody12(activity, savedInstanceState, persistentState, point);
        return null;
      }
      String pluginName = annotation.plugin();
      plugin.setHandler(pluginName, target, annotation);

      invocationHandler = ((ObjectContext)target).getHandler(pluginName);
    }
    catch (IncompatibleClassChangeError e)
    {
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }
    if (invocationHandler != null)
    {
      invocationHandler.invoke(0, target, method, joinPoint.getArgs(), ((ObjectContext)target).getContext());
      boolean proceed = ((Boolean)invocationHandler.invoke(1, target, method, joinPoint.getArgs(), ((ObjectContext)target).getContext())).booleanValue();
      if (proceed) {
        onRestoreInstanceState_aroundBody12(activity, savedInstanceState, persistentState, point);
      }
      invocationHandler.invoke(2, target, method, joinPoint.getArgs(), ((ObjectContext)target).getContext());
    }
    else
    {
      onRestoreInstanceState_aroundBody12(activity, savedInstanceState, persistentState, point);
    }
    return null;
  }

  /**
   * This is the original onResume body. A false result from phase 1 suppresses it, but phase 2
   * still runs.
   */
  private static final void onResume_aroundBody22(AccountAuthenticatorActivity activity, JoinPoint point)
  {
    activity.ctx_onResume();
  }

  private static final Object onResume_aroundBody23$advice(AccountAuthenticatorActivity activity, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint joinPoint)
  {
    Signature signature = joinPoint.getSignature();
    Method method = plugin.getMethod(signature);
    Object target = joinPoint.getThis();
    CtxInvocationHandler invocationHandler;
    try
    {
      CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
      if (annotation == null)
      {
        onResume_aroundBody22(activity, point);
        return null;
      }
      String pluginName = annotation.plugin();
      plugin.setHandler(pluginName, target, annotation);

      invocationHandler = ((ObjectContext)target).getHandler(pluginName);
    }
    catch (IncompatibleClassChangeError e)
    {
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }
    if (invocationHandler != null)
    {
      invocationHandler.invoke(0, target, method, joinPoint.getArgs(), ((ObjectContext)target).getContext());
      boolean proceed = ((Boolean)invocationHandler.invoke(1, target, method, joinPoint.getArgs(), ((ObjectContext)target).getContext())).booleanValue();
      if (proceed) {
        onResume_aroundBody22(activity, point);
      }
      invocationHandler.invoke(2, target, method, joinPoint.getArgs(), ((ObjectContext)target).getContext());
    }
    else
    {
      onResume_aroundBody22(activity, point);
    }
    return null;
  }

  /**
   * This is the original single-bundle onSaveInstanceState body. If phase 1 returns false, nothing
   * is written to the bundle by this body.
   */
  private static final void onSaveInstanceState_aroundBody28(AccountAuthenticatorActivity activity, Bundle bundle, JoinPoint point)
  {
    activity.ctx_onSaveInstanceState(bundle);
  }

  /**
   * If phase 1 returns false for a save call, the original body does not run. Only what the
   * handler phases do reaches the bundle.
   */
  private static final Object onSaveInstanceState_aroundBody29$advice(AccountAuthenticatorActivity activity, Bundle savedInstanceState, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint joinPoint)
  {
    Signature signature = joinPoint.getSignature();
    Method method = plugin.getMethod(signature);
    Object target = joinPoint.getThis();
    CtxInvocationHandler invocationHandler;
    try
    {
      CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
      if (annotation == null)
      {
        onSaveInstanceState_aroundBody28(activity, savedInstanceState, point);
        return null;
      }
      String pluginName = annotation.plugin();
      plugin.setHandler(pluginName, target, annotation);

      invocationHandler = ((ObjectContext)target).getHandler(pluginName);
    }
    catch (IncompatibleClassChangeError e)
    {
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }
    if (invocationHandler != null)
    {
      invocationHandler.invoke(0, target, method, joinPoint.getArgs(), ((ObjectContext)target).getContext());
      boolean proceed = ((Boolean)invocationHandler.invoke(1, target, method, joinPoint.getArgs(), ((ObjectContext)target).getContext())).booleanValue();
      if (proceed) {
        onSaveInstanceState_aroundBody28(activity, savedInstanceState, point);
      }
      invocationHandler.invoke(2, target, method, joinPoint.getArgs(), ((ObjectContext)target).getContext());
    }
    else
    {
      onSaveInstanceState_aroundBody28(activity, savedInstanceState, point);
    }
    return null;
  }

  /**
   * This is the two-bundle onSaveInstanceState body. It delegates straight to
   * ctx_onSaveInstanceState with both bundles.
   */
  private static final void onSaveInstanceState_aroundBody30(AccountAuthenticatorActivity activity, Bundle bundle, PersistableBundle persistentState, JoinPoint point)
  {
    activity.ctx_onSaveInstanceState(bundle, persistentState);
  }
}
