/*
 * Wraps calls to Android's location manager as static methods that take the manager as an untyped
 * Object first argument, cast it to android.location.LocationManager and forward to it. Calls that
 * register for or return location data pass through a gate that asks PolicyManager whether
 * "Location" is blocked; if it is, they log the method name and skip the platform call. The other
 * calls (provider queries, removals, test providers, extra commands) forward with no check. Most
 * gated calls go through a private helper that receives a join point built in initJoinPoints and
 * runs the check itself. The listener-based requestLocationUpdates overloads instead pass a
 * closure to APIAspect's around advice, which decides whether it runs.
 */
package citrix.android.location;

import android.app.PendingIntent;
import android.location.Criteria;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationProvider;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import citrix.InterceptMethod;

import com.pelvaro.APIContainment.aspects.APIAspect;
import com.pelvaro.APIContainment.aspects.ClipboardAspect;
import com.pelvaro.APIContainment.policies.PolicyManager;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * All wrapper methods are static and take the target manager as their first argument, so the class
 * keeps no per-instance state.
 */
public class LocationManager {
	/**
	 * Same values as the same-named constants on android.location.LocationManager, so callers can
	 * name providers, intent extras keys and broadcast actions through this class.
	 */
	public static final String GPS_PROVIDER = "gps";
	public static final String KEY_LOCATION_CHANGED = "location";
	public static final String KEY_PROVIDER_ENABLED = "providerEnabled";
	public static final String KEY_PROXIMITY_ENTERING = "entering";
	public static final String KEY_STATUS_CHANGED = "status";
	public static final String MODE_CHANGED_ACTION = "android.location.MODE_CHANGED";
	public static final String NETWORK_PROVIDER = "network";
	public static final String PASSIVE_PROVIDER = "passive";
	public static final String PROVIDERS_CHANGED_ACTION = "android.location.PROVIDERS_CHANGED";
	/**
	 * Each static part describes one gated public method; the helpers read only its name, for the
	 * blocked log line. Index to method: 0 and 1 are the PendingIntent requestLocationUpdates
	 * overloads (provider, then Criteria), 2 to 5 the requestSingleUpdate overloads, 6
	 * addProximityAlert, 7 getLastKnownLocation, 8 addGpsStatusListener, 9 addNmeaListener.
	 */
	private static JoinPoint.StaticPart joinPoint0 = null;
	private static JoinPoint.StaticPart joinPoint1 = null;
	private static JoinPoint.StaticPart joinPoint2 = null;
	private static JoinPoint.StaticPart joinPoint3 = null;
	private static JoinPoint.StaticPart joinPoint4 = null;
	private static JoinPoint.StaticPart joinPoint5 = null;
	private static JoinPoint.StaticPart joinPoint6 = null;
	private static JoinPoint.StaticPart joinPoint7 = null;
	private static JoinPoint.StaticPart joinPoint8 = null;
	private static JoinPoint.StaticPart joinPoint9 = null;

	static {
		// Static initializers run in textual order, so this runs after the "= null" initializers
		// above. If this block were moved above those declarations, they would reset the join
		// points to null, and each gated helper would then fail on joinPoint.getSignature().
		initJoinPoints();
	}

	@InterceptMethod
	public static boolean addGpsStatusListener(Object locationmanager, GpsStatus.Listener listener) {
		// The helper returns a Boolean, or null when blocked; AspectJ's Conversions.booleanValue
		// turns null into false, so a blocked caller sees the listener as not added.
		return Conversions.booleanValue(addGpsStatusListener
		(locationmanager, listener, APIAspect.aspectOf(), null, joinPoint8));
	}

	/**
	 * Performs the real platform call; a first argument that is not a platform LocationManager
	 * fails here with ClassCastException.
	 */
	private static final boolean addGpsStatusListenerTarget(Object locationmanager, GpsStatus.Listener listener) {
		return ((android.location.LocationManager) locationmanager)
		.addGpsStatusListener(listener);
	}

	/**
	 * Gate used in the same shape by every helper that takes a JoinPoint.StaticPart. It logs entry
	 * and looks up the policy. It then either logs the method name and returns null, or calls the
	 * matching Target method and returns its result as an Object.
	 */
	private static final Object addGpsStatusListener(final Object locationmanager,
			final GpsStatus.Listener listener, final APIAspect objectOfAspect,
			final AroundClosure linkClosure, final JoinPoint.StaticPart joinPoint) {
		// The tag is read from APIAspect, so these entries appear under the aspect's own log tag.
		Log.d(APIAspect.ajc$inlineAccessFieldGet$com_pelvaro_APIContainment_aspects_APIAspect$com_pelvaro_APIContainment_aspects_APIAspect$TAG(),
				"Entering aspect: location");
		// The cast holds because initJoinPoints builds every static part with makeMethodSig.
		MethodSignature methodsignature = (MethodSignature) joinPoint.getSignature();
		// the policy lookup runs inside the clipboard aspect's control-flow counter
		ClipboardAspect.ajc$cflowCounter$0.inc();
		// Declared outside the try so that the finally can wrap only the lookup while the result
		// stays usable below.
		boolean blocked;
		try {
			blocked = PolicyManager.isBlocked("Location", true);
		} finally {
			// The finally keeps the counter balanced even if isBlocked throws; a count left raised
			// would keep ClipboardAspect's control-flow test true for later code.
			ClipboardAspect.ajc$cflowCounter$0.dec();
		}
		if (blocked) {
			// For this helper the message reads "Location addGpsStatusListener", taken from
			// joinPoint8's signature.
			Log.d("blocked feature", "Location " + methodsignature.getName());
			return null;
		}
		// Boxed because the helper's return type is Object, which lets the null branch above share
		// it.
		return Conversions.booleanObject(addGpsStatusListenerTarget(locationmanager, listener));
	}

