/*
 * A ListView that turns touches into either a tap that selects a slide or a long-press drag that
 * moves a row to a new index. mGestureMode holds the gesture state. ACTION_DOWN arms a delayed
 * LONG_PRESS message, which leads to onPrepareDrag and then START_DRAG, and onStartDrag shows a
 * floating copy of the row. Later moves go to onRunDrag, which scrolls near the edges, moves the
 * copy and lets moveIndicator place the drop indicator and set mEndPosition. Release removes the
 * copy through onStopDrag and reports onDrop(start, end) to the listener.
 */
package com.privenex.polarisoffice5.ppt;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.privenex.common.util.Utils;
import com.privenex.polarisoffice.entbiz.citrix.R;

public class SlideAnimationDragNDropListView extends ListView {

	private ImageView mDragView;
	private View mIndicatorView;
	private ImageView mDelete;

	/**
	 * GESTURE_HOLD is set once the long press fires and GESTURE_HOLD_MOVE while the floating image
	 * is shown; every release resets it to GESTURE_NONE.
	 */
	private int mGestureMode = GestureMode.GESTURE_NONE;

	private int mStartPosition = 0;
	/**
	 * Set by moveIndicator, and already reduced by one when the drag goes downward, so it is the
	 * index the row takes once it has been taken out at mStartPosition.
	 */
	private int mEndPosition = 0;
	private int mUpperBound = 0;
	private int mLowerBound = 0;
	private int mPrevX = 0;
	private int mPrevY = 0;
	/**
	 * Pixel offsets from 30.67 and 13.33 dip that shift the floating image right and up from the
	 * row's screen position.
	 */
	private int mOffsetX = 0;
	private int mOffsetY = 0;
	private int mStartX = 0;
	private int mStartY = 0;

	private int mTouchSlop = 0;

	/**
	 * Horizontal span of the slide view inside a row, measured lazily; -1 means not measured yet.
	 */
	private int mSlideLeft = -1;
	private int mSlideRight = -1;

	/**
	 * Screen position of the row at drag start; the floating image sits here plus the finger's
	 * movement since ACTION_DOWN.
	 */
	private int[] mLocation = new int[2];

	private SlideAnimationDragNDropListener mSlideAnimationDragNDropListener;

	public interface SlideAnimationDragNDropListener {
		void onSelect(View selectedView, int position);
		void onPrepareDrag(int position);
		void onDrop(int from, int to);
		void onStopDrag(View selectedView);
	}

	public class GestureMode {
		public static final int GESTURE_NONE = 0;
		public static final int GESTURE_DOWN = 1;
		public static final int GESTURE_HOLD = 2;
		public static final int GESTURE_DOWN_MOVE = 3;
		public static final int GESTURE_HOLD_MOVE = 4;
	}

	private static int LONG_PRESS = 1;
	private static int START_DRAG = 2;

	private static int FASTSPEED = 32;
	private static int SLOWSPEED = 8;

	public SlideAnimationDragNDropListView(Context context, AttributeSet attrs) {
		super(context, attrs);

		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

		mOffsetX = Utils.dipToPixel(getContext(), 30.67f);
		mOffsetY = Utils.dipToPixel(getContext(), 13.33f);
	}

	public void setSlideAnimationDragNDropListener(SlideAnimationDragNDropListener listener) {
		mSlideAnimationDragNDropListener = listener;
	}

	public void setSlideIndicatorView(View view) {
		mIndicatorView = view;
	}

