package citrix.android.media;
import android.util.Log;

import citrix.CtxPluginAnnotation;
import citrix.InterceptMethod;

import com.pelvaro.APIContainment.aspects.StubPlugin;
import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import java.io.IOException;
import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Each intercepted method is a static wrapper that takes the player as its first parameter instead
 * of being called on it.
 */
@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxMediaMonitor")
public class MediaPlayer {

	/**
	 * Each wrapper passes its own static part to Factory.makeJP. The advice reads the signature
	 * from that join point to pick the stub method and the annotation.
	 */
	private static final JoinPoint.StaticPart ajc$tjp_15 = null;
	private static final JoinPoint.StaticPart ajc$tjp_16 = null;
	private static final JoinPoint.StaticPart ajc$tjp_19 = null;
	private static final JoinPoint.StaticPart ajc$tjp_22 = null;
	private static final JoinPoint.StaticPart ajc$tjp_24 = null;
	private static final JoinPoint.StaticPart ajc$tjp_29 = null;
	private static final JoinPoint.StaticPart ajc$tjp_34 = null;
	private static final JoinPoint.StaticPart ajc$tjp_35 = null;
	private static final JoinPoint.StaticPart ajc$tjp_39 = null;

	@InterceptMethod
	public static void pause(Object obj) {
		// The player is the join point's only argument. This and target are null because the
		// wrapper is static.
		JoinPoint ajc$this_JoinPoint = Factory.makeJP(ajc$tjp_19,
				(Object) null, (Object) null, obj);
		pause_aroundBody39$advice(obj, ajc$this_JoinPoint,
				ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(), (AroundClosure) null,
				ajc$this_JoinPoint);
	}

	/**
	 * The argument must be an android.media.MediaPlayer. Another type fails with
	 * ClassCastException and null with NullPointerException. When a handler is present, phases 0
	 * and 1 have already run by then.
	 */
	private static final void pause_aroundBody38(Object ajc$this,
	                                             JoinPoint ajc$this_JoinPoint) {
		((android.media.MediaPlayer) ajc$this).pause();
	}

