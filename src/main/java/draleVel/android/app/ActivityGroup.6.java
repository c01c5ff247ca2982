package draleVel.android.app;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.accessibility.AccessibilityEvent;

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
 * The plugin name in this annotation is the same kind of value the advice methods read through
 * annotation.plugin() to pick a handler.
 */
@CtxPluginAnnotation(plugin="com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class ActivityGroup extends android.app.ActivityGroup implements ObjectContext
{
    /**
     * The advice methods do not read this field directly. They fetch their handler through the
     * ObjectContext dispatch on thiz.
     */
    public CtxInvocationHandler handler;

    // The plugin handler is invoked in three phases: 0 before the call, 1 to decide whether the
    // original method runs, 2 after the call.
    private static final Object createPackageContext_aroundBody579$advice(ActivityGroup group, String packageName, int flags,
            JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint adviceJoinPoint)
            throws PackageManager.NameNotFoundException {
        // Around advice for createPackageContext. It returns Object so one path serves every
        // return type, and the woven caller casts or unboxes it. Only IncompatibleClassChangeError
        // from the annotation and handler lookup is caught and turned into the logged error at the
        // bottom. Anything thrown by the handler phases or the body propagates unchanged, and the
        // throws clause lets a NameNotFoundException pass through that way.
        Object result = null;
        Signature signature = adviceJoinPoint.getSignature();
        // Starts as the signature so the error log below can name the intercepted method. It is
        // overwritten with the body's result only on the path where phase 1 allows the call.
        Object signatureOrResult = signature;
        Method method = plugin.getMethod(signature);
        // Handler phases receive thiz, while the body always runs on group.
        Object thiz = adviceJoinPoint.getThis();
        failed: {
            IncompatibleClassChangeError e;
            invoked: {
                CtxInvocationHandler handler;
                try {
                    CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
                    // Without an annotation on the signature no handler phases run, and the call
                    // goes straight to the body.
                    if (annotation == null) {
                        result = createPackageContext_aroundBody578(group, packageName, flags, point);
                        break invoked;
                    }
                    String ctxPlugin = annotation.plugin();
                    // The handler is registered for thiz under the plugin name read from the
                    // annotation, then looked up under that same name on the next line. Reordering
                    // these two calls changes what the lookup can find.
                    plugin.setHandler(ctxPlugin, thiz, annotation);
                    // The cast requires the object behind the join point to implement
                    // ObjectContext. A ClassCastException here is not an
                    // IncompatibleClassChangeError and passes straight to the caller.
                    handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) thiz,
                            ctxPlugin);
                } catch (IncompatibleClassChangeError error) {
                    e = error;
                    break failed;
                }
                // A missing handler also means a direct call with no phases.
                if (handler == null) {
                    result = createPackageContext_aroundBody578(group, packageName, flags, point);
                } else {
                    // The handler receives the join point's argument array, while the body
                    // receives the method parameters directly. Changing array elements in a phase
                    // therefore does not change what the body is called with.
                    handler.invoke(0, thiz, method, adviceJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
                    // The phase 1 answer is unboxed from a Boolean. A null answer throws
                    // NullPointerException and any other type throws ClassCastException, and the
                    // catch above handles neither. When the answer is false the body is skipped
                    // and result stays null.
                    if ((Boolean) handler.invoke(1, thiz, method, adviceJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz))) {
                        signatureOrResult = createPackageContext_aroundBody578(group, packageName, flags, point);
                        result = signatureOrResult;
                    }
                    // Phase 2 runs whether or not the body ran. It does not run if the body or an
                    // earlier phase throws, since no finally block wraps the phases.
                    handler.invoke(2, thiz, method, adviceJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
                }
            }
            try {
                return result;
            } catch (IncompatibleClassChangeError error) {
                e = error;
            }
        }
        // At this point signatureOrResult still holds the join point signature. It is replaced
        // only after the body runs, and the catch covers only the annotation and handler lookup
        // that happen before that, so the log always names the intercepted method.
        Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signatureOrResult);
        // A new error is thrown in place of the caught one, so the original error's message and
        // stack trace are not carried along. Only the log line above records which signature
        // failed.
        throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }

    /**
     * Plain body of createPendingResult, with no handler involvement. The advice calls it directly
     * when there is no annotation or no handler, and otherwise only when phase 1 allows it.
     */
    private static final PendingIntent createPendingResult_aroundBody322(ActivityGroup group, int requestCode, Intent intent,
            int flags, JoinPoint point) {
        return group.ctx_createPendingResult(requestCode, intent, flags);
    }

    /**
     * Around advice for createPendingResult, with the same lookup and three-phase sequence as the
     * createPackageContext advice. A null result can come either from the body or from phase 1
     * refusing the call, and the two cases look the same to the caller.
     */
    private static final Object createPendingResult_aroundBody323$advice(ActivityGroup group, int requestCode, Intent intent,
            int flags, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint adviceJoinPoint) {
        Object result = null;
        Signature signature = adviceJoinPoint.getSignature();
        Object signatureOrResult = signature;
        Method method = plugin.getMethod(signature);
        Object thiz = adviceJoinPoint.getThis();
        failed: {
            IncompatibleClassChangeError e;
            invoked: {
                CtxInvocationHandler handler;
                try {
                    CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
                    if (annotation == null) {
                        result = createPendingResult_aroundBody322(group, requestCode, intent, flags, point);
                        break invoked;
                    }
                    String ctxPlugin = annotation.plugin();
                    plugin.setHandler(ctxPlugin, thiz, annotation);
                    handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) thiz,
                            ctxPlugin);
                } catch (IncompatibleClassChangeError error) {
                    e = error;
                    break failed;
                }
                if (handler == null) {
                    result = createPendingResult_aroundBody322(group, requestCode, intent, flags, point);
                } else {
                    handler.invoke(0, thiz, method, adviceJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
                    if ((Boolean) handler.invoke(1, thiz, method, adviceJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz))) {
                        signatureOrResult = createPendingResult_aroundBody322(group, requestCode, intent, flags, point);
                        result = signatureOrResult;
                    }
                    handler.invoke(2, thiz, method, adviceJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
                }
            }
            try {
                return result;
            } catch (IncompatibleClassChangeError error) {
                e = error;
            }
        }
        Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signatureOrResult);
        throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }

    /**
     * Plain body for databaseList, called by the advice below on every path that runs the body.
     */
    private static final String[] databaseList_aroundBody484(ActivityGroup group, JoinPoint point) {
        return group.ctx_databaseList();
    }

    /**
     * Around advice for databaseList. A refused call returns null where the platform method
     * returns a String array.
     */
    private static final Object databaseList_aroundBody485$advice(ActivityGroup group, JoinPoint point, Plugin plugin,
            AroundClosure closure, JoinPoint adviceJoinPoint) {
        Object result = null;
        Signature signature = adviceJoinPoint.getSignature();
        Object signatureOrResult = signature;
        Method method = plugin.getMethod(signature);
        Object thiz = adviceJoinPoint.getThis();
        failed: {
            IncompatibleClassChangeError e;
            invoked: {
                CtxInvocationHandler handler;
                try {
                    CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
                    if (annotation == null) {
                        result = databaseList_aroundBody484(group, point);
                        break invoked;
                    }
                    String ctxPlugin = annotation.plugin();
                    plugin.setHandler(ctxPlugin, thiz, annotation);
                    handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) thiz,
                            ctxPlugin);
                } catch (IncompatibleClassChangeError error) {
                    e = error;
                    break failed;
                }
                if (handler == null) {
                    result = databaseList_aroundBody484(group, point);
                } else {
                    handler.invoke(0, thiz, method, adviceJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
                    if ((Boolean) handler.invoke(1, thiz, method, adviceJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz))) {
                        signatureOrResult = databaseList_aroundBody484(group, point);
                        result = signatureOrResult;
                    }
                    handler.invoke(2, thiz, method, adviceJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
                }
            }
            try {
                return result;
            } catch (IncompatibleClassChangeError error) {
                e = error;
            }
        }
        Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signatureOrResult);
        throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }

    /**
     * Plain body for deleteDatabase. It returns a primitive boolean that the advice boxes.
     */
    private static final boolean deleteDatabase_aroundBody480(ActivityGroup group, String name, JoinPoint point) {
        return group.ctx_deleteDatabase(name);
    }

    /**
     * Around advice for deleteDatabase. The name argument reaches the body as the method
     * parameter, not from the argument array the handler phases see.
     */
    private static final Object deleteDatabase_aroundBody481$advice(ActivityGroup group, String name, JoinPoint point,
            Plugin plugin, AroundClosure closure, JoinPoint adviceJoinPoint) {
        Object result = null;
        Signature signature = adviceJoinPoint.getSignature();
        Object signatureOrResult = signature;
        Method method = plugin.getMethod(signature);
        Object thiz = adviceJoinPoint.getThis();
        failed: {
            IncompatibleClassChangeError e;
            invoked: {
                CtxInvocationHandler handler;
                try {
                    CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
                    if (annotation == null) {
                        // Every path boxes the boolean with Conversions.booleanObject so the
                        // advice hands back a single Object type. A call refused in phase 1 still
                        // leaves null, not Boolean.FALSE.
                        result = Conversions.booleanObject(deleteDatabase_aroundBody480(group, name, point));
                        break invoked;
                    }
                    String ctxPlugin = annotation.plugin();
                    plugin.setHandler(ctxPlugin, thiz, annotation);
                    handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) thiz,
                            ctxPlugin);
                } catch (IncompatibleClassChangeError error) {
                    e = error;
                    break failed;
                }
                if (handler == null) {
                    result = Conversions.booleanObject(deleteDatabase_aroundBody480(group, name, point));
                } else {
                    handler.invoke(0, thiz, method, adviceJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
                    if ((Boolean) handler.invoke(1, thiz, method, adviceJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz))) {
                        signatureOrResult = Conversions.booleanObject(deleteDatabase_aroundBody480(group, name, point));
                        result = signatureOrResult;
                    }
                    handler.invoke(2, thiz, method, adviceJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
                }
            }
            try {
                return result;
            } catch (IncompatibleClassChangeError error) {
                e = error;
            }
        }
        Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signatureOrResult);
        throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }

    /**
     * Plain body for deleteFile. It returns a primitive boolean that the advice boxes.
     */
    private static final boolean deleteFile_aroundBody446(ActivityGroup group, String name, JoinPoint point) {
        return group.ctx_deleteFile(name);
    }

    /**
     * Around advice for deleteFile, following the same sequence. A handler phase that edits its
     * argument array does not change the name the body deletes.
     */
    private static final Object deleteFile_aroundBody447$advice(ActivityGroup group, String name, JoinPoint point,
            Plugin plugin, AroundClosure closure, JoinPoint adviceJoinPoint) {
        Object result = null;
        Signature signature = adviceJoinPoint.getSignature();
        Object signatureOrResult = signature;
        Method method = plugin.getMethod(signature);
        Object thiz = adviceJoinPoint.getThis();
        failed: {
            IncompatibleClassChangeError e;
            invoked: {
                CtxInvocationHandler handler;
                try {
                    CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
                    if (annotation == null) {
                        result = Conversions.booleanObject(deleteFile_aroundBody446(group, name, point));
                        break invoked;
                    }
                    String ctxPlugin = annotation.plugin();
                    plugin.setHandler(ctxPlugin, thiz, annotation);
                    handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) thiz,
                            ctxPlugin);
                } catch (IncompatibleClassChangeError error) {
                    e = error;
                    break failed;
                }
                if (handler == null) {
                    result = Conversions.booleanObject(deleteFile_aroundBody446(group, name, point));
                } else {
                    handler.invoke(0, thiz, method, adviceJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
                    if ((Boolean) handler.invoke(1, thiz, method, adviceJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz))) {
                        signatureOrResult = Conversions.booleanObject(deleteFile_aroundBody446(group, name, point));
                        result = signatureOrResult;
                    }
                    handler.invoke(2, thiz, method, adviceJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
                }
            }
            try {
                return result;
            } catch (IncompatibleClassChangeError error) {
                e = error;
            }
        }
        Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signatureOrResult);
        throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }

    /**
     * Plain body for dispatchGenericMotionEvent. The advice boxes its boolean result.
     */
    private static final boolean dispatchGenericMotionEvent_aroundBody154(ActivityGroup group, MotionEvent event,
            JoinPoint point) {
        return group.ctx_dispatchGenericMotionEvent(event);
    }

    /**
     * Around advice for generic motion events. The annotation lookup, the handler registration and
     * all three handler phases repeat for every dispatched event.
     */
    private static final Object dispatchGenericMotionEvent_aroundBody155$advice(ActivityGroup group, MotionEvent event,
            JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint adviceJoinPoint) {
        Object result = null;
        Signature signature = adviceJoinPoint.getSignature();
        Object signatureOrResult = signature;
        Method method = plugin.getMethod(signature);
        Object thiz = adviceJoinPoint.getThis();
        failed: {
            IncompatibleClassChangeError e;
            invoked: {
                CtxInvocationHandler handler;
                try {
                    CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
                    if (annotation == null) {
                        result = Conversions.booleanObject(dispatchGenericMotionEvent_aroundBody154(group, event, point));
                        break invoked;
                    }
                    String ctxPlugin = annotation.plugin();
                    plugin.setHandler(ctxPlugin, thiz, annotation);
                    handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) thiz,
                            ctxPlugin);
                } catch (IncompatibleClassChangeError error) {
                    e = error;
                    break failed;
                }
                if (handler == null) {
                    result = Conversions.booleanObject(dispatchGenericMotionEvent_aroundBody154(group, event, point));
                } else {
                    handler.invoke(0, thiz, method, adviceJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
                    if ((Boolean) handler.invoke(1, thiz, method, adviceJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz))) {
                        signatureOrResult = Conversions.booleanObject(dispatchGenericMotionEvent_aroundBody154(group, event, point));
                        result = signatureOrResult;
                    }
                    handler.invoke(2, thiz, method, adviceJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
                }
            }
            try {
                return result;
            } catch (IncompatibleClassChangeError error) {
                e = error;
            }
        }
        Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signatureOrResult);
        throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }

    /**
     * Plain body for dispatchKeyEvent. The advice boxes its boolean result.
     */
    private static final boolean dispatchKeyEvent_aroundBody146(ActivityGroup group, KeyEvent event, JoinPoint point) {
        return group.ctx_dispatchKeyEvent(event);
    }

    /**
     * Around advice for key events. The boxed dispatch result is what the woven caller receives,
     * and it is null when phase 1 refuses the event.
     */
    private static final Object dispatchKeyEvent_aroundBody147$advice(ActivityGroup group, KeyEvent event,
            JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint adviceJoinPoint) {
        Object result = null;
        Signature signature = adviceJoinPoint.getSignature();
        Object signatureOrResult = signature;
        Method method = plugin.getMethod(signature);
        Object thiz = adviceJoinPoint.getThis();
        failed: {
            IncompatibleClassChangeError e;
            invoked: {
                CtxInvocationHandler handler;
                try {
                    CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
                    if (annotation == null) {
                        result = Conversions.booleanObject(dispatchKeyEvent_aroundBody146(group, event, point));
                        break invoked;
                    }
                    String ctxPlugin = annotation.plugin();
                    plugin.setHandler(ctxPlugin, thiz, annotation);
                    handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) thiz,
                            ctxPlugin);
                } catch (IncompatibleClassChangeError error) {
                    e = error;
                    break failed;
                }
                if (handler == null) {
                    result = Conversions.booleanObject(dispatchKeyEvent_aroundBody146(group, event, point));
                } else {
                    handler.invoke(0, thiz, method, adviceJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
                    if ((Boolean) handler.invoke(1, thiz, method, adviceJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz))) {
                        signatureOrResult = Conversions.booleanObject(dispatchKeyEvent_aroundBody146(group, event, point));
                        result = signatureOrResult;
                    }
                    handler.invoke(2, thiz, method, adviceJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
                }
            }
            try {
                return result;
            } catch (IncompatibleClassChangeError error) {
                e = error;
            }
        }
        Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signatureOrResult);
        throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }

    /**
     * Plain body for dispatchKeyShortcutEvent. The advice boxes its boolean result.
     */
    private static final boolean dispatchKeyShortcutEvent_aroundBody148(ActivityGroup group, KeyEvent event,
            JoinPoint point) {
        return group.ctx_dispatchKeyShortcutEvent(event);
    }

    /**
     * Around advice for key shortcut events, following the same lookup and phase sequence as the
     * key event advice above.
     */
    private static final Object dispatchKeyShortcutEvent_aroundBody149$advice(ActivityGroup group, KeyEvent event,
            JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint adviceJoinPoint) {
        Object result = null;
        Signature signature = adviceJoinPoint.getSignature();
        Object signatureOrResult = signature;
        Method method = plugin.getMethod(signature);
        Object thiz = adviceJoinPoint.getThis();
        failed: {
            IncompatibleClassChangeError e;
            invoked: {
                CtxInvocationHandler handler;
                try {
                    CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
                    if (annotation == null) {
                        result = Conversions.booleanObject(dispatchKeyShortcutEvent_aroundBody148(group, event, point));
                        break invoked;
                    }
                    String ctxPlugin = annotation.plugin();
                    plugin.setHandler(ctxPlugin, thiz, annotation);
                    handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) thiz,
                            ctxPlugin);
                } catch (IncompatibleClassChangeError error) {
                    e = error;
                    break failed;
                }
                if (handler == null) {
                    result = Conversions.booleanObject(dispatchKeyShortcutEvent_aroundBody148(group, event, point));
                } else {
                    handler.invoke(0, thiz, method, adviceJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
                    if ((Boolean) handler.invoke(1, thiz, method, adviceJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz))) {
                        signatureOrResult = Conversions.booleanObject(dispatchKeyShortcutEvent_aroundBody148(group, event, point));
                        result = signatureOrResult;
                    }
                    handler.invoke(2, thiz, method, adviceJoinPoint.getArgs(),
                            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
                }
            }
            try {
                return result;
            } catch (IncompatibleClassChangeError error) {
                e = error;
            }
        }
        Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signatureOrResult);
        throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }

    /**
     * Plain body for dispatchPopulateAccessibilityEvent, with no handler involvement.
     */
    private static final boolean dispatchPopulateAccessibilityEvent_aroundBody156(ActivityGroup group,
            AccessibilityEvent event, JoinPoint point) {
        return group.ctx_dispatchPopulateAccessibilityEvent(event);
    }
}
