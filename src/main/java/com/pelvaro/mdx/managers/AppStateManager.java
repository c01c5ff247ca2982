/*
 * Holds the process-wide managed-app state in four static arrays (booleans, ints, longs and
 * strings), each slot indexed by the ordinal of a SessionFlag, StateKey, TimeKey or ConfigKey
 * constant, and keeps ErrorCodes in step with that state. loadManagementState seeds the arrays
 * from the "ctxmdx_preferences" store and picks a ManagementMode from the app type, the opt-out
 * flag and stored keys. updateFromBundle then folds each incoming Bundle into the arrays, raises
 * or clears geofence, upgrade, subscription, session and inactivity error codes, and can wipe app
 * data. The single-value setters log and store only on change, while the bulk array getters and
 * setters copy whole arrays so the state can be snapshotted and restored.
 */
package com.pelvaro.mdx.managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.location.Location;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.pelvaro.MAM.Android.ManagedApp.ActivityTimerHandler;
import com.pelvaro.MAM.Android.ManagedApp.CtxAppManager;
import com.pelvaro.MAM.Android.ManagedApp.DiagContentProvider;
import com.pelvaro.MAM.Android.ManagedApp.ManagedAppHelper;
import com.pelvaro.MAM.Android.ManagedApp.ManagedAppInfoProvider;
import com.pelvaro.MAM.Android.ManagedApp.NetworkPolicyChecker;
import com.pelvaro.MAM.Android.ManagedAppHelper.Interface.MAMAppInfo;
import com.pelvaro.MAM.Android.ManagedAppHelper.Interface.MAMAppInfo.AppState;
import com.pelvaro.MAM.Android.ManagedAppHelper.Interface.MAMAppInfo.DeviceState;
import com.pelvaro.MAM.Android.ManagedAppHelper.Interface.MAMAppInfo.SubscriptionState;
import com.pelvaro.mdx.analytics.Analytics;
import com.pelvaro.mdx.common.MDXDiscovery;
import com.pelvaro.mdx.lib.MDXProvider;
import com.pelvaro.mdx.policy.DeviceStateErrorHandler;
import com.pelvaro.worx.sdk.CtxLog;

