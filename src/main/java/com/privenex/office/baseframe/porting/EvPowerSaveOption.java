/*
 * Sends a broadcast intent with an "enable" extra: true on resume and false on pause. Both methods
 * act only when the OS release string starts with "4" and the maximum_power_saving system setting
 * reads 0 (also 0 when absent), and they log any exception instead of throwing it.
 */
package com.privenex.office.baseframe.porting;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.privenex.common.util.CMLog;

public class EvPowerSaveOption
{
	static final String TAG = "EvPowerSaveOption";
	static final String KEY_MAXIMUM_POWER_SAVING_MODE = "maximum_power_saving";
	
	public EvPowerSaveOption()
	{
		
	}
	
	public void setPowerSaveOnResume(Context cTx)
	{
		String strOSVersion = android.os.Build.VERSION.RELEASE;
		// A release such as "4.4.2" passes, while "10" or "5.0" returns at once.
		if ( ! strOSVersion.startsWith("4"))
			return;

		try
		{
			int nCurrentSetting = Settings.System.getInt(citrix.android.content.Context.getContentResolver(cTx), 
														 KEY_MAXIMUM_POWER_SAVING_MODE , 0);
			if ( nCurrentSetting == 0 )
			{
				try
				{
					CMLog.i("PolarisOffice", "setPowerSaveFPS (true)");
					Intent intent = new Intent("com.sec.android.intent.action.SURFSETPROP");
					intent.putExtra("enable", true);
					citrix.android.content.Context.sendBroadcast(cTx, intent);
	        	}
				catch(Exception e)
	        	{
					CMLog.i("PolarisOffice", "setPowerSaveFPS (true) exception");
				}
			}
			
			// Logs the setting read again after the broadcast, under an empty tag.
			CMLog.d("", "" + Settings.System.getInt(citrix.android.content.Context.getContentResolver(cTx), 
														 KEY_MAXIMUM_POWER_SAVING_MODE , 0));
		}
		catch (Exception e)
		{
			CMLog.d(TAG, e.getMessage());
		}
	}
	
	public void setPowerRestoreOnPause(Context cTx)
	{
		String strOSVersion = android.os.Build.VERSION.RELEASE;
		if ( ! strOSVersion.startsWith("4"))
			return;
		
		try
		{
			// Uses the same check as resume, so pause sends its broadcast only in the cases where
			// resume would have sent one.
			if ( Settings.System.getInt(citrix.android.content.Context.getContentResolver(cTx), 
									    KEY_MAXIMUM_POWER_SAVING_MODE, 0) == 0 )
			{
				try
				{
					CMLog.i("PolarisOffice", "setPowerSaveFPS (false)");
					Intent intent = new Intent("com.sec.android.intent.action.SURFSETPROP");
					intent.putExtra("enable", false);
					citrix.android.content.Context.sendBroadcast(cTx, intent);
	        	}
				catch(Exception e)
	        	{
					CMLog.i("PolarisOffice", "setPowerSaveFPS (false) exception");
				}
			}			
		}
		catch (Exception e)
		{
			CMLog.d(TAG, e.getMessage());
		}
	}
}
