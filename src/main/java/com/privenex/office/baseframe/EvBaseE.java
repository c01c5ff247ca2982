package com.privenex.office.baseframe;

import android.app.Activity;

/**
 * Constant groups of the document screens (action-bar events, popup dialogs, table drawing and
 * the like). The screens pass these values as plain numbers with the name in a comment, so the
 * groups carry no members; a class implements the ones it follows.
 */
public interface EvBaseE {
	public interface BaseActivityEventType {}
	public interface EV_ACTIONBAR_EVENT {}
	public interface EV_ACTIONBAR_TYPE {}
	public interface EV_ETC_TYPE {}
	public interface EV_TABLE_DRAW {}
	public interface EV_WHEEL_BUTTON_TYPE {}
	public interface PopupDialogEventType {}

	/**
	 * Closes the auto-scroll window left over from a document screen. No screen of this program
	 * opens one, so there is nothing to close and the activity is left as it is.
	 */
	public static void closeAutoScrollWindow(Activity activity) {
	}
}
