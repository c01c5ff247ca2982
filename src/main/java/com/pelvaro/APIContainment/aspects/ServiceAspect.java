/*
 * Initializes the policy manager with a service's own context just before that service's onCreate
 * body runs. It also fixes the order of the containment aspects so this one comes first.
 */
package com.pelvaro.APIContainment.aspects;

import android.content.Context;

import com.pelvaro.APIContainment.policies.PolicyManager;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.DeclarePrecedence;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
@DeclarePrecedence("com.pelvaro.APIContainment.aspects.ServiceAspect, com.pelvaro.APIContainment.aspects.ContentProviderAspect, com.pelvaro.APIContainment.aspects.CSAPIWrap, com.pelvaro.APIContainment.aspects.ActivityAspect, com.pelvaro.APIContainment.aspects.Plugin, com.pelvaro.APIContainment.aspects.StubPlugin")
public class ServiceAspect {
    public static ServiceAspect ajc$perSingletonInstance = new ServiceAspect();

    // The woven wrappers reach the advice through the single instance.
    public static ServiceAspect aspectOf() {
        return ajc$perSingletonInstance;
    }

    @Pointcut("execution(* draleVel.android.app..*Service*.onCreate(..))")
    void onCreateService() {
    }

    @Around("onCreateService()")
    public Object aroundOnCreateService(ProceedingJoinPoint pjp) throws Throwable {
        // A matched class that is not a Context makes this cast throw before onCreate runs.
        final Context context = (Context) pjp.getThis();
        PolicyManager.initialize(context);
        // Initialization comes first, so policy checks made during onCreate already see it.
        return pjp.proceed();
    }
}
