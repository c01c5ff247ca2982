/*
 * Runs the rewrite-mode fetch in one call and parses its text. getSBPrefix splits the text on LF
 * or CRLF and returns what follows "SB:" on the first line that starts with it, so "X\r\nSB:abc"
 * gives "abc". Null, empty text or no such line gives null.
 */
package com.pelvaro.MAM.Android.AuthSSO.rewritemode;

import android.content.Context;
import android.text.TextUtils;

public class AGRewriteModeUtil {

	private static final String NEWLINE = "\\r?\\n";
	private static final String SB = "SB:";

	public static String getAGRewriteMode(String translatedUrl,String useragent,Context mContext) {
		AGRewriteMode rewriteMode = new AGRewriteMode(translatedUrl, useragent, mContext);
		return rewriteMode.getRewriteMode();
	}

	public static String getSBPrefix(String data) {
		String sbPrefix = null;
		if (!TextUtils.isEmpty(data)) {
			String[] result = data.split(NEWLINE);
			if (result != null && result.length > 0) {
				for (String str : result) {
					if (str.startsWith(SB)) {
						sbPrefix = str.substring(SB.length());
						break;
					}
				}
			}
		}
		return sbPrefix;
	}
	
}
