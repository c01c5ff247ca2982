package com.pelvaro.APIContainment.openin;

import android.app.Fragment;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.pelvaro.APIContainment.helper.CtxDialogs;
import com.pelvaro.APIContainment.helper.OpenInFilter;
import com.pelvaro.APIContainment.policies.PolicyManager;
import com.pelvaro.APIContainment.policies.PolicyProviderConstants.InboundOpenInPolicyValues;
import com.pelvaro.APIContainment.policies.PolicyProviderConstants.OpenInPolicyValues;
import com.pelvaro.APIContainment.policies.PolicyProviderInterface;
import com.pelvaro.mdx.common.MDXDiscovery;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@SuppressWarnings("unchecked")
public class CtxApplicationChooser {
	private static final String TAG = "MDX-CtxAppChooser";
	private static ArrayList exemptedIntentActions = new ArrayList();
	private static OpenInFilter sOpenInFilter = null;
	private static final String URI_SCHEME = "citrix";
	private static final String URI_PATH_OPENIN = "/openin";

	private static final String COLUMN_MAMAPPPLIST = "ManagedAppList";
	private static final String KEY_MAM_APP_PACKAGES = "MamAppPackages";

	// SMS Activity strings.
	private static final String URISCHEME_SMS = "sms";
	private static final String URISCHEME_SMSTO = "smsto";
	private static final String URISCHEME_MMS = "mms";
	private static final String URISCHEME_MMSTO = "mmsto";
	private static final String INTENTTYPE_SMS = "vnd.android-dir/mms-sms";
    private static final String ACTION_CROP = "com.android.camera.action.CROP";

	private static final String EXTRA_STUB_GENERATED_INTENT = "com.pelvaro.MAM.Android.ManagedApp.CtxActivityStub.GENERATED_INTENT";

	// managedList cache time
	private static final long MANAGED_LIST_CACHE_TIME = TimeUnit.SECONDS.toMillis(10);
	static List managedlist = new ArrayList();
	static long managedListTime = 0;

	static {
		exemptedIntentActions.add("android.app.action.ADD_DEVICE_ADMIN");
		exemptedIntentActions.add("android.app.action.SET_NEW_PASSWORD");
		exemptedIntentActions.add("android.app.action.START_ENCRYPTION");
		exemptedIntentActions.add("android.intent.action.GET_CONTENT");
		exemptedIntentActions.add("android.intent.action.PICK");
		exemptedIntentActions.add("android.intent.action.RINGTONE_PICKER");
		exemptedIntentActions.add("android.intent.action.DIAL");
		exemptedIntentActions.add("android.speech.tts.engine.CHECK_TTS_DATA");
		exemptedIntentActions.add("android.intent.action.MAIN");
	}

	// Filters app restrictions from intent. Returns the same intent if app restrictions aren't violated.
	public static Intent filterAppRestrictionsFromIntent(Intent intent, List<String> blockedFeatures) {
		String action = intent.getAction();

		if (isImageCaptureIntent(action)) {
			Log.d(TAG, "Image capture intents intercepted=" + intent.toString());
			if (!PolicyManager.isBlocked("Camera"))
				return intent;

			if (blockedFeatures != null) {
				blockedFeatures.add("Camera");
				return null;
			}
		} else if (isAudioRecordingIntent(action)) {
			Log.d(TAG, "Audio recording intents intercepted=" + intent.toString());
			if (!PolicyManager.isBlocked("Microphone", false))
				return intent;

			if (blockedFeatures != null) {
				blockedFeatures.add("Microphone");
				return null;
			}
		} else if (isSMSIntent(intent)) {
			Log.d(TAG, "SMS sending intents intercepted=" + intent.toString());
			if (!PolicyManager.isBlocked("Sms", false))
				return intent;

			if (blockedFeatures != null) {
				blockedFeatures.add("Sms");
				return null;
			}
		} else {
			return intent;
		}

		// A blocked feature yields null whether or not a list was given; the list only records
		// which feature was blocked.
		return null;
	}

	private static Intent filterDocumentExchange(Context context, Intent intent, String action) {
		// filter document exchange like openin, get content etc.
		return isGetContentIntent(action) == false ? getOpeninFilteredIntent(intent, context)
			: getInboundFilteredIntent(intent, context);
	}

