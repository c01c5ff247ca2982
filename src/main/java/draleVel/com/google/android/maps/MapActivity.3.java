package draleVel.com.google.android.maps;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.KeyEvent;

import citrix.CtxPluginAnnotation;

import com.pelvaro.APIContainment.aspects.ActivityAspect;
import com.pelvaro.APIContainment.aspects.ClipboardAspect;
import com.pelvaro.APIContainment.aspects.Plugin;
import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import com.pelvaro.APIContainment.helper.ObjectContext;
import com.pelvaro.APIContainment.policies.PolicyManager;
import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Map activity whose lifecycle and key callbacks are routed through the plugin invocation handlers.
 */
@CtxPluginAnnotation(plugin="com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class MapActivity
  extends com.google.android.maps.MapActivity
  implements ObjectContext
{

//---------------------------------------------------------------------------
//---------------------- AspectJ fields and methods (start) -----------------
//---------------------------------------------------------------------------

  public CtxInvocationHandler handler;

  //---------------------------------------------------------------------------
  //------------------------ AspectJ fields and methods (end) -----------------
  //---------------------------------------------------------------------------

  //
  // WRAP google.android.maps.MapActivity onCreate
  //
  private static final void onCreate_aroundBody2(MapActivity activity, Bundle savedInstanceState, JoinPoint ajc$aspectInvocation)
  {
    // The advice is given no closure. Its own join point also serves as the around-invocation,
    // which is where the receiver and signature are read from.
    onCreate_aroundBody1$advice(activity, savedInstanceState, ajc$aspectInvocation, Plugin.aspectOf(), null, ajc$aspectInvocation);
  }

  /**
   * Policy advice for plain onCreate. initialize must run before onCreate, and both must run
   * before the wrapped body; a throw from either one skips the body. It always returns null
   * because the wrapped method is void.
   */
  private static final Object onCreate_aroundBody3$advice(MapActivity activity, Bundle savedInstanceState, JoinPoint ajc$aspectInvocation, ActivityAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$aroundInvocation)
  {
    // The receiver is cast to Activity for the policy calls, so a receiver that is not an Activity
    // fails here before any policy work.
    Activity act = (Activity) ajc$aroundInvocation.getThis();
    // Each PolicyManager call is bracketed by the clipboard control-flow counter, so work done
    // inside the call counts as being within that flow. The finally block keeps each increment
    // paired with a decrement even when the call throws; without it the counter would stay raised
    // after a failed create.
    ClipboardAspect.ajc$cflowCounter$0.inc();
    try
    {
      PolicyManager.initialize(act);
    }
    finally
    {
      ClipboardAspect.ajc$cflowCounter$0.dec();
    }
    ClipboardAspect.ajc$cflowCounter$0.inc();
    try
    {
      PolicyManager.onCreate(act);
    }
    finally
    {
      ClipboardAspect.ajc$cflowCounter$0.dec();
    }
    Log.d("ActivityAspect", "onCreate");
    onCreate_aroundBody2(activity, savedInstanceState, ajc$aspectInvocation);
    return null;
  }

  //
  // WRAP google.android.maps.MapActivity onCreate (with persistent state)
  //
  private static final void onCreate_aroundBody12(MapActivity activity, Bundle savedInstanceState, PersistableBundle persistentState, JoinPoint ajc$aspectInvocation)
  {
    activity.ctx_onCreate(savedInstanceState, persistentState);
  }

  /**
   * Plugin wrapper for onCreate with persistent state. Without an annotation or without a handler,
   * the original body runs once with no phases. With a handler, phase 0 runs first, then phase 1
   * returns a Boolean that decides whether the original runs, and phase 2 runs afterwards in
   * either case.
   */
  private static final Object onCreate_aroundBody13$advice(MapActivity activity, Bundle savedInstanceState, PersistableBundle persistentState, JoinPoint ajc$aspectInvocation, Plugin ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$aroundInvocation)
  {

    Signature sig = ajc$aroundInvocation.getSignature();
    // get the plugin method to call
    Method method = ajc$aspectInstance.getMethod(sig);
    // The handler phases receive this join-point receiver, while the original body is called on
    // the activity parameter.
    Object rcvrObj = ajc$aroundInvocation.getThis();

    CtxInvocationHandler handler;
    try
    {
      CtxPluginAnnotation cap = ajc$aspectInstance.getAnnotation(sig);
      // When there is no annotation, the original runs directly, no handler is registered and no
      // phase runs.
      if (null == cap)
      {
        // continue processing
        onCreate_aroundBody12(activity, savedInstanceState, persistentState, ajc$aspectInvocation);
        return null;
      }
      String plugin = cap.plugin();

      // The handler is registered for this receiver and plugin name before it is looked up, so the
      // lookup on the next statement can find it.
      ajc$aspectInstance.setHandler(plugin, rcvrObj, cap);

      // The receiver must implement ObjectContext or this cast throws; this class does.
      handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(
        (ObjectContext) rcvrObj, plugin
      );
    }
    catch (IncompatibleClassChangeError e)
    {
      // the plugin annotation could not be read
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
      // The new error carries no cause, so the signature in the log line above is the only record
      // of which callback failed. The activity callback does not run in this case.
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }

    // A registered plugin with no handler for this receiver behaves the same as an unannotated
    // call: the original runs and no phase runs.
    if (null == handler)
    {
      // continue processing
      onCreate_aroundBody12(activity, savedInstanceState, persistentState, ajc$aspectInvocation);
    }
    else
    {
      /* execute 'before' functionality */
      handler.invoke(0, rcvrObj, method, ajc$aroundInvocation.getArgs(),
        Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) rcvrObj));

      /* execute the 'invoke' functionality */
      boolean procInvoke = ((Boolean)handler.invoke(1, rcvrObj, method, ajc$aroundInvocation.getArgs(),
        Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) rcvrObj))).booleanValue();
      // Phase 1 must return a non-null Boolean. A null result fails on unboxing and any other type
      // fails the cast, and either failure happens before the original or phase 2 runs. A false
      // result skips the original, but phase 2 still runs.
      if (procInvoke)
      {
        // call original function
        onCreate_aroundBody12(activity, savedInstanceState, persistentState, ajc$aspectInvocation);
      }

      /* execute 'after' functionality */
      handler.invoke(2, rcvrObj, method, ajc$aroundInvocation.getArgs(),
        Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) rcvrObj));
    }
    // Always null, because the wrapped onCreate is void and there is no result to pass back.
    return null;
  }

  private static final void onCreate_aroundBody14(MapActivity activity, Bundle savedInstanceState, PersistableBundle persistentState, JoinPoint ajc$aspectInvocation)
  {
    // The onCreate chain with persistent state runs in this order: the policy advice at 151 runs
    // first, then this method, then the plugin wrapper at 86, which reaches ctx_onCreate through
    // onCreate_aroundBody12. Policy setup always finishes before any plugin phase runs for this
    // callback.
    onCreate_aroundBody13$advice(activity, savedInstanceState, persistentState, ajc$aspectInvocation, Plugin.aspectOf(), null, ajc$aspectInvocation);
  }

  /**
   * Policy advice for onCreate with persistent state. It calls PolicyManager.initialize and then
   * PolicyManager.onCreate on the receiver, and only after both does it continue into the plugin
   * wrapper. If either call throws, no plugin phase runs and ctx_onCreate does not run.
   */
  private static final Object onCreate_aroundBody15$advice(MapActivity activity, Bundle savedInstanceState, PersistableBundle persistentState, JoinPoint ajc$aspectInvocation, ActivityAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$aroundInvocation)
  {
    Activity act = (Activity) ajc$aroundInvocation.getThis();
    // The counter is raised and lowered separately around each policy call, so it is back at its
    // starting value between initialize and onCreate.
    ClipboardAspect.ajc$cflowCounter$0.inc();
    try
    {
      PolicyManager.initialize(act);
    }
    finally
    {
      ClipboardAspect.ajc$cflowCounter$0.dec();
    }
    ClipboardAspect.ajc$cflowCounter$0.inc();
    try
    {
      PolicyManager.onCreate(act);
    }
    finally
    {
      ClipboardAspect.ajc$cflowCounter$0.dec();
    }
    Log.d("ActivityAspect", "onCreate");
    onCreate_aroundBody14(activity, savedInstanceState, persistentState, ajc$aspectInvocation);
    return null;
  }

  //
  // WRAP google.android.maps.MapActivity onDestroy
  //
  private static final void onDestroy_aroundBody10(MapActivity activity, JoinPoint ajc$aspectInvocation)
  {
    activity.ctx_onDestroy();
  }

  /**
   * Plugin wrapper for onDestroy, with the same phase order as the onCreate wrapper. Phase 2 still
   * runs when phase 1 returns false and ctx_onDestroy is skipped.
   */
  private static final Object onDestroy_aroundBody11$advice(MapActivity activity, JoinPoint ajc$aspectInvocation, Plugin ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$aroundInvocation)
  {

    Signature sig = ajc$aroundInvocation.getSignature();
    // get the plugin method to call
    Method method = ajc$aspectInstance.getMethod(sig);
    Object rcvrObj = ajc$aroundInvocation.getThis();

    CtxInvocationHandler handler;
    try
    {
      CtxPluginAnnotation cap = ajc$aspectInstance.getAnnotation(sig);
      if (null == cap)
      {
        // continue processing
        onDestroy_aroundBody10(activity, ajc$aspectInvocation);
        return null;
      }
      String plugin = cap.plugin();

      ajc$aspectInstance.setHandler(plugin, rcvrObj, cap);

      handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(
        (ObjectContext) rcvrObj, plugin
      );
    }
    catch (IncompatibleClassChangeError e)
    {
      // the plugin annotation could not be read
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }

    if (null == handler)
    {
      // continue processing
      onDestroy_aroundBody10(activity, ajc$aspectInvocation);
    }
    else
    {
      /* execute 'before' functionality */
      handler.invoke(0, rcvrObj, method, ajc$aroundInvocation.getArgs(),
        Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) rcvrObj));

      /* execute the 'invoke' functionality */
      boolean procInvoke = ((Boolean)handler.invoke(1, rcvrObj, method, ajc$aroundInvocation.getArgs(),
        Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) rcvrObj))).booleanValue();
      if (procInvoke)
      {
        // call original function
        onDestroy_aroundBody10(activity, ajc$aspectInvocation);
      }

      /* execute 'after' functionality */
      handler.invoke(2, rcvrObj, method, ajc$aroundInvocation.getArgs(),
        Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) rcvrObj));
    }
    return null;
  }

  //
  // WRAP google.android.maps.MapActivity onPause
  //
  private static final void onPause_aroundBody8(MapActivity activity, JoinPoint ajc$aspectInvocation)
  {
    activity.ctx_onPause();
  }

  /**
   * Plugin wrapper for onPause, with the same phase order as the onCreate wrapper. When phase 1
   * returns false, ctx_onPause is skipped but phase 2 still runs.
   */
  private static final Object onPause_aroundBody9$advice(MapActivity activity, JoinPoint ajc$aspectInvocation, Plugin ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$aroundInvocation)
  {

    Signature sig = ajc$aroundInvocation.getSignature();
    // get the plugin method to call
    Method method = ajc$aspectInstance.getMethod(sig);
    Object rcvrObj = ajc$aroundInvocation.getThis();

    CtxInvocationHandler handler;
    try
    {
      CtxPluginAnnotation cap = ajc$aspectInstance.getAnnotation(sig);
      if (null == cap)
      {
        // continue processing
        onPause_aroundBody8(activity, ajc$aspectInvocation);
        return null;
      }
      String plugin = cap.plugin();

      ajc$aspectInstance.setHandler(plugin, rcvrObj, cap);

      handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(
        (ObjectContext) rcvrObj, plugin
      );
    }
    catch (IncompatibleClassChangeError e)
    {
      // the plugin annotation could not be read
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }

    if (null == handler)
    {
      // continue processing
      onPause_aroundBody8(activity, ajc$aspectInvocation);
    }
    else
    {
      /* execute 'before' functionality */
      handler.invoke(0, rcvrObj, method, ajc$aroundInvocation.getArgs(),
        Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) rcvrObj));

      /* execute the 'invoke' functionality */
      boolean procInvoke = ((Boolean)handler.invoke(1, rcvrObj, method, ajc$aroundInvocation.getArgs(),
        Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) rcvrObj))).booleanValue();
      if (procInvoke)
      {
        // call original function
        onPause_aroundBody8(activity, ajc$aspectInvocation);
      }

      /* execute 'after' functionality */
      handler.invoke(2, rcvrObj, method, ajc$aroundInvocation.getArgs(),
        Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) rcvrObj));
    }
    return null;
  }

  //
  // WRAP google.android.maps.MapActivity onNewIntent
  //
  private static final void onNewIntent_aroundBody4(MapActivity activity, Intent intent, JoinPoint ajc$aspectInvocation)
  {
    activity.ctx_onNewIntent(intent);
  }

  /**
   * Plugin wrapper for onNewIntent. The original receives the intent parameter, while each handler
   * phase receives the arguments read from the join point.
   */
  private static final Object onNewIntent_aroundBody5$advice(MapActivity activity, Intent intent, JoinPoint ajc$aspectInvocation, Plugin ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$aroundInvocation)
  {

    Signature sig = ajc$aroundInvocation.getSignature();
    // get the plugin method to call
    Method method = ajc$aspectInstance.getMethod(sig);
    Object rcvrObj = ajc$aroundInvocation.getThis();

    CtxInvocationHandler handler;
    try
    {
      CtxPluginAnnotation cap = ajc$aspectInstance.getAnnotation(sig);
      if (null == cap)
      {
        // continue processing
        onNewIntent_aroundBody4(activity, intent, ajc$aspectInvocation);
        return null;
      }
      String plugin = cap.plugin();

      ajc$aspectInstance.setHandler(plugin, rcvrObj, cap);

      handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(
        (ObjectContext) rcvrObj, plugin
      );
    }
    catch (IncompatibleClassChangeError e)
    {
      // the plugin annotation could not be read
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }

    if (null == handler)
    {
      // continue processing
      onNewIntent_aroundBody4(activity, intent, ajc$aspectInvocation);
    }
    else
    {
      /* execute 'before' functionality */
      handler.invoke(0, rcvrObj, method, ajc$aroundInvocation.getArgs(),
        Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) rcvrObj));

      /* execute the 'invoke' functionality */
      boolean procInvoke = ((Boolean)handler.invoke(1, rcvrObj, method, ajc$aroundInvocation.getArgs(),
        Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) rcvrObj))).booleanValue();
      if (procInvoke)
      {
        // call original function
        onNewIntent_aroundBody4(activity, intent, ajc$aspectInvocation);
      }

      /* execute 'after' functionality */
      handler.invoke(2, rcvrObj, method, ajc$aroundInvocation.getArgs(),
        Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) rcvrObj));
    }
    return null;
  }

  //
  // WRAP google.android.maps.MapActivity onKeyDown
  //
  private static final boolean onKeyDown_aroundBody38(MapActivity activity, int keyCode, KeyEvent event, JoinPoint ajc$aspectInvocation)
  {
    return activity.ctx_onKeyDown(keyCode, event);
  }

  /**
   * Returns the boxed result of the original, or null when phase 1 returns false. Because the
   * skipped case is null rather than Boolean.FALSE, whatever consumes this result must allow for
   * null.
   */
  private static final Object onKeyDown_aroundBody39$advice(MapActivity activity, int keyCode, KeyEvent event, JoinPoint ajc$aspectInvocation, Plugin ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$aroundInvocation)
  {

    Signature sig = ajc$aroundInvocation.getSignature();
    // get the plugin method to call
    Method method = ajc$aspectInstance.getMethod(sig);
    Object rcvrObj = ajc$aroundInvocation.getThis();

    CtxInvocationHandler handler;
    try
    {
      CtxPluginAnnotation cap = ajc$aspectInstance.getAnnotation(sig);
      // The boxed result is returned straight away, so no handler is registered and no phase runs
      // for this key event.
      if (null == cap)
      {
        // continue processing
        return Conversions.booleanObject(onKeyDown_aroundBody38(activity, keyCode, event, ajc$aspectInvocation));
      }
      String plugin = cap.plugin();

      ajc$aspectInstance.setHandler(plugin, rcvrObj, cap);

      handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(
        (ObjectContext) rcvrObj, plugin
      );
    }
    catch (IncompatibleClassChangeError e)
    {
      // the plugin annotation could not be read
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }

    if (null == handler)
    {
      // continue processing
      return Conversions.booleanObject(onKeyDown_aroundBody38(activity, keyCode, event, ajc$aspectInvocation));
    }
    else
    {
      /* execute 'before' functionality */
      handler.invoke(0, rcvrObj, method, ajc$aroundInvocation.getArgs(),
        Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) rcvrObj));

      /* execute the 'invoke' functionality */
      boolean procInvoke = ((Boolean)handler.invoke(1, rcvrObj, method, ajc$aroundInvocation.getArgs(),
        Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) rcvrObj))).booleanValue();
      // Holds the result until phase 2 has run, so the after phase always finishes before the key
      // callback returns.
      Object object;
      if (procInvoke)
      {
        // call original function
        object = Conversions.booleanObject(onKeyDown_aroundBody38(activity, keyCode, event, ajc$aspectInvocation));
      }
      else
      {
        // plugin overrode functionality, and wants to skip original function, don't call original function
        object = null;
      }

      /* execute 'after' functionality */
      handler.invoke(2, rcvrObj, method, ajc$aroundInvocation.getArgs(),
        Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) rcvrObj));
      return object;
    }
  }

  //
  // WRAP google.android.maps.MapActivity onKeyLongPress
  //
  private static final boolean onKeyLongPress_aroundBody40(MapActivity activity, int keyCode, KeyEvent event, JoinPoint ajc$aspectInvocation)
  {
    return activity.ctx_onKeyLongPress(keyCode, event);
  }

  /**
   * Uses the same phases as the key-down wrapper: a skipped original yields null rather than a
   * Boolean, and phase 2 runs before the return.
   */
  private static final Object onKeyLongPress_aroundBody41$advice(MapActivity activity, int keyCode, KeyEvent event, JoinPoint ajc$aspectInvocation, Plugin ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$aroundInvocation)
  {

    Signature sig = ajc$aroundInvocation.getSignature();
    // get the plugin method to call
    Method method = ajc$aspectInstance.getMethod(sig);
    Object rcvrObj = ajc$aroundInvocation.getThis();

    CtxInvocationHandler handler;
    try
    {
      CtxPluginAnnotation cap = ajc$aspectInstance.getAnnotation(sig);
      if (null == cap)
      {
        // continue processing
        return Conversions.booleanObject(onKeyLongPress_aroundBody40(activity, keyCode, event, ajc$aspectInvocation));
      }
      String plugin = cap.plugin();

      ajc$aspectInstance.setHandler(plugin, rcvrObj, cap);

      handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(
        (ObjectContext) rcvrObj, plugin
      );
    }
    catch (IncompatibleClassChangeError e)
    {
      // the plugin annotation could not be read
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }

    if (null == handler)
    {
      // continue processing
      return Conversions.booleanObject(onKeyLongPress_aroundBody40(activity, keyCode, event, ajc$aspectInvocation));
    }
    else
    {
      /* execute 'before' functionality */
      handler.invoke(0, rcvrObj, method, ajc$aroundInvocation.getArgs(),
        Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) rcvrObj));

      /* execute the 'invoke' functionality */
      boolean procInvoke = ((Boolean)handler.invoke(1, rcvrObj, method, ajc$aroundInvocation.getArgs(),
        Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) rcvrObj))).booleanValue();
      Object object;
      if (procInvoke)
      {
        // call original function
        object = Conversions.booleanObject(onKeyLongPress_aroundBody40(activity, keyCode, event, ajc$aspectInvocation));
      }
      else
      {
        // plugin overrode functionality, and wants to skip original function, don't call original function
        object = null;
      }

      /* execute 'after' functionality */
      handler.invoke(2, rcvrObj, method, ajc$aroundInvocation.getArgs(),
        Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) rcvrObj));
      return object;
    }
  }

  //
  // WRAP google.android.maps.MapActivity onKeyUp
  //
  private static final boolean onKeyUp_aroundBody42(MapActivity activity, int keyCode, KeyEvent event, JoinPoint ajc$aspectInvocation)
  {
    return activity.ctx_onKeyUp(keyCode, event);
  }

  /**
   * Uses the same phases as the key-down wrapper: a skipped original yields null rather than a
   * Boolean, and phase 2 runs before the return.
   */
  private static final Object onKeyUp_aroundBody43$advice(MapActivity activity, int keyCode, KeyEvent event, JoinPoint ajc$aspectInvocation, Plugin ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint ajc$aroundInvocation)
  {

    Signature sig = ajc$aroundInvocation.getSignature();
    // get the plugin method to call
    Method method = ajc$aspectInstance.getMethod(sig);
    Object rcvrObj = ajc$aroundInvocation.getThis();

    CtxInvocationHandler handler;
    try
    {
      CtxPluginAnnotation cap = ajc$aspectInstance.getAnnotation(sig);
      if (null == cap)
      {
        // continue processing
        return Conversions.booleanObject(onKeyUp_aroundBody42(activity, keyCode, event, ajc$aspectInvocation));
      }
      String plugin = cap.plugin();

      ajc$aspectInstance.setHandler(plugin, rcvrObj, cap);

      handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(
        (ObjectContext) rcvrObj, plugin
      );
    }
    catch (IncompatibleClassChangeError e)
    {
      // the plugin annotation could not be read
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }

    if (null == handler)
    {
      // continue processing
      return Conversions.booleanObject(onKeyUp_aroundBody42(activity, keyCode, event, ajc$aspectInvocation));
    }
    else
    {
      /* execute 'before' functionality */
      handler.invoke(0, rcvrObj, method, ajc$aroundInvocation.getArgs(),
        Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) rcvrObj));

      /* execute the 'invoke' functionality */
      boolean procInvoke = ((Boolean)handler.invoke(1, rcvrObj, method, ajc$aroundInvocation.getArgs(),
        Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) rcvrObj))).booleanValue();
      Object object;
      if (procInvoke)
      {
        // call original function
        object = Conversions.booleanObject(onKeyUp_aroundBody42(activity, keyCode, event, ajc$aspectInvocation));
      }
      else
      {
        // plugin overrode functionality, and wants to skip original function, don't call original function
        object = null;
      }

      /* execute 'after' functionality */
      handler.invoke(2, rcvrObj, method, ajc$aroundInvocation.getArgs(),
        Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) rcvrObj));
      return object;
    }
  }
}