import java.util.Arrays;
import java.util.Date;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class AppStateManager
{
	/**
	 * Factors that turn the minute, day and second counts carried in update bundles into
	 * milliseconds.
	 */
	private static final long minuteMillis = TimeUnit.MINUTES.toMillis( 1 );
	private static final long dayMillis = TimeUnit.DAYS.toMillis( 1 );
	private static final long secondMillis = TimeUnit.SECONDS.toMillis( 1 );
	/**
	 * Set to true when "KeyIsManaged" is found in the preferences or written by
	 * persistManagementState, and never reset here, so that key is written at most once per
	 * process.
	 */
	private static boolean managedKeyPresent = false;
	/**
	 * Arrays are sized from the enum value counts, so a snapshot from getXValues lines up with
	 * these slots only while the enum order stays the same.
	 */
	private static boolean[] booleanValues = new boolean[SessionFlag.values().length];
	private static int[] intValues = new int[StateKey.values().length];
	private static long[] longValues = new long[TimeKey.values().length];
	private static String[] stringValues = new String[ConfigKey.values().length];
	
	public static int getIntValue( StateKey ki )
	{
		return intValues[ki.ordinal()];
	}

	public static long getLongValue( TimeKey ki )
	{
		return longValues[ki.ordinal()];
	}

	public static ManagementMode getManagementState()
	{
		// The int slot holds the ordinal written by setManagementState, decoded back through
		// ManagementMode.fromValue.
		return ManagementMode.fromValue( intValues[StateKey.managementState.ordinal()] );
	}

	/**
	 * Computes the starting mode and seeds the state arrays from the preferences. The mode comes
	 * from the app type, is forced to Managed if "KeyIsManaged" exists, and then, unless the user
	 * opted out, is replaced by the int stored under key "1". The result is stored through
	 * setManagementState before it is returned.
	 */
	public static ManagementMode loadManagementState( Context activityContext, MDXProvider.CitrixAppType compatibleAppType )
	{
		ManagementMode managementMode;
		PolicyManager pm = PolicyManager.getInstance();
		
		boolean optOutModeEnabled = false;

        // persistManagementState, saveFirstAppLaunchTime and setBlockDnsFromUnmanagedApps write to
        // this same preferences file, and this method reads those values back.
        SharedPreferences ctxmdxPrefs = activityContext.getSharedPreferences( "ctxmdx_preferences", Context.MODE_MULTI_PROCESS );
    	optOutModeEnabled = ctxmdxPrefs.getBoolean("UserOptOut", false);

		// For example, GENERAL with UserOptOut true gives OptedOut, PREMIUM gives Contained, and
		// any type without a case of its own falls to Managed.
		switch( compatibleAppType )
		{
		case GENERAL:
			// Default is unmanaged
			managementMode = optOutModeEnabled ? ManagementMode.OptedOut : ManagementMode.Unmanaged;
			break;
		case WORXDEMO:
			managementMode = ManagementMode.WorxDemo;
			break;
		case PREMIUM:
			managementMode = ManagementMode.Contained;
			break;
		default:
			// Default is managed
			managementMode = ManagementMode.Managed;
			break;
		}

		// A stored "KeyIsManaged" overrides the type-based choice, so even a GENERAL app starts as
		// Managed. Setting the flag stops persistManagementState from writing the key again.
		if( ctxmdxPrefs.contains( "KeyIsManaged" ) )
		{
			managedKeyPresent = true;
            managementMode = ManagementMode.Managed;
		}

		int dataWiped = pm.dataErrors.dataWiped;
		
		// The security-group error is only evaluated when no group is stored; it is raised only if
		// PolicyManager reports that a group is required.
		if (!ctxmdxPrefs.contains("KeySecurityGroup"))
		{
			ErrorCodes.setErrorCode(pm.logonErrors.securityGroupMissing, PolicyManager.isSecurityGroupRequired());
		}

		// Stored as longs and narrowed to int. An absent key yields -1, the same value
		// resetLoggingSettings writes.
		setIntValue( StateKey.loggingLevel, ( int )ctxmdxPrefs.getLong( "DefaultLoggerLevel", ( long )-1 ) );
		setIntValue( StateKey.loggingMode, ( int )ctxmdxPrefs.getLong( "DefaultLoggerOutput", ( long )-1 ) );
		setIntValue( StateKey.loggingMaxFileCount, ( int )ctxmdxPrefs.getLong( "MaxLogFiles", ( long )-1 ) );
		setIntValue( StateKey.loggingMaxFileSize, ( int )ctxmdxPrefs.getLong( "MaxLogFileSize", ( long )-1 ) );
		
		setStringValue( ConfigKey.applicationKeyHash, ctxmdxPrefs.getString( "ApplicationKeyHash", null ) );
		setStringValue( ConfigKey.securityGroupKeyHash, ctxmdxPrefs.getString( "SecurityGroupKeyHash", null ) );
		setBooleanValue( SessionFlag.LockedNetworkLogonRequired, ctxmdxPrefs.getBoolean( "KeyNetworkLogonRequired", false ) );

        // An opted-out app keeps OptedOut. Otherwise the value under key "1" wins, and its
        // fallback is the current mode's ordinal, so with nothing stored the mode is unchanged.
        if(optOutModeEnabled != true)
        {
			managementMode = ManagementMode.fromValue(ctxmdxPrefs.getInt("1", managementMode.ordinal()));
		}
        
        // Besides storing the mode, this raises or clears the unregistered error code.
        setManagementState(managementMode);
		ErrorCodes.setErrorCode(dataWiped, ctxmdxPrefs.getBoolean("DataIsWiped", false));

		setStringValue( ConfigKey.privateFileEncryption, ctxmdxPrefs.getString( "KeyPrivateFileEncryptionType", null ) );
		setStringValue( ConfigKey.publicFileEncryption, ctxmdxPrefs.getString( "KeyPublicFileEncryptionType", null ) );
		setStringValue( ConfigKey.securityGroup, ctxmdxPrefs.getString( "KeySecurityGroup", null ) );

		setIntValue( StateKey.encryptionVersion, ctxmdxPrefs.getInt( "EncryptionVersion", -1 ) );
		
		setStringValue( ConfigKey.profileHash, ctxmdxPrefs.getString( "ProfileHash", null ) );
        
        // Reads 0 when saveFirstAppLaunchTime has never run.
        setLongValue( TimeKey.firstAppLaunchOFDayTime, ctxmdxPrefs.getLong( "firstAppLaunchOFDayTime", 0 ) );
		// Restores the flag that setBlockDnsFromUnmanagedApps persists under this key.
		setBooleanValue( SessionFlag.BlockDNSFromUnmanagedAppInFullVPN, ctxmdxPrefs.getBoolean( "BlockDnsFromUnmanagedAppsInFullVpn", false ) );

		{
			// Each error code mirrors a stored boolean and is cleared when the key is absent,
			// because the default is false.
			ErrorCodes.setErrorCode(pm.logonErrors.restoredError, ctxmdxPrefs.getBoolean("0", false));

			ErrorCodes.setErrorCode(pm.logonErrors.authChallenge, ctxmdxPrefs.getBoolean("AuthChallenge", false));
		}
		
        return managementMode;
	}

	public static String getStringValue( ConfigKey ki )
	{
		return stringValues[ki.ordinal()];
	}

	/**
	 * The Date passed in is changed to ttl milliseconds since the epoch before it is formatted,
	 * which lets callers reuse one instance across many values.
	 */
	public static String formatTime( Date date, long ttl )
	{
		date.setTime( ttl );
		return date.toString();
	}

	/**
	 * Maps the "GeofenceState" int to error codes. State 7 checks the reported coordinates against
	 * the geofence, 8 adds locationNotAvailable and 6 adds locationServicesDisabled. Any other
	 * value, including the 0 that Bundle.getInt returns for a missing key, is only logged.
	 */
	private static void handleGeofenceState( Context context, Bundle v )
	{
    	int geofenceState = v.getInt( "GeofenceState" );
    	
        switch( geofenceState )
        {
        case 7:
        	{
	        	// Only latitude and longitude are set; the provider string just labels the
	        	// Location object.
	        	final Location location = new Location( "CurrentLocation" );
	        	location.setLatitude( v.getDouble( "GeofenceCurrentLatitude" ) );
	        	location.setLongitude( v.getDouble( "GeofenceCurrentLongitude" ) );
	    		
	        	if( PolicyManager.isGeofenceBreached( location ) )
	        	{
	        		CtxLog.Error( "MDX-State", "Geofence breached" );
	        		ErrorCodes.addErrorCode( PolicyManager.getAppErrors().geofenceBreached );
	        	}
	        	else
	        	{
	        		// Clearing the error here lets a device that moved back inside the fence lose
	        		// an earlier breach.
	        		ErrorCodes.clearErrorCode( PolicyManager.getAppErrors().geofenceBreached );
	        		CtxLog.Info( "MDX-State", "Geofence not breached" );
	        	}
        	}
        	break;
        		    		
        case 8:
        	{
	    		CtxLog.Error( "MDX-State", "Location not available" );
	    		ErrorCodes.addErrorCode( PolicyManager.getAppErrors().locationNotAvailable );
	    	}
        	break;
    		
        case 6:
        	{
        		CtxLog.Error( "MDX-State", "Location services disabled" );
        		ErrorCodes.addErrorCode( PolicyManager.getAppErrors().locationServicesDisabled );
        	}
        	break;
        	
        default:
        	CtxLog.Error( "MDX-State", " unhandled error case : GeofenceState" );        	
        }	
	}
	
	/**
	 * Applies one state update. It first captures the old values needed to detect transitions,
	 * then stores the new values and derives error codes from old-versus-new comparisons. Next it
	 * applies app, device and subscription state, which may wipe data, then handles policies and
	 * the inactivity lock, and finally publishes the network location. Absent keys read as 0,
	 * false or null through the Bundle getters, so they overwrite stored values with those
	 * defaults.
	 */
	public static void updateFromBundle( Context context, Bundle v, String source )
	{
		logBundleValues( v, source );
		
		// Captured before the setters below overwrite them, so the VPN and upgrade checks further
		// down can see a change.
		boolean oldVpnRequiredFlag = getBooleanValue( SessionFlag.VpnRequired );
		long oldUpgradeTime = getLongValue( TimeKey.upgradeAvailableTime );

		// Logging counts as disabled only when "enableLogging" is present and false.

		int oldLoggingDisabled = getIntValue( StateKey.loggingDisabled );
		int newLoggingDisabled = 0;

		if( v.containsKey( "enableLogging" ) )
		{
			if( v.getBoolean( "enableLogging" ) )
			{
				newLoggingDisabled = 0;
			}
			else
			{
				newLoggingDisabled = 1;
			}
		}

		// DiagContentProvider is told only on a change. For example, a stored 0 plus an incoming
		// enableLogging=false gives 1 and triggers the update.
		if( oldLoggingDisabled != newLoggingDisabled )
		{
			setIntValue( StateKey.loggingDisabled, newLoggingDisabled );
			DiagContentProvider.updateLoggingState( false );
		}

		// Update all the other values as normal...
		
		long lastUserInteractionTime = v.getLong( "lastUserInteraction" );
		
		// The later of the bundle's and the local interaction time is kept. The inactivity check
		// below compares it with SystemClock.elapsedRealtime().
		if( ActivityTimerHandler.getLastUserInteraction() > lastUserInteractionTime )
		{
			lastUserInteractionTime = ActivityTimerHandler.getLastUserInteraction();
		}

		// InactivityTimer is in minutes, so 15 becomes 900000 ms. An absent key gives 0, which
		// turns off the inactivity lock check below.
		long inactivityPeriod = v.getLong( "InactivityTimer" ) * minuteMillis;
		
		long policyTime = v.getLong( "PolicyTime" );
		long upgradeAvailableTime = v.getLong( "UpdateTime" );
		long activePollTime = v.getLong( "LastStateCheckTime" );

        // only if a geofence policy is set 
        boolean geofenceUpdate = false;
        
        CtxLog.Debug1( "MDX-State", "Location : latitude = " + v.getDouble( "GeofenceCurrentLatitude" ) + " longitude = " + v.getDouble( "GeofenceCurrentLongitude" ) );

        if( PolicyManager.isGeofenceEnabled() )
        {
        	CtxLog.Info( "MDX-State", "Geofence policy enabled" );
        
	        // The fake-location-app scan runs only while initialCheckPending is true, and the flag
	        // is cleared whether or not an app is found. Later updates therefore fall through to
	        // the mock-location check.
	        if( PolicyManager.isFakeLocationCheckEnabled() && ActivityTimerHandler.initialCheckPending )
	        {
	    		if( PolicyManager.findFakeLocationApps( context ) != null )
	    		{
	    			CtxLog.Info( "MDX-State", "Fake location app =  " + PolicyManager.getFakeLocationAppName() );
	    			// geofenceUpdate records that location tampering was found, which skips the
	    			// normal location handling below.
	    			geofenceUpdate = true;
	    			
	            	ErrorCodes.addErrorCode( PolicyManager.getAppErrors().fakeLocationApp );
	            }
	    		
	    		ActivityTimerHandler.initialCheckPending = false;
	        }
	        else if( PolicyManager.isMockLocationEnabled( context ) )
	        {
	        	geofenceUpdate = true;
	        	
	        	ErrorCodes.addErrorCode( PolicyManager.getAppErrors().mockLocationEnabled );
	        }
	    	
	        // Location is handled only when no tampering was found. Disabled location services
	        // raise an error; otherwise the geofence state is read.
	        if( !geofenceUpdate )
	        {
	        	if( !PolicyManager.isLocationServiceEnabled( context ) )
	        	{
	        		ErrorCodes.addErrorCode( PolicyManager.getAppErrors().locationServicesDisabled );
	        	}
	        	else
	        	{
	        		CtxLog.Info( "MDX-State", "Handling Location values" );
	        		
	        		// A zero latitude or longitude, which is also what absent keys give, skips
	        		// handleGeofenceState and leaves the geofence error codes as they were.
	        		if( v.getDouble( "GeofenceCurrentLatitude" ) != 0 && v.getDouble( "GeofenceCurrentLongitude" ) != 0 )
	        		{
		        		// update the geofence error codes from the reported state
		        		handleGeofenceState( context, v );
	        		}
	        	}
	        }
        }
        else
        {
            CtxLog.Info( "MDX-State", " App does not have geofence policy enabled" );
        }
        
        long containerSelfDestructPeriod;
        
        // The sign selects the unit: -30 means 30 seconds (30000 ms), 2 means 2 days (172800000
        // ms), and 0 stays 0, which disables the self-destruct check.
        if (v.getLong( "ContainerSelfDestructPeriod" ) < 0)
        	containerSelfDestructPeriod = -(v.getLong( "ContainerSelfDestructPeriod" )*secondMillis); 
        else
        	containerSelfDestructPeriod = v.getLong( "ContainerSelfDestructPeriod" ) * dayMillis;
        
		// Taken before the new name is stored so a change can trigger the dictionary notification.
		String oldUserName = getStringValue( ConfigKey.userName );
		String userName = v.getString( "UserName" );
        
        setLongValue( TimeKey.upgradeAvailableTime, upgradeAvailableTime );
		setLongValue( TimeKey.policyTime, policyTime );
		setBooleanValue( SessionFlag.VpnRequired, v.getBoolean( "VpnRequired" ) );
		setStringValue( ConfigKey.networkLocation, v.getString( "NetworkLocation" ) );

		// Updated only when the key is present, so otherwise the previous id remains (-1 after
		// resetToDefaults).
		if( v.containsKey( "OPT_IN_PROFILE_ID" ) )
		{
			setIntValue( StateKey.optInProfileId, v.getInt( "OPT_IN_PROFILE_ID" ) );
		}

		setStringValue( ConfigKey.optInProfileHash, v.getString( "OPT_IN_PROFILE_HASH" ) );
		setStringValue( ConfigKey.enterpriseLogonReason, v.getString( "enterpriseLogonReason" ) );

		setLongValue( TimeKey.inactivityPeriod, inactivityPeriod );
		setLongValue( TimeKey.lastUserInteraction, lastUserInteractionTime );
		setLongValue( TimeKey.lastLogonTime, v.getLong( "LogOnOffTime" ) );

		setLongValue( TimeKey.containerSelfDestructPeriod, containerSelfDestructPeriod );
		setBooleanValue( SessionFlag.SharedDeviceMode, v.getBoolean( "SharedDeviceMode" ) );
		setStringValue( ConfigKey.userName, userName );
		// This also writes the preference and logs on every update, whether or not the value
		// changed.
		setBlockDnsFromUnmanagedApps( context, v.getBoolean( "BlockDnsFromUnmanagedAppInFullVpn" ) );
		
		// Pass the analytics client id from the update on to analytics
		String clientId = v.getString( "analyticsClientId" );
		
		// A null client id leaves both the stored id and Analytics unchanged.
		if( clientId != null )
		{
			setStringValue( ConfigKey.analyticsClientID, clientId );
			Analytics.setClientId( context, clientId );
		}
		
		// TextUtils.equals treats two nulls as equal, so only a real change, including one to or
		// from null, sends the notification.
		if ( !TextUtils.equals( oldUserName, userName ) )
		{
			CtxAppManager.sendDictionaryNotification( "MDXUserDictionary", 65537 );
		}

		// Compared against oldUpgradeTime, so an upgrade time that was already non-zero does not
		// add the error again.
		if( upgradeAvailableTime == 0 )
		{
			// If upgrade available time is cleared then it's not an error
			ErrorCodes.removeErrorCodes( PolicyManager.getUpgradeErrors().getErrorCodes() );
		}
		else if( oldUpgradeTime == 0 )
		{
			// Upgrade available time has newly become non-zero so it is an error
			ErrorCodes.addErrorCode( PolicyManager.getUpgradeErrors().upgradeAvailable );
		}
		
		// The poll time only moves forward; an older or zero value is ignored.
		if( activePollTime > getLongValue( TimeKey.lastActivePollTime ) )
		{
			setLongValue( TimeKey.lastActivePollTime, activePollTime );
		}

		// Only a false-to-true change of VpnRequired resets the tunnel-failure acknowledgement.
		if( !oldVpnRequiredFlag && getBooleanValue( SessionFlag.VpnRequired ) )
		{
			// state change message - vpn enabled
			setBooleanValue( SessionFlag.TunnelFailedAck, false );
		}
		
		if( v.containsKey( "AppState" ) )
		{
			MAMAppInfo.AppState appState = ( MAMAppInfo.AppState )v.getSerializable( "AppState" );
			// A null or Unknown app state keeps the previous one.
			if( appState != null && MAMAppInfo.AppState.Unknown != appState )
			{
				setAppState( appState );
			}
		}
		
		if( v.containsKey( "DeviceState" ) )
		{
			MAMAppInfo.DeviceState deviceState = ( MAMAppInfo.DeviceState )v.getSerializable( "DeviceState" );
			
			// UNKNOWN or null leaves the stored device state and its error codes untouched.
			if( deviceState != null && MAMAppInfo.DeviceState.UNKNOWN != deviceState )
			{
				setDeviceState( deviceState );
				
				// If the device state is telling us to wipe or
				// if it's locked and the WipeDataOnAppLock is set, wipe the container.

				if( ( deviceState == MAMAppInfo.DeviceState.WIPE || ( deviceState == MAMAppInfo.DeviceState.LOCK && PolicyManager.isPolicyEnabled( "WipeDataOnAppLock" ) ) ) && !ErrorCodes.isSet( PolicyManager.getAppErrors().containerWiped ) )
				{
					// Skipped while containerWiped is already set, so a repeated WIPE or LOCK
					// update does not wipe again.
					NetworkPolicyChecker.wipeAppData( context );
				}
			}

			// This check sits inside the DeviceState branch, so it runs only when the bundle
			// carries DeviceState, and both the period and the poll time must be non-zero. For
			// example, a poll 3 days ago with a 2-day period wipes.
			if((containerSelfDestructPeriod != 0) && (activePollTime != 0)) {
				if(isSelfDestructExceeded(activePollTime, containerSelfDestructPeriod)) {
					CtxLog.Debug1("MDX-State", "Wiping the container as the container self-destruct period has been exceeded");
					NetworkPolicyChecker.wipeAppData( context );
				}
			}
		}
		
		if( v.containsKey( "SubscriptionState" ) )
		{
			MAMAppInfo.SubscriptionState subscriptionState = ( MAMAppInfo.SubscriptionState )v.getSerializable( "SubscriptionState" );
			
			// A present but null SubscriptionState is treated as not subscribed.
			if( subscriptionState != null )
			{
				setSubscriptionState( subscriptionState );
			}
			else
			{
				ErrorCodes.addErrorCode( PolicyManager.getDeviceStateErrors().appNotSubscribedId );
			}
		}
		
		// Absent keys read as false and clear these codes.
		ErrorCodes.setErrorCode( PolicyManager.getSessionErrors().switchGatewaysRequired, v.getBoolean( "switchGatewaysRequired" ) );
		ErrorCodes.setErrorCode( PolicyManager.getSessionErrors().needsAuthentication, v.getBoolean( "NeedsAuthentication" ) );

		ErrorCodes.setErrorCode( PolicyManager.getUpgradeErrors().upgrading, v.getBoolean( "isupgrading" ) );

		String policies = v.getString( "Policies" );
		
		// With policies present, they are applied. Without them, subscription is worked out
		// locally from the opt-in profile id and the management mode.
		if( TextUtils.isEmpty( policies ) == false )
		{
			PolicyManager.applyPolicies( context, policies );
		}
		else
		{
			ManagementMode mode = getManagementState();
			boolean subscribed = true;
			
			// accountConfigured defaults to true when absent; when it is false, subscribed stays
			// true. For example, Contained with optInProfileId -1 gives not subscribed, while
			// Managed is always subscribed.
			if( v.getBoolean( "accountConfigured" , true ) )
			{
				// Treat as not subscribed when a contained or Worx demo app has no opt-in profile id.
				subscribed = ( getIntValue( StateKey.optInProfileId ) != -1 ) || ( ( mode != ManagementMode.Contained ) && ( mode != ManagementMode.WorxDemo ) );
			}
			ErrorCodes.setErrorCode( PolicyManager.getDeviceStateErrors().appNotSubscribedId, !subscribed );
		}

		// An absent PolicyTime is 0, so the difference is huge and the error stays set.
		if( System.currentTimeMillis() - policyTime < PolicyManager.getPolicyRefreshInterval() )
		{
			// once we've refreshed the policies we can safely clear the "can't refresh policies error"
			ErrorCodes.clearErrorCode( PolicyManager.getSessionErrors().policyRefreshFailed );
		}

		// The lock sets once the elapsed time reaches the period. For example, a period of 900000
		// ms and a last interaction 1000000 ms ago gives true. Without AppPasscode, or with a zero
		// period, the lock error is cleared.
		if( PolicyManager.isPolicyEnabled( "AppPasscode" ) && inactivityPeriod > 0 )
		{
			boolean lock = ( SystemClock.elapsedRealtime() - lastUserInteractionTime ) >= inactivityPeriod;
			ErrorCodes.setErrorCode( PolicyManager.getSessionErrors().inactivityLock, lock );
		}
		else
		{
			ErrorCodes.clearErrorCode( PolicyManager.getSessionErrors().inactivityLock );
		}
		
		// Runs last, so it publishes the network location stored earlier in this update.
		ManagedAppInfoProvider.updateNetworkLocation( getStringValue( ConfigKey.networkLocation ) );
	}
	
	/**
	 * Always updates the in-memory mode. "KeyIsManaged" is committed only for Managed on
	 * non-MDXONLY app types, and only once, after which loadManagementState starts in Managed.
	 */
	public synchronized static void persistManagementState( Context activityContext, ManagementMode managementState )
	{
		setManagementState( managementState );

        if( managementState == ManagementMode.Managed && ManagedAppHelper.compatibleAppType != MDXProvider.CitrixAppType.MDXONLY && !managedKeyPresent )
		{
			SharedPreferences ctxmdxPrefs = activityContext.getSharedPreferences( "ctxmdx_preferences", Context.MODE_MULTI_PROCESS );
			Editor edit = ctxmdxPrefs.edit();
			edit.putBoolean( "KeyIsManaged", true );
			edit.commit();
			managedKeyPresent = true;
		}
	}

	/**
	 * firstAppLaunchTime must not be null because it is unboxed. commit() writes synchronously,
	 * and loadManagementState reads the value back.
	 */
	public static void saveFirstAppLaunchTime( Context activityContext, Long firstAppLaunchTime )
	{
		setLongValue( TimeKey.firstAppLaunchOFDayTime , firstAppLaunchTime);
		SharedPreferences ctxmdxPrefs = activityContext.getSharedPreferences( "ctxmdx_preferences", Context.MODE_MULTI_PROCESS );
		Editor edit = ctxmdxPrefs.edit();
		edit.putLong("firstAppLaunchOFDayTime", firstAppLaunchTime);
		edit.commit();
	}

	/**
	 * Updates the in-memory flag, commits the preference that loadManagementState restores, and
	 * logs every call.
	 */
	public static void setBlockDnsFromUnmanagedApps(  Context activityContext, boolean blockDns )
	{
		setBooleanValue( SessionFlag.BlockDNSFromUnmanagedAppInFullVPN, blockDns );
		SharedPreferences ctxmdxPrefs = activityContext.getSharedPreferences( "ctxmdx_preferences", Context.MODE_MULTI_PROCESS );
		Editor edit = ctxmdxPrefs.edit();
		edit.putBoolean( "BlockDnsFromUnmanagedAppsInFullVpn", blockDns );
		edit.commit();
		
		CtxLog.Info( "MDX-State", ( blockDns ? "Blocking" : "Allowing" ) + " DNS from unmanaged apps in full VPN." );
	}
	
	private static void logBundleValues( Bundle values, String source )
	{
		CtxLog.Info( "MDX-State", "Update from " + source + ". Incoming values:" );

		Set<String> keys = values.keySet();
		for( String key : keys )
		{
			// Keys containing "Mam_Encryption_Key" are left out of the log, so their values are
			// never written there.
			if (!key.contains("Mam_Encryption_Key"))
				CtxLog.Info( "MDX-State", key + " = " + values.get( key ) );
		}
	}
	
	/**
	 * Stores the ordinal and keeps the two app error codes exclusive. For example, Disabled sets
	 * appDisabledId and clears appInvalidId.
	 */
	public synchronized static void setAppState( AppState appState )
	{
		setIntValue( StateKey.appState, appState.ordinal() );
		DeviceStateErrorHandler deviceStateErrorHandler = PolicyManager.getDeviceStateErrors();
		ErrorCodes.setErrorCode( deviceStateErrorHandler.appDisabledId, AppState.Disabled == appState );
		ErrorCodes.setErrorCode( deviceStateErrorHandler.appInvalidId, AppState.NotFound == appState );
	}

	/**
	 * LOCK sets deviceLockedId and clears deviceWipedId, WIPE does the reverse, and any other
	 * state clears both.
	 */
	public synchronized static void setDeviceState( DeviceState deviceState )
	{
		setIntValue( StateKey.deviceState, deviceState.ordinal() );
		DeviceStateErrorHandler deviceStateErrorHandler = PolicyManager.getDeviceStateErrors();
		ErrorCodes.setErrorCode( deviceStateErrorHandler.deviceLockedId, DeviceState.LOCK == deviceState );
		ErrorCodes.setErrorCode( deviceStateErrorHandler.deviceWipedId, DeviceState.WIPE == deviceState );
	}

	/**
	 * Any state other than SUBSCRIBED raises appNotSubscribedId. getSubscriptionState decodes the
	 * stored ordinal.
	 */
	public synchronized static void setSubscriptionState( SubscriptionState subscriptionState )
	{
		setIntValue( StateKey.subscriptionState, subscriptionState.ordinal() );
		ErrorCodes.setErrorCode( PolicyManager.getDeviceStateErrors().appNotSubscribedId, ( SubscriptionState.SUBSCRIBED != subscriptionState ) );
	}

	/**
	 * The single-value setters share the class lock and log only when the value actually changes.
	 */
	public synchronized static void setBooleanValue( SessionFlag ki, boolean value )
	{
		if( booleanValues[ki.ordinal()] != value )
		{
			CtxLog.Info( "MDX-State", "SET " + ki.name() + " = " + value );
			booleanValues[ki.ordinal()] = value;
		}
	}

	public synchronized static void setIntValue( StateKey ki, int value )
	{
		if( intValues[ki.ordinal()] != value )
		{
			CtxLog.Debug9( "MDX-State", "SET " + ki.name() + " = " + value );
			intValues[ki.ordinal()] = value;
		}
	}
	
	public synchronized static void setLongValue( TimeKey ki, long value )
	{
		if( longValues[ki.ordinal()] != value )
		{
			// The log line is extended by appendTimeValue with a readable form of the value, based
			// on the key's name.
			StringBuilder sb = new StringBuilder();
			sb.append( "SET " ).append( ki.name() ).append( " = " ).append( value );
			Date date = new Date();
			appendTimeValue( sb, date, ki.name(), value );
			CtxLog.Debug9( "MDX-State", sb.toString() );
			longValues[ki.ordinal()] = value;
		}
	}

	public synchronized static void setManagementState( ManagementMode managementState )
	{
		setIntValue( StateKey.managementState, managementState.ordinal() );
		// The unregistered error is set exactly when the mode is Unregistered and cleared for
		// every other mode.
		ErrorCodes.setErrorCode( PolicyManager.getAppErrors().unregistered, ManagementMode.Unregistered == managementState );
	}

	public synchronized static void setStringValue( ConfigKey ki, String value )
	{
		// TextUtils.equals handles nulls, so null replacing null neither logs nor stores.
		if( !TextUtils.equals( stringValues[ki.ordinal()], value ) )
		{
			CtxLog.Debug10( "MDX-State", "SET " + ki.name() + " = " + value );
			stringValues[ki.ordinal()] = value;
		}
	}
	

	/**
	 * Chooses a format from the key name. A zero value appends nothing, names containing "Time"
	 * are read as epoch milliseconds, and other names are read as elapsed-realtime stamps unless
	 * they contain "Period". For example, lastUserInteraction goes through formatElapsedTime,
	 * policyTime through formatTime, and inactivityPeriod stays raw.
	 */
	private static void appendTimeValue( StringBuilder sb, Date date, String name, long value )
	{
		if( value != 0 )
		{
			if( name.contains( "Time" ) )
			{
				sb.append( " = " ).append( formatTime( date, value ) );
			}
			else if( !name.contains( "Period" ) )
			{
				sb.append( " = " ).append( formatElapsedTime( date, value ) );
			}
		}
	}

	public synchronized static void setIntValues( int[] intValues ) 
	{
		// Replaces the live array with a copy, whose length comes from the argument rather than
		// the StateKey count.
		AppStateManager.intValues = Arrays.copyOf( intValues, intValues.length );
	}

	public synchronized static void setLongValues( long[] longValues )
	{
		AppStateManager.longValues = Arrays.copyOf( longValues, longValues.length );
	}

	public synchronized static void setStringValues( String[] stringValues )
	{
		// Builds a fresh array of ConfigKey length and copies elements in order; a shorter input
		// leaves the trailing slots null.
		AppStateManager.stringValues = new String[ConfigKey.values().length];
		
		int i = 0;
		
		for( String v : stringValues )
		{
			AppStateManager.stringValues[i++] = v;
		}
	}

	public synchronized static void setBooleanValues( boolean[] booleanValues )
	{
		AppStateManager.booleanValues = Arrays.copyOf( booleanValues, booleanValues.length );
	}

	/**
	 * Evaluates if the container needs to be wiped silently based on the expired self-destruct period.
	 * @param lastStateCheckTime time of the last state check
	 * @param containerSelfDestructPeriod self-destruct period in ms
	 * @return true if more than containerSelfDestructPeriod has passed since lastStateCheckTime
	 */
	private static boolean isSelfDestructExceeded(final long lastStateCheckTime, final long containerSelfDestructPeriod) {
		final long systemTimeMillis = System.currentTimeMillis();
		final long parametersForSelfDestruction = containerSelfDestructPeriod;
		CtxLog.Debug5("MDX-State", "Checking if the container self-destruct period has been exceeded, params: - " +
				systemTimeMillis + " , " + lastStateCheckTime + " , " + parametersForSelfDestruction);
		// A strictly greater delta is required, so a delta exactly equal to the period does not
		// wipe.
		long deltaForWipeMs = systemTimeMillis - lastStateCheckTime;
		return deltaForWipeMs > parametersForSelfDestruction;
	}
	
	public static boolean getBooleanValue( SessionFlag ki )
	{
		return booleanValues[ki.ordinal()];
	}
	
	public static MAMAppInfo.SubscriptionState getSubscriptionState()
	{
		MAMAppInfo.SubscriptionState subscriptionState;
		
		// Decoded by fixed numbers, not by ordinal lookup. 0 gives AVAILABLE, 2 gives SUBSCRIBED,
		// and 1 or any other value gives NOT_AVAILABLE.
		switch( intValues[StateKey.subscriptionState.ordinal()] )
		{
		case 0:
			subscriptionState = MAMAppInfo.SubscriptionState.AVAILABLE;
			break;
		
		case 1:
			subscriptionState = MAMAppInfo.SubscriptionState.NOT_AVAILABLE;
			break;
		
		case 2:
			subscriptionState = MAMAppInfo.SubscriptionState.SUBSCRIBED;
			break;
	
		default:
			subscriptionState = MAMAppInfo.SubscriptionState.NOT_AVAILABLE;
		}
		
		return subscriptionState;
	}

	public static String formatElapsedTime( Date date, long elapsedTime )
	{
		// Converts an elapsed-realtime stamp to wall-clock time. With elapsedRealtime 500000 and a
		// value of 200000, the event is placed 300000 ms before now.
		long ttl = System.currentTimeMillis() - ( SystemClock.elapsedRealtime() - elapsedTime );
		date.setTime( ttl );

		return date.toString();
	}

	public static boolean[] getBooleanValues()
	{
		// Returns a copy, so callers cannot change the live state through the result.
		return Arrays.copyOf( booleanValues, booleanValues.length );
	}

	public static int[] getIntValues()
	{
		return Arrays.copyOf( intValues, intValues.length );
	}

	public static long[] getLongValues()
	{
		return Arrays.copyOf( longValues, longValues.length );
	}

	public static String[] getStringValues()
	{
		return Arrays.copyOf( stringValues, stringValues.length );
	}

	public static void logUnexpectedIpcFailure()
	{
		CtxLog.Error( "MDX-State", "Unexpected IPC failure with " + MDXDiscovery.getProvider() );

		ManagementMode currentState = getManagementState();
		
		// Transition and Managed drop to Unregistered, which also raises the unregistered error;
		// other modes are left as they are.
		switch( currentState )
		{
		case Transition:
			setManagementState(ManagementMode.Unregistered);
			break;

		case Managed:
			setManagementState(ManagementMode.Unregistered);
			break;
		
		default:
		}
	}

	/**
	 * Dumps all four arrays in enum order as one log entry, reusing a single Date for every time
	 * value.
	 */
	public synchronized static void logCurrentState()
	{
		StringBuilder log = new StringBuilder();
		
		log.append( "Current State:\n" );
		
		for( SessionFlag v : SessionFlag.class.getEnumConstants() )
		{
			log.append( v.name() ).append( " = " ).append( booleanValues[v.ordinal()] ).append( "\n" );;
		}
		
		for( StateKey v : StateKey.class.getEnumConstants() )
		{
			log.append( v.name() ).append( " = " ).append( intValues[v.ordinal()] ).append( "\n" );;
		}

		Date date = new Date();
		
		for( TimeKey v : TimeKey.class.getEnumConstants() )
		{
			long value = longValues[v.ordinal()];
			
			log.append( v.name() ).append( " = " ).append( value );
			appendTimeValue( log, date, v.name(), value );
			log.append( "\n" );
		}
		
		for( ConfigKey v : ConfigKey.class.getEnumConstants() )
		{
			log.append( v.name() ).append( " = " ).append( stringValues[v.ordinal()] ).append( "\n" );;
		}

		CtxLog.Info( "MDX-State", log.toString() );
	}

	/**
	 * Sets the four app-scoped logging values back to -1, the same value loadManagementState uses
	 * for absent keys.
	 */
	public static void resetLoggingSettings() 
	{
		// Reset app scoped logging policies
		setIntValue( StateKey.loggingLevel, -1 );
		setIntValue( StateKey.loggingMode, -1 );
		setIntValue( StateKey.loggingMaxFileCount, -1 );
		setIntValue( StateKey.loggingMaxFileSize, -1 );
	}
	
	public static void resetToDefaults()
	{		
		//	Reset to default values
		
		for( ConfigKey v : ConfigKey.class.getEnumConstants() )
		{
			// Writes the array directly rather than through setStringValue, so these resets are
			// not logged. Every ConfigKey ends up as an empty string.
			stringValues[v.ordinal()] = new String();
		}
		
		setIntValue( StateKey.optInProfileId, -1 );

		setIntValue( StateKey.loggingDisabled, 0 );  // false - logging not disabled.
		
		// The policy counterparts below receive the same defaults as these app-scoped values.
		setIntValue( StateKey.loggingLevel, 5 );
		setIntValue( StateKey.loggingMode, 3 );
		setIntValue( StateKey.loggingMaxFileCount, 4 );  // 4 files
		setIntValue( StateKey.loggingMaxFileSize, 2 );
		
		setIntValue( StateKey.loggingDisabledPolicy, 0 );  // false - logging not disabled.
		
		setIntValue( StateKey.loggingLevelPolicy, 5 );
		setIntValue( StateKey.loggingModePolicy, 3 );
		setIntValue( StateKey.loggingMaxFileCountPolicy, 4 );    // 4 files
		setIntValue( StateKey.loggingMaxFileSizePolicy, 2 );
		
    }

    public static boolean isInsideNetwork()
    {
    	// A null or empty location matches neither name, so both isInsideNetwork and
    	// isOutsideNetwork return false.
    	return MAMAppInfo.NetworkLocation.Inside.name().equals(getStringValue(ConfigKey.networkLocation));
    }

    public static boolean isOutsideNetwork()
    {
    	return MAMAppInfo.NetworkLocation.Outside.name().equals(getStringValue(ConfigKey.networkLocation));
    }

    /**
     * Records that the provider app could not be reached; the providerMissing error code itself is
     * raised by the caller.
     */
    public static void handleProviderMissing()
    {
    	// Writes the int directly, so unlike setAppState this leaves appInvalidId and
    	// appDisabledId unchanged.
    	setIntValue( StateKey.appState, AppState.NotFound.ordinal() );
    	CtxLog.Warning( "MDX-State", "Provider " + MDXDiscovery.getProvider() + " is missing" );
    }

    /**
     * A tunnel counts as established while the secure browse proxy runs with a valid cookie.
     */
    public static boolean isTunnelEstablished()
    {
    	return getBooleanValue( SessionFlag.SecureBrowseStarted ) && !getBooleanValue( SessionFlag.CookieExpired );
    }
}