	/**
	 * Runs the delayed long press and the drag start on the UI thread; both messages are removed
	 * on a new down, a real move or a release, so a stale one cannot fire.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == LONG_PRESS) {
				SlideAnimationDragNDropListView.this.onPrepareDrag();
			} else if (msg.what == START_DRAG) {
				SlideAnimationDragNDropListView.this.onStartDrag();
			}
		}
	};

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Makes isSelectedSlide read the slide bounds again, since the row layout can change with
		// the new size.
		mSlideLeft = -1;
		mSlideRight = -1;

		super.onSizeChanged(w, h, oldw, oldh);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int x = (int)ev.getX();
		int y = (int)ev.getY();

		switch(ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mStartX = x;
			mStartY = y;
			mPrevX = x;
			mPrevY = y;

			mStartPosition = pointToPosition(mStartX, mStartY);
			if (mStartPosition != INVALID_POSITION) {
				mGestureMode = GestureMode.GESTURE_DOWN;

				mHandler.removeMessages(LONG_PRESS);
				mHandler.removeMessages(START_DRAG);

				if (isSelectedSlide(mStartX)) {
					// Timed from the event's down time, so it fires getLongPressTimeout ms after
					// the finger touched, and only when the touch began over the slide column.
					mHandler.sendEmptyMessageAtTime(LONG_PRESS, (ev.getDownTime() + ViewConfiguration.getLongPressTimeout()));
				}
			} else {
				// A down that lands on no row is consumed here and never reaches ListView.
				return true;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			int xMoved = Math.abs(mPrevX - x);
			int yMoved = Math.abs(mPrevY - y);
			// Movement under the touch slop on both axes is consumed, so ListView neither scrolls
			// nor cancels the pending long press.
			if (xMoved < mTouchSlop && yMoved < mTouchSlop)
				return true;
			else {
				mHandler.removeMessages(LONG_PRESS);
				mHandler.removeMessages(START_DRAG);

				// The long press has fired but START_DRAG was removed just above, so the drag
				// starts now.
				if (mGestureMode == GestureMode.GESTURE_HOLD) {
					// for drag & drop scroll!!!
					onStartDrag();
					return true;
				} else if (mGestureMode == GestureMode.GESTURE_HOLD_MOVE) {
					onRunDrag(x, y);
					return true;
				}

				// Any other real move cancels the tap; on release this state neither selects nor
				// drops.
				mGestureMode = GestureMode.GESTURE_DOWN_MOVE;
			}
			break;
		// Handles ACTION_UP, ACTION_CANCEL and every other action.
		default:
			mHandler.removeMessages(LONG_PRESS);
			mHandler.removeMessages(START_DRAG);

			if (mGestureMode == GestureMode.GESTURE_DOWN) {
				if (mSlideAnimationDragNDropListener != null && isSelectedSlide(mStartX)) {
					// Turns an adapter position into a child index, e.g. start 12 with first
					// visible 10 gives child 2.
					int vcposition = mStartPosition - getFirstVisiblePosition();
					mSlideAnimationDragNDropListener.onSelect(getChildAt(vcposition), mStartPosition);
				}
			} else if (mGestureMode == GestureMode.GESTURE_HOLD_MOVE) {
				onStopDrag();

				if (mSlideAnimationDragNDropListener != null && mStartPosition != -1 && mEndPosition != -1) {
					mSlideAnimationDragNDropListener.onDrop(mStartPosition, mEndPosition);
				}
			}

			mGestureMode = GestureMode.GESTURE_NONE;
		}

		return super.onTouchEvent(ev);
	}

	private boolean isSelectedSlide(int x) {
		// All rows share one layout, so the first visible child is measured; with no child yet
		// both stay -1 and the test fails for any x of 0 or more.
		if (mSlideLeft == -1 && mSlideRight == -1) {
			View slideView = getChildAt(0);
			if (slideView != null) {
				slideView = citrix.android.view.View.findViewById(slideView, R.id.slide_animation_list_item);
				mSlideLeft = slideView.getLeft();
				mSlideRight = slideView.getRight();
			}
		}

		if (mSlideLeft <= x && x <= mSlideRight) {
			return true;
		}

		return false;
	}

	/**
	 * Clears any earlier drag, tells the listener, then posts START_DRAG so onStartDrag runs on a
	 * later handler pass after the callback.
	 */
	private void onPrepareDrag() {
		if (mStartPosition != INVALID_POSITION) {
			onStopDrag();

			if (mSlideAnimationDragNDropListener != null) {
				mSlideAnimationDragNDropListener.onPrepareDrag(mStartPosition);
			}

			mGestureMode = GestureMode.GESTURE_HOLD;
			mHandler.sendEmptyMessage(START_DRAG);
		}
	}

