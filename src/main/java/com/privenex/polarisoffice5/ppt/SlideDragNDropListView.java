/*
 * Extends a list of slide thumbnails so that a tap selects a slide and a press-and-hold followed
 * by a move drags a slide to a new place. A touch-down posts a delayed message. When it fires, the
 * touched item fades, and when the fade ends the view takes a bitmap of that item and floats it in
 * a separate window that follows the finger, while an indicator view marks the drop gap. Progress
 * is kept in mGestureMode and advanced by messages through mHandler, which acts only for a
 * non-encrypted document outside viewer mode with drag-and-drop enabled. On release the listener
 * gets onSelect for a tap or onDrop with the start and end indices for a drag. setParent must be
 * called before the first message is handled, and setSlideIndicatorView before any drag ends.
 */
package com.privenex.polarisoffice5.ppt;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import com.privenex.common.util.CMLog;
import com.privenex.common.util.Utils;
import com.privenex.office.baseframe.EvBaseViewerActivity;
import com.privenex.polarisoffice.entbiz.citrix.R;

public class SlideDragNDropListView extends ListView {

	/**
	 * Message codes posted to mHandler; each stage of the hold-and-drag sequence posts the next
	 * one.
	 */
	private static int START_LONG_PRESS = 1;
	private static int END_LONG_PRESS = 2;
	private static int START_DRAG = 3;
	private static int RUN_DRAG = 4;
	/**
	 * Pixels the list content shifts per onRunDrag step when the floating image is in an edge
	 * band; FASTSPEED applies in the outer half of the band.
	 */
	private static int SLOWSPEED = 8;
	private static int FASTSPEED = 32;
	private static final String LOG_CAT = "SlideDragNDropListView";

	private PPTMainActivity m_oActivity;
	private SlideDragNDropListener mSlideDragNDropListener;
	/**
	 * Switches: select gates onSelect on a tap, move gates the DPAD up/down callbacks, and
	 * drag-and-drop gates the stage messages, the animation callbacks and onDrop.
	 */
	boolean mbSlideSelectEnable = true;
	boolean mbSlideMoveEnable = true;
	boolean mbSlideDragNDropEnable = true;

	/**
	 * Drop-gap marker positioned by moveIndicator; it and this list must both sit in a
	 * FrameLayout, since both layout params are cast to FrameLayout.LayoutParams.
	 */
	private View mIndicatorView;

	/**
	 * Fades the held item from full to 30% opacity over 200 ms; the fade's end moves the hold on
	 * to END_LONG_PRESS.
	 */
	private AlphaAnimation mAnimation = null;
	/**
	 * Item view currently fading; cleared when the fade ends or the hold is cancelled.
	 */
	private View mSelectView;
	/**
	 * Copy of the held item shown in its own window while dragging; null when no drag is running.
	 */
	private ImageView mDragView;

	/**
	 * States run NONE to DOWN on touch, DOWN to PREPARE_HOLD when the hold timer fires, then to
	 * HOLD when the fade ends and HOLD_MOVE once the image is shown; a move before the hold gives
	 * DOWN_MOVE.
	 */
	public class GestureMode {
		public static final int GESTURE_NONE = 0;
		public static final int GESTURE_DOWN = 1;
		public static final int GESTURE_PREPARE_HOLD = 2;
		public static final int GESTURE_HOLD = 3;
		public static final int GESTURE_DOWN_MOVE = 4;
		public static final int GESTURE_HOLD_MOVE = 5;
	}

	private int mGestureMode = GestureMode.GESTURE_NONE;
	/**
	 * Adapter index under the touch-down and the computed drop index; either can be
	 * INVALID_POSITION when no item is under the point.
	 */
	private int mStartPosition = 0;
	private int mEndPosition = 0;

	private int mTouchSlop = 0;
	/**
	 * Shift of the floating image from the item's position: 30.67 dp right and 13.33 dp up.
	 */
	private int mOffsetX = 0;
	private int mOffsetY = 0;

