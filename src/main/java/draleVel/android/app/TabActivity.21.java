package draleVel.android.app;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.ActionMode;
import android.view.View;

import citrix.CtxPluginAnnotation;
import com.pelvaro.APIContainment.aspects.Plugin;
import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import com.pelvaro.APIContainment.helper.ObjectContext;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;

// Around-advice bodies that route activity calls (window action modes, context and options
// menus, file streams and databases) through the plugin's invocation handler.
@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class TabActivity extends android.app.TabActivity implements ObjectContext {
   public CtxInvocationHandler handler;

   /**
    * Around-advice for the single-argument onWindowStartingActionMode. With no annotation or no
    * registered handler, the call goes straight to ctx_onWindowStartingActionMode. Otherwise the
    * handler is invoked in three phases around it: 0 before, 1 to decide whether the call runs,
    * and 2 after.
    */
   private static final Object onWindowStartingActionMode_aroundBody353$advice(
      TabActivity ajc$this, ActionMode.Callback callback, JoinPoint thisJoinPoint, Plugin aspect,
      AroundClosure ajc$aroundClosure, JoinPoint thisJoinPointStaticPart) {
      // This stays null unless the wrapped call actually runs. A caller of this advice can
      // therefore receive a null ActionMode when phase 1 declines.
      Object ajc$aroundClosure_result = null;
      Signature signature = thisJoinPointStaticPart.getSignature();
      // This holds the signature so the catch block can log which join point failed. Further down
      // it is overwritten with the wrapped call's return value.
      Object signature_fail = signature;
      Method method = aspect.getMethod(signature);
      // The receiver is taken from the static join point and later cast to ObjectContext. This
      // class implements ObjectContext, so the cast holds here.
      Object thisObject = thisJoinPointStaticPart.getThis();
      CtxInvocationHandler handler;

      try {
         CtxPluginAnnotation annotation = aspect.getAnnotation(signature);
         // A missing annotation means plain pass-through. No handler phases run and setHandler is
         // never called.
         if (annotation == null) {
            return onWindowStartingActionMode_aroundBody352(ajc$this, callback, thisJoinPoint);
         }
         String pluginName = annotation.plugin();
         // setHandler must run before getHandler, because the handler is then looked up under the
         // same pluginName.
         aspect.setHandler(pluginName, thisObject, annotation);
         handler =
            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(
               (ObjectContext) thisObject, pluginName);
      } catch (IncompatibleClassChangeError icc1) {
         // The error is logged with the failing signature and thrown again as a new
         // IncompatibleClassChangeError. No fallback to the plain call is attempted.
         Log.e(
            "MDX-aspects",
            "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "
               + signature_fail);
         throw new IncompatibleClassChangeError(
            "IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
      }

      // With no handler registered for this plugin, the call behaves exactly like the unannotated
      // case.
      if (handler == null) {
         ajc$aroundClosure_result =
            onWindowStartingActionMode_aroundBody352(ajc$this, callback, thisJoinPoint);
      } else {
         // Phase 0 runs before the wrapped call. Its return value is ignored.
         handler.invoke(0, thisObject, method, thisJoinPointStaticPart.getArgs(),
            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(
               (ObjectContext) thisObject));
         // Phase 1 decides whether the wrapped call runs. The handler sees the join point's
         // argument array, while the wrapped call below uses this method's own parameters.
         Object x = handler.invoke(1, thisObject, method,
            thisJoinPointStaticPart.getArgs(),
            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(
               (ObjectContext) thisObject));
         // Phase 1 must return a Boolean. True runs ctx_onWindowStartingActionMode and keeps its
         // result. False skips it and leaves the result null.
         if ((Boolean) x) {
            signature_fail =
               onWindowStartingActionMode_aroundBody352(ajc$this, callback, thisJoinPoint);
            ajc$aroundClosure_result = signature_fail;
         }

         // Phase 2 runs whether or not phase 1 allowed the call. There is no finally, so an
         // exception from the wrapped call or from phase 1 skips it.
         handler.invoke(2, thisObject, method, thisJoinPointStaticPart.getArgs(),
            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(
               (ObjectContext) thisObject));
      }
      return ajc$aroundClosure_result;
   }

   /**
    * Direct call to the unwrapped ctx_ method with both arguments unchanged. The handler-free
    * paths in the advice below use it.
    */
   private static final ActionMode onWindowStartingActionMode_aroundBody354(
      TabActivity ajc$this, ActionMode.Callback callback, int paramInt, JoinPoint thisJoinPoint) {
      return ajc$this.ctx_onWindowStartingActionMode(callback, paramInt);
   }

   /**
    * Around-advice for the two-argument onWindowStartingActionMode, which also takes the action
    * mode type. It follows the same 0/1/2 handler sequence as the single-argument version.
    */
   private static final Object onWindowStartingActionMode_aroundBody355$advice(
      TabActivity ajc$this, ActionMode.Callback callback, int paramInt, JoinPoint thisJoinPoint, Plugin aspect,
      AroundClosure ajc$aroundClosure, JoinPoint thisJoinPointStaticPart) {
      Object ajc$aroundClosure_result = null;
      Signature signature = thisJoinPointStaticPart.getSignature();
      Object signature_fail = signature;
      Method method = aspect.getMethod(signature);
      Object thisObject = thisJoinPointStaticPart.getThis();
      CtxInvocationHandler handler;

      try {
         CtxPluginAnnotation annotation = aspect.getAnnotation(signature);
         if (annotation == null) {
            return onWindowStartingActionMode_aroundBody354(
               ajc$this, callback, paramInt, thisJoinPoint);
         }
         String pluginName = annotation.plugin();
         aspect.setHandler(pluginName, thisObject, annotation);
         handler =
            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(
               (ObjectContext) thisObject, pluginName);
      } catch (IncompatibleClassChangeError icc1) {
         Log.e(
            "MDX-aspects",
            "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "
               + signature_fail);
         throw new IncompatibleClassChangeError(
            "IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
      }

      // With no handler, the call passes through with callback and paramInt unchanged.
      if (handler == null) {
         ajc$aroundClosure_result =
            onWindowStartingActionMode_aroundBody354(
               ajc$this, callback, paramInt, thisJoinPoint);
      } else {
         handler.invoke(0, thisObject, method, thisJoinPointStaticPart.getArgs(),
            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(
               (ObjectContext) thisObject));
         Object x = handler.invoke(1, thisObject, method,
            thisJoinPointStaticPart.getArgs(),
            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(
               (ObjectContext) thisObject));
         // If phase 1 returns false, the ActionMode result stays null.
         if ((Boolean) x) {
            signature_fail =
               onWindowStartingActionMode_aroundBody354(
                  ajc$this, callback, paramInt, thisJoinPoint);
            ajc$aroundClosure_result = signature_fail;
         }

         handler.invoke(2, thisObject, method, thisJoinPointStaticPart.getArgs(),
            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(
               (ObjectContext) thisObject));
      }
      return ajc$aroundClosure_result;
   }

   /**
    * Direct call to ctx_openContextMenu for the handler-free and phase-1-approved paths.
    */
   private static final void openContextMenu_aroundBody198(
      TabActivity ajc$this, View paramView, JoinPoint thisJoinPoint) {
      ajc$this.ctx_openContextMenu(paramView);
   }

   /**
    * Around-advice for openContextMenu. The wrapped method is void, so every path returns null.
    * The handler can only allow or suppress the call.
    */
   private static final Object openContextMenu_aroundBody199$advice(
      TabActivity ajc$this, View paramView, JoinPoint thisJoinPoint, Plugin aspect,
      AroundClosure ajc$aroundClosure, JoinPoint thisJoinPointStaticPart) {
      Signature signature = thisJoinPointStaticPart.getSignature();
      Object signature_fail = signature;
      Method method = aspect.getMethod(signature);
      Object thisObject = thisJoinPointStaticPart.getThis();
      CtxInvocationHandler handler;

      try {
         CtxPluginAnnotation annotation = aspect.getAnnotation(signature);
         if (annotation == null) {
            openContextMenu_aroundBody198(ajc$this, paramView, thisJoinPoint);
            // Return null here so the handler phases are skipped once the menu has been opened
            // directly.
            return null;
         }
         String pluginName = annotation.plugin();
         aspect.setHandler(pluginName, thisObject, annotation);
         handler =
            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(
               (ObjectContext) thisObject, pluginName);
      } catch (IncompatibleClassChangeError icc1) {
         Log.e(
            "MDX-aspects",
            "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "
               + signature_fail);
         throw new IncompatibleClassChangeError(
            "IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
      }

      if (handler == null) {
         openContextMenu_aroundBody198(ajc$this, paramView, thisJoinPoint);
      } else {
         handler.invoke(0, thisObject, method, thisJoinPointStaticPart.getArgs(),
            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(
               (ObjectContext) thisObject));
         Object x = handler.invoke(1, thisObject, method,
            thisJoinPointStaticPart.getArgs(),
            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(
               (ObjectContext) thisObject));
         // False from phase 1 means the context menu is never opened for this view.
         if ((Boolean) x) {
            openContextMenu_aroundBody198(ajc$this, paramView, thisJoinPoint);
         }

         handler.invoke(2, thisObject, method, thisJoinPointStaticPart.getArgs(),
            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(
               (ObjectContext) thisObject));
      }
      return null;
   }

   /**
    * Direct call to ctx_openFileInput. Its FileNotFoundException propagates to the advice.
    */
   private static final FileInputStream openFileInput_aroundBody416(
      TabActivity ajc$this, String paramString, JoinPoint thisJoinPoint)
      throws FileNotFoundException {
      return ajc$this.ctx_openFileInput(paramString);
   }

   /**
    * Around-advice for openFileInput. A FileNotFoundException from the wrapped call leaves this
    * method before phase 2 runs.
    */
   private static final Object openFileInput_aroundBody417$advice(
      TabActivity ajc$this, String paramString, JoinPoint thisJoinPoint, Plugin aspect,
      AroundClosure ajc$aroundClosure, JoinPoint thisJoinPointStaticPart)
      throws FileNotFoundException {
      Object ajc$aroundClosure_result = null;
      Signature signature = thisJoinPointStaticPart.getSignature();
      Object signature_fail = signature;
      Method method = aspect.getMethod(signature);
      Object thisObject = thisJoinPointStaticPart.getThis();
      CtxInvocationHandler handler;

      try {
         CtxPluginAnnotation annotation = aspect.getAnnotation(signature);
         if (annotation == null) {
            return openFileInput_aroundBody416(ajc$this, paramString, thisJoinPoint);
         }
         String pluginName = annotation.plugin();
         aspect.setHandler(pluginName, thisObject, annotation);
         handler =
            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(
               (ObjectContext) thisObject, pluginName);
      } catch (IncompatibleClassChangeError icc1) {
         Log.e(
            "MDX-aspects",
            "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "
               + signature_fail);
         throw new IncompatibleClassChangeError(
            "IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
      }

      if (handler == null) {
         ajc$aroundClosure_result =
            openFileInput_aroundBody416(ajc$this, paramString, thisJoinPoint);
      } else {
         handler.invoke(0, thisObject, method, thisJoinPointStaticPart.getArgs(),
            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(
               (ObjectContext) thisObject));
         Object x = handler.invoke(1, thisObject, method,
            thisJoinPointStaticPart.getArgs(),
            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(
               (ObjectContext) thisObject));
         // False from phase 1 returns a null FileInputStream instead of opening the file. Callers
         // reading from the result have to allow for null.
         if ((Boolean) x) {
            signature_fail =
               openFileInput_aroundBody416(ajc$this, paramString, thisJoinPoint);
            ajc$aroundClosure_result = signature_fail;
         }

         handler.invoke(2, thisObject, method, thisJoinPointStaticPart.getArgs(),
            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(
               (ObjectContext) thisObject));
      }
      return ajc$aroundClosure_result;
   }

   /**
    * Direct call to ctx_openFileOutput with the name and mode passed unchanged.
    */
   private static final FileOutputStream openFileOutput_aroundBody418(
      TabActivity ajc$this, String paramString, int paramInt, JoinPoint thisJoinPoint)
      throws FileNotFoundException {
      return ajc$this.ctx_openFileOutput(paramString, paramInt);
   }

   /**
    * Around-advice for openFileOutput. It uses the same three-phase sequence as openFileInput, and
    * the mode int reaches the wrapped call untouched.
    */
   private static final Object openFileOutput_aroundBody419$advice(
      TabActivity ajc$this, String paramString, int paramInt, JoinPoint thisJoinPoint, Plugin aspect,
      AroundClosure ajc$aroundClosure, JoinPoint thisJoinPointStaticPart)
      throws FileNotFoundException {
      Object ajc$aroundClosure_result = null;
      Signature signature = thisJoinPointStaticPart.getSignature();
      Object signature_fail = signature;
      Method method = aspect.getMethod(signature);
      Object thisObject = thisJoinPointStaticPart.getThis();
      CtxInvocationHandler handler;

      try {
         CtxPluginAnnotation annotation = aspect.getAnnotation(signature);
         if (annotation == null) {
            return openFileOutput_aroundBody418(ajc$this, paramString, paramInt, thisJoinPoint);
         }
         String pluginName = annotation.plugin();
         aspect.setHandler(pluginName, thisObject, annotation);
         handler =
            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(
               (ObjectContext) thisObject, pluginName);
      } catch (IncompatibleClassChangeError icc1) {
         Log.e(
            "MDX-aspects",
            "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "
               + signature_fail);
         throw new IncompatibleClassChangeError(
            "IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
      }

      if (handler == null) {
         ajc$aroundClosure_result =
            openFileOutput_aroundBody418(ajc$this, paramString, paramInt, thisJoinPoint);
      } else {
         handler.invoke(0, thisObject, method, thisJoinPointStaticPart.getArgs(),
            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(
               (ObjectContext) thisObject));
         Object x = handler.invoke(1, thisObject, method,
            thisJoinPointStaticPart.getArgs(),
            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(
               (ObjectContext) thisObject));
         // False from phase 1 returns a null FileOutputStream, so nothing is written and no file
         // is opened.
         if ((Boolean) x) {
            signature_fail =
               openFileOutput_aroundBody418(ajc$this, paramString, paramInt, thisJoinPoint);
            ajc$aroundClosure_result = signature_fail;
         }

         handler.invoke(2, thisObject, method, thisJoinPointStaticPart.getArgs(),
            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(
               (ObjectContext) thisObject));
      }
      return ajc$aroundClosure_result;
   }

   /**
    * Direct call to ctx_openOptionsMenu for the handler-free and phase-1-approved paths.
    */
   private static final void openOptionsMenu_aroundBody188(
      TabActivity ajc$this, JoinPoint thisJoinPoint) {
      ajc$this.ctx_openOptionsMenu();
   }

   /**
    * Around-advice for openOptionsMenu. The wrapped method takes no arguments and is void, so the
    * handler receives the join point's empty argument list and the advice always returns null.
    */
   private static final Object openOptionsMenu_aroundBody189$advice(
      TabActivity ajc$this, JoinPoint thisJoinPoint, Plugin aspect, AroundClosure ajc$aroundClosure,
      JoinPoint thisJoinPointStaticPart) {
      Signature signature = thisJoinPointStaticPart.getSignature();
      Object signature_fail = signature;
      Method method = aspect.getMethod(signature);
      Object thisObject = thisJoinPointStaticPart.getThis();
      CtxInvocationHandler handler;

      try {
         CtxPluginAnnotation annotation = aspect.getAnnotation(signature);
         if (annotation == null) {
            openOptionsMenu_aroundBody188(ajc$this, thisJoinPoint);
            return null;
         }
         String pluginName = annotation.plugin();
         aspect.setHandler(pluginName, thisObject, annotation);
         handler =
            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(
               (ObjectContext) thisObject, pluginName);
      } catch (IncompatibleClassChangeError icc1) {
         Log.e(
            "MDX-aspects",
            "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "
               + signature_fail);
         throw new IncompatibleClassChangeError(
            "IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
      }

      if (handler == null) {
         openOptionsMenu_aroundBody188(ajc$this, thisJoinPoint);
      } else {
         handler.invoke(0, thisObject, method, thisJoinPointStaticPart.getArgs(),
            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(
               (ObjectContext) thisObject));
         Object x = handler.invoke(1, thisObject, method,
            thisJoinPointStaticPart.getArgs(),
            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(
               (ObjectContext) thisObject));
         // False from phase 1 suppresses opening the options menu. Phases 0 and 2 still run.
         if ((Boolean) x) {
            openOptionsMenu_aroundBody188(ajc$this, thisJoinPoint);
         }

         handler.invoke(2, thisObject, method, thisJoinPointStaticPart.getArgs(),
            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(
               (ObjectContext) thisObject));
      }
      return null;
   }

   /**
    * Direct call to the three-argument ctx_openOrCreateDatabase.
    */
   private static final SQLiteDatabase openOrCreateDatabase_aroundBody450(
      TabActivity ajc$this, String paramString, int paramInt,
      android.database.sqlite.SQLiteDatabase.CursorFactory paramCursorFactory, JoinPoint thisJoinPoint) {
      return ajc$this.ctx_openOrCreateDatabase(paramString, paramInt, paramCursorFactory);
   }

   /**
    * Around-advice for openOrCreateDatabase(name, mode, factory). It follows the same three-phase
    * sequence, and a null result reaches the caller when phase 1 declines.
    */
   private static final Object openOrCreateDatabase_aroundBody451$advice(
      TabActivity ajc$this, String paramString, int paramInt,
      android.database.sqlite.SQLiteDatabase.CursorFactory paramCursorFactory, JoinPoint thisJoinPoint,
      Plugin aspect, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPointStaticPart) {
      Object ajc$aroundClosure_result = null;
      Signature signature = thisJoinPointStaticPart.getSignature();
      Object signature_fail = signature;
      Method method = aspect.getMethod(signature);
      Object thisObject = thisJoinPointStaticPart.getThis();
      CtxInvocationHandler handler;

      try {
         CtxPluginAnnotation annotation = aspect.getAnnotation(signature);
         if (annotation == null) {
            return openOrCreateDatabase_aroundBody450(
               ajc$this, paramString, paramInt, paramCursorFactory, thisJoinPoint);
         }
         String pluginName = annotation.plugin();
         aspect.setHandler(pluginName, thisObject, annotation);
         handler =
            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(
               (ObjectContext) thisObject, pluginName);
      } catch (IncompatibleClassChangeError icc1) {
         Log.e(
            "MDX-aspects",
            "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "
               + signature_fail);
         throw new IncompatibleClassChangeError(
            "IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
      }

      if (handler == null) {
         ajc$aroundClosure_result =
            openOrCreateDatabase_aroundBody450(
               ajc$this, paramString, paramInt, paramCursorFactory, thisJoinPoint);
      } else {
         handler.invoke(0, thisObject, method, thisJoinPointStaticPart.getArgs(),
            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(
               (ObjectContext) thisObject));
         Object x = handler.invoke(1, thisObject, method,
            thisJoinPointStaticPart.getArgs(),
            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(
               (ObjectContext) thisObject));
         // Only when phase 1 returns true is the database opened or created. Otherwise the result
         // stays null.
         if ((Boolean) x) {
            signature_fail =
               openOrCreateDatabase_aroundBody450(
                  ajc$this, paramString, paramInt, paramCursorFactory, thisJoinPoint);
            ajc$aroundClosure_result = signature_fail;
         }

         handler.invoke(2, thisObject, method, thisJoinPointStaticPart.getArgs(),
            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(
               (ObjectContext) thisObject));
      }
      return ajc$aroundClosure_result;
   }

   /**
    * Direct call to the four-argument ctx_openOrCreateDatabase, which also takes the error
    * handler.
    */
   private static final SQLiteDatabase openOrCreateDatabase_aroundBody452(
      TabActivity ajc$this, String paramString, int paramInt,
      android.database.sqlite.SQLiteDatabase.CursorFactory paramCursorFactory,
      DatabaseErrorHandler paramDatabaseErrorHandler, JoinPoint thisJoinPoint) {
      return ajc$this.ctx_openOrCreateDatabase(
         paramString, paramInt, paramCursorFactory, paramDatabaseErrorHandler);
   }

   /**
    * Around-advice for the openOrCreateDatabase overload that takes a DatabaseErrorHandler. The
    * error handler is passed through unchanged on every path that runs the wrapped call.
    */
   private static final Object openOrCreateDatabase_aroundBody453$advice(
      TabActivity ajc$this, String paramString, int paramInt,
      android.database.sqlite.SQLiteDatabase.CursorFactory paramCursorFactory,
      DatabaseErrorHandler paramDatabaseErrorHandler, JoinPoint thisJoinPoint, Plugin aspect,
      AroundClosure ajc$aroundClosure, JoinPoint thisJoinPointStaticPart) {
      Object ajc$aroundClosure_result = null;
      Signature signature = thisJoinPointStaticPart.getSignature();
      Object signature_fail = signature;
      Method method = aspect.getMethod(signature);
      Object thisObject = thisJoinPointStaticPart.getThis();
      CtxInvocationHandler handler;

      try {
         CtxPluginAnnotation annotation = aspect.getAnnotation(signature);
         if (annotation == null) {
            return openOrCreateDatabase_aroundBody452(
               ajc$this,
               paramString,
               paramInt,
               paramCursorFactory,
               paramDatabaseErrorHandler,
               thisJoinPoint);
         }
         String pluginName = annotation.plugin();
         aspect.setHandler(pluginName, thisObject, annotation);
         handler =
            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(
               (ObjectContext) thisObject, pluginName);
      } catch (IncompatibleClassChangeError icc1) {
         Log.e(
            "MDX-aspects",
            "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "
               + signature_fail);
         throw new IncompatibleClassChangeError(
            "IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
      }

      if (handler == null) {
         ajc$aroundClosure_result =
            openOrCreateDatabase_aroundBody452(
               ajc$this,
               paramString,
               paramInt,
               paramCursorFactory,
               paramDatabaseErrorHandler,
               thisJoinPoint);
      } else {
         handler.invoke(0, thisObject, method, thisJoinPointStaticPart.getArgs(),
            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(
               (ObjectContext) thisObject));
         Object x = handler.invoke(1, thisObject, method,
            thisJoinPointStaticPart.getArgs(),
            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(
               (ObjectContext) thisObject));
         // False from phase 1 skips opening the database and returns null.
         if ((Boolean) x) {
            signature_fail =
               openOrCreateDatabase_aroundBody452(
                  ajc$this,
                  paramString,
                  paramInt,
                  paramCursorFactory,
                  paramDatabaseErrorHandler,
                  thisJoinPoint);
            ajc$aroundClosure_result = signature_fail;
         }

         handler.invoke(2, thisObject, method, thisJoinPointStaticPart.getArgs(),
            Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(
               (ObjectContext) thisObject));
      }
      return ajc$aroundClosure_result;
   }

   /**
    * Direct call to ctx_overridePendingTransition with both ints passed in their original order.
    */
   private static final void overridePendingTransition_aroundBody262(
      TabActivity ajc$this, int paramInt1, int paramInt2, JoinPoint thisJoinPoint) {
      ajc$this.ctx_overridePendingTransition(paramInt1, paramInt2);
   }
}
