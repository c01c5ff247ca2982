package draleVel.android.preference;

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
 * Class-level plugin annotation for this activity. The advice methods below ask the Plugin aspect
 * for an annotation per intercepted signature, and when none comes back they run the superclass
 * code once with no handler involved.
 */
@CtxPluginAnnotation(plugin="com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class PreferenceActivity extends android.preference.PreferenceActivity implements ObjectContext
{
/**
 * Service lookup entry point. While ClipboardAspect's flow counter is raised, as it is during the
 * policy calls in the onCreate advice, the real service comes straight from the superclass, so
 * policy code never receives a clipboard proxy. Otherwise the clipboard advice may substitute one.
 * The name is passed twice, once as the intercepted argument and once as the value the advice
 * binds, and both are the same string. Descriptor 28 lets the advice read the calling object from
 * the JoinPoint.
 */
public Object getSystemService(String name) {
        JoinPoint ajc$tjp_0 = Factory.makeJP(ajc$tjp$28, this, this, name);
        return ClipboardAspect.ajc$cflowCounter$0.isValid() ? getSystemServiceBODY(this, name, ajc$tjp_0) : getSystemServiceClipboardAdvice(this, name, ajc$tjp_0, ClipboardAspect.aspectOf(), name, null, ajc$tjp_0);
    }
    /**
     * Single-intent launch. It is not routed through the Plugin aspect; only StartActivityAspect's
     * resolver advice wraps it, so no plugin handler phases run for this overload.
     */
    public void startActivity(Intent intent) {
        JoinPoint ajc$tjp_0 = Factory.makeJP(ajc$tjp$24, this, this, intent);
        // The counter is above zero while any StartActivityAspect advice in this class is running.
        // A launch that arrives from inside that advice, for example from the superclass while it
        // handles the resolved intent, therefore skips the resolver and calls the superclass
        // directly instead of recursing into the advice.
        if (!StartActivityAspect.ajc$cflowCounter$0.isValid()) {
            startActivityAspectAdvice(this, intent, ajc$tjp_0, StartActivityAspect.aspectOf(), intent, null, ajc$tjp_0);
        } else {
            startActivityBODY(this, intent, ajc$tjp_0);
        }
    }
/**
 * Descriptor for onStop(). This and the other ajc$tjp$ fields start null and are assigned once by
 * ajc$preClinit during static initialisation. The index numbering does not follow the lifecycle
 * order, so a wrapper and its descriptor must be matched by index, not by position in this list.
 */
private static JoinPoint.StaticPart ajc$tjp$1 = null;

/**
 * Descriptor for onPostCreate(Bundle), read by that wrapper to build its JoinPoint.
 */
private static JoinPoint.StaticPart ajc$tjp$2 = null;

/**
 * Descriptor for onPostCreate(Bundle, PersistableBundle); kept separate from index 2 so the two
 * overloads carry different signatures.
 */
private static JoinPoint.StaticPart ajc$tjp$3 = null;

/**
 * Descriptor for onStart().
 */
private static JoinPoint.StaticPart ajc$tjp$4 = null;

/**
 * Descriptor for onRestart().
 */
private static JoinPoint.StaticPart ajc$tjp$5 = null;

/**
 * Descriptor for onResume().
 */
private static JoinPoint.StaticPart ajc$tjp$6 = null;

/**
 * Descriptor for onPostResume().
 */
private static JoinPoint.StaticPart ajc$tjp$7 = null;

/**
 * Descriptor for onSaveInstanceState(Bundle, PersistableBundle); the single-bundle overload uses
 * index 23.
 */
private static JoinPoint.StaticPart ajc$tjp$8 = null;

/**
 * Descriptor for onPause().
 */
private static JoinPoint.StaticPart ajc$tjp$9 = null;

/**
 * Descriptor for onAttachFragment(Fragment).
 */
private static JoinPoint.StaticPart ajc$tjp$10 = null;

/**
 * Descriptor for onKeyDown(int, KeyEvent), whose recorded return type is boolean.
 */
private static JoinPoint.StaticPart ajc$tjp$11 = null;

/**
 * Descriptor for onDestroy().
 */
private static JoinPoint.StaticPart ajc$tjp$12 = null;

/**
 * Descriptor for onKeyLongPress(int, KeyEvent).
 */
private static JoinPoint.StaticPart ajc$tjp$13 = null;

/**
 * Descriptor for onKeyUp(int, KeyEvent).
 */
private static JoinPoint.StaticPart ajc$tjp$14 = null;

/**
 * Descriptor for onBackPressed().
 */
private static JoinPoint.StaticPart ajc$tjp$15 = null;

/**
 * Descriptor for onUserInteraction().
 */
private static JoinPoint.StaticPart ajc$tjp$16 = null;

/**
 * Descriptor for onCreatePanelView(int), whose recorded return type is View.
 */
private static JoinPoint.StaticPart ajc$tjp$17 = null;

/**
 * Descriptor for onCreatePanelMenu(int, Menu).
 */
private static JoinPoint.StaticPart ajc$tjp$18 = null;

/**
 * Descriptor for onCreateOptionsMenu(Menu).
 */
private static JoinPoint.StaticPart ajc$tjp$19 = null;

/**
 * Descriptor for getMenuInflater().
 */
private static JoinPoint.StaticPart ajc$tjp$20 = null;

/**
 * Descriptor for startActivityForResult(Intent, int), the overload that also goes through the
 * intent resolver.
 */
private static JoinPoint.StaticPart ajc$tjp$21 = null;

/**
 * Descriptor for startActivityForResult(Intent, int, Bundle), which gets plugin phases but no
 * intent rewrite.
 */
private static JoinPoint.StaticPart ajc$tjp$22 = null;

/**
 * Descriptor for onSaveInstanceState(Bundle).
 */
private static JoinPoint.StaticPart ajc$tjp$23 = null;

/**
 * Descriptor for startActivity(Intent), used by the wrapper near the top of the class.
 */
private static JoinPoint.StaticPart ajc$tjp$24 = null;

/**
 * Descriptor for startActivityFromFragment(Fragment, Intent, int).
 */
private static JoinPoint.StaticPart ajc$tjp$25 = null;

/**
 * Descriptor for startActivityFromFragment(Fragment, Intent, int, Bundle).
 */
private static JoinPoint.StaticPart ajc$tjp$26 = null;

/**
 * Descriptor for finish().
 */
private static JoinPoint.StaticPart ajc$tjp$27 = null;

/**
 * Descriptor for getSystemService(String); the clipboard advice reads the caller from the
 * JoinPoint built from it.
 */
private static JoinPoint.StaticPart ajc$tjp$28 = null;

/**
 * Descriptor for openOrCreateDatabase with three arguments.
 */
private static JoinPoint.StaticPart ajc$tjp$29 = null;

/**
 * Descriptor for openOrCreateDatabase with an error handler as a fourth argument.
 */
private static JoinPoint.StaticPart ajc$tjp$30 = null;

/**
 * Descriptor for onRestoreInstanceState(Bundle).
 */
private static JoinPoint.StaticPart ajc$tjp$31 = null;

/**
 * Descriptor for onActivityResult(int, int, Intent).
 */
private static JoinPoint.StaticPart ajc$tjp$32 = null;

/**
 * Descriptor for onContentChanged().
 */
private static JoinPoint.StaticPart ajc$tjp$33 = null;

/**
 * Descriptor for onNewIntent(Intent).
 */
private static JoinPoint.StaticPart ajc$tjp$34 = null;

/**
 * Descriptor for onCreate(Bundle, PersistableBundle).
 */
private static JoinPoint.StaticPart ajc$tjp$35 = null;

/**
 * Descriptor for onRestoreInstanceState(Bundle, PersistableBundle).
 */
private static JoinPoint.StaticPart ajc$tjp$36 = null;

/**
 * Descriptor for onCreate(Bundle), the highest index in use.
 */
private static JoinPoint.StaticPart ajc$tjp$37 = null;
/**
 * Lock slot of the ObjectContext contract. The Plugin aspect gives it its initial value in the
 * constructor, and the interFieldGet and interFieldSet accessors near the end of the class read
 * and replace it.
 */
public Object ctxLock;

/**
 * Handler slot of the ObjectContext contract, initialised by the Plugin aspect in the constructor.
 * The advice methods do not read this field directly; they fetch handlers by plugin name through
 * the Plugin aspect's getHandler(object, plugin).
 */
public CtxInvocationHandler handler;

/**
 * Third ObjectContext slot, initialised by the Plugin aspect and read or replaced only through the
 * accessors near the end of the class.
 */
public Object obj;

static {
    // Fills all 37 descriptors when the class loads, so every wrapper finds its descriptor ready
    // on first use.
    ajc$preClinit();
}

/**
 * Lets the Plugin aspect give the three ObjectContext fields their starting values as soon as the
 * object exists, before the platform calls any lifecycle method on it.
 */
public PreferenceActivity()
    {
        // Order is handler, then obj, then ctxLock; each initialiser receives this instance.
        Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler(this);
        Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj(this);
        Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock(this);
    }

/**
 * Builds one static join-point descriptor per intercepted signature. Each makeMethodSig call gives
 * the modifiers as the string 1, which is the public modifier bit, then the method name, the
 * declaring class, the colon-separated parameter types and names, an empty exception list and the
 * return type. Every descriptor uses the method-execution kind.
 */
private static void ajc$preClinit() {
        // The factory ties every descriptor to this class; the source file name is given as
        // unknown.
        Factory factory = new Factory("<Unknown>", PreferenceActivity.class);
        // Example: onStop takes no parameters, so both parameter strings are empty and the return
        // type is void.
        ajc$tjp$1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onStop", "draleVel.android.preference.PreferenceActivity", "", "", "", "void"), 0);
        ajc$tjp$2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPostCreate", "draleVel.android.preference.PreferenceActivity", "android.os.Bundle", "arg0", "", "void"), 0);
        // Overloads differ only in their parameter strings. This one lists
        // android.os.Bundle:android.os.PersistableBundle with names arg0:arg1, which keeps it
        // distinct from descriptor 2 for the one-argument onPostCreate.
        ajc$tjp$3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPostCreate", "draleVel.android.preference.PreferenceActivity", "android.os.Bundle:android.os.PersistableBundle", "arg0:arg1", "", "void"), 0);
        ajc$tjp$4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onStart", "draleVel.android.preference.PreferenceActivity", "", "", "", "void"), 0);
        ajc$tjp$5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onRestart", "draleVel.android.preference.PreferenceActivity", "", "", "", "void"), 0);
        ajc$tjp$6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResume", "draleVel.android.preference.PreferenceActivity", "", "", "", "void"), 0);
        ajc$tjp$7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPostResume", "draleVel.android.preference.PreferenceActivity", "", "", "", "void"), 0);
        ajc$tjp$8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onSaveInstanceState", "draleVel.android.preference.PreferenceActivity", "android.os.Bundle:android.os.PersistableBundle", "arg0:arg1", "", "void"), 0);
        ajc$tjp$9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPause", "draleVel.android.preference.PreferenceActivity", "", "", "", "void"), 0);
        ajc$tjp$10 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onAttachFragment", "draleVel.android.preference.PreferenceActivity", "android.app.Fragment", "arg0", "", "void"), 0);
        // The key callbacks return boolean, so their descriptors carry that return type; their
        // wrappers unbox the advice result to match it.
        ajc$tjp$11 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onKeyDown", "draleVel.android.preference.PreferenceActivity", "int:android.view.KeyEvent", "arg0:arg1", "", "boolean"), 0);
        ajc$tjp$12 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onDestroy", "draleVel.android.preference.PreferenceActivity", "", "", "", "void"), 0);
        ajc$tjp$13 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onKeyLongPress", "draleVel.android.preference.PreferenceActivity", "int:android.view.KeyEvent", "arg0:arg1", "", "boolean"), 0);
        ajc$tjp$14 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onKeyUp", "draleVel.android.preference.PreferenceActivity", "int:android.view.KeyEvent", "arg0:arg1", "", "boolean"), 0);
        ajc$tjp$15 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "draleVel.android.preference.PreferenceActivity", "", "", "", "void"), 0);
        ajc$tjp$16 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onUserInteraction", "draleVel.android.preference.PreferenceActivity", "", "", "", "void"), 0);
        ajc$tjp$17 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreatePanelView", "draleVel.android.preference.PreferenceActivity", "int", "arg0", "", "android.view.View"), 0);
        ajc$tjp$18 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreatePanelMenu", "draleVel.android.preference.PreferenceActivity", "int:android.view.Menu", "arg0:arg1", "", "boolean"), 0);
        ajc$tjp$19 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreateOptionsMenu", "draleVel.android.preference.PreferenceActivity", "android.view.Menu", "arg0", "", "boolean"), 0);
        ajc$tjp$20 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getMenuInflater", "draleVel.android.preference.PreferenceActivity", "", "", "", "android.view.MenuInflater"), 0);
        // The two startActivityForResult overloads share a name and differ only in the trailing
        // int or int:Bundle parameter types.
        ajc$tjp$21 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startActivityForResult", "draleVel.android.preference.PreferenceActivity", "android.content.Intent:int", "arg0:arg1", "", "void"), 0);
        ajc$tjp$22 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startActivityForResult", "draleVel.android.preference.PreferenceActivity", "android.content.Intent:int:android.os.Bundle", "arg0:arg1:arg2", "", "void"), 0);
        ajc$tjp$23 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onSaveInstanceState", "draleVel.android.preference.PreferenceActivity", "android.os.Bundle", "arg0", "", "void"), 0);
        ajc$tjp$24 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startActivity", "draleVel.android.preference.PreferenceActivity", "android.content.Intent", "arg0", "", "void"), 0);
        ajc$tjp$25 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startActivityFromFragment", "draleVel.android.preference.PreferenceActivity", "android.app.Fragment:android.content.Intent:int", "arg0:arg1:arg2", "", "void"), 0);
        ajc$tjp$26 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startActivityFromFragment", "draleVel.android.preference.PreferenceActivity", "android.app.Fragment:android.content.Intent:int:android.os.Bundle", "arg0:arg1:arg2:arg3", "", "void"), 0);
        ajc$tjp$27 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "finish", "draleVel.android.preference.PreferenceActivity", "", "", "", "void"), 0);
        // Descriptor 28, used by getSystemService at the top of the class.
        ajc$tjp$28 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSystemService", "draleVel.android.preference.PreferenceActivity", "java.lang.String", "arg0", "", "java.lang.Object"), 0);
        // SQLiteDatabase$CursorFactory is the binary name of the nested type, the form reflection
        // reports for it.
        ajc$tjp$29 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "openOrCreateDatabase", "draleVel.android.preference.PreferenceActivity", "java.lang.String:int:android.database.sqlite.SQLiteDatabase$CursorFactory", "arg0:arg1:arg2", "", "android.database.sqlite.SQLiteDatabase"), 0);
        ajc$tjp$30 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "openOrCreateDatabase", "draleVel.android.preference.PreferenceActivity", "java.lang.String:int:android.database.sqlite.SQLiteDatabase$CursorFactory:android.database.DatabaseErrorHandler", "arg0:arg1:arg2:arg3", "", "android.database.sqlite.SQLiteDatabase"), 0);
        ajc$tjp$31 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onRestoreInstanceState", "draleVel.android.preference.PreferenceActivity", "android.os.Bundle", "arg0", "", "void"), 0);
        ajc$tjp$32 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onActivityResult", "draleVel.android.preference.PreferenceActivity", "int:int:android.content.Intent", "arg0:arg1:arg2", "", "void"), 0);
        ajc$tjp$33 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onContentChanged", "draleVel.android.preference.PreferenceActivity", "", "", "", "void"), 0);
        ajc$tjp$34 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onNewIntent", "draleVel.android.preference.PreferenceActivity", "android.content.Intent", "arg0", "", "void"), 0);
        ajc$tjp$35 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "draleVel.android.preference.PreferenceActivity", "android.os.Bundle:android.os.PersistableBundle", "arg0:arg1", "", "void"), 0);
        ajc$tjp$36 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onRestoreInstanceState", "draleVel.android.preference.PreferenceActivity", "android.os.Bundle:android.os.PersistableBundle", "arg0:arg1", "", "void"), 0);
        // Last descriptor assigned. A new intercepted method needs a new field, a new line here
        // with its own index, and a wrapper that passes that index to Factory.makeJP.
        ajc$tjp$37 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "draleVel.android.preference.PreferenceActivity", "android.os.Bundle", "arg0", "", "void"), 0);
    }

/**
 * Plain path for finish(): reaches the superclass through ctx_finish, so the intercepting finish()
 * is not entered a second time.
 */
private static final void finishBODY(PreferenceActivity preferenceActivity, JoinPoint thisJoinPoint) {
        preferenceActivity.ctx_finish();
    }

/**
 * Plugin advice for finish(), and the template the other PluginAdvice methods follow. It looks up
 * the plugin annotation for the intercepted signature; with none, or with no handler registered
 * for the named plugin, the plain body runs once. With a handler it calls invoke with phase 0,
 * then phase 1, whose Boolean answer decides whether the superclass finish runs, then phase 2.
 * Each call passes the reflective Method, the join-point arguments and the object's plugin
 * context. The return value is null on every path.
 */
