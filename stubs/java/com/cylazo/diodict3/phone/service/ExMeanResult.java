/*
 * Stand-in for the dictionary app's meaning result (returned by IDioDictService.reqMeaning):
 * keyword and meaning text.
 */
package com.cylazo.diodict3.phone.service;

public final class ExMeanResult {
	private CharSequence	mKeyword;
	private CharSequence	mMeaning;

	public CharSequence getKeyword() {
		return mKeyword;
	}

	public void setKeyword(CharSequence keyword) {
		mKeyword = keyword;
	}

	public CharSequence getMeaning() {
		return mMeaning;
	}

	public void setMeaning(CharSequence meaning) {
		mMeaning = meaning;
	}

	public void recycle() {
		mKeyword = null;
		mMeaning = null;
	}
}
