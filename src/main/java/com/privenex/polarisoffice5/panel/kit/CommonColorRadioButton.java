/*
 * Paints a color swatch radio button. Each draw fills the view with the chosen color, or stretches
 * a "none" bitmap over it when the color is 0. It then lays a nine-patch frame on top, picked by
 * the highlighted state and the gray-outline flag. super.draw runs last, so the standard radio
 * button content lands over the swatch. State and size changes trigger a repaint, so the swatch
 * follows the button's current state.
 */
package com.privenex.polarisoffice5.panel.kit;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.privenex.common.util.Utils;
import com.privenex.polarisoffice.entbiz.citrix.R;

public class CommonColorRadioButton extends RadioButton {

	/**
	 * Chooses the line-style "none" images instead of the color "none" images when the color is 0.
	 */
	private boolean mIsLine = false;
	/**
	 * Picks the option-panel frame images over the panel ones.
	 */
	private boolean mIsGrayOutline = false;
	/**
	 * Packed ARGB fill color; starts as white, and the value 0 makes draw show a "none" bitmap
	 * instead of a fill.
	 */
	private int mColor = Color.WHITE;

	public CommonColorRadioButton(Context context) {
		super(context);
		initResource();
	}

	public CommonColorRadioButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		initResource();
	}

	public CommonColorRadioButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initResource();
	}

	/**
	 * Only stores the flag, with no invalidate, so the change shows on the next repaint.
	 */
	void setLineType( boolean bLine )
	{
		mIsLine = bLine;
	}
	
	void setGrayOutline(boolean isGrayOutline)
	{
	    mIsGrayOutline = isGrayOutline;
	}
	
	protected void initResource() {

	}

	void setColor( int color )
	{
		mColor = color;
		invalidate();
	}
	
	int getColor()
	{
		return mColor;
	}
	
	/**
	 * draw reads the checked, pressed and selected states, so every drawable-state change must
	 * repaint to swap the frame.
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
		// Any orientation other than portrait, including undefined, takes the landscape images.
		if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
			bVerticalPortrait = true;
		
		Utils.dipToPx( getContext(), 1 );
		float width = (float)this.getWidth();
		float height = (float)this.getHeight();
		
		boolean isPressed = false;
		// Checked, pressed and selected all give the highlighted look; a checked button that is
		// not being touched still gets the pressed frame.
		if(  isChecked() || isPressed() || isSelected() )
			isPressed = true;
    	
    	Bitmap noneBmp = null;
    	if(mColor == 0)
    	{
    		// Line-style "none" has a separate pressed image only in landscape; portrait uses
    		// line_none in both states.
    		if(mIsLine)
    		{
    			//none인 경우 각 버튼의 상태에 따라 이미지 셋팅을 달리한다.
    			if(bVerticalPortrait)
    				noneBmp = BitmapFactory.decodeResource(getResources(), R.drawable.line_none);
    			else
    			{
    				if(isPressed)
    					noneBmp = BitmapFactory.decodeResource(getResources(), R.drawable.line_none_land_pressed);
    				else
    					noneBmp = BitmapFactory.decodeResource(getResources(), R.drawable.line_none_land);
    			}
    		}
    		else
    		{
    			if(bVerticalPortrait)
    	    		noneBmp = BitmapFactory.decodeResource(getResources(), R.drawable.color_none);
    	    	else
    	    		noneBmp = BitmapFactory.decodeResource(getResources(), R.drawable.color_none_land);
    		}
    	}
		
		NinePatch np = null;
		Bitmap bmp = null;
		if( isPressed ) {
			RectF rect = new RectF();
			if(mColor == 0)
	    	{
	    		if(noneBmp != null)
	    		{
	    			// The whole source bitmap is stretched to the view, so a 20x20 image in a
	    			// 48x32 view is scaled unevenly.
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
			// Reset to the full bounds so the frame covers the view even when the none branch drew
			// nothing.
			rect.set(0, 0, width , height );
						
			if(mIsGrayOutline)
				bmp = BitmapFactory.decodeResource( getResources(), R.drawable.color_pressed_option); //옵션패널에서는 이미지가 다름
			else
				bmp = BitmapFactory.decodeResource( getResources(), R.drawable.color_pressed_panel);
			// Built from the chunk the decoder keeps for nine-patch resources, so the border
			// stretches to any view size.
			np = new NinePatch( bmp, bmp.getNinePatchChunk(), "");
			np.draw( canvas, rect );
		} else {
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
				Paint paint = new Paint();
				paint.setStyle(Paint.Style.FILL);
				paint.setColor(mColor);
				rect.set(0, 0, width  , height );
				canvas.drawRect(rect, paint);
	    	}
			rect.set(0, 0, width - 0, height - 0 );
			if(mIsGrayOutline)
				bmp = BitmapFactory.decodeResource( getResources(), R.drawable.color_outline_option); 
			else
				bmp = BitmapFactory.decodeResource( getResources(), R.drawable.color_outline_panel);	
			np = new NinePatch( bmp, bmp.getNinePatchChunk(), "");
			np.draw( canvas, rect );
		}

		
		// Bitmaps are decoded anew on every draw and, on a software canvas, recycled here after
		// super.draw has finished with the canvas.
		super.draw(canvas);
		// A hardware-accelerated canvas only records the bitmaps for later rendering, so they are
		// left to the garbage collector there.
		boolean canRecycle = !canvas.isHardwareAccelerated();
		if( bmp != null && canRecycle )
			bmp.recycle();
		if(noneBmp != null && canRecycle)
			noneBmp.recycle();
	}

	/**
	 * draw reads width and height, so a new size needs a repaint.
	 */
	@Override
	protected void onSizeChanged( int w, int h, int oldw, int oldh )
	{
		super.onSizeChanged( w, h, oldw, oldh );
		invalidate();		
	}
}
