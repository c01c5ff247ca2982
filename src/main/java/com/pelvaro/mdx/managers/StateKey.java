/*
 * Names the session state values; each constant's ordinal follows its declaration order, so
 * reordering changes them.
 */
package com.pelvaro.mdx.managers;

/***
 *
 * An enum of valid session state value keys
 *
 */
public enum StateKey
{
   appState,
   deviceState,
   managementState,
   subscriptionState,
   optInProfileId,
   encryptionVersion,
   loggingDisabled,
   loggingDisabledPolicy,
   loggingLevel,
   loggingLevelPolicy,
   loggingMode,
   loggingModePolicy,
   loggingMaxFileCount,
   loggingMaxFileCountPolicy,
   loggingMaxFileSize,
   loggingMaxFileSizePolicy
}