	/*
	 * The plugin's handler is invoked in phases 0, 1 and 2 around the original call;
	 * a Boolean from phase 1 tells whether the original call runs, any other value is returned as is.
	 */
	private static final Object pause_aroundBody39$advice(Object ajc$this,
	                                                      JoinPoint ajc$this_JoinPoint, StubPlugin ajc$aspect,
	                                                      AroundClosure ajc$aroundClosure,
	                                                      JoinPoint ajc$extraJoinPoint) {
		Signature signature = ajc$extraJoinPoint.getSignature();
		// The stub method is resolved from the signature before the annotation check and is passed
		// unchanged to all three phases.
		Method stub = ajc$aspect.getMethod(signature);
		Object ret = null;
		final CtxInvocationHandler handler;
		try {
			final CtxPluginAnnotation cpa = ajc$aspect.getAnnotation(signature);
			// With no annotation, the original call runs and nothing is registered or invoked on
			// the aspect.
			if (cpa == null) {
				pause_aroundBody38(ajc$this, ajc$this_JoinPoint);
				return null;
			}
			final String pName = cpa.plugin();
			// setHandler runs on every intercepted call, before getHandler reads back the handler
			// registered under the same plugin name.
			ajc$aspect.setHandler(pName, cpa);
			handler = ajc$aspect.getHandler(pName);
		} catch (IncompatibleClassChangeError ex) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature.toLongString());
			// Callers see a new error with a fixed message. The failing signature appears only in
			// the log line above.
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		// With no handler for the plugin name, the original call runs once and no phase is
		// invoked. This matches the path taken when the signature has no annotation.
		if (handler == null) {
			pause_aroundBody38(ajc$this, ajc$this_JoinPoint);
		} else {
			// Handlers get the join point's arguments, with the player at index 0. The original
			// call is made on ajc$this, not on that array, so a handler cannot change which object
			// is called.
			handler.invoke(0, ajc$aspect.obj, stub, ajc$extraJoinPoint.getArgs(), ajc$aspect.getContext());
			Object result = handler.invoke(1, ajc$aspect.obj, stub, ajc$extraJoinPoint.getArgs(), ajc$aspect.getContext());
			// A null result from phase 1 is not a Boolean, so it counts as a skip. The original
			// call does not run and the advice returns null.
			if (result instanceof Boolean) {
				if (((Boolean) result).booleanValue()) {
					pause_aroundBody38(ajc$this, ajc$this_JoinPoint);
				}
			} else {
				// For void methods the public wrapper drops this value. There, a non-Boolean
				// result from phase 1 only means the original call is skipped.
				ret = result;
			}
			// Phase 2 runs whether phase 1 let the original call through or not. It does not run
			// if the original call or an earlier phase throws, because nothing here is in a
			// finally block.
			handler.invoke(2, ajc$aspect.obj, stub, ajc$extraJoinPoint.getArgs(), ajc$aspect.getContext());
		}
		return ret;
	}

	@InterceptMethod
	public static int getVideoWidth(Object obj) {
		JoinPoint ajc$this_JoinPoint = Factory.makeJP(ajc$tjp_22,
				(Object) null, (Object) null, obj);
		// If phase 1 returns Boolean false, the original call is skipped and the advice returns
		// null, which Conversions.intValue reads as 0. Any non-Boolean result from phase 1 must be
		// a Number, or this unboxing throws ClassCastException.
		return Conversions.intValue(getVideoWidth_aroundBody45$advice(obj,
				ajc$this_JoinPoint, ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(),
				(AroundClosure) null, ajc$this_JoinPoint));
	}

	private static final int getVideoWidth_aroundBody44(Object ajc$this,
	                                                    JoinPoint ajc$this_JoinPoint) {
		return ((android.media.MediaPlayer) ajc$this).getVideoWidth();
	}

	private static final Object getVideoWidth_aroundBody45$advice(
			Object ajc$this, JoinPoint ajc$this_JoinPoint,
			StubPlugin ajc$aspect, AroundClosure ajc$aroundClosure,
			JoinPoint ajc$extraJoinPoint) {
		Signature signature = ajc$extraJoinPoint.getSignature();
		Method stub = ajc$aspect.getMethod(signature);
		Object ret = null;
		final CtxInvocationHandler handler;
		try {
			final CtxPluginAnnotation cpa = ajc$aspect.getAnnotation(signature);
			if (cpa == null) {
				// The early return boxes the width so the public wrapper can unbox it again; no
				// handler phase runs.
				return Conversions.intObject(getVideoWidth_aroundBody44(ajc$this, ajc$this_JoinPoint));
			}
			final String pName = cpa.plugin();
			ajc$aspect.setHandler(pName, cpa);
			handler = ajc$aspect.getHandler(pName);
		} catch (IncompatibleClassChangeError ex) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature.toLongString());
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null) {
			// With no handler, the player's width is boxed here and unboxed by getVideoWidth, so
			// the caller sees the unchanged value.
			ret = Conversions.intObject(getVideoWidth_aroundBody44(ajc$this, ajc$this_JoinPoint));
		} else {
			handler.invoke(0, ajc$aspect.obj, stub, ajc$extraJoinPoint.getArgs(), ajc$aspect.getContext());
			Object result = handler.invoke(1, ajc$aspect.obj, stub, ajc$extraJoinPoint.getArgs(), ajc$aspect.getContext());
			if (result instanceof Boolean) {
				if (((Boolean) result).booleanValue()) {
					ret = Conversions.intObject(getVideoWidth_aroundBody44(ajc$this, ajc$this_JoinPoint));
				}
			} else {
				ret = result;
			}
			handler.invoke(2, ajc$aspect.obj, stub, ajc$extraJoinPoint.getArgs(), ajc$aspect.getContext());
		}
		return ret;
	}

	private static final Object getVideoHeight_aroundBody47$advice(
			Object ajc$this, JoinPoint ajc$this_JoinPoint,
			StubPlugin ajc$aspect, AroundClosure ajc$aroundClosure,
			JoinPoint ajc$extraJoinPoint) {
		Signature signature = ajc$extraJoinPoint.getSignature();
		Method stub = ajc$aspect.getMethod(signature);
		Object ret = null;
		final CtxInvocationHandler handler;
		try {
			final CtxPluginAnnotation cpa = ajc$aspect.getAnnotation(signature);
			if (cpa == null) {
				// Same pattern as getVideoWidth: the height is boxed here and unboxed by the
				// caller.
				return Conversions.intObject(getVideoHeight_aroundBody46(ajc$this, ajc$this_JoinPoint));
			}
			final String pName = cpa.plugin();
			ajc$aspect.setHandler(pName, cpa);
			handler = ajc$aspect.getHandler(pName);
		} catch (IncompatibleClassChangeError ex) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature.toLongString());
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null) {
			ret = Conversions.intObject(getVideoHeight_aroundBody46(ajc$this, ajc$this_JoinPoint));
		} else {
			handler.invoke(0, ajc$aspect.obj, stub, ajc$extraJoinPoint.getArgs(), ajc$aspect.getContext());
			Object result = handler.invoke(1, ajc$aspect.obj, stub, ajc$extraJoinPoint.getArgs(), ajc$aspect.getContext());
			if (result instanceof Boolean) {
				if (((Boolean) result).booleanValue()) {
					ret = Conversions.intObject(getVideoHeight_aroundBody46(ajc$this, ajc$this_JoinPoint));
				}
			} else {
				ret = result;
			}
			handler.invoke(2, ajc$aspect.obj, stub, ajc$extraJoinPoint.getArgs(), ajc$aspect.getContext());
		}
		return ret;
	}

	@InterceptMethod
	public static boolean isPlaying(Object obj) {
		JoinPoint ajc$this_JoinPoint = Factory.makeJP(ajc$tjp_24,
				(Object) null, (Object) null, obj);
		// Here a Boolean from phase 1 is always read as run or skip, never as the answer. So a
		// handler can only make this return the player's own value, or false when it vetoes. Any
		// other non-null object it returns throws ClassCastException in this unboxing.
		return Conversions.booleanValue(isPlaying_aroundBody49$advice(obj,
				ajc$this_JoinPoint, ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(),
				(AroundClosure) null, ajc$this_JoinPoint));
	}

	private static final boolean isPlaying_aroundBody48(Object ajc$this,
	                                                    JoinPoint ajc$this_JoinPoint) {
		return ((android.media.MediaPlayer) ajc$this).isPlaying();
	}

	private static final Object isPlaying_aroundBody49$advice(Object ajc$this,
	                                                          JoinPoint ajc$this_JoinPoint, StubPlugin ajc$aspect,
	                                                          AroundClosure ajc$aroundClosure,
	                                                          JoinPoint ajc$extraJoinPoint) {
		Signature signature = ajc$extraJoinPoint.getSignature();
		Method stub = ajc$aspect.getMethod(signature);
		Object ret = null;
		final CtxInvocationHandler handler;
		try {
			final CtxPluginAnnotation cpa = ajc$aspect.getAnnotation(signature);
			if (cpa == null) {
				return Conversions.booleanObject(isPlaying_aroundBody48(ajc$this, ajc$this_JoinPoint));
			}
			final String pName = cpa.plugin();
			ajc$aspect.setHandler(pName, cpa);
			handler = ajc$aspect.getHandler(pName);
		} catch (IncompatibleClassChangeError ex) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature.toLongString());
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null) {
			ret = Conversions.booleanObject(isPlaying_aroundBody48(ajc$this, ajc$this_JoinPoint));
		} else {
			handler.invoke(0, ajc$aspect.obj, stub, ajc$extraJoinPoint.getArgs(), ajc$aspect.getContext());
			Object result = handler.invoke(1, ajc$aspect.obj, stub, ajc$extraJoinPoint.getArgs(), ajc$aspect.getContext());
			if (result instanceof Boolean) {
				if (((Boolean) result).booleanValue()) {
					ret = Conversions.booleanObject(isPlaying_aroundBody48(ajc$this, ajc$this_JoinPoint));
				}
			} else {
				ret = result;
			}
			handler.invoke(2, ajc$aspect.obj, stub, ajc$extraJoinPoint.getArgs(), ajc$aspect.getContext());
		}
		return ret;
	}

	@InterceptMethod
	public static void prepare(Object obj) throws IOException {
		// IOException is declared here because the advice rethrows whatever prepare() throws,
		// unchanged.
		JoinPoint ajc$this_JoinPoint = Factory.makeJP(ajc$tjp_15,
				(Object) null, (Object) null, obj);
		prepare_aroundBody31$advice(obj, ajc$this_JoinPoint,
				ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(), (AroundClosure) null,
				ajc$this_JoinPoint);
	}

	private static final void prepare_aroundBody30(Object ajc$this,
	                                               JoinPoint ajc$this_JoinPoint) throws IOException {
		((android.media.MediaPlayer) ajc$this).prepare();
	}

	private static final Object prepare_aroundBody31$advice(Object ajc$this,
	                                                        JoinPoint ajc$this_JoinPoint,
	                                                        StubPlugin ajc$aspect, AroundClosure ajc$aroundClosure,
	                                                        JoinPoint ajc$extraJoinPoint)
			throws IOException {
		Signature signature = ajc$extraJoinPoint.getSignature();
		Method stub = ajc$aspect.getMethod(signature);
		Object ret = null;
		final CtxInvocationHandler handler;
		try {
			final CtxPluginAnnotation cpa = ajc$aspect.getAnnotation(signature);
			if (cpa == null) {
				prepare_aroundBody30(ajc$this, ajc$this_JoinPoint);
				return null;
			}
			final String pName = cpa.plugin();
			ajc$aspect.setHandler(pName, cpa);
			handler = ajc$aspect.getHandler(pName);
		} catch (IncompatibleClassChangeError ex) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature.toLongString());
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null) {
			prepare_aroundBody30(ajc$this, ajc$this_JoinPoint);
		} else {
			handler.invoke(0, ajc$aspect.obj, stub, ajc$extraJoinPoint.getArgs(), ajc$aspect.getContext());
			Object result = handler.invoke(1, ajc$aspect.obj, stub, ajc$extraJoinPoint.getArgs(), ajc$aspect.getContext());
			if (result instanceof Boolean) {
				if (((Boolean) result).booleanValue()) {
					// An IOException from the player propagates straight out of the advice, so
					// phase 2 is not invoked for that call.
					prepare_aroundBody30(ajc$this, ajc$this_JoinPoint);
				}
			} else {
				ret = result;
			}
			handler.invoke(2, ajc$aspect.obj, stub, ajc$extraJoinPoint.getArgs(), ajc$aspect.getContext());
		}
		return ret;
	}

	@InterceptMethod
	public static void prepareAsync(Object obj) {
		// prepareAsync follows the same three-phase protocol as pause. Its void return means any
		// non-Boolean phase-1 result is dropped.
		JoinPoint ajc$this_JoinPoint = Factory.makeJP(ajc$tjp_16,
				(Object) null, (Object) null, obj);
		prepareAsync_aroundBody33$advice(obj, ajc$this_JoinPoint,
				ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(), (AroundClosure) null,
				ajc$this_JoinPoint);
	}

	private static final void prepareAsync_aroundBody32(Object ajc$this,
	                                                    JoinPoint ajc$this_JoinPoint) {
		((android.media.MediaPlayer) ajc$this).prepareAsync();
	}

	private static final Object prepareAsync_aroundBody33$advice(
			Object ajc$this, JoinPoint ajc$this_JoinPoint,
			StubPlugin ajc$aspect, AroundClosure ajc$aroundClosure,
			JoinPoint ajc$extraJoinPoint) {
		Signature signature = ajc$extraJoinPoint.getSignature();
		Method stub = ajc$aspect.getMethod(signature);
		Object ret = null;
		final CtxInvocationHandler handler;
		try {
			final CtxPluginAnnotation cpa = ajc$aspect.getAnnotation(signature);
			if (cpa == null) {
				prepareAsync_aroundBody32(ajc$this, ajc$this_JoinPoint);
				return null;
			}
			final String pName = cpa.plugin();
			ajc$aspect.setHandler(pName, cpa);
			handler = ajc$aspect.getHandler(pName);
		} catch (IncompatibleClassChangeError ex) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature.toLongString());
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null) {
			prepareAsync_aroundBody32(ajc$this, ajc$this_JoinPoint);
		} else {
			handler.invoke(0, ajc$aspect.obj, stub, ajc$extraJoinPoint.getArgs(), ajc$aspect.getContext());
			Object result = handler.invoke(1, ajc$aspect.obj, stub, ajc$extraJoinPoint.getArgs(), ajc$aspect.getContext());
			if (result instanceof Boolean) {
				if (((Boolean) result).booleanValue()) {
					prepareAsync_aroundBody32(ajc$this, ajc$this_JoinPoint);
				}
			} else {
				ret = result;
			}
			handler.invoke(2, ajc$aspect.obj, stub, ajc$extraJoinPoint.getArgs(), ajc$aspect.getContext());
		}
		return ret;
	}

	@InterceptMethod
	public static void release(Object obj) {
		JoinPoint ajc$this_JoinPoint = Factory.makeJP(ajc$tjp_34,
				(Object) null, (Object) null, obj);
		release_aroundBody69$advice(obj, ajc$this_JoinPoint,
				ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(), (AroundClosure) null,
				ajc$this_JoinPoint);
	}

	private static final void release_aroundBody68(Object ajc$this,
	                                               JoinPoint ajc$this_JoinPoint) {
		((android.media.MediaPlayer) ajc$this).release();
	}

	/**
	 * When phase 1 vetoes release, the player is not released, and phase 2 still runs.
	 */
	private static final Object release_aroundBody69$advice(Object ajc$this,
	                                                        JoinPoint ajc$this_JoinPoint, StubPlugin ajc$aspect,
	                                                        AroundClosure ajc$aroundClosure,
	                                                        JoinPoint ajc$extraJoinPoint) {
		Signature signature = ajc$extraJoinPoint.getSignature();
		Method stub = ajc$aspect.getMethod(signature);
		Object ret = null;
		final CtxInvocationHandler handler;
		try {
			final CtxPluginAnnotation cpa = ajc$aspect.getAnnotation(signature);
			if (cpa == null) {
				release_aroundBody68(ajc$this, ajc$this_JoinPoint);
				return null;
			}
			final String pName = cpa.plugin();
			ajc$aspect.setHandler(pName, cpa);
			handler = ajc$aspect.getHandler(pName);
		} catch (IncompatibleClassChangeError ex) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature.toLongString());
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null) {
			release_aroundBody68(ajc$this, ajc$this_JoinPoint);
		} else {
			handler.invoke(0, ajc$aspect.obj, stub, ajc$extraJoinPoint.getArgs(), ajc$aspect.getContext());
			Object result = handler.invoke(1, ajc$aspect.obj, stub, ajc$extraJoinPoint.getArgs(), ajc$aspect.getContext());
			if (result instanceof Boolean) {
				if (((Boolean) result).booleanValue()) {
					release_aroundBody68(ajc$this, ajc$this_JoinPoint);
				}
			} else {
				ret = result;
			}
			handler.invoke(2, ajc$aspect.obj, stub, ajc$extraJoinPoint.getArgs(), ajc$aspect.getContext());
		}
		return ret;
	}

	@InterceptMethod
	public static void reset(Object obj) {
		JoinPoint ajc$this_JoinPoint = Factory.makeJP(ajc$tjp_35,
				(Object) null, (Object) null, obj);
		reset_aroundBody71$advice(obj, ajc$this_JoinPoint,
				ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(), (AroundClosure) null,
				ajc$this_JoinPoint);
	}

	private static final void reset_aroundBody70(Object ajc$this,
	                                             JoinPoint ajc$this_JoinPoint) {
		((android.media.MediaPlayer) ajc$this).reset();
	}

	/**
	 * When phase 1 vetoes reset, the player keeps its current state, and phase 2 still runs.
	 */
	private static final Object reset_aroundBody71$advice(Object ajc$this,
	                                                      JoinPoint ajc$this_JoinPoint, StubPlugin ajc$aspect,
	                                                      AroundClosure ajc$aroundClosure,
	                                                      JoinPoint ajc$extraJoinPoint) {
		Signature signature = ajc$extraJoinPoint.getSignature();
		Method stub = ajc$aspect.getMethod(signature);
		Object ret = null;
		final CtxInvocationHandler handler;
		try {
			final CtxPluginAnnotation cpa = ajc$aspect.getAnnotation(signature);
			if (cpa == null) {
				reset_aroundBody70(ajc$this, ajc$this_JoinPoint);
				return null;
			}
			final String pName = cpa.plugin();
			ajc$aspect.setHandler(pName, cpa);
			handler = ajc$aspect.getHandler(pName);
		} catch (IncompatibleClassChangeError ex) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature.toLongString());
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null) {
			reset_aroundBody70(ajc$this, ajc$this_JoinPoint);
		} else {
			handler.invoke(0, ajc$aspect.obj, stub, ajc$extraJoinPoint.getArgs(), ajc$aspect.getContext());
			Object result = handler.invoke(1, ajc$aspect.obj, stub, ajc$extraJoinPoint.getArgs(), ajc$aspect.getContext());
			if (result instanceof Boolean) {
				if (((Boolean) result).booleanValue()) {
					reset_aroundBody70(ajc$this, ajc$this_JoinPoint);
				}
			} else {
				ret = result;
			}
			handler.invoke(2, ajc$aspect.obj, stub, ajc$extraJoinPoint.getArgs(), ajc$aspect.getContext());
		}
		return ret;
	}

	@InterceptMethod
	public static boolean isLooping(Object obj) {
		JoinPoint ajc$this_JoinPoint = Factory.makeJP(ajc$tjp_39,
				(Object) null, (Object) null, obj);
		// Same rule as isPlaying: a vetoed call reads as false, and any non-Boolean, non-null
		// result from phase 1 fails to unbox.
		return Conversions.booleanValue(isLooping_aroundBody79$advice(obj,
				ajc$this_JoinPoint, ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(),
				(AroundClosure) null, ajc$this_JoinPoint));
	}

	private static final boolean isLooping_aroundBody78(Object ajc$this,
	                                                    JoinPoint ajc$this_JoinPoint) {
		return ((android.media.MediaPlayer) ajc$this).isLooping();
	}

	private static final Object isLooping_aroundBody79$advice(Object ajc$this,
	                                                          JoinPoint ajc$this_JoinPoint, StubPlugin ajc$aspect,
	                                                          AroundClosure ajc$aroundClosure,
	                                                          JoinPoint ajc$extraJoinPoint) {
		Signature signature = ajc$extraJoinPoint.getSignature();
		Method stub = ajc$aspect.getMethod(signature);
		Object ret = null;
		final CtxInvocationHandler handler;
		try {
			final CtxPluginAnnotation cpa = ajc$aspect.getAnnotation(signature);
			if (cpa == null) {
				return Conversions.booleanObject(isLooping_aroundBody78(ajc$this, ajc$this_JoinPoint));
			}
			final String pName = cpa.plugin();
			ajc$aspect.setHandler(pName, cpa);
			handler = ajc$aspect.getHandler(pName);
		} catch (IncompatibleClassChangeError ex) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature.toLongString());
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null) {
			ret = Conversions.booleanObject(isLooping_aroundBody78(ajc$this, ajc$this_JoinPoint));
		} else {
			handler.invoke(0, ajc$aspect.obj, stub, ajc$extraJoinPoint.getArgs(), ajc$aspect.getContext());
			Object result = handler.invoke(1, ajc$aspect.obj, stub, ajc$extraJoinPoint.getArgs(), ajc$aspect.getContext());
			if (result instanceof Boolean) {
				if (((Boolean) result).booleanValue()) {
					ret = Conversions.booleanObject(isLooping_aroundBody78(ajc$this, ajc$this_JoinPoint));
				}
			} else {
				ret = result;
			}
			handler.invoke(2, ajc$aspect.obj, stub, ajc$extraJoinPoint.getArgs(), ajc$aspect.getContext());
		}
		return ret;
	}

	@InterceptMethod
	public static void seekTo(Object obj, int n) {
		// n is boxed so it appears in getArgs() as an Integer after the player; for example
		// seekTo(p, 1500) gives handlers [p, 1500].
		JoinPoint ajc$this_JoinPoint = Factory.makeJP(ajc$tjp_29,
				(Object) null, (Object) null, obj, Conversions.intObject(n));
		seekTo_aroundBody59$advice(obj, n, ajc$this_JoinPoint,
				ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(), (AroundClosure) null,
				ajc$this_JoinPoint);
	}
}
