/*
 * Paints a radio button that shows a solid color, or, when the color is 0, a bitmap stretched over
 * the view. That bitmap is a line-style image in line mode and otherwise the drawable set through
 * initResId. When checked, pressed or selected, the color_pressed nine-patch frame goes over that
 * background. In the normal state a solid fill gets a thin dark border, and a shown bitmap gets
 * none. super.draw then paints the standard radio button content on top, and state or size changes
 * trigger a repaint.
 */
package com.privenex.polarisoffice5.panel.kit;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.privenex.common.util.Utils;
import com.privenex.polarisoffice.entbiz.citrix.R;

public class CommonImageRadioButton extends RadioButton {

	private boolean mIsLine = false;
	private int mColor = 0;
	private int mEndColor = 0;
	private int mGradationType = 0;
	/**
	 * Drawable used as the "none" image outside line mode; -1 until initResId is called.
	 */
	private int mResId = -1;

	public CommonImageRadioButton(Context context) {
		super(context);
		initResource();
	}

	public CommonImageRadioButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		initResource();
	}

	public CommonImageRadioButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initResource();
	}

	void setLineType( boolean bLine )
	{
		mIsLine = bLine;
	}
	
	public void initResId( int redId )
	{
		mResId = redId;
	}
	
	public void initGradationType( int gType )
	{
		mGradationType = gType;
	}	
	
	protected void initResource() {

	}

	void setColor( int color )
	{
		mColor = color;
		invalidate();
	}
	
	/**
	 * Returns the start color; after the two-color setColor this is sColor.
	 */
	int getColor()
	{
		return mColor;
	}
	
	void setColor( int sColor, int eColor )
	{
		mColor = sColor;
		mEndColor = eColor;
		invalidate();
	}
	
	/**
	 * draw reads the checked, pressed and selected states, so each state change repaints.
	 */
	@Override
	protected void drawableStateChanged() {
		super.drawableStateChanged();
		invalidate();
	}
	
	@Override
	public void draw( Canvas canvas )
	{
		boolean bVerticalPortrait = false;
		if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
			bVerticalPortrait = true;
		
		Utils.dipToPx( getContext(), 1 );
		float width = (float)this.getWidth();
		float height = (float)this.getHeight();
		
    	Bitmap noneBmp = null;
    	if(mColor == 0)
    	{
    		if(mIsLine)
    		{
    			// Line mode has no pressed variant here; portrait and landscape each use one
    			// image.
    			if(bVerticalPortrait)
    				noneBmp = BitmapFactory.decodeResource(getResources(), R.drawable.line_none);
    			else
    				noneBmp = BitmapFactory.decodeResource(getResources(), R.drawable.line_none_land);
    		}
    		else
    		{
    			// Both orientations decode the same resource.
    			if(bVerticalPortrait)
    	    		noneBmp = BitmapFactory.decodeResource(getResources(), mResId);
    	    	else
    	    		noneBmp = BitmapFactory.decodeResource(getResources(), mResId);
    		}
    	}
		
		NinePatch np = null;
		Bitmap bmp = null;
		
		if( isChecked() || isPressed() || isSelected() ) {
			RectF rect = new RectF();
			if(mColor == 0)
	    	{
	    		if(noneBmp != null)
	    		{
	    			rect.set(0, 0, width - 0, height - 0 );
			        Rect src = new Rect();
			        src.set(0, 0, noneBmp.getWidth(), noneBmp.getHeight());
			        canvas.drawBitmap( noneBmp, src, rect, null);
	    		}
	    	}else
	    	{
	    		rect.set(0, 0, width, height );
				Paint paint = new Paint();
				paint.setStyle(Paint.Style.FILL);
				paint.setColor(mColor);
				canvas.drawRect(rect, paint);
	    	}
			
			// One frame image serves every highlighted state, unlike the color button's choice
			// between option and panel frames.
			bmp = BitmapFactory.decodeResource( getResources(), R.drawable.color_pressed);
			np = new NinePatch( bmp, bmp.getNinePatchChunk(), "");
			np.draw( canvas, rect );
		} else {
			RectF rect = new RectF();
			// When the color is 0 but no bitmap was decoded, control falls to the else branch,
			// which fills with color 0 (fully transparent) and still draws the border.
			if(mColor == 0 && noneBmp != null)
	    	{
				//color 타입중 none이 하나 있는 버튼은 노말상태에서는 none구분자가 보이지 않게 하기위해 어두운 테두리 라인도 그리지 않는다. ( ex)폰트테두리라인, 폰트그림자 타입) 
    			rect.set(0, 0, width - 0, height - 0 );
		        Rect src = new Rect();
		        src.set(0, 0, noneBmp.getWidth(), noneBmp.getHeight());
		        canvas.drawBitmap( noneBmp, src, rect, null);
	    	}else
	    	{
				Paint paint = new Paint();
				paint.setStyle(Paint.Style.FILL);
				paint.setColor(mColor);
				rect.set(0, 0, width  , height );
				canvas.drawRect(rect, paint);
				
				paint.setStyle(Paint.Style.STROKE);
				// Opaque dark gray with a one-pixel stroke.
				paint.setARGB(255, 60, 60, 60);
				paint.setStrokeWidth(1);
				// The lines sit on the last pixel column and row so the border stays inside the
				// view; a 48-pixel-wide view gets its right line at x = 47.
				canvas.drawLine(0, 0, width-1, 0, paint);
				canvas.drawLine(width-1, 0, width-1, height-1, paint);
				canvas.drawLine(0, height-1, width, height-1, paint);
				canvas.drawLine(0, 0, 0, height-1, paint);
	    	}
		}

		
		// Bitmaps are decoded on every draw and recycled after super.draw when the canvas is not hardware accelerated.
		super.draw(canvas);
		// Recycling is skipped on hardware-accelerated canvases, which still reference the bitmaps
		// after draw returns.
		if( bmp != null && !canvas.isHardwareAccelerated() )
			bmp.recycle();
		if(noneBmp != null && !canvas.isHardwareAccelerated() )
			noneBmp.recycle();
	}

	/**
	 * Fill and border come from the current width and height, so a resize repaints.
	 */
	@Override
	protected void onSizeChanged( int w, int h, int oldw, int oldh )
	{
		super.onSizeChanged( w, h, oldw, oldh );
		invalidate();		
	}
}
