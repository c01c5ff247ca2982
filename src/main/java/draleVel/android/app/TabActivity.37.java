package draleVel.android.app;

import android.app.ActivityManager;
import android.app.Fragment;
import android.app.SharedElementCallback;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.UserHandle;
import android.transition.TransitionManager;
import android.view.ActionMode;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toolbar;

import citrix.CtxPluginAnnotation;
import citrix.InterceptMethod;
import com.pelvaro.APIContainment.aspects.Plugin;
import com.pelvaro.APIContainment.aspects.StartActivityAspect;
import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import com.pelvaro.APIContainment.helper.ObjectContext;
import java.io.IOException;
import java.io.InputStream;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/*
 * Tab activity whose broadcast, window, title, theme and launch methods are routed
 * through the containment aspects.
 */
@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class TabActivity extends android.app.TabActivity implements ObjectContext {
    /**
     * Each static part below is read by exactly one wrapper method, so the advice can tell which
     * overload was entered. Reusing one for a second method would make the advice treat the two
     * calls as the same signature.
     */
    private static final JoinPoint.StaticPart joinPoint12 = null;
    private static final JoinPoint.StaticPart joinPoint34 = null;
    private static final JoinPoint.StaticPart joinPoint47 = null;
    private static final JoinPoint.StaticPart joinPoint48 = null;
    private static final JoinPoint.StaticPart joinPoint49 = null;
    private static final JoinPoint.StaticPart joinPoint50 = null;
    private static final JoinPoint.StaticPart joinPoint53 = null;
    private static final JoinPoint.StaticPart joinPoint55 = null;
    private static final JoinPoint.StaticPart joinPoint114 = null;
    private static final JoinPoint.StaticPart joinPoint115 = null;
    private static final JoinPoint.StaticPart joinPoint116 = null;
    private static final JoinPoint.StaticPart joinPoint117 = null;
    private static final JoinPoint.StaticPart joinPoint118 = null;
    private static final JoinPoint.StaticPart joinPoint120 = null;
    private static final JoinPoint.StaticPart joinPoint121 = null;
    private static final JoinPoint.StaticPart joinPoint124 = null;
    private static final JoinPoint.StaticPart joinPoint125 = null;
    private static final JoinPoint.StaticPart joinPoint133 = null;
    private static final JoinPoint.StaticPart joinPoint149 = null;
    private static final JoinPoint.StaticPart joinPoint158 = null;
    private static final JoinPoint.StaticPart joinPoint159 = null;
    private static final JoinPoint.StaticPart joinPoint160 = null;
    private static final JoinPoint.StaticPart joinPoint162 = null;
    private static final JoinPoint.StaticPart joinPoint170 = null;
    private static final JoinPoint.StaticPart joinPoint171 = null;
    private static final JoinPoint.StaticPart joinPoint172 = null;
    private static final JoinPoint.StaticPart joinPoint177 = null;
    private static final JoinPoint.StaticPart joinPoint181 = null;
    private static final JoinPoint.StaticPart joinPoint182 = null;
    private static final JoinPoint.StaticPart joinPoint187 = null;
    private static final JoinPoint.StaticPart joinPoint191 = null;
    private static final JoinPoint.StaticPart joinPoint230 = null;
    private static final JoinPoint.StaticPart joinPoint231 = null;
    private static final JoinPoint.StaticPart joinPoint235 = null;
    private static final JoinPoint.StaticPart joinPoint236 = null;
    private static final JoinPoint.StaticPart joinPoint237 = null;
    private static final JoinPoint.StaticPart joinPoint238 = null;
    private static final JoinPoint.StaticPart joinPoint239 = null;
    private static final JoinPoint.StaticPart joinPoint240 = null;
    private static final JoinPoint.StaticPart joinPoint241 = null;
    private static final JoinPoint.StaticPart joinPoint243 = null;
    private static final JoinPoint.StaticPart joinPoint244 = null;
    private static final JoinPoint.StaticPart joinPoint253 = null;

    /**
     * Every wrapper marked InterceptMethod has the same shape. It captures the call as a join
     * point, with this activity as both "this" and "target". It then hands control to the Plugin
     * advice, which decides whether and how the platform method runs. The wrapper itself never
     * calls super.
     */
    @InterceptMethod(wrap = true)
    @Override // android.content.ContextWrapper
    public void sendBroadcastAsUser(Intent intent, UserHandle user) {
        // Calls with up to two arguments use the matching makeJP overload. Calls with three or
        // more pack their arguments into an Object[] in declaration order.
        JoinPoint jp = Factory.makeJP(joinPoint237, this, this, intent, user);
        // The same join point fills both the body's and the advice's join-point parameters, so the
        // advice and the proceeding body see identical arguments.
        sendBroadcastAsUser_aroundBody483$advice(this, intent, user, jp, Plugin.aspectOf(), null, jp);
    }

    @InterceptMethod(wrap = true)
    @Override // android.content.ContextWrapper
    public void sendBroadcastAsUser(Intent intent, UserHandle userHandle, String receiverPermission) {
        // From three arguments up, the array order must match the parameter order. The advice
        // reads arguments from the join point by position.
        JoinPoint jp = Factory.makeJP(joinPoint238, this, this, new Object[]{intent, userHandle, receiverPermission});
        sendBroadcastAsUser_aroundBody485$advice(this, intent, userHandle, receiverPermission, jp, Plugin.aspectOf(), null, jp);
    }

    @InterceptMethod(wrap = true)
    @Override // android.content.ContextWrapper
    public void sendOrderedBroadcast(Intent intent, String receiverPermission) {
        JoinPoint jp = Factory.makeJP(joinPoint235, this, this, intent, receiverPermission);
        sendOrderedBroadcast_aroundBody479$advice(this, intent, receiverPermission, jp, Plugin.aspectOf(), null, jp);
    }

    @InterceptMethod(wrap = true)
    @Override // android.content.ContextWrapper
    public void sendOrderedBroadcast(Intent intent, String receiverPermission, BroadcastReceiver broadcastReceiver, Handler handler, int initialCode, String initialData, Bundle bundle) {
        // initialCode is boxed only for the join point's argument array. The advice still receives
        // the primitive value as its own parameter.
        JoinPoint jp = Factory.makeJP(joinPoint236, this, this, new Object[]{intent, receiverPermission, broadcastReceiver, handler, Conversions.intObject(initialCode), initialData, bundle});
        sendOrderedBroadcast_aroundBody481$advice(this, intent, receiverPermission, broadcastReceiver, handler, initialCode, initialData, bundle, jp, Plugin.aspectOf(), null, jp);
    }

    @InterceptMethod(wrap = true)
    @Override // android.content.ContextWrapper
    public void sendOrderedBroadcastAsUser(Intent intent, UserHandle userHandle, String receiverPermission, BroadcastReceiver broadcastReceiver, Handler handler, int initialCode, String initialData, Bundle bundle) {
        JoinPoint jp = Factory.makeJP(joinPoint239, this, this, new Object[]{intent, userHandle, receiverPermission, broadcastReceiver, handler, Conversions.intObject(initialCode), initialData, bundle});
        sendOrderedBroadcastAsUser_aroundBody487$advice(this, intent, userHandle, receiverPermission, broadcastReceiver, handler, initialCode, initialData, bundle, jp, Plugin.aspectOf(), null, jp);
    }

    @InterceptMethod(wrap = true)
    @Override // android.content.ContextWrapper
    public void sendStickyBroadcast(Intent intent) {
        JoinPoint jp = Factory.makeJP(joinPoint240, this, this, intent);
        sendStickyBroadcast_aroundBody489$advice(this, intent, jp, Plugin.aspectOf(), null, jp);
    }

    @InterceptMethod(wrap = true)
    @Override // android.content.ContextWrapper
    public void sendStickyBroadcastAsUser(Intent intent, UserHandle user) {
        JoinPoint jp = Factory.makeJP(joinPoint243, this, this, intent, user);
        sendStickyBroadcastAsUser_aroundBody495$advice(this, intent, user, jp, Plugin.aspectOf(), null, jp);
    }

    @InterceptMethod(wrap = true)
    @Override // android.content.ContextWrapper
    public void sendStickyOrderedBroadcast(Intent intent, BroadcastReceiver broadcastReceiver, Handler handler, int initialCode, String initialData, Bundle bundle) {
        JoinPoint jp = Factory.makeJP(joinPoint241, this, this, new Object[]{intent, broadcastReceiver, handler, Conversions.intObject(initialCode), initialData, bundle});
        sendStickyOrderedBroadcast_aroundBody491$advice(this, intent, broadcastReceiver, handler, initialCode, initialData, bundle, jp, Plugin.aspectOf(), null, jp);
    }

    @InterceptMethod(wrap = true)
    @Override // android.content.ContextWrapper
    public void sendStickyOrderedBroadcastAsUser(Intent intent, UserHandle userHandle, BroadcastReceiver broadcastReceiver, Handler handler, int initialCode, String initialData, Bundle bundle) {
        JoinPoint jp = Factory.makeJP(joinPoint244, this, this, new Object[]{intent, userHandle, broadcastReceiver, handler, Conversions.intObject(initialCode), initialData, bundle});
        sendStickyOrderedBroadcastAsUser_aroundBody497$advice(this, intent, userHandle, broadcastReceiver, handler, initialCode, initialData, bundle, jp, Plugin.aspectOf(), null, jp);
    }

    @InterceptMethod(wrap = true)
    @Override // android.app.Activity
    public void setActionBar(Toolbar toolbar) {
        JoinPoint jp = Factory.makeJP(joinPoint47, this, this, toolbar);
        setActionBar_aroundBody99$advice(this, toolbar, jp, Plugin.aspectOf(), null, jp);
    }

    @InterceptMethod(wrap = true)
    @Override // android.app.Activity
    public void setContentTransitionManager(TransitionManager manager) {
        JoinPoint jp = Factory.makeJP(joinPoint53, this, this, manager);
        setContentTransitionManager_aroundBody111$advice(this, manager, jp, Plugin.aspectOf(), null, jp);
    }

    @InterceptMethod(wrap = true)
    @Override // android.app.Activity
    public void setContentView(int resID) {
        // A resource id is an int, so it is boxed to fit the join point's Object arguments. The
        // advice call below passes the unboxed value.
        JoinPoint jp = Factory.makeJP(joinPoint48, this, this, Conversions.intObject(resID));
        setContentView_aroundBody101$advice(this, resID, jp, Plugin.aspectOf(), null, jp);
    }

    @InterceptMethod(wrap = true)
    @Override // android.app.Activity
    public void setContentView(View view) {
        JoinPoint jp = Factory.makeJP(joinPoint49, this, this, view);
        setContentView_aroundBody103$advice(this, view, jp, Plugin.aspectOf(), null, jp);
    }

    @Override
    public void setContext(Object context) {
        // ObjectContext is satisfied by delegating to the method that Plugin introduces on this
        // type. The context is stored by Plugin's introduced state, not by a field in this class.
        Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$setContext(this, context);
    }

    @Override
    public void setHandler(String method, CtxInvocationHandler handler) {
        // Handlers are registered per method name string. The name has to match the one the advice
        // looks up, or the handler is never consulted.
        Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$setHandler(this, method, handler);
    }

    @InterceptMethod(wrap = true)
    @Override // android.app.Activity
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        JoinPoint jp = Factory.makeJP(joinPoint50, this, this, view, params);
        setContentView_aroundBody105$advice(this, view, params, jp, Plugin.aspectOf(), null, jp);
    }

    @InterceptMethod(wrap = true)
    @Override // android.app.Activity
    public void setEnterSharedElementCallback(SharedElementCallback callback) {
        JoinPoint jp = Factory.makeJP(joinPoint181, this, this, callback);
        setEnterSharedElementCallback_aroundBody369$advice(this, callback, jp, Plugin.aspectOf(), null, jp);
    }

    @InterceptMethod(wrap = true)
    @Override // android.app.Activity
    public void setExitSharedElementCallback(SharedElementCallback callback) {
        JoinPoint jp = Factory.makeJP(joinPoint182, this, this, callback);
        setExitSharedElementCallback_aroundBody371$advice(this, callback, jp, Plugin.aspectOf(), null, jp);
    }

    @InterceptMethod(wrap = true)
    @Override // android.app.Activity
    public void setFinishOnTouchOutside(boolean finish) {
        JoinPoint jp = Factory.makeJP(joinPoint55, this, this, Conversions.booleanObject(finish));
        setFinishOnTouchOutside_aroundBody115$advice(this, finish, jp, Plugin.aspectOf(), null, jp);
    }

    @InterceptMethod(wrap = true)
    @Override // android.app.Activity
    public void setImmersive(boolean immersive) {
        JoinPoint jp = Factory.makeJP(joinPoint170, this, this, Conversions.booleanObject(immersive));
        setImmersive_aroundBody347$advice(this, immersive, jp, Plugin.aspectOf(), null, jp);
    }

    @InterceptMethod(wrap = true)
    @Override // android.app.Activity
    public void setIntent(Intent newIntent) {
        JoinPoint jp = Factory.makeJP(joinPoint12, this, this, newIntent);
        setIntent_aroundBody27$advice(this, newIntent, jp, Plugin.aspectOf(), null, jp);
    }

    @InterceptMethod(wrap = true)
    @Override // android.app.Activity
    public void setRequestedOrientation(int requestedOrientation) {
        JoinPoint jp = Factory.makeJP(joinPoint149, this, this, Conversions.intObject(requestedOrientation));
        setRequestedOrientation_aroundBody305$advice(this, requestedOrientation, jp, Plugin.aspectOf(), null, jp);
    }

    @InterceptMethod(wrap = true)
    @Override
    public void setTaskDescription(ActivityManager.TaskDescription taskDescription) {
        JoinPoint jp = Factory.makeJP(joinPoint162, this, this, taskDescription);
        setTaskDescription_aroundBody331$advice(this, taskDescription, jp, Plugin.aspectOf(), null, jp);
    }

    @InterceptMethod(wrap = true)
    @Override // android.app.Activity
    public void setTheme(int resid) {
        JoinPoint jp = Factory.makeJP(joinPoint191, this, this, Conversions.intObject(resid));
        setTheme_aroundBody389$advice(this, resid, jp, Plugin.aspectOf(), null, jp);
    }

    @InterceptMethod(wrap = true)
    @Override // android.app.Activity
    public void setTitle(int titleId) {
        JoinPoint jp = Factory.makeJP(joinPoint159, this, this, Conversions.intObject(titleId));
        setTitle_aroundBody325$advice(this, titleId, jp, Plugin.aspectOf(), null, jp);
    }

    @InterceptMethod(wrap = true)
    @Override // android.app.Activity
    public void setTitle(CharSequence title) {
        JoinPoint jp = Factory.makeJP(joinPoint158, this, this, title);
        setTitle_aroundBody323$advice(this, title, jp, Plugin.aspectOf(), null, jp);
    }

    @InterceptMethod(wrap = true)
    @Override // android.app.Activity
    public void setTitleColor(int textColor) {
        JoinPoint jp = Factory.makeJP(joinPoint160, this, this, Conversions.intObject(textColor));
        setTitleColor_aroundBody327$advice(this, textColor, jp, Plugin.aspectOf(), null, jp);
    }

    @InterceptMethod(wrap = true)
    @Override // android.app.Activity
    public void setVisible(boolean visible) {
        JoinPoint jp = Factory.makeJP(joinPoint133, this, this, Conversions.booleanObject(visible));
        setVisible_aroundBody273$advice(this, visible, jp, Plugin.aspectOf(), null, jp);
    }

    @InterceptMethod(wrap = true)
    @Override // android.content.ContextWrapper
    public void setWallpaper(Bitmap bitmap) throws IOException {
        // Any IOException raised inside the advice reaches the caller unchanged, because this
        // wrapper neither catches nor wraps it.
        JoinPoint jp = Factory.makeJP(joinPoint230, this, this, bitmap);
        setWallpaper_aroundBody469$advice(this, bitmap, jp, Plugin.aspectOf(), null, jp);
    }

    @InterceptMethod(wrap = true)
    @Override // android.content.ContextWrapper
    public void setWallpaper(InputStream data) throws IOException {
        JoinPoint jp = Factory.makeJP(joinPoint231, this, this, data);
        setWallpaper_aroundBody471$advice(this, data, jp, Plugin.aspectOf(), null, jp);
    }

    @InterceptMethod(wrap = true)
    @Override // android.app.Activity
    public boolean shouldShowRequestPermissionRationale(String permission) {
        JoinPoint jp = Factory.makeJP(joinPoint114, this, this, permission);
        // The advice returns Object. The result is unboxed here, so the advice has to produce a
        // Boolean for this method to return the decided value.
        return Conversions.booleanValue(shouldShowRequestPermissionRationale_aroundBody233$advice(this, permission, jp, Plugin.aspectOf(), null, jp));
    }

    @InterceptMethod(wrap = true)
    @Override
    public boolean shouldUpRecreateTask(Intent targetIntent) {
        JoinPoint jp = Factory.makeJP(joinPoint177, this, this, targetIntent);
        return Conversions.booleanValue(shouldUpRecreateTask_aroundBody361$advice(this, targetIntent, jp, Plugin.aspectOf(), null, jp));
    }

    @InterceptMethod(wrap = true)
    @Override // android.app.Activity
    public boolean showAssist(Bundle args) {
        JoinPoint jp = Factory.makeJP(joinPoint34, this, this, args);
        return Conversions.booleanValue(showAssist_aroundBody73$advice(this, args, jp, Plugin.aspectOf(), null, jp));
    }

    @InterceptMethod(wrap = true)
    @Override
    public void showLockTaskEscapeMessage() {
        // This method has no arguments, so makeJP is called with only the static part, this and
        // target.
        JoinPoint jp = Factory.makeJP(joinPoint187, this, this);
        showLockTaskEscapeMessage_aroundBody381$advice(this, jp, Plugin.aspectOf(), null, jp);
    }

    @InterceptMethod(wrap = true)
    @Override // android.app.Activity
    public ActionMode startActionMode(ActionMode.Callback callback) {
        JoinPoint jp = Factory.makeJP(joinPoint171, this, this, callback);
        // The advice result is cast, not checked. Anything other than an ActionMode or null throws
        // ClassCastException at this line.
        return (ActionMode) startActionMode_aroundBody349$advice(this, callback, jp, Plugin.aspectOf(), null, jp);
    }

    @InterceptMethod(wrap = true)
    @Override // android.app.Activity
    public ActionMode startActionMode(ActionMode.Callback callback, int mode) {
        JoinPoint jp = Factory.makeJP(joinPoint172, this, this, callback, Conversions.intObject(mode));
        return (ActionMode) startActionMode_aroundBody351$advice(this, callback, mode, jp, Plugin.aspectOf(), null, jp);
    }

    /**
     * No join point is built for this method. The call goes straight to android.app.TabActivity,
     * so the Plugin advice above does not see it.
     */
    @Override // android.app.Activity
    public void startActivities(Intent[] intents) {
        super.startActivities(intents);
    }

    @Override // android.app.Activity
    public void startActivities(Intent[] intents, Bundle bundle) {
        super.startActivities(intents, bundle);
    }

    /**
     * This overload passes straight through, while both startActivityForResult overloads below are
     * routed through the advice.
     */
    @Override // android.app.Activity
    public void startActivity(Intent intent, Bundle bundle) {
        super.startActivity(intent, bundle);
    }

    /**
     * This method is routed through the Plugin advice, unlike the plain startActivity overloads in
     * this class, which call super directly.
     */
    @InterceptMethod(wrap = true)
    @Override // android.app.Activity
    public void startActivityForResult(Intent intent, int requestCode) {
        JoinPoint jp = Factory.makeJP(joinPoint115, this, this, intent, Conversions.intObject(requestCode));
        startActivityForResult_aroundBody237$advice(this, intent, requestCode, jp, Plugin.aspectOf(), null, jp);
    }

    @InterceptMethod(wrap = true)
    @Override // android.app.Activity
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        JoinPoint jp = Factory.makeJP(joinPoint116, this, this, new Object[]{intent, Conversions.intObject(requestCode), options});
        startActivityForResult_aroundBody239$advice(this, intent, requestCode, options, jp, Plugin.aspectOf(), null, jp);
    }

    /**
     * Launches from a child activity pass straight to the superclass with no join point.
     */
    @Override // android.app.Activity
    public void startActivityFromChild(android.app.Activity activity, Intent intent, int requestCode) {
        super.startActivityFromChild(activity, intent, requestCode);
    }

    @Override // android.app.Activity
    public void startActivityFromChild(android.app.Activity activity, Intent intent, int requestCode, Bundle bundle) {
        super.startActivityFromChild(activity, intent, requestCode, bundle);
    }

    /**
     * This method is handled by StartActivityAspect instead of Plugin. Its wrapper carries no
     * InterceptMethod annotation.
     */
    @Override // android.app.Activity
    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        JoinPoint jp = Factory.makeJP(joinPoint124, this, this, new Object[]{fragment, intent, Conversions.intObject(requestCode)});
        // The cflow counter is valid only while execution is already inside the aspect's control
        // flow. The advice therefore runs only on the outermost entry. A re-entrant launch made
        // from within the advice takes the plain body instead, so it is not intercepted a second
        // time.
        if (!StartActivityAspect.ajc$cflowCounter$0.isValid()) {
            // The fragment, intent and request code are also passed as separate parameters,
            // because the advice binds them directly rather than reading them back from the join
            // point.
            startActivityFromFragment_aroundBody255$advice(this, fragment, intent, requestCode, jp, StartActivityAspect.aspectOf(), fragment, intent, requestCode, null, jp);
        } else {
            // This is the nested case: the body runs without advice.
            startActivityFromFragment_aroundBody254(this, fragment, intent, requestCode, jp);
        }
    }

    @Override // android.app.Activity
    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode, Bundle bundle) {
        JoinPoint jp = Factory.makeJP(joinPoint125, this, this, new Object[]{fragment, intent, Conversions.intObject(requestCode), bundle});
        // This uses the same outermost-only rule as the three-argument overload, with the options
        // bundle carried along.
        if (!StartActivityAspect.ajc$cflowCounter$0.isValid()) {
            startActivityFromFragment_aroundBody257$advice(this, fragment, intent, requestCode, bundle, jp, StartActivityAspect.aspectOf(), fragment, intent, requestCode, null, jp);
        } else {
            startActivityFromFragment_aroundBody256(this, fragment, intent, requestCode, bundle, jp);
        }
    }

    /**
     * There is no interception, so the return value is whatever the superclass decides.
     */
    @Override // android.app.Activity
    public boolean startActivityIfNeeded(Intent intent, int requestCode) {
        return super.startActivityIfNeeded(intent, requestCode);
    }

    @Override // android.app.Activity
    public boolean startActivityIfNeeded(Intent intent, int requestCode, Bundle bundle) {
        return super.startActivityIfNeeded(intent, requestCode, bundle);
    }

    @InterceptMethod(wrap = true)
    @Override // android.content.ContextWrapper
    public boolean startInstrumentation(ComponentName className, String profileFile, Bundle args) {
        // The profile file and args may be null here. They are packed into the join point as
        // given.
        JoinPoint jp = Factory.makeJP(joinPoint253, this, this, new Object[]{className, profileFile, args});
        // The advice returns Object, and it is unboxed to the boolean that the platform method
        // reports.
        return Conversions.booleanValue(startInstrumentation_aroundBody515$advice(this, className, profileFile, args, jp, Plugin.aspectOf(), null, jp));
    }

    @InterceptMethod(wrap = true)
    @Override // android.app.Activity
    public void startIntentSender(IntentSender intent, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags) throws IntentSender.SendIntentException {
        // The three flag ints are boxed in declaration order (mask, values, extra). The advice
        // separately receives them as primitives.
        JoinPoint jp = Factory.makeJP(joinPoint120, this, this, new Object[]{intent, fillInIntent, Conversions.intObject(flagsMask), Conversions.intObject(flagsValues), Conversions.intObject(extraFlags)});
        // A SendIntentException thrown by the advice propagates to the caller as declared.
        startIntentSender_aroundBody247$advice(this, intent, fillInIntent, flagsMask, flagsValues, extraFlags, jp, Plugin.aspectOf(), null, jp);
    }

    @InterceptMethod(wrap = true)
    @Override // android.app.Activity
    public void startIntentSender(IntentSender intent, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options) throws IntentSender.SendIntentException {
        JoinPoint jp = Factory.makeJP(joinPoint121, this, this, new Object[]{intent, fillInIntent, Conversions.intObject(flagsMask), Conversions.intObject(flagsValues), Conversions.intObject(extraFlags), options});
        startIntentSender_aroundBody249$advice(this, intent, fillInIntent, flagsMask, flagsValues, extraFlags, options, jp, Plugin.aspectOf(), null, jp);
    }

    @InterceptMethod(wrap = true)
    @Override // android.app.Activity
    public void startIntentSenderForResult(IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags) throws IntentSender.SendIntentException {
        // The request code sits second in the argument array, between the sender and the fill-in
        // intent, matching the parameter list.
        JoinPoint jp = Factory.makeJP(joinPoint117, this, this, new Object[]{intent, Conversions.intObject(requestCode), fillInIntent, Conversions.intObject(flagsMask), Conversions.intObject(flagsValues), Conversions.intObject(extraFlags)});
        startIntentSenderForResult_aroundBody241$advice(this, intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, jp, Plugin.aspectOf(), null, jp);
    }

    @InterceptMethod(wrap = true)
    @Override // android.app.Activity
    public void startIntentSenderForResult(IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options) throws IntentSender.SendIntentException {
        // The options bundle is last in the array. Only this overload and the six-argument
        // startIntentSender carry it.
        JoinPoint jp = Factory.makeJP(joinPoint118, this, this, new Object[]{intent, Conversions.intObject(requestCode), fillInIntent, Conversions.intObject(flagsMask), Conversions.intObject(flagsValues), Conversions.intObject(extraFlags), options});
        startIntentSenderForResult_aroundBody243$advice(this, intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options, jp, Plugin.aspectOf(), null, jp);
    }
}
