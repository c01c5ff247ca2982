/*
 * Plugin is an aspect that wraps execution of @citrix.InterceptMethod methods in
 * CtxPluginAnnotation-annotated classes under draleVel, and execution of
 * draleVel.android.app.Application constructors, with a per-object handler. The around advice
 * reads the class's CtxPluginAnnotation and creates the handler named by its plugin() value by
 * reflection on first use. It stores that handler on the target through ObjectContext, then calls
 * it in three phases around the original code. Each target keeps its own lock object, handler and
 * context object as fields added to ObjectContext, and the interMethod routines read and write
 * handler and context only while holding that lock. A single aspect instance is built in the
 * static initializer and returned by aspectOf.
 */
package com.pelvaro.APIContainment.aspects;

import android.util.Log;

import citrix.CtxPluginAnnotation;

import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import com.pelvaro.APIContainment.helper.ObjectContext;

import java.lang.reflect.Method;

import org.aspectj.internal.lang.annotation.ajcDeclareParents;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.Signature;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.AroundClosure;

@Aspect
public class Plugin {
    /**
     * Set once by ajc$postClinit during class initialization. It stays null if that step fails,
     * which makes aspectOf throw and hasAspect return false.
     */
    public static Plugin ajc$perSingletonInstance = null;

    /**
     * The three getter dispatchers read the per-object lock, handler and context through accessors
     * on ObjectContext. The locked routines below use them.
     */
    public static Object ajc$interFieldGetDispatch$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock(ObjectContext objectContext) {
        return objectContext.ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock();
    }

    public static CtxInvocationHandler ajc$interFieldGetDispatch$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler(ObjectContext objectContext) {
        return objectContext.ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler();
    }

    public static Object ajc$interFieldGetDispatch$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj(ObjectContext objectContext) {
        return objectContext.ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj();
    }

    /**
     * Each ObjectContext gets its own fresh lock object, so synchronization is per target rather
     * than global. Handler and context start as null, and a null handler is the signal that makes
     * setHandler create one.
     */
    public static void ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock(ObjectContext objectContext) {
    	objectContext.ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock (new Object());
     }

    public static void ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler(ObjectContext objectContext) {
    	objectContext.ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler(null);
    }

    public static void ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj(ObjectContext objectContext) {
    	objectContext.ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj(null);
    }

    /**
     * The setter dispatchers write without locking. Callers that need a consistent view wrap them
     * in a synchronized block on ctxLock, as setContext and setHandler do.
     */
    public static void ajc$interFieldSetDispatch$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock(ObjectContext objectContext, Object obj) {
    	objectContext.ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock(obj);
    }

    public static void ajc$interFieldSetDispatch$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler(ObjectContext objectContext, CtxInvocationHandler objx) {
    	objectContext.ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler(objx);
    }

    public static void ajc$interFieldSetDispatch$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj(ObjectContext objectContext, Object obj) {
    	objectContext.ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj(obj);
    }

	// Sync routines -- lock on the mutex guarding context and handler
    public static Object ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(ObjectContext instance) {
        Object o;
        // Reading under ctxLock means a concurrent setContext on another thread is seen either
        // fully or not at all. The lock is released before the value is returned.
        synchronized (ajc$interFieldGetDispatch$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock(instance)) {
            o = ajc$interFieldGetDispatch$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj(instance);
        }
        return o;
    }

    /**
     * handlerName is accepted but never used, since each ObjectContext holds exactly one handler
     * field whatever the name.
     */
    public static CtxInvocationHandler ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(ObjectContext instance, String handlerName) {
        CtxInvocationHandler h;
        synchronized (ajc$interFieldGetDispatch$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock(instance)) {
            h = ajc$interFieldGetDispatch$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler(instance);
        }
        return h;
    }

    /**
     * Takes the same per-target lock as getContext, so readers never see a context half-written.
     */
    public static void ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$setContext(ObjectContext instance, Object ctx) {
        synchronized (ajc$interFieldGetDispatch$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock(instance)) {
            ajc$interFieldSetDispatch$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj(instance,ctx);
        }
    }

