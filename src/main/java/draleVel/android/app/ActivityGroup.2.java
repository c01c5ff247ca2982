package draleVel.android.app;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import citrix.CtxPluginAnnotation;
import com.pelvaro.APIContainment.aspects.Plugin;
import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import com.pelvaro.APIContainment.helper.ObjectContext;
import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;

@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class ActivityGroup extends android.app.ActivityGroup implements ObjectContext {
    public CtxInvocationHandler handler;

    public ActivityGroup() {
        // Every constructor must run these three initializers for the handler, obj and ctxLock
        // fields that Plugin adds to ObjectContext, so any new constructor needs them too.
        Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler(this);
        Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj(this);
        Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock(this);
    }

    public ActivityGroup(boolean singleActivityMode) {
        super(singleActivityMode);
        Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler(this);
        Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj(this);
        Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock(this);
    }

    private static final void addContentView_aroundBody104(ActivityGroup group, View view,
            ViewGroup.LayoutParams params, JoinPoint joinPoint) {
        group.ctx_addContentView(view, params);
    }

    /**
     * Runs the handler's three phases around addContentView and always returns null, as the
     * wrapped call is void.
     */
    private static final Object addContentView_aroundBody105$advice(ActivityGroup group, View view,
            ViewGroup.LayoutParams params, JoinPoint joinPoint, Plugin plugin, AroundClosure closure,
            JoinPoint thisJoinPoint) {
        Signature thisSignature = thisJoinPoint.getSignature();
        Method method = plugin.getMethod(thisSignature);
        Object o = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation ann =
                    plugin.getAnnotation(thisSignature);
            if (ann == null) {
                // no interceptor annotation. just call inline.
                addContentView_aroundBody104(group, view, params, joinPoint);
                return null;
            }
            String className = ann.plugin();
            // setHandler must run before getHandler so that a handler for className is set on this
            // object before it is looked up.
            plugin.setHandler(className, o, ann);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) o,
                    className);
        }
        catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + thisSignature);
            // Logs the signature, then throws a new error so the caller still fails instead of the
            // call running unhandled.
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        // Without a handler, the call goes straight through and no phase runs.
        if (handler == null) {
            addContentView_aroundBody104(group, view, params, joinPoint);
            return null;
        }
        // phase 0: before the call, 1: whether to call, 2: after the call
        handler.invoke(0, o, method, thisJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) o));
        // Unboxing means a null result from phase 1 throws NullPointerException, and a non-Boolean
        // result throws ClassCastException.
        boolean mustInvokeFunction = (Boolean) handler.invoke(1, o, method, thisJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) o));
        // When phase 1 returns false, only the real call is skipped; phase 2 still runs.
        if (mustInvokeFunction) {
            addContentView_aroundBody104(group, view, params, joinPoint);
        }
        handler.invoke(2, o, method, thisJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) o));
        return null;
    }

}
