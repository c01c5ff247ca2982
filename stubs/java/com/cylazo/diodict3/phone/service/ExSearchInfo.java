/*
 * Stand-in for the dictionary app's search request (sent with IDioDictService calls): dictionary
 * type, word, entry suid and search type.
 */
package com.cylazo.diodict3.phone.service;

public final class ExSearchInfo {
	private int		mDicType;
	private String	mWord;
	private int		mSuid;
	private int		mSearchType;

	public ExSearchInfo(int dicType, String word, int suid) {
		setSearchInfo(dicType, word, suid);
	}

	public void setSearchInfo(int dicType, String word, int suid) {
		mDicType = dicType;
		mWord = word;
		mSuid = suid;
	}

	public int getSearchType() {
		return mSearchType;
	}

	public void setSearchType(int searchType) {
		mSearchType = searchType;
	}

	public void recycle() {
		mWord = null;
	}
}
