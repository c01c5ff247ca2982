package citrix.android.media;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaDataSource;
import android.media.MediaTimestamp;
import android.media.PlaybackParams;
import android.media.SyncParams;
import android.net.Uri;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import citrix.CtxPluginAnnotation;
import citrix.InterceptMethod;

import com.pelvaro.APIContainment.aspects.StubPlugin;
import com.pelvaro.APIContainment.helper.CtxInvocationHandler;

import java.io.FileDescriptor;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * The plugin named here is the handler that the advice methods look up through the annotation on
 * each intercepted signature.
 */
// Interception wrappers for media player getters that route each call through the CtxMediaMonitor plugin.
/**
 * Static counterparts of android.media.MediaPlayer setters that take the player as their first
 * argument. Each setter is routed through an advise method, so a plugin handler can run before and
 * after the call and decide whether the real setter runs. The plugin id here names that handler.
 */
// Static wrappers for the playback control methods of android.media.MediaPlayer (start, stop,
// volume, surface, sync and wake settings). Each call is routed through the StubPlugin aspect,
// whose handler is asked before, around and after the real call.
@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxMediaMonitor")
public class MediaPlayer {
    /**
     * Error codes with the same names and values as the platform player's MEDIA_ERROR constants.
     * Callers can compare the code passed to an OnErrorListener, installed through
     * setOnErrorListener here, against these fields.
     */
    public static final int MEDIA_ERROR_IO = -1004;
    public static final int MEDIA_ERROR_MALFORMED = -1007;
    public static final int MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK = 200;
    public static final int MEDIA_ERROR_SERVER_DIED = 100;
    public static final int MEDIA_ERROR_TIMED_OUT = -110;
    public static final int MEDIA_ERROR_UNKNOWN = 1;
    public static final int MEDIA_ERROR_UNSUPPORTED = -1010;
    /**
     * Info codes matching the platform MEDIA_INFO constants of the same names. An OnInfoListener
     * installed through the setOnInfoListener wrapper receives codes of this kind from the real
     * player.
     */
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
    /**
     * MIME type string with the name of the platform constant, usable as the mimeType argument of
     * the addTimedTextSource wrappers.
     */
    public static final String MEDIA_MIMETYPE_TEXT_SUBRIP = "application/x-subrip";
    /**
     * Scaling modes for the int argument of setVideoScalingMode. The wrapper forwards whatever int
     * it gets without checking it, so another value reaches the platform player unchanged when the
     * call proceeds.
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
    /**
     * The single StubPlugin that all wrappers hand to their advice through localAspectOf. The
     * field has no initializer, so the instance stored by the static block is the value that
     * stays.
     */
    private static transient StubPlugin ajc$com_pelvaro_APIContainment_aspects_StubPlugin$ptwAspectInstance;

    static {
        // initJoinPoints has to run first. The StaticPart alias fields further down
        // (createObjectPoint, selectTrackJp, errorListenerPoint and the rest) copy a joinPointN
        // field in their initializers, and Java runs those after this block because they come
        // later in the text. Placing them above this block would leave the aliases null, and
        // makeJP would then be handed a null static part.
        initJoinPoints();
        // Creates the aspect instance keyed by this class's name. The advice methods rely on its
        // getMethod, getAnnotation, setHandler, getHandler, getContext and its obj field.
        ajc$com_pelvaro_APIContainment_aspects_StubPlugin$ptwAspectInstance = StubPlugin.ajc$createAspectInstance("citrix.android.media.MediaPlayer");
    }

    /**
     * Wraps addTimedTextSource(Context, Uri, String). The join point comes from joinPoint47, whose
     * signature lists the same four parameter types with the player as Object. An IOException from
     * the real call passes straight out, because neither the advice nor the body catches it.
     */
    @InterceptMethod
    public static void addTimedTextSource(Object player, Context context, Uri uri, String mimeType) throws IOException {
        // The explicit Object[] fixes the argument order as {player, context, uri, mimeType}.
        // getArgs later hands this order to each handler phase. The this and target slots are null
        // because the wrapper is static and the player travels as an ordinary argument.
        JoinPoint joinPoint = Factory.makeJP(joinPoint47, null, null, new Object[]{player, context, uri, mimeType});
        // One JoinPoint fills both the body's joinPoint slot and the adviceJoinPoint slot. The
        // closure is null because the advice calls the body itself. The Object the advice returns
        // is dropped, because this wrapper is void.
        addTimedTextSource_aroundBody95$advice(player, context, uri, mimeType, joinPoint, ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(), (AroundClosure) null, joinPoint);
    }

    /**
     * Wraps the descriptor-range form through joinPoint49. This overload declares no checked
     * exception, matching the exception list built for joinPoint49, which names only unchecked
     * ones.
     */
    @InterceptMethod
    public static void addTimedTextSource(Object player, FileDescriptor fileDescriptor, long offset, long length, String mimeType) {
        // Offset and length are boxed with Conversions.longObject, so a handler reading getArgs
        // finds Long objects at indexes 2 and 3. For offset 4096 and length 65536 it sees Long
        // 4096 and Long 65536 between the descriptor and the MIME type.
        JoinPoint joinPoint = Factory.makeJP(joinPoint49, null, null, new Object[]{player, fileDescriptor, Conversions.longObject(offset), Conversions.longObject(length), mimeType});
        addTimedTextSource_aroundBody99$advice(player, fileDescriptor, offset, length, mimeType, joinPoint, ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(), (AroundClosure) null, joinPoint);
    }

    /**
     * Whole-descriptor form through joinPoint48. Handlers see {player, fileDescriptor, mimeType},
     * and like the range form it throws no checked exception.
     */
    @InterceptMethod
    public static void addTimedTextSource(Object player, FileDescriptor fileDescriptor, String mimeType) {
        JoinPoint joinPoint = Factory.makeJP(joinPoint48, null, null, new Object[]{player, fileDescriptor, mimeType});
        addTimedTextSource_aroundBody97$advice(player, fileDescriptor, mimeType, joinPoint, ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(), (AroundClosure) null, joinPoint);
    }

    /**
     * Path form through joinPoint46. Its advice carries the comment on phase order, and the three
     * other overloads repeat the same steps with their own arguments.
     */
    @InterceptMethod
    public static void addTimedTextSource(Object player, String path, String mimeType) throws IOException {
        JoinPoint joinPoint = Factory.makeJP(joinPoint46, null, null, new Object[]{player, path, mimeType});
        addTimedTextSource_aroundBody93$advice(player, path, mimeType, joinPoint, ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(), (AroundClosure) null, joinPoint);
    }

    /**
     * Makes the real call. The cast throws ClassCastException when player is not an
     * android.media.MediaPlayer, and a null player gives NullPointerException; both escape the
     * advice unchanged. The joinPoint parameter is not read here, and none of the body methods in
     * this class read theirs.
     */
    private static final void addTimedTextSource_aroundBody92(Object player, String path, String mimeType, JoinPoint joinPoint) throws IOException {
        ((android.media.MediaPlayer) player).addTimedTextSource(path, mimeType);
    }

    // Runs the plugin handler's phases 0, 1 and 2 around the call; the call itself runs when no
    // annotation or handler is set, or when phase 1 answers true.
    private static final Object addTimedTextSource_aroundBody93$advice(Object player, String path, String mimeType, JoinPoint joinPoint, StubPlugin stubPlugin, AroundClosure aroundClosure, JoinPoint adviceJoinPoint) throws IOException {
        // Stays null on every path that ends without a non-Boolean phase-1 answer, which is what a
        // void wrapper receives and ignores.
        Object result = null;
        // The signature belongs to the static part built for this overload, with this class as the
        // declaring type. Annotation and handler lookups are therefore keyed to the wrapper's own
        // signature.
        Signature signature = adviceJoinPoint.getSignature();
        // The Method is fetched before the annotation check, so the lookup happens on every call,
        // including calls that end up in the body directly. The same Method object goes to all
        // three handler phases.
        Method method = stubPlugin.getMethod(signature);
        CtxInvocationHandler handler;
        try {
            // Only the lookups and annotation.plugin() are inside this try. An
            // IncompatibleClassChangeError raised by a handler phase or by the real call is not
            // caught here and reaches the caller as thrown.
            CtxPluginAnnotation annotation = stubPlugin.getAnnotation(signature);
            if (annotation == null) {
                addTimedTextSource_aroundBody92(player, path, mimeType, joinPoint);
                // With no annotation no phase runs at all. null goes back, and the void wrapper
                // discards it.
                return null;
            }
            String plugin = annotation.plugin();
            // setHandler runs with the plugin name and annotation on every call, before getHandler
            // reads a handler back under the same name. What getHandler answers decides between
            // the plain call and the phased path.
            stubPlugin.setHandler(plugin, annotation);
            handler = stubPlugin.getHandler(plugin);
        } catch (IncompatibleClassChangeError unused) {
            // Logs the full signature string, then replaces the error with a new one that carries
            // a fixed message. The original error is not attached as a cause, so its stack trace
            // survives only in this log line.
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature.toLongString());
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        // A null handler means the call runs once with no phases, just as when the annotation is
        // missing, except that setHandler has already been called.
        if (handler == null) {
            addTimedTextSource_aroundBody92(player, path, mimeType, joinPoint);
        } else {
            // Phase 0 receives the aspect's obj as receiver, not the player, plus a fresh getArgs
            // array; its return value is discarded. If it throws, phase 1, the real call and phase
            // 2 are all skipped.
            handler.invoke(0, stubPlugin.obj, method, adviceJoinPoint.getArgs(), stubPlugin.getContext());
            // Phase 1 controls the call. Boolean.TRUE runs the body, and Boolean.FALSE skips it.
            // Any other value, null included, also skips the body and becomes the return value.
            Object handlerResult = handler.invoke(1, stubPlugin.obj, method, adviceJoinPoint.getArgs(), stubPlugin.getContext());
            if (handlerResult instanceof Boolean) {
                if (((Boolean) handlerResult).booleanValue()) {
                    addTimedTextSource_aroundBody92(player, path, mimeType, joinPoint);
                }
                // Clearing the Boolean keeps a proceed flag from being handed up as a result.
                // After a Boolean answer this method returns null whether or not the body ran.
                handlerResult = null;
            }
            result = handlerResult;
            // Phase 2 runs after the body or after the skip. There is no finally, so an exception
            // thrown in phase 1 or by the real call leaves phase 2 unrun.
            handler.invoke(2, stubPlugin.obj, method, adviceJoinPoint.getArgs(), stubPlugin.getContext());
        }
        return result;
    }

    private static final void addTimedTextSource_aroundBody94(Object player, Context context, Uri uri, String mimeType, JoinPoint joinPoint) throws IOException {
        ((android.media.MediaPlayer) player).addTimedTextSource(context, uri, mimeType);
    }

    /**
     * Same steps as the path overload for the Context and Uri form. Handlers receive {player,
     * context, uri, mimeType}, and the body forwards context, uri and mimeType to the real player.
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
            // The handler is read under the same name that setHandler was just given, so the two
            // calls must keep using one plugin string.
            handler = stubPlugin.getHandler(plugin);
        } catch (IncompatibleClassChangeError unused) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature.toLongString());
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            addTimedTextSource_aroundBody94(player, context, uri, mimeType, joinPoint);
        } else {
            handler.invoke(0, stubPlugin.obj, method, adviceJoinPoint.getArgs(), stubPlugin.getContext());
            // A handler that answers Boolean.FALSE here leaves the subtitle source unregistered
            // with the player. Phase 2 still runs, and the wrapper returns normally without any
            // sign of the skip.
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
     * Descriptor-only overload. Handlers receive {player, fileDescriptor, mimeType}, and the
     * descriptor is handed on as given; this code neither checks nor closes it.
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
            // A non-Boolean answer, for example a String, is kept in handlerResult and returned,
            // but the void wrapper drops it.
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
     * Range overload. Offset and length travel twice: as primitives from this method's parameters
     * to the body, and as Long objects inside the join point args for the handler. A handler that
     * edits the array it receives therefore does not change what the body passes to the player.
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
            // For offset 0 and length 1024 the handler sees Long 0 and Long 1024, while the body
            // later passes the primitives 0 and 1024 to the player.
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
     * Returns the instance stored in the static block. Each public wrapper calls this to fill the
     * StubPlugin parameter of its advice.
     */
    public static StubPlugin ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf() {
        return ajc$com_pelvaro_APIContainment_aspects_StubPlugin$ptwAspectInstance;
    }

    /**
     * These 62 fields carry no initializer, and that matters for order. initJoinPoints assigns
     * them while the static block runs. An initializer here such as = null would run after that
     * block, because it comes later in the text, and would wipe the values.
     */
    private static JoinPoint.StaticPart joinPoint0;
    private static JoinPoint.StaticPart joinPoint1;
    private static JoinPoint.StaticPart joinPoint2;
    private static JoinPoint.StaticPart joinPoint3;
    private static JoinPoint.StaticPart joinPoint4;
    private static JoinPoint.StaticPart joinPoint5;
    private static JoinPoint.StaticPart joinPoint6;
    private static JoinPoint.StaticPart joinPoint7;
    private static JoinPoint.StaticPart joinPoint8;
    private static JoinPoint.StaticPart joinPoint9;
    private static JoinPoint.StaticPart joinPoint10;
    private static JoinPoint.StaticPart joinPoint11;
    private static JoinPoint.StaticPart joinPoint12;
    private static JoinPoint.StaticPart joinPoint13;
    private static JoinPoint.StaticPart joinPoint14;
    private static JoinPoint.StaticPart joinPoint15;
    private static JoinPoint.StaticPart joinPoint16;
    private static JoinPoint.StaticPart joinPoint17;
    private static JoinPoint.StaticPart joinPoint18;
    private static JoinPoint.StaticPart joinPoint19;
    private static JoinPoint.StaticPart joinPoint20;
    private static JoinPoint.StaticPart joinPoint21;
    private static JoinPoint.StaticPart joinPoint22;
    private static JoinPoint.StaticPart joinPoint23;
    private static JoinPoint.StaticPart joinPoint24;
    private static JoinPoint.StaticPart joinPoint25;
    private static JoinPoint.StaticPart joinPoint26;
    private static JoinPoint.StaticPart joinPoint27;
    private static JoinPoint.StaticPart joinPoint28;
    private static JoinPoint.StaticPart joinPoint29;
    private static JoinPoint.StaticPart joinPoint30;
    private static JoinPoint.StaticPart joinPoint31;
    private static JoinPoint.StaticPart joinPoint32;
    private static JoinPoint.StaticPart joinPoint33;
    private static JoinPoint.StaticPart joinPoint34;
    private static JoinPoint.StaticPart joinPoint35;
    private static JoinPoint.StaticPart joinPoint36;
    private static JoinPoint.StaticPart joinPoint37;
    private static JoinPoint.StaticPart joinPoint38;
    private static JoinPoint.StaticPart joinPoint39;
    private static JoinPoint.StaticPart joinPoint40;
    private static JoinPoint.StaticPart joinPoint41;
    private static JoinPoint.StaticPart joinPoint42;
    private static JoinPoint.StaticPart joinPoint43;
    private static JoinPoint.StaticPart joinPoint44;
    private static JoinPoint.StaticPart joinPoint45;
    private static JoinPoint.StaticPart joinPoint46;
    private static JoinPoint.StaticPart joinPoint47;
    private static JoinPoint.StaticPart joinPoint48;
    private static JoinPoint.StaticPart joinPoint49;
    private static JoinPoint.StaticPart joinPoint50;
    private static JoinPoint.StaticPart joinPoint51;
    private static JoinPoint.StaticPart joinPoint52;
    private static JoinPoint.StaticPart joinPoint53;
    private static JoinPoint.StaticPart joinPoint54;
    private static JoinPoint.StaticPart joinPoint55;
    private static JoinPoint.StaticPart joinPoint56;
    private static JoinPoint.StaticPart joinPoint57;
    private static JoinPoint.StaticPart joinPoint58;
    private static JoinPoint.StaticPart joinPoint59;
    private static JoinPoint.StaticPart joinPoint60;
    private static JoinPoint.StaticPart joinPoint61;

