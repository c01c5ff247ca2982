/*
 * Stand-in for the dictionary library's converter of tagged meaning text (reqMeaning with result
 * type 0) into display spans. The stand-in reads the text as its keyword field on the first line
 * and its meaning field on the lines after; the keyword is shown bold.
 */
package com.cylazo.diodict.mean;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

public class TagConverter {
	private SpannableStringBuilder mKeyField = new SpannableStringBuilder();
	private SpannableStringBuilder mMeanField = new SpannableStringBuilder();
	private int mDisplayMode = 15;

	public TagConverter(Context context, int flags, Object listener) {
	}

	public boolean loadMeaning(String taggedText, int dicType) {
		mKeyField.clear();
		mMeanField.clear();
		if (taggedText == null || taggedText.length() == 0)
			return false;

		int lineEnd = taggedText.indexOf('\n');
		String key = (lineEnd < 0) ? taggedText : taggedText.substring(0, lineEnd);
		mKeyField.append(key);
		mKeyField.setSpan(new StyleSpan(Typeface.BOLD), 0, key.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		if (lineEnd >= 0)
			mMeanField.append(taggedText.substring(lineEnd + 1));
		return true;
	}

	/**
	 * Display mode bits: 1 meanings, 2 idioms, 4 examples. The stand-in's text has no kinds, so
	 * the meaning field is shown whole whenever any bit is set.
	 */
	public void updateDispalyMode(int displayMode) {
		mDisplayMode = displayMode;
		if ((mDisplayMode & 15) == 0)
			mMeanField.clear();
	}

	public CharSequence getKeyFieldSpan() {
		return mKeyField;
	}

	public CharSequence getMeanFieldSpan() {
		return mMeanField;
	}
}
