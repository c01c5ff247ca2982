package citrix.android.media;
import android.media.MediaTimestamp;
import android.media.PlaybackParams;
import android.media.SyncParams;
import android.util.Log;

import citrix.CtxPluginAnnotation;
import citrix.InterceptMethod;

import com.pelvaro.APIContainment.aspects.StubPlugin;
import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

// Interception wrappers for media player getters that route each call through the CtxMediaMonitor plugin.
@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxMediaMonitor")
public class MediaPlayer {

	/**
	 * Each wrapper builds its join point from one of these static parts. The advice reads that
	 * join point's signature to look up both the Method and the plugin annotation.
	 */
	private static final JoinPoint.StaticPart tjpGetCurrentPosition = null, tjpGetDuration = null, tjpGetPlaybackParams = null, tjpGetSelectedTrack = null, 
												tjpGetSyncParams = null, tjpGetTimestamp = null, tjpGetTrackInfo = null, tjpGetVideoHeight = null;

	/**
	 * Every advice method here follows one flow: with no annotation or no handler, the real getter
	 * runs; otherwise the handler's phase 1 result decides between the real getter and a value the
	 * plugin supplies.
	 */
	private static final java.lang.Object getAudioSessionIdAdvice(Object target,JoinPoint thisJoinPoint, StubPlugin pPlugin, AroundClosure thisAroundClosure,JoinPoint beforeJoinPoint) {
		java.lang.Object returnValue = null;
		Signature _signature = null;
		// _signature is assigned before the try so the catch block can include it in the log
		// message.
		Method methodInfo = pPlugin.getMethod(_signature = beforeJoinPoint.getSignature());
		try {
			CtxPluginAnnotation annotation = pPlugin.getAnnotation(_signature);
			// When this signature has no annotation, no plugin is consulted and the real getter
			// runs directly.
			if (annotation == null) {
				returnValue = Conversions.intObject(getAudioSessionIdBody(target, thisJoinPoint));
			} else {			
				java.lang.String pluginStr = annotation.plugin();
				// The handler is registered on every interception, before the lookup. A null
				// lookup still falls back to the real getter below.
				pPlugin.setHandler(pluginStr, annotation);
				CtxInvocationHandler pluginHandler = pPlugin.getHandler(pluginStr);
				if (pluginHandler == null) {
					returnValue = Conversions.intObject(getAudioSessionIdBody(target, thisJoinPoint));
				} else {	
					// The handler phases always run in the order 0, 1, 2 with the same Method and
					// arguments. Only phase 1's result is kept; phases 0 and 2 run for their
					// effects alone. The receiver passed is pPlugin.obj, not the intercepted
					// player.
					pluginHandler.invoke(0, pPlugin.obj, methodInfo, beforeJoinPoint.getArgs(), pPlugin.getContext());

					java.lang.Object ret_val = pluginHandler.invoke(1, pPlugin.obj, methodInfo, beforeJoinPoint.getArgs(), pPlugin.getContext());
					// if plugin is implementing proceed, the returnValue will be Boolean type with a value true. 
					// In this case execute the API implementation; if the returnValue is neither Boolean true or false then set it to the returnValue.
					if (ret_val instanceof Boolean) { 
						// Only a Boolean true runs the real getter. A Boolean false leaves
						// returnValue null, so object getters hand null to the caller and the int
						// wrappers turn it into 0 through Conversions.intValue.
						if ((Boolean)ret_val == true)
							returnValue = Conversions.intObject(getAudioSessionIdBody(target, thisJoinPoint));
					} else {
						// Any non-Boolean result, null included, replaces the real value
						// unchecked. A wrongly typed result only fails later, in the public
						// wrapper's cast or int conversion.
						returnValue = ret_val;
					}

					// Phase 2 runs only if phase 1 and any real call returned normally. There is
					// no finally block, so an exception from either skips it.
					pluginHandler.invoke(2, pPlugin.obj, methodInfo, beforeJoinPoint.getArgs(), pPlugin.getContext());
				}
			}
		} catch (IncompatibleClassChangeError e) {
			// This log line is the only record of which signature failed. The rethrown error
			// carries just a fixed message and does not attach the caught error as its cause.
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + _signature.toLongString());
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		return returnValue;
	}
	
	// public getters 
	
