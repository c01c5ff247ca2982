/*
 * Subclasses the platform AccountAuthenticatorActivity so that its lifecycle, menu, key, database
 * and activity-start callbacks pass through AspectJ advice before the platform code runs. Each
 * intercepted override builds a JoinPoint from a static descriptor and calls a static advice
 * helper. The helper fetches the Plugin aspect's annotation and handler, then invokes the handler
 * in phases 0, 1 and 2, and phase 1 decides whether the body runs. Bodies reach the superclass
 * only through the ctx_ and private super bridges. Activity starts also pass through
 * StartActivityAspect under a shared cflow counter, and clipboard lookups return proxies cached
 * across instances.
 */
package draleVel.android.accounts;

import android.app.Activity;
import android.app.Fragment;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import citrix.CtxPluginAnnotation;
import citrix.InterceptMethod;

import com.pelvaro.APIContainment.aspects.ActivityAspect;
import com.pelvaro.APIContainment.aspects.ClipboardAspect;
import com.pelvaro.APIContainment.aspects.Plugin;
import com.pelvaro.APIContainment.aspects.ProxyFix;
import com.pelvaro.APIContainment.aspects.StartActivityAspect;
import com.pelvaro.APIContainment.aspects.Utils;
import com.pelvaro.APIContainment.clipboard.AndroidClipboardProxy;
import com.pelvaro.APIContainment.clipboard.SamsungClipboardProxy;
import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import com.pelvaro.APIContainment.helper.DexMakerObject;
import com.pelvaro.APIContainment.helper.ObjectContext;
import com.pelvaro.APIContainment.openin.CtxApplicationChooser;
import com.pelvaro.APIContainment.policies.PolicyManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Implementing ObjectContext lets each advice helper cast the join point's this object to
 * ObjectContext and ask it for the named invocation handler and for the context passed to that
 * handler. That object is this activity, because every override passes this as both this and
 * target to Factory.makeJP.
 */
