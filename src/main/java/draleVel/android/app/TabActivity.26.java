package draleVel.android.app;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.ActionMode;

import citrix.CtxPluginAnnotation;
import com.pelvaro.APIContainment.aspects.Plugin;
import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import com.pelvaro.APIContainment.helper.ObjectContext;
import java.io.InputStream;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * This class links android.app.TabActivity and CtxInvocationHandler via a plugin mechanism.
 */
@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class TabActivity extends android.app.TabActivity implements ObjectContext {

    public CtxInvocationHandler handler;

  /**
   * Around advice for setTitle(int). It looks up the plug-in for the intercepted signature, then
   * runs handler phases 0, 1 and 2 around the wrapped call. It always returns null because
   * setTitle is void.
   */
  private static final Object setTitle_aroundBody325$advice(TabActivity thisInstance, int resId, JoinPoint jp, Plugin staticInitializer, AroundClosure closure, JoinPoint thisInstanceJoinPoint)
  {
    Signature signature = thisInstanceJoinPoint.getSignature();

    java.lang.reflect.Method method = staticInitializer.getMethod(signature);
    Object ctx = thisInstanceJoinPoint.getThis();

    // This local shadows the public handler field. The value comes from getHandler, not from that
    // field.
    CtxInvocationHandler handler;

    // check if this method is configured to be run by a plug-in.
    try
    {
      // A null annotation means no plug-in is configured for this signature. The wrapped call then
      // runs directly, and no handler is registered or consulted.
      CtxPluginAnnotation pa = staticInitializer.getAnnotation(signature);

      if (pa == null)
      {
        setTitle_aroundBody324(thisInstance, resId, jp);
        return null;
      }

      String plugin = pa.plugin();

      // setHandler must run before getHandler. Without it, getHandler finds nothing for this
      // plug-in on ctx and the direct call below is taken.
      staticInitializer.setHandler(plugin, ctx, pa);

      // The cast succeeds because ctx is the advised TabActivity, which implements ObjectContext.
      handler = ObjectContext.class.cast(ctx).getHandler(plugin);
    }
    catch (IncompatibleClassChangeError e)
    {
      // Only the annotation lookup and handler registration are guarded here. Errors from
      // handler.invoke or the wrapped call propagate unchanged. The rethrown error carries no
      // cause, so this log line is the only record of the signature.
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);

      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }

    if (handler == null)
    {
      setTitle_aroundBody324(thisInstance, resId, jp);
      return null;
    }

    // before
    handler.invoke(0, ctx, method, thisInstanceJoinPoint.getArgs(),
        ObjectContext.class.cast(ctx).getContext());

    // execute; a false result skips the original call
    Boolean bRun = (Boolean) handler.invoke(1, ctx, method,
        thisInstanceJoinPoint.getArgs(), ObjectContext.class.cast(ctx).getContext());
    // Phase 1 must return a non-null Boolean. A null throws NullPointerException on unboxing, and
    // any other type throws ClassCastException. In both cases phase 2 does not run.
    if (bRun)
    {
      setTitle_aroundBody324(thisInstance, resId, jp);
    }

    // after
    handler.invoke(2, ctx, method, thisInstanceJoinPoint.getArgs(),
        ObjectContext.class.cast(ctx).getContext());

    // Phase 2 runs whether or not the wrapped call ran. An exception from phase 0, phase 1 or the
    // wrapped call skips it.
    return null;
  }

  /**
   * Wrapped call for setVisible, forwarding to ctx_setVisible on the instance.
   */
  private static final void setVisible_aroundBody272(TabActivity thisInstance, boolean visible, JoinPoint jp) {
    thisInstance.ctx_setVisible(visible);
    return;
  }

  /**
   * Same dispatch as the setTitle advice, applied to setVisible(boolean).
   */
  private static final Object setVisible_aroundBody273$advice(TabActivity thisInstance, boolean visible, JoinPoint jp, Plugin staticInitializer, AroundClosure closure, JoinPoint thisInstanceJoinPoint) {
    Signature signature = thisInstanceJoinPoint.getSignature();

    java.lang.reflect.Method method = staticInitializer.getMethod(signature);
    Object ctx = thisInstanceJoinPoint.getThis();

    CtxInvocationHandler handler;

    // check if this method is configured to be run by a plug-in.
    try
    {
      CtxPluginAnnotation pa = staticInitializer.getAnnotation(signature);

      if (pa == null)
      {
        setVisible_aroundBody272(thisInstance, visible, jp);
        return null;
      }
      
      String plugin = pa.plugin();
      
      staticInitializer.setHandler(plugin, ctx, pa);
      
      handler = ObjectContext.class.cast(ctx).getHandler(plugin);
    }
    catch (IncompatibleClassChangeError e)
    {
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);

      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }

    if (handler == null)
    {
      setVisible_aroundBody272(thisInstance, visible, jp);
      return null;
    }

    // before
    handler.invoke(0, ctx, method, thisInstanceJoinPoint.getArgs(),
        ObjectContext.class.cast(ctx).getContext());

    // execute; a false result skips the original call
    Boolean bRun = (Boolean) handler.invoke(1, ctx, method,
        thisInstanceJoinPoint.getArgs(), ObjectContext.class.cast(ctx).getContext());
    if (bRun)
    {
      setVisible_aroundBody272(thisInstance, visible, jp);
    }

    // after
    handler.invoke(2, ctx, method, thisInstanceJoinPoint.getArgs(),
        ObjectContext.class.cast(ctx).getContext());


    return null;
  }







  /**
   * Wrapped call for setWallpaper(Bitmap). An IOException from it reaches the caller of the advice
   * and skips phase 2.
   */
  private static final void setWallpaper_aroundBody468(TabActivity thisInstance, Bitmap bitmap, JoinPoint jp) throws java.io.IOException {
    thisInstance.ctx_setWallpaper(bitmap);
    return;
  }

  /**
   * Same dispatch for setWallpaper(Bitmap). The Plugin parameter is named staticInjector here but
   * plays the same role as staticInitializer in the other advice methods.
   */
  private static final Object setWallpaper_aroundBody469$advice(TabActivity thisInstance, Bitmap bitmap, JoinPoint jp, Plugin staticInjector, AroundClosure closure, JoinPoint thisInstanceJoinPoint) throws java.io.IOException {
    Signature signature = thisInstanceJoinPoint.getSignature();

    java.lang.reflect.Method method = staticInjector.getMethod(signature);
    Object ctx = thisInstanceJoinPoint.getThis();

    CtxInvocationHandler handler;

    // check if this method is configured to be run by a plug-in.
    try
    {
      CtxPluginAnnotation pa = staticInjector.getAnnotation(signature);

      if (pa == null)
      {
        setWallpaper_aroundBody468(thisInstance, bitmap, jp);
        return null;
      }
      
      String plugin = pa.plugin();
      
      staticInjector.setHandler(plugin, ctx, pa);
      
      handler = ObjectContext.class.cast(ctx).getHandler(plugin);
    }
    catch (IncompatibleClassChangeError e)
    {
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);

      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }

    if (handler == null)
    {
      setWallpaper_aroundBody468(thisInstance, bitmap, jp);
      return null;
    }

    // before
    handler.invoke(0, ctx, method, thisInstanceJoinPoint.getArgs(),
        ObjectContext.class.cast(ctx).getContext());

    // execute; a false result skips the original call
    Boolean bRun = (Boolean) handler.invoke(1, ctx, method,
        thisInstanceJoinPoint.getArgs(), ObjectContext.class.cast(ctx).getContext());
    if (bRun)
    {
      setWallpaper_aroundBody468(thisInstance, bitmap, jp);
    }

    // after
    handler.invoke(2, ctx, method, thisInstanceJoinPoint.getArgs(),
        ObjectContext.class.cast(ctx).getContext());


    return null;
  }







  /**
   * Wrapped call for setWallpaper(InputStream), passing the stream straight to ctx_setWallpaper.
   */
  private static final void setWallpaper_aroundBody470(TabActivity thisInstance, InputStream data, JoinPoint jp) throws java.io.IOException {
    thisInstance.ctx_setWallpaper(data);
    return;
  }

  /**
   * Same dispatch for setWallpaper(InputStream). An IOException from the wrapped call propagates
   * the same way and skips phase 2.
   */
  private static final Object setWallpaper_aroundBody471$advice(TabActivity thisInstance, InputStream data, JoinPoint jp, Plugin staticInjector, AroundClosure closure, JoinPoint thisInstanceJoinPoint) throws java.io.IOException {
    Signature signature = thisInstanceJoinPoint.getSignature();

    java.lang.reflect.Method method = staticInjector.getMethod(signature);
    Object ctx = thisInstanceJoinPoint.getThis();

    CtxInvocationHandler handler;

    // check if this method is configured to be run by a plug-in.
    try
    {
      CtxPluginAnnotation pa = staticInjector.getAnnotation(signature);

      if (pa == null)
      {
        setWallpaper_aroundBody470(thisInstance, data, jp);
        return null;
      }
      
      String plugin = pa.plugin();
      
      staticInjector.setHandler(plugin, ctx, pa);
      
      handler = ObjectContext.class.cast(ctx).getHandler(plugin);
    }
    catch (IncompatibleClassChangeError e)
    {
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);

      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }

    if (handler == null)
    {
      setWallpaper_aroundBody470(thisInstance, data, jp);
      return null;
    }

    // before
    handler.invoke(0, ctx, method, thisInstanceJoinPoint.getArgs(),
        ObjectContext.class.cast(ctx).getContext());

    // execute; a false result skips the original call
    Boolean bRun = (Boolean) handler.invoke(1, ctx, method,
        thisInstanceJoinPoint.getArgs(), ObjectContext.class.cast(ctx).getContext());
    if (bRun)
    {
      setWallpaper_aroundBody470(thisInstance, data, jp);
    }

    // after
    handler.invoke(2, ctx, method, thisInstanceJoinPoint.getArgs(),
        ObjectContext.class.cast(ctx).getContext());


    return null;
  }


  /**
   * Wrapped call returning a primitive boolean, which the advice boxes before returning it as
   * Object.
   */
  private static final boolean shouldShowRequestPermissionRationale_aroundBody232(TabActivity thisInstance, String permission, JoinPoint jp) {
    return thisInstance.ctx_shouldShowRequestPermissionRationale(permission);
  }

  /**
   * Advice for a value-returning method. When no annotation or handler applies, the real answer is
   * returned boxed at once, and no handler phase runs.
   */
  private static final Object shouldShowRequestPermissionRationale_aroundBody233$advice(TabActivity thisInstance, String permission, JoinPoint jp, Plugin staticInitializer, AroundClosure closure, JoinPoint thisInstanceJoinPoint)
  {
    Object result = null;

    Signature signature = thisInstanceJoinPoint.getSignature();

    java.lang.reflect.Method method = staticInitializer.getMethod(signature);
    Object ctx = thisInstanceJoinPoint.getThis();

    CtxInvocationHandler handler;

    // check if this method is configured to be run by a plug-in.
    try
    {
      CtxPluginAnnotation pa = staticInitializer.getAnnotation(signature);

      if (pa == null)
      {
        return Boolean.valueOf(shouldShowRequestPermissionRationale_aroundBody232(thisInstance, permission, jp));
      }
      
      String plugin = pa.plugin();
      
      staticInitializer.setHandler(plugin, ctx, pa);
      
      handler = ObjectContext.class.cast(ctx).getHandler(plugin);
    }
    catch (IncompatibleClassChangeError e)
    {
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);

      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }

    if (handler == null)
    {
      return Boolean.valueOf(shouldShowRequestPermissionRationale_aroundBody232(thisInstance, permission, jp));
    }

    // before
    handler.invoke(0, ctx, method, thisInstanceJoinPoint.getArgs(),
        ObjectContext.class.cast(ctx).getContext());

    // execute; a false result skips the original call and leaves the result null
    Boolean bRun = (Boolean) handler.invoke(1, ctx, method,
        thisInstanceJoinPoint.getArgs(), ObjectContext.class.cast(ctx).getContext());
    if (bRun)
    {
      result = Boolean.valueOf(shouldShowRequestPermissionRationale_aroundBody232(thisInstance, permission, jp));
    }

    // after
    handler.invoke(2, ctx, method, thisInstanceJoinPoint.getArgs(),
        ObjectContext.class.cast(ctx).getContext());

    // Callers receive either the Boolean from the wrapped call or null when phase 1 returned
    // false. Handler phases never supply or alter this value.
    return result;
  }


  /**
   * Wrapped call for shouldUpRecreateTask, returning the primitive result of
   * ctx_shouldUpRecreateTask.
   */
  private static final boolean shouldUpRecreateTask_aroundBody360(TabActivity thisInstance, Intent targetIntent, JoinPoint jp) {
    return thisInstance.ctx_shouldUpRecreateTask(targetIntent);
  }

  /**
   * Same value-returning dispatch as shouldShowRequestPermissionRationale, applied to
   * shouldUpRecreateTask(Intent).
   */
  private static final Object shouldUpRecreateTask_aroundBody361$advice(TabActivity thisInstance, Intent targetIntent, JoinPoint jp, Plugin staticInitializer, AroundClosure closure, JoinPoint thisInstanceJoinPoint)
  {
    Object result = null;

    Signature signature = thisInstanceJoinPoint.getSignature();

    java.lang.reflect.Method method = staticInitializer.getMethod(signature);
    Object ctx = thisInstanceJoinPoint.getThis();

    CtxInvocationHandler handler;

    // check if this method is configured to be run by a plug-in.
    try
    {
      CtxPluginAnnotation pa = staticInitializer.getAnnotation(signature);

      if (pa == null)
      {
        return Boolean.valueOf(shouldUpRecreateTask_aroundBody360(thisInstance, targetIntent, jp));
      }
      
      String plugin = pa.plugin();
      
      staticInitializer.setHandler(plugin, ctx, pa);
      
      handler = ObjectContext.class.cast(ctx).getHandler(plugin);
    }
    catch (IncompatibleClassChangeError e)
    {
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);

      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }

    if (handler == null)
    {
      return Boolean.valueOf(shouldUpRecreateTask_aroundBody360(thisInstance, targetIntent, jp));
    }

    // before
    handler.invoke(0, ctx, method, thisInstanceJoinPoint.getArgs(),
        ObjectContext.class.cast(ctx).getContext());

    // execute; a false result skips the original call and leaves the result null
    Boolean bRun = (Boolean) handler.invoke(1, ctx, method,
        thisInstanceJoinPoint.getArgs(), ObjectContext.class.cast(ctx).getContext());
    if (bRun)
    {
      result = Boolean.valueOf(shouldUpRecreateTask_aroundBody360(thisInstance, targetIntent, jp));
    }

    // after
    handler.invoke(2, ctx, method, thisInstanceJoinPoint.getArgs(),
        ObjectContext.class.cast(ctx).getContext());

    return result;
  }


  /**
   * Wrapped call for showAssist, returning the primitive result of ctx_showAssist.
   */
  private static final boolean showAssist_aroundBody72(TabActivity thisInstance, Bundle args, JoinPoint jp) {
    return thisInstance.ctx_showAssist(args);
  }

  /**
   * Same value-returning dispatch for showAssist(Bundle). A skipped call yields null, not false.
   */
  private static final Object showAssist_aroundBody73$advice(TabActivity thisInstance, Bundle args, JoinPoint jp, Plugin staticInjector, AroundClosure closure, JoinPoint thisInstanceJoinPoint)
  {
    Object result = null;

    Signature signature = thisInstanceJoinPoint.getSignature();

    java.lang.reflect.Method method = staticInjector.getMethod(signature);
    Object ctx = thisInstanceJoinPoint.getThis();

    CtxInvocationHandler handler;

    // check if this method is configured to be run by a plug-in.
    try
    {
      CtxPluginAnnotation pa = staticInjector.getAnnotation(signature);

      if (pa == null)
      {
        return Boolean.valueOf(showAssist_aroundBody72(thisInstance, args, jp));
      }
      
      String plugin = pa.plugin();
      
      staticInjector.setHandler(plugin, ctx, pa);
      
      handler = ObjectContext.class.cast(ctx).getHandler(plugin);
    }
    catch (IncompatibleClassChangeError e)
    {
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);

      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }

    if (handler == null)
    {
      return Boolean.valueOf(showAssist_aroundBody72(thisInstance, args, jp));
    }

    // before
    handler.invoke(0, ctx, method, thisInstanceJoinPoint.getArgs(),
        ObjectContext.class.cast(ctx).getContext());

    // execute; a false result skips the original call and leaves the result null
    Boolean bRun = (Boolean) handler.invoke(1, ctx, method,
        thisInstanceJoinPoint.getArgs(), ObjectContext.class.cast(ctx).getContext());
    if (bRun)
    {
      result = Boolean.valueOf(showAssist_aroundBody72(thisInstance, args, jp));
    }

    // after
    handler.invoke(2, ctx, method, thisInstanceJoinPoint.getArgs(),
        ObjectContext.class.cast(ctx).getContext());

    return result;
  }


  /**
   * Wrapped call for showLockTaskEscapeMessage. It takes no arguments besides the instance and
   * join point.
   */
  private static final void showLockTaskEscapeMessage_aroundBody380(TabActivity thisInstance, JoinPoint jp) {
    thisInstance.ctx_showLockTaskEscapeMessage();
    return;
  }

  /**
   * Same void dispatch for showLockTaskEscapeMessage(). With no method arguments, each phase
   * receives an empty argument array from getArgs.
   */
  private static final Object showLockTaskEscapeMessage_aroundBody381$advice(TabActivity thisInstance, JoinPoint jp, Plugin staticInitializer, AroundClosure closure, JoinPoint thisInstanceJoinPoint)
  {
    Signature signature = thisInstanceJoinPoint.getSignature();

    java.lang.reflect.Method method = staticInitializer.getMethod(signature);
    Object ctx = thisInstanceJoinPoint.getThis();

    CtxInvocationHandler handler;

    // check if this method is configured to be run by a plug-in.
    try
    {
      CtxPluginAnnotation pa = staticInitializer.getAnnotation(signature);

      if (pa == null)
      {
        showLockTaskEscapeMessage_aroundBody380(thisInstance, jp);
        return null;
      }
      
      String plugin = pa.plugin();
      
      staticInitializer.setHandler(plugin, ctx, pa);
      
      handler = ObjectContext.class.cast(ctx).getHandler(plugin);
    }
    catch (IncompatibleClassChangeError e)
    {
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);

      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }

    if (handler == null)
    {
      showLockTaskEscapeMessage_aroundBody380(thisInstance, jp);
      return null;
    }

    // before
    handler.invoke(0, ctx, method, thisInstanceJoinPoint.getArgs(),
        ObjectContext.class.cast(ctx).getContext());

    // execute; a false result skips the original call
    Boolean bRun = (Boolean) handler.invoke(1, ctx, method,
        thisInstanceJoinPoint.getArgs(), ObjectContext.class.cast(ctx).getContext());
    if (bRun)
    {
      showLockTaskEscapeMessage_aroundBody380(thisInstance, jp);
    }

    // after
    handler.invoke(2, ctx, method, thisInstanceJoinPoint.getArgs(),
        ObjectContext.class.cast(ctx).getContext());


    return null;
  }


  /**
   * Wrapped call for startActionMode. It returns the ActionMode from ctx_startActionMode
   * unchanged.
   */
  private static final ActionMode startActionMode_aroundBody348(TabActivity thisInstance, ActionMode.Callback callback, JoinPoint jp) {
    return thisInstance.ctx_startActionMode(callback);
  }

}
