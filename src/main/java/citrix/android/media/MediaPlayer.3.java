package citrix.android.media;

import android.content.Context;
import android.media.AudioAttributes;
import android.net.Uri;
import android.util.Log;
import android.view.SurfaceHolder;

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

/**
 * The plugin named here is the handler that the advice methods look up through the annotation on
 * each intercepted signature.
 */
@CtxPluginAnnotation(plugin="com.pelvaro.MAM.Android.ManagedApp.CtxMediaMonitor")
public class MediaPlayer {
	private static final JoinPoint.StaticPart createObjectPoint = null;
	private static final JoinPoint.StaticPart createUriPoint = null;
	private static final JoinPoint.StaticPart getAudioSessionIdPoint = null;
	private static final JoinPoint.StaticPart attachAuxEffectPoint = null;
	private static final JoinPoint.StaticPart createUriHolderPoint = null;
	private static final JoinPoint.StaticPart deselectTrackPoint = null;
	private static final JoinPoint.StaticPart createFullPoint = null;
	private static final JoinPoint.StaticPart createContextIdPoint = null;
	private static final JoinPoint.StaticPart createAttributesPoint = null;

	/**
	 * The receiver is taken as Object and passed first. The int argument is boxed because join
	 * point arguments are Objects.
	 */
	@InterceptMethod
	public static void attachAuxEffect(Object obj, 
		int effectId) {
		final JoinPoint thisJoinPoint$ =  Factory.makeJP(MediaPlayer.attachAuxEffectPoint, null, null, obj,Conversions.intObject(effectId)); 
		MediaPlayer.attachAuxEffectAdvice(obj, effectId,thisJoinPoint$,
			localStubPluginAspect(), null, thisJoinPoint$);
	}
	
	/**
	 * Real call. The receiver arrives as Object and is cast here, so anything that is not an
	 * android.media.MediaPlayer fails with ClassCastException.
	 */
	private static final void attachAuxEffectBody(Object obj, 
		int effectId,JoinPoint thisJoinPoint) {
		
		((android.media.MediaPlayer)obj).attachAuxEffect(effectId);
	}
	
	/**
	 * Around-advice for attachAuxEffect. The two JoinPoint parameters hold the same object. The
	 * returned value is ignored by the void wrapper.
	 */
	private static final Object attachAuxEffectAdvice(Object obj, 
		int effectId, JoinPoint thisJoinPoint, StubPlugin aspectOf, 
		AroundClosure aroundClosure, JoinPoint thisJoinPoint2) {
		
		Object result = null;
		Signature signature = thisJoinPoint2.getSignature();
		Method mymethod = aspectOf.getMethod(signature);
		CtxInvocationHandler myplugin;
		try {
			CtxPluginAnnotation myannotation = aspectOf.getAnnotation(signature);
			// Without an annotation for this signature, the real call runs directly and no handler
			// phases run.
			if (myannotation == null) {
				attachAuxEffectBody(obj,effectId,thisJoinPoint);
				return null;
			}
			String plugin = myannotation.plugin();
			// The handler is registered under the plugin name before it is looked up. The lookup
			// may still return null, which falls through to the direct call.
			aspectOf.setHandler(plugin,myannotation);
			myplugin = aspectOf.getHandler(plugin);
		} catch (IncompatibleClassChangeError e) {
			// The replacement error below carries neither the original error nor the signature, so
			// this log line is the only record of which intercepted method failed.
			Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+signature.toLongString());
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		// A null handler means no plugin is registered under this name, so the real call runs
		// directly and no handler phases run.
		if (myplugin != null) {
			// phase 0 runs before, phase 1 decides on or replaces the call, phase 2 runs after
			myplugin.invoke(0, aspectOf.obj, mymethod, thisJoinPoint2.getArgs(), aspectOf.getContext());
			Object temp = myplugin.invoke(1, aspectOf.obj, mymethod, thisJoinPoint2.getArgs(), aspectOf.getContext());
			// A Boolean from phase 1 is a verdict: true runs the real call and false skips it,
			// leaving the result null. Any other value, null included, replaces the call, and the
			// real method is then not invoked.
			if (temp instanceof Boolean) {
				if ((Boolean)temp) {
					attachAuxEffectBody(obj,effectId,thisJoinPoint);
				}
			} else {
				// The public wrapper is void, so a replacement value returned here is discarded.
				result = temp;
			}
			// Phase 2 runs even when phase 1 skipped the call. If the real call throws, the
			// exception propagates and phase 2 does not run.
			myplugin.invoke(2, aspectOf.obj, mymethod, thisJoinPoint2.getArgs(), aspectOf.getContext());
		} else {
			attachAuxEffectBody(obj,effectId,thisJoinPoint);
		}
		return result;
	}
	
