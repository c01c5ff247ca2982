/*
 * Encryption failure codes; EncryptionErrorHandler gives each named failure a dialog.
 */
package com.pelvaro.mdx.policy;

public enum EncryptionError {
  NoError,
  UnsupportedPolicyChange,
  EncryptionInitFailed,
  PolicyChangeRequiringRestart,
  FailedToGetKeys,
  InvalidError
}
