package com.pelvaro.MAM.Android.ManagedAppHelper.Interface;

/**
 * Values the management agent puts in its reply bundles (as Serializable enums, or by name for
 * NetworkLocation): the app's state, the device's state, the network location, the
 * subscription state and the outcome of a logon request ("AuthResult").
 */
public class MAMAppInfo {

	public enum AppState {
		Unknown,
		Enabled,
		Disabled,
		NotFound
	}

	public enum DeviceState {
		UNKNOWN,
		OK,
		LOCK,
		WIPE
	}

	public enum NetworkLocation {
		Unknown,
		Inside,
		Outside
	}

	public enum SubscriptionState {
		SUBSCRIBED,
		AVAILABLE,
		NOT_AVAILABLE
	}

	public enum AuthResult {
		SUCCESSFUL,
		CANCELLED,
		CREDENTIAL_ERROR,
		PROFILE_INVALID,
		PROFILE_MISSING,
		NOT_AUTHENTICATED,
		NETWORK_UNAVAILABLE,
		NETWORK_UNREACHABLE,
		NETWORK_LOCATION_ERROR,
		STOREFRONT_ERROR,
		GATEWAY_ERROR,
		APPLICATION_INVALID
	}
}