private static final Object finishPluginAdvice(PreferenceActivity preferenceActivity, JoinPoint parentJoinPoint, Plugin pluginAspect, AroundClosure ajc$aroundClosure, JoinPoint adviceJoinPoint) {
        Signature sig = adviceJoinPoint.getSignature();
        // The reflective Method is resolved once here and handed to all three handler calls.
        Method meth = pluginAspect.getMethod(sig);
        // The JoinPoint's this is the activity itself; it is cast to ObjectContext below, an
        // interface this class implements.
        Object object = adviceJoinPoint.getThis();
        CtxInvocationHandler handler;

            try {
                // catch Java-specific errors only for diagnostic purposes -
                // normally the code should work on any version
                CtxPluginAnnotation preference = pluginAspect.getAnnotation(sig);
                // Returning from this branch skips setHandler entirely, so a signature without an
                // annotation never causes a handler to be set up.
                if (preference == null) {
                    // don't worry about it. just do the normal thing.
                    finishBODY( preferenceActivity, parentJoinPoint );
                    return null;
                }
                String plugin = preference.plugin();
                // setHandler receives the plugin name, the activity and the annotation, and the
                // handler is then fetched by the same name from the ObjectContext, so these two
                // calls must stay in this order.
                pluginAspect.setHandler(plugin, object, preference);
                handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) object, plugin);
            } catch (IncompatibleClassChangeError e) {
                Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig);
                // The original error is logged with the signature and replaced by a new one, so
                // the caller sees the failure instead of a quiet fallback to the plain body.
                throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
            }
            if (handler == null)	{
                // do the normal thing; no plugin
                finishBODY( preferenceActivity, parentJoinPoint );
            } else	{
                // otherwise use dynamic proxy. Need the context object.
                // a context has to be set.
                handler.invoke(0, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object));
                // Phase 1 must answer with a Boolean. True lets the superclass finish run; false
                // skips it while phases 0 and 2 still run. Any other answer fails the cast.
                Object o = handler.invoke(1, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object) );
                boolean result2 = ((Boolean) o).booleanValue();
                if (result2) {
                    finishBODY(preferenceActivity, parentJoinPoint);
                }
                // Phase 2 runs after the decision, whether or not the body ran, so the handler
                // gets its after-call in both cases.
                handler.invoke(2, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object) );
            }
        // finish is void, so this null is discarded by the wrapper.
        return null;
}

/**
 * Plain path for getApplicationContext, reaching the superclass through a private helper.
 */
private static final Context getApplicationContextBODY(PreferenceActivity preferenceActivity) {
        return preferenceActivity.superGetApplicationContext();
    }

/**
 * ProxyFix advice: returns the application object ProxyFix holds when there is one, otherwise the
 * superclass context.
 */
private static final Object getApplicationContextProxyAdvice(PreferenceActivity preferenceActivity, ProxyFix aspect, AroundClosure closure) {
        // prefer the real application object when the proxy fix knows it
        Object realApplication = ProxyFix.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_ProxyFix$com_pelvaro_APIContainment_aspects_ProxyFix$getRealApplication(aspect);
        // When the accessor yields null the superclass result is returned. Any other value is
        // returned as it is and then cast to Context by the wrapper, so it must be a Context.
        return realApplication == null ? getApplicationContextBODY(preferenceActivity) : realApplication;
    }

/**
 * Plain path for getMenuInflater through ctx_getMenuInflater.
 */
private static final MenuInflater getMenuInflaterBODY(PreferenceActivity preferenceActivity, JoinPoint thisJoinPoint) {
        return preferenceActivity.ctx_getMenuInflater();
    }

/**
 * Plugin advice for getMenuInflater. It follows the same flow as finishPluginAdvice but carries a
 * result: calls without an annotation or without a handler return the superclass inflater
 * directly.
 */
private static final Object getMenuInflaterPluginAdvice(PreferenceActivity preferenceActivity, JoinPoint parentJoinPoint, Plugin pluginAspect, AroundClosure ajc$aroundClosure, JoinPoint adviceJoinPoint) {
        // Stays null when the handler answers false in phase 1, and the wrapper then returns null
        // to its caller instead of an inflater.
        Object result = null;
        Signature sig = adviceJoinPoint.getSignature();
        Method meth = pluginAspect.getMethod(sig);
        Object object = adviceJoinPoint.getThis();
        CtxInvocationHandler handler;

            try {
                // catch Java-specific errors only for diagnostic purposes -
                // normally the code should work on any version
                CtxPluginAnnotation preference = pluginAspect.getAnnotation(sig);
                if (preference == null) {
                    // don't worry about it. just do the normal thing.
                    return getMenuInflaterBODY( preferenceActivity, parentJoinPoint );
                }
                String plugin = preference.plugin();
                pluginAspect.setHandler(plugin, object, preference);
                handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) object, plugin);
            } catch (IncompatibleClassChangeError e) {
                Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig);
                throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
            }
            if (handler == null)	{
                // do the normal thing; no plugin
                result = getMenuInflaterBODY( preferenceActivity, parentJoinPoint );
            } else	{
                // otherwise use dynamic proxy. Need the context object.
                // a context has to be set.
                handler.invoke(0, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object));
                Object o = handler.invoke(1, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object) );
                boolean result2 = ((Boolean) o).booleanValue();
                if (result2) {
                    // Only this line gives the handler path a real inflater; phase 2 runs after it
                    // is stored and cannot replace it.
                    result = getMenuInflaterBODY(preferenceActivity, parentJoinPoint);
                }
                handler.invoke(2, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object) );
            }

        // Either the superclass inflater or null, depending on the phase-1 answer.
        return result;
}

/**
 * Plain path for getSystemService, going to the superclass through ctx_getSystemService.
 */
private static final Object getSystemServiceBODY(PreferenceActivity preferenceActivity, String name, JoinPoint thisJoinPoint) {
        return preferenceActivity.ctx_getSystemService(name);
    }

/**
 * Clipboard advice. The real service is fetched first on every call. For the names clipboard and
 * clipboardEx, matched without regard to case, a proxy replaces it when the caller is a Context
 * and the service exists; proxies are cached per name in ClipboardAspect.serviceMap. Any other
 * name, a non-Context caller, a null service or a proxy that could not be built yields the real
 * service.
 */
private static final Object getSystemServiceClipboardAdvice(PreferenceActivity preferenceActivity, String name, JoinPoint parentJoinPoint, ClipboardAspect pointCutAspect, String name2, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint) {
        // Every lookup is logged with the requested name, including names that have nothing to do
        // with the clipboard.
        Log.d("getSystemService", name2);
        // Fetched before the name test so the fallback paths always have the real service and the
        // proxy can be modelled on its class.
        Object service = getSystemServiceBODY(preferenceActivity, name2, parentJoinPoint);
        Object result;
        // Example: a lookup for location skips the proxy path, while Clipboard with a capital C
        // enters it because the comparison ignores case.
        if (!name2.equalsIgnoreCase("clipboard") && !name2.equalsIgnoreCase("clipboardEx")) {
            result = service;
        } else {
            Object caller = thisJoinPoint.getThis();
            // A proxy needs the caller's application context and a concrete service class, so both
            // conditions must hold; otherwise the real service is returned.
            if (caller instanceof Context && service != null) {
                // clipboard services are replaced by a cached proxy
                result = ClipboardAspect.serviceMap.get(name2);
                if (result != null) {
                    return result;
                }
                // A name equal to clipboard, in any case, gets the Android clipboard proxy;
                // clipboardEx gets the other proxy type.
                DexMakerObject proxy = name2.equalsIgnoreCase("clipboard") ? new AndroidClipboardProxy()
                        : new SamsungClipboardProxy();
                Class serviceClass = null;
                try {
                    // Loads the service's runtime class by its name; on ClassNotFoundException the
                    // stack trace is printed and serviceClass stays null.
                    serviceClass = Class.forName(service.getClass().getName());
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                // Takes the first declared constructor, in the order reflection returns them, and
                // makes it accessible; only its parameter types are handed on to the proxy.
                Constructor constructor = serviceClass.getDeclaredConstructors()[0];
                constructor.setAccessible(true);
                // The proxy is built from those parameter types, the caller's application context
                // and the service class.
                result = proxy.create(constructor.getParameterTypes(), ((Context) caller).getApplicationContext(), serviceClass);
                // The result is cached before its null check, so a null proxy is stored too, and a
                // later lookup that finds null in the cache builds a proxy again.
                ClipboardAspect.serviceMap.put(name2, result);
                if (result != null) {
                    return result;
                }
                // Reached only when the proxy could not be built; the warning precedes the
                // fallback to the real service.
                Log.w("getSystemService", "ret proxy object for service " + name2 + " is null.");
            }
            result = service;
        }
        // Either the real service or, on the clipboard path, the service after every proxy attempt
        // has produced null.
        return result;
    }

/**
 * Plain path for onActivityResult through ctx_onActivityResult.
 */
private static final void onActivityResultBODY(PreferenceActivity preferenceActivity, int requestCode, int resultCode, Intent data, JoinPoint thisJoinPoint) {
        preferenceActivity.ctx_onActivityResult(requestCode, resultCode, data);
    }

/**
 * Plugin advice for onActivityResult. The superclass path receives the two codes and the intent
 * unchanged, while the handler receives them as the JoinPoint's argument array, with the codes
 * boxed as Integer by the wrapper.
 */
private static final Object onActivityResultPluginAdvice(PreferenceActivity preferenceActivity, int requestCode, int resultCode, Intent data, JoinPoint parentJoinPoint, Plugin pluginAspect, AroundClosure ajc$aroundClosure, JoinPoint adviceJoinPoint) {
        Signature sig = adviceJoinPoint.getSignature();
        Method meth = pluginAspect.getMethod(sig);
        Object object = adviceJoinPoint.getThis();
        CtxInvocationHandler handler;

            try {
                // catch Java-specific errors only for diagnostic purposes -
                // normally the code should work on any version
                CtxPluginAnnotation preference = pluginAspect.getAnnotation(sig);
                if (preference == null) {
                    // don't worry about it. just do the normal thing.
                    onActivityResultBODY( preferenceActivity,  requestCode, resultCode, data, parentJoinPoint );
                    return null;
                }
                String plugin = preference.plugin();
                pluginAspect.setHandler(plugin, object, preference);
                handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) object, plugin);
            } catch (IncompatibleClassChangeError e) {
                Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig);
                throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
            }
            if (handler == null)	{
                // do the normal thing; no plugin
                onActivityResultBODY( preferenceActivity,  requestCode, resultCode, data, parentJoinPoint );
            } else	{
                // otherwise use dynamic proxy. Need the context object.
                // a context has to be set.
                handler.invoke(0, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object));
                // A false answer here means the superclass never receives this result; the
                // handler's phase 0 and phase 2 calls still happen.
                Object o = handler.invoke(1, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object) );
                boolean result2 = ((Boolean) o).booleanValue();
                if (result2) {
                    onActivityResultBODY(preferenceActivity,  requestCode, resultCode, data, parentJoinPoint);
                }
                handler.invoke(2, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object) );
            }
        return null;
}

/**
 * Plain path for onAttachFragment through ctx_onAttachFragment.
 */
private static final void onAttachFragmentBODY(PreferenceActivity preferenceActivity, Fragment fragment, JoinPoint thisJoinPoint) {
        preferenceActivity.ctx_onAttachFragment(fragment);
    }

/**
 * Plugin advice for onAttachFragment with the usual three-phase flow; the fragment is the only
 * argument the handler sees.
 */
private static final Object onAttachFragmentPluginAdvice(PreferenceActivity preferenceActivity, Fragment fragment, JoinPoint parentJoinPoint, Plugin pluginAspect, AroundClosure ajc$aroundClosure, JoinPoint adviceJoinPoint) {
        Signature sig = adviceJoinPoint.getSignature();
        Method meth = pluginAspect.getMethod(sig);
        Object object = adviceJoinPoint.getThis();
        CtxInvocationHandler handler;

            try {
                // catch Java-specific errors only for diagnostic purposes -
                // normally the code should work on any version
                CtxPluginAnnotation preference = pluginAspect.getAnnotation(sig);
                if (preference == null) {
                    // don't worry about it. just do the normal thing.
                    onAttachFragmentBODY( preferenceActivity,  fragment, parentJoinPoint );
                    return null;
                }
                String plugin = preference.plugin();
                pluginAspect.setHandler(plugin, object, preference);
                handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) object, plugin);
            } catch (IncompatibleClassChangeError e) {
                Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig);
                throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
            }
            if (handler == null)	{
                // do the normal thing; no plugin
                onAttachFragmentBODY( preferenceActivity,  fragment, parentJoinPoint );
            } else	{
                // otherwise use dynamic proxy. Need the context object.
                // a context has to be set.
                handler.invoke(0, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object));
                Object o = handler.invoke(1, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object) );
                boolean result2 = ((Boolean) o).booleanValue();
                if (result2) {
                    // Runs the superclass attach only when phase 1 agreed, and before phase 2.
                    onAttachFragmentBODY(preferenceActivity,  fragment, parentJoinPoint);
                }
                handler.invoke(2, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object) );
            }
        return null;
}

/**
 * Plain path for back presses, calling the superclass through ctx_onBackPressed.
 */
private static final void onBackPressedBODY(PreferenceActivity preferenceActivity, JoinPoint thisJoinPoint) {
        preferenceActivity.ctx_onBackPressed();
    }

/**
 * Plugin advice for onBackPressed. When phase 1 answers false the superclass back handling, which
 * by default finishes the activity, is skipped, though the handler is still called in phases 0 and
 * 2.
 */
private static final Object onBackPressedPluginAdvice(PreferenceActivity preferenceActivity, JoinPoint parentJoinPoint, Plugin pluginAspect, AroundClosure ajc$aroundClosure, JoinPoint adviceJoinPoint) {
        Signature sig = adviceJoinPoint.getSignature();
        Method meth = pluginAspect.getMethod(sig);
        Object object = adviceJoinPoint.getThis();
        CtxInvocationHandler handler;

            try {
                // catch Java-specific errors only for diagnostic purposes -
                // normally the code should work on any version
                CtxPluginAnnotation preference = pluginAspect.getAnnotation(sig);
                if (preference == null) {
                    // don't worry about it. just do the normal thing.
                    onBackPressedBODY( preferenceActivity, parentJoinPoint );
                    return null;
                }
                String plugin = preference.plugin();
                pluginAspect.setHandler(plugin, object, preference);
                handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) object, plugin);
            } catch (IncompatibleClassChangeError e) {
                Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig);
                throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
            }
            if (handler == null)	{
                // do the normal thing; no plugin
                onBackPressedBODY( preferenceActivity, parentJoinPoint );
            } else	{
                // otherwise use dynamic proxy. Need the context object.
                // a context has to be set.
                handler.invoke(0, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object));
                Object o = handler.invoke(1, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object) );
                boolean result2 = ((Boolean) o).booleanValue();
                if (result2) {
                    onBackPressedBODY(preferenceActivity, parentJoinPoint);
                }
                handler.invoke(2, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object) );
            }
        return null;
}

/**
 * Plain path for onContentChanged through ctx_onContentChanged.
 */
private static final void onContentChangedBODY(PreferenceActivity preferenceActivity, JoinPoint thisJoinPoint) {
        preferenceActivity.ctx_onContentChanged();
    }

/**
 * Plugin advice for onContentChanged with the usual flow; the handler receives an empty argument
 * array because the method takes no parameters.
 */
private static final Object onContentChangedPluginAdvice(PreferenceActivity preferenceActivity, JoinPoint parentJoinPoint, Plugin pluginAspect, AroundClosure ajc$aroundClosure, JoinPoint adviceJoinPoint) {
        Signature sig = adviceJoinPoint.getSignature();
        Method meth = pluginAspect.getMethod(sig);
        Object object = adviceJoinPoint.getThis();
        CtxInvocationHandler handler;

            try {
                // catch Java-specific errors only for diagnostic purposes -
                // normally the code should work on any version
                CtxPluginAnnotation preference = pluginAspect.getAnnotation(sig);
                if (preference == null) {
                    // don't worry about it. just do the normal thing.
                    onContentChangedBODY( preferenceActivity, parentJoinPoint );
                    return null;
                }
                String plugin = preference.plugin();
                pluginAspect.setHandler(plugin, object, preference);
                handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) object, plugin);
            } catch (IncompatibleClassChangeError e) {
                Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig);
                throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
            }
            if (handler == null)	{
                // do the normal thing; no plugin
                onContentChangedBODY( preferenceActivity, parentJoinPoint );
            } else	{
                // otherwise use dynamic proxy. Need the context object.
                // a context has to be set.
                handler.invoke(0, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object));
                Object o = handler.invoke(1, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object) );
                boolean result2 = ((Boolean) o).booleanValue();
                if (result2) {
                    onContentChangedBODY(preferenceActivity, parentJoinPoint);
                }
                handler.invoke(2, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object) );
            }
        return null;
}

/**
 * Plain path for onCreateOptionsMenu, returning the superclass's boolean.
 */
private static final boolean onCreateOptionsMenuBODY(PreferenceActivity preferenceActivity, Menu menu, JoinPoint thisJoinPoint) {
        return preferenceActivity.ctx_onCreateOptionsMenu(menu);
    }

/**
 * Plugin advice for onCreateOptionsMenu. Results are boxed with Conversions.booleanObject because
 * the advice returns Object. Example: with a handler whose phase 1 answers false, result stays
 * null, the wrapper's Conversions.booleanValue turns that null into false, and the platform does
 * not show the options menu.
 */
private static final Object onCreateOptionsMenuPluginAdvice(PreferenceActivity preferenceActivity, Menu menu, JoinPoint parentJoinPoint, Plugin pluginAspect, AroundClosure ajc$aroundClosure, JoinPoint adviceJoinPoint) {
        Object result = null;
        Signature sig = adviceJoinPoint.getSignature();
        Method meth = pluginAspect.getMethod(sig);
        Object object = adviceJoinPoint.getThis();
        CtxInvocationHandler handler;

            try {
                // catch Java-specific errors only for diagnostic purposes -
                // normally the code should work on any version
                CtxPluginAnnotation preference = pluginAspect.getAnnotation(sig);
                if (preference == null) {
                    // don't worry about it. just do the normal thing.
                    return Conversions.booleanObject(onCreateOptionsMenuBODY( preferenceActivity,  menu, parentJoinPoint ));
                }
                String plugin = preference.plugin();
                pluginAspect.setHandler(plugin, object, preference);
                handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) object, plugin);
            } catch (IncompatibleClassChangeError e) {
                Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig);
                throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
            }
            if (handler == null)	{
                // do the normal thing; no plugin
                result = Conversions.booleanObject(onCreateOptionsMenuBODY( preferenceActivity,  menu, parentJoinPoint ));
            } else	{
                // otherwise use dynamic proxy. Need the context object.
                // a context has to be set.
                handler.invoke(0, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object));
                Object o = handler.invoke(1, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object) );
                boolean result2 = ((Boolean) o).booleanValue();
                if (result2) {
                    // o is reused to hold the boxed menu result; after this line it no longer
                    // holds the phase-1 answer.
                    o = Conversions.booleanObject(onCreateOptionsMenuBODY(preferenceActivity,  menu, parentJoinPoint));
                    result = o;
                }
                handler.invoke(2, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object) );
            }
		return result;
}

