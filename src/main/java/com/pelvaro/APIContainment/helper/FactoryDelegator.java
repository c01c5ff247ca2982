/*
 * Checks socket creation and connection against network policy before handing the call to
 * Delegator. For methods named connectSocket or createSocket it takes the host from the arguments,
 * decides whether it is a loopback address, and throws IOException if the matching policy blocks
 * it. Every other method, and every allowed call, goes straight to super.invoke.
 */
package com.pelvaro.APIContainment.helper;

import android.util.Log;

import com.pelvaro.APIContainment.aspects.Utils;
import com.pelvaro.APIContainment.policies.PolicyManager;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.InetAddress;

public class FactoryDelegator extends Delegator {
    private static final String TAG = "delegator";

    public FactoryDelegator(Class[] paramTypes, Object[] paramValues) {
        super(paramTypes, paramValues);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException, IOException {
        boolean is_loopback = false;
        String host = null;
        if (method.getName().equals("connectSocket") || method.getName().equals("createSocket")) {
            // With no arguments the host is unknown, and the call is judged as non-loopback.
            if (args == null || args.length <= 0) {
                is_loopback = false;
            } else {
                // With one argument the host is args[0]; with two or more it is args[1].
                Object arg = args.length > 1 ? args[1] : args[0];
                // The host comes from the argument after the socket, given either as a host name
                // or an InetAddress.
                if (arg instanceof String) {
                    host = (String) arg;
                } else if (arg instanceof InetAddress) {
                    host = ((InetAddress) arg).getHostAddress();
                } else {
                    // host stays null here and is still passed to isLoopbackIP, whose answer picks
                    // the policy checked below.
                    Log.w(TAG, "First argument is not a String or InetAddress! First argument was a " + (arg == null ? "<null>" : arg.getClass().toString()));
                }
                is_loopback = Utils.isLoopbackIP(host);
            }
            // Loopback hosts follow the "LocalhostConnections" policy and all other hosts follow
            // "NetworkAccess". Throwing IOException makes a blocked socket look to the caller like a
            // failed connection.
            if (is_loopback) {
                if (PolicyManager.isBlocked("LocalhostConnections", false)) {
                    Log.w(TAG, "Localhost connection is blocked! host=\"" + (host == null ? "<null>" : host) + "\", method=\"" + method.getName() + "\"");
                    throw new IOException("Localhost connections are blocked!");
                }
            } else {
                if (PolicyManager.isBlocked("NetworkAccess", false)) {
                    Log.w(TAG, "Network access is blocked! host=\"" + (host == null ? "<null>" : host) + "\", method=\"" + method.getName() + "\"");
                    throw new IOException("Network access is blocked!");
                }
            }
        }
        return super.invoke(proxy, method, args);
    }
}
