/*
 * Lists the online session states OnlineSessionHandler distinguishes.
 */
package com.pelvaro.mdx.policy;

public enum OnlineSessionState {
    NoError,
    OnlineSessionRequired,
    InvalidError
}
