package draleVel.android.app;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.util.Log;
import android.view.MenuInflater;

import citrix.CtxPluginAnnotation;
import com.pelvaro.APIContainment.aspects.Plugin;
import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import com.pelvaro.APIContainment.helper.ObjectContext;

import java.io.File;
import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * The annotation names the plugin type that the advice methods read per signature through
 * plugin.getAnnotation. ObjectContext is implemented so that getThis() can be cast for the
 * getHandler and getContext lookups.
 */
@CtxPluginAnnotation(plugin="com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class TabActivity extends android.app.TabActivity implements ObjectContext{
 
	/**
	 * The advice methods in this class never read this field. They look up the handler through
	 * Plugin by plugin type.
	 */
	public CtxInvocationHandler  handler;
	 
	// Runs the plugin handler around the original call: phase 0 before it, phase 1 decides
	// whether the original runs, phase 2 after it.
	 private static final Object getLoaderManagerAdvice(TabActivity activity, JoinPoint thisJoinPointStaticPart,final Plugin plugin, final AroundClosure closure, JoinPoint thisJoinPoint1) {
		Object value = null;
		CtxInvocationHandler hander=null;
		Signature sig=thisJoinPoint1.getSignature();
		 // The Method is resolved before the annotation check. The same instance is passed to all
		 // three handler phases.
		 Method method=plugin.getMethod(sig);
		 Object object=thisJoinPoint1.getThis();
		 try
		 {
			 
			 // With no annotation on the signature, the original call runs directly. No handler is
			 // registered and no phase runs.
			 CtxPluginAnnotation anno=plugin.getAnnotation(sig);
			 if (anno==null)
			 {
				 value= getLoaderManagerBody(activity,
							thisJoinPointStaticPart);
				 return value;
			 } 
			 String type=anno.plugin();
			 // The handler must be registered under this type before getHandler is called.
			 // getHandler looks it up by the same type string.
			 plugin.setHandler(type,object,anno);
			hander=Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) object, type);
		 }
		 catch (java.lang.IncompatibleClassChangeError error)
		 {
			 // Only the signature reaches the log. The new error carries a fixed message and does
			 // not chain the caught error.
			 Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			 throw new java.lang.IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		 }
             // An annotated method with no handler for its type still runs the original call, and
             // every phase is skipped.
             if (hander==null)
             {
            	 value= getLoaderManagerBody(activity,
 							thisJoinPointStaticPart); 
 			 return value;
             }
           
             // Each phase gets its own getArgs() and getContext() call, so a phase sees the
             // context as it stands at that moment.
             hander.invoke(0, object, method, thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object));
             // Phase 1 must return a Boolean. A null result fails on unboxing, and a non-Boolean
             // result fails on the cast, before the original call or phase 2 runs.
             boolean use=(Boolean)hander.invoke(1, object, method,thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object));
             // When phase 1 declines, value stays null. Phase 2 still runs, and the caller
             // receives null in place of a LoaderManager.
             if (use)
             {
            	 value= getLoaderManagerBody(activity,
 							thisJoinPointStaticPart);
            	 
             }
             // No finally block surrounds the body, so phase 2 runs only if the original call
             // returned normally.
             hander.invoke(2, object, method,thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object)); 
			return value; 
	}
	 
	/**
	 * All three paths of getLocalClassNameAdvice that run the call come through here: no
	 * annotation, no handler, and phase 1 true. A change here affects all of them.
	 */
	private static final String getLocalClassNameBody(TabActivity activity, JoinPoint point) {
		return activity.ctx_getLocalClassName();
	}

	/**
	 * Follows the same three-phase flow as getLoaderManagerAdvice. The result is returned as
	 * Object, so a declined phase 1 gives the caller a null class name.
	 */
	private static final  Object getLocalClassNameAdvice(TabActivity activity,JoinPoint thisJoinPointStaticPart,final Plugin plugin, final AroundClosure closure, JoinPoint thisJoinPoint1) {
		Object value = null;
		CtxInvocationHandler hander=null;
		Signature sig=thisJoinPoint1.getSignature();
		 Method method=plugin.getMethod(sig);
		 Object object=thisJoinPoint1.getThis();
		 try
		 {
			 
			 CtxPluginAnnotation anno=plugin.getAnnotation(sig);
			 if (anno==null)
			 {
				 value= getLocalClassNameBody(activity,
							thisJoinPointStaticPart);
				 return value;
			 } 
			 String type=anno.plugin();
			 plugin.setHandler(type,object,anno);
			hander=Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) object, type);
		 }
		 catch (java.lang.IncompatibleClassChangeError error)
		 {
			 Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			 throw new java.lang.IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		 }
             if (hander==null)
             {
            	 value= getLocalClassNameBody(activity,thisJoinPointStaticPart); 
 			 return value;
             }
           
             hander.invoke(0, object, method, thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object));
             // A null or non-Boolean result here throws before getLocalClassName runs.
             boolean use=(Boolean)hander.invoke(1, object, method,thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object));
             if (use)
             {
            	 value= getLocalClassNameBody(activity,thisJoinPointStaticPart);
            	 
             }
             hander.invoke(2, object, method,thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object)); 
			return value; 
	}
	 
	/**
	 * Every path of getMainLooperAdvice that runs the call goes through this method.
	 */
	private static final Looper getMainLooperBody(TabActivity activity, JoinPoint point) {
		return activity.ctx_getMainLooper();
	}

	/**
	 * Follows the same flow as getLoaderManagerAdvice. If phase 1 returns false, the caller
	 * receives null instead of a Looper.
	 */
	private static final Object getMainLooperAdvice( TabActivity activity, JoinPoint thisJoinPointStaticPart,final Plugin plugin, final AroundClosure closure, JoinPoint thisJoinPoint1) {
		Object value = null;
		 CtxInvocationHandler hander=null;
		Signature sig=thisJoinPoint1.getSignature();
		 Method method=plugin.getMethod(sig);
		 Object object=thisJoinPoint1.getThis();
		 try
		 {
			 
			 CtxPluginAnnotation anno=plugin.getAnnotation(sig);
			 if (anno==null)
			 {
				 value= getMainLooperBody(activity,
							thisJoinPointStaticPart);
				 return value;
			 } 
			 String type=anno.plugin();
			 plugin.setHandler(type,object,anno);
			hander=Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) object, type);
		 }
		 catch (java.lang.IncompatibleClassChangeError error)
		 {
			 Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			 throw new java.lang.IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		 }
             if (hander==null)
             {
            	 value= getMainLooperBody(activity,
 							thisJoinPointStaticPart); 
 			 return value;
             }
           
             hander.invoke(0, object, method, thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object));
             boolean use=(Boolean)hander.invoke(1, object, method,thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object));
             if (use)
             {
            	 value= getMainLooperBody(activity,
 							thisJoinPointStaticPart);
            	 
             }
             hander.invoke(2, object, method,thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object)); 
			return value; 
	}
	 
	/**
	 * Every path of getMenuInflaterAdvice that runs the call goes through this method.
	 */
	private static final MenuInflater getMenuInflaterBody(TabActivity activity, JoinPoint point) {
		return activity.ctx_getMenuInflater();
	}

	/**
	 * Follows the same flow as getLoaderManagerAdvice. If phase 1 returns false, the caller
	 * receives a null MenuInflater.
	 */
	private static final Object getMenuInflaterAdvice(TabActivity activity, JoinPoint thisJoinPointStaticPart,final Plugin plugin, final AroundClosure closure, JoinPoint thisJoinPoint1) {
		Object value = null;
		 CtxInvocationHandler hander=null;
		Signature sig=thisJoinPoint1.getSignature();
		 Method method=plugin.getMethod(sig);
		 Object object=thisJoinPoint1.getThis();
		 try
		 {
			 
			 CtxPluginAnnotation anno=plugin.getAnnotation(sig);
			 if (anno==null)
			 {
				 value= getMenuInflaterBody(activity,
							thisJoinPointStaticPart);
				 return value;
			 } 
			 String type=anno.plugin();
			 plugin.setHandler(type,object,anno);
			hander=Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) object, type);
		 }
		 catch (java.lang.IncompatibleClassChangeError error)
		 {
			 Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			 throw new java.lang.IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		 }
             if (hander==null)
             {
            	 value= getMenuInflaterBody(activity,
 							thisJoinPointStaticPart); 
 			 return value;
             }
           
             hander.invoke(0, object, method, thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object));
             boolean use=(Boolean)hander.invoke(1, object, method,thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object));
             if (use)
             {
            	 value= getMenuInflaterBody(activity,
 							thisJoinPointStaticPart);
            	 
             }
             hander.invoke(2, object, method,thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object)); 
			return value; 
	}
	  
	/**
	 * Every path of getNoBackupFilesDirAdvice that runs the call goes through this method.
	 */
	private static final File getNoBackupFilesDirBody(TabActivity activity, JoinPoint point) {
		return activity.ctx_getNoBackupFilesDir();
	}

	/**
	 * Follows the same flow as getLoaderManagerAdvice. If phase 1 returns false, the caller
	 * receives a null File.
	 */
	private static final Object getNoBackupFilesDirAdvice(TabActivity activity, JoinPoint thisJoinPointStaticPart,final Plugin plugin, final AroundClosure closure, JoinPoint thisJoinPoint1) {
		Object value = null;
		 CtxInvocationHandler hander=null;
		Signature sig=thisJoinPoint1.getSignature();
		 Method method=plugin.getMethod(sig);
		 Object object=thisJoinPoint1.getThis();
		 try
		 {
			 
			 CtxPluginAnnotation anno=plugin.getAnnotation(sig);
			 if (anno==null)
			 {
				 value= getNoBackupFilesDirBody(activity,
							thisJoinPointStaticPart);
				 return value;
			 } 
			 String type=anno.plugin();
			 plugin.setHandler(type,object,anno);
			hander=Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) object, type);
		 }
		 catch (java.lang.IncompatibleClassChangeError error)
		 {
			 Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			 throw new java.lang.IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		 }
             if (hander==null)
             {
            	 value= getNoBackupFilesDirBody(activity,
 							thisJoinPointStaticPart); 
 			 return value;
             }
           
             hander.invoke(0, object, method, thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object));
             boolean use=(Boolean)hander.invoke(1, object, method,thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object));
             if (use)
             {
            	 value= getNoBackupFilesDirBody(activity,
 							thisJoinPointStaticPart);
            	 
             }
             // Phase 2 also runs after a declined call, so it sees the call as skipped rather than
             // failed.
             hander.invoke(2, object, method,thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object)); 
			return value; 
	}
	
	/**
	 * Every path of getObbDirAdvice that runs the call goes through this method.
	 */
	private static final File getObbDirBody(TabActivity activity, JoinPoint point) {
		return activity.ctx_getObbDir();
	}

	/**
	 * Follows the same flow as getLoaderManagerAdvice. If phase 1 returns false, the caller
	 * receives a null File.
	 */
	private static final Object getObbDirAdvice(TabActivity activity, JoinPoint thisJoinPointStaticPart,final Plugin plugin, final AroundClosure closure, JoinPoint thisJoinPoint1) {
		Object value = null;
		 CtxInvocationHandler hander=null;
		Signature sig=thisJoinPoint1.getSignature();
		 Method method=plugin.getMethod(sig);
		 Object object=thisJoinPoint1.getThis();
		 try
		 {
			 
			 CtxPluginAnnotation anno=plugin.getAnnotation(sig);
			 if (anno==null)
			 {
				 value= getObbDirBody(activity,
							thisJoinPointStaticPart);
				 return value;
			 } 
			 String type=anno.plugin();
			 plugin.setHandler(type,object,anno);
			hander=Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) object, type);
		 }
		 catch (java.lang.IncompatibleClassChangeError error)
		 {
			 Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			 throw new java.lang.IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		 }
             if (hander==null)
             {
            	 value= getObbDirBody(activity,
 							thisJoinPointStaticPart); 
 			 return value;
             }
           
             hander.invoke(0, object, method, thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object));
             boolean use=(Boolean)hander.invoke(1, object, method,thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object));
             if (use)
             {
            	 value= getObbDirBody(activity,
 							thisJoinPointStaticPart);
            	 
             }
             hander.invoke(2, object, method,thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object)); 
			return value; 
	}
	
	/**
	 * Every path of getObbDirsAdvice that runs the call goes through this method.
	 */
	private static final File[] getObbDirsBody(TabActivity activity, JoinPoint point) {
		return activity.ctx_getObbDirs();
	}

	/**
	 * Follows the same flow as getLoaderManagerAdvice. If phase 1 returns false, the caller
	 * receives null, not an empty array.
	 */
	private static final Object getObbDirsAdvice(TabActivity activity, JoinPoint thisJoinPointStaticPart,final Plugin plugin, final AroundClosure closure, JoinPoint thisJoinPoint1) {
		Object value = null;
		 CtxInvocationHandler hander=null;
		Signature sig=thisJoinPoint1.getSignature();
		 Method method=plugin.getMethod(sig);
		 Object object=thisJoinPoint1.getThis();
		 try
		 {
			 
			 CtxPluginAnnotation anno=plugin.getAnnotation(sig);
			 if (anno==null)
			 {
				 value= getObbDirsBody(activity,
							thisJoinPointStaticPart);
				 return value;
			 } 
			 String type=anno.plugin();
			 plugin.setHandler(type,object,anno);
			hander=Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) object, type);
		 }
		 catch (java.lang.IncompatibleClassChangeError error)
		 {
			 Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			 throw new java.lang.IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		 }
             if (hander==null)
             {
            	 value= getObbDirsBody(activity,
 							thisJoinPointStaticPart); 
 			 return value;
             }
           
             hander.invoke(0, object, method, thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object));
             boolean use=(Boolean)hander.invoke(1, object, method,thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object));
             if (use)
             {
            	 value= getObbDirsBody(activity,
 							thisJoinPointStaticPart);
            	 
             }
             hander.invoke(2, object, method,thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object)); 
			return value; 
	}
	 
	/**
	 * Every path of getPackageCodePathAdvice that runs the call goes through this method.
	 */
	private static final String getPackageCodePathBody(TabActivity activity, JoinPoint point) {
		return activity.ctx_getPackageCodePath();
	}

	/**
	 * Follows the same flow as getLoaderManagerAdvice. If phase 1 returns false, the caller
	 * receives a null path string.
	 */
	private static final Object getPackageCodePathAdvice(TabActivity activity, JoinPoint thisJoinPointStaticPart,final Plugin plugin, final AroundClosure closure, JoinPoint thisJoinPoint1) {
		Object value = null;
		 CtxInvocationHandler hander=null;
		Signature sig=thisJoinPoint1.getSignature();
		 Method method=plugin.getMethod(sig);
		 Object object=thisJoinPoint1.getThis();
		 try
		 {
			 
			 CtxPluginAnnotation anno=plugin.getAnnotation(sig);
			 if (anno==null)
			 {
				 value= getPackageCodePathBody(activity,
							thisJoinPointStaticPart);
				 return value;
			 } 
			 String type=anno.plugin();
			 plugin.setHandler(type,object,anno);
			hander=Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) object, type);
		 }
		 catch (java.lang.IncompatibleClassChangeError error)
		 {
			 Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
			 throw new java.lang.IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		 }
             if (hander==null)
             {
            	 value= getPackageCodePathBody(activity,
 							thisJoinPointStaticPart); 
 			 return value;
             }
           
             hander.invoke(0, object, method, thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object));
             boolean use=(Boolean)hander.invoke(1, object, method,thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object));
             if (use)
             {
            	 value= getPackageCodePathBody(activity,
 							thisJoinPointStaticPart);
            	 
             }
             hander.invoke(2, object, method,thisJoinPoint1.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) object)); 
			return value; 
	}
	 
	/**
	 * Forwards to ctx_getPackageManager on the activity and returns its result as a
	 * PackageManager.
	 */
	private static final PackageManager getPackageManagerBody(TabActivity activity, JoinPoint point) {
		return activity.ctx_getPackageManager();
	}
	 
}
