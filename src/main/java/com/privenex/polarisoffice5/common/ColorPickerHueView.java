/*
 * Draws a rainbow hue bar and lets the user pick a hue in degrees (0 to 360) by touching it, with
 * a marker bitmap showing the current hue. Init must run first, because it creates the paint,
 * loads the marker bitmaps for the current orientation and fixes which axis the bar runs along.
 * onSizeChanged then builds one color per pixel along that axis, and onDraw paints those colors as
 * one-pixel lines and places the marker at mHue / 360 of the bar length. Touches convert the
 * touched position back into mHue, and the parent ColorPickerActivity gets onChangeHue only when
 * the value moves by more than 0.1 degree.
 */
package com.privenex.polarisoffice5.common;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.privenex.polarisoffice.entbiz.citrix.R;

public class ColorPickerHueView extends View 
{

	private Paint			mPaint;
	/**
	 * Current hue in degrees; it sets the marker position in onDraw and is written by setHue and
	 * by touch input.
	 */
	private	float			mHue;
	/**
	 * One opaque color per pixel along the bar's long axis; it stays null until a non-zero size is
	 * known, and onDraw draws nothing while it is null.
	 */
	private	int[]			mHueBarColors = null;
	
	private Rect			mHueViewRect = new Rect();
	private Rect			mHueBarRect = new Rect();

	/**
	 * Marker drawn in onDraw; it always points at either mPressPoint or mNormalPoint, switched by
	 * touch actions.
	 */
	private	Bitmap			mHuePoint = null; 

	private Bitmap			mPressPoint = null; 
	private Bitmap			mNormalPoint = null; 
	
	private ColorPickerActivity		mColorPicker = null;
	
	/**
	 * Chooses the bar axis: true means horizontal (x picks hue), false means vertical (y picks
	 * hue); only Init sets it.
	 */
	private	boolean			mPortrait;

	public ColorPickerHueView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public ColorPickerHueView(Context context, AttributeSet attrs, int defStyle) 
	{
		super(context, attrs, defStyle);
	}	

	public ColorPickerHueView(Context context) 
	{
		super(context);
	}

	/**
	 * 현재 Hue를 설정한다.(0~360)
	 * @param h
	 */
	public void setHue(float h)
	{
		// Only stores and redraws; it does not call mColorPicker.onChangeHue, which only touch
		// input does.
		mHue = h;
		invalidate();
	}

	public float getH()
	{
		return mHue;
	}

	/**
	 * ColorPickerActivity를 셋팅한다.
	 * @param cpa
	 */
	public void setParent( ColorPickerActivity cpa)
	{
		mColorPicker = cpa;
	}

	/**
	 * 초기화 작업을 수행한다.
	 */
	public void Init()
	{	
		// onDraw returns early while mPaint is null, so nothing is drawn until this runs.
		mPaint = new Paint();		
		mPaint.setStrokeWidth(1.f);

		// Orientation is read once here, so the marker images and mPortrait stay as chosen at Init
		// time even if onSizeChanged runs later.
		if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
		{
			mPortrait = false;

			mPressPoint = BitmapFactory.decodeResource(getResources(), R.drawable.colorpicker_hue_point_land_pressed);
			mNormalPoint = BitmapFactory.decodeResource(getResources(), R.drawable.colorpicker_hue_point_land_normal);

		}
		else
		{
			mPortrait = true;
			mPressPoint = BitmapFactory.decodeResource(getResources(), R.drawable.colorpicker_hue_point_pressed);
			mNormalPoint = BitmapFactory.decodeResource(getResources(), R.drawable.colorpicker_hue_point_normal);
		}
		
		mHuePoint = mNormalPoint;
	}
	
