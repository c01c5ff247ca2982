package citrix.android.location;

import android.location.LocationListener;
import android.os.Looper;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class LocationManager$AjcClosure3 extends AroundClosure {

	public LocationManager$AjcClosure3(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// Listener and looper come from args[0] and args[1], as passed by the advice. Manager,
		// provider, time and distance come from state.
		LocationManager.requestLocationUpdatesWithLooperTarget(state[0],
				(String) state[1], Conversions.longValue(state[2]),
				Conversions.floatValue(state[3]), (LocationListener) args[0],
				(Looper) args[1]);
		return null;
	}
}
