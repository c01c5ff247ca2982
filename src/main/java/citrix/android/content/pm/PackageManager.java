package citrix.android.content.pm;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;

import citrix.InterceptMethod;

import com.pelvaro.APIContainment.aspects.PackageManagerAspect;

import java.util.List;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Static stand-ins for android.content.pm.PackageManager calls. queryIntentActivities is the
 * target of PackageManagerAspect, which runs the real query through the closure and filters the
 * result by the open-in policy.
 */
public class PackageManager {

	@InterceptMethod
	public static PackageInfo getPackageInfo(Object ptr_None, String packageName, int flags) throws android.content.pm.PackageManager.NameNotFoundException {
		return ((android.content.pm.PackageManager) ptr_None).getPackageInfo(packageName, flags);
	}

	@InterceptMethod
	public static List<ResolveInfo> queryIntentActivities(Object ptr_None, Intent intent, int flags) {
		try {
			return (List<ResolveInfo>) PackageManagerAspect.aspectOf().intentQueryAround(intent, flags, new AroundClosure(new Object[] {ptr_None}) {
				// args holds the intent and flags the aspect proceeds with; the manager is the state.
				public Object run(Object[] args) {
					return queryIntentActivitiesOriginal(state[0], (Intent) args[0], Conversions.intValue(args[1]));
				}
			});
		} catch (RuntimeException e) {
			throw e;
		} catch (Error e) {
			throw e;
		} catch (Throwable t) {
			throw new RuntimeException(t);
		}
	}

	private static final List<ResolveInfo> queryIntentActivitiesOriginal(Object ptr_None, Intent intent, int flags) {
		return ((android.content.pm.PackageManager) ptr_None).queryIntentActivities(intent, flags);
	}
}