	@InterceptMethod
	public static int getCurrentPosition(Object target) {
		// The player is passed as the join point's only argument, with this and target both null.
		// Handlers therefore find it at getArgs()[0], not as the join point target.
		JoinPoint tjp = Factory.makeJP(tjpGetCurrentPosition, null, null, target);
		// The same join point serves as both thisJoinPoint and beforeJoinPoint. The closure is
		// null because the advice calls the Body method itself.
		return Conversions.intValue(getCurrentPositionAdvice(target, tjp, MediaPlayer.stubPluginAspect(), null, tjp));
	}
	private static final int getCurrentPositionBody(Object target, JoinPoint thisJoinPoint) {
		// target must be an android.media.MediaPlayer; any other object fails here with
		// ClassCastException.
		return ((android.media.MediaPlayer)target).getCurrentPosition();
	}
	/**
	 * Same flow as the advice above. The int result is boxed so all branches share one Object
	 * return path.
	 */
	private static final java.lang.Object getCurrentPositionAdvice(Object target,JoinPoint thisJoinPoint, StubPlugin pPlugin, AroundClosure thisAroundClosure,JoinPoint beforeJoinPoint) {
		java.lang.Object returnValue = null;
		Signature _signature = null;
		Method methodInfo = pPlugin.getMethod(_signature = beforeJoinPoint.getSignature());
		try {
			CtxPluginAnnotation annotation = pPlugin.getAnnotation(_signature);
			if (annotation == null) {
				returnValue = Conversions.intObject(getCurrentPositionBody(target, thisJoinPoint));
			} else {			
				java.lang.String pluginStr = annotation.plugin();
				pPlugin.setHandler(pluginStr, annotation);
				CtxInvocationHandler pluginHandler = pPlugin.getHandler(pluginStr);
				if (pluginHandler == null) {
					returnValue = Conversions.intObject(getCurrentPositionBody(target, thisJoinPoint));
				} else {	
					pluginHandler.invoke(0, pPlugin.obj, methodInfo, beforeJoinPoint.getArgs(), pPlugin.getContext());

					java.lang.Object ret_val = pluginHandler.invoke(1, pPlugin.obj, methodInfo, beforeJoinPoint.getArgs(), pPlugin.getContext());
					// if plugin is implementing proceed, the returnValue will be Boolean type with a value true. 
					// In this case execute the API implementation; if the returnValue is neither Boolean true or false then set it to the returnValue.
					if (ret_val instanceof Boolean) { 
						if ((Boolean)ret_val == true)
							returnValue = Conversions.intObject(getCurrentPositionBody(target, thisJoinPoint));
					} else {
						returnValue = ret_val;
					}

					pluginHandler.invoke(2, pPlugin.obj, methodInfo, beforeJoinPoint.getArgs(), pPlugin.getContext());
				}
			}
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + _signature.toLongString());
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		return returnValue;
	}

	@InterceptMethod
	public static int getDuration(Object target) {
		JoinPoint tjp = Factory.makeJP(tjpGetDuration, null, null, target);
		// A null advice result, which happens when the plugin answered false, becomes 0 here. A
		// result that is not a Number throws instead.
		return Conversions.intValue(getDurationAdvice(target, tjp, MediaPlayer.stubPluginAspect(), null, tjp));
	}
	private static final int getDurationBody(Object target, JoinPoint thisJoinPoint) {
		return ((android.media.MediaPlayer)target).getDuration();
	}
	/**
	 * Same flow as getCurrentPositionAdvice, applied to getDuration.
	 */
	private static final java.lang.Object getDurationAdvice(Object target,JoinPoint thisJoinPoint, StubPlugin pPlugin, AroundClosure thisAroundClosure,JoinPoint beforeJoinPoint) {
		java.lang.Object returnValue = null;
		Signature _signature = null;
		Method methodInfo = pPlugin.getMethod(_signature = beforeJoinPoint.getSignature());
		try {
			CtxPluginAnnotation annotation = pPlugin.getAnnotation(_signature);
			if (annotation == null) {
				returnValue = Conversions.intObject(getDurationBody(target, thisJoinPoint));
			} else {			
				java.lang.String pluginStr = annotation.plugin();
				pPlugin.setHandler(pluginStr, annotation);
				CtxInvocationHandler pluginHandler = pPlugin.getHandler(pluginStr);
				if (pluginHandler == null) {
					returnValue = Conversions.intObject(getDurationBody(target, thisJoinPoint));
				} else {	
					pluginHandler.invoke(0, pPlugin.obj, methodInfo, beforeJoinPoint.getArgs(), pPlugin.getContext());

					java.lang.Object ret_val = pluginHandler.invoke(1, pPlugin.obj, methodInfo, beforeJoinPoint.getArgs(), pPlugin.getContext());
					// if plugin is implementing proceed, the returnValue will be Boolean type with a value true. 
					// In this case execute the API implementation; if the returnValue is neither Boolean true or false then set it to the returnValue.
					if (ret_val instanceof Boolean) { 
						if ((Boolean)ret_val == true)
							returnValue = Conversions.intObject(getDurationBody(target, thisJoinPoint));
					} else {
						returnValue = ret_val;
					}

					pluginHandler.invoke(2, pPlugin.obj, methodInfo, beforeJoinPoint.getArgs(), pPlugin.getContext());
				}
			}
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + _signature.toLongString());
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		return returnValue;
	}

