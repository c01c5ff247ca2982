/*
 * Turns a horizontal slide-thumbnail list into one that reports taps, long-press drags and drops
 * to a listener, driving the gesture through mGestureMode and a Handler. A touch-down records the
 * item and posts START_LONG_PRESS after the tap timeout, which fades the item; the fade's end
 * posts END_LONG_PRESS, which then posts START_DRAG. onStartDrag shows a bitmap of the item in a
 * separate window, and each later move or repeated RUN_DRAG calls onRunDrag to move it,
 * auto-scroll at the edges and place the drop marker through moveIndicator. Lifting the finger
 * ends in onSelect for a plain tap, or in onDrop with the start and computed end positions after a
 * drag.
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

import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.CMLog;
import com.privenex.common.util.Utils;
import com.privenex.office.baseframe.EvBaseViewerActivity;
import com.privenex.polarisoffice.entbiz.citrix.R;

public class SlideDragNDropHorizontalListView extends HorizontalListView {
	
	private final String LOG_CAT= "SlideDragNDropListView";
	
	/**
	 * Set by setParent; handleMessage reads it on every message, so setParent must come before the
	 * first touch.
	 */
	private PPTMainActivity m_oActivity;
	/**
	 * Overlay window showing the dragged item's image; non-null only from onStartDrag until
	 * onStopDrag.
	 */
	private ImageView mDragView;
	/**
	 * Insertion marker placed by moveIndicator; its layout params, like this list's, are cast to
	 * FrameLayout.LayoutParams. onStopDrag hides it unconditionally, so it has to be set before
	 * any drag can end.
	 */
	private View mIndicatorView;
	/**
	 * Inner slide_listitem view running the long-press fade; cleared when the fade ends or is
	 * cancelled.
	 */
	private View mSelectView;
	private SlideDragNDropListView.SlideDragNDropListener mSlideDragNDropListener;
	boolean mbSlideSelectEnable = true;
	boolean mbSlideMoveEnable = true;
	boolean mbSlideDragNDropEnable = true;
	private AlphaAnimation mAnimation = null;
	
	/**
	 * Gesture state as plain numbers: 0 idle, 1 finger down on a possible tap, 2 fade running, 3
	 * fade done and drag pending, 4 moved past slop without a drag, 5 dragging. These are not the
	 * message codes below.
	 */
	private int mGestureMode = 0;
	/**
	 * Message codes for mHandler; removeAllMessages clears all four.
	 */
	private static int START_LONG_PRESS = 1;
	private static int END_LONG_PRESS = 2;
	private static int START_DRAG = 3;
	private static int RUN_DRAG = 4;
	
	/**
	 * Adapter position under the touch-down point (-1 if none) and the drop target set by
	 * moveIndicator.
	 */
	private int mStartPosition = 0;
	private int mEndPosition = 0;
	private int mTouchSlop = 0;
	private int mOffsetX = 0;
	private int mOffsetY = 0;
	/**
	 * Last point fed to onRunDrag, used for the slop test in ACTION_MOVE and for the edge-scroll
	 * direction; mStartX and mStartY keep the touch-down point.
	 */
	private int mPrevX = 0;
	private int mPrevY = 0;
	private int mStartX = 0;
	private int mStartY = 0;
	/**
	 * Screen position of the dragged item's slide_listitem view at drag start, the anchor for the
	 * overlay.
	 */
	private int[] mLocation = new int[2];
	
	/**
	 * Pixels per onRunDrag call for edge auto-scroll: slow in the inner half of the edge zone,
	 * fast in the outer half.
	 */
	private static int SLOWSPEED = 16;
	private static int FASTSPEED = 48;

	// Constructor
	public SlideDragNDropHorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		// Shift the overlay right by 30.67dp and up by 13.33dp from the item's screen position.
		mOffsetX = Utils.dipToPixel(getContext(), 30.67f);
		mOffsetY = Utils.dipToPixel(getContext(), 13.33f);
		
		// The fade from full to 0.3 alpha over 200 ms is the visible long press; its end, not a
		// timer, posts END_LONG_PRESS, so a drag becomes possible about tap timeout plus 200 ms
		// after touch-down.
		mAnimation = new AlphaAnimation(1.0f, 0.3f);
		mAnimation.setDuration(200);
		mAnimation.setAnimationListener(new Animation.AnimationListener(){

		    public void onAnimationStart(Animation animation) {
		    	CMLog.d(LOG_CAT, "AnimationListener.onAnimationStart" );
		    }

		    public void onAnimationRepeat(Animation animation) {
		    	CMLog.d(LOG_CAT, "AnimationListener.onAnimationRepeat" );
		    }

		    public void onAnimationEnd(Animation animation) {
		    	CMLog.d(LOG_CAT, "AnimationListener.onAnimationEnd" );
		    	
		    	if(mSelectView!=null) {
		    		
		    		mSelectView.clearAnimation();
		    		
		    		mSelectView = null;
		    	}
		    	
		    	mHandler.sendEmptyMessage( END_LONG_PRESS );
		    }
		});
	}
	
	/**
	 * Acts only when the memory-leak check flag is on: detaches the animation listener, cancels
	 * pending messages and drops references. mHandler is null afterwards, so the view must get no
	 * touch or key events after this call.
	 */
	public void finalizeSlideDragNDropHorizontalListView() {
		if ( CMModelDefine.B.USE_CHECK_MEMORYLEAK() ) {
			if ( mAnimation != null ) {
				mAnimation.setAnimationListener(null);
				mAnimation = null;
			}
			
			if ( mDragView != null ) {
				mDragView = null;
			}
			
			if ( mHandler != null ) {
				//reset handler
				removeAllMessages();
				mHandler = null;
			}
			
			if ( mLocation != null ) {
				mLocation = null;
			}
			
			if ( mSlideDragNDropListener != null ) {
				mSlideDragNDropListener = null;
			}
		}
	}
	
	public void setParent( EvBaseViewerActivity oActivity ) {
		m_oActivity = (PPTMainActivity) oActivity;
	}
	
	public void setSlideDragNDropListener(SlideDragNDropListView.SlideDragNDropListener listener) {
		mSlideDragNDropListener = listener;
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
	
	public void setSlideIndicatorView(View view) {
		mIndicatorView = view;
	}
	
	/**
	 * At or before the first visible item, the item is put at the left edge; at or after the last
	 * visible one it is right-aligned using the first child's width as the item width, e.g. a list
	 * 800 wide with a 160-wide child gives offset 640.
	 */
	public void setSelectedItem(int position) {
		int firstVisiblePosition = this.getFirstVisiblePosition();
		int lastVisiblePosition = this.getLastVisiblePosition();
		
		if ( position <= firstVisiblePosition ) {
			setSelectionFromLeft( position , 0);
		} else if ( lastVisiblePosition != -1 && position >= lastVisiblePosition ) {
			View horizontalListView = this.getChildAt(0);
			int horizontalListWidth = horizontalListView.getMeasuredWidth();
			setSelectionFromLeft( position, this.getMeasuredWidth() - horizontalListWidth);
		} else {
			// no child laid out yet
			if(this.getFirstVisiblePosition() == 0 && this.getLastVisiblePosition() == -1){
				setSelectionFromLeft( position, 0);
			} else {
				// Already between the visible ends, so a plain selection is enough.
				setSelection(position);
			}
		}
	}
	
	/**
	 * Returns true without calling super for moves inside the slop and for drag moves, so the list
	 * neither scrolls on jitter nor while an item is dragged; other events also reach the base
	 * list.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean result = false;
		int x = (int)event.getX();
		int y = (int)event.getY();
		
		switch(event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				CMLog.d(LOG_CAT,"onTouchEvent ACTION_DOWN");
				// Cancels any pending step from the previous gesture and, through
				// onCancelLongPress, undoes its fade before the new state is set.
				removeAllMessages();
				
				mStartX = x;
				mStartY = y;
				mPrevX = x;
				mPrevY = y;
				
				// Both start at the touched item, so a drop with no marker placement reports the
				// item's own position.
				mStartPosition  = mEndPosition = pointToPosition(mStartX, mStartY);
				mGestureMode = 1;
				
				onPrepareLongPress();
				break;
			case MotionEvent.ACTION_MOVE:
				CMLog.d(LOG_CAT,"onTouchEvent ACTION_MOVE");
				// Measured from mPrevX and mPrevY, which only onRunDrag updates, so before a drag
				// the slop is taken from the touch-down point.
				int changeX = Math.abs(mPrevX - x);
				int changeY = Math.abs(mPrevY - y);
				
				if ( changeX < mTouchSlop && changeY < mTouchSlop ) {
					result = true;
					break;
				}
				
				// Leaving the slop cancels the long press: state 2 falls back to 1 with its fade
				// stopped, and state 1 or 2 then ends as 4 so the base list scrolls.
				removeAllMessages();
				
				// State 3 means the fade finished but START_DRAG, just removed, has not run yet,
				// so the drag starts here instead.
				if ( mGestureMode == 3 ) {
					onStartDrag();
					result = true;
					break;
				} else if ( mGestureMode == 5 ) {
					// Re-posting RUN_DRAG keeps the overlay and auto-scroll going at the last
					// point while the finger rests; the next event removes it again.
					onRunDrag(x, y);
					mHandler.sendEmptyMessageDelayed(RUN_DRAG, ViewConfiguration.getTapTimeout());
					result = true;
					break;
				}
				
				mGestureMode = 4;
				break;
			case MotionEvent.ACTION_UP:
			// ACTION_CANCEL and every other action end the gesture the same way as ACTION_UP.
			default:
				CMLog.d(LOG_CAT,"onTouchEvent ACTION_UP");
				// Lifting during the fade turns state 2 back to 1 here, so it counts as a tap;
				// lifting in state 3 or 4 neither selects nor drops.
				removeAllMessages();
				
				if (mGestureMode == 1) {
					if ( mSlideDragNDropListener !=null && mStartPosition != -1  ) {
						// Converts the adapter position to a child index, e.g. position 7 with
						// first visible 5 is child 2.
						int index = mStartPosition - this.getFirstVisiblePosition();
						
						if ( mbSlideSelectEnable ) {
							mSlideDragNDropListener.onSelect( getChildAt(index), mStartPosition);
						}
					}
				} else if ( mGestureMode == 5 ){
					// The overlay is removed before the drop is reported; mEndPosition already
					// holds the value adjusted by moveIndicator.
					onStopDrag();
					
					if ( mSlideDragNDropListener != null && mStartPosition != -1 && mEndPosition != -1 ) {
						
						if ( mbSlideDragNDropEnable ) {
							mSlideDragNDropListener.onDrop(mStartPosition, mEndPosition);
						}
					}
				}
				
				mGestureMode = 0;
				break;
		}
		
		if ( !result ) {
			result = super.onTouchEvent(event);
		}
		
		return result;
	}
	
	/**
	 * Up and down keys move to the previous or next slide and expect a listener to be set; left
	 * and right are consumed so the base list does not move its own selection; Enter only cancels
	 * a pending long press.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		switch(keyCode){
		
		case KeyEvent.KEYCODE_DPAD_UP:
			removeAllMessages();

			if ( mbSlideMoveEnable ) {
				mSlideDragNDropListener.onMovePrevious();
			}
			
			break;
		case KeyEvent.KEYCODE_DPAD_DOWN:
			removeAllMessages();

			if ( mbSlideMoveEnable ) {
				mSlideDragNDropListener.onMoveNext();
			}
		
			break;
		case KeyEvent.KEYCODE_DPAD_LEFT:
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			return true;
		case KeyEvent.KEYCODE_ENTER:
			removeAllMessages();
		
			break;
		}

		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Clears every pending gesture message, then lets onCancelLongPress stop the fade or report
	 * that no drag follows, depending on the state.
	 */
	private void removeAllMessages() {
		mHandler.removeMessages(START_LONG_PRESS);
		mHandler.removeMessages(END_LONG_PRESS);
		mHandler.removeMessages(START_DRAG);
		mHandler.removeMessages(RUN_DRAG);
		
		onCancelLongPress();
	}
	
	/**
	 * Only a touch on an item arms the long press; the listener hears onStartAnimation at
	 * touch-down, before any fade.
	 */
	private void onPrepareLongPress() {
		CMLog.d(LOG_CAT,"onPrepareLongPress");
		if ( mGestureMode == 1 && mStartPosition != -1 ) {
			if ( mSlideDragNDropListener != null && mbSlideDragNDropEnable ) {
				mSlideDragNDropListener.onStartAnimation();
			}
			
			mHandler.sendEmptyMessageDelayed(START_LONG_PRESS, ViewConfiguration.getTapTimeout());
		}
	}
	
	/**
	 * Runs from START_LONG_PRESS; if the touched item is no longer a laid-out child, the state
	 * stays 1 and no fade starts.
	 */
	private void onStartLongPress() {
		CMLog.d(LOG_CAT,"onStartLongPress");
		if ( mGestureMode == 1 && mStartPosition != -1 ) {
			int index = mStartPosition - this.getFirstVisiblePosition();
			View selectListItemView = getChildAt(index);
			
			if ( selectListItemView != null ) {
				mSelectView = citrix.android.view.View.findViewById(selectListItemView, R.id.slide_listitem);
				mSelectView.startAnimation(mAnimation);
				
				mGestureMode = 2;
			}
		}
	}
	
	/**
	 * Reached when the fade ends: in state 2 it moves to 3 and posts START_DRAG, and the listener
	 * gets the dragged position; otherwise it gets -1.
	 */
	private void onEndLongPress() {
		CMLog.d(LOG_CAT,"onEndLongPress");
		if ( mStartPosition != -1 ) {
			int position = -1;
			
			if ( mGestureMode == 2 ) {
				position = mStartPosition;
				
				mGestureMode = 3;
				
				mHandler.sendEmptyMessage(START_DRAG);
			}
			
			if ( mSlideDragNDropListener != null && mbSlideDragNDropEnable ) {
				mSlideDragNDropListener.onEndAnimation(position);
			}
		}
	}
	
	/**
	 * In state 1 the listener is told no drag follows; in state 2 the fade stops and the state
	 * falls back to 1 so a release still counts as a tap.
	 */
	private void onCancelLongPress() {
		CMLog.d(LOG_CAT,"onCancelLongPress");
		if ( mGestureMode == 1 ) {
			if ( mSlideDragNDropListener != null && mbSlideDragNDropEnable ) {
				mSlideDragNDropListener.onEndAnimation(-1);
			}
		} else if ( mGestureMode == 2 ) {
			mGestureMode = 1;
			
			if ( mSelectView != null ) {
				mSelectView.clearAnimation();
				mSelectView = null;
			}
		}
	}
	
	/**
	 * Runs from START_DRAG or from the first move in state 3.
	 */
	private void onStartDrag() {
		CMLog.d(LOG_CAT,"onStartDrag");
		if ( mStartPosition != -1 && mGestureMode == 3 ) {
			int index = mStartPosition - this.getFirstVisiblePosition();
			View dragItemView = this.getChildAt(index);

			if ( dragItemView != null ) {
				dragItemView = citrix.android.view.View.findViewById(dragItemView, R.id.slide_listitem);
				
				dragItemView.getLocationOnScreen(mLocation);
				dragItemView.setDrawingCacheEnabled(true);
				
				Context context = this.getContext();
				mDragView = new ImageView(context);
				Bitmap bitmap;
				bitmap = citrix.android.view.View.getDrawingCache(dragItemView, true);
				bitmap = Bitmap.createBitmap(bitmap);
				mDragView.setImageBitmap(bitmap);
				// Measuring with unspecified specs sizes the overlay to its bitmap, and onRunDrag
				// uses that width as the edge-zone width.
				mDragView.measure(0,0);
				
				
				WindowManager windowManager = (WindowManager) citrix.android.content.Context
		                .getSystemService(context, Context.WINDOW_SERVICE);
		        
		        WindowManager.LayoutParams dragParams = new WindowManager.LayoutParams();
		        dragParams.gravity = Gravity.TOP | Gravity.LEFT;
		        dragParams.x = mLocation[0] + mOffsetX;
		        dragParams.y = mLocation[1] - mOffsetY;
		        dragParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		        dragParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		        // The overlay takes no focus or touches, so the finger's events keep coming to
		        // this list.
		        dragParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
		                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
		        		| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
		                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
		                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
		        dragParams.format = PixelFormat.TRANSPARENT;
		        dragParams.windowAnimations = 0;
		        
		        windowManager.addView(mDragView, dragParams);
		        
		        // Called while the state is still 3, so this first placement does not auto-scroll.
		        onRunDrag(mStartX, mStartY);
		        
		        mGestureMode = 5;
			}
		}
	}
	
	/**
	 * Resets the state to 0 and removes the overlay window; the caller reports the drop
	 * afterwards.
	 */
	public void onStopDrag() {
		CMLog.d(LOG_CAT,"onStopDrag");
		mGestureMode = 0;
		
		if ( mDragView != null ) {
			mDragView.setVisibility( GONE );
			
			mDragView.setImageDrawable(null);
			WindowManager windowManager = (WindowManager) citrix.android.content.Context.getSystemService(getContext(), Context.WINDOW_SERVICE);
	        windowManager.removeView(mDragView);
	        mDragView = null;
		}
		
		mIndicatorView.setVisibility(View.GONE);
	}
	
	/**
	 * Auto-scrolls only in state 5 and only toward the edge the finger moves to or rests at. The
	 * edge zone is as wide as the overlay: with width 1000 and overlay 200, x from 800 scrolls
	 * right, by 16 up to x 900 and 48 beyond; on the left, x up to 200 scrolls left, fast below
	 * 50.
	 */
	private void onRunDrag(int x, int y) {
		CMLog.d(LOG_CAT,"onRunDrag");
		if ( mDragView != null ) {
			boolean onDragScroll = true;
			
			if ( mGestureMode == 3 ) {
				onDragScroll = false;
			}
			
			int dragMoveX = 0;
			
			int width = this.getWidth();
			int first = this.getFirstVisiblePosition();
			int last = this.getLastVisiblePosition();
			x = Math.max(x, 0);
			
			if ( onDragScroll ) {
				int directX = mDragView.getMeasuredWidth();
				int align = width - directX;
				
				if ( x >= align && x >= mPrevX ) {
					int position = last - first;
					
					View viewItem = this.getChildAt(position);
					if (viewItem != null) {
						if (x > (width + align) / 2) {
							dragMoveX = FASTSPEED;
						} else {
							dragMoveX = SLOWSPEED;
						}
						
						// At the adapter's last item the step is capped so its right edge stops at
						// the view's edge, e.g. right 1010 with width 1000 allows only 10.
						if (last == getCount() - 1) {
							int moveX = viewItem.getRight() - width;
							dragMoveX = Math.min(moveX, dragMoveX);
						}
						
						onScroll(dragMoveX);
					}
				} else if (x <= directX && x <= mPrevX) {
					int position = 0;
					
					View viewItem = this.getChildAt(position);
					if (viewItem != null) {
						if (x < directX / 2-50) {
							dragMoveX = -FASTSPEED;
						} else {
							dragMoveX = -SLOWSPEED;
						}
						
						// At the first item the step is capped by its left offset, e.g. left -30
						// allows -30 and left 0 stops scrolling.
						if (first == 0) {
							int moveX = viewItem.getLeft();
							dragMoveX = Math.max(moveX, dragMoveX);
						}
						
						onScroll(dragMoveX);
					}
				}
			}
			mPrevX = x;
			mPrevY = y;
			
			WindowManager windowManager = (WindowManager) citrix.android.content.Context.getSystemService(getContext(), Context.WINDOW_SERVICE);
			WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams)mDragView.getLayoutParams();
			// The overlay follows the finger by its total offset since touch-down, keeping the
			// grab point fixed.
			layoutParams.x = mLocation[0] + (x - mStartX) + mOffsetX;
			layoutParams.y = mLocation[1] + (y - mStartY) - mOffsetY;
			windowManager.updateViewLayout(mDragView, layoutParams);
			
			moveIndicator(x, layoutParams.x, dragMoveX);
		}
	}
	
	/**
	 * x1 is the overlay's left edge on screen. If that edge is over an item the drop goes after it
	 * and the marker centres on its right edge; otherwise, over an item at the overlay's right
	 * edge, the drop goes before it. dragMoveX is subtracted to match the scroll just requested.
	 */
	private void moveIndicator(int x, int x1, int dragMoveX) {
		if ( mIndicatorView != null ) {
			int location[] = new int[2];
			this.getLocationOnScreen(location);
			
			// Hit tests use row 0 of the list, so only the horizontal position matters.
			int startPosition = this.pointToPosition(x1 - location[0], 0);
			int endPosition = this.pointToPosition(x1 - location[0] + mDragView.getMeasuredWidth(), 0);
			
			if ( startPosition != -1 || endPosition != -1 ) {
				View startView = this.getChildAt(startPosition - this.getFirstVisiblePosition());
				View endView = this.getChildAt(endPosition - this.getFirstVisiblePosition());
				
				FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)mIndicatorView.getLayoutParams();
				FrameLayout.LayoutParams horizontalListviewParams = (FrameLayout.LayoutParams)this.getLayoutParams();
				
				if ( startView == null ) {
					
					if ( endView == null ) {
						return;
					}
					
					mEndPosition = endPosition;
					
					int leftMargin = endView.getLeft() - mIndicatorView.getMeasuredWidth()/2 + horizontalListviewParams.leftMargin;
					layoutParams.leftMargin = leftMargin - dragMoveX;
					
				} else {
					mEndPosition = startPosition + 1;
					int leftMargin = startView.getRight() - mIndicatorView.getMeasuredWidth()/2 + horizontalListviewParams.leftMargin;
					layoutParams.leftMargin = leftMargin - dragMoveX;
				}
			
				// Targets past the dragged item drop by one, as removing it shifts later items
				// left: dragging item 2 after item 4 gives 5, then 4.
				if ( mStartPosition < mEndPosition ) {
					mEndPosition = mEndPosition - 1;
				}
				
				mIndicatorView.setLayoutParams(layoutParams);
				mIndicatorView.setVisibility(View.VISIBLE);
			}
		}
	}
	
	/**
	 * Uses the constructing thread's looper; every step is ignored for encrypted documents or in
	 * viewer mode, so there a touch never gets past state 1 and only taps work.
	 */
	private Handler mHandler = new Handler() {
		@Override 
		public void handleMessage(Message msg) {
			
			if (m_oActivity.getIsEncryptDoc() ||
				m_oActivity.IsViewerMode()) {
				
				return;
			
			} else {
				if (msg.what == START_LONG_PRESS) {
					onStartLongPress();
				} else if (msg.what == END_LONG_PRESS) {
					onEndLongPress();
				} else if (msg.what == START_DRAG) {
					onStartDrag();
				} else if (msg.what == RUN_DRAG) {
					// Replays the last point so a finger resting at an edge keeps scrolling.
					onRunDrag(mPrevX, mPrevY);
					mHandler.sendEmptyMessageDelayed(RUN_DRAG, ViewConfiguration.getTapTimeout());
				}
			}
		}
	};
	

}
