/*
 * Routes each level-logging call on the intercepted Log class, such as d, i, e, v, w and wtf in
 * their two- and three-argument forms, to a policy-supplied mapper or back to the original method.
 * Each of the fourteen around-advice methods first asks PolicyManager for the ILogMapper and then
 * for the redirect flag. When both are present and true, it calls the mapper method of the same
 * level and arguments and returns its int boxed; otherwise it runs the intercepted method through
 * its matching proceed helper. All advice shares one static counter, raised around every nested
 * step, which the !cflow guard in each pointcut expression reads, and ClipboardAspect's counter is
 * raised around the policy lookups. The static initializer creates that counter before the
 * singleton instance, and aspectOf hands the instance out or fails with the stored cause.
 */
package com.pelvaro.APIContainment.aspects;

import com.pelvaro.APIContainment.helper.ILogMapper;
import com.pelvaro.APIContainment.policies.PolicyManager;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.CFlowCounter;

/**
 * Intercepts the calls to citrix.android.util.Log. When a log mapper is installed and the policy asks
 * for system logs to be redirected, the call is handed to the mapper; otherwise the original call proceeds.
 */
@Aspect
public class LoggingAspect {
    /**
     * Nesting count shared by every advice method and the constructor; it is raised while this
     * aspect's own code runs, and the !cflow(within(LoggingAspect)) test in each advice expression
     * consults it, so a Log call reached from inside the aspect (for example from the mapper) is
     * not advised again and cannot loop. It stays null until the static initializer runs.
     */
    public static CFlowCounter ajc$cflowCounter$0 = null;
    /**
     * The single aspect instance returned by aspectOf; it stays null when the constructor threw
     * during class initialization, which makes hasAspect false and aspectOf throw.
     */
    public static LoggingAspect ajc$perSingletonInstance = null;
    /**
     * Throwable caught while building the singleton, kept only so aspectOf can pass it on as the
     * cause of NoAspectBoundException; it stays null when construction succeeded.
     */
    private static Throwable initFailureCause;

    static {
        // The counter has to exist before initInstance runs, because the constructor calls inc and
        // dec on it; with the order reversed the constructor would hit a NullPointerException that
        // the catch below would record as the init failure.
        initCounter();
        // Raises the count for the duration of construction, so any Log call made while the
        // instance is being built is excluded by the cflow guard.
        ajc$cflowCounter$0.inc();
        try {
            // A failure here is stored rather than rethrown, so loading the class still succeeds
            // and the error surfaces only when aspectOf is called.
            initInstance();
        } catch (Throwable th) {
            // Every throwable is kept, errors included, and becomes the cause reported by
            // aspectOf.
            initFailureCause = th;
        }
        // Balances the increment above on both the success and the failure path, since the catch
        // never lets the throwable escape before this point.
        ajc$cflowCounter$0.dec();
    }

    /**
     * Holds no state of its own; each inc is matched by a dec, the inner ones in finally blocks,
     * so the shared count leaves the constructor at the value it had on entry.
     */
    public LoggingAspect() {
        ajc$cflowCounter$0.inc();
        ajc$cflowCounter$0.dec();
        ajc$cflowCounter$0.inc();
        try {
            ajc$cflowCounter$0.inc();
            try {
            } finally {
                ajc$cflowCounter$0.dec();
            }
        } finally {
            ajc$cflowCounter$0.dec();
        }
    }

    /**
     * Runs the intercepted two-argument v with the given tag and message through the closure and
     * returns whatever it returns; the array order must match the args(tag, msg) binding, and any
     * throwable from the original propagates to the advice.
     */
    static Object ajc$around$com_pelvaro_APIContainment_aspects_LoggingAspect$1$c510f8c4proceed(String tag, String msg,
            AroundClosure aroundClosure) throws Throwable {
        return aroundClosure.run(new Object[]{tag, msg});
    }

    /**
     * Runs the intercepted e(String, String, Throwable); the array carries tag, message and
     * throwable in that binding order.
     */
    static Object ajc$around$com_pelvaro_APIContainment_aspects_LoggingAspect$10$6288a6c5proceed(String tag, String msg,
            Throwable t, AroundClosure aroundClosure) throws Throwable {
        return aroundClosure.run(new Object[]{tag, msg, t});
    }

    /**
     * Runs the intercepted three-argument w, passing tag, message and throwable through unchanged.
     */
    static Object ajc$around$com_pelvaro_APIContainment_aspects_LoggingAspect$11$7ecdefd7proceed(String tag, String msg,
            Throwable t, AroundClosure aroundClosure) throws Throwable {
        return aroundClosure.run(new Object[]{tag, msg, t});
    }

    /**
     * Runs the intercepted three-argument wtf with tag, message and throwable in binding order.
     */
    static Object ajc$around$com_pelvaro_APIContainment_aspects_LoggingAspect$12$16667f89proceed(String tag, String msg,
            Throwable t, AroundClosure aroundClosure) throws Throwable {
        return aroundClosure.run(new Object[]{tag, msg, t});
    }

    /**
     * Runs the intercepted w(String, Throwable); the array has only two slots, because this
     * overload has no message.
     */
    static Object ajc$around$com_pelvaro_APIContainment_aspects_LoggingAspect$13$448509efproceed(String tag, Throwable t,
            AroundClosure aroundClosure) throws Throwable {
        return aroundClosure.run(new Object[]{tag, t});
    }

    /**
     * Runs the intercepted wtf(String, Throwable) with just the tag and the throwable.
     */
    static Object ajc$around$com_pelvaro_APIContainment_aspects_LoggingAspect$14$512d42a1proceed(String tag, Throwable t,
            AroundClosure aroundClosure) throws Throwable {
        return aroundClosure.run(new Object[]{tag, t});
    }

