/*
 * Shows a saturation/value square for one hue and lets the user pick saturation and value by
 * touching it. The parent ColorPickerActivity sets the hue and values through setHSV.
 * UpdateMainColors builds 256 full-brightness colors of rising saturation, and DrawMainView paints
 * them as columns fading to black into an offscreen bitmap that onDraw copies. onSizeChanged
 * rebuilds that bitmap and posts a message to mHandler that resizes the view toward a square.
 * Touch input is clamped to the square, converted to saturation and value, and sent to the parent
 * through onChangeSV when either changes by more than 0.001; Init must run before touch, since
 * dispatchTouchEvent uses the gesture detector it creates.
 */
package com.privenex.polarisoffice5.common;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import citrix.android.app.Activity;

import com.privenex.office.util.EvUtil;
import com.privenex.polarisoffice.entbiz.citrix.R;

public class ColorPickerMainView extends View implements GestureDetector.OnGestureListener
{
	private GestureDetector mGestureDetector;
	
	/**
	 * Hue in degrees; Init sets it to -1 to mean that no hue has been set yet, and DrawMainView
	 * skips drawing in that state.
	 */
	private	float		mH;
	/**
	 * Saturation and value, each from 0 to 1; saturation grows to the right and value grows
	 * upward.
	 */
	private	float		mS;
	private	float		mV;

	private	Paint		mPaint;
	/**
	 * Marker center in view pixels; it is derived from mS and mV in setHSV and set directly from
	 * touches.
	 */
	private	Point		mTouchPoint = new Point();

	/**
	 * Column colors for the current hue, at full value, with saturation i / 255 in slot i.
	 */
	private int[]  		mMainColors = new int[256];
	private Rect 		mMainViewRect = new Rect();
	private Canvas		mMainViewCanvas = null;
	/**
	 * Offscreen image of the square; it is recreated on each usable size change and drawn by
	 * onDraw.
	 */
	private Bitmap		mMainViewBitmap = null;

	private	Bitmap		mPressPoint = null; 
	private Bitmap		mNormalPoint = null; 
	private Bitmap		mPoint = null; 

	private ColorPickerActivity	mColorPicker = null;

	// 뷰 크기 조정 요청을 처리할 Handler
	private Handler mHandler = new Handler() 
	{
		@Override
		public void handleMessage(Message msg) 
		{
			// Message 2 is sent in landscape and sets the width to the view's height; any other
			// value sets the height to the width, so either way the square side is taken from the
			// fixed dimension.
			if( msg.what == 2 )
			{
				LinearLayout.LayoutParams viewPram = (LinearLayout.LayoutParams)getLayoutParams();
				viewPram.height = LinearLayout.LayoutParams.FILL_PARENT;
				viewPram.width = msg.arg1;
				setLayoutParams(viewPram);
			}
			else
			{
				LinearLayout.LayoutParams viewPram = (LinearLayout.LayoutParams)getLayoutParams();
				viewPram.height = msg.arg1;
				viewPram.width = LinearLayout.LayoutParams.FILL_PARENT;
				setLayoutParams(viewPram);			
			}
			super.handleMessage(msg);
		}
	};
	
	public ColorPickerMainView(Context context) 
	{
		super(context);
	}

	public ColorPickerMainView(Context context, AttributeSet attrs, int defStyle) 
	{
		super(context, attrs, defStyle);
	}
	
	public ColorPickerMainView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	
	/**
	 * 설정값대로 컬러메인 뷰를 갱신시킨다.
	 * @param h
	 * @param s
	 * @param v
	 */
	public void setHSV(float h, float s, float v)
	{
		// The 256 column colors and the bitmap are rebuilt only when the hue changes; a new
		// saturation or value only moves the marker.
		if(h != mH)
		{
			UpdateMainColors(h);
		}
		
		mH = h;
		mS = s;
		mV = v;
						
	    // With a rectangle from 0 to 200 on both axes, s 0.5 and v 1 put the marker at (100, 0),
	    // since value is measured upward from the bottom.
	    mTouchPoint.x = (int)(mMainViewRect.left + mMainViewRect.width() * s);
    	mTouchPoint.y = (int)(mMainViewRect.top + mMainViewRect.height() - mMainViewRect.height() * v);
    	this.invalidate();
	}
	