	@InterceptMethod
	public static android.media.MediaPlayer create(Context context, 
		int resid) {
		final JoinPoint thisJoinPoint$ =  Factory.makeJP(MediaPlayer.createContextIdPoint, null, null, context,Conversions.intObject(resid)); 
		// A phase-1 replacement value must be an android.media.MediaPlayer or null, or this cast
		// throws ClassCastException.
		return (android.media.MediaPlayer)MediaPlayer.createContextIdAdvice(context, resid,thisJoinPoint$,
			localStubPluginAspect(), null, thisJoinPoint$);
	}
	
	@InterceptMethod
	public static android.media.MediaPlayer create(Context context, 
		int resid, AudioAttributes audioAttributes, 
		int sessionId) {
		// With more than two arguments, the join point is built from an explicit array, in the
		// same order as the parameters.
		final JoinPoint thisJoinPoint$ =  Factory.makeJP(MediaPlayer.createAttributesPoint, null, null, new Object[]{ context,
			Conversions.intObject(resid),
			audioAttributes,
			Conversions.intObject(sessionId)}); 
		return (android.media.MediaPlayer)MediaPlayer.createAttributesAdvice(context, resid, audioAttributes, sessionId,thisJoinPoint$,
			localStubPluginAspect(), null, thisJoinPoint$);
	}
	
	@InterceptMethod
	public static android.media.MediaPlayer create(Context context, 
		Uri uri) {
		final JoinPoint thisJoinPoint$ =  Factory.makeJP(MediaPlayer.createUriPoint, null, null, context,uri); 
		return (android.media.MediaPlayer)MediaPlayer.createUriAdvice(context, uri,thisJoinPoint$,
			localStubPluginAspect(), null, thisJoinPoint$);
	}
	
	@InterceptMethod
	public static android.media.MediaPlayer create(Context context, 
		Uri uri, SurfaceHolder holder) {
		final JoinPoint thisJoinPoint$ =  Factory.makeJP(MediaPlayer.createUriHolderPoint, null, null, new Object[]{ context,
			uri,
			holder}); 
		return (android.media.MediaPlayer)MediaPlayer.createUriHolderAdvice(context, uri, holder,thisJoinPoint$,
			localStubPluginAspect(), null, thisJoinPoint$);
	}
	
	@InterceptMethod
	public static android.media.MediaPlayer create(Context context, 
		Uri uri, SurfaceHolder holder, 
		AudioAttributes audioAttributes, 
		int sessionId) {
		final JoinPoint thisJoinPoint$ =  Factory.makeJP(MediaPlayer.createFullPoint, null, null, new Object[]{ context,
			uri,
			holder,
			audioAttributes,
			Conversions.intObject(sessionId)}); 
		return (android.media.MediaPlayer)MediaPlayer.createFullAdvice(context, uri, holder, audioAttributes, sessionId,thisJoinPoint$,
			localStubPluginAspect(), null, thisJoinPoint$);
	}
	
