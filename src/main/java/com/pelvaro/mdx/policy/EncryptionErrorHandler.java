/*
 * Maps an encryption error code to an alert dialog stored on the LogonController. Each handled
 * case builds a one-button dialog, with 0 and null in the second button slot. The message is
 * passed as a resource id, not a string looked up through getString as in the device and logon
 * handlers.
 */
package com.pelvaro.mdx.policy;

import com.pelvaro.MAM.Android.ManagedApp.LogonController;
import com.pelvaro.MAM.Android.ManagedApp.RHelper;
import com.pelvaro.mdx.managers.PolicyAlertDialog;

public class EncryptionErrorHandler extends BasePolicy {

  /**
   * unsupportedPolicyChangeId is the code EncryptionState.reconcile adds to ErrorCodes when it
   * blocks a policy change.
   */
  public final int unsupportedPolicyChangeId = codeFor(EncryptionError.UnsupportedPolicyChange);
  public final int encryptionInitFailedId = codeFor(EncryptionError.EncryptionInitFailed);
  public final int policyChangeRestartId = codeFor(EncryptionError.PolicyChangeRequiringRestart);
  public final int failedToGetKeysId = codeFor(EncryptionError.FailedToGetKeys);

  public EncryptionErrorHandler(int exitCode) {
    super(exitCode, EncryptionError.class);
  }

  @Override
  public void handle(final LogonController controller, final PolicyResult result) {

    EncryptionError encryptionError = enumForCode(result.getCode());

    switch (encryptionError) {
      // This case and EncryptionInitFailed differ only in message; both use Quit with
      // quitClickListener.
      case UnsupportedPolicyChange:
        controller.alertDialog = new PolicyAlertDialog(controller.lockedActivity, RHelper.CITRIX_MAM_EncryptionChangedErrorMsg(),
            RHelper.CITRIX_MAM_AlertButtonQUIT(), controller.quitClickListener, 0, null);
        break;

      case EncryptionInitFailed:
        controller.alertDialog = new PolicyAlertDialog(controller.lockedActivity, RHelper.CITRIX_MAM_EncryptionInitFailedErrorMsg(),
            RHelper.CITRIX_MAM_AlertButtonQUIT(), controller.quitClickListener, 0, null);
        break;

      // Only this case offers OK and goes to exitListener; the others all end with Quit.
      case PolicyChangeRequiringRestart:
        controller.alertDialog = new PolicyAlertDialog(controller.lockedActivity, RHelper.CITRIX_MAM_RESTART_APP_MSG(),
            RHelper.CITRIX_MAM_AlertButtonOK(), controller.exitListener, 0, null);
        break;

      // The button reads Quit but goes to quitDialogListener, not quitClickListener.
      case FailedToGetKeys:
        controller.alertDialog = new PolicyAlertDialog(controller.lockedActivity, RHelper.CITRIX_MAM_FAILED_TO_GET_ENCRYPTION_KEYS(),
            RHelper.CITRIX_MAM_AlertButtonQUIT(), controller.quitDialogListener, 0, null);
        break;
        
      // NoError, InvalidError and unmapped codes are passed to reportUnhandled.
      default:
        result.reportUnhandled(controller);
        break;
    }
  }
}
