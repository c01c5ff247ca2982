/*
 * Builds the app's progress and notice dialogs for viewer and editor activities through one shared
 * factory instance. Callers get the lazily created instance from getInstance, call a create
 * method, then show and update the returned dialog themselves. Only AlertConfirm shows its own
 * dialog, and it does so by posting the work to the UI thread. Most progress dialogs, when
 * canceled, tell the engine through EvInterface to stop the running job: ICancel, or ISearchStop
 * for search. The nested dialog classes are inner classes, so each instance is bound to the
 * factory instance that created it.
 */
package com.privenex.polarisoffice5.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.privenex.common.define.CMModelDefine;
import com.privenex.office.baseframe.EvBaseE;
import com.privenex.office.baseframe.EvBaseEditorActivity;
import com.privenex.office.baseframe.EvBaseViewerActivity;
import com.privenex.office.evengine.EvInterface;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.viewer.PDFViewerActivity;

import java.util.ArrayList;

public class DlgFactory implements EvBaseE.PopupDialogEventType {

	/**
	 * Shared instance, created on the first getInstance call and never reset in this class.
	 */
	protected static DlgFactory mDlgFactory = null;

	/**
	 * Private so that getInstance is the only way to obtain a factory.
	 */
	private DlgFactory() {

	}
	
	public static final DlgFactory getInstance() {
		if (mDlgFactory == null) {
			mDlgFactory = new DlgFactory();
		}
		return mDlgFactory;
	}

	/**
	 * The title is shown as given; the loading message, the spinner and the cancel behaviour come
	 * from OpenProgressDlg.
	 */
	public OpenProgressDlg createOpenProgressDlg(Activity activity, String aTitle) {
		return new OpenProgressDlg(activity, aTitle);
	}

	public SearchProgressDlg createSearchProgressDlg(Activity activity) {
		return new SearchProgressDlg(activity);
	}

	public SaveProgressDlg createSaveProgressDlg(Activity activity) {
		return new SaveProgressDlg(activity);
	}
	
	/**
	 * The compiler picks this overload when the argument's static type is EvBaseEditorActivity,
	 * which lets the dialog show the temp-saving message when mTempSaveMode is set.
	 */
	public SaveProgressDlg createSaveProgressDlg(EvBaseEditorActivity activity) {
		return new SaveProgressDlg(activity);
	}

	public AutoSaveProgressDlg createAutoSaveProgressDlg(EvBaseEditorActivity activity) {
		return new AutoSaveProgressDlg(activity);
	}

	/**
	 * Export to PDF reuses the save progress dialog, so it shows the saving message and cancels
	 * through ICancel.
	 */
	public SaveProgressDlg createExportToPdfDlg(Activity activity) {
		return new SaveProgressDlg(activity);
	}

	public PrintProgressDlg createPrintProgressDlg(Activity activity) {
		return new PrintProgressDlg(activity);
	}

	public SheetProgressDlg createSheetProgressDlg(Activity activity) {
		return new SheetProgressDlg(activity);
	}

	/**
	 * The builder is turned into an AlertDialog here so that outside-touch dismissal can be turned
	 * off; the caller still has to show it.
	 */
	public AlertDialog createCannotModifyDlg(Activity activity) {
		AlertDialog oDlg = new CannotModifyDlg(activity).create();
		oDlg.setCanceledOnTouchOutside(false);
		return oDlg;
	}

	/**
	 * The flag b turns on horizontal mode, and every progress and text update in
	 * ACERPrintProgressDlg depends on it.
	 */
	public ACERPrintProgressDlg createACERPrintProgressDlg(Activity activity, boolean b) {
		return new ACERPrintProgressDlg(activity, b);
	}

	public AlertDialog createProtectWritePasswordDlg(Activity activity) {
		AlertDialog oDlg = new ProtectWritePasswordDlg(activity).create();
		oDlg.setCanceledOnTouchOutside(false);
		return oDlg;
	}

