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
import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import com.pelvaro.APIContainment.helper.ObjectContext;
import java.io.IOException;
import java.io.InputStream;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Every framework override below follows one pattern: build a join point that records this object
 * and the call's arguments, then pass control to the matching advice on the aspect returned by
 * Plugin.aspectOf(). Overrides without an advice call (setContext, setHandler) only forward
 * ObjectContext state to Plugin.
 */
@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class ActivityGroup extends android.app.ActivityGroup implements ObjectContext {
    // Static join point descriptors for the intercepted methods below.
    private static final JoinPoint.StaticPart ajc$tjp_114 = null;
    private static final JoinPoint.StaticPart ajc$tjp_115 = null;
    private static final JoinPoint.StaticPart ajc$tjp_116 = null;
    private static final JoinPoint.StaticPart ajc$tjp_117 = null;
    private static final JoinPoint.StaticPart ajc$tjp_118 = null;
    private static final JoinPoint.StaticPart ajc$tjp_119 = null;
    private static final JoinPoint.StaticPart ajc$tjp_120 = null;
    private static final JoinPoint.StaticPart ajc$tjp_121 = null;
    private static final JoinPoint.StaticPart ajc$tjp_122 = null;
    private static final JoinPoint.StaticPart ajc$tjp_123 = null;
    private static final JoinPoint.StaticPart ajc$tjp_124 = null;
    private static final JoinPoint.StaticPart ajc$tjp_125 = null;
    private static final JoinPoint.StaticPart ajc$tjp_126 = null;
    private static final JoinPoint.StaticPart ajc$tjp_129 = null;
    private static final JoinPoint.StaticPart ajc$tjp_130 = null;
    private static final JoinPoint.StaticPart ajc$tjp_131 = null;
    private static final JoinPoint.StaticPart ajc$tjp_132 = null;
    private static final JoinPoint.StaticPart ajc$tjp_133 = null;
    private static final JoinPoint.StaticPart ajc$tjp_140 = null;
    private static final JoinPoint.StaticPart ajc$tjp_156 = null;
    private static final JoinPoint.StaticPart ajc$tjp_165 = null;
    private static final JoinPoint.StaticPart ajc$tjp_166 = null;
    private static final JoinPoint.StaticPart ajc$tjp_167 = null;
    private static final JoinPoint.StaticPart ajc$tjp_170 = null;
    private static final JoinPoint.StaticPart ajc$tjp_178 = null;
    private static final JoinPoint.StaticPart ajc$tjp_179 = null;
    private static final JoinPoint.StaticPart ajc$tjp_180 = null;
    private static final JoinPoint.StaticPart ajc$tjp_185 = null;
    private static final JoinPoint.StaticPart ajc$tjp_189 = null;
    private static final JoinPoint.StaticPart ajc$tjp_190 = null;
    private static final JoinPoint.StaticPart ajc$tjp_195 = null;
    private static final JoinPoint.StaticPart ajc$tjp_199 = null;
    private static final JoinPoint.StaticPart ajc$tjp_239 = null;
    private static final JoinPoint.StaticPart ajc$tjp_240 = null;
    private static final JoinPoint.StaticPart ajc$tjp_249 = null;
    private static final JoinPoint.StaticPart ajc$tjp_250 = null;
    private static final JoinPoint.StaticPart ajc$tjp_252 = null;
    private static final JoinPoint.StaticPart ajc$tjp_253 = null;
    private static final JoinPoint.StaticPart ajc$tjp_262 = null;
    private static final JoinPoint.StaticPart ajc$tjp_32 = null;
    private static final JoinPoint.StaticPart ajc$tjp_46 = null;
    private static final JoinPoint.StaticPart ajc$tjp_47 = null;
    private static final JoinPoint.StaticPart ajc$tjp_48 = null;
    private static final JoinPoint.StaticPart ajc$tjp_49 = null;
    private static final JoinPoint.StaticPart ajc$tjp_52 = null;
    private static final JoinPoint.StaticPart ajc$tjp_54 = null;
    private static final JoinPoint.StaticPart ajc$tjp_8 = null;

    @Override
    @InterceptMethod(wrap = true)
    public void sendStickyBroadcast(Intent intent) {
        // This object is passed as both the executing object and the target, because the call
        // lands on the activity itself. The same join point is passed twice, once positionally and
        // once as the trailing argument, so both refer to one instance.
        JoinPoint point = Factory.makeJP(ajc$tjp_249, this, this, intent);
        sendStickyBroadcast_aroundBody515$advice(this, intent, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public void sendStickyBroadcastAsUser(Intent intent, UserHandle user) {
        // Two arguments fit makeJP's two-argument overload, so no array is built.
        JoinPoint point = Factory.makeJP(ajc$tjp_252, this, this, intent, user);
        sendStickyBroadcastAsUser_aroundBody521$advice(this, intent, user, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public void sendStickyOrderedBroadcast(Intent intent, BroadcastReceiver resultReceiver, Handler scheduler, int initialCode, String initialData, Bundle initialExtras) {
        // Past two arguments makeJP takes an Object[]. Its order must match the parameter order,
        // so advice reading arguments by index finds each value where it expects. initialCode is
        // boxed because the array holds objects only.
        JoinPoint point = Factory.makeJP(ajc$tjp_250, this, this,
                new Object[]{intent, resultReceiver, scheduler, Conversions.intObject(initialCode), initialData, initialExtras});
        sendStickyOrderedBroadcast_aroundBody517$advice(this, intent, resultReceiver, scheduler, initialCode, initialData, initialExtras, point,
                Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public void sendStickyOrderedBroadcastAsUser(Intent intent, UserHandle user, BroadcastReceiver resultReceiver, Handler scheduler, int initialCode, String initialData, Bundle initialExtras) {
        JoinPoint point = Factory.makeJP(ajc$tjp_253, this, this,
                new Object[]{intent, user, resultReceiver, scheduler, Conversions.intObject(initialCode), initialData, initialExtras});
        sendStickyOrderedBroadcastAsUser_aroundBody523$advice(this, intent, user, resultReceiver, scheduler, initialCode, initialData, initialExtras,
                point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public void setActionBar(Toolbar toolbar) {
        JoinPoint point = Factory.makeJP(ajc$tjp_46, this, this, toolbar);
        setActionBar_aroundBody97$advice(this, toolbar, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public void setContentTransitionManager(TransitionManager tm) {
        JoinPoint point = Factory.makeJP(ajc$tjp_52, this, this, tm);
        setContentTransitionManager_aroundBody109$advice(this, tm, point, Plugin.aspectOf(), null, point);
    }

    /**
     * Each overload of setContentView has its own static part (tjp_47, tjp_48, tjp_49). Reusing
     * one for another overload would make the join point describe the wrong signature to the
     * advice.
     */
    @Override
    @InterceptMethod(wrap = true)
    public void setContentView(int layoutResID) {
        // The layout id is boxed into the join point, while the advice also receives the raw int.
        JoinPoint point = Factory.makeJP(ajc$tjp_47, this, this, Conversions.intObject(layoutResID));
        setContentView_aroundBody99$advice(this, layoutResID, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public void setContentView(View view) {
        JoinPoint point = Factory.makeJP(ajc$tjp_48, this, this, view);
        setContentView_aroundBody101$advice(this, view, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        JoinPoint point = Factory.makeJP(ajc$tjp_49, this, this, view, params);
        setContentView_aroundBody103$advice(this, view, params, point, Plugin.aspectOf(), null, point);
    }

    @Override
    public void setContext(Object context) {
        // Context storage is delegated to the inter-type method declared by Plugin for
        // ObjectContext; this class keeps no field of its own for it.
        Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$setContext(this, context);
    }

    @Override
    @InterceptMethod(wrap = true)
    public void setEnterSharedElementCallback(SharedElementCallback callback) {
        JoinPoint point = Factory.makeJP(ajc$tjp_189, this, this, callback);
        setEnterSharedElementCallback_aroundBody393$advice(this, callback, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public void setExitSharedElementCallback(SharedElementCallback callback) {
        JoinPoint point = Factory.makeJP(ajc$tjp_190, this, this, callback);
        setExitSharedElementCallback_aroundBody395$advice(this, callback, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public void setFinishOnTouchOutside(boolean finish) {
        // The boolean is boxed for the join point's argument list; the advice also receives the
        // primitive value.
        JoinPoint point = Factory.makeJP(ajc$tjp_54, this, this, Conversions.booleanObject(finish));
        setFinishOnTouchOutside_aroundBody113$advice(this, finish, point, Plugin.aspectOf(), null, point);
    }

    @Override
    public void setHandler(String methodName, CtxInvocationHandler handler) {
        // Handlers are registered per method name through Plugin's inter-type method, so each
        // intercepted method can get its own CtxInvocationHandler.
        Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$setHandler(this, methodName, handler);
    }

    @Override
    @InterceptMethod(wrap = true)
    public void setImmersive(boolean i) {
        JoinPoint point = Factory.makeJP(ajc$tjp_178, this, this, Conversions.booleanObject(i));
        setImmersive_aroundBody371$advice(this, i, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public void setIntent(Intent newIntent) {
        // The new intent is handed to the advice unchanged.
        JoinPoint point = Factory.makeJP(ajc$tjp_8, this, this, newIntent);
        setIntent_aroundBody19$advice(this, newIntent, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public void setRequestedOrientation(int requestedOrientation) {
        // The orientation int is boxed only for the join point's argument list.
        JoinPoint point = Factory.makeJP(ajc$tjp_156, this, this, Conversions.intObject(requestedOrientation));
        setRequestedOrientation_aroundBody325$advice(this, requestedOrientation, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public void setTaskDescription(ActivityManager.TaskDescription taskDescription) {
        JoinPoint point = Factory.makeJP(ajc$tjp_170, this, this, taskDescription);
        setTaskDescription_aroundBody355$advice(this, taskDescription, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public void setTheme(int resid) {
        JoinPoint point = Factory.makeJP(ajc$tjp_199, this, this, Conversions.intObject(resid));
        // resid is boxed for the join point and passed as a raw int to the advice.
        setTheme_aroundBody413$advice(this, resid, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public void setTitle(int titleId) {
        JoinPoint point = Factory.makeJP(ajc$tjp_166, this, this, Conversions.intObject(titleId));
        setTitle_aroundBody347$advice(this, titleId, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public void setTitle(CharSequence title) {
        JoinPoint point = Factory.makeJP(ajc$tjp_165, this, this, title);
        setTitle_aroundBody345$advice(this, title, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public void setTitleColor(int textColor) {
        JoinPoint point = Factory.makeJP(ajc$tjp_167, this, this, Conversions.intObject(textColor));
        setTitleColor_aroundBody349$advice(this, textColor, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public void setVisible(boolean visible) {
        JoinPoint point = Factory.makeJP(ajc$tjp_140, this, this, Conversions.booleanObject(visible));
        setVisible_aroundBody293$advice(this, visible, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public void setWallpaper(Bitmap bitmap) throws IOException {
        // The throws clause lets an IOException raised within the advice reach this caller;
        // without it only unchecked exceptions could escape.
        JoinPoint point = Factory.makeJP(ajc$tjp_239, this, this, bitmap);
        setWallpaper_aroundBody495$advice(this, bitmap, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public void setWallpaper(InputStream data) throws IOException {
        // Same as the Bitmap overload, but with its own static part so the two setWallpaper
        // overloads stay distinct.
        JoinPoint point = Factory.makeJP(ajc$tjp_240, this, this, data);
        setWallpaper_aroundBody497$advice(this, data, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public boolean shouldShowRequestPermissionRationale(String permission) {
        JoinPoint point = Factory.makeJP(ajc$tjp_114, this, this, permission);
        // Conversions.booleanValue unboxes the advice's Object result; a null result becomes false
        // rather than throwing.
        return Conversions.booleanValue(shouldShowRequestPermissionRationale_aroundBody233$advice(this, permission, point,
                Plugin.aspectOf(), null, point));
    }

    @Override
    @InterceptMethod(wrap = true)
    public boolean shouldUpRecreateTask(Intent targetIntent) {
        JoinPoint point = Factory.makeJP(ajc$tjp_185, this, this, targetIntent);
        // Unboxed the same way as shouldShowRequestPermissionRationale, so a null advice result
        // reads as false.
        return Conversions.booleanValue(shouldUpRecreateTask_aroundBody385$advice(this, targetIntent, point,
                Plugin.aspectOf(), null, point));
    }

    @Override
    @InterceptMethod(wrap = true)
    public boolean showAssist(Bundle args) {
        JoinPoint point = Factory.makeJP(ajc$tjp_32, this, this, args);
        return Conversions.booleanValue(showAssist_aroundBody69$advice(this, args, point, Plugin.aspectOf(), null,
                point));
    }

    @Override
    @InterceptMethod(wrap = true)
    public void showLockTaskEscapeMessage() {
        // With no arguments, makeJP takes only the static part, this object and the target.
        JoinPoint point = Factory.makeJP(ajc$tjp_195, this, this);
        showLockTaskEscapeMessage_aroundBody405$advice(this, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public ActionMode startActionMode(ActionMode.Callback callback) {
        JoinPoint point = Factory.makeJP(ajc$tjp_179, this, this, callback);
        // The advice result is cast back to ActionMode. A null result passes through as null,
        // while a result of any other type throws ClassCastException here.
        return (ActionMode) startActionMode_aroundBody373$advice(this, callback, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public ActionMode startActionMode(ActionMode.Callback callback, int type) {
        JoinPoint point = Factory.makeJP(ajc$tjp_180, this, this, callback, Conversions.intObject(type));
        // The int type is boxed for the join point; the cast back to ActionMode has the same null
        // and type behavior as the one-argument overload.
        return (ActionMode) startActionMode_aroundBody375$advice(this, callback, type, point, Plugin.aspectOf(), null,
                point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public void startActivities(Intent[] intents) {
        // The cast keeps the array as a single argument rather than spreading it.
        JoinPoint point = Factory.makeJP(ajc$tjp_121, this, this, (Object) intents);
        // The advice receives the original array reference alongside the join point.
        startActivities_aroundBody251$advice(this, intents, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public void startActivities(Intent[] intents, Bundle options) {
        // No cast is needed here. With two arguments the two-argument makeJP overload is chosen,
        // so the array stays a single element of the join point's arguments next to options.
        JoinPoint point = Factory.makeJP(ajc$tjp_122, this, this, intents, options);
        startActivities_aroundBody253$advice(this, intents, options, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public void startActivity(Intent intent) {
        JoinPoint point = Factory.makeJP(ajc$tjp_119, this, this, intent);
        startActivity_aroundBody247$advice(this, intent, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public void startActivity(Intent intent, Bundle options) {
        JoinPoint point = Factory.makeJP(ajc$tjp_120, this, this, intent, options);
        startActivity_aroundBody249$advice(this, intent, options, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public void startActivityForResult(Intent intent, int requestCode) {
        // requestCode is boxed for the join point but passed to the advice as the original int, so
        // both views carry the same value.
        JoinPoint point = Factory.makeJP(ajc$tjp_115, this, this, intent, Conversions.intObject(requestCode));
        startActivityForResult_aroundBody237$advice(this, intent, requestCode, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        // Three arguments exceed makeJP's two-argument overloads, so an Object[] is built in
        // parameter order.
        JoinPoint point = Factory.makeJP(ajc$tjp_116, this, this,
                new Object[]{intent, Conversions.intObject(requestCode), options});
        startActivityForResult_aroundBody239$advice(this, intent, requestCode, options, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public void startActivityFromChild(android.app.Activity child, Intent intent, int requestCode) {
        // child comes first in the array, matching the parameter order of startActivityFromChild.
        JoinPoint point = Factory.makeJP(ajc$tjp_129, this, this,
                new Object[]{child, intent, Conversions.intObject(requestCode)});
        startActivityFromChild_aroundBody267$advice(this, child, intent, requestCode, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public void startActivityFromChild(android.app.Activity child, Intent intent, int requestCode, Bundle options) {
        JoinPoint point = Factory.makeJP(ajc$tjp_130, this, this,
                new Object[]{child, intent, Conversions.intObject(requestCode), options});
        startActivityFromChild_aroundBody269$advice(this, child, intent, requestCode, options, point, Plugin.aspectOf(), null,
                point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        // Argument order mirrors startActivityFromFragment: fragment, intent, then the boxed
        // requestCode.
        JoinPoint point = Factory.makeJP(ajc$tjp_131, this, this,
                new Object[]{fragment, intent, Conversions.intObject(requestCode)});
        startActivityFromFragment_aroundBody273$advice(this, fragment, intent, requestCode, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode, Bundle options) {
        JoinPoint point = Factory.makeJP(ajc$tjp_132, this, this,
                new Object[]{fragment, intent, Conversions.intObject(requestCode), options});
        startActivityFromFragment_aroundBody277$advice(this, fragment, intent, requestCode, options, point, Plugin.aspectOf(),
                null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public boolean startActivityIfNeeded(Intent intent, int requestCode) {
        JoinPoint point = Factory.makeJP(ajc$tjp_125, this, this, intent, Conversions.intObject(requestCode));
        // The boolean result comes back through the advice as an Object and is unboxed here; null
        // reads as false.
        return Conversions.booleanValue(startActivityIfNeeded_aroundBody259$advice(this, intent, requestCode, point,
                Plugin.aspectOf(), null, point));
    }

    @Override
    @InterceptMethod(wrap = true)
    public boolean startActivityIfNeeded(Intent intent, int requestCode, Bundle options) {
        JoinPoint point = Factory.makeJP(ajc$tjp_126, this, this,
                new Object[]{intent, Conversions.intObject(requestCode), options});
        return Conversions.booleanValue(startActivityIfNeeded_aroundBody261$advice(this, intent, requestCode, options, point,
                Plugin.aspectOf(), null, point));
    }

    @Override
    @InterceptMethod(wrap = true)
    public boolean startInstrumentation(ComponentName className, String profileFile, Bundle arguments) {
        // No primitives here, so the three references go into the array unchanged.
        JoinPoint point = Factory.makeJP(ajc$tjp_262, this, this, new Object[]{className, profileFile, arguments});
        return Conversions.booleanValue(startInstrumentation_aroundBody541$advice(this, className, profileFile, arguments, point,
                Plugin.aspectOf(), null, point));
    }

    @Override
    @InterceptMethod(wrap = true)
    public void startIntentSender(IntentSender intent, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags)
            throws IntentSender.SendIntentException {
        // Each of the three int flag arguments is boxed separately; their order in the array must
        // stay flagsMask, flagsValues, extraFlags to match the signature.
        JoinPoint point = Factory.makeJP(ajc$tjp_123, this, this,
                new Object[]{intent, fillInIntent, Conversions.intObject(flagsMask), Conversions.intObject(flagsValues),
                Conversions.intObject(extraFlags)});
        // The throws clause lets SendIntentException from the advice reach the caller.
        startIntentSender_aroundBody255$advice(this, intent, fillInIntent, flagsMask, flagsValues, extraFlags, point, Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public void startIntentSender(IntentSender intent, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options)
            throws IntentSender.SendIntentException {
        // Identical to the five-argument overload plus options at the end, with a separate static
        // part.
        JoinPoint point = Factory.makeJP(ajc$tjp_124, this, this,
                new Object[]{intent, fillInIntent, Conversions.intObject(flagsMask), Conversions.intObject(flagsValues),
                Conversions.intObject(extraFlags), options});
        startIntentSender_aroundBody257$advice(this, intent, fillInIntent, flagsMask, flagsValues, extraFlags, options, point, Plugin.aspectOf(), null,
                point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public void startIntentSenderForResult(IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags)
            throws IntentSender.SendIntentException {
        // requestCode sits second, after the IntentSender, mirroring this method's parameter order
        // rather than that of startIntentSender.
        JoinPoint point = Factory.makeJP(ajc$tjp_117, this, this,
                new Object[]{intent, Conversions.intObject(requestCode), fillInIntent, Conversions.intObject(flagsMask),
                Conversions.intObject(flagsValues), Conversions.intObject(extraFlags)});
        startIntentSenderForResult_aroundBody241$advice(this, intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, point, Plugin.aspectOf(),
                null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public void startIntentSenderForResult(IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags,
            Bundle options) throws IntentSender.SendIntentException {
        JoinPoint point = Factory.makeJP(ajc$tjp_118, this, this,
                new Object[]{intent, Conversions.intObject(requestCode), fillInIntent, Conversions.intObject(flagsMask),
                Conversions.intObject(flagsValues), Conversions.intObject(extraFlags), options});
        startIntentSenderForResult_aroundBody243$advice(this, intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options, point,
                Plugin.aspectOf(), null, point);
    }

    @Override
    @InterceptMethod(wrap = true)
    public void startIntentSenderFromChild(android.app.Activity child, IntentSender intent, int requestCode, Intent fillInIntent,
            int flagsMask, int flagsValues, int extraFlags) throws IntentSender.SendIntentException {
        // The Object[] holds seven arguments in signature order, starting with child.
        JoinPoint point = Factory.makeJP(ajc$tjp_133, this, this,
                new Object[]{child, intent, Conversions.intObject(requestCode), fillInIntent, Conversions.intObject(flagsMask),
                Conversions.intObject(flagsValues), Conversions.intObject(extraFlags)});
        startIntentSenderFromChild_aroundBody279$advice(this, child, intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, point,
                Plugin.aspectOf(), null, point);
    }
}
