package com.privenex.common.control.list;

import android.graphics.drawable.Drawable;

/**
 * One row of a BaseListAdapter list: icon, text, an optional radio button and the widths of the
 * row's edit box and text (0 leaves them as laid out).
 */
public class BaseListItem {

	private Drawable mListIcon;
	private String mListText;
	private boolean mIsRadioBtn;
	private boolean mRadioBtnChecked;
	private int mEditBoxWidth;
	private int mTextViewWidth;

	public BaseListItem(Drawable icon, String text, boolean isRadioBtn, boolean radioBtnChecked, int editBoxWidth, int textViewWidth) {
		mListIcon = icon;
		mListText = text;
		mIsRadioBtn = isRadioBtn;
		mRadioBtnChecked = radioBtnChecked;
		mEditBoxWidth = editBoxWidth;
		mTextViewWidth = textViewWidth;
	}

	public Drawable getListIcon() {
		return mListIcon;
	}

	public String getListText() {
		return mListText;
	}

	public boolean isIsRadioBtn() {
		return mIsRadioBtn;
	}

	public boolean IsRadoBtnChecked() {
		return mRadioBtnChecked;
	}

	public void setRadoBtnChecked(boolean checked) {
		mRadioBtnChecked = checked;
	}

	public int getEditBoxWidth() {
		return mEditBoxWidth;
	}

	public int getTextViewWidth() {
		return mTextViewWidth;
	}
}