	/**
	 * 스펙트럼 색상바를 구성할 색상을 만습니다.
	 * @param colorCount
	 */
	private void SetHueBarColors(int colorCount) 
	{
		// Cleared first so that a zero count leaves the table null and onDraw skips drawing.
		mHueBarColors = null;
		
		if(colorCount == 0)
			return;
		
		int[] hueBarColor = new int[colorCount];

		// The bar is split into six ramps of oneStep colors each; the leftover colorCount % 6 (at
		// most 5) is filled with pure anchor colors placed between ramps, so the total is exactly
		// colorCount. For example, 604 pixels gives six ramps of 100 plus the anchors yellow,
		// green, cyan and blue.
		int oneStep = colorCount / 6;
		int remainStep = colorCount % 6;
		
		// 다음 색상을 채울 위치
		int index = 0;
		
		// Step per pixel, so that index 0 gives 0 and index oneStep - 1 gives about 255; with
		// oneStep 100 the step is 255 / 99, about 2.58.
		float	colorValue255 = 255.f / (oneStep - 1);
		
		int		red   = 0;
		int		green = 0;
		int		blue  = 0;
		
		// 빨강 ~ 노랑
		for(int i=0; i<oneStep; i++, index++)
		{
			red   = 255;
			green = (int)(i * colorValue255);
			blue  = 0;
			
			hueBarColor[index] = Color.argb(255, red, green, blue);
		}

		// Each anchor is added only when the remainder is large enough: remainder 1 adds only
		// yellow, remainder 5 adds all five anchors up to magenta.
		if(remainStep>0)
		{
			// 노랑
			hueBarColor[index++] = Color.argb(255, 255, 255, 0);
		}

		// 노랑 ~ 초록
		for(int i=0; i<oneStep; i++, index++)
		{ 
			red   = 255 - (int)(i * colorValue255);
			green = 255;
			blue  = 0;
			
			hueBarColor[index] = Color.argb(255, red, green, blue);
		}	
		
		if(remainStep>1)
		{
			// 초록
			hueBarColor[index++] = Color.argb(255, 0, 255, 0);
		}
		// 초록 ~ 하늘색
		for(int i=0; i<oneStep; i++, index++)
		{
			red   = 0;
			green = 255;
			blue  = (int)(i * colorValue255);
			
			hueBarColor[index] = Color.argb(255, red, green, blue);
		}	
		
		if(remainStep>2)
		{
			// 하늘색
			hueBarColor[index++] = Color.argb(255, 0, 255, 255);
		}

		// 하늘색 ~ 파랑
		for(int i=0; i<oneStep; i++, index++)
		{	
			red   = 0;
			green = 255 - (int)(i * colorValue255);
			blue  = 255;
			
			hueBarColor[index] = Color.argb(255, red, green, blue);
		}

		if(remainStep>3)
		{
			// 파랑
			hueBarColor[index++] = Color.argb(255, 0, 0, 255);
		}

		// 파랑 ~ 핑크색
		for(int i=0; i<oneStep; i++, index++)
		{
			red   = (int)(i * colorValue255);
			green = 0;
			blue  = 255;
			
			hueBarColor[index] = Color.argb(255, red, green, blue);
		}	
		
		if(remainStep>4)
		{
			// 핑크색
			hueBarColor[index++] = Color.argb(255, 255, 0, 255);
		}
		
		// 핑크색 ~ 빨강
		for(int i=0; i<oneStep; i++, index++)
		{	
			red   = 255;
			green = 0;
			blue  = 255 - (int)(i * colorValue255);;
			
			hueBarColor[index] = Color.argb(255, red, green, blue);
		}
		
		// Published only after the whole array is filled.
		mHueBarColors = hueBarColor;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) 
	{
		// A zero width or height would give an empty bar, so the old rectangle and colors are kept
		// in that case.
		if( w > 0 && h > 0 )
		{
	    	if(mPortrait)
	    	{
	    		mHueViewRect.set(this.getPaddingLeft()
	    				, this.getPaddingTop()
	    				, w - this.getPaddingRight()
	    				, h - this.getPaddingBottom());
	    		mHueBarRect.set(mHueViewRect);
	    		
	    		// The color count equals the bar width in pixels, so onDraw can paint exactly one
	    		// color per pixel column.
	    		SetHueBarColors(mHueBarRect.width());
	    	}
	    	else	// 가로 모드
	    	{
	    		mHueViewRect.set(this.getPaddingLeft()
	    				, this.getPaddingTop()
	    				, w - this.getPaddingRight()
	    				, h - this.getPaddingBottom());
	    		mHueBarRect.set(mHueViewRect);
	    		
	    		SetHueBarColors(mHueBarRect.height());
	    	}
		}

		super.onSizeChanged(w, h, oldw, oldh);
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		if(mPaint == null || mHueBarColors == null )
			return;
		
		if(mPortrait)
		{
			// 컬러스펙트럼 그리기
			for(int i = 0; i < mHueBarColors.length; i++) 
			{
				mPaint.setColor(mHueBarColors[i]);
				// Each color is a one-pixel-wide vertical line spanning the bar's full height.
				canvas.drawLine(mHueBarRect.left+i, mHueBarRect.top, mHueBarRect.left+i, mHueBarRect.bottom,mPaint); 
			}

			// Maps hue back to a pixel: with a 360-pixel bar at left 0, hue 90 puts the marker at
			// x 90.
			int touchX = mHueBarRect.left + (int)(( mHue / 360.0f) * mHueBarRect.width());

	    	// 선택된 색상의 위치에 선택자를 그린다. 화면세로형에서는 x축에의해 가로축으로 이동한다.
			canvas.drawBitmap(mHuePoint, touchX-(mHuePoint.getWidth()/2), (this.getHeight()-mHuePoint.getHeight())/2, null);
		}
		else
		{
			// 컬러스펙트럼 그리기
			for(int i = 0; i < mHueBarColors.length; i++) 
			{
				mPaint.setColor(mHueBarColors[i]);
				// Same drawing in landscape, but each color is a horizontal line and the index
				// runs down the y axis.
				canvas.drawLine(mHueBarRect.left, mHueBarRect.top+i, mHueBarRect.right, mHueBarRect.top+i,mPaint); 
			}

	    	int touchY = mHueBarRect.top + (int)(( mHue / 360.0f) * mHueBarRect.height());
	    	
	    	// 선택된 색상의 위치에 선택자를 그린다. 화면가로형에서는 y축에의해 세로축으로 이동한다.
			canvas.drawBitmap(mHuePoint, (this.getWidth()-mHuePoint.getWidth())/2, touchY-(mHuePoint.getHeight()/2), null);
		}
	    
		return;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Saved so the change can be measured after the new hue is computed.
		float	oldHue = mHue;
		
		// 화면 세로모드에서의 터치 및 Drawing 처리
		if(mPortrait)
		{
			switch (event.getAction()) 
			{	
				case MotionEvent.ACTION_DOWN:
				case MotionEvent.ACTION_MOVE:
					
					// The touch x is clamped to [left, right - 1] and scaled to degrees; with left
					// 0 and width 360, x 180 gives hue 180, and any x past the right edge gives
					// 359, so 360 is never reached from touch.
					mHue = ((Math.min(Math.max((int) event.getX(), mHueBarRect.left),
							   mHueBarRect.right - 1) - mHueBarRect.left ) * 360.0f / mHueBarRect.width());
			
					mHuePoint = mPressPoint;
					
		            break;
		            
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_OUTSIDE:
					mHuePoint = mNormalPoint;
					mHue = ((Math.min(Math.max((int) event.getX(), mHueBarRect.left),
							   mHueBarRect.right - 1) - mHueBarRect.left ) * 360.0f / mHueBarRect.width());
			
					mHuePoint = mNormalPoint;
		            break;
		            
				// Other actions, such as cancel, leave the hue unchanged and only restore the
				// normal marker.
				default:
					mHuePoint = mNormalPoint;
				    break;
			}		
		}
		else	// 화면 가로모드에서의 터치 및 Drawing 처리
		{
			switch (event.getAction()) 
			{	
				case MotionEvent.ACTION_DOWN:
				case MotionEvent.ACTION_MOVE:
					
					mHue = ((Math.min(Math.max((int) event.getY(), mHueBarRect.top),
							   mHueBarRect.bottom - 1) - mHueBarRect.top ) * 360.0f / mHueBarRect.height());
			
					mHuePoint = mPressPoint;
					
		            break;
		            
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_OUTSIDE:
					mHuePoint = mNormalPoint;
					mHue = ((Math.min(Math.max((int) event.getY(), mHueBarRect.top),
							   mHueBarRect.bottom - 1) - mHueBarRect.top ) * 360.0f / mHueBarRect.height());
			
					mHuePoint = mNormalPoint;
		            break;
		            
				default:
					mHuePoint = mNormalPoint;
				    break;
			}		
		}

		// Hue가 일정 이상 변했을 때만 알린다.
		if(Math.abs(oldHue - mHue) > 0.1 )
		{
			if( mColorPicker != null ) 
			{
				mColorPicker.onChangeHue(mHue);
			}
		}

		invalidate(); // UI전체를 Invalidate시킨다.
		
		// Returning true consumes the whole gesture, so move and up events keep arriving at this
		// view.
		return true;
	}
}