	@InterceptMethod
	public static boolean addNmeaListener(Object locationmanager, GpsStatus.NmeaListener nmealistener) {
		// Same route as addGpsStatusListener, with joinPoint9; a blocked call returns false to the
		// caller.
		return Conversions.booleanValue(addNmeaListener
		(locationmanager, nmealistener, APIAspect.aspectOf(), null, joinPoint9));
	}

	/**
	 * Real platform registration of the NMEA listener, reached only when the policy lookup in the
	 * helper below says not blocked.
	 */
	private static final boolean addNmeaListenerTarget(Object locationmanager, GpsStatus.NmeaListener nmealistener) {
		return ((android.location.LocationManager) locationmanager)
		.addNmeaListener(nmealistener);
	}

	private static final Object addNmeaListener(final Object locationmanager,
			final GpsStatus.NmeaListener nmealistener, final APIAspect objectOfAspect,
			final AroundClosure linkClosure, final JoinPoint.StaticPart joinPoint) {
		Log.d(APIAspect.ajc$inlineAccessFieldGet$com_pelvaro_APIContainment_aspects_APIAspect$com_pelvaro_APIContainment_aspects_APIAspect$TAG(),
				"Entering aspect: location");
		MethodSignature methodsignature = (MethodSignature) joinPoint.getSignature();
		// Raised around the lookup and lowered in the finally, as in the GPS status helper.
		ClipboardAspect.ajc$cflowCounter$0.inc();
		boolean blocked;
		try {
			blocked = PolicyManager.isBlocked("Location", true);
		} finally {
			ClipboardAspect.ajc$cflowCounter$0.dec();
		}
		if (blocked) {
			// Logs "Location addNmeaListener" and skips registration.
			Log.d("blocked feature", "Location " + methodsignature.getName());
			return null;
		}
		// Boxed so that the null branch and this branch share the Object return type.
		return Conversions.booleanObject(addNmeaListenerTarget(locationmanager, nmealistener));
	}

	@InterceptMethod
	public static void addProximityAlert(Object locationmanager, double latitude, double longitude,
			float radius, long expiration, PendingIntent pendingintent) {
		// The helper's Object result is null on both paths and is dropped here, since this wrapper
		// is void.
		addProximityAlert(locationmanager, latitude,
				longitude, radius, expiration, pendingintent, APIAspect.aspectOf(), null, joinPoint6);
	}

	/**
	 * Forwards the alert's centre, radius, expiration and intent unchanged to the platform.
	 */
	private static final void addProximityAlertTarget(Object locationmanager, double latitude,
			double longitude, float radius, long expiration, PendingIntent pendingintent) {
		((android.location.LocationManager) locationmanager).addProximityAlert(latitude, longitude,
				radius, expiration, pendingintent);
	}

	private static final Object addProximityAlert(final Object locationmanager,
			final double latitude, final double longitude, final float radius, final long expiration,
			final PendingIntent pendingintent, final APIAspect objectOfAspect,
			final AroundClosure linkClosure, final JoinPoint.StaticPart joinPoint) {
		Log.d(APIAspect.ajc$inlineAccessFieldGet$com_pelvaro_APIContainment_aspects_APIAspect$com_pelvaro_APIContainment_aspects_APIAspect$TAG(),
				"Entering aspect: location");
		MethodSignature methodsignature = (MethodSignature) joinPoint.getSignature();
		ClipboardAspect.ajc$cflowCounter$0.inc();
		boolean blocked;
		try {
			blocked = PolicyManager.isBlocked("Location", true);
		} finally {
			ClipboardAspect.ajc$cflowCounter$0.dec();
		}
		// When blocked, no alert is registered and the caller gets no sign of it beyond the debug
		// log.
		if (blocked) {
			Log.d("blocked feature", "Location " + methodsignature.getName());
			return null;
		}
		addProximityAlertTarget(locationmanager, latitude, longitude, radius,
				expiration, pendingintent);
		// Both branches return null; they differ only in whether the platform registered the
		// alert.
		return null;
	}