	@InterceptMethod
	public static PlaybackParams getPlaybackParams(Object target) {
		JoinPoint tjp = Factory.makeJP(tjpGetPlaybackParams, null, null, target);
		// A plugin result of any other type makes this cast throw ClassCastException. A null
		// result reaches the caller as null.
		return (PlaybackParams) getPlaybackParamsAdvice(target, tjp, MediaPlayer.stubPluginAspect(), null, tjp);
	}
	private static final PlaybackParams getPlaybackParamsBody(Object target, JoinPoint thisJoinPoint) {
		 return ((android.media.MediaPlayer)target).getPlaybackParams();
	}
	/**
	 * Same flow, but the result is not boxed. A Boolean false, or a null returned by the real
	 * getter, both reach the caller as null.
	 */
	private static final java.lang.Object getPlaybackParamsAdvice(Object target,JoinPoint thisJoinPoint, StubPlugin pPlugin, AroundClosure thisAroundClosure,JoinPoint beforeJoinPoint) {
		java.lang.Object returnValue = null;
		Signature _signature = null;
		Method methodInfo = pPlugin.getMethod(_signature = beforeJoinPoint.getSignature());
		try {
			CtxPluginAnnotation annotation = pPlugin.getAnnotation(_signature);
			if (annotation == null) {
				returnValue = getPlaybackParamsBody(target, thisJoinPoint);
			} else {			
				java.lang.String pluginStr = annotation.plugin();
				pPlugin.setHandler(pluginStr, annotation);
				CtxInvocationHandler pluginHandler = pPlugin.getHandler(pluginStr);
				if (pluginHandler == null) {
					returnValue = getPlaybackParamsBody(target, thisJoinPoint);
				} else {	
					pluginHandler.invoke(0, pPlugin.obj, methodInfo, beforeJoinPoint.getArgs(), pPlugin.getContext());

					java.lang.Object ret_val = pluginHandler.invoke(1, pPlugin.obj, methodInfo, beforeJoinPoint.getArgs(), pPlugin.getContext());
					// if plugin is implementing proceed, the returnValue will be Boolean type with a value true. 
					// In this case execute the API implementation; if the returnValue is neither Boolean true or false then set it to the returnValue.
					if (ret_val instanceof Boolean) { 
						if ((Boolean)ret_val == true)
							returnValue = getPlaybackParamsBody(target, thisJoinPoint);
					} else {
						returnValue = ret_val;
					}

					pluginHandler.invoke(2, pPlugin.obj, methodInfo, beforeJoinPoint.getArgs(), pPlugin.getContext());
				}
			}
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + _signature.toLongString());
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		return returnValue;
	}

	@InterceptMethod
	public static int getSelectedTrack(Object target, int trackType) {
		// trackType is boxed into the join point after the player, so handlers see the arguments
		// as [player, trackType].
		JoinPoint tjp = Factory.makeJP(tjpGetSelectedTrack, null, null, target, Conversions.intObject(trackType));
		// trackType is also passed straight to the advice, so the real call uses the original int
		// whatever the join point arguments hold.
		return Conversions.intValue(getSelectedTrackAdvice(target, trackType, tjp, MediaPlayer.stubPluginAspect(), null, tjp));
	}
	private static final int getSelectedTrackBody(Object target, int trackType, JoinPoint thisJoinPoint) {
		return ((android.media.MediaPlayer)target).getSelectedTrack(trackType);
	}
	/**
	 * Same flow as getCurrentPositionAdvice, with trackType carried through to the real getter.
	 */
	private static final java.lang.Object getSelectedTrackAdvice(Object target, int trackType, JoinPoint thisJoinPoint, StubPlugin pPlugin, AroundClosure thisAroundClosure, JoinPoint beforeJoinPoint) {
		java.lang.Object returnValue = null;
		Signature _signature = null;
		Method methodInfo = pPlugin.getMethod(_signature = beforeJoinPoint.getSignature());
		try {
			CtxPluginAnnotation annotation = pPlugin.getAnnotation(_signature);
			if (annotation == null) {
				returnValue = Conversions.intObject(getSelectedTrackBody(target, trackType, thisJoinPoint));
			} else {			
				java.lang.String pluginStr = annotation.plugin();
				pPlugin.setHandler(pluginStr, annotation);
				CtxInvocationHandler pluginHandler = pPlugin.getHandler(pluginStr);
				if (pluginHandler == null) {
					returnValue = Conversions.intObject(getSelectedTrackBody(target, trackType, thisJoinPoint));
				} else {	
					pluginHandler.invoke(0, pPlugin.obj, methodInfo, beforeJoinPoint.getArgs(), pPlugin.getContext());

					java.lang.Object ret_val = pluginHandler.invoke(1, pPlugin.obj, methodInfo, beforeJoinPoint.getArgs(), pPlugin.getContext());
					// if plugin is implementing proceed, the returnValue will be Boolean type with a value true. 
					// In this case execute the API implementation; if the returnValue is neither Boolean true or false then set it to the returnValue.
					if (ret_val instanceof Boolean) { 
						if ((Boolean)ret_val == true)
							returnValue = Conversions.intObject(getSelectedTrackBody(target, trackType, thisJoinPoint));
					} else {
						returnValue = ret_val;
					}

					pluginHandler.invoke(2, pPlugin.obj, methodInfo, beforeJoinPoint.getArgs(), pPlugin.getContext());
				}
			}
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + _signature.toLongString());
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		return returnValue;
	}

