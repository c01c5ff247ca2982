/*
 * Tunnel failure reasons; out-of-range codes resolve to the last constant, InvalidError.
 */
package com.pelvaro.mdx.policy;

public enum TunnelError {
    NoError,
    VpnFailedRequired,
    VpnFailedOptional,
    SecureBrowseFailedRequired,
    SecureBrowseFailedOptional,
    InvalidError,
}
