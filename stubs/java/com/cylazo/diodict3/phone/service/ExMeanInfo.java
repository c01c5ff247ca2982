/*
 * Stand-in for the dictionary app's meaning request (sent with IDioDictService.reqMeaning):
 * the entry, whether a summary is wanted, which content and meaning kinds to show (display mode
 * bits), and the result type (0 tagged text, 1 HTML).
 */
package com.cylazo.diodict3.phone.service;

import com.cylazo.diodict.core.engine.EntryId;

public final class ExMeanInfo {
	private int		mDicType;
	private String	mWord;
	private EntryId	mEntryId;
	private boolean	mSummary;
	private int		mContainContent;
	private int		mDisplayMode;
	private int		mResultType;

	public ExMeanInfo(int dicType, String word, EntryId entryId) {
		setMeanInfo(dicType, word, entryId);
	}

	public void setMeanInfo(int dicType, String word, EntryId entryId) {
		mDicType = dicType;
		mWord = word;
		mEntryId = entryId;
	}

	public void setSummary(boolean summary) {
		mSummary = summary;
	}

	public void setContainContent(int containContent) {
		mContainContent = containContent;
	}

	public void setDisplayMode(int displayMode) {
		mDisplayMode = displayMode;
	}

	public void setResultType(int resultType) {
		mResultType = resultType;
	}

	public void recycle() {
		mWord = null;
		mEntryId = null;
	}
}
