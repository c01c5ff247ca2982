package com.privenex.filemanager.webstorage.objects;

/**
 * Contents of a web folder as the plug-in counted them: folders, files and total bytes. entryNo
 * is the number of the request the answer belongs to.
 */
public class WebFileProperty {
	public int folderCount = 0;
	public int fileCount = 0;
	public long size = 0;
	public int entryNo = 0;
}
