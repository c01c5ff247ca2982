package draleVel.android.app;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import citrix.CtxPluginAnnotation;
import citrix.InterceptMethod;
import com.pelvaro.APIContainment.aspects.Plugin;
import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import com.pelvaro.APIContainment.helper.ObjectContext;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Managed wrapper over android.app.TabActivity. Each intercepted override packs its call into a
 * JoinPoint and hands it to the Plugin advice. The ctx_ methods reach the superclass
 * implementation directly. The annotation names the plugin whose handler the advice looks up.
 */
@CtxPluginAnnotation(plugin="com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class TabActivity extends android.app.TabActivity implements ObjectContext
{
  /**
   * Backing fields for the ObjectContext accessors below. Plugin reads and writes them only
   * through those accessors, and they stay null until it sets them.
   */
  public CtxInvocationHandler handler;
  public Object obj;
  public Object ctxLock;

  private static final JoinPoint.StaticPart ajc$tjp_51 = null;
  private static final JoinPoint.StaticPart ajc$tjp_93 = null;
  private static final JoinPoint.StaticPart ajc$tjp_98 = null;
  private static final JoinPoint.StaticPart ajc$tjp_148 = null;
  private static final JoinPoint.StaticPart ajc$tjp_188 = null;
  private static final JoinPoint.StaticPart ajc$tjp_189 = null;
  private static final JoinPoint.StaticPart ajc$tjp_232 = null;
  private static final JoinPoint.StaticPart ajc$tjp_255 = null;
  private static final JoinPoint.StaticPart ajc$tjp_256 = null;
  private static final JoinPoint.StaticPart ajc$tjp_257 = null;
  private static final JoinPoint.StaticPart ajc$tjp_258 = null;
  private static final JoinPoint.StaticPart ajc$tjp_264 = null;
  private static final JoinPoint.StaticPart ajc$tjp_265 = null;
  private static final JoinPoint.StaticPart ajc$tjp_266 = null;
  private static final JoinPoint.StaticPart ajc$tjp_267 = null;
  private static final JoinPoint.StaticPart ajc$tjp_272 = null;
  private static final JoinPoint.StaticPart ajc$tjp_273 = null;
  private static final JoinPoint.StaticPart ajc$tjp_274 = null;
  private static final JoinPoint.StaticPart ajc$tjp_251 = null;

  /**
   * Advice around unregisterComponentCallbacks. It always returns null because the wrapped call is
   * void. If phase 0 or the wrapped call throws, phase 2 never runs, because there is no finally
   * block.
   */
  private static final Object unregisterComponentCallbacks_aroundBody563$advice(final TabActivity ctx, ComponentCallbacks callbacks, JoinPoint thisJoinPoint, Plugin aspect, AroundClosure aroundClosure, JoinPoint adviceJoinPoint) {
        Signature sig = adviceJoinPoint.getSignature();
        Method m = aspect.getMethod(sig);
        Object t = adviceJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation plugin = aspect.getAnnotation(sig);
            // Without a CtxPluginAnnotation on the signature, the call runs unguarded and no
            // handler is consulted.
            if (plugin == null) {
                unregisterComponentCallbacks_aroundBody562(ctx, callbacks, thisJoinPoint);
                return null;
            }
            String customName = plugin.plugin();
            // The handler must be registered under customName before getHandler looks it up by
            // that same name.
            aspect.setHandler(customName, t, plugin);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)t, customName);
        }
        catch (IncompatibleClassChangeError ex) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        // With no handler for this object, the call proceeds as if unmanaged.
        if (handler == null) {
            unregisterComponentCallbacks_aroundBody562(ctx, callbacks, thisJoinPoint);
        } else {
            // phase 0 runs before, phase 1 decides whether the call proceeds, phase 2 runs after
            handler.invoke(0, t, m, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)t));
            // The phase 1 result is unboxed from Boolean. A null result throws
            // NullPointerException, and a non-Boolean result throws ClassCastException, before the
            // call or phase 2 runs.
            boolean goAhead = (Boolean)handler.invoke(1, t, m, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)t));
            if (goAhead) {
                unregisterComponentCallbacks_aroundBody562(ctx, callbacks, thisJoinPoint);
            }
            // Phase 2 runs whether or not phase 1 let the call through, so the handler sees both
            // outcomes.
            handler.invoke(2, t, m, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)t));
        }
        return null;
    }

    /**
     * Every intercepted override follows this shape. It builds a join point from its static part
     * and arguments, then passes it twice: once as the closure's join point and once as the one
     * the advice inspects.
     */
    @Override
    @InterceptMethod(wrap=true)
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        // Up to two arguments go through the varargs-free makeJP overloads. Three or more go in an
        // Object array, in declared parameter order, because getArgs hands them back in that
        // order.
        JoinPoint point = Factory.makeJP(ajc$tjp_51, this, this, view, params);
        addContentView_aroundBody107$advice(this, view, params,
                point,
                Plugin.aspectOf(), null,
                point);
    }

    /**
     * Runs the real call through ctx_unregisterForContextMenu rather than the public name, so it
     * reaches the superclass instead of re-entering the advice.
     */
    private static final void unregisterForContextMenu_aroundBody196(final TabActivity ctx, View view, JoinPoint thisJoinPoint) {
        ctx.ctx_unregisterForContextMenu(view);
    }

    /**
     * Same flow as the unregisterComponentCallbacks advice: skip if unannotated or if there is no
     * handler, otherwise run the three handler phases around the call.
     */
    private static final Object unregisterForContextMenu_aroundBody197$advice(final TabActivity ctx, View view, JoinPoint thisJoinPoint, Plugin aspect, AroundClosure aroundClosure, JoinPoint adviceJoinPoint) {
        Signature sig = adviceJoinPoint.getSignature();
        Method m = aspect.getMethod(sig);
        Object t = adviceJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation plugin = aspect.getAnnotation(sig);
            if (plugin == null) {
                unregisterForContextMenu_aroundBody196(ctx, view, thisJoinPoint);
                return null;
            }
            String customName = plugin.plugin();
            aspect.setHandler(customName, t, plugin);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)t, customName);
        }
        catch (IncompatibleClassChangeError ex) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            unregisterForContextMenu_aroundBody196(ctx, view, thisJoinPoint);
        } else {
            // phase 0 runs before, phase 1 decides whether the call proceeds, phase 2 runs after
            handler.invoke(0, t, m, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)t));
            boolean goAhead = (Boolean)handler.invoke(1, t, m, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)t));
            if (goAhead) {
                unregisterForContextMenu_aroundBody196(ctx, view, thisJoinPoint);
            }
            handler.invoke(2, t, m, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)t));
        }
        return null;
    }

    /**
     * Runs the real unregisterReceiver through the ctx_ path, not back through the advice.
     */
    private static final void unregisterReceiver_aroundBody504(final TabActivity ctx, BroadcastReceiver receiver, JoinPoint thisJoinPoint) {
        ctx.ctx_unregisterReceiver(receiver);
    }

    /**
     * Same three-phase flow. A receiver is unregistered only when phase 1 returns true.
     */
    private static final Object unregisterReceiver_aroundBody505$advice(final TabActivity ctx, BroadcastReceiver receiver, JoinPoint thisJoinPoint, Plugin aspect, AroundClosure aroundClosure, JoinPoint adviceJoinPoint) {
        Signature sig = adviceJoinPoint.getSignature();
        Method m = aspect.getMethod(sig);
        Object t = adviceJoinPoint.getThis();
        CtxInvocationHandler handler;
        try {
            CtxPluginAnnotation plugin = aspect.getAnnotation(sig);
            if (plugin == null) {
                unregisterReceiver_aroundBody504(ctx, receiver, thisJoinPoint);
                return null;
            }
            String customName = plugin.plugin();
            aspect.setHandler(customName, t, plugin);
            handler = Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getHandler((ObjectContext)t, customName);
        }
        catch (IncompatibleClassChangeError ex) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + sig);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (handler == null) {
            unregisterReceiver_aroundBody504(ctx, receiver, thisJoinPoint);
        } else {
            // phase 0 runs before, phase 1 decides whether the call proceeds, phase 2 runs after
            handler.invoke(0, t, m, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)t));
            boolean goAhead = (Boolean)handler.invoke(1, t, m, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)t));
            if (goAhead) {
                unregisterReceiver_aroundBody504(ctx, receiver, thisJoinPoint);
            }
            handler.invoke(2, t, m, adviceJoinPoint.getArgs(), Plugin.ajc$interMethodDispatch1$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$getContext((ObjectContext)t));
        }
        return null;
    }

    @Override
    @InterceptMethod(wrap=true)
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        JoinPoint point = Factory.makeJP(ajc$tjp_189, this, this, overrideConfiguration);
        applyOverrideConfiguration_aroundBody385$advice(this, overrideConfiguration,
                point,
                Plugin.aspectOf(), null,
                point);
    }

    @Override
    @InterceptMethod(wrap=true)
    public void attachBaseContext(Context newBase) {
        // attachBaseContext goes through the same advice as the public overrides. The handler
        // therefore sees the base context while it is being attached.
        JoinPoint point = Factory.makeJP(ajc$tjp_188, this, this, newBase);
        attachBaseContext_aroundBody383$advice(this, newBase,
                point,
                Plugin.aspectOf(), null,
                point);
    }

    @Override
    @InterceptMethod(wrap=true)
    public boolean bindService(Intent service, ServiceConnection conn, int flags) {
        // The int flags argument is boxed with Conversions.intObject so it fits the Object
        // arguments of the join point. Three arguments means the array form is used.
        JoinPoint point = Factory.makeJP(ajc$tjp_251, this, this, new Object[]{service, conn, Conversions.intObject(flags)});
        // Conversions.booleanValue turns a null advice result into false.
        return Conversions.booleanValue(bindService_aroundBody511$advice(this, service, conn,
                flags,
                point,
                Plugin.aspectOf(),
                null,
                point));
    }

    @Override
    @InterceptMethod(wrap=true)
    public int checkCallingOrSelfPermission(String permission) {
        JoinPoint point = Factory.makeJP(ajc$tjp_257, this, this, permission);
        // Conversions.intValue turns a null advice result into 0. For example, a skipped call that
        // yields null reads as 0 to the caller.
        return Conversions.intValue(checkCallingOrSelfPermission_aroundBody523$advice(this, permission,
                point,
                Plugin.aspectOf(), null,
                point));
    }

    @Override
    @InterceptMethod(wrap=true)
    public int checkCallingOrSelfUriPermission(Uri uri, int modeFlags) {
        JoinPoint point = Factory.makeJP(ajc$tjp_266, this, this, uri, Conversions.intObject(modeFlags));
        return Conversions.intValue(checkCallingOrSelfUriPermission_aroundBody541$advice(this, uri,
                modeFlags,
                point,
                Plugin.aspectOf(),
                null,
                point));
    }

    @Override
    @InterceptMethod(wrap=true)
    public int checkCallingPermission(String permission) {
        JoinPoint point = Factory.makeJP(ajc$tjp_256, this, this, permission);
        return Conversions.intValue(checkCallingPermission_aroundBody521$advice(this, permission,
                point,
                Plugin.aspectOf(), null,
                point));
    }

    @Override
    @InterceptMethod(wrap=true)
    public int checkCallingUriPermission(Uri uri, int modeFlags) {
        JoinPoint point = Factory.makeJP(ajc$tjp_265, this, this, uri, Conversions.intObject(modeFlags));
        return Conversions.intValue(checkCallingUriPermission_aroundBody539$advice(this, uri,
                modeFlags,
                point,
                Plugin.aspectOf(),
                null,
                point));
    }

    @Override
    @InterceptMethod(wrap=true)
    public int checkPermission(String permission, int pid, int uid) {
        // pid and uid are boxed in order after permission. The handler reads the arguments
        // positionally, so the order must match the signature.
        JoinPoint point = Factory.makeJP(ajc$tjp_255, this, this, new Object[]{permission,
                Conversions.intObject(pid), Conversions.intObject(uid)});
        return Conversions.intValue(checkPermission_aroundBody519$advice(this, permission,
                pid,
                uid,
                point,
                Plugin.aspectOf(),
                null,
                point));
    }

    @Override
    @InterceptMethod(wrap=true)
    public int checkSelfPermission(String permission) {
        JoinPoint point = Factory.makeJP(ajc$tjp_258, this, this, permission);
        return Conversions.intValue(checkSelfPermission_aroundBody525$advice(this, permission,
                point,
                Plugin.aspectOf(), null,
                point));
    }

    @Override
    @InterceptMethod(wrap=true)
    public int checkUriPermission(Uri uri, int pid, int uid, int modeFlags) {
        // Four arguments, packed in the array as uri, pid, uid, modeFlags.
        JoinPoint point = Factory.makeJP(ajc$tjp_264, this, this, new Object[]{uri, Conversions.intObject(pid), Conversions.intObject(uid), Conversions.intObject(modeFlags)});
        return Conversions.intValue(checkUriPermission_aroundBody537$advice(this, uri,
                pid,
                uid,
                modeFlags,
                point,
                Plugin.aspectOf(),
                null,
                point));
    }

    @Override
    @InterceptMethod(wrap=true)
    public int checkUriPermission(Uri uri, String readPermission, String writePermission, int pid, int uid, int modeFlags) {
        // Six arguments. readPermission and writePermission sit between uri and pid, matching the
        // declared order.
        JoinPoint point = Factory.makeJP(ajc$tjp_267, this, this, new Object[]{uri, readPermission,
                writePermission, Conversions.intObject(pid), Conversions.intObject(uid), Conversions.intObject(modeFlags)});
        return Conversions.intValue(checkUriPermission_aroundBody543$advice(this, uri, readPermission, writePermission,
                pid,
                uid,
                modeFlags,
                point,
                Plugin.aspectOf(),
                null,
                point));
    }

    @Override
    @InterceptMethod(wrap=true)
    public void clearWallpaper() throws IOException {
        // No arguments, so the join point carries an empty argument list. IOException from the
        // wallpaper call passes straight through.
        JoinPoint point = Factory.makeJP(ajc$tjp_232, this, this);
        clearWallpaper_aroundBody473$advice(this,
                point,
                Plugin.aspectOf(), null,
                point);
    }

    @Override
    @InterceptMethod(wrap=true)
    public void closeContextMenu() {
        JoinPoint point = Factory.makeJP(ajc$tjp_98, this, this);
        closeContextMenu_aroundBody201$advice(this,
                point,
                Plugin.aspectOf(), null,
                point);    }

    @Override
    @InterceptMethod(wrap=true)
    public void closeOptionsMenu() {
        JoinPoint point = Factory.makeJP(ajc$tjp_93, this, this);
        closeOptionsMenu_aroundBody191$advice(this,
                point,
                Plugin.aspectOf(), null,
                point);    }

    @Override
    @InterceptMethod(wrap=true)
    public Context createConfigurationContext(Configuration overrideConfiguration) {
        JoinPoint point = Factory.makeJP(ajc$tjp_273, this, this, overrideConfiguration);
        // The advice result is cast back to Context. A null result passes the cast and reaches the
        // caller as null.
        return (Context) createConfigurationContext_aroundBody555$advice(this, overrideConfiguration,
                point,
                Plugin.aspectOf(), null,
                point);
    }

    @Override
    @InterceptMethod(wrap=true)
    public Context createDisplayContext(Display display) {
        JoinPoint point = Factory.makeJP(ajc$tjp_274, this, this, display);
        return (Context) createDisplayContext_aroundBody557$advice(this, display,
                point,
                Plugin.aspectOf(), null,
                point);
    }

    @Override
    @InterceptMethod(wrap=true)
    public Context createPackageContext(String packageName, int flags) throws PackageManager.NameNotFoundException {
        // PackageManager.NameNotFoundException is declared so it can propagate out of the advice
        // unchanged.
        JoinPoint point = Factory.makeJP(ajc$tjp_272, this, this, packageName, Conversions.intObject(flags));
        return (Context) createPackageContext_aroundBody553$advice(this, packageName,
                flags,
                point,
                Plugin.aspectOf(),
                null,
                point);
    }

    @Override
    @InterceptMethod(wrap=true)
    public PendingIntent createPendingResult(int requestCode, Intent data, int flags) {
        // requestCode and flags are boxed around data to keep declared order in the array.
        JoinPoint point = Factory.makeJP(ajc$tjp_148, this, this, new Object[]{Conversions.intObject(requestCode),data,Conversions.intObject(flags)});
        // A null advice result comes back as a null PendingIntent.
        return (PendingIntent) createPendingResult_aroundBody303$advice(this, requestCode, data,
                flags,
                point,
                Plugin.aspectOf(),
                null,
                point
        );
    }

    /**
     * Inter-type accessor pair for ctxLock. The getter returns whatever the setter last stored.
     */
    @Override
    public Object ajc$interFieldGet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$ctxLock() {
        return ctxLock;
    }

    /**
     * Plugin reads the handler through this getter rather than the public field.
     */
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

    /**
     * Plugin installs the handler here. Replacing it changes which handler every later intercepted
     * call consults.
     */
    @Override
    public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$handler(CtxInvocationHandler handler) {
        this.handler = handler;
    }

    @Override
    public void ajc$interFieldSet$com_pelvaro_APIContainment_aspects_Plugin$com_pelvaro_APIContainment_helper_ObjectContext$obj(Object obj) {
        this.obj = obj;
    }

    /**
     * ctx_ methods call the superclass directly, bypassing this class's intercepted override.
     * Calling addContentView here instead would re-enter the advice and loop.
     */
    public void ctx_addContentView(View view, ViewGroup.LayoutParams params) {
        TabActivity.super.addContentView(view, params);
    }

    public void ctx_applyOverrideConfiguration(Configuration overrideConfiguration) {
        TabActivity.super.applyOverrideConfiguration(overrideConfiguration);
    }

    /**
     * Kept protected to match the visibility of Context.attachBaseContext.
     */
    protected void ctx_attachBaseContext(Context newBase) {
        TabActivity.super.attachBaseContext(newBase);
    }

    /**
     * The result of the superclass call returns unchanged to the advice, which passes it back to
     * the caller.
     */
    public boolean ctx_bindService(Intent service, ServiceConnection conn, int flags) {
        return super.bindService(service, conn, flags);
    }

    public int ctx_checkCallingOrSelfPermission(String permission) {
        return super.checkCallingOrSelfPermission(permission);
    }

    public int ctx_checkCallingOrSelfUriPermission(Uri uri, int modeFlags) {
        return super.checkCallingOrSelfUriPermission(uri, modeFlags);
    }

    public int ctx_checkCallingPermission(String permission) {
        return super.checkCallingPermission(permission);
    }

    public int ctx_checkCallingUriPermission(Uri uri, int modeFlags) {
        return super.checkCallingUriPermission(uri, modeFlags);
    }

    public int ctx_checkPermission(String permission, int pid, int uid) {
        return super.checkPermission(permission, pid, uid);
    }

    public int ctx_checkSelfPermission(String permission) {
        return super.checkSelfPermission(permission);
    }

    public int ctx_checkUriPermission(Uri uri, int pid, int uid, int modeFlags) {
        return super.checkUriPermission(uri, pid, uid, modeFlags);
    }

    public int ctx_checkUriPermission(Uri uri, String readPermission, String writePermission, int pid, int uid, int modeFlags) {
        return super.checkUriPermission(uri, readPermission, writePermission, pid, uid, modeFlags);
    }

    /**
     * IOException is declared so it can propagate out of the advice unchanged.
     */
    public void ctx_clearWallpaper() throws IOException {
        super.clearWallpaper();
    }

    public void ctx_closeContextMenu() {
        super.closeContextMenu();
    }

    public void ctx_closeOptionsMenu() {
        super.closeOptionsMenu();
    }

    public Context ctx_createConfigurationContext(Configuration overrideConfiguration) {
        return super.createConfigurationContext(overrideConfiguration);
    }

    public Context ctx_createDisplayContext(Display display) {
        return super.createDisplayContext(display);
    }

    /**
     * The checked exception from the superclass call is declared so the advice can let it through.
     */
    public Context ctx_createPackageContext(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return super.createPackageContext(packageName, flags);
    }

    public PendingIntent ctx_createPendingResult(int requestCode, Intent data, int flags) {
        return super.createPendingResult(requestCode, data, flags);
    }

    public String[] ctx_databaseList() {
        return super.databaseList();
    }

    public boolean ctx_deleteDatabase(String name) {
        return super.deleteDatabase(name);
    }

    public boolean ctx_deleteFile(String name) {
        return super.deleteFile(name);
    }

    public boolean ctx_dispatchGenericMotionEvent(MotionEvent ev) {
        return super.dispatchGenericMotionEvent(ev);
    }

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
     * Plain pass-through to the superclass, with no handler involvement at this level.
     */
    public void ctx_dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        super.dump(prefix, fd, writer, args);
    }

    /**
     * Plain pass-through to the superclass. Any SecurityException from it reaches the caller
     * unchanged.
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

    public void ctx_enforcePermission(String permission, int pid, int uid, String message) {
        super.enforcePermission(permission, pid, uid, message);
    }

    public void ctx_enforceUriPermission(Uri uri, int pid, int uid, int modeFlags, String message) {
        super.enforceUriPermission(uri, pid, uid, modeFlags, message);
    }
}
