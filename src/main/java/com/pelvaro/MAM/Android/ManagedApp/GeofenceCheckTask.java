/*
 * Fetches the current location from MamProviderClient in the background, then on the UI thread
 * compares it with the geofence policy and updates the shared ErrorCodes set. Depending on the
 * GeofenceState in the result it adds or clears the breach error, or adds a location-unavailable
 * or services-disabled error. Whatever the outcome, the raw Bundle is then forwarded to the reply
 * Handler.
 */
package com.pelvaro.MAM.Android.ManagedApp;

import android.content.Context;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.pelvaro.mdx.managers.ErrorCodes;
import com.pelvaro.mdx.managers.PolicyManager;
import com.pelvaro.worx.sdk.CtxLog;

public class GeofenceCheckTask extends AsyncTask<Bundle, Integer, Bundle> {
    Context context;
    private int messageWhat;
    /**
     * Results are posted to the handler each task was constructed with.
     */
    Handler replyHandler;
    
    public GeofenceCheckTask(Context context, Handler handler, int what) {
        replyHandler = handler;
        messageWhat = what;
        this.context = context;
    }
    
    @Override
    protected Bundle doInBackground(Bundle... params) {
        return fetchGeofence(params);
    }

    @Override
    protected void onPostExecute(Bundle result) {
      handleResult(result);
    }
    
    protected Bundle fetchGeofence(Bundle... params) {
        // The empty Bundle is always replaced by the provider's result; params are not read.
        Bundle location = new Bundle();
        CtxLog.Info("MDX-Geofence", " doInbackgorund");
        location = MamProviderClient.getCurrentLocation(context);
        return location;
        
    }
    
    protected void handleResult(Bundle result) {
        CtxLog.Info("MDX-Geofence", "GeofenceCheck onPostExecute");
        if(result != null){
            CtxLog.Debug1("MDX-Geofence","result in async: latitude = " + result.get("GeofenceCurrentLatitude") + " longitude = " +result.get("GeofenceCurrentLongitude"));
            // Going by their log text, 8 means no location and 6 means location services are off;
            // any other value is only logged and leaves the error codes unchanged.
            switch (result.getInt("GeofenceState")) {
            case 7: // current location available
                Location currentLoc = new Location("CurrentLocation");
                currentLoc.setLatitude(result.getDouble("GeofenceCurrentLatitude"));
                currentLoc.setLongitude(result.getDouble("GeofenceCurrentLongitude"));
                if(PolicyManager.isGeofenceBreached(currentLoc)){
                    CtxLog.Error("MDX-Geofence", "Geofence breached");
                    ErrorCodes.addErrorCode(PolicyManager.getInstance().geofenceBreachedError);
                } else {
                    // Only a fix inside the fence clears the breach error; the location errors
                    // added in the other cases are not cleared here.
                    ErrorCodes.clearErrorCode(PolicyManager.getInstance().geofenceBreachedError);
                    CtxLog.Info("MDX-Geofence", "Geofence not breached");
                }
                break;
            case 8:
                CtxLog.Error("MDX-Geofence", "Location not available");
                ErrorCodes.addErrorCode(PolicyManager.getInstance().locationUnavailableError);
                break;
            case 6:
                CtxLog.Error("MDX-Geofence", "Location services disabled");
                ErrorCodes.addErrorCode(PolicyManager.getInstance().locationServicesDisabledError);
                break;
  
            default:
                CtxLog.Error("MDX-Geofence", " unhandled error case : GeofenceState");
                break;
            }
            
        }
        
        // Sent even when result is null, so the receiver is told about every check and has to cope
        // with empty data.
        Message resultMessage = Message.obtain(replyHandler, messageWhat);
        resultMessage.setData(result);
        replyHandler.sendMessage(resultMessage);
 
    }
}
