package com.privenex.filemanager.media;

import android.net.Uri;

/**
 * One pending media-store update, queued through FileBaseActivity.onAddMedia and run by
 * MediaScanner. dbAction is 1 to scan targetPath, 2 to delete the row contentId under mediaUri,
 * 3 to delete it and scan targetPath. sourcePath is the file's former path, used to find its
 * existing row; mediaType (1 image, 2 audio, 3 video, 4 document), mediaUri, mimeType and
 * contentId are filled in from the media store before the update runs.
 */
public class MediaItem {
	public String sourcePath = null;
	public String targetPath = null;
	public int dbAction = 0;
	public int mediaType = 0;
	public Uri mediaUri = null;
	public String mimeType = null;
	public long contentId = 0;

	public MediaItem(String sourcePath) {
		this.sourcePath = sourcePath;
	}

	public void setTargetPath(String targetPath) {
		this.targetPath = targetPath;
	}
}
