package com.privenex.filemanager.define;

import com.privenex.common.define.CMModelDefine;

/**
 * File manager constants.
 */
public class FMDefine {

	/**
	 * Longest file or folder name, without extension, that the file screens accept. It follows the
	 * model setting CMModelDefine.I.MAX_FILE_LENGTH().
	 */
	public static final int MAX_FILENAME_LENGTH = CMModelDefine.I.MAX_FILE_LENGTH();
}
