package draleVel.android.accounts;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.MenuInflater;

import citrix.CtxPluginAnnotation;
import com.pelvaro.APIContainment.aspects.ClipboardAspect;
import com.pelvaro.APIContainment.aspects.Plugin;
import com.pelvaro.APIContainment.aspects.ProxyFix;
import com.pelvaro.APIContainment.aspects.StartActivityAspect;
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
import org.aspectj.runtime.reflect.Factory;

/**
 * The plugin name given here is passed to setHandler and then used as the key for getHandler when
 * the advice finds this annotation.
 */
@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class AccountAuthenticatorActivity extends android.accounts.AccountAuthenticatorActivity
    implements ObjectContext
{
    /**
     * Each numbered descriptor is paired with one method signature in ajc$preClinit; for example,
     * 34 is getSystemService and 30 is startActivity(Intent). The numbers are not in lifecycle
     * order, so reassigning one hands advice the wrong signature.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_10;
    private static JoinPoint.StaticPart ajc$tjp_11;
    private static JoinPoint.StaticPart ajc$tjp_12;
    private static JoinPoint.StaticPart ajc$tjp_13;
    private static JoinPoint.StaticPart ajc$tjp_14;
    private static JoinPoint.StaticPart ajc$tjp_15;
    private static JoinPoint.StaticPart ajc$tjp_16;
    private static JoinPoint.StaticPart ajc$tjp_17;
    private static JoinPoint.StaticPart ajc$tjp_18;
    private static JoinPoint.StaticPart ajc$tjp_19;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_20;
    private static JoinPoint.StaticPart ajc$tjp_21;
    private static JoinPoint.StaticPart ajc$tjp_22;
    private static JoinPoint.StaticPart ajc$tjp_23;
    private static JoinPoint.StaticPart ajc$tjp_24;
    private static JoinPoint.StaticPart ajc$tjp_25;
    private static JoinPoint.StaticPart ajc$tjp_26;
    private static JoinPoint.StaticPart ajc$tjp_27;
    private static JoinPoint.StaticPart ajc$tjp_28;
    private static JoinPoint.StaticPart ajc$tjp_29;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_30;
    private static JoinPoint.StaticPart ajc$tjp_31;
    private static JoinPoint.StaticPart ajc$tjp_32;
    private static JoinPoint.StaticPart ajc$tjp_33;
    private static JoinPoint.StaticPart ajc$tjp_34;
    private static JoinPoint.StaticPart ajc$tjp_35;
    private static JoinPoint.StaticPart ajc$tjp_36;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static JoinPoint.StaticPart ajc$tjp_7;
    private static JoinPoint.StaticPart ajc$tjp_8;
    private static JoinPoint.StaticPart ajc$tjp_9;
    /**
     * These are the ObjectContext fields, which are set only by the Plugin initialisers in the
     * constructor.
     */
    public Object ctxLock;
    public CtxInvocationHandler handler;
    public Object obj;

    /**
     * The descriptors must exist before any instance is used, because makeJP in getSystemService
     * and startActivity reads ajc$tjp_34 and ajc$tjp_30.
     */
    static
    {
        ajc$preClinit();
    }

    @Override
    public Object getSystemService(String name)
    {
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_34, this, this, name);
        // When the cflow counter is valid, this call is already inside the clipboard advice's own
        // control flow. In that case the plain body runs, so nested getSystemService calls made
        // while building a proxy are not advised a second time.
        return !ClipboardAspect.ajc$cflowCounter$0.isValid()? getSystemService_aroundBody75$advice(this, name, joinpoint, ClipboardAspect.aspectOf(), name, null, joinpoint): getSystemService_aroundBody74(this, name, joinpoint);
    }

    @Override
    public void startActivity(Intent intent)
    {
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_30, this, this, intent);
        // This uses the same cflow test as getSystemService. A startActivity reached from within
        // the start-activity advice runs the plain body instead of re-entering the advice.
        if(!StartActivityAspect.ajc$cflowCounter$0.isValid())
            startActivity_aroundBody67$advice(this, intent, joinpoint, StartActivityAspect.aspectOf(), intent, null, joinpoint);
        else
            startActivity_aroundBody66(this, intent, joinpoint);
    }

    /**
     * This runs the Plugin aspect's initialisers for the handler, obj and ctxLock fields that
     * ObjectContext declares. The advice reads these through getHandler and getContext.
     */
    public AccountAuthenticatorActivity()
    {
        Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler(this);
        Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj(this);
        Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock(this);
    }

    // Builds the static join point descriptors for the woven lifecycle and service methods.
    private static void ajc$preClinit()
    {
        // Descriptors are created against this class with no source file name and line 0, so they
        // carry no source location.
        Factory factory = new Factory("<Unknown>", AccountAuthenticatorActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "draleVel.android.accounts.AccountAuthenticatorActivity",
                "android.os.Bundle", "arg0", "", "void"), 0);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "finish", "draleVel.android.accounts.AccountAuthenticatorActivity", "",
                "", "", "void"), 0);
        ajc$tjp_10 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onPostResume", "draleVel.android.accounts.AccountAuthenticatorActivity",
                "", "", "", "void"), 0);
        ajc$tjp_11 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onNewIntent", "draleVel.android.accounts.AccountAuthenticatorActivity",
                "android.content.Intent", "arg0", "", "void"), 0);
        ajc$tjp_12 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onSaveInstanceState",
                "draleVel.android.accounts.AccountAuthenticatorActivity", "android.os.Bundle", "arg0", "", "void"),
                0);
        ajc$tjp_13 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onSaveInstanceState",
                "draleVel.android.accounts.AccountAuthenticatorActivity",
                "android.os.Bundle:android.os.PersistableBundle", "arg0:arg1", "", "void"), 0);
        ajc$tjp_14 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onPause", "draleVel.android.accounts.AccountAuthenticatorActivity", "",
                "", "", "void"), 0);
        ajc$tjp_15 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onStop", "draleVel.android.accounts.AccountAuthenticatorActivity", "",
                "", "", "void"), 0);
        ajc$tjp_16 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onDestroy", "draleVel.android.accounts.AccountAuthenticatorActivity", "",
                "", "", "void"), 0);
        ajc$tjp_17 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onAttachFragment",
                "draleVel.android.accounts.AccountAuthenticatorActivity", "android.app.Fragment", "arg0", "", "void"),
                0);
        ajc$tjp_18 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onKeyDown", "draleVel.android.accounts.AccountAuthenticatorActivity",
                "int:android.view.KeyEvent", "arg0:arg1", "", "boolean"), 0);
        ajc$tjp_19 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onKeyLongPress",
                "draleVel.android.accounts.AccountAuthenticatorActivity", "int:android.view.KeyEvent", "arg0:arg1",
                "", "boolean"), 0);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "draleVel.android.accounts.AccountAuthenticatorActivity",
                "android.os.Bundle:android.os.PersistableBundle", "arg0:arg1", "", "void"), 0);
        ajc$tjp_20 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onKeyUp", "draleVel.android.accounts.AccountAuthenticatorActivity",
                "int:android.view.KeyEvent", "arg0:arg1", "", "boolean"), 0);
        ajc$tjp_21 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onBackPressed", "draleVel.android.accounts.AccountAuthenticatorActivity",
                "", "", "", "void"), 0);
        ajc$tjp_22 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onUserInteraction",
                "draleVel.android.accounts.AccountAuthenticatorActivity", "", "", "", "void"), 0);
        ajc$tjp_23 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onContentChanged",
                "draleVel.android.accounts.AccountAuthenticatorActivity", "", "", "", "void"), 0);
        ajc$tjp_24 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreatePanelView",
                "draleVel.android.accounts.AccountAuthenticatorActivity", "int", "arg0", "", "android.view.View"), 0);
        ajc$tjp_25 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreatePanelMenu",
                "draleVel.android.accounts.AccountAuthenticatorActivity", "int:android.view.Menu", "arg0:arg1", "",
                "boolean"), 0);
        ajc$tjp_26 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateOptionsMenu",
                "draleVel.android.accounts.AccountAuthenticatorActivity", "android.view.Menu", "arg0", "", "boolean"),
                0);
        ajc$tjp_27 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getMenuInflater",
                "draleVel.android.accounts.AccountAuthenticatorActivity", "", "", "", "android.view.MenuInflater"),
                0);
        ajc$tjp_28 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "startActivityForResult",
                "draleVel.android.accounts.AccountAuthenticatorActivity", "android.content.Intent:int", "arg0:arg1",
                "", "void"), 0);
        ajc$tjp_29 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "startActivityForResult",
                "draleVel.android.accounts.AccountAuthenticatorActivity",
                "android.content.Intent:int:android.os.Bundle", "arg0:arg1:arg2", "", "void"), 0);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onRestoreInstanceState",
                "draleVel.android.accounts.AccountAuthenticatorActivity", "android.os.Bundle", "arg0", "", "void"),
                0);
        ajc$tjp_30 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "startActivity", "draleVel.android.accounts.AccountAuthenticatorActivity",
                "android.content.Intent", "arg0", "", "void"), 0);
        ajc$tjp_31 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "startActivityFromFragment",
                "draleVel.android.accounts.AccountAuthenticatorActivity",
                "android.app.Fragment:android.content.Intent:int", "arg0:arg1:arg2", "", "void"), 0);
        ajc$tjp_32 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "startActivityFromFragment",
                "draleVel.android.accounts.AccountAuthenticatorActivity",
                "android.app.Fragment:android.content.Intent:int:android.os.Bundle", "arg0:arg1:arg2:arg3", "", "void"),
                0);
        ajc$tjp_33 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onActivityResult",
                "draleVel.android.accounts.AccountAuthenticatorActivity", "int:int:android.content.Intent",
                "arg0:arg1:arg2", "", "void"), 0);
        ajc$tjp_34 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getSystemService",
                "draleVel.android.accounts.AccountAuthenticatorActivity", "java.lang.String", "arg0", "",
                "java.lang.Object"), 0);
        ajc$tjp_35 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "openOrCreateDatabase",
                "draleVel.android.accounts.AccountAuthenticatorActivity",
                "java.lang.String:int:android.database.sqlite.SQLiteDatabase$CursorFactory", "arg0:arg1:arg2", "",
                "android.database.sqlite.SQLiteDatabase"), 0);
        ajc$tjp_36 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "openOrCreateDatabase",
                "draleVel.android.accounts.AccountAuthenticatorActivity",
                "java.lang.String:int:android.database.sqlite.SQLiteDatabase$CursorFactory:android.database.DatabaseErrorHandler",
                "arg0:arg1:arg2:arg3", "", "android.database.sqlite.SQLiteDatabase"), 0);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onRestoreInstanceState",
                "draleVel.android.accounts.AccountAuthenticatorActivity",
                "android.os.Bundle:android.os.PersistableBundle", "arg0:arg1", "", "void"), 0);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onPostCreate", "draleVel.android.accounts.AccountAuthenticatorActivity",
                "android.os.Bundle", "arg0", "", "void"), 0);
        ajc$tjp_6 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onPostCreate", "draleVel.android.accounts.AccountAuthenticatorActivity",
                "android.os.Bundle:android.os.PersistableBundle", "arg0:arg1", "", "void"), 0);
        ajc$tjp_7 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onStart", "draleVel.android.accounts.AccountAuthenticatorActivity", "",
                "", "", "void"), 0);
        ajc$tjp_8 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onRestart", "draleVel.android.accounts.AccountAuthenticatorActivity", "",
                "", "", "void"), 0);
        ajc$tjp_9 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onResume", "draleVel.android.accounts.AccountAuthenticatorActivity", "",
                "", "", "void"), 0);
    }

    /**
     * Every path in the finish advice that lets the call proceed comes through here.
     */
    private static final void finish_aroundBody4(AccountAuthenticatorActivity ajc$this, JoinPoint jp)
    {
        ajc$this.ctx_finish();
    }

    /**
     * If no annotation is found, the original finish runs and the handler is never consulted. The
     * same happens if no handler is registered under the plugin name. The advice returns null
     * because finish is void.
     */
    private static final Object finish_aroundBody5$advice(AccountAuthenticatorActivity ajc$this, JoinPoint jp, Plugin pluginAspect, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint)
    {
        Signature signature = thisJoinPoint.getSignature();
        Method method = pluginAspect.getMethod(signature);
        Object me = thisJoinPoint.getThis();
        CtxInvocationHandler hdlr;
        try {
            CtxPluginAnnotation pluginAnnotation = pluginAspect.getAnnotation(signature);
            if(pluginAnnotation == null)
            {
                finish_aroundBody4(ajc$this, jp);
                return null;
            }
            String pluginName = pluginAnnotation.plugin();
            pluginAspect.setHandler(pluginName, me, pluginAnnotation);
            hdlr = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)me, pluginName);
        }
        catch(IncompatibleClassChangeError _ex)
        {
            // Only the signature is logged. The rethrown error is new and carries just a message,
            // with the caught error not attached as its cause.
            Log.e("MDX-aspects", (new StringBuilder()).append("IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : ").append(signature).toString());
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if(hdlr == null)
            finish_aroundBody4(ajc$this, jp);
        else
        {
            // 0 = before, 1 = decides whether the original body runs, 2 = after
            hdlr.invoke(0, me, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)me));
            // Stage 1 must return a non-null Boolean, because the result is cast and unboxed
            // directly. False skips the original body but still lets stage 2 run.
            if(((Boolean)hdlr.invoke(1, me, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)me))).booleanValue())
                finish_aroundBody4(ajc$this, jp);
            // Stage 2 runs whether or not stage 1 allowed the body, so after-handlers see vetoed
            // calls too.
            hdlr.invoke(2, me, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)me));
        }
        return null;
    }

    private static final Context getApplicationContext_aroundBody76(AccountAuthenticatorActivity ajc$this)
    {
        return ajc$this.super$getApplicationContext();
    }

    private static final Object getApplicationContext_aroundBody77$advice(AccountAuthenticatorActivity ajc$this, ProxyFix proxyFix, AroundClosure ajc$aroundClosure)
    {
        // The real application held by ProxyFix takes priority. The superclass's application
        // context is used only when ProxyFix has none.
        Object context = ProxyFix.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_ProxyFix$com_pelvaro_APIContainment_aspects_ProxyFix$getRealApplication(proxyFix);
        return context == null? getApplicationContext_aroundBody76(ajc$this): context;
    }

    private static final MenuInflater getMenuInflater_aroundBody58(AccountAuthenticatorActivity ajc$this, JoinPoint jp)
    {
        return ajc$this.ctx_getMenuInflater();
    }

    /**
     * This follows the same annotation, handler and three-stage flow as the finish advice, but
     * carries the body's MenuInflater back as the result.
     */
    private static final Object getMenuInflater_aroundBody59$advice(AccountAuthenticatorActivity ajc$this, JoinPoint joinpoint, Plugin pluginAspect, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint)
    {
        MenuInflater ret;
        Signature signature;
        Method method;
        Object me;
        CtxInvocationHandler hdlr;
        // ret stays null when the handler's stage 1 returns false, so callers of getMenuInflater
        // can then receive null.
        ret = null;
        signature = thisJoinPoint.getSignature();
        method = pluginAspect.getMethod(signature);
        me = thisJoinPoint.getThis();
        try {
            CtxPluginAnnotation pluginAnnotation = pluginAspect.getAnnotation(signature);
            if(pluginAnnotation == null)
            {
                return getMenuInflater_aroundBody58(ajc$this, joinpoint);
            }
            String pluginName = pluginAnnotation.plugin();
            pluginAspect.setHandler(pluginName, me, pluginAnnotation);
            hdlr = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)me, pluginName);
        }
        catch(IncompatibleClassChangeError _ex)
        {
            Log.e("MDX-aspects", (new StringBuilder()).append("IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : ").append(signature).toString());
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if(hdlr == null)
            ret = getMenuInflater_aroundBody58(ajc$this, joinpoint);
        else
        {
            hdlr.invoke(0, me, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)me));
            if(((Boolean)hdlr.invoke(1, me, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)me))).booleanValue())
                ret = getMenuInflater_aroundBody58(ajc$this, joinpoint);
            hdlr.invoke(2, me, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)me));
        }
        return ((Object) (ret));
    }

    private static final Object getSystemService_aroundBody74(AccountAuthenticatorActivity ajc$this, String name, JoinPoint jp)
    {
        return ajc$this.ctx_getSystemService(name);
    }

    // Wraps clipboard services in a proxy so clipboard access can be controlled.
    private static final Object getSystemService_aroundBody75$advice(AccountAuthenticatorActivity ajc$this, String name, JoinPoint joinpoint, ClipboardAspect clipboard, String serviceName, AroundClosure closure, JoinPoint thisJoinPoint)
    {
        // Every requested service name is logged at debug level, not only clipboard names.
        Log.d("getSystemService", serviceName);
        // The real service is fetched first, so non-clipboard names and every fallback return
        // exactly what the superclass gave.
        Object so = getSystemService_aroundBody74(ajc$this, serviceName, joinpoint);
        Object mo;
        // The names are matched case-insensitively. "clipboard" gets the Android clipboard proxy,
        // and "clipboardEx" gets the other proxy type.
        if(serviceName.equalsIgnoreCase("clipboard") || serviceName.equalsIgnoreCase("clipboardEx"))
        {
            Object cso = null;
            // A proxy needs a Context for the application context and a non-null real service to
            // read its class from. Without either, the real service, possibly null, is returned
            // unchanged.
            if(!((thisJoinPoint.getThis() instanceof Context) && so != null))
                return so;
            // serviceMap is reached through the ClipboardAspect class, so one proxy per service
            // name is shared by every activity. Keys are the name exactly as passed, so
            // "Clipboard" and "clipboard" are cached separately even though both match the test
            // above.
            if((cso = ClipboardAspect.serviceMap.get(serviceName)) != null)
                return cso;
            DexMakerObject proxy = serviceName.equalsIgnoreCase("clipboard")? new AndroidClipboardProxy(): new SamsungClipboardProxy();
            Class c = null;
            try {
                // This resolves the runtime class of the real service by its name, so the proxy is
                // built for that concrete class.
                c = Class.forName(so.getClass().getName());
            }
            catch(ClassNotFoundException e) {
                e.printStackTrace();
            }

            // The proxy is built from the first declared constructor and its parameter types.
            // setAccessible allows a non-public constructor to be used.
            Constructor cons = c.getDeclaredConstructors()[0];
            cons.setAccessible(true);

            // The proxy receives the application context of the calling activity, not the activity
            // itself.
            mo = proxy.create(cons.getParameterTypes(), ((Context)thisJoinPoint.getThis()).getApplicationContext(), c);
            // The result is stored even when it is null. A null entry fails the lookup above, so
            // the next call attempts creation again instead of returning the cached null.
            ClipboardAspect.serviceMap.put(serviceName, mo);
            if(mo != null)
                return mo;
            // When proxy creation yields null, a warning is logged and the real, unproxied service
            // is returned.
            Log.w("getSystemService", (new StringBuilder()).append("ret proxy object for service ").append(serviceName).append(" is null.").toString());
        } else {
            return so;
        }
        return so;
    }

}
