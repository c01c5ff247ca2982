/*
 * Wraps the platform NativeActivity so that its lifecycle callbacks, key and menu hooks, database
 * opening, system-service lookup and activity launches pass through AspectJ advice before they
 * reach the platform. Each public override builds a JoinPoint from a static descriptor prepared in
 * the static initializer and hands it to a static advice method. Most advice asks Plugin for a
 * CtxInvocationHandler, runs it in phases around a small Body method, and that Body ends at a ctx_
 * method that calls super. onCreate runs PolicyManager setup first, getSystemService can swap
 * clipboard services for cached proxies, and the launch methods rewrite intents through
 * CtxApplicationChooser. Per-thread cflow counters on ClipboardAspect and StartActivityAspect
 * switch that extra handling off while it is already running on the same thread.
 */
package draleVel.android.app;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import citrix.CtxPluginAnnotation;
import citrix.InterceptMethod;

import com.pelvaro.APIContainment.aspects.ActivityAspect;
import com.pelvaro.APIContainment.aspects.ClipboardAspect;
import com.pelvaro.APIContainment.aspects.Plugin;
import com.pelvaro.APIContainment.aspects.ProxyFix;
import com.pelvaro.APIContainment.aspects.StartActivityAspect;
import com.pelvaro.APIContainment.aspects.Utils;
import com.pelvaro.APIContainment.clipboard.AndroidClipboardProxy;
import com.pelvaro.APIContainment.clipboard.SamsungClipboardProxy;
import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import com.pelvaro.APIContainment.helper.DexMakerObject;
import com.pelvaro.APIContainment.helper.ObjectContext;
import com.pelvaro.APIContainment.openin.CtxApplicationChooser;
import com.pelvaro.APIContainment.policies.PolicyManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * The class-level annotation carries a plugin id string. The class itself extends the platform
 * NativeActivity and implements ObjectContext, whose state (handler, obj, ctxLock) lives in the
 * public fields below and can be read and written through the accessor methods near the end of the
 * class.
 */