/**
 * Plain path for onCreatePanelMenu, passing the feature id and menu to the superclass.
 */
private static final boolean onCreatePanelMenuBODY(PreferenceActivity preferenceActivity, int featureId, Menu menu, JoinPoint thisJoinPoint) {
        return preferenceActivity.ctx_onCreatePanelMenu(featureId, menu);
    }

/**
 * Plugin advice for onCreatePanelMenu. It has the same boxing and the same false-on-veto outcome
 * as onCreateOptionsMenu, with the feature id boxed as Integer in the handler's arguments.
 */
private static final Object onCreatePanelMenuPluginAdvice(PreferenceActivity preferenceActivity, int featureId, Menu menu, JoinPoint parentJoinPoint, Plugin pluginAspect, AroundClosure ajc$aroundClosure, JoinPoint adviceJoinPoint) {
        Object result = null;
        Signature sig = adviceJoinPoint.getSignature();
        Method meth = pluginAspect.getMethod(sig);
        Object object = adviceJoinPoint.getThis();
        CtxInvocationHandler handler;

            try {
                // catch Java-specific errors only for diagnostic purposes -
                // normally the code should work on any version
                CtxPluginAnnotation preference = pluginAspect.getAnnotation(sig);
                if (preference == null) {
                    // don't worry about it. just do the normal thing.
                    return Conversions.booleanObject(onCreatePanelMenuBODY( preferenceActivity,  featureId, menu, parentJoinPoint ));
                }
                String plugin = preference.plugin();
                pluginAspect.setHandler(plugin, object, preference);
                handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) object, plugin);
            } catch (IncompatibleClassChangeError e) {
                Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig);
                throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
            }
            if (handler == null)	{
                // do the normal thing; no plugin
                result = Conversions.booleanObject(onCreatePanelMenuBODY( preferenceActivity,  featureId, menu, parentJoinPoint ));
            } else	{
                // otherwise use dynamic proxy. Need the context object.
                // a context has to be set.
                handler.invoke(0, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object));
                Object o = handler.invoke(1, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object) );
                boolean result2 = ((Boolean) o).booleanValue();
                if (result2) {
                    o = Conversions.booleanObject(onCreatePanelMenuBODY(preferenceActivity,  featureId, menu, parentJoinPoint));
                    result = o;
                }
                handler.invoke(2, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object) );
            }
		return result;
}

/**
 * Plain path for onCreatePanelView through ctx_onCreatePanelView.
 */
private static final View onCreatePanelViewBODY(PreferenceActivity preferenceActivity, int featureId, JoinPoint thisJoinPoint) {
        return preferenceActivity.ctx_onCreatePanelView(featureId);
    }

/**
 * Plugin advice for onCreatePanelView. A vetoed call returns null, the same value the platform's
 * default implementation returns for a panel view.
 */
private static final Object onCreatePanelViewPluginAdvice(PreferenceActivity preferenceActivity, int featureId, JoinPoint parentJoinPoint, Plugin pluginAspect, AroundClosure ajc$aroundClosure, JoinPoint adviceJoinPoint) {
        Object result = null;
        Signature sig = adviceJoinPoint.getSignature();
        Method meth = pluginAspect.getMethod(sig);
        Object object = adviceJoinPoint.getThis();
        CtxInvocationHandler handler;

            try {
                // catch Java-specific errors only for diagnostic purposes -
                // normally the code should work on any version
                CtxPluginAnnotation preference = pluginAspect.getAnnotation(sig);
                if (preference == null) {
                    // don't worry about it. just do the normal thing.
                    return onCreatePanelViewBODY( preferenceActivity,  featureId, parentJoinPoint );
                }
                String plugin = preference.plugin();
                pluginAspect.setHandler(plugin, object, preference);
                handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) object, plugin);
            } catch (IncompatibleClassChangeError e) {
                Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig);
                throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
            }
            if (handler == null)	{
                // do the normal thing; no plugin
                result = onCreatePanelViewBODY( preferenceActivity,  featureId, parentJoinPoint );
            } else	{
                // otherwise use dynamic proxy. Need the context object.
                // a context has to be set.
                handler.invoke(0, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object));
                Object o = handler.invoke(1, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object) );
                boolean result2 = ((Boolean) o).booleanValue();
                if (result2) {
                    o = onCreatePanelViewBODY(preferenceActivity,  featureId, parentJoinPoint);
                    result = o;
                }
                handler.invoke(2, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object) );
            }

		return result;
}

/**
 * Plain path for onCreate(Bundle). It is reached only from the Plugin advice, which itself runs
 * only after the activity advice has done policy setup.
 */
private static final void onCreateBODY(PreferenceActivity preferenceActivity, Bundle savedInstanceState, JoinPoint thisJoinPoint) {
        preferenceActivity.ctx_onCreate(savedInstanceState);
    }

/**
 * Plugin advice for onCreate(Bundle), entered from onCreatePluginProceed. If phase 1 answers false
 * the superclass onCreate is skipped entirely, even though policy setup has already run.
 */
private static final Object onCreatePluginAdvice(PreferenceActivity preferenceActivity, Bundle savedInstanceState, JoinPoint parentJoinPoint, Plugin pluginAspect, AroundClosure ajc$aroundClosure, JoinPoint adviceJoinPoint) {
        Signature sig = adviceJoinPoint.getSignature();
        Method meth = pluginAspect.getMethod(sig);
        Object object = adviceJoinPoint.getThis();
        CtxInvocationHandler handler;

            try {
                // catch Java-specific errors only for diagnostic purposes -
                // normally the code should work on any version
                CtxPluginAnnotation preference = pluginAspect.getAnnotation(sig);
                if (preference == null) {
                    // don't worry about it. just do the normal thing.
                    onCreateBODY( preferenceActivity,  savedInstanceState, parentJoinPoint );
                    return null;
                }
                String plugin = preference.plugin();
                pluginAspect.setHandler(plugin, object, preference);
                handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) object, plugin);
            } catch (IncompatibleClassChangeError e) {
                Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig);
                throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
            }
            if (handler == null)	{
                // do the normal thing; no plugin
                onCreateBODY( preferenceActivity,  savedInstanceState, parentJoinPoint );
            } else	{
                // otherwise use dynamic proxy. Need the context object.
                // a context has to be set.
                handler.invoke(0, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object));
                Object o = handler.invoke(1, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object) );
                boolean result2 = ((Boolean) o).booleanValue();
                if (result2) {
                    onCreateBODY(preferenceActivity,  savedInstanceState, parentJoinPoint);
                }
                handler.invoke(2, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object) );
            }
        return null;
}

/**
 * Plain path for onCreate with a PersistableBundle through the two-argument ctx_onCreate.
 */
private static final void onCreatePersistableBODY(PreferenceActivity preferenceActivity, Bundle savedInstanceState, PersistableBundle persistentState, JoinPoint thisJoinPoint) {
        preferenceActivity.ctx_onCreate(savedInstanceState, persistentState);
    }

/**
 * Plugin advice for the persistable onCreate; both bundles reach the superclass unchanged when it
 * runs.
 */
private static final Object onCreatePersistablePluginAdvice(PreferenceActivity preferenceActivity, Bundle savedInstanceState, PersistableBundle persistentState, JoinPoint parentJoinPoint, Plugin pluginAspect, AroundClosure ajc$aroundClosure, JoinPoint adviceJoinPoint) {
        Signature sig = adviceJoinPoint.getSignature();
        Method meth = pluginAspect.getMethod(sig);
        Object object = adviceJoinPoint.getThis();
        CtxInvocationHandler handler;

            try {
                // catch Java-specific errors only for diagnostic purposes -
                // normally the code should work on any version
                CtxPluginAnnotation preference = pluginAspect.getAnnotation(sig);
                if (preference == null) {
                    // don't worry about it. just do the normal thing.
                    onCreatePersistableBODY( preferenceActivity,  savedInstanceState, persistentState, parentJoinPoint );
                    return null;
                }
                String plugin = preference.plugin();
                pluginAspect.setHandler(plugin, object, preference);
                handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) object, plugin);
            } catch (IncompatibleClassChangeError e) {
                Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig);
                throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
            }
            if (handler == null)	{
                // do the normal thing; no plugin
                onCreatePersistableBODY( preferenceActivity,  savedInstanceState, persistentState, parentJoinPoint );
            } else	{
                // otherwise use dynamic proxy. Need the context object.
                // a context has to be set.
                handler.invoke(0, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object));
                Object o = handler.invoke(1, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object) );
                boolean result2 = ((Boolean) o).booleanValue();
                if (result2) {
                    onCreatePersistableBODY(preferenceActivity,  savedInstanceState, persistentState, parentJoinPoint);
                }
                handler.invoke(2, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object) );
            }
        return null;
}

/**
 * Proceed step of the onCreate(Bundle) activity advice. It always continues into the Plugin
 * advice, passing the same JoinPoint as both the parent and the advice join point.
 */
private static final void onCreatePluginProceed(PreferenceActivity preferenceActivity, Bundle savedInstanceState, JoinPoint parentJoinPoint) {
        onCreatePluginAdvice(preferenceActivity, savedInstanceState, parentJoinPoint, Plugin.aspectOf(), null, parentJoinPoint);
    }

/**
 * Proceed step for the persistable onCreate, continuing into its Plugin advice in the same way.
 */
private static final void onCreatePersistableProceed(PreferenceActivity preferenceActivity, Bundle savedInstanceState, PersistableBundle persistentState, JoinPoint parentJoinPoint) {
	      onCreatePersistablePluginAdvice(preferenceActivity, savedInstanceState, persistentState, parentJoinPoint, Plugin.aspectOf(), null, parentJoinPoint) ;
		      }
		      
/**
 * Activity advice for onCreate(Bundle, PersistableBundle). Policy setup comes first:
 * PolicyManager.initialize, then PolicyManager.onCreate, each with ClipboardAspect's counter
 * raised. Only then does the call proceed to the Plugin advice and the superclass onCreate. It
 * returns null.
 */
private static final Object onCreatePersistableActivityAdvice(PreferenceActivity preferenceActivity, Bundle savedInstanceState, PersistableBundle persistentState, JoinPoint parentJoinPoint, ActivityAspect aspect, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint) {
		      //get the activity    
		      	  Activity activity= (Activity) thisJoinPoint.getThis();
		      
		      // Raising the clipboard counter makes any getSystemService call made during
		      // initialisation return the real service rather than a clipboard proxy; the finally
		      // block keeps the counter balanced if initialize throws.
		      ClipboardAspect.ajc$cflowCounter$0.inc();
		      try {
		          PolicyManager.initialize(activity);
		      } finally {
		          ClipboardAspect.ajc$cflowCounter$0.dec();
		      }

		      // Same guard for PolicyManager.onCreate, which runs only after initialize has
		      // returned.
		      ClipboardAspect.ajc$cflowCounter$0.inc();
		      try {
		          PolicyManager.onCreate(activity);
		      } finally {
		          ClipboardAspect.ajc$cflowCounter$0.dec();
		      }

		      Log.d("ActivityAspect", "onCreate");
		      // The superclass onCreate runs after both policy calls, so policy state is in place
		      // before the activity builds its content.
		      onCreatePersistableProceed(preferenceActivity, savedInstanceState, persistentState, parentJoinPoint);
		      return null;
		   }

/**
 * Activity advice for onCreate(Bundle), in the same order as the persistable variant: initialize,
 * then the policy onCreate, then the Plugin advice and the superclass onCreate.
 */
private static final Object onCreateActivityAdvice(PreferenceActivity preferenceActivity, Bundle savedInstanceState, JoinPoint parentJoinPoint, ActivityAspect aspect, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint) {
		      //get the activity    
		      	  Activity activity= (Activity) thisJoinPoint.getThis();
		      
		      // The counter is raised and lowered around initialize alone, so the two policy calls
		      // are guarded separately.
		      ClipboardAspect.ajc$cflowCounter$0.inc();
		      try {
		          PolicyManager.initialize(activity);
		      } finally {
		          ClipboardAspect.ajc$cflowCounter$0.dec();
		      }

		      // Guard for the policy onCreate; a throw here still lowers the counter before it
		      // propagates to the wrapper's finally.
		      ClipboardAspect.ajc$cflowCounter$0.inc();
		      try {
		          PolicyManager.onCreate(activity);
		      } finally {
		          ClipboardAspect.ajc$cflowCounter$0.dec();
		      }

		      Log.d("ActivityAspect", "onCreate");
		      // Reached only when both policy calls returned normally.
		      onCreatePluginProceed(preferenceActivity, savedInstanceState, parentJoinPoint);
		      return null;
    }

/**
 * Plain path for onDestroy through ctx_onDestroy.
 */
private static final void onDestroyBODY(PreferenceActivity preferenceActivity, JoinPoint thisJoinPoint) {
        preferenceActivity.ctx_onDestroy();
    }

/**
 * Plugin advice for onDestroy. When phase 1 answers false the superclass onDestroy is not called
 * for this instance.
 */
private static final Object onDestroyPluginAdvice(PreferenceActivity preferenceActivity, JoinPoint parentJoinPoint, Plugin pluginAspect, AroundClosure ajc$aroundClosure, JoinPoint adviceJoinPoint) {
        Signature sig = adviceJoinPoint.getSignature();
        Method meth = pluginAspect.getMethod(sig);
        Object object = adviceJoinPoint.getThis();
        CtxInvocationHandler handler;

            try {
                // catch Java-specific errors only for diagnostic purposes -
                // normally the code should work on any version
                CtxPluginAnnotation preference = pluginAspect.getAnnotation(sig);
                if (preference == null) {
                    // don't worry about it. just do the normal thing.
                    onDestroyBODY( preferenceActivity, parentJoinPoint );
                    return null;
                }
                String plugin = preference.plugin();
                pluginAspect.setHandler(plugin, object, preference);
                handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) object, plugin);
            } catch (IncompatibleClassChangeError e) {
                Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig);
                throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
            }
            if (handler == null)	{
                // do the normal thing; no plugin
                onDestroyBODY( preferenceActivity, parentJoinPoint );
            } else	{
                // otherwise use dynamic proxy. Need the context object.
                // a context has to be set.
                handler.invoke(0, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object));
                Object o = handler.invoke(1, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object) );
                boolean result2 = ((Boolean) o).booleanValue();
                if (result2) {
                    onDestroyBODY(preferenceActivity, parentJoinPoint);
                }
                handler.invoke(2, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object) );
            }

        return null;
}

/**
 * Plain path for onKeyDown, returning whether the superclass handled the key.
 */
private static final boolean onKeyDownBODY(PreferenceActivity preferenceActivity, int keyCode, KeyEvent event, JoinPoint thisJoinPoint) {
        return preferenceActivity.ctx_onKeyDown(keyCode, event);
    }

/**
 * Plugin advice for key-down events. A vetoed call leaves result null, which the wrapper turns
 * into false, so the key is reported as not handled.
 */
private static final Object onKeyDownPluginAdvice(PreferenceActivity preferenceActivity, int keyCode, KeyEvent event, JoinPoint parentJoinPoint, Plugin pluginAspect, AroundClosure ajc$aroundClosure, JoinPoint adviceJoinPoint) {
        Object result = null;
        Signature sig = adviceJoinPoint.getSignature();
        Method meth = pluginAspect.getMethod(sig);
        Object object = adviceJoinPoint.getThis();
        CtxInvocationHandler handler;

            try {
                // catch Java-specific errors only for diagnostic purposes -
                // normally the code should work on any version
                CtxPluginAnnotation preference = pluginAspect.getAnnotation(sig);
                if (preference == null) {
                    // don't worry about it. just do the normal thing.
                    return Conversions.booleanObject(onKeyDownBODY( preferenceActivity,  keyCode, event, parentJoinPoint ));
                }
                String plugin = preference.plugin();
                pluginAspect.setHandler(plugin, object, preference);
                handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) object, plugin);
            } catch (IncompatibleClassChangeError e) {
                Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig);
                throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
            }
            if (handler == null)	{
                // do the normal thing; no plugin
                result = Conversions.booleanObject(onKeyDownBODY( preferenceActivity,  keyCode, event, parentJoinPoint ));
            } else	{
                // otherwise use dynamic proxy. Need the context object.
                // a context has to be set.
                handler.invoke(0, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object));
                Object o = handler.invoke(1, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object) );
                boolean result2 = ((Boolean) o).booleanValue();
                if (result2) {
                    o = Conversions.booleanObject(onKeyDownBODY(preferenceActivity,  keyCode, event, parentJoinPoint));
                    result = o;
                }
                handler.invoke(2, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object) );
            }
		return result;
}

/**
 * Plain path for onKeyLongPress through ctx_onKeyLongPress.
 */
private static final boolean onKeyLongPressBODY(PreferenceActivity preferenceActivity, int keyCode, KeyEvent event, JoinPoint thisJoinPoint) {
        return preferenceActivity.ctx_onKeyLongPress(keyCode, event);
    }

/**
 * Plugin advice for long presses with the same boxing and false-on-veto outcome as onKeyDown; the
 * key code reaches the handler boxed as Integer.
 */
