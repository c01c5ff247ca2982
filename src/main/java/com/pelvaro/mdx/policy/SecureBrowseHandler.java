/*
 * Raises and handles the request to start a secure browse connection. checkPreconditions adds
 * secureBrowseCode to ErrorCodes whenever canStartSecureBrowse holds. handle then marks the start
 * as in progress, ties the locked activity to the process state and puts a SecureBrowseTask on the
 * controller. canStartSecureBrowse requires SecureBrowseStarting to be false, so later checks do
 * not add the code again while that flag stays set.
 */
package com.pelvaro.mdx.policy;

import android.content.Context;

import com.pelvaro.MAM.Android.ManagedApp.LogonController;
import com.pelvaro.MAM.Android.ManagedApp.ManagedAppHelper;
import com.pelvaro.MAM.Android.ManagedApp.RHelper;
import com.pelvaro.MAM.Android.ManagedApp.SecureBrowseTask;
import com.pelvaro.mdx.managers.AppStateManager;
import com.pelvaro.mdx.managers.ErrorCodes;
import com.pelvaro.mdx.managers.PolicyManager;
import com.pelvaro.mdx.managers.SessionFlag;

public class SecureBrowseHandler extends BasePolicy {
    public final int secureBrowseCode = codeFor(SecureBrowseState.SecureBrowseStart);

    public SecureBrowseHandler(int i) {
        super(i, SecureBrowseState.class);
    }

    // Secure browse is needed when it is not running (or its cookie expired), no start is pending or failed,
    // the policy enables it and the device is outside the network.
    public static boolean canStartSecureBrowse() {
        // Example: started with an expired cookie, no tunnel failure acknowledged, not starting,
        // policy on and outside the network gives true; setting SecureBrowseStarting alone turns
        // it false.
        return ((!AppStateManager.getBooleanValue(SessionFlag.SecureBrowseStarted) || AppStateManager.getBooleanValue(SessionFlag.CookieExpired)) && !AppStateManager.getBooleanValue(SessionFlag.TunnelFailedAck) && !AppStateManager.getBooleanValue(SessionFlag.SecureBrowseStarting)) && PolicyManager.isSecureBrowseEnabled() && !AppStateManager.isInsideNetwork();
    }

    @Override
    public void handle(LogonController lc, PolicyResult pr) {
        switch ((SecureBrowseState) enumForCode(pr.getCode())) {
            case SecureBrowseStart:
                AppStateManager.setBooleanValue(SessionFlag.SecureBrowseStarting, true);
                ManagedAppHelper.processState.setActivity(lc.lockedActivity);
                lc.taskId = RHelper.CITRIX_MAM_STARTING_SECURE_CONNECTION();
                lc.asyncTask = new SecureBrowseTask(lc.lockedActivity, lc);
                break;
            default:
                pr.reportUnhandled(lc);
                break;
        }
        // Runs after either branch, so the result's code is cleared from ErrorCodes even when the
        // state was unhandled.
        ErrorCodes.clearErrorCode(pr.getCode());
    }

    @Override
    public void checkPreconditions(Context context) {
        if (canStartSecureBrowse()) {
            ErrorCodes.addErrorCode(this.secureBrowseCode);
        }
    }

    public PolicyResult getSecureBrowseState() {
        // Builds the SecureBrowseStart result without consulting canStartSecureBrowse.
        return resultFor(SecureBrowseState.SecureBrowseStart);
    }
}
