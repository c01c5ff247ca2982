/*
 * Turns the Wi-Fi IPv4 address into dotted text and maps server-side screen coordinates onto the
 * client, using the ratios and areas held by the ClientCommandManager singleton.
 */
package com.privenex.broadcast.util;

import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.privenex.broadcast.command.ClientCommandManager;

public class BCUtils {

    public static String getIPAddress(WifiManager wifiManager) {
        String strIP = null;
        WifiInfo info = citrix.android.net.wifi.WifiManager.getConnectionInfo(wifiManager);

        if (info != null ) {
            final int ipAddress = info.getIpAddress();
            if ( ipAddress != 0 ) {
                strIP = String.format("%d.%d.%d.%d",
                        (ipAddress & 0xff), 					// ip octet 0
                        (ipAddress >> 8 & 0xff), 				// ip octet 1
                        (ipAddress >> 16 & 0xff), 				// ip octet 2
                        (ipAddress >> 24 & 0xff)); 				// ip octet 3
            }
        }

        return strIP;
    }

    public static int getXCoordinate(int x) {

        ClientCommandManager clientCMManager = ClientCommandManager.getInstance();
        float widthRatio = clientCMManager.getWidthRation();
        // With a content area, the offset from the server's left edge is scaled and added to the
        // client's left edge: serverLeft 100, clientLeft 20, ratio 0.5 and x 300 give 120.
        // Otherwise x is only scaled, and the int cast truncates toward zero.
        if (clientCMManager.useContentArea()) {
            int serverLeft = clientCMManager.getServerArea().left;
            int clientLeft = clientCMManager.getClientArea().left;
            x = clientLeft + (int) ((x - serverLeft) * widthRatio);
        } else if(widthRatio != 1)
            x = (int)(x * widthRatio);

        return x;
    }

    public static int getYCoordinate(int y) {

        ClientCommandManager clientCMManager = ClientCommandManager.getInstance();
        float heightRatio = clientCMManager.getHeightRation();

        // Same mapping as getXCoordinate, using the top edges and the height ratio.
        if (clientCMManager.useContentArea()) {
            int serverTop = clientCMManager.getServerArea().top;
            int clientTop = clientCMManager.getClientArea().top;
            y = clientTop + (int) ((y - serverTop) * heightRatio);
        } else if(heightRatio != 1)
            y = (int)(y * heightRatio);

        return y;
    }
}
