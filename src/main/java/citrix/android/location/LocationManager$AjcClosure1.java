package citrix.android.location;

import android.location.LocationListener;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class LocationManager$AjcClosure1 extends AroundClosure {

	public LocationManager$AjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// The listener comes from the advice's arguments, not state[4]. Whatever listener the
		// advice passes on is the one registered.
		LocationManager.requestLocationUpdatesWithListenerTarget(state[0],
				(String) state[1], Conversions.longValue(state[2]),
				Conversions.floatValue(state[3]), (LocationListener) args[0]);
		return null;
	}
}