	/**
	 * Last point used by onRunDrag, or the touch-down point; drives the slop test and the scroll
	 * direction.
	 */
	private int mPrevX = 0;
	private int mPrevY = 0;
	/**
	 * Touch-down point, the origin from which the floating image is moved.
	 */
	private int mStartX = 0;
	private int mStartY = 0;
	/**
	 * Screen position of the held item when the drag started.
	 */
	private int[] mLocation = new int[2];

	public interface SlideDragNDropListener {
		public void onSelect( View selectView, int position );
		public void onStartAnimation();
		public void onEndAnimation( int position );
		public void onDrop( int startPosition, int endPosition );
		public void onMovePrevious();
		public void onMoveNext();
	};

	/**
	 * The activity must be a PPTMainActivity; the cast throws otherwise.
	 */
	public void setParent(EvBaseViewerActivity _actvity)
	{
		this.m_oActivity = (PPTMainActivity)_actvity;
	}

	public SlideDragNDropListView(Context context, AttributeSet attrs) {
		super(context, attrs);

		mTouchSlop = ViewConfiguration.get( context ).getScaledTouchSlop();
		mOffsetX = Utils.dipToPixel( getContext(), 30.67f );
		mOffsetY = Utils.dipToPixel( getContext(), 13.33f );

		mAnimation = new AlphaAnimation( 1.00f, 0.30f );
		mAnimation.setDuration( 200 );
		mAnimation.setAnimationListener( new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				CMLog.d( LOG_CAT, "AnimationListener.onAnimationStart" );
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				CMLog.d( LOG_CAT, "AnimationListener.onAnimationRepeat" );
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				CMLog.d( LOG_CAT, "AnimationListener.onAnimationEnd" );
				if (mSelectView != null) {
					mSelectView.clearAnimation();
					mSelectView = null;
				}
				// Posting END_LONG_PRESS only here means the drag can begin only after the fade
				// has played to its end.
				mHandler.sendEmptyMessage( END_LONG_PRESS );
			}
		});
	}

	public void setSlideDragNDropListener( SlideDragNDropListener eventListener ) {
		mSlideDragNDropListener = eventListener;
	}

	void setSlideMoveEnable(boolean enable) {
		mbSlideMoveEnable = enable;
	}

	void setSlideSelectEnable(boolean enable) {
		mbSlideSelectEnable = enable;
	}

	void setDragNDropEnable(boolean enable) {
		mbSlideDragNDropEnable = enable;
	}


	public void setSlideIndicatorView( View view ) {
		mIndicatorView = view;
	}

	/**
	 * Scrolls so the item at position sits at the list's top edge.
	 */
	public void setSelectedItem( int position) {
		setSelectionFromTop(position, 0);
	}

	public boolean onTouchEvent( MotionEvent event ) {

		int pointX = (int)event.getX();
		int pointY = (int)event.getY();

		switch( event.getAction() ) {
		case MotionEvent.ACTION_DOWN:
		{
			CMLog.d( LOG_CAT, "onTouchEvent ACTION_DOWN" );
			// Drops any stage left from a previous gesture before starting a new one.
			removeAllMessages();
			mStartX = pointX;
			mStartY = pointY;
			mPrevX = pointX;
			mPrevY = pointY;
			// Both indices start at the touched item; moveIndicator later replaces mEndPosition.
			mEndPosition = pointToPosition( mStartX, mStartY );
			mStartPosition = mEndPosition;
			mGestureMode = GestureMode.GESTURE_DOWN;
			onPrepareLongPress();
		}
		break;

		case MotionEvent.ACTION_MOVE:
		{
			CMLog.d( LOG_CAT, "onTouchEvent ACTION_MOVE" );
			// Slop is measured from mPrev, which only the touch-down and onRunDrag update; small
			// moves return true and never reach the list's own scrolling.
			int slopX = Math.abs( mPrevX - pointX );
			int slopY = Math.abs( mPrevY - pointY );

			if (slopX < mTouchSlop && slopY < mTouchSlop)
				return true;

			// Any real move cancels pending stages; during the fade this puts the mode back to
			// GESTURE_DOWN, so moving while the item fades becomes a plain scroll.
			removeAllMessages();

			if (mGestureMode == GestureMode.GESTURE_HOLD) {
				// Once held, the first move starts the drag directly, since the pending START_DRAG
				// was just removed.
				onStartDrag();
				return true;
			}
			else if (mGestureMode == GestureMode.GESTURE_HOLD_MOVE) {
				onRunDrag( pointX, pointY );
				// Re-posting RUN_DRAG keeps onRunDrag running at the tap-timeout rate while the
				// finger rests in an edge band, so auto-scroll continues without move events.
				mHandler.sendEmptyMessageDelayed( RUN_DRAG, ViewConfiguration.getTapTimeout() );
				return true;
			}

			// plain move: let the list scroll normally
			mGestureMode = GestureMode.GESTURE_DOWN_MOVE;
		}
		break;

		case MotionEvent.ACTION_UP:
		default:
		{
			CMLog.d( LOG_CAT, "onTouchEvent ACTION_UP" );
			removeAllMessages();
			// Still GESTURE_DOWN means the finger lifted before the hold began, so this is a tap;
			// the child index is the adapter index minus the first visible one.
			if (mGestureMode == GestureMode.GESTURE_DOWN)
			{
				if (mSlideDragNDropListener != null && mStartPosition != INVALID_POSITION) {
					int listPosition = mStartPosition - getFirstVisiblePosition();
					if(mbSlideSelectEnable)
					mSlideDragNDropListener.onSelect( getChildAt(listPosition), mStartPosition );
				}
			}
			else if (mGestureMode == GestureMode.GESTURE_HOLD_MOVE)
			{
				// Removes the floating image and indicator, then reports the drop with the index
				// from the last moveIndicator call.
				onStopDrag();
				if (mSlideDragNDropListener != null && mStartPosition != INVALID_POSITION
						&& mEndPosition != INVALID_POSITION && mbSlideDragNDropEnable) {
					mSlideDragNDropListener.onDrop( mStartPosition, mEndPosition );
				}
			}
			mGestureMode = GestureMode.GESTURE_NONE;
		}
		break;
		}

		return super.onTouchEvent(event);
	}

	/**
	 * Left and right are consumed; up and down go to the listener's move callbacks, so a listener
	 * must be set while slide moving is enabled.
	 */
	public boolean onKeyDown( int keyCode, KeyEvent event )
	{
		switch( keyCode )
		{
		case KeyEvent.KEYCODE_ENTER:
			removeAllMessages();
			break;

		case KeyEvent.KEYCODE_DPAD_LEFT:
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			return true;

		case KeyEvent.KEYCODE_DPAD_DOWN:
			removeAllMessages();
			if(mbSlideMoveEnable)
				mSlideDragNDropListener.onMoveNext();
			break;

		case KeyEvent.KEYCODE_DPAD_UP:
			removeAllMessages();
			if(mbSlideMoveEnable)
				mSlideDragNDropListener.onMovePrevious();
			break;

		default:
			break;
		}

		return super.onKeyDown( keyCode, event );
	}

	/**
	 * Removes every pending stage and rolls back a hold whose fade has not finished; runs at the
	 * start of each touch step and on these keys.
	 */
	private void removeAllMessages() {
		mHandler.removeMessages( START_LONG_PRESS );
		mHandler.removeMessages( END_LONG_PRESS );
		mHandler.removeMessages( START_DRAG );
		mHandler.removeMessages( RUN_DRAG );
		onCancelLongPress();
	}

	/**
	 * Arms the hold timer only for a touch on an item; onStartAnimation fires at once, before the
	 * delay.
	 */
	private void onPrepareLongPress() {
		CMLog.d( LOG_CAT, "onPrepareLongPress" );

		if (mGestureMode == GestureMode.GESTURE_DOWN && mStartPosition != INVALID_POSITION) {
			if (mSlideDragNDropListener != null && mbSlideDragNDropEnable)
				mSlideDragNDropListener.onStartAnimation();
			mHandler.sendEmptyMessageDelayed( START_LONG_PRESS, ViewConfiguration.getTapTimeout() );
		}
	}

	/**
	 * Runs after the tap timeout if no move or release came first; the fade is applied to the
	 * slide_listitem view inside the touched row.
	 */
	private void onStartLongPress() {
		CMLog.d( LOG_CAT, "onStartLongPress" );

		if (mGestureMode == GestureMode.GESTURE_DOWN && mStartPosition != INVALID_POSITION) {
			int listPosition = mStartPosition - getFirstVisiblePosition();
			View targetView = getChildAt( listPosition );
			if (targetView != null) {
				mSelectView = citrix.android.view.View.findViewById( targetView, R.id.slide_listitem );
				mSelectView.startAnimation( mAnimation );
				mGestureMode = GestureMode.GESTURE_PREPARE_HOLD;
			}
		}
	}

	/**
	 * Reached when the fade ends. Only a hold still in GESTURE_PREPARE_HOLD goes on to the drag;
	 * the listener gets the held index, or -1 when the hold was cancelled meanwhile.
	 */
	private void onEndLongPress() {
		CMLog.d( LOG_CAT, "onEndLongPress" );
		if (mStartPosition != INVALID_POSITION) {
			int position = -1;
			if (mGestureMode == GestureMode.GESTURE_PREPARE_HOLD) {
				position = mStartPosition;
				mGestureMode = GestureMode.GESTURE_HOLD;
				mHandler.sendEmptyMessage( START_DRAG );
			}
			if (mSlideDragNDropListener != null && mbSlideDragNDropEnable)
				mSlideDragNDropListener.onEndAnimation( position );
		}
	}

	/**
	 * From GESTURE_DOWN it reports onEndAnimation(-1); during the fade it stops the animation and
	 * drops back to GESTURE_DOWN, so a later move counts as a scroll.
	 */
	private void onCancelLongPress() {
		CMLog.d( LOG_CAT, "onCancelLongPress" );
		if (mGestureMode == GestureMode.GESTURE_DOWN) {
			if (mSlideDragNDropListener != null && mbSlideDragNDropEnable)
				mSlideDragNDropListener.onEndAnimation( -1 );
		}
		else if (mGestureMode == GestureMode.GESTURE_PREPARE_HOLD) {
			mGestureMode = GestureMode.GESTURE_DOWN;
			if (mSelectView != null) {
				mSelectView.clearAnimation();
				mSelectView = null;
			}
		}
	}

	/**
	 * Copies the held row's drawing cache into a bitmap and shows it in a non-focusable,
	 * non-touchable window at the row's screen position plus the offsets. The first onRunDrag runs
	 * while the mode is still GESTURE_HOLD, so it places the image without scrolling; only then
	 * does the mode become GESTURE_HOLD_MOVE.
	 */
	private void onStartDrag() {
		CMLog.d(LOG_CAT, "onStartDrag");
		if(mStartPosition != INVALID_POSITION) {
			if(mGestureMode == GestureMode.GESTURE_HOLD) {
				int listPosition = mStartPosition - getFirstVisiblePosition();
				View targetView = getChildAt(listPosition);
				if(targetView != null) {
					targetView = citrix.android.view.View.findViewById(targetView, R.id.slide_listitem);

					targetView.getLocationOnScreen(mLocation);
					targetView.setDrawingCacheEnabled(true);

					Context context = getContext();

					mDragView = new ImageView( context );
					Bitmap bitmap = Bitmap.createBitmap( citrix.android.view.View.getDrawingCache( targetView, true ) );

					mDragView.setImageBitmap( bitmap );
					mDragView.measure( 0, 0 );

					WindowManager windowManager = (WindowManager)citrix.android.content.Context.getSystemService( context, Context.WINDOW_SERVICE );

					WindowManager.LayoutParams param = new WindowManager.LayoutParams();
					param.gravity = Gravity.TOP | Gravity.LEFT;
					param.x = mLocation[0] + mOffsetX;
					param.y = mLocation[1] - mOffsetY;
					param.height = WindowManager.LayoutParams.WRAP_CONTENT;
					param.width = WindowManager.LayoutParams.WRAP_CONTENT;
					param.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
							| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
							| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
							| WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
							| WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
					param.format = PixelFormat.TRANSPARENT;
					param.windowAnimations = 0;

					windowManager.addView( mDragView, param );
					onRunDrag( mStartX, mStartY );

					mGestureMode = GestureMode.GESTURE_HOLD_MOVE;
				}
			}
		}
	}

	/**
	 * Resets the mode, detaches the floating window and releases its image, and hides the
	 * indicator.
	 */
	public void onStopDrag() {
		CMLog.d( LOG_CAT, "onStopDrag" );
		mGestureMode = GestureMode.GESTURE_NONE;

		if (mDragView != null) {
			mDragView.setVisibility( View.GONE );
			mDragView.setImageDrawable( null );

			WindowManager windowManager = (WindowManager)citrix.android.content.Context.getSystemService( getContext(), Context.WINDOW_SERVICE );
			windowManager.removeView( mDragView );
			mDragView = null;

		}
		mIndicatorView.setVisibility( View.GONE );
	}

	private void onRunDrag( int pointX, int pointY ) {
		CMLog.d( LOG_CAT, "onRunDrag" );
		if (mDragView != null) {
			// No auto-scroll on the first placement, which onStartDrag makes while still
			// GESTURE_HOLD.
			boolean isScroll = ( mGestureMode == GestureMode.GESTURE_HOLD ) ? false : true;
			int scrollSpeed = 0;

			int listHeight = getHeight();
			int firstVisibleItem = getFirstVisiblePosition();
			int lastVisibleItem = getLastVisiblePosition();
			// A finger above the list counts as y 0.
			int limitY = Math.max( pointY, 0 );

			// Edge bands are as tall as the floating image. With an 800 px list and a 100 px image
			// the bottom band starts at 700 and its fast zone at 750, so y 760 scrolls 32 px and y
			// 720 scrolls 8 px; at the top, y 40 gives 32 px and y 70 gives 8 px.
			if (isScroll) {
				int measuredHeight = mDragView.getMeasuredHeight();
				int downThreshold = ( listHeight ) - mDragView.getMeasuredHeight();
				int upThreshold = mDragView.getMeasuredHeight();

				// The >= against mPrevY keeps scrolling while the finger rests, since RUN_DRAG
				// passes mPrevY back in.
				if (limitY >= downThreshold && limitY >= mPrevY) {
					View lastChild = getChildAt( lastVisibleItem - firstVisibleItem );
					if (lastChild != null) {
						int scrollThreshold = ( listHeight + downThreshold ) / 2;

						if (limitY > scrollThreshold)
							scrollSpeed = FASTSPEED;
						else
							scrollSpeed = SLOWSPEED;

						// At the list's end the step is cut to what is left below the edge: a last
						// row ending at 810 in an 800 px list scrolls 10 px, and 0 once it ends at
						// the edge.
						if (lastVisibleItem == getCount() - 1)
						{
							scrollSpeed = Math.min( lastChild.getBottom() - listHeight, scrollSpeed );
						}
						// Keeps the last visible row but raises its top by the step, shifting
						// content up.
						setSelectionFromTop( lastVisibleItem, lastChild.getTop() - scrollSpeed );
					}
				}
				else if (limitY <= upThreshold && limitY <= mPrevY)
				{
					View firstChild = getChildAt( 0 );
					if (firstChild != null) {
						int scrollThreshold = measuredHeight / 2;

						if (limitY < scrollThreshold)
							scrollSpeed = -FASTSPEED;
						else
							scrollSpeed = -SLOWSPEED;

						// At the start the negative step is limited by the first row's top: a top
						// of -5 gives -5, so content stops once row 0 is flush with the edge.
						if (firstVisibleItem == 0)
						{
							scrollSpeed = Math.max( firstChild.getTop(), scrollSpeed );
						}
						// Lowers the first row by the size of the step.
						setSelectionFromTop( firstVisibleItem, firstChild.getTop() - scrollSpeed );
					}
				}
			}
			mPrevX = pointX;
			mPrevY = limitY;

			WindowManager windowManager = (WindowManager)citrix.android.content.Context.getSystemService( getContext(), Context.WINDOW_SERVICE );

			WindowManager.LayoutParams layout = (WindowManager.LayoutParams)mDragView.getLayoutParams();
			// The image follows the finger's offset from the touch-down point, anchored at the
			// row's screen position and shifted by the offsets.
			layout.x = mLocation[0] + ( pointX - mStartX ) + mOffsetX;
			layout.y = mLocation[1] + ( limitY - mStartY ) - mOffsetY;

			windowManager.updateViewLayout( mDragView, layout );
			moveIndicator( limitY, layout.y, scrollSpeed );
		}
	}

	private void moveIndicator( int pointY, int moveY, int scrollSpeed ) {
		if (mIndicatorView != null) {
			int[] location = new int[2];
			getLocationOnScreen( location );
			// Converts the image's screen top into list coordinates and finds the rows under its
			// top and bottom edges at x 0.
			int positionLo = pointToPosition( 0, moveY - location[1] );
			int positionHi = pointToPosition( 0, moveY - location[1] + mDragView.getMeasuredHeight() );

			// With neither edge over a row, the indicator and mEndPosition keep their last values.
			if (!( positionLo == INVALID_POSITION && positionHi == INVALID_POSITION ))
			{
				View lowerPositionView = getChildAt( positionLo - getFirstVisiblePosition() );
				View upperPositionView = getChildAt( positionHi - getFirstVisiblePosition() );

				FrameLayout.LayoutParams indicatorParams = (FrameLayout.LayoutParams)mIndicatorView.getLayoutParams();
				FrameLayout.LayoutParams listParams = (FrameLayout.LayoutParams)getLayoutParams();

				// getChildAt returns null for an out-of-range index, so with no row at the top
				// edge the gap is above the row at the bottom edge; otherwise it is below the row
				// at the top edge. The indicator centres on that boundary, shifted by the list's
				// top margin and by scrollSpeed to match the scroll just requested.
				if (lowerPositionView == null) {
					mEndPosition = positionHi;
					indicatorParams.topMargin = ( upperPositionView.getTop() - ( mIndicatorView.getHeight() / 2 ) ) + listParams.topMargin - scrollSpeed;
				}
				else {
					mEndPosition = positionLo + 1;
					indicatorParams.topMargin = ( lowerPositionView.getBottom() - ( mIndicatorView.getHeight() / 2 ) ) + listParams.topMargin - scrollSpeed;
				}

				// Later indices drop by one once the dragged slide leaves: dragging slide 2 below
				// slide 4 gives 5, reported as 4; dragging slide 5 below slide 1 gives 2,
				// unchanged.
				if (mStartPosition < mEndPosition)
					mEndPosition--;

				mIndicatorView.setLayoutParams( indicatorParams );
				mIndicatorView.setVisibility( View.VISIBLE );
			}
		}
	}

	/**
	 * Handles stage messages on the looper of the thread that built the view; each is ignored for
	 * encrypted documents, in viewer mode or with drag-and-drop off, so no hold or drag starts
	 * then.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if( m_oActivity.getIsEncryptDoc() == false && m_oActivity.IsViewerMode() == false && mbSlideDragNDropEnable == true )
			{
				if(msg.what == START_LONG_PRESS) {
					onStartLongPress();
				}
				else if(msg.what == END_LONG_PRESS) {
					onEndLongPress();
				}
				else if(msg.what == START_DRAG) {
					onStartDrag();
				}
				else if(msg.what == RUN_DRAG) {
					onRunDrag( mPrevX, mPrevY );
					// Repeats until a touch step or key press removes it.
					mHandler.sendEmptyMessageDelayed( RUN_DRAG, ViewConfiguration.getTapTimeout() );
				}
			}
		}
	};
}
