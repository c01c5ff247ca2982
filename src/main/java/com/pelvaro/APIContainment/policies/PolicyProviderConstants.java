package com.pelvaro.APIContainment.policies;

/**
 * Values of the policies read from ManagedAppInfoProvider, and the shortest gaps between two
 * blocked-feature toasts.
 */
public class PolicyProviderConstants
{
  // milliseconds
  public static final long MIN_TIME_FOR_GENERIC_TOAST = 10000L;
  public static final long MIN_TIME_FOR_FEATURE_TOAST = 4000L;

  public enum OpenInPolicyValues { BLOCKED, RESTRICTED, UNRESTRICTED }

  public enum InboundOpenInPolicyValues { BLOCKED, RESTRICTED, UNRESTRICTED }

  public enum ClipboardPolicyValues { BLOCKED, RESTRICTED, UNRESTRICTED }
}
