package draleVel.android.app;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;

import citrix.CtxPluginAnnotation;
import com.pelvaro.APIContainment.aspects.Plugin;
import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import com.pelvaro.APIContainment.helper.ObjectContext;
import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

// Advice wrappers that route lifecycle and key/motion event callbacks to the plugin handler,
// falling back to the original behaviour when no handler applies.
@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class ActivityGroup extends android.app.ActivityGroup implements ObjectContext
{

    public CtxInvocationHandler   handler;

//#####################################
//#
//#  onDetachedFromWindow  interceptor
//#
//#####################################

    private static final  Object  onDetachedFromWindow_aroundBody143$advice (final ActivityGroup android_app_ActivityGroup, JoinPoint thisJoinPoint, Plugin libID, AroundClosure linkClosure, JoinPoint linkThisJoinPoint)   
    {
        // Runs the handler in three phases around onDetachedFromWindow. Phase 0 runs before, phase
        // 1 returns a Boolean that decides whether the body runs, and phase 2 runs after. Without
        // an annotation or a handler, only the body runs. Always returns null because the callback
        // is void.
        Signature sig = linkThisJoinPoint.getSignature();
        String pluginAnn = "";
        
        // libID fetch Method obj
        Method method = libID.getMethod(sig);
 
        // The handler is keyed on the join point's this, not on the android_app_ActivityGroup
        // parameter that the body receives.
        Object linkthis = linkThisJoinPoint.getThis();

        CtxInvocationHandler pHandler;
        try 
        {
            // A null annotation means the call is not managed. The body runs directly and the
            // method returns, skipping setHandler and all three handler phases.
            CtxPluginAnnotation p = libID.getAnnotation(sig);
            if (p == null)
            {
                onDetachedFromWindow_aroundBody142( android_app_ActivityGroup,  thisJoinPoint);
                return null;
            }
            
            // get plugin ann
            pluginAnn = p.plugin();

            // Keep setHandler ahead of getHandler; both take the same pluginAnn and linkthis, so
            // moving this after the lookup changes what getHandler sees.
            libID.setHandler(pluginAnn, linkthis, p);               
            // The cast throws ClassCastException if the join point's this is not an ObjectContext;
            // this class implements ObjectContext, so its own instances pass.
            pHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) linkthis, pluginAnn);
        }
        catch (IncompatibleClassChangeError e)
        {
            // Only the signature is logged. The error thrown next has a fixed message and is not
            // given the caught error as its cause, so that stack trace goes no further.
            Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }// try

        // A null handler falls back to the plain body, the same as a missing annotation.
        if (pHandler == null)
        {
            onDetachedFromWindow_aroundBody142( android_app_ActivityGroup,  thisJoinPoint);
            return null;
        }                                   

        // call ctx before logic           
        pHandler.invoke(0,linkthis, method, linkThisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) linkthis));
        // indicator of whether to run its own logic
        boolean beforeResult = (Boolean)pHandler.invoke(1,linkthis, method, linkThisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) linkthis));
        // The Boolean cast above throws NullPointerException if phase 1 returns null and
        // ClassCastException if it returns another type.
        if (beforeResult)   // execute its logic
        {
            onDetachedFromWindow_aroundBody142( android_app_ActivityGroup,  thisJoinPoint);
        }            
        // Phase 2 runs whether or not the body ran. It is skipped if phase 0, phase 1 or the body
        // throws, since there is no finally.
        pHandler.invoke(2,linkthis, method, linkThisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) linkthis));
               
        // Always null: the intercepted callback returns void.
        return null;
         
    }

	/**
	 * Original behaviour for onEnterAnimationComplete, run by the advice on every path that
	 * executes the body.
	 */
	private static final  void onEnterAnimationComplete_aroundBody368(ActivityGroup android_app_ActivityGroup, JoinPoint thisJoinPoint)  
	{
		   android_app_ActivityGroup.ctx_onEnterAnimationComplete();
	       
	}

