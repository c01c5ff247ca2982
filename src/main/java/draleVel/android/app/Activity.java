/*
 * Subclasses android.app.Activity so that lifecycle, menu, key, launch, database, system-service,
 * application-context and view-lookup calls pass through interception hooks before they reach the
 * framework. Many overrides build an AspectJ JoinPoint from a static descriptor prepared once in
 * the static initializer and hand it to a private static advice method. That advice looks up a
 * CtxPluginAnnotation for the join point's signature and the handler registered under the
 * annotation's plugin name. With neither present it calls the matching ctx_ method, which simply
 * invokes the superclass; with a handler it runs the handler's phases around that call. Launch
 * methods also route intents through CtxApplicationChooser, and the cflow counters on
 * StartActivityAspect and ClipboardAspect stop calls made from inside an advice from running that
 * advice again. Per-instance plugin state sits in the handler, obj and ctxLock fields, reached
 * through the ObjectContext methods that delegate to Plugin.
 */
package draleVel.android.app;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.webkit.WebView;

import citrix.CtxPluginAnnotation;
import citrix.InterceptMethod;

import com.pelvaro.APIContainment.aspects.ActivityAspect;
import com.pelvaro.APIContainment.aspects.CSAPIWrap;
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

/*
 * Plugin handlers are invoked in three phases: 0 before the call, 1 to decide
 * whether the original method runs, and 2 after the call.
 */
