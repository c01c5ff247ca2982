package com.privenex.filemanager.porting;

import android.content.Context;

/**
 * Vendor DRM hook. Devices with a DRM agent answer here whether a file is protected content, what
 * kind of content it is (1 image, 2 audio, 3 video) and whether its rights are still valid. This
 * build carries no DRM agent: no extension is a DRM one and no file is protected, so the file
 * screens treat every file as plain content.
 */
public class DRM {

	private static DRM m_oInstance = null;

	private DRM() {
	}

	public static synchronized DRM getInstance() {
		if (m_oInstance == null)
			m_oInstance = new DRM();
		return m_oInstance;
	}

	/**
	 * True for an extension that DRM content uses; callers only ask isDRM for those.
	 */
	public static boolean isDRMExt(String ext) {
		return false;
	}

	/**
	 * 0 for a plain file, above 0 for protected content.
	 */
	public int isDRM(String path, Context context) {
		return 0;
	}

	/**
	 * Content kind of a protected file: 1 image, 2 audio, 3 video, 0 unknown.
	 */
	public int getContentType(String path) {
		return 0;
	}

	/**
	 * 1 while the rights of content of this kind are valid, 0 once they have expired.
	 */
	public int getDrmContentJudge(int contentType) {
		return 1;
	}

	/**
	 * Intent category that a viewer of protected content of this kind needs; null for none.
	 */
	public String getContentCategory(int contentType) {
		return null;
	}

	/**
	 * Whether a protected file's list row shows the lock icon.
	 */
	public boolean isIconVisible(String path) {
		return false;
	}

	/**
	 * Whether protected content may be forwarded (sent to another app).
	 */
	public boolean isActionSupported() {
		return true;
	}
}