	/**
	 * Returns null for a PDFViewerActivity, so callers must check the result before showing it.
	 */
	public AlertDialog createProtectReadPasswordDlg(Activity activity) {
		AlertDialog oDlg;
		if(activity instanceof PDFViewerActivity){
			return null;
		} else {
			oDlg = new ProtectReadPasswordDlg(activity).create();
			oDlg.setCanceledOnTouchOutside(false);
			return oDlg;			
		}
	}

	public PageLayoutProgressDlg createPageLayoutProgressDlg(Activity activity) {
		return new PageLayoutProgressDlg(activity);
	}

	/**
	 * Returns the builder itself, so the caller must create and show the dialog.
	 */
	public CellEventErrDlg createCellEventErrDlg(Activity activity) {
		return new CellEventErrDlg(activity, CMModelDefine.I.DIALOG_THEME());
	}

	public CellEventDlg createCellEventDlg(Activity activity, int aEventType) {
		// The themed constructor is used from API 14 on; older devices get the constructor without
		// a theme argument.
		if(Build.VERSION.SDK_INT >= 14) {
			return new CellEventDlg(activity, CMModelDefine.I.DIALOG_THEME(), aEventType);
		} else {
			return new CellEventDlg(activity, aEventType);
		}
	}

	public ViewSettEventDlg createViewSettDlg(EvBaseViewerActivity activity, int aEventType) {
		if(Build.VERSION.SDK_INT >= 14) {
			return new ViewSettEventDlg(activity, CMModelDefine.I.DIALOG_THEME(), aEventType);
		} else {
			return new ViewSettEventDlg(activity, aEventType);
		}
	}

	public LayoutDlg createLayoutDlg(Activity activity, int aEventType, ArrayList<Boolean> list) {
		if(Build.VERSION.SDK_INT >= 14) {
			return new LayoutDlg(activity, CMModelDefine.I.DIALOG_THEME(), aEventType, list);
		} else {
			return new LayoutDlg(activity, aEventType, list);
		}
	}

	/**
	 * Removes the dialog that the activity manages under the id aEventType. Any
	 * IllegalArgumentException from removeDialog is swallowed, so the caller never sees it.
	 */
	public void dismisProgress(Activity activity, int aEventType) {
		try {
			activity.removeDialog(aEventType);
		} catch (IllegalArgumentException e) {
		}
	}

	/**
	 * Can be called off the UI thread, because building and showing the dialog happen inside a
	 * Runnable passed to runOnUiThread.
	 */
	public void AlertConfirm(Activity activity, String aContent) {
		class MyRunnable implements Runnable {
			Context mContext;
			String mContent;

			MyRunnable(Context context, String aContent) {
				mContext = context;
				mContent = aContent;
			}

			public void run() {
				AlertDialog.Builder oPopupdlg;
				// AlertDialog.Builder(Context, int) exists only from API 11, so older versions
				// fall back to the default theme.
				if (Build.VERSION.SDK_INT >= 11) {
					oPopupdlg = new AlertDialog.Builder(mContext, CMModelDefine.I.DIALOG_THEME());
				} else {
					oPopupdlg = new AlertDialog.Builder(mContext);
				}
				oPopupdlg.setMessage(mContent);
				// A null listener means pressing OK simply dismisses the dialog.
				oPopupdlg.setPositiveButton(citrix.android.content.Context.getResources(mContext).getString(R.string.cm_btn_ok), null);
				AlertDialog oDlg = oPopupdlg.create();
				oDlg.setCanceledOnTouchOutside(false);
				oDlg.show();
			}
		}
		activity.runOnUiThread(new MyRunnable(activity, aContent));

	}

	/**
	 * Print progress dialog built from cm_print_progress_popup, with a bar and two text lines. The
	 * one-argument constructor only stores the activity and theme; the factory uses the
	 * two-argument one, which inflates the layout and looks up its views.
	 */
	public class ACERPrintProgressDlg extends AlertDialog {
		private boolean m_bHorizontal = false;
		private ProgressBar m_oProgressbar = null;
		Activity mActivity;

		ACERPrintProgressDlg(Activity activity) {
			super(activity, CMModelDefine.I.DIALOG_THEME());
			mActivity = activity;
		}

