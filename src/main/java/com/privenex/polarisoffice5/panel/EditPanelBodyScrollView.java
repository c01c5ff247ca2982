/*
 * Scroll view for an edit panel that keeps up to five side radio buttons in step with the content
 * section on screen, snaps to section anchors once scrolling settles, and turns flings into jumps
 * between registered subtitle views. onScrollChanged checks the radio whose section fills most of
 * the viewport, records the offset and the largest step, and restarts a 300 ms timer whose
 * runnable reads that shared state to snap. setLeftButton and addSubTitle fill the tables, and
 * finalizeThis clears them, so it belongs last.
 */
package com.privenex.polarisoffice5.panel;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

@SuppressWarnings("nls")
public class EditPanelBodyScrollView extends ScrollView
{	
	// event handler	
	private GestureDetector.SimpleOnGestureListener mOnGestureListener = null;
	private GestureDetector	mGestureDetector = null;
	private OnTouchListener mTouchListener = null;

	// view area
	private RadioButton[] mRadios = new RadioButton[5]; 
	/**
	 * mAnchors[i] pairs with mRadios[i]; setLeftButton sets or clears both together, so
	 * onScrollChanged tests only the radio before reading the anchor.
	 */
	private TextView[] mAnchors = new TextView[5];		
	private View[] mSubTitles = new View[10];

	/**
	 * mFinalY is the last offset seen by onScrollChanged; mMaxYChange is the signed per-event step
	 * of largest magnitude since the timer last found the view settled.
	 */
	private int mFinalY = 0;
	private int mMaxYChange = 0;
	
	private OnClickListener mRadioClickListener = null;
	private Handler mTimerHandler = null;
	private Runnable mTimerRunnable = null;
	/**
	 * Count of filled slots at the front of mSubTitles, capped by addSubTitle at the array's
	 * length of 10.
	 */
	private int mSubTitleCount=0;
	
	public EditPanelBodyScrollView(Context context) {
		super(context);
		init();
	}

