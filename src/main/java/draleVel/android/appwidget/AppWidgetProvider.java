/*
 * Wraps the platform app-widget provider so that each widget callback, and the peekService helper,
 * goes through a replaceable layer before the framework code runs. Every override forwards to a
 * ctx_ method that calls the superclass, and each has a super_ctx_ twin that calls the superclass
 * directly. The framework onReceive dispatches widget broadcasts to the virtual callbacks, so one
 * update broadcast runs onReceive, then ctx_onReceive, then super.onReceive, then this.onUpdate,
 * then ctx_onUpdate, and finally super.onUpdate. The class also implements ObjectContext: it keeps
 * three public fields and delegates its handler and context accessors to Plugin.
 */
package draleVel.android.appwidget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import citrix.CtxPluginAnnotation;
import citrix.InterceptMethod;

import com.pelvaro.APIContainment.aspects.Plugin;
import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import com.pelvaro.APIContainment.helper.ObjectContext;

// The ObjectContext members are written out below; the onReceive interception is supplied by the Plugin aspect at weave time.
@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxReceiver")
public class AppWidgetProvider extends android.appwidget.AppWidgetProvider implements ObjectContext {

	/**
	 * Reached from the framework onReceive when an update broadcast arrives. The widget id array
	 * is passed on unchanged, so an empty array simply reaches the superclass empty.
	 */
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		ctx_onUpdate(context, appWidgetManager, appWidgetIds);
	}

	public void ctx_onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		super.onUpdate(context, appWidgetManager, appWidgetIds);
	}

	/**
	 * Skips onUpdate and ctx_onUpdate and goes straight to the framework method. This lets code
	 * inside the interception run the base update without dispatching through this class again.
	 */
	public void super_ctx_onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		super.onUpdate(context, appWidgetManager, appWidgetIds);
	}

	/**
	 * The single widget id and the new options bundle are handed down unchanged through
	 * ctx_onAppWidgetOptionsChanged to the superclass.
	 */
	@Override
	public void onAppWidgetOptionsChanged(Context context,
			AppWidgetManager appWidgetManager, int appWidgetId,
			Bundle newOptions) {
		ctx_onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId,
				newOptions);
	}

	public void ctx_onAppWidgetOptionsChanged(Context context,
			AppWidgetManager appWidgetManager, int appWidgetId,
			Bundle newOptions) {
		super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId,
				newOptions);
	}

	public void super_ctx_onAppWidgetOptionsChanged(Context context,
			AppWidgetManager appWidgetManager, int appWidgetId,
			Bundle newOptions) {
		super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId,
				newOptions);
	}

	/**
	 * The deleted ids are passed as given. Neither this method nor ctx_onDeleted filters or copies
	 * the array.
	 */
	@Override
	public void onDeleted(Context context, int[] appWidgetIds) {
		ctx_onDeleted(context, appWidgetIds);
	}

	public void ctx_onDeleted(Context context, int[] appWidgetIds) {
		super.onDeleted(context, appWidgetIds);
	}

	public void super_ctx_onDeleted(Context context, int[] appWidgetIds) {
		super.onDeleted(context, appWidgetIds);
	}

	/**
	 * The old and new id arrays are forwarded in the same order, so each position in oldWidgetIds
	 * stays paired with the same position in newWidgetIds.
	 */
	@Override
	public void onRestored(Context context, int[] oldWidgetIds,
			int[] newWidgetIds) {
		ctx_onRestored(context, oldWidgetIds, newWidgetIds);
	}

	public void ctx_onRestored(Context context, int[] oldWidgetIds,
			int[] newWidgetIds) {
		super.onRestored(context, oldWidgetIds, newWidgetIds);
	}

	public void super_ctx_onRestored(Context context, int[] oldWidgetIds,
			int[] newWidgetIds) {
		super.onRestored(context, oldWidgetIds, newWidgetIds);
	}

	/**
	 * onEnabled and onDisabled take only the context and follow the same three-step pattern as the
	 * other callbacks.
	 */
	@Override
	public void onEnabled(Context context) {
		ctx_onEnabled(context);
	}

	public void ctx_onEnabled(Context context) {
		super.onEnabled(context);
	}

	public void super_ctx_onEnabled(Context context) {
		super.onEnabled(context);
	}

	@Override
	public void onDisabled(Context context) {
		ctx_onDisabled(context);
	}

	public void ctx_onDisabled(Context context) {
		super.onDisabled(context);
	}

	public void super_ctx_onDisabled(Context context) {
		super.onDisabled(context);
	}

	@Override
	@InterceptMethod(wrap = true)
	public void onReceive(Context context, Intent intent) {
		ctx_onReceive(context, intent);
	}

	public void ctx_onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);
	}
	
	public void super_ctx_onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);
	}

	/**
	 * The IBinder from the framework call is returned unchanged through ctx_peekService, including
	 * a null result.
	 */
	@Override
	public IBinder peekService(Context context, Intent intent) {
		return ctx_peekService(context, intent);
	}

	public IBinder ctx_peekService(Context context, Intent intent) {
		return super.peekService(context, intent);
	}

	public IBinder super_ctx_peekService(Context context, Intent intent) {
		return super.peekService(context, intent);
	}

	/**
	 * These fields hold the ObjectContext state. Plugin reaches them through the interFieldGet and
	 * interFieldSet accessors at the end of the class.
	 */
	public CtxInvocationHandler handler;
	public Object ctxLock;
	public Object obj;

	/**
	 * Plugin sets up handler, obj and ctxLock in that order for this instance. The starting values
	 * are decided by Plugin.
	 */
	public AppWidgetProvider() {
		Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler(this);
		Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj(this);
		Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock(this);
	}

	/**
	 * Handler storage and lookup are keyed by a plugin name string and delegated to Plugin with
	 * this as the target.
	 */
	@Override
	public void setHandler(String plugin, CtxInvocationHandler handler) {
		Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$setHandler(this, plugin, handler);
	}

	@Override
	public CtxInvocationHandler getHandler(String plugin) {
		return Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(this, plugin);
	}

	@Override
	public void setContext(Object obj) {
		Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$setContext(this, obj);
	}

	/**
	 * getContext_2 pairs with setContext. Both are served by Plugin through the obj field
	 * accessors.
	 */
	@Override
	public Object getContext_2() {
		return Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(this);
	}

	/**
	 * Each accessor reads or assigns exactly one field. They expose the public fields to Plugin
	 * through the interface, and they do no locking even though a ctxLock field exists.
	 */
	@Override
	public Object ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock() {
		return this.ctxLock;
	}

	@Override
	public CtxInvocationHandler ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler() {
		return this.handler;
	}

	@Override
	public Object ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj() {
		return this.obj;
	}

	@Override
	public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock(Object ctxLock) {
		this.ctxLock = ctxLock;
	}

	@Override
	public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler(CtxInvocationHandler handler) {
		this.handler = handler;
	}

	@Override
	public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj(Object obj) {
		this.obj = obj;
	}
}
