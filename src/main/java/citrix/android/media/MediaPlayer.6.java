package citrix.android.media;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaDataSource;
import android.net.Uri;
import android.util.Log;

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
 * Each static method here stands in for the android.media.MediaPlayer method of the same name and
 * takes the player as its first argument. The advice methods look up a CtxPluginAnnotation for
 * each call's signature and use its plugin string as the handler key.
 */
@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxMediaMonitor")
public class MediaPlayer {

	/**
	 * Calls android.media.MediaPlayer.seekTo on the wrapped player.
	 */
	private static final void seekToOriginal(Object p, int msec,
			JoinPoint thisJoinPoint) {
		((android.media.MediaPlayer) p).seekTo(msec);
	}

	/**
	 * Runs seekTo through the plugin handler named by the method's CtxPluginAnnotation.
	 * Without an annotation or a handler the call goes straight to the player.
	 */
	private static final Object seekToAdvice(Object p, int msec,
			JoinPoint thisJoinPoint,
			StubPlugin aspect, AroundClosure thisAroundClosure,
			JoinPoint thisJoinPoint1) {
		// Every caller here passes the same JoinPoint as thisJoinPoint and thisJoinPoint1. The
		// signature and arguments come from thisJoinPoint1 while the player call receives
		// thisJoinPoint, so callers must keep the two consistent.
		Signature sig = thisJoinPoint1.getSignature();
		CtxInvocationHandler handler = null;
		Object result = null;
		// getMethod runs outside the try, so an IncompatibleClassChangeError raised here bypasses
		// the logging in the catch below.
		Method method = aspect.getMethod(sig);

		try {
			CtxPluginAnnotation ctxAnnotation = aspect.getAnnotation(sig);

			// With no annotation the player call runs directly, null is returned and no handler
			// phase runs.
			if (ctxAnnotation == null) {
				// The original method casts p to android.media.MediaPlayer, so any other type
				// fails with ClassCastException. This happens only when the player call actually
				// runs; a phase-1 result that skips the call never casts.
				seekToOriginal(p, msec, thisJoinPoint);
				return result;
			}
			String policyType = ctxAnnotation.plugin();
			// setHandler must come before getHandler so that the lookup by the same plugin string
			// can find the handler. Both run on every call.
			aspect.setHandler(policyType, ctxAnnotation);
			handler = aspect.getHandler(policyType);
		} catch (IncompatibleClassChangeError samsungJVMCrashFix) {
			// Only the signature's long form is logged. A new IncompatibleClassChangeError with a
			// fixed message is thrown, so callers still see the same error type.
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig.toLongString());
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}

		// A null handler falls back to the plain player call, the same as a missing annotation.
		if (handler == null) {
			seekToOriginal(p, msec, thisJoinPoint);
		} else {
			// phases 0, 1 and 2: before, during and after the call; a Boolean from phase 1 decides whether the call runs
			handler.invoke(0, aspect.obj, method, thisJoinPoint1.getArgs(), aspect.getContext());
			// Every phase gets the join point's arguments, but the player call always uses the
			// method's own parameters. A handler therefore cannot change what reaches the player
			// through those arrays.
			Object ret = handler.invoke(1, aspect.obj, method, thisJoinPoint1.getArgs(), aspect.getContext());
			// Any result of phase 1 that is not a Boolean, null included, also skips the player
			// call. That value becomes the advice's return value instead.
			if (ret instanceof Boolean) {
				if ((Boolean) ret)
					seekToOriginal(p, msec, thisJoinPoint);
			} else {
				// The wrapper methods are void, so every caller shown here discards this result.
				result = ret;
			}
			// Phase 2 runs whether or not the call was skipped. No finally guards it, so an
			// exception from phase 0, from phase 1 or from the player call propagates and phase 2
			// never runs.
			handler.invoke(2, aspect.obj, method, thisJoinPoint1.getArgs(), aspect.getContext());
		}

