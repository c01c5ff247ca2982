/*
 * Central policy engine singleton. Its constructor makes the handlers, each tied to a category,
 * and then builds many named code groups that either alias a handler's codes or draw new codes
 * from the state, policy-store and manager categories. The values of those new codes depend on the
 * order of the calls. Static helpers read the current PolicyParser, which loadPolicies replaces as
 * a whole under the class lock, to derive timeouts, encryption settings, and geofence and location
 * checks. Callers reach the groups either through public fields on the instance or through static
 * accessors, several of which return the same object.
 */
package com.pelvaro.mdx.managers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import com.pelvaro.MAM.Android.ManagedApp.ManagedAppHelper;
import com.pelvaro.MAM.Android.ManagedApp.ManagedAppInfoProvider;
import com.pelvaro.mdx.lib.MDXProvider;
import com.pelvaro.mdx.lib.PolicyParser;
import com.pelvaro.mdx.policy.AlertHandler;
import com.pelvaro.mdx.policy.BasePolicy;
import com.pelvaro.mdx.policy.DeviceStateErrorHandler;
import com.pelvaro.mdx.policy.EncryptionErrorHandler;
import com.pelvaro.mdx.policy.EncryptionState;
import com.pelvaro.mdx.policy.EnforcementReason;
import com.pelvaro.mdx.policy.LogonErrorHandler;
import com.pelvaro.mdx.policy.LogonHandler;
import com.pelvaro.mdx.policy.LogonPolicy;
import com.pelvaro.mdx.policy.MediaPlayerPolicy;
import com.pelvaro.mdx.policy.OnlineSessionHandler;
import com.pelvaro.mdx.policy.PolicyResult;
import com.pelvaro.mdx.policy.PolicyUpdater;
import com.pelvaro.mdx.policy.SecureBrowseHandler;
import com.pelvaro.mdx.policy.TunnelPolicy;
import com.pelvaro.mdx.policy.UpgradeHandler;
import com.pelvaro.mdx.policy.VersionCode;
import com.pelvaro.worx.sdk.CtxLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The policy engine. Holds the policies in force (a PolicyParser over the agent's policy XML,
 * cached in the "ctxmdx_policies" preferences), the policy handlers (one category of error codes
 * each, see BasePolicy) and the named groups of error codes the rest of the layer raises.
 * evaluatePolicies runs every handler's preconditions, then asks the handlers in category order
 * which set code they handle; the first answer is the result the lock screen acts on.
 */
public class PolicyManager {

	private static final String TAG = "MDX-PolicyEngine";
	/**
	 * Preferences file that loadPolicies passes to the parser and that savePolicies rewrites from
	 * scratch.
	 */
	private static final String POLICY_CACHE = "ctxmdx_policies";

	// categories, lowest first = handled first
	static final int CAT_DEVICE = 1;
	static final int CAT_ALERT = 2;
	static final int CAT_UPGRADE = 3;
	static final int CAT_ENCRYPTION = 4;
	// a logon's failure shows its dialog before the reason for that logon asks for it again
	static final int CAT_LOGON_ERROR = 5;
	static final int CAT_LOGON = 6;
	static final int CAT_TRANSITION = 7;
	static final int CAT_TUNNEL = 8;
	static final int CAT_SECURE_BROWSE = 9;
	static final int CAT_SESSION = 10;
	static final int CAT_MEDIA = 11;
	// categories of codes no handler shows a screen for (state the layer keeps as codes)
	static final int CAT_STATE = 20;
	static final int CAT_POLICY_STORE = 21;
	static final int CAT_MANAGERS = 22;

	/**
	 * A TreeMap keyed by category, so values() runs from the lowest category up; registering a
	 * second handler under the same category replaces the first.
	 */
	private static final TreeMap<Integer, BasePolicy> policies = new TreeMap<Integer, BasePolicy>();
	private static PolicyManager instance = null;

	/**
	 * Parser over no XML until loadPolicies runs; getters see whatever an empty document gives.
	 */
	private static PolicyParser parser = new PolicyParser((String) null);
	/**
	 * Both fields are set by findFakeLocationApps and cleared again at the start of each of its
	 * calls.
	 */
	private static String fakeLocationApp = null;
	private static String fakeLocationAppName = null;
	private static boolean nativeLogging = false;

	// handlers
	private final DeviceStateErrorHandler device;
	private final AlertHandler alert;
	private final UpgradeHandler upgrade;
	private final EncryptionErrorHandler encryptionHandler;
	private final LogonPolicy logonPolicy;
	private final LogonErrorHandler logonError;
	private final LogonHandler transitionHandler;
	private final TunnelPolicy tunnelHandler;
	private final SecureBrowseHandler secureBrowse;
	private final OnlineSessionHandler session;
	private final MediaPlayerPolicy media;

	/**
	 * Set by loadPolicies; refreshPolicies, notifyPoliciesChanged and PolicyChecker.currentResult
	 * depend on it being non-null.
	 */
	public Context context = null;

	// groups used through the instance
	public final AppErrors appErrors;
	public final AppErrors dataErrors;
	public final EncryptionErrors encryptionErrors;
	public final LogonErrors logonErrors;
	public final ErrorInfo errorInfo;
	public final ErrorState errorState;
	public final SetPolicyResponse doNotStoreSetPolicyResponse;
	public final GetPolicyResponse doNotStoreGetPolicyResponse;
	public final TunnelPolicyResponse tunnelPolicyResponse;
	public final ClearPolicyResponse clearPolicyResponse;
	public final Group networkAccessManager;
	public final Group activationManager;
	public final Group directoryManager;
	public final ApplicationCodes application;
	public final AuthCodes auth;
	public final EncryptionCodes encryption;
	public final LogonCodes logon;
	public final TransitionCodes transition;
	public final TunnelCodes tunnel;
	public final int errorContext;
	public final int errorCode;
	public final int unlockRequiredCode;
	public final int geofenceBreachedError;
	public final int locationUnavailableError;
	public final int locationServicesDisabledError;

