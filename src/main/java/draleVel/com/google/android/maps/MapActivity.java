/*
 * Wraps the maps activity so that most Activity and Context entry points are overridden and routed
 * to a same-named ctx_ method, which calls the parent class. A set of lifecycle, key, menu,
 * database, finish and activity-start callbacks instead build an AspectJ join point and pass it to
 * around advice. The advice looks up a CtxInvocationHandler for the method's plugin annotation and
 * runs it in three numbered phases: 0 before, 1 deciding whether the original body runs, and 2
 * after. When there is no annotation or no handler, the body simply runs. The join-point parts are
 * built once in the first static block, and later static fields copy them, so declaration order
 * matters. onCreate also runs PolicyManager setup first, getSystemService can swap in cached
 * clipboard proxies, and getApplicationContext prefers the object ProxyFix supplies.
 */
package draleVel.com.google.android.maps;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.LoaderManager;
import android.app.PendingIntent;
import android.app.SharedElementCallback;
import android.app.TaskStackBuilder;
import android.app.VoiceInteractor;
import android.app.assist.AssistContent;
import android.content.BroadcastReceiver;
import android.content.ComponentCallbacks;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PersistableBundle;
import android.os.UserHandle;
import android.transition.Scene;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ActionMode;
import android.view.ContextMenu;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Toolbar;

import citrix.CtxPluginAnnotation;
import citrix.InterceptMethod;

import com.pelvaro.APIContainment.aspects.ActivityAspect;
import com.pelvaro.APIContainment.aspects.ClipboardAspect;
import com.pelvaro.APIContainment.aspects.Plugin;
import com.pelvaro.APIContainment.aspects.ProxyFix;
import com.pelvaro.APIContainment.clipboard.AndroidClipboardProxy;
import com.pelvaro.APIContainment.clipboard.SamsungClipboardProxy;
import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import com.pelvaro.APIContainment.helper.DexMakerObject;
import com.pelvaro.APIContainment.helper.ObjectContext;
import com.pelvaro.APIContainment.policies.PolicyManager;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.PrintWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Map activity whose lifecycle and key callbacks are routed through the plugin invocation handlers.
 */
/*
 * Forwarding wrappers that call the superclass implementations of Activity-style
 * lifecycle, menu, key, window, context and broadcast methods, plus overrides that
 * route the object-context calls to the wrappers.
 * Members used here that are declared in other parts of the class:
 *   public String[] ctx_databaseList()
 *   public boolean ctx_deleteDatabase(String name)
 *   public boolean ctx_deleteFile(String name)
 *   public boolean ctx_dispatchGenericMotionEvent(MotionEvent event)
 *   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
 */
/*
 * Managed MapActivity: forwards Activity callbacks and window operations to the ctx_ members,
 * and wraps selected lifecycle, key, database and activity-start calls with aspect advice.
 */
