/*
 * The engine fills the bitmap returned by getBitmap, and drawAllContents copies that bitmap to the
 * surface. Both steps lock mSyncObject, so the bitmap is not replaced or recycled while it is
 * being drawn. Surface size callbacks reach the listener through Handler posts, which run on the
 * looper of the thread that created the view. surfaceDestroyed drops any posts still waiting.
 */
package com.privenex.polarisoffice5.ppt;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.privenex.office.evengine.EvInterface;

/**
 * The plain surface of the slide show. The engine draws the slide into the bitmap it gets from
 * getBitmap; drawAllContents puts that bitmap on the surface. The listener hears when the surface
 * first gets a size and when the size changes.
 */
public class SlideShowSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

	public interface SlideShowSurfaceViewListener {
		public void onSurfaceCreated(int width, int height);
		public void onSurfaceChanged(int width, int height);
	}

	private EvInterface mEvInterface = null;
	private SlideShowSurfaceViewListener mListener = null;
	private Bitmap mBitmap = null;
	private final Object mSyncObject = new Object();
	private boolean mbCreated = false;
	private int mWidth = 0;
	private int mHeight = 0;
	private Handler mHandler = new Handler();

	public SlideShowSurfaceView(Context context) {
		this(context, null);
	}

	public SlideShowSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		getHolder().addCallback(this);
	}

	public void setEvInterface(EvInterface evInterface) {
		mEvInterface = evInterface;
	}

	public void setSlideShowSurfaceViewListener(SlideShowSurfaceViewListener listener) {
		mListener = listener;
	}

	/**
	 * The bitmap the engine draws the slide into, kept while the size stays the same.
	 */
	public Bitmap getBitmap(int width, int height) {
		synchronized (mSyncObject) {
			if (width <= 0 || height <= 0)
				return null;
			// A new size recycles the old bitmap, so a caller must not keep drawing into an
			// earlier reference after asking for a different size.
			if (mBitmap == null || mBitmap.getWidth() != width || mBitmap.getHeight() != height) {
				if (mBitmap != null)
					mBitmap.recycle();
				mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			}
			return mBitmap;
		}
	}

	public void drawAllContents() {
		SurfaceHolder holder = getHolder();
		Canvas canvas = null;
		try {
			// lockCanvas gives null while the surface is not ready; nothing is drawn then, and the
			// finally block skips the unlock.
			canvas = holder.lockCanvas();
			if (canvas == null)
				return;
			synchronized (mSyncObject) {
				// Black fills the area around a smaller bitmap, which is centred. For example, a
				// 640x480 bitmap on an 800x480 canvas is drawn at x 80, y 0.
				canvas.drawColor(Color.BLACK);
				if (mBitmap != null && !mBitmap.isRecycled())
					canvas.drawBitmap(mBitmap, (canvas.getWidth() - mBitmap.getWidth()) / 2,
							(canvas.getHeight() - mBitmap.getHeight()) / 2, null);
			}
		} finally {
			if (canvas != null)
				holder.unlockCanvasAndPost(canvas);
		}
	}

	public void removeAllMessage() {
		mHandler.removeCallbacksAndMessages(null);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		mbCreated = true;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, final int width, final int height) {
		// The first change after creation is always reported, even at an unchanged size; later
		// changes are reported only when the size really differs.
		boolean bFirst = mbCreated;
		mbCreated = false;
		if (!bFirst && width == mWidth && height == mHeight)
			return;
		mWidth = width;
		mHeight = height;
		if (mListener == null)
			return;
		if (bFirst) {
			// Posting runs the listener after this callback has returned. The listener is checked
			// again because it may be cleared before the post runs.
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					if (mListener != null)
						mListener.onSurfaceCreated(width, height);
				}
			});
		} else {
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					if (mListener != null)
						mListener.onSurfaceChanged(width, height);
				}
			});
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Pending size posts are dropped so the listener does not hear about a surface that is
		// gone.
		removeAllMessage();
	}
}
