/*
 * Turns a device or app state result code into the next step of the logon flow: either a new
 * device check task or an alert dialog, both stored on the LogonController. The constructor hands
 * DeviceState to BasePolicy, so enumForCode maps result codes back to these constants and codeFor
 * gives the id fields. For lock, wipe and disable results, controller.backgroundProgress chooses
 * between re-running the check and building a dialog. The flag is cleared when used, so a second
 * such result in a row gets the dialog unless something sets the flag again.
 */
package com.pelvaro.mdx.policy;

import com.pelvaro.MAM.Android.ManagedApp.DeviceCheckTask;
import com.pelvaro.MAM.Android.ManagedApp.LogonController;
import com.pelvaro.MAM.Android.ManagedApp.ManagedAppHelper;
import com.pelvaro.MAM.Android.ManagedApp.MamProviderClient;
import com.pelvaro.MAM.Android.ManagedApp.RHelper;
import com.pelvaro.mdx.common.MDXDiscovery;
import com.pelvaro.mdx.managers.AppStateManager;
import com.pelvaro.mdx.managers.ErrorCodes;
import com.pelvaro.mdx.managers.PolicyAlertDialog;
import com.pelvaro.mdx.managers.SessionFlag;

public class DeviceStateErrorHandler extends BasePolicy {

  /**
   * Codes for each DeviceState with a case below; deviceCheckId is the one cleared from ErrorCodes
   * when a check starts.
   */
  public final int deviceCheckId = codeFor(DeviceState.DeviceCheck);
  public final int deviceLockedId = codeFor(DeviceState.DeviceLocked);
  public final int deviceWipedId = codeFor(DeviceState.DeviceWiped);
  public final int appDisabledId = codeFor(DeviceState.AppDisabled);
  public final int appInvalidId = codeFor(DeviceState.AppInvalid);
  public final int appNotSubscribedId = codeFor(DeviceState.AppNotSubscribed);

  public DeviceStateErrorHandler(int exitCode) {
    super(exitCode, DeviceState.class);    
  }

  @Override
  public void handle(final LogonController controller, final PolicyResult result) {

    DeviceState deviceState = enumForCode(result.getCode());

    switch (deviceState) {

      // Overwrites any earlier asyncTask with a new device check, using the provider version
      // negotiated for the locked activity, and then removes the DeviceCheck code from ErrorCodes.
      case DeviceCheck:
        controller.taskId = RHelper.CITRIX_MAM_CHECKING_DEVICE_AND_APP_STATE();

        controller.asyncTask = new DeviceCheckTask(controller.lockedActivity, controller.handler, 505,
            MamProviderClient.negotiateVersion(controller.lockedActivity));

        ErrorCodes.clearErrorCode(deviceCheckId);
        break;

      case DeviceLocked:

        // When backgroundProgress is set, the result triggers a re-check instead of a dialog, and
        // the flag is reset first.
        if (controller.backgroundProgress) {
          controller.backgroundProgress = false;
          controller.taskId = RHelper.CITRIX_MAM_CHECKING_DEVICE_AND_APP_STATE();
          controller.asyncTask = new DeviceCheckTask(controller.lockedActivity, controller.handler, 505,
              MamProviderClient.negotiateVersion(controller.lockedActivity));
        } else {
          // Foreground case: Check goes to policyRefreshListener, Quit to quitClickListener.
          controller.alertDialog = new PolicyAlertDialog(controller.lockedActivity, controller.lockedActivity.getString(RHelper.CITRIX_MAM_GlobalLockAlertMsg()),
              RHelper.CITRIX_MAM_AlertButtonCHECK(), controller.policyRefreshListener, RHelper.CITRIX_MAM_AlertButtonQUIT(), controller.quitClickListener);
        }
        break;

      case DeviceWiped:

        if (controller.backgroundProgress) {
          controller.backgroundProgress = false;
          controller.taskId = RHelper.CITRIX_MAM_CHECKING_DEVICE_AND_APP_STATE();
          controller.asyncTask = new DeviceCheckTask(controller.lockedActivity, controller.handler, 505,
              MamProviderClient.negotiateVersion(controller.lockedActivity));
        } else {
          // Same global lock message as the locked case, but only a Quit button; the second button
          // slot gets 0 and null.
          controller.alertDialog = new PolicyAlertDialog(controller.lockedActivity, controller.lockedActivity.getString(RHelper.CITRIX_MAM_GlobalLockAlertMsg()),
              RHelper.CITRIX_MAM_AlertButtonQUIT(), controller.quitClickListener, 0, null);
        }
        break;

      case AppDisabled:

        if (controller.backgroundProgress) {
          controller.backgroundProgress = false;
          controller.taskId = RHelper.CITRIX_MAM_CHECKING_DEVICE_AND_APP_STATE();
          controller.asyncTask = new DeviceCheckTask(controller.lockedActivity, controller.handler, 505,
              MamProviderClient.negotiateVersion(controller.lockedActivity));
        } else {
          // Same Check and Quit pair as the locked case, with the app-disabled message instead.
          controller.alertDialog = new PolicyAlertDialog(controller.lockedActivity, controller.lockedActivity.getString(RHelper.CITRIX_MAM_APP_DISABLED()),
              RHelper.CITRIX_MAM_AlertButtonCHECK(), controller.policyRefreshListener, RHelper.CITRIX_MAM_AlertButtonQUIT(), controller.quitClickListener);
        }
        break;

      case AppInvalid: {
        String message;

        // In shared device mode the entitlement message is used and logon data is kept. Otherwise
        // the app-removed message takes the provider label twice, and stored logon data is
        // forgotten before the dialog is built.
        if (AppStateManager.getBooleanValue(SessionFlag.SharedDeviceMode)) {
          message = String.format(controller.lockedActivity.getString(RHelper.CITRIX_MAM_AppEntitlementRemovedAlertMsg()), MDXDiscovery.getProviderLabel());
        } else {
          message = String.format(controller.lockedActivity.getString(RHelper.CITRIX_MAM_AppRemovedAlertMsg()), MDXDiscovery.getProviderLabel(), MDXDiscovery.getProviderLabel());

          // Forget logon data
          ManagedAppHelper.processState.forgetLogonData(controller.lockedActivity);
        }

        // Quit here goes to resetListener, not quitClickListener.
        controller.alertDialog = new PolicyAlertDialog(controller.lockedActivity, message,
            RHelper.CITRIX_MAM_AlertButtonQUIT(), controller.resetListener, 0, null);
      }
      break;

      case AppNotSubscribed: {
        // The entitlement message is the same in both modes. Exported components are disabled only
        // outside shared device mode, and Quit goes to quitClickListener.
        String message = String.format(controller.lockedActivity.getString(RHelper.CITRIX_MAM_AppEntitlementRemovedAlertMsg()), MDXDiscovery.getProviderLabel());

        if (!AppStateManager.getBooleanValue(SessionFlag.SharedDeviceMode)) {
          controller.disableExportedComponents();
        }

        controller.alertDialog = new PolicyAlertDialog(controller.lockedActivity, message,
            RHelper.CITRIX_MAM_AlertButtonQUIT(), controller.quitClickListener, 0, null);
      }
      break;

      // NoError, InvalidError and any code without a case go back to the result to be reported as
      // unhandled.
      default:
        result.reportUnhandled(controller);
        break;

    }

  }
}
