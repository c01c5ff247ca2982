/*
 * Holds one file-list entry (local, SD card or web storage) as public fields, and builds names and
 * paths from them. Names are split into name and ext by setName, or take a separate webExt from
 * setWebName. The path getters join path with those parts. Bitmaps are transient, so they are lost
 * when the item is serialized.
 */
package com.privenex.filemanager.file;

import android.graphics.Bitmap;
import android.os.Environment;

import com.privenex.common.util.FileUtils;

import java.io.Serializable;

public class FileListItem  implements Serializable {
	
	private static final long serialVersionUID = -4601406543156323623L;
	
	public int type = 1;
	
	// WebStorage type
	public int serviceType = -1;
	
	public boolean isFolder = true;
	public boolean isSelect = false;
	public boolean isSDCard = false;

	public boolean isStorageTitle = false;
	public int storageTitleType = -1;
	public boolean isSyncFolder = false;
	public int syncFolderIconId = 0;

	public String path = "";
	public String name = "";
	public String ext = "";
	
	public long updateTime = 0;
	public long size = 0;
	public long accessTime = 0;
	
	public int recentPkey = 0;
	
	public boolean isFavorite = false;
	public boolean isFormTypeImpossibility = false;	
	
	public transient Bitmap icon = null;
	public transient Bitmap thumbnail = null;
	
	public String fileId = "";
	public String parentFileId = "";
	
	public String contentSrc = "";
	
	public String webExt = "";
	
	public String accountId = "";
	
	/**
	 * Copies the fields by assignment, so the copy shares the same String and Bitmap objects.
	 */
	public FileListItem cloneItem() {
		FileListItem copyItem = new FileListItem();
		
		copyItem.type = type;
		copyItem.serviceType = serviceType;
		copyItem.isFolder = isFolder;
		copyItem.isSelect = isSelect;
		copyItem.isSDCard = isSDCard;
		
		copyItem.isStorageTitle = isStorageTitle;
		copyItem.isSyncFolder = isSyncFolder;
		copyItem.syncFolderIconId = syncFolderIconId;

		copyItem.path = path;
		copyItem.name = name;
		copyItem.ext = ext;
		
		copyItem.updateTime = updateTime;
		copyItem.size = size;
		copyItem.accessTime = accessTime;
		
		copyItem.recentPkey = recentPkey;
		
		copyItem.isFavorite = isFavorite;
		
		copyItem.icon = icon;
		copyItem.thumbnail = thumbnail;

		copyItem.fileId = fileId;
		copyItem.parentFileId = parentFileId;
		copyItem.contentSrc = contentSrc;
		
		copyItem.webExt = webExt;
		copyItem.accountId = accountId;
		
		copyItem.isFormTypeImpossibility = isFormTypeImpossibility;
		
		return copyItem;
	}
	
	public boolean equal(FileListItem item) {
		// If this item's fileId is null, the fileId check is skipped and type, serviceType and
		// path decide the result.
		return (type == item.type && serviceType == item.serviceType && getAbsolutePath().equals(item.getAbsolutePath()) && ( ( fileId == null ) || ( fileId.equals(item.fileId) ) ));
	}
	
	public boolean equal(int type, String path) {
		// The path is compared ignoring case.
		return (this.type == type && getAbsolutePath().compareToIgnoreCase(path) == 0);
	}
	
	public void setName(String fullName) {
		int index = fullName.lastIndexOf('.');
		// Splits only when the dot is not first, is within the last five characters and is not
		// last: "report.docx" gives "report" and "docx", while "archive.backup" (dot at 7, 7 >
		// 14-6 fails) keeps the whole string as name.
		if (index > 0 && index > fullName.length() - 6 && index != fullName.length() - 1) {
			name = fullName.substring(0, index);
			ext = fullName.substring(index + 1);
		} else {
			name = fullName;
		}
	}
	
	public void setWebName(String fullName, String ext) {
		// With a web extension, the full string stays as name and ext is cleared, so
		// getFullFileName appends webExt.
		if(ext != null && ext.length() != 0) {
			name = fullName;
			this.ext = "";
			webExt = ext;
		} else {
			setName(fullName);
		}
	}

	public String getAbsolutePath() {
		if(isSDCard) {
			String SDPath = Environment.getExternalStorageDirectory().toString();
			// An SD item at the SD root, or whose path is not under it, returns only the cleaned
			// folder path, without the file name.
			if (path.equals(SDPath) || !path.startsWith(SDPath+"/"))
				return getPath();
		}
		String absolutePath = "";
		String parentPath = "";
		
		// Root "/" becomes empty so that joining does not give "//name".
		if(path.equals("/")) {
			parentPath = "";
		} else {
			parentPath = path;
		}
	
		String fileName = getFullFileName();
		if(fileName == null || fileName.length() == 0) {
			absolutePath = parentPath;
		} else {
			absolutePath = parentPath + "/" + fileName;
		}
		
		// An empty result, from a root path with no name, maps back to "/".
		if(absolutePath.equals("")) {
			absolutePath = "/";
		}
		return absolutePath;
	}
	
	public String getFullFileName() {
		String fullName = "";
		// webExt wins over ext here; getRealFileName below prefers ext.
		if( webExt != null && webExt.length() != 0 )
		{
			fullName = name + "." + webExt;
		}
		else
		{
			if( ext != null && ext.length() != 0 )
				fullName = name + "." + ext;
			else
				fullName = name;
		}
		
		return fullName;
	}
	// ext가 없는 경우 .을 붙이지 않는다.
	public String getRealFileName() {
		String realFileName = "";
		if( ext != null && ext.length() != 0 )
			realFileName = name + "." + ext;
		else if( webExt != null && webExt.length() != 0 )
			realFileName = name + "." + webExt;
		else
			realFileName= name;
		
		return realFileName;
	}
	// getAbsolutePath 대처하는 역할
	public String getRealPath() {
		String absolutePath = "";
		String parentPath = "";
		
		if(path.equals("/")) {
			parentPath = "";
		} else {
			parentPath = path;
		}
	
		absolutePath = parentPath + "/" + getRealFileName();
		
		return absolutePath;
	}
	
	public String getPath() {
		// Doubled slashes are collapsed, and the root becomes "", as getAbsolutePath relies on for
		// SD items.
		String resultPath = path.replace("//", "/");
		if (resultPath.equals("/"))
			return "";
	    return resultPath;
	}
	
	public boolean isSupported() {
		// Folders and items with neither extension are never supported.
		if(isFolder) { return false; }
		String ext;
		if( webExt != null && webExt.length() != 0 )
			ext = webExt;
		else if( this.ext == null || this.ext.length() == 0 )
			return false;
		else
			ext = this.ext;
		
		return FileUtils.isSupported(ext);
	}
}
