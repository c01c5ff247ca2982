package citrix.android.media;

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
 * Names the plugin whose handler the advice methods look up when this annotation is returned for
 * an intercepted signature.
 */
@CtxPluginAnnotation(plugin="com.pelvaro.MAM.Android.ManagedApp.CtxMediaMonitor")
public class MediaPlayer {

	private static final JoinPoint.StaticPart ajc$tjp_1 = null;

	private static final JoinPoint.StaticPart ajc$tjp_33 = null;

	private static final JoinPoint.StaticPart ajc$tjp_38 = null;

	private static final JoinPoint.StaticPart ajc$tjp_54 = null;

	private static final JoinPoint.StaticPart ajc$tjp_55 = null;

	@InterceptMethod
	public static void setDisplay(Object obj, android.view.SurfaceHolder sh) {
		// The same join point is passed twice: as jp0 for the real call, and as thisJoinPoint for
		// the signature and argument lookup. The closure argument is null and the advice never
		// reads it.
		JoinPoint tjp = Factory.makeJP(ajc$tjp_1,null,null,obj,sh);
		// The advice's return value is dropped, so a replacement value from step 1 has no effect
		// on setDisplay callers.
		setDisplay_aroundBody3$advice(obj,sh,tjp,ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(),null,tjp);
	}
	@InterceptMethod
	public static void setNextMediaPlayer(Object obj, android.media.MediaPlayer player) {
		JoinPoint tjp = Factory.makeJP(ajc$tjp_33,null,null,obj,player);
		// The return value is discarded here as well. A non-Boolean result from step 1 only
		// suppresses the real setNextMediaPlayer call.
		setNextMediaPlayer_aroundBody67$advice(obj,player,tjp,ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(),null,tjp);
	}
	/**
	 * Wraps MediaPlayer.setDataSource(context, uri, headers) with the plugin handler. With no
	 * annotation or no handler the real call runs once and null is returned. Otherwise steps 0, 1
	 * and 2 run in that order. An IOException from the real call propagates to the caller, and
	 * step 2 is then skipped.
	 */
	private static final Object setDataSource_aroundBody21$advice(Object obj, android.content.Context context, android.net.Uri uri, java.util.Map<java.lang.String,java.lang.String> headers, JoinPoint jp0, StubPlugin aspect, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint) throws java.io.IOException
			{
				// Stays null on every path except a non-Boolean result from step 1.
				java.lang.Object myResult = null;

				Signature signature = thisJoinPoint.getSignature();
				// Resolved before the try, so the signature is available to the log line in the
				// catch below.
				Method virtualMethod = aspect.getMethod(signature);

				CtxInvocationHandler handler = null;
				try {
					CtxPluginAnnotation annotation = null;
					annotation = aspect.getAnnotation(signature);
					// With no annotation for this signature, the real method runs directly and no
					// handler step is invoked.
					if (annotation == null) {
						setDataSource_aroundBody20(obj, context, uri, headers, jp0);
						return myResult;
					}
					String plugin = annotation.plugin();
					// Registration happens on every call, before the lookup, and both use the same
					// plugin name.
					aspect.setHandler(plugin, annotation);
					handler = aspect.getHandler(plugin);
					// A missing handler falls back to the real method, so the call is only blocked
					// or replaced when a handler exists.
					if (handler == null) {
						setDataSource_aroundBody20(obj, context, uri, headers, jp0);
						return myResult;
					}

					// The handler is called in steps 0, 1 and 2; a Boolean from step 1 says whether the real method runs.
					handler.invoke(0, aspect.obj, virtualMethod, thisJoinPoint.getArgs(), aspect.getContext());
					Object x = handler.invoke(1, aspect.obj, virtualMethod, thisJoinPoint.getArgs(), aspect.getContext());
					// Only a Boolean decides whether the real method runs: true runs it once and
					// false skips it. A null from step 1 fails the instanceof check, so it is
					// never unboxed; it takes the else branch, skips the real method and leaves
					// the result null.
					if (x instanceof Boolean) {
						Boolean shouldContinue = (Boolean)x;
						if (shouldContinue){
							setDataSource_aroundBody20(obj, context, uri, headers, jp0);
						}
					}
					else {
						// Any non-Boolean object replaces the real call: the real method does not
						// run and this object becomes the return value.
						myResult = x;
					}
					// Runs for every outcome of step 1, but not when an earlier step or the real
					// method throws, since there is no finally.
					handler.invoke(2, aspect.obj, virtualMethod, thisJoinPoint.getArgs(), aspect.getContext());
				}catch (IncompatibleClassChangeError e) {
					// Only IncompatibleClassChangeError is caught. Checked exceptions and other
					// errors pass through unlogged.
					Log.e("MDX-aspects",
							"IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "
									+ signature.toLongString());
					// Rethrown rather than swallowed, so the caller sees the failure instead of a
					// null result.
					throw new IncompatibleClassChangeError(
							"IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
				}

				// Reached after step 2, with null unless step 1 supplied a replacement value.
				return myResult;
			}
	@InterceptMethod
	public static void setLooping(Object obj, boolean looping) {
		// booleanObject boxes the flag so it can sit in the join point's Object argument array
		// that the handler receives.
		JoinPoint tjp = Factory.makeJP(ajc$tjp_38,null,null,obj,org.aspectj.runtime.internal.Conversions.booleanObject(looping));
		// The primitive looping is passed separately so the real call gets the unboxed value.
		setLooping_aroundBody77$advice(obj,looping,tjp,ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(),null,tjp);
	}
	@InterceptMethod
	public static void setOnBufferingUpdateListener(Object obj, android.media.MediaPlayer.OnBufferingUpdateListener bul) {
		// The listener is handed to the handler as given. A null listener is passed through
		// unchanged to the handler and the real call.
		JoinPoint tjp = Factory.makeJP(ajc$tjp_55,null,null,obj,bul);
		setOnBufferingUpdateListener_aroundBody111$advice(obj,bul,tjp,ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(),null,tjp);
	}
	@InterceptMethod
	public static void setOnCompletionListener(Object obj, android.media.MediaPlayer.OnCompletionListener listener) {
		JoinPoint tjp = Factory.makeJP(ajc$tjp_54,null,null,obj,listener);
		setOnCompletionListener_aroundBody109$advice(obj,listener,tjp,ajc$com_pelvaro_APIContainment_aspects_StubPlugin$localAspectOf(),null,tjp);
	}
	private static final void setDataSource_aroundBody22(Object obj, java.lang.String path,
			final org.aspectj.lang.JoinPoint ajc$thisJoinPoint) throws java.io.IOException {
		android.media.MediaPlayer myObj;
		// obj must be an android.media.MediaPlayer, or this cast throws ClassCastException. A null
		// obj passes the cast and fails on the next line.
		myObj = (android.media.MediaPlayer)obj;
		myObj.setDataSource(path);
	}
	/**
	 * Same flow as the Context/Uri variant above, here for setDataSource(String). An IOException
	 * from the real call escapes before step 2.
	 */
	private static final Object setDataSource_aroundBody23$advice(Object obj, java.lang.String path, JoinPoint jp0, StubPlugin aspect, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint) throws java.io.IOException
			{
				java.lang.Object myResult = null;

				Signature signature = thisJoinPoint.getSignature();
				Method virtualMethod = aspect.getMethod(signature);

				CtxInvocationHandler handler = null;
				try {
					CtxPluginAnnotation annotation = null;
					annotation = aspect.getAnnotation(signature);
					if (annotation == null) {
						setDataSource_aroundBody22(obj, path, jp0);
						return myResult;
					}
					String plugin = annotation.plugin();
					aspect.setHandler(plugin, annotation);
					handler = aspect.getHandler(plugin);
					if (handler == null) {
						setDataSource_aroundBody22(obj, path, jp0);
						return myResult;
					}

					handler.invoke(0, aspect.obj, virtualMethod, thisJoinPoint.getArgs(), aspect.getContext());
					Object x = handler.invoke(1, aspect.obj, virtualMethod, thisJoinPoint.getArgs(), aspect.getContext());
					if (x instanceof Boolean) {
						Boolean shouldContinue = (Boolean)x;
						if (shouldContinue){
							setDataSource_aroundBody22(obj, path, jp0);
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
	private static final void setDataSource_aroundBody24(Object obj, java.io.FileDescriptor fd,
			final org.aspectj.lang.JoinPoint ajc$thisJoinPoint) throws java.io.IOException {
		android.media.MediaPlayer myObj;
		myObj = (android.media.MediaPlayer)obj;
		myObj.setDataSource(fd);
	}
	/**
	 * Same flow, for setDataSource(FileDescriptor). The descriptor reaches the handler and the
	 * real call as the same reference.
	 */
	private static final Object setDataSource_aroundBody25$advice(Object obj, java.io.FileDescriptor fd, JoinPoint jp0, StubPlugin aspect, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint) throws java.io.IOException
			{
				java.lang.Object myResult = null;

				Signature signature = thisJoinPoint.getSignature();
				Method virtualMethod = aspect.getMethod(signature);

				CtxInvocationHandler handler = null;
				try {
					CtxPluginAnnotation annotation = null;
					annotation = aspect.getAnnotation(signature);
					if (annotation == null) {
						setDataSource_aroundBody24(obj, fd, jp0);
						return myResult;
					}
					String plugin = annotation.plugin();
					aspect.setHandler(plugin, annotation);
					handler = aspect.getHandler(plugin);
					if (handler == null) {
						setDataSource_aroundBody24(obj, fd, jp0);
						return myResult;
					}

					handler.invoke(0, aspect.obj, virtualMethod, thisJoinPoint.getArgs(), aspect.getContext());
					Object x = handler.invoke(1, aspect.obj, virtualMethod, thisJoinPoint.getArgs(), aspect.getContext());
					if (x instanceof Boolean) {
						Boolean shouldContinue = (Boolean)x;
						if (shouldContinue){
							setDataSource_aroundBody24(obj, fd, jp0);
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
	private static final void setDataSource_aroundBody26(Object obj, java.io.FileDescriptor fd, long offset,
			long length, final org.aspectj.lang.JoinPoint ajc$thisJoinPoint) throws java.io.IOException {
		android.media.MediaPlayer myObj;
		myObj = (android.media.MediaPlayer)obj;
		// offset and length are passed through unchanged; no range check happens on this side.
		myObj.setDataSource(fd, offset, length);
	}
	/**
	 * Same flow, for the ranged FileDescriptor variant. The two long arguments reach the handler
	 * boxed inside getArgs().
	 */
	private static final Object setDataSource_aroundBody27$advice(Object obj, java.io.FileDescriptor fd, long offset, long length, JoinPoint jp0, StubPlugin aspect, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint) throws java.io.IOException
			{
				java.lang.Object myResult = null;

				Signature signature = thisJoinPoint.getSignature();
				Method virtualMethod = aspect.getMethod(signature);

				CtxInvocationHandler handler = null;
				try {
					CtxPluginAnnotation annotation = null;
					annotation = aspect.getAnnotation(signature);
					if (annotation == null) {
						setDataSource_aroundBody26(obj, fd, offset, length, jp0);
						return myResult;
					}
					String plugin = annotation.plugin();
					aspect.setHandler(plugin, annotation);
					handler = aspect.getHandler(plugin);
					if (handler == null) {
						setDataSource_aroundBody26(obj, fd, offset, length, jp0);
						return myResult;
					}

					handler.invoke(0, aspect.obj, virtualMethod, thisJoinPoint.getArgs(), aspect.getContext());
					Object x = handler.invoke(1, aspect.obj, virtualMethod, thisJoinPoint.getArgs(), aspect.getContext());
					if (x instanceof Boolean) {
						Boolean shouldContinue = (Boolean)x;
						if (shouldContinue){
							setDataSource_aroundBody26(obj, fd, offset, length, jp0);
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
	private static final void setDataSource_aroundBody28(Object obj, android.media.MediaDataSource dataSource, final org.aspectj.lang.JoinPoint ajc$thisJoinPoint) {
		android.media.MediaPlayer myObj;
		myObj = (android.media.MediaPlayer)obj;
		myObj.setDataSource(dataSource);
	}
	/**
	 * Same flow, for setDataSource(MediaDataSource). This variant declares no IOException, so only
	 * unchecked failures can escape the real call.
	 */
	private static final Object setDataSource_aroundBody29$advice(Object obj, android.media.MediaDataSource dataSource, JoinPoint jp0, StubPlugin aspect, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint)
			{
				java.lang.Object myResult = null;

				Signature signature = thisJoinPoint.getSignature();
				Method virtualMethod = aspect.getMethod(signature);

				CtxInvocationHandler handler = null;
				try {
					CtxPluginAnnotation annotation = null;
					annotation = aspect.getAnnotation(signature);
					if (annotation == null) {
						setDataSource_aroundBody28(obj, dataSource, jp0);
						return myResult;
					}
					String plugin = annotation.plugin();
					aspect.setHandler(plugin, annotation);
					handler = aspect.getHandler(plugin);
					if (handler == null) {
						setDataSource_aroundBody28(obj, dataSource, jp0);
						return myResult;
					}

					handler.invoke(0, aspect.obj, virtualMethod, thisJoinPoint.getArgs(), aspect.getContext());
					Object x = handler.invoke(1, aspect.obj, virtualMethod, thisJoinPoint.getArgs(), aspect.getContext());
					if (x instanceof Boolean) {
						Boolean shouldContinue = (Boolean)x;
						if (shouldContinue){
							setDataSource_aroundBody28(obj, dataSource, jp0);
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
	private static final void setDisplay_aroundBody2(Object obj, android.view.SurfaceHolder sh,
			final org.aspectj.lang.JoinPoint ajc$thisJoinPoint) {
		android.media.MediaPlayer myObj;
		myObj = (android.media.MediaPlayer)obj;
		myObj.setDisplay(sh);
	}
	/**
	 * Same flow, for setDisplay. A null SurfaceHolder is passed through to the handler and to the
	 * real call alike.
	 */
	private static final Object setDisplay_aroundBody3$advice(Object obj, android.view.SurfaceHolder sh, JoinPoint jp0, StubPlugin aspect, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint)
			{
				java.lang.Object myResult = null;

				Signature signature = thisJoinPoint.getSignature();
				Method virtualMethod = aspect.getMethod(signature);

				CtxInvocationHandler handler = null;
				try {
					CtxPluginAnnotation annotation = null;
					annotation = aspect.getAnnotation(signature);
					if (annotation == null) {
						setDisplay_aroundBody2(obj, sh, jp0);
						return myResult;
					}
					String plugin = annotation.plugin();
					aspect.setHandler(plugin, annotation);
					handler = aspect.getHandler(plugin);
					if (handler == null) {
						setDisplay_aroundBody2(obj, sh, jp0);
						return myResult;
					}

					handler.invoke(0, aspect.obj, virtualMethod, thisJoinPoint.getArgs(), aspect.getContext());
					Object x = handler.invoke(1, aspect.obj, virtualMethod, thisJoinPoint.getArgs(), aspect.getContext());
					if (x instanceof Boolean) {
						Boolean shouldContinue = (Boolean)x;
						if (shouldContinue){
							setDisplay_aroundBody2(obj, sh, jp0);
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
	private static final void setLooping_aroundBody76(Object obj, boolean looping,
			final org.aspectj.lang.JoinPoint ajc$thisJoinPoint) {
		android.media.MediaPlayer myObj;
		myObj = (android.media.MediaPlayer)obj;
		myObj.setLooping(looping);
	}
	/**
	 * Same flow, for setLooping. The handler sees the boxed flag through getArgs(), while the real
	 * call uses the primitive parameter.
	 */
	private static final Object setLooping_aroundBody77$advice(Object obj, boolean looping, JoinPoint jp0, StubPlugin aspect, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint)
			{
				java.lang.Object myResult = null;

				Signature signature = thisJoinPoint.getSignature();
				Method virtualMethod = aspect.getMethod(signature);

				CtxInvocationHandler handler = null;
				try {
					CtxPluginAnnotation annotation = null;
					annotation = aspect.getAnnotation(signature);
					if (annotation == null) {
						setLooping_aroundBody76(obj, looping, jp0);
						return myResult;
					}
					String plugin = annotation.plugin();
					aspect.setHandler(plugin, annotation);
					handler = aspect.getHandler(plugin);
					if (handler == null) {
						setLooping_aroundBody76(obj, looping, jp0);
						return myResult;
					}

					handler.invoke(0, aspect.obj, virtualMethod, thisJoinPoint.getArgs(), aspect.getContext());
					Object x = handler.invoke(1, aspect.obj, virtualMethod, thisJoinPoint.getArgs(), aspect.getContext());
					if (x instanceof Boolean) {
						Boolean shouldContinue = (Boolean)x;
						if (shouldContinue){
							setLooping_aroundBody76(obj, looping, jp0);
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
	private static final void setNextMediaPlayer_aroundBody66(Object obj, android.media.MediaPlayer next,
			final org.aspectj.lang.JoinPoint ajc$thisJoinPoint) {
		android.media.MediaPlayer myObj;
		myObj = (android.media.MediaPlayer)obj;
		myObj.setNextMediaPlayer(next);
	}
	/**
	 * Same flow, for setNextMediaPlayer. Only obj is cast, so player may be null and is passed
	 * through as given.
	 */
	private static final Object setNextMediaPlayer_aroundBody67$advice(Object obj, android.media.MediaPlayer player, JoinPoint jp0, StubPlugin aspect, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint)
			{
				java.lang.Object myResult = null;

				Signature signature = thisJoinPoint.getSignature();
				Method virtualMethod = aspect.getMethod(signature);

				CtxInvocationHandler handler = null;
				try {
					CtxPluginAnnotation annotation = null;
					annotation = aspect.getAnnotation(signature);
					if (annotation == null) {
						setNextMediaPlayer_aroundBody66(obj, player, jp0);
						return myResult;
					}
					String plugin = annotation.plugin();
					aspect.setHandler(plugin, annotation);
					handler = aspect.getHandler(plugin);
					if (handler == null) {
						setNextMediaPlayer_aroundBody66(obj, player, jp0);
						return myResult;
					}

					handler.invoke(0, aspect.obj, virtualMethod, thisJoinPoint.getArgs(), aspect.getContext());
					Object x = handler.invoke(1, aspect.obj, virtualMethod, thisJoinPoint.getArgs(), aspect.getContext());
					if (x instanceof Boolean) {
						Boolean shouldContinue = (Boolean)x;
						if (shouldContinue){
							setNextMediaPlayer_aroundBody66(obj, player, jp0);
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
	private static final void setOnBufferingUpdateListener_aroundBody110(Object obj, android.media.MediaPlayer.OnBufferingUpdateListener bul,
			final org.aspectj.lang.JoinPoint ajc$thisJoinPoint) {
		android.media.MediaPlayer myObj;
		myObj = (android.media.MediaPlayer)obj;
		myObj.setOnBufferingUpdateListener(bul);
	}
	/**
	 * Same flow, for setOnBufferingUpdateListener. The parameter name differs from the public
	 * wrapper, but it is the same listener object.
	 */
	private static final Object setOnBufferingUpdateListener_aroundBody111$advice(Object obj, android.media.MediaPlayer.OnBufferingUpdateListener bufferingUpdateListener, JoinPoint jp0, StubPlugin aspect, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint)
			{
				java.lang.Object myResult = null;

				Signature signature = thisJoinPoint.getSignature();
				Method virtualMethod = aspect.getMethod(signature);

				CtxInvocationHandler handler = null;
				try {
					CtxPluginAnnotation annotation = null;
					annotation = aspect.getAnnotation(signature);
					if (annotation == null) {
						setOnBufferingUpdateListener_aroundBody110(obj, bufferingUpdateListener, jp0);
						return myResult;
					}
					String plugin = annotation.plugin();
					aspect.setHandler(plugin, annotation);
					handler = aspect.getHandler(plugin);
					if (handler == null) {
						setOnBufferingUpdateListener_aroundBody110(obj, bufferingUpdateListener, jp0);
						return myResult;
					}

					handler.invoke(0, aspect.obj, virtualMethod, thisJoinPoint.getArgs(), aspect.getContext());
					Object x = handler.invoke(1, aspect.obj, virtualMethod, thisJoinPoint.getArgs(), aspect.getContext());
					if (x instanceof Boolean) {
						Boolean shouldContinue = (Boolean)x;
						if (shouldContinue){
							setOnBufferingUpdateListener_aroundBody110(obj, bufferingUpdateListener, jp0);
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
	private static final void setOnCompletionListener_aroundBody108(Object obj, android.media.MediaPlayer.OnCompletionListener listener,
			final org.aspectj.lang.JoinPoint ajc$thisJoinPoint) {
		android.media.MediaPlayer myObj;
		myObj = (android.media.MediaPlayer)obj;
		myObj.setOnCompletionListener(listener);
	}
}
