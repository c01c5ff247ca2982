package com.privenex.filemanager.webstorage.objects;

/**
 * Settings of the sync account: its id and tokens, the local sync folder, the network rule
 * (0 Wi-Fi only, 1 any), the sync period, the size limit in MB and the last sync status reported
 * by the plug-in.
 */
public class WebSyncSettingItem implements Cloneable {
	public String syncID = null;
	public String syncToken1 = null;
	public String syncToken2 = null;
	public String syncPath = null;
	public int syncNetwork = 0;
	public int syncPeriod = 0;
	public int syncMaxSize = 0;
	public int syncStatus = 0;

	public WebSyncSettingItem() {
	}

	public WebSyncSettingItem(String id, String token1, String token2, String path) {
		syncID = id;
		syncToken1 = token1;
		syncToken2 = token2;
		syncPath = path;
	}

	public void setTokens(String token1, String token2) {
		syncToken1 = token1;
		syncToken2 = token2;
	}

	@Override
	public WebSyncSettingItem clone() {
		try {
			return (WebSyncSettingItem) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}
}