	/**
	 * Forwarded straight to the platform, with no policy check and no log entry.
	 */
	@InterceptMethod
	public static void addTestProvider(Object locationmanager, String name, boolean requiresNetwork,
			boolean requiresSatellite, boolean requiresCell, boolean hasMonetaryCost, boolean supportsAltitude,
			boolean supportsSpeed, boolean supportsBearing, int powerRequirement, int accuracy) {
		((android.location.LocationManager) locationmanager).addTestProvider(name,
				requiresNetwork, requiresSatellite, requiresCell, hasMonetaryCost, supportsAltitude, supportsSpeed,
				supportsBearing, powerRequirement, accuracy);
	}

	/**
	 * Builds the ten static parts used by the gated helpers. Each records the kind
	 * "method-execution", the method name, the declaring class, parameter types joined with ':'
	 * and placeholder parameter names. Must finish before any gated call reads a joinPoint field.
	 */
	private static void initJoinPoints() {
		// The source file name and class given here are what every static part made by this
		// factory reports as its location.
		Factory factory = new Factory(
				"LocationManager.java",
				citrix.android.location.LocationManager.class);
		// Matches the (Object, String, long, float, PendingIntent) overload, whose wrapper passes
		// it to requestLocationManagerPendingIntent.
		joinPoint0 = factory.makeSJP(
				"method-execution",
				factory.makeMethodSig(
						"9",
						"requestLocationUpdates",
						"citrix.android.location.LocationManager",
						"java.lang.Object:java.lang.String:long:float:android.app.PendingIntent",
						"arg0:arg1:arg2:arg3:arg4", "", "void"), 0);
		// Criteria plus PendingIntent overload of requestLocationUpdates, used by the private
		// requestLocationUpdates helper.
		joinPoint1 = factory.makeSJP(
				"method-execution",
				factory.makeMethodSig(
						"9",
						"requestLocationUpdates",
						"citrix.android.location.LocationManager",
						"java.lang.Object:long:float:android.location.Criteria:android.app.PendingIntent",
						"arg0:arg1:arg2:arg3:arg4", "", "void"), 0);
		// requestSingleUpdate with provider, listener and looper.
		joinPoint2 = factory.makeSJP(
				"method-execution",
				factory.makeMethodSig(
						"9",
						"requestSingleUpdate",
						"citrix.android.location.LocationManager",
						"java.lang.Object:java.lang.String:android.location.LocationListener:android.os.Looper",
						"arg0:arg1:arg2:arg3", "", "void"), 0);
		// requestSingleUpdate with Criteria, listener and looper.
		joinPoint3 = factory.makeSJP(
				"method-execution",
				factory.makeMethodSig(
						"9",
						"requestSingleUpdate",
						"citrix.android.location.LocationManager",
						"java.lang.Object:android.location.Criteria:android.location.LocationListener:android.os.Looper",
						"arg0:arg1:arg2:arg3", "", "void"), 0);
		// requestSingleUpdate with provider and PendingIntent.
		joinPoint4 = factory.makeSJP(
				"method-execution",
				factory.makeMethodSig(
						"9",
						"requestSingleUpdate",
						"citrix.android.location.LocationManager",
						"java.lang.Object:java.lang.String:android.app.PendingIntent",
						"arg0:arg1:arg2", "", "void"), 0);
		// requestSingleUpdate with Criteria and PendingIntent.
		joinPoint5 = factory
				.makeSJP(
						"method-execution",
						factory.makeMethodSig(
								"9",
								"requestSingleUpdate",
								"citrix.android.location.LocationManager",
								"java.lang.Object:android.location.Criteria:android.app.PendingIntent",
								"arg0:arg1:arg2", "", "void"), 0);
		joinPoint6 = factory.makeSJP(
				"method-execution",
				factory.makeMethodSig(
						"9",
						"addProximityAlert",
						"citrix.android.location.LocationManager",
						"java.lang.Object:double:double:float:long:android.app.PendingIntent",
						"arg0:arg1:arg2:arg3:arg4:arg5", "", "void"), 0);
		// The return type is recorded as android.location.Location, matching the public
		// getLastKnownLocation wrapper.
		joinPoint7 = factory.makeSJP(
				"method-execution",
				factory.makeMethodSig(
						"9",
						"getLastKnownLocation",
						"citrix.android.location.LocationManager",
						"java.lang.Object:java.lang.String", "arg0:arg1", "",
						"android.location.Location"), 0);
		// Nested types are written in binary form with '$', as in GpsStatus$Listener.
		joinPoint8 = factory.makeSJP(
				"method-execution",
				factory.makeMethodSig(
						"9",
						"addGpsStatusListener",
						"citrix.android.location.LocationManager",
						"java.lang.Object:android.location.GpsStatus$Listener",
						"arg0:arg1", "", "boolean"), 0);
		joinPoint9 = factory.makeSJP(
				"method-execution",
				factory.makeMethodSig(
						"9",
						"addNmeaListener",
						"citrix.android.location.LocationManager",
						"java.lang.Object:android.location.GpsStatus$NmeaListener",
						"arg0:arg1", "", "boolean"), 0);
	}

