/*
 * Lists the management modes and maps integers 0 to 6 onto them in declaration order.
 */
package com.pelvaro.mdx.managers;

public enum ManagementMode
{
   Unmanaged,
   WorxDemo,
   OptedOut,
   Contained,
   Transition,
   Managed,
   Unregistered;

   public static ManagementMode fromValue(int v)
   {
      // Any value outside 0 to 6, such as 10, falls back to Unregistered.
      ManagementMode result = Unregistered;
      switch (v)
      {
         case 0 : result = Unmanaged;  break;
         case 1 : result = WorxDemo;   break;
         case 2 : result = OptedOut;   break;
         case 3 : result = Contained;  break;
         case 4 : result = Transition; break;
         case 5 : result = Managed;    break;
         case 6 : result = Unregistered;break;
      }
      return result;
   }
}
