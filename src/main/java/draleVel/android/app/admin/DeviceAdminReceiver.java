package draleVel.android.app.admin;

import android.content.Context;
import android.content.Intent;

import citrix.CtxPluginAnnotation;
import citrix.InterceptMethod;

import com.pelvaro.APIContainment.helper.ObjectContext;

// The ObjectContext members and the onReceive interception are supplied by the Plugin aspect at weave time.
@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxReceiver")
 public class DeviceAdminReceiver extends android.app.admin.DeviceAdminReceiver implements ObjectContext{

	/**
	 * The default body only calls the framework receiver. onReceive always routes here, so the
	 * woven hook has a single entry point.
	 */
	public void ctx_onReceive(Context arg0, Intent arg1) {
		super.onReceive(arg0, arg1);
	}
	
	/**
	 * Always reaches the framework onReceive directly, never through ctx_onReceive.
	 */
	public void super_ctx_onReceive(Context arg0, Intent arg1) {
		super.onReceive(arg0, arg1);
	}

	@Override
	@InterceptMethod(wrap = true)
	public void onReceive(Context context, Intent intent) {
		ctx_onReceive(context, intent);
	}
}
