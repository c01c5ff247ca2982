/*
 * mOffset is the state everything shares: setOffset clamps it and moves the content, onLayout
 * places the content at it, and the touch handlers change it during a drag. A drag is judged from
 * the touch-down point, moves the content by the finger's sideways travel from the offset it had
 * at touch-down, and on release snaps fully open or closed. showBehind and showAbove set both the
 * offset and the open flag.
 */
package com.privenex.polarisoffice5.navigation.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The side navigation container: a menu (behind) on the left and the screen's content (above)
 * over it. Showing the menu slides the content right by the menu width; a sideways drag on the
 * content (touch mode 1: anywhere, 0: from the left edge, 2: never) opens or closes it while
 * sliding is enabled. The close listener hears when the menu has been closed.
 */
public class SlidingMenu extends ViewGroup {

	public static final int TOUCHMODE_MARGIN = 0;
	public static final int TOUCHMODE_FULLSCREEN = 1;
	public static final int TOUCHMODE_NONE = 2;

	public interface OnCloseListener {
		public void onClose();
	}

	private View mMenu = null;
	private View mContent = null;
	private int mBehindWidth = 0;
	private boolean mbBehindShowing = false;
	private boolean mbSlidingEnabled = true;
	private int mTouchModeAbove = TOUCHMODE_MARGIN;
	private boolean mbShowStatusBar = true;
	private OnCloseListener mOnCloseListener = null;

	private int mTouchSlop;
	private float mDownX;
	private float mDownY;
	/**
	 * Offset at touch-down, so a drag gives mDownOffset plus the finger's sideways travel.
	 */
	private int mDownOffset;
	private boolean mbDragging = false;
	private int mOffset = 0;	// how far the content is slid to the right

	public SlidingMenu(Context context) {
		this(context, null);
	}

	public SlidingMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setMenu(View menu) {
		if (mMenu != null)
			removeView(mMenu);
		mMenu = menu;
		// Index 0 makes the menu the first child, drawn under the content.
		addView(mMenu, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		applyStatusBar();
	}

	public void setContent(View content) {
		if (mContent != null)
			removeView(mContent);
		mContent = content;
		addView(mContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setBehindWidth(int width) {
		mBehindWidth = width;
		// An open menu's content moves to the new width at once.
		if (mbBehindShowing)
			mOffset = width;
		requestLayout();
	}

	public void setSlidingEnabled(boolean enabled) {
		mbSlidingEnabled = enabled;
	}

	public void setTouchModeAbove(int mode) {
		mTouchModeAbove = mode;
	}

	public void setOnCloseListener(OnCloseListener listener) {
		mOnCloseListener = listener;
	}

	/**
	 * With the status bar shown the menu keeps clear of it.
	 */
	public void showStatusBar(boolean show) {
		mbShowStatusBar = show;
		applyStatusBar();
	}

	public void setFitsSysWindows(boolean fits) {
		setFitsSystemWindows(fits);
		if (mContent != null)
			mContent.setFitsSystemWindows(fits);
		if (mMenu != null)
			mMenu.setFitsSystemWindows(fits);
	}

	public boolean isBehindShowing() {
		return mbBehindShowing;
	}

	public void showBehind() {
		setOffset(getMenuWidth());
		mbBehindShowing = true;
	}

	public void showAbove() {
		// Remembered so the close listener hears only a real close, not a call while already
		// closed.
		boolean wasShowing = mbBehindShowing;
		setOffset(0);
		mbBehindShowing = false;
		if (wasShowing && mOnCloseListener != null)
			mOnCloseListener.onClose();
	}

	private void applyStatusBar() {
		if (mMenu == null)
			return;
		int top = 0;
		if (mbShowStatusBar) {
			// The platform's status bar height; if it is not found the top padding stays 0.
			int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
			if (id > 0)
				top = getResources().getDimensionPixelSize(id);
		}
		mMenu.setPadding(mMenu.getPaddingLeft(), top, mMenu.getPaddingRight(), mMenu.getPaddingBottom());
	}

	private int getMenuWidth() {
		// Without a set width the menu takes four fifths of the view: 1000 px wide gives 800.
		return mBehindWidth > 0 ? mBehindWidth : getWidth() * 4 / 5;
	}

	private void setOffset(int offset) {
		// Clamped to 0 through the menu width, so a drag can never pull the content left of its
		// place or past the menu.
		mOffset = Math.max(0, Math.min(offset, getMenuWidth()));
		if (mContent != null)
			mContent.offsetLeftAndRight(mOffset - mContent.getLeft());
		if (mMenu != null)
			mMenu.setVisibility(mOffset > 0 ? VISIBLE : INVISIBLE);
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		setMeasuredDimension(width, height);
		// Measured from the spec width rather than getMenuWidth, because getWidth is still 0 on
		// the first pass.
		if (mMenu != null)
			mMenu.measure(MeasureSpec.makeMeasureSpec(mBehindWidth > 0 ? mBehindWidth : width * 4 / 5, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		if (mContent != null)
			mContent.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l, height = b - t;
		// After a relayout, such as a rotation, an open menu snaps to the new menu width.
		if (mbBehindShowing)
			mOffset = getMenuWidth();
		if (mMenu != null) {
			mMenu.layout(0, 0, mMenu.getMeasuredWidth(), height);
			mMenu.setVisibility(mOffset > 0 ? VISIBLE : INVISIBLE);
		}
		if (mContent != null)
			mContent.layout(mOffset, 0, mOffset + width, height);
	}

	private boolean canStartDrag(float x) {
		if (!mbSlidingEnabled || mContent == null)
			return false;
		// While open, only a gesture that starts on the slid-out content can drag.
		if (mbBehindShowing)
			return x >= mOffset;
		switch (mTouchModeAbove) {
		case TOUCHMODE_FULLSCREEN:
			return true;
		case TOUCHMODE_MARGIN:
			// Margin mode allows the leftmost twentieth: 36 px on a 720 px view.
			return x <= getWidth() / 20;
		default:
			return false;
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mDownX = ev.getX();
			mDownY = ev.getY();
			mDownOffset = mOffset;
			mbDragging = false;
			// A tap on the slid-out content closes the menu.
			return mbBehindShowing && mDownX >= mOffset;
		case MotionEvent.ACTION_MOVE:
			float dx = ev.getX() - mDownX, dy = ev.getY() - mDownY;
			// Taken only once movement passes the slop and is more sideways than vertical, so
			// vertical scrolling in the content still reaches it.
			if (!mbDragging && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy) && canStartDrag(mDownX))
				mbDragging = true;
			return mbDragging;
		default:
			return false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// Claiming the down lets the later moves and the up come here.
			return canStartDrag(ev.getX()) || mbBehindShowing;
		case MotionEvent.ACTION_MOVE:
			if (!mbDragging && Math.abs(ev.getX() - mDownX) > mTouchSlop && canStartDrag(mDownX))
				mbDragging = true;
			if (mbDragging)
				setOffset(mDownOffset + (int) (ev.getX() - mDownX));
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (mbDragging) {
				// Past half the menu width opens, otherwise closes: with an 800 px menu, 401 opens
				// and 400 closes.
				if (mOffset > getMenuWidth() / 2)
					showBehind();
				else
					showAbove();
			} else if (mbBehindShowing && ev.getX() >= mOffset) {
				// A tap on the slid-out content, without a drag, closes the menu.
				showAbove();
			}
			mbDragging = false;
			return true;
		}
		return false;
	}

	@Override
	protected LayoutParams generateDefaultLayoutParams() {
		return new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}
}
