/*
 * ImageView that draws a thin coloured bar over its image while marker mode is on. The bar's
 * position is given in dp for a 36 dp square and is moved when the view has a different size.
 * setMarker and setColor only change state and do not redraw, so the caller must invalidate to
 * show the change.
 */
package com.privenex.polarisoffice5.common.marker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.privenex.common.util.Utils;

public class MarkerModeImageView extends ImageView 
{
    private Paint mPaint = null;
    private Rect mColorRect = null;
    
    /**
     * When false, onDraw draws only the image and no bar.
     */
    private boolean mbMarker = false;
    
    public MarkerModeImageView(Context context)
    {
        super(context);
        init();
    }

    public MarkerModeImageView(Context context, AttributeSet attrs) 
    {
        super(context, attrs);
        init();
    }
    
    public MarkerModeImageView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init();
    }
    
    private void init()
    {
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        // Default bar colour, used until setColor is called.
        mPaint.setColor(0xffe32d0f);
        
        mColorRect = new Rect();
        // A bar 26 dp wide and about 1.33 dp tall, from 6 to 32 dp across and 29.33 to 30.67 dp
        // down, measured from the top-left of a 36 dp frame.
        mColorRect.set(Utils.dipToPixel(getContext(),6), Utils.dipToPixel(getContext(),29.33f), Utils.dipToPixel(getContext(),32), Utils.dipToPixel(getContext(),30.67f));
    }
    
    public void setMarker(boolean bMarker)
    {
        mbMarker = bMarker;
    }
    
    /**
     * Changes the paint right away, but the new colour appears only at the next redraw.
     */
    public void setColor(int nColor)
    {
        mPaint.setColor(nColor);
    }
    
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        
        // Sizes other than 36 dp shift the bar by half the difference from 36 dp. At density 1 with w=48
        // and h=36, the bar moves 6 px right and 0 px down.
        if(mColorRect != null)
        {
            // Reference size in pixels that the offset is measured against.
            final int SIZE = Utils.dipToPixel(getContext(), 36);
            
            float fxDiff = (w - SIZE) / 2.0f;
            float fyDiff = (h - SIZE) / 2.0f;
            
            int lxDiff = Math.round(fxDiff);
            int lyDiff = Math.round(fyDiff);
                        
            // The rectangle is reset to its base position before the offset, so repeated size
            // changes do not add up their shifts.
            mColorRect.set( Utils.dipToPixel(getContext(),6),Utils.dipToPixel(getContext(),29.33f), Utils.dipToPixel(getContext(),32), Utils.dipToPixel(getContext(),30.67f) );
            mColorRect.offset(lxDiff, lyDiff);
        }
    }
    
    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
         
        // Draws the bar after the image so that it lies on top.
        if (mbMarker)
        {
            canvas.drawRect(mColorRect, mPaint);
        }        
    }
    
}
