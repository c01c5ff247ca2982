package draleVel.android.app;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.transition.Scene;
import android.transition.TransitionManager;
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

/**
 * Each advice method below has the same shape. It looks up the annotation for the intercepted
 * signature and resolves a handler by its plugin name. It then runs the getter either directly or
 * between handler phases 0, 1 and 2.
 */
@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public
class TabActivity extends android.app.TabActivity implements ObjectContext{
	public CtxInvocationHandler handler;

	/**
	 * Called only from the advice below, on _this. The handler phases receive ths from the join
	 * point instead.
	 */
	static private
	final int changingConfigurationsBody (TabActivity _this, JoinPoint thisJoinPoint)
	{
		return _this.ctx_getChangingConfigurations();
	}

	// The handler is called three times; only its second answer decides whether the original call runs.
	static private
	final Object changingConfigurationsAdvice (TabActivity _this, JoinPoint thisJoinPoint, Plugin plugin, AroundClosure _aroundClosure, JoinPoint $joinPoint)
	{
		Object result = null;
		Signature sig = $joinPoint.getSignature();
		Method m = plugin.getMethod(sig);
		Object ths = $joinPoint.getThis();
		CtxInvocationHandler ctx_handler;
		try {
			CtxPluginAnnotation cpa = plugin.getAnnotation(sig);
			// A signature with no CtxPluginAnnotation returns early, before any handler is set or
			// called.
			if(cpa==null) {
				// The advice returns Object, so the int from the body is boxed through
				// Conversions.intObject. Both int paths in this method do the same.
				return Conversions.intObject(changingConfigurationsBody(_this, thisJoinPoint));
			}
			String pName = cpa.plugin();
			plugin.setHandler(pName, ths, cpa);
			// getHandler is asked only after setHandler has been given the same plugin name and
			// this object. A null answer sends the call down the plain path below.
			ctx_handler = ((ObjectContext)ths).getHandler(pName);
		} catch (IncompatibleClassChangeError ichange) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			throw new IncompatibleClassChangeError ("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		// With no handler the getter runs once with no phases. This matches the unannotated path,
		// except that setHandler has already been called.
		if (ctx_handler == null) {
			result = Conversions.intObject(changingConfigurationsBody(_this, thisJoinPoint));
		} else {
			// Phase 0's return value is discarded. It gets the same method, arguments and context
			// as phases 1 and 2.
			ctx_handler.invoke(0, ths, m, $joinPoint.getArgs(), ((ObjectContext)ths).getContext());
			// The answer is cast to Boolean and unboxed, so a null answer throws
			// NullPointerException. A false answer leaves result null, and the caller then gets
			// null instead of the getter's value.
			if ((Boolean) ctx_handler.invoke(1, ths, m, $joinPoint.getArgs(), ((ObjectContext)ths).getContext())) {
				result = Conversions.intObject(changingConfigurationsBody(_this, thisJoinPoint));
			}
			// Phase 2 runs whether or not the getter ran. It is skipped when phase 0, phase 1 or
			// the getter throws, because nothing here is in a finally block.
			ctx_handler.invoke(2, ths, m, $joinPoint.getArgs(), ((ObjectContext)ths).getContext());
		}
		return result;
	}

	/**
	 * Same flow as changingConfigurationsAdvice, but callingActivityBody's value is returned as it
	 * is, with no boxing.
	 */
	static private
	final Object callingActivityAdvice (TabActivity _this, JoinPoint thisJoinPoint, Plugin plugin, AroundClosure _aroundClosure, JoinPoint $joinPoint)
	{
		Object result = null;
		Signature sig = $joinPoint.getSignature();
		Method m = plugin.getMethod(sig);
		Object ths = $joinPoint.getThis();
		CtxInvocationHandler ctx_handler;
		try {
			CtxPluginAnnotation cpa = plugin.getAnnotation(sig);
			if(cpa==null) {
				return callingActivityBody(_this, thisJoinPoint);
			}
			String pName = cpa.plugin();
			plugin.setHandler(pName, ths, cpa);
			ctx_handler = ((ObjectContext)ths).getHandler(pName);
		} catch (IncompatibleClassChangeError ichange) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			throw new IncompatibleClassChangeError ("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (ctx_handler == null) {
			result = callingActivityBody(_this, thisJoinPoint);
		} else {
			ctx_handler.invoke(0, ths, m, $joinPoint.getArgs(), ((ObjectContext)ths).getContext());
			if ((Boolean) ctx_handler.invoke(1, ths, m, $joinPoint.getArgs(), ((ObjectContext)ths).getContext())) {
				result = callingActivityBody(_this, thisJoinPoint);
			}
			ctx_handler.invoke(2, ths, m, $joinPoint.getArgs(), ((ObjectContext)ths).getContext());
		}
		return result;
	}

	/**
	 * From here on each Body and Advice pair repeats the same flow with a different getter. A
	 * change to the phase handling has to be made in every copy.
	 */
	static private
	final String callingPackageBody (TabActivity _this, JoinPoint thisJoinPoint)
	{
		return _this.ctx_getCallingPackage();
	}

	static private
	final Object callingPackageAdvice (TabActivity _this, JoinPoint thisJoinPoint, Plugin plugin, AroundClosure _aroundClosure, JoinPoint $joinPoint)
	{
		Object result = null;
		Signature sig = $joinPoint.getSignature();
		Method m = plugin.getMethod(sig);
		Object ths = $joinPoint.getThis();
		CtxInvocationHandler ctx_handler;
		try {
			CtxPluginAnnotation cpa = plugin.getAnnotation(sig);
			if(cpa==null) {
				return callingPackageBody(_this, thisJoinPoint);
			}
			String pName = cpa.plugin();
			plugin.setHandler(pName, ths, cpa);
			ctx_handler = ((ObjectContext)ths).getHandler(pName);
		} catch (IncompatibleClassChangeError ichange) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			throw new IncompatibleClassChangeError ("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (ctx_handler == null) {
			result = callingPackageBody(_this, thisJoinPoint);
		} else {
			ctx_handler.invoke(0, ths, m, $joinPoint.getArgs(), ((ObjectContext)ths).getContext());
			if ((Boolean) ctx_handler.invoke(1, ths, m, $joinPoint.getArgs(), ((ObjectContext)ths).getContext())) {
				result = callingPackageBody(_this, thisJoinPoint);
			}
			ctx_handler.invoke(2, ths, m, $joinPoint.getArgs(), ((ObjectContext)ths).getContext());
		}
		return result;
	}

	static private
	final ComponentName componentNameBody (TabActivity _this, JoinPoint thisJoinPoint)
	{
		return _this.ctx_getComponentName();
	}

	static private
	final Object componentNameAdvice (TabActivity _this, JoinPoint thisJoinPoint, Plugin plugin, AroundClosure _aroundClosure, JoinPoint $joinPoint)
	{
		Object result = null;
		Signature sig = $joinPoint.getSignature();
		Method m = plugin.getMethod(sig);
		Object ths = $joinPoint.getThis();
		CtxInvocationHandler ctx_handler;
		try {
			CtxPluginAnnotation cpa = plugin.getAnnotation(sig);
			if(cpa==null) {
				return componentNameBody(_this, thisJoinPoint);
			}
			String pName = cpa.plugin();
			plugin.setHandler(pName, ths, cpa);
			ctx_handler = ((ObjectContext)ths).getHandler(pName);
		} catch (IncompatibleClassChangeError ichange) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			throw new IncompatibleClassChangeError ("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (ctx_handler == null) {
			result = componentNameBody(_this, thisJoinPoint);
		} else {
			ctx_handler.invoke(0, ths, m, $joinPoint.getArgs(), ((ObjectContext)ths).getContext());
			if ((Boolean) ctx_handler.invoke(1, ths, m, $joinPoint.getArgs(), ((ObjectContext)ths).getContext())) {
				result = componentNameBody(_this, thisJoinPoint);
			}
			ctx_handler.invoke(2, ths, m, $joinPoint.getArgs(), ((ObjectContext)ths).getContext());
		}
		return result;
	}

	static private
	final ContentResolver contentResolverBody (TabActivity _this, JoinPoint thisJoinPoint)
	{
		return _this.ctx_getContentResolver();
	}

	static private
	final Object contentResolverAdvice (TabActivity _this, JoinPoint thisJoinPoint, Plugin plugin, AroundClosure _aroundClosure, JoinPoint $joinPoint)
	{
		Object result = null;
		Signature sig = $joinPoint.getSignature();
		Method m = plugin.getMethod(sig);
		Object ths = $joinPoint.getThis();
		CtxInvocationHandler ctx_handler;
		try {
			CtxPluginAnnotation cpa = plugin.getAnnotation(sig);
			if(cpa==null) {
				return contentResolverBody(_this, thisJoinPoint);
			}
			String pName = cpa.plugin();
			plugin.setHandler(pName, ths, cpa);
			ctx_handler = ((ObjectContext)ths).getHandler(pName);
		} catch (IncompatibleClassChangeError ichange) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			throw new IncompatibleClassChangeError ("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (ctx_handler == null) {
			result = contentResolverBody(_this, thisJoinPoint);
		} else {
			ctx_handler.invoke(0, ths, m, $joinPoint.getArgs(), ((ObjectContext)ths).getContext());
			if ((Boolean) ctx_handler.invoke(1, ths, m, $joinPoint.getArgs(), ((ObjectContext)ths).getContext())) {
				result = contentResolverBody(_this, thisJoinPoint);
			}
			ctx_handler.invoke(2, ths, m, $joinPoint.getArgs(), ((ObjectContext)ths).getContext());
		}
		return result;
	}

	static private
	final ClassLoader classLoaderBody (TabActivity _this, JoinPoint thisJoinPoint)
	{
		return _this.ctx_getClassLoader();
	}

	static private
	final Object classLoaderAdvice (TabActivity _this, JoinPoint thisJoinPoint, Plugin plugin, AroundClosure _aroundClosure, JoinPoint $joinPoint)
	{
		Object result = null;
		Signature sig = $joinPoint.getSignature();
		Method m = plugin.getMethod(sig);
		Object ths = $joinPoint.getThis();
		CtxInvocationHandler ctx_handler;
		try {
			CtxPluginAnnotation cpa = plugin.getAnnotation(sig);
			if(cpa==null) {
				return classLoaderBody(_this, thisJoinPoint);
			}
			String pName = cpa.plugin();
			plugin.setHandler(pName, ths, cpa);
			ctx_handler = ((ObjectContext)ths).getHandler(pName);
		} catch (IncompatibleClassChangeError ichange) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			throw new IncompatibleClassChangeError ("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (ctx_handler == null) {
			result = classLoaderBody(_this, thisJoinPoint);
		} else {
			ctx_handler.invoke(0, ths, m, $joinPoint.getArgs(), ((ObjectContext)ths).getContext());
			if ((Boolean) ctx_handler.invoke(1, ths, m, $joinPoint.getArgs(), ((ObjectContext)ths).getContext())) {
				result = classLoaderBody(_this, thisJoinPoint);
			}
			ctx_handler.invoke(2, ths, m, $joinPoint.getArgs(), ((ObjectContext)ths).getContext());
		}
		return result;
	}

	static private
	final File codeCacheDirBody (TabActivity _this, JoinPoint thisJoinPoint)
	{
		return _this.ctx_getCodeCacheDir();
	}

	static private
	final Object codeCacheDirAdvice (TabActivity _this, JoinPoint thisJoinPoint, Plugin plugin, AroundClosure _aroundClosure, JoinPoint $joinPoint)
	{
		Object result = null;
		Signature sig = $joinPoint.getSignature();
		Method m = plugin.getMethod(sig);
		Object ths = $joinPoint.getThis();
		CtxInvocationHandler ctx_handler;
		try {
			CtxPluginAnnotation cpa = plugin.getAnnotation(sig);
			if(cpa==null) {
				return codeCacheDirBody(_this, thisJoinPoint);
			}
			String pName = cpa.plugin();
			plugin.setHandler(pName, ths, cpa);
			ctx_handler = ((ObjectContext)ths).getHandler(pName);
		} catch (IncompatibleClassChangeError ichange) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			throw new IncompatibleClassChangeError ("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (ctx_handler == null) {
			result = codeCacheDirBody(_this, thisJoinPoint);
		} else {
			ctx_handler.invoke(0, ths, m, $joinPoint.getArgs(), ((ObjectContext)ths).getContext());
			if ((Boolean) ctx_handler.invoke(1, ths, m, $joinPoint.getArgs(), ((ObjectContext)ths).getContext())) {
				result = codeCacheDirBody(_this, thisJoinPoint);
			}
			ctx_handler.invoke(2, ths, m, $joinPoint.getArgs(), ((ObjectContext)ths).getContext());
		}
		return result;
	}

	static private
	final Scene contentSceneBody (TabActivity _this, JoinPoint thisJoinPoint)
	{
		return _this.ctx_getContentScene();
	}

	static private
	final Object contentSceneAdvice (TabActivity _this, JoinPoint thisJoinPoint, Plugin plugin, AroundClosure _aroundClosure, JoinPoint $joinPoint)
	{
		Object result = null;
		Signature sig = $joinPoint.getSignature();
		Method m = plugin.getMethod(sig);
		Object ths = $joinPoint.getThis();
		CtxInvocationHandler ctx_handler;
		try {
			CtxPluginAnnotation cpa = plugin.getAnnotation(sig);
			if(cpa==null) {
				return contentSceneBody(_this, thisJoinPoint);
			}
			String pName = cpa.plugin();
			plugin.setHandler(pName, ths, cpa);
			ctx_handler = ((ObjectContext)ths).getHandler(pName);
		} catch (IncompatibleClassChangeError ichange) {
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			throw new IncompatibleClassChangeError ("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (ctx_handler == null) {
			result = contentSceneBody(_this, thisJoinPoint);
		} else {
			ctx_handler.invoke(0, ths, m, $joinPoint.getArgs(), ((ObjectContext)ths).getContext());
			if ((Boolean) ctx_handler.invoke(1, ths, m, $joinPoint.getArgs(), ((ObjectContext)ths).getContext())) {
				result = contentSceneBody(_this, thisJoinPoint);
			}
			ctx_handler.invoke(2, ths, m, $joinPoint.getArgs(), ((ObjectContext)ths).getContext());
		}
		return result;
	}

	static private
	final TransitionManager contentTransitionManagerBody (TabActivity _this, JoinPoint thisJoinPoint)
	{
		return _this.ctx_getContentTransitionManager();
	}
}
