/*
 * Turns VPN and secure browse failure codes of its category into alert dialogs on the
 * LogonController. LogonPolicy reads the VPN failure codes and the optional secure browse code
 * when it decides on its own codes. handle clears whichever code it handled, so the next
 * checkPreconditions no longer sees that code unless it is set again.
 */
package com.pelvaro.mdx.policy;

import com.pelvaro.MAM.Android.ManagedApp.LogonController;
import com.pelvaro.MAM.Android.ManagedApp.RHelper;
import com.pelvaro.mdx.managers.ErrorCodes;
import com.pelvaro.mdx.managers.PolicyAlertDialog;
import com.pelvaro.mdx.managers.PolicyManager;

public class TunnelPolicy extends BasePolicy {
    public final int vpnFailedRequiredCode = codeFor(TunnelError.VpnFailedRequired);
    public final int vpnFailedOptionalCode = codeFor(TunnelError.VpnFailedOptional);
    public final int secureBrowseFailedRequiredCode = codeFor(TunnelError.SecureBrowseFailedRequired);
    public final int secureBrowseFailedOptionalCode = codeFor(TunnelError.SecureBrowseFailedOptional);

    public TunnelPolicy(int category) {
        super(category, TunnelError.class);
    }

    @Override
    public void handle(LogonController controller, PolicyResult result) {
        // Codes from another category or past the last index resolve to InvalidError, which, like
        // NoError, ends in the unhandled report.
        TunnelError error = (TunnelError)enumForCode(result.getCode());
        switch (error) {
            case VpnFailedRequired: {
                // Required failures pair the retry listener with quit, and optional ones pair it
                // with OK. VPN and secure browse use separate retry listeners, and each message is
                // formatted with the app name. The dialog is stored on the controller, not shown
                // here.
                controller.alertDialog = new PolicyAlertDialog(controller.lockedActivity, String.format(controller.lockedActivity.getString(RHelper.CITRIX_MAM_VpnAndEnterpriseLogonRequiredAlertMessage()), PolicyManager.getAppName(controller.lockedActivity)), RHelper.CITRIX_MAM_AlertButtonRETRY(), controller.vpnRetryListener, RHelper.CITRIX_MAM_AlertButtonQUIT(), controller.quitListener);
                break;
            }
            case VpnFailedOptional: {
                controller.alertDialog = new PolicyAlertDialog(controller.lockedActivity, String.format(controller.lockedActivity.getString(RHelper.CITRIX_MAM_VpnRequiredOfflineAlertMessage()), PolicyManager.getAppName(controller.lockedActivity)), RHelper.CITRIX_MAM_AlertButtonRETRY(), controller.vpnRetryListener, RHelper.CITRIX_MAM_AlertButtonOK(), controller.okListener);
                break;
            }
            case SecureBrowseFailedRequired: {
                controller.alertDialog = new PolicyAlertDialog(controller.lockedActivity, String.format(controller.lockedActivity.getString(RHelper.CITRIX_MAM_SecureBrowseAndEnterpriseLogonRequiredAlertMessage()), PolicyManager.getAppName(controller.lockedActivity)), RHelper.CITRIX_MAM_AlertButtonRETRY(), controller.secureBrowseRetryListener, RHelper.CITRIX_MAM_AlertButtonQUIT(), controller.quitListener);
                break;
            }
            case SecureBrowseFailedOptional: {
                controller.alertDialog = new PolicyAlertDialog(controller.lockedActivity, String.format(controller.lockedActivity.getString(RHelper.CITRIX_MAM_SecureBrowseRequiredOfflineAlertMessage()), PolicyManager.getAppName(controller.lockedActivity)), RHelper.CITRIX_MAM_AlertButtonRETRY(), controller.secureBrowseRetryListener, RHelper.CITRIX_MAM_AlertButtonOK(), controller.okListener);
                break;
            }
            default: {
                result.reportUnhandled(controller);
            }
        }
        // Runs after every branch, the unhandled one included, so a handled failure is not picked
        // again by the base evaluate.
        ErrorCodes.clearErrorCode(result.getCode());
    }
}