	/**
	 * ColorPicker 액티비티를 설정한다.
	 * @param cpa
	 */
	public void setParent( ColorPickerActivity cpa)
	{
		mColorPicker = cpa;
	}

	/**
	 * 현재 S값을 반환한다.(0~1범위)
	 */
	public float getS()
	{
		return mS;
	}

	/**
	 * 현재 V값을 반환한다.(0~1범위)
	 */
	public float getV()
	{
		return mV;
	}

	/**
	 * Color Picker Main View 초기화
	 */
	public void Init()
	{
		// Creating the gesture detector here is required before any touch, as dispatchTouchEvent
		// passes every event to it.
		mGestureDetector = new GestureDetector(this);
		
		mPaint = new Paint();
		mPressPoint = BitmapFactory.decodeResource(getResources(), R.drawable.colorpicker_point_pressed);
		mNormalPoint = BitmapFactory.decodeResource(getResources(), R.drawable.colorpicker_point_normal);
		mPoint = mNormalPoint;
		
		// Marks the hue as unset, so the first setHSV call always rebuilds the colors and
		// onSizeChanged does not call setHSV until a real hue exists.
		mH = -1.f;
	}
	
	/**
	 * h값에 따른 컬러메인 뷰를 갱신한다.
	 * @param h
	 */
	public void UpdateMainColors(float h)
	{
        float[]	colorArray = new float[3];
        colorArray[0] = h;
        colorArray[2] = 1.f;
        
        for (int i = 0 ; i < 256; i++) 
        {
            // Saturation rises evenly from 0 in column 0 to 1 in column 255, while value stays at
            // 1.
            colorArray[1] = i / 255.0f;
            mMainColors[i] = Color.HSVToColor(colorArray);
        }
        DrawMainView();
	}
	