private static final Object onKeyLongPressPluginAdvice(PreferenceActivity preferenceActivity, int keyCode, KeyEvent event, JoinPoint parentJoinPoint, Plugin pluginAspect, AroundClosure ajc$aroundClosure, JoinPoint adviceJoinPoint) {
        Object result = null;
        Signature sig = adviceJoinPoint.getSignature();
        Method meth = pluginAspect.getMethod(sig);
        Object object = adviceJoinPoint.getThis();
        CtxInvocationHandler handler;

            try {
                // catch Java-specific errors only for diagnostic purposes -
                // normally the code should work on any version
                CtxPluginAnnotation preference = pluginAspect.getAnnotation(sig);
                if (preference == null) {
                    // don't worry about it. just do the normal thing.
                    return Conversions.booleanObject(onKeyLongPressBODY( preferenceActivity,  keyCode, event, parentJoinPoint ));
                }
                String plugin = preference.plugin();
                pluginAspect.setHandler(plugin, object, preference);
                handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) object, plugin);
            } catch (IncompatibleClassChangeError e) {
                Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig);
                throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
            }
            if (handler == null)	{
                // do the normal thing; no plugin
                result = Conversions.booleanObject(onKeyLongPressBODY( preferenceActivity,  keyCode, event, parentJoinPoint ));
            } else	{
                // otherwise use dynamic proxy. Need the context object.
                // a context has to be set.
                handler.invoke(0, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object));
                Object o = handler.invoke(1, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object) );
                boolean result2 = ((Boolean) o).booleanValue();
                if (result2) {
                    o = Conversions.booleanObject(onKeyLongPressBODY(preferenceActivity,  keyCode, event, parentJoinPoint));
                    result = o;
                }
                handler.invoke(2, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object) );
            }
		return result;
}

/**
 * Plain path for onKeyUp through ctx_onKeyUp.
 */
private static final boolean onKeyUpBODY(PreferenceActivity preferenceActivity, int keyCode, KeyEvent event, JoinPoint thisJoinPoint) {
        return preferenceActivity.ctx_onKeyUp(keyCode, event);
    }

/**
 * Plugin advice for key-up events; like the other key hooks, the handler path yields false unless
 * phase 1 allows the superclass call.
 */
private static final Object onKeyUpPluginAdvice(PreferenceActivity preferenceActivity, int keyCode, KeyEvent event, JoinPoint parentJoinPoint, Plugin pluginAspect, AroundClosure ajc$aroundClosure, JoinPoint adviceJoinPoint) {
        Object result = null;
        Signature sig = adviceJoinPoint.getSignature();
        Method meth = pluginAspect.getMethod(sig);
        Object object = adviceJoinPoint.getThis();
        CtxInvocationHandler handler;

            try {
                // catch Java-specific errors only for diagnostic purposes -
                // normally the code should work on any version
                CtxPluginAnnotation preference = pluginAspect.getAnnotation(sig);
                if (preference == null) {
                    // don't worry about it. just do the normal thing.
                    return Conversions.booleanObject(onKeyUpBODY( preferenceActivity,  keyCode, event, parentJoinPoint ));
                }
                String plugin = preference.plugin();
                pluginAspect.setHandler(plugin, object, preference);
                handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) object, plugin);
            } catch (IncompatibleClassChangeError e) {
                Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig);
                throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
            }
            if (handler == null)	{
                // do the normal thing; no plugin
                result = Conversions.booleanObject(onKeyUpBODY( preferenceActivity,  keyCode, event, parentJoinPoint ));
            } else	{
                // otherwise use dynamic proxy. Need the context object.
                // a context has to be set.
                handler.invoke(0, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object));
                Object o = handler.invoke(1, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object) );
                boolean result2 = ((Boolean) o).booleanValue();
                if (result2) {
                    o = Conversions.booleanObject(onKeyUpBODY(preferenceActivity,  keyCode, event, parentJoinPoint));
                    result = o;
                }
                handler.invoke(2, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object) );
            }
		return result;
}

/**
 * Plain path for onNewIntent through ctx_onNewIntent.
 */
private static final void onNewIntentBODY(PreferenceActivity preferenceActivity, Intent intent, JoinPoint thisJoinPoint) {
        preferenceActivity.ctx_onNewIntent(intent);
    }

/**
 * Plugin advice for onNewIntent. The intent given to the superclass is the one received; the
 * handler sees the same object in its argument array.
 */
private static final Object onNewIntentPluginAdvice(PreferenceActivity preferenceActivity, Intent intent, JoinPoint parentJoinPoint, Plugin pluginAspect, AroundClosure ajc$aroundClosure, JoinPoint adviceJoinPoint) {
        Signature sig = adviceJoinPoint.getSignature();
        Method meth = pluginAspect.getMethod(sig);
        Object object = adviceJoinPoint.getThis();
        CtxInvocationHandler handler;

            try {
                // catch Java-specific errors only for diagnostic purposes -
                // normally the code should work on any version
                CtxPluginAnnotation preference = pluginAspect.getAnnotation(sig);
                if (preference == null) {
                    // don't worry about it. just do the normal thing.
                    onNewIntentBODY( preferenceActivity,  intent, parentJoinPoint );
                    return null;
                }
                String plugin = preference.plugin();
                pluginAspect.setHandler(plugin, object, preference);
                handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) object, plugin);
            } catch (IncompatibleClassChangeError e) {
                Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig);
                throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
            }
            if (handler == null)	{
                // do the normal thing; no plugin
                onNewIntentBODY( preferenceActivity,  intent, parentJoinPoint );
            } else	{
                // otherwise use dynamic proxy. Need the context object.
                // a context has to be set.
                handler.invoke(0, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object));
                Object o = handler.invoke(1, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object) );
                boolean result2 = ((Boolean) o).booleanValue();
                if (result2) {
                    onNewIntentBODY(preferenceActivity,  intent, parentJoinPoint);
                }
                handler.invoke(2, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object) );
            }
        return null;
}

/**
 * Plain path for onPause through ctx_onPause.
 */
private static final void onPauseBODY(PreferenceActivity preferenceActivity, JoinPoint thisJoinPoint) {
        preferenceActivity.ctx_onPause();
    }

/**
 * Plugin advice for onPause with the usual three-phase flow and no result.
 */
private static final Object onPausePluginAdvice(PreferenceActivity preferenceActivity, JoinPoint parentJoinPoint, Plugin pluginAspect, AroundClosure ajc$aroundClosure, JoinPoint adviceJoinPoint) {
        Signature sig = adviceJoinPoint.getSignature();
        Method meth = pluginAspect.getMethod(sig);
        Object object = adviceJoinPoint.getThis();
        CtxInvocationHandler handler;

            try {
                // catch Java-specific errors only for diagnostic purposes -
                // normally the code should work on any version
                CtxPluginAnnotation preference = pluginAspect.getAnnotation(sig);
                if (preference == null) {
                    // don't worry about it. just do the normal thing.
                    onPauseBODY( preferenceActivity, parentJoinPoint );
                    return null;
                }
                String plugin = preference.plugin();
                pluginAspect.setHandler(plugin, object, preference);
                handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) object, plugin);
            } catch (IncompatibleClassChangeError e) {
                Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig);
                throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
            }
            if (handler == null)	{
                // do the normal thing; no plugin
                onPauseBODY( preferenceActivity, parentJoinPoint );
            } else	{
                // otherwise use dynamic proxy. Need the context object.
                // a context has to be set.
                handler.invoke(0, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object));
                Object o = handler.invoke(1, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object) );
                boolean result2 = ((Boolean) o).booleanValue();
                if (result2) {
                    onPauseBODY(preferenceActivity, parentJoinPoint);
                }
                handler.invoke(2, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object) );
            }
        return null;
}

/**
 * Plain path for onPostCreate(Bundle) through ctx_onPostCreate.
 */
private static final void onPostCreateBODY(PreferenceActivity preferenceActivity, Bundle savedInstanceState, JoinPoint thisJoinPoint) {
        preferenceActivity.ctx_onPostCreate(savedInstanceState);
    }

/**
 * Plugin advice for onPostCreate(Bundle). Unlike onCreate it has no policy step in front of it;
 * the wrapper calls it directly.
 */
private static final Object onPostCreatePluginAdvice(PreferenceActivity preferenceActivity, Bundle savedInstanceState, JoinPoint parentJoinPoint, Plugin pluginAspect, AroundClosure ajc$aroundClosure, JoinPoint adviceJoinPoint) {
        Signature sig = adviceJoinPoint.getSignature();
        Method meth = pluginAspect.getMethod(sig);
        Object object = adviceJoinPoint.getThis();
        CtxInvocationHandler handler;

            try {
                // catch Java-specific errors only for diagnostic purposes -
                // normally the code should work on any version
                CtxPluginAnnotation preference = pluginAspect.getAnnotation(sig);
                if (preference == null) {
                    // don't worry about it. just do the normal thing.
                    onPostCreateBODY( preferenceActivity,  savedInstanceState, parentJoinPoint );
                    return null;
                }
                String plugin = preference.plugin();
                pluginAspect.setHandler(plugin, object, preference);
                handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) object, plugin);
            } catch (IncompatibleClassChangeError e) {
                Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig);
                throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
            }
            if (handler == null)	{
                // do the normal thing; no plugin
                onPostCreateBODY( preferenceActivity,  savedInstanceState, parentJoinPoint );
            } else	{
                // otherwise use dynamic proxy. Need the context object.
                // a context has to be set.
                handler.invoke(0, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object));
                Object o = handler.invoke(1, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object) );
                boolean result2 = ((Boolean) o).booleanValue();
                if (result2) {
                    onPostCreateBODY(preferenceActivity,  savedInstanceState, parentJoinPoint);
                }
                handler.invoke(2, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object) );
            }
        return null;
}

/**
 * Plain path for the persistable onPostCreate.
 */
private static final void onPostCreatePersistableBODY(PreferenceActivity preferenceActivity, Bundle savedInstanceState, PersistableBundle persistentState, JoinPoint thisJoinPoint) {
        preferenceActivity.ctx_onPostCreate(savedInstanceState, persistentState);
    }

/**
 * Plugin advice for onPostCreate with a PersistableBundle, following the same flow as the
 * one-bundle version.
 */
private static final Object onPostCreatePersistablePluginAdvice(PreferenceActivity preferenceActivity, Bundle savedInstanceState, PersistableBundle persistentState, JoinPoint parentJoinPoint, Plugin pluginAspect, AroundClosure ajc$aroundClosure, JoinPoint adviceJoinPoint) {
        Signature sig = adviceJoinPoint.getSignature();
        Method meth = pluginAspect.getMethod(sig);
        Object object = adviceJoinPoint.getThis();
        CtxInvocationHandler handler;

            try {
                // catch Java-specific errors only for diagnostic purposes -
                // normally the code should work on any version
                CtxPluginAnnotation preference = pluginAspect.getAnnotation(sig);
                if (preference == null) {
                    // don't worry about it. just do the normal thing.
                    onPostCreatePersistableBODY( preferenceActivity,  savedInstanceState, persistentState, parentJoinPoint );
                    return null;
                }
                String plugin = preference.plugin();
                pluginAspect.setHandler(plugin, object, preference);
                handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) object, plugin);
            } catch (IncompatibleClassChangeError e) {
                Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig);
                throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
            }
            if (handler == null)	{
                // do the normal thing; no plugin
                onPostCreatePersistableBODY( preferenceActivity,  savedInstanceState, persistentState, parentJoinPoint );
            } else	{
                // otherwise use dynamic proxy. Need the context object.
                // a context has to be set.
                handler.invoke(0, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object));
                Object o = handler.invoke(1, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object) );
                boolean result2 = ((Boolean) o).booleanValue();
                if (result2) {
                    onPostCreatePersistableBODY(preferenceActivity,  savedInstanceState, persistentState, parentJoinPoint);
                }
                handler.invoke(2, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object) );
            }
        return null;
}

/**
 * Plain path for onPostResume through ctx_onPostResume.
 */
private static final void onPostResumeBODY(PreferenceActivity preferenceActivity, JoinPoint thisJoinPoint) {
        preferenceActivity.ctx_onPostResume();
    }

/**
 * Plugin advice for onPostResume with the usual flow.
 */
private static final Object onPostResumePluginAdvice(PreferenceActivity preferenceActivity, JoinPoint parentJoinPoint, Plugin pluginAspect, AroundClosure ajc$aroundClosure, JoinPoint adviceJoinPoint) {
        Signature sig = adviceJoinPoint.getSignature();
        Method meth = pluginAspect.getMethod(sig);
        Object object = adviceJoinPoint.getThis();
        CtxInvocationHandler handler;

            try {
                // catch Java-specific errors only for diagnostic purposes -
                // normally the code should work on any version
                CtxPluginAnnotation preference = pluginAspect.getAnnotation(sig);
                if (preference == null) {
                    // don't worry about it. just do the normal thing.
                    onPostResumeBODY( preferenceActivity, parentJoinPoint );
                    return null;
                }
                String plugin = preference.plugin();
                pluginAspect.setHandler(plugin, object, preference);
                handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) object, plugin);
            } catch (IncompatibleClassChangeError e) {
                Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig);
                throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
            }
            if (handler == null)	{
                // do the normal thing; no plugin
                onPostResumeBODY( preferenceActivity, parentJoinPoint );
            } else	{
                // otherwise use dynamic proxy. Need the context object.
                // a context has to be set.
                handler.invoke(0, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object));
                Object o = handler.invoke(1, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object) );
                boolean result2 = ((Boolean) o).booleanValue();
                if (result2) {
                    onPostResumeBODY(preferenceActivity, parentJoinPoint);
                }
                handler.invoke(2, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object) );
            }

        return null;
}

/**
 * Plain path for onRestart through ctx_onRestart.
 */
private static final void onRestartBODY(PreferenceActivity preferenceActivity, JoinPoint thisJoinPoint) {
        preferenceActivity.ctx_onRestart();
    }

/**
 * Plugin advice for onRestart with the usual flow.
 */
private static final Object onRestartPluginAdvice(PreferenceActivity preferenceActivity, JoinPoint parentJoinPoint, Plugin pluginAspect, AroundClosure ajc$aroundClosure, JoinPoint adviceJoinPoint) {
        Signature sig = adviceJoinPoint.getSignature();
        Method meth = pluginAspect.getMethod(sig);
        Object object = adviceJoinPoint.getThis();
        CtxInvocationHandler handler;

            try {
                // catch Java-specific errors only for diagnostic purposes -
                // normally the code should work on any version
                CtxPluginAnnotation preference = pluginAspect.getAnnotation(sig);
                if (preference == null) {
                    // don't worry about it. just do the normal thing.
                    onRestartBODY( preferenceActivity, parentJoinPoint );
                    return null;
                }
                String plugin = preference.plugin();
                pluginAspect.setHandler(plugin, object, preference);
                handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) object, plugin);
            } catch (IncompatibleClassChangeError e) {
                Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig);
                throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
            }
            if (handler == null)	{
                // do the normal thing; no plugin
                onRestartBODY( preferenceActivity, parentJoinPoint );
            } else	{
                // otherwise use dynamic proxy. Need the context object.
                // a context has to be set.
                handler.invoke(0, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object));
                Object o = handler.invoke(1, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object) );
                boolean result2 = ((Boolean) o).booleanValue();
                if (result2) {
                    onRestartBODY(preferenceActivity, parentJoinPoint);
                }
                handler.invoke(2, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object) );
            }

        return null;
}

/**
 * Plain path for onRestoreInstanceState(Bundle).
 */
private static final void onRestoreInstanceStateBODY(PreferenceActivity preferenceActivity, Bundle savedInstanceState, JoinPoint thisJoinPoint) {
        preferenceActivity.ctx_onRestoreInstanceState(savedInstanceState);
    }

/**
 * Plugin advice for restoring state. A vetoed call leaves the superclass restore undone, so saved
 * view state is not applied by the superclass.
 */
private static final Object onRestoreInstanceStatePluginAdvice(PreferenceActivity preferenceActivity, Bundle savedInstanceState, JoinPoint parentJoinPoint, Plugin pluginAspect, AroundClosure ajc$aroundClosure, JoinPoint adviceJoinPoint) {
        Signature sig = adviceJoinPoint.getSignature();
        Method meth = pluginAspect.getMethod(sig);
        Object object = adviceJoinPoint.getThis();
        CtxInvocationHandler handler;

            try {
                // catch Java-specific errors only for diagnostic purposes -
                // normally the code should work on any version
                CtxPluginAnnotation preference = pluginAspect.getAnnotation(sig);
                if (preference == null) {
                    // don't worry about it. just do the normal thing.
                    onRestoreInstanceStateBODY( preferenceActivity,  savedInstanceState, parentJoinPoint );
                    return null;
                }
                String plugin = preference.plugin();
                pluginAspect.setHandler(plugin, object, preference);
                handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) object, plugin);
            } catch (IncompatibleClassChangeError e) {
                Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig);
                throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
            }
            if (handler == null)	{
                // do the normal thing; no plugin
                onRestoreInstanceStateBODY( preferenceActivity,  savedInstanceState, parentJoinPoint );
            } else	{
                // otherwise use dynamic proxy. Need the context object.
                // a context has to be set.
                handler.invoke(0, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object));
                Object o = handler.invoke(1, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object) );
                boolean result2 = ((Boolean) o).booleanValue();
                if (result2) {
                    onRestoreInstanceStateBODY(preferenceActivity,  savedInstanceState, parentJoinPoint);
                }
                handler.invoke(2, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object) );
            }
        return null;
}

/**
 * Plain path for the persistable onRestoreInstanceState.
 */
private static final void onRestoreInstanceStatePersistableBODY(PreferenceActivity preferenceActivity, Bundle savedInstanceState, PersistableBundle persistentState, JoinPoint thisJoinPoint) {
        preferenceActivity.ctx_onRestoreInstanceState(savedInstanceState, persistentState);
    }

/**
 * Plugin advice for restoring with a PersistableBundle; both bundles reach the superclass only
 * when phase 1 allows it.
 */
