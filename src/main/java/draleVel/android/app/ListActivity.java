/*
 * Routes a list activity's lifecycle callbacks, key and menu hooks, launches, system-service
 * lookups and database opens through interception before the platform base class sees them. Each
 * intercepting override builds an AspectJ join point from a static part prepared at class load and
 * hands it to a static advice method. Plugin advice either calls straight through or lets a
 * per-plugin handler act before, veto, and act after the base call. Base calls go through ctx_ or
 * super_ctx_ helpers that call super directly, so overrides never re-enter themselves. onCreate
 * initialises policy first, launches pass through an intent resolver, and clipboard services
 * become cached proxies.
 */
package draleVel.android.app;

import android.app.Fragment;
import android.content.ComponentName;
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
 * Declares a plugin name on the class. Each Plugin advice below asks the aspect for a
 * CtxPluginAnnotation matching the intercepted signature and, when one comes back, uses its
 * plugin() string first to register and then to fetch the invocation handler for this activity.
 */
@CtxPluginAnnotation(plugin = "com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class ListActivity extends android.app.ListActivity implements ObjectContext{

    /**
     * Holds one static join-point description per intercepted member, filled once by ajc$preClinit
     * during class initialisation. Each override must pass its own part to Factory.makeJP, because
     * the advice resolves the Method and annotation from that signature; pairing an override with
     * the wrong field would make the aspect act on the wrong member.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static JoinPoint.StaticPart ajc$tjp_7;
    /**
     * The suffixes do not follow declaration order: tjp_8 belongs to onStart and tjp_9 to
     * onRestart, while onResume starts the run at tjp_10, so check ajc$preClinit rather than
     * counting overrides when matching a field to a method.
     */
    private static JoinPoint.StaticPart ajc$tjp_8;
    private static JoinPoint.StaticPart ajc$tjp_9;
    private static JoinPoint.StaticPart ajc$tjp_10;
    private static JoinPoint.StaticPart ajc$tjp_11;
    private static JoinPoint.StaticPart ajc$tjp_12;
    private static JoinPoint.StaticPart ajc$tjp_13;
    private static JoinPoint.StaticPart ajc$tjp_14;
    private static JoinPoint.StaticPart ajc$tjp_15;
    /**
     * tjp_16 through tjp_26 cover onStop, onAttachFragment, the three key hooks, onBackPressed,
     * onUserInteraction, the panel and options menu hooks and getMenuInflater, all advised by
     * Plugin.
     */
    private static JoinPoint.StaticPart ajc$tjp_16;
    private static JoinPoint.StaticPart ajc$tjp_17;
    private static JoinPoint.StaticPart ajc$tjp_18;
    private static JoinPoint.StaticPart ajc$tjp_19;
    private static JoinPoint.StaticPart ajc$tjp_20;
    private static JoinPoint.StaticPart ajc$tjp_21;
    private static JoinPoint.StaticPart ajc$tjp_22;
    private static JoinPoint.StaticPart ajc$tjp_23;
    private static JoinPoint.StaticPart ajc$tjp_24;
    private static JoinPoint.StaticPart ajc$tjp_25;
    private static JoinPoint.StaticPart ajc$tjp_26;
    private static JoinPoint.StaticPart ajc$tjp_27;
    private static JoinPoint.StaticPart ajc$tjp_28;
    private static JoinPoint.StaticPart ajc$tjp_29;
    /**
     * tjp_30 and tjp_31 describe the two startActivityFromFragment overloads, whose overrides
     * choose between StartActivityAspect advice and the plain body by checking a flow counter.
     */
    private static JoinPoint.StaticPart ajc$tjp_30;
    private static JoinPoint.StaticPart ajc$tjp_31;
    private static JoinPoint.StaticPart ajc$tjp_32;
    private static JoinPoint.StaticPart ajc$tjp_33;
    /**
     * tjp_34 serves getSystemService, the one join point here that reaches ClipboardAspect advice
     * instead of Plugin advice.
     */
    private static JoinPoint.StaticPart ajc$tjp_34;
    private static JoinPoint.StaticPart ajc$tjp_35;
    /**
     * tjp_36 describes the four-argument openOrCreateDatabase; tjp_35 holds the three-argument
     * overload, so the two must not be swapped when editing either override.
     */
    private static JoinPoint.StaticPart ajc$tjp_36;

    static {
        // Runs ajc$preClinit once when the class initialises, so all 37 static parts exist before
        // any instance method can build a join point from them.
        ajc$preClinit();
    }

    /**
     * Gives the three inter-type fields declared for ObjectContext (handler, obj, ctxLock) their
     * initial values through the Plugin aspect's initialiser methods; this happens after the
     * implicit super() call, and later code reads and writes them only through the accessors
     * below.
     */
    public ListActivity() {
        // The handler field is what getHandler and the advice methods ultimately depend on, so it
        // is initialised first.
        Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler(this);
        Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj(this);
        // ctxLock is initialised last; in this class it is only stored and returned through its
        // accessor pair.
        Plugin.ajc$interFieldInit$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock(this);
    }

    /**
     * Builds every static part with a Factory bound to this class. Each makeSJP call pairs the
     * join-point kind "method-execution" with a method signature given as modifiers, method name,
     * declaring type, colon-separated parameter types, colon-separated parameter names, an empty
     * exception list and the return type.
     */
    private static void ajc$preClinit() {
        // Passes "<Unknown>" as the source-file name, so any source location reported from these
        // join points carries that text rather than a real file name.
        Factory factory = new Factory("<Unknown>", ListActivity.class);
        // onRestoreInstanceState(Bundle) has one parameter, so its type and name lists contain a
        // single entry and no colon.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onRestoreInstanceState", "draleVel.android.app.ListActivity",
                "android.os.Bundle", "arg0", "", "void"), 0);
        // onDestroy takes no arguments, so the parameter type and name lists are both empty
        // strings.
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onDestroy", "draleVel.android.app.ListActivity", "", "", "", "void"), 0);
        // Assignments here run in string order of the suffix (0, 1, 10, 11, …, 19, 2, 20, …),
        // which is why tjp_10 for onResume appears before tjp_2 for onContentChanged.
        ajc$tjp_10 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onResume", "draleVel.android.app.ListActivity", "", "", "", "void"), 0);
        ajc$tjp_11 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onPostResume", "draleVel.android.app.ListActivity", "", "", "", "void"),
                0);
        ajc$tjp_12 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onNewIntent", "draleVel.android.app.ListActivity",
                "android.content.Intent", "arg0", "", "void"), 0);
        ajc$tjp_13 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onSaveInstanceState", "draleVel.android.app.ListActivity",
                "android.os.Bundle", "arg0", "", "void"), 0);
        // Second onSaveInstanceState overload: types and names are colon-separated in matching
        // positions, Bundle then PersistableBundle, which is what separates this signature from
        // the one-argument part in tjp_13.
        ajc$tjp_14 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onSaveInstanceState", "draleVel.android.app.ListActivity",
                "android.os.Bundle:android.os.PersistableBundle", "arg0:arg1", "", "void"), 0);
        ajc$tjp_15 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onPause", "draleVel.android.app.ListActivity", "", "", "", "void"), 0);
        ajc$tjp_16 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onStop", "draleVel.android.app.ListActivity", "", "", "", "void"), 0);
        ajc$tjp_17 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onAttachFragment", "draleVel.android.app.ListActivity",
                "android.app.Fragment", "arg0", "", "void"), 0);
        // The key hooks list the primitive int parameter by its plain name and return boolean;
        // their overrides box keyCode with Conversions.intObject when building the join point.
        ajc$tjp_18 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onKeyDown", "draleVel.android.app.ListActivity",
                "int:android.view.KeyEvent", "arg0:arg1", "", "boolean"), 0);
        ajc$tjp_19 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onKeyLongPress", "draleVel.android.app.ListActivity",
                "int:android.view.KeyEvent", "arg0:arg1", "", "boolean"), 0);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onContentChanged", "draleVel.android.app.ListActivity", "", "", "",
                "void"), 0);
        ajc$tjp_20 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onKeyUp", "draleVel.android.app.ListActivity",
                "int:android.view.KeyEvent", "arg0:arg1", "", "boolean"), 0);
        ajc$tjp_21 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onBackPressed", "draleVel.android.app.ListActivity", "", "", "", "void"),
                0);
        ajc$tjp_22 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onUserInteraction", "draleVel.android.app.ListActivity", "", "", "",
                "void"), 0);
        // onCreatePanelView returns a View, so its advice returns Object and the override casts
        // the result back.
        ajc$tjp_23 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreatePanelView", "draleVel.android.app.ListActivity", "int", "arg0",
                "", "android.view.View"), 0);
        ajc$tjp_24 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreatePanelMenu", "draleVel.android.app.ListActivity",
                "int:android.view.Menu", "arg0:arg1", "", "boolean"), 0);
        ajc$tjp_25 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateOptionsMenu", "draleVel.android.app.ListActivity",
                "android.view.Menu", "arg0", "", "boolean"), 0);
        // getMenuInflater has no parameters yet still gets a static part, so even this accessor
        // passes through plugin handling.
        ajc$tjp_26 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getMenuInflater", "draleVel.android.app.ListActivity", "", "", "",
                "android.view.MenuInflater"), 0);
        // Two-argument startActivityForResult: its execution is advised by Plugin, and the Plugin
        // body then applies StartActivityAspect advice on top.
        ajc$tjp_27 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "startActivityForResult", "draleVel.android.app.ListActivity",
                "android.content.Intent:int", "arg0:arg1", "", "void"), 0);
        // The three-argument startActivityForResult is handled by Plugin advice only; no intent
        // resolution happens on that path in this class.
        ajc$tjp_28 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "startActivityForResult", "draleVel.android.app.ListActivity",
                "android.content.Intent:int:android.os.Bundle", "arg0:arg1:arg2", "", "void"), 0);
        // startActivity(Intent) has a static part even though its override is not annotated; the
        // override decides between StartActivityAspect advice and the plain body itself.
        ajc$tjp_29 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "startActivity", "draleVel.android.app.ListActivity",
                "android.content.Intent", "arg0", "", "void"), 0);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "draleVel.android.app.ListActivity", "android.os.Bundle",
                "arg0", "", "void"), 0);
        // The fragment launch parts list Fragment first, then Intent and the int request code,
        // matching the order the overrides put into the Object[] argument array.
        ajc$tjp_30 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "startActivityFromFragment", "draleVel.android.app.ListActivity",
                "android.app.Fragment:android.content.Intent:int", "arg0:arg1:arg2", "", "void"), 0);
        ajc$tjp_31 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "startActivityFromFragment", "draleVel.android.app.ListActivity",
                "android.app.Fragment:android.content.Intent:int:android.os.Bundle", "arg0:arg1:arg2:arg3", "", "void"),
                0);
        ajc$tjp_32 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "finish", "draleVel.android.app.ListActivity", "", "", "", "void"), 0);
        ajc$tjp_33 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onActivityResult", "draleVel.android.app.ListActivity",
                "int:int:android.content.Intent", "arg0:arg1:arg2", "", "void"), 0);
        // getSystemService takes a service name String and returns Object; the clipboard advice
        // compares that name against two fixed strings.
        ajc$tjp_34 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getSystemService", "draleVel.android.app.ListActivity",
                "java.lang.String", "arg0", "", "java.lang.Object"), 0);
        // The nested CursorFactory type is written in binary form with a $ separator inside the
        // colon-separated parameter list.
        ajc$tjp_35 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "openOrCreateDatabase", "draleVel.android.app.ListActivity",
                "java.lang.String:int:android.database.sqlite.SQLiteDatabase$CursorFactory", "arg0:arg1:arg2", "",
                "android.database.sqlite.SQLiteDatabase"), 0);
        // Four-argument openOrCreateDatabase also lists DatabaseErrorHandler; otherwise it matches
        // tjp_35.
        ajc$tjp_36 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "openOrCreateDatabase", "draleVel.android.app.ListActivity",
                "java.lang.String:int:android.database.sqlite.SQLiteDatabase$CursorFactory:android.database.DatabaseErrorHandler",
                "arg0:arg1:arg2:arg3", "", "android.database.sqlite.SQLiteDatabase"), 0);
        // onCreate(Bundle, PersistableBundle) part; both onCreate overloads get ActivityAspect
        // around advice followed by its after advice, with Plugin advice nested inside.
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "draleVel.android.app.ListActivity",
                "android.os.Bundle:android.os.PersistableBundle", "arg0:arg1", "", "void"), 0);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onRestoreInstanceState", "draleVel.android.app.ListActivity",
                "android.os.Bundle:android.os.PersistableBundle", "arg0:arg1", "", "void"), 0);
        ajc$tjp_6 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onPostCreate", "draleVel.android.app.ListActivity", "android.os.Bundle",
                "arg0", "", "void"), 0);
        ajc$tjp_7 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onPostCreate", "draleVel.android.app.ListActivity",
                "android.os.Bundle:android.os.PersistableBundle", "arg0:arg1", "", "void"), 0);
        ajc$tjp_8 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onStart", "draleVel.android.app.ListActivity", "", "", "", "void"), 0);
        ajc$tjp_9 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onRestart", "draleVel.android.app.ListActivity", "", "", "", "void"), 0);
    }

    /**
     * Calls the base onRestoreInstanceState directly. The aroundBody helpers invoke these ctx_
     * methods instead of the public override, because calling the override would build a new join
     * point and run the advice a second time.
     */
    protected void ctx_onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Base onDestroy, reached only when the plugin path lets it run.
     */
    protected void ctx_onDestroy() {
        super.onDestroy();
    }

    /**
     * Base onContentChanged; ListActivity uses this callback to bind its list view after the
     * content view is set, so it only happens when the advice reaches this method.
     */
    public void ctx_onContentChanged() {
        super.onContentChanged();
    }

    /**
     * Reached from onCreate_aroundBody6 only after PolicyManager.initialize and
     * PolicyManager.onCreate have returned and the plugin handler, if one exists, has allowed the
     * call.
     */
    protected void ctx_onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected void ctx_onResume() {
        super.onResume();
    }

    protected void ctx_onPostResume() {
        super.onPostResume();
    }

    protected void ctx_onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Two-argument onCreate base call, reached by the same ActivityAspect then Plugin route as the
     * one-argument form.
     */
    public void ctx_onCreate(Bundle savedInstanceState,
                             PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    /**
     * Base onSaveInstanceState; if a handler vetoes it, the base class does not write its own
     * state into outState.
     */
    protected void ctx_onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public void ctx_onSaveInstanceState(Bundle outState,
                                        PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    public void ctx_onRestoreInstanceState(Bundle savedInstanceState,
                                           PersistableBundle persistentState) {
        super.onRestoreInstanceState(savedInstanceState, persistentState);
    }

    /**
     * Base onPause, the end of the Plugin path for tjp_15.
     */
    protected void ctx_onPause() {
        super.onPause();
    }

    protected void ctx_onStop() {
        super.onStop();
    }

    protected void ctx_onRestart() {
        super.onRestart();
    }

    protected void ctx_onStart() {
        super.onStart();
    }

    protected void ctx_onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    public void ctx_onPostCreate(Bundle savedInstanceState,
                                 PersistableBundle persistentState) {
        super.onPostCreate(savedInstanceState, persistentState);
    }

    /**
     * Fetches the real system service. getSystemService_aroundBody74 calls this both for the plain
     * path and at the start of the clipboard advice, which may then replace the result with a
     * proxy.
     */
    public Object ctx_getSystemService(String name) {
        return super.getSystemService(name);
    }

    public void ctx_onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
    }

    /**
     * Returns the base onKeyDown result, which the advice boxes with Conversions.booleanObject
     * before handing it back to the override.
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

    public void ctx_onBackPressed() {
        super.onBackPressed();
    }

    public void ctx_onUserInteraction() {
        super.onUserInteraction();
    }

    /**
     * Returns the base panel view; the advice passes it back as Object and the override casts it
     * to View.
     */
    public View ctx_onCreatePanelView(int featureId) {
        return super.onCreatePanelView(featureId);
    }

    public boolean ctx_onCreatePanelMenu(int featureId, Menu menu) {
        return super.onCreatePanelMenu(featureId, menu);
    }

    public boolean ctx_onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Base getMenuInflater; the advice may return null instead when a handler vetoes the call.
     */
    public MenuInflater ctx_getMenuInflater() {
        return super.getMenuInflater();
    }

    /**
     * Final step of the two-argument startActivityForResult. The intent arriving here is the
     * resolver's rewritten intent when resolution succeeded, not necessarily the caller's
     * original.
     */
    public void ctx_startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    /**
     * Three-argument base launch; reached from Plugin advice with the caller's intent unchanged.
     */
    public void ctx_startActivityForResult(Intent intent, int requestCode,
                                           Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
    }

    /**
     * Base onActivityResult, reached with the original request code, result code and data.
     */
    protected void ctx_onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Opens or creates the database with an error handler through the base context; the advice may
     * return null to the caller instead if a handler vetoes it.
     */
    public SQLiteDatabase ctx_openOrCreateDatabase(String name, int mode,
                                                   SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
        return super.openOrCreateDatabase(name, mode, factory, errorHandler);
    }

    public SQLiteDatabase ctx_openOrCreateDatabase(String name, int mode,
                                                   SQLiteDatabase.CursorFactory factory) {
        return super.openOrCreateDatabase(name, mode, factory);
    }

    /**
     * Base finish, reached only when the plugin path allows it.
     */
    public void ctx_finish() {
        super.finish();
    }

    /**
     * Intercepts onRestoreInstanceState: builds a join point carrying this activity as both this
     * and target plus the bundle, then hands control to the Plugin advice, which decides whether
     * the base implementation runs.
     */
    @InterceptMethod(wrap = true)
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Factory.makeJP has overloads for zero, one and two arguments; this one-argument form
        // stores the bundle as the join point's only argument.
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
        // Passes a null AroundClosure and the same join point twice: once as the body's join point
        // and once for the advice to read the signature, this and arguments from.
        onRestoreInstanceState_aroundBody1$advice(this, savedInstanceState, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint);
    }

    /**
     * onDestroy goes through Plugin advice; if the handler's second callback returns false the
     * base onDestroy is skipped, and the platform reports a SuperNotCalledException when the base
     * lifecycle method was not reached.
     */
    @InterceptMethod(wrap = true)
    @Override
    public void onDestroy() {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_1, this, this);
        onDestroy_aroundBody3$advice(this, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint);
    }

    /**
     * onContentChanged is routed through Plugin advice like the lifecycle callbacks; a veto leaves
     * ListActivity's list binding undone.
     */
    @InterceptMethod(wrap = true)
    @Override
    public void onContentChanged() {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_2, this, this);
        onContentChanged_aroundBody5$advice(this, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint);
    }

    /**
     * Unlike the other lifecycle overrides, onCreate is advised by ActivityAspect at this level:
     * its around advice initialises policy and then nests the Plugin advice, and its after advice
     * runs afterwards.
     */
    @InterceptMethod(wrap = true)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_3, this, this, savedInstanceState);
        // The try/finally makes ActivityAspect's after advice run even when policy setup, a
        // handler or the base onCreate throws.
        try {
            onCreate_aroundBody9$advice(this, savedInstanceState, thisJoinPoint, ActivityAspect.aspectOf(), null, thisJoinPoint);
        } finally {
            // Receives the same join point the around advice saw, so it can read this activity and
            // the bundle.
            ActivityAspect.aspectOf().ajc$after$com_pelvaro_APIContainment_aspects_ActivityAspect$2$119b79fc(thisJoinPoint);
        }
    }

    /**
     * onResume uses tjp_10, not a part numbered by position; its Plugin advice can skip the base
     * call, which the platform then reports as a missing super call.
     */
    @InterceptMethod(wrap = true)
    @Override
    public void onResume() {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_10, this, this);
        onResume_aroundBody25$advice(this, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint);
    }

    /**
     * onPostResume runs through Plugin advice with no arguments in its join point.
     */
    @InterceptMethod(wrap = true)
    @Override
    public void onPostResume() {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_11, this, this);
        onPostResume_aroundBody27$advice(this, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint);
    }

    /**
     * onNewIntent passes the new intent as the join point's single argument, so a handler sees it
     * in the args array.
     */
    @InterceptMethod(wrap = true)
    @Override
    public void onNewIntent(Intent intent) {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_12, this, this, intent);
        onNewIntent_aroundBody29$advice(this, intent, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint);
    }

    /**
     * Two-argument onCreate follows the same order as the one-argument form: policy
     * initialisation, Plugin advice, base call, then ActivityAspect's after advice in the finally
     * block.
     */
    @InterceptMethod(wrap = true)
    @Override
    public void onCreate(Bundle savedInstanceState,
                         PersistableBundle persistentState) {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_4, this, this, savedInstanceState, persistentState);
        try {
            onCreate_aroundBody13$advice(this, savedInstanceState, persistentState, thisJoinPoint, ActivityAspect.aspectOf(), null, thisJoinPoint);
        } finally {
            ActivityAspect.aspectOf().ajc$after$com_pelvaro_APIContainment_aspects_ActivityAspect$2$119b79fc(thisJoinPoint);
        }
    }

    /**
     * One-argument onSaveInstanceState uses tjp_13; its Plugin advice decides whether the base
     * state saving writes into outState.
     */
    @InterceptMethod(wrap = true)
    @Override
    public void onSaveInstanceState(Bundle outState) {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_13, this, this, outState);
        onSaveInstanceState_aroundBody31$advice(this, outState, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint);
    }

    /**
     * Two-argument onSaveInstanceState uses the two-argument makeJP overload with both bundles as
     * arguments.
     */
    @InterceptMethod(wrap = true)
    @Override
    public void onSaveInstanceState(Bundle outState,
                                    PersistableBundle outPersistentState) {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_14, this, this, outState, outPersistentState);
        onSaveInstanceState_aroundBody33$advice(this, outState, outPersistentState, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint);
    }

    /**
     * Two-argument onRestoreInstanceState is described by tjp_5, not tjp_0.
     */
    @InterceptMethod(wrap = true)
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState,
                                       PersistableBundle persistentState) {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_5, this, this, savedInstanceState, persistentState);
        onRestoreInstanceState_aroundBody15$advice(this, savedInstanceState, persistentState, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint);
    }

    /**
     * onPause runs through Plugin advice; a veto skips the base call.
     */
    @InterceptMethod(wrap = true)
    @Override
    public void onPause() {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_15, this, this);
        onPause_aroundBody35$advice(this, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint);
    }

    /**
     * onStop uses tjp_16 and the same Plugin path.
     */
    @InterceptMethod(wrap = true)
    @Override
    public void onStop() {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_16, this, this);
        onStop_aroundBody37$advice(this, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint);
    }

    /**
     * onRestart is described by tjp_9; the part numbers for onStart and onRestart sit just below
     * tjp_10 rather than in declaration order.
     */
    @InterceptMethod(wrap = true)
    @Override
    public void onRestart() {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_9, this, this);
        onRestart_aroundBody23$advice(this, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint);
    }

    /**
     * onStart is described by tjp_8.
     */
    @InterceptMethod(wrap = true)
    @Override
    public void onStart() {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_8, this, this);
        onStart_aroundBody21$advice(this, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint);
    }

    /**
     * One-argument onPostCreate uses tjp_6; the two-argument form below uses tjp_7.
     */
    @InterceptMethod(wrap = true)
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_6, this, this, savedInstanceState);
        onPostCreate_aroundBody17$advice(this, savedInstanceState, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint);
    }

    /**
     * Two-argument onPostCreate passes both bundles into the join point.
     */
    @InterceptMethod(wrap = true)
    @Override
    public void onPostCreate(Bundle savedInstanceState,
                             PersistableBundle persistentState) {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_7, this, this, savedInstanceState, persistentState);
        onPostCreate_aroundBody19$advice(this, savedInstanceState, persistentState, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint);
    }

    /**
     * onAttachFragment gives the handler the attached fragment in the args array.
     */
    @InterceptMethod(wrap = true)
    @Override
    public void onAttachFragment(Fragment fragment) {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_17, this, this, fragment);
        onAttachFragment_aroundBody39$advice(this, fragment, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint);
    }

    /**
     * Key handlers return a boolean, so their advice returns a boxed value the override has to
     * unwrap.
     */
    @InterceptMethod(wrap = true)
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // keyCode is boxed with Conversions.intObject because join-point arguments are Objects;
        // for keyCode 4 the args array holds Integer 4 and the KeyEvent.
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_18, this, this, Conversions.intObject(keyCode), event);
        // Conversions.booleanValue turns the advice's Object back into a primitive; when a handler
        // vetoes the call the advice returns null, which comes out as false, so the event is
        // reported as not handled.
        return Conversions.booleanValue(onKeyDown_aroundBody41$advice(this, keyCode, event, thisJoinPoint, Plugin.aspectOf(), null,
                thisJoinPoint));
    }

    /**
     * onKeyLongPress follows the same boxing and unboxing as onKeyDown, with tjp_19.
     */
    @InterceptMethod(wrap = true)
    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_19, this, this, Conversions.intObject(keyCode), event);
        return Conversions.booleanValue(onKeyLongPress_aroundBody43$advice(this, keyCode, event, thisJoinPoint, Plugin.aspectOf(),
                null, thisJoinPoint));
    }

    /**
     * onKeyUp uses tjp_20; a veto again yields false to the framework.
     */
    @InterceptMethod(wrap = true)
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_20, this, this, Conversions.intObject(keyCode), event);
        return Conversions.booleanValue(onKeyUp_aroundBody45$advice(this, keyCode, event, thisJoinPoint, Plugin.aspectOf(), null,
                thisJoinPoint));
    }

    /**
     * onBackPressed runs through Plugin advice; a veto skips the base handling of the back press.
     */
    @InterceptMethod(wrap = true)
    @Override
    public void onBackPressed() {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_21, this, this);
        onBackPressed_aroundBody47$advice(this, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint);
    }

    /**
     * onUserInteraction passes an empty argument list to the handler.
     */
    @InterceptMethod(wrap = true)
    @Override
    public void onUserInteraction() {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_22, this, this);
        onUserInteraction_aroundBody49$advice(this, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint);
    }

    /**
     * onCreatePanelView boxes featureId for the join point.
     */
    @InterceptMethod(wrap = true)
    @Override
    public View onCreatePanelView(int featureId) {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_23, this, this, Conversions.intObject(featureId));
        // The cast is unchecked at compile time; when a handler vetoes the call the advice returns
        // null and the caller receives a null View.
        return (View) onCreatePanelView_aroundBody51$advice(this, featureId, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint);
    }

    /**
     * onCreatePanelMenu boxes featureId and passes the Menu, using the two-argument makeJP
     * overload.
     */
    @InterceptMethod(wrap = true)
    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_24, this, this, Conversions.intObject(featureId), menu);
        // A vetoed call yields null from the advice, which Conversions.booleanValue turns into
        // false for the framework.
        return Conversions.booleanValue(onCreatePanelMenu_aroundBody53$advice(this, featureId, menu, thisJoinPoint, Plugin.aspectOf(),
                null, thisJoinPoint));
    }

    /**
     * onCreateOptionsMenu returns the base result unless a handler vetoes it, in which case it
     * returns false.
     */
    @InterceptMethod(wrap = true)
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_25, this, this, menu);
        return Conversions.booleanValue(onCreateOptionsMenu_aroundBody55$advice(this, menu, thisJoinPoint, Plugin.aspectOf(),
                null, thisJoinPoint));
    }

    /**
     * getMenuInflater is intercepted like a callback, so any caller that inflates menus goes
     * through the plugin handler first.
     */
    @InterceptMethod(wrap = true)
    @Override
    public MenuInflater getMenuInflater() {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_26, this, this);
        // A vetoed call returns a null MenuInflater to the caller.
        return (MenuInflater) getMenuInflater_aroundBody57$advice(this, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint);
    }

    /**
     * Two-argument startActivityForResult is the one launch path that layers both aspects: Plugin
     * advice runs first, and its body applies StartActivityAspect advice unless that aspect's flow
     * counter is already active.
     */
    @InterceptMethod(wrap = true)
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // requestCode is boxed so the args array holds the intent and an Integer, for example
        // Integer 7 for request code 7.
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_27, this, this, intent, Conversions.intObject(requestCode));
        startActivityForResult_aroundBody61$advice(this, intent, requestCode, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint);
    }

    /**
     * Three-argument startActivityForResult goes through Plugin advice only, so the intent
     * resolver is not applied on this overload here.
     */
    @InterceptMethod(wrap = true)
    @Override
    public void startActivityForResult(Intent intent, int requestCode,
                                       Bundle options) {
        // With three arguments makeJP takes an Object[], since its convenience overloads stop at
        // two arguments.
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_28, this, this,
                new Object[]{intent, Conversions.intObject(requestCode), options});
        startActivityForResult_aroundBody63$advice(this, intent, requestCode, options, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint);
    }

    /**
     * onActivityResult boxes both int codes into the argument array before calling the Plugin
     * advice.
     */
    @InterceptMethod(wrap = true)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_33, this, this,
                new Object[]{Conversions.intObject(requestCode), Conversions.intObject(resultCode), data});
        onActivityResult_aroundBody73$advice(this, requestCode, resultCode, data, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint);
    }

    /**
     * Four-argument openOrCreateDatabase: the Plugin advice may return null instead of a database
     * when a handler vetoes the call.
     */
    @InterceptMethod(wrap = true)
    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode,
                                               SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
        // The argument array holds name, boxed mode, factory and error handler in signature order,
        // matching tjp_36.
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_36, this, this,
                new Object[]{name, Conversions.intObject(mode), factory, errorHandler});
        return (SQLiteDatabase) openOrCreateDatabase_aroundBody81$advice(this, name, mode, factory, errorHandler, thisJoinPoint,
                Plugin.aspectOf(), null, thisJoinPoint);
    }

    /**
     * Three-argument openOrCreateDatabase, described by tjp_35.
     */
    @InterceptMethod(wrap = true)
    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode,
                                               SQLiteDatabase.CursorFactory factory) {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_35, this, this,
                new Object[]{name, Conversions.intObject(mode), factory});
        return (SQLiteDatabase) openOrCreateDatabase_aroundBody79$advice(this, name, mode, factory, thisJoinPoint, Plugin.aspectOf(),
                null, thisJoinPoint);
    }

    /**
     * finish runs through Plugin advice; if the handler vetoes it the activity stays open.
     */
    @InterceptMethod(wrap = true)
    @Override
    public void finish() {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_32, this, this);
        // finish has no arguments, so the join point carries only this and target.
        finish_aroundBody71$advice(this, thisJoinPoint, Plugin.aspectOf(), null, thisJoinPoint);
    }

    /**
     * Not annotated for plugin interception; instead it routes to ClipboardAspect advice, which
     * may return a cached clipboard proxy in place of the real service.
     */
    @Override
    public Object getSystemService(String name) {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_34, this, this, name);
        // The cflow counter is raised while ActivityAspect runs PolicyManager.initialize and
        // PolicyManager.onCreate; AspectJ keeps it per thread, so lookups made by policy setup on
        // this thread get the real service directly, and all others go through the clipboard
        // advice.
        return !ClipboardAspect.ajc$cflowCounter$0.isValid()
                ? getSystemService_aroundBody75$advice(this, name, thisJoinPoint, ClipboardAspect.aspectOf(), name, null, thisJoinPoint)
                : getSystemService_aroundBody74(this, name, thisJoinPoint);
    }

    /**
     * Returns the application object held by ProxyFix when it has one, and the base application
     * context otherwise; no join point is built here.
     */
    @Override
    public Context getApplicationContext() {
        // The clipboard advice calls getApplicationContext on this activity, so the context handed
        // to a new clipboard proxy comes from this same ProxyFix choice.
        return (Context) getApplicationContext_aroundBody77$advice(this, ProxyFix.aspectOf(), null);
    }

    /**
     * Passes straight to the base class; no advice is applied.
     */
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    /**
     * startActivity(Intent) is not annotated; it picks its path by the StartActivityAspect flow
     * counter instead of going through Plugin advice.
     */
    @Override
    public void startActivity(Intent intent) {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_29, this, this, intent);
        // While another StartActivityAspect advice is running on this thread the counter is above
        // zero, so a nested launch skips resolution and goes straight to the base; at depth zero
        // the launch is resolved first.
        if (!StartActivityAspect.ajc$cflowCounter$0.isValid()) {
            startActivity_aroundBody65$advice(this, intent, thisJoinPoint, StartActivityAspect.aspectOf(), intent, null, thisJoinPoint);
        } else {
            // Plain path: calls the base startActivity through the private super_ctx_ helper with
            // the caller's intent unchanged.
            startActivity_aroundBody64(this, intent, thisJoinPoint);
        }
    }

    /**
     * This overload and the launch methods that follow pass straight to the base class with no
     * advice in this class.
     */
    @Override
    public void startActivity(Intent intent, Bundle options) {
        super.startActivity(intent, options);
    }

    /**
     * Launching several intents at once is not resolved here; each intent reaches the base
     * unchanged.
     */
    @Override
    public void startActivities(Intent[] intents) {
        super.startActivities(intents);
    }

    @Override
    public void startActivities(Intent[] intents, Bundle options) {
        super.startActivities(intents, options);
    }

    /**
     * Child-activity launches pass through unchanged.
     */
    @Override
    public void startActivityFromChild(android.app.Activity child, Intent intent, int requestCode) {
        super.startActivityFromChild(child, intent, requestCode);
    }

    @Override
    public void startActivityFromChild(android.app.Activity child, Intent intent, int requestCode, Bundle options) {
        super.startActivityFromChild(child, intent, requestCode, options);
    }

    /**
     * Three-argument fragment launch chooses between StartActivityAspect advice and the plain body
     * by the same flow-counter test as startActivity.
     */
    @Override
    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        // Three arguments, so makeJP takes an Object[] holding the fragment, intent and boxed
        // request code.
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_30, this, this,
                new Object[]{fragment, intent, Conversions.intObject(requestCode)});
        // Depth zero on this thread means no launch advice is active, so the fragment-aware
        // resolver runs.
        if (!StartActivityAspect.ajc$cflowCounter$0.isValid()) {
            startActivityFromFragment_aroundBody67$advice(this, fragment, intent, requestCode, thisJoinPoint,
                    StartActivityAspect.aspectOf(), fragment, intent, requestCode, null, thisJoinPoint);
        } else {
            startActivityFromFragment_aroundBody66(this, fragment, intent, requestCode, thisJoinPoint);
        }
    }

    /**
     * Four-argument fragment launch; options travel to the base call but are not given to the
     * advice as a separate value.
     */
    @Override
    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode, Bundle options) {
        JoinPoint thisJoinPoint = Factory.makeJP(ajc$tjp_31, this, this,
                new Object[]{fragment, intent, Conversions.intObject(requestCode), options});
        // Same counter test as the three-argument form; when already inside launch advice, the
        // base is called with the caller's intent and options.
        if (!StartActivityAspect.ajc$cflowCounter$0.isValid()) {
            startActivityFromFragment_aroundBody69$advice(this, fragment, intent, requestCode, options, thisJoinPoint,
                    StartActivityAspect.aspectOf(), fragment, intent, requestCode, null, thisJoinPoint);
        } else {
            startActivityFromFragment_aroundBody68(this, fragment, intent, requestCode, options, thisJoinPoint);
        }
    }

    /**
     * startActivityIfNeeded passes through unchanged in both overloads.
     */
    @Override
    public boolean startActivityIfNeeded(Intent intent, int requestCode) {
        return super.startActivityIfNeeded(intent, requestCode);
    }

    @Override
    public boolean startActivityIfNeeded(Intent intent, int requestCode, Bundle options) {
        return super.startActivityIfNeeded(intent, requestCode, options);
    }

    /**
     * The super_ctx_ methods below each call the base implementation directly, so none of the
     * interception in this class runs when they are used.
     */
    public void super_ctx_onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    public void super_ctx_onDestroy() {
        super.onDestroy();
    }

    public void super_ctx_onContentChanged() {
        super.onContentChanged();
    }

    public void super_ctx_onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void super_ctx_onResume() {
        super.onResume();
    }

    public void super_ctx_onPostResume() {
        super.onPostResume();
    }

    public void super_ctx_onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    public void super_ctx_onCreate(Bundle savedInstanceState,
                                   PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    public void super_ctx_onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public void super_ctx_onSaveInstanceState(Bundle outState,
                                              PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    public void super_ctx_onRestoreInstanceState(Bundle savedInstanceState,
                                                 PersistableBundle persistentState) {
        super.onRestoreInstanceState(savedInstanceState, persistentState);
    }

    public void super_ctx_onPause() {
        super.onPause();
    }

    public void super_ctx_onStop() {
        super.onStop();
    }

    public void super_ctx_onRestart() {
        super.onRestart();
    }

    public void super_ctx_onStart() {
        super.onStart();
    }

    public void super_ctx_onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    public void super_ctx_onPostCreate(Bundle savedInstanceState,
                                       PersistableBundle persistentState) {
        super.onPostCreate(savedInstanceState, persistentState);
    }

    /**
     * Returns the real service without any clipboard proxy substitution.
     */
    public Object super_ctx_getSystemService(String name) {
        return super.getSystemService(name);
    }

    public void super_ctx_onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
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

    public void super_ctx_onBackPressed() {
        super.onBackPressed();
    }

    public void super_ctx_onUserInteraction() {
        super.onUserInteraction();
    }

    public View super_ctx_onCreatePanelView(int featureId) {
        return super.onCreatePanelView(featureId);
    }

    public boolean super_ctx_onCreatePanelMenu(int featureId, Menu menu) {
        return super.onCreatePanelMenu(featureId, menu);
    }

    public boolean super_ctx_onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Returns the base inflater without plugin handling.
     */
    public MenuInflater super_ctx_getMenuInflater() {
        return super.getMenuInflater();
    }

    public void super_ctx_startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    public void super_ctx_startActivityForResult(Intent intent, int requestCode,
                                                 Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
    }

    public void super_ctx_onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public SQLiteDatabase super_ctx_openOrCreateDatabase(String name, int mode,
                                                         SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
        return super.openOrCreateDatabase(name, mode, factory, errorHandler);
    }

    public SQLiteDatabase super_ctx_openOrCreateDatabase(String name, int mode,
                                                         SQLiteDatabase.CursorFactory factory) {
        return super.openOrCreateDatabase(name, mode, factory);
    }

    /**
     * Finishes through the base class with no handler callbacks.
     */
    public void super_ctx_finish() {
        super.finish();
    }

    /**
     * Private route to the base application context; used by getApplicationContext_aroundBody76
     * when ProxyFix has no application to return.
     */
    private Context superGetApplicationContext() {
        return super.getApplicationContext();
    }

    /**
     * Private base launch used by startActivity_aroundBody64, both for the plain path and after
     * the intent has been resolved.
     */
    private void super_ctx_startActivity(Intent intent) {
        super.startActivity(intent);
    }

    /**
     * Base three-argument fragment launch, reached from startActivityFromFragment_aroundBody66.
     */
    private void super_ctx_startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        super.startActivityFromFragment(fragment, intent, requestCode);
    }

    /**
     * Base four-argument fragment launch with options, reached from
     * startActivityFromFragment_aroundBody68.
     */
    private void super_ctx_startActivityFromFragment(Fragment fragment, Intent intent, int requestCode, Bundle options) {
        super.startActivityFromFragment(fragment, intent, requestCode, options);
    }


    /**
     * Per-instance invocation handler slot belonging to ObjectContext; set and read only through
     * the ajc$interField accessors, while handler lookup by plugin name goes through
     * getHandler(String).
     */
    public CtxInvocationHandler handler;
    /**
     * Per-instance object slot for ObjectContext, stored and returned by its accessor pair.
     */
    public Object obj;
    /**
     * Per-instance lock object for ObjectContext, stored and returned by its accessor pair.
     */
    public Object ctxLock;

    /**
     * The six accessors below satisfy ObjectContext so the Plugin aspect can read and write the
     * three inter-type fields on this class without reflection.
     */
    @Override
    public Object ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock() {
        return ctxLock;
    }

    @Override
    public CtxInvocationHandler ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler() {
        return handler;
    }

    @Override
    public Object ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj() {
        return obj;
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

    /**
     * Delegates handler lookup by plugin name to the Plugin aspect; the advice methods reach the
     * same logic through the aspect's dispatch method.
     */
    @Override
    public CtxInvocationHandler getHandler(String name) {
        return Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(this, name);
    }

    /**
     * Delegates handler registration to the Plugin aspect with the plugin name as key.
     */
    @Override
    public void setHandler(String pluginName, CtxInvocationHandler handler) {
        Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$setHandler(this, pluginName, handler);
    }

    /**
     * Returns the context object kept by the Plugin aspect for this instance; the advice passes
     * the same value as the last argument of each handler callback.
     */
    @Override
    public Object getContext_2() {
        return Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(this);
    }

    /**
     * Stores a context object through the Plugin aspect; later handler callbacks receive it from
     * getContext.
     */
    @Override
    public void setContext(Object context) {
        Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$setContext(this, context);
    }

    /**
     * Plain body for getApplicationContext: the base application context.
     */
    private static final Context getApplicationContext_aroundBody76(ListActivity container) {
        return (container.superGetApplicationContext());
    }

    /**
     * Around advice for getApplicationContext from the ProxyFix aspect; it never builds a join
     * point and never consults a plugin handler.
     */
    private static final Object getApplicationContext_aroundBody77$advice(ListActivity container, ProxyFix aspectInstance, AroundClosure closure) {

        // Reads the application object ProxyFix holds through the aspect's inline accessor.
        Object ret = ProxyFix.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_ProxyFix$com_pelvaro_APIContainment_aspects_ProxyFix$getRealApplication(aspectInstance);
        // When ProxyFix holds nothing the base application context is returned, so callers never
        // get null from this step merely because ProxyFix is empty.
        if (ret == null)
            ret = getApplicationContext_aroundBody76(container);
        return ret;
    }

    /**
     * Plain body for getSystemService: the real service from the base context via
     * ctx_getSystemService.
     */
    private static final Object getSystemService_aroundBody74(ListActivity container, String name, org.aspectj.lang.JoinPoint thisJoinPoint) {
        return (container.ctx_getSystemService(name));
    }

    /**
     * Clipboard advice for getSystemService. serviceName carries the same value as name; the real
     * service is always fetched first, and only the two clipboard names can lead to a proxy being
     * returned instead.
     */
    private static final Object getSystemService_aroundBody75$advice(ListActivity container, String name, org.aspectj.lang.JoinPoint thisJoinPoint,
                                                                     ClipboardAspect aspect, String serviceName, AroundClosure closure, org.aspectj.lang.JoinPoint adviceJoinPoint) {
        // Logs each requested service name at debug level before any lookup.
        Log.d("getSystemService", serviceName);
        // Fetches the real service on every call, even when a cached proxy will be returned below.
        Object retObject = getSystemService_aroundBody74(container, serviceName, thisJoinPoint);
        // Matches "clipboard" and "clipboardEx" without regard to case, so "CLIPBOARD" also takes
        // the proxy path.
        if ((serviceName.equalsIgnoreCase("clipboard") || serviceName.equalsIgnoreCase("clipboardEx"))) {
            // getThis is this activity, so the Context check below holds for calls arriving from
            // this class.
            Object obj = adviceJoinPoint.getThis();
            if ((obj instanceof Context)) {
                // A null real service skips proxy creation and the method returns null at the end.
                if (retObject != null) {
                    // proxies are created once per service name and cached
                    Object asObj = ClipboardAspect.serviceMap.get(serviceName);
                    // A cache hit is returned as is; with name "clipboard" the first call builds,
                    // caches and returns a proxy, and every later call with that exact string
                    // returns the same object.
                    if (asObj != null)
                        return asObj;
                    // "clipboard" in any case selects AndroidClipboardProxy; "clipboardEx" in any
                    // case selects the other proxy type.
                    DexMakerObject clipObj = (serviceName.equalsIgnoreCase("clipboard"))
                            ? (new AndroidClipboardProxy())
                            : (new SamsungClipboardProxy());
                    Class<?> returnClass = null;
                    try {
                        // Loads the runtime class of the real service by its name; a
                        // ClassNotFoundException is only printed, leaving returnClass null.
                        returnClass = Class.forName(retObject.getClass().getName());
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                    // Takes whichever constructor getDeclaredConstructors lists first; only its
                    // parameter types are handed to the proxy factory, not the constructor itself.
                    Constructor c = returnClass.getDeclaredConstructors()[0];
                    // Makes that constructor accessible even when it is not public.
                    c.setAccessible(true);
                    // Builds the proxy from the constructor's parameter types, the application
                    // context returned by getApplicationContext on this activity, and the service
                    // class.
                    asObj = clipObj.create(c.getParameterTypes(),
                            ((Context) obj).getApplicationContext(), returnClass);
                    // Caches the result under the requested name before checking it, so a null
                    // result is stored too.
                    ClipboardAspect.serviceMap.put(serviceName, asObj);
                    // A null proxy is logged as a warning and control falls through to return the
                    // real service.
                    if (asObj == null) {
                        Log.w("getSystemService", "ret proxy object for service " + serviceName + " is null.");
                    } else {
                        return asObj;
                    }
                }

            }
        }
        // Reached for every name other than the two clipboard names, for a non-Context this, for a
        // null real service and for a failed proxy build; in all of these the real service is
        // returned.
        return retObject;
    }

    /**
     * Plain body for finish: the base finish via ctx_finish.
     */
    private static final void finish_aroundBody70(ListActivity container, org.aspectj.lang.JoinPoint thisJoinPoint) {
        container.ctx_finish();
    }

    /**
     * Plugin advice for finish, and the template every Plugin advice below follows: look up the
     * Method and annotation for the signature, register a handler under the annotation's plugin
     * name, then run before, gate and after callbacks around the body.
     */
    private static final Object finish_aroundBody71$advice(ListActivity container, org.aspectj.lang.JoinPoint thisJoinPoint, Plugin aspect, AroundClosure closure,
                                                           org.aspectj.lang.JoinPoint adviceJoinPoint) {
        Signature fSig = null;
        Method method = null;
        CtxInvocationHandler handler = null;
        // The signature comes from the advice join point, which the override set up with tjp_32.
        fSig = adviceJoinPoint.getSignature();
        // Resolves a java.lang.reflect.Method for the signature; it is passed to every handler
        // callback so the handler knows which member is running.
        method = aspect.getMethod(fSig);
        // thiz is this activity; it is cast to ObjectContext for the handler and context lookups.
        Object thiz = adviceJoinPoint.getThis();
        try {
            CtxPluginAnnotation anno = aspect.getAnnotation(fSig);
            // With no annotation for this signature the body runs directly and no handler is
            // consulted.
            if (anno == null) {
                finish_aroundBody70(container, thisJoinPoint);
            } else {
                String pluginName = anno.plugin();
                // Registers the handler under the plugin name on every call before looking it up,
                // so the lookup that follows sees whatever the aspect stored for this instance.
                aspect.setHandler(pluginName, thiz, anno);
                handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) thiz, pluginName);
                // No handler registered under that name means the body runs unconditionally, just
                // as with no annotation.
                if (handler == null) {
                    finish_aroundBody70(container, thisJoinPoint);
                } else {
                    // callback 0 runs before, 1 decides whether the original runs, 2 runs after
                    handler.invoke(0, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
                    // The body runs only when callback 1 returns true; returning false keeps the
                    // activity from finishing while callbacks 0 and 2 still run.
                    if ((Boolean) handler.invoke(1, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz))) {
                        finish_aroundBody70(container, thisJoinPoint);
                    }
                    // The after callback runs whether or not the body ran, and the context is
                    // fetched again, so changes made by earlier callbacks are visible to it.
                    handler.invoke(2, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
                }
            }
        } catch (IncompatibleClassChangeError icce) {
            // Logs the signature so the failing member can be identified.
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + fSig);
            // Rethrows as a new IncompatibleClassChangeError carrying a fixed message; the caught
            // error itself is not attached.
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        // finish is void, so the advice always returns null and the override ignores it.
        return null;
    }

    /**
     * Plain body for the one-argument onRestoreInstanceState.
     */
    private static final void onRestoreInstanceState_aroundBody0(ListActivity container, Bundle savedInstanceState,
                                                                  org.aspectj.lang.JoinPoint thisJoinPoint) {
        container.ctx_onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Plugin advice for onRestoreInstanceState(Bundle); the handler sees the bundle in the args
     * array, but the body is called with the original parameter, so changing that array does not
     * change what reaches the base method.
     */
    private static final Object onRestoreInstanceState_aroundBody1$advice(ListActivity container, Bundle savedInstanceState,
                                                                          org.aspectj.lang.JoinPoint thisJoinPoint, Plugin aspect, AroundClosure closure,
                                                                          org.aspectj.lang.JoinPoint adviceJoinPoint) {
        Signature fSig = null;
        Method method = null;
        CtxInvocationHandler handler = null;
        fSig = adviceJoinPoint.getSignature();
        method = aspect.getMethod(fSig);
        Object thiz = adviceJoinPoint.getThis();
        try {
            CtxPluginAnnotation anno = aspect.getAnnotation(fSig);
            if (anno == null) {
                onRestoreInstanceState_aroundBody0(container, savedInstanceState, thisJoinPoint);
            } else {
                String pluginName = anno.plugin();
                aspect.setHandler(pluginName, thiz, anno);
                handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) thiz, pluginName);
                if (handler == null) {
                    onRestoreInstanceState_aroundBody0(container, savedInstanceState, thisJoinPoint);
                } else {
                    handler.invoke(0, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
                    // A false result here leaves the base class's saved view state unrestored.
                    if ((Boolean) handler.invoke(1, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz))) {
                        onRestoreInstanceState_aroundBody0(container, savedInstanceState, thisJoinPoint);
                    }
                    handler.invoke(2, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
                }
            }
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + fSig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        return null;
    }

    /**
     * Plain body for onDestroy.
     */
    private static final void onDestroy_aroundBody2(ListActivity container, org.aspectj.lang.JoinPoint thisJoinPoint) {
        container.ctx_onDestroy();
    }

    /**
     * Plugin advice for onDestroy; when a handler exists, callback 2 still runs after a vetoed
     * destroy, so handlers see the after step even if the base onDestroy did not run.
     */
    private static final Object onDestroy_aroundBody3$advice(ListActivity container, org.aspectj.lang.JoinPoint thisJoinPoint, Plugin aspect, AroundClosure closure,
                                                             org.aspectj.lang.JoinPoint adviceJoinPoint) {
        Signature fSig = null;
        Method method = null;
        CtxInvocationHandler handler = null;
        fSig = adviceJoinPoint.getSignature();
        method = aspect.getMethod(fSig);
        Object thiz = adviceJoinPoint.getThis();
        try {
            CtxPluginAnnotation anno = aspect.getAnnotation(fSig);
            if (anno == null) {
                onDestroy_aroundBody2(container, thisJoinPoint);
            } else {
                String pluginName = anno.plugin();
                aspect.setHandler(pluginName, thiz, anno);
                handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) thiz, pluginName);
                if (handler == null) {
                    onDestroy_aroundBody2(container, thisJoinPoint);
                } else {
                    handler.invoke(0, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
                    if ((Boolean) handler.invoke(1, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz))) {
                        onDestroy_aroundBody2(container, thisJoinPoint);
                    }
                    handler.invoke(2, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
                }
            }
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + fSig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        return null;
    }

    /**
     * Plain body for onContentChanged.
     */
    private static final void onContentChanged_aroundBody4(ListActivity container, org.aspectj.lang.JoinPoint thisJoinPoint) {
        container.ctx_onContentChanged();
    }

    /**
     * Plugin advice for onContentChanged; with no annotation or no handler for the plugin name it
     * simply calls the base method.
     */
    private static final Object onContentChanged_aroundBody5$advice(ListActivity container, org.aspectj.lang.JoinPoint thisJoinPoint, Plugin aspect,
                                                                    AroundClosure closure, org.aspectj.lang.JoinPoint adviceJoinPoint) {
        Signature fSig = null;
        Method method = null;
        CtxInvocationHandler handler = null;
        fSig = adviceJoinPoint.getSignature();
        method = aspect.getMethod(fSig);
        Object thiz = adviceJoinPoint.getThis();
        try {
            CtxPluginAnnotation anno = aspect.getAnnotation(fSig);
            if (anno == null) {
                onContentChanged_aroundBody4(container, thisJoinPoint);
            } else {
                String pluginName = anno.plugin();
                aspect.setHandler(pluginName, thiz, anno);
                handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) thiz, pluginName);
                if (handler == null) {
                    onContentChanged_aroundBody4(container, thisJoinPoint);
                } else {
                    handler.invoke(0, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
                    if ((Boolean) handler.invoke(1, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz))) {
                        onContentChanged_aroundBody4(container, thisJoinPoint);
                    }
                    handler.invoke(2, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
                }
            }
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + fSig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        return null;
    }

    /**
     * Innermost onCreate body, reached from the Plugin advice below, which itself runs inside
     * ActivityAspect's advice.
     */
    private static final void onCreate_aroundBody6(ListActivity container, Bundle savedInstanceState,
                                                   org.aspectj.lang.JoinPoint thisJoinPoint) {
        container.ctx_onCreate(savedInstanceState);
    }

    /**
     * Plugin advice for one-argument onCreate. By the time it runs, PolicyManager has already been
     * initialised and told about the creation, so a handler's before callback can rely on that
     * setup.
     */
    private static final Object onCreate_aroundBody7$advice(ListActivity container, Bundle savedInstanceState,
                                                            org.aspectj.lang.JoinPoint thisJoinPoint, Plugin aspect, AroundClosure closure,
                                                            org.aspectj.lang.JoinPoint adviceJoinPoint) {
        Signature fSig = null;
        Method method = null;
        CtxInvocationHandler handler = null;
        fSig = adviceJoinPoint.getSignature();
        method = aspect.getMethod(fSig);
        Object thiz = adviceJoinPoint.getThis();
        try {
            CtxPluginAnnotation anno = aspect.getAnnotation(fSig);
            if (anno == null) {
                onCreate_aroundBody6(container, savedInstanceState, thisJoinPoint);
            } else {
                String pluginName = anno.plugin();
                aspect.setHandler(pluginName, thiz, anno);
                handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) thiz, pluginName);
                if (handler == null) {
                    onCreate_aroundBody6(container, savedInstanceState, thisJoinPoint);
                } else {
                    handler.invoke(0, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
                    // Vetoing here skips the base onCreate; ActivityAspect's after advice still
                    // runs afterwards because it sits in the override's finally block.
                    if ((Boolean) handler.invoke(1, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz))) {
                        onCreate_aroundBody6(container, savedInstanceState, thisJoinPoint);
                    }
                    handler.invoke(2, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
                }
            }
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + fSig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        return null;
    }

    /**
     * Plain body for onResume.
     */
    private static final void onResume_aroundBody24(ListActivity container, org.aspectj.lang.JoinPoint thisJoinPoint) {
        container.ctx_onResume();
    }

    /**
     * Plugin advice for onResume; the same Method, annotation and handler lookup happens on every
     * resume, not only the first.
     */
    private static final Object onResume_aroundBody25$advice(ListActivity container, org.aspectj.lang.JoinPoint thisJoinPoint, Plugin aspect, AroundClosure closure,
                                                             org.aspectj.lang.JoinPoint adviceJoinPoint) {
        Signature fSig = null;
        Method method = null;
        CtxInvocationHandler handler = null;
        fSig = adviceJoinPoint.getSignature();
        method = aspect.getMethod(fSig);
        Object thiz = adviceJoinPoint.getThis();
        try {
            CtxPluginAnnotation anno = aspect.getAnnotation(fSig);
            if (anno == null) {
                onResume_aroundBody24(container, thisJoinPoint);
            } else {
                String pluginName = anno.plugin();
                aspect.setHandler(pluginName, thiz, anno);
                handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) thiz, pluginName);
                if (handler == null) {
                    onResume_aroundBody24(container, thisJoinPoint);
                } else {
                    handler.invoke(0, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
                    if ((Boolean) handler.invoke(1, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz))) {
                        onResume_aroundBody24(container, thisJoinPoint);
                    }
                    handler.invoke(2, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
                }
            }
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + fSig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        return null;
    }

    /**
     * Plain body for onPostResume.
     */
    private static final void onPostResume_aroundBody26(ListActivity container, org.aspectj.lang.JoinPoint thisJoinPoint) {
        container.ctx_onPostResume();
    }

    /**
     * Plugin advice for onPostResume; the argument array given to the handler is empty.
     */
    private static final Object onPostResume_aroundBody27$advice(ListActivity container, org.aspectj.lang.JoinPoint thisJoinPoint, Plugin aspect,
                                                                 AroundClosure closure, org.aspectj.lang.JoinPoint adviceJoinPoint) {
        Signature fSig = null;
        Method method = null;
        CtxInvocationHandler handler = null;
        fSig = adviceJoinPoint.getSignature();
        method = aspect.getMethod(fSig);
        Object thiz = adviceJoinPoint.getThis();
        try {
            CtxPluginAnnotation anno = aspect.getAnnotation(fSig);
            if (anno == null) {
                onPostResume_aroundBody26(container, thisJoinPoint);
            } else {
                String pluginName = anno.plugin();
                aspect.setHandler(pluginName, thiz, anno);
                handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) thiz, pluginName);
                if (handler == null) {
                    onPostResume_aroundBody26(container, thisJoinPoint);
                } else {
                    handler.invoke(0, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
                    if ((Boolean) handler.invoke(1, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz))) {
                        onPostResume_aroundBody26(container, thisJoinPoint);
                    }
                    handler.invoke(2, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
                }
            }
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + fSig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        return null;
    }

    /**
     * Plain body for onNewIntent with the original intent.
     */
    private static final void onNewIntent_aroundBody28(ListActivity container, Intent intent, org.aspectj.lang.JoinPoint thisJoinPoint) {
        container.ctx_onNewIntent(intent);
    }

    /**
     * Plugin advice for onNewIntent; the handler receives the new intent inside the argument array
     * on each of its three callbacks.
     */
    private static final Object onNewIntent_aroundBody29$advice(ListActivity container, Intent intent, org.aspectj.lang.JoinPoint thisJoinPoint,
                                                                Plugin aspect, AroundClosure closure, org.aspectj.lang.JoinPoint adviceJoinPoint) {
        Signature fSig = null;
        Method method = null;
        CtxInvocationHandler handler = null;
        fSig = adviceJoinPoint.getSignature();
        method = aspect.getMethod(fSig);
        Object thiz = adviceJoinPoint.getThis();
        try {
            CtxPluginAnnotation anno = aspect.getAnnotation(fSig);
            if (anno == null) {
                onNewIntent_aroundBody28(container, intent, thisJoinPoint);
            } else {
                String pluginName = anno.plugin();
                aspect.setHandler(pluginName, thiz, anno);
                handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) thiz, pluginName);
                if (handler == null) {
                    onNewIntent_aroundBody28(container, intent, thisJoinPoint);
                } else {
                    handler.invoke(0, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
                    if ((Boolean) handler.invoke(1, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz))) {
                        onNewIntent_aroundBody28(container, intent, thisJoinPoint);
                    }
                    handler.invoke(2, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
                }
            }
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + fSig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        return null;
    }

    /**
     * Bridges ActivityAspect to Plugin: the body of the ActivityAspect advice is itself the Plugin
     * advice, which is how the two aspects nest for onCreate.
     */
    private static final void onCreate_aroundBody8(ListActivity container, Bundle savedInstanceState,
                                                   org.aspectj.lang.JoinPoint thisJoinPoint) {
        onCreate_aroundBody7$advice(container, savedInstanceState, thisJoinPoint, Plugin
                        .aspectOf(),
                null, thisJoinPoint);

    }

    /**
     * ActivityAspect around advice for one-argument onCreate. It sets up policy for this activity,
     * logs, then runs the Plugin advice and base onCreate; nothing here consults a plugin handler,
     * so policy setup runs on every creation.
     */
    private static final Object onCreate_aroundBody9$advice(ListActivity container, Bundle savedInstanceState,
                                                            org.aspectj.lang.JoinPoint thisJoinPoint, ActivityAspect aspectInstance, AroundClosure closure,
                                                            org.aspectj.lang.JoinPoint adviceJoinPoint) {

        java.lang.Object thiz = adviceJoinPoint.getThis();
        // The advised object is this activity, so the cast to Activity holds.
        android.app.Activity activity = (android.app.Activity) thiz;
        // Raises ClipboardAspect's counter for the duration of PolicyManager.initialize, so any
        // getSystemService call on this activity during that step returns the real service rather
        // than a clipboard proxy.
        ClipboardAspect.ajc$cflowCounter$0.inc();
        try {
            // Policy initialisation comes before PolicyManager.onCreate and before the base
            // onCreate, so both later steps see initialised policy.
            PolicyManager.initialize(activity);
        } finally {
            // The finally block restores the counter even if initialisation throws, so later
            // lookups are not left bypassing the clipboard advice.
            ClipboardAspect.ajc$cflowCounter$0.dec();
        }
        // A second raise-and-lower pair around PolicyManager.onCreate gives the same clipboard
        // bypass for that step; the counter goes 0, 1, 0 each time.
        ClipboardAspect.ajc$cflowCounter$0.inc();
        try {
            PolicyManager.onCreate(activity);
        } finally {
            ClipboardAspect.ajc$cflowCounter$0.dec();
        }
        Log.d("ActivityAspect",
                "onCreate");
        // Only after both policy steps does control reach the Plugin advice and, through it, the
        // base onCreate.
        onCreate_aroundBody8(container, savedInstanceState, thisJoinPoint);
        // Void join point, so null is returned and the override discards it.
        return null;
    }

    /**
     * Innermost body for the two-argument onCreate.
     */
    private static final void onCreate_aroundBody10(ListActivity container, Bundle savedInstanceState, PersistableBundle persistentState,
                                                    org.aspectj.lang.JoinPoint thisJoinPoint) {
        container.ctx_onCreate(savedInstanceState, persistentState);
    }

    /**
     * Plugin advice for the two-argument onCreate; the handler's argument array holds both
     * bundles.
     */
    private static final Object onCreate_aroundBody11$advice(ListActivity container, Bundle savedInstanceState, PersistableBundle persistentState,
                                                             org.aspectj.lang.JoinPoint thisJoinPoint, Plugin aspect, AroundClosure closure,
                                                             org.aspectj.lang.JoinPoint adviceJoinPoint) {
        Signature fSig = null;
        Method method = null;
        CtxInvocationHandler handler = null;
        fSig = adviceJoinPoint.getSignature();
        method = aspect.getMethod(fSig);
        Object thiz = adviceJoinPoint.getThis();
        try {
            CtxPluginAnnotation anno = aspect.getAnnotation(fSig);
            if (anno == null) {
                onCreate_aroundBody10(container, savedInstanceState, persistentState, thisJoinPoint);
            } else {
                String pluginName = anno.plugin();
                aspect.setHandler(pluginName, thiz, anno);
                handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) thiz, pluginName);
                if (handler == null) {
                    onCreate_aroundBody10(container, savedInstanceState, persistentState, thisJoinPoint);
                } else {
                    handler.invoke(0, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
                    if ((Boolean) handler.invoke(1, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz))) {
                        onCreate_aroundBody10(container, savedInstanceState, persistentState, thisJoinPoint);
                    }
                    handler.invoke(2, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
                }
            }
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + fSig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        return null;
    }

    /**
     * Bridges ActivityAspect to the Plugin advice for the two-argument onCreate, mirroring
     * onCreate_aroundBody8.
     */
    private static final void onCreate_aroundBody12(ListActivity container, Bundle savedInstanceState, PersistableBundle persistentState,
                                                    org.aspectj.lang.JoinPoint thisJoinPoint) {
        onCreate_aroundBody11$advice(container, savedInstanceState, persistentState, thisJoinPoint, Plugin
                        .aspectOf(),
                null, thisJoinPoint);

    }

    /**
     * ActivityAspect advice for the two-argument onCreate: identical policy steps and clipboard
     * counter handling as the one-argument form, then the nested Plugin path.
     */
    private static final Object onCreate_aroundBody13$advice(ListActivity container, Bundle savedInstanceState, PersistableBundle persistentState,
                                                             org.aspectj.lang.JoinPoint thisJoinPoint, ActivityAspect aspectInstance, AroundClosure closure,
                                                             org.aspectj.lang.JoinPoint adviceJoinPoint) {
        java.lang.Object thiz = adviceJoinPoint.getThis();
        android.app.Activity activity = (android.app.Activity) thiz;
        // The clipboard counter brackets PolicyManager.initialize exactly as in the one-argument
        // advice.
        ClipboardAspect.ajc$cflowCounter$0.inc();
        try {
            PolicyManager.initialize(activity);
        } finally {
            ClipboardAspect.ajc$cflowCounter$0.dec();
        }
        ClipboardAspect.ajc$cflowCounter$0.inc();
        try {
            PolicyManager.onCreate(activity);
        } finally {
            ClipboardAspect.ajc$cflowCounter$0.dec();
        }
        Log.d("ActivityAspect",
                "onCreate");
        // Runs the Plugin advice and base call only after both policy steps have returned.
        onCreate_aroundBody12(container, savedInstanceState, persistentState, thisJoinPoint);
        return null;
    }

    /**
     * Plain body for the two-argument onRestoreInstanceState.
     */
    private static final void onRestoreInstanceState_aroundBody14(ListActivity container, Bundle savedInstanceState,
                                                                   PersistableBundle persistentState, org.aspectj.lang.JoinPoint thisJoinPoint) {

        container.ctx_onRestoreInstanceState(savedInstanceState, persistentState);
    }

    /**
     * Plugin advice for onRestoreInstanceState(Bundle, PersistableBundle); it follows the same
     * before, gate and after order with both bundles in the argument array.
     */
    private static final Object onRestoreInstanceState_aroundBody15$advice(ListActivity container, Bundle savedInstanceState,
                                                                           PersistableBundle persistentState, org.aspectj.lang.JoinPoint thisJoinPoint, Plugin aspect, AroundClosure closure,
                                                                           org.aspectj.lang.JoinPoint adviceJoinPoint) {
        Signature fSig = null;
        Method method = null;
        CtxInvocationHandler handler = null;
        fSig = adviceJoinPoint.getSignature();
        method = aspect.getMethod(fSig);
        Object thiz = adviceJoinPoint.getThis();
        try {
            CtxPluginAnnotation anno = aspect.getAnnotation(fSig);
            if (anno == null) {
                onRestoreInstanceState_aroundBody14(container, savedInstanceState, persistentState, thisJoinPoint);
            } else {
                String pluginName = anno.plugin();
                aspect.setHandler(pluginName, thiz, anno);
                handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) thiz, pluginName);
                if (handler == null) {
                    onRestoreInstanceState_aroundBody14(container, savedInstanceState, persistentState, thisJoinPoint);
                } else {
                    handler.invoke(0, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
                    if ((Boolean) handler.invoke(1, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz))) {
                        onRestoreInstanceState_aroundBody14(container, savedInstanceState, persistentState, thisJoinPoint);
                    }
                    handler.invoke(2, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
                }
            }

        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + fSig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        return null;
    }

    /**
     * Plain body for one-argument onPostCreate.
     */
    private static final void onPostCreate_aroundBody16(ListActivity container, Bundle savedInstanceState,
                                                        org.aspectj.lang.JoinPoint thisJoinPoint) {
        container.ctx_onPostCreate(savedInstanceState);
    }

    /**
     * Plugin advice for onPostCreate(Bundle); a veto skips the base post-creation step.
     */
    private static final Object onPostCreate_aroundBody17$advice(ListActivity container, Bundle savedInstanceState,
                                                                 org.aspectj.lang.JoinPoint thisJoinPoint, Plugin aspect, AroundClosure closure,
                                                                 org.aspectj.lang.JoinPoint adviceJoinPoint) {
        Signature fSig = null;
        Method method = null;
        CtxInvocationHandler handler = null;
        fSig = adviceJoinPoint.getSignature();
        method = aspect.getMethod(fSig);
        Object thiz = adviceJoinPoint.getThis();
        try {
            CtxPluginAnnotation anno = aspect.getAnnotation(fSig);
            if (anno == null) {
                onPostCreate_aroundBody16(container, savedInstanceState, thisJoinPoint);
            } else {
                String pluginName = anno.plugin();
                aspect.setHandler(pluginName, thiz, anno);
                handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) thiz, pluginName);
                if (handler == null) {
                    onPostCreate_aroundBody16(container, savedInstanceState, thisJoinPoint);
                } else {
                    handler.invoke(0, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
                    if ((Boolean) handler.invoke(1, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz))) {
                        onPostCreate_aroundBody16(container, savedInstanceState, thisJoinPoint);
                    }
                    handler.invoke(2, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
                }
            }
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + fSig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        return null;
    }

    /**
     * Plain body for two-argument onPostCreate.
     */
    private static final void onPostCreate_aroundBody18(ListActivity container, Bundle savedInstanceState, PersistableBundle persistentState,
                                                        org.aspectj.lang.JoinPoint thisJoinPoint) {
        container.ctx_onPostCreate(savedInstanceState, persistentState);
    }

    /**
     * Plugin advice for onPostCreate(Bundle, PersistableBundle).
     */
    private static final Object onPostCreate_aroundBody19$advice(ListActivity container, Bundle savedInstanceState, PersistableBundle persistentState,
                                                                 org.aspectj.lang.JoinPoint thisJoinPoint, Plugin aspect, AroundClosure closure,
                                                                 org.aspectj.lang.JoinPoint adviceJoinPoint) {
        Signature fSig = null;
        Method method = null;
        CtxInvocationHandler handler = null;
        fSig = adviceJoinPoint.getSignature();
        method = aspect.getMethod(fSig);
        Object thiz = adviceJoinPoint.getThis();
        try {
            CtxPluginAnnotation anno = aspect.getAnnotation(fSig);
            if (anno == null) {
                onPostCreate_aroundBody18(container, savedInstanceState, persistentState, thisJoinPoint);
            } else {
                String pluginName = anno.plugin();
                aspect.setHandler(pluginName, thiz, anno);
                handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) thiz, pluginName);
                if (handler == null) {
                    onPostCreate_aroundBody18(container, savedInstanceState, persistentState, thisJoinPoint);
                } else {
                    handler.invoke(0, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
                    if ((Boolean) handler.invoke(1, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz))) {
                        onPostCreate_aroundBody18(container, savedInstanceState, persistentState, thisJoinPoint);
                    }
                    handler.invoke(2, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
                }
            }
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + fSig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        return null;
    }

    /**
     * Plain body for onStart.
     */
    private static final void onStart_aroundBody20(ListActivity container, org.aspectj.lang.JoinPoint thisJoinPoint) {
        container.ctx_onStart();
    }

    /**
     * Plugin advice for onStart, reached through tjp_8.
     */
    private static final Object onStart_aroundBody21$advice(ListActivity container, org.aspectj.lang.JoinPoint thisJoinPoint, Plugin aspect, AroundClosure closure,
                                                            org.aspectj.lang.JoinPoint adviceJoinPoint) {
        Signature fSig = null;
        Method method = null;
        CtxInvocationHandler handler = null;
        fSig = adviceJoinPoint.getSignature();
        method = aspect.getMethod(fSig);
        Object thiz = adviceJoinPoint.getThis();
        try {
            CtxPluginAnnotation anno = aspect.getAnnotation(fSig);
            if (anno == null) {
                onStart_aroundBody20(container, thisJoinPoint);
            } else {
                String pluginName = anno.plugin();
                aspect.setHandler(pluginName, thiz, anno);
                handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) thiz, pluginName);
                if (handler == null) {
                    onStart_aroundBody20(container, thisJoinPoint);
                } else {
                    handler.invoke(0, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
                    if ((Boolean) handler.invoke(1, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz))) {
                        onStart_aroundBody20(container, thisJoinPoint);
                    }
                    handler.invoke(2, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
                }
            }
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + fSig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        return null;
    }

    /**
     * Plain body for onRestart.
     */
    private static final void onRestart_aroundBody22(ListActivity container, org.aspectj.lang.JoinPoint thisJoinPoint) {
        container.ctx_onRestart();
    }

    /**
     * Plugin advice for onRestart, reached through tjp_9.
     */
    private static final Object onRestart_aroundBody23$advice(ListActivity container, org.aspectj.lang.JoinPoint thisJoinPoint, Plugin aspect, AroundClosure closure,
                                                              org.aspectj.lang.JoinPoint adviceJoinPoint) {
        Signature fSig = null;
        Method method = null;
        CtxInvocationHandler handler = null;
        fSig = adviceJoinPoint.getSignature();
        method = aspect.getMethod(fSig);
        Object thiz = adviceJoinPoint.getThis();
        try {
            CtxPluginAnnotation anno = aspect.getAnnotation(fSig);
            if (anno == null) {
                onRestart_aroundBody22(container, thisJoinPoint);
            } else {
                String pluginName = anno.plugin();
                aspect.setHandler(pluginName, thiz, anno);
                handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) thiz, pluginName);
                if (handler == null) {
                    onRestart_aroundBody22(container, thisJoinPoint);
                } else {
                    handler.invoke(0, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
                    if ((Boolean) handler.invoke(1, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz))) {
                        onRestart_aroundBody22(container, thisJoinPoint);
                    }
                    handler.invoke(2, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
                }
            }
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + fSig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        return null;
    }

    /**
     * Plain body for one-argument onSaveInstanceState.
     */
    private static final void onSaveInstanceState_aroundBody30(ListActivity container, Bundle outState, org.aspectj.lang.JoinPoint thisJoinPoint) {
        container.ctx_onSaveInstanceState(outState);
    }

    /**
     * Plugin advice for onSaveInstanceState(Bundle); the handler sees outState in the argument
     * array and can act on it before or after the base class writes its state.
     */
    private static final Object onSaveInstanceState_aroundBody31$advice(ListActivity container, Bundle outState, org.aspectj.lang.JoinPoint thisJoinPoint,
                                                                        Plugin aspect, AroundClosure closure, org.aspectj.lang.JoinPoint adviceJoinPoint) {
        Signature fSig = null;
        Method method = null;
        CtxInvocationHandler handler = null;
        fSig = adviceJoinPoint.getSignature();
        method = aspect.getMethod(fSig);
        Object thiz = adviceJoinPoint.getThis();
        try {
            CtxPluginAnnotation anno = aspect.getAnnotation(fSig);
            if (anno == null) {
                onSaveInstanceState_aroundBody30(container, outState, thisJoinPoint);
            } else {
                String pluginName = anno.plugin();
                aspect.setHandler(pluginName, thiz, anno);
                handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) thiz, pluginName);
                if (handler == null) {
                    onSaveInstanceState_aroundBody30(container, outState, thisJoinPoint);
                } else {
                    handler.invoke(0, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
                    if ((Boolean) handler.invoke(1, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz))) {
                        onSaveInstanceState_aroundBody30(container, outState, thisJoinPoint);
                    }
                    handler.invoke(2, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
                }
            }
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + fSig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        return null;
    }

    /**
     * Plain body for two-argument onSaveInstanceState.
     */
    private static final void onSaveInstanceState_aroundBody32(ListActivity container, Bundle outState, PersistableBundle outPersistentState,
                                                               org.aspectj.lang.JoinPoint thisJoinPoint) {
        container.ctx_onSaveInstanceState(outState, outPersistentState);
    }

    /**
     * Plugin advice for onSaveInstanceState(Bundle, PersistableBundle).
     */
    private static final Object onSaveInstanceState_aroundBody33$advice(ListActivity container, Bundle outState, PersistableBundle outPersistentState,
                                                                        org.aspectj.lang.JoinPoint thisJoinPoint, Plugin aspect, AroundClosure closure, org.aspectj.lang.JoinPoint adviceJoinPoint) {
        Signature fSig = null;
        Method method = null;
        CtxInvocationHandler handler = null;
        fSig = adviceJoinPoint.getSignature();
        method = aspect.getMethod(fSig);
        Object thiz = adviceJoinPoint.getThis();
        try {
            CtxPluginAnnotation anno = aspect.getAnnotation(fSig);
            if (anno == null) {
                onSaveInstanceState_aroundBody32(container, outState, outPersistentState, thisJoinPoint);
            } else {
                String pluginName = anno.plugin();
                aspect.setHandler(pluginName, thiz, anno);
                handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) thiz, pluginName);
                if (handler == null) {
                    onSaveInstanceState_aroundBody32(container, outState, outPersistentState, thisJoinPoint);
                } else {
                    handler.invoke(0, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
                    if ((Boolean) handler.invoke(1, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz))) {
                        onSaveInstanceState_aroundBody32(container, outState, outPersistentState, thisJoinPoint);
                    }
                    handler.invoke(2, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
                }
            }
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + fSig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        return null;
    }

    /**
     * Plain body for onPause.
     */
    private static final void onPause_aroundBody34(ListActivity container, org.aspectj.lang.JoinPoint thisJoinPoint) {
        container.ctx_onPause();
    }

    /**
     * Plugin advice for onPause.
     */
    private static final Object onPause_aroundBody35$advice(ListActivity container, org.aspectj.lang.JoinPoint thisJoinPoint, Plugin aspect, AroundClosure closure,
                                                            org.aspectj.lang.JoinPoint adviceJoinPoint) {
        Signature fSig = null;
        Method method = null;
        CtxInvocationHandler handler = null;
        fSig = adviceJoinPoint.getSignature();
        method = aspect.getMethod(fSig);
        Object thiz = adviceJoinPoint.getThis();
        try {
            CtxPluginAnnotation anno = aspect.getAnnotation(fSig);
            if (anno == null) {
                onPause_aroundBody34(container, thisJoinPoint);
            } else {
                String pluginName = anno.plugin();
                aspect.setHandler(pluginName, thiz, anno);
                handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) thiz, pluginName);
                if (handler == null) {
                    onPause_aroundBody34(container, thisJoinPoint);
                } else {
                    handler.invoke(0, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
                    if ((Boolean) handler.invoke(1, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz))) {
                        onPause_aroundBody34(container, thisJoinPoint);
                    }
                    handler.invoke(2, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
                }
            }
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + fSig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        return null;
    }

    /**
     * Plain body for onStop.
     */
    private static final void onStop_aroundBody36(ListActivity container, org.aspectj.lang.JoinPoint thisJoinPoint) {
        container.ctx_onStop();
    }

    /**
     * Plugin advice for onStop.
     */
    private static final Object onStop_aroundBody37$advice(ListActivity container, org.aspectj.lang.JoinPoint thisJoinPoint, Plugin aspect, AroundClosure closure,
                                                           org.aspectj.lang.JoinPoint adviceJoinPoint) {
        Signature fSig = null;
        Method method = null;
        CtxInvocationHandler handler = null;
        fSig = adviceJoinPoint.getSignature();
        method = aspect.getMethod(fSig);
        Object thiz = adviceJoinPoint.getThis();
        try {
            CtxPluginAnnotation anno = aspect.getAnnotation(fSig);
            if (anno == null) {
                onStop_aroundBody36(container, thisJoinPoint);
            } else {
                String pluginName = anno.plugin();
                aspect.setHandler(pluginName, thiz, anno);
                handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) thiz, pluginName);
                if (handler == null) {
                    onStop_aroundBody36(container, thisJoinPoint);
                } else {
                    handler.invoke(0, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
                    if ((Boolean) handler.invoke(1, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz))) {
                        onStop_aroundBody36(container, thisJoinPoint);
                    }
                    handler.invoke(2, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
                }
            }
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + fSig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        return null;
    }

    /**
     * Plain body for onAttachFragment.
     */
    private static final void onAttachFragment_aroundBody38(ListActivity container, Fragment fragment, org.aspectj.lang.JoinPoint thisJoinPoint) {
        container.ctx_onAttachFragment(fragment);
    }

    /**
     * Plugin advice for onAttachFragment; the attached fragment is the single argument the handler
     * sees.
     */
    private static final Object onAttachFragment_aroundBody39$advice(ListActivity container, Fragment fragment, org.aspectj.lang.JoinPoint thisJoinPoint,
                                                                     Plugin aspect, AroundClosure closure, org.aspectj.lang.JoinPoint adviceJoinPoint) {
        Signature fSig = null;
        Method method = null;
        CtxInvocationHandler handler = null;
        fSig = adviceJoinPoint.getSignature();
        method = aspect.getMethod(fSig);
        Object thiz = adviceJoinPoint.getThis();
        try {
            CtxPluginAnnotation anno = aspect.getAnnotation(fSig);
            if (anno == null) {
                onAttachFragment_aroundBody38(container, fragment, thisJoinPoint);
            } else {
                String pluginName = anno.plugin();
                aspect.setHandler(pluginName, thiz, anno);
                handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) thiz, pluginName);
                if (handler == null) {
                    onAttachFragment_aroundBody38(container, fragment, thisJoinPoint);
                } else {
                    handler.invoke(0, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
                    if ((Boolean) handler.invoke(1, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz))) {
                        onAttachFragment_aroundBody38(container, fragment, thisJoinPoint);
                    }
                    handler.invoke(2, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
                }
            }
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + fSig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        return null;
    }

    /**
     * Plain body for onKeyDown, returning the base result as a primitive boolean.
     */
    private static final boolean onKeyDown_aroundBody40(ListActivity container, int keyCode, KeyEvent event, org.aspectj.lang.JoinPoint thisJoinPoint) {
        return (container.ctx_onKeyDown(keyCode, event));
    }

    /**
     * Plugin advice for onKeyDown. Unlike the void advice it keeps ret, which starts as null and
     * is set only when the body runs, so a veto returns null and the override turns that into
     * false.
     */
    private static final Object onKeyDown_aroundBody41$advice(ListActivity container, int keyCode, KeyEvent event, org.aspectj.lang.JoinPoint thisJoinPoint,
                                                              Plugin aspect, AroundClosure closure, org.aspectj.lang.JoinPoint adviceJoinPoint) {
        Signature fSig = null;
        Method method = null;
        Object ret = null;
        CtxInvocationHandler handler = null;
        fSig = adviceJoinPoint.getSignature();
        method = aspect.getMethod(fSig);
        Object thiz = adviceJoinPoint.getThis();
        try {
            CtxPluginAnnotation anno = aspect.getAnnotation(fSig);
            if (anno == null) {
                // Boxes the base result, for example true becomes Boolean.TRUE, because the advice
                // returns Object.
                ret = Conversions.booleanObject(onKeyDown_aroundBody40(container, keyCode, event, thisJoinPoint));
            } else {
                String pluginName = anno.plugin();
                aspect.setHandler(pluginName, thiz, anno);
                handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) thiz, pluginName);
                if (handler == null) {
                    ret = Conversions.booleanObject(onKeyDown_aroundBody40(container, keyCode, event, thisJoinPoint));
                } else {
                    handler.invoke(0, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
                    if ((Boolean) handler.invoke(1, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz))) {
                        ret = Conversions.booleanObject(onKeyDown_aroundBody40(container, keyCode, event, thisJoinPoint));
                    }
                    handler.invoke(2, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
                }
            }
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + fSig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        // Returns the boxed base result, or null when callback 1 blocked the body.
        return ret;
    }

    /**
     * Plain body for onKeyLongPress.
     */
    private static final boolean onKeyLongPress_aroundBody42(ListActivity container, int keyCode, KeyEvent event, org.aspectj.lang.JoinPoint thisJoinPoint) {
        return (container.ctx_onKeyLongPress(keyCode, event));
    }

    /**
     * Plugin advice for onKeyLongPress, with the same null-means-false result as onKeyDown.
     */
    private static final Object onKeyLongPress_aroundBody43$advice(ListActivity container, int keyCode, KeyEvent event, org.aspectj.lang.JoinPoint thisJoinPoint,
                                                                   Plugin aspect, AroundClosure closure, org.aspectj.lang.JoinPoint adviceJoinPoint) {
        Signature fSig = null;
        Method method = null;
        Object ret = null;
        CtxInvocationHandler handler = null;
        fSig = adviceJoinPoint.getSignature();
        method = aspect.getMethod(fSig);
        Object thiz = adviceJoinPoint.getThis();
        try {
            CtxPluginAnnotation anno = aspect.getAnnotation(fSig);
            if (anno == null) {
                ret = Conversions.booleanObject(onKeyLongPress_aroundBody42(container, keyCode, event, thisJoinPoint));
            } else {
                String pluginName = anno.plugin();
                aspect.setHandler(pluginName, thiz, anno);
                handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) thiz, pluginName);
                if (handler == null) {
                    ret = Conversions.booleanObject(onKeyLongPress_aroundBody42(container, keyCode, event, thisJoinPoint));
                } else {
                    handler.invoke(0, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
                    if ((Boolean) handler.invoke(1, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz))) {
                        ret = Conversions.booleanObject(onKeyLongPress_aroundBody42(container, keyCode, event, thisJoinPoint));
                    }
                    handler.invoke(2, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
                }
            }
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + fSig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        return ret;
    }

    /**
     * Plain body for onKeyUp.
     */
    private static final boolean onKeyUp_aroundBody44(ListActivity container, int keyCode, KeyEvent event, org.aspectj.lang.JoinPoint thisJoinPoint) {
        return (container.ctx_onKeyUp(keyCode, event));
    }

    /**
     * Plugin advice for onKeyUp; a vetoed call leaves ret null, so the framework receives false.
     */
    private static final Object onKeyUp_aroundBody45$advice(ListActivity container, int keyCode, KeyEvent event, org.aspectj.lang.JoinPoint thisJoinPoint,
                                                            Plugin aspect, AroundClosure closure, org.aspectj.lang.JoinPoint adviceJoinPoint) {
        Signature fSig = null;
        Method method = null;
        Object ret = null;
        CtxInvocationHandler handler = null;
        fSig = adviceJoinPoint.getSignature();
        method = aspect.getMethod(fSig);
        Object thiz = adviceJoinPoint.getThis();
        try {
            CtxPluginAnnotation anno = aspect.getAnnotation(fSig);
            if (anno == null) {
                ret = Conversions.booleanObject(onKeyUp_aroundBody44(container, keyCode, event, thisJoinPoint));
            } else {
                String pluginName = anno.plugin();
                aspect.setHandler(pluginName, thiz, anno);
                handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) thiz, pluginName);
                if (handler == null) {
                    ret = Conversions.booleanObject(onKeyUp_aroundBody44(container, keyCode, event, thisJoinPoint));
                } else {
                    handler.invoke(0, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
                    if ((Boolean) handler.invoke(1, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz))) {
                        ret = Conversions.booleanObject(onKeyUp_aroundBody44(container, keyCode, event, thisJoinPoint));
                    }
                    handler.invoke(2, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
                }
            }
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + fSig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        return ret;
    }

    /**
     * Plain body for onBackPressed.
     */
    private static final void onBackPressed_aroundBody46(ListActivity container, org.aspectj.lang.JoinPoint thisJoinPoint) {
        container.ctx_onBackPressed();
    }

    /**
     * Plugin advice for onBackPressed; a veto means the base back handling, such as finishing the
     * activity, does not happen.
     */
    private static final Object onBackPressed_aroundBody47$advice(ListActivity container, org.aspectj.lang.JoinPoint thisJoinPoint, Plugin aspect,
                                                                  AroundClosure closure, org.aspectj.lang.JoinPoint adviceJoinPoint) {
        Signature fSig = null;
        Method method = null;
        CtxInvocationHandler handler = null;
        fSig = adviceJoinPoint.getSignature();
        method = aspect.getMethod(fSig);
        Object thiz = adviceJoinPoint.getThis();
        try {
            CtxPluginAnnotation anno = aspect.getAnnotation(fSig);
            if (anno == null) {
                onBackPressed_aroundBody46(container, thisJoinPoint);
            } else {
                String pluginName = anno.plugin();
                aspect.setHandler(pluginName, thiz, anno);
                handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) thiz, pluginName);
                if (handler == null) {
                    onBackPressed_aroundBody46(container, thisJoinPoint);
                } else {
                    handler.invoke(0, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
                    if ((Boolean) handler.invoke(1, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz))) {
                        onBackPressed_aroundBody46(container, thisJoinPoint);
                    }
                    handler.invoke(2, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
                }
            }
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + fSig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        return null;
    }

    /**
     * Plain body for onUserInteraction.
     */
    private static final void onUserInteraction_aroundBody48(ListActivity container, org.aspectj.lang.JoinPoint thisJoinPoint) {
        container.ctx_onUserInteraction();
    }

    /**
     * Plugin advice for onUserInteraction.
     */
    private static final Object onUserInteraction_aroundBody49$advice(ListActivity container, org.aspectj.lang.JoinPoint thisJoinPoint, Plugin aspect,
                                                                      AroundClosure closure, org.aspectj.lang.JoinPoint adviceJoinPoint) {
        Signature fSig = null;
        Method method = null;
        CtxInvocationHandler handler = null;
        fSig = adviceJoinPoint.getSignature();
        method = aspect.getMethod(fSig);
        Object thiz = adviceJoinPoint.getThis();
        try {
            CtxPluginAnnotation anno = aspect.getAnnotation(fSig);
            if (anno == null) {
                onUserInteraction_aroundBody48(container, thisJoinPoint);
            } else {
                String pluginName = anno.plugin();
                aspect.setHandler(pluginName, thiz, anno);
                handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) thiz, pluginName);
                if (handler == null) {
                    onUserInteraction_aroundBody48(container, thisJoinPoint);
                } else {
                    handler.invoke(0, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
                    if ((Boolean) handler.invoke(1, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz))) {
                        onUserInteraction_aroundBody48(container, thisJoinPoint);
                    }
                    handler.invoke(2, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
                }
            }
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + fSig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        return null;
    }

    /**
     * Plain body for onCreatePanelView.
     */
    private static final View onCreatePanelView_aroundBody50(ListActivity container, int featureId, org.aspectj.lang.JoinPoint thisJoinPoint) {
        return (container.ctx_onCreatePanelView(featureId));
    }

    /**
     * Plugin advice for onCreatePanelView; the View is returned unboxed as Object, and stays null
     * if the body is vetoed.
     */
    private static final Object onCreatePanelView_aroundBody51$advice(ListActivity container, int featureId, org.aspectj.lang.JoinPoint thisJoinPoint,
                                                                      Plugin aspect, AroundClosure closure, org.aspectj.lang.JoinPoint adviceJoinPoint) {
        Signature fSig = null;
        Method method = null;
        Object ret = null;
        CtxInvocationHandler handler = null;
        fSig = adviceJoinPoint.getSignature();
        method = aspect.getMethod(fSig);
        Object thiz = adviceJoinPoint.getThis();
        try {
            CtxPluginAnnotation anno = aspect.getAnnotation(fSig);
            if (anno == null) {
                ret = onCreatePanelView_aroundBody50(container, featureId, thisJoinPoint);
            } else {
                String pluginName = anno.plugin();
                aspect.setHandler(pluginName, thiz, anno);
                handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) thiz, pluginName);
                if (handler == null) {
                    ret = onCreatePanelView_aroundBody50(container, featureId, thisJoinPoint);
                } else {
                    handler.invoke(0, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
                    if ((Boolean) handler.invoke(1, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz))) {
                        ret = onCreatePanelView_aroundBody50(container, featureId, thisJoinPoint);
                    }
                    handler.invoke(2, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
                }
            }
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + fSig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        return ret;
    }

    /**
     * Plain body for onCreatePanelMenu.
     */
    private static final boolean onCreatePanelMenu_aroundBody52(ListActivity container, int featureId, Menu menu,
                                                                org.aspectj.lang.JoinPoint thisJoinPoint) {
        return (container.ctx_onCreatePanelMenu(featureId, menu));
    }

    /**
     * Plugin advice for onCreatePanelMenu; the handler receives the boxed feature id and the Menu.
     */
    private static final Object onCreatePanelMenu_aroundBody53$advice(ListActivity container, int featureId, Menu menu,
                                                                      org.aspectj.lang.JoinPoint thisJoinPoint, Plugin aspect, AroundClosure closure,
                                                                      org.aspectj.lang.JoinPoint adviceJoinPoint) {
        Signature fSig = null;
        Method method = null;
        Object ret = null;
        CtxInvocationHandler handler = null;
        fSig = adviceJoinPoint.getSignature();
        method = aspect.getMethod(fSig);
        Object thiz = adviceJoinPoint.getThis();
        try {
            CtxPluginAnnotation anno = aspect.getAnnotation(fSig);
            if (anno == null) {
                ret = Conversions.booleanObject(onCreatePanelMenu_aroundBody52(container, featureId, menu, thisJoinPoint));
            } else {
                String pluginName = anno.plugin();
                aspect.setHandler(pluginName, thiz, anno);
                handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) thiz, pluginName);
                if (handler == null) {
                    ret = Conversions.booleanObject(onCreatePanelMenu_aroundBody52(container, featureId, menu, thisJoinPoint));
                } else {
                    handler.invoke(0, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
                    if ((Boolean) handler.invoke(1, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz))) {
                        ret = Conversions.booleanObject(onCreatePanelMenu_aroundBody52(container, featureId, menu, thisJoinPoint));
                    }
                    handler.invoke(2, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
                }
            }
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + fSig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        return ret;
    }

    /**
     * Plain body for onCreateOptionsMenu.
     */
    private static final boolean onCreateOptionsMenu_aroundBody54(ListActivity container, Menu menu, org.aspectj.lang.JoinPoint thisJoinPoint) {
        return (container.ctx_onCreateOptionsMenu(menu));
    }

    /**
     * Plugin advice for onCreateOptionsMenu; a veto returns null, which the override reports as
     * false.
     */
    private static final Object onCreateOptionsMenu_aroundBody55$advice(ListActivity container, Menu menu, org.aspectj.lang.JoinPoint thisJoinPoint,
                                                                        Plugin aspect, AroundClosure closure, org.aspectj.lang.JoinPoint adviceJoinPoint) {
        Signature fSig = null;
        Method method = null;
        Object ret = null;
        CtxInvocationHandler handler = null;
        fSig = adviceJoinPoint.getSignature();
        method = aspect.getMethod(fSig);
        Object thiz = adviceJoinPoint.getThis();
        try {
            CtxPluginAnnotation anno = aspect.getAnnotation(fSig);
            if (anno == null) {
                ret = Conversions.booleanObject(onCreateOptionsMenu_aroundBody54(container, menu, thisJoinPoint));
            } else {
                String pluginName = anno.plugin();
                aspect.setHandler(pluginName, thiz, anno);
                handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) thiz, pluginName);
                if (handler == null) {
                    ret = Conversions.booleanObject(onCreateOptionsMenu_aroundBody54(container, menu, thisJoinPoint));
                } else {
                    handler.invoke(0, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
                    if ((Boolean) handler.invoke(1, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz))) {
                        ret = Conversions.booleanObject(onCreateOptionsMenu_aroundBody54(container, menu, thisJoinPoint));
                    }
                    handler.invoke(2, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
                }
            }
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + fSig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        return ret;
    }

    /**
     * Plain body for getMenuInflater.
     */
    private static final MenuInflater getMenuInflater_aroundBody56(ListActivity container, org.aspectj.lang.JoinPoint thisJoinPoint) {
        return (container.ctx_getMenuInflater());
    }

    /**
     * Plugin advice for getMenuInflater; the inflater is passed through as Object, or null when
     * vetoed.
     */
    private static final Object getMenuInflater_aroundBody57$advice(ListActivity container, org.aspectj.lang.JoinPoint thisJoinPoint, Plugin aspect,
                                                                   AroundClosure closure, org.aspectj.lang.JoinPoint adviceJoinPoint) {
        Signature fSig = null;
        Method method = null;
        Object ret = null;
        CtxInvocationHandler handler = null;
        fSig = adviceJoinPoint.getSignature();
        method = aspect.getMethod(fSig);
        Object thiz = adviceJoinPoint.getThis();
        try {
            CtxPluginAnnotation anno = aspect.getAnnotation(fSig);
            if (anno == null) {
                ret = getMenuInflater_aroundBody56(container, thisJoinPoint);
            } else {
                String pluginName = anno.plugin();
                aspect.setHandler(pluginName, thiz, anno);
                handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) thiz, pluginName);
                if (handler == null) {
                    ret = getMenuInflater_aroundBody56(container, thisJoinPoint);
                } else {
                    handler.invoke(0, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
                    if ((Boolean) handler.invoke(1, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz))) {
                        ret = getMenuInflater_aroundBody56(container, thisJoinPoint);
                    }
                    handler.invoke(2, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
                }
            }
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + fSig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        return ret;
    }

    /**
     * Final launch step for two-argument startActivityForResult, reached either from
     * StartActivityAspect advice with a rewritten intent or directly when that advice is skipped.
     */
    private static final void startActivityForResult_aroundBody58(ListActivity container, Intent intent, int requestCode,
                                                                  org.aspectj.lang.JoinPoint thisJoinPoint) {
        container.ctx_startActivityForResult(intent, requestCode);
    }

    /**
     * StartActivityAspect advice for two-argument startActivityForResult. intent1 and requestCode1
     * carry the caller's values; the resolver may replace the intent, and if it yields nothing the
     * original is only tagged and handed to postProcess.
     */
    private static final Object startActivityForResult_aroundBody59$advice(ListActivity container, Intent intent, int requestCode,
                                                                           org.aspectj.lang.JoinPoint thisJoinPoint, StartActivityAspect aspect, Intent intent1,
                                                                           int requestCode1, AroundClosure closure, org.aspectj.lang.JoinPoint adviceJoinPoint) {
        // The outer raise stays in place for the whole advice, so any startActivity,
        // startActivityFromFragment or two-argument startActivityForResult on this class reached
        // on this thread meanwhile, including from the base launch below, skips resolution; the
        // counter goes 0 to 1 here, briefly to 2 around each step, and back to 0 in the finally
        // block.
        StartActivityAspect.ajc$cflowCounter$0.inc();
        try {
            android.content.Context context = null;
            StartActivityAspect.ajc$cflowCounter$0.inc();
            try {
                // The advised object is this activity, used as the Context for resolution and for
                // the package name.
                context = ((android.content.Context) adviceJoinPoint.getThis());
            } finally {
                StartActivityAspect.ajc$cflowCounter$0.dec();
            }

            android.content.Intent newIntent = null;
            StartActivityAspect.ajc$cflowCounter$0.inc();
            try {
                // Resolves the caller's intent with no fragment; its result chooses between the
                // launch branch and the postProcess branch below.
                newIntent = CtxApplicationChooser.intentResolver(context, null, intent1);
            } finally {
                StartActivityAspect.ajc$cflowCounter$0.dec();
            }
            // Non-null result: log it, record its component, tag it when the original had extras,
            // and launch it in place of the caller's intent.
            if (newIntent != null) {
                StartActivityAspect.ajc$cflowCounter$0.inc();
                StringBuilder sb = null;
                try {
                    // Builds an info log line made of a fixed prefix followed by the rewritten
                    // intent's toString text.
                    sb = new StringBuilder("startActivityForResult: ");
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                StartActivityAspect.ajc$cflowCounter$0.inc();
                String log = null;
                try {
                    log = newIntent.toString();
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                StartActivityAspect.ajc$cflowCounter$0.inc();
                try {
                    sb = sb.append(log);
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                StartActivityAspect.ajc$cflowCounter$0.inc();
                try {
                    log = sb.toString();
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                StartActivityAspect.ajc$cflowCounter$0.inc();
                try {
                    Log.i("MDX-Activity", log);
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }

                ComponentName cn;
                StartActivityAspect.ajc$cflowCounter$0.inc();
                try {
                    // Reads the rewritten intent's explicit component, which is null when the
                    // intent names none.
                    cn = newIntent.getComponent();
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                StartActivityAspect.ajc$cflowCounter$0.inc();
                try {
                    // Records that component through Utils before the launch happens.
                    Utils.setComponentNameStarted(cn);
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }

                StartActivityAspect.ajc$cflowCounter$0.inc();
                Bundle bundle = null;
                try {
                    // Extras are read from the caller's intent, not the rewritten one, so the
                    // package-name extra is added to the rewritten intent only when the original
                    // carried extras.
                    bundle = intent1.getExtras();
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                if (bundle != null) {
                    StartActivityAspect.ajc$cflowCounter$0.inc();
                    boolean empty = false;
                    try {
                        empty = bundle.isEmpty();
                    } finally {
                        StartActivityAspect.ajc$cflowCounter$0.dec();
                    }

                    // An intent with an empty extras bundle gets no tag; for example an intent
                    // whose extras bundle holds zero keys is launched untouched.
                    if (!empty) {
                        StartActivityAspect.ajc$cflowCounter$0.inc();
                        String p = null;
                        try {
                            p = context.getPackageName();
                        } finally {
                            StartActivityAspect.ajc$cflowCounter$0.dec();
                        }
                        StartActivityAspect.ajc$cflowCounter$0.inc();
                        try {
                            // Tags the rewritten intent with this app's package name under a fixed
                            // key.
                            newIntent.putExtra(
                                    "MDX-PackageName", p);
                        } finally {
                            StartActivityAspect.ajc$cflowCounter$0.dec();
                        }
                    }
                }
                // Launches the rewritten intent with the caller's request code, so
                // onActivityResult later receives that same code.
                startActivityForResult_aroundBody58(container, newIntent, requestCode1, thisJoinPoint);
            } else {
                // Null result: the caller's intent is never launched here; when it is non-null and
                // has extras it is tagged before being handed on.
                if (intent1 != null) {
                    StartActivityAspect.ajc$cflowCounter$0.inc();
                    Bundle bundle = null;
                    try {
                        bundle = intent1.getExtras();
                    } finally {
                        StartActivityAspect.ajc$cflowCounter$0.dec();
                    }
                    if (bundle != null) {
                        StartActivityAspect.ajc$cflowCounter$0.inc();
                        boolean empty = false;
                        try {
                            empty = bundle.isEmpty();
                        } finally {
                            StartActivityAspect.ajc$cflowCounter$0.dec();
                        }
                        if (!empty) {
                            StartActivityAspect.ajc$cflowCounter$0.inc();
                            String p = null;
                            try {
                                p = context.getPackageName();
                            } finally {
                                StartActivityAspect.ajc$cflowCounter$0.dec();
                            }

                            StartActivityAspect.ajc$cflowCounter$0.inc();
                            try {
                                // The package-name tag goes onto the caller's own intent object,
                                // so the caller sees the added extra afterwards.
                                intent1.putExtra(
                                        "MDX-PackageName", p);
                            } finally {
                                StartActivityAspect.ajc$cflowCounter$0.dec();
                            }
                        }
                    }
                }

                // The context came from getThis, which is this activity, so the cast holds.
                android.app.Activity a = (android.app.Activity) context;
                StartActivityAspect.ajc$cflowCounter$0.inc();
                try {
                    // Hands the original intent, this activity, no fragment and the request code
                    // to the aspect's postProcess instead of launching.
                    aspect.postProcess(intent1, a, null, requestCode1);
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
            }
        } finally {
            // Lowers the outer counter raised on entry, so later launches on this thread are
            // resolved again.
            StartActivityAspect.ajc$cflowCounter$0.dec();
        }
        // Void join point; null is returned and ignored.
        return null;
    }

    /**
     * Plain body for the three-argument startActivityForResult, used only by the Plugin advice
     * below.
     */
    private static final void startActivityForResult_aroundBody62(ListActivity container, Intent intent, int requestCode, Bundle options,
                                                                  org.aspectj.lang.JoinPoint thisJoinPoint) {
        container.ctx_startActivityForResult(intent, requestCode, options);
    }

    /**
     * Plugin advice for three-argument startActivityForResult; unlike the two-argument form, its
     * body calls the base launch directly with no intent resolution.
     */
    private static final Object startActivityForResult_aroundBody63$advice(ListActivity container, Intent intent, int requestCode, Bundle options,
                                                                           org.aspectj.lang.JoinPoint thisJoinPoint, Plugin aspect, AroundClosure closure,
                                                                           org.aspectj.lang.JoinPoint adviceJoinPoint) {
        Signature fSig = null;
        Method method = null;
        CtxInvocationHandler handler = null;
        fSig = adviceJoinPoint.getSignature();
        method = aspect.getMethod(fSig);
        Object thiz = adviceJoinPoint.getThis();
        try {
            CtxPluginAnnotation anno = aspect.getAnnotation(fSig);
            if (anno == null) {
                startActivityForResult_aroundBody62(container, intent, requestCode, options, thisJoinPoint);
            } else {
                String pluginName = anno.plugin();
                aspect.setHandler(pluginName, thiz, anno);
                handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) thiz, pluginName);
                if (handler == null) {
                    startActivityForResult_aroundBody62(container, intent, requestCode, options, thisJoinPoint);
                } else {
                    handler.invoke(0, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
                    if ((Boolean) handler.invoke(1, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz))) {
                        startActivityForResult_aroundBody62(container, intent, requestCode, options, thisJoinPoint);
                    }
                    handler.invoke(2, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
                }
            }
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + fSig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        return null;
    }

    /**
     * Body of the Plugin advice for two-argument startActivityForResult. It applies
     * StartActivityAspect only at counter depth zero, so the layering is Plugin first, then launch
     * resolution, then the base launch.
     */
    private static final void startActivityForResult_aroundBody60(ListActivity container, Intent intent, int requestCode,
                                                                  org.aspectj.lang.JoinPoint thisJoinPoint) {
        // At depth zero the caller's intent and request code are passed twice, once as body
        // parameters and once as the advice's own copies.
        if (!StartActivityAspect.ajc$cflowCounter$0.isValid())
            startActivityForResult_aroundBody59$advice(container, intent, requestCode, thisJoinPoint, StartActivityAspect
                            .aspectOf(),
                    intent, requestCode, null, thisJoinPoint);
        else
            startActivityForResult_aroundBody58(container, intent, requestCode, thisJoinPoint);
    }

    /**
     * Plugin advice for two-argument startActivityForResult; when it lets the body run, that body
     * still goes through launch resolution, so a handler that allows the call does not bypass the
     * resolver.
     */
    private static final Object startActivityForResult_aroundBody61$advice(ListActivity container, Intent intent, int requestCode,
                                                                           org.aspectj.lang.JoinPoint thisJoinPoint, Plugin aspect, AroundClosure closure,
                                                                           org.aspectj.lang.JoinPoint adviceJoinPoint) {
        Signature fSig = null;
        Method method = null;
        CtxInvocationHandler handler = null;
        fSig = adviceJoinPoint.getSignature();
        method = aspect.getMethod(fSig);
        Object thiz = adviceJoinPoint.getThis();
        try {
            CtxPluginAnnotation anno = aspect.getAnnotation(fSig);
            if (anno == null) {
                startActivityForResult_aroundBody60(container, intent, requestCode, thisJoinPoint);
            } else {
                String pluginName = anno.plugin();
                aspect.setHandler(pluginName, thiz, anno);
                handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) thiz, pluginName);
                if (handler == null) {
                    startActivityForResult_aroundBody60(container, intent, requestCode, thisJoinPoint);
                } else {
                    handler.invoke(0, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
                    if ((Boolean) handler.invoke(1, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz))) {
                        startActivityForResult_aroundBody60(container, intent, requestCode, thisJoinPoint);
                    }
                    handler.invoke(2, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
                }
            }
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + fSig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        return null;
    }

    /**
     * Plain body for onActivityResult.
     */
    private static final void onActivityResult_aroundBody72(ListActivity container, int requestCode, int resultCode, Intent data,
                                                            org.aspectj.lang.JoinPoint thisJoinPoint) {
        container.ctx_onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Plugin advice for onActivityResult; the handler sees both codes boxed plus the returned data
     * intent.
     */
    private static final Object onActivityResult_aroundBody73$advice(ListActivity container, int requestCode, int resultCode, Intent data,
                                                                     org.aspectj.lang.JoinPoint thisJoinPoint, Plugin aspect, AroundClosure closure,
                                                                     org.aspectj.lang.JoinPoint adviceJoinPoint) {
        Signature fSig = null;
        Method method = null;
        CtxInvocationHandler handler = null;
        fSig = adviceJoinPoint.getSignature();
        method = aspect.getMethod(fSig);
        Object thiz = adviceJoinPoint.getThis();
        try {
            CtxPluginAnnotation anno = aspect.getAnnotation(fSig);
            if (anno == null) {
                onActivityResult_aroundBody72(container, requestCode, resultCode, data, thisJoinPoint);
            } else {
                String pluginName = anno.plugin();
                aspect.setHandler(pluginName, thiz, anno);
                handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) thiz, pluginName);
                if (handler == null) {
                    onActivityResult_aroundBody72(container, requestCode, resultCode, data, thisJoinPoint);
                } else {
                    handler.invoke(0, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
                    if ((Boolean) handler.invoke(1, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz))) {
                        onActivityResult_aroundBody72(container, requestCode, resultCode, data, thisJoinPoint);
                    }
                    handler.invoke(2, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
                }
            }
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + fSig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        return null;
    }

    /**
     * Plain body for three-argument openOrCreateDatabase.
     */
    private static final SQLiteDatabase openOrCreateDatabase_aroundBody78(ListActivity container, String name, int mode, SQLiteDatabase.CursorFactory factory,
                                                                          org.aspectj.lang.JoinPoint thisJoinPoint) {
        return (container.ctx_openOrCreateDatabase(name, mode, factory));
    }

    /**
     * Plugin advice for three-argument openOrCreateDatabase; when vetoed it returns null and the
     * caller receives no database.
     */
    private static final Object openOrCreateDatabase_aroundBody79$advice(ListActivity container, String name, int mode, SQLiteDatabase.CursorFactory factory,
                                                                         org.aspectj.lang.JoinPoint thisJoinPoint, Plugin aspect, AroundClosure closure, org.aspectj.lang.JoinPoint adviceJoinPoint) {
        Signature fSig = null;
        Method method = null;
        Object ret = null;
        CtxInvocationHandler handler = null;
        fSig = adviceJoinPoint.getSignature();
        method = aspect.getMethod(fSig);
        Object thiz = adviceJoinPoint.getThis();
        try {
            CtxPluginAnnotation anno = aspect.getAnnotation(fSig);
            if (anno == null) {
                ret = openOrCreateDatabase_aroundBody78(container, name, mode, factory, thisJoinPoint);
            } else {
                String pluginName = anno.plugin();
                aspect.setHandler(pluginName, thiz, anno);
                handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) thiz, pluginName);
                if (handler == null) {
                    ret = openOrCreateDatabase_aroundBody78(container, name, mode, factory, thisJoinPoint);
                } else {
                    handler.invoke(0, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
                    if ((Boolean) handler.invoke(1, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz))) {
                        ret = openOrCreateDatabase_aroundBody78(container, name, mode, factory, thisJoinPoint);
                    }
                    handler.invoke(2, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
                }
            }
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + fSig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        return ret;
    }

    /**
     * Plain body for four-argument openOrCreateDatabase.
     */
    private static final SQLiteDatabase openOrCreateDatabase_aroundBody80(ListActivity container, String name, int mode, SQLiteDatabase.CursorFactory factory,
                                                                          DatabaseErrorHandler errorHandler, org.aspectj.lang.JoinPoint thisJoinPoint) {
        return (container.ctx_openOrCreateDatabase(name, mode, factory, errorHandler));
    }

    /**
     * Plugin advice for four-argument openOrCreateDatabase, with the error handler included in the
     * handler's argument array.
     */
    private static final Object openOrCreateDatabase_aroundBody81$advice(ListActivity container, String name, int mode, SQLiteDatabase.CursorFactory factory,
                                                                         DatabaseErrorHandler errorHandler, org.aspectj.lang.JoinPoint thisJoinPoint, Plugin aspect, AroundClosure closure,
                                                                         org.aspectj.lang.JoinPoint adviceJoinPoint) {
        Signature fSig = null;
        Method method = null;
        Object ret = null;
        CtxInvocationHandler handler = null;
        fSig = adviceJoinPoint.getSignature();
        method = aspect.getMethod(fSig);
        Object thiz = adviceJoinPoint.getThis();
        try {
            CtxPluginAnnotation anno = aspect.getAnnotation(fSig);
            if (anno == null) {
                ret = openOrCreateDatabase_aroundBody80(container, name, mode, factory, errorHandler, thisJoinPoint);
            } else {
                String pluginName = anno.plugin();
                aspect.setHandler(pluginName, thiz, anno);
                handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) thiz, pluginName);
                if (handler == null) {
                    ret = openOrCreateDatabase_aroundBody80(container, name, mode, factory, errorHandler, thisJoinPoint);
                } else {
                    handler.invoke(0, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
                    if ((Boolean) handler.invoke(1, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz))) {
                        ret = openOrCreateDatabase_aroundBody80(container, name, mode, factory, errorHandler, thisJoinPoint);
                    }
                    handler.invoke(2, thiz, method, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) thiz));
                }
            }
        } catch (IncompatibleClassChangeError icce) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + fSig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        return ret;
    }

    /**
     * Launches through the private super_ctx_ helper, so the startActivity override is not entered
     * again.
     */
    private static final void startActivity_aroundBody64(ListActivity container, Intent intent, org.aspectj.lang.JoinPoint thisJoinPoint) {
        container.super_ctx_startActivity(intent);
    }

    /**
     * StartActivityAspect advice for startActivity(Intent). A non-null resolver result is always
     * tagged and launched; unlike the for-result and fragment advice, a null result calls neither
     * postProcess nor the base launch.
     */
    private static final Object startActivity_aroundBody65$advice(ListActivity container, Intent intent, org.aspectj.lang.JoinPoint thisJoinPoint,
                                                                  StartActivityAspect aspect, Intent intent1, AroundClosure closure, org.aspectj.lang.JoinPoint adviceJoinPoint) {
        // Holds the counter above zero for the whole advice, so the base launch below and anything
        // it triggers on this thread skip this advice.
        StartActivityAspect.ajc$cflowCounter$0.inc();
        try {
            android.content.Context context = null;
            StartActivityAspect.ajc$cflowCounter$0.inc();
            try {
                context = ((android.content.Context) adviceJoinPoint.getThis());
            } finally {
                StartActivityAspect.ajc$cflowCounter$0.dec();
            }
            android.content.Intent newIntent = null;
            StartActivityAspect.ajc$cflowCounter$0.inc();
            try {
                // Resolves the caller's intent with no fragment.
                newIntent = CtxApplicationChooser.intentResolver(context, null, intent1);
            } finally {
                StartActivityAspect.ajc$cflowCounter$0.dec();
            }
            // a null result means the launch is not allowed
            if (newIntent != null) {

                StartActivityAspect.ajc$cflowCounter$0.inc();
                StringBuilder sb = null;
                try {
                    sb = new StringBuilder("startActivity: ");
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                StartActivityAspect.ajc$cflowCounter$0.inc();
                String log = null;
                try {
                    log = newIntent.toString();
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                StartActivityAspect.ajc$cflowCounter$0.inc();
                try {
                    sb = sb.append(log);
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                StartActivityAspect.ajc$cflowCounter$0.inc();
                try {
                    log = sb.toString();
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                StartActivityAspect.ajc$cflowCounter$0.inc();
                try {
                    // Logs the fixed prefix followed by the rewritten intent's text at info level.
                    Log.i("MDX-Activity", log);
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }

                ComponentName cn;
                StartActivityAspect.ajc$cflowCounter$0.inc();
                try {
                    cn = newIntent.getComponent();
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                StartActivityAspect.ajc$cflowCounter$0.inc();
                try {
                    // Records the rewritten intent's component before launching.
                    Utils.setComponentNameStarted(cn);
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                StartActivityAspect.ajc$cflowCounter$0.inc();
                String p = null;
                try {
                    p = context.getPackageName();
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                StartActivityAspect.ajc$cflowCounter$0.inc();
                try {
                    // Tags the rewritten intent with the package name whether or not it carries
                    // extras, unlike the two-argument startActivityForResult path.
                    newIntent.putExtra(
                            "MDX-PackageName", p);
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                // Launches the rewritten intent, never the caller's original.
                startActivity_aroundBody64(container, newIntent, thisJoinPoint);
            }
        } finally {
            // Returns the counter to its entry value even if resolution or the launch throws.
            StartActivityAspect.ajc$cflowCounter$0.dec();
        }
        return null;
    }

    /**
     * Final four-argument fragment launch through the private super_ctx_ helper.
     */
    private static final void startActivityFromFragment_aroundBody68(ListActivity container, Fragment fragment, Intent intent, int requestCode, Bundle options,
                                                                     org.aspectj.lang.JoinPoint thisJoinPoint) {
        container.super_ctx_startActivityFromFragment(fragment, intent, requestCode, options);
    }

    /**
     * StartActivityAspect advice for the four-argument fragment launch; the resolver receives the
     * fragment, and options come from the body parameter since the advice has no copy of them.
     */
    private static final Object startActivityFromFragment_aroundBody69$advice(ListActivity container, Fragment fragment, Intent intent, int requestCode, Bundle options,
                                                                              org.aspectj.lang.JoinPoint thisJoinPoint,
                                                                              StartActivityAspect aspect, Fragment fragment1, Intent intent1, int requestCode1, AroundClosure closure, org.aspectj.lang.JoinPoint adviceJoinPoint) {
        StartActivityAspect.ajc$cflowCounter$0.inc();
        try {
            android.content.Context context = null;
            StartActivityAspect.ajc$cflowCounter$0.inc();
            try {
                context = ((android.content.Context) adviceJoinPoint.getThis());
            } finally {
                StartActivityAspect.ajc$cflowCounter$0.dec();
            }
            android.content.Intent newIntent = null;
            StartActivityAspect.ajc$cflowCounter$0.inc();
            try {
                // Passes the fragment to the resolver, unlike the activity-level launches, which
                // pass null.
                newIntent = CtxApplicationChooser.intentResolver(context, fragment1, intent1);
            } finally {
                StartActivityAspect.ajc$cflowCounter$0.dec();
            }
            if (newIntent != null) {
                StartActivityAspect.ajc$cflowCounter$0.inc();
                StringBuilder sb = null;
                try {
                    sb = new StringBuilder("startActivityFromFragment: ");
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                StartActivityAspect.ajc$cflowCounter$0.inc();
                String log = null;
                try {
                    // The log line uses the caller's intent text rather than the rewritten
                    // intent's.
                    log = intent1.toString();
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                StartActivityAspect.ajc$cflowCounter$0.inc();
                try {
                    sb = sb.append(log);
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                StartActivityAspect.ajc$cflowCounter$0.inc();
                try {
                    log = sb.toString();
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                StartActivityAspect.ajc$cflowCounter$0.inc();
                try {
                    Log.i("MDX-Activity", log);
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }

                ComponentName cn;
                StartActivityAspect.ajc$cflowCounter$0.inc();
                try {
                    cn = newIntent.getComponent();
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                StartActivityAspect.ajc$cflowCounter$0.inc();
                try {
                    Utils.setComponentNameStarted(cn);
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                StartActivityAspect.ajc$cflowCounter$0.inc();
                String p = null;
                try {
                    p = context.getPackageName();
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                StartActivityAspect.ajc$cflowCounter$0.inc();
                try {
                    // Tags the rewritten intent with the package name unconditionally.
                    newIntent.putExtra(
                            "MDX-PackageName", p);
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                // Launches with the advice's copies of fragment and request code, the rewritten
                // intent and the caller's options.
                startActivityFromFragment_aroundBody68(container, fragment1, newIntent, requestCode1, options, thisJoinPoint);
            } else {
                // Null result: a non-null caller intent is tagged with the package name regardless
                // of its extras, then handed to postProcess along with the fragment.
                if (intent1 != null) {
                    StartActivityAspect.ajc$cflowCounter$0.inc();
                    String p = null;
                    try {
                        p = context.getPackageName();
                    } finally {
                        StartActivityAspect.ajc$cflowCounter$0.dec();
                    }
                    StartActivityAspect.ajc$cflowCounter$0.inc();
                    try {
                        intent1.putExtra(
                                "MDX-PackageName", p);
                    } finally {
                        StartActivityAspect.ajc$cflowCounter$0.dec();
                    }
                }
                android.app.Activity a = (android.app.Activity) context;
                StartActivityAspect.ajc$cflowCounter$0.inc();
                try {
                    // postProcess receives the fragment here, where the activity-level for-result
                    // advice passes null.
                    aspect.postProcess(intent1, a, fragment1, requestCode1);
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
            }
        } finally {
            // Lowers the outer counter raised on entry.
            StartActivityAspect.ajc$cflowCounter$0.dec();
        }
        return null;
    }

    /**
     * Final three-argument fragment launch through the private super_ctx_ helper.
     */
    private static final void startActivityFromFragment_aroundBody66(ListActivity container, Fragment fragment, Intent intent, int requestCode, org.aspectj.lang.JoinPoint thisJoinPoint) {
        container.super_ctx_startActivityFromFragment(fragment, intent, requestCode);
    }

    /**
     * StartActivityAspect advice for the three-argument fragment launch; it mirrors the
     * four-argument advice except that no options are forwarded.
     */
    private static final Object startActivityFromFragment_aroundBody67$advice(ListActivity container, Fragment fragment, Intent intent, int requestCode,
                                                                              org.aspectj.lang.JoinPoint thisJoinPoint,
                                                                              StartActivityAspect aspect, Fragment fragment1, Intent intent1, int requestCode1, AroundClosure closure, org.aspectj.lang.JoinPoint adviceJoinPoint) {
        StartActivityAspect.ajc$cflowCounter$0.inc();
        try {
            android.content.Context context = null;
            StartActivityAspect.ajc$cflowCounter$0.inc();
            try {
                context = ((android.content.Context) adviceJoinPoint.getThis());
            } finally {
                StartActivityAspect.ajc$cflowCounter$0.dec();
            }
            android.content.Intent newIntent = null;
            StartActivityAspect.ajc$cflowCounter$0.inc();
            try {
                // The resolver receives the fragment and the caller's intent.
                newIntent = CtxApplicationChooser.intentResolver(context, fragment1, intent1);
            } finally {
                StartActivityAspect.ajc$cflowCounter$0.dec();
            }
            if (newIntent != null) {
                StartActivityAspect.ajc$cflowCounter$0.inc();
                StringBuilder sb = null;
                try {
                    sb = new StringBuilder("startActivityFromFragment: ");
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                StartActivityAspect.ajc$cflowCounter$0.inc();
                String log = null;
                try {
                    // Logs the caller's intent text, as the four-argument fragment advice does.
                    log = intent1.toString();
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                StartActivityAspect.ajc$cflowCounter$0.inc();
                try {
                    sb = sb.append(log);
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                StartActivityAspect.ajc$cflowCounter$0.inc();
                try {
                    log = sb.toString();
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                StartActivityAspect.ajc$cflowCounter$0.inc();
                try {
                    Log.i("MDX-Activity", log);
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }

                ComponentName cn;
                StartActivityAspect.ajc$cflowCounter$0.inc();
                try {
                    cn = newIntent.getComponent();
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                StartActivityAspect.ajc$cflowCounter$0.inc();
                try {
                    Utils.setComponentNameStarted(cn);
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                StartActivityAspect.ajc$cflowCounter$0.inc();
                String p = null;
                try {
                    p = context.getPackageName();
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                StartActivityAspect.ajc$cflowCounter$0.inc();
                try {
                    // Tags the rewritten intent with the package name unconditionally before
                    // launch.
                    newIntent.putExtra(
                            "MDX-PackageName", p);
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
                // Launches the rewritten intent from the fragment with the caller's request code.
                startActivityFromFragment_aroundBody66(container, fragment1, newIntent, requestCode1, thisJoinPoint);
            } else {
                // When resolution yields nothing, a non-null caller intent is tagged and then
                // passed to postProcess with the fragment instead of being launched.
                if (intent1 != null) {
                    StartActivityAspect.ajc$cflowCounter$0.inc();
                    String p = null;
                    try {
                        p = context.getPackageName();
                    } finally {
                        StartActivityAspect.ajc$cflowCounter$0.dec();
                    }
                    StartActivityAspect.ajc$cflowCounter$0.inc();
                    try {
                        intent1.putExtra(
                                "MDX-PackageName", p);
                    } finally {
                        StartActivityAspect.ajc$cflowCounter$0.dec();
                    }
                }
                android.app.Activity a = (android.app.Activity) context;
                StartActivityAspect.ajc$cflowCounter$0.inc();
                try {
                    // Same postProcess call as the four-argument form, with this activity cast
                    // from the context.
                    aspect.postProcess(intent1, a, fragment1, requestCode1);
                } finally {
                    StartActivityAspect.ajc$cflowCounter$0.dec();
                }
            }
        } finally {
            // Restores the counter so a later fragment launch on this thread is resolved again.
            StartActivityAspect.ajc$cflowCounter$0.dec();
        }
        return null;
    }

}
