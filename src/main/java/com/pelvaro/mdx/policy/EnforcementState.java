/*
 * Mutable holder of four enforcement reasons, all starting at NoReason, plus a message starting
 * null and a pending flag.
 */
package com.pelvaro.mdx.policy;

public class EnforcementState {

  public EnforcementReason lockReason = EnforcementReason.NoReason;
  public EnforcementReason wipeReason = EnforcementReason.NoReason;
  public EnforcementReason disableReason = EnforcementReason.NoReason;
  public EnforcementReason subscriptionReason = EnforcementReason.NoReason;

  public String message = null;

  public boolean pending;
}
