package draleVel.android.app;

import android.app.Fragment;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import citrix.CtxPluginAnnotation;
import com.pelvaro.APIContainment.aspects.Plugin;
import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import com.pelvaro.APIContainment.helper.ObjectContext;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * The plugin name in this annotation is a plain string read through plugin(). The advices pass
 * that name both to setHandler and to getHandler.
 */
@CtxPluginAnnotation(plugin="com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class ActivityGroup extends android.app.ActivityGroup implements ObjectContext
{
  /**
   * The advices declare a local variable named handler that shadows this field. The handler they
   * call always comes from getHandler, never from this field.
   */
  public CtxInvocationHandler handler;

  /**
   * This holds the title-change body that the advice below wraps. It forwards to
   * ctx_onChildTitleChanged with the same arguments and never touches the handler.
   */
  private static final void onChildTitleChanged_aroundBody352(ActivityGroup group, android.app.Activity childActivity, java.lang.CharSequence title, JoinPoint joinPoint) {
    group.ctx_onChildTitleChanged(childActivity, title);
  }

  // Without a plugin handler the original body runs directly; otherwise the handler is
  // invoked in three phases and the result of phase 1 decides whether the body runs.
  private static final Object onChildTitleChanged_aroundBody353$advice(ActivityGroup group, android.app.Activity childActivity, java.lang.CharSequence title, JoinPoint joinPoint, Plugin proxy, AroundClosure closureIdentifier, JoinPoint adviceJoinPoint) {
    Signature soflocal = adviceJoinPoint.getSignature();
    // The reflective Method is resolved before the annotation check, so the lookup happens even on
    // paths that never reach a handler.
    java.lang.reflect.Method mlocal = proxy.getMethod(soflocal);
    // The join point's receiver is cast to ObjectContext further down. That cast holds for this
    // class, which implements ObjectContext, and it is what getHandler and getContext are called
    // on.
    java.lang.Object __this = adviceJoinPoint.getThis();
    com.pelvaro.APIContainment.helper.CtxInvocationHandler handler;
    try {
      CtxPluginAnnotation cpalocal = proxy.getAnnotation(soflocal);
      // With no annotation on the intercepted signature, the body runs once and no handler is
      // registered or looked up.
      if(cpalocal == null)
      {
        ActivityGroup.onChildTitleChanged_aroundBody352(group, childActivity, title, joinPoint);
        // The callback is void, so null is returned in place of a value.
        return null;
      }
      String plugin = cpalocal.plugin();
      // setHandler has to run before getHandler, because getHandler looks the handler up by the
      // same receiver and plugin name. Reordering these lines would make the lookup miss and the
      // body run with no plugin involvement.
      proxy.setHandler(plugin, __this, cpalocal);
      handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((com.pelvaro.APIContainment.helper.ObjectContext)__this, plugin);
    }
    catch (IncompatibleClassChangeError e)
    {
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + soflocal);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }
    // A missing handler for a named plugin is handled like a missing annotation: the body runs
    // once and no phase is invoked.
    if(handler == null)
    {
      ActivityGroup.onChildTitleChanged_aroundBody352(group, childActivity, title, joinPoint);
    }
    else
    {
      // Phase 0's return value is ignored. Each of the three phases receives the same receiver,
      // reflective method and context, and the arguments and context are fetched anew for each
      // call.
      handler.invoke(0, __this, mlocal, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((com.pelvaro.APIContainment.helper.ObjectContext)__this));
      Object ret = (java.lang.Object)handler.invoke(1, __this, mlocal, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((com.pelvaro.APIContainment.helper.ObjectContext)__this));
      // Phase 1 must return a non-null Boolean. A null result throws NullPointerException and any
      // other type throws ClassCastException, after phase 0 has already run. A false result skips
      // the body, but phase 2 still runs.
      if(((java.lang.Boolean)ret).booleanValue())
      {
        ActivityGroup.onChildTitleChanged_aroundBody352(group, childActivity, title, joinPoint);
      }
      // Phase 2 runs whether or not the body ran. It is skipped only if the body or an earlier
      // phase throws, because nothing here wraps them in a finally block. Any cleanup placed in
      // phase 2 therefore depends on the body returning normally.
      handler.invoke(2, __this, mlocal, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((com.pelvaro.APIContainment.helper.ObjectContext)__this));
    }
    return null;
  }

  /**
   * This holds the content-changed body. It forwards to ctx_onContentChanged and runs at most once
   * per advice call.
   */
  private static final void onContentChanged_aroundBody136(ActivityGroup group, JoinPoint joinPoint) {
    group.ctx_onContentChanged();
  }

  // Without a plugin handler the original body runs directly; otherwise the handler is
  // invoked in three phases and the result of phase 1 decides whether the body runs.
  private static final Object onContentChanged_aroundBody137$advice(ActivityGroup group, JoinPoint joinPoint, Plugin proxy, AroundClosure closureIdentifier, JoinPoint adviceJoinPoint) {
    Signature soflocal = adviceJoinPoint.getSignature();
    java.lang.reflect.Method mlocal = proxy.getMethod(soflocal);
    java.lang.Object __this = adviceJoinPoint.getThis();
    com.pelvaro.APIContainment.helper.CtxInvocationHandler handler;
    try {
      CtxPluginAnnotation cpalocal = proxy.getAnnotation(soflocal);
      if(cpalocal == null)
      {
        ActivityGroup.onContentChanged_aroundBody136(group, joinPoint);
        return null;
      }
      String plugin = cpalocal.plugin();
      proxy.setHandler(plugin, __this, cpalocal);
      handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((com.pelvaro.APIContainment.helper.ObjectContext)__this, plugin);
    }
    catch (IncompatibleClassChangeError e)
    {
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + soflocal);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }
    if(handler == null)
    {
      ActivityGroup.onContentChanged_aroundBody136(group, joinPoint);
    }
    else
    {
      handler.invoke(0, __this, mlocal, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((com.pelvaro.APIContainment.helper.ObjectContext)__this));
      Object ret = (java.lang.Object)handler.invoke(1, __this, mlocal, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((com.pelvaro.APIContainment.helper.ObjectContext)__this));
      if(((java.lang.Boolean)ret).booleanValue())
      {
        ActivityGroup.onContentChanged_aroundBody136(group, joinPoint);
      }
      handler.invoke(2, __this, mlocal, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((com.pelvaro.APIContainment.helper.ObjectContext)__this));
    }
    return null;
  }

  /**
   * This holds the context-item body. It returns ctx_onContextItemSelected's primitive result,
   * which the advice boxes.
   */
  private static final boolean onContextItemSelected_aroundBody202(ActivityGroup group, MenuItem item, JoinPoint joinPoint) {
    return group.ctx_onContextItemSelected(item);
  }

  // Like the other advices, but returns the body's boxed result, or null when the
  // handler keeps the body from running.
  private static final Object onContextItemSelected_aroundBody203$advice(ActivityGroup group, MenuItem item, JoinPoint joinPoint, Plugin proxy, AroundClosure closureIdentifier, JoinPoint adviceJoinPoint) {
    // This stays null when phase 1 returns false, so callers of this advice must accept null in
    // place of a Boolean.
    Object result = null;
    Signature soflocal = adviceJoinPoint.getSignature();
    java.lang.reflect.Method mlocal = proxy.getMethod(soflocal);
    java.lang.Object __this = adviceJoinPoint.getThis();
    com.pelvaro.APIContainment.helper.CtxInvocationHandler handler;
    try {
      CtxPluginAnnotation cpalocal = proxy.getAnnotation(soflocal);
      if(cpalocal == null)
      {
        // The primitive result is boxed because the advice returns Object. Unlike the void
        // advices, this path returns the body's value instead of null.
        return Conversions.booleanObject(ActivityGroup.onContextItemSelected_aroundBody202(group, item, joinPoint));
      }
      String plugin = cpalocal.plugin();
      proxy.setHandler(plugin, __this, cpalocal);
      handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((com.pelvaro.APIContainment.helper.ObjectContext)__this, plugin);
    }
    catch (IncompatibleClassChangeError e)
    {
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + soflocal);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }
    if(handler == null)
    {
      // This behaves like the no-annotation path: the body's result is returned boxed and no phase
      // runs.
      return Conversions.booleanObject(ActivityGroup.onContextItemSelected_aroundBody202(group, item, joinPoint));
    }
    else
    {
      handler.invoke(0, __this, mlocal, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((com.pelvaro.APIContainment.helper.ObjectContext)__this));
      Object ret = (java.lang.Object)handler.invoke(1, __this, mlocal, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((com.pelvaro.APIContainment.helper.ObjectContext)__this));
      // The boxed body result is kept in result rather than returned here, so that phase 2 still
      // runs before the method returns.
      if(((java.lang.Boolean)ret).booleanValue())
      {
        result = Conversions.booleanObject(ActivityGroup.onContextItemSelected_aroundBody202(group, item, joinPoint));
      }
      handler.invoke(2, __this, mlocal, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((com.pelvaro.APIContainment.helper.ObjectContext)__this));
      // When the body was skipped, this is the null set at the start of the method, not false.
      return result;
    }
  }

  /**
   * This forwards the closed menu to ctx_onContextMenuClosed with no handler involvement.
   */
  private static final void onContextMenuClosed_aroundBody204(ActivityGroup group, Menu menu, JoinPoint joinPoint) {
    group.ctx_onContextMenuClosed(menu);
  }

  /**
   * This holds the fragment-attach body. The fragment is passed through unchanged to
   * ctx_onAttachFragment.
   */
  private static final void onAttachFragment_aroundBody86(ActivityGroup group, Fragment fragment, JoinPoint joinPoint) {
    group.ctx_onAttachFragment(fragment);
  }

  // Without a plugin handler the original body runs directly; otherwise the handler is
  // invoked in three phases and the result of phase 1 decides whether the body runs.
  private static final Object onAttachFragment_aroundBody87$advice(ActivityGroup group, Fragment fragment, JoinPoint joinPoint, Plugin proxy, AroundClosure closureIdentifier, JoinPoint adviceJoinPoint) {
    Signature soflocal = adviceJoinPoint.getSignature();
    java.lang.reflect.Method mlocal = proxy.getMethod(soflocal);
    java.lang.Object __this = adviceJoinPoint.getThis();
    com.pelvaro.APIContainment.helper.CtxInvocationHandler handler;
    try {
      CtxPluginAnnotation cpalocal = proxy.getAnnotation(soflocal);
      if(cpalocal == null)
      {
        ActivityGroup.onAttachFragment_aroundBody86(group, fragment, joinPoint);
        return null;
      }
      String plugin = cpalocal.plugin();
      proxy.setHandler(plugin, __this, cpalocal);
      handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((com.pelvaro.APIContainment.helper.ObjectContext)__this, plugin);
    }
    catch (IncompatibleClassChangeError e)
    {
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + soflocal);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }
    if(handler == null)
    {
      ActivityGroup.onAttachFragment_aroundBody86(group, fragment, joinPoint);
    }
    else
    {
      handler.invoke(0, __this, mlocal, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((com.pelvaro.APIContainment.helper.ObjectContext)__this));
      Object ret = (java.lang.Object)handler.invoke(1, __this, mlocal, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((com.pelvaro.APIContainment.helper.ObjectContext)__this));
      if(((java.lang.Boolean)ret).booleanValue())
      {
        ActivityGroup.onAttachFragment_aroundBody86(group, fragment, joinPoint);
      }
      handler.invoke(2, __this, mlocal, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((com.pelvaro.APIContainment.helper.ObjectContext)__this));
    }
    return null;
  }

  /**
   * This holds the window-attach body, which forwards to ctx_onAttachedToWindow.
   */
  private static final void onAttachedToWindow_aroundBody140(ActivityGroup group, JoinPoint joinPoint) {
    group.ctx_onAttachedToWindow();
  }

  // Without a plugin handler the original body runs directly; otherwise the handler is
  // invoked in three phases and the result of phase 1 decides whether the body runs.
  private static final Object onAttachedToWindow_aroundBody141$advice(ActivityGroup group, JoinPoint joinPoint, Plugin proxy, AroundClosure closureIdentifier, JoinPoint adviceJoinPoint) {
    Signature soflocal = adviceJoinPoint.getSignature();
    java.lang.reflect.Method mlocal = proxy.getMethod(soflocal);
    java.lang.Object __this = adviceJoinPoint.getThis();
    com.pelvaro.APIContainment.helper.CtxInvocationHandler handler;
    try {
      CtxPluginAnnotation cpalocal = proxy.getAnnotation(soflocal);
      if(cpalocal == null)
      {
        ActivityGroup.onAttachedToWindow_aroundBody140(group, joinPoint);
        return null;
      }
      String plugin = cpalocal.plugin();
      proxy.setHandler(plugin, __this, cpalocal);
      handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((com.pelvaro.APIContainment.helper.ObjectContext)__this, plugin);
    }
    catch (IncompatibleClassChangeError e)
    {
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + soflocal);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }
    if(handler == null)
    {
      ActivityGroup.onAttachedToWindow_aroundBody140(group, joinPoint);
    }
    else
    {
      handler.invoke(0, __this, mlocal, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((com.pelvaro.APIContainment.helper.ObjectContext)__this));
      Object ret = (java.lang.Object)handler.invoke(1, __this, mlocal, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((com.pelvaro.APIContainment.helper.ObjectContext)__this));
      if(((java.lang.Boolean)ret).booleanValue())
      {
        ActivityGroup.onAttachedToWindow_aroundBody140(group, joinPoint);
      }
      handler.invoke(2, __this, mlocal, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((com.pelvaro.APIContainment.helper.ObjectContext)__this));
    }
    return null;
  }

  /**
   * This holds the configuration-change body. newConfig reaches ctx_onConfigurationChanged only if
   * no handler exists or phase 1 returns true.
   */
  private static final void onConfigurationChanged_aroundBody72(ActivityGroup group, Configuration newConfig, JoinPoint joinPoint) {
    group.ctx_onConfigurationChanged(newConfig);
  }

  // Without a plugin handler the original body runs directly; otherwise the handler is
  // invoked in three phases and the result of phase 1 decides whether the body runs.
  private static final Object onConfigurationChanged_aroundBody73$advice(ActivityGroup group, Configuration newConfig, JoinPoint joinPoint, Plugin proxy, AroundClosure closureIdentifier, JoinPoint adviceJoinPoint) {
    Signature soflocal = adviceJoinPoint.getSignature();
    java.lang.reflect.Method mlocal = proxy.getMethod(soflocal);
    java.lang.Object __this = adviceJoinPoint.getThis();
    com.pelvaro.APIContainment.helper.CtxInvocationHandler handler;
    try {
      CtxPluginAnnotation cpalocal = proxy.getAnnotation(soflocal);
      if(cpalocal == null)
      {
        ActivityGroup.onConfigurationChanged_aroundBody72(group, newConfig, joinPoint);
        return null;
      }
      String plugin = cpalocal.plugin();
      proxy.setHandler(plugin, __this, cpalocal);
      handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((com.pelvaro.APIContainment.helper.ObjectContext)__this, plugin);
    }
    catch (IncompatibleClassChangeError e)
    {
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + soflocal);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }
    if(handler == null)
    {
      ActivityGroup.onConfigurationChanged_aroundBody72(group, newConfig, joinPoint);
    }
    else
    {
      handler.invoke(0, __this, mlocal, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((com.pelvaro.APIContainment.helper.ObjectContext)__this));
      Object ret = (java.lang.Object)handler.invoke(1, __this, mlocal, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((com.pelvaro.APIContainment.helper.ObjectContext)__this));
      if(((java.lang.Boolean)ret).booleanValue())
      {
        ActivityGroup.onConfigurationChanged_aroundBody72(group, newConfig, joinPoint);
      }
      handler.invoke(2, __this, mlocal, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((com.pelvaro.APIContainment.helper.ObjectContext)__this));
    }
    return null;
  }

  /**
   * This holds the back-press body. When phase 1 returns false, ctx_onBackPressed is not called at
   * all for that press.
   */
  private static final void onBackPressed_aroundBody122(ActivityGroup group, JoinPoint joinPoint) {
    group.ctx_onBackPressed();
  }

  // Without a plugin handler the original body runs directly; otherwise the handler is
  // invoked in three phases and the result of phase 1 decides whether the body runs.
  private static final Object onBackPressed_aroundBody123$advice(ActivityGroup group, JoinPoint joinPoint, Plugin proxy, AroundClosure closureIdentifier, JoinPoint adviceJoinPoint) {
    Signature soflocal = adviceJoinPoint.getSignature();
    java.lang.reflect.Method mlocal = proxy.getMethod(soflocal);
    java.lang.Object __this = adviceJoinPoint.getThis();
    com.pelvaro.APIContainment.helper.CtxInvocationHandler handler;
    try {
      CtxPluginAnnotation cpalocal = proxy.getAnnotation(soflocal);
      if(cpalocal == null)
      {
        ActivityGroup.onBackPressed_aroundBody122(group, joinPoint);
        return null;
      }
      String plugin = cpalocal.plugin();
      proxy.setHandler(plugin, __this, cpalocal);
      handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((com.pelvaro.APIContainment.helper.ObjectContext)__this, plugin);
    }
    catch (IncompatibleClassChangeError e)
    {
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + soflocal);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }
    if(handler == null)
    {
      ActivityGroup.onBackPressed_aroundBody122(group, joinPoint);
    }
    else
    {
      handler.invoke(0, __this, mlocal, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((com.pelvaro.APIContainment.helper.ObjectContext)__this));
      Object ret = (java.lang.Object)handler.invoke(1, __this, mlocal, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((com.pelvaro.APIContainment.helper.ObjectContext)__this));
      if(((java.lang.Boolean)ret).booleanValue())
      {
        ActivityGroup.onBackPressed_aroundBody122(group, joinPoint);
      }
      handler.invoke(2, __this, mlocal, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((com.pelvaro.APIContainment.helper.ObjectContext)__this));
    }
    return null;
  }

  // Without a plugin handler the original body runs directly; otherwise the handler is
  // invoked in three phases and the result of phase 1 decides whether the body runs.
  private static final Object onApplyThemeResource_aroundBody229$advice(ActivityGroup group, Resources.Theme theme, int resid, boolean first, JoinPoint joinPoint, Plugin proxy, AroundClosure closureIdentifier, JoinPoint adviceJoinPoint) {
    Signature soflocal = adviceJoinPoint.getSignature();
    java.lang.reflect.Method mlocal = proxy.getMethod(soflocal);
    java.lang.Object __this = adviceJoinPoint.getThis();
    com.pelvaro.APIContainment.helper.CtxInvocationHandler handler;
    try {
      CtxPluginAnnotation cpalocal = proxy.getAnnotation(soflocal);
      if(cpalocal == null)
      {
        // resid and first are passed through as received. The handler sees the same values through
        // getArgs, but only the body call below uses them directly.
        ActivityGroup.onApplyThemeResource_aroundBody228(group, theme, resid, first, joinPoint);
        return null;
      }
      String plugin = cpalocal.plugin();
      proxy.setHandler(plugin, __this, cpalocal);
      handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((com.pelvaro.APIContainment.helper.ObjectContext)__this, plugin);
    }
    catch (IncompatibleClassChangeError e)
    {
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + soflocal);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }
    if(handler == null)
    {
      ActivityGroup.onApplyThemeResource_aroundBody228(group, theme, resid, first, joinPoint);
    }
    else
    {
      handler.invoke(0, __this, mlocal, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((com.pelvaro.APIContainment.helper.ObjectContext)__this));
      Object ret = (java.lang.Object)handler.invoke(1, __this, mlocal, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((com.pelvaro.APIContainment.helper.ObjectContext)__this));
      if(((java.lang.Boolean)ret).booleanValue())
      {
        // The theme is applied here only when phase 1 returns true. A false result leaves the
        // theme as it was while phase 2 still runs.
        ActivityGroup.onApplyThemeResource_aroundBody228(group, theme, resid, first, joinPoint);
      }
      handler.invoke(2, __this, mlocal, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((com.pelvaro.APIContainment.helper.ObjectContext)__this));
    }
    return null;
  }
}
