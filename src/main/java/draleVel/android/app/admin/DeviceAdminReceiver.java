/*
 * Wraps the platform device-admin broadcast receiver so that every incoming broadcast goes through
 * a replaceable layer before reaching the framework logic. The public onReceive override forwards
 * to ctx_onReceive, which calls the superclass. super_ctx_onReceive reaches the superclass
 * directly. The class also implements ObjectContext: it holds three public fields and hands the
 * handler and context accessors to static methods on Plugin, passing itself as the target.
 */
package draleVel.android.app.admin;

import android.content.Context;
import android.content.Intent;

import citrix.CtxPluginAnnotation;
import citrix.InterceptMethod;

import com.pelvaro.APIContainment.aspects.Plugin;
import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import com.pelvaro.APIContainment.helper.ObjectContext;

// The ObjectContext members are written out below; the onReceive interception is supplied by the Plugin aspect at weave time.
@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxReceiver")
 public class DeviceAdminReceiver extends android.app.admin.DeviceAdminReceiver implements ObjectContext{

	/**
	 * With only the code shown, this step just runs the framework DeviceAdminReceiver.onReceive.
	 * It is the single place onReceive delegates to, so the base behaviour for the whole chain
	 * lives here.
	 */
	public void ctx_onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);
	}
	
	/**
	 * Calls the superclass directly instead of going through onReceive or ctx_onReceive. Code that
	 * already sits inside the interception can use it to reach the platform behaviour without
	 * re-entering the override.
	 */
	public void super_ctx_onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);
	}

	@Override
	@InterceptMethod(wrap = true)
	public void onReceive(Context context, Intent intent) {
		ctx_onReceive(context, intent);
	}

	/**
	 * These three fields hold the ObjectContext state. Plugin reads and writes them through the
	 * interFieldGet and interFieldSet accessors below, so a rename must change those accessors
	 * too.
	 */
	public CtxInvocationHandler handler;
	public Object ctxLock;
	public Object obj;

	/**
	 * Plugin initialises handler, obj and ctxLock in that order, with this passed as the owner.
	 * The starting values come from Plugin, not from this class.
	 */
	public DeviceAdminReceiver() {
		Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler(this);
		Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj(this);
		Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock(this);
	}

	/**
	 * Handlers are stored and looked up by a plugin name string. Both directions are delegated to
	 * Plugin with this as the target, so this class keeps no mapping of its own.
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
	 * getContext_2 is the read side of setContext. Both go through Plugin, which uses the obj
	 * field via the accessors below.
	 */
	@Override
	public Object getContext_2() {
		return Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(this);
	}

	/**
	 * These accessors only read or assign one field each. They give Plugin access to the public
	 * fields through the ObjectContext interface.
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
