/*
 * Intercepts application classes under draleVel so policies load when the app starts and so their
 * context lookups return the application object itself. The onCreate advice initializes
 * PolicyManager with the Application before letting the real onCreate run, inside
 * ClipboardAspect's counter so clipboard lookups made during initialization are not proxied. The
 * two getApplicationContext advices never proceed, so the intercepted method bodies do not run.
 * One instance is built in the static initializer and returned by aspectOf.
 */
package com.pelvaro.APIContainment.aspects;

import android.app.Application;
import android.support.multidex.MultiDexApplication;

import com.pelvaro.APIContainment.policies.PolicyManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.AroundClosure;

@Aspect
public class ApplicationAspect {
    /**
     * Set only if building the singleton throws; aspectOf passes it on as the cause.
     */
    private static Throwable initFailureCause;

    static Object ajc$around$com_pelvaro_APIContainment_aspects_ApplicationAspect$2$cfa250fproceed(AroundClosure ajc$aroundClosure) throws Throwable {
        return ajc$aroundClosure.run(new Object[0]);
    }

    static Object ajc$around$com_pelvaro_APIContainment_aspects_ApplicationAspect$3$eeeb0b91proceed(AroundClosure ajc$aroundClosure) throws Throwable {
        return ajc$aroundClosure.run(new Object[0]);
    }

    static Object ajc$around$com_pelvaro_APIContainment_aspects_ApplicationAspect$1$119b79fcproceed(AroundClosure ajc$aroundClosure) throws Throwable {
        return ajc$aroundClosure.run(new Object[0]);
    }

    /**
     * Throws NoAspectBoundException with the stored cause when the static initializer failed to
     * create the instance.
     */
    public static ApplicationAspect aspectOf() {
        if (ajc$perSingletonInstance != null) {
            return ajc$perSingletonInstance;
        }
        throw new NoAspectBoundException("com_pelvaro_APIContainment_aspects_ApplicationAspect", initFailureCause);
    }

    public static ApplicationAspect ajc$perSingletonInstance = null;

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    static {
        try {
            postClinit();
        } catch (Throwable e2) {
            initFailureCause = e2;
        }
    }

    private static void postClinit() {
        ajc$perSingletonInstance = new ApplicationAspect();
    }

    /**
     * Matches onCreate of classes named Application or MultiDexApplication under draleVel, so apps
     * on either base are covered.
     */
    @Pointcut(argNames = "", value = "(execution(* draleVel..Application.onCreate(..)) || execution(* draleVel..MultiDexApplication.onCreate(..)))")
    void ajc$pointcut$$onCreate$119() {
    }

    @Pointcut(argNames = "", value = "execution(* draleVel..Application.getApplicationContext(..))")
    void ajc$pointcut$$getApplContext$1a8() {
    }

    @Pointcut(argNames = "", value = "execution(* draleVel..MultiDexApplication.getApplicationContext(..))")
    void ajc$pointcut$$getMultiDexApplContext$209() {
    }

    @Around(argNames = "ajc$aroundClosure", value = "onCreate()")
    public Object ajc$around$com_pelvaro_APIContainment_aspects_ApplicationAspect$1$119b79fc(AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint) throws Throwable {
        MethodSignature thisSig = (MethodSignature) thisJoinPoint.getSignature();
        Application app = (Application) thisJoinPoint.getThis();
        // initialize finishes before proceed, so the application's own onCreate already sees
        // loaded policies; the finally lowers the counter even if initialize throws.
        ClipboardAspect.ajc$cflowCounter$0.inc();
        try {
            PolicyManager.initialize(app);
        } finally {
            ClipboardAspect.ajc$cflowCounter$0.dec();
        }

        return ajc$around$com_pelvaro_APIContainment_aspects_ApplicationAspect$1$119b79fcproceed(ajc$aroundClosure);
    }

    @Around(argNames = "ajc$aroundClosure", value = "getApplContext()")
    public Object ajc$around$com_pelvaro_APIContainment_aspects_ApplicationAspect$2$cfa250f(AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint) {
        // Returns the executing Application itself instead of proceeding, so callers get the
        // application object and the real getApplicationContext body is skipped; the cast throws
        // ClassCastException if the executing object is not an Application.
        return (Application) thisJoinPoint.getThis();
    }

    @Around(argNames = "ajc$aroundClosure", value = "getMultiDexApplContext()")
    public Object ajc$around$com_pelvaro_APIContainment_aspects_ApplicationAspect$3$eeeb0b91(AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint) {
        // Same as the advice above, for classes named MultiDexApplication.
        return (MultiDexApplication) thisJoinPoint.getThis();
    }
}
