package com.pelvaro.mdx.lib;

import java.io.File;

/**
 * File helpers of the management layer.
 */
public class Files {

	/**
	 * Sets the file's permission bits as far as java.io.File can express them: owner bits
	 * (0700) and "others/group" bits (0077) folded into the everyone flags.
	 */
	public static boolean setPermissions(File file, int mode) {
		if (file == null || !file.exists()) return false;
		boolean othersRead = (mode & 0044) != 0;
		boolean othersWrite = (mode & 0022) != 0;
		boolean othersExec = (mode & 0011) != 0;
		boolean ok = true;
		ok &= file.setReadable(false, false) && file.setReadable((mode & 0400) != 0, !othersRead) && (!othersRead || file.setReadable(true, false));
		ok &= file.setWritable(false, false) && file.setWritable((mode & 0200) != 0, !othersWrite) && (!othersWrite || file.setWritable(true, false));
		ok &= file.setExecutable(false, false) && file.setExecutable((mode & 0100) != 0, !othersExec) && (!othersExec || file.setExecutable(true, false));
		return ok;
	}

	/** Deletes a file or a folder with all it holds. */
	public static boolean deleteRecursive(File file) {
		if (file == null) return false;
		if (file.isDirectory()) {
			File[] children = file.listFiles();
			if (children != null) {
				for (File child : children) {
					deleteRecursive(child);
				}
			}
		}
		return file.delete();
	}
}
