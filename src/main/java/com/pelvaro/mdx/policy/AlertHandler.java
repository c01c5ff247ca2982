/*
 * Turns an alert-type policy result into the response shown through the LogonController. Each
 * public code field holds the value codeFor gives for one AlertState constant. handle maps a
 * result's code back to its AlertState with enumForCode. Most cases then build a PolicyAlertDialog
 * from string resources, button labels and the controller's listeners, and store it in
 * lc.alertDialog. A few cases also change app state, pass the controller to ProviderQueryMonitor,
 * or clear their own code from ErrorCodes; states without a case go to
 * PolicyResult.reportUnhandled.
 */
package com.pelvaro.mdx.policy;

import android.content.Intent;

import com.pelvaro.MAM.Android.ManagedApp.CtxProxyApp;
import com.pelvaro.MAM.Android.ManagedApp.LogonController;
import com.pelvaro.MAM.Android.ManagedApp.RHelper;
import com.pelvaro.mdx.common.MDXDiscovery;
import com.pelvaro.mdx.lib.MDXProvider;
import com.pelvaro.mdx.managers.AppStateManager;
import com.pelvaro.mdx.managers.ErrorCodes;
import com.pelvaro.mdx.managers.ManagementMode;
import com.pelvaro.mdx.managers.PolicyAlertDialog;
import com.pelvaro.mdx.managers.PolicyManager;
import com.pelvaro.mdx.provider.ProviderQueryMonitor;

public class AlertHandler extends BasePolicy {
    /**
     * Field initializers run after the super constructor returns, so codeFor can use whatever
     * BasePolicy set up from the index and AlertState.class; each code stays fixed for the life of
     * the handler.
     */
    public final int appNotRegisteredCode = codeFor(AlertState.AppIsNotRegistered);
    public final int dataWipedCode = codeFor(AlertState.DataIsWiped);
    public final int fakeLocationAppCode = codeFor(AlertState.FakeLocationAppPresent);
    public final int geofenceBreachedCode = codeFor(AlertState.GeofenceBreached);
    public final int locationNotAvailableCode = codeFor(AlertState.LocationNotAvailable);
    public final int locationServicesDisabledCode = codeFor(AlertState.LocationServicesDisabled);
    public final int mockLocationSettingCode = codeFor(AlertState.AllowMockLocationSettingEnabled);
    public final int transitionFailedCode = codeFor(AlertState.TransitionToManagedFailed);
    public final int transitionSuccessCode = codeFor(AlertState.TransitionToManagedSuccess);
    public final int worxHomeMissingCode = codeFor(AlertState.WorxHomeIsMissing);
    public final int worxHomeUpgradeCode = codeFor(AlertState.WorxHomeUpgradeRequired);
    public final int wrongEncryptionKeysCode = codeFor(AlertState.WrongEncryptionKeys);

    public AlertHandler(int i) {
        super(i, AlertState.class);
    }

