package com.privenex.common.util.text;

import android.icu.text.CharsetMatch;

/**
 * Guesses the charset of a text file's bytes: hands on to the platform's ICU detector, adding
 * the UI language as a hint between matches of about the same confidence.
 */
public class CharsetDetector {

	/** Matches this close to the best one count as equally likely. */
	private static final int HINT_MARGIN = 10;

	private final android.icu.text.CharsetDetector mDetector = new android.icu.text.CharsetDetector();
	private String mDefaultLanguage = null;

	public CharsetDetector setText(byte[] in) {
		mDetector.setText(in);
		return this;
	}

	/** An ISO language code ("ko", "ja", ...) preferred among equally likely matches. */
	public void setDefaultLanguage(String language) {
		mDefaultLanguage = language;
	}

	/** The most likely charset of the text; null when nothing matches. */
	public CharsetMatch detect() {
		CharsetMatch[] matches = mDetector.detectAll();
		if (matches == null || matches.length == 0)
			return null;
		if (mDefaultLanguage != null) {
			for (CharsetMatch match : matches) {
				if (match.getConfidence() < matches[0].getConfidence() - HINT_MARGIN)
					break;
				if (mDefaultLanguage.equals(match.getLanguage()))
					return match;
			}
		}
		return matches[0];
	}

	public static String[] getAllDetectableCharsets() {
		return android.icu.text.CharsetDetector.getAllDetectableCharsets();
	}
}