	@InterceptMethod
	public static android.media.MediaPlayer createObject() {
		// The no-arg constructor has no arguments, so the join point carries none and handlers
		// receive an empty argument array.
		final JoinPoint thisJoinPoint$ =  Factory.makeJP(MediaPlayer.createObjectPoint, null, null); 
		return (android.media.MediaPlayer)MediaPlayer.createObjectAdvice(thisJoinPoint$,
			localStubPluginAspect(), null, thisJoinPoint$);
	}
	
	/**
	 * Plain construction; the instance is created without a data source.
	 */
	private static final android.media.MediaPlayer createObjectBody(JoinPoint thisJoinPoint) {
		
		return new android.media.MediaPlayer();
	}
	
	private static final Object createObjectAdvice(JoinPoint thisJoinPoint, StubPlugin aspectOf, 
		AroundClosure aroundClosure, JoinPoint thisJoinPoint2) {
		
		Object result = null;
		Signature signature = thisJoinPoint2.getSignature();
		Method mymethod = aspectOf.getMethod(signature);
		CtxInvocationHandler myplugin;
		try {
			CtxPluginAnnotation myannotation = aspectOf.getAnnotation(signature);
			if (myannotation == null) {
				return createObjectBody(thisJoinPoint);
			}
			String plugin = myannotation.plugin();
			aspectOf.setHandler(plugin,myannotation);
			myplugin = aspectOf.getHandler(plugin);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+signature.toLongString());
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (myplugin != null) {
			myplugin.invoke(0, aspectOf.obj, mymethod, thisJoinPoint2.getArgs(), aspectOf.getContext());
			Object temp = myplugin.invoke(1, aspectOf.obj, mymethod, thisJoinPoint2.getArgs(), aspectOf.getContext());
			if (temp instanceof Boolean) {
				if ((Boolean)temp) {
					// When phase 1 returns false, no player is constructed and the caller receives
					// null.
					result = createObjectBody(thisJoinPoint);
				}
			} else {
				result = temp;
			}
			myplugin.invoke(2, aspectOf.obj, mymethod, thisJoinPoint2.getArgs(), aspectOf.getContext());
		} else {
			result = createObjectBody(thisJoinPoint);
		}
		return result;
	}
	
	/**
	 * Real call for the Uri-plus-SurfaceHolder overload of the platform factory.
	 */
	private static final android.media.MediaPlayer createUriHolderBody(Context context, 
		Uri uri, SurfaceHolder holder,JoinPoint thisJoinPoint) {
		
		return android.media.MediaPlayer.create(context,uri,holder);
	}
	
	/**
	 * Around-advice for the Uri-plus-SurfaceHolder create overload. It follows the same
	 * three-phase rules as the other advice methods, and a null from either the platform or a
	 * handler reaches the caller unchanged.
	 */
	private static final Object createUriHolderAdvice(Context context, 
		Uri uri, SurfaceHolder holder, JoinPoint thisJoinPoint, StubPlugin aspectOf, 
		AroundClosure aroundClosure, JoinPoint thisJoinPoint2) {
		
		Object result = null;
		Signature signature = thisJoinPoint2.getSignature();
		Method mymethod = aspectOf.getMethod(signature);
		CtxInvocationHandler myplugin;
		try {
			CtxPluginAnnotation myannotation = aspectOf.getAnnotation(signature);
			if (myannotation == null) {
				return createUriHolderBody(context,uri,holder,thisJoinPoint);
			}
			String plugin = myannotation.plugin();
			aspectOf.setHandler(plugin,myannotation);
			myplugin = aspectOf.getHandler(plugin);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+signature.toLongString());
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (myplugin != null) {
			myplugin.invoke(0, aspectOf.obj, mymethod, thisJoinPoint2.getArgs(), aspectOf.getContext());
			Object temp = myplugin.invoke(1, aspectOf.obj, mymethod, thisJoinPoint2.getArgs(), aspectOf.getContext());
			if (temp instanceof Boolean) {
				if ((Boolean)temp) {
					result = createUriHolderBody(context,uri,holder,thisJoinPoint);
				}
			} else {
				// A replacement value must be an android.media.MediaPlayer or null, because the
				// public create wrapper casts it.
				result = temp;
			}
			myplugin.invoke(2, aspectOf.obj, mymethod, thisJoinPoint2.getArgs(), aspectOf.getContext());
		} else {
			result = createUriHolderBody(context,uri,holder,thisJoinPoint);
		}
		return result;
	}
	