	private static Intent getAllowedAppChooserForIntent(Context context, Intent intent, OpenInPolicyValues policy) {
		Intent finalIntent = null;
		PackageManager packageManager = context.getPackageManager();
		List<ResolveInfo> allappsFlags = null;

		allappsFlags = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

		// When no activity resolves, the intent is returned as is and normal system handling
		// applies.
		if (allappsFlags == null || allappsFlags.size() == 0) {
			return intent;
		} else {
			if (policy != OpenInPolicyValues.UNRESTRICTED) {
				Log.d(TAG, allappsFlags.toString());
				List allowedActivities = getAllowedInfoList(context, policy, allappsFlags, intent);
				allowedActivities = retryIfFilteredAll(context, packageManager, intent, allappsFlags, allowedActivities, policy);

				// Zero allowed apps leaves finalIntent null, and callers treat that as blocked.
				if (allowedActivities.size() == 0) {
					Log.w(TAG, " No allowed app found to handle this intent");
				} else if (allowedActivities.size() == 1) {
					finalIntent = new Intent(intent);
					// When the only allowed entry is the system resolver, the intent is left
					// unpinned so normal resolution still runs.
					if (!isAndroidResolverActivity((ResolveInfo) allowedActivities.get(0))) {
						finalIntent.setPackage(((ResolveInfo) allowedActivities.get(0)).activityInfo.packageName);
					}
				} else {
					finalIntent = getChooserIntentForAllowedAppList(context, intent, allowedActivities);
				}
			} else
				finalIntent = intent;
		}
		return finalIntent;
	}

	public static Intent getAllowedAppChooserIntent(Context context, Intent intent, OpenInPolicyValues policy) {
		Intent _intent = getAllowedAppChooserForIntent(context, intent, policy);
		// setFlags replaces all flags, so the result carries exactly the caller's flags, including
		// a chooser built from scratch.
		if (_intent != null)
			_intent.setFlags(intent.getFlags());
		return _intent;
	}

	// queries package manager and returns only restricted list of allowed app packages.
	public static List getAllowedAppList(Context context, List appList, Intent intent) {
		List allowedActivities = new ArrayList();
		List managedAppListFromProvider = getManagedAppListFromProvider();
		Intent targetIntent = new Intent(intent);

		String myPackage = context.getPackageName();

		int numActivities = appList.size();
		for (int i = 0; i < numActivities; ++i) {
			ResolveInfo info = (ResolveInfo) appList.get(i);
			String packageName = info.activityInfo.packageName;

			// Set the package name on the target intent. This is needed to
			// check if this intent is whitelisted. There are intents
			// that get generated by the OS but the OS does not service them
			// because this is not set.
			targetIntent.setPackage(packageName);

			// A non-exported activity is kept only when it belongs to this package; other apps'
			// non-exported activities are always skipped.
			if (!info.activityInfo.exported) {
				if (packageName.equals(myPackage)) {
					allowedActivities.add(info);
					continue;
				} else {
					continue;
				}
			} else if (managedAppListFromProvider == null || managedAppListFromProvider.contains(packageName) == false) {
				// Allow the intent if it is white listed or android resolver activity.
				if (isExemptedIntent(targetIntent) == false && isAndroidResolverActivity(info) == false)
					continue;
			}

			allowedActivities.add(info);
		}

		return allowedActivities;
	}

	private static List getAllowedInfoList(Context context, OpenInPolicyValues policy, List appList, Intent intent) {
		List allowedActivities;

		switch (policy) {
		case RESTRICTED:
			allowedActivities = getAllowedAppList(context, appList, intent);
			break;
		case BLOCKED:
			allowedActivities = getBlockedModeAppList(context, appList, intent);
			break;
		default:
			allowedActivities = new ArrayList();
			break;
		}

		return allowedActivities;
	}

	// scans appList and returns list of allowed apps.
	public static List getBlockedModeAppList(Context context, List appList, Intent intent) {
		List allowedActivities = new ArrayList();
		String myPackage = context.getPackageName();

		Intent targetIntent = new Intent(intent);

		int numActivities = appList.size();
		for (int i = 0; i < numActivities; ++i) {
			ResolveInfo info = (ResolveInfo) appList.get(i);
			String packageName = info.activityInfo.packageName;

			// Set the package name on the target intent. This is needed to
			// check if this intent is whitelisted. There are intents
			// that get generated by the OS but the OS does not service them
			// because this is not set.
			targetIntent.setPackage(packageName);
			if (!info.activityInfo.exported) {
				if (packageName.equals(myPackage)) {
					allowedActivities.add(info);
					continue;
				} else {
					continue;
				}
			} else {
				// Blocked mode ignores the managed list. Only this package, exempted intents and
				// the system resolver get through.
				if (myPackage.equals(packageName) || isExemptedIntent(targetIntent) || isAndroidResolverActivity(info)) {
					Log.d(TAG, "Blocked Mode, allowed app : " + packageName + " intent : " + targetIntent);
				} else {
					continue;
				}
			}

			allowedActivities.add(info);
		}

		return allowedActivities;
	}

