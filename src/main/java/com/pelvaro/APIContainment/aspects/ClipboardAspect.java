/*
 * Redirects clipboard access inside the app to a containment strategy and hands out cached proxy
 * objects when the app asks for a clipboard service. Each ClipboardManager advice binds its first
 * argument as target: when that object's class is a proxy class the real method runs, otherwise
 * the call is answered by CtxClipboardStrategy. The getSystemService advice always fetches the
 * real service first and, for clipboard names only, returns a proxy built once per service string
 * and kept in serviceMap. The counter created here is raised by the other aspects around
 * PolicyManager calls so that lookups beneath them are left alone.
 */
package com.pelvaro.APIContainment.aspects;

import android.content.ClipData;
import android.content.Context;
import android.util.Log;

import com.pelvaro.APIContainment.clipboard.AndroidClipboardProxy;
import com.pelvaro.APIContainment.clipboard.CtxClipboardStrategy;
import com.pelvaro.APIContainment.clipboard.SamsungClipboardProxy;
import com.pelvaro.APIContainment.helper.DexMakerObject;
import com.pelvaro.APIContainment.helper.ProxyBuilderInterface;

import java.lang.reflect.Constructor;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.CFlowCounter;

@Aspect
public class ClipboardAspect {

    /**
     * Set when creating the map or the singleton throws; aspectOf reports it.
     */
    private static Throwable initFailureCause;
    /**
     * Keyed by the exact service string passed to getSystemService, valued by the proxy built for
     * it; synchronized as a map and also locked explicitly in the lookup advice so the check and
     * the put happen as one step.
     */
    public static Map serviceMap;

    static Object ajc$around$com_pelvaro_APIContainment_aspects_ClipboardAspect$1$e5b4620bproceed(Object target, AroundClosure ajc$aroundClosure) throws Throwable {
        return ajc$aroundClosure.run(new Object[]{target});
    }

    static Object ajc$around$com_pelvaro_APIContainment_aspects_ClipboardAspect$2$295b80f7proceed(Object target, AroundClosure ajc$aroundClosure) throws Throwable {
        return ajc$aroundClosure.run(new Object[]{target});
    }

    static Object ajc$around$com_pelvaro_APIContainment_aspects_ClipboardAspect$3$9635fbe0proceed(Object target, AroundClosure ajc$aroundClosure) throws Throwable {
        return ajc$aroundClosure.run(new Object[]{target});
    }

    static Object ajc$around$com_pelvaro_APIContainment_aspects_ClipboardAspect$4$120d089bproceed(Object target, AroundClosure ajc$aroundClosure) throws Throwable {
        return ajc$aroundClosure.run(new Object[]{target});
    }

    static Object ajc$around$com_pelvaro_APIContainment_aspects_ClipboardAspect$5$8b4c8c1cproceed(Object target, AroundClosure ajc$aroundClosure) throws Throwable {
        return ajc$aroundClosure.run(new Object[]{target});
    }

    /**
     * Passes both bound arguments back, so the real setter receives the caller's clip unchanged.
     */
    static Object ajc$around$com_pelvaro_APIContainment_aspects_ClipboardAspect$6$142853e7proceed(Object target, ClipData clip, AroundClosure ajc$aroundClosure) throws Throwable {
        return ajc$aroundClosure.run(new Object[]{target, clip});
    }

    static Object ajc$around$com_pelvaro_APIContainment_aspects_ClipboardAspect$7$e989b6b5proceed(Object target, CharSequence text, AroundClosure ajc$aroundClosure) throws Throwable {
        return ajc$aroundClosure.run(new Object[]{target, text});
    }

    static Object ajc$around$com_pelvaro_APIContainment_aspects_ClipboardAspect$8$bc9beecbproceed(AroundClosure ajc$aroundClosure) throws Throwable {
        return ajc$aroundClosure.run(new Object[0]);
    }

    static Object ajc$around$com_pelvaro_APIContainment_aspects_ClipboardAspect$9$a6c5456cproceed(String service, AroundClosure ajc$aroundClosure) throws Throwable {
        return ajc$aroundClosure.run(new Object[]{service});
    }

