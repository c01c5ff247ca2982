/*
 * Vertical counterpart of the horizontal picker strip: the view is stretched taller than its
 * parent, and a vertical scroll container (mScroll) moves it. onDraw paints only the item nearest
 * the scroll offset, in the selection color and size, with two or three neighbours above and
 * below. init supplies the data, paint and unit count, then setParentHeight derives the cell
 * height and sets the view's height; only after both does onDraw draw anything. getChildPosition
 * and getChildScrollDistance convert between offsets and indexes with that same cell height.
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

public class WheelViewVertical extends TextView
{
    private WheelScrollVertical mScroll = null;
    ArrayList<Integer> mData;
    private int mDataSize;
    
    private int mOneUnitHeight = 0;
    private int mUnitCount = 0;
    
    private Paint mPaint = null;
    private int mParentHeight = 0;
    private int mCurrentPosition;
    private boolean mInteger;
    
    private int mTextSizeSelection;
    private int mTextSizeSide;
    private int mColorSelection;
    private int mColorSide;
    private int mBeforeSpace;
    
    public WheelViewVertical(Context context)
    {
        super(context);
    }
    
    public WheelViewVertical(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
    
    public WheelViewVertical(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }
    
    public int getVisibleHeight()
    {
        return mParentHeight;
    }
    
    /**
     * Keeps the settings only; mInteger chooses between whole numbers and values shown as tenths.
     * The colors are fixed here whatever dialogType is passed, and the current position starts at
     * -1.
     */
    public void init(WheelScrollVertical scroll, ArrayList<Integer> _data, boolean bInteger, int textSizeSelection, int TextSizeSide,int viewCount,int dialogType)
    {
        mUnitCount = viewCount;
        mScroll = scroll;
        
        mData = _data;
        mDataSize = mData.size();
        mCurrentPosition = -1;
        mInteger = bInteger;
        
        mColorSelection = 0xff4C83B3;
        mColorSide = 0xff3C3C3C;
      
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
        
        if (mPaint == null || mScroll == null || mOneUnitHeight == 0)
            return;
        
        // Rounds the vertical offset to the nearest cell: 130 pixels over 50-pixel cells gives 2.6
        // + 0.5, which is index 3.
        int nStartPosition = (int)(((float)mScroll.getScrollY() / mOneUnitHeight) + 0.5f);
        
        // Cell counts above four draw a third neighbour on each side.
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

        // Indexes outside the list are skipped, leaving blank cells beyond the ends.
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
        
        Rect bounds = new Rect();
        mPaint.getTextBounds("1", 0, 1, bounds);
        int height = bounds.height();
        
        // Non-integer mode divides by ten and always shows one decimal, so 25 becomes 2.5 and 30
        // becomes 3.0.
        if (mInteger == true)
            strText = mData.get(nPosition).toString();
        else
            strText = String.format("%1.1f", (mData.get(nPosition) /  10.0f));
        
        // The baseline sits half a cell plus half the digit height below the cell top: with
        // mBeforeSpace 100, 50-pixel cells and a 20-pixel digit, index 1 lands at 100 + 50 + 35 =
        // 185. The text is centered across the full view width.
        int y = mBeforeSpace + (mOneUnitHeight * nPosition) + (mOneUnitHeight + height) / 2;
        canvas.drawText(strText, (getWidth() -(int)mPaint.measureText(strText)) / 2 - 1, y  , mPaint);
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
        // Scrolling by index * cell height puts that item in the center cell, since mBeforeSpace
        // pads the top by the cells above center.
        return mOneUnitHeight * position;
    }
    
    public int getChildPosition(int nOffset)
    {
        // Rounds to the nearest index with ties going down: for 50-pixel cells, offset 75 gives 1
        // and offset 80 gives 2.
        int nRemain = (nOffset % mOneUnitHeight);
        int nPosition = (nOffset / mOneUnitHeight);
        
        return (nRemain > (mOneUnitHeight - nRemain)) ? nPosition + 1 : nPosition;
    }
    
    public int indexOf(int nData)
    {
       	// Only an exact match counts; any other value returns -1.
       	return mData.indexOf(nData);
    }
    
    public int getData(int index)
    {
        return mData.get(index);
    }
    
    //height set logic
    public void setParentHeight(int Height)
    {
        mParentHeight = Height;
        if (mUnitCount == 0 || mParentHeight <= 0)
            return;
        
        // Integer division drops the remainder. Five cells get two cells of padding at top and
        // bottom and other counts get one, so the height is cell * (size + 4) or cell * (size +
        // 2).
        mOneUnitHeight = mParentHeight / mUnitCount;
        
        LinearLayout.LayoutParams param;
        
        if(mUnitCount == 5){
            param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mOneUnitHeight * (mData.size() + 4));
            mBeforeSpace = mOneUnitHeight * 2;
        }
        else{
            param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mOneUnitHeight * (mData.size() + 2));
            mBeforeSpace = mOneUnitHeight;
        }
        
        setLayoutParams(param);
    }
}
