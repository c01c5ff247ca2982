/*
 * Runs on the thread that created it, the activity's UI thread, and turns message codes from
 * SettingActivity into calls back into that activity: setting toggles, list refreshes, the delayed
 * start of the update check and closing the sync spinner.
 */
package com.privenex.polarisoffice5.setting;

import android.os.Handler;
import android.os.Message;

import com.privenex.filemanager.webstorage.WebStorageAPI;

class SettingEventHandler extends Handler {
    final SettingActivity activity;

    SettingEventHandler(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage( Message msg )
    {
        super.handleMessage( msg );
        
        switch (msg.what)
        {        
    	    case SettingActivity.SETTING_CREATE_BACKUP:
    		    activity.setCreateBackup();
    		    break;
    	    case SettingActivity.SETTING_DISPLAY_FILE:
    		    activity.setDisplayExt();
    		    break;
    	    case SettingActivity.SETTING_AUTO_FIT:
    		    activity.setAutoFit();
    		    break;
    	    case SettingActivity.SETTING_AUTO_RECOVERY:
    		    activity.setAutoRecovery();
    		    break;
    	    case SettingActivity.SETTING_USE_NETWORK:
    		    activity.setUseNetwork();
    		    break;
    	    // Code 0 is sent after a default format choice and only refreshes the list.
    	    case 0:
    		    activity.m_oSettingAdapter.notifyDataSetChanged();
    		    break;
    	    case SettingActivity.SETTING_SYNC_USE:
    		    activity.setSyncUse();
    		    activity.m_oSettingAdapter.notifyDataSetChanged();
    		    break;
    	    case SettingActivity.SETTING_SYNC_MODE:
    		    // syncNetwork 0 gives mode 1, any other value gives mode 0.
    		    int nMode = 0;
    		    if(WebStorageAPI.WSSyncData.syncNetwork == 0)
    			    nMode = 1;
    					    
    		    activity.setSyncMode(nMode);
    		    break;
    	    case SettingActivity.UPDATE_START:
    		    activity.onUpdateApk(activity.m_strVersionCode);
    		    break;
    	    case SettingActivity.SETTING_SHEET_KEYPAD:
    	    {
    	    	activity.setUseSheetKeypad();
    	    	break;
    	    }
    	    // Posted from setSyncSetting's worker thread; dismissing and refreshing happen here
    	    // because they must run on the UI thread.
    	    case SettingActivity.SYNC_SETTING_COMPLETE:
    	    	if(activity.mSyncProgress != null && activity.mSyncProgress.isShowing())
    	    		activity.mSyncProgress.dismiss();
    	    	activity.m_oSettingAdapter.notifyDataSetChanged();
    	    	break;
    	}
    }
}
