/*
 * Names the session flags; each constant's ordinal follows its declaration order.
 */
package com.pelvaro.mdx.managers;

public enum SessionFlag
{
   HooksInstalled,
   HaveRequiredKeys,
   LockActive,
   LockedNetworkLogonRequired,
   LogonAuthAttempt,
   LogonUpgradeAttempt,
   LogonWarningShown,
   SecureBrowseStarted,
   SecureBrowseStarting,
   CookieExpired,
   TunnelFailedAck,
   VpnRequired,
   VpnStart,
   SharedDeviceMode,
   BlockDNSFromUnmanagedAppInFullVPN
}
