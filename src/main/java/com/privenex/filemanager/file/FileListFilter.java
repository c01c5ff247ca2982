/*
 * Lists a directory by file name, accepting entries by a numeric filter type: 0 keeps non-folders,
 * 1 keeps folders, 2 keeps image extensions, and 3 and 4 keep extensions that FileUtils reports as
 * supported or broadcast-supported. Hidden names, which start with '.', are always rejected.
 * Folder checks use the path given to setPath, so setPath must be called before listing.
 */
package com.privenex.filemanager.file;

import android.content.Context;

import com.privenex.common.util.FileUtils;
import com.privenex.filemanager.manager.IconManager;

import java.io.File;
import java.io.FilenameFilter;

public class FileListFilter implements FilenameFilter {

	/* current directory */
	private String m_strPath;

	private Context m_oContext;
	/* filter type */
	private int m_nFilterType;

	public FileListFilter(Context context, int type) {
		// Until setPath is called the built path is "/" plus the name, so types 0 and 1 would test
		// entries at the root.
		m_strPath = "";
		m_oContext = context;
		
		m_nFilterType = type;
	}

	@Override
	public boolean accept(File dir, String filename) {
		File file;
		String ext;
		boolean result = false;

		if (filename.charAt(0) == '.')
			return result;

		String path = m_strPath + "/" + filename;
		file = new File(path);

		int nIndex = filename.lastIndexOf(".");
		ext = null;

		switch (m_nFilterType) {
		case 0:
			/* files only */
			result = !file.isDirectory();
			break;

		case 1:
			/* folders only */
			result = file.isDirectory();
			break;

		case 2:
			// An extension exists only after a dot that is not the last character: "a.png" gives
			// "png", while "a." and "noext" leave ext null.
			if (nIndex != -1 && filename.length() != nIndex + 1) {
				ext = filename.substring(nIndex + 1);
			}

			result = IconManager.getInstance(m_oContext).isImageExt(ext);
			break;

		case 3:
			if (nIndex != -1 && filename.length() != nIndex + 1) {
				ext = filename.substring(nIndex + 1);
			}

			// A file with no extension stays rejected for types 3 and 4.
			if (ext != null) {
				/* check supported extension */
				result = FileUtils.isSupported(ext);
			}
			break;
		case 4:
			if (nIndex != -1 && filename.length() != nIndex + 1) {
				ext = filename.substring(nIndex + 1);
			}

			if (ext != null) {
				/* check broadcast supported extension */
				result = FileUtils.isSupportedBroadcast(ext);
			}
			break;
		default:
			break;
		}

		return result;
	}

	public void setPath(String path) {
		m_strPath = path;
	}
}