@CtxPluginAnnotation(plugin="com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class MapActivity extends com.google.android.maps.MapActivity implements ObjectContext {

    // Static join-point parts of the advised methods, filled in by initJoinPoints().
    private static JoinPoint.StaticPart onCreateJoinPoint;
    /**
     * These join-point fields are not final. They stay null until initJoinPoints runs from the
     * first static block, and the static final copies further down read them only after that.
     */
    private static JoinPoint.StaticPart onNewIntentJoinPoint;
    private static JoinPoint.StaticPart onStartJoinPoint;
    private static JoinPoint.StaticPart onRestartJoinPoint;
    private static JoinPoint.StaticPart onPostResumeJoinPoint;
    private static JoinPoint.StaticPart onSaveInstanceStateJoinPoint;
    private static JoinPoint.StaticPart onSaveInstanceStatePersistentJoinPoint;
    private static JoinPoint.StaticPart onStopJoinPoint;
    private static JoinPoint.StaticPart onAttachFragmentJoinPoint;
    private static JoinPoint.StaticPart onKeyDownJoinPoint;
    private static JoinPoint.StaticPart onKeyLongPressJoinPoint;
    private static JoinPoint.StaticPart onKeyUpJoinPoint;
    private static JoinPoint.StaticPart onResumeJoinPoint;
    private static JoinPoint.StaticPart onBackPressedJoinPoint;
    private static JoinPoint.StaticPart onUserInteractionJoinPoint;
    private static JoinPoint.StaticPart onContentChangedJoinPoint;
    private static JoinPoint.StaticPart onCreatePanelViewJoinPoint;
    private static JoinPoint.StaticPart onCreatePanelMenuJoinPoint;
    private static JoinPoint.StaticPart onCreateOptionsMenuJoinPoint;
    private static JoinPoint.StaticPart getMenuInflaterJoinPoint;
    private static JoinPoint.StaticPart startActivityForResultJoinPoint;
    private static JoinPoint.StaticPart startActivityForResultWithOptionsJoinPoint;
    private static JoinPoint.StaticPart finishJoinPoint;
    private static JoinPoint.StaticPart onPauseJoinPoint;
    private static JoinPoint.StaticPart onActivityResultJoinPoint;
    private static JoinPoint.StaticPart getSystemServiceJoinPoint;
    private static JoinPoint.StaticPart openOrCreateDatabaseJoinPoint;
    private static JoinPoint.StaticPart openOrCreateDatabaseWithErrorHandlerJoinPoint;
    private static JoinPoint.StaticPart onDestroyJoinPoint;
    private static JoinPoint.StaticPart onCreatePersistentJoinPoint;
    private static JoinPoint.StaticPart onRestoreInstanceStateJoinPoint;
    private static JoinPoint.StaticPart onRestoreInstanceStatePersistentJoinPoint;
    private static JoinPoint.StaticPart onPostCreateJoinPoint;
    private static JoinPoint.StaticPart onPostCreatePersistentJoinPoint;
    /**
     * Lock object held for the ObjectContext contract. In this class it is read and replaced only
     * through the ctxLock get and set accessors, and the constructor passes this to
     * Plugin.initCtxLock.
     */
    public Object ctxLock;
    //---------------------------------------------------------------------------
    //---------------------- AspectJ fields and methods (start) -----------------
    public CtxInvocationHandler handler;
    /**
     * Like handler and ctxLock, this field is used in this class only through its ObjectContext
     * accessors. setHandler(String, CtxInvocationHandler) further down is a different member that
     * delegates to Plugin and does not assign this field here.
     */
    public Object obj;

    static {
        // Static initializers run in textual order, so this call fills every join-point part
        // before jpOnCreate and the other static final copies are initialized. If it ran later,
        // those copies would capture null.
        initJoinPoints();
    }

    /**
     * Builds a join point whose only argument is the service name, then chooses between the
     * clipboard advice and the plain body. Both paths end in ctx_getSystemService, which asks the
     * parent class for the service.
     */
    @Override
    public Object getSystemService(String name)
    {
        // The activity is passed as both the executing object and the target, and name becomes
        // getArgs()[0] of the join point.
        JoinPoint point = Factory.makeJP(getSystemServiceJoinPoint, this, this, name);
        // The clipboard advice runs only while ClipboardAspect.cflowCounter reports not valid.
        // While it reports valid, the call goes straight to getSystemServiceBody and the caller
        // gets the parent's service with no proxy substitution.
        return !ClipboardAspect.cflowCounter.isValid()
                ? getSystemServiceAdvice(this, name, point, ClipboardAspect.aspectOf(), name, null, point)
                : getSystemServiceBody(this, name, point);
    }

    /**
     * The platform constructs the activity before calling onCreate, so these three Plugin calls on
     * this object happen before any advised lifecycle method can look up a handler, object or lock
     * for it.
     */
    public MapActivity ( ){
        Plugin.initHandler(this);
        Plugin.initObj(this);
        Plugin.initCtxLock(this);
    }

    private static void initJoinPoints() {
        // The factory records "<Unknown>" as the source file name and MapActivity.class as the
        // lexical type of every part made below.
        Factory factory = new Factory("<Unknown>", MapActivity.class);
        onCreateJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "draleVel.com.google.android.maps.MapActivity",
                "android.os.Bundle", "arg0", "", "void"), 0);
        // Parameter names are recorded as arg0, arg1 and so on, not the names used in the
        // overrides.
        onNewIntentJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onNewIntent", "draleVel.com.google.android.maps.MapActivity",
                "android.content.Intent", "arg0", "", "void"), 0);
        onStartJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onStart", "draleVel.com.google.android.maps.MapActivity", "", "", "",
                "void"), 0);
        // A method with no parameters gets empty strings for both the type list and the name list.
        onRestartJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onRestart", "draleVel.com.google.android.maps.MapActivity", "", "", "",
                "void"), 0);
        onPostResumeJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onPostResume", "draleVel.com.google.android.maps.MapActivity", "", "",
                "", "void"), 0);
        onSaveInstanceStateJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onSaveInstanceState", "draleVel.com.google.android.maps.MapActivity",
                "android.os.Bundle", "arg0", "", "void"), 0);
        // This part shares its name with the one above. Only the type list
        // "Bundle:PersistableBundle" and the names "arg0:arg1" tell the two onSaveInstanceState
        // overloads apart.
        onSaveInstanceStatePersistentJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onSaveInstanceState", "draleVel.com.google.android.maps.MapActivity",
                "android.os.Bundle:android.os.PersistableBundle", "arg0:arg1", "", "void"), 0);
        onStopJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onStop", "draleVel.com.google.android.maps.MapActivity", "", "", "",
                "void"), 0);
        onAttachFragmentJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onAttachFragment", "draleVel.com.google.android.maps.MapActivity",
                "android.app.Fragment", "arg0", "", "void"), 0);
        // Primitive parameters are written by their keyword, as "int" here. The return type is
        // "boolean" for the three key callbacks.
        onKeyDownJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onKeyDown", "draleVel.com.google.android.maps.MapActivity",
                "int:android.view.KeyEvent", "arg0:arg1", "", "boolean"), 0);
        onKeyLongPressJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onKeyLongPress", "draleVel.com.google.android.maps.MapActivity",
                "int:android.view.KeyEvent", "arg0:arg1", "", "boolean"), 0);
        onKeyUpJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onKeyUp", "draleVel.com.google.android.maps.MapActivity",
                "int:android.view.KeyEvent", "arg0:arg1", "", "boolean"), 0);
        onResumeJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onResume", "draleVel.com.google.android.maps.MapActivity", "", "", "",
                "void"), 0);
        onBackPressedJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onBackPressed", "draleVel.com.google.android.maps.MapActivity", "", "",
                "", "void"), 0);
        onUserInteractionJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onUserInteraction", "draleVel.com.google.android.maps.MapActivity", "",
                "", "", "void"), 0);
        onContentChangedJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onContentChanged", "draleVel.com.google.android.maps.MapActivity", "",
                "", "", "void"), 0);
        // onCreatePanelView is the one advised method here whose return type is a View; its advice
        // passes the body's View back unboxed.
        onCreatePanelViewJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreatePanelView", "draleVel.com.google.android.maps.MapActivity",
                "int", "arg0", "", "android.view.View"), 0);
        onCreatePanelMenuJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreatePanelMenu", "draleVel.com.google.android.maps.MapActivity",
                "int:android.view.Menu", "arg0:arg1", "", "boolean"), 0);
        onCreateOptionsMenuJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateOptionsMenu", "draleVel.com.google.android.maps.MapActivity",
                "android.view.Menu", "arg0", "", "boolean"), 0);
        getMenuInflaterJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getMenuInflater", "draleVel.com.google.android.maps.MapActivity", "", "",
                "", "android.view.MenuInflater"), 0);
        startActivityForResultJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "startActivityForResult", "draleVel.com.google.android.maps.MapActivity",
                "android.content.Intent:int", "arg0:arg1", "", "void"), 0);
        // Second startActivityForResult part, the three-argument overload with an options Bundle.
        // It is kept separate so that overload gets its own signature.
        startActivityForResultWithOptionsJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "startActivityForResult", "draleVel.com.google.android.maps.MapActivity",
                "android.content.Intent:int:android.os.Bundle", "arg0:arg1:arg2", "", "void"), 0);
        finishJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "finish", "draleVel.com.google.android.maps.MapActivity", "", "", "",
                "void"), 0);
        onPauseJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onPause", "draleVel.com.google.android.maps.MapActivity", "", "", "",
                "void"), 0);
        onActivityResultJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onActivityResult", "draleVel.com.google.android.maps.MapActivity",
                "int:int:android.content.Intent", "arg0:arg1:arg2", "", "void"), 0);
        // The only join point built for the clipboard advice rather than for the Plugin advice.
        // Its single parameter is the service name string.
        getSystemServiceJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getSystemService", "draleVel.com.google.android.maps.MapActivity",
                "java.lang.String", "arg0", "", "java.lang.Object"), 0);
        // The nested cursor factory type is written in binary form with "$", which is how a
        // signature string names a nested class.
        openOrCreateDatabaseJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "openOrCreateDatabase", "draleVel.com.google.android.maps.MapActivity",
                "java.lang.String:int:android.database.sqlite.SQLiteDatabase$CursorFactory", "arg0:arg1:arg2", "",
                "android.database.sqlite.SQLiteDatabase"), 0);
        // Four-parameter overload adding a DatabaseErrorHandler. Its type and name lists each have
        // four colon-separated entries to match.
        openOrCreateDatabaseWithErrorHandlerJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "openOrCreateDatabase", "draleVel.com.google.android.maps.MapActivity",
                "java.lang.String:int:android.database.sqlite.SQLiteDatabase$CursorFactory:android.database.DatabaseErrorHandler",
                "arg0:arg1:arg2:arg3", "", "android.database.sqlite.SQLiteDatabase"), 0);
        onDestroyJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onDestroy", "draleVel.com.google.android.maps.MapActivity", "", "", "",
                "void"), 0);
        // Persistent-state onCreate. Its join point feeds onCreate_aroundBody15$advice through the
        // jpOnCreateWithPersistentState copy.
        onCreatePersistentJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "draleVel.com.google.android.maps.MapActivity",
                "android.os.Bundle:android.os.PersistableBundle", "arg0:arg1", "", "void"), 0);
        onRestoreInstanceStateJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onRestoreInstanceState", "draleVel.com.google.android.maps.MapActivity",
                "android.os.Bundle", "arg0", "", "void"), 0);
        onRestoreInstanceStatePersistentJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onRestoreInstanceState", "draleVel.com.google.android.maps.MapActivity",
                "android.os.Bundle:android.os.PersistableBundle", "arg0:arg1", "", "void"), 0);
        onPostCreateJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onPostCreate", "draleVel.com.google.android.maps.MapActivity",
                "android.os.Bundle", "arg0", "", "void"), 0);
        // Last part built. The second static block at the end of the class copies this one and the
        // others into final fields.
        onPostCreatePersistentJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onPostCreate", "draleVel.com.google.android.maps.MapActivity",
                "android.os.Bundle:android.os.PersistableBundle", "arg0:arg1", "", "void"), 0);
    }

    /**
     * Body of finish for the advice: calls ctx_finish, which goes to the parent's finish directly,
     * so it never re-enters the advised override. The joinPoint argument is not read.
     */
    private static final void finishBody(final MapActivity activity, final JoinPoint joinPoint){
        activity.ctx_finish();
    }


    /**
     * Around advice for finish. It resolves the reflective Method and the annotation from the join
     * point's signature, and the receiver from getThis(). Without an annotation, or when no
     * handler is found for the annotation's plugin name, the activity just finishes. Otherwise
     * phase 0 runs, phase 1's boolean decides whether the activity really finishes, and phase 2
     * runs in either case. It returns null because finish is void; the closure argument is never
     * read.
     */
    private static final Object finishAdvice(final MapActivity activity, final JoinPoint joinPoint,final Plugin plugin, final AroundClosure closure, final JoinPoint adviceJoinPoint) {
        final Signature signature = adviceJoinPoint.getSignature();
        // The Method is looked up before the annotation check, so it is resolved even on the plain
        // paths that never pass it to a handler.
        final Method method = plugin.getMethod(signature);
        final Object obj=adviceJoinPoint.getThis();
        final CtxInvocationHandler ctxHandler;
        try {
            final CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            // No annotation for this signature means no plugin applies. The body runs at once and
            // none of the handler phases are invoked.
            if (annotation == null) {
                finishBody(activity, joinPoint);
                return null;
            }
            final String ctxPlugin = annotation.plugin();
            // The handler is registered under the annotation's plugin name for this receiver
            // first. The next line then reads a handler back from Plugin under that same name.
            plugin.setHandler(ctxPlugin, obj, annotation);
            ctxHandler = Plugin.getHandler((ObjectContext)obj,ctxPlugin);
        }
        catch (final IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        // A registered annotation can still yield no handler. In that case finish proceeds exactly
        // as if there were no plugin.
        if (ctxHandler == null) {
            finishBody(activity, joinPoint);
            return null;
        }
        // Every phase gets the same receiver, Method, join-point argument array (empty for finish)
        // and the context Plugin keeps for this object. Phase 0's return value is ignored.
        ctxHandler.invoke(0, obj, method,  adviceJoinPoint.getArgs(), Plugin.getContext((ObjectContext)obj));
        final boolean returnval;
        // The phase-1 result is cast and unboxed to boolean. true lets the activity finish; false
        // vetoes finish while phase 2 below still runs.
        returnval=(boolean) ctxHandler.invoke(1, obj, method, adviceJoinPoint.getArgs(),Plugin.getContext((ObjectContext)obj));
        if(returnval)
            finishBody(activity, joinPoint);
        ctxHandler.invoke(2, obj, method, adviceJoinPoint.getArgs(), Plugin.getContext((ObjectContext)obj));
        return null;
    }

    /**
     * Reaches the parent's getApplicationContext through super$getApplicationContext. Calling this
     * class's override instead would go back into the advice and recurse.
     */
    private static final Context getApplicationContextBody(final MapActivity activity) {
        return activity.super$getApplicationContext();
    }
    
    /**
     * ProxyFix's accessor may supply a replacement application object. Any non-null value is
     * returned as is; otherwise the parent's application context is returned. The closure argument
     * is unused, and the only caller passes null for it.
     */
    private static final Object getApplicationContextAdvice(final MapActivity activity, final ProxyFix fix, final AroundClosure closure) {
        final Object inMeth = ProxyFix.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_ProxyFix$com_pelvaro_APIContainment_aspects_ProxyFix$getRealApplication(fix);
        if (inMeth != null) {
            return inMeth;
        }
        return getApplicationContextBody(activity);
    }

    /**
     * Body for getMenuInflater: returns the parent's inflater through ctx_getMenuInflater. The
     * joinPoint argument is not read.
     */
    private static final MenuInflater getMenuInflaterBody(final MapActivity activity, final JoinPoint joinPoint){
        return activity.ctx_getMenuInflater();
    }


    /**
     * Same three-phase rule as finishAdvice, but with a value. The plain paths return the body's
     * inflater directly. Under a handler, ret stays null unless phase 1 returns true, so a vetoed
     * call makes getMenuInflater return null after phase 2 has run.
     */
    private static final Object getMenuInflaterAdvice(final MapActivity activity, final JoinPoint joinPoint,final Plugin plugin, final AroundClosure closure, final JoinPoint adviceJoinPoint) {
        final Signature signature = adviceJoinPoint.getSignature();
        final Method method = plugin.getMethod(signature);
        final Object obj=adviceJoinPoint.getThis();
        final CtxInvocationHandler ctxHandler;
        try {
            final CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                return getMenuInflaterBody(activity, joinPoint);
            }
            final String ctxPlugin = annotation.plugin();
            plugin.setHandler(ctxPlugin, obj, annotation);
            ctxHandler = Plugin.getHandler((ObjectContext)obj,ctxPlugin);
        }
        catch (final IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (ctxHandler == null) {
            return getMenuInflaterBody(activity, joinPoint);
        }
        // Phase 0 runs before the veto decision and its result is discarded.
        ctxHandler.invoke(0, obj, method,  adviceJoinPoint.getArgs(), Plugin.getContext((ObjectContext)obj));
        final boolean returnval=(boolean) ctxHandler.invoke(1, obj, method, adviceJoinPoint.getArgs(),Plugin.getContext((ObjectContext)obj));
        Object ret = null;
        if(returnval)
            ret = getMenuInflaterBody(activity, joinPoint);
        // Phase 2 runs after the body when it ran, or right after the veto when it did not, and
        // before ret is returned.
        ctxHandler.invoke(2, obj, method, adviceJoinPoint.getArgs(), Plugin.getContext((ObjectContext)obj));
        return ret;
    }

    /**
     * Plain path of getSystemService: the parent's service for the given name, with no clipboard
     * handling.
     */
    private static final Object getSystemServiceBody(final MapActivity activity, final String name, final JoinPoint joinPoint){
      return activity.ctx_getSystemService(name);
    }

    /**
     * Clipboard advice. It always fetches the real service first, then replaces it only for a
     * Context receiver asking for "clipboard" or "clipboardEx" in any letter case. A replacement
     * is built once per name string, stored in ClipboardAspect.serviceMap and returned on later
     * calls. Example: "window" returns the real service at the name check, while "CLIPBOARD"
     * builds an AndroidClipboardProxy and caches it under "CLIPBOARD". The two JoinPoint
     * parameters and the aspect argument are carried along, but only adviceJoinPoint is read.
     */
    private static final Object getSystemServiceAdvice(final MapActivity activity, final String name, final JoinPoint joinPoint, final ClipboardAspect aspect,final String serviceName, final AroundClosure closure, final JoinPoint adviceJoinPoint) {
        Object o= null;
        // Logs every requested name at debug level, including names that are not clipboard
        // services.
        Log.d("getSystemService",serviceName);
        // The real service is fetched even for clipboard names, so each early return below hands
        // back exactly what the parent gave.
        o= getSystemServiceBody(activity, serviceName, joinPoint);

        // The comparison ignores case, so "Clipboard" passes as well. Any other name, such as
        // "window", leaves here with the parent's service.
        if(!serviceName.equalsIgnoreCase("clipboard") && !serviceName.equalsIgnoreCase("clipboardEx"))
            return o;

        // The receiver is taken from the advice join point. The caller passes this activity, so
        // the Context check below sees the activity itself.
        final Object get = adviceJoinPoint.getThis();

        // The application context of the receiver is needed below to build the proxy, so a
        // receiver that is not a Context gets the real service instead.
        if(!(get instanceof Context))
            return o;

        // There is nothing to wrap when the parent returned no service. null goes back to the
        // caller and nothing is cached.
        if (o == null){
            return o;
        }

        Object ret = null;

        // The cache key is serviceName exactly as passed. "clipboard" and "Clipboard" therefore
        // get separate entries, even though both build the same proxy type.
        if(null != (ret = ClipboardAspect.serviceMap.get(serviceName))){
            return ret;
        }

        DexMakerObject proxy;

        // Any case of "clipboard" gets AndroidClipboardProxy. The only other name that can reach
        // this point is some case of "clipboardEx", which gets the second proxy type.
        if(serviceName.equalsIgnoreCase("clipboard")) {
            proxy = new AndroidClipboardProxy();
        }
        else {
            proxy = new SamsungClipboardProxy();
        }
        Class<?> serviceClass = null;

        try {
            // Loads a Class for the real service object's runtime class by name. That class is
            // handed to the proxy's create method below.
            serviceClass = Class.forName(o.getClass().getName());
        } catch( ClassNotFoundException e ){
            e.printStackTrace();
        }
        // getDeclaredConstructors returns constructors in no particular order; the first one is
        // made accessible, and its parameter types are what create receives.
        Constructor[] ctrVecotr = serviceClass.getDeclaredConstructors();
        Constructor ctr = ctrVecotr[0];
        ctr.setAccessible(true);
        // The proxy gets the receiver's application context, not the activity, as its context.
        Context ctx = ((Context)get).getApplicationContext();
        ret = proxy.create(ctr.getParameterTypes(), ctx, serviceClass);
        // The result is stored even when it is null. A stored null reads back as a miss at the
        // cache check above, so creation is tried again on the next call.
        ClipboardAspect.serviceMap.put(serviceName, ret);

        // A built proxy replaces the real service. When create returned null, a warning is logged
        // and the parent's service is returned instead.
        if (ret != null)
            return ret;
        Log.w("getSystemService","ret proxy object for service "+serviceName+" is null.");
        return o;
    }

    /**
     * Body for onActivityResult: passes all three values unchanged to ctx_onActivityResult, which
     * calls the parent. The joinPoint argument is not read.
     */
    private static final void onActivityResultBody(final MapActivity activity, final int requestCode, final int resultCode, final Intent data, final JoinPoint joinPoint){
        activity.ctx_onActivityResult(requestCode, resultCode, data);
    }

    // Two JoinPoint parameters arrive: joinPoint is only handed on to the body, while adviceJoinPoint supplies
    // the signature, this and the arguments.
    private static final Object onAttachFragmentAdvice(MapActivity targetObj, Fragment fragment, final JoinPoint joinPoint, final Plugin plugin, final AroundClosure closure, JoinPoint adviceJoinPoint) {
        final Signature signature = adviceJoinPoint.getSignature();
        // The Method handed to every handler phase, resolved from the onAttachFragment signature.
        final Method ctx_onAttachFragment = plugin.getMethod(signature);
        final Object thizz = adviceJoinPoint.getThis();
        final CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if ( null == annotation ) {
                onAttachFragmentBody(targetObj, fragment, joinPoint);
                return null;
            }
            final String pluginName = annotation.plugin();
            plugin.setHandler(pluginName, thizz, annotation);
            // The handler is read through Plugin's static dispatch helper, with the receiver cast
            // to ObjectContext. The receiver here is always this activity, since the override
            // builds the join point with this.
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(((ObjectContext)thizz), pluginName);
        } catch ( IncompatibleClassChangeError e ) {
            Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        // Unlike finishAdvice, this uses an if/else and a single return at the end. The effect is
        // the same: no handler means the body runs once.
        if ( null == handler ) {
            onAttachFragmentBody(targetObj, fragment, joinPoint);
        } else {
            handler.invoke(0, thizz, ctx_onAttachFragment, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(((ObjectContext)thizz)));
            // A false phase-1 result means the parent's onAttachFragment never sees this fragment.
            // Phase 2 still runs.
            if ( (Boolean)handler.invoke(1, thizz, ctx_onAttachFragment, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(((ObjectContext)thizz)))) {
                onAttachFragmentBody(targetObj, fragment, joinPoint);
            }
            handler.invoke(2, thizz, ctx_onAttachFragment, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(((ObjectContext)thizz)));
        }
        return null;
        
    }

    // The joinPoint argument is not read here; the call goes straight to the target's
    // ctx_onAttachFragment with the unchanged Fragment.
    private static final void onAttachFragmentBody(MapActivity targetObj, Fragment fragment, JoinPoint joinPoint) {
        targetObj.ctx_onAttachFragment(fragment);
        
    }


    /**
     * Around advice for onActivityResult, following the same three-phase rule. The handler phases
     * receive the join point's argument array, which the override builds as {requestCode,
     * resultCode, data} with the two ints boxed. A false phase 1 keeps the result from reaching
     * the parent's onActivityResult.
     */
    private static final Object onActivityResultAdvice(MapActivity targetObj, int requestCode,int resultCode, Intent data, final JoinPoint joinPoint, final Plugin plugin, final AroundClosure closure, final JoinPoint adviceJoinPoint ) {
        
        final Signature signature = adviceJoinPoint.getSignature();
        // The reflective Method for onActivityResult, passed unchanged to all three handler
        // phases.
        final Method ctx_onActivityResult = plugin.getMethod(signature);
        final Object thizz = adviceJoinPoint.getThis();
        final CtxInvocationHandler handler;
        
        try {
        
        CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
         if ( null == annotation ) {
             // Plain path with no annotation: the body runs and the method returns before any
             // handler is registered or looked up.
             onActivityResultBody(targetObj, requestCode, resultCode, data, joinPoint);
             return null;
         }
         String pluginName = annotation.plugin();
    
         // make sure there is a context in the plugin
        plugin.setHandler(pluginName, thizz, annotation);
         handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(((ObjectContext)thizz), pluginName);
   }catch ( IncompatibleClassChangeError e ) {
       Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
       throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
   }
         if ( null == handler ) {
             // No handler for the plugin name: the result goes straight to the parent, and none of
             // the phases run.
             onActivityResultBody(targetObj, requestCode, resultCode, data, joinPoint);
             return null;
         }
    
        handler.invoke(0, thizz, ctx_onActivityResult, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(((ObjectContext)thizz)));
        // The cast to Boolean is unboxed by the if. Only true forwards the result to the parent.
        if ( (Boolean)handler.invoke(1, thizz, ctx_onActivityResult, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(((ObjectContext)thizz)))) {
            onActivityResultBody(targetObj, requestCode, resultCode, data, joinPoint);
        }
        // Phase 2 runs whether or not the body ran. The method then returns null because
        // onActivityResult is void.
        handler.invoke(2, thizz, ctx_onActivityResult, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(((ObjectContext)thizz)));
        return null;
   }

    // The joinPoint argument is not read; only the target's ctx_onBackPressed runs.
    private static final void onBackPressedBody(MapActivity targetObj, JoinPoint joinPoint) {
        targetObj.ctx_onBackPressed();
        
    }
    
    
    // Same three-phase rule with no arguments, so adviceJoinPoint.getArgs() gives the handler an empty
    // array.
    private static final Object onBackPressedAdvice(MapActivity targetObj, final JoinPoint joinPoint, final Plugin plugin, final AroundClosure closure, JoinPoint adviceJoinPoint) {
        
        final Signature signature = adviceJoinPoint.getSignature();
        // The Method describing onBackPressed, resolved before the annotation check.
        final Method ctx_onBackPressed = plugin.getMethod(signature);
        final Object thizz = adviceJoinPoint.getThis();
        final CtxInvocationHandler handler;
        
        try {
        
        CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
        if ( null == annotation ) {
            // No annotation: the back press goes straight to the parent, with no handler involved.
            onBackPressedBody(targetObj, joinPoint);
            return null;
        }
        final String pluginName = annotation.plugin();
    
        // make sure there is a context in the plugin
        plugin.setHandler(pluginName, thizz, annotation);
        handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(((ObjectContext)thizz), pluginName);
    }catch ( IncompatibleClassChangeError e ) {
        Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
        throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }
        if ( null == handler ) {
            // A registered annotation without a handler behaves like the no-annotation path.
            onBackPressedBody(targetObj, joinPoint);
        } else {
            handler.invoke(0, thizz, ctx_onBackPressed, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(((ObjectContext)thizz)));
            // When phase 1 returns false, the parent's onBackPressed never runs for this press, so
            // whatever the parent would do on back does not happen.
            if ( (Boolean)handler.invoke(1, thizz, ctx_onBackPressed, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(((ObjectContext)thizz)))) {
                onBackPressedBody(targetObj, joinPoint);
            }
            handler.invoke(2, thizz, ctx_onBackPressed, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(((ObjectContext)thizz)));
        }
    return null;
    
    }


    // The joinPoint argument is not read; only the target's ctx_onContentChanged runs.
    private static final void onContentChangedBody(MapActivity targetObj,  JoinPoint joinPoint) {
        targetObj.ctx_onContentChanged();
    
    }
    

    /**
     * Around advice for onContentChanged, following the same three-phase rule. The handler
     * receives an empty argument array. A false phase 1 keeps the parent's onContentChanged from
     * running for this content change.
     */
    private static final Object onContentChangedAdvice(MapActivity targetObj, final JoinPoint joinPoint, final Plugin plugin, final AroundClosure closure, final JoinPoint adviceJoinPoint) {
        
        final Signature signature = adviceJoinPoint.getSignature();
        final Method ctx_onContentChanged = plugin.getMethod(signature);
        final Object thizz = adviceJoinPoint.getThis();
        final CtxInvocationHandler handler;
        
        try {
        
        CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
        if ( null == annotation ) {
            // No annotation: the parent is told about the change directly.
            onContentChangedBody(targetObj, joinPoint);
            return null;
        }
        final String pluginName = annotation.plugin();
    
        // make sure there is a context in the plugin
        plugin.setHandler(pluginName, thizz, annotation);
        handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(((ObjectContext)thizz), pluginName);
    }catch ( IncompatibleClassChangeError e ) {
        Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
        throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }
        if ( null == handler ) {
            onContentChangedBody(targetObj, joinPoint);
        } else {
            handler.invoke(0, thizz, ctx_onContentChanged, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(((ObjectContext)thizz)));
            // Only a true phase-1 result lets the parent react to the content change.
            if ( (Boolean)handler.invoke(1, thizz, ctx_onContentChanged, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(((ObjectContext)thizz)))) {
                onContentChangedBody(targetObj, joinPoint);
            }
            handler.invoke(2, thizz, ctx_onContentChanged, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(((ObjectContext)thizz)));
        }
    return null;
    
    }

           
    /**
     * Around advice for onCreateOptionsMenu. The plain paths box the body's boolean with
     * Conversions.booleanObject. Under a handler, result stays null unless phase 1 returns true.
     * onCreateOptionsMenu turns that null into false through Conversions.booleanValue, so a vetoed
     * call reports that no options menu is shown.
     */
    private static final Object onCreateOptionsMenuAdvice(MapActivity targetObj, android.view.Menu menu, final JoinPoint joinPoint, final Plugin plugin, final AroundClosure closure, final JoinPoint adviceJoinPoint) {
        // Starts as null, which is the value returned when phase 1 vetoes the body.
        Object result = null;
        final Signature signature = adviceJoinPoint.getSignature();
        final Method ctx_onCreateOptionsMenu = plugin.getMethod(signature);
        final Object thizz = adviceJoinPoint.getThis();
        final CtxInvocationHandler handler;
        
        try {
      
        CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
        if ( null == annotation ) {
            // Early return with the body's result boxed; none of the handler phases run.
            return Conversions.booleanObject(onCreateOptionsMenuBody(targetObj, menu, joinPoint));
        }
        
        final String pluginName = annotation.plugin();
    
        // make sure there is a context in the plugin
        plugin.setHandler(pluginName, thizz, annotation);
        handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(((ObjectContext)thizz), pluginName);
    }catch ( IncompatibleClassChangeError e ) {
        Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
        throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }
        if ( null == handler ) {
            return Conversions.booleanObject(onCreateOptionsMenuBody(targetObj, menu, joinPoint));
        }
        
        handler.invoke(0, thizz, ctx_onCreateOptionsMenu, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(((ObjectContext)thizz)));
        if ( (Boolean)handler.invoke(1, thizz, ctx_onCreateOptionsMenu, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(((ObjectContext)thizz)))) {
            // Only here, after a true phase 1, does result receive the boxed body value.
            result = Conversions.booleanObject(onCreateOptionsMenuBody(targetObj, menu, joinPoint));
        }
        handler.invoke(2, thizz, ctx_onCreateOptionsMenu, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(((ObjectContext)thizz)));
   // Phase 2 has already run when result is returned. The caller receives Boolean.TRUE,
   // Boolean.FALSE or null.
   return result;
   }

    // The joinPoint argument is not read; the Menu goes unchanged to ctx_onCreateOptionsMenu.
    private static final boolean onCreateOptionsMenuBody(MapActivity targetObj, android.view.Menu menu, final JoinPoint joinPoint) {
        return targetObj.ctx_onCreateOptionsMenu(menu);
        
    }



    // This follows the same Boolean rules as onCreateOptionsMenuAdvice: boxed on the unwrapped
    // paths, null when phase 1 returns false. Both int and Menu arguments are passed through to
    // the body and reach the handler through adviceJoinPoint.getArgs().
    private static final Object onCreatePanelMenuAdvice(MapActivity targetObj, int featureId,android.view.Menu menu, final JoinPoint joinPoint, final Plugin plugin, final AroundClosure closure, final JoinPoint adviceJoinPoint) {
        
        // null stays the result when phase 1 vetoes the body.
        Object result = null;
        final Signature signature = adviceJoinPoint.getSignature();
        final Method ctx_onCreatePanelMenu = plugin.getMethod(signature);
        final Object thizz = adviceJoinPoint.getThis();
        final CtxInvocationHandler handler;
        
        try {
       
        CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
        if ( null == annotation ) {
            // No annotation: the body's boolean is boxed and returned before any handler work.
            return Conversions.booleanObject(onCreatePanelMenuBody(targetObj, featureId, menu, joinPoint));
        }
        final String pluginName = annotation.plugin();
    
        // make sure there is a context in the plugin
        plugin.setHandler(pluginName, thizz, annotation);
        handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(((ObjectContext)thizz), pluginName);
    } catch ( IncompatibleClassChangeError e ) {
        Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
        throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }
        if ( null == handler ) {
            return Conversions.booleanObject(onCreatePanelMenuBody(targetObj, featureId, menu, joinPoint));
        }
        
        handler.invoke(0, thizz, ctx_onCreatePanelMenu, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(((ObjectContext)thizz)));
        if ( (Boolean)handler.invoke(1, thizz, ctx_onCreatePanelMenu, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(((ObjectContext)thizz)))) {
            // The boxed body result is kept only when phase 1 allowed the body.
            result = Conversions.booleanObject(onCreatePanelMenuBody(targetObj, featureId, menu, joinPoint));
        }
        handler.invoke(2, thizz, ctx_onCreatePanelMenu, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(((ObjectContext)thizz)));
    return result;
    
    }

    // The joinPoint argument is not read; both arguments go unchanged to ctx_onCreatePanelMenu.
    private static final boolean onCreatePanelMenuBody(MapActivity targetObj, int featureId, android.view.Menu menu, final JoinPoint joinPoint) {
        return targetObj.ctx_onCreatePanelMenu(featureId, menu);
        
    }

    
    
    /**
     * Around advice for onCreatePanelView. The body's View, or its null, is returned as is with no
     * boxing. Under a handler, a vetoed call returns null, which the override casts back to a null
     * View after phase 2 has run.
     */
    private static final Object onCreatePanelViewAdvice(MapActivity targetObj, int featureId, final JoinPoint joinPoint, final Plugin plugin, final AroundClosure closure, final JoinPoint adviceJoinPoint) {
        
        // Starts as null; it is returned unchanged when phase 1 returns false.
        Object result = null;
        final Signature signature = adviceJoinPoint.getSignature();
        final Method ctx_onCreatePanelView = plugin.getMethod(signature);
        final Object thizz = adviceJoinPoint.getThis();
        final CtxInvocationHandler handler;
        
        try {
       
        CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
        if ( null == annotation ) {
            // No annotation: the parent's panel view, possibly null, goes straight back.
            return onCreatePanelViewBody(targetObj, featureId, joinPoint);
        }
        final String pluginName = annotation.plugin();
        
        // make sure there is a context in the plugin
        plugin.setHandler(pluginName, thizz, annotation);
        handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(((ObjectContext)thizz), pluginName);
    } catch ( IncompatibleClassChangeError e ) {
        Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
        throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }
        if ( null == handler ) {
            return onCreatePanelViewBody(targetObj, featureId, joinPoint);
        }
        
        handler.invoke(0, thizz, ctx_onCreatePanelView, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(((ObjectContext)thizz)));
        if ( (Boolean)handler.invoke(1, thizz, ctx_onCreatePanelView, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(((ObjectContext)thizz)))) {
            // The body's View is stored only after a true phase 1.
            result = onCreatePanelViewBody(targetObj, featureId, joinPoint);
        }
        handler.invoke(2, thizz, ctx_onCreatePanelView, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(((ObjectContext)thizz)));
    return result;
   }

    // The joinPoint argument is not read; whatever ctx_onCreatePanelView returns, null included, is
    // passed back.
    private static final View onCreatePanelViewBody(MapActivity targetObj, int featureId, final JoinPoint joinPoint) {
        return targetObj.ctx_onCreatePanelView(featureId);
        
    }

    
    
    /**
     * Plugin-level around advice for onCreate(Bundle), with the same three-phase rule. It runs
     * only after the outer onCreate advice has called PolicyManager. A false phase 1 skips
     * super.onCreate for this activity while phase 2 still runs.
     */
    private static final Object onCreateAdvice(MapActivity targetObj, Bundle savedInstanceState, final JoinPoint joinPoint, final Plugin plugin, final AroundClosure closure, final JoinPoint adviceJoinPoint) {
        
        final Signature signature = adviceJoinPoint.getSignature();
        final Method ctx_onCreate = plugin.getMethod(signature);
        final Object thizz = adviceJoinPoint.getThis();
        final CtxInvocationHandler handler;
        
        try {
        CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
        if ( null == annotation ) {
            // No annotation: the parent's onCreate runs with the saved state, and no handler is
            // registered.
            onCreateBody(targetObj, savedInstanceState, joinPoint);
            return null;
        }
        final String pluginName = annotation.plugin();
    
        // make sure there is a context in the plugin
        plugin.setHandler(pluginName, thizz, annotation);
        handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(((ObjectContext)thizz), pluginName);
    }catch ( IncompatibleClassChangeError e ) {
        Log.e("MDX-aspects","IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
        throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }
        if ( null == handler ) {
            onCreateBody(targetObj, savedInstanceState, joinPoint);
        } else {
            handler.invoke(0, thizz, ctx_onCreate, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(((ObjectContext)thizz)));
            // Only a true phase-1 result lets the parent's onCreate run.
            if ( (Boolean)handler.invoke(1, thizz, ctx_onCreate, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(((ObjectContext)thizz)))) {
                onCreateBody(targetObj, savedInstanceState, joinPoint);
            }
            handler.invoke(2, thizz, ctx_onCreate, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(((ObjectContext)thizz)));
        }
    return null;
    
    }

    // The joinPoint argument is not read; the Bundle, null or not, goes unchanged to ctx_onCreate.
    private static final void onCreateBody(MapActivity targetObj, Bundle savedInstanceState, final JoinPoint joinPoint) {
        targetObj.ctx_onCreate(savedInstanceState);
        
    }


  //---------------------------------------------------------------------------
  //------------------------ AspectJ fields and methods (end) -----------------
  //---------------------------------------------------------------------------

  //
  // WRAP google.android.maps.MapActivity onCreate
  //
  private static final void onCreate_aroundBody2(MapActivity activity, Bundle savedInstanceState, JoinPoint joinPoint)
  {
    // Bridges the outer onCreate advice to the Plugin advice, passing Plugin.aspectOf(), a null
    // closure and the same join point in both join-point positions.
    onCreateAdvice(activity, savedInstanceState, joinPoint, Plugin.aspectOf(), null, joinPoint);
  }

  /**
   * Outer advice of onCreate(Bundle). PolicyManager.initialize and then PolicyManager.onCreate run
   * with the activity, each inside its own inc/dec pair on ClipboardAspect's counter. Only after
   * both return does the Plugin layer run, and with it super.onCreate. An exception from either
   * PolicyManager call skips everything after it, while finally keeps the counter balanced.
   */
  private static final Object onCreate_aroundBody3$advice(MapActivity activity, Bundle savedInstanceState, JoinPoint joinPoint, ActivityAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint adviceJoinPoint)
  {
    // The join point was built with this as the executing object, so the cast always yields this
    // activity.
    Activity act = (Activity) adviceJoinPoint.getThis();
    // Raised just for the PolicyManager.initialize call and lowered in the finally below, so the
    // counter returns to its earlier value even if initialize throws.
    ClipboardAspect.ajc$cflowCounter$0.inc();
    try
    {
      // Runs before the activity's own onCreate, so it sees the activity before the parent class
      // has set anything up.
      PolicyManager.initialize(act);
    }
    finally
    {
      ClipboardAspect.ajc$cflowCounter$0.dec();
    }
    // A second, separate pair brackets PolicyManager.onCreate, so the counter is back at its
    // earlier value in between the two calls.
    ClipboardAspect.ajc$cflowCounter$0.inc();
    try
    {
      PolicyManager.onCreate(act);
    }
    finally
    {
      ClipboardAspect.ajc$cflowCounter$0.dec();
    }
    Log.d("ActivityAspect", "onCreate");
    // Hands on to the Plugin layer only after both policy calls have returned normally.
    onCreate_aroundBody2(activity, savedInstanceState, joinPoint);
    return null;
  }

  //
  // WRAP google.android.maps.MapActivity onCreate (with persistent state)
  //
  private static final void onCreate_aroundBody12(MapActivity activity, Bundle savedInstanceState, PersistableBundle persistentState, JoinPoint joinPoint)
  {
    // Body of the persistent onCreate: both bundles go unchanged to ctx_onCreate, which calls the
    // parent's two-argument onCreate.
    activity.ctx_onCreate(savedInstanceState, persistentState);
  }

  /**
   * Plugin-level advice for onCreate(Bundle, PersistableBundle). It follows the same three-phase
   * rule, and the handler phases see both bundles in the join point's argument array.
   */
  private static final Object onCreate_aroundBody13$advice(MapActivity activity, Bundle savedInstanceState, PersistableBundle persistentState, JoinPoint joinPoint, Plugin ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint adviceJoinPoint)
  {

    Signature sig = adviceJoinPoint.getSignature();
    // get the plugin method to call
    Method method = ajc$aspectInstance.getMethod(sig);
    Object rcvrObj = adviceJoinPoint.getThis();

    CtxInvocationHandler handler;
    try
    {
      CtxPluginAnnotation cap = ajc$aspectInstance.getAnnotation(sig);
      if (null == cap)
      {
        // continue processing
        onCreate_aroundBody12(activity, savedInstanceState, persistentState, joinPoint);
        return null;
      }
      String plugin = cap.plugin();

      ajc$aspectInstance.setHandler(plugin, rcvrObj, cap);

      // Handler lookup for this receiver under the annotation's plugin name, after setHandler
      // above has registered it.
      handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(
        (ObjectContext) rcvrObj, plugin
      );
    }
    catch (IncompatibleClassChangeError e)
    {
      // the plugin annotation could not be read
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }

    if (null == handler)
    {
      // continue processing
      onCreate_aroundBody12(activity, savedInstanceState, persistentState, joinPoint);
    }
    else
    {
      /* execute 'before' functionality */
      handler.invoke(0, rcvrObj, method, adviceJoinPoint.getArgs(),
        Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) rcvrObj));

      /* execute the 'invoke' functionality */
      boolean procInvoke = ((Boolean)handler.invoke(1, rcvrObj, method, adviceJoinPoint.getArgs(),
        Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) rcvrObj))).booleanValue();
      // true runs the parent's persistent onCreate; false skips it, and phase 2 still runs below.
      if (procInvoke)
      {
        // call original function
        onCreate_aroundBody12(activity, savedInstanceState, persistentState, joinPoint);
      }

      /* execute 'after' functionality */
      handler.invoke(2, rcvrObj, method, adviceJoinPoint.getArgs(),
        Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) rcvrObj));
    }
    return null;
  }

  /**
   * Bridge from the outer persistent onCreate advice to the Plugin advice, with a null closure and
   * the one join point passed twice.
   */
  private static final void onCreate_aroundBody14(MapActivity activity, Bundle savedInstanceState, PersistableBundle persistentState, JoinPoint joinPoint)
  {
    onCreate_aroundBody13$advice(activity, savedInstanceState, persistentState, joinPoint, Plugin.aspectOf(), null, joinPoint);
  }

  /**
   * Outer advice for the persistent onCreate. It runs the same two bracketed PolicyManager calls
   * as the single-bundle version before the Plugin layer and the parent's onCreate.
   */
  private static final Object onCreate_aroundBody15$advice(MapActivity activity, Bundle savedInstanceState, PersistableBundle persistentState, JoinPoint joinPoint, ActivityAspect ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint adviceJoinPoint)
  {
    Activity act = (Activity) adviceJoinPoint.getThis();
    ClipboardAspect.ajc$cflowCounter$0.inc();
    try
    {
      // Like the single-bundle path, initialize runs before the onCreate notification and before
      // the parent class is created.
      PolicyManager.initialize(act);
    }
    finally
    {
      ClipboardAspect.ajc$cflowCounter$0.dec();
    }
    ClipboardAspect.ajc$cflowCounter$0.inc();
    try
    {
      PolicyManager.onCreate(act);
    }
    finally
    {
      ClipboardAspect.ajc$cflowCounter$0.dec();
    }
    Log.d("ActivityAspect", "onCreate");
    // Reached only when both PolicyManager calls returned normally.
    onCreate_aroundBody14(activity, savedInstanceState, persistentState, joinPoint);
    return null;
  }

  //
  // WRAP google.android.maps.MapActivity onDestroy
  //
  private static final void onDestroy_aroundBody10(MapActivity activity, JoinPoint joinPoint)
  {
    // Body of onDestroy: reaches the parent's onDestroy through ctx_onDestroy.
    activity.ctx_onDestroy();
  }

  /**
   * Around advice for onDestroy, following the same three-phase rule. Skipping the body on a false
   * phase 1 also skips super.onDestroy for this activity.
   */
  private static final Object onDestroy_aroundBody11$advice(MapActivity activity, JoinPoint joinPoint, Plugin ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint adviceJoinPoint)
  {

    Signature sig = adviceJoinPoint.getSignature();
    // get the plugin method to call
    Method method = ajc$aspectInstance.getMethod(sig);
    Object rcvrObj = adviceJoinPoint.getThis();

    CtxInvocationHandler handler;
    try
    {
      CtxPluginAnnotation cap = ajc$aspectInstance.getAnnotation(sig);
      if (null == cap)
      {
        // continue processing
        onDestroy_aroundBody10(activity, joinPoint);
        return null;
      }
      String plugin = cap.plugin();

      ajc$aspectInstance.setHandler(plugin, rcvrObj, cap);

      handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(
        (ObjectContext) rcvrObj, plugin
      );
    }
    catch (IncompatibleClassChangeError e)
    {
      // the plugin annotation could not be read
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }

    if (null == handler)
    {
      // continue processing
      onDestroy_aroundBody10(activity, joinPoint);
    }
    else
    {
      /* execute 'before' functionality */
      handler.invoke(0, rcvrObj, method, adviceJoinPoint.getArgs(),
        Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) rcvrObj));

      /* execute the 'invoke' functionality */
      boolean procInvoke = ((Boolean)handler.invoke(1, rcvrObj, method, adviceJoinPoint.getArgs(),
        Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) rcvrObj))).booleanValue();
      // The parent's onDestroy runs only on a true phase-1 result.
      if (procInvoke)
      {
        // call original function
        onDestroy_aroundBody10(activity, joinPoint);
      }

      /* execute 'after' functionality */
      handler.invoke(2, rcvrObj, method, adviceJoinPoint.getArgs(),
        Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) rcvrObj));
    }
    return null;
  }

  //
  // WRAP google.android.maps.MapActivity onPause
  //
  private static final void onPause_aroundBody8(MapActivity activity, JoinPoint joinPoint)
  {
    // Body of onPause: the parent's onPause through ctx_onPause.
    activity.ctx_onPause();
  }

  /**
   * Around advice for onPause, following the same three-phase rule. A false phase 1 skips the
   * parent's onPause while phases 0 and 2 still run.
   */
  private static final Object onPause_aroundBody9$advice(MapActivity activity, JoinPoint joinPoint, Plugin ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint adviceJoinPoint)
  {

    Signature sig = adviceJoinPoint.getSignature();
    // get the plugin method to call
    Method method = ajc$aspectInstance.getMethod(sig);
    Object rcvrObj = adviceJoinPoint.getThis();

    CtxInvocationHandler handler;
    try
    {
      CtxPluginAnnotation cap = ajc$aspectInstance.getAnnotation(sig);
      if (null == cap)
      {
        // continue processing
        onPause_aroundBody8(activity, joinPoint);
        return null;
      }
      String plugin = cap.plugin();

      ajc$aspectInstance.setHandler(plugin, rcvrObj, cap);

      handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(
        (ObjectContext) rcvrObj, plugin
      );
    }
    catch (IncompatibleClassChangeError e)
    {
      // the plugin annotation could not be read
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }

    if (null == handler)
    {
      // continue processing
      onPause_aroundBody8(activity, joinPoint);
    }
    else
    {
      /* execute 'before' functionality */
      handler.invoke(0, rcvrObj, method, adviceJoinPoint.getArgs(),
        Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) rcvrObj));

      /* execute the 'invoke' functionality */
      boolean procInvoke = ((Boolean)handler.invoke(1, rcvrObj, method, adviceJoinPoint.getArgs(),
        Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) rcvrObj))).booleanValue();
      // true lets the parent pause; false leaves it out.
      if (procInvoke)
      {
        // call original function
        onPause_aroundBody8(activity, joinPoint);
      }

      /* execute 'after' functionality */
      handler.invoke(2, rcvrObj, method, adviceJoinPoint.getArgs(),
        Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) rcvrObj));
    }
    return null;
  }

  //
  // WRAP google.android.maps.MapActivity onNewIntent
  //
  private static final void onNewIntent_aroundBody4(MapActivity activity, Intent intent, JoinPoint joinPoint)
  {
    // Body of onNewIntent: the new Intent goes unchanged to the parent through ctx_onNewIntent.
    activity.ctx_onNewIntent(intent);
  }

  /**
   * Around advice for onNewIntent. The handler phases see the Intent as the single join-point
   * argument, and only a true phase 1 hands it to the parent.
   */
  private static final Object onNewIntent_aroundBody5$advice(MapActivity activity, Intent intent, JoinPoint joinPoint, Plugin ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint adviceJoinPoint)
  {

    Signature sig = adviceJoinPoint.getSignature();
    // get the plugin method to call
    Method method = ajc$aspectInstance.getMethod(sig);
    Object rcvrObj = adviceJoinPoint.getThis();

    CtxInvocationHandler handler;
    try
    {
      CtxPluginAnnotation cap = ajc$aspectInstance.getAnnotation(sig);
      if (null == cap)
      {
        // continue processing
        onNewIntent_aroundBody4(activity, intent, joinPoint);
        return null;
      }
      String plugin = cap.plugin();

      ajc$aspectInstance.setHandler(plugin, rcvrObj, cap);

      handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(
        (ObjectContext) rcvrObj, plugin
      );
    }
    catch (IncompatibleClassChangeError e)
    {
      // the plugin annotation could not be read
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }

    if (null == handler)
    {
      // continue processing
      onNewIntent_aroundBody4(activity, intent, joinPoint);
    }
    else
    {
      /* execute 'before' functionality */
      handler.invoke(0, rcvrObj, method, adviceJoinPoint.getArgs(),
        Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) rcvrObj));

      /* execute the 'invoke' functionality */
      boolean procInvoke = ((Boolean)handler.invoke(1, rcvrObj, method, adviceJoinPoint.getArgs(),
        Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) rcvrObj))).booleanValue();
      // When false, the parent never receives this Intent.
      if (procInvoke)
      {
        // call original function
        onNewIntent_aroundBody4(activity, intent, joinPoint);
      }

      /* execute 'after' functionality */
      handler.invoke(2, rcvrObj, method, adviceJoinPoint.getArgs(),
        Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) rcvrObj));
    }
    return null;
  }

  //
  // WRAP google.android.maps.MapActivity onKeyDown
  //
  private static final boolean onKeyDown_aroundBody38(MapActivity activity, int keyCode, KeyEvent event, JoinPoint joinPoint)
  {
    // Body of onKeyDown: returns the parent's boolean saying whether the key was handled.
    return activity.ctx_onKeyDown(keyCode, event);
  }

  /**
   * Around advice for onKeyDown. The plain paths box the body's boolean. Under a handler the value
   * is boxed only if phase 1 allows the body; otherwise null is returned, and onKeyDown turns it
   * into false through Conversions.booleanValue. So a vetoed key press is reported as not handled.
   */
  private static final Object onKeyDown_aroundBody39$advice(MapActivity activity, int keyCode, KeyEvent event, JoinPoint joinPoint, Plugin ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint adviceJoinPoint)
  {

    Signature sig = adviceJoinPoint.getSignature();
    // get the plugin method to call
    Method method = ajc$aspectInstance.getMethod(sig);
    Object rcvrObj = adviceJoinPoint.getThis();

    CtxInvocationHandler handler;
    try
    {
      CtxPluginAnnotation cap = ajc$aspectInstance.getAnnotation(sig);
      if (null == cap)
      {
        // continue processing
        return Conversions.booleanObject(onKeyDown_aroundBody38(activity, keyCode, event, joinPoint));
      }
      String plugin = cap.plugin();

      ajc$aspectInstance.setHandler(plugin, rcvrObj, cap);

      handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(
        (ObjectContext) rcvrObj, plugin
      );
    }
    catch (IncompatibleClassChangeError e)
    {
      // the plugin annotation could not be read
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }

    if (null == handler)
    {
      // continue processing
      return Conversions.booleanObject(onKeyDown_aroundBody38(activity, keyCode, event, joinPoint));
    }
    else
    {
      /* execute 'before' functionality */
      handler.invoke(0, rcvrObj, method, adviceJoinPoint.getArgs(),
        Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) rcvrObj));

      /* execute the 'invoke' functionality */
      boolean procInvoke = ((Boolean)handler.invoke(1, rcvrObj, method, adviceJoinPoint.getArgs(),
        Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) rcvrObj))).booleanValue();
      // Holds the boxed result, or null, across the phase-2 call so that phase 2 runs before the
      // value leaves.
      Object object;
      if (procInvoke)
      {
        // call original function
        object = Conversions.booleanObject(onKeyDown_aroundBody38(activity, keyCode, event, joinPoint));
      }
      else
      {
        // plugin overrode functionality, and wants to skip original function, don't call original function
        object = null;
      }

      /* execute 'after' functionality */
      handler.invoke(2, rcvrObj, method, adviceJoinPoint.getArgs(),
        Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) rcvrObj));
      return object;
    }
  }

  //
  // WRAP google.android.maps.MapActivity onKeyLongPress
  //
  private static final boolean onKeyLongPress_aroundBody40(MapActivity activity, int keyCode, KeyEvent event, JoinPoint joinPoint)
  {
    // Body of onKeyLongPress: the parent's handled flag through ctx_onKeyLongPress.
    return activity.ctx_onKeyLongPress(keyCode, event);
  }

  /**
   * Around advice for onKeyLongPress, with the same return rule as onKeyDown. A vetoed long press
   * comes back as null and reaches the caller as false.
   */
  private static final Object onKeyLongPress_aroundBody41$advice(MapActivity activity, int keyCode, KeyEvent event, JoinPoint joinPoint, Plugin ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint adviceJoinPoint)
  {

    Signature sig = adviceJoinPoint.getSignature();
    // get the plugin method to call
    Method method = ajc$aspectInstance.getMethod(sig);
    Object rcvrObj = adviceJoinPoint.getThis();

    CtxInvocationHandler handler;
    try
    {
      CtxPluginAnnotation cap = ajc$aspectInstance.getAnnotation(sig);
      if (null == cap)
      {
        // continue processing
        return Conversions.booleanObject(onKeyLongPress_aroundBody40(activity, keyCode, event, joinPoint));
      }
      String plugin = cap.plugin();

      ajc$aspectInstance.setHandler(plugin, rcvrObj, cap);

      handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(
        (ObjectContext) rcvrObj, plugin
      );
    }
    catch (IncompatibleClassChangeError e)
    {
      // the plugin annotation could not be read
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }

    if (null == handler)
    {
      // continue processing
      return Conversions.booleanObject(onKeyLongPress_aroundBody40(activity, keyCode, event, joinPoint));
    }
    else
    {
      /* execute 'before' functionality */
      handler.invoke(0, rcvrObj, method, adviceJoinPoint.getArgs(),
        Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) rcvrObj));

      /* execute the 'invoke' functionality */
      boolean procInvoke = ((Boolean)handler.invoke(1, rcvrObj, method, adviceJoinPoint.getArgs(),
        Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) rcvrObj))).booleanValue();
      // Filled either with the boxed parent result or with null before phase 2 runs.
      Object object;
      if (procInvoke)
      {
        // call original function
        object = Conversions.booleanObject(onKeyLongPress_aroundBody40(activity, keyCode, event, joinPoint));
      }
      else
      {
        // plugin overrode functionality, and wants to skip original function, don't call original function
        object = null;
      }

      /* execute 'after' functionality */
      handler.invoke(2, rcvrObj, method, adviceJoinPoint.getArgs(),
        Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) rcvrObj));
      return object;
    }
  }

  //
  // WRAP google.android.maps.MapActivity onKeyUp
  //
  private static final boolean onKeyUp_aroundBody42(MapActivity activity, int keyCode, KeyEvent event, JoinPoint joinPoint)
  {
    // Body of onKeyUp: the parent's handled flag through ctx_onKeyUp.
    return activity.ctx_onKeyUp(keyCode, event);
  }

  /**
   * Around advice for onKeyUp, with the same return rule as onKeyDown. The key code reaches the
   * handler boxed, because the override puts Conversions.intObject(keyCode) into the join point.
   */
  private static final Object onKeyUp_aroundBody43$advice(MapActivity activity, int keyCode, KeyEvent event, JoinPoint joinPoint, Plugin ajc$aspectInstance, AroundClosure ajc$aroundClosure, JoinPoint adviceJoinPoint)
  {

    Signature sig = adviceJoinPoint.getSignature();
    // get the plugin method to call
    Method method = ajc$aspectInstance.getMethod(sig);
    Object rcvrObj = adviceJoinPoint.getThis();

    CtxInvocationHandler handler;
    try
    {
      CtxPluginAnnotation cap = ajc$aspectInstance.getAnnotation(sig);
      if (null == cap)
      {
        // continue processing
        return Conversions.booleanObject(onKeyUp_aroundBody42(activity, keyCode, event, joinPoint));
      }
      String plugin = cap.plugin();

      ajc$aspectInstance.setHandler(plugin, rcvrObj, cap);

      handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(
        (ObjectContext) rcvrObj, plugin
      );
    }
    catch (IncompatibleClassChangeError e)
    {
      // the plugin annotation could not be read
      Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
      throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
    }

    if (null == handler)
    {
      // continue processing
      return Conversions.booleanObject(onKeyUp_aroundBody42(activity, keyCode, event, joinPoint));
    }
    else
    {
      /* execute 'before' functionality */
      handler.invoke(0, rcvrObj, method, adviceJoinPoint.getArgs(),
        Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) rcvrObj));

      /* execute the 'invoke' functionality */
      boolean procInvoke = ((Boolean)handler.invoke(1, rcvrObj, method, adviceJoinPoint.getArgs(),
        Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) rcvrObj))).booleanValue();
      // Null here after a veto becomes false in onKeyUp.
      Object object;
      if (procInvoke)
      {
        // call original function
        object = Conversions.booleanObject(onKeyUp_aroundBody42(activity, keyCode, event, joinPoint));
      }
      else
      {
        // plugin overrode functionality, and wants to skip original function, don't call original function
        object = null;
      }

      /* execute 'after' functionality */
      handler.invoke(2, rcvrObj, method, adviceJoinPoint.getArgs(),
        Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) rcvrObj));
      return object;
    }
  }

	/**
	 * Body of onPostCreate(Bundle): the saved state goes unchanged to the parent through
	 * ctx_onPostCreate.
	 */
	private static final void onPostCreate_aroundBody20(MapActivity activity, Bundle savedInstanceState, JoinPoint point) {
		activity.ctx_onPostCreate(savedInstanceState);
	}

	/*
	 * Around advice: resolves the plugin handler from the annotation and lets it run
	 * its before (0), filter (1) and after (2) steps around the original call.
	 */
	private static final Object onPostCreate_aroundBody21$advice(MapActivity activity, Bundle savedInstanceState, JoinPoint point,
			Plugin plugin, AroundClosure closure, JoinPoint advicePoint) {
		Signature signature = advicePoint.getSignature();
		Method method = plugin.getMethod(signature);
		Object target = advicePoint.getThis();
		CtxInvocationHandler handler;
		try
		{
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			// No annotation: the parent's onPostCreate runs and the method returns before any
			// handler is registered.
			if (annotation == null)
			{
				onPostCreate_aroundBody20(activity, savedInstanceState, point);
				return null;
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, target, annotation);
			// Reads the handler for this receiver and plugin name right after setHandler
			// registered it.
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
					pluginName);
		}
		catch (IncompatibleClassChangeError e)
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		// The same plain path is taken when the annotation exists but no handler is found.
		if (handler == null)
		{
			onPostCreate_aroundBody20(activity, savedInstanceState, point);
		}
		else
		{
			handler.invoke(0, target, method, advicePoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
			// The Boolean from phase 1 is unboxed by the if; only true calls the parent.
			if ((Boolean) handler.invoke(1, target, method, advicePoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target)))
				onPostCreate_aroundBody20(activity, savedInstanceState, point);
			handler.invoke(2, target, method, advicePoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
		}
		return null;
	}

	/**
	 * Body of the persistent onPostCreate: both bundles go to the parent through ctx_onPostCreate.
	 */
	private static final void onPostCreate_aroundBody22(MapActivity activity, Bundle savedInstanceState, PersistableBundle persistentState,
			JoinPoint point) {
		activity.ctx_onPostCreate(savedInstanceState, persistentState);
	}

	/**
	 * Around advice for onPostCreate(Bundle, PersistableBundle), identical in shape to the
	 * single-bundle version. The handler phases see both bundles in the argument array.
	 */
	private static final Object onPostCreate_aroundBody23$advice(MapActivity activity, Bundle savedInstanceState,
			PersistableBundle persistentState, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint advicePoint) {
		Signature signature = advicePoint.getSignature();
		Method method = plugin.getMethod(signature);
		Object target = advicePoint.getThis();
		CtxInvocationHandler handler;
		try
		{
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			if (annotation == null)
			{
				onPostCreate_aroundBody22(activity, savedInstanceState, persistentState, point);
				return null;
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, target, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
					pluginName);
		}
		catch (IncompatibleClassChangeError e)
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null)
		{
			onPostCreate_aroundBody22(activity, savedInstanceState, persistentState, point);
		}
		else
		{
			handler.invoke(0, target, method, advicePoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
			// A false result here means the parent's two-argument onPostCreate is skipped.
			if ((Boolean) handler.invoke(1, target, method, advicePoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target)))
				onPostCreate_aroundBody22(activity, savedInstanceState, persistentState, point);
			handler.invoke(2, target, method, advicePoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
		}
		return null;
	}

	/**
	 * Body of onPostResume: calls the parent through ctx_onPostResume.
	 */
	private static final void onPostResume_aroundBody28(MapActivity activity, JoinPoint point) {
		activity.ctx_onPostResume();
	}

	/**
	 * Around advice for onPostResume, following the same three-phase rule, with an empty argument
	 * array for the handler.
	 */
	private static final Object onPostResume_aroundBody29$advice(MapActivity activity, JoinPoint point, Plugin plugin,
			AroundClosure closure, JoinPoint advicePoint) {
		Signature signature = advicePoint.getSignature();
		Method method = plugin.getMethod(signature);
		Object target = advicePoint.getThis();
		CtxInvocationHandler handler;
		try
		{
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			if (annotation == null)
			{
				onPostResume_aroundBody28(activity, point);
				return null;
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, target, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
					pluginName);
		}
		catch (IncompatibleClassChangeError e)
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null)
		{
			onPostResume_aroundBody28(activity, point);
		}
		else
		{
			handler.invoke(0, target, method, advicePoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
			// Only true lets the parent's onPostResume run.
			if ((Boolean) handler.invoke(1, target, method, advicePoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target)))
				onPostResume_aroundBody28(activity, point);
			handler.invoke(2, target, method, advicePoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
		}
		return null;
	}

	/**
	 * Body of onRestart: calls the parent through ctx_onRestart.
	 */
	private static final void onRestart_aroundBody26(MapActivity activity, JoinPoint point) {
		activity.ctx_onRestart();
	}

	/**
	 * Around advice for onRestart, following the same three-phase rule. A false phase 1 leaves out
	 * the parent's onRestart.
	 */
	private static final Object onRestart_aroundBody27$advice(MapActivity activity, JoinPoint point, Plugin plugin,
			AroundClosure closure, JoinPoint advicePoint) {
		Signature signature = advicePoint.getSignature();
		Method method = plugin.getMethod(signature);
		Object target = advicePoint.getThis();
		CtxInvocationHandler handler;
		try
		{
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			if (annotation == null)
			{
				onRestart_aroundBody26(activity, point);
				return null;
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, target, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
					pluginName);
		}
		catch (IncompatibleClassChangeError e)
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null)
		{
			onRestart_aroundBody26(activity, point);
		}
		else
		{
			handler.invoke(0, target, method, advicePoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
			// true runs the parent's restart work; phase 2 follows either way.
			if ((Boolean) handler.invoke(1, target, method, advicePoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target)))
				onRestart_aroundBody26(activity, point);
			handler.invoke(2, target, method, advicePoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
		}
		return null;
	}

	/**
	 * Body of onRestoreInstanceState(Bundle): passes the state unchanged to the parent.
	 */
	private static final void onRestoreInstanceState_aroundBody16(MapActivity activity, Bundle savedInstanceState, JoinPoint point) {
		activity.ctx_onRestoreInstanceState(savedInstanceState);
	}

	/**
	 * Around advice for onRestoreInstanceState(Bundle). A false phase 1 means the parent never
	 * restores from this Bundle, though the handler phases still receive it in the argument array.
	 */
	private static final Object onRestoreInstanceState_aroundBody17$advice(MapActivity activity, Bundle savedInstanceState,
			JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint advicePoint) {
		Signature signature = advicePoint.getSignature();
		Method method = plugin.getMethod(signature);
		Object target = advicePoint.getThis();
		CtxInvocationHandler handler;
		try
		{
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			if (annotation == null)
			{
				onRestoreInstanceState_aroundBody16(activity, savedInstanceState, point);
				return null;
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, target, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
					pluginName);
		}
		catch (IncompatibleClassChangeError e)
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null)
		{
			onRestoreInstanceState_aroundBody16(activity, savedInstanceState, point);
		}
		else
		{
			handler.invoke(0, target, method, advicePoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
			// Only on true does the parent restore from the saved state.
			if ((Boolean) handler.invoke(1, target, method, advicePoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target)))
				onRestoreInstanceState_aroundBody16(activity, savedInstanceState, point);
			handler.invoke(2, target, method, advicePoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
		}
		return null;
	}

	/**
	 * Body of the persistent onRestoreInstanceState: both bundles go to the parent through
	 * ctx_onRestoreInstanceState.
	 */
	private static final void onRestoreInstanceState_aroundBody18(MapActivity activity, Bundle savedInstanceState,
			PersistableBundle persistentState, JoinPoint point) {
		activity.ctx_onRestoreInstanceState(savedInstanceState, persistentState);
	}

	/**
	 * Around advice for the persistent onRestoreInstanceState, with the same shape as the
	 * single-bundle version.
	 */
	private static final Object onRestoreInstanceState_aroundBody19$advice(MapActivity activity, Bundle savedInstanceState,
			PersistableBundle persistentState, JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint advicePoint) {
		Signature signature = advicePoint.getSignature();
		Method method = plugin.getMethod(signature);
		Object target = advicePoint.getThis();
		CtxInvocationHandler handler;
		try
		{
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			if (annotation == null)
			{
				onRestoreInstanceState_aroundBody18(activity, savedInstanceState, persistentState, point);
				return null;
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, target, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
					pluginName);
		}
		catch (IncompatibleClassChangeError e)
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null)
		{
			onRestoreInstanceState_aroundBody18(activity, savedInstanceState, persistentState, point);
		}
		else
		{
			handler.invoke(0, target, method, advicePoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
			// false here skips the parent's two-argument restore while phase 2 still runs.
			if ((Boolean) handler.invoke(1, target, method, advicePoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target)))
				onRestoreInstanceState_aroundBody18(activity, savedInstanceState, persistentState, point);
			handler.invoke(2, target, method, advicePoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
		}
		return null;
	}

	/**
	 * Body of onResume: calls the parent through ctx_onResume.
	 */
	private static final void onResume_aroundBody6(MapActivity activity, JoinPoint point) {
		activity.ctx_onResume();
	}

	/**
	 * Around advice for onResume, following the same three-phase rule. A false phase 1 skips the
	 * parent's onResume for this resume.
	 */
	private static final Object onResume_aroundBody7$advice(MapActivity activity, JoinPoint point, Plugin plugin,
			AroundClosure closure, JoinPoint advicePoint) {
		Signature signature = advicePoint.getSignature();
		Method method = plugin.getMethod(signature);
		Object target = advicePoint.getThis();
		CtxInvocationHandler handler;
		try
		{
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			if (annotation == null)
			{
				onResume_aroundBody6(activity, point);
				return null;
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, target, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
					pluginName);
		}
		catch (IncompatibleClassChangeError e)
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null)
		{
			onResume_aroundBody6(activity, point);
		}
		else
		{
			handler.invoke(0, target, method, advicePoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
			// true runs the parent's onResume; phase 2 runs after it or directly after the veto.
			if ((Boolean) handler.invoke(1, target, method, advicePoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target)))
				onResume_aroundBody6(activity, point);
			handler.invoke(2, target, method, advicePoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
		}
		return null;
	}

	/**
	 * Body of onSaveInstanceState(Bundle): the parent writes into outState through
	 * ctx_onSaveInstanceState.
	 */
	private static final void onSaveInstanceState_aroundBody30(MapActivity activity, Bundle outState, JoinPoint point) {
		activity.ctx_onSaveInstanceState(outState);
	}

	/**
	 * Around advice for onSaveInstanceState(Bundle). When phase 1 vetoes, the parent does not
	 * write its state into outState, so only what the handlers add, if anything, ends up in it.
	 */
	private static final Object onSaveInstanceState_aroundBody31$advice(MapActivity activity, Bundle outState,
			JoinPoint point, Plugin plugin, AroundClosure closure, JoinPoint advicePoint) {
		Signature signature = advicePoint.getSignature();
		Method method = plugin.getMethod(signature);
		Object target = advicePoint.getThis();
		CtxInvocationHandler handler;
		try
		{
			CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
			if (annotation == null)
			{
				onSaveInstanceState_aroundBody30(activity, outState, point);
				return null;
			}
			String pluginName = annotation.plugin();
			plugin.setHandler(pluginName, target, annotation);
			handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext) target,
					pluginName);
		}
		catch (IncompatibleClassChangeError e)
		{
			Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
			throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
		}
		if (handler == null)
		{
			onSaveInstanceState_aroundBody30(activity, outState, point);
		}
		else
		{
			handler.invoke(0, target, method, advicePoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
			// Only true lets the parent fill outState.
			if ((Boolean) handler.invoke(1, target, method, advicePoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target)))
				onSaveInstanceState_aroundBody30(activity, outState, point);
			handler.invoke(2, target, method, advicePoint.getArgs(),
					Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext) target));
		}
		return null;
	}

	/**
	 * Body of the persistent onSaveInstanceState: both output bundles go to the parent.
	 */
	private static final void onSaveInstanceState_aroundBody32(MapActivity activity, Bundle outState,
			PersistableBundle persistentState, JoinPoint point) {
		activity.ctx_onSaveInstanceState(outState, persistentState);
	}

    /**
     * Around advice for onSaveInstanceState(Bundle, PersistableBundle), written differently from
     * the advice above. Here the whole annotation, lookup and phase sequence sits inside the try,
     * so an IncompatibleClassChangeError thrown by a handler phase or by the body is also logged
     * and replaced. ajc$retval is never assigned and null is always returned.
     */
    private static final Object onSaveInstanceState_aroundBody33$advice (final MapActivity ajc$this, final Bundle savedInstanceState , final PersistableBundle outPersistentState, final JoinPoint joinPoint, Plugin aspect, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint)
    {
        final Signature ajc$aroundSig = thisJoinPoint.getSignature();
        final Method ajc$method = aspect.getMethod(ajc$aroundSig);
        
        Object ajc$retval = null;
        
        try
        {
            Object target = thisJoinPoint.getThis();
            CtxPluginAnnotation annotation = aspect.getAnnotation(ajc$aroundSig);
            
            // With no annotation, the body runs inside the try and the method falls through to the
            // null return.
            if( annotation == null )
            {  // No plugin annotated on this method: run the original body.
                onSaveInstanceState_aroundBody32( ajc$this, savedInstanceState , outPersistentState, joinPoint);
            }
            else
            {
                String pluginName = annotation.plugin();
                aspect.setHandler(  pluginName, target, annotation );
                CtxInvocationHandler handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler( (ObjectContext)target, pluginName );
                
                // An annotation without a handler also just runs the body.
                if(handler == null)
                {
                    onSaveInstanceState_aroundBody32( ajc$this, savedInstanceState , outPersistentState, joinPoint);
                }
                else
                {
                    handler.invoke( 0, target, ajc$method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)target ) );
                    boolean proceed = (Boolean)handler.invoke( 1, target, ajc$method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)target ) );
                    // The unboxed phase-1 result decides whether the parent writes both bundles.
                    if( proceed )
                    {
                        onSaveInstanceState_aroundBody32( ajc$this, savedInstanceState , outPersistentState, joinPoint);
                    }
                    handler.invoke( 2, target, ajc$method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)target ) );
                }
            }
        }
        catch(IncompatibleClassChangeError err)
        {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + ajc$aroundSig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        return ajc$retval;
    }

    /**
     * Body of onStart: calls the parent through ctx_onStart.
     */
    private static final void onStart_aroundBody24(MapActivity ajc$this, JoinPoint joinPoint)
    {
      ajc$this.ctx_onStart();
    }

    /**
     * Around advice for onStart, in the same all-in-try form as the persistent onSaveInstanceState
     * advice. The error relabeling therefore also covers the handler phases and the body. It
     * always returns null.
     */
    private static final Object onStart_aroundBody25$advice (final MapActivity ajc$this, JoinPoint inJoinPoint , Plugin aspect, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint)
    {
        final Signature ajc$aroundSig = thisJoinPoint.getSignature();
        final Method ajc$method = aspect.getMethod(ajc$aroundSig);
        
        Object ajc$retval = null;
        
        try
        {
            Object target = thisJoinPoint.getThis();
            CtxPluginAnnotation annotation = aspect.getAnnotation(ajc$aroundSig);
            
            if( annotation == null )
            {  // No plugin annotated on this method: run the original body.
                onStart_aroundBody24( ajc$this, inJoinPoint );
            }
            else
            {
                String pluginName = annotation.plugin();
                aspect.setHandler(  pluginName, target, annotation );
                CtxInvocationHandler handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler( (ObjectContext)target, pluginName );
                
                if(handler == null)
                {
                    onStart_aroundBody24( ajc$this, inJoinPoint );
                }
                else
                {
                    handler.invoke( 0, target, ajc$method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)target ) );
                    boolean proceed = (Boolean)handler.invoke( 1, target, ajc$method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)target ) );
                    // Only true lets the parent's onStart run.
                    if( proceed )
                    {
                        onStart_aroundBody24( ajc$this, inJoinPoint );
                    }
                    handler.invoke( 2, target, ajc$method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)target ) );
                }
            }
        }
        catch(IncompatibleClassChangeError err)
        {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + ajc$aroundSig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        return ajc$retval;
    }

    /**
     * Body of onStop: calls the parent through ctx_onStop.
     */
    private static final void onStop_aroundBody34(MapActivity ajc$this, JoinPoint joinPoint)
    {
      ajc$this.ctx_onStop();
    }

    /**
     * Around advice for onStop, in the same all-in-try form, so errors from the phases and the
     * body are relabeled too. A false phase 1 skips the parent's onStop.
     */
    private static final Object onStop_aroundBody35$advice (final MapActivity ajc$this, JoinPoint inJoinPoint , Plugin aspect, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint)
    {
        final Signature ajc$aroundSig = thisJoinPoint.getSignature();
        final Method ajc$method = aspect.getMethod(ajc$aroundSig);
        
        Object ajc$retval = null;
        
        try
        {
            Object target = thisJoinPoint.getThis();
            CtxPluginAnnotation annotation = aspect.getAnnotation(ajc$aroundSig);
            
            if( annotation == null )
            {  // No plugin annotated on this method: run the original body.
                onStop_aroundBody34( ajc$this, inJoinPoint );
            }
            else
            {
                String pluginName = annotation.plugin();
                aspect.setHandler(  pluginName, target, annotation );
                CtxInvocationHandler handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler( (ObjectContext)target, pluginName );
                
                if(handler == null)
                {
                    onStop_aroundBody34( ajc$this, inJoinPoint );
                }
                else
                {
                    handler.invoke( 0, target, ajc$method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)target ) );
                    boolean proceed = (Boolean)handler.invoke( 1, target, ajc$method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)target ) );
                    // true calls the parent's onStop before phase 2; false goes straight to phase
                    // 2.
                    if( proceed )
                    {
                        onStop_aroundBody34( ajc$this, inJoinPoint );
                    }
                    handler.invoke( 2, target, ajc$method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)target ) );
                }
            }
        }
        catch(IncompatibleClassChangeError err)
        {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + ajc$aroundSig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        return ajc$retval;
    }

   
   /**
    * Body of onUserInteraction: calls the parent through ctx_onUserInteraction.
    */
   private static final void onUserInteraction_aroundBody46(MapActivity ajc$this, JoinPoint joinPoint)
   {
     ajc$this.ctx_onUserInteraction();
   }

   /**
    * Around advice for onUserInteraction, in the all-in-try form. Because the override carries no
    * arguments, each phase gets an empty argument array.
    */
   private static final Object onUserInteraction_aroundBody47$advice (final MapActivity ajc$this, JoinPoint inJoinPoint , Plugin aspect, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint)
   {
       final Signature ajc$aroundSig = thisJoinPoint.getSignature();
       final Method ajc$method = aspect.getMethod(ajc$aroundSig);
       
       Object ajc$retval = null;
       
       try
       {
           Object target = thisJoinPoint.getThis();
           CtxPluginAnnotation annotation = aspect.getAnnotation(ajc$aroundSig);
           
           if( annotation == null )
           {  // No plugin annotated on this method: run the original body.
               onUserInteraction_aroundBody46( ajc$this, inJoinPoint );
           }
           else
           {
               String pluginName = annotation.plugin();
               aspect.setHandler(  pluginName, target, annotation );
               CtxInvocationHandler handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler( (ObjectContext)target, pluginName );
               
               if(handler == null)
               {
                   onUserInteraction_aroundBody46( ajc$this, inJoinPoint );
               }
               else
               {
                   handler.invoke( 0, target, ajc$method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)target ) );
                   boolean proceed = (Boolean)handler.invoke( 1, target, ajc$method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)target ) );
                   // Only true forwards the interaction to the parent.
                   if( proceed )
                   {
                       onUserInteraction_aroundBody46( ajc$this, inJoinPoint );
                   }
                   handler.invoke( 2, target, ajc$method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)target ) );
               }
           }
       }
       catch(IncompatibleClassChangeError err)
       {
           Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + ajc$aroundSig);
           throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
       }
       return ajc$retval;
   }

   
   /**
    * Body of the three-argument openOrCreateDatabase: returns the database the parent opens or
    * creates.
    */
   private static final SQLiteDatabase openOrCreateDatabase_aroundBody70(MapActivity ajc$this, String name, int mode, SQLiteDatabase.CursorFactory factory, JoinPoint joinPoint)
   {
     return ajc$this.ctx_openOrCreateDatabase(name, mode, factory);
   }

   /**
    * Around advice for the three-argument openOrCreateDatabase. ajc$retval receives the database
    * only when the body runs, so a false phase 1 returns null and the override hands a null
    * SQLiteDatabase to its caller. Example: opening "notes.db" with mode 0 gives the handlers the
    * arguments ["notes.db", Integer 0, factory].
    */
   private static final Object openOrCreateDatabase_aroundBody71$advice (final MapActivity ajc$this, String name, int mode, SQLiteDatabase.CursorFactory factory, JoinPoint inJoinPoint , Plugin aspect, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint)
   {
       final Signature ajc$aroundSig = thisJoinPoint.getSignature();
       final Method ajc$method = aspect.getMethod(ajc$aroundSig);
       
       Object ajc$retval = null;
       
       try
       {
           Object target = thisJoinPoint.getThis();
           CtxPluginAnnotation annotation = aspect.getAnnotation(ajc$aroundSig);
           
           if( annotation == null )
           {  // No plugin annotated on this method: run the original body.
               // No annotation: the parent's database is stored and returned after the try.
               ajc$retval = openOrCreateDatabase_aroundBody70( ajc$this, name, mode, factory, inJoinPoint );
           }
           else
           {
               String pluginName = annotation.plugin();
               aspect.setHandler(  pluginName, target, annotation );
               CtxInvocationHandler handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler( (ObjectContext)target, pluginName );
               
               if(handler == null)
               {
                   ajc$retval = openOrCreateDatabase_aroundBody70( ajc$this, name, mode, factory, inJoinPoint );
               }
               else
               {
                   handler.invoke( 0, target, ajc$method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)target ) );
                   boolean proceed = (Boolean)handler.invoke( 1, target, ajc$method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)target ) );
                   if( proceed )
                   {
                       // The database is opened only on a true phase-1 result. Phase 2 then runs
                       // with the database already open.
                       ajc$retval = openOrCreateDatabase_aroundBody70( ajc$this, name, mode, factory, inJoinPoint );
                   }
                   handler.invoke( 2, target, ajc$method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)target ) );
               }
           }
       }
       catch(IncompatibleClassChangeError err)
       {
           Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + ajc$aroundSig);
           throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
       }
       return ajc$retval;
   }

   
   /**
    * Body of the four-argument openOrCreateDatabase, passing the DatabaseErrorHandler through to
    * the parent.
    */
   private static final SQLiteDatabase openOrCreateDatabase_aroundBody72(MapActivity ajc$this, String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler, JoinPoint joinPoint)
   {
     return ajc$this.ctx_openOrCreateDatabase(name, mode, factory, errorHandler);
   }

   /**
    * Around advice for the four-argument openOrCreateDatabase. The parameter named handler is the
    * DatabaseErrorHandler, so the invocation handler below is named h to keep the two apart. A
    * vetoed call returns null.
    */
   private static final Object openOrCreateDatabase_aroundBody73$advice (final MapActivity ajc$this, String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler handler, JoinPoint inJoinPoint , Plugin aspect, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint)
   {
       final Signature ajc$aroundSig = thisJoinPoint.getSignature();
       final Method ajc$method = aspect.getMethod(ajc$aroundSig);
       
       Object ajc$retval = null;
       
       try
       {
           Object target = thisJoinPoint.getThis();
           CtxPluginAnnotation annotation = aspect.getAnnotation(ajc$aroundSig);
           
           if( annotation == null )
           {  // No plugin annotated on this method: run the original body.
               ajc$retval = openOrCreateDatabase_aroundBody72( ajc$this, name, mode, factory, handler, inJoinPoint );
           }
           else
           {
               String pluginName = annotation.plugin();
               aspect.setHandler(  pluginName, target, annotation );
               // h is the plugin's invocation handler; the error handler keeps the name handler
               // and goes only to the body.
               CtxInvocationHandler h = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler( (ObjectContext)target, pluginName );
               
               if(h == null)
               {
                   ajc$retval = openOrCreateDatabase_aroundBody72( ajc$this, name, mode, factory, handler, inJoinPoint );
               }
               else
               {
                   h.invoke( 0, target, ajc$method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)target ) );
                   boolean proceed = (Boolean)h.invoke( 1, target, ajc$method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)target ) );
                   if( proceed )
                   {
                       // The parent opens the database only when phase 1 allows it; the error
                       // handler is passed along unchanged.
                       ajc$retval = openOrCreateDatabase_aroundBody72( ajc$this, name, mode, factory, handler, inJoinPoint );
                   }
                   h.invoke( 2, target, ajc$method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)target ) );
               }
           }
       }
       catch(IncompatibleClassChangeError err)
       {
           Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + ajc$aroundSig);
           throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
       }
       return ajc$retval;
   }

   /**
    * Body of startActivityForResult(Intent, int): reaches the parent through
    * ctx_startActivityForResult.
    */
   private static final void startActivityForResult_aroundBody58(MapActivity ajc$this, Intent intent, int requestCode, JoinPoint joinPoint)
   {
     ajc$this.ctx_startActivityForResult(intent, requestCode);
   }

   /**
    * Around advice for startActivityForResult(Intent, int), in the all-in-try form. A false phase
    * 1 means the activity is never started, so no result for requestCode will arrive from this
    * call.
    */
   private static final Object startActivityForResult_aroundBody59$advice (final MapActivity ajc$this, Intent intent, int requestCode, JoinPoint inJoinPoint , Plugin aspect, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint)
   {
       final Signature ajc$aroundSig = thisJoinPoint.getSignature();
       final Method ajc$method = aspect.getMethod(ajc$aroundSig);
       
       Object ajc$retval = null;
       
       try
       {
           Object target = thisJoinPoint.getThis();
           CtxPluginAnnotation annotation = aspect.getAnnotation(ajc$aroundSig);
           
           if( annotation == null )
           {  // No plugin annotated on this method: run the original body.
               startActivityForResult_aroundBody58( ajc$this, intent, requestCode,inJoinPoint );
           }
           else
           {
               String pluginName = annotation.plugin();
               aspect.setHandler(  pluginName, target, annotation );
               CtxInvocationHandler h = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler( (ObjectContext)target, pluginName );
               
               if(h == null)
               {
                   startActivityForResult_aroundBody58( ajc$this, intent, requestCode,inJoinPoint );
               }
               else
               {
                   h.invoke( 0, target, ajc$method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)target ) );
                   boolean proceed = (Boolean)h.invoke( 1, target, ajc$method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)target ) );
                   // Only true actually starts the activity.
                   if( proceed )
                   {
                       startActivityForResult_aroundBody58( ajc$this, intent, requestCode,inJoinPoint );
                   }
                   h.invoke( 2, target, ajc$method, thisJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext( (ObjectContext)target ) );
               }
           }
       }
       catch(IncompatibleClassChangeError err)
       {
           Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + ajc$aroundSig);
           throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
       }
       return ajc$retval;
   }

   
   /**
    * Body of the options overload: all three values go to the parent through
    * ctx_startActivityForResult.
    */
   private static final void startActivityForResult_aroundBody60(MapActivity ajc$this, Intent intent, int requestCode, Bundle options, JoinPoint joinPoint)
   {
     ajc$this.ctx_startActivityForResult(intent, requestCode, options);
   }


	/**
	 * Direct parent call. addContentView below routes here, so a subclass that replaces this
	 * method changes addContentView too.
	 */
	public void ctx_addContentView(View view, ViewGroup.LayoutParams params) {
		super.addContentView(view, params);
	}

	/**
	 * Routes through ctx_addContentView rather than calling the parent directly.
	 */
	@Override
	public void addContentView(View view, ViewGroup.LayoutParams params) {
        ctx_addContentView(view, params);
	}

    // Around advice: runs the handler's before (0), decide (1) and after (2) hooks around the original call
    private static final Object startActivityForResult_aroundBody61$advice(MapActivity mapactivity, Intent intent, int requestCode, Bundle bundle, JoinPoint joinpoint, Plugin aspect, AroundClosure aroundclosure, JoinPoint adviceJoinPoint)
    {
        // The join point's signature drives both the Method lookup and the annotation lookup
        // below.
        Signature signature = adviceJoinPoint.getSignature();
        Method method = aspect.getMethod(signature);
        Object target = adviceJoinPoint.getThis();
        CtxInvocationHandler ctxinvocationhandler;
        CtxPluginAnnotation ctxPlugin;
        String s;
        try
        {
            ctxPlugin = aspect.getAnnotation(signature);
            if(ctxPlugin == null)
            {
                // This passes the advice's own parameters, not adviceJoinPoint.getArgs(). The handler
                // phases below are the only ones that see the join point's argument array.
                startActivityForResult_aroundBody60(mapactivity, intent, requestCode, bundle, joinpoint);
                return null;
            }
            s = ctxPlugin.plugin();
            aspect.setHandler(s, target, ctxPlugin);
            ctxinvocationhandler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)target, s);
        }
        catch(IncompatibleClassChangeError incompatibleclasschangeerror)
        {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if(ctxinvocationhandler == null)
        {
            // No handler: the activity is started with the advice's own parameters, and the
            // handlers are never told.
            startActivityForResult_aroundBody60(mapactivity, intent, requestCode, bundle, joinpoint);
            return null;
        }
        ctxinvocationhandler.invoke(0, target, method, adviceJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
        // The options Bundle reaches the handlers inside the argument array; only a true phase 1
        // starts the activity.
        if((Boolean)ctxinvocationhandler.invoke(1, target, method, adviceJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target)))
            startActivityForResult_aroundBody60(mapactivity, intent, requestCode, bundle, joinpoint);
        ctxinvocationhandler.invoke(2, target, method, adviceJoinPoint.getArgs(),
                Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)target));
        return null;
    }

	/**
	 * Overrides route to ctx_applyOverrideConfiguration, which is the method that calls the
	 * parent.
	 */
	@Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        ctx_applyOverrideConfiguration(overrideConfiguration);
	}

	public void ctx_applyOverrideConfiguration(Configuration overrideConfiguration) {
		super.applyOverrideConfiguration(overrideConfiguration);
	}

	/**
	 * Kept protected like the parent's attachBaseContext, while the override below widens access
	 * to public; Java allows that widening.
	 */
	protected void ctx_attachBaseContext(Context base) {
		super.attachBaseContext(base);
	}

	/**
	 * The platform calls this with the base context when the activity is attached. The call goes
	 * to the parent through ctx_attachBaseContext.
	 */
	@Override
	public void attachBaseContext(Context base) {
        ctx_attachBaseContext(base);
	}

	/**
	 * Returns the parent's answer on whether binding to the service started.
	 */
	public boolean ctx_bindService(Intent service, ServiceConnection conn,
			int flags) {
		return super.bindService(service, conn, flags);
	}

	/**
	 * Routes through ctx_bindService, so the returned flag is the parent's result unchanged.
	 */
	@Override
	public boolean bindService(Intent service, ServiceConnection conn,
			int flags) {
        return ctx_bindService(service, conn, flags);
	}

	/**
	 * Permission checks return the parent's int result, PackageManager.PERMISSION_GRANTED or
	 * PERMISSION_DENIED, without translation.
	 */
	public int ctx_checkCallingOrSelfPermission(String permission) {
		return super.checkCallingOrSelfPermission(permission);
	}

	/**
	 * Forwards through the ctx_ method, like every permission check override in this group.
	 */
	@Override
	public int checkCallingOrSelfPermission(String permission) {
        return ctx_checkCallingOrSelfPermission(permission);
	}

	public int ctx_checkCallingOrSelfUriPermission(Uri uri, int modeFlags) {
		return super.checkCallingOrSelfUriPermission(uri, modeFlags);
	}

	@Override
	public int checkCallingOrSelfUriPermission(Uri uri, int modeFlags) {
        return ctx_checkCallingOrSelfUriPermission(uri, modeFlags);
	}

	public int ctx_checkCallingPermission(String permission) {
		return super.checkCallingPermission(permission);
	}

	@Override
	public int checkCallingPermission(String permission) {
        return ctx_checkCallingPermission(permission);
	}

	public int ctx_checkCallingUriPermission(Uri uri, int modeFlags) {
		return super.checkCallingUriPermission(uri, modeFlags);
	}

	@Override
	public int checkCallingUriPermission(Uri uri, int modeFlags) {
        return ctx_checkCallingUriPermission(uri, modeFlags);
	}

	/**
	 * Checks a permission for an explicit pid and uid rather than for the caller.
	 */
	public int ctx_checkPermission(String permission, int pid, int uid) {
		return super.checkPermission(permission, pid, uid);
	}

	@Override
	public int checkPermission(String permission, int pid, int uid) {
        return ctx_checkPermission(permission, pid, uid);
	}

	public int ctx_checkSelfPermission(String permission) {
		return super.checkSelfPermission(permission);
	}

	@Override
	public int checkSelfPermission(String permission) {
        return ctx_checkSelfPermission(permission);
	}

	/**
	 * Two checkUriPermission overloads exist; this one takes pid, uid and mode flags only.
	 */
	public int ctx_checkUriPermission(Uri uri, int pid, int uid, int modeFlags) {
		return super.checkUriPermission(uri, pid, uid, modeFlags);
	}

	@Override
	public int checkUriPermission(Uri uri, int pid, int uid, int modeFlags) {
        return ctx_checkUriPermission(uri, pid, uid, modeFlags);
	}

	/**
	 * The second overload also takes explicit read and write permission names.
	 */
	public int ctx_checkUriPermission(Uri uri, String readPermission,
			String writePermission, int pid, int uid, int modeFlags) {
		return super.checkUriPermission(uri, readPermission, writePermission,
				pid, uid, modeFlags);
	}

	@Override
	public int checkUriPermission(Uri uri, String readPermission,
			String writePermission, int pid, int uid, int modeFlags) {
        return ctx_checkUriPermission(uri, readPermission, writePermission, pid, uid, modeFlags);
	}

	public void ctx_clearWallpaper() {
		// super.clearWallpaper() declares IOException and this method has no throws clause. The
		// catch lets the checked exception leave through rethrow, whose result must therefore be
		// an unchecked type.
		try {
			super.clearWallpaper();
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	@Override
	public void clearWallpaper() {
        ctx_clearWallpaper();
	}

	/**
	 * Menu and context-menu overrides such as closeContextMenu go through ctx_ methods that call
	 * the parent.
	 */
	public void ctx_closeContextMenu() {
		super.closeContextMenu();
	}

	@Override
	public void closeContextMenu() {
        ctx_closeContextMenu();
	}

	public void ctx_closeOptionsMenu() {
		super.closeOptionsMenu();
	}

	@Override
	public void closeOptionsMenu() {
        ctx_closeOptionsMenu();
	}

	/**
	 * Returns the parent's new Context for the given configuration.
	 */
	public Context ctx_createConfigurationContext(Configuration overrideConfiguration) {
		return super.createConfigurationContext(overrideConfiguration);
	}

	@Override
	public Context createConfigurationContext(Configuration overrideConfiguration) {
        return ctx_createConfigurationContext(overrideConfiguration);
	}

	/**
	 * Returns the parent's Context for a specific Display.
	 */
	public Context ctx_createDisplayContext(Display display) {
		return super.createDisplayContext(display);
	}

	@Override
	public Context createDisplayContext(Display display) {
        return ctx_createDisplayContext(display);
	}

	public Context ctx_createPackageContext(String packageName, int flags) {
		// super.createPackageContext declares PackageManager.NameNotFoundException. The catch
		// passes it through rethrow so neither this method nor its override needs a throws
		// clause.
		try {
			return super.createPackageContext(packageName, flags);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	/**
	 * An unknown package name still surfaces as whatever rethrow produces, not as a declared
	 * checked exception.
	 */
	@Override
	public Context createPackageContext(String packageName, int flags) {
        return ctx_createPackageContext(packageName, flags);
	}

	/**
	 * Returns the parent's PendingIntent, which delivers its result to this activity under
	 * requestCode.
	 */
	public PendingIntent ctx_createPendingResult(int requestCode, Intent data,
			int flags) {
		return super.createPendingResult(requestCode, data, flags);
	}

	@Override
	public PendingIntent createPendingResult(int requestCode, Intent data,
			int flags) {
        return ctx_createPendingResult(requestCode, data, flags);
	}

	/**
	 * databaseList, deleteDatabase and deleteFile further down route to these ctx_ methods, which
	 * call the parent.
	 */
	public String[] ctx_databaseList() {
		return super.databaseList();
	}

	/**
	 * Returns the parent's true or false on whether the named database was deleted.
	 */
	public boolean ctx_deleteDatabase(String name) {
		return super.deleteDatabase(name);
	}

	public boolean ctx_deleteFile(String name) {
		return super.deleteFile(name);
	}

	/**
	 * Event dispatchers return the parent's consumed flag unchanged.
	 */
	public boolean ctx_dispatchGenericMotionEvent(MotionEvent ev) {
		return super.dispatchGenericMotionEvent(ev);
	}

	/**
	 * dispatchKeyEvent routes here. This path does not touch the advised onKeyDown or onKeyUp
	 * advice, though the parent's own dispatch may call those overrides.
	 */
	public boolean ctx_dispatchKeyEvent(KeyEvent event) {
		return super.dispatchKeyEvent(event);
	}

	public boolean ctx_dispatchKeyShortcutEvent(KeyEvent event) {
		return super.dispatchKeyShortcutEvent(event);
	}

	public boolean ctx_dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
		return super.dispatchPopulateAccessibilityEvent(event);
	}

	public boolean ctx_dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}

	public boolean ctx_dispatchTrackballEvent(MotionEvent ev) {
		return super.dispatchTrackballEvent(ev);
	}

	/**
	 * Writes the parent's state dump to the given writer.
	 */
	public void ctx_dump(String prefix, FileDescriptor fd, PrintWriter writer,
			String[] args) {
		super.dump(prefix, fd, writer, args);
	}

	/**
	 * The enforce methods add nothing of their own; a missing permission surfaces from the parent
	 * as a SecurityException.
	 */
	public void ctx_enforceCallingOrSelfPermission(String permission, String message) {
		super.enforceCallingOrSelfPermission(permission, message);
	}

	public void ctx_enforceCallingOrSelfUriPermission(Uri uri, int modeFlags, String message) {
		super.enforceCallingOrSelfUriPermission(uri, modeFlags, message);
	}

	public void ctx_enforceCallingPermission(String permission, String message) {
		super.enforceCallingPermission(permission, message);
	}

	public void ctx_enforceCallingUriPermission(Uri uri, int modeFlags, String message) {
		super.enforceCallingUriPermission(uri, modeFlags, message);
	}

	/**
	 * Enforces a permission for an explicit pid and uid, with message as the text of any
	 * SecurityException.
	 */
	public void ctx_enforcePermission(String permission, int pid, int uid,
			String message) {
		super.enforcePermission(permission, pid, uid, message);
	}

	public void ctx_enforceUriPermission(Uri uri, int pid, int uid,
			int modeFlags, String message) {
		super.enforceUriPermission(uri, pid, uid, modeFlags, message);
	}

	public void ctx_enforceUriPermission(Uri uri, String readPermission,
			String writePermission, int pid, int uid, int modeFlags,
			String message) {
		super.enforceUriPermission(uri, readPermission, writePermission, pid,
				uid, modeFlags, message);
	}

	/**
	 * Returns the parent's list of private file names.
	 */
	public String[] ctx_fileList() {
		return super.fileList();
	}

	/**
	 * The only path from the finish advice to the parent's finish; finishBody calls it.
	 */
	public void ctx_finish() {
		super.finish();
	}

	/**
	 * Finishes an activity previously started with this requestCode, through the parent.
	 */
	public void ctx_finishActivity(int requestCode) {
		super.finishActivity(requestCode);
	}

	public void ctx_finishActivityFromChild(Activity child, int requestCode) {
		super.finishActivityFromChild(child, requestCode);
	}

	/**
	 * The finish variants other than finish itself are not advised; each goes straight to the
	 * parent.
	 */
	public void ctx_finishAffinity() {
		super.finishAffinity();
	}

	public void ctx_finishAfterTransition() {
		super.finishAfterTransition();
	}

	public void ctx_finishAndRemoveTask() {
		super.finishAndRemoveTask();
	}

	public void ctx_finishFromChild(Activity child) {
		super.finishFromChild(child);
	}

	/**
	 * Accessors in this group return the parent's object unchanged, so null is passed through
	 * where the parent returns null.
	 */
	public ActionBar ctx_getActionBar() {
		return super.getActionBar();
	}

	public ApplicationInfo ctx_getApplicationInfo() {
		return super.getApplicationInfo();
	}

	public AssetManager ctx_getAssets() {
		return super.getAssets();
	}

	/**
	 * Returns the base context attached in attachBaseContext, through the parent.
	 */
	public Context ctx_getBaseContext() {
		return super.getBaseContext();
	}

	public File ctx_getCacheDir() {
		return super.getCacheDir();
	}

	/**
	 * The parent may return null when this activity was not started for a result.
	 */
	public ComponentName ctx_getCallingActivity() {
		return super.getCallingActivity();
	}

	public String ctx_getCallingPackage() {
		return super.getCallingPackage();
	}

	public int ctx_getChangingConfigurations() {
		return super.getChangingConfigurations();
	}

	public ClassLoader ctx_getClassLoader() {
		return super.getClassLoader();
	}

	public File ctx_getCodeCacheDir() {
		return super.getCodeCacheDir();
	}

	public ComponentName ctx_getComponentName() {
		return super.getComponentName();
	}

	public ContentResolver ctx_getContentResolver() {
		return super.getContentResolver();
	}

	public Scene ctx_getContentScene() {
		return super.getContentScene();
	}

	public TransitionManager ctx_getContentTransitionManager() {
		return super.getContentTransitionManager();
	}

	/**
	 * Returns the parent's focused view, which can be null.
	 */
	public View ctx_getCurrentFocus() {
		return super.getCurrentFocus();
	}

	public File ctx_getDatabasePath(String name) {
		return super.getDatabasePath(name);
	}

	public File ctx_getDir(String name, int mode) {
		return super.getDir(name, mode);
	}

	/**
	 * The parent returns null when external storage is not available.
	 */
	public File ctx_getExternalCacheDir() {
		return super.getExternalCacheDir();
	}

	public File[] ctx_getExternalCacheDirs() {
		return super.getExternalCacheDirs();
	}

	public File ctx_getExternalFilesDir(String type) {
		return super.getExternalFilesDir(type);
	}

	public File[] ctx_getExternalFilesDirs(String type) {
		return super.getExternalFilesDirs(type);
	}

	public File[] ctx_getExternalMediaDirs() {
		return super.getExternalMediaDirs();
	}

	public File ctx_getFileStreamPath(String name) {
		return super.getFileStreamPath(name);
	}

	public File ctx_getFilesDir() {
		return super.getFilesDir();
	}

	public FragmentManager ctx_getFragmentManager() {
		return super.getFragmentManager();
	}

	public Intent ctx_getIntent() {
		return super.getIntent();
	}

	/**
	 * Returns the parent's retained object from before a configuration change, or null.
	 */
	public Object ctx_getLastNonConfigurationInstance() {
		return super.getLastNonConfigurationInstance();
	}

	public LayoutInflater ctx_getLayoutInflater() {
		return super.getLayoutInflater();
	}

	public LoaderManager ctx_getLoaderManager() {
		return super.getLoaderManager();
	}

	public String ctx_getLocalClassName() {
		return super.getLocalClassName();
	}

	public Looper ctx_getMainLooper() {
		return super.getMainLooper();
	}

	/**
	 * Reached through getMenuInflaterBody when the menu inflater advice lets the body run.
	 */
	public MenuInflater ctx_getMenuInflater() {
		return super.getMenuInflater();
	}

	public File ctx_getNoBackupFilesDir() {
		return super.getNoBackupFilesDir();
	}

	public File ctx_getObbDir() {
		return super.getObbDir();
	}

	public File[] ctx_getObbDirs() {
		return super.getObbDirs();
	}

	public String ctx_getPackageCodePath() {
		return super.getPackageCodePath();
	}

	public PackageManager ctx_getPackageManager() {
		return super.getPackageManager();
	}

	public String ctx_getPackageName() {
		return super.getPackageName();
	}

	public String ctx_getPackageResourcePath() {
		return super.getPackageResourcePath();
	}

	public Intent ctx_getParentActivityIntent() {
		return super.getParentActivityIntent();
	}

	/**
	 * Returns the parent's preferences private to this activity, opened with the given mode.
	 */
	public SharedPreferences ctx_getPreferences(int mode) {
		return super.getPreferences(mode);
	}

	public Uri ctx_getReferrer() {
		return super.getReferrer();
	}

	public int ctx_getRequestedOrientation() {
		return super.getRequestedOrientation();
	}

	public Resources ctx_getResources() {
		return super.getResources();
	}

	public SharedPreferences ctx_getSharedPreferences(String name, int mode) {
		return super.getSharedPreferences(name, mode);
	}

	/**
	 * Plain fetch of the parent's service object for the name. Both branches of getSystemService
	 * end here.
	 */
	public Object ctx_getSystemService(String name) {
		Object res;
		res = super.getSystemService(name);
		return res;
	}

	/**
	 * Maps a service class to its name through the parent.
	 */
	public String ctx_getSystemServiceName(Class<?> serviceClass) {
		return super.getSystemServiceName(serviceClass);
	}

	public int ctx_getTaskId() {
		return super.getTaskId();
	}

	public Resources.Theme ctx_getTheme() {
		return super.getTheme();
	}

	public VoiceInteractor ctx_getVoiceInteractor() {
		return super.getVoiceInteractor();
	}

	public Drawable ctx_getWallpaper() {
		return super.getWallpaper();
	}

	public int ctx_getWallpaperDesiredMinimumHeight() {
		return super.getWallpaperDesiredMinimumHeight();
	}

	public int ctx_getWallpaperDesiredMinimumWidth() {
		return super.getWallpaperDesiredMinimumWidth();
	}

	/**
	 * Returns the parent's Window for this activity.
	 */
	public Window ctx_getWindow() {
		return super.getWindow();
	}

	public WindowManager ctx_getWindowManager() {
		return super.getWindowManager();
	}

	/**
	 * Grants access to uri to another package through the parent.
	 */
	public void ctx_grantUriPermission(String toPackage, Uri uri,
			int modeFlags) {
		super.grantUriPermission(toPackage, uri, modeFlags);
	}

	public boolean ctx_hasWindowFocus() {
		return super.hasWindowFocus();
	}

	public void ctx_invalidateOptionsMenu() {
		super.invalidateOptionsMenu();
	}

	public boolean ctx_isChangingConfigurations() {
		return super.isChangingConfigurations();
	}

	public boolean ctx_isDestroyed() {
		return super.isDestroyed();
	}

	public boolean ctx_isFinishing() {
		return super.isFinishing();
	}

	public boolean ctx_isImmersive() {
		return super.isImmersive();
	}

	/**
	 * Protected like the map parent's method; the public override isLocationDisplayed further down
	 * calls it.
	 */
	protected boolean ctx_isLocationDisplayed() {
		return super.isLocationDisplayed();
	}

	public boolean ctx_isRestricted() {
		return super.isRestricted();
	}

	protected boolean ctx_isRouteDisplayed() {
		throw new RuntimeException("Stub!");
	}

	public boolean ctx_isTaskRoot() {
		return super.isTaskRoot();
	}

	public boolean ctx_isVoiceInteraction() {
		return super.isVoiceInteraction();
	}

	public boolean ctx_isVoiceInteractionRoot() {
		return super.isVoiceInteractionRoot();
	}

	public boolean ctx_moveTaskToBack(boolean nonRoot) {
		return super.moveTaskToBack(nonRoot);
	}

	public boolean ctx_navigateUpTo(Intent upIntent) {
		return super.navigateUpTo(upIntent);
	}

	public boolean ctx_navigateUpToFromChild(Activity child, Intent upIntent) {
		return super.navigateUpToFromChild(child, upIntent);
	}

	/**
	 * Action-mode callbacks are notifications forwarded without change.
	 */
	public void ctx_onActionModeFinished(ActionMode mode) {
		super.onActionModeFinished(mode);
	}

	public void ctx_onActionModeStarted(ActionMode mode) {
		super.onActionModeStarted(mode);
	}

	public void ctx_onActivityReenter(int resultCode, Intent data) {
		super.onActivityReenter(resultCode, data);
	}

	/**
	 * Protected, like the platform's onActivityResult. It is reached through onActivityResultBody
	 * when the advice lets the result through.
	 */
	protected void ctx_onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	protected void ctx_onApplyThemeResource(Resources.Theme theme, int resId,
			boolean first) {
		super.onApplyThemeResource(theme, resId, first);
	}

	/**
	 * Reached only from onAttachFragmentBody, after the advice has decided to run the body.
	 */
	public void ctx_onAttachFragment(Fragment fragment) {
		super.onAttachFragment(fragment);
	}

	public void ctx_onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	/**
	 * Reached from onBackPressedBody; the parent's back handling runs only through here.
	 */
	public void ctx_onBackPressed() {
		super.onBackPressed();
	}

	protected void ctx_onChildTitleChanged(Activity childActivity,
			CharSequence title) {
		super.onChildTitleChanged(childActivity, title);
	}

	/**
	 * Configuration changes are not advised and reach the parent directly through this method.
	 */
	public void ctx_onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * Reached from onContentChangedBody when the advice allows the body.
	 */
	public void ctx_onContentChanged() {
		super.onContentChanged();
	}

	public boolean ctx_onContextItemSelected(MenuItem item) {
		return super.onContextItemSelected(item);
	}

	public void ctx_onContextMenuClosed(Menu menu) {
		super.onContextMenuClosed(menu);
	}

	/**
	 * The six accessors below implement ObjectContext's field get and set methods over the public
	 * handler, ctxLock and obj fields of this class.
	 */
	@Override
	public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler(CtxInvocationHandler ctxinvocationhandler)
    {
        // Replaces the handler field with the value given; null is stored as is.
        handler = ctxinvocationhandler;
    }

    @Override
    public CtxInvocationHandler ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler()
    {
        return handler;
    }

    @Override
    public Object ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock()
    {
        // Returns the ctxLock field as currently stored.
        return ctxLock;
    }

    @Override
    public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock(Object obj1)
    {
        ctxLock = obj1;
    }

    @Override
    public Object ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj()
    {
        // Returns the obj field as currently stored.
        return obj;
    }

    @Override
    public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj(Object obj1)
    {
        obj = obj1;
    }

	/**
	 * Protected, like the platform's onCreate. onCreateBody reaches it only after the outer
	 * PolicyManager advice and the Plugin phases.
	 */
	protected void ctx_onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	/**
	 * Persistent-state variant, reached from onCreate_aroundBody12.
	 */
	public void ctx_onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
		super.onCreate(savedInstanceState, persistentState);
	}
	public void ctx_onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
	}
	public CharSequence ctx_onCreateDescription() {
		return super.onCreateDescription();
	}
	/**
	 * The deprecated dialog callbacks are forwarded unchanged, and the parent may return null.
	 */
	protected Dialog ctx_onCreateDialog(int id) {
		return super.onCreateDialog(id);
	}
	protected Dialog ctx_onCreateDialog(int id, Bundle args) {
		return super.onCreateDialog(id, args);
	}
	public void ctx_onCreateNavigateUpTaskStack(TaskStackBuilder builder) {
		super.onCreateNavigateUpTaskStack(builder);
	}
	/**
	 * Reached from onCreateOptionsMenuBody; its boolean is boxed by the advice.
	 */
	public boolean ctx_onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}
	/**
	 * Reached from onCreatePanelMenuBody after a true phase 1 or on the plain paths.
	 */
	public boolean ctx_onCreatePanelMenu(int featureId, Menu menu) {
		return super.onCreatePanelMenu(featureId, menu);
	}
	/**
	 * Reached from onCreatePanelViewBody; a null View from the parent flows back unchanged.
	 */
	public View ctx_onCreatePanelView(int featureId) {
		return super.onCreatePanelView(featureId);
	}
	public boolean ctx_onCreateThumbnail(Bitmap outBitmap, Canvas canvas) {
		return super.onCreateThumbnail(outBitmap, canvas);
	}
	/**
	 * Two onCreateView overloads are forwarded: one with a parent View and one without.
	 */
	public View ctx_onCreateView(View parent, String name, Context context, AttributeSet attrs) {
		return super.onCreateView(parent, name, context, attrs);
	}
	public View ctx_onCreateView(String name, Context context, AttributeSet attrs) {
		return super.onCreateView(name, context, attrs);
	}
	/**
	 * Protected; the only call site in this class is onDestroy_aroundBody10.
	 */
	protected void ctx_onDestroy() {
		super.onDestroy();
	}
	public void ctx_onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}
	public void ctx_onEnterAnimationComplete() {
		super.onEnterAnimationComplete();
	}
	public boolean ctx_onGenericMotionEvent(MotionEvent event) {
		return super.onGenericMotionEvent(event);
	}
	/**
	 * Map-specific callback forwarded through the map parent; its int is returned as is.
	 */
	protected int ctx_onGetMapDataSource() {
		return super.onGetMapDataSource();
	}
	/**
	 * The three key bodies call these ctx_ methods, and each returns the parent's handled flag.
	 */
	public boolean ctx_onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}
	public boolean ctx_onKeyLongPress(int keyCode, KeyEvent event) {
		return super.onKeyLongPress(keyCode, event);
	}
	/**
	 * Repeated key events are not advised; they go straight to the parent.
	 */
	public boolean ctx_onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
		return super.onKeyMultiple(keyCode, repeatCount, event);
	}
	public boolean ctx_onKeyShortcut(int keyCode, KeyEvent event) {
		return super.onKeyShortcut(keyCode, event);
	}
	public boolean ctx_onKeyUp(int keyCode, KeyEvent event) {
		return super.onKeyUp(keyCode, event);
	}
	public void ctx_onLowMemory() {
		super.onLowMemory();
	}
	/**
	 * Menu selection callbacks are not advised; they return the parent's result.
	 */
	public boolean ctx_onMenuItemSelected(int featureId, MenuItem item) {
		return super.onMenuItemSelected(featureId, item);
	}
	public boolean ctx_onMenuOpened(int featureId, Menu menu) {
		return super.onMenuOpened(featureId, menu);
	}
	public boolean ctx_onNavigateUp() {
		return super.onNavigateUp();
	}
	public boolean ctx_onNavigateUpFromChild(Activity child) {
		return super.onNavigateUpFromChild(child);
	}
	/**
	 * Reached from onNewIntent_aroundBody4.
	 */
	public void ctx_onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}
	public boolean ctx_onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}
	public void ctx_onOptionsMenuClosed(Menu menu) {
		super.onOptionsMenuClosed(menu);
	}
	public void ctx_onPanelClosed(int featureId, Menu menu) {
		super.onPanelClosed(featureId, menu);
	}
	/**
	 * Protected; reached from onPause_aroundBody8.
	 */
	protected void ctx_onPause() {
		super.onPause();
	}
	/**
	 * Two onPostCreate variants; each is reached from its own body method.
	 */
	protected void ctx_onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
	}
	public void ctx_onPostCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
		super.onPostCreate(savedInstanceState, persistentState);
	}
	/**
	 * Protected; reached from onPostResume_aroundBody28.
	 */
	protected void ctx_onPostResume() {
		super.onPostResume();
	}
	protected void ctx_onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}
	protected void ctx_onPrepareDialog(int id, Dialog dialog, Bundle args) {
		super.onPrepareDialog(id, dialog, args);
	}
	public void ctx_onPrepareNavigateUpTaskStack(TaskStackBuilder builder) {
		super.onPrepareNavigateUpTaskStack(builder);
	}
	public boolean ctx_onPrepareOptionsMenu(Menu menu) {
		return super.onPrepareOptionsMenu(menu);
	}
	/**
	 * Returns the parent's decision on whether the panel should be shown.
	 */
	public boolean ctx_onPreparePanel(int featureId, View view, Menu menu) {
		return super.onPreparePanel(featureId, view, menu);
	}
	public void ctx_onProvideAssistContent(AssistContent outContent) {
		super.onProvideAssistContent(outContent);
	}
	public void ctx_onProvideAssistData(Bundle data) {
		super.onProvideAssistData(data);
	}
	public Uri ctx_onProvideReferrer() {
		return super.onProvideReferrer();
	}
	/**
	 * Permission results are forwarded with both arrays unchanged.
	 */
	public void ctx_onRequestPermissionsResult(int requestCode, String[] permissions,
			int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
	/**
	 * Protected; reached from onRestart_aroundBody26.
	 */
	protected void ctx_onRestart() {
		super.onRestart();
	}
	/**
	 * Restore variants reached from the two onRestoreInstanceState body methods.
	 */
	protected void ctx_onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}
	public void ctx_onRestoreInstanceState(Bundle savedInstanceState,
			PersistableBundle persistentState) {
		super.onRestoreInstanceState(savedInstanceState, persistentState);
	}
	/**
	 * Protected; reached from onResume_aroundBody6.
	 */
	protected void ctx_onResume() {
		super.onResume();
	}
	public Object ctx_onRetainNonConfigurationInstance() {
		return super.onRetainNonConfigurationInstance();
	}
	/**
	 * Save variants reached from the two onSaveInstanceState body methods.
	 */
	protected void ctx_onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
	public void ctx_onSaveInstanceState(Bundle outState,
			PersistableBundle outPersistentState) {
		super.onSaveInstanceState(outState, outPersistentState);
	}
	/**
	 * Two onSearchRequested overloads, with and without a SearchEvent; both return the parent's
	 * flag.
	 */
	public boolean ctx_onSearchRequested() {
		return super.onSearchRequested();
	}
	public boolean ctx_onSearchRequested(SearchEvent searchEvent) {
		return super.onSearchRequested(searchEvent);
	}
	/**
	 * Protected; reached from onStart_aroundBody24.
	 */
	protected void ctx_onStart() {
		super.onStart();
	}
	public void ctx_onStateNotSaved() {
		super.onStateNotSaved();
	}
	/**
	 * Protected; reached from onStop_aroundBody34.
	 */
	protected void ctx_onStop() {
		super.onStop();
	}
	protected void ctx_onTitleChanged(CharSequence title, int color) {
		super.onTitleChanged(title, color);
	}
	/**
	 * Touch and trackball events are not advised and return the parent's consumed flag.
	 */
	public boolean ctx_onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}
	public boolean ctx_onTrackballEvent(MotionEvent event) {
		return super.onTrackballEvent(event);
	}
	/**
	 * Memory-trim level passes straight to the parent.
	 */
	public void ctx_onTrimMemory(int level) {
		super.onTrimMemory(level);
	}
	/**
	 * Reached from onUserInteraction_aroundBody46.
	 */
	public void ctx_onUserInteraction() {
		super.onUserInteraction();
	}
	protected void ctx_onUserLeaveHint() {
		super.onUserLeaveHint();
	}
	public void ctx_onVisibleBehindCanceled() {
		super.onVisibleBehindCanceled();
	}
	public void ctx_onWindowAttributesChanged(WindowManager.LayoutParams params) {
		super.onWindowAttributesChanged(params);
	}
	public void ctx_onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}
	/**
	 * The parent may return null when it does not start an action mode.
	 */
	public ActionMode ctx_onWindowStartingActionMode(ActionMode.Callback callback) {
		return super.onWindowStartingActionMode(callback);
	}
	public ActionMode ctx_onWindowStartingActionMode(ActionMode.Callback callback, int type) {
		return super.onWindowStartingActionMode(callback, type);
	}
	public void ctx_openContextMenu(View view) {
		super.openContextMenu(view);
	}
	public FileInputStream ctx_openFileInput(String name) {
		// openFileInput declares the checked FileNotFoundException, but this method declares
		// nothing. Catching Throwable and passing it to rethrow lets the exception leave without
		// a throws clause. The leading "throw" tells the compiler this branch never completes
		// normally, so no return statement is needed after it.
		try {
			return super.openFileInput(name);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}
	/**
	 * Same pattern as ctx_openFileInput, for the FileNotFoundException declared by openFileOutput.
	 * Because the catch is on Throwable, unchecked exceptions and errors also pass through
	 * rethrow.
	 */
	public FileOutputStream ctx_openFileOutput(String name, int mode) {
		try {
			return super.openFileOutput(name, mode);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}
	/**
	 * Opens the options menu through the parent. Menu creation during it goes through the advised
	 * onCreateOptionsMenu.
	 */
	public void ctx_openOptionsMenu() {
		super.openOptionsMenu();
	}
	/**
	 * Reached from openOrCreateDatabase_aroundBody70 when the database advice lets the body run.
	 */
	public SQLiteDatabase ctx_openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
		return super.openOrCreateDatabase(name, mode, factory);
	}
	/**
	 * Reached from openOrCreateDatabase_aroundBody72 with the caller's error handler.
	 */
	public SQLiteDatabase ctx_openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory,
			DatabaseErrorHandler errorHandler) {
		return super.openOrCreateDatabase(name, mode, factory, errorHandler);
	}
	public void ctx_overridePendingTransition(int enterAnim, int exitAnim) {
		super.overridePendingTransition(enterAnim, exitAnim);
	}
	public Drawable ctx_peekWallpaper() {
		return super.peekWallpaper();
	}
	public void ctx_postponeEnterTransition() {
		super.postponeEnterTransition();
	}
	/**
	 * Recreates the activity through the parent; the resulting lifecycle calls pass through the
	 * advised overrides again.
	 */
	public void ctx_recreate() {
		super.recreate();
	}
	public void ctx_registerComponentCallbacks(ComponentCallbacks callback) {
		super.registerComponentCallbacks(callback);
	}
	public void ctx_registerForContextMenu(View view) {
		super.registerForContextMenu(view);
	}
	/**
	 * Registers the receiver through the parent and returns any sticky Intent that matches the
	 * filter, or null.
	 */
	public Intent ctx_registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
		return super.registerReceiver(receiver, filter);
	}
	public Intent ctx_registerReceiver(BroadcastReceiver receiver, IntentFilter filter, String broadcastPermission, Handler scheduler) {
		return super.registerReceiver(receiver, filter, broadcastPermission, scheduler);
	}
	public boolean ctx_releaseInstance() {
		return super.releaseInstance();
	}
	/**
	 * The sticky and ordered broadcast methods in this group pass all their arguments to the
	 * parent unchanged.
	 */
	public void ctx_removeStickyBroadcast(Intent intent) {
		super.removeStickyBroadcast(intent);
	}
	public void ctx_removeStickyBroadcastAsUser(Intent intent, UserHandle user) {
		super.removeStickyBroadcastAsUser(intent, user);
	}
	public void ctx_reportFullyDrawn() {
		super.reportFullyDrawn();
	}
	public boolean ctx_requestVisibleBehind(boolean requestVisible) {
		return super.requestVisibleBehind(requestVisible);
	}
	public void ctx_revokeUriPermission(Uri uri, int modeFlags) {
		super.revokeUriPermission(uri, modeFlags);
	}
	public void ctx_sendBroadcast(Intent intent) {
		super.sendBroadcast(intent);
	}
	public void ctx_sendBroadcast(Intent intent, String receiverPermission) {
		super.sendBroadcast(intent, receiverPermission);
	}
	public void ctx_sendBroadcastAsUser(Intent intent, UserHandle user) {
		super.sendBroadcastAsUser(intent, user);
	}
	public void ctx_sendBroadcastAsUser(Intent intent, UserHandle user,
			String receiverPermission) {
		super.sendBroadcastAsUser(intent, user, receiverPermission);
	}
	public void ctx_sendOrderedBroadcast(Intent intent, String receiverPermission) {
		super.sendOrderedBroadcast(intent, receiverPermission);
	}
	/**
	 * Ordered broadcast with a result receiver, scheduler and initial result values, all passed to
	 * the parent as given.
	 */
	public void ctx_sendOrderedBroadcast(Intent intent, String receiverPermission,
			BroadcastReceiver resultReceiver, Handler scheduler,
			int initialCode, String initialData, Bundle initialExtras) {
		super.sendOrderedBroadcast(intent, receiverPermission, resultReceiver, scheduler, initialCode,
				initialData, initialExtras);
	}
	public void ctx_sendOrderedBroadcastAsUser(Intent intent, UserHandle user,
			String receiverPermission, BroadcastReceiver resultReceiver,
			Handler scheduler, int initialCode, String initialData,
			Bundle initialExtras) {
		super.sendOrderedBroadcastAsUser(intent, user, receiverPermission, resultReceiver, scheduler,
				initialCode, initialData, initialExtras);
	}
	public void ctx_sendStickyBroadcast(Intent intent) {
		super.sendStickyBroadcast(intent);
	}
	public void ctx_sendStickyBroadcastAsUser(Intent intent, UserHandle user) {
		super.sendStickyBroadcastAsUser(intent, user);
	}
	public void ctx_sendStickyOrderedBroadcast(Intent intent,
			BroadcastReceiver resultReceiver, Handler scheduler, int initialCode,
			String initialData, Bundle initialExtras) {
		super.sendStickyOrderedBroadcast(intent, resultReceiver, scheduler, initialCode, initialData,
				initialExtras);
	}
	public void ctx_sendStickyOrderedBroadcastAsUser(Intent intent, UserHandle user,
			BroadcastReceiver resultReceiver, Handler scheduler, int initialCode,
			String initialData, Bundle initialExtras) {
		super.sendStickyOrderedBroadcastAsUser(intent, user, resultReceiver, scheduler, initialCode,
				initialData, initialExtras);
	}
	public void ctx_setActionBar(Toolbar toolbar) {
		super.setActionBar(toolbar);
	}
	public void ctx_setContentTransitionManager(TransitionManager tm) {
		super.setContentTransitionManager(tm);
	}
	/**
	 * Three setContentView overloads, each forwarded to the matching parent overload.
	 */
	public void ctx_setContentView(int layoutResID) {
		super.setContentView(layoutResID);
	}
	public void ctx_setContentView(View view) {
		super.setContentView(view);
	}
	public void ctx_setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
	}
	/**
	 * Shared-element callbacks are set on the parent without change.
	 */
	public void ctx_setEnterSharedElementCallback(SharedElementCallback callback) {
		super.setEnterSharedElementCallback(callback);
	}
	public void ctx_setExitSharedElementCallback(SharedElementCallback callback) {
		super.setExitSharedElementCallback(callback);
	}
	public void ctx_setFinishOnTouchOutside(boolean finish) {
		super.setFinishOnTouchOutside(finish);
	}
	public void ctx_setImmersive(boolean i) {
		super.setImmersive(i);
	}
	public void ctx_setIntent(Intent newIntent) {
		super.setIntent(newIntent);
	}
	public void ctx_setRequestedOrientation(int requestedOrientation) {
		super.setRequestedOrientation(requestedOrientation);
	}
	public void ctx_setTaskDescription(ActivityManager.TaskDescription taskDescription) {
		super.setTaskDescription(taskDescription);
	}
	/**
	 * The theme resource id goes straight to the parent.
	 */
	public void ctx_setTheme(int resid) {
		super.setTheme(resid);
	}
	public void ctx_setTitle(int titleId) {
		super.setTitle(titleId);
	}
	public void ctx_setTitle(CharSequence title) {
		super.setTitle(title);
	}
	public void ctx_setTitleColor(int textColor) {
		super.setTitleColor(textColor);
	}
	public void ctx_setVisible(boolean visible) {
		super.setVisible(visible);
	}
	public void ctx_setWallpaper(Bitmap bitmap) {
		// setWallpaper declares IOException; it leaves through rethrow because this method
		// declares no checked exceptions.
		try {
			super.setWallpaper(bitmap);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}
	/**
	 * Stream variant of setWallpaper. Its IOException leaves through rethrow in the same way as
	 * the Bitmap variant above.
	 */
	public void ctx_setWallpaper(InputStream data) {
		try {
			super.setWallpaper(data);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}
	/**
	 * Returns the parent's flag for whether to show a rationale for the permission.
	 */
	public boolean ctx_shouldShowRequestPermissionRationale(String permission) {
		return super.shouldShowRequestPermissionRationale(permission);
	}
	public boolean ctx_shouldUpRecreateTask(Intent targetIntent) {
		return super.shouldUpRecreateTask(targetIntent);
	}
	public boolean ctx_showAssist(Bundle args) {
		return super.showAssist(args);
	}
	public void ctx_showLockTaskEscapeMessage() {
		super.showLockTaskEscapeMessage();
	}
	/**
	 * The parent may return null when no action mode is started.
	 */
	public ActionMode ctx_startActionMode(ActionMode.Callback callback) {
		return super.startActionMode(callback);
	}
	public ActionMode ctx_startActionMode(ActionMode.Callback callback, int type) {
		return super.startActionMode(callback, type);
	}
	/**
	 * Reached from startActivityForResult_aroundBody58 once the advice lets the start go ahead.
	 */
	public void ctx_startActivityForResult(Intent intent, int requestCode) {
		super.startActivityForResult(intent, requestCode);
	}
	/**
	 * Reached from startActivityForResult_aroundBody60 with the options Bundle.
	 */
	public void ctx_startActivityForResult(Intent intent, int requestCode, Bundle options) {
		super.startActivityForResult(intent, requestCode, options);
	}
	/**
	 * Returns the parent's flag for whether instrumentation started.
	 */
	public boolean ctx_startInstrumentation(ComponentName className, String profileFile,
			Bundle arguments) {
		return super.startInstrumentation(className, profileFile, arguments);
	}
	public void ctx_startIntentSender(IntentSender intent, Intent fillInIntent, int flagsMask,
			int flagsValues, int extraFlags) {
		// startIntentSender declares IntentSender.SendIntentException. Routing it through rethrow
		// keeps this method's signature free of checked exceptions.
		try {
			super.startIntentSender(intent, fillInIntent, flagsMask, flagsValues, extraFlags);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}
	/**
	 * Options overload of startIntentSender; its SendIntentException passes through rethrow in the
	 * same way.
	 */
	public void ctx_startIntentSender(IntentSender intent, Intent fillInIntent, int flagsMask,
			int flagsValues, int extraFlags, Bundle options) {
		try {
			super.startIntentSender(intent, fillInIntent, flagsMask, flagsValues, extraFlags, options);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}
	public void ctx_startIntentSenderForResult(IntentSender intent, int requestCode,
			Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags) {
		// startIntentSenderForResult declares IntentSender.SendIntentException, so it leaves
		// through rethrow in the same way.
		try {
			super.startIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask, flagsValues,
					extraFlags);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}
	/**
	 * Options overload of startIntentSenderForResult, handling SendIntentException the same way.
	 */
	public void ctx_startIntentSenderForResult(IntentSender intent, int requestCode,
			Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags,
			Bundle options) {
		try {
			super.startIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask, flagsValues,
					extraFlags, options);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}
	public void ctx_startIntentSenderFromChild(Activity child, IntentSender intent,
			int requestCode, Intent fillInIntent, int flagsMask, int flagsValues,
			int extraFlags) {
		// startIntentSenderFromChild declares IntentSender.SendIntentException, so it leaves
		// through rethrow in the same way.
		try {
			super.startIntentSenderFromChild(child, intent, requestCode, fillInIntent, flagsMask,
					flagsValues, extraFlags);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}
	/**
	 * Options overload of startIntentSenderFromChild, handling SendIntentException the same way.
	 */
	public void ctx_startIntentSenderFromChild(Activity child, IntentSender intent,
			int requestCode, Intent fillInIntent, int flagsMask, int flagsValues,
			int extraFlags, Bundle options) {
		try {
			super.startIntentSenderFromChild(child, intent, requestCode, fillInIntent, flagsMask,
					flagsValues, extraFlags, options);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}
	public void ctx_startLockTask() {
		super.startLockTask();
	}
	/**
	 * The deprecated managed-cursor calls are forwarded without change.
	 */
	public void ctx_startManagingCursor(Cursor c) {
		super.startManagingCursor(c);
	}
	/**
	 * Returns the parent's flag for whether another matching activity was started.
	 */
	public boolean ctx_startNextMatchingActivity(Intent intent) {
		return super.startNextMatchingActivity(intent);
	}
	public boolean ctx_startNextMatchingActivity(Intent intent, Bundle options) {
		return super.startNextMatchingActivity(intent, options);
	}
	public void ctx_startPostponedEnterTransition() {
		super.startPostponedEnterTransition();
	}
	public void ctx_startSearch(String initialQuery, boolean selectInitialQuery,
			Bundle appSearchData, boolean globalSearch) {
		super.startSearch(initialQuery, selectInitialQuery, appSearchData, globalSearch);
	}
	/**
	 * Returns the parent's ComponentName for the started service, or null.
	 */
	public ComponentName ctx_startService(Intent service) {
		return super.startService(service);
	}
	public void ctx_stopLockTask() {
		super.stopLockTask();
	}
	public void ctx_stopManagingCursor(Cursor c) {
		super.stopManagingCursor(c);
	}
	/**
	 * Returns the parent's flag for whether a running service was stopped.
	 */
	public boolean ctx_stopService(Intent name) {
		return super.stopService(name);
	}
	public void ctx_takeKeyEvents(boolean get) {
		super.takeKeyEvents(get);
	}
	public void ctx_triggerSearch(String query, Bundle appSearchData) {
		super.triggerSearch(query, appSearchData);
	}
	public void ctx_unbindService(ServiceConnection conn) {
		super.unbindService(conn);
	}
	public void ctx_unregisterComponentCallbacks(ComponentCallbacks callback) {
		super.unregisterComponentCallbacks(callback);
	}
	public void ctx_unregisterForContextMenu(View view) {
		super.unregisterForContextMenu(view);
	}
	/**
	 * Unregisters through the parent; any error the parent raises for an unknown receiver is not
	 * caught here.
	 */
	public void ctx_unregisterReceiver(BroadcastReceiver receiver) {
		super.unregisterReceiver(receiver);
	}
	/**
	 * Routes to ctx_dispatchGenericMotionEvent, which calls the parent.
	 */
	@Override
	public boolean dispatchGenericMotionEvent(MotionEvent ev) {
		return ctx_dispatchGenericMotionEvent(ev);
	}
	/**
	 * Routes to ctx_databaseList, which calls the parent.
	 */
	@Override
	public String[] databaseList() {
		return ctx_databaseList();
	}
	/**
	 * The override's parameter is named dbName, while ctx_deleteDatabase names it name; the value
	 * passes through unchanged.
	 */
	@Override
	public boolean deleteDatabase(String dbName) {
		return ctx_deleteDatabase(dbName);
	}
	@Override
	public boolean deleteFile(String name) {
		return ctx_deleteFile(name);
	}

    /**
     * These static final copies are initialized after the first static block has run
     * initJoinPoints, so they hold the built parts. The advised overrides read these copies rather
     * than the original fields.
     */
    private static final JoinPoint.StaticPart jpOnCreate = onCreateJoinPoint;
    private static final JoinPoint.StaticPart jpOnAttachFragment = onAttachFragmentJoinPoint;
    private static final JoinPoint.StaticPart jpOnKeyDown = onKeyDownJoinPoint;
    private static final JoinPoint.StaticPart jpOnKeyLongPress = onKeyLongPressJoinPoint;
    private static final JoinPoint.StaticPart jpOnBackPressed = onBackPressedJoinPoint;
    private static final JoinPoint.StaticPart jpOnContentChanged = onContentChangedJoinPoint;
    private static final JoinPoint.StaticPart jpOnCreatePanelView = onCreatePanelViewJoinPoint;
    private static final JoinPoint.StaticPart jpOnCreatePanelMenu = onCreatePanelMenuJoinPoint;
    private static final JoinPoint.StaticPart jpOnCreateOptionsMenu = onCreateOptionsMenuJoinPoint;
    private static final JoinPoint.StaticPart jpGetMenuInflater = getMenuInflaterJoinPoint;
    private static final JoinPoint.StaticPart jpFinish = finishJoinPoint;
    private static final JoinPoint.StaticPart jpOnActivityResult = onActivityResultJoinPoint;
    private static final JoinPoint.StaticPart jpOnDestroy = onDestroyJoinPoint;
    /**
     * Copy used by the persistent onCreate override for its join point.
     */
    private static final JoinPoint.StaticPart jpOnCreateWithPersistentState = onCreatePersistentJoinPoint;

    /** Map Activity methods **/

    @Override
    public boolean isRouteDisplayed() {
        return ctx_isRouteDisplayed();
    }


    /** Activity methods **/


    @Override
    public boolean dispatchKeyEvent(final KeyEvent event) {
        // Key dispatch is not advised here. The advised key callbacks are reached only if the
        // parent's dispatch calls them.
        return this.ctx_dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchKeyShortcutEvent(final KeyEvent event) {
        return this.ctx_dispatchKeyShortcutEvent(event);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(final AccessibilityEvent event) {
        return this.ctx_dispatchPopulateAccessibilityEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent event){
        return this.ctx_dispatchTouchEvent(event);
    }

    @Override
    public boolean dispatchTrackballEvent(final MotionEvent event) {
        return this.ctx_dispatchTrackballEvent(event);
    }

    /**
     * Dumps through ctx_dump to the parent.
     */
    @Override
    public void dump(final String prefix, final FileDescriptor fd, final PrintWriter writer, final String[] args) {
        this.ctx_dump(prefix, fd, writer, args);
    }

    /**
     * Each enforce override below routes through its ctx_ method; a denied permission comes back
     * from the parent as an exception.
     */
    @Override
    public void enforceCallingOrSelfPermission(final String permission, final String message){
        this.ctx_enforceCallingOrSelfPermission(permission, message);
    }

    @Override
    public void enforceCallingOrSelfUriPermission(final Uri uri, final int modeFlags, final String message) {
        this.ctx_enforceCallingOrSelfUriPermission(uri, modeFlags, message);
    }

    @Override
    public void enforceCallingPermission(final String permission, final String message) {
        this.ctx_enforceCallingPermission(permission, message);
    }

    @Override
    public void enforceCallingUriPermission(final Uri uri, final int modeFlags, final String message) {
        this.ctx_enforceCallingUriPermission(uri, modeFlags, message);
    }

    @Override
    public void enforcePermission(final String permission, final int pid, final int uid, final String message){
        this.ctx_enforcePermission(permission, pid, uid, message);
    }

    @Override
    public void enforceUriPermission(final Uri uri, final int pid, final int uid, final int modeFlags, final String message) {
        this.ctx_enforceUriPermission(uri, pid, uid, modeFlags, message);
    }

    @Override
    public void enforceUriPermission (final Uri uri, final String readPermission, final String writePermission, final int pid,
                                      final int uid, final int modeFlags, final String message) {
        this.ctx_enforceUriPermission(uri, readPermission, writePermission, pid, uid, modeFlags, message);
    }

    /**
     * Routes to ctx_fileList.
     */
    @Override
    public String [] fileList(){
        return this.ctx_fileList();
    }

    /**
     * Calls the parent directly, with no ctx_ step in between.
     */
    @Override
    public View findViewById(final int id){
        return super.findViewById(id);
    }

    /**
     * Builds a join point with no arguments and passes it as both join-point parameters of
     * finishAdvice. A handler can veto the finish, in which case the activity keeps running.
     */
    @Override
    @InterceptMethod(wrap = true)
    public void finish(){
        // The activity is both the executing object and the target of this join point.
        final JoinPoint jp = Factory.makeJP(jpFinish, this,this);
        finishAdvice(this, jp, Plugin.aspectOf(), null, jp);
    }

    /**
     * Only finish itself is advised; the finish variants below go to the parent through ctx_
     * methods.
     */
    @Override
    public void finishActivity(final int requestCode) {
        this.ctx_finishActivity(requestCode);
    }

    @Override
    public void finishActivityFromChild(final Activity child, final int requestCode) {
        this.ctx_finishActivityFromChild(child,requestCode);
    }

    @Override
    public void finishAffinity() {
        this.ctx_finishAffinity();
    }

    @Override
    public void finishAfterTransition() {
        this.ctx_finishAfterTransition();
    }

    @Override
    public void finishAndRemoveTask() {
        this.ctx_finishAndRemoveTask();
    }

    @Override
    public void finishFromChild(final Activity child){
        this.ctx_finishFromChild(child);
    }

    @Override
    public ActionBar getActionBar() {
        return this.ctx_getActionBar();
    }

    /**
     * The advice may return ProxyFix's replacement application object, so the caller receives
     * whatever object that is, cast to Context.
     */
    @Override
    public Context getApplicationContext(){
        // ProxyFix.aspectOf() supplies the aspect instance, and null stands for the around
        // closure, which the advice does not use.
        return (Context) getApplicationContextAdvice(this, ProxyFix.aspectOf(), null);
    }




    @Override
    public ApplicationInfo getApplicationInfo(){
        return this.ctx_getApplicationInfo();
    }

    @Override
    public AssetManager getAssets(){
        return this.ctx_getAssets();
    }

    @Override
    public Context getBaseContext(){
        return this.ctx_getBaseContext();
    }

    @Override
    public File getCacheDir() {
        return this.ctx_getCacheDir();
    }

    @Override
    public ComponentName getCallingActivity() {
        return this.ctx_getCallingActivity();
    }

    @Override
    public String getCallingPackage() {
        return this.ctx_getCallingPackage();
    }

    @Override
    public int getChangingConfigurations() {
        return this.ctx_getChangingConfigurations();
    }

    @Override
    public ClassLoader getClassLoader(){
        return this.ctx_getClassLoader();
    }

    @Override
    public File getCodeCacheDir() {
        return this.ctx_getCodeCacheDir();
    }

    @Override
    public ComponentName getComponentName() {
        return this.ctx_getComponentName();
    }

    @Override
    public ContentResolver getContentResolver() {
        return this.ctx_getContentResolver();
    }

    @Override
    public Scene getContentScene() {
        return this.ctx_getContentScene();
    }

    @Override
    public TransitionManager getContentTransitionManager() {
        return this.ctx_getContentTransitionManager();
    }

    /**
     * Part of ObjectContext: returns the context Plugin keeps for this object, through Plugin's
     * static member, with this as the receiver.
     */
    @Override
    public Object getContext_2() {
        // The same context object is what each handler phase receives as its last argument.
        return Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext(this);
    }

    @Override
    public View getCurrentFocus(){
        return this.ctx_getCurrentFocus();
    }

    @Override
    public File getDatabasePath(final String name){
        return this.ctx_getDatabasePath(name);
    }

    @Override
    public File getDir(final String name, final int mode) {
        return this.ctx_getDir(name, mode);
    }

    @Override
    public File getExternalCacheDir() {
        return this.ctx_getExternalCacheDir();
    }

    @Override
    public File[] getExternalCacheDirs() {
        return this.ctx_getExternalCacheDirs();
    }

    @Override
    public File getExternalFilesDir(final String type) {
        return this.ctx_getExternalFilesDir(type);
    }

    @Override
    public File[] getExternalFilesDirs(final String type) {
        return this.ctx_getExternalFilesDirs(type);
    }

    @Override
    public File[] getExternalMediaDirs() {
        return this.ctx_getExternalMediaDirs();
    }

    @Override
    public File getFileStreamPath(final String name) {
        return this.ctx_getFileStreamPath(name);
    }

    @Override
    public File getFilesDir() {
        return this.ctx_getFilesDir();
    }

    @Override
    public FragmentManager getFragmentManager() {
        return this.ctx_getFragmentManager();
    }

    /**
     * Part of ObjectContext: asks Plugin for the handler registered for this object under
     * proxyclass. The advice methods reach the same store through Plugin's dispatch helper.
     */
    @Override
    public CtxInvocationHandler getHandler(final String proxyclass) {
        return Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler(this,
                proxyclass);
    }

    @Override
    public Intent getIntent(){
        return this.ctx_getIntent();
    }
    @Override
    public Object getLastNonConfigurationInstance(){
        return this.ctx_getLastNonConfigurationInstance();
    }

    @Override
    public LayoutInflater getLayoutInflater() {
        return this.ctx_getLayoutInflater();
    }

    @Override
    public LoaderManager getLoaderManager() {
        return this.ctx_getLoaderManager();
    }

    @Override
    public String getLocalClassName() {
        return this.ctx_getLocalClassName();
    }

    @Override
    public Looper getMainLooper() {
        return this.ctx_getMainLooper();
    }

    /**
     * Advised: the handlers decide whether the parent's inflater is returned at all. A vetoed call
     * returns null.
     */
    @Override
    @InterceptMethod(wrap = true)
    public MenuInflater getMenuInflater(){
        // Built with no arguments, so the handler phases receive an empty argument array.
        final JoinPoint jp = Factory.makeJP(jpGetMenuInflater, this,this);
        // The advice's Object is cast back to MenuInflater; the vetoed null passes the cast as
        // null.
        return (MenuInflater) this.getMenuInflaterAdvice(this, jp, Plugin.aspectOf(), null, jp);
    }

    @Override
    public File getNoBackupFilesDir() {
        return this.ctx_getNoBackupFilesDir();
    }

    @Override
    public File getObbDir() {
        return this.ctx_getObbDir();
    }

    @Override
    public File[] getObbDirs() {
        return this.ctx_getObbDirs();
    }

    @Override
    public String getPackageCodePath(){
        return this.ctx_getPackageCodePath();
    }

    @Override
    public PackageManager getPackageManager() {
        return this.ctx_getPackageManager();
    }

    @Override
    public String getPackageName(){
        return this.ctx_getPackageName();
    }

    @Override
    public String getPackageResourcePath() {
        return this.ctx_getPackageResourcePath();
    }

    @Override
    public Intent getParentActivityIntent(){
        return this.ctx_getParentActivityIntent();
    }

    @Override
    public SharedPreferences getPreferences(final int mode){
        return this.ctx_getPreferences(mode);
    }

    @Override
    public Uri getReferrer() {
        return this.ctx_getReferrer();
    }

    @Override
    public int getRequestedOrientation(){
        return this.ctx_getRequestedOrientation();
    }

    @Override
    public Resources getResources(){
        return this.ctx_getResources();
    }

    @Override
    public SharedPreferences getSharedPreferences(final String name, final int mode){
        return this.ctx_getSharedPreferences(name,mode);
    }

    @Override
    public String getSystemServiceName(final Class serviceClass){
        return this.ctx_getSystemServiceName(serviceClass);
    }

    @Override
    public int getTaskId() {
        return this.ctx_getTaskId();
    }

    @Override
    public Resources.Theme getTheme(){
        return this.ctx_getTheme();
    }

    @Override
    public VoiceInteractor getVoiceInteractor() {
        return this.ctx_getVoiceInteractor();
    }

    @Override
    public Drawable getWallpaper(){
        return this.ctx_getWallpaper();
    }

    @Override
    public int getWallpaperDesiredMinimumHeight(){
        return this.ctx_getWallpaperDesiredMinimumHeight();
    }

    @Override
    public int getWallpaperDesiredMinimumWidth(){
        return this.ctx_getWallpaperDesiredMinimumWidth();
    }

    @Override
    public Window getWindow() {
        return this.ctx_getWindow();
    }

    @Override
    public WindowManager getWindowManager() {
        return this.ctx_getWindowManager();
    }

    @Override
    public void grantUriPermission(final String toPackage, final Uri uri, final int modeFlags) {
        this.ctx_grantUriPermission(toPackage, uri, modeFlags);
    }

    @Override
    public boolean hasWindowFocus() {
        return this.ctx_hasWindowFocus();
    }

    @Override
    public void invalidateOptionsMenu() {
        this.ctx_invalidateOptionsMenu();
    }

    @Override
    public boolean isChangingConfigurations() {
        return this.ctx_isChangingConfigurations();
    }

    @Override
    public boolean isDestroyed(){
        return this.ctx_isDestroyed();
    }

    @Override
    public boolean isFinishing() {
        return this.ctx_isFinishing();
    }

    @Override
    public boolean isImmersive() {
        return this.ctx_isImmersive();
    }
    /**
     * Public override of the map parent's protected method, routed to the protected
     * ctx_isLocationDisplayed.
     */
    @Override
    public boolean isLocationDisplayed() {
        return this.ctx_isLocationDisplayed();
    }

    @Override
    public boolean isRestricted() {
        return this.ctx_isRestricted();
    }

    @Override
    public boolean isTaskRoot() {
        return this.ctx_isTaskRoot();
    }

    @Override
    public boolean isVoiceInteraction() {
        return this.ctx_isVoiceInteraction();
    }

    @Override
    public boolean isVoiceInteractionRoot() {
        return this.ctx_isVoiceInteractionRoot();
    }

    @Override
    public boolean moveTaskToBack(final boolean nonRoot) {
        return this.ctx_moveTaskToBack(nonRoot);
    }

    @Override
    public boolean navigateUpTo(final Intent targetIntent){
        return this.ctx_navigateUpTo(targetIntent);
    }

    @Override
    public boolean navigateUpToFromChild(final Activity child, final Intent upIntent) {
        return this.ctx_navigateUpToFromChild(child, upIntent);
    }

    @Override
    public void onActionModeFinished(final ActionMode mode) {
        this.ctx_onActionModeFinished(mode);
    }

    @Override
    public void onActionModeStarted(final ActionMode mode) {
        this.ctx_onActionModeStarted(mode);
    }

    @Override
    public void onActivityReenter(final int resultCode, final Intent data) {
        this.ctx_onActivityReenter(resultCode,data);
    }

    /**
     * Advised: the result goes to the parent only when the handlers allow it.
     */
    @Override
    @InterceptMethod(wrap = true)
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // With three arguments the Object[] form of makeJP is used. requestCode and resultCode are
        // boxed to Integer in that order, followed by data.
        final JoinPoint jp = Factory.makeJP(jpOnActivityResult, this,this,new Object[] {requestCode, resultCode, data});
        onActivityResultAdvice(this, requestCode, resultCode, data, jp, Plugin.aspectOf(), null, jp);
    }

    @Override
    public void onApplyThemeResource(final Resources.Theme theme, final int resid, final boolean first) {
        this.ctx_onApplyThemeResource(theme, resid, first);
    }

    /**
     * Advised: a handler can keep the parent from seeing this fragment attach.
     */
    @Override
    @InterceptMethod(wrap = true)
    public void onAttachFragment(final Fragment fragment){
        // The fragment is the single join-point argument the handlers receive.
        final JoinPoint jp = Factory.makeJP(jpOnAttachFragment, this, this,fragment);
        this.onAttachFragmentAdvice(this, fragment, jp, Plugin.aspectOf(), null, jp);
    }

    @Override
    public void onAttachedToWindow() {
        this.ctx_onAttachedToWindow();
    }

    /**
     * Advised: a handler can swallow the back press so that the parent's handling does not run.
     */
    @Override
    @InterceptMethod(wrap = true)
    public void onBackPressed() {
        final JoinPoint jp = Factory.makeJP(jpOnBackPressed, this,this);
        this.onBackPressedAdvice(this, jp, Plugin.aspectOf(), null, jp);
    }

    @Override
    public void onChildTitleChanged(final Activity childActivity, final CharSequence title){
        this.ctx_onChildTitleChanged(childActivity,title);
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        this.ctx_onConfigurationChanged(newConfig);
    }

    /**
     * Advised: a false phase 1 keeps the parent from reacting to the new content.
     */
    @Override
    @InterceptMethod(wrap = true)
    public void onContentChanged(){
        final JoinPoint jp = Factory.makeJP(jpOnContentChanged, this,this);
        this.onContentChangedAdvice(this, jp, Plugin.aspectOf(), null, jp);
    }

    @Override
    public boolean onContextItemSelected(final MenuItem item) {
        return this.ctx_onContextItemSelected(item);
    }

    @Override
    public void onContextMenuClosed(final Menu menu) {
        this.ctx_onContextMenuClosed(menu);
    }

    /**
     * Entry point for onCreate(Bundle). The outer ActivityAspect advice runs PolicyManager setup,
     * then the Plugin phases and the parent's onCreate. ActivityAspect's after advice runs in the
     * finally, so it also runs when any of that throws.
     */
    @Override
    @InterceptMethod(wrap = true)
    public void onCreate(final Bundle savedInstanceState) {
        // The saved state, which may be null on a first launch, becomes the only join-point
        // argument.
        final JoinPoint jp = Factory.makeJP(jpOnCreate, this, this,savedInstanceState);
        try {
            // ActivityAspect.aspectOf() supplies the outer aspect; the Plugin aspect is fetched
            // later inside onCreate_aroundBody2.
            this.onCreate_aroundBody3$advice(this, savedInstanceState, jp, ActivityAspect.aspectOf(), null, jp);
        } finally {
            // The after advice receives the same join point as the around advice.
            ActivityAspect.aspectOf().ajc$after$com_pelvaro_APIContainment_aspects_ActivityAspect$2$119b79fc(jp);
        }
    }

    /**
     * Persistent-state onCreate, with the same outer advice, Plugin phases and finally-after
     * advice as the single-bundle version.
     */
    @Override
    @InterceptMethod(wrap = true)
    public void onCreate(final Bundle savedInstanceState, final PersistableBundle persistentState) {
        // Both bundles become the join-point arguments, in parameter order.
        final JoinPoint jp = Factory.makeJP(jpOnCreateWithPersistentState, this,this,savedInstanceState, persistentState);
        try {
        this.onCreate_aroundBody15$advice(this, savedInstanceState, persistentState, jp, ActivityAspect.aspectOf(), null, jp);
        } finally {
            ActivityAspect.aspectOf().ajc$after$com_pelvaro_APIContainment_aspects_ActivityAspect$2$119b79fc(jp);
        }
    }

    @Override
    public void onCreateContextMenu(final ContextMenu menu, final View v, final ContextMenu.ContextMenuInfo menuInfo) {
        this.ctx_onCreateContextMenu(menu, v, menuInfo);
    }

    @Override
    public CharSequence onCreateDescription() {
        return this.ctx_onCreateDescription();
    }

    @Override
    public Dialog onCreateDialog(final int id){
        return this.ctx_onCreateDialog(id);
    }

    @Override
    public Dialog onCreateDialog(final int id, final Bundle args) {
        return this.ctx_onCreateDialog(id,args);
    }

    @Override
    public void onCreateNavigateUpTaskStack(final TaskStackBuilder builder) {
        this.ctx_onCreateNavigateUpTaskStack(builder);
    }

    /**
     * Advised: the advice's Boolean, or its null after a veto, becomes the return value here
     * through Conversions.booleanValue, so null becomes false.
     */
    @InterceptMethod(wrap = true)
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // The Menu is the single argument the handlers see.
        final JoinPoint jp = Factory.makeJP(jpOnCreateOptionsMenu, this,this,menu);
        return Conversions.booleanValue(this.onCreateOptionsMenuAdvice(this, menu, jp, Plugin.aspectOf(), null, jp));
    }

    /**
     * Advised like onCreateOptionsMenu. featureId is autoboxed to Integer as the first join-point
     * argument, and a vetoed call returns false.
     */
    @Override
    @InterceptMethod(wrap = true)
    public boolean onCreatePanelMenu(final int featureId, final Menu menu){
        final JoinPoint jp = Factory.makeJP(jpOnCreatePanelMenu, this,this,featureId,menu);
        return Conversions.booleanValue(this.onCreatePanelMenuAdvice(this, featureId, menu, jp, Plugin.aspectOf(), null, jp));
    }

    /**
     * Advised; the advice result is cast to View, so a vetoed call or a null from the parent
     * returns null.
     */
    @Override
    @InterceptMethod(wrap = true)
    public View onCreatePanelView(final int featureId){
        final JoinPoint jp = Factory.makeJP(jpOnCreatePanelView, this,this,featureId);
        return (View) this.onCreatePanelViewAdvice(this, featureId, jp, Plugin.aspectOf(), null, jp);
    }

    @Override
    public boolean onCreateThumbnail(final Bitmap outBitmap, final Canvas canvas) {
        return this.ctx_onCreateThumbnail(outBitmap, canvas);
    }

    @Override
    public View onCreateView(final View parent, final String name, final Context context, final AttributeSet attrs){
        return this.ctx_onCreateView(parent, name, context, attrs);
    }

    @Override
    public View onCreateView(final String name, final Context context, final AttributeSet attrs){
        return this.ctx_onCreateView(name, context, attrs);
    }

    /**
     * Advised: the handlers run around the parent's onDestroy and can skip it.
     */
    @Override
    @InterceptMethod(wrap = true)
    public void onDestroy(){
        // No arguments, so the handlers receive an empty argument array.
        final JoinPoint jp = Factory.makeJP(jpOnDestroy, this,this);
        this.onDestroy_aroundBody11$advice(this, jp, Plugin.aspectOf(), null, jp);
    }

    @Override
    public void onDetachedFromWindow() {
        this.ctx_onDetachedFromWindow();
    }

    @Override
    public void onEnterAnimationComplete() {
        this.ctx_onEnterAnimationComplete();
    }

    @Override
    public boolean onGenericMotionEvent(final MotionEvent event){
        return this.ctx_onGenericMotionEvent(event);
    }

    /**
     * Map data source id taken from the map parent through ctx_onGetMapDataSource.
     */
    @Override
    public int onGetMapDataSource() {
        return this.ctx_onGetMapDataSource();
    }

    /**
     * Advised: returns false when a handler vetoes the call, because the advice's null passes
     * through Conversions.booleanValue.
     */
    @Override
    @InterceptMethod(wrap = true)
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // keyCode is autoboxed here; for example, key code 24 reaches the handlers as Integer 24
        // in getArgs()[0], with the event second.
        final JoinPoint jp = Factory.makeJP(jpOnKeyDown, this,this,keyCode,event);
        return Conversions.booleanValue(this.onKeyDown_aroundBody39$advice(this, keyCode, event,jp, Plugin.aspectOf(), null, jp));
    }

    /**
     * Advised with the same return rule as onKeyDown: a veto reads as an unhandled long press.
     */
    @Override
    @InterceptMethod(wrap = true)
    public boolean onKeyLongPress(final int keyCode, final KeyEvent event){
        final JoinPoint jp = Factory.makeJP(jpOnKeyLongPress, this,this,keyCode,event);
        return Conversions.booleanValue(this.onKeyLongPress_aroundBody41$advice(this, keyCode, event, jp, Plugin.aspectOf(), null, jp));
    }

    @Override
    public boolean onKeyMultiple(final int keyCode, final int repeatCount, final KeyEvent event){
        return this.ctx_onKeyMultiple(keyCode, repeatCount, event);
    }

    @Override
    public boolean onKeyShortcut(final int keyCode, final KeyEvent event) {
        return this.ctx_onKeyShortcut(keyCode, event);
    }

    /**
     * These final fields have no initializer. They are assigned once in the static block near the
     * end of the class, which runs after the first block has built the parts they copy.
     */
    private static final JoinPoint.StaticPart onNewIntentPoint;
    private static final JoinPoint.StaticPart onStartPoint;
    private static final JoinPoint.StaticPart onRestartPoint;
    private static final JoinPoint.StaticPart onPostResumePoint;
    private static final JoinPoint.StaticPart onSaveStatePoint;
    private static final JoinPoint.StaticPart onSaveStatePersistentPoint;
    private static final JoinPoint.StaticPart onStopPoint;
    private static final JoinPoint.StaticPart onKeyUpPoint;
    private static final JoinPoint.StaticPart onResumePoint;
    private static final JoinPoint.StaticPart onUserInteractionPoint;
    private static final JoinPoint.StaticPart startActivityForResultPoint;
    private static final JoinPoint.StaticPart startActivityForResultBundlePoint;
    private static final JoinPoint.StaticPart onPausePoint;
    private static final JoinPoint.StaticPart openOrCreateDatabasePoint;
    private static final JoinPoint.StaticPart openOrCreateDatabaseHandlerPoint;
    private static final JoinPoint.StaticPart onRestoreStatePoint;
    private static final JoinPoint.StaticPart onRestoreStatePersistentPoint;
    private static final JoinPoint.StaticPart onPostCreatePoint;
    private static final JoinPoint.StaticPart onPostCreatePersistentPoint;
    
    /**
     * Advised: Conversions.intObject boxes the key code for the join point, and a vetoed call
     * returns false.
     */
    @Override
    @InterceptMethod( wrap = true )
    public boolean onKeyUp( int keyCode, KeyEvent action )
    {
        final JoinPoint makeJP = Factory.makeJP( onKeyUpPoint, this, this, Conversions.intObject(keyCode), action );
        return Conversions.booleanValue( onKeyUp_aroundBody43$advice( this, keyCode, action, makeJP, Plugin.aspectOf(), null, makeJP ) );
    }
    
    /**
     * Low-memory callbacks are not advised and go to the parent through ctx_onLowMemory.
     */
    @Override
    public void onLowMemory()
    {
        this.ctx_onLowMemory();
    }
    
    @Override
    public boolean onMenuItemSelected( final int featureId, final MenuItem menuItem )
    {
        return this.ctx_onMenuItemSelected( featureId, menuItem );
    }
    
    @Override
    public boolean onMenuOpened( final int featureId, final Menu menu )
    {
        return this.ctx_onMenuOpened( featureId, menu );
    }
    
    @Override
    public boolean onNavigateUp()
    {
        return this.ctx_onNavigateUp();
    }
    
    @Override
    public boolean onNavigateUpFromChild( final Activity activity )
    {
        return this.ctx_onNavigateUpFromChild( activity );
    }
    
    /**
     * Advised: the handlers see the new Intent and decide whether the parent receives it.
     */
    @Override
    @InterceptMethod( wrap = true )
    public void onNewIntent( final Intent newIntent )
    {
        final JoinPoint makeJP = Factory.makeJP( onNewIntentPoint, this, this, newIntent );
        onNewIntent_aroundBody5$advice( this, newIntent, makeJP, Plugin.aspectOf(), null, makeJP );
    }
    
    @Override
    public boolean onOptionsItemSelected( final MenuItem menuItem )
    {
        return this.ctx_onOptionsItemSelected( menuItem );
    }
    
    @Override
    public void onOptionsMenuClosed( final Menu menu )
    {
        this.ctx_onOptionsMenuClosed( menu );
    }
    
    @Override
    public void onPanelClosed( final int featureId, final Menu menu )
    {
        this.ctx_onPanelClosed( featureId, menu );
    }
    
    /**
     * Advised: the join point has no arguments, and a veto skips the parent's onPause.
     */
    @Override
    @InterceptMethod( wrap = true )
    public void onPause()
    {
        final JoinPoint makeJP = Factory.makeJP( onPausePoint, this, this );
        onPause_aroundBody9$advice( this, makeJP, Plugin.aspectOf(), null, makeJP );
    }
    
    /**
     * Advised: the saved-state Bundle is the single join-point argument.
     */
    @Override
    @InterceptMethod( wrap = true )
    public void onPostCreate( final Bundle bundle )
    {
        final JoinPoint makeJP = Factory.makeJP( onPostCreatePoint, this, this, bundle );
        onPostCreate_aroundBody21$advice( this, bundle, makeJP, Plugin.aspectOf(), null, makeJP );
    }
    
    /**
     * Advised persistent variant; both bundles become join-point arguments in order.
     */
    @Override
    @InterceptMethod( wrap = true )
    public void onPostCreate( final Bundle bundle, final PersistableBundle persistableBundle )
    {
        final JoinPoint makeJP = Factory.makeJP( onPostCreatePersistentPoint, this, this, bundle, persistableBundle );
        onPostCreate_aroundBody23$advice( this, bundle, persistableBundle, makeJP, Plugin.aspectOf(), null, makeJP );
    }
    
    /**
     * Advised: a veto skips the parent's onPostResume.
     */
    @Override
    @InterceptMethod( wrap = true )
    public void onPostResume()
    {
        final JoinPoint makeJP = Factory.makeJP( onPostResumePoint, this, this );
        onPostResume_aroundBody29$advice( this, makeJP, Plugin.aspectOf(), null, makeJP );
    }
    
    /**
     * The dialog preparation callbacks are not advised; both overloads go through ctx_ methods.
     */
    @Override
    public void onPrepareDialog( final int id, final Dialog dialog )
    {
        this.ctx_onPrepareDialog( id, dialog );
    }
    
    @Override
    public void onPrepareDialog( final int id, final Dialog dialog, final Bundle bundle )
    {
        this.ctx_onPrepareDialog( id, dialog, bundle );
    }
    
    @Override
    public void onPrepareNavigateUpTaskStack( final TaskStackBuilder taskStackBuilder )
    {
        this.ctx_onPrepareNavigateUpTaskStack( taskStackBuilder );
    }
    
    /**
     * Not advised: the parent's answer on whether the menu should be shown is returned directly.
     */
    @Override
    public boolean onPrepareOptionsMenu( final Menu menu )
    {
        return this.ctx_onPrepareOptionsMenu( menu );
    }
    
    @Override
    public boolean onPreparePanel( final int featureId, final View view, final Menu menu )
    {
        return this.ctx_onPreparePanel( featureId, view, menu );
    }
    
    @Override
    public void onProvideAssistContent( final AssistContent assistContent )
    {
        this.ctx_onProvideAssistContent( assistContent );
    }
    
    @Override
    public void onProvideAssistData( final Bundle bundle )
    {
        this.ctx_onProvideAssistData( bundle );
    }
    
    @Override
    public Uri onProvideReferrer()
    {
        return this.ctx_onProvideReferrer();
    }
    
    @Override
    public void onRequestPermissionsResult( final int requestCode, final String[] array, final int[] array2 )
    {
        this.ctx_onRequestPermissionsResult( requestCode, array, array2 );
    }
    
    /**
     * Advised: a veto skips the parent's onRestart.
     */
    @Override
    @InterceptMethod( wrap = true )
    public void onRestart()
    {
        final JoinPoint makeJP = Factory.makeJP( onRestartPoint, this, this );
        onRestart_aroundBody27$advice( this, makeJP, Plugin.aspectOf(), null, makeJP );
    }
    
    /**
     * Advised: the Bundle is passed to the handlers before the parent restores from it.
     */
    @Override
    @InterceptMethod( wrap = true )
    public void onRestoreInstanceState( final Bundle bundle )
    {
        final JoinPoint makeJP = Factory.makeJP( onRestoreStatePoint, this, this, bundle );
        onRestoreInstanceState_aroundBody17$advice( this, bundle, makeJP, Plugin.aspectOf(), null, makeJP );
    }
    
    /**
     * Advised persistent restore; both bundles go into the join point in parameter order.
     */
    @Override
    @InterceptMethod( wrap = true )
    public void onRestoreInstanceState( final Bundle bundle, final PersistableBundle persistableBundle )
    {
        final JoinPoint makeJP = Factory.makeJP( onRestoreStatePersistentPoint, this, this, bundle, persistableBundle );
        onRestoreInstanceState_aroundBody19$advice( this, bundle, persistableBundle, makeJP, Plugin.aspectOf(), null, makeJP );
    }
    
    /**
     * Advised: a veto skips the parent's onResume.
     */
    @Override
    @InterceptMethod( wrap = true )
    public void onResume()
    {
        final JoinPoint makeJP = Factory.makeJP( onResumePoint, this, this );
        onResume_aroundBody7$advice( this, makeJP, Plugin.aspectOf(), null, makeJP );
    }
    
    /**
     * Not advised: the parent's retained object is returned as is.
     */
    @Override
    public Object onRetainNonConfigurationInstance()
    {
        return this.ctx_onRetainNonConfigurationInstance();
    }
    
    /**
     * Advised; this overload's advice looks up the annotation only inside its try.
     */
    @Override
    @InterceptMethod( wrap = true )
    public void onSaveInstanceState( final Bundle bundle )
    {
        final JoinPoint makeJP = Factory.makeJP( onSaveStatePoint, this, this, bundle );
        onSaveInstanceState_aroundBody31$advice( this, bundle, makeJP, Plugin.aspectOf(), null, makeJP );
    }
    
    /**
     * Advised; this overload's advice wraps the handler phases in its try as well.
     */
    @Override
    @InterceptMethod( wrap = true )
    public void onSaveInstanceState( final Bundle bundle, final PersistableBundle persistableBundle )
    {
        final JoinPoint makeJP = Factory.makeJP( onSaveStatePersistentPoint, this, this, bundle, persistableBundle );
        onSaveInstanceState_aroundBody33$advice( this, bundle, persistableBundle, makeJP, Plugin.aspectOf(), null, makeJP );
    }
    
    @Override
    public boolean onSearchRequested()
    {
        return this.ctx_onSearchRequested();
    }
    
    @Override
    public boolean onSearchRequested( final SearchEvent searchEvent )
    {
        return this.ctx_onSearchRequested( searchEvent );
    }
    
    /**
     * Advised: a veto skips the parent's onStart.
     */
    @Override
    @InterceptMethod( wrap = true )
    public void onStart()
    {
        final JoinPoint makeJP = Factory.makeJP( onStartPoint, this, this );
        onStart_aroundBody25$advice( this, makeJP, Plugin.aspectOf(), null, makeJP );
    }
    
    @Override
    public void onStateNotSaved()
    {
        this.ctx_onStateNotSaved();
    }
    
    /**
     * Advised: a veto skips the parent's onStop.
     */
    @Override
    @InterceptMethod( wrap = true )
    public void onStop()
    {
        final JoinPoint makeJP = Factory.makeJP( onStopPoint, this, this );
        onStop_aroundBody35$advice( this, makeJP, Plugin.aspectOf(), null, makeJP );
    }
    
    @Override
    public void onTitleChanged( final CharSequence charSequence, final int color )
    {
        this.ctx_onTitleChanged( charSequence, color );
    }
    
    @Override
    public boolean onTouchEvent( final MotionEvent motionEvent )
    {
        return this.ctx_onTouchEvent( motionEvent );
    }
    
    @Override
    public boolean onTrackballEvent( final MotionEvent motionEvent )
    {
        return this.ctx_onTrackballEvent( motionEvent );
    }
    
    @Override
    public void onTrimMemory( final int level )
    {
        this.ctx_onTrimMemory( level );
    }
    
    /**
     * Advised: every user interaction passes through the handler phases before it reaches the
     * parent.
     */
    @Override
    @InterceptMethod( wrap = true )
    public void onUserInteraction()
    {
        final JoinPoint makeJP = Factory.makeJP( onUserInteractionPoint, this, this );
        onUserInteraction_aroundBody47$advice( this, makeJP, Plugin.aspectOf(), null, makeJP );
    }
    
    @Override
    public void onUserLeaveHint()
    {
        this.ctx_onUserLeaveHint();
    }
    
    @Override
    public void onVisibleBehindCanceled()
    {
        this.ctx_onVisibleBehindCanceled();
    }
    
    @Override
    public void onWindowAttributesChanged( final WindowManager.LayoutParams layoutParams )
    {
        this.ctx_onWindowAttributesChanged( layoutParams );
    }
    
    @Override
    public void onWindowFocusChanged( final boolean hasFocus )
    {
        this.ctx_onWindowFocusChanged( hasFocus );
    }
    
    @Override
    public ActionMode onWindowStartingActionMode( final ActionMode.Callback callback )
    {
        return this.ctx_onWindowStartingActionMode( callback );
    }
    
    @Override
    public ActionMode onWindowStartingActionMode( final ActionMode.Callback callback, final int type )
    {
        return this.ctx_onWindowStartingActionMode( callback, type );
    }
    
    @Override
    public void openContextMenu( final View view )
    {
        this.ctx_openContextMenu( view );
    }
    
    /**
     * No checked exception is declared here, because ctx_openFileInput passes
     * FileNotFoundException through rethrow.
     */
    @Override
    public FileInputStream openFileInput( final String name )
    {
        return this.ctx_openFileInput( name );
    }
    
    /**
     * Same for output: a FileNotFoundException reaches the caller undeclared.
     */
    @Override
    public FileOutputStream openFileOutput( final String name, final int mode )
    {
        return this.ctx_openFileOutput( name, mode );
    }
    
    @Override
    public void openOptionsMenu()
    {
        this.ctx_openOptionsMenu();
    }
    
    @Override
    @InterceptMethod( wrap = true )
    public SQLiteDatabase openOrCreateDatabase( final String name, final int mode, final SQLiteDatabase.CursorFactory cursorFactory )
    {
        // The Object[] form of makeJP is used because there are three arguments. The order name,
        // boxed mode, cursorFactory must match the parameter order. The advice result is cast, so any
        // result other than a SQLiteDatabase or null throws ClassCastException.
        final JoinPoint makeJP = Factory.makeJP( openOrCreateDatabasePoint, this, this, new Object[] { name, Conversions.intObject(mode), cursorFactory } );
        return (SQLiteDatabase)openOrCreateDatabase_aroundBody71$advice( this, name, mode, cursorFactory, makeJP, Plugin.aspectOf(), null, makeJP );
    }
    
    /**
     * Advised four-argument overload: the error handler is the fourth join-point argument, and a
     * veto returns null.
     */
    @Override
    @InterceptMethod( wrap = true )
    public SQLiteDatabase openOrCreateDatabase( final String name, final int mode, final SQLiteDatabase.CursorFactory cursorFactory, final DatabaseErrorHandler databaseErrorHandler )
    {
        // The Object[] holds name, the boxed mode, the cursor factory and the error handler, in
        // parameter order.
        final JoinPoint makeJP = Factory.makeJP( openOrCreateDatabaseHandlerPoint, this, this, new Object[] { name, Conversions.intObject(mode), cursorFactory, databaseErrorHandler } );
        return (SQLiteDatabase)openOrCreateDatabase_aroundBody73$advice( this, name, mode, cursorFactory, databaseErrorHandler, makeJP, Plugin.aspectOf(), null, makeJP );
    }
    
    @Override
    public void overridePendingTransition( final int enterAnim, final int exitAnim )
    {
        this.ctx_overridePendingTransition( enterAnim, exitAnim );
    }
    
    @Override
    public Drawable peekWallpaper()
    {
        return this.ctx_peekWallpaper();
    }
    
    @Override
    public void postponeEnterTransition()
    {
        this.ctx_postponeEnterTransition();
    }
    
    /**
     * Recreation goes through the parent, and the new instance's lifecycle passes through the
     * advised overrides again.
     */
    @Override
    public void recreate()
    {
        this.ctx_recreate();
    }
    
    @Override
    public void registerComponentCallbacks( final ComponentCallbacks componentCallbacks )
    {
        this.ctx_registerComponentCallbacks( componentCallbacks );
    }
    
    @Override
    public void registerForContextMenu( final View view )
    {
        this.ctx_registerForContextMenu( view );
    }
    
    /**
     * Receiver registration is not advised; both overloads return the parent's sticky Intent or
     * null.
     */
    @Override
    public Intent registerReceiver( final BroadcastReceiver broadcastReceiver, final IntentFilter intentFilter )
    {
        return this.ctx_registerReceiver( broadcastReceiver, intentFilter );
    }
    
    @Override
    public Intent registerReceiver( final BroadcastReceiver broadcastReceiver, final IntentFilter intentFilter, final String broadcastPermission, final Handler handler )
    {
        return this.ctx_registerReceiver( broadcastReceiver, intentFilter, broadcastPermission, handler );
    }
    
    @Override
    public boolean releaseInstance()
    {
        return this.ctx_releaseInstance();
    }
    
    @Override
    public void removeStickyBroadcast( final Intent intent )
    {
        this.ctx_removeStickyBroadcast( intent );
    }
    
    @Override
    public void removeStickyBroadcastAsUser( final Intent intent, final UserHandle userHandle )
    {
        this.ctx_removeStickyBroadcastAsUser( intent, userHandle );
    }
    
    @Override
    public void reportFullyDrawn()
    {
        this.ctx_reportFullyDrawn();
    }
    
    @Override
    public boolean requestVisibleBehind( final boolean visible )
    {
        return this.ctx_requestVisibleBehind( visible );
    }
    
    @Override
    public void revokeUriPermission( final Uri uri, final int modeFlags )
    {
        this.ctx_revokeUriPermission( uri, modeFlags );
    }
    
    /**
     * Broadcast sends in this group are not advised; each goes through its ctx_ method to the
     * parent.
     */
    @Override
    public void sendBroadcast( final Intent intent )
    {
        this.ctx_sendBroadcast( intent );
    }
    
    @Override
    public void sendBroadcast( final Intent intent, final String receiverPermission )
    {
        this.ctx_sendBroadcast( intent, receiverPermission );
    }
    
    @Override
    public void sendBroadcastAsUser( final Intent intent, final UserHandle userHandle )
    {
        this.ctx_sendBroadcastAsUser( intent, userHandle );
    }
    
    @Override
    public void sendBroadcastAsUser( final Intent intent, final UserHandle userHandle, final String receiverPermission )
    {
        this.ctx_sendBroadcastAsUser( intent, userHandle, receiverPermission );
    }
    
    @Override
    public void sendOrderedBroadcast( final Intent intent, final String receiverPermission )
    {
        this.ctx_sendOrderedBroadcast( intent, receiverPermission );
    }
    
    @Override
    public void sendOrderedBroadcast( final Intent intent, final String receiverPermission, final BroadcastReceiver broadcastReceiver, final Handler handler, final int initialCode, final String initialData, final Bundle bundle )
    {
        this.ctx_sendOrderedBroadcast( intent, receiverPermission, broadcastReceiver, handler, initialCode, initialData, bundle );
    }
    
    @Override
    public void sendOrderedBroadcastAsUser( final Intent intent, final UserHandle userHandle, final String receiverPermission, final BroadcastReceiver broadcastReceiver, final Handler handler, final int initialCode, final String initialData, final Bundle bundle )
    {
        this.ctx_sendOrderedBroadcastAsUser( intent, userHandle, receiverPermission, broadcastReceiver, handler, initialCode, initialData, bundle );
    }
    
    @Override
    public void sendStickyBroadcast( final Intent intent )
    {
        this.ctx_sendStickyBroadcast( intent );
    }
    
    @Override
    public void sendStickyBroadcastAsUser( final Intent intent, final UserHandle userHandle )
    {
        this.ctx_sendStickyBroadcastAsUser( intent, userHandle );
    }
    
    @Override
    public void sendStickyOrderedBroadcast( final Intent intent, final BroadcastReceiver broadcastReceiver, final Handler handler, final int initialCode, final String initialData, final Bundle bundle )
    {
        this.ctx_sendStickyOrderedBroadcast( intent, broadcastReceiver, handler, initialCode, initialData, bundle );
    }
    
    @Override
    public void sendStickyOrderedBroadcastAsUser( final Intent intent, final UserHandle userHandle, final BroadcastReceiver broadcastReceiver, final Handler handler, final int initialCode, final String initialData, final Bundle bundle )
    {
        this.ctx_sendStickyOrderedBroadcastAsUser( intent, userHandle, broadcastReceiver, handler, initialCode, initialData, bundle );
    }
    
    @Override
    public void setActionBar( final Toolbar toolbar )
    {
        this.ctx_setActionBar( toolbar );
    }
    
    @Override
    public void setContentTransitionManager( final TransitionManager transitionManager )
    {
        this.ctx_setContentTransitionManager( transitionManager );
    }
    
    /**
     * The setContentView overloads are not advised. Any onContentChanged the parent triggers goes
     * through the advised override.
     */
    @Override
    public void setContentView( final int layoutResID )
    {
        this.ctx_setContentView( layoutResID );
    }
    
    @Override
    public void setContentView( final View view )
    {
        this.ctx_setContentView( view );
    }
    
    @Override
    public void setContentView( final View view, final ViewGroup.LayoutParams layoutParams )
    {
        this.ctx_setContentView( view, layoutParams );
    }
    
    /**
     * Part of ObjectContext: stores the context object through Plugin's static member with this as
     * the receiver. Handler phases later receive a context from Plugin's getContext for this
     * object.
     */
    @Override
    public void setContext( final Object context )
    {
        Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$setContext( this, context );
    }
    
    @Override
    public void setEnterSharedElementCallback( final SharedElementCallback sharedElementCallback )
    {
        this.ctx_setEnterSharedElementCallback( sharedElementCallback );
    }
    
    @Override
    public void setExitSharedElementCallback( final SharedElementCallback sharedElementCallback )
    {
        this.ctx_setExitSharedElementCallback( sharedElementCallback );
    }
    
    @Override
    public void setFinishOnTouchOutside( final boolean finish )
    {
        this.ctx_setFinishOnTouchOutside( finish );
    }
    
    @Override
    public void setHandler( final String plugin, final CtxInvocationHandler ctxInvocationHandler )
    {
        // Like setContext, this delegates to the static Plugin member with this as the receiver.
        // The key plugin and the handler are passed through unchanged.
        Plugin.ajc$interMethod$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$setHandler( this, plugin, ctxInvocationHandler );
    }
    
    @Override
    public void setImmersive( final boolean b )
    {
        this.ctx_setImmersive( b );
    }
    
    @Override
    public void setIntent( final Intent intent )
    {
        this.ctx_setIntent( intent );
    }
    
    @Override
    public void setRequestedOrientation( final int requestedOrientation )
    {
        this.ctx_setRequestedOrientation( requestedOrientation );
    }
    
    @Override
    public void setTaskDescription( final ActivityManager.TaskDescription taskDescription )
    {
        this.ctx_setTaskDescription( taskDescription );
    }
    
    @Override
    public void setTheme( final int resid )
    {
        this.ctx_setTheme( resid );
    }
    
    @Override
    public void setTitle( final int titleId )
    {
        this.ctx_setTitle( titleId );
    }
    
    @Override
    public void setTitle( final CharSequence charSequence )
    {
        this.ctx_setTitle( charSequence );
    }
    
    @Override
    public void setTitleColor( final int textColor )
    {
        this.ctx_setTitleColor( textColor );
    }
    
    @Override
    public void setVisible( final boolean visible )
    {
        this.ctx_setVisible( visible );
    }
    
    /**
     * setWallpaper overloads rely on ctx_ methods that let IOException out through rethrow, so no
     * throws clause is needed here.
     */
    @Override
    public void setWallpaper( final Bitmap bitmap )
    {
        this.ctx_setWallpaper( bitmap );
    }
    
    @Override
    public void setWallpaper( final InputStream inputStream )
    {
        this.ctx_setWallpaper( inputStream );
    }
    
    @Override
    public boolean shouldShowRequestPermissionRationale( final String permission )
    {
        return this.ctx_shouldShowRequestPermissionRationale( permission );
    }
    
    @Override
    public boolean shouldUpRecreateTask( final Intent intent )
    {
        return this.ctx_shouldUpRecreateTask( intent );
    }
    
    @Override
    public boolean showAssist( final Bundle bundle )
    {
        return this.ctx_showAssist( bundle );
    }
    
    @Override
    public void showLockTaskEscapeMessage()
    {
        this.ctx_showLockTaskEscapeMessage();
    }
    
    @Override
    public ActionMode startActionMode( final ActionMode.Callback callback )
    {
        return this.ctx_startActionMode( callback );
    }
    
    @Override
    public ActionMode startActionMode( final ActionMode.Callback callback, final int type )
    {
        return this.ctx_startActionMode( callback, type );
    }
    
    /**
     * The startActivities and startActivity overloads call the parent directly and are not
     * advised, unlike startActivityForResult.
     */
    @Override
    public void startActivities( final Intent[] array )
    {
        super.startActivities( array );
    }
    
    @Override
    public void startActivities( final Intent[] array, final Bundle bundle )
    {
        super.startActivities( array, bundle );
    }
    
    @Override
    public void startActivity( final Intent intent )
    {
        super.startActivity( intent );
    }
    
    @Override
    public void startActivity( final Intent intent, final Bundle bundle )
    {
        super.startActivity( intent, bundle );
    }
    
    /**
     * Advised: a vetoed call means no activity is started and no result will come back for
     * requestCode.
     */
    @Override
    @InterceptMethod( wrap = true )
    public void startActivityForResult( final Intent intent, final int requestCode )
    {
        // The Intent and the boxed requestCode are the two join-point arguments.
        final JoinPoint makeJP = Factory.makeJP( startActivityForResultPoint, this, this, intent, Conversions.intObject(requestCode) );
        startActivityForResult_aroundBody59$advice( this, intent, requestCode, makeJP, Plugin.aspectOf(), null, makeJP );
    }
    
    /**
     * Advised options overload; its advice looks up the annotation only inside its try.
     */
    @Override
    @InterceptMethod( wrap = true )
    public void startActivityForResult( final Intent intent, final int requestCode, final Bundle bundle )
    {
        // Three arguments need the Object[] form: the Intent, the boxed requestCode and the
        // options Bundle.
        final JoinPoint makeJP = Factory.makeJP( startActivityForResultBundlePoint, this, this, new Object[] { intent, Conversions.intObject(requestCode), bundle } );
        startActivityForResult_aroundBody61$advice( this, intent, requestCode, bundle, makeJP, Plugin.aspectOf(), null, makeJP );
    }
    
    /**
     * Starting from a child activity is not advised and goes straight to the parent.
     */
    @Override
    public void startActivityFromChild( final Activity activity, final Intent intent, final int requestCode )
    {
        super.startActivityFromChild( activity, intent, requestCode );
    }
    
    /**
     * Runs after the first static block and after the static final copies above it, so every field
     * read here has already been filled by initJoinPoints. Moving this block above the first one
     * would leave all of them null.
     */
    static
    {
        onNewIntentPoint = onNewIntentJoinPoint;
        onStartPoint = onStartJoinPoint;
        onRestartPoint = onRestartJoinPoint;
        onPostResumePoint = onPostResumeJoinPoint;
        onSaveStatePoint = onSaveInstanceStateJoinPoint;
        onSaveStatePersistentPoint = onSaveInstanceStatePersistentJoinPoint;
        onStopPoint = onStopJoinPoint;
        onKeyUpPoint = onKeyUpJoinPoint;
        onResumePoint = onResumeJoinPoint;
        onUserInteractionPoint = onUserInteractionJoinPoint;
        startActivityForResultPoint = startActivityForResultJoinPoint;
        startActivityForResultBundlePoint = startActivityForResultWithOptionsJoinPoint;
        onPausePoint = onPauseJoinPoint;
        openOrCreateDatabasePoint = openOrCreateDatabaseJoinPoint;
        openOrCreateDatabaseHandlerPoint = openOrCreateDatabaseWithErrorHandlerJoinPoint;
        onRestoreStatePoint = onRestoreInstanceStateJoinPoint;
        onRestoreStatePersistentPoint = onRestoreInstanceStatePersistentJoinPoint;
        onPostCreatePoint = onPostCreateJoinPoint;
        onPostCreatePersistentPoint = onPostCreatePersistentJoinPoint;
    }

    /**
     * The child, fragment and if-needed start variants call the parent directly, with no ctx_ step
     * or advice.
     */
    @Override
    public void startActivityFromChild(Activity child, Intent intent, int requestCode, Bundle options){
        super.startActivityFromChild(child, intent, requestCode, options);
    }

    @Override
    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode){
        super.startActivityFromFragment(fragment, intent, requestCode);
    }

    @Override
    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode, Bundle options){
        super.startActivityFromFragment(fragment, intent, requestCode, options);
    }

    /**
     * Returns the parent's flag for whether a new activity was started.
     */
    @Override
    public boolean startActivityIfNeeded(Intent intent, int requestCode){
        return super.startActivityIfNeeded(intent, requestCode);
    }

    @Override
    public boolean startActivityIfNeeded(Intent intent, int requestCode, Bundle options){
        return super.startActivityIfNeeded(intent, requestCode, options);
    }

    /**
     * From here on, the remaining Context overrides route through their ctx_ methods.
     */
    @Override
    public boolean startInstrumentation(ComponentName componentName, String profileFile, Bundle arguments){
        return ctx_startInstrumentation(componentName, profileFile, arguments);
    }

    /**
     * The SendIntentException of the parent leaves through ctx_startIntentSender's rethrow, so
     * this override declares nothing.
     */
    @Override
    public void startIntentSender(IntentSender intentSender, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags){
        ctx_startIntentSender(intentSender, fillInIntent, flagsMask, flagsValues, extraFlags);
    }

    @Override
    public void startIntentSender(IntentSender intentSender, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options){
        ctx_startIntentSender(intentSender, fillInIntent, flagsMask, flagsValues, extraFlags, options);
    }

    @Override
    public void startIntentSenderForResult(IntentSender intentSender, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags){
        ctx_startIntentSenderForResult(intentSender, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags);
    }

    @Override
    public void startIntentSenderForResult(IntentSender intentSender, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options){
        ctx_startIntentSenderForResult(intentSender, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options);
    }

    @Override
    public void startIntentSenderFromChild(Activity child, IntentSender intentSender, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags){
        ctx_startIntentSenderFromChild(child, intentSender, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags);
    }

    @Override
    public void startIntentSenderFromChild(Activity child, IntentSender intentSender, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options){
        ctx_startIntentSenderFromChild(child, intentSender, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options);
    }

    /**
     * Lock-task calls go to the parent unchanged through ctx_ methods.
     */
    @Override
    public void startLockTask(){
        ctx_startLockTask();
    }

    @Override
    public void startManagingCursor(Cursor cursor){
        ctx_startManagingCursor(cursor);
    }

    @Override
    public boolean startNextMatchingActivity(Intent intent){
        return ctx_startNextMatchingActivity(intent);
    }

    @Override
    public boolean startNextMatchingActivity(Intent intent, Bundle options){
        return ctx_startNextMatchingActivity(intent, options);
    }

    @Override
    public void startPostponedEnterTransition(){
        ctx_startPostponedEnterTransition();
    }

    @Override
    public void startSearch(String initialQuery, boolean selectInitialQuery, Bundle appSearchData, boolean globalSearch){
        ctx_startSearch(initialQuery, selectInitialQuery, appSearchData, globalSearch);
    }

    /**
     * Returns the parent's ComponentName for the started service, or null.
     */
    @Override
    public ComponentName startService(Intent intent){
        return ctx_startService(intent);
    }

    @Override
    public void stopLockTask(){
        ctx_stopLockTask();
    }

    @Override
    public void stopManagingCursor(Cursor cursor){
        ctx_stopManagingCursor(cursor);
    }

    @Override
    public boolean stopService(Intent intent){
        return ctx_stopService(intent);
    }

    /**
     * The super_ctx_ methods each call the parent implementation directly. They skip both this
     * class's override and its ctx_ method, so replacing a ctx_ method does not change them.
     */
    public void super_ctx_addContentView(View view, ViewGroup.LayoutParams layoutParams){
        super.addContentView(view, layoutParams);
    }

    public void super_ctx_applyOverrideConfiguration(Configuration configuration){
        super.applyOverrideConfiguration(configuration);
    }

    public void super_ctx_attachBaseContext(Context context){
        super.attachBaseContext(context);
    }

    /**
     * Returns the parent's bind result, skipping the bindService override and ctx_bindService.
     */
    public boolean super_ctx_bindService(Intent intent, ServiceConnection serviceConnection, int flags){
        return super.bindService(intent, serviceConnection, flags);
    }

    /**
     * The permission-check variants return the parent's int result, skipping the override and the
     * ctx_ layer.
     */
    public int super_ctx_checkCallingOrSelfPermission(String permission){
        return super.checkCallingOrSelfPermission(permission);
    }

    public int super_ctx_checkCallingOrSelfUriPermission(Uri uri, int modeFlags){
        return super.checkCallingOrSelfUriPermission(uri, modeFlags);
    }

    public int super_ctx_checkCallingPermission(String permission){
        return super.checkCallingPermission(permission);
    }

    public int super_ctx_checkCallingUriPermission(Uri uri, int modeFlags){
        return super.checkCallingUriPermission(uri, modeFlags);
    }

    public int super_ctx_checkPermission(String permission, int pid, int uid){
        return super.checkPermission(permission, pid, uid);
    }

    public int super_ctx_checkSelfPermission(String permission){
        return super.checkSelfPermission(permission);
    }

    public int super_ctx_checkUriPermission(Uri uri, int pid, int uid, int modeFlags){
        return super.checkUriPermission(uri, pid, uid, modeFlags);
    }

    public int super_ctx_checkUriPermission(Uri uri, String readPermission, String writePermission, int pid, int uid, int modeFlags){
        return super.checkUriPermission(uri, readPermission, writePermission, pid, uid, modeFlags);
    }

    /**
     * super.clearWallpaper declares the checked IOException. Catching Throwable keeps this method
     * free of a throws clause. The value from rethrow is thrown, so a failure never returns
     * normally from here.
     */
    public void super_ctx_clearWallpaper(){
        try {
            super.clearWallpaper();
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public void super_ctx_closeContextMenu(){
        super.closeContextMenu();
    }

    public void super_ctx_closeOptionsMenu(){
        super.closeOptionsMenu();
    }

    public Context super_ctx_createConfigurationContext(Configuration configuration){
        return super.createConfigurationContext(configuration);
    }

    public Context super_ctx_createDisplayContext(Display display){
        return super.createDisplayContext(display);
    }

    /**
     * The parent declares PackageManager.NameNotFoundException; it escapes through rethrow without
     * a throws clause on this method.
     */
    public Context super_ctx_createPackageContext(String packageName, int flags){
        try {
            return super.createPackageContext(packageName, flags);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public PendingIntent super_ctx_createPendingResult(int requestCode, Intent data, int flags){
        return super.createPendingResult(requestCode, data, flags);
    }

    /**
     * The file and database variants return the parent's values directly.
     */
    public String[] super_ctx_databaseList(){
        return super.databaseList();
    }

    public boolean super_ctx_deleteDatabase(String name){
        return super.deleteDatabase(name);
    }

    public boolean super_ctx_deleteFile(String name){
        return super.deleteFile(name);
    }

    public boolean super_ctx_dispatchGenericMotionEvent(MotionEvent motionEvent){
        return super.dispatchGenericMotionEvent(motionEvent);
    }

    /**
     * Calls the parent's key dispatch directly, the same as ctx_dispatchKeyEvent but without going
     * through the override.
     */
    public boolean super_ctx_dispatchKeyEvent(KeyEvent keyEvent){
        return super.dispatchKeyEvent(keyEvent);
    }

    public boolean super_ctx_dispatchKeyShortcutEvent(KeyEvent keyEvent){
        return super.dispatchKeyShortcutEvent(keyEvent);
    }

    public boolean super_ctx_dispatchPopulateAccessibilityEvent(AccessibilityEvent accessibilityEvent){
        return super.dispatchPopulateAccessibilityEvent(accessibilityEvent);
    }

    public boolean super_ctx_dispatchTouchEvent(MotionEvent motionEvent){
        return super.dispatchTouchEvent(motionEvent);
    }

    public boolean super_ctx_dispatchTrackballEvent(MotionEvent motionEvent){
        return super.dispatchTrackballEvent(motionEvent);
    }

    public void super_ctx_dump(String prefix, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] args){
        super.dump(prefix, fileDescriptor, printWriter, args);
    }

    /**
     * Enforcement variants that throw the parent's SecurityException when the permission is
     * missing.
     */
    public void super_ctx_enforceCallingOrSelfPermission(String permission, String message){
        super.enforceCallingOrSelfPermission(permission, message);
    }

    public void super_ctx_enforceCallingOrSelfUriPermission(Uri uri, int modeFlags, String message){
        super.enforceCallingOrSelfUriPermission(uri, modeFlags, message);
    }

    public void super_ctx_enforceCallingPermission(String permission, String message){
        super.enforceCallingPermission(permission, message);
    }

    public void super_ctx_enforceCallingUriPermission(Uri uri, int modeFlags, String message){
        super.enforceCallingUriPermission(uri, modeFlags, message);
    }

    public void super_ctx_enforcePermission(String permission, int pid, int uid, String message){
        super.enforcePermission(permission, pid, uid, message);
    }

    public void super_ctx_enforceUriPermission(Uri uri, int pid, int uid, int modeFlags, String message){
        super.enforceUriPermission(uri, pid, uid, modeFlags, message);
    }

    public void super_ctx_enforceUriPermission(Uri uri, String readPermission, String writePermission, int pid, int uid, int modeFlags, String message){
        super.enforceUriPermission(uri, readPermission, writePermission, pid, uid, modeFlags, message);
    }

    public String[] super_ctx_fileList(){
        return super.fileList();
    }

    /**
     * Finishes through the parent with no join point, so the finish handlers are not consulted on
     * this path.
     */
    public void super_ctx_finish(){
        super.finish();
    }

    public void super_ctx_finishActivity(int requestCode){
        super.finishActivity(requestCode);
    }

    public void super_ctx_finishActivityFromChild(Activity child, int requestCode){
        super.finishActivityFromChild(child, requestCode);
    }

    public void super_ctx_finishAffinity(){
        super.finishAffinity();
    }

    public void super_ctx_finishAfterTransition(){
        super.finishAfterTransition();
    }

    public void super_ctx_finishAndRemoveTask(){
        super.finishAndRemoveTask();
    }

    public void super_ctx_finishFromChild(Activity child){
        super.finishFromChild(child);
    }

    /**
     * Getter variants that return the parent's objects unchanged, nulls included.
     */
    public ActionBar super_ctx_getActionBar(){
        return super.getActionBar();
    }

    public ApplicationInfo super_ctx_getApplicationInfo(){
        return super.getApplicationInfo();
    }

    public AssetManager super_ctx_getAssets(){
        return super.getAssets();
    }

    public Context super_ctx_getBaseContext(){
        return super.getBaseContext();
    }

    public File super_ctx_getCacheDir(){
        return super.getCacheDir();
    }

    public ComponentName super_ctx_getCallingActivity(){
        return super.getCallingActivity();
    }

    public String super_ctx_getCallingPackage(){
        return super.getCallingPackage();
    }

    public int super_ctx_getChangingConfigurations(){
        return super.getChangingConfigurations();
    }

    public ClassLoader super_ctx_getClassLoader(){
        return super.getClassLoader();
    }

    public File super_ctx_getCodeCacheDir(){
        return super.getCodeCacheDir();
    }

    public ComponentName super_ctx_getComponentName(){
        return super.getComponentName();
    }

    public ContentResolver super_ctx_getContentResolver(){
        return super.getContentResolver();
    }

    public Scene super_ctx_getContentScene(){
        return super.getContentScene();
    }

    public TransitionManager super_ctx_getContentTransitionManager(){
        return super.getContentTransitionManager();
    }

    public View super_ctx_getCurrentFocus(){
        return super.getCurrentFocus();
    }

    public File super_ctx_getDatabasePath(String name){
        return super.getDatabasePath(name);
    }

    public File super_ctx_getDir(String name, int mode){
        return super.getDir(name, mode);
    }

    public File super_ctx_getExternalCacheDir(){
        return super.getExternalCacheDir();
    }

    public File[] super_ctx_getExternalCacheDirs(){
        return super.getExternalCacheDirs();
    }

    public File super_ctx_getExternalFilesDir(String type){
        return super.getExternalFilesDir(type);
    }

    public File[] super_ctx_getExternalFilesDirs(String type){
        return super.getExternalFilesDirs(type);
    }

    public File[] super_ctx_getExternalMediaDirs(){
        return super.getExternalMediaDirs();
    }

    public File super_ctx_getFileStreamPath(String name){
        return super.getFileStreamPath(name);
    }

    public File super_ctx_getFilesDir(){
        return super.getFilesDir();
    }

    public FragmentManager super_ctx_getFragmentManager(){
        return super.getFragmentManager();
    }

    public Intent super_ctx_getIntent(){
        return super.getIntent();
    }

    public Object super_ctx_getLastNonConfigurationInstance(){
        return super.getLastNonConfigurationInstance();
    }

    public LayoutInflater super_ctx_getLayoutInflater(){
        return super.getLayoutInflater();
    }

    public LoaderManager super_ctx_getLoaderManager(){
        return super.getLoaderManager();
    }

    public String super_ctx_getLocalClassName(){
        return super.getLocalClassName();
    }

    public Looper super_ctx_getMainLooper(){
        return super.getMainLooper();
    }

    /**
     * Returns the parent's inflater without the menu inflater advice, so no handler can veto this
     * path.
     */
    public MenuInflater super_ctx_getMenuInflater(){
        return super.getMenuInflater();
    }

    public File super_ctx_getNoBackupFilesDir(){
        return super.getNoBackupFilesDir();
    }

    public File super_ctx_getObbDir(){
        return super.getObbDir();
    }

    public File[] super_ctx_getObbDirs(){
        return super.getObbDirs();
    }

    public String super_ctx_getPackageCodePath(){
        return super.getPackageCodePath();
    }

    public PackageManager super_ctx_getPackageManager(){
        return super.getPackageManager();
    }

    public String super_ctx_getPackageName(){
        return super.getPackageName();
    }

    public String super_ctx_getPackageResourcePath(){
        return super.getPackageResourcePath();
    }

    public Intent super_ctx_getParentActivityIntent(){
        return super.getParentActivityIntent();
    }

    public SharedPreferences super_ctx_getPreferences(int mode){
        return super.getPreferences(mode);
    }

    public Uri super_ctx_getReferrer(){
        return super.getReferrer();
    }

    public int super_ctx_getRequestedOrientation(){
        return super.getRequestedOrientation();
    }

    public Resources super_ctx_getResources(){
        return super.getResources();
    }

    public SharedPreferences super_ctx_getSharedPreferences(String name, int mode){
        return super.getSharedPreferences(name, mode);
    }

    /**
     * Returns the parent's service directly, so no clipboard proxy is substituted on this path.
     */
    public Object super_ctx_getSystemService(String name){
        return super.getSystemService(name);
    }

    public String super_ctx_getSystemServiceName(Class<?> serviceClass){
        return super.getSystemServiceName(serviceClass);
    }

    public int super_ctx_getTaskId(){
        return super.getTaskId();
    }

    public Resources.Theme super_ctx_getTheme(){
        return super.getTheme();
    }

    public VoiceInteractor super_ctx_getVoiceInteractor(){
        return super.getVoiceInteractor();
    }

    public Drawable super_ctx_getWallpaper(){
        return super.getWallpaper();
    }

    public int super_ctx_getWallpaperDesiredMinimumHeight(){
        return super.getWallpaperDesiredMinimumHeight();
    }

    public int super_ctx_getWallpaperDesiredMinimumWidth(){
        return super.getWallpaperDesiredMinimumWidth();
    }

    public Window super_ctx_getWindow(){
        return super.getWindow();
    }

    public WindowManager super_ctx_getWindowManager(){
        return super.getWindowManager();
    }

    public void super_ctx_grantUriPermission(String toPackage, Uri uri, int modeFlags){
        super.grantUriPermission(toPackage, uri, modeFlags);
    }

    public boolean super_ctx_hasWindowFocus(){
        return super.hasWindowFocus();
    }

    public void super_ctx_invalidateOptionsMenu(){
        super.invalidateOptionsMenu();
    }

    public boolean super_ctx_isChangingConfigurations(){
        return super.isChangingConfigurations();
    }

    public boolean super_ctx_isDestroyed(){
        return super.isDestroyed();
    }

    public boolean super_ctx_isFinishing(){
        return super.isFinishing();
    }

    public boolean super_ctx_isImmersive(){
        return super.isImmersive();
    }

    /**
     * Calls the map parent's isLocationDisplayed directly, with public access.
     */
    public boolean super_ctx_isLocationDisplayed(){
        return super.isLocationDisplayed();
    }

    public boolean super_ctx_isRestricted(){
        return super.isRestricted();
    }

    public boolean super_ctx_isRouteDisplayed() {
        throw new RuntimeException("Stub!");
    }

    public boolean super_ctx_isTaskRoot(){
        return super.isTaskRoot();
    }

    public boolean super_ctx_isVoiceInteraction(){
        return super.isVoiceInteraction();
    }

    public boolean super_ctx_isVoiceInteractionRoot(){
        return super.isVoiceInteractionRoot();
    }

    public boolean super_ctx_moveTaskToBack(boolean nonRoot){
        return super.moveTaskToBack(nonRoot);
    }

    public boolean super_ctx_navigateUpTo(Intent intent){
        return super.navigateUpTo(intent);
    }

    public boolean super_ctx_navigateUpToFromChild(Activity child, Intent intent){
        return super.navigateUpToFromChild(child, intent);
    }

    public void super_ctx_onActionModeFinished(ActionMode actionMode){
        super.onActionModeFinished(actionMode);
    }

    public void super_ctx_onActionModeStarted(ActionMode actionMode){
        super.onActionModeStarted(actionMode);
    }

    public void super_ctx_onActivityReenter(int resultCode, Intent data){
        super.onActivityReenter(resultCode, data);
    }

    /**
     * Lifecycle and callback variants from here on run the parent's method with no handler phases
     * around it.
     */
    public void super_ctx_onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void super_ctx_onApplyThemeResource(Resources.Theme theme, int resId, boolean first){
        super.onApplyThemeResource(theme, resId, first);
    }

    public void super_ctx_onAttachFragment(Fragment fragment){
        super.onAttachFragment(fragment);
    }

    public void super_ctx_onAttachedToWindow(){
        super.onAttachedToWindow();
    }

    public void super_ctx_onBackPressed(){
        super.onBackPressed();
    }

    public void super_ctx_onChildTitleChanged(Activity childActivity, CharSequence title){
        super.onChildTitleChanged(childActivity, title);
    }

    public void super_ctx_onConfigurationChanged(Configuration configuration){
        super.onConfigurationChanged(configuration);
    }

    public void super_ctx_onContentChanged(){
        super.onContentChanged();
    }

    public boolean super_ctx_onContextItemSelected(MenuItem menuItem){
        return super.onContextItemSelected(menuItem);
    }

    public void super_ctx_onContextMenuClosed(Menu menu){
        super.onContextMenuClosed(menu);
    }

    /**
     * Runs the parent's onCreate without PolicyManager setup and without any handler phase.
     */
    public void super_ctx_onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }

    public void super_ctx_onCreate(Bundle savedInstanceState, PersistableBundle persistentState){
        super.onCreate(savedInstanceState, persistentState);
    }

    public void super_ctx_onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo contextMenuInfo){
        super.onCreateContextMenu(menu, view, contextMenuInfo);
    }

    public CharSequence super_ctx_onCreateDescription(){
        return super.onCreateDescription();
    }

    public Dialog super_ctx_onCreateDialog(int id){
        return super.onCreateDialog(id);
    }

    public Dialog super_ctx_onCreateDialog(int id, Bundle args){
        return super.onCreateDialog(id, args);
    }

    public void super_ctx_onCreateNavigateUpTaskStack(TaskStackBuilder taskStackBuilder){
        super.onCreateNavigateUpTaskStack(taskStackBuilder);
    }

    /**
     * Returns the parent's flag without the boxing and veto rules of the advised path.
     */
    public boolean super_ctx_onCreateOptionsMenu(Menu menu){
        return super.onCreateOptionsMenu(menu);
    }

    public boolean super_ctx_onCreatePanelMenu(int featureId, Menu menu){
        return super.onCreatePanelMenu(featureId, menu);
    }

    public View super_ctx_onCreatePanelView(int featureId){
        return super.onCreatePanelView(featureId);
    }

    public boolean super_ctx_onCreateThumbnail(Bitmap bitmap, Canvas canvas){
        return super.onCreateThumbnail(bitmap, canvas);
    }

    public View super_ctx_onCreateView(View parent, String name, Context context, AttributeSet attributeSet){
        return super.onCreateView(parent, name, context, attributeSet);
    }

    public View super_ctx_onCreateView(String name, Context context, AttributeSet attributeSet){
        return super.onCreateView(name, context, attributeSet);
    }

    /**
     * The parent's onDestroy with no handler able to skip it.
     */
    public void super_ctx_onDestroy(){
        super.onDestroy();
    }

    public void super_ctx_onDetachedFromWindow(){
        super.onDetachedFromWindow();
    }

    public void super_ctx_onEnterAnimationComplete(){
        super.onEnterAnimationComplete();
    }

    public boolean super_ctx_onGenericMotionEvent(MotionEvent motionEvent){
        return super.onGenericMotionEvent(motionEvent);
    }


    /**
     * The map parent's data source id, returned directly.
     */
    public int super_ctx_onGetMapDataSource() {
        return super.onGetMapDataSource();
    }

    /**
     * The parent's key result without the advice, so it is never changed to false by a veto.
     */
    public boolean super_ctx_onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    public boolean super_ctx_onKeyLongPress(int keyCode, KeyEvent event) {
        return super.onKeyLongPress(keyCode, event);
    }

    public boolean super_ctx_onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
        return super.onKeyMultiple(keyCode, repeatCount, event);
    }

    public boolean super_ctx_onKeyShortcut(int keyCode, KeyEvent event) {
        return super.onKeyShortcut(keyCode, event);
    }

    public boolean super_ctx_onKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }

    public void super_ctx_onLowMemory() {
        super.onLowMemory();
    }

    /**
     * The deprecation warning for this parent call is suppressed.
     */
    @SuppressWarnings("deprecation")
    public boolean super_ctx_onMenuItemSelected(int featureId, MenuItem item) {
        return super.onMenuItemSelected(featureId, item);
    }

    @SuppressWarnings("deprecation")
    public boolean super_ctx_onMenuOpened(int featureId, Menu menu) {
        return super.onMenuOpened(featureId, menu);
    }

    public boolean super_ctx_onNavigateUp() {
        return super.onNavigateUp();
    }

    public boolean super_ctx_onNavigateUpFromChild(Activity child) {
        return super.onNavigateUpFromChild(child);
    }

    public void super_ctx_onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    public boolean super_ctx_onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    public void super_ctx_onOptionsMenuClosed(Menu menu) {
        super.onOptionsMenuClosed(menu);
    }

    @SuppressWarnings("deprecation")
    public void super_ctx_onPanelClosed(int featureId, Menu menu) {
        super.onPanelClosed(featureId, menu);
    }

    /**
     * Runs the parent's onPause directly, with no handler phases.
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

    public void super_ctx_onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);
    }

    public void super_ctx_onPrepareDialog(int id, Dialog dialog, Bundle args) {
        super.onPrepareDialog(id, dialog, args);
    }

    public void super_ctx_onPrepareNavigateUpTaskStack(TaskStackBuilder builder) {
        super.onPrepareNavigateUpTaskStack(builder);
    }

    public boolean super_ctx_onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @SuppressWarnings("deprecation")
    public boolean super_ctx_onPreparePanel(int featureId, View view, Menu menu) {
        return super.onPreparePanel(featureId, view, menu);
    }

    public void super_ctx_onProvideAssistContent(AssistContent outContent) {
        super.onProvideAssistContent(outContent);
    }

    public void super_ctx_onProvideAssistData(Bundle data) {
        super.onProvideAssistData(data);
    }

    public Uri super_ctx_onProvideReferrer() {
        return super.onProvideReferrer();
    }

    public void super_ctx_onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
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

    /**
     * Runs the parent's onResume directly, with no handler phases.
     */
    public void super_ctx_onResume() {
        super.onResume();
    }

    public Object super_ctx_onRetainNonConfigurationInstance() {
        return super.onRetainNonConfigurationInstance();
    }

    public void super_ctx_onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public void super_ctx_onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    public boolean super_ctx_onSearchRequested() {
        return super.onSearchRequested();
    }

    public boolean super_ctx_onSearchRequested(SearchEvent searchEvent) {
        return super.onSearchRequested(searchEvent);
    }

    public void super_ctx_onStart() {
        super.onStart();
    }

    public void super_ctx_onStateNotSaved() {
        super.onStateNotSaved();
    }

    public void super_ctx_onStop() {
        super.onStop();
    }

    public void super_ctx_onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
    }

    public boolean super_ctx_onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public boolean super_ctx_onTrackballEvent(MotionEvent event) {
        return super.onTrackballEvent(event);
    }

    public void super_ctx_onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    public void super_ctx_onUserInteraction() {
        super.onUserInteraction();
    }

    public void super_ctx_onUserLeaveHint() {
        super.onUserLeaveHint();
    }

    public void super_ctx_onVisibleBehindCanceled() {
        super.onVisibleBehindCanceled();
    }

    public void super_ctx_onWindowAttributesChanged(WindowManager.LayoutParams params) {
        super.onWindowAttributesChanged(params);
    }

    public void super_ctx_onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    public ActionMode super_ctx_onWindowStartingActionMode(ActionMode.Callback callback) {
        return super.onWindowStartingActionMode(callback);
    }

    public ActionMode super_ctx_onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        return super.onWindowStartingActionMode(callback, type);
    }

    public void super_ctx_openContextMenu(View view) {
        super.openContextMenu(view);
    }

    /**
     * The parent declares FileNotFoundException; this variant lets it out through rethrow as well.
     */
    public FileInputStream super_ctx_openFileInput(String name) {
        try {
            return super.openFileInput(name);
        } catch (Throwable e) {
            // The throw keyword tells the compiler this path ends, so no return value is needed
            // after it; rethrow itself never returns normally.
            throw rethrow(e);
        }
    }

    /**
     * The parent declares FileNotFoundException for output too; it escapes through rethrow in the
     * same way.
     */
    public FileOutputStream super_ctx_openFileOutput(String name, int mode) {
        try {
            return super.openFileOutput(name, mode);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public void super_ctx_openOptionsMenu() {
        super.openOptionsMenu();
    }

    /**
     * Opens the database through the parent without the advice, so this path never returns null
     * because of a veto.
     */
    public SQLiteDatabase super_ctx_openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
        return super.openOrCreateDatabase(name, mode, factory);
    }

    public SQLiteDatabase super_ctx_openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
        return super.openOrCreateDatabase(name, mode, factory, errorHandler);
    }

    public void super_ctx_overridePendingTransition(int enterAnim, int exitAnim) {
        super.overridePendingTransition(enterAnim, exitAnim);
    }

    public Drawable super_ctx_peekWallpaper() {
        return super.peekWallpaper();
    }

    public void super_ctx_postponeEnterTransition() {
        super.postponeEnterTransition();
    }

    public void super_ctx_recreate() {
        super.recreate();
    }

    public void super_ctx_registerComponentCallbacks(ComponentCallbacks callback) {
        super.registerComponentCallbacks(callback);
    }

    public void super_ctx_registerForContextMenu(View view) {
        super.registerForContextMenu(view);
    }

    public Intent super_ctx_registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        return super.registerReceiver(receiver, filter);
    }

    public Intent super_ctx_registerReceiver(BroadcastReceiver receiver, IntentFilter filter, String broadcastPermission, Handler scheduler) {
        return super.registerReceiver(receiver, filter, broadcastPermission, scheduler);
    }

    public boolean super_ctx_releaseInstance() {
        return super.releaseInstance();
    }

    public void super_ctx_removeStickyBroadcast(Intent intent) {
        super.removeStickyBroadcast(intent);
    }

    public void super_ctx_removeStickyBroadcastAsUser(Intent intent, UserHandle user) {
        super.removeStickyBroadcastAsUser(intent, user);
    }

    public void super_ctx_reportFullyDrawn() {
        super.reportFullyDrawn();
    }

    public boolean super_ctx_requestVisibleBehind(boolean visible) {
        return super.requestVisibleBehind(visible);
    }

    public void super_ctx_revokeUriPermission(Uri uri, int modeFlags) {
        super.revokeUriPermission(uri, modeFlags);
    }

    /**
     * Broadcast variants calling the parent with all arguments unchanged.
     */
    public void super_ctx_sendBroadcast(Intent intent) {
        super.sendBroadcast(intent);
    }

    public void super_ctx_sendBroadcast(Intent intent, String receiverPermission) {
        super.sendBroadcast(intent, receiverPermission);
    }

    public void super_ctx_sendBroadcastAsUser(Intent intent, UserHandle user) {
        super.sendBroadcastAsUser(intent, user);
    }

    public void super_ctx_sendBroadcastAsUser(Intent intent, UserHandle user, String receiverPermission) {
        super.sendBroadcastAsUser(intent, user, receiverPermission);
    }

    public void super_ctx_sendOrderedBroadcast(Intent intent, String receiverPermission) {
        super.sendOrderedBroadcast(intent, receiverPermission);
    }

    public void super_ctx_sendOrderedBroadcast(Intent intent, String receiverPermission, BroadcastReceiver resultReceiver,
                                                Handler scheduler, int initialCode, String initialData, Bundle initialExtras) {
        super.sendOrderedBroadcast(intent, receiverPermission, resultReceiver, scheduler, initialCode,
                                        initialData, initialExtras);
    }

    public void super_ctx_sendOrderedBroadcastAsUser(Intent intent, UserHandle user, String receiverPermission,
                                                     BroadcastReceiver resultReceiver, Handler scheduler, int initialCode,
                                                     String initialData, Bundle initialExtras) {
        super.sendOrderedBroadcastAsUser(intent, user, receiverPermission, resultReceiver, scheduler,
                                            initialCode, initialData, initialExtras);
    }

    public void super_ctx_sendStickyBroadcast(Intent intent) {
        super.sendStickyBroadcast(intent);
    }

    public void super_ctx_sendStickyBroadcastAsUser(Intent intent, UserHandle user) {
        super.sendStickyBroadcastAsUser(intent, user);
    }

    public void super_ctx_sendStickyOrderedBroadcast(Intent intent, BroadcastReceiver resultReceiver,
                                                         Handler scheduler, int initialCode, String initialData, Bundle initialExtras) {
        super.sendStickyOrderedBroadcast(intent, resultReceiver, scheduler, initialCode, initialData, initialExtras);
    }

    public void super_ctx_sendStickyOrderedBroadcastAsUser(Intent intent, UserHandle user, BroadcastReceiver resultReceiver,
                                                               Handler scheduler, int initialCode, String initialData, Bundle initialExtras) {
        super.sendStickyOrderedBroadcastAsUser(intent, user, resultReceiver, scheduler, initialCode, initialData, initialExtras);
    }

    public void super_ctx_setActionBar(Toolbar toolbar) {
        super.setActionBar(toolbar);
    }

    public void super_ctx_setContentTransitionManager(TransitionManager tm) {
        super.setContentTransitionManager(tm);
    }

    /**
     * The setContentView variants reach the parent directly.
     */
    public void super_ctx_setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    public void super_ctx_setContentView(View view) {
        super.setContentView(view);
    }

    public void super_ctx_setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
    }

    public void super_ctx_setEnterSharedElementCallback(SharedElementCallback callback) {
        super.setEnterSharedElementCallback(callback);
    }

    public void super_ctx_setExitSharedElementCallback(SharedElementCallback callback) {
        super.setExitSharedElementCallback(callback);
    }

    public void super_ctx_setFinishOnTouchOutside(boolean finish) {
        super.setFinishOnTouchOutside(finish);
    }

    @SuppressWarnings("deprecation")
    public void super_ctx_setImmersive(boolean i) {
        super.setImmersive(i);
    }

    public void super_ctx_setIntent(Intent newIntent) {
        super.setIntent(newIntent);
    }

    public void super_ctx_setRequestedOrientation(int requestedOrientation) {
        super.setRequestedOrientation(requestedOrientation);
    }

    public void super_ctx_setTaskDescription(ActivityManager.TaskDescription taskDescription) {
        super.setTaskDescription(taskDescription);
    }

    public void super_ctx_setTheme(int resid) {
        super.setTheme(resid);
    }

    public void super_ctx_setTitle(int titleId) {
        super.setTitle(titleId);
    }

    public void super_ctx_setTitle(CharSequence title) {
        super.setTitle(title);
    }

    public void super_ctx_setTitleColor(int textColor) {
        super.setTitleColor(textColor);
    }

    public void super_ctx_setVisible(boolean visible) {
        super.setVisible(visible);
    }

    /**
     * The parent declares IOException; it escapes here through rethrow.
     */
    public void super_ctx_setWallpaper(Bitmap bitmap) {
        try {
            super.setWallpaper(bitmap);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Stream variant; IOException escapes through rethrow in the same way.
     */
    public void super_ctx_setWallpaper(InputStream data) {
        try {
            super.setWallpaper(data);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public boolean super_ctx_shouldShowRequestPermissionRationale(String permission) {
        return super.shouldShowRequestPermissionRationale(permission);
    }

    public boolean super_ctx_shouldUpRecreateTask(Intent targetIntent) {
        return super.shouldUpRecreateTask(targetIntent);
    }

    public boolean super_ctx_showAssist(Bundle args) {
        return super.showAssist(args);
    }

    public void super_ctx_showLockTaskEscapeMessage() {
        super.showLockTaskEscapeMessage();
    }

    public ActionMode super_ctx_startActionMode(ActionMode.Callback callback) {
        return super.startActionMode(callback);
    }

    public ActionMode super_ctx_startActionMode(ActionMode.Callback callback, int type) {
        return super.startActionMode(callback, type);
    }

    /**
     * Starts the activity through the parent with no handler able to prevent it.
     */
    public void super_ctx_startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    @SuppressWarnings("deprecation")
    public void super_ctx_startActivityForResult(Intent intent, int requestCode, Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
    }

    public boolean super_ctx_startInstrumentation(ComponentName className, String profileFile, Bundle arguments) {
        return super.startInstrumentation(className, profileFile, arguments);
    }

    public void super_ctx_startIntentSender(IntentSender intent, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags) {
        // IntentSender.SendIntentException, thrown when the sender has been cancelled, is checked;
        // it escapes undeclared through rethrow.
        try {
            super.startIntentSender(intent, fillInIntent, flagsMask, flagsValues, extraFlags);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Options overload; SendIntentException escapes through rethrow as in the variant above.
     */
    public void super_ctx_startIntentSender(IntentSender intent, Intent fillInIntent, int flagsMask, int flagsValues,
            int extraFlags, Bundle options) {
        try {
            super.startIntentSender(intent, fillInIntent, flagsMask, flagsValues, extraFlags, options);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * startIntentSenderForResult variants pass SendIntentException through rethrow.
     */
    public void super_ctx_startIntentSenderForResult(IntentSender intent, int requestCode, Intent fillInIntent,
            int flagsMask, int flagsValues, int extraFlags) {
        try {
            super.startIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public void super_ctx_startIntentSenderForResult(IntentSender intent, int requestCode, Intent fillInIntent,
            int flagsMask, int flagsValues, int extraFlags, Bundle options) {
        try {
            super.startIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * startIntentSenderFromChild variants pass SendIntentException through rethrow.
     */
    public void super_ctx_startIntentSenderFromChild(Activity child, IntentSender intent,
                                          int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags) {
        try {
            super.startIntentSenderFromChild(child, intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public void super_ctx_startIntentSenderFromChild(Activity child, IntentSender intent,
                                          int requestCode, Intent fillInIntent, int flagsMask,
                                          int flagsValues, int extraFlags, Bundle options) {
        try {
            super.startIntentSenderFromChild(child, intent, requestCode, fillInIntent, flagsMask, flagsValues,
                                                extraFlags, options);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public void super_ctx_startLockTask() {
        super.startLockTask();
    }

    /**
     * The deprecation warning for the parent's managed-cursor call is suppressed.
     */
    @SuppressWarnings("deprecation")
    public void super_ctx_startManagingCursor(Cursor cursor) {
        super.startManagingCursor(cursor);
    }

    public boolean super_ctx_startNextMatchingActivity(Intent intent) {
        return super.startNextMatchingActivity(intent);
    }

    public boolean super_ctx_startNextMatchingActivity(Intent intent, Bundle options) {
        return super.startNextMatchingActivity(intent, options);
    }

    public void super_ctx_startPostponedEnterTransition() {
        super.startPostponedEnterTransition();
    }

    public void super_ctx_startSearch(String initialQuery, boolean selectInitialQuery,
            Bundle appSearchData, boolean globalSearch) {
        super.startSearch(initialQuery, selectInitialQuery, appSearchData, globalSearch);
    }

    /**
     * Returns the parent's ComponentName for the started service, or null.
     */
    public ComponentName super_ctx_startService(Intent service) {
        return super.startService(service);
    }

    public void super_ctx_stopLockTask() {
        super.stopLockTask();
    }

    @SuppressWarnings("deprecation")
    public void super_ctx_stopManagingCursor(Cursor cursor) {
        super.stopManagingCursor(cursor);
    }

    public boolean super_ctx_stopService(Intent name) {
        return super.stopService(name);
    }

    public void super_ctx_takeKeyEvents(boolean get) {
        super.takeKeyEvents(get);
    }

    public void super_ctx_triggerSearch(String query, Bundle appSearchData) {
        super.triggerSearch(query, appSearchData);
    }

    public void super_ctx_unbindService(ServiceConnection connection) {
        super.unbindService(connection);
    }

    public void super_ctx_unregisterComponentCallbacks(ComponentCallbacks callback) {
        super.unregisterComponentCallbacks(callback);
    }

    public void super_ctx_unregisterForContextMenu(View view) {
        super.unregisterForContextMenu(view);
    }

    public void super_ctx_unregisterReceiver(BroadcastReceiver receiver) {
        super.unregisterReceiver(receiver);
    }

    /**
     * Key-event capture is not advised and routes through ctx_takeKeyEvents.
     */
    @Override
    public void takeKeyEvents(boolean get) {
        ctx_takeKeyEvents(get);
    }

    @Override
    public void triggerSearch(String query, Bundle appSearchData) {
        ctx_triggerSearch(query, appSearchData);
    }

    @Override
    public void unbindService(ServiceConnection connection) {
        ctx_unbindService(connection);
    }

    @Override
    public void unregisterComponentCallbacks(ComponentCallbacks callback) {
        ctx_unregisterComponentCallbacks(callback);
    }

    @Override
    public void unregisterForContextMenu(View view) {
        ctx_unregisterForContextMenu(view);
    }

    /**
     * Routes to ctx_unregisterReceiver; any error from the parent reaches the caller unchanged.
     */
    @Override
    public void unregisterReceiver(BroadcastReceiver receiver) {
        ctx_unregisterReceiver(receiver);
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the very throwable passed in is thrown
        // unchanged. At a call site written as throw rethrow(e), T is inferred as an unchecked
        // type, so no checked exception has to be declared there. The method never returns
        // normally; its RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

    /**
     * Lets the static getApplicationContextBody reach the parent's getApplicationContext. The
     * public override cannot be used for that, because it goes back into the ProxyFix advice.
     */
    private Context super$getApplicationContext() {
        return super.getApplicationContext();
    }

}
