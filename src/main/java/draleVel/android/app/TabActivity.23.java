package draleVel.android.app;
import android.content.Intent;
import android.net.Uri;
import android.os.UserHandle;
import android.util.Log;

import citrix.CtxPluginAnnotation;
import com.pelvaro.APIContainment.aspects.Plugin;
import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import com.pelvaro.APIContainment.helper.ObjectContext;
import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Marks this activity for the CtxActivityMonitor plugin. Each advice method below reads a
 * CtxPluginAnnotation through plugin.getAnnotation and falls back to the plain call when it finds
 * none.
 */
@CtxPluginAnnotation( plugin="com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class TabActivity extends android.app.TabActivity implements ObjectContext {

	/**
	 * Public, so code outside this class can read or replace it. None of the methods shown touch
	 * it directly.
	 */
	public CtxInvocationHandler handler;

	/* releaseInstance */
	private static final Object releaseInstance_aroundBody297$advice( TabActivity activity, JoinPoint point,
			Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint )
	{
		// Stays null unless the original call actually runs.
		Object result = null;
		// The same signature is used both to find the reflective Method handed to the handler and
		// to find the annotation.
		Signature	sig = thisJoinPoint.getSignature();
		Method method = plugin.getMethod( sig );
		Object thiz = thisJoinPoint.getThis();

		CtxInvocationHandler ctxPlugin;
		try {
			CtxPluginAnnotation ann = plugin.getAnnotation(sig);

			// With no annotation, the plain call runs and no handler is registered or consulted.
			if (ann == null)
			{
				/*
				 * No annotation found, which means that we should do the default:
				 */
				return Conversions.booleanObject( releaseInstance_aroundBody296( activity, point ) );
			}

			String plugStr  = ann.plugin();

			// The handler must be registered on thiz under plugStr before the lookup that follows.
			// Moving the lookup above this line would make it return whatever was stored before,
			// possibly null.
			plugin.setHandler( plugStr, thiz, ann );

			// The cast relies on thiz being this activity, which implements ObjectContext. Any
			// other join point target would fail here with ClassCastException.
			ctxPlugin = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler( (ObjectContext)thiz, plugStr );
		} catch ( IncompatibleClassChangeError icce )
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig);
			// The error is rethrown, not swallowed, so the intercepted call never runs. The new
			// error carries no cause, so the log line above is the only record of the signature.
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}

		// A null handler after registration still lets the plain call run, but it skips all three
		// handler phases.
		if ( ctxPlugin == null )
		{
			/*
			 * Something is wrong but we should still call the normal method:
			 */
			result = Conversions.booleanObject( releaseInstance_aroundBody296( activity, point ) );
		}
		else
		{
			// 0: before the call, 1: whether the original method is called, 2: after the call
			ctxPlugin.invoke( 0, thiz, method, thisJoinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)thiz ) );

			// The handler's phase 1 answer decides whether the original call runs at all. If it
			// answers false, the call is skipped and result stays null, so the caller gets null
			// rather than a boxed boolean. Phases 0 and 2 still run either way.
			if ( (Boolean)ctxPlugin.invoke( 1, thiz, method, thisJoinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)thiz ) ) )
			{
				result = Conversions.booleanObject( releaseInstance_aroundBody296( activity, point ) );
			}

			// Phase 2 runs whether or not phase 1 allowed the call. There is no try/finally, so it
			// is skipped if the original call or an earlier phase throws.
			ctxPlugin.invoke( 2, thiz, method, thisJoinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)thiz ) );
		}

		// Null here means either no handler approval or a boxed false/true from the plain call.
		// Callers cannot tell a skipped call from this value alone.
		return result;
	}

	/* removeStickyBroadcastAsUser */
	private static final void removeStickyBroadcastAsUser_aroundBody498( TabActivity activity, Intent intent,
			UserHandle user, JoinPoint point )
	{
		// The plain operation, reached through the ctx_ method, runs without any handler
		// involvement.
		activity.ctx_removeStickyBroadcastAsUser( intent, user );
	}

	/**
	 * Same three-phase pattern as the other advice methods. Because the operation is void, every
	 * path returns null.
	 */
	private static final Object removeStickyBroadcastAsUser_aroundBody499$advice( TabActivity activity, Intent intent,
			UserHandle user, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint )
	{
		Signature	sig = thisJoinPoint.getSignature();
		Method method = plugin.getMethod( sig );
		Object thiz = thisJoinPoint.getThis();

		CtxInvocationHandler ctxPlugin;
		try {
			CtxPluginAnnotation ann = plugin.getAnnotation(sig);

			if (ann == null)
			{
				/*
				 * No annotation found, which means that we should do the default:
				 */
				removeStickyBroadcastAsUser_aroundBody498( activity, intent, user, point );
				// The early return skips handler registration entirely for unannotated signatures.
				return null;
			}

			String plugStr  = ann.plugin();

			plugin.setHandler( plugStr, thiz, ann );

			ctxPlugin = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler( (ObjectContext)thiz, plugStr );
		} catch ( IncompatibleClassChangeError icce )
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}

		if ( ctxPlugin == null )
		{
			/*
			 * Something is wrong but we should still call the normal method:
			 */
			removeStickyBroadcastAsUser_aroundBody498( activity, intent, user, point );
		}
		else
		{
			// Each phase fetches the arguments and the context again rather than reusing one
			// snapshot. A handler that changes the context in phase 0 is therefore seen by phases
			// 1 and 2.
			ctxPlugin.invoke( 0, thiz, method, thisJoinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)thiz ) );

			if ( (Boolean)ctxPlugin.invoke( 1, thiz, method, thisJoinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)thiz ) ) )
			{
				removeStickyBroadcastAsUser_aroundBody498( activity, intent, user, point );
			}

			ctxPlugin.invoke( 2, thiz, method, thisJoinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)thiz ) );
		}

		return null;
	}

	/* removeStickyBroadcast */
	private static final void removeStickyBroadcast_aroundBody492( TabActivity activity, Intent intent, JoinPoint point )
	{
		// The intent is passed through unchanged. Any change a handler wants must happen in its
		// own phases.
		activity.ctx_removeStickyBroadcast( intent );
	}

	/**
	 * The handler sees the intent only through getArgs. It cannot swap it for another one, because
	 * the plain call always uses the original parameter.
	 */
	private static final Object removeStickyBroadcast_aroundBody493$advice( TabActivity activity, Intent intent,
			JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint )
	{
		Signature	sig = thisJoinPoint.getSignature();
		Method method = plugin.getMethod( sig );
		Object thiz = thisJoinPoint.getThis();

		CtxInvocationHandler ctxPlugin;
		try {
			CtxPluginAnnotation ann = plugin.getAnnotation(sig);

			if (ann == null)
			{
				/*
				 * No annotation found, which means that we should do the default:
				 */
				removeStickyBroadcast_aroundBody492( activity, intent, point );
				return null;
			}

			String plugStr  = ann.plugin();

			plugin.setHandler( plugStr, thiz, ann );

			ctxPlugin = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler( (ObjectContext)thiz, plugStr );
		} catch ( IncompatibleClassChangeError icce )
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}

		if ( ctxPlugin == null )
		{
			/*
			 * Something is wrong but we should still call the normal method:
			 */
			removeStickyBroadcast_aroundBody492( activity, intent, point );
		}
		else
		{
			ctxPlugin.invoke( 0, thiz, method, thisJoinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)thiz ) );

			if ( (Boolean)ctxPlugin.invoke( 1, thiz, method, thisJoinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)thiz ) ) )
			{
				removeStickyBroadcast_aroundBody492( activity, intent, point );
			}

			ctxPlugin.invoke( 2, thiz, method, thisJoinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)thiz ) );
		}

		return null;
	}

	/* reportFullyDrawn */
	private static final void reportFullyDrawn_aroundBody74( TabActivity activity, JoinPoint point )
	{
		// Takes no arguments, so the handler phases receive an empty argument array from getArgs.
		activity.ctx_reportFullyDrawn();
	}

	/**
	 * Void operation: the result is always null, and phase 1 only gates whether the report
	 * happens.
	 */
	private static final Object reportFullyDrawn_aroundBody75$advice( TabActivity activity, JoinPoint point,
			Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint )
	{
		Signature	sig = thisJoinPoint.getSignature();
		Method method = plugin.getMethod( sig );
		Object thiz = thisJoinPoint.getThis();

		CtxInvocationHandler ctxPlugin;
		try {
			CtxPluginAnnotation ann = plugin.getAnnotation(sig);

			if (ann == null)
			{
				/*
				 * No annotation found, which means that we should do the default:
				 */
				reportFullyDrawn_aroundBody74( activity, point );
				return null;
			}

			String plugStr  = ann.plugin();

			plugin.setHandler( plugStr, thiz, ann );

			ctxPlugin = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler( (ObjectContext)thiz, plugStr );
		} catch ( IncompatibleClassChangeError icce )
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}

		if ( ctxPlugin == null )
		{
			/*
			 * Something is wrong but we should still call the normal method:
			 */
			reportFullyDrawn_aroundBody74( activity, point );
		}
		else
		{
			ctxPlugin.invoke( 0, thiz, method, thisJoinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)thiz ) );

			if ( (Boolean)ctxPlugin.invoke( 1, thiz, method, thisJoinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)thiz ) ) )
			{
				reportFullyDrawn_aroundBody74( activity, point );
			}

			ctxPlugin.invoke( 2, thiz, method, thisJoinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)thiz ) );
		}

		return null;
	}

	/* requestVisibleBehind */
	private static final boolean requestVisibleBehind_aroundBody340( TabActivity activity, boolean requesting, JoinPoint point )
	{
		// The boolean answer from ctx_requestVisibleBehind is what a permitted call passes back to
		// the caller.
		return activity.ctx_requestVisibleBehind( requesting );
	}

	/**
	 * Unlike the void variants, this one returns a boxed boolean when the call runs. It returns
	 * null when phase 1 vetoes the call.
	 */
	private static final Object requestVisibleBehind_aroundBody341$advice( TabActivity activity, boolean requesting,
			JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint )
	{
		Object result = null;
		Signature	sig = thisJoinPoint.getSignature();
		Method method = plugin.getMethod( sig );
		Object thiz = thisJoinPoint.getThis();

		CtxInvocationHandler ctxPlugin;
		try {
			CtxPluginAnnotation ann = plugin.getAnnotation(sig);

			if (ann == null)
			{
				/*
				 * No annotation found, which means that we should do the default:
				 */
				return Conversions.booleanObject( requestVisibleBehind_aroundBody340( activity, requesting, point ) );
			}

			String plugStr  = ann.plugin();

			plugin.setHandler( plugStr, thiz, ann );

			ctxPlugin = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler( (ObjectContext)thiz, plugStr );
		} catch ( IncompatibleClassChangeError icce )
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}

		if ( ctxPlugin == null )
		{
			/*
			 * Something is wrong but we should still call the normal method:
			 */
			result = Conversions.booleanObject( requestVisibleBehind_aroundBody340( activity, requesting, point ) );
		}
		else
		{
			ctxPlugin.invoke( 0, thiz, method, thisJoinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)thiz ) );

			if ( (Boolean)ctxPlugin.invoke( 1, thiz, method, thisJoinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)thiz ) ) )
			{
				// Only a permitted call overwrites the null result, so phase 2 sees nothing of the
				// outcome except through its own context.
				result = Conversions.booleanObject( requestVisibleBehind_aroundBody340( activity, requesting, point ) );
			}

			ctxPlugin.invoke( 2, thiz, method, thisJoinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)thiz ) );
		}

		return result;
	}

	/* revokeUriPermission */
	private static final void revokeUriPermission_aroundBody534( TabActivity activity, Uri uri, int modeFlags, JoinPoint point )
	{
		// modeFlags is forwarded exactly as received. No flag checks happen at this level.
		activity.ctx_revokeUriPermission( uri, modeFlags );
	}

	/**
	 * The handler receives uri and modeFlags together in the getArgs array, in declaration order.
	 */
	private static final Object revokeUriPermission_aroundBody535$advice( TabActivity activity, Uri uri, int modeFlags,
			JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint )
	{
		Signature	sig = thisJoinPoint.getSignature();
		Method method = plugin.getMethod( sig );
		Object thiz = thisJoinPoint.getThis();

		CtxInvocationHandler ctxPlugin;
		try {
			CtxPluginAnnotation ann = plugin.getAnnotation(sig);

			if (ann == null)
			{
				/*
				 * No annotation found, which means that we should do the default:
				 */
				revokeUriPermission_aroundBody534( activity, uri, modeFlags, point );
				return null;
			}

			String plugStr  = ann.plugin();

			plugin.setHandler( plugStr, thiz, ann );

			ctxPlugin = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler( (ObjectContext)thiz, plugStr );
		} catch ( IncompatibleClassChangeError icce )
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}

		if ( ctxPlugin == null )
		{
			/*
			 * Something is wrong but we should still call the normal method:
			 */
			revokeUriPermission_aroundBody534( activity, uri, modeFlags, point );
		}
		else
		{
			ctxPlugin.invoke( 0, thiz, method, thisJoinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)thiz ) );

			if ( (Boolean)ctxPlugin.invoke( 1, thiz, method, thisJoinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)thiz ) ) )
			{
				revokeUriPermission_aroundBody534( activity, uri, modeFlags, point );
			}

			ctxPlugin.invoke( 2, thiz, method, thisJoinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)thiz ) );
		}

		return null;
	}

	/* sendBroadcastAsUser */
	private static final void sendBroadcastAsUser_aroundBody482( TabActivity activity, Intent intent, UserHandle user,
			JoinPoint point )
	{
		// Two-argument overload. The receiverPermission variant below has its own advice and is
		// not routed through here.
		activity.ctx_sendBroadcastAsUser( intent, user );
	}

	/**
	 * Shares its structure with the overload below, but the two signatures resolve to different
	 * Method objects for the handler.
	 */
	private static final Object sendBroadcastAsUser_aroundBody483$advice( TabActivity activity, Intent intent,
			UserHandle user, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint )
	{
		Signature	sig = thisJoinPoint.getSignature();
		Method method = plugin.getMethod( sig );
		Object thiz = thisJoinPoint.getThis();

		CtxInvocationHandler ctxPlugin;
		try {
			CtxPluginAnnotation ann = plugin.getAnnotation(sig);

			if (ann == null)
			{
				/*
				 * No annotation found, which means that we should do the default:
				 */
				sendBroadcastAsUser_aroundBody482( activity, intent, user, point );
				return null;
			}

			String plugStr  = ann.plugin();

			plugin.setHandler( plugStr, thiz, ann );

			ctxPlugin = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler( (ObjectContext)thiz, plugStr );
		} catch ( IncompatibleClassChangeError icce )
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}

		if ( ctxPlugin == null )
		{
			/*
			 * Something is wrong but we should still call the normal method:
			 */
			sendBroadcastAsUser_aroundBody482( activity, intent, user, point );
		}
		else
		{
			ctxPlugin.invoke( 0, thiz, method, thisJoinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)thiz ) );

			if ( (Boolean)ctxPlugin.invoke( 1, thiz, method, thisJoinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)thiz ) ) )
			{
				sendBroadcastAsUser_aroundBody482( activity, intent, user, point );
			}

			ctxPlugin.invoke( 2, thiz, method, thisJoinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)thiz ) );
		}

		return null;
	}

	/* sendBroadcastAsUser with receiver permission */
	private static final void sendBroadcastAsUser_aroundBody484( TabActivity activity, Intent intent, UserHandle user,
			String receiverPermission, JoinPoint point )
	{
		// receiverPermission is passed straight through. The handler sees it as the third argument
		// in getArgs.
		activity.ctx_sendBroadcastAsUser( intent, user, receiverPermission );
	}

	/**
	 * The extra receiverPermission parameter is the only difference from the two-argument advice.
	 * The control flow is otherwise identical.
	 */
	private static final Object sendBroadcastAsUser_aroundBody485$advice( TabActivity activity, Intent intent,
			UserHandle user, String receiverPermission, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint )
	{
		Signature	sig = thisJoinPoint.getSignature();
		Method method = plugin.getMethod( sig );
		Object thiz = thisJoinPoint.getThis();

		CtxInvocationHandler ctxPlugin;
		try {
			CtxPluginAnnotation ann = plugin.getAnnotation(sig);

			if (ann == null)
			{
				/*
				 * No annotation found, which means that we should do the default:
				 */
				sendBroadcastAsUser_aroundBody484( activity, intent, user, receiverPermission, point );
				return null;
			}

			String plugStr  = ann.plugin();

			plugin.setHandler( plugStr, thiz, ann );

			ctxPlugin = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler( (ObjectContext)thiz, plugStr );
		} catch ( IncompatibleClassChangeError icce )
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : "+sig);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}

		if ( ctxPlugin == null )
		{
			/*
			 * Something is wrong but we should still call the normal method:
			 */
			sendBroadcastAsUser_aroundBody484( activity, intent, user, receiverPermission, point );
		}
		else
		{
			ctxPlugin.invoke( 0, thiz, method, thisJoinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)thiz ) );

			if ( (Boolean)ctxPlugin.invoke( 1, thiz, method, thisJoinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)thiz ) ) )
			{
				sendBroadcastAsUser_aroundBody484( activity, intent, user, receiverPermission, point );
			}

			ctxPlugin.invoke( 2, thiz, method, thisJoinPoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)thiz ) );
		}

		return null;
	}

	/* sendBroadcast */
	private static final void sendBroadcast_aroundBody474( TabActivity activity, Intent intent, JoinPoint point )
	{
		// Plain send of the intent through ctx_sendBroadcast.
		activity.ctx_sendBroadcast( intent );
	}
}
