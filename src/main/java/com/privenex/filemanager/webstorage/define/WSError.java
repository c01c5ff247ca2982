/*
 * Turns numeric web storage error codes into text for the user. getErrorDefineCode converts a
 * 6000-series status code, which the transfer threads read from an exception message, into a
 * negative internal code. getErrorMessage turns either form into a localized string resource, so
 * 6011 and -26 both give the server-error text. Both methods are static and keep no state.
 */
package com.privenex.filemanager.webstorage.define;

import android.content.Context;

import com.privenex.polarisoffice.entbiz.citrix.R;

public class WSError {
	
	/**
	 * Each pair of cases maps a negative internal code and its 6000-series counterpart to one
	 * string. Codes -31 and -16 have no 6000-series twin. Any code not listed, such as -1, -17, 0
	 * or 6009, gets the network-failure text from the default branch.
	 */
	public static String getErrorMessage(Context context, int errorCode) {
		String errMessage;
		
		switch (errorCode) {
			// -31 is also the code LoginThread sends for a failed login in mode 0.
			case -31:
				errMessage = citrix.android.content.Context.getResources(context).getString(R.string.cm_err_invalid_account);
				break;
			case -30:
			case 6015:
				errMessage = citrix.android.content.Context.getResources(context).getString(R.string.cm_err_access_refused);
				break;
			case -29:
			case 6014:
				errMessage = citrix.android.content.Context.getResources(context).getString(R.string.cm_err_insufficient_storage);
				break;
			case -28:
			case 6013:
				errMessage = citrix.android.content.Context.getResources(context).getString(R.string.cm_err_service_available);
				break;
			case -27:
			case 6012:
				errMessage = citrix.android.content.Context.getResources(context).getString(R.string.cm_err_bad_gateway);
				break;
			case -26:
			case 6011:
				errMessage = citrix.android.content.Context.getResources(context).getString(R.string.cm_err_server_error);
				break;
			case -25:
			case 6008:
				errMessage = citrix.android.content.Context.getResources(context).getString(R.string.cm_err_precondition);
				break;
			case -24:
			case 6007:
				errMessage = citrix.android.content.Context.getResources(context).getString(R.string.cm_err_length_require);
				break;
			case -23:
			case 6006:
				errMessage = citrix.android.content.Context.getResources(context).getString(R.string.cm_err_conflict);
				break;
			case -22:
			case 6005:
				errMessage = citrix.android.content.Context.getResources(context).getString(R.string.cm_err_method_not_allowed);
				break;
			case -21:
			case 6004:
				errMessage = citrix.android.content.Context.getResources(context).getString(R.string.cm_err_path_not_found);
				break;
			case -20:
			case 6003:
				errMessage = citrix.android.content.Context.getResources(context).getString(R.string.cm_err_forbidden);
				break;
			case -19:
			case 6002:
				errMessage = citrix.android.content.Context.getResources(context).getString(R.string.cm_err_account_unauthorized);
				break;
			case -18:
			case 6001:
				errMessage = citrix.android.content.Context.getResources(context).getString(R.string.cm_err_bad_request);
				break;
			case -16:
				errMessage = citrix.android.content.Context.getResources(context).getString(R.string.fm_err_folder_not_empty);
				break;
			default:
				errMessage = citrix.android.content.Context.getResources(context).getString(R.string.cm_err_network_fail);
				break;
		}
		
		return errMessage;
	}
	
	/**
	 * The context parameter is not read. Codes 6001 to 6008 map in order to -18 to -25, and 6011
	 * to 6015 map to -26 to -30, so 6009, 6010 and anything outside these ranges return -1.
	 */
	public static int getErrorDefineCode(Context context, int errorCode) {
		int errDefineCode = -1;
		
		switch (errorCode) {
			case 6001:
				errDefineCode = -18;		// Bad request
				break;
			case 6002:
				errDefineCode = -19;		// Unauthorized
				break;
			case 6003:
				errDefineCode = -20;		// Forbidden
				break;
			case 6004:
				errDefineCode = -21;		// Not found
				break;
			case 6005:
				errDefineCode = -22;		// Method not allowed
				break;
			case 6006:
				errDefineCode = -23;		// Conflict
				break;
			case 6007:
				errDefineCode = -24;		// Length require
				break;
			case 6008:
				errDefineCode = -25;		// Precondition failed
				break;
			case 6011:
				errDefineCode = -26;		// Internal server error
				break;
			case 6012:
				errDefineCode = -27;		// Bad gateway
				break;
			case 6013:
				errDefineCode = -28;		// Service unavailable
				break;
			case 6014:
				errDefineCode = -29;		// Insufficient storage
				break;
			case 6015:
				errDefineCode = -30;		// Access refused
				break;
			// The threads also send -1 when an exception carries no status, so unmapped and
			// missing codes are reported the same way.
			default:
				errDefineCode = -1;
				break;
		}
		
		return errDefineCode;
	}
}
