/*
 * CheckBox with a four-valued state that combines the checked flag with whether the user has
 * touched it since it was last put into an initial state. States 0 and 1 mean initial unchecked
 * and checked, and 10 and 11 mean unchecked and checked after user interaction. A finger lift
 * clears the initial flag, and an optional bitmap is drawn centered over the normal drawing.
 */
package com.privenex.polarisoffice5.common;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.CheckBox;

public class StateToggleButton extends CheckBox
{
	protected boolean mInit = true;
	/**
	 * A value of -1 means no image; setting an id does not redraw, so it appears on the next draw.
	 */
	private int	mBtnDrawableID = -1;
	
	public StateToggleButton(Context context)
	{
		super(context);
	}
	
	public StateToggleButton(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	
	public StateToggleButton(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}
	
	public void SetButtonImg(int id)
	{
		mBtnDrawableID = id;
	}
	
	public int GetState()
	{
		// For example, a checked button still initial gives 1; after a touch lift it gives 11.
		return ( mInit ? (isChecked() ? 1:0) : (isChecked() ? 11:10));
	}
	
	public void SetState(int state)
	{
		// Setting the current state does nothing, and values other than 0, 1, 10 and 11 are
		// ignored.
		if(state != GetState())
		{
			switch(state)
			{
				case 0:
					mInit =true;
					this.setChecked(false);
					break;
				case 1:
					mInit =true;
					this.setChecked(true);
					break;
				case 10:
					mInit=false;
					this.setChecked(false);
					break;
				case 11:
					mInit=false;
					this.setChecked(true);
					break;
				default:
					break;
			}
		}	
	}
	
	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);

		Bitmap bitmap = null;
		if(mBtnDrawableID != -1)
		{
			Resources   res =   citrix.android.content.Context.getResources( this.getContext() );
			// The bitmap is decoded again on every draw.
			bitmap = BitmapFactory.decodeResource(res, mBtnDrawableID);
		}
		
		if( bitmap != null )
		{
			Paint paint = new Paint();
			paint.setAntiAlias( true );
			
			final int heightParent = this.getHeight(); 
			final int widthParent = this.getWidth();
			final int heightImage = bitmap.getHeight();
			final int widthImage = bitmap.getWidth();
	
			// Centered by halving the spare space: a 100x60 view with a 40x20 image draws at (30,
			// 20); an image larger than the view gets negative offsets.
			canvas.drawBitmap( bitmap, 
							   ( widthParent - widthImage ) / 2, 
							   ( heightParent-heightImage ) / 2, 
							   paint );
		}
	}
	
	@Override
	protected boolean verifyDrawable(Drawable who)
	{
		// No drawable is treated as belonging to this view, so invalidations that drawables
		// request do not redraw it.
		return false;
	}
	
	@Override
	protected void dispatchSetPressed(boolean pressed)
	{
		super.dispatchSetPressed(pressed);
	}
	
	@Override  
    protected void drawableStateChanged() 
	{  
        super.drawableStateChanged();  
    }
	
    @Override
    protected int[] onCreateDrawableState(int extraSpace)
    {
        return super.onCreateDrawableState(extraSpace);  
    }
    
    
	// Once the user lifts a finger, the button leaves its initial state.
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev)
	{
		switch( ev.getAction() )
		{
		case MotionEvent.ACTION_DOWN:
			break;
			
		case MotionEvent.ACTION_UP:
			// The flag is cleared before the event reaches the CheckBox, so the toggle that
			// follows is counted as a user state (10 or 11).
			mInit = false;
			break;
		}
		return super.dispatchTouchEvent(ev);
	}
}