@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class NativeActivity extends android.app.NativeActivity implements ObjectContext {

    /**
     * Static join-point descriptors, one per intercepted method or overload. All of them stay null
     * until ajc$preClinit runs from the static initializer. Each public wrapper passes its
     * descriptor to Factory.makeJP together with this object and the call's arguments, and the
     * advice later reads the signature back from the join point.
     */
    private static JoinPoint.StaticPart tjpFinish = null;
    private static JoinPoint.StaticPart tjpGetMenuInflater = null;
    private static JoinPoint.StaticPart tjpGetSystemService = null;
    private static JoinPoint.StaticPart tjpOnActivityResult = null;
    private static JoinPoint.StaticPart tjpOnAttachFragment = null;
    private static JoinPoint.StaticPart tjpOnBackPressed = null;
    private static JoinPoint.StaticPart tjpOnContentChanged = null;
    /**
     * onCreate(Bundle) and onCreate(Bundle, PersistableBundle) get separate descriptors. The
     * Plugin advice resolves the Method and the annotation from the descriptor's signature, so one
     * descriptor shared between the overloads would make both calls resolve to the same Method.
     */
    private static JoinPoint.StaticPart tjpOnCreate = null;
    private static JoinPoint.StaticPart tjpOnCreateOptionsMenu = null;
    private static JoinPoint.StaticPart tjpOnCreatePanelMenu = null;
    private static JoinPoint.StaticPart tjpOnCreatePanelView = null;
    private static JoinPoint.StaticPart tjpOnCreatePersistable = null;
    private static JoinPoint.StaticPart tjpOnDestroy = null;
    private static JoinPoint.StaticPart tjpOnKeyDown = null;
    private static JoinPoint.StaticPart tjpOnKeyLongPress = null;
    private static JoinPoint.StaticPart tjpOnKeyUp = null;
    private static JoinPoint.StaticPart tjpOnNewIntent = null;
    private static JoinPoint.StaticPart tjpOnPause = null;
    private static JoinPoint.StaticPart tjpOnPostCreate = null;
    private static JoinPoint.StaticPart tjpOnPostCreatePersistable = null;
    private static JoinPoint.StaticPart tjpOnPostResume = null;
    private static JoinPoint.StaticPart tjpOnResume = null;
    private static JoinPoint.StaticPart tjpOnRestart = null;
    private static JoinPoint.StaticPart tjpOnRestoreInstanceState = null;
    private static JoinPoint.StaticPart tjpOnRestoreInstanceStatePersistable = null;
    private static JoinPoint.StaticPart tjpOnSaveInstanceState = null;
    private static JoinPoint.StaticPart tjpOnSaveInstanceStatePersistable = null;
    private static JoinPoint.StaticPart tjpOnStart = null;
    private static JoinPoint.StaticPart tjpOnStop = null;
    private static JoinPoint.StaticPart tjpOnUserInteraction = null;
    /**
     * The two openOrCreateDatabase overloads get their own descriptors, told apart only by the
     * extra DatabaseErrorHandler parameter in their signature strings.
     */
    private static JoinPoint.StaticPart tjpOpenOrCreateDatabase = null;
    private static JoinPoint.StaticPart tjpOpenOrCreateDatabaseWithHandler = null;
    /**
     * startActivity and the two startActivityFromFragment forms feed only StartActivityAspect
     * advice. The two startActivityForResult forms feed Plugin advice first, and only the
     * two-argument one then continues into StartActivityAspect.
     */
    private static JoinPoint.StaticPart tjpStartActivity = null;
    private static JoinPoint.StaticPart tjpStartActivityForResult = null;
    private static JoinPoint.StaticPart tjpStartActivityForResultWithOptions = null;
    private static JoinPoint.StaticPart tjpStartActivityFromFragment = null;
    private static JoinPoint.StaticPart tjpStartActivityFromFragmentWithOptions = null;

    /**
     * Lock slot of the ObjectContext state, set by a Plugin field initializer in the constructor.
     * Nothing in this class synchronizes on it directly.
     */
    public Object ctxLock;
    /**
     * Handler slot of the ObjectContext state. Its initial value comes from a Plugin field
     * initializer, and it is exposed through the get and set accessor pair near the end of the
     * class.
     */
    public CtxInvocationHandler handler;
    /**
     * Object slot of the ObjectContext state, initialized by Plugin in the constructor and exposed
     * through its own accessor pair below.
     */
    public Object obj;

    static {
        // Fills every descriptor when the class is initialized. That happens before any instance
        // exists, so each descriptor is ready before the platform can call a lifecycle method on
        // an activity.
        ajc$preClinit();
    }

    /**
     * The platform creates activities through a no-argument constructor. The three Plugin field
     * initializers therefore run for handler, obj and ctxLock, in that order, before onCreate or
     * any other wrapper can read those fields.
     */
    public NativeActivity() {
        Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler(this);
        Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj(this);
        Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock(this);
    }

    /**
     * Builds each descriptor with the AspectJ Factory. The kind is method-execution, and the
     * signature lists the modifiers, method name, declaring type, colon-separated parameter types,
     * matching parameter names, exceptions and return type. The modifier string 1 is the public
     * flag as defined by java.lang.reflect.Modifier.
     */
    private static void ajc$preClinit() {
        // The factory records a file name and this class. The trailing 0 on every makeSJP call
        // below is the source line stored in that descriptor.
        Factory factory = new Factory("<Unknown>", NativeActivity.class);
        tjpOnCreate = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "draleVel.android.app.NativeActivity", "android.os.Bundle", "arg0", "", "void"), 0);
        tjpOnDestroy = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onDestroy", "draleVel.android.app.NativeActivity", "", "", "", "void"), 0);
        tjpOnPostCreate = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPostCreate", "draleVel.android.app.NativeActivity", "android.os.Bundle", "arg0", "", "void"), 0);
        // Persistable overloads list two parameter types joined by a colon,
        // android.os.Bundle:android.os.PersistableBundle, with the names arg0:arg1. Those lists
        // are what separate them from the single-Bundle forms that share the method name.
        tjpOnPostCreatePersistable = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPostCreate", "draleVel.android.app.NativeActivity", "android.os.Bundle:android.os.PersistableBundle", "arg0:arg1", "", "void"), 0);
        tjpOnRestart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onRestart", "draleVel.android.app.NativeActivity", "", "", "", "void"), 0);
        tjpOnPostResume = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPostResume", "draleVel.android.app.NativeActivity", "", "", "", "void"), 0);
        tjpOnNewIntent = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onNewIntent", "draleVel.android.app.NativeActivity", "android.content.Intent", "arg0", "", "void"), 0);
        tjpOnSaveInstanceStatePersistable = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onSaveInstanceState", "draleVel.android.app.NativeActivity", "android.os.Bundle:android.os.PersistableBundle", "arg0:arg1", "", "void"), 0);
        tjpOnAttachFragment = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onAttachFragment", "draleVel.android.app.NativeActivity", "android.app.Fragment", "arg0", "", "void"), 0);
        tjpOnKeyDown = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onKeyDown", "draleVel.android.app.NativeActivity", "int:android.view.KeyEvent", "arg0:arg1", "", "boolean"), 0);
        tjpOnKeyLongPress = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onKeyLongPress", "draleVel.android.app.NativeActivity", "int:android.view.KeyEvent", "arg0:arg1", "", "boolean"), 0);
        tjpOnKeyUp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onKeyUp", "draleVel.android.app.NativeActivity", "int:android.view.KeyEvent", "arg0:arg1", "", "boolean"), 0);
        tjpOnPause = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onPause", "draleVel.android.app.NativeActivity", "", "", "", "void"), 0);
        tjpOnBackPressed = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "draleVel.android.app.NativeActivity", "", "", "", "void"), 0);
        tjpOnUserInteraction = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onUserInteraction", "draleVel.android.app.NativeActivity", "", "", "", "void"), 0);
        tjpOnContentChanged = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onContentChanged", "draleVel.android.app.NativeActivity", "", "", "", "void"), 0);
        tjpOnCreatePanelView = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreatePanelView", "draleVel.android.app.NativeActivity", "int", "arg0", "", "android.view.View"), 0);
        tjpOnCreatePanelMenu = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreatePanelMenu", "draleVel.android.app.NativeActivity", "int:android.view.Menu", "arg0:arg1", "", "boolean"), 0);
        tjpOnCreateOptionsMenu = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreateOptionsMenu", "draleVel.android.app.NativeActivity", "android.view.Menu", "arg0", "", "boolean"), 0);
        tjpGetMenuInflater = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getMenuInflater", "draleVel.android.app.NativeActivity", "", "", "", "android.view.MenuInflater"), 0);
        // Both startActivityForResult overloads share a name. Their parameter lists, Intent:int
        // and Intent:int:Bundle, keep the two signatures apart.
        tjpStartActivityForResult = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startActivityForResult", "draleVel.android.app.NativeActivity", "android.content.Intent:int", "arg0:arg1", "", "void"), 0);
        tjpStartActivityForResultWithOptions = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startActivityForResult", "draleVel.android.app.NativeActivity", "android.content.Intent:int:android.os.Bundle", "arg0:arg1:arg2", "", "void"), 0);
        tjpStartActivity = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startActivity", "draleVel.android.app.NativeActivity", "android.content.Intent", "arg0", "", "void"), 0);
        tjpOnResume = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResume", "draleVel.android.app.NativeActivity", "", "", "", "void"), 0);
        // The fragment launch overloads differ the same way, by a trailing Bundle. Both are
        // matched only by StartActivityAspect advice further down.
        tjpStartActivityFromFragment = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startActivityFromFragment", "draleVel.android.app.NativeActivity", "android.app.Fragment:android.content.Intent:int", "arg0:arg1:arg2", "", "void"), 0);
        tjpStartActivityFromFragmentWithOptions = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startActivityFromFragment", "draleVel.android.app.NativeActivity", "android.app.Fragment:android.content.Intent:int:android.os.Bundle", "arg0:arg1:arg2:arg3", "", "void"), 0);
        tjpFinish = factory.makeSJP("method-execution", factory.makeMethodSig("1", "finish", "draleVel.android.app.NativeActivity", "", "", "", "void"), 0);
        tjpOnActivityResult = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onActivityResult", "draleVel.android.app.NativeActivity", "int:int:android.content.Intent", "arg0:arg1:arg2", "", "void"), 0);
        // getSystemService has a descriptor even though no Plugin advice runs for it. The
        // clipboard advice uses the join point only to read getThis().
        tjpGetSystemService = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSystemService", "draleVel.android.app.NativeActivity", "java.lang.String", "arg0", "", "java.lang.Object"), 0);
        // The nested CursorFactory interface is written with its binary name,
        // SQLiteDatabase$CursorFactory. The two-and-three-or-four-parameter database signatures
        // differ by the trailing DatabaseErrorHandler.
        tjpOpenOrCreateDatabase = factory.makeSJP("method-execution", factory.makeMethodSig("1", "openOrCreateDatabase", "draleVel.android.app.NativeActivity", "java.lang.String:int:android.database.sqlite.SQLiteDatabase$CursorFactory", "arg0:arg1:arg2", "", "android.database.sqlite.SQLiteDatabase"), 0);
        tjpOpenOrCreateDatabaseWithHandler = factory.makeSJP("method-execution", factory.makeMethodSig("1", "openOrCreateDatabase", "draleVel.android.app.NativeActivity", "java.lang.String:int:android.database.sqlite.SQLiteDatabase$CursorFactory:android.database.DatabaseErrorHandler", "arg0:arg1:arg2:arg3", "", "android.database.sqlite.SQLiteDatabase"), 0);
        tjpOnSaveInstanceState = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onSaveInstanceState", "draleVel.android.app.NativeActivity", "android.os.Bundle", "arg0", "", "void"), 0);
        tjpOnStart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onStart", "draleVel.android.app.NativeActivity", "", "", "", "void"), 0);
        tjpOnStop = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onStop", "draleVel.android.app.NativeActivity", "", "", "", "void"), 0);
        tjpOnCreatePersistable = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreate", "draleVel.android.app.NativeActivity", "android.os.Bundle:android.os.PersistableBundle", "arg0:arg1", "", "void"), 0);
        tjpOnRestoreInstanceState = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onRestoreInstanceState", "draleVel.android.app.NativeActivity", "android.os.Bundle", "arg0", "", "void"), 0);
        tjpOnRestoreInstanceStatePersistable = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onRestoreInstanceState", "draleVel.android.app.NativeActivity", "android.os.Bundle:android.os.PersistableBundle", "arg0:arg1", "", "void"), 0);
    }

    @InterceptMethod(wrap = true)
    public void finish() {
        // finish goes through Plugin advice only. With no handler registered, the call ends at
        // super.finish by way of finishBody and ctx_finish.
        JoinPoint joinPoint = Factory.makeJP(tjpFinish, this, this);
        // The same JoinPoint is passed twice: once as the join point for the Body call, and once
        // as thisJoinPoint for reading the signature, target and arguments. The AroundClosure slot
        // is null because the advice calls the Body method directly and does not proceed through a
        // closure.
        finishPluginAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @InterceptMethod(wrap = true)
    public MenuInflater getMenuInflater() {
        JoinPoint joinPoint = Factory.makeJP(tjpGetMenuInflater, this, this);
        // The advice returns one of two things. It gives null when a handler's phase 1 skips the
        // platform call. Otherwise it gives the platform inflater from ctx_getMenuInflater. The
        // cast receives one of those two.
        return (MenuInflater) getMenuInflaterPluginAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    /**
     * No Plugin advice here; the ClipboardAspect cflow counter picks the route instead. While that
     * counter is nonzero on this thread, the platform service is returned untouched. The onCreate
     * advice raises the counter while PolicyManager.initialize and PolicyManager.onCreate run. At
     * other times, clipboard requests may be answered with a proxy.
     */
    public Object getSystemService(String name) {
        JoinPoint joinPoint = Factory.makeJP(tjpGetSystemService, this, this, name);
        // Example: a getSystemService("clipboard") made from within PolicyManager.onCreate finds
        // the counter at 1. isValid() is true, so getSystemServiceBody returns the platform
        // ClipboardManager as is. The same call from a click handler later finds the counter at 0
        // and goes through the clipboard advice.
        return (ClipboardAspect.ajc$cflowCounter$0.isValid() ? getSystemServiceBody(this, name, joinPoint) : getSystemServiceClipboardAdvice(this, name, joinPoint, ClipboardAspect.aspectOf(), name, null, joinPoint));
    }

    @InterceptMethod(wrap = true)
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Primitive arguments are boxed with Conversions.intObject so the join point can carry
        // them in its Object array. For requestCode 7 and resultCode -1 the array is [7, -1,
        // data], and that array is what every handler phase receives.
        JoinPoint joinPoint = Factory.makeJP(tjpOnActivityResult, this, this, new Object[]{Conversions.intObject(requestCode), Conversions.intObject(resultCode), data});
        onActivityResultPluginAdvice(this, requestCode, resultCode, data, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @InterceptMethod(wrap = true)
    public void onAttachFragment(Fragment fragment) {
        JoinPoint joinPoint = Factory.makeJP(tjpOnAttachFragment, this, this, fragment);
        // The fragment reaches the advice twice. It is the direct argument used by the Body call,
        // and it is also inside the join point's argument array that each handler phase is given.
        onAttachFragmentPluginAdvice(this, fragment, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @InterceptMethod(wrap = true)
    public void onBackPressed() {
        JoinPoint joinPoint = Factory.makeJP(tjpOnBackPressed, this, this);
        // A handler whose phase 1 answers false suppresses super.onBackPressed, so the platform's
        // default back handling does not run for that press.
        onBackPressedPluginAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @InterceptMethod(wrap = true)
    public void onContentChanged() {
        JoinPoint joinPoint = Factory.makeJP(tjpOnContentChanged, this, this);
        // Plugin advice around the platform onContentChanged. With no annotation or no handler, it
        // behaves exactly like a direct super call.
        onContentChangedPluginAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @InterceptMethod(wrap = true)
    public void onCreate(Bundle savedInstanceState) {
        // Built once and shared by three parties: ActivityAspect's around advice, the Plugin
        // advice nested inside it, and ActivityAspect's after advice in the finally block.
        JoinPoint joinPoint = Factory.makeJP(tjpOnCreate, this, this, (Object) savedInstanceState);
        try {
            // The order is PolicyManager.initialize, then PolicyManager.onCreate, then the Plugin
            // handler phases, and finally super.onCreate through ctx_onCreate.
            onCreateActivityAdvice(this, savedInstanceState, joinPoint, ActivityAspect.aspectOf(), null, joinPoint);
        } finally {
            // The after advice sits in finally, so it runs whether creation completed or threw. An
            // exception from the policy calls, a handler or super.onCreate still propagates once
            // the after advice returns.
            ActivityAspect.aspectOf().ajc$after$com_pelvaro_APIContainment_aspects_ActivityAspect$2$119b79fc(joinPoint);
        }
    }

    @InterceptMethod(wrap = true)
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        JoinPoint joinPoint = Factory.makeJP(tjpOnCreatePersistable, this, this, (Object) savedInstanceState, (Object) persistentState);
        try {
            // Follows the same order as onCreate(Bundle), except that the persistent state is
            // carried along to super.onCreate(Bundle, PersistableBundle).
            onCreatePersistableActivityAdvice(this, savedInstanceState, persistentState, joinPoint, ActivityAspect.aspectOf(), null, joinPoint);
        } finally {
            // Both onCreate overloads end in this same after advice, so it cannot tell from its
            // name alone which overload ran; the join point's signature does.
            ActivityAspect.aspectOf().ajc$after$com_pelvaro_APIContainment_aspects_ActivityAspect$2$119b79fc(joinPoint);
        }
    }

    @InterceptMethod(wrap = true)
    public boolean onCreateOptionsMenu(Menu menu) {
        JoinPoint joinPoint = Factory.makeJP(tjpOnCreateOptionsMenu, this, this, (Object) menu);
        // Conversions.booleanValue turns the advice's boxed result back into a primitive. When a
        // handler's phase 1 skipped the platform call, the result is null. AspectJ converts null
        // to false, so the options menu is then not shown.
        return Conversions.booleanValue(onCreateOptionsMenuPluginAdvice(this, menu, joinPoint, Plugin.aspectOf(), null, joinPoint));
    }

    @InterceptMethod(wrap = true)
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        JoinPoint joinPoint = Factory.makeJP(tjpOnCreatePanelMenu, this, this, Conversions.intObject(featureId), menu);
        // featureId is boxed for the join point. A call skipped by phase 1 yields false here, just
        // as for onCreateOptionsMenu.
        return Conversions.booleanValue(onCreatePanelMenuPluginAdvice(this, featureId, menu, joinPoint, Plugin.aspectOf(), null, joinPoint));
    }

    @InterceptMethod(wrap = true)
    public View onCreatePanelView(int featureId) {
        JoinPoint joinPoint = Factory.makeJP(tjpOnCreatePanelView, this, this, Conversions.intObject(featureId));
        // When phase 1 skips the platform call, the advice returns null. The platform's default
        // onCreatePanelView also returns null, so a skipped call gives the same result as the
        // default.
        return (View) onCreatePanelViewPluginAdvice(this, featureId, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @InterceptMethod(wrap = true)
    public void onDestroy() {
        JoinPoint joinPoint = Factory.makeJP(tjpOnDestroy, this, this);
        // Plugin advice around super.onDestroy. A phase-1 answer of false skips the platform call,
        // while phases 0 and 2 still run.
        onDestroyPluginAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @InterceptMethod(wrap = true)
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        JoinPoint joinPoint = Factory.makeJP(tjpOnKeyDown, this, this, Conversions.intObject(keyCode), event);
        // For any keyCode, a handler whose phase 1 answers false leaves the result null.
        // booleanValue(null) is false, so the key down is reported to the platform as not
        // consumed.
        return Conversions.booleanValue(onKeyDownPluginAdvice(this, keyCode, event, joinPoint, Plugin.aspectOf(), null, joinPoint));
    }

    @InterceptMethod(wrap = true)
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        JoinPoint joinPoint = Factory.makeJP(tjpOnKeyLongPress, this, this, Conversions.intObject(keyCode), event);
        // Long-press handling follows the same pattern: the platform result when allowed, false
        // when a handler's phase 1 declines.
        return Conversions.booleanValue(onKeyLongPressPluginAdvice(this, keyCode, event, joinPoint, Plugin.aspectOf(), null, joinPoint));
    }

    @InterceptMethod(wrap = true)
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        JoinPoint joinPoint = Factory.makeJP(tjpOnKeyUp, this, this, Conversions.intObject(keyCode), event);
        // Key up is reported as consumed only when the platform call ran and returned true. A
        // declined call or no platform run gives false.
        return Conversions.booleanValue(onKeyUpPluginAdvice(this, keyCode, event, joinPoint, Plugin.aspectOf(), null, joinPoint));
    }

    @InterceptMethod(wrap = true)
    public void onNewIntent(Intent intent) {
        JoinPoint joinPoint = Factory.makeJP(tjpOnNewIntent, this, this, (Object) intent);
        // The new intent is passed to the platform's onNewIntent only when no handler exists or
        // phase 1 allows it. It does not replace the activity's stored intent here.
        onNewIntentPluginAdvice(this, intent, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @InterceptMethod(wrap = true)
    public void onPause() {
        JoinPoint joinPoint = Factory.makeJP(tjpOnPause, this, this);
        // Plugin advice around super.onPause; phases 0 and 2 run even when phase 1 skips the
        // platform call.
        onPausePluginAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @InterceptMethod(wrap = true)
    public void onPostCreate(Bundle savedInstanceState) {
        JoinPoint joinPoint = Factory.makeJP(tjpOnPostCreate, this, this, (Object) savedInstanceState);
        // The one-Bundle onPostCreate goes to the single-Bundle Body. The persistable overload
        // below has its own descriptor and advice.
        onPostCreatePluginAdvice(this, savedInstanceState, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @InterceptMethod(wrap = true)
    public void onPostCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        JoinPoint joinPoint = Factory.makeJP(tjpOnPostCreatePersistable, this, this, (Object) savedInstanceState, (Object) persistentState);
        // Same route as onPostCreate(Bundle), with the persistent state forwarded to the
        // two-argument platform method.
        onPostCreatePersistablePluginAdvice(this, savedInstanceState, persistentState, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @InterceptMethod(wrap = true)
    public void onPostResume() {
        JoinPoint joinPoint = Factory.makeJP(tjpOnPostResume, this, this);
        // Plugin advice around super.onPostResume; the handler sees an empty argument array.
        onPostResumePluginAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @InterceptMethod(wrap = true)
    public void onRestart() {
        JoinPoint joinPoint = Factory.makeJP(tjpOnRestart, this, this);
        // Plugin advice around super.onRestart, with no arguments for the handler phases.
        onRestartPluginAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @InterceptMethod(wrap = true)
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        JoinPoint joinPoint = Factory.makeJP(tjpOnRestoreInstanceState, this, this, (Object) savedInstanceState);
        // The saved state reaches the platform's onRestoreInstanceState only if phase 1 allows it
        // or there is no handler.
        onRestoreStatePluginAdvice(this, savedInstanceState, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @InterceptMethod(wrap = true)
    public void onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {
        JoinPoint joinPoint = Factory.makeJP(tjpOnRestoreInstanceStatePersistable, this, this, (Object) savedInstanceState, (Object) persistentState);
        // Persistable restore variant; both bundles appear, in order, in the arguments given to
        // each handler phase.
        onRestoreStatePersistablePluginAdvice(this, savedInstanceState, persistentState, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @InterceptMethod(wrap = true)
    public void onResume() {
        JoinPoint joinPoint = Factory.makeJP(tjpOnResume, this, this);
        // Plugin advice around super.onResume, which the platform calls after onStart or onPause
        // on each return to the foreground.
        onResumePluginAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @InterceptMethod(wrap = true)
    public void onSaveInstanceState(Bundle outState) {
        JoinPoint joinPoint = Factory.makeJP(tjpOnSaveInstanceState, this, this, (Object) outState);
        // outState is filled by the platform only when the platform call runs. A handler that
        // declines in phase 1 leaves whatever the handlers themselves put in it.
        onSaveStatePluginAdvice(this, outState, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @InterceptMethod(wrap = true)
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        JoinPoint joinPoint = Factory.makeJP(tjpOnSaveInstanceStatePersistable, this, this, (Object) outState, (Object) outPersistentState);
        // Two-bundle save variant, forwarding both output bundles to the platform when allowed.
        onSaveStatePersistablePluginAdvice(this, outState, outPersistentState, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @InterceptMethod(wrap = true)
    public void onStart() {
        JoinPoint joinPoint = Factory.makeJP(tjpOnStart, this, this);
        // Plugin advice around super.onStart.
        onStartPluginAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @InterceptMethod(wrap = true)
    public void onStop() {
        JoinPoint joinPoint = Factory.makeJP(tjpOnStop, this, this);
        // Plugin advice around super.onStop.
        onStopPluginAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @InterceptMethod(wrap = true)
    public void onUserInteraction() {
        JoinPoint joinPoint = Factory.makeJP(tjpOnUserInteraction, this, this);
        // Called by the platform on each key, touch or trackball event dispatched to the activity.
        // Here it passes through the same Plugin phases as the lifecycle callbacks.
        onUserInteractionPluginAdvice(this, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @InterceptMethod(wrap = true)
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, CursorFactory factory) {
        JoinPoint joinPoint = Factory.makeJP(tjpOpenOrCreateDatabase, this, this, new Object[]{name, Conversions.intObject(mode), factory});
        // Returns the database opened by the platform, or null when a handler's phase 1 declines.
        // A declined call therefore gives the caller a null SQLiteDatabase and no exception.
        return (SQLiteDatabase) openOrCreateDatabasePluginAdvice(this, name, mode, factory, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @InterceptMethod(wrap = true)
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, CursorFactory factory, DatabaseErrorHandler errorHandler) {
        JoinPoint joinPoint = Factory.makeJP(tjpOpenOrCreateDatabaseWithHandler, this, this, new Object[]{name, Conversions.intObject(mode), factory, errorHandler});
        // The four-argument form also forwards the DatabaseErrorHandler to the platform when the
        // call is allowed.
        return (SQLiteDatabase) openOrCreateDatabaseWithHandlerPluginAdvice(this, name, mode, factory, errorHandler, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @InterceptMethod(wrap = true)
    public void startActivityForResult(Intent intent, int requestCode) {
        JoinPoint joinPoint = Factory.makeJP(tjpStartActivityForResult, this, this, (Object) intent, Conversions.intObject(requestCode));
        // This two-argument form runs Plugin advice first. Inside that advice,
        // startActivityForResultDispatch adds the StartActivityAspect intent resolution. The
        // three-argument form below has no resolution step.
        startActivityForResultPluginAdvice(this, intent, requestCode, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    @InterceptMethod(wrap = true)
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        JoinPoint joinPoint = Factory.makeJP(tjpStartActivityForResultWithOptions, this, this, new Object[]{intent, Conversions.intObject(requestCode), options});
        // Only Plugin advice is applied here. The caller's intent and options reach the platform
        // unchanged when allowed.
        startActivityForResultWithOptionsPluginAdvice(this, intent, requestCode, options, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    /**
     * No Plugin advice; only StartActivityAspect handles the one-argument launch.
     */
    public void startActivity(Intent intent) {
        JoinPoint joinPoint = Factory.makeJP(tjpStartActivity, this, this, (Object) intent);
        // The per-thread StartActivityAspect counter is nonzero only while one of the launch
        // advices is running on this thread. A nested launch that reaches here in that time goes
        // straight to super.startActivity without being resolved again.
        if (StartActivityAspect.ajc$cflowCounter$0.isValid()) {
            startActivityBody(this, intent, joinPoint);
        } else {
            // intent is passed twice because the advice takes both the join-point argument and a
            // separately bound originalIntent. Resolution works on the bound copy.
            startActivityActivityAdvice(this, intent, joinPoint, StartActivityAspect.aspectOf(), intent, null, joinPoint);
        }
    }

    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        JoinPoint joinPoint = Factory.makeJP(tjpStartActivityFromFragment, this, this, new Object[]{fragment, intent, Conversions.intObject(requestCode)});
        // Same re-entrance check as startActivity. With the counter raised, the caller's fragment,
        // intent and request code go straight to the platform.
        if (StartActivityAspect.ajc$cflowCounter$0.isValid()) {
            startActivityFromFragmentBody(this, fragment, intent, requestCode, joinPoint);
        } else {
            // The fragment, intent and request code each appear twice, once as join-point
            // arguments and once as bound values. The advice resolves and launches with the bound
            // ones.
            startActivityFromFragmentActivityAdvice(this, fragment, intent, requestCode, joinPoint, StartActivityAspect.aspectOf(), fragment, intent, requestCode, null, joinPoint);
        }
    }

    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode, Bundle options) {
        JoinPoint joinPoint = Factory.makeJP(tjpStartActivityFromFragmentWithOptions, this, this, new Object[]{fragment, intent, Conversions.intObject(requestCode), options});
        // Options variant. The counter check is identical, and options reach the platform either
        // directly here or on the advice's resolved path.
        if (StartActivityAspect.ajc$cflowCounter$0.isValid()) {
            startActivityFromFragmentWithOptionsBody(this, fragment, intent, requestCode, options, joinPoint);
        } else {
            // The bound values passed to the advice stop at the request code. options is available
            // to it only as the join-point argument.
            startActivityFromFragmentWithOptionsActivityAdvice(this, fragment, intent, requestCode, options, joinPoint, StartActivityAspect.aspectOf(), fragment, intent, requestCode, null, joinPoint);
        }
    }

    /**
     * Body methods are the proceed targets of the advice. Each forwards the intercepted call to
     * its ctx_ method, which makes the plain platform call.
     */
    private static final void finishBody(NativeActivity activity, JoinPoint joinPoint) {
        activity.ctx_finish();
    }

    // Handler phase 0 runs before, phase 1 decides whether the original method runs, phase 2 runs after.
    private static final Object finishPluginAdvice(NativeActivity activity, JoinPoint finishJoinPoint, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
        // The signature comes from the static descriptor, so every call to finish resolves the
        // same Method and annotation through Plugin.
        Signature sig = thisJoinPoint.getSignature();
        Method method = plugin.getMethod(sig);
        // target is this activity. It is cast to ObjectContext below to reach the per-object
        // handler and context.
        Object target = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(sig);
            // With no annotation found for the signature, no handler is consulted at all: the
            // platform finish runs directly and the advice returns.
            if (annotation == null) {
                finishBody(activity, finishJoinPoint);
                return null;
            }
            String pluginId = annotation.plugin();
            // setHandler runs on every call, before getHandler. The lookup then returns whatever
            // handler is registered for pluginId on this target, or null when there is none.
            plugin.setHandler(pluginId, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginId);
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler != null) {
            // Each phase reads the arguments from thisJoinPoint and fetches the context again. If
            // phase 0 changes the context, phases 1 and 2 receive the changed value.
            handler.invoke(0, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            // Phase 1 must answer with a Boolean. true runs finishBody. false leaves the activity
            // unfinished, and phase 2 still runs afterwards.
            if (((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))).booleanValue()) {
                finishBody(activity, finishJoinPoint);
            }
            handler.invoke(2, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        } else {
            // No handler registered for this id: the platform finish runs as if there were no
            // advice.
            finishBody(activity, finishJoinPoint);
        }
        // The advice signature returns Object for every method. The void ones return null, which
        // their public wrappers ignore.
        return null;
    }

    /**
     * Reaches the platform getApplicationContext through a private super call, bypassing the
     * ProxyFix advice that now sits on the public method.
     */
    private static final Context getApplicationContextBody(NativeActivity activity) {
        return activity.superGetApplicationContext();
    }

    /**
     * Prefers the object returned by ProxyFix's getRealApplication accessor and falls back to the
     * platform application context only when that accessor gives null.
     */
    private static final Object getApplicationContextProxyAdvice(NativeActivity activity, ProxyFix proxyFix, AroundClosure closure) {
        Object ctx = ProxyFix.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_ProxyFix$com_pelvaro_APIContainment_aspects_ProxyFix$getRealApplication(proxyFix);
        if (ctx == null) {
            return getApplicationContextBody(activity);
        }
        // getApplicationContext casts this Object to Context, so whatever ProxyFix returns here
        // must be a Context.
        return ctx;
    }

    /**
     * Final step of getMenuInflater, returning the platform inflater through ctx_getMenuInflater.
     */
    private static final MenuInflater getMenuInflaterBody(NativeActivity activity, JoinPoint joinPoint) {
        return activity.ctx_getMenuInflater();
    }

    private static final Object getMenuInflaterPluginAdvice(NativeActivity activity, JoinPoint getMenuInflaterJoinPoint, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
        Signature sig = thisJoinPoint.getSignature();
        Method method = plugin.getMethod(sig);
        Object target = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(sig);
            if (annotation == null) {
                // Without an annotation, the platform inflater is returned at once and no handler
                // is looked up.
                return getMenuInflaterBody(activity, getMenuInflaterJoinPoint);
            }
            String pluginId = annotation.plugin();
            plugin.setHandler(pluginId, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginId);
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        // Starts as null and stays null if phase 1 declines. Callers of getMenuInflater then
        // receive null instead of an inflater.
        MenuInflater menuInflater = null;
        if (handler != null) {
            handler.invoke(0, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            if (((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))).booleanValue()) {
                menuInflater = getMenuInflaterBody(activity, getMenuInflaterJoinPoint);
            }
            handler.invoke(2, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        } else {
            // No handler: the result is the platform inflater, exactly as in the no-annotation
            // case.
            menuInflater = getMenuInflaterBody(activity, getMenuInflaterJoinPoint);
        }
        return menuInflater;
    }

    /**
     * Plain platform lookup through ctx_getSystemService. It is used both on the counter-raised
     * path and as the first step of the clipboard advice.
     */
    private static final Object getSystemServiceBody(NativeActivity activity, String serviceName, JoinPoint joinPoint) {
        return activity.ctx_getSystemService(serviceName);
    }

    /**
     * Around advice for getSystemService. It always fetches the platform service, then, for the
     * two clipboard names, returns a cached or newly built proxy in its place.
     */
    private static final Object getSystemServiceClipboardAdvice(NativeActivity activity, String serviceName, JoinPoint getSystemServiceJoinPoint, ClipboardAspect aspect, String name, AroundClosure closure, JoinPoint thisJoinPoint) {
        Object service;
        // Every service name requested outside the counter's scope is logged at debug level,
        // whether it is a clipboard name or not.
        Log.d("getSystemService", name);
        // The platform service is fetched first in all cases. It serves as the fallback return
        // value and as the object whose runtime class the proxy is built from.
        Object ret = getSystemServiceBody(activity, name, getSystemServiceJoinPoint);
        // Both names are matched ignoring case. For example, a request for CLIPBOARD passes this
        // test and later gets the first proxy type.
        if (name.equalsIgnoreCase("clipboard") || name.equalsIgnoreCase("clipboardEx")) {
            Object that = thisJoinPoint.getThis();
            // A proxy is attempted only when the caller is a Context, which this activity is, and
            // the platform returned a service. If the platform service is null, nothing is proxied
            // and null falls through to the end.
            if ((that instanceof Context) && ret != null) {
                // serviceMap is a static map on ClipboardAspect, keyed by the exact requested
                // name. clipboard and CLIPBOARD are therefore cached separately, and each gets its
                // own proxy.
                service = ClipboardAspect.serviceMap.get(name);
                if (service != null) {
                    // A cached proxy is returned without building anything. For example, the
                    // second getSystemService("clipboard") after a successful first one returns
                    // the same object.
                    return service;
                }
                // The test here is equalsIgnoreCase("clipboard"). Every other accepted name,
                // meaning clipboardEx in any letter case, gets the second proxy type.
                DexMakerObject dexMaker = name.equalsIgnoreCase("clipboard") ? new AndroidClipboardProxy() : new SamsungClipboardProxy();
                Class cls = null;
                try {
                    // The class is loaded by the runtime class name of the platform service, so
                    // the proxy is built against that concrete class and not a declared interface.
                    cls = Class.forName(ret.getClass().getName());
                } catch (ClassNotFoundException e) {
                    // A lookup failure is only printed; cls stays null.
                    e.printStackTrace();
                }
                // The first entry of getDeclaredConstructors is taken, in whatever order the class
                // reports them, and made accessible. Its parameter types are what create receives.
                Constructor con = cls.getDeclaredConstructors()[0];
                con.setAccessible(true);
                // The proxy gets the application context. For this activity that comes from
                // getApplicationContext, and so from ProxyFix whenever ProxyFix holds an
                // application object.
                service = dexMaker.create(con.getParameterTypes(), ((Context) that).getApplicationContext(), cls);
                // The result is cached before the null check, so a null proxy is stored too. A
                // null entry reads back as a miss at the check above, so the next request tries to
                // build the proxy again.
                ClipboardAspect.serviceMap.put(name, service);
                if (service != null) {
                    return service;
                }
                // When no proxy could be built, a warning is logged and the platform service is
                // returned, so the caller still gets a usable object.
                Log.w("getSystemService", new StringBuilder("ret proxy object for service ").append(name).append(" is null.").toString());
                return ret;
            }
        }
        // Every other service name, and clipboard requests with no Context or no platform service,
        // return the platform result unchanged.
        service = ret;
        return service;
    }

    /**
     * Final step of onActivityResult, forwarding the request code, result code and data intent to
     * the platform.
     */
    private static final void onActivityResultBody(NativeActivity activity, int requestCode, int resultCode, Intent data, JoinPoint joinPoint) {
        activity.ctx_onActivityResult(requestCode, resultCode, data);
    }

    private static final Object onActivityResultPluginAdvice(NativeActivity activity, int requestCode, int resultCode, Intent data, JoinPoint onActivityResultJoinPoint, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
        Signature sig = thisJoinPoint.getSignature();
        Method method = plugin.getMethod(sig);
        Object target = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(sig);
            if (annotation == null) {
                // Without an annotation, the result goes straight to the platform, and the advice
                // returns null as every void advice does.
                onActivityResultBody(activity, requestCode, resultCode, data, onActivityResultJoinPoint);
                return null;
            }
            String pluginId = annotation.plugin();
            plugin.setHandler(pluginId, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginId);
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler != null) {
            handler.invoke(0, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            if (((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))).booleanValue()) {
                // Runs only if phase 1 allows it. If it does not, the platform's onActivityResult
                // is not called for this result, while phase 2 still sees the boxed codes in its
                // arguments.
                onActivityResultBody(activity, requestCode, resultCode, data, onActivityResultJoinPoint);
            }
            handler.invoke(2, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        } else {
            onActivityResultBody(activity, requestCode, resultCode, data, onActivityResultJoinPoint);
        }
        return null;
    }

    /**
     * Final step of onAttachFragment, calling the platform implementation.
     */
    private static final void onAttachFragmentBody(NativeActivity activity, Fragment fragment, JoinPoint joinPoint) {
        activity.ctx_onAttachFragment(fragment);
    }

    private static final Object onAttachFragmentPluginAdvice(NativeActivity activity, Fragment fragment, JoinPoint onAttachFragmentJoinPoint, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
        Signature sig = thisJoinPoint.getSignature();
        Method method = plugin.getMethod(sig);
        Object target = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(sig);
            if (annotation == null) {
                onAttachFragmentBody(activity, fragment, onAttachFragmentJoinPoint);
                return null;
            }
            String pluginId = annotation.plugin();
            plugin.setHandler(pluginId, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginId);
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler != null) {
            handler.invoke(0, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            if (((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))).booleanValue()) {
                // The fragment is attached as far as the platform is concerned only if this line
                // runs. A declining phase 1 leaves the platform callback uncalled.
                onAttachFragmentBody(activity, fragment, onAttachFragmentJoinPoint);
            }
            handler.invoke(2, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        } else {
            onAttachFragmentBody(activity, fragment, onAttachFragmentJoinPoint);
        }
        return null;
    }

    /**
     * Final step of onBackPressed, calling the platform's default back handling.
     */
    private static final void onBackPressedBody(NativeActivity activity, JoinPoint joinPoint) {
        activity.ctx_onBackPressed();
    }

    private static final Object onBackPressedPluginAdvice(NativeActivity activity, JoinPoint onBackPressedJoinPoint, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
        Signature sig = thisJoinPoint.getSignature();
        Method method = plugin.getMethod(sig);
        Object target = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(sig);
            if (annotation == null) {
                onBackPressedBody(activity, onBackPressedJoinPoint);
                return null;
            }
            String pluginId = annotation.plugin();
            plugin.setHandler(pluginId, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginId);
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler != null) {
            handler.invoke(0, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            if (((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))).booleanValue()) {
                // Runs the platform back handling when phase 1 allows it. Phase 2 runs either way,
                // so it can react to a back press that was suppressed.
                onBackPressedBody(activity, onBackPressedJoinPoint);
            }
            handler.invoke(2, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        } else {
            onBackPressedBody(activity, onBackPressedJoinPoint);
        }
        return null;
    }

    /**
     * Final step of onContentChanged.
     */
    private static final void onContentChangedBody(NativeActivity activity, JoinPoint joinPoint) {
        activity.ctx_onContentChanged();
    }

    private static final Object onContentChangedPluginAdvice(NativeActivity activity, JoinPoint onContentChangedJoinPoint, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
        Signature sig = thisJoinPoint.getSignature();
        Method method = plugin.getMethod(sig);
        Object target = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(sig);
            if (annotation == null) {
                onContentChangedBody(activity, onContentChangedJoinPoint);
                return null;
            }
            String pluginId = annotation.plugin();
            plugin.setHandler(pluginId, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginId);
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler != null) {
            handler.invoke(0, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            if (((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))).booleanValue()) {
                // Platform onContentChanged, reached only with phase 1's approval when a handler
                // exists.
                onContentChangedBody(activity, onContentChangedJoinPoint);
            }
            handler.invoke(2, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        } else {
            onContentChangedBody(activity, onContentChangedJoinPoint);
        }
        return null;
    }

    /**
     * Despite its name, this Body does not reach the platform. It continues into the Plugin
     * advice, so ActivityAspect's around advice wraps the Plugin phases and not the other way
     * round.
     */
    private static final void onCreateActivityBody(NativeActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        onCreatePluginAdvice(activity, savedInstanceState, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    /**
     * Around advice for onCreate(Bundle). It prepares policies on the activity before any plugin
     * handler or platform code runs.
     */
    private static final Object onCreateActivityAdvice(NativeActivity nativeActivity, Bundle savedInstanceState, JoinPoint onCreateJoinPoint, ActivityAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        // The cast to Activity holds because the join point's this is this NativeActivity, which
        // is an Activity.
        Activity activity = (Activity) thisJoinPoint.getThis();
        // The ClipboardAspect counter is raised for the duration of PolicyManager.initialize. Any
        // getSystemService call it makes on this thread therefore returns the platform service
        // without proxying. The finally block lowers the counter even when initialize throws.
        ClipboardAspect.ajc$cflowCounter$0.inc();
        try {
            PolicyManager.initialize(activity);
        } finally {
            ClipboardAspect.ajc$cflowCounter$0.dec();
        }
        // A second, separate raise and lower wraps PolicyManager.onCreate. initialize always
        // returns before this starts, and the counter is back to its earlier value between the two
        // calls.
        ClipboardAspect.ajc$cflowCounter$0.inc();
        try {
            PolicyManager.onCreate(activity);
        } finally {
            ClipboardAspect.ajc$cflowCounter$0.dec();
        }
        Log.d("ActivityAspect", "onCreate");
        // Proceeds only after both policy calls have returned. An exception from either one skips
        // the Plugin phases and super.onCreate, but the after advice in the public onCreate still
        // runs.
        onCreateActivityBody(nativeActivity, savedInstanceState, onCreateJoinPoint);
        return null;
    }

    /**
     * Final step of onCreate(Bundle), calling the platform onCreate through ctx_onCreate.
     */
    private static final void onCreateBody(NativeActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        activity.ctx_onCreate(savedInstanceState);
    }

    /**
     * Plugin advice for onCreate(Bundle). By the time it runs, PolicyManager.initialize and
     * PolicyManager.onCreate have already returned for this activity.
     */
    private static final Object onCreatePluginAdvice(NativeActivity activity, Bundle savedInstanceState, JoinPoint onCreateJoinPoint, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
        Signature sig = thisJoinPoint.getSignature();
        Method method = plugin.getMethod(sig);
        Object target = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(sig);
            if (annotation == null) {
                // With no annotation, super.onCreate runs directly after the policy calls.
                onCreateBody(activity, savedInstanceState, onCreateJoinPoint);
                return null;
            }
            String pluginId = annotation.plugin();
            plugin.setHandler(pluginId, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginId);
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler != null) {
            handler.invoke(0, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            if (((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))).booleanValue()) {
                // The platform onCreate runs here only with phase 1's approval. Phase 2 then runs
                // after the platform has created the activity's base state.
                onCreateBody(activity, savedInstanceState, onCreateJoinPoint);
            }
            handler.invoke(2, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        } else {
            onCreateBody(activity, savedInstanceState, onCreateJoinPoint);
        }
        return null;
    }

    /**
     * Like onCreateActivityBody, this continues into the Plugin advice for the persistable
     * overload and does not call the platform itself.
     */
    private static final void onCreatePersistableActivityBody(NativeActivity activity, Bundle savedInstanceState, PersistableBundle persistentState, JoinPoint joinPoint) {
        onCreatePersistablePluginAdvice(activity, savedInstanceState, persistentState, joinPoint, Plugin.aspectOf(), null, joinPoint);
    }

    /**
     * Around advice for onCreate(Bundle, PersistableBundle). It runs the same two guarded policy
     * calls as the single-Bundle advice before proceeding.
     */
    private static final Object onCreatePersistableActivityAdvice(NativeActivity nativeActivity, Bundle savedInstanceState, PersistableBundle persistentState, JoinPoint onCreateJoinPoint, ActivityAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        Activity activity = (Activity) thisJoinPoint.getThis();
        // Counter raised around PolicyManager.initialize, so a clipboard lookup made inside it
        // gets the platform service; it is lowered in finally.
        ClipboardAspect.ajc$cflowCounter$0.inc();
        try {
            PolicyManager.initialize(activity);
        } finally {
            ClipboardAspect.ajc$cflowCounter$0.dec();
        }
        ClipboardAspect.ajc$cflowCounter$0.inc();
        // Separate guarded call for PolicyManager.onCreate, with the counter raised and lowered in
        // the same way.
        try {
            PolicyManager.onCreate(activity);
        } finally {
            ClipboardAspect.ajc$cflowCounter$0.dec();
        }
        Log.d("ActivityAspect", "onCreate");
        // Continues with both bundles into the persistable Plugin advice once the policy calls
        // have returned.
        onCreatePersistableActivityBody(nativeActivity, savedInstanceState, persistentState, onCreateJoinPoint);
        return null;
    }

    /**
     * Final step of the persistable onCreate, forwarding both bundles to the platform.
     */
    private static final void onCreatePersistableBody(NativeActivity activity, Bundle savedInstanceState, PersistableBundle persistentState, JoinPoint joinPoint) {
        activity.ctx_onCreate(savedInstanceState, persistentState);
    }

    private static final Object onCreatePersistablePluginAdvice(NativeActivity activity, Bundle savedInstanceState, PersistableBundle persistentState, JoinPoint onCreateJoinPoint, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
        Signature sig = thisJoinPoint.getSignature();
        Method method = plugin.getMethod(sig);
        Object target = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(sig);
            if (annotation == null) {
                // No annotation: the two-bundle platform onCreate runs directly.
                onCreatePersistableBody(activity, savedInstanceState, persistentState, onCreateJoinPoint);
                return null;
            }
            String pluginId = annotation.plugin();
            plugin.setHandler(pluginId, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginId);
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler != null) {
            handler.invoke(0, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            if (((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))).booleanValue()) {
                // Platform onCreate with persistent state, run only when phase 1 allows it.
                onCreatePersistableBody(activity, savedInstanceState, persistentState, onCreateJoinPoint);
            }
            handler.invoke(2, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        } else {
            onCreatePersistableBody(activity, savedInstanceState, persistentState, onCreateJoinPoint);
        }
        return null;
    }

    /**
     * Wraps the platform's primitive boolean in a Boolean, so every advice result travels as
     * Object until the public wrapper unboxes it.
     */
    private static final Object onCreateOptionsMenuBody(NativeActivity activity, Menu menu, JoinPoint joinPoint) {
        return Conversions.booleanObject(activity.ctx_onCreateOptionsMenu(menu));
    }

    private static final Object onCreateOptionsMenuPluginAdvice(NativeActivity activity, Menu menu, JoinPoint onCreateOptionsMenuJoinPoint, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
        Signature sig = thisJoinPoint.getSignature();
        Method method = plugin.getMethod(sig);
        Object target = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(sig);
            if (annotation == null) {
                // Without an annotation, the platform's answer is returned directly, already
                // boxed.
                return onCreateOptionsMenuBody(activity, menu, onCreateOptionsMenuJoinPoint);
            }
            String pluginId = annotation.plugin();
            plugin.setHandler(pluginId, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginId);
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        // Stays null when phase 1 declines. The public wrapper then turns null into false.
        Object result = null;
        if (handler != null) {
            handler.invoke(0, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            if (((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))).booleanValue()) {
                result = onCreateOptionsMenuBody(activity, menu, onCreateOptionsMenuJoinPoint);
            }
            handler.invoke(2, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        } else {
            // No handler: the platform's boxed answer becomes the result unchanged.
            result = onCreateOptionsMenuBody(activity, menu, onCreateOptionsMenuJoinPoint);
        }
        return result;
    }

    /**
     * Boxes the platform's onCreatePanelMenu answer for the Object-typed advice.
     */
    private static final Object onCreatePanelMenuBody(NativeActivity activity, int featureId, Menu menu, JoinPoint joinPoint) {
        return Conversions.booleanObject(activity.ctx_onCreatePanelMenu(featureId, menu));
    }

    private static final Object onCreatePanelMenuPluginAdvice(NativeActivity activity, int featureId, Menu menu, JoinPoint onCreatePanelMenuJoinPoint, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
        Signature sig = thisJoinPoint.getSignature();
        Method method = plugin.getMethod(sig);
        Object target = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(sig);
            if (annotation == null) {
                // No annotation: the platform answer for this featureId is returned as is.
                return onCreatePanelMenuBody(activity, featureId, menu, onCreatePanelMenuJoinPoint);
            }
            String pluginId = annotation.plugin();
            plugin.setHandler(pluginId, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginId);
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        // null on a declined call, which becomes false at the wrapper, so the panel menu for
        // featureId is not prepared.
        Object result = null;
        if (handler != null) {
            handler.invoke(0, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            if (((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))).booleanValue()) {
                result = onCreatePanelMenuBody(activity, featureId, menu, onCreatePanelMenuJoinPoint);
            }
            handler.invoke(2, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        } else {
            result = onCreatePanelMenuBody(activity, featureId, menu, onCreatePanelMenuJoinPoint);
        }
        return result;
    }

    /**
     * Returns the platform's custom panel view for featureId through ctx_onCreatePanelView.
     */
    private static final View onCreatePanelViewBody(NativeActivity activity, int featureId, JoinPoint joinPoint) {
        return activity.ctx_onCreatePanelView(featureId);
    }

    private static final Object onCreatePanelViewPluginAdvice(NativeActivity activity, int featureId, JoinPoint onCreatePanelViewJoinPoint, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
        Signature sig = thisJoinPoint.getSignature();
        Method method = plugin.getMethod(sig);
        Object target = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(sig);
            if (annotation == null) {
                // Without an annotation, the platform's view, or its null, is returned directly.
                return onCreatePanelViewBody(activity, featureId, onCreatePanelViewJoinPoint);
            }
            String pluginId = annotation.plugin();
            plugin.setHandler(pluginId, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginId);
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        // Stays null on a declined call, giving the wrapper the same null the platform default
        // would give.
        Object result = null;
        if (handler != null) {
            handler.invoke(0, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            if (((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))).booleanValue()) {
                result = onCreatePanelViewBody(activity, featureId, onCreatePanelViewJoinPoint);
            }
            handler.invoke(2, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        } else {
            result = onCreatePanelViewBody(activity, featureId, onCreatePanelViewJoinPoint);
        }
        return result;
    }

    /**
     * Final step of onDestroy.
     */
    private static final void onDestroyBody(NativeActivity activity, JoinPoint joinPoint) {
        activity.ctx_onDestroy();
    }

    private static final Object onDestroyPluginAdvice(NativeActivity activity, JoinPoint onDestroyJoinPoint, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
        Signature sig = thisJoinPoint.getSignature();
        Method method = plugin.getMethod(sig);
        Object target = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(sig);
            if (annotation == null) {
                onDestroyBody(activity, onDestroyJoinPoint);
                return null;
            }
            String pluginId = annotation.plugin();
            plugin.setHandler(pluginId, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginId);
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler != null) {
            handler.invoke(0, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            if (((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))).booleanValue()) {
                // Platform onDestroy, run only when phase 1 allows it; phase 2 follows in both
                // cases.
                onDestroyBody(activity, onDestroyJoinPoint);
            }
            handler.invoke(2, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        } else {
            onDestroyBody(activity, onDestroyJoinPoint);
        }
        return null;
    }

    /**
     * Returns the platform's primitive answer. The advice boxes it at each of its three call
     * sites.
     */
    private static final boolean onKeyDownBody(NativeActivity activity, int keyCode, KeyEvent event, JoinPoint joinPoint) {
        return activity.ctx_onKeyDown(keyCode, event);
    }

    private static final Object onKeyDownPluginAdvice(NativeActivity activity, int keyCode, KeyEvent event, JoinPoint onKeyDownJoinPoint, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
        Signature sig = thisJoinPoint.getSignature();
        Method method = plugin.getMethod(sig);
        Object target = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(sig);
            if (annotation == null) {
                // No annotation: the platform's answer for this key event is boxed and returned
                // directly.
                return Conversions.booleanObject(onKeyDownBody(activity, keyCode, event, onKeyDownJoinPoint));
            }
            String pluginId = annotation.plugin();
            plugin.setHandler(pluginId, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginId);
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        // null on a declined key down, which the wrapper turns into false, meaning not consumed.
        Object result = null;
        if (handler != null) {
            handler.invoke(0, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            if (((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))).booleanValue()) {
                result = Conversions.booleanObject(onKeyDownBody(activity, keyCode, event, onKeyDownJoinPoint));
            }
            handler.invoke(2, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        } else {
            result = Conversions.booleanObject(onKeyDownBody(activity, keyCode, event, onKeyDownJoinPoint));
        }
        return result;
    }

    /**
     * Platform long-press answer, boxed by the advice.
     */
    private static final boolean onKeyLongPressBody(NativeActivity activity, int keyCode, KeyEvent event, JoinPoint joinPoint) {
        return activity.ctx_onKeyLongPress(keyCode, event);
    }

    private static final Object onKeyLongPressPluginAdvice(NativeActivity activity, int keyCode, KeyEvent event, JoinPoint onKeyLongPressJoinPoint, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
        Signature sig = thisJoinPoint.getSignature();
        Method method = plugin.getMethod(sig);
        Object target = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(sig);
            if (annotation == null) {
                return Conversions.booleanObject(onKeyLongPressBody(activity, keyCode, event, onKeyLongPressJoinPoint));
            }
            String pluginId = annotation.plugin();
            plugin.setHandler(pluginId, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginId);
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        // Same veto result as onKeyDown: a declined long press reaches the wrapper as null and
        // becomes false.
        Object result = null;
        if (handler != null) {
            handler.invoke(0, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            if (((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))).booleanValue()) {
                result = Conversions.booleanObject(onKeyLongPressBody(activity, keyCode, event, onKeyLongPressJoinPoint));
            }
            handler.invoke(2, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        } else {
            result = Conversions.booleanObject(onKeyLongPressBody(activity, keyCode, event, onKeyLongPressJoinPoint));
        }
        return result;
    }

    /**
     * Platform key-up answer, boxed by the advice.
     */
    private static final boolean onKeyUpBody(NativeActivity activity, int keyCode, KeyEvent event, JoinPoint joinPoint) {
        return activity.ctx_onKeyUp(keyCode, event);
    }

    private static final Object onKeyUpPluginAdvice(NativeActivity activity, int keyCode, KeyEvent event, JoinPoint onKeyUpJoinPoint, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
        Signature sig = thisJoinPoint.getSignature();
        Method method = plugin.getMethod(sig);
        Object target = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(sig);
            if (annotation == null) {
                return Conversions.booleanObject(onKeyUpBody(activity, keyCode, event, onKeyUpJoinPoint));
            }
            String pluginId = annotation.plugin();
            plugin.setHandler(pluginId, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginId);
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        // Remains null when phase 1 declines. Handlers see the keyCode boxed as an Integer in
        // their arguments.
        Object result = null;
        if (handler != null) {
            handler.invoke(0, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            if (((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))).booleanValue()) {
                result = Conversions.booleanObject(onKeyUpBody(activity, keyCode, event, onKeyUpJoinPoint));
            }
            handler.invoke(2, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        } else {
            result = Conversions.booleanObject(onKeyUpBody(activity, keyCode, event, onKeyUpJoinPoint));
        }
        return result;
    }

    /**
     * Final step of onNewIntent, forwarding the intent to the platform.
     */
    private static final void onNewIntentBody(NativeActivity activity, Intent intent, JoinPoint joinPoint) {
        activity.ctx_onNewIntent(intent);
    }

    private static final Object onNewIntentPluginAdvice(NativeActivity activity, Intent intent, JoinPoint onNewIntentJoinPoint, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
        Signature sig = thisJoinPoint.getSignature();
        Method method = plugin.getMethod(sig);
        Object target = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(sig);
            if (annotation == null) {
                onNewIntentBody(activity, intent, onNewIntentJoinPoint);
                return null;
            }
            String pluginId = annotation.plugin();
            plugin.setHandler(pluginId, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginId);
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler != null) {
            handler.invoke(0, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            if (((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))).booleanValue()) {
                // Platform onNewIntent, reached only with phase 1's approval.
                onNewIntentBody(activity, intent, onNewIntentJoinPoint);
            }
            handler.invoke(2, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        } else {
            onNewIntentBody(activity, intent, onNewIntentJoinPoint);
        }
        return null;
    }

    /**
     * Final step of onPause.
     */
    private static final void onPauseBody(NativeActivity activity, JoinPoint joinPoint) {
        activity.ctx_onPause();
    }

    private static final Object onPausePluginAdvice(NativeActivity activity, JoinPoint onPauseJoinPoint, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
        Signature sig = thisJoinPoint.getSignature();
        Method method = plugin.getMethod(sig);
        Object target = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(sig);
            if (annotation == null) {
                onPauseBody(activity, onPauseJoinPoint);
                return null;
            }
            String pluginId = annotation.plugin();
            plugin.setHandler(pluginId, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginId);
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler != null) {
            handler.invoke(0, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            if (((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))).booleanValue()) {
                // Platform onPause when allowed. Phase 2 still runs when it was not.
                onPauseBody(activity, onPauseJoinPoint);
            }
            handler.invoke(2, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        } else {
            onPauseBody(activity, onPauseJoinPoint);
        }
        return null;
    }

    /**
     * Final step of onPostCreate(Bundle).
     */
    private static final void onPostCreateBody(NativeActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        activity.ctx_onPostCreate(savedInstanceState);
    }

    private static final Object onPostCreatePluginAdvice(NativeActivity activity, Bundle savedInstanceState, JoinPoint onPostCreateJoinPoint, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
        Signature sig = thisJoinPoint.getSignature();
        Method method = plugin.getMethod(sig);
        Object target = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(sig);
            if (annotation == null) {
                onPostCreateBody(activity, savedInstanceState, onPostCreateJoinPoint);
                return null;
            }
            String pluginId = annotation.plugin();
            plugin.setHandler(pluginId, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginId);
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler != null) {
            handler.invoke(0, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            if (((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))).booleanValue()) {
                // Platform onPostCreate for the single-Bundle form, when phase 1 allows it.
                onPostCreateBody(activity, savedInstanceState, onPostCreateJoinPoint);
            }
            handler.invoke(2, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        } else {
            onPostCreateBody(activity, savedInstanceState, onPostCreateJoinPoint);
        }
        return null;
    }

    /**
     * Final step of the persistable onPostCreate, forwarding both bundles.
     */
    private static final void onPostCreatePersistableBody(NativeActivity activity, Bundle savedInstanceState, PersistableBundle persistentState, JoinPoint joinPoint) {
        activity.ctx_onPostCreate(savedInstanceState, persistentState);
    }

    private static final Object onPostCreatePersistablePluginAdvice(NativeActivity activity, Bundle savedInstanceState, PersistableBundle persistentState, JoinPoint onPostCreateJoinPoint, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
        Signature sig = thisJoinPoint.getSignature();
        Method method = plugin.getMethod(sig);
        Object target = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(sig);
            if (annotation == null) {
                onPostCreatePersistableBody(activity, savedInstanceState, persistentState, onPostCreateJoinPoint);
                return null;
            }
            String pluginId = annotation.plugin();
            plugin.setHandler(pluginId, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginId);
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler != null) {
            handler.invoke(0, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            if (((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))).booleanValue()) {
                // Both bundles go to the platform only when phase 1 approves.
                onPostCreatePersistableBody(activity, savedInstanceState, persistentState, onPostCreateJoinPoint);
            }
            handler.invoke(2, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        } else {
            onPostCreatePersistableBody(activity, savedInstanceState, persistentState, onPostCreateJoinPoint);
        }
        return null;
    }

    /**
     * Final step of onPostResume.
     */
    private static final void onPostResumeBody(NativeActivity activity, JoinPoint joinPoint) {
        activity.ctx_onPostResume();
    }

    private static final Object onPostResumePluginAdvice(NativeActivity activity, JoinPoint onPostResumeJoinPoint, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
        Signature sig = thisJoinPoint.getSignature();
        Method method = plugin.getMethod(sig);
        Object target = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(sig);
            if (annotation == null) {
                onPostResumeBody(activity, onPostResumeJoinPoint);
                return null;
            }
            String pluginId = annotation.plugin();
            plugin.setHandler(pluginId, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginId);
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler != null) {
            handler.invoke(0, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            if (((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))).booleanValue()) {
                // Platform onPostResume when allowed.
                onPostResumeBody(activity, onPostResumeJoinPoint);
            }
            handler.invoke(2, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        } else {
            onPostResumeBody(activity, onPostResumeJoinPoint);
        }
        return null;
    }

    /**
     * Final step of onRestart.
     */
    private static final void onRestartBody(NativeActivity activity, JoinPoint joinPoint) {
        activity.ctx_onRestart();
    }

    private static final Object onRestartPluginAdvice(NativeActivity activity, JoinPoint onRestartJoinPoint, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
        Signature sig = thisJoinPoint.getSignature();
        Method method = plugin.getMethod(sig);
        Object target = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(sig);
            if (annotation == null) {
                onRestartBody(activity, onRestartJoinPoint);
                return null;
            }
            String pluginId = annotation.plugin();
            plugin.setHandler(pluginId, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginId);
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler != null) {
            handler.invoke(0, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            if (((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))).booleanValue()) {
                // Platform onRestart when phase 1 allows it.
                onRestartBody(activity, onRestartJoinPoint);
            }
            handler.invoke(2, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        } else {
            onRestartBody(activity, onRestartJoinPoint);
        }
        return null;
    }

    /**
     * Final step of onRestoreInstanceState(Bundle).
     */
    private static final void onRestoreStateBody(NativeActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        activity.ctx_onRestoreInstanceState(savedInstanceState);
    }

    private static final Object onRestoreStatePluginAdvice(NativeActivity activity, Bundle savedInstanceState, JoinPoint onRestoreStateJoinPoint, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
        Signature sig = thisJoinPoint.getSignature();
        Method method = plugin.getMethod(sig);
        Object target = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(sig);
            if (annotation == null) {
                onRestoreStateBody(activity, savedInstanceState, onRestoreStateJoinPoint);
                return null;
            }
            String pluginId = annotation.plugin();
            plugin.setHandler(pluginId, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginId);
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler != null) {
            handler.invoke(0, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            if (((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))).booleanValue()) {
                // The platform restores view state from the bundle only when this line runs.
                onRestoreStateBody(activity, savedInstanceState, onRestoreStateJoinPoint);
            }
            handler.invoke(2, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        } else {
            onRestoreStateBody(activity, savedInstanceState, onRestoreStateJoinPoint);
        }
        return null;
    }

    /**
     * Final step of the persistable restore, forwarding both bundles.
     */
    private static final void onRestoreStatePersistableBody(NativeActivity activity, Bundle savedInstanceState, PersistableBundle persistentState, JoinPoint joinPoint) {
        activity.ctx_onRestoreInstanceState(savedInstanceState, persistentState);
    }

    private static final Object onRestoreStatePersistablePluginAdvice(NativeActivity activity, Bundle savedInstanceState, PersistableBundle persistentState, JoinPoint onRestoreStateJoinPoint, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
        Signature sig = thisJoinPoint.getSignature();
        Method method = plugin.getMethod(sig);
        Object target = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(sig);
            if (annotation == null) {
                onRestoreStatePersistableBody(activity, savedInstanceState, persistentState, onRestoreStateJoinPoint);
                return null;
            }
            String pluginId = annotation.plugin();
            plugin.setHandler(pluginId, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginId);
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler != null) {
            handler.invoke(0, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            if (((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))).booleanValue()) {
                // Two-bundle platform restore, gated by phase 1.
                onRestoreStatePersistableBody(activity, savedInstanceState, persistentState, onRestoreStateJoinPoint);
            }
            handler.invoke(2, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        } else {
            onRestoreStatePersistableBody(activity, savedInstanceState, persistentState, onRestoreStateJoinPoint);
        }
        return null;
    }

    /**
     * Final step of onResume.
     */
    private static final void onResumeBody(NativeActivity activity, JoinPoint joinPoint) {
        activity.ctx_onResume();
    }

    private static final Object onResumePluginAdvice(NativeActivity activity, JoinPoint onResumeJoinPoint, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
        Signature sig = thisJoinPoint.getSignature();
        Method method = plugin.getMethod(sig);
        Object target = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(sig);
            if (annotation == null) {
                onResumeBody(activity, onResumeJoinPoint);
                return null;
            }
            String pluginId = annotation.plugin();
            plugin.setHandler(pluginId, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginId);
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler != null) {
            handler.invoke(0, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            if (((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))).booleanValue()) {
                // Platform onResume when phase 1 allows it.
                onResumeBody(activity, onResumeJoinPoint);
            }
            handler.invoke(2, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        } else {
            onResumeBody(activity, onResumeJoinPoint);
        }
        return null;
    }

    /**
     * Final step of onSaveInstanceState(Bundle); the platform writes into outState.
     */
    private static final void onSaveStateBody(NativeActivity activity, Bundle outState, JoinPoint joinPoint) {
        activity.ctx_onSaveInstanceState(outState);
    }

    private static final Object onSaveStatePluginAdvice(NativeActivity activity, Bundle outState, JoinPoint onSaveStateJoinPoint, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
        Signature sig = thisJoinPoint.getSignature();
        Method method = plugin.getMethod(sig);
        Object target = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(sig);
            if (annotation == null) {
                onSaveStateBody(activity, outState, onSaveStateJoinPoint);
                return null;
            }
            String pluginId = annotation.plugin();
            plugin.setHandler(pluginId, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginId);
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler != null) {
            handler.invoke(0, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            if (((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))).booleanValue()) {
                // The platform writes its view state into outState only on this path. Handler
                // phases get the same bundle object in their arguments.
                onSaveStateBody(activity, outState, onSaveStateJoinPoint);
            }
            handler.invoke(2, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        } else {
            onSaveStateBody(activity, outState, onSaveStateJoinPoint);
        }
        return null;
    }

    /**
     * Final step of the two-bundle save, letting the platform write into both outputs.
     */
    private static final void onSaveStatePersistableBody(NativeActivity activity, Bundle outState, PersistableBundle outPersistentState, JoinPoint joinPoint) {
        activity.ctx_onSaveInstanceState(outState, outPersistentState);
    }

    private static final Object onSaveStatePersistablePluginAdvice(NativeActivity activity, Bundle outState, PersistableBundle outPersistentState, JoinPoint onSaveStateJoinPoint, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
        Signature sig = thisJoinPoint.getSignature();
        Method method = plugin.getMethod(sig);
        Object target = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(sig);
            if (annotation == null) {
                onSaveStatePersistableBody(activity, outState, outPersistentState, onSaveStateJoinPoint);
                return null;
            }
            String pluginId = annotation.plugin();
            plugin.setHandler(pluginId, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginId);
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler != null) {
            handler.invoke(0, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            if (((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))).booleanValue()) {
                // Both output bundles are filled by the platform only when phase 1 approves.
                onSaveStatePersistableBody(activity, outState, outPersistentState, onSaveStateJoinPoint);
            }
            handler.invoke(2, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        } else {
            onSaveStatePersistableBody(activity, outState, outPersistentState, onSaveStateJoinPoint);
        }
        return null;
    }

    /**
     * Final step of onStart.
     */
    private static final void onStartBody(NativeActivity activity, JoinPoint joinPoint) {
        activity.ctx_onStart();
    }

    private static final Object onStartPluginAdvice(NativeActivity activity, JoinPoint onStartJoinPoint, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
        Signature sig = thisJoinPoint.getSignature();
        Method method = plugin.getMethod(sig);
        Object target = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(sig);
            if (annotation == null) {
                onStartBody(activity, onStartJoinPoint);
                return null;
            }
            String pluginId = annotation.plugin();
            plugin.setHandler(pluginId, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginId);
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler != null) {
            handler.invoke(0, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            if (((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))).booleanValue()) {
                // Platform onStart when allowed.
                onStartBody(activity, onStartJoinPoint);
            }
            handler.invoke(2, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        } else {
            onStartBody(activity, onStartJoinPoint);
        }
        return null;
    }

    /**
     * Final step of onStop.
     */
    private static final void onStopBody(NativeActivity activity, JoinPoint joinPoint) {
        activity.ctx_onStop();
    }

    private static final Object onStopPluginAdvice(NativeActivity activity, JoinPoint onStopJoinPoint, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
        Signature sig = thisJoinPoint.getSignature();
        Method method = plugin.getMethod(sig);
        Object target = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(sig);
            if (annotation == null) {
                onStopBody(activity, onStopJoinPoint);
                return null;
            }
            String pluginId = annotation.plugin();
            plugin.setHandler(pluginId, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginId);
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler != null) {
            handler.invoke(0, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            if (((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))).booleanValue()) {
                // Platform onStop when phase 1 allows it.
                onStopBody(activity, onStopJoinPoint);
            }
            handler.invoke(2, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        } else {
            onStopBody(activity, onStopJoinPoint);
        }
        return null;
    }

    /**
     * Final step of onUserInteraction.
     */
    private static final void onUserInteractionBody(NativeActivity activity, JoinPoint joinPoint) {
        activity.ctx_onUserInteraction();
    }

    private static final Object onUserInteractionPluginAdvice(NativeActivity activity, JoinPoint onUserInteractionJoinPoint, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
        Signature sig = thisJoinPoint.getSignature();
        Method method = plugin.getMethod(sig);
        Object target = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(sig);
            if (annotation == null) {
                onUserInteractionBody(activity, onUserInteractionJoinPoint);
                return null;
            }
            String pluginId = annotation.plugin();
            plugin.setHandler(pluginId, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginId);
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler != null) {
            handler.invoke(0, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            if (((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))).booleanValue()) {
                // Platform onUserInteraction when phase 1 allows it.
                onUserInteractionBody(activity, onUserInteractionJoinPoint);
            }
            handler.invoke(2, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        } else {
            onUserInteractionBody(activity, onUserInteractionJoinPoint);
        }
        return null;
    }

    /**
     * Opens or creates the database through the platform, via ctx_openOrCreateDatabase.
     */
    private static final SQLiteDatabase openOrCreateDatabaseBody(NativeActivity activity, String name, int mode, CursorFactory factory, JoinPoint joinPoint) {
        return activity.ctx_openOrCreateDatabase(name, mode, factory);
    }

    private static final Object openOrCreateDatabasePluginAdvice(NativeActivity activity, String name, int mode, CursorFactory factory, JoinPoint openOrCreateDatabaseJoinPoint, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
        Signature sig = thisJoinPoint.getSignature();
        Method method = plugin.getMethod(sig);
        Object target = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(sig);
            if (annotation == null) {
                // No annotation: the platform database is returned directly.
                return openOrCreateDatabaseBody(activity, name, mode, factory, openOrCreateDatabaseJoinPoint);
            }
            String pluginId = annotation.plugin();
            plugin.setHandler(pluginId, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginId);
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        // Stays null when phase 1 declines, so openOrCreateDatabase then returns null to its
        // caller.
        Object result = null;
        if (handler != null) {
            handler.invoke(0, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            if (((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))).booleanValue()) {
                result = openOrCreateDatabaseBody(activity, name, mode, factory, openOrCreateDatabaseJoinPoint);
            }
            handler.invoke(2, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        } else {
            result = openOrCreateDatabaseBody(activity, name, mode, factory, openOrCreateDatabaseJoinPoint);
        }
        return result;
    }

    /**
     * Opens the database through the platform with the caller's DatabaseErrorHandler.
     */
    private static final SQLiteDatabase openOrCreateDatabaseWithHandlerBody(NativeActivity activity, String name, int mode, CursorFactory factory, DatabaseErrorHandler handler, JoinPoint joinPoint) {
        return activity.ctx_openOrCreateDatabase(name, mode, factory, handler);
    }

    private static final Object openOrCreateDatabaseWithHandlerPluginAdvice(NativeActivity activity, String name, int mode, CursorFactory factory, DatabaseErrorHandler handler, JoinPoint openOrCreateDatabaseWithHandlerJoinPoint, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
        Signature sig = thisJoinPoint.getSignature();
        Method method = plugin.getMethod(sig);
        Object target = thisJoinPoint.getThis();
        // Named invocationHandler because the parameter handler is already the
        // DatabaseErrorHandler. Swapping the two names would send the Plugin handler to the
        // database call.
        CtxInvocationHandler invocationHandler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(sig);
            if (annotation == null) {
                return openOrCreateDatabaseWithHandlerBody(activity, name, mode, factory, handler, openOrCreateDatabaseWithHandlerJoinPoint);
            }
            String pluginId = annotation.plugin();
            plugin.setHandler(pluginId, target, annotation);
            invocationHandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginId);
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        // null on a declined open, and otherwise the platform database.
        Object result = null;
        if (invocationHandler != null) {
            invocationHandler.invoke(0, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            if (((Boolean) invocationHandler.invoke(1, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))).booleanValue()) {
                result = openOrCreateDatabaseWithHandlerBody(activity, name, mode, factory, handler, openOrCreateDatabaseWithHandlerJoinPoint);
            }
            invocationHandler.invoke(2, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        } else {
            result = openOrCreateDatabaseWithHandlerBody(activity, name, mode, factory, handler, openOrCreateDatabaseWithHandlerJoinPoint);
        }
        return result;
    }

    /**
     * Uses superStartActivity, a private super call, because this class has no ctx_ method for the
     * one-argument launch.
     */
    private static final void startActivityBody(NativeActivity activity, Intent intent, JoinPoint joinPoint) {
        activity.superStartActivity(intent);
    }

    /**
     * Around advice for startActivity(Intent). It replaces the caller's intent with the one
     * CtxApplicationChooser resolves and launches that, or launches nothing.
     */
    private static final Object startActivityActivityAdvice(NativeActivity activity, Intent intent, JoinPoint startActivityJoinPoint, StartActivityAspect aspect, Intent originalIntent, AroundClosure closure, JoinPoint thisJoinPoint) {
        // The join point's this is this activity, which is a Context.
        Context ctx = (Context) thisJoinPoint.getThis();
        Intent newIntent = null;
        // Raised before resolution and lowered in finally, so the counter covers both the resolver
        // and the actual launch. Any launch this thread makes meanwhile bypasses the advice.
        StartActivityAspect.ajc$cflowCounter$0.inc();
        try {
            // A null fragment tells the resolver the launch comes from the activity itself.
            newIntent = CtxApplicationChooser.intentResolver(ctx, null, originalIntent);
            // A null result means nothing is launched and no error is raised, so the caller's
            // startActivity just returns.
            if (newIntent != null) {
                Log.i("MDX-Activity", "startActivity: " + newIntent.toString());
                // The resolved intent's target component is recorded through Utils before the
                // launch.
                Utils.setComponentNameStarted(newIntent.getComponent());
                String packageName = ctx.getPackageName();
                // The app's own package name is added as an extra on the resolved intent, and that
                // resolved intent, not the caller's, is the one started.
                newIntent.putExtra("MDX-PackageName", packageName);
                startActivityBody(activity, newIntent, startActivityJoinPoint);
            }
            return null;
        } finally {
            StartActivityAspect.ajc$cflowCounter$0.dec();
        }
    }

    /**
     * Final step of the two-argument startActivityForResult, reached through
     * ctx_startActivityForResult.
     */
    private static final void startActivityForResultBody(NativeActivity activity, Intent intent, int requestCode, JoinPoint joinPoint) {
        activity.ctx_startActivityForResult(intent, requestCode);
    }

    /**
     * Resolution advice for startActivityForResult(Intent, int). It launches the resolved intent
     * with the caller's request code, or hands the original intent to postProcess when resolution
     * gives nothing.
     */
    private static final Object startActivityForResultActivityAdvice(NativeActivity nativeActivity, Intent intent, int requestCode, JoinPoint startActivityForResultJoinPoint, StartActivityAspect aspect, Intent originalIntent, int originalRequestCode, AroundClosure closure, JoinPoint thisJoinPoint) {
        Context ctx = (Context) thisJoinPoint.getThis();
        Intent newIntent = null;
        // The counter guards the resolver, the launch and postProcess, and finally lowers it on
        // every exit.
        StartActivityAspect.ajc$cflowCounter$0.inc();
        try {
            newIntent = CtxApplicationChooser.intentResolver(ctx, null, originalIntent);
            if (newIntent != null) {
                Log.i("MDX-Activity", "startActivityForResult: " + newIntent.toString());
                Utils.setComponentNameStarted(newIntent.getComponent());
                Bundle extras = originalIntent.getExtras();
                // The package-name extra is added only when the caller's original intent already
                // carries non-empty extras; the check reads the original and writes the resolved
                // intent. Example: an intent with no extras launches untagged, while one with a
                // single extra is tagged.
                if (!(extras == null || extras.isEmpty())) {
                    newIntent.putExtra("MDX-PackageName", ctx.getPackageName());
                }
                // The caller's request code is kept, so onActivityResult later sees the code the
                // caller chose.
                startActivityForResultBody(nativeActivity, newIntent, originalRequestCode, startActivityForResultJoinPoint);
            } else {
                // With no resolved intent, the original is tagged instead, under the same
                // non-empty-extras condition, and only if it is not null.
                if (originalIntent != null) {
                    Bundle originalExtras = originalIntent.getExtras();
                    if (!(originalExtras == null || originalExtras.isEmpty())) {
                        originalIntent.putExtra("MDX-PackageName", ctx.getPackageName());
                    }
                }
                Activity activity = (Activity) ctx;
                // postProcess receives the original intent, this activity, no fragment and the
                // request code. Whatever it does replaces the launch on this path.
                aspect.postProcess(originalIntent, activity, null, originalRequestCode);
            }
            return null;
        } finally {
            StartActivityAspect.ajc$cflowCounter$0.dec();
        }
    }

    /**
     * Connects the Plugin advice to StartActivityAspect. With the counter raised on this thread,
     * the platform call runs directly. Otherwise the resolution advice runs.
     */
    private static final void startActivityForResultDispatch(NativeActivity activity, Intent intent, int requestCode, JoinPoint joinPoint) {
        if (StartActivityAspect.ajc$cflowCounter$0.isValid()) {
            startActivityForResultBody(activity, intent, requestCode, joinPoint);
        } else {
            startActivityForResultActivityAdvice(activity, intent, requestCode, joinPoint, StartActivityAspect.aspectOf(), intent, requestCode, null, joinPoint);
        }
    }

    /**
     * Plugin advice for the two-argument startActivityForResult. Its phases wrap the whole
     * resolution step, so a phase-1 refusal prevents both resolution and launch.
     */
    private static final Object startActivityForResultPluginAdvice(NativeActivity activity, Intent intent, int requestCode, JoinPoint startActivityForResultJoinPoint, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
        Signature sig = thisJoinPoint.getSignature();
        Method method = plugin.getMethod(sig);
        Object target = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(sig);
            if (annotation == null) {
                // Without an annotation, the launch still goes through the dispatch and so still
                // gets intent resolution.
                startActivityForResultDispatch(activity, intent, requestCode, startActivityForResultJoinPoint);
                return null;
            }
            String pluginId = annotation.plugin();
            plugin.setHandler(pluginId, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginId);
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler != null) {
            handler.invoke(0, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            if (((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))).booleanValue()) {
                // With a handler, resolution and launch happen only on phase 1's approval.
                startActivityForResultDispatch(activity, intent, requestCode, startActivityForResultJoinPoint);
            }
            handler.invoke(2, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        } else {
            startActivityForResultDispatch(activity, intent, requestCode, startActivityForResultJoinPoint);
        }
        return null;
    }

    /**
     * Platform launch with options, with the caller's intent unchanged.
     */
    private static final void startActivityForResultWithOptionsBody(NativeActivity activity, Intent intent, int requestCode, Bundle options, JoinPoint joinPoint) {
        activity.ctx_startActivityForResult(intent, requestCode, options);
    }

    private static final Object startActivityForResultWithOptionsPluginAdvice(NativeActivity activity, Intent intent, int requestCode, Bundle options, JoinPoint startActivityForResultWithOptionsJoinPoint, Plugin plugin, AroundClosure closure, JoinPoint thisJoinPoint) {
        Signature sig = thisJoinPoint.getSignature();
        Method method = plugin.getMethod(sig);
        Object target = thisJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(sig);
            if (annotation == null) {
                // No annotation: the intent and options go to the platform unresolved.
                startActivityForResultWithOptionsBody(activity, intent, requestCode, options, startActivityForResultWithOptionsJoinPoint);
                return null;
            }
            String pluginId = annotation.plugin();
            plugin.setHandler(pluginId, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginId);
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler != null) {
            handler.invoke(0, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
            if (((Boolean) handler.invoke(1, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))).booleanValue()) {
                // The only gate on this overload is phase 1. No CtxApplicationChooser resolution
                // or package-name extra is applied here.
                startActivityForResultWithOptionsBody(activity, intent, requestCode, options, startActivityForResultWithOptionsJoinPoint);
            }
            handler.invoke(2, target, method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        } else {
            startActivityForResultWithOptionsBody(activity, intent, requestCode, options, startActivityForResultWithOptionsJoinPoint);
        }
        return null;
    }

    /**
     * Final step of the fragment launch, calling the platform through a private super helper.
     */
    private static final void startActivityFromFragmentBody(NativeActivity activity, Fragment fragment, Intent intent, int requestCode, JoinPoint joinPoint) {
        activity.superStartActivityFromFragment(fragment, intent, requestCode);
    }

    /**
     * Resolution advice for startActivityFromFragment. The resolver is given the fragment, and the
     * original fragment and request code are kept for the launch.
     */
    private static final Object startActivityFromFragmentActivityAdvice(NativeActivity nativeActivity, Fragment fragment, Intent intent, int requestCode, JoinPoint startActivityFromFragmentJoinPoint, StartActivityAspect aspect, Fragment originalFragment, Intent originalIntent, int originalRequestCode, AroundClosure closure, JoinPoint thisJoinPoint) {
        Context ctx = (Context) thisJoinPoint.getThis();
        Intent newIntent = null;
        // Counter raised for the resolver, launch and postProcess, and lowered in finally.
        StartActivityAspect.ajc$cflowCounter$0.inc();
        try {
            newIntent = CtxApplicationChooser.intentResolver(ctx, originalFragment, originalIntent);
            if (newIntent != null) {
                // Logs the caller's original intent, not the resolved one.
                Log.i("MDX-Activity", "startActivityFromFragment: " + originalIntent.toString());
                Utils.setComponentNameStarted(newIntent.getComponent());
                String packageName = ctx.getPackageName();
                // Unlike the startActivityForResult path, the resolved intent is tagged with the
                // package name whatever extras the original carried.
                newIntent.putExtra("MDX-PackageName", packageName);
                // Only the intent is replaced; the original fragment and request code go to the
                // platform.
                startActivityFromFragmentBody(nativeActivity, originalFragment, newIntent, originalRequestCode, startActivityFromFragmentJoinPoint);
            } else {
                if (originalIntent != null) {
                    // The fallback tags the original intent whenever it is not null, without the
                    // extras check the result-launch advice uses.
                    originalIntent.putExtra("MDX-PackageName", ctx.getPackageName());
                }
                Activity activity = (Activity) ctx;
                // postProcess is given the original fragment here, so it can act for that
                // fragment.
                aspect.postProcess(originalIntent, activity, originalFragment, originalRequestCode);
            }
            return null;
        } finally {
            StartActivityAspect.ajc$cflowCounter$0.dec();
        }
    }

    /**
     * Final step of the fragment launch with options.
     */
    private static final void startActivityFromFragmentWithOptionsBody(NativeActivity activity, Fragment fragment, Intent intent, int requestCode, Bundle options, JoinPoint joinPoint) {
        activity.superStartActivityFromFragment(fragment, intent, requestCode, options);
    }

    /**
     * Same resolution as the three-argument fragment advice, with options carried through to the
     * launch.
     */
    private static final Object startActivityFromFragmentWithOptionsActivityAdvice(NativeActivity nativeActivity, Fragment fragment, Intent intent, int requestCode, Bundle options, JoinPoint startActivityFromFragmentWithOptionsJoinPoint, StartActivityAspect aspect, Fragment originalFragment, Intent originalIntent, int originalRequestCode, AroundClosure closure, JoinPoint thisJoinPoint) {
        Context ctx = (Context) thisJoinPoint.getThis();
        Intent newIntent = null;
        StartActivityAspect.ajc$cflowCounter$0.inc();
        try {
            newIntent = CtxApplicationChooser.intentResolver(ctx, originalFragment, originalIntent);
            if (newIntent != null) {
                Log.i("MDX-Activity", "startActivityFromFragment: " + originalIntent.toString());
                Utils.setComponentNameStarted(newIntent.getComponent());
                String packageName = ctx.getPackageName();
                newIntent.putExtra("MDX-PackageName", packageName);
                // options reach the platform only on the resolved path. postProcess below is given
                // no options.
                startActivityFromFragmentWithOptionsBody(nativeActivity, originalFragment, newIntent, originalRequestCode, options, startActivityFromFragmentWithOptionsJoinPoint);
            } else {
                if (originalIntent != null) {
                    originalIntent.putExtra("MDX-PackageName", ctx.getPackageName());
                }
                Activity activity = (Activity) ctx;
                // The fallback drops options, passing only the intent, activity, fragment and
                // request code.
                aspect.postProcess(originalIntent, activity, originalFragment, originalRequestCode);
            }
            return null;
        } finally {
            StartActivityAspect.ajc$cflowCounter$0.dec();
        }
    }

    /**
     * Delegates to Plugin's inter-type getContext implementation for this object.
     */
    public Object getContext_2() {
        return Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(this);
    }

    /**
     * Delegates to Plugin's inter-type setContext implementation. The context it stores is what
     * the getContext dispatch in each advice reads back before every handler phase.
     */
    public void setContext(Object context) {
        Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$setContext(this, context);
    }

    /**
     * Delegates the per-id handler lookup to Plugin. The advice reaches the same lookup through
     * Plugin's dispatch method after calling plugin.setHandler.
     */
    public CtxInvocationHandler getHandler(String pluginId) {
        return Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(this, pluginId);
    }

    /**
     * Delegates handler registration for pluginId to Plugin's implementation.
     */
    public void setHandler(String pluginId, CtxInvocationHandler handler) {
        Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$setHandler(this, pluginId, handler);
    }

    /**
     * Accessor pairs for the three ObjectContext fields, in the form Plugin's inter-type code
     * expects. The constructor's field initializers go through these setters.
     */
    public Object ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock() {
        return this.ctxLock;
    }

    public CtxInvocationHandler ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler() {
        return this.handler;
    }

    public Object ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj() {
        return this.obj;
    }

    public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock(Object p_ctxLock) {
        this.ctxLock = p_ctxLock;
    }

    public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler(CtxInvocationHandler p_handler) {
        this.handler = p_handler;
    }

    public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj(Object p_obj) {
        this.obj = p_obj;
    }

    /**
     * ctx_ methods are the last step of each Body. Each is a direct super call, so calling one
     * reaches the platform without entering the wrappers again.
     */
    public void ctx_finish() {
        super.finish();
    }

    public MenuInflater ctx_getMenuInflater() {
        return super.getMenuInflater();
    }

    public Object ctx_getSystemService(String name) {
        return super.getSystemService(name);
    }

    /**
     * Protected, like the platform onActivityResult it calls.
     */
    protected void ctx_onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void ctx_onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
    }

    public void ctx_onBackPressed() {
        super.onBackPressed();
    }

    public void ctx_onContentChanged() {
        super.onContentChanged();
    }

    /**
     * The single-Bundle ctx_onCreate is protected, while the persistable one below is public.
     */
    protected void ctx_onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void ctx_onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    public boolean ctx_onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    public boolean ctx_onCreatePanelMenu(int featureId, Menu menu) {
        return super.onCreatePanelMenu(featureId, menu);
    }

    public View ctx_onCreatePanelView(int featureId) {
        return super.onCreatePanelView(featureId);
    }

    /**
     * Protected lifecycle forwarders, reachable from Body methods because those are in this class.
     */
    protected void ctx_onDestroy() {
        super.onDestroy();
    }

    public boolean ctx_onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    public boolean ctx_onKeyLongPress(int keyCode, KeyEvent event) {
        return super.onKeyLongPress(keyCode, event);
    }

    public boolean ctx_onKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }

    protected void ctx_onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    protected void ctx_onPause() {
        super.onPause();
    }

    protected void ctx_onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    public void ctx_onPostCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onPostCreate(savedInstanceState, persistentState);
    }

    protected void ctx_onPostResume() {
        super.onPostResume();
    }

    protected void ctx_onRestart() {
        super.onRestart();
    }

    protected void ctx_onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    public void ctx_onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onRestoreInstanceState(savedInstanceState, persistentState);
    }

    protected void ctx_onResume() {
        super.onResume();
    }

    protected void ctx_onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public void ctx_onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    protected void ctx_onStart() {
        super.onStart();
    }

    protected void ctx_onStop() {
        super.onStop();
    }

    public void ctx_onUserInteraction() {
        super.onUserInteraction();
    }

    /**
     * Direct platform database opens, used by the openOrCreateDatabase Body methods.
     */
    public SQLiteDatabase ctx_openOrCreateDatabase(String name, int mode, CursorFactory factory) {
        return super.openOrCreateDatabase(name, mode, factory);
    }

    public SQLiteDatabase ctx_openOrCreateDatabase(String name, int mode, CursorFactory factory, DatabaseErrorHandler errorHandler) {
        return super.openOrCreateDatabase(name, mode, factory, errorHandler);
    }

    /**
     * Direct platform result launches. The two-argument one is the end of both the counter-raised
     * dispatch and the resolved path.
     */
    public void ctx_startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    public void ctx_startActivityForResult(Intent intent, int requestCode, Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
    }

    /**
     * Public direct super calls mirroring the ctx_ set, including the lifecycle methods the ctx_
     * set keeps protected. Code outside the class can reach the platform implementation through
     * them without going through any advice.
     */
    public void super_ctx_finish() {
        super.finish();
    }

    public MenuInflater super_ctx_getMenuInflater() {
        return super.getMenuInflater();
    }

    public Object super_ctx_getSystemService(String name) {
        return super.getSystemService(name);
    }

    public void super_ctx_onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void super_ctx_onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
    }

    public void super_ctx_onBackPressed() {
        super.onBackPressed();
    }

    public void super_ctx_onContentChanged() {
        super.onContentChanged();
    }

    /**
     * Public route to the platform onCreate, skipping PolicyManager setup, handler phases and the
     * after advice.
     */
    public void super_ctx_onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void super_ctx_onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    public boolean super_ctx_onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    public boolean super_ctx_onCreatePanelMenu(int featureId, Menu menu) {
        return super.onCreatePanelMenu(featureId, menu);
    }

    public View super_ctx_onCreatePanelView(int featureId) {
        return super.onCreatePanelView(featureId);
    }

    public void super_ctx_onDestroy() {
        super.onDestroy();
    }

    public boolean super_ctx_onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    public boolean super_ctx_onKeyLongPress(int keyCode, KeyEvent event) {
        return super.onKeyLongPress(keyCode, event);
    }

    public boolean super_ctx_onKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }

    public void super_ctx_onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    public void super_ctx_onPause() {
        super.onPause();
    }

    public void super_ctx_onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    public void super_ctx_onPostCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onPostCreate(savedInstanceState, persistentState);
    }

    public void super_ctx_onPostResume() {
        super.onPostResume();
    }

    public void super_ctx_onRestart() {
        super.onRestart();
    }

    public void super_ctx_onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    public void super_ctx_onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onRestoreInstanceState(savedInstanceState, persistentState);
    }

    public void super_ctx_onResume() {
        super.onResume();
    }

    public void super_ctx_onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public void super_ctx_onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    public void super_ctx_onStart() {
        super.onStart();
    }

    public void super_ctx_onStop() {
        super.onStop();
    }

    public void super_ctx_onUserInteraction() {
        super.onUserInteraction();
    }

    /**
     * Database opens straight through the platform, with no handler phases.
     */
    public SQLiteDatabase super_ctx_openOrCreateDatabase(String name, int mode, CursorFactory factory) {
        return super.openOrCreateDatabase(name, mode, factory);
    }

    public SQLiteDatabase super_ctx_openOrCreateDatabase(String name, int mode, CursorFactory factory, DatabaseErrorHandler errorHandler) {
        return super.openOrCreateDatabase(name, mode, factory, errorHandler);
    }

    /**
     * Result launches straight through the platform, with no resolution, tagging or handler
     * phases.
     */
    public void super_ctx_startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    public void super_ctx_startActivityForResult(Intent intent, int requestCode, Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
    }

    /**
     * Pass-through launch overloads with no advice. Intents started through startActivities,
     * startActivity with options, startActivityFromChild or startActivityIfNeeded skip
     * CtxApplicationChooser resolution and the package-name extra.
     */
    public void startActivities(Intent[] intents) {
        super.startActivities(intents);
    }

    public void startActivities(Intent[] intents, Bundle options) {
        super.startActivities(intents, options);
    }

    /**
     * Only the one-argument startActivity is resolved; this options form goes straight to the
     * platform.
     */
    public void startActivity(Intent intent, Bundle options) {
        super.startActivity(intent, options);
    }

    public void startActivityFromChild(Activity child, Intent intent, int requestCode) {
        super.startActivityFromChild(child, intent, requestCode);
    }

    public void startActivityFromChild(Activity child, Intent intent, int requestCode, Bundle options) {
        super.startActivityFromChild(child, intent, requestCode, options);
    }

    /**
     * Returns the platform's answer unchanged, with no resolution applied.
     */
    public boolean startActivityIfNeeded(Intent intent, int requestCode) {
        return super.startActivityIfNeeded(intent, requestCode);
    }

    public boolean startActivityIfNeeded(Intent intent, int requestCode, Bundle options) {
        return super.startActivityIfNeeded(intent, requestCode, options);
    }

    /**
     * Plain forward to the platform view lookup.
     */
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    /**
     * Goes through ProxyFix advice, so callers, including the clipboard proxy builder, get
     * ProxyFix's application object when it has one.
     */
    public Context getApplicationContext() {
        return (Context) getApplicationContextProxyAdvice(this, ProxyFix.aspectOf(), null);
    }

    /**
     * Private super call used as the ProxyFix fallback, so the fallback does not re-enter the
     * advice on the public method.
     */
    private Context superGetApplicationContext() {
        return super.getApplicationContext();
    }

    /**
     * Private super calls for the fragment launches, used by the Body methods after resolution or
     * when the counter is already raised.
     */
    private void superStartActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        super.startActivityFromFragment(fragment, intent, requestCode);
    }

    private void superStartActivityFromFragment(Fragment fragment, Intent intent, int requestCode, Bundle options) {
        super.startActivityFromFragment(fragment, intent, requestCode, options);
    }

    /**
     * Private super call for the one-argument launch; it is the end of both startActivity paths.
     */
    private void superStartActivity(Intent intent) {
        super.startActivity(intent);
    }
}
