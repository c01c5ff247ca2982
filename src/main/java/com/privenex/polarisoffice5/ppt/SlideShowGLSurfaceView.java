package com.privenex.polarisoffice5.ppt;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

import com.privenex.office.evengine.EvInterface;

/**
 * The GL surface of the slide show, used while transition effects play. It renders on demand
 * (requestRender / drawAllContents) through its SlideShowGLRenderer, and tells its listener when
 * the surface first gets a size, when the size changes, and when it goes.
 */
public class SlideShowGLSurfaceView extends GLSurfaceView {

	public interface SlideShowGLSurfaceViewListener {
		public void onSurfaceCreated(int width, int height);
		public void onSurfaceChanged(int oldHeight, int newHeight);
		public void onSurfaceDestroyed();
	}

	public SlideShowGLRenderer myRenderer = new SlideShowGLRenderer();

	private EvInterface mEvInterface = null;
	private SlideShowGLSurfaceViewListener mListener = null;
	private boolean mbCreated = false;
	private int mHeight = 0;

	public SlideShowGLSurfaceView(Context context) {
		this(context, null);
	}

	public SlideShowGLSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setEGLContextClientVersion(2);
		setRenderer(myRenderer);
		setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
	}

	public void setEvInterface(EvInterface evInterface) {
		mEvInterface = evInterface;
	}

	public void setSlideShowSurfaceViewListener(SlideShowGLSurfaceViewListener listener) {
		mListener = listener;
	}

	public void drawAllContents() {
		requestRender();
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		super.surfaceCreated(holder);
		mbCreated = true;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
		super.surfaceChanged(holder, format, w, h);
		int oldHeight = mHeight;
		mHeight = h;
		if (mListener == null)
			return;
		if (mbCreated) {
			mbCreated = false;
			mListener.onSurfaceCreated(w, h);
		} else {
			mListener.onSurfaceChanged(oldHeight, h);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		if (mListener != null)
			mListener.onSurfaceDestroyed();
		super.surfaceDestroyed(holder);
	}
}
