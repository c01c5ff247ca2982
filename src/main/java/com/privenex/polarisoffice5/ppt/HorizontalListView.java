/*
 * Keeps the scroll position as a first adapter position plus that item's left offset, and each
 * move (drag, fling step, selection, data change, layout) ends in layoutItems. layoutItems puts
 * all children into a scrap list and rebuilds only the items that fit in the width. Every item is
 * taken to be as wide as the first child, so the position arithmetic in onScroll and
 * setSelectionFromLeft divides by that one width. Touch goes through a GestureDetector, and a
 * fling is run by a Scroller stepped by a Runnable posted to the view. Scroll states reach the
 * listener only when they differ from the last one.
 */
package com.privenex.polarisoffice5.ppt;

import java.util.ArrayList;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * A list that lays its items out from left to right and scrolls sideways (the slide manager in
 * portrait). Items are built by the adapter for the visible positions only; dragging and flinging
 * scroll it, and an AbsListView.OnScrollListener hears of scrolls and of the scroll state (the
 * list passed to it is null, as this is no AbsListView).
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

	private ListAdapter mAdapter = null;
	private int mFirstPosition = 0;
	private int mFirstLeft = 0;		// left edge of the first visible item, <= 0
	private int mScrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
	private AbsListView.OnScrollListener mOnScrollListener = null;
	private ArrayList<View> mScrapViews = new ArrayList<View>();
	private GestureDetector mGestureDetector;
	private Scroller mScroller;
	private int mLastFlingX = 0;

	/**
	 * A content change keeps the current position and lays out again; an invalidation starts over
	 * from the first item.
	 */
	private DataSetObserver mDataObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			requestLayout();
			invalidate();
		}

		@Override
		public void onInvalidated() {
			mFirstPosition = 0;
			mFirstLeft = 0;
			requestLayout();
			invalidate();
		}
	};

	/**
	 * Each step passes onScroll the distance moved since the last step and posts itself again
	 * while the Scroller is still running.
	 */
	private Runnable mFlingRunnable = new Runnable() {
		@Override
		public void run() {
			if( mScroller.computeScrollOffset() ) {
				int x = mScroller.getCurrX();
				int dx = x - mLastFlingX;
				mLastFlingX = x;
				// When onScroll reports the list already at an end, the fling stops there and goes
				// idle. Steps of zero distance do not count as reaching an end.
				if( dx != 0 && !onScroll(dx) ) {
					mScroller.forceFinished(true);
					setScrollState(AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
					return;
				}
				post(this);
			}
			else {
				setScrollState(AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
			}
		}
	};

	public HorizontalListView(Context context) {
		this(context, null);
	}

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mScroller = new Scroller(context);
		mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				// A touch stops any running fling so the list holds still under the finger.
				// Returning true lets the detector see the rest of the gesture.
				mScroller.forceFinished(true);
				removeCallbacks(mFlingRunnable);
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				setScrollState(AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
				// distanceX is the previous x minus the current x, so it is positive when the
				// finger moves left, which onScroll takes as moving towards the end.
				HorizontalListView.this.onScroll((int) distanceX);
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				setScrollState(AbsListView.OnScrollListener.SCROLL_STATE_FLING);
				mLastFlingX = 0;
				// The fling starts at 0 with the velocity negated so that currX changes with the
				// same sign as onScroll's dx. The bounds are open because onScroll enforces the
				// list's ends.
				mScroller.fling(0, 0, (int) -velocityX, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
				post(mFlingRunnable);
				return true;
			}

			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				// Only visible children can be hit, and position minus mFirstPosition is the
				// child's index.
				int position = pointToPosition((int) e.getX(), (int) e.getY());
				if( position != INVALID_POSITION ) {
					View child = getChildAt(position - mFirstPosition);
					performItemClick(child, position, mAdapter.getItemId(position));
				}
				return true;
			}
		});
	}

	public void setOnScrollListener(AbsListView.OnScrollListener listener) {
		mOnScrollListener = listener;
	}

	@Override
	public ListAdapter getAdapter() {
		return mAdapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The old adapter is unregistered first so that its data changes no longer lay out this
		// list.
		if( mAdapter != null )
			mAdapter.unregisterDataSetObserver(mDataObserver);
		mAdapter = adapter;
		if( mAdapter != null )
			mAdapter.registerDataSetObserver(mDataObserver);
		// Scrap views are dropped because they would otherwise be handed to the new adapter's
		// getView as convert views.
		mScrapViews.clear();
		removeAllViewsInLayout();
		mFirstPosition = 0;
		mFirstLeft = 0;
		requestLayout();
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	@Override
	public int getCount() {
		return mAdapter == null ? 0 : mAdapter.getCount();
	}

	@Override
	public int getFirstVisiblePosition() {
		return mFirstPosition;
	}

	@Override
	public int getLastVisiblePosition() {
		// With no children this is mFirstPosition - 1.
		return mFirstPosition + getChildCount() - 1;
	}

	/**
	 * Only x is tested, since the items sit side by side in one row.
	 */
	public int pointToPosition(int x, int y) {
		for( int i = 0; i < getChildCount(); i++ ) {
			View child = getChildAt(i);
			if( x >= child.getLeft() && x < child.getRight() )
				return mFirstPosition + i;
		}
		return INVALID_POSITION;
	}

	@Override
	public void setSelection(int position) {
		setSelectionFromLeft(position, 0);
	}

	/**
	 * Scrolls so that the item at position starts x pixels from the left edge.
	 */
	public void setSelectionFromLeft(int position, int x) {
		int count = getCount();
		if( count == 0 )
			return;
		// Out-of-range positions are clamped; for example, with 10 items a position of 15 becomes
		// 9.
		position = Math.max(0, Math.min(position, count - 1));
		mFirstPosition = position;
		mFirstLeft = x;
		// This first layout makes a child exist so that getItemWidth can measure one.
		layoutItems();
		int itemWidth = getItemWidth();
		// Items before the position fill the gap left of it.
		while( mFirstLeft > 0 && mFirstPosition > 0 && itemWidth > 0 ) {
			mFirstPosition--;
			mFirstLeft -= itemWidth;
		}
		// At the first item, no gap is left before it.
		if( mFirstPosition == 0 && mFirstLeft > 0 )
			mFirstLeft = 0;
		layoutItems();
		reportScroll();
	}

	/**
	 * Scrolls the items by dx pixels (positive: towards the end). Returns false when the list was
	 * already at that end.
	 */
	public boolean onScroll(int dx) {
		int count = getCount();
		if( count == 0 || dx == 0 )
			return false;
		int itemWidth = getItemWidth();
		if( itemWidth <= 0 )
			return false;

		int oldPosition = mFirstPosition, oldLeft = mFirstLeft;
		// Moving towards the end shifts items left, so the offset decreases by dx.
		mFirstLeft -= dx;
		// Example: width 100, left -30, dx 250 gives left -280, which becomes position + 2 with
		// left -80.
		while( mFirstLeft <= -itemWidth && mFirstPosition < count - 1 ) {
			mFirstLeft += itemWidth;
			mFirstPosition++;
		}
		while( mFirstLeft > 0 && mFirstPosition > 0 ) {
			mFirstLeft -= itemWidth;
			mFirstPosition--;
		}
		if( mFirstPosition == 0 && mFirstLeft > 0 )
			mFirstLeft = 0;

		// The end: the last item's right edge stays at the right edge of the list.
		int contentRight = mFirstLeft + (count - mFirstPosition) * itemWidth;
		// Example: 5 items of width 100 in a 350 px list gives total 500 and maxScroll 150, so
		// position 1 and left -50. If all items fit, maxScroll is 0, so position 0 and left 0.
		if( contentRight < getWidth() ) {
			int total = count * itemWidth;
			int maxScroll = Math.max(0, total - getWidth());
			mFirstPosition = maxScroll / itemWidth;
			mFirstLeft = -(maxScroll % itemWidth);
		}

		// A false result is what stops a running fling.
		boolean moved = oldPosition != mFirstPosition || oldLeft != mFirstLeft;
		if( moved ) {
			layoutItems();
			reportScroll();
		}
		return moved;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean handled = mGestureDetector.onTouchEvent(event);
		int action = event.getAction();
		// Only a drag goes idle on release; a fling stays in FLING until the runnable ends it.
		if( (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
				&& mScrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL ) {
			setScrollState(AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		}
		return handled || super.onTouchEvent(event);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		layoutItems();
	}

	/**
	 * The width comes from the first laid-out child. With no children, one view is built and
	 * measured for the first position and then put in the scrap list, so the next layout reuses
	 * it.
	 */
	private int getItemWidth() {
		if( getChildCount() > 0 )
			return getChildAt(0).getMeasuredWidth();
		if( getCount() == 0 )
			return 0;
		View child = obtainView(mFirstPosition < getCount() ? mFirstPosition : 0);
		measureChild(child);
		int width = child.getMeasuredWidth();
		mScrapViews.add(child);
		return width;
	}

	private View obtainView(int position) {
		// The most recently scrapped view is offered as the convert view, and the adapter may
		// reuse it or return a new one.
		View scrap = mScrapViews.isEmpty() ? null : mScrapViews.remove(mScrapViews.size() - 1);
		return mAdapter.getView(position, scrap, this);
	}

	private void measureChild(View child) {
		LayoutParams params = child.getLayoutParams();
		if( params == null ) {
			params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
			child.setLayoutParams(params);
		}
		// Height is limited to the inner height. Width is exact when the item's layout params give
		// a fixed width; otherwise the item measures its own width.
		int heightSpec = MeasureSpec.makeMeasureSpec(getHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.AT_MOST);
		int widthSpec = params.width > 0 ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
				: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		child.measure(widthSpec, heightSpec);
	}

	private void layoutItems() {
		if( mAdapter == null )
			return;
		// Every current child goes to scrap before the rebuild, so each layout reuses views
		// instead of creating new ones.
		for( int i = 0; i < getChildCount(); i++ )
			mScrapViews.add(getChildAt(i));
		removeAllViewsInLayout();

		int count = mAdapter.getCount();
		// If the data shrank past the first position, the list jumps to the last item.
		if( mFirstPosition >= count ) {
			mFirstPosition = Math.max(0, count - 1);
			mFirstLeft = 0;
		}
		// As in onScroll: after items are removed the last one's right edge stays at the right edge.
		int itemWidth = count > 0 ? getItemWidth() : 0;
		if( itemWidth > 0 && mFirstLeft + (count - mFirstPosition) * itemWidth < getWidth() ) {
			int maxScroll = Math.max(0, count * itemWidth - getWidth());
			mFirstPosition = maxScroll / itemWidth;
			mFirstLeft = -(maxScroll % itemWidth);
		}
		// Items are placed from the left padding shifted by mFirstLeft. The loop stops once an
		// item would start past the right edge, so only visible or partly visible items exist.
		int x = mFirstLeft + getPaddingLeft();
		int top = getPaddingTop();
		for( int position = mFirstPosition; position < count && x < getWidth(); position++ ) {
			View child = obtainView(position);
			measureChild(child);
			// addViewInLayout adds the child without requesting another layout while this layout
			// is running.
			addViewInLayout(child, -1, child.getLayoutParams(), true);
			child.layout(x, top, x + child.getMeasuredWidth(), top + child.getMeasuredHeight());
			x += child.getMeasuredWidth();
		}
		invalidate();
	}

	private void setScrollState(int state) {
		// A state equal to the current one is not reported again.
		if( mScrollState == state )
			return;
		mScrollState = state;
		if( mOnScrollListener != null )
			mOnScrollListener.onScrollStateChanged(null, state);
	}

	private void reportScroll() {
		if( mOnScrollListener != null )
			mOnScrollListener.onScroll(null, mFirstPosition, getChildCount(), getCount());
	}
}
