/*
 * Shows a dialog with a single confirm button whose content depends on the dialog type passed in.
 * The constructor picks a private helper object for that type. The dialog's own inflate and
 * locale-change calls pass through to that helper first and then to the base class. Each helper
 * fills the inherited message, title and listener fields, either as fixed resource ids in its
 * constructor or from the params array at inflate time.
 */
package com.privenex.polarisoffice5.common.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.privenex.polarisoffice.entbiz.citrix.R;

public class OneButtonDialog extends BaseDialog {
	/**
	 * Chosen once in the constructor from the dialog type, and used by every inflate and
	 * locale-change call after that.
	 */
	private OneDialogable mOneDialog;

	public OneButtonDialog(Context context, DialogManager.DialogType type, DialogManager manager) {
		super(context, type, manager);
		// The single button defaults to the OK label; the switch below then chooses the helper,
		// whose constructor may also write inherited fields at this point.
		mPositiveId = R.string.cm_btn_ok;
		// /////////////////////////////////////////////////////////////////////////////////////////////
		// one btn dialog init.
		// /////////////////////////////////////////////////////////////////////////////////////////////
		switch (type) {
		case SEARCH_RESULT:
			mOneDialog = new SearchResultDialog();
			break;
		case REPLACE_RESULT:
			mOneDialog = new ReplaceResultDialog();
			break;
		case PROTECT_READ_ONLY:
			mOneDialog = new ReadOnlyDialog();
			break;
		case WRITE_PASSWORD_ONLY:
			mOneDialog = new WritePasswordOnlyDialog();
			break;
		case READ_PASSWORD_ONLY:
			mOneDialog = new ReadPasswordOnlyDialog();
			break;
		case EDIT_PROTECT:
			mOneDialog = new EditProtextDialog();
			break;
		case PRINT_NO_CONTENT:
			mOneDialog = new PrintNoContentDialog();
			break;
		case CLOUD_ERROR:
			mOneDialog = new CloudErrorDialog();
			break;
		default:
			break;
		}
	}

	/**
	 * The helper runs first, so the message, title and listeners it sets are already in place when
	 * the base class's inflateDialog runs.
	 */
	@Override
	protected void inflateDialog(Object... params) {
		mOneDialog.inflateDialog(params);
		super.inflateDialog(params);
	}

	@Override
	public void onLocaleChanged() {
		mOneDialog.onLocaleChanged();
		super.onLocaleChanged();
	}

	// /////////////////////////////////////////////////////////////////////////////////////////
	// one btn dialog implements class
	// /////////////////////////////////////////////////////////////////////////////////////////
	private interface OneDialogable {
		public void inflateDialog(Object... params);

		public void onLocaleChanged();
	}
	/**
	 * Gives empty defaults for helpers that only set fixed resource ids in their constructors and
	 * have nothing to read or recompute later.
	 */
	private abstract class abstractDialog implements OneDialogable {
		@Override
		public void inflateDialog(Object... params) {
		}

		@Override
		public void onLocaleChanged() {
		}
	}

	private class SearchResultDialog implements OneDialogable {
		private Bundle mBundle;
		private String mSearchContent;

		@Override
		public void inflateDialog(Object... params) {
			// Expects params in this order: a Bundle, a key into it, then click, cancel and key
			// listeners; a shorter array or another type throws at the cast or index.
			mBundle = (Bundle) params[0];
			mSearchContent = (String) params[1];
			mClickListener = (DialogInterface.OnClickListener) params[2];
			mCancelListener = (DialogInterface.OnCancelListener) params[3];
			mKeyListener = (DialogInterface.OnKeyListener) params[4];
			setMessge();
		}

		@Override
		public void onLocaleChanged() {
			setMessge();
		}

		private void setMessge() {
			// The bundle stores a string resource id under the given key, and the text is looked
			// up again on each locale change so it follows the new language.
			mStrMsg = citrix.android.content.Context.getResources(mContext).getString(mBundle.getInt(mSearchContent));
		}
	}

	private class ReplaceResultDialog implements OneDialogable {
		private int mTotalCnt;

		@Override
		public void inflateDialog(Object... params) {
			// Expects the replaced count first, then click, cancel and key listeners.
			mTotalCnt = (Integer) params[0];
			mClickListener = (DialogInterface.OnClickListener) params[1];
			mCancelListener = (DialogInterface.OnCancelListener) params[2];
			mKeyListener = (DialogInterface.OnKeyListener) params[3];
			setMessge();
		}

		@Override
		public void onLocaleChanged() {
			setMessge();
		}

		private void setMessge() {
			// At 100 or more a fixed limit message is used instead of the count; for example 42 is
			// formatted into the result string, while 100 shows the limit text.
			if (mTotalCnt >= 100) {
				mStrMsg = citrix.android.content.Context.getString(mContext, R.string.dm_replaceall_limit);
			} else {
				mStrMsg = String.format(citrix.android.content.Context.getString(mContext, R.string.dm_result_allreplace), mTotalCnt);
			}
		}
	}
	private class ReadOnlyDialog extends abstractDialog {
		public ReadOnlyDialog() {
			super();
			mMessageId = R.string.string_indicate_write_doc_password;
		}
	}
	private class WritePasswordOnlyDialog extends abstractDialog {
		public WritePasswordOnlyDialog() {
			super();
			mMessageId = R.string.dm_sheet_write_protect;
		}
	}
	private class ReadPasswordOnlyDialog extends abstractDialog {
		public ReadPasswordOnlyDialog() {
			super();
			mMessageId = R.string.fm_err_viewmode_password;
		}
	}

	private class EditProtextDialog extends abstractDialog {
		public EditProtextDialog() {
			super();
			mMessageId = R.string.dm_document_edit_protect;
		}
	}
	/**
	 * The only fixed helper that also sets a title.
	 */
	private class PrintNoContentDialog extends abstractDialog {
		public PrintNoContentDialog() {
			super();
			mTitleId = R.string.dm_print;
			mMessageId = R.string.dm_print_no_content;
		}
	}
	private class CloudErrorDialog implements OneDialogable {
		@Override
		public void inflateDialog(Object... params) {
			// Only the click and cancel listeners are read; no key listener is set here.
			mClickListener = (DialogInterface.OnClickListener) params[0];
			mCancelListener = (DialogInterface.OnCancelListener) params[1];
			mStrMsg = citrix.android.content.Context.getResources(mContext).getString(R.string.cm_err_cloud_content);
			mTitleId = R.string.cm_err_cloud_title;
		}

		/**
		 * Only the message is reloaded here; the title stays a resource id set at inflate time.
		 */
		@Override
		public void onLocaleChanged() {
			mStrMsg = citrix.android.content.Context.getResources(mContext).getString(R.string.cm_err_cloud_content);
		}
	}

}
