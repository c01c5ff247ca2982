package draleVel.com.google.android.maps;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.MenuInflater;

import citrix.CtxPluginAnnotation;
import com.pelvaro.APIContainment.aspects.ClipboardAspect;
import com.pelvaro.APIContainment.aspects.Plugin;
import com.pelvaro.APIContainment.aspects.ProxyFix;
import com.pelvaro.APIContainment.clipboard.AndroidClipboardProxy;
import com.pelvaro.APIContainment.clipboard.SamsungClipboardProxy;
import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import com.pelvaro.APIContainment.helper.DexMakerObject;
import com.pelvaro.APIContainment.helper.ObjectContext;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

@CtxPluginAnnotation(plugin="com.pelvaro.MAM.Android.ManagedApp.CtxActivityMonitor")
public class MapActivity extends com.google.android.maps.MapActivity implements ObjectContext {

    // Static join-point parts of the advised methods, filled in by initJoinPoints().
    private static JoinPoint.StaticPart onCreateJoinPoint;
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
    public Object ctxLock;
    public CtxInvocationHandler handler;
    public Object obj;

    static {
        // This runs once when the class loads, so every static join-point part exists before any
        // instance builds a join point from it.
        initJoinPoints();
    }

    @Override
    public Object getSystemService(String name)
    {
        // The join point records this instance as both this and target, with the requested name as
        // its only argument.
        JoinPoint point = Factory.makeJP(getSystemServiceJoinPoint, this, this, name);
        // The advice runs only while the clipboard aspect's control-flow counter is inactive.
        // Inside that flow the plain body is called directly, so lookups made during an advised
        // call are not wrapped a second time.
        return !ClipboardAspect.cflowCounter.isValid()
                ? getSystemServiceAdvice(this, name, point, ClipboardAspect.aspectOf(), name, null, point)
                : getSystemServiceBody(this, name, point);
    }

