/*
 * Builds a runtime subclass of a given class through the reflective ProxyBuilderInterface wrapper
 * and routes its calls to the InvocationHandler that a subclass supplies. create chains forClass,
 * dexCache and handler on one builder object, then sets the constructor argument types and values
 * before calling build. Each constructor argument gets a default value, so a constructor of any
 * signature can be satisfied.
 */
package com.pelvaro.APIContainment.helper;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public abstract class DexMakerObject {
    protected abstract InvocationHandler getHandler();

    /**
     * Returns the parameter types of the first method named methodName. If none matches, it
     * returns the types of the last method scanned, or null for an empty array. Every scanned
     * method is logged.
     */
    protected Class[] getMethodTypes(Method[] methods, String methodName) {
        Class[] types = null;
        for (int i = 0; i < methods.length; i++) {
            types = methods[i].getParameterTypes();
            Log.d("clipboardtest m:", String.valueOf(methods[i].getName()) + " " + methods[i].getReturnType().getName());
            if (methods[i].getName().equals(methodName)) {
                return types;
            }
        }
        return types;
    }

    public Object create(Class[] argsType, Context ctx, Class foo) {
        Object factoryobject = null;
        // The generated dex goes into the app's private "dx" directory. Each wrapper returns null
        // when the builder class could not be loaded, and that null then flows through the rest of
        // the chain.
        Object proxyBuilderObj = ProxyBuilderInterface.handler(ProxyBuilderInterface.dexCache(ProxyBuilderInterface.forClass(foo), ctx.getDir("dx", 0)), getHandler());
        ProxyBuilderInterface.constructorArgTypes(proxyBuilderObj, argsType);
        Object[] boxedArgs = new Object[argsType.length];
        int currentIndex = 0;
        // Primitives get a zero value, except char, which gets 'a'. A parameter type that ctx is
        // an instance of gets ctx, and every other type gets null, so (Context, int) becomes {ctx,
        // 0}.
        for (Class object : argsType) {
            if (object.isPrimitive()) {
                if (object == Integer.TYPE) {
                    boxedArgs[currentIndex] = new Integer(0);
                } else if (object == Byte.TYPE) {
                    boxedArgs[currentIndex] = new Byte((byte) 0);
                } else if (object == Character.TYPE) {
                    boxedArgs[currentIndex] = new Character('a');
                } else if (object == Float.TYPE) {
                    boxedArgs[currentIndex] = new Float(0.0f);
                } else if (object == Boolean.TYPE) {
                    boxedArgs[currentIndex] = new Boolean(false);
                } else if (object == Long.TYPE) {
                    boxedArgs[currentIndex] = new Long(0L);
                } else if (object == Short.TYPE) {
                    boxedArgs[currentIndex] = new Short((short) 0);
                } else if (object == Double.TYPE) {
                    boxedArgs[currentIndex] = new Double(0.0d);
                }
            } else if (object != null && object.isInstance(ctx)) {
                boxedArgs[currentIndex] = ctx;
            } else {
                boxedArgs[currentIndex] = null;
            }
            currentIndex++;
        }
        ProxyBuilderInterface.constructorArgValues(proxyBuilderObj, boxedArgs);
        try {
            // A failed build is only printed, so the caller gets null.
            factoryobject = ProxyBuilderInterface.build(proxyBuilderObj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return factoryobject;
    }
}
