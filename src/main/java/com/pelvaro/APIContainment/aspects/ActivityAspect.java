/*
 * Hooks the onCreate of matching classes under draleVel so containment policies surround an
 * activity's creation. The around advice has PolicyManager initialize and handle onCreate for the
 * activity, then proceeds into the activity's own body. The after advice runs once that body
 * finishes and adds a window flag when the ScreenCapture policy reports blocked. Every
 * PolicyManager call here is bracketed by raising and lowering the counter owned by
 * ClipboardAspect. One instance is built in the static initializer and handed out by aspectOf.
 */
package com.pelvaro.APIContainment.aspects;

import android.app.Activity;
import android.util.Log;

import com.pelvaro.APIContainment.policies.PolicyManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Singleton aspect woven around onCreate of every class under draleVel whose name contains
 * Activity, so policies are loaded before the activity's own onCreate body runs.
 */
@Aspect
public class ActivityAspect {

    /**
     * Not final, so the inline setter below can replace it.
     */
    private static String TAG = "ActivityAspect";
    /**
     * Holds whatever the static initializer threw, so aspectOf can report why no instance exists.
     */
    private static Throwable initFailureCause;

    /**
     * Continues into the intercepted onCreate with no replacement arguments; the around advice
     * passes its result on unchanged.
     */
    static Object ajc$around$com_pelvaro_APIContainment_aspects_ActivityAspect$1$119b79fcproceed(AroundClosure ajc$aroundClosure) throws Throwable {
        return ajc$aroundClosure.run(new Object[0]);
    }

    public static String ajc$inlineAccessFieldGet$com_pelvaro_APIContainment_aspects_ActivityAspect$com_pelvaro_APIContainment_aspects_ActivityAspect$TAG() {
        return TAG;
    }

    public static void ajc$inlineAccessFieldSet$com_pelvaro_APIContainment_aspects_ActivityAspect$com_pelvaro_APIContainment_aspects_ActivityAspect$TAG(String tag) {
        TAG = tag;
    }

    /**
     * Returns the instance made in the static initializer; if that creation threw, the instance is
     * still null and this throws NoAspectBoundException carrying the stored cause.
     */
    public static ActivityAspect aspectOf() {
        if (ajc$perSingletonInstance != null) {
            return ajc$perSingletonInstance;
        }
        throw new NoAspectBoundException("com_pelvaro_APIContainment_aspects_ActivityAspect", initFailureCause);
    }

    public static ActivityAspect ajc$perSingletonInstance = null;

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
        ajc$perSingletonInstance = new ActivityAspect();
    }

    @Pointcut(argNames = "", value = "execution(* draleVel..*Activity*.onCreate(..))")
    void ajc$pointcut$$onCreate$183() {
    }

    /**
     * Runs after the intercepted onCreate body, so the policy lookup sees the state that the
     * around advice loaded before that body ran.
     */
    @After(argNames = "", value = "onCreate()")
    public void ajc$after$com_pelvaro_APIContainment_aspects_ActivityAspect$2$119b79fc(JoinPoint thisJoinPoint) {
        Activity activity = (Activity) thisJoinPoint.getThis();
        Log.d("ActivityAspect", "After:onCreate");
        // set the secure window flag if screen capture is blocked
        boolean isBlocked;
        // Raising the counter for the length of the PolicyManager call keeps ClipboardAspect's
        // getSystemService advice, which excludes control flow below PolicyManager calls, from
        // proxying clipboard lookups made by policy code; the finally lowers it even if the lookup
        // throws, otherwise it would stay raised and later clipboard lookups would no longer be
        // proxied.
        ClipboardAspect.ajc$cflowCounter$0.inc();
        try {
            isBlocked = PolicyManager.isBlocked("ScreenCapture", false);
        } finally {
            ClipboardAspect.ajc$cflowCounter$0.dec();
        }
        if (isBlocked) {
            activity.getWindow().addFlags(8192);
        }
    }

    // The short name some wrappers use for the after advice.
    public void afterOnCreate(JoinPoint thisJoinPoint) {
        ajc$after$com_pelvaro_APIContainment_aspects_ActivityAspect$2$119b79fc(thisJoinPoint);
    }

    @Around(argNames = "ajc$aroundClosure", value = "onCreate()")
    public Object ajc$around$com_pelvaro_APIContainment_aspects_ActivityAspect$1$119b79fc(AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint) throws Throwable {
        Activity activity = (Activity) thisJoinPoint.getThis();
        // initialize must come before PolicyManager.onCreate, and both before proceeding, so
        // policies exist by the time the activity's own onCreate executes; each call is
        // counter-wrapped for the same reason as in the after advice.
        ClipboardAspect.ajc$cflowCounter$0.inc();
        try {
            PolicyManager.initialize(activity);
        } finally {
            ClipboardAspect.ajc$cflowCounter$0.dec();
        }

        ClipboardAspect.ajc$cflowCounter$0.inc();
        try {
            PolicyManager.onCreate(activity);
        } finally {
            ClipboardAspect.ajc$cflowCounter$0.dec();
        }

        Log.d("ActivityAspect", "onCreate");
        return ActivityAspect.ajc$around$com_pelvaro_APIContainment_aspects_ActivityAspect$1$119b79fcproceed(ajc$aroundClosure);
    }

}