	private void DrawMainView()
	{
		// Drawing is skipped until a hue is known and the offscreen canvas exists; onSizeChanged
		// and UpdateMainColors both call here, so whichever comes last draws.
		if( mH != -1 )
		{
			if( mMainViewCanvas != null && mPaint != null)
			{
				// Column width in pixels, so 256 columns span the bitmap: a width of 511 gives
				// columns 2 pixels wide at x 0, 2, 4 and so on.
				float	one = ((mMainViewRect.width()+1) / 256.0f);
				mPaint.setStrokeWidth(one);

				for(int i = 0; i < 256; i++) 
		    	{
			        int[] colors = new int[2];
			        colors[0] = mMainColors[i];
			        colors[1] = 0xFF000000;
			        // Each column fades from its saturated color at the top to opaque black at the
			        // bottom, which encodes value falling from 1 to 0 downward.
			        LinearGradient shader = new LinearGradient(0, 0, 0 , mMainViewRect.height(), colors, null,	Shader.TileMode.REPEAT);
		    		mPaint.setShader(shader);
					mMainViewCanvas.drawLine(i*one, 0, i*one, mMainViewRect.height(), mPaint);
		    	}	
			}
		}
	}


	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) 
	{
        boolean bLandscape = (Activity.getResources(mColorPicker).getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) ? true : false;
		
		// Only a non-square view is resized; in portrait the width sets the new height, in
		// landscape the height sets the new width.
		if(h != w)
		{
			if(!bLandscape)
			{
				Message msg = new Message();
				msg.what=1;
				msg.arg1=w;
				mHandler.sendMessage(msg);
			}
			else
			{
				Message msg = new Message();
				msg.what=2;
				msg.arg1=h;
				mHandler.sendMessage(msg);
			}
		}
		// The drawable square is the view minus padding; the bitmap is only created when both
		// sides are positive.
		mMainViewRect.set(this.getPaddingLeft(), this.getPaddingTop(), w - this.getPaddingRight(), h - this.getPaddingBottom());
		if(mMainViewRect.width() > 0 && mMainViewRect.height() > 0)
		{
			mMainViewBitmap =Bitmap.createBitmap(mMainViewRect.width(), mMainViewRect.height(), Bitmap.Config.ARGB_8888);
			mMainViewCanvas = new Canvas(mMainViewBitmap);
			DrawMainView();
		}
		
		// Recomputes the marker position for the new rectangle from the stored saturation and
		// value.
		if( mH != -1.f )
		{
			setHSV(mH, mS, mV);
		}
		
		super.onSizeChanged(w, h, oldw, oldh);
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		if(mMainViewBitmap != null) 
		{
			// 메인뷰 그리기
			canvas.drawBitmap(mMainViewBitmap, mMainViewRect.left, mMainViewRect.top, null);
			// The marker is drawn when it lies within 2 pixels outside the square, and is not
			// drawn further out.
			Rect extendMainRect = new Rect(mMainViewRect.left - 2, mMainViewRect.top - 2, mMainViewRect.right + 2, mMainViewRect.bottom + 2);

			// 선택된 색상의 위치에 선택자를 그린다. 
			if(mPoint != null && extendMainRect.contains(mTouchPoint.x, mTouchPoint.y) )
			{
				// Keeps the marker inside the last column when saturation 1 maps it onto the right
				// edge.
				if(mTouchPoint.x >= mMainViewRect.right)
				{
					mTouchPoint.x = mMainViewRect.right-1;
				}
				canvas.drawBitmap(mPoint, mTouchPoint.x-(mPoint.getWidth()/2), mTouchPoint.y-(mPoint.getHeight()/2), null);
			}
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) 
	{
		// just use last touch point
		float	s = mS;
		float	v = mV;

		float x = event.getX();
		float y = event.getY();
		mTouchPoint.set((int)x, (int)y);
		
		// set touch's boundary
		if(x < mMainViewRect.left) 
		{
			mTouchPoint.x = mMainViewRect.left;
		}
		if(x >= mMainViewRect.right) 
		{
			mTouchPoint.x = mMainViewRect.right-1;
		}
		
		if(y < mMainViewRect.top) 
		{
			mTouchPoint.y = mMainViewRect.top;
		}
		if(y >= mMainViewRect.bottom) 
		{
			mTouchPoint.y = mMainViewRect.bottom-1;
		}
		
		// get S V from touch point location
		mS = (float)(mTouchPoint.x - mMainViewRect.left) / (float)mMainViewRect.width();
		mV = 1 - (float)(mTouchPoint.y - mMainViewRect.top) / (float)mMainViewRect.height();

		// when touch action up set point to original image
		switch (event.getAction()) 
		{
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_MOVE:
				
				mPoint = mPressPoint;
	            break;
	            
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_OUTSIDE:
			case MotionEvent.ACTION_CANCEL:
				mPoint = mNormalPoint;
	            break;
	            
			default:
			    break;
		}

		invalidate(); // invalidate whole UI
		
		// The gesture callbacks below all return false or do nothing, so this call has no effect
		// on the picked color.
		mGestureDetector.onTouchEvent(event);
		
		// S, V가 일정 이상 변했을 때만 알린다.
		if((Math.abs(s - mS) > 0.001f || Math.abs(v - mV) > 0.001f))
		{
			if( mColorPicker != null ) 
			{
				mColorPicker.onChangeSV(mS, mV);
			}
		}
		// The on-screen keyboard is hidden on every touch event that reaches this view.
		EvUtil.hideIme(getContext(), getWindowToken() );
		return true;
	}

	/**
	 * Gesture callbacks are required by the listener interface; each does nothing and returns
	 * false where a result is needed.
	 */
	public boolean onDown(MotionEvent e) {
		return false;
	}

	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;
	}

	public void onLongPress(MotionEvent e) {
		
	}

	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	public void onShowPress(MotionEvent e) {
		
	}

	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}
}
