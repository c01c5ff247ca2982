/*
 * Decides why the app must pass through logon and what that logon demands, using the set error
 * codes of this policy's category. checkPreconditions adds codes from session flags, config values
 * and tunnel policy codes. evaluate matches the fixed rule list against the set codes and folds
 * every match into one EnforcementState, whose lock reason names the result. handle passes that
 * state to the LogonController as its pending request.
 */
package com.pelvaro.mdx.policy;

import android.content.Context;
import android.text.TextUtils;

import com.pelvaro.MAM.Android.AuthSSO.pkop.MDXProvider;
import com.pelvaro.MAM.Android.ManagedApp.LogonController;
import com.pelvaro.mdx.managers.AppStateManager;
import com.pelvaro.mdx.managers.ConfigKey;
import com.pelvaro.mdx.managers.ErrorCodes;
import com.pelvaro.mdx.managers.PolicyManager;
import com.pelvaro.mdx.managers.SessionFlag;
import com.pelvaro.worx.sdk.CtxLog;

import java.util.ArrayList;
import java.util.List;

public class LogonPolicy extends BasePolicy {
    /**
     * Field initializers run after the BasePolicy constructor has stored category, so each code
     * combines this policy's category with the reason's ordinal.
     */
    public final int maxOfflineCode = codeFor(EnforcementReason.MaxOffline);
    public final int clockRollbackCode = codeFor(EnforcementReason.ClockRollback);
    public final int authFailureCode = codeFor(EnforcementReason.AuthFailure);
    public final int encryptionNeedsAuthCode = codeFor(EnforcementReason.EncryptionNeedsAuth);
    public final int encryptionNeedsKeysCode = codeFor(EnforcementReason.EncryptionNeedsKeys);
    public final int stepUpAuthCode = codeFor(EnforcementReason.StepUpAuth);
    public final int vpnCode = codeFor(EnforcementReason.Vpn);
    public final int enterpriseCode = codeFor(EnforcementReason.Enterprise);
    public final int onlineSessionRequiredCode = codeFor(EnforcementReason.OnlineSessionRequired);
    public final int secureBrowseCode = codeFor(EnforcementReason.SecureBrowse);
    public final int inactivityCode = codeFor(EnforcementReason.Inactivity);
    public final int initialStaCode = codeFor(EnforcementReason.InitialSta);
    public final int authChallengeCode = codeFor(EnforcementReason.AuthChallenge);
    public final int userRequestedCode = codeFor(EnforcementReason.UserRequested);
    public final int policyRefreshCode = codeFor(EnforcementReason.PolicyRefresh);
    public final int userNameRequiredCode = codeFor(EnforcementReason.UserNameRequired);
    /**
     * Holds one LogonRule per code field, each with its code, its reason and three flags. List
     * order, not the order of the set codes, decides which reason wins in evaluate.
     */
    private ArrayList rules;

    public LogonPolicy(int category) {
        super(category, EnforcementReason.class);
        rules = new ArrayList();
        rules.add(new LogonRule(maxOfflineCode,EnforcementReason.MaxOffline,true,true,true));
        rules.add(new LogonRule(clockRollbackCode,EnforcementReason.ClockRollback,true,true,true));
        rules.add(new LogonRule(authFailureCode,EnforcementReason.AuthFailure,false,false,false));
        rules.add(new LogonRule(encryptionNeedsAuthCode,EnforcementReason.EncryptionNeedsAuth,true,true,false));
        rules.add(new LogonRule(encryptionNeedsKeysCode,EnforcementReason.EncryptionNeedsKeys,false,false,false));
        rules.add(new LogonRule(stepUpAuthCode,EnforcementReason.StepUpAuth,true,true,true));
        rules.add(new LogonRule(vpnCode,EnforcementReason.Vpn,true,false,false));
        rules.add(new LogonRule(enterpriseCode,EnforcementReason.Enterprise,true,true,false));
        rules.add(new LogonRule(onlineSessionRequiredCode,EnforcementReason.OnlineSessionRequired,true,true,false));
        rules.add(new LogonRule(secureBrowseCode,EnforcementReason.SecureBrowse,true,false,false));
        rules.add(new LogonRule(inactivityCode,EnforcementReason.Inactivity,false,false,true));
        rules.add(new LogonRule(initialStaCode,EnforcementReason.InitialSta,true,true,false));
        rules.add(new LogonRule(authChallengeCode,EnforcementReason.AuthChallenge,false,false,true));
        rules.add(new LogonRule(userRequestedCode,EnforcementReason.UserRequested,false,false,true));
        rules.add(new LogonRule(policyRefreshCode,EnforcementReason.PolicyRefresh,true,false,false));
        rules.add(new LogonRule(userNameRequiredCode,EnforcementReason.UserNameRequired,true,true,false));
    }