    /**
     * Runs the intercepted two-argument d with tag and message.
     */
    static Object ajc$around$com_pelvaro_APIContainment_aspects_LoggingAspect$2$20a856b2proceed(String tag, String msg,
            AroundClosure aroundClosure) throws Throwable {
        return aroundClosure.run(new Object[]{tag, msg});
    }

    /**
     * Runs the intercepted two-argument i with tag and message.
     */
    static Object ajc$around$com_pelvaro_APIContainment_aspects_LoggingAspect$3$dc8c83b7proceed(String tag, String msg,
            AroundClosure aroundClosure) throws Throwable {
        return aroundClosure.run(new Object[]{tag, msg});
    }

    /**
     * Runs the intercepted two-argument e with tag and message.
     */
    static Object ajc$around$com_pelvaro_APIContainment_aspects_LoggingAspect$4$463c5fb3proceed(String tag, String msg,
            AroundClosure aroundClosure) throws Throwable {
        return aroundClosure.run(new Object[]{tag, msg});
    }

    /**
     * Runs the intercepted two-argument w with tag and message.
     */
    static Object ajc$around$com_pelvaro_APIContainment_aspects_LoggingAspect$5$eaa501c5proceed(String tag, String msg,
            AroundClosure aroundClosure) throws Throwable {
        return aroundClosure.run(new Object[]{tag, msg});
    }

    /**
     * Runs the intercepted two-argument wtf with tag and message.
     */
    static Object ajc$around$com_pelvaro_APIContainment_aspects_LoggingAspect$6$f74d3a77proceed(String tag, String msg,
            AroundClosure aroundClosure) throws Throwable {
        return aroundClosure.run(new Object[]{tag, msg});
    }

    /**
     * Runs the intercepted three-argument v with tag, message and throwable.
     */
    static Object ajc$around$com_pelvaro_APIContainment_aspects_LoggingAspect$7$c4584f56proceed(String tag, String msg,
            Throwable t, AroundClosure aroundClosure) throws Throwable {
        return aroundClosure.run(new Object[]{tag, msg, t});
    }

    /**
     * Runs the intercepted three-argument d with tag, message and throwable.
     */
    static Object ajc$around$com_pelvaro_APIContainment_aspects_LoggingAspect$8$a8130644proceed(String tag, String msg,
            Throwable t, AroundClosure aroundClosure) throws Throwable {
        return aroundClosure.run(new Object[]{tag, msg, t});
    }

    /**
     * Runs the intercepted three-argument i with tag, message and throwable.
     */
    static Object ajc$around$com_pelvaro_APIContainment_aspects_LoggingAspect$9$4c5f28c9proceed(String tag, String msg,
            Throwable t, AroundClosure aroundClosure) throws Throwable {
        return aroundClosure.run(new Object[]{tag, msg, t});
    }

    /**
     * Called only from the static initializer, after the counter exists; if the constructor
     * throws, the field keeps its null and the throwable is recorded there.
     */
    private static void initInstance() {
        ajc$perSingletonInstance = new LoggingAspect();
    }

    /**
     * Creates the shared nesting counter; it has to run before anything that calls inc or dec.
     */
    private static void initCounter() {
        ajc$cflowCounter$0 = new CFlowCounter();
    }

    /**
     * Returns the singleton built at class initialization; when that failed, it throws
     * NoAspectBoundException naming this aspect and carrying the stored cause, or a null cause if
     * none was recorded.
     */
    public static LoggingAspect aspectOf() {
        if (ajc$perSingletonInstance != null) {
            return ajc$perSingletonInstance;
        }
        throw new NoAspectBoundException("com_pelvaro_APIContainment_aspects_LoggingAspect", initFailureCause);
    }

    /**
     * True exactly when the singleton was built, so it can be checked before calling aspectOf to
     * avoid the exception.
     */
    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    @Pointcut("execution(* citrix.android.util.Log.*(..))")
    void pointcutLog() {
    }

    /**
     * Matches only the two-String form of d; the throwable form is matched separately by
     * pointcutDt, so each overload reaches its own advice.
     */
    @Pointcut("execution(* citrix.android.util.Log.d(java.lang.String, java.lang.String))")
    void pointcutD() {
    }

    /**
     * Matches only the two-String form of i, used by the advice that maps to the mapper's i(tag,
     * msg).
     */
    @Pointcut("execution(* citrix.android.util.Log.i(java.lang.String, java.lang.String))")
    void pointcutI() {
    }

    /**
     * Matches only the two-String form of e; e with a Throwable goes through pointcutEt.
     */
    @Pointcut("execution(* citrix.android.util.Log.e(java.lang.String, java.lang.String))")
    void pointcutE() {
    }

    /**
     * Matches only the two-String form of v, used by the first advice method below.
     */
    @Pointcut("execution(* citrix.android.util.Log.v(java.lang.String, java.lang.String))")
    void pointcutV() {
    }

    /**
     * Matches only w(String, String); the w overloads that take a Throwable have their own
     * pointcuts, pointcutWt and pointcutWt1.
     */
    @Pointcut("execution(* citrix.android.util.Log.w(java.lang.String, java.lang.String))")
    void pointcutW() {
    }

    /**
     * Matches only wtf(String, String); the throwable forms are matched by pointcutWtft and
     * pointcutWtft1.
     */
    @Pointcut("execution(* citrix.android.util.Log.wtf(java.lang.String, java.lang.String))")
    void pointcutWtf() {
    }

    /**
     * Matches d with tag, message and throwable.
     */
    @Pointcut("execution(* citrix.android.util.Log.d(java.lang.String, java.lang.String, java.lang.Throwable))")
    void pointcutDt() {
    }

    /**
     * Matches i with tag, message and throwable.
     */
    @Pointcut("execution(* citrix.android.util.Log.i(java.lang.String, java.lang.String, java.lang.Throwable))")
    void pointcutIt() {
    }

