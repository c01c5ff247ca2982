/*
 * Security violation codes, with NoError first and InvalidError last as in the other error enums.
 */
package com.pelvaro.mdx.policy;

public enum SecurityViolation {
    NoError,
    Rooted,
    NotEncrypted,
    EncryptionNotSupportedHoneycomb,
    WifiRequired,
    InternalRequired,
    UnauthorizedWifi,
    WifiNotWhiteListed,
    NoPassword,
    PasswordNotSupportedJellybean,
    NoPattern,
    InvalidError
}