	/**
	 * Only a HOLD state may start the drag, so a release between posting and delivery leaves
	 * nothing on screen.
	 */
	private void onStartDrag() {
		if (mStartPosition == INVALID_POSITION || mGestureMode != GestureMode.GESTURE_HOLD)
			return;

		View v = getChildAt(mStartPosition - getFirstVisiblePosition());

		if (v != null) {
			mGestureMode = GestureMode.GESTURE_HOLD_MOVE;
			mUpperBound = 0;
			mLowerBound = getHeight();

			v = citrix.android.view.View.findViewById(v, R.id.slide_animation_list_item);

			v.getLocationOnScreen(mLocation);
			v.setDrawingCacheEnabled(true);
			v.setPressed(true);

			Context context = getContext();

			mDragView = new ImageView(context);

			// The drag image is a bitmap made from the slide view's drawing cache, shown at alpha
			// 127 of 255.
			final Bitmap bitmap = Bitmap.createBitmap(citrix.android.view.View.getDrawingCache(v, true));
			mDragView.setImageBitmap(bitmap);
			mDragView.setAlpha(127);
			mDragView.measure(0, 0);

			// Floating, non-interactive window that shows the dragged slide image
			WindowManager wm = (WindowManager)citrix.android.content.Context.getSystemService(context, "window");
			WindowManager.LayoutParams params = new WindowManager.LayoutParams();
			params.gravity = Gravity.LEFT | Gravity.TOP;
			params.x = mLocation[0] + mOffsetX;
			params.y = mLocation[1] - mOffsetY;
			params.height = WindowManager.LayoutParams.WRAP_CONTENT;
			params.width = WindowManager.LayoutParams.WRAP_CONTENT;

			params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
			params.format = PixelFormat.TRANSPARENT;
			params.windowAnimations = 0;

			wm.addView(mDragView, params);

			// With the start point, x - mStartX and y - mStartY are zero, so the image stays where
			// it was placed and the indicator is positioned at once.
			onRunDrag(mStartX, mStartY);
		}
	}

	/**
	 * Also called by onPrepareDrag to clear a leftover drag; the listener hears onStopDrag only if
	 * a floating image existed, while the indicator is hidden every time.
	 */
	public void onStopDrag() {
		mGestureMode = GestureMode.GESTURE_NONE;

		if (mDragView != null) {
			int vcposition = mStartPosition - getFirstVisiblePosition();
			if (mSlideAnimationDragNDropListener != null)
				mSlideAnimationDragNDropListener.onStopDrag(getChildAt(vcposition));

			mDragView.setVisibility(View.GONE);
			mDragView.setImageDrawable(null);

			WindowManager wm = (WindowManager)citrix.android.content.Context.getSystemService(getContext(), "window");
			wm.removeView(mDragView);

			// Clearing the reference makes later onRunDrag calls return early.
			mDragView = null;
		}

		mIndicatorView.setVisibility(View.GONE);
	}