    /**
     * Matches e with tag, message and throwable.
     */
    @Pointcut("execution(* citrix.android.util.Log.e(java.lang.String, java.lang.String, java.lang.Throwable))")
    void pointcutEt() {
    }

    /**
     * Matches v with tag, message and throwable.
     */
    @Pointcut("execution(* citrix.android.util.Log.v(java.lang.String, java.lang.String, java.lang.Throwable))")
    void pointcutVt() {
    }

    /**
     * Matches w with tag, message and throwable; the two-argument w(String, Throwable) is matched
     * by pointcutWt1 instead.
     */
    @Pointcut("execution(* citrix.android.util.Log.w(java.lang.String, java.lang.String, java.lang.Throwable))")
    void pointcutWt() {
    }

    /**
     * Matches w with only a tag and a throwable, and no message.
     */
    @Pointcut("execution(* citrix.android.util.Log.w(java.lang.String, java.lang.Throwable))")
    void pointcutWt1() {
    }

    /**
     * Matches wtf with only a tag and a throwable.
     */
    @Pointcut("execution(* citrix.android.util.Log.wtf(java.lang.String, java.lang.Throwable))")
    void pointcutWtft1() {
    }

    /**
     * Matches wtf with tag, message and throwable.
     */
    @Pointcut("execution(* citrix.android.util.Log.wtf(java.lang.String, java.lang.String, java.lang.Throwable))")
    void pointcutWtft() {
    }

