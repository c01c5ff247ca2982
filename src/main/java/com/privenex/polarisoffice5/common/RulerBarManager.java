package com.privenex.polarisoffice5.common;

import com.privenex.office.baseframe.EvBaseEditorActivity;
import com.privenex.office.evengine.EV;

/**
 * The model behind RulerBarMainView: reads the page and paragraph geometry from the engine
 * (positions in twips from the page's left edge, as RulerView does), gives the handles' pixel
 * positions and drag limits, and sends a dragged handle's new position back as paragraph
 * indents. Pressed type 1 is the first-line indent, 2 the left margin, 3 the right margin, 0 none.
 */
public class RulerBarManager {

	private final EvBaseEditorActivity mActivity;
	private final RulerBarMainView mMainView;
	private int mPressedType = 0;

	public int nTopMinX, nTopMaxX;
	public int nBottom1MinX, nBottom1MaxX;
	public int nBottom2MinX, nBottom2MaxX;

	public int twipDisplayIndentPos;
	public int twipDisplayLMPos;
	public int twipDisplayRMPos;

	private int mPageLeftLogical = 0;
	private int mPageRightLogical = 0;
	private int mTextLeftPos = 0;
	private int mTextRightPos = 0;
	private float mTwipPerPixel = 1;

	public RulerBarManager(EvBaseEditorActivity activity, RulerBarMainView mainView) {
		mActivity = activity;
		mMainView = mainView;
	}

	/**
	 * Rereads page and paragraph from the engine and moves the handles there.
	 */
	public void updateFromEngine() {
		EV.RULERBAR_PAGE_INFO pgInfo = mActivity.mEvInterface.EV().getRulerbarPgInfo();
		mActivity.mEvInterface.IGetRulerbarPgInfo(pgInfo);
		if (pgInfo.nReturn == 0 || pgInfo.nPageRightLogical == pgInfo.nPageLeftLogical)
			return;

		mPageLeftLogical = pgInfo.nPageLeftLogical;
		mPageRightLogical = pgInfo.nPageRightLogical;
		mTextLeftPos = pgInfo.nTextLeftPos;
		mTextRightPos = pgInfo.nTextRightPos;
		mTwipPerPixel = (float)pgInfo.nPageRightPos / (float)(pgInfo.nPageRightLogical - pgInfo.nPageLeftLogical);

		// Paragraph values are in points; * 20 gives twips. A hanging (negative) indent keeps the
		// first line at the margin and moves the body right.
		EV.SET_PARAATT_INFO parainfo = mActivity.mEvInterface.IGetParaAttInfo_Editor();
		int left = parainfo.nLeftMarginValue * 20;
		int right = parainfo.nRightMarginValue * 20;
		int indent = parainfo.FirstLineValue * 20;
		twipDisplayIndentPos = mTextLeftPos + left + (indent > 0 ? indent : 0);
		twipDisplayLMPos = mTextLeftPos + left - (indent > 0 ? 0 : indent);
		twipDisplayRMPos = mTextRightPos - right;

		// The indent and left margin move between the page's left edge and the right margin; the
		// right margin between the farther of them and the page's right edge.
		int rightPixel = getPIXEL(twipDisplayRMPos);
		nTopMinX = mPageLeftLogical;
		nTopMaxX = rightPixel;
		nBottom1MinX = mPageLeftLogical;
		nBottom1MaxX = rightPixel;
		nBottom2MinX = Math.max(getPIXEL(twipDisplayIndentPos), getPIXEL(twipDisplayLMPos));
		nBottom2MaxX = mPageRightLogical;

		mMainView.initIndicators();
		mMainView.invalidate();
	}

	public int getMainHeight() {
		return mMainView.getHeight();
	}

	/** The view x of a position in twips from the page's left edge. */
	public int getPIXEL(int twip) {
		return (int)(mPageLeftLogical + twip / mTwipPerPixel + 0.5);
	}

	private int getTWIP(int pixel) {
		return (int)((pixel - mPageLeftLogical) * mTwipPerPixel + 0.5);
	}

	public int getPressedType() {
		return mPressedType;
	}

	public void setPressedType(int type) {
		mPressedType = type;
	}

	/**
	 * Sends the pressed handle's new place to the engine as the paragraph's indents (mask bit 5
	 * first-line, 6 left, 7 right; values in points), then rereads where the engine put them.
	 */
	public void setUpdateParaAtt() {
		int mask = 0;
		int leftMar = 0;
		int leftMar2 = 0;
		int rightMar = 0;
		int work_pos;

		switch (mPressedType) {
		case 1:
			work_pos = getTWIP(mMainView.mIndentPos);
			if (work_pos == twipDisplayIndentPos)
				return;
			leftMar = work_pos - twipDisplayLMPos;
			if (work_pos > twipDisplayLMPos && twipDisplayIndentPos > twipDisplayLMPos) {
				mask = (1 << 5);
			} else {
				leftMar2 = Math.min(work_pos, twipDisplayLMPos) - mTextLeftPos;
				mask = (3 << 5);
			}
			break;
		case 2:
			work_pos = getTWIP(mMainView.mLeftMarginPos);
			if (work_pos == twipDisplayLMPos)
				return;
			leftMar = twipDisplayIndentPos - work_pos;
			leftMar2 = Math.min(work_pos, twipDisplayIndentPos) - mTextLeftPos;
			mask = (3 << 5);
			break;
		case 3:
			work_pos = getTWIP(mMainView.mRightMarginPos);
			if (work_pos == twipDisplayRMPos)
				return;
			rightMar = mTextRightPos - work_pos;
			mask = (1 << 7);
			break;
		default:
			return;
		}

		mActivity.mEvInterface.ISetParaAttributeMask(mask, 0, 0, leftMar2 / 20, rightMar / 20, 0, leftMar / 20, 0, 0, 0, 0, 0, 0, false);
		updateFromEngine();
	}
}
