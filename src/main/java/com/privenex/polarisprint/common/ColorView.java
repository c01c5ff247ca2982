/*
 * ColorView paints a one-pixel-inset rectangle in mColor, and mTransparency picks the mode: 0 to
 * 255 gives an alpha fill plus mText, anything else gives an outline-coloured border around an
 * opaque fill. onDraw reads mClientRc, which only onSizeChanged creates, so a size must be set
 * before drawing. Only setText calls invalidate(); the other setters need a later redraw.
 */
package com.privenex.polarisprint.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.privenex.common.util.Utils;

public class ColorView extends View
{
	int mColor = Color.WHITE;
	int mTextColor = Color.BLACK;
	/**
	 * The -1 default, like any value outside 0 to 255, selects the bordered mode.
	 */
	int mTransparency = -1;
	int outLineColor = Color.WHITE;
	
	String mText = "";
	Rect mClientRc = null;
	
	public ColorView(Context context)
	{
		super(context);
	}

	public ColorView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	public ColorView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		super.onSizeChanged(w, h, oldw, oldh);
		if(mClientRc == null)
		{
			mClientRc = new Rect();
		}
		mClientRc.set(0, 0, w, h);
	}
	
	public void setColor(int aColor)
	{
		mColor = aColor;
	}
	
	public void setText(String aText)
	{
		mText = aText;
		invalidate();
	}
	
	public void setTextColor(int color)
	{
		mTextColor = color;
	}
	
	
	public int getColor()
	{
		return mColor;
	}
	
	public void setOutLineColor( int color )
	{
		outLineColor = color;
	}
	
	/**
	*@ param aTransparency - 0~255 : "0" is all transparency ; "255" is no transparency
	*/
	public void setTransparency(int aTransparency)
	{
		mTransparency = aTransparency;
	}
	
	protected void onDraw(Canvas canvas) 
	{
		Paint paint = new Paint();
		Rect rect = new Rect();
		// Insetting by one on each side leaves a one-pixel border; a 100x40 view gives
		// (1,1,99,39).
		rect.set(mClientRc.left + 1, mClientRc.top + 1, mClientRc.right - 1, mClientRc.bottom - 1);
		
		if(mTransparency >= 0 && mTransparency <= 255)
		{
			paint.setColor(mColor);
			// setAlpha must follow setColor, which replaces the alpha channel.
			paint.setAlpha(mTransparency);
			paint.setStyle(Style.FILL);
			canvas.drawRect(rect, paint);
			
			paint.setColor(mTextColor);	
			paint.setTextSize(Utils.dipToPx(this.getContext(), 17.5f) );
			// For width 100, rect.centerX() is 50, so the text starts at 25 minus 6dp.
			canvas.drawText(mText, (rect.centerX() / 2) - Utils.dipToPx(this.getContext(), 6.0f), rect.centerY() + Utils.dipToPx(this.getContext(), 7.0f), paint);
		}
		else
		{
			paint.setColor(outLineColor);
			paint.setStyle(Style.FILL);
			canvas.drawRect(mClientRc, paint);
			
			paint.setColor(mColor);
			paint.setStyle(Style.FILL);
			canvas.drawRect(rect, paint);
		}
	}

}
