package draleVel.android.app;
import android.app.LoaderManager;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;

import citrix.CtxPluginAnnotation;
import com.pelvaro.APIContainment.aspects.Plugin;
import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import com.pelvaro.APIContainment.helper.ObjectContext;

import java.io.File;
import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Each wrapped Android getter comes as a pair: a Delegate that calls the matching ctx_ method on
 * the group, and an Advice that routes the call through the handler named by the plugin
 * annotation. Every Advice here follows the same steps, so a change to one usually belongs in all
 * of them.
 */
@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class ActivityGroup extends android.app.ActivityGroup implements ObjectContext {
    public CtxInvocationHandler handler;

    /**
     * Returns Object rather than the getter's own type, so the caller gets back unchecked whatever
     * the delegate produced, or null. The delegate works on the group argument, while the handler
     * works on pjp.getThis(); both are expected to be the same activity.
     */
    private static final Object getLastNonConfigurationInstanceAdvice(ActivityGroup group, JoinPoint point, Plugin plugin, AroundClosure around, JoinPoint pjp) {
        Object result = null;
        Signature sig = pjp.getSignature();
        // Resolved before the annotation check so that the same Method object is passed to all
        // three handler stages.
        Method thisMethod = plugin.getMethod(sig);
        Object ftarget = pjp.getThis();

        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(sig);

            // No annotation on the signature means no interception: the original getter runs
            // directly and no handler stage is invoked.
            if (annotation == null) {
                return getLastNonConfigurationInstanceDelegate(group, point);
            }
            String pluginName = annotation.plugin();
            // The handler is registered for this plugin name and target before it is looked up, so
            // the lookup can see it. The cast needs the target to implement ObjectContext;
            // otherwise a ClassCastException escapes, because only IncompatibleClassChangeError is
            // caught.
            plugin.setHandler(pluginName, ftarget, annotation);
            handler = ((ObjectContext) ftarget).getHandler(pluginName);
        } catch (IncompatibleClassChangeError e) {
            // Logged with the signature, then rethrown as a fresh error with a fixed message. The
            // call fails rather than falling back to the original getter, and the caught error is
            // not attached as a cause.
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }

        // Even with an annotation, a null handler after registration runs the original getter with
        // no stages.
        if (handler == null) {
            result = getLastNonConfigurationInstanceDelegate(group, point);
        } else {
            // Stage 0 runs before, stage 1 decides whether the original call runs, stage 2 runs after.
            handler.invoke(0, ftarget, thisMethod, pjp.getArgs(), ((ObjectContext)ftarget).getContext());
            // Stage 1 must return a Boolean. A null return unboxes into a NullPointerException and
            // any other type throws ClassCastException; in both cases stage 2 never runs.
            boolean runOrig = (Boolean) handler.invoke(1, ftarget, thisMethod, pjp.getArgs(), ((ObjectContext)ftarget).getContext());
            // When stage 1 returns false, result stays null and that null is returned in place of
            // the getter's value.
            if (runOrig)
                result= getLastNonConfigurationInstanceDelegate(group, point);

            // Stage 2 runs whether or not the original ran, but it is not in a finally block, so
            // an exception from stage 0, stage 1 or the delegate skips it. Arguments and context
            // are fetched again for each stage, not shared between stages.
            handler.invoke(2, ftarget, thisMethod, pjp.getArgs(), ((ObjectContext)ftarget).getContext());
        }

        return result;
    }

    /**
     * Used on every path where the original getter should run: no annotation, no handler, or stage
     * 1 returning true.
     */
    private final static LayoutInflater getLayoutInflaterDelegate(ActivityGroup aActivityGroup, JoinPoint point) {
        return ((ActivityGroup)aActivityGroup).ctx_getLayoutInflater();
    }

    /**
     * Same flow as getLastNonConfigurationInstanceAdvice. The caller must cast the result back to
     * LayoutInflater and must expect null when stage 1 blocks the original.
     */
    private static final Object getLayoutInflaterAdvice(ActivityGroup aActivityGroup, JoinPoint point, Plugin plugin, AroundClosure around, JoinPoint pjp) {
        Object result = null;
        Signature sig = pjp.getSignature();
        Method thisMethod = plugin.getMethod(sig);
        Object ftarget = pjp.getThis();

        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(sig);

            if (null == annotation) {
                return getLayoutInflaterDelegate(aActivityGroup, point);
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, ftarget, annotation);
            handler = ((ObjectContext) ftarget).getHandler(pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }

        if (handler == null) {
            result = getLayoutInflaterDelegate(aActivityGroup, point);
        } else {
            // Stage 0 runs before, stage 1 decides whether the original call runs, stage 2 runs after.
            handler.invoke(0, ftarget, thisMethod, pjp.getArgs(), ((ObjectContext)ftarget).getContext());
            boolean runOrig = (Boolean) handler.invoke(1, ftarget, thisMethod, pjp.getArgs(), ((ObjectContext)ftarget).getContext());
            if (runOrig) {
                result = getLayoutInflaterDelegate(aActivityGroup, point);
            }

            handler.invoke(2, ftarget, thisMethod, pjp.getArgs(), ((ObjectContext)ftarget).getContext());
        }

        return result;
    }

    private static final LoaderManager getLoaderManagerDelegate(ActivityGroup aActivityGroup, JoinPoint point) {
        return ((ActivityGroup)aActivityGroup).ctx_getLoaderManager();
    }

    /**
     * Same flow; a blocked call yields null instead of a LoaderManager.
     */
    private static final Object getLoaderManagerAdvice(ActivityGroup aActivityGroup, JoinPoint point, Plugin plugin, AroundClosure around, JoinPoint pjp) {
        Object result = null;
        Signature sig = pjp.getSignature();
        Method thisMethod = plugin.getMethod(sig);
        Object ftarget = pjp.getThis();

        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(sig);

            if (annotation == null) {
                return getLoaderManagerDelegate(aActivityGroup, point);
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, ftarget, annotation);
            handler = ((ObjectContext) ftarget).getHandler(pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }

        if (handler == null) {
            result = getLoaderManagerDelegate(aActivityGroup, point);
        } else {
            // Stage 0 runs before, stage 1 decides whether the original call runs, stage 2 runs after.
            handler.invoke(0, ftarget, thisMethod, pjp.getArgs(), ((ObjectContext)ftarget).getContext());
            boolean runOrig = (Boolean) handler.invoke(1, ftarget, thisMethod, pjp.getArgs(), ((ObjectContext)ftarget).getContext());
            if (runOrig) {
                result = getLoaderManagerDelegate(aActivityGroup, point);
            }

            handler.invoke(2, ftarget, thisMethod, pjp.getArgs(), ((ObjectContext)ftarget).getContext());
        }

        return result;
    }

    private final static  String getLocalClassNameDelegate(ActivityGroup aActivityGroup, JoinPoint point) {
        return ((ActivityGroup)aActivityGroup).ctx_getLocalClassName();
    }

    /**
     * Same flow; a blocked call yields a null String, not an empty one.
     */
    private static final Object getLocalClassNameAdvice(ActivityGroup aActivityGroup, JoinPoint point, Plugin plugin, AroundClosure around, JoinPoint pjp) {
        Object result = null;
        Signature sig = pjp.getSignature();
        Method thisMethod = plugin.getMethod(sig);
        Object ftarget = pjp.getThis();

        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(sig);

            if (annotation == null) {
                return getLocalClassNameDelegate(aActivityGroup, point);
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, ftarget, annotation);
            handler = ((ObjectContext) ftarget).getHandler(pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }

        if (handler == null) {
            result = getLocalClassNameDelegate(aActivityGroup, point);
        } else {
            // Stage 0 runs before, stage 1 decides whether the original call runs, stage 2 runs after.
            handler.invoke(0, ftarget, thisMethod, pjp.getArgs(), ((ObjectContext)ftarget).getContext());
            boolean runOrig = (Boolean) handler.invoke(1, ftarget, thisMethod, pjp.getArgs(), ((ObjectContext)ftarget).getContext());
            if (runOrig) {
                result = getLocalClassNameDelegate(aActivityGroup, point);
            }

            handler.invoke(2, ftarget, thisMethod, pjp.getArgs(), ((ObjectContext)ftarget).getContext());
        }

        return result;
    }

    private final static  Looper getMainLooperDelegate(ActivityGroup aActivityGroup, JoinPoint point) {
        return ((ActivityGroup)aActivityGroup).ctx_getMainLooper();
    }

    /**
     * Same flow; a blocked call yields null instead of the main Looper.
     */
    private static final Object getMainLooperAdvice(ActivityGroup aActivityGroup, JoinPoint point, Plugin plugin, AroundClosure around, JoinPoint pjp) {
        Object result = null;
        Signature sig = pjp.getSignature();
        Method thisMethod = plugin.getMethod(sig);
        Object ftarget = pjp.getThis();

        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(sig);

            if (annotation == null) {
                return getMainLooperDelegate(aActivityGroup, point);
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, ftarget, annotation);
            handler = ((ObjectContext) ftarget).getHandler(pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }

        if (handler == null) {
            result = getMainLooperDelegate(aActivityGroup, point);
        } else {
            // Stage 0 runs before, stage 1 decides whether the original call runs, stage 2 runs after.
            handler.invoke(0, ftarget, thisMethod, pjp.getArgs(), ((ObjectContext)ftarget).getContext());
            boolean runOrig = (Boolean) handler.invoke(1, ftarget, thisMethod, pjp.getArgs(), ((ObjectContext)ftarget).getContext());
            if (runOrig) {
                result =  getMainLooperDelegate(aActivityGroup, point);
            }

            handler.invoke(2, ftarget, thisMethod, pjp.getArgs(), ((ObjectContext)ftarget).getContext());
        }

        return result;
    }

    private final static  MenuInflater getMenuInflaterDelegate(ActivityGroup aActivityGroup, JoinPoint point) {
        return ((ActivityGroup)aActivityGroup).ctx_getMenuInflater();
    }

    /**
     * Same flow; a blocked call yields null instead of a MenuInflater.
     */
    private static final Object getMenuInflaterAdvice(ActivityGroup aActivityGroup, JoinPoint point, Plugin plugin, AroundClosure around, JoinPoint pjp) {
        Object result = null;
        Signature sig = pjp.getSignature();
        Method thisMethod = plugin.getMethod(sig);
        Object ftarget = pjp.getThis();

        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(sig);

            if (annotation == null) {
                return getMenuInflaterDelegate(aActivityGroup, point);
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, ftarget, annotation);
            handler = ((ObjectContext) ftarget).getHandler(pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }

        if (handler == null) {
            result = getMenuInflaterDelegate(aActivityGroup, point);
        } else {
            // Stage 0 runs before, stage 1 decides whether the original call runs, stage 2 runs after.
            handler.invoke(0, ftarget, thisMethod, pjp.getArgs(), ((ObjectContext)ftarget).getContext());
            boolean runOrig = (Boolean) handler.invoke(1, ftarget, thisMethod, pjp.getArgs(), ((ObjectContext)ftarget).getContext());
            if (runOrig) {
                result = getMenuInflaterDelegate(aActivityGroup, point);
            }

            handler.invoke(2, ftarget, thisMethod, pjp.getArgs(), ((ObjectContext)ftarget).getContext());
        }

        return result;
    }

    private final static  File getNoBackupFilesDirDelegate(ActivityGroup aActivityGroup, JoinPoint point) {
        return ((ActivityGroup)aActivityGroup).ctx_getNoBackupFilesDir();
    }

    /**
     * Same flow; a blocked call yields a null File rather than a directory.
     */
    private static final Object getNoBackupFilesDirAdvice(ActivityGroup aActivityGroup, JoinPoint point, Plugin plugin, AroundClosure around, JoinPoint pjp) {
        Object result = null;

        Signature sig = pjp.getSignature();
        Method thisMethod = plugin.getMethod(sig);
        Object ftarget = pjp.getThis();

        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(sig);

            if (annotation == null) {
                return getNoBackupFilesDirDelegate(aActivityGroup, point);
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, ftarget, annotation);
            handler = ((ObjectContext) ftarget).getHandler(pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }

        if (handler == null) {
            result = getNoBackupFilesDirDelegate(aActivityGroup, point);
        } else {
            // Stage 0 runs before, stage 1 decides whether the original call runs, stage 2 runs after.
            handler.invoke(0, ftarget, thisMethod, pjp.getArgs(), ((ObjectContext)ftarget).getContext());
            boolean runOrig = (Boolean) handler.invoke(1, ftarget, thisMethod, pjp.getArgs(), ((ObjectContext)ftarget).getContext());
            if (runOrig) {
                result = getNoBackupFilesDirDelegate(aActivityGroup, point);
            }

            handler.invoke(2, ftarget, thisMethod, pjp.getArgs(), ((ObjectContext)ftarget).getContext());
        }

        return result;
    }

    private final static  File getObbDirDelegate(ActivityGroup aActivityGroup, JoinPoint point) {
        return ((ActivityGroup)aActivityGroup).ctx_getObbDir();
    }

    /**
     * Same flow; a blocked call yields a null File for the OBB directory.
     */
    private static final Object getObbDirAdvice(ActivityGroup aActivityGroup, JoinPoint point, Plugin plugin, AroundClosure around, JoinPoint pjp) {
        Object result = null;

        Signature sig = pjp.getSignature();
        Method thisMethod = plugin.getMethod(sig);
        Object ftarget = pjp.getThis();

        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(sig);

            if (annotation == null) {
                return getObbDirDelegate(aActivityGroup, point);
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, ftarget, annotation);
            handler = ((ObjectContext) ftarget).getHandler(pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }

        if (handler == null) {
            result = getObbDirDelegate(aActivityGroup, point);
        } else {
            // Stage 0 runs before, stage 1 decides whether the original call runs, stage 2 runs after.
            handler.invoke(0, ftarget, thisMethod, pjp.getArgs(), ((ObjectContext)ftarget).getContext());
            boolean runOrig = (Boolean) handler.invoke(1, ftarget, thisMethod, pjp.getArgs(), ((ObjectContext)ftarget).getContext());
            if (runOrig) {
                result = getObbDirDelegate(aActivityGroup, point);
            }

            handler.invoke(2, ftarget, thisMethod, pjp.getArgs(), ((ObjectContext)ftarget).getContext());
        }

        return result;
    }

    /**
     * Returns the array from ctx_getObbDirs as it comes back, with no handler stages around it.
     */
    private final static  File[] getObbDirsDelegate(ActivityGroup aActivityGroup, JoinPoint point) {
        return ((ActivityGroup)aActivityGroup).ctx_getObbDirs();
    }

}