		ACERPrintProgressDlg(Activity activity, boolean b) {
			super(activity, CMModelDefine.I.DIALOG_THEME());
			mActivity = activity;
			m_bHorizontal = b;
			mView = activity.getLayoutInflater().inflate(R.layout.cm_print_progress_popup, null);
			m_oTextView1 = (TextView) citrix.android.view.View.findViewById(mView, R.id.horizontal_progressbar_text_1);
			m_oTextView2 = (TextView) citrix.android.view.View.findViewById(mView, R.id.horizontal_progressbar_text_2);

			setView(mView);
			setTitle(R.string.dm_print);
			m_oProgressbar = (ProgressBar) citrix.android.view.View.findViewById(mView, R.id.horizontal_progressbar);
			setCancelable(true);
			setCanceledOnTouchOutside(false);
			// Stops the engine's print job whenever the dialog is canceled.
			setOnCancelListener(new DialogInterface.OnCancelListener() {

				public void onCancel(DialogInterface dialog) {
					EvInterface.getInterface().ICancel();
				}

			});
			// Returning true for BACK consumes the key, so back neither cancels nor closes the
			// dialog. With outside touches also disabled, the cancel listener above runs only if
			// cancel() is called in code.
			setOnKeyListener(new DialogInterface.OnKeyListener() {

				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					boolean bFlag = false;

					switch (keyCode) {
					case KeyEvent.KEYCODE_BACK:
						bFlag = true;
						break;
					}
					return bFlag;
				}

			});
			// The cast requires the hosting activity to be an EvBaseViewerActivity. Pressing the
			// button dismisses the dialog without going through the cancel listener, so
			// onPrintCanceled handles the stop.
			setButton(AlertDialog.BUTTON_NEGATIVE, citrix.android.app.Activity.getResources(activity).getText(R.string.cm_btn_cancel), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					((EvBaseViewerActivity)mActivity).onPrintCanceled();
				}
			});
		}

		View mView = null;
		TextView m_oTextView1 = null;

		/**
		 * Only in horizontal mode are both lines made visible and drawn in opaque white (ARGB
		 * 0xFFFFFFFF). The second line is cut with an ellipsis at its end when it is too long.
		 */
		public void setHorizonProgressText(CharSequence a_szText_1, CharSequence a_szText_2) {
			if (m_bHorizontal) {
				m_oTextView1.setVisibility(View.VISIBLE);
				m_oTextView2.setVisibility(View.VISIBLE);

				if (m_oTextView1 != null) {
					m_oTextView1.setText(a_szText_1);
					m_oTextView1.setTextColor(0xFFFFFFFF);
				}
				if (m_oTextView2 != null) {
					m_oTextView2.setText(a_szText_2);
					m_oTextView2.setTextColor(0xFFFFFFFF);
					m_oTextView2.setEllipsize(TextUtils.TruncateAt.END);
				}
			}
		}

		TextView m_oTextView2 = null;

		/**
		 * Ignored unless the dialog is horizontal and the bar is determinate; for example,
		 * setIndeterminate(true) makes later values have no effect.
		 */
		public void setProgress(int a_nProgressStatus) {
			if (m_bHorizontal)
				if (!m_oProgressbar.isIndeterminate()) {
					m_oProgressbar.setProgress(a_nProgressStatus);
				}
		}

		public void setMax(int a_nmax) {
			if (m_bHorizontal)
				m_oProgressbar.setMax(a_nmax);
		}

		public void setProgressMax(int a_nmax) {
			if (m_bHorizontal)
				m_oProgressbar.setMax(a_nmax);
		}

		/**
		 * A dialog that is not horizontal always stays indeterminate, whatever argument is passed.
		 */
		public void setIndeterminate(boolean a_bIndeterminate) {
			if (!m_bHorizontal) {
				m_oProgressbar.setIndeterminate(true);
			} else
				m_oProgressbar.setIndeterminate(a_bIndeterminate);
		}

	}

	/**
	 * Spinner shown while a document opens. Canceling with back finishes the hosting activity
	 * instead of calling the engine.
	 */
	public class OpenProgressDlg extends ProgressDialog {
		Activity mActivity;

		OpenProgressDlg(Activity activity, String title) {
			super(activity, CMModelDefine.I.DIALOG_THEME());
			mActivity = activity;

			setMessage(citrix.android.app.Activity.getResources(activity).getString(R.string.dm_progress_loading));
			setTitle(title);
			setIndeterminate(true);
			setCancelable(true);
			setCanceledOnTouchOutside(false);
			setOnCancelListener(new DialogInterface.OnCancelListener() {

				public void onCancel(DialogInterface dialog) {
					mActivity.finish();
				}
			});
		}
	}

	/**
	 * Both constructors wire the Cancel button and back-key cancel the same way: call ICancel,
	 * then call setSendingEMailCancel when the activity is a viewer.
	 */
	public class SaveProgressDlg extends ProgressDialog {
		SaveProgressDlg(final Activity activity) {
			super(activity, CMModelDefine.I.DIALOG_THEME());
			setMessage(citrix.android.app.Activity.getResources(activity).getString(R.string.dm_progress_saving));
			setButton(citrix.android.app.Activity.getResources(activity).getString(R.string.cm_btn_cancel), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					// The dialog is dismissed before the engine is told to cancel.
					SaveProgressDlg.this.dismiss();
					EvInterface.getInterface().ICancel();
					if (activity instanceof EvBaseViewerActivity) {
						((EvBaseViewerActivity) activity).setSendingEMailCancel();
					}
				}
			});

			setCancelable(true);
			setCanceledOnTouchOutside(false);
			setOnCancelListener(new DialogInterface.OnCancelListener() {
				public void onCancel(DialogInterface dialog) {
					EvInterface.getInterface().ICancel();

					if (activity instanceof EvBaseViewerActivity) {
						((EvBaseViewerActivity) activity).setSendingEMailCancel();
					}
				}

			});
		}
		SaveProgressDlg(final EvBaseEditorActivity activity) {
			super(activity, CMModelDefine.I.DIALOG_THEME());
			// Chooses the temp-saving message when the editor is in temp-save mode; otherwise the
			// normal saving message is shown.
			if(activity.mTempSaveMode == true)
				setMessage(citrix.android.app.Activity.getResources(activity).getString(R.string.dm_progress_temp_saving));
			else
				setMessage(citrix.android.app.Activity.getResources(activity).getString(R.string.dm_progress_saving));
			
			setButton(citrix.android.app.Activity.getResources(activity).getString(R.string.cm_btn_cancel), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					SaveProgressDlg.this.dismiss();
					EvInterface.getInterface().ICancel();
					if (activity instanceof EvBaseViewerActivity) {
						activity.setSendingEMailCancel();
					}
				}
			});

			setCancelable(true);
			setCanceledOnTouchOutside(false);
			setOnCancelListener(new DialogInterface.OnCancelListener() {
				public void onCancel(DialogInterface dialog) {
					EvInterface.getInterface().ICancel();

					if (activity instanceof EvBaseViewerActivity) {
						activity.setSendingEMailCancel();
					}
				}

			});
		}
	}

	/**
	 * Uses the platform default theme rather than DIALOG_THEME, with the auto-recovery title and
	 * wait message; canceling calls ICancel.
	 */
	public class AutoSaveProgressDlg extends ProgressDialog {
		AutoSaveProgressDlg(final Activity activity) {
			super(activity);
			setTitle(citrix.android.app.Activity.getResources(activity).getString(R.string.cm_setting_auto_recovery_popup_title));
			setMessage(citrix.android.app.Activity.getResources(activity).getString(R.string.cm_setting_auto_recovery_popup_wait));

			setCancelable(true);
			setCanceledOnTouchOutside(false);
			setOnCancelListener(new DialogInterface.OnCancelListener() {

				public void onCancel(DialogInterface dialog) {
					EvInterface.getInterface().ICancel();
				}

			});
		}
	}

	/**
	 * Shown while the page layout changes; canceling calls ICancel.
	 */
	public class PageLayoutProgressDlg extends ProgressDialog {
		PageLayoutProgressDlg(Activity activity) {
			super(activity, CMModelDefine.I.DIALOG_THEME());

			setTitle(citrix.android.app.Activity.getResources(activity).getString(R.string.dm_page_layout));
			setMessage(citrix.android.app.Activity.getResources(activity).getString(R.string.dm_change_page_layout));
			setCancelable(true);
			setCanceledOnTouchOutside(false);

			setOnCancelListener(new DialogInterface.OnCancelListener() {

				public void onCancel(DialogInterface dialog) {
					EvInterface.getInterface().ICancel();
				}

			});
		}
	}

	/**
	 * Shown while printing; canceling calls ICancel.
	 */
	public class PrintProgressDlg extends ProgressDialog {
		PrintProgressDlg(Activity activity) {
			super(activity, CMModelDefine.I.DIALOG_THEME());
			setMessage(citrix.android.app.Activity.getResources(activity).getString(R.string.dm_progress_printing));
			setCancelable(true);
			setCanceledOnTouchOutside(false);

			setOnCancelListener(new DialogInterface.OnCancelListener() {

				public void onCancel(DialogInterface dialog) {
					EvInterface.getInterface().ICancel();
				}

			});
		}
	}

	/**
	 * Untitled loading dialog drawn on a transparent window, since ColorDrawable(0) is fully
	 * transparent. It has no cancel listener, so cancel only closes it.
	 */
	public class SheetProgressDlg extends ProgressDialog {
		public SheetProgressDlg(Activity activity) {
			super(activity, CMModelDefine.I.DIALOG_THEME());
			// requestWindowFeature must run before the dialog's content is created, which is why
			// it is called in the constructor.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setBackgroundDrawable(new ColorDrawable(0));
			setMessage(citrix.android.app.Activity.getResources(activity).getString(R.string.dm_progress_loading));
			setCancelable(true);
			setCanceledOnTouchOutside(false);
		}
	}

	/**
	 * Canceling stops the engine search with ISearchStop and, for viewer activities, also calls
	 * CancelFind.
	 */
	public class SearchProgressDlg extends ProgressDialog {
		SearchProgressDlg(Activity activity) {
			super(activity, CMModelDefine.I.DIALOG_THEME());
			setMessage(citrix.android.app.Activity.getResources(activity).getString(R.string.dm_progress_searching));
			setIndeterminate(true);
			setCancelable(true);
			setCanceledOnTouchOutside(false);
			setOnCancelListener(new DialogInterface.OnCancelListener() {

				public void onCancel(DialogInterface dialog) {

					EvInterface.getInterface().ISearchStop();

					if (activity instanceof EvBaseViewerActivity) {
						((EvBaseViewerActivity) activity).CancelFind();
					}
				}
			});
		}
	}

	/**
	 * This and the following builder subclasses set only a message, or a title and a message, plus
	 * an OK button that dismisses. Callers call create() and show().
	 */
	public class CannotModifyDlg extends AlertDialog.Builder {

		public CannotModifyDlg(Activity activity) {
			super(activity, CMModelDefine.I.DIALOG_THEME());
			setMessage(R.string.string_cannot_modify);
			setPositiveButton(R.string.cm_btn_ok, null);

		}
	}

	public class ProtectReadPasswordDlg extends AlertDialog.Builder {
		public ProtectReadPasswordDlg(Activity activity) {
			super(activity, CMModelDefine.I.DIALOG_THEME());
			setMessage(R.string.string_indicate_write_doc_password);
			setPositiveButton(R.string.cm_btn_ok, null);
		}
	}

	public class ProtectWritePasswordDlg extends AlertDialog.Builder {
		public ProtectWritePasswordDlg(Activity activity) {
			super(activity, CMModelDefine.I.DIALOG_THEME());
			setMessage(R.string.dm_sheet_write_protect);
			setPositiveButton(R.string.cm_btn_ok, null);
		}
	}
	public class CellEventErrDlg extends AlertDialog.Builder{
		public CellEventErrDlg(Activity activity, int aTheme) {
			super(activity, aTheme);
			setTitle(R.string.dm_insert_cells);
			setMessage(R.string.dm_cannot_insert_cell_including_filter);
			setPositiveButton(R.string.cm_btn_ok, null);
		}
	}

}
