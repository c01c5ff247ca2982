/*
 * Drives the app-upgrade dialogs from how much of the upgrade grace period is left.
 * checkPreconditions escalates to upgradeRequiredCode once the grace period has passed since the
 * stored upgradeAvailableTime, and drops the available and warning codes. handle works out the
 * minutes remaining from the same timestamp and grace period. It then builds an UPDATE NOW dialog
 * paired with QUIT or LATER, or a QUIT-only dialog while an upgrade is in progress. buildDuration
 * turns a minute count into a rounded amount and a unit string.
 */
package com.pelvaro.mdx.policy;

import android.content.Context;

import com.pelvaro.MAM.Android.ManagedApp.LogonController;
import com.pelvaro.MAM.Android.ManagedApp.RHelper;
import com.pelvaro.mdx.managers.AppStateManager;
import com.pelvaro.mdx.managers.ErrorCodes;
import com.pelvaro.mdx.managers.PolicyAlertDialog;
import com.pelvaro.mdx.managers.PolicyManager;
import com.pelvaro.mdx.managers.TimeKey;

import java.util.concurrent.TimeUnit;

public class UpgradeHandler extends BasePolicy {
    public final int upgradeAvailableCode = codeFor(UpgradeState.UpgradeAvailable);
    public final int upgradeInProgressCode = codeFor(UpgradeState.UpgradeInProgress);
    public final int upgradeRequiredCode = codeFor(UpgradeState.UpgradeRequired);
    public final int upgradeWarningCode = codeFor(UpgradeState.UpgradeWarning);

    public UpgradeHandler(int i) {
        super(i, UpgradeState.class);
    }

    /**
     * Picks the largest unit the count strictly exceeds: above 1440 minutes gives rounded days,
     * above 60 gives rounded hours, above 1 gives the minutes unchanged, and anything else,
     * including zero or negative counts, shows 1 minute. Examples: 2160 becomes 2 days, exactly
     * 1440 becomes 24 hours, 90 becomes 2 hours, exactly 60 becomes 60 minutes.
     */
    private UpgradeMessage buildDuration(Context context, int i) {
        UpgradeMessage upgradeMessage = new UpgradeMessage(this);
        long toMinutes = TimeUnit.DAYS.toMinutes(1);
        long hourMinutes = TimeUnit.HOURS.toMinutes(1);
        double d = ((double) i) / ((double) toMinutes);
        if (d > 1.0d) {
            upgradeMessage.amount = String.format("%d", new Object[]{Long.valueOf(Math.round(d))});
            upgradeMessage.unit = context.getString(RHelper.CTXDAYS());
        } else {
            d = ((double) i) / ((double) hourMinutes);
            if (d > 1.0d) {
                upgradeMessage.amount = String.format("%d", new Object[]{Long.valueOf(Math.round(d))});
                upgradeMessage.unit = context.getString(RHelper.CTXHOURS());
            } else if (((long) i) > 1) {
                upgradeMessage.amount = String.format("%d", new Object[]{Long.valueOf((long) i)});
                upgradeMessage.unit = context.getString(RHelper.CTXMINUTES());
            } else {
                upgradeMessage.amount = String.format("%d", new Object[]{Integer.valueOf(1)});
                upgradeMessage.unit = context.getString(RHelper.CTXMINUTE());
            }
        }
        return upgradeMessage;
    }

    private String formatDuration(Context context, int i) {
        UpgradeMessage buildDuration = buildDuration(context, i);
        // Used for the UpgradeAvailable message, which takes the whole duration as one argument,
        // for example "3 days".
        return buildDuration.amount + " " + buildDuration.unit;
    }

    @Override
    public void handle(LogonController lc, PolicyResult pr) {
        long longValue = AppStateManager.getLongValue(TimeKey.upgradeAvailableTime);
        long elapsed = System.currentTimeMillis() - longValue;
        long gracePeriod = PolicyManager.getUpgradeGracePeriod();
        // Minutes left until the upgrade grace period runs out
        int toMinutes = ((int) TimeUnit.MILLISECONDS.toMinutes(gracePeriod - elapsed)) + 1;
        String message;
        // The remaining minutes are computed before the switch but used only by UpgradeAvailable
        // and UpgradeWarning.
        switch ((UpgradeState) enumForCode(pr.getCode())) {
            case UpgradeRequired:
                lc.alertDialog = new PolicyAlertDialog(lc.lockedActivity, RHelper.CITRIX_MAM_AppUpdateGracePeriodExpiredAlertMsg(), RHelper.CITRIX_MAM_AlertButtonUPDATENOW(), lc.updateNowListener, RHelper.CITRIX_MAM_AlertButtonQUIT(), lc.quitClickListener);
                // Only this case clears its own code after building the dialog.
                ErrorCodes.clearErrorCode(this.upgradeRequiredCode);
                return;
            case UpgradeInProgress:
                message = lc.lockedActivity.getString(RHelper.CITRIX_MAM_UPGRADING_MSG());
                Object[] args = new Object[1];
                args[0] = PolicyManager.getAppName(lc.lockedActivity);
                message = String.format(message, args);
                lc.alertDialog = new PolicyAlertDialog(lc.lockedActivity, message, RHelper.CITRIX_MAM_AlertButtonQUIT(), lc.quitClickListener, 0, null);
                return;
            case UpgradeAvailable:
                message = String.format(lc.lockedActivity.getString(RHelper.CITRIX_MAM_AppUpdateDeferAlertMsg()), new Object[]{formatDuration(lc.lockedActivity, toMinutes)});
                lc.alertDialog = new PolicyAlertDialog(lc.lockedActivity, message, RHelper.CITRIX_MAM_AlertButtonUPDATENOW(), lc.updateNowListener, RHelper.CITRIX_MAM_AlertButtonLATER(), lc.laterListener);
                return;
            case UpgradeWarning:
                UpgradeMessage buildDuration = buildDuration(lc.lockedActivity, toMinutes);
                // Unlike UpgradeAvailable, the amount and unit go in as two separate format
                // arguments.
                message = String.format(lc.lockedActivity.getString(RHelper.CITRIX_MAM_AppUpdateGracePeriodWarningAlertMsg()), new Object[]{buildDuration.amount, buildDuration.unit});
                lc.alertDialog = new PolicyAlertDialog(lc.lockedActivity, message, RHelper.CITRIX_MAM_AlertButtonUPDATENOW(), lc.updateNowListener, RHelper.CITRIX_MAM_AlertButtonLATER(), lc.laterListener);
                return;
            default:
                pr.reportUnhandled(lc);
                return;
        }
    }

    @Override
    public void checkPreconditions(Context context) {
        long longValue = AppStateManager.getLongValue(TimeKey.upgradeAvailableTime);
        // A positive stored time means an upgrade was recorded as available. Once elapsed time
        // reaches the grace period, for example 25 hours later with a 24-hour grace period, the
        // required code replaces the available and warning codes. Below the period, or with no
        // stored time, ErrorCodes is left unchanged.
        if (longValue > 0 && PolicyManager.getUpgradeGracePeriod() <= System.currentTimeMillis() - longValue) {
            ErrorCodes.addErrorCode(this.upgradeRequiredCode);
            ErrorCodes.clearErrorCode(this.upgradeAvailableCode);
            ErrorCodes.clearErrorCode(this.upgradeWarningCode);
        }
    }
}
