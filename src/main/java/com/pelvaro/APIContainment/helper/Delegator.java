package com.pelvaro.APIContainment.helper;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.UndeclaredThrowableException;

/**
 * Proxy handler that forwards each call to the delegate standing for the method's type: paramTypes
 * names the interfaces the proxy exposes and paramValues the objects behind them, pairwise.
 */
public class Delegator implements InvocationHandler {
    private final Class[] paramTypes;
    private final Object[] paramValues;

    public Delegator(Class[] paramTypes, Object[] paramValues) {
        this.paramTypes = paramTypes;
        this.paramValues = paramValues;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException, IOException {
        // Methods of Object (equals, hashCode, toString) go to the first delegate.
        Object target = paramValues[0];
        for (int i = 0; i < paramTypes.length && i < paramValues.length; i++) {
            if (method.getDeclaringClass().isAssignableFrom(paramTypes[i])) {
                target = paramValues[i];
                break;
            }
        }
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof IOException) {
                throw (IOException) cause;
            }
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new UndeclaredThrowableException(cause);
        }
    }
}
