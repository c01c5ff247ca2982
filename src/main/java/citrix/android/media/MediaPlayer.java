package citrix.android.media;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import citrix.CtxPluginAnnotation;
import citrix.InterceptMethod;

import com.pelvaro.APIContainment.aspects.StubPlugin;
import com.pelvaro.APIContainment.helper.CtxInvocationHandler;

import java.io.FileDescriptor;
import java.io.IOException;
import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * The plugin name here is what the advice reads through annotation.plugin() to pick a handler.
 */
@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxMediaMonitor")
public class MediaPlayer {
    /**
     * These have the same values as the public constants of android.media.MediaPlayer, so code
     * that refers to them through this class sees the same codes.
     */
    public static final int MEDIA_ERROR_IO = -1004;
    public static final int MEDIA_ERROR_MALFORMED = -1007;
    public static final int MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK = 200;
    public static final int MEDIA_ERROR_SERVER_DIED = 100;
    public static final int MEDIA_ERROR_TIMED_OUT = -110;
    /**
     * Error codes and info codes are separate sets, so sharing the value 1 with MEDIA_INFO_UNKNOWN
     * is not a clash.
     */
    public static final int MEDIA_ERROR_UNKNOWN = 1;
    public static final int MEDIA_ERROR_UNSUPPORTED = -1010;
    public static final int MEDIA_INFO_BAD_INTERLEAVING = 800;
    public static final int MEDIA_INFO_BUFFERING_END = 702;
    public static final int MEDIA_INFO_BUFFERING_START = 701;
    public static final int MEDIA_INFO_METADATA_UPDATE = 802;
    public static final int MEDIA_INFO_NOT_SEEKABLE = 801;
    public static final int MEDIA_INFO_SUBTITLE_TIMED_OUT = 902;
    public static final int MEDIA_INFO_UNKNOWN = 1;
    public static final int MEDIA_INFO_UNSUPPORTED_SUBTITLE = 901;
    public static final int MEDIA_INFO_VIDEO_RENDERING_START = 3;
    public static final int MEDIA_INFO_VIDEO_TRACK_LAGGING = 700;
    public static final String MEDIA_MIMETYPE_TEXT_SUBRIP = "application/x-subrip";
    /**
     * Scaling modes are their own set and are unrelated to the error and info codes that use the
     * same numbers.
     */
    public static final int VIDEO_SCALING_MODE_SCALE_TO_FIT = 1;
    public static final int VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING = 2;
    private static final JoinPoint.StaticPart ajc$tjp_0 = null;
    private static final JoinPoint.StaticPart ajc$tjp_1 = null;
    private static final JoinPoint.StaticPart ajc$tjp_10 = null;
    private static final JoinPoint.StaticPart ajc$tjp_11 = null;
    private static final JoinPoint.StaticPart ajc$tjp_12 = null;
    private static final JoinPoint.StaticPart ajc$tjp_13 = null;
    private static final JoinPoint.StaticPart ajc$tjp_14 = null;
    private static final JoinPoint.StaticPart ajc$tjp_15 = null;
    private static final JoinPoint.StaticPart ajc$tjp_16 = null;
    private static final JoinPoint.StaticPart ajc$tjp_17 = null;
    private static final JoinPoint.StaticPart ajc$tjp_18 = null;
    private static final JoinPoint.StaticPart ajc$tjp_19 = null;
    private static final JoinPoint.StaticPart ajc$tjp_2 = null;
    private static final JoinPoint.StaticPart ajc$tjp_20 = null;
    private static final JoinPoint.StaticPart ajc$tjp_21 = null;
    private static final JoinPoint.StaticPart ajc$tjp_22 = null;
    private static final JoinPoint.StaticPart ajc$tjp_23 = null;
    private static final JoinPoint.StaticPart ajc$tjp_24 = null;
    private static final JoinPoint.StaticPart ajc$tjp_25 = null;
    private static final JoinPoint.StaticPart ajc$tjp_26 = null;
    private static final JoinPoint.StaticPart ajc$tjp_27 = null;
    private static final JoinPoint.StaticPart ajc$tjp_28 = null;
    private static final JoinPoint.StaticPart ajc$tjp_29 = null;
    private static final JoinPoint.StaticPart ajc$tjp_3 = null;
    private static final JoinPoint.StaticPart ajc$tjp_30 = null;
    private static final JoinPoint.StaticPart ajc$tjp_31 = null;
    private static final JoinPoint.StaticPart ajc$tjp_32 = null;
    private static final JoinPoint.StaticPart ajc$tjp_33 = null;
    private static final JoinPoint.StaticPart ajc$tjp_34 = null;
    private static final JoinPoint.StaticPart ajc$tjp_35 = null;
    private static final JoinPoint.StaticPart ajc$tjp_36 = null;
    private static final JoinPoint.StaticPart ajc$tjp_37 = null;
    private static final JoinPoint.StaticPart ajc$tjp_38 = null;
    private static final JoinPoint.StaticPart ajc$tjp_39 = null;
    private static final JoinPoint.StaticPart ajc$tjp_4 = null;
    private static final JoinPoint.StaticPart ajc$tjp_40 = null;
    private static final JoinPoint.StaticPart ajc$tjp_41 = null;
    private static final JoinPoint.StaticPart ajc$tjp_42 = null;
    private static final JoinPoint.StaticPart ajc$tjp_43 = null;
    private static final JoinPoint.StaticPart ajc$tjp_44 = null;
    private static final JoinPoint.StaticPart ajc$tjp_45 = null;
    private static final JoinPoint.StaticPart ajc$tjp_46 = null;
    private static final JoinPoint.StaticPart ajc$tjp_47 = null;
    private static final JoinPoint.StaticPart ajc$tjp_48 = null;
    private static final JoinPoint.StaticPart ajc$tjp_49 = null;
    private static final JoinPoint.StaticPart ajc$tjp_5 = null;
    private static final JoinPoint.StaticPart ajc$tjp_50 = null;
    private static final JoinPoint.StaticPart ajc$tjp_51 = null;
    private static final JoinPoint.StaticPart ajc$tjp_52 = null;
    private static final JoinPoint.StaticPart ajc$tjp_53 = null;
    private static final JoinPoint.StaticPart ajc$tjp_54 = null;
    private static final JoinPoint.StaticPart ajc$tjp_55 = null;
    private static final JoinPoint.StaticPart ajc$tjp_56 = null;
    private static final JoinPoint.StaticPart ajc$tjp_57 = null;
    private static final JoinPoint.StaticPart ajc$tjp_58 = null;
    private static final JoinPoint.StaticPart ajc$tjp_59 = null;
    private static final JoinPoint.StaticPart ajc$tjp_6 = null;
    private static final JoinPoint.StaticPart ajc$tjp_60 = null;
    private static final JoinPoint.StaticPart ajc$tjp_61 = null;
    private static final JoinPoint.StaticPart ajc$tjp_7 = null;
    private static final JoinPoint.StaticPart ajc$tjp_8 = null;
    private static final JoinPoint.StaticPart ajc$tjp_9 = null;
    private static transient StubPlugin ajc$com_pelvaro_APIContainment_aspects_StubPlugin$ptwAspectInstance;