	// groups used through static accessors
	private final LockErrors lockErrors;
	private final SessionErrors sessionErrors;
	private final SessionPolicies sessionPolicies;
	private final SessionCheckErrors sessionCheckErrors;
	private final PolicyErrors policyErrors;
	private final PasswordErrors passwordErrors;
	private final ConnectionErrors connectionErrors;
	private final UpgradeErrors upgradeErrors;
	private final LogonWarnings logonWarnings;
	private final MediaErrors mediaErrors;
	private final TunnelErrors tunnelErrors;
	private final TunnelPolicies tunnelPolicies;
	private final SecureBrowseErrors secureBrowseErrors;
	private final SecureBrowsePolicies secureBrowsePolicies;
	private final AccessErrors accessErrors;
	private final KeyErrors keyErrors;
	private final RegistrationErrors registrationErrors;
	private final LogonPolicies logonPolicies;
	private final ProviderPolicies providerPolicies;
	private final NetworkPolicies networkPolicies;

	/**
	 * Updated by every evaluation of a managed app; evaluations that return early leave the
	 * previous list in place.
	 */
	private final Active active = new Active();
	private final PolicyChecker checker = new PolicyChecker();
	/**
	 * Stays empty until finishInitialization takes its snapshot.
	 */
	private List initialErrorCodes = new ArrayList();

	/**
	 * The handlers are built first because every group below reads code fields from them; making
	 * each handler is what fills the policies map.
	 */
	private PolicyManager() {
		device = new DeviceStateErrorHandler(CAT_DEVICE);
		alert = new AlertHandler(CAT_ALERT);
		upgrade = new UpgradeHandler(CAT_UPGRADE);
		encryptionHandler = new EncryptionErrorHandler(CAT_ENCRYPTION);
		logonPolicy = new LogonPolicy(CAT_LOGON);
		logonError = new LogonErrorHandler(CAT_LOGON_ERROR);
		transitionHandler = new LogonHandler(CAT_TRANSITION);
		tunnelHandler = new TunnelPolicy(CAT_TUNNEL);
		secureBrowse = new SecureBrowseHandler(CAT_SECURE_BROWSE);
		session = new OnlineSessionHandler(CAT_SESSION);
		media = new MediaPlayerPolicy(CAT_MEDIA);

		// The state group hands out codes in call order through next(): ErrorState's secondaryCode
		// gets index 1, the three manager groups get indexes 2 to 4, then AuthCodes.optOut 5,
		// unlockRequiredCode 6, SessionPolicies 7, TunnelPolicies.refresh 8, AccessErrors 9 and
		// LogonPolicies 10. Moving any of these calls changes the code values.
		Group state = new Group(CAT_STATE);

		appErrors = new AppErrors(alert);
		// dataErrors and appErrors are the same object, not a copy.
		dataErrors = appErrors;
		encryptionErrors = new EncryptionErrors(encryptionHandler);
		logonErrors = new LogonErrors(logonPolicy, state);
		errorInfo = new ErrorInfo(alert);
		errorState = new ErrorState(logonPolicy, state);
		// The store group gives GetPolicyResponse indexes 1 and 2, and ClearPolicyResponse index
		// 3.
		Group store = new Group(CAT_POLICY_STORE);
		doNotStoreSetPolicyResponse = new SetPolicyResponse(logonError);
		doNotStoreGetPolicyResponse = new GetPolicyResponse(store);
		tunnelPolicyResponse = new TunnelPolicyResponse(tunnelHandler);
		clearPolicyResponse = new ClearPolicyResponse(store);
		networkAccessManager = new Group(CAT_MANAGERS);
		// The three manager groups share a category, but each holds only the single state code it
		// aliases here.
		networkAccessManager.alias(state.next());
		activationManager = new Group(CAT_MANAGERS);
		activationManager.alias(state.next());
		directoryManager = new Group(CAT_MANAGERS);
		directoryManager.alias(state.next());
		application = new ApplicationCodes(device);
		// logon must exist before auth, because AuthCodes copies every code in logon.lockLevel().
		logon = new LogonCodes(logonPolicy, logonError);
		auth = new AuthCodes(logonPolicy, logon, state);
		encryption = new EncryptionCodes(encryptionHandler);
		transition = new TransitionCodes(transitionHandler);
		tunnel = new TunnelCodes(tunnelHandler);
		// These plain ints copy handler code values; they add nothing to any group.
		errorContext = logonError.networkErrorId;
		errorCode = alert.worxHomeMissingCode;
		unlockRequiredCode = state.next();
		geofenceBreachedError = alert.geofenceBreachedCode;
		locationUnavailableError = alert.locationNotAvailableCode;
		locationServicesDisabledError = alert.locationServicesDisabledCode;

		lockErrors = new LockErrors(logonPolicy, logonError);
		sessionErrors = new SessionErrors(logonPolicy, tunnelHandler);
		sessionPolicies = new SessionPolicies(state);
		sessionCheckErrors = new SessionCheckErrors(session);
		policyErrors = new PolicyErrors(alert, session);
		passwordErrors = new PasswordErrors(logonError);
		connectionErrors = new ConnectionErrors(logonPolicy, tunnelHandler);
		upgradeErrors = new UpgradeErrors(upgrade);
		logonWarnings = new LogonWarnings(logonError);
		mediaErrors = new MediaErrors(media);
		tunnelErrors = new TunnelErrors(tunnelHandler);
		tunnelPolicies = new TunnelPolicies(tunnelHandler, secureBrowse, state);
		secureBrowseErrors = new SecureBrowseErrors(tunnelHandler);
		secureBrowsePolicies = new SecureBrowsePolicies(tunnelHandler);
		accessErrors = new AccessErrors(state);
		keyErrors = new KeyErrors(alert);
		registrationErrors = new RegistrationErrors(alert);
		logonPolicies = new LogonPolicies(state);
		providerPolicies = new ProviderPolicies(transitionHandler, alert);
		networkPolicies = new NetworkPolicies(logonError);
	}

