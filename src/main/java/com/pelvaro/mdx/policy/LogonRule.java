package com.pelvaro.mdx.policy;

/**
 * One row of the logon policy: the error code that triggers it, the reason it reports, whether
 * the logon must be online, whether it must authenticate the user, and whether the user may
 * cancel it.
 */
public class LogonRule {
    public final int code;
    public final EnforcementReason reason;
    public final boolean online;
    public final boolean auth;
    public final boolean cancelable;

    public LogonRule(int code, EnforcementReason reason, boolean online, boolean auth, boolean cancelable) {
        this.code = code;
        this.reason = reason;
        this.online = online;
        this.auth = auth;
        this.cancelable = cancelable;
    }
}
