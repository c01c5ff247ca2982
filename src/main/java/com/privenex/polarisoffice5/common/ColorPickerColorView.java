/*
 * Color preview swatch: the top half shows the current color and the bottom half the original one.
 * setColor repaints immediately, while setOrgColor waits for the next redraw.
 */
package com.privenex.polarisoffice5.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ColorPickerColorView extends View
{
	private int mColor = 0;
	private int mOrgColor = 0;
	
	public ColorPickerColorView(Context context) {
		super(context);
	}
	
	public ColorPickerColorView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public ColorPickerColorView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
		
	public void setColor(int color) {
		mColor = color;
		invalidate();
	}
	
	public void setOrgColor(int orgColor) {
		mOrgColor = orgColor;
	}
	
	public int getColor() {
		return mColor;
	}
	
	@Override
	public void draw(Canvas canvas) {
		int w = getWidth();
		int h = getHeight();
		
		Paint paint = new Paint();
				
		paint.setColor(mColor);
		paint.setStyle(Paint.Style.FILL);
		// h/2 uses integer division; for h = 101 the two rectangles meet at 50. The fills come
		// before super.draw, so any background is painted over them.
		canvas.drawRect(0, 0, w, h/2, paint);
		
		paint.setColor(mOrgColor);
		canvas.drawRect(0, h/2, w, h, paint);

		super.draw(canvas);
	}
}
