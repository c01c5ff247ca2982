package draleVel.android.app;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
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
 * The advice casts the intercepted object to ObjectContext, and this class implements that
 * interface so the cast holds for calls made on the group itself.
 */
@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class ActivityGroup extends android.app.ActivityGroup
   implements ObjectContext
{
    public CtxInvocationHandler handler;

    /**
     * Around advice for getObbDirs. It finds the plugin handler for the intercepted call and runs
     * the body between the handler's three hooks. The intercepted object from getThis is cast to
     * ObjectContext for both handler and context lookups, so it must implement that interface, as
     * this class does.
     */
    private static final Object getObbDirs_aroundBody463$advice(ActivityGroup group, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint)
    {
        Object result = null;
        Signature signature = thisJoinPoint.getSignature();
        // lastValue starts as the signature so the error log below can name the intercepted
        // method. Once the body has run it is overwritten with the return value.
        Object lastValue = signature;
        // The Method is resolved once from the signature, so every hook in this call receives the
        // same object.
        Method method = plugin.getMethod(signature);
        Object target = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try
        {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            // A method with no plugin annotation goes straight to the body. No handler is
            // registered and no hook runs.
            if (annotation == null)
                return getObbDirs_aroundBody462(group, point);
            String pluginName = annotation.plugin();
            // Registration has to come before the lookup on the next line, since both use the same
            // plugin name as key. Reversing them would let getHandler miss a handler that has not
            // been set yet.
            plugin.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginName);
        }
        catch (IncompatibleClassChangeError e)
        {
            // Only an IncompatibleClassChangeError raised while reading the annotation,
            // registering or looking up the handler is caught here. It is logged with the
            // signature and a new error of the same type is thrown, so the caller still fails.
            // Errors from the hooks or the body are not caught.
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + lastValue);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        // A target with no handler under this plugin name gets the plain call, and its value is
        // returned unchanged.
        if (handler == null)
            result = getObbDirs_aroundBody462(group, point);
        else {
            // Hook 0 runs before the call, hook 1 decides whether it proceeds, hook 2 runs after it.
            handler.invoke(0, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
            // The value from hook 1 is cast to Boolean and unboxed, so a hook must return a
            // non-null Boolean. Any other type throws ClassCastException and null throws
            // NullPointerException, both before the body runs. When it returns false the body is
            // skipped and result stays null, which is what the caller receives.
            if (((Boolean)handler.invoke(1, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target))).booleanValue()) {
                lastValue = getObbDirs_aroundBody462(group, point);
                result = lastValue;
            }
            // Hook 2 runs whether or not hook 1 let the call go ahead. It does not run if hook 0,
            // hook 1 or the body throws, because nothing here wraps them in a finally.
            handler.invoke(2, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
        }
        // Each exit returns the body's value, except that a veto from hook 1 returns null.
        return result;
    }

    /**
     * This is the proceed step for getPackageCodePath. It calls ctx_getPackageCodePath on the same
     * group, and every path in the advice that lets the call go ahead comes through here.
     */
    private static final String getPackageCodePath_aroundBody438(ActivityGroup group, JoinPoint point)
    {
        return group.ctx_getPackageCodePath();
    }

    /**
     * Same flow as the getObbDirs advice. With no annotation or no handler it returns the code
     * path directly, otherwise the hooks run around it and a veto from hook 1 yields null.
     */
    private static final Object getPackageCodePath_aroundBody439$advice(ActivityGroup group, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint)
    {
        Object result = null;
        Signature signature = thisJoinPoint.getSignature();
        Object lastValue = signature;
        Method method = plugin.getMethod(signature);
        Object target = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try
        {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null)
                return getPackageCodePath_aroundBody438(group, point);
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginName);
        }
        catch (IncompatibleClassChangeError e)
        {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + lastValue);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null)
            result = getPackageCodePath_aroundBody438(group, point);
        else {
            // Hook 0 runs before the call, hook 1 decides whether it proceeds, hook 2 runs after it.
            handler.invoke(0, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
            if (((Boolean)handler.invoke(1, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target))).booleanValue()) {
                lastValue = getPackageCodePath_aroundBody438(group, point);
                result = lastValue;
            }
            handler.invoke(2, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
        }
        return result;
    }

    /**
     * This is the proceed step for getPackageManager. It calls ctx_getPackageManager on the same
     * group.
     */
    private static final PackageManager getPackageManager_aroundBody420(ActivityGroup group, JoinPoint point)
    {
        return group.ctx_getPackageManager();
    }

    /**
     * Same flow as the getObbDirs advice, applied to getPackageManager. The handler is resolved
     * again on every call, after setHandler.
     */
    private static final Object getPackageManager_aroundBody421$advice(ActivityGroup group, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint)
    {
        Object result = null;
        Signature signature = thisJoinPoint.getSignature();
        Object lastValue = signature;
        Method method = plugin.getMethod(signature);
        Object target = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try
        {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null)
                return getPackageManager_aroundBody420(group, point);
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginName);
        }
        catch (IncompatibleClassChangeError e)
        {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + lastValue);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null)
            result = getPackageManager_aroundBody420(group, point);
        else {
            // Hook 0 runs before the call, hook 1 decides whether it proceeds, hook 2 runs after it.
            handler.invoke(0, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
            if (((Boolean)handler.invoke(1, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target))).booleanValue()) {
                lastValue = getPackageManager_aroundBody420(group, point);
                result = lastValue;
            }
            handler.invoke(2, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
        }
        return result;
    }

    /**
     * This is the proceed step for getPackageName. It calls ctx_getPackageName on the same group.
     */
    private static final String getPackageName_aroundBody432(ActivityGroup group, JoinPoint point)
    {
        return group.ctx_getPackageName();
    }

    /**
     * Same flow as the getObbDirs advice. A veto from hook 1 makes getPackageName return null to
     * its caller.
     */
    private static final Object getPackageName_aroundBody433$advice(ActivityGroup group, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint)
    {
        Object result = null;
        Signature signature = thisJoinPoint.getSignature();
        Object lastValue = signature;
        Method method = plugin.getMethod(signature);
        Object target = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try
        {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null)
                return getPackageName_aroundBody432(group, point);
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginName);
        }
        catch (IncompatibleClassChangeError e)
        {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + lastValue);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null)
            result = getPackageName_aroundBody432(group, point);
        else {
            // Hook 0 runs before the call, hook 1 decides whether it proceeds, hook 2 runs after it.
            handler.invoke(0, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
            if (((Boolean)handler.invoke(1, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target))).booleanValue()) {
                lastValue = getPackageName_aroundBody432(group, point);
                result = lastValue;
            }
            handler.invoke(2, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
        }
        return result;
    }

    /**
     * This is the proceed step for getPackageResourcePath. It calls ctx_getPackageResourcePath on
     * the same group.
     */
    private static final String getPackageResourcePath_aroundBody436(ActivityGroup group, JoinPoint point)
    {
        return group.ctx_getPackageResourcePath();
    }

    /**
     * Same flow as the getObbDirs advice, applied to getPackageResourcePath.
     */
    private static final Object getPackageResourcePath_aroundBody437$advice(ActivityGroup group, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint)
    {
        Object result = null;
        Signature signature = thisJoinPoint.getSignature();
        Object lastValue = signature;
        Method method = plugin.getMethod(signature);
        Object target = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try
        {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null)
                return getPackageResourcePath_aroundBody436(group, point);
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginName);
        }
        catch (IncompatibleClassChangeError e)
        {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + lastValue);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null)
            result = getPackageResourcePath_aroundBody436(group, point);
        else {
            // Hook 0 runs before the call, hook 1 decides whether it proceeds, hook 2 runs after it.
            handler.invoke(0, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
            if (((Boolean)handler.invoke(1, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target))).booleanValue()) {
                lastValue = getPackageResourcePath_aroundBody436(group, point);
                result = lastValue;
            }
            handler.invoke(2, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
        }
        return result;
    }

    /**
     * This is the proceed step for getParentActivityIntent. It calls ctx_getParentActivityIntent
     * on the same group.
     */
    private static final Intent getParentActivityIntent_aroundBody390(ActivityGroup group, JoinPoint point)
    {
        return group.ctx_getParentActivityIntent();
    }

    /**
     * Same flow as the getObbDirs advice. When hook 1 returns false the caller gets null in place
     * of the parent Intent.
     */
    private static final Object getParentActivityIntent_aroundBody391$advice(ActivityGroup group, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint)
    {
        Object result = null;
        Signature signature = thisJoinPoint.getSignature();
        Object lastValue = signature;
        Method method = plugin.getMethod(signature);
        Object target = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try
        {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null)
                return getParentActivityIntent_aroundBody390(group, point);
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginName);
        }
        catch (IncompatibleClassChangeError e)
        {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + lastValue);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null)
            result = getParentActivityIntent_aroundBody390(group, point);
        else {
            // Hook 0 runs before the call, hook 1 decides whether it proceeds, hook 2 runs after it.
            handler.invoke(0, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
            if (((Boolean)handler.invoke(1, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target))).booleanValue()) {
                lastValue = getParentActivityIntent_aroundBody390(group, point);
                result = lastValue;
            }
            handler.invoke(2, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
        }
        return result;
    }

    /**
     * mode reaches ctx_getPreferences unchanged. The hooks see it only through the join point's
     * argument array.
     */
    private static final SharedPreferences getPreferences_aroundBody338(ActivityGroup group, int mode, JoinPoint point)
    {
        return group.ctx_getPreferences(mode);
    }

    /**
     * Unlike the other advice here, this one carries the int mode through to the body on every
     * path that proceeds, including the early return when there is no annotation.
     */
    private static final Object getPreferences_aroundBody339$advice(ActivityGroup group, int mode, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint)
    {
        Object result = null;
        Signature signature = thisJoinPoint.getSignature();
        Object lastValue = signature;
        Method method = plugin.getMethod(signature);
        Object target = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try
        {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null)
                return getPreferences_aroundBody338(group, mode, point);
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginName);
        }
        catch (IncompatibleClassChangeError e)
        {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + lastValue);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null)
            result = getPreferences_aroundBody338(group, mode, point);
        else {
            // Hook 0 runs before the call, hook 1 decides whether it proceeds, hook 2 runs after it.
            handler.invoke(0, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
            if (((Boolean)handler.invoke(1, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target))).booleanValue()) {
                lastValue = getPreferences_aroundBody338(group, mode, point);
                result = lastValue;
            }
            handler.invoke(2, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
        }
        return result;
    }

    /**
     * This is the proceed step for getReferrer. It calls ctx_getReferrer on the same group.
     */
    private static final Uri getReferrer_aroundBody284(ActivityGroup group, JoinPoint point)
    {
        return group.ctx_getReferrer();
    }

    /**
     * Same flow as the getObbDirs advice, applied to getReferrer.
     */
    private static final Object getReferrer_aroundBody285$advice(ActivityGroup group, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint)
    {
        Object result = null;
        Signature signature = thisJoinPoint.getSignature();
        Object lastValue = signature;
        Method method = plugin.getMethod(signature);
        Object target = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try
        {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null)
                return getReferrer_aroundBody284(group, point);
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginName);
        }
        catch (IncompatibleClassChangeError e)
        {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + lastValue);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null)
            result = getReferrer_aroundBody284(group, point);
        else {
            // Hook 0 runs before the call, hook 1 decides whether it proceeds, hook 2 runs after it.
            handler.invoke(0, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
            if (((Boolean)handler.invoke(1, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target))).booleanValue()) {
                lastValue = getReferrer_aroundBody284(group, point);
                result = lastValue;
            }
            handler.invoke(2, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
        }
        return result;
    }

    /**
     * Declared int, so this proceed step returns a primitive where the others return references.
     */
    private static final int getRequestedOrientation_aroundBody326(ActivityGroup group, JoinPoint point)
    {
        return group.ctx_getRequestedOrientation();
    }

}
