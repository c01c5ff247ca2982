package draleVel.com.google.android.maps;
import android.content.Intent;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Log;

import citrix.CtxPluginAnnotation;
import com.pelvaro.APIContainment.aspects.Plugin;
import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import com.pelvaro.APIContainment.helper.ObjectContext;
import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * The class-level annotation names the plugin for this activity. Each advice method reads its own
 * annotation through aspect.getAnnotation, and when that returns null it skips the handler
 * entirely.
 */
@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class MapActivity extends com.google.android.maps.MapActivity implements ObjectContext
{
    /**
     * The advice methods below declare local variables named handler or h and never read or write
     * this field.
     */
    public CtxInvocationHandler handler;

    /**
     * Around advice for onSaveInstanceState(Bundle, PersistableBundle). ajc$aroundClosure is not
     * used, and the original body is always called directly rather than through proceed.
     */
    private static final Object onSaveInstanceState_aroundBody33$advice (final MapActivity ajc$this, final Bundle savedInstanceState , final PersistableBundle outPersistentState, final JoinPoint ajc$outerJp, Plugin aspect, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint)
    {
        final Signature ajc$aroundSig = thisJoinPoint.getSignature();
        final Method ajc$method = aspect.getMethod(ajc$aroundSig);
        
        Object ajc$retval = null;
        
        try
        {
            Object target = thisJoinPoint.getThis();
            CtxPluginAnnotation annotation = aspect.getAnnotation(ajc$aroundSig);
            
            if( annotation == null )
            {  // No plugin annotated on this method: run the original body.
                // The original body gets this method's own parameters, not the array from
                // thisJoinPoint.getArgs() that the handler saw.
                onSaveInstanceState_aroundBody32( ajc$this, savedInstanceState , outPersistentState, ajc$outerJp);
            }
            else
            {
                String pluginName = annotation.plugin();
                // setHandler must come before getHandler, because the lookup reads the handler
                // that setHandler attaches to this target under pluginName.
                aspect.setHandler(  pluginName, target, annotation );
                // The cast to ObjectContext holds because the target is this MapActivity, which
                // implements ObjectContext. getHandler and getContext are reached through Plugin's
                // dispatch methods on that interface.
                CtxInvocationHandler handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler( (ObjectContext)target, pluginName );
                
                // Having no handler registered for this plugin name is not an error. The call then
                // behaves as if it were never intercepted.
                if(handler == null)
                {
                    onSaveInstanceState_aroundBody32( ajc$this, savedInstanceState , outPersistentState, ajc$outerJp);
                }
                else
                {
                    // The return value of phase 0 is ignored. Phases 0, 1 and 2 each get the same
                    // target, Method and context lookup, with args fetched again on each call.
                    handler.invoke( 0, target, ajc$method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)target ) );
                    // The handler's phase 1 result decides whether the original body runs. It is
                    // unboxed straight to boolean, so a handler must return a non-null Boolean
                    // here or this line throws NullPointerException.
                    boolean proceed = (Boolean)handler.invoke( 1, target, ajc$method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)target ) );
                    if( proceed )
                    {
                        onSaveInstanceState_aroundBody32( ajc$this, savedInstanceState , outPersistentState, ajc$outerJp);
                    }
                    // Phase 2 runs whether or not phase 1 allowed the body. It is not in a finally
                    // block, so if phase 0, phase 1 or the body throws, phase 2 is skipped and the
                    // exception propagates.
                    handler.invoke( 2, target, ajc$method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)target ) );
                }
            }
        }
        catch(IncompatibleClassChangeError err)
        {
            // The log line is the only place the failing signature is recorded. The error thrown
            // next carries a fixed message and does not wrap err.
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + ajc$aroundSig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        // This is always null, because the wrapped onSaveInstanceState returns void. The Object
        // return type only exists to fit the around-advice shape.
        return ajc$retval;
    }

    /**
     * Runs the unintercepted onStart behavior through ctx_onStart. Every branch of the advice
     * below calls this directly.
     */
    private static final void onStart_aroundBody24(MapActivity ajc$this, JoinPoint ajc$outerJp)
    {
      ajc$this.ctx_onStart();
    }

    /**
     * Around advice for onStart(). It follows the same three-phase pattern, and its return value
     * is always null.
     */
    private static final Object onStart_aroundBody25$advice (final MapActivity ajc$this, JoinPoint inJoinPoint , Plugin aspect, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint)
    {
        final Signature ajc$aroundSig = thisJoinPoint.getSignature();
        final Method ajc$method = aspect.getMethod(ajc$aroundSig);
        
        Object ajc$retval = null;
        
        try
        {
            Object target = thisJoinPoint.getThis();
            CtxPluginAnnotation annotation = aspect.getAnnotation(ajc$aroundSig);
            
            if( annotation == null )
            {  // No plugin annotated on this method: run the original body.
                onStart_aroundBody24( ajc$this, inJoinPoint );
            }
            else
            {
                String pluginName = annotation.plugin();
                aspect.setHandler(  pluginName, target, annotation );
                CtxInvocationHandler handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler( (ObjectContext)target, pluginName );
                
                if(handler == null)
                {
                    onStart_aroundBody24( ajc$this, inJoinPoint );
                }
                else
                {
                    handler.invoke( 0, target, ajc$method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)target ) );
                    boolean proceed = (Boolean)handler.invoke( 1, target, ajc$method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)target ) );
                    if( proceed )
                    {
                        onStart_aroundBody24( ajc$this, inJoinPoint );
                    }
                    handler.invoke( 2, target, ajc$method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)target ) );
                }
            }
        }
        catch(IncompatibleClassChangeError err)
        {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + ajc$aroundSig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        return ajc$retval;
    }

    /**
     * Runs the unintercepted onStop behavior through ctx_onStop.
     */
    private static final void onStop_aroundBody34(MapActivity ajc$this, JoinPoint ajc$outerJp)
    {
      ajc$this.ctx_onStop();
    }

    /**
     * Around advice for onStop(). The structure is identical to onStart, and its return value is
     * always null.
     */
    private static final Object onStop_aroundBody35$advice (final MapActivity ajc$this, JoinPoint inJoinPoint , Plugin aspect, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint)
    {
        final Signature ajc$aroundSig = thisJoinPoint.getSignature();
        final Method ajc$method = aspect.getMethod(ajc$aroundSig);
        
        Object ajc$retval = null;
        
        try
        {
            Object target = thisJoinPoint.getThis();
            CtxPluginAnnotation annotation = aspect.getAnnotation(ajc$aroundSig);
            
            if( annotation == null )
            {  // No plugin annotated on this method: run the original body.
                onStop_aroundBody34( ajc$this, inJoinPoint );
            }
            else
            {
                String pluginName = annotation.plugin();
                aspect.setHandler(  pluginName, target, annotation );
                CtxInvocationHandler handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler( (ObjectContext)target, pluginName );
                
                if(handler == null)
                {
                    onStop_aroundBody34( ajc$this, inJoinPoint );
                }
                else
                {
                    handler.invoke( 0, target, ajc$method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)target ) );
                    boolean proceed = (Boolean)handler.invoke( 1, target, ajc$method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)target ) );
                    if( proceed )
                    {
                        onStop_aroundBody34( ajc$this, inJoinPoint );
                    }
                    handler.invoke( 2, target, ajc$method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)target ) );
                }
            }
        }
        catch(IncompatibleClassChangeError err)
        {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + ajc$aroundSig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        return ajc$retval;
    }

   
   /**
    * Runs the unintercepted onUserInteraction behavior through ctx_onUserInteraction.
    */
   private static final void onUserInteraction_aroundBody46(MapActivity ajc$this, JoinPoint ajc$outerJp)
   {
     ajc$this.ctx_onUserInteraction();
   }

   /**
    * Around advice for onUserInteraction(). Phase 1 can suppress the body, while phases 0 and 2
    * still run.
    */
   private static final Object onUserInteraction_aroundBody47$advice (final MapActivity ajc$this, JoinPoint inJoinPoint , Plugin aspect, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint)
   {
       final Signature ajc$aroundSig = thisJoinPoint.getSignature();
       final Method ajc$method = aspect.getMethod(ajc$aroundSig);
       
       Object ajc$retval = null;
       
       try
       {
           Object target = thisJoinPoint.getThis();
           CtxPluginAnnotation annotation = aspect.getAnnotation(ajc$aroundSig);
           
           if( annotation == null )
           {  // No plugin annotated on this method: run the original body.
               onUserInteraction_aroundBody46( ajc$this, inJoinPoint );
           }
           else
           {
               String pluginName = annotation.plugin();
               aspect.setHandler(  pluginName, target, annotation );
               CtxInvocationHandler handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler( (ObjectContext)target, pluginName );
               
               if(handler == null)
               {
                   onUserInteraction_aroundBody46( ajc$this, inJoinPoint );
               }
               else
               {
                   handler.invoke( 0, target, ajc$method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)target ) );
                   boolean proceed = (Boolean)handler.invoke( 1, target, ajc$method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)target ) );
                   if( proceed )
                   {
                       onUserInteraction_aroundBody46( ajc$this, inJoinPoint );
                   }
                   handler.invoke( 2, target, ajc$method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)target ) );
               }
           }
       }
       catch(IncompatibleClassChangeError err)
       {
           Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + ajc$aroundSig);
           throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
       }
       return ajc$retval;
   }

   
   /**
    * Runs the unintercepted three-argument openOrCreateDatabase and returns its database, which
    * the advice passes back as ajc$retval.
    */
   private static final SQLiteDatabase openOrCreateDatabase_aroundBody70(MapActivity ajc$this, String name, int mode, SQLiteDatabase.CursorFactory factory, JoinPoint ajc$outerJp)
   {
     return ajc$this.ctx_openOrCreateDatabase(name, mode, factory);
   }

   /**
    * Around advice for openOrCreateDatabase(name, mode, factory). Unlike the void wrappers, it
    * stores the body's result in ajc$retval on every path that runs the body.
    */
   private static final Object openOrCreateDatabase_aroundBody71$advice (final MapActivity ajc$this, String name, int mode, SQLiteDatabase.CursorFactory factory, JoinPoint inJoinPoint , Plugin aspect, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint)
   {
       final Signature ajc$aroundSig = thisJoinPoint.getSignature();
       final Method ajc$method = aspect.getMethod(ajc$aroundSig);
       
       Object ajc$retval = null;
       
       try
       {
           Object target = thisJoinPoint.getThis();
           CtxPluginAnnotation annotation = aspect.getAnnotation(ajc$aroundSig);
           
           if( annotation == null )
           {  // No plugin annotated on this method: run the original body.
               ajc$retval = openOrCreateDatabase_aroundBody70( ajc$this, name, mode, factory, inJoinPoint );
           }
           else
           {
               String pluginName = annotation.plugin();
               aspect.setHandler(  pluginName, target, annotation );
               CtxInvocationHandler handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler( (ObjectContext)target, pluginName );
               
               if(handler == null)
               {
                   ajc$retval = openOrCreateDatabase_aroundBody70( ajc$this, name, mode, factory, inJoinPoint );
               }
               else
               {
                   handler.invoke( 0, target, ajc$method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)target ) );
                   // When phase 1 returns false, ajc$retval stays null and the caller receives a
                   // null SQLiteDatabase instead of an opened one.
                   boolean proceed = (Boolean)handler.invoke( 1, target, ajc$method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)target ) );
                   if( proceed )
                   {
                       ajc$retval = openOrCreateDatabase_aroundBody70( ajc$this, name, mode, factory, inJoinPoint );
                   }
                   handler.invoke( 2, target, ajc$method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)target ) );
               }
           }
       }
       catch(IncompatibleClassChangeError err)
       {
           Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + ajc$aroundSig);
           throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
       }
       return ajc$retval;
   }

   
   /**
    * Runs the unintercepted four-argument openOrCreateDatabase with the DatabaseErrorHandler
    * passed through unchanged.
    */
   private static final SQLiteDatabase openOrCreateDatabase_aroundBody72(MapActivity ajc$this, String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler, JoinPoint ajc$outerJp)
   {
     return ajc$this.ctx_openOrCreateDatabase(name, mode, factory, errorHandler);
   }

   /**
    * The parameter named handler here is the DatabaseErrorHandler. The plugin handler is therefore
    * held in h, so that the error handler still reaches the body.
    */
   private static final Object openOrCreateDatabase_aroundBody73$advice (final MapActivity ajc$this, String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler handler, JoinPoint inJoinPoint , Plugin aspect, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint)
   {
       final Signature ajc$aroundSig = thisJoinPoint.getSignature();
       final Method ajc$method = aspect.getMethod(ajc$aroundSig);
       
       Object ajc$retval = null;
       
       try
       {
           Object target = thisJoinPoint.getThis();
           CtxPluginAnnotation annotation = aspect.getAnnotation(ajc$aroundSig);
           
           if( annotation == null )
           {  // No plugin annotated on this method: run the original body.
               ajc$retval = openOrCreateDatabase_aroundBody72( ajc$this, name, mode, factory, handler, inJoinPoint );
           }
           else
           {
               String pluginName = annotation.plugin();
               aspect.setHandler(  pluginName, target, annotation );
               // h is the plugin's CtxInvocationHandler. The handler variable below is the
               // database error handler passed on to the body.
               CtxInvocationHandler h = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler( (ObjectContext)target, pluginName );
               
               if(h == null)
               {
                   ajc$retval = openOrCreateDatabase_aroundBody72( ajc$this, name, mode, factory, handler, inJoinPoint );
               }
               else
               {
                   h.invoke( 0, target, ajc$method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)target ) );
                   // When phase 1 returns false, this path also returns null instead of a
                   // database.
                   boolean proceed = (Boolean)h.invoke( 1, target, ajc$method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)target ) );
                   if( proceed )
                   {
                       ajc$retval = openOrCreateDatabase_aroundBody72( ajc$this, name, mode, factory, handler, inJoinPoint );
                   }
                   h.invoke( 2, target, ajc$method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)target ) );
               }
           }
       }
       catch(IncompatibleClassChangeError err)
       {
           Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + ajc$aroundSig);
           throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
       }
       return ajc$retval;
   }

   /**
    * Runs the unintercepted startActivityForResult(intent, requestCode) through
    * ctx_startActivityForResult.
    */
   private static final void startActivityForResult_aroundBody58(MapActivity ajc$this, Intent intent, int requestCode, JoinPoint ajc$outerJp)
   {
     ajc$this.ctx_startActivityForResult(intent, requestCode);
   }

   /**
    * Around advice for startActivityForResult(intent, requestCode). When phase 1 returns false, no
    * activity is started, yet phase 2 still runs.
    */
   private static final Object startActivityForResult_aroundBody59$advice (final MapActivity ajc$this, Intent intent, int requestCode, JoinPoint inJoinPoint , Plugin aspect, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint)
   {
       final Signature ajc$aroundSig = thisJoinPoint.getSignature();
       final Method ajc$method = aspect.getMethod(ajc$aroundSig);
       
       Object ajc$retval = null;
       
       try
       {
           Object target = thisJoinPoint.getThis();
           CtxPluginAnnotation annotation = aspect.getAnnotation(ajc$aroundSig);
           
           if( annotation == null )
           {  // No plugin annotated on this method: run the original body.
               startActivityForResult_aroundBody58( ajc$this, intent, requestCode,inJoinPoint );
           }
           else
           {
               String pluginName = annotation.plugin();
               aspect.setHandler(  pluginName, target, annotation );
               CtxInvocationHandler h = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler( (ObjectContext)target, pluginName );
               
               if(h == null)
               {
                   startActivityForResult_aroundBody58( ajc$this, intent, requestCode,inJoinPoint );
               }
               else
               {
                   h.invoke( 0, target, ajc$method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)target ) );
                   boolean proceed = (Boolean)h.invoke( 1, target, ajc$method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)target ) );
                   if( proceed )
                   {
                       startActivityForResult_aroundBody58( ajc$this, intent, requestCode,inJoinPoint );
                   }
                   h.invoke( 2, target, ajc$method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)target ) );
               }
           }
       }
       catch(IncompatibleClassChangeError err)
       {
           Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + ajc$aroundSig);
           throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
       }
       return ajc$retval;
   }

   
   /**
    * Runs the unintercepted startActivityForResult with an options Bundle through the
    * three-argument ctx_startActivityForResult.
    */
   private static final void startActivityForResult_aroundBody60(MapActivity ajc$this, Intent intent, int requestCode, Bundle options, JoinPoint ajc$outerJp)
   {
     ajc$this.ctx_startActivityForResult(intent, requestCode, options);
   }

}