@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class AccountAuthenticatorActivity extends android.accounts.AccountAuthenticatorActivity
    implements ObjectContext
{
    /**
     * Static join point descriptors, one per advised method, all filled once by ajc$preClinit
     * during class initialization. ajc$tjp_30 and ajc$tjp_34 are read directly by startActivity
     * and getSystemService, and the rest through the jp aliases near the end of the class. Each
     * call pairs a descriptor with this and the live arguments in Factory.makeJP, so the
     * descriptors must be set before any override runs.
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
     * Lock slot introduced for ObjectContext. It is set by the Plugin field initializer in the
     * constructor and read or replaced only through the ajc$interFieldGet/Set accessors below; no
     * other code in this class touches it.
     */
    public Object ctxLock;
    /**
     * Handler slot written through the interFieldSet accessor. The advice helpers never read this
     * field directly; they call getHandler(name), which delegates to Plugin with this activity.
     */
    public CtxInvocationHandler handler;
    /**
     * Object slot introduced for ObjectContext, initialized by Plugin in the constructor and
     * exposed only through its interFieldGet/Set accessor pair.
     */
    public Object obj;

    /**
     * Java runs static initializers in textual order, so this block runs ajc$preClinit before the
     * jp alias fields near the end of the class copy the descriptors. Moving the block below those
     * fields would leave every alias holding null.
     */
    static
    {
        ajc$preClinit();
    }

    @Override
    public Object getSystemService(String name)
    {
        // The join point carries this as both this and target and name as its single argument, so
        // the advice reads the caller through getThis() and the name from its own parameter.
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_34, this, this, name);
        // Inside ClipboardAspect's control flow, where its cflow counter is non-zero, the lookup
        // skips the proxy logic and returns ctx_getSystemService directly. Otherwise the advice
        // may swap a clipboard service for a cached proxy. The null closure is never read by the
        // advice.
        return !ClipboardAspect.ajc$cflowCounter$0.isValid()? getSystemService_aroundBody75$advice(this, name, joinpoint, ClipboardAspect.aspectOf(), name, null, joinpoint): getSystemService_aroundBody74(this, name, joinpoint);
    }

    @Override
    public void startActivity(Intent intent)
    {
        // Builds the join point from ajc$tjp_30, the descriptor for startActivity(Intent), with
        // the intent as its only argument.
        JoinPoint joinpoint = Factory.makeJP(ajc$tjp_30, this, this, intent);
        // The resolving advice runs only while StartActivityAspect's counter is zero. That advice
        // raises the counter for its whole run, so any startActivity reached while it works goes
        // straight to superStartActivity instead of being resolved a second time.
        if(!StartActivityAspect.ajc$cflowCounter$0.isValid())
            startActivity_aroundBody67$advice(this, intent, joinpoint, StartActivityAspect.aspectOf(), intent, null, joinpoint);
        else
            startActivity_aroundBody66(this, intent, joinpoint);
    }

    /**
     * Runs the three Plugin field initializers before any lifecycle callback, so the later
     * getHandler, setHandler and interFieldGet calls see whatever values Plugin assigns to
     * handler, obj and ctxLock.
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
        // The factory creates the static parts for this class. Each makeSJP call records a
        // method-execution descriptor whose signature lists the name, declaring type,
        // colon-separated parameter types and names, and return type. Plugin.getMethod later
        // receives that signature through getSignature().
        Factory factory = new Factory("<Unknown>", AccountAuthenticatorActivity.class);
        // Descriptor for onCreate(Bundle), read through jpOnCreate. The ActivityAspect advice, the
        // Plugin advice and the ActivityAspect after advice all receive the one join point built
        // from it.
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
        // Descriptor for onCreate(Bundle, PersistableBundle). Its parameter types and names are
        // colon-separated in the same order as the argument array that the override passes to
        // makeJP.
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
        // The two startActivityForResult descriptors differ only in the trailing Bundle. The
        // two-argument form leads into both the Plugin and the StartActivityAspect advice, while
        // the three-argument form leads into the Plugin advice alone.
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
        // Descriptor for startActivity(Intent). It has no jp alias and is read directly as
        // ajc$tjp_30 in startActivity.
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
        // Descriptor for getSystemService(String). Like ajc$tjp_30, it has no alias and is read
        // directly in getSystemService.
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
     * Body of finish(). It calls ctx_finish, which reaches super.finish(); calling finish() here
     * would build a new join point and run the advice again. The join point parameter is not read.
     */
    private static final void finish_aroundBody4(AccountAuthenticatorActivity ajc$this, JoinPoint joinPoint)
    {
        ajc$this.ctx_finish();
    }

    /**
     * Plugin around advice for finish(). Every branch returns null because finish is void, and the
     * override discards the result. A missing annotation or a null handler runs the body
     * unconditionally, so with no plugin the activity finishes as usual.
     */
    private static final Object finish_aroundBody5$advice(AccountAuthenticatorActivity ajc$this, JoinPoint joinPoint, Plugin pluginAspect, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint)
    {
        // The signature is the descriptor's method signature. Plugin.getMethod maps it to the
        // reflective Method that every handler phase receives.
        Signature signature = thisJoinPoint.getSignature();
        Method method = pluginAspect.getMethod(signature);
        Object me = thisJoinPoint.getThis();
        CtxInvocationHandler hdlr;
        try {
            CtxPluginAnnotation pluginAnnotation = pluginAspect.getAnnotation(signature);
            // No annotation for this signature means the plugin is skipped entirely, including
            // setHandler, and the platform finish runs exactly once.
            if(pluginAnnotation == null)
            {
                finish_aroundBody4(ajc$this, joinPoint);
                return null;
            }
            String pluginName = pluginAnnotation.plugin();
            // setHandler runs before getHandler on every annotated call, so the lookup below
            // happens only after Plugin has been given the plugin name, this activity and the
            // annotation.
            pluginAspect.setHandler(pluginName, me, pluginAnnotation);
            // getHandler goes through Plugin's dispatch with the activity cast to ObjectContext. A
            // null result means no handler exists for pluginName and is treated below as a plain
            // pass-through.
            hdlr = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)me, pluginName);
        }
        catch(IncompatibleClassChangeError _ex)
        {
            // The error is logged with the signature and rethrown as a new
            // IncompatibleClassChangeError with a fixed message. Callers therefore see that
            // message rather than the stack of the original error.
            Log.e("MDX-aspects", (new StringBuilder()).append("IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : ").append(signature).toString());
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        // Without a handler the body runs once and no handler phase is invoked.
        if(hdlr == null)
            finish_aroundBody4(ajc$this, joinPoint);
        else
        {
            // 0 = before, 1 = decides whether the original body runs, 2 = after
            hdlr.invoke(0, me, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)me));
            // Phase 1 must return a non-null Boolean: the cast fails with ClassCastException on
            // another type, and unboxing throws NullPointerException on null. False skips
            // super.finish(), but phase 2 still runs.
            if(((Boolean)hdlr.invoke(1, me, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)me))).booleanValue())
                finish_aroundBody4(ajc$this, joinPoint);
            // Phase 2 runs whether or not the body ran. If the body throws, phase 2 is skipped,
            // because nothing here sits in a finally block.
            hdlr.invoke(2, me, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)me));
        }
        return null;
    }

    /**
     * Fallback body for getApplicationContext. It reaches super.getApplicationContext() through
     * the private bridge, because calling the override would loop back into this advice.
     */
    private static final Context getApplicationContext_aroundBody76(AccountAuthenticatorActivity ajc$this)
    {
        return ajc$this.superGetApplicationContext();
    }

    /**
     * ProxyFix advice for getApplicationContext. No join point or plugin handler is involved, and
     * the closure argument is unused.
     */
    private static final Object getApplicationContext_aroundBody77$advice(AccountAuthenticatorActivity ajc$this, ProxyFix proxyFix, AroundClosure ajc$aroundClosure)
    {
        // The real application is read through ProxyFix's inline accessor, so every call asks
        // ProxyFix again rather than caching the answer in this activity.
        Object context = ProxyFix.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_ProxyFix$com_pelvaro_APIContainment_aspects_ProxyFix$getRealApplication(proxyFix);
        // Example: while ProxyFix has no real application the accessor returns null and the
        // platform application context is returned. Once one is set, that object is returned
        // instead and cast to Context by the override, so it must be a Context.
        return context == null? getApplicationContext_aroundBody76(ajc$this): context;
    }

    /**
     * Body of getMenuInflater. It returns the platform inflater through ctx_getMenuInflater, never
     * through the override.
     */
    private static final MenuInflater getMenuInflater_aroundBody58(AccountAuthenticatorActivity ajc$this, JoinPoint joinPoint)
    {
        return ajc$this.ctx_getMenuInflater();
    }

    /**
     * Plugin advice for getMenuInflater. Unlike the void helpers, it keeps the body's result in
     * ret, so a call vetoed in phase 1 hands the caller a null MenuInflater.
     */
    private static final Object getMenuInflater_aroundBody59$advice(AccountAuthenticatorActivity ajc$this, JoinPoint joinpoint, Plugin pluginAspect, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint)
    {
        MenuInflater ret;
        Signature signature;
        Method method;
        Object me;
        CtxInvocationHandler hdlr;
        // Starting from null gives the veto case a defined result; every other path assigns the
        // body's result.
        ret = null;
        signature = thisJoinPoint.getSignature();
        method = pluginAspect.getMethod(signature);
        me = thisJoinPoint.getThis();
        try {
            CtxPluginAnnotation pluginAnnotation = pluginAspect.getAnnotation(signature);
            if(pluginAnnotation == null)
            {
                // The no-annotation path returns the body's inflater at once, skipping every
                // handler phase and setHandler.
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
            // Only a true phase 1 result runs the body and fills ret. Phase 2 then runs
            // regardless, and its return value, like that of phase 0, is ignored.
            if(((Boolean)hdlr.invoke(1, me, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)me))).booleanValue())
                ret = getMenuInflater_aroundBody58(ajc$this, joinpoint);
            hdlr.invoke(2, me, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)me));
        }
        // The cast is only a widening; the override casts the value back to MenuInflater.
        return ((Object) (ret));
    }

    /**
     * Body of getSystemService, fetching the real service from the platform through
     * ctx_getSystemService. It is used when ClipboardAspect's counter is raised and as the first
     * step of the advice.
     */
    private static final Object getSystemService_aroundBody74(AccountAuthenticatorActivity ajc$this, String name, JoinPoint joinPoint)
    {
        return ajc$this.ctx_getSystemService(name);
    }

    // Wraps aspect services in a proxy so aspect access can be controlled.
    private static final Object getSystemService_aroundBody75$advice(AccountAuthenticatorActivity ajc$this, String name, JoinPoint joinpoint, ClipboardAspect aspect, String serviceName, AroundClosure closure, JoinPoint thisJoinPoint)
    {
        // Every requested service name is logged at debug level, not only aspect names.
        Log.d("getSystemService", serviceName);
        // The real service is fetched first, so non-aspect names and every fallback return
        // exactly what the superclass gave.
        Object so = getSystemService_aroundBody74(ajc$this, serviceName, joinpoint);
        // Holds the proxy built on this call. It is assigned only on the path that builds a new
        // proxy.
        Object mo;
        // The names are matched case-insensitively. "aspect" gets the Android aspect proxy,
        // and "clipboardEx" gets the other proxy type.
        if(serviceName.equalsIgnoreCase("clipboard") || serviceName.equalsIgnoreCase("clipboardEx"))
        {
            // Receives any proxy already cached for this exact name.
            Object cso = null;
            // Proxying needs a Context to supply the application context and a non-null real
            // service to copy the class from. A null service or a non-Context caller gets the real
            // lookup back unchanged, which for a null service is null.
            if(!((thisJoinPoint.getThis() instanceof Context) && so != null))
                return so;
            // serviceMap is reached through the ClipboardAspect class, so one proxy per service
            // name is shared by every activity. Keys are the name exactly as passed, so
            // "Clipboard" and "aspect" are cached separately even though both match the test
            // above.
            if((cso = ClipboardAspect.serviceMap.get(serviceName)) != null)
                return cso;
            // "clipboard" in any letter case gets AndroidClipboardProxy. Any other name reaching
            // here can only be a case variant of "clipboardEx" and gets the second proxy type.
            // Example: "CLIPBOARDEX" selects the second type and is cached under "CLIPBOARDEX".
            DexMakerObject proxy = serviceName.equalsIgnoreCase("clipboard")? new AndroidClipboardProxy(): new SamsungClipboardProxy();
            Class c = null;
            try {
                // Class.forName on the service's own class name loads the concrete class of the
                // real service, and the proxy copies that class's constructor shape.
                c = Class.forName(so.getClass().getName());
            }
            catch(ClassNotFoundException e) {
                e.printStackTrace();
            }

            // Takes the first constructor that getDeclaredConstructors reports. Only its parameter
            // types are passed on to DexMakerObject.create.
            Constructor cons = c.getDeclaredConstructors()[0];
            // Marks this Constructor object accessible; the constructor object itself is not
            // handed to the proxy below.
            cons.setAccessible(true);

            // create receives the constructor's parameter types, the caller's application context
            // and the real class. getApplicationContext on this activity goes through the ProxyFix
            // advice, so the context passed may be ProxyFix's real application.
            mo = proxy.create(cons.getParameterTypes(), ((Context)thisJoinPoint.getThis()).getApplicationContext(), c);
            // The result is cached even when it is null. A null entry fails the cache check above,
            // so the next lookup for that name builds a proxy again.
            ClipboardAspect.serviceMap.put(serviceName, mo);
            if(mo != null)
                return mo;
            // A null proxy is logged at warning level, and the method falls through to return the
            // real service.
            Log.w("getSystemService", (new StringBuilder()).append("ret proxy object for service ").append(serviceName).append(" is null.").toString());
        } else {
            // Names other than the two clipboard names return the real service untouched, after
            // the debug log.
            return so;
        }
        return so;
    }


    /**
     * Runs the body through ctx_onActivityResult. Every advice path that lets the original run
     * comes through here, with the outer joinPoint rather than adviceJoinPoint.
     */
    private static final void proceedOnActivityResult(AccountAuthenticatorActivity accountAuthenticatorActivity, int n, int n2, Intent intent, JoinPoint joinPoint) {
        // Forwards to ctx_onActivityResult, which calls super.onActivityResult; the JoinPoint
        // parameter is not read.
        accountAuthenticatorActivity.ctx_onActivityResult(n, n2, intent);
    }

    /**
     * Plugin advice for onActivityResult. The override passes the same join point as both
     * joinPoint and adviceJoinPoint. The ints were boxed into the join point with
     * Conversions.intObject, so the handler sees requestCode and resultCode as Integer in
     * getArgs(), while the body gets the unboxed values passed separately.
     */
    private static final Object adviceOnActivityResult(AccountAuthenticatorActivity accountAuthenticatorActivity, int n, int n2, Intent intent, JoinPoint joinPoint, Plugin plugin, AroundClosure aroundClosure, JoinPoint adviceJoinPoint) {
        CtxPluginAnnotation ctxPluginAnnotation;
        String string;
        CtxInvocationHandler ctxInvocationHandler;
        Signature signature = adviceJoinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        // The handler is bound to, and invoked on, the getThis object of adviceJoinPoint. The original
        // always runs on the first parameter, through proceedOnActivityResult.
        Object object = adviceJoinPoint.getThis();
        try {
            ctxPluginAnnotation = plugin.getAnnotation(signature);
            if (ctxPluginAnnotation == null) {
                AccountAuthenticatorActivity.proceedOnActivityResult(accountAuthenticatorActivity, n, n2, intent, joinPoint);
                return null;
            }
            string = ctxPluginAnnotation.plugin();
            // Binds the plugin name, the activity and the annotation before the handler lookup, as
            // in every other Plugin helper in this class.
            plugin.setHandler(string, object, ctxPluginAnnotation);
            ctxInvocationHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)object, string);
        }
        catch (IncompatibleClassChangeError incompatibleClassChangeError) {
            // Same logging and fixed-message rethrow as the other helpers; only the signature in
            // the log differs.
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            IncompatibleClassChangeError incompatibleClassChangeError2 = new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
            throw incompatibleClassChangeError2;
        }
        // A null handler runs super.onActivityResult once and returns without any phase.
        if (ctxInvocationHandler == null) {
            AccountAuthenticatorActivity.proceedOnActivityResult(accountAuthenticatorActivity, n, n2, intent, joinPoint);
            return null;
        }
        ctxInvocationHandler.invoke(0, object, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)object));
        // Boolean.FALSE from phase 1 leaves super.onActivityResult uncalled for this result; phase
        // 2 still follows. A null return throws when it is unboxed on the next line.
        Boolean bl = (Boolean)ctxInvocationHandler.invoke(1, object, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)object));
        if (bl.booleanValue()) {
            AccountAuthenticatorActivity.proceedOnActivityResult(accountAuthenticatorActivity, n, n2, intent, joinPoint);
        }
        ctxInvocationHandler.invoke(2, object, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)object));
        return null;
    }

    /**
     * Forwards a fragment attach to the platform through ctx_onAttachFragment. Calling
     * onAttachFragment here would recurse through the advice.
     */
    private static final void proceedOnAttachFragment(AccountAuthenticatorActivity accountAuthenticatorActivity, Fragment fragment, JoinPoint joinPoint) {
        accountAuthenticatorActivity.ctx_onAttachFragment(fragment);
    }

    /**
     * Plugin advice for onAttachFragment. The fragment appears as a typed parameter for the body
     * and as element 0 of the join point's args for the handler. With no annotation or no handler,
     * the platform call runs unconditionally; with a handler, phase 1 gates it.
     */
    private static final Object adviceOnAttachFragment(AccountAuthenticatorActivity accountAuthenticatorActivity, Fragment fragment, JoinPoint joinPoint, Plugin plugin, AroundClosure aroundClosure, JoinPoint adviceJoinPoint) {
        CtxPluginAnnotation ctxPluginAnnotation;
        String string;
        CtxInvocationHandler ctxInvocationHandler;
        Signature signature = adviceJoinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object object = adviceJoinPoint.getThis();
        try {
            ctxPluginAnnotation = plugin.getAnnotation(signature);
            if (ctxPluginAnnotation == null) {
                AccountAuthenticatorActivity.proceedOnAttachFragment(accountAuthenticatorActivity, fragment, joinPoint);
                return null;
            }
            string = ctxPluginAnnotation.plugin();
            plugin.setHandler(string, object, ctxPluginAnnotation);
            ctxInvocationHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)object, string);
        }
        catch (IncompatibleClassChangeError incompatibleClassChangeError) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            IncompatibleClassChangeError incompatibleClassChangeError2 = new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
            throw incompatibleClassChangeError2;
        }
        if (ctxInvocationHandler == null) {
            AccountAuthenticatorActivity.proceedOnAttachFragment(accountAuthenticatorActivity, fragment, joinPoint);
            return null;
        }
        ctxInvocationHandler.invoke(0, object, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)object));
        Boolean bl = (Boolean)ctxInvocationHandler.invoke(1, object, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)object));
        if (bl.booleanValue()) {
            AccountAuthenticatorActivity.proceedOnAttachFragment(accountAuthenticatorActivity, fragment, joinPoint);
        }
        ctxInvocationHandler.invoke(2, object, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)object));
        return null;
    }

    /**
     * Body for onBackPressed, reaching super.onBackPressed through the ctx_ bridge.
     */
    private static final void proceedOnBackPressed(AccountAuthenticatorActivity accountAuthenticatorActivity, JoinPoint joinPoint) {
        accountAuthenticatorActivity.ctx_onBackPressed();
    }

    /**
     * Plugin advice for onBackPressed. A false phase 1 result means the platform's default back
     * handling does not run for that press, while phases 0 and 2 still run with an empty argument
     * array.
     */
    private static final Object adviceOnBackPressed(AccountAuthenticatorActivity accountAuthenticatorActivity, JoinPoint joinPoint, Plugin plugin, AroundClosure aroundClosure, JoinPoint adviceJoinPoint) {
        CtxPluginAnnotation ctxPluginAnnotation;
        String string;
        CtxInvocationHandler ctxInvocationHandler;
        Signature signature = adviceJoinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object object = adviceJoinPoint.getThis();
        try {
            ctxPluginAnnotation = plugin.getAnnotation(signature);
            if (ctxPluginAnnotation == null) {
                AccountAuthenticatorActivity.proceedOnBackPressed(accountAuthenticatorActivity, joinPoint);
                return null;
            }
            string = ctxPluginAnnotation.plugin();
            plugin.setHandler(string, object, ctxPluginAnnotation);
            ctxInvocationHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)object, string);
        }
        catch (IncompatibleClassChangeError incompatibleClassChangeError) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            IncompatibleClassChangeError incompatibleClassChangeError2 = new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
            throw incompatibleClassChangeError2;
        }
        if (ctxInvocationHandler == null) {
            AccountAuthenticatorActivity.proceedOnBackPressed(accountAuthenticatorActivity, joinPoint);
            return null;
        }
        ctxInvocationHandler.invoke(0, object, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)object));
        Boolean bl = (Boolean)ctxInvocationHandler.invoke(1, object, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)object));
        if (bl.booleanValue()) {
            AccountAuthenticatorActivity.proceedOnBackPressed(accountAuthenticatorActivity, joinPoint);
        }
        ctxInvocationHandler.invoke(2, object, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)object));
        return null;
    }

    /**
     * Body for onContentChanged, reaching the platform through ctx_onContentChanged.
     */
    private static final void proceedOnContentChanged(AccountAuthenticatorActivity accountAuthenticatorActivity, JoinPoint joinPoint) {
        accountAuthenticatorActivity.ctx_onContentChanged();
    }

    /**
     * Plugin advice for onContentChanged, with the same three-phase gate as the other void
     * callbacks. Its args array is empty because the callback takes no parameters.
     */
    private static final Object adviceOnContentChanged(AccountAuthenticatorActivity accountAuthenticatorActivity, JoinPoint joinPoint, Plugin plugin, AroundClosure aroundClosure, JoinPoint adviceJoinPoint) {
        CtxPluginAnnotation ctxPluginAnnotation;
        String string;
        CtxInvocationHandler ctxInvocationHandler;
        Signature signature = adviceJoinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object object = adviceJoinPoint.getThis();
        try {
            ctxPluginAnnotation = plugin.getAnnotation(signature);
            if (ctxPluginAnnotation == null) {
                AccountAuthenticatorActivity.proceedOnContentChanged(accountAuthenticatorActivity, joinPoint);
                return null;
            }
            string = ctxPluginAnnotation.plugin();
            plugin.setHandler(string, object, ctxPluginAnnotation);
            ctxInvocationHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)object, string);
        }
        catch (IncompatibleClassChangeError incompatibleClassChangeError) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            IncompatibleClassChangeError incompatibleClassChangeError2 = new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
            throw incompatibleClassChangeError2;
        }
        if (ctxInvocationHandler == null) {
            AccountAuthenticatorActivity.proceedOnContentChanged(accountAuthenticatorActivity, joinPoint);
            return null;
        }
        ctxInvocationHandler.invoke(0, object, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)object));
        Boolean bl = (Boolean)ctxInvocationHandler.invoke(1, object, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)object));
        if (bl.booleanValue()) {
            AccountAuthenticatorActivity.proceedOnContentChanged(accountAuthenticatorActivity, joinPoint);
        }
        ctxInvocationHandler.invoke(2, object, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)object));
        return null;
    }

    /**
     * Body for onCreateOptionsMenu. It returns a primitive boolean, which is boxed only where the
     * advice stores it in an Object.
     */
    private static final boolean proceedOnCreateOptionsMenu(AccountAuthenticatorActivity accountAuthenticatorActivity, Menu menu, JoinPoint joinPoint) {
        return accountAuthenticatorActivity.ctx_onCreateOptionsMenu(menu);
    }

    /**
     * Plugin advice for onCreateOptionsMenu. The two pass-through returns autobox the body's
     * boolean, and the handler path boxes it with Conversions.booleanObject. The override unboxes
     * with Conversions.booleanValue, which maps null to false, so a vetoed call reports that no
     * options menu should be shown.
     */
    private static final Object adviceOnCreateOptionsMenu(AccountAuthenticatorActivity accountAuthenticatorActivity, Menu menu, JoinPoint joinPoint, Plugin plugin, AroundClosure aroundClosure, JoinPoint adviceJoinPoint) {
        CtxPluginAnnotation ctxPluginAnnotation;
        String string;
        CtxInvocationHandler ctxInvocationHandler;
        Signature signature = adviceJoinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object object = adviceJoinPoint.getThis();
        try {
            ctxPluginAnnotation = plugin.getAnnotation(signature);
            if (ctxPluginAnnotation == null) {
                return AccountAuthenticatorActivity.proceedOnCreateOptionsMenu(accountAuthenticatorActivity, menu, joinPoint);
            }
            string = ctxPluginAnnotation.plugin();
            plugin.setHandler(string, object, ctxPluginAnnotation);
            ctxInvocationHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)object, string);
        }
        catch (IncompatibleClassChangeError incompatibleClassChangeError) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            IncompatibleClassChangeError incompatibleClassChangeError2 = new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
            throw incompatibleClassChangeError2;
        }
        if (ctxInvocationHandler == null) {
            return AccountAuthenticatorActivity.proceedOnCreateOptionsMenu(accountAuthenticatorActivity, menu, joinPoint);
        }
        ctxInvocationHandler.invoke(0, object, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)object));
        Boolean bl = (Boolean)ctxInvocationHandler.invoke(1, object, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)object));
        // Stays null when the handler vetoes the original call
        Object result = null;
        if (bl.booleanValue()) {
            // Boxing explicitly keeps result a Boolean object, so the override can unbox it the
            // same way as the pass-through returns.
            result = Conversions.booleanObject(AccountAuthenticatorActivity.proceedOnCreateOptionsMenu(accountAuthenticatorActivity, menu, joinPoint));
        }
        ctxInvocationHandler.invoke(2, object, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)object));
        return result;
    }

    /**
     * Body for onCreatePanelMenu, passing featureId and the menu unchanged to the platform.
     */
    private static final boolean proceedOnCreatePanelMenu(AccountAuthenticatorActivity accountAuthenticatorActivity, int n, Menu menu, JoinPoint joinPoint) {
        return accountAuthenticatorActivity.ctx_onCreatePanelMenu(n, menu);
    }

    /**
     * Plugin advice for onCreatePanelMenu. Example: if phase 1 returns FALSE for featureId 0,
     * result stays null, and Conversions.booleanValue in the override turns it into false, so the
     * override reports the panel menu as not created.
     */
    private static final Object adviceOnCreatePanelMenu(AccountAuthenticatorActivity accountAuthenticatorActivity, int n, Menu menu, JoinPoint joinPoint, Plugin plugin, AroundClosure aroundClosure, JoinPoint adviceJoinPoint) {
        CtxPluginAnnotation ctxPluginAnnotation;
        String string;
        CtxInvocationHandler ctxInvocationHandler;
        Signature signature = adviceJoinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object object = adviceJoinPoint.getThis();
        try {
            ctxPluginAnnotation = plugin.getAnnotation(signature);
            if (ctxPluginAnnotation == null) {
                return AccountAuthenticatorActivity.proceedOnCreatePanelMenu(accountAuthenticatorActivity, n, menu, joinPoint);
            }
            string = ctxPluginAnnotation.plugin();
            plugin.setHandler(string, object, ctxPluginAnnotation);
            ctxInvocationHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)object, string);
        }
        catch (IncompatibleClassChangeError incompatibleClassChangeError) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            IncompatibleClassChangeError incompatibleClassChangeError2 = new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
            throw incompatibleClassChangeError2;
        }
        if (ctxInvocationHandler == null) {
            return AccountAuthenticatorActivity.proceedOnCreatePanelMenu(accountAuthenticatorActivity, n, menu, joinPoint);
        }
        ctxInvocationHandler.invoke(0, object, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)object));
        Boolean bl = (Boolean)ctxInvocationHandler.invoke(1, object, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)object));
        // Stays null when the handler vetoes the original call
        Object result = null;
        if (bl.booleanValue()) {
            result = Conversions.booleanObject(AccountAuthenticatorActivity.proceedOnCreatePanelMenu(accountAuthenticatorActivity, n, menu, joinPoint));
        }
        ctxInvocationHandler.invoke(2, object, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)object));
        return result;
    }

    /**
     * Body for onCreatePanelView, returning the platform's View, which may itself be null.
     */
    private static final View proceedOnCreatePanelView(AccountAuthenticatorActivity accountAuthenticatorActivity, int n, JoinPoint joinPoint) {
        return accountAuthenticatorActivity.ctx_onCreatePanelView(n);
    }

    /**
     * Plugin advice for onCreatePanelView. A vetoed call leaves view null, which the override
     * returns as is, so a caller cannot tell a veto from the platform returning no panel view.
     */
    private static final Object adviceOnCreatePanelView(AccountAuthenticatorActivity accountAuthenticatorActivity, int n, JoinPoint joinPoint, Plugin plugin, AroundClosure aroundClosure, JoinPoint adviceJoinPoint) {
        CtxPluginAnnotation ctxPluginAnnotation;
        String string;
        CtxInvocationHandler ctxInvocationHandler;
        Signature signature = adviceJoinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object object = adviceJoinPoint.getThis();
        try {
            ctxPluginAnnotation = plugin.getAnnotation(signature);
            if (ctxPluginAnnotation == null) {
                return AccountAuthenticatorActivity.proceedOnCreatePanelView(accountAuthenticatorActivity, n, joinPoint);
            }
            string = ctxPluginAnnotation.plugin();
            plugin.setHandler(string, object, ctxPluginAnnotation);
            ctxInvocationHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)object, string);
        }
        catch (IncompatibleClassChangeError incompatibleClassChangeError) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            IncompatibleClassChangeError incompatibleClassChangeError2 = new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
            throw incompatibleClassChangeError2;
        }
        if (ctxInvocationHandler == null) {
            return AccountAuthenticatorActivity.proceedOnCreatePanelView(accountAuthenticatorActivity, n, joinPoint);
        }
        ctxInvocationHandler.invoke(0, object, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)object));
        Boolean bl = (Boolean)ctxInvocationHandler.invoke(1, object, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)object));
        View view = null;
        if (bl.booleanValue()) {
            view = AccountAuthenticatorActivity.proceedOnCreatePanelView(accountAuthenticatorActivity, n, joinPoint);
        }
        ctxInvocationHandler.invoke(2, object, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)object));
        return view;
    }

    /**
     * Body for onCreate(Bundle). The platform onCreate runs only through here, so when a handler
     * exists, restoring from savedInstanceState depends on phase 1 allowing it.
     */
    private static final void proceedOnCreate(AccountAuthenticatorActivity accountAuthenticatorActivity, Bundle bundle, JoinPoint joinPoint) {
        accountAuthenticatorActivity.ctx_onCreate(bundle);
    }

    /**
     * Plugin advice for onCreate(Bundle), the innermost layer. It is reached from onCreateAdvice
     * only after both PolicyManager calls have run for this activity. A false phase 1 leaves
     * super.onCreate uncalled.
     */
    private static final Object adviceOnCreate(AccountAuthenticatorActivity accountAuthenticatorActivity, Bundle bundle, JoinPoint joinPoint, Plugin plugin, AroundClosure aroundClosure, JoinPoint adviceJoinPoint) {
        CtxPluginAnnotation ctxPluginAnnotation;
        String string;
        CtxInvocationHandler ctxInvocationHandler;
        Signature signature = adviceJoinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object object = adviceJoinPoint.getThis();
        try {
            ctxPluginAnnotation = plugin.getAnnotation(signature);
            if (ctxPluginAnnotation == null) {
                AccountAuthenticatorActivity.proceedOnCreate(accountAuthenticatorActivity, bundle, joinPoint);
                return null;
            }
            string = ctxPluginAnnotation.plugin();
            plugin.setHandler(string, object, ctxPluginAnnotation);
            ctxInvocationHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)object, string);
        }
        catch (IncompatibleClassChangeError incompatibleClassChangeError) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            IncompatibleClassChangeError incompatibleClassChangeError2 = new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
            throw incompatibleClassChangeError2;
        }
        if (ctxInvocationHandler == null) {
            AccountAuthenticatorActivity.proceedOnCreate(accountAuthenticatorActivity, bundle, joinPoint);
            return null;
        }
        ctxInvocationHandler.invoke(0, object, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)object));
        Boolean bl = (Boolean)ctxInvocationHandler.invoke(1, object, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)object));
        if (bl.booleanValue()) {
            AccountAuthenticatorActivity.proceedOnCreate(accountAuthenticatorActivity, bundle, joinPoint);
        }
        ctxInvocationHandler.invoke(2, object, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)object));
        return null;
    }

    /**
     * Joins the ActivityAspect layer to the Plugin layer by calling adviceOnCreate with the Plugin
     * aspect and the same join point in both roles; the null closure is never read.
     */
    private static final void runAdviceOnCreate(AccountAuthenticatorActivity accountAuthenticatorActivity, Bundle bundle, JoinPoint joinPoint) {
        adviceOnCreate(accountAuthenticatorActivity, bundle, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }


	/**
	 * ActivityAspect advice for onCreate(Bundle). PolicyManager.initialize and then
	 * PolicyManager.onCreate run on the activity from getThis(), and both finish before the Plugin
	 * handler or the platform onCreate starts. It returns null because onCreate is void.
	 */
	private static final Object onCreateAdvice(AccountAuthenticatorActivity accountAuthenticatorActivity, Bundle savedInstanceState, JoinPoint joinPoint, ActivityAspect aspect, AroundClosure closure, JoinPoint adviceJoinPoint) {Activity a = (Activity)adviceJoinPoint.getThis();PolicyManager.initialize(a); PolicyManager.onCreate(a);Log.d("ActivityAspect", "onCreate");runAdviceOnCreate(accountAuthenticatorActivity,savedInstanceState,joinPoint);return null;}
	
	
	/**
	 * Every callCtx helper ignores joinPoint and forwards only the real arguments to the matching ctx_
	 * method.
	 */
	private static final void callCtxOnCreate(AccountAuthenticatorActivity activity, Bundle savedInstanceState,PersistableBundle persistentState,JoinPoint joinPoint)
	{
		// Forwards both bundles to ctx_onCreate(Bundle, PersistableBundle), reaching the
		// persistable overload of the platform onCreate.
		activity.ctx_onCreate(savedInstanceState,persistentState);
	}

	/**
	 * Plugin advice for onCreate(Bundle, PersistableBundle). It reaches the handler and context
	 * through ObjectContext's own getHandler and getContext rather than Plugin's static dispatch;
	 * getHandler on this class still delegates to Plugin with this.
	 */
	private static final Object pluginOnCreateAdvice(AccountAuthenticatorActivity activity, Bundle savedInstanceState,PersistableBundle persistentState,JoinPoint joinPoint,Plugin aspect , AroundClosure closure, JoinPoint adviceJoinPoint)
	{
		Signature sig = adviceJoinPoint.getSignature();
		java.lang.reflect.Method m = aspect.getMethod(sig);
	    Object object = adviceJoinPoint.getThis();
	    CtxInvocationHandler handler;
		try {
	    CtxPluginAnnotation annotation = aspect.getAnnotation(sig);
	    if (annotation==null)
	    {
	    	callCtxOnCreate(activity,savedInstanceState,persistentState,joinPoint);
	    	return null;
	    }
	    
	    String plugin = annotation.plugin();
	    aspect.setHandler(plugin, object, annotation);
	    handler = ((ObjectContext) object).getHandler(plugin);
		}
		catch (java.lang.IncompatibleClassChangeError e)
		{
			Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			throw new java.lang.IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
	    if(handler==null)
	    {
	    	callCtxOnCreate(activity,savedInstanceState,persistentState,joinPoint);
	    	return null;
	    }
	    handler.invoke(0,object,m,adviceJoinPoint.getArgs(),((ObjectContext) object).getContext());
	    // The (boolean) cast on an Object unboxes through Boolean, throwing ClassCastException for
	    // another type and NullPointerException for null.
	    boolean run = (boolean)handler.invoke(1,object,m,adviceJoinPoint.getArgs(),((ObjectContext) object).getContext());
		if(run)
			callCtxOnCreate(activity,savedInstanceState,persistentState,joinPoint);
	    handler.invoke(2,object,m,adviceJoinPoint.getArgs(),((ObjectContext) object).getContext());
	    return null;
	}
	/**
	 * Bridge from the ActivityAspect layer to the Plugin layer for the persistable onCreate,
	 * matching runAdviceOnCreate for the single-bundle form.
	 */
	private static final void dispatchOnCreate(AccountAuthenticatorActivity activity, Bundle savedInstanceState,PersistableBundle persistentState, JoinPoint joinPoint) {
		// The join point is passed both as joinPoint and as adviceJoinPoint, and no closure is supplied. Signature
		// and arguments therefore come from this same join point.
		pluginOnCreateAdvice(activity, savedInstanceState,persistentState,joinPoint, Plugin.aspectOf(), null,joinPoint);
	}

	/**
	 * ActivityAspect advice for the persistable onCreate, mirroring onCreateAdvice. Policy setup
	 * and the debug log come first, then dispatchOnCreate runs the Plugin layer and the platform
	 * call. The override wraps it in try/finally for the ActivityAspect after advice.
	 */
	private static final Object onCreateWithStateAdvice(AccountAuthenticatorActivity accountAuthenticatorActivity, final Bundle savedInstanceState,PersistableBundle persistentState ,JoinPoint joinPoint, ActivityAspect aspect, AroundClosure closure, JoinPoint adviceJoinPoint)
	{
		Activity a = (Activity)adviceJoinPoint.getThis();
		// Both onCreate paths call initialize before onCreate on PolicyManager, each with the
		// activity taken from the join point.
		PolicyManager.initialize(a); 
		PolicyManager.onCreate(a);
		Log.d("ActivityAspect", "onCreate");
		dispatchOnCreate(accountAuthenticatorActivity,savedInstanceState,persistentState,joinPoint);
		return null; 
	}
	/**
	 * Body for onDestroy, reaching the platform through ctx_onDestroy.
	 */
	private static final void callCtxOnDestroy(AccountAuthenticatorActivity activity, JoinPoint joinPoint)
	{
		activity.ctx_onDestroy();
	}
	
	/**
	 * Plugin advice for onDestroy. When phase 1 allows the body, phase 2 runs after
	 * super.onDestroy has returned. When vetoed, super.onDestroy is skipped, but phase 2 still
	 * runs.
	 */
	private static final Object pluginOnDestroyAdvice(AccountAuthenticatorActivity activity, JoinPoint joinPoint,Plugin aspect , AroundClosure closure, JoinPoint adviceJoinPoint)
	{
		Signature sig = adviceJoinPoint.getSignature();
		java.lang.reflect.Method m = aspect.getMethod(sig);
	    Object object = adviceJoinPoint.getThis();
	    CtxInvocationHandler handler;
		try {
	    CtxPluginAnnotation annotation = aspect.getAnnotation(sig);
	    if (annotation==null)
	    {
	    	callCtxOnDestroy(activity,joinPoint);
	    	return null;
	    }
	    
	    String plugin = annotation.plugin();
	    aspect.setHandler(plugin, object, annotation);
	    handler = ((ObjectContext) object).getHandler(plugin);
		}
		catch (java.lang.IncompatibleClassChangeError e)
		{
			Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			throw new java.lang.IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
	    if(handler==null)
	    {
	    	callCtxOnDestroy(activity,joinPoint);
	    	return null;
	    }
	    handler.invoke(0,object,m,adviceJoinPoint.getArgs(),((ObjectContext) object).getContext());
	    boolean run = (boolean)handler.invoke(1,object,m,adviceJoinPoint.getArgs(),((ObjectContext) object).getContext());
		if(run)
			callCtxOnDestroy(activity,joinPoint);
	    handler.invoke(2,object,m,adviceJoinPoint.getArgs(),((ObjectContext) object).getContext());
	    return null;
	}
	
	/**
	 * Body for onKeyDown, returning the platform's verdict on whether it handled the key.
	 */
	private static final boolean callCtxOnKeyDown(AccountAuthenticatorActivity activity, int keyCode, KeyEvent event,JoinPoint joinPoint)
	{
		return activity.ctx_onKeyDown(keyCode,event);
	}

	/**
	 * Plugin advice for onKeyDown. keyCode reaches the handler boxed as an Integer in getArgs(),
	 * next to the KeyEvent. A vetoed call returns null, which the override turns into false,
	 * reporting the key as not handled.
	 */
	private static final Object pluginOnKeyDownAdvice(AccountAuthenticatorActivity activity, int keyCode, KeyEvent event,JoinPoint joinPoint,Plugin aspect , AroundClosure closure, JoinPoint adviceJoinPoint)
	{
		Signature sig = adviceJoinPoint.getSignature();
		java.lang.reflect.Method m = aspect.getMethod(sig);
	    Object object = adviceJoinPoint.getThis();
	    CtxInvocationHandler handler;
		try {
	    CtxPluginAnnotation annotation = aspect.getAnnotation(sig);
	    if (annotation==null)
	    {
	    	return callCtxOnKeyDown(activity,keyCode,event,joinPoint);
	    }
	    
	    String plugin = annotation.plugin();
	    aspect.setHandler(plugin, object, annotation);
	    handler = ((ObjectContext) object).getHandler(plugin);
		}
		catch (java.lang.IncompatibleClassChangeError e)
		{
			Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			throw new java.lang.IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
	    if(handler==null)
	    {
	    	return callCtxOnKeyDown(activity,keyCode,event,joinPoint);
	    }
	    handler.invoke(0,object,m,adviceJoinPoint.getArgs(),((ObjectContext) object).getContext());
	    boolean run = (boolean)handler.invoke(1,object,m,adviceJoinPoint.getArgs(),((ObjectContext) object).getContext());
	    // ret is an Object so that the body's boolean autoboxes and null can mark the vetoed case.
	    Object ret=null;
		if(run)
			ret = callCtxOnKeyDown(activity,keyCode,event,joinPoint);
	    handler.invoke(2,object,m,adviceJoinPoint.getArgs(),((ObjectContext) object).getContext());
	    return ret;
	}
	/**
	 * Body for onKeyLongPress through ctx_onKeyLongPress.
	 */
	private static final boolean callCtxOnKeyLongPress(AccountAuthenticatorActivity activity, int keyCode, KeyEvent event,JoinPoint joinPoint)
	{
		return activity.ctx_onKeyLongPress(keyCode,event);
	}

	/**
	 * Plugin advice for onKeyLongPress. It follows the same pass-through and veto rules as
	 * onKeyDown: it returns the platform's boolean boxed, or null when phase 1 is false.
	 */
	private static final Object pluginOnKeyLongPressAdvice(AccountAuthenticatorActivity activity, int keyCode, KeyEvent event,JoinPoint joinPoint,Plugin aspect , AroundClosure closure, JoinPoint adviceJoinPoint)
	{
		Signature sig = adviceJoinPoint.getSignature();
		java.lang.reflect.Method m = aspect.getMethod(sig);
	    Object object = adviceJoinPoint.getThis();
	    CtxInvocationHandler handler;
		try {
	    CtxPluginAnnotation annotation = aspect.getAnnotation(sig);
	    if (annotation==null)
	    {
	    	 return callCtxOnKeyLongPress(activity,keyCode,event,joinPoint);
	    }
	    
	    String plugin = annotation.plugin();
	    aspect.setHandler(plugin, object, annotation);
	    handler = ((ObjectContext) object).getHandler(plugin);
		}
		catch (java.lang.IncompatibleClassChangeError e)
		{
			Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			throw new java.lang.IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
	    if(handler==null)
	    {
	    	return callCtxOnKeyLongPress(activity,keyCode,event,joinPoint);
	    }
	    handler.invoke(0,object,m,adviceJoinPoint.getArgs(),((ObjectContext) object).getContext());
	    boolean run = (boolean)handler.invoke(1,object,m,adviceJoinPoint.getArgs(),((ObjectContext) object).getContext());
	    Object ret=null;
		// Only an allowed call asks the platform; otherwise ret stays null and becomes false in
		// the override.
		if(run)
			ret = callCtxOnKeyLongPress(activity,keyCode,event,joinPoint);
	    handler.invoke(2,object,m,adviceJoinPoint.getArgs(),((ObjectContext) object).getContext());
	    return ret;
	}
	
	/**
	 * Body for onKeyUp through ctx_onKeyUp.
	 */
	private static final boolean callCtxOnKeyUp(AccountAuthenticatorActivity activity, int keyCode, KeyEvent event,JoinPoint joinPoint)
	{
		return activity.ctx_onKeyUp(keyCode,event);
	}

	/**
	 * Plugin advice for onKeyUp. Because down and up events use separate helpers, a handler can
	 * allow one and veto the other for the same key, since each phase 1 decision is made per call.
	 */
	private static final Object pluginOnKeyUpAdvice(AccountAuthenticatorActivity activity, int keyCode, KeyEvent event,JoinPoint joinPoint,Plugin aspect , AroundClosure closure, JoinPoint adviceJoinPoint)
	{
		Signature sig = adviceJoinPoint.getSignature();
		java.lang.reflect.Method m = aspect.getMethod(sig);
	    Object object = adviceJoinPoint.getThis();
	    CtxInvocationHandler handler;
		try {
	    CtxPluginAnnotation annotation = aspect.getAnnotation(sig);
	    if (annotation==null)
	    {
	    	return callCtxOnKeyUp(activity,keyCode,event,joinPoint);
	    }
	    
	    String plugin = annotation.plugin();
	    aspect.setHandler(plugin, object, annotation);
	    handler = ((ObjectContext) object).getHandler(plugin);
		}
		catch (java.lang.IncompatibleClassChangeError e)
		{
			Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			throw new java.lang.IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
	    if(handler==null)
	    {
	    	return callCtxOnKeyUp(activity,keyCode,event,joinPoint);
	    }
	    handler.invoke(0,object,m,adviceJoinPoint.getArgs(),((ObjectContext) object).getContext());
	    boolean run = (boolean)handler.invoke(1,object,m,adviceJoinPoint.getArgs(),((ObjectContext) object).getContext());
	    Object ret=null;
		if(run)
			ret = callCtxOnKeyUp(activity,keyCode,event,joinPoint);
	    handler.invoke(2,object,m,adviceJoinPoint.getArgs(),((ObjectContext) object).getContext());
	    return ret;
	}
	/**
	 * Body for onNewIntent through ctx_onNewIntent, passing the intent unchanged.
	 */
	private static final void callCtxOnNewIntent(AccountAuthenticatorActivity activity, Intent intent,JoinPoint joinPoint)
	{
		activity.ctx_onNewIntent(intent);
	}
	
	/**
	 * Plugin advice for onNewIntent. The handler sees the incoming intent in getArgs(), and
	 * nothing on this path alters that intent before the platform receives it.
	 */
	private static final Object pluginOnNewIntentAdvice(AccountAuthenticatorActivity activity, Intent intent,JoinPoint joinPoint,Plugin aspect , AroundClosure closure, JoinPoint adviceJoinPoint)
	{
		Signature sig = adviceJoinPoint.getSignature();
		java.lang.reflect.Method m = aspect.getMethod(sig);
	    Object object = adviceJoinPoint.getThis();
	    CtxInvocationHandler handler;
		try {
	    CtxPluginAnnotation annotation = aspect.getAnnotation(sig);
	    if (annotation==null)
	    {
	    	callCtxOnNewIntent(activity,intent,joinPoint);
	    	return null;
	    }
	    
	    String plugin = annotation.plugin();
	    aspect.setHandler(plugin, object, annotation);
	    handler = ((ObjectContext) object).getHandler(plugin);
		}
		catch (java.lang.IncompatibleClassChangeError e)
		{
			Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			throw new java.lang.IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
	    if(handler==null)
	    {
	    	callCtxOnNewIntent(activity,intent,joinPoint);
	    	return null;
	    }
	    handler.invoke(0,object,m,adviceJoinPoint.getArgs(),((ObjectContext) object).getContext());
	    boolean run = (boolean)handler.invoke(1,object,m,adviceJoinPoint.getArgs(),((ObjectContext) object).getContext());
		if(run)
			callCtxOnNewIntent(activity,intent,joinPoint);
	    handler.invoke(2,object,m,adviceJoinPoint.getArgs(),((ObjectContext) object).getContext());
	    return null;
	}
	
	/**
	 * Body for onPause through ctx_onPause.
	 */
	private static final void callCtxOnPause(AccountAuthenticatorActivity activity, JoinPoint joinPoint)
	{
		activity.ctx_onPause();
	}

	/**
	 * Plugin advice for onPause. With a handler, phase 0 runs before the platform pause work and
	 * phase 2 after it, or in its place when phase 1 vetoes it.
	 */
	private static final Object pluginOnPauseAdvice(AccountAuthenticatorActivity activity, JoinPoint joinPoint,Plugin aspect , AroundClosure closure, JoinPoint adviceJoinPoint)
	{
		Signature sig = adviceJoinPoint.getSignature();
		java.lang.reflect.Method m = aspect.getMethod(sig);
	    Object object = adviceJoinPoint.getThis();
	    CtxInvocationHandler handler;
		try {
	    CtxPluginAnnotation annotation = aspect.getAnnotation(sig);
	    if (annotation==null)
	    {
	    	callCtxOnPause(activity,joinPoint);
	    	return null;
	    }
	    
	    String plugin = annotation.plugin();
	    aspect.setHandler(plugin, object, annotation);
	    handler = ((ObjectContext) object).getHandler(plugin);
		}
		catch (java.lang.IncompatibleClassChangeError e)
		{
			Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			throw new java.lang.IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
	    if(handler==null)
	    {
	    	callCtxOnPause(activity,joinPoint);
	    	return null;
	    }
	    handler.invoke(0,object,m,adviceJoinPoint.getArgs(),((ObjectContext) object).getContext());
	    boolean run = (boolean)handler.invoke(1,object,m,adviceJoinPoint.getArgs(),((ObjectContext) object).getContext());
		if(run)
			callCtxOnPause(activity,joinPoint);
	    handler.invoke(2,object,m,adviceJoinPoint.getArgs(),((ObjectContext) object).getContext());
	    return null;
	}
	
	/**
	 * Body for onPostCreate(Bundle), reaching the single-bundle platform overload through
	 * ctx_onPostCreate.
	 */
	private static final void onPostCreate_aroundBody14(AccountAuthenticatorActivity activity, Bundle savedInstanceState,JoinPoint joinPoint)
	{
		activity.ctx_onPostCreate(savedInstanceState);
	}
	

  // Around advice: without a plugin handler the original body runs directly; otherwise the handler
  // is invoked in phase 0, phase 1 decides whether the original body runs, and phase 2 follows.
  private static final Object onPostCreate_aroundBody15$advice(AccountAuthenticatorActivity activity, Bundle savedInstanceState, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint joinPoint)
  {
    // The signature comes from joinPoint, the last parameter, while the body receives point; the
    // override passes the same object for both.
    Signature signature = joinPoint.getSignature();
    Method method = plugin.getMethod(signature);
    Object target = joinPoint.getThis();
    CtxInvocationHandler invocationHandler;
    try
    {
      CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
      if (annotation == null)
      {
        onPostCreate_aroundBody14(activity, savedInstanceState, point);
        return null;
      }
      String pluginName = annotation.plugin();
      plugin.setHandler(pluginName, target, annotation);

      invocationHandler = ((ObjectContext)target).getHandler(pluginName);
    }
    catch (IncompatibleClassChangeError e)
    {
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }
    // The handler test is inverted compared with most helpers here, but the outcome is the same: a
    // non-null handler runs the three phases, and a null one runs the body once.
    if (invocationHandler != null)
    {
      invocationHandler.invoke(0, target, method, joinPoint.getArgs(), ((ObjectContext)target).getContext());
      boolean proceed = ((Boolean)invocationHandler.invoke(1, target, method, joinPoint.getArgs(), ((ObjectContext)target).getContext())).booleanValue();
      if (proceed) {
        onPostCreate_aroundBody14(activity, savedInstanceState, point);
      }
      invocationHandler.invoke(2, target, method, joinPoint.getArgs(), ((ObjectContext)target).getContext());
    }
    else
    {
      onPostCreate_aroundBody14(activity, savedInstanceState, point);
    }
    return null;
  }

  /**
   * Body for onPostCreate(Bundle, PersistableBundle), keeping both bundles for the persistable
   * platform overload.
   */
  private static final void onPostCreate_aroundBody16(AccountAuthenticatorActivity activity, Bundle bundle, PersistableBundle persistentState, JoinPoint point)
  {
    activity.ctx_onPostCreate(bundle, persistentState);
  }

  /**
   * Plugin advice for the persistable onPostCreate. Both bundles appear in getArgs() for the
   * handler, in declaration order.
   */
  private static final Object onPostCreate_aroundBody17$advice(AccountAuthenticatorActivity activity, Bundle savedInstanceState, PersistableBundle persistentState, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint joinPoint)
  {
    Signature signature = joinPoint.getSignature();
    Method method = plugin.getMethod(signature);
    Object target = joinPoint.getThis();
    CtxInvocationHandler invocationHandler;
    try
    {
      CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
      if (annotation == null)
      {
        onPostCreate_aroundBody16(activity, savedInstanceState, persistentState, point);
        return null;
      }
      String pluginName = annotation.plugin();
      plugin.setHandler(pluginName, target, annotation);

      invocationHandler = ((ObjectContext)target).getHandler(pluginName);
    }
    catch (IncompatibleClassChangeError e)
    {
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }
    if (invocationHandler != null)
    {
      invocationHandler.invoke(0, target, method, joinPoint.getArgs(), ((ObjectContext)target).getContext());
      boolean proceed = ((Boolean)invocationHandler.invoke(1, target, method, joinPoint.getArgs(), ((ObjectContext)target).getContext())).booleanValue();
      if (proceed) {
        onPostCreate_aroundBody16(activity, savedInstanceState, persistentState, point);
      }
      invocationHandler.invoke(2, target, method, joinPoint.getArgs(), ((ObjectContext)target).getContext());
    }
    else
    {
      onPostCreate_aroundBody16(activity, savedInstanceState, persistentState, point);
    }
    return null;
  }

  /**
   * Body for onPostResume through ctx_onPostResume.
   */
  private static final void onPostResume_aroundBody24(AccountAuthenticatorActivity activity, JoinPoint point)
  {
    activity.ctx_onPostResume();
  }

  /**
   * Plugin advice for onPostResume, with an empty argument array and the same gate as onResume.
   */
  private static final Object onPostResume_aroundBody25$advice(AccountAuthenticatorActivity activity, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint joinPoint)
  {
    Signature signature = joinPoint.getSignature();
    Method method = plugin.getMethod(signature);
    Object target = joinPoint.getThis();
    CtxInvocationHandler invocationHandler;
    try
    {
      CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
      if (annotation == null)
      {
        onPostResume_aroundBody24(activity, point);
        return null;
      }
      String pluginName = annotation.plugin();
      plugin.setHandler(pluginName, target, annotation);

      invocationHandler = ((ObjectContext)target).getHandler(pluginName);
    }
    catch (IncompatibleClassChangeError e)
    {
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }
    if (invocationHandler != null)
    {
      invocationHandler.invoke(0, target, method, joinPoint.getArgs(), ((ObjectContext)target).getContext());
      boolean proceed = ((Boolean)invocationHandler.invoke(1, target, method, joinPoint.getArgs(), ((ObjectContext)target).getContext())).booleanValue();
      if (proceed) {
        onPostResume_aroundBody24(activity, point);
      }
      invocationHandler.invoke(2, target, method, joinPoint.getArgs(), ((ObjectContext)target).getContext());
    }
    else
    {
      onPostResume_aroundBody24(activity, point);
    }
    return null;
  }

  /**
   * Body for onRestart through ctx_onRestart.
   */
  private static final void onRestart_aroundBody20(AccountAuthenticatorActivity activity, JoinPoint point)
  {
    activity.ctx_onRestart();
  }

  /**
   * Plugin advice for onRestart. A false phase 1 result skips the platform onRestart, while phases
   * 0 and 2 still run.
   */
  private static final Object onRestart_aroundBody21$advice(AccountAuthenticatorActivity activity, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint joinPoint)
  {
    Signature signature = joinPoint.getSignature();
    Method method = plugin.getMethod(signature);
    Object target = joinPoint.getThis();
    CtxInvocationHandler invocationHandler;
    try
    {
      CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
      if (annotation == null)
      {
        onRestart_aroundBody20(activity, point);
        return null;
      }
      String pluginName = annotation.plugin();
      plugin.setHandler(pluginName, target, annotation);

      invocationHandler = ((ObjectContext)target).getHandler(pluginName);
    }
    catch (IncompatibleClassChangeError e)
    {
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }
    if (invocationHandler != null)
    {
      invocationHandler.invoke(0, target, method, joinPoint.getArgs(), ((ObjectContext)target).getContext());
      boolean proceed = ((Boolean)invocationHandler.invoke(1, target, method, joinPoint.getArgs(), ((ObjectContext)target).getContext())).booleanValue();
      if (proceed) {
        onRestart_aroundBody20(activity, point);
      }
      invocationHandler.invoke(2, target, method, joinPoint.getArgs(), ((ObjectContext)target).getContext());
    }
    else
    {
      onRestart_aroundBody20(activity, point);
    }
    return null;
  }

  /**
   * Body for onRestoreInstanceState(Bundle) through ctx_onRestoreInstanceState.
   */
  private static final void onRestoreInstanceState_aroundBody10(AccountAuthenticatorActivity activity, Bundle bundle, JoinPoint point)
  {
    activity.ctx_onRestoreInstanceState(bundle);
  }

  /**
   * Plugin advice for onRestoreInstanceState(Bundle). A vetoed call leaves the platform restore
   * from savedInstanceState undone, while the handler still sees the bundle in getArgs().
   */
  private static final Object onRestoreInstanceState_aroundBody11$advice(AccountAuthenticatorActivity activity, Bundle savedInstanceState, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint joinPoint)
  {
    Signature signature = joinPoint.getSignature();
    Method method = plugin.getMethod(signature);
    Object target = joinPoint.getThis();
    CtxInvocationHandler invocationHandler;
    try
    {
      CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
      if (annotation == null)
      {
        onRestoreInstanceState_aroundBody10(activity, savedInstanceState, point);
        return null;
      }
      String pluginName = annotation.plugin();
      plugin.setHandler(pluginName, target, annotation);

      invocationHandler = ((ObjectContext)target).getHandler(pluginName);
    }
    catch (IncompatibleClassChangeError e)
    {
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }
    if (invocationHandler != null)
    {
      invocationHandler.invoke(0, target, method, joinPoint.getArgs(), ((ObjectContext)target).getContext());
      boolean proceed = ((Boolean)invocationHandler.invoke(1, target, method, joinPoint.getArgs(), ((ObjectContext)target).getContext())).booleanValue();
      if (proceed) {
        onRestoreInstanceState_aroundBody10(activity, savedInstanceState, point);
      }
      invocationHandler.invoke(2, target, method, joinPoint.getArgs(), ((ObjectContext)target).getContext());
    }
    else
    {
      onRestoreInstanceState_aroundBody10(activity, savedInstanceState, point);
    }
    return null;
  }

  /**
   * Body for the persistable onRestoreInstanceState, forwarding both bundles.
   */
  private static final void onRestoreInstanceState_aroundBody12(AccountAuthenticatorActivity activity, Bundle bundle, PersistableBundle persistentState, JoinPoint point)
  {
    activity.ctx_onRestoreInstanceState(bundle, persistentState);
  }

  /**
   * Plugin advice for onRestoreInstanceState(Bundle, PersistableBundle), with the same gate as the
   * single-bundle form.
   */
  private static final Object onRestoreInstanceState_aroundBody13$advice(AccountAuthenticatorActivity activity, Bundle savedInstanceState, PersistableBundle persistentState, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint joinPoint)
  {
    Signature signature = joinPoint.getSignature();
    Method method = plugin.getMethod(signature);
    Object target = joinPoint.getThis();
    CtxInvocationHandler invocationHandler;
    try
    {
      CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
      if (annotation == null)
      {
        onRestoreInstanceState_aroundBody12(activity, savedInstanceState, persistentState, point);
        return null;
      }
      String pluginName = annotation.plugin();
      plugin.setHandler(pluginName, target, annotation);

      invocationHandler = ((ObjectContext)target).getHandler(pluginName);
    }
    catch (IncompatibleClassChangeError e)
    {
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }
    if (invocationHandler != null)
    {
      invocationHandler.invoke(0, target, method, joinPoint.getArgs(), ((ObjectContext)target).getContext());
      boolean proceed = ((Boolean)invocationHandler.invoke(1, target, method, joinPoint.getArgs(), ((ObjectContext)target).getContext())).booleanValue();
      if (proceed) {
        onRestoreInstanceState_aroundBody12(activity, savedInstanceState, persistentState, point);
      }
      invocationHandler.invoke(2, target, method, joinPoint.getArgs(), ((ObjectContext)target).getContext());
    }
    else
    {
      onRestoreInstanceState_aroundBody12(activity, savedInstanceState, persistentState, point);
    }
    return null;
  }

  /**
   * Body for onResume through ctx_onResume.
   */
  private static final void onResume_aroundBody22(AccountAuthenticatorActivity activity, JoinPoint point)
  {
    activity.ctx_onResume();
  }

  /**
   * Plugin advice for onResume. With no annotation or no handler, the platform onResume runs once
   * without any phase.
   */
  private static final Object onResume_aroundBody23$advice(AccountAuthenticatorActivity activity, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint joinPoint)
  {
    Signature signature = joinPoint.getSignature();
    Method method = plugin.getMethod(signature);
    Object target = joinPoint.getThis();
    CtxInvocationHandler invocationHandler;
    try
    {
      CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
      if (annotation == null)
      {
        onResume_aroundBody22(activity, point);
        return null;
      }
      String pluginName = annotation.plugin();
      plugin.setHandler(pluginName, target, annotation);

      invocationHandler = ((ObjectContext)target).getHandler(pluginName);
    }
    catch (IncompatibleClassChangeError e)
    {
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }
    if (invocationHandler != null)
    {
      invocationHandler.invoke(0, target, method, joinPoint.getArgs(), ((ObjectContext)target).getContext());
      boolean proceed = ((Boolean)invocationHandler.invoke(1, target, method, joinPoint.getArgs(), ((ObjectContext)target).getContext())).booleanValue();
      if (proceed) {
        onResume_aroundBody22(activity, point);
      }
      invocationHandler.invoke(2, target, method, joinPoint.getArgs(), ((ObjectContext)target).getContext());
    }
    else
    {
      onResume_aroundBody22(activity, point);
    }
    return null;
  }

  /**
   * Body for onSaveInstanceState(Bundle) through ctx_onSaveInstanceState.
   */
  private static final void onSaveInstanceState_aroundBody28(AccountAuthenticatorActivity activity, Bundle bundle, JoinPoint point)
  {
    activity.ctx_onSaveInstanceState(bundle);
  }

  /**
   * Plugin advice for onSaveInstanceState(Bundle). The handler's phase 0 sees outState before the
   * platform writes its saved state into it, and phase 2 sees it afterwards when phase 1 allowed
   * the body.
   */
  private static final Object onSaveInstanceState_aroundBody29$advice(AccountAuthenticatorActivity activity, Bundle savedInstanceState, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint joinPoint)
  {
    Signature signature = joinPoint.getSignature();
    Method method = plugin.getMethod(signature);
    Object target = joinPoint.getThis();
    CtxInvocationHandler invocationHandler;
    try
    {
      CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
      if (annotation == null)
      {
        onSaveInstanceState_aroundBody28(activity, savedInstanceState, point);
        return null;
      }
      String pluginName = annotation.plugin();
      plugin.setHandler(pluginName, target, annotation);

      invocationHandler = ((ObjectContext)target).getHandler(pluginName);
    }
    catch (IncompatibleClassChangeError e)
    {
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }
    if (invocationHandler != null)
    {
      invocationHandler.invoke(0, target, method, joinPoint.getArgs(), ((ObjectContext)target).getContext());
      boolean proceed = ((Boolean)invocationHandler.invoke(1, target, method, joinPoint.getArgs(), ((ObjectContext)target).getContext())).booleanValue();
      if (proceed) {
        onSaveInstanceState_aroundBody28(activity, savedInstanceState, point);
      }
      invocationHandler.invoke(2, target, method, joinPoint.getArgs(), ((ObjectContext)target).getContext());
    }
    else
    {
      onSaveInstanceState_aroundBody28(activity, savedInstanceState, point);
    }
    return null;
  }

  /**
   * Body for the persistable onSaveInstanceState, forwarding both output bundles.
   */
  private static final void onSaveInstanceState_aroundBody30(AccountAuthenticatorActivity activity, Bundle bundle, PersistableBundle persistentState, JoinPoint point)
  {
    activity.ctx_onSaveInstanceState(bundle, persistentState);
  }

    /**
     * Plugin advice around onSaveInstanceState(Bundle, PersistableBundle).
     * The plugin handler is invoked in three phases: 0 before, 1 to decide whether
     * the original call runs, 2 after.
     */
    private static final Object onSaveInstanceState_aroundBody31$advice(AccountAuthenticatorActivity activity,
            Bundle bundle, PersistableBundle persistentState, JoinPoint point, Plugin plugin, AroundClosure closure,
            JoinPoint thisJoinPoint) {
        Signature signature = thisJoinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                onSaveInstanceState_aroundBody30(activity, bundle, persistentState, point);
                return null;
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                    pluginName);
        } catch (IncompatibleClassChangeError error) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            onSaveInstanceState_aroundBody30(activity, bundle, persistentState, point);
        } else {
            handler.invoke(0, target, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            // Unboxing the cast Boolean throws NullPointerException if phase 1 returns null.
            if ((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
                onSaveInstanceState_aroundBody30(activity, bundle, persistentState, point);
            }
            handler.invoke(2, target, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        }
        return null;
    }

    /**
     * Body for onStart through ctx_onStart.
     */
    private static final void onStart_aroundBody18(AccountAuthenticatorActivity activity, JoinPoint point) {
        activity.ctx_onStart();
    }

    /**
     * Plugin advice around onStart().
     */
    private static final Object onStart_aroundBody19$advice(AccountAuthenticatorActivity activity, JoinPoint point,
            Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
        Signature signature = thisJoinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                onStart_aroundBody18(activity, point);
                return null;
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                    pluginName);
        } catch (IncompatibleClassChangeError error) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        // Without a handler the platform onStart runs once.
        if (handler == null) {
            onStart_aroundBody18(activity, point);
        } else {
            handler.invoke(0, target, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            if ((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
                onStart_aroundBody18(activity, point);
            }
            handler.invoke(2, target, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        }
        return null;
    }

    /**
     * Body for onStop through ctx_onStop.
     */
    private static final void onStop_aroundBody34(AccountAuthenticatorActivity activity, JoinPoint point) {
        activity.ctx_onStop();
    }

    /**
     * Plugin advice around onStop().
     */
    private static final Object onStop_aroundBody35$advice(AccountAuthenticatorActivity activity, JoinPoint point,
            Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
        Signature signature = thisJoinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                onStop_aroundBody34(activity, point);
                return null;
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                    pluginName);
        } catch (IncompatibleClassChangeError error) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            onStop_aroundBody34(activity, point);
        } else {
            handler.invoke(0, target, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            // Only a true phase 1 result runs super.onStop; phase 2 follows in either case.
            if ((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
                onStop_aroundBody34(activity, point);
            }
            handler.invoke(2, target, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        }
        return null;
    }

    /**
     * Body for onUserInteraction through ctx_onUserInteraction.
     */
    private static final void onUserInteraction_aroundBody48(AccountAuthenticatorActivity activity, JoinPoint point) {
        activity.ctx_onUserInteraction();
    }

    /**
     * Plugin advice around onUserInteraction().
     */
    private static final Object onUserInteraction_aroundBody49$advice(AccountAuthenticatorActivity activity,
            JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
        Signature signature = thisJoinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                onUserInteraction_aroundBody48(activity, point);
                return null;
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                    pluginName);
        } catch (IncompatibleClassChangeError error) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            onUserInteraction_aroundBody48(activity, point);
        } else {
            handler.invoke(0, target, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            // The three handler phases run on every user interaction the platform reports, so the
            // handler's cost is paid on each one.
            if ((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
                onUserInteraction_aroundBody48(activity, point);
            }
            handler.invoke(2, target, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        }
        return null;
    }

    /**
     * Body for the three-argument openOrCreateDatabase, returning the platform's database.
     */
    private static final SQLiteDatabase openOrCreateDatabase_aroundBody78(AccountAuthenticatorActivity activity,
            String name, int mode, SQLiteDatabase.CursorFactory factory, JoinPoint point) {
        return activity.ctx_openOrCreateDatabase(name, mode, factory);
    }

    /**
     * Plugin advice around openOrCreateDatabase(String, int, CursorFactory).
     * Returns null when the plugin vetoes the original call.
     */
    private static final Object openOrCreateDatabase_aroundBody79$advice(AccountAuthenticatorActivity activity,
            String name, int mode, SQLiteDatabase.CursorFactory factory, JoinPoint point, Plugin plugin,
            AroundClosure closure, JoinPoint thisJoinPoint) {
        // Stays null unless the body runs, so a vetoed call returns null, which the override's
        // cast passes through.
        Object result = null;
        Signature signature = thisJoinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                // With no annotation the platform database is returned at once, without binding a
                // handler.
                return openOrCreateDatabase_aroundBody78(activity, name, mode, factory, point);
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                    pluginName);
        } catch (IncompatibleClassChangeError error) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            result = openOrCreateDatabase_aroundBody78(activity, name, mode, factory, point);
        } else {
            handler.invoke(0, target, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            // The handler sees mode as an Integer, boxed by the override, together with the name
            // and the factory, which may be null.
            if ((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
                result = openOrCreateDatabase_aroundBody78(activity, name, mode, factory, point);
            }
            handler.invoke(2, target, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        }
        return result;
    }

    /**
     * Body for the four-argument openOrCreateDatabase, passing the error handler on unchanged.
     */
    private static final SQLiteDatabase openOrCreateDatabase_aroundBody80(AccountAuthenticatorActivity activity,
            String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler, JoinPoint point) {
        return activity.ctx_openOrCreateDatabase(name, mode, factory, errorHandler);
    }

    /**
     * Plugin advice around openOrCreateDatabase(String, int, CursorFactory, DatabaseErrorHandler).
     * Returns null when the plugin vetoes the original call.
     */
    private static final Object openOrCreateDatabase_aroundBody81$advice(AccountAuthenticatorActivity activity,
            String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler, JoinPoint point,
            Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
        Object result = null;
        Signature signature = thisJoinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = thisJoinPoint.getThis();
        CtxInvocationHandler invocationHandler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                return openOrCreateDatabase_aroundBody80(activity, name, mode, factory, errorHandler, point);
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            invocationHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                    pluginName);
        } catch (IncompatibleClassChangeError error) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (invocationHandler == null) {
            // A null handler opens the database once, with no phase.
            result = openOrCreateDatabase_aroundBody80(activity, name, mode, factory, errorHandler, point);
        } else {
            invocationHandler.invoke(0, target, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            if ((Boolean) invocationHandler.invoke(1, target, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
                result = openOrCreateDatabase_aroundBody80(activity, name, mode, factory, errorHandler, point);
            }
            invocationHandler.invoke(2, target, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        }
        return result;
    }

    /**
     * Body for startActivityForResult(Intent, int), reaching the platform through
     * ctx_startActivityForResult.
     */
    private static final void startActivityForResult_aroundBody60(AccountAuthenticatorActivity activity, Intent intent,
            int requestCode, JoinPoint point) {
        activity.ctx_startActivityForResult(intent, requestCode);
    }

    /**
     * StartActivityAspect advice around startActivityForResult(Intent, int).
     * Resolves the intent through the application chooser; a resolved intent is started,
     * otherwise the original intent is handed to the aspect's post processing.
     * The cflow counter is raised while the advice's own calls run so they are not advised again.
     */
    private static final Object startActivityForResult_aroundBody61$advice(AccountAuthenticatorActivity activity,
            Intent intent, int requestCode, JoinPoint point, StartActivityAspect aspect, Intent adviceIntent,
            int adviceRequestCode, AroundClosure closure, JoinPoint thisJoinPoint) {
        // Example of the counter: outside any advice it is 0. This inc makes it 1 for the whole
        // advice, each inner inc/dec pair moves it to 2 and back, and the outer finally returns it
        // to 0 even if a call throws.
        StartActivityAspect.ajc$cflowCounter$0.inc();
        try {
            Context context;
            Intent resolved;
            StartActivityAspect.ajc$cflowCounter$0.inc();
            try {
                context = (Context) thisJoinPoint.getThis();
                // The resolver receives no fragment. A non-null result replaces the caller's
                // intent for the actual start.
                resolved = CtxApplicationChooser.intentResolver(context, null, adviceIntent);
            } finally {
                StartActivityAspect.ajc$cflowCounter$0.dec();
            }
            if (resolved != null) {
                StartActivityAspect.ajc$cflowCounter$0.inc();
                try {
                    Log.i("MDX-Activity", "startActivityForResult: " + resolved.toString());
                    Utils.setComponentNameStarted(resolved.getComponent());
                    // The package-name extra goes on the resolved intent only when the caller's
                    // original intent carried a non-empty extras Bundle; an intent with no extras
                    // is started without it.
                    Bundle extras = adviceIntent.getExtras();
                    if (extras != null && !extras.isEmpty()) {
                        resolved.putExtra("MDX-PackageName", context.getPackageName());
                    }
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                // Starts the resolved intent with the advice's request code while the counter is
                // back at 1, so a startActivityForResult(Intent, int) re-entered during this call
                // skips the resolving advice.
                startActivityForResult_aroundBody60(activity, resolved, adviceRequestCode, point);
            } else {
                StartActivityAspect.ajc$cflowCounter$0.inc();
                try {
                    // On the unresolved path the original intent may be null; it is tagged only
                    // when non-null and only if it already has extras.
                    if (adviceIntent != null) {
                        Bundle extras = adviceIntent.getExtras();
                        if (extras != null && !extras.isEmpty()) {
                            adviceIntent.putExtra("MDX-PackageName", context.getPackageName());
                        }
                    }
                    // postProcess receives the original intent, this activity as an Activity, no
                    // fragment and the request code. Nothing is started by this method on this
                    // path.
                    aspect.postProcess(adviceIntent, (Activity) context, null, adviceRequestCode);
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
            }
        } finally {
            StartActivityAspect.ajc$cflowCounter$0.dec();
        }
        return null;
    }

    /**
     * Gate between the Plugin layer and StartActivityAspect for startActivityForResult(Intent,
     * int). Its inner calls are reached from the Plugin advice whenever the body is allowed to
     * run.
     */
    private static final void startActivityForResult_aroundBody62(AccountAuthenticatorActivity activity, Intent intent,
            int requestCode, JoinPoint point) {
        // Only advise calls that are not already inside the StartActivityAspect advice
        if (!StartActivityAspect.ajc$cflowCounter$0.isValid()) {
            // Passes the intent and request code twice, as the outer parameters and as the
            // aspect's advice parameters; the advice uses only the latter copies.
            startActivityForResult_aroundBody61$advice(activity, intent, requestCode, point, StartActivityAspect.aspectOf(),
                    intent, requestCode, null, point);
        } else {
            startActivityForResult_aroundBody60(activity, intent, requestCode, point);
        }
    }

    /**
     * The three getters return the introduced ObjectContext fields so that Plugin can read them
     * through the interface.
     */
    @Override
    public CtxInvocationHandler ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler() {
        return this.handler;
    }

    @Override
    public Object ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj() {
        return this.obj;
    }

    @Override
    public Object ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock() {
        return this.ctxLock;
    }

    /**
     * The three setters let Plugin replace the introduced fields; nothing in this class calls
     * them.
     */
    @Override
    public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler(final CtxInvocationHandler handler) {
        this.handler = handler;
    }

    @Override
    public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj(final Object obj) {
        this.obj = obj;
    }

    @Override
    public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock(final Object ctxLock) {
        this.ctxLock = ctxLock;
    }

    /**
     * Bridges to the platform. Static helpers cannot use super and must not call the overrides,
     * which would run the advice again. The getSystemService bridge serves both the plain path and
     * the first step of the clipboard advice.
     */
    public Object ctx_getSystemService(String name) {
        return super.getSystemService(name);
    }

    /**
     * Reached only from proceedOnActivityResult, after the handler allows the call or when no
     * plugin applies.
     */
    protected void ctx_onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The persistable onCreate bridge is public, while the single-bundle one below is protected;
     * the static helpers in this class can call either.
     */
    public void ctx_onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    /**
     * Reached from proceedOnCreate, the innermost step of the two-layer onCreate path.
     */
    protected void ctx_onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected void ctx_onDestroy() {
        super.onDestroy();
    }

    protected void ctx_onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    protected void ctx_onPause() {
        super.onPause();
    }

    public void ctx_onPostCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onPostCreate(savedInstanceState, persistentState);
    }

    /**
     * Single-bundle onPostCreate bridge, called by onPostCreate_aroundBody14.
     */
    protected void ctx_onPostCreate(android.os.Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    protected void ctx_onPostResume() {
        super.onPostResume();
    }

    protected void ctx_onRestart() {
        super.onRestart();
    }

    public void ctx_onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onRestoreInstanceState(savedInstanceState, persistentState);
    }

    protected void ctx_onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    protected void ctx_onResume() {
        super.onResume();
    }

    /**
     * Persistable onSaveInstanceState bridge, called by onSaveInstanceState_aroundBody30.
     */
    public void ctx_onSaveInstanceState(Bundle outState, PersistableBundle persistentState) {
        super.onSaveInstanceState(outState, persistentState);
    }

    protected void ctx_onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    protected void ctx_onStart() {
        super.onStart();
    }

    protected void ctx_onStop() {
        super.onStop();
    }

    /**
     * Returns the platform's panel view; the advice may replace it with null on a veto.
     */
    public View ctx_onCreatePanelView(int featureId) {
        return super.onCreatePanelView(featureId);
    }

    public boolean ctx_onCreatePanelMenu(int featureId, android.view.Menu menu) {
        return super.onCreatePanelMenu(featureId, menu);
    }

    /**
     * The only way the Plugin helpers obtain the platform inflater.
     */
    public android.view.MenuInflater ctx_getMenuInflater() {
        return super.getMenuInflater();
    }

    public void ctx_onContentChanged() {
        super.onContentChanged();
    }

    public boolean ctx_onCreateOptionsMenu(android.view.Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    public boolean ctx_onKeyDown(int keyCode, android.view.KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    public boolean ctx_onKeyLongPress(int keyCode, android.view.KeyEvent event) {
        return super.onKeyLongPress(keyCode, event);
    }

    public boolean ctx_onKeyUp(int keyCode, android.view.KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Called from finish_aroundBody4 on every allowed or unadvised finish.
     */
    public void ctx_finish() {
        super.finish();
    }

    public void ctx_onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
    }

    public void ctx_onBackPressed() {
        super.onBackPressed();
    }

    public void ctx_onUserInteraction() {
        super.onUserInteraction();
    }

    /**
     * Opens the database on the platform for the three-argument form; a veto means it is never
     * reached.
     */
    public SQLiteDatabase ctx_openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
        return super.openOrCreateDatabase(name, mode, factory);
    }

    /**
     * Four-argument counterpart, called from openOrCreateDatabase_aroundBody80.
     */
    public SQLiteDatabase ctx_openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory,
            DatabaseErrorHandler errorHandler) {
        return super.openOrCreateDatabase(name, mode, factory, errorHandler);
    }

    /*
     * Plugin around advice: the plugin's invocation handler is called before (0) and after (2)
     * the call, and decides through step 1 whether the original call runs at all.
     */
    private static final Object startActivityForResult_aroundBody63$advice(final AccountAuthenticatorActivity activity,
            final Intent intent, final int requestCode, final JoinPoint joinPoint, final Plugin plugin,
            final AroundClosure closure, final JoinPoint adviceJoinPoint) {
        // Signature and args come from adviceJoinPoint, so the handler sees the original intent,
        // not one the StartActivityAspect layer may resolve later.
        Signature signature = adviceJoinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = adviceJoinPoint.getThis();
        CtxInvocationHandler invocationHandler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                // Even without an annotation, the call still goes through the StartActivityAspect
                // gate in aroundBody62, so intent resolution applies when no plugin exists.
                startActivityForResult_aroundBody62(activity, intent, requestCode, joinPoint);
                return null;
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            invocationHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                    pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (invocationHandler == null) {
            startActivityForResult_aroundBody62(activity, intent, requestCode, joinPoint);
        } else {
            invocationHandler.invoke(0, target, method, adviceJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            if ((Boolean) invocationHandler.invoke(1, target, method, adviceJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
                // Once allowed by phase 1, the start continues into the StartActivityAspect layer,
                // which may replace the intent or hand it to postProcess instead of starting it.
                startActivityForResult_aroundBody62(activity, intent, requestCode, joinPoint);
            }
            invocationHandler.invoke(2, target, method, adviceJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        }
        return null;
    }

    /**
     * Body for startActivityForResult with options, passing the options Bundle on unchanged.
     */
    private static final void startActivityForResult_aroundBody64(final AccountAuthenticatorActivity activity, final Intent intent,
            final int requestCode, final Bundle options, final JoinPoint joinPoint) {
        activity.ctx_startActivityForResult(intent, requestCode, options);
    }

    /**
     * Plugin advice for startActivityForResult with options. Nothing on this path calls
     * CtxApplicationChooser or StartActivityAspect, so when allowed the intent reaches the
     * platform as given.
     */
    private static final Object startActivityForResult_aroundBody65$advice(final AccountAuthenticatorActivity activity,
            final Intent intent, final int requestCode, final Bundle options, final JoinPoint joinPoint,
            final Plugin plugin, final AroundClosure closure, final JoinPoint adviceJoinPoint) {
        Signature signature = adviceJoinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = adviceJoinPoint.getThis();
        CtxInvocationHandler invocationHandler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                startActivityForResult_aroundBody64(activity, intent, requestCode, options, joinPoint);
                return null;
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            invocationHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                    pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (invocationHandler == null) {
            startActivityForResult_aroundBody64(activity, intent, requestCode, options, joinPoint);
        } else {
            invocationHandler.invoke(0, target, method, adviceJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            if ((Boolean) invocationHandler.invoke(1, target, method, adviceJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
                startActivityForResult_aroundBody64(activity, intent, requestCode, options, joinPoint);
            }
            invocationHandler.invoke(2, target, method, adviceJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        }
        return null;
    }

    /**
     * Body for startActivity(Intent), reaching super.startActivity through the private bridge.
     */
    private static final void startActivity_aroundBody66(final AccountAuthenticatorActivity accountAuthenticatorActivity, final Intent intent, final JoinPoint joinPoint) {
        accountAuthenticatorActivity.superStartActivity(intent);
    }

    // Resolves the intent through the application chooser; only a resolved intent is started.
    private static final Object startActivity_aroundBody67$advice(final AccountAuthenticatorActivity activity, final Intent intent,
            final JoinPoint joinPoint, final StartActivityAspect aspect, final Intent adviceIntent,
            final AroundClosure closure, final JoinPoint adviceJoinPoint) {
        StartActivityAspect.ajc$cflowCounter$0.inc();
        try {
            StartActivityAspect.ajc$cflowCounter$0.inc();
            Object target;
            try {
                // Even trivial steps such as reading getThis, building the log string or reading
                // the component get their own inc/dec pair. Each step runs with the counter at 2
                // and drops back to the outer 1 between steps.
                target = adviceJoinPoint.getThis();
            } finally {
                StartActivityAspect.ajc$cflowCounter$0.dec();
            }
            Context context = (Context) target;
            StartActivityAspect.ajc$cflowCounter$0.inc();
            Intent resolvedIntent;
            try {
                // No fragment is passed to the resolver for a plain startActivity.
                resolvedIntent = CtxApplicationChooser.intentResolver(context, null, adviceIntent);
            } finally {
                StartActivityAspect.ajc$cflowCounter$0.dec();
            }
            // A null result from the resolver ends the method: nothing is started and postProcess
            // is not called.
            if (resolvedIntent != null) {
                StartActivityAspect.ajc$cflowCounter$0.inc();
                StringBuilder builder;
                try {
                    builder = new StringBuilder("startActivity: ");
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                StartActivityAspect.ajc$cflowCounter$0.inc();
                String intentText;
                try {
                    intentText = resolvedIntent.toString();
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                StartActivityAspect.ajc$cflowCounter$0.inc();
                StringBuilder appended;
                try {
                    appended = builder.append(intentText);
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                StartActivityAspect.ajc$cflowCounter$0.inc();
                String message;
                try {
                    message = appended.toString();
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                StartActivityAspect.ajc$cflowCounter$0.inc();
                try {
                    Log.i("MDX-Activity", message);
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                StartActivityAspect.ajc$cflowCounter$0.inc();
                ComponentName component;
                try {
                    component = resolvedIntent.getComponent();
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                StartActivityAspect.ajc$cflowCounter$0.inc();
                try {
                    // Records the resolved component through Utils before the start, even if the
                    // start later fails.
                    Utils.setComponentNameStarted(component);
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                StartActivityAspect.ajc$cflowCounter$0.inc();
                String packageName;
                try {
                    packageName = context.getPackageName();
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                StartActivityAspect.ajc$cflowCounter$0.inc();
                try {
                    // Unlike startActivityForResult, this adds the package-name extra to every
                    // resolved intent, whatever extras the original carried.
                    resolvedIntent.putExtra("MDX-PackageName", packageName);
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                // The resolved intent, not the caller's, reaches superStartActivity, with the
                // counter still at 1.
                startActivity_aroundBody66(activity, resolvedIntent, joinPoint);
            }
        } finally {
            StartActivityAspect.ajc$cflowCounter$0.dec();
        }
        return null;
    }

    /**
     * Body for the three-argument startActivityFromFragment, reaching the platform through the
     * private bridge.
     */
    private static final void startActivityFromFragment_aroundBody68(final AccountAuthenticatorActivity accountAuthenticatorActivity, final Fragment fragment, final Intent intent, final int requestCode, final JoinPoint joinPoint) {
        accountAuthenticatorActivity.superStartActivityFromFragment(fragment, intent, requestCode);
    }

    // Starts the resolved intent, or hands the original one to the aspect when nothing was resolved.
    private static final Object startActivityFromFragment_aroundBody69$advice(final AccountAuthenticatorActivity activity,
            final Fragment fragment, final Intent intent, final int requestCode, final JoinPoint joinPoint,
            final StartActivityAspect aspect, final Fragment adviceFragment, final Intent adviceIntent,
            final int adviceRequestCode, final AroundClosure closure, final JoinPoint adviceJoinPoint) {
        StartActivityAspect.ajc$cflowCounter$0.inc();
        try {
            StartActivityAspect.ajc$cflowCounter$0.inc();
            Object target;
            try {
                target = adviceJoinPoint.getThis();
            } finally {
                StartActivityAspect.ajc$cflowCounter$0.dec();
            }
            Context context = (Context) target;
            StartActivityAspect.ajc$cflowCounter$0.inc();
            Intent resolvedIntent;
            try {
                // The resolver receives the fragment as well as the intent, unlike the
                // startActivity and startActivityForResult paths.
                resolvedIntent = CtxApplicationChooser.intentResolver(context, adviceFragment, adviceIntent);
            } finally {
                StartActivityAspect.ajc$cflowCounter$0.dec();
            }
            if (resolvedIntent != null) {
                StartActivityAspect.ajc$cflowCounter$0.inc();
                StringBuilder builder;
                try {
                    builder = new StringBuilder("startActivityFromFragment: ");
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                StartActivityAspect.ajc$cflowCounter$0.inc();
                String intentText;
                try {
                    // The log message shows the caller's intent, while the component recorded and
                    // the intent started below come from the resolved intent.
                    intentText = adviceIntent.toString();
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                StartActivityAspect.ajc$cflowCounter$0.inc();
                StringBuilder appended;
                try {
                    appended = builder.append(intentText);
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                StartActivityAspect.ajc$cflowCounter$0.inc();
                String message;
                try {
                    message = appended.toString();
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                StartActivityAspect.ajc$cflowCounter$0.inc();
                try {
                    Log.i("MDX-Activity", message);
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                StartActivityAspect.ajc$cflowCounter$0.inc();
                ComponentName component;
                try {
                    component = resolvedIntent.getComponent();
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                StartActivityAspect.ajc$cflowCounter$0.inc();
                try {
                    Utils.setComponentNameStarted(component);
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                StartActivityAspect.ajc$cflowCounter$0.inc();
                String packageName;
                try {
                    packageName = context.getPackageName();
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                StartActivityAspect.ajc$cflowCounter$0.inc();
                try {
                    resolvedIntent.putExtra("MDX-PackageName", packageName);
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                // Starts the resolved intent with the advice's fragment and request code; the
                // outer fragment and intent parameters are not used here.
                startActivityFromFragment_aroundBody68(activity, adviceFragment, resolvedIntent, adviceRequestCode, joinPoint);
            } else {
                // On the unresolved path the original intent, when non-null, is tagged with the
                // package extra before postProcess. Unlike startActivityForResult, the tag does
                // not depend on existing extras.
                if (adviceIntent != null) {
                    StartActivityAspect.ajc$cflowCounter$0.inc();
                    String packageName;
                    try {
                        packageName = context.getPackageName();
                    } finally {
                        StartActivityAspect.ajc$cflowCounter$0.dec();
                    }
                    StartActivityAspect.ajc$cflowCounter$0.inc();
                    try {
                        adviceIntent.putExtra("MDX-PackageName", packageName);
                    } finally {
                        StartActivityAspect.ajc$cflowCounter$0.dec();
                    }
                }
                // The context came from getThis(), which is this activity, so the cast to Activity
                // holds.
                Activity callingActivity = (Activity) context;
                StartActivityAspect.ajc$cflowCounter$0.inc();
                try {
                    // postProcess receives the fragment too, so it can act on the fragment's
                    // request rather than on the activity's.
                    aspect.postProcess(adviceIntent, callingActivity, adviceFragment, adviceRequestCode);
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
            }
        } finally {
            StartActivityAspect.ajc$cflowCounter$0.dec();
        }
        return null;
    }

    /**
     * Body for startActivityFromFragment with options, reaching the platform through the
     * four-argument bridge.
     */
    private static final void startActivityFromFragment_aroundBody70(final AccountAuthenticatorActivity accountAuthenticatorActivity, final Fragment fragment, final Intent intent, final int requestCode, final Bundle bundle, final JoinPoint joinPoint) {
        accountAuthenticatorActivity.superStartActivityFromFragment(fragment, intent, requestCode, bundle);
    }

    /**
     * StartActivityAspect advice for startActivityFromFragment with options. It follows the same
     * flow as the three-argument form and carries options untouched to the platform start.
     */
    private static final Object startActivityFromFragment_aroundBody71$advice(final AccountAuthenticatorActivity activity,
            final Fragment fragment, final Intent intent, final int requestCode, final Bundle options,
            final JoinPoint joinPoint, final StartActivityAspect aspect, final Fragment adviceFragment,
            final Intent adviceIntent, final int adviceRequestCode, final AroundClosure closure,
            final JoinPoint adviceJoinPoint) {
        StartActivityAspect.ajc$cflowCounter$0.inc();
        try {
            StartActivityAspect.ajc$cflowCounter$0.inc();
            Object target;
            try {
                target = adviceJoinPoint.getThis();
            } finally {
                StartActivityAspect.ajc$cflowCounter$0.dec();
            }
            Context context = (Context) target;
            StartActivityAspect.ajc$cflowCounter$0.inc();
            Intent resolvedIntent;
            try {
                resolvedIntent = CtxApplicationChooser.intentResolver(context, adviceFragment, adviceIntent);
            } finally {
                StartActivityAspect.ajc$cflowCounter$0.dec();
            }
            if (resolvedIntent != null) {
                StartActivityAspect.ajc$cflowCounter$0.inc();
                StringBuilder builder;
                try {
                    builder = new StringBuilder("startActivityFromFragment: ");
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                StartActivityAspect.ajc$cflowCounter$0.inc();
                String intentText;
                try {
                    intentText = adviceIntent.toString();
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                StartActivityAspect.ajc$cflowCounter$0.inc();
                StringBuilder appended;
                try {
                    appended = builder.append(intentText);
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                StartActivityAspect.ajc$cflowCounter$0.inc();
                String message;
                try {
                    message = appended.toString();
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                StartActivityAspect.ajc$cflowCounter$0.inc();
                try {
                    Log.i("MDX-Activity", message);
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                StartActivityAspect.ajc$cflowCounter$0.inc();
                ComponentName component;
                try {
                    component = resolvedIntent.getComponent();
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                StartActivityAspect.ajc$cflowCounter$0.inc();
                try {
                    Utils.setComponentNameStarted(component);
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                StartActivityAspect.ajc$cflowCounter$0.inc();
                String packageName;
                try {
                    packageName = context.getPackageName();
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                StartActivityAspect.ajc$cflowCounter$0.inc();
                try {
                    resolvedIntent.putExtra("MDX-PackageName", packageName);
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                // options comes from the outer parameters, because the aspect's advice parameters
                // carry only the fragment, intent and request code.
                startActivityFromFragment_aroundBody70(activity, adviceFragment, resolvedIntent, adviceRequestCode, options, joinPoint);
            } else {
                if (adviceIntent != null) {
                    StartActivityAspect.ajc$cflowCounter$0.inc();
                    String packageName;
                    try {
                        packageName = context.getPackageName();
                    } finally {
                        StartActivityAspect.ajc$cflowCounter$0.dec();
                    }
                    StartActivityAspect.ajc$cflowCounter$0.inc();
                    try {
                        adviceIntent.putExtra("MDX-PackageName", packageName);
                    } finally {
                        StartActivityAspect.ajc$cflowCounter$0.dec();
                    }
                }
                Activity callingActivity = (Activity) context;
                StartActivityAspect.ajc$cflowCounter$0.inc();
                try {
                    // On the unresolved path the options Bundle is not passed on; postProcess gets
                    // only the intent, activity, fragment and request code.
                    aspect.postProcess(adviceIntent, callingActivity, adviceFragment, adviceRequestCode);
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
            }
        } finally {
            StartActivityAspect.ajc$cflowCounter$0.dec();
        }
        return null;
    }

    /**
     * Two-argument bridge, reached from startActivityForResult_aroundBody60 with either the
     * resolved or the original intent.
     */
    public void ctx_startActivityForResult(final Intent intent, final int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    /**
     * Three-argument bridge, reached only from startActivityForResult_aroundBody64.
     */
    public void ctx_startActivityForResult(final Intent intent, final int requestCode, final Bundle bundle) {
        super.startActivityForResult(intent, requestCode, bundle);
    }

	/**
	 * The super_ctx_ methods repeat the ctx_ bridges as public entry points straight into the
	 * platform implementation. Calling one skips the join point, the Plugin handler and any aspect
	 * advice for that callback.
	 */
	public void super_ctx_onStop() {
		super.onStop();
	}

	public View super_ctx_onCreatePanelView(int featureId) {
		return super.onCreatePanelView(featureId);
	}

	public boolean super_ctx_onKeyLongPress(int keyCode, KeyEvent event) {
		return super.onKeyLongPress(keyCode, event);
	}

	/**
	 * Unlike ctx_startActivityForResult with options, this public form sits beside the bridge and
	 * reaches the same platform overload.
	 */
	public void super_ctx_startActivityForResult(Intent intent, int requestCode, android.os.Bundle options) {
		super.startActivityForResult(intent, requestCode, options);
	}

	/**
	 * Opens a database directly on the platform, so no plugin phase can veto it.
	 */
	public SQLiteDatabase super_ctx_openOrCreateDatabase(java.lang.String name, int mode, SQLiteDatabase.CursorFactory factory) {
		return super.openOrCreateDatabase(name, mode, factory);
	}

	public void super_ctx_onPostCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
		super.onPostCreate(savedInstanceState, persistentState);
	}

	public void super_ctx_onPause() {
		super.onPause();
	}

	public void super_ctx_finish() {
		super.finish();
	}

	public void super_ctx_onResume() {
		super.onResume();
	}

	public void super_ctx_onUserInteraction() {
		super.onUserInteraction();
	}

	public void super_ctx_onPostResume() {
		super.onPostResume();
	}

	public boolean super_ctx_onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	public void super_ctx_onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	public void super_ctx_onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	public boolean super_ctx_onCreatePanelMenu(int featureId, Menu menu) {
		return super.onCreatePanelMenu(featureId, menu);
	}

	public void super_ctx_onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	/**
	 * Calls super.onCreate without the PolicyManager steps or the ActivityAspect after advice that
	 * the onCreate override adds.
	 */
	public void super_ctx_onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	public void super_ctx_onDestroy() {
		super.onDestroy();
	}

	public void super_ctx_onRestart() {
		super.onRestart();
	}

	/**
	 * Persistable counterpart, likewise skipping both onCreate advice layers.
	 */
	public void super_ctx_onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
		super.onCreate(savedInstanceState, persistentState);
	}

	public void super_ctx_onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	public void super_ctx_onContentChanged() {
		super.onContentChanged();
	}

	/**
	 * Returns the real platform service, with no clipboard proxy substitution.
	 */
	public Object super_ctx_getSystemService(String name) {
		return super.getSystemService(name);
	}

	public MenuInflater super_ctx_getMenuInflater() {
		return super.getMenuInflater();
	}

	public void super_ctx_onBackPressed() {
		super.onBackPressed();
	}

	public void super_ctx_onStart() {
		super.onStart();
	}

	public void super_ctx_onAttachFragment(Fragment fragment) {
		super.onAttachFragment(fragment);
	}

	public boolean super_ctx_onKeyUp(int keyCode, KeyEvent event) {
		return super.onKeyUp(keyCode, event);
	}

	public void super_ctx_onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
		super.onSaveInstanceState(outState, outPersistentState);
	}

	public void super_ctx_onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {
		super.onRestoreInstanceState(savedInstanceState, persistentState);
	}

	public void super_ctx_onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
	}

	public boolean super_ctx_onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Four-argument counterpart of super_ctx_openOrCreateDatabase, also outside any plugin gate.
	 */
	public SQLiteDatabase super_ctx_openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
		return super.openOrCreateDatabase(name, mode, factory, errorHandler);
	}

	/**
	 * The jp aliases copy the ajc$tjp descriptors into the names the overrides use. They are
	 * initialized after the static block at the top of the class runs ajc$preClinit, so each holds
	 * a filled descriptor.
	 */
	private static final JoinPoint.StaticPart jpOnCreate = ajc$tjp_0;

	private static final JoinPoint.StaticPart jpFinish = ajc$tjp_1;

	private static final JoinPoint.StaticPart jpOnCreatePersistable = ajc$tjp_2;

	private static final JoinPoint.StaticPart jpOnRestoreInstanceState = ajc$tjp_3;

	private static final JoinPoint.StaticPart jpOnRestoreInstanceStatePersistable = ajc$tjp_4;

	private static final JoinPoint.StaticPart jpOnPostCreate = ajc$tjp_5;

	private static final JoinPoint.StaticPart jpOnPostCreatePersistable = ajc$tjp_6;

	private static final JoinPoint.StaticPart jpOnStart = ajc$tjp_7;

	private static final JoinPoint.StaticPart jpOnRestart = ajc$tjp_8;

	private static final JoinPoint.StaticPart jpOnResume = ajc$tjp_9;

	private static final JoinPoint.StaticPart jpOnPostResume = ajc$tjp_10;

	private static final JoinPoint.StaticPart jpOnNewIntent = ajc$tjp_11;

	private static final JoinPoint.StaticPart jpOnSaveInstanceState = ajc$tjp_12;

	private static final JoinPoint.StaticPart jpOnSaveInstanceStatePersistable = ajc$tjp_13;

	private static final JoinPoint.StaticPart jpOnPause = ajc$tjp_14;

	private static final JoinPoint.StaticPart jpOnStop = ajc$tjp_15;

	private static final JoinPoint.StaticPart jpOnDestroy = ajc$tjp_16;

	private static final JoinPoint.StaticPart jpOnAttachFragment = ajc$tjp_17;

	private static final JoinPoint.StaticPart jpOnKeyDown = ajc$tjp_18;

	private static final JoinPoint.StaticPart jpOnKeyLongPress = ajc$tjp_19;

	private static final JoinPoint.StaticPart jpOnKeyUp = ajc$tjp_20;

	private static final JoinPoint.StaticPart jpOnBackPressed = ajc$tjp_21;

	private static final JoinPoint.StaticPart jpOnUserInteraction = ajc$tjp_22;

	private static final JoinPoint.StaticPart jpOnContentChanged = ajc$tjp_23;

	private static final JoinPoint.StaticPart jpOnCreatePanelView = ajc$tjp_24;

	private static final JoinPoint.StaticPart jpOnCreatePanelMenu = ajc$tjp_25;

	private static final JoinPoint.StaticPart jpOnCreateOptionsMenu = ajc$tjp_26;

	private static final JoinPoint.StaticPart jpGetMenuInflater = ajc$tjp_27;

	private static final JoinPoint.StaticPart jpStartActivityForResult = ajc$tjp_28;

	private static final JoinPoint.StaticPart jpStartActivityForResultOptions = ajc$tjp_29;

	/**
	 * This alias points to ajc$tjp_31; the aliases skip ajc$tjp_30, which startActivity reads
	 * directly.
	 */
	private static final JoinPoint.StaticPart jpStartActivityFromFragment = ajc$tjp_31;

	private static final JoinPoint.StaticPart jpStartActivityFromFragmentOptions = ajc$tjp_32;

	private static final JoinPoint.StaticPart jpOnActivityResult = ajc$tjp_33;

	/**
	 * The aliases likewise skip ajc$tjp_34, the getSystemService descriptor.
	 */
	private static final JoinPoint.StaticPart jpOpenOrCreateDatabase = ajc$tjp_35;

	private static final JoinPoint.StaticPart jpOpenOrCreateDatabaseHandler = ajc$tjp_36;

	/**
	 * Passes straight to the platform, with no join point or advice.
	 */
	@Override
	public android.view.View findViewById(int id) {
		return super.findViewById(id);
	}

	@Override
	@InterceptMethod(wrap = true)
	public void finish() {
		// finish builds a join point with no arguments; getArgs() therefore gives the handler an
		// empty array.
		JoinPoint jp = Factory.makeJP(jpFinish, this, this);
		finish_aroundBody5$advice(this, jp, Plugin.aspectOf(), null, jp);
	}

	@Override
	public android.content.Context getApplicationContext() {
		// Every call goes through ProxyFix, including the one made by the clipboard proxy code in
		// the getSystemService advice.
		return (android.content.Context) getApplicationContext_aroundBody77$advice(this, ProxyFix.aspectOf(), null);
	}

	@Override
	public Object getContext_2() {
		// Returns the context held by Plugin for this activity; the Plugin helpers pass it as the
		// last argument of each handler phase.
		return Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(this);
	}

	@Override
	public com.pelvaro.APIContainment.helper.CtxInvocationHandler getHandler(java.lang.String name) {
		// Delegates the handler lookup to Plugin with this activity, so ObjectContext callers and
		// the static dispatch reach the same lookup.
		return Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(this, name);
	}

	@Override
	@InterceptMethod(wrap = true)
	public android.view.MenuInflater getMenuInflater() {
		// The advice result is cast back to MenuInflater; a veto yields null.
		JoinPoint jp = Factory.makeJP(jpGetMenuInflater, this, this);
		return (android.view.MenuInflater) getMenuInflater_aroundBody59$advice(this, jp, Plugin.aspectOf(), null, jp);
	}

	@Override
	@InterceptMethod(wrap = true)
	public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
		// Uses the array form of makeJP because there are three arguments; the join point's args
		// hold Integer, Integer and the Intent.
		JoinPoint jp = Factory.makeJP(jpOnActivityResult, this, this, new Object[] { Conversions.intObject(requestCode), Conversions.intObject(resultCode), data });
		adviceOnActivityResult(this, requestCode, resultCode, data, jp, Plugin.aspectOf(), null, jp);
	}

	@Override
	@InterceptMethod(wrap = true)
	public void onAttachFragment(android.app.Fragment fragment) {
		JoinPoint jp = Factory.makeJP(jpOnAttachFragment, this, this, fragment);
		// The fragment is both the join point's only argument and a direct parameter of the
		// helper.
		adviceOnAttachFragment(this, fragment, jp, Plugin.aspectOf(), null, jp);
	}

	@Override
	@InterceptMethod(wrap = true)
	public void onBackPressed() {
		JoinPoint jp = Factory.makeJP(jpOnBackPressed, this, this);
		// Back presses reach the platform only through adviceOnBackPressed.
		adviceOnBackPressed(this, jp, Plugin.aspectOf(), null, jp);
	}

	@Override
	@InterceptMethod(wrap = true)
	public void onContentChanged() {
		JoinPoint jp = Factory.makeJP(jpOnContentChanged, this, this);
		// Content changes reach the platform only through adviceOnContentChanged.
		adviceOnContentChanged(this, jp, Plugin.aspectOf(), null, jp);
	}

	@Override
	@InterceptMethod(wrap = true)
	public void onCreate(android.os.Bundle savedInstanceState) {
		JoinPoint jp = Factory.makeJP(jpOnCreate, this, this, savedInstanceState);
		// The ActivityAspect after advice runs in finally, so it sees the join point even when the
		// policy calls, the plugin handler or super.onCreate throw. It runs after the whole Plugin
		// layer has finished.
		try {
			onCreateAdvice(this, savedInstanceState, jp, ActivityAspect.aspectOf(), null, jp);
		}
		finally {
			ActivityAspect.aspectOf().ajc$after$com_pelvaro_APIContainment_aspects_ActivityAspect$2$119b79fc(jp);
		}
	}

	@Override
	@InterceptMethod(wrap = true)
	public void onCreate(android.os.Bundle savedInstanceState, android.os.PersistableBundle persistentState) {
		// Uses the persistable descriptor, so the handler's Method and args match the two-bundle
		// overload.
		JoinPoint jp = Factory.makeJP(jpOnCreatePersistable, this, this, savedInstanceState, persistentState);
		try {
			onCreateWithStateAdvice(this, savedInstanceState, persistentState, jp, ActivityAspect.aspectOf(), null, jp);
		}
		finally {
			ActivityAspect.aspectOf().ajc$after$com_pelvaro_APIContainment_aspects_ActivityAspect$2$119b79fc(jp);
		}
	}

	@Override
	@InterceptMethod(wrap = true)
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		JoinPoint jp = Factory.makeJP(jpOnCreateOptionsMenu, this, this, menu);
		// Conversions.booleanValue turns the advice's Object back into a primitive; null from a
		// vetoed call becomes false.
		return Conversions.booleanValue(adviceOnCreateOptionsMenu(this, menu, jp, Plugin.aspectOf(), null, jp));
	}

	@Override
	@InterceptMethod(wrap = true)
	public boolean onCreatePanelMenu(int featureId, android.view.Menu menu) {
		// featureId is boxed with Conversions.intObject for the join point, while the helper also
		// receives the raw int.
		JoinPoint jp = Factory.makeJP(jpOnCreatePanelMenu, this, this, Conversions.intObject(featureId), menu);
		return Conversions.booleanValue(adviceOnCreatePanelMenu(this, featureId, menu, jp, Plugin.aspectOf(), null, jp));
	}

	@Override
	@InterceptMethod(wrap = true)
	public android.view.View onCreatePanelView(int featureId) {
		JoinPoint jp = Factory.makeJP(jpOnCreatePanelView, this, this, Conversions.intObject(featureId));
		// No unboxing is needed: the View, or null, is cast and returned.
		return (android.view.View) adviceOnCreatePanelView(this, featureId, jp, Plugin.aspectOf(), null, jp);
	}

	@Override
	@InterceptMethod(wrap = true)
	public void onDestroy() {
		JoinPoint jp = Factory.makeJP(jpOnDestroy, this, this);
		// Destruction reaches the platform only through pluginOnDestroyAdvice.
		pluginOnDestroyAdvice(this, jp, Plugin.aspectOf(), null, jp);
	}

	@Override
	@InterceptMethod(wrap = true)
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		JoinPoint jp = Factory.makeJP(jpOnKeyDown, this, this, Conversions.intObject(keyCode), event);
		// A vetoed key press returns false to the platform.
		return Conversions.booleanValue(pluginOnKeyDownAdvice(this, keyCode, event, jp, Plugin.aspectOf(), null, jp));
	}

	@Override
	@InterceptMethod(wrap = true)
	public boolean onKeyLongPress(int keyCode, android.view.KeyEvent event) {
		JoinPoint jp = Factory.makeJP(jpOnKeyLongPress, this, this, Conversions.intObject(keyCode), event);
		// Long presses follow the same unboxing rule as onKeyDown.
		return Conversions.booleanValue(pluginOnKeyLongPressAdvice(this, keyCode, event, jp, Plugin.aspectOf(), null, jp));
	}

	@Override
	@InterceptMethod(wrap = true)
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		JoinPoint jp = Factory.makeJP(jpOnKeyUp, this, this, Conversions.intObject(keyCode), event);
		// Key releases follow the same unboxing rule as onKeyDown.
		return Conversions.booleanValue(pluginOnKeyUpAdvice(this, keyCode, event, jp, Plugin.aspectOf(), null, jp));
	}

	@Override
	@InterceptMethod(wrap = true)
	public void onNewIntent(android.content.Intent intent) {
		JoinPoint jp = Factory.makeJP(jpOnNewIntent, this, this, intent);
		// The new intent becomes the join point's only argument.
		pluginOnNewIntentAdvice(this, intent, jp, Plugin.aspectOf(), null, jp);
	}

	@Override
	@InterceptMethod(wrap = true)
	public void onPause() {
		JoinPoint jp = Factory.makeJP(jpOnPause, this, this);
		// Pausing reaches the platform only through pluginOnPauseAdvice.
		pluginOnPauseAdvice(this, jp, Plugin.aspectOf(), null, jp);
	}

	@Override
	@InterceptMethod(wrap = true)
	public void onPostCreate(android.os.Bundle savedInstanceState) {
		JoinPoint jp = Factory.makeJP(jpOnPostCreate, this, this, savedInstanceState);
		// Routed to the single-bundle onPostCreate helper with jpOnPostCreate.
		onPostCreate_aroundBody15$advice(this, savedInstanceState, jp, Plugin.aspectOf(), null, jp);
	}

	@Override
	@InterceptMethod(wrap = true)
	public void onPostCreate(android.os.Bundle savedInstanceState, android.os.PersistableBundle persistentState) {
		JoinPoint jp = Factory.makeJP(jpOnPostCreatePersistable, this, this, savedInstanceState, persistentState);
		// Routed to the persistable onPostCreate helper with jpOnPostCreatePersistable.
		onPostCreate_aroundBody17$advice(this, savedInstanceState, persistentState, jp, Plugin.aspectOf(), null, jp);
	}

	@Override
	@InterceptMethod(wrap = true)
	public void onPostResume() {
		JoinPoint jp = Factory.makeJP(jpOnPostResume, this, this);
		// Post-resume work reaches the platform only through its Plugin helper.
		onPostResume_aroundBody25$advice(this, jp, Plugin.aspectOf(), null, jp);
	}

	@Override
	@InterceptMethod(wrap = true)
	public void onRestart() {
		JoinPoint jp = Factory.makeJP(jpOnRestart, this, this);
		// Restart reaches the platform only through its Plugin helper.
		onRestart_aroundBody21$advice(this, jp, Plugin.aspectOf(), null, jp);
	}

	@Override
	@InterceptMethod(wrap = true)
	public void onRestoreInstanceState(android.os.Bundle savedInstanceState) {
		JoinPoint jp = Factory.makeJP(jpOnRestoreInstanceState, this, this, savedInstanceState);
		// The saved bundle becomes the join point's argument and the body's parameter.
		onRestoreInstanceState_aroundBody11$advice(this, savedInstanceState, jp, Plugin.aspectOf(), null, jp);
	}

	@Override
	@InterceptMethod(wrap = true)
	public void onRestoreInstanceState(android.os.Bundle savedInstanceState, android.os.PersistableBundle persistentState) {
		JoinPoint jp = Factory.makeJP(jpOnRestoreInstanceStatePersistable, this, this, savedInstanceState, persistentState);
		// Both bundles go into the join point in declaration order.
		onRestoreInstanceState_aroundBody13$advice(this, savedInstanceState, persistentState, jp, Plugin.aspectOf(), null, jp);
	}

	@Override
	@InterceptMethod(wrap = true)
	public void onResume() {
		JoinPoint jp = Factory.makeJP(jpOnResume, this, this);
		// Resume reaches the platform only through its Plugin helper.
		onResume_aroundBody23$advice(this, jp, Plugin.aspectOf(), null, jp);
	}

	@Override
	@InterceptMethod(wrap = true)
	public void onSaveInstanceState(android.os.Bundle outState) {
		JoinPoint jp = Factory.makeJP(jpOnSaveInstanceState, this, this, outState);
		// The output bundle the platform fills is the same object the handler sees in getArgs().
		onSaveInstanceState_aroundBody29$advice(this, outState, jp, Plugin.aspectOf(), null, jp);
	}

	@Override
	@InterceptMethod(wrap = true)
	public void onSaveInstanceState(android.os.Bundle outState, android.os.PersistableBundle outPersistentState) {
		JoinPoint jp = Factory.makeJP(jpOnSaveInstanceStatePersistable, this, this, outState, outPersistentState);
		// Both output bundles are passed through for the handler and the body.
		onSaveInstanceState_aroundBody31$advice(this, outState, outPersistentState, jp, Plugin.aspectOf(), null, jp);
	}

	@Override
	@InterceptMethod(wrap = true)
	public void onStart() {
		JoinPoint jp = Factory.makeJP(jpOnStart, this, this);
		// Start reaches the platform only through its Plugin helper.
		onStart_aroundBody19$advice(this, jp, Plugin.aspectOf(), null, jp);
	}

	@Override
	@InterceptMethod(wrap = true)
	public void onStop() {
		JoinPoint jp = Factory.makeJP(jpOnStop, this, this);
		// Stop reaches the platform only through its Plugin helper.
		onStop_aroundBody35$advice(this, jp, Plugin.aspectOf(), null, jp);
	}

	@Override
	@InterceptMethod(wrap = true)
	public void onUserInteraction() {
		JoinPoint jp = Factory.makeJP(jpOnUserInteraction, this, this);
		// Every reported interaction builds a new join point before the handler phases run.
		onUserInteraction_aroundBody49$advice(this, jp, Plugin.aspectOf(), null, jp);
	}

	@Override
	@InterceptMethod(wrap = true)
	public android.database.sqlite.SQLiteDatabase openOrCreateDatabase(java.lang.String name, int mode, android.database.sqlite.SQLiteDatabase.CursorFactory factory) {
		// The array form of makeJP holds the name, the boxed mode and the factory.
		JoinPoint jp = Factory.makeJP(jpOpenOrCreateDatabase, this, this, new Object[] { name, Conversions.intObject(mode), factory });
		return (android.database.sqlite.SQLiteDatabase) openOrCreateDatabase_aroundBody79$advice(this, name, mode, factory, jp, Plugin.aspectOf(), null, jp);
	}

	@Override
	@InterceptMethod(wrap = true)
	public android.database.sqlite.SQLiteDatabase openOrCreateDatabase(java.lang.String name, int mode, android.database.sqlite.SQLiteDatabase.CursorFactory factory, android.database.DatabaseErrorHandler errorHandler) {
		// Four arguments, including the error handler, go into the join point's array.
		JoinPoint jp = Factory.makeJP(jpOpenOrCreateDatabaseHandler, this, this, new Object[] { name, Conversions.intObject(mode), factory, errorHandler });
		return (android.database.sqlite.SQLiteDatabase) openOrCreateDatabase_aroundBody81$advice(this, name, mode, factory, errorHandler, jp, Plugin.aspectOf(), null, jp);
	}

	@Override
	public void setContext(Object context) {
		// Stores the context through Plugin; getContext_2 reads it back the same way.
		Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$setContext(this, context);
	}

	@Override
	public void setHandler(java.lang.String name, com.pelvaro.APIContainment.helper.CtxInvocationHandler handler) {
		// Stores a handler under the given name through Plugin; getHandler(name) reads it back.
		Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$setHandler(this, name, handler);
	}

	@Override
	public void startActivities(android.content.Intent[] intents) {
		// Passes straight to the platform; intent arrays bypass both the resolver and the plugin.
		super.startActivities(intents);
	}

	@Override
	public void startActivities(android.content.Intent[] intents, android.os.Bundle options) {
		// Passes straight to the platform, like the array form without options.
		super.startActivities(intents, options);
	}

	@Override
	public void startActivity(android.content.Intent intent, android.os.Bundle options) {
		// This overload passes straight to the platform, so the chooser resolution that
		// startActivity(Intent) applies does not happen here.
		super.startActivity(intent, options);
	}

	@Override
	@InterceptMethod(wrap = true)
	public void startActivityForResult(android.content.Intent intent, int requestCode) {
		JoinPoint jp = Factory.makeJP(jpStartActivityForResult, this, this, intent, Conversions.intObject(requestCode));
		// Enters the Plugin layer first; the StartActivityAspect gate runs only when the body is
		// allowed.
		startActivityForResult_aroundBody63$advice(this, intent, requestCode, jp, Plugin.aspectOf(), null, jp);
	}

	@Override
	@InterceptMethod(wrap = true)
	public void startActivityForResult(android.content.Intent intent, int requestCode, android.os.Bundle options) {
		JoinPoint jp = Factory.makeJP(jpStartActivityForResultOptions, this, this, new Object[] { intent, Conversions.intObject(requestCode), options });
		// Enters the Plugin layer only; this overload has no StartActivityAspect step.
		startActivityForResult_aroundBody65$advice(this, intent, requestCode, options, jp, Plugin.aspectOf(), null, jp);
	}

	@Override
	public void startActivityFromChild(android.app.Activity child, android.content.Intent intent, int requestCode) {
		// Child activity starts pass straight to the platform.
		super.startActivityFromChild(child, intent, requestCode);
	}

	@Override
	public void startActivityFromChild(android.app.Activity child, android.content.Intent intent, int requestCode, android.os.Bundle options) {
		// Passes straight to the platform, options included.
		super.startActivityFromChild(child, intent, requestCode, options);
	}

	@Override
	public void startActivityFromFragment(android.app.Fragment fragment, android.content.Intent intent, int requestCode) {
		// Builds the join point before the cflow test, so the object is created even when the
		// advice is skipped.
		JoinPoint jp = Factory.makeJP(jpStartActivityFromFragment, this, this, new Object[] { fragment, intent, Conversions.intObject(requestCode) });
		// The aspect's advice runs only when not already inside its own control flow
		if (!((StartActivityAspect.ajc$cflowCounter$0.isValid()))) startActivityFromFragment_aroundBody69$advice(this, fragment, intent, requestCode, jp, StartActivityAspect.aspectOf(), fragment, intent, requestCode, null, jp);
		else startActivityFromFragment_aroundBody68(this, fragment, intent, requestCode, jp);
	}

	@Override
	public void startActivityFromFragment(android.app.Fragment fragment, android.content.Intent intent, int requestCode, android.os.Bundle options) {
		JoinPoint jp = Factory.makeJP(jpStartActivityFromFragmentOptions, this, this, new Object[] { fragment, intent, Conversions.intObject(requestCode), options });
		// Same cflow gate as the three-argument form, with options carried to whichever branch
		// runs.
		if (!((StartActivityAspect.ajc$cflowCounter$0.isValid()))) startActivityFromFragment_aroundBody71$advice(this, fragment, intent, requestCode, options, jp, StartActivityAspect.aspectOf(), fragment, intent, requestCode, null, jp);
		else startActivityFromFragment_aroundBody70(this, fragment, intent, requestCode, options, jp);
	}

	@Override
	public boolean startActivityIfNeeded(android.content.Intent intent, int requestCode) {
		// Passes straight to the platform and returns its result.
		return super.startActivityIfNeeded(intent, requestCode);
	}

	@Override
	public boolean startActivityIfNeeded(android.content.Intent intent, int requestCode, android.os.Bundle options) {
		// Passes straight to the platform with options.
		return super.startActivityIfNeeded(intent, requestCode, options);
	}

	/**
	 * Private bridge used by getApplicationContext_aroundBody76 when ProxyFix has no real
	 * application.
	 */
	private Context superGetApplicationContext() {
		return super.getApplicationContext();
	}

	/**
	 * Private bridge used by startActivityFromFragment_aroundBody68, avoiding a second pass
	 * through the override.
	 */
	private void superStartActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
		super.startActivityFromFragment(fragment, intent, requestCode);
	}

	/**
	 * Private bridge with options, used by startActivityFromFragment_aroundBody70.
	 */
	private void superStartActivityFromFragment(Fragment fragment, Intent intent, int requestCode, Bundle options) {
		super.startActivityFromFragment(fragment, intent, requestCode, options);
	}

	/**
	 * Private bridge used by startActivity_aroundBody66, so the resolved intent is started without
	 * re-entering the advice.
	 */
	private void superStartActivity(Intent intent) {
		super.startActivity(intent);
	}

}
