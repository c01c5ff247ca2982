/*
 * Describes a cloud storage account, or an entry under one, as a file list item that also carries
 * two auth tokens, a nickname, a cloud name and a sync path. It resolves its service's display
 * name from the shared web storage configuration list.
 */
package com.privenex.filemanager.webstorage.objects;

import com.privenex.filemanager.file.FileListItem;
import com.privenex.filemanager.webstorage.WebStorageAPI;

public class WebAccountListItem extends FileListItem implements Cloneable {

	private static final long serialVersionUID = -9102543479722770941L;

	public String authToken1 = "";
	public String authToken2 = "";
	public String nickName = "";
	public String cloudName = "";
	
	public boolean isAccount = true;
	
	public String syncPath = "";
	
	@Override
	public WebAccountListItem clone() {
		WebAccountListItem item = new WebAccountListItem();
		item.type = this.type;
		item.isFolder = this.isFolder;
		item.path = this.path;
		item.name = this.name;
		item.nickName = this.nickName;
		item.cloudName = this.cloudName;
		item.ext = this.ext;
		item.updateTime = this.updateTime;
		item.size = this.size;
		item.serviceType = this.serviceType;
		item.isSelect = this.isSelect;
		item.isSDCard = this.isSDCard;
		item.isSyncFolder = this.isSyncFolder;
		item.recentPkey = this.recentPkey;
		item.accessTime = this.accessTime;
		
		item.authToken1 = this.authToken1;
		item.authToken2 = this.authToken2;
		
		item.isAccount =this.isAccount;
		
		item.syncPath = this.syncPath;
		
		return item;
	}
	
	public String getServiceName() {
		// Returns null when the configuration list is not loaded or has no entry at serviceType.
		if (WebStorageAPI.WSConfigDataList != null && WebStorageAPI.WSConfigDataList.size() > serviceType) {
			return WebStorageAPI.WSConfigDataList.get(serviceType).WSName;
		}
		
		return null;
	}
}