	private static final android.media.MediaPlayer createFullBody(Context context, 
		Uri uri, SurfaceHolder holder, 
		AudioAttributes audioAttributes, 
		int sessionId,JoinPoint thisJoinPoint) {
		
		return android.media.MediaPlayer.create(context,uri,holder,audioAttributes, sessionId);
	}
	
	/**
	 * Around-advice for the five-argument create overload. Handlers see all five arguments, with
	 * sessionId boxed.
	 */
	private static final Object createFullAdvice(Context context, 
		Uri uri, SurfaceHolder holder, 
		AudioAttributes audioAttributes, 
		int sessionId, JoinPoint thisJoinPoint, StubPlugin aspectOf, 
		AroundClosure aroundClosure, JoinPoint thisJoinPoint2) {
		
		Object result = null;
		Signature signature = thisJoinPoint2.getSignature();
		Method mymethod = aspectOf.getMethod(signature);
		CtxInvocationHandler myplugin;
		try {
			CtxPluginAnnotation myannotation = aspectOf.getAnnotation(signature);
			if (myannotation == null) {
				return createFullBody(context,uri,holder,audioAttributes,sessionId,thisJoinPoint);
			}
			String plugin = myannotation.plugin();
			aspectOf.setHandler(plugin,myannotation);
			myplugin = aspectOf.getHandler(plugin);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+signature.toLongString());
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (myplugin != null) {
			myplugin.invoke(0, aspectOf.obj, mymethod, thisJoinPoint2.getArgs(), aspectOf.getContext());
			Object temp = myplugin.invoke(1, aspectOf.obj, mymethod, thisJoinPoint2.getArgs(), aspectOf.getContext());
			if (temp instanceof Boolean) {
				if ((Boolean)temp) {
					result = createFullBody(context,uri,holder,audioAttributes,sessionId,thisJoinPoint);
				}
			} else {
				result = temp;
			}
			myplugin.invoke(2, aspectOf.obj, mymethod, thisJoinPoint2.getArgs(), aspectOf.getContext());
		} else {
			result = createFullBody(context,uri,holder,audioAttributes,sessionId,thisJoinPoint);
		}
		return result;
	}
	
	private static final android.media.MediaPlayer createContextIdBody(Context context, 
		int resid,JoinPoint thisJoinPoint) {
		
		return android.media.MediaPlayer.create(context,resid);
	}
	
	/**
	 * Around-advice for the resource-id create overload. The int resid reaches handlers boxed and
	 * reaches the platform call unchanged.
	 */
	private static final Object createContextIdAdvice(Context context, 
		int resid, JoinPoint thisJoinPoint, StubPlugin aspectOf, 
		AroundClosure aroundClosure, JoinPoint thisJoinPoint2) {
		
		Object result = null;
		Signature signature = thisJoinPoint2.getSignature();
		Method mymethod = aspectOf.getMethod(signature);
		CtxInvocationHandler myplugin;
		try {
			CtxPluginAnnotation myannotation = aspectOf.getAnnotation(signature);
			if (myannotation == null) {
				return createContextIdBody(context,resid,thisJoinPoint);
			}
			String plugin = myannotation.plugin();
			aspectOf.setHandler(plugin,myannotation);
			myplugin = aspectOf.getHandler(plugin);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+signature.toLongString());
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (myplugin != null) {
			myplugin.invoke(0, aspectOf.obj, mymethod, thisJoinPoint2.getArgs(), aspectOf.getContext());
			Object temp = myplugin.invoke(1, aspectOf.obj, mymethod, thisJoinPoint2.getArgs(), aspectOf.getContext());
			if (temp instanceof Boolean) {
				if ((Boolean)temp) {
					result = createContextIdBody(context,resid,thisJoinPoint);
				}
			} else {
				result = temp;
			}
			myplugin.invoke(2, aspectOf.obj, mymethod, thisJoinPoint2.getArgs(), aspectOf.getContext());
		} else {
			result = createContextIdBody(context,resid,thisJoinPoint);
		}
		return result;
	}
	
