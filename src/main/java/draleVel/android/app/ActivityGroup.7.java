package draleVel.android.app;
import android.net.Uri;
import android.util.Log;
import android.view.MotionEvent;
import android.view.accessibility.AccessibilityEvent;

import citrix.CtxPluginAnnotation;
import com.pelvaro.APIContainment.aspects.Plugin;
import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import com.pelvaro.APIContainment.helper.ObjectContext;
import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

// Routes dispatch and permission-check calls through the CtxActivityMonitor plugin handler.
// Each advice asks the handler before (0), whether to run the original call (1), and after (2).
@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class ActivityGroup extends android.app.ActivityGroup
  implements ObjectContext {
  public CtxInvocationHandler handler;

  ///////////////////////////////////

  private static final Object dispatchPopulateAccessibilityEvent_aroundBody157$advice(ActivityGroup group,
      AccessibilityEvent event, JoinPoint point, Plugin plugin, AroundClosure ac, JoinPoint thisJoinPoint) {
    Object ret = null;
    Signature sig = thisJoinPoint.getSignature();
    // The Method is resolved from the join point signature and handed unchanged to all three
    // handler steps.
    Method m = plugin.getMethod(sig);
    // getThis() is cast to ObjectContext on every path that reaches a handler, so the intercepted
    // object must implement it; this class does.
    Object context = thisJoinPoint.getThis();
    CtxInvocationHandler handler;
    try {
      CtxPluginAnnotation cpa = plugin.getAnnotation(sig);
      // Without the annotation no plugin is involved: the original runs directly and no handler
      // step is invoked.
      if (cpa == null) {
        return Conversions.booleanObject(dispatchPopulateAccessibilityEvent_aroundBody156(group, event, point));
      }
      String pluginname = cpa.plugin();
      // setHandler runs before getHandler for the same plugin name, and both use the same context
      // object; keep that order.
      plugin.setHandler(pluginname, context, cpa);
      handler = ((ObjectContext)context).getHandler(pluginname);
    } catch(IncompatibleClassChangeError e) {
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }
    // A null handler means the original runs exactly as if unintercepted, with its result boxed.
    if (handler == null) {
      ret = Conversions.booleanObject(dispatchPopulateAccessibilityEvent_aroundBody156(group, event, point));
    } else {
      //before
      handler.invoke(0, context, m, thisJoinPoint.getArgs(), ((ObjectContext)context).getContext());
      //around
      if ((Boolean) handler.invoke(1, context, m, thisJoinPoint.getArgs(), ((ObjectContext)context).getContext())) {
        ret = Conversions.booleanObject(dispatchPopulateAccessibilityEvent_aroundBody156(group, event, point));
      }
      //after
      handler.invoke(2, context, m, thisJoinPoint.getArgs(), ((ObjectContext)context).getContext());
    }
    // This is null whenever step 1 vetoed the call; otherwise it is the boxed result of the
    // original.
    return ret;
  }

  ///////////////////////////////////

  private static final boolean dispatchTouchEvent_aroundBody150(ActivityGroup group, MotionEvent event,
      JoinPoint point) {
    // Every path of the matching advice reaches the original implementation only through this
    // wrapper.
    return group.ctx_dispatchTouchEvent(event);
  }

  /**
   * If step 1 returns false, the original is skipped and step 2 still runs. If step 0, step 1 or
   * the original throws, step 2 does not run, because there is no finally.
   */
  private static final Object dispatchTouchEvent_aroundBody151$advice(ActivityGroup group, MotionEvent event,
      JoinPoint point, Plugin plugin, AroundClosure ac, JoinPoint thisJoinPoint) {
    Object ret = null;
    Signature sig = thisJoinPoint.getSignature();
    Method m = plugin.getMethod(sig);
    Object context = thisJoinPoint.getThis();
    CtxInvocationHandler handler;
    try {
      CtxPluginAnnotation cpa = plugin.getAnnotation(sig);
      if (cpa == null) {
        // Conversions.booleanObject boxes the primitive so that all advice can return Object.
        return Conversions.booleanObject(dispatchTouchEvent_aroundBody150(group, event, point));
      }
      String pluginname = cpa.plugin();
      plugin.setHandler(pluginname, context, cpa);
      handler = ((ObjectContext)context).getHandler(pluginname);
    } catch(IncompatibleClassChangeError e) {
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }
    if (handler == null) {
      ret = Conversions.booleanObject(dispatchTouchEvent_aroundBody150(group, event, point));
    } else {
      //before
      handler.invoke(0, context, m, thisJoinPoint.getArgs(), ((ObjectContext)context).getContext());
      //around
      if ((Boolean) handler.invoke(1, context, m, thisJoinPoint.getArgs(), ((ObjectContext)context).getContext())) {
        ret = Conversions.booleanObject(dispatchTouchEvent_aroundBody150(group, event, point));
      }
      //after
      handler.invoke(2, context, m, thisJoinPoint.getArgs(), ((ObjectContext)context).getContext());
    }
    // A caller that unboxes this value needs step 1 to have returned true; otherwise the value is
    // null.
    return ret;
  }

  ///////////////////////////////////

  private static final boolean dispatchTrackballEvent_aroundBody152(ActivityGroup group, MotionEvent event,
      JoinPoint point) {
    // This is the same pattern as touch dispatch: the wrapper delegates to the ctx_ method and
    // returns its boolean.
    return group.ctx_dispatchTrackballEvent(event);
  }

  /**
   * Steps run in the order 0, then 1, then the original only if 1 returned true, then 2.
   */
  private static final Object dispatchTrackballEvent_aroundBody153$advice(ActivityGroup group, MotionEvent event,
      JoinPoint point, Plugin plugin, AroundClosure ac, JoinPoint thisJoinPoint) {
    Object ret = null;
    Signature sig = thisJoinPoint.getSignature();
    Method m = plugin.getMethod(sig);
    Object context = thisJoinPoint.getThis();
    CtxInvocationHandler handler;
    try {
      CtxPluginAnnotation cpa = plugin.getAnnotation(sig);
      if (cpa == null) {
        return Conversions.booleanObject(dispatchTrackballEvent_aroundBody152(group, event, point));
      }
      String pluginname = cpa.plugin();
      plugin.setHandler(pluginname, context, cpa);
      handler = ((ObjectContext)context).getHandler(pluginname);
    } catch(IncompatibleClassChangeError e) {
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }
    if (handler == null) {
      ret = Conversions.booleanObject(dispatchTrackballEvent_aroundBody152(group, event, point));
    } else {
      //before
      handler.invoke(0, context, m, thisJoinPoint.getArgs(), ((ObjectContext)context).getContext());
      //around
      if ((Boolean) handler.invoke(1, context, m, thisJoinPoint.getArgs(), ((ObjectContext)context).getContext())) {
        ret = Conversions.booleanObject(dispatchTrackballEvent_aroundBody152(group, event, point));
      }
      //after
      handler.invoke(2, context, m, thisJoinPoint.getArgs(), ((ObjectContext)context).getContext());
    }
    return ret;
  }

  ///////////////////////////////////

  private static final void dump_aroundBody360(ActivityGroup group, String prefix, FileDescriptor fd,
      PrintWriter writer, String[] args, JoinPoint point) {
    // Nothing is written to the writer unless this wrapper runs, which happens only with no
    // annotation, no handler, or a true from step 1.
    group.ctx_dump(prefix, fd, writer, args);
  }

  /**
   * dump returns void, so this advice returns null on every path, even when the original ran.
   */
  private static final Object dump_aroundBody361$advice(ActivityGroup group, String prefix, FileDescriptor fd,
      PrintWriter writer, String[] args, JoinPoint point, Plugin plugin, AroundClosure ac, JoinPoint thisJoinPoint) {
    Signature sig = thisJoinPoint.getSignature();
    Method m = plugin.getMethod(sig);
    Object context = thisJoinPoint.getThis();
    CtxInvocationHandler handler;
    try {
      CtxPluginAnnotation cpa = plugin.getAnnotation(sig);
      // With no annotation, the dump runs once and the advice returns immediately; no handler
      // lookup takes place.
      if (cpa == null) {
        dump_aroundBody360(group, prefix, fd, writer, args, point);
        return null;
      }
      String pluginname = cpa.plugin();
      plugin.setHandler(pluginname, context, cpa);
      handler = ((ObjectContext)context).getHandler(pluginname);
    } catch(IncompatibleClassChangeError e) {
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }
    if (handler == null) {
      dump_aroundBody360(group, prefix, fd, writer, args, point);
    } else {
      //before
      handler.invoke(0, context, m, thisJoinPoint.getArgs(), ((ObjectContext)context).getContext());
      //around
      if ((Boolean) handler.invoke(1, context, m, thisJoinPoint.getArgs(), ((ObjectContext)context).getContext())) {
        dump_aroundBody360(group, prefix, fd, writer, args, point);
      }
      //after
      handler.invoke(2, context, m, thisJoinPoint.getArgs(), ((ObjectContext)context).getContext());
    }
    return null;
  }

  ///////////////////////////////////

  private static final void enforceCallingOrSelfPermission_aroundBody556(ActivityGroup group, String permission,
      String message, JoinPoint point) {
    // permission and message are passed through unchanged to the ctx_ method.
    group.ctx_enforceCallingOrSelfPermission(permission, message);
  }

  /**
   * The enforce call runs at most once. A false from step 1 skips it entirely, and the advice then
   * returns normally.
   */
  private static final Object enforceCallingOrSelfPermission_aroundBody557$advice(ActivityGroup group, String permission,
      String message, JoinPoint point, Plugin plugin, AroundClosure ac, JoinPoint thisJoinPoint) {
    Signature sig = thisJoinPoint.getSignature();
    Method m = plugin.getMethod(sig);
    Object context = thisJoinPoint.getThis();
    CtxInvocationHandler handler;
    try {
      CtxPluginAnnotation cpa = plugin.getAnnotation(sig);
      if (cpa == null) {
        // A missing annotation means the check runs directly, with no handler steps before or
        // after it.
        enforceCallingOrSelfPermission_aroundBody556(group, permission, message, point);
        return null;
      }
      String pluginname = cpa.plugin();
      plugin.setHandler(pluginname, context, cpa);
      handler = ((ObjectContext)context).getHandler(pluginname);
    } catch(IncompatibleClassChangeError e) {
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }
    if (handler == null) {
      enforceCallingOrSelfPermission_aroundBody556(group, permission, message, point);
    } else {
      //before
      handler.invoke(0, context, m, thisJoinPoint.getArgs(), ((ObjectContext)context).getContext());
      //around
      if ((Boolean) handler.invoke(1, context, m, thisJoinPoint.getArgs(), ((ObjectContext)context).getContext())) {
        enforceCallingOrSelfPermission_aroundBody556(group, permission, message, point);
      }
      //after
      handler.invoke(2, context, m, thisJoinPoint.getArgs(), ((ObjectContext)context).getContext());
    }
    // The enforce methods return void, so null is the only result, whether or not the check ran.
    return null;
  }

  ///////////////////////////////////

  private static final void enforceCallingOrSelfUriPermission_aroundBody574(ActivityGroup group, Uri uri, int modeFlags,
      String message, JoinPoint point) {
    // modeFlags is forwarded as given; no flags are added or masked here.
    group.ctx_enforceCallingOrSelfUriPermission(uri, modeFlags, message);
  }

  /**
   * This has the same structure as enforceCallingOrSelfPermission, with the Uri and modeFlags
   * added to the arguments passed to the handler.
   */
  private static final Object enforceCallingOrSelfUriPermission_aroundBody575$advice(ActivityGroup group, Uri uri,
      int modeFlags, String message, JoinPoint point, Plugin plugin, AroundClosure ac, JoinPoint thisJoinPoint) {
    Signature sig = thisJoinPoint.getSignature();
    Method m = plugin.getMethod(sig);
    Object context = thisJoinPoint.getThis();
    CtxInvocationHandler handler;
    try {
      CtxPluginAnnotation cpa = plugin.getAnnotation(sig);
      if (cpa == null) {
        // This direct path bypasses handler steps 0 to 2 completely.
        enforceCallingOrSelfUriPermission_aroundBody574(group, uri, modeFlags, message, point);
        return null;
      }
      String pluginname = cpa.plugin();
      plugin.setHandler(pluginname, context, cpa);
      handler = ((ObjectContext)context).getHandler(pluginname);
    } catch(IncompatibleClassChangeError e) {
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }
    if (handler == null) {
      enforceCallingOrSelfUriPermission_aroundBody574(group, uri, modeFlags, message, point);
    } else {
      //before
      handler.invoke(0, context, m, thisJoinPoint.getArgs(), ((ObjectContext)context).getContext());
      //around
      if ((Boolean) handler.invoke(1, context, m, thisJoinPoint.getArgs(), ((ObjectContext)context).getContext())) {
        // The check runs here only when step 1 returned true.
        enforceCallingOrSelfUriPermission_aroundBody574(group, uri, modeFlags, message, point);
      }
      //after
      handler.invoke(2, context, m, thisJoinPoint.getArgs(), ((ObjectContext)context).getContext());
    }
    return null;
  }

  ///////////////////////////////////

  private static final void enforceCallingPermission_aroundBody554(ActivityGroup group, String permission, String message,
      JoinPoint point) {
    // permission and message reach the ctx_ method unchanged.
    group.ctx_enforceCallingPermission(permission, message);
  }

  /**
   * A false from step 1 skips the enforce call and still runs step 2 before returning null.
   */
  private static final Object enforceCallingPermission_aroundBody555$advice(ActivityGroup group, String permission,
      String message, JoinPoint point, Plugin plugin, AroundClosure ac, JoinPoint thisJoinPoint) {
    Signature sig = thisJoinPoint.getSignature();
    Method m = plugin.getMethod(sig);
    Object context = thisJoinPoint.getThis();
    CtxInvocationHandler handler;
    try {
      CtxPluginAnnotation cpa = plugin.getAnnotation(sig);
      if (cpa == null) {
        enforceCallingPermission_aroundBody554(group, permission, message, point);
        return null;
      }
      String pluginname = cpa.plugin();
      plugin.setHandler(pluginname, context, cpa);
      handler = ((ObjectContext)context).getHandler(pluginname);
    } catch(IncompatibleClassChangeError e) {
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }
    if (handler == null) {
      enforceCallingPermission_aroundBody554(group, permission, message, point);
    } else {
      //before
      handler.invoke(0, context, m, thisJoinPoint.getArgs(), ((ObjectContext)context).getContext());
      //around
      if ((Boolean) handler.invoke(1, context, m, thisJoinPoint.getArgs(), ((ObjectContext)context).getContext())) {
        enforceCallingPermission_aroundBody554(group, permission, message, point);
      }
      //after
      handler.invoke(2, context, m, thisJoinPoint.getArgs(), ((ObjectContext)context).getContext());
    }
    return null;
  }

  ///////////////////////////////////

  private static final void enforceCallingUriPermission_aroundBody572(ActivityGroup group, Uri uri, int modeFlags,
      String message, JoinPoint point) {
    // uri, modeFlags and message reach the ctx_ method unchanged.
    group.ctx_enforceCallingUriPermission(uri, modeFlags, message);
  }

  /**
   * This is the same flow as the other enforce advice: 0, then 1, then the check only if 1 is
   * true, then 2, and the result is always null.
   */
  private static final Object enforceCallingUriPermission_aroundBody573$advice(ActivityGroup group, Uri uri,
      int modeFlags, String message, JoinPoint point, Plugin plugin, AroundClosure ac, JoinPoint thisJoinPoint) {
    Signature sig = thisJoinPoint.getSignature();
    Method m = plugin.getMethod(sig);
    Object context = thisJoinPoint.getThis();
    CtxInvocationHandler handler;
    try {
      CtxPluginAnnotation cpa = plugin.getAnnotation(sig);
      if (cpa == null) {
        enforceCallingUriPermission_aroundBody572(group, uri, modeFlags, message, point);
        return null;
      }
      String pluginname = cpa.plugin();
      plugin.setHandler(pluginname, context, cpa);
      handler = ((ObjectContext)context).getHandler(pluginname);
    } catch(IncompatibleClassChangeError e) {
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }
    if (handler == null) {
      enforceCallingUriPermission_aroundBody572(group, uri, modeFlags, message, point);
    } else {
      //before
      handler.invoke(0, context, m, thisJoinPoint.getArgs(), ((ObjectContext)context).getContext());
      //around
      if ((Boolean) handler.invoke(1, context, m, thisJoinPoint.getArgs(), ((ObjectContext)context).getContext())) {
        // This is the only place in the handler branch where the check actually runs.
        enforceCallingUriPermission_aroundBody572(group, uri, modeFlags, message, point);
      }
      //after
      handler.invoke(2, context, m, thisJoinPoint.getArgs(), ((ObjectContext)context).getContext());
    }
    return null;
  }

  ///////////////////////////////////

  private static final void enforcePermission_aroundBody552(ActivityGroup group, String permission, int pid, int uid,
      String message, JoinPoint point) {
    // pid and uid are passed through exactly as received, with no range check here.
    group.ctx_enforcePermission(permission, pid, uid, message);
  }

}