	/**
	 * Nothing to set up; all state is static and filled by the static block.
	 */
	public LocationManager() {
		super();
	}

	/**
	 * The clear and remove test-provider calls forward to the platform with no policy check.
	 */
	@InterceptMethod
	public static void clearTestProviderEnabled(Object locationmanager, String provider) {
		((android.location.LocationManager) locationmanager).clearTestProviderEnabled(provider);
	}

	@InterceptMethod
	public static void clearTestProviderLocation(Object locationmanager, String provider) {
		((android.location.LocationManager) locationmanager)
		.clearTestProviderLocation(provider);
	}

	@InterceptMethod
	public static void clearTestProviderStatus(Object locationmanager, String provider) {
		((android.location.LocationManager) locationmanager)
		.clearTestProviderStatus(provider);
	}

	/**
	 * Provider queries are not gated and return the platform's lists and values unchanged.
	 */
	@InterceptMethod
	public static List<String> getAllProviders(Object locationmanager) {
		return ((android.location.LocationManager) locationmanager)
				.getAllProviders();
	}

	@InterceptMethod
	public static String getBestProvider(Object locationmanager, Criteria criteria, boolean enabledOnly) {
		return ((android.location.LocationManager) locationmanager)
				.getBestProvider(criteria, enabledOnly);
	}

	/**
	 * The platform fills and returns previousstatus when it is non-null, so callers can reuse one
	 * GpsStatus object across calls.
	 */
	@InterceptMethod
	public static GpsStatus getGpsStatus(Object locationmanager, GpsStatus previousstatus) {
		return ((android.location.LocationManager) locationmanager)
		 .getGpsStatus(previousstatus);
	}

	@InterceptMethod
	public static Location getLastKnownLocation(Object locationmanager, String provider) {
		// The cast is needed because the helper returns Object. A blocked call returns null, the
		// same value the platform gives when it knows no last location, so callers cannot tell the
		// two apart.
		return (Location) getLastKnownLocation(locationmanager, provider, APIAspect.aspectOf(),
				null, joinPoint7);
	}

	private static final Location getLastKnownLocationTarget(Object locationmanager, String provider) {
		// Returns whatever the platform holds for the provider, which may be null.
		return ((android.location.LocationManager) locationmanager)
				.getLastKnownLocation(provider);
	}

	private static final Object getLastKnownLocation(final Object locationmanager, final String provider, final APIAspect objectOfAspect,
			final AroundClosure linkClosure,
			final JoinPoint.StaticPart joinPoint) {
		Log.d(APIAspect.ajc$inlineAccessFieldGet$com_pelvaro_APIContainment_aspects_APIAspect$com_pelvaro_APIContainment_aspects_APIAspect$TAG(),
				"Entering aspect: location");
		MethodSignature methodsignature = (MethodSignature) joinPoint.getSignature();
		ClipboardAspect.ajc$cflowCounter$0.inc();
		boolean blocked;
		try {
			blocked = PolicyManager.isBlocked("Location", true);
		} finally {
			ClipboardAspect.ajc$cflowCounter$0.dec();
		}
		// Blocked: logs "Location getLastKnownLocation" and returns no location.
		if (blocked) {
			Log.d("blocked feature", "Location "
					+ methodsignature.getName());
			return null;
		}
		return getLastKnownLocationTarget(locationmanager, provider);
	}

	@InterceptMethod
	public static LocationProvider getProvider(Object locationmanager, String provider) {
		return ((android.location.LocationManager) locationmanager)
		 .getProvider(provider);
	}

	@InterceptMethod
	public static List<String> getProviders(Object locationmanager, Criteria criteria, boolean enabledOnly) {
		return ((android.location.LocationManager) locationmanager)
		.getProviders(criteria, enabledOnly);
	}

	@InterceptMethod
	public static List<String> getProviders(Object locationmanager, boolean enabledOnly) {
		return ((android.location.LocationManager) locationmanager)
		 .getProviders(enabledOnly);
	}

	@InterceptMethod
	public static boolean isProviderEnabled(Object locationmanager, String provider) {
		return ((android.location.LocationManager) locationmanager)
		 .isProviderEnabled(provider);
	}

	/**
	 * Removal is not gated, so a listener can still be removed while Location is blocked.
	 */
	@InterceptMethod
	public static void removeGpsStatusListener(Object locationmanager, GpsStatus.Listener listener) {
		((android.location.LocationManager) locationmanager)
		.removeGpsStatusListener(listener);
	}

	@InterceptMethod
	public static void removeNmeaListener(Object locationmanager, GpsStatus.NmeaListener nmealistener) {
		((android.location.LocationManager) locationmanager).removeNmeaListener(nmealistener);
	}

	@InterceptMethod
	public static void removeProximityAlert(Object locationmanager, PendingIntent pendingintent) {
		((android.location.LocationManager) locationmanager)
		  .removeProximityAlert(pendingintent);
	}

