/*
 * Reacts to a result that requires an online session by putting a session-check task, and the id
 * of its progress message, on the LogonController. handle maps the result code back through
 * enumForCode, and every other state goes to reportUnhandled.
 */
package com.pelvaro.mdx.policy;

import com.pelvaro.MAM.Android.ManagedApp.LogonController;
import com.pelvaro.MAM.Android.ManagedApp.RHelper;
import com.pelvaro.MAM.Android.ManagedApp.SessionCheckTask;

public final class OnlineSessionHandler extends BasePolicy {
    public final int onlineSessionCode = codeFor(OnlineSessionState.OnlineSessionRequired);

    public OnlineSessionHandler(int i) {
        super(i, OnlineSessionState.class);
    }

    @Override
    public void handle(LogonController lc, PolicyResult pr) {
        switch ((OnlineSessionState) enumForCode(pr.getCode())) {
            case OnlineSessionRequired:
                lc.taskId = RHelper.CITRIX_MAM_CHECKING_SESSION_STATE();
                lc.asyncTask = new SessionCheckTask(lc.lockedActivity, lc.handler, 404, 1);
                return;
            default:
                pr.reportUnhandled(lc);
                return;
        }
    }
}
