/*
 * Shows a yes/no style confirmation dialog for sheet actions, choosing a private helper by dialog
 * type. Calls to inflate and to locale change go to the helper first and then to the base class.
 * Helpers set inherited message and button ids in their constructors and read listeners from
 * params at inflate time.
 */
package com.privenex.polarisoffice5.common.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.privenex.polarisoffice.entbiz.citrix.R;

public class TwoButtonDialog extends BaseDialog {
	private TwoDialogable mTwoDialog;

	public TwoButtonDialog(Context context, DialogManager.DialogType type, DialogManager manager) {
		super(context, type, manager);
		// Default yes/no labels; both sheet helpers replace them with OK and Cancel when the
		// switch below builds them.
		mPositiveId = R.string.cm_btn_yes;
		mNegativeId = R.string.cm_btn_no;
		switch (type) {
		case SHEET_MERGE:
			mTwoDialog = new SheetMergeCellDialog();
			break;
		case SHEET_DELETE:
			mTwoDialog = new SheetDeleteDialog();
			break;
		default:
			break;
		}
	}

	/**
	 * Listeners taken from params by the helper are set before the base class's inflateDialog
	 * runs.
	 */
	@Override
	protected void inflateDialog(Object... params) {
		mTwoDialog.inflateDialog(params);
		super.inflateDialog(params);
	}

	@Override
	public void onLocaleChanged() {
		mTwoDialog.onLocaleChanged();
		super.onLocaleChanged();
	}

	// /////////////////////////////////////////////////////////////////////////////////////////
	// two btn dialog implements class
	// /////////////////////////////////////////////////////////////////////////////////////////
	private interface TwoDialogable {
		public void inflateDialog(Object... params);

		public void onLocaleChanged();
	}
	private abstract class abstractDialog implements TwoDialogable {
		@Override
		public void inflateDialog(Object... params) {
		}

		@Override
		public void onLocaleChanged() {
		}
	}
	
	private class SheetMergeCellDialog extends abstractDialog {
		public SheetMergeCellDialog() {
			super();
			mMessageId = R.string.dm_merge_cells_msg;
			mPositiveId = R.string.cm_btn_ok;
			mNegativeId = R.string.cm_btn_cancel;
		}

		/**
		 * Only a click listener is expected in params; no cancel or key listener is set for this
		 * dialog.
		 */
		@Override
		public void inflateDialog(Object... params) {
			mClickListener = (DialogInterface.OnClickListener) params[0];
		}
	}

	private class SheetDeleteDialog extends abstractDialog {
		public SheetDeleteDialog() {
			super();
			mMessageId = R.string.dm_msg_confirm_delete;
			mPositiveId = R.string.cm_btn_ok;
			mNegativeId = R.string.cm_btn_cancel;
		}

		@Override
		public void inflateDialog(Object... params) {
			// Expects the click listener first and the key listener second.
			mClickListener = (DialogInterface.OnClickListener) params[0];
			mKeyListener = (DialogInterface.OnKeyListener) params[1];
		}
	}

}