//#####################################
//#
//#  onEnterAnimationComplete  interceptor
//#
//#####################################

	private static final  Object  onEnterAnimationComplete_aroundBody369$advice (final ActivityGroup android_app_ActivityGroup, JoinPoint thisJoinPoint, Plugin libID, AroundClosure linkClosure, JoinPoint linkThisJoinPoint)   
	{
	    // Same three-phase sequence as the onDetachedFromWindow interceptor; keep the two in step
	    // when changing either.
	    Signature sig = linkThisJoinPoint.getSignature();
	    String pluginAnn = "";
	    
	    // libID fetch Method obj
	    Method method = libID.getMethod(sig);
	
	    Object linkthis = linkThisJoinPoint.getThis();
	
	    CtxInvocationHandler pHandler;
	    try 
	    {
	        CtxPluginAnnotation p = libID.getAnnotation(sig);
	        if (p == null)
	        {
	            onEnterAnimationComplete_aroundBody368( android_app_ActivityGroup,  thisJoinPoint);
	            return null;
	        }
	        
	        // get plugin ann
	        pluginAnn = p.plugin();
	
	        libID.setHandler(pluginAnn, linkthis, p);               
	        pHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) linkthis, pluginAnn);
	    }
	    catch (IncompatibleClassChangeError e)
	    {
	        Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
	        throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
	    }// try

	    // No handler means the body runs alone and no phase is invoked.
	    if (pHandler == null)
	    {
	        onEnterAnimationComplete_aroundBody368( android_app_ActivityGroup,  thisJoinPoint);
	        return null;
	    }                                   
	
	    // call ctx before logic           
	    pHandler.invoke(0,linkthis, method, linkThisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) linkthis));
	    // indicator of whether to run its own logic
	    boolean beforeResult = (Boolean)pHandler.invoke(1,linkthis, method, linkThisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) linkthis));
	    if (beforeResult)   // execute its logic
	    {
	        onEnterAnimationComplete_aroundBody368( android_app_ActivityGroup,  thisJoinPoint);
	    }            
	    // Runs even when phase 1 returned false and the body was skipped.
	    pHandler.invoke(2,linkthis, method, linkThisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) linkthis));
	           
	    return null;
	     
	}

	/**
	 * Original onGenericMotionEvent behaviour, returned as a primitive boolean that the advice
	 * boxes.
	 */
	private static final  boolean onGenericMotionEvent_aroundBody130(ActivityGroup android_app_ActivityGroup, MotionEvent event,JoinPoint thisJoinPoint)  
	{
		   return android_app_ActivityGroup.ctx_onGenericMotionEvent(event);	       
	}

