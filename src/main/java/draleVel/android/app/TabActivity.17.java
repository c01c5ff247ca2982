package draleVel.android.app;
import android.app.Dialog;
import android.app.TaskStackBuilder;
import android.app.assist.AssistContent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;

import citrix.CtxPluginAnnotation;
import com.pelvaro.APIContainment.aspects.Plugin;
import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import com.pelvaro.APIContainment.helper.ObjectContext;
import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

// Advice wrappers for several TabActivity lifecycle and menu callbacks.
// Each wrapper looks up the plugin handler for the intercepted call and either runs the original
// body or dispatches through the handler (phase 0 before, phase 1 decides whether the body runs,
// phase 2 after).
@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class TabActivity
  extends android.app.TabActivity
  implements ObjectContext
{
  /**
   * The static advice methods here never read this field. They get the handler through
   * Plugin.getHandler instead.
   */
  public CtxInvocationHandler handler;
  
  /**
   * Around advice for onPostCreate(Bundle, PersistableBundle). With no annotation on the signature
   * or no handler, the body runs once and nothing is dispatched. It always returns null because
   * the advised method is void.
   */
  private static final Object onPostCreateAdvice(TabActivity activity, Bundle bundle, PersistableBundle persistentState, JoinPoint joinPoint, Plugin plugin, AroundClosure closure, JoinPoint adviceJoinPoint)
  {
    Signature signature = adviceJoinPoint.getSignature();
    Method method = plugin.getMethod(signature);
    Object target = adviceJoinPoint.getThis();
    CtxInvocationHandler handler;
    try
    {
      CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
      // No annotation means the call is not managed. The body runs and the method returns before
      // any handler is registered.
      if (annotation == null)
      {
        onPostCreateBody(activity, bundle, persistentState, joinPoint);
        return null;
      }
      String pluginName = annotation.plugin();
      // The handler is registered for this target before it is looked up. The lookup below uses
      // the same target and plugin name passed here, so the two calls must stay in this order.
      plugin.setHandler(pluginName, target, annotation);
      // The target is cast to ObjectContext here and in every dispatch below. A target that does
      // not implement it throws ClassCastException.
      handler = Plugin.getHandler((ObjectContext)target, pluginName);
    }
    catch (IncompatibleClassChangeError e)
    {
      // Only annotation access and handler setup are guarded. Errors from the body or from
      // handler.invoke propagate unchanged. The signature is logged here because the rethrown
      // error carries only a fixed message.
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }
    // A null handler falls back to running the body directly, the same as an unannotated call.
    if (handler == null)
    {
      onPostCreateBody(activity, bundle, persistentState, joinPoint);
    }
    else
    {
      // The phase 0 return value is ignored. Arguments and context are fetched again for every
      // phase rather than shared.
      handler.invoke(0, target, method, adviceJoinPoint.getArgs(), Plugin.getContext((ObjectContext)target));
      // Phase 1 must return a non-null Boolean. A null result throws NullPointerException on
      // unboxing, and any other type throws ClassCastException. A false result skips the body but
      // not phase 2.
      if ((Boolean)handler.invoke(1, target, method, adviceJoinPoint.getArgs(), Plugin.getContext((ObjectContext)target))) {
        onPostCreateBody(activity, bundle, persistentState, joinPoint);
      }
      // Phase 2 runs whether or not the body ran. It does not run if phase 0, phase 1 or the body
      // throws.
      handler.invoke(2, target, method, adviceJoinPoint.getArgs(), Plugin.getContext((ObjectContext)target));
    }
    return null;
  }
  
  /**
   * Same flow as onPostCreateAdvice, applied to onPostResume.
   */
  private static final Object onPostResumeAdvice(TabActivity activity, JoinPoint joinPoint, Plugin plugin, AroundClosure closure, JoinPoint adviceJoinPoint)
  {
    Signature signature = adviceJoinPoint.getSignature();
    Method method = plugin.getMethod(signature);
    Object target = adviceJoinPoint.getThis();
    CtxInvocationHandler handler;
    try
    {
      CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
      if (annotation == null)
      {
        onPostResumeBody(activity, joinPoint);
        return null;
      }
      String pluginName = annotation.plugin();
      plugin.setHandler(pluginName, target, annotation);
      handler = Plugin.getHandler((ObjectContext)target, pluginName);
    }
    catch (IncompatibleClassChangeError e)
    {
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }
    if (handler == null)
    {
      onPostResumeBody(activity, joinPoint);
    }
    else
    {
      handler.invoke(0, target, method, adviceJoinPoint.getArgs(), Plugin.getContext((ObjectContext)target));
      if ((Boolean)handler.invoke(1, target, method, adviceJoinPoint.getArgs(), Plugin.getContext((ObjectContext)target))) {
        onPostResumeBody(activity, joinPoint);
      }
      handler.invoke(2, target, method, adviceJoinPoint.getArgs(), Plugin.getContext((ObjectContext)target));
    }
    return null;
  }
  
  /**
   * Same flow as onPostCreateAdvice, applied to onProvideAssistContent(AssistContent).
   */
  private static final Object onProvideAssistContentAdvice(TabActivity activity, AssistContent content, JoinPoint joinPoint, Plugin plugin, AroundClosure closure, JoinPoint adviceJoinPoint)
  {
    Signature signature = adviceJoinPoint.getSignature();
    Method method = plugin.getMethod(signature);
    Object target = adviceJoinPoint.getThis();
    CtxInvocationHandler handler;
    try
    {
      CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
      if (annotation == null)
      {
        onProvideAssistContentBody(activity, content, joinPoint);
        return null;
      }
      String pluginName = annotation.plugin();
      plugin.setHandler(pluginName, target, annotation);
      handler = Plugin.getHandler((ObjectContext)target, pluginName);
    }
    catch (IncompatibleClassChangeError e)
    {
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }
    if (handler == null)
    {
      onProvideAssistContentBody(activity, content, joinPoint);
    }
    else
    {
      handler.invoke(0, target, method, adviceJoinPoint.getArgs(), Plugin.getContext((ObjectContext)target));
      if ((Boolean)handler.invoke(1, target, method, adviceJoinPoint.getArgs(), Plugin.getContext((ObjectContext)target))) {
        onProvideAssistContentBody(activity, content, joinPoint);
      }
      handler.invoke(2, target, method, adviceJoinPoint.getArgs(), Plugin.getContext((ObjectContext)target));
    }
    return null;
  }
  
  /**
   * Same flow as onPostCreateAdvice, applied to onPrepareDialog(int, Dialog).
   */
  private static final Object onPrepareDialogAdvice(TabActivity activity, int id, Dialog dialog, JoinPoint joinPoint, Plugin plugin, AroundClosure closure, JoinPoint adviceJoinPoint)
  {
    Signature signature = adviceJoinPoint.getSignature();
    Method method = plugin.getMethod(signature);
    Object target = adviceJoinPoint.getThis();
    CtxInvocationHandler handler;
    try
    {
      CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
      if (annotation == null)
      {
        onPrepareDialogBody(activity, id, dialog, joinPoint);
        return null;
      }
      String pluginName = annotation.plugin();
      plugin.setHandler(pluginName, target, annotation);
      handler = Plugin.getHandler((ObjectContext)target, pluginName);
    }
    catch (IncompatibleClassChangeError e)
    {
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }
    if (handler == null)
    {
      onPrepareDialogBody(activity, id, dialog, joinPoint);
    }
    else
    {
      handler.invoke(0, target, method, adviceJoinPoint.getArgs(), Plugin.getContext((ObjectContext)target));
      if ((Boolean)handler.invoke(1, target, method, adviceJoinPoint.getArgs(), Plugin.getContext((ObjectContext)target))) {
        onPrepareDialogBody(activity, id, dialog, joinPoint);
      }
      handler.invoke(2, target, method, adviceJoinPoint.getArgs(), Plugin.getContext((ObjectContext)target));
    }
    return null;
  }
  
  /**
   * Same flow as onPostCreateAdvice, applied to the onPrepareDialog overload that also takes a
   * Bundle. It is routed to its own body so that the three-argument ctx_onPrepareDialog runs.
   */
  private static final Object onPrepareDialogWithBundleAdvice(TabActivity activity, int id, Dialog dialog, Bundle args, JoinPoint joinPoint, Plugin plugin, AroundClosure closure, JoinPoint adviceJoinPoint)
  {
    Signature signature = adviceJoinPoint.getSignature();
    Method method = plugin.getMethod(signature);
    Object target = adviceJoinPoint.getThis();
    CtxInvocationHandler handler;
    try
    {
      CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
      if (annotation == null)
      {
        onPrepareDialogWithBundleBody(activity, id, dialog, args, joinPoint);
        return null;
      }
      String pluginName = annotation.plugin();
      plugin.setHandler(pluginName, target, annotation);
      handler = Plugin.getHandler((ObjectContext)target, pluginName);
    }
    catch (IncompatibleClassChangeError e)
    {
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }
    if (handler == null)
    {
      onPrepareDialogWithBundleBody(activity, id, dialog, args, joinPoint);
    }
    else
    {
      handler.invoke(0, target, method, adviceJoinPoint.getArgs(), Plugin.getContext((ObjectContext)target));
      if ((Boolean)handler.invoke(1, target, method, adviceJoinPoint.getArgs(), Plugin.getContext((ObjectContext)target))) {
        onPrepareDialogWithBundleBody(activity, id, dialog, args, joinPoint);
      }
      handler.invoke(2, target, method, adviceJoinPoint.getArgs(), Plugin.getContext((ObjectContext)target));
    }
    return null;
  }
  
  /**
   * Same flow as onPostCreateAdvice, applied to onPrepareNavigateUpTaskStack(TaskStackBuilder).
   */
  private static final Object onPrepareNavigateUpTaskStackAdvice(TabActivity activity, TaskStackBuilder builder, JoinPoint joinPoint, Plugin plugin, AroundClosure closure, JoinPoint adviceJoinPoint)
  {
    Signature signature = adviceJoinPoint.getSignature();
    Method method = plugin.getMethod(signature);
    Object target = adviceJoinPoint.getThis();
    CtxInvocationHandler handler;
    try
    {
      CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
      if (annotation == null)
      {
        onPrepareNavigateUpTaskStackBody(activity, builder, joinPoint);
        return null;
      }
      String pluginName = annotation.plugin();
      plugin.setHandler(pluginName, target, annotation);
      handler = Plugin.getHandler((ObjectContext)target, pluginName);
    }
    catch (IncompatibleClassChangeError e)
    {
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }
    if (handler == null)
    {
      onPrepareNavigateUpTaskStackBody(activity, builder, joinPoint);
    }
    else
    {
      handler.invoke(0, target, method, adviceJoinPoint.getArgs(), Plugin.getContext((ObjectContext)target));
      if ((Boolean)handler.invoke(1, target, method, adviceJoinPoint.getArgs(), Plugin.getContext((ObjectContext)target))) {
        onPrepareNavigateUpTaskStackBody(activity, builder, joinPoint);
      }
      handler.invoke(2, target, method, adviceJoinPoint.getArgs(), Plugin.getContext((ObjectContext)target));
    }
    return null;
  }
  
  /**
   * Same flow as the void advices, except that the body's boolean result is boxed and returned.
   */
  private static final Object onPrepareOptionsMenuAdvice(TabActivity activity, Menu menu, JoinPoint joinPoint, Plugin plugin, AroundClosure closure, JoinPoint adviceJoinPoint)
  {
    // This stays null when phase 1 returns false. A call whose body was skipped therefore returns
    // null rather than Boolean.FALSE.
    Object result = null;
    Signature signature = adviceJoinPoint.getSignature();
    Method method = plugin.getMethod(signature);
    Object target = adviceJoinPoint.getThis();
    CtxInvocationHandler handler;
    try
    {
      CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
      if (annotation == null)
      {
        // An unannotated call returns the body's result directly, boxed.
        result = Conversions.booleanObject(onPrepareOptionsMenuBody(activity, menu, joinPoint));
        return result;
      }
      String pluginName = annotation.plugin();
      plugin.setHandler(pluginName, target, annotation);
      handler = Plugin.getHandler((ObjectContext)target, pluginName);
    }
    catch (IncompatibleClassChangeError e)
    {
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }
    if (handler == null)
    {
      // With no handler, the body's result is returned without any phase dispatch.
      result = Conversions.booleanObject(onPrepareOptionsMenuBody(activity, menu, joinPoint));
    }
    else
    {
      handler.invoke(0, target, method, adviceJoinPoint.getArgs(), Plugin.getContext((ObjectContext)target));
      if ((Boolean)handler.invoke(1, target, method, adviceJoinPoint.getArgs(), Plugin.getContext((ObjectContext)target))) {
        result = Conversions.booleanObject(onPrepareOptionsMenuBody(activity, menu, joinPoint));
      }
      handler.invoke(2, target, method, adviceJoinPoint.getArgs(), Plugin.getContext((ObjectContext)target));
    }
    return result;
  }
  
  /**
   * Same flow as onPrepareOptionsMenuAdvice, applied to onPreparePanel(int, View, Menu). It
   * returns null when phase 1 skips the body.
   */
  private static final Object onPreparePanelAdvice(TabActivity activity, int featureId, View view, Menu menu, JoinPoint joinPoint, Plugin plugin, AroundClosure closure, JoinPoint adviceJoinPoint)
  {
    Object result = null;
    Signature signature = adviceJoinPoint.getSignature();
    Method method = plugin.getMethod(signature);
    Object target = adviceJoinPoint.getThis();
    CtxInvocationHandler handler;
    try
    {
      CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
      if (annotation == null)
      {
        result = Conversions.booleanObject(onPreparePanelBody(activity, featureId, view, menu, joinPoint));
        return result;
      }
      String pluginName = annotation.plugin();
      plugin.setHandler(pluginName, target, annotation);
      handler = Plugin.getHandler((ObjectContext)target, pluginName);
    }
    catch (IncompatibleClassChangeError e)
    {
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }
    if (handler == null)
    {
      result = Conversions.booleanObject(onPreparePanelBody(activity, featureId, view, menu, joinPoint));
    }
    else
    {
      handler.invoke(0, target, method, adviceJoinPoint.getArgs(), Plugin.getContext((ObjectContext)target));
      if ((Boolean)handler.invoke(1, target, method, adviceJoinPoint.getArgs(), Plugin.getContext((ObjectContext)target))) {
        result = Conversions.booleanObject(onPreparePanelBody(activity, featureId, view, menu, joinPoint));
      }
      handler.invoke(2, target, method, adviceJoinPoint.getArgs(), Plugin.getContext((ObjectContext)target));
    }
    return result;
  }
  
  /**
   * Each body helper runs the advised behaviour through the activity's matching ctx_ method. The
   * JoinPoint parameter is not used.
   */
  private static final void onPostResumeBody(TabActivity activity, JoinPoint joinPoint)
  {
    activity.ctx_onPostResume();
  }
  
  private static final void onPrepareDialogBody(TabActivity activity, int id, Dialog dialog, JoinPoint joinPoint)
  {
    activity.ctx_onPrepareDialog(id, dialog);
  }
  
  private static final void onPrepareDialogWithBundleBody(TabActivity activity, int id, Dialog dialog, Bundle args, JoinPoint joinPoint)
  {
    activity.ctx_onPrepareDialog(id, dialog, args);
  }
  
  private static final void onPrepareNavigateUpTaskStackBody(TabActivity activity, TaskStackBuilder builder, JoinPoint joinPoint)
  {
    activity.ctx_onPrepareNavigateUpTaskStack(builder);
  }
  
  /**
   * Returns the primitive result, which the advice boxes with Conversions.booleanObject.
   */
  private static final boolean onPrepareOptionsMenuBody(TabActivity activity, Menu menu, JoinPoint joinPoint)
  {
    return activity.ctx_onPrepareOptionsMenu(menu);
  }
  
  private static final boolean onPreparePanelBody(TabActivity activity, int featureId, View view, Menu menu, JoinPoint joinPoint)
  {
    return activity.ctx_onPreparePanel(featureId, view, menu);
  }
  
  private static final void onProvideAssistContentBody(TabActivity activity, AssistContent content, JoinPoint joinPoint)
  {
    activity.ctx_onProvideAssistContent(content);
  }
  
  private static final void onProvideAssistDataBody(TabActivity activity, Bundle bundle, JoinPoint joinPoint)
  {
    activity.ctx_onProvideAssistData(bundle);
  }
}