	@InterceptMethod
	public static void removeTestProvider(Object locationmanager, String provider) {
		((android.location.LocationManager) locationmanager).removeTestProvider(provider);
	}

	/**
	 * Both removeUpdates overloads forward directly, whether the updates were registered with an
	 * intent or a listener.
	 */
	@InterceptMethod
	public static void removeUpdates(Object locationmanager, PendingIntent pendingintent) {
		((android.location.LocationManager) locationmanager)
				.removeUpdates(pendingintent);
	}

	@InterceptMethod
	public static void removeUpdates(Object locationmanager, LocationListener locationlistener) {
		((android.location.LocationManager) locationmanager)
				.removeUpdates(locationlistener);
	}

	@InterceptMethod
	public static void requestLocationUpdates(Object locationmanager, long minTime, float minDistance,
			Criteria criteria, PendingIntent pendingintent) {
		// Routes to the private helper of the same name, told apart by its extra aspect, closure
		// and join point parameters; it uses joinPoint1.
		requestLocationUpdates(locationmanager, minTime,
				minDistance, criteria, pendingintent, APIAspect.aspectOf(), null, joinPoint1);
	}

	/**
	 * minTime and minDistance are boxed into the closure state and unboxed by index in the
	 * closure. Reordering this array breaks AjcClosure5. Listener and looper are
	 * also passed to the advice separately, and the closure uses those advice arguments.
	 */
	@InterceptMethod
	public static void requestLocationUpdates(Object locationmanager, long minTime, float minDistance,
			Criteria criteria, LocationListener locationlistener, Looper looper) {
		// the aspect decides whether the closure runs the real request
		APIAspect.aspectOf().ajc$around$com_pelvaro_APIContainment_aspects_APIAspect$5$b859381f(locationlistener, looper , new AjcClosure5(new Object[] {
				locationmanager, Conversions.longObject(minTime), Conversions.floatObject(minDistance), criteria, locationlistener,
				looper }));
	}

	@InterceptMethod
	public static void requestLocationUpdates(Object locationmanager, String provider, long minTime,
			float minDistance, PendingIntent pendingintent) {
		// The helper has its own name, so this call cannot resolve back to a public overload; it
		// carries joinPoint0.
		requestLocationManagerPendingIntent(locationmanager, provider, minTime,
				minDistance, pendingintent, APIAspect.aspectOf(), null, joinPoint0);
	}

	/**
	 * State order must match AjcClosure1: manager, provider, minTime, minDistance,
	 * listener. Only the listener is handed to the advice.
	 */
	@InterceptMethod
	public static void requestLocationUpdates(Object locationmanager, String provider, long minTime,
			float minDistance, LocationListener locationlistener) {
		// The listener that reaches the platform is the one the advice passes to run, which
		// AjcClosure1 reads from args[0]. The state array supplies the manager, provider and the
		// boxed minTime and minDistance.
		APIAspect.aspectOf().ajc$around$com_pelvaro_APIContainment_aspects_APIAspect$4$9e34a089(locationlistener , new AjcClosure1(new Object[] {
				locationmanager, provider, Conversions.longObject(minTime), Conversions.floatObject(minDistance),
				locationlistener }));
	}

	/**
	 * State order must match AjcClosure3. Listener and looper are handed to the
	 * advice, which may pass different ones on to the closure.
	 */
	@InterceptMethod
	public static void requestLocationUpdates(Object locationmanager, String provider, long minTime,
			float minDistance, LocationListener locationlistener, Looper looper) {
		// Uses the same advice method as the Criteria overload. The closure class alone decides
		// which platform overload runs: this one calls requestLocationUpdatesWithLooperTarget.
		APIAspect.aspectOf().ajc$around$com_pelvaro_APIContainment_aspects_APIAspect$5$b859381f(locationlistener , looper , new AjcClosure3(new Object[] {
				locationmanager, provider, Conversions.longObject(minTime), Conversions.floatObject(minDistance),
				locationlistener, looper }));
	}

	/**
	 * The nested closure classes call it, as they call the two Target methods below.
	 */
	static final void requestLocationUpdatesWithListenerTarget(Object locationmanager, String provider, long minTime,
			float minDistance, LocationListener locationlistener) {
		((android.location.LocationManager) locationmanager).requestLocationUpdates
		(provider, minTime, minDistance, locationlistener);
	}

	/**
	 * Called from AjcClosure3.run with the listener and looper that the advice passed on.
	 */
	static final void requestLocationUpdatesWithLooperTarget(Object locationmanager, String provider, long minTime,
			float minDistance, LocationListener locationlistener, Looper looper) {
		((android.location.LocationManager) locationmanager).requestLocationUpdates
		(provider, minTime, minDistance, locationlistener, looper);
	}