//#####################################
//#
//#  onGenericMotionEvent  interceptor
//#
//#####################################

	private static final  Object  onGenericMotionEvent_aroundBody131$advice (final ActivityGroup android_app_ActivityGroup, MotionEvent event, JoinPoint thisJoinPoint, Plugin libID, AroundClosure linkClosure, JoinPoint linkThisJoinPoint)   
	{
		// Stays null when phase 1 returns false, so the advice then returns null instead of true
		// or false.
		Object anotherResult = null;
	    Signature sig = linkThisJoinPoint.getSignature();
	    String pluginAnn = "";
	    
	    // libID fetch Method obj
	    Method method = libID.getMethod(sig);
	
	    Object linkthis = linkThisJoinPoint.getThis();
	
	    CtxInvocationHandler pHandler;
	    try 
	    {
	        CtxPluginAnnotation p = libID.getAnnotation(sig);
	        if (p == null)
	        {
	            // Conversions.booleanObject boxes the primitive result because the advice returns
	            // Object.
	            return Conversions.booleanObject(onGenericMotionEvent_aroundBody130( android_app_ActivityGroup, event,thisJoinPoint));           
	        }
	        
	        // get plugin ann
	        pluginAnn = p.plugin();
	
	        libID.setHandler(pluginAnn, linkthis, p);               
	        pHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) linkthis, pluginAnn);
	    }
	    catch (IncompatibleClassChangeError e)
	    {
	        Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
	        throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
	    }// try

	    if (pHandler == null)
	    {
	        // A null handler returns the body's result directly, without any handler phase.
	        return Conversions.booleanObject(onGenericMotionEvent_aroundBody130( android_app_ActivityGroup,event,  thisJoinPoint));	            
	    }                                   
	
	    // call ctx before logic           
	    pHandler.invoke(0,linkthis, method, linkThisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) linkthis));
	    // indicator of whether to run its own logic
	    boolean beforeResult = (Boolean)pHandler.invoke(1,linkthis, method, linkThisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) linkthis));
	    // Only this branch assigns anotherResult; the body's value is not passed to phase 2.
	    if (beforeResult)   // execute its logic
	    {
	    	anotherResult =  Conversions.booleanObject(onGenericMotionEvent_aroundBody130( android_app_ActivityGroup,event,  thisJoinPoint));
	    }            
	    // Phase 2 gets the same arguments as phases 0 and 1, not the body's result, and runs even
	    // if the body was skipped.
	    pHandler.invoke(2,linkthis, method, linkThisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) linkthis));
	           
	    // Either the boxed result of the body or null when phase 1 returned false.
	    return anotherResult;
	     
	}

    /**
     * Original onKeyDown behaviour; keyCode and event pass through unchanged.
     */
    private static final  boolean onKeyDown_aroundBody114(ActivityGroup android_app_ActivityGroup, int keyCode,KeyEvent event,JoinPoint thisJoinPoint)  
	{
		   return android_app_ActivityGroup.ctx_onKeyDown(keyCode, event);	       
	}

//#####################################
//#
//#  onKeyDown  interceptor
//#
//#####################################

	private static final  Object  onKeyDown_aroundBody115$advice (final ActivityGroup android_app_ActivityGroup, int keyCode, KeyEvent event,JoinPoint thisJoinPoint, Plugin libID, AroundClosure linkClosure, JoinPoint linkThisJoinPoint)   
	{
		// Same pattern as onGenericMotionEvent: null when phase 1 returns false, otherwise the
		// boxed result of ctx_onKeyDown.
		Object anotherResult = null;
	    Signature sig = linkThisJoinPoint.getSignature();
	    String pluginAnn = "";
	    
	    // libID fetch Method obj
	    Method method = libID.getMethod(sig);
	
	    Object linkthis = linkThisJoinPoint.getThis();
	
	    CtxInvocationHandler pHandler;
	    try 
	    {
	        CtxPluginAnnotation p = libID.getAnnotation(sig);
	        if (p == null)
	        {
	            return Conversions.booleanObject(onKeyDown_aroundBody114( android_app_ActivityGroup, keyCode, event,thisJoinPoint));           
	        }
	        
	        // get plugin ann
	        pluginAnn = p.plugin();
	
	        libID.setHandler(pluginAnn, linkthis, p);               
	        pHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) linkthis, pluginAnn);
	    }
	    catch (IncompatibleClassChangeError e)
	    {
	        Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
	        throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
	    }// try

	    // A null handler returns the body's result directly, the same as a missing annotation.
	    if (pHandler == null)
	    {
	        return Conversions.booleanObject(onKeyDown_aroundBody114( android_app_ActivityGroup,keyCode,event,  thisJoinPoint));	            
	    }                                   
	
	    // call ctx before logic           
	    pHandler.invoke(0,linkthis, method, linkThisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) linkthis));
	    // indicator of whether to run its own logic
	    boolean beforeResult = (Boolean)pHandler.invoke(1,linkthis, method, linkThisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) linkthis));
	    if (beforeResult)   // execute its logic
	    {
	    	anotherResult =  Conversions.booleanObject(onKeyDown_aroundBody114( android_app_ActivityGroup,keyCode,event,  thisJoinPoint));
	    }            
	    pHandler.invoke(2,linkthis, method, linkThisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) linkthis));
	           
	    // A null return here reaches the caller when phase 1 vetoed the key event.
	    return anotherResult;
	     
	}

	/**
	 * Original onKeyLongPress behaviour; keyCode and event pass through unchanged.
	 */
	private static final  boolean onKeyLongPress_aroundBody116(ActivityGroup android_app_ActivityGroup, int keyCode,KeyEvent event,JoinPoint thisJoinPoint)  
	{
		   return android_app_ActivityGroup.ctx_onKeyLongPress(keyCode, event);	       
	}