	/**
	 * Created lazily; synchronized so that concurrent first calls still produce one instance.
	 */
	public static synchronized PolicyManager getInstance() {
		if (instance == null) {
			instance = new PolicyManager();
		}
		return instance;
	}

	/** Called by every BasePolicy as it is made. */
	public static synchronized void registerPolicy(int category, BasePolicy policy) {
		policies.put(category, policy);
	}

	// ------------------------------------------------------------------ policy values

	public static synchronized PolicyParser getPolicyParser() {
		// Synchronized on the class, the same monitor loadPolicies holds while it swaps the
		// parser, so readers always get one complete parser.
		return parser;
	}

	public static String getPolicyValue(String name) {
		// Each static getter fetches the parser again, so it reflects the most recent
		// loadPolicies.
		return getPolicyParser().getString(name);
	}

	/** True unless the policy reads "false" (see PolicyParser.getBoolean). */
	public static boolean isPolicyEnabled(String name) {
		return getPolicyParser().getBoolean(name);
	}

	public static String[] getStringArrayPolicy(String name, String delim) {
		return getPolicyParser().getList(name, delim);
	}

	/**
	 * Builds the policies from the class defaults, the premium XML, the cached set and the
	 * agent's XML (each later one overriding), and caches the result.
	 */
	public void loadPolicies(Context ctx, String policiesXml, String premiumXml) {
		context = ctx;
		synchronized (PolicyManager.class) {
			// The new parser replaces the old one in a single assignment; readers never see a
			// partly built parser.
			parser = new PolicyParser(ctx.getSharedPreferences(POLICY_CACHE, Context.MODE_PRIVATE), policiesXml, premiumXml);
		}
		CtxLog.Info(TAG, "Policies loaded from " + parser.getPolicySource());
		// the containment checks read the policies from the app's own info provider
		ManagedAppInfoProvider.updatePolicies(parser.getHashMap());
	}

	/** Replaces the cached policy set; null clears it. */
	public static void savePolicies(Context ctx, String policiesXml) {
		// clear first, so keys missing from the new document do not survive from the old cache.
		SharedPreferences.Editor ed = ctx.getSharedPreferences(POLICY_CACHE, Context.MODE_PRIVATE).edit();
		ed.clear();
		// A null or empty document leaves the cache empty.
		if (!TextUtils.isEmpty(policiesXml)) {
			PolicyParser p = new PolicyParser(policiesXml);
			for (Object o : p.getHashMap().entrySet()) {
				Map.Entry e = (Map.Entry) o;
				ed.putString((String) e.getKey(), (String) e.getValue());
			}
		}
		// apply writes asynchronously; the editor's in-memory state is updated immediately.
		ed.apply();
	}

	/** Applies a new policy document from the agent and tells listeners what changed. */
	public static void applyPolicies(Context ctx, String policiesXml) {
		// Copied before loading, so the comparison below uses the values that were in force until
		// now.
		HashMap before = new HashMap(getPolicyParser().getHashMap());
		getInstance().loadPolicies(ctx, policiesXml, null);
		// The encryption state is updated from the new policies before any listener hears about a
		// change.
		EncryptionState.applyParsedPolicy(ctx, getPolicyParser());
		HashMap after = getPolicyParser().getHashMap();
		// Only keys in the new set are checked, so a policy that disappeared raises no
		// policyChanged call.
		for (Object o : after.entrySet()) {
			Map.Entry e = (Map.Entry) o;
			Object old = before.get(e.getKey());
			// For example, before {A:"1"} and after {A:"2", B:"x"} gives policyChanged("A","2")
			// and policyChanged("B","x"); a new key whose value is null gives no call.
			if (old == null ? e.getValue() != null : !old.equals(e.getValue())) {
				PolicyUpdater.policyChanged((String) e.getKey(), (String) e.getValue());
			}
		}
		// The broadcast goes out once, after all the per-key notices.
		notifyPoliciesChanged();
	}

	/** Asks the agent for the current policy document and applies it. */
	public static void refreshPolicies() {
		Context ctx = getInstance().context;
		// Does nothing until loadPolicies has stored a context.
		if (ctx == null) return;
		Bundle b = MDXProvider.getAppInfo(ctx, "policiesXML", false, true, ManagedAppHelper.compatibleAppType, null, false);
		// A missing or empty reply keeps the current policies in force.
		if (b != null && !TextUtils.isEmpty(b.getString("Policies"))) {
			applyPolicies(ctx, b.getString("Policies"));
		}
	}

	/** Broadcasts that this app's policies changed. */
	public static void notifyPoliciesChanged() {
		Context ctx = getInstance().context;
		if (ctx == null) return;
		Intent i = new Intent(MDXProvider.POLICY_CHANGE_BRODCAST);
		i.putExtra(MDXProvider.POLICY_CHANGED_PACKAGE, ctx.getPackageName());
		// setPackage limits delivery to receivers in this app.
		i.setPackage(ctx.getPackageName());
		ctx.sendBroadcast(i);
	}