    static {
        // Runs before the aspect instance is created. Every intercepted method reads that instance
        // through localAspectOf, so it must be set before the first call arrives.
        ajc$preClinit();
        // One aspect instance per class, keyed by this class's name and shared by all its methods.
        ajc$com_pelvaro_APIContainment_aspects_StubPlugin$ptwAspectInstance = StubPlugin.ajc$createAspectInstance("citrix.android.media.MediaPlayer");
    }

    /**
     * player must be an android.media.MediaPlayer for the cast in the body to work. A mismatch
     * only shows as ClassCastException when the real call actually runs, not when a handler skips
     * it.
     */
    @InterceptMethod
    public static void addTimedTextSource(Object player, Context context, Uri uri, String mimeType) throws IOException {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_47, null, null, new Object[]{player, context, uri, mimeType});
        // The public method is void, so whatever the advice returns, including a non-Boolean phase
        // 1 result, never reaches the caller. The same join point is passed both as the body's and
        // as the advice's. The closure is null because the advice calls the body method directly.
        addTimedTextSource_aroundBody95$advice(player, context, uri, mimeType, joinPoint, ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(), (AroundClosure) null, joinPoint);
    }

    @InterceptMethod
    public static void addTimedTextSource(Object player, FileDescriptor fileDescriptor, long offset, long length, String mimeType) {
        // Object[] cannot hold primitives, so offset and length are boxed for the join point. The
        // body still gets the original long values.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_49, null, null, new Object[]{player, fileDescriptor, Conversions.longObject(offset), Conversions.longObject(length), mimeType});
        addTimedTextSource_aroundBody99$advice(player, fileDescriptor, offset, length, mimeType, joinPoint, ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(), (AroundClosure) null, joinPoint);
    }

    @InterceptMethod
    public static void addTimedTextSource(Object player, FileDescriptor fileDescriptor, String mimeType) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_48, null, null, new Object[]{player, fileDescriptor, mimeType});
        addTimedTextSource_aroundBody97$advice(player, fileDescriptor, mimeType, joinPoint, ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(), (AroundClosure) null, joinPoint);
    }

    @InterceptMethod
    public static void addTimedTextSource(Object player, String path, String mimeType) throws IOException {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_46, null, null, new Object[]{player, path, mimeType});
        addTimedTextSource_aroundBody93$advice(player, path, mimeType, joinPoint, ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(), (AroundClosure) null, joinPoint);
    }

    /**
     * The only path to the platform addTimedTextSource(String, String). Every route through the
     * advice that runs the call ends here.
     */
    private static final void addTimedTextSource_aroundBody92(Object player, String path, String mimeType, JoinPoint joinPoint) throws IOException {
        ((android.media.MediaPlayer) player).addTimedTextSource(path, mimeType);
    }

    // Runs the plugin handler's phases 0, 1 and 2 around the call; the call itself runs when no
    // annotation or handler is set, or when phase 1 answers true.
    private static final Object addTimedTextSource_aroundBody93$advice(Object player, String path, String mimeType, JoinPoint joinPoint, StubPlugin stubPlugin, AroundClosure aroundClosure, JoinPoint adviceJoinPoint) throws IOException {
        Object result = null;
        Signature signature = adviceJoinPoint.getSignature();
        Method method = stubPlugin.getMethod(signature);
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = stubPlugin.getAnnotation(signature);
            // With no annotation, the call goes straight through, and setHandler is never reached.
            if (annotation == null) {
                addTimedTextSource_aroundBody92(player, path, mimeType, joinPoint);
                return null;
            }
            String plugin = annotation.plugin();
            // The handler is registered and looked up again on every call, so the result of
            // setHandler decides which handler runs this time.
            stubPlugin.setHandler(plugin, annotation);
            handler = stubPlugin.getHandler(plugin);
        } catch (IncompatibleClassChangeError unused) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature.toLongString());
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        // With no handler registered for the plugin name, the call runs with no phases and the
        // result stays null.
        if (handler == null) {
            addTimedTextSource_aroundBody92(player, path, mimeType, joinPoint);
        } else {
            // Every phase gets the arguments from the join point, but the real call uses this
            // method's own parameters, so a handler changing the array it is given does not change
            // what the player receives.
            handler.invoke(0, stubPlugin.obj, method, adviceJoinPoint.getArgs(), stubPlugin.getContext());
            Object handlerResult = handler.invoke(1, stubPlugin.obj, method, adviceJoinPoint.getArgs(), stubPlugin.getContext());
            // A Boolean from phase 1 is only a go/no-go flag and is never passed back: true runs
            // the real call, false skips it. Any other value, null included, skips the call and
            // becomes the result.
            if (handlerResult instanceof Boolean) {
                if (((Boolean) handlerResult).booleanValue()) {
                    addTimedTextSource_aroundBody92(player, path, mimeType, joinPoint);
                }
                handlerResult = null;
            }
            result = handlerResult;
            // Phase 2 runs whether or not the call ran. If the real call throws, the exception
            // leaves before phase 2 is reached.
            handler.invoke(2, stubPlugin.obj, method, adviceJoinPoint.getArgs(), stubPlugin.getContext());
        }
        return result;
    }

    private static final void addTimedTextSource_aroundBody94(Object player, Context context, Uri uri, String mimeType, JoinPoint joinPoint) throws IOException {
        ((android.media.MediaPlayer) player).addTimedTextSource(context, uri, mimeType);
    }

    /**
     * Same flow as the path overload above, for a Context and Uri source.
     */
    private static final Object addTimedTextSource_aroundBody95$advice(Object player, Context context, Uri uri, String mimeType, JoinPoint joinPoint, StubPlugin stubPlugin, AroundClosure aroundClosure, JoinPoint adviceJoinPoint) throws IOException {
        Object result = null;
        Signature signature = adviceJoinPoint.getSignature();
        Method method = stubPlugin.getMethod(signature);
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = stubPlugin.getAnnotation(signature);
            if (annotation == null) {
                addTimedTextSource_aroundBody94(player, context, uri, mimeType, joinPoint);
                return null;
            }
            String plugin = annotation.plugin();
            stubPlugin.setHandler(plugin, annotation);
            handler = stubPlugin.getHandler(plugin);
        } catch (IncompatibleClassChangeError unused) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature.toLongString());
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            addTimedTextSource_aroundBody94(player, context, uri, mimeType, joinPoint);
        } else {
            handler.invoke(0, stubPlugin.obj, method, adviceJoinPoint.getArgs(), stubPlugin.getContext());
            Object handlerResult = handler.invoke(1, stubPlugin.obj, method, adviceJoinPoint.getArgs(), stubPlugin.getContext());
            if (handlerResult instanceof Boolean) {
                if (((Boolean) handlerResult).booleanValue()) {
                    addTimedTextSource_aroundBody94(player, context, uri, mimeType, joinPoint);
                }
                handlerResult = null;
            }
            result = handlerResult;
            handler.invoke(2, stubPlugin.obj, method, adviceJoinPoint.getArgs(), stubPlugin.getContext());
        }
        return result;
    }

    private static final void addTimedTextSource_aroundBody96(Object player, FileDescriptor fileDescriptor, String mimeType, JoinPoint joinPoint) {
        ((android.media.MediaPlayer) player).addTimedTextSource(fileDescriptor, mimeType);
    }

    /**
     * Same flow as the path overload above, for a FileDescriptor source. This one declares no
     * IOException.
     */
    private static final Object addTimedTextSource_aroundBody97$advice(Object player, FileDescriptor fileDescriptor, String mimeType, JoinPoint joinPoint, StubPlugin stubPlugin, AroundClosure aroundClosure, JoinPoint adviceJoinPoint) {
        Object result = null;
        Signature signature = adviceJoinPoint.getSignature();
        Method method = stubPlugin.getMethod(signature);
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = stubPlugin.getAnnotation(signature);
            if (annotation == null) {
                addTimedTextSource_aroundBody96(player, fileDescriptor, mimeType, joinPoint);
                return null;
            }
            String plugin = annotation.plugin();
            stubPlugin.setHandler(plugin, annotation);
            handler = stubPlugin.getHandler(plugin);
        } catch (IncompatibleClassChangeError unused) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature.toLongString());
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            addTimedTextSource_aroundBody96(player, fileDescriptor, mimeType, joinPoint);
        } else {
            handler.invoke(0, stubPlugin.obj, method, adviceJoinPoint.getArgs(), stubPlugin.getContext());
            Object handlerResult = handler.invoke(1, stubPlugin.obj, method, adviceJoinPoint.getArgs(), stubPlugin.getContext());
            if (handlerResult instanceof Boolean) {
                if (((Boolean) handlerResult).booleanValue()) {
                    addTimedTextSource_aroundBody96(player, fileDescriptor, mimeType, joinPoint);
                }
                handlerResult = null;
            }
            result = handlerResult;
            handler.invoke(2, stubPlugin.obj, method, adviceJoinPoint.getArgs(), stubPlugin.getContext());
        }
        return result;
    }

    private static final void addTimedTextSource_aroundBody98(Object player, FileDescriptor fileDescriptor, long offset, long length, String mimeType, JoinPoint joinPoint) {
        ((android.media.MediaPlayer) player).addTimedTextSource(fileDescriptor, offset, length, mimeType);
    }

    /**
     * Same flow as the path overload above, for a FileDescriptor slice given by offset and length.
     */
    private static final Object addTimedTextSource_aroundBody99$advice(Object player, FileDescriptor fileDescriptor, long offset, long length, String mimeType, JoinPoint joinPoint, StubPlugin stubPlugin, AroundClosure aroundClosure, JoinPoint adviceJoinPoint) {
        Object result = null;
        Signature signature = adviceJoinPoint.getSignature();
        Method method = stubPlugin.getMethod(signature);
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = stubPlugin.getAnnotation(signature);
            if (annotation == null) {
                addTimedTextSource_aroundBody98(player, fileDescriptor, offset, length, mimeType, joinPoint);
                return null;
            }
            String plugin = annotation.plugin();
            stubPlugin.setHandler(plugin, annotation);
            handler = stubPlugin.getHandler(plugin);
        } catch (IncompatibleClassChangeError unused) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature.toLongString());
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            addTimedTextSource_aroundBody98(player, fileDescriptor, offset, length, mimeType, joinPoint);
        } else {
            handler.invoke(0, stubPlugin.obj, method, adviceJoinPoint.getArgs(), stubPlugin.getContext());
            Object handlerResult = handler.invoke(1, stubPlugin.obj, method, adviceJoinPoint.getArgs(), stubPlugin.getContext());
            if (handlerResult instanceof Boolean) {
                if (((Boolean) handlerResult).booleanValue()) {
                    addTimedTextSource_aroundBody98(player, fileDescriptor, offset, length, mimeType, joinPoint);
                }
                handlerResult = null;
            }
            result = handlerResult;
            handler.invoke(2, stubPlugin.obj, method, adviceJoinPoint.getArgs(), stubPlugin.getContext());
        }
        return result;
    }

    /**
     * Returns the instance set in the static initializer. Each public method passes it in as the
     * StubPlugin its advice works with.
     */
    public static StubPlugin ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf() {
        return ajc$com_pelvaro_APIContainment_aspects_StubPlugin$ptwAspectInstance;
    }
}
