/*
 * Sends most of android.app.ExpandableListActivity's lifecycle, key, menu, database,
 * system-service and activity-start methods through AspectJ advice before they reach the base
 * class. Each advised public method wraps its arguments in a JoinPoint built from a static part
 * that ajc$preClinit prepared, and passes it to a static $advice method. That advice reaches the
 * base class through an aroundBody helper and a ctx_ or super$ method. Plugin advice fetches a
 * CtxInvocationHandler by plugin name and calls it in phases 0, 1 and 2, and phase 1 decides
 * whether the base call runs. onCreate runs PolicyManager first, getSystemService can hand out
 * cached clipboard proxies, and activity starts pass through CtxApplicationChooser, with cflow
 * counters so that nested calls are not advised twice.
 */
package draleVel.android.app;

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
 * Holds a plugin name of the kind the Plugin advice reads through CtxPluginAnnotation.plugin().
 * When Plugin.getAnnotation finds no annotation for a signature, that advice skips all handler
 * setup and runs the base method at once.
 */
@CtxPluginAnnotation(
    plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor"
)
public class ExpandableListActivity extends android.app.ExpandableListActivity implements ObjectContext {
   /**
    * Per-activity lock slot of the ObjectContext contract. The constructor has Plugin initialise
    * it, and it is reached through the ajc$interFieldGet and ajc$interFieldSet accessors. No
    * method in this class reads it directly.
    */
   public Object ctxLock;
   /**
    * Handler slot that Plugin initialises in the constructor. The advice methods never read this
    * field directly. They ask Plugin's getHandler dispatch for a handler by plugin name, so which
    * slot backs a given name is decided inside Plugin.
    */
   public CtxInvocationHandler handler;
   /**
    * Per-activity object slot of the ObjectContext contract. Plugin initialises it, and it is
    * exposed through the interField accessors further down.
    */
   public Object obj;
   /**
    * One JoinPoint.StaticPart for each advised method, all filled once by ajc$preClinit. The
    * numeric suffix is only an index and does not follow the declaration order of the methods. For
    * example, ajc$tjp_2 describes onCreate(Bundle), ajc$tjp_3 describes onCreate(Bundle,
    * PersistableBundle) and ajc$tjp_29 describes startActivity(Intent).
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

   static {
      // Runs once when the class loads, so every ajc$tjp field holds its signature before the
      // first advised call passes it to Factory.makeJP.
      ajc$preClinit();
   }

   /**
    * Only the implicit super() and the three Plugin field initialisers run here, in the order
    * handler, obj, ctxLock. Any ObjectContext state that an advised lifecycle method expects is
    * therefore set before the platform can call onCreate.
    */
   public ExpandableListActivity() {
      // Each initialiser receives this activity and sets the field named at the end of the call.
      // Plugin decides the starting values, so they are not visible from here.
      Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler(this);
      Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj(this);
      Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock(this);
   }