	/** Routes the log to the native logger, which encrypts it; throws UnsatisfiedLinkError without it. */
	public static void enableNativeLogging() {
		// If the library cannot load, the error propagates and nativeLogging stays false.
		System.loadLibrary("ctxlog");
		nativeLogging = true;
	}

	// ------------------------------------------------------------------ derived settings

	private static long hours(String name) {
		// Multiplying by a long literal keeps the arithmetic in long, e.g. 72 hours gives
		// 259,200,000 ms with no int overflow.
		return getPolicyParser().getInt(name) * 3600000L;
	}

	/** MaxOfflinePeriod (hours) in milliseconds. */
	public static long getMaxOfflinePeriod() {
		return hours(PolicyParser.POLICY_MAX_OFFLINE_PERIOD);
	}

	/** UpgradeGracePeriod (hours) in milliseconds. */
	public static long getUpgradeGracePeriod() {
		return hours(PolicyParser.POLICY_UPGRADE_GRACE_PERIOD);
	}

	/** ActivePollPeriod (minutes) in milliseconds. */
	public static long getPolicyRefreshInterval() {
		// For example, 60 minutes gives 3,600,000 ms.
		return getPolicyParser().getInt(PolicyParser.POLICY_ACTIVE_POLL_PERIOD) * 60000L;
	}

	private static boolean encryptionIs(String value) {
		// Calling equals on the constant makes a missing (null) policy value count as no match.
		return value.equals(getPolicyValue(PolicyParser.POLICY_FILE_ENCRYPTION_ENABLE_PRIVATE))
				|| value.equals(getPolicyValue(PolicyParser.POLICY_FILE_ENCRYPTION_ENABLE_PUBLIC));
	}

	public static boolean isEncryptionDisabled() {
		// Only when both the private and the public file encryption policies are disabled.
		return PolicyParser.VALUE_DISABLED.equals(getPolicyValue(PolicyParser.POLICY_FILE_ENCRYPTION_ENABLE_PRIVATE))
				&& PolicyParser.VALUE_DISABLED.equals(getPolicyValue(PolicyParser.POLICY_FILE_ENCRYPTION_ENABLE_PUBLIC));
	}

	/** Data access waits for the keys while a managed app with file encryption has none. */
	public static boolean shouldBlockUntilEncrypted() {
		// Blocks only when all three hold: the app is Managed, some encryption is on, and the
		// required keys have not yet arrived.
		return AppStateManager.getManagementState() == ManagementMode.Managed
				&& !isEncryptionDisabled()
				&& !AppStateManager.getBooleanValue(SessionFlag.HaveRequiredKeys);
	}

	public static boolean isSecurityGroupRequired() {
		// True when either the private or the public encryption policy is set to the
		// security-group value.
		return encryptionIs(PolicyParser.VALUE_SECURITY_GROUP);
	}

	public static boolean isSecureBrowseEnabled() {
		return getPolicyParser().isSBEnabled();
	}

	/** Inside the company network the tunnel is not used. */
	public static boolean isTunnelBypassed() {
		return AppStateManager.isInsideNetwork();
	}

	public static String getAppName(Context ctx) {
		ApplicationInfo ai = ctx.getApplicationInfo();
		// Falls back to the package name when the app has no info or no label.
		CharSequence label = ai != null ? ctx.getPackageManager().getApplicationLabel(ai) : null;
		return label != null ? label.toString() : ctx.getPackageName();
	}

	// ------------------------------------------------------------------ location

	public static boolean isGeofenceEnabled() {
		// A radius of zero or less disables the geofence, and with it the fake-location check
		// below.
		return getPolicyParser().getDouble(PolicyParser.POLICY_GEOFENCE_RADIUS) > 0;
	}

	public static boolean isFakeLocationCheckEnabled() {
		return isGeofenceEnabled();
	}

	/** Outside the circle of GeofenceRadius metres around the geofence centre. */
	public static boolean isGeofenceBreached(Location location) {
		// An unknown location or a disabled geofence never counts as a breach.
		if (location == null || !isGeofenceEnabled()) return false;
		float[] d = new float[1];
		// The distance in metres is written to d[0], e.g. 1,200 m from the centre with a radius of
		// 1,000 counts as a breach.
		Location.distanceBetween(getPolicyParser().getDouble(PolicyParser.POLICY_GEOFENCE_CENTER_LATITUDE),
				getPolicyParser().getDouble(PolicyParser.POLICY_GEOFENCE_CENTER_LONGITUDE),
				location.getLatitude(), location.getLongitude(), d);
		// Strictly greater, so a point exactly on the circle counts as inside.
		return d[0] > getPolicyParser().getDouble(PolicyParser.POLICY_GEOFENCE_RADIUS);
	}

	private static Location lastKnownLocation(Context ctx) {
		LocationManager lm = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
		if (lm == null) return null;
		Location best = null;
		try {
			// Only enabled providers are asked, and the fix with the latest timestamp wins; with
			// no providers the result is null.
			for (String p : lm.getProviders(true)) {
				Location l = lm.getLastKnownLocation(p);
				if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
			}
		} catch (SecurityException e) {
			CtxLog.Warning(TAG, "No location permission");
		}
		return best;
	}

	public static boolean isOutsideGeofence(Context ctx) {
		return isGeofenceBreached(lastKnownLocation(ctx));
	}

	public static boolean isLocationAvailable(Context ctx) {
		return lastKnownLocation(ctx) != null;
	}

	public static boolean isLocationServiceEnabled(Context ctx) {
		LocationManager lm = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
		// Either GPS or network location is enough.
		return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
	}