	private static final android.media.MediaPlayer createAttributesBody(Context context, 
		int resid, AudioAttributes audioAttributes, 
		int sessionId,JoinPoint thisJoinPoint) {
		
		return android.media.MediaPlayer.create(context,resid,audioAttributes, sessionId);
	}
	
	/**
	 * Around-advice for the resource-id-plus-attributes overload. It follows the same three-phase
	 * contract as the other create advice methods.
	 */
	private static final Object createAttributesAdvice(Context context, 
		int resid, AudioAttributes audioAttributes, 
		int sessionId, JoinPoint thisJoinPoint, StubPlugin aspectOf, 
		AroundClosure aroundClosure, JoinPoint thisJoinPoint2) {
		
		Object result = null;
		Signature signature = thisJoinPoint2.getSignature();
		Method mymethod = aspectOf.getMethod(signature);
		CtxInvocationHandler myplugin;
		try {
			CtxPluginAnnotation myannotation = aspectOf.getAnnotation(signature);
			if (myannotation == null) {
				return createAttributesBody(context,resid,audioAttributes,sessionId,thisJoinPoint);
			}
			String plugin = myannotation.plugin();
			aspectOf.setHandler(plugin,myannotation);
			myplugin = aspectOf.getHandler(plugin);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+signature.toLongString());
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (myplugin != null) {
			myplugin.invoke(0, aspectOf.obj, mymethod, thisJoinPoint2.getArgs(), aspectOf.getContext());
			Object temp = myplugin.invoke(1, aspectOf.obj, mymethod, thisJoinPoint2.getArgs(), aspectOf.getContext());
			if (temp instanceof Boolean) {
				if ((Boolean)temp) {
					result = createAttributesBody(context,resid,audioAttributes,sessionId,thisJoinPoint);
				}
			} else {
				result = temp;
			}
			myplugin.invoke(2, aspectOf.obj, mymethod, thisJoinPoint2.getArgs(), aspectOf.getContext());
		} else {
			result = createAttributesBody(context,resid,audioAttributes,sessionId,thisJoinPoint);
		}
		return result;
	}
	
	private static final android.media.MediaPlayer createUriBody(Context context, 
		Uri uri,JoinPoint thisJoinPoint) {
		
		return android.media.MediaPlayer.create(context,uri);
	}
	
	/**
	 * Around-advice for the Uri create overload.
	 */
	private static final Object createUriAdvice(Context context, 
		Uri uri, JoinPoint thisJoinPoint, StubPlugin aspectOf, 
		AroundClosure aroundClosure, JoinPoint thisJoinPoint2) {
		
		Object result = null;
		Signature signature = thisJoinPoint2.getSignature();
		Method mymethod = aspectOf.getMethod(signature);
		CtxInvocationHandler myplugin;
		try {
			CtxPluginAnnotation myannotation = aspectOf.getAnnotation(signature);
			if (myannotation == null) {
				return createUriBody(context,uri,thisJoinPoint);
			}
			String plugin = myannotation.plugin();
			aspectOf.setHandler(plugin,myannotation);
			myplugin = aspectOf.getHandler(plugin);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+signature.toLongString());
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (myplugin != null) {
			myplugin.invoke(0, aspectOf.obj, mymethod, thisJoinPoint2.getArgs(), aspectOf.getContext());
			Object temp = myplugin.invoke(1, aspectOf.obj, mymethod, thisJoinPoint2.getArgs(), aspectOf.getContext());
			if (temp instanceof Boolean) {
				if ((Boolean)temp) {
					result = createUriBody(context,uri,thisJoinPoint);
				}
			} else {
				result = temp;
			}
			myplugin.invoke(2, aspectOf.obj, mymethod, thisJoinPoint2.getArgs(), aspectOf.getContext());
		} else {
			result = createUriBody(context,uri,thisJoinPoint);
		}
		return result;
	}
	
