/*
 * Holds two lookup tables indexed by enum ordinal that map each ErrorStatus and ManagementMode
 * constant to a case number starting at 1. Each table is sized to its enum's current constant
 * count, and each slot is filled in its own try block. If a named constant is absent at run time,
 * the NoSuchFieldError is ignored and that slot stays 0.
 */
package com.pelvaro.mdx.managers;

class SwitchMapHolder
{

  /**
   * The case numbers follow the listing order below, not the ordinal: Quitting (ordinal 1) gets 1,
   * while NoError (ordinal 0) gets 4.
   */
  static final int[] $SwitchMap$com$citrix$mdx$managers$ErrorStatus = new int[ ErrorStatus.values().length ];
  static final int[] $SwitchMap$com$citrix$mdx$managers$ManagementMode;

  static
  {
    try
    {
      $SwitchMap$com$citrix$mdx$managers$ErrorStatus[ ErrorStatus.Quitting.ordinal() ] = 1;
    }
    catch ( NoSuchFieldError ignored )
    {
    }
    try
    {
      $SwitchMap$com$citrix$mdx$managers$ErrorStatus[ ErrorStatus.OptInToManagement.ordinal() ] = 2;
    }
    catch ( NoSuchFieldError ignored )
    {
    }
    try
    {
      $SwitchMap$com$citrix$mdx$managers$ErrorStatus[ ErrorStatus.UnlockRequired.ordinal() ] = 3;
    }
    catch ( NoSuchFieldError ignored )
    {
    }
    try
    {
      $SwitchMap$com$citrix$mdx$managers$ErrorStatus[ ErrorStatus.NoError.ordinal() ] = 4;
    }
    catch ( NoSuchFieldError ignored )
    {
    }
    try
    {
      $SwitchMap$com$citrix$mdx$managers$ErrorStatus[ ErrorStatus.InvalidError.ordinal() ] = 5;
    }
    catch ( NoSuchFieldError ignored )
    {
    }
    // Unlike the first table, this one is created inside the static block; here case numbers match
    // ordinal plus one, e.g. Managed ordinal 5 gets 6.
    $SwitchMap$com$citrix$mdx$managers$ManagementMode = new int[ ManagementMode.values().length ];
    try
    {
      $SwitchMap$com$citrix$mdx$managers$ManagementMode[ ManagementMode.Unmanaged.ordinal() ] = 1;
    }
    catch ( NoSuchFieldError ignored )
    {
    }
    try
    {
      $SwitchMap$com$citrix$mdx$managers$ManagementMode[ ManagementMode.WorxDemo.ordinal() ] = 2;
    }
    catch ( NoSuchFieldError ignored )
    {
    }
    try
    {
      $SwitchMap$com$citrix$mdx$managers$ManagementMode[ ManagementMode.OptedOut.ordinal() ] = 3;
    }
    catch ( NoSuchFieldError ignored )
    {
    }
    try
    {
      $SwitchMap$com$citrix$mdx$managers$ManagementMode[ ManagementMode.Contained.ordinal() ] = 4;
    }
    catch ( NoSuchFieldError ignored )
    {
    }
    try
    {
      $SwitchMap$com$citrix$mdx$managers$ManagementMode[ ManagementMode.Transition.ordinal() ] = 5;
    }
    catch ( NoSuchFieldError ignored )
    {
    }
    try
    {
      $SwitchMap$com$citrix$mdx$managers$ManagementMode[ ManagementMode.Managed.ordinal() ] = 6;
    }
    catch ( NoSuchFieldError ignored )
    {
    }
    try
    {
      $SwitchMap$com$citrix$mdx$managers$ManagementMode[ ManagementMode.Unregistered.ordinal() ] = 7;
    }
    catch ( NoSuchFieldError ignored )
    {
    }
  }
}
