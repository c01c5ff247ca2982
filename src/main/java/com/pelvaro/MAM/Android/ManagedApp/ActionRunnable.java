/*
 * Turns one action string received by the managed app into updates of shared session state, error
 * codes, network access and DNS, and may bring up the lock screen. call() first restores process
 * state, then takes exactly one branch of the if/else chain; any action not named there goes to
 * IntentHandler. Whatever the branch, it then calls ManagedAppHelper.startApp with "initialize"
 * and returns null. The fields are set once in the constructor and are only read by call().
 */
package com.pelvaro.MAM.Android.ManagedApp;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;

import com.pelvaro.mdx.lib.MDXNetwork;
import com.pelvaro.mdx.lib.MDXProvider;
import com.pelvaro.mdx.managers.AppStateManager;
import com.pelvaro.mdx.managers.ErrorCodes;
import com.pelvaro.mdx.managers.ManagementMode;
import com.pelvaro.mdx.managers.PolicyManager;
import com.pelvaro.mdx.managers.SessionFlag;
import com.pelvaro.worx.sdk.CtxLog;

import java.util.concurrent.Callable;

class ActionRunnable implements Callable {
	final CtxAppManager   appManager;
	private Intent        intent;
	/**
	 * Three actions (MITMProxyInitFailed, AGCertRevoked, PoliciesUpdated) are matched ignoring
	 * case; all others must match exactly.
	 */
	private String        action;
	private Context       context;

	public ActionRunnable(final CtxAppManager appManager, final Intent intent, final String action, final Context context) {
		this.appManager = appManager;
		this.intent = intent;
		this.action = action;
		this.context = context;
	}