    @Override
    public void handle(LogonController lc, PolicyResult pr) {
        // Each case returns right after its work, so at most one dialog is assigned per call;
        // NoError and InvalidError have no case here and fall to the default branch.
        switch ((AlertState) enumForCode(pr.getCode())) {
            case WorxHomeIsMissing:
                // Exported components are disabled before the dialog is built; the INSTALL button
                // gets a retry listener wrapping the store intent from MDXProvider, while QUIT
                // uses the shared quit listener.
                lc.disableExportedComponents();
                lc.alertDialog = new PolicyAlertDialog(lc.lockedActivity, String.format(lc.lockedActivity.getString(RHelper.CITRIX_MAM_ReceiverNotInstalledAlertMsg()), new Object[]{MDXDiscovery.getProviderLabel()}), RHelper.CITRIX_MAM_AlertButtonQUIT(), lc.quitClickListener, RHelper.CITRIX_MAM_AlertButtonINSTALL(), lc.createRetryListener(MDXProvider.createIntentToWorxHomeInStore()));
                return;
            case TransitionToManagedSuccess:
                // The mode is stored as Managed before CtxProxyApp.onTransitionToManaged runs, so
                // any read of the management state during that call already sees Managed; the OK
                // button continues through lc.continueListener.
                AppStateManager.setManagementState(ManagementMode.Managed);
                CtxProxyApp.onTransitionToManaged(lc.lockedActivity);
                lc.alertDialog = new PolicyAlertDialog(lc.lockedActivity, RHelper.CITRIX_MAM_TRANSITION_TO_MANAGEMENT_SUCCESS(), RHelper.CITRIX_MAM_AlertButtonOK(), lc.continueListener, 0, null);
                return;
            case WorxHomeUpgradeRequired:
                // The same provider label fills both format arguments of this message.
                lc.alertDialog = new PolicyAlertDialog(lc.lockedActivity, String.format(lc.lockedActivity.getString(RHelper.CITRIX_MAM_WORXHOME_UPDATE_REQUIRED()), new Object[]{MDXDiscovery.getProviderLabel(), MDXDiscovery.getProviderLabel()}), RHelper.CITRIX_MAM_AlertButtonQUIT(), lc.quitClickListener, RHelper.CITRIX_MAM_AlertButtonINSTALL(), lc.createRetryListener(MDXProvider.createIntentToWorxHomeInStore()));
                return;
            case TransitionToManagedFailed:
                lc.alertDialog = new PolicyAlertDialog(lc.lockedActivity, RHelper.CITRIX_MAM_TRANSITION_TO_MANAGEMENT_FAILED(), RHelper.CITRIX_MAM_AlertButtonOK(), lc.continueListener, 0, null);
                return;
            case AppIsNotRegistered:
                // Only a QUIT button is given; 0 and null are passed in place of a second button
                // label and listener, as in the other single-button cases.
                lc.alertDialog = new PolicyAlertDialog(lc.lockedActivity, String.format(lc.lockedActivity.getString(RHelper.CITRIX_MAM_REGISTRATION_FAILED_MSG()), new Object[]{MDXDiscovery.getProviderLabel()}), RHelper.CITRIX_MAM_AlertButtonQUIT(), lc.quitClickListener, 0, null);
                return;
            case DataIsWiped:
                // Unlike the other cases, the first button resets through lc.resetListener rather
                // than continuing or quitting, and QUIT is the second button.
                lc.alertDialog = new PolicyAlertDialog(lc.lockedActivity, RHelper.CITRIX_MAM_DeviceDataHasBeenWipedAlertMsg(), RHelper.CITRIX_MAM_AlertButtonOK(), lc.resetListener, RHelper.CITRIX_MAM_AlertButtonQUIT(), lc.quitClickListener);
                return;
            case DebugContentProvider:
                // No dialog is assigned here; the controller is handed to
                // ProviderQueryMonitor.updateAlert instead.
                ProviderQueryMonitor.updateAlert(lc);
                return;
            case WrongEncryptionKeys:
                lc.alertDialog = new PolicyAlertDialog(lc.lockedActivity, RHelper.CITRIX_MAM_WRONG_ENCRYPTION_KEYS(), RHelper.CITRIX_MAM_AlertButtonQUIT(), lc.quitClickListener, 0, null);
                return;
            case FakeLocationAppPresent:
                lc.alertDialog = new PolicyAlertDialog(lc.lockedActivity, String.format(lc.lockedActivity.getString(RHelper.CITRIX_MAM_REMOVE_FAKE_LOCATION_APP(), new Object[]{PolicyManager.getFakeLocationAppName()})), RHelper.CITRIX_MAM_AlertButtonQUIT(), lc.quitClickListener, 0, null);
                // This clears fakeLocationAppCode.
                ErrorCodes.clearErrorCode(this.fakeLocationAppCode);
                return;
            case AllowMockLocationSettingEnabled:
                // This case and the next two clear their own code from ErrorCodes after the dialog
                // is built, as FakeLocationAppPresent does; GeofenceBreached and the earlier cases
                // leave their codes in place.
                lc.alertDialog = new PolicyAlertDialog(lc.lockedActivity, RHelper.CITRIX_MAM_ALLOW_MOCK_LOCATION_SETTING_ENABLED(), RHelper.CITRIX_MAM_AlertButtonQUIT(), lc.quitClickListener, 0, null);
                ErrorCodes.clearErrorCode(this.mockLocationSettingCode);
                return;
            case LocationServicesDisabled:
                // The SETTINGS button opens the system location settings screen through a retry
                // listener, with QUIT as the alternative.
                lc.alertDialog = new PolicyAlertDialog(lc.lockedActivity, RHelper.CITRIX_MAM_LOCATION_SERVICES_DISABLED(), RHelper.CITRIX_MAM_AlertButtonSETTINGS(), lc.createRetryListener(new Intent("android.settings.LOCATION_SOURCE_SETTINGS")), RHelper.CITRIX_MAM_AlertButtonQUIT(), lc.quitClickListener);
                ErrorCodes.clearErrorCode(this.locationServicesDisabledCode);
                return;
            case LocationNotAvailable:
                lc.alertDialog = new PolicyAlertDialog(lc.lockedActivity, RHelper.CITRIX_MAM_LOCATION_NOT_AVAILABLE(), RHelper.CITRIX_MAM_AlertButtonQUIT(), lc.quitClickListener, 0, null);
                ErrorCodes.clearErrorCode(this.locationNotAvailableCode);
                return;
            case GeofenceBreached:
                lc.alertDialog = new PolicyAlertDialog(lc.lockedActivity, RHelper.CITRIX_MAM_GEOFENCE_BREACH(), RHelper.CITRIX_MAM_AlertButtonQUIT(), lc.quitClickListener, 0, null);
                return;
            default:
                pr.reportUnhandled(lc);
                return;
        }
    }
}
