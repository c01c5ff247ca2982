package draleVel.android.app;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import citrix.CtxPluginAnnotation;
import com.pelvaro.APIContainment.aspects.Plugin;
import com.pelvaro.APIContainment.aspects.StartActivityAspect;
import com.pelvaro.APIContainment.aspects.Utils;
import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import com.pelvaro.APIContainment.helper.ObjectContext;
import com.pelvaro.APIContainment.openin.CtxApplicationChooser;
import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * The plugin named here is what cc.getAnnotation returns for the advised signatures and what
 * Plugin.getHandler is looked up by.
 */
@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class ActivityGroup extends android.app.ActivityGroup implements ObjectContext {

	public CtxInvocationHandler handler;

	  /**
	   * Runs the handler protocol around startActivityFromFragment. Phase 0 runs before, phase 1
	   * decides whether the call proceeds, and phase 2 runs after, even when phase 1 declined.
	   */
	  private static final Object startActivityFromFragmentAdvice(ActivityGroup object, Fragment fragment, Intent intent, int requestCode, JoinPoint cutPoint,Plugin cc,AroundClosure closure,JoinPoint joinpoint$thisact) {
        Signature secSignature = joinpoint$thisact.getSignature();
        Method method;
        method = cc.getMethod(secSignature);
        CtxPluginAnnotation ctxPluginAnnotation;
        CtxInvocationHandler handler;
        Object object2 = joinpoint$thisact.getThis();
        try {
            ctxPluginAnnotation = cc.getAnnotation(secSignature);
            // With no annotation, the call proceeds at once and cc.setHandler is never reached.
            if(ctxPluginAnnotation == null) {
                startActivityFromFragmentProceed(object, fragment,intent,requestCode, cutPoint);
                return null;
            }
            String plugin = ctxPluginAnnotation.plugin();
            cc.setHandler(plugin,object2,ctxPluginAnnotation);
            handler = Plugin.getHandler((ObjectContext) object2, plugin);
        }
        catch(IncompatibleClassChangeError err) {
            // The error is logged with the signature, then a new error is thrown, so the start
            // fails instead of going ahead without the plugin.
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + secSignature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if(handler == null) {
             startActivityFromFragmentProceed(object, fragment,intent,requestCode, cutPoint);
        } else {
             handler.invoke(0,object2,method,joinpoint$thisact.getArgs(),Plugin.getContext((ObjectContext) object2));
            // Phase 1 must return a non-null Boolean, since it is unboxed without a check.
            Boolean shouldContinue = (Boolean)handler.invoke(1,object2,method,joinpoint$thisact.getArgs(),Plugin.getContext((ObjectContext) object2));
            if(shouldContinue.booleanValue()) {
                 startActivityFromFragmentProceed(object, fragment,intent,requestCode, cutPoint);
            }
            // Phase 2 runs whether or not the start happened, so its work must not assume the
            // activity was started.
            handler.invoke(2,object2,method,joinpoint$thisact.getArgs(),Plugin.getContext((ObjectContext) object2));
        }
        return null;
    }

	private static final void startActivityFromFragmentWithBundle(
			ActivityGroup object, Fragment f, Intent intent, int requestCode,
			Bundle options, JoinPoint j) {
		// This helper and the other Direct helpers call the ctx_ methods and run no handler phases
		// themselves.
		object.ctx_startActivityFromFragment(f, intent, requestCode, options);
	}

    // Resolves the intent through the application chooser before starting it from the fragment;
    // when nothing resolves, the aspect post-processes the original intent instead.
    private static final Object startActivityFromFragmentCflowAdvice(ActivityGroup object, Fragment f, Intent originalIntent, int requestCode, Bundle options, JoinPoint joinPoint, StartActivityAspect sa, Fragment frag, Intent intent, int requestCode2, AroundClosure aroundClosure, JoinPoint adviceJoinPoint) {
    	// The counter is raised before the try and lowered in finally, so a throw from the
    	// resolver or the start still leaves it balanced. startActivityGuarded reads it to tell
    	// nested calls apart.
    	StartActivityAspect.cflowCounter.inc();
    	try {
    		Context context = (Context)adviceJoinPoint.getThis();
    		Intent resolveIntent = CtxApplicationChooser.intentResolver(context, frag, intent);
    		if (resolveIntent != null) {
    			// This logs the intent as passed in, not the resolved one.
    			Log.i("MDX-Activity","startActivityFromFragment: " + intent.toString());
    			// The resolved component is recorded before the start, so it is already set while
    			// the start runs.
    			Utils.setComponentNameStarted(resolveIntent.getComponent());
    			String packageName = context.getPackageName();
    			// The caller's package travels on the resolved intent only. The original intent is
    			// tagged only in the else branch below.
    			resolveIntent.putExtra("MDX-PackageName", packageName);
    			
    			startActivityFromFragmentWithBundle(object, frag, resolveIntent, requestCode2, options, joinPoint);
    		}
    		else {
    			// The original intent may be null here. In that case it goes to postProcess
    			// untagged.
    			if (intent != null) {
    				String packageName = context.getPackageName();
    				intent.putExtra("MDX-PackageName", packageName);
    			}
    			// The context must be an Activity, or this cast throws ClassCastException.
    			sa.postProcess(intent, (android.app.Activity)context, frag, requestCode2);
    		}
		}
		finally {
			StartActivityAspect.cflowCounter.dec();
		}
    	return null;
    }
    
/**
 * Same phase protocol as startActivityFromFragmentAdvice, with the options bundle passed through.
 */
private static final Object startActivityFromFragmentBundleAdvice(ActivityGroup object, Fragment fragment, Intent intent, int requestCode, Bundle options, JoinPoint cutPoint,Plugin cc,AroundClosure closure,JoinPoint joinpoint$thisact) {
        Signature secSignature = joinpoint$thisact.getSignature();
        Method method;
        method = cc.getMethod(secSignature);
        CtxPluginAnnotation ctxPluginAnnotation;
        CtxInvocationHandler handler;
        Object object2 = joinpoint$thisact.getThis();
        try {
            ctxPluginAnnotation = cc.getAnnotation(secSignature);
            if(ctxPluginAnnotation == null) {
                startActivityFromFragmentWithBundleProceed(object, fragment,intent,requestCode,options, cutPoint);
                return null;
            }
            String plugin = ctxPluginAnnotation.plugin();
            cc.setHandler(plugin,object2,ctxPluginAnnotation);
            handler = Plugin.getHandler((ObjectContext) object2, plugin);
        }
        catch(IncompatibleClassChangeError err) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + secSignature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if(handler == null) {
             startActivityFromFragmentWithBundleProceed(object, fragment,intent,requestCode,options, cutPoint);
        } else {
             handler.invoke(0,object2,method,joinpoint$thisact.getArgs(),Plugin.getContext((ObjectContext) object2));
            Boolean shouldContinue = (Boolean)handler.invoke(1,object2,method,joinpoint$thisact.getArgs(),Plugin.getContext((ObjectContext) object2));
            if(shouldContinue.booleanValue()) {
                 startActivityFromFragmentWithBundleProceed(object, fragment,intent,requestCode,options, cutPoint);
            }
            handler.invoke(2,object2,method,joinpoint$thisact.getArgs(),Plugin.getContext((ObjectContext) object2));
        }
        return null;
    }

	private static final boolean startActivityIfNeededDirect(ActivityGroup aspectOf, Intent intent, int requestCode, JoinPoint joinPoint) {
		return aspectOf.ctx_startActivityIfNeeded(intent, requestCode);
	}

    /**
     * Returns the boxed result of startActivityIfNeeded. If phase 1 declines, the result stays
     * null rather than Boolean.FALSE.
     */
    private static final Object startActivityIfNeededAdvice(ActivityGroup object, Intent intent, int requestCode, JoinPoint cutPoint,Plugin cc,AroundClosure closure,JoinPoint joinpoint$thisact) {
        Object result = null;
        Signature secSignature = joinpoint$thisact.getSignature();
        Method method;
        method = cc.getMethod(secSignature);
        CtxPluginAnnotation ctxPluginAnnotation;
        CtxInvocationHandler handler;
        Object object2 = joinpoint$thisact.getThis();
        try {
            ctxPluginAnnotation = cc.getAnnotation(secSignature);
            if(ctxPluginAnnotation == null) {
                // The no-annotation path returns here, so phases 0 to 2 never run.
                return Conversions.booleanObject(startActivityIfNeededDirect(object, intent,requestCode, cutPoint));
            }
            String plugin = ctxPluginAnnotation.plugin();
            cc.setHandler(plugin,object2,ctxPluginAnnotation);
            handler = Plugin.getHandler((ObjectContext) object2, plugin);
        }
        catch(IncompatibleClassChangeError err) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + secSignature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if(handler == null) {
             result = Conversions.booleanObject(startActivityIfNeededDirect(object, intent,requestCode,cutPoint));
        } else {
             handler.invoke(0,object2,method,joinpoint$thisact.getArgs(),Plugin.getContext((ObjectContext) object2));
            Boolean shouldContinue = (Boolean)handler.invoke(1,object2,method,joinpoint$thisact.getArgs(),Plugin.getContext((ObjectContext) object2));
            if(shouldContinue.booleanValue()) {
                 result = Conversions.booleanObject(startActivityIfNeededDirect(object, intent,requestCode,cutPoint));
            }
            handler.invoke(2,object2,method,joinpoint$thisact.getArgs(),Plugin.getContext((ObjectContext) object2));
        }
        return result;
    }

	private static final boolean startActivityIfNeededWithBundleDirect(ActivityGroup aspectOf, Intent intent, int requestCode, Bundle bundle, JoinPoint joinPoint) {
		return aspectOf.ctx_startActivityIfNeeded(intent, requestCode, bundle);
	}
    
    /**
     * Same as startActivityIfNeededAdvice, with the options bundle. A declined call also yields
     * null.
     */
    private static final Object startActivityIfNeededWithBundleAdvice(ActivityGroup object, Intent intent, int requestCode, Bundle options, JoinPoint cutPoint,Plugin cc,AroundClosure closure,JoinPoint joinpoint$thisact) {
        Object result = null;
        Signature secSignature = joinpoint$thisact.getSignature();
        Method method;
        method = cc.getMethod(secSignature);
        CtxPluginAnnotation ctxPluginAnnotation;
        CtxInvocationHandler handler;
        Object object2 = joinpoint$thisact.getThis();
        try {
            ctxPluginAnnotation = cc.getAnnotation(secSignature);
            if(ctxPluginAnnotation == null) {
                return Conversions.booleanObject(startActivityIfNeededWithBundleDirect(object, intent,requestCode,options, cutPoint));
            }
            String plugin = ctxPluginAnnotation.plugin();
            cc.setHandler(plugin,object2,ctxPluginAnnotation);
            handler = Plugin.getHandler((ObjectContext) object2, plugin);
        }
        catch(IncompatibleClassChangeError err) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + secSignature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if(handler == null) {
             result = Conversions.booleanObject(startActivityIfNeededWithBundleDirect(object, intent,requestCode,options,cutPoint));
        } else {
             handler.invoke(0,object2,method,joinpoint$thisact.getArgs(),Plugin.getContext((ObjectContext) object2));
            Boolean shouldContinue = (Boolean)handler.invoke(1,object2,method,joinpoint$thisact.getArgs(),Plugin.getContext((ObjectContext) object2));
            if(shouldContinue.booleanValue()) {
                 result = Conversions.booleanObject(startActivityIfNeededWithBundleDirect(object, intent,requestCode,options,cutPoint));
            }
            handler.invoke(2,object2,method,joinpoint$thisact.getArgs(),Plugin.getContext((ObjectContext) object2));
        }
        return result;
    }
    
	private static final void startActivityDirect(ActivityGroup object, Intent intent, JoinPoint jp) {
		object.ctx_startActivity(intent);
	}

    // Starts the activity only when the application chooser resolves the intent.
    private static final Object startActivityCflowAdvice(ActivityGroup object, Intent intent, JoinPoint thisJoinPoint, StartActivityAspect sa, Intent originalIntent, AroundClosure aroundClosure, JoinPoint adviceJoinPoint) {
    	StartActivityAspect.cflowCounter.inc();
    	try {
    		Context context = (Context)adviceJoinPoint.getThis();
    		// A plain startActivity has no fragment, so null is passed as the fragment.
    		Intent resolveIntent = CtxApplicationChooser.intentResolver(context, null, originalIntent);
    		// If nothing resolves, no activity is started and nothing is post-processed. This
    		// differs from the fragment variant.
    		if (resolveIntent != null) {
    			// Unlike the fragment variant, this logs the resolved intent.
    			Log.i("MDX-Activity","startActivity: " + resolveIntent.toString());
    			Utils.setComponentNameStarted(resolveIntent.getComponent());
    			String packageName = context.getPackageName();
    			resolveIntent.putExtra("MDX-PackageName", packageName);
    			
    			startActivityDirect(object, resolveIntent, thisJoinPoint);
    		}
		}
		finally {
			StartActivityAspect.cflowCounter.dec();
		}
    	return null;
    }
    
    // Runs the resolving advice unless already inside its control flow.
    private static final void startActivityGuarded(ActivityGroup object, Intent intent, JoinPoint jp) {
    	// A valid counter means a resolving advice is already on the stack. The intent then starts
    	// directly instead of being resolved a second time.
    	if (StartActivityAspect.cflowCounter.isValid()) {
    		startActivityDirect(object, intent, jp);
    	} else {
    		// The same intent is passed as both the advised and the original intent. No closure is
    		// needed, because the advice body never uses it.
    		startActivityCflowAdvice(object, intent, jp, StartActivityAspect.aspectOf(), intent, null, jp);
    	}
    }
    
    /**
     * Phase protocol for startActivity. Every path that proceeds goes through
     * startActivityGuarded, so resolution still applies after the handler allows the call.
     */
    private static final Object startActivityPluginAdvice(ActivityGroup object, Intent intent, JoinPoint cutPoint,Plugin cc,AroundClosure closure,JoinPoint joinpoint$thisact) {
        Signature secSignature = joinpoint$thisact.getSignature();
        Method method;
        method = cc.getMethod(secSignature);
        CtxPluginAnnotation ctxPluginAnnotation;
        CtxInvocationHandler handler;
        Object object2 = joinpoint$thisact.getThis();
        try {
            ctxPluginAnnotation = cc.getAnnotation(secSignature);
            if(ctxPluginAnnotation == null) {
                startActivityGuarded(object, intent, cutPoint);
                return null;
            }
            String plugin = ctxPluginAnnotation.plugin();
            cc.setHandler(plugin,object2,ctxPluginAnnotation);
            handler = Plugin.getHandler((ObjectContext) object2, plugin);
        }
        catch(IncompatibleClassChangeError err) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + secSignature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if(handler == null) {
             startActivityGuarded(object, intent,cutPoint);
        } else {
             // Each phase fetches the join point arguments again, so all three phases see the same
             // argument array source.
             handler.invoke(0,object2,method,joinpoint$thisact.getArgs(),Plugin.getContext((ObjectContext) object2));
            Boolean shouldContinue = (Boolean)handler.invoke(1,object2,method,joinpoint$thisact.getArgs(),Plugin.getContext((ObjectContext) object2));
            if(shouldContinue.booleanValue()) {
                 startActivityGuarded(object, intent,cutPoint);
            }
            handler.invoke(2,object2,method,joinpoint$thisact.getArgs(),Plugin.getContext((ObjectContext) object2));
        }
        return null;
    }

	private static final void startActivityWithBundleDirect(ActivityGroup object, Intent intent, Bundle options, JoinPoint jp) {
		object.ctx_startActivity(intent, options);
	}
}
