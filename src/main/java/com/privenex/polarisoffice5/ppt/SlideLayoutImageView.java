package com.privenex.polarisoffice5.ppt;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A slide layout template button: the deck's master slide image drawn in the given rectangle,
 * with the template's own picture (the view's drawable) over it. The master image covers the
 * background, so a chosen or pressed template's background (its frame) is drawn again over it.
 */
public class SlideLayoutImageView extends ImageView {

	private Bitmap mMasterImage = null;
	private Rect mMasterRect = new Rect();

	public SlideLayoutImageView(Context context) {
		super(context);
	}

	public SlideLayoutImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SlideLayoutImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setMasterImage(Bitmap image, int left, int top, int width, int height) {
		mMasterImage = image;
		mMasterRect.set(left, top, left + width, top + height);
		invalidate();
	}

	/**
	 * Disabled templates take no touch and are drawn dimmed.
	 */
	public void setEnable(boolean enabled) {
		setEnabled(enabled);
		setAlpha(enabled ? 1.0f : 0.5f);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (mMasterImage != null && !mMasterImage.isRecycled())
			canvas.drawBitmap(mMasterImage, null, mMasterRect, null);
		if ((isSelected() || isPressed()) && getBackground() != null)
			getBackground().draw(canvas);
		super.onDraw(canvas);
	}
}
