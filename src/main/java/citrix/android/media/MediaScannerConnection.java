/*
 * Routes media-scan requests through a "Gallery" policy check before they reach the platform
 * MediaScannerConnection. Each public scanFile hands its arguments to an advised method, which
 * asks PolicyManager whether the feature is blocked. If it is, the advised method logs the
 * intercepted method's name and returns without scanning; otherwise it forwards to a private
 * method that makes the real platform call. The static join-point fields, set once at class load,
 * supply that name for the log. createObject only constructs the platform connection and applies
 * no policy check.
 */
package citrix.android.media;

import android.util.Log;

import citrix.InterceptMethod;

import com.pelvaro.APIContainment.aspects.APIAspect;
import com.pelvaro.APIContainment.policies.PolicyManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

public class MediaScannerConnection {
	@InterceptMethod
	public static android.media.MediaScannerConnection createObject(android.content.Context context, android.media.MediaScannerConnection.MediaScannerConnectionClient client) {
		return new android.media.MediaScannerConnection(context, client);
	}

	/**
	 * Stays null until the static initializer fills it, and the blocked branch dereferences it, so
	 * it must be set before any scan is blocked.
	 */
	private static JoinPoint.StaticPart scanFileObjectJoinPoint = null;
	@InterceptMethod
	public static void scanFile(Object connection, java.lang.String path, java.lang.String mimeType) {
		// The closure argument is null and is never read by the advised method.
		scanFileOnTargetAdvised(connection, path, mimeType, APIAspect.aspectOf(), null, scanFileObjectJoinPoint);
	}

	private static final void scanFileOnTarget(Object connection, java.lang.String path, java.lang.String mimeType) {
						// Throws ClassCastException if anything other than a platform
						// MediaScannerConnection is passed, but only after the policy check has
						// allowed the call.
						android.media.MediaScannerConnection conn = (android.media.MediaScannerConnection)connection;
						conn.scanFile(path, mimeType);
	}

	// Runs the scan only when the Gallery policy does not block it.
	private static final void scanFileOnTargetAdvised(Object connection, java.lang.String path, java.lang.String mimeType, APIAspect aspectOf, AroundClosure closure, JoinPoint.StaticPart joinPoint) {
		Log.d(APIAspect.ajc$inlineAccessFieldGet$com_pelvaro_APIContainment_aspects_APIAspect$com_pelvaro_APIContainment_aspects_APIAspect$TAG(), "Entering aspect: " + "gallery");
		boolean canAllow = true;
		boolean isBlocked;
		// The ClipboardAspect counter is raised only for the policy lookup, and the finally block
		// lowers it even if isBlocked throws, so it cannot stay raised.
		com.pelvaro.APIContainment.aspects.ClipboardAspect.ajc$cflowCounter$0.inc();
		try {
			isBlocked = PolicyManager.isBlocked("Gallery", canAllow);
		} finally {
			com.pelvaro.APIContainment.aspects.ClipboardAspect.ajc$cflowCounter$0.dec();
		}
		if(isBlocked) {
			MethodSignature signature = (MethodSignature) joinPoint.getSignature();
			String methodName = signature.getName();
			Log.d("blocked feature", "Gallery" + " " + methodName);
			// A blocked call returns silently, so the caller cannot tell a skipped scan from one
			// that ran.
			return;
		}
		scanFileOnTarget(connection, path, mimeType);
	}

	private static JoinPoint.StaticPart scanFileContextJoinPoint = null;
	@InterceptMethod
	public static void scanFile(android.content.Context context, java.lang.String[] paths, java.lang.String[] mimeTypes, android.media.MediaScannerConnection.OnScanCompletedListener callback) {
		scanFileOnContextAdvised(context, paths, mimeTypes, callback, APIAspect.aspectOf(), null, scanFileContextJoinPoint);
	}

	private static final void scanFileOnContext(android.content.Context context, java.lang.String[] paths, java.lang.String[] mimeTypes, android.media.MediaScannerConnection.OnScanCompletedListener callback) {
		android.media.MediaScannerConnection.scanFile(context, paths, mimeTypes, callback);
	}

	// Runs the scan only when the Gallery policy does not block it.
	private static final void scanFileOnContextAdvised(android.content.Context context, java.lang.String[] paths, java.lang.String[] mimeTypes, android.media.MediaScannerConnection.OnScanCompletedListener callback, APIAspect aspectOf, AroundClosure closure, JoinPoint.StaticPart joinPoint) {
		Log.d(APIAspect.ajc$inlineAccessFieldGet$com_pelvaro_APIContainment_aspects_APIAspect$com_pelvaro_APIContainment_aspects_APIAspect$TAG(), "Entering aspect: " + "gallery");
		boolean canAllow = true;
		boolean isBlocked;
		com.pelvaro.APIContainment.aspects.ClipboardAspect.ajc$cflowCounter$0.inc();
		try {
			isBlocked = PolicyManager.isBlocked("Gallery", canAllow);
		} finally {
			com.pelvaro.APIContainment.aspects.ClipboardAspect.ajc$cflowCounter$0.dec();
		}
		if(isBlocked) {
			MethodSignature signature = (MethodSignature) joinPoint.getSignature();
			String methodName = signature.getName();
			Log.d("blocked feature", "Gallery" + " " + methodName);
			// Because the scan is skipped, the caller's OnScanCompletedListener is never invoked
			// for a blocked request.
			return;
		}
		scanFileOnContext(context, paths, mimeTypes, callback);
	}

	static {
		// Static initializers run in source order, so this runs after both join-point fields' "=
		// null" initializers; placed above them, it would have its values reset to null.
		initJoinPoints();
	}

	private static void initJoinPoints() {
		Factory factory;
		factory = new Factory("MediaScannerConnection.java", citrix.android.media.MediaScannerConnection.class);
		// Modifier "9" is public (1) plus static (8); the colon-separated parameter types tell
		// this overload apart from the array-taking one below.
		scanFileObjectJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "scanFile", "citrix.android.media.MediaScannerConnection", "java.lang.Object:java.lang.String:java.lang.String", "arg0:arg1:arg2", "", "void"), 0);
		scanFileContextJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "scanFile", "citrix.android.media.MediaScannerConnection", "android.content.Context:[Ljava.lang.String;:[Ljava.lang.String;:android.media.MediaScannerConnection$OnScanCompletedListener", "arg0:arg1:arg2:arg3", "", "void"), 0);
	}

}
