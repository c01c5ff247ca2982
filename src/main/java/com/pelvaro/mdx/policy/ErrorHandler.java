package com.pelvaro.mdx.policy;

import com.pelvaro.MAM.Android.ManagedApp.LogonController;

/**
 * ErrorHandler interface used to implement handling of specific set of error codes.
 */
public interface ErrorHandler {
	/**
	 * Handle the given error for the given LogonController.
	 *
	 * @param controller The LogonController to handle the error for.
	 * @param result The PolicyResult that we'd like to handle.
	 */
	void handle(LogonController controller, PolicyResult result);
}