    /**
     * The public handler, obj and ctxLock fields are filled through Plugin here, before any
     * lifecycle callback can reach the advice that reads them.
     */
    public MapActivity ( ){
        Plugin.initHandler(this);
        Plugin.initObj(this);
        Plugin.initCtxLock(this);
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("<Unknown>", MapActivity.class);
        // The "1" modifier string parses to Modifier.PUBLIC. Parameter types and names are
        // colon-separated lists, and the empty string means no declared exceptions. The trailing 0
        // is the source line number.
        onCreateJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "draleVel.com.google.android.maps.MapActivity",
                "android.os.Bundle", "arg0", "", "void"), 0);
        onNewIntentJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onNewIntent", "draleVel.com.google.android.maps.MapActivity",
                "android.content.Intent", "arg0", "", "void"), 0);
        onStartJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onStart", "draleVel.com.google.android.maps.MapActivity", "", "", "",
                "void"), 0);
        onRestartJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onRestart", "draleVel.com.google.android.maps.MapActivity", "", "", "",
                "void"), 0);
        onPostResumeJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onPostResume", "draleVel.com.google.android.maps.MapActivity", "", "",
                "", "void"), 0);
        onSaveInstanceStateJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onSaveInstanceState", "draleVel.com.google.android.maps.MapActivity",
                "android.os.Bundle", "arg0", "", "void"), 0);
        // Overloads are told apart only by their parameter type lists. "android.os.Bundle" and
        // "android.os.Bundle:android.os.PersistableBundle" give two different static parts for
        // onSaveInstanceState.
        onSaveInstanceStatePersistentJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onSaveInstanceState", "draleVel.com.google.android.maps.MapActivity",
                "android.os.Bundle:android.os.PersistableBundle", "arg0:arg1", "", "void"), 0);
        onStopJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onStop", "draleVel.com.google.android.maps.MapActivity", "", "", "",
                "void"), 0);
        onAttachFragmentJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onAttachFragment", "draleVel.com.google.android.maps.MapActivity",
                "android.app.Fragment", "arg0", "", "void"), 0);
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
        getSystemServiceJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getSystemService", "draleVel.com.google.android.maps.MapActivity",
                "java.lang.String", "arg0", "", "java.lang.Object"), 0);
        openOrCreateDatabaseJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "openOrCreateDatabase", "draleVel.com.google.android.maps.MapActivity",
                "java.lang.String:int:android.database.sqlite.SQLiteDatabase$CursorFactory", "arg0:arg1:arg2", "",
                "android.database.sqlite.SQLiteDatabase"), 0);
        openOrCreateDatabaseWithErrorHandlerJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "openOrCreateDatabase", "draleVel.com.google.android.maps.MapActivity",
                "java.lang.String:int:android.database.sqlite.SQLiteDatabase$CursorFactory:android.database.DatabaseErrorHandler",
                "arg0:arg1:arg2:arg3", "", "android.database.sqlite.SQLiteDatabase"), 0);
        onDestroyJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onDestroy", "draleVel.com.google.android.maps.MapActivity", "", "", "",
                "void"), 0);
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
        onPostCreatePersistentJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onPostCreate", "draleVel.com.google.android.maps.MapActivity",
                "android.os.Bundle:android.os.PersistableBundle", "arg0:arg1", "", "void"), 0);
    }

    /**
     * Body methods call the ctx_ counterpart of the framework method. Whether and when they run is
     * decided by the matching advice.
     */
    private static final void finishBody(final MapActivity activity, final JoinPoint joinPoint){
        activity.ctx_finish();
    }


    /**
     * If the method carries no CtxPluginAnnotation, or no handler is registered for the plugin it
     * names, finish runs directly and the handler phases are skipped. The result is always null
     * because finish is void.
     */
    private static final Object finishAdvice(final MapActivity activity, final JoinPoint joinPoint,final Plugin plugin, final AroundClosure closure, final JoinPoint thizJP) {
        final Signature signature = thizJP.getSignature();
        final Method method = plugin.getMethod(signature);
        final Object obj=thizJP.getThis();
        final CtxInvocationHandler ctxHandler;
        try {
            final CtxPluginAnnotation annotation = plugin.getAnnotation(signature);
            if (annotation == null) {
                finishBody(activity, joinPoint);
                return null;
            }
            final String ctxPlugin = annotation.plugin();
            // The handler must be registered under the annotation's plugin name before
            // Plugin.getHandler can return it.
            plugin.setHandler(ctxPlugin, obj, annotation);
            ctxHandler = Plugin.getHandler((ObjectContext)obj,ctxPlugin);
        }
        catch (final IncompatibleClassChangeError e) {
            Log.e("MDX-aspects", "IncompatibleClassChangeError thrown trying to access CtxPluginAnnotation : " + signature);
            throw new IncompatibleClassChangeError("IncompatibleClassChangeError on CtxPluginAnnotation.plugin().  Samsung bug?");
        }
        if (ctxHandler == null) {
            finishBody(activity, joinPoint);
            return null;
        }
        // The handler is invoked in three phases with the same arguments and context. Phase 0 runs
        // first. Phase 1 must return a boolean, and only true lets the real finish run. Phase 2
        // runs either way, but only if the earlier phases did not throw.
        ctxHandler.invoke(0, obj, method,  thizJP.getArgs(), Plugin.getContext((ObjectContext)obj));
        final boolean returnval;
        returnval=(boolean) ctxHandler.invoke(1, obj, method, thizJP.getArgs(),Plugin.getContext((ObjectContext)obj));
        if(returnval)
            finishBody(activity, joinPoint);
        ctxHandler.invoke(2, obj, method, thizJP.getArgs(), Plugin.getContext((ObjectContext)obj));
        return null;
    }

    private static final Context getApplicationContextBody(final MapActivity activity) {
        return activity.superGetApplicationContext();
    }
    
    /**
     * A real application from ProxyFix takes precedence. Only when it is null does the super
     * implementation's application context get returned.
     */
    private static final Object getApplicationContextAdvice(final MapActivity activity, final ProxyFix fix, final AroundClosure closure) {
        final Object inMeth = ProxyFix.getRealApplication(fix);
        if (inMeth != null) {
            return inMeth;
        }
        return getApplicationContextBody(activity);
    }

    private static final MenuInflater getMenuInflaterBody(final MapActivity activity, final JoinPoint joinPoint){
        return activity.ctx_getMenuInflater();
    }


    /**
     * This uses the same three-phase pattern as finishAdvice. When phase 1 returns false, the
     * result is null instead of an inflater, so callers must cope with a null MenuInflater.
     */
    private static final Object getMenuInflaterAdvice(final MapActivity activity, final JoinPoint joinPoint,final Plugin plugin, final AroundClosure closure, final JoinPoint thizJP) {
        final Signature signature = thizJP.getSignature();
        final Method method = plugin.getMethod(signature);
        final Object obj=thizJP.getThis();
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
        ctxHandler.invoke(0, obj, method,  thizJP.getArgs(), Plugin.getContext((ObjectContext)obj));
        final boolean returnval=(boolean) ctxHandler.invoke(1, obj, method, thizJP.getArgs(),Plugin.getContext((ObjectContext)obj));
        Object ret = null;
        if(returnval)
            ret = getMenuInflaterBody(activity, joinPoint);
        ctxHandler.invoke(2, obj, method, thizJP.getArgs(), Plugin.getContext((ObjectContext)obj));
        return ret;
    }

    private static final Object getSystemServiceBody(final MapActivity activity, final String name, final JoinPoint joinPoint){
      return activity.ctx_getSystemService(name);
    }

    private static final Object getSystemServiceAdvice(final MapActivity activity, final String name, final JoinPoint joinPoint, final ClipboardAspect aspect,final String serviceName, final AroundClosure closure, final JoinPoint thizJP) {
        Object o= null;
        // Every requested service name is logged at debug level, including names that are not
        // proxied.
        Log.d("getSystemService",serviceName);
        o= getSystemServiceBody(activity, serviceName, joinPoint);

        // Only "clipboard" and "clipboardEx", in any case, are proxied. The real service is always
        // fetched first, because its runtime class is needed to build the proxy.
        if(!serviceName.equalsIgnoreCase("clipboard") && !serviceName.equalsIgnoreCase("clipboardEx"))
            return o;

        final Object get = thizJP.getThis();

        // Only a Context receiver can supply the application context the proxy needs. Any other
        // receiver gets the real service back unchanged.
        if(!(get instanceof Context))
            return o;

        // A null service has no class to proxy, so null is passed through.
        if (o == null){
            return o;
        }

        Object ret = null;

        // Proxies are cached in the shared ClipboardAspect.serviceMap, so every activity reuses
        // one proxy per name. Keys are the name exactly as passed, so "Clipboard" and "clipboard"
        // get separate entries even though both pass the check above.
        if(null != (ret = ClipboardAspect.serviceMap.get(serviceName))){
            return ret;
        }

        DexMakerObject proxy;

        if(serviceName.equalsIgnoreCase("clipboard")) {
            proxy = new AndroidClipboardProxy();
        }
        else {
            proxy = new SamsungClipboardProxy();
        }
        Class<?> serviceClass = null;

        try {
            serviceClass = Class.forName(o.getClass().getName());
        } catch( ClassNotFoundException e ){
            e.printStackTrace();
        }
        // The proxy copies the parameter types of the first declared constructor of the real
        // service's runtime class. setAccessible lets a non-public constructor be used.
        Constructor[] ctrVecotr = serviceClass.getDeclaredConstructors();
        Constructor ctr = ctrVecotr[0];
        ctr.setAccessible(true);
        // The proxy is bound to the application context, not this activity. The cached proxy lives
        // in a static map and outlives any single activity.
        Context ctx = ((Context)get).getApplicationContext();
        ret = proxy.create(ctr.getParameterTypes(), ctx, serviceClass);
        ClipboardAspect.serviceMap.put(serviceName, ret);

        // If proxy creation yields null, the real service is returned and a warning is logged.
        if (ret != null)
            return ret;
        Log.w("getSystemService","ret proxy object for service "+serviceName+" is null.");
        return o;
    }

    private static final void onActivityResultBody(final MapActivity activity, final int requestCode, final int resultCode, final Intent data, final JoinPoint joinPoint){
        activity.ctx_onActivityResult(requestCode, resultCode, data);
    }
}