	public EditPanelBodyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public EditPanelBodyScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context,attrs,defStyle);
		init();
	}
	
	@Override
	public boolean onGenericMotionEvent(MotionEvent ev) {
		// Generic motion events go through the same gesture detector as touches; default handling
		// runs only when the detector reports nothing handled.
		if(mGestureDetector.onTouchEvent(ev)) {
			return true;
		} else {
			return super.onGenericMotionEvent(ev);
		}
	}
	
	private void init()
	{
		mOnGestureListener = new GestureDetector.SimpleOnGestureListener() {

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) 
			{
				boolean retvalue = true;
				
				// A positive vertical velocity asks for the nearest subtitle above the current
				// offset, otherwise the nearest at or below it; with none, the normal fling runs.
				int index = getMoveSubtitleIndex(velocityY > 0);
				if(index == -1 )
					retvalue = super.onFling(e1, e2, velocityX, velocityY);
				else if(mSubTitles[index] == null)
					retvalue = super.onFling(e1, e2, velocityX, velocityY);
				else {
					int current_y = getScrollY();
					int[] current_last = new int[2];
					getLocationOnScreen(current_last);
					// The view's screen y minus the scroll offset is the screen y of the content
					// top; the subtitle's screen y minus that is its offset in the content. E.g.
					// view at 100, scroll 300: content top at -200, subtitle at screen 400 gives
					// offset 600, which is scrolled to.
					current_y = current_last[1] - current_y;
				
					mSubTitles[index].getLocationOnScreen(current_last);
					current_y = current_last[1] - current_y;
					smoothScrollTo(0, current_y);
				}
				
				return retvalue;
			}
			
		};
		mGestureDetector = new GestureDetector(getContext(), mOnGestureListener);
		
		mTouchListener = new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return mGestureDetector.onTouchEvent(event);
			}
		};
		setOnTouchListener(mTouchListener);
		
		setVerticalFadingEdgeEnabled(false);
		
		mRadios[0]=null;
		mAnchors[0]=null;
		mRadios[1]=null;
		mAnchors[1]=null;
		mRadios[2]=null;
		mAnchors[2]=null;
		mRadios[3]=null;
		mAnchors[3]=null;
		mRadios[4]=null;
		mAnchors[4]=null;

		mTimerHandler = new Handler();
		mTimerRunnable = new Runnable()
		{
			@Override
			public void run() 
			{
				// An unchanged offset 300 ms after the last scroll event means scrolling has
				// settled; only then is the step tracker reset.
				if(mFinalY == getScrollY())
				{
					// After a downward step above 50, snap to the first anchor at or below the
					// rest position if its gap is nonzero and under 50 plus the step; later
					// anchors are never tried. E.g. step 80, rest 1000, anchor at 1100: gap 100 is
					// under 130, so it scrolls to 1100.
					if(mMaxYChange > 50)
					{
						for(int i=0;i<mAnchors.length;i++ )
						{
							if(mAnchors[i] == null )
								continue;
							
							int y = mAnchors[i].getTop();
							int dy = y - mFinalY;
							if(dy < 0 )
								continue;
							
							if(dy >= 50 + mMaxYChange || dy == 0 ) //최소 변화량 체크
								break;
							smoothScrollTo(0, y); //screen 의 상단에 위치해!
							break;
						}
					}
					else if(mMaxYChange < -50)
					{
						// Mirror case for a step below -50: scans from the last anchor and snaps
						// back to the first one at or above the rest position within 50 minus the
						// step.
						for(int i=mAnchors.length-1;i >= 0;i-- )
						{
							if(mAnchors[i] == null )
								continue;
							
							int y = mAnchors[i].getTop();
							int dy = mFinalY - y;
							if(dy < 0 )
								continue;
							
							if(dy >= 50 - mMaxYChange || dy == 0 ) //최소 변화량 체크
								break;
							smoothScrollTo(0, y); //screen 의 상단에 위치해!
							break;
						}					
					}
					mMaxYChange = 0;		
				}
			}
		};

		mRadioClickListener = new OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{
				// clicking a radio button does not scroll
			}
		};	
		
		for (int a = 0; a < mSubTitles.length; a ++) {
			mSubTitles[a] = null;
		}		
	}
	
	/**
	 * Cancels the pending snap and drops listeners and tables; onScrollChanged reads the handler
	 * and radio array, so no scroll events should arrive afterwards.
	 */
	public void finalizeThis() {

		if(mTimerHandler != null) {
			mTimerHandler.removeCallbacks(mTimerRunnable);
			mTimerRunnable = null;
			mTimerHandler = null;
		}
		
        setOnTouchListener(null);
		mTouchListener = null;
		
		mOnGestureListener = null;
		mGestureDetector = null;

		if(mRadios[0] != null)
			mRadios[0].setOnClickListener(null);
		if(mRadios[1] != null)
			mRadios[1].setOnClickListener(null);
		if(mRadios[2] != null)
			mRadios[2].setOnClickListener(null);
		if(mRadios[3] != null)
			mRadios[3].setOnClickListener(null);
		if(mRadios[4] != null)
			mRadios[4].setOnClickListener(null);
		mRadioClickListener = null;
		
		mRadios = null;
		mAnchors = null;
		
		mSubTitles = null;
	}
	
	/**
	 * Index must be 0 to 4. A null anchor empties the slot and hides any button; otherwise btn
	 * must be non-null, since it gets the listener and is shown.
	 */
	public void setLeftButton(int index,RadioButton btn,TextView anchor)
	{
		if(anchor == null )
		{
			mRadios[index] = null;
			mAnchors[index] = null;
			if( btn != null)
				btn.setVisibility(View.GONE);
		}
		else
		{
			mRadios[index] = btn;
			mAnchors[index] = anchor;
			btn.setOnClickListener(mRadioClickListener);
			btn.setVisibility(View.VISIBLE);
		}
	}

	//選択されているradioのindexを返します
	public int getLeftSelectedButton()
	{
		for (int i = 0; i < mRadios.length; i++)
		{
			if (mRadios[i] != null && mRadios[i].isChecked() == true)
			{
				return i;
			}
		}
		
		return -1;
	}
	
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		int dy = t - oldt;
		// Keeps the signed step of largest magnitude; an equal magnitude keeps the earlier step.
		if(Math.abs(dy) > Math.abs(mMaxYChange) )
			mMaxYChange = dy;
		
		RadioButton btn = null;		
		if(oldt != t)
		{
			int[] anc_bottom = new int[5];
			int[] anc_top = new int[5];
			int[] anc_visible = new int[5];
			int smallIndex = -1,bigIndex = -1;
			int viewHeight = this.getChildAt(0).getHeight();
			//버튼의 (top,bottom) , 볼수 있는 크기 구한다.
			int height = getHeight();
			// From slot 4 down, each present slot's section runs from its anchor top to the next
			// slot's top, or to the child's height for slot 4; an absent slot becomes an empty
			// section at the next top. bigIndex ends as the highest present slot, smallIndex as
			// the lowest.
			for (int i = 4;i >= 0;i--)
			{
				if(mRadios[i] == null )
				{
					if( i == 4)
					{
						anc_top[4] = viewHeight;
						anc_bottom[4] = viewHeight;						
					}
					else
					{
						anc_top[i] = anc_top[i+1];
						anc_bottom[i] = anc_top[i+1];		
					}				
				}
				else {
					// 맨 위/아래의 사이드메뉴 정보를 활용합니다.
					if(bigIndex == -1)
						bigIndex = i;
					smallIndex = i;
					anc_top[i] = mAnchors[i].getTop();
					if( i == 4)
						anc_bottom[i] = viewHeight;
					else
						anc_bottom[i] = anc_top[i+1];
				}
			}
			//visible position!
			for (int i = 0;i < 5;i++ )
			{
				// Visible part of each section in the viewport t to t + height; e.g. t 200, height
				// 500, section 100 to 400 shows 200, and empty or off-screen sections show 0.
				if(anc_top[i] == anc_bottom[i])
				{
					anc_visible[i] = 0;
				}
				else if(anc_bottom[i] < t)
				{
					anc_visible[i] = 0;
				}
				else if(anc_top[i] > t + height)
				{
					anc_visible[i] = 0;
				}
				else if(anc_top[i] < t)
				{
					if(anc_bottom[i] < t + height)
					{
						anc_visible[i] = anc_bottom[i] - t ;	
					}
					else
					{
						anc_visible[i] = height;
					}
				}
				else
				{
					if(anc_bottom[i] <  t + height)
					{
						anc_visible[i] = anc_bottom[i] - anc_top[i];						
					}
					else
					{
						anc_visible[i] = t + height - anc_top[i];
					}
				}
			}
			
			//max visible!
			int maxV = 0;
			int maxIdx = -1;
			for (int i = 0;i < 5;i++)
			{
				if( anc_visible[i] > maxV)
				{
					maxV = anc_visible[i];
					maxIdx = i;
				}
			}
			// 맨 위/아래 사용메뉴의 커버범위를 벗어났을때는 첫번째나 마지막 메뉴를 선택합니다.
			if (t <= 0)			//맨위
				maxIdx = smallIndex;
			else if (t >= viewHeight - height)	//맨아래
				maxIdx = bigIndex;			
			// At either end the outermost present slot wins whatever the visible measure; with no
			// slot present maxIdx stays -1 and nothing is checked.
			if(maxIdx != -1)
				btn = mRadios[maxIdx];
		}
		
		if(btn != null )
			btn.setChecked(true);
		
		mFinalY = t;
		// Removing before posting restarts the delay, so the snap check runs only 300 ms after the
		// last scroll event.
		mTimerHandler.removeCallbacks(mTimerRunnable);
		mTimerHandler.postDelayed(mTimerRunnable, 300);
		super.onScrollChanged(l, t, oldl, oldt);
	}
	
	private void scrollLeft(int index)
	{
		if(mAnchors[index] == null )
			return;
		
		int y = mAnchors[index].getTop();
		smoothScrollTo(0, y); //screen 의 상단에 위치해!
	}	
	
	public void scrollToView(View subView) {
		int y = subView.getTop();
		smoothScrollTo(0, y);
	}
	
	/**
	 * Assumes subtitles were added top to bottom. For bDown it keeps the last shown subtitle whose
	 * content offset lies above the scroll offset; otherwise it scans from the end and keeps the
	 * first one at or below it. Null and hidden entries are skipped, and -1 means none qualifies.
	 */
	protected int getMoveSubtitleIndex(boolean bDown)
	{
		int retValue = -1;
		int scroll_y = getScrollY();
		int[] current_last = new int[2];
		getLocationOnScreen(current_last);
		int current_y = current_last[1] - scroll_y;
		
		if(bDown) {
			for(int i=0; i<mSubTitleCount; i++) {
				if(mSubTitles[i] == null)
					continue;
				if(!mSubTitles[i].isShown())
					continue;
				
				mSubTitles[i].getLocationOnScreen(current_last);
				int moveY = current_last[1]-current_y;
				
				if(moveY >= scroll_y  )
					break;
				retValue = i;
				
			}
		} else {
			for(int i=mSubTitleCount-1; i >= 0; i--) {
				if(mSubTitles[i] == null)
					continue;
				if(!mSubTitles[i].isShown())
					continue;

				mSubTitles[i].getLocationOnScreen(current_last);
				int moveY = current_last[1]-current_y;
				
				if(moveY < scroll_y  )
					break;
				retValue = i;

			}
		}
		
		return retValue;
	}

	public void addSubTitle(View view) {
		if(view == null || mSubTitleCount == mSubTitles.length)
			return;
		mSubTitles[mSubTitleCount] = view;
		mSubTitleCount++;
	}
	
	// drops pending timer callbacks and messages
	public void removeAllMessage() {
		if (mTimerHandler != null) {
			mTimerHandler.removeCallbacksAndMessages(null);
		}
	}
}
