package com.pelvaro.mdx.managers;

/***
 *
 * An enum of valid session state time value keys
 *
 */
public enum TimeKey
{
   /**
    * Keys for stored time values, including the two period values inactivityPeriod and
    * containerSelfDestructPeriod.
    */
   inactivityPeriod,
   firstAppLaunchOFDayTime,
   lastActivePollTime,
   lastLogonTime,
   lastOnPause,
   lastUserInteraction,
   policyTime,
   quitTime,
   upgradeAvailableTime,
   containerSelfDestructPeriod
}
