package draleVel.android.app;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.util.Log;

import citrix.CtxPluginAnnotation;
import com.pelvaro.APIContainment.aspects.Plugin;
import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import com.pelvaro.APIContainment.helper.ObjectContext;

import java.io.File;
import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/*
 * Advice and body methods that route context getters of an activity group
 * through the plugin handler. The handler is invoked with phase 0 before the
 * call, with phase 1 to decide whether the original method runs, and with
 * phase 2 after it.
 */
@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class ActivityGroup extends android.app.ActivityGroup implements ObjectContext {

	public CtxInvocationHandler handler;

	/**
	 * Around advice for getBaseContext. The signature, target object and arguments all come from
	 * thisJoinPoint1, while the original body gets thisJoinPoint. The result is returned as
	 * Object, so the getter's value passes through boxed or as is.
	 */
	private static final Object getBaseContext_aroundBody417$advice(ActivityGroup group, JoinPoint thisJoinPoint, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint1) {
		// Stays null when phase 1 vetoes the call, so the caller then receives null instead of the
		// base context.
		Object result = null;
		Signature method = thisJoinPoint1.getSignature();
		Method theMethod = plugin.getMethod(method);
		Object theThis = thisJoinPoint1.getThis();
		CtxInvocationHandler pluginHandler;
		try {
		CtxPluginAnnotation annotation = plugin.getAnnotation(method);
        // A method without CtxPluginAnnotation runs the original body directly, and the handler is
        // not invoked in any phase.
        if (annotation == null){
            return getBaseContext_aroundBody416(group,thisJoinPoint); //run normal method
        }
        String pluginName = annotation.plugin();
		// setHandler must come before getHandler so that the lookup by plugin name finds a handler
		// registered for this object.
		plugin.setHandler (pluginName, theThis, annotation);
		// theThis is cast to ObjectContext. This class implements it, but a join point whose this
		// is some other type would throw ClassCastException here.
		pluginHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) theThis, pluginName);
		} catch (IncompatibleClassChangeError e){
			Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + method);
			// The error is logged with the signature and rethrown as a new error, so the getter
			// fails rather than falling back to the original body.
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		// With no handler for this plugin name, the original body runs directly and none of the
		// three phases are invoked.
		if (pluginHandler != null){
			// The value returned by phase 0 is ignored. Arguments and context are fetched again
			// for every phase.
			pluginHandler.invoke(0, theThis, theMethod, thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) theThis));
			// Phase 1 must return a Boolean. A null return throws NullPointerException, and any
			// other type throws ClassCastException before the body can run.
			if (((Boolean)pluginHandler.invoke(1, theThis, theMethod, thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) theThis))).booleanValue()){
				result = getBaseContext_aroundBody416(group,thisJoinPoint);
			}
			// Phase 2 runs whether or not the body ran. It is skipped if phase 0, phase 1 or the
			// body throws, because nothing here catches those.
			pluginHandler.invoke(2, theThis, theMethod, thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) theThis));
		} else {
			return getBaseContext_aroundBody416(group,thisJoinPoint);
		}
		return result;
	}

	/**
	 * Original body for getCacheDir. It delegates to ctx_getCacheDir rather than the public
	 * getter, and the join point is not used.
	 */
	private static final File getCacheDir_aroundBody464(ActivityGroup group, JoinPoint thisJoinPoint) {
		return group.ctx_getCacheDir();
	}

	/**
	 * Around advice for getCacheDir, with the same phase order and fallbacks as the getBaseContext
	 * advice.
	 */
	private static final Object getCacheDir_aroundBody465$advice(ActivityGroup group, JoinPoint thisJoinPoint, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint1) {
		// Null is returned as the directory when phase 1 returns false.
		Object result = null;
		Signature method = thisJoinPoint1.getSignature();
		Method theMethod = plugin.getMethod(method);
		Object theThis = thisJoinPoint1.getThis();
		CtxInvocationHandler pluginHandler;
		try {
		CtxPluginAnnotation annotation = plugin.getAnnotation(method);
        if (annotation == null){
            return getCacheDir_aroundBody464(group,thisJoinPoint); //run normal method
        }
        String pluginName = annotation.plugin();
		plugin.setHandler (pluginName, theThis, annotation);
		pluginHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) theThis, pluginName);
		} catch (IncompatibleClassChangeError e){
			Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + method);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (pluginHandler != null){
			pluginHandler.invoke(0, theThis, theMethod, thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) theThis));
			if (((Boolean)pluginHandler.invoke(1, theThis, theMethod, thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) theThis))).booleanValue()){
				result = getCacheDir_aroundBody464(group,thisJoinPoint);
			}
			pluginHandler.invoke(2, theThis, theMethod, thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) theThis));
		} else {
			return getCacheDir_aroundBody464(group,thisJoinPoint);
		}
		return result;
	}

	/**
	 * Original body for getCallingActivity, delegating to ctx_getCallingActivity.
	 */
	private static final ComponentName getCallingActivity_aroundBody290(ActivityGroup group, JoinPoint thisJoinPoint) {
		return group.ctx_getCallingActivity();
	}

	/**
	 * Around advice for getCallingActivity, following the same annotation, handler and phase
	 * sequence.
	 */
	private static final Object getCallingActivity_aroundBody291$advice(ActivityGroup group, JoinPoint thisJoinPoint, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint1) {
		// Null is returned as the calling component when phase 1 returns false.
		Object result = null;
		Signature method = thisJoinPoint1.getSignature();
		Method theMethod = plugin.getMethod(method);
		Object theThis = thisJoinPoint1.getThis();
		CtxInvocationHandler pluginHandler;
		try {
		CtxPluginAnnotation annotation = plugin.getAnnotation(method);
        if (annotation == null){
            return getCallingActivity_aroundBody290(group,thisJoinPoint); //run normal method
        }
        String pluginName = annotation.plugin();
		plugin.setHandler (pluginName, theThis, annotation);
		pluginHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) theThis, pluginName);
		} catch (IncompatibleClassChangeError e){
			Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + method);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (pluginHandler != null){
			pluginHandler.invoke(0, theThis, theMethod, thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) theThis));
			if (((Boolean)pluginHandler.invoke(1, theThis, theMethod, thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) theThis))).booleanValue()){
				result = getCallingActivity_aroundBody290(group,thisJoinPoint);
			}
			pluginHandler.invoke(2, theThis, theMethod, thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) theThis));
		} else {
			return getCallingActivity_aroundBody290(group,thisJoinPoint);
		}
		return result;
	}

	/**
	 * Original body for getCallingPackage, delegating to ctx_getCallingPackage.
	 */
	private static final String getCallingPackage_aroundBody288(ActivityGroup group, JoinPoint thisJoinPoint) {
		return group.ctx_getCallingPackage();
	}

	/**
	 * Around advice for getCallingPackage, with the same sequence. A vetoed call yields null.
	 */
	private static final Object getCallingPackage_aroundBody289$advice(ActivityGroup group, JoinPoint thisJoinPoint, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint1) {
		Object result = null;
		Signature method = thisJoinPoint1.getSignature();
		Method theMethod = plugin.getMethod(method);
		Object theThis = thisJoinPoint1.getThis();
		CtxInvocationHandler pluginHandler;
		try {
		CtxPluginAnnotation annotation = plugin.getAnnotation(method);
        if (annotation == null){
            return getCallingPackage_aroundBody288(group,thisJoinPoint); //run normal method
        }
        String pluginName = annotation.plugin();
		plugin.setHandler (pluginName, theThis, annotation);
		pluginHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) theThis, pluginName);
		} catch (IncompatibleClassChangeError e){
			Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + method);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (pluginHandler != null){
			pluginHandler.invoke(0, theThis, theMethod, thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) theThis));
			if (((Boolean)pluginHandler.invoke(1, theThis, theMethod, thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) theThis))).booleanValue()){
				result = getCallingPackage_aroundBody288(group,thisJoinPoint);
			}
			pluginHandler.invoke(2, theThis, theMethod, thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) theThis));
		} else {
			return getCallingPackage_aroundBody288(group,thisJoinPoint);
		}
		return result;
	}

	/**
	 * Original body for getChangingConfigurations. It returns a primitive int, which the advice
	 * has to box.
	 */
	private static final int getChangingConfigurations_aroundBody74(ActivityGroup group, JoinPoint thisJoinPoint) {
		return group.ctx_getChangingConfigurations();
	}

	/**
	 * Around advice for getChangingConfigurations. Every path that runs the body boxes the int, so
	 * the result fits the Object return type.
	 */
	private static final Object getChangingConfigurations_aroundBody75$advice(ActivityGroup group, JoinPoint thisJoinPoint, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint1) {
		// Unlike the boxed paths, a veto from phase 1 leaves this null rather than a boxed zero.
		Object result = null;
		Signature method = thisJoinPoint1.getSignature();
		Method theMethod = plugin.getMethod(method);
		Object theThis = thisJoinPoint1.getThis();
		CtxInvocationHandler pluginHandler;
		try {
		CtxPluginAnnotation annotation = plugin.getAnnotation(method);
        if (annotation == null){
            // Conversions.intObject boxes the int, for example 0 becomes Integer 0.
            return Conversions.intObject(getChangingConfigurations_aroundBody74(group,thisJoinPoint)); //run normal method
        }
        String pluginName = annotation.plugin();
		plugin.setHandler (pluginName, theThis, annotation);
		pluginHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) theThis, pluginName);
		} catch (IncompatibleClassChangeError e){
			Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + method);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (pluginHandler != null){
			pluginHandler.invoke(0, theThis, theMethod, thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) theThis));
			if (((Boolean)pluginHandler.invoke(1, theThis, theMethod, thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) theThis))).booleanValue()){
				// The body's value is boxed here too, so phase 2 runs after the value has already
				// been converted.
				result = Conversions.intObject(getChangingConfigurations_aroundBody74(group,thisJoinPoint));
			}
			pluginHandler.invoke(2, theThis, theMethod, thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) theThis));
		} else {
			return Conversions.intObject(getChangingConfigurations_aroundBody74(group,thisJoinPoint));
		}
		return result;
	}

	/**
	 * Original body for getClassLoader, delegating to ctx_getClassLoader.
	 */
	private static final ClassLoader getClassLoader_aroundBody430(ActivityGroup group, JoinPoint thisJoinPoint) {
		return group.ctx_getClassLoader();
	}

	/**
	 * Around advice for getClassLoader, with the same sequence. A vetoed call returns null instead
	 * of a class loader.
	 */
	private static final Object getClassLoader_aroundBody431$advice(ActivityGroup group, JoinPoint thisJoinPoint, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint1) {
		Object result = null;
		Signature method = thisJoinPoint1.getSignature();
		Method theMethod = plugin.getMethod(method);
		Object theThis = thisJoinPoint1.getThis();
		CtxInvocationHandler pluginHandler;
		try {
		CtxPluginAnnotation annotation = plugin.getAnnotation(method);
        if (annotation == null){
            return getClassLoader_aroundBody430(group,thisJoinPoint); //run normal method
        }
        String pluginName = annotation.plugin();
		plugin.setHandler (pluginName, theThis, annotation);
		pluginHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) theThis, pluginName);
		} catch (IncompatibleClassChangeError e){
			Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + method);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (pluginHandler != null){
			pluginHandler.invoke(0, theThis, theMethod, thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) theThis));
			if (((Boolean)pluginHandler.invoke(1, theThis, theMethod, thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) theThis))).booleanValue()){
				result = getClassLoader_aroundBody430(group,thisJoinPoint);
			}
			pluginHandler.invoke(2, theThis, theMethod, thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) theThis));
		} else {
			return getClassLoader_aroundBody430(group,thisJoinPoint);
		}
		return result;
	}

	/**
	 * Original body for getCodeCacheDir, delegating to ctx_getCodeCacheDir.
	 */
	private static final File getCodeCacheDir_aroundBody466(ActivityGroup group, JoinPoint thisJoinPoint) {
		return group.ctx_getCodeCacheDir();
	}

	/**
	 * Around advice for getCodeCacheDir, with the same sequence. A vetoed call returns null
	 * instead of a directory.
	 */
	private static final Object getCodeCacheDir_aroundBody467$advice(ActivityGroup group, JoinPoint thisJoinPoint, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint1) {
		Object result = null;
		Signature method = thisJoinPoint1.getSignature();
		Method theMethod = plugin.getMethod(method);
		Object theThis = thisJoinPoint1.getThis();
		CtxInvocationHandler pluginHandler;
		try {
		CtxPluginAnnotation annotation = plugin.getAnnotation(method);
        if (annotation == null){
            return getCodeCacheDir_aroundBody466(group,thisJoinPoint); //run normal method
        }
        String pluginName = annotation.plugin();
		plugin.setHandler (pluginName, theThis, annotation);
		pluginHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) theThis, pluginName);
		} catch (IncompatibleClassChangeError e){
			Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + method);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (pluginHandler != null){
			pluginHandler.invoke(0, theThis, theMethod, thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) theThis));
			if (((Boolean)pluginHandler.invoke(1, theThis, theMethod, thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) theThis))).booleanValue()){
				result = getCodeCacheDir_aroundBody466(group,thisJoinPoint);
			}
			pluginHandler.invoke(2, theThis, theMethod, thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) theThis));
		} else {
			return getCodeCacheDir_aroundBody466(group,thisJoinPoint);
		}
		return result;
	}

	/**
	 * Original body for getComponentName, delegating to ctx_getComponentName.
	 */
	private static final ComponentName getComponentName_aroundBody336(ActivityGroup group, JoinPoint thisJoinPoint) {
		return group.ctx_getComponentName();
	}

	/**
	 * Around advice for getComponentName, with the same sequence. A vetoed call returns null
	 * instead of a component name.
	 */
	private static final Object getComponentName_aroundBody337$advice(ActivityGroup group, JoinPoint thisJoinPoint, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint1) {
		Object result = null;
		Signature method = thisJoinPoint1.getSignature();
		Method theMethod = plugin.getMethod(method);
		Object theThis = thisJoinPoint1.getThis();
		CtxInvocationHandler pluginHandler;
		try {
		CtxPluginAnnotation annotation = plugin.getAnnotation(method);
        if (annotation == null){
            return getComponentName_aroundBody336(group,thisJoinPoint); //run normal method
        }
        String pluginName = annotation.plugin();
		plugin.setHandler (pluginName, theThis, annotation);
		pluginHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) theThis, pluginName);
		} catch (IncompatibleClassChangeError e){
			Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + method);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (pluginHandler != null){
			pluginHandler.invoke(0, theThis, theMethod, thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) theThis));
			if (((Boolean)pluginHandler.invoke(1, theThis, theMethod, thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) theThis))).booleanValue()){
				result = getComponentName_aroundBody336(group,thisJoinPoint);
			}
			pluginHandler.invoke(2, theThis, theMethod, thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) theThis));
		} else {
			return getComponentName_aroundBody336(group,thisJoinPoint);
		}
		return result;
	}

	/**
	 * Original body for getContentResolver, delegating to ctx_getContentResolver.
	 */
	private static final ContentResolver getContentResolver_aroundBody422(ActivityGroup group, JoinPoint thisJoinPoint) {
		return group.ctx_getContentResolver();
	}

}
