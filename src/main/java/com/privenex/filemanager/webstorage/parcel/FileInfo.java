package com.privenex.filemanager.webstorage.parcel;

/**
 * A file or folder in web storage as the plug-in reports it. exportFormat is the extension a
 * converted document (one with no file of its own) is fetched as, and contentSrc where its
 * content comes from.
 */
public class FileInfo {
	public String id = null;
	public String name = null;
	public String parentPath = null;
	public boolean isFolder = false;
	public long size = 0;
	public long updateTime = 0;
	public String contentSrc = null;
	public String exportFormat = null;
}
