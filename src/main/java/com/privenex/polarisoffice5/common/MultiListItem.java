package com.privenex.polarisoffice5.common;

/**
 * One row of a MultiAdapter list. mType picks the row layout (0 to 8); the other fields are what
 * that layout shows: texts, icon, colour swatch, enabled state and the right check button.
 * mItemId is the action the row stands for (for type 6 rows, the drawable shown).
 */
public class MultiListItem {
	public int mType;
	public String mText1;
	public String mText2;
	public int mIconNormalRes;
	public int mItemId = -1;
	public int mColor;
	public boolean mEnable = true;
	public int mRightBtnState = 0;

	/**
	 * A row with two texts, an icon and a text colour. The pressed icon is not kept: the icon
	 * resources the rows use are selectors that carry their own pressed state.
	 */
	public MultiListItem(int type, String text1, String text2, int iconNormalRes, int iconPressedRes, int itemId, int color) {
		mType = type;
		mText1 = text1;
		mText2 = text2;
		mIconNormalRes = iconNormalRes;
		mItemId = itemId;
		mColor = color;
	}

	public MultiListItem(int type, int iconNormalRes, String text1, int itemId, boolean enable) {
		mType = type;
		mIconNormalRes = iconNormalRes;
		mText1 = text1;
		mItemId = itemId;
		mEnable = enable;
	}

	public MultiListItem(int type, int iconNormalRes, String text1, int itemId) {
		this(type, iconNormalRes, text1, itemId, true);
	}

	public MultiListItem(int type, String text1, int itemId) {
		mType = type;
		mText1 = text1;
		mItemId = itemId;
	}

	/**
	 * A row whose right button (iconNormalRes) shows only while enable is true.
	 */
	public MultiListItem(int type, String text1, int iconNormalRes, int color, boolean enable) {
		mType = type;
		mText1 = text1;
		mIconNormalRes = iconNormalRes;
		mColor = color;
		mEnable = enable;
	}

	public String getText1() {
		return mText1;
	}

	public int getItemId() {
		return mItemId;
	}

	public int getRightBtnState() {
		return mRightBtnState;
	}

	/** 1 checks the row's right button, 0 clears it. */
	public void setRightBtnState(int state) {
		mRightBtnState = state;
	}
}
