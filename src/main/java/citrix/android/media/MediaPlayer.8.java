package citrix.android.media;
import android.media.PlaybackParams;
import android.util.Log;

import citrix.CtxPluginAnnotation;
import citrix.InterceptMethod;

import com.pelvaro.APIContainment.aspects.StubPlugin;
import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

/**
 * Static counterparts of android.media.MediaPlayer setters that take the player as their first
 * argument. Each setter is routed through an advise method, so a plugin handler can run before and
 * after the call and decide whether the real setter runs. The plugin id here names that handler.
 */
@CtxPluginAnnotation( plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxMediaMonitor" )
public class MediaPlayer
{
    /**
     * Each static part below is handed to Factory.makeJP by exactly one setter. Its signature is
     * what the advice uses to look up the method, annotation and handler.
     */
    private static final JoinPoint.StaticPart errorListenerPoint = null;

    private static final JoinPoint.StaticPart infoListenerPoint = null;

    private static final JoinPoint.StaticPart preparedListenerPoint = null;

    private static final JoinPoint.StaticPart seekCompleteListenerPoint = null;

    private static final JoinPoint.StaticPart timedMetaDataListenerPoint = null;

    private static final JoinPoint.StaticPart timedTextListenerPoint = null;

    private static final JoinPoint.StaticPart videoSizeListenerPoint = null;

    private static final JoinPoint.StaticPart playbackParamsPoint = null;

    /**
     * Advice for the completion-listener setter, with the same three-phase sequence as the other
     * advise methods below. It returns null unless phase 1 yields a non-Boolean value.
     */
    private static final Object adviseSetOnCompletionListener(Object thisObj, android.media.MediaPlayer.OnCompletionListener listener, JoinPoint joinPoint, StubPlugin stubPlugin, AroundClosure newArgs, JoinPoint jp){
        Object result = null;
        Object obj = null;
        Signature sig = jp.getSignature();
        // The method is only passed to the handler phases. The real setter is never invoked
        // through it; it always runs through the apply method.
        Method originalMethod = stubPlugin.getMethod(sig);

        final CtxInvocationHandler h;
        try{
            //Obtain the annotation for this method
            final CtxPluginAnnotation annot = stubPlugin.getAnnotation(sig);
            // With no annotation for the signature, no handler is consulted. The real setter runs
            // at once, null is returned, and phases 0 to 2 never run.
            if (annot == null) {
                applySetOnCompletionListener(thisObj,listener,joinPoint);
                return result;
            }
            final String pluginId = annot.plugin();
            // The handler is registered under the plugin id before it is looked up. The lookup can
            // still yield null, and that case falls back to the plain setter below.
            stubPlugin.setHandler(pluginId, annot);

            h = stubPlugin.getHandler(pluginId);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig.toLongString());
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }

        // Without a handler the original call runs unchanged
        obj = h;
        if (obj == null) {
            applySetOnCompletionListener(thisObj,listener,joinPoint);
        } else {
            // Phase 0 runs before the decision, and its return value is ignored. Every phase reads
            // jp.getArgs(), which here is the two-element array {thisObj, listener}.
            h.invoke(0, stubPlugin.obj, originalMethod,
                    jp.getArgs(), stubPlugin.getContext());
            obj = h.invoke(1, stubPlugin.obj,
                    originalMethod, jp.getArgs(), stubPlugin.getContext());

            // Phase 1 makes the decision. A Boolean true lets the real setter run and false
            // suppresses it. Any non-Boolean value, null included, also skips the setter and
            // becomes the return value.
            if((obj instanceof java.lang.Boolean)){
                if(((Boolean)obj).booleanValue()){
                    applySetOnCompletionListener(thisObj,listener,joinPoint);
                }
            } else {
                result = obj;
            }

            // Phase 2 runs after phase 1 whatever it decided, even when the setter was suppressed.
            // It is skipped only if an earlier call throws.
            h.invoke(2, stubPlugin.obj,
                    originalMethod, jp.getArgs(), stubPlugin.getContext());
        }

        return result;
    }

    @InterceptMethod
    public static void setOnErrorListener(Object thisObj, final android.media.MediaPlayer.OnErrorListener listener)
    {
        // makeJP is given null for this and target, so thisObj and listener become the join
        // point's two arguments. The handler later reads them back through getArgs().
        JoinPoint jp = Factory.makeJP(errorListenerPoint, null, null,thisObj, listener);

        // The same join point goes in as both joinPoint and jp, and newArgs is null. The advice's
        // return value is dropped because this wrapper is void.
        adviseSetOnErrorListener(thisObj, listener, jp, localStubPluginAspect(), null, jp);
    }

    /**
     * Performs the real setter call. It is reached from the advice when there is no annotation,
     * when there is no handler, or when phase 1 returns true.
     */
    private static final void applySetOnErrorListener(Object thisObj, final android.media.MediaPlayer.OnErrorListener listener, JoinPoint joinPoint)
    {
        // thisObj must be an android.media.MediaPlayer. Any other type throws ClassCastException,
        // and null throws NullPointerException on the setter call.
        android.media.MediaPlayer thisMediaPlayer = (android.media.MediaPlayer) thisObj;
        thisMediaPlayer.setOnErrorListener(listener);
    }

    /**
     * Same sequence as adviseSetOnCompletionListener: no annotation or no handler runs the setter
     * directly. Otherwise phases 0, 1 and 2 run in that order, and phase 1 alone decides whether
     * the setter runs.
     */
    private static final Object adviseSetOnErrorListener(Object thisObj,
                                                        final android.media.MediaPlayer.OnErrorListener listener,
                                                        JoinPoint joinPoint,
                                                        StubPlugin stubPlugin,
                                                        AroundClosure newArgs,
                                                        JoinPoint jp){
        Object result = null;
        Object obj = null;
        Signature sig = jp.getSignature();
        Method originalMethod = stubPlugin.getMethod(sig);

        final CtxInvocationHandler h;
        try{
            //Obtain the annotation for this method
            final CtxPluginAnnotation annot = stubPlugin.getAnnotation(sig);
            if (annot == null) {
                applySetOnErrorListener(thisObj,listener,joinPoint);
                return result;
            }
            final String pluginId = annot.plugin();
            stubPlugin.setHandler(pluginId, annot);

            h = stubPlugin.getHandler(pluginId);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig.toLongString());
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }

        // Without a handler the original call runs unchanged
        obj = h;
        if (obj == null) {
            applySetOnErrorListener(thisObj,listener,joinPoint);
        } else {
            h.invoke(0, stubPlugin.obj, originalMethod,
                    jp.getArgs(), stubPlugin.getContext());
            obj = h.invoke(1, stubPlugin.obj,
                    originalMethod, jp.getArgs(), stubPlugin.getContext());

            // True runs the setter, false or a non-Boolean skips it; a non-Boolean is also
            // returned.
            if((obj instanceof java.lang.Boolean)){
                if(((Boolean)obj).booleanValue()){
                    applySetOnErrorListener(thisObj,listener,joinPoint);
                }
            } else {
                result = obj;
            }

            // Runs even when phase 1 suppressed the setter.
            h.invoke(2, stubPlugin.obj,
                    originalMethod, jp.getArgs(), stubPlugin.getContext());
        }
        return result;
    }

    /**
     * Intercepted form of setOnInfoListener; the join point carries {thisObj, listener}.
     */
    @InterceptMethod
    public static void setOnInfoListener(Object thisObj, final android.media.MediaPlayer.OnInfoListener listener)
    {
        JoinPoint jp = Factory.makeJP(infoListenerPoint, null, null,thisObj, listener);

        adviseSetOnInfoListener(thisObj, listener, jp, localStubPluginAspect(), null, jp);
    }

    private static final void applySetOnInfoListener(Object thisObj, final android.media.MediaPlayer.OnInfoListener listener, JoinPoint joinPoint)
    {
        android.media.MediaPlayer thisMediaPlayer = (android.media.MediaPlayer) thisObj;
        thisMediaPlayer.setOnInfoListener(listener);
    }

    /**
     * Same three-phase sequence as the other advise methods, for the info listener.
     */
    private static final Object adviseSetOnInfoListener(Object thisObj,
                                                       final android.media.MediaPlayer.OnInfoListener listener,
                                                       JoinPoint joinPoint,
                                                       StubPlugin stubPlugin,
                                                       AroundClosure newArgs,
                                                       JoinPoint jp){
        Object result = null;
        Object obj = null;
        Signature sig = jp.getSignature();
        Method originalMethod = stubPlugin.getMethod(sig);

        final CtxInvocationHandler h;
        try{
            //Obtain the annotation for this method
            final CtxPluginAnnotation annot = stubPlugin.getAnnotation(sig);
            if (annot == null) {
                applySetOnInfoListener(thisObj,listener,joinPoint);
                return result;
            }
            final String pluginId = annot.plugin();
            stubPlugin.setHandler(pluginId, annot);

            h = stubPlugin.getHandler(pluginId);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig.toLongString());
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }

        // Without a handler the original call runs unchanged
        obj = h;
        if (obj == null) {
            applySetOnInfoListener(thisObj,listener,joinPoint);
        } else {
            h.invoke(0, stubPlugin.obj, originalMethod,
                    jp.getArgs(), stubPlugin.getContext());
            obj = h.invoke(1, stubPlugin.obj,
                    originalMethod, jp.getArgs(), stubPlugin.getContext());

            // True runs the setter, anything else skips it, and a non-Boolean is returned.
            if((obj instanceof java.lang.Boolean)){
                if(((Boolean)obj).booleanValue()){
                    applySetOnInfoListener(thisObj,listener,joinPoint);
                }
            } else {
                result = obj;
            }

            h.invoke(2, stubPlugin.obj,
                    originalMethod, jp.getArgs(), stubPlugin.getContext());
        }
        return result;
    }

    /**
     * Intercepted form of setOnPreparedListener; the join point carries {thisObj, listener}.
     */
    @InterceptMethod
    public static void setOnPreparedListener(Object thisObj, final android.media.MediaPlayer.OnPreparedListener listener)
    {
        JoinPoint jp = Factory.makeJP(preparedListenerPoint, null, null,thisObj, listener);

        adviseSetOnPreparedListener(thisObj, listener, jp, localStubPluginAspect(), null, jp);
    }

    private static final void applySetOnPreparedListener(Object thisObj, final android.media.MediaPlayer.OnPreparedListener listener, JoinPoint joinPoint)
    {
        android.media.MediaPlayer thisMediaPlayer = (android.media.MediaPlayer) thisObj;
        thisMediaPlayer.setOnPreparedListener(listener);
    }

    /**
     * Same three-phase sequence, for the prepared listener.
     */
    private static final Object adviseSetOnPreparedListener(Object thisObj,
                                                       final android.media.MediaPlayer.OnPreparedListener listener,
                                                       JoinPoint joinPoint,
                                                       StubPlugin stubPlugin,
                                                       AroundClosure newArgs,
                                                       JoinPoint jp){
        Object result = null;
        Object obj = null;
        Signature sig = jp.getSignature();
        Method originalMethod = stubPlugin.getMethod(sig);

        final CtxInvocationHandler h;
        try{
            //Obtain the annotation for this method
            final CtxPluginAnnotation annot = stubPlugin.getAnnotation(sig);
            if (annot == null) {
                applySetOnPreparedListener(thisObj,listener,joinPoint);
                return result;
            }
            final String pluginId = annot.plugin();
            stubPlugin.setHandler(pluginId, annot);

            h = stubPlugin.getHandler(pluginId);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig.toLongString());
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }

        // Without a handler the original call runs unchanged
        obj = h;
        if (obj == null) {
            applySetOnPreparedListener(thisObj,listener,joinPoint);
        } else {
            h.invoke(0, stubPlugin.obj, originalMethod,
                    jp.getArgs(), stubPlugin.getContext());
            obj = h.invoke(1, stubPlugin.obj,
                    originalMethod, jp.getArgs(), stubPlugin.getContext());

            // True runs the setter, anything else skips it, and a non-Boolean is returned.
            if((obj instanceof java.lang.Boolean)){
                if(((Boolean)obj).booleanValue()){
                    applySetOnPreparedListener(thisObj,listener,joinPoint);
                }
            } else {
                result = obj;
            }

            h.invoke(2, stubPlugin.obj,
                    originalMethod, jp.getArgs(), stubPlugin.getContext());
        }
        return result;
    }

    /**
     * Intercepted form of setOnSeekCompleteListener; the join point carries {thisObj, listener}.
     */
    @InterceptMethod
    public static void setOnSeekCompleteListener(Object thisObj, final android.media.MediaPlayer.OnSeekCompleteListener listener)
    {
        JoinPoint jp = Factory.makeJP(seekCompleteListenerPoint, null, null,thisObj, listener);

        adviseSetOnSeekCompleteListener(thisObj, listener, jp, localStubPluginAspect(), null, jp);
    }

    private static final void applySetOnSeekCompleteListener(Object thisObj, final android.media.MediaPlayer.OnSeekCompleteListener listener, JoinPoint joinPoint)
    {
        android.media.MediaPlayer thisMediaPlayer = (android.media.MediaPlayer) thisObj;
        thisMediaPlayer.setOnSeekCompleteListener(listener);
    }

    /**
     * Same three-phase sequence, for the seek-complete listener.
     */
    private static final Object adviseSetOnSeekCompleteListener(Object thisObj,
                                                           final android.media.MediaPlayer.OnSeekCompleteListener listener,
                                                           JoinPoint joinPoint,
                                                           StubPlugin stubPlugin,
                                                           AroundClosure newArgs,
                                                           JoinPoint jp){
        Object result = null;
        Object obj = null;
        Signature sig = jp.getSignature();
        Method originalMethod = stubPlugin.getMethod(sig);

        final CtxInvocationHandler h;
        try{
            //Obtain the annotation for this method
            final CtxPluginAnnotation annot = stubPlugin.getAnnotation(sig);
            if (annot == null) {
                applySetOnSeekCompleteListener(thisObj,listener,joinPoint);
                return result;
            }
            final String pluginId = annot.plugin();
            stubPlugin.setHandler(pluginId, annot);

            h = stubPlugin.getHandler(pluginId);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig.toLongString());
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }

        // Without a handler the original call runs unchanged
        obj = h;
        if (obj == null) {
            applySetOnSeekCompleteListener(thisObj,listener,joinPoint);
        } else {
            h.invoke(0, stubPlugin.obj, originalMethod,
                    jp.getArgs(), stubPlugin.getContext());
            obj = h.invoke(1, stubPlugin.obj,
                    originalMethod, jp.getArgs(), stubPlugin.getContext());

            // True runs the setter, anything else skips it, and a non-Boolean is returned.
            if((obj instanceof java.lang.Boolean)){
                if(((Boolean)obj).booleanValue()){
                    applySetOnSeekCompleteListener(thisObj,listener,joinPoint);
                }
            } else {
                result = obj;
            }

            h.invoke(2, stubPlugin.obj,
                    originalMethod, jp.getArgs(), stubPlugin.getContext());
        }
        return result;
    }

    /**
     * Intercepted form of setOnTimedMetaDataAvailableListener; the join point carries {thisObj,
     * listener}.
     */
    @InterceptMethod
    public static void setOnTimedMetaDataAvailableListener(Object thisObj, final android.media.MediaPlayer.OnTimedMetaDataAvailableListener listener)
    {
        JoinPoint jp = Factory.makeJP(timedMetaDataListenerPoint, null, null,thisObj, listener);

        adviseSetOnTimedMetaDataAvailableListener(thisObj, listener, jp, localStubPluginAspect(), null, jp);
    }

    private static final void applySetOnTimedMetaDataAvailableListener(Object thisObj, final android.media.MediaPlayer.OnTimedMetaDataAvailableListener listener, JoinPoint joinPoint)
    {
        android.media.MediaPlayer thisMediaPlayer = (android.media.MediaPlayer) thisObj;
        thisMediaPlayer.setOnTimedMetaDataAvailableListener(listener);
    }

    /**
     * Same three-phase sequence, for the timed-metadata listener.
     */
    private static final Object adviseSetOnTimedMetaDataAvailableListener(Object thisObj,
                                                               final android.media.MediaPlayer.OnTimedMetaDataAvailableListener listener,
                                                               JoinPoint joinPoint,
                                                               StubPlugin stubPlugin,
                                                               AroundClosure newArgs,
                                                               JoinPoint jp){
        Object result = null;
        Object obj = null;
        Signature sig = jp.getSignature();
        Method originalMethod = stubPlugin.getMethod(sig);

        final CtxInvocationHandler h;
        try{
            //Obtain the annotation for this method
            final CtxPluginAnnotation annot = stubPlugin.getAnnotation(sig);
            if (annot == null) {
                applySetOnTimedMetaDataAvailableListener(thisObj,listener,joinPoint);
                return result;
            }
            final String pluginId = annot.plugin();
            stubPlugin.setHandler(pluginId, annot);

            h = stubPlugin.getHandler(pluginId);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig.toLongString());
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }

        // Without a handler the original call runs unchanged
        obj = h;
        if (obj == null) {
            applySetOnTimedMetaDataAvailableListener(thisObj,listener,joinPoint);
        } else {
            h.invoke(0, stubPlugin.obj, originalMethod,
                    jp.getArgs(), stubPlugin.getContext());
            obj = h.invoke(1, stubPlugin.obj,
                    originalMethod, jp.getArgs(), stubPlugin.getContext());

            // True runs the setter, anything else skips it, and a non-Boolean is returned.
            if((obj instanceof java.lang.Boolean)){
                if(((Boolean)obj).booleanValue()){
                    applySetOnTimedMetaDataAvailableListener(thisObj,listener,joinPoint);
                }
            } else {
                result = obj;
            }

            h.invoke(2, stubPlugin.obj,
                    originalMethod, jp.getArgs(), stubPlugin.getContext());
        }
        return result;
    }

    /**
     * Intercepted form of setOnTimedTextListener; the join point carries {thisObj, listener}.
     */
    @InterceptMethod
    public static void setOnTimedTextListener(Object thisObj, final android.media.MediaPlayer.OnTimedTextListener listener)
    {
        JoinPoint jp = Factory.makeJP(timedTextListenerPoint, null, null,thisObj, listener);

        adviseSetOnTimedTextListener(thisObj, listener, jp, localStubPluginAspect(), null, jp);
    }

    private static final void applySetOnTimedTextListener(Object thisObj, final android.media.MediaPlayer.OnTimedTextListener listener, JoinPoint joinPoint)
    {
        android.media.MediaPlayer thisMediaPlayer = (android.media.MediaPlayer) thisObj;
        thisMediaPlayer.setOnTimedTextListener(listener);
    }

    /**
     * Same three-phase sequence, for the timed-text listener.
     */
    private static final Object adviseSetOnTimedTextListener(Object thisObj,
                                                         final android.media.MediaPlayer.OnTimedTextListener listener,
                                                         JoinPoint joinPoint,
                                                         StubPlugin stubPlugin,
                                                         AroundClosure newArgs,
                                                         JoinPoint jp){
        Object result = null;
        Object obj = null;
        Signature sig = jp.getSignature();
        Method originalMethod = stubPlugin.getMethod(sig);

        final CtxInvocationHandler h;
        try{
            //Obtain the annotation for this method
            final CtxPluginAnnotation annot = stubPlugin.getAnnotation(sig);
            if (annot == null) {
                applySetOnTimedTextListener(thisObj,listener,joinPoint);
                return result;
            }
            final String pluginId = annot.plugin();
            stubPlugin.setHandler(pluginId, annot);

            h = stubPlugin.getHandler(pluginId);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig.toLongString());
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }

        // Without a handler the original call runs unchanged
        obj = h;
        if (obj == null) {
            applySetOnTimedTextListener(thisObj,listener,joinPoint);
        } else {
            h.invoke(0, stubPlugin.obj, originalMethod,
                    jp.getArgs(), stubPlugin.getContext());
            obj = h.invoke(1, stubPlugin.obj,
                    originalMethod, jp.getArgs(), stubPlugin.getContext());

            // True runs the setter, anything else skips it, and a non-Boolean is returned.
            if((obj instanceof java.lang.Boolean)){
                if(((Boolean)obj).booleanValue()){
                    applySetOnTimedTextListener(thisObj,listener,joinPoint);
                }
            } else {
                result = obj;
            }

            h.invoke(2, stubPlugin.obj,
                    originalMethod, jp.getArgs(), stubPlugin.getContext());
        }
        return result;
    }

    /**
     * Intercepted form of setOnVideoSizeChangedListener; the join point carries {thisObj,
     * listener}.
     */
    @InterceptMethod
    public static void setOnVideoSizeChangedListener(Object thisObj, final android.media.MediaPlayer.OnVideoSizeChangedListener listener)
    {
        JoinPoint jp = Factory.makeJP(videoSizeListenerPoint, null, null,thisObj, listener);

        adviseSetOnVideoSizeChangedListener(thisObj, listener, jp, localStubPluginAspect(), null, jp);
    }

    private static final void applySetOnVideoSizeChangedListener(Object thisObj, final android.media.MediaPlayer.OnVideoSizeChangedListener listener, JoinPoint joinPoint)
    {
        android.media.MediaPlayer thisMediaPlayer = (android.media.MediaPlayer) thisObj;
        thisMediaPlayer.setOnVideoSizeChangedListener(listener);
    }

    /**
     * Same three-phase sequence, for the video-size listener.
     */
    private static final Object adviseSetOnVideoSizeChangedListener(Object thisObj,
                                                            final android.media.MediaPlayer.OnVideoSizeChangedListener listener,
                                                            JoinPoint joinPoint,
                                                            StubPlugin stubPlugin,
                                                            AroundClosure newArgs,
                                                            JoinPoint jp){
        Object result = null;
        Object obj = null;
        Signature sig = jp.getSignature();
        Method originalMethod = stubPlugin.getMethod(sig);

        final CtxInvocationHandler h;
        try{
            //Obtain the annotation for this method
            final CtxPluginAnnotation annot = stubPlugin.getAnnotation(sig);
            if (annot == null) {
                applySetOnVideoSizeChangedListener(thisObj, listener, joinPoint);
                return result;
            }
            final String pluginId = annot.plugin();
            stubPlugin.setHandler(pluginId, annot);

            h = stubPlugin.getHandler(pluginId);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig.toLongString());
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }

        // Without a handler the original call runs unchanged
        obj = h;
        if (obj == null) {
            applySetOnVideoSizeChangedListener(thisObj, listener, joinPoint);
        } else {
            h.invoke(0, stubPlugin.obj, originalMethod,
                    jp.getArgs(), stubPlugin.getContext());
            obj = h.invoke(1, stubPlugin.obj,
                    originalMethod, jp.getArgs(), stubPlugin.getContext());

            // True runs the setter, anything else skips it, and a non-Boolean is returned.
            if((obj instanceof java.lang.Boolean)){
                if(((Boolean)obj).booleanValue()){
                    applySetOnVideoSizeChangedListener(thisObj, listener, joinPoint);
                }
            } else {
                result = obj;
            }

            h.invoke(2, stubPlugin.obj,
                    originalMethod, jp.getArgs(), stubPlugin.getContext());
        }
        return result;
    }

    /**
     * Intercepted form of setPlaybackParams. The join point carries {thisObj, params} instead of a
     * listener.
     */
    @InterceptMethod
    public static void setPlaybackParams(Object thisObj, PlaybackParams params) {
        JoinPoint jp = Factory.makeJP(playbackParamsPoint, null, null, thisObj, params);

        // As with the listener setters, the same join point is passed twice and newArgs is null.
        adviseSetPlaybackParams(thisObj, params, jp, localStubPluginAspect(),null,jp);
    }

    /**
     * Performs the real call with the caller's params as given.
     */
    private static final void applySetPlaybackParams(Object thisObj,
                                                     PlaybackParams params,
                                                     JoinPoint joinPoint)
    {
        // thisObj must be an android.media.MediaPlayer, or the cast throws. Exceptions the player
        // raises for a wrong state or unsupported params reach the caller unchanged, since nothing
        // here catches them.
        android.media.MediaPlayer thisMediaPlayer = (android.media.MediaPlayer) thisObj;
        thisMediaPlayer.setPlaybackParams(params);
    }

}