//#####################################
//#
//#  onKeyLongPress  interceptor
//#
//#####################################

	private static final  Object  onKeyLongPress_aroundBody117$advice (final ActivityGroup android_app_ActivityGroup, int keyCode, KeyEvent event,JoinPoint thisJoinPoint, Plugin libID, AroundClosure linkClosure, JoinPoint linkThisJoinPoint)   
	{
		// Null unless phase 1 allows the body, in which case it holds the boxed result of
		// ctx_onKeyLongPress.
		Object anotherResult = null;
	    Signature sig = linkThisJoinPoint.getSignature();
	    String pluginAnn = "";
	    
	    // libID fetch Method obj
	    Method method = libID.getMethod(sig);
	
	    Object linkthis = linkThisJoinPoint.getThis();
	
	    CtxInvocationHandler pHandler;
	    try 
	    {
	        CtxPluginAnnotation p = libID.getAnnotation(sig);
	        if (p == null)
	        {
	            return Conversions.booleanObject(onKeyLongPress_aroundBody116( android_app_ActivityGroup, keyCode, event,thisJoinPoint));           
	        }
	        
	        // get plugin ann
	        pluginAnn = p.plugin();
	
	        libID.setHandler(pluginAnn, linkthis, p);               
	        pHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) linkthis, pluginAnn);
	    }
	    catch (IncompatibleClassChangeError e)
	    {
	        Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
	        throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
	    }// try

	    if (pHandler == null)
	    {
	        return Conversions.booleanObject(onKeyLongPress_aroundBody116( android_app_ActivityGroup,keyCode,event,  thisJoinPoint));	            
	    }                                   
	
	    // call ctx before logic           
	    pHandler.invoke(0,linkthis, method, linkThisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) linkthis));
	    // indicator of whether to run its own logic
	    boolean beforeResult = (Boolean)pHandler.invoke(1,linkthis, method, linkThisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) linkthis));
	    if (beforeResult)   // execute its logic
	    {
	    	anotherResult =  Conversions.booleanObject(onKeyLongPress_aroundBody116( android_app_ActivityGroup,keyCode,event,  thisJoinPoint));
	    }            
	    // Runs after the body, or in its place when phase 1 returned false.
	    pHandler.invoke(2,linkthis, method, linkThisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) linkthis));
	           
	    return anotherResult;
	     
	}

	/**
	 * Original onKeyMultiple behaviour; repeatCount is passed in the same position it arrives.
	 */
	private static final  boolean onKeyMultiple_aroundBody120(ActivityGroup android_app_ActivityGroup, int keyCode,int repeatCount, KeyEvent event,JoinPoint thisJoinPoint)  
	{
		   return android_app_ActivityGroup.ctx_onKeyMultiple(keyCode, repeatCount,event);	       
	}

