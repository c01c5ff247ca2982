/*
 * Lists the secure browse states SecureBrowseHandler distinguishes.
 */
package com.pelvaro.mdx.policy;

public enum SecureBrowseState {
    NoError,
    SecureBrowseStart,
    InvalidError
}