    /**
     * handlerName is ignored here as well, so a second call with a different name overwrites the
     * handler stored by the first.
     */
    public static void ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$setHandler(ObjectContext instance, String handlerName, CtxInvocationHandler h) {
        synchronized (ajc$interFieldGetDispatch$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock(instance)) {
            ajc$interFieldSetDispatch$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler(instance, h);
        }
    }

    // Dispatch routines -- forward to the ObjectContext implementation
    public static Object ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(ObjectContext instance) {
        // Forwards to the ObjectContext instance method. The around advice obtains context and
        // handler through these forwarders rather than by reading fields.
        return instance.getContext_2();
    }

    public static CtxInvocationHandler ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(ObjectContext instance, String handlerName) {
        return instance.getHandler(handlerName);
    }

    public static void ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$setContext(ObjectContext instance, Object ctx) {
    	instance.setContext(ctx);
    }

    public static void ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$setHandler(ObjectContext instance, String handlerName, CtxInvocationHandler h) {
        instance.setHandler(handlerName, h);
    }

    // Short names some wrappers use for the dispatch, lookup and field-init routines above.
    public static Object getContext(ObjectContext instance) {
        // Goes through the instance-method forwarders, unlike getObjectContextHandler below, which
        // calls the locked field read directly.
        return ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(instance);
    }

    public static CtxInvocationHandler getHandler(ObjectContext instance, String handlerName) {
        return ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(instance, handlerName);
    }

    public static CtxInvocationHandler getObjectContextHandler(ObjectContext instance, String handlerName) {
        // Skips the instance method on ObjectContext and reads the handler field under ctxLock.
        return ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(instance, handlerName);
    }

    public static void initCtxLock(ObjectContext instance) {
        // Must run before any locked routine on the same instance, because synchronizing on a null
        // lock throws NullPointerException.
        ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock(instance);
    }

    public static void initHandler(ObjectContext instance) {
        ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler(instance);
    }

    public static void initObj(ObjectContext instance) {
        ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj(instance);
    }

    private static void ajc$postClinit() {
        ajc$perSingletonInstance = new Plugin();
    }
	private static Throwable ajc$initFailureCause;

    static {
        // Any Throwable from creating the singleton is kept in ajc$initFailureCause instead of
        // failing class loading. It is later attached as the cause of the NoAspectBoundException
        // thrown by aspectOf.
        try {
            Plugin.ajc$postClinit();
        } catch (Throwable ajc$initFailureCause2) {
            ajc$initFailureCause = ajc$initFailureCause2;
        }
    }