private static final Object onRestoreInstanceStatePersistablePluginAdvice(PreferenceActivity preferenceActivity, Bundle savedInstanceState, PersistableBundle persistentState, JoinPoint parentJoinPoint, Plugin pluginAspect, AroundClosure ajc$aroundClosure, JoinPoint adviceJoinPoint) {
        Signature sig = adviceJoinPoint.getSignature();
        Method meth = pluginAspect.getMethod(sig);
        Object object = adviceJoinPoint.getThis();
        CtxInvocationHandler handler;

            try {
                // catch Java-specific errors only for diagnostic purposes -
                // normally the code should work on any version
                CtxPluginAnnotation preference = pluginAspect.getAnnotation(sig);
                if (preference == null) {
                    // don't worry about it. just do the normal thing.
                    onRestoreInstanceStatePersistableBODY( preferenceActivity,  savedInstanceState, persistentState, parentJoinPoint );
                    return null;
                }
                String plugin = preference.plugin();
                pluginAspect.setHandler(plugin, object, preference);
                handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) object, plugin);
            } catch (IncompatibleClassChangeError e) {
                Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig);
                throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
            }
            if (handler == null)	{
                // do the normal thing; no plugin
                onRestoreInstanceStatePersistableBODY( preferenceActivity,  savedInstanceState, persistentState, parentJoinPoint );
            } else	{
                // otherwise use dynamic proxy. Need the context object.
                // a context has to be set.
                handler.invoke(0, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object));
                Object o = handler.invoke(1, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object) );
                boolean result2 = ((Boolean) o).booleanValue();
                if (result2) {
                    onRestoreInstanceStatePersistableBODY(preferenceActivity,  savedInstanceState, persistentState, parentJoinPoint);
                }
                handler.invoke(2, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object) );
            }
        return null;
}

/**
 * Plain path for onResume through ctx_onResume.
 */
private static final void onResumeBODY(PreferenceActivity preferenceActivity, JoinPoint thisJoinPoint) {
        preferenceActivity.ctx_onResume();
    }

/**
 * Plugin advice for onResume with the usual flow.
 */
private static final Object onResumePluginAdvice(PreferenceActivity preferenceActivity, JoinPoint parentJoinPoint, Plugin pluginAspect, AroundClosure ajc$aroundClosure, JoinPoint adviceJoinPoint) {
        Signature sig = adviceJoinPoint.getSignature();
        Method meth = pluginAspect.getMethod(sig);
        Object object = adviceJoinPoint.getThis();
        CtxInvocationHandler handler;

            try {
                // catch Java-specific errors only for diagnostic purposes -
                // normally the code should work on any version
                CtxPluginAnnotation preference = pluginAspect.getAnnotation(sig);
                if (preference == null) {
                    // don't worry about it. just do the normal thing.
                    onResumeBODY( preferenceActivity, parentJoinPoint );
                    return null;
                }
                String plugin = preference.plugin();
                pluginAspect.setHandler(plugin, object, preference);
                handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) object, plugin);
            } catch (IncompatibleClassChangeError e) {
                Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig);
                throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
            }
            if (handler == null)	{
                // do the normal thing; no plugin
                onResumeBODY( preferenceActivity, parentJoinPoint );
            } else	{
                // otherwise use dynamic proxy. Need the context object.
                // a context has to be set.
                handler.invoke(0, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object));
                Object o = handler.invoke(1, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object) );
                boolean result2 = ((Boolean) o).booleanValue();
                if (result2) {
                    onResumeBODY(preferenceActivity, parentJoinPoint);
                }
                handler.invoke(2, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object) );
            }
        return null;
}

/**
 * Plain path for onSaveInstanceState(Bundle).
 */
private static final void onSaveInstanceStateBODY(PreferenceActivity preferenceActivity, Bundle outState, JoinPoint thisJoinPoint) {
        preferenceActivity.ctx_onSaveInstanceState(outState);
    }

/**
 * Plugin advice for saving state. A vetoed call leaves outState without whatever the superclass
 * would have written into it.
 */
private static final Object onSaveInstanceStatePluginAdvice(PreferenceActivity preferenceActivity, Bundle outState, JoinPoint parentJoinPoint, Plugin pluginAspect, AroundClosure ajc$aroundClosure, JoinPoint adviceJoinPoint) {
        Signature sig = adviceJoinPoint.getSignature();
        Method meth = pluginAspect.getMethod(sig);
        Object object = adviceJoinPoint.getThis();
        CtxInvocationHandler handler;

            try {
                // catch Java-specific errors only for diagnostic purposes -
                // normally the code should work on any version
                CtxPluginAnnotation preference = pluginAspect.getAnnotation(sig);
                if (preference == null) {
                    // don't worry about it. just do the normal thing.
                    onSaveInstanceStateBODY( preferenceActivity,  outState, parentJoinPoint );
                    return null;
                }
                String plugin = preference.plugin();
                pluginAspect.setHandler(plugin, object, preference);
                handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) object, plugin);
            } catch (IncompatibleClassChangeError e) {
                Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig);
                throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
            }
            if (handler == null)	{
                // do the normal thing; no plugin
                onSaveInstanceStateBODY( preferenceActivity,  outState, parentJoinPoint );
            } else	{
                // otherwise use dynamic proxy. Need the context object.
                // a context has to be set.
                handler.invoke(0, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object));
                Object o = handler.invoke(1, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object) );
                boolean result2 = ((Boolean) o).booleanValue();
                if (result2) {
                    onSaveInstanceStateBODY(preferenceActivity,  outState, parentJoinPoint);
                }
                handler.invoke(2, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object) );
            }
        return null;
}

/**
 * Plain path for the persistable onSaveInstanceState; the second bundle is named outState2 here.
 */
private static final void onSaveInstanceStatePersistableBODY(PreferenceActivity preferenceActivity, Bundle outState, PersistableBundle outState2, JoinPoint thisJoinPoint) {
        preferenceActivity.ctx_onSaveInstanceState(outState, outState2);
    }

/**
 * Plugin advice for saving with a PersistableBundle, following the same flow as the one-bundle
 * version.
 */
private static final Object onSaveInstanceStatePersistablePluginAdvice(PreferenceActivity preferenceActivity, Bundle outState, PersistableBundle outState2, JoinPoint parentJoinPoint, Plugin pluginAspect, AroundClosure ajc$aroundClosure, JoinPoint adviceJoinPoint) {
        Signature sig = adviceJoinPoint.getSignature();
        Method meth = pluginAspect.getMethod(sig);
        Object object = adviceJoinPoint.getThis();
        CtxInvocationHandler handler;

            try {
                // catch Java-specific errors only for diagnostic purposes -
                // normally the code should work on any version
                CtxPluginAnnotation preference = pluginAspect.getAnnotation(sig);
                if (preference == null) {
                    // don't worry about it. just do the normal thing.
                    onSaveInstanceStatePersistableBODY( preferenceActivity,  outState, outState2, parentJoinPoint );
                    return null;
                }
                String plugin = preference.plugin();
                pluginAspect.setHandler(plugin, object, preference);
                handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) object, plugin);
            } catch (IncompatibleClassChangeError e) {
                Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig);
                throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
            }
            if (handler == null)	{
                // do the normal thing; no plugin
                onSaveInstanceStatePersistableBODY( preferenceActivity,  outState, outState2, parentJoinPoint );
            } else	{
                // otherwise use dynamic proxy. Need the context object.
                // a context has to be set.
                handler.invoke(0, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object));
                Object o = handler.invoke(1, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object) );
                boolean result2 = ((Boolean) o).booleanValue();
                if (result2) {
                    onSaveInstanceStatePersistableBODY(preferenceActivity,  outState, outState2, parentJoinPoint);
                }
                handler.invoke(2, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object) );
            }
        return null;
}

/**
 * Plain path for onStart through ctx_onStart.
 */
private static final void onStartBODY(PreferenceActivity preferenceActivity, JoinPoint thisJoinPoint) {
        preferenceActivity.ctx_onStart();
    }

/**
 * Plugin advice for onStart with the usual flow.
 */
private static final Object onStartPluginAdvice(PreferenceActivity preferenceActivity, JoinPoint parentJoinPoint, Plugin pluginAspect, AroundClosure ajc$aroundClosure, JoinPoint adviceJoinPoint) {
        Signature sig = adviceJoinPoint.getSignature();
        Method meth = pluginAspect.getMethod(sig);
        Object object = adviceJoinPoint.getThis();
        CtxInvocationHandler handler;

            try {
                // catch Java-specific errors only for diagnostic purposes -
                // normally the code should work on any version
                CtxPluginAnnotation preference = pluginAspect.getAnnotation(sig);
                if (preference == null) {
                    // don't worry about it. just do the normal thing.
                    onStartBODY( preferenceActivity, parentJoinPoint );
                    return null;
                }
                String plugin = preference.plugin();
                pluginAspect.setHandler(plugin, object, preference);
                handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) object, plugin);
            } catch (IncompatibleClassChangeError e) {
                Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig);
                throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
            }
            if (handler == null)	{
                // do the normal thing; no plugin
                onStartBODY( preferenceActivity, parentJoinPoint );
            } else	{
                // otherwise use dynamic proxy. Need the context object.
                // a context has to be set.
                handler.invoke(0, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object));
                Object o = handler.invoke(1, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object) );
                boolean result2 = ((Boolean) o).booleanValue();
                if (result2) {
                    onStartBODY(preferenceActivity, parentJoinPoint);
                }
                handler.invoke(2, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object) );
            }

        return null;
}

/**
 * Plain path for onStop through ctx_onStop.
 */
private static final void onStopBODY(PreferenceActivity preferenceActivity, JoinPoint thisJoinPoint) {
        preferenceActivity.ctx_onStop();
    }

/**
 * Plugin advice for onStop with the usual flow.
 */
private static final Object onStopPluginAdvice(PreferenceActivity preferenceActivity, JoinPoint parentJoinPoint, Plugin pluginAspect, AroundClosure ajc$aroundClosure, JoinPoint adviceJoinPoint) {
        Signature sig = adviceJoinPoint.getSignature();
        Method meth = pluginAspect.getMethod(sig);
        Object object = adviceJoinPoint.getThis();
        CtxInvocationHandler handler;

            try {
                // catch Java-specific errors only for diagnostic purposes -
                // normally the code should work on any version
                CtxPluginAnnotation preference = pluginAspect.getAnnotation(sig);
                if (preference == null) {
                    // don't worry about it. just do the normal thing.
                    onStopBODY( preferenceActivity, parentJoinPoint );
                    return null;
                }
                String plugin = preference.plugin();
                pluginAspect.setHandler(plugin, object, preference);
                handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) object, plugin);
            } catch (IncompatibleClassChangeError e) {
                Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig);
                throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
            }
            if (handler == null)	{
                // do the normal thing; no plugin
                onStopBODY( preferenceActivity, parentJoinPoint );
            } else	{
                // otherwise use dynamic proxy. Need the context object.
                // a context has to be set.
                handler.invoke(0, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object));
                Object o = handler.invoke(1, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object) );
                boolean result2 = ((Boolean) o).booleanValue();
                if (result2) {
                    onStopBODY(preferenceActivity, parentJoinPoint);
                }
                handler.invoke(2, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object) );
            }

        return null;
}

/**
 * Plain path for onUserInteraction through ctx_onUserInteraction.
 */
private static final void onUserInteractionBODY(PreferenceActivity preferenceActivity, JoinPoint thisJoinPoint) {
        preferenceActivity.ctx_onUserInteraction();
    }

/**
 * Plugin advice for onUserInteraction; it runs for each interaction the platform reports, so the
 * handler is set up and consulted each time.
 */
private static final Object onUserInteractionPluginAdvice(PreferenceActivity preferenceActivity, JoinPoint parentJoinPoint, Plugin pluginAspect, AroundClosure ajc$aroundClosure, JoinPoint adviceJoinPoint) {
        Signature sig = adviceJoinPoint.getSignature();
        Method meth = pluginAspect.getMethod(sig);
        Object object = adviceJoinPoint.getThis();
        CtxInvocationHandler handler;

            try {
                // catch Java-specific errors only for diagnostic purposes -
                // normally the code should work on any version
                CtxPluginAnnotation preference = pluginAspect.getAnnotation(sig);
                if (preference == null) {
                    // don't worry about it. just do the normal thing.
                    onUserInteractionBODY( preferenceActivity, parentJoinPoint );
                    return null;
                }
                String plugin = preference.plugin();
                pluginAspect.setHandler(plugin, object, preference);
                handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) object, plugin);
            } catch (IncompatibleClassChangeError e) {
                Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig);
                throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
            }
            if (handler == null)	{
                // do the normal thing; no plugin
                onUserInteractionBODY( preferenceActivity, parentJoinPoint );
            } else	{
                // otherwise use dynamic proxy. Need the context object.
                // a context has to be set.
                handler.invoke(0, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object));
                Object o = handler.invoke(1, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object) );
                boolean result2 = ((Boolean) o).booleanValue();
                if (result2) {
                    onUserInteractionBODY(preferenceActivity, parentJoinPoint);
                }
                handler.invoke(2, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object) );
            }
        return null;
}

/**
 * Plain path for the three-argument openOrCreateDatabase.
 */
private static final SQLiteDatabase openOrCreateDatabaseBODY(PreferenceActivity preferenceActivity, String name, int mode, SQLiteDatabase.CursorFactory factory, JoinPoint thisJoinPoint) {
        return preferenceActivity.ctx_openOrCreateDatabase(name, mode, factory);
    }

/**
 * Plugin advice for opening a database. The name, mode and factory reach the superclass unchanged;
 * a vetoed call returns null instead of a database, and the wrapper passes that null to its
 * caller.
 */
private static final Object openOrCreateDatabasePluginAdvice(PreferenceActivity preferenceActivity, String name, int mode, SQLiteDatabase.CursorFactory factory, JoinPoint parentJoinPoint, Plugin pluginAspect, AroundClosure ajc$aroundClosure, JoinPoint adviceJoinPoint) {
        Object result = null;
        Signature sig = adviceJoinPoint.getSignature();
        Method meth = pluginAspect.getMethod(sig);
        Object object = adviceJoinPoint.getThis();
        CtxInvocationHandler handler;

            try {
                // catch Java-specific errors only for diagnostic purposes -
                // normally the code should work on any version
                CtxPluginAnnotation preference = pluginAspect.getAnnotation(sig);
                if (preference == null) {
                    // don't worry about it. just do the normal thing.
                    return openOrCreateDatabaseBODY( preferenceActivity,  name, mode, factory, parentJoinPoint );
                }
                String plugin = preference.plugin();
                pluginAspect.setHandler(plugin, object, preference);
                handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) object, plugin);
            } catch (IncompatibleClassChangeError e) {
                Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig);
                throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
            }
            if (handler == null)	{
                // do the normal thing; no plugin
                result = openOrCreateDatabaseBODY( preferenceActivity,  name, mode, factory, parentJoinPoint );
            } else	{
                // otherwise use dynamic proxy. Need the context object.
                // a context has to be set.
                handler.invoke(0, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object));
                Object o = handler.invoke(1, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object) );
                boolean result2 = ((Boolean) o).booleanValue();
                if (result2) {
                    o = openOrCreateDatabaseBODY(preferenceActivity,  name, mode, factory, parentJoinPoint);
                    result = o;
                }
                handler.invoke(2, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object) );
            }
		return result;
}

/**
 * Plain path for the four-argument openOrCreateDatabase with an error handler.
 */
private static final SQLiteDatabase openOrCreateDatabaseHandlerBODY(PreferenceActivity preferenceActivity, String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler, JoinPoint thisJoinPoint) {
        return preferenceActivity.ctx_openOrCreateDatabase(name, mode, factory, errorHandler);
    }

/**
 * Plugin advice for opening a database with an error handler, with the same null-on-veto result as
 * the three-argument form.
 */
private static final Object openOrCreateDatabaseHandlerPluginAdvice(PreferenceActivity preferenceActivity, String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler, JoinPoint parentJoinPoint, Plugin pluginAspect, AroundClosure ajc$aroundClosure, JoinPoint adviceJoinPoint) {
        Object result = null;
        Signature sig = adviceJoinPoint.getSignature();
        Method meth = pluginAspect.getMethod(sig);
        Object object = adviceJoinPoint.getThis();
        CtxInvocationHandler handler;

            try {
                // catch Java-specific errors only for diagnostic purposes -
                // normally the code should work on any version
                CtxPluginAnnotation preference = pluginAspect.getAnnotation(sig);
                if (preference == null) {
                    // don't worry about it. just do the normal thing.
                    return openOrCreateDatabaseHandlerBODY( preferenceActivity,  name, mode, factory, errorHandler, parentJoinPoint );
                }
                String plugin = preference.plugin();
                pluginAspect.setHandler(plugin, object, preference);
                handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) object, plugin);
            } catch (IncompatibleClassChangeError e) {
                Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig);
                throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
            }
            if (handler == null)	{
                // do the normal thing; no plugin
                result = openOrCreateDatabaseHandlerBODY( preferenceActivity,  name, mode, factory, errorHandler, parentJoinPoint );
            } else	{
                // otherwise use dynamic proxy. Need the context object.
                // a context has to be set.
                handler.invoke(0, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object));
                Object o = handler.invoke(1, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object) );
                boolean result2 = ((Boolean) o).booleanValue();
                if (result2) {
                    o = openOrCreateDatabaseHandlerBODY(preferenceActivity,  name, mode, factory, errorHandler, parentJoinPoint);
                    result = o;
                }
                handler.invoke(2, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object) );
            }
		return result;
}

/**
 * Plain path for startActivityForResult(Intent, int), reaching the superclass through
 * ctx_startActivityForResult.
 */
private static final void startActivityForResultBODY(PreferenceActivity preferenceActivity, Intent intent, int requestCode, JoinPoint thisJoinPoint) {
        preferenceActivity.ctx_startActivityForResult(intent, requestCode);
    }

/**
 * Launch-rewrite advice for startActivityForResult(Intent, int). It asks CtxApplicationChooser for
 * a replacement intent. With one, it logs it, records its component through Utils, copies the
 * caller's package name into it when the original intent has non-empty extras, and starts it with
 * the caller's request code. With none, it tags the original intent under the same rule and hands
 * it, the activity and the request code to postProcess. The StartActivityAspect counter stays
 * raised for the whole method.
 */