   /**
    * Builds one static join-point part per advised method. Each makeMethodSig call takes a
    * modifier flag ("1", public), the method name, the declaring type, the colon-separated
    * parameter types, the matching parameter names, the exceptions (none) and the return type. For
    * example, ajc$tjp_18 describes boolean onKeyDown(int, KeyEvent) with the parameters arg0 and
    * arg1. The advice later reads these signatures back through thisJoinPoint.getSignature() and
    * hands them to Plugin.getMethod and Plugin.getAnnotation.
    */
   private static void ajc$preClinit() {
      // The factory is keyed to this class with "<Unknown>" as the source name, so the static
      // parts carry no source-file location.
      Factory factory = new Factory("<Unknown>", ExpandableListActivity.class);
      // Every entry uses the "method-execution" kind and the column 0. The parameter types and the
      // parameter names pair up by position: here the single android.os.Bundle is arg0.
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onRestoreInstanceState", "draleVel.android.app.ExpandableListActivity", "android.os.Bundle", "arg0", "", "void"), 0);
      ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onContentChanged", "draleVel.android.app.ExpandableListActivity", "", "", "", "void"), 0);
      ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPostResume", "draleVel.android.app.ExpandableListActivity", "", "", "", "void"), 0);
      ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onNewIntent", "draleVel.android.app.ExpandableListActivity", "android.content.Intent", "arg0", "", "void"), 0);
      ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onSaveInstanceState", "draleVel.android.app.ExpandableListActivity", "android.os.Bundle", "arg0", "", "void"), 0);
      ajc$tjp_13 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onSaveInstanceState", "draleVel.android.app.ExpandableListActivity", "android.os.Bundle:android.os.PersistableBundle", "arg0:arg1", "", "void"), 0);
      ajc$tjp_14 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPause", "draleVel.android.app.ExpandableListActivity", "", "", "", "void"), 0);
      ajc$tjp_15 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onStop", "draleVel.android.app.ExpandableListActivity", "", "", "", "void"), 0);
      ajc$tjp_16 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onDestroy", "draleVel.android.app.ExpandableListActivity", "", "", "", "void"), 0);
      ajc$tjp_17 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onAttachFragment", "draleVel.android.app.ExpandableListActivity", "android.app.Fragment", "arg0", "", "void"), 0);
      // The three key-event entries share the parameter list "int:android.view.KeyEvent" and
      // differ only in name. They stay distinct static parts, so each key method gets its own
      // signature when Plugin looks up its Method and annotation.
      ajc$tjp_18 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onKeyDown", "draleVel.android.app.ExpandableListActivity", "int:android.view.KeyEvent", "arg0:arg1", "", "boolean"), 0);
      ajc$tjp_19 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onKeyLongPress", "draleVel.android.app.ExpandableListActivity", "int:android.view.KeyEvent", "arg0:arg1", "", "boolean"), 0);
      ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "draleVel.android.app.ExpandableListActivity", "android.os.Bundle", "arg0", "", "void"), 0);
      ajc$tjp_20 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onKeyUp", "draleVel.android.app.ExpandableListActivity", "int:android.view.KeyEvent", "arg0:arg1", "", "boolean"), 0);
      ajc$tjp_21 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "draleVel.android.app.ExpandableListActivity", "", "", "", "void"), 0);
      ajc$tjp_22 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onUserInteraction", "draleVel.android.app.ExpandableListActivity", "", "", "", "void"), 0);
      ajc$tjp_23 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreatePanelView", "draleVel.android.app.ExpandableListActivity", "int", "arg0", "", "android.view.View"), 0);
      ajc$tjp_24 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreatePanelMenu", "draleVel.android.app.ExpandableListActivity", "int:android.view.Menu", "arg0:arg1", "", "boolean"), 0);
      ajc$tjp_25 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreateOptionsMenu", "draleVel.android.app.ExpandableListActivity", "android.view.Menu", "arg0", "", "boolean"), 0);
      ajc$tjp_26 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getMenuInflater", "draleVel.android.app.ExpandableListActivity", "", "", "", "android.view.MenuInflater"), 0);
      // The two startActivityForResult overloads are told apart only by their parameter lists.
      // ajc$tjp_27 is (Intent, int) and ajc$tjp_28 adds a Bundle, which is how Plugin.getMethod
      // can resolve the right overload.
      ajc$tjp_27 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startActivityForResult", "draleVel.android.app.ExpandableListActivity", "android.content.Intent:int", "arg0:arg1", "", "void"), 0);
      ajc$tjp_28 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startActivityForResult", "draleVel.android.app.ExpandableListActivity", "android.content.Intent:int:android.os.Bundle", "arg0:arg1:arg2", "", "void"), 0);
      ajc$tjp_29 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startActivity", "draleVel.android.app.ExpandableListActivity", "android.content.Intent", "arg0", "", "void"), 0);
      ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "draleVel.android.app.ExpandableListActivity", "android.os.Bundle:android.os.PersistableBundle", "arg0:arg1", "", "void"), 0);
      ajc$tjp_30 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startActivityFromFragment", "draleVel.android.app.ExpandableListActivity", "android.app.Fragment:android.content.Intent:int", "arg0:arg1:arg2", "", "void"), 0);
      ajc$tjp_31 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startActivityFromFragment", "draleVel.android.app.ExpandableListActivity", "android.app.Fragment:android.content.Intent:int:android.os.Bundle", "arg0:arg1:arg2:arg3", "", "void"), 0);
      ajc$tjp_32 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "finish", "draleVel.android.app.ExpandableListActivity", "", "", "", "void"), 0);
      ajc$tjp_33 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onActivityResult", "draleVel.android.app.ExpandableListActivity", "int:int:android.content.Intent", "arg0:arg1:arg2", "", "void"), 0);
      ajc$tjp_34 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSystemService", "draleVel.android.app.ExpandableListActivity", "java.lang.String", "arg0", "", "java.lang.Object"), 0);
      // The nested cursor-factory type is written in binary form, SQLiteDatabase$CursorFactory,
      // which is the form Class.forName accepts for a nested class.
      ajc$tjp_35 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "openOrCreateDatabase", "draleVel.android.app.ExpandableListActivity", "java.lang.String:int:android.database.sqlite.SQLiteDatabase$CursorFactory", "arg0:arg1:arg2", "", "android.database.sqlite.SQLiteDatabase"), 0);
      ajc$tjp_36 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "openOrCreateDatabase", "draleVel.android.app.ExpandableListActivity", "java.lang.String:int:android.database.sqlite.SQLiteDatabase$CursorFactory:android.database.DatabaseErrorHandler", "arg0:arg1:arg2:arg3", "", "android.database.sqlite.SQLiteDatabase"), 0);
      ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onRestoreInstanceState", "draleVel.android.app.ExpandableListActivity", "android.os.Bundle:android.os.PersistableBundle", "arg0:arg1", "", "void"), 0);
      ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPostCreate", "draleVel.android.app.ExpandableListActivity", "android.os.Bundle", "arg0", "", "void"), 0);
      ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPostCreate", "draleVel.android.app.ExpandableListActivity", "android.os.Bundle:android.os.PersistableBundle", "arg0:arg1", "", "void"), 0);
      ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onStart", "draleVel.android.app.ExpandableListActivity", "", "", "", "void"), 0);
      ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onRestart", "draleVel.android.app.ExpandableListActivity", "", "", "", "void"), 0);
      ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResume", "draleVel.android.app.ExpandableListActivity", "", "", "", "void"), 0);
   }

   /**
    * The innermost step of finish. The advice calls it at most once per finish call: on the
    * no-annotation path, on the no-handler path, or when phase 1 answers true.
    */
   private static final void finish_aroundBody70(ExpandableListActivity activity, JoinPoint point) {
      activity.ctx_finish();
   }

   /**
    * Plugin around advice, and the template for most advice methods in this class. It resolves the
    * reflective Method and the CtxPluginAnnotation for the join point's signature, and without an
    * annotation it simply runs the base finish. With an annotation, it registers a handler under
    * the annotation's plugin name, reads the handler back and calls handler.invoke with phases 0,
    * 1 and 2. The base finish runs only if phase 1 answers true.
    */
   private static final Object finish_aroundBody71$advice(ExpandableListActivity activity, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
      Signature signature = thisJoinPoint.getSignature();
      // getMethod turns the join-point signature into the java.lang.reflect.Method that the
      // handler later receives as its third argument. It is resolved before the annotation lookup,
      // so it is also computed when no annotation exists.
      Method method = plugin.getMethod(signature);
      // For method-execution join points built by Factory.makeJP(tjp, this, this), getThis() is
      // this activity. The later casts to ObjectContext rely on that.
      Object target = thisJoinPoint.getThis();

      CtxInvocationHandler handler;
      try {
         // Everything that touches CtxPluginAnnotation stays inside this try, because reading
         // plugin() is where the IncompatibleClassChangeError handled below can arise. The handler
         // calls further down sit outside the try, so the same error thrown by a handler is not
         // caught here.
         CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
         // No annotation for this signature: run the base finish and return at once. setHandler
         // and getHandler are never reached, so no handler is registered by this call.
         if(annotation == null) {
            finish_aroundBody70(activity, point);
            return null;
         }

         String pluginName = annotation.plugin();
         // Registration comes before the lookup, so the getHandler call that follows, keyed by the
         // same plugin name and target, can find a handler. Both calls are made again on every
         // advised call.
         plugin.setHandler(pluginName, target, annotation);
         handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginName);
      } catch (IncompatibleClassChangeError e) {
         Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
         throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
      }

      // A null handler means nothing answered for this plugin name. finish then behaves as if it
      // were not advised at all.
      if(handler == null) {
         finish_aroundBody70(activity, point);
      } else {
         // Phase 0 comes first and its return value is ignored. The arguments and the
         // ObjectContext context are read again before each phase, so each phase gets the values
         // current at that moment rather than the ones captured before the previous phase.
         Object[] args = thisJoinPoint.getArgs();
         Object context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         handler.invoke(0, target, method, args, context);
         args = thisJoinPoint.getArgs();
         context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         // Phase 1 must return a Boolean. true lets the base finish run, and false skips it while
         // phase 2 still runs. A null return makes the unboxing throw a NullPointerException, and
         // in that case neither the base call nor phase 2 happens.
         if(((Boolean)handler.invoke(1, target, method, args, context)).booleanValue()) {
            finish_aroundBody70(activity, point);
         }

         args = thisJoinPoint.getArgs();
         context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         // Phase 2 runs after phase 1 whatever phase 1 answered, and its return value is ignored
         // like that of phase 0.
         handler.invoke(2, target, method, args, context);
      }

      // The advice for void methods always answers null, and the public wrapper discards it.
      return null;
   }

   /**
    * A static helper cannot call super, so the base getApplicationContext is reached through the
    * private super$getApplicationContext bridge.
    */
   private static final Context getApplicationContext_aroundBody76(ExpandableListActivity activity) {
      return activity.super$getApplicationContext();
   }

   /**
    * ProxyFix advice. It prefers the object returned by ProxyFix's getRealApplication and uses the
    * base application context only when that object is null. getApplicationContext casts the
    * result to Context, so whatever getRealApplication returns must be a Context or the caller
    * gets a ClassCastException.
    */
   private static final Object getApplicationContext_aroundBody77$advice(ExpandableListActivity activity, ProxyFix proxyFix, AroundClosure closure) {
      Object application = ProxyFix.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_ProxyFix$com_pelvaro_APIContainment_aspects_ProxyFix$getRealApplication(proxyFix);
      if(application == null) {
         application = getApplicationContext_aroundBody76(activity);
      }

      return application;
   }

   /**
    * Returns the base inflater through ctx_getMenuInflater. Its value becomes the advice result
    * only when the base call is allowed to run.
    */
   private static final MenuInflater getMenuInflater_aroundBody56(ExpandableListActivity activity, JoinPoint point) {
      return activity.ctx_getMenuInflater();
   }

   /**
    * Same three-phase Plugin advice as finish, but it carries a value. The result is the base
    * MenuInflater when the base call runs, and null when a handler answers false in phase 1;
    * getMenuInflater then hands that null to its caller.
    */
   private static final Object getMenuInflater_aroundBody57$advice(ExpandableListActivity activity, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
      Signature signature = thisJoinPoint.getSignature();
      Method method = plugin.getMethod(signature);
      Object target = thisJoinPoint.getThis();

      CtxInvocationHandler handler;
      try {
         CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
         if(annotation == null) {
            // Without an annotation, the base inflater is returned immediately and no handler is
            // involved.
            return getMenuInflater_aroundBody56(activity, point);
         }

         String pluginName = annotation.plugin();
         plugin.setHandler(pluginName, target, annotation);
         handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginName);
      } catch (IncompatibleClassChangeError e) {
         Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
         throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
      }

      // result starts as null and only the base call sets it. What the handler returns in phase 0
      // or phase 2 never becomes the method's result.
      Object result = null;
      if(handler == null) {
         result = getMenuInflater_aroundBody56(activity, point);
      } else {
         Object[] args = thisJoinPoint.getArgs();
         Object context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         handler.invoke(0, target, method, args, context);
         args = thisJoinPoint.getArgs();
         context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         if(((Boolean)handler.invoke(1, target, method, args, context)).booleanValue()) {
            result = getMenuInflater_aroundBody56(activity, point);
         }

         args = thisJoinPoint.getArgs();
         context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         handler.invoke(2, target, method, args, context);
      }

      return result;
   }

   /**
    * Fetches the unproxied service from the base class through ctx_getSystemService. The clipboard
    * advice always calls this first, before it decides whether to substitute a proxy.
    */
   private static final Object getSystemService_aroundBody74(ExpandableListActivity activity, String name, JoinPoint point) {
      return activity.ctx_getSystemService(name);
   }

   /**
    * ClipboardAspect advice. For any name other than clipboard or clipboardEx, compared
    * case-insensitively, it returns the base service unchanged. For those two names, when the
    * activity is a Context and the base service is not null, it returns a proxy cached in
    * ClipboardAspect.serviceMap under the name string and builds that proxy on first use. Example:
    * the first getSystemService("clipboard") finds no entry, creates an AndroidClipboardProxy,
    * stores it under "clipboard" and returns it, and the next call returns the stored proxy.
    */
   private static final Object getSystemService_aroundBody75$advice(ExpandableListActivity activity, String name, JoinPoint point, ClipboardAspect aspect, String serviceName, AroundClosure closure, JoinPoint thisJoinPoint) {
      // Every call is logged at debug level with the requested name, including names that are
      // never proxied.
      Log.d("getSystemService", serviceName);
      // The real service is fetched on every call, cache hit or not, because both the class lookup
      // and the null check below depend on it.
      Object service = getSystemService_aroundBody74(activity, serviceName, point);
      Object result;
      // The names are matched case-insensitively, but the map key is the string as passed. So
      // "clipboard" and "CLIPBOARD" each get their own cache entry and their own proxy.
      if(!serviceName.equalsIgnoreCase("clipboard") && !serviceName.equalsIgnoreCase("clipboardEx")) {
         result = service;
      } else {
         Object target = thisJoinPoint.getThis();
         // Building a proxy needs an application context from the target and the real service's
         // class. A target that is not a Context, or a null base service, skips proxying and
         // returns the plain service.
         if(target instanceof Context && service != null) {
            // Cache hit: the stored proxy is returned, and the real service fetched above goes
            // unused.
            result = ClipboardAspect.serviceMap.get(serviceName);
            if(result != null) {
               return result;
            }

            DexMakerObject proxy;
            // A plain "clipboard" request gets AndroidClipboardProxy. The only other accepted
            // name, clipboardEx, gets the second proxy class.
            if(serviceName.equalsIgnoreCase("clipboard")) {
               proxy = new AndroidClipboardProxy();
            } else {
               proxy = new SamsungClipboardProxy();
            }

            Class serviceClass = null;

            try {
               // Looks the class up again by the runtime name of the object the base class
               // returned, so the proxy is built for the concrete service type rather than the
               // declared return type.
               serviceClass = Class.forName(service.getClass().getName());
            } catch (ClassNotFoundException e) {
               e.printStackTrace();
            }

            // Uses the first declared constructor and opens it with setAccessible(true), but
            // passes on only its parameter types. Reflection does not fix the order of declared
            // constructors, so which one comes first depends on the runtime.
            Constructor constructor = serviceClass.getDeclaredConstructors()[0];
            constructor.setAccessible(true);
            Class[] parameterTypes = constructor.getParameterTypes();
            // The proxy is given the application context rather than the activity, so the object
            // it builds is tied to the application's lifetime and not to this activity's.
            Context applicationContext = ((Context)target).getApplicationContext();
            result = proxy.create(parameterTypes, applicationContext, serviceClass);
            // The result is stored even when it is null. A later call then reads null from the
            // map, treats it as a miss and builds a proxy again.
            ClipboardAspect.serviceMap.put(serviceName, result);
            if(result != null) {
               return result;
            }

            // When create returned null, a warning is logged and the method falls through to
            // return the real service.
            Log.w("getSystemService", "ret proxy object for service " + serviceName + " is null.");
         }

         result = service;
      }

      return result;
   }

   /**
    * Passes the three result values to the base onActivityResult through ctx_onActivityResult.
    */
   private static final void onActivityResult_aroundBody72(ExpandableListActivity activity, int requestCode, int resultCode, Intent data, JoinPoint point) {
      activity.ctx_onActivityResult(requestCode, resultCode, data);
   }

   /**
    * Plugin advice for onActivityResult with the same phases as finish. requestCode, resultCode
    * and data reach the base method exactly as received, because the args array given to the
    * handler is never read back into them.
    */
   private static final Object onActivityResult_aroundBody73$advice(ExpandableListActivity activity, int requestCode, int resultCode, Intent data, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
      Signature signature = thisJoinPoint.getSignature();
      Method method = plugin.getMethod(signature);
      Object target = thisJoinPoint.getThis();

      CtxInvocationHandler handler;
      try {
         CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
         if(annotation == null) {
            onActivityResult_aroundBody72(activity, requestCode, resultCode, data, point);
            return null;
         }

         String pluginName = annotation.plugin();
         plugin.setHandler(pluginName, target, annotation);
         handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginName);
      } catch (IncompatibleClassChangeError e) {
         Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
         throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
      }

      if(handler == null) {
         onActivityResult_aroundBody72(activity, requestCode, resultCode, data, point);
      } else {
         Object[] args = thisJoinPoint.getArgs();
         Object context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         handler.invoke(0, target, method, args, context);
         args = thisJoinPoint.getArgs();
         context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         if(((Boolean)handler.invoke(1, target, method, args, context)).booleanValue()) {
            onActivityResult_aroundBody72(activity, requestCode, resultCode, data, point);
         }

         args = thisJoinPoint.getArgs();
         context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         handler.invoke(2, target, method, args, context);
      }

      return null;
   }

   /**
    * Hands the fragment to the base onAttachFragment through ctx_onAttachFragment.
    */
   private static final void onAttachFragment_aroundBody38(ExpandableListActivity activity, Fragment fragment, JoinPoint point) {
      activity.ctx_onAttachFragment(fragment);
   }

   /**
    * Plugin advice for onAttachFragment. When a handler exists and answers false in phase 1, the
    * base class is not told about this fragment, although both handler phases around that decision
    * still run.
    */
   private static final Object onAttachFragment_aroundBody39$advice(ExpandableListActivity activity, Fragment fragment, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
      Signature signature = thisJoinPoint.getSignature();
      Method method = plugin.getMethod(signature);
      Object target = thisJoinPoint.getThis();

      CtxInvocationHandler handler;
      try {
         CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
         if(annotation == null) {
            onAttachFragment_aroundBody38(activity, fragment, point);
            return null;
         }

         String pluginName = annotation.plugin();
         plugin.setHandler(pluginName, target, annotation);
         handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginName);
      } catch (IncompatibleClassChangeError e) {
         Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
         throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
      }

      if(handler == null) {
         onAttachFragment_aroundBody38(activity, fragment, point);
      } else {
         Object[] args = thisJoinPoint.getArgs();
         Object context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         handler.invoke(0, target, method, args, context);
         args = thisJoinPoint.getArgs();
         context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         if(((Boolean)handler.invoke(1, target, method, args, context)).booleanValue()) {
            onAttachFragment_aroundBody38(activity, fragment, point);
         }

         args = thisJoinPoint.getArgs();
         context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         handler.invoke(2, target, method, args, context);
      }

      return null;
   }

   /**
    * Runs the base back-key behaviour through ctx_onBackPressed.
    */
   private static final void onBackPressed_aroundBody46(ExpandableListActivity activity, JoinPoint point) {
      activity.ctx_onBackPressed();
   }

   /**
    * Plugin advice for onBackPressed. The base behaviour, which by default finishes the activity,
    * runs only when there is no annotation, when there is no handler, or when phase 1 answers
    * true. A false answer therefore leaves the activity in place.
    */
   private static final Object onBackPressed_aroundBody47$advice(ExpandableListActivity activity, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
      Signature signature = thisJoinPoint.getSignature();
      Method method = plugin.getMethod(signature);
      Object target = thisJoinPoint.getThis();

      CtxInvocationHandler handler;
      try {
         CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
         if(annotation == null) {
            onBackPressed_aroundBody46(activity, point);
            return null;
         }

         String pluginName = annotation.plugin();
         plugin.setHandler(pluginName, target, annotation);
         handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginName);
      } catch (IncompatibleClassChangeError e) {
         Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
         throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
      }

      if(handler == null) {
         onBackPressed_aroundBody46(activity, point);
      } else {
         Object[] args = thisJoinPoint.getArgs();
         Object context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         handler.invoke(0, target, method, args, context);
         args = thisJoinPoint.getArgs();
         context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         if(((Boolean)handler.invoke(1, target, method, args, context)).booleanValue()) {
            onBackPressed_aroundBody46(activity, point);
         }

         args = thisJoinPoint.getArgs();
         context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         handler.invoke(2, target, method, args, context);
      }

      return null;
   }

   /**
    * Runs the base onContentChanged through ctx_onContentChanged.
    */
   private static final void onContentChanged_aroundBody2(ExpandableListActivity activity, JoinPoint point) {
      activity.ctx_onContentChanged();
   }

   /**
    * Plugin advice for onContentChanged. ExpandableListActivity binds its list view in the base
    * onContentChanged, so when phase 1 answers false that binding step is skipped for this call.
    */
   private static final Object onContentChanged_aroundBody3$advice(ExpandableListActivity activity, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
      Signature signature = thisJoinPoint.getSignature();
      Method method = plugin.getMethod(signature);
      Object target = thisJoinPoint.getThis();

      CtxInvocationHandler handler;
      try {
         CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
         if(annotation == null) {
            onContentChanged_aroundBody2(activity, point);
            return null;
         }

         String pluginName = annotation.plugin();
         plugin.setHandler(pluginName, target, annotation);
         handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginName);
      } catch (IncompatibleClassChangeError e) {
         Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
         throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
      }

      if(handler == null) {
         onContentChanged_aroundBody2(activity, point);
      } else {
         Object[] args = thisJoinPoint.getArgs();
         Object context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         handler.invoke(0, target, method, args, context);
         args = thisJoinPoint.getArgs();
         context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         if(((Boolean)handler.invoke(1, target, method, args, context)).booleanValue()) {
            onContentChanged_aroundBody2(activity, point);
         }

         args = thisJoinPoint.getArgs();
         context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         handler.invoke(2, target, method, args, context);
      }

      return null;
   }

   /**
    * Returns the base menu answer through ctx_onCreateOptionsMenu.
    */
   private static final boolean onCreateOptionsMenu_aroundBody54(ExpandableListActivity activity, Menu menu, JoinPoint point) {
      return activity.ctx_onCreateOptionsMenu(menu);
   }

   /**
    * Plugin advice for onCreateOptionsMenu. The base boolean is boxed with
    * Conversions.booleanObject to fit the Object result, and the public method unboxes it again.
    * When phase 1 answers false, result stays null and that null is what the public method passes
    * to Conversions.booleanValue.
    */
   private static final Object onCreateOptionsMenu_aroundBody55$advice(ExpandableListActivity activity, Menu menu, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
      Signature signature = thisJoinPoint.getSignature();
      Method method = plugin.getMethod(signature);
      Object target = thisJoinPoint.getThis();

      CtxInvocationHandler handler;
      try {
         CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
         if(annotation == null) {
            // The no-annotation path boxes and returns the base answer directly, without touching
            // the result variable used below.
            return Conversions.booleanObject(onCreateOptionsMenu_aroundBody54(activity, menu, point));
         }

         String pluginName = annotation.plugin();
         plugin.setHandler(pluginName, target, annotation);
         handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginName);
      } catch (IncompatibleClassChangeError e) {
         Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
         throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
      }

      Object result = null;
      if(handler == null) {
         result = Conversions.booleanObject(onCreateOptionsMenu_aroundBody54(activity, menu, point));
      } else {
         Object[] args = thisJoinPoint.getArgs();
         Object context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         handler.invoke(0, target, method, args, context);
         args = thisJoinPoint.getArgs();
         context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         if(((Boolean)handler.invoke(1, target, method, args, context)).booleanValue()) {
            result = Conversions.booleanObject(onCreateOptionsMenu_aroundBody54(activity, menu, point));
         }

         args = thisJoinPoint.getArgs();
         context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         handler.invoke(2, target, method, args, context);
      }

      return result;
   }

   /**
    * Returns the base answer for the panel menu through ctx_onCreatePanelMenu.
    */
   private static final boolean onCreatePanelMenu_aroundBody52(ExpandableListActivity activity, int featureId, Menu menu, JoinPoint point) {
      return activity.ctx_onCreatePanelMenu(featureId, menu);
   }

   /**
    * Plugin advice for onCreatePanelMenu. featureId and menu go to the base call unchanged, and
    * the handler sees them only through the join-point args array, where featureId has been boxed
    * by Conversions.intObject.
    */
   private static final Object onCreatePanelMenu_aroundBody53$advice(ExpandableListActivity activity, int featureId, Menu menu, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
      Signature signature = thisJoinPoint.getSignature();
      Method method = plugin.getMethod(signature);
      Object target = thisJoinPoint.getThis();

      CtxInvocationHandler handler;
      try {
         CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
         if(annotation == null) {
            return Conversions.booleanObject(onCreatePanelMenu_aroundBody52(activity, featureId, menu, point));
         }

         String pluginName = annotation.plugin();
         plugin.setHandler(pluginName, target, annotation);
         handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginName);
      } catch (IncompatibleClassChangeError e) {
         Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
         throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
      }

      Object result = null;
      if(handler == null) {
         result = Conversions.booleanObject(onCreatePanelMenu_aroundBody52(activity, featureId, menu, point));
      } else {
         Object[] args = thisJoinPoint.getArgs();
         Object context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         handler.invoke(0, target, method, args, context);
         args = thisJoinPoint.getArgs();
         context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         if(((Boolean)handler.invoke(1, target, method, args, context)).booleanValue()) {
            result = Conversions.booleanObject(onCreatePanelMenu_aroundBody52(activity, featureId, menu, point));
         }

         args = thisJoinPoint.getArgs();
         context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         handler.invoke(2, target, method, args, context);
      }

      return result;
   }

   /**
    * Returns the base panel view through ctx_onCreatePanelView.
    */
   private static final View onCreatePanelView_aroundBody50(ExpandableListActivity activity, int featureId, JoinPoint point) {
      return activity.ctx_onCreatePanelView(featureId);
   }

   /**
    * Plugin advice for onCreatePanelView. The result is the base View when the base call runs, and
    * null when phase 1 answers false, so the caller cannot tell a declined call from a base method
    * that returned null.
    */
   private static final Object onCreatePanelView_aroundBody51$advice(ExpandableListActivity activity, int featureId, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
      Signature signature = thisJoinPoint.getSignature();
      Method method = plugin.getMethod(signature);
      Object target = thisJoinPoint.getThis();

      CtxInvocationHandler handler;
      try {
         CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
         if(annotation == null) {
            return onCreatePanelView_aroundBody50(activity, featureId, point);
         }

         String pluginName = annotation.plugin();
         plugin.setHandler(pluginName, target, annotation);
         handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginName);
      } catch (IncompatibleClassChangeError e) {
         Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
         throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
      }

      Object result = null;
      if(handler == null) {
         result = onCreatePanelView_aroundBody50(activity, featureId, point);
      } else {
         Object[] args = thisJoinPoint.getArgs();
         Object context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         handler.invoke(0, target, method, args, context);
         args = thisJoinPoint.getArgs();
         context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         if(((Boolean)handler.invoke(1, target, method, args, context)).booleanValue()) {
            result = onCreatePanelView_aroundBody50(activity, featureId, point);
         }

         args = thisJoinPoint.getArgs();
         context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         handler.invoke(2, target, method, args, context);
      }

      return result;
   }

   /**
    * Links the ActivityAspect layer to the Plugin layer for onCreate(Bundle, PersistableBundle).
    * It calls the Plugin advice directly with the same join point, so Plugin sees the same
    * signature and arguments that ActivityAspect saw.
    */
   private static final void onCreate_aroundBody10(ExpandableListActivity activity, Bundle bundle, PersistableBundle persistableBundle, JoinPoint point) {
      onCreate_aroundBody9$advice(activity, bundle, persistableBundle, point, Plugin.aspectOf(), (AroundClosure)null, point);
   }

   /**
    * ActivityAspect advice for the two-argument onCreate. It runs PolicyManager.initialize and
    * then PolicyManager.onCreate on the activity, logs, and only then continues into the Plugin
    * layer and the base onCreate. Policies therefore always run before any handler phase and
    * before the base class creates anything.
    */
   private static final Object onCreate_aroundBody11$advice(ExpandableListActivity activity, Bundle bundle, PersistableBundle persistableBundle, JoinPoint point, ActivityAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
      android.app.Activity target = (android.app.Activity)thisJoinPoint.getThis();
      // The ClipboardAspect counter is raised around each PolicyManager call. Any getSystemService
      // made while PolicyManager runs therefore finds the counter valid, skips the clipboard
      // advice and gets the real service. The finally blocks lower the counter even when
      // PolicyManager throws.
      ClipboardAspect.ajc$cflowCounter$0.inc();

      try {
         PolicyManager.initialize(target);
      } finally {
         ClipboardAspect.ajc$cflowCounter$0.dec();
      }

      ClipboardAspect.ajc$cflowCounter$0.inc();

      try {
         // initialize always comes before onCreate. If either one throws, the exception leaves
         // this advice and neither the Plugin layer nor the base onCreate runs, although the after
         // advice in onCreate still fires from its finally block.
         PolicyManager.onCreate(target);
      } finally {
         ClipboardAspect.ajc$cflowCounter$0.dec();
      }

      Log.d("ActivityAspect", "onCreate");
      // Reached only after both policy calls have returned normally.
      onCreate_aroundBody10(activity, bundle, persistableBundle, point);
      return null;
   }

   /**
    * Last step of onCreate(Bundle): the base onCreate through ctx_onCreate, reached from the
    * Plugin advice below.
    */
   private static final void onCreate_aroundBody4(ExpandableListActivity activity, Bundle bundle, JoinPoint point) {
      activity.ctx_onCreate(bundle);
   }

   /**
    * Plugin layer of onCreate(Bundle). It is reached from onCreate_aroundBody6, not from onCreate
    * itself, so it always runs after the PolicyManager calls. Android expects the base onCreate to
    * be called, so phase 1 answering false here leaves that expectation unmet for this activity.
    */
   private static final Object onCreate_aroundBody5$advice(ExpandableListActivity activity, Bundle bundle, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
      Signature signature = thisJoinPoint.getSignature();
      Method method = plugin.getMethod(signature);
      Object target = thisJoinPoint.getThis();

      CtxInvocationHandler handler;
      try {
         CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
         if(annotation == null) {
            onCreate_aroundBody4(activity, bundle, point);
            return null;
         }

         String pluginName = annotation.plugin();
         plugin.setHandler(pluginName, target, annotation);
         handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginName);
      } catch (IncompatibleClassChangeError e) {
         Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
         throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
      }

      if(handler == null) {
         onCreate_aroundBody4(activity, bundle, point);
      } else {
         Object[] args = thisJoinPoint.getArgs();
         Object context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         handler.invoke(0, target, method, args, context);
         args = thisJoinPoint.getArgs();
         context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         if(((Boolean)handler.invoke(1, target, method, args, context)).booleanValue()) {
            onCreate_aroundBody4(activity, bundle, point);
         }

         args = thisJoinPoint.getArgs();
         context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         handler.invoke(2, target, method, args, context);
      }

      return null;
   }

   /**
    * Links the ActivityAspect layer to the Plugin layer for onCreate(Bundle). It fetches the
    * Plugin aspect with aspectOf() and passes a null closure, because the Plugin advice calls
    * onCreate_aroundBody4 directly.
    */
   private static final void onCreate_aroundBody6(ExpandableListActivity activity, Bundle bundle, JoinPoint point) {
      onCreate_aroundBody5$advice(activity, bundle, point, Plugin.aspectOf(), (AroundClosure)null, point);
   }

   /**
    * ActivityAspect advice for onCreate(Bundle). The order is PolicyManager.initialize,
    * PolicyManager.onCreate, a debug log, then the Plugin layer through onCreate_aroundBody6, and
    * last the base onCreate.
    */
   private static final Object onCreate_aroundBody7$advice(ExpandableListActivity activity, Bundle bundle, JoinPoint point, ActivityAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
      android.app.Activity target = (android.app.Activity)thisJoinPoint.getThis();
      ClipboardAspect.ajc$cflowCounter$0.inc();

      try {
         PolicyManager.initialize(target);
      } finally {
         ClipboardAspect.ajc$cflowCounter$0.dec();
      }

      ClipboardAspect.ajc$cflowCounter$0.inc();

      try {
         PolicyManager.onCreate(target);
      } finally {
         ClipboardAspect.ajc$cflowCounter$0.dec();
      }

      Log.d("ActivityAspect", "onCreate");
      onCreate_aroundBody6(activity, bundle, point);
      return null;
   }

   /**
    * Runs the base two-argument onCreate through ctx_onCreate(Bundle, PersistableBundle).
    */
   private static final void onCreate_aroundBody8(ExpandableListActivity activity, Bundle bundle, PersistableBundle persistableBundle, JoinPoint point) {
      activity.ctx_onCreate(bundle, persistableBundle);
   }

   /**
    * Plugin layer of the two-argument onCreate, reached through onCreate_aroundBody10 after the
    * policy calls. Both bundles reach the base call as received, whatever the handler does with
    * the args array.
    */
   private static final Object onCreate_aroundBody9$advice(ExpandableListActivity activity, Bundle bundle, PersistableBundle persistableBundle, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
      Signature signature = thisJoinPoint.getSignature();
      Method method = plugin.getMethod(signature);
      Object target = thisJoinPoint.getThis();

      CtxInvocationHandler handler;
      try {
         CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
         if(annotation == null) {
            onCreate_aroundBody8(activity, bundle, persistableBundle, point);
            return null;
         }

         String pluginName = annotation.plugin();
         plugin.setHandler(pluginName, target, annotation);
         handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginName);
      } catch (IncompatibleClassChangeError e) {
         Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
         throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
      }

      if(handler == null) {
         onCreate_aroundBody8(activity, bundle, persistableBundle, point);
      } else {
         Object[] args = thisJoinPoint.getArgs();
         Object context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         handler.invoke(0, target, method, args, context);
         args = thisJoinPoint.getArgs();
         context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         if(((Boolean)handler.invoke(1, target, method, args, context)).booleanValue()) {
            onCreate_aroundBody8(activity, bundle, persistableBundle, point);
         }

         args = thisJoinPoint.getArgs();
         context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         handler.invoke(2, target, method, args, context);
      }

      return null;
   }

   /**
    * Runs the base onDestroy through ctx_onDestroy.
    */
   private static final void onDestroy_aroundBody36(ExpandableListActivity activity, JoinPoint point) {
      activity.ctx_onDestroy();
   }

   /**
    * Plugin advice for onDestroy. Phase 2 still runs after a declined or completed base onDestroy,
    * so the handler is called once more after the activity's own teardown.
    */
   private static final Object onDestroy_aroundBody37$advice(ExpandableListActivity activity, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
      Signature signature = thisJoinPoint.getSignature();
      Method method = plugin.getMethod(signature);
      Object target = thisJoinPoint.getThis();

      CtxInvocationHandler handler;
      try {
         CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
         if(annotation == null) {
            onDestroy_aroundBody36(activity, point);
            return null;
         }

         String pluginName = annotation.plugin();
         plugin.setHandler(pluginName, target, annotation);
         handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginName);
      } catch (IncompatibleClassChangeError e) {
         Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
         throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
      }

      if(handler == null) {
         onDestroy_aroundBody36(activity, point);
      } else {
         Object[] args = thisJoinPoint.getArgs();
         Object context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         handler.invoke(0, target, method, args, context);
         args = thisJoinPoint.getArgs();
         context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         if(((Boolean)handler.invoke(1, target, method, args, context)).booleanValue()) {
            onDestroy_aroundBody36(activity, point);
         }

         args = thisJoinPoint.getArgs();
         context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         handler.invoke(2, target, method, args, context);
      }

      return null;
   }

   /**
    * Returns the base key-down answer through ctx_onKeyDown.
    */
   private static final boolean onKeyDown_aroundBody40(ExpandableListActivity activity, int keyCode, KeyEvent event, JoinPoint point) {
      return activity.ctx_onKeyDown(keyCode, event);
   }

   /**
    * Plugin advice for onKeyDown. When phase 1 answers false, result stays null and onKeyDown
    * converts it with Conversions.booleanValue. For example, a declined Back key press never
    * reaches the base class's default key handling.
    */
   private static final Object onKeyDown_aroundBody41$advice(ExpandableListActivity activity, int keyCode, KeyEvent event, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
      Signature signature = thisJoinPoint.getSignature();
      Method method = plugin.getMethod(signature);
      Object target = thisJoinPoint.getThis();

      CtxInvocationHandler handler;
      try {
         CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
         if(annotation == null) {
            return Conversions.booleanObject(onKeyDown_aroundBody40(activity, keyCode, event, point));
         }

         String pluginName = annotation.plugin();
         plugin.setHandler(pluginName, target, annotation);
         handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginName);
      } catch (IncompatibleClassChangeError e) {
         Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
         throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
      }

      Object result = null;
      if(handler == null) {
         result = Conversions.booleanObject(onKeyDown_aroundBody40(activity, keyCode, event, point));
      } else {
         Object[] args = thisJoinPoint.getArgs();
         Object context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         handler.invoke(0, target, method, args, context);
         args = thisJoinPoint.getArgs();
         context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         if(((Boolean)handler.invoke(1, target, method, args, context)).booleanValue()) {
            result = Conversions.booleanObject(onKeyDown_aroundBody40(activity, keyCode, event, point));
         }

         args = thisJoinPoint.getArgs();
         context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         handler.invoke(2, target, method, args, context);
      }

      return result;
   }

   /**
    * Returns the base long-press answer through ctx_onKeyLongPress.
    */
   private static final boolean onKeyLongPress_aroundBody42(ExpandableListActivity activity, int keyCode, KeyEvent event, JoinPoint point) {
      return activity.ctx_onKeyLongPress(keyCode, event);
   }

   /**
    * Plugin advice for onKeyLongPress, shaped like onKeyDown's. keyCode is boxed in the join
    * point, so the handler receives it as an Integer inside args, while the base method gets the
    * primitive.
    */
   private static final Object onKeyLongPress_aroundBody43$advice(ExpandableListActivity activity, int keyCode, KeyEvent event, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
      Signature signature = thisJoinPoint.getSignature();
      Method method = plugin.getMethod(signature);
      Object target = thisJoinPoint.getThis();

      CtxInvocationHandler handler;
      try {
         CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
         if(annotation == null) {
            return Conversions.booleanObject(onKeyLongPress_aroundBody42(activity, keyCode, event, point));
         }

         String pluginName = annotation.plugin();
         plugin.setHandler(pluginName, target, annotation);
         handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginName);
      } catch (IncompatibleClassChangeError e) {
         Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
         throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
      }

      Object result = null;
      if(handler == null) {
         result = Conversions.booleanObject(onKeyLongPress_aroundBody42(activity, keyCode, event, point));
      } else {
         Object[] args = thisJoinPoint.getArgs();
         Object context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         handler.invoke(0, target, method, args, context);
         args = thisJoinPoint.getArgs();
         context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         if(((Boolean)handler.invoke(1, target, method, args, context)).booleanValue()) {
            result = Conversions.booleanObject(onKeyLongPress_aroundBody42(activity, keyCode, event, point));
         }

         args = thisJoinPoint.getArgs();
         context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         handler.invoke(2, target, method, args, context);
      }

      return result;
   }

   /**
    * Returns the base key-up answer through ctx_onKeyUp.
    */
   private static final boolean onKeyUp_aroundBody44(ExpandableListActivity activity, int keyCode, KeyEvent event, JoinPoint point) {
      return activity.ctx_onKeyUp(keyCode, event);
   }

   /**
    * Plugin advice for onKeyUp. A declined key-up yields a null result, and a handler that
    * declines onKeyDown does not make this method decline; each key method is decided on its own.
    */
   private static final Object onKeyUp_aroundBody45$advice(ExpandableListActivity activity, int keyCode, KeyEvent event, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
      Signature signature = thisJoinPoint.getSignature();
      Method method = plugin.getMethod(signature);
      Object target = thisJoinPoint.getThis();

      CtxInvocationHandler handler;
      try {
         CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
         if(annotation == null) {
            return Conversions.booleanObject(onKeyUp_aroundBody44(activity, keyCode, event, point));
         }

         String pluginName = annotation.plugin();
         plugin.setHandler(pluginName, target, annotation);
         handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginName);
      } catch (IncompatibleClassChangeError e) {
         Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
         throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
      }

      Object result = null;
      if(handler == null) {
         result = Conversions.booleanObject(onKeyUp_aroundBody44(activity, keyCode, event, point));
      } else {
         Object[] args = thisJoinPoint.getArgs();
         Object context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         handler.invoke(0, target, method, args, context);
         args = thisJoinPoint.getArgs();
         context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         if(((Boolean)handler.invoke(1, target, method, args, context)).booleanValue()) {
            result = Conversions.booleanObject(onKeyUp_aroundBody44(activity, keyCode, event, point));
         }

         args = thisJoinPoint.getArgs();
         context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         handler.invoke(2, target, method, args, context);
      }

      return result;
   }

   /**
    * Delivers the new intent to the base onNewIntent through ctx_onNewIntent.
    */
   private static final void onNewIntent_aroundBody26(ExpandableListActivity activity, Intent intent, JoinPoint point) {
      activity.ctx_onNewIntent(intent);
   }

   /**
    * Plugin advice for onNewIntent. When phase 1 answers false the base class never receives this
    * intent, so code that reads the delivered intent from the base class will not see it.
    */
   private static final Object onNewIntent_aroundBody27$advice(ExpandableListActivity activity, Intent intent, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
      Signature signature = thisJoinPoint.getSignature();
      Method method = plugin.getMethod(signature);
      Object target = thisJoinPoint.getThis();

      CtxInvocationHandler handler;
      try {
         CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
         if(annotation == null) {
            onNewIntent_aroundBody26(activity, intent, point);
            return null;
         }

         String pluginName = annotation.plugin();
         plugin.setHandler(pluginName, target, annotation);
         handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginName);
      } catch (IncompatibleClassChangeError e) {
         Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
         throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
      }

      if(handler == null) {
         onNewIntent_aroundBody26(activity, intent, point);
      } else {
         Object[] args = thisJoinPoint.getArgs();
         Object context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         handler.invoke(0, target, method, args, context);
         args = thisJoinPoint.getArgs();
         context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         if(((Boolean)handler.invoke(1, target, method, args, context)).booleanValue()) {
            onNewIntent_aroundBody26(activity, intent, point);
         }

         args = thisJoinPoint.getArgs();
         context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         handler.invoke(2, target, method, args, context);
      }

      return null;
   }

   /**
    * Runs the base onPause through ctx_onPause.
    */
   private static final void onPause_aroundBody32(ExpandableListActivity activity, JoinPoint point) {
      activity.ctx_onPause();
   }

   /**
    * Plugin advice for onPause, with the same phases as finish. The handler is looked up again on
    * every pause, since setHandler and getHandler run on each call.
    */
   private static final Object onPause_aroundBody33$advice(ExpandableListActivity activity, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
      Signature signature = thisJoinPoint.getSignature();
      Method method = plugin.getMethod(signature);
      Object target = thisJoinPoint.getThis();

      CtxInvocationHandler handler;
      try {
         CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
         if(annotation == null) {
            onPause_aroundBody32(activity, point);
            return null;
         }

         String pluginName = annotation.plugin();
         plugin.setHandler(pluginName, target, annotation);
         handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginName);
      } catch (IncompatibleClassChangeError e) {
         Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
         throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
      }

      if(handler == null) {
         onPause_aroundBody32(activity, point);
      } else {
         Object[] args = thisJoinPoint.getArgs();
         Object context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         handler.invoke(0, target, method, args, context);
         args = thisJoinPoint.getArgs();
         context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         if(((Boolean)handler.invoke(1, target, method, args, context)).booleanValue()) {
            onPause_aroundBody32(activity, point);
         }

         args = thisJoinPoint.getArgs();
         context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         handler.invoke(2, target, method, args, context);
      }

      return null;
   }

   /**
    * Runs the base onPostCreate(Bundle) through ctx_onPostCreate.
    */
   private static final void onPostCreate_aroundBody14(ExpandableListActivity activity, Bundle bundle, JoinPoint point) {
      activity.ctx_onPostCreate(bundle);
   }

   /**
    * Plugin advice for onPostCreate(Bundle). Unlike onCreate, this has no ActivityAspect layer, so
    * nothing from PolicyManager runs here.
    */
   private static final Object onPostCreate_aroundBody15$advice(ExpandableListActivity activity, Bundle bundle, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
      Signature signature = thisJoinPoint.getSignature();
      Method method = plugin.getMethod(signature);
      Object target = thisJoinPoint.getThis();

      CtxInvocationHandler handler;
      try {
         CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
         if(annotation == null) {
            onPostCreate_aroundBody14(activity, bundle, point);
            return null;
         }

         String pluginName = annotation.plugin();
         plugin.setHandler(pluginName, target, annotation);
         handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginName);
      } catch (IncompatibleClassChangeError e) {
         Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
         throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
      }

      if(handler == null) {
         onPostCreate_aroundBody14(activity, bundle, point);
      } else {
         Object[] args = thisJoinPoint.getArgs();
         Object context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         handler.invoke(0, target, method, args, context);
         args = thisJoinPoint.getArgs();
         context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         if(((Boolean)handler.invoke(1, target, method, args, context)).booleanValue()) {
            onPostCreate_aroundBody14(activity, bundle, point);
         }

         args = thisJoinPoint.getArgs();
         context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         handler.invoke(2, target, method, args, context);
      }

      return null;
   }

   /**
    * Runs the base two-argument onPostCreate through ctx_onPostCreate.
    */
   private static final void onPostCreate_aroundBody16(ExpandableListActivity activity, Bundle bundle, PersistableBundle persistableBundle, JoinPoint point) {
      activity.ctx_onPostCreate(bundle, persistableBundle);
   }

   /**
    * Plugin advice for the two-argument onPostCreate. It uses the separate static part ajc$tjp_6,
    * so Plugin resolves it as a different Method from the one-argument form.
    */
   private static final Object onPostCreate_aroundBody17$advice(ExpandableListActivity activity, Bundle bundle, PersistableBundle persistableBundle, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
      Signature signature = thisJoinPoint.getSignature();
      Method method = plugin.getMethod(signature);
      Object target = thisJoinPoint.getThis();

      CtxInvocationHandler handler;
      try {
         CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
         if(annotation == null) {
            onPostCreate_aroundBody16(activity, bundle, persistableBundle, point);
            return null;
         }

         String pluginName = annotation.plugin();
         plugin.setHandler(pluginName, target, annotation);
         handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginName);
      } catch (IncompatibleClassChangeError e) {
         Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
         throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
      }

      if(handler == null) {
         onPostCreate_aroundBody16(activity, bundle, persistableBundle, point);
      } else {
         Object[] args = thisJoinPoint.getArgs();
         Object context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         handler.invoke(0, target, method, args, context);
         args = thisJoinPoint.getArgs();
         context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         if(((Boolean)handler.invoke(1, target, method, args, context)).booleanValue()) {
            onPostCreate_aroundBody16(activity, bundle, persistableBundle, point);
         }

         args = thisJoinPoint.getArgs();
         context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         handler.invoke(2, target, method, args, context);
      }

      return null;
   }

   /**
    * Runs the base onPostResume through ctx_onPostResume.
    */
   private static final void onPostResume_aroundBody24(ExpandableListActivity activity, JoinPoint point) {
      activity.ctx_onPostResume();
   }

   /**
    * Plugin advice for onPostResume, with the same three-phase pattern as finish and a null answer
    * for this void method.
    */
   private static final Object onPostResume_aroundBody25$advice(ExpandableListActivity activity, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
      Signature signature = thisJoinPoint.getSignature();
      Method method = plugin.getMethod(signature);
      Object target = thisJoinPoint.getThis();

      CtxInvocationHandler handler;
      try {
         CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
         if(annotation == null) {
            onPostResume_aroundBody24(activity, point);
            return null;
         }

         String pluginName = annotation.plugin();
         plugin.setHandler(pluginName, target, annotation);
         handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginName);
      } catch (IncompatibleClassChangeError e) {
         Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
         throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
      }

      if(handler == null) {
         onPostResume_aroundBody24(activity, point);
      } else {
         Object[] args = thisJoinPoint.getArgs();
         Object context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         handler.invoke(0, target, method, args, context);
         args = thisJoinPoint.getArgs();
         context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         if(((Boolean)handler.invoke(1, target, method, args, context)).booleanValue()) {
            onPostResume_aroundBody24(activity, point);
         }

         args = thisJoinPoint.getArgs();
         context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         handler.invoke(2, target, method, args, context);
      }

      return null;
   }

   /**
    * Runs the base onRestart through ctx_onRestart.
    */
   private static final void onRestart_aroundBody20(ExpandableListActivity activity, JoinPoint point) {
      activity.ctx_onRestart();
   }

   /**
    * Plugin advice for onRestart. The base onRestart runs at most once per call, whichever of the
    * three paths is taken.
    */
   private static final Object onRestart_aroundBody21$advice(ExpandableListActivity activity, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
      Signature signature = thisJoinPoint.getSignature();
      Method method = plugin.getMethod(signature);
      Object target = thisJoinPoint.getThis();

      CtxInvocationHandler handler;
      try {
         CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
         if(annotation == null) {
            onRestart_aroundBody20(activity, point);
            return null;
         }

         String pluginName = annotation.plugin();
         plugin.setHandler(pluginName, target, annotation);
         handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginName);
      } catch (IncompatibleClassChangeError e) {
         Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
         throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
      }

      if(handler == null) {
         onRestart_aroundBody20(activity, point);
      } else {
         Object[] args = thisJoinPoint.getArgs();
         Object context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         handler.invoke(0, target, method, args, context);
         args = thisJoinPoint.getArgs();
         context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         if(((Boolean)handler.invoke(1, target, method, args, context)).booleanValue()) {
            onRestart_aroundBody20(activity, point);
         }

         args = thisJoinPoint.getArgs();
         context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         handler.invoke(2, target, method, args, context);
      }

      return null;
   }

   /**
    * Restores saved state in the base class through ctx_onRestoreInstanceState(Bundle).
    */
   private static final void onRestoreInstanceState_aroundBody0(ExpandableListActivity activity, Bundle bundle, JoinPoint point) {
      activity.ctx_onRestoreInstanceState(bundle);
   }

   /**
    * Plugin advice for onRestoreInstanceState(Bundle). When phase 1 answers false, the base class
    * does not restore its view state from this bundle.
    */
   private static final Object onRestoreInstanceState_aroundBody1$advice(ExpandableListActivity activity, Bundle bundle, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
      Signature signature = thisJoinPoint.getSignature();
      Method method = plugin.getMethod(signature);
      Object target = thisJoinPoint.getThis();

      CtxInvocationHandler handler;
      try {
         CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
         if(annotation == null) {
            onRestoreInstanceState_aroundBody0(activity, bundle, point);
            return null;
         }

         String pluginName = annotation.plugin();
         plugin.setHandler(pluginName, target, annotation);
         handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginName);
      } catch (IncompatibleClassChangeError e) {
         Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
         throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
      }

      if(handler == null) {
         onRestoreInstanceState_aroundBody0(activity, bundle, point);
      } else {
         Object[] args = thisJoinPoint.getArgs();
         Object context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         handler.invoke(0, target, method, args, context);
         args = thisJoinPoint.getArgs();
         context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         if(((Boolean)handler.invoke(1, target, method, args, context)).booleanValue()) {
            onRestoreInstanceState_aroundBody0(activity, bundle, point);
         }

         args = thisJoinPoint.getArgs();
         context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         handler.invoke(2, target, method, args, context);
      }

      return null;
   }

   /**
    * Runs the base two-argument onRestoreInstanceState.
    */
   private static final void onRestoreInstanceState_aroundBody12(ExpandableListActivity activity, Bundle bundle, PersistableBundle persistableBundle, JoinPoint point) {
      activity.ctx_onRestoreInstanceState(bundle, persistableBundle);
   }

   /**
    * Plugin advice for the two-argument onRestoreInstanceState, keyed by ajc$tjp_4. Both bundles
    * go to the base call unchanged.
    */
   private static final Object onRestoreInstanceState_aroundBody13$advice(ExpandableListActivity activity, Bundle bundle, PersistableBundle persistableBundle, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
      Signature signature = thisJoinPoint.getSignature();
      Method method = plugin.getMethod(signature);
      Object target = thisJoinPoint.getThis();

      CtxInvocationHandler handler;
      try {
         CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
         if(annotation == null) {
            onRestoreInstanceState_aroundBody12(activity, bundle, persistableBundle, point);
            return null;
         }

         String pluginName = annotation.plugin();
         plugin.setHandler(pluginName, target, annotation);
         handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginName);
      } catch (IncompatibleClassChangeError e) {
         Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
         throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
      }

      if(handler == null) {
         onRestoreInstanceState_aroundBody12(activity, bundle, persistableBundle, point);
      } else {
         Object[] args = thisJoinPoint.getArgs();
         Object context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         handler.invoke(0, target, method, args, context);
         args = thisJoinPoint.getArgs();
         context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         if(((Boolean)handler.invoke(1, target, method, args, context)).booleanValue()) {
            onRestoreInstanceState_aroundBody12(activity, bundle, persistableBundle, point);
         }

         args = thisJoinPoint.getArgs();
         context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         handler.invoke(2, target, method, args, context);
      }

      return null;
   }

   /**
    * Runs the base onResume through ctx_onResume.
    */
   private static final void onResume_aroundBody22(ExpandableListActivity activity, JoinPoint point) {
      activity.ctx_onResume();
   }

   /**
    * Plugin advice for onResume. Handler phase 0 runs before the base onResume and phase 2 after
    * it, so the two phases bracket the base resume.
    */
   private static final Object onResume_aroundBody23$advice(ExpandableListActivity activity, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
      Signature signature = thisJoinPoint.getSignature();
      Method method = plugin.getMethod(signature);
      Object target = thisJoinPoint.getThis();

      CtxInvocationHandler handler;
      try {
         CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
         if(annotation == null) {
            onResume_aroundBody22(activity, point);
            return null;
         }

         String pluginName = annotation.plugin();
         plugin.setHandler(pluginName, target, annotation);
         handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginName);
      } catch (IncompatibleClassChangeError e) {
         Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
         throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
      }

      if(handler == null) {
         onResume_aroundBody22(activity, point);
      } else {
         Object[] args = thisJoinPoint.getArgs();
         Object context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         handler.invoke(0, target, method, args, context);
         args = thisJoinPoint.getArgs();
         context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         if(((Boolean)handler.invoke(1, target, method, args, context)).booleanValue()) {
            onResume_aroundBody22(activity, point);
         }

         args = thisJoinPoint.getArgs();
         context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         handler.invoke(2, target, method, args, context);
      }

      return null;
   }

   /**
    * Saves state in the base class through ctx_onSaveInstanceState(Bundle).
    */
   private static final void onSaveInstanceState_aroundBody28(ExpandableListActivity activity, Bundle bundle, JoinPoint point) {
      activity.ctx_onSaveInstanceState(bundle);
   }

   /**
    * Plugin advice for onSaveInstanceState(Bundle). When phase 1 answers false, the base class
    * writes nothing into the outgoing bundle, and only what the handler puts there is saved.
    */
   private static final Object onSaveInstanceState_aroundBody29$advice(ExpandableListActivity activity, Bundle bundle, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
      Signature signature = thisJoinPoint.getSignature();
      Method method = plugin.getMethod(signature);
      Object target = thisJoinPoint.getThis();

      CtxInvocationHandler handler;
      try {
         CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
         if(annotation == null) {
            onSaveInstanceState_aroundBody28(activity, bundle, point);
            return null;
         }

         String pluginName = annotation.plugin();
         plugin.setHandler(pluginName, target, annotation);
         handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginName);
      } catch (IncompatibleClassChangeError e) {
         Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
         throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
      }

      if(handler == null) {
         onSaveInstanceState_aroundBody28(activity, bundle, point);
      } else {
         Object[] args = thisJoinPoint.getArgs();
         Object context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         handler.invoke(0, target, method, args, context);
         args = thisJoinPoint.getArgs();
         context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         if(((Boolean)handler.invoke(1, target, method, args, context)).booleanValue()) {
            onSaveInstanceState_aroundBody28(activity, bundle, point);
         }

         args = thisJoinPoint.getArgs();
         context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         handler.invoke(2, target, method, args, context);
      }

      return null;
   }

   /**
    * Runs the base two-argument onSaveInstanceState.
    */
   private static final void onSaveInstanceState_aroundBody30(ExpandableListActivity activity, Bundle bundle, PersistableBundle persistableBundle, JoinPoint point) {
      activity.ctx_onSaveInstanceState(bundle, persistableBundle);
   }

   /**
    * Plugin advice for the two-argument onSaveInstanceState. Its persistable bundle reaches the
    * base call only on the paths where the base call runs at all.
    */
   private static final Object onSaveInstanceState_aroundBody31$advice(ExpandableListActivity activity, Bundle bundle, PersistableBundle persistableBundle, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
      Signature signature = thisJoinPoint.getSignature();
      Method method = plugin.getMethod(signature);
      Object target = thisJoinPoint.getThis();

      CtxInvocationHandler handler;
      try {
         CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
         if(annotation == null) {
            onSaveInstanceState_aroundBody30(activity, bundle, persistableBundle, point);
            return null;
         }

         String pluginName = annotation.plugin();
         plugin.setHandler(pluginName, target, annotation);
         handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginName);
      } catch (IncompatibleClassChangeError e) {
         Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
         throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
      }

      if(handler == null) {
         onSaveInstanceState_aroundBody30(activity, bundle, persistableBundle, point);
      } else {
         Object[] args = thisJoinPoint.getArgs();
         Object context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         handler.invoke(0, target, method, args, context);
         args = thisJoinPoint.getArgs();
         context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         if(((Boolean)handler.invoke(1, target, method, args, context)).booleanValue()) {
            onSaveInstanceState_aroundBody30(activity, bundle, persistableBundle, point);
         }

         args = thisJoinPoint.getArgs();
         context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         handler.invoke(2, target, method, args, context);
      }

      return null;
   }

   /**
    * Runs the base onStart through ctx_onStart.
    */
   private static final void onStart_aroundBody18(ExpandableListActivity activity, JoinPoint point) {
      activity.ctx_onStart();
   }

   /**
    * Plugin advice for onStart, following the same decision order as finish: annotation, handler,
    * then phases 0, 1 and 2.
    */
   private static final Object onStart_aroundBody19$advice(ExpandableListActivity activity, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
      Signature signature = thisJoinPoint.getSignature();
      Method method = plugin.getMethod(signature);
      Object target = thisJoinPoint.getThis();

      CtxInvocationHandler handler;
      try {
         CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
         if(annotation == null) {
            onStart_aroundBody18(activity, point);
            return null;
         }

         String pluginName = annotation.plugin();
         plugin.setHandler(pluginName, target, annotation);
         handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginName);
      } catch (IncompatibleClassChangeError e) {
         Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
         throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
      }

      if(handler == null) {
         onStart_aroundBody18(activity, point);
      } else {
         Object[] args = thisJoinPoint.getArgs();
         Object context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         handler.invoke(0, target, method, args, context);
         args = thisJoinPoint.getArgs();
         context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         if(((Boolean)handler.invoke(1, target, method, args, context)).booleanValue()) {
            onStart_aroundBody18(activity, point);
         }

         args = thisJoinPoint.getArgs();
         context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         handler.invoke(2, target, method, args, context);
      }

      return null;
   }

   /**
    * Runs the base onStop through ctx_onStop.
    */
   private static final void onStop_aroundBody34(ExpandableListActivity activity, JoinPoint point) {
      activity.ctx_onStop();
   }

   /**
    * Plugin advice for onStop. An IncompatibleClassChangeError raised while reading the annotation
    * is rethrown before any handler phase or base call.
    */
   private static final Object onStop_aroundBody35$advice(ExpandableListActivity activity, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
      Signature signature = thisJoinPoint.getSignature();
      Method method = plugin.getMethod(signature);
      Object target = thisJoinPoint.getThis();

      CtxInvocationHandler handler;
      try {
         CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
         if(annotation == null) {
            onStop_aroundBody34(activity, point);
            return null;
         }

         String pluginName = annotation.plugin();
         plugin.setHandler(pluginName, target, annotation);
         handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginName);
      } catch (IncompatibleClassChangeError e) {
         Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
         throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
      }

      if(handler == null) {
         onStop_aroundBody34(activity, point);
      } else {
         Object[] args = thisJoinPoint.getArgs();
         Object context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         handler.invoke(0, target, method, args, context);
         args = thisJoinPoint.getArgs();
         context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         if(((Boolean)handler.invoke(1, target, method, args, context)).booleanValue()) {
            onStop_aroundBody34(activity, point);
         }

         args = thisJoinPoint.getArgs();
         context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         handler.invoke(2, target, method, args, context);
      }

      return null;
   }

   /**
    * Runs the base onUserInteraction through ctx_onUserInteraction.
    */
   private static final void onUserInteraction_aroundBody48(ExpandableListActivity activity, JoinPoint point) {
      activity.ctx_onUserInteraction();
   }

   /**
    * Plugin advice for onUserInteraction, which Android calls on touch and key input, so this
    * whole lookup and registration sequence runs on each such event.
    */
   private static final Object onUserInteraction_aroundBody49$advice(ExpandableListActivity activity, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
      Signature signature = thisJoinPoint.getSignature();
      Method method = plugin.getMethod(signature);
      Object target = thisJoinPoint.getThis();

      CtxInvocationHandler handler;
      try {
         CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
         if(annotation == null) {
            onUserInteraction_aroundBody48(activity, point);
            return null;
         }

         String pluginName = annotation.plugin();
         plugin.setHandler(pluginName, target, annotation);
         handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginName);
      } catch (IncompatibleClassChangeError e) {
         Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
         throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
      }

      if(handler == null) {
         onUserInteraction_aroundBody48(activity, point);
      } else {
         Object[] args = thisJoinPoint.getArgs();
         Object context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         handler.invoke(0, target, method, args, context);
         args = thisJoinPoint.getArgs();
         context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         if(((Boolean)handler.invoke(1, target, method, args, context)).booleanValue()) {
            onUserInteraction_aroundBody48(activity, point);
         }

         args = thisJoinPoint.getArgs();
         context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         handler.invoke(2, target, method, args, context);
      }

      return null;
   }

   /**
    * Opens the database through the base class via ctx_openOrCreateDatabase.
    */
   private static final SQLiteDatabase openOrCreateDatabase_aroundBody78(ExpandableListActivity activity, String name, int mode, SQLiteDatabase.CursorFactory factory, JoinPoint point) {
      return activity.ctx_openOrCreateDatabase(name, mode, factory);
   }

   /**
    * Plugin advice for the three-argument openOrCreateDatabase. It returns the base SQLiteDatabase
    * when the base call runs. When phase 1 answers false it returns null, and the public method
    * casts that null to SQLiteDatabase for its caller.
    */
   private static final Object openOrCreateDatabase_aroundBody79$advice(ExpandableListActivity activity, String name, int mode, SQLiteDatabase.CursorFactory factory, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
      Signature signature = thisJoinPoint.getSignature();
      Method method = plugin.getMethod(signature);
      Object target = thisJoinPoint.getThis();

      CtxInvocationHandler handler;
      try {
         CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
         if(annotation == null) {
            return openOrCreateDatabase_aroundBody78(activity, name, mode, factory, point);
         }

         String pluginName = annotation.plugin();
         plugin.setHandler(pluginName, target, annotation);
         handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginName);
      } catch (IncompatibleClassChangeError e) {
         Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
         throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
      }

      Object result = null;
      if(handler == null) {
         result = openOrCreateDatabase_aroundBody78(activity, name, mode, factory, point);
      } else {
         Object[] args = thisJoinPoint.getArgs();
         Object context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         handler.invoke(0, target, method, args, context);
         args = thisJoinPoint.getArgs();
         context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         if(((Boolean)handler.invoke(1, target, method, args, context)).booleanValue()) {
            result = openOrCreateDatabase_aroundBody78(activity, name, mode, factory, point);
         }

         args = thisJoinPoint.getArgs();
         context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         handler.invoke(2, target, method, args, context);
      }

      return result;
   }

   /**
    * Opens the database through the base class with the given error handler.
    */
   private static final SQLiteDatabase openOrCreateDatabase_aroundBody80(ExpandableListActivity activity, String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler, JoinPoint point) {
      return activity.ctx_openOrCreateDatabase(name, mode, factory, errorHandler);
   }

   /**
    * Plugin advice for the four-argument openOrCreateDatabase. name, mode, factory and
    * errorHandler reach the base call as received, and mode is boxed only for the join point's
    * args.
    */
   private static final Object openOrCreateDatabase_aroundBody81$advice(ExpandableListActivity activity, String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
      Signature signature = thisJoinPoint.getSignature();
      Method method = plugin.getMethod(signature);
      Object target = thisJoinPoint.getThis();

      CtxInvocationHandler handler;
      try {
         CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
         if(annotation == null) {
            return openOrCreateDatabase_aroundBody80(activity, name, mode, factory, errorHandler, point);
         }

         String pluginName = annotation.plugin();
         plugin.setHandler(pluginName, target, annotation);
         handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginName);
      } catch (IncompatibleClassChangeError e) {
         Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
         throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
      }

      Object result = null;
      if(handler == null) {
         result = openOrCreateDatabase_aroundBody80(activity, name, mode, factory, errorHandler, point);
      } else {
         Object[] args = thisJoinPoint.getArgs();
         Object context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         handler.invoke(0, target, method, args, context);
         args = thisJoinPoint.getArgs();
         context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         if(((Boolean)handler.invoke(1, target, method, args, context)).booleanValue()) {
            result = openOrCreateDatabase_aroundBody80(activity, name, mode, factory, errorHandler, point);
         }

         args = thisJoinPoint.getArgs();
         context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         handler.invoke(2, target, method, args, context);
      }

      return result;
   }

   /**
    * Innermost step of startActivityForResult(Intent, int): the base start through
    * ctx_startActivityForResult.
    */
   private static final void startActivityForResult_aroundBody58(ExpandableListActivity activity, Intent intent, int requestCode, JoinPoint point) {
      activity.ctx_startActivityForResult(intent, requestCode);
   }

   /**
    * StartActivityAspect advice. It lets CtxApplicationChooser.intentResolver choose or rewrite
    * the intent. If the resolver returns an intent, the advice logs it, records its component with
    * Utils.setComponentNameStarted, may tag it with the caller's package name and starts it. If
    * the resolver returns null, the advice may tag the original intent and passes it to
    * aspect.postProcess instead of starting it.
    */
   private static final Object startActivityForResult_aroundBody59$advice(ExpandableListActivity activity, Intent intent, int requestCode, JoinPoint point, StartActivityAspect aspect, Intent adviceIntent, int adviceRequestCode, AroundClosure closure, JoinPoint thisJoinPoint) {
      // The outer raise of the counter covers the whole advice. Any startActivity-family call made
      // while it runs, including one from the resolver or from postProcess, finds the counter
      // valid and goes straight to the base class.
      StartActivityAspect.ajc$cflowCounter$0.inc();

      try {
         // Every later step raises and lowers the counter again in its own try/finally, so the
         // count goes back to where it was even when a step throws.
         StartActivityAspect.ajc$cflowCounter$0.inc();

         Object target;
         try {
            target = thisJoinPoint.getThis();
         } finally {
            StartActivityAspect.ajc$cflowCounter$0.dec();
         }

         Context context = (Context)target;
         StartActivityAspect.ajc$cflowCounter$0.inc();

         Intent resolvedIntent;
         try {
            // No fragment is given for an activity-level start. The resolver receives the original
            // intent, not a copy made here.
            resolvedIntent = CtxApplicationChooser.intentResolver(context, (Fragment)null, adviceIntent);
         } finally {
            StartActivityAspect.ajc$cflowCounter$0.dec();
         }

         // A non-null result means the resolver produced the intent to start. That intent, not the
         // original one, is logged, recorded and started.
         if(resolvedIntent != null) {
            StartActivityAspect.ajc$cflowCounter$0.inc();

            StringBuilder builder;
            try {
               builder = new StringBuilder("startActivityForResult: ");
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
               // The component is read from the resolved intent and may be null for an implicit
               // intent; it is passed to Utils.setComponentNameStarted as is.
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

            Bundle extras;
            try {
               extras = adviceIntent.getExtras();
            } finally {
               StartActivityAspect.ajc$cflowCounter$0.dec();
            }

            // The package-name extra is added only when the caller's original intent already has
            // extras. Example: an intent with one extra gets the package name added to the
            // resolved intent, while an intent with no extras is started without it.
            if(extras != null) {
               StartActivityAspect.ajc$cflowCounter$0.inc();

               boolean empty;
               try {
                  empty = extras.isEmpty();
               } finally {
                  StartActivityAspect.ajc$cflowCounter$0.dec();
               }

               if(!empty) {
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
               }
            }

            // The resolved intent and the request code go to the base call. The intent and
            // requestCode parameters of this method are not used on this path.
            startActivityForResult_aroundBody58(activity, resolvedIntent, adviceRequestCode, point);
         } else {
            // Null from the resolver: nothing is started here. The original intent, if present, is
            // tagged under the same extras rule, then handed to postProcess together with the
            // activity and the request code.
            if(adviceIntent != null) {
               StartActivityAspect.ajc$cflowCounter$0.inc();

               Bundle extras;
               try {
                  extras = adviceIntent.getExtras();
               } finally {
                  StartActivityAspect.ajc$cflowCounter$0.dec();
               }

               if(extras != null) {
                  StartActivityAspect.ajc$cflowCounter$0.inc();

                  boolean empty;
                  try {
                     empty = extras.isEmpty();
                  } finally {
                     StartActivityAspect.ajc$cflowCounter$0.dec();
                  }

                  if(!empty) {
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
               }
            }

            // This cast assumes the Context is an Activity, which holds because the join point's
            // this is this activity.
            android.app.Activity callingActivity = (android.app.Activity)context;
            StartActivityAspect.ajc$cflowCounter$0.inc();

            try {
               aspect.postProcess(adviceIntent, callingActivity, (Fragment)null, adviceRequestCode);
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
    * Applies the StartActivityAspect layer only when its counter is not valid. A
    * startActivityForResult issued from inside that advice therefore goes straight to the base
    * call instead of being advised again.
    */
   private static final void startActivityForResult_aroundBody60(ExpandableListActivity activity, Intent intent, int requestCode, JoinPoint point) {
      if(!StartActivityAspect.ajc$cflowCounter$0.isValid()) {
         startActivityForResult_aroundBody59$advice(activity, intent, requestCode, point, StartActivityAspect.aspectOf(), intent, requestCode, (AroundClosure)null, point);
      } else {
         startActivityForResult_aroundBody58(activity, intent, requestCode, point);
      }

   }

   /**
    * Outer Plugin layer of startActivityForResult(Intent, int). Every path that runs the start
    * goes through startActivityForResult_aroundBody60, so the chooser layer runs inside the
    * handler phases and only when phase 1 allows it.
    */
   private static final Object startActivityForResult_aroundBody61$advice(ExpandableListActivity activity, Intent intent, int requestCode, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
      Signature signature = thisJoinPoint.getSignature();
      Method method = plugin.getMethod(signature);
      Object target = thisJoinPoint.getThis();

      CtxInvocationHandler handler;
      try {
         CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
         if(annotation == null) {
            startActivityForResult_aroundBody60(activity, intent, requestCode, point);
            return null;
         }

         String pluginName = annotation.plugin();
         plugin.setHandler(pluginName, target, annotation);
         handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginName);
      } catch (IncompatibleClassChangeError e) {
         Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
         throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
      }

      if(handler == null) {
         startActivityForResult_aroundBody60(activity, intent, requestCode, point);
      } else {
         Object[] args = thisJoinPoint.getArgs();
         Object context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         handler.invoke(0, target, method, args, context);
         args = thisJoinPoint.getArgs();
         context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         if(((Boolean)handler.invoke(1, target, method, args, context)).booleanValue()) {
            startActivityForResult_aroundBody60(activity, intent, requestCode, point);
         }

         args = thisJoinPoint.getArgs();
         context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         handler.invoke(2, target, method, args, context);
      }

      return null;
   }

   /**
    * Runs the base three-argument startActivityForResult, options included.
    */
   private static final void startActivityForResult_aroundBody62(ExpandableListActivity activity, Intent intent, int requestCode, Bundle options, JoinPoint point) {
      activity.ctx_startActivityForResult(intent, requestCode, options);
   }

   /**
    * Plugin advice for startActivityForResult with options. Only the Plugin layer applies to this
    * overload, so the intent reaches the base class without going through CtxApplicationChooser.
    */
   private static final Object startActivityForResult_aroundBody63$advice(ExpandableListActivity activity, Intent intent, int requestCode, Bundle options, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
      Signature signature = thisJoinPoint.getSignature();
      Method method = plugin.getMethod(signature);
      Object target = thisJoinPoint.getThis();

      CtxInvocationHandler handler;
      try {
         CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
         if(annotation == null) {
            startActivityForResult_aroundBody62(activity, intent, requestCode, options, point);
            return null;
         }

         String pluginName = annotation.plugin();
         plugin.setHandler(pluginName, target, annotation);
         handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, pluginName);
      } catch (IncompatibleClassChangeError e) {
         Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
         throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
      }

      if(handler == null) {
         startActivityForResult_aroundBody62(activity, intent, requestCode, options, point);
      } else {
         Object[] args = thisJoinPoint.getArgs();
         Object context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         handler.invoke(0, target, method, args, context);
         args = thisJoinPoint.getArgs();
         context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         if(((Boolean)handler.invoke(1, target, method, args, context)).booleanValue()) {
            startActivityForResult_aroundBody62(activity, intent, requestCode, options, point);
         }

         args = thisJoinPoint.getArgs();
         context = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target);
         handler.invoke(2, target, method, args, context);
      }

      return null;
   }

   /**
    * Reaches the base startActivityFromFragment through a private super$ bridge, because this
    * static helper cannot call super.
    */
   private static final void startActivityFromFragment_aroundBody66(ExpandableListActivity activity, Fragment fragment, Intent intent, int requestCode, JoinPoint point) {
      activity.super$startActivityFromFragment(fragment, intent, requestCode);
   }

   /**
    * StartActivityAspect advice for starts made from a fragment. The resolver receives the
    * fragment. On a resolved intent the package-name extra is added whether or not the caller's
    * intent had extras, unlike in startActivityForResult. On a null result the original intent is
    * tagged whenever it is not null, and postProcess receives the fragment as well.
    */
   private static final Object startActivityFromFragment_aroundBody67$advice(ExpandableListActivity activity, Fragment fragment, Intent intent, int requestCode, JoinPoint point, StartActivityAspect aspect, Fragment adviceFragment, Intent adviceIntent, int adviceRequestCode, AroundClosure closure, JoinPoint thisJoinPoint) {
      StartActivityAspect.ajc$cflowCounter$0.inc();

      try {
         StartActivityAspect.ajc$cflowCounter$0.inc();

         Object target;
         try {
            target = thisJoinPoint.getThis();
         } finally {
            StartActivityAspect.ajc$cflowCounter$0.dec();
         }

         Context context = (Context)target;
         StartActivityAspect.ajc$cflowCounter$0.inc();

         Intent resolvedIntent;
         try {
            resolvedIntent = CtxApplicationChooser.intentResolver(context, adviceFragment, adviceIntent);
         } finally {
            StartActivityAspect.ajc$cflowCounter$0.dec();
         }

         if(resolvedIntent != null) {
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
               // The log line is built from the original intent here, while the component, the
               // extra and the start all use the resolved one.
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

            // adviceFragment, the resolved intent and adviceRequestCode are what the base call
            // receives.
            startActivityFromFragment_aroundBody66(activity, adviceFragment, resolvedIntent, adviceRequestCode, point);
         } else {
            if(adviceIntent != null) {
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

            android.app.Activity callingActivity = (android.app.Activity)context;
            StartActivityAspect.ajc$cflowCounter$0.inc();

            try {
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
    * Runs the base four-argument startActivityFromFragment through its private bridge.
    */
   private static final void startActivityFromFragment_aroundBody68(ExpandableListActivity activity, Fragment fragment, Intent intent, int requestCode, Bundle options, JoinPoint point) {
      activity.super$startActivityFromFragment(fragment, intent, requestCode, options);
   }

   /**
    * Same advice as the three-argument fragment start. The options bundle is not examined and goes
    * unchanged to the base call when the resolver returns an intent; postProcess is not given it.
    */
   private static final Object startActivityFromFragment_aroundBody69$advice(ExpandableListActivity activity, Fragment fragment, Intent intent, int requestCode, Bundle options, JoinPoint point, StartActivityAspect aspect, Fragment adviceFragment, Intent adviceIntent, int adviceRequestCode, AroundClosure closure, JoinPoint thisJoinPoint) {
      StartActivityAspect.ajc$cflowCounter$0.inc();

      try {
         StartActivityAspect.ajc$cflowCounter$0.inc();

         Object target;
         try {
            target = thisJoinPoint.getThis();
         } finally {
            StartActivityAspect.ajc$cflowCounter$0.dec();
         }

         Context context = (Context)target;
         StartActivityAspect.ajc$cflowCounter$0.inc();

         Intent resolvedIntent;
         try {
            resolvedIntent = CtxApplicationChooser.intentResolver(context, adviceFragment, adviceIntent);
         } finally {
            StartActivityAspect.ajc$cflowCounter$0.dec();
         }

         if(resolvedIntent != null) {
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

            startActivityFromFragment_aroundBody68(activity, adviceFragment, resolvedIntent, adviceRequestCode, options, point);
         } else {
            if(adviceIntent != null) {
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

            android.app.Activity callingActivity = (android.app.Activity)context;
            StartActivityAspect.ajc$cflowCounter$0.inc();

            try {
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
    * Reaches the base startActivity(Intent) through the private super$startActivity bridge.
    */
   private static final void startActivity_aroundBody64(ExpandableListActivity activity, Intent intent, JoinPoint point) {
      activity.super$startActivity(intent);
   }

   /**
    * StartActivityAspect advice for startActivity(Intent). When the resolver returns an intent, it
    * is logged, its component is recorded, it is tagged with the package name and started. When
    * the resolver returns null, this advice has no else branch, so nothing is started and
    * postProcess is not called.
    */
   private static final Object startActivity_aroundBody65$advice(ExpandableListActivity activity, Intent intent, JoinPoint point, StartActivityAspect aspect, Intent adviceIntent, AroundClosure closure, JoinPoint thisJoinPoint) {
      StartActivityAspect.ajc$cflowCounter$0.inc();

      try {
         StartActivityAspect.ajc$cflowCounter$0.inc();

         Object target;
         try {
            target = thisJoinPoint.getThis();
         } finally {
            StartActivityAspect.ajc$cflowCounter$0.dec();
         }

         Context context = (Context)target;
         StartActivityAspect.ajc$cflowCounter$0.inc();

         Intent resolvedIntent;
         try {
            resolvedIntent = CtxApplicationChooser.intentResolver(context, (Fragment)null, adviceIntent);
         } finally {
            StartActivityAspect.ajc$cflowCounter$0.dec();
         }

         // Unlike the result and fragment variants, there is no handling for a null resolver
         // result, so that case ends at the outer finally.
         if(resolvedIntent != null) {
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

            startActivity_aroundBody64(activity, resolvedIntent, point);
         }
      } finally {
         StartActivityAspect.ajc$cflowCounter$0.dec();
      }

      return null;
   }

   /**
    * Accessors through which the Plugin aspect reads and writes the three ObjectContext fields.
    * Each one is a plain field get or set with no checks.
    */
   public Object ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock() {
      return this.ctxLock;
   }

   public CtxInvocationHandler ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler() {
      return this.handler;
   }

   public Object ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj() {
      return this.obj;
   }

   /**
    * The setters accept null and overwrite without any locking, even for ctxLock.
    */
   public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock(Object ctxLock) {
      this.ctxLock = ctxLock;
   }

   public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler(CtxInvocationHandler handler) {
      this.handler = handler;
   }

   public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj(Object obj) {
      this.obj = obj;
   }

   /**
    * ctx_ methods are the entry points to the base class that the aroundBody helpers use. Each is
    * a plain super call with no join point, so calling one directly skips every aspect in this
    * class.
    */
   public void ctx_finish() {
      super.finish();
   }

   public MenuInflater ctx_getMenuInflater() {
      return super.getMenuInflater();
   }

   public Object ctx_getSystemService(String name) {
      return super.getSystemService(name);
   }

   /**
    * Declared protected to match the base onActivityResult. The protected ctx_ methods below
    * follow the same visibility as their base methods.
    */
   protected void ctx_onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
   }

   public void ctx_onAttachFragment(Fragment fragment) {
      super.onAttachFragment(fragment);
   }

   public void ctx_onBackPressed() {
      super.onBackPressed();
   }

   public void ctx_onContentChanged() {
      super.onContentChanged();
   }

   /**
    * Reached from onCreate_aroundBody4 at the end of the ActivityAspect and Plugin layers.
    */
   protected void ctx_onCreate(Bundle bundle) {
      super.onCreate(bundle);
   }

   public void ctx_onCreate(Bundle bundle, PersistableBundle persistableBundle) {
      super.onCreate(bundle, persistableBundle);
   }

   public boolean ctx_onCreateOptionsMenu(Menu menu) {
      return super.onCreateOptionsMenu(menu);
   }

   public boolean ctx_onCreatePanelMenu(int featureId, Menu menu) {
      return super.onCreatePanelMenu(featureId, menu);
   }

   public View ctx_onCreatePanelView(int featureId) {
      return super.onCreatePanelView(featureId);
   }

   protected void ctx_onDestroy() {
      super.onDestroy();
   }

   public boolean ctx_onKeyDown(int keyCode, KeyEvent event) {
      return super.onKeyDown(keyCode, event);
   }

   public boolean ctx_onKeyLongPress(int keyCode, KeyEvent event) {
      return super.onKeyLongPress(keyCode, event);
   }

   public boolean ctx_onKeyUp(int keyCode, KeyEvent event) {
      return super.onKeyUp(keyCode, event);
   }

   protected void ctx_onNewIntent(Intent intent) {
      super.onNewIntent(intent);
   }

   protected void ctx_onPause() {
      super.onPause();
   }

   protected void ctx_onPostCreate(Bundle bundle) {
      super.onPostCreate(bundle);
   }

   public void ctx_onPostCreate(Bundle bundle, PersistableBundle persistableBundle) {
      super.onPostCreate(bundle, persistableBundle);
   }

   protected void ctx_onPostResume() {
      super.onPostResume();
   }

   protected void ctx_onRestart() {
      super.onRestart();
   }

   protected void ctx_onRestoreInstanceState(Bundle bundle) {
      super.onRestoreInstanceState(bundle);
   }

   public void ctx_onRestoreInstanceState(Bundle bundle, PersistableBundle persistableBundle) {
      super.onRestoreInstanceState(bundle, persistableBundle);
   }

   protected void ctx_onResume() {
      super.onResume();
   }

   protected void ctx_onSaveInstanceState(Bundle bundle) {
      super.onSaveInstanceState(bundle);
   }

   public void ctx_onSaveInstanceState(Bundle bundle, PersistableBundle persistableBundle) {
      super.onSaveInstanceState(bundle, persistableBundle);
   }

   protected void ctx_onStart() {
      super.onStart();
   }

   protected void ctx_onStop() {
      super.onStop();
   }

   public void ctx_onUserInteraction() {
      super.onUserInteraction();
   }

   public SQLiteDatabase ctx_openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
      return super.openOrCreateDatabase(name, mode, factory);
   }

   public SQLiteDatabase ctx_openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
      return super.openOrCreateDatabase(name, mode, factory, errorHandler);
   }

   /**
    * Called only from startActivityForResult_aroundBody58, so the resolved intent from the chooser
    * reaches the base class through here.
    */
   public void ctx_startActivityForResult(Intent intent, int requestCode) {
      super.startActivityForResult(intent, requestCode);
   }

   public void ctx_startActivityForResult(Intent intent, int requestCode, Bundle options) {
      super.startActivityForResult(intent, requestCode, options);
   }

   /**
    * Not advised: a direct call to the base findViewById.
    */
   public View findViewById(int id) {
      return super.findViewById(id);
   }

   /**
    * Builds a fresh join point on every call, with this activity as both this and target and no
    * arguments, then runs the Plugin advice. The advice's null return is discarded.
    */
   @InterceptMethod(
      wrap = true
   )
   public void finish() {
      JoinPoint point = Factory.makeJP(ajc$tjp_32, this, this);
      finish_aroundBody71$advice(this, point, Plugin.aspectOf(), (AroundClosure)null, point);
   }

   /**
    * No join point is built, because the ProxyFix advice needs only the activity and the aspect.
    * The cast fixes the result type for callers.
    */
   public Context getApplicationContext() {
      return (Context)getApplicationContext_aroundBody77$advice(this, ProxyFix.aspectOf(), (AroundClosure)null);
   }

   /**
    * The ObjectContext accessors delegate to Plugin's intertype methods with this activity. The
    * advice methods reach the same state through Plugin's dispatch methods instead of these public
    * ones.
    */
   public Object getContext_2() {
      return Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(this);
   }

   /**
    * Looks a handler up by plugin name through Plugin. The advice methods make the same lookup
    * right after registering a handler with setHandler.
    */
   public CtxInvocationHandler getHandler(String name) {
      return Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(this, name);
   }

   @InterceptMethod(
      wrap = true
   )
   public MenuInflater getMenuInflater() {
      // The static part ajc$tjp_26 identifies getMenuInflater to Plugin. The advice's Object
      // result is cast back to MenuInflater, and a declined call yields null.
      JoinPoint point = Factory.makeJP(ajc$tjp_26, this, this);
      return (MenuInflater)getMenuInflater_aroundBody57$advice(this, point, Plugin.aspectOf(), (AroundClosure)null, point);
   }

   /**
    * Skips the clipboard advice while the ClipboardAspect counter is valid, which is true during
    * the PolicyManager calls in the onCreate advice. Outside those calls every lookup goes through
    * the clipboard advice.
    */
   public Object getSystemService(String name) {
      JoinPoint point = Factory.makeJP(ajc$tjp_34, this, this, name);
      return !ClipboardAspect.ajc$cflowCounter$0.isValid()
            ? getSystemService_aroundBody75$advice(this, name, point, ClipboardAspect.aspectOf(), name, (AroundClosure)null, point)
            : getSystemService_aroundBody74(this, name, point);
   }

   @InterceptMethod(
      wrap = true
   )
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      // The two int codes are boxed for the join point's args. The advice itself still receives
      // them as primitives.
      JoinPoint point = Factory.makeJP(ajc$tjp_33, this, this, new Object[]{Conversions.intObject(requestCode), Conversions.intObject(resultCode), data});
      onActivityResult_aroundBody73$advice(this, requestCode, resultCode, data, point, Plugin.aspectOf(), (AroundClosure)null, point);
   }

   @InterceptMethod(
      wrap = true
   )
   public void onAttachFragment(Fragment fragment) {
      JoinPoint point = Factory.makeJP(ajc$tjp_17, this, this, fragment);
      onAttachFragment_aroundBody39$advice(this, fragment, point, Plugin.aspectOf(), (AroundClosure)null, point);
   }

   @InterceptMethod(
      wrap = true
   )
   public void onBackPressed() {
      JoinPoint point = Factory.makeJP(ajc$tjp_21, this, this);
      onBackPressed_aroundBody47$advice(this, point, Plugin.aspectOf(), (AroundClosure)null, point);
   }

   @InterceptMethod(
      wrap = true
   )
   public void onContentChanged() {
      JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this);
      onContentChanged_aroundBody3$advice(this, point, Plugin.aspectOf(), (AroundClosure)null, point);
   }

   /**
    * The ActivityAspect around advice runs the policy calls, the Plugin layer and the base
    * onCreate. Its after advice is then run from the finally block, so it fires whether onCreate
    * completes or throws.
    */
   @InterceptMethod(
      wrap = true
   )
   public void onCreate(Bundle bundle) {
      JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this, bundle);

      try {
         onCreate_aroundBody7$advice(this, bundle, point, ActivityAspect.aspectOf(), (AroundClosure)null, point);
      } finally {
         // The same after advice serves both onCreate overloads and receives the join point that
         // was built for this call.
         ActivityAspect.aspectOf().ajc$after$com_pelvaro_APIContainment_aspects_ActivityAspect$2$119b79fc(point);
      }

   }

   @InterceptMethod(
      wrap = true
   )
   public void onCreate(Bundle bundle, PersistableBundle persistableBundle) {
      JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, bundle, persistableBundle);

      try {
         onCreate_aroundBody11$advice(this, bundle, persistableBundle, point, ActivityAspect.aspectOf(), (AroundClosure)null, point);
      } finally {
         ActivityAspect.aspectOf().ajc$after$com_pelvaro_APIContainment_aspects_ActivityAspect$2$119b79fc(point);
      }

   }

   @InterceptMethod(
      wrap = true
   )
   public boolean onCreateOptionsMenu(Menu menu) {
      JoinPoint point = Factory.makeJP(ajc$tjp_25, this, this, menu);
      // Conversions.booleanValue turns the boxed advice result back into the primitive this method
      // must return.
      return Conversions.booleanValue(onCreateOptionsMenu_aroundBody55$advice(this, menu, point, Plugin.aspectOf(), (AroundClosure)null, point));
   }

   @InterceptMethod(
      wrap = true
   )
   public boolean onCreatePanelMenu(int featureId, Menu menu) {
      JoinPoint point = Factory.makeJP(ajc$tjp_24, this, this, Conversions.intObject(featureId), menu);
      return Conversions.booleanValue(onCreatePanelMenu_aroundBody53$advice(this, featureId, menu, point, Plugin.aspectOf(), (AroundClosure)null, point));
   }

   @InterceptMethod(
      wrap = true
   )
   public View onCreatePanelView(int featureId) {
      JoinPoint point = Factory.makeJP(ajc$tjp_23, this, this, Conversions.intObject(featureId));
      // The advice's Object result is cast to View. A declined call hands back null.
      return (View)onCreatePanelView_aroundBody51$advice(this, featureId, point, Plugin.aspectOf(), (AroundClosure)null, point);
   }

   @InterceptMethod(
      wrap = true
   )
   public void onDestroy() {
      JoinPoint point = Factory.makeJP(ajc$tjp_16, this, this);
      onDestroy_aroundBody37$advice(this, point, Plugin.aspectOf(), (AroundClosure)null, point);
   }

   @InterceptMethod(
      wrap = true
   )
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      JoinPoint point = Factory.makeJP(ajc$tjp_18, this, this, Conversions.intObject(keyCode), event);
      // keyCode is boxed for the join point, and the boolean answer is unboxed on the way out.
      return Conversions.booleanValue(onKeyDown_aroundBody41$advice(this, keyCode, event, point, Plugin.aspectOf(), (AroundClosure)null, point));
   }

   @InterceptMethod(
      wrap = true
   )
   public boolean onKeyLongPress(int keyCode, KeyEvent event) {
      JoinPoint point = Factory.makeJP(ajc$tjp_19, this, this, Conversions.intObject(keyCode), event);
      return Conversions.booleanValue(onKeyLongPress_aroundBody43$advice(this, keyCode, event, point, Plugin.aspectOf(), (AroundClosure)null, point));
   }

   @InterceptMethod(
      wrap = true
   )
   public boolean onKeyUp(int keyCode, KeyEvent event) {
      JoinPoint point = Factory.makeJP(ajc$tjp_20, this, this, Conversions.intObject(keyCode), event);
      return Conversions.booleanValue(onKeyUp_aroundBody45$advice(this, keyCode, event, point, Plugin.aspectOf(), (AroundClosure)null, point));
   }

   @InterceptMethod(
      wrap = true
   )
   public void onNewIntent(Intent intent) {
      JoinPoint point = Factory.makeJP(ajc$tjp_11, this, this, intent);
      onNewIntent_aroundBody27$advice(this, intent, point, Plugin.aspectOf(), (AroundClosure)null, point);
   }

   @InterceptMethod(
      wrap = true
   )
   public void onPause() {
      JoinPoint point = Factory.makeJP(ajc$tjp_14, this, this);
      onPause_aroundBody33$advice(this, point, Plugin.aspectOf(), (AroundClosure)null, point);
   }

   @InterceptMethod(
      wrap = true
   )
   public void onPostCreate(Bundle bundle) {
      JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this, bundle);
      onPostCreate_aroundBody15$advice(this, bundle, point, Plugin.aspectOf(), (AroundClosure)null, point);
   }

   @InterceptMethod(
      wrap = true
   )
   public void onPostCreate(Bundle bundle, PersistableBundle persistableBundle) {
      JoinPoint point = Factory.makeJP(ajc$tjp_6, this, this, bundle, persistableBundle);
      onPostCreate_aroundBody17$advice(this, bundle, persistableBundle, point, Plugin.aspectOf(), (AroundClosure)null, point);
   }

   @InterceptMethod(
      wrap = true
   )
   public void onPostResume() {
      JoinPoint point = Factory.makeJP(ajc$tjp_10, this, this);
      onPostResume_aroundBody25$advice(this, point, Plugin.aspectOf(), (AroundClosure)null, point);
   }

   @InterceptMethod(
      wrap = true
   )
   public void onRestart() {
      JoinPoint point = Factory.makeJP(ajc$tjp_8, this, this);
      onRestart_aroundBody21$advice(this, point, Plugin.aspectOf(), (AroundClosure)null, point);
   }

   @InterceptMethod(
      wrap = true
   )
   public void onRestoreInstanceState(Bundle bundle) {
      JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, bundle);
      // The static part ajc$tjp_0 is the first one prepared and identifies the one-bundle restore
      // overload.
      onRestoreInstanceState_aroundBody1$advice(this, bundle, point, Plugin.aspectOf(), (AroundClosure)null, point);
   }

   @InterceptMethod(
      wrap = true
   )
   public void onRestoreInstanceState(Bundle bundle, PersistableBundle persistableBundle) {
      JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this, bundle, persistableBundle);
      onRestoreInstanceState_aroundBody13$advice(this, bundle, persistableBundle, point, Plugin.aspectOf(), (AroundClosure)null, point);
   }

   @InterceptMethod(
      wrap = true
   )
   public void onResume() {
      JoinPoint point = Factory.makeJP(ajc$tjp_9, this, this);
      onResume_aroundBody23$advice(this, point, Plugin.aspectOf(), (AroundClosure)null, point);
   }

   @InterceptMethod(
      wrap = true
   )
   public void onSaveInstanceState(Bundle bundle) {
      JoinPoint point = Factory.makeJP(ajc$tjp_12, this, this, bundle);
      // Every path runs through the Plugin advice, and the base save happens only inside it.
      onSaveInstanceState_aroundBody29$advice(this, bundle, point, Plugin.aspectOf(), (AroundClosure)null, point);
   }

   @InterceptMethod(
      wrap = true
   )
   public void onSaveInstanceState(Bundle bundle, PersistableBundle persistableBundle) {
      JoinPoint point = Factory.makeJP(ajc$tjp_13, this, this, bundle, persistableBundle);
      onSaveInstanceState_aroundBody31$advice(this, bundle, persistableBundle, point, Plugin.aspectOf(), (AroundClosure)null, point);
   }

   @InterceptMethod(
      wrap = true
   )
   public void onStart() {
      JoinPoint point = Factory.makeJP(ajc$tjp_7, this, this);
      onStart_aroundBody19$advice(this, point, Plugin.aspectOf(), (AroundClosure)null, point);
   }

   @InterceptMethod(
      wrap = true
   )
   public void onStop() {
      JoinPoint point = Factory.makeJP(ajc$tjp_15, this, this);
      onStop_aroundBody35$advice(this, point, Plugin.aspectOf(), (AroundClosure)null, point);
   }

   @InterceptMethod(
      wrap = true
   )
   public void onUserInteraction() {
      JoinPoint point = Factory.makeJP(ajc$tjp_22, this, this);
      onUserInteraction_aroundBody49$advice(this, point, Plugin.aspectOf(), (AroundClosure)null, point);
   }

   @InterceptMethod(
      wrap = true
   )
   public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
      JoinPoint point = Factory.makeJP(ajc$tjp_35, this, this, new Object[]{name, Conversions.intObject(mode), factory});
      // The advice result is cast to SQLiteDatabase. A declined open returns null to the caller.
      return (SQLiteDatabase)openOrCreateDatabase_aroundBody79$advice(this, name, mode, factory, point, Plugin.aspectOf(), (AroundClosure)null, point);
   }

   @InterceptMethod(
      wrap = true
   )
   public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
      JoinPoint point = Factory.makeJP(ajc$tjp_36, this, this, new Object[]{name, Conversions.intObject(mode), factory, errorHandler});
      return (SQLiteDatabase)openOrCreateDatabase_aroundBody81$advice(this, name, mode, factory, errorHandler, point, Plugin.aspectOf(), (AroundClosure)null, point);
   }

   /**
    * Delegates to Plugin with this activity. The advice reads the context back for each handler
    * phase through Plugin's getContext dispatch.
    */
   public void setContext(Object context) {
      Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$setContext(this, context);
   }

   /**
    * Registers a handler under a name through Plugin. The advice itself calls Plugin.setHandler
    * with the plugin name, the target and the annotation instead.
    */
   public void setHandler(String name, CtxInvocationHandler handler) {
      Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$setHandler(this, name, handler);
   }

   /**
    * Not advised: batch starts go straight to the base class without the chooser or any handler.
    */
   public void startActivities(Intent[] intents) {
      super.startActivities(intents);
   }

   public void startActivities(Intent[] intents, Bundle options) {
      super.startActivities(intents, options);
   }

   /**
    * Only the one-argument startActivity is advised; this overload with options is a plain
    * pass-through.
    */
   public void startActivity(Intent intent, Bundle options) {
      super.startActivity(intent, options);
   }

   /**
    * The advice runs only when the StartActivityAspect counter is not valid. Example: if
    * postProcess or the resolver calls startActivity while that advice is active, the counter is
    * valid, so the call goes straight to the base class and is not resolved again.
    */
   public void startActivity(Intent intent) {
      JoinPoint point = Factory.makeJP(ajc$tjp_29, this, this, intent);
      if(!StartActivityAspect.ajc$cflowCounter$0.isValid()) {
         startActivity_aroundBody65$advice(this, intent, point, StartActivityAspect.aspectOf(), intent, (AroundClosure)null, point);
      } else {
         startActivity_aroundBody64(this, intent, point);
      }

   }

   @InterceptMethod(
      wrap = true
   )
   public void startActivityForResult(Intent intent, int requestCode) {
      JoinPoint point = Factory.makeJP(ajc$tjp_27, this, this, intent, Conversions.intObject(requestCode));
      // The Plugin layer comes first, and the chooser layer runs inside it through
      // startActivityForResult_aroundBody60.
      startActivityForResult_aroundBody61$advice(this, intent, requestCode, point, Plugin.aspectOf(), (AroundClosure)null, point);
   }

   @InterceptMethod(
      wrap = true
   )
   public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
      JoinPoint point = Factory.makeJP(ajc$tjp_28, this, this, new Object[]{intent, Conversions.intObject(requestCode), options});
      // Only the Plugin layer applies to this overload; the chooser does not see the intent.
      startActivityForResult_aroundBody63$advice(this, intent, requestCode, options, point, Plugin.aspectOf(), (AroundClosure)null, point);
   }

   /**
    * Not advised: starts from a child activity go directly to the base class.
    */
   public void startActivityFromChild(android.app.Activity child, Intent intent, int requestCode) {
      super.startActivityFromChild(child, intent, requestCode);
   }

   public void startActivityFromChild(android.app.Activity child, Intent intent, int requestCode, Bundle options) {
      super.startActivityFromChild(child, intent, requestCode, options);
   }

   /**
    * The counter check gives the same nesting guard as startActivity. Fragment starts have no
    * Plugin layer at all.
    */
   public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
      JoinPoint point = Factory.makeJP(ajc$tjp_30, this, this, new Object[]{fragment, intent, Conversions.intObject(requestCode)});
      if(!StartActivityAspect.ajc$cflowCounter$0.isValid()) {
         startActivityFromFragment_aroundBody67$advice(this, fragment, intent, requestCode, point, StartActivityAspect.aspectOf(), fragment, intent, requestCode, (AroundClosure)null, point);
      } else {
         startActivityFromFragment_aroundBody66(this, fragment, intent, requestCode, point);
      }

   }

   public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode, Bundle options) {
      JoinPoint point = Factory.makeJP(ajc$tjp_31, this, this, new Object[]{fragment, intent, Conversions.intObject(requestCode), options});
      if(!StartActivityAspect.ajc$cflowCounter$0.isValid()) {
         startActivityFromFragment_aroundBody69$advice(this, fragment, intent, requestCode, options, point, StartActivityAspect.aspectOf(), fragment, intent, requestCode, (AroundClosure)null, point);
      } else {
         startActivityFromFragment_aroundBody68(this, fragment, intent, requestCode, options, point);
      }

   }

   /**
    * Not advised, so its result is the base class's answer unchanged.
    */
   public boolean startActivityIfNeeded(Intent intent, int requestCode) {
      return super.startActivityIfNeeded(intent, requestCode);
   }

   public boolean startActivityIfNeeded(Intent intent, int requestCode, Bundle options) {
      return super.startActivityIfNeeded(intent, requestCode, options);
   }

   /**
    * A second set of direct super calls with the same reach as the ctx_ methods. None of them
    * builds a join point, so each skips every aspect in this class.
    */
   public void super_ctx_finish() {
      super.finish();
   }

   public MenuInflater super_ctx_getMenuInflater() {
      return super.getMenuInflater();
   }

   public Object super_ctx_getSystemService(String name) {
      return super.getSystemService(name);
   }

   public void super_ctx_onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
   }

   public void super_ctx_onAttachFragment(Fragment fragment) {
      super.onAttachFragment(fragment);
   }

   public void super_ctx_onBackPressed() {
      super.onBackPressed();
   }

   public void super_ctx_onContentChanged() {
      super.onContentChanged();
   }

   public void super_ctx_onCreate(Bundle bundle) {
      super.onCreate(bundle);
   }

   public void super_ctx_onCreate(Bundle bundle, PersistableBundle persistableBundle) {
      super.onCreate(bundle, persistableBundle);
   }

   public boolean super_ctx_onCreateOptionsMenu(Menu menu) {
      return super.onCreateOptionsMenu(menu);
   }

   public boolean super_ctx_onCreatePanelMenu(int featureId, Menu menu) {
      return super.onCreatePanelMenu(featureId, menu);
   }

   public View super_ctx_onCreatePanelView(int featureId) {
      return super.onCreatePanelView(featureId);
   }

   public void super_ctx_onDestroy() {
      super.onDestroy();
   }

   public boolean super_ctx_onKeyDown(int keyCode, KeyEvent event) {
      return super.onKeyDown(keyCode, event);
   }

   public boolean super_ctx_onKeyLongPress(int keyCode, KeyEvent event) {
      return super.onKeyLongPress(keyCode, event);
   }

   public boolean super_ctx_onKeyUp(int keyCode, KeyEvent event) {
      return super.onKeyUp(keyCode, event);
   }

   public void super_ctx_onNewIntent(Intent intent) {
      super.onNewIntent(intent);
   }

   public void super_ctx_onPause() {
      super.onPause();
   }

   public void super_ctx_onPostCreate(Bundle bundle) {
      super.onPostCreate(bundle);
   }

   public void super_ctx_onPostCreate(Bundle bundle, PersistableBundle persistableBundle) {
      super.onPostCreate(bundle, persistableBundle);
   }

   public void super_ctx_onPostResume() {
      super.onPostResume();
   }

   public void super_ctx_onRestart() {
      super.onRestart();
   }

   public void super_ctx_onRestoreInstanceState(Bundle bundle) {
      super.onRestoreInstanceState(bundle);
   }

   public void super_ctx_onRestoreInstanceState(Bundle bundle, PersistableBundle persistableBundle) {
      super.onRestoreInstanceState(bundle, persistableBundle);
   }

   public void super_ctx_onResume() {
      super.onResume();
   }

   public void super_ctx_onSaveInstanceState(Bundle bundle) {
      super.onSaveInstanceState(bundle);
   }

   public void super_ctx_onSaveInstanceState(Bundle bundle, PersistableBundle persistableBundle) {
      super.onSaveInstanceState(bundle, persistableBundle);
   }

   public void super_ctx_onStart() {
      super.onStart();
   }

   public void super_ctx_onStop() {
      super.onStop();
   }

   public void super_ctx_onUserInteraction() {
      super.onUserInteraction();
   }

   public SQLiteDatabase super_ctx_openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
      return super.openOrCreateDatabase(name, mode, factory);
   }

   public SQLiteDatabase super_ctx_openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
      return super.openOrCreateDatabase(name, mode, factory, errorHandler);
   }

   public void super_ctx_startActivityForResult(Intent intent, int requestCode) {
      super.startActivityForResult(intent, requestCode);
   }

   public void super_ctx_startActivityForResult(Intent intent, int requestCode, Bundle options) {
      super.startActivityForResult(intent, requestCode, options);
   }

   /**
    * Private bridges to the base class for the static aroundBody helpers of getApplicationContext,
    * startActivityFromFragment and startActivity. Those methods have no ctx_ counterpart.
    */
   private Context super$getApplicationContext() {
      return super.getApplicationContext();
   }

   private void super$startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
      super.startActivityFromFragment(fragment, intent, requestCode);
   }

   private void super$startActivityFromFragment(Fragment fragment, Intent intent, int requestCode, Bundle options) {
      super.startActivityFromFragment(fragment, intent, requestCode, options);
   }

   /**
    * Used only by startActivity_aroundBody64, so both the resolved path and the nested-call path
    * reach the base startActivity through here.
    */
   private void super$startActivity(Intent intent) {
      super.startActivity(intent);
   }
}