    /**
     * Public route into the package-private isProxy for code outside this class.
     */
    public static boolean ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_ClipboardAspect$com_pelvaro_APIContainment_aspects_ClipboardAspect$isProxy(ClipboardAspect aspect, Object obj) {
        return aspect.isProxy(obj);
    }

    public static ClipboardAspect aspectOf() {
        if (ajc$perSingletonInstance != null) {
            return ajc$perSingletonInstance;
        }
        throw new NoAspectBoundException("com_pelvaro_APIContainment_aspects_ClipboardAspect", initFailureCause);
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    public static ClipboardAspect ajc$perSingletonInstance = null;
    /**
     * Shared by ActivityAspect and ApplicationAspect, which raise it around their PolicyManager
     * calls.
     */
    public static CFlowCounter ajc$cflowCounter$0 = null;
    // The same counter under the short name some wrappers use.
    public static CFlowCounter cflowCounter = null;

    static {
        // Runs before the try, so the counter exists even if building the map or the singleton
        // fails; the other aspects use it without a null check.
        preClinit();
        try {
            serviceMap = Collections.synchronizedMap(new HashMap());
            postClinit();
        } catch (Throwable e2) {
            initFailureCause = e2;
        }
    }

    /**
     * Decides whether a clipboard call goes through to the real method: only a target whose class
     * ProxyBuilderInterface reports as a proxy class does. obj must not be null, since getClass on
     * null throws NullPointerException.
     */
    boolean isProxy(Object obj) {
        return ProxyBuilderInterface.isProxyClass(obj.getClass());
    }

    private static void postClinit() {
        ajc$perSingletonInstance = new ClipboardAspect();
    }

    private static void preClinit() {
        ajc$cflowCounter$0 = new CFlowCounter();
        cflowCounter = ajc$cflowCounter$0;
    }

    /**
     * These pointcuts match classes named ClipboardManager under the given package pattern, by
     * method execution.
     */
    @Pointcut(argNames = "", value = "execution(* citrix..ClipboardManager.getPrimaryClip(..))")
    void ajc$pointcut$$getPrimaryClip$2b3() {
    }

    @Pointcut(argNames = "", value = "execution(* citrix..ClipboardManager.getPrimaryClipDescription(..))")
    void ajc$pointcut$$getPrimaryClipDescription$30a() {
    }

    @Pointcut(argNames = "", value = "execution(* citrix..ClipboardManager.getText(..))")
    void ajc$pointcut$$getText$377() {
    }

    @Pointcut(argNames = "", value = "execution(* citrix..ClipboardManager.hasPrimaryClip(..))")
    void ajc$pointcut$$hasPrimaryClip$3c0() {
    }

    @Pointcut(argNames = "", value = "execution(* citrix..ClipboardManager.hasText(..))")
    void ajc$pointcut$$hasText$417() {
    }

    @Pointcut(argNames = "", value = "execution(* citrix..ClipboardManager.setPrimaryClip(..))")
    void ajc$pointcut$$setPrimaryClip$460() {
    }

    @Pointcut(argNames = "", value = "execution(* citrix..ClipboardManager.setText(..))")
    void ajc$pointcut$$setText$4b7() {
    }

    /**
     * A call pointcut, not execution: it marks the caller's side of any PolicyManager method so
     * cflowbelow can exclude whatever runs beneath it.
     */
    @Pointcut(argNames = "", value = "call(* com..PolicyManager.*(..))")
    void ajc$pointcut$$callFromCtxCode$500() {
    }

    @Around(argNames = "target,ajc$aroundClosure", value = "(getPrimaryClip() && args(target, ..))")
    public Object ajc$around$com_pelvaro_APIContainment_aspects_ClipboardAspect$1$e5b4620b(Object target, AroundClosure ajc$aroundClosure) throws Throwable {
        // The strategy is fetched before the proxy check, so getStrategy runs even when the call
        // proceeds. Example: a proxy target gets the real getPrimaryClip result; any other target
        // gets strategy.getPrimaryClip().
        CtxClipboardStrategy strategy = CtxClipboardStrategy.getStrategy();
        return isProxy(target) ? ajc$around$com_pelvaro_APIContainment_aspects_ClipboardAspect$1$e5b4620bproceed(target, ajc$aroundClosure) : strategy.getPrimaryClip();
    }

    @Around(argNames = "target,ajc$aroundClosure", value = "(getPrimaryClipDescription() && args(target, ..))")
    public Object ajc$around$com_pelvaro_APIContainment_aspects_ClipboardAspect$2$295b80f7(Object target, AroundClosure ajc$aroundClosure) throws Throwable {
        CtxClipboardStrategy strategy = CtxClipboardStrategy.getStrategy();
        return isProxy(target) ? ajc$around$com_pelvaro_APIContainment_aspects_ClipboardAspect$2$295b80f7proceed(target, ajc$aroundClosure) : strategy.getPrimaryClipDescription();
    }

    /**
     * args(target) has no trailing wildcard, so this only matches a getText taking exactly one
     * argument, unlike the clip getters above.
     */
    @Around(argNames = "target,ajc$aroundClosure", value = "(getText() && args(target))")
    public Object ajc$around$com_pelvaro_APIContainment_aspects_ClipboardAspect$3$9635fbe0(Object target, AroundClosure ajc$aroundClosure) throws Throwable {
        CtxClipboardStrategy strategy = CtxClipboardStrategy.getStrategy();
        return isProxy(target) ? ajc$around$com_pelvaro_APIContainment_aspects_ClipboardAspect$3$9635fbe0proceed(target, ajc$aroundClosure) : strategy.getText();
    }

    @Around(argNames = "target,ajc$aroundClosure", value = "(hasPrimaryClip() && args(target))")
    public Object ajc$around$com_pelvaro_APIContainment_aspects_ClipboardAspect$4$120d089b(Object target, AroundClosure ajc$aroundClosure) throws Throwable {
        CtxClipboardStrategy strategy = CtxClipboardStrategy.getStrategy();
        return isProxy(target) ? ajc$around$com_pelvaro_APIContainment_aspects_ClipboardAspect$4$120d089bproceed(target, ajc$aroundClosure) : strategy.hasPrimaryClip();
    }

    @Around(argNames = "target,ajc$aroundClosure", value = "(hasText() && args(target))")
    public Object ajc$around$com_pelvaro_APIContainment_aspects_ClipboardAspect$5$8b4c8c1c(Object target, AroundClosure ajc$aroundClosure) throws Throwable {
        CtxClipboardStrategy strategy = CtxClipboardStrategy.getStrategy();
        return isProxy(target) ? ajc$around$com_pelvaro_APIContainment_aspects_ClipboardAspect$5$8b4c8c1cproceed(target, ajc$aroundClosure) : strategy.hasText();
    }

    @Around(argNames = "target,clip,ajc$aroundClosure", value = "(setPrimaryClip() && args(target, clip))")
    public Object ajc$around$com_pelvaro_APIContainment_aspects_ClipboardAspect$6$142853e7(Object target, ClipData clip, AroundClosure ajc$aroundClosure) throws Throwable {
        CtxClipboardStrategy strategy = CtxClipboardStrategy.getStrategy();
        if (isProxy(target)) {
            return ajc$around$com_pelvaro_APIContainment_aspects_ClipboardAspect$6$142853e7proceed(target, clip, ajc$aroundClosure);
        }
        // For a non-proxy target the clip goes to the strategy and the real setPrimaryClip never
        // runs; null is returned because nothing was proceeded.
        strategy.setPrimaryClip(clip);
        return null;
    }

    @Around(argNames = "target,text,ajc$aroundClosure", value = "(setText() && args(target, text))")
    public Object ajc$around$com_pelvaro_APIContainment_aspects_ClipboardAspect$7$e989b6b5(Object target, CharSequence text, AroundClosure ajc$aroundClosure) throws Throwable {
        CtxClipboardStrategy strategy = CtxClipboardStrategy.getStrategy();
        if (isProxy(target)) {
            return ajc$around$com_pelvaro_APIContainment_aspects_ClipboardAspect$7$e989b6b5proceed(target, text, ajc$aroundClosure);
        }
        strategy.setText(text);
        return null;
    }

    @Around(argNames = "ajc$aroundClosure", value = "execution(public Object citrix..getSystemService(..))")
    public Object ajc$around$com_pelvaro_APIContainment_aspects_ClipboardAspect$8$bc9beecb(AroundClosure ajc$aroundClosure) throws Throwable {
        // Proceeds with no change; the returned service is passed back as is.
        return ajc$around$com_pelvaro_APIContainment_aspects_ClipboardAspect$8$bc9beecbproceed(ajc$aroundClosure);
    }

    @Around(argNames = "service,ajc$aroundClosure", value = "(execution(public Object draleVel..getSystemService(..)) && (args(service) && !cflowbelow(callFromCtxCode())))")
    public Object ajc$around$com_pelvaro_APIContainment_aspects_ClipboardAspect$9$a6c5456c(String service, AroundClosure ajc$aroundClosure, JoinPoint thisJoinPoint) throws Throwable {
        Log.d("getSystemService", service);
        // The real service is always fetched first, so non-clipboard requests and failed proxy
        // builds fall back to it.
        Object ret = ClipboardAspect.ajc$around$com_pelvaro_APIContainment_aspects_ClipboardAspect$9$a6c5456cproceed(service, ajc$aroundClosure);
        Object serviceProxyObj = null, thisObject = thisJoinPoint.getThis();

        // Case-insensitive: any casing of Context.CLIPBOARD_SERVICE or of "clipboardEx" qualifies;
        // any other name returns the real service.
        if (!service.equalsIgnoreCase(Context.CLIPBOARD_SERVICE) && !service.equalsIgnoreCase("clipboardEx"))
            return ret;

        // A null real service or a non-Context caller cannot supply the class or the application
        // context needed below.
        if (!(thisObject instanceof Context) || ret == null)
            return ret;

        // reuse the proxy already built for this clipboard service
        synchronized (serviceMap) {
        // Example: the first request for "clipboard" finds nothing and builds a proxy; the next
        // "clipboard" request returns that same object, but "CLIPBOARD" also passed the name check
        // yet is a separate key and gets its own proxy.
        serviceProxyObj = serviceMap.get(service);
        if (serviceProxyObj != null) {
            return serviceProxyObj;
        } else {
            // Any casing of the platform clipboard name picks AndroidClipboardProxy; any casing of
            // "clipboardEx" gets the other proxy type.
            DexMakerObject proxy =
                    service.equalsIgnoreCase(Context.CLIPBOARD_SERVICE) ?
                            new AndroidClipboardProxy() : new SamsungClipboardProxy();

            Class clipboardServiceClass = null;

            try {
                // The proxy is built for the concrete class of the returned service, looked up by
                // name, rather than for the declared ClipboardManager type.
                clipboardServiceClass = Class.forName(ret.getClass().getName());
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }

            // Takes whichever declared constructor the runtime lists first; its parameter types
            // are what create receives.
            Constructor constructor = clipboardServiceClass.getDeclaredConstructors()[0];
            constructor.setAccessible(true);

            serviceProxyObj = proxy.create(constructor.getParameterTypes(),
                    ((Context) thisObject).getApplicationContext(), clipboardServiceClass);

            // A null proxy is stored too; because get then returns null, the next request tries to
            // build again.
            serviceMap.put(service, serviceProxyObj);

            if (serviceProxyObj != null)
                return serviceProxyObj;
        }
        }
        // Reached only when proxy creation returned null; the caller then receives the unproxied
        // service.
        Log.w("getSystemService", "ret proxy object for service " + service + " is null.");

        return ret;
    }
}
