package draleVel.android.app;
import android.app.FragmentManager;
import android.app.LoaderManager;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;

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
 * The plugin named here is bound to this class. The ObjectContext interface lets the advice below
 * fetch a handler and a context for this instance through Plugin, keyed by plugin name.
 */
@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class TabActivity extends android.app.TabActivity implements ObjectContext {
   public CtxInvocationHandler handler;

   // Around advice: the plugin handler is called with phase 0 before, phase 1 to decide whether the
   // original call proceeds, and phase 2 after it.
   private static final Object getExternalFilesDirs_aroundBody433$advice(TabActivity activity, String type,
         JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
      // The result stays null when phase 1 returns false. The caller then receives null instead of
      // the real directories.
      Object result = null;
      Signature signature = thisJoinPoint.getSignature();
      // This starts as the signature so the error log names the intercepted method. The failing
      // path leaves before this variable is reassigned, so the log always shows the signature.
      Object logged = signature;
      Method method = plugin.getMethod(signature);
      // The target is later cast to ObjectContext. If the this-object does not implement it, a
      // ClassCastException is thrown, and the IncompatibleClassChangeError catch does not cover
      // that.
      Object target = thisJoinPoint.getThis();
      failed: {
         IncompatibleClassChangeError error;
         resolved: {
            CtxInvocationHandler handler;
            // Only the annotation lookup, the handler registration and the handler fetch are
            // guarded. IncompatibleClassChangeError thrown by the handler phases or by the real
            // call propagates unchanged.
            try {
               CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
               // With no annotation, the real call runs directly and no handler phase is invoked.
               if (annotation == null) {
                  result = getExternalFilesDirs_aroundBody432(activity, type, point);
                  break resolved;
               }
               String pluginName = annotation.plugin();
               // Registration runs before the getHandler lookup for the same name and target.
               plugin.setHandler(pluginName, target, annotation);
               handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                     pluginName);
            } catch (IncompatibleClassChangeError caught) {
               error = caught;
               break failed;
            }
            // A null handler is treated like a missing annotation: the real call runs and no phase
            // is invoked.
            if (handler == null) {
               result = getExternalFilesDirs_aroundBody432(activity, type, point);
            } else {
               // The return value of phase 0 is ignored. Arguments and context are fetched again
               // for every phase.
               handler.invoke(0, target, method, thisJoinPoint.getArgs(),
                     Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
               // Phase 1 must return a non-null Boolean. A null fails unboxing with
               // NullPointerException, and any other type fails with ClassCastException. A false
               // result skips the real call.
               if ((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(),
                     Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
                  logged = getExternalFilesDirs_aroundBody432(activity, type, point);
                  result = logged;
               }
               // Phase 2 runs whether or not the call went ahead. There is no finally block, so
               // phase 2 is skipped if phase 1 or the real call throws.
               handler.invoke(2, target, method, thisJoinPoint.getArgs(),
                     Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            }
         }
         try {
            return result;
         } catch (IncompatibleClassChangeError caught) {
            error = caught;
         }
      }
      // The caught error is not attached as a cause. The signature in this log line is the only
      // record of which method failed.
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + logged);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
   }

   /**
    * This is the real call. The advice runs it when no handler applies or when phase 1 returns
    * true.
    */
   private static final File[] getExternalMediaDirs_aroundBody446(TabActivity activity, JoinPoint point) {
      return activity.ctx_getExternalMediaDirs();
   }

   /**
    * This follows the same flow as the getExternalFilesDirs advice. The phase order, the
    * null-on-veto result and the guarded region are identical, so a change to one advice method
    * should be made to all of them.
    */
   private static final Object getExternalMediaDirs_aroundBody447$advice(TabActivity activity, JoinPoint point,
         Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
      Object result = null;
      Signature signature = thisJoinPoint.getSignature();
      Object logged = signature;
      Method method = plugin.getMethod(signature);
      Object target = thisJoinPoint.getThis();
      failed: {
         IncompatibleClassChangeError error;
         resolved: {
            CtxInvocationHandler handler;
            try {
               CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
               if (annotation == null) {
                  // With no annotation, the real call runs without any phase.
                  result = getExternalMediaDirs_aroundBody446(activity, point);
                  break resolved;
               }
               String pluginName = annotation.plugin();
               plugin.setHandler(pluginName, target, annotation);
               handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                     pluginName);
            } catch (IncompatibleClassChangeError caught) {
               error = caught;
               break failed;
            }
            if (handler == null) {
               result = getExternalMediaDirs_aroundBody446(activity, point);
            } else {
               // Phases 0 and 2 always run with a non-null handler, and phase 1 decides whether
               // the call happens.
               handler.invoke(0, target, method, thisJoinPoint.getArgs(),
                     Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
               if ((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(),
                     Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
                  logged = getExternalMediaDirs_aroundBody446(activity, point);
                  result = logged;
               }
               handler.invoke(2, target, method, thisJoinPoint.getArgs(),
                     Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            }
         }
         try {
            return result;
         } catch (IncompatibleClassChangeError caught) {
            error = caught;
         }
      }
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + logged);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
   }

   /**
    * The name argument reaches the real call unchanged. The handler sees it only through the join
    * point arguments.
    */
   private static final File getFileStreamPath_aroundBody422(TabActivity activity, String name, JoinPoint point) {
      return activity.ctx_getFileStreamPath(name);
   }

   /**
    * This is the same flow as the other advice methods. When the call is vetoed, the caller gets a
    * null File for the name it asked for.
    */
   private static final Object getFileStreamPath_aroundBody423$advice(TabActivity activity, String name, JoinPoint point,
         Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
      Object result = null;
      Signature signature = thisJoinPoint.getSignature();
      Object logged = signature;
      Method method = plugin.getMethod(signature);
      Object target = thisJoinPoint.getThis();
      failed: {
         IncompatibleClassChangeError error;
         resolved: {
            CtxInvocationHandler handler;
            try {
               CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
               if (annotation == null) {
                  result = getFileStreamPath_aroundBody422(activity, name, point);
                  break resolved;
               }
               String pluginName = annotation.plugin();
               plugin.setHandler(pluginName, target, annotation);
               handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                     pluginName);
            } catch (IncompatibleClassChangeError caught) {
               error = caught;
               break failed;
            }
            if (handler == null) {
               result = getFileStreamPath_aroundBody422(activity, name, point);
            } else {
               handler.invoke(0, target, method, thisJoinPoint.getArgs(),
                     Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
               // A false result leaves result null. A non-Boolean or null result throws before
               // phase 2 runs.
               if ((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(),
                     Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
                  logged = getFileStreamPath_aroundBody422(activity, name, point);
                  result = logged;
               }
               handler.invoke(2, target, method, thisJoinPoint.getArgs(),
                     Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            }
         }
         try {
            return result;
         } catch (IncompatibleClassChangeError caught) {
            error = caught;
         }
      }
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + logged);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
   }

   /**
    * This is the real call behind getFilesDir.
    */
   private static final File getFilesDir_aroundBody426(TabActivity activity, JoinPoint point) {
      return activity.ctx_getFilesDir();
   }

   /**
    * This is the same three-phase flow. A vetoed call returns null rather than a directory.
    */
   private static final Object getFilesDir_aroundBody427$advice(TabActivity activity, JoinPoint point, Plugin plugin,
         AroundClosure closure, JoinPoint thisJoinPoint) {
      Object result = null;
      Signature signature = thisJoinPoint.getSignature();
      Object logged = signature;
      Method method = plugin.getMethod(signature);
      Object target = thisJoinPoint.getThis();
      failed: {
         IncompatibleClassChangeError error;
         resolved: {
            CtxInvocationHandler handler;
            try {
               CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
               if (annotation == null) {
                  result = getFilesDir_aroundBody426(activity, point);
                  break resolved;
               }
               String pluginName = annotation.plugin();
               plugin.setHandler(pluginName, target, annotation);
               handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                     pluginName);
            } catch (IncompatibleClassChangeError caught) {
               error = caught;
               break failed;
            }
            if (handler == null) {
               result = getFilesDir_aroundBody426(activity, point);
            } else {
               handler.invoke(0, target, method, thisJoinPoint.getArgs(),
                     Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
               if ((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(),
                     Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
                  logged = getFilesDir_aroundBody426(activity, point);
                  result = logged;
               }
               handler.invoke(2, target, method, thisJoinPoint.getArgs(),
                     Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            }
         }
         try {
            return result;
         } catch (IncompatibleClassChangeError caught) {
            error = caught;
         }
      }
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + logged);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
   }

   /**
    * This is the real call behind getFragmentManager.
    */
   private static final FragmentManager getFragmentManager_aroundBody88(TabActivity activity, JoinPoint point) {
      return activity.ctx_getFragmentManager();
   }

   /**
    * This is the same flow. When phase 1 returns false, the caller receives a null
    * FragmentManager.
    */
   private static final Object getFragmentManager_aroundBody89$advice(TabActivity activity, JoinPoint point,
         Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
      Object result = null;
      Signature signature = thisJoinPoint.getSignature();
      Object logged = signature;
      Method method = plugin.getMethod(signature);
      Object target = thisJoinPoint.getThis();
      failed: {
         IncompatibleClassChangeError error;
         resolved: {
            CtxInvocationHandler handler;
            try {
               CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
               if (annotation == null) {
                  result = getFragmentManager_aroundBody88(activity, point);
                  break resolved;
               }
               String pluginName = annotation.plugin();
               plugin.setHandler(pluginName, target, annotation);
               handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                     pluginName);
            } catch (IncompatibleClassChangeError caught) {
               error = caught;
               break failed;
            }
            if (handler == null) {
               result = getFragmentManager_aroundBody88(activity, point);
            } else {
               handler.invoke(0, target, method, thisJoinPoint.getArgs(),
                     Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
               // The fragment manager is fetched only when phase 1 allows it.
               if ((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(),
                     Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
                  logged = getFragmentManager_aroundBody88(activity, point);
                  result = logged;
               }
               handler.invoke(2, target, method, thisJoinPoint.getArgs(),
                     Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            }
         }
         try {
            return result;
         } catch (IncompatibleClassChangeError caught) {
            error = caught;
         }
      }
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + logged);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
   }

   /**
    * This is the real call behind getIntent.
    */
   private static final Intent getIntent_aroundBody24(TabActivity activity, JoinPoint point) {
      return activity.ctx_getIntent();
   }

   /**
    * This is the same flow. A vetoed call makes getIntent yield null to the activity.
    */
   private static final Object getIntent_aroundBody25$advice(TabActivity activity, JoinPoint point, Plugin plugin,
         AroundClosure closure, JoinPoint thisJoinPoint) {
      Object result = null;
      Signature signature = thisJoinPoint.getSignature();
      Object logged = signature;
      Method method = plugin.getMethod(signature);
      Object target = thisJoinPoint.getThis();
      failed: {
         IncompatibleClassChangeError error;
         resolved: {
            CtxInvocationHandler handler;
            try {
               CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
               if (annotation == null) {
                  result = getIntent_aroundBody24(activity, point);
                  break resolved;
               }
               String pluginName = annotation.plugin();
               plugin.setHandler(pluginName, target, annotation);
               handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                     pluginName);
            } catch (IncompatibleClassChangeError caught) {
               error = caught;
               break failed;
            }
            if (handler == null) {
               result = getIntent_aroundBody24(activity, point);
            } else {
               handler.invoke(0, target, method, thisJoinPoint.getArgs(),
                     Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
               if ((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(),
                     Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
                  logged = getIntent_aroundBody24(activity, point);
                  result = logged;
               }
               handler.invoke(2, target, method, thisJoinPoint.getArgs(),
                     Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            }
         }
         try {
            return result;
         } catch (IncompatibleClassChangeError caught) {
            error = caught;
         }
      }
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + logged);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
   }

   /**
    * This is the real call behind getLastNonConfigurationInstance, which may itself return null.
    */
   private static final Object getLastNonConfigurationInstance_aroundBody80(TabActivity activity, JoinPoint point) {
      return activity.ctx_getLastNonConfigurationInstance();
   }

   /**
    * This is the same flow. A vetoed call also returns null, which cannot be told apart from the
    * case where no instance was retained.
    */
   private static final Object getLastNonConfigurationInstance_aroundBody81$advice(TabActivity activity,
         JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
      Object result = null;
      Signature signature = thisJoinPoint.getSignature();
      Object logged = signature;
      Method method = plugin.getMethod(signature);
      Object target = thisJoinPoint.getThis();
      failed: {
         IncompatibleClassChangeError error;
         resolved: {
            CtxInvocationHandler handler;
            try {
               CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
               if (annotation == null) {
                  result = getLastNonConfigurationInstance_aroundBody80(activity, point);
                  break resolved;
               }
               String pluginName = annotation.plugin();
               plugin.setHandler(pluginName, target, annotation);
               handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                     pluginName);
            } catch (IncompatibleClassChangeError caught) {
               error = caught;
               break failed;
            }
            if (handler == null) {
               result = getLastNonConfigurationInstance_aroundBody80(activity, point);
            } else {
               handler.invoke(0, target, method, thisJoinPoint.getArgs(),
                     Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
               // When phase 1 returns false, result keeps its initial null.
               if ((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(),
                     Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
                  logged = getLastNonConfigurationInstance_aroundBody80(activity, point);
                  result = logged;
               }
               handler.invoke(2, target, method, thisJoinPoint.getArgs(),
                     Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            }
         }
         try {
            return result;
         } catch (IncompatibleClassChangeError caught) {
            error = caught;
         }
      }
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + logged);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
   }

   /**
    * This is the real call behind getLayoutInflater.
    */
   private static final LayoutInflater getLayoutInflater_aroundBody224(TabActivity activity, JoinPoint point) {
      return activity.ctx_getLayoutInflater();
   }

   /**
    * This is the same flow. When phase 1 returns false, the caller receives a null LayoutInflater.
    */
   private static final Object getLayoutInflater_aroundBody225$advice(TabActivity activity, JoinPoint point,
         Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
      Object result = null;
      Signature signature = thisJoinPoint.getSignature();
      Object logged = signature;
      Method method = plugin.getMethod(signature);
      Object target = thisJoinPoint.getThis();
      failed: {
         IncompatibleClassChangeError error;
         resolved: {
            CtxInvocationHandler handler;
            try {
               CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
               if (annotation == null) {
                  result = getLayoutInflater_aroundBody224(activity, point);
                  break resolved;
               }
               String pluginName = annotation.plugin();
               plugin.setHandler(pluginName, target, annotation);
               handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
                     pluginName);
            } catch (IncompatibleClassChangeError caught) {
               error = caught;
               break failed;
            }
            if (handler == null) {
               result = getLayoutInflater_aroundBody224(activity, point);
            } else {
               handler.invoke(0, target, method, thisJoinPoint.getArgs(),
                     Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
               // Phase 1 must yield a non-null Boolean, as in the other advice methods.
               if ((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(),
                     Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
                  logged = getLayoutInflater_aroundBody224(activity, point);
                  result = logged;
               }
               handler.invoke(2, target, method, thisJoinPoint.getArgs(),
                     Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            }
         }
         try {
            return result;
         } catch (IncompatibleClassChangeError caught) {
            error = caught;
         }
      }
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + logged);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
   }

   /**
    * This is the real call behind getLoaderManager, reached through ctx_getLoaderManager.
    */
   private static final LoaderManager getLoaderManager_aroundBody32(TabActivity activity, JoinPoint point) {
      return activity.ctx_getLoaderManager();
   }
}
