/*
 * Reasons an enforcement can carry; EnforcementState keeps one in each of its four reason fields.
 */
package com.pelvaro.mdx.policy;

public enum EnforcementReason {
  NoReason,
  MaxOffline,
  ClockRollback,
  AuthFailure,
  EncryptionNeedsAuth,
  EncryptionNeedsKeys,
  StepUpAuth,
  Vpn,
  Enterprise,
  OnlineSessionRequired,
  SecureBrowse,
  Inactivity,
  InitialSta,
  AuthChallenge,
  UserRequested,
  TransitionToManaged,
  PolicyRefresh,
  UserNameRequired,
  InvalidReason,
}
