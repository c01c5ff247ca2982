package citrix.android.media;

import android.content.Context;
import android.media.PlaybackParams;
import android.media.SyncParams;
import android.util.Log;
import android.view.Surface;

import citrix.CtxPluginAnnotation;
import citrix.InterceptMethod;

import com.pelvaro.APIContainment.aspects.StubPlugin;
import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.JoinPoint$StaticPart;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

// Static wrappers for the playback control methods of android.media.MediaPlayer (start, stop,
// volume, surface, sync and wake settings). Each call is routed through the StubPlugin aspect,
// whose handler is asked before, around and after the real call.
@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxMediaMonitor")
public class MediaPlayer {
	/**
	 * Each wrapper passes one of these to Factory.makeJP when it builds its join point.
	 */
	private static final JoinPoint$StaticPart ajc$tjp_17 = null;
	private static final JoinPoint$StaticPart ajc$tjp_18 = null;
	private static final JoinPoint$StaticPart ajc$tjp_2 = null;
	private static final JoinPoint$StaticPart ajc$tjp_20 = null;
	private static final JoinPoint$StaticPart ajc$tjp_21 = null;
	private static final JoinPoint$StaticPart ajc$tjp_27 = null;
	private static final JoinPoint$StaticPart ajc$tjp_3 = null;
	private static final JoinPoint$StaticPart ajc$tjp_40 = null;

	/**
	 * Runs the handler in three phases around the real call: 0 before, 1 to decide, 2 after. The
	 * advice methods below follow the same steps for their own call. The wrappers in this class
	 * are void, so no caller reads the returned value.
	 */
	private static final Object setPlaybackParams_aroundBody51$advice(Object obj, PlaybackParams params, JoinPoint joinPoint,
			StubPlugin plugin, AroundClosure closure, JoinPoint adviceJoinPoint) {
		Object ret = null;
		// The signature is read before the try so the catch block can still log it.
		Signature sig = adviceJoinPoint.getSignature();
		// This lookup sits outside the try, so an IncompatibleClassChangeError thrown here skips
		// the logging below.
		Method me = plugin.getMethod(sig);
		CtxInvocationHandler handler;
		try {
			CtxPluginAnnotation ctxPlugin = plugin.getAnnotation(sig);
			// Without the annotation no handler is consulted at all: the real call runs directly
			// and none of the three phases happen.
			if (ctxPlugin == null) {
				setPlaybackParams_aroundBody50(obj, params, joinPoint);
				return ret;
			}
			String strHandler = ctxPlugin.plugin();
			// Both calls run on every invocation, not only the first, each with the name taken
			// from the annotation.
			plugin.setHandler(strHandler, ctxPlugin);
			handler = plugin.getHandler(strHandler);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig.toLongString());
			// The new error carries only this message, not the caught one as its cause. The
			// failing signature reaches only the log line above.
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		// A missing handler lets the call through unchecked, the same as a missing annotation.
		if  (handler==null) {
		setPlaybackParams_aroundBody50(obj, params, joinPoint);
		return ret;
		}
		// The handler gets the arguments from the join point: the player first, then each
		// parameter, with primitives boxed.
		handler.invoke(0, plugin.obj, me, adviceJoinPoint.getArgs(), plugin.getContext() );
		// Check to see if we intercept.. default is to bubble down
		Object result = handler.invoke(1, plugin.obj, me, adviceJoinPoint.getArgs(), plugin.getContext() );
		if (result instanceof Boolean) { // a Boolean decides whether the real call goes through, anything else is returned
			if (((Boolean)result).booleanValue())  {
				setPlaybackParams_aroundBody50(obj, params, joinPoint);
			}
		} else {
			// A null result is not a Boolean, so it lands here and the real call is skipped. Only
			// a Boolean true lets the call through; false and null both block it.
			ret = result;
		}
		// Phase 2 runs whether or not phase 1 allowed the call. It does not run when the real call
		// throws, because nothing here catches or finally-wraps that call.
		handler.invoke(2, plugin.obj, me, adviceJoinPoint.getArgs(), plugin.getContext() );
		return ret;
	}

	@InterceptMethod
	public static void setScreenOnWhilePlaying(Object player, boolean screenOn) {
		// The player is passed as an argument, with this and target left null, so handlers find it
		// at args[0]. The boolean is boxed because join point arguments are objects.
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_21, null, null, player, Conversions.booleanObject(screenOn));
		setScreenOnWhilePlaying_aroundBody43$advice(player, screenOn, joinPoint,
				ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(), null, joinPoint);
	}

/**
 * Throws ClassCastException if the player is not an android.media.MediaPlayer. The cast happens
 * only when the real call is reached, so a call blocked in phase 1 never casts.
 */
