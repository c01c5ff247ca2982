/*
 * Turns result and progress messages about a file operation into messages for a UI handler, and
 * for a few codes shows a dialog itself. Each incoming Message carries the operation in what, a
 * status code in arg1, an extra value in arg2 and an optional payload in obj. handleMessage picks
 * the outgoing what code from the operation and the status, and copies the operation into arg1.
 * The context and target item given at construction let an overwrite conflict be retried by a new
 * FileAsyncController that reports back to this same handler. One Toast is reused for short
 * notices.
 */
package com.privenex.filemanager.async;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.Utils;
import com.privenex.filemanager.file.FileListItem;
import com.privenex.filemanager.porting.FileError;
import com.privenex.filemanager.webstorage.define.WSError;
import com.privenex.polarisoffice.entbiz.citrix.R;

public class FileAsyncControlHandler extends Handler {

	/**
	 * 작업 대상
	 */
	private FileListItem item = null;

	/**
	 * activity context
	 */
	public Context activityCtx = null;

	/**
	 * UI Update Handler
	 */
	private Handler uiUpdateHandler = null;

	String tag = "FileAsyncControlHandler";

	/**
	 * 생성자
	 *
	 * @param aActivityCtx
	 * @param aItem
	 * @param aUiUpdateHandler
	 */
	public FileAsyncControlHandler(Context aActivityCtx, FileListItem aItem, Handler aUiUpdateHandler) {
		// activity context
		this.activityCtx = aActivityCtx;

		// 작업 대상
		this.item = aItem;

		// UI Update Handler
		this.uiUpdateHandler = aUiUpdateHandler;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see android.os.Handler#handleMessage(android.os.Message)
	 */
	@Override
	public void handleMessage(Message msg) {
		// arg1 is the status code that selects the branch, arg2 is forwarded in most branches, and
		// obj is forwarded only by some of them.
		int workType = msg.what;
		int workRet = msg.arg1;
		int extra = msg.arg2;
		Object obj = msg.obj;
		Message message = new Message();

		// Operations 0, 1, 4 and 5 share one table, and 2, 10, 20 and the pair 11 and 12 each have
		// their own. Any other operation is dropped without a UI message.
		switch (workType) {
		case 0:

		case 1:

		case 4:

		case 5:

			// Mapping for this group: -7 becomes 10, 0 becomes 9, 1 becomes 1 with a label, 2
			// stays 2, 3 becomes 3 or 4, 4 becomes 12, 5 becomes 8, 6 becomes 7, 7 becomes 6 and 8
			// becomes 5. -3 opens a dialog, and anything else becomes 11.
			switch (workRet) {
			case -7:
				message = uiUpdateHandler.obtainMessage();
				message.what = 10;
				message.arg1 = workType;
				message.arg2 = extra;
				uiUpdateHandler.sendMessage(message);
				break;

			// -3 is not forwarded to the UI. The user is asked whether to overwrite, and only Yes
			// starts new work.
			case -3:
				// dialog 띄우기.
				AlertDialog.Builder builder;

				// The Builder constructor that takes a theme exists only from API level 11, so
				// older devices fall back to the default theme.
				if (Build.VERSION.SDK_INT >= 11)
					builder = new AlertDialog.Builder(activityCtx, CMModelDefine.I.DIALOG_THEME());
				else
					builder = new AlertDialog.Builder(activityCtx);

				builder.setIcon(R.drawable.ico_share);
				builder.setTitle(R.string.cm_notification_title);
				// The dialog text joins the FileError text for -3 with the overwrite question.
				builder.setMessage(FileError.getErrorMessage(activityCtx, workRet) +" "+ citrix.android.content.Context.getResources(activityCtx).getString(R.string.cm_msg_overwrite));
				builder.setPositiveButton(R.string.cm_btn_yes, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

						// Retries the same operation on the same item with overwrite set to true
						// and reports to this handler. This calls the overridden start(), whose
						// cloud check applies only to operations 2 and 20, so for this group the
						// thread always starts.
						new FileAsyncController(workType, item, FileAsyncControlHandler.this, true).start();
					}
				});
				// No closes the dialog without sending anything, so the UI gets no message for
				// this status.
				builder.setNegativeButton(R.string.cm_btn_no, null);
				AlertDialog dialog = builder.create();
				// Only a touch outside the dialog is kept from dismissing it.
				dialog.setCanceledOnTouchOutside(false);
				dialog.show();
				break;

			case 0:
				message = uiUpdateHandler.obtainMessage();
				message.what = 9;
				message.arg1 = workType;
				message.arg2 = extra;
				uiUpdateHandler.sendMessage(message);
				break;

			case 1:
				message = uiUpdateHandler.obtainMessage();
				message.what = 1;
				message.arg1 = workType;
				// Operations 1 and 5 get the move label, and 0 and 4 get the paste label. The
				// resource id is sent boxed in obj.
				message.arg2 = extra;
				// 이동 작업이면 이동 문구, 아니면 붙여넣기 문구
				if (workType != 1 && workType != 5)
					message.obj = R.string.fm_msg_progress_paste;
				else
					message.obj = R.string.fm_msg_progress_move;
				uiUpdateHandler.sendMessage(message);
				break;

			case 2:
				message = uiUpdateHandler.obtainMessage();
				message.what = 2;
				message.arg1 = workType;
				message.arg2 = extra;
				uiUpdateHandler.sendMessage(message);
				break;

			case 3:
				message = uiUpdateHandler.obtainMessage();
				// When extra is -1, the UI gets what 3 with arg2 set to 1. Any other value, e.g.
				// 40, gives what 4 with arg2 40. obj is forwarded in both cases.
				if (extra == -1) {
					message.what = 3;
					message.arg2 = 1;
				} else {
					message.what = 4;
					message.arg2 = extra;
				}

				message.arg1 = workType;
				message.obj = obj;
				uiUpdateHandler.sendMessage(message);
				break;

			case 4:
				message = uiUpdateHandler.obtainMessage();
				message.what = 12;
				message.arg1 = workType;
				message.arg2 = extra;
				message.obj = msg.obj;
				uiUpdateHandler.sendMessage(message);
				break;

			case 5:
				message = uiUpdateHandler.obtainMessage();
				message.what = 8;
				message.arg1 = workType;
				message.arg2 = extra;
				uiUpdateHandler.sendMessage(message);
				break;

			case 6:
				message = uiUpdateHandler.obtainMessage();
				message.what = 7;
				message.arg1 = workType;
				message.arg2 = extra;
				message.obj = obj;
				uiUpdateHandler.sendMessage(message);
				break;

			case 7:
				message = uiUpdateHandler.obtainMessage();
				message.what = 6;
				message.arg1 = workType;
				message.arg2 = extra;
				uiUpdateHandler.sendMessage(message);
				break;

			case 8:
				message = uiUpdateHandler.obtainMessage();
				message.what = 5;
				message.arg1 = workType;
				message.arg2 = extra;
				uiUpdateHandler.sendMessage(message);
				break;

			// Any unlisted status, other negative codes included, reaches the UI as 11 with the
			// FileError text for that code in obj. arg2 still carries extra.
			default:
				message = uiUpdateHandler.obtainMessage();
				message.what = 11;
				message.arg1 = workType;
				message.arg2 = extra;
				message.obj = FileError.getErrorMessage(activityCtx, workRet);
				uiUpdateHandler.sendMessage(message);
				break;
			}
			break;

		case 2:

			// Delete maps -7, 0, 1, 3, 4, 5 and 8 the same way as the first group. It has no -3
			// dialog and no 2, 6 or 7 branches, so those statuses fall to the error default.
			switch (workRet) {
			// These codes take their text from WSError instead of FileError. Unlike the first
			// group's errors, they put the status code itself in arg2.
			case -28:
			case -23:
			case -22:
			case -21:
			case -19:
			case -18:
			case -16:
				message = uiUpdateHandler.obtainMessage();
				message.what = 11;
				message.arg1 = workType;
				message.arg2 = workRet;
				message.obj = WSError.getErrorMessage(activityCtx, workRet);
				uiUpdateHandler.sendMessage(message);
				break;

			case -7:
				message = uiUpdateHandler.obtainMessage();
				message.what = 10;
				message.arg1 = workType;
				message.arg2 = extra;
				uiUpdateHandler.sendMessage(message);
				break;

			case 0:
				message = uiUpdateHandler.obtainMessage();
				message.what = 9;
				message.arg1 = workType;
				message.arg2 = extra;
				uiUpdateHandler.sendMessage(message);
				break;

			case 1:
				message = uiUpdateHandler.obtainMessage();
				message.what = 1;
				message.arg1 = workType;
				message.arg2 = extra;
				message.obj = R.string.fm_msg_progress_delete;
				uiUpdateHandler.sendMessage(message);
				break;

			case 3:
				message = uiUpdateHandler.obtainMessage();
				if (extra == -1) {
					message.what = 3;
					message.arg2 = 1;
				} else {
					message.what = 4;
					message.arg2 = extra;
				}
				message.arg1 = workType;
				message.obj = obj;
				uiUpdateHandler.sendMessage(message);
				break;

			case 4:
				message = uiUpdateHandler.obtainMessage();
				message.what = 12;
				message.arg1 = workType;
				message.arg2 = extra;
				message.obj = msg.obj;
				uiUpdateHandler.sendMessage(message);
				break;

			case 5:
				message = uiUpdateHandler.obtainMessage();
				message.what = 8;
				message.arg1 = workType;
				message.arg2 = extra;
				uiUpdateHandler.sendMessage(message);
				break;

			case 8:
				message = uiUpdateHandler.obtainMessage();
				message.what = 5;
				message.arg1 = workType;
				message.arg2 = extra;
				uiUpdateHandler.sendMessage(message);
				break;

			default:
				message = uiUpdateHandler.obtainMessage();
				message.what = 11;
				message.arg1 = workType;
				// Here too arg2 carries the status code rather than extra.
				message.arg2 = workRet;
				message.obj = FileError.getErrorMessage(activityCtx, workRet);
				uiUpdateHandler.sendMessage(message);
				break;
			}
			break;

		case 10:
			// -31, -30, -28 and -19 become what 0 with the code in arg2 and no obj.
			switch (workRet) {
			case -31:
			case -30:
			case -28:
			case -19:
				message = uiUpdateHandler.obtainMessage();
				message.what = 0;
				message.arg1 = workType;
				message.arg2 = workRet;
				uiUpdateHandler.sendMessage(message);
				break;

			case -7:
				message = uiUpdateHandler.obtainMessage();
				message.what = 10;
				message.arg1 = workType;
				message.arg2 = extra;
				uiUpdateHandler.sendMessage(message);
				break;

			case 0:
				message = uiUpdateHandler.obtainMessage();
				message.what = 9;
				message.arg1 = workType;
				message.arg2 = extra;
				uiUpdateHandler.sendMessage(message);
				break;

			case 1:
				message = uiUpdateHandler.obtainMessage();
				message.what = 1;
				message.arg1 = workType;
				message.arg2 = extra;
				message.obj = R.string.fm_msg_progress_web_login;
				uiUpdateHandler.sendMessage(message);
				break;

			case 3:
				message = uiUpdateHandler.obtainMessage();
				message.what = 4;
				message.arg1 = workType;
				message.arg2 = extra;
				// Status 3 always becomes 4, and obj holds the resolved login String rather than a
				// resource id as in status 1.
				message.obj = citrix.android.content.Context.getResources(activityCtx).getString(R.string.fm_msg_progress_web_login);
				uiUpdateHandler.sendMessage(message);
				break;

			case 5:
				message = uiUpdateHandler.obtainMessage();
				message.what = 8;
				message.arg1 = workType;
				message.arg2 = extra;
				uiUpdateHandler.sendMessage(message);
				break;

			default:
				message = uiUpdateHandler.obtainMessage();
				message.what = 0;
				message.arg1 = workType;
				message.arg2 = extra;
				// Other results also become what 0. obj holds what Utils.showAlert returns for the
				// login-failed text, and arg2 is extra rather than the code.
				message.obj = Utils.showAlert(activityCtx, 0, R.string.fm_err_login_failed);
				uiUpdateHandler.sendMessage(message);
				break;
			}
			break;

		case 11:
		case 12:
			// Operations 11 and 12 follow the first group's mapping with these differences: the
			// listed codes use WSError text, -19 also shows a dialog, there is no -3 dialog, and
			// the default uses one fixed network-failure string for every code.
			switch (workRet) {
			case -29:
			case -28:
			case -23:
			case -22:
			case -21:
			case -18:
			case -17:
				message = uiUpdateHandler.obtainMessage();
				message.what = 11;
				message.arg1 = workType;
				message.arg2 = extra;
				message.obj = WSError.getErrorMessage(activityCtx, workRet);
				uiUpdateHandler.sendMessage(message);
				break;
			// -19 shows a dialog whose OK button ends the process through System.exit(0), and it
			// also sends what 11 to the UI. The WSError text goes only into the dialog, so obj
			// stays unset.
			case -19:
				// 확인 시 앱을 종료하는 오류 dialog
				message = uiUpdateHandler.obtainMessage();
				message.what = 11;
				message.arg1 = workType;
				message.arg2 = extra;
				final String errMsg = WSError.getErrorMessage(activityCtx, workRet);
				AlertDialog.Builder builder;

				if (Build.VERSION.SDK_INT >= 11)
					builder = new AlertDialog.Builder(activityCtx, CMModelDefine.I.DIALOG_THEME());
				else
					builder = new AlertDialog.Builder(activityCtx);

				builder.setTitle("");
				builder.setMessage(errMsg);
				builder.setPositiveButton(R.string.cm_btn_ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
						System.exit(0);
					}
				});
				AlertDialog dialog = builder.create();
				dialog.setCanceledOnTouchOutside(false);
				dialog.show();
				// The UI message goes out as soon as show() returns, without waiting for the user.
				uiUpdateHandler.sendMessage(message);
				break;

