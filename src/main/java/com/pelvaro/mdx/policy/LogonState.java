/*
 * Lists the logon policy states and maps a numeric code to one of them.
 */
package com.pelvaro.mdx.policy;

public enum LogonState {
    NoError,
    LogonToTransition,
    InvalidError;
    
    public static LogonState fromCode(int i) {
        LogonState logonState = InvalidError;
        // Codes 0 to 2 follow declaration order; any other value, such as -1 or 7, yields
        // InvalidError.
        switch (i) {
            case 0:
                return NoError;
            case 1:
                return LogonToTransition;
            case 2:
                return InvalidError;
            default:
                return logonState;
        }
    }
}
