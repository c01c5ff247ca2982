/*
 * Media player error reasons; each ordinal becomes a code's minor part.
 */
package com.pelvaro.mdx.policy;

public enum MediaError {
    NoError,
    Decrypting,
}
