package draleVel.android.app;

import android.util.Log;

import citrix.CtxPluginAnnotation;
import com.pelvaro.APIContainment.aspects.Plugin;
import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import com.pelvaro.APIContainment.helper.ObjectContext;
import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;

// Activity group whose calls are routed through the plugin handler: the handler is invoked
// before (0), asked whether the original call may run (1), and invoked after (2).
@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class ActivityGroup extends android.app.ActivityGroup implements ObjectContext 
{

	public CtxInvocationHandler handler;

	/**
	 * Around advice for invalidateOptionsMenu. It finds the handler named by the signature's
	 * CtxPluginAnnotation and runs the three handler steps around the original body. It always
	 * returns null, because the wrapped call yields no value.
	 */
	private final static Object invalidateOptionsMenuAdvice (ActivityGroup objectThis, JoinPoint thisJoinPoint, Plugin aspectPlugin, AroundClosure _ajc_aroundClosure, JoinPoint _ajc_thisJoinPoint )
	{
	    CtxInvocationHandler _ajc_handler = null;
	    Signature _ajc_signature = _ajc_thisJoinPoint.getSignature();
	    Method _ajc_method = aspectPlugin.getMethod(_ajc_signature);
	    // The executing object must implement ObjectContext. The casts below fail with a
	    // ClassCastException otherwise.
	    Object _ajc_this = _ajc_thisJoinPoint.getThis();
	    CtxPluginAnnotation pa;
	    try 
	    {
	    	// A null annotation leaves the handler null. The call then goes straight to the
	    	// original body, with no handler steps.
	    	pa = (CtxPluginAnnotation)aspectPlugin.getAnnotation(_ajc_signature);
	    	if (pa != null) 
	    	{
	    		String plugin = pa.plugin();
	    		// The handler is registered under the plugin name before it is looked up under
	    		// that same name. Only that lookup decides which path is taken below.
	    		aspectPlugin.setHandler(plugin, _ajc_this, pa);
	    		_ajc_handler = ((ObjectContext) _ajc_this).getHandler(plugin);
	    	}
	    } 
	    catch(IncompatibleClassChangeError e) { 
	    	// This logs the signature and throws a fresh IncompatibleClassChangeError, so the
	    	// failure still reaches the caller. The caught error is not attached as its cause.
	    	Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + _ajc_signature);
		
	    	throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
	    }
		
	    // With no handler, the original runs unconditionally, as an allowed call would, but
	    // without steps 0 and 2.
	    if (_ajc_handler == null ) 
	    {
	        invalidateOptionsMenuBody(objectThis, thisJoinPoint);
	        return null;
	    }
		
	    // Step 0 always runs before the permission check. Arguments and context are fetched again
	    // for every step, so each step sees their values at that moment.
	    _ajc_handler.invoke(0, _ajc_this, _ajc_method, _ajc_thisJoinPoint.getArgs(), ((ObjectContext) _ajc_this).getContext());
	    // Step 1 must return a Boolean. Its value alone decides whether the original body runs.
	    Boolean _ajc_enabled = (Boolean) _ajc_handler.invoke(1, _ajc_this, _ajc_method, _ajc_thisJoinPoint.getArgs(), ((ObjectContext) _ajc_this).getContext());
	    if (_ajc_enabled.booleanValue()) {
	    	invalidateOptionsMenuBody(objectThis, thisJoinPoint);
	    }
			
	    // Step 2 runs whether the original ran or was refused.
	    _ajc_handler.invoke(2, _ajc_this, _ajc_method, _ajc_thisJoinPoint.getArgs(), ((ObjectContext) _ajc_this).getContext());
	    return null;
	    	
	}
	
	/**
	 * Runs the original query on the object itself. No handler steps are involved.
	 */
	private final static boolean isChangingConfigurationsBody(ActivityGroup objectThis, JoinPoint thisJoinPoint)
	{
		return objectThis.ctx_isChangingConfigurations();
	}
	
	/**
	 * Same handler steps as invalidateOptionsMenuAdvice, but the boolean result is carried back
	 * boxed.
	 */
	private final static Object isChangingConfigurationsAdvice(ActivityGroup objectThis, JoinPoint thisJoinPoint, Plugin aspectPlugin, AroundClosure _ajc_aroundClosure, JoinPoint _ajc_thisJoinPoint) 
	{
	    // This stays null when step 1 refuses the call. A refused query therefore returns null
	    // rather than false, and callers that unbox the result must allow for that.
	    Object _ajc_result = null;
	    CtxInvocationHandler _ajc_handler = null;
	    Signature _ajc_signature = _ajc_thisJoinPoint.getSignature();
	    Method _ajc_method = aspectPlugin.getMethod(_ajc_signature);
	    Object _ajc_this = _ajc_thisJoinPoint.getThis();
	    CtxPluginAnnotation pa;
	    try 
	    {
	    	pa = (CtxPluginAnnotation)aspectPlugin.getAnnotation(_ajc_signature);
	    	if (pa != null) 
	    	{
	    		String plugin = pa.plugin();
	    		aspectPlugin.setHandler(plugin, _ajc_this, pa);
	    		_ajc_handler = ((ObjectContext) _ajc_this).getHandler(plugin);
	    	}
	    }
	    catch(IncompatibleClassChangeError e) 
	    { 	    
	    	Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + _ajc_signature);
	    	throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?"); 	    	
	    }
		
	    // Without a handler, the boxed original result is returned directly.
	    if (_ajc_handler == null ) 
	    {
	        return Boolean.valueOf(isChangingConfigurationsBody(objectThis, thisJoinPoint));
	    }
		
	    _ajc_handler.invoke(0, _ajc_this, _ajc_method, _ajc_thisJoinPoint.getArgs(), ((ObjectContext) _ajc_this).getContext());
	    Boolean _ajc_enabled = (Boolean) _ajc_handler.invoke(1, _ajc_this, _ajc_method, _ajc_thisJoinPoint.getArgs(), ((ObjectContext) _ajc_this).getContext());
	    if (_ajc_enabled.booleanValue()) 
	    {
	        _ajc_result = Boolean.valueOf(isChangingConfigurationsBody(objectThis, thisJoinPoint));
	    }
			
	    // Step 2 runs after the result is computed and cannot change it.
	    _ajc_handler.invoke(2, _ajc_this, _ajc_method, _ajc_thisJoinPoint.getArgs(), ((ObjectContext) _ajc_this).getContext());
	    // This is either the original result or null after a refusal.
	    return _ajc_result;
	}
	
	/**
	 * Runs the original destroyed query on the object itself.
	 */
	private final static boolean isDestroyedBody(ActivityGroup objectThis, JoinPoint thisJoinPoint)
	{
		return objectThis.ctx_isDestroyed();
	}	
	
	/**
	 * Same handler steps as isChangingConfigurationsAdvice. A refusal in step 1 yields null.
	 */
	private final static Object isDestroyedAdvice(ActivityGroup objectThis, JoinPoint thisJoinPoint, Plugin aspectPlugin, AroundClosure _ajc_aroundClosure, JoinPoint _ajc_thisJoinPoint) 
	{
	    Object _ajc_result = null;
	    CtxInvocationHandler _ajc_handler = null;
		Signature _ajc_signature = _ajc_thisJoinPoint.getSignature();
		Method _ajc_method = aspectPlugin.getMethod(_ajc_signature);
		Object _ajc_this = _ajc_thisJoinPoint.getThis();
		CtxPluginAnnotation pa;
		try 
		{
		    pa = (CtxPluginAnnotation)aspectPlugin.getAnnotation(_ajc_signature);
		    if (pa != null) 
		    {
		    	String plugin = pa.plugin();
		    	aspectPlugin.setHandler(plugin, _ajc_this, pa);
		    	_ajc_handler = ((ObjectContext) _ajc_this).getHandler(plugin);
		    }
		}
		catch(IncompatibleClassChangeError e) 
		{ 
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + _ajc_signature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?"); 
		}
			
		if (_ajc_handler == null) 
		{
			return Boolean.valueOf(isDestroyedBody(objectThis, thisJoinPoint));
		}
			
		_ajc_handler.invoke(0, _ajc_this, _ajc_method, _ajc_thisJoinPoint.getArgs(), ((ObjectContext) _ajc_this).getContext());
		Boolean _ajc_enabled = (Boolean) _ajc_handler.invoke(1, _ajc_this, _ajc_method, _ajc_thisJoinPoint.getArgs(), ((ObjectContext) _ajc_this).getContext());
		if (_ajc_enabled.booleanValue()) 
		{
			_ajc_result = Boolean.valueOf(isDestroyedBody(objectThis, thisJoinPoint));
		}
			
		_ajc_handler.invoke(2, _ajc_this, _ajc_method, _ajc_thisJoinPoint.getArgs(), ((ObjectContext) _ajc_this).getContext());
		return _ajc_result;
	}
	
	/**
	 * Runs the original finishing query on the object itself.
	 */
	private final static boolean isFinishingBody(ActivityGroup objectThis, JoinPoint thisJoinPoint)
	{
		return objectThis.ctx_isFinishing();
	}	
	
	/**
	 * Same handler steps as isChangingConfigurationsAdvice. A refusal in step 1 yields null.
	 */
	private final static Object isFinishingAdvice(ActivityGroup objectThis, JoinPoint thisJoinPoint, Plugin aspectPlugin, AroundClosure _ajc_aroundClosure, JoinPoint _ajc_thisJoinPoint) 
	{
	    Object _ajc_result = null;
	    CtxInvocationHandler _ajc_handler = null;
		Signature _ajc_signature = _ajc_thisJoinPoint.getSignature();
		Method _ajc_method = aspectPlugin.getMethod(_ajc_signature);
		Object _ajc_this = _ajc_thisJoinPoint.getThis();
		CtxPluginAnnotation pa;
		try 
		{
		    pa = (CtxPluginAnnotation)aspectPlugin.getAnnotation(_ajc_signature);
		    if (pa != null) 
		    {
		    	String plugin = pa.plugin();
		    	aspectPlugin.setHandler(plugin, _ajc_this, pa);
		    	_ajc_handler = ((ObjectContext) _ajc_this).getHandler(plugin);
		    }
		}
		catch(IncompatibleClassChangeError e) 
		{ 
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + _ajc_signature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?"); 
		}
			
		if (_ajc_handler == null) 
		{
			return Boolean.valueOf(isFinishingBody(objectThis, thisJoinPoint));
		}
			
		_ajc_handler.invoke(0, _ajc_this, _ajc_method, _ajc_thisJoinPoint.getArgs(), ((ObjectContext) _ajc_this).getContext());
		Boolean _ajc_enabled = (Boolean) _ajc_handler.invoke(1, _ajc_this, _ajc_method, _ajc_thisJoinPoint.getArgs(), ((ObjectContext) _ajc_this).getContext());
		if (_ajc_enabled.booleanValue()) 
		{
			_ajc_result = Boolean.valueOf(isFinishingBody(objectThis, thisJoinPoint));
		}
			
		_ajc_handler.invoke(2, _ajc_this, _ajc_method, _ajc_thisJoinPoint.getArgs(), ((ObjectContext) _ajc_this).getContext());
		return _ajc_result;
	}	
	
	/**
	 * Runs the original immersive query on the object itself.
	 */
	private final static boolean isImmersiveBody(ActivityGroup objectThis, JoinPoint thisJoinPoint)
	{
		return objectThis.ctx_isImmersive();
	}
	
	/**
	 * Same handler steps as isChangingConfigurationsAdvice. A refusal in step 1 yields null.
	 */
	private final static Object isImmersiveAdvice(ActivityGroup objectThis, JoinPoint thisJoinPoint, Plugin aspectPlugin, AroundClosure _ajc_aroundClosure, JoinPoint _ajc_thisJoinPoint) 
	{
	    Object _ajc_result = null;
	    CtxInvocationHandler _ajc_handler = null;
		Signature _ajc_signature = _ajc_thisJoinPoint.getSignature();
		Method _ajc_method = aspectPlugin.getMethod(_ajc_signature);
		Object _ajc_this = _ajc_thisJoinPoint.getThis();
		CtxPluginAnnotation pa;
		try 
		{
		    pa = (CtxPluginAnnotation)aspectPlugin.getAnnotation(_ajc_signature);
		    if (pa != null) 
		    {
		    	String plugin = pa.plugin();
		    	aspectPlugin.setHandler(plugin, _ajc_this, pa);
		    	_ajc_handler = ((ObjectContext) _ajc_this).getHandler(plugin);
		    }
		}
		catch(IncompatibleClassChangeError e) 
		{ 
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + _ajc_signature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?"); 
		}
			
		if (_ajc_handler == null) 
		{
			return Boolean.valueOf(isImmersiveBody(objectThis, thisJoinPoint));
		}
			
		_ajc_handler.invoke(0, _ajc_this, _ajc_method, _ajc_thisJoinPoint.getArgs(), ((ObjectContext) _ajc_this).getContext());
		Boolean _ajc_enabled = (Boolean) _ajc_handler.invoke(1, _ajc_this, _ajc_method, _ajc_thisJoinPoint.getArgs(), ((ObjectContext) _ajc_this).getContext());
		if (_ajc_enabled.booleanValue()) 
		{
			_ajc_result = Boolean.valueOf(isImmersiveBody(objectThis, thisJoinPoint));
		}
			
		_ajc_handler.invoke(2, _ajc_this, _ajc_method, _ajc_thisJoinPoint.getArgs(), ((ObjectContext) _ajc_this).getContext());
		return _ajc_result;		
	}
	
	/**
	 * Runs the original restricted query on the object itself.
	 */
	private final static boolean isRestrictedBody(ActivityGroup objectThis, JoinPoint thisJoinPoint)
	{
		return objectThis.ctx_isRestricted();	
	}
	
	/**
	 * Same handler steps as isChangingConfigurationsAdvice. A refusal in step 1 yields null.
	 */
	private final static Object isRestrictedAdvice(ActivityGroup objectThis, JoinPoint thisJoinPoint, Plugin aspectPlugin, AroundClosure _ajc_aroundClosure, JoinPoint _ajc_thisJoinPoint) 
	{
	    Object _ajc_result = null;
	    CtxInvocationHandler _ajc_handler = null;
		Signature _ajc_signature = _ajc_thisJoinPoint.getSignature();
		Method _ajc_method = aspectPlugin.getMethod(_ajc_signature);
		Object _ajc_this = _ajc_thisJoinPoint.getThis();
		CtxPluginAnnotation pa;
		try 
		{
		    pa = (CtxPluginAnnotation)aspectPlugin.getAnnotation(_ajc_signature);
		    if (pa != null) 
		    {
		    	String plugin = pa.plugin();
		    	aspectPlugin.setHandler(plugin, _ajc_this, pa);
		    	_ajc_handler = ((ObjectContext) _ajc_this).getHandler(plugin);
		    }
		}
		catch(IncompatibleClassChangeError e) 
		{ 
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + _ajc_signature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?"); 
		}
			
		if (_ajc_handler == null) 
		{
			return Boolean.valueOf(isRestrictedBody(objectThis, thisJoinPoint));
		}
			
		_ajc_handler.invoke(0, _ajc_this, _ajc_method, _ajc_thisJoinPoint.getArgs(), ((ObjectContext) _ajc_this).getContext());
		Boolean _ajc_enabled = (Boolean) _ajc_handler.invoke(1, _ajc_this, _ajc_method, _ajc_thisJoinPoint.getArgs(), ((ObjectContext) _ajc_this).getContext());
		if (_ajc_enabled.booleanValue()) 
		{
			_ajc_result = Boolean.valueOf(isRestrictedBody(objectThis, thisJoinPoint));
		}
			
		_ajc_handler.invoke(2, _ajc_this, _ajc_method, _ajc_thisJoinPoint.getArgs(), ((ObjectContext) _ajc_this).getContext());
		return _ajc_result;
	}	

	/**
	 * Runs the original task-root query on the object itself.
	 */
	private final static boolean isTaskRootBody(ActivityGroup objectThis, JoinPoint thisJoinPoint)
	{
		return objectThis.ctx_isTaskRoot();
	}	
	
	/**
	 * Same handler steps as isChangingConfigurationsAdvice. A refusal in step 1 yields null.
	 */
	private final static Object isTaskRootAdvice(ActivityGroup objectThis, JoinPoint thisJoinPoint, Plugin aspectPlugin, AroundClosure _ajc_aroundClosure, JoinPoint _ajc_thisJoinPoint) 
	{
	    Object _ajc_result = null;
	    CtxInvocationHandler _ajc_handler = null;
		Signature _ajc_signature = _ajc_thisJoinPoint.getSignature();
		Method _ajc_method = aspectPlugin.getMethod(_ajc_signature);
		Object _ajc_this = _ajc_thisJoinPoint.getThis();
		CtxPluginAnnotation pa;
		try 
		{
		    pa = (CtxPluginAnnotation)aspectPlugin.getAnnotation(_ajc_signature);
		    if (pa != null) 
		    {
		    	String plugin = pa.plugin();
		    	aspectPlugin.setHandler(plugin, _ajc_this, pa);
		    	_ajc_handler = ((ObjectContext) _ajc_this).getHandler(plugin);
		    }
		}
		catch(IncompatibleClassChangeError e) 
		{ 
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + _ajc_signature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?"); 
		}
			
		if (_ajc_handler == null) 
		{
			return Boolean.valueOf(isTaskRootBody(objectThis, thisJoinPoint));
		}
			
		_ajc_handler.invoke(0, _ajc_this, _ajc_method, _ajc_thisJoinPoint.getArgs(), ((ObjectContext) _ajc_this).getContext());
		Boolean _ajc_enabled = (Boolean) _ajc_handler.invoke(1, _ajc_this, _ajc_method, _ajc_thisJoinPoint.getArgs(), ((ObjectContext) _ajc_this).getContext());
		if (_ajc_enabled.booleanValue()) 
		{
			_ajc_result = Boolean.valueOf(isTaskRootBody(objectThis, thisJoinPoint));
		}
			
		_ajc_handler.invoke(2, _ajc_this, _ajc_method, _ajc_thisJoinPoint.getArgs(), ((ObjectContext) _ajc_this).getContext());
		return _ajc_result;
	}	
	
	/**
	 * Runs the original voice-interaction-root query on the object itself.
	 */
	private final static boolean isVoiceInteractionRootBody(ActivityGroup objectThis, JoinPoint thisJoinPoint)
	{
		return objectThis.ctx_isVoiceInteractionRoot();
	}
	
	/**
	 * Same handler steps as isChangingConfigurationsAdvice. A refusal in step 1 yields null.
	 */
	private final static Object isVoiceInteractionRootAdvice(ActivityGroup objectThis, JoinPoint thisJoinPoint, Plugin aspectPlugin, AroundClosure _ajc_aroundClosure, JoinPoint _ajc_thisJoinPoint) 
	{
	    Object _ajc_result = null;
	    CtxInvocationHandler _ajc_handler = null;
		Signature _ajc_signature = _ajc_thisJoinPoint.getSignature();
		Method _ajc_method = aspectPlugin.getMethod(_ajc_signature);
		Object _ajc_this = _ajc_thisJoinPoint.getThis();
		CtxPluginAnnotation pa;
		try 
		{
		    pa = (CtxPluginAnnotation)aspectPlugin.getAnnotation(_ajc_signature);
		    if (pa != null) 
		    {
		    	String plugin = pa.plugin();
		    	aspectPlugin.setHandler(plugin, _ajc_this, pa);
		    	_ajc_handler = ((ObjectContext) _ajc_this).getHandler(plugin);
		    }
		}
		catch(IncompatibleClassChangeError e) 
		{ 
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + _ajc_signature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?"); 
		}
			
		if (_ajc_handler == null) 
		{
			return Boolean.valueOf(isVoiceInteractionRootBody(objectThis, thisJoinPoint));
		}
			
		_ajc_handler.invoke(0, _ajc_this, _ajc_method, _ajc_thisJoinPoint.getArgs(), ((ObjectContext) _ajc_this).getContext());
		Boolean _ajc_enabled = (Boolean) _ajc_handler.invoke(1, _ajc_this, _ajc_method, _ajc_thisJoinPoint.getArgs(), ((ObjectContext) _ajc_this).getContext());
		if (_ajc_enabled.booleanValue()) 
		{
			_ajc_result = Boolean.valueOf(isVoiceInteractionRootBody(objectThis, thisJoinPoint));
		}
			
		_ajc_handler.invoke(2, _ajc_this, _ajc_method, _ajc_thisJoinPoint.getArgs(), ((ObjectContext) _ajc_this).getContext());
		return _ajc_result;
	}	

	/**
	 * Runs the original voice-interaction query on the object itself.
	 */
	private final static boolean isVoiceInteractionBody(ActivityGroup objectThis, JoinPoint thisJoinPoint)
	{
		return objectThis.ctx_isVoiceInteraction();
	}
	
}