//#####################################
//#
//#  onKeyMultiple  interceptor
//#
//#####################################

	private static final  Object  onKeyMultiple_aroundBody121$advice (final ActivityGroup android_app_ActivityGroup, int keyCode, int repeatCount, KeyEvent event,JoinPoint thisJoinPoint, Plugin libID, AroundClosure linkClosure, JoinPoint linkThisJoinPoint)   
	{
		// Null unless phase 1 allows the body, in which case it holds the boxed result of
		// ctx_onKeyMultiple.
		Object anotherResult = null;
	    Signature sig = linkThisJoinPoint.getSignature();
	    String pluginAnn = "";
	    
	    // libID fetch Method obj
	    Method method = libID.getMethod(sig);
	
	    Object linkthis = linkThisJoinPoint.getThis();
	
	    CtxInvocationHandler pHandler;
	    try 
	    {
	        CtxPluginAnnotation p = libID.getAnnotation(sig);
	        if (p == null)
	        {
	            // All three body calls in this method must pass keyCode, repeatCount and event in
	            // this order.
	            return Conversions.booleanObject(onKeyMultiple_aroundBody120( android_app_ActivityGroup, keyCode, repeatCount,event,thisJoinPoint));           
	        }
	        
	        // get plugin ann
	        pluginAnn = p.plugin();
	
	        libID.setHandler(pluginAnn, linkthis, p);               
	        pHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) linkthis, pluginAnn);
	    }
	    catch (IncompatibleClassChangeError e)
	    {
	        Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
	        throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
	    }// try

	    if (pHandler == null)
	    {
	        return Conversions.booleanObject(onKeyMultiple_aroundBody120( android_app_ActivityGroup,keyCode,repeatCount,event,  thisJoinPoint));	            
	    }                                   
	
	    // call ctx before logic           
	    pHandler.invoke(0,linkthis, method, linkThisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) linkthis));
	    // indicator of whether to run its own logic
	    boolean beforeResult = (Boolean)pHandler.invoke(1,linkthis, method, linkThisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) linkthis));
	    if (beforeResult)   // execute its logic
	    {
	    	anotherResult =  Conversions.booleanObject(onKeyMultiple_aroundBody120( android_app_ActivityGroup,keyCode,repeatCount,event,  thisJoinPoint));
	    }            
	    pHandler.invoke(2,linkthis, method, linkThisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) linkthis));
	           
	    return anotherResult;
	     
	}

	/**
	 * Original onKeyShortcut behaviour; keyCode and event pass through unchanged.
	 */
	private static final  boolean onKeyShortcut_aroundBody124(ActivityGroup android_app_ActivityGroup, int keyCode,KeyEvent event,JoinPoint thisJoinPoint)  
	{
		   return android_app_ActivityGroup.ctx_onKeyShortcut(keyCode, event);	       
	}

//#####################################
//#
//#  onKeyShortcut  interceptor
//#
//#####################################

	private static final  Object  onKeyShortcut_aroundBody125$advice (final ActivityGroup android_app_ActivityGroup, int keyCode, KeyEvent event,JoinPoint thisJoinPoint, Plugin libID, AroundClosure linkClosure, JoinPoint linkThisJoinPoint)   
	{
		// Null unless phase 1 allows the body, in which case it holds the boxed result of
		// ctx_onKeyShortcut.
		Object anotherResult = null;
	    Signature sig = linkThisJoinPoint.getSignature();
	    String pluginAnn = "";
	    
	    // libID fetch Method obj
	    Method method = libID.getMethod(sig);
	
	    Object linkthis = linkThisJoinPoint.getThis();
	
	    CtxInvocationHandler pHandler;
	    try 
	    {
	        CtxPluginAnnotation p = libID.getAnnotation(sig);
	        if (p == null)
	        {
	            return Conversions.booleanObject(onKeyShortcut_aroundBody124( android_app_ActivityGroup, keyCode, event,thisJoinPoint));           
	        }
	        
	        // get plugin ann
	        pluginAnn = p.plugin();
	
	        libID.setHandler(pluginAnn, linkthis, p);               
	        pHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) linkthis, pluginAnn);
	    }
	    catch (IncompatibleClassChangeError e)
	    {
	        Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
	        throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
	    }// try

	    if (pHandler == null)
	    {
	        return Conversions.booleanObject(onKeyShortcut_aroundBody124( android_app_ActivityGroup, keyCode, event,thisJoinPoint));	            
	    }                                   
	
	    // call ctx before logic           
	    pHandler.invoke(0,linkthis, method, linkThisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) linkthis));
	    // indicator of whether to run its own logic
	    boolean beforeResult = (Boolean)pHandler.invoke(1,linkthis, method, linkThisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) linkthis));
	    if (beforeResult)   // execute its logic
	    {
	    	anotherResult =  Conversions.booleanObject(onKeyShortcut_aroundBody124( android_app_ActivityGroup,  keyCode, event,thisJoinPoint));
	    }            
	    // Runs whether or not the shortcut body ran.
	    pHandler.invoke(2,linkthis, method, linkThisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) linkthis));
	           
	    return anotherResult;
	     
	}

	/**
	 * Original onKeyUp behaviour; keyCode and event pass through unchanged.
	 */
	private static final  boolean onKeyUp_aroundBody118(ActivityGroup android_app_ActivityGroup, int keyCode,KeyEvent event,JoinPoint thisJoinPoint)  
	{
		   return android_app_ActivityGroup.ctx_onKeyUp(keyCode, event);	       
	}