	/**
	 * Called from AjcClosure5.run; there is no provider here, so the platform picks one from the
	 * Criteria.
	 */
	static final void requestLocationUpdatesCriteriaTarget(Object locationmanager, long minTime, float minDistance,
			Criteria criteria, LocationListener locationlistener, Looper looper) {
		((android.location.LocationManager) locationmanager).requestLocationUpdates
		(minTime, minDistance, criteria, locationlistener, looper);
	}

	/**
	 * Called from requestLocationManagerPendingIntent only after the policy lookup says not
	 * blocked.
	 */
	private static final void requestLocationUpdatesPendingIntentTarget(Object locationmanager, String provider, long minTime, float minDistance,
			PendingIntent pendingintent) {
		((android.location.LocationManager) locationmanager).requestLocationUpdates(provider, minTime,
				minDistance, pendingintent);
	}

	/**
	 * Same gate as the other helpers, using joinPoint0; when allowed, updates are delivered to the
	 * PendingIntent.
	 */
	private static final Object requestLocationManagerPendingIntent(final Object locationmanager, final String provider, final long minTime,
			final float minDistance, final PendingIntent pendingintent,
			final APIAspect objectOfAspect, final AroundClosure linkClosure, final JoinPoint.StaticPart joinPoint) {
		Log.d(APIAspect.ajc$inlineAccessFieldGet$com_pelvaro_APIContainment_aspects_APIAspect$com_pelvaro_APIContainment_aspects_APIAspect$TAG(),
				"Entering aspect: location");
		MethodSignature methodsignature = (MethodSignature) joinPoint.getSignature();
		// Counter raised for the lookup and lowered in the finally, even if the lookup throws.
		ClipboardAspect.ajc$cflowCounter$0.inc();
		boolean blocked;
		try {
			blocked = PolicyManager.isBlocked("Location", true);
		} finally {
			ClipboardAspect.ajc$cflowCounter$0.dec();
		}
		if (blocked) {
			Log.d("blocked feature", "Location " + methodsignature.getName());
			return null;
		}
		// Forwards the arguments unchanged, so minTime is in milliseconds and minDistance in
		// metres, as the platform expects.
		requestLocationUpdatesPendingIntentTarget(locationmanager, provider, minTime, minDistance,
				pendingintent);
		return null;
	}

	/**
	 * Called from the private requestLocationUpdates helper below when the policy allows it.
	 */
	private static final void requestLocationUpdatesCriteriaIntentTarget(Object locationmanager, long minTime, float minDistance, Criteria criteria,
			PendingIntent pendingintent) {
		((android.location.LocationManager) locationmanager).requestLocationUpdates(minTime,
				minDistance, criteria, pendingintent);
	}

	/**
	 * Gate for the Criteria plus PendingIntent overload, using joinPoint1; it shares its name with
	 * the public overloads but has three extra parameters.
	 */
	private static final Object requestLocationUpdates(final Object locationmanager, final long minTime,
			final float minDistance, final Criteria criteria, final PendingIntent pendingintent,
			final APIAspect objectOfAspect,
			final AroundClosure linkClosure,
			final JoinPoint.StaticPart joinPoint) {
		Log.d(APIAspect.ajc$inlineAccessFieldGet$com_pelvaro_APIContainment_aspects_APIAspect$com_pelvaro_APIContainment_aspects_APIAspect$TAG(),
				"Entering aspect: location");
		MethodSignature methodsignature = (MethodSignature) joinPoint.getSignature();
		ClipboardAspect.ajc$cflowCounter$0.inc();
		boolean blocked;
		try {
			blocked = PolicyManager.isBlocked("Location", true);
		} finally {
			ClipboardAspect.ajc$cflowCounter$0.dec();
		}
		// Blocked: logs "Location requestLocationUpdates" and registers nothing.
		if (blocked) {
			Log.d("blocked feature", "Location " + methodsignature.getName());
			return null;
		}
		requestLocationUpdatesCriteriaIntentTarget(locationmanager, minTime,
				minDistance, criteria, pendingintent);
		return null;
	}

	/**
	 * Each of the four public requestSingleUpdate overloads resolves to a private helper with the
	 * same leading parameters plus the three aspect arguments. Those extra arguments keep the
	 * helpers apart from these public signatures.
	 */
	@InterceptMethod
	public static void requestSingleUpdate(Object locationmanager, Criteria criteria,
			PendingIntent pendingintent) {
		requestSingleUpdate(locationmanager, criteria,
				pendingintent, APIAspect.aspectOf(), null, joinPoint5);
	}

	@InterceptMethod
	public static void requestSingleUpdate(Object locationmanager, Criteria criteria,
			LocationListener locationlistener, Looper looper) {
		// Uses joinPoint3, the Criteria, listener and looper signature.
		requestSingleUpdate(locationmanager,
				criteria, locationlistener, looper, APIAspect.aspectOf(), null,
				joinPoint3);
	}

	@InterceptMethod
	public static void requestSingleUpdate(Object locationmanager, String provider, PendingIntent pendingintent) {
		// Uses joinPoint4, the provider and PendingIntent signature.
		requestSingleUpdate(locationmanager, provider, pendingintent,
				APIAspect.aspectOf(), null, joinPoint4);
	}

