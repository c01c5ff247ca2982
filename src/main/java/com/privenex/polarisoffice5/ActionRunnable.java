/*
 * Dispatches the activity's m_nAction code to one web-storage or list step. Codes other than 11,
 * 12, 15 and 99 do nothing.
 */
package com.privenex.polarisoffice5;

class ActionRunnable implements Runnable {
	final OfficeFileBaseActivity activity;

	ActionRunnable(OfficeFileBaseActivity activity) {
		this.activity = activity;
	}
	
	public void run() {
		switch (activity.m_nAction) {
			case 11:
				activity.uploadWebStorage();
				break;
			case 12:
			{
				activity.m_nDownloadMode = 0;
				activity.downloadWebStorage();
			}
			break;
			case 15:
			{
				activity.renameWebFile();
			}
			break;
			case 99:
			{
				activity.onCloseThread();
				
				// List type 4 refreshes through typesListUpdate; every other type goes through
				// onUpdateList.
				if(activity.m_nListType == 4) {
					activity.typesListUpdate();
				} else {
					activity.onUpdateList();
				}	
			}
			break;		
		}		
	}				
}
