/*
 * An ImageView that draws a vertical guide line by tiling the img_guide bitmap from top to bottom
 * at a horizontal position set through setTouchXPos(). Init() must be called to load the bitmap;
 * without it, only the image content is drawn.
 */
package com.privenex.polarisoffice5.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.privenex.polarisoffice.entbiz.citrix.R;

public class RulerBarGuideView extends ImageView
{
	private final String LOG_CAT = "RulerBarGuideView";

	private float mfTouchXPos	= 0;
	private float mfUnitHalfWidth;
	private int mnGuideXPosMax	= 0;
	private boolean		mPortrait	= true;
	
	private Bitmap mGuideDotBitmap	= null;
	private Point mCurTouchPos = new Point();
	
	private RulerBarManager mRulerBarManager = null;
	private int nmGuideViewLayoutHeight	= 0;
	
	/**
	 * special constructor to use when instantiating view from java code
	 */
	public RulerBarGuideView(Context context)
	{
		super(context);
	}

	/**
	 * special constructor to use when inflating view from xml
	 */
	public RulerBarGuideView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public RulerBarGuideView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}
	
	public void setTouchXPos(float fPos) 
	{
		// Redraws at once; a position of 0 hides the guide.
		this.mfTouchXPos = fPos;
		
		invalidate();
	}
	
	public void setUnitHalfWidth(float fPos) 
	{
		this.mfUnitHalfWidth = fPos;
	}
	
	public void Init()
	{				
		mGuideDotBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_guide);
	}
	
		
	@Override
	protected void onDraw(Canvas canvas) {

		if(mGuideDotBitmap != null){
			
			// At x 0 the method returns early, which skips super.onDraw as well.
			if(mfTouchXPos == 0)
				return;

			// Centres the bitmap on the touch x: x 100 with a bitmap 8 px wide draws from 96.
			int nViewMainXPos = (int) mfTouchXPos - (mGuideDotBitmap.getWidth()/2);
			int bitmap_offsetY = getHeight();
			// Tiles at steps of the bitmap height, so the last tile may run past the bottom edge.
			for (int nviewMainYPos = 0; nviewMainYPos < bitmap_offsetY; nviewMainYPos += mGuideDotBitmap.getHeight())
			{
				if (nviewMainYPos < bitmap_offsetY)
				{
					canvas.drawBitmap(mGuideDotBitmap, nViewMainXPos , nviewMainYPos, null);
				}
			}
		}
		
		
		super.onDraw(canvas);		
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		float fPosX = event.getX();
		float fPosY = event.getY();
		
		// The touch point is only recorded in mCurTouchPos; it does not move the guide, and every
		// event is consumed.
		mCurTouchPos.set((int)fPosX, (int)fPosY);
		
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				break;
			default:				
		}

		invalidate();
		return true;
	}
	

}
