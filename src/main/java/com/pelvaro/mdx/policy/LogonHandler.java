/*
 * Decides whether a logon must lead into a transition to managed mode, and records that decision
 * on the LogonController. evaluate returns a LogonToTransition result whose Boolean data is true
 * when the subscription state is anything but SUBSCRIBED. handle copies that flag onto the
 * controller together with a pending enforcement request for the transition.
 */
package com.pelvaro.mdx.policy;

import android.content.Context;

import com.pelvaro.MAM.Android.ManagedApp.LogonController;
import com.pelvaro.MAM.Android.ManagedAppHelper.Interface.MAMAppInfo.SubscriptionState;
import com.pelvaro.mdx.managers.AppStateManager;

import java.util.List;

public class LogonHandler extends BasePolicy {
    public final int logonCode = codeFor(LogonState.LogonToTransition);

    public LogonHandler(int i) {
        super(i, LogonState.class);
    }

    @Override
    public PolicyResult evaluate(Context context, List list) {
        return resultFor(LogonState.LogonToTransition, Boolean.valueOf(AppStateManager.getSubscriptionState() != SubscriptionState.SUBSCRIBED));
    }

    @Override
    public void handle(LogonController lc, PolicyResult pr) {
        // The state comes from pr.getIndex() through LogonState.fromCode, not from enumForCode, so
        // the index must be 1 to reach LogonToTransition.
        switch (LogonState.fromCode(pr.getIndex())) {
            case LogonToTransition:
                lc.pendingPolicyRequest = new EnforcementState();
                lc.pendingPolicyRequest.wipeReason = EnforcementReason.TransitionToManaged;
                lc.subscribeRequested = (Boolean) pr.getData();
                return;
            default:
                pr.reportUnhandled(lc);
                return;
        }
    }
}
