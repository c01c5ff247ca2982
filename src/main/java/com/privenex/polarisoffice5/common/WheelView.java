/*
 * Draws a horizontal strip of numeric values as a picker wheel. The view is made wider than its
 * visible parent so that a scrolling container (mScroll) can move it. onDraw paints only the item
 * nearest the scroll offset, using the selection color and size, plus two or three neighbours on
 * each side. init must run first to supply the data, paint and unit count; setParentWidth then
 * derives the width of one cell and sizes the view, and until both have run onDraw draws nothing.
 * getChildPosition and getChildScrollDistance convert between scroll offsets and item indexes with
 * that same cell width, and indexOf maps a value to its index.
 */
package com.privenex.polarisoffice5.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class WheelView extends TextView
{
    private WheelScroll mScroll = null;
    private ArrayList<Integer> mData;
    private int mDataSize;
    
    private int mOneUnitWidth = 0;
    private int mUnitCount = 0;
    
    private Paint mPaint = null;
    private int mParentWidth = 0;
    private int mCurrentPosition;
    private int mDataType;
    
    private int mTextSizeSelection;
    private int mTextSizeSide;
    private int mColorSelection;
    private int mColorSide;
    private int mBeforeSpace;
    
    public WheelView(Context context)
    {
        super(context);
    }
    
    public WheelView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
    
    public WheelView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }
    
    public int getVisibleWidth()
    {
        return mParentWidth;
    }
    
    /**
     * Stores the settings only, because sizes are not known until setParentWidth. viewCount is the
     * number of cells visible at once, and the current position starts at -1 until
     * setCurrentPosition is called. A dialogType of 30 swaps in a different pair of selection and
     * side colors.
     */
    public void init(WheelScroll scroll, ArrayList<Integer> _data, int _dataType, int textSizeSelection, int TextSizeSide,int viewCount,int dialogType)
    {
        mUnitCount = viewCount;
        mScroll = scroll;
        
        mData = _data;
        mDataSize = mData.size();
        mCurrentPosition = -1;
        mDataType = _dataType;
        
        mColorSelection = 0xff4C83B3;
        mColorSide = 0xff3C3C3C;
      
        if(dialogType == 30){
        	mColorSelection = 0xff5CB4FF;
            mColorSide = 0xffFFFFFF;
        }
        
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);

        mTextSizeSelection = textSizeSelection;
        mTextSizeSide = TextSizeSide;
    }
    
    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        
        if (mPaint == null || mScroll == null || mOneUnitWidth == 0)
            return;
        
        // Rounds the scroll offset to the nearest cell: with a 100-pixel cell and scrollX 250, 2.5
        // + 0.5 gives index 3, which is drawn as the selected item.
        int nStartPosition = (int)(((float)mScroll.getScrollX() / mOneUnitWidth) + 0.5f);
        // More than four cells need a third neighbour on each side; otherwise two per side fill
        // the window.
        if(mUnitCount > 4){
        	drawText(canvas, nStartPosition - 3, false);
        }
        drawText(canvas, nStartPosition - 2, false);
        drawText(canvas, nStartPosition - 1, false);
        
        drawText(canvas, nStartPosition + 0, true);
        
        drawText(canvas, nStartPosition + 1, false);
        drawText(canvas, nStartPosition + 2, false);
        if(mUnitCount > 4){
        	drawText(canvas, nStartPosition + 3, false);
        }
    }
    
    private void drawText(Canvas canvas, int nPosition, boolean bSelect)
    {
        // Neighbours past either end of the list are skipped, so the first and last items show
        // blank cells beside them.
        if (nPosition < 0 || nPosition > mData.size() -1)
            return;
        
        String strText = null;
        
        if (bSelect == true)
        {
            mPaint.setColor(mColorSelection);
            mPaint.setTextSize(mTextSizeSelection);
        }
        else
        {
            mPaint.setColor(mColorSide);
            mPaint.setTextSize(mTextSizeSide);
        }
        
        int nData = mData.get(nPosition);
        
        Rect bounds = new Rect();
        // The height of the digit 1 at the current text size places the baseline in the vertical
        // middle, whatever string is drawn.
        mPaint.getTextBounds("1", 0, 1, bounds);
        int y = (getHeight() + bounds.height()) / 2 - 1;
        // Type 0 prints the raw integer. Type 1 treats the value as tenths, so 30 prints as 3 and
        // 25 as 2.5. Type 2 treats it as hundredths, so 200 prints 2, 150 prints 1.5 and 125
        // prints 1.25. String.format uses the default locale, so the decimal separator follows it.
        switch(mDataType)
        {
        case 0:
            strText = mData.get(nPosition).toString();
            break;
        case 1:
        	if (nData % 10 == 0) {
        		strText = String.format("%d", nData / 10);
        	} 
        	else {
        		strText = String.format("%1.1f", (mData.get(nPosition) /  10.0f));
        	}
        	break;
        case 2:
        	if (nData % 100 == 0) {
        		strText = String.format("%d", nData / 100);
        	} else if (nData % 10 == 0) {
        		strText = String.format("%1.1f", nData / 100.0f);		
        	} else {
        		strText = String.format("%1.2f", nData / 100.0f);		
        	}
        default:
            break;
        }
        
        // Each item owns the cell starting at mBeforeSpace + width * index and is centered inside
        // it by its measured text width.
        canvas.drawText(strText, mBeforeSpace + (mOneUnitWidth * nPosition) + (mOneUnitWidth - (int)mPaint.measureText(strText)) / 2, y, mPaint);
    }
    
    public void setCurrentPosition(int position)
    {
        mCurrentPosition = position;
    }
    
    public int getCurrentPosition()
    {
        return mCurrentPosition;
    }
    
    public int getDataCount()
    {
        return mDataSize;
    }
    
    public int getChildScrollDistance(int position)
    {
        // Scrolling by index * cell width centers that item, because mBeforeSpace pads the strip
        // by as many cells as lie left of the center cell.
        return mOneUnitWidth * position;
    }
    
    public int getChildPosition(int nOffset)
    {
        // Rounds an offset to the nearest index, with ties going down: with a 100-pixel cell, 250
        // gives 2 and 260 gives 3.
        int nRemain = (nOffset % mOneUnitWidth);
        int nPosition = (nOffset / mOneUnitWidth);
        
        return (nRemain > (mOneUnitWidth - nRemain)) ? nPosition + 1 : nPosition;
    }
    
    public int indexOf(int nData)
    {
       	// Exact matches return directly. Otherwise the loop expects ascending data and returns
       	// whichever neighbour is closer, with ties going to the higher one: in [10, 20, 30], 24
       	// gives index 1 and 25 gives 2. A value below the first element returns 0, while one above
       	// the last, or any miss in a list of fewer than two items, returns -1.
       	int nIndex = mData.indexOf(nData); 
      
		if (-1 == nIndex) {		
			// not found: pick the nearest neighbour
			for (int i = 1; i < mData.size() ; i++) {
				if (nData < mData.get(i)) {
						int nDistanceCur 	= mData.get(i) - nData;
						int nDistancePrev = nData - mData.get(i - 1);
		  	  	
						return nDistanceCur == Math.min(nDistanceCur, nDistancePrev) ? i : i - 1;
				}
 	    }
 		}
 	    
 	    return nIndex;     
    }
    
    public int getData(int index)
    {
        return mData.get(index);
    }
    
    //width set logic
    public void setParentWidth(int width)
    {
        mParentWidth = width;
        if (mUnitCount == 0 || mParentWidth <= 0)
            return;
        
        // Integer division drops the remainder, so 500 pixels over 5 cells gives 100. With five
        // cells the strip gets two spare cells on each side, otherwise one, so that the first and
        // last items can reach the center cell. LinearLayout parameters are set, so the parent is
        // expected to be a LinearLayout.
        mOneUnitWidth = mParentWidth / mUnitCount;
        
        LinearLayout.LayoutParams param;
        if(mUnitCount == 5){
            param = new LinearLayout.LayoutParams(mOneUnitWidth * (mData.size() + 4) , LinearLayout.LayoutParams.MATCH_PARENT);
            mBeforeSpace = mOneUnitWidth * 2;
        }
        else{
        	param = new LinearLayout.LayoutParams(mOneUnitWidth * (mData.size() + 2) , LinearLayout.LayoutParams.MATCH_PARENT);
        	mBeforeSpace = mOneUnitWidth;
        }
        
        setLayoutParams(param);
       
    }
}
