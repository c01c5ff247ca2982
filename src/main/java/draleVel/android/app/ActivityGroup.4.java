package draleVel.android.app;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;

import citrix.CtxPluginAnnotation;
import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import com.pelvaro.APIContainment.helper.ObjectContext;

/**
 * The advice methods cast the join point's this to ObjectContext to fetch handlers and the context
 * passed to hooks, so this class must keep implementing ObjectContext.
 */
@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class ActivityGroup extends android.app.ActivityGroup implements ObjectContext{

    public CtxInvocationHandler handler;

    /**
     * Calls the original "applyOverrideConfiguration" implementation.
     *
     */
    private static final void applyOverrideConfigurationBody(ActivityGroup _this, android.content.res.Configuration overrideConfiguration, final org.aspectj.lang.JoinPoint thisJoinPoint){
        // This is the only place the advice runs the wrapped call, through
        // ctx_applyOverrideConfiguration, and it runs at most once per advice call.
        _this.ctx_applyOverrideConfiguration(overrideConfiguration);
    }

    /**
     *  Injected code in Around Advice.
     *
     */
    private static final Object applyOverrideConfigurationAdvice(ActivityGroup _this, android.content.res.Configuration overrideConfiguration, final org.aspectj.lang.JoinPoint thisJoinPoint, com.pelvaro.APIContainment.aspects.Plugin thiz,
                                                                 org.aspectj.runtime.internal.AroundClosure aroundClosure, org.aspectj.lang.JoinPoint aroundjp_)
    {
        // The signature and Method are resolved outside the try, so an
        // IncompatibleClassChangeError from these lines is not logged below. Hooks receive self
        // from the join point, while the body always runs on _this.
        final org.aspectj.lang.Signature sig=aroundjp_.getSignature();
        final java.lang.reflect.Method method=thiz.getMethod(sig);
        final Object self= aroundjp_.getThis();
        com.pelvaro.APIContainment.helper.CtxInvocationHandler handler;
        try
        {
            final CtxPluginAnnotation annotation=thiz.getAnnotation(sig);
            // Without an annotation on the signature, no handler is looked up and the body runs
            // directly, with no hooks.
            if(annotation==null)
            {
                applyOverrideConfigurationBody(_this, overrideConfiguration, thisJoinPoint);
                return null;
            }
            final String plugin=annotation.plugin();
            // setHandler receives the plugin, self and annotation before getHandler reads back by
            // that same plugin key, so keep this order.
            thiz.setHandler(plugin,self,annotation);
            handler=((com.pelvaro.APIContainment.helper.ObjectContext)self).getHandler(plugin);
        }
        catch(IncompatibleClassChangeError exe)
        {
            // Only errors raised while reading the annotation or resolving the handler are caught
            // here. The signature is logged and a new error is thrown, so the call fails rather
            // than quietly running unhooked.
            final String msg="IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig;
            android.util.Log.e("MDX-aspects",msg);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        // Hooks run by index: 0 before the call, 1 to decide whether the body runs, 2 after it.
        // Hook 1 must return a non-null Boolean, because the cast and unboxing throw otherwise.
        // Hook 2 runs even when hook 1 returned false. An exception from any hook or from the body
        // propagates, and then hook 2 does not run. When getHandler returns null, the body runs
        // once with no hooks, the same as when the annotation is missing.
        if(handler==null)
            applyOverrideConfigurationBody(_this, overrideConfiguration, thisJoinPoint);
        else
        {
            //'before' hook
            handler.invoke(0,self,method, aroundjp_.getArgs(),((com.pelvaro.APIContainment.helper.ObjectContext)self).getContext());

            //substitution hook
            if((Boolean)handler.invoke(1,self,method, aroundjp_.getArgs(),((com.pelvaro.APIContainment.helper.ObjectContext)self).getContext()))
                applyOverrideConfigurationBody(_this, overrideConfiguration, thisJoinPoint);

            //'after' hook
            handler.invoke(2,self,method, aroundjp_.getArgs(),((com.pelvaro.APIContainment.helper.ObjectContext)self).getContext());
        }
        // Void join points always return null, whether or not the body ran.
        return null;
    }
    /**
     * Calls the original "attachBaseContext" implementation.
     *
     */
    private static final void attachBaseContextBody(ActivityGroup _this, Context newBase, final org.aspectj.lang.JoinPoint thisJoinPoint){
        // This is the only place attachBaseContextAdvice runs the wrapped call, through
        // ctx_attachBaseContext.
        _this.ctx_attachBaseContext(newBase);
    }

    /**
     *  Injected code in Around Advice.
     *
     */
    private static final Object attachBaseContextAdvice(ActivityGroup _this, Context newBase, final org.aspectj.lang.JoinPoint thisJoinPoint, com.pelvaro.APIContainment.aspects.Plugin thiz,
                                                        org.aspectj.runtime.internal.AroundClosure aroundClosure, org.aspectj.lang.JoinPoint aroundjp_)
    {
        // Same flow as applyOverrideConfigurationAdvice. The result is always null, and newBase is
        // handed to the body only when there is no handler or hook 1 returns true.
        final org.aspectj.lang.Signature sig=aroundjp_.getSignature();
        final java.lang.reflect.Method method=thiz.getMethod(sig);
        final Object self= aroundjp_.getThis();
        com.pelvaro.APIContainment.helper.CtxInvocationHandler handler;
        try
        {
            final CtxPluginAnnotation annotation=thiz.getAnnotation(sig);
            if(annotation==null)
            {
                attachBaseContextBody(_this, newBase, thisJoinPoint);
                return null;
            }
            final String plugin=annotation.plugin();
            thiz.setHandler(plugin,self,annotation);
            handler=((com.pelvaro.APIContainment.helper.ObjectContext)self).getHandler(plugin);
        }
        catch(IncompatibleClassChangeError exe)
        {
            final String msg="IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig;
            android.util.Log.e("MDX-aspects",msg);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if(handler==null)
            attachBaseContextBody(_this, newBase, thisJoinPoint);
        else
        {
            //'before' hook
            handler.invoke(0,self,method, aroundjp_.getArgs(),((com.pelvaro.APIContainment.helper.ObjectContext)self).getContext());

            //substitution hook
            if((Boolean)handler.invoke(1,self,method, aroundjp_.getArgs(),((com.pelvaro.APIContainment.helper.ObjectContext)self).getContext()))
                attachBaseContextBody(_this, newBase, thisJoinPoint);

            //'after' hook
            handler.invoke(2,self,method, aroundjp_.getArgs(),((com.pelvaro.APIContainment.helper.ObjectContext)self).getContext());
        }
        return null;
    }
    /**
     * Calls the original "bindService" implementation.
     *
     */
    private static final boolean bindServiceBody(ActivityGroup _this, Intent service, ServiceConnection conn, int flags, final org.aspectj.lang.JoinPoint thisJoinPoint) {
        // The boolean from ctx_bindService is boxed into the Object that bindServiceAdvice
        // returns.
        return _this.ctx_bindService(service, conn, flags);
    }

    /**
     *  Injected code in Around Advice.
     *
     */
    private static final Object bindServiceAdvice(ActivityGroup _this, Intent service, ServiceConnection conn, int flags, final org.aspectj.lang.JoinPoint thisJoinPoint, com.pelvaro.APIContainment.aspects.Plugin thiz,
                                                  org.aspectj.runtime.internal.AroundClosure aroundClosure, org.aspectj.lang.JoinPoint aroundjp_)
    {
        // ret is null unless a body call assigns it, so a caller must accept a null result
        // whenever hook 1 suppresses the call.
        Object ret=null;
        final org.aspectj.lang.Signature sig=aroundjp_.getSignature();
        final java.lang.reflect.Method method=thiz.getMethod(sig);
        final Object self= aroundjp_.getThis();
        com.pelvaro.APIContainment.helper.CtxInvocationHandler handler;
        try
        {
            final CtxPluginAnnotation annotation=thiz.getAnnotation(sig);
            if(annotation==null)
            {
                ret=bindServiceBody(_this, service, conn, flags, thisJoinPoint);
                return ret;
            }
            final String plugin=annotation.plugin();
            thiz.setHandler(plugin,self,annotation);
            handler=((com.pelvaro.APIContainment.helper.ObjectContext)self).getHandler(plugin);
        }
        catch(IncompatibleClassChangeError exe)
        {
            final String msg="IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig;
            android.util.Log.e("MDX-aspects",msg);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        // If hook 1 returns false, the body is skipped and ret stays null, so the advice returns
        // null rather than a Boolean. Hooks 0 and 2 still run, and their results are discarded.
        if(handler==null)
            ret=bindServiceBody(_this, service, conn, flags, thisJoinPoint);
        else
        {
            //'before' hook
            handler.invoke(0,self,method, aroundjp_.getArgs(),((com.pelvaro.APIContainment.helper.ObjectContext)self).getContext());

            //substitution hook
            if((Boolean)handler.invoke(1,self,method, aroundjp_.getArgs(),((com.pelvaro.APIContainment.helper.ObjectContext)self).getContext()))
                ret = bindServiceBody(_this, service, conn, flags, thisJoinPoint);

            //'after' hook
            handler.invoke(2,self,method, aroundjp_.getArgs(),((com.pelvaro.APIContainment.helper.ObjectContext)self).getContext());
        }
        return ret;
    }
    /**
     * Calls the original "checkCallingOrSelfPermission" implementation.
     *
     */
    private static final int checkCallingOrSelfPermissionBody(ActivityGroup _this, String permission, final org.aspectj.lang.JoinPoint thisJoinPoint) {
        // The int from ctx_checkCallingOrSelfPermission is boxed to Integer by the advice's ret
        // assignment.
        return _this.ctx_checkCallingOrSelfPermission(permission);
    }

    /**
     *  Injected code in Around Advice.
     *
     */
    private static final Object checkCallingOrSelfPermissionAdvice(ActivityGroup _this, String permission, final org.aspectj.lang.JoinPoint thisJoinPoint, com.pelvaro.APIContainment.aspects.Plugin thiz,
                                                                   org.aspectj.runtime.internal.AroundClosure aroundClosure, org.aspectj.lang.JoinPoint aroundjp_)
    {
        // Same flow as bindServiceAdvice. A body result such as PackageManager.PERMISSION_GRANTED
        // (0) comes back as Integer 0, but if hook 1 returns false the advice returns null instead
        // of a permission result.
        Object ret=null;
        final org.aspectj.lang.Signature sig=aroundjp_.getSignature();
        final java.lang.reflect.Method method=thiz.getMethod(sig);
        final Object self= aroundjp_.getThis();
        com.pelvaro.APIContainment.helper.CtxInvocationHandler handler;
        try
        {
            final CtxPluginAnnotation annotation=thiz.getAnnotation(sig);
            if(annotation==null)
            {
                ret= checkCallingOrSelfPermissionBody(_this, permission, thisJoinPoint);
                return ret;
            }
            final String plugin=annotation.plugin();
            thiz.setHandler(plugin,self,annotation);
            handler=((com.pelvaro.APIContainment.helper.ObjectContext)self).getHandler(plugin);
        }
        catch(IncompatibleClassChangeError exe)
        {
            final String msg="IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig;
            android.util.Log.e("MDX-aspects",msg);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if(handler==null)
            ret=checkCallingOrSelfPermissionBody(_this, permission, thisJoinPoint);
        else
        {
            //'before' hook
            handler.invoke(0,self,method, aroundjp_.getArgs(),((com.pelvaro.APIContainment.helper.ObjectContext)self).getContext());

            //substitution hook
            if((Boolean)handler.invoke(1,self,method, aroundjp_.getArgs(),((com.pelvaro.APIContainment.helper.ObjectContext)self).getContext()))
                ret = checkCallingOrSelfPermissionBody(_this, permission, thisJoinPoint);

            //'after' hook
            handler.invoke(2,self,method, aroundjp_.getArgs(),((com.pelvaro.APIContainment.helper.ObjectContext)self).getContext());
        }
        return ret;
    }
    /**
     * Calls the original "checkCallingOrSelfUriPermission" implementation.
     *
     */
    private static final int checkCallingOrSelfUriPermissionBody(ActivityGroup _this, Uri uri, int modeFlags, final org.aspectj.lang.JoinPoint thisJoinPoint) {
        // The result of ctx_checkCallingOrSelfUriPermission is boxed to Integer in the advice.
        return _this.ctx_checkCallingOrSelfUriPermission(uri, modeFlags);
    }

    /**
     *  Injected code in Around Advice.
     *
     */
    private static final Object checkCallingOrSelfUriPermissionAdvice(ActivityGroup _this, Uri uri, int modeFlags, final org.aspectj.lang.JoinPoint thisJoinPoint, com.pelvaro.APIContainment.aspects.Plugin thiz,
                                                                      org.aspectj.runtime.internal.AroundClosure aroundClosure, org.aspectj.lang.JoinPoint aroundjp_)
    {
        // Same flow as bindServiceAdvice. uri and modeFlags reach the hooks only through
        // aroundjp_.getArgs(), which is read again for each hook.
        Object ret=null;
        final org.aspectj.lang.Signature sig=aroundjp_.getSignature();
        final java.lang.reflect.Method method=thiz.getMethod(sig);
        final Object self= aroundjp_.getThis();
        com.pelvaro.APIContainment.helper.CtxInvocationHandler handler;
        try
        {
            final CtxPluginAnnotation annotation=thiz.getAnnotation(sig);
            if(annotation==null)
            {
                ret= checkCallingOrSelfUriPermissionBody(_this, uri, modeFlags, thisJoinPoint);
                return ret;
            }
            final String plugin=annotation.plugin();
            thiz.setHandler(plugin,self,annotation);
            handler=((com.pelvaro.APIContainment.helper.ObjectContext)self).getHandler(plugin);
        }
        catch(IncompatibleClassChangeError exe)
        {
            final String msg="IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig;
            android.util.Log.e("MDX-aspects",msg);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if(handler==null)
            ret=checkCallingOrSelfUriPermissionBody(_this, uri, modeFlags, thisJoinPoint);
        else
        {
            //'before' hook
            handler.invoke(0,self,method, aroundjp_.getArgs(),((com.pelvaro.APIContainment.helper.ObjectContext)self).getContext());

            //substitution hook
            if((Boolean)handler.invoke(1,self,method, aroundjp_.getArgs(),((com.pelvaro.APIContainment.helper.ObjectContext)self).getContext()))
                ret = checkCallingOrSelfUriPermissionBody(_this, uri, modeFlags, thisJoinPoint);

            //'after' hook
            handler.invoke(2,self,method, aroundjp_.getArgs(),((com.pelvaro.APIContainment.helper.ObjectContext)self).getContext());
        }
        return ret;
    }
    /**
     * Calls the original "checkCallingPermission" implementation.
     *
     */
    private static final int checkCallingPermissionBody(ActivityGroup _this, String permission, final org.aspectj.lang.JoinPoint thisJoinPoint) {
        // The result of ctx_checkCallingPermission is boxed to Integer in the advice.
        return _this.ctx_checkCallingPermission(permission);
    }

    /**
     *  Injected code in Around Advice.
     *
     */
    private static final Object checkCallingPermissionAdvice(ActivityGroup _this, String permission, final org.aspectj.lang.JoinPoint thisJoinPoint, com.pelvaro.APIContainment.aspects.Plugin thiz,
                                                             org.aspectj.runtime.internal.AroundClosure aroundClosure, org.aspectj.lang.JoinPoint aroundjp_)
    {
        // Same flow as bindServiceAdvice. A null return here means hook 1 suppressed the check,
        // not that permission was denied.
        Object ret=null;
        final org.aspectj.lang.Signature sig=aroundjp_.getSignature();
        final java.lang.reflect.Method method=thiz.getMethod(sig);
        final Object self= aroundjp_.getThis();
        com.pelvaro.APIContainment.helper.CtxInvocationHandler handler;
        try
        {
            final CtxPluginAnnotation annotation=thiz.getAnnotation(sig);
            if(annotation==null)
            {
                ret= checkCallingPermissionBody(_this, permission, thisJoinPoint);
                return ret;
            }
            final String plugin=annotation.plugin();
            thiz.setHandler(plugin,self,annotation);
            handler=((com.pelvaro.APIContainment.helper.ObjectContext)self).getHandler(plugin);
        }
        catch(IncompatibleClassChangeError exe)
        {
            final String msg="IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig;
            android.util.Log.e("MDX-aspects",msg);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if(handler==null)
            ret=checkCallingPermissionBody(_this, permission, thisJoinPoint);
        else
        {
            //'before' hook
            handler.invoke(0,self,method, aroundjp_.getArgs(),((com.pelvaro.APIContainment.helper.ObjectContext)self).getContext());

            //substitution hook
            if((Boolean)handler.invoke(1,self,method, aroundjp_.getArgs(),((com.pelvaro.APIContainment.helper.ObjectContext)self).getContext()))
                ret = checkCallingPermissionBody(_this, permission, thisJoinPoint);

            //'after' hook
            handler.invoke(2,self,method, aroundjp_.getArgs(),((com.pelvaro.APIContainment.helper.ObjectContext)self).getContext());
        }
        return ret;
    }
    /**
     * Calls the original "checkCallingUriPermission" implementation.
     *
     */
    private static final int checkCallingUriPermissionBody(ActivityGroup _this, Uri uri, int modeFlags, final org.aspectj.lang.JoinPoint thisJoinPoint) {
        // The result of ctx_checkCallingUriPermission is boxed to Integer in the advice.
        return _this.ctx_checkCallingUriPermission(uri, modeFlags);
    }

    /**
     *  Injected code in Around Advice.
     *
     */
    private static final Object checkCallingUriPermissionAdvice(ActivityGroup _this, Uri uri, int modeFlags, final org.aspectj.lang.JoinPoint thisJoinPoint, com.pelvaro.APIContainment.aspects.Plugin thiz,
                                                                org.aspectj.runtime.internal.AroundClosure aroundClosure, org.aspectj.lang.JoinPoint aroundjp_)
    {
        // Same flow as bindServiceAdvice, with the int result boxed as Integer, or null when hook
        // 1 returns false.
        Object ret=null;
        final org.aspectj.lang.Signature sig=aroundjp_.getSignature();
        final java.lang.reflect.Method method=thiz.getMethod(sig);
        final Object self= aroundjp_.getThis();
        com.pelvaro.APIContainment.helper.CtxInvocationHandler handler;
        try
        {
            final CtxPluginAnnotation annotation=thiz.getAnnotation(sig);
            if(annotation==null)
            {
                ret= checkCallingUriPermissionBody(_this, uri, modeFlags, thisJoinPoint);
                return ret;
            }
            final String plugin=annotation.plugin();
            thiz.setHandler(plugin,self,annotation);
            handler=((com.pelvaro.APIContainment.helper.ObjectContext)self).getHandler(plugin);
        }
        catch(IncompatibleClassChangeError exe)
        {
            final String msg="IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig;
            android.util.Log.e("MDX-aspects",msg);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if(handler==null)
            ret=checkCallingUriPermissionBody(_this, uri, modeFlags, thisJoinPoint);
        else
        {
            //'before' hook
            handler.invoke(0,self,method, aroundjp_.getArgs(),((com.pelvaro.APIContainment.helper.ObjectContext)self).getContext());

            //substitution hook
            if((Boolean)handler.invoke(1,self,method, aroundjp_.getArgs(),((com.pelvaro.APIContainment.helper.ObjectContext)self).getContext()))
                ret = checkCallingUriPermissionBody(_this, uri, modeFlags, thisJoinPoint);

            //'after' hook
            handler.invoke(2,self,method, aroundjp_.getArgs(),((com.pelvaro.APIContainment.helper.ObjectContext)self).getContext());
        }
        return ret;
    }
    /**
     * Calls the original "checkPermission" implementation.
     *
     */
    private static final int checkPermissionBody(ActivityGroup _this, String permission, int pid, int uid, final org.aspectj.lang.JoinPoint thisJoinPoint) {
        // The result of ctx_checkPermission for the given pid and uid is boxed to Integer in the
        // advice.
        return _this.ctx_checkPermission(permission, pid, uid);
    }

    /**
     *  Injected code in Around Advice.
     *
     */
    private static final Object checkPermissionAdvice(ActivityGroup _this, String permission, int pid, int uid, final org.aspectj.lang.JoinPoint thisJoinPoint, com.pelvaro.APIContainment.aspects.Plugin thiz,
                                                      org.aspectj.runtime.internal.AroundClosure aroundClosure, org.aspectj.lang.JoinPoint aroundjp_)
    {
        // Same flow as bindServiceAdvice. pid and uid are passed unchanged to the body, and the
        // hooks see them only as entries of aroundjp_.getArgs().
        Object ret=null;
        final org.aspectj.lang.Signature sig=aroundjp_.getSignature();
        final java.lang.reflect.Method method=thiz.getMethod(sig);
        final Object self= aroundjp_.getThis();
        com.pelvaro.APIContainment.helper.CtxInvocationHandler handler;
        try
        {
            final CtxPluginAnnotation annotation=thiz.getAnnotation(sig);
            if(annotation==null)
            {
                ret= checkPermissionBody(_this, permission, pid, uid, thisJoinPoint);
                return ret;
            }
            final String plugin=annotation.plugin();
            thiz.setHandler(plugin,self,annotation);
            handler=((com.pelvaro.APIContainment.helper.ObjectContext)self).getHandler(plugin);
        }
        catch(IncompatibleClassChangeError exe)
        {
            final String msg="IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig;
            android.util.Log.e("MDX-aspects",msg);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if(handler==null)
            ret=checkPermissionBody(_this, permission, pid, uid, thisJoinPoint);
        else
        {
            //'before' hook
            handler.invoke(0,self,method, aroundjp_.getArgs(),((com.pelvaro.APIContainment.helper.ObjectContext)self).getContext());

            //substitution hook
            if((Boolean)handler.invoke(1,self,method, aroundjp_.getArgs(),((com.pelvaro.APIContainment.helper.ObjectContext)self).getContext()))
                ret = checkPermissionBody(_this, permission, pid, uid, thisJoinPoint);

            //'after' hook
            handler.invoke(2,self,method, aroundjp_.getArgs(),((com.pelvaro.APIContainment.helper.ObjectContext)self).getContext());
        }
        return ret;
    }
    /**
     * Calls the original "checkSelfPermission" implementation.
     *
     */
    private static final int checkSelfPermissionBody(ActivityGroup _this, String permission, final org.aspectj.lang.JoinPoint thisJoinPoint) {
        // This delegates straight to ctx_checkSelfPermission and returns its int unchanged.
        return _this.ctx_checkSelfPermission(permission);
    }

}
