/*
 * Wraps the platform logging calls so that, when a policy asks for it, log output goes to a
 * policy-supplied ILogMapper instead of android.util.Log. Each public d, e, i, v, w or wtf
 * overload checks LoggingAspect's cflow counter: when it is not valid, the call goes to an advice
 * method, and when it is valid, the call goes straight to the platform log. The advice method asks
 * PolicyManager for a mapper and whether system logs are redirected. It then logs through the
 * mapper or falls back to the platform, keeping the counter raised the whole time.
 * getStackTraceString, isLoggable and println pass straight through with no policy lookup.
 */
package citrix.android.util;

import citrix.InterceptMethod;

import com.pelvaro.APIContainment.aspects.ClipboardAspect;
import com.pelvaro.APIContainment.aspects.LoggingAspect;
import com.pelvaro.APIContainment.helper.ILogMapper;
import com.pelvaro.APIContainment.policies.PolicyManager;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public final class Log {
   /**
    * These priority constants have the same values as android.util.Log's, so they can be handed to
    * isLoggable or println here and keep their platform meaning.
    */
   public static final int ASSERT = 7;
   public static final int DEBUG = 3;
   public static final int ERROR = 6;
   public static final int INFO = 4;
   public static final int VERBOSE = 2;
   public static final int WARN = 5;

   /**
    * Debug entry point, and the pattern every routed overload follows: when the counter is not
    * valid, the call runs dAdvice with the tag and message, and otherwise it runs dDirect.
    */
   @InterceptMethod
   public static int d(String tag, String msg) {
      // A counter that has not been raised is not valid, so a call from ordinary app code takes
      // the advice path. While dAdvice or any other advice method is running, the counter is at
      // least 1, so a Log call made during that time goes directly to the platform log and is not
      // routed again. Conversions.intValue unboxes the Object the advice returns back into the int
      // result.
      return !LoggingAspect.ajc$cflowCounter$0.isValid() ? Conversions.intValue(dAdvice(tag, msg, LoggingAspect.aspectOf(), tag, msg, (AroundClosure)null)) : dDirect(tag, msg);
   }

   /**
    * Same routing as d(tag, msg); the throwable travels with the message on both the mapper path
    * and the platform path.
    */
   @InterceptMethod
   public static int d(String tag, String msg, Throwable tr) {
      return !LoggingAspect.ajc$cflowCounter$0.isValid() ? Conversions.intValue(dAdviceThrowable(tag, msg, tr, LoggingAspect.aspectOf(), tag, msg, tr, (AroundClosure)null)) : dDirectThrowable(tag, msg, tr);
   }

   /**
    * The platform path: android.util.Log decides the output, and its int result is returned
    * unchanged.
    */
   private static final int dDirect(String tag, String msg) {
      return android.util.Log.d(tag, msg);
   }

   // Sends the message to the policy log mapper when system logs are redirected, otherwise to android.util.Log.
   private static final Object dAdvice(final String tag, final String msg, LoggingAspect aspect, String boundTag, String boundMsg, AroundClosure closure) {
      // Worked trace from app code with the counter at 0: this step raises it to 1, and the policy
      // lookups and mapper call raise it to 2. It returns to 1 after each of those, and the outer
      // finally brings it back to 0. Because the count stays above zero for the whole method, any
      // Log call made inside it skips the advice.
      LoggingAspect.ajc$cflowCounter$0.inc();

      Object result;
      try {
         // The extra raise and lower pair around each step leaves the net count unchanged, but the
         // count is 2 while PolicyManager runs.
         LoggingAspect.ajc$cflowCounter$0.inc();

         ILogMapper logMapper;
         try {
            // ClipboardAspect's counter is raised only around the PolicyManager queries, so code
            // that checks that counter sees these lookups as inside its own flow. The mapper call
            // and the platform fallback are not covered by it.
            ClipboardAspect.ajc$cflowCounter$0.inc();

            try {
               logMapper = PolicyManager.getLogMapper();
            } finally {
               ClipboardAspect.ajc$cflowCounter$0.dec();
            }
         } finally {
            LoggingAspect.ajc$cflowCounter$0.dec();
         }

         // A null mapper skips both the redirect query and the mapper, and the message goes to the
         // platform log.
         if (logMapper != null) {
            LoggingAspect.ajc$cflowCounter$0.inc();

            boolean redirectSystemLogs;
            try {
               ClipboardAspect.ajc$cflowCounter$0.inc();

               try {
                  // Checked only after a mapper exists. A mapper that is present with redirect off
                  // still leaves logging on the platform path.
                  redirectSystemLogs = PolicyManager.redirectSystemLogs();
               } finally {
                  ClipboardAspect.ajc$cflowCounter$0.dec();
               }
            } finally {
               LoggingAspect.ajc$cflowCounter$0.dec();
            }

            if (redirectSystemLogs) {
               LoggingAspect.ajc$cflowCounter$0.inc();

               int logged;
               try {
                  // The mapper's int replaces the platform's return value. The platform log is not
                  // written at all on this path.
                  logged = logMapper.d(boundTag, boundMsg);
               } finally {
                  LoggingAspect.ajc$cflowCounter$0.dec();
               }

               LoggingAspect.ajc$cflowCounter$0.inc();

               try {
                  // The return happens inside two try blocks, so the inner finally lowers the
                  // count from 2 to 1 and the outer finally lowers it to 0 before the caller gets
                  // the value.
                  Object boxed = logged;
                  return boxed;
               } finally {
                  LoggingAspect.ajc$cflowCounter$0.dec();
               }
            }
         }

         // Reached when the mapper is null or redirection is off. intObject boxes the platform
         // result so that it matches the Object return type, and the public method unboxes it
         // again.
         result = Conversions.intObject(dDirect(boundTag, boundMsg));
      } finally {
         // Runs on every exit, including an exception from PolicyManager or the mapper, so the
         // counter never stays raised. Such an exception reaches the caller and does not fall back
         // to the platform log.
         LoggingAspect.ajc$cflowCounter$0.dec();
      }

      return result;
   }

   /**
    * Platform path for debug with a throwable, returning android.util.Log's int result.
    */
   private static final int dDirectThrowable(String tag, String msg, Throwable tr) {
      return android.util.Log.d(tag, msg, tr);
   }

   // Sends the message to the policy log mapper when system logs are redirected, otherwise to android.util.Log.
   private static final Object dAdviceThrowable(final String tag, final String msg, final Throwable tr, LoggingAspect aspect, String boundTag, String boundMsg, Throwable boundTr, AroundClosure closure) {
      // Same counter protocol as dAdvice. The only difference is that boundTr is passed to the
      // mapper or the platform along with the tag and message.
      LoggingAspect.ajc$cflowCounter$0.inc();

      Object result;
      try {
         LoggingAspect.ajc$cflowCounter$0.inc();

         ILogMapper logMapper;
         try {
            ClipboardAspect.ajc$cflowCounter$0.inc();

            try {
               // The mapper is fetched fresh on every call, so a change in policy takes effect on
               // the next log line.
               logMapper = PolicyManager.getLogMapper();
            } finally {
               ClipboardAspect.ajc$cflowCounter$0.dec();
            }
         } finally {
            LoggingAspect.ajc$cflowCounter$0.dec();
         }

         if (logMapper != null) {
            LoggingAspect.ajc$cflowCounter$0.inc();

            boolean redirectSystemLogs;
            try {
               ClipboardAspect.ajc$cflowCounter$0.inc();

               try {
                  redirectSystemLogs = PolicyManager.redirectSystemLogs();
               } finally {
                  ClipboardAspect.ajc$cflowCounter$0.dec();
               }
            } finally {
               LoggingAspect.ajc$cflowCounter$0.dec();
            }

            if (redirectSystemLogs) {
               LoggingAspect.ajc$cflowCounter$0.inc();

               int logged;
               try {
                  // The mapper gets the throwable itself, not a preformatted stack trace.
                  logged = logMapper.d(boundTag, boundMsg, boundTr);
               } finally {
                  LoggingAspect.ajc$cflowCounter$0.dec();
               }

               LoggingAspect.ajc$cflowCounter$0.inc();

               try {
                  Object boxed = logged;
                  return boxed;
               } finally {
                  LoggingAspect.ajc$cflowCounter$0.dec();
               }
            }
         }

         // Fallback for debug with a throwable, used when no mapper exists or redirect is off.
         result = Conversions.intObject(dDirectThrowable(boundTag, boundMsg, boundTr));
      } finally {
         // Restores the count to its value on entry, also when an exception leaves through this
         // method.
         LoggingAspect.ajc$cflowCounter$0.dec();
      }

      return result;
   }

   /**
    * Error level, routed like d: the advice path runs when the counter is not valid, and the
    * direct path runs when the call comes from inside an advice method.
    */
   @InterceptMethod
   public static int e(String tag, String msg) {
      return !LoggingAspect.ajc$cflowCounter$0.isValid() ? Conversions.intValue(eAdvice(tag, msg, LoggingAspect.aspectOf(), tag, msg, (AroundClosure)null)) : eDirect(tag, msg);
   }

   /**
    * Error level with a throwable, using the same guard and fallback as the two-argument form.
    */
   @InterceptMethod
   public static int e(String tag, String msg, Throwable tr) {
      return !LoggingAspect.ajc$cflowCounter$0.isValid() ? Conversions.intValue(eAdviceThrowable(tag, msg, tr, LoggingAspect.aspectOf(), tag, msg, tr, (AroundClosure)null)) : eDirectThrowable(tag, msg, tr);
   }

   /**
    * Direct error output used both by the guard in e and by the advice fallback.
    */
   private static final int eDirect(String tag, String msg) {
      return android.util.Log.e(tag, msg);
   }

   // Sends the message to the policy log mapper when system logs are redirected, otherwise to android.util.Log.
   private static final Object eAdvice(final String tag, final String msg, LoggingAspect aspect, String boundTag, String boundMsg, AroundClosure closure) {
      // The first raise covers the whole method, so the count stays at 1 or more until the outer
      // finally runs.
      LoggingAspect.ajc$cflowCounter$0.inc();

      Object result;
      try {
         LoggingAspect.ajc$cflowCounter$0.inc();

         ILogMapper logMapper;
         try {
            ClipboardAspect.ajc$cflowCounter$0.inc();

            try {
               logMapper = PolicyManager.getLogMapper();
            } finally {
               ClipboardAspect.ajc$cflowCounter$0.dec();
            }
         } finally {
            LoggingAspect.ajc$cflowCounter$0.dec();
         }

         // With no mapper, the error goes to the platform log and PolicyManager.redirectSystemLogs
         // is never consulted.
         if (logMapper != null) {
            LoggingAspect.ajc$cflowCounter$0.inc();

            boolean redirectSystemLogs;
            try {
               ClipboardAspect.ajc$cflowCounter$0.inc();

               try {
                  redirectSystemLogs = PolicyManager.redirectSystemLogs();
               } finally {
                  ClipboardAspect.ajc$cflowCounter$0.dec();
               }
            } finally {
               LoggingAspect.ajc$cflowCounter$0.dec();
            }

            if (redirectSystemLogs) {
               LoggingAspect.ajc$cflowCounter$0.inc();

               int logged;
               try {
                  // The mapper's error method receives the bound tag and message, and its int
                  // becomes the result of e.
                  logged = logMapper.e(boundTag, boundMsg);
               } finally {
                  LoggingAspect.ajc$cflowCounter$0.dec();
               }

               LoggingAspect.ajc$cflowCounter$0.inc();

               try {
                  Object boxed = logged;
                  return boxed;
               } finally {
                  LoggingAspect.ajc$cflowCounter$0.dec();
               }
            }
         }

         // Fallback path. The boxed platform result is stored and returned after the outer finally
         // lowers the counter.
         result = Conversions.intObject(eDirect(boundTag, boundMsg));
      } finally {
         LoggingAspect.ajc$cflowCounter$0.dec();
      }

      return result;
   }

   /**
    * Platform path for error with a throwable.
    */
   private static final int eDirectThrowable(String tag, String msg, Throwable tr) {
      return android.util.Log.e(tag, msg, tr);
   }

   // Sends the message to the policy log mapper when system logs are redirected, otherwise to android.util.Log.
   private static final Object eAdviceThrowable(final String tag, final String msg, final Throwable tr, LoggingAspect aspect, String boundTag, String boundMsg, Throwable boundTr, AroundClosure closure) {
      // Entering this method always leaves the count one higher than on entry until the method
      // exits, whatever path it takes.
      LoggingAspect.ajc$cflowCounter$0.inc();

      Object result;
      try {
         LoggingAspect.ajc$cflowCounter$0.inc();

         ILogMapper logMapper;
         try {
            ClipboardAspect.ajc$cflowCounter$0.inc();

            try {
               logMapper = PolicyManager.getLogMapper();
            } finally {
               ClipboardAspect.ajc$cflowCounter$0.dec();
            }
         } finally {
            LoggingAspect.ajc$cflowCounter$0.dec();
         }

         if (logMapper != null) {
            LoggingAspect.ajc$cflowCounter$0.inc();

            boolean redirectSystemLogs;
            try {
               ClipboardAspect.ajc$cflowCounter$0.inc();

               try {
                  redirectSystemLogs = PolicyManager.redirectSystemLogs();
               } finally {
                  ClipboardAspect.ajc$cflowCounter$0.dec();
               }
            } finally {
               LoggingAspect.ajc$cflowCounter$0.dec();
            }

            if (redirectSystemLogs) {
               LoggingAspect.ajc$cflowCounter$0.inc();

               int logged;
               try {
                  // The throwable goes to the mapper unchanged, and its error method's return
                  // value becomes the result.
                  logged = logMapper.e(boundTag, boundMsg, boundTr);
               } finally {
                  LoggingAspect.ajc$cflowCounter$0.dec();
               }

               LoggingAspect.ajc$cflowCounter$0.inc();

               try {
                  Object boxed = logged;
                  return boxed;
               } finally {
                  LoggingAspect.ajc$cflowCounter$0.dec();
               }
            }
         }

         // The platform fallback for errors with a throwable, taken when no mapper exists or
         // redirect is off.
         result = Conversions.intObject(eDirectThrowable(boundTag, boundMsg, boundTr));
      } finally {
         LoggingAspect.ajc$cflowCounter$0.dec();
      }

      return result;
   }

   /**
    * A plain pass-through with no counter or policy check, so it behaves the same inside and
    * outside advice.
    */
   @InterceptMethod
   public static String getStackTraceString(Throwable tr) {
      return android.util.Log.getStackTraceString(tr);
   }

   /**
    * Info level: same guard on the counter as d and e, leading to iAdvice or iDirect.
    */
   @InterceptMethod
   public static int i(String tag, String msg) {
      return !LoggingAspect.ajc$cflowCounter$0.isValid() ? Conversions.intValue(iAdvice(tag, msg, LoggingAspect.aspectOf(), tag, msg, (AroundClosure)null)) : iDirect(tag, msg);
   }

   /**
    * Info with a throwable; the guard's valid branch calls iDirectThrowable with the same
    * arguments.
    */
   @InterceptMethod
   public static int i(String tag, String msg, Throwable tr) {
      return !LoggingAspect.ajc$cflowCounter$0.isValid() ? Conversions.intValue(iAdviceThrowable(tag, msg, tr, LoggingAspect.aspectOf(), tag, msg, tr, (AroundClosure)null)) : iDirectThrowable(tag, msg, tr);
   }

   /**
    * Platform info output with a throwable, and the target of both the guard and the fallback.
    */
   private static final int iDirectThrowable(String tag, String msg, Throwable tr) {
      return android.util.Log.i(tag, msg, tr);
   }

   // Sends the message to the policy log mapper when system logs are redirected, otherwise to android.util.Log.
   private static final Object iAdviceThrowable(final String tag, final String msg, final Throwable tr, LoggingAspect aspect, String boundTag, String boundMsg, Throwable boundTr, AroundClosure closure) {
      // Counter protocol as in dAdvice: one outer raise for the whole method and a paired raise
      // and lower around each inner step.
      LoggingAspect.ajc$cflowCounter$0.inc();

      Object result;
      try {
         LoggingAspect.ajc$cflowCounter$0.inc();

         ILogMapper logMapper;
         try {
            ClipboardAspect.ajc$cflowCounter$0.inc();

            try {
               logMapper = PolicyManager.getLogMapper();
            } finally {
               ClipboardAspect.ajc$cflowCounter$0.dec();
            }
         } finally {
            LoggingAspect.ajc$cflowCounter$0.dec();
         }

         // The redirect decision has two conditions: a mapper must exist and PolicyManager must
         // report that redirection is on.
         if (logMapper != null) {
            LoggingAspect.ajc$cflowCounter$0.inc();

            boolean redirectSystemLogs;
            try {
               ClipboardAspect.ajc$cflowCounter$0.inc();

               try {
                  redirectSystemLogs = PolicyManager.redirectSystemLogs();
               } finally {
                  ClipboardAspect.ajc$cflowCounter$0.dec();
               }
            } finally {
               LoggingAspect.ajc$cflowCounter$0.dec();
            }

            if (redirectSystemLogs) {
               LoggingAspect.ajc$cflowCounter$0.inc();

               int logged;
               try {
                  // The mapper's info method replaces the platform call when both conditions hold.
                  logged = logMapper.i(boundTag, boundMsg, boundTr);
               } finally {
                  LoggingAspect.ajc$cflowCounter$0.dec();
               }

               LoggingAspect.ajc$cflowCounter$0.inc();

               try {
                  Object boxed = logged;
                  return boxed;
               } finally {
                  LoggingAspect.ajc$cflowCounter$0.dec();
               }
            }
         }

         // Fallback to the platform for info with a throwable.
         result = Conversions.intObject(iDirectThrowable(boundTag, boundMsg, boundTr));
      } finally {
         LoggingAspect.ajc$cflowCounter$0.dec();
      }

      return result;
   }

   /**
    * Platform info output for tag and message.
    */
   private static final int iDirect(String tag, String msg) {
      return android.util.Log.i(tag, msg);
   }

   // Sends the message to the policy log mapper when system logs are redirected, otherwise to android.util.Log.
   private static final Object iAdvice(final String tag, final String msg, LoggingAspect aspect, String boundTag, String boundMsg, AroundClosure closure) {
      // While this method runs, LoggingAspect's counter is at least 1, so a Log.i call from inside
      // it takes iDirect and does not come back here.
      LoggingAspect.ajc$cflowCounter$0.inc();

      Object result;
      try {
         LoggingAspect.ajc$cflowCounter$0.inc();

         ILogMapper logMapper;
         try {
            ClipboardAspect.ajc$cflowCounter$0.inc();

            try {
               logMapper = PolicyManager.getLogMapper();
            } finally {
               ClipboardAspect.ajc$cflowCounter$0.dec();
            }
         } finally {
            LoggingAspect.ajc$cflowCounter$0.dec();
         }

         // A null mapper means no redirect, so execution jumps to the platform fallback below.
         if (logMapper != null) {
            LoggingAspect.ajc$cflowCounter$0.inc();

            boolean redirectSystemLogs;
            try {
               ClipboardAspect.ajc$cflowCounter$0.inc();

               try {
                  redirectSystemLogs = PolicyManager.redirectSystemLogs();
               } finally {
                  ClipboardAspect.ajc$cflowCounter$0.dec();
               }
            } finally {
               LoggingAspect.ajc$cflowCounter$0.dec();
            }

            if (redirectSystemLogs) {
               LoggingAspect.ajc$cflowCounter$0.inc();

               int logged;
               try {
                  // Example: if redirect is on and the mapper's info method returns 5, that 5 is
                  // boxed here and returned from i.
                  logged = logMapper.i(boundTag, boundMsg);
               } finally {
                  LoggingAspect.ajc$cflowCounter$0.dec();
               }

               LoggingAspect.ajc$cflowCounter$0.inc();

               try {
                  Object boxed = logged;
                  return boxed;
               } finally {
                  LoggingAspect.ajc$cflowCounter$0.dec();
               }
            }
         }

         // Taken when no mapper exists or redirect is off; the platform result becomes the return
         // value.
         result = Conversions.intObject(iDirect(boundTag, boundMsg));
      } finally {
         // This finally lowers the counter that the first line of the method raised.
         LoggingAspect.ajc$cflowCounter$0.dec();
      }

      return result;
   }

   /**
    * Passed straight to the platform, with no mapper or policy lookup; a mapper cannot change its
    * answer.
    */
   @InterceptMethod
   public static boolean isLoggable(String tag, int level) {
      return android.util.Log.isLoggable(tag, level);
   }

   /**
    * Passes any priority straight to the platform. Unlike d or e, a println call is not sent to
    * the mapper even when redirection is on.
    */
   @InterceptMethod
   public static int println(int priority, String tag, String msg) {
      return android.util.Log.println(priority, tag, msg);
   }

   /**
    * Verbose level, routed the same way as the other levels.
    */
   @InterceptMethod
   public static int v(String tag, String msg) {
      return !LoggingAspect.ajc$cflowCounter$0.isValid() ? Conversions.intValue(vAdvice(tag, msg, LoggingAspect.aspectOf(), tag, msg, (AroundClosure)null)) : vDirect(tag, msg);
   }

   /**
    * Verbose with a throwable; the guard chooses vAdviceThrowable or vDirectThrowable.
    */
   @InterceptMethod
   public static int v(String tag, String msg, Throwable tr) {
      return !LoggingAspect.ajc$cflowCounter$0.isValid() ? Conversions.intValue(vAdviceThrowable(tag, msg, tr, LoggingAspect.aspectOf(), tag, msg, tr, (AroundClosure)null)) : vDirectThrowable(tag, msg, tr);
   }

   /**
    * Platform verbose output, returning its int result.
    */
   private static final int vDirect(String tag, String msg) {
      return android.util.Log.v(tag, msg);
   }

   // Sends the message to the policy log mapper when system logs are redirected, otherwise to android.util.Log.
   private static final Object vAdvice(final String tag, final String msg, LoggingAspect aspect, String boundTag, String boundMsg, AroundClosure closure) {
      // Same nested counter handling as the other advice methods, so the count on exit equals the
      // count on entry.
      LoggingAspect.ajc$cflowCounter$0.inc();

      Object result;
      try {
         LoggingAspect.ajc$cflowCounter$0.inc();

         ILogMapper logMapper;
         try {
            ClipboardAspect.ajc$cflowCounter$0.inc();

            try {
               logMapper = PolicyManager.getLogMapper();
            } finally {
               ClipboardAspect.ajc$cflowCounter$0.dec();
            }
         } finally {
            LoggingAspect.ajc$cflowCounter$0.dec();
         }

         // Without a mapper, verbose output always goes to the platform.
         if (logMapper != null) {
            LoggingAspect.ajc$cflowCounter$0.inc();

            boolean redirectSystemLogs;
            try {
               ClipboardAspect.ajc$cflowCounter$0.inc();

               try {
                  redirectSystemLogs = PolicyManager.redirectSystemLogs();
               } finally {
                  ClipboardAspect.ajc$cflowCounter$0.dec();
               }
            } finally {
               LoggingAspect.ajc$cflowCounter$0.dec();
            }

            if (redirectSystemLogs) {
               LoggingAspect.ajc$cflowCounter$0.inc();

               int logged;
               try {
                  // The mapper's verbose method receives the message, and the platform log is
                  // skipped.
                  logged = logMapper.v(boundTag, boundMsg);
               } finally {
                  LoggingAspect.ajc$cflowCounter$0.dec();
               }

               LoggingAspect.ajc$cflowCounter$0.inc();

               try {
                  Object boxed = logged;
                  return boxed;
               } finally {
                  LoggingAspect.ajc$cflowCounter$0.dec();
               }
            }
         }

         // Fallback for verbose when no mapper exists or redirect is off.
         result = Conversions.intObject(vDirect(boundTag, boundMsg));
      } finally {
         LoggingAspect.ajc$cflowCounter$0.dec();
      }

      return result;
   }

   /**
    * Platform verbose output with a throwable.
    */
   private static final int vDirectThrowable(String tag, String msg, Throwable tr) {
      return android.util.Log.v(tag, msg, tr);
   }

   // Sends the message to the policy log mapper when system logs are redirected, otherwise to android.util.Log.
   private static final Object vAdviceThrowable(final String tag, final String msg, final Throwable tr, LoggingAspect aspect, String boundTag, String boundMsg, Throwable boundTr, AroundClosure closure) {
      // Raising the counter first means every Log call made during the PolicyManager queries or
      // the mapper call goes straight to the platform.
      LoggingAspect.ajc$cflowCounter$0.inc();

      Object result;
      try {
         LoggingAspect.ajc$cflowCounter$0.inc();

         ILogMapper logMapper;
         try {
            ClipboardAspect.ajc$cflowCounter$0.inc();

            try {
               logMapper = PolicyManager.getLogMapper();
            } finally {
               ClipboardAspect.ajc$cflowCounter$0.dec();
            }
         } finally {
            LoggingAspect.ajc$cflowCounter$0.dec();
         }

         if (logMapper != null) {
            LoggingAspect.ajc$cflowCounter$0.inc();

            boolean redirectSystemLogs;
            try {
               ClipboardAspect.ajc$cflowCounter$0.inc();

               try {
                  redirectSystemLogs = PolicyManager.redirectSystemLogs();
               } finally {
                  ClipboardAspect.ajc$cflowCounter$0.dec();
               }
            } finally {
               LoggingAspect.ajc$cflowCounter$0.dec();
            }

            if (redirectSystemLogs) {
               LoggingAspect.ajc$cflowCounter$0.inc();

               int logged;
               try {
                  // The mapper's verbose method receives the throwable alongside the tag and
                  // message.
                  logged = logMapper.v(boundTag, boundMsg, boundTr);
               } finally {
                  LoggingAspect.ajc$cflowCounter$0.dec();
               }

               LoggingAspect.ajc$cflowCounter$0.inc();

               try {
                  Object boxed = logged;
                  return boxed;
               } finally {
                  LoggingAspect.ajc$cflowCounter$0.dec();
               }
            }
         }

         // Platform fallback for verbose with a throwable; its int is boxed for the Object return.
         result = Conversions.intObject(vDirectThrowable(boundTag, boundMsg, boundTr));
      } finally {
         LoggingAspect.ajc$cflowCounter$0.dec();
      }

      return result;
   }

   /**
    * Warn level with tag and message; same counter guard as the other levels.
    */
   @InterceptMethod
   public static int w(String tag, String msg) {
      return !LoggingAspect.ajc$cflowCounter$0.isValid() ? Conversions.intValue(wAdvice(tag, msg, LoggingAspect.aspectOf(), tag, msg, (AroundClosure)null)) : wDirect(tag, msg);
   }

   /**
    * Warn with message and throwable.
    */
   @InterceptMethod
   public static int w(String tag, String msg, Throwable tr) {
      return !LoggingAspect.ajc$cflowCounter$0.isValid() ? Conversions.intValue(wAdviceThrowable(tag, msg, tr, LoggingAspect.aspectOf(), tag, msg, tr, (AroundClosure)null)) : wDirectThrowable(tag, msg, tr);
   }

   /**
    * Warn with only a tag and a throwable, with no message; both paths keep this shape and call
    * the two-argument forms of w.
    */
   @InterceptMethod
   public static int w(String tag, Throwable tr) {
      return !LoggingAspect.ajc$cflowCounter$0.isValid() ? Conversions.intValue(wAdviceTr(tag, tr, LoggingAspect.aspectOf(), tag, tr, (AroundClosure)null)) : wDirectTr(tag, tr);
   }

   /**
    * Platform warn output for tag and message.
    */
   private static final int wDirect(String tag, String msg) {
      return android.util.Log.w(tag, msg);
   }

   // Sends the message to the policy log mapper when system logs are redirected, otherwise to android.util.Log.
   private static final Object wAdvice(final String tag, final String msg, LoggingAspect aspect, String boundTag, String boundMsg, AroundClosure closure) {
      // Counter raised for the whole advice, so nested warn calls do not route through the policy
      // again.
      LoggingAspect.ajc$cflowCounter$0.inc();

      Object result;
      try {
         LoggingAspect.ajc$cflowCounter$0.inc();

         ILogMapper logMapper;
         try {
            ClipboardAspect.ajc$cflowCounter$0.inc();

            try {
               logMapper = PolicyManager.getLogMapper();
            } finally {
               ClipboardAspect.ajc$cflowCounter$0.dec();
            }
         } finally {
            LoggingAspect.ajc$cflowCounter$0.dec();
         }

         // A missing mapper sends the warning to the platform whatever the redirect setting is.
         if (logMapper != null) {
            LoggingAspect.ajc$cflowCounter$0.inc();

            boolean redirectSystemLogs;
            try {
               ClipboardAspect.ajc$cflowCounter$0.inc();

               try {
                  redirectSystemLogs = PolicyManager.redirectSystemLogs();
               } finally {
                  ClipboardAspect.ajc$cflowCounter$0.dec();
               }
            } finally {
               LoggingAspect.ajc$cflowCounter$0.dec();
            }

            if (redirectSystemLogs) {
               LoggingAspect.ajc$cflowCounter$0.inc();

               int logged;
               try {
                  // The mapper's warn method receives the message, and its return value is the
                  // result.
                  logged = logMapper.w(boundTag, boundMsg);
               } finally {
                  LoggingAspect.ajc$cflowCounter$0.dec();
               }

               LoggingAspect.ajc$cflowCounter$0.inc();

               try {
                  Object boxed = logged;
                  return boxed;
               } finally {
                  LoggingAspect.ajc$cflowCounter$0.dec();
               }
            }
         }

         // Fallback to the platform when no mapper exists or redirect is off.
         result = Conversions.intObject(wDirect(boundTag, boundMsg));
      } finally {
         LoggingAspect.ajc$cflowCounter$0.dec();
      }

      return result;
   }

   /**
    * Platform warn output with a throwable.
    */
   private static final int wDirectThrowable(String tag, String msg, Throwable tr) {
      return android.util.Log.w(tag, msg, tr);
   }

   // Sends the message to the policy log mapper when system logs are redirected, otherwise to android.util.Log.
   private static final Object wAdviceThrowable(final String tag, final String msg, final Throwable tr, LoggingAspect aspect, String boundTag, String boundMsg, Throwable boundTr, AroundClosure closure) {
      // Identical counter protocol to wAdvice, with the throwable carried along.
      LoggingAspect.ajc$cflowCounter$0.inc();

      Object result;
      try {
         LoggingAspect.ajc$cflowCounter$0.inc();

         ILogMapper logMapper;
         try {
            ClipboardAspect.ajc$cflowCounter$0.inc();

            try {
               logMapper = PolicyManager.getLogMapper();
            } finally {
               ClipboardAspect.ajc$cflowCounter$0.dec();
            }
         } finally {
            LoggingAspect.ajc$cflowCounter$0.dec();
         }

         if (logMapper != null) {
            LoggingAspect.ajc$cflowCounter$0.inc();

            boolean redirectSystemLogs;
            try {
               ClipboardAspect.ajc$cflowCounter$0.inc();

               try {
                  redirectSystemLogs = PolicyManager.redirectSystemLogs();
               } finally {
                  ClipboardAspect.ajc$cflowCounter$0.dec();
               }
            } finally {
               LoggingAspect.ajc$cflowCounter$0.dec();
            }

            if (redirectSystemLogs) {
               LoggingAspect.ajc$cflowCounter$0.inc();

               int logged;
               try {
                  // The mapper receives the throwable with the tag and message.
                  logged = logMapper.w(boundTag, boundMsg, boundTr);
               } finally {
                  LoggingAspect.ajc$cflowCounter$0.dec();
               }

               LoggingAspect.ajc$cflowCounter$0.inc();

               try {
                  Object boxed = logged;
                  return boxed;
               } finally {
                  LoggingAspect.ajc$cflowCounter$0.dec();
               }
            }
         }

         // Platform fallback for warn with a throwable.
         result = Conversions.intObject(wDirectThrowable(boundTag, boundMsg, boundTr));
      } finally {
         LoggingAspect.ajc$cflowCounter$0.dec();
      }

      return result;
   }

   /**
    * Platform warn with a throwable and no message.
    */
   private static final int wDirectTr(String tag, Throwable tr) {
      return android.util.Log.w(tag, tr);
   }

   // Sends the throwable to the policy log mapper when system logs are redirected, otherwise to android.util.Log.
   private static final Object wAdviceTr(final String tag, final Throwable tr, LoggingAspect aspect, String boundTag, Throwable boundTr, AroundClosure closure) {
      // The advice for w(tag, throwable) follows the same steps as the others, with only the tag
      // and throwable bound.
      LoggingAspect.ajc$cflowCounter$0.inc();

      Object result;
      try {
         LoggingAspect.ajc$cflowCounter$0.inc();

         ILogMapper logMapper;
         try {
            ClipboardAspect.ajc$cflowCounter$0.inc();

            try {
               logMapper = PolicyManager.getLogMapper();
            } finally {
               ClipboardAspect.ajc$cflowCounter$0.dec();
            }
         } finally {
            LoggingAspect.ajc$cflowCounter$0.dec();
         }

         // No mapper means the throwable-only warning goes to the platform.
         if (logMapper != null) {
            LoggingAspect.ajc$cflowCounter$0.inc();

            boolean redirectSystemLogs;
            try {
               ClipboardAspect.ajc$cflowCounter$0.inc();

               try {
                  redirectSystemLogs = PolicyManager.redirectSystemLogs();
               } finally {
                  ClipboardAspect.ajc$cflowCounter$0.dec();
               }
            } finally {
               LoggingAspect.ajc$cflowCounter$0.dec();
            }

            if (redirectSystemLogs) {
               LoggingAspect.ajc$cflowCounter$0.inc();

               int logged;
               try {
                  // Calls the mapper's two-argument warn that takes a throwable, not the form that
                  // takes a message.
                  logged = logMapper.w(boundTag, boundTr);
               } finally {
                  LoggingAspect.ajc$cflowCounter$0.dec();
               }

               LoggingAspect.ajc$cflowCounter$0.inc();

               try {
                  Object boxed = logged;
                  return boxed;
               } finally {
                  LoggingAspect.ajc$cflowCounter$0.dec();
               }
            }
         }

         // Platform fallback for warn with only a throwable.
         result = Conversions.intObject(wDirectTr(boundTag, boundTr));
      } finally {
         LoggingAspect.ajc$cflowCounter$0.dec();
      }

      return result;
   }

   /**
    * wtf with tag and message, using the same guard as the other levels.
    */
   @InterceptMethod
   public static int wtf(String tag, String msg) {
      return !LoggingAspect.ajc$cflowCounter$0.isValid() ? Conversions.intValue(wtfAdvice(tag, msg, LoggingAspect.aspectOf(), tag, msg, (AroundClosure)null)) : wtfDirect(tag, msg);
   }

   /**
    * wtf with a throwable; both branches receive the same three values.
    */
   @InterceptMethod
   public static int wtf(String tag, String msg, Throwable tr) {
      return !LoggingAspect.ajc$cflowCounter$0.isValid() ? Conversions.intValue(wtfAdviceThrowable(tag, msg, tr, LoggingAspect.aspectOf(), tag, msg, tr, (AroundClosure)null)) : wtfDirectThrowable(tag, msg, tr);
   }

   /**
    * wtf with only a tag and throwable; both paths call the throwable-only forms.
    */
   @InterceptMethod
   public static int wtf(String tag, Throwable tr) {
      return !LoggingAspect.ajc$cflowCounter$0.isValid() ? Conversions.intValue(wtfAdviceTr(tag, tr, LoggingAspect.aspectOf(), tag, tr, (AroundClosure)null)) : wtfDirectTr(tag, tr);
   }

   /**
    * Platform wtf output for tag and message.
    */
   private static final int wtfDirect(String tag, String msg) {
      return android.util.Log.wtf(tag, msg);
   }

   // Sends the message to the policy log mapper when system logs are redirected, otherwise to android.util.Log.
   private static final Object wtfAdvice(final String tag, final String msg, LoggingAspect aspect, String boundTag, String boundMsg, AroundClosure closure) {
      // As with the other levels, the counter stays raised until the outer finally, so a nested
      // wtf call is not routed again.
      LoggingAspect.ajc$cflowCounter$0.inc();

      Object result;
      try {
         LoggingAspect.ajc$cflowCounter$0.inc();

         ILogMapper logMapper;
         try {
            ClipboardAspect.ajc$cflowCounter$0.inc();

            try {
               logMapper = PolicyManager.getLogMapper();
            } finally {
               ClipboardAspect.ajc$cflowCounter$0.dec();
            }
         } finally {
            LoggingAspect.ajc$cflowCounter$0.dec();
         }

         // Redirection needs a mapper, so a null one sends wtf to the platform.
         if (logMapper != null) {
            LoggingAspect.ajc$cflowCounter$0.inc();

            boolean redirectSystemLogs;
            try {
               ClipboardAspect.ajc$cflowCounter$0.inc();

               try {
                  redirectSystemLogs = PolicyManager.redirectSystemLogs();
               } finally {
                  ClipboardAspect.ajc$cflowCounter$0.dec();
               }
            } finally {
               LoggingAspect.ajc$cflowCounter$0.dec();
            }

            if (redirectSystemLogs) {
               LoggingAspect.ajc$cflowCounter$0.inc();

               int logged;
               try {
                  // The mapper's wtf receives the message, and the platform wtf is not called on
                  // this path.
                  logged = logMapper.wtf(boundTag, boundMsg);
               } finally {
                  LoggingAspect.ajc$cflowCounter$0.dec();
               }

               LoggingAspect.ajc$cflowCounter$0.inc();

               try {
                  Object boxed = logged;
                  return boxed;
               } finally {
                  LoggingAspect.ajc$cflowCounter$0.dec();
               }
            }
         }

         // Platform fallback for wtf when no mapper exists or redirect is off.
         result = Conversions.intObject(wtfDirect(boundTag, boundMsg));
      } finally {
         LoggingAspect.ajc$cflowCounter$0.dec();
      }

      return result;
   }

   /**
    * Platform wtf with a throwable.
    */
   private static final int wtfDirectThrowable(String tag, String msg, Throwable tr) {
      return android.util.Log.wtf(tag, msg, tr);
   }

   // Sends the message to the policy log mapper when system logs are redirected, otherwise to android.util.Log.
   private static final Object wtfAdviceThrowable(final String tag, final String msg, final Throwable tr, LoggingAspect aspect, String boundTag, String boundMsg, Throwable boundTr, AroundClosure closure) {
      // Same nested raises and lowers as wtfAdvice, with the throwable passed to whichever sink is
      // chosen.
      LoggingAspect.ajc$cflowCounter$0.inc();

      Object result;
      try {
         LoggingAspect.ajc$cflowCounter$0.inc();

         ILogMapper logMapper;
         try {
            ClipboardAspect.ajc$cflowCounter$0.inc();

            try {
               logMapper = PolicyManager.getLogMapper();
            } finally {
               ClipboardAspect.ajc$cflowCounter$0.dec();
            }
         } finally {
            LoggingAspect.ajc$cflowCounter$0.dec();
         }

         if (logMapper != null) {
            LoggingAspect.ajc$cflowCounter$0.inc();

            boolean redirectSystemLogs;
            try {
               ClipboardAspect.ajc$cflowCounter$0.inc();

               try {
                  redirectSystemLogs = PolicyManager.redirectSystemLogs();
               } finally {
                  ClipboardAspect.ajc$cflowCounter$0.dec();
               }
            } finally {
               LoggingAspect.ajc$cflowCounter$0.dec();
            }

            if (redirectSystemLogs) {
               LoggingAspect.ajc$cflowCounter$0.inc();

               int logged;
               try {
                  // The mapper receives the tag, message and throwable.
                  logged = logMapper.wtf(boundTag, boundMsg, boundTr);
               } finally {
                  LoggingAspect.ajc$cflowCounter$0.dec();
               }

               LoggingAspect.ajc$cflowCounter$0.inc();

               try {
                  Object boxed = logged;
                  return boxed;
               } finally {
                  LoggingAspect.ajc$cflowCounter$0.dec();
               }
            }
         }

         // Platform fallback for wtf with a throwable.
         result = Conversions.intObject(wtfDirectThrowable(boundTag, boundMsg, boundTr));
      } finally {
         LoggingAspect.ajc$cflowCounter$0.dec();
      }

      return result;
   }

   /**
    * Platform wtf with a throwable and no message.
    */
   private static final int wtfDirectTr(String tag, Throwable tr) {
      return android.util.Log.wtf(tag, tr);
   }

   // Sends the throwable to the policy log mapper when system logs are redirected, otherwise to android.util.Log.
   private static final Object wtfAdviceTr(final String tag, final Throwable tr, LoggingAspect aspect, String boundTag, Throwable boundTr, AroundClosure closure) {
      // The advice for wtf(tag, throwable) raises the counter once for its whole run, like every
      // other advice method here.
      LoggingAspect.ajc$cflowCounter$0.inc();

      Object result;
      try {
         LoggingAspect.ajc$cflowCounter$0.inc();

         ILogMapper logMapper;
         try {
            ClipboardAspect.ajc$cflowCounter$0.inc();

            try {
               logMapper = PolicyManager.getLogMapper();
            } finally {
               ClipboardAspect.ajc$cflowCounter$0.dec();
            }
         } finally {
            LoggingAspect.ajc$cflowCounter$0.dec();
         }

         // If no mapper exists, the throwable-only wtf goes to the platform.
         if (logMapper != null) {
            LoggingAspect.ajc$cflowCounter$0.inc();

            boolean redirectSystemLogs;
            try {
               ClipboardAspect.ajc$cflowCounter$0.inc();

               try {
                  redirectSystemLogs = PolicyManager.redirectSystemLogs();
               } finally {
                  ClipboardAspect.ajc$cflowCounter$0.dec();
               }
            } finally {
               LoggingAspect.ajc$cflowCounter$0.dec();
            }

            if (redirectSystemLogs) {
               LoggingAspect.ajc$cflowCounter$0.inc();

               int logged;
               try {
                  // Calls the mapper's throwable-only wtf, matching the shape of the public
                  // overload.
                  logged = logMapper.wtf(boundTag, boundTr);
               } finally {
                  LoggingAspect.ajc$cflowCounter$0.dec();
               }

               LoggingAspect.ajc$cflowCounter$0.inc();

               try {
                  Object boxed = logged;
                  return boxed;
               } finally {
                  LoggingAspect.ajc$cflowCounter$0.dec();
               }
            }
         }

         // Platform fallback for the throwable-only wtf, boxed for the Object return.
         result = Conversions.intObject(wtfDirectTr(boundTag, boundTr));
      } finally {
         // Lowers the counter raised on entry, also when an exception leaves the method, so later
         // calls from app code take the advice path again.
         LoggingAspect.ajc$cflowCounter$0.dec();
      }

      return result;
   }
}