	/**
	 * As with attachAuxEffect, the receiver is passed as Object and must be an
	 * android.media.MediaPlayer when the real call runs.
	 */
	@InterceptMethod
	public static void deselectTrack(Object obj, 
		int index) {
		final JoinPoint thisJoinPoint$ =  Factory.makeJP(MediaPlayer.deselectTrackPoint, null, null, obj,Conversions.intObject(index)); 
		MediaPlayer.deselectTrackAdvice(obj, index,thisJoinPoint$,
			localStubPluginAspect(), null, thisJoinPoint$);
	}
	
	private static final void deselectTrackBody(Object obj, 
		int index,JoinPoint thisJoinPoint) {
		
		((android.media.MediaPlayer)obj).deselectTrack(index);
	}
	
	/**
	 * Around-advice for deselectTrack. A non-Boolean phase-1 value is returned here but discarded
	 * by the void wrapper.
	 */
	private static final Object deselectTrackAdvice(Object obj, 
		int index, JoinPoint thisJoinPoint, StubPlugin aspectOf, 
		AroundClosure aroundClosure, JoinPoint thisJoinPoint2) {
		
		Object result = null;
		Signature signature = thisJoinPoint2.getSignature();
		Method mymethod = aspectOf.getMethod(signature);
		CtxInvocationHandler myplugin;
		try {
			CtxPluginAnnotation myannotation = aspectOf.getAnnotation(signature);
			if (myannotation == null) {
				// Real call made directly; null is returned explicitly because the body has no
				// result.
				deselectTrackBody(obj,index,thisJoinPoint);
				return null;
			}
			String plugin = myannotation.plugin();
			aspectOf.setHandler(plugin,myannotation);
			myplugin = aspectOf.getHandler(plugin);
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+signature.toLongString());
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (myplugin != null) {
			myplugin.invoke(0, aspectOf.obj, mymethod, thisJoinPoint2.getArgs(), aspectOf.getContext());
			Object temp = myplugin.invoke(1, aspectOf.obj, mymethod, thisJoinPoint2.getArgs(), aspectOf.getContext());
			if (temp instanceof Boolean) {
				if ((Boolean)temp) {
					deselectTrackBody(obj,index,thisJoinPoint);
				}
			} else {
				result = temp;
			}
			myplugin.invoke(2, aspectOf.obj, mymethod, thisJoinPoint2.getArgs(), aspectOf.getContext());
		} else {
			deselectTrackBody(obj,index,thisJoinPoint);
		}
		return result;
	}
	
	@InterceptMethod
	public static int getAudioSessionId(Object obj) {
		final JoinPoint thisJoinPoint$ =  Factory.makeJP(MediaPlayer.getAudioSessionIdPoint, null, null, obj); 
		// The advice result is unboxed to int. A null result, for example when phase 1 returns
		// false, becomes 0 under Conversions.intValue.
		return Conversions.intValue(MediaPlayer.getAudioSessionIdAdvice(obj,thisJoinPoint$,
			localStubPluginAspect(), null, thisJoinPoint$));
	}
	
	/**
	 * Real call. The receiver must be an android.media.MediaPlayer, or the cast fails.
	 */
	private static final int getAudioSessionIdBody(Object obj,JoinPoint thisJoinPoint) {
		
		return ((android.media.MediaPlayer)obj).getAudioSessionId();
	}
	
}
