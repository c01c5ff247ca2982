/*
 * Carries one policy outcome: the code built from category and enum ordinal, the handler that will
 * act on it, and optional data such as LogonPolicy's EnforcementState.
 */
package com.pelvaro.mdx.policy;

import com.pelvaro.MAM.Android.ManagedApp.LogonController;
import com.pelvaro.MAM.Android.ManagedApp.RHelper;
import com.pelvaro.mdx.managers.PolicyAlertDialog;
import com.pelvaro.worx.sdk.CtxLog;

public class PolicyResult {
    public VersionCode code;
    public ErrorHandler handler;
    private Object data;

    /**
     * Leaves data null, so getData returns null for results built here.
     */
    public PolicyResult(ErrorHandler handler, int category, Enum v) {
        this.code = new VersionCode(category, v.ordinal());
        this.handler = handler;
    }

    public PolicyResult(ErrorHandler handler, int category, Enum v, Object data) {
        this.handler = handler;
        this.code = new VersionCode(category, v.ordinal());
        this.data = data;
    }

    public int getCode() {
        return this.code.code;
    }

    /**
     * Logs the code with a fresh Throwable for a stack trace, then shows a localized alert
     * carrying the code text, with a quit button and no second listener.
     */
    public void reportUnhandled(LogonController controller) {
        CtxLog.Error("MDX-ErrorCode", "Unhandled ErrorCode = " + this.code, new Throwable());
        String message = String.format(controller.lockedActivity.getString(RHelper.CITRIX_MAM_UNHANDLED_ERROR_CODE()), new Object[]{String.valueOf(this.code)});
        controller.alertDialog = new PolicyAlertDialog(controller.lockedActivity, message, RHelper.CITRIX_MAM_AlertButtonQUIT(), controller.quitClickListener, 0, null);
        controller.alertDialog.show();
    }

    public int getCategory() {
        return this.code.major;
    }

    public int getIndex() {
        return this.code.minor;
    }

    public Object getData() {
        return this.data;
    }
}
