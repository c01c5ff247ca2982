package draleVel.android.app;
import android.app.ActivityManager;
import android.content.Intent;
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
 * The plugin string in this annotation is used as the transport key when a handler is set up and
 * looked up for an instance.
 */
@citrix.CtxPluginAnnotation(plugin="com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class TabActivity extends android.app.TabActivity implements ObjectContext
{
	/**
	 * Public per-instance handler field. The advice methods below use their own local handler
	 * instead of this field.
	 */
	public CtxInvocationHandler handler;

	/**
	 * This is the one place the setIntent advice reaches the wrapped behaviour, so all three paths
	 * that run the body share this call.
	 */
	private static final void setIntent_aroundBody26(TabActivity thisObj, Intent intent, JoinPoint point)
	{
		thisObj.ctx_setIntent(intent);
	}

	/**
	 * Around advice for setIntent. With no annotation or no handler it runs the body directly and
	 * skips all phases. Otherwise phases 0, 1 and 2 run in order, and the body runs between 1 and
	 * 2 only when phase 1 allows it. It always returns null because the wrapped method returns
	 * nothing.
	 */
	private static final Object setIntent_aroundBody27$advice(TabActivity thisObj, Intent intent, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint tjp) {

		Signature sig     = tjp.getSignature();
		Method    method  = plugin.getMethod(sig);
		Object    caller = tjp.getThis();
		// This local hides the public field of the same name. The advice never reads or writes the
		// field.
		CtxInvocationHandler handler;
		try
		{
			CtxPluginAnnotation annotation = plugin.getAnnotation(sig);

			// An unannotated signature is not intercepted. The body runs once and no handler is
			// created.
			if (annotation == null)
			{
				setIntent_aroundBody26(thisObj,intent,point);
				return null;
			}
			String		 transport  = annotation.plugin();
			// Registration must come before getHandler, which reads back the handler stored for
			// this caller and transport.
			plugin.setHandler(transport,caller, annotation);
			// The cast requires the join point's this to implement ObjectContext, as this class
			// does. getHandler may still return null, and that case is handled below.
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) caller, transport);
		}
		catch (IncompatibleClassChangeError e)
		{
			// Only the annotation lookup and handler setup sit inside the try. An
			// IncompatibleClassChangeError thrown from a phase call is not caught here.
			Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig);
			// The wrapped setIntent never runs on this path. The error propagates instead of
			// falling back to the unguarded body as the null cases do.
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		// A missing handler falls back to the plain body with no phase calls, the same as a
		// missing annotation.
		if (handler == null)
		{
			setIntent_aroundBody26(thisObj,intent,point);
			return null;
		}
		// Phase 0 runs before, phase 1 decides whether the original method runs, phase 2 runs after it
		handler.invoke(0,caller,method,tjp.getArgs(),Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller));
		// Phase 1 must return a Boolean. The body runs only when it is TRUE.
		Boolean allowed = (Boolean)handler.invoke(1,caller,method,tjp.getArgs(),Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller));


		if (allowed.booleanValue())
		{
			// The body gets the intent parameter itself, not tjp.getArgs(). Replacing an element
			// of the args array in a phase does not change which Intent is applied.
			setIntent_aroundBody26(thisObj,intent,point);
		}

		// Phase 2 runs whether or not the body ran, so it also sees calls that phase 1 refused.
		handler.invoke(2,caller,method,tjp.getArgs(),Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller));

		// Every exit returns null: the early fallbacks, the refused call and the completed call.
		return null;
    }

	private static final void setTitle_aroundBody322(TabActivity thisObj, CharSequence title, JoinPoint point)
	{
		thisObj.ctx_setTitle(title);
	}

    /**
     * Same sequence as the setIntent advice. The title passes to the body unchanged when phase 1
     * allows it, and phase 2 runs either way.
     */
    private static final Object setTitle_aroundBody323$advice(TabActivity thisObj, CharSequence title, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint tjp) {

		Signature sig     = tjp.getSignature();
		Method    method  = plugin.getMethod(sig);
		Object    caller = tjp.getThis();
		CtxInvocationHandler handler;
		try
		{
			CtxPluginAnnotation annotation = plugin.getAnnotation(sig);

			if (annotation == null)
			{
				setTitle_aroundBody322(thisObj,title,point);
				return null;
			}
			String		 transport  = annotation.plugin();
			plugin.setHandler(transport,caller, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) caller, transport);
		}
		catch (IncompatibleClassChangeError e)
		{
			Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null)
		{
			setTitle_aroundBody322(thisObj,title,point);
			return null;
		}
		handler.invoke(0,caller,method,tjp.getArgs(),Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller));
		Boolean allowed = (Boolean)handler.invoke(1,caller,method,tjp.getArgs(),Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller));


		if (allowed.booleanValue())
		{
			setTitle_aroundBody322(thisObj,title,point);
		}


		handler.invoke(2,caller,method,tjp.getArgs(),Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller));

		return null;
    }

	/**
	 * Body for the int resource-id setTitle. It takes the same three parameters as the
	 * CharSequence variant, so each overload keeps its own body.
	 */
	private static final void setTitle_aroundBody324(TabActivity thisObj, int titleId, JoinPoint point)
	{
		thisObj.ctx_setTitle(titleId);
	}

	private static final void setTitleColor_aroundBody326(TabActivity thisObj, int textColor, JoinPoint point)
	{
		thisObj.ctx_setTitleColor(textColor);
	}

    /**
     * Same sequence as the setIntent advice. The colour value reaches the body unchanged, and
     * phase 1 alone decides whether it is applied.
     */
    private static final Object setTitleColor_aroundBody327$advice(TabActivity thisObj, int textColor, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint tjp) {

		Signature sig     = tjp.getSignature();
		Method    method  = plugin.getMethod(sig);
		Object    caller = tjp.getThis();
		CtxInvocationHandler handler;
		try
		{
			CtxPluginAnnotation annotation = plugin.getAnnotation(sig);

			if (annotation == null)
			{
				setTitleColor_aroundBody326(thisObj,textColor,point);
				return null;
			}
			String		 transport  = annotation.plugin();
			plugin.setHandler(transport,caller, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) caller, transport);
		}
		catch (IncompatibleClassChangeError e)
		{
			Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null)
		{
			setTitleColor_aroundBody326(thisObj,textColor,point);
			return null;
		}
		handler.invoke(0,caller,method,tjp.getArgs(),Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller));
		Boolean allowed = (Boolean)handler.invoke(1,caller,method,tjp.getArgs(),Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller));


		if (allowed.booleanValue())
		{
			setTitleColor_aroundBody326(thisObj,textColor,point);
		}


		handler.invoke(2,caller,method,tjp.getArgs(),Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller));

		return null;
    }

	private static final void setTaskDescription_aroundBody330(TabActivity thisObj, ActivityManager.TaskDescription info, JoinPoint point)
	{
		thisObj.ctx_setTaskDescription(info);
	}

    /**
     * Same sequence as the setIntent advice. The TaskDescription is passed to the body as
     * received, and phases see it through tjp.getArgs().
     */
    private static final Object setTaskDescription_aroundBody331$advice(TabActivity thisObj, ActivityManager.TaskDescription info, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint tjp) {

		Signature sig     = tjp.getSignature();
		Method    method  = plugin.getMethod(sig);
		Object    caller = tjp.getThis();
		CtxInvocationHandler handler;
		try
		{
			CtxPluginAnnotation annotation = plugin.getAnnotation(sig);

			if (annotation == null)
			{
				setTaskDescription_aroundBody330(thisObj,info,point);
				return null;
			}
			String		 transport  = annotation.plugin();
			plugin.setHandler(transport,caller, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) caller, transport);
		}
		catch (IncompatibleClassChangeError e)
		{
			Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null)
		{
			setTaskDescription_aroundBody330(thisObj,info,point);
			return null;
		}
		handler.invoke(0,caller,method,tjp.getArgs(),Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller));
		Boolean allowed = (Boolean)handler.invoke(1,caller,method,tjp.getArgs(),Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller));

		if (allowed.booleanValue())
		{
			setTaskDescription_aroundBody330(thisObj,info,point);
		}


		handler.invoke(2,caller,method,tjp.getArgs(),Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller));

		return null;
    }

	private static final void setRequestedOrientation_aroundBody304(TabActivity thisObj, int requestedOrientation, JoinPoint point)
	{
		thisObj.ctx_setRequestedOrientation(requestedOrientation);
	}

    /**
     * Same sequence as the setIntent advice. The requested orientation reaches the body as is, and
     * no value is checked or mapped here.
     */
    private static final Object setRequestedOrientation_aroundBody305$advice(TabActivity thisObj, int requestedOrientation, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint tjp) {

		Signature sig     = tjp.getSignature();
		Method    method  = plugin.getMethod(sig);
		Object    caller = tjp.getThis();
		CtxInvocationHandler handler;
		try
		{
			CtxPluginAnnotation annotation = plugin.getAnnotation(sig);

			if (annotation == null)
			{
				setRequestedOrientation_aroundBody304(thisObj,requestedOrientation,point);
				return null;
			}
			String		 transport  = annotation.plugin();
			plugin.setHandler(transport,caller, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) caller, transport);
		}
		catch (IncompatibleClassChangeError e)
		{
			Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null)
		{
			setRequestedOrientation_aroundBody304(thisObj,requestedOrientation,point);
			return null;
		}
		handler.invoke(0,caller,method,tjp.getArgs(),Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller));
		Boolean allowed = (Boolean)handler.invoke(1,caller,method,tjp.getArgs(),Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller));

		if (allowed.booleanValue())
		{
			setRequestedOrientation_aroundBody304(thisObj,requestedOrientation,point);
		}


		handler.invoke(2,caller,method,tjp.getArgs(),Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller));

		return null;
    }

	private static final void setTheme_aroundBody388(TabActivity thisObj, int resid, JoinPoint point)
	{
		thisObj.ctx_setTheme(resid);
	}

    /**
     * Same sequence as the setIntent advice. The theme resource id is passed through only when
     * phase 1 returns TRUE.
     */
    private static final Object setTheme_aroundBody389$advice(TabActivity thisObj, int resid, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint tjp) {

		Signature sig     = tjp.getSignature();
		Method    method  = plugin.getMethod(sig);
		Object    caller = tjp.getThis();
		CtxInvocationHandler handler;
		try
		{
			CtxPluginAnnotation annotation = plugin.getAnnotation(sig);

			if (annotation == null)
			{
				setTheme_aroundBody388(thisObj,resid,point);
				return null;
			}
			String		 transport  = annotation.plugin();
			plugin.setHandler(transport,caller, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) caller, transport);
		}
		catch (IncompatibleClassChangeError e)
		{
			Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null)
		{
			setTheme_aroundBody388(thisObj,resid,point);
			return null;
		}
		handler.invoke(0,caller,method,tjp.getArgs(),Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller));
		Boolean allowed = (Boolean)handler.invoke(1,caller,method,tjp.getArgs(),Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller));


		if (allowed.booleanValue())
		{
			setTheme_aroundBody388(thisObj,resid,point);
		}

		handler.invoke(2,caller,method,tjp.getArgs(),Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller));

		return null;
    }

    /**
     * Same sequence as the setIntent advice. All three body calls go through
     * setFinishOnTouchOutside_aroundBody114 with the original flag.
     */
    private static final Object setFinishOnTouchOutside_aroundBody115$advice(TabActivity thisObj, boolean finish, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint tjp) {

		Signature sig     = tjp.getSignature();
		Method    method  = plugin.getMethod(sig);
		Object    caller = tjp.getThis();
		CtxInvocationHandler handler;
		try
		{
			CtxPluginAnnotation annotation = plugin.getAnnotation(sig);

			if (annotation == null)
			{
				setFinishOnTouchOutside_aroundBody114(thisObj,finish,point);
				return null;
			}
			String		 transport  = annotation.plugin();
			plugin.setHandler(transport,caller, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) caller, transport);
		}
		catch (IncompatibleClassChangeError e)
		{
			Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null)
		{
			setFinishOnTouchOutside_aroundBody114(thisObj,finish,point);
			return null;
		}
		handler.invoke(0,caller,method,tjp.getArgs(),Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller));
		Boolean allowed = (Boolean)handler.invoke(1,caller,method,tjp.getArgs(),Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller));


		if (allowed.booleanValue())
		{
			setFinishOnTouchOutside_aroundBody114(thisObj,finish,point);

		}

		handler.invoke(2,caller,method,tjp.getArgs(),Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller));

		return null;
    }

	private static final void setImmersive_aroundBody346(TabActivity thisObj, boolean i, JoinPoint point)
	{
		thisObj.ctx_setImmersive(i);
	}

    /**
     * Same sequence as the setIntent advice. The immersive flag reaches the body only on the
     * fallback paths or when phase 1 allows it.
     */
    private static final Object setImmersive_aroundBody347$advice(TabActivity thisObj, boolean i, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint tjp) {

		Signature sig     = tjp.getSignature();
		Method    method  = plugin.getMethod(sig);
		Object    caller = tjp.getThis();
		CtxInvocationHandler handler;
		try
		{
			CtxPluginAnnotation annotation = plugin.getAnnotation(sig);

			if (annotation == null)
			{
				setImmersive_aroundBody346(thisObj,i,point);
				return null;
			}
			String		 transport  = annotation.plugin();
			plugin.setHandler(transport,caller, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) caller, transport);
		}
		catch (IncompatibleClassChangeError e)
		{
			Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null)
		{
			setImmersive_aroundBody346(thisObj,i,point);
			return null;
		}
		handler.invoke(0,caller,method,tjp.getArgs(),Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller));
		Boolean allowed = (Boolean)handler.invoke(1,caller,method,tjp.getArgs(),Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller));


		if (allowed.booleanValue())
		{
			setImmersive_aroundBody346(thisObj,i,point);
		}


		handler.invoke(2,caller,method,tjp.getArgs(),Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) caller));

		return null;
    }
}