	static Intent getChooserIntentForAllowedAppList(Context context, Intent intent, List allowedActivities) {
		// Build a list of all the activities under mdx.

		List initialIntents = new ArrayList(allowedActivities.size());

		int numActivities = allowedActivities.size();
		for (int i = 0; i < numActivities; ++i) {
			Intent targetIntent = new Intent(intent);
			ResolveInfo info = (ResolveInfo) allowedActivities.get(i);
			targetIntent.setPackage(info.activityInfo.packageName);

			// Mark the intent as MDX enforced.
			targetIntent.putExtra("MDX-PackageName", context.getPackageName());
			initialIntents.add(targetIntent);
		}

		// Now that we have the list of initial intents, create the final chooser intent.
		// Start generating final Intent from initialIntents leftover.
		// Pick an intent as main intent, and pass the rest as extra initial intents.
		Intent finalIntent = (Intent) initialIntents.remove(0);
		Log.d(TAG, " intent finally going to be used for chooser :" + finalIntent);

		// Every intent was pinned with setPackage, so the chooser lists only allowed apps. The
		// first intent is the main target, and the rest go in EXTRA_INITIAL_INTENTS.
		finalIntent = Intent.createChooser(finalIntent, null);

		// Now set the rest as EXTRA_INITIAL_INTENTS
		finalIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, (Parcelable[]) initialIntents.toArray(new Parcelable[0]));
		return finalIntent;
	}

	static Intent getChooserIntentForInboundAllowedAppList(Context context, Intent intent, List allowedActivities) {
		// Build a list of all the activities under mdx.

		List initialIntents = new ArrayList(allowedActivities.size());

		int numActivities = allowedActivities.size();
		for (int i = 0; i < numActivities; ++i) {
			Intent targetIntent = new Intent(intent);
			ResolveInfo info = (ResolveInfo) allowedActivities.get(i);
			targetIntent.setPackage(info.activityInfo.packageName);

			// Mark the intent as MDX enforced.
			targetIntent.putExtra("MDX-PackageName", context.getPackageName());
			initialIntents.add(targetIntent);
		}

		// Now that we have the list of initial intents, create the final chooser intent.
		// Start generating final Intent from initialIntents leftover.
		// Pick an intent as main intent, and pass the rest as extra initial intents.
		Intent finalIntent = (Intent) initialIntents.remove(0);

		finalIntent = Intent.createChooser(finalIntent, null);

		// Now set the rest as EXTRA_INITIAL_INTENTS
		finalIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, (Parcelable[]) initialIntents.toArray(new Parcelable[0]));
		return finalIntent;
	}

	private static Parcelable[] getEnforcedExtraInitialIntents(Context context, Fragment origFragment, Intent intent, List blockedResults) {

		final Bundle bundle = intent.getExtras();
		if (bundle == null) {
			return null;
		}

		// Entries that are not Intents pass through unchanged, and entries enforced to null are
		// dropped.
		Parcelable[] initialIntentsParcelable = bundle.getParcelableArray(Intent.EXTRA_INITIAL_INTENTS);
		ArrayList filteredList = new ArrayList();

		if (initialIntentsParcelable != null) {
			int initalIntentsLen = initialIntentsParcelable.length;
			for (int i = 0; i < initalIntentsLen; i++) {
				Parcelable intentParcel = initialIntentsParcelable[i];
				if (intentParcel instanceof Intent) {
					intentParcel = getIntentAsPerEnforcement(context, origFragment, (Intent) intentParcel, blockedResults);
				}
				if (intentParcel != null)
					filteredList.add(intentParcel);
			}

		}
		// If the extra is absent, an empty array is returned rather than null.
		return (Parcelable[]) filteredList.toArray(new Parcelable[0]);
	}

	private static Intent getInboundAllowedAppChooserForIntent(Context context, Intent intent, InboundOpenInPolicyValues policy) {
		Intent finalIntent = null;
		PackageManager packageManager = context.getPackageManager();
		List<ResolveInfo> allappsFlags = null;
		List allowedActivities;
		
		allappsFlags = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

		if (allappsFlags == null || allappsFlags.size() == 0) {
			return intent;
		} else {
			if (policy != InboundOpenInPolicyValues.UNRESTRICTED) {
				Log.d(TAG, allappsFlags.toString());
				allowedActivities = getInboundAllowedInfoList(context, policy, allappsFlags, intent);
				allowedActivities = retryInboundIfFilteredAll(context, packageManager, intent, allappsFlags, allowedActivities, policy);

				
				// Unlike the outbound path, a single entry is pinned even when it is the system
				// resolver.
				if (allowedActivities.size() == 1) {
					finalIntent = new Intent(intent);

					finalIntent.setPackage(((ResolveInfo) allowedActivities.get(0)).activityInfo.packageName);
				} else if (allowedActivities.size() == 0) {
					// Zero allowed apps returns null.
					return finalIntent;
				} else {
					finalIntent = getChooserIntentForInboundAllowedAppList(context, intent, allowedActivities);
				}
			} else
				finalIntent = intent;
		}
		return finalIntent;
	}

	public static Intent getInboundAllowedAppChooserIntent(Context context, Intent intent, InboundOpenInPolicyValues policy) {
		Intent _intent = getInboundAllowedAppChooserForIntent(context, intent, policy);
		if (_intent != null)
			_intent.setFlags(intent.getFlags());
		return _intent;
	}

	// queries package manager and returns only restricted list of allowed app packages.
	public static List getInboundAllowedAppList(Context context, List appList, Intent intent) {
		List allowedActivities = new ArrayList();
		List managedAppListFromProvider = getManagedAppListFromProvider();
		Intent targetIntent = new Intent(intent);

		String myPackage = context.getPackageName();

		int numActivities = appList.size();
		for (int i = 0; i < numActivities; ++i) {
			ResolveInfo info = (ResolveInfo) appList.get(i);
			String packageName = info.activityInfo.packageName;

			// Set the package name on the target intent. This is needed to
			// check if this intent is whitelisted. There are intents
			// that get generated by the OS but the OS does not service them
			// because this is not set.
			targetIntent.setPackage(packageName);

			if (!info.activityInfo.exported) {
				if (packageName.equals(myPackage)) {
					allowedActivities.add(info);
					continue;
				} else {
					continue;
				}
			} else if ((managedAppListFromProvider == null || managedAppListFromProvider.contains(packageName) == false) 
					&& !isWhiteListed(packageName) && isAndroidResolverActivity(info) == false) {
				continue;
			}

			Log.d(TAG, "InboundDocumentExchange Restricted Mode, allowed app : " + packageName);
			allowedActivities.add(info);
		}

		return allowedActivities;
	}

	private static List getInboundAllowedInfoList(Context context, InboundOpenInPolicyValues policy, List appList, Intent intent) {
		List allowedActivities;

		switch (policy) {
		case RESTRICTED:
			allowedActivities = getInboundAllowedAppList(context, appList, intent);
			break;
		case BLOCKED:
			allowedActivities = getInboundBlockedModeAppList(context, appList, intent);
			break;
		default:
			allowedActivities = new ArrayList();
			break;
		}

		return allowedActivities;
	}

	// scans appList and returns list of allowed apps.
	public static List getInboundBlockedModeAppList(Context context, List appList, Intent intent) {
		List allowedActivities = new ArrayList();
		String myPackage = context.getPackageName();

		int numActivities = appList.size();
		for (int i = 0; i < numActivities; ++i) {
			ResolveInfo info = (ResolveInfo) appList.get(i);
			String packageName = info.activityInfo.packageName;

			if (!info.activityInfo.exported) {
				if (packageName.equals(myPackage)) {
					allowedActivities.add(info);
					continue;
				} else {
					continue;
				}
			} else {
				// The target intent is not consulted here. Only package names and the resolver
				// activity decide.
				if (myPackage.equals(packageName) || isWhiteListed(packageName) || isAndroidResolverActivity(info)) {
					Log.d(TAG, "InboundDocumentExchange Blocked Mode, allowed app : " + packageName);
				} else {
					continue;
				}
			}

			allowedActivities.add(info);
		}

		return allowedActivities;

	}

	private static Intent getInboundFilteredIntent(Intent intent, Context context) {
		InboundOpenInPolicyValues policy = PolicyProviderInterface.getInboundOpenInPolicy();
		switch (policy) {
		case UNRESTRICTED:
			Log.d(TAG, "unrestricted, intent : " + intent.toString());
			break;
		case RESTRICTED:
			Log.w(TAG, "Restricted, intent : " + intent.toString());
			intent = getInboundAllowedAppChooserIntent(context, intent, InboundOpenInPolicyValues.RESTRICTED);
			break;
		default:
			Log.w(TAG, "Blocked , intent : " + intent.toString());
			intent = getInboundAllowedAppChooserIntent(context, intent, InboundOpenInPolicyValues.BLOCKED);
			break;
		}

		return intent;
	}

	private static Intent getIntentAsPerEnforcement(Context context, Fragment origFragment, Intent intent, List blockedResults) {
		Intent _intent = intent;
		String action = intent.getAction();

		_intent = filterAppRestrictionsFromIntent(intent, blockedResults);

		// filterAppRestrictionsFromIntent returns the very same object when nothing is blocked, so
		// reference equality means no violation. A null result skips the gallery and document
		// exchange steps entirely.
		if (_intent == intent) /* There were no violations */
		{
			if (CtxGallery.isGalleryReadIntent(intent)) {
				Log.d(TAG, "Gallery intents intercepted=" + intent.toString());
				_intent = CtxGallery.filterBlockedGalleryReadIntent(intent, blockedResults);
			} else {
				Log.d(TAG, "Generic intent intercepted=" + intent.toString());
			}

			// The gallery filter runs first, then open-in or inbound filtering runs on its result.
			_intent = filterDocumentExchange(context, _intent, action);

		}

		return _intent;

	}

	private static List getManagedAppListFromProvider() {
		// The list is reused for 10 seconds from the last fetch, and managedListTime 0 means it
		// was never fetched. For example, if it was fetched at 5000 ms of elapsed time, calls up
		// to 14999 ms return it without querying the provider.
		if (managedListTime != 0 && (SystemClock.elapsedRealtime() - managedListTime) < MANAGED_LIST_CACHE_TIME) {
			return managedlist;
		} else {
			// A new list is made here rather than clearing the old one, so a caller still holding
			// the previous list keeps its contents.
			managedlist = new ArrayList();
		}
		ContentResolver resolver = PolicyManager.getCtxContentResolver();
		ContentProviderClient contentProviderClient = null;

		if (MDXDiscovery.confirmOrMigrateProvider(PolicyManager.getContext()) == false)
			contentProviderClient = null;
		else
			contentProviderClient = resolver.acquireContentProviderClient(MDXDiscovery.getUriAuthority());

		if (contentProviderClient == null) {
			// Something in the pipeline is broken. Possibly the CitrixProvider is missing or there is a mismatch in authority.
			Log.e(TAG, "Failed to find MDX Provider in the installed version of Citrix Receiver");
		} else {
			String securityGroup = PolicyProviderInterface.getSecurityGroup();
			Uri queryUri = (new Uri.Builder()).scheme(URI_SCHEME).path(URI_PATH_OPENIN).authority(MDXDiscovery.getUriAuthority()).build();

			Cursor cursor = null;
			try {
				cursor = contentProviderClient.query(queryUri, new String[] { COLUMN_MAMAPPPLIST }, securityGroup, null, null);
			} catch (RemoteException e) {
				e.printStackTrace();
			}

			if (cursor != null) {
				if (cursor.moveToFirst()) {
					int columnIndex = cursor.getColumnIndex(COLUMN_MAMAPPPLIST);
					String data = cursor.getString(columnIndex);

					// The column holds Base64 text of a marshalled Parcel. The Parcel wraps a
					// Bundle that carries the package names under KEY_MAM_APP_PACKAGES.
					byte[] dataBytes = Base64.decode(data, 0);
					Parcel parcel = Parcel.obtain();
					parcel.unmarshall(dataBytes, 0, dataBytes.length);
					// unmarshall leaves the position at the end of the data, so it must be rewound
					// before readBundle can read anything.
					parcel.setDataPosition(0);

					Bundle bundle = parcel.readBundle();
					parcel.recycle();

					List packages = bundle.getStringArrayList(KEY_MAM_APP_PACKAGES);
					if (packages != null)
						managedlist.addAll(packages);
				}
				cursor.close();
			}
			contentProviderClient.release();
		}
		// The time is stamped even when the provider is missing or the query failed, so an empty
		// list is also cached for 10 seconds.
		managedListTime = SystemClock.elapsedRealtime();
		return managedlist;
	}

	// Gets the extra open in filter (allowed packages from API).
	private synchronized static OpenInFilter getOpenInFilter() {
		// The filter is built once and then kept. A null or empty policy string leaves it null, so
		// the next call reads the policy again.
		if (sOpenInFilter == null) {
			String specialAppPolicyStr = PolicyManager.getOpenInFilter();
			if (specialAppPolicyStr != null && !specialAppPolicyStr.isEmpty()) {
				sOpenInFilter = new OpenInFilter(specialAppPolicyStr);
			}
		}

		return sOpenInFilter;
	}

	private static Intent getOpeninFilteredIntent(Intent intent, Context context) {
		OpenInPolicyValues policy = PolicyManager.getOpenInPolicy(false);
		switch (policy) {
		case UNRESTRICTED:
			Log.d(TAG, "unrestricted, intent : " + intent.toString());
			break;

		case RESTRICTED:
			Log.w(TAG, "Restricted, intent : " + intent.toString());
			intent = getAllowedAppChooserIntent(context, intent, OpenInPolicyValues.RESTRICTED);
			break;
		default:
			Log.w(TAG, "Blocked, intent : " + intent.toString());
			intent = getAllowedAppChooserIntent(context, intent, OpenInPolicyValues.BLOCKED);
			break;
		}

		return intent;
	}

	// Gets unwrapped intent. For example::
	// Given an intent which wraps multiple intents with multiple chooser actions
	// Argument 1 : <-----------------------Intent 1 (Chooser) --------------------------------------------------------->
	// [EXTRA_INTENT] => <-------------------Intent (CHooser (Slache Overlay)----------------------------------------------->
	// [EXTRA_INTENT] => <-------------------Intent (Crop Intent) ---------------------------------------------------------->
	// Will return <----------------------------Intent (Chooser (Slache Overlay)------------------------------>
	// where the getExtras() has android.intent.extra.EXTRA_INTENT == <--Intent (Crop Intent) ---------------------->
	public static Intent getUnwrappedIntent(Context context, Intent intent) {

		// Built only to obtain the chooser action for the comparisons below.
		Intent defaultIntent = Intent.createChooser(new Intent(Intent.ACTION_CHOOSER), "ACTION_CHOOSER");
		// flatten the intent
		// nothing to do, if its not Chooser Intent
		if (intent.getAction() != defaultIntent.getAction() && intent.getAction() != Intent.ACTION_PICK_ACTIVITY) {
			return intent;
		}

		Intent current = intent;
		Intent finalIntent = null;

		// Follows EXTRA_INTENT through nested chooser and pick-activity intents. finalIntent ends
		// at the innermost wrapper, and current ends at the first intent that is not a wrapper.
		while (current != null && (current.getAction() == defaultIntent.getAction() || current.getAction() == Intent.ACTION_PICK_ACTIVITY)) {
			Intent extra = (Intent) current.getExtras().getParcelable(Intent.EXTRA_INTENT);
			finalIntent = current;
			current = extra;
		}

		// Transfer EXTRA_TITLE so that chooser.shows 'share some items with'
		// or 'Send pictures/email etc.'
		if (current != null) {
			// The title is copied from the innermost wrapper, and only when the outer intent is a
			// chooser.
			if (intent.getAction() == defaultIntent.getAction()) {
				String title = finalIntent.getExtras().getString(Intent.EXTRA_TITLE);
				if (title != null)
					current.putExtra(Intent.EXTRA_TITLE, title);
			}
			finalIntent = current;
		} else {
			// The chain ended without a real intent, so the original is returned unchanged.
			finalIntent = intent;
		}

		return finalIntent;
	}

	public static Intent intentResolver(Context context, Fragment origFragment, Intent _intent) {

		Intent retVal = null;
		List blockedFeatures = new ArrayList();

		// Intents this class already produced (see the extra set further down) and explicit
		// intents to this package skip open-in filtering and get only the gallery filter. This
		// keeps a built chooser from being filtered again.
		if (!_intent.getBooleanExtra(EXTRA_STUB_GENERATED_INTENT, false) && isExplicitIntraAppIntent(context, _intent) == false)

		{
			ArrayList initalIntentsBasedOnCurrentIntent = new ArrayList();
			Parcelable[] enforcedInitialIntents = null;

			// Each extra initial intent is enforced on its own, and blocked ones are dropped. The
			// work is done on a copy so the caller's intent keeps its original extras.
			if (_intent.getExtras() != null && _intent.getExtras().containsKey(Intent.EXTRA_INITIAL_INTENTS)) {
				Intent interim = new Intent(_intent);
				enforcedInitialIntents = getEnforcedExtraInitialIntents(context, origFragment, interim, blockedFeatures);
				if (enforcedInitialIntents != null) {
					interim.putExtra(Intent.EXTRA_INITIAL_INTENTS, enforcedInitialIntents);
				}
				_intent = interim;
			}

			Intent unwrappedIntent = getUnwrappedIntent(context, _intent);

			Intent finalIntent = getIntentAsPerEnforcement(context, origFragment, unwrappedIntent, blockedFeatures);

			if (finalIntent != null && finalIntent.getExtras() != null) {
				Parcelable[] extrainitalintentsbasedOnFinalIntent = finalIntent.getExtras().getParcelableArray(Intent.EXTRA_INITIAL_INTENTS);
				if (extrainitalintentsbasedOnFinalIntent != null) {
					initalIntentsBasedOnCurrentIntent.addAll(Arrays.asList(extrainitalintentsbasedOnFinalIntent));
				}

			}

			if (enforcedInitialIntents != null) {
				initalIntentsBasedOnCurrentIntent.addAll(Arrays.asList(enforcedInitialIntents));
			}

			// Identity here means enforcement changed nothing. The intent returned carries the
			// enforced initial intents.
			if (finalIntent == unwrappedIntent) {/* nothing was filtered, keep the original intent */
				CtxDialogs.showNotification(blockedFeatures);
				retVal = _intent;
			} else if (initalIntentsBasedOnCurrentIntent.size() > 0) {
				Intent chooserIntent = Intent.createChooser(new Intent(Intent.ACTION_CHOOSER), "ACTION_CHOOSER");
				/*
				 * If the actual intent we are going to service is already a chooser intent corresponding to
				 * finalIntent then avoid building of additional chooser. Just update the extra initial intents.
				 */
				if ((finalIntent != null) && finalIntent.getAction().equals(chooserIntent.getAction())) {
					finalIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, (Parcelable[]) initalIntentsBasedOnCurrentIntent.toArray(new Parcelable[0]));
					retVal = finalIntent;
				} else /* build and display chooser */
				{
					Log.d(TAG, "original intent had extra inital intents size:" + initalIntentsBasedOnCurrentIntent.size());
					// With no main intent left, the first surviving initial intent becomes the
					// main one. A chooser is built only if others remain after it.
					if (finalIntent == null) {
						finalIntent = new Intent((Intent) initalIntentsBasedOnCurrentIntent.remove(0));
					}
					retVal = finalIntent;
					if (initalIntentsBasedOnCurrentIntent.size() > 0) {
						retVal = Intent.createChooser(finalIntent, null);
						retVal.putExtra(Intent.EXTRA_INTENT, finalIntent);
						retVal.putExtra(Intent.EXTRA_INITIAL_INTENTS, (Parcelable[]) initalIntentsBasedOnCurrentIntent.toArray(new Parcelable[0]));
					}
				}

				// Marks the result so that relaunching it through this path skips enforcement.
				retVal.putExtra(EXTRA_STUB_GENERATED_INTENT, true);
				if (blockedFeatures.size() > 0) {
					CtxDialogs.showNotification(blockedFeatures);
				}
			} else if (finalIntent == null && blockedFeatures.size() == 0) {
				Log.w(TAG, "No allowed application can handle the intent = " + _intent.toString());
				CtxDialogs.showGenericNotification(PolicyManager.scompanyBlockedAct);
				retVal = null;
			} else // inital intents were zero; notify about any blocked features
			{
				if (blockedFeatures.size() != 0) {
					CtxDialogs.showNotification(blockedFeatures);
				}
				retVal = finalIntent;
			}
		} else {
			Intent filteredCaptureGalleryReadIntent = CtxGallery.filterBlockedGalleryReadIntent(_intent, blockedFeatures);
			retVal = filteredCaptureGalleryReadIntent;
			if (blockedFeatures.size() != 0) {
				Log.w(TAG, " blocked feature : " + blockedFeatures);
				CtxDialogs.showNotification(blockedFeatures);
			}
		}

		return retVal;
	}

	private static boolean isAndroidResolverActivity(ResolveInfo info) {
		String activityName = info.activityInfo.name;
		return activityName != null && activityName.equals("com.android.internal.app.ResolverActivity");
	}

	public static boolean isAppInSameSecurityGroup(String packageName) {
		// A failed provider fetch yields an empty list, so the answer is false until the cache
		// expires.
		boolean isSameGroup = getManagedAppListFromProvider().contains(packageName);
		Log.d(TAG, "Is " + packageName + " in same security group? " + isSameGroup);
		return isSameGroup;
	}

	private static boolean isAudioRecordingIntent(String action) {
		return MediaStore.Audio.Media.RECORD_SOUND_ACTION.equals(action);
	}

	public static boolean isCallerExempted(String callerProcessName) {
		OpenInFilter filter = getOpenInFilter();
		if (filter != null) {
			return filter.contains(callerProcessName);
		} else {
			return false;
		}
	}

	// check if intent should bypass openinFilter will find target package in it.
	private static boolean isExemptedIntent(Intent intent) {
		if (isExemptedTargetPackage(intent)) {
			return true;
		}

		OpenInFilter filter = getOpenInFilter();
		if (filter != null) {
			return filter.contains(intent);
		} else {
			return false;
		}
	}

	public static boolean isExemptedPackage(final String packageName) {
		// must be citrix package
		return packageName.equals(MDXDiscovery.getProvider());
	}

	private static boolean isExemptedTargetPackage(Intent intent) {
		// Only explicit intents can be exempted this way; without a component this returns false.
		return intent.getComponent() != null && isExemptedPackage(intent.getComponent().getPackageName());
	}

	// check if any package belonging to the UID is exempted
	public static boolean isExemptedUID(Context context, int uid) {
		boolean result = false;
		PackageManager pm = context.getPackageManager();
		String[] packageNames = pm.getPackagesForUid(uid);
		// Exempt as soon as any package sharing the UID is exempted.
		for (String pkgName : packageNames) {
			if (isExemptedPackage(pkgName)) {
				result = true;
				break;
			}
		}
		return result;
	}

	public static boolean isExplicitIntraAppIntent(Context context, Intent intent) {
		return intent.getComponent() != null && context.getPackageName().equals(intent.getComponent().getPackageName());
	}

	public static boolean isGetContentIntent(String action) {
		return Intent.ACTION_GET_CONTENT.equals(action);
	}

	public static boolean isImageCaptureIntent(String action) {
		// ACTION_VIDEO_CAPTURE is the video recording
		// ACTION_CROP is the crop apps at the end of the video recording, a chooser
		// is launched that lets the user select which app should be used to crop the video.
		return MediaStore.ACTION_IMAGE_CAPTURE.equals(action) || MediaStore.ACTION_VIDEO_CAPTURE.equals(action) || (ACTION_CROP.equals(action));
	}

	private static boolean isSMSData(Intent intent) {
		Uri data = intent.getData();
		// Matches sms, smsto, mms and mmsto URIs, and requires data to be present.
		return data != null && ((URISCHEME_SMS.equals(data.getScheme())) || (URISCHEME_SMSTO.equals(data.getScheme()))
				|| (URISCHEME_MMSTO.equals(data.getScheme())) || (URISCHEME_MMS.equals(data.getScheme())));
	}

	// Returns true if this is an intent that involves sending a SMS, and false otherwise.
	private static boolean isSMSIntent(Intent intent) {
		String action = intent.getAction();

		boolean isSMSIntent = false;

		// VIEW counts as SMS by its MIME type or by its data scheme; SENDTO counts only by scheme.
		if (Intent.ACTION_VIEW.equals(action)) {
			isSMSIntent = INTENTTYPE_SMS.equals(intent.getType()) || isSMSData(intent);
		} else if (Intent.ACTION_SENDTO.equals(action)) {
			isSMSIntent = isSMSData(intent);
		}

		return isSMSIntent;
	}

	public static boolean isWhiteListed(String packageName) {
		String whiteList = null;
		boolean isWhitelisted = false;
		whiteList = PolicyProviderInterface.getInboundOpenInWhitelistPolicy();
		if (!TextUtils.isEmpty(whiteList)) {
			// The whitelist is comma separated, and each entry is trimmed before an exact,
			// case-sensitive match. For example, "com.a, com.b" matches "com.b".
			String[] eachApp = whiteList.split(",");
			for (String eachApp1 : eachApp) {
				if (eachApp1.trim().equals(packageName)) {
					Log.i(TAG, "isWhiteListed: Found package name in whitelist;");
					isWhitelisted = true;
					break;
				}
			}

		}
		return isWhitelisted;

	}

	private static List retryIfFilteredAll(Context context, PackageManager packageManager, Intent intent, List allApps,
			List allowedActivities, OpenInPolicyValues policy) {
		// The second query runs only when the first found apps but filtering removed all of them.
		// MATCH_ALL also returns activities that the default-only query left out, and the result
		// can still be empty.
		if (allApps.size() > 0 && allowedActivities.size() == 0) {
			// If list of allowed activities could not find anyone with MDX enforced ResolveInfo
			// that means there are too many apps being filtered. Need to look for ResolveInfo values
			// further using MATCH_ALL flag again and then quering again for allowed apps.
			Log.w(TAG, "MDX Filter removed all Activities to handle Intent = " + intent);

			List allActivities = packageManager.queryIntentActivities(intent, PackageManager.MATCH_ALL);
			if (allActivities != null && allActivities.size() > 0) {
				Log.d(TAG, "MDX Filter MATCH_ALL found " + allActivities.size() + " Activities to handle Intent = " + intent);
				allowedActivities = getAllowedInfoList(context, policy, allActivities, intent);
			}
		}
		Log.d(TAG, "Total allowed apps = " + Integer.toString(allowedActivities.size()));
		return allowedActivities;
	}

	@SuppressWarnings("rawtypes")
	private static List retryInboundIfFilteredAll(Context context, PackageManager packageManager, Intent intent, List allApps,
			List allowedActivities, InboundOpenInPolicyValues policy) {
		// Same retry as the outbound path, using the inbound policy lists.
		if (allApps.size() > 0 && allowedActivities.size() == 0) {
			// If list of allowed activities could not find anyone with MDX enforced ResolveInfo
			// that means there are too many apps being filtered. Need to look for ResolveInfo values
			// further using MATCH_ALL flag again and then quering again for allowed apps.
			Log.w(TAG, "MDX Filter removed all Activities to handle Intent = " + intent);

			List allActivities = packageManager.queryIntentActivities(intent, PackageManager.MATCH_ALL);
			if (allActivities != null && allActivities.size() > 0) {
				Log.d(TAG, "MDX Filter MATCH_ALL found " + allActivities.size() + " Activities to handle Intent = " + intent);
				allowedActivities = getInboundAllowedInfoList(context, policy, allActivities, intent);
			}
		}
		Log.d(TAG, "Total allowed apps = " + Integer.toString(allowedActivities.size()));
		return allowedActivities;
	}
}