@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class Activity extends android.app.Activity implements ObjectContext {

    /**
     * Delegates to Plugin's static implementation with this activity as the ObjectContext, so the
     * storage logic lives in Plugin while the state itself sits in this object's handler, obj and
     * ctxLock fields.
     */
    @Override
    public void setHandler(String plugin, CtxInvocationHandler handler) {
        Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$setHandler(this, plugin, handler);
    }

    /**
     * Reads back through Plugin the handler registered under the plugin name; the advice methods
     * reach the same lookup through Plugin's interMethodDispatch1 entry, and a null result there
     * sends them down the plain superclass path.
     */
    @Override
    public CtxInvocationHandler getHandler(String plugin) {
        return Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(this, plugin);
    }

    /**
     * Hands the context object to Plugin for this activity. The advice methods fetch the context
     * again before each handler phase rather than once per call, so each phase receives whatever
     * value is current at that moment.
     */
    @Override
    public void setContext(Object obj) {
        Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$setContext(this, obj);
    }

    @Override
    public Object getContext_2() {
        return Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(this);
    }

    /**
     * Per-instance plugin state: Plugin seeds it from the constructor and reads or writes it
     * through the ajc$interFieldGet and ajc$interFieldSet accessors near the end of the class.
     */
    public CtxInvocationHandler handler;
    /**
     * Second piece of that state, seeded and accessed the same way; no code in this class
     * synchronizes on it directly.
     */
    public Object ctxLock;

    /**
     * Third piece of the ObjectContext state, again seeded by Plugin in the constructor and
     * exposed through its obj accessors.
     */
    public Object obj;
    /**
     * One static join-point descriptor per intercepted signature, each filled once by
     * initJoinPoints. Every override pairs its descriptor with the receiver and live arguments
     * through Factory.makeJP, and overloads such as the two onCreate forms get separate
     * descriptors so Plugin sees distinct signatures.
     */
    private static JoinPoint.StaticPart onCreateJp;
    private static JoinPoint.StaticPart onCreatePersistableJp;
    private static JoinPoint.StaticPart onPostResumeJp;
    private static JoinPoint.StaticPart onStopJp;
    private static JoinPoint.StaticPart onNewIntentJp;
    private static JoinPoint.StaticPart onSaveInstanceStateJp;
    private static JoinPoint.StaticPart onSaveInstanceStatePersistableJp;
    private static JoinPoint.StaticPart onPauseJp;
    private static JoinPoint.StaticPart onDestroyJp;
    private static JoinPoint.StaticPart onAttachFragmentJp;
    private static JoinPoint.StaticPart onKeyDownJp;
    private static JoinPoint.StaticPart onKeyLongPressJp;
    private static JoinPoint.StaticPart onKeyUpJp;
    private static JoinPoint.StaticPart onBackPressedJp;
    private static JoinPoint.StaticPart onUserInteractionJp;
    private static JoinPoint.StaticPart onContentChangedJp;

    /**
     * Descriptors for the menu and panel callbacks, whose advice returns a value (a Boolean, a
     * View or a MenuInflater) that the override hands back to the framework.
     */
    private static JoinPoint.StaticPart onCreatePanelViewJp;
    private static JoinPoint.StaticPart onCreatePanelMenuJp;
    private static JoinPoint.StaticPart onCreateOptionsMenuJp;
    private static JoinPoint.StaticPart getMenuInflaterJp;

    /**
     * Separate descriptors for the two startActivityForResult overloads, which take different
     * paths once a handler lets them through.
     */
    private static JoinPoint.StaticPart startActivityForResultJp;
    private static JoinPoint.StaticPart startActivityForResultBundleJp;

    /**
     * Descriptor for startActivity(Intent), the only startActivity overload in this class that
     * builds a join point.
     */
    private static JoinPoint.StaticPart startActivityJp;

    /**
     * Descriptors for the two startActivityFromFragment overloads, both guarded by the
     * StartActivityAspect cflow counter before any advice runs.
     */
    private static JoinPoint.StaticPart startActivityFromFragmentJp;
    private static JoinPoint.StaticPart startActivityFromFragmentBundleJp;

    /**
     * Descriptors for the remaining lifecycle callbacks and for finish, each driving a three-phase
     * plugin advice of its own.
     */
    private static JoinPoint.StaticPart onRestoreInstanceStateJp;
    private static JoinPoint.StaticPart onRestoreInstanceStatePersistableJp;
    private static JoinPoint.StaticPart onPostCreateJp;
    private static JoinPoint.StaticPart onPostCreatePersistableJp;
    private static JoinPoint.StaticPart onStartJp;
    private static JoinPoint.StaticPart onRestartJp;
    private static JoinPoint.StaticPart onResumeJp;
    private static JoinPoint.StaticPart finishJp;

    /**
     * Descriptor for onActivityResult, whose two int arguments are boxed into the join point's
     * argument array.
     */
    private static JoinPoint.StaticPart onActivityResultJp;

    /**
     * Descriptor for getSystemService; the join point is built on every call, even when the cflow
     * check then bypasses the clipboard advice.
     */
    private static JoinPoint.StaticPart getSystemServiceJp;

    /**
     * Descriptors for the two openOrCreateDatabase overloads, with and without a
     * DatabaseErrorHandler.
     */
    private static JoinPoint.StaticPart openOrCreateDatabaseJp;
    private static JoinPoint.StaticPart openOrCreateDatabaseHandlerJp;

    /**
     * Returns ProxyFix's real application object when it has one and otherwise the context the
     * superclass reports; no join point or plugin handler is involved in this lookup.
     */
    @Override
    public Context getApplicationContext() {
        // The cast relies on ProxyFix's real application being a Context; any other non-null
        // object would raise ClassCastException at this point.
        return (Context) getApplicationContextProxyAdvice(this, ProxyFix.aspectOf(), null);
    }

    /**
     * Runs policy setup and the plugin flow through onCreateActivityAdvice, which reaches
     * super.onCreate only at its end. ActivityAspect's after hook sits in the finally block, so it
     * sees this join point even when setup, a handler or the superclass throws.
     */
    @Override
    @InterceptMethod(wrap = true)
    public void onCreate(Bundle savedInstanceState) {
        // The join point records this activity as both this and target plus the bundle; its
        // Signature drives the Plugin lookup and its argument array is what every handler phase
        // receives.
        JoinPoint tjp = Factory.makeJP(onCreateJp, this, this, savedInstanceState);
        try {
            onCreateActivityAdvice(this, savedInstanceState, tjp, ActivityAspect.aspectOf(), null, tjp);
        } finally {
            // The after hook receives the same join point that went into the advice, so it reads
            // the same signature and arguments.
            ActivityAspect.aspectOf().ajc$after$com_pelvaro_APIContainment_aspects_ActivityAspect$2$119b79fc(tjp);
        }
    }

    /**
     * Same sequence as onCreate(Bundle), but its own descriptor gives Plugin the two-parameter
     * signature and the fallback reaches the two-argument super.onCreate.
     */
    @Override
    @InterceptMethod(wrap = true)
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        JoinPoint tjp = Factory.makeJP(onCreatePersistableJp, this, this, savedInstanceState, persistentState);
        try {
            onCreateActivityAdvice(this, savedInstanceState, persistentState, tjp, ActivityAspect.aspectOf(), null, tjp);
        } finally {
            // Both onCreate overloads end in the same after hook on ActivityAspect.
            ActivityAspect.aspectOf().ajc$after$com_pelvaro_APIContainment_aspects_ActivityAspect$2$119b79fc(tjp);
        }
    }

    /**
     * Returns the superclass inflater unless a handler vetoes in phase 1, in which case the advice
     * yields null and any caller of getMenuInflater receives null.
     */
    @Override
    @InterceptMethod(wrap = true)
    public MenuInflater getMenuInflater() {
        JoinPoint tjp = Factory.makeJP(getMenuInflaterJp, this, this);
        return (MenuInflater) getMenuInflaterPluginAdvice(this, tjp, Plugin.aspectOf(), null, tjp);
    }

    /**
     * The advice yields a boxed Boolean, or null when phase 1 vetoes; AspectJ's
     * Conversions.booleanValue maps null to false, so a vetoed call tells the framework not to
     * show the options menu.
     */
    @Override
    @InterceptMethod(wrap = true)
    public boolean onCreateOptionsMenu(Menu menu) {
        JoinPoint tjp = Factory.makeJP(onCreateOptionsMenuJp, this, this, menu);
        return Conversions.booleanValue(onCreateOptionsMenuPluginAdvice(this, menu, tjp, Plugin.aspectOf(), null, tjp));
    }

    /**
     * featureId is boxed with Conversions.intObject for the argument array, so a featureId of 0
     * reaches handlers as Integer 0; as with onCreateOptionsMenu, a veto becomes false.
     */
    @Override
    @InterceptMethod(wrap = true)
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        JoinPoint tjp = Factory.makeJP(onCreatePanelMenuJp, this, this, Conversions.intObject(featureId), menu);
        return Conversions.booleanValue(onCreatePanelMenuPluginAdvice(this, featureId, menu, tjp, Plugin.aspectOf(), null, tjp));
    }

    /**
     * Yields the superclass panel view, or null on a phase-1 veto; a null return leaves the
     * framework to build its default panel.
     */
    @Override
    @InterceptMethod(wrap = true)
    public View onCreatePanelView(int featureId) {
        JoinPoint tjp = Factory.makeJP(onCreatePanelViewJp, this, this, Conversions.intObject(featureId));
        return (View) onCreatePanelViewPluginAdvice(this, featureId, tjp, Plugin.aspectOf(), null, tjp);
    }

    /**
     * Plugin handling runs first, and only when it lets the call through does
     * startActivityForResultWithAspect apply intent resolution, so a veto skips both resolution
     * and the launch.
     */
    @Override
    @InterceptMethod(wrap = true)
    public void startActivityForResult(Intent intent, int requestCode) {
        // requestCode is boxed for the argument array, so a request code of 7 reaches handlers as
        // [intent, Integer 7].
        JoinPoint tjp = Factory.makeJP(startActivityForResultJp, this, this, intent, Conversions.intObject(requestCode));

        startActivityForResultPluginAdvice(this, intent, requestCode, tjp, Plugin.aspectOf(), null, tjp);
    }

    /**
     * Unlike the two-argument overload, a permitted call here goes straight to
     * ctx_startActivityForResult with the options, so this path never consults
     * CtxApplicationChooser or adds the MDX-PackageName extra.
     */
    @Override
    @InterceptMethod(wrap = true)
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        // Three arguments go into an explicit Object array because the fixed-arity makeJP
        // overloads stop at two arguments.
        JoinPoint tjp = Factory.makeJP(startActivityForResultBundleJp, this, this, new Object[]{intent, Conversions.intObject(requestCode), options});

        startActivityForResultPluginAdvice(this, intent, requestCode, options, tjp, Plugin.aspectOf(), null, tjp);
    }

    /**
     * Launches through startActivityAspectAdvice unless StartActivityAspect's cflow counter is
     * already positive, which means this call came from inside one of the launch advices; in that
     * case it goes straight to super.startActivity without resolving again.
     */
    @Override
    public void startActivity(Intent intent) {
        JoinPoint tjp = Factory.makeJP(startActivityJp, this, this, intent);
        // Worked case: with no launch in progress the counter is 0, isValid() is false and the
        // advice runs, raising it to 1; a nested startActivity during that launch sees 1 and takes
        // the else branch.
        if (!StartActivityAspect.ajc$cflowCounter$0.isValid()) {
            startActivityAspectAdvice(this, intent, tjp, StartActivityAspect.aspectOf(), intent, null, tjp);
        } else {
            startActivityBody(intent);
        }
    }

    /**
     * This overload and the launch variants below, down to startActivityIfNeeded, only forward to
     * the superclass: no join point, plugin handler, cflow check or intent resolution applies to
     * them.
     */
    @Override
    public void startActivity(Intent intent, Bundle options) {
        super.startActivity(intent, options);
    }

    @Override
    public void startActivities(Intent[] intents) {
        super.startActivities(intents);
    }

    @Override
    public void startActivities(Intent[] intents, Bundle options) {
        super.startActivities(intents, options);
    }

    @Override
    public void startActivityFromChild(android.app.Activity child, Intent intent, int requestCode) {
        super.startActivityFromChild(child, intent, requestCode);
    }

    @Override
    public void startActivityFromChild(android.app.Activity child, Intent intent, int requestCode, Bundle options) {
        super.startActivityFromChild(child, intent, requestCode, options);
    }

    @Override
    public boolean startActivityIfNeeded(Intent intent, int requestCode) {
        return super.startActivityIfNeeded(intent, requestCode);
    }

    @Override
    public boolean startActivityIfNeeded(Intent intent, int requestCode, Bundle options) {
        return super.startActivityIfNeeded(intent, requestCode, options);
    }

    /**
     * Same cflow guard as startActivity; the fragment goes to CtxApplicationChooser and, when
     * nothing is resolved, to postProcess.
     */
    @Override
    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        // Three arguments again need the array form of makeJP, with requestCode boxed.
        JoinPoint tjp = Factory.makeJP(startActivityFromFragmentJp, this, this, new Object[]{fragment, intent, Conversions.intObject(requestCode)});
        if (!StartActivityAspect.ajc$cflowCounter$0.isValid()) {
            startActivityFromFragmentAspectAdvice(this, fragment, intent, requestCode, tjp, StartActivityAspect.aspectOf(), fragment, intent, requestCode, null, tjp);
        } else {
            startActivityFromFragmentBody(fragment, intent, requestCode);
        }
    }

    /**
     * The options Bundle reaches the superclass only when the resolver returns an intent; the
     * postProcess branch does not receive it.
     */
    @Override
    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode, Bundle options) {
        JoinPoint tjp = Factory.makeJP(startActivityFromFragmentBundleJp, this, this, new Object[]{fragment, intent, Conversions.intObject(requestCode), options});
        if (!StartActivityAspect.ajc$cflowCounter$0.isValid()) {
            startActivityFromFragmentAspectAdvice(this, fragment, intent, requestCode, options, tjp, StartActivityAspect.aspectOf(), fragment, intent, requestCode, null, tjp);
        } else {
            startActivityFromFragmentBody(fragment, intent, requestCode, options);
        }
    }

    /**
     * Restores state through the plugin flow; a phase-1 veto skips super.onRestoreInstanceState,
     * so the view hierarchy is not restored from the bundle by this call.
     */
    @Override
    @InterceptMethod(wrap = true)
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        JoinPoint tjp = Factory.makeJP(onRestoreInstanceStateJp, this, this, savedInstanceState);

        onRestoreInstanceStatePluginAdvice(this, savedInstanceState, tjp, Plugin.aspectOf(), null, tjp);
    }

    /**
     * Two-bundle variant with its own descriptor; when allowed it forwards both bundles to the
     * superclass.
     */
    @Override
    @InterceptMethod(wrap = true)
    public void onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {
        JoinPoint tjp = Factory.makeJP(onRestoreInstanceStatePersistableJp, this, this, savedInstanceState, persistentState);

        onRestoreInstanceStatePluginAdvice(this, savedInstanceState, persistentState, tjp, Plugin.aspectOf(), null, tjp);
    }

    /**
     * Plugin flow around super.onPostCreate; Android checks that the base onPostCreate ran, so a
     * phase-1 veto here ends in SuperNotCalledException from the framework.
     */
    @Override
    @InterceptMethod(wrap = true)
    public void onPostCreate(Bundle savedInstanceState) {
        JoinPoint tjp = Factory.makeJP(onPostCreateJp, this, this, savedInstanceState);

        onPostCreatePluginAdvice(this, savedInstanceState, tjp, Plugin.aspectOf(), null, tjp);
    }

    /**
     * Two-bundle variant; both its fallback and its permitted path call the two-argument
     * super.onPostCreate.
     */
    @Override
    @InterceptMethod(wrap = true)
    public void onPostCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        JoinPoint tjp = Factory.makeJP(onPostCreatePersistableJp, this, this, savedInstanceState, persistentState);

        onPostCreatePluginAdvice(this, savedInstanceState, persistentState, tjp, Plugin.aspectOf(), null, tjp);
    }

    /**
     * Plugin flow around super.onStart; the framework verifies that the base onStart ran, so a
     * handler that vetoes in phase 1 causes SuperNotCalledException.
     */
    @Override
    @InterceptMethod(wrap = true)
    public void onStart() {
        JoinPoint tjp = Factory.makeJP(onStartJp, this, this);

        onStartPluginAdvice(this, tjp, Plugin.aspectOf(), null, tjp);
    }

    /**
     * Plugin flow around super.onRestart, with the same framework check that the base method ran.
     */
    @Override
    @InterceptMethod(wrap = true)
    public void onRestart() {
        JoinPoint tjp = Factory.makeJP(onRestartJp, this, this);

        onRestartPluginAdvice(this, tjp, Plugin.aspectOf(), null, tjp);
    }

    /**
     * Plugin flow around super.onResume; as with onStart, a veto leaves the base method unrun and
     * the framework reports SuperNotCalledException.
     */
    @Override
    @InterceptMethod(wrap = true)
    public void onResume() {
        JoinPoint tjp = Factory.makeJP(onResumeJp, this, this);

        onResumePluginAdvice(this, tjp, Plugin.aspectOf(), null, tjp);
    }

    /**
     * Plugin flow around super.onPostResume, which the framework also requires to be reached.
     */
    @Override
    @InterceptMethod(wrap = true)
    public void onPostResume() {
        JoinPoint tjp = Factory.makeJP(onPostResumeJp, this, this);

        onPostResumePluginAdvice(this, tjp, Plugin.aspectOf(), null, tjp);
    }

    /**
     * Plugin flow around super.finish; a phase-1 veto leaves the activity running, while phases 0
     * and 2 still run.
     */
    @Override
    @InterceptMethod(wrap = true)
    public void finish() {
        JoinPoint tjp = Factory.makeJP(finishJp, this, this);

        finishPluginAdvice(this, tjp, Plugin.aspectOf(), null, tjp);
    }

    /**
     * Both ints are boxed for the argument array, so requestCode 3 and resultCode 0 reach handlers
     * as [3, 0, data]; a veto keeps the result from reaching super.onActivityResult.
     */
    @Override
    @InterceptMethod(wrap = true)
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        JoinPoint tjp = Factory.makeJP(onActivityResultJp, this, this,
                new Object[]{Conversions.intObject(requestCode),
                        Conversions.intObject(resultCode), data});

        onActivityResultPluginAdvice(this, requestCode, resultCode, data, tjp, Plugin.aspectOf(), null, tjp);
    }

    /**
     * Plugin flow around super.onAttachFragment; handlers receive the attached fragment as the
     * single argument.
     */
    @Override
    @InterceptMethod(wrap = true)
    public void onAttachFragment(Fragment fragment) {
        JoinPoint tjp = Factory.makeJP(onAttachFragmentJp, this, this, fragment);

        onAttachFragmentPluginAdvice(this, fragment, tjp, Plugin.aspectOf(), null, tjp);
    }

    /**
     * A phase-1 veto skips super.onBackPressed, so the press neither pops the fragment back stack
     * nor finishes the activity through this call.
     */
    @Override
    @InterceptMethod(wrap = true)
    public void onBackPressed() {
        JoinPoint tjp = Factory.makeJP(onBackPressedJp, this, this);

        onBackPressedPluginAdvice(this, tjp, Plugin.aspectOf(), null, tjp);
    }

    /**
     * Plugin flow around super.onUserInteraction; it runs on each user interaction the framework
     * reports, so handlers here sit on a frequent path.
     */
    @Override
    @InterceptMethod(wrap = true)
    public void onUserInteraction() {
        JoinPoint tjp = Factory.makeJP(onUserInteractionJp, this, this);

        onUserInteractionPluginAdvice(this, tjp, Plugin.aspectOf(), null, tjp);
    }

    /**
     * Plugin flow around super.onContentChanged, reached after the content view changes.
     */
    @Override
    @InterceptMethod(wrap = true)
    public void onContentChanged() {
        JoinPoint tjp = Factory.makeJP(onContentChangedJp, this, this);

        onContentChangedPluginAdvice(this, tjp, Plugin.aspectOf(), null, tjp);
    }

    /**
     * Returns the superclass answer when allowed; on a veto the null result becomes false, which
     * reports the key as not handled so dispatch continues elsewhere.
     */
    @Override
    @InterceptMethod(wrap = true)
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        JoinPoint tjp = Factory.makeJP(onKeyDownJp, this, this, Conversions.intObject(keyCode), event);
        return Conversions.booleanValue(onKeyDownPluginAdvice(this, keyCode, event, tjp, Plugin.aspectOf(), null, tjp));
    }

    /**
     * Same shape as onKeyDown: the boxed key code and event go to handlers, and a veto reports the
     * long press as not handled.
     */
    @Override
    @InterceptMethod(wrap = true)
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        JoinPoint tjp = Factory.makeJP(onKeyLongPressJp, this, this, Conversions.intObject(keyCode), event);
        return Conversions.booleanValue(onKeyLongPressPluginAdvice(this, keyCode, event, tjp, Plugin.aspectOf(), null, tjp));
    }

    /**
     * Same shape as onKeyDown for key releases; a veto returns false.
     */
    @Override
    @InterceptMethod(wrap = true)
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        JoinPoint tjp = Factory.makeJP(onKeyUpJp, this, this, Conversions.intObject(keyCode), event);
        return Conversions.booleanValue(onKeyUpPluginAdvice(this, keyCode, event, tjp, Plugin.aspectOf(), null, tjp));
    }

    /**
     * Delivers the new intent through the plugin flow; handlers see it as the sole argument and a
     * veto keeps it from super.onNewIntent.
     */
    @Override
    @InterceptMethod(wrap = true)
    public void onNewIntent(Intent intent) {
        JoinPoint tjp = Factory.makeJP(onNewIntentJp, this, this, intent);

        onNewIntentPluginAdvice(this, intent, tjp, Plugin.aspectOf(), null, tjp);
    }

    /**
     * Plugin flow around super.onPause; the framework checks that the base onPause ran, so a veto
     * ends in SuperNotCalledException.
     */
    @Override
    @InterceptMethod(wrap = true)
    public void onPause() {
        JoinPoint tjp = Factory.makeJP(onPauseJp, this, this);

        onPausePluginAdvice(this, tjp, Plugin.aspectOf(), null, tjp);
    }

    /**
     * A veto skips super.onSaveInstanceState, so outState receives no view hierarchy state from
     * this call.
     */
    @Override
    @InterceptMethod(wrap = true)
    public void onSaveInstanceState(Bundle outState) {
        JoinPoint tjp = Factory.makeJP(onSaveInstanceStateJp, this, this, outState);

        onSaveInstanceStatePluginAdvice(this, outState, tjp, Plugin.aspectOf(), null, tjp);
    }

    /**
     * Two-bundle save variant; when allowed, both bundles go to the superclass.
     */
    @Override
    @InterceptMethod(wrap = true)
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        JoinPoint tjp = Factory.makeJP(onSaveInstanceStatePersistableJp, this, this, outState, outPersistentState);

        onSaveInstanceStatePluginAdvice(this, outState, outPersistentState, tjp, Plugin.aspectOf(), null, tjp);
    }

    /**
     * Plugin flow around super.onStop, which the framework requires to be reached.
     */
    @Override
    @InterceptMethod(wrap = true)
    public void onStop() {
        JoinPoint tjp = Factory.makeJP(onStopJp, this, this);

        onStopPluginAdvice(this, tjp, Plugin.aspectOf(), null, tjp);
    }

    /**
     * Plugin flow around super.onDestroy, which the framework also requires to be reached.
     */
    @Override
    @InterceptMethod(wrap = true)
    public void onDestroy() {
        JoinPoint tjp = Factory.makeJP(onDestroyJp, this, this);

        onDestroyPluginAdvice(this, tjp, Plugin.aspectOf(), null, tjp);
    }

    /**
     * Returns the database the superclass opens, or null when a handler vetoes in phase 1; mode is
     * boxed into the argument array with name and factory.
     */
    @Override
    @InterceptMethod(wrap = true)
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
        JoinPoint tjp = Factory.makeJP(openOrCreateDatabaseJp, this, this, new Object[]{name, Conversions.intObject(mode), factory});

        return (SQLiteDatabase) openOrCreateDatabasePluginAdvice(this, name, mode, factory, tjp, Plugin.aspectOf(), null, tjp);
    }

    /**
     * Same as the three-argument overload, with the errorHandler as a fourth argument passed
     * through to the superclass.
     */
    @Override
    @InterceptMethod(wrap = true)
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
        JoinPoint tjp = Factory.makeJP(openOrCreateDatabaseHandlerJp, this, this, new Object[]{name, Conversions.intObject(mode), factory, errorHandler});

        return (SQLiteDatabase) openOrCreateDatabasePluginAdvice(this, name, mode, factory, errorHandler, tjp, Plugin.aspectOf(), null, tjp);
    }

    /**
     * Clipboard-aware lookup: outside the ClipboardAspect cflow the advice may substitute a proxy
     * for clipboard services, inside it the plain superclass service is returned.
     */
    @Override
    public Object getSystemService(String name) {
        JoinPoint tjp = Factory.makeJP(getSystemServiceJp, this, this, name);
        // isValid() is true only while ClipboardAspect's counter is positive, which in this class
        // happens only during the PolicyManager calls in onCreateActivityAdvice, so those lookups
        // get the plain service.
        return !ClipboardAspect.ajc$cflowCounter$0.isValid()
                ? getSystemServiceClipboardAdvice(this, name, tjp, ClipboardAspect.aspectOf(), name, null, tjp)
                : ctx_getSystemService(name);
    }

    /**
     * Every WebView found is handed to CSAPIWrap's after-returning hook before being returned;
     * other views pass through as the superclass found them.
     */
    @Override
    public View findViewById(int id) {
        View view = super.findViewById(id);
        // instanceof is false for null, so an id with no view skips the hook and null is returned.
        if (view instanceof WebView) {
            CSAPIWrap.aspectOf()
                    .ajc$afterReturning$com_pelvaro_APIContainment_aspects_CSAPIWrap$5$34cc49f1((WebView) view);
        }
        return view;
    }

    /**
     * These six accessors give Plugin read and write access to handler, obj and ctxLock; they only
     * move references and perform no locking or validation.
     */
    @Override
    public Object ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock() {
        return this.ctxLock;
    }

    @Override
    public com.pelvaro.APIContainment.helper.CtxInvocationHandler ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler() {
        return this.handler;
    }

    @Override
    public Object ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj() {
        return this.obj;
    }

    /**
     * The setters mirror the getters and accept null.
     */
    @Override
    public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock(Object ctxLock) {
        this.ctxLock = ctxLock;
    }

    @Override
    public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler(com.pelvaro.APIContainment.helper.CtxInvocationHandler handler) {
        this.handler = handler;
    }

    @Override
    public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj(Object obj) {
        this.obj = obj;
    }

    /**
     * Lets Plugin assign initial values to handler, obj and ctxLock, in that order, before the
     * framework can deliver any callback to this activity.
     */
    public Activity() {
        Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler(this);
        Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj(this);
        Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock(this);
    }

    /**
     * Builds every static descriptor once; each describes a public method-execution join point
     * declared on draleVel.android.app.Activity and later supplies the Signature that Plugin
     * resolves into a Method and annotation.
     */
    private static void initJoinPoints() {
        // "<Unknown>" is passed as the source file name and Activity.class as the type every
        // descriptor reports.
        Factory factory = new Factory("<Unknown>", Activity.class);

        // makeMethodSig takes the modifier flags "1" (java.lang.reflect.Modifier.PUBLIC), the
        // method name, the declaring type, colon-separated parameter types, matching parameter
        // names, an empty exception list and the return type; "method-execution" sets the
        // join-point kind.
        onCreateJp = factory.makeSJP("method-execution",
                factory.makeMethodSig("1",
                        "onCreate",
                        "draleVel.android.app.Activity",
                        "android.os.Bundle",
                        "arg0",
                        "",
                        "void"), 0);

        // Two parameters are joined with a colon in both the type list and the name list, and the
        // two lists must line up one to one.
        onCreatePersistableJp = factory.makeSJP("method-execution",
                factory.makeMethodSig("1",
                        "onCreate",
                        "draleVel.android.app.Activity",
                        "android.os.Bundle:android.os.PersistableBundle",
                        "arg0:arg1",
                        "",
                        "void"), 0);

        // onNewIntent is described with its single Intent parameter; the name arg0 matches the
        // position, not the override's parameter name.
        onNewIntentJp = factory.makeSJP("method-execution",
                factory.makeMethodSig("1",
                        "onNewIntent",
                        "draleVel.android.app.Activity",
                        "android.content.Intent",
                        "arg0",
                        "",
                        "void"), 0);

        onSaveInstanceStateJp = factory.makeSJP("method-execution",
                factory.makeMethodSig("1",
                        "onSaveInstanceState",
                        "draleVel.android.app.Activity",
                        "android.os.Bundle",
                        "arg0",
                        "",
                        "void"), 0);

        onSaveInstanceStatePersistableJp = factory.makeSJP("method-execution",
                factory.makeMethodSig("1",
                        "onSaveInstanceState",
                        "draleVel.android.app.Activity",
                        "android.os.Bundle:android.os.PersistableBundle",
                        "arg0:arg1",
                        "",
                        "void"), 0);

        // A no-argument method uses empty strings for both parameter lists.
        onPauseJp = factory.makeSJP("method-execution",
                factory.makeMethodSig("1",
                        "onPause",
                        "draleVel.android.app.Activity",
                        "",
                        "",
                        "",
                        "void"), 0);
        onStopJp = factory.makeSJP("method-execution",
                factory.makeMethodSig("1",
                        "onStop",
                        "draleVel.android.app.Activity",
                        "",
                        "",
                        "",
                        "void"), 0);
        onDestroyJp = factory.makeSJP("method-execution",
                factory.makeMethodSig("1",
                        "onDestroy",
                        "draleVel.android.app.Activity",
                        "",
                        "",
                        "",
                        "void"), 0);

        onAttachFragmentJp = factory.makeSJP("method-execution",
                factory.makeMethodSig("1",
                        "onAttachFragment",
                        "draleVel.android.app.Activity",
                        "android.app.Fragment",
                        "arg0",
                        "",
                        "void"), 0);

        // Primitive parameters are written by keyword, here int ahead of KeyEvent; the boolean
        // return type matches the override.
        onKeyDownJp = factory.makeSJP("method-execution",
                factory.makeMethodSig("1",
                        "onKeyDown",
                        "draleVel.android.app.Activity",
                        "int:android.view.KeyEvent",
                        "arg0:arg1",
                        "",
                        "boolean"), 0);

        onKeyLongPressJp = factory.makeSJP("method-execution",
                factory.makeMethodSig("1",
                        "onKeyLongPress",
                        "draleVel.android.app.Activity",
                        "int:android.view.KeyEvent",
                        "arg0:arg1",
                        "",
                        "boolean"), 0);

        onKeyUpJp = factory.makeSJP("method-execution",
                factory.makeMethodSig("1",
                        "onKeyUp",
                        "draleVel.android.app.Activity",
                        "int:android.view.KeyEvent",
                        "arg0:arg1",
                        "",
                        "boolean"), 0);

        onRestoreInstanceStateJp = factory.makeSJP("method-execution",
                factory.makeMethodSig("1",
                        "onRestoreInstanceState",
                        "draleVel.android.app.Activity",
                        "android.os.Bundle",
                        "arg0",
                        "",
                        "void"), 0);

        onRestoreInstanceStatePersistableJp = factory.makeSJP("method-execution",
                factory.makeMethodSig("1",
                        "onRestoreInstanceState",
                        "draleVel.android.app.Activity",
                        "android.os.Bundle:android.os.PersistableBundle",
                        "arg0:arg1",
                        "",
                        "void"), 0);

        onBackPressedJp = factory.makeSJP("method-execution",
                factory.makeMethodSig("1",
                        "onBackPressed",
                        "draleVel.android.app.Activity",
                        "",
                        "",
                        "",
                        "void"), 0);

        onUserInteractionJp = factory.makeSJP("method-execution",
                factory.makeMethodSig("1",
                        "onUserInteraction",
                        "draleVel.android.app.Activity",
                        "",
                        "",
                        "",
                        "void"), 0);

        onContentChangedJp = factory.makeSJP("method-execution",
                factory.makeMethodSig("1",
                        "onContentChanged",
                        "draleVel.android.app.Activity",
                        "",
                        "",
                        "",
                        "void"), 0);

        // Return types are fully qualified, here android.view.View for onCreatePanelView.
        onCreatePanelViewJp = factory.makeSJP("method-execution",
                factory.makeMethodSig("1",
                        "onCreatePanelView",
                        "draleVel.android.app.Activity",
                        "int",
                        "arg0",
                        "",
                        "android.view.View"), 0);

        onCreatePanelMenuJp = factory.makeSJP("method-execution",
                factory.makeMethodSig("1",
                        "onCreatePanelMenu",
                        "draleVel.android.app.Activity",
                        "int:android.view.Menu",
                        "arg0:arg1",
                        "",
                        "boolean"), 0);

        onCreateOptionsMenuJp = factory.makeSJP("method-execution",
                factory.makeMethodSig("1",
                        "onCreateOptionsMenu",
                        "draleVel.android.app.Activity",
                        "android.view.Menu",
                        "arg0",
                        "",
                        "boolean"), 0);

        // getMenuInflater has no parameters but a non-void return type, android.view.MenuInflater.
        getMenuInflaterJp = factory.makeSJP("method-execution",
                factory.makeMethodSig("1",
                        "getMenuInflater",
                        "draleVel.android.app.Activity",
                        "",
                        "",
                        "",
                        "android.view.MenuInflater"), 0);

        startActivityForResultJp = factory.makeSJP("method-execution",
                factory.makeMethodSig("1",
                        "startActivityForResult",
                        "draleVel.android.app.Activity",
                        "android.content.Intent:int",
                        "arg0:arg1",
                        "",
                        "void"), 0);

        startActivityForResultBundleJp = factory.makeSJP("method-execution",
                factory.makeMethodSig("1",
                        "startActivityForResult",
                        "draleVel.android.app.Activity",
                        "android.content.Intent:int:android.os.Bundle",
                        "arg0:arg1:arg2",
                        "",
                        "void"), 0);

        // The single-Intent startActivity is the only startActivity overload given a descriptor,
        // matching the overrides above.
        startActivityJp = factory.makeSJP("method-execution",
                factory.makeMethodSig("1",
                        "startActivity",
                        "draleVel.android.app.Activity",
                        "android.content.Intent",
                        "arg0",
                        "",
                        "void"), 0);

        startActivityFromFragmentJp = factory.makeSJP("method-execution",
                factory.makeMethodSig("1",
                        "startActivityFromFragment",
                        "draleVel.android.app.Activity",
                        "android.app.Fragment:android.content.Intent:int",
                        "arg0:arg1:arg2",
                        "",
                        "void"), 0);

        // Four parameters need four colon-separated types and four names, arg0 to arg3.
        startActivityFromFragmentBundleJp = factory.makeSJP("method-execution",
                factory.makeMethodSig("1",
                        "startActivityFromFragment",
                        "draleVel.android.app.Activity",
                        "android.app.Fragment:android.content.Intent:int:android.os.Bundle",
                        "arg0:arg1:arg2:arg3",
                        "",
                        "void"), 0);
        finishJp = factory.makeSJP("method-execution",
                factory.makeMethodSig("1",
                        "finish",
                        "draleVel.android.app.Activity",
                        "",
                        "",
                        "",
                        "void"), 0);

        onActivityResultJp = factory.makeSJP("method-execution",
                factory.makeMethodSig("1",
                        "onActivityResult",
                        "draleVel.android.app.Activity",
                        "int:int:android.content.Intent",
                        "arg0:arg1:arg2",
                        "",
                        "void"), 0);

        // getSystemService is described with java.lang.String in and java.lang.Object out.
        getSystemServiceJp = factory.makeSJP("method-execution",
                factory.makeMethodSig("1",
                        "getSystemService",
                        "draleVel.android.app.Activity",
                        "java.lang.String",
                        "arg0",
                        "",
                        "java.lang.Object"), 0);

        // The nested CursorFactory type is written in binary form with a $ separator.
        openOrCreateDatabaseJp = factory.makeSJP("method-execution",
                factory.makeMethodSig("1",
                        "openOrCreateDatabase",
                        "draleVel.android.app.Activity",
                        "java.lang.String:int:android.database.sqlite.SQLiteDatabase$CursorFactory",
                        "arg0:arg1:arg2",
                        "",
                        "android.database.sqlite.SQLiteDatabase"), 0);

        openOrCreateDatabaseHandlerJp = factory.makeSJP("method-execution",
                factory.makeMethodSig("1",
                        "openOrCreateDatabase",
                        "draleVel.android.app.Activity",
                        "java.lang.String:int:android.database.sqlite.SQLiteDatabase$CursorFactory:android.database.DatabaseErrorHandler",
                        "arg0:arg1:arg2:arg3",
                        "",
                        "android.database.sqlite.SQLiteDatabase"), 0);

        onPostCreateJp = factory.makeSJP("method-execution",
                factory.makeMethodSig("1",
                        "onPostCreate",
                        "draleVel.android.app.Activity",
                        "android.os.Bundle",
                        "arg0",
                        "",
                        "void"), 0);

        onPostCreatePersistableJp = factory.makeSJP("method-execution",
                factory.makeMethodSig("1",
                        "onPostCreate",
                        "draleVel.android.app.Activity",
                        "android.os.Bundle:android.os.PersistableBundle",
                        "arg0:arg1",
                        "",
                        "void"), 0);

        onStartJp = factory.makeSJP("method-execution",
                factory.makeMethodSig("1",
                        "onStart",
                        "draleVel.android.app.Activity",
                        "",
                        "",
                        "",
                        "void"), 0);

        onRestartJp = factory.makeSJP("method-execution",
                factory.makeMethodSig("1",
                        "onRestart",
                        "draleVel.android.app.Activity",
                        "",
                        "",
                        "",
                        "void"), 0);

        onResumeJp = factory.makeSJP("method-execution",
                factory.makeMethodSig("1",
                        "onResume",
                        "draleVel.android.app.Activity",
                        "",
                        "",
                        "",
                        "void"), 0);

        onPostResumeJp = factory.makeSJP("method-execution",
                factory.makeMethodSig("1",
                        "onPostResume",
                        "draleVel.android.app.Activity",
                        "",
                        "",
                        "",
                        "void"), 0);
    }

    static {
        // Runs once when the class initializes, before any instance exists, so each descriptor is
        // set by the time an override calls Factory.makeJP.
        initJoinPoints();
    }

    /**
     * Template that every PluginAdvice method here follows: find the Method and annotation for the
     * signature, let Plugin set up and return the handler named by the annotation, and call the
     * plain superclass path when either is missing. Callers pass the same join point as tjp and
     * joinPoint and null for aroundClosure; the body reads only joinPoint.
     */
    private static Object finishPluginAdvice(Activity activity, JoinPoint tjp, Plugin plugin,
                                             AroundClosure aroundClosure, JoinPoint joinPoint) {
        Signature signature = joinPoint.getSignature();
        // The reflective Method is looked up before any plain-path return and is handed to each
        // handler phase as the method being wrapped.
        Method method = plugin.getMethod(signature);
        // getThis() is this activity, and it doubles as the ObjectContext whose fields hold the
        // handler and context.
        Object target = joinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            // No annotation for this signature means no plugin applies, so super.finish runs at
            // once and no handler phase is invoked.
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                activity.ctx_finish();
                return null;
            }
            String pluginName = annotation.plugin();
            // Plugin sets up the handler for this plugin name on the target, and the next line
            // reads it back by the same name.
            plugin.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        // A plugin name with no registered handler also falls back to the plain superclass call.
        if (handler == null) {
            activity.ctx_finish();
            return null;
        }
        // Phase 0 gets the target, the Method, the join point's arguments and the current context;
        // its return value is ignored, and an exception from it stops the call before finish.
        handler.invoke(0, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        // The cast unboxes phase 1's reply, so a handler must return a non-null Boolean here or a
        // NullPointerException is thrown after phase 0 has run.
        if ((Boolean) handler.invoke(1, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
            activity.ctx_finish();
        }
        // Phase 2 runs whether or not phase 1 allowed finish, but not when the superclass call
        // throws, since there is no finally around it.
        handler.invoke(2, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return null;
    }

    /**
     * Bridge to super.getApplicationContext for the static advice, which cannot use super itself.
     */
    private Context getApplicationContextBody() {
        return super.getApplicationContext();
    }

    /**
     * Prefers ProxyFix's record of the real application and falls back to the superclass context.
     */
    private static Object getApplicationContextProxyAdvice(Activity activity, ProxyFix proxyFix, AroundClosure aroundClosure) {
        // Reads ProxyFix's real application through an inline accessor; null means none is
        // recorded and the superclass context is used instead.
        Object realApp = ProxyFix.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_ProxyFix$com_pelvaro_APIContainment_aspects_ProxyFix$getRealApplication(proxyFix);
        if (realApp != null) return realApp;
        return activity.getApplicationContextBody();
    }

    /**
     * Fetches the real service, then for clipboard names returns a proxy object built around the
     * service's class and cached by name; every other name, and any case where a proxy cannot be
     * produced, returns the real service.
     */
    private static Object getSystemServiceClipboardAdvice(Activity activity, String name, JoinPoint tjp,
                                                          ClipboardAspect aspect, String serviceName,
                                                          AroundClosure aroundClosure, JoinPoint joinPoint) {
        // Each name requested outside the cflow is logged at debug level before any decision is
        // made.
        Log.d("getSystemService", serviceName);
        // The real service is fetched first for every name, so non-clipboard lookups cost only
        // this one superclass call.
        Object service = activity.ctx_getSystemService(serviceName);
        // Both names match case-insensitively, so "Clipboard" takes the proxy path while "window"
        // returns the real service here.
        if (!serviceName.equalsIgnoreCase("clipboard") && !serviceName.equalsIgnoreCase("clipboardEx")) {
            return service;
        }
        Object target = joinPoint.getThis();
        // No proxy is made when the real service is null or the receiver is not a Context; that
        // service, null or not, is returned at the end.
        if (target instanceof Context && service != null) {
            // Proxies live in the static serviceMap under the requested name, so every activity
            // shares the first one built for that name.
            Object proxy = ClipboardAspect.serviceMap.get(serviceName);
            if (proxy != null) {
                return proxy;
            }
            // "clipboard" gets AndroidClipboardProxy and "clipboardEx" the other proxy factory;
            // the earlier check guarantees the name is one of the two.
            DexMakerObject proxyFactory = serviceName.equalsIgnoreCase("clipboard") ? new AndroidClipboardProxy()
                    : new SamsungClipboardProxy();
            Class<?> serviceClass = null;
            try {
                // Reloads the service's runtime class by its name to get the class the proxy is
                // built against.
                serviceClass = Class.forName(service.getClass().getName());
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            // The first declared constructor is made accessible, and its parameter types are what
            // the proxy factory builds against.
            Constructor<?> constructor = serviceClass.getDeclaredConstructors()[0];
            constructor.setAccessible(true);
            // The proxy is built with the application context of the requesting activity rather
            // than the activity itself.
            proxy = proxyFactory.create(constructor.getParameterTypes(), ((Context) target).getApplicationContext(), serviceClass);
            // The result is stored under the name before the null check, and a null result falls
            // through to the warning so the real service is returned.
            ClipboardAspect.serviceMap.put(serviceName, proxy);
            if (proxy != null) {
                return proxy;
            }
            Log.w("getSystemService", "ret proxy object for service " + serviceName + " is null.");
        }
        return service;
    }

    /**
     * Raises the launch cflow counter, asks CtxApplicationChooser for an intent to start, and
     * launches that intent for a result; when nothing is resolved it hands the caller's intent to
     * StartActivityAspect.postProcess instead.
     */
    private static Object startActivityForResultAspectAdvice(Activity activity, Intent intent, int requestCode,
                                                             JoinPoint tjp, StartActivityAspect aspect,
                                                             Intent aspectIntent, int aspectRequestCode,
                                                             AroundClosure aroundClosure, JoinPoint joinPoint) {
        // Raising the counter first makes any launch call nested inside this one bypass
        // resolution; the finally block lowers it again even when the launch throws.
        StartActivityAspect.ajc$cflowCounter$0.inc();
        try {
            Context context = (Context) joinPoint.getThis();
            // The resolver gets no fragment here; a null result sends the call to postProcess
            // rather than launching directly.
            Intent resolvedIntent = CtxApplicationChooser.intentResolver(context, null, aspectIntent);
            if (resolvedIntent != null) {
                Log.i("MDX-Activity", "startActivityForResult: " + resolvedIntent.toString());
                // The resolved component is recorded through Utils before launching.
                Utils.setComponentNameStarted(resolvedIntent.getComponent());
                // Extras are read from the caller's intent but the tag goes on the resolved one;
                // an intent with one extra gets MDX-PackageName set to this package, while a bare
                // intent is launched without it.
                Bundle extras = aspectIntent.getExtras();
                if (extras != null && !extras.isEmpty()) {
                    resolvedIntent.putExtra("MDX-PackageName", context.getPackageName());
                }
                // ctx_startActivityForResult calls the superclass directly, so this launch cannot
                // re-enter the plugin advice.
                activity.ctx_startActivityForResult(resolvedIntent, aspectRequestCode);
            } else {
                // Without a resolved intent the caller's own intent is tagged under the same
                // non-empty-extras rule, after a null check.
                if (aspectIntent != null) {
                    Bundle extras = aspectIntent.getExtras();
                    if (extras != null && !extras.isEmpty()) {
                        aspectIntent.putExtra("MDX-PackageName", context.getPackageName());
                    }
                }
                // postProcess receives the caller's intent, this activity, no fragment and the
                // request code.
                aspect.postProcess(aspectIntent, (android.app.Activity) context, null, aspectRequestCode);
            }
        } finally {
            StartActivityAspect.ajc$cflowCounter$0.dec();
        }
        return null;
    }

    /**
     * Links the plugin advice to the launch advice: outside a launch advice it resolves the
     * intent, inside one it calls the superclass directly.
     */
    private static void startActivityForResultWithAspect(Activity activity, Intent intent, int requestCode, JoinPoint tjp) {
        if (!StartActivityAspect.ajc$cflowCounter$0.isValid()) {
            startActivityForResultAspectAdvice(activity, intent, requestCode, tjp, StartActivityAspect.aspectOf(),
                    intent, requestCode, null, tjp);
        } else {
            activity.ctx_startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Plugin template for the two-argument startActivityForResult; every path that launches goes
     * through startActivityForResultWithAspect, never straight to the superclass.
     */
    private static Object startActivityForResultPluginAdvice(Activity activity, Intent intent, int requestCode,
                                                             JoinPoint tjp, Plugin plugin, AroundClosure aroundClosure,
                                                             JoinPoint joinPoint) {
        Signature signature = joinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = joinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                // With no annotation the call still goes through startActivityForResultWithAspect,
                // so intent resolution applies even when no plugin is configured.
                startActivityForResultWithAspect(activity, intent, requestCode, tjp);
                return null;
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            startActivityForResultWithAspect(activity, intent, requestCode, tjp);
            return null;
        }
        handler.invoke(0, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        // A false reply stops both the resolution and the launch, while phase 2 still runs.
        if ((Boolean) handler.invoke(1, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
            // When phase 1 allows the launch, resolution runs between phase 0 and phase 2, so
            // phase 2 sees the launch already attempted.
            startActivityForResultWithAspect(activity, intent, requestCode, tjp);
        }
        handler.invoke(2, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return null;
    }

    /**
     * Same plugin template as the two-argument overload, but every path ends in
     * ctx_startActivityForResult with the options, without resolution or tagging.
     */
    private static Object startActivityForResultPluginAdvice(Activity activity, Intent intent, int requestCode,
                                                             Bundle options, JoinPoint tjp, Plugin plugin,
                                                             AroundClosure aroundClosure, JoinPoint joinPoint) {
        Signature signature = joinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = joinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                activity.ctx_startActivityForResult(intent, requestCode, options);
                return null;
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            activity.ctx_startActivityForResult(intent, requestCode, options);
            return null;
        }
        handler.invoke(0, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        // A permitted call forwards intent, requestCode and options unchanged.
        if ((Boolean) handler.invoke(1, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
            activity.ctx_startActivityForResult(intent, requestCode, options);
        }
        handler.invoke(2, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return null;
    }

    /**
     * Bridge to super.startActivity for the static advice and for the cflow bypass in
     * startActivity.
     */
    private void startActivityBody(Intent intent) {
        super.startActivity(intent);
    }

    /**
     * Resolves the intent through CtxApplicationChooser and starts the resolved one with the
     * package-name extra; when the resolver returns null, this method starts nothing itself.
     */
    private static Object startActivityAspectAdvice(Activity activity, Intent intent, JoinPoint tjp, StartActivityAspect aspect,
                                                    Intent aspectIntent, AroundClosure aroundClosure, JoinPoint joinPoint) {
        // The counter stays raised for the whole resolution and launch, so a startActivity reached
        // from inside either goes straight to the superclass.
        StartActivityAspect.ajc$cflowCounter$0.inc();
        try {
            Context context = (Context) joinPoint.getThis();
            Intent resolvedIntent = CtxApplicationChooser.intentResolver(context, null, aspectIntent);
            if (resolvedIntent != null) {
                Log.i("MDX-Activity", "startActivity: " + resolvedIntent.toString());
                Utils.setComponentNameStarted(resolvedIntent.getComponent());
                // Unlike the ForResult path, the package-name extra is added to every resolved
                // intent regardless of existing extras.
                resolvedIntent.putExtra("MDX-PackageName", context.getPackageName());
                // startActivityBody calls super.startActivity while the counter is still raised.
                activity.startActivityBody(resolvedIntent);
            }
        } finally {
            StartActivityAspect.ajc$cflowCounter$0.dec();
        }
        return null;
    }

    /**
     * Bridge to the three-argument super.startActivityFromFragment for the static advice.
     */
    private void startActivityFromFragmentBody(Fragment fragment, Intent intent, int requestCode) {
        super.startActivityFromFragment(fragment, intent, requestCode);
    }

    /**
     * Fragment launch: the resolver sees the fragment too, a resolved intent is tagged and started
     * from the fragment, and an unresolved one is tagged and passed to postProcess with the
     * fragment.
     */
    private static Object startActivityFromFragmentAspectAdvice(Activity activity, Fragment fragment, Intent intent, int requestCode,
                                                                JoinPoint tjp, StartActivityAspect aspect,
                                                                Fragment aspectFragment, Intent aspectIntent, int aspectRequestCode,
                                                                AroundClosure aroundClosure, JoinPoint joinPoint) {
        StartActivityAspect.ajc$cflowCounter$0.inc();
        try {
            Context context = (Context) joinPoint.getThis();
            Intent resolvedIntent = CtxApplicationChooser.intentResolver(context, aspectFragment, aspectIntent);
            if (resolvedIntent != null) {
                // The log line shows the caller's intent, not the resolved one.
                Log.i("MDX-Activity", "startActivityFromFragment: " + aspectIntent.toString());
                Utils.setComponentNameStarted(resolvedIntent.getComponent());
                // The tag is unconditional, as in startActivityAspectAdvice.
                resolvedIntent.putExtra("MDX-PackageName", context.getPackageName());
                activity.startActivityFromFragmentBody(aspectFragment, resolvedIntent, aspectRequestCode);
            } else {
                // On the unresolved path the caller's intent is tagged whenever it is non-null,
                // with no check on existing extras.
                if (aspectIntent != null) {
                    aspectIntent.putExtra("MDX-PackageName", context.getPackageName());
                }
                // postProcess gets the fragment here, where the ForResult path passes null.
                aspect.postProcess(aspectIntent, (android.app.Activity) context, aspectFragment, aspectRequestCode);
            }
        } finally {
            StartActivityAspect.ajc$cflowCounter$0.dec();
        }
        return null;
    }

    /**
     * Bridge to the four-argument super.startActivityFromFragment, carrying the options.
     */
    private void startActivityFromFragmentBody(Fragment fragment, Intent intent, int requestCode, Bundle options) {
        super.startActivityFromFragment(fragment, intent, requestCode, options);
    }

    /**
     * Same flow as the three-argument fragment advice, with options reaching the superclass only
     * on the resolved path.
     */
    private static Object startActivityFromFragmentAspectAdvice(Activity activity, Fragment fragment, Intent intent, int requestCode,
                                                                Bundle options, JoinPoint tjp, StartActivityAspect aspect,
                                                                Fragment aspectFragment, Intent aspectIntent, int aspectRequestCode,
                                                                AroundClosure aroundClosure, JoinPoint joinPoint) {
        StartActivityAspect.ajc$cflowCounter$0.inc();
        try {
            Context context = (Context) joinPoint.getThis();
            Intent resolvedIntent = CtxApplicationChooser.intentResolver(context, aspectFragment, aspectIntent);
            if (resolvedIntent != null) {
                Log.i("MDX-Activity", "startActivityFromFragment: " + aspectIntent.toString());
                Utils.setComponentNameStarted(resolvedIntent.getComponent());
                resolvedIntent.putExtra("MDX-PackageName", context.getPackageName());
                // The options Bundle is forwarded only here; the postProcess call below has no
                // parameter for it.
                activity.startActivityFromFragmentBody(aspectFragment, resolvedIntent, aspectRequestCode, options);
            } else {
                if (aspectIntent != null) {
                    aspectIntent.putExtra("MDX-PackageName", context.getPackageName());
                }
                aspect.postProcess(aspectIntent, (android.app.Activity) context, aspectFragment, aspectRequestCode);
            }
        } finally {
            StartActivityAspect.ajc$cflowCounter$0.dec();
        }
        return null;
    }

    /**
     * finishPluginAdvice's template with ctx_onActivityResult as the plain call; data may be null
     * and is forwarded as it is.
     */
    private static Object onActivityResultPluginAdvice(Activity activity, int requestCode, int resultCode, Intent data,
                                                       JoinPoint tjp, Plugin plugin, AroundClosure aroundClosure,
                                                       JoinPoint joinPoint) {
        Signature signature = joinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = joinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                activity.ctx_onActivityResult(requestCode, resultCode, data);
                return null;
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            activity.ctx_onActivityResult(requestCode, resultCode, data);
            return null;
        }
        handler.invoke(0, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        // A false reply keeps the result from the superclass, while handlers still see it in
        // phases 0 and 2.
        if ((Boolean) handler.invoke(1, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
            activity.ctx_onActivityResult(requestCode, resultCode, data);
        }
        handler.invoke(2, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return null;
    }

    /**
     * Two-bundle restore: on the plain and permitted paths both bundles go to the superclass, and
     * handlers see them as the two arguments.
     */
    private static Object onRestoreInstanceStatePluginAdvice(Activity activity, Bundle savedInstanceState, PersistableBundle persistentState,
                                                             JoinPoint tjp, Plugin plugin, AroundClosure aroundClosure,
                                                             JoinPoint joinPoint) {
        Signature signature = joinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = joinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                activity.ctx_onRestoreInstanceState(savedInstanceState, persistentState);
                return null;
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            activity.ctx_onRestoreInstanceState(savedInstanceState, persistentState);
            return null;
        }
        handler.invoke(0, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        // The same boolean gate: true restores through the superclass, false skips it.
        if ((Boolean) handler.invoke(1, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
            activity.ctx_onRestoreInstanceState(savedInstanceState, persistentState);
        }
        handler.invoke(2, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return null;
    }

    /**
     * Single-bundle restore, using ctx_onRestoreInstanceState(Bundle) for both the plain path and
     * the permitted path.
     */
    private static Object onRestoreInstanceStatePluginAdvice(Activity activity, Bundle savedInstanceState,
                                                             JoinPoint tjp, Plugin plugin, AroundClosure aroundClosure,
                                                             JoinPoint joinPoint) {
        Signature signature = joinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = joinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                activity.ctx_onRestoreInstanceState(savedInstanceState);
                return null;
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            activity.ctx_onRestoreInstanceState(savedInstanceState);
            return null;
        }
        handler.invoke(0, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        if ((Boolean) handler.invoke(1, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
            activity.ctx_onRestoreInstanceState(savedInstanceState);
        }
        handler.invoke(2, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return null;
    }

    /**
     * Plugin template around ctx_onPostCreate(Bundle); the bundle may be null on a first launch
     * and is forwarded unchanged.
     */
    private static Object onPostCreatePluginAdvice(Activity activity, Bundle savedInstanceState,
                                                   JoinPoint tjp, Plugin plugin, AroundClosure aroundClosure,
                                                   JoinPoint joinPoint) {
        Signature signature = joinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = joinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                activity.ctx_onPostCreate(savedInstanceState);
                return null;
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            activity.ctx_onPostCreate(savedInstanceState);
            return null;
        }
        handler.invoke(0, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        // Vetoing here skips the base onPostCreate, which the framework checks for.
        if ((Boolean) handler.invoke(1, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
            activity.ctx_onPostCreate(savedInstanceState);
        }
        handler.invoke(2, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return null;
    }

    /**
     * Two-bundle onPostCreate; the plain and permitted paths both call the two-argument
     * ctx_onPostCreate.
     */
    private static Object onPostCreatePluginAdvice(Activity activity, Bundle savedInstanceState, PersistableBundle persistentState,
                                                   JoinPoint tjp, Plugin plugin, AroundClosure aroundClosure,
                                                   JoinPoint joinPoint) {
        Signature signature = joinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = joinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                activity.ctx_onPostCreate(savedInstanceState, persistentState);
                return null;
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            activity.ctx_onPostCreate(savedInstanceState, persistentState);
            return null;
        }
        handler.invoke(0, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        if ((Boolean) handler.invoke(1, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
            activity.ctx_onPostCreate(savedInstanceState, persistentState);
        }
        handler.invoke(2, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return null;
    }

    /**
     * Same three-phase template; when there is no annotation or no handler, super.onStart is
     * called directly with no handler involvement.
     */
    private static Object onStartPluginAdvice(Activity activity,
                                              JoinPoint tjp, Plugin plugin, AroundClosure aroundClosure,
                                              JoinPoint joinPoint) {
        Signature signature = joinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = joinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                activity.ctx_onStart();
                return null;
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            activity.ctx_onStart();
            return null;
        }
        handler.invoke(0, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        // Handlers gate super.onStart here, and phase 2 runs after it returns.
        if ((Boolean) handler.invoke(1, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
            activity.ctx_onStart();
        }
        handler.invoke(2, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return null;
    }

    /**
     * Template around ctx_onRestart; it has no arguments, so handlers receive an empty argument
     * array.
     */
    private static Object onRestartPluginAdvice(Activity activity,
                                                JoinPoint tjp, Plugin plugin, AroundClosure aroundClosure,
                                                JoinPoint joinPoint) {
        Signature signature = joinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = joinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                activity.ctx_onRestart();
                return null;
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            activity.ctx_onRestart();
            return null;
        }
        handler.invoke(0, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        if ((Boolean) handler.invoke(1, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
            activity.ctx_onRestart();
        }
        handler.invoke(2, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return null;
    }

    /**
     * Template around ctx_onResume; the Method and context are looked up afresh on every resume.
     */
    private static Object onResumePluginAdvice(Activity activity,
                                               JoinPoint tjp, Plugin plugin, AroundClosure aroundClosure,
                                               JoinPoint joinPoint) {
        Signature signature = joinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = joinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                activity.ctx_onResume();
                return null;
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            activity.ctx_onResume();
            return null;
        }
        handler.invoke(0, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        // A true reply resumes through the superclass between phases 0 and 2.
        if ((Boolean) handler.invoke(1, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
            activity.ctx_onResume();
        }
        handler.invoke(2, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return null;
    }

    /**
     * Template around ctx_onNewIntent; the intent is forwarded unchanged on both the plain and
     * permitted paths.
     */
    private static Object onNewIntentPluginAdvice(Activity activity, Intent intent,
                                                  JoinPoint tjp, Plugin plugin, AroundClosure aroundClosure,
                                                  JoinPoint joinPoint) {
        Signature signature = joinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = joinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                activity.ctx_onNewIntent(intent);
                return null;
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            activity.ctx_onNewIntent(intent);
            return null;
        }
        handler.invoke(0, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        if ((Boolean) handler.invoke(1, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
            activity.ctx_onNewIntent(intent);
        }
        handler.invoke(2, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return null;
    }

    /**
     * Template around ctx_onPause; handler exceptions are not caught, so one thrown in phase 0
     * leaves super.onPause unrun.
     */
    private static Object onPausePluginAdvice(Activity activity,
                                              JoinPoint tjp, Plugin plugin, AroundClosure aroundClosure,
                                              JoinPoint joinPoint) {
        Signature signature = joinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = joinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                activity.ctx_onPause();
                return null;
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            activity.ctx_onPause();
            return null;
        }
        handler.invoke(0, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        if ((Boolean) handler.invoke(1, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
            activity.ctx_onPause();
        }
        handler.invoke(2, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return null;
    }

    /**
     * Two-bundle save; outState and outPersistentState reach the superclass together or not at
     * all.
     */
    private static Object onSaveInstanceStatePluginAdvice(Activity activity, Bundle outState, PersistableBundle outPersistentState,
                                                          JoinPoint tjp, Plugin plugin, AroundClosure aroundClosure,
                                                          JoinPoint joinPoint) {
        Signature signature = joinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = joinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                activity.ctx_onSaveInstanceState(outState, outPersistentState);
                return null;
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            activity.ctx_onSaveInstanceState(outState, outPersistentState);
            return null;
        }
        handler.invoke(0, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        // A false reply leaves both out bundles without the superclass's saved state.
        if ((Boolean) handler.invoke(1, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
            activity.ctx_onSaveInstanceState(outState, outPersistentState);
        }
        handler.invoke(2, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return null;
    }

    /**
     * Single-bundle save through ctx_onSaveInstanceState(Bundle).
     */
    private static Object onSaveInstanceStatePluginAdvice(Activity activity, Bundle outState,
                                                          JoinPoint tjp, Plugin plugin, AroundClosure aroundClosure,
                                                          JoinPoint joinPoint) {
        Signature signature = joinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = joinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                activity.ctx_onSaveInstanceState(outState);
                return null;
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            activity.ctx_onSaveInstanceState(outState);
            return null;
        }
        handler.invoke(0, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        if ((Boolean) handler.invoke(1, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
            activity.ctx_onSaveInstanceState(outState);
        }
        handler.invoke(2, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return null;
    }

    /**
     * Template around ctx_onStop; as elsewhere, phase 2 follows the superclass call only if that
     * call returns normally.
     */
    private static Object onStopPluginAdvice(Activity activity,
                                             JoinPoint tjp, Plugin plugin, AroundClosure aroundClosure,
                                             JoinPoint joinPoint) {
        Signature signature = joinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = joinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                activity.ctx_onStop();
                return null;
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            activity.ctx_onStop();
            return null;
        }
        handler.invoke(0, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        if ((Boolean) handler.invoke(1, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
            activity.ctx_onStop();
        }
        handler.invoke(2, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return null;
    }

    /**
     * Template around ctx_onDestroy; it runs once per destroy, and the handler is looked up again
     * here like in every other callback.
     */
    private static Object onDestroyPluginAdvice(Activity activity,
                                                JoinPoint tjp, Plugin plugin, AroundClosure aroundClosure,
                                                JoinPoint joinPoint) {
        Signature signature = joinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = joinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                activity.ctx_onDestroy();
                return null;
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            activity.ctx_onDestroy();
            return null;
        }
        handler.invoke(0, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        // A true reply lets super.onDestroy run.
        if ((Boolean) handler.invoke(1, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
            activity.ctx_onDestroy();
        }
        handler.invoke(2, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return null;
    }

    /**
     * Template around ctx_onAttachFragment; the fragment is both the forwarded argument and
     * handlers' sole argument.
     */
    private static Object onAttachFragmentPluginAdvice(Activity activity, Fragment fragment,
                                                       JoinPoint tjp, Plugin plugin, AroundClosure aroundClosure,
                                                       JoinPoint joinPoint) {
        Signature signature = joinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = joinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                activity.ctx_onAttachFragment(fragment);
                return null;
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            activity.ctx_onAttachFragment(fragment);
            return null;
        }
        handler.invoke(0, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        if ((Boolean) handler.invoke(1, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
            activity.ctx_onAttachFragment(fragment);
        }
        handler.invoke(2, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return null;
    }

    /**
     * Returning template: the plain paths box the superclass answer, and a handler path returns
     * whatever the permitted call produced.
     */
    private static Object onKeyDownPluginAdvice(Activity activity, int keyCode, KeyEvent event,
                                                JoinPoint tjp, Plugin plugin, AroundClosure aroundClosure,
                                                JoinPoint joinPoint) {
        Signature signature = joinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = joinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                return Conversions.booleanObject(activity.ctx_onKeyDown(keyCode, event));
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            return Conversions.booleanObject(activity.ctx_onKeyDown(keyCode, event));
        }
        // Starts as null so a vetoed call returns null, which the onKeyDown override converts to
        // false.
        Object result = null;
        handler.invoke(0, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        if ((Boolean) handler.invoke(1, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
            // Only a permitted call replaces the null with the boxed superclass answer, e.g. true
            // when the base class consumed the key.
            result = Conversions.booleanObject(activity.ctx_onKeyDown(keyCode, event));
        }
        handler.invoke(2, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return result;
    }

    /**
     * Same returning template as onKeyDownPluginAdvice, around ctx_onKeyLongPress.
     */
    private static Object onKeyLongPressPluginAdvice(Activity activity, int keyCode, KeyEvent event,
                                                     JoinPoint tjp, Plugin plugin, AroundClosure aroundClosure,
                                                     JoinPoint joinPoint) {
        Signature signature = joinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = joinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                return Conversions.booleanObject(activity.ctx_onKeyLongPress(keyCode, event));
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            return Conversions.booleanObject(activity.ctx_onKeyLongPress(keyCode, event));
        }
        // Null on a veto, converted to false by the override.
        Object result = null;
        handler.invoke(0, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        if ((Boolean) handler.invoke(1, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
            result = Conversions.booleanObject(activity.ctx_onKeyLongPress(keyCode, event));
        }
        handler.invoke(2, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return result;
    }

    /**
     * Same returning template around ctx_onKeyUp.
     */
    private static Object onKeyUpPluginAdvice(Activity activity, int keyCode, KeyEvent event,
                                              JoinPoint tjp, Plugin plugin, AroundClosure aroundClosure,
                                              JoinPoint joinPoint) {
        Signature signature = joinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = joinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                return Conversions.booleanObject(activity.ctx_onKeyUp(keyCode, event));
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            return Conversions.booleanObject(activity.ctx_onKeyUp(keyCode, event));
        }
        Object result = null;
        handler.invoke(0, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        if ((Boolean) handler.invoke(1, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
            // The superclass answer is boxed so it can travel as Object back to the override.
            result = Conversions.booleanObject(activity.ctx_onKeyUp(keyCode, event));
        }
        handler.invoke(2, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return result;
    }

    /**
     * Template around ctx_onBackPressed; a veto means this back press has no effect from the base
     * class.
     */
    private static Object onBackPressedPluginAdvice(Activity activity,
                                                    JoinPoint tjp, Plugin plugin, AroundClosure aroundClosure,
                                                    JoinPoint joinPoint) {
        Signature signature = joinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = joinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                activity.ctx_onBackPressed();
                return null;
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            activity.ctx_onBackPressed();
            return null;
        }
        handler.invoke(0, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        if ((Boolean) handler.invoke(1, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
            activity.ctx_onBackPressed();
        }
        handler.invoke(2, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return null;
    }

    /**
     * Template around ctx_onUserInteraction; handlers here run on every reported user interaction.
     */
    private static Object onUserInteractionPluginAdvice(Activity activity,
                                                        JoinPoint tjp, Plugin plugin, AroundClosure aroundClosure,
                                                        JoinPoint joinPoint) {
        Signature signature = joinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = joinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                activity.ctx_onUserInteraction();
                return null;
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            activity.ctx_onUserInteraction();
            return null;
        }
        handler.invoke(0, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        if ((Boolean) handler.invoke(1, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
            activity.ctx_onUserInteraction();
        }
        handler.invoke(2, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return null;
    }

    /**
     * Template around ctx_onContentChanged.
     */
    private static Object onContentChangedPluginAdvice(Activity activity,
                                                       JoinPoint tjp, Plugin plugin, AroundClosure aroundClosure,
                                                       JoinPoint joinPoint) {
        Signature signature = joinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = joinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                activity.ctx_onContentChanged();
                return null;
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            activity.ctx_onContentChanged();
            return null;
        }
        handler.invoke(0, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        if ((Boolean) handler.invoke(1, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
            activity.ctx_onContentChanged();
        }
        handler.invoke(2, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return null;
    }

    /**
     * Returning template around ctx_onCreateOptionsMenu; the menu is both forwarded and passed to
     * handlers.
     */
    private static Object onCreateOptionsMenuPluginAdvice(Activity activity, Menu menu,
                                                          JoinPoint tjp, Plugin plugin, AroundClosure aroundClosure,
                                                          JoinPoint joinPoint) {
        Signature signature = joinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = joinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                return Conversions.booleanObject(activity.ctx_onCreateOptionsMenu(menu));
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            return Conversions.booleanObject(activity.ctx_onCreateOptionsMenu(menu));
        }
        // Null stays the result unless phase 1 returns true.
        Object result = null;
        handler.invoke(0, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        if ((Boolean) handler.invoke(1, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
            result = Conversions.booleanObject(activity.ctx_onCreateOptionsMenu(menu));
        }
        handler.invoke(2, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return result;
    }

    /**
     * Returning template around ctx_onCreatePanelMenu; featureId is used unboxed for the
     * superclass call and boxed in the handler arguments.
     */
    private static Object onCreatePanelMenuPluginAdvice(Activity activity, int featureId, Menu menu,
                                                        JoinPoint tjp, Plugin plugin, AroundClosure aroundClosure,
                                                        JoinPoint joinPoint) {
        Signature signature = joinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = joinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                return Conversions.booleanObject(activity.ctx_onCreatePanelMenu(featureId, menu));
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            return Conversions.booleanObject(activity.ctx_onCreatePanelMenu(featureId, menu));
        }
        Object result = null;
        handler.invoke(0, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        if ((Boolean) handler.invoke(1, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
            result = Conversions.booleanObject(activity.ctx_onCreatePanelMenu(featureId, menu));
        }
        handler.invoke(2, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return result;
    }

    /**
     * Returning template whose result is a View rather than a Boolean, so no boxing is needed.
     */
    private static Object onCreatePanelViewPluginAdvice(Activity activity, int featureId,
                                                        JoinPoint tjp, Plugin plugin, AroundClosure aroundClosure,
                                                        JoinPoint joinPoint) {
        Signature signature = joinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = joinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                return activity.ctx_onCreatePanelView(featureId);
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            return activity.ctx_onCreatePanelView(featureId);
        }
        // Null on a veto, and also whenever the superclass itself returns no view.
        Object result = null;
        handler.invoke(0, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        if ((Boolean) handler.invoke(1, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
            result = activity.ctx_onCreatePanelView(featureId);
        }
        handler.invoke(2, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return result;
    }

    /**
     * Returning template around ctx_getMenuInflater with no arguments.
     */
    private static Object getMenuInflaterPluginAdvice(Activity activity,
                                                      JoinPoint tjp, Plugin plugin, AroundClosure aroundClosure,
                                                      JoinPoint joinPoint) {
        Signature signature = joinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = joinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                return activity.ctx_getMenuInflater();
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            return activity.ctx_getMenuInflater();
        }
        // Stays null unless phase 1 allows the superclass lookup.
        Object result = null;
        handler.invoke(0, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        if ((Boolean) handler.invoke(1, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
            result = activity.ctx_getMenuInflater();
        }
        handler.invoke(2, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return result;
    }

    /**
     * Template around ctx_onPostResume, which the framework requires to be reached.
     */
    private static Object onPostResumePluginAdvice(Activity activity,
                                                   JoinPoint tjp, Plugin plugin, AroundClosure aroundClosure,
                                                   JoinPoint joinPoint) {
        Signature signature = joinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = joinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                activity.ctx_onPostResume();
                return null;
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            activity.ctx_onPostResume();
            return null;
        }
        handler.invoke(0, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        if ((Boolean) handler.invoke(1, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
            activity.ctx_onPostResume();
        }
        handler.invoke(2, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return null;
    }

    /**
     * Returning template around the three-argument ctx_openOrCreateDatabase; the database reaches
     * the caller only on the plain or permitted paths.
     */
    private static Object openOrCreateDatabasePluginAdvice(Activity activity, String name, int mode, SQLiteDatabase.CursorFactory factory,
                                                           JoinPoint tjp, Plugin plugin, AroundClosure aroundClosure,
                                                           JoinPoint joinPoint) {
        Signature signature = joinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = joinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                return activity.ctx_openOrCreateDatabase(name, mode, factory);
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            return activity.ctx_openOrCreateDatabase(name, mode, factory);
        }
        // Null unless phase 1 returns true, so callers see null on a veto.
        Object result = null;
        handler.invoke(0, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        if ((Boolean) handler.invoke(1, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
            result = activity.ctx_openOrCreateDatabase(name, mode, factory);
        }
        handler.invoke(2, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return result;
    }

    /**
     * Same as the three-argument database advice, with the errorHandler forwarded to the
     * superclass.
     */
    private static Object openOrCreateDatabasePluginAdvice(Activity activity, String name, int mode, SQLiteDatabase.CursorFactory factory,
                                                           DatabaseErrorHandler errorHandler, JoinPoint tjp, Plugin plugin,
                                                           AroundClosure aroundClosure, JoinPoint joinPoint) {
        Signature signature = joinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = joinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                return activity.ctx_openOrCreateDatabase(name, mode, factory, errorHandler);
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            return activity.ctx_openOrCreateDatabase(name, mode, factory, errorHandler);
        }
        // As in the three-argument version, a veto returns null instead of a database.
        Object result = null;
        handler.invoke(0, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        if ((Boolean) handler.invoke(1, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
            result = activity.ctx_openOrCreateDatabase(name, mode, factory, errorHandler);
        }
        handler.invoke(2, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return result;
    }

    /**
     * Runs PolicyManager.initialize and then PolicyManager.onCreate for this activity, each inside
     * the ClipboardAspect cflow, and only then the onCreate plugin flow that ends in
     * super.onCreate.
     */
    private static Object onCreateActivityAdvice(Activity activity, Bundle savedInstanceState, JoinPoint tjp,
                                                 ActivityAspect aspect, AroundClosure aroundClosure, JoinPoint joinPoint) {
        android.app.Activity target = (android.app.Activity) joinPoint.getThis();
        // Worked case: the counter goes 0 to 1 around initialize, so a
        // getSystemService("clipboard") made inside it returns the real service, then drops back
        // to 0.
        ClipboardAspect.ajc$cflowCounter$0.inc();
        try {
            PolicyManager.initialize(target);
        } finally {
            ClipboardAspect.ajc$cflowCounter$0.dec();
        }
        // The counter is raised again separately for onCreate, and each try/finally restores it
        // even if the policy call throws.
        ClipboardAspect.ajc$cflowCounter$0.inc();
        try {
            PolicyManager.onCreate(target);
        } finally {
            ClipboardAspect.ajc$cflowCounter$0.dec();
        }
        Log.d("ActivityAspect", "onCreate");
        // The plugin flow and super.onCreate come only after both policy calls have returned.
        onCreatePluginAdvice(activity, savedInstanceState, tjp, Plugin.aspectOf(), null, tjp);
        return null;
    }

    /**
     * Two-bundle onCreate: the same policy steps in the same order, followed by the two-bundle
     * plugin flow.
     */
    private static Object onCreateActivityAdvice(Activity activity, Bundle savedInstanceState, PersistableBundle persistentState,
                                                 JoinPoint tjp, ActivityAspect aspect, AroundClosure aroundClosure,
                                                 JoinPoint joinPoint) {
        android.app.Activity target = (android.app.Activity) joinPoint.getThis();
        ClipboardAspect.ajc$cflowCounter$0.inc();
        try {
            PolicyManager.initialize(target);
        } finally {
            ClipboardAspect.ajc$cflowCounter$0.dec();
        }
        ClipboardAspect.ajc$cflowCounter$0.inc();
        try {
            PolicyManager.onCreate(target);
        } finally {
            ClipboardAspect.ajc$cflowCounter$0.dec();
        }
        Log.d("ActivityAspect", "onCreate");
        // Hands both bundles to the plugin flow, which forwards them to the two-argument
        // super.onCreate.
        onCreatePluginAdvice(activity, savedInstanceState, persistentState, tjp, Plugin.aspectOf(), null, tjp);
        return null;
    }

    /**
     * Plugin template around ctx_onCreate(Bundle), reached only after the policy setup in
     * onCreateActivityAdvice.
     */
    private static Object onCreatePluginAdvice(Activity activity, Bundle savedInstanceState,
                                               JoinPoint tjp, Plugin plugin, AroundClosure aroundClosure,
                                               JoinPoint joinPoint) {
        Signature signature = joinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = joinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                activity.ctx_onCreate(savedInstanceState);
                return null;
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            activity.ctx_onCreate(savedInstanceState);
            return null;
        }
        handler.invoke(0, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        // A false reply skips super.onCreate, which the framework checks for, so a veto here ends
        // in SuperNotCalledException.
        if ((Boolean) handler.invoke(1, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
            activity.ctx_onCreate(savedInstanceState);
        }
        handler.invoke(2, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return null;
    }

    /**
     * Two-bundle plugin template around ctx_onCreate(Bundle, PersistableBundle).
     */
    private static Object onCreatePluginAdvice(Activity activity, Bundle savedInstanceState, PersistableBundle persistentState,
                                               JoinPoint tjp, Plugin plugin, AroundClosure aroundClosure,
                                               JoinPoint joinPoint) {
        Signature signature = joinPoint.getSignature();
        Method method = plugin.getMethod(signature);
        Object target = joinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                activity.ctx_onCreate(savedInstanceState, persistentState);
                return null;
            }
            String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, target, annotation);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target, pluginName);
        } catch (IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            activity.ctx_onCreate(savedInstanceState, persistentState);
            return null;
        }
        handler.invoke(0, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        // Both bundles go to the superclass only on a true reply.
        if ((Boolean) handler.invoke(1, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target))) {
            activity.ctx_onCreate(savedInstanceState, persistentState);
        }
        handler.invoke(2, target, method, joinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
        return null;
    }

    /**
     * The ctx_ methods call the superclass directly so the static advice methods, which cannot use
     * super, can reach the framework behaviour without re-entering this class's overrides.
     */
    public void ctx_finish() {
        super.finish();
    }

    public MenuInflater ctx_getMenuInflater() {
        return super.getMenuInflater();
    }

    /**
     * Used by both the clipboard advice and the cflow bypass in getSystemService.
     */
    public Object ctx_getSystemService(String name) {
        return super.getSystemService(name);
    }

    /**
     * Some ctx_ methods are protected, matching the visibility of the framework method they call.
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
     * Reached from onCreatePluginAdvice; it is protected while the two-bundle form below is
     * public.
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

    protected void ctx_onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns the base class's key answer unchanged to the advice, which boxes it.
     */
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
     * Used by both plain and permitted paths of the database advice.
     */
    public SQLiteDatabase ctx_openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
        return super.openOrCreateDatabase(name, mode, factory);
    }

    public SQLiteDatabase ctx_openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory,
                                                   DatabaseErrorHandler errorHandler) {
        return super.openOrCreateDatabase(name, mode, factory, errorHandler);
    }

    /**
     * Launches without resolution; startActivityForResultAspectAdvice calls it with the resolved
     * intent.
     */
    public void ctx_startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    public void ctx_startActivityForResult(Intent intent, int requestCode, Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
    }

    /**
     * The super_ctx_ methods give public access to the same superclass implementations as their
     * ctx_ counterparts, so calling one bypasses this class's overrides and all their advice.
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
     * Public counterpart of the protected ctx_onCreate(Bundle).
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

    /**
     * Public counterpart of ctx_onPause; it skips the plugin flow and the framework's own call
     * order is left to the caller.
     */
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

    public SQLiteDatabase super_ctx_openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
        return super.openOrCreateDatabase(name, mode, factory);
    }

    public SQLiteDatabase super_ctx_openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory,
                                                         DatabaseErrorHandler errorHandler) {
        return super.openOrCreateDatabase(name, mode, factory, errorHandler);
    }

    /**
     * Launches for a result with no plugin flow, cflow check or intent resolution.
     */
    public void super_ctx_startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    public void super_ctx_startActivityForResult(Intent intent, int requestCode, Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
    }
}