	private void onRunDrag(int x, int y) {
		if (mDragView == null)
			return;

		boolean isScroll = true;

		RelativeLayout.LayoutParams rllp = (RelativeLayout.LayoutParams)getLayoutParams();

		int first = getFirstVisiblePosition();
		int count = getLastVisiblePosition();
		int speed = 0;
		getWidth();
		int height = getHeight();

		// No scrolling when moving up with the first row already flush with the list top, or
		// moving down with the last row flush with the bottom.
		if (first == 0 && mPrevY > y) {
			View child = getChildAt(0);
			if (child.getTop() == getTop() - rllp.topMargin) {
				isScroll = false;
			}
		} else if (count == getCount() - 1 && mPrevY < y) {
			View child = getChildAt(count - first);
			if (child.getBottom() == getBottom() - rllp.bottomMargin) {
				isScroll = false;
			}
		}

		y = Math.max(y, 0);

		if (isScroll) {
			adjustScrollBounds(y);
			// With height 1000 and lower bound 800, y 950 is past 900 and scrolls 32 px per event,
			// y 850 scrolls 8; with upper bound 200, y 50 is under 100 and scrolls -32.
			if (y >= mLowerBound && y > mPrevY) {
				if (y > (mLowerBound + height) / 2) {
					speed = FASTSPEED;
				} else {
					speed = SLOWSPEED;
				}
			} else if (y <= mUpperBound && y < mPrevY) {
				if (y < mUpperBound / 2) {
					speed = -FASTSPEED;
				} else {
					speed = -SLOWSPEED;
				}
			}

			if (speed != 0) {
				// Scrolls by re-anchoring the row at mid-height with its top moved up by speed; if
				// the midpoint lands on a divider, the point below it is tried.
				int position = pointToPosition(0, height/2);
				if (position == INVALID_POSITION)
					position = pointToPosition(0, height/2 + getDividerHeight());

				View child = getChildAt(position - first);
				if (child != null) {
					int offset = child.getTop() - speed;
					setSelectionFromTop(position, offset);
				}
			}
		}

		// Only updated here during a drag, so direction tests compare against the last drag point.
		mPrevY = y;

		int[] temp = new int[2];
		this.getLocationOnScreen(temp);

		WindowManager wm = (WindowManager)citrix.android.content.Context.getSystemService(getContext(), "window");
		WindowManager.LayoutParams lp = (WindowManager.LayoutParams)mDragView.getLayoutParams();
		// The image follows the finger's delta, e.g. row at screen y 400, start y 100, now 250
		// gives lp.y = 550 - mOffsetY.
		lp.x = mLocation[0] + (x - mStartX) + mOffsetX;
		lp.y = mLocation[1] + (y - mStartY) - mOffsetY;

		wm.updateViewLayout(mDragView, lp);

		// The screen Y of the image's top edge, which moveIndicator converts into list
		// coordinates.
		int scrollY = lp.y;
		moveIndicator(y, scrollY, speed);
	}

	/**
	 * At each drag start the upper bound is 0 and the lower bound the list height; they are armed
	 * only once the pointer has been in the middle band. A
	 * drag that starts near an edge therefore does not scroll at once. For a height of 1000, the
	 * upper bound becomes 200 and the lower bound 800.
	 */
	private void adjustScrollBounds(int y) {
		int height = getHeight();

		if (y >= height/3) {
			mUpperBound = height/5;
		}

		if (y <= height * 2/3) {
			mLowerBound = height * 4/5;
		}
	}

	/**
	 * Subtracts the list's screen Y from the image's top to get list coordinates, then picks the
	 * drop slot and moves the indicator.
	 */
	private void moveIndicator(int y, int scrollY, int offset) {
		if (mIndicatorView == null)
			return;

		int[] temp = new int[2];
		this.getLocationOnScreen(temp);

		// Items under the top and the bottom edge of the drag image
		int newPosition = pointToPosition(0, scrollY - temp[1]);
		int auxPosition = pointToPosition(0, (scrollY - temp[1]) + mDragView.getHeight());

		if (newPosition == INVALID_POSITION && auxPosition == INVALID_POSITION)
			return;

		View itemView = getChildAt(newPosition - getFirstVisiblePosition());
		View auxView = getChildAt(auxPosition - getFirstVisiblePosition());

		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)mIndicatorView.getLayoutParams();

		RelativeLayout.LayoutParams rllp = (RelativeLayout.LayoutParams)getLayoutParams();

		// If the image's top is over no row, the slot is before the row under its bottom edge;
		// otherwise it is after the row under its top. The indicator is centred on that boundary,
		// moved by the list's top margin and this move's scroll.
		if (itemView == null) {
			mEndPosition = auxPosition;

			lp.topMargin = auxView.getTop() - mIndicatorView.getHeight()/2 + rllp.topMargin - offset;
		} else {
			mEndPosition = newPosition + 1;

			lp.topMargin = itemView.getBottom() - mIndicatorView.getHeight()/2 + rllp.topMargin - offset;
		}

		// Dragging down, taking out the start row moves later rows up by one; e.g. start 2 with
		// the top over row 5 gives 6, then 5.
		if (mStartPosition < mEndPosition) {
			mEndPosition--;
		}

		mIndicatorView.setLayoutParams(lp);
		mIndicatorView.setVisibility(View.VISIBLE);
	}
}