	@InterceptMethod
	public static void requestSingleUpdate(Object locationmanager, String provider,
			LocationListener locationlistener, Looper looper) {
		// Uses joinPoint2, the provider, listener and looper signature.
		requestSingleUpdate(locationmanager, provider, locationlistener,
				looper, APIAspect.aspectOf(), null, joinPoint2);
	}

	/**
	 * Called from the helper below when the policy allows it.
	 */
	private static final void requestSingleUpdateLooperTarget(Object locationmanager, String provider,
			LocationListener locationlistener, Looper looper) {
		((android.location.LocationManager) locationmanager).requestSingleUpdate(provider,
				locationlistener, looper);
	}

	/**
	 * The provider-with-listener gate; it differs from the Criteria gate at 572 only in the type
	 * of its second parameter.
	 */
	private static final Object requestSingleUpdate(final Object locationmanager, final String provider,
			final LocationListener locationlistener, final Looper looper,
			final APIAspect objectOfAspect,
			final AroundClosure linkClosure,
			final JoinPoint.StaticPart joinPoint) {
		Log.d(APIAspect.ajc$inlineAccessFieldGet$com_pelvaro_APIContainment_aspects_APIAspect$com_pelvaro_APIContainment_aspects_APIAspect$TAG(),
				"Entering aspect: location");
		MethodSignature methodsignature = (MethodSignature) joinPoint.getSignature();
		ClipboardAspect.ajc$cflowCounter$0.inc();
		boolean blocked;
		try {
			blocked = PolicyManager.isBlocked("Location", true);
		} finally {
			ClipboardAspect.ajc$cflowCounter$0.dec();
		}
		if (blocked) {
			Log.d("blocked feature", "Location " + methodsignature.getName());
			return null;
		}
		// The listener is called on the given looper's thread for one update.
		requestSingleUpdateLooperTarget(locationmanager, provider,
				locationlistener, looper);
		return null;
	}

	/**
	 * Called from the Criteria, listener and looper helper below.
	 */
	private static final void requestSingleUpdateCriteriaLooperTarget(Object locationmanager, Criteria criteria,
			LocationListener locationlistener, Looper looper) {
		((android.location.LocationManager) locationmanager).requestSingleUpdate(criteria,
				locationlistener, looper);
	}

	private static final Object requestSingleUpdate(final Object locationmanager, final Criteria criteria,
			final LocationListener locationlistener, final Looper looper,
			final APIAspect objectOfAspect,
			final AroundClosure linkClosure,
			final JoinPoint.StaticPart joinPoint) {
		Log.d(APIAspect.ajc$inlineAccessFieldGet$com_pelvaro_APIContainment_aspects_APIAspect$com_pelvaro_APIContainment_aspects_APIAspect$TAG(),
				"Entering aspect: location");
		MethodSignature methodsignature = (MethodSignature) joinPoint.getSignature();
		ClipboardAspect.ajc$cflowCounter$0.inc();
		boolean blocked;
		try {
			blocked = PolicyManager.isBlocked("Location", true);
		} finally {
			ClipboardAspect.ajc$cflowCounter$0.dec();
		}
		// Blocked: the single request is never made, so the listener is never called.
		if (blocked) {
			Log.d("blocked feature", "Location " + methodsignature.getName());
			return null;
		}
		requestSingleUpdateCriteriaLooperTarget(locationmanager, criteria, locationlistener, looper);
		return null;
	}

	/**
	 * Called from the provider and PendingIntent helper below.
	 */
	private static final void requestSingleUpdatePendingIntentTarget(Object locationmanager, String provider,
			PendingIntent pendingintent) {
		((android.location.LocationManager) locationmanager).requestSingleUpdate(provider,
				pendingintent);
	}

	private static final Object requestSingleUpdate(final Object locationmanager, final String provider, final PendingIntent pendingintent,
			final APIAspect objectOfAspect, final AroundClosure linkClosure,
			final JoinPoint.StaticPart joinPoint) {
		Log.d(APIAspect.ajc$inlineAccessFieldGet$com_pelvaro_APIContainment_aspects_APIAspect$com_pelvaro_APIContainment_aspects_APIAspect$TAG(),
				"Entering aspect: location");
		MethodSignature methodsignature = (MethodSignature) joinPoint.getSignature();
		ClipboardAspect.ajc$cflowCounter$0.inc();
		boolean blocked;
		try {
			blocked = PolicyManager.isBlocked("Location", true);
		} finally {
			ClipboardAspect.ajc$cflowCounter$0.dec();
		}
		if (blocked) {
			Log.d("blocked feature", "Location " + methodsignature.getName());
			return null;
		}
		// The single result, when there is one, is delivered through the PendingIntent.
		requestSingleUpdatePendingIntentTarget(locationmanager, provider, pendingintent);
		return null;
	}

