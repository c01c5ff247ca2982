package draleVel.android.app;
import android.content.ComponentCallbacks;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import citrix.CtxPluginAnnotation;
import com.pelvaro.APIContainment.aspects.Plugin;
import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import com.pelvaro.APIContainment.helper.ObjectContext;
import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;

@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class ActivityGroup extends android.app.ActivityGroup implements ObjectContext {
    /**
     * The advices in this class do not read this field; they get the handler through Plugin's
     * getHandler dispatch on the ObjectContext.
     */
    public CtxInvocationHandler handler;

    // Each advice asks the plugin handler in three phases: 0 before the call, 1 whether the
    // original call runs, 2 after it. Without an annotation or handler the original runs directly.
    private static final Object openOptionsMenu_aroundBody189$advice(ActivityGroup group, JoinPoint joinPoint,
            Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
        Signature signature = thisJoinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            // With no annotation on the signature, setHandler and getHandler never run, and the
            // original call goes straight through with no phases.
            if (annotation == null) {
                openOptionsMenu_aroundBody188(group, joinPoint);
                return null;
            }
            String name = annotation.plugin();
            // setHandler runs for this target and plugin name before getHandler looks up the
            // handler under that same name.
            plugin.setHandler(name, target, annotation);
            // The target is cast to ObjectContext. If the join point's this is not an
            // ObjectContext, the cast throws a ClassCastException, which the catch below does not
            // handle.
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                    name);
        } catch (IncompatibleClassChangeError e) {
            // Only a fixed message is rethrown and the caught error is not attached as its cause,
            // so this log line is the only record of which signature failed.
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        // With a null handler, the original runs exactly once and no phase is invoked.
        if (handler == null) {
            openOptionsMenu_aroundBody188(group, joinPoint);
        } else {
            // Arguments and context are fetched again for each of the three phases rather than
            // once.
            handler.invoke(0, target, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            // The handler must return a Boolean in phase 1. A null fails on unboxing with a
            // NullPointerException, and any other type fails with a ClassCastException. False
            // skips the original call, but phases 0 and 2 still run.
            if ((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
                openOptionsMenu_aroundBody188(group, joinPoint);
            }
            // Phase 2 runs only when the original call and phases 0 and 1 return normally. There
            // is no finally, so an exception from any of them leaves this method without phase 2.
            handler.invoke(2, target, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        }
        // The advised method is void, so the advice always returns null whatever the phases
        // decide.
        return null;
    }

    /**
     * Runs the original through ctx_openOrCreateDatabase. The joinPoint is passed along but not
     * used.
     */
    private static final SQLiteDatabase openOrCreateDatabase_aroundBody476(ActivityGroup group, String name, int mode,
            SQLiteDatabase.CursorFactory factory, JoinPoint joinPoint) {
        return group.ctx_openOrCreateDatabase(name, mode, factory);
    }

    /**
     * This follows the same three-phase flow as openOptionsMenu, but it hands back the original's
     * return value. The closure and joinPoint are unused because the original is reached through
     * openOrCreateDatabase_aroundBody476.
     */
    private static final Object openOrCreateDatabase_aroundBody477$advice(ActivityGroup group, String name, int mode,
            SQLiteDatabase.CursorFactory factory, JoinPoint joinPoint, Plugin plugin, AroundClosure closure,
            JoinPoint thisJoinPoint) {
        Object result = null;
        Signature signature = thisJoinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                // Without an annotation, the database is returned directly and the result variable
                // is bypassed.
                return openOrCreateDatabase_aroundBody476(group, name, mode, factory, joinPoint);
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                    pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            // The handler is null, so the database from the original is returned without any phase
            // running.
            result = openOrCreateDatabase_aroundBody476(group, name, mode, factory, joinPoint);
        } else {
            handler.invoke(0, target, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            // When phase 1 answers false, the result stays null, so the caller gets null instead
            // of a database.
            if ((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
                result = openOrCreateDatabase_aroundBody476(group, name, mode, factory, joinPoint);
            }
            handler.invoke(2, target, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        }
        return result;
    }

    /**
     * Same as openOrCreateDatabase_aroundBody476, with the DatabaseErrorHandler passed through to
     * ctx_openOrCreateDatabase as well.
     */
    private static final SQLiteDatabase openOrCreateDatabase_aroundBody478(ActivityGroup group, String name, int mode,
            SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler, JoinPoint joinPoint) {
        return group.ctx_openOrCreateDatabase(name, mode, factory, errorHandler);
    }

    /**
     * Four-argument variant of the openOrCreateDatabase advice. The name, mode, factory and
     * errorHandler reach the original unchanged; the handler sees them only through
     * thisJoinPoint.getArgs().
     */
    private static final Object openOrCreateDatabase_aroundBody479$advice(ActivityGroup group, String name, int mode,
            SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler, JoinPoint joinPoint, Plugin plugin,
            AroundClosure closure, JoinPoint thisJoinPoint) {
        Object result = null;
        Signature signature = thisJoinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                // Without an annotation, the database is returned directly and the result variable
                // is bypassed.
                return openOrCreateDatabase_aroundBody478(group, name, mode, factory, errorHandler, joinPoint);
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                    pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            result = openOrCreateDatabase_aroundBody478(group, name, mode, factory, errorHandler, joinPoint);
        } else {
            handler.invoke(0, target, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            if ((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
                // This branch is the only place where a handled call yields a non-null database.
                result = openOrCreateDatabase_aroundBody478(group, name, mode, factory, errorHandler, joinPoint);
            }
            handler.invoke(2, target, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        }
        return result;
    }

    /**
     * Runs the original through ctx_overridePendingTransition, with enterAnim and exitAnim
     * unchanged.
     */
    private static final void overridePendingTransition_aroundBody282(ActivityGroup group, int enterAnim, int exitAnim,
            JoinPoint joinPoint) {
        group.ctx_overridePendingTransition(enterAnim, exitAnim);
    }

    /**
     * If phase 1 answers false, ctx_overridePendingTransition is never called, so no transition
     * override takes place for this call.
     */
    private static final Object overridePendingTransition_aroundBody283$advice(ActivityGroup group, int enterAnim, int exitAnim,
            JoinPoint joinPoint, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
        Signature signature = thisJoinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                overridePendingTransition_aroundBody282(group, enterAnim, exitAnim, joinPoint);
                return null;
            }
            String name = annotation.plugin();
            plugin.setHandler(name, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                    name);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            overridePendingTransition_aroundBody282(group, enterAnim, exitAnim, joinPoint);
        } else {
            handler.invoke(0, target, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            if ((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
                // The animation ids go to the original exactly as the caller passed them, whatever
                // phase 0 did.
                overridePendingTransition_aroundBody282(group, enterAnim, exitAnim, joinPoint);
            }
            handler.invoke(2, target, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        }
        return null;
    }

    /**
     * Runs the original through ctx_peekWallpaper. Its Drawable may itself be null.
     */
    private static final Drawable peekWallpaper_aroundBody488(ActivityGroup group, JoinPoint joinPoint) {
        return group.ctx_peekWallpaper();
    }

    /**
     * The result starts as null and is replaced only when the original runs.
     */
    private static final Object peekWallpaper_aroundBody489$advice(ActivityGroup group, JoinPoint joinPoint, Plugin plugin,
            AroundClosure closure, JoinPoint thisJoinPoint) {
        Object result = null;
        Signature signature = thisJoinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                return peekWallpaper_aroundBody488(group, joinPoint);
            }
            String name = annotation.plugin();
            plugin.setHandler(name, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                    name);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            result = peekWallpaper_aroundBody488(group, joinPoint);
        } else {
            handler.invoke(0, target, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            // When phase 1 vetoes the call, this returns null. peekWallpaper also returns null
            // when no wallpaper is set, so a caller cannot tell the two cases apart.
            if ((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
                result = peekWallpaper_aroundBody488(group, joinPoint);
            }
            handler.invoke(2, target, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        }
        return result;
    }

    /**
     * Runs the original through ctx_postponeEnterTransition.
     */
    private static final void postponeEnterTransition_aroundBody396(ActivityGroup group, JoinPoint joinPoint) {
        group.ctx_postponeEnterTransition();
    }

    /**
     * If phase 1 answers false, ctx_postponeEnterTransition is never called for this request.
     */
    private static final Object postponeEnterTransition_aroundBody397$advice(ActivityGroup group, JoinPoint joinPoint,
            Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
        Signature signature = thisJoinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                postponeEnterTransition_aroundBody396(group, joinPoint);
                return null;
            }
            String name = annotation.plugin();
            plugin.setHandler(name, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                    name);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            postponeEnterTransition_aroundBody396(group, joinPoint);
        } else {
            handler.invoke(0, target, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            if ((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
                postponeEnterTransition_aroundBody396(group, joinPoint);
            }
            handler.invoke(2, target, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        }
        return null;
    }

    /**
     * Runs the original through ctx_recreate.
     */
    private static final void recreate_aroundBody300(ActivityGroup group, JoinPoint joinPoint) {
        group.ctx_recreate();
    }

    /**
     * If phase 1 answers false, ctx_recreate is never called, while phases 0 and 2 still run.
     */
    private static final Object recreate_aroundBody301$advice(ActivityGroup group, JoinPoint joinPoint, Plugin plugin,
            AroundClosure closure, JoinPoint thisJoinPoint) {
        Signature signature = thisJoinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                recreate_aroundBody300(group, joinPoint);
                return null;
            }
            String name = annotation.plugin();
            plugin.setHandler(name, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                    name);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            recreate_aroundBody300(group, joinPoint);
        } else {
            handler.invoke(0, target, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            if ((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
                // The recreate happens between phase 0 and phase 2, so phase 2 runs after the
                // request has already been issued.
                recreate_aroundBody300(group, joinPoint);
            }
            handler.invoke(2, target, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        }
        return null;
    }

    /**
     * Runs the original through ctx_registerComponentCallbacks with the callbacks unchanged.
     */
    private static final void registerComponentCallbacks_aroundBody586(ActivityGroup group,
            ComponentCallbacks callbacks, JoinPoint joinPoint) {
        group.ctx_registerComponentCallbacks(callbacks);
    }

    /**
     * If phase 1 answers false, these callbacks never reach ctx_registerComponentCallbacks. The
     * handler sees them only in thisJoinPoint.getArgs().
     */
    private static final Object registerComponentCallbacks_aroundBody587$advice(ActivityGroup group,
            ComponentCallbacks callbacks, JoinPoint joinPoint, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
        Signature signature = thisJoinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                registerComponentCallbacks_aroundBody586(group, callbacks, joinPoint);
                return null;
            }
            String name = annotation.plugin();
            plugin.setHandler(name, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                    name);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            registerComponentCallbacks_aroundBody586(group, callbacks, joinPoint);
        } else {
            handler.invoke(0, target, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            if ((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
                registerComponentCallbacks_aroundBody586(group, callbacks, joinPoint);
            }
            handler.invoke(2, target, method, thisJoinPoint.getArgs(),
                    Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        }
        return null;
    }

    /**
     * Runs the original through ctx_registerForContextMenu with the view unchanged.
     */
    private static final void registerForContextMenu_aroundBody194(ActivityGroup group, View view, JoinPoint joinPoint) {
        group.ctx_registerForContextMenu(view);
    }
}
