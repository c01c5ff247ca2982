/*
 * Intercepts activity queries made through a wrapped package manager and narrows the resolved
 * activity list according to the app's open-in policies. The intent is first passed through the
 * app-restriction filter, and if that filter rejects it the original query is never run and an
 * empty list is returned. Otherwise the intent may be passed through the gallery filter, the
 * original query runs with it, and the results go through either the outbound or the inbound
 * policy helper. If filtering empties a non-empty result, the query is retried once with MATCH_ALL
 * and filtered again.
 */
package com.pelvaro.APIContainment.aspects;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.util.Log;

import com.pelvaro.APIContainment.openin.CtxApplicationChooser;
import com.pelvaro.APIContainment.openin.CtxGallery;
import com.pelvaro.APIContainment.policies.PolicyManager;
import com.pelvaro.APIContainment.policies.PolicyProviderInterface;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.runtime.internal.AroundClosure;

@Aspect
public class PackageManagerAspect {
    /**
     * Holds the single instance that aspectOf hands out; it is created eagerly when the class
     * loads.
     */
    public static PackageManagerAspect ajc$perSingletonInstance = new PackageManagerAspect();

    // The woven wrappers reach the advice through the single instance.
    public static PackageManagerAspect aspectOf() {
        return ajc$perSingletonInstance;
    }
	private static final String TAG = PackageManagerAspect.class
			.getSimpleName();

	@Pointcut("execution(* citrix.android.content.pm.PackageManager.queryIntentActivities(..))")
	void intentquery() {
	}

	@Around("(intentquery() && args(.., intent, flags))")
	public Object intentQueryAround(Intent intent, int flags,
			AroundClosure closure) throws Throwable {

		boolean orgHandledIntentListIsEmpty, filteredIntentListIsEmpty;
		// Starts as an empty list, so a rejected intent yields an empty result rather than null.
		List<ResolveInfo> handledIntentResolveList = new ArrayList<ResolveInfo>(0);
		
		Log.d(TAG, "intent query made = " + intent.toString());
		Intent modifyIntent;
		if (null == (modifyIntent = CtxApplicationChooser
				.filterAppRestrictionsFromIntent(intent, null))) {
			Log.w(TAG, "No allowed application can handle the intent = "
					+ intent.toString());
		} else 
		{
			if ((modifyIntent.getType() != null && modifyIntent.getType().equals("*/*")) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				// A "*/*" type on KitKat and later is passed through without the gallery filter
				Log.d(TAG, "intent query not modified = " + modifyIntent.toString());
			} else {
				modifyIntent = CtxGallery
						.filterBlockedGalleryReadIntent(modifyIntent);
				Log.d(TAG, "intent query modified = " + modifyIntent.toString());
			}

			String action = modifyIntent.getAction();

			// Runs the intercepted query with the filtered intent in place of the caller's,
			// keeping the caller's flags.
			List<ResolveInfo> orgHandledIntentList = (List<ResolveInfo>) closure
					.run(new Object[] { modifyIntent, flags });

			orgHandledIntentListIsEmpty = (orgHandledIntentList == null || orgHandledIntentList.isEmpty());

			// GET_CONTENT is judged by the inbound policy, and every other action by the outbound
			// policy.
			if (!"android.intent.action.GET_CONTENT".equals(action)) {
				handledIntentResolveList = intentqueryHelper(modifyIntent,
						flags, orgHandledIntentList);
			} else {
				handledIntentResolveList = inboundIntentqueryHelper(
						modifyIntent, flags, orgHandledIntentList);
			}

			filteredIntentListIsEmpty = (handledIntentResolveList == null || handledIntentResolveList.isEmpty());

			// For example, if the query found 3 activities and the policy removed all 3, a retry
			// follows, but only when the caller's flags lack MATCH_ALL; otherwise the empty list
			// stands.
			if (orgHandledIntentListIsEmpty == false && filteredIntentListIsEmpty == true) {
				Log.d(TAG, "MDX Filter left no Activities to handle Intent");
				// If we were not already querying with MATCH_ALL, let's try
				// querying again with MATCH_ALL
				if ((flags & PackageManager.MATCH_ALL) == 0) {
					Log.d(TAG, "MDX Filter retrying with MATCH_ALL");
					// The retry passes MATCH_ALL alone, without the caller's other flag bits,
					// while the helpers below still receive the caller's original flags.
					orgHandledIntentList = (List<ResolveInfo>) closure
							.run(new Object[] { modifyIntent,
									PackageManager.MATCH_ALL });

					if (!"android.intent.action.GET_CONTENT".equals(action)) {
						handledIntentResolveList = intentqueryHelper(
								modifyIntent, flags, orgHandledIntentList);
					} else {
						handledIntentResolveList = inboundIntentqueryHelper(
								modifyIntent, flags, orgHandledIntentList);
					}
					filteredIntentListIsEmpty = (handledIntentResolveList == null || handledIntentResolveList.isEmpty());
					if (filteredIntentListIsEmpty) {
						Log.w(TAG, "MDX Filter left no Activities to handle Intent");
					} else {
						Log.d(TAG, "MDX Filter retry resulted in " + handledIntentResolveList.size() + " Activities to handle Intent");
					}
				}
			}
		}

		// Can be null when the unrestricted policy passes through a null query result unchanged.
		return handledIntentResolveList;

	}

	/**
	 * Restricted mode narrows the list to allowed apps using the application context, while
	 * unrestricted returns the input as-is, even when it is null. Any other policy value is
	 * treated as blocked. In restricted or blocked mode, a null or empty input yields a new empty
	 * list.
	 */
	List<ResolveInfo> intentqueryHelper(Intent intent, int flags,
			List<ResolveInfo> actList) {
		switch (PolicyManager.getOpenInPolicy(false)) {
		case RESTRICTED:
			Log.d(TAG, "Restricted");
			if (null != actList && actList.size() != 0) {
				actList = CtxApplicationChooser.getAllowedAppList(
						PolicyManager.getAppContext(), actList, intent);
				return actList;
			}
			break;
		case UNRESTRICTED:
			Log.d(TAG, "Unrestricted");
			return actList;
		// Catches every policy value besides the two named cases, so it must be extended if new
		// policy modes are added.
		default:
			Log.d(TAG, "Blocked");
			if (null != actList && actList.size() != 0) {
				actList = CtxApplicationChooser.getBlockedModeAppList(
						PolicyManager.getContext(), actList, intent);
				return actList;
			}
			break;
		}
		return new ArrayList<ResolveInfo>();
	}

	/**
	 * Mirrors intentqueryHelper but reads the inbound policy and uses the inbound variants of the
	 * allowed and blocked app lists.
	 */
	List<ResolveInfo> inboundIntentqueryHelper(Intent intent, int flags,
			List<ResolveInfo> actList) {
		switch (PolicyProviderInterface.getInboundOpenInPolicy()) {
		case RESTRICTED:
			Log.d(TAG, "Restricted");
			if (null != actList && actList.size() != 0) {
				actList = CtxApplicationChooser.getInboundAllowedAppList(
						PolicyManager.getAppContext(), actList, intent);
				return actList;
			}
			break;
		case UNRESTRICTED:
			Log.d(TAG, "Unrestricted");
			return actList;
		default:
			Log.d(TAG, "Blocked");
			if (null != actList && actList.size() != 0) {
				actList = CtxApplicationChooser.getInboundBlockedModeAppList(
						PolicyManager.getContext(), actList, intent);
				return actList;
			}
			break;
		}
		return new ArrayList<ResolveInfo>();
	}
}
