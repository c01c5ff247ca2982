package com.privenex.polarisprint.print.printer;

import com.eg.anprint.PrtManage.PrtManage;

/**
 * Forwards the end of a print job to a target that can be replaced at any time.
 */
public class ExitCallback implements PrtManage.prtManageExitCallBack {

	PrtManage.prtManageExitCallBack callBack = null;

	public void setCallback(PrtManage.prtManageExitCallBack callBack) {
		this.callBack = callBack;
	}

	@Override
	public void onManageExit(int exitCode, int pages) {
		if (callBack != null) {
			callBack.onManageExit(exitCode, pages);
		}
	}
}