			case -7:
				message = uiUpdateHandler.obtainMessage();
				message.what = 10;
				message.arg1 = workType;
				message.arg2 = extra;
				uiUpdateHandler.sendMessage(message);
				break;

			case 0:
				message = uiUpdateHandler.obtainMessage();
				message.what = 9;
				message.arg1 = workType;
				message.arg2 = extra;
				uiUpdateHandler.sendMessage(message);
				break;

			case 1:
				message = uiUpdateHandler.obtainMessage();
				message.what = 1;
				message.arg1 = workType;
				message.arg2 = extra;
				// Only 11 and 12 reach this point, so obj is always set: 12 gets the download
				// label and 11 the upload label.
				if (workType == 12)
					message.obj = R.string.fm_msg_progress_web_download;
				else if (workType == 11)
					message.obj = R.string.fm_msg_progress_web_upload;
				uiUpdateHandler.sendMessage(message);
				break;

			case 2:
				message = uiUpdateHandler.obtainMessage();
				message.what = 2;
				message.arg1 = workType;
				message.arg2 = extra;
				uiUpdateHandler.sendMessage(message);
				break;

			case 3:
				message = uiUpdateHandler.obtainMessage();
				if (extra == -1) {
					message.what = 3;
					message.arg2 = 1;
				} else {
					message.what = 4;
					message.arg2 = extra;
				}
				message.arg1 = workType;
				message.obj = obj;
				uiUpdateHandler.sendMessage(message);
				break;

