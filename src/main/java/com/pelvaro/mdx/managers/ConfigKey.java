package com.pelvaro.mdx.managers;

/***
 *
 * An enum of valid session config value keys
 *
 */
public enum ConfigKey
{
   /**
    * Keys for session config values; several hold hashes rather than the values themselves.
    */
   networkLocation,
   optInProfileHash,
   privateFileEncryption,
   publicFileEncryption,
   profileHash,
   securityGroup,
   enterpriseLogonReason,
   applicationKeyHash,
   securityGroupKeyHash,
   userName,
   analyticsClientID
}