	@InterceptMethod
	public static SyncParams getSyncParams(Object target) {
		JoinPoint tjp = Factory.makeJP(tjpGetSyncParams, null, null, target);
		// As with getPlaybackParams, a non-SyncParams plugin result fails at this cast.
		return (SyncParams) getSyncParamsAdvice(target, tjp, MediaPlayer.stubPluginAspect(), null, tjp);
	}
	private static final SyncParams getSyncParamsBody(Object target, JoinPoint thisJoinPoint) {
		return ((android.media.MediaPlayer)target).getSyncParams();
	}
	private static final java.lang.Object getSyncParamsAdvice(Object target,JoinPoint thisJoinPoint, StubPlugin pPlugin, AroundClosure thisAroundClosure,JoinPoint beforeJoinPoint) {
		java.lang.Object returnValue = null;
		Signature _signature = null;
		Method methodInfo = pPlugin.getMethod(_signature = beforeJoinPoint.getSignature());
		try {
			CtxPluginAnnotation annotation = pPlugin.getAnnotation(_signature);
			if (annotation == null) {
				returnValue = getSyncParamsBody(target, thisJoinPoint);
			} else {			
				java.lang.String pluginStr = annotation.plugin();
				pPlugin.setHandler(pluginStr, annotation);
				CtxInvocationHandler pluginHandler = pPlugin.getHandler(pluginStr);
				if (pluginHandler == null) {
					returnValue = getSyncParamsBody(target, thisJoinPoint);
				} else {	
					pluginHandler.invoke(0, pPlugin.obj, methodInfo, beforeJoinPoint.getArgs(), pPlugin.getContext());

					java.lang.Object ret_val = pluginHandler.invoke(1, pPlugin.obj, methodInfo, beforeJoinPoint.getArgs(), pPlugin.getContext());
					// if plugin is implementing proceed, the returnValue will be Boolean type with a value true. 
					// In this case execute the API implementation; if the returnValue is neither Boolean true or false then set it to the returnValue.
					if (ret_val instanceof Boolean) { 
						if ((Boolean)ret_val == true)
							returnValue = getSyncParamsBody(target, thisJoinPoint);
					} else {
						returnValue = ret_val;
					}

					pluginHandler.invoke(2, pPlugin.obj, methodInfo, beforeJoinPoint.getArgs(), pPlugin.getContext());
				}
			}
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + _signature.toLongString());
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		return returnValue;
	}

