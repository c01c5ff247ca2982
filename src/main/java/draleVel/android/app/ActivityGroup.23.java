package draleVel.android.app;
import android.app.assist.AssistContent;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;

import citrix.CtxPluginAnnotation;
import com.pelvaro.APIContainment.aspects.Plugin;
import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import com.pelvaro.APIContainment.helper.ObjectContext;
import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Every hook in this class goes through the same wrapper. The original body runs directly when the
 * signature has no CtxPluginAnnotation or no handler is found. Otherwise it runs between handler
 * phases 0, 1 and 2.
 */
@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class ActivityGroup extends android.app.ActivityGroup implements ObjectContext {
   /**
    * Public, so code outside this class can read or replace the handler.
    */
   public CtxInvocationHandler handler;

   /**
    * Around advice for onPrepareOptionsMenu. It returns the body's boolean boxed as an Object, or
    * null when phase 1 rejects the call.
    */
   private static final Object onPrepareOptionsMenu_aroundBody175$advice(ActivityGroup _this, Menu menu, JoinPoint this_, Plugin plugin, AroundClosure closure, JoinPoint body) {
      Object result = null;
      Signature sig = body.getSignature();
      Method method = plugin.getMethod(sig);
      // The target is cast to ObjectContext below. That cast holds because this class implements
      // ObjectContext.
      Object target = body.getThis();
      CtxInvocationHandler h;

      try {
         CtxPluginAnnotation e = plugin.getAnnotation(sig);
         if(e == null) {
            // With no annotation, no handler phase runs and the body's result is boxed and
            // returned as is.
            result = Conversions.booleanObject(onPrepareOptionsMenu_aroundBody174(_this, menu, this_));
            return result;
         }

         String p = e.plugin();
         // setHandler gets the plugin name and target before getHandler reads the handler back for
         // that same name. Keep this order, because getHandler can still return null, and that
         // case is handled below.
         plugin.setHandler(p, target, e);
         h = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, p);
      } catch (IncompatibleClassChangeError error) {
         // The signature is logged so the failing hook can be identified. The caller then gets a
         // new error with a fixed message instead of the one caught here.
         Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
         throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
      }

      // With no handler for this plugin name, the call behaves as if the hook were not wrapped.
      if(h == null) {
         result = Conversions.booleanObject(onPrepareOptionsMenu_aroundBody174(_this, menu, this_));
         return result;
      }

      // Phase 0 runs before, phase 1 decides whether the original method runs, phase 2 runs after.
      h.invoke(0, target, method, body.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
      // body.getArgs() and the context are read again for each phase and are not cached between
      // calls.
      Object r = h.invoke(1, target, method, body.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
      // Phase 1 must return a non-null Boolean. A null result throws NullPointerException and any
      // other type throws ClassCastException, and either way phase 2 never runs.
      if(((Boolean)r).booleanValue()) {
         // If phase 1 returns false, result stays null. The caller then gets null instead of a
         // boxed false.
         result = Conversions.booleanObject(onPrepareOptionsMenu_aroundBody174(_this, menu, this_));
      }

      // Phase 2 runs whether or not phase 1 allowed the body. If the body throws, the exception
      // propagates and phase 2 is skipped.
      h.invoke(2, target, method, body.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));

      return result;
   }

   /**
    * The bypass paths and the phase 1 approval path both call this helper, so the body runs at
    * most once per call.
    */
   private static final boolean onPreparePanel_aroundBody162(ActivityGroup _this, int featureId, View view, Menu menu, JoinPoint ajc$aspectInstance) {
      return _this.ctx_onPreparePanel(featureId, view, menu);
   }

   /**
    * Same phase sequence as onPrepareOptionsMenu. The featureId, view and menu reach the handler
    * only through body.getArgs().
    */
   private static final Object onPreparePanel_aroundBody163$advice(ActivityGroup _this, int featureId, View view, Menu menu, JoinPoint this_, Plugin plugin, AroundClosure closure, JoinPoint body) {
      Object result = null;
      Signature sig = body.getSignature();
      Method method = plugin.getMethod(sig);
      Object target = body.getThis();
      CtxInvocationHandler h;

      try {
         CtxPluginAnnotation e = plugin.getAnnotation(sig);
         if(e == null) {
            result = Conversions.booleanObject(onPreparePanel_aroundBody162(_this, featureId, view, menu, this_));
            return result;
         }

         String p = e.plugin();
         plugin.setHandler(p, target, e);
         h = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, p);
      } catch (IncompatibleClassChangeError error) {
         Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
         throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
      }

      if(h == null) {
         result = Conversions.booleanObject(onPreparePanel_aroundBody162(_this, featureId, view, menu, this_));
         return result;
      }

      h.invoke(0, target, method, body.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
      Object r = h.invoke(1, target, method, body.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
      if(((Boolean)r).booleanValue()) {
         // A false from phase 1 leaves result null, so the panel-prepared flag comes back as null,
         // not false.
         result = Conversions.booleanObject(onPreparePanel_aroundBody162(_this, featureId, view, menu, this_));
      }

      h.invoke(2, target, method, body.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));

      return result;
   }

   private static final void onProvideAssistContent_aroundBody66(ActivityGroup _this, AssistContent assistContent, JoinPoint ajc$aspectInstance) {
      _this.ctx_onProvideAssistContent(assistContent);
   }

   /**
    * The hook returns void, so every path returns null. Only the side effects of the body and the
    * handler phases matter.
    */
   private static final Object onProvideAssistContent_aroundBody67$advice(ActivityGroup _this, AssistContent assistContent, JoinPoint this_, Plugin plugin, AroundClosure closure, JoinPoint body) {
      Signature sig = body.getSignature();
      Method method = plugin.getMethod(sig);
      Object target = body.getThis();
      CtxInvocationHandler h;

      try {
         CtxPluginAnnotation e = plugin.getAnnotation(sig);
         if(e == null) {
            onProvideAssistContent_aroundBody66(_this, assistContent, this_);
            return null;
         }

         String p = e.plugin();
         plugin.setHandler(p, target, e);
         h = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, p);
      } catch (IncompatibleClassChangeError error) {
         Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
         throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
      }

      if(h == null) {
         onProvideAssistContent_aroundBody66(_this, assistContent, this_);
         return null;
      }

      h.invoke(0, target, method, body.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
      Object r = h.invoke(1, target, method, body.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
      // When phase 1 returns false, assistContent is left exactly as the handler phases left it.
      if(((Boolean)r).booleanValue()) {
         onProvideAssistContent_aroundBody66(_this, assistContent, this_);
      }

      h.invoke(2, target, method, body.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));

      return null;
   }

   private static final void onProvideAssistData_aroundBody64(ActivityGroup _this, Bundle data, JoinPoint ajc$aspectInstance) {
      _this.ctx_onProvideAssistData(data);
   }

   /**
    * Same shape as the assist content wrapper: every path returns null, and the body may not run
    * at all.
    */
   private static final Object onProvideAssistData_aroundBody65$advice(ActivityGroup _this, Bundle data, JoinPoint this_, Plugin plugin, AroundClosure closure, JoinPoint body) {
      Signature sig = body.getSignature();
      Method method = plugin.getMethod(sig);
      Object target = body.getThis();
      CtxInvocationHandler h;

      try {
         CtxPluginAnnotation e = plugin.getAnnotation(sig);
         if(e == null) {
            onProvideAssistData_aroundBody64(_this, data, this_);
            return null;
         }

         String p = e.plugin();
         plugin.setHandler(p, target, e);
         h = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, p);
      } catch (IncompatibleClassChangeError error) {
         Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
         throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
      }

      if(h == null) {
         onProvideAssistData_aroundBody64(_this, data, this_);
         return null;
      }

      h.invoke(0, target, method, body.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
      Object r = h.invoke(1, target, method, body.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
      // When phase 1 returns false, data keeps only what the handler phases put into it.
      if(((Boolean)r).booleanValue()) {
         onProvideAssistData_aroundBody64(_this, data, this_);
      }

      h.invoke(2, target, method, body.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));

      return null;
   }

   private static final Uri onProvideReferrer_aroundBody286(ActivityGroup _this, JoinPoint ajc$aspectInstance) {
      return _this.ctx_onProvideReferrer();
   }

   /**
    * The only wrapper here that returns an object result, the referrer Uri. The bypass paths
    * return it directly, without boxing.
    */
   private static final Object onProvideReferrer_aroundBody287$advice(ActivityGroup _this, JoinPoint this_, Plugin plugin, AroundClosure closure, JoinPoint body) {
      Object result = null;
      Signature sig = body.getSignature();
      Method method = plugin.getMethod(sig);
      Object target = body.getThis();
      CtxInvocationHandler h;

      try {
         CtxPluginAnnotation e = plugin.getAnnotation(sig);
         if(e == null) {
            return onProvideReferrer_aroundBody286(_this, this_);
         }

         String p = e.plugin();
         plugin.setHandler(p, target, e);
         h = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, p);
      } catch (IncompatibleClassChangeError error) {
         Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
         throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
      }

      if(h == null) {
         return onProvideReferrer_aroundBody286(_this, this_);
      }

      h.invoke(0, target, method, body.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
      Object r = h.invoke(1, target, method, body.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
      if(((Boolean)r).booleanValue()) {
         // If phase 1 returns false, result stays null and the caller gets a null referrer.
         result = onProvideReferrer_aroundBody286(_this, this_);
      }

      h.invoke(2, target, method, body.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));

      return result;
   }

   private static final void onRequestPermissionsResult_aroundBody230(ActivityGroup _this, int requestCode, String[] permissions, int[] grantResults, JoinPoint ajc$aspectInstance) {
      _this.ctx_onRequestPermissionsResult(requestCode, permissions, grantResults);
   }

   /**
    * The requestCode, permissions and grantResults reach the handler phases through
    * body.getArgs(). The body only gets them directly when phase 1 allows it.
    */
   private static final Object onRequestPermissionsResult_aroundBody231$advice(ActivityGroup _this, int requestCode, String[] permissions, int[] grantResults, JoinPoint this_, Plugin plugin, AroundClosure closure, JoinPoint body) {
      Signature sig = body.getSignature();
      Method method = plugin.getMethod(sig);
      Object target = body.getThis();
      CtxInvocationHandler h;

      try {
         CtxPluginAnnotation e = plugin.getAnnotation(sig);
         if(e == null) {
            onRequestPermissionsResult_aroundBody230(_this, requestCode, permissions, grantResults, this_);
            return null;
         }

         String p = e.plugin();
         plugin.setHandler(p, target, e);
         h = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, p);
      } catch (IncompatibleClassChangeError error) {
         Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
         throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
      }

      if(h == null) {
         onRequestPermissionsResult_aroundBody230(_this, requestCode, permissions, grantResults, this_);
         return null;
      }

      h.invoke(0, target, method, body.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
      Object r = h.invoke(1, target, method, body.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
      // When phase 1 returns false, the permission result is never delivered to the body.
      if(((Boolean)r).booleanValue()) {
         onRequestPermissionsResult_aroundBody230(_this, requestCode, permissions, grantResults, this_);
      }

      h.invoke(2, target, method, body.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));

      return null;
   }

   private static final void onRestart_aroundBody42(ActivityGroup _this, JoinPoint ajc$aspectInstance) {
      _this.ctx_onRestart();
   }

   /**
    * onRestart carries no arguments, so each phase gets whatever body.getArgs() returns for a
    * no-argument call.
    */
   private static final Object onRestart_aroundBody43$advice(ActivityGroup _this, JoinPoint this_, Plugin plugin, AroundClosure closure, JoinPoint body) {
      Signature sig = body.getSignature();
      Method method = plugin.getMethod(sig);
      Object target = body.getThis();
      CtxInvocationHandler h;

      try {
         CtxPluginAnnotation e = plugin.getAnnotation(sig);
         if(e == null) {
            onRestart_aroundBody42(_this, this_);
            return null;
         }

         String p = e.plugin();
         plugin.setHandler(p, target, e);
         h = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, p);
      } catch (IncompatibleClassChangeError error) {
         Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
         throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
      }

      if(h == null) {
         onRestart_aroundBody42(_this, this_);
         return null;
      }

      h.invoke(0, target, method, body.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
      Object r = h.invoke(1, target, method, body.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
      if(((Boolean)r).booleanValue()) {
         // If phase 1 returns false, the body does not run for this restart, but phases 0 and 2
         // still run.
         onRestart_aroundBody42(_this, this_);
      }

      h.invoke(2, target, method, body.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));

      return null;
   }

   private static final void onRestoreInstanceState_aroundBody32(ActivityGroup _this, Bundle savedInstanceState, JoinPoint ajc$aspectInstance) {
      _this.ctx_onRestoreInstanceState(savedInstanceState);
   }

   /**
    * The saved state may be null. This wrapper passes it on unchanged and does not check it.
    */
   private static final Object onRestoreInstanceState_aroundBody33$advice(ActivityGroup _this, Bundle savedInstanceState, JoinPoint this_, Plugin plugin, AroundClosure closure, JoinPoint body) {
      Signature sig = body.getSignature();
      Method method = plugin.getMethod(sig);
      Object target = body.getThis();
      CtxInvocationHandler h;

      try {
         CtxPluginAnnotation e = plugin.getAnnotation(sig);
         if(e == null) {
            onRestoreInstanceState_aroundBody32(_this, savedInstanceState, this_);
            return null;
         }

         String p = e.plugin();
         plugin.setHandler(p, target, e);
         h = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, p);
      } catch (IncompatibleClassChangeError error) {
         Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
         throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
      }

      if(h == null) {
         onRestoreInstanceState_aroundBody32(_this, savedInstanceState, this_);
         return null;
      }

      h.invoke(0, target, method, body.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
      Object r = h.invoke(1, target, method, body.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
      if(((Boolean)r).booleanValue()) {
         // If phase 1 returns false, savedInstanceState is never applied by the body.
         onRestoreInstanceState_aroundBody32(_this, savedInstanceState, this_);
      }

      h.invoke(2, target, method, body.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));

      return null;
   }

   /**
    * Body helper for the two-Bundle onRestoreInstanceState overload. It passes both bundles to
    * ctx_onRestoreInstanceState.
    */
   private static final void onRestoreInstanceState_aroundBody34(ActivityGroup _this, Bundle savedInstanceState, PersistableBundle persistentState, JoinPoint ajc$aspectInstance) {
      _this.ctx_onRestoreInstanceState(savedInstanceState, persistentState);
   }

}
