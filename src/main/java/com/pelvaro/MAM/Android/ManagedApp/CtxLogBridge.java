/*
 * Reaches CtxLog through reflection so policy XML can be added to the support bundle and log
 * attributes can be set. The methods are looked up once from the context's class loader, and any
 * that are not found leave their calls as no-ops. Each writer triggers the lookup on first use.
 * The class can also disable the app's AppQuitContentProvider component.
 */
package com.pelvaro.MAM.Android.ManagedApp;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;

import com.pelvaro.worx.sdk.CtxLog;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class CtxLogBridge {
    /**
     * Set at the start of loadLogMethods, before the lookup, so a failed lookup is not retried and
     * the Method fields stay null for the life of the process.
     */
    private static boolean initialized = false;
    private static Method addToSupportBundleMethod = null;
    private static Method removeFromSupportBundleMethod = null;
    private static Method setAttributeMethod = null;     
    private static Method fallbackMethod = null;
    
    public static void writePolicyFile(Context context, String policyXML) {
        // Null or empty XML returns before any lookup is attempted.
        if (policyXML == null || policyXML.isEmpty()) return;
        
        if (!initialized) {
            CtxLogBridge.loadLogMethods(context);
        }
        
        if (null != addToSupportBundleMethod) {
            try {
                // The target method is static, so invoke takes null as its receiver; the XML is
                // stored as UTF-8 bytes under the name Policy.xml, and every reflection failure is
                // printed and swallowed.
                addToSupportBundleMethod.invoke(null, "Policy.xml", policyXML.getBytes("UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }           
    }
    
    protected static void disableQuitProvider(Context context) {  
        try {
            // The component is resolved against a package context for the app's own package; a
            // NameNotFoundException is printed and the component stays enabled.
            ComponentName comp = 
                new ComponentName(context.createPackageContext(context.getPackageName(), 0), AppQuitContentProvider.class);
            
            // Flags of 0 omit DONT_KILL_APP, so the platform may stop the app's process when the
            // component state changes.
            context.getPackageManager().setComponentEnabledSetting(
                    comp, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
            
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }
    }
    
    protected static void setLogAttribute(Context context, String key, String value) {
        if (!initialized) {
            CtxLogBridge.loadLogMethods(context);
        }
        
        if (null != setAttributeMethod) {
            try {
                setAttributeMethod.invoke(null, key, value);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }   
    }
    
    /**
     * getDeclaredMethod throws on the first missing name, skipping the lookups after it. Example:
     * if removeFromSupportBundle is absent, addToSupportBundleMethod is set but setAttributeMethod
     * stays null.
     */
    protected static void loadLogMethods(Context context) { 
        initialized = true;
        ClassLoader clc = context.getClassLoader();        
        try {
            Class<?> c = clc.loadClass(CtxLog.class.getName());               
            if (null != c) {
                addToSupportBundleMethod = c.getDeclaredMethod("addToSupportBundle",
                        String.class, byte[].class);
                removeFromSupportBundleMethod = c.getDeclaredMethod("removeFromSupportBundle",
                        String.class);
                setAttributeMethod = c.getDeclaredMethod("setAttribute",
                        String.class, String.class);
            }
            
        } catch (ClassNotFoundException e) {            
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        
    }

}