    /**
     * Builds, logs and returns one line: the lock reason, then the tags online, auth and off for
     * each wipe, subscription and disable reason that is set, adding =name only when it differs
     * from the lock reason. Lock and wipe MaxOffline with disable Inactivity, no pending flag and
     * no message, gives Logon Reason:MaxOffline { online off=Inactivity }.
     */
    public static String describeReason(EnforcementState state) {
        StringBuilder b = new StringBuilder();
        b.append("Logon Reason:");
        b.append(((Enum)state.lockReason).name());
        b.append(" {");
        if (state.wipeReason != EnforcementReason.NoReason) {
            b.append(" online");
            if (state.wipeReason != state.lockReason) {
                b.append("=").append(((Enum)state.wipeReason).name());
            }
        }
        if (state.subscriptionReason != EnforcementReason.NoReason) {
            b.append(" auth");
            if (state.subscriptionReason != state.lockReason) {
                b.append("=").append(((Enum)state.subscriptionReason).name());
            }
        }
        if (state.disableReason != EnforcementReason.NoReason) {
            b.append(" off");
            if (state.disableReason != state.lockReason) {
                b.append("=").append(((Enum)state.disableReason).name());
            }
        }
        if (state.pending) {
            b.append(" sub");
        }
        if (state.message != null) {
            b.append(" ent=");
            b.append(state.message);
        }
        b.append(" }");
        CtxLog.Info("MDX-PolicyEngine", b.toString());
        return b.toString();
    }

    /**
     * Each slot is filled only while it still holds NoReason, so the first matching rule in list
     * order owns it. The lock slot is always filled, wipe only when the rule is online,
     * subscription only when it is auth, and disable only when it is neither.
     */
    private void applyRule(EnforcementState state, LogonRule rule) {
        if (state.lockReason == EnforcementReason.NoReason) {
            state.lockReason = rule.reason;
        }
        if (rule.online && state.wipeReason == EnforcementReason.NoReason) {
            state.wipeReason = rule.reason;
        }
        if (rule.auth && state.subscriptionReason == EnforcementReason.NoReason) {
            state.subscriptionReason = rule.reason;
        }
        if (!rule.online && !rule.auth) {
            if (state.disableReason == EnforcementReason.NoReason) {
                state.disableReason = rule.reason;
            }
        }
    }

    /**
     * Unlike the base search, which stops at the first code of the category, this checks every
     * rule against the whole list. With inactivityCode and maxOfflineCode both set, in either
     * order, MaxOffline becomes the lock reason because its rule comes first. If no rule matches,
     * it returns null.
     */
    @Override
    public PolicyResult evaluate(Context context, List vector) {
        EnforcementState state = new EnforcementState();
        for (int i = 0; i < rules.size(); ++i) {
            LogonRule rule = (LogonRule)rules.get(i);
            if (vector.contains(Integer.valueOf(rule.code))) {
                applyRule(state, rule);
            }
        }
        if (state.lockReason != EnforcementReason.NoReason) {
            return new PolicyResult(this, category, (Enum)state.lockReason, state);
        }
        return null;
    }

    @Override
    public void handle(LogonController controller, PolicyResult result) {
        ErrorCodes.clearErrorCode(initialStaCode);
        controller.pendingPolicyRequest = (EnforcementState)result.getData();
    }

    /**
     * Returns the cancelable flag of the first rule with this reason, and true for any reason
     * without a rule, such as NoReason.
     */
    public boolean isCancelable(EnforcementReason reason) {
        for (int i = 0; i < rules.size(); ++i) {
            LogonRule rule = (LogonRule)rules.get(i);
            if (rule.reason != reason) continue;
            return rule.cancelable;
        }
        return true;
    }

    /**
     * Codes here are only added when their conditions hold. Apart from the VPN line, this method
     * makes no call that clears them.
     */
    @Override
    public void checkPreconditions(Context context) {
        if (!AppStateManager.getBooleanValue(SessionFlag.HaveRequiredKeys)) {
            ErrorCodes.addErrorCode(encryptionNeedsKeysCode);
        }
        // The VPN code stands only while VPN is required, the tunnel failure was not
        // acknowledged, the device is outside the network, and the tunnel policy has not set its
        // VPN failure, optional or required (its dialog comes first, also after a failed logon).
        ErrorCodes.setErrorCode(vpnCode, AppStateManager.getBooleanValue(SessionFlag.VpnRequired) && !AppStateManager.getBooleanValue(SessionFlag.TunnelFailedAck) && !AppStateManager.isInsideNetwork() && !ErrorCodes.isSet(PolicyManager.getTunnelPolicy().vpnFailedOptionalCode) && !ErrorCodes.isSet(PolicyManager.getTunnelPolicy().vpnFailedRequiredCode));
        if (!TextUtils.isEmpty((CharSequence)AppStateManager.getStringValue(ConfigKey.enterpriseLogonReason))) {
            ErrorCodes.addErrorCode(enterpriseCode);
        }
        PolicyManager.refreshPolicies();
        // Secure browse is flagged only when it can start, the tunnel policy's optional secure
        // browse failure is not set, and no translated URL exists for the rewrite mode path.
        if (SecureBrowseHandler.canStartSecureBrowse() && !ErrorCodes.isSet(PolicyManager.getTunnelPolicy().secureBrowseFailedOptionalCode) && MDXProvider.getTranslatedUrl(context, "/AGServices/rewriteMode", false, true) == null) {
            ErrorCodes.addErrorCode(secureBrowseCode);
        }
        // TextUtils.isEmpty treats both null and an empty string as missing, so shared device mode
        // without a stored user name flags the code.
        if (AppStateManager.getBooleanValue(SessionFlag.SharedDeviceMode) && TextUtils.isEmpty((CharSequence)AppStateManager.getStringValue(ConfigKey.userName))) {
            ErrorCodes.addErrorCode(userNameRequiredCode);
        }
    }

}
