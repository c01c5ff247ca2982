package draleVel.android.app;
import android.app.FragmentManager;
import android.content.Intent;
import android.util.Log;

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
 * The advice looks up a CtxPluginAnnotation for each intercepted signature. The plugin named in it
 * is the key passed to setHandler and getHandler.
 */
@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class ActivityGroup extends android.app.ActivityGroup implements ObjectContext {
    public CtxInvocationHandler handler;

 /**
  * Around advice for getExternalCacheDirs. It has three exits. With no CtxPluginAnnotation for the
  * signature, or no handler for the plugin, the real call runs directly with no phases. Otherwise
  * the handler is consulted in phases 0, 1 and 2 around the real call.
  */
 private static final Object getExternalCacheDirs_aroundBody471$advice(
                final ActivityGroup activityObject,
                JoinPoint thisJoinPoint,
                Plugin thisPlugin,
                AroundClosure thisAroundClosure,
                JoinPoint aroundJoinPoint) {
        Signature aroundJoinPointSig = aroundJoinPoint.getSignature();
        // The Method is resolved before the annotation check, so it is looked up even on the
        // direct-call paths. The handler receives it in every phase to know which call it is
        // seeing.
        Method m = thisPlugin.getMethod(aroundJoinPointSig);
        // The handler and context work on the join point's target, while the body uses
        // activityObject. Both refer to the object whose method was intercepted.
        Object thisObj = aroundJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation a = thisPlugin.getAnnotation(aroundJoinPointSig);
            if (a == null) {
                // No annotation means nothing to enforce, so the real call runs once and its
                // result is returned as is.
                return getExternalCacheDirs_aroundBody470(activityObject, thisJoinPoint);
            }
            String plugin = a.plugin();
            // setHandler runs before getHandler with the same plugin name and this object. Keep
            // that order, because getHandler below is the lookup whose null result sends the call
            // straight through.
            thisPlugin.setHandler(plugin, thisObj, a);
            // The cast assumes the intercepted object implements ObjectContext, as this class
            // does. Any other target would throw ClassCastException here. That would not be
            // caught, because the catch only takes IncompatibleClassChangeError.
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)thisObj, plugin);
        } catch(IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + aroundJoinPointSig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        // A missing handler is not an error. The call proceeds exactly as if no plugin applied.
        if (handler == null) {
            return getExternalCacheDirs_aroundBody470(activityObject, thisJoinPoint);
        }
        // phase 0 before the call, phase 1 decides whether the original call runs, phase 2 after it
        handler.invoke(0, thisObj, m, aroundJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)thisObj));
        // Stays null unless phase 1 allows the call.
        Object o = null;
        // The handler's phase-1 result must be a Boolean. A null result throws
        // NullPointerException and any other type throws ClassCastException. Either way phase 0
        // has already run and phase 2 never does.
        boolean doit = ((Boolean) handler.invoke(1, thisObj, m, aroundJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)thisObj))).booleanValue();
        // When phase 1 says no, the real call is skipped and the caller gets null in place of the
        // directory array. Callers must cope with a null return even where the platform method
        // would not give one.
        if (doit) {
            o = getExternalCacheDirs_aroundBody470(activityObject, thisJoinPoint);
        }
        // Phase 2 runs only when the real call returned normally. There is no finally, so an
        // exception from the body skips it. The result the caller gets is whatever the body
        // produced; phase 2 cannot replace it here.
        handler.invoke(2, thisObj, m, aroundJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)thisObj));
        // Returned as Object. Whoever calls this advice casts back to the intercepted method's
        // return type, so a null from a skipped call passes through the cast.
        return o;
    }

 /**
  * Direct path for getExternalFilesDir. Every branch of its advice that lets the call run comes
  * here, with the same type argument the caller passed.
  */
 private static final File getExternalFilesDir_aroundBody456(
                final ActivityGroup activityObject,
                java.lang.String type,
                JoinPoint thisJoinPoint) {
        return activityObject.ctx_getExternalFilesDir(type);
    }

 /**
  * Around advice for getExternalFilesDir(type). It follows the same phase order and fallbacks as
  * the getExternalCacheDirs advice. The type argument reaches the handler only through the join
  * point's argument array.
  */
 private static final Object getExternalFilesDir_aroundBody457$advice(
                final ActivityGroup activityObject,
                java.lang.String type,
                JoinPoint thisJoinPoint,
                Plugin thisPlugin,
                AroundClosure thisAroundClosure,
                JoinPoint aroundJoinPoint) {
        Signature aroundJoinPointSig = aroundJoinPoint.getSignature();
        Method m = thisPlugin.getMethod(aroundJoinPointSig);
        Object thisObj = aroundJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation a = thisPlugin.getAnnotation(aroundJoinPointSig);
            if (a == null) {
                return getExternalFilesDir_aroundBody456(activityObject, type, thisJoinPoint);
            }
            String plugin = a.plugin();
            thisPlugin.setHandler(plugin, thisObj, a);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)thisObj, plugin);
        } catch(IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + aroundJoinPointSig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            return getExternalFilesDir_aroundBody456(activityObject, type, thisJoinPoint);
        }
        handler.invoke(0, thisObj, m, aroundJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)thisObj));
        Object o = null;
        // A non-Boolean or null phase-1 result throws after phase 0 has run.
        boolean doit = ((Boolean) handler.invoke(1, thisObj, m, aroundJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)thisObj))).booleanValue();
        // When skipped, the caller receives null rather than a File.
        if (doit) {
            o = getExternalFilesDir_aroundBody456(activityObject, type, thisJoinPoint);
        }
        handler.invoke(2, thisObj, m, aroundJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)thisObj));
        return o;
    }

 /**
  * Direct path for getExternalFilesDirs, passing type through unchanged.
  */
 private static final File[] getExternalFilesDirs_aroundBody458(
                final ActivityGroup activityObject,
                java.lang.String type,
                JoinPoint thisJoinPoint) {
        return activityObject.ctx_getExternalFilesDirs(type);
    }

 /**
  * Around advice for getExternalFilesDirs(type), with the same phases and fallbacks. A skipped
  * call yields null, not an empty array.
  */
 private static final Object getExternalFilesDirs_aroundBody459$advice(
                final ActivityGroup activityObject,
                java.lang.String type,
                JoinPoint thisJoinPoint,
                Plugin thisPlugin,
                AroundClosure thisAroundClosure,
                JoinPoint aroundJoinPoint) {
        Signature aroundJoinPointSig = aroundJoinPoint.getSignature();
        Method m = thisPlugin.getMethod(aroundJoinPointSig);
        Object thisObj = aroundJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation a = thisPlugin.getAnnotation(aroundJoinPointSig);
            if (a == null) {
                return getExternalFilesDirs_aroundBody458(activityObject, type, thisJoinPoint);
            }
            String plugin = a.plugin();
            thisPlugin.setHandler(plugin, thisObj, a);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)thisObj, plugin);
        } catch(IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + aroundJoinPointSig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            return getExternalFilesDirs_aroundBody458(activityObject, type, thisJoinPoint);
        }
        handler.invoke(0, thisObj, m, aroundJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)thisObj));
        Object o = null;
        boolean doit = ((Boolean) handler.invoke(1, thisObj, m, aroundJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)thisObj))).booleanValue();
        if (doit) {
            o = getExternalFilesDirs_aroundBody458(activityObject, type, thisJoinPoint);
        }
        handler.invoke(2, thisObj, m, aroundJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)thisObj));
        return o;
    }

 /**
  * Direct path for getExternalMediaDirs.
  */
 private static final File[] getExternalMediaDirs_aroundBody472(
                final ActivityGroup activityObject,
                JoinPoint thisJoinPoint) {
        return activityObject.ctx_getExternalMediaDirs();
    }

 /**
  * Around advice for getExternalMediaDirs, with the same phases and fallbacks. A skipped call
  * yields null, not an empty array.
  */
 private static final Object getExternalMediaDirs_aroundBody473$advice(
                final ActivityGroup activityObject,
                JoinPoint thisJoinPoint,
                Plugin thisPlugin,
                AroundClosure thisAroundClosure,
                JoinPoint aroundJoinPoint) {
        Signature aroundJoinPointSig = aroundJoinPoint.getSignature();
        Method m = thisPlugin.getMethod(aroundJoinPointSig);
        Object thisObj = aroundJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation a = thisPlugin.getAnnotation(aroundJoinPointSig);
            if (a == null) {
                return getExternalMediaDirs_aroundBody472(activityObject, thisJoinPoint);
            }
            String plugin = a.plugin();
            thisPlugin.setHandler(plugin, thisObj, a);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)thisObj, plugin);
        } catch(IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + aroundJoinPointSig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            return getExternalMediaDirs_aroundBody472(activityObject, thisJoinPoint);
        }
        handler.invoke(0, thisObj, m, aroundJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)thisObj));
        Object o = null;
        boolean doit = ((Boolean) handler.invoke(1, thisObj, m, aroundJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)thisObj))).booleanValue();
        if (doit) {
            o = getExternalMediaDirs_aroundBody472(activityObject, thisJoinPoint);
        }
        handler.invoke(2, thisObj, m, aroundJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)thisObj));
        return o;
    }

 /**
  * Direct path for getFileStreamPath, passing name through unchanged.
  */
 private static final File getFileStreamPath_aroundBody448(
                final ActivityGroup activityObject,
                java.lang.String name,
                JoinPoint thisJoinPoint) {
        return activityObject.ctx_getFileStreamPath(name);
    }

 /**
  * Around advice for getFileStreamPath(name), with the same phases and fallbacks. The handler sees
  * name in the argument array before the body does.
  */
 private static final Object getFileStreamPath_aroundBody449$advice(
                final ActivityGroup activityObject,
                java.lang.String name,
                JoinPoint thisJoinPoint,
                Plugin thisPlugin,
                AroundClosure thisAroundClosure,
                JoinPoint aroundJoinPoint) {
        Signature aroundJoinPointSig = aroundJoinPoint.getSignature();
        Method m = thisPlugin.getMethod(aroundJoinPointSig);
        Object thisObj = aroundJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation a = thisPlugin.getAnnotation(aroundJoinPointSig);
            if (a == null) {
                return getFileStreamPath_aroundBody448(activityObject, name, thisJoinPoint);
            }
            String plugin = a.plugin();
            thisPlugin.setHandler(plugin, thisObj, a);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)thisObj, plugin);
        } catch(IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + aroundJoinPointSig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            return getFileStreamPath_aroundBody448(activityObject, name, thisJoinPoint);
        }
        handler.invoke(0, thisObj, m, aroundJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)thisObj));
        Object o = null;
        boolean doit = ((Boolean) handler.invoke(1, thisObj, m, aroundJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)thisObj))).booleanValue();
        if (doit) {
            o = getFileStreamPath_aroundBody448(activityObject, name, thisJoinPoint);
        }
        handler.invoke(2, thisObj, m, aroundJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)thisObj));
        return o;
    }

 /**
  * Direct path for getFilesDir.
  */
 private static final File getFilesDir_aroundBody452(
                final ActivityGroup activityObject,
                JoinPoint thisJoinPoint) {
        return activityObject.ctx_getFilesDir();
    }

 /**
  * Around advice for getFilesDir, with the same phases and fallbacks. A skipped call gives the
  * caller a null directory.
  */
 private static final Object getFilesDir_aroundBody453$advice(
                final ActivityGroup activityObject,
                JoinPoint thisJoinPoint,
                Plugin thisPlugin,
                AroundClosure thisAroundClosure,
                JoinPoint aroundJoinPoint) {
        Signature aroundJoinPointSig = aroundJoinPoint.getSignature();
        Method m = thisPlugin.getMethod(aroundJoinPointSig);
        Object thisObj = aroundJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation a = thisPlugin.getAnnotation(aroundJoinPointSig);
            if (a == null) {
                return getFilesDir_aroundBody452(activityObject, thisJoinPoint);
            }
            String plugin = a.plugin();
            thisPlugin.setHandler(plugin, thisObj, a);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)thisObj, plugin);
        } catch(IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + aroundJoinPointSig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            return getFilesDir_aroundBody452(activityObject, thisJoinPoint);
        }
        handler.invoke(0, thisObj, m, aroundJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)thisObj));
        Object o = null;
        boolean doit = ((Boolean) handler.invoke(1, thisObj, m, aroundJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)thisObj))).booleanValue();
        if (doit) {
            o = getFilesDir_aroundBody452(activityObject, thisJoinPoint);
        }
        handler.invoke(2, thisObj, m, aroundJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)thisObj));
        return o;
    }

 /**
  * Direct path for getFragmentManager.
  */
 private static final android.app.FragmentManager getFragmentManager_aroundBody84(
                final ActivityGroup activityObject,
                JoinPoint thisJoinPoint) {
        return activityObject.ctx_getFragmentManager();
    }

 /**
  * Around advice for getFragmentManager, with the same phases and fallbacks. When phase 1
  * declines, the caller gets a null FragmentManager.
  */
 private static final Object getFragmentManager_aroundBody85$advice(
                final ActivityGroup activityObject,
                JoinPoint thisJoinPoint,
                Plugin thisPlugin,
                AroundClosure thisAroundClosure,
                JoinPoint aroundJoinPoint) {
        Signature aroundJoinPointSig = aroundJoinPoint.getSignature();
        Method m = thisPlugin.getMethod(aroundJoinPointSig);
        Object thisObj = aroundJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation a = thisPlugin.getAnnotation(aroundJoinPointSig);
            if (a == null) {
                return getFragmentManager_aroundBody84(activityObject, thisJoinPoint);
            }
            String plugin = a.plugin();
            thisPlugin.setHandler(plugin, thisObj, a);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)thisObj, plugin);
        } catch(IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + aroundJoinPointSig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            return getFragmentManager_aroundBody84(activityObject, thisJoinPoint);
        }
        handler.invoke(0, thisObj, m, aroundJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)thisObj));
        Object o = null;
        boolean doit = ((Boolean) handler.invoke(1, thisObj, m, aroundJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)thisObj))).booleanValue();
        if (doit) {
            o = getFragmentManager_aroundBody84(activityObject, thisJoinPoint);
        }
        handler.invoke(2, thisObj, m, aroundJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)thisObj));
        return o;
    }

 /**
  * Direct path for getIntent.
  */
 private static final Intent getIntent_aroundBody16(
                final ActivityGroup activityObject,
                JoinPoint thisJoinPoint) {
        return activityObject.ctx_getIntent();
    }

 /**
  * Around advice for getIntent, with the same phases and fallbacks. When phase 1 declines, the
  * caller sees a null Intent, and code reading extras from it would throw NullPointerException.
  */
 private static final Object getIntent_aroundBody17$advice(
                final ActivityGroup activityObject,
                JoinPoint thisJoinPoint,
                Plugin thisPlugin,
                AroundClosure thisAroundClosure,
                JoinPoint aroundJoinPoint) {
        Signature aroundJoinPointSig = aroundJoinPoint.getSignature();
        Method m = thisPlugin.getMethod(aroundJoinPointSig);
        Object thisObj = aroundJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation a = thisPlugin.getAnnotation(aroundJoinPointSig);
            if (a == null) {
                return getIntent_aroundBody16(activityObject, thisJoinPoint);
            }
            String plugin = a.plugin();
            thisPlugin.setHandler(plugin, thisObj, a);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)thisObj, plugin);
        } catch(IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + aroundJoinPointSig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            return getIntent_aroundBody16(activityObject, thisJoinPoint);
        }
        handler.invoke(0, thisObj, m, aroundJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)thisObj));
        Object o = null;
        boolean doit = ((Boolean) handler.invoke(1, thisObj, m, aroundJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)thisObj))).booleanValue();
        if (doit) {
            o = getIntent_aroundBody16(activityObject, thisJoinPoint);
        }
        handler.invoke(2, thisObj, m, aroundJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)thisObj));
        return o;
    }

 /**
  * Direct path for getLastNonConfigurationInstance. It already returns Object, so no narrowing
  * happens on the way back.
  */
 private static final Object getLastNonConfigurationInstance_aroundBody76(
                final ActivityGroup activityObject,
                JoinPoint thisJoinPoint) {
        return activityObject.ctx_getLastNonConfigurationInstance();
    }

    }