	public static boolean isMockLocationEnabled(Context ctx) {
		String v = Settings.Secure.getString(ctx.getContentResolver(), "mock_location");
		// Any value other than a missing one or "0" counts as mock locations being on.
		return v != null && !"0".equals(v);
	}

	/**
	 * Installed apps other than system apps that ask for the mock-location permission, comma
	 * separated; null when there is none. The first is remembered for getFakeLocationAppName.
	 */
	public static String findFakeLocationApps(Context ctx) {
		PackageManager pm = ctx.getPackageManager();
		StringBuilder sb = new StringBuilder();
		// Reset here, so a scan that finds nothing leaves getFakeLocationAppName returning null.
		fakeLocationApp = null;
		fakeLocationAppName = null;
		for (PackageInfo pi : pm.getInstalledPackages(PackageManager.GET_PERMISSIONS)) {
			// This app itself, and packages that request no permissions, are skipped.
			if (pi.requestedPermissions == null || pi.packageName.equals(ctx.getPackageName())) continue;
			if (pi.applicationInfo != null && (pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) continue;
			if (Arrays.asList(pi.requestedPermissions).contains("android.permission.ACCESS_MOCK_LOCATION")) {
				// Only the first match is remembered, labelled by its app name or by its package
				// name when it has none.
				if (fakeLocationApp == null) {
					fakeLocationApp = pi.packageName;
					CharSequence l = pi.applicationInfo != null ? pm.getApplicationLabel(pi.applicationInfo) : null;
					fakeLocationAppName = l != null ? l.toString() : pi.packageName;
				}
				if (sb.length() > 0) sb.append(',');
				sb.append(pi.packageName);
			}
		}
		// For example, two matches give "a.b,c.d".
		return sb.length() > 0 ? sb.toString() : null;
	}

	public static String getFakeLocationAppName() {
		return fakeLocationAppName;
	}

	// ------------------------------------------------------------------ evaluation

	/** Codes in force at the end of initialisation; the state a quit app comes back to. */
	public void finishInitialization() {
		// The snapshot is taken once; getErrorCodes returns a copy of it, so callers cannot change
		// it.
		initialErrorCodes = ErrorCodes.getSortedErrorCodes();
		ErrorCodes.logErrorCodes(initialErrorCodes);
	}

	public List getErrorCodes() {
		return new ArrayList(initialErrorCodes);
	}

	/**
	 * Lets every handler set the codes its preconditions call for, then returns the first
	 * handler's answer in category order, or null when no set code is handled. Policies do not
	 * apply to an unmanaged or opted-out app: it always gets null.
	 */
	public PolicyResult evaluatePolicies(Context ctx) {
		ManagementMode mode = AppStateManager.getManagementState();
		// Unmanaged and opted-out apps return before any handler runs and before active is
		// updated.
		if (mode == ManagementMode.Unmanaged || mode == ManagementMode.OptedOut) {
			return null;
		}
		ArrayList<BasePolicy> list;
		synchronized (PolicyManager.class) {
			// A copy is taken under the lock, so a registration during evaluation cannot disturb
			// the loops below.
			list = new ArrayList<BasePolicy>(policies.values());
		}
		for (BasePolicy p : list) {
			// All preconditions run before the codes are read, so a code raised by any handler is
			// seen by every handler's evaluate.
			p.checkPreconditions(ctx);
		}
		// The codes are read once, and every handler receives the same list.
		List codes = ErrorCodes.getSortedErrorCodes();
		active.errorCodes = codes;
		PolicyResult result = null;
		for (BasePolicy p : list) {
			// the transition handler answers every evaluation: it counts only while transitioning
			if (p == transitionHandler && mode != ManagementMode.Transition) continue;
			result = p.evaluate(ctx, codes);
			// The first non-null answer wins; handlers in higher categories are not asked.
			if (result != null) break;
		}
		return result;
	}

	public void appendErrorCodeDescription(StringBuilder sb, int code) {
		BasePolicy p;
		synchronized (PolicyManager.class) {
			// majorOf is used as the category key, matching how handlers are registered.
			p = policies.get(VersionCode.majorOf(code));
		}
		if (p != null) {
			p.appendErrorCode(sb, code);
		} else {
			// Codes whose category has no handler (state, policy store, managers) are described
			// simply as State.
			sb.append(code).append(" = State\n");
		}
	}

	/** The codes of the last evaluation. */
	public static class Active {
		public List errorCodes = new ArrayList();

		/** The logon policy's code among them, or 0. */
		public int getLogonCode() {
			for (Object o : errorCodes) {
				// The first code in list order whose category is the logon category.
				if (VersionCode.majorOf((Integer) o) == CAT_LOGON) return (Integer) o;
			}
			return 0;
		}
	}

	public static Active getActive() {
		return getInstance().active;
	}

	public static class PolicyChecker {
		/** What the codes give now, e.g. once a dialog's button has cleared its own. */
		public PolicyResult currentResult() {
			// Uses the context stored by loadPolicies.
			return getInstance().evaluatePolicies(getInstance().context);
		}

		public PolicyResult check(Activity activity) {
			return getInstance().evaluatePolicies(activity);
		}
	}

	public static PolicyChecker policyChecker() {
		return getInstance().checker;
	}

	// ------------------------------------------------------------------ code groups

	/** A set of codes: handler codes under other names, or new codes of a category no screen handles. */
	public static class Group {
		private final int category;
		/**
		 * Indexes start at 1 and are never reused, even when alias returns early for a duplicate.
		 */
		private int nextIndex = 1;
		private final ArrayList<Integer> codes = new ArrayList<Integer>();

		Group(int category) {
			this.category = category;
		}

		int alias(int code) {
			// Duplicates are ignored, so a code appears once, in the order it was first added.
			if (!codes.contains(code)) codes.add(code);
			return code;
		}

		int next() {
			// For example, the first next() on a category-20 group yields combine(20, 1) and adds
			// it to this group.
			return alias(VersionCode.combine(category, nextIndex++));
		}

		public Integer[] getErrorCodes() {
			return codes.toArray(new Integer[codes.size()]);
		}

		/** All codes of the group, e.g. to drop them before raising the current one. */
		public int[] lockLevel() {
			int[] r = new int[codes.size()];
			// A new array on each call; changing it does not touch the group.
			for (int i = 0; i < r.length; i++) r[i] = codes.get(i);
			return r;
		}
	}

	public static class AppErrors extends Group {
		public final int providerMissing, providerUpgradeRequired, transitionFailed, locationServicesDisabled,
				geofenceBreached, unregistered, mockLocationEnabled, locationNotAvailable, fakeLocationApp,
				containerWiped, appWipePolicy, appWipe, dataWiped;

		AppErrors(AlertHandler a) {
			// The group's category is recorded, but alias adds codes from any handler.
			super(CAT_ALERT);
			providerMissing = alias(a.worxHomeMissingCode);
			providerUpgradeRequired = alias(a.worxHomeUpgradeCode);
			transitionFailed = alias(a.transitionFailedCode);
			locationServicesDisabled = alias(a.locationServicesDisabledCode);
			geofenceBreached = alias(a.geofenceBreachedCode);
			unregistered = alias(a.appNotRegisteredCode);
			mockLocationEnabled = alias(a.mockLocationSettingCode);
			locationNotAvailable = alias(a.locationNotAvailableCode);
			fakeLocationApp = alias(a.fakeLocationAppCode);
			containerWiped = alias(a.dataWipedCode);
			// appWipePolicy, appWipe and dataWiped are the same code as containerWiped, which the
			// group holds once.
			appWipePolicy = containerWiped;
			appWipe = containerWiped;
			dataWiped = containerWiped;
		}
	}

	public static class EncryptionErrors extends Group {
		public final int hooksNotInstalled;

		EncryptionErrors(EncryptionErrorHandler e) {
			super(CAT_ENCRYPTION);
			hooksNotInstalled = alias(e.encryptionInitFailedId);
		}
	}

	public static class LogonErrors extends Group {
		public final int securityGroupMissing, restoredError, authChallenge;

		LogonErrors(LogonPolicy l, Group state) {
			// The state argument is not used here.
			super(CAT_LOGON);
			securityGroupMissing = alias(l.userNameRequiredCode);
			restoredError = alias(l.initialStaCode);
			authChallenge = alias(l.authChallengeCode);
		}
	}

	public static class ErrorInfo {
		public final int code;

		ErrorInfo(AlertHandler a) {
			code = a.worxHomeMissingCode;
		}
	}

	public static class ErrorState {
		public final int primaryCode, secondaryCode;

		ErrorState(LogonPolicy l, Group state) {
			primaryCode = l.policyRefreshCode;
			// Takes a new state code; it is not added to any group other than state.
			secondaryCode = state.next();
		}
	}

	/** A logon's network failures, which Retry on their dialog (and on the tunnel dialogs) clears before logging on again. */
	public static class SetPolicyResponse extends Group {
		public final int metadataError, versionError;

		SetPolicyResponse(LogonErrorHandler e) {
			super(CAT_LOGON_ERROR);
			// These are the error handler's own codes, aliased so lockLevel can clear them
			// together.
			metadataError = alias(e.networkErrorId);
			versionError = alias(e.networkErrorLogonWarningId);
		}
	}

	public static class GetPolicyResponse extends Group {
		public final int responseError, versionError;

		GetPolicyResponse(Group store) {
			super(CAT_POLICY_STORE);
			// New codes from the policy-store category, which no handler shows.
			responseError = alias(store.next());
			versionError = alias(store.next());
		}
	}

	public static class TunnelPolicyResponse extends Group {
		TunnelPolicyResponse(TunnelPolicy t) {
			super(CAT_TUNNEL);
			// The tunnel group holds these four handler codes and exposes no names for them.
			alias(t.vpnFailedRequiredCode);
			alias(t.vpnFailedOptionalCode);
			alias(t.secureBrowseFailedRequiredCode);
			alias(t.secureBrowseFailedOptionalCode);
		}
	}

	public static class ClearPolicyResponse {
		public final int errorCode;

		ClearPolicyResponse(Group store) {
			// Not a Group, so this code is in no lockLevel apart from the store group's.
			errorCode = store.next();
		}
	}

	public static class ApplicationCodes {
		public final int invalid;

		ApplicationCodes(DeviceStateErrorHandler d) {
			invalid = d.appInvalidId;
		}
	}

	public static class AuthCodes extends Group {
		public final int authChallenge, optOut;
		private final LogonPolicy logonPolicy;

		AuthCodes(LogonPolicy l, LogonCodes logon, Group state) {
			super(CAT_LOGON);
			logonPolicy = l;
			authChallenge = alias(l.authChallengeCode);
			// Codes aliased without a field are still returned by getErrorCodes and lockLevel.
			alias(l.authFailureCode);
			alias(l.encryptionNeedsAuthCode);
			alias(l.onlineSessionRequiredCode);
			// the VPN logon, which its successful answer ends (a tunnel left down raises 801/802)
			alias(l.vpnCode);
			// the security group (or shared device user) a logon brings, stored from its policies
			alias(l.userNameRequiredCode);
			// the inactivity lock, which the user's logon ends
			alias(l.inactivityCode);
			// and the failures of a logon, which the next successful one ends
			for (int code : logon.lockLevel()) alias(code);
			// optOut comes from state and is not aliased, so it is not among this group's codes.
			optOut = state.next();
		}

		/** A reason whose logon may not be cancelled needs the user to log on. */
		public boolean requiresLogon(EnforcementReason reason) {
			// NoReason never requires a logon; any other reason requires one unless the logon
			// policy says it may be cancelled.
			return reason != EnforcementReason.NoReason && !logonPolicy.isCancelable(reason);
		}
	}

	public static class EncryptionCodes {
		public final int keysMissing;

		EncryptionCodes(EncryptionErrorHandler e) {
			keysMissing = e.failedToGetKeysId;
		}
	}

	public static class LogonCodes extends Group {
		public final int upgrade, profileError, credentialError, cancelled, onlineLogon;

		LogonCodes(LogonPolicy l, LogonErrorHandler e) {
			super(CAT_LOGON_ERROR);
			// upgrade and onlineLogon are logon-policy codes that are not aliased, so lockLevel,
			// and with it AuthCodes, leaves them out.
			upgrade = l.stepUpAuthCode;
			profileError = alias(e.profileErrorId);
			credentialError = alias(e.logonFailedId);
			cancelled = alias(e.cancelledId);
			onlineLogon = l.userRequestedCode;
		}
	}

	public static class TransitionCodes {
		public final int stillTransitioning;

		TransitionCodes(LogonHandler h) {
			// Same code as ProviderPolicies.transitioning.
			stillTransitioning = h.logonCode;
		}
	}

	/** The VPN failures a logon's answer raises; a VPN logon whose answer needs no tunnel ends them. */
	public static class TunnelCodes extends Group {
		public final int onlineRequiredFailure, optionalFailure;

		TunnelCodes(TunnelPolicy t) {
			super(CAT_TUNNEL);
			onlineRequiredFailure = alias(t.vpnFailedRequiredCode);
			optionalFailure = alias(t.vpnFailedOptionalCode);
		}
	}

	public static class LockErrors {
		public final int passcodeRequired, networkLogonRequired;

		LockErrors(LogonPolicy l, LogonErrorHandler e) {
			// Same code as SessionErrors.inactivityLock.
			passcodeRequired = l.inactivityCode;
			// an invalid session locks the app for an online logon with the agent
			networkLogonRequired = l.onlineSessionRequiredCode;
		}
	}

	public static class SessionErrors {
		public final int inactivityLock, switchGatewaysRequired, required, optional, policyRefreshFailed, needsAuthentication;

		SessionErrors(LogonPolicy l, TunnelPolicy t) {
			inactivityLock = l.inactivityCode;
			// Same code as LogonCodes.upgrade.
			switchGatewaysRequired = l.stepUpAuthCode;
			required = t.secureBrowseFailedRequiredCode;
			optional = t.secureBrowseFailedOptionalCode;
			policyRefreshFailed = l.policyRefreshCode;
			needsAuthentication = l.authChallengeCode;
		}
	}

	public static class SessionPolicies {
		public final int interactionTimerDisabled;

		SessionPolicies(Group state) {
			interactionTimerDisabled = state.next();
		}
	}

	public static class SessionCheckErrors {
		public final int onlineSessionCheck;

		SessionCheckErrors(OnlineSessionHandler s) {
			onlineSessionCheck = s.onlineSessionCode;
		}
	}

	public static class PolicyErrors {
		public final int geofenceViolation, fakeLocation, locationUnavailable, sessionError;

		PolicyErrors(AlertHandler a, OnlineSessionHandler s) {
			geofenceViolation = a.geofenceBreachedCode;
			fakeLocation = a.fakeLocationAppCode;
			locationUnavailable = a.locationNotAvailableCode;
			sessionError = s.onlineSessionCode;
		}
	}

	public static class PasswordErrors {
		public final int passwordExpiringErrorCode;

		PasswordErrors(LogonErrorHandler e) {
			passwordExpiringErrorCode = e.logonWarningId;
		}
	}

	public static class ConnectionErrors {
		public final int maxOfflineErrorCode, vpnDied;

		ConnectionErrors(LogonPolicy l, TunnelPolicy t) {
			maxOfflineErrorCode = l.maxOfflineCode;
			vpnDied = t.vpnFailedRequiredCode;
		}
	}

	public static class UpgradeErrors extends Group {
		public final int upgrading, upgradeAvailable, criticalUpgradeErrorCode, upgradeFailed;

		UpgradeErrors(UpgradeHandler u) {
			super(CAT_UPGRADE);
			upgrading = alias(u.upgradeInProgressCode);
			upgradeAvailable = alias(u.upgradeAvailableCode);
			// the warning scheduled before the grace period ends (LifecycleHandler), with the time left
			criticalUpgradeErrorCode = alias(u.upgradeWarningCode);
			// Same code as criticalUpgradeErrorCode; alias keeps a single copy.
			upgradeFailed = alias(u.upgradeWarningCode);
			// raised by UpgradeHandler itself once the period is over
			alias(u.upgradeRequiredCode);
		}
	}

	public static class LogonWarnings {
		public final int primaryWarning, secondaryWarning;

		LogonWarnings(LogonErrorHandler e) {
			primaryWarning = e.logonWarningId;
			secondaryWarning = e.networkErrorLogonWarningId;
		}
	}

	public static class MediaErrors {
		public final int mediaDecryption, decryptMedia;

		MediaErrors(MediaPlayerPolicy m) {
			mediaDecryption = m.decryptingCode;
			// Both names refer to the same code.
			decryptMedia = m.decryptingCode;
		}
	}

	public static class TunnelErrors {
		public final int tunnelFailed;

		TunnelErrors(TunnelPolicy t) {
			tunnelFailed = t.vpnFailedRequiredCode;
		}
	}

	public static class TunnelPolicies {
		public final int refresh, secureBrowse, vpnStartFailed;

		TunnelPolicies(TunnelPolicy t, SecureBrowseHandler s, Group state) {
			// A new state code, while the other two fields reuse handler codes.
			refresh = state.next();
			secureBrowse = s.secureBrowseCode;
			vpnStartFailed = t.vpnFailedOptionalCode;
		}
	}

	public static class SecureBrowseErrors {
		public final int onlineRequiredErrorCode, secureBrowseInitFailed;

		SecureBrowseErrors(TunnelPolicy t) {
			onlineRequiredErrorCode = t.secureBrowseFailedRequiredCode;
			secureBrowseInitFailed = t.secureBrowseFailedOptionalCode;
		}
	}

	public static class SecureBrowsePolicies {
		public final int networkError;

		SecureBrowsePolicies(TunnelPolicy t) {
			// Same code as SecureBrowseErrors.secureBrowseInitFailed.
			networkError = t.secureBrowseFailedOptionalCode;
		}
	}

	public static class AccessErrors {
		public final int networkAccess;

		AccessErrors(Group state) {
			networkAccess = state.next();
		}
	}

	public static class KeyErrors {
		public final int keyMismatch;

		KeyErrors(AlertHandler a) {
			keyMismatch = a.wrongEncryptionKeysCode;
		}
	}

	public static class RegistrationErrors {
		public final int optInRequired;

		RegistrationErrors(AlertHandler a) {
			optInRequired = a.appNotRegisteredCode;
		}
	}

	public static class LogonPolicies {
		public final int logonStarted;

		LogonPolicies(Group state) {
			// A new state code, so it belongs to no handler group's lockLevel.
			logonStarted = state.next();
		}
	}

	public static class ProviderPolicies {
		public final int transitioning, providerMissing;

		ProviderPolicies(LogonHandler h, AlertHandler a) {
			transitioning = h.logonCode;
			providerMissing = a.worxHomeMissingCode;
		}
	}

	public static class NetworkPolicies extends Group {
		public final int networkLogonRequired, logonWarning;

		NetworkPolicies(LogonErrorHandler e) {
			super(CAT_LOGON_ERROR);
			// networkLogonRequired and logonWarning match SetPolicyResponse's metadataError and
			// versionError.
			networkLogonRequired = alias(e.networkErrorId);
			logonWarning = alias(e.networkErrorLogonWarningId);
			// and the offline-lease warning: a successful logon (resetLogonState) ends them all
			alias(e.logonWarningId);
		}
	}

	// static accessors of the groups and handlers
	public static AppErrors getAppErrors() { return getInstance().appErrors; }
	/**
	 * getAppErrors, appErrors and getAppPolicies all return the one appErrors object; the upgrade
	 * and media accessors likewise share an object each.
	 */
	public static AppErrors appErrors() { return getInstance().appErrors; }
	public static AppErrors getAppPolicies() { return getInstance().appErrors; }
	public static DeviceStateErrorHandler getDeviceStateErrors() { return getInstance().device; }
	public static EncryptionErrorHandler getEncryptionErrorHandler() { return getInstance().encryptionHandler; }
	public static TunnelPolicy getTunnelPolicy() { return getInstance().tunnelHandler; }
	public static LockErrors lockErrors() { return getInstance().lockErrors; }
	public static SessionErrors getSessionErrors() { return getInstance().sessionErrors; }
	public static SessionPolicies getSessionPolicies() { return getInstance().sessionPolicies; }
	public static SessionCheckErrors sessionCheckErrors() { return getInstance().sessionCheckErrors; }
	public static PolicyErrors policyErrors() { return getInstance().policyErrors; }
	public static PasswordErrors passwordErrors() { return getInstance().passwordErrors; }
	public static ConnectionErrors connectionErrors() { return getInstance().connectionErrors; }
	public static UpgradeErrors getUpgradeErrors() { return getInstance().upgradeErrors; }
	public static UpgradeErrors upgradeErrors() { return getInstance().upgradeErrors; }
	public static UpgradeErrors getUpgradePolicies() { return getInstance().upgradeErrors; }
	public static LogonWarnings logonWarnings() { return getInstance().logonWarnings; }
	public static MediaErrors mediaErrors() { return getInstance().mediaErrors; }
	public static MediaErrors getMediaCodes() { return getInstance().mediaErrors; }
	public static TunnelErrors tunnelErrors() { return getInstance().tunnelErrors; }
	public static TunnelPolicies getTunnelPolicies() { return getInstance().tunnelPolicies; }
	public static SecureBrowseErrors secureBrowseErrors() { return getInstance().secureBrowseErrors; }
	public static SecureBrowsePolicies getSecureBrowsePolicies() { return getInstance().secureBrowsePolicies; }
	public static AccessErrors getAccessErrors() { return getInstance().accessErrors; }
	public static KeyErrors getKeyErrors() { return getInstance().keyErrors; }
	public static RegistrationErrors getRegistrationErrors() { return getInstance().registrationErrors; }
	public static LogonCodes getLogonCodes() { return getInstance().logon; }
	public static LogonPolicies getLogonPolicies() { return getInstance().logonPolicies; }
	public static ProviderPolicies getProviderPolicies() { return getInstance().providerPolicies; }
	public static NetworkPolicies getNetworkPolicies() { return getInstance().networkPolicies; }
}
