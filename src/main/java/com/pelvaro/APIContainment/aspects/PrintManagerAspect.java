/*
 * Enforces the Printing policy on citrix.android.print.PrintManager. Around advice on print and
 * getPrintJobs asks PolicyManager whether printing is blocked, then either proceeds or returns a
 * substitute value. During each policy check, ClipboardAspect's cflow counter is raised and then
 * lowered in a finally block, so it stays balanced even if isBlocked throws. A single aspect
 * instance is built during class initialization and returned by aspectOf.
 */
package com.pelvaro.APIContainment.aspects;

import android.util.Log;

import com.pelvaro.APIContainment.policies.PolicyManager;

import java.util.ArrayList;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.runtime.internal.AroundClosure;

@Aspect
public class PrintManagerAspect {
	
	/**
	 * Not final: the inline-access setter below can replace the log tag at runtime.
	 */
	private static String TAG = "PrintManagerAspect";
	
    public static PrintManagerAspect ajc$perSingletonInstance = null;

    private static void ajc$postClinit() {
        ajc$perSingletonInstance = new PrintManagerAspect();
    }
	private static Throwable ajc$initFailureCause;

    static {
        try {
            PrintManagerAspect.ajc$postClinit();
        } catch (Throwable ajc$initFailureCause2) {
            ajc$initFailureCause = ajc$initFailureCause2;
        }
    }

    public static String ajc$inlineAccessFieldGet$com_pelvaro_APIContainment_aspects_PrintManagerAspect$com_pelvaro_APIContainment_aspects_PrintManagerAspect$TAG() {
        return TAG;
    }

    public static void ajc$inlineAccessFieldSet$com_pelvaro_APIContainment_aspects_PrintManagerAspect$com_pelvaro_APIContainment_aspects_PrintManagerAspect$TAG(String tag) {
        TAG = tag;
    }

    public static PrintManagerAspect aspectOf() {
        PrintManagerAspect printManagerAspect;
        if (ajc$perSingletonInstance != null) {
            printManagerAspect = ajc$perSingletonInstance;
        } else {
            // Thrown when class initialization failed to create the instance, carrying the stored
            // failure as its cause.
            throw new NoAspectBoundException("com_pelvaro_APIContainment_aspects_PrintManagerAspect", ajc$initFailureCause);
        }
        return printManagerAspect;
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

	@Pointcut(argNames = "", value = "execution(* citrix.android.print.PrintManager.print(..))")
	void doPrint() {}

    static Object proceedGetJobs(AroundClosure a) throws Throwable {
            Object[] objArr = {};
            return a.run(objArr);
    }


	/**
	 * This advice is bound to getJobs(), which matches getPrintJobs. When blocked, it returns an
	 * empty list, so callers that iterate over the jobs see none instead of receiving null.
	 */
	@Around(argNames = "ajc$aroundClosure", value = "getJobs()")
	public Object ajc$around$com_pelvaro_APIContainment_aspects_PrintManagerAspect$1$204346cd(AroundClosure a) throws Throwable {
        // The increment comes before the try, so the decrement in finally always pairs with it,
        // even when isBlocked throws.
        ClipboardAspect.ajc$cflowCounter$0.inc();
        boolean blocked;
        try {
        	blocked = PolicyManager.isBlocked("Printing", true, false);
        } finally {
        	ClipboardAspect.ajc$cflowCounter$0.dec();
        }
        
		if( blocked ){
			//if printing is not allowed, then dont proceed and return no jobs.
			Log.i(TAG, "PrintManagerAspect.getJobs blocked");
			return new ArrayList<Object>();
		}
		else{
			return proceedGetJobs(a);
		}
	}
	
	
	@Pointcut(argNames = "", value = "execution(* citrix.android.print.PrintManager.getPrintJobs(..))")
	void getJobs() {}
	
    static Object proceedDoPrint(AroundClosure a) throws Throwable {
        Object[] objArr = {};
        return a.run(objArr);
    }

	/**
	 * This advice is bound to doPrint(), which matches print. When blocked, the original print
	 * never runs and callers receive null instead of its result.
	 */
	@Around(argNames = "ajc$aroundClosure", value = "doPrint()")
	public Object ajc$around$com_pelvaro_APIContainment_aspects_PrintManagerAspect$2$45d42963(AroundClosure a) throws Throwable {
        ClipboardAspect.ajc$cflowCounter$0.inc();
        boolean blocked;
        try {
        	blocked = PolicyManager.isBlocked("Printing", true, false);
        } finally {
        	ClipboardAspect.ajc$cflowCounter$0.dec();
        }
		if( blocked ){
			//if printing is not allowed, then dont proceed and do nothing.
			Log.i(TAG, "PrintManagerAspect.doPrint blocked");
			return null;
		}
		else{
			return proceedDoPrint(a);
		}
	}
}
