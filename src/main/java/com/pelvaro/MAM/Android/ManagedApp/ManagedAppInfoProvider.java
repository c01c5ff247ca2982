/*
 * Serves managed-app policy state through a content provider whose authority ends with the host
 * app's package name, keeping all of it in static fields shared by every caller in the process.
 * Policies arrive as a Base64 string of a marshalled Parcel holding a HashMap, which
 * updatePolicies builds and update decodes. applyPolicies then merges the map, keeping proxyId and
 * deriving DisableNetworkAccess and the VPN keys. query returns policy values, the stored
 * clipboard text or data and the network location, while the CONTAINMENT and NETWORKACCESS paths
 * act as commands that show toasts, notifications or a dialog and return null. onCreate must run
 * first, since it fills uriMatcher and resources.
 */
package com.pelvaro.MAM.Android.ManagedApp;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.UriMatcher;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.pelvaro.APIContainment.policies.PolicyManager;
import com.pelvaro.APIContainment.policies.PolicyProviderConstants;
import com.pelvaro.APIContainment.policies.PolicyProviderInterface;
import com.pelvaro.MAM.Android.AuthSSO.csreq.Utils;
import com.pelvaro.MAM.Android.ManagedAppHelper.Interface.MAMAppInfo.NetworkLocation;
import com.pelvaro.mdx.common.MDXDiscovery;
import com.pelvaro.mdx.lib.MDXProvider;
import com.pelvaro.worx.sdk.CtxLog;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ManagedAppInfoProvider
    extends ContentProvider
{
    /**
     * Codes returned by uriMatcher for the paths registered in onCreate; the CONTAINMENT/DIALOG
     * path maps to UNIVERSALCOPY, and NETWORKDISABLE is the NETWORKACCESS/SB path.
     */
    final static int POLICYINFO      = 1;
    final static int CLIPBOARDTEXT   = 2;
    final static int CLIPBOARDDATA   = 3;
    final static int UNIVERSALCOPY   = 4;
    final static int NETWORKDISABLE  = 5;
    final static int NETWORKLOCATION = 6;
    final static int DIALOGBOX       = 7;
    final static int NOTIFICATION    = 8;
    
    /**
     * Set in onCreate from the provider's context; showBlockedNotification, showNotification and
     * sendAuthNotification read it, so they depend on onCreate having run.
     */
    private static Resources resources;

    /**
     * Filled in onCreate; until then every match returns NO_MATCH, so insert, query and update
     * fall through their switches and do nothing.
     */
    private final static UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    /**
     * Process-wide clipboard copy: insert writes its text or Parcelable part, and query reads it
     * back.
     */
    private static ParcelableTextHolder clipboardState = new ParcelableTextHolder();

    /**
     * Current policy map of string keys and values. Writers are synchronized static methods on the
     * class lock, and getBlockedFeatures reads under the same lock; applyPolicies replaces the
     * whole map rather than editing it.
     */
    private static HashMap        policies                 = new HashMap();
    /**
     * Maps a feature name, as it appears in a feature list or after stripping "Disable" from a
     * policy key, to the string resource id of its user-visible name.
     */
    private static Hashtable<String, Integer> featureStringIds = new Hashtable<String, Integer>();
    /**
     * Sticky switch set by disableNetworkAccess and cleared by enableNetworkAccess; while true,
     * applyPolicies forces DisableNetworkAccess to "true" whatever the incoming policies say.
     */
    private static boolean        networkAccessDisabled    = false;
    
    /**
     * Last toast time per feature in elapsedRealtime milliseconds; only the features seeded below
     * are throttled by isGenericFeatureList, and any other name marks a list as generic.
     */
    public static HashMap         featureToastTimes        = new HashMap();
    /**
     * Time of the last generic toast in elapsedRealtime milliseconds, shared by shouldShowToast
     * and its callers.
     */
    public static long            lastToastTime            = 0;
    
    private static Hashtable<Integer, Boolean> featureFlags = null;
    
    /**
     * Starts as Unknown and changes only through update on the NetworkLocation path.
     */
    private static NetworkLocation networkLocation         = NetworkLocation.Unknown;

    //
    // Populate a dictionary with strings associated with the various features disabled in DC policies.
    //
    static {
        featureStringIds.put("Sms"                  , RHelper.CITRIX_MAM_FeatureSms());
        featureStringIds.put("Microphone"           , RHelper.CITRIX_MAM_FeatureMicrophone());
        featureStringIds.put("Sensor"               , RHelper.CITRIX_MAM_FeatureSensor());
        featureStringIds.put("Camera"               , RHelper.CITRIX_MAM_FeatureCamera());
        featureStringIds.put("Location"             , RHelper.CITRIX_MAM_FeatureLocation());
        featureStringIds.put("ScreenCapture"        , RHelper.CITRIX_MAM_FeatureScreenCapture());
        featureStringIds.put("NetworkAccess"        , RHelper.CITRIX_MAM_FeatureNetworkAccess());
        featureStringIds.put("CutAndCopy"           , RHelper.CITRIX_MAM_FeatureClipboard());
        featureStringIds.put("Paste"                , RHelper.CITRIX_MAM_FeatureClipboardPaste());
        featureStringIds.put("DocumentExchange"     , RHelper.CITRIX_MAM_FeatureOpenin());
        featureStringIds.put("Printing"             , RHelper.CITRIX_MAM_FeaturePrinting());
        featureStringIds.put("LocalhostConnections" , RHelper.CITRIX_MAM_FeatureLocalhostConnections());

        // Seeding zero means the first toast for each of these features passes once device uptime
        // exceeds MIN_TIME_FOR_FEATURE_TOAST.
        featureToastTimes.put("Camera"        , 0L);
        featureToastTimes.put("Microphone"    , 0L);
        featureToastTimes.put("CutAndCopy"    , 0L);
        featureToastTimes.put("Paste"         , 0L);
        featureToastTimes.put("Printing"      , 0L);
        featureToastTimes.put("ScreenCapture" , 0L);
        	
        // Build the list of supported features
        featureFlags = new Hashtable<Integer, Boolean>();
        featureFlags.put(RHelper.CITRIX_MAM_FeatureClipboard(), true);
    }

    /**
     * Returns the label of the app's own package, or the package name itself when the package
     * manager cannot find it.
     */
    private CharSequence getAppLabel(Context context)
    {
        PackageManager pm = context.getPackageManager();
        ApplicationInfo ai;

        try {
            ai = pm.getApplicationInfo(context.getPackageName(), 0);
        } catch (final PackageManager.NameNotFoundException e) {
            ai = null;
        }

        return (ai != null) ? pm.getApplicationLabel(ai) : context.getPackageName();
    }

    /**
     * Besides setting the key, removes the VPN mode keys so no mode switch is offered, and sets
     * the sticky flag so later refreshes through applyPolicies keep network access off.
     */
    public static synchronized void disableNetworkAccess() {
        policies.put("DisableNetworkAccess", "true");
        //make sure mode switch stays off
        policies.remove("PreferredVpnMode");
        policies.remove("EnableVPNModeSwitch");
        policies.remove("CertificateLabel");
        ManagedAppHelper.initialized = true;
        networkAccessDisabled = true;

        CtxLog.Detail("MDX-ManagedAppInfProvid", "disabled network access");
    }
    
    /**
     * isGenericFeatureList runs first because it removes recently toasted throttled features from
     * featurelist; the message is then built from what remains. A list with any unthrottled
     * feature must also pass shouldShowToast, which spaces such toasts by
     * MIN_TIME_FOR_GENERIC_TOAST, while a list of only throttled features posts directly.
     */
    private void showFeatureToast(Context context, ArrayList featurelist) {

        boolean isGenericFeaturetypes = isGenericFeatureList(featurelist);
        CtxLog.Info("MDX-ManagedAppInfProvid", "featurelist : " + featurelist + " if Generic : " + Boolean.toString(isGenericFeaturetypes));

        // check if anything to be shown
        if (featurelist.size() != 0) {
            // generate message from list
            String text = buildFeatureMessage(featurelist);

            if(isGenericFeaturetypes) {
                if(shouldShowToast()) {
                    postNotification(context, text);
                    lastToastTime = SystemClock.elapsedRealtime();
                }
            } else {
                postNotification(context, text);
            }
        }
    }
    
    /**
     * Sends the location name to this package's provider through the ContentResolver, so it
     * reaches update on the NetworkLocation path in whichever process hosts the provider; a null
     * location or a null resolver sends nothing.
     */
    public static void updateNetworkLocation (String location) {
        if (location != null)
        {
            ContentValues values = new ContentValues();
            values.put("NetworkLocation", location);
            Uri uri = Uri.parse("content://com.pelvaro.MAM.Android.ManagedApp.ManagedAppInfoProvider." + PolicyManager.getPackageName() + "/" + "NetworkLocation");
            ContentResolver resolver = PolicyManager.getCtxContentResolver();
            if(resolver != null) {
            	resolver.update(uri, values, null, null);
            }
        }	
    }

    /**
     * Tells observers of this provider's policy info that exported components were disabled.
     */
    public static void notifyComponentsDisabled() {
        // Uses the context stored in ManagedAppHelper.appContext and does nothing while it is
        // null; observers registered on the policyinfo URI receive the change.
        Context context = ManagedAppHelper.appContext;
        if (context != null) {
            context.getContentResolver().notifyChange(Uri.parse("content://com.pelvaro.MAM.Android.ManagedApp.ManagedAppInfoProvider."
                + context.getPackageName() + "/policyinfo"), null);
        }
    }

    /**
     * Clears the sticky flag but does not restore the VPN keys removed by disableNetworkAccess;
     * the next applyPolicies recomputes DisableNetworkAccess and the VPN keys from the incoming
     * NetworkAccess policy.
     */
    public static synchronized void enableNetworkAccess() {
        policies.put("DisableNetworkAccess", "false");
        ManagedAppHelper.initialized = false;
        networkAccessDisabled = false;
        CtxLog.Detail("MDX-ManagedAppInfProvid", "enabled network access");
    }

    /**
     * Uses the generic blocked-action text; the toast is throttled by shouldShowToast, but the
     * status-bar notification is posted on every call.
     */
    private void showBlockedNotification(Context context) {
        String text;
        text = resources.getString(RHelper.CITRIX_MAM_COMPANY_BLOCKED_ACTION());
        
        //perform the toast
        if(shouldShowToast()) {
         	
            postNotification(context, text);
            lastToastTime = SystemClock.elapsedRealtime();
        }   	
        
        //display a notification for the user
        showNotification(text);
    }
    
    /**
     * Posts the text under the app-restrictions title. Every call uses tag "mdx" and id 1000, so a
     * new notification replaces the previous one instead of stacking.
     */
    private void showNotification(String text)
    {
        Notification notification;
        String contentTitle = resources.getString(RHelper.CITRIX_MAM_FeatureAppRestrictionsTitle());

        // Only releases after LOLLIPOP get the large icon, and only when the icon resource decodes
        // to a bitmap; otherwise the notification carries just the small icon.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            
            Bitmap bitmap = BitmapFactory.decodeResource(this.getContext().getResources(), RHelper.appIcon());
            if (bitmap != null) {
            Notification.Builder builder = new Notification.Builder(this.getContext())
                                            .setContentText(text)
                                            .setContentTitle(contentTitle)
                                            .setSmallIcon(RHelper.appIcon())
                                            .setAutoCancel(true)
                                            .setLargeIcon(bitmap);
                notification = builder.build();
            } else {
                Notification.Builder builder = new Notification.Builder(this.getContext())
                                                .setContentText(text)
                                                .setContentTitle(contentTitle)
                                                .setSmallIcon(RHelper.appIcon())
                                                .setAutoCancel(true);
                    
                notification = builder.build();
            }
        } else {            
            Notification.Builder builder = new Notification.Builder(this.getContext())
                                            .setContentText(text)
                                            .setContentTitle(contentTitle)
                                            .setSmallIcon(RHelper.appIcon())
                                            .setAutoCancel(true);
            notification = builder.getNotification();
        }

        NotificationManager notificationManager = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notificationManager.notify("mdx", 1000, notification);
    }    


    /**
     * Marshals the map into a Parcel and Base64-encodes it without padding; update decodes with
     * Base64.DEFAULT, which also accepts unpadded input. When no resolver is available, the map is
     * applied directly in this process, bypassing the provider. The Parcel is recycled only after
     * its bytes are encoded.
     */
    public static void updatePolicies(HashMap data)
    {
        ContentValues values = new ContentValues();
        Parcel parcel = Parcel.obtain();
        parcel.writeValue(data);
        values.put("policyinfo", Base64.encodeToString(parcel.marshall(), Base64.NO_PADDING));
        
        Uri uri = Uri.parse("content://com.pelvaro.MAM.Android.ManagedApp.ManagedAppInfoProvider." + PolicyManager.getPackageName() + "/" + "policyinfo");
        ContentResolver resolver = PolicyManager.getCtxContentResolver();
        if (resolver != null)
        	resolver.update(uri, values, null, null);
        else {
        	Log.i("MDX-ManagedAppInfProvid", "Resolver is null, updating policies internally");
        	applyPolicies(data);
        }
        parcel.recycle();
    }
    
    /**
     * A null or empty feature gives the generic blocked-action text. Otherwise the restrictions
     * format string receives the localized feature name, or the raw name when featureStringIds has
     * no entry. So "Camera" shows its resource string, while an unmapped name appears exactly as
     * passed.
     */
    private String getFeatureMessage(String toastFeature) {

	  	Context appContext = getContext();
	   	Resources resources = appContext.getResources();
	   	String message;
	   	
	   	if (toastFeature == null || TextUtils.isEmpty(toastFeature))
	   	{
        	// No feature is provided so use the generic message.
        	message = resources.getString(RHelper.CITRIX_MAM_COMPANY_BLOCKED_ACTION());
        	
    	}
    	else 
    	{
	        // A particular feature is provided so use a feature specific message.
	    	Integer stringId = featureStringIds.get(toastFeature);
	    	if (stringId == null)
	    	{
	    	    message = String.format(resources.getString(RHelper.CITRIX_MAM_FeatureAppRestrictionsMsg()), toastFeature);
	    	}
	    	else
	    	{
	        	message = String.format(resources.getString(RHelper.CITRIX_MAM_FeatureAppRestrictionsMsg()), resources.getString(stringId));
	        	
	    	}
    	} 	
    	
    	return (message);
    }

    
    /**
     * Posts a notification whose tap launches the MDX authenticate intent with the extra Force set
     * true; SINGLE_TOP reuses that activity when it is already on top. It uses id 1 with no tag,
     * so it does not replace the "mdx" notifications from showNotification. Reached by a query on
     * the NETWORKACCESS/SB path.
     */
    private void sendAuthNotification()
    {    
        CtxLog.Detail("MDX-ManagedAppInfProvid", "Sending notification");
        Intent i = MDXProvider.createAuthenticateIntent();
        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        
        Bundle bundle = new Bundle(1);
        bundle.putBoolean("Force", true);
        i.putExtras(bundle);

        PendingIntent appIntent = PendingIntent.getActivity(getContext(), 0, i, 0);

        Notification.Builder builder = new Notification.Builder(this.getContext());

        String warningString = String.format(resources.getString(RHelper.CITRIX_MAM_NOTIFICATION(), MDXDiscovery.getProviderLabel()));
        builder.setContentTitle(getAppLabel(getContext()))
               .setContentText(warningString)
               .setContentIntent(appIntent)
               .setSmallIcon(RHelper.appIcon());

        NotificationManager notificationManager = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);

        Notification notif = builder.build();
        notif.defaults |= Notification.DEFAULT_LIGHTS;
        notif.defaults |= Notification.DEFAULT_VIBRATE;
        notif.flags |= Notification.FLAG_AUTO_CANCEL;
        notificationManager.notify(1, notif);
    }

    /**
     * Provider methods can run on binder threads without a looper, so the ToastRunnable is posted
     * to the main looper, with the application context, for display on the UI thread.
     */
    private void postNotification(Context context, String text) {
        Handler h = new Handler(Looper.getMainLooper());
        h.post(new ToastRunnable(this ,context.getApplicationContext(), text));
    }

    /**
     * Replaces the whole map with a copy of newPolicies, carrying over the current proxyId (or an
     * empty string if absent) because the incoming map replaces every key. The VPN keys survive
     * only when the sticky flag is clear and NetworkAccess is NetworkAccessTunneled. For example,
     * NetworkAccess=NetworkAccessTunneled with the flag clear gives DisableNetworkAccess "false"
     * and keeps PreferredVpnMode, while the same map after disableNetworkAccess gives "true" and
     * drops it. A null map leaves everything unchanged.
     */
    @SuppressWarnings("unchecked")
    private static synchronized void applyPolicies(HashMap newPolicies)
    {
        if (newPolicies != null)
        {
            String proxyId = policies.containsKey("proxyId") ? (String)policies.get("proxyId") : "";
            policies = new HashMap(newPolicies);
            policies.put("proxyId", proxyId);

            // Handle DisableNetworkAccess.  If the policy key "NetworkAccess" is
            // present with a value of "NetworkAccessBlocked", then "DisableNetworkAccess" ==
            // "true".  Otherwise, "DisableNetworkAccess" == "false" unless it is
            // specifically set earlier using disableNetworkAccess and enableNetworkAccess.
            String networkAccessPolicy = (String)newPolicies.get("NetworkAccess");
            if ( networkAccessDisabled == true ||
                 (networkAccessPolicy != null && networkAccessPolicy.equals("NetworkAccessBlocked")) ) {
                policies.put("DisableNetworkAccess", "true");
            } else {
                policies.put("DisableNetworkAccess", "false");
            }
            
            if ( networkAccessDisabled == false &&
                 "NetworkAccessTunneled".equals(networkAccessPolicy) ) {
                //keep the VPN mode settings
            } else {
                //make sure mode switch stays off
                policies.remove("PreferredVpnMode");
                policies.remove("EnableVPNModeSwitch");
                policies.remove("CertificateLabel");
            }
        }
    }
    
    /**
     * Collects features switched off by policy. Each key starting with "Disable" whose value is
     * "true", except logging keys, loses the prefix, so DisableCamera=true gives "Camera". The
     * class lock covers only the map walk; CutAndCopy and Paste are added afterwards from the
     * PolicyProviderInterface checks.
     */
    private List getBlockedFeatures() {
        List blockedFeatures = new ArrayList(); 
        synchronized (ManagedAppInfoProvider.class) {
        Set<Map.Entry> set = policies.entrySet();
        
        for (Map.Entry e : set) {
        	String key = (String)e.getKey();
        	if(key.startsWith("Disable") && ((String)e.getValue()).equals("true") && ! key.contains("Logging"))
        		blockedFeatures.add(key.substring("Disable".length()));
        }
        }
        
        if (PolicyProviderInterface.isCutCopyBlocked()) 
            blockedFeatures.add("CutAndCopy");
        if (PolicyProviderInterface.isPasteBlocked()) 
            blockedFeatures.add("Paste");
        
        return blockedFeatures;
     }

    /**
     * Passes only when more than MIN_TIME_FOR_GENERIC_TOAST milliseconds have passed since
     * lastToastTime, and stamps the new time itself on success. elapsedRealtime is monotonic, so
     * wall-clock changes cannot reopen or block the window.
     */
    private boolean shouldShowToast() {
        boolean showToast;
        long elapsedTime = SystemClock.elapsedRealtime() - lastToastTime;
   	
        if(elapsedTime > PolicyProviderConstants.MIN_TIME_FOR_GENERIC_TOAST) {
            showToast = true;
            lastToastTime = SystemClock.elapsedRealtime();
        }
        else {
            showToast = false;
   			CtxLog.Warning("MDX-ManagedAppInfProvid","Dropping to show toast as its too quick. time from last toast : " + elapsedTime + " (ms)" );
   		}
   	
   		return showToast;
    }
    
    /**
     * Builds a one-row cursor whose columns follow projection; each cell holds the policy value
     * for that column name, or null when the key is absent. Reads the map without the class lock.
     */
    public Cursor queryPolicies(String[] projection)
    {
        MatrixCursor pc = new MatrixCursor(projection);
        List list = new ArrayList();

        for (String field : projection)
            list.add(policies.get(field));

        list.toArray();
        pc.addRow(list);

        return pc;
    }

    /**
     * Returns null when the feature has no string id; if the resource lookup yields null, the id
     * in decimal is used so the message still has a value.
     */
    String getLocalizedFeatureName(Resources res, String feature) {
        String localizedFeatureName = null;

        Integer stringId = featureStringIds.get(feature);
            
        if (stringId == null) {
            CtxLog.Info("MDX-ManagedAppInfProvid", " Unable to map feature : " + feature);
        } else {
            localizedFeatureName = res.getString(stringId);
            if (localizedFeatureName == null) {
                localizedFeatureName = Integer.toString(stringId);
                CtxLog.Info("MDX-ManagedAppInfProvid", " Unable to get localized string for index  : " + feature + " idx : " + localizedFeatureName + ", message will not be localized." );
            }
        }

        return localizedFeatureName;
    }

    /**
     * Opens DataContainmentActivity with the feature message as contentText. NEW_TASK is needed
     * because the provider's context is not an activity, and SINGLE_TOP avoids a second copy when
     * one is already on top.
     */
    public void showDialog2(Context aContext,String toastFeature){
	   	CtxLog.Detail("MDX-ManagedAppInfProvid", "showDialog() called, feature: " + toastFeature);
	   	
	   	String message = getFeatureMessage(toastFeature);	   	
	   	
        CtxLog.Debug10("MDX-ManagedAppInfProvid", "message is " + message);
        if(!(message == null)){
                //create the containment dialog and its contents
            Intent i = new Intent(aContext, DataContainmentActivity.class);
                i.putExtra("contentText", message);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_SINGLE_TOP);
                aContext.startActivity(i);
        }
    }

    public void onPoliciesUpdated(HashMap newValues)
    {
        applyPolicies(newValues);
    }
    
    /**
     * Filters featureList in place. A feature with an entry in featureToastTimes stays only if its
     * last toast was more than MIN_TIME_FOR_FEATURE_TOAST ago, and it then gets the current time;
     * otherwise the iterator removes it. Returns true when any feature has no entry. Example:
     * ["Camera", "Sms"] with Camera toasted moments ago leaves ["Sms"] and returns true.
     */
    boolean isGenericFeatureList (ArrayList featureList){

        String strFetaureType = new String();
        long curTime = 0;
        long timeLimit = 0;
        Boolean uniqueFetaureType = false;

        for (Iterator<String> iter = featureList.iterator(); iter.hasNext(); ) {
            strFetaureType = iter.next();
        	
            if (featureToastTimes.containsKey(strFetaureType)) {
        	    curTime = SystemClock.elapsedRealtime();
        	    timeLimit = (Long) featureToastTimes.get(strFetaureType);
        	    if((curTime - timeLimit) > PolicyProviderConstants.MIN_TIME_FOR_FEATURE_TOAST) {
        	        featureToastTimes.put(strFetaureType, curTime);
        	    } else {
        	        iter.remove();
        	    }
        	} else {
        		uniqueFetaureType = true;
        	}
        }
        return uniqueFetaureType;
    }

	/**
	 * Keeps only the features that getBlockedFeatures also reports, swaps in localized names where
	 * available and joins them. The ordinary delimiter goes between items, and the last delimiter
	 * goes before the item at the final input index. For ["Camera", "Paste", "Printing"], all
	 * blocked, the result is Camera, delimiter, Paste, last delimiter, Printing, placed inside the
	 * restrictions format string. Because the choice uses the input index, no last delimiter
	 * appears when the final input feature is not blocked. Returns an empty string when nothing
	 * qualifies.
	 */
	public String buildFeatureMessage(ArrayList featureList)
	{
        // setting the text
        String text = new String();
        Context appContext;
        Resources res;
        StringBuilder sb;
        String localizedFeatureName;
        List blockedFeatures;
        String featureName;

        CtxLog.Info("MDX-ManagedAppInfProvid", " features : " + featureList);
        
        // set the object
        blockedFeatures = getBlockedFeatures();
        Collections.sort(blockedFeatures);

        sb = new StringBuilder();

        appContext = this.getContext();
        res = appContext.getResources();

        int numFeatures = featureList.size();
        int count = 0;
            
        //build the list of localized features
        for (count = 0; count < numFeatures; count++) {
            featureName = (String) featureList.get(count);
            if (blockedFeatures.contains(featureName)) {
                // For blocked features, we should append their readable text in the message.
                localizedFeatureName = getLocalizedFeatureName(res, featureName);

                if (localizedFeatureName == null) {
                    Log.i("MDX-ManagedAppInfProvid", " feature is not present in localized string : " + featureName);
                } else
                    featureName = localizedFeatureName;

                // add the correct delimeter.
                if (sb.length() > 0) {
                    if (count == numFeatures - 1) {
                        sb.append(res.getString(RHelper.CITRIX_MAM_FeatureLastDelimiter()));
                    } else {
                        sb.append(res.getString(RHelper.CITRIX_MAM_FeatureDelimiter()));
                    }
                }

                sb.append(featureName);
            } else {
                CtxLog.Info("MDX-ManagedAppInfProvid", "\"" + featureName + "\" appeared for blocked features");
                // don't append anything for this kind of feature 
            }
        }
            
        String restrictedFeatures = sb.toString();
        //here, we only create a message if there are any valid features.
        if (!TextUtils.isEmpty(restrictedFeatures)) {
            text = String.format(res.getString(RHelper.CITRIX_MAM_FeatureAppRestrictionsMsg(), restrictedFeatures));
        }

        CtxLog.Info("MDX-ManagedAppInfProvid", "text for information : " + text);

        return text;	
    }

    /**
     * Splits the comma-separated list without trimming, so names must match exactly. The
     * notification message is built before showFeatureToast because that step removes throttled
     * features from the list. The notification therefore names every blocked feature, while the
     * toast names only the unthrottled ones.
     */
    public void handleNotification(Context aContext, String strFeatureList) {
        
        if(strFeatureList == null || strFeatureList.isEmpty()) {
            CtxLog.Info("MDX-ManagedAppInfProvid", "No feature for notification.");
            return;
        }

        // Copied into an ArrayList because Arrays.asList is fixed-size and isGenericFeatureList
        // removes entries through its iterator.
        ArrayList featureList = new ArrayList(Arrays.asList(strFeatureList.split(",")));

        String message = buildFeatureMessage(featureList);
        showFeatureToast(aContext, featureList);

        showNotification(message);
    }

    /**
     * Nothing is deleted; the provider always reports zero rows.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs)
    {
        return 0;
    }

    @Override
    public String getType(Uri uri)
    {
        return null;
    }

    /**
     * Stores clipboard content for a later query. CLIPDATA is a Base64 Parcel holding one
     * Parcelable, in the format query produces, and CLIPTEXT is stored as given, including null.
     * Unmatched URIs change nothing, and no URI is ever returned.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values)
    {
        switch (uriMatcher.match(uri)) {
        case CLIPBOARDDATA:
            String clip = values.getAsString("CLIPDATA");
            if (clip != null) {
                byte[] bytes = Base64.decode(clip, Base64.DEFAULT);
                if (bytes != null) {
                    Parcel source = Parcel.obtain();
                    source.unmarshall(bytes, 0, bytes.length);
                    source.setDataPosition(0);
                    clipboardState.parcelableData = (Parcelable)source.readValue(Parcelable.class.getClassLoader());
                    source.recycle();
                }
            }
            break;

        case CLIPBOARDTEXT:
            clipboardState.textData = values.getAsString("CLIPTEXT");
            break;
        }

        return null;
    }

    /**
     * The authority carries the package name so each app's provider is distinct; it must match the
     * URIs built in updatePolicies, updateNetworkLocation and notifyComponentsDisabled.
     */
    @Override
    public boolean onCreate()
    {
        String authority = "com.pelvaro.MAM.Android.ManagedApp.ManagedAppInfoProvider." + getContext().getPackageName();
        
        uriMatcher.addURI(authority, "policyinfo", POLICYINFO);
        uriMatcher.addURI(authority, "clipboard" + "/" + "CLIPTEXT",   CLIPBOARDTEXT);
        uriMatcher.addURI(authority, "clipboard" + "/" + "CLIPDATA",   CLIPBOARDDATA);
        uriMatcher.addURI(authority, "CONTAINMENT" + "/" + "NOTIFICATION", NOTIFICATION);
        // DIALOG maps to UNIVERSALCOPY, which shows a toast and a notification, while DIALOGBOX
        // shows the dialog.
        uriMatcher.addURI(authority, "CONTAINMENT" + "/" + "DIALOG",  UNIVERSALCOPY);
        uriMatcher.addURI(authority, "CONTAINMENT" + "/" + "DIALOGBOX",  DIALOGBOX);
        uriMatcher.addURI(authority, "NETWORKACCESS" + "/" + "SB",    NETWORKDISABLE);
        uriMatcher.addURI(authority, "NetworkLocation", NETWORKLOCATION);
        
        resources = getContext().getResources();

        return true;
    }

    /**
     * Returns a cursor for the data paths and null for the command paths. For the CONTAINMENT
     * paths, the selection argument carries the input: a comma-separated feature list for DIALOG
     * and a single feature name for DIALOGBOX. These commands, like NOTIFICATION, do nothing while
     * containment is enabled.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
    {
        MatrixCursor pc = null;

        switch (uriMatcher.match(uri)) {
        case POLICYINFO:
            if (projection != null) {
                // Asking for proxyId as the first column also starts CtxAppManager with an empty
                // action before the row is returned; any other first column skips this.
                if (projection[0].equals("proxyId"))
                {
                    Intent i = new Intent(getContext(), CtxAppManager.class);
                    i.setAction("");
                    getContext().startService(i);
                }
                pc = (MatrixCursor) queryPolicies(projection);
            }
            
            break;

        // Marshals the stored Parcelable in the same Base64 Parcel format that insert decodes.
        case CLIPBOARDDATA:
            Parcel source = Parcel.obtain();
            source.writeValue(clipboardState.parcelableData);
            String clip = Base64.encodeToString(source.marshall(), Base64.NO_PADDING);
            pc = new MatrixCursor(new String[]{"CLIPDATA"});
            pc.addRow(new Object[] {clip});
            source.recycle();
            break;

        case CLIPBOARDTEXT:
            pc = new MatrixCursor(new String[]{"CLIPTEXT"});
            pc.addRow(new Object[] {clipboardState.textData});
            break;

        case NETWORKDISABLE:
            sendAuthNotification();
            break;

	    case UNIVERSALCOPY:
	        if (DataContainmentActivity.isContainmentEnabled() == false)
	        {
	            handleNotification(getContext(), selection);
	        }
	        break;

	    case DIALOGBOX:
	    	if (DataContainmentActivity.isContainmentEnabled() == false)
	        {
	            showDialog2(getContext(),selection);
	        }
	    	break;
	    case NETWORKLOCATION:
		    pc = new MatrixCursor(new String[]{"NetworkLocation"});
            // Returns the enum constant name, the same string that update accepts.
            pc.addRow(new Object[] {networkLocation.name().toString()});
            break;
            
        case NOTIFICATION:
            if (DataContainmentActivity.isContainmentEnabled() == false)
	        {
                showBlockedNotification(getContext());
            }
            break;
        }

        return pc;
    }

    /**
     * POLICYINFO decodes the string built by updatePolicies and applies it. NETWORKLOCATION
     * accepts only an exact NetworkLocation constant name, since valueOf throws
     * IllegalArgumentException otherwise, and moving Inside sets the proxy port to -1 through
     * Utils. Always reports zero rows.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
    {
        switch (uriMatcher.match(uri)) {
        case POLICYINFO:
            {
                CtxLog.Detail("MDX-ManagedAppInfProvid", "Update policies");
                String rawData = values.getAsString("policyinfo");
                if (rawData != null) {
                    byte[] bytes = Base64.decode(rawData, Base64.DEFAULT);
                    if (bytes != null) {
                        Parcel source = Parcel.obtain();
                        source.unmarshall(bytes, 0, bytes.length);
                        source.setDataPosition(0);
                        onPoliciesUpdated((HashMap)source.readValue(HashMap.class.getClassLoader()));
                        source.recycle();
                    }
                }
                break;
            }
            
        case NETWORKLOCATION:
            String nwLocationStr = values.getAsString("NetworkLocation");
            if (nwLocationStr != null) {
                networkLocation = NetworkLocation.valueOf(nwLocationStr);
                if (networkLocation.equals(NetworkLocation.Inside)){
                	Utils.setProxyPort(getContext(),-1);
                }
            }
            break;
        }

        return 0;
    }
}
