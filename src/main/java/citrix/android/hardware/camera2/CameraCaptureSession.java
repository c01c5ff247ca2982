/*
 * Routes four capture-session calls through a policy gate before they reach the platform
 * CameraCaptureSession. Each public static entry takes the session as a plain Object plus the
 * platform arguments. It hands them, with its prebuilt join point, to a matching Advice method and
 * unboxes the Object result to int. The Advice logs entry and asks PolicyManager whether "Camera"
 * is blocked while ClipboardAspect.ajc$cflowCounter$0 is raised. It then either logs the method
 * name and yields -1, or calls the Impl method, which casts the session and forwards to the
 * platform.
 */
package citrix.android.hardware.camera2;

import android.hardware.camera2.CameraAccessException;
import android.util.Log;

import citrix.InterceptMethod;

import com.pelvaro.APIContainment.aspects.APIAspect;
import com.pelvaro.APIContainment.aspects.ClipboardAspect;
import com.pelvaro.APIContainment.policies.PolicyManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class CameraCaptureSession {

	/**
	 * One static part per intercepted method, each assigned exactly once in the static block
	 * below; at run time only getSignature().getName() is read from them, so the name string given
	 * to makeMethodSig decides the logged text.
	 */
	private static final JoinPoint.StaticPart captureJoinPoint;
	private static final JoinPoint.StaticPart captureBurstJoinPoint;
	private static final JoinPoint.StaticPart setRepeatingRequestJoinPoint;
	private static final JoinPoint.StaticPart setRepeatingBurstJoinPoint;

	// Join point descriptors whose signature names appear in the blocked-feature log
	static {
		// The factory records this file name and class as the source location for every static
		// part it makes.
		Factory factory = new Factory("CameraCaptureSession.java", CameraCaptureSession.class);
		// The colon-separated strings list parameter types and names in call order, followed by
		// the declared exception and the return type; they mirror the public capture entry and
		// should be edited together with it if that signature changes.
		captureJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("9", "capture", "citrix.android.hardware.camera2.CameraCaptureSession",
				"java.lang.Object:android.hardware.camera2.CaptureRequest:android.hardware.camera2.CameraCaptureSession$CaptureCallback:android.os.Handler",
				"arg0:arg1:arg2:arg3", "android.hardware.camera2.CameraAccessException", "int"), 0);
		// List appears as the raw type here, matching the untyped list parameter of the
		// captureBurst entry.
		captureBurstJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("9", "captureBurst", "citrix.android.hardware.camera2.CameraCaptureSession",
				"java.lang.Object:java.util.List:android.hardware.camera2.CameraCaptureSession$CaptureCallback:android.os.Handler",
				"arg0:arg1:arg2:arg3", "android.hardware.camera2.CameraAccessException", "int"), 0);
		setRepeatingRequestJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("9", "setRepeatingRequest",
				"citrix.android.hardware.camera2.CameraCaptureSession",
				"java.lang.Object:android.hardware.camera2.CaptureRequest:android.hardware.camera2.CameraCaptureSession$CaptureCallback:android.os.Handler",
				"arg0:arg1:arg2:arg3", "android.hardware.camera2.CameraAccessException", "int"), 0);
		// setRepeatingBurst has the same list-based parameter shape as captureBurst, so its
		// descriptor differs from that one only in the method name.
		setRepeatingBurstJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("9", "setRepeatingBurst", "citrix.android.hardware.camera2.CameraCaptureSession",
				"java.lang.Object:java.util.List:android.hardware.camera2.CameraCaptureSession$CaptureCallback:android.os.Handler",
				"arg0:arg1:arg2:arg3", "android.hardware.camera2.CameraAccessException", "int"), 0);
	}

	/**
	 * Entry for a single capture. A blocked call returns -1 without touching the session, so this
	 * call fires no callback on listenerRef; otherwise the platform's return value passes through
	 * unchanged and any CameraAccessException propagates. A non-session object fails with
	 * ClassCastException inside captureImpl, and only once the policy has allowed the call.
	 */
	@InterceptMethod
	public static int capture (final java.lang.Object captureSessionRef,
								final android.hardware.camera2.CaptureRequest requestRef,
								final android.hardware.camera2.CameraCaptureSession.CaptureCallback listenerRef,
								final android.os.Handler handlerRef) throws CameraAccessException{
		// The advice returns a boxed Integer, which Conversions.intValue unboxes, so a blocked
		// call yields -1 here.
		return Conversions.intValue(captureAdvice(captureSessionRef, requestRef, listenerRef, handlerRef, APIAspect.aspectOf(), null, captureJoinPoint));
	}

	/**
	 * Reached only when the policy allows the call; the cast assumes callers pass a platform
	 * CameraCaptureSession.
	 */
	private static final int captureImpl(final java.lang.Object captureSessionRef,
								 final android.hardware.camera2.CaptureRequest requestRef,
								 final android.hardware.camera2.CameraCaptureSession.CaptureCallback listenerRef,
								 final android.os.Handler handlerRef)throws CameraAccessException{
		return ((android.hardware.camera2.CameraCaptureSession) captureSessionRef).capture(requestRef,
				listenerRef, handlerRef);
	}

	/**
	 * Gate shape shared by all four entries: log, query the policy, then refuse or forward. It
	 * returns Object so that the literal -1 (autoboxed) and the boxed platform result both travel
	 * back to the entry the same way.
	 */
	private static final Object captureAdvice(final java.lang.Object captureSessionRef,
													final android.hardware.camera2.CaptureRequest requestRef,
													final android.hardware.camera2.CameraCaptureSession.CaptureCallback listenerRef,
													final android.os.Handler handlerRef,
													final APIAspect aspectOfClass,
													final org.aspectj.runtime.internal.AroundClosure beforeClosure,
													final JoinPoint.StaticPart originalJoinPoint) throws CameraAccessException {
		Log.d(APIAspect.ajc$inlineAccessFieldGet$com_pelvaro_APIContainment_aspects_APIAspect$com_pelvaro_APIContainment_aspects_APIAspect$TAG(),
				"Entering aspect: camera2");
		MethodSignature mthdSignature = (MethodSignature)originalJoinPoint.getSignature();
		// The counter is raised only around the policy query and lowered in finally, so it returns
		// to its prior value even if isBlocked throws; moving the dec out of the finally would
		// leave it raised after an exception.
		ClipboardAspect.ajc$cflowCounter$0.inc();
		boolean blocked;
		try {
			blocked = PolicyManager.isBlocked("Camera", true);
		} finally {
			ClipboardAspect.ajc$cflowCounter$0.dec();
		}
		if (blocked) {
			// For this join point getName() is "capture", so the logged message reads "Camera
			// capture".
			String displayMessage = "Camera "+mthdSignature.getName();
			Log.d("blocked feature",displayMessage);
			return -1;
		}else {
			// Any CameraAccessException from the platform passes up uncaught, and the counter was
			// already lowered before this point.
			return Conversions.intObject(captureImpl(captureSessionRef,requestRef, listenerRef, handlerRef));
		}
	}

	@InterceptMethod
	public static int captureBurst (final java.lang.Object captureSessionRef,
			final java.util.List requestsRef,
			final android.hardware.camera2.CameraCaptureSession.CaptureCallback listenerRef,
			final android.os.Handler handlerRef) throws CameraAccessException{
		return Conversions.intValue(captureBurstAdvice(captureSessionRef, requestsRef, listenerRef, handlerRef, APIAspect.aspectOf(), null, captureBurstJoinPoint));
	}

	private static final int captureBurstImpl(final java.lang.Object captureSessionRef,
			final java.util.List requestsRef,
			final android.hardware.camera2.CameraCaptureSession.CaptureCallback listenerRef,
			final android.os.Handler handlerRef) throws CameraAccessException{
		// The unchecked cast checks nothing about the list's elements, so a list holding other
		// types is not rejected here and fails only where the platform uses those elements.
		return ((android.hardware.camera2.CameraCaptureSession) captureSessionRef).captureBurst((java.util.List<android.hardware.camera2.CaptureRequest>) requestsRef,
				listenerRef,
				handlerRef);
	}

	private static final Object captureBurstAdvice(final java.lang.Object captureSessionRef,
														  final java.util.List requestsRef,
														  final android.hardware.camera2.CameraCaptureSession.CaptureCallback listenerRef,
														  final android.os.Handler handlerRef,
														  final APIAspect aspectOfClass,
														  final org.aspectj.runtime.internal.AroundClosure beforeClosure,
														  final JoinPoint.StaticPart originalJoinPoint) throws CameraAccessException {
		Log.d(APIAspect.ajc$inlineAccessFieldGet$com_pelvaro_APIContainment_aspects_APIAspect$com_pelvaro_APIContainment_aspects_APIAspect$TAG(),
				"Entering aspect: camera2");
		MethodSignature mthdSignature = (MethodSignature)originalJoinPoint.getSignature();
		ClipboardAspect.ajc$cflowCounter$0.inc();
		boolean blocked;
		try {
			blocked = PolicyManager.isBlocked("Camera", true);
		} finally {
			ClipboardAspect.ajc$cflowCounter$0.dec();
		}
		if (blocked) {
			// A refused burst is logged as "Camera captureBurst".
			String displayMessage = "Camera "+mthdSignature.getName();
			Log.d("blocked feature",displayMessage);
			return -1;
		}else {
			return Conversions.intObject(captureBurstImpl(captureSessionRef, requestsRef, listenerRef, handlerRef));
		}
	}

	/**
	 * Repeating-burst entry. When it is refused, the session is not called at all, so any
	 * repeating request the session already had is left as it was.
	 */
	@InterceptMethod
	public static int setRepeatingBurst (final java.lang.Object captureSessionRef,
			final java.util.List requestsRef,
			final android.hardware.camera2.CameraCaptureSession.CaptureCallback listenerRef,
			final android.os.Handler handlerRef) throws CameraAccessException{
		return Conversions.intValue(setRepeatingBurstAdvice(captureSessionRef, requestsRef, listenerRef, handlerRef, APIAspect.aspectOf(), null, setRepeatingBurstJoinPoint));
	}

	private static final int setRepeatingBurstImpl(final java.lang.Object captureSessionRef,
			final java.util.List requestsRef,
			final android.hardware.camera2.CameraCaptureSession.CaptureCallback listenerRef,
			final android.os.Handler handlerRef) throws CameraAccessException{
		return ((android.hardware.camera2.CameraCaptureSession) captureSessionRef).setRepeatingBurst((java.util.List<android.hardware.camera2.CaptureRequest>) requestsRef,
				listenerRef,
				handlerRef);
	}

	private static final Object setRepeatingBurstAdvice(final java.lang.Object captureSessionRef,
												   final java.util.List requestsRef,
												   final android.hardware.camera2.CameraCaptureSession.CaptureCallback listenerRef,
												   final android.os.Handler handlerRef,
												   final APIAspect aspectOfClass,
												   final org.aspectj.runtime.internal.AroundClosure beforeClosure,
												   final JoinPoint.StaticPart originalJoinPoint) throws CameraAccessException {
		Log.d(APIAspect.ajc$inlineAccessFieldGet$com_pelvaro_APIContainment_aspects_APIAspect$com_pelvaro_APIContainment_aspects_APIAspect$TAG(),
				"Entering aspect: camera2");
		MethodSignature mthdSignature = (MethodSignature)originalJoinPoint.getSignature();
		ClipboardAspect.ajc$cflowCounter$0.inc();
		boolean blocked;
		try {
			blocked = PolicyManager.isBlocked("Camera", true);
		} finally {
			ClipboardAspect.ajc$cflowCounter$0.dec();
		}
		if (blocked) {
			String displayMessage = "Camera "+mthdSignature.getName();
			Log.d("blocked feature",displayMessage);
			return -1;
		}else {
			return Conversions.intObject(setRepeatingBurstImpl(captureSessionRef, requestsRef, listenerRef, handlerRef));
		}
	}

	/**
	 * Repeating-request entry, gated like the others; a refusal returns -1 and leaves the
	 * session's current repeating state untouched.
	 */
	@InterceptMethod
	public static int setRepeatingRequest (final java.lang.Object captureSessionRef,
			final android.hardware.camera2.CaptureRequest requestRef,
			final android.hardware.camera2.CameraCaptureSession.CaptureCallback listenerRef,
			final android.os.Handler handlerRef) throws CameraAccessException{
		return Conversions.intValue(setRepeatingRequestAdvice(captureSessionRef, requestRef, listenerRef, handlerRef, APIAspect.aspectOf(), null, setRepeatingRequestJoinPoint));
	}

	private static final int setRepeatingRequestImpl(final java.lang.Object captureSessionRef,
			final android.hardware.camera2.CaptureRequest requestRef,
			final android.hardware.camera2.CameraCaptureSession.CaptureCallback listenerRef,
			final android.os.Handler handlerRef) throws CameraAccessException{
		return ((android.hardware.camera2.CameraCaptureSession) captureSessionRef).setRepeatingRequest(requestRef,
				listenerRef,
				handlerRef);
	}

	private static final Object setRepeatingRequestAdvice(final java.lang.Object captureSessionRef,
													 final android.hardware.camera2.CaptureRequest requestRef,
													 final android.hardware.camera2.CameraCaptureSession.CaptureCallback listenerRef,
													 final android.os.Handler handlerRef,
													 final APIAspect aspectOfClass,
													 final org.aspectj.runtime.internal.AroundClosure beforeClosure,
													 final JoinPoint.StaticPart originalJoinPoint) throws CameraAccessException {
		Log.d(APIAspect.ajc$inlineAccessFieldGet$com_pelvaro_APIContainment_aspects_APIAspect$com_pelvaro_APIContainment_aspects_APIAspect$TAG(),
				"Entering aspect: camera2");
		MethodSignature mthdSignature = (MethodSignature)originalJoinPoint.getSignature();
		ClipboardAspect.ajc$cflowCounter$0.inc();
		boolean blocked;
		try {
			blocked = PolicyManager.isBlocked("Camera", true);
		} finally {
			ClipboardAspect.ajc$cflowCounter$0.dec();
		}
		if (blocked) {
			String displayMessage = "Camera "+mthdSignature.getName();
			Log.d("blocked feature",displayMessage);
			return -1;
		}else {
			// Boxes the platform return value for the trip back to setRepeatingRequest, which
			// unboxes it again.
			return Conversions.intObject(setRepeatingRequestImpl(captureSessionRef, requestRef, listenerRef, handlerRef));
		}
	}

}
