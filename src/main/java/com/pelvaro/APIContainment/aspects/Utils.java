package com.pelvaro.APIContainment.aspects;

import android.content.ComponentName;

import com.pelvaro.APIContainment.policies.PolicyManager;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * Helpers the aspects and wrappers share: the component most recently started by this app, and the
 * network checks behind the "LocalhostConnections" and "NetworkAccess" policies.
 */
public class Utils {

    public enum NetworkConnectionBlockResult {
        NETWORK_CONNECTION_ALLOWED,
        NETWORK_CONNECTION_LOCALHOST_BLOCKED,
        NETWORK_CONNECTION_EXTERNAL_BLOCKED
    }

    private static ComponentName lastComponentNameStarted;

    /**
     * Called with the component of each intent the start-activity advice lets through. A null
     * component (an implicit intent) clears the record.
     */
    public static synchronized void setComponentNameStarted(ComponentName componentName) {
        lastComponentNameStarted = componentName;
    }

    public static synchronized ComponentName getLastComponentNameStarted() {
        return lastComponentNameStarted;
    }

    public static synchronized void clearLastComponentName() {
        lastComponentNameStarted = null;
    }

    /**
     * Clears the record only when it still names the given component.
     */
    public static synchronized void clearLastComponentName(ComponentName componentName) {
        if (lastComponentNameStarted != null && lastComponentNameStarted.equals(componentName)) {
            lastComponentNameStarted = null;
        }
    }

    /**
     * Null, or a string that does not parse, gives null.
     */
    public static URI toURI(String url) {
        if (url == null) {
            return null;
        }
        try {
            return new URI(url);
        } catch (URISyntaxException e) {
            return null;
        }
    }

    /**
     * A URI without a host (null, data:, file:, about:) reaches no network and is never blocked.
     */
    public static boolean isUriBlocked(URI uri, boolean showNotification) {
        if (uri == null || uri.getHost() == null) {
            return false;
        }
        return isNetworkConnectionBlocked(uri.getHost(), showNotification) != NetworkConnectionBlockResult.NETWORK_CONNECTION_ALLOWED;
    }

    public static NetworkConnectionBlockResult isNetworkConnectionBlocked(String hostOrAddr, boolean showNotification) {
        return isNetworkConnectionBlocked(isLoopbackIP(hostOrAddr), showNotification);
    }

    /**
     * Loopback connections follow the "LocalhostConnections" policy, all others "NetworkAccess".
     */
    public static NetworkConnectionBlockResult isNetworkConnectionBlocked(boolean isLoopback, boolean showNotification) {
        if (isLoopback) {
            if (PolicyManager.isBlocked("LocalhostConnections", showNotification)) {
                return NetworkConnectionBlockResult.NETWORK_CONNECTION_LOCALHOST_BLOCKED;
            }
        } else if (PolicyManager.isBlocked("NetworkAccess", showNotification)) {
            return NetworkConnectionBlockResult.NETWORK_CONNECTION_EXTERNAL_BLOCKED;
        }
        return NetworkConnectionBlockResult.NETWORK_CONNECTION_ALLOWED;
    }

    /**
     * Looks at the name only, so no lookup is made: "localhost", an IPv4 address in 127.0.0.0/8,
     * or the IPv6 loopback address.
     */
    public static boolean isLoopbackIP(String host) {
        if (host == null) {
            return false;
        }
        String h = host.trim().toLowerCase();
        if (h.startsWith("[") && h.endsWith("]")) {
            h = h.substring(1, h.length() - 1);
        }
        return h.equals("localhost") || h.startsWith("127.") || h.equals("::1") || h.equals("0:0:0:0:0:0:0:1");
    }
}