			case 4:
				message = uiUpdateHandler.obtainMessage();
				message.what = 12;
				message.arg1 = workType;
				message.arg2 = extra;
				message.obj = msg.obj;
				uiUpdateHandler.sendMessage(message);
				break;

			case 5:
				message = uiUpdateHandler.obtainMessage();
				message.what = 8;
				message.arg1 = workType;
				message.arg2 = extra;
				uiUpdateHandler.sendMessage(message);
				break;

			case 6:
				message = uiUpdateHandler.obtainMessage();
				message.what = 7;
				message.arg1 = workType;
				message.arg2 = extra;
				message.obj = obj;
				uiUpdateHandler.sendMessage(message);
				break;

			case 7:
				message = uiUpdateHandler.obtainMessage();
				message.what = 6;
				message.arg1 = workType;
				message.arg2 = extra;
				uiUpdateHandler.sendMessage(message);
				break;

			case 8:
				message = uiUpdateHandler.obtainMessage();
				message.what = 5;
				message.arg1 = workType;
				message.arg2 = extra;
				uiUpdateHandler.sendMessage(message);
				break;

			default:
				message = uiUpdateHandler.obtainMessage();
				message.what = 11;
				message.arg1 = workType;
				message.arg2 = extra;
				message.obj = citrix.android.content.Context.getResources(activityCtx).getString(R.string.fm_err_network_fail);
				uiUpdateHandler.sendMessage(message);
				break;
			}
			break;

		// Search forwards only -7, 0, 1, 3 and 5. Status 1 carries no label, and status 3 always
		// becomes 4 with extra and obj unchanged, so -1 is not rewritten here. Every other status,
		// errors included, sends nothing.
		case 20:
			switch (workRet) {
			case -7: 	// 캔슬 처리.
				message = uiUpdateHandler.obtainMessage();
				message.what = 10;
				message.arg1 = workType;
				message.arg2 = extra;
				uiUpdateHandler.sendMessage(message);
				break;

			case 0:
				message = uiUpdateHandler.obtainMessage();
				message.what = 9;
				message.arg1 = workType;
				message.arg2 = extra;
				uiUpdateHandler.sendMessage(message);
				break;

			case 1:
				message = uiUpdateHandler.obtainMessage();
				message.what = 1;
				message.arg1 = workType;
				message.arg2 = extra;
				uiUpdateHandler.sendMessage(message);
				break;

			case 3:
				message = uiUpdateHandler.obtainMessage();
				message.what = 4; 
				message.arg2 = extra;
				message.arg1 = workType;
				message.obj = obj;
				uiUpdateHandler.sendMessage(message);
				break;

			case 5:
				message = uiUpdateHandler.obtainMessage();
				message.what = 8;
				message.arg1 = workType;
				message.arg2 = extra;
				uiUpdateHandler.sendMessage(message);
				break;
			default:
				break;

			}
			break;

		default:
			break;
		}
	}

	/**
	 * Kept across calls so the same Toast instance is reused.
	 */
	private Toast m_ToastMsg = null;

	/**
	 * Toast 문구를 출력한다.
	 *
	 * @param msg
	 */
	public void onToastMessage(String msg) {
		// The first call creates the Toast, and later calls only change its text before showing it
		// again.
		if (null == m_ToastMsg) {
			m_ToastMsg = Toast.makeText(activityCtx, msg, Toast.LENGTH_SHORT);
		} else {
			m_ToastMsg.setText(msg);
		}

		m_ToastMsg.show();
	}

}
