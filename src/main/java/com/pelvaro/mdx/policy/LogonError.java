/*
 * Logon outcome codes; LogonErrorHandler builds dialogs for the named failures.
 */
package com.pelvaro.mdx.policy;

public enum LogonError {
  NoError,
  ProfileError,
  Cancelled,
  NetworkError,
  NetworkErrorLogonWarning,
  LogonFailed,
  LogonWarning,
  InvalidError
}