    // Builds the static join point descriptors for every intercepted MediaPlayer method.
    private static void initJoinPoints(){
        // One Factory serves the whole class, and its file name and class go into every StaticPart
        // it makes. Each makeMethodSig call takes modifiers, method name, declaring type,
        // colon-separated parameter types, parameter names, declared exceptions and return type;
        // makeSJP marks it as a method-execution join point.
        Factory factory = new Factory("MediaPlayer.java", MediaPlayer.class);
        // createObject has no parameters, so its type and name lists are empty strings, and the
        // join point built from it carries an empty args array.
        joinPoint0 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "createObject", "citrix.android.media.MediaPlayer", "", "", "", "android.media.MediaPlayer"), 0);
        // For the player methods the first parameter type is java.lang.Object. This matches the
        // wrappers here, which take the player untyped and cast it only in their body methods.
        joinPoint1 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "setDisplay", "citrix.android.media.MediaPlayer", "java.lang.Object:android.view.SurfaceHolder", "arg0:arg1", "", "void"), 0);
        joinPoint2 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "setSurface", "citrix.android.media.MediaPlayer", "java.lang.Object:android.view.Surface", "arg0:arg1", "", "void"), 0);
        joinPoint3 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "setVideoScalingMode", "citrix.android.media.MediaPlayer", "java.lang.Object:int", "arg0:arg1", "", "void"), 0);
        // The create overloads return android.media.MediaPlayer and take no player argument. Their
        // args start with the Context.
        joinPoint4 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "create", "citrix.android.media.MediaPlayer", "android.content.Context:android.net.Uri", "arg0:arg1", "", "android.media.MediaPlayer"), 0);
        joinPoint5 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "create", "citrix.android.media.MediaPlayer", "android.content.Context:android.net.Uri:android.view.SurfaceHolder", "arg0:arg1:arg2", "", "android.media.MediaPlayer"), 0);
        joinPoint6 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "create", "citrix.android.media.MediaPlayer", "android.content.Context:android.net.Uri:android.view.SurfaceHolder:android.media.AudioAttributes:int", "arg0:arg1:arg2:arg3:arg4", "", "android.media.MediaPlayer"), 0);
        joinPoint7 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "create", "citrix.android.media.MediaPlayer", "android.content.Context:int", "arg0:arg1", "", "android.media.MediaPlayer"), 0);
        joinPoint8 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "create", "citrix.android.media.MediaPlayer", "android.content.Context:int:android.media.AudioAttributes:int", "arg0:arg1:arg2:arg3", "", "android.media.MediaPlayer"), 0);
        // The exception list only describes the signature. The wrappers state their own throws
        // clauses, and IOException is the only checked exception among those listed.
        joinPoint9 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "setDataSource", "citrix.android.media.MediaPlayer", "java.lang.Object:android.content.Context:android.net.Uri", "arg0:arg1:arg2", "java.io.IOException:java.lang.IllegalArgumentException:java.lang.SecurityException:java.lang.IllegalStateException", "void"), 0);
        joinPoint10 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "setDataSource", "citrix.android.media.MediaPlayer", "java.lang.Object:android.content.Context:android.net.Uri:java.util.Map", "arg0:arg1:arg2:arg3", "java.io.IOException:java.lang.IllegalArgumentException:java.lang.SecurityException:java.lang.IllegalStateException", "void"), 0);
        joinPoint11 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "setDataSource", "citrix.android.media.MediaPlayer", "java.lang.Object:java.lang.String", "arg0:arg1", "java.io.IOException:java.lang.IllegalArgumentException:java.lang.SecurityException:java.lang.IllegalStateException", "void"), 0);
        joinPoint12 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "setDataSource", "citrix.android.media.MediaPlayer", "java.lang.Object:java.io.FileDescriptor", "arg0:arg1", "java.io.IOException:java.lang.IllegalArgumentException:java.lang.IllegalStateException", "void"), 0);
        joinPoint13 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "setDataSource", "citrix.android.media.MediaPlayer", "java.lang.Object:java.io.FileDescriptor:long:long", "arg0:arg1:arg2:arg3", "java.io.IOException:java.lang.IllegalArgumentException:java.lang.IllegalStateException", "void"), 0);
        // The MediaDataSource overload lists no IOException, matching its wrapper, which has no
        // throws clause.
        joinPoint14 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "setDataSource", "citrix.android.media.MediaPlayer", "java.lang.Object:android.media.MediaDataSource", "arg0:arg1", "java.lang.IllegalArgumentException:java.lang.IllegalStateException", "void"), 0);
        joinPoint15 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "prepare", "citrix.android.media.MediaPlayer", "java.lang.Object", "arg0", "java.io.IOException:java.lang.IllegalStateException", "void"), 0);
        joinPoint16 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "prepareAsync", "citrix.android.media.MediaPlayer", "java.lang.Object", "arg0", "java.lang.IllegalStateException", "void"), 0);
        joinPoint17 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "start", "citrix.android.media.MediaPlayer", "java.lang.Object", "arg0", "java.lang.IllegalStateException", "void"), 0);
        joinPoint18 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "stop", "citrix.android.media.MediaPlayer", "java.lang.Object", "arg0", "java.lang.IllegalStateException", "void"), 0);
        joinPoint19 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "pause", "citrix.android.media.MediaPlayer", "java.lang.Object", "arg0", "java.lang.IllegalStateException", "void"), 0);
        joinPoint20 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "setWakeMode", "citrix.android.media.MediaPlayer", "java.lang.Object:android.content.Context:int", "arg0:arg1:arg2", "", "void"), 0);
        joinPoint21 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "setScreenOnWhilePlaying", "citrix.android.media.MediaPlayer", "java.lang.Object:boolean", "arg0:arg1", "", "void"), 0);
        joinPoint22 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getVideoWidth", "citrix.android.media.MediaPlayer", "java.lang.Object", "arg0", "", "int"), 0);
        joinPoint23 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getVideoHeight", "citrix.android.media.MediaPlayer", "java.lang.Object", "arg0", "", "int"), 0);
        joinPoint24 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "isPlaying", "citrix.android.media.MediaPlayer", "java.lang.Object", "arg0", "", "boolean"), 0);
        joinPoint25 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "setPlaybackParams", "citrix.android.media.MediaPlayer", "java.lang.Object:android.media.PlaybackParams", "arg0:arg1", "", "void"), 0);
        joinPoint26 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getPlaybackParams", "citrix.android.media.MediaPlayer", "java.lang.Object", "arg0", "", "android.media.PlaybackParams"), 0);
        joinPoint27 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "setSyncParams", "citrix.android.media.MediaPlayer", "java.lang.Object:android.media.SyncParams", "arg0:arg1", "", "void"), 0);
        joinPoint28 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getSyncParams", "citrix.android.media.MediaPlayer", "java.lang.Object", "arg0", "", "android.media.SyncParams"), 0);
        joinPoint29 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "seekTo", "citrix.android.media.MediaPlayer", "java.lang.Object:int", "arg0:arg1", "java.lang.IllegalStateException", "void"), 0);
        joinPoint30 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getTimestamp", "citrix.android.media.MediaPlayer", "java.lang.Object", "arg0", "", "android.media.MediaTimestamp"), 0);
        joinPoint31 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getCurrentPosition", "citrix.android.media.MediaPlayer", "java.lang.Object", "arg0", "", "int"), 0);
        joinPoint32 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getDuration", "citrix.android.media.MediaPlayer", "java.lang.Object", "arg0", "", "int"), 0);
        joinPoint33 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "setNextMediaPlayer", "citrix.android.media.MediaPlayer", "java.lang.Object:android.media.MediaPlayer", "arg0:arg1", "", "void"), 0);
        joinPoint34 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "release", "citrix.android.media.MediaPlayer", "java.lang.Object", "arg0", "", "void"), 0);
        joinPoint35 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "reset", "citrix.android.media.MediaPlayer", "java.lang.Object", "arg0", "", "void"), 0);
        joinPoint36 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "setAudioStreamType", "citrix.android.media.MediaPlayer", "java.lang.Object:int", "arg0:arg1", "", "void"), 0);
        joinPoint37 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "setAudioAttributes", "citrix.android.media.MediaPlayer", "java.lang.Object:android.media.AudioAttributes", "arg0:arg1", "java.lang.IllegalArgumentException", "void"), 0);
        joinPoint38 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "setLooping", "citrix.android.media.MediaPlayer", "java.lang.Object:boolean", "arg0:arg1", "", "void"), 0);
        joinPoint39 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "isLooping", "citrix.android.media.MediaPlayer", "java.lang.Object", "arg0", "", "boolean"), 0);
        joinPoint40 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "setVolume", "citrix.android.media.MediaPlayer", "java.lang.Object:float:float", "arg0:arg1:arg2", "", "void"), 0);
        joinPoint41 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "setAudioSessionId", "citrix.android.media.MediaPlayer", "java.lang.Object:int", "arg0:arg1", "java.lang.IllegalArgumentException:java.lang.IllegalStateException", "void"), 0);
        joinPoint42 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getAudioSessionId", "citrix.android.media.MediaPlayer", "java.lang.Object", "arg0", "", "int"), 0);
        joinPoint43 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "attachAuxEffect", "citrix.android.media.MediaPlayer", "java.lang.Object:int", "arg0:arg1", "", "void"), 0);
        joinPoint44 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "setAuxEffectSendLevel", "citrix.android.media.MediaPlayer", "java.lang.Object:float", "arg0:arg1", "", "void"), 0);
        // The return type is written in JVM array notation for TrackInfo[], unlike the dotted
        // names used for the other types.
        joinPoint45 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getTrackInfo", "citrix.android.media.MediaPlayer", "java.lang.Object", "arg0", "java.lang.IllegalStateException", "[Landroid.media.MediaPlayer$TrackInfo;"), 0);
        joinPoint46 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "addTimedTextSource", "citrix.android.media.MediaPlayer", "java.lang.Object:java.lang.String:java.lang.String", "arg0:arg1:arg2", "java.io.IOException:java.lang.IllegalArgumentException:java.lang.IllegalStateException", "void"), 0);
        joinPoint47 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "addTimedTextSource", "citrix.android.media.MediaPlayer", "java.lang.Object:android.content.Context:android.net.Uri:java.lang.String", "arg0:arg1:arg2:arg3", "java.io.IOException:java.lang.IllegalArgumentException:java.lang.IllegalStateException", "void"), 0);
        joinPoint48 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "addTimedTextSource", "citrix.android.media.MediaPlayer", "java.lang.Object:java.io.FileDescriptor:java.lang.String", "arg0:arg1:arg2", "java.lang.IllegalArgumentException:java.lang.IllegalStateException", "void"), 0);
        // The long parameters appear as primitive long here, even though the args array built by
        // the wrapper holds Long objects.
        joinPoint49 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "addTimedTextSource", "citrix.android.media.MediaPlayer", "java.lang.Object:java.io.FileDescriptor:long:long:java.lang.String", "arg0:arg1:arg2:arg3:arg4", "java.lang.IllegalArgumentException:java.lang.IllegalStateException", "void"), 0);
        joinPoint50 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getSelectedTrack", "citrix.android.media.MediaPlayer", "java.lang.Object:int", "arg0:arg1", "java.lang.IllegalStateException", "int"), 0);
        joinPoint51 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "selectTrack", "citrix.android.media.MediaPlayer", "java.lang.Object:int", "arg0:arg1", "java.lang.IllegalStateException", "void"), 0);
        joinPoint52 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "deselectTrack", "citrix.android.media.MediaPlayer", "java.lang.Object:int", "arg0:arg1", "java.lang.IllegalStateException", "void"), 0);
        // The listener setters, joinPoint53 through joinPoint61, name the nested platform listener
        // interfaces with a $ separator.
        joinPoint53 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "setOnPreparedListener", "citrix.android.media.MediaPlayer", "java.lang.Object:android.media.MediaPlayer$OnPreparedListener", "arg0:arg1", "", "void"), 0);
        joinPoint54 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "setOnCompletionListener", "citrix.android.media.MediaPlayer", "java.lang.Object:android.media.MediaPlayer$OnCompletionListener", "arg0:arg1", "", "void"), 0);
        joinPoint55 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "setOnBufferingUpdateListener", "citrix.android.media.MediaPlayer", "java.lang.Object:android.media.MediaPlayer$OnBufferingUpdateListener", "arg0:arg1", "", "void"), 0);
        joinPoint56 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "setOnSeekCompleteListener", "citrix.android.media.MediaPlayer", "java.lang.Object:android.media.MediaPlayer$OnSeekCompleteListener", "arg0:arg1", "", "void"), 0);
        joinPoint57 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "setOnVideoSizeChangedListener", "citrix.android.media.MediaPlayer", "java.lang.Object:android.media.MediaPlayer$OnVideoSizeChangedListener", "arg0:arg1", "", "void"), 0);
        joinPoint58 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "setOnTimedTextListener", "citrix.android.media.MediaPlayer", "java.lang.Object:android.media.MediaPlayer$OnTimedTextListener", "arg0:arg1", "", "void"), 0);
        joinPoint59 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "setOnTimedMetaDataAvailableListener", "citrix.android.media.MediaPlayer", "java.lang.Object:android.media.MediaPlayer$OnTimedMetaDataAvailableListener", "arg0:arg1", "", "void"), 0);
        joinPoint60 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "setOnErrorListener", "citrix.android.media.MediaPlayer", "java.lang.Object:android.media.MediaPlayer$OnErrorListener", "arg0:arg1", "", "void"), 0);
        joinPoint61 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "setOnInfoListener", "citrix.android.media.MediaPlayer", "java.lang.Object:android.media.MediaPlayer$OnInfoListener", "arg0:arg1", "", "void"), 0);
    }

	/**
	 * Named aliases of the numbered static parts. Each copies its joinPoint field when its
	 * initializer runs, which is after the static block because these lines follow it; that is why
	 * they hold the built parts and not null. The later alias groups rely on the same order.
	 */
	private static final JoinPoint.StaticPart createObjectPoint = joinPoint0;
	private static final JoinPoint.StaticPart createUriPoint = joinPoint4;
	private static final JoinPoint.StaticPart getAudioSessionIdPoint = joinPoint42;
	private static final JoinPoint.StaticPart attachAuxEffectPoint = joinPoint43;
	private static final JoinPoint.StaticPart createUriHolderPoint = joinPoint5;
	private static final JoinPoint.StaticPart deselectTrackPoint = joinPoint52;
	private static final JoinPoint.StaticPart createFullPoint = joinPoint6;
	private static final JoinPoint.StaticPart createContextIdPoint = joinPoint7;
	private static final JoinPoint.StaticPart createAttributesPoint = joinPoint8;

	/**
	 * Wraps attachAuxEffect(int). The effect id is boxed with intObject, so for id 5 a handler
	 * sees {player, Integer 5}.
	 */
	@InterceptMethod
	public static void attachAuxEffect(Object obj, 
		int effectId) {
		// Uses the makeJP overload that takes two separate arguments instead of an Object[]. The
		// resulting args array is the same pair in the same order.
		final JoinPoint joinPoint =  Factory.makeJP(MediaPlayer.attachAuxEffectPoint, null, null, obj,Conversions.intObject(effectId)); 
		MediaPlayer.attachAuxEffectAdvice(obj, effectId,joinPoint,
			ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(), null, joinPoint);
	}
	
	/**
	 * Real call. No checked exception is declared, so a failure from the platform player is an
	 * unchecked exception that passes up through the advice.
	 */
	private static final void attachAuxEffectBody(Object obj, 
		int effectId,JoinPoint thisJoinPoint) {
		
		((android.media.MediaPlayer)obj).attachAuxEffect(effectId);
	}
	
	/**
	 * Same sequence as the other void advice, returning null unless phase 1 gives a non-Boolean.
	 * Unlike the addTimedTextSource advice, it simply leaves result untouched on a Boolean answer,
	 * with the same outcome.
	 */
	private static final Object attachAuxEffectAdvice(Object obj, 
		int effectId, JoinPoint thisJoinPoint, StubPlugin aspect, 
		AroundClosure aroundClosure, JoinPoint adviceJoinPoint) {
		
		Object result = null;
		Signature signature = adviceJoinPoint.getSignature();
		Method mymethod = aspect.getMethod(signature);
		CtxInvocationHandler myplugin;
		try {
			CtxPluginAnnotation myannotation = aspect.getAnnotation(signature);
			if (myannotation == null) {
				attachAuxEffectBody(obj,effectId,thisJoinPoint);
				return null;
			}
			String plugin = myannotation.plugin();
			aspect.setHandler(plugin,myannotation);
			myplugin = aspect.getHandler(plugin);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+signature.toLongString());
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		// The handler check comes after the try, so only the lookups are guarded against
		// IncompatibleClassChangeError.
		if (myplugin != null) {
			// phase 0 runs before, phase 1 decides on or replaces the call, phase 2 runs after
			myplugin.invoke(0, aspect.obj, mymethod, adviceJoinPoint.getArgs(), aspect.getContext());
			Object temp = myplugin.invoke(1, aspect.obj, mymethod, adviceJoinPoint.getArgs(), aspect.getContext());
			if (temp instanceof Boolean) {
				if ((Boolean)temp) {
					// Boolean.TRUE attaches the effect, and Boolean.FALSE leaves it unattached.
					// result stays null in both cases.
					attachAuxEffectBody(obj,effectId,thisJoinPoint);
				}
			} else {
				result = temp;
			}
			myplugin.invoke(2, aspect.obj, mymethod, adviceJoinPoint.getArgs(), aspect.getContext());
		} else {
			attachAuxEffectBody(obj,effectId,thisJoinPoint);
		}
		return result;
	}
	
	/**
	 * create(Context, int) builds a player from a resource id through the platform factory. A
	 * handler cannot change the resource id, because the body reads the parameter, not the args
	 * array.
	 */
	@InterceptMethod
	public static android.media.MediaPlayer create(Context context, 
		int resid) {
		// The resource id is boxed, so for resid 7 the handler sees {context, Integer 7}. No
		// player is in the args because none exists yet.
		final JoinPoint joinPoint =  Factory.makeJP(MediaPlayer.createContextIdPoint, null, null, context,Conversions.intObject(resid)); 
		// The advice returns Object, so this cast requires a non-Boolean phase-1 answer to be a
		// MediaPlayer or null. A handler returning a String makes this line throw
		// ClassCastException.
		return (android.media.MediaPlayer)MediaPlayer.createContextIdAdvice(context, resid,joinPoint,
			ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(), null, joinPoint);
	}
	
	/**
	 * Resource form with AudioAttributes and a session id. Handlers see {context, Integer resid,
	 * audioAttributes, Integer sessionId}.
	 */
	@InterceptMethod
	public static android.media.MediaPlayer create(Context context, 
		int resid, AudioAttributes audioAttributes, 
		int sessionId) {
		final JoinPoint joinPoint =  Factory.makeJP(MediaPlayer.createAttributesPoint, null, null, new Object[]{ context,
			Conversions.intObject(resid),
			audioAttributes,
			Conversions.intObject(sessionId)}); 
		return (android.media.MediaPlayer)MediaPlayer.createAttributesAdvice(context, resid, audioAttributes, sessionId,joinPoint,
			ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(), null, joinPoint);
	}
	
	/**
	 * Uri form. When phase 1 answers Boolean.FALSE the advice returns null, so the caller gets a
	 * null player and the platform factory is never called.
	 */
	@InterceptMethod
	public static android.media.MediaPlayer create(Context context, 
		Uri uri) {
		final JoinPoint joinPoint =  Factory.makeJP(MediaPlayer.createUriPoint, null, null, context,uri); 
		return (android.media.MediaPlayer)MediaPlayer.createUriAdvice(context, uri,joinPoint,
			ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(), null, joinPoint);
	}
	
	/**
	 * Uri and SurfaceHolder form, routed through createUriHolderPoint, an alias of joinPoint5.
	 */
	@InterceptMethod
	public static android.media.MediaPlayer create(Context context, 
		Uri uri, SurfaceHolder holder) {
		final JoinPoint joinPoint =  Factory.makeJP(MediaPlayer.createUriHolderPoint, null, null, new Object[]{ context,
			uri,
			holder}); 
		return (android.media.MediaPlayer)MediaPlayer.createUriHolderAdvice(context, uri, holder,joinPoint,
			ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(), null, joinPoint);
	}
	
	/**
	 * Five-argument form. As in the resource form with a session id, the id is boxed with
	 * intObject and sits at the last index of the args.
	 */
	@InterceptMethod
	public static android.media.MediaPlayer create(Context context, 
		Uri uri, SurfaceHolder holder, 
		AudioAttributes audioAttributes, 
		int sessionId) {
		final JoinPoint joinPoint =  Factory.makeJP(MediaPlayer.createFullPoint, null, null, new Object[]{ context,
			uri,
			holder,
			audioAttributes,
			Conversions.intObject(sessionId)}); 
		return (android.media.MediaPlayer)MediaPlayer.createFullAdvice(context, uri, holder, audioAttributes, sessionId,joinPoint,
			ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(), null, joinPoint);
	}
	
	/**
	 * Builds a player with the no-argument constructor. makeJP gets only the static part, so
	 * getArgs yields an empty array in all three phases.
	 */
	@InterceptMethod
	public static android.media.MediaPlayer createObject() {
		final JoinPoint joinPoint =  Factory.makeJP(MediaPlayer.createObjectPoint, null, null); 
		return (android.media.MediaPlayer)MediaPlayer.createObjectAdvice(joinPoint,
			ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(), null, joinPoint);
	}
	
	/**
	 * The only place the class constructs a player itself. The other create bodies go through the
	 * platform's static create methods.
	 */
	private static final android.media.MediaPlayer createObjectBody(JoinPoint thisJoinPoint) {
		
		return new android.media.MediaPlayer();
	}
	
	/**
	 * Differs from the void advice in that each path that runs the body keeps the new player as
	 * the result; the early return hands it back directly.
	 */
	private static final Object createObjectAdvice(JoinPoint thisJoinPoint, StubPlugin aspect, 
		AroundClosure aroundClosure, JoinPoint adviceJoinPoint) {
		
		Object result = null;
		Signature signature = adviceJoinPoint.getSignature();
		Method mymethod = aspect.getMethod(signature);
		CtxInvocationHandler myplugin;
		try {
			CtxPluginAnnotation myannotation = aspect.getAnnotation(signature);
			if (myannotation == null) {
				// No annotation means the new player goes straight to the caller with no handler
				// involvement.
				return createObjectBody(thisJoinPoint);
			}
			String plugin = myannotation.plugin();
			aspect.setHandler(plugin,myannotation);
			myplugin = aspect.getHandler(plugin);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+signature.toLongString());
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (myplugin != null) {
			myplugin.invoke(0, aspect.obj, mymethod, adviceJoinPoint.getArgs(), aspect.getContext());
			Object temp = myplugin.invoke(1, aspect.obj, mymethod, adviceJoinPoint.getArgs(), aspect.getContext());
			if (temp instanceof Boolean) {
				if ((Boolean)temp) {
					// Only Boolean.TRUE builds a player. Boolean.FALSE leaves result null, so
					// createObject returns null, and callers have to handle that.
					result = createObjectBody(thisJoinPoint);
				}
			} else {
				// A handler can hand back a player of its own here. Nothing checks it beyond the
				// cast in the wrapper.
				result = temp;
			}
			myplugin.invoke(2, aspect.obj, mymethod, adviceJoinPoint.getArgs(), aspect.getContext());
		} else {
			// With no handler the player is built once and returned. setHandler has still been
			// called for the plugin name.
			result = createObjectBody(thisJoinPoint);
		}
		return result;
	}
	
	/**
	 * Delegates to the platform create(Context, Uri, SurfaceHolder). A null returned by the
	 * platform factory is passed on as it is.
	 */
	private static final android.media.MediaPlayer createUriHolderBody(Context context, 
		Uri uri, SurfaceHolder holder,JoinPoint thisJoinPoint) {
		
		return android.media.MediaPlayer.create(context,uri,holder);
	}
	
	/**
	 * Same flow as createObjectAdvice, with {context, uri, holder} as the args the handler sees.
	 */
	private static final Object createUriHolderAdvice(Context context, 
		Uri uri, SurfaceHolder holder, JoinPoint thisJoinPoint, StubPlugin aspect, 
		AroundClosure aroundClosure, JoinPoint adviceJoinPoint) {
		
		Object result = null;
		Signature signature = adviceJoinPoint.getSignature();
		Method mymethod = aspect.getMethod(signature);
		CtxInvocationHandler myplugin;
		try {
			CtxPluginAnnotation myannotation = aspect.getAnnotation(signature);
			if (myannotation == null) {
				return createUriHolderBody(context,uri,holder,thisJoinPoint);
			}
			String plugin = myannotation.plugin();
			aspect.setHandler(plugin,myannotation);
			myplugin = aspect.getHandler(plugin);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+signature.toLongString());
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (myplugin != null) {
			myplugin.invoke(0, aspect.obj, mymethod, adviceJoinPoint.getArgs(), aspect.getContext());
			Object temp = myplugin.invoke(1, aspect.obj, mymethod, adviceJoinPoint.getArgs(), aspect.getContext());
			if (temp instanceof Boolean) {
				if ((Boolean)temp) {
					// TRUE builds the player through the platform factory. Its return value,
					// possibly null, becomes the result.
					result = createUriHolderBody(context,uri,holder,thisJoinPoint);
				}
			} else {
				result = temp;
			}
			myplugin.invoke(2, aspect.obj, mymethod, adviceJoinPoint.getArgs(), aspect.getContext());
		} else {
			result = createUriHolderBody(context,uri,holder,thisJoinPoint);
		}
		return result;
	}
	
	/**
	 * Delegates to the five-argument platform create. The audio attributes and session id reach
	 * the factory exactly as the caller passed them.
	 */
	private static final android.media.MediaPlayer createFullBody(Context context, 
		Uri uri, SurfaceHolder holder, 
		AudioAttributes audioAttributes, 
		int sessionId,JoinPoint thisJoinPoint) {
		
		return android.media.MediaPlayer.create(context,uri,holder,audioAttributes, sessionId);
	}
	
	/**
	 * Same flow as the other create advice. Handlers see five arguments with the session id as
	 * Integer.
	 */
	private static final Object createFullAdvice(Context context, 
		Uri uri, SurfaceHolder holder, 
		AudioAttributes audioAttributes, 
		int sessionId, JoinPoint thisJoinPoint, StubPlugin aspect, 
		AroundClosure aroundClosure, JoinPoint adviceJoinPoint) {
		
		Object result = null;
		Signature signature = adviceJoinPoint.getSignature();
		Method mymethod = aspect.getMethod(signature);
		CtxInvocationHandler myplugin;
		try {
			CtxPluginAnnotation myannotation = aspect.getAnnotation(signature);
			if (myannotation == null) {
				return createFullBody(context,uri,holder,audioAttributes,sessionId,thisJoinPoint);
			}
			String plugin = myannotation.plugin();
			aspect.setHandler(plugin,myannotation);
			myplugin = aspect.getHandler(plugin);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+signature.toLongString());
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (myplugin != null) {
			myplugin.invoke(0, aspect.obj, mymethod, adviceJoinPoint.getArgs(), aspect.getContext());
			Object temp = myplugin.invoke(1, aspect.obj, mymethod, adviceJoinPoint.getArgs(), aspect.getContext());
			if (temp instanceof Boolean) {
				if ((Boolean)temp) {
					// Boolean.FALSE skips the factory and returns null, without touching the
					// holder or the attributes.
					result = createFullBody(context,uri,holder,audioAttributes,sessionId,thisJoinPoint);
				}
			} else {
				result = temp;
			}
			myplugin.invoke(2, aspect.obj, mymethod, adviceJoinPoint.getArgs(), aspect.getContext());
		} else {
			result = createFullBody(context,uri,holder,audioAttributes,sessionId,thisJoinPoint);
		}
		return result;
	}
	
	/**
	 * Resource-id body. A resid unknown to the platform is the platform factory's concern; this
	 * code passes it unchanged.
	 */
	private static final android.media.MediaPlayer createContextIdBody(Context context, 
		int resid,JoinPoint thisJoinPoint) {
		
		return android.media.MediaPlayer.create(context,resid);
	}
	
	/**
	 * Same flow for the Context and resource id pair.
	 */
	private static final Object createContextIdAdvice(Context context, 
		int resid, JoinPoint thisJoinPoint, StubPlugin aspect, 
		AroundClosure aroundClosure, JoinPoint adviceJoinPoint) {
		
		Object result = null;
		Signature signature = adviceJoinPoint.getSignature();
		Method mymethod = aspect.getMethod(signature);
		CtxInvocationHandler myplugin;
		try {
			CtxPluginAnnotation myannotation = aspect.getAnnotation(signature);
			if (myannotation == null) {
				return createContextIdBody(context,resid,thisJoinPoint);
			}
			String plugin = myannotation.plugin();
			aspect.setHandler(plugin,myannotation);
			myplugin = aspect.getHandler(plugin);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+signature.toLongString());
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (myplugin != null) {
			myplugin.invoke(0, aspect.obj, mymethod, adviceJoinPoint.getArgs(), aspect.getContext());
			Object temp = myplugin.invoke(1, aspect.obj, mymethod, adviceJoinPoint.getArgs(), aspect.getContext());
			if (temp instanceof Boolean) {
				if ((Boolean)temp) {
					result = createContextIdBody(context,resid,thisJoinPoint);
				}
			} else {
				// A handler can return a player it built itself, for example from a different
				// resource, and the caller receives that player instead.
				result = temp;
			}
			myplugin.invoke(2, aspect.obj, mymethod, adviceJoinPoint.getArgs(), aspect.getContext());
		} else {
			result = createContextIdBody(context,resid,thisJoinPoint);
		}
		return result;
	}
	
	/**
	 * Resource body with attributes and session id, forwarded in the same order the wrapper
	 * received them.
	 */
	private static final android.media.MediaPlayer createAttributesBody(Context context, 
		int resid, AudioAttributes audioAttributes, 
		int sessionId,JoinPoint thisJoinPoint) {
		
		return android.media.MediaPlayer.create(context,resid,audioAttributes, sessionId);
	}
	
	/**
	 * Same flow. Handlers see the resource id and session id boxed as Integer.
	 */
	private static final Object createAttributesAdvice(Context context, 
		int resid, AudioAttributes audioAttributes, 
		int sessionId, JoinPoint thisJoinPoint, StubPlugin aspect, 
		AroundClosure aroundClosure, JoinPoint adviceJoinPoint) {
		
		Object result = null;
		Signature signature = adviceJoinPoint.getSignature();
		Method mymethod = aspect.getMethod(signature);
		CtxInvocationHandler myplugin;
		try {
			CtxPluginAnnotation myannotation = aspect.getAnnotation(signature);
			if (myannotation == null) {
				return createAttributesBody(context,resid,audioAttributes,sessionId,thisJoinPoint);
			}
			String plugin = myannotation.plugin();
			aspect.setHandler(plugin,myannotation);
			myplugin = aspect.getHandler(plugin);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+signature.toLongString());
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (myplugin != null) {
			myplugin.invoke(0, aspect.obj, mymethod, adviceJoinPoint.getArgs(), aspect.getContext());
			Object temp = myplugin.invoke(1, aspect.obj, mymethod, adviceJoinPoint.getArgs(), aspect.getContext());
			if (temp instanceof Boolean) {
				if ((Boolean)temp) {
					result = createAttributesBody(context,resid,audioAttributes,sessionId,thisJoinPoint);
				}
			} else {
				result = temp;
			}
			myplugin.invoke(2, aspect.obj, mymethod, adviceJoinPoint.getArgs(), aspect.getContext());
		} else {
			result = createAttributesBody(context,resid,audioAttributes,sessionId,thisJoinPoint);
		}
		return result;
	}
	
	/**
	 * Two-argument Uri body. It calls the platform factory with the same context and uri the
	 * wrapper received.
	 */
	private static final android.media.MediaPlayer createUriBody(Context context, 
		Uri uri,JoinPoint thisJoinPoint) {
		
		return android.media.MediaPlayer.create(context,uri);
	}
	
	/**
	 * Same flow for the Context and Uri pair, through createUriPoint, an alias of joinPoint4.
	 */
	private static final Object createUriAdvice(Context context, 
		Uri uri, JoinPoint thisJoinPoint, StubPlugin aspect, 
		AroundClosure aroundClosure, JoinPoint adviceJoinPoint) {
		
		Object result = null;
		Signature signature = adviceJoinPoint.getSignature();
		Method mymethod = aspect.getMethod(signature);
		CtxInvocationHandler myplugin;
		try {
			CtxPluginAnnotation myannotation = aspect.getAnnotation(signature);
			if (myannotation == null) {
				return createUriBody(context,uri,thisJoinPoint);
			}
			String plugin = myannotation.plugin();
			aspect.setHandler(plugin,myannotation);
			myplugin = aspect.getHandler(plugin);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+signature.toLongString());
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (myplugin != null) {
			myplugin.invoke(0, aspect.obj, mymethod, adviceJoinPoint.getArgs(), aspect.getContext());
			Object temp = myplugin.invoke(1, aspect.obj, mymethod, adviceJoinPoint.getArgs(), aspect.getContext());
			if (temp instanceof Boolean) {
				if ((Boolean)temp) {
					result = createUriBody(context,uri,thisJoinPoint);
				}
			} else {
				result = temp;
			}
			myplugin.invoke(2, aspect.obj, mymethod, adviceJoinPoint.getArgs(), aspect.getContext());
		} else {
			result = createUriBody(context,uri,thisJoinPoint);
		}
		return result;
	}
	
	/**
	 * Wraps deselectTrack(int). The index is boxed, so a handler reading getArgs finds an Integer
	 * at index 1.
	 */
	@InterceptMethod
	public static void deselectTrack(Object obj, 
		int index) {
		final JoinPoint joinPoint =  Factory.makeJP(MediaPlayer.deselectTrackPoint, null, null, obj,Conversions.intObject(index)); 
		MediaPlayer.deselectTrackAdvice(obj, index,joinPoint,
			ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(), null, joinPoint);
	}
	
	/**
	 * The platform call can throw unchecked exceptions such as IllegalStateException, which
	 * joinPoint52 lists. They pass through the advice and skip phase 2 on the phased path.
	 */
	private static final void deselectTrackBody(Object obj, 
		int index,JoinPoint thisJoinPoint) {
		
		((android.media.MediaPlayer)obj).deselectTrack(index);
	}
	
	/**
	 * Void setter flow. result stays null except when phase 1 gives a non-Boolean, and the wrapper
	 * drops that value anyway.
	 */
	private static final Object deselectTrackAdvice(Object obj, 
		int index, JoinPoint thisJoinPoint, StubPlugin aspect, 
		AroundClosure aroundClosure, JoinPoint adviceJoinPoint) {
		
		Object result = null;
		Signature signature = adviceJoinPoint.getSignature();
		Method mymethod = aspect.getMethod(signature);
		CtxInvocationHandler myplugin;
		try {
			CtxPluginAnnotation myannotation = aspect.getAnnotation(signature);
			if (myannotation == null) {
				deselectTrackBody(obj,index,thisJoinPoint);
				return null;
			}
			String plugin = myannotation.plugin();
			aspect.setHandler(plugin,myannotation);
			myplugin = aspect.getHandler(plugin);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+signature.toLongString());
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (myplugin != null) {
			myplugin.invoke(0, aspect.obj, mymethod, adviceJoinPoint.getArgs(), aspect.getContext());
			Object temp = myplugin.invoke(1, aspect.obj, mymethod, adviceJoinPoint.getArgs(), aspect.getContext());
			if (temp instanceof Boolean) {
				if ((Boolean)temp) {
					deselectTrackBody(obj,index,thisJoinPoint);
				}
			} else {
				result = temp;
			}
			myplugin.invoke(2, aspect.obj, mymethod, adviceJoinPoint.getArgs(), aspect.getContext());
		} else {
			deselectTrackBody(obj,index,thisJoinPoint);
		}
		return result;
	}
	
	/**
	 * Conversions.intValue unwraps the advice's Object and yields 0 for null. When phase 1 answers
	 * Boolean.FALSE the caller therefore receives session id 0 instead of the player's.
	 */
	@InterceptMethod
	public static int getAudioSessionId(Object obj) {
		final JoinPoint joinPoint =  Factory.makeJP(MediaPlayer.getAudioSessionIdPoint, null, null, obj); 
		return Conversions.intValue(MediaPlayer.getAudioSessionIdAdvice(obj,joinPoint,
			ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(), null, joinPoint));
	}
	
	/**
	 * Boxing happens in the advice, not here, so this returns the primitive straight from the
	 * player.
	 */
	private static final int getAudioSessionIdBody(Object obj,JoinPoint thisJoinPoint) {
		
		return ((android.media.MediaPlayer)obj).getAudioSessionId();
	}
	

	private static final JoinPoint.StaticPart tjpGetCurrentPosition = null, tjpGetDuration = null, tjpGetPlaybackParams = null, tjpGetSelectedTrack = null, 
												tjpGetSyncParams = null, tjpGetTimestamp = null, tjpGetTrackInfo = null, tjpGetVideoHeight = null;

	/**
	 * Unlike the earlier advice methods, the try here wraps the whole method. An
	 * IncompatibleClassChangeError raised by a handler phase or by the real getter is therefore
	 * also logged and replaced. The handler-null case is a nested branch instead of an early
	 * return.
	 */
	private static final java.lang.Object getAudioSessionIdAdvice(Object target,JoinPoint thisJoinPoint, StubPlugin aspect, AroundClosure closure,JoinPoint adviceJoinPoint) {
		java.lang.Object returnValue = null;
		Signature _signature = null;
		// The signature is stored in _signature inside the getMethod argument, so the catch block
		// can log it even when the failure happens later.
		Method methodInfo = aspect.getMethod(_signature = adviceJoinPoint.getSignature());
		try {
			CtxPluginAnnotation annotation = aspect.getAnnotation(_signature);
			if (annotation == null) {
				// intObject lets this Object-returning method carry the int, and the wrapper
				// unboxes it again.
				returnValue = Conversions.intObject(getAudioSessionIdBody(target, thisJoinPoint));
			} else {			
				java.lang.String pluginStr = annotation.plugin();
				aspect.setHandler(pluginStr, annotation);
				CtxInvocationHandler pluginHandler = aspect.getHandler(pluginStr);
				if (pluginHandler == null) {
					returnValue = Conversions.intObject(getAudioSessionIdBody(target, thisJoinPoint));
				} else {	
					// The handler phases always run in the order 0, 1, 2 with the same Method and
					// arguments. Only phase 1's result is kept; phases 0 and 2 run for their
					// effects alone. The receiver passed is aspect.obj, not the intercepted
					// player.
					pluginHandler.invoke(0, aspect.obj, methodInfo, adviceJoinPoint.getArgs(), aspect.getContext());

					java.lang.Object ret_val = pluginHandler.invoke(1, aspect.obj, methodInfo, adviceJoinPoint.getArgs(), aspect.getContext());
					// if plugin is implementing proceed, the returnValue will be Boolean type with a value true. 
					// In this case execute the API implementation; if the returnValue is neither Boolean true or false then set it to the returnValue.
					if (ret_val instanceof Boolean) { 
						// The comparison unboxes the Boolean. TRUE calls the real getter, and
						// FALSE leaves returnValue null, which the wrapper turns into 0.
						if ((Boolean)ret_val == true)
							returnValue = Conversions.intObject(getAudioSessionIdBody(target, thisJoinPoint));
					} else {
						// If phase 1 returns Integer 42, the player is not asked at all and
						// getAudioSessionId returns 42.
						returnValue = ret_val;
					}

					pluginHandler.invoke(2, aspect.obj, methodInfo, adviceJoinPoint.getArgs(), aspect.getContext());
				}
			}
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + _signature.toLongString());
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		return returnValue;
	}
	
	// public getters 
	
	@InterceptMethod
	public static int getCurrentPosition(Object target) {
		// Built from joinPoint31. The only argument is the player, so getArgs yields a one-element
		// array.
		JoinPoint tjp = Factory.makeJP(joinPoint31, null, null, target);
		// The same join point serves as both thisJoinPoint and adviceJoinPoint. The closure is
		// null because the advice calls the Body method itself.
		return Conversions.intValue(getCurrentPositionAdvice(target, tjp, MediaPlayer.ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(), null, tjp));
	}
	private static final int getCurrentPositionBody(Object target, JoinPoint thisJoinPoint) {
		return ((android.media.MediaPlayer)target).getCurrentPosition();
	}
	/**
	 * Same whole-method try as getAudioSessionIdAdvice. Worked case: the player is at 1500 and
	 * phase 1 answers Boolean.TRUE, so returnValue becomes Integer 1500 and the wrapper returns
	 * 1500; with Boolean.FALSE the wrapper returns 0.
	 */
	private static final java.lang.Object getCurrentPositionAdvice(Object target,JoinPoint thisJoinPoint, StubPlugin aspect, AroundClosure closure,JoinPoint adviceJoinPoint) {
		java.lang.Object returnValue = null;
		Signature _signature = null;
		Method methodInfo = aspect.getMethod(_signature = adviceJoinPoint.getSignature());
		try {
			CtxPluginAnnotation annotation = aspect.getAnnotation(_signature);
			if (annotation == null) {
				returnValue = Conversions.intObject(getCurrentPositionBody(target, thisJoinPoint));
			} else {			
				java.lang.String pluginStr = annotation.plugin();
				aspect.setHandler(pluginStr, annotation);
				CtxInvocationHandler pluginHandler = aspect.getHandler(pluginStr);
				if (pluginHandler == null) {
					returnValue = Conversions.intObject(getCurrentPositionBody(target, thisJoinPoint));
				} else {	
					pluginHandler.invoke(0, aspect.obj, methodInfo, adviceJoinPoint.getArgs(), aspect.getContext());

					java.lang.Object ret_val = pluginHandler.invoke(1, aspect.obj, methodInfo, adviceJoinPoint.getArgs(), aspect.getContext());
					// if plugin is implementing proceed, the returnValue will be Boolean type with a value true. 
					// In this case execute the API implementation; if the returnValue is neither Boolean true or false then set it to the returnValue.
					if (ret_val instanceof Boolean) { 
						if ((Boolean)ret_val == true)
							returnValue = Conversions.intObject(getCurrentPositionBody(target, thisJoinPoint));
					} else {
						// This value must be a Number or null, because Conversions.intValue in the
						// wrapper throws ClassCastException for anything else, such as a String.
						returnValue = ret_val;
					}

					pluginHandler.invoke(2, aspect.obj, methodInfo, adviceJoinPoint.getArgs(), aspect.getContext());
				}
			}
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + _signature.toLongString());
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		return returnValue;
	}

	/**
	 * Same pattern on joinPoint32. A handler can report a duration without asking the player:
	 * returning Integer 120000 from phase 1 makes getDuration return 120000.
	 */
	@InterceptMethod
	public static int getDuration(Object target) {
		JoinPoint tjp = Factory.makeJP(joinPoint32, null, null, target);
		return Conversions.intValue(getDurationAdvice(target, tjp, MediaPlayer.ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(), null, tjp));
	}
	private static final int getDurationBody(Object target, JoinPoint thisJoinPoint) {
		return ((android.media.MediaPlayer)target).getDuration();
	}
	/**
	 * Mirrors getCurrentPositionAdvice step for step. Only the body it calls differs.
	 */
	private static final java.lang.Object getDurationAdvice(Object target,JoinPoint thisJoinPoint, StubPlugin aspect, AroundClosure closure,JoinPoint adviceJoinPoint) {
		java.lang.Object returnValue = null;
		Signature _signature = null;
		Method methodInfo = aspect.getMethod(_signature = adviceJoinPoint.getSignature());
		try {
			CtxPluginAnnotation annotation = aspect.getAnnotation(_signature);
			if (annotation == null) {
				returnValue = Conversions.intObject(getDurationBody(target, thisJoinPoint));
			} else {			
				java.lang.String pluginStr = annotation.plugin();
				aspect.setHandler(pluginStr, annotation);
				CtxInvocationHandler pluginHandler = aspect.getHandler(pluginStr);
				if (pluginHandler == null) {
					returnValue = Conversions.intObject(getDurationBody(target, thisJoinPoint));
				} else {	
					pluginHandler.invoke(0, aspect.obj, methodInfo, adviceJoinPoint.getArgs(), aspect.getContext());

					java.lang.Object ret_val = pluginHandler.invoke(1, aspect.obj, methodInfo, adviceJoinPoint.getArgs(), aspect.getContext());
					// if plugin is implementing proceed, the returnValue will be Boolean type with a value true. 
					// In this case execute the API implementation; if the returnValue is neither Boolean true or false then set it to the returnValue.
					if (ret_val instanceof Boolean) { 
						if ((Boolean)ret_val == true)
							returnValue = Conversions.intObject(getDurationBody(target, thisJoinPoint));
					} else {
						returnValue = ret_val;
					}

					pluginHandler.invoke(2, aspect.obj, methodInfo, adviceJoinPoint.getArgs(), aspect.getContext());
				}
			}
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + _signature.toLongString());
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		return returnValue;
	}

	/**
	 * getPlaybackParams returns an object, so nothing is unboxed. A FALSE answer gives the caller
	 * null, and a non-Boolean answer must be a PlaybackParams or null, or the cast here throws
	 * ClassCastException.
	 */
	@InterceptMethod
	public static PlaybackParams getPlaybackParams(Object target) {
		JoinPoint tjp = Factory.makeJP(joinPoint26, null, null, target);
		return (PlaybackParams) getPlaybackParamsAdvice(target, tjp, MediaPlayer.ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(), null, tjp);
	}
	private static final PlaybackParams getPlaybackParamsBody(Object target, JoinPoint thisJoinPoint) {
		 return ((android.media.MediaPlayer)target).getPlaybackParams();
	}
	/**
	 * Same whole-method try. A skipped call yields null, not a default PlaybackParams.
	 */
	private static final java.lang.Object getPlaybackParamsAdvice(Object target,JoinPoint thisJoinPoint, StubPlugin aspect, AroundClosure closure,JoinPoint adviceJoinPoint) {
		java.lang.Object returnValue = null;
		Signature _signature = null;
		Method methodInfo = aspect.getMethod(_signature = adviceJoinPoint.getSignature());
		try {
			CtxPluginAnnotation annotation = aspect.getAnnotation(_signature);
			if (annotation == null) {
				// Object-returning bodies need no boxing; the player's value goes back as it was
				// returned.
				returnValue = getPlaybackParamsBody(target, thisJoinPoint);
			} else {			
				java.lang.String pluginStr = annotation.plugin();
				aspect.setHandler(pluginStr, annotation);
				CtxInvocationHandler pluginHandler = aspect.getHandler(pluginStr);
				if (pluginHandler == null) {
					returnValue = getPlaybackParamsBody(target, thisJoinPoint);
				} else {	
					pluginHandler.invoke(0, aspect.obj, methodInfo, adviceJoinPoint.getArgs(), aspect.getContext());

					java.lang.Object ret_val = pluginHandler.invoke(1, aspect.obj, methodInfo, adviceJoinPoint.getArgs(), aspect.getContext());
					// if plugin is implementing proceed, the returnValue will be Boolean type with a value true. 
					// In this case execute the API implementation; if the returnValue is neither Boolean true or false then set it to the returnValue.
					if (ret_val instanceof Boolean) { 
						if ((Boolean)ret_val == true)
							returnValue = getPlaybackParamsBody(target, thisJoinPoint);
					} else {
						returnValue = ret_val;
					}

					pluginHandler.invoke(2, aspect.obj, methodInfo, adviceJoinPoint.getArgs(), aspect.getContext());
				}
			}
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + _signature.toLongString());
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		return returnValue;
	}

	/**
	 * The trackType int goes to the body directly and into the args boxed as Integer. For
	 * trackType 2 a handler sees {player, Integer 2}.
	 */
	@InterceptMethod
	public static int getSelectedTrack(Object target, int trackType) {
		JoinPoint tjp = Factory.makeJP(joinPoint50, null, null, target, Conversions.intObject(trackType));
		return Conversions.intValue(getSelectedTrackAdvice(target, trackType, tjp, MediaPlayer.ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(), null, tjp));
	}
	private static final int getSelectedTrackBody(Object target, int trackType, JoinPoint thisJoinPoint) {
		return ((android.media.MediaPlayer)target).getSelectedTrack(trackType);
	}
	/**
	 * The extra trackType parameter is there only to reach the body. Handlers read the same value
	 * from getArgs, and changing that array does not change what the body receives.
	 */
	private static final java.lang.Object getSelectedTrackAdvice(Object target, int trackType, JoinPoint thisJoinPoint, StubPlugin aspect, AroundClosure closure, JoinPoint adviceJoinPoint) {
		java.lang.Object returnValue = null;
		Signature _signature = null;
		Method methodInfo = aspect.getMethod(_signature = adviceJoinPoint.getSignature());
		try {
			CtxPluginAnnotation annotation = aspect.getAnnotation(_signature);
			if (annotation == null) {
				returnValue = Conversions.intObject(getSelectedTrackBody(target, trackType, thisJoinPoint));
			} else {			
				java.lang.String pluginStr = annotation.plugin();
				aspect.setHandler(pluginStr, annotation);
				CtxInvocationHandler pluginHandler = aspect.getHandler(pluginStr);
				if (pluginHandler == null) {
					returnValue = Conversions.intObject(getSelectedTrackBody(target, trackType, thisJoinPoint));
				} else {	
					pluginHandler.invoke(0, aspect.obj, methodInfo, adviceJoinPoint.getArgs(), aspect.getContext());

					java.lang.Object ret_val = pluginHandler.invoke(1, aspect.obj, methodInfo, adviceJoinPoint.getArgs(), aspect.getContext());
					// if plugin is implementing proceed, the returnValue will be Boolean type with a value true. 
					// In this case execute the API implementation; if the returnValue is neither Boolean true or false then set it to the returnValue.
					if (ret_val instanceof Boolean) { 
						// TRUE asks the player for the selected index. FALSE gives null, which the
						// wrapper unboxes to 0, a valid-looking index.
						if ((Boolean)ret_val == true)
							returnValue = Conversions.intObject(getSelectedTrackBody(target, trackType, thisJoinPoint));
					} else {
						returnValue = ret_val;
					}

					pluginHandler.invoke(2, aspect.obj, methodInfo, adviceJoinPoint.getArgs(), aspect.getContext());
				}
			}
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + _signature.toLongString());
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		return returnValue;
	}

	/**
	 * SyncParams getter. A FALSE answer yields null, and the same cast rule as for
	 * getPlaybackParams applies to a handler's own result.
	 */
	@InterceptMethod
	public static SyncParams getSyncParams(Object target) {
		JoinPoint tjp = Factory.makeJP(joinPoint28, null, null, target);
		return (SyncParams) getSyncParamsAdvice(target, tjp, MediaPlayer.ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(), null, tjp);
	}
	private static final SyncParams getSyncParamsBody(Object target, JoinPoint thisJoinPoint) {
		return ((android.media.MediaPlayer)target).getSyncParams();
	}
	/**
	 * Same whole-method try; only the body and the static part differ from the PlaybackParams
	 * advice.
	 */
	private static final java.lang.Object getSyncParamsAdvice(Object target,JoinPoint thisJoinPoint, StubPlugin aspect, AroundClosure closure,JoinPoint adviceJoinPoint) {
		java.lang.Object returnValue = null;
		Signature _signature = null;
		Method methodInfo = aspect.getMethod(_signature = adviceJoinPoint.getSignature());
		try {
			CtxPluginAnnotation annotation = aspect.getAnnotation(_signature);
			if (annotation == null) {
				returnValue = getSyncParamsBody(target, thisJoinPoint);
			} else {			
				java.lang.String pluginStr = annotation.plugin();
				aspect.setHandler(pluginStr, annotation);
				CtxInvocationHandler pluginHandler = aspect.getHandler(pluginStr);
				if (pluginHandler == null) {
					returnValue = getSyncParamsBody(target, thisJoinPoint);
				} else {	
					pluginHandler.invoke(0, aspect.obj, methodInfo, adviceJoinPoint.getArgs(), aspect.getContext());

					java.lang.Object ret_val = pluginHandler.invoke(1, aspect.obj, methodInfo, adviceJoinPoint.getArgs(), aspect.getContext());
					// if plugin is implementing proceed, the returnValue will be Boolean type with a value true. 
					// In this case execute the API implementation; if the returnValue is neither Boolean true or false then set it to the returnValue.
					if (ret_val instanceof Boolean) { 
						if ((Boolean)ret_val == true)
							returnValue = getSyncParamsBody(target, thisJoinPoint);
					} else {
						returnValue = ret_val;
					}

					pluginHandler.invoke(2, aspect.obj, methodInfo, adviceJoinPoint.getArgs(), aspect.getContext());
				}
			}
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + _signature.toLongString());
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		return returnValue;
	}

	/**
	 * MediaTimestamp getter. A null from a skipped call is passed through to the caller unchanged.
	 */
	@InterceptMethod
	public static MediaTimestamp getTimestamp(Object target) {
		JoinPoint tjp = Factory.makeJP(joinPoint30, null, null, target);
		return (MediaTimestamp) getTimestampAdvice(target, tjp, MediaPlayer.ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(), null, tjp);
	}
	private static final MediaTimestamp getTimestampBody(Object target, JoinPoint thisJoinPoint) {
		return ((android.media.MediaPlayer)target).getTimestamp();
	}
	/**
	 * Same structure. A handler-supplied value has to be a MediaTimestamp for the wrapper's cast
	 * to succeed.
	 */
	private static final java.lang.Object getTimestampAdvice(Object target,JoinPoint thisJoinPoint, StubPlugin aspect, AroundClosure closure,JoinPoint adviceJoinPoint) {
		java.lang.Object returnValue = null;
		Signature _signature = null;
		Method methodInfo = aspect.getMethod(_signature = adviceJoinPoint.getSignature());
		try {
			CtxPluginAnnotation annotation = aspect.getAnnotation(_signature);
			if (annotation == null) {
				returnValue = getTimestampBody(target, thisJoinPoint);
			} else {			
				java.lang.String pluginStr = annotation.plugin();
				aspect.setHandler(pluginStr, annotation);
				CtxInvocationHandler pluginHandler = aspect.getHandler(pluginStr);
				if (pluginHandler == null) {
					returnValue = getTimestampBody(target, thisJoinPoint);
				} else {	
					pluginHandler.invoke(0, aspect.obj, methodInfo, adviceJoinPoint.getArgs(), aspect.getContext());

					java.lang.Object ret_val = pluginHandler.invoke(1, aspect.obj, methodInfo, adviceJoinPoint.getArgs(), aspect.getContext());
					// if plugin is implementing proceed, the returnValue will be Boolean type with a value true. 
					// In this case execute the API implementation; if the returnValue is neither Boolean true or false then set it to the returnValue.
					if (ret_val instanceof Boolean) { 
						if ((Boolean)ret_val == true)
							returnValue = getTimestampBody(target, thisJoinPoint);
					} else {
						returnValue = ret_val;
					}

					pluginHandler.invoke(2, aspect.obj, methodInfo, adviceJoinPoint.getArgs(), aspect.getContext());
				}
			}
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + _signature.toLongString());
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		return returnValue;
	}

	/**
	 * TrackInfo[] getter. A handler's answer must be a TrackInfo array or null for the cast to
	 * succeed. A FALSE answer returns null, not an empty array.
	 */
	@InterceptMethod
	public static android.media.MediaPlayer.TrackInfo[] getTrackInfo(Object target) {
		JoinPoint tjp = Factory.makeJP(joinPoint45, null, null, target);
		return (android.media.MediaPlayer.TrackInfo[]) getTrackInfoAdvice(target, tjp, MediaPlayer.ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(), null, tjp);
	}
	private static final android.media.MediaPlayer.TrackInfo[] getTrackInfoBody(Object target, JoinPoint thisJoinPoint) {
		return ((android.media.MediaPlayer)target).getTrackInfo();
	}
	/**
	 * Whole-method try as in the other getter advice. An IncompatibleClassChangeError from
	 * getTrackInfo itself is logged with the signature and replaced as well.
	 */
	private static final java.lang.Object getTrackInfoAdvice(Object target,JoinPoint thisJoinPoint, StubPlugin aspect, AroundClosure closure,JoinPoint adviceJoinPoint) {
		java.lang.Object returnValue = null;
		Signature _signature = null;
		Method methodInfo = aspect.getMethod(_signature = adviceJoinPoint.getSignature());
		try {
			CtxPluginAnnotation annotation = aspect.getAnnotation(_signature);
			if (annotation == null) {
				returnValue = getTrackInfoBody(target, thisJoinPoint);
			} else {			
				java.lang.String pluginStr = annotation.plugin();
				aspect.setHandler(pluginStr, annotation);
				CtxInvocationHandler pluginHandler = aspect.getHandler(pluginStr);
				if (pluginHandler == null) {
					returnValue = getTrackInfoBody(target, thisJoinPoint);
				} else {	
					pluginHandler.invoke(0, aspect.obj, methodInfo, adviceJoinPoint.getArgs(), aspect.getContext());

					java.lang.Object ret_val = pluginHandler.invoke(1, aspect.obj, methodInfo, adviceJoinPoint.getArgs(), aspect.getContext());
					// if plugin is implementing proceed, the returnValue will be Boolean type with a value true. 
					// In this case execute the API implementation; if the returnValue is neither Boolean true or false then set it to the returnValue.
					if (ret_val instanceof Boolean) { 
						if ((Boolean)ret_val == true)
							returnValue = getTrackInfoBody(target, thisJoinPoint);
					} else {
						returnValue = ret_val;
					}

					pluginHandler.invoke(2, aspect.obj, methodInfo, adviceJoinPoint.getArgs(), aspect.getContext());
				}
			}
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + _signature.toLongString());
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		return returnValue;
	}

	/**
	 * Delegates to getVideoHeight_aroundBody47$advice, which is defined further down, after the
	 * width advice. That advice keeps only the lookups inside its try.
	 */
	@InterceptMethod
	public static int getVideoHeight(Object target) {
		JoinPoint tjp = Factory.makeJP(joinPoint23, null, null, target);
		return Conversions.intValue(getVideoHeight_aroundBody47$advice(target, tjp, MediaPlayer.ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(), null, tjp));
	}
	private static final int getVideoHeight_aroundBody46(Object target, JoinPoint thisJoinPoint) {
		return ((android.media.MediaPlayer)target).getVideoHeight();
	}

	/**
	 * pause goes through joinPoint19, with only the player in its args.
	 */
	@InterceptMethod
	public static void pause(Object obj) {
		JoinPoint ajc$this_JoinPoint = Factory.makeJP(joinPoint19,
				(Object) null, (Object) null, obj);
		pause_aroundBody39$advice(obj, ajc$this_JoinPoint,
				ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(), (AroundClosure) null,
				ajc$this_JoinPoint);
	}

	/**
	 * IllegalStateException, which joinPoint19 lists, is thrown by the platform player, not here,
	 * and passes up through the advice.
	 */
	private static final void pause_aroundBody38(Object ajc$this,
	                                             JoinPoint joinPoint) {
		((android.media.MediaPlayer) ajc$this).pause();
	}

	/*
	 * The plugin's handler is invoked in phases 0, 1 and 2 around the original call;
	 * a Boolean from phase 1 tells whether the original call runs, any other value is returned as is.
	 */
	private static final Object pause_aroundBody39$advice(Object ajc$this,
	                                                      JoinPoint joinPoint, StubPlugin stubPlugin,
	                                                      AroundClosure ajc$aroundClosure,
	                                                      JoinPoint adviceJoinPoint) {
		// This advice and the others written in the same style below keep the lookups in the try
		// and the phases outside it, so errors from a phase or the real call surface unchanged.
		Signature signature = adviceJoinPoint.getSignature();
		Method stub = stubPlugin.getMethod(signature);
		Object ret = null;
		final CtxInvocationHandler handler;
		try {
			final CtxPluginAnnotation cpa = stubPlugin.getAnnotation(signature);
			if (cpa == null) {
				pause_aroundBody38(ajc$this, joinPoint);
				return null;
			}
			final String pName = cpa.plugin();
			stubPlugin.setHandler(pName, cpa);
			handler = stubPlugin.getHandler(pName);
		} catch (IncompatibleClassChangeError ex) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature.toLongString());
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		// getHandler found nothing for the plugin name, so pause runs with no phases.
		if (handler == null) {
			pause_aroundBody38(ajc$this, joinPoint);
		} else {
			handler.invoke(0, stubPlugin.obj, stub, adviceJoinPoint.getArgs(), stubPlugin.getContext());
			Object result = handler.invoke(1, stubPlugin.obj, stub, adviceJoinPoint.getArgs(), stubPlugin.getContext());
			if (result instanceof Boolean) {
				if (((Boolean) result).booleanValue()) {
					// With TRUE the player pauses between phase 1 and phase 2, so phase 2 observes
					// a paused player.
					pause_aroundBody38(ajc$this, joinPoint);
				}
			} else {
				ret = result;
			}
			handler.invoke(2, stubPlugin.obj, stub, adviceJoinPoint.getArgs(), stubPlugin.getContext());
		}
		return ret;
	}

	/**
	 * getVideoWidth goes through joinPoint22. Its advice boxes the width with intObject and the
	 * wrapper unboxes it with intValue, so a skipped call reads as width 0.
	 */
	@InterceptMethod
	public static int getVideoWidth(Object obj) {
		JoinPoint ajc$this_JoinPoint = Factory.makeJP(joinPoint22,
				(Object) null, (Object) null, obj);
		return Conversions.intValue(getVideoWidth_aroundBody45$advice(obj,
				ajc$this_JoinPoint, ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(),
				(AroundClosure) null, ajc$this_JoinPoint));
	}

	private static final int getVideoWidth_aroundBody44(Object ajc$this,
	                                                    JoinPoint joinPoint) {
		return ((android.media.MediaPlayer) ajc$this).getVideoWidth();
	}

	/**
	 * The early return for a missing annotation hands back the boxed width directly. The
	 * handler-null branch stores it in ret instead, with the same outcome.
	 */
	private static final Object getVideoWidth_aroundBody45$advice(
			Object ajc$this, JoinPoint joinPoint,
			StubPlugin aspect, AroundClosure ajc$aroundClosure,
			JoinPoint adviceJoinPoint) {
		Signature signature = adviceJoinPoint.getSignature();
		Method stub = aspect.getMethod(signature);
		Object ret = null;
		final CtxInvocationHandler handler;
		try {
			final CtxPluginAnnotation cpa = aspect.getAnnotation(signature);
			if (cpa == null) {
				return Conversions.intObject(getVideoWidth_aroundBody44(ajc$this, joinPoint));
			}
			final String pName = cpa.plugin();
			aspect.setHandler(pName, cpa);
			handler = aspect.getHandler(pName);
		} catch (IncompatibleClassChangeError ex) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature.toLongString());
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null) {
			ret = Conversions.intObject(getVideoWidth_aroundBody44(ajc$this, joinPoint));
		} else {
			handler.invoke(0, aspect.obj, stub, adviceJoinPoint.getArgs(), aspect.getContext());
			Object result = handler.invoke(1, aspect.obj, stub, adviceJoinPoint.getArgs(), aspect.getContext());
			if (result instanceof Boolean) {
				if (((Boolean) result).booleanValue()) {
					// For a 1280-pixel-wide video, TRUE yields Integer 1280 here and the caller
					// gets 1280.
					ret = Conversions.intObject(getVideoWidth_aroundBody44(ajc$this, joinPoint));
				}
			} else {
				ret = result;
			}
			handler.invoke(2, aspect.obj, stub, adviceJoinPoint.getArgs(), aspect.getContext());
		}
		return ret;
	}

	/**
	 * Height advice with the same structure as the width advice. A phase-1 answer of Integer 720
	 * returns 720, and Boolean.FALSE returns 0.
	 */
	private static final Object getVideoHeight_aroundBody47$advice(
			Object ajc$this, JoinPoint joinPoint,
			StubPlugin aspect, AroundClosure ajc$aroundClosure,
			JoinPoint adviceJoinPoint) {
		Signature signature = adviceJoinPoint.getSignature();
		Method stub = aspect.getMethod(signature);
		Object ret = null;
		final CtxInvocationHandler handler;
		try {
			final CtxPluginAnnotation cpa = aspect.getAnnotation(signature);
			if (cpa == null) {
				return Conversions.intObject(getVideoHeight_aroundBody46(ajc$this, joinPoint));
			}
			final String pName = cpa.plugin();
			aspect.setHandler(pName, cpa);
			handler = aspect.getHandler(pName);
		} catch (IncompatibleClassChangeError ex) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature.toLongString());
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null) {
			ret = Conversions.intObject(getVideoHeight_aroundBody46(ajc$this, joinPoint));
		} else {
			handler.invoke(0, aspect.obj, stub, adviceJoinPoint.getArgs(), aspect.getContext());
			Object result = handler.invoke(1, aspect.obj, stub, adviceJoinPoint.getArgs(), aspect.getContext());
			if (result instanceof Boolean) {
				if (((Boolean) result).booleanValue()) {
					ret = Conversions.intObject(getVideoHeight_aroundBody46(ajc$this, joinPoint));
				}
			} else {
				ret = result;
			}
			handler.invoke(2, aspect.obj, stub, adviceJoinPoint.getArgs(), aspect.getContext());
		}
		return ret;
	}

	/**
	 * Unboxes with Conversions.booleanValue, which yields false for null. Because a Boolean from
	 * phase 1 is read as a proceed flag, a handler cannot answer true directly: TRUE asks the real
	 * player, and FALSE skips it so the caller sees false.
	 */
	@InterceptMethod
	public static boolean isPlaying(Object obj) {
		JoinPoint ajc$this_JoinPoint = Factory.makeJP(joinPoint24,
				(Object) null, (Object) null, obj);
		return Conversions.booleanValue(isPlaying_aroundBody49$advice(obj,
				ajc$this_JoinPoint, ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(),
				(AroundClosure) null, ajc$this_JoinPoint));
	}

	private static final boolean isPlaying_aroundBody48(Object ajc$this,
	                                                    JoinPoint joinPoint) {
		return ((android.media.MediaPlayer) ajc$this).isPlaying();
	}

	/**
	 * Same narrow-try advice. booleanObject boxes the player's answer so it fits the Object return
	 * type.
	 */
	private static final Object isPlaying_aroundBody49$advice(Object ajc$this,
	                                                          JoinPoint joinPoint, StubPlugin aspect,
	                                                          AroundClosure ajc$aroundClosure,
	                                                          JoinPoint adviceJoinPoint) {
		Signature signature = adviceJoinPoint.getSignature();
		Method stub = aspect.getMethod(signature);
		Object ret = null;
		final CtxInvocationHandler handler;
		try {
			final CtxPluginAnnotation cpa = aspect.getAnnotation(signature);
			if (cpa == null) {
				return Conversions.booleanObject(isPlaying_aroundBody48(ajc$this, joinPoint));
			}
			final String pName = cpa.plugin();
			aspect.setHandler(pName, cpa);
			handler = aspect.getHandler(pName);
		} catch (IncompatibleClassChangeError ex) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature.toLongString());
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null) {
			ret = Conversions.booleanObject(isPlaying_aroundBody48(ajc$this, joinPoint));
		} else {
			handler.invoke(0, aspect.obj, stub, adviceJoinPoint.getArgs(), aspect.getContext());
			Object result = handler.invoke(1, aspect.obj, stub, adviceJoinPoint.getArgs(), aspect.getContext());
			if (result instanceof Boolean) {
				if (((Boolean) result).booleanValue()) {
					ret = Conversions.booleanObject(isPlaying_aroundBody48(ajc$this, joinPoint));
				}
			} else {
				// A non-Boolean answer that reaches booleanValue, such as an Integer, makes the
				// wrapper throw ClassCastException.
				ret = result;
			}
			handler.invoke(2, aspect.obj, stub, adviceJoinPoint.getArgs(), aspect.getContext());
		}
		return ret;
	}

	/**
	 * prepare declares IOException. The advice and the body let it pass, so a preparation failure
	 * reaches the caller and, on the phased path, skips phase 2.
	 */
	@InterceptMethod
	public static void prepare(Object obj) throws IOException {
		JoinPoint ajc$this_JoinPoint = Factory.makeJP(joinPoint15,
				(Object) null, (Object) null, obj);
		prepare_aroundBody31$advice(obj, ajc$this_JoinPoint,
				ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(), (AroundClosure) null,
				ajc$this_JoinPoint);
	}

	private static final void prepare_aroundBody30(Object ajc$this,
	                                               JoinPoint joinPoint) throws IOException {
		((android.media.MediaPlayer) ajc$this).prepare();
	}

	/**
	 * The advice's throws clause exists only because the body it calls can throw IOException; the
	 * advice itself throws nothing new.
	 */
	private static final Object prepare_aroundBody31$advice(Object ajc$this,
	                                                        JoinPoint joinPoint,
	                                                        StubPlugin aspect, AroundClosure ajc$aroundClosure,
	                                                        JoinPoint adviceJoinPoint)
			throws IOException {
		Signature signature = adviceJoinPoint.getSignature();
		Method stub = aspect.getMethod(signature);
		Object ret = null;
		final CtxInvocationHandler handler;
		try {
			final CtxPluginAnnotation cpa = aspect.getAnnotation(signature);
			if (cpa == null) {
				prepare_aroundBody30(ajc$this, joinPoint);
				return null;
			}
			final String pName = cpa.plugin();
			aspect.setHandler(pName, cpa);
			handler = aspect.getHandler(pName);
		} catch (IncompatibleClassChangeError ex) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature.toLongString());
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null) {
			prepare_aroundBody30(ajc$this, joinPoint);
		} else {
			handler.invoke(0, aspect.obj, stub, adviceJoinPoint.getArgs(), aspect.getContext());
			Object result = handler.invoke(1, aspect.obj, stub, adviceJoinPoint.getArgs(), aspect.getContext());
			if (result instanceof Boolean) {
				if (((Boolean) result).booleanValue()) {
					prepare_aroundBody30(ajc$this, joinPoint);
				}
			} else {
				ret = result;
			}
			handler.invoke(2, aspect.obj, stub, adviceJoinPoint.getArgs(), aspect.getContext());
		}
		return ret;
	}

	/**
	 * prepareAsync returns at once, and completion is reported to the listener installed through
	 * setOnPreparedListener, which this class wraps separately. Letting this call through or
	 * skipping it leaves that listener setting untouched.
	 */
	@InterceptMethod
	public static void prepareAsync(Object obj) {
		JoinPoint ajc$this_JoinPoint = Factory.makeJP(joinPoint16,
				(Object) null, (Object) null, obj);
		prepareAsync_aroundBody33$advice(obj, ajc$this_JoinPoint,
				ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(), (AroundClosure) null,
				ajc$this_JoinPoint);
	}

	private static final void prepareAsync_aroundBody32(Object ajc$this,
	                                                    JoinPoint joinPoint) {
		((android.media.MediaPlayer) ajc$this).prepareAsync();
	}

	private static final Object prepareAsync_aroundBody33$advice(
			Object ajc$this, JoinPoint joinPoint,
			StubPlugin aspect, AroundClosure ajc$aroundClosure,
			JoinPoint adviceJoinPoint) {
		Signature signature = adviceJoinPoint.getSignature();
		Method stub = aspect.getMethod(signature);
		Object ret = null;
		final CtxInvocationHandler handler;
		try {
			final CtxPluginAnnotation cpa = aspect.getAnnotation(signature);
			if (cpa == null) {
				prepareAsync_aroundBody32(ajc$this, joinPoint);
				return null;
			}
			final String pName = cpa.plugin();
			aspect.setHandler(pName, cpa);
			handler = aspect.getHandler(pName);
		} catch (IncompatibleClassChangeError ex) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature.toLongString());
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null) {
			prepareAsync_aroundBody32(ajc$this, joinPoint);
		} else {
			handler.invoke(0, aspect.obj, stub, adviceJoinPoint.getArgs(), aspect.getContext());
			Object result = handler.invoke(1, aspect.obj, stub, adviceJoinPoint.getArgs(), aspect.getContext());
			if (result instanceof Boolean) {
				if (((Boolean) result).booleanValue()) {
					prepareAsync_aroundBody32(ajc$this, joinPoint);
				}
			} else {
				ret = result;
			}
			handler.invoke(2, aspect.obj, stub, adviceJoinPoint.getArgs(), aspect.getContext());
		}
		return ret;
	}

	/**
	 * release goes through joinPoint34. When phase 1 answers FALSE the player is not released, and
	 * the caller gets no sign of that because the wrapper is void.
	 */
	@InterceptMethod
	public static void release(Object obj) {
		JoinPoint ajc$this_JoinPoint = Factory.makeJP(joinPoint34,
				(Object) null, (Object) null, obj);
		release_aroundBody69$advice(obj, ajc$this_JoinPoint,
				ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(), (AroundClosure) null,
				ajc$this_JoinPoint);
	}

	private static final void release_aroundBody68(Object ajc$this,
	                                               JoinPoint joinPoint) {
		((android.media.MediaPlayer) ajc$this).release();
	}

	/**
	 * Same narrow-try shape as the pause advice. After a TRUE answer, phase 2 runs against a
	 * player that has already been released.
	 */
	private static final Object release_aroundBody69$advice(Object ajc$this,
	                                                        JoinPoint joinPoint, StubPlugin aspect,
	                                                        AroundClosure ajc$aroundClosure,
	                                                        JoinPoint adviceJoinPoint) {
		Signature signature = adviceJoinPoint.getSignature();
		Method stub = aspect.getMethod(signature);
		Object ret = null;
		final CtxInvocationHandler handler;
		try {
			final CtxPluginAnnotation cpa = aspect.getAnnotation(signature);
			if (cpa == null) {
				release_aroundBody68(ajc$this, joinPoint);
				return null;
			}
			final String pName = cpa.plugin();
			aspect.setHandler(pName, cpa);
			handler = aspect.getHandler(pName);
		} catch (IncompatibleClassChangeError ex) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature.toLongString());
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null) {
			release_aroundBody68(ajc$this, joinPoint);
		} else {
			handler.invoke(0, aspect.obj, stub, adviceJoinPoint.getArgs(), aspect.getContext());
			Object result = handler.invoke(1, aspect.obj, stub, adviceJoinPoint.getArgs(), aspect.getContext());
			if (result instanceof Boolean) {
				if (((Boolean) result).booleanValue()) {
					release_aroundBody68(ajc$this, joinPoint);
				}
			} else {
				ret = result;
			}
			handler.invoke(2, aspect.obj, stub, adviceJoinPoint.getArgs(), aspect.getContext());
		}
		return ret;
	}

	/**
	 * reset goes through joinPoint35, with the same flow as release.
	 */
	@InterceptMethod
	public static void reset(Object obj) {
		JoinPoint ajc$this_JoinPoint = Factory.makeJP(joinPoint35,
				(Object) null, (Object) null, obj);
		reset_aroundBody71$advice(obj, ajc$this_JoinPoint,
				ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(), (AroundClosure) null,
				ajc$this_JoinPoint);
	}

	private static final void reset_aroundBody70(Object ajc$this,
	                                             JoinPoint joinPoint) {
		((android.media.MediaPlayer) ajc$this).reset();
	}

	/**
	 * Same shape. A FALSE answer leaves the player in its current state.
	 */
	private static final Object reset_aroundBody71$advice(Object ajc$this,
	                                                      JoinPoint joinPoint, StubPlugin aspect,
	                                                      AroundClosure ajc$aroundClosure,
	                                                      JoinPoint adviceJoinPoint) {
		Signature signature = adviceJoinPoint.getSignature();
		Method stub = aspect.getMethod(signature);
		Object ret = null;
		final CtxInvocationHandler handler;
		try {
			final CtxPluginAnnotation cpa = aspect.getAnnotation(signature);
			if (cpa == null) {
				reset_aroundBody70(ajc$this, joinPoint);
				return null;
			}
			final String pName = cpa.plugin();
			aspect.setHandler(pName, cpa);
			handler = aspect.getHandler(pName);
		} catch (IncompatibleClassChangeError ex) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature.toLongString());
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null) {
			reset_aroundBody70(ajc$this, joinPoint);
		} else {
			handler.invoke(0, aspect.obj, stub, adviceJoinPoint.getArgs(), aspect.getContext());
			Object result = handler.invoke(1, aspect.obj, stub, adviceJoinPoint.getArgs(), aspect.getContext());
			if (result instanceof Boolean) {
				if (((Boolean) result).booleanValue()) {
					reset_aroundBody70(ajc$this, joinPoint);
				}
			} else {
				ret = result;
			}
			handler.invoke(2, aspect.obj, stub, adviceJoinPoint.getArgs(), aspect.getContext());
		}
		return ret;
	}

	/**
	 * isLooping follows the same boolean rules as isPlaying, so a skipped call reports false.
	 */
	@InterceptMethod
	public static boolean isLooping(Object obj) {
		JoinPoint ajc$this_JoinPoint = Factory.makeJP(joinPoint39,
				(Object) null, (Object) null, obj);
		return Conversions.booleanValue(isLooping_aroundBody79$advice(obj,
				ajc$this_JoinPoint, ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(),
				(AroundClosure) null, ajc$this_JoinPoint));
	}

	private static final boolean isLooping_aroundBody78(Object ajc$this,
	                                                    JoinPoint joinPoint) {
		return ((android.media.MediaPlayer) ajc$this).isLooping();
	}

	/**
	 * A TRUE answer returns the player's actual looping flag, boxed.
	 */
	private static final Object isLooping_aroundBody79$advice(Object ajc$this,
	                                                          JoinPoint joinPoint, StubPlugin aspect,
	                                                          AroundClosure ajc$aroundClosure,
	                                                          JoinPoint adviceJoinPoint) {
		Signature signature = adviceJoinPoint.getSignature();
		Method stub = aspect.getMethod(signature);
		Object ret = null;
		final CtxInvocationHandler handler;
		try {
			final CtxPluginAnnotation cpa = aspect.getAnnotation(signature);
			if (cpa == null) {
				return Conversions.booleanObject(isLooping_aroundBody78(ajc$this, joinPoint));
			}
			final String pName = cpa.plugin();
			aspect.setHandler(pName, cpa);
			handler = aspect.getHandler(pName);
		} catch (IncompatibleClassChangeError ex) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature.toLongString());
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null) {
			ret = Conversions.booleanObject(isLooping_aroundBody78(ajc$this, joinPoint));
		} else {
			handler.invoke(0, aspect.obj, stub, adviceJoinPoint.getArgs(), aspect.getContext());
			Object result = handler.invoke(1, aspect.obj, stub, adviceJoinPoint.getArgs(), aspect.getContext());
			if (result instanceof Boolean) {
				if (((Boolean) result).booleanValue()) {
					ret = Conversions.booleanObject(isLooping_aroundBody78(ajc$this, joinPoint));
				}
			} else {
				ret = result;
			}
			handler.invoke(2, aspect.obj, stub, adviceJoinPoint.getArgs(), aspect.getContext());
		}
		return ret;
	}

	/**
	 * seekTo boxes the position, so seekTo(player, 3000) gives handlers {player, Integer 3000}.
	 * The int is named n here and msec in the advice.
	 */
	@InterceptMethod
	public static void seekTo(Object obj, int n) {
		JoinPoint ajc$this_JoinPoint = Factory.makeJP(joinPoint29,
				(Object) null, (Object) null, obj, Conversions.intObject(n));
		seekToAdvice(obj, n, ajc$this_JoinPoint,
				ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(), (AroundClosure) null,
				ajc$this_JoinPoint);
	}

	/**
	 * Calls android.media.MediaPlayer.seekTo on the wrapped player.
	 */
	private static final void seekToOriginal(Object obj, int msec,
			JoinPoint thisJoinPoint) {
		((android.media.MediaPlayer) obj).seekTo(msec);
	}

	/**
	 * Runs seekTo through the plugin handler named by the method's CtxPluginAnnotation.
	 * Without an annotation or a handler the call goes straight to the player.
	 */
	private static final Object seekToAdvice(Object target, int msec,
			JoinPoint thisJoinPoint,
			StubPlugin aspect, AroundClosure closure,
			JoinPoint adviceJoinPoint) {
		// Every caller here passes the same JoinPoint as thisJoinPoint and adviceJoinPoint. The
		// signature and arguments come from adviceJoinPoint while the player call receives
		// thisJoinPoint, so callers must keep the two consistent.
		Signature sig = adviceJoinPoint.getSignature();
		// handler starts as null, so the check after the try still sees null when getHandler finds
		// nothing.
		CtxInvocationHandler handler = null;
		Object result = null;
		Method method = aspect.getMethod(sig);

		try {
			CtxPluginAnnotation ctxAnnotation = aspect.getAnnotation(sig);

			if (ctxAnnotation == null) {
				// The original method casts target to android.media.MediaPlayer, so any other type
				// fails with ClassCastException. This happens only when the player call actually
				// runs; a phase-1 result that skips the call never casts.
				seekToOriginal(target, msec, thisJoinPoint);
				// result is still null at this point, so this return gives null just like the
				// other void paths.
				return result;
			}
			String policyType = ctxAnnotation.plugin();
			aspect.setHandler(policyType, ctxAnnotation);
			// A later seek uses the same plugin name from the same annotation and takes the same
			// route.
			handler = aspect.getHandler(policyType);
		} catch (IncompatibleClassChangeError samsungJVMCrashFix) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig.toLongString());
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}

		if (handler == null) {
			// No phases run for a null handler; the seek goes straight to the player.
			seekToOriginal(target, msec, thisJoinPoint);
		} else {
			// phases 0, 1 and 2: before, during and after the call; a Boolean from phase 1 decides whether the call runs
			handler.invoke(0, aspect.obj, method, adviceJoinPoint.getArgs(), aspect.getContext());
			// With TRUE the seek starts before phase 2. Any seek-complete callback comes from the
			// player afterwards, outside this method.
			Object ret = handler.invoke(1, aspect.obj, method, adviceJoinPoint.getArgs(), aspect.getContext());
			if (ret instanceof Boolean) {
				if ((Boolean) ret)
					seekToOriginal(target, msec, thisJoinPoint);
			} else {
				// A non-Boolean answer becomes the return value, which the void seekTo drops.
				result = ret;
			}
			handler.invoke(2, aspect.obj, method, adviceJoinPoint.getArgs(), aspect.getContext());
		}

		return result;
	}

	/**
	 * Intercepts android.media.MediaPlayer.selectTrack.
	 */

	@InterceptMethod
	public static void selectTrack(Object p, int index) {
		// selectTrackJp is declared further down as an alias of joinPoint51. It is initialized
		// after the static block by textual order, so it is set by the time a call arrives.
		JoinPoint pJP = Factory.makeJP(selectTrackJp, null, null, p, Conversions.intObject(index));
		selectTrackAdvice(p, index, pJP, ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(), null, pJP);
	}

	/**
	 * Calls android.media.MediaPlayer.selectTrack on the wrapped player.
	 */

	private static final void selectTrackOriginal(Object obj, int index, JoinPoint thisJoinPoint) {
		((android.media.MediaPlayer) obj).selectTrack(index);
	}

	/**
	 * Runs selectTrack through the plugin handler named by the method's CtxPluginAnnotation.
	 */

	private static final Object selectTrackAdvice(Object target, int index, JoinPoint thisJoinPoint, StubPlugin aspect, AroundClosure closure, JoinPoint adviceJoinPoint) {
		// Same steps as seekToAdvice, with the index boxed as Integer in the args that handlers
		// see.
		Signature sig = adviceJoinPoint.getSignature();
		CtxInvocationHandler handler = null;
		Object result = null;
		Method method = aspect.getMethod(sig);

		try {
			CtxPluginAnnotation ctxAnnotation = aspect.getAnnotation(sig);
			if (ctxAnnotation == null) {
				selectTrackOriginal(target, index, thisJoinPoint);
				return result;
			}
			String policyType = ctxAnnotation.plugin();
			aspect.setHandler(policyType, ctxAnnotation);
			handler = aspect.getHandler(policyType);
		} catch (IncompatibleClassChangeError samsungJVMCrashFix) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "
					+ sig.toLongString());
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}

		if (handler == null) {
			// Without a handler the track is selected directly, and null is returned.
			selectTrackOriginal(target, index, thisJoinPoint);
		} else {
			handler.invoke(0, aspect.obj, method, adviceJoinPoint.getArgs(), aspect.getContext());
			Object ret = handler.invoke(1, aspect.obj, method, adviceJoinPoint.getArgs(), aspect.getContext());
			if (ret instanceof Boolean) {
				if ((Boolean) ret)
					selectTrackOriginal(target, index, thisJoinPoint);
			} else {
				result = ret;
			}
			handler.invoke(2, aspect.obj, method, adviceJoinPoint.getArgs(), aspect.getContext());
		}

		return result;
	}



	/**
	 * Intercepts android.media.MediaPlayer.setAudioAttributes.
	 */

	@InterceptMethod
	public static void setAudioAttributes(Object p, AudioAttributes attributes) {
		// attributes go into the args unboxed as the second element. A null AudioAttributes is
		// passed to the handler and, if the call proceeds, to the platform setter.
		JoinPoint pJP = Factory.makeJP(setAudioAttributesJp, null, null, p, 	attributes);
		setAudioAttributesAdvice(p, attributes, pJP, ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(), null, pJP);
	}

	/**
	 * Calls android.media.MediaPlayer.setAudioAttributes on the wrapped player.
	 */
	private static final void setAudioAttributesOriginal(Object obj,
			AudioAttributes attributes, JoinPoint thisJoinPoint) {
		((android.media.MediaPlayer) obj).setAudioAttributes(attributes);
	}
	/**
	 * Runs setAudioAttributes through the plugin handler named by the method's CtxPluginAnnotation.
	 */
	private static final Object setAudioAttributesAdvice(Object player,
			AudioAttributes attributes, JoinPoint thisJoinPoint,
			StubPlugin aspect, AroundClosure closure, JoinPoint adviceJoinPoint) {

		// Same steps as the other named advice methods; only the body call and the static part
		// differ.
		Signature sig = adviceJoinPoint.getSignature();
		CtxInvocationHandler handler = null;
		Object result = null;
		Method method = aspect.getMethod(sig);

		try {
			CtxPluginAnnotation ctxAnnotation = aspect.getAnnotation(sig);

			if (ctxAnnotation == null) {
				setAudioAttributesOriginal(player, attributes, thisJoinPoint);
				return result;
			}
			String policyType = ctxAnnotation.plugin();
			aspect.setHandler(policyType, ctxAnnotation);
			handler = aspect.getHandler(policyType);
		} catch (IncompatibleClassChangeError samsungJVMCrashFix) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "
					+ sig.toLongString());
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}

		if (handler == null) {
			setAudioAttributesOriginal(player, attributes, thisJoinPoint);
		} else {
			handler.invoke(0, aspect.obj, method, adviceJoinPoint.getArgs(), aspect.getContext());
			Object ret = handler.invoke(1, aspect.obj, method, adviceJoinPoint.getArgs(), aspect.getContext());
			if (ret instanceof Boolean) {
				// TRUE applies the attributes on the real player. FALSE leaves its previous
				// attributes in place.
				if ((Boolean) ret)
					setAudioAttributesOriginal(player, attributes, thisJoinPoint);
			} else {
				result = ret;
			}
			handler.invoke(2, aspect.obj, method,adviceJoinPoint.getArgs(), aspect.getContext());
		}
		return result;
	}

	/**
	 * Intercepts android.media.MediaPlayer.setAudioSessionId.
	 */

	@InterceptMethod
	public static void setAudioSessionId(Object p, int sessionId) {
		// The session id is boxed as Integer, for example {player, Integer 17}. The platform
		// setter's state rules apply only if the call proceeds.
		JoinPoint pJP = Factory.makeJP(setAudioSessionIdJp, null, null, p, Conversions.intObject(sessionId));
		setAudioSessionIdAdvice(p, sessionId, pJP, ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(), null, pJP);
	}

	/**
	 * Calls android.media.MediaPlayer.setAudioSessionId on the wrapped player.
	 */

	private static final void setAudioSessionIdOriginal(Object obj, int sessionId, JoinPoint thisJoinPoint)	 {
		((android.media.MediaPlayer) obj).setAudioSessionId(sessionId);
	}

	/**
	 * Runs setAudioSessionId through the plugin handler named by the method's CtxPluginAnnotation.
	 */

	private static final Object setAudioSessionIdAdvice(Object player, int sessionId, JoinPoint thisJoinPoint, StubPlugin aspect, AroundClosure closure, JoinPoint adviceJoinPoint) {
		// Same flow. A handler can keep the player on its current session by answering FALSE.
		Signature sig = adviceJoinPoint.getSignature();
		CtxInvocationHandler handler = null;
		Object result = null;
		Method method = aspect.getMethod(sig);

		try {
			CtxPluginAnnotation ctxAnnotation = aspect.getAnnotation(sig);

			if (ctxAnnotation == null) {
				setAudioSessionIdOriginal(player, sessionId, thisJoinPoint);
				return result;
			}
			String policyType = ctxAnnotation.plugin();
			aspect.setHandler(policyType, ctxAnnotation);
			handler = aspect.getHandler(policyType);
		} catch (IncompatibleClassChangeError samsungJVMCrashFix) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig.toLongString());
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}

		if (handler == null) {
			setAudioSessionIdOriginal(player, sessionId, thisJoinPoint);
		} else {
			handler.invoke(0, aspect.obj, method, adviceJoinPoint.getArgs(), aspect.getContext());
			Object ret = handler.invoke(1, aspect.obj, method, adviceJoinPoint.getArgs(), aspect.getContext());
			if (ret instanceof Boolean) {
				if ((Boolean) ret)
					setAudioSessionIdOriginal(player, sessionId, thisJoinPoint);
			} else {
				result = ret;
			}
			handler.invoke(2, aspect.obj, method,adviceJoinPoint.getArgs(), aspect.getContext());
		}

		return result;
		
	}

	/**
	 * Intercepts android.media.MediaPlayer.setAudioStreamType.
	 */

	@InterceptMethod
	public static void setAudioStreamType(Object p, int streamtype) {
		// The stream type is boxed the same way, through setAudioStreamTypeJp, an alias of
		// joinPoint36.
		JoinPoint pJP = Factory.makeJP(setAudioStreamTypeJp, null, null, p, Conversions.intObject(streamtype));
		setAudioStreamTypeAdvice(p, streamtype, pJP, ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(), null, pJP);
	}

	/**
	 * Calls android.media.MediaPlayer.setAudioStreamType on the wrapped player.
	 */

	private static final void setAudioStreamTypeOriginal(Object obj, int streamtype, JoinPoint thisJoinPoint) {
		((android.media.MediaPlayer) obj).setAudioStreamType(streamtype);
	}
	/**
	 * Runs setAudioStreamType through the plugin handler named by the method's CtxPluginAnnotation.
	 */

	private static final Object setAudioStreamTypeAdvice(Object player, int streamtype, JoinPoint thisJoinPoint, StubPlugin aspect, AroundClosure closure, JoinPoint adviceJoinPoint) {
		// Same flow. The int reaches the platform setter unchanged when the call proceeds.
		Signature sig = adviceJoinPoint.getSignature();
		CtxInvocationHandler handler = null;
		Object result = null;
		Method method = aspect.getMethod(sig);

		try {
			CtxPluginAnnotation ctxAnnotation = aspect.getAnnotation(sig);

			if (ctxAnnotation == null) {
				setAudioStreamTypeOriginal(player, streamtype, thisJoinPoint);
				return result;
			}
			String policyType = ctxAnnotation.plugin();
			aspect.setHandler(policyType, ctxAnnotation);
			handler = aspect.getHandler(policyType);
		} catch (IncompatibleClassChangeError samsungJVMCrashFix) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "
					+ sig.toLongString());
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}

		if (handler == null) {
			setAudioStreamTypeOriginal(player, streamtype, thisJoinPoint);
		} else {
			handler.invoke(0, aspect.obj, method, adviceJoinPoint.getArgs(), aspect.getContext());
			Object ret = handler.invoke(1, aspect.obj, method, adviceJoinPoint.getArgs(), aspect.getContext());
			if (ret instanceof Boolean) {
				if ((Boolean) ret)
					setAudioStreamTypeOriginal(player, streamtype, thisJoinPoint);
			} else {
				result = ret;
			}
			handler.invoke(2, aspect.obj, method,adviceJoinPoint.getArgs(), aspect.getContext());
		}
		return result;

	}


	/**
	 * Intercepts android.media.MediaPlayer.setAuxEffectSendLevel.
	 */

	@InterceptMethod
	public static void setAuxEffectSendLevel(Object p, float level) {
		// The level is boxed with floatObject, so handlers find a Float; a call with 0.25f shows
		// {player, Float 0.25}.
		JoinPoint pJP = Factory.makeJP(setAuxEffectSendLevelJp, null, null, p, Conversions.floatObject(level));
		setAuxEffectSendLevelAdvice(p, level, pJP, ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(), null, pJP);
	}

	/**
	 * Calls android.media.MediaPlayer.setAuxEffectSendLevel on the wrapped player.
	 */

	private static final void setAuxEffectSendLevelOriginal(Object obj, float level, JoinPoint thisJoinPoint) 	{
		((android.media.MediaPlayer) obj).setAuxEffectSendLevel(level);
	}

	/**
	 * Runs setAuxEffectSendLevel through the plugin handler named by the method's CtxPluginAnnotation.
	 */

	private static final Object setAuxEffectSendLevelAdvice(Object player, float level, JoinPoint thisJoinPoint, StubPlugin aspect, AroundClosure closure, JoinPoint adviceJoinPoint) {

		// Same flow. The primitive float goes to the body, and the boxed copy goes to the handler.
		Signature sig = adviceJoinPoint.getSignature();
		CtxInvocationHandler handler = null;
		Object result = null;
		Method method = aspect.getMethod(sig);

		try {
			CtxPluginAnnotation ctxAnnotation = aspect.getAnnotation(sig);

			if (ctxAnnotation == null) {
				setAuxEffectSendLevelOriginal(player, level, thisJoinPoint);
				return result;
			}
			String policyType = ctxAnnotation.plugin();
			aspect.setHandler(policyType, ctxAnnotation);
			handler = aspect.getHandler(policyType);
		} catch (IncompatibleClassChangeError samsungJVMCrashFix) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "
					+ sig.toLongString());
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}

		if (handler == null) {
			setAuxEffectSendLevelOriginal(player, level, thisJoinPoint);
		} else {
			handler.invoke(0, aspect.obj, method, adviceJoinPoint.getArgs(), aspect.getContext());
			Object ret = handler.invoke(1, aspect.obj, method, adviceJoinPoint.getArgs(), aspect.getContext());
			if (ret instanceof Boolean) {
				if ((Boolean) ret)
					setAuxEffectSendLevelOriginal(player, level, thisJoinPoint);
			} else {
				result = ret;
			}
			handler.invoke(2, aspect.obj, method,adviceJoinPoint.getArgs(), aspect.getContext());
		}

		return result;

	}

	/**
	 * Sets the data source as a content Uri.
	 */

	@InterceptMethod
	public static void setDataSource(Object p, Context context, Uri uri) throws IOException {
		// Uri data source through setDataSourceUriJp, an alias of joinPoint9. Args are {player,
		// context, uri}, and an IOException from the platform passes through.
		JoinPoint pJP = Factory.makeJP(setDataSourceUriJp, null, null, new Object[]{p, context, uri});
		setDataSourceUriAdvice(p, context, uri, pJP, ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(), null, pJP);
	}

	/**
	 * Sets the data source as a content Uri.
	 */

	private static final void setDataSourceUriOriginal(Object obj, Context context, Uri uri, JoinPoint thisJoinPoint) throws IOException 	{
		((android.media.MediaPlayer) obj).setDataSource(context, uri);
	}

	/**
	 * Runs setDataSource(Context, Uri) through the plugin handler named by the method's CtxPluginAnnotation.
	 */

	private static final Object setDataSourceUriAdvice(Object target, Context context, Uri uri, JoinPoint thisJoinPoint,  StubPlugin aspect, AroundClosure closure, JoinPoint adviceJoinPoint) throws IOException {
		
		// Same steps as the other named advice. The IOException in the throws clause comes only
		// from the body.
		Signature sig = adviceJoinPoint.getSignature();
		CtxInvocationHandler handler = null;
		Object result = null;
		Method method = aspect.getMethod(sig);

		try {
			CtxPluginAnnotation ctxAnnotation = aspect.getAnnotation(sig);

			if (ctxAnnotation == null) {
				setDataSourceUriOriginal(target, context, uri, thisJoinPoint);
				return result;
			}
			String policyType = ctxAnnotation.plugin();
			aspect.setHandler(policyType, ctxAnnotation);
			handler = aspect.getHandler(policyType);
		} catch (IncompatibleClassChangeError samsungJVMCrashFix) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "
					+ sig.toLongString());
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}

		if (handler == null) {
			setDataSourceUriOriginal(target, context, uri, thisJoinPoint);
		} else {
			handler.invoke(0, aspect.obj, method, adviceJoinPoint.getArgs(), aspect.getContext());
			Object ret = handler.invoke(1, aspect.obj, method, adviceJoinPoint.getArgs(), aspect.getContext());
			if (ret instanceof Boolean) {
				// FALSE leaves the player without this source. A later prepare on that player then
				// runs against whatever state it already had.
				if ((Boolean) ret)
					setDataSourceUriOriginal(target, context, uri, thisJoinPoint);
			} else {
				result = ret;
			}
			handler.invoke(2, aspect.obj, method,adviceJoinPoint.getArgs(), aspect.getContext());
		}

		return result;
	}

	/**
	 * Sets the data source as a content Uri with request headers.
	 */

	@InterceptMethod
	public static void setDataSource(Object p, Context context, Uri uri, Map headers) throws IOException {
		// headers is a raw Map here, but the advice parameter is Map<String,String>, so the call
		// compiles with an unchecked conversion and no entry types are checked on the way.
		JoinPoint pJP = Factory.makeJP(setDataSourceUriMapJp, null, null, new Object[]{p, context, uri, headers});
		setDataSource_aroundBody21$advice(p, context, uri, headers, pJP, ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(), null, pJP);
	}

	/**
	 * Sets the data source as a content Uri with request headers.
	 */

	private static final void setDataSource_aroundBody20(Object obj, Context context, Uri uri, Map headers, JoinPoint thisJoinPoint) throws IOException {
		((android.media.MediaPlayer) obj).setDataSource(context, uri, headers);
	}

	/**
	 *  Sets the data source to be content that is streamed from the provided
	 *  {@link android.media.MediaDataSource}.
	 */

	@InterceptMethod
	public static void setDataSource(Object p, MediaDataSource dataSource) {
		// The MediaDataSource form has no throws clause, and neither its advice nor its body
		// declares one.
		JoinPoint pJP = Factory.makeJP(setDataSourceMediaJp, null, null, p, dataSource);
		setDataSource_aroundBody29$advice(p, dataSource, pJP, ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(), null, pJP);
	}

	/**
	 * Sets the data source (FileDescriptor) to use.
	 */

	@InterceptMethod
	public static void setDataSource(Object p, FileDescriptor fd) throws IOException {
		// Whole-descriptor data source through setDataSourceFdJp. Handlers see {player, fd}.
		JoinPoint pJP = Factory.makeJP(setDataSourceFdJp, null, null, p, fd);
		setDataSource_aroundBody25$advice(p, fd, pJP, ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(), null, pJP);
	}

	/**
	 * Sets the data source (FileDescriptor) to use, from the given offset and length.
	 */

	@InterceptMethod
	public static void setDataSource(Object p, FileDescriptor fd, long offset, long length) throws IOException {
		// Offset and length are boxed as Long. Offset 0 and length 2048 appear as Long 0 and Long
		// 2048 at indexes 2 and 3.
		JoinPoint pJP = Factory.makeJP(setDataSourceFdRangeJp, null, null, new Object[]{p, fd, Conversions.longObject(offset), Conversions.longObject(length)});
		setDataSource_aroundBody27$advice(p, fd, offset, length, pJP, ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(), null, pJP);
	}

	/**
	 * Sets the data source (file-path or http URL) to use.
	 */

	@InterceptMethod
	public static void setDataSource(Object p, String path) throws IOException {
		// Path or URL string through setDataSourceStringJp. Handlers see {player, path}.
		JoinPoint pJP = Factory.makeJP(setDataSourceStringJp, null, null, p, path);
		setDataSource_aroundBody23$advice(p, path, pJP, ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(), null, pJP);
	}


	/**
	 * Aliases for the track, audio and data-source setters. These lines come after the static
	 * block, so they read the parts initJoinPoints built.
	 */
	private static final JoinPoint.StaticPart selectTrackJp = joinPoint51;
	private static final JoinPoint.StaticPart setAudioAttributesJp = joinPoint37;
	private static final JoinPoint.StaticPart setAudioSessionIdJp = joinPoint41;
	private static final JoinPoint.StaticPart setAudioStreamTypeJp = joinPoint36;
	private static final JoinPoint.StaticPart setAuxEffectSendLevelJp = joinPoint44;
	private static final JoinPoint.StaticPart setDataSourceUriJp = joinPoint9;
	private static final JoinPoint.StaticPart setDataSourceUriMapJp = joinPoint10;
	private static final JoinPoint.StaticPart setDataSourceStringJp = joinPoint11;
	private static final JoinPoint.StaticPart setDataSourceFdJp = joinPoint12;
	private static final JoinPoint.StaticPart setDataSourceFdRangeJp = joinPoint13;
	private static final JoinPoint.StaticPart setDataSourceMediaJp = joinPoint14;


	@InterceptMethod
	public static void setDisplay(Object obj, android.view.SurfaceHolder sh) {
		// The same join point is passed twice: as joinPoint for the real call, and as thisJoinPoint for
		// the signature and argument lookup. The closure argument is null and the advice never
		// reads it.
		JoinPoint tjp = Factory.makeJP(joinPoint1,null,null,obj,sh);
		setDisplay_aroundBody3$advice(obj,sh,tjp,ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(),null,tjp);
	}
	/**
	 * setNextMediaPlayer takes the next player already typed as android.media.MediaPlayer, so only
	 * the first argument needs a cast. A null next player is passed on as it is.
	 */
	@InterceptMethod
	public static void setNextMediaPlayer(Object obj, android.media.MediaPlayer player) {
		JoinPoint tjp = Factory.makeJP(joinPoint33,null,null,obj,player);
		setNextMediaPlayer_aroundBody67$advice(obj,player,tjp,ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(),null,tjp);
	}
	/**
	 * This advice style also returns early for a null handler and keeps the phases inside the try,
	 * so an IncompatibleClassChangeError from a phase or the real call is replaced by the
	 * fixed-message error too. Here joinPoint goes to the body while thisJoinPoint supplies the
	 * signature and args; the wrapper passes one object for both.
	 */
	private static final Object setDataSource_aroundBody21$advice(Object obj, android.content.Context context, android.net.Uri uri, java.util.Map<java.lang.String,java.lang.String> headers, JoinPoint joinPoint, StubPlugin aspect, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint) throws java.io.IOException
			{
				java.lang.Object myResult = null;

				Signature signature = thisJoinPoint.getSignature();
				Method virtualMethod = aspect.getMethod(signature);

				CtxInvocationHandler handler = null;
				try {
					CtxPluginAnnotation annotation = null;
					// The separate null declaration and assignment behave the same as a single
					// initialized declaration.
					annotation = aspect.getAnnotation(signature);
					if (annotation == null) {
						setDataSource_aroundBody20(obj, context, uri, headers, joinPoint);
						return myResult;
					}
					String plugin = annotation.plugin();
					aspect.setHandler(plugin, annotation);
					handler = aspect.getHandler(plugin);
					if (handler == null) {
						setDataSource_aroundBody20(obj, context, uri, headers, joinPoint);
						// myResult is still null, so the handler-less path returns null like the
						// annotation-less one.
						return myResult;
					}

					// The handler is called in steps 0, 1 and 2; a Boolean from step 1 says whether the real method runs.
					handler.invoke(0, aspect.obj, virtualMethod, thisJoinPoint.getArgs(), aspect.getContext());
					Object x = handler.invoke(1, aspect.obj, virtualMethod, thisJoinPoint.getArgs(), aspect.getContext());
					if (x instanceof Boolean) {
						// The unboxing in the if decides the call; a Boolean answer never reaches
						// myResult.
						Boolean shouldContinue = (Boolean)x;
						if (shouldContinue){
							setDataSource_aroundBody20(obj, context, uri, headers, joinPoint);
						}
					}
					else {
						myResult = x;
					}
					// Phase 2 runs only if nothing before it threw, and it sees the same args as
					// phases 0 and 1.
					handler.invoke(2, aspect.obj, virtualMethod, thisJoinPoint.getArgs(), aspect.getContext());
				}catch (IncompatibleClassChangeError e) {
					Log.e("MDX-aspects",
							"IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "
									+ signature.toLongString());
					throw new IncompatibleClassChangeError(
							"IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
				}

				return myResult;
			}
	/**
	 * The flag is boxed with Conversions.booleanObject, so handlers see a Boolean at index 1. That
	 * Boolean is an argument, not phase 1's answer, so it carries no proceed meaning.
	 */
	@InterceptMethod
	public static void setLooping(Object obj, boolean looping) {
		JoinPoint tjp = Factory.makeJP(joinPoint38,null,null,obj,org.aspectj.runtime.internal.Conversions.booleanObject(looping));
		setLooping_aroundBody77$advice(obj,looping,tjp,ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(),null,tjp);
	}
	/**
	 * Buffering listener through joinPoint55. The advice names the listener parameter differently,
	 * but it is the same object.
	 */
	@InterceptMethod
	public static void setOnBufferingUpdateListener(Object obj, android.media.MediaPlayer.OnBufferingUpdateListener bul) {
		JoinPoint tjp = Factory.makeJP(joinPoint55,null,null,obj,bul);
		setOnBufferingUpdateListener_aroundBody111$advice(obj,bul,tjp,ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(),null,tjp);
	}
	/**
	 * Completion listener through joinPoint54, handled by adviseSetOnCompletionListener.
	 */
	@InterceptMethod
	public static void setOnCompletionListener(Object obj, android.media.MediaPlayer.OnCompletionListener listener) {
		JoinPoint tjp = Factory.makeJP(joinPoint54,null,null,obj,listener);
		adviseSetOnCompletionListener(obj,listener,tjp,ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(),null,tjp);
	}
	/**
	 * Path body. It casts through a local before calling setDataSource(String); the cast rules
	 * match the other bodies.
	 */
	private static final void setDataSource_aroundBody22(Object obj, java.lang.String path,
			final org.aspectj.lang.JoinPoint joinPoint) throws java.io.IOException {
		android.media.MediaPlayer myObj;
		myObj = (android.media.MediaPlayer)obj;
		myObj.setDataSource(path);
	}
	/**
	 * Path advice with the same shape as the Uri-with-headers advice. Args are {player, path}.
	 */
	private static final Object setDataSource_aroundBody23$advice(Object obj, java.lang.String path, JoinPoint joinPoint, StubPlugin aspect, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint) throws java.io.IOException
			{
				java.lang.Object myResult = null;

				Signature signature = thisJoinPoint.getSignature();
				Method virtualMethod = aspect.getMethod(signature);

				CtxInvocationHandler handler = null;
				try {
					CtxPluginAnnotation annotation = null;
					annotation = aspect.getAnnotation(signature);
					if (annotation == null) {
						setDataSource_aroundBody22(obj, path, joinPoint);
						return myResult;
					}
					String plugin = annotation.plugin();
					aspect.setHandler(plugin, annotation);
					handler = aspect.getHandler(plugin);
					if (handler == null) {
						setDataSource_aroundBody22(obj, path, joinPoint);
						return myResult;
					}

					handler.invoke(0, aspect.obj, virtualMethod, thisJoinPoint.getArgs(), aspect.getContext());
					Object x = handler.invoke(1, aspect.obj, virtualMethod, thisJoinPoint.getArgs(), aspect.getContext());
					if (x instanceof Boolean) {
						Boolean shouldContinue = (Boolean)x;
						if (shouldContinue){
							setDataSource_aroundBody22(obj, path, joinPoint);
						}
					}
					else {
						myResult = x;
					}
					handler.invoke(2, aspect.obj, virtualMethod, thisJoinPoint.getArgs(), aspect.getContext());
				}catch (IncompatibleClassChangeError e) {
					Log.e("MDX-aspects",
							"IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "
									+ signature.toLongString());
					throw new IncompatibleClassChangeError(
							"IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
				}

				return myResult;
			}
	/**
	 * Descriptor body. The descriptor is handed to the player as given, without being closed or
	 * duplicated here.
	 */
	private static final void setDataSource_aroundBody24(Object obj, java.io.FileDescriptor fd,
			final org.aspectj.lang.JoinPoint joinPoint) throws java.io.IOException {
		android.media.MediaPlayer myObj;
		myObj = (android.media.MediaPlayer)obj;
		myObj.setDataSource(fd);
	}
	/**
	 * Same shape. An IOException from the platform, or an IncompatibleClassChangeError, behaves as
	 * in the headers advice.
	 */
	private static final Object setDataSource_aroundBody25$advice(Object obj, java.io.FileDescriptor fd, JoinPoint joinPoint, StubPlugin aspect, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint) throws java.io.IOException
			{
				java.lang.Object myResult = null;

				Signature signature = thisJoinPoint.getSignature();
				Method virtualMethod = aspect.getMethod(signature);

				CtxInvocationHandler handler = null;
				try {
					CtxPluginAnnotation annotation = null;
					annotation = aspect.getAnnotation(signature);
					if (annotation == null) {
						setDataSource_aroundBody24(obj, fd, joinPoint);
						return myResult;
					}
					String plugin = annotation.plugin();
					aspect.setHandler(plugin, annotation);
					handler = aspect.getHandler(plugin);
					if (handler == null) {
						setDataSource_aroundBody24(obj, fd, joinPoint);
						return myResult;
					}

					handler.invoke(0, aspect.obj, virtualMethod, thisJoinPoint.getArgs(), aspect.getContext());
					Object x = handler.invoke(1, aspect.obj, virtualMethod, thisJoinPoint.getArgs(), aspect.getContext());
					if (x instanceof Boolean) {
						Boolean shouldContinue = (Boolean)x;
						if (shouldContinue){
							setDataSource_aroundBody24(obj, fd, joinPoint);
						}
					}
					else {
						myResult = x;
					}
					handler.invoke(2, aspect.obj, virtualMethod, thisJoinPoint.getArgs(), aspect.getContext());
				}catch (IncompatibleClassChangeError e) {
					Log.e("MDX-aspects",
							"IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "
									+ signature.toLongString());
					throw new IncompatibleClassChangeError(
							"IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
				}

				return myResult;
			}
	/**
	 * Range body. It receives the primitive offset and length, unaffected by the boxed copies in
	 * the args.
	 */
	private static final void setDataSource_aroundBody26(Object obj, java.io.FileDescriptor fd, long offset,
			long length, final org.aspectj.lang.JoinPoint joinPoint) throws java.io.IOException {
		android.media.MediaPlayer myObj;
		myObj = (android.media.MediaPlayer)obj;
		myObj.setDataSource(fd, offset, length);
	}
	/**
	 * Same shape for the four-argument range form.
	 */
	private static final Object setDataSource_aroundBody27$advice(Object obj, java.io.FileDescriptor fd, long offset, long length, JoinPoint joinPoint, StubPlugin aspect, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint) throws java.io.IOException
			{
				java.lang.Object myResult = null;

				Signature signature = thisJoinPoint.getSignature();
				Method virtualMethod = aspect.getMethod(signature);

				CtxInvocationHandler handler = null;
				try {
					CtxPluginAnnotation annotation = null;
					annotation = aspect.getAnnotation(signature);
					if (annotation == null) {
						setDataSource_aroundBody26(obj, fd, offset, length, joinPoint);
						return myResult;
					}
					String plugin = annotation.plugin();
					aspect.setHandler(plugin, annotation);
					handler = aspect.getHandler(plugin);
					if (handler == null) {
						setDataSource_aroundBody26(obj, fd, offset, length, joinPoint);
						return myResult;
					}

					handler.invoke(0, aspect.obj, virtualMethod, thisJoinPoint.getArgs(), aspect.getContext());
					Object x = handler.invoke(1, aspect.obj, virtualMethod, thisJoinPoint.getArgs(), aspect.getContext());
					if (x instanceof Boolean) {
						Boolean shouldContinue = (Boolean)x;
						if (shouldContinue){
							setDataSource_aroundBody26(obj, fd, offset, length, joinPoint);
						}
					}
					else {
						myResult = x;
					}
					handler.invoke(2, aspect.obj, virtualMethod, thisJoinPoint.getArgs(), aspect.getContext());
				}catch (IncompatibleClassChangeError e) {
					Log.e("MDX-aspects",
							"IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "
									+ signature.toLongString());
					throw new IncompatibleClassChangeError(
							"IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
				}

				return myResult;
			}
	/**
	 * MediaDataSource body, with no checked exception in its signature.
	 */
	private static final void setDataSource_aroundBody28(Object obj, android.media.MediaDataSource dataSource, final org.aspectj.lang.JoinPoint joinPoint) {
		android.media.MediaPlayer myObj;
		myObj = (android.media.MediaPlayer)obj;
		myObj.setDataSource(dataSource);
	}
	/**
	 * Same shape. With no IOException possible, only unchecked failures leave this method.
	 */
	private static final Object setDataSource_aroundBody29$advice(Object obj, android.media.MediaDataSource dataSource, JoinPoint joinPoint, StubPlugin aspect, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint)
			{
				java.lang.Object myResult = null;

				Signature signature = thisJoinPoint.getSignature();
				Method virtualMethod = aspect.getMethod(signature);

				CtxInvocationHandler handler = null;
				try {
					CtxPluginAnnotation annotation = null;
					annotation = aspect.getAnnotation(signature);
					if (annotation == null) {
						setDataSource_aroundBody28(obj, dataSource, joinPoint);
						return myResult;
					}
					String plugin = annotation.plugin();
					aspect.setHandler(plugin, annotation);
					handler = aspect.getHandler(plugin);
					if (handler == null) {
						setDataSource_aroundBody28(obj, dataSource, joinPoint);
						return myResult;
					}

					handler.invoke(0, aspect.obj, virtualMethod, thisJoinPoint.getArgs(), aspect.getContext());
					Object x = handler.invoke(1, aspect.obj, virtualMethod, thisJoinPoint.getArgs(), aspect.getContext());
					if (x instanceof Boolean) {
						Boolean shouldContinue = (Boolean)x;
						if (shouldContinue){
							setDataSource_aroundBody28(obj, dataSource, joinPoint);
						}
					}
					else {
						myResult = x;
					}
					handler.invoke(2, aspect.obj, virtualMethod, thisJoinPoint.getArgs(), aspect.getContext());
				}catch (IncompatibleClassChangeError e) {
					Log.e("MDX-aspects",
							"IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "
									+ signature.toLongString());
					throw new IncompatibleClassChangeError(
							"IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
				}

				return myResult;
			}
	/**
	 * setDisplay body. A null holder is forwarded to the player unchanged.
	 */
	private static final void setDisplay_aroundBody2(Object obj, android.view.SurfaceHolder sh,
			final org.aspectj.lang.JoinPoint joinPoint) {
		android.media.MediaPlayer myObj;
		myObj = (android.media.MediaPlayer)obj;
		myObj.setDisplay(sh);
	}
	/**
	 * Same shape for setDisplay. Args are {player, holder}.
	 */
	private static final Object setDisplay_aroundBody3$advice(Object obj, android.view.SurfaceHolder sh, JoinPoint joinPoint, StubPlugin aspect, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint)
			{
				java.lang.Object myResult = null;

				Signature signature = thisJoinPoint.getSignature();
				Method virtualMethod = aspect.getMethod(signature);

				CtxInvocationHandler handler = null;
				try {
					CtxPluginAnnotation annotation = null;
					annotation = aspect.getAnnotation(signature);
					if (annotation == null) {
						setDisplay_aroundBody2(obj, sh, joinPoint);
						return myResult;
					}
					String plugin = annotation.plugin();
					aspect.setHandler(plugin, annotation);
					handler = aspect.getHandler(plugin);
					if (handler == null) {
						setDisplay_aroundBody2(obj, sh, joinPoint);
						return myResult;
					}

					handler.invoke(0, aspect.obj, virtualMethod, thisJoinPoint.getArgs(), aspect.getContext());
					Object x = handler.invoke(1, aspect.obj, virtualMethod, thisJoinPoint.getArgs(), aspect.getContext());
					if (x instanceof Boolean) {
						Boolean shouldContinue = (Boolean)x;
						if (shouldContinue){
							// TRUE attaches the holder. FALSE leaves the player's display as it
							// was.
							setDisplay_aroundBody2(obj, sh, joinPoint);
						}
					}
					else {
						myResult = x;
					}
					handler.invoke(2, aspect.obj, virtualMethod, thisJoinPoint.getArgs(), aspect.getContext());
				}catch (IncompatibleClassChangeError e) {
					Log.e("MDX-aspects",
							"IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "
									+ signature.toLongString());
					throw new IncompatibleClassChangeError(
							"IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
				}

				return myResult;
			}
	/**
	 * setLooping body, which takes the primitive flag from the advice's parameter.
	 */
	private static final void setLooping_aroundBody76(Object obj, boolean looping,
			final org.aspectj.lang.JoinPoint joinPoint) {
		android.media.MediaPlayer myObj;
		myObj = (android.media.MediaPlayer)obj;
		myObj.setLooping(looping);
	}
	/**
	 * Same shape. FALSE leaves the looping flag unchanged even if the caller asked to change it.
	 */
	private static final Object setLooping_aroundBody77$advice(Object obj, boolean looping, JoinPoint joinPoint, StubPlugin aspect, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint)
			{
				java.lang.Object myResult = null;

				Signature signature = thisJoinPoint.getSignature();
				Method virtualMethod = aspect.getMethod(signature);

				CtxInvocationHandler handler = null;
				try {
					CtxPluginAnnotation annotation = null;
					annotation = aspect.getAnnotation(signature);
					if (annotation == null) {
						setLooping_aroundBody76(obj, looping, joinPoint);
						return myResult;
					}
					String plugin = annotation.plugin();
					aspect.setHandler(plugin, annotation);
					handler = aspect.getHandler(plugin);
					if (handler == null) {
						setLooping_aroundBody76(obj, looping, joinPoint);
						return myResult;
					}

					handler.invoke(0, aspect.obj, virtualMethod, thisJoinPoint.getArgs(), aspect.getContext());
					Object x = handler.invoke(1, aspect.obj, virtualMethod, thisJoinPoint.getArgs(), aspect.getContext());
					if (x instanceof Boolean) {
						Boolean shouldContinue = (Boolean)x;
						if (shouldContinue){
							setLooping_aroundBody76(obj, looping, joinPoint);
						}
					}
					else {
						myResult = x;
					}
					handler.invoke(2, aspect.obj, virtualMethod, thisJoinPoint.getArgs(), aspect.getContext());
				}catch (IncompatibleClassChangeError e) {
					Log.e("MDX-aspects",
							"IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "
									+ signature.toLongString());
					throw new IncompatibleClassChangeError(
							"IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
				}

				return myResult;
			}
	/**
	 * Real chaining call with both players from the caller; only obj is cast.
	 */
	private static final void setNextMediaPlayer_aroundBody66(Object obj, android.media.MediaPlayer next,
			final org.aspectj.lang.JoinPoint joinPoint) {
		android.media.MediaPlayer myObj;
		myObj = (android.media.MediaPlayer)obj;
		myObj.setNextMediaPlayer(next);
	}
	/**
	 * Same shape. Handlers see {player, nextPlayer}.
	 */
	private static final Object setNextMediaPlayer_aroundBody67$advice(Object obj, android.media.MediaPlayer player, JoinPoint joinPoint, StubPlugin aspect, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint)
			{
				java.lang.Object myResult = null;

				Signature signature = thisJoinPoint.getSignature();
				Method virtualMethod = aspect.getMethod(signature);

				CtxInvocationHandler handler = null;
				try {
					CtxPluginAnnotation annotation = null;
					annotation = aspect.getAnnotation(signature);
					if (annotation == null) {
						setNextMediaPlayer_aroundBody66(obj, player, joinPoint);
						return myResult;
					}
					String plugin = annotation.plugin();
					aspect.setHandler(plugin, annotation);
					handler = aspect.getHandler(plugin);
					if (handler == null) {
						setNextMediaPlayer_aroundBody66(obj, player, joinPoint);
						return myResult;
					}

					handler.invoke(0, aspect.obj, virtualMethod, thisJoinPoint.getArgs(), aspect.getContext());
					Object x = handler.invoke(1, aspect.obj, virtualMethod, thisJoinPoint.getArgs(), aspect.getContext());
					if (x instanceof Boolean) {
						Boolean shouldContinue = (Boolean)x;
						if (shouldContinue){
							setNextMediaPlayer_aroundBody66(obj, player, joinPoint);
						}
					}
					else {
						myResult = x;
					}
					handler.invoke(2, aspect.obj, virtualMethod, thisJoinPoint.getArgs(), aspect.getContext());
				}catch (IncompatibleClassChangeError e) {
					Log.e("MDX-aspects",
							"IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "
									+ signature.toLongString());
					throw new IncompatibleClassChangeError(
							"IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
				}

				return myResult;
			}
	/**
	 * Buffering listener body, which installs the caller's listener object directly.
	 */
	private static final void setOnBufferingUpdateListener_aroundBody110(Object obj, android.media.MediaPlayer.OnBufferingUpdateListener bul,
			final org.aspectj.lang.JoinPoint joinPoint) {
		android.media.MediaPlayer myObj;
		myObj = (android.media.MediaPlayer)obj;
		myObj.setOnBufferingUpdateListener(bul);
	}
	/**
	 * Same shape for the buffering listener.
	 */
	private static final Object setOnBufferingUpdateListener_aroundBody111$advice(Object obj, android.media.MediaPlayer.OnBufferingUpdateListener bufferingUpdateListener, JoinPoint joinPoint, StubPlugin aspect, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint)
			{
				java.lang.Object myResult = null;

				Signature signature = thisJoinPoint.getSignature();
				Method virtualMethod = aspect.getMethod(signature);

				CtxInvocationHandler handler = null;
				try {
					CtxPluginAnnotation annotation = null;
					annotation = aspect.getAnnotation(signature);
					if (annotation == null) {
						setOnBufferingUpdateListener_aroundBody110(obj, bufferingUpdateListener, joinPoint);
						return myResult;
					}
					String plugin = annotation.plugin();
					aspect.setHandler(plugin, annotation);
					handler = aspect.getHandler(plugin);
					if (handler == null) {
						setOnBufferingUpdateListener_aroundBody110(obj, bufferingUpdateListener, joinPoint);
						return myResult;
					}

					handler.invoke(0, aspect.obj, virtualMethod, thisJoinPoint.getArgs(), aspect.getContext());
					Object x = handler.invoke(1, aspect.obj, virtualMethod, thisJoinPoint.getArgs(), aspect.getContext());
					if (x instanceof Boolean) {
						Boolean shouldContinue = (Boolean)x;
						if (shouldContinue){
							setOnBufferingUpdateListener_aroundBody110(obj, bufferingUpdateListener, joinPoint);
						}
					}
					else {
						myResult = x;
					}
					handler.invoke(2, aspect.obj, virtualMethod, thisJoinPoint.getArgs(), aspect.getContext());
				}catch (IncompatibleClassChangeError e) {
					Log.e("MDX-aspects",
							"IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "
									+ signature.toLongString());
					throw new IncompatibleClassChangeError(
							"IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
				}

				return myResult;
			}
	/**
	 * Real listener setter. The listener handed to the platform is the caller's own object, not a
	 * wrapper, so callbacks reach it directly.
	 */
	private static final void applySetOnCompletionListener(Object obj, android.media.MediaPlayer.OnCompletionListener listener,
			final org.aspectj.lang.JoinPoint joinPoint) {
		android.media.MediaPlayer myObj;
		myObj = (android.media.MediaPlayer)obj;
		myObj.setOnCompletionListener(listener);
	}

    /**
     * Aliases for the remaining listener setters and setPlaybackParams, initialized after the
     * static block like the earlier groups.
     */
    private static final JoinPoint.StaticPart errorListenerPoint = joinPoint60;

    private static final JoinPoint.StaticPart infoListenerPoint = joinPoint61;

    private static final JoinPoint.StaticPart preparedListenerPoint = joinPoint53;

    private static final JoinPoint.StaticPart seekCompleteListenerPoint = joinPoint56;

    private static final JoinPoint.StaticPart timedMetaDataListenerPoint = joinPoint59;

    private static final JoinPoint.StaticPart timedTextListenerPoint = joinPoint58;

    private static final JoinPoint.StaticPart videoSizeListenerPoint = joinPoint57;

    private static final JoinPoint.StaticPart playbackParamsPoint = joinPoint25;

    /**
     * The listener advice methods share one shape: obj first holds the handler only for the null
     * test, and then holds phase 1's answer.
     */
    private static final Object adviseSetOnCompletionListener(Object player, android.media.MediaPlayer.OnCompletionListener listener, JoinPoint joinPoint, StubPlugin stubPlugin, AroundClosure closure, JoinPoint adviceJoinPoint){
        Object result = null;
        Object obj = null;
        Signature sig = adviceJoinPoint.getSignature();
        Method originalMethod = stubPlugin.getMethod(sig);

        final CtxInvocationHandler h;
        try{
            //Obtain the annotation for this method
            final CtxPluginAnnotation annot = stubPlugin.getAnnotation(sig);
            if (annot == null) {
                // No annotation, so the listener is installed at once and null is returned.
                applySetOnCompletionListener(player,listener,joinPoint);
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
        // Testing obj is the same as testing h, since it was just assigned from it.
        if (obj == null) {
            applySetOnCompletionListener(player,listener,joinPoint);
        } else {
            // Phase 0 runs before the decision, and its return value is ignored. Every phase reads
            // adviceJoinPoint.getArgs(), which here is the two-element array {player, listener}.
            h.invoke(0, stubPlugin.obj, originalMethod,
                    adviceJoinPoint.getArgs(), stubPlugin.getContext());
            // The answer overwrites obj. From this point obj no longer refers to the handler.
            obj = h.invoke(1, stubPlugin.obj,
                    originalMethod, adviceJoinPoint.getArgs(), stubPlugin.getContext());

            if((obj instanceof java.lang.Boolean)){
                if(((Boolean)obj).booleanValue()){
                    // TRUE installs the listener. FALSE leaves whatever listener the player had
                    // before.
                    applySetOnCompletionListener(player,listener,joinPoint);
                }
            } else {
                // A non-Boolean answer is returned to the wrapper, which drops it.
                result = obj;
            }

            h.invoke(2, stubPlugin.obj,
                    originalMethod, adviceJoinPoint.getArgs(), stubPlugin.getContext());
        }

        return result;
    }

    @InterceptMethod
    public static void setOnErrorListener(Object thisObj, final android.media.MediaPlayer.OnErrorListener listener)
    {
        JoinPoint jp = Factory.makeJP(errorListenerPoint, null, null,thisObj, listener);

        // The same join point goes in as both joinPoint and jp, and closure is null. The advice's
        // return value is dropped because this wrapper is void.
        adviseSetOnErrorListener(thisObj, listener, jp, ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(), null, jp);
    }

    private static final void applySetOnErrorListener(Object obj, final android.media.MediaPlayer.OnErrorListener listener, JoinPoint joinPoint)
    {
        // obj must be an android.media.MediaPlayer. Any other type throws ClassCastException,
        // and null throws NullPointerException on the setter call.
        android.media.MediaPlayer thisMediaPlayer = (android.media.MediaPlayer) obj;
        thisMediaPlayer.setOnErrorListener(listener);
    }

    /**
     * Same shape as adviseSetOnCompletionListener. Handlers see {player, listener}.
     */
    private static final Object adviseSetOnErrorListener(Object player,
                                                        final android.media.MediaPlayer.OnErrorListener listener,
                                                        JoinPoint joinPoint,
                                                        StubPlugin stubPlugin,
                                                        AroundClosure closure,
                                                        JoinPoint adviceJoinPoint){
        Object result = null;
        Object obj = null;
        Signature sig = adviceJoinPoint.getSignature();
        Method originalMethod = stubPlugin.getMethod(sig);

        final CtxInvocationHandler h;
        try{
            //Obtain the annotation for this method
            final CtxPluginAnnotation annot = stubPlugin.getAnnotation(sig);
            if (annot == null) {
                applySetOnErrorListener(player,listener,joinPoint);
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
            // Without a handler the error listener is installed and null is returned.
            applySetOnErrorListener(player,listener,joinPoint);
        } else {
            h.invoke(0, stubPlugin.obj, originalMethod,
                    adviceJoinPoint.getArgs(), stubPlugin.getContext());
            obj = h.invoke(1, stubPlugin.obj,
                    originalMethod, adviceJoinPoint.getArgs(), stubPlugin.getContext());

            if((obj instanceof java.lang.Boolean)){
                if(((Boolean)obj).booleanValue()){
                    // With FALSE the caller's error listener is not installed, so error callbacks
                    // go to whatever listener the player already had, if any.
                    applySetOnErrorListener(player,listener,joinPoint);
                }
            } else {
                result = obj;
            }

            h.invoke(2, stubPlugin.obj,
                    originalMethod, adviceJoinPoint.getArgs(), stubPlugin.getContext());
        }
        return result;
    }

    @InterceptMethod
    public static void setOnInfoListener(Object thisObj, final android.media.MediaPlayer.OnInfoListener listener)
    {
        // Info listener through infoListenerPoint, an alias of joinPoint61.
        JoinPoint jp = Factory.makeJP(infoListenerPoint, null, null,thisObj, listener);

        adviseSetOnInfoListener(thisObj, listener, jp, ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(), null, jp);
    }

    /**
     * Casts the same way as applySetOnErrorListener, with the same exceptions for a wrong type or
     * null.
     */
    private static final void applySetOnInfoListener(Object obj, final android.media.MediaPlayer.OnInfoListener listener, JoinPoint joinPoint)
    {
        android.media.MediaPlayer thisMediaPlayer = (android.media.MediaPlayer) obj;
        thisMediaPlayer.setOnInfoListener(listener);
    }

    /**
     * Same shape as the other listener advice.
     */
    private static final Object adviseSetOnInfoListener(Object player,
                                                       final android.media.MediaPlayer.OnInfoListener listener,
                                                       JoinPoint joinPoint,
                                                       StubPlugin stubPlugin,
                                                       AroundClosure closure,
                                                       JoinPoint adviceJoinPoint){
        Object result = null;
        Object obj = null;
        Signature sig = adviceJoinPoint.getSignature();
        Method originalMethod = stubPlugin.getMethod(sig);

        final CtxInvocationHandler h;
        try{
            //Obtain the annotation for this method
            final CtxPluginAnnotation annot = stubPlugin.getAnnotation(sig);
            if (annot == null) {
                applySetOnInfoListener(player,listener,joinPoint);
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
            applySetOnInfoListener(player,listener,joinPoint);
        } else {
            h.invoke(0, stubPlugin.obj, originalMethod,
                    adviceJoinPoint.getArgs(), stubPlugin.getContext());
            obj = h.invoke(1, stubPlugin.obj,
                    originalMethod, adviceJoinPoint.getArgs(), stubPlugin.getContext());

            if((obj instanceof java.lang.Boolean)){
                if(((Boolean)obj).booleanValue()){
                    // TRUE installs the info listener between phase 1 and phase 2.
                    applySetOnInfoListener(player,listener,joinPoint);
                }
            } else {
                result = obj;
            }

            h.invoke(2, stubPlugin.obj,
                    originalMethod, adviceJoinPoint.getArgs(), stubPlugin.getContext());
        }
        return result;
    }

    @InterceptMethod
    public static void setOnPreparedListener(Object thisObj, final android.media.MediaPlayer.OnPreparedListener listener)
    {
        // Prepared listener through preparedListenerPoint, an alias of joinPoint53.
        JoinPoint jp = Factory.makeJP(preparedListenerPoint, null, null,thisObj, listener);

        adviseSetOnPreparedListener(thisObj, listener, jp, ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(), null, jp);
    }

    /**
     * Installs the caller's prepared listener directly on the cast player.
     */
    private static final void applySetOnPreparedListener(Object obj, final android.media.MediaPlayer.OnPreparedListener listener, JoinPoint joinPoint)
    {
        android.media.MediaPlayer thisMediaPlayer = (android.media.MediaPlayer) obj;
        thisMediaPlayer.setOnPreparedListener(listener);
    }

    /**
     * Same shape. A FALSE answer means a later prepareAsync reports completion only to a listener
     * set earlier.
     */
    private static final Object adviseSetOnPreparedListener(Object player,
                                                       final android.media.MediaPlayer.OnPreparedListener listener,
                                                       JoinPoint joinPoint,
                                                       StubPlugin stubPlugin,
                                                       AroundClosure closure,
                                                       JoinPoint adviceJoinPoint){
        Object result = null;
        Object obj = null;
        Signature sig = adviceJoinPoint.getSignature();
        Method originalMethod = stubPlugin.getMethod(sig);

        final CtxInvocationHandler h;
        try{
            //Obtain the annotation for this method
            final CtxPluginAnnotation annot = stubPlugin.getAnnotation(sig);
            if (annot == null) {
                applySetOnPreparedListener(player,listener,joinPoint);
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
            applySetOnPreparedListener(player,listener,joinPoint);
        } else {
            h.invoke(0, stubPlugin.obj, originalMethod,
                    adviceJoinPoint.getArgs(), stubPlugin.getContext());
            obj = h.invoke(1, stubPlugin.obj,
                    originalMethod, adviceJoinPoint.getArgs(), stubPlugin.getContext());

            if((obj instanceof java.lang.Boolean)){
                if(((Boolean)obj).booleanValue()){
                    applySetOnPreparedListener(player,listener,joinPoint);
                }
            } else {
                result = obj;
            }

            h.invoke(2, stubPlugin.obj,
                    originalMethod, adviceJoinPoint.getArgs(), stubPlugin.getContext());
        }
        return result;
    }

    @InterceptMethod
    public static void setOnSeekCompleteListener(Object thisObj, final android.media.MediaPlayer.OnSeekCompleteListener listener)
    {
        // Seek-complete listener through seekCompleteListenerPoint, an alias of joinPoint56.
        JoinPoint jp = Factory.makeJP(seekCompleteListenerPoint, null, null,thisObj, listener);

        adviseSetOnSeekCompleteListener(thisObj, listener, jp, ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(), null, jp);
    }

    /**
     * Real setter for the seek-complete listener.
     */
    private static final void applySetOnSeekCompleteListener(Object obj, final android.media.MediaPlayer.OnSeekCompleteListener listener, JoinPoint joinPoint)
    {
        android.media.MediaPlayer thisMediaPlayer = (android.media.MediaPlayer) obj;
        thisMediaPlayer.setOnSeekCompleteListener(listener);
    }

    /**
     * Same shape as the other listener advice.
     */
    private static final Object adviseSetOnSeekCompleteListener(Object player,
                                                           final android.media.MediaPlayer.OnSeekCompleteListener listener,
                                                           JoinPoint joinPoint,
                                                           StubPlugin stubPlugin,
                                                           AroundClosure closure,
                                                           JoinPoint adviceJoinPoint){
        Object result = null;
        Object obj = null;
        Signature sig = adviceJoinPoint.getSignature();
        Method originalMethod = stubPlugin.getMethod(sig);

        final CtxInvocationHandler h;
        try{
            //Obtain the annotation for this method
            final CtxPluginAnnotation annot = stubPlugin.getAnnotation(sig);
            if (annot == null) {
                applySetOnSeekCompleteListener(player,listener,joinPoint);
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
            applySetOnSeekCompleteListener(player,listener,joinPoint);
        } else {
            h.invoke(0, stubPlugin.obj, originalMethod,
                    adviceJoinPoint.getArgs(), stubPlugin.getContext());
            obj = h.invoke(1, stubPlugin.obj,
                    originalMethod, adviceJoinPoint.getArgs(), stubPlugin.getContext());

            if((obj instanceof java.lang.Boolean)){
                if(((Boolean)obj).booleanValue()){
                    applySetOnSeekCompleteListener(player,listener,joinPoint);
                }
            } else {
                result = obj;
            }

            h.invoke(2, stubPlugin.obj,
                    originalMethod, adviceJoinPoint.getArgs(), stubPlugin.getContext());
        }
        return result;
    }

    @InterceptMethod
    public static void setOnTimedMetaDataAvailableListener(Object thisObj, final android.media.MediaPlayer.OnTimedMetaDataAvailableListener listener)
    {
        // Timed-metadata listener through timedMetaDataListenerPoint, an alias of joinPoint59.
        JoinPoint jp = Factory.makeJP(timedMetaDataListenerPoint, null, null,thisObj, listener);

        adviseSetOnTimedMetaDataAvailableListener(thisObj, listener, jp, ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(), null, jp);
    }

    /**
     * Real setter for the timed-metadata listener.
     */
    private static final void applySetOnTimedMetaDataAvailableListener(Object obj, final android.media.MediaPlayer.OnTimedMetaDataAvailableListener listener, JoinPoint joinPoint)
    {
        android.media.MediaPlayer thisMediaPlayer = (android.media.MediaPlayer) obj;
        thisMediaPlayer.setOnTimedMetaDataAvailableListener(listener);
    }

    /**
     * Same shape as the other listener advice.
     */
    private static final Object adviseSetOnTimedMetaDataAvailableListener(Object player,
                                                               final android.media.MediaPlayer.OnTimedMetaDataAvailableListener listener,
                                                               JoinPoint joinPoint,
                                                               StubPlugin stubPlugin,
                                                               AroundClosure closure,
                                                               JoinPoint adviceJoinPoint){
        Object result = null;
        Object obj = null;
        Signature sig = adviceJoinPoint.getSignature();
        Method originalMethod = stubPlugin.getMethod(sig);

        final CtxInvocationHandler h;
        try{
            //Obtain the annotation for this method
            final CtxPluginAnnotation annot = stubPlugin.getAnnotation(sig);
            if (annot == null) {
                applySetOnTimedMetaDataAvailableListener(player,listener,joinPoint);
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
            applySetOnTimedMetaDataAvailableListener(player,listener,joinPoint);
        } else {
            h.invoke(0, stubPlugin.obj, originalMethod,
                    adviceJoinPoint.getArgs(), stubPlugin.getContext());
            obj = h.invoke(1, stubPlugin.obj,
                    originalMethod, adviceJoinPoint.getArgs(), stubPlugin.getContext());

            if((obj instanceof java.lang.Boolean)){
                if(((Boolean)obj).booleanValue()){
                    applySetOnTimedMetaDataAvailableListener(player,listener,joinPoint);
                }
            } else {
                result = obj;
            }

            h.invoke(2, stubPlugin.obj,
                    originalMethod, adviceJoinPoint.getArgs(), stubPlugin.getContext());
        }
        return result;
    }

    @InterceptMethod
    public static void setOnTimedTextListener(Object thisObj, final android.media.MediaPlayer.OnTimedTextListener listener)
    {
        // Timed-text listener through timedTextListenerPoint, an alias of joinPoint58. It pairs
        // with subtitles added through addTimedTextSource.
        JoinPoint jp = Factory.makeJP(timedTextListenerPoint, null, null,thisObj, listener);

        adviseSetOnTimedTextListener(thisObj, listener, jp, ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(), null, jp);
    }

    /**
     * Real setter for the timed-text listener.
     */
    private static final void applySetOnTimedTextListener(Object obj, final android.media.MediaPlayer.OnTimedTextListener listener, JoinPoint joinPoint)
    {
        android.media.MediaPlayer thisMediaPlayer = (android.media.MediaPlayer) obj;
        thisMediaPlayer.setOnTimedTextListener(listener);
    }

    /**
     * Same shape as the other listener advice.
     */
    private static final Object adviseSetOnTimedTextListener(Object player,
                                                         final android.media.MediaPlayer.OnTimedTextListener listener,
                                                         JoinPoint joinPoint,
                                                         StubPlugin stubPlugin,
                                                         AroundClosure closure,
                                                         JoinPoint adviceJoinPoint){
        Object result = null;
        Object obj = null;
        Signature sig = adviceJoinPoint.getSignature();
        Method originalMethod = stubPlugin.getMethod(sig);

        final CtxInvocationHandler h;
        try{
            //Obtain the annotation for this method
            final CtxPluginAnnotation annot = stubPlugin.getAnnotation(sig);
            if (annot == null) {
                applySetOnTimedTextListener(player,listener,joinPoint);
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
            applySetOnTimedTextListener(player,listener,joinPoint);
        } else {
            h.invoke(0, stubPlugin.obj, originalMethod,
                    adviceJoinPoint.getArgs(), stubPlugin.getContext());
            obj = h.invoke(1, stubPlugin.obj,
                    originalMethod, adviceJoinPoint.getArgs(), stubPlugin.getContext());

            if((obj instanceof java.lang.Boolean)){
                if(((Boolean)obj).booleanValue()){
                    applySetOnTimedTextListener(player,listener,joinPoint);
                }
            } else {
                result = obj;
            }

            h.invoke(2, stubPlugin.obj,
                    originalMethod, adviceJoinPoint.getArgs(), stubPlugin.getContext());
        }
        return result;
    }

    @InterceptMethod
    public static void setOnVideoSizeChangedListener(Object thisObj, final android.media.MediaPlayer.OnVideoSizeChangedListener listener)
    {
        // Video-size listener through videoSizeListenerPoint, an alias of joinPoint57.
        JoinPoint jp = Factory.makeJP(videoSizeListenerPoint, null, null,thisObj, listener);

        adviseSetOnVideoSizeChangedListener(thisObj, listener, jp, ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(), null, jp);
    }

    /**
     * Real setter for the video-size listener.
     */
    private static final void applySetOnVideoSizeChangedListener(Object obj, final android.media.MediaPlayer.OnVideoSizeChangedListener listener, JoinPoint joinPoint)
    {
        android.media.MediaPlayer thisMediaPlayer = (android.media.MediaPlayer) obj;
        thisMediaPlayer.setOnVideoSizeChangedListener(listener);
    }

    /**
     * Same shape as the other listener advice.
     */
    private static final Object adviseSetOnVideoSizeChangedListener(Object player,
                                                            final android.media.MediaPlayer.OnVideoSizeChangedListener listener,
                                                            JoinPoint joinPoint,
                                                            StubPlugin stubPlugin,
                                                            AroundClosure closure,
                                                            JoinPoint adviceJoinPoint){
        Object result = null;
        Object obj = null;
        Signature sig = adviceJoinPoint.getSignature();
        Method originalMethod = stubPlugin.getMethod(sig);

        final CtxInvocationHandler h;
        try{
            //Obtain the annotation for this method
            final CtxPluginAnnotation annot = stubPlugin.getAnnotation(sig);
            if (annot == null) {
                applySetOnVideoSizeChangedListener(player, listener, joinPoint);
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
            applySetOnVideoSizeChangedListener(player, listener, joinPoint);
        } else {
            h.invoke(0, stubPlugin.obj, originalMethod,
                    adviceJoinPoint.getArgs(), stubPlugin.getContext());
            obj = h.invoke(1, stubPlugin.obj,
                    originalMethod, adviceJoinPoint.getArgs(), stubPlugin.getContext());

            if((obj instanceof java.lang.Boolean)){
                if(((Boolean)obj).booleanValue()){
                    applySetOnVideoSizeChangedListener(player, listener, joinPoint);
                }
            } else {
                result = obj;
            }

            h.invoke(2, stubPlugin.obj,
                    originalMethod, adviceJoinPoint.getArgs(), stubPlugin.getContext());
        }
        return result;
    }

    @InterceptMethod
    public static void setPlaybackParams(Object thisObj, PlaybackParams params) {
        // playbackParamsPoint aliases joinPoint25. Args are {player, params}, with params not
        // copied by this code.
        JoinPoint jp = Factory.makeJP(playbackParamsPoint, null, null, thisObj, params);

        // As with the listener setters, the same join point is passed twice and closure is null.
        setPlaybackParams_aroundBody51$advice(thisObj, params, jp, ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(),null,jp);
    }

    private static final void setPlaybackParams_aroundBody50(Object obj,
                                                     PlaybackParams params,
                                                     JoinPoint joinPoint)
    {
        // obj must be an android.media.MediaPlayer, or the cast throws. Exceptions the player
        // raises for a wrong state or unsupported params reach the caller unchanged, since nothing
        // here catches them.
        android.media.MediaPlayer thisMediaPlayer = (android.media.MediaPlayer) obj;
        thisMediaPlayer.setPlaybackParams(params);
    }


	/**
	 * This group returns early when the handler is null and runs the phases outside the try, so
	 * only the lookups are guarded.
	 */
	private static final Object setPlaybackParams_aroundBody51$advice(Object obj, PlaybackParams params, JoinPoint joinPoint,
			StubPlugin plugin, AroundClosure closure, JoinPoint adviceJoinPoint) {
		Object ret = null;
		Signature sig = adviceJoinPoint.getSignature();
		Method me = plugin.getMethod(sig);
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation ctxPlugin = plugin.getAnnotation(sig);
			if (ctxPlugin == null) {
				setPlaybackParams_aroundBody50(obj, params, joinPoint);
				return ret;
			}
			String strHandler = ctxPlugin.plugin();
			plugin.setHandler(strHandler, ctxPlugin);
			handler = plugin.getHandler(strHandler);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig.toLongString());
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		// No phases for a null handler. The body runs once and null is returned.
		if  (handler==null) {
		setPlaybackParams_aroundBody50(obj, params, joinPoint);
		return ret;
		}
		// Phase 0 runs before the decision, and its answer is ignored.
		handler.invoke(0, plugin.obj, me, adviceJoinPoint.getArgs(), plugin.getContext() );
		// Check to see if we intercept.. default is to bubble down
		Object result = handler.invoke(1, plugin.obj, me, adviceJoinPoint.getArgs(), plugin.getContext() );
		if (result instanceof Boolean) { // a Boolean decides whether the real call goes through, anything else is returned
			if (((Boolean)result).booleanValue())  {
				setPlaybackParams_aroundBody50(obj, params, joinPoint);
			}
		} else {
			ret = result;
		}
		// Phase 2 is skipped if phase 1 or the real setter threw.
		handler.invoke(2, plugin.obj, me, adviceJoinPoint.getArgs(), plugin.getContext() );
		return ret;
	}

	/**
	 * The flag is boxed with booleanObject, so handlers see {player, Boolean}. As with setLooping,
	 * that Boolean is an argument, not a proceed answer.
	 */
	@InterceptMethod
	public static void setScreenOnWhilePlaying(Object player, boolean screenOn) {
		JoinPoint joinPoint = Factory.makeJP(joinPoint21, null, null, player, Conversions.booleanObject(screenOn));
		setScreenOnWhilePlaying_aroundBody43$advice(player, screenOn, joinPoint,
				ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(), null, joinPoint);
	}

/**
 * Real setter. It takes the primitive flag from the advice parameter.
 */
private static final void setScreenOnWhilePlaying_aroundBody42(Object obj, boolean screenOn, org.aspectj.lang.JoinPoint joinPoint) {
	 ((android.media.MediaPlayer)obj).setScreenOnWhilePlaying(screenOn);
	}

	/**
	 * Same shape as the setPlaybackParams advice.
	 */
	private static final Object setScreenOnWhilePlaying_aroundBody43$advice(Object obj, boolean screenOn, JoinPoint joinPoint,
			StubPlugin plugin, AroundClosure closure, JoinPoint adviceJoinPoint) {
		Object ret = null;
		Signature sig = adviceJoinPoint.getSignature();
		Method me = plugin.getMethod(sig);
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation ctxPlugin = plugin.getAnnotation(sig);
			if (ctxPlugin == null) {
				setScreenOnWhilePlaying_aroundBody42(obj, screenOn, joinPoint);
				return ret;
			}
			String strHandler = ctxPlugin.plugin();
			plugin.setHandler(strHandler, ctxPlugin);
			handler = plugin.getHandler(strHandler);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig.toLongString());
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if  (handler==null) {
		setScreenOnWhilePlaying_aroundBody42(obj, screenOn, joinPoint);
		return ret;
		}
		handler.invoke(0, plugin.obj, me, adviceJoinPoint.getArgs(), plugin.getContext() );
		// Check to see if we intercept.. default is to bubble down
		Object result = handler.invoke(1, plugin.obj, me, adviceJoinPoint.getArgs(), plugin.getContext() );
		if (result instanceof Boolean) { // a Boolean decides whether the real call goes through, anything else is returned
			if (((Boolean)result).booleanValue())  {
				setScreenOnWhilePlaying_aroundBody42(obj, screenOn, joinPoint);
			}
		} else {
			ret = result;
		}
		handler.invoke(2, plugin.obj, me, adviceJoinPoint.getArgs(), plugin.getContext() );
		return ret;
	}

	/**
	 * Surface form through joinPoint2. A null surface is passed to the handler and, if the call
	 * proceeds, to the player.
	 */
	@InterceptMethod
	public static void setSurface(Object player, Surface surface) {
		JoinPoint joinPoint = Factory.makeJP(joinPoint2, null, null, player, surface);
		setSurface_aroundBody5$advice(player, surface, joinPoint,
				ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(), null, joinPoint);
	}

/**
 * Real setSurface call on the cast player.
 */
private static final void setSurface_aroundBody4(Object obj, Surface surface, org.aspectj.lang.JoinPoint joinPoint) {
	 ((android.media.MediaPlayer)obj).setSurface(surface);
	}

	/**
	 * Same shape. FALSE leaves the player's current surface in place.
	 */
	private static final Object setSurface_aroundBody5$advice(Object obj, Surface surface, JoinPoint joinPoint,
			StubPlugin plugin, AroundClosure closure, JoinPoint adviceJoinPoint) {
		Object ret = null;
		Signature sig = adviceJoinPoint.getSignature();
		Method me = plugin.getMethod(sig);
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation ctxPlugin = plugin.getAnnotation(sig);
			if (ctxPlugin == null) {
				setSurface_aroundBody4(obj, surface, joinPoint);
				return ret;
			}
			String strHandler = ctxPlugin.plugin();
			plugin.setHandler(strHandler, ctxPlugin);
			handler = plugin.getHandler(strHandler);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig.toLongString());
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if  (handler==null) {
		setSurface_aroundBody4(obj, surface, joinPoint);
		return ret;
		}
		handler.invoke(0, plugin.obj, me, adviceJoinPoint.getArgs(), plugin.getContext() );
		// Check to see if we intercept.. default is to bubble down
		Object result = handler.invoke(1, plugin.obj, me, adviceJoinPoint.getArgs(), plugin.getContext() );
		if (result instanceof Boolean) { // a Boolean decides whether the real call goes through, anything else is returned
			if (((Boolean)result).booleanValue())  {
				setSurface_aroundBody4(obj, surface, joinPoint);
			}
		} else {
			ret = result;
		}
		handler.invoke(2, plugin.obj, me, adviceJoinPoint.getArgs(), plugin.getContext() );
		return ret;
	}

	/**
	 * SyncParams setter through joinPoint27. Args are {player, p}.
	 */
	@InterceptMethod
	public static void setSyncParams(Object player, SyncParams p) {
		JoinPoint joinPoint = Factory.makeJP(joinPoint27, null, null, player, p);
		setSyncParams_aroundBody55$advice(player, p, joinPoint,
				ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(), null, joinPoint);
	}

/**
 * Real setSyncParams call. Exceptions from the platform for unsupported values pass through.
 */
private static final void setSyncParams_aroundBody54(Object obj, android.media.SyncParams p, org.aspectj.lang.JoinPoint joinPoint) {
	 ((android.media.MediaPlayer)obj).setSyncParams(p);
	}

	/**
	 * Same shape as the other advice in this group.
	 */
	private static final Object setSyncParams_aroundBody55$advice(Object obj, SyncParams p, JoinPoint joinPoint,
			StubPlugin plugin, AroundClosure closure, JoinPoint adviceJoinPoint) {
		Object ret = null;
		Signature sig = adviceJoinPoint.getSignature();
		Method me = plugin.getMethod(sig);
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation ctxPlugin = plugin.getAnnotation(sig);
			if (ctxPlugin == null) {
				setSyncParams_aroundBody54(obj, p, joinPoint);
				return ret;
			}
			String strHandler = ctxPlugin.plugin();
			plugin.setHandler(strHandler, ctxPlugin);
			handler = plugin.getHandler(strHandler);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig.toLongString());
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if  (handler==null) {
		setSyncParams_aroundBody54(obj, p, joinPoint);
		return ret;
		}
		handler.invoke(0, plugin.obj, me, adviceJoinPoint.getArgs(), plugin.getContext() );
		// Check to see if we intercept.. default is to bubble down
		Object result = handler.invoke(1, plugin.obj, me, adviceJoinPoint.getArgs(), plugin.getContext() );
		if (result instanceof Boolean) { // a Boolean decides whether the real call goes through, anything else is returned
			if (((Boolean)result).booleanValue())  {
				setSyncParams_aroundBody54(obj, p, joinPoint);
			}
		} else {
			ret = result;
		}
		handler.invoke(2, plugin.obj, me, adviceJoinPoint.getArgs(), plugin.getContext() );
		return ret;
	}

	/**
	 * Scaling mode through joinPoint3. The mode is boxed, so mode 2 shows up as {player, Integer
	 * 2}.
	 */
	@InterceptMethod
	public static void setVideoScalingMode(Object player, int mode) {
		JoinPoint joinPoint = Factory.makeJP(joinPoint3, null, null, player, Conversions.intObject(mode));
		setVideoScalingMode_aroundBody7$advice(player, mode, joinPoint,
				ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(), null, joinPoint);
	}

/**
 * Real call. The int goes to the player unchecked, so values other than the two scaling constants
 * of this class are the platform's to reject.
 */
private static final void setVideoScalingMode_aroundBody6(Object obj, int mode, org.aspectj.lang.JoinPoint joinPoint) {
	 ((android.media.MediaPlayer)obj).setVideoScalingMode(mode);
	}

	/**
	 * Same shape as the other advice in this group.
	 */
	private static final Object setVideoScalingMode_aroundBody7$advice(Object obj, int mode, JoinPoint joinPoint,
			StubPlugin plugin, AroundClosure closure, JoinPoint adviceJoinPoint) {
		Object ret = null;
		Signature sig = adviceJoinPoint.getSignature();
		Method me = plugin.getMethod(sig);
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation ctxPlugin = plugin.getAnnotation(sig);
			if (ctxPlugin == null) {
				setVideoScalingMode_aroundBody6(obj, mode, joinPoint);
				return ret;
			}
			String strHandler = ctxPlugin.plugin();
			plugin.setHandler(strHandler, ctxPlugin);
			handler = plugin.getHandler(strHandler);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig.toLongString());
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if  (handler==null) {
		setVideoScalingMode_aroundBody6(obj, mode, joinPoint);
		return ret;
		}
		handler.invoke(0, plugin.obj, me, adviceJoinPoint.getArgs(), plugin.getContext() );
		// Check to see if we intercept.. default is to bubble down
		Object result = handler.invoke(1, plugin.obj, me, adviceJoinPoint.getArgs(), plugin.getContext() );
		if (result instanceof Boolean) { // a Boolean decides whether the real call goes through, anything else is returned
			if (((Boolean)result).booleanValue())  {
				setVideoScalingMode_aroundBody6(obj, mode, joinPoint);
			}
		} else {
			ret = result;
		}
		handler.invoke(2, plugin.obj, me, adviceJoinPoint.getArgs(), plugin.getContext() );
		return ret;
	}

	/**
	 * Both volumes are boxed with floatObject. setVolume(player, 0.5f, 1.0f) gives handlers
	 * {player, Float 0.5, Float 1.0}.
	 */
	@InterceptMethod
	public static void setVolume(Object player, float left, float right) {
		JoinPoint joinPoint = Factory.makeJP(joinPoint40, null, null,
				new Object[]{player, Conversions.floatObject(left), Conversions.floatObject(right)});
		setVolume_aroundBody81$advice(player, left, right, joinPoint,
				ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(), null, joinPoint);
	}

/**
 * Real setVolume with the primitive left and right values from the advice parameters.
 */
private static final void setVolume_aroundBody80(Object obj, float left, float right, org.aspectj.lang.JoinPoint joinPoint) {
	 ((android.media.MediaPlayer)obj).setVolume(left, right);
	}

	/**
	 * Same shape. A handler that answers FALSE keeps the player at its previous volume.
	 */
	private static final Object setVolume_aroundBody81$advice(Object obj, float left, float right, JoinPoint joinPoint,
			StubPlugin plugin, AroundClosure closure, JoinPoint adviceJoinPoint) {
		Object ret = null;
		Signature sig = adviceJoinPoint.getSignature();
		Method me = plugin.getMethod(sig);
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation ctxPlugin = plugin.getAnnotation(sig);
			if (ctxPlugin == null) {
				setVolume_aroundBody80(obj, left, right, joinPoint);
				return ret;
			}
			String strHandler = ctxPlugin.plugin();
			plugin.setHandler(strHandler, ctxPlugin);
			handler = plugin.getHandler(strHandler);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig.toLongString());
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if  (handler==null) {
		setVolume_aroundBody80(obj, left, right, joinPoint);
		return ret;
		}
		handler.invoke(0, plugin.obj, me, adviceJoinPoint.getArgs(), plugin.getContext() );
		// Check to see if we intercept.. default is to bubble down
		Object result = handler.invoke(1, plugin.obj, me, adviceJoinPoint.getArgs(), plugin.getContext() );
		if (result instanceof Boolean) { // a Boolean decides whether the real call goes through, anything else is returned
			if (((Boolean)result).booleanValue())  {
				setVolume_aroundBody80(obj, left, right, joinPoint);
			}
		} else {
			ret = result;
		}
		handler.invoke(2, plugin.obj, me, adviceJoinPoint.getArgs(), plugin.getContext() );
		return ret;
	}

	/**
	 * Wake mode through joinPoint20. Args are {player, context, Integer mode}.
	 */
	@InterceptMethod
	public static void setWakeMode(Object player, Context context, int mode) {
		JoinPoint joinPoint = Factory.makeJP(joinPoint20, null, null, new Object[]{player, context, Conversions.intObject(mode)});
		setWakeMode_aroundBody41$advice(player, context, mode, joinPoint,
				ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(), null, joinPoint);
	}

/**
 * Real setWakeMode, given the caller's context and mode.
 */
private static final void setWakeMode_aroundBody40(Object obj, android.content.Context context, int mode, org.aspectj.lang.JoinPoint joinPoint) {
	 ((android.media.MediaPlayer)obj).setWakeMode(context, mode);
	}

	/**
	 * Same shape as the other advice in this group.
	 */
	private static final Object setWakeMode_aroundBody41$advice(Object obj, Context context, int mode, JoinPoint joinPoint,
			StubPlugin plugin, AroundClosure closure, JoinPoint adviceJoinPoint) {
		Object ret = null;
		Signature sig = adviceJoinPoint.getSignature();
		Method me = plugin.getMethod(sig);
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation ctxPlugin = plugin.getAnnotation(sig);
			if (ctxPlugin == null) {
				setWakeMode_aroundBody40(obj, context, mode, joinPoint);
				return ret;
			}
			String strHandler = ctxPlugin.plugin();
			plugin.setHandler(strHandler, ctxPlugin);
			handler = plugin.getHandler(strHandler);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig.toLongString());
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if  (handler==null) {
		setWakeMode_aroundBody40(obj, context, mode, joinPoint);
		return ret;
		}
		handler.invoke(0, plugin.obj, me, adviceJoinPoint.getArgs(), plugin.getContext() );
		// Check to see if we intercept.. default is to bubble down
		Object result = handler.invoke(1, plugin.obj, me, adviceJoinPoint.getArgs(), plugin.getContext() );
		if (result instanceof Boolean) { // a Boolean decides whether the real call goes through, anything else is returned
			if (((Boolean)result).booleanValue())  {
				setWakeMode_aroundBody40(obj, context, mode, joinPoint);
			}
		} else {
			ret = result;
		}
		handler.invoke(2, plugin.obj, me, adviceJoinPoint.getArgs(), plugin.getContext() );
		return ret;
	}

	/**
	 * start goes through joinPoint17, with only the player in its args.
	 */
	@InterceptMethod
	public static void start(Object player) {
		JoinPoint joinPoint = Factory.makeJP(joinPoint17, null, null, player);
		start_aroundBody35$advice(player, joinPoint, ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(), null,
				joinPoint);
	}

/**
 * Real start call. The platform's IllegalStateException, listed for joinPoint17, passes up
 * unchanged.
 */
private static final void start_aroundBody34(Object obj, org.aspectj.lang.JoinPoint joinPoint) {
	 ((android.media.MediaPlayer)obj).start();
	}

	/**
	 * Same shape. With FALSE the player does not start, and the void wrapper gives the caller no
	 * sign of it.
	 */
	private static final Object start_aroundBody35$advice(Object obj, JoinPoint joinPoint, StubPlugin plugin,
			AroundClosure closure, JoinPoint adviceJoinPoint) {
		Object ret = null;
		Signature sig = adviceJoinPoint.getSignature();
		Method me = plugin.getMethod(sig);
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation ctxPlugin = plugin.getAnnotation(sig);
			if (ctxPlugin == null) {
				start_aroundBody34(obj, joinPoint);
				return ret;
			}
			String strHandler = ctxPlugin.plugin();
			plugin.setHandler(strHandler, ctxPlugin);
			handler = plugin.getHandler(strHandler);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig.toLongString());
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if  (handler==null) {
		start_aroundBody34(obj, joinPoint);
		return ret;
		}
		handler.invoke(0, plugin.obj, me, adviceJoinPoint.getArgs(), plugin.getContext() );
		// Check to see if we intercept.. default is to bubble down
		Object result = handler.invoke(1, plugin.obj, me, adviceJoinPoint.getArgs(), plugin.getContext() );
		if (result instanceof Boolean) { // a Boolean decides whether the real call goes through, anything else is returned
			if (((Boolean)result).booleanValue())  {
				start_aroundBody34(obj, joinPoint);
			}
		} else {
			ret = result;
		}
		handler.invoke(2, plugin.obj, me, adviceJoinPoint.getArgs(), plugin.getContext() );
		return ret;
	}

	/**
	 * stop goes through joinPoint18, with only the player in its args.
	 */
	@InterceptMethod
	public static void stop(Object player) {
		JoinPoint joinPoint = Factory.makeJP(joinPoint18, null, null, player);
		stop_aroundBody37$advice(player, joinPoint, ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(), null,
				joinPoint);
	}

/**
 * Real stop call on the cast player.
 */
private static final void stop_aroundBody36(Object obj, org.aspectj.lang.JoinPoint joinPoint) {
	 ((android.media.MediaPlayer)obj).stop();
	}

	/**
	 * Same shape as start. Phase 2 runs after the player has stopped, or after the skip.
	 */
	private static final Object stop_aroundBody37$advice(Object obj, JoinPoint joinPoint, StubPlugin plugin,
			AroundClosure closure, JoinPoint adviceJoinPoint) {
		Object ret = null;
		Signature sig = adviceJoinPoint.getSignature();
		Method me = plugin.getMethod(sig);
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation ctxPlugin = plugin.getAnnotation(sig);
			if (ctxPlugin == null) {
				stop_aroundBody36(obj, joinPoint);
				return ret;
			}
			String strHandler = ctxPlugin.plugin();
			plugin.setHandler(strHandler, ctxPlugin);
			handler = plugin.getHandler(strHandler);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig.toLongString());
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if  (handler==null) {
		stop_aroundBody36(obj, joinPoint);
		return ret;
		}
		handler.invoke(0, plugin.obj, me, adviceJoinPoint.getArgs(), plugin.getContext() );
		// Check to see if we intercept.. default is to bubble down
		Object result = handler.invoke(1, plugin.obj, me, adviceJoinPoint.getArgs(), plugin.getContext() );
		if (result instanceof Boolean) { // a Boolean decides whether the real call goes through, anything else is returned
			if (((Boolean)result).booleanValue())  {
				stop_aroundBody36(obj, joinPoint);
			}
		} else {
			ret = result;
		}
		handler.invoke(2, plugin.obj, me, adviceJoinPoint.getArgs(), plugin.getContext() );
		return ret;
	}
}