private static final Object startActivityForResultAspectAdvice(PreferenceActivity preferenceActivity, Intent intent, int requestCode, JoinPoint parentJoinPoint, StartActivityAspect aspect, Intent intent2, int requestCode2, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint) {
		// The outer increment is balanced by the outermost finally and keeps the counter above
		// zero for everything below, including the superclass launch, so nested launches skip this
		// advice.
		StartActivityAspect.ajc$cflowCounter$0.inc();

		try {
			// The inner increments and decrements come in pairs around each step; they raise the
			// count further but never let it fall to zero before the outer finally.
			StartActivityAspect.ajc$cflowCounter$0.inc();

			Intent mdxIntent;
			android.content.Context ctxt;
			try {
				Object o = null;
				// The caller is this activity; it serves as the Context for resolution and for its
				// package name, and is later cast to Activity.
				o = thisJoinPoint.getThis();

				ctxt = (android.content.Context) o;

				StartActivityAspect.ajc$cflowCounter$0.inc();

				try {
					// The resolver receives no fragment here; the fragment variants pass theirs.
					mdxIntent = CtxApplicationChooser.intentResolver(ctxt, null, intent2);
				} finally {
					StartActivityAspect.ajc$cflowCounter$0.dec();
				}
			} finally {
				StartActivityAspect.ajc$cflowCounter$0.dec();
			}
			
			// A non-null value means the resolver produced the intent to launch in place of the
			// original.
			if (mdxIntent != null) {
				StartActivityAspect.ajc$cflowCounter$0.inc();

				try {
					// Logs the resolved intent, not the original.
					Log.i("MDX-Activity",
							new StringBuilder().append("startActivityForResult: ").append(mdxIntent.toString())
									.toString());
				} finally {
					StartActivityAspect.ajc$cflowCounter$0.dec();
				}

				StartActivityAspect.ajc$cflowCounter$0.inc();

				try {
					ComponentName cm =  mdxIntent.getComponent();
					// Records the resolved component with Utils before the launch.
					Utils.setComponentNameStarted(cm);
				 }
				finally {
					StartActivityAspect.ajc$cflowCounter$0.dec();
				}

				Bundle bundle;
				StartActivityAspect.ajc$cflowCounter$0.inc();
				try {
					// The extras test reads the original intent, not the resolved one.
					bundle = intent2.getExtras();
				} finally {
					StartActivityAspect.ajc$cflowCounter$0.dec();
				}
				if (bundle != null) {
					StartActivityAspect.ajc$cflowCounter$0.inc();
					boolean bl;
					try {
						bl = bundle.isEmpty();
					} finally {
						StartActivityAspect.ajc$cflowCounter$0.dec();
					}
					
					// Example: an original intent with one extra gets the package name added to
					// the resolved intent, while one with no extras, or an empty bundle, leads to
					// an untagged resolved intent.
					if (! bl )
					{
						StartActivityAspect.ajc$cflowCounter$0.inc();
						String s;
						try {
							s = ctxt.getPackageName();
						} finally {
							StartActivityAspect.ajc$cflowCounter$0.dec();
						}

						StartActivityAspect.ajc$cflowCounter$0.inc();
						try {
							// Stored under the package-name extra key, replacing any value already
							// held under that key.
							mdxIntent.putExtra("MDX-PackageName", s);
						} finally {
							StartActivityAspect.ajc$cflowCounter$0.dec();
						}
					}
				}

				// The superclass launch uses the resolved intent and the request code bound by the
				// advice, which equals the caller's.
				startActivityForResultBODY(preferenceActivity, mdxIntent, requestCode2, parentJoinPoint);
			}

			else {
				// Without a resolved intent the original is tagged under the same non-empty-extras
				// rule; a null original skips the tagging.
				if (intent2 != null) {
					Bundle bundle;
					StartActivityAspect.ajc$cflowCounter$0.inc();
					try {
						bundle = intent2.getExtras();
					} finally {
						StartActivityAspect.ajc$cflowCounter$0.dec();
					}
						if (bundle != null)
						{
							StartActivityAspect.ajc$cflowCounter$0.inc();
							boolean isEmpty;
							try {
								isEmpty =  bundle.isEmpty();
							} finally {
								StartActivityAspect.ajc$cflowCounter$0.dec();
							}
							if (!isEmpty )
							{
								StartActivityAspect.ajc$cflowCounter$0.inc();
								String s;
								try {
									s = ctxt.getPackageName();
								} finally {
									StartActivityAspect.ajc$cflowCounter$0.dec();
								}

								StartActivityAspect.ajc$cflowCounter$0.inc();
								try {
									intent2.putExtra("MDX-PackageName", s);
								} finally {
									StartActivityAspect.ajc$cflowCounter$0.dec();
								}
							}
						}

				}

				// The caller is cast to Activity for postProcess, which receives the original
				// intent, no fragment and the request code; this branch itself does not call the
				// superclass launch.
				Activity ac = (Activity) ctxt;
				StartActivityAspect.ajc$cflowCounter$0.inc();

				try {
					aspect.postProcess(intent2, ac, null, requestCode2);
				} finally {
					StartActivityAspect.ajc$cflowCounter$0.dec();
				}
			}
		} finally {
			// Final decrement that matches the first increment, returning the counter to its value
			// on entry.
			StartActivityAspect.ajc$cflowCounter$0.dec();
		}

		// The dispatcher discards this null.
		return null;
	}

/**
 * Chooses between the rewrite advice and a direct superclass launch by the StartActivityAspect
 * counter, so a call arriving while any launch advice is active goes straight to the superclass.
 */
private static final void startActivityForResultDispatch(PreferenceActivity preferenceActivity, Intent intent, int requestCode, JoinPoint parentJoinPoint){
	if (!StartActivityAspect.ajc$cflowCounter$0.isValid()) {
         startActivityForResultAspectAdvice(preferenceActivity, intent, requestCode, parentJoinPoint, StartActivityAspect.aspectOf(), intent, requestCode, null, parentJoinPoint);
      } else {
         startActivityForResultBODY(preferenceActivity, intent, requestCode, parentJoinPoint);
      }
	
	}

/**
 * Plugin advice for startActivityForResult(Intent, int). Each path that launches goes through the
 * dispatcher rather than the body, so the intent rewrite applies with or without a plugin handler,
 * and on the handler path whenever phase 1 answers true.
 */
private static final Object startActivityForResultPluginAdvice(PreferenceActivity preferenceActivity, Intent intent, int requestCode, JoinPoint parentJoinPoint, Plugin pluginAspect, AroundClosure ajc$aroundClosure, JoinPoint adviceJoinPoint) {
        Signature sig = adviceJoinPoint.getSignature();
        Method meth = pluginAspect.getMethod(sig);
        Object object = adviceJoinPoint.getThis();
        CtxInvocationHandler handler;

            try {
                // catch Java-specific errors only for diagnostic purposes -
                // normally the code should work on any version
                CtxPluginAnnotation preference = pluginAspect.getAnnotation(sig);
                if (preference == null) {
                    // don't worry about it. just do the normal thing.
                    startActivityForResultDispatch( preferenceActivity, intent, requestCode, parentJoinPoint );
                    return null;
                }
                String plugin = preference.plugin();
                pluginAspect.setHandler(plugin, object, preference);
                handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) object, plugin);
            } catch (IncompatibleClassChangeError e) {
                Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig);
                throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
            }
            if (handler == null)	{
                // do the normal thing; no plugin
                startActivityForResultDispatch( preferenceActivity, intent, requestCode, parentJoinPoint );
            } else	{
                // otherwise use dynamic proxy. Need the context object.
                // a context has to be set.
                handler.invoke(0, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object));
                Object o = handler.invoke(1, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object) );
                boolean result2 = ((Boolean) o).booleanValue();
                if (result2) {
                    // The rewrite runs between phase 1 and phase 2, so phase 2 is called after the
                    // resolved launch or after postProcess has returned.
                    startActivityForResultDispatch(preferenceActivity,  intent, requestCode, parentJoinPoint);
                }
                handler.invoke(2, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object) );
            }
        return null;
}

/**
 * Plain path for the options variant of startActivityForResult, via the three-argument
 * ctx_startActivityForResult.
 */
private static final void startActivityForResultBundleBODY(PreferenceActivity preferenceActivity, Intent intent, int requestCode, Bundle options, JoinPoint thisJoinPoint) {
        preferenceActivity.ctx_startActivityForResult(intent, requestCode, options);
    }

/**
 * Plugin advice for startActivityForResult with options. Its launch paths call the body directly,
 * so this overload gets the plugin phases but no intent rewrite and no package-name tagging.
 */
private static final Object startActivityForResultBundlePluginAdvice(PreferenceActivity preferenceActivity, Intent intent, int requestCode, Bundle options, JoinPoint parentJoinPoint, Plugin pluginAspect, AroundClosure ajc$aroundClosure, JoinPoint adviceJoinPoint) {
        Signature sig = adviceJoinPoint.getSignature();
        Method meth = pluginAspect.getMethod(sig);
        Object object = adviceJoinPoint.getThis();
        CtxInvocationHandler handler;

            try {
                // catch Java-specific errors only for diagnostic purposes -
                // normally the code should work on any version
                CtxPluginAnnotation preference = pluginAspect.getAnnotation(sig);
                if (preference == null) {
                    // don't worry about it. just do the normal thing.
                    startActivityForResultBundleBODY( preferenceActivity, intent, requestCode, options, parentJoinPoint );
                    return null;
                }
                String plugin = preference.plugin();
                pluginAspect.setHandler(plugin, object, preference);
                handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) object, plugin);
            } catch (IncompatibleClassChangeError e) {
                Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig);
                throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
            }
            if (handler == null)	{
                // do the normal thing; no plugin
                startActivityForResultBundleBODY( preferenceActivity, intent, requestCode, options, parentJoinPoint );
            } else	{
                // otherwise use dynamic proxy. Need the context object.
                // a context has to be set.
                handler.invoke(0, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object));
                Object o = handler.invoke(1, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object) );
                boolean result2 = ((Boolean) o).booleanValue();
                if (result2) {
                    startActivityForResultBundleBODY(preferenceActivity,  intent, requestCode, options, parentJoinPoint);
                }
                handler.invoke(2, object, meth, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object) );
            }
        return null;
}

/**
 * Plain path for startActivityFromFragment(Fragment, Intent, int), calling the superclass through
 * a private helper.
 */
private static final void startActivityFromFragmentSuperBODY(PreferenceActivity preferenceActivity, Fragment fragment, Intent intent, int requestCode, JoinPoint thisJoinPoint) {
        preferenceActivity.superStartActivityFromFragment(fragment, intent, requestCode);
    }

/**
 * Launch-rewrite advice for fragment launches. It resolves the intent with the fragment supplied.
 * With a result it logs, records the resolved component, adds the caller's package name and
 * launches through the superclass with the original fragment and request code. Without one it tags
 * a non-null original and passes it, the activity, the fragment and the request code to
 * postProcess. The counter handling matches the startActivityForResult advice.
 */
