/*
 * Draws a swatch by hand: either a filled colour rectangle with a thin border, or a bitmap icon,
 * covered by a pressed nine-patch when selected or touched and an outline nine-patch otherwise.
 * One initResource overload must run before the first draw, because onDraw uses the nine-patches
 * and border width they load. Touch events set a pressed flag and redraw at once. setSelected
 * instead posts UPDATE_STATE to mHandler, which redraws when the message is handled. getColor
 * returns the matching value the palette compares against, which can differ from the painted
 * colour.
 */
package com.privenex.polarisoffice5.common.marker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.privenex.polarisoffice.entbiz.citrix.R;

public class MarkerColorImageView extends ImageView
{
    /**
     * Message code that mHandler turns into invalidate.
     */
    public static final int UPDATE_STATE = 1;
    
    private Paint mPaint = null;
    private BitmapDrawable mIcon = null;
    /**
     * Matching value only; it is set by initResource(int) or setColor, and the bitmap overload
     * leaves it unchanged.
     */
    private int mColor = 0;
    /**
     * True from ACTION_DOWN until up, cancel, or a move outside the view; it draws the pressed
     * overlay without changing the selected state.
     */
    private boolean mbPress = false;
    private NinePatchDrawable mForegroundNinePatch = null;
    private NinePatchDrawable mOutLine = null;
    private Paint mBorderPaint = null;
    private int mBorderThick = 0;
    
    public MarkerColorImageView(Context context)
    {
        super(context);
    }
    
    public MarkerColorImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
    
    public MarkerColorImageView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }
    
    /**
     * Sets mPaint and clears mIcon, so onDraw takes the colour-rectangle path and skips the
     * bitmap.
     */
    public void initResource(int color)
    {
        mForegroundNinePatch = (NinePatchDrawable)getResources().getDrawable(R.drawable.color_pressed);
        mOutLine = (NinePatchDrawable)getResources().getDrawable(R.drawable.color_outline);
        
        // Converts 0.5 dp to pixels and truncates. At density 1 this gives 0, so the stroke is a
        // hairline and there is no inset; at density 2 it gives 1 px.
        mBorderThick = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, getResources().getDisplayMetrics());
        
        mBorderPaint = new Paint();
        mBorderPaint.setColor(getResources().getColor(R.color.slide_marker_color_imageview_border));
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(mBorderThick);
        
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(color);
        mColor = color;
        
        mIcon = null;
    }
    
    /**
     * Sets mIcon and clears mPaint so onDraw draws only the bitmap. The matching colour is left as
     * it was.
     */
    public void initResource(BitmapDrawable bitmap)
    {
        mIcon = bitmap;
        mForegroundNinePatch = (NinePatchDrawable)getResources().getDrawable(R.drawable.color_pressed);
        mOutLine = (NinePatchDrawable)getResources().getDrawable(R.drawable.color_outline);
        
        mBorderThick = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, getResources().getDisplayMetrics());
        
        mBorderPaint = new Paint();
        mBorderPaint.setColor(getResources().getColor(R.color.slide_marker_color_imageview_border));
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(mBorderThick);
        
        mPaint = null;
    }
    
    /**
     * Changes only the value getColor returns; mPaint keeps the colour given to initResource, so
     * the drawn fill does not change.
     */
    public void setColor(int color)
    {
        mColor = color;
    }
    
    public int getColor()
    {
        return mColor;
    }
    
    @Override
    public void setSelected(boolean selected)
    {
        // The redraw is queued through mHandler instead of calling invalidate here, so it happens
        // when the handler's looper processes the message.
        super.setSelected(selected);
        mHandler.sendEmptyMessage(UPDATE_STATE);
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN :
                mbPress = true;
                invalidate();
                break;
                
            case MotionEvent.ACTION_UP :
            case MotionEvent.ACTION_CANCEL :
                mbPress = false;
                invalidate();
                break;

            // Dragging outside the bounds clears the pressed look, and moving back inside does not
            // restore it, because only ACTION_DOWN sets the flag.
            case MotionEvent.ACTION_MOVE :
                Rect rt = new Rect(0, 0, getWidth(), getHeight());
                if(rt.contains((int)event.getX(), (int)event.getY()) == false)
                {
                    mbPress = false;
                    invalidate();
                }
                break;
        }
        
        // The base class still handles the event, so click dispatch to the palette's listener
        // works as usual.
        return super.onTouchEvent(event);
    }
    
    @Override
    protected void onDraw(Canvas canvas)
    {
        // Content is inset by the border thickness on every side so the border stroke stays
        // visible around it.
        Rect rt = new Rect(mBorderThick, mBorderThick, getWidth() - mBorderThick, getHeight() - mBorderThick);
        
        // After an initResource call exactly one of mIcon and mPaint is set, so only one of these
        // two branches draws.
        if(mIcon != null && mPaint == null)
            canvas.drawBitmap(mIcon.getBitmap(), null, rt, null);
        
        if(mPaint != null && mIcon == null)
        {
            canvas.drawRect(rt, mPaint);
            // The border rectangle ends one border width short of the right and bottom edges so
            // the stroke lies within the view.
            canvas.drawRect(0, 0, getWidth() - mBorderThick, getHeight() - mBorderThick, mBorderPaint);
        }
        
        // The pressed nine-patch covers the whole view for both the selected and touched states;
        // otherwise only the outline is drawn.
        if (isSelected() || mbPress)
        {
            mForegroundNinePatch.setBounds(0, 0, getWidth(), getHeight());
            mForegroundNinePatch.draw(canvas);
        }
        else
        {
            mOutLine.setBounds(0, 0, getWidth(), getHeight());
            mOutLine.draw(canvas);
        }
    }
    
    /**
     * Created with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that constructs the view.
     */
    private Handler mHandler = new Handler() 
    {
        @Override
        public void handleMessage(Message msg)
        {
            if (msg.what == UPDATE_STATE)
                invalidate();
        }
    };
    
    /**
     * Drops any pending UPDATE_STATE messages so that no queued redraw runs after the caller stops
     * using the view.
     */
    public void removeAllMessage()
    {
        if( mHandler != null )
            mHandler.removeCallbacksAndMessages(null);
    }
}
