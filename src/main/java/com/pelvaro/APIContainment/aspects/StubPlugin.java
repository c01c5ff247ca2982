package com.pelvaro.APIContainment.aspects;

import android.util.Log;

import citrix.CtxPluginAnnotation;

import com.pelvaro.APIContainment.helper.CtxInvocationHandler;

import java.lang.reflect.Method;

import org.aspectj.lang.Signature;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;

/**
 * Plugin's counterpart for the static citrix wrappers: one instance per annotated wrapper class
 * (created by ajc$createAspectInstance from the class's static initializer) holds the handler
 * named by the class's CtxPluginAnnotation. A static call has no target, so obj is what the
 * handler receives as both target and context.
 */
@Aspect
public class StubPlugin {
    public Object obj;
    private CtxInvocationHandler handler;
    private final String withinType;

    StubPlugin(String withinType) {
        this.withinType = withinType;
    }

    public static StubPlugin ajc$createAspectInstance(String withinType) {
        return new StubPlugin(withinType);
    }

    public Object getContext() {
        return obj;
    }

    public CtxInvocationHandler getHandler(String handlerName) {
        return handler;
    }

    public CtxPluginAnnotation getAnnotation(Signature signature) {
        return (CtxPluginAnnotation) signature.getDeclaringType().getAnnotation(CtxPluginAnnotation.class);
    }

    public Method getMethod(Signature signature) {
        Method method = null;
        if (signature instanceof MethodSignature)
            method = ((MethodSignature) signature).getMethod();
        return method;
    }

    /**
     * Creates the handler on the first call, as Plugin.setHandler does; a failure is printed and
     * retried on the next call.
     */
    public synchronized void setHandler(String handlerName, CtxPluginAnnotation annotation) {
        if (handler == null) {
            Log.d("plugin", "Initialization " + withinType);
            try {
                handler = (CtxInvocationHandler) Class.forName(handlerName).newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