    /**
     * Handles v(tag, msg): it redirects to the mapper's v only when a mapper exists and the policy
     * asks for redirection, and otherwise proceeds to the original; the !cflow clause skips calls
     * made while the shared count shows this aspect is already running.
     */
    @Around(argNames = "tag,msg,ajc$aroundClosure", value = "(pointcutV() && (!cflow(within(com.pelvaro.APIContainment.aspects.LoggingAspect)) && args(tag, msg)))")
    public Object ajc$around$com_pelvaro_APIContainment_aspects_LoggingAspect$1$c510f8c4(String tag, String msg,
            AroundClosure aroundClosure) {
        try {
            // Marks the whole advice body as inside the aspect; the matching dec in the outer
            // finally runs on every exit, including both return paths and thrown errors, so the
            // count cannot drift.
            ajc$cflowCounter$0.inc();
            try {
                ILogMapper logMapper;
                // Raised again around the policy lookup, so Log calls made while PolicyManager
                // works are excluded by the cflow guard.
                ajc$cflowCounter$0.inc();
                try {
                    // ClipboardAspect's counter is raised too, so a cflow test tied to that
                    // counter sees this policy call as nested inside its flow.
                    ClipboardAspect.ajc$cflowCounter$0.inc();
                    try {
                        // A null result means no mapper is installed, and control falls through to
                        // the original call.
                        logMapper = PolicyManager.getLogMapper();
                    } finally {
                        ClipboardAspect.ajc$cflowCounter$0.dec();
                    }
                } finally {
                    ajc$cflowCounter$0.dec();
                }
                // Both conditions must hold to redirect: with a mapper present but the flag false,
                // the original v still runs.
                if (logMapper != null) {
                    boolean redirectSystemLogs;
                    ajc$cflowCounter$0.inc();
                    try {
                        ClipboardAspect.ajc$cflowCounter$0.inc();
                        try {
                            // The flag is read only after a mapper was found, so when no mapper
                            // exists PolicyManager is asked just once per call.
                            redirectSystemLogs = PolicyManager.redirectSystemLogs();
                        } finally {
                            ClipboardAspect.ajc$cflowCounter$0.dec();
                        }
                    } finally {
                        ajc$cflowCounter$0.dec();
                    }
                    if (redirectSystemLogs) {
                        int result;
                        ajc$cflowCounter$0.inc();
                        try {
                            // The mapper call runs with the count raised, so if the mapper itself
                            // logs through this Log class, that call proceeds normally instead of
                            // being redirected back into the mapper.
                            result = logMapper.v(tag, msg);
                        } finally {
                            ajc$cflowCounter$0.dec();
                        }
                        ajc$cflowCounter$0.inc();
                        try {
                            // The mapper's int goes back as the intercepted call's result, boxed;
                            // for example a mapper returning 17 makes the caller of v receive 17,
                            // and the original v does not run at all.
                            return Integer.valueOf(result);
                        } finally {
                            ajc$cflowCounter$0.dec();
                        }
                    }
                }
                // Reached when there is no mapper or redirection is off; the outer count is still
                // raised here, so Log methods that the original reaches are not advised again.
                return ajc$around$com_pelvaro_APIContainment_aspects_LoggingAspect$1$c510f8c4proceed(tag, msg,
                        aroundClosure);
            } finally {
                ajc$cflowCounter$0.dec();
            }
        } catch (Throwable throwable) {
            // Any throwable, from the policy lookup, the mapper or the original call, is rethrown
            // unchanged; sneakyThrow never returns, and the throw keyword only tells the compiler
            // this path ends.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Same decision as the other advice methods, for e(tag, msg, t); the throwable is handed on as
     * given, with no null check, to the mapper's e or to the original.
     */
    @Around(argNames = "tag,msg,t,ajc$aroundClosure", value = "(pointcutEt() && (!cflow(within(com.pelvaro.APIContainment.aspects.LoggingAspect)) && args(tag, msg, t)))")
    public Object ajc$around$com_pelvaro_APIContainment_aspects_LoggingAspect$10$6288a6c5(String tag, String msg,
            Throwable t, AroundClosure aroundClosure) {
        try {
            ajc$cflowCounter$0.inc();
            try {
                ILogMapper logMapper;
                // Count raised around the mapper lookup, matching the pattern of every advice
                // method here.
                ajc$cflowCounter$0.inc();
                try {
                    ClipboardAspect.ajc$cflowCounter$0.inc();
                    try {
                        logMapper = PolicyManager.getLogMapper();
                    } finally {
                        ClipboardAspect.ajc$cflowCounter$0.dec();
                    }
                } finally {
                    ajc$cflowCounter$0.dec();
                }
                // Without a mapper the original three-argument e runs directly.
                if (logMapper != null) {
                    boolean redirectSystemLogs;
                    ajc$cflowCounter$0.inc();
                    try {
                        ClipboardAspect.ajc$cflowCounter$0.inc();
                        try {
                            redirectSystemLogs = PolicyManager.redirectSystemLogs();
                        } finally {
                            ClipboardAspect.ajc$cflowCounter$0.dec();
                        }
                    } finally {
                        ajc$cflowCounter$0.dec();
                    }
                    if (redirectSystemLogs) {
                        int result;
                        ajc$cflowCounter$0.inc();
                        try {
                            // Redirects with all three arguments; for example an exception passed
                            // as t reaches the mapper's e, not the original Log method.
                            result = logMapper.e(tag, msg, t);
                        } finally {
                            ajc$cflowCounter$0.dec();
                        }
                        ajc$cflowCounter$0.inc();
                        try {
                            // Returns the mapper's result, boxed, as the value of the intercepted
                            // e call.
                            return Integer.valueOf(result);
                        } finally {
                            ajc$cflowCounter$0.dec();
                        }
                    }
                }
                // Fallback that runs the original e with tag, message and throwable in binding
                // order.
                return ajc$around$com_pelvaro_APIContainment_aspects_LoggingAspect$10$6288a6c5proceed(tag, msg, t,
                        aroundClosure);
            } finally {
                ajc$cflowCounter$0.dec();
            }
        } catch (Throwable throwable) {
            // Failures from either branch leave the advice unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Handles w(tag, msg, t), redirecting to the mapper's three-argument w under the same two
     * conditions.
     */
    @Around(argNames = "tag,msg,t,ajc$aroundClosure", value = "(pointcutWt() && (!cflow(within(com.pelvaro.APIContainment.aspects.LoggingAspect)) && args(tag, msg, t)))")
    public Object ajc$around$com_pelvaro_APIContainment_aspects_LoggingAspect$11$7ecdefd7(String tag, String msg,
            Throwable t, AroundClosure aroundClosure) {
        try {
            ajc$cflowCounter$0.inc();
            try {
                ILogMapper logMapper;
                ajc$cflowCounter$0.inc();
                try {
                    ClipboardAspect.ajc$cflowCounter$0.inc();
                    try {
                        logMapper = PolicyManager.getLogMapper();
                    } finally {
                        ClipboardAspect.ajc$cflowCounter$0.dec();
                    }
                } finally {
                    ajc$cflowCounter$0.dec();
                }
                // A null mapper skips the flag lookup and proceeds to the original w.
                if (logMapper != null) {
                    boolean redirectSystemLogs;
                    ajc$cflowCounter$0.inc();
                    try {
                        ClipboardAspect.ajc$cflowCounter$0.inc();
                        try {
                            redirectSystemLogs = PolicyManager.redirectSystemLogs();
                        } finally {
                            ClipboardAspect.ajc$cflowCounter$0.dec();
                        }
                    } finally {
                        ajc$cflowCounter$0.dec();
                    }
                    if (redirectSystemLogs) {
                        int result;
                        ajc$cflowCounter$0.inc();
                        try {
                            // Calls the mapper's three-argument w with the count raised, so
                            // logging done inside the mapper is not intercepted again.
                            result = logMapper.w(tag, msg, t);
                        } finally {
                            ajc$cflowCounter$0.dec();
                        }
                        ajc$cflowCounter$0.inc();
                        try {
                            return Integer.valueOf(result);
                        } finally {
                            ajc$cflowCounter$0.dec();
                        }
                    }
                }
                // Runs the original three-argument w while the outer count is still raised.
                return ajc$around$com_pelvaro_APIContainment_aspects_LoggingAspect$11$7ecdefd7proceed(tag, msg, t,
                        aroundClosure);
            } finally {
                ajc$cflowCounter$0.dec();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Handles wtf(tag, msg, t); like the other advice methods, it redirects only when the mapper
     * is non-null and redirectSystemLogs returns true.
     */
    @Around(argNames = "tag,msg,t,ajc$aroundClosure", value = "(pointcutWtft() && (!cflow(within(com.pelvaro.APIContainment.aspects.LoggingAspect)) && args(tag, msg, t)))")
    public Object ajc$around$com_pelvaro_APIContainment_aspects_LoggingAspect$12$16667f89(String tag, String msg,
            Throwable t, AroundClosure aroundClosure) {
        try {
            ajc$cflowCounter$0.inc();
            try {
                ILogMapper logMapper;
                ajc$cflowCounter$0.inc();
                try {
                    ClipboardAspect.ajc$cflowCounter$0.inc();
                    try {
                        logMapper = PolicyManager.getLogMapper();
                    } finally {
                        ClipboardAspect.ajc$cflowCounter$0.dec();
                    }
                } finally {
                    ajc$cflowCounter$0.dec();
                }
                if (logMapper != null) {
                    boolean redirectSystemLogs;
                    ajc$cflowCounter$0.inc();
                    try {
                        ClipboardAspect.ajc$cflowCounter$0.inc();
                        try {
                            // The redirect flag is read fresh on every call, so a policy change
                            // takes effect on the next wtf without re-initializing the aspect.
                            redirectSystemLogs = PolicyManager.redirectSystemLogs();
                        } finally {
                            ClipboardAspect.ajc$cflowCounter$0.dec();
                        }
                    } finally {
                        ajc$cflowCounter$0.dec();
                    }
                    if (redirectSystemLogs) {
                        int result;
                        ajc$cflowCounter$0.inc();
                        try {
                            // Redirected wtf goes to the mapper's three-argument wtf; the original
                            // does not run on this path.
                            result = logMapper.wtf(tag, msg, t);
                        } finally {
                            ajc$cflowCounter$0.dec();
                        }
                        ajc$cflowCounter$0.inc();
                        try {
                            return Integer.valueOf(result);
                        } finally {
                            ajc$cflowCounter$0.dec();
                        }
                    }
                }
                // Fallback that runs the original wtf with all three arguments.
                return ajc$around$com_pelvaro_APIContainment_aspects_LoggingAspect$12$16667f89proceed(tag, msg, t,
                        aroundClosure);
            } finally {
                ajc$cflowCounter$0.dec();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Handles the two-argument w(tag, t) that carries no message; the advice binds only tag and t,
     * so a message-bearing w never reaches this method.
     */
    @Around(argNames = "tag,t,ajc$aroundClosure", value = "(pointcutWt1() && (!cflow(within(com.pelvaro.APIContainment.aspects.LoggingAspect)) && args(tag, t)))")
    public Object ajc$around$com_pelvaro_APIContainment_aspects_LoggingAspect$13$448509ef(String tag, Throwable t,
            AroundClosure aroundClosure) {
        try {
            ajc$cflowCounter$0.inc();
            try {
                ILogMapper logMapper;
                ajc$cflowCounter$0.inc();
                try {
                    ClipboardAspect.ajc$cflowCounter$0.inc();
                    try {
                        // Lookup wrapped in both counters, like the other advice methods.
                        logMapper = PolicyManager.getLogMapper();
                    } finally {
                        ClipboardAspect.ajc$cflowCounter$0.dec();
                    }
                } finally {
                    ajc$cflowCounter$0.dec();
                }
                if (logMapper != null) {
                    boolean redirectSystemLogs;
                    ajc$cflowCounter$0.inc();
                    try {
                        ClipboardAspect.ajc$cflowCounter$0.inc();
                        try {
                            redirectSystemLogs = PolicyManager.redirectSystemLogs();
                        } finally {
                            ClipboardAspect.ajc$cflowCounter$0.dec();
                        }
                    } finally {
                        ajc$cflowCounter$0.dec();
                    }
                    if (redirectSystemLogs) {
                        int result;
                        ajc$cflowCounter$0.inc();
                        try {
                            // Maps to the mapper's two-argument w with the tag and the throwable.
                            result = logMapper.w(tag, t);
                        } finally {
                            ajc$cflowCounter$0.dec();
                        }
                        ajc$cflowCounter$0.inc();
                        try {
                            return Integer.valueOf(result);
                        } finally {
                            ajc$cflowCounter$0.dec();
                        }
                    }
                }
                // Fallback that runs the original w(tag, t).
                return ajc$around$com_pelvaro_APIContainment_aspects_LoggingAspect$13$448509efproceed(tag, t,
                        aroundClosure);
            } finally {
                ajc$cflowCounter$0.dec();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Handles wtf(tag, t), the message-less wtf overload, with the same mapper-or-original choice.
     */
    @Around(argNames = "tag,t,ajc$aroundClosure", value = "(pointcutWtft1() && (!cflow(within(com.pelvaro.APIContainment.aspects.LoggingAspect)) && args(tag, t)))")
    public Object ajc$around$com_pelvaro_APIContainment_aspects_LoggingAspect$14$512d42a1(String tag, Throwable t,
            AroundClosure aroundClosure) {
        try {
            ajc$cflowCounter$0.inc();
            try {
                ILogMapper logMapper;
                ajc$cflowCounter$0.inc();
                try {
                    ClipboardAspect.ajc$cflowCounter$0.inc();
                    try {
                        logMapper = PolicyManager.getLogMapper();
                    } finally {
                        ClipboardAspect.ajc$cflowCounter$0.dec();
                    }
                } finally {
                    ajc$cflowCounter$0.dec();
                }
                // Without a mapper, the original wtf(tag, t) runs.
                if (logMapper != null) {
                    boolean redirectSystemLogs;
                    ajc$cflowCounter$0.inc();
                    try {
                        ClipboardAspect.ajc$cflowCounter$0.inc();
                        try {
                            redirectSystemLogs = PolicyManager.redirectSystemLogs();
                        } finally {
                            ClipboardAspect.ajc$cflowCounter$0.dec();
                        }
                    } finally {
                        ajc$cflowCounter$0.dec();
                    }
                    if (redirectSystemLogs) {
                        int result;
                        ajc$cflowCounter$0.inc();
                        try {
                            // Redirected call to the mapper's wtf(tag, t).
                            result = logMapper.wtf(tag, t);
                        } finally {
                            ajc$cflowCounter$0.dec();
                        }
                        ajc$cflowCounter$0.inc();
                        try {
                            return Integer.valueOf(result);
                        } finally {
                            ajc$cflowCounter$0.dec();
                        }
                    }
                }
                // Fallback that runs the original wtf(tag, t).
                return ajc$around$com_pelvaro_APIContainment_aspects_LoggingAspect$14$512d42a1proceed(tag, t,
                        aroundClosure);
            } finally {
                ajc$cflowCounter$0.dec();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Handles d(tag, msg); redirection sends it to the mapper's d, and otherwise the original d
     * runs.
     */
    @Around(argNames = "tag,msg,ajc$aroundClosure", value = "(pointcutD() && (!cflow(within(com.pelvaro.APIContainment.aspects.LoggingAspect)) && args(tag, msg)))")
    public Object ajc$around$com_pelvaro_APIContainment_aspects_LoggingAspect$2$20a856b2(String tag, String msg,
            AroundClosure aroundClosure) {
        try {
            ajc$cflowCounter$0.inc();
            try {
                ILogMapper logMapper;
                ajc$cflowCounter$0.inc();
                try {
                    ClipboardAspect.ajc$cflowCounter$0.inc();
                    try {
                        // Each call asks PolicyManager again rather than caching the mapper, so
                        // installing or removing one takes effect on the next log call.
                        logMapper = PolicyManager.getLogMapper();
                    } finally {
                        ClipboardAspect.ajc$cflowCounter$0.dec();
                    }
                } finally {
                    ajc$cflowCounter$0.dec();
                }
                if (logMapper != null) {
                    boolean redirectSystemLogs;
                    ajc$cflowCounter$0.inc();
                    try {
                        ClipboardAspect.ajc$cflowCounter$0.inc();
                        try {
                            redirectSystemLogs = PolicyManager.redirectSystemLogs();
                        } finally {
                            ClipboardAspect.ajc$cflowCounter$0.dec();
                        }
                    } finally {
                        ajc$cflowCounter$0.dec();
                    }
                    if (redirectSystemLogs) {
                        int result;
                        ajc$cflowCounter$0.inc();
                        try {
                            // Mapper call for d, made with the count raised so the mapper's own
                            // logging is not redirected back.
                            result = logMapper.d(tag, msg);
                        } finally {
                            ajc$cflowCounter$0.dec();
                        }
                        ajc$cflowCounter$0.inc();
                        try {
                            return Integer.valueOf(result);
                        } finally {
                            ajc$cflowCounter$0.dec();
                        }
                    }
                }
                // Runs the original d when redirection does not apply.
                return ajc$around$com_pelvaro_APIContainment_aspects_LoggingAspect$2$20a856b2proceed(tag, msg,
                        aroundClosure);
            } finally {
                ajc$cflowCounter$0.dec();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Handles i(tag, msg) with the same two-step check: the mapper is present, then the redirect
     * flag is true.
     */
    @Around(argNames = "tag,msg,ajc$aroundClosure", value = "(pointcutI() && (!cflow(within(com.pelvaro.APIContainment.aspects.LoggingAspect)) && args(tag, msg)))")
    public Object ajc$around$com_pelvaro_APIContainment_aspects_LoggingAspect$3$dc8c83b7(String tag, String msg,
            AroundClosure aroundClosure) {
        try {
            ajc$cflowCounter$0.inc();
            try {
                ILogMapper logMapper;
                ajc$cflowCounter$0.inc();
                try {
                    ClipboardAspect.ajc$cflowCounter$0.inc();
                    try {
                        logMapper = PolicyManager.getLogMapper();
                    } finally {
                        ClipboardAspect.ajc$cflowCounter$0.dec();
                    }
                } finally {
                    ajc$cflowCounter$0.dec();
                }
                if (logMapper != null) {
                    boolean redirectSystemLogs;
                    ajc$cflowCounter$0.inc();
                    try {
                        ClipboardAspect.ajc$cflowCounter$0.inc();
                        try {
                            redirectSystemLogs = PolicyManager.redirectSystemLogs();
                        } finally {
                            ClipboardAspect.ajc$cflowCounter$0.dec();
                        }
                    } finally {
                        ajc$cflowCounter$0.dec();
                    }
                    if (redirectSystemLogs) {
                        int result;
                        ajc$cflowCounter$0.inc();
                        try {
                            // Maps to the mapper's i(tag, msg).
                            result = logMapper.i(tag, msg);
                        } finally {
                            ajc$cflowCounter$0.dec();
                        }
                        ajc$cflowCounter$0.inc();
                        try {
                            return Integer.valueOf(result);
                        } finally {
                            ajc$cflowCounter$0.dec();
                        }
                    }
                }
                // Runs the original i when there is no mapper or the flag is false.
                return ajc$around$com_pelvaro_APIContainment_aspects_LoggingAspect$3$dc8c83b7proceed(tag, msg,
                        aroundClosure);
            } finally {
                ajc$cflowCounter$0.dec();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Handles e(tag, msg) without a throwable; the overload with t goes to the advice bound to
     * pointcutEt.
     */
    @Around(argNames = "tag,msg,ajc$aroundClosure", value = "(pointcutE() && (!cflow(within(com.pelvaro.APIContainment.aspects.LoggingAspect)) && args(tag, msg)))")
    public Object ajc$around$com_pelvaro_APIContainment_aspects_LoggingAspect$4$463c5fb3(String tag, String msg,
            AroundClosure aroundClosure) {
        try {
            ajc$cflowCounter$0.inc();
            try {
                ILogMapper logMapper;
                ajc$cflowCounter$0.inc();
                try {
                    ClipboardAspect.ajc$cflowCounter$0.inc();
                    try {
                        logMapper = PolicyManager.getLogMapper();
                    } finally {
                        ClipboardAspect.ajc$cflowCounter$0.dec();
                    }
                } finally {
                    ajc$cflowCounter$0.dec();
                }
                if (logMapper != null) {
                    boolean redirectSystemLogs;
                    ajc$cflowCounter$0.inc();
                    try {
                        ClipboardAspect.ajc$cflowCounter$0.inc();
                        try {
                            redirectSystemLogs = PolicyManager.redirectSystemLogs();
                        } finally {
                            ClipboardAspect.ajc$cflowCounter$0.dec();
                        }
                    } finally {
                        ajc$cflowCounter$0.dec();
                    }
                    if (redirectSystemLogs) {
                        int result;
                        ajc$cflowCounter$0.inc();
                        try {
                            // Maps to the mapper's two-argument e.
                            result = logMapper.e(tag, msg);
                        } finally {
                            ajc$cflowCounter$0.dec();
                        }
                        ajc$cflowCounter$0.inc();
                        try {
                            return Integer.valueOf(result);
                        } finally {
                            ajc$cflowCounter$0.dec();
                        }
                    }
                }
                // Fallback that runs the original two-argument e.
                return ajc$around$com_pelvaro_APIContainment_aspects_LoggingAspect$4$463c5fb3proceed(tag, msg,
                        aroundClosure);
            } finally {
                ajc$cflowCounter$0.dec();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Handles w(tag, msg); the throwable overloads of w are bound to two other advice methods.
     */
    @Around(argNames = "tag,msg,ajc$aroundClosure", value = "(pointcutW() && (!cflow(within(com.pelvaro.APIContainment.aspects.LoggingAspect)) && args(tag, msg)))")
    public Object ajc$around$com_pelvaro_APIContainment_aspects_LoggingAspect$5$eaa501c5(String tag, String msg,
            AroundClosure aroundClosure) {
        try {
            ajc$cflowCounter$0.inc();
            try {
                ILogMapper logMapper;
                ajc$cflowCounter$0.inc();
                try {
                    ClipboardAspect.ajc$cflowCounter$0.inc();
                    try {
                        logMapper = PolicyManager.getLogMapper();
                    } finally {
                        ClipboardAspect.ajc$cflowCounter$0.dec();
                    }
                } finally {
                    ajc$cflowCounter$0.dec();
                }
                if (logMapper != null) {
                    boolean redirectSystemLogs;
                    ajc$cflowCounter$0.inc();
                    try {
                        ClipboardAspect.ajc$cflowCounter$0.inc();
                        try {
                            redirectSystemLogs = PolicyManager.redirectSystemLogs();
                        } finally {
                            ClipboardAspect.ajc$cflowCounter$0.dec();
                        }
                    } finally {
                        ajc$cflowCounter$0.dec();
                    }
                    if (redirectSystemLogs) {
                        int result;
                        ajc$cflowCounter$0.inc();
                        try {
                            // Maps to the mapper's two-argument w.
                            result = logMapper.w(tag, msg);
                        } finally {
                            ajc$cflowCounter$0.dec();
                        }
                        ajc$cflowCounter$0.inc();
                        try {
                            return Integer.valueOf(result);
                        } finally {
                            ajc$cflowCounter$0.dec();
                        }
                    }
                }
                // Fallback that runs the original two-argument w.
                return ajc$around$com_pelvaro_APIContainment_aspects_LoggingAspect$5$eaa501c5proceed(tag, msg,
                        aroundClosure);
            } finally {
                ajc$cflowCounter$0.dec();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Handles wtf(tag, msg), redirecting to the mapper's two-argument wtf under the usual
     * conditions.
     */
    @Around(argNames = "tag,msg,ajc$aroundClosure", value = "(pointcutWtf() && (!cflow(within(com.pelvaro.APIContainment.aspects.LoggingAspect)) && args(tag, msg)))")
    public Object ajc$around$com_pelvaro_APIContainment_aspects_LoggingAspect$6$f74d3a77(String tag, String msg,
            AroundClosure aroundClosure) {
        try {
            ajc$cflowCounter$0.inc();
            try {
                ILogMapper logMapper;
                ajc$cflowCounter$0.inc();
                try {
                    ClipboardAspect.ajc$cflowCounter$0.inc();
                    try {
                        logMapper = PolicyManager.getLogMapper();
                    } finally {
                        ClipboardAspect.ajc$cflowCounter$0.dec();
                    }
                } finally {
                    ajc$cflowCounter$0.dec();
                }
                if (logMapper != null) {
                    boolean redirectSystemLogs;
                    ajc$cflowCounter$0.inc();
                    try {
                        ClipboardAspect.ajc$cflowCounter$0.inc();
                        try {
                            redirectSystemLogs = PolicyManager.redirectSystemLogs();
                        } finally {
                            ClipboardAspect.ajc$cflowCounter$0.dec();
                        }
                    } finally {
                        ajc$cflowCounter$0.dec();
                    }
                    if (redirectSystemLogs) {
                        int result;
                        ajc$cflowCounter$0.inc();
                        try {
                            // Mapper call for wtf(tag, msg).
                            result = logMapper.wtf(tag, msg);
                        } finally {
                            ajc$cflowCounter$0.dec();
                        }
                        ajc$cflowCounter$0.inc();
                        try {
                            return Integer.valueOf(result);
                        } finally {
                            ajc$cflowCounter$0.dec();
                        }
                    }
                }
                // Fallback that runs the original wtf(tag, msg).
                return ajc$around$com_pelvaro_APIContainment_aspects_LoggingAspect$6$f74d3a77proceed(tag, msg,
                        aroundClosure);
            } finally {
                ajc$cflowCounter$0.dec();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Handles v(tag, msg, t), the throwable form of v, which the two-argument v advice does not
     * match.
     */
    @Around(argNames = "tag,msg,t,ajc$aroundClosure", value = "(pointcutVt() && (!cflow(within(com.pelvaro.APIContainment.aspects.LoggingAspect)) && args(tag, msg, t)))")
    public Object ajc$around$com_pelvaro_APIContainment_aspects_LoggingAspect$7$c4584f56(String tag, String msg,
            Throwable t, AroundClosure aroundClosure) {
        try {
            ajc$cflowCounter$0.inc();
            try {
                ILogMapper logMapper;
                ajc$cflowCounter$0.inc();
                try {
                    ClipboardAspect.ajc$cflowCounter$0.inc();
                    try {
                        logMapper = PolicyManager.getLogMapper();
                    } finally {
                        ClipboardAspect.ajc$cflowCounter$0.dec();
                    }
                } finally {
                    ajc$cflowCounter$0.dec();
                }
                if (logMapper != null) {
                    boolean redirectSystemLogs;
                    ajc$cflowCounter$0.inc();
                    try {
                        ClipboardAspect.ajc$cflowCounter$0.inc();
                        try {
                            redirectSystemLogs = PolicyManager.redirectSystemLogs();
                        } finally {
                            ClipboardAspect.ajc$cflowCounter$0.dec();
                        }
                    } finally {
                        ajc$cflowCounter$0.dec();
                    }
                    if (redirectSystemLogs) {
                        int result;
                        ajc$cflowCounter$0.inc();
                        try {
                            // Maps to the mapper's three-argument v.
                            result = logMapper.v(tag, msg, t);
                        } finally {
                            ajc$cflowCounter$0.dec();
                        }
                        ajc$cflowCounter$0.inc();
                        try {
                            return Integer.valueOf(result);
                        } finally {
                            ajc$cflowCounter$0.dec();
                        }
                    }
                }
                // Fallback that runs the original three-argument v.
                return ajc$around$com_pelvaro_APIContainment_aspects_LoggingAspect$7$c4584f56proceed(tag, msg, t,
                        aroundClosure);
            } finally {
                ajc$cflowCounter$0.dec();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Handles d(tag, msg, t) with the same policy checks.
     */
    @Around(argNames = "tag,msg,t,ajc$aroundClosure", value = "(pointcutDt() && (!cflow(within(com.pelvaro.APIContainment.aspects.LoggingAspect)) && args(tag, msg, t)))")
    public Object ajc$around$com_pelvaro_APIContainment_aspects_LoggingAspect$8$a8130644(String tag, String msg,
            Throwable t, AroundClosure aroundClosure) {
        try {
            ajc$cflowCounter$0.inc();
            try {
                ILogMapper logMapper;
                ajc$cflowCounter$0.inc();
                try {
                    ClipboardAspect.ajc$cflowCounter$0.inc();
                    try {
                        logMapper = PolicyManager.getLogMapper();
                    } finally {
                        ClipboardAspect.ajc$cflowCounter$0.dec();
                    }
                } finally {
                    ajc$cflowCounter$0.dec();
                }
                if (logMapper != null) {
                    boolean redirectSystemLogs;
                    ajc$cflowCounter$0.inc();
                    try {
                        ClipboardAspect.ajc$cflowCounter$0.inc();
                        try {
                            redirectSystemLogs = PolicyManager.redirectSystemLogs();
                        } finally {
                            ClipboardAspect.ajc$cflowCounter$0.dec();
                        }
                    } finally {
                        ajc$cflowCounter$0.dec();
                    }
                    if (redirectSystemLogs) {
                        int result;
                        ajc$cflowCounter$0.inc();
                        try {
                            // Maps to the mapper's three-argument d.
                            result = logMapper.d(tag, msg, t);
                        } finally {
                            ajc$cflowCounter$0.dec();
                        }
                        ajc$cflowCounter$0.inc();
                        try {
                            return Integer.valueOf(result);
                        } finally {
                            ajc$cflowCounter$0.dec();
                        }
                    }
                }
                // Fallback that runs the original three-argument d.
                return ajc$around$com_pelvaro_APIContainment_aspects_LoggingAspect$8$a8130644proceed(tag, msg, t,
                        aroundClosure);
            } finally {
                ajc$cflowCounter$0.dec();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Handles i(tag, msg, t); it is the last of the fourteen advice methods and follows the same
     * shape.
     */
    @Around(argNames = "tag,msg,t,ajc$aroundClosure", value = "(pointcutIt() && (!cflow(within(com.pelvaro.APIContainment.aspects.LoggingAspect)) && args(tag, msg, t)))")
    public Object ajc$around$com_pelvaro_APIContainment_aspects_LoggingAspect$9$4c5f28c9(String tag, String msg,
            Throwable t, AroundClosure aroundClosure) {
        try {
            ajc$cflowCounter$0.inc();
            try {
                ILogMapper logMapper;
                ajc$cflowCounter$0.inc();
                try {
                    ClipboardAspect.ajc$cflowCounter$0.inc();
                    try {
                        logMapper = PolicyManager.getLogMapper();
                    } finally {
                        ClipboardAspect.ajc$cflowCounter$0.dec();
                    }
                } finally {
                    ajc$cflowCounter$0.dec();
                }
                if (logMapper != null) {
                    boolean redirectSystemLogs;
                    ajc$cflowCounter$0.inc();
                    try {
                        ClipboardAspect.ajc$cflowCounter$0.inc();
                        try {
                            redirectSystemLogs = PolicyManager.redirectSystemLogs();
                        } finally {
                            ClipboardAspect.ajc$cflowCounter$0.dec();
                        }
                    } finally {
                        ajc$cflowCounter$0.dec();
                    }
                    if (redirectSystemLogs) {
                        int result;
                        ajc$cflowCounter$0.inc();
                        try {
                            // Maps to the mapper's three-argument i.
                            result = logMapper.i(tag, msg, t);
                        } finally {
                            ajc$cflowCounter$0.dec();
                        }
                        ajc$cflowCounter$0.inc();
                        try {
                            return Integer.valueOf(result);
                        } finally {
                            ajc$cflowCounter$0.dec();
                        }
                    }
                }
                // Fallback that runs the original three-argument i.
                return ajc$around$com_pelvaro_APIContainment_aspects_LoggingAspect$9$4c5f28c9proceed(tag, msg, t,
                        aroundClosure);
            } finally {
                ajc$cflowCounter$0.dec();
            }
        } catch (Throwable throwable) {
            // Rethrown as is; callers see the same exception type the mapper or the original
            // threw.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable unchecked, so the advice keeps a signature without a throws clause.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no cast check occurs and the original throwable,
        // checked or unchecked, propagates unchanged; the declared RuntimeException is never
        // returned.
        throw (T) thrown;
    }
}
