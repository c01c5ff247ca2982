/*
 * Turns the file manager's negative error codes into user-facing messages read from the given
 * context's string resources. Each recognised code selects one resource. Any other code, including
 * zero or positive values, falls back to the unknown-error text, so every code yields some
 * message.
 */
package com.privenex.filemanager.porting;

import android.content.Context;

import com.privenex.filemanager.define.FMDefine;
import com.privenex.polarisoffice.entbiz.citrix.R;

public class FileError {

	public static String getErrorMessage(Context context, int nErrorCode) {
		String strMessage = "";
		// Cases are matched by value, so their order here has no effect; a code without its own
		// case reaches default.
		switch (nErrorCode) {
		case -4 	:
			strMessage = citrix.android.content.Context.getResources(context).getString(R.string.fm_err_src_removed);
			break;
			
		case -3 	:
			strMessage = citrix.android.content.Context.getResources(context).getString(R.string.fm_err_already_exist);
			break;

		case -5 :
			strMessage = citrix.android.content.Context.getResources(context).getString(R.string.fm_err_src_not_defined);
			break;
			
		case -2 :
			strMessage = citrix.android.content.Context.getResources(context).getString(R.string.fm_err_same_folder);
			break;
			
		case -7 :
			strMessage = citrix.android.content.Context.getResources(context).getString(R.string.fm_err_canceled_by_user);
			break;

		case -9 :
			strMessage = citrix.android.content.Context.getResources(context).getString(R.string.fm_err_invalid_filename);
			break;

		case -10:
			// The length message is a format string, and the maximum file-name length from
			// FMDefine is substituted into its placeholder.
			strMessage = String.format(citrix.android.content.Context.getResources(context).getString(R.string.fm_err_invalid_filelength), FMDefine.MAX_FILENAME_LENGTH);
			break;

		case -11:
			strMessage = citrix.android.content.Context.getResources(context).getString(R.string.fm_err_recursive_folder);
			break;

		case -14:
			strMessage = citrix.android.content.Context.getResources(context).getString(R.string.fm_err_delete_hidden_file);
			break;

		case -15:
			strMessage = citrix.android.content.Context.getResources(context).getString(R.string.fm_err_move_hidden_file);
			break;

		case -12	 : 
			strMessage = citrix.android.content.Context.getResources(context).getString(R.string.fm_err_webstorage_busy);
			break;

		case -29	:
			strMessage = citrix.android.content.Context.getResources(context).getString(R.string.fm_err_insufficient_memory); 
			break;

		default :
			strMessage = citrix.android.content.Context.getResources(context).getString(R.string.fm_err_unknown);
			break;
		}
		return strMessage;
	}
}
