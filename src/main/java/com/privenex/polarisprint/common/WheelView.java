/*
 * Draws a horizontally scrolling strip of numbers, one fixed-width slot per list value. onDraw
 * finds the slot under the centre from the WheelScroll offset and highlights it, plus two or three
 * neighbours on each side. init supplies the data, scroller and sizes. setParentWidth must follow
 * it: it derives the slot width and resizes the view to hold all slots plus blank padding, and
 * until then onDraw draws only the base text.
 */
package com.privenex.polarisprint.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class WheelView extends TextView {
	
	private int mParentWidth;
	private int mCurrentPosition;
	
	private WheelScroll mScroll;
	ArrayList<Integer> mData;			// Flick list
	/**
	 * When false, each value is shown as tenths, so 25 prints as 2.5.
	 */
	private boolean mInteger;
	
	/**
	 * Pixel width of one slot: parent width divided by the visible item count. It is zero until
	 * setParentWidth, which makes onDraw skip.
	 */
	private int mOneUnitWidth;
	private int mDataSize;
	private int mBeforeSpace;
	private int mUnitCount;
	
	private Paint mPaint;
	
	private int mColorSelection;	// 선택 된 text color
	private int mColorSide;			// 선택 되지 않은 text color
	private int mTextSizeSelection;
	private int mTextSizeSide;

	public WheelView(Context context) {
		super(context);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public WheelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public int getVisibleWidth(){
		return mParentWidth;
	}
	
	public void init(WheelScroll _scroll, ArrayList<Integer> _arrData, boolean bInteger, int _textSizeSelection, int _TextSizeSide, int _VisibleItemCount, int mPaddingSize){
		
		mUnitCount = _VisibleItemCount;
		mScroll = _scroll;
		mData = _arrData;
		mDataSize = mData.size();
		mCurrentPosition = -1;
		
		mInteger = bInteger;
		
		mColorSelection = 0xFF4C83B3;
		mColorSide = 0xFF3C3C3C;
		
		mPaint = new Paint();
		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setAntiAlias(true);
		
		mTextSizeSelection = _textSizeSelection;
		mTextSizeSide = _TextSizeSide;
	}

	@Override
	public void onDraw(Canvas canvas) {
		
		super.onDraw(canvas);
		
		if(mPaint == null || mScroll == null || mOneUnitWidth == 0)
			return;
		
		// Rounds the scroll offset to the nearest slot: with 100-pixel slots, a scroll of 250
		// gives (int)(2.5 + 0.5) = 3.
		int nCurrentPosition = (int) ((float)mScroll.getScrollX() / ((float)mOneUnitWidth) + 0.5f); // 중앙에 위치한 text index
		
		// More than four visible items draws three neighbours per side, otherwise two; drawText
		// drops indexes outside the list.
		if(mUnitCount > 4){
			drawText(canvas, nCurrentPosition - 3, false);
		}
		drawText(canvas, nCurrentPosition - 2, false);
		drawText(canvas, nCurrentPosition - 1, false);
		drawText(canvas, nCurrentPosition, true);
		drawText(canvas, nCurrentPosition + 1, false);
		drawText(canvas, nCurrentPosition + 2, false);
		if(mUnitCount > 4){
			drawText(canvas, nCurrentPosition + 3, false);
		}
	}

	/**
	 * 해당 position index에 해당하는 text 찾아서 그리기
	 * @param canvas
	 * @param position scroll position
	 * @param bSelect :: 중앙 text일 경우
	 */
	private void drawText(Canvas canvas, int position, boolean bSelect ){
		
		if(position < 0 || position > mData.size() - 1)
			return;
		
		if(bSelect == true){
			mPaint.setColor(mColorSelection);
			mPaint.setTextSize(mTextSizeSelection);
		}
		else{
			mPaint.setColor(mColorSide);
			mPaint.setTextSize(mTextSizeSide);
		}

		
		Rect bounds = new Rect();
		mPaint.getTextBounds("1", 0, 1, bounds);
		
		// Baseline that vertically centres a digit, using the bounds of "1" at the current text
		// size.
		int nY = (this.getHeight() + bounds.height()) / 2 - 1;
		String sPrint;
		if(mInteger == true){
			sPrint = mData.get(position).toString();
		}
		else{
			sPrint = String.format("%1.1f", ((float)mData.get(position)/10));
		}
		int nHalfTextWidth = (int)mPaint.measureText(sPrint);

		// Slot left edge plus half the slot's spare width centres the text; with five 100-pixel
		// slots, item 3's slot starts at 200 + 300 = 500, the middle of the view at scroll 300.
		canvas.drawText(sPrint, mBeforeSpace + mOneUnitWidth * position + ((mOneUnitWidth - nHalfTextWidth) / 2), nY, mPaint);
	}
	
	public void setCurrentPosition(int position){
		mCurrentPosition = position;
	}
	
	public int getCurrentPosition(){
		return mCurrentPosition;
	}
	
	/**
	 * @return : ArrayList<Integer> size value
	 */
	public int getDataCount(){
		return mDataSize;
	}
	
	/**
	 * flik 에서 child 위치에 따른 scrolling distance 값
	 * @param childPosition
	 * @return
	 */
	public int getChildScrollDistance(int childPosition){
		return mOneUnitWidth * childPosition;
	}
	
	/**
	 * scrolling 값에 따른 child position 값을 반환
	 * @param scrollValue
	 * @return
	 */
	public int getChildPosition(int scrollValue){
		// Rounds to the nearest slot with ties going down: with 100-pixel slots, 250 gives 2 and
		// 260 gives 3. A zero slot width before setParentWidth throws ArithmeticException.
		int remain = scrollValue % mOneUnitWidth;
		int quotient = scrollValue / mOneUnitWidth;
		return remain > (mOneUnitWidth - remain) ? quotient + 1 : quotient;
	}
	
	/**
	 * @param data
	 * @return : position(index)
	 */
	public int indexOf(int data){
		return mData.indexOf(data);
	}
	
	/**
	 * @param position
	 * @return : data(value)
	 */
	public int getData(int position){
		return mData.get(position);
	}
	
	/**
	 * 
	 * @param width
	 */
	public void setParentWidth(int width){
		mParentWidth = width;
		// Five visible items leave two blank slots on each side, any other count one, so the end
		// values can reach the centre. For example, width 500 with five items and 10 values gives
		// 100-pixel slots and a 1400-pixel view.
		if(mUnitCount != 0 && mParentWidth > 0){
			mOneUnitWidth = mParentWidth / mUnitCount;
			int scrollWidth;
			if(mUnitCount == 5){
				scrollWidth = mOneUnitWidth * (mData.size() + 4);
				mBeforeSpace = mOneUnitWidth * 2;
			}
			else{
				scrollWidth = mOneUnitWidth * (mData.size() + 2);
				mBeforeSpace = mOneUnitWidth;
			}
			this.setLayoutParams(new LinearLayout.LayoutParams(scrollWidth, LinearLayout.LayoutParams.MATCH_PARENT));
		}
	}
}