//#####################################
//#
//#  onKeyUp  interceptor
//#
//#####################################

	private static final  Object  onKeyUp_aroundBody119$advice (final ActivityGroup android_app_ActivityGroup, int keyCode, KeyEvent event,JoinPoint thisJoinPoint, Plugin libID, AroundClosure linkClosure, JoinPoint linkThisJoinPoint)   
	{
		// Null unless phase 1 allows the body, in which case it holds the boxed result of
		// ctx_onKeyUp.
		Object anotherResult = null;
	    Signature sig = linkThisJoinPoint.getSignature();
	    String pluginAnn = "";
	    
	    // libID fetch Method obj
	    Method method = libID.getMethod(sig);
	
	    Object linkthis = linkThisJoinPoint.getThis();
	
	    CtxInvocationHandler pHandler;
	    try 
	    {
	        CtxPluginAnnotation p = libID.getAnnotation(sig);
	        if (p == null)
	        {
	            return Conversions.booleanObject(onKeyUp_aroundBody118( android_app_ActivityGroup, keyCode, event,thisJoinPoint));           
	        }
	        
	        // get plugin ann
	        pluginAnn = p.plugin();
	
	        libID.setHandler(pluginAnn, linkthis, p);               
	        pHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) linkthis, pluginAnn);
	    }
	    catch (IncompatibleClassChangeError e)
	    {
	        Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
	        throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
	    }// try

	    if (pHandler == null)
	    {
	        return Conversions.booleanObject(onKeyUp_aroundBody118( android_app_ActivityGroup, keyCode, event,thisJoinPoint));	            
	    }                                   
	
	    // call ctx before logic           
	    pHandler.invoke(0,linkthis, method, linkThisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) linkthis));
	    // indicator of whether to run its own logic
	    boolean beforeResult = (Boolean)pHandler.invoke(1,linkthis, method, linkThisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) linkthis));
	    if (beforeResult)   // execute its logic
	    {
	    	anotherResult =  Conversions.booleanObject(onKeyUp_aroundBody118( android_app_ActivityGroup,  keyCode, event,thisJoinPoint));
	    }            
	    // Runs whether or not the key-up body ran.
	    pHandler.invoke(2,linkthis, method, linkThisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) linkthis));
	           
	    return anotherResult;
	     
	}

	/**
	 * Original onLowMemory behaviour; it returns nothing, like the other void bodies.
	 */
	private static final  void onLowMemory_aroundBody80(ActivityGroup android_app_ActivityGroup,JoinPoint thisJoinPoint)  
	{
		    android_app_ActivityGroup.ctx_onLowMemory();	       
	}
 
}
