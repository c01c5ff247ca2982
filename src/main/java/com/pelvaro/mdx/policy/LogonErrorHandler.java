/*
 * Turns a logon error code into an alert dialog stored on the LogonController, choosing the
 * message, buttons and listeners for each LogonError. Most cases offer Logon through
 * logonWarningListener and Quit through quitClickListener. ProfileError first disables exported
 * components and forgets logon data, then offers only Quit, which goes to resetListener.
 * NetworkError offers Retry. LogonWarning computes the time left in the max offline period and
 * offers Later instead of Quit while time remains.
 */
package com.pelvaro.mdx.policy;

import com.pelvaro.MAM.Android.ManagedApp.LogonController;
import com.pelvaro.MAM.Android.ManagedApp.ManagedAppHelper;
import com.pelvaro.MAM.Android.ManagedApp.RHelper;
import com.pelvaro.mdx.common.MDXDiscovery;
import com.pelvaro.mdx.managers.AppStateManager;
import com.pelvaro.mdx.managers.PolicyAlertDialog;
import com.pelvaro.mdx.managers.PolicyManager;
import com.pelvaro.mdx.managers.SessionFlag;
import com.pelvaro.mdx.managers.TimeKey;

public class LogonErrorHandler extends BasePolicy {

  /**
   * Codes for each LogonError with a case below, obtained through codeFor.
   */
  public final int profileErrorId = codeFor(LogonError.ProfileError);
  public final int cancelledId = codeFor(LogonError.Cancelled);
  public final int networkErrorId = codeFor(LogonError.NetworkError);
  public final int networkErrorLogonWarningId = codeFor(LogonError.NetworkErrorLogonWarning);
  public final int logonFailedId = codeFor(LogonError.LogonFailed);
  public final int logonWarningId = codeFor(LogonError.LogonWarning);
  
  public LogonErrorHandler(int exitCode){
    super(exitCode, LogonError.class);
  }

  @Override
  public void handle(final LogonController controller, final PolicyResult result) {

    LogonError logonError = enumForCode(result.getCode());
    
    switch(logonError) {
      
      // Same app-removed message and forgetting of logon data as AppInvalid outside shared mode in
      // DeviceStateErrorHandler. Here shared device mode is not checked, and exported components
      // are always disabled.
      case ProfileError: {
        String message = String.format(controller.lockedActivity.getString(RHelper.CITRIX_MAM_AppRemovedAlertMsg()), MDXDiscovery.getProviderLabel(), MDXDiscovery.getProviderLabel());
        controller.disableExportedComponents();
        ManagedAppHelper.processState.forgetLogonData(controller.lockedActivity);
        controller.alertDialog = new PolicyAlertDialog(controller.lockedActivity, message, RHelper.CITRIX_MAM_AlertButtonQUIT(), controller.resetListener, 0, null);        
      }
      break;
      
      // Cancelled and NetworkErrorLogonWarning build identical dialogs: the logon-required message
      // with Logon and Quit.
      case Cancelled: {
        String message = String.format(controller.lockedActivity.getString(RHelper.CITRIX_MAM_LogonRequiredAlertMsg()), MDXDiscovery.getProviderLabel());
        controller.alertDialog = new PolicyAlertDialog(controller.lockedActivity, message,
            RHelper.CITRIX_MAM_AlertButtonLOGON(), controller.logonWarningListener,
            RHelper.CITRIX_MAM_AlertButtonQUIT(), controller.quitClickListener);        
      }
      break;
      
      // Retry goes to retryListener; the message is a resource id and takes no format arguments.
      case NetworkError:
        controller.alertDialog = new PolicyAlertDialog(controller.lockedActivity, RHelper.CITRIX_MAM_NetworkFailureAlertMsg(),
            RHelper.CITRIX_MAM_AlertButtonRETRY(), controller.retryListener,
            RHelper.CITRIX_MAM_AlertButtonQUIT(), controller.quitClickListener);
      break;
      
      case NetworkErrorLogonWarning: {
        String message = String.format(controller.lockedActivity.getString(RHelper.CITRIX_MAM_LogonRequiredAlertMsg()), MDXDiscovery.getProviderLabel());
        controller.alertDialog = new PolicyAlertDialog(controller.lockedActivity, message,
            RHelper.CITRIX_MAM_AlertButtonLOGON(), controller.logonWarningListener,
            RHelper.CITRIX_MAM_AlertButtonQUIT(), controller.quitClickListener);        
      }
      break;
      
      // Logon failure offers another Logon attempt or Quit, with a fixed message.
      case LogonFailed:
        controller.alertDialog = new PolicyAlertDialog(controller.lockedActivity, RHelper.CITRIX_MAM_LogonFailedAlertMsg(),
            RHelper.CITRIX_MAM_AlertButtonLOGON(), controller.logonWarningListener,
            RHelper.CITRIX_MAM_AlertButtonQUIT(), controller.quitClickListener);        
      break;
      
      case LogonWarning: {
        // timeLeft is the remaining offline time divided by minuteMillis, truncated toward zero,
        // plus one, and shown with the minutes label. With 2.5 units left it is 2+1 = 3. Half a
        // unit overdue gives 0+1 = 1, so the warning still shows. A full unit or more overdue
        // gives 0 or less, and logon becomes required.
        long now = System.currentTimeMillis();
        long lastLogon = AppStateManager.getLongValue(TimeKey.lastLogonTime);                
        int timeLeft = (int)((PolicyManager.getMaxOfflinePeriod() - (now - lastLogon))/minuteMillis) + 1;
        
        // The auth-attempt flag is set before either dialog, whatever the time left.
        AppStateManager.setBooleanValue(SessionFlag.LogonAuthAttempt, true);
        
        if(timeLeft > 0) {
          // While time remains, Later with laterListener takes the place of Quit.
          String message = String.format(controller.lockedActivity.getString(RHelper.CITRIX_MAM_OfflineLeaseWarningAlertMsg(), String.valueOf(timeLeft), controller.lockedActivity.getString(RHelper.CTXMINUTES()), MDXDiscovery.getProviderLabel()));
          controller.alertDialog = new PolicyAlertDialog(controller.lockedActivity, message,
              RHelper.CITRIX_MAM_AlertButtonLOGON(), controller.logonWarningListener,
              RHelper.CITRIX_MAM_AlertButtonLATER(), controller.laterListener);
        } else {
          // No time left: the logon-required message with Logon and Quit, as for Cancelled.
          String message = String.format(controller.lockedActivity.getString(RHelper.CITRIX_MAM_LogonRequiredAlertMsg()), MDXDiscovery.getProviderLabel());
          controller.alertDialog = new PolicyAlertDialog(controller.lockedActivity, message,
              RHelper.CITRIX_MAM_AlertButtonLOGON(), controller.logonWarningListener,              
              RHelper.CITRIX_MAM_AlertButtonQUIT(), controller.quitClickListener);
        }
      }
      break;
      
      // NoError, InvalidError and unmapped codes are passed to reportUnhandled.
      default:
        result.reportUnhandled(controller);
      break;
    }
  }  
}
