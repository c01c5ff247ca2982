package com.privenex.common.define;

import android.net.Uri;
import android.os.Environment;

/**
 * Common definitions: the folders the office keeps its work files in, and what Utils.getMimeInfo
 * learns about a file.
 */
public class CMDefine {

	/**
	 * Folders on the external storage. OFFICE_ROOT_PATH (ends with "/") holds the app's work
	 * files; the others are one level below it and end without "/", since callers append
	 * "/" + name. FileUtils.makeDirectory creates one level at a time, so the root is made first.
	 */
	public static class OfficeDefaultPath {
		public static final String SDROOT_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();
		public static final String OFFICE_ROOT_PATH = SDROOT_PATH + "/.office/";
		public static final String TEMP_PATH = OFFICE_ROOT_PATH + "temp";
		public static final String TEMP_SAVE_PATH = OFFICE_ROOT_PATH + "tempsave";
		public static final String BOOKMARK_PATH = OFFICE_ROOT_PATH + "bookmark";
		public static final String PRINT_PATH = OFFICE_ROOT_PATH + "print";
		public static final String SEND_EMAIL_PATH = OFFICE_ROOT_PATH + "sendmail";
	}

	/**
	 * mediaType: 0 not in the media store, 1 image, 2 audio, 3 video, 4 other file. For 1 to 4,
	 * id is the row, mediaUri its table and contentUri the row's URI; fileUri is the file itself.
	 */
	public static class MimeInfo {
		public long id;
		public int mediaType;
		public Uri mediaUri;
		public String mimeType;
		public Uri contentUri;
		public Uri fileUri;
	}
}