private static final void setScreenOnWhilePlaying_aroundBody42(Object obj, boolean screenOn, org.aspectj.lang.JoinPoint joinPoint) {
	 ((android.media.MediaPlayer)obj).setScreenOnWhilePlaying(screenOn);
	}

	/**
	 * Same three-phase flow as setPlaybackParams, around setScreenOnWhilePlaying.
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

	@InterceptMethod
	public static void setSurface(Object player, Surface surface) {
		// The surface is passed as is and may be null. It reaches the handler at args[1].
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, null, null, player, surface);
		setSurface_aroundBody5$advice(player, surface, joinPoint,
				ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(), null, joinPoint);
	}

private static final void setSurface_aroundBody4(Object obj, Surface surface, org.aspectj.lang.JoinPoint joinPoint) {
	 ((android.media.MediaPlayer)obj).setSurface(surface);
	}

	/**
	 * Same three-phase flow, around setSurface.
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

	@InterceptMethod
	public static void setSyncParams(Object player, SyncParams p) {
		// The sync params reach the handler at args[1], next to the player.
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_27, null, null, player, p);
		setSyncParams_aroundBody55$advice(player, p, joinPoint,
				ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(), null, joinPoint);
	}

private static final void setSyncParams_aroundBody54(Object obj, android.media.SyncParams p, org.aspectj.lang.JoinPoint joinPoint) {
	 ((android.media.MediaPlayer)obj).setSyncParams(p);
	}

	/**
	 * Same three-phase flow, around setSyncParams.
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

	@InterceptMethod
	public static void setVideoScalingMode(Object player, int mode) {
		// The mode is boxed to an Integer for the handler. The real call still receives the
		// original int.
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, null, null, player, Conversions.intObject(mode));
		setVideoScalingMode_aroundBody7$advice(player, mode, joinPoint,
				ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(), null, joinPoint);
	}

private static final void setVideoScalingMode_aroundBody6(Object obj, int mode, org.aspectj.lang.JoinPoint joinPoint) {
	 ((android.media.MediaPlayer)obj).setVideoScalingMode(mode);
	}

	/**
	 * Same three-phase flow, around setVideoScalingMode.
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

	@InterceptMethod
	public static void setVolume(Object player, float left, float right) {
		// Three arguments do not fit the one- and two-argument forms of makeJP, so they go in an
		// array. Handlers see them in the order player, left, right.
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_40, null, null,
				new Object[]{player, Conversions.floatObject(left), Conversions.floatObject(right)});
		setVolume_aroundBody81$advice(player, left, right, joinPoint,
				ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(), null, joinPoint);
	}

private static final void setVolume_aroundBody80(Object obj, float left, float right, org.aspectj.lang.JoinPoint joinPoint) {
	 ((android.media.MediaPlayer)obj).setVolume(left, right);
	}

	/**
	 * Same three-phase flow, around setVolume. The left and right values reach the real call
	 * unchanged.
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

	@InterceptMethod
	public static void setWakeMode(Object player, Context context, int mode) {
		// Same array form as setVolume. Handlers see player, context, then the boxed mode.
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_20, null, null, new Object[]{player, context, Conversions.intObject(mode)});
		setWakeMode_aroundBody41$advice(player, context, mode, joinPoint,
				ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(), null, joinPoint);
	}

private static final void setWakeMode_aroundBody40(Object obj, android.content.Context context, int mode, org.aspectj.lang.JoinPoint joinPoint) {
	 ((android.media.MediaPlayer)obj).setWakeMode(context, mode);
	}

	/**
	 * Same three-phase flow, around setWakeMode.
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

	@InterceptMethod
	public static void start(Object player) {
		// start takes no parameters, so the join point holds only the player.
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_17, null, null, player);
		start_aroundBody35$advice(player, joinPoint, ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(), null,
				joinPoint);
	}

private static final void start_aroundBody34(Object obj, org.aspectj.lang.JoinPoint joinPoint) {
	 ((android.media.MediaPlayer)obj).start();
	}

	/**
	 * Same three-phase flow, around start. When phase 1 blocks it, playback is not started, but
	 * phase 2 still runs.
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

	@InterceptMethod
	public static void stop(Object player) {
		// Like start, the join point holds only the player.
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_18, null, null, player);
		stop_aroundBody37$advice(player, joinPoint, ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(), null,
				joinPoint);
	}

private static final void stop_aroundBody36(Object obj, org.aspectj.lang.JoinPoint joinPoint) {
	 ((android.media.MediaPlayer)obj).stop();
	}

	/**
	 * Same three-phase flow, around stop. When phase 1 blocks it, the player is not stopped, but
	 * phase 2 still runs.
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