	@InterceptMethod
	public static MediaTimestamp getTimestamp(Object target) {
		JoinPoint tjp = Factory.makeJP(tjpGetTimestamp, null, null, target);
		// As with getPlaybackParams, a non-MediaTimestamp plugin result fails at this cast.
		return (MediaTimestamp) getTimestampAdvice(target, tjp, MediaPlayer.stubPluginAspect(), null, tjp);
	}
	private static final MediaTimestamp getTimestampBody(Object target, JoinPoint thisJoinPoint) {
		return ((android.media.MediaPlayer)target).getTimestamp();
	}
	private static final java.lang.Object getTimestampAdvice(Object target,JoinPoint thisJoinPoint, StubPlugin pPlugin, AroundClosure thisAroundClosure,JoinPoint beforeJoinPoint) {
		java.lang.Object returnValue = null;
		Signature _signature = null;
		Method methodInfo = pPlugin.getMethod(_signature = beforeJoinPoint.getSignature());
		try {
			CtxPluginAnnotation annotation = pPlugin.getAnnotation(_signature);
			if (annotation == null) {
				returnValue = getTimestampBody(target, thisJoinPoint);
			} else {			
				java.lang.String pluginStr = annotation.plugin();
				pPlugin.setHandler(pluginStr, annotation);
				CtxInvocationHandler pluginHandler = pPlugin.getHandler(pluginStr);
				if (pluginHandler == null) {
					returnValue = getTimestampBody(target, thisJoinPoint);
				} else {	
					pluginHandler.invoke(0, pPlugin.obj, methodInfo, beforeJoinPoint.getArgs(), pPlugin.getContext());

					java.lang.Object ret_val = pluginHandler.invoke(1, pPlugin.obj, methodInfo, beforeJoinPoint.getArgs(), pPlugin.getContext());
					// if plugin is implementing proceed, the returnValue will be Boolean type with a value true. 
					// In this case execute the API implementation; if the returnValue is neither Boolean true or false then set it to the returnValue.
					if (ret_val instanceof Boolean) { 
						if ((Boolean)ret_val == true)
							returnValue = getTimestampBody(target, thisJoinPoint);
					} else {
						returnValue = ret_val;
					}

					pluginHandler.invoke(2, pPlugin.obj, methodInfo, beforeJoinPoint.getArgs(), pPlugin.getContext());
				}
			}
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + _signature.toLongString());
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		return returnValue;
	}

	@InterceptMethod
	public static android.media.MediaPlayer.TrackInfo[] getTrackInfo(Object target) {
		JoinPoint tjp = Factory.makeJP(tjpGetTrackInfo, null, null, target);
		// The plugin must return a TrackInfo array or null. Any other type fails at this cast.
		return (android.media.MediaPlayer.TrackInfo[]) getTrackInfoAdvice(target, tjp, MediaPlayer.stubPluginAspect(), null, tjp);
	}
	private static final android.media.MediaPlayer.TrackInfo[] getTrackInfoBody(Object target, JoinPoint thisJoinPoint) {
		return ((android.media.MediaPlayer)target).getTrackInfo();
	}
	/**
	 * Same flow as getPlaybackParamsAdvice. The array comes either from the real player or from
	 * the plugin as it stands.
	 */
	private static final java.lang.Object getTrackInfoAdvice(Object target,JoinPoint thisJoinPoint, StubPlugin pPlugin, AroundClosure thisAroundClosure,JoinPoint beforeJoinPoint) {
		java.lang.Object returnValue = null;
		Signature _signature = null;
		Method methodInfo = pPlugin.getMethod(_signature = beforeJoinPoint.getSignature());
		try {
			CtxPluginAnnotation annotation = pPlugin.getAnnotation(_signature);
			if (annotation == null) {
				returnValue = getTrackInfoBody(target, thisJoinPoint);
			} else {			
				java.lang.String pluginStr = annotation.plugin();
				pPlugin.setHandler(pluginStr, annotation);
				CtxInvocationHandler pluginHandler = pPlugin.getHandler(pluginStr);
				if (pluginHandler == null) {
					returnValue = getTrackInfoBody(target, thisJoinPoint);
				} else {	
					pluginHandler.invoke(0, pPlugin.obj, methodInfo, beforeJoinPoint.getArgs(), pPlugin.getContext());

					java.lang.Object ret_val = pluginHandler.invoke(1, pPlugin.obj, methodInfo, beforeJoinPoint.getArgs(), pPlugin.getContext());
					// if plugin is implementing proceed, the returnValue will be Boolean type with a value true. 
					// In this case execute the API implementation; if the returnValue is neither Boolean true or false then set it to the returnValue.
					if (ret_val instanceof Boolean) { 
						if ((Boolean)ret_val == true)
							returnValue = getTrackInfoBody(target, thisJoinPoint);
					} else {
						returnValue = ret_val;
					}

					pluginHandler.invoke(2, pPlugin.obj, methodInfo, beforeJoinPoint.getArgs(), pPlugin.getContext());
				}
			}
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + _signature.toLongString());
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		return returnValue;
	}

	@InterceptMethod
	public static int getVideoHeight(Object target) {
		JoinPoint tjp = Factory.makeJP(tjpGetVideoHeight, null, null, target);
		return Conversions.intValue(getVideoHeightAdvice(target, tjp, MediaPlayer.stubPluginAspect(), null, tjp));
	}
	private static final int getVideoHeightBody(Object target, JoinPoint thisJoinPoint) {
		return ((android.media.MediaPlayer)target).getVideoHeight();
	}
}
