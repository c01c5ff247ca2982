/*
 * Passes the print job's loading-dialog show and dismiss calls and its paper-replacement request
 * on to the target most recently given to setCallback. While no target is set, each call is
 * dropped.
 */
package com.privenex.polarisprint.print.printer;

import android.os.Handler;

import com.eg.anprint.PrtManage.PrtManage;

/**
 * Forwards the print job's dialog requests to a target that can be replaced at any time.
 */
public class DlgCallback implements PrtManage.prtManageDlgCallBack {

	/**
	 * Read again on every call. Passing null to setCallback stops the forwarding until a new
	 * target is set.
	 */
	PrtManage.prtManageDlgCallBack callBack = null;

	public void setCallback(PrtManage.prtManageDlgCallBack callBack) {
		this.callBack = callBack;
	}

	@Override
	public void onLoadingDlgShow(int mainState, int current, int curCopyNum) {
		if (callBack != null) {
			callBack.onLoadingDlgShow(mainState, current, curCopyNum);
		}
	}

	@Override
	public void onLoadingDlgDismiss() {
		if (callBack != null) {
			callBack.onLoadingDlgDismiss();
		}
	}

	@Override
	public void replacePaperDlgShow(Handler handler, boolean isFrontSide) {
		if (callBack != null) {
			callBack.replacePaperDlgShow(handler, isFrontSide);
		}
	}
}
