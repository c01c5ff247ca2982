/*
 * Puts the Google Maps my-location switch behind a policy check by wiring an AspectJ around advice
 * by hand. setMyLocationEnabled passes a join point static part, built once in the static
 * initializer, to the advice. The advice asks PolicyManager whether Location is blocked, then
 * either logs and returns or forwards the call to the real map.
 */
package citrix.com.google.android.gms.maps;

import android.util.Log;

import citrix.InterceptMethod;

import com.pelvaro.APIContainment.aspects.APIAspect;
import com.pelvaro.APIContainment.aspects.ClipboardAspect;
import com.pelvaro.APIContainment.policies.PolicyManager;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

public final class GoogleMap {
	
    /**
     * No base map tiles.
     */
    public static final int MAP_TYPE_NONE = 0;

    /**
     * Basic map.
     */
    public static final int MAP_TYPE_NORMAL = 1;

    /**
     * Satellite map with no labels.
     */
    public static final int MAP_TYPE_SATELLITE = 2;

    /**
     * Terrain map.
     */
    public static final int MAP_TYPE_TERRAIN = 3;

    /**
     * Satellite map with a transparent layer of major streets.
     */
    public static final int MAP_TYPE_HYBRID = 4;

	/**
	 * Holds the method signature whose name goes into the blocked-feature log line; it stays null
	 * until the static initializer has run.
	 */
	private static JoinPoint.StaticPart setMyLocationEnabledPoint = null;

	private IGoogleMapDelegate mapDelegate;

	private UiSettings uiSettings;
	
	static {
		Factory factory = new Factory("<Unknown>", GoogleMap.class);
		setMyLocationEnabledPoint = factory.makeSJP("method-execution",
			factory.makeMethodSig("19", "setMyLocationEnabled", "citrix.com.google.android.gms.maps.GoogleMap", "java.lang.Object:boolean", "arg0:arg1", "", "void"), 0);
	}
	
	@InterceptMethod
	public static final void setMyLocationEnabled(Object receiver, boolean enabled) {
		// The closure is null because the advice never proceeds through it; it calls
		// setMyLocationEnabledImpl directly instead.
		setMyLocationEnabledAdvice(receiver, enabled, APIAspect.aspectOf(), null, setMyLocationEnabledPoint);
	}

	private static final void setMyLocationEnabledImpl(Object receiver, boolean enabled) {
		((com.google.android.gms.maps.GoogleMap)receiver).setMyLocationEnabled(enabled);
	}

	private static final Object setMyLocationEnabledAdvice(Object receiver, boolean enabled, APIAspect aspect, AroundClosure closure, JoinPoint.StaticPart staticPart) {
		Log.d(APIAspect.ajc$inlineAccessFieldGet$com_pelvaro_APIContainment_aspects_APIAspect$com_pelvaro_APIContainment_aspects_APIAspect$TAG(), "Entering aspect: location");
		MethodSignature signature = (MethodSignature)staticPart.getSignature();
		// The ClipboardAspect cflow counter is raised only around the policy lookup, and the
		// finally block lowers it even when isBlocked throws, so the count stays balanced.
		ClipboardAspect.ajc$cflowCounter$0.inc();
		boolean blocked;
		try {
			blocked = PolicyManager.isBlocked("Location", true);
		} finally {
			ClipboardAspect.ajc$cflowCounter$0.dec();
		}
		// If the Location feature is blocked, block the receiver from calling its method
		if (blocked) {
			// When blocked, the map is left untouched and the caller gets no exception, so it
			// cannot tell that the call was skipped.
			Log.d("blocked feature", "Location " + signature.getName());
		// If the Location feature is allowed, allow the receiver to call its method
		} else {
			setMyLocationEnabledImpl(receiver, enabled);
		}
		// The wrapped method is void, so both paths return null.
		return null;
	}


}
