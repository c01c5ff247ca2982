package draleVel.android.app;
import android.app.VoiceInteractor;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.Log;

import citrix.CtxPluginAnnotation;
import com.pelvaro.APIContainment.aspects.ClipboardAspect;
import com.pelvaro.APIContainment.aspects.Plugin;
import com.pelvaro.APIContainment.clipboard.AndroidClipboardProxy;
import com.pelvaro.APIContainment.clipboard.SamsungClipboardProxy;
import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import com.pelvaro.APIContainment.helper.DexMakerObject;
import com.pelvaro.APIContainment.helper.ObjectContext;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * The plugin named here selects the handler the advice methods look up for this activity's
 * intercepted calls.
 */
@CtxPluginAnnotation(plugin="com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class TabActivity extends android.app.TabActivity implements ObjectContext
{

    public CtxInvocationHandler handler;

    /*
     * Plugin advice: when the call carries a plugin annotation and a handler is registered,
     * the handler is notified before (0) and after (2) the call and decides (1) whether the
     * original call runs at all.
     */
    private static final Object getSharedPreferences_aroundBody415$advice(TabActivity activity, String name, int mode,
            JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint joinPoint)
    {
        Object result = null;
        Signature signature = joinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = joinPoint.getThis();
        CtxInvocationHandler handler;
        try
        {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null)
            {
                // Without a plugin annotation the call runs directly. The handler is never
                // consulted and sees no phase 0 or 2.
                return getSharedPreferences_aroundBody414(activity, name, mode, point);
            }
            String pluginName = annotation.plugin();
            // The handler is registered for this plugin name on the target first, so the lookup
            // just after it finds it.
            plugin.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                    pluginName);
        }
        catch (IncompatibleClassChangeError e)
        {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            // A new error is thrown in place of the caught one. The log line above is the only
            // record of which signature failed.
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        // No handler for this plugin name means the call runs unobserved, just as when the
        // annotation is absent.
        if (handler == null)
        {
            return getSharedPreferences_aroundBody414(activity, name, mode, point);
        }
        // Phase 0 is sent before any decision is taken, with fresh arguments and the target's
        // current context.
        handler.invoke(0, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        // The Boolean from phase 1 is unboxed, so a handler that returns null there throws
        // NullPointerException. A false return skips the call and leaves result null, but phase 2
        // still runs.
        if ((Boolean) handler.invoke(1, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target)))
        {
            result = getSharedPreferences_aroundBody414(activity, name, mode, point);
        }
        // Phase 2 runs whether or not the call went ahead, so the handler is always told the call
        // finished, even after a veto.
        handler.invoke(2, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return result;
    }

    private static final String getSystemServiceName_aroundBody516(TabActivity activity, Class serviceClass, JoinPoint point)
    {
        // This runs the wrapped call itself. The advice below calls it only when no handler
        // applies or phase 1 allows it.
        return activity.ctx_getSystemServiceName(serviceClass);
    }

    /**
     * This follows the same plugin protocol as the getSharedPreferences advice: phases 0, 1 and 2,
     * with a direct call when no annotation or handler applies.
     */
    private static final Object getSystemServiceName_aroundBody517$advice(TabActivity activity, Class serviceClass,
            JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint joinPoint)
    {
        Object result = null;
        Signature signature = joinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = joinPoint.getThis();
        CtxInvocationHandler handler;
        try
        {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null)
            {
                return getSystemServiceName_aroundBody516(activity, serviceClass, point);
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                    pluginName);
        }
        catch (IncompatibleClassChangeError e)
        {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null)
        {
            return getSystemServiceName_aroundBody516(activity, serviceClass, point);
        }
        handler.invoke(0, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        if ((Boolean) handler.invoke(1, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target)))
        {
            // A vetoed call yields a null name.
            result = getSystemServiceName_aroundBody516(activity, serviceClass, point);
        }
        handler.invoke(2, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return result;
    }

    private static final Object getSystemService_aroundBody320(TabActivity activity, String name, JoinPoint point)
    {
        // This runs the wrapped lookup. The clipboard advice calls it with its own bound service
        // name.
        return activity.ctx_getSystemService(name);
    }

    /*
     * clipboard/clipboardEx services are replaced by a cached proxy so that they can be handled appropriately
     */
    private static final Object getSystemService_aroundBody321$advice(TabActivity activity, String name, JoinPoint point,
            ClipboardAspect aspect, String serviceName, AroundClosure closure, JoinPoint joinPoint)
    {
        // The name bound by the clipboard advice is the one used from here on, not the name
        // parameter.
        Log.d("getSystemService", serviceName);
        // The real service is fetched before any clipboard check, so the platform lookup happens
        // even when a cached proxy is then returned instead.
        Object service = getSystemService_aroundBody320(activity, serviceName, point);
        // Only the two clipboard names are matched, ignoring case. Every other service is returned
        // exactly as the platform gave it.
        if (!serviceName.equalsIgnoreCase("clipboard") && !serviceName.equalsIgnoreCase("clipboardEx"))
        {
            return service;
        }
        Object target = joinPoint.getThis();
        // A proxy is built only when the caller is a Context and the real service exists.
        // Otherwise the real (possibly null) service is returned.
        if (target instanceof Context && service != null)
        {
            // The cache is keyed by the service name as requested, so "clipboard" and "CLIPBOARD"
            // get separate entries even though both match above. Entries live in a static map, so
            // every activity shares one proxy per name.
            Object proxy = ClipboardAspect.serviceMap.get(serviceName);
            if (proxy != null)
            {
                return proxy;
            }
            // "clipboard" gets AndroidClipboardProxy. Anything else reaching here ("clipboardEx"
            // in any case) gets SamsungClipboardProxy.
            DexMakerObject factory = serviceName.equalsIgnoreCase("clipboard") ? new AndroidClipboardProxy()
                    : new SamsungClipboardProxy();
            Class serviceClass = null;
            try
            {
                // The class is looked up again by name from the live service object's runtime
                // class.
                serviceClass = Class.forName(service.getClass().getName());
            }
            catch (ClassNotFoundException e)
            {
                e.printStackTrace();
            }
            // The proxy is built against the parameter types of whichever declared constructor is
            // listed first.
            Constructor constructor = serviceClass.getDeclaredConstructors()[0];
            // Access is forced so the constructor can be used even when it is not public.
            constructor.setAccessible(true);
            // The application context is passed rather than this activity, so the proxy held in
            // the shared map does not keep this activity alive.
            proxy = factory.create(constructor.getParameterTypes(), ((Context) target).getApplicationContext(), serviceClass);
            ClipboardAspect.serviceMap.put(serviceName, proxy);
            // If the factory gives back null, the caller still gets the real service, after a
            // warning is logged.
            if (proxy != null)
            {
                return proxy;
            }
            Log.w("getSystemService", "ret proxy object for service " + serviceName + " is null.");
        }
        return service;
    }

    private static final int getTaskId_aroundBody308(TabActivity activity, JoinPoint point)
    {
        // This runs the wrapped call. The advice boxes its int result.
        return activity.ctx_getTaskId();
    }

    /**
     * This follows the same plugin protocol, boxing the int result on every path that runs the
     * call.
     */
    private static final Object getTaskId_aroundBody309$advice(TabActivity activity, JoinPoint point, Plugin plugin,
            AroundClosure closure, JoinPoint joinPoint)
    {
        Object result = null;
        Signature signature = joinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = joinPoint.getThis();
        CtxInvocationHandler handler;
        try
        {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null)
            {
                // The int result is boxed because the advice returns Object.
                return Conversions.intObject(getTaskId_aroundBody308(activity, point));
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                    pluginName);
        }
        catch (IncompatibleClassChangeError e)
        {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null)
        {
            return Conversions.intObject(getTaskId_aroundBody308(activity, point));
        }
        handler.invoke(0, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        if ((Boolean) handler.invoke(1, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target)))
        {
            // If phase 1 vetoes the call, this method returns null rather than a boxed value.
            result = Conversions.intObject(getTaskId_aroundBody308(activity, point));
        }
        handler.invoke(2, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return result;
    }

    private static final Resources.Theme getTheme_aroundBody390(TabActivity activity, JoinPoint point)
    {
        // This runs the wrapped call whenever the advice lets it proceed.
        return activity.ctx_getTheme();
    }

    /**
     * This follows the same plugin protocol as the other advice methods.
     */
    private static final Object getTheme_aroundBody391$advice(TabActivity activity, JoinPoint point, Plugin plugin,
            AroundClosure closure, JoinPoint joinPoint)
    {
        Object result = null;
        Signature signature = joinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = joinPoint.getThis();
        CtxInvocationHandler handler;
        try
        {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null)
            {
                return getTheme_aroundBody390(activity, point);
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                    pluginName);
        }
        catch (IncompatibleClassChangeError e)
        {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null)
        {
            return getTheme_aroundBody390(activity, point);
        }
        handler.invoke(0, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        if ((Boolean) handler.invoke(1, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target)))
        {
            // A vetoed call yields a null theme.
            result = getTheme_aroundBody390(activity, point);
        }
        handler.invoke(2, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return result;
    }

    private static final VoiceInteractor getVoiceInteractor_aroundBody56(TabActivity activity, JoinPoint point)
    {
        // This runs the wrapped call whenever the advice lets it proceed.
        return activity.ctx_getVoiceInteractor();
    }

    /**
     * This follows the same plugin protocol as the other advice methods.
     */
    private static final Object getVoiceInteractor_aroundBody57$advice(TabActivity activity, JoinPoint point,
            Plugin plugin, AroundClosure closure, JoinPoint joinPoint)
    {
        Object result = null;
        Signature signature = joinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = joinPoint.getThis();
        CtxInvocationHandler handler;
        try
        {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null)
            {
                return getVoiceInteractor_aroundBody56(activity, point);
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                    pluginName);
        }
        catch (IncompatibleClassChangeError e)
        {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null)
        {
            return getVoiceInteractor_aroundBody56(activity, point);
        }
        handler.invoke(0, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        if ((Boolean) handler.invoke(1, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target)))
        {
            // A vetoed call yields null, the same as the platform reporting no voice interactor.
            result = getVoiceInteractor_aroundBody56(activity, point);
        }
        handler.invoke(2, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return result;
    }

    private static final int getWallpaperDesiredMinimumHeight_aroundBody466(TabActivity activity, JoinPoint point)
    {
        // This runs the wrapped call. The advice boxes its int result.
        return activity.ctx_getWallpaperDesiredMinimumHeight();
    }

    /**
     * This follows the same plugin protocol, boxing the int result on every path that runs the
     * call.
     */
    private static final Object getWallpaperDesiredMinimumHeight_aroundBody467$advice(TabActivity activity,
            JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint joinPoint)
    {
        Object result = null;
        Signature signature = joinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = joinPoint.getThis();
        CtxInvocationHandler handler;
        try
        {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null)
            {
                return Conversions.intObject(getWallpaperDesiredMinimumHeight_aroundBody466(activity, point));
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                    pluginName);
        }
        catch (IncompatibleClassChangeError e)
        {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null)
        {
            return Conversions.intObject(getWallpaperDesiredMinimumHeight_aroundBody466(activity, point));
        }
        handler.invoke(0, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        if ((Boolean) handler.invoke(1, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target)))
        {
            // If the call is vetoed, this returns null, not a boxed height.
            result = Conversions.intObject(getWallpaperDesiredMinimumHeight_aroundBody466(activity, point));
        }
        handler.invoke(2, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return result;
    }

    private static final int getWallpaperDesiredMinimumWidth_aroundBody464(TabActivity activity, JoinPoint point)
    {
        // This runs the wrapped call. The advice boxes its int result.
        return activity.ctx_getWallpaperDesiredMinimumWidth();
    }

    /**
     * This follows the same plugin protocol, boxing the int result on every path that runs the
     * call.
     */
    private static final Object getWallpaperDesiredMinimumWidth_aroundBody465$advice(TabActivity activity,
            JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint joinPoint)
    {
        Object result = null;
        Signature signature = joinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = joinPoint.getThis();
        CtxInvocationHandler handler;
        try
        {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null)
            {
                return Conversions.intObject(getWallpaperDesiredMinimumWidth_aroundBody464(activity, point));
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                    pluginName);
        }
        catch (IncompatibleClassChangeError e)
        {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null)
        {
            return Conversions.intObject(getWallpaperDesiredMinimumWidth_aroundBody464(activity, point));
        }
        handler.invoke(0, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        if ((Boolean) handler.invoke(1, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target)))
        {
            // If the call is vetoed, this returns null, not a boxed width.
            result = Conversions.intObject(getWallpaperDesiredMinimumWidth_aroundBody464(activity, point));
        }
        handler.invoke(2, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return result;
    }

    private static final Drawable getWallpaper_aroundBody460(TabActivity activity, JoinPoint point)
    {
        return activity.ctx_getWallpaper();
    }
}