	@Override
	public Object call() {
		// Runs before any branch, so every action, including the ones passed to IntentHandler,
		// works on restored process state.
		CtxManagedApplication.helper.restoreProcessState(context);

		// The error code recorded depends on the OnlineSessionRequired policy: when it is enabled
		// the online-required code is added, otherwise the generic init-failed code.
		if ("MITMProxyInitFailed".equalsIgnoreCase(action)) {
			if (PolicyManager.isPolicyEnabled("OnlineSessionRequired")) {
				ErrorCodes.addErrorCode(PolicyManager.secureBrowseErrors().onlineRequiredErrorCode);
			} else {
				ErrorCodes.addErrorCode(PolicyManager.secureBrowseErrors().secureBrowseInitFailed);
			}

			AppStateManager.setBooleanValue(SessionFlag.SecureBrowseStarted, false);

			// The lock screen is launched only while helper.paused is true; the other branches use
			// the same condition.
			if (CtxManagedApplication.helper.paused) {
				CtxAppLocked.launchFromBackground(context);
			}
		} else
			if ("VpnStarted".equals(action)) {
				CtxLog.Detail("MDX-Service", "VPN Established");
				MDXNetwork.setDnsServerIp(MDXProvider.getVpnDnsServer(context));
			} else
				if ("VpnTimeout".equals(action) || "VpnBadCookies".equals(action) ||
					    "VpnError".equals(action) || "VpnDisconnected".equals(action)) {
					CtxLog.Detail("MDX-Service", "VPN state changed = " + action);

					// The whole block is skipped while SecureBrowseStarting is set. Only
					// VpnTimeout or VpnBadCookies arriving after a started session mark the cookie
					// as expired; VpnError and VpnDisconnected never do.
					if (!AppStateManager.getBooleanValue(SessionFlag.SecureBrowseStarting)) {
						if (AppStateManager.getBooleanValue(SessionFlag.SecureBrowseStarted) &&
						    ("VpnTimeout".equals(action) || "VpnBadCookies".equals(action))) {
							AppStateManager.setBooleanValue(SessionFlag.CookieExpired, true);
						}

						if (CtxManagedApplication.helper.paused) {
							ErrorCodes.addErrorCode(PolicyManager.connectionErrors().vpnDied);

							CtxLog.Detail("MDX-Service", "VPN state changed, launching app locked to restart VPN");
							CtxAppLocked.launchFromBackground(context);
						} else {
							CtxLog.Detail("MDX-Service", "App in background");
						}
					}
				} else
					if ("VpnRestarting".equals(action)) {
						// ManagedAppHelper.initialized is set here to mark that network access was
						// disabled. VpnRestarted re-enables access only when the flag is set and
						// then clears it. With an init time of zero, nothing is disabled and the
						// flag stays unchanged.
						if (ManagedAppHelper.getInitTime() != 0) {
							ManagedAppInfoProvider.disableNetworkAccess();
							ManagedAppHelper.initialized = true;
							CtxLog.Detail("MDX-Service", "Disabling network access while VPN restarts.");
						}
					} else
						if ("VpnRestarted".equals(action)) {
							if (ManagedAppHelper.initialized) {
								CtxLog.Detail("MDX-Service", "Enabling network access after VPN restarted");
								ManagedAppInfoProvider.enableNetworkAccess();
								ManagedAppHelper.initialized = false;
							}
							
							// The DNS server is refreshed on every VpnRestarted, whether or not
							// network access had been disabled.
							MDXNetwork.setDnsServerIp(MDXProvider.getVpnDnsServer(context));
						} else
							if ("AGCookieExpired".equals(action)) {
								CtxLog.Detail("MDX-Service", "Cookie expired");

								// The CookieExpired flag acts as a guard: a second notice while it
								// is set only logs, so resetWait and the relaunch happen once per
								// expiry.
								if (!AppStateManager.getBooleanValue(SessionFlag.CookieExpired)) {
									SecureBrowseTask.resetWait();
									AppStateManager.setBooleanValue(SessionFlag.CookieExpired, true);

									if (CtxManagedApplication.helper.paused) {
										CtxAppLocked.launchFromBackground(context);
									} else {
										CtxLog.Detail("MDX-Service", "App in background");
									}
								} else {
									CtxLog.Detail("MDX-Service", "Login already in progress");
								}
							} else
								if ("AGCertRevoked".equalsIgnoreCase(action)) {
									CtxLog.Detail("MDX-Service", "AG cert revoked");

									appManager.startWorker();
								} else
									if ("PoliciesUpdated".equalsIgnoreCase(action)) {
										CtxLog.Info("MDX-Service", appManager.getPackageName() +
											    " received  policies updated notification");
										CtxManagedApplication.helper.refreshPolicies(context, "appRefresh", false);

										// Runs only when helper.paused is false and the broadcast
										// did not come from this app's own uid. It waits two
										// seconds and then checks the management state. An
										// interrupted sleep is ignored, and the checks run anyway.
										if (!CtxManagedApplication.helper.paused &&
										    Binder.getCallingUid() != context.getApplicationInfo().uid) {
											// in the background and not called by this app itself
											try {
												Thread.sleep(2000);
											}
											catch (final InterruptedException e) {
											}

											// An unregistered management state is checked before
											// the wipe error. Either one leads to the same
											// disableQuitProvider call.
											if (AppStateManager.getManagementState() == ManagementMode.Unregistered) {
												CtxLog.Error("MDX-Service",
												    "Not a valid app, force stopping of application from background");
												CtxManagedApplication.helper.disableQuitProvider(context);
											} else
												if (ErrorCodes.isSet(PolicyManager.appErrors().appWipePolicy)) {
													CtxLog.Error("MDX-Service",
														    "App wipe set, force stopping of application from background");
													CtxManagedApplication.helper.disableQuitProvider(context);
												}
										}
									} else
										if ("UserChanged".equals(action)) {
											CtxLog.Info("MDX-Service", "received userchange notification");

											// The system clipboard is overwritten with an empty
											// plain-text clip, then the internal clipboard is
											// cleared, and only then are policies refreshed for
											// the new user.
											final ClipboardManager clipboardObj = (ClipboardManager) context
												    .getSystemService(Context.CLIPBOARD_SERVICE);
											// Empty the Clipboard
											clipboardObj.setPrimaryClip(ClipData.newPlainText("", ""));

											MdxClipboardImpl.clearClipboard();
											CtxManagedApplication.helper.refreshPolicies(context, "appRefresh", false);
										} else
											if ("DictionaryNotice".equals(action)) {
												// When the extras are missing, what defaults to 0
												// and name is null. Both are passed on unchanged.
												final int what = intent.getIntExtra("what", 0);
												final String name = intent.getStringExtra("name");
												CtxLog.Info("MDX-Service", "received dictionary notification " + name + ", id = " + what);
												CtxAppManager.sendDictionaryNotification(name, what);
											} else {
												// Fallback for every action not matched above.
												com.pelvaro.mdx.handlers.IntentHandler.handle(context, intent);
											}

		// Runs after every branch, including the IntentHandler fallback.
		ManagedAppHelper.startApp(context, "initialize");

		return null;
	}

}