	/**
	 * Called from the Criteria and PendingIntent helper below.
	 */
	private static final void requestSingleUpdateCriteriaPendingIntentTarget(Object locationmanager, Criteria criteria,
			PendingIntent pendingintent) {
		((android.location.LocationManager) locationmanager).requestSingleUpdate(criteria,
				pendingintent);
	}

	private static final Object requestSingleUpdate(final Object locationmanager, final Criteria criteria,
			final PendingIntent pendingintent, final APIAspect objectOfAspect, final AroundClosure linkClosure,
			final JoinPoint.StaticPart joinPoint) {
		Log.d(APIAspect.ajc$inlineAccessFieldGet$com_pelvaro_APIContainment_aspects_APIAspect$com_pelvaro_APIContainment_aspects_APIAspect$TAG(),
				"Entering aspect: location");
		MethodSignature methodsignature = (MethodSignature) joinPoint.getSignature();
		ClipboardAspect.ajc$cflowCounter$0.inc();
		boolean blocked;
		try {
			blocked = PolicyManager.isBlocked("Location", true);
		} finally {
			ClipboardAspect.ajc$cflowCounter$0.dec();
		}
		// Blocked: nothing is registered, so the PendingIntent is never sent.
		if (blocked) {
			Log.d("blocked feature", "Location " + methodsignature.getName());
			return null;
		}
		requestSingleUpdateCriteriaPendingIntentTarget(locationmanager, criteria,
				pendingintent);
		return null;
	}

	/**
	 * Not gated; returns the platform's boolean unchanged.
	 */
	@InterceptMethod
	public static boolean sendExtraCommand(Object locationmanager, String provider, String extracommands, Bundle extras) {
		return ((android.location.LocationManager) locationmanager).sendExtraCommand(
				provider, extracommands, extras);
	}

	@InterceptMethod
	public static void setTestProviderEnabled(Object locationmanager, String provider, boolean enabled) {
		((android.location.LocationManager) locationmanager).setTestProviderEnabled(provider,
				enabled);
	}

	/**
	 * Test provider setters forward without a policy check, including the one that sets a
	 * provider's location.
	 */
	@InterceptMethod
	public static void setTestProviderLocation(Object locationmanager, String provider, Location location) {
		((android.location.LocationManager) locationmanager).setTestProviderLocation(provider,
				location);
	}

	@InterceptMethod
	public static void setTestProviderStatus(Object locationmanager, String provider, int status, Bundle extras, long updateTime) {
		((android.location.LocationManager) locationmanager).setTestProviderStatus(provider,
				status, extras, updateTime);
	}

	/**
	 * Closure for the provider-with-listener overload of requestLocationUpdates. state holds the
	 * array given to the constructor; run gets its args from the advice.
	 */
	public static class AjcClosure1 extends AroundClosure {

		public AjcClosure1(Object[] args) {
			// AroundClosure keeps this array as state, and run reads it by index, so the array
			// order is the contract with the caller at 412.
			super(args);
		}

		/**
		 * The advice passes the listener as args[0]; nothing else is read from args.
		 */
		@Override
		public Object run(Object[] args) {
			// Example: state {manager, "gps", Long 1000, Float 5.0f, listener} gives minTime 1000
			// and minDistance 5.0f; the listener comes from args[0].
			LocationManager.requestLocationUpdatesWithListenerTarget(state[0],
					(String) state[1], Conversions.longValue(state[2]),
					Conversions.floatValue(state[3]), (LocationListener) args[0]);
			// Returns null because the target method is void.
			return null;
		}
	}

	/**
	 * Closure for the provider, listener and looper overload; state order is manager, provider,
	 * minTime, minDistance, listener, looper.
	 */
	public static class AjcClosure3 extends AroundClosure {

		public AjcClosure3(Object[] args) {
			super(args);
		}

		@Override
		public Object run(Object[] args) {
			// The listener and looper come from args[0] and args[1], so the advice decides both;
			// only the manager, provider and the two numbers come from state.
			LocationManager.requestLocationUpdatesWithLooperTarget(state[0],
					(String) state[1], Conversions.longValue(state[2]),
					Conversions.floatValue(state[3]), (LocationListener) args[0],
					(Looper) args[1]);
			return null;
		}
	}

	/**
	 * Closure for the Criteria, listener and looper overload. Without a provider, every index
	 * after 0 shifts down by one compared with AjcClosure3.
	 */
	public static class AjcClosure5 extends AroundClosure {

		public AjcClosure5(Object[] args) {
			super(args);
		}

		@Override
		public Object run(Object[] args) {
			// Example: state {manager, Long 1000, Float 5.0f, criteria, ...} gives minTime 1000,
			// minDistance 5.0f and the Criteria from state[3].
			LocationManager.requestLocationUpdatesCriteriaTarget(state[0],
					Conversions.longValue(state[1]), Conversions.floatValue(state[2]),
					(Criteria) state[3], (LocationListener) args[0],
					(Looper) args[1]);
			// Returns null because the target method is void.
			return null;
		}
	}
}
