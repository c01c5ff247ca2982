/*
 * Maps the integer status values 0 to 4 onto the error statuses in declaration order.
 */
package com.pelvaro.mdx.managers;

/***
 *
 * An enum of predefined errors
 *
 */
public enum ErrorStatus
{
   NoError,
   Quitting,
   OptInToManagement,
   UnlockRequired,
   InvalidError;

   static public ErrorStatus fromValue(int v)
   {
      // Any value outside 0 to 4, such as -1 or 9, stays InvalidError.
      ErrorStatus result = InvalidError;
      switch (v)
      {
         case 0 : result = NoError;              break;
         case 1 : result = Quitting;             break;
         case 2 : result = OptInToManagement;    break;
         case 3 : result = UnlockRequired;       break;
         case 4 : result = InvalidError;         break;
      }
      return result;
   }
}