private static final Object startActivityFromFragmentAspectAdvice(PreferenceActivity preferenceActivity, Fragment fragment, Intent intent, int requestCode, JoinPoint parentJoinPoint, StartActivityAspect aspect, Fragment fragment2, Intent intent2, int requestCode2, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint) {
		StartActivityAspect.ajc$cflowCounter$0.inc();

		try {
			StartActivityAspect.ajc$cflowCounter$0.inc();
			
			Intent mdxIntent;
			android.content.Context ctxt;
			
			try {
				Object o = null;
				o = thisJoinPoint.getThis();

				ctxt = (android.content.Context) o;

				StartActivityAspect.ajc$cflowCounter$0.inc();
				
				try {
					// Unlike the activity-level launches, the resolver here receives the fragment
					// the launch comes from.
					mdxIntent = CtxApplicationChooser.intentResolver(ctxt, fragment2,
							intent2);
				} finally {
					StartActivityAspect.ajc$cflowCounter$0.dec();
				}
			} finally {
				StartActivityAspect.ajc$cflowCounter$0.dec();
			}
			
			if (mdxIntent != null) {
				StartActivityAspect.ajc$cflowCounter$0.inc();
				
				try {
					// This log line prints the original intent rather than the resolved one.
					Log.i("MDX-Activity",
							new StringBuilder()
									.append("startActivityFromFragment: ")
									.append(intent2.toString()).toString());
				} finally {
					StartActivityAspect.ajc$cflowCounter$0.dec();
				}

				
				StartActivityAspect.ajc$cflowCounter$0.inc();
				
				try {
					ComponentName cm =  mdxIntent.getComponent();
					Utils.setComponentNameStarted(cm);
				 }
				finally {
					StartActivityAspect.ajc$cflowCounter$0.dec();
				}

				String s;
				StartActivityAspect.ajc$cflowCounter$0.inc();
				try {
					s = ctxt.getPackageName();
				} finally {
					StartActivityAspect.ajc$cflowCounter$0.dec();
				}

				StartActivityAspect.ajc$cflowCounter$0.inc();
				
				try {
					// There is no extras check in this advice: every resolved intent is tagged
					// with the package name.
					mdxIntent.putExtra("MDX-PackageName", s);
				} finally {
					StartActivityAspect.ajc$cflowCounter$0.dec();
				}
				
				// The fragment and request code bound by the advice equal the caller's, so only
				// the intent differs from the original call.
				startActivityFromFragmentSuperBODY(preferenceActivity, fragment2, mdxIntent, requestCode2, parentJoinPoint);
			}

			else {

				// A null original is passed to postProcess untagged.
				if (intent2 != null) {
					String s;
					StartActivityAspect.ajc$cflowCounter$0.inc();
					
					try {
						s = ctxt.getPackageName();
					} finally {
						StartActivityAspect.ajc$cflowCounter$0.dec();
					}

					StartActivityAspect.ajc$cflowCounter$0.inc();
					
					try {
						intent2.putExtra("MDX-PackageName", s);
					} finally {
						StartActivityAspect.ajc$cflowCounter$0.dec();
					}
				}

				Activity ac = (Activity) ctxt;

				StartActivityAspect.ajc$cflowCounter$0.inc();
				
				try {
					// postProcess receives the fragment here, where the startActivityForResult
					// advice passes null.
					aspect.postProcess(intent2, ac, fragment2, requestCode2);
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
 * Plain path for the fragment launch with options, through the four-argument private helper.
 */
private static final void startActivityFromFragmentBundleSuperBODY(PreferenceActivity preferenceActivity, Fragment fragment, Intent intent, int requestCode, Bundle options, JoinPoint thisJoinPoint) {
    preferenceActivity.superStartActivityFromFragment(fragment, intent, requestCode, options);
}

/**
 * Same flow as the three-argument fragment advice. The options bundle is not seen by the resolver
 * and is applied only to the superclass launch of the resolved intent; postProcess does not
 * receive it.
 */
private static final Object startActivityFromFragmentBundleAspectAdvice(PreferenceActivity preferenceActivity, Fragment fragment, Intent intent, int requestCode, Bundle options, JoinPoint parentJoinPoint, StartActivityAspect aspect, Fragment fragment2, Intent intent2, int requestCode2, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint) {
	StartActivityAspect.ajc$cflowCounter$0.inc();

	try {
		StartActivityAspect.ajc$cflowCounter$0.inc();
		
		Intent mdxIntent;
		android.content.Context ctxt;
		
		try {
			Object o = null;
			o = thisJoinPoint.getThis();

			ctxt = (android.content.Context) o;

			StartActivityAspect.ajc$cflowCounter$0.inc();
			
			try {
				mdxIntent = CtxApplicationChooser.intentResolver(ctxt, fragment2,
						intent2);
			} finally {
				StartActivityAspect.ajc$cflowCounter$0.dec();
			}
		} finally {
			StartActivityAspect.ajc$cflowCounter$0.dec();
		}
		
		if (mdxIntent != null) {
			StartActivityAspect.ajc$cflowCounter$0.inc();
			
			try {
				Log.i("MDX-Activity",
						new StringBuilder()
								.append("startActivityFromFragment: ")
								.append(intent2.toString()).toString());
			} finally {
				StartActivityAspect.ajc$cflowCounter$0.dec();
			}

				
			StartActivityAspect.ajc$cflowCounter$0.inc();

			try {
				ComponentName cm =  mdxIntent.getComponent();
				Utils.setComponentNameStarted(cm);
			 }
			finally {
				StartActivityAspect.ajc$cflowCounter$0.dec();
			}

			String s;
			StartActivityAspect.ajc$cflowCounter$0.inc();
			try {
				s = ctxt.getPackageName();
			} finally {
				StartActivityAspect.ajc$cflowCounter$0.dec();
			}

			StartActivityAspect.ajc$cflowCounter$0.inc();
			
			try {
				mdxIntent.putExtra("MDX-PackageName", s);
			} finally {
				StartActivityAspect.ajc$cflowCounter$0.dec();
			}
			
			// The options given by the caller go with the resolved intent to the superclass.
			startActivityFromFragmentBundleSuperBODY(preferenceActivity, fragment2, mdxIntent, requestCode2, options, parentJoinPoint);
		}

		else {

			if (intent2 != null) {
				String s;
				StartActivityAspect.ajc$cflowCounter$0.inc();
				
				try {
					s = ctxt.getPackageName();
				} finally {
					StartActivityAspect.ajc$cflowCounter$0.dec();
				}

				StartActivityAspect.ajc$cflowCounter$0.inc();
				
				try {
					intent2.putExtra("MDX-PackageName", s);
				} finally {
					StartActivityAspect.ajc$cflowCounter$0.dec();
				}
			}

			Activity ac = (Activity) ctxt;

			StartActivityAspect.ajc$cflowCounter$0.inc();
			
			try {
				// The options bundle is not part of this call.
				aspect.postProcess(intent2, ac, fragment2, requestCode2);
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
     * Plain path for startActivity(Intent), calling the superclass through superStartActivity.
     */
    private static final void startActivityBODY(PreferenceActivity preferenceActivity, Intent intent, JoinPoint thisJoinPoint) {
    preferenceActivity.superStartActivity(intent);
}

/**
 * Launch-rewrite advice for startActivity(Intent). It resolves the intent with no fragment and,
 * when a replacement comes back, logs it, records its component, tags it with the caller's package
 * name and launches it through the superclass. The launch happens only inside that branch, and
 * only with the resolved intent.
 */
private static final Object startActivityAspectAdvice(PreferenceActivity preferenceActivity, Intent intent, JoinPoint parentJoinPoint, StartActivityAspect aspect, Intent intent2, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint) {
	StartActivityAspect.ajc$cflowCounter$0.inc();

	try {
		StartActivityAspect.ajc$cflowCounter$0.inc();

		Intent mdxIntent;
		android.content.Context ctxt;
		
		try {
			Object o = null;
			o = thisJoinPoint.getThis();

			ctxt = (android.content.Context) o;

			StartActivityAspect.ajc$cflowCounter$0.inc();
			
			try {
				// The intent bound by the advice is the caller's own intent; both parameters carry
				// the same object.
				mdxIntent = CtxApplicationChooser.intentResolver(ctxt, null, intent2);
			} finally {
				StartActivityAspect.ajc$cflowCounter$0.dec();
			}
		} finally {
			StartActivityAspect.ajc$cflowCounter$0.dec();
		}
		
		if (mdxIntent != null) {
			StartActivityAspect.ajc$cflowCounter$0.inc();
			
			try {
					Log.i("MDX-Activity",
							new StringBuilder().append("startActivity: ").append( mdxIntent.toString())
									.toString());
			}
			finally {
				StartActivityAspect.ajc$cflowCounter$0.dec();
			}

			StartActivityAspect.ajc$cflowCounter$0.inc();
			
			try {
				ComponentName cm =  mdxIntent.getComponent();
				Utils.setComponentNameStarted(cm);
			 }
			finally {
				StartActivityAspect.ajc$cflowCounter$0.dec();
			}

			String s;
			StartActivityAspect.ajc$cflowCounter$0.inc();
			try {
				s = ctxt.getPackageName();
			} finally {
				StartActivityAspect.ajc$cflowCounter$0.dec();
			}

			StartActivityAspect.ajc$cflowCounter$0.inc();
			
			try {
				// Tagged unconditionally, like the fragment variants, with no extras check.
				mdxIntent.putExtra("MDX-PackageName", s);
			} finally {
				StartActivityAspect.ajc$cflowCounter$0.dec();
			}

			// The counter is still raised here, so if the superclass launch calls back into an
			// intercepted launch method of this class, that call takes the plain path.
			startActivityBODY(preferenceActivity,  mdxIntent, parentJoinPoint);
		}
	} finally {
		StartActivityAspect.ajc$cflowCounter$0.dec();
	}

	return null;
}

    /**
     * ObjectContext accessor for ctxLock. It and the five accessors below only read or replace
     * this instance's own fields, and they are how the Plugin aspect reaches them.
     */
    @Override
    public Object ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock() {
        return ctxLock;
    }

    @Override
    public CtxInvocationHandler ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler() {
        return handler;
    }

    @Override
    public Object ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj() {
        return obj;
    }

    @Override
    public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock(Object in_ctxLock) {
        ctxLock = in_ctxLock;
    }

    /**
     * Replaces the handler slot; the advice methods fetch handlers by plugin name through the
     * Plugin aspect rather than reading this field.
     */
    @Override
    public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler(CtxInvocationHandler in_handler) {
        handler = in_handler;
    }

    @Override
    public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj(Object in_obj) {
        obj = in_obj;
    }

    /**
     * Direct superclass finish, reached from finishBODY; calling finish() here instead would loop
     * back through the plugin advice.
     */
    public void ctx_finish() {
		super.finish();
	}
	
	/**
	 * Each ctx_ method below calls the superclass implementation with the same arguments; the
	 * ...BODY helpers use them to bypass the intercepting overrides.
	 */
	public android.view.MenuInflater ctx_getMenuInflater(){
		return super.getMenuInflater();
	}

	/**
	 * Used by getSystemServiceBODY; returns the real service without any clipboard substitution.
	 */
	public java.lang.Object ctx_getSystemService(java.lang.String name) {
		return super.getSystemService(name);
	}
	
	/**
	 * Protected like the other lifecycle ctx_ helpers; the static BODY helpers in this class can
	 * still call it.
	 */
	protected void ctx_onActivityResult(int requestCode, int resultCode, android.content.Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
	}
	
	public void ctx_onAttachFragment (android.app.Fragment fragment) {
		super.onAttachFragment(fragment);
	}

	public void ctx_onBackPressed(){
		super.onBackPressed();
	}
	
	public void ctx_onContentChanged(){
		super.onContentChanged();
	}
	
	/**
	 * Reached from onCreateBODY only after the policy setup in the activity advice.
	 */
	protected void ctx_onCreate (android.os.Bundle bundle) {
		super.onCreate(bundle);
	}

	/**
	 * Persistable counterpart reached from onCreatePersistableBODY.
	 */
	public void ctx_onCreate(Bundle savedInstanceState, PersistableBundle persistentState){
		super.onCreate(savedInstanceState, persistentState);
	}
	
	public boolean ctx_onCreateOptionsMenu (android.view.Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	public boolean ctx_onCreatePanelMenu (int featureId, android.view.Menu menu) {
		return super.onCreatePanelMenu(featureId, menu);
	}

	public android.view.View ctx_onCreatePanelView (int featureId) {
		return super.onCreatePanelView(featureId);
	}

	/**
	 * Superclass onDestroy, reached only when the plugin advice allows it.
	 */
	protected void ctx_onDestroy () {
		super.onDestroy();
	}

	public boolean ctx_onKeyDown (int keyCode, android.view.KeyEvent keyevent) {
		return super.onKeyDown(keyCode, keyevent);
	}

	public boolean ctx_onKeyLongPress (int keyCode, android.view.KeyEvent keyevent) {
		return super.onKeyLongPress(keyCode, keyevent);
	}

	public boolean ctx_onKeyUp (int keyCode, android.view.KeyEvent keyevent) {
		return super.onKeyUp(keyCode, keyevent);
	}
	
	/**
	 * Superclass onNewIntent for onNewIntentBODY.
	 */
	protected void ctx_onNewIntent (android.content.Intent intent) {
		super.onNewIntent(intent);
	}


	protected void ctx_onPause(){
		super.onPause();
	}
	
	protected void ctx_onPostCreate (android.os.Bundle bundle) {
		super.onPostCreate(bundle);
	}

	public void ctx_onPostCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
		super.onPostCreate(savedInstanceState, persistentState);
	}

	protected void ctx_onPostResume(){
		super.onPostResume();
	}
	
	protected void ctx_onRestart(){
		super.onRestart();
	}
	
	protected void ctx_onRestoreInstanceState (android.os.Bundle bundle) {
		super.onRestoreInstanceState(bundle);
	}

	public void ctx_onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {
		super.onRestoreInstanceState(savedInstanceState, persistentState);
	}

	protected void ctx_onResume(){
		super.onResume();
	}
	
	/**
	 * Superclass state save for onSaveInstanceStateBODY.
	 */
	protected void ctx_onSaveInstanceState (android.os.Bundle bundle) {
		super.onSaveInstanceState(bundle);
	}

	public void ctx_onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
		super.onSaveInstanceState(outState, outPersistentState);
	}

	protected void ctx_onStart(){
		super.onStart();
	}

	protected void ctx_onStop(){
		super.onStop();
	}

	public void ctx_onUserInteraction(){
		super.onUserInteraction();
	}

	/**
	 * Superclass database open for openOrCreateDatabaseBODY.
	 */
	public SQLiteDatabase ctx_openOrCreateDatabase(java.lang.String name,
			int mode,
			android.database.sqlite.SQLiteDatabase.CursorFactory factory) {
		return super.openOrCreateDatabase(name, mode, factory);
	}

	public SQLiteDatabase ctx_openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory,
			DatabaseErrorHandler errorHandler) {
		return super.openOrCreateDatabase(name, mode, factory, errorHandler);
	}
	
	/**
	 * Reached from startActivityForResultBODY, which the rewrite advice calls with the resolved
	 * intent when there is one.
	 */
	public void ctx_startActivityForResult(android.content.Intent intent, int requestCode) {
		super.startActivityForResult(intent, requestCode);
	}
	
	/**
	 * Reached from the options body, which is never preceded by the intent rewrite.
	 */
	public void ctx_startActivityForResult (android.content.Intent intent, int requestCode, android.os.Bundle options) {
		super.startActivityForResult(intent, requestCode, options);
	}

    /**
     * Pass-through with no join point; view lookups are not intercepted.
     */
    public android.view.View findViewById(int id) {
		return super.findViewById(id);
	}

    /**
     * finish() builds its JoinPoint from descriptor 27 and hands control to the Plugin advice,
     * which decides whether the superclass finish runs.
     */
    @InterceptMethod(wrap=true)
    public void finish (){
    	JoinPoint ajc$tjp_0;
    	ajc$tjp_0 = Factory.makeJP (ajc$tjp$27,this, this);
    	// The same JoinPoint is passed as the parent and the advice join point, and no around
    	// closure is given.
    	finishPluginAdvice( this, ajc$tjp_0, Plugin.aspectOf(), null, ajc$tjp_0);
    }
    
    
	/**
	 * Not routed through a JoinPoint; ProxyFix's advice is called directly on every lookup.
	 */
	public android.content.Context getApplicationContext(){
		return (Context) getApplicationContextProxyAdvice(this, ProxyFix.aspectOf(), null);
	}
    
	/**
	 * Returns the plugin context the Plugin aspect keeps for this object, the same value the
	 * advices pass to each handler call.
	 */
	public java.lang.Object getContext_2() {
		return Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(this);
	}

	/**
	 * Looks up, through the Plugin aspect, the handler registered for this object under a plugin
	 * name.
	 */
	public CtxInvocationHandler getHandler(java.lang.String plugin) {
		return Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(this, plugin);
	}

    /**
     * The cast accepts the null that a vetoed call returns.
     */
    @InterceptMethod(wrap=true)
    public android.view.MenuInflater getMenuInflater(){
    	JoinPoint ajc$tjp_0;
    	ajc$tjp_0 = Factory.makeJP (ajc$tjp$20,this, this);
    	return (MenuInflater) getMenuInflaterPluginAdvice(this, ajc$tjp_0, Plugin.aspectOf(), null, ajc$tjp_0);
    }

    /**
     * The two ints are boxed with Conversions.intObject because JoinPoint arguments are objects;
     * the handler therefore sees Integer values.
     */
    @InterceptMethod(wrap=true)
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent intent){
    	JoinPoint ajc$tjp_0;
    	ajc$tjp_0 = Factory.makeJP (ajc$tjp$32 , this, this,new Object[]{Conversions.intObject	(requestCode), Conversions.intObject(resultCode), intent});
    	onActivityResultPluginAdvice( this, requestCode, resultCode, intent, ajc$tjp_0, Plugin.aspectOf(), null, ajc$tjp_0);
    }
	
	/**
	 * Routes fragment attachment through its Plugin advice using descriptor 10.
	 */
	@InterceptMethod(wrap=true)
    public void onAttachFragment (android.app.Fragment fragment){
    	JoinPoint ajc$tjp_0;
    	ajc$tjp_0 = Factory.makeJP (ajc$tjp$10,this, this, fragment);
    	onAttachFragmentPluginAdvice( this, fragment, ajc$tjp_0, Plugin.aspectOf(), null, ajc$tjp_0);
    }
	
    /**
     * Routes back presses through their Plugin advice using descriptor 15.
     */
    @InterceptMethod(wrap=true)
    public void onBackPressed(){
    	JoinPoint ajc$tjp_0;
    	ajc$tjp_0 = Factory.makeJP (ajc$tjp$15,this, this);
    	onBackPressedPluginAdvice( this, ajc$tjp_0, Plugin.aspectOf(), null, ajc$tjp_0);
    }
    
    /**
     * Routes content changes through their Plugin advice using descriptor 33.
     */
    @InterceptMethod(wrap=true)
    public void onContentChanged(){
    	JoinPoint ajc$tjp_0;
    	ajc$tjp_0 = Factory.makeJP (ajc$tjp$33, this, this);
    	onContentChangedPluginAdvice( this, ajc$tjp_0, Plugin.aspectOf(), null, ajc$tjp_0);
    }

    /**
     * onCreate(Bundle) runs the activity advice, which does policy setup and then the plugin and
     * superclass onCreate, and then, in the finally block, ActivityAspect's after advice with the
     * same JoinPoint.
     */
    @InterceptMethod(wrap=true)
    public void onCreate(android.os.Bundle savedInstanceState){
      JoinPoint ajc$tjp_0;
        
        ajc$tjp_0 = Factory.makeJP(ajc$tjp$37, this, this, savedInstanceState);
        
				try {
					onCreateActivityAdvice(this, savedInstanceState, ajc$tjp_0,
							ActivityAspect.aspectOf(), null, ajc$tjp_0);
				} finally {
					// the activity aspect's after advice runs even if creation fails
			        ActivityAspect.aspectOf().ajc$after$com_pelvaro_APIContainment_aspects_ActivityAspect$2$119b79fc (ajc$tjp_0);
				}
			}
    
    /**
     * Same order as onCreate(Bundle), using descriptor 35.
     */
    @InterceptMethod(wrap=true)
	public void onCreate(android.os.Bundle savedInstanceState, android.os.PersistableBundle persistentState){
    	 JoinPoint ajc$tjp_0;
         ajc$tjp_0 = Factory.makeJP( ajc$tjp$35, this, this, savedInstanceState, persistentState );
    	try{
    		onCreatePersistableActivityAdvice( this, savedInstanceState, persistentState, ajc$tjp_0, ActivityAspect.aspectOf(), null, ajc$tjp_0 );
        }finally{
        	 // Runs whether the advice returned or threw, so the after advice sees every creation
        	 // attempt.
        	 ActivityAspect.aspectOf().ajc$after$com_pelvaro_APIContainment_aspects_ActivityAspect$2$119b79fc(ajc$tjp_0);
        }
	}
    
 /**
  * Conversions.booleanValue unboxes the advice result, turning the null from a vetoed call into
  * false.
  */
 @InterceptMethod(wrap=true)
 public boolean onCreateOptionsMenu(android.view.Menu menu) {
 	 JoinPoint ajc$tjp_0;
     ajc$tjp_0 = Factory.makeJP( ajc$tjp$19, this, this, menu );
    	 return Conversions.booleanValue(onCreateOptionsMenuPluginAdvice( this, menu, ajc$tjp_0, Plugin.aspectOf(), null, ajc$tjp_0 ));
	}
 
 /**
  * The feature id is boxed for the JoinPoint; the unboxing rule is the same as for
  * onCreateOptionsMenu.
  */
 @InterceptMethod(wrap=true)
 public boolean onCreatePanelMenu(int featureId ,android.view.Menu menu){
 	 JoinPoint ajc$tjp_0;
     ajc$tjp_0 = Factory.makeJP( ajc$tjp$18, this, this, Conversions.intObject(featureId), menu );
    	 return Conversions.booleanValue(onCreatePanelMenuPluginAdvice( this, featureId, menu, ajc$tjp_0, Plugin.aspectOf(), null, ajc$tjp_0 ));
	}

 /**
  * The cast accepts null, which is what a vetoed call yields.
  */
 @InterceptMethod(wrap=true)
 public android.view.View onCreatePanelView(int featureId){
 	 JoinPoint ajc$tjp_0;
     ajc$tjp_0 = Factory.makeJP( ajc$tjp$17, this, this, Conversions.intObject(featureId));
    	 return (View) onCreatePanelViewPluginAdvice( this, featureId, ajc$tjp_0, Plugin.aspectOf(), null, ajc$tjp_0 );
 }

    /**
     * Routes onDestroy through its Plugin advice using descriptor 12.
     */
    @InterceptMethod(wrap=true)
    public void onDestroy (){
    	JoinPoint ajc$tjp_0;
    	ajc$tjp_0 = Factory.makeJP (ajc$tjp$12, this, this);
    	onDestroyPluginAdvice( this, ajc$tjp_0, Plugin.aspectOf(), null, ajc$tjp_0);
    }

   /**
    * Example: if the handler vetoes, the advice returns null, this line returns false and the key
    * is reported as not handled.
    */
   @InterceptMethod(wrap=true)
   public boolean onKeyDown(int keyCode, android.view.KeyEvent keyevent){
   	 JoinPoint ajc$tjp_0;
     ajc$tjp_0 = Factory.makeJP( ajc$tjp$11, this, this, Conversions.intObject(keyCode), keyevent );
    	 return Conversions.booleanValue(onKeyDownPluginAdvice( this, keyCode, keyevent, ajc$tjp_0, Plugin.aspectOf(), null, ajc$tjp_0 ));
   }
   
   /**
    * Long presses follow the same unboxing rule, with descriptor 13.
    */
   @InterceptMethod(wrap=true)
   public boolean onKeyLongPress(int keyCode,android.view.KeyEvent keyevent){
   	 JoinPoint ajc$tjp_0;
     ajc$tjp_0 = Factory.makeJP( ajc$tjp$13, this, this, Conversions.intObject(keyCode), keyevent);
    	 return Conversions.booleanValue(onKeyLongPressPluginAdvice( this, keyCode, keyevent, ajc$tjp_0, Plugin.aspectOf(), null, ajc$tjp_0 ));
   }
   
   /**
    * Key-up events follow the same unboxing rule, with descriptor 14.
    */
   @InterceptMethod(wrap=true)
   public boolean onKeyUp(int keyCode, android.view.KeyEvent keyevent){
   	 JoinPoint ajc$tjp_0;
     ajc$tjp_0 = Factory.makeJP( ajc$tjp$14, this, this, Conversions.intObject(keyCode), keyevent );
    	 return Conversions.booleanValue(onKeyUpPluginAdvice( this, keyCode, keyevent, ajc$tjp_0, Plugin.aspectOf(), null, ajc$tjp_0 ));
   }
   
   /**
    * Routes new intents through their Plugin advice using descriptor 34.
    */
   @InterceptMethod(wrap=true)
    public void onNewIntent(android.content.Intent intent){
    	JoinPoint ajc$tjp_0;
    	ajc$tjp_0 = Factory.makeJP (ajc$tjp$34,this, this, intent);
    	onNewIntentPluginAdvice( this, intent, ajc$tjp_0, Plugin.aspectOf(), null, ajc$tjp_0);
    }
   
   /**
    * Routes onPause through its Plugin advice using descriptor 9.
    */
   @InterceptMethod(wrap=true)
   public void onPause(){
   	 JoinPoint ajc$tjp_0;
   	 ajc$tjp_0 = Factory.makeJP (ajc$tjp$9,this, this);
   	 onPausePluginAdvice( this, ajc$tjp_0, Plugin.aspectOf(), null, ajc$tjp_0);
   }
   
   /**
    * Routes onPostCreate(Bundle) through its Plugin advice using descriptor 2; it has no policy
    * step in front of it.
    */
   @InterceptMethod(wrap=true)
   public void onPostCreate(android.os.Bundle bundle){
   	 JoinPoint ajc$tjp_0;
        ajc$tjp_0 = Factory.makeJP( ajc$tjp$2, this, this, bundle );
    	 onPostCreatePluginAdvice( this, bundle, ajc$tjp_0, Plugin.aspectOf(), null, ajc$tjp_0 );
	}
   
   /**
    * Persistable onPostCreate, using descriptor 3.
    */
   @InterceptMethod(wrap=true)
	public void onPostCreate(Bundle savedInstanceState, PersistableBundle persistentState){
   	 JoinPoint ajc$tjp_0;
        ajc$tjp_0 = Factory.makeJP( ajc$tjp$3, this, this, savedInstanceState, persistentState );
    	  	 onPostCreatePersistablePluginAdvice(this, savedInstanceState, persistentState, ajc$tjp_0, Plugin.aspectOf(), null, ajc$tjp_0); }
   
   /**
    * Routes onPostResume through its Plugin advice using descriptor 7.
    */
   @InterceptMethod(wrap=true)
   public void onPostResume(){
   	 JoinPoint ajc$tjp_0;
   	 ajc$tjp_0 = Factory.makeJP (ajc$tjp$7,this, this);
   	 onPostResumePluginAdvice( this, ajc$tjp_0, Plugin.aspectOf(), null, ajc$tjp_0);
   }

   /**
    * Routes onRestart through its Plugin advice using descriptor 5.
    */
   @InterceptMethod(wrap=true)
   public void onRestart(){
   	 JoinPoint ajc$tjp_0;
   	 ajc$tjp_0 = Factory.makeJP (ajc$tjp$5,this, this);
   	 onRestartPluginAdvice( this, ajc$tjp_0, Plugin.aspectOf(), null, ajc$tjp_0);
   }

   /**
    * Routes onRestoreInstanceState(Bundle) through its Plugin advice using descriptor 31.
    */
   @InterceptMethod(wrap=true)
   public void onRestoreInstanceState(android.os.Bundle bundle){
   	 JoinPoint ajc$tjp_0;
        ajc$tjp_0 = Factory.makeJP( ajc$tjp$31, this, this, bundle );
    	 onRestoreInstanceStatePluginAdvice( this, bundle, ajc$tjp_0, Plugin.aspectOf(), null, ajc$tjp_0 );
	}
   
   /**
    * Persistable restore, using descriptor 36.
    */
   @InterceptMethod(wrap=true)
	public void onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {
				JoinPoint ajc$tjp_0;
				ajc$tjp_0 = Factory.makeJP(ajc$tjp$36, this, this, savedInstanceState, persistentState);
				onRestoreInstanceStatePersistablePluginAdvice(this, savedInstanceState, persistentState, ajc$tjp_0, Plugin.aspectOf(), null, ajc$tjp_0);
			}

    /**
     * Routes onResume through its Plugin advice using descriptor 6.
     */
    @InterceptMethod(wrap=true)
   public void onResume(){
   	 JoinPoint ajc$tjp_0;
   	 ajc$tjp_0 = Factory.makeJP (ajc$tjp$6,this, this);
   	 onResumePluginAdvice( this, ajc$tjp_0, Plugin.aspectOf(), null, ajc$tjp_0);
   }

   /**
    * Routes onSaveInstanceState(Bundle) through its Plugin advice using descriptor 23.
    */
   @InterceptMethod(wrap=true)
   public void onSaveInstanceState(android.os.Bundle bundle){
   	 JoinPoint ajc$tjp_0;
        ajc$tjp_0 = Factory.makeJP( ajc$tjp$23, this, this, bundle );
    	 onSaveInstanceStatePluginAdvice( this, bundle, ajc$tjp_0, Plugin.aspectOf(), null, ajc$tjp_0 );
	}

   /**
    * Persistable save, using descriptor 8.
    */
   @InterceptMethod(wrap=true)
   	public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState){
   	 JoinPoint ajc$tjp_0;
       ajc$tjp_0 = Factory.makeJP( ajc$tjp$8, this, this, outState, outPersistentState );
   	 onSaveInstanceStatePersistablePluginAdvice( this, outState, outPersistentState, ajc$tjp_0, Plugin.aspectOf(), null, ajc$tjp_0 );
   }

   /**
    * Routes onStart through its Plugin advice using descriptor 4.
    */
   @InterceptMethod(wrap=true)
   public void onStart(){
   	 JoinPoint ajc$tjp_0;
   	 ajc$tjp_0 = Factory.makeJP (ajc$tjp$4,this, this);
   	 onStartPluginAdvice( this, ajc$tjp_0, Plugin.aspectOf(), null, ajc$tjp_0 );
   }
   
   /**
    * Routes onStop through its Plugin advice using descriptor 1.
    */
   @InterceptMethod(wrap=true)
   public void onStop(){
   	 JoinPoint ajc$tjp_0;
   	 ajc$tjp_0 = Factory.makeJP (ajc$tjp$1,this, this);
   	 onStopPluginAdvice( this, ajc$tjp_0, Plugin.aspectOf(), null, ajc$tjp_0 );
   }

   /**
    * Routes user interactions through their Plugin advice using descriptor 16.
    */
   @InterceptMethod(wrap=true)
   public void onUserInteraction(){
   	 JoinPoint ajc$tjp_0;
   	 ajc$tjp_0 = Factory.makeJP (ajc$tjp$16,this, this);
   	 onUserInteractionPluginAdvice( this, ajc$tjp_0, Plugin.aspectOf(), null, ajc$tjp_0 );
   }
   
   /**
    * The mode is boxed with Conversions.intObject for the JoinPoint, and the cast accepts the null
    * of a vetoed call.
    */
   @InterceptMethod(wrap=true)
    public android.database.sqlite.SQLiteDatabase openOrCreateDatabase (java.lang.String name, int mode, android.database.sqlite.SQLiteDatabase.CursorFactory factory){
    	JoinPoint ajc$tjp_0;
    	ajc$tjp_0 = Factory.makeJP(ajc$tjp$29, this, this,new Object[]{name, Conversions.intObject(mode), factory});
    	return (SQLiteDatabase) openOrCreateDatabasePluginAdvice(this, name, mode, factory, ajc$tjp_0, Plugin.aspectOf(), null, ajc$tjp_0);
    }
   
   /**
    * Four-argument database open using descriptor 30, with the same boxing and null-on-veto
    * result.
    */
   @InterceptMethod(wrap=true)
    public android.database.sqlite.SQLiteDatabase openOrCreateDatabase (java.lang.String name, int mode, android.database.sqlite.SQLiteDatabase.CursorFactory factory, android.database.DatabaseErrorHandler errorHandler) {
    	JoinPoint ajc$tjp_0;
    	
    	ajc$tjp_0 = Factory.makeJP( ajc$tjp$30, this, this, new Object[]{name, Conversions.intObject(mode), factory, errorHandler});
    	return (SQLiteDatabase) openOrCreateDatabaseHandlerPluginAdvice(this, name, mode, factory, errorHandler, ajc$tjp_0, Plugin.aspectOf(), null, ajc$tjp_0 );    
	}

    /**
     * Sets the plugin context that the advices read back through the Plugin aspect's getContext
     * and pass to each handler call.
     */
    public void setContext(Object context) {
		Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$setContext(this, context);
	}

	/**
	 * Registers a handler for a plugin name through the Plugin aspect, where the advices later
	 * look it up with getHandler.
	 */
	public void setHandler(String plugin, CtxInvocationHandler handler) {
		Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$setHandler(this, plugin, handler);
	}
	
	/**
	 * Pass-through: batch launches are neither resolved nor tagged.
	 */
	public void startActivities(android.content.Intent[] intents){
		super.startActivities(intents);
	}
	
	/**
	 * Pass-through for batch launches with options.
	 */
	public void startActivities(android.content.Intent[] intents, android.os.Bundle options){
		super.startActivities(intents, options);
	}
	
	/**
	 * Pass-through: this overload with options bypasses the resolver and the tagging that
	 * startActivity(Intent) applies.
	 */
	public void startActivity(android.content.Intent intent, android.os.Bundle options){
		super.startActivity(intent, options);
	}

	/**
	 * Enters the Plugin advice with descriptor 21; the advice forwards launches to the dispatcher,
	 * which applies the intent rewrite.
	 */
	@InterceptMethod(wrap=true)
    public void startActivityForResult(android.content.Intent intent, int requestCode){
    	JoinPoint ajc$tjp_0;
    	ajc$tjp_0 = Factory.makeJP(ajc$tjp$21, this, this,intent, Conversions.intObject(requestCode));
    	startActivityForResultPluginAdvice(this, intent, requestCode, ajc$tjp_0, Plugin.aspectOf(), null, ajc$tjp_0);
    }
	
	/**
	 * Enters the Plugin advice for the options overload with descriptor 22; this path ends in a
	 * plain superclass launch.
	 */
	@InterceptMethod(wrap=true)
    public void startActivityForResult (android.content.Intent intent, int requestCode, android.os.Bundle options) {
   	JoinPoint ajc$tjp_0;
   	ajc$tjp_0 = Factory.makeJP( ajc$tjp$22, this, this, new Object[]{intent, Conversions.intObject(requestCode), options });
   	startActivityForResultBundlePluginAdvice (this, intent, requestCode, options, ajc$tjp_0, Plugin.aspectOf(), null, ajc$tjp_0);
	}
		
	
	/**
	 * Pass-through for launches from child activities, not intercepted.
	 */
	public void startActivityFromChild(android.app.Activity child, android.content.Intent intent, int requestCode){
		super.startActivityFromChild(child, intent, requestCode);
	}
	
	/**
	 * Pass-through for child launches with options.
	 */
	public void startActivityFromChild(Activity child, Intent intent, int requestCode, Bundle options){
		super.startActivityFromChild(child, intent, requestCode, options);
	}
	
    /**
     * Fragment launches skip the Plugin aspect; the StartActivityAspect counter alone selects the
     * rewrite advice or a direct superclass call.
     */
    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
    	JoinPoint ajc$tjp_0;
       ajc$tjp_0 = Factory.makeJP( ajc$tjp$25, this, this, new Object[]{ fragment, intent, Conversions.intObject(requestCode)});
       
        // Outside any launch advice the counter is zero and the fragment launch is resolved and
        // tagged; inside one it goes straight to the superclass.
        if (!StartActivityAspect.ajc$cflowCounter$0.isValid()) {
            startActivityFromFragmentAspectAdvice(this, fragment, intent, requestCode, ajc$tjp_0, StartActivityAspect.aspectOf(), fragment, intent, requestCode, null, ajc$tjp_0);
         } else {
            startActivityFromFragmentSuperBODY(this, fragment, intent, requestCode, ajc$tjp_0);
         }
    }
   
    
    /**
     * Options variant of the fragment launch, dispatched by the same counter test.
     */
    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode, Bundle options){
    	JoinPoint ajc$tjp_0;
        ajc$tjp_0 = Factory.makeJP( ajc$tjp$26, this, this, new Object[]{ fragment, intent, Conversions.intObject(requestCode), options });
         if (!StartActivityAspect.ajc$cflowCounter$0.isValid()) {
             startActivityFromFragmentBundleAspectAdvice(this, fragment, intent, requestCode, options, ajc$tjp_0, StartActivityAspect.aspectOf(), fragment, intent, requestCode, null, ajc$tjp_0);
          } else {
        	  startActivityFromFragmentBundleSuperBODY(this, fragment, intent, requestCode, options, ajc$tjp_0);
          }
    }
    
    /**
     * Pass-through: the launch is not resolved or tagged.
     */
    public boolean startActivityIfNeeded(android.content.Intent intent, int requestCode){
    	return super.startActivityIfNeeded(intent, requestCode);
    }
    /**
     * Pass-through for the options variant.
     */
    public boolean startActivityIfNeeded (android.content.Intent intent, int requestCode, android.os.Bundle options){
    	return super.startActivityIfNeeded(intent, requestCode, options);
    	}
    
    
    /******* Super of Interceptors *******/
  
    public void super_ctx_finish() {
  		// The super_ctx_ methods repeat the ctx_ helpers as public methods, so code outside this
  		// class holding the activity can reach each superclass implementation without re-entering
  		// the interception.
  		super.finish();
  	}
  	
  	public android.view.MenuInflater super_ctx_getMenuInflater(){
  		return super.getMenuInflater();
  	}

  	public java.lang.Object super_ctx_getSystemService(java.lang.String name) {
  		// Returns the real service from the superclass, never a clipboard proxy.
  		return super.getSystemService(name);
  	}
  	
  	public void super_ctx_onActivityResult(int requestCode, int resultCode, android.content.Intent intent) {
  		super.onActivityResult(requestCode, resultCode, intent);
  	}
  	
  	public void super_ctx_onAttachFragment (android.app.Fragment fragment) {
  		super.onAttachFragment(fragment);
  	}

  	public void super_ctx_onBackPressed(){
  		super.onBackPressed();
  	}
  	
  	public void super_ctx_onContentChanged(){
  		super.onContentChanged();
  	}
  	

  	public void super_ctx_onCreate (android.os.Bundle bundle) {
  		// Superclass onCreate with no policy setup and no plugin phases.
  		super.onCreate(bundle);
  	}

  	public void super_ctx_onCreate(Bundle savedInstanceState, PersistableBundle persistentState){
  		super.onCreate(savedInstanceState, persistentState);
  	}
  	
  	public boolean super_ctx_onCreateOptionsMenu (android.view.Menu menu) {
  		return super.onCreateOptionsMenu(menu);
  	}

  	public boolean super_ctx_onCreatePanelMenu (int featureId, android.view.Menu menu) {
  		return super.onCreatePanelMenu(featureId, menu);
  	}

  	public android.view.View super_ctx_onCreatePanelView (int featureId) {
  		return super.onCreatePanelView(featureId);
  	}

  	public void super_ctx_onDestroy () {
  		// Superclass onDestroy with no plugin phases.
  		super.onDestroy();
  	}

  	public boolean super_ctx_onKeyDown (int keyCode, android.view.KeyEvent keyevent) {
  		return super.onKeyDown(keyCode, keyevent);
  	}

  	public boolean super_ctx_onKeyLongPress (int keyCode, android.view.KeyEvent keyevent) {
  		return super.onKeyLongPress(keyCode, keyevent);
  	}

  	public boolean super_ctx_onKeyUp (int keyCode, android.view.KeyEvent keyevent) {
  		return super.onKeyUp(keyCode, keyevent);
  	}
  	
  	public void super_ctx_onNewIntent (android.content.Intent intent) {
  		super.onNewIntent(intent);
  	}

  	public void super_ctx_onPause(){
  		super.onPause();
  	}
  	
  	public void super_ctx_onPostCreate (android.os.Bundle bundle) {
  		super.onPostCreate(bundle);
  	}

  	public void super_ctx_onPostCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
  		super.onPostCreate(savedInstanceState, persistentState);
  	}

  	public void super_ctx_onPostResume(){
  		super.onPostResume();
  	}
  	
  	public void super_ctx_onRestart(){
  		super.onRestart();
  	}
  	
  	public void super_ctx_onRestoreInstanceState (Bundle bundle) {
  		super.onRestoreInstanceState(bundle);
  	}

  	public void super_ctx_onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {
  		super.onRestoreInstanceState(savedInstanceState, persistentState);
  	}

  	public void super_ctx_onResume(){
  		super.onResume();
  	}
  	
  	public void super_ctx_onSaveInstanceState (Bundle bundle) {
  		super.onSaveInstanceState(bundle);
  	}

  	public void super_ctx_onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
  		super.onSaveInstanceState(outState, outPersistentState);
  	}

  	public void super_ctx_onStart(){
  		super.onStart();
  	}

  	public void super_ctx_onStop(){
  		super.onStop();
  	}

  	public void super_ctx_onUserInteraction(){
  		super.onUserInteraction();
  	}

  	public SQLiteDatabase super_ctx_openOrCreateDatabase(java.lang.String name,
  			int mode,
  			android.database.sqlite.SQLiteDatabase.CursorFactory factory) {
  		return super.openOrCreateDatabase(name, mode, factory);
  	}

  	public SQLiteDatabase super_ctx_openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory,
  			DatabaseErrorHandler errorHandler) {
  		return super.openOrCreateDatabase(name, mode, factory, errorHandler);
  	}
  	
  	public void super_ctx_startActivityForResult(android.content.Intent intent, int requestCode) {
  		// Superclass launch with no resolver, no tagging and no plugin phases.
  		super.startActivityForResult(intent, requestCode);
  	}
  	
  	public void super_ctx_startActivityForResult (android.content.Intent intent, int requestCode, android.os.Bundle options) {
  		super.startActivityForResult(intent, requestCode, options);
  	}

	/**
	 * Private superclass hook used by the three-argument fragment body, so the fragment body never
	 * re-enters the intercepting startActivityFromFragment.
	 */
	private void superStartActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
		super.startActivityFromFragment(fragment, intent, requestCode);
	}

	/**
	 * Private superclass hook for the fragment launch with options.
	 */
	private void superStartActivityFromFragment(Fragment fragment, Intent intent, int requestCode,
			Bundle options) {
		super.startActivityFromFragment(fragment, intent, requestCode, options);
	}

	/**
	 * Private superclass hook for startActivityBODY.
	 */
	private void superStartActivity(Intent intent) {
		super.startActivity(intent);
	}

	/**
	 * Private superclass hook for getApplicationContextBODY, used when ProxyFix holds no
	 * application object.
	 */
	private Context superGetApplicationContext() {
		return super.getApplicationContext();
	}
}
