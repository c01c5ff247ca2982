package com.privenex.polarisoffice5.ppt;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

/**
 * Renderer of the slide show's GL surface. The engine draws the slides and their transition
 * effects itself into the current GL context, so each frame only tells the listener, on the GL
 * thread, what to do: start the show (once the surface size is known), play a page (next,
 * previous or a page jump), or continue the running effect.
 */
public class SlideShowGLRenderer implements GLSurfaceView.Renderer {

	public interface SlideShowGLRendererListener {
		public void onStart(int originWidth, int originHeight);
		public void onPlay(int nPlayType, int nPage);
		public void onContinue();
		public void onUpdateSeekBar();
	}

	private SlideShowGLRendererListener mListener = null;
	private boolean mbStart = false;
	private int mStartWidth = 0;
	private int mStartHeight = 0;
	private boolean mbPlay = false;
	private int mPlayType = 0;
	private int mPlayPage = 0;
	private boolean mbGlsync = false;

	public void setSlideShowGLRendererListener(SlideShowGLRendererListener listener) {
		mListener = listener;
	}

	public synchronized void onStartSlideShow(int width, int height) {
		mStartWidth = width;
		mStartHeight = height;
		mbStart = true;
	}

	public synchronized void onPlaySlideShow(int nPlayType, int nPage) {
		mPlayType = nPlayType;
		mPlayPage = nPage;
		mbPlay = true;
	}

	/**
	 * Set when the GL context is about to go (the show is stopped); the engine re-syncs its GL
	 * state on the next surface.
	 */
	public synchronized void setGlsync(boolean bSync) {
		mbGlsync = bSync;
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		synchronized (this) {
			mbGlsync = false;
		}
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		GLES20.glViewport(0, 0, width, height);
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		SlideShowGLRendererListener listener;
		boolean bStart, bPlay;
		int width, height, type, page;
		synchronized (this) {
			listener = mListener;
			bStart = mbStart;
			bPlay = mbPlay;
			width = mStartWidth;
			height = mStartHeight;
			type = mPlayType;
			page = mPlayPage;
			mbStart = false;
			mbPlay = false;
			if (mbGlsync)
				return;
		}
		if (listener == null)
			return;

		if (bStart)
			listener.onStart(width, height);
		else if (bPlay)
			listener.onPlay(type, page);
		else
			listener.onContinue();
		listener.onUpdateSeekBar();
	}
}
