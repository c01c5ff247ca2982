package citrix.android.location;

import android.location.Criteria;
import android.location.LocationListener;
import android.os.Looper;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class LocationManager$AjcClosure5 extends AroundClosure {

	public LocationManager$AjcClosure5(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// Indices differ from the provider closures: state[1] is minTime, state[2] minDistance,
		// state[3] criteria. Listener and looper come from the advice.
		LocationManager.requestLocationUpdatesCriteriaTarget(state[0],
				Conversions.longValue(state[1]), Conversions.floatValue(state[2]),
				(Criteria) state[3], (LocationListener) args[0],
				(Looper) args[1]);
		return null;
	}
}