		return result;
	}

	/**
	 * Intercepts android.media.MediaPlayer.selectTrack.
	 */

	@InterceptMethod
	public static void selectTrack(Object p, int index) {
		// intObject boxes the int so that the join point's argument list holds an Integer. The
		// same JoinPoint fills both join-point parameters, and no around closure is supplied.
		JoinPoint pJP = Factory.makeJP(selectTrackJp, null, null, p, Conversions.intObject(index));
		selectTrackAdvice(p, index, pJP, stubPluginLocalAspectOf(), null, pJP);
	}

	/**
	 * Calls android.media.MediaPlayer.selectTrack on the wrapped player.
	 */

	private static final void selectTrackOriginal(Object p, int index, JoinPoint thisJoinPoint) {
		((android.media.MediaPlayer) p).selectTrack(index);
	}

	/**
	 * Runs selectTrack through the plugin handler named by the method's CtxPluginAnnotation.
	 */

	private static final Object selectTrackAdvice(Object p, int index, JoinPoint thisJoinPoint, StubPlugin aspect, AroundClosure thisAroundClosure, JoinPoint thisJoinPoint1) {
		// Same flow as seekToAdvice. A change to the phase handling there needs the same change
		// here and in each advice below.
		Signature sig = thisJoinPoint1.getSignature();
		CtxInvocationHandler handler = null;
		Object result = null;
		Method method = aspect.getMethod(sig);

		try {
			CtxPluginAnnotation ctxAnnotation = aspect.getAnnotation(sig);
			if (ctxAnnotation == null) {
				selectTrackOriginal(p, index, thisJoinPoint);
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

		// With a handler present, the player call runs only when phase 1 returns Boolean.TRUE.
		if (handler == null) {
			selectTrackOriginal(p, index, thisJoinPoint);
		} else {
			handler.invoke(0, aspect.obj, method, thisJoinPoint1.getArgs(), aspect.getContext());
			Object ret = handler.invoke(1, aspect.obj, method, thisJoinPoint1.getArgs(), aspect.getContext());
			if (ret instanceof Boolean) {
				if ((Boolean) ret)
					selectTrackOriginal(p, index, thisJoinPoint);
			} else {
				result = ret;
			}
			handler.invoke(2, aspect.obj, method, thisJoinPoint1.getArgs(), aspect.getContext());
		}

		return result;
	}



	/**
	 * Intercepts android.media.MediaPlayer.setAudioAttributes.
	 */

	@InterceptMethod
	public static void setAudioAttributes(Object p, AudioAttributes attributes) {
		// attributes is passed as given; a null value is not checked here and reaches both the
		// handler and the player unchanged.
		JoinPoint pJP = Factory.makeJP(setAudioAttributesJp, null, null, p, 	attributes);
		setAudioAttributesAdvice(p, attributes, pJP, stubPluginLocalAspectOf(), null, pJP);
	}

	/**
	 * Calls android.media.MediaPlayer.setAudioAttributes on the wrapped player.
	 */
	private static final void setAudioAttributesOriginal(Object p,
			AudioAttributes attributes, JoinPoint thisJoinPoint) {
		((android.media.MediaPlayer) p).setAudioAttributes(attributes);
	}
	/**
	 * Runs setAudioAttributes through the plugin handler named by the method's CtxPluginAnnotation.
	 */
	private static final Object setAudioAttributesAdvice(Object p,
			AudioAttributes attributes, JoinPoint thisJoinPoint,
			StubPlugin aspect, AroundClosure thisAroundClosure, JoinPoint thisJoinPoint1) {

		Signature sig = thisJoinPoint1.getSignature();
		CtxInvocationHandler handler = null;
		Object result = null;
		Method method = aspect.getMethod(sig);

		try {
			CtxPluginAnnotation ctxAnnotation = aspect.getAnnotation(sig);

			if (ctxAnnotation == null) {
				setAudioAttributesOriginal(p, attributes, thisJoinPoint);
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
			setAudioAttributesOriginal(p, attributes, thisJoinPoint);
		} else {
			handler.invoke(0, aspect.obj, method, thisJoinPoint1.getArgs(), aspect.getContext());
			Object ret = handler.invoke(1, aspect.obj, method, thisJoinPoint1.getArgs(), aspect.getContext());
			if (ret instanceof Boolean) {
				if ((Boolean) ret)
					setAudioAttributesOriginal(p, attributes, thisJoinPoint);
			} else {
				result = ret;
			}
			handler.invoke(2, aspect.obj, method,thisJoinPoint1.getArgs(), aspect.getContext());
		}
		return result;
	}

	/**
	 * Intercepts android.media.MediaPlayer.setAudioSessionId.
	 */

	@InterceptMethod
	public static void setAudioSessionId(Object p, int sessionId) {
		// The session id is boxed as an Integer for the join point; the player still receives the
		// primitive value.
		JoinPoint pJP = Factory.makeJP(setAudioSessionIdJp, null, null, p, Conversions.intObject(sessionId));
		setAudioSessionIdAdvice(p, sessionId, pJP, stubPluginLocalAspectOf(), null, pJP);
	}

	/**
	 * Calls android.media.MediaPlayer.setAudioSessionId on the wrapped player.
	 */

	private static final void setAudioSessionIdOriginal(Object p, int sessionId, JoinPoint thisJoinPoint)	 {
		((android.media.MediaPlayer) p).setAudioSessionId(sessionId);
	}

	/**
	 * Runs setAudioSessionId through the plugin handler named by the method's CtxPluginAnnotation.
	 */

	private static final Object setAudioSessionIdAdvice(Object p, int sessionId, JoinPoint thisJoinPoint, StubPlugin aspect, AroundClosure thisAroundClosure, JoinPoint thisJoinPoint1) {
		Signature sig = thisJoinPoint1.getSignature();
		CtxInvocationHandler handler = null;
		Object result = null;
		Method method = aspect.getMethod(sig);

		try {
			CtxPluginAnnotation ctxAnnotation = aspect.getAnnotation(sig);

			if (ctxAnnotation == null) {
				setAudioSessionIdOriginal(p, sessionId, thisJoinPoint);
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
			setAudioSessionIdOriginal(p, sessionId, thisJoinPoint);
		} else {
			handler.invoke(0, aspect.obj, method, thisJoinPoint1.getArgs(), aspect.getContext());
			Object ret = handler.invoke(1, aspect.obj, method, thisJoinPoint1.getArgs(), aspect.getContext());
			if (ret instanceof Boolean) {
				if ((Boolean) ret)
					setAudioSessionIdOriginal(p, sessionId, thisJoinPoint);
			} else {
				result = ret;
			}
			handler.invoke(2, aspect.obj, method,thisJoinPoint1.getArgs(), aspect.getContext());
		}

		return result;
		
	}

	/**
	 * Intercepts android.media.MediaPlayer.setAudioStreamType.
	 */

	@InterceptMethod
	public static void setAudioStreamType(Object p, int streamtype) {
		// The stream type is boxed as an Integer for the join point; no range check is made before
		// the handler or the player sees it.
		JoinPoint pJP = Factory.makeJP(setAudioStreamTypeJp, null, null, p, Conversions.intObject(streamtype));
		setAudioStreamTypeAdvice(p, streamtype, pJP, stubPluginLocalAspectOf(), null, pJP);
	}

	/**
	 * Calls android.media.MediaPlayer.setAudioStreamType on the wrapped player.
	 */

	private static final void setAudioStreamTypeOriginal(Object p, int streamtype, JoinPoint thisJoinPoint) {
		((android.media.MediaPlayer) p).setAudioStreamType(streamtype);
	}
	/**
	 * Runs setAudioStreamType through the plugin handler named by the method's CtxPluginAnnotation.
	 */

	private static final Object setAudioStreamTypeAdvice(Object p, int streamtype, JoinPoint thisJoinPoint, StubPlugin aspect, AroundClosure thisAroundClosure, JoinPoint thisJoinPoint1) {
		Signature sig = thisJoinPoint1.getSignature();
		CtxInvocationHandler handler = null;
		Object result = null;
		Method method = aspect.getMethod(sig);

		try {
			CtxPluginAnnotation ctxAnnotation = aspect.getAnnotation(sig);

			if (ctxAnnotation == null) {
				setAudioStreamTypeOriginal(p, streamtype, thisJoinPoint);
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
			setAudioStreamTypeOriginal(p, streamtype, thisJoinPoint);
		} else {
			handler.invoke(0, aspect.obj, method, thisJoinPoint1.getArgs(), aspect.getContext());
			Object ret = handler.invoke(1, aspect.obj, method, thisJoinPoint1.getArgs(), aspect.getContext());
			if (ret instanceof Boolean) {
				if ((Boolean) ret)
					setAudioStreamTypeOriginal(p, streamtype, thisJoinPoint);
			} else {
				result = ret;
			}
			handler.invoke(2, aspect.obj, method,thisJoinPoint1.getArgs(), aspect.getContext());
		}
		return result;

	}


	/**
	 * Intercepts android.media.MediaPlayer.setAuxEffectSendLevel.
	 */

	@InterceptMethod
	public static void setAuxEffectSendLevel(Object p, float level) {
		// floatObject boxes the level as a Float, so handlers see a Float rather than a Double.
		JoinPoint pJP = Factory.makeJP(setAuxEffectSendLevelJp, null, null, p, Conversions.floatObject(level));
		setAuxEffectSendLevelAdvice(p, level, pJP, stubPluginLocalAspectOf(), null, pJP);
	}

	/**
	 * Calls android.media.MediaPlayer.setAuxEffectSendLevel on the wrapped player.
	 */

	private static final void setAuxEffectSendLevelOriginal(Object p, float level, JoinPoint thisJoinPoint) 	{
		((android.media.MediaPlayer) p).setAuxEffectSendLevel(level);
	}

	/**
	 * Runs setAuxEffectSendLevel through the plugin handler named by the method's CtxPluginAnnotation.
	 */

	private static final Object setAuxEffectSendLevelAdvice(Object p, float level, JoinPoint thisJoinPoint, StubPlugin aspect, AroundClosure thisAroundClosure, JoinPoint thisJoinPoint1) {

		Signature sig = thisJoinPoint1.getSignature();
		CtxInvocationHandler handler = null;
		Object result = null;
		Method method = aspect.getMethod(sig);

		try {
			CtxPluginAnnotation ctxAnnotation = aspect.getAnnotation(sig);

			if (ctxAnnotation == null) {
				setAuxEffectSendLevelOriginal(p, level, thisJoinPoint);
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
			setAuxEffectSendLevelOriginal(p, level, thisJoinPoint);
		} else {
			handler.invoke(0, aspect.obj, method, thisJoinPoint1.getArgs(), aspect.getContext());
			Object ret = handler.invoke(1, aspect.obj, method, thisJoinPoint1.getArgs(), aspect.getContext());
			if (ret instanceof Boolean) {
				if ((Boolean) ret)
					setAuxEffectSendLevelOriginal(p, level, thisJoinPoint);
			} else {
				result = ret;
			}
			handler.invoke(2, aspect.obj, method,thisJoinPoint1.getArgs(), aspect.getContext());
		}

		return result;

	}

	/**
	 * Sets the data source as a content Uri.
	 */

	@InterceptMethod
	public static void setDataSource(Object p, Context context, Uri uri) throws IOException {
		// With three arguments the Object[] form of Factory.makeJP is used, with p as the first
		// element.
		JoinPoint pJP = Factory.makeJP(setDataSourceUriJp, null, null, new Object[]{p, context, uri});
		setDataSourceUriAdvice(p, context, uri, pJP, stubPluginLocalAspectOf(), null, pJP);
	}

	/**
	 * Sets the data source as a content Uri.
	 */

	private static final void setDataSourceUriOriginal(Object p, Context context, Uri uri, JoinPoint thisJoinPoint) throws IOException 	{
		((android.media.MediaPlayer) p).setDataSource(context, uri);
	}

	/**
	 * Runs setDataSource(Context, Uri) through the plugin handler named by the method's CtxPluginAnnotation.
	 */

	private static final Object setDataSourceUriAdvice(Object p, Context context, Uri uri, JoinPoint thisJoinPoint,  StubPlugin aspect, AroundClosure thisAroundClosure, JoinPoint thisJoinPoint1) throws IOException {
		
		// Unlike the setters above, this advice declares IOException, so an IOException from the
		// player call reaches the caller unwrapped and phase 2 is skipped.
		Signature sig = thisJoinPoint1.getSignature();
		CtxInvocationHandler handler = null;
		Object result = null;
		Method method = aspect.getMethod(sig);

		try {
			CtxPluginAnnotation ctxAnnotation = aspect.getAnnotation(sig);

			if (ctxAnnotation == null) {
				setDataSourceUriOriginal(p, context, uri, thisJoinPoint);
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
			setDataSourceUriOriginal(p, context, uri, thisJoinPoint);
		} else {
			handler.invoke(0, aspect.obj, method, thisJoinPoint1.getArgs(), aspect.getContext());
			Object ret = handler.invoke(1, aspect.obj, method, thisJoinPoint1.getArgs(), aspect.getContext());
			if (ret instanceof Boolean) {
				if ((Boolean) ret)
					setDataSourceUriOriginal(p, context, uri, thisJoinPoint);
			} else {
				result = ret;
			}
			handler.invoke(2, aspect.obj, method,thisJoinPoint1.getArgs(), aspect.getContext());
		}

		return result;
	}

	/**
	 * Sets the data source as a content Uri with request headers.
	 */

	@InterceptMethod
	public static void setDataSource(Object p, Context context, Uri uri, Map headers) throws IOException {
		// headers is a raw Map and is handed to the player as given, so its entries are not
		// type-checked here.
		JoinPoint pJP = Factory.makeJP(setDataSourceUriMapJp, null, null, new Object[]{p, context, uri, headers});
		setDataSourceUriMapAdvice(p, context, uri, headers, pJP, stubPluginLocalAspectOf(), null, pJP);
	}

	/**
	 * Sets the data source as a content Uri with request headers.
	 */

	private static final void setDataSourceUriMapOriginal(Object p, Context context, Uri uri, Map headers, JoinPoint thisJoinPoint) throws IOException {
		((android.media.MediaPlayer) p).setDataSource(context, uri, headers);
	}

	/**
	 *  Sets the data source to be content that is streamed from the provided
	 *  {@link android.media.MediaDataSource}.
	 */

	@InterceptMethod
	public static void setDataSource(Object p, MediaDataSource dataSource) {
		// A single MediaDataSource argument uses the two-argument form of Factory.makeJP, like the
		// one-argument setters above.
		JoinPoint pJP = Factory.makeJP(setDataSourceMediaJp, null, null, p, dataSource);
		setDataSourceMediaAdvice(p, dataSource, pJP, stubPluginLocalAspectOf(), null, pJP);
	}

	/**
	 * Sets the data source (FileDescriptor) to use.
	 */

	@InterceptMethod
	public static void setDataSource(Object p, FileDescriptor fd) throws IOException {
		JoinPoint pJP = Factory.makeJP(setDataSourceFdJp, null, null, p, fd);
		setDataSourceFdAdvice(p, fd, pJP, stubPluginLocalAspectOf(), null, pJP);
	}

	/**
	 * Sets the data source (FileDescriptor) to use, from the given offset and length.
	 */

	@InterceptMethod
	public static void setDataSource(Object p, FileDescriptor fd, long offset, long length) throws IOException {
		// offset and length are boxed as Long in the argument array; the player receives the
		// primitive values.
		JoinPoint pJP = Factory.makeJP(setDataSourceFdRangeJp, null, null, new Object[]{p, fd, Conversions.longObject(offset), Conversions.longObject(length)});
		setDataSourceFdRangeAdvice(p, fd, offset, length, pJP, stubPluginLocalAspectOf(), null, pJP);
	}

	/**
	 * Sets the data source (file-path or http URL) to use.
	 */

	@InterceptMethod
	public static void setDataSource(Object p, String path) throws IOException {
		// path goes through unchanged, whether it is a file path or a URL.
		JoinPoint pJP = Factory.makeJP(setDataSourceStringJp, null, null, p, path);
		setDataSourceStringAdvice(p, path, pJP, stubPluginLocalAspectOf(), null, pJP);
	}


	private static final JoinPoint.StaticPart selectTrackJp = null;
	private static final JoinPoint.StaticPart setAudioAttributesJp = null;
	private static final JoinPoint.StaticPart setAudioSessionIdJp = null;
	private static final JoinPoint.StaticPart setAudioStreamTypeJp = null;
	private static final JoinPoint.StaticPart setAuxEffectSendLevelJp = null;
	private static final JoinPoint.StaticPart setDataSourceUriJp = null;
	private static final JoinPoint.StaticPart setDataSourceUriMapJp = null;
	private static final JoinPoint.StaticPart setDataSourceStringJp = null;
	private static final JoinPoint.StaticPart setDataSourceFdJp = null;
	private static final JoinPoint.StaticPart setDataSourceFdRangeJp = null;
	private static final JoinPoint.StaticPart setDataSourceMediaJp = null;

}
