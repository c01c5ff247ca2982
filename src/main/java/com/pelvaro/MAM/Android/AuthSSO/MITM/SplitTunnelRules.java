/*
 * Decides whether a host's traffic should be tunnelled. IPv4 literals are checked against CIDR
 * route lists, with excluded routes taking priority. Host names are checked against suffix lists:
 * in reverse mode a matching suffix keeps the host out, and otherwise a matching suffix is
 * required. With an empty route list, every host tunnels except IP addresses in excluded routes.
 */
package com.pelvaro.MAM.Android.AuthSSO.MITM;

import org.apache.commons.net.util.SubnetUtils;
import com.pelvaro.worx.sdk.CtxLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SplitTunnelRules
{
    private static final String TAG = "MDX-MITM-SplitTunnel";
    List mRouteList;
    List mSuffixList;
    List mExcludedRoutes;
    boolean mReverse;
    List mReverseExclList;

    private Pattern mPattern;
    private static final String IPADDRESS_PATTERN = "^([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\."
            + "([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\." + "([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\."
            + "([01]?\\d\\d?|2[0-4]\\d|25[0-5])$";

    /**
     * Holds the matcher from the most recent isIP call.
     */
    private Matcher mMatcher;

    public SplitTunnelRules()
    {
        this(null, null,null,false,null);
    }

    public SplitTunnelRules(List routeList, List excludedRoutes, List  suffixList, boolean reverse, List excludedReverse)
    {
        mRouteList = (routeList == null ? new ArrayList() : routeList);
        mExcludedRoutes = (excludedRoutes == null ? new ArrayList() : excludedRoutes);
        mSuffixList = (suffixList == null ? new ArrayList() : suffixList);
        mPattern = Pattern.compile(this.IPADDRESS_PATTERN);
        mReverse = reverse;
        mReverseExclList = (excludedReverse == null ? new ArrayList() : excludedReverse);
    }

    private boolean isIP(final String ip)
    {
        mMatcher = mPattern.matcher(ip);
        return mMatcher.matches();
    }

    /**
     * Case is ignored and a leading dot is dropped from the suffix. For example, host
     * "Mail.Corp.com" with suffix ".corp.com" becomes "mail.corp.com" against "corp.com" and
     * matches, but "evilcorp.com" does not, because a dot boundary is required.
     */
    private static boolean matchesSuffix(String host, String suffix)
    {
        String h = host.toLowerCase(Locale.ROOT);
        String s = suffix.toLowerCase(Locale.ROOT);
        if (s.startsWith("."))
            s = s.substring(1);
        return h.equals(s) || h.endsWith("." + s);
    }

    private boolean isIPPresent(List routes, String targetHost)
    {
        Iterator routesI = routes.iterator();
        while (routesI.hasNext())
        {
            String route = (String) routesI.next();
            SubnetUtils subnetUtils = new SubnetUtils(route);
            subnetUtils.setInclusiveHostCount(true);
            if (subnetUtils.getInfo().isInRange(targetHost))
            {
                CtxLog.Detail(TAG ,targetHost+"in Range");
                return true;
            }
        }
        return false;
    }

    /**
     * Name-based rules are applied only when the route list is non-empty. In that case a
     * non-reverse suffix list that is empty, or a host name without a dot, leaves the result true.
     */
    boolean canTunnel(String hostName)
    {
        // IP hosts are matched against route ranges, other hosts against suffix lists.
        boolean canTunnel = true;
        boolean excluded = false, tunnel = false;
        if (this.isIP(hostName))
            excluded = this.isIPPresent(mExcludedRoutes, hostName);
       
        if (mRouteList.isEmpty())
        {
            // tunnel is still false here, so with no routes an excluded IP gives false and every
            // other host gives true.
            canTunnel = (!excluded ? true : tunnel);
        }
        else
        {
            if (this.isIP(hostName))
            {
                // An excluded IP stays out even when an included route also covers it.
                if (!excluded)
                {
                    if (isIPPresent(mRouteList, hostName))
                    {
                        tunnel = true;
                    }
                    canTunnel = tunnel;
                }
                else
                {
                    canTunnel = false;
                }
            }
            else
            {
                if (mReverse)
                {
                    if (!mReverseExclList.isEmpty())
                    {
                        // Suffixes match only at a dot boundary, ignoring case.
                        if (hostName.contains("."))
                        {
                            for (Iterator suffixI = mReverseExclList.iterator(); suffixI.hasNext();)
                            {
                                String suffix = (String) suffixI.next();

                                CtxLog.Detail(TAG ,"Suffix: " + suffix);
                                // There is no break, so once a suffix matches, the result stays
                                // false.
                                if (matchesSuffix(hostName, suffix))
                                {
                                    canTunnel = false;
                                }
                            }
                        }
                    }
                }
                else if (!mSuffixList.isEmpty())
                {
                    if (hostName.contains("."))
                    {
                        for (Iterator suffixI = mSuffixList.iterator(); suffixI.hasNext();)
                        {
                            String suffix = (String) suffixI.next();
                            if (matchesSuffix(hostName, suffix))
                            {
                                tunnel = true;
                            }
                        }
                        // For a dotted name, at least one suffix must match. For example, suffixes
                        // ["corp.com"] let "a.corp.com" tunnel but not "a.other.com".
                        canTunnel = tunnel;
                    }
                }
            }
        }

        CtxLog.Detail(TAG ,"can tunnel " + hostName + ":" + (canTunnel ? "true" : "false"));
        return canTunnel;
    }

    /**
     * Logs the four lists for diagnostics; the reverse flag itself is not logged.
     */
    public void print()
    {
        CtxLog.Detail(TAG ,"Suffix List: " + mSuffixList);
        CtxLog.Detail(TAG ,"Route List: " + mRouteList);
        CtxLog.Detail(TAG ,"Excluded Route List: " + mExcludedRoutes);
        CtxLog.Detail(TAG ,"Reverese Excluded Route List: " + mReverseExclList);
    }
}