    public static Plugin aspectOf() {
        Plugin plugin;
        if (ajc$perSingletonInstance != null) {
            plugin = ajc$perSingletonInstance;
        } else {
            throw new NoAspectBoundException("com_pelvaro_APIContainment_aspects_Plugin", ajc$initFailureCause);
        }
        return plugin;
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    /**
     * Makes each CtxPluginAnnotation type under draleVel implement ObjectContext. The casts of
     * target in the advice rely on this.
     */
    @ajcDeclareParents(isExtends = false, parentTypes = "com.pelvaro.APIContainment.helper.ObjectContext", targetTypePattern = "(@citrix.CtxPluginAnnotation draleVel..*)")
    void ajc$declare_parents_1() {}

    /**
     * Matches both kinds of join point that the around advice handles: annotated intercept methods
     * in annotated draleVel classes, and any Application constructor execution.
     */
    @Pointcut(argNames = "", value="(execution(@citrix.InterceptMethod * (@citrix.CtxPluginAnnotation draleVel..*).*(..)) || execution(draleVel.android.app.Application.new(..)))")
    void hook() {
    }
    
    /**
     * Every branch of the advice that lets the original code run goes through here. The closure's
     * return value becomes the advice result.
     */
    static Object proceedHook(AroundClosure ajc$aroundClosure) throws Throwable {
            Object[] objArr = {};
            return ajc$aroundClosure.run(objArr);
    }

    @Around(argNames = "ajc$aroundClosure", value="hook()")
    public Object ajc$around$com_pelvaro_APIContainment_aspects_Plugin$1$b7c83d64(AroundClosure ajc$aroundClosure, JoinPoint jp) throws Throwable {
    	Object result = null;
    	Signature signature = jp.getSignature();	
    	// A constructor execution has a constructor signature, not a MethodSignature. For the
    	// Application constructor join point, getMethod therefore returns null, and handlers
    	// receive a null Method.
    	Method method = getMethod(signature);
    	Object target = jp.getThis();	
    	try {
			// The annotation is looked up on the declaring class, not on the method. A class
			// without CtxPluginAnnotation takes the else branch and runs unchanged.
			CtxPluginAnnotation annotation = getAnnotation(signature);
	    	if (annotation != null) {
	    		String handlerName = annotation.plugin();
	    		// Creates the handler only on the first call for this target; later calls find one
	    		// already stored and leave it alone.
	    		setHandler(handlerName, target, annotation);
 				CtxInvocationHandler handler = ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, handlerName);
				// If handler creation failed (class missing, not instantiable, or not a
				// CtxInvocationHandler), setHandler leaves the field null. Each such call then
				// runs the original code without interception.
				if (handler == null) {
					result = proceedHook(ajc$aroundClosure);
				}
				else {
					// phase 0 runs before, phase 1 decides whether to proceed, phase 2 runs after
					handler.invoke(0, target, method, jp.getArgs(), ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
					// The context is fetched again for every phase, so a context set by an earlier
					// phase is visible to later ones. Phase 1's result is unboxed: false skips the
					// original code and leaves result null, and a null return throws
					// NullPointerException. Phase 2 runs whether or not the code proceeded, but
					// not if phase 0, phase 1 or the original code throws.
					if ((Boolean)handler.invoke(1, target, method, jp.getArgs(), ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target))) {
						result = proceedHook(ajc$aroundClosure);
					}
					handler.invoke(2, target, method, jp.getArgs(), ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
				}
	    	} else {
				result = proceedHook(ajc$aroundClosure);
	    	}
		} catch (IncompatibleClassChangeError e) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}

		// Stays null when phase 1 vetoed the call, and also for constructor join points.
		return result;
    }
    
    public CtxPluginAnnotation getAnnotation(Signature signature) {
		// Returns null when the declaring class carries no CtxPluginAnnotation.
		return (CtxPluginAnnotation)signature.getDeclaringType().getAnnotation(CtxPluginAnnotation.class);
    }

  	public Method getMethod(Signature signature) {
   		Method method = null;
   		// Any signature that is not a MethodSignature, such as a constructor execution, yields
   		// null.
   		if (signature instanceof MethodSignature)
   			method = ((MethodSignature)signature).getMethod();
   		return method;
    }
    
	public void setHandler(String handlerName, Object target, CtxPluginAnnotation annotation) {
		// Reads the field directly while holding ctxLock.
		synchronized (ajc$interFieldGetDispatch$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock((ObjectContext) target)) {
		// The null check and the creation both happen under the target's lock. When two threads
		// reach the same fresh target together, only one creates a handler, and the other then
		// finds it stored.
		if (ajc$interFieldGetDispatch$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler((ObjectContext) target) == null) {
			
		    Log.d("plugin", "Initialization");
			
			try {
				// handlerName must be a fully qualified class name with an accessible no-arg
				// constructor. Any failure, including the cast to CtxInvocationHandler, is printed
				// and leaves the handler null, so creation is attempted again on the next
				// intercepted call.
				Object handler = Class.forName(handlerName).newInstance();
				ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$setHandler((ObjectContext) target, handlerName, (CtxInvocationHandler) handler);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		}
	}

}
