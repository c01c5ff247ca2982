package draleVel.android.app;
import android.app.Dialog;
import android.content.res.Configuration;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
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

@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class TabActivity extends android.app.TabActivity implements ObjectContext
{
    /**
     * This field is public, but the advice below goes through getHandler and never reads it
     * directly.
     */
    public CtxInvocationHandler handler;

    // The plugin's handler is invoked in three phases: 0 before the call, 1 to decide
    // whether the original method runs, and 2 after it.
    private static final Object onBackPressed_aroundBody125$advice(TabActivity ajc$this, JoinPoint joinPoint, Plugin aspect, AroundClosure jpc, JoinPoint thisJoinPoint)
    {
      // The method is resolved from the signature before the annotation check, so it is looked up
      // even on paths where no handler uses it.
      Signature sig = thisJoinPoint.getSignature();
      Method method = aspect.getMethod(sig);
      Object target = thisJoinPoint.getThis();
      CtxInvocationHandler h;
    
      try
      {
        CtxPluginAnnotation annotation = aspect.getAnnotation(sig);
        // Without an annotation the callback runs directly and none of the handler phases fire.
        if (annotation == null)
        {
          // The early return skips the handler lookup completely.
          onBackPressed_aroundBody124(ajc$this, joinPoint);
          return null;
        }
        String pluginName = annotation.plugin();
        // The handler is registered on every call, always before it is read back under the same
        // plugin name.
        aspect.setHandler(pluginName, target, annotation);
    
        // The handler is looked up per target and plugin name. A null here is allowed and leads to
        // the no-phase path below.
        h = ((Plugin)aspect).ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginName);
      }
      catch (IncompatibleClassChangeError icce)
      {
        Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);

        // The new error does not carry the caught one, so the log line with the signature is the
        // only record of which callback failed. Only the annotation and handler lookup is covered
        // here. Errors from the handler phases or the callback itself pass through unchanged.
        throw new IncompatibleClassChangeError
                ("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
      }
      // With no handler the callback runs once with no phases. To the caller this path looks the
      // same as the unannotated one.
      if (h == null)
      {
        onBackPressed_aroundBody124(ajc$this, joinPoint);
      }
      else {
        // The arguments and context are fetched again for each of the three phases instead of
        // being reused.
        h.invoke(0, target, method, thisJoinPoint.getArgs(), ((Plugin)aspect).ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
    
        // Phase 1 must return a non-null Boolean. A null result fails on unboxing and any other
        // type fails on the cast, and both happen after phase 0 has already run.
        boolean proceed = ((Boolean)h.invoke(1, target, method, thisJoinPoint.getArgs(), ((Plugin)aspect).ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target))).booleanValue();
    
        if (proceed)
          onBackPressed_aroundBody124(ajc$this, joinPoint);
        // Phase 2 runs whether or not the callback ran. If the callback throws, phase 2 is
        // skipped, because nothing here wraps it in a finally block.
        h.invoke(2, target, method, thisJoinPoint.getArgs(), ((Plugin)aspect).ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
      }
      return null;
    }

    private static final void onContentChanged_aroundBody6(TabActivity ajc$this, JoinPoint joinPoint)
    {
      // Every proceeding path in the content-changed advice ends here. This is the only place that
      // advice reaches ctx_onContentChanged.
      ajc$this.ctx_onContentChanged();
    }

    /**
     * This has the same three-phase wrapping as the back-press advice, around the content-changed
     * callback. It returns null on every path.
     */
    private static final Object onContentChanged_aroundBody7$advice(TabActivity ajc$this, JoinPoint joinPoint, Plugin aspect, AroundClosure jpc, JoinPoint thisJoinPoint)
    {
      Signature sig = thisJoinPoint.getSignature();
      Method method = aspect.getMethod(sig);
      Object target = thisJoinPoint.getThis();
      CtxInvocationHandler h;
    
      try
      {
        CtxPluginAnnotation annotation = aspect.getAnnotation(sig);
        if (annotation == null)
        {
          onContentChanged_aroundBody6(ajc$this, joinPoint);
          return null;
        }
        // The plugin name comes from the annotation on each call. It is not cached between calls.
        String pluginName = annotation.plugin();
        aspect.setHandler(pluginName, target, annotation);
    
        h = ((Plugin)aspect).ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginName);
      }
      catch (IncompatibleClassChangeError icce)
      {
        Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);

        throw new IncompatibleClassChangeError
                ("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
      }
      if (h == null)
      {
        onContentChanged_aroundBody6(ajc$this, joinPoint);
      }
      else {
        h.invoke(0, target, method, thisJoinPoint.getArgs(), ((Plugin)aspect).ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
    
        boolean proceed = ((Boolean)h.invoke(1, target, method, thisJoinPoint.getArgs(), ((Plugin)aspect).ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target))).booleanValue();
    
        if (proceed)
          onContentChanged_aroundBody6(ajc$this, joinPoint);
        h.invoke(2, target, method, thisJoinPoint.getArgs(), ((Plugin)aspect).ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
      }
      return null;
    }

    /**
     * The child activity and title are passed through unchanged, as received by the advice.
     */
    private static final void onChildTitleChanged_aroundBody8(TabActivity ajc$this, android.app.Activity childActivity, CharSequence title, JoinPoint joinPoint)
    {
      ajc$this.ctx_onChildTitleChanged(childActivity, title);
    }

    /**
     * This has the same three-phase wrapping, around the child-title callback. The same
     * childActivity and title are used on every path that runs it.
     */
    private static final Object onChildTitleChanged_aroundBody9$advice(TabActivity ajc$this, android.app.Activity childActivity, CharSequence title, JoinPoint joinPoint, Plugin aspect, AroundClosure jpc, JoinPoint thisJoinPoint)
    {
      Signature sig = thisJoinPoint.getSignature();
      Method method = aspect.getMethod(sig);
      Object target = thisJoinPoint.getThis();
      CtxInvocationHandler h;
    
      try
      {
        CtxPluginAnnotation annotation = aspect.getAnnotation(sig);
        if (annotation == null)
        {
          onChildTitleChanged_aroundBody8(ajc$this, childActivity, title, joinPoint);
          return null;
        }
        String pluginName = annotation.plugin();
        aspect.setHandler(pluginName, target, annotation);
    
        h = ((Plugin)aspect).ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginName);
      }
      catch (IncompatibleClassChangeError icce)
      {
        Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);

        throw new IncompatibleClassChangeError
                ("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
      }
      if (h == null)
      {
        onChildTitleChanged_aroundBody8(ajc$this, childActivity, title, joinPoint);
      }
      else {
        h.invoke(0, target, method, thisJoinPoint.getArgs(), ((Plugin)aspect).ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
    
        boolean proceed = ((Boolean)h.invoke(1, target, method, thisJoinPoint.getArgs(), ((Plugin)aspect).ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target))).booleanValue();
    
        if (proceed)
          onChildTitleChanged_aroundBody8(ajc$this, childActivity, title, joinPoint);
        h.invoke(2, target, method, thisJoinPoint.getArgs(), ((Plugin)aspect).ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
      }
      return null;
    }

    /**
     * The new configuration is passed through unchanged.
     */
    private static final void onConfigurationChanged_aroundBody76(TabActivity ajc$this, Configuration newConfig, JoinPoint joinPoint)
    {
      ajc$this.ctx_onConfigurationChanged(newConfig);
    }

    /**
     * This has the same three-phase wrapping, around the configuration callback. It returns null
     * on every path.
     */
    private static final Object onConfigurationChanged_aroundBody77$advice(TabActivity ajc$this, Configuration newConfig, JoinPoint joinPoint, Plugin aspect, AroundClosure jpc, JoinPoint thisJoinPoint)
    {
      Signature sig = thisJoinPoint.getSignature();
      Method method = aspect.getMethod(sig);
      Object target = thisJoinPoint.getThis();
      CtxInvocationHandler h;
    
      try
      {
        CtxPluginAnnotation annotation = aspect.getAnnotation(sig);
        if (annotation == null)
        {
          onConfigurationChanged_aroundBody76(ajc$this, newConfig, joinPoint);
          return null;
        }
        String pluginName = annotation.plugin();
        aspect.setHandler(pluginName, target, annotation);
    
        h = ((Plugin)aspect).ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginName);
      }
      catch (IncompatibleClassChangeError icce)
      {
        Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);

        throw new IncompatibleClassChangeError
                ("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
      }
      if (h == null)
      {
        onConfigurationChanged_aroundBody76(ajc$this, newConfig, joinPoint);
      }
      else {
        h.invoke(0, target, method, thisJoinPoint.getArgs(), ((Plugin)aspect).ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
    
        boolean proceed = ((Boolean)h.invoke(1, target, method, thisJoinPoint.getArgs(), ((Plugin)aspect).ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target))).booleanValue();
    
        if (proceed)
          onConfigurationChanged_aroundBody76(ajc$this, newConfig, joinPoint);
        h.invoke(2, target, method, thisJoinPoint.getArgs(), ((Plugin)aspect).ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
      }
      return null;
    }

    /**
     * The callback's boolean is returned as it is. Boxing happens in the advice.
     */
    private static final boolean onContextItemSelected_aroundBody202(TabActivity ajc$this, MenuItem item, JoinPoint joinPoint)
    {
      return ajc$this.ctx_onContextItemSelected(item);
    }

    /**
     * This has the same three-phase wrapping, around context-item selection. Unlike the void
     * callbacks it carries a result, which is null whenever phase 1 blocks the call.
     */
    private static final Object onContextItemSelected_aroundBody203$advice(TabActivity ajc$this, MenuItem item, JoinPoint joinPoint, Plugin aspect, AroundClosure jpc, JoinPoint thisJoinPoint)
    {
      // This stays null unless the callback runs. The boolean is boxed through Conversions because
      // the advice returns Object.
      Object _ajc_result = null;
    
      Signature sig = thisJoinPoint.getSignature();
      Method method = aspect.getMethod(sig);
      Object target = thisJoinPoint.getThis();
      CtxInvocationHandler h;
    
      try
      {
        CtxPluginAnnotation annotation = aspect.getAnnotation(sig);
        if (annotation == null)
        {
          // Unannotated path: the boolean result is boxed so it fits the Object return.
          _ajc_result = Conversions.booleanObject(onContextItemSelected_aroundBody202(ajc$this, item, joinPoint));
          return _ajc_result;
        }
        String pluginName = annotation.plugin();
        aspect.setHandler(pluginName, target, annotation);
    
        h = ((Plugin)aspect).ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginName);
      }
      catch (IncompatibleClassChangeError icce)
      {
        Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);

        throw new IncompatibleClassChangeError
                ("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
      }
      if (h == null)
      {
        // No handler: the callback result is passed back without any phases.
        _ajc_result = Conversions.booleanObject(onContextItemSelected_aroundBody202(ajc$this, item, joinPoint));
      }
      else {
        h.invoke(0, target, method, thisJoinPoint.getArgs(), ((Plugin)aspect).ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
    
        boolean proceed = ((Boolean)h.invoke(1, target, method, thisJoinPoint.getArgs(), ((Plugin)aspect).ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target))).booleanValue();
    
        // If phase 1 says not to proceed, the result stays null instead of a boxed false, so this
        // advice returns null for the selection.
        if (proceed)
          _ajc_result = Conversions.booleanObject(onContextItemSelected_aroundBody202(ajc$this, item, joinPoint));
        h.invoke(2, target, method, thisJoinPoint.getArgs(), ((Plugin)aspect).ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
      }
      return _ajc_result;
    }

    /**
     * The menu is passed through unchanged.
     */
    private static final void onContextMenuClosed_aroundBody204(TabActivity ajc$this, Menu menu, JoinPoint joinPoint)
    {
      ajc$this.ctx_onContextMenuClosed(menu);
    }

    /**
     * This has the same three-phase wrapping, around the context-menu-closed callback. It returns
     * null on every path.
     */
    private static final Object onContextMenuClosed_aroundBody205$advice(TabActivity ajc$this, Menu menu, JoinPoint joinPoint, Plugin aspect, AroundClosure jpc, JoinPoint thisJoinPoint)
    {
      Signature sig = thisJoinPoint.getSignature();
      Method method = aspect.getMethod(sig);
      Object target = thisJoinPoint.getThis();
      CtxInvocationHandler h;
    
      try
      {
        CtxPluginAnnotation annotation = aspect.getAnnotation(sig);
        if (annotation == null)
        {
          onContextMenuClosed_aroundBody204(ajc$this, menu, joinPoint);
          return null;
        }
        String pluginName = annotation.plugin();
        aspect.setHandler(pluginName, target, annotation);
    
        h = ((Plugin)aspect).ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginName);
      }
      catch (IncompatibleClassChangeError icce)
      {
        Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);

        throw new IncompatibleClassChangeError
                ("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
      }
      if (h == null)
      {
        onContextMenuClosed_aroundBody204(ajc$this, menu, joinPoint);
      }
      else {
        h.invoke(0, target, method, thisJoinPoint.getArgs(), ((Plugin)aspect).ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
    
        boolean proceed = ((Boolean)h.invoke(1, target, method, thisJoinPoint.getArgs(), ((Plugin)aspect).ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target))).booleanValue();
    
        if (proceed)
          onContextMenuClosed_aroundBody204(ajc$this, menu, joinPoint);
        h.invoke(2, target, method, thisJoinPoint.getArgs(), ((Plugin)aspect).ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
      }
      return null;
    }

    /**
     * The menu, view and menu info are passed through unchanged.
     */
    private static final void onCreateContextMenu_aroundBody192(TabActivity ajc$this, ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo, JoinPoint joinPoint)
    {
      ajc$this.ctx_onCreateContextMenu(menu, v, menuInfo);
    }

    /**
     * This has the same three-phase wrapping, around context-menu creation. All three arguments
     * reach the callback as given.
     */
    private static final Object onCreateContextMenu_aroundBody193$advice(TabActivity ajc$this, ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo, JoinPoint joinPoint, Plugin aspect, AroundClosure jpc, JoinPoint thisJoinPoint)
    {
      Signature sig = thisJoinPoint.getSignature();
      Method method = aspect.getMethod(sig);
      Object target = thisJoinPoint.getThis();
      CtxInvocationHandler h;
    
      try
      {
        CtxPluginAnnotation annotation = aspect.getAnnotation(sig);
        if (annotation == null)
        {
          onCreateContextMenu_aroundBody192(ajc$this, menu, v, menuInfo, joinPoint);
          return null;
        }
        String pluginName = annotation.plugin();
        aspect.setHandler(pluginName, target, annotation);
    
        h = ((Plugin)aspect).ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginName);
      }
      catch (IncompatibleClassChangeError icce)
      {
        Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);

        throw new IncompatibleClassChangeError
                ("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
      }
      if (h == null)
      {
        onCreateContextMenu_aroundBody192(ajc$this, menu, v, menuInfo, joinPoint);
      }
      else {
        h.invoke(0, target, method, thisJoinPoint.getArgs(), ((Plugin)aspect).ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
    
        boolean proceed = ((Boolean)h.invoke(1, target, method, thisJoinPoint.getArgs(), ((Plugin)aspect).ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target))).booleanValue();
    
        if (proceed)
          onCreateContextMenu_aroundBody192(ajc$this, menu, v, menuInfo, joinPoint);
        h.invoke(2, target, method, thisJoinPoint.getArgs(), ((Plugin)aspect).ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
      }
      return null;
    }

    /**
     * The description is returned as given. The advice does not inspect it.
     */
    private static final CharSequence onCreateDescription_aroundBody66(TabActivity ajc$this, JoinPoint joinPoint)
    {
      return ajc$this.ctx_onCreateDescription();
    }

    /**
     * This has the same three-phase wrapping, around the description callback. The returned value
     * is the callback's CharSequence, or null when phase 1 blocks it.
     */
    private static final Object onCreateDescription_aroundBody67$advice(TabActivity ajc$this, JoinPoint joinPoint, Plugin aspect, AroundClosure jpc, JoinPoint thisJoinPoint)
    {
      // This stays null unless the callback runs. The CharSequence is returned as a plain Object.
      Object _ajc_result = null;
    
      Signature sig = thisJoinPoint.getSignature();
      Method method = aspect.getMethod(sig);
      Object target = thisJoinPoint.getThis();
      CtxInvocationHandler h;
    
      try
      {
        CtxPluginAnnotation annotation = aspect.getAnnotation(sig);
        if (annotation == null)
        {
          _ajc_result = onCreateDescription_aroundBody66(ajc$this, joinPoint);
          return _ajc_result;
        }
        String pluginName = annotation.plugin();
        aspect.setHandler(pluginName, target, annotation);
    
        h = ((Plugin)aspect).ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginName);
      }
      catch (IncompatibleClassChangeError icce)
      {
        Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);

        throw new IncompatibleClassChangeError
                ("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
      }
      if (h == null)
      {
        // No handler: the description is passed back without any phases.
        _ajc_result = onCreateDescription_aroundBody66(ajc$this, joinPoint);
      }
      else {
        h.invoke(0, target, method, thisJoinPoint.getArgs(), ((Plugin)aspect).ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
    
        boolean proceed = ((Boolean)h.invoke(1, target, method, thisJoinPoint.getArgs(), ((Plugin)aspect).ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target))).booleanValue();
    
        // If phase 1 says not to proceed, the description stays null.
        if (proceed)
          _ajc_result = onCreateDescription_aroundBody66(ajc$this, joinPoint);
        h.invoke(2, target, method, thisJoinPoint.getArgs(), ((Plugin)aspect).ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
      }
      return _ajc_result;
    }

    /**
     * The dialog id is passed through unchanged, and the dialog is returned as given.
     */
    private static final Dialog onCreateDialog_aroundBody206(TabActivity ajc$this, int id, JoinPoint joinPoint)
    {
      return ajc$this.ctx_onCreateDialog(id);
    }

}
