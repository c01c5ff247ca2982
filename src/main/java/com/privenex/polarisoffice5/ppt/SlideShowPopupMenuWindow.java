/*
 * Shows a small timed popup during a slide show with one button that opens the current hyperlink,
 * placed near a point on a parent view. show() restarts a short delay before anything appears.
 * After the delay, showFromRunnable rebuilds the command list, adds the hyperlink command when
 * setHyperlink supplied a link, and converts the stored point to global coordinates with setRect.
 * doAction then builds the buttons, works out where the window goes and shows it. A second
 * runnable dismisses the window after a fixed time, and every dismiss clears the items so the next
 * show starts empty.
 */
package com.privenex.polarisoffice5.ppt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.privenex.common.util.Utils;
import com.privenex.office.baseframe.porting.EvClipboardHelper;
import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvInterface;
import com.privenex.polarisoffice.entbiz.citrix.R;

public class SlideShowPopupMenuWindow extends PopupWindow {
	public static final int POPUP_CMDID_RUNHYPERLINK					= 1;
	public static final int POPUPMENU_MSG_NONE							= 0;
	public static final int POPUPMENU_MSG_STARTTIMER					= 1;
	public static final int POPUPMENU_MSG_ENDTIMER						= 2;
	
	/**
	 * Distance in pixels from the menu's left and right edges to the left and right arrow
	 * candidate points used in doAction.
	 */
	final static int POPUPMENU_ARROW_GAB								= 33;
	final static int POPUPMENU_VERTICAL_GAP								= 25;
	/**
	 * Delay in milliseconds before the auto-dismiss runnable closes a shown popup.
	 */
	final static int POPUPMENU_SHOWING_TIME								= 2500;
	/**
	 * Delay in milliseconds between show() and the popup actually being built, so rapid repeated
	 * calls collapse into one display.
	 */
	final static int POPUPMENU_WAIT_TIME								= 300;
	/**
	 * doAction only ever picks among the three UP values.
	 */
	final static int POPUPMENU_AROW_UPLEFT								= 1;
	final static int POPUPMENU_AROW_UPCENTER							= 2;
	final static int POPUPMENU_AROW_UPRIGHT								= 3;
	final static int POPUPMENU_AROW_UNDERLEFT							= 4;
	final static int POPUPMENU_AROW_UNDERCENTER							= 5;
	final static int POPUPMENU_AROW_UNDERRIGHT							= 6;
	/**
	 * Capacity of mCmdArray; AddButton ignores commands beyond this count.
	 */
	final static int POPUPMENU_MAX_ITEM_SIZE							= 10;
	final static int POPUPMENU_TYPE_GENERAL								= 0;		
	final static int POPUPMENU_TYPE_CARET								= 1;
	final static int POPUPMENU_TYPE_ROTATE								= 2;

	
	Activity 	mActivity			= null;
	EvClipboardHelper mClipboard	= null;
	EvInterface	mInterface			= null;
	/**
	 * Selection area in global coordinates, filled by setRect and clamped to the parent bounds in
	 * doAction.
	 */
	Rect		mSelectRect			= new Rect(0, 0, 0, 0);
	View		mParentView			= null;
	/**
	 * Visible bounds of the parent view in global coordinates, copied in setRect; doAction treats
	 * an empty rect as "nothing to show".
	 */
	Rect		mParentRect			= new Rect(0, 0, 0, 0);
	
	LinearLayout mLinearLayout		= null;
	HorizontalScrollView mScrollView= null;
	LinearLayout mRootLinear		= null;
	
	/**
	 * Number of valid leading entries in mCmdArray; slots past it are never read.
	 */
	int mItemSize					= 0;
	int mPopupType					= POPUPMENU_TYPE_GENERAL;
	int[] mCmdArray					= new int[POPUPMENU_MAX_ITEM_SIZE];
	
	Handler		mHandler			= null;
	/**
	 * mShowRunnable auto-dismisses the window; mWaitRunnable delays the build. Each is created
	 * once and then reposted.
	 */
	Runnable	mShowRunnable		= null;
	Runnable	mWaitRunnable		= null;
	
	int mDocType					= 0;
	
	EV.HYPERLINK_INFO hyperlinkInfo	= null;
	
	/**
	 * setPosition writes the same point into both corner pairs, so setRect produces a zero-width,
	 * zero-height selection rect.
	 */
	int positionX					= 0;
	int positionY					= 0;
	int positionWidth				= 0;
	int positionHeight				= 0;
	
	
	
	
	/**
	 * Builds root layout, then a HorizontalScrollView, then a horizontal LinearLayout that
	 * receives the buttons. The scroll view carries the background, so its padding is added to the
	 * window size in doAction.
	 */
	public SlideShowPopupMenuWindow(Activity act , View view) {
		super(act);
		mHandler = new Handler();
		mActivity = act;
		mParentView = view;
	
		mScrollView = new HorizontalScrollView(mActivity);
		mScrollView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		mLinearLayout = new LinearLayout(mActivity);
		mLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
		mLinearLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
		mLinearLayout.setGravity(Gravity.CENTER);
		mScrollView.addView(mLinearLayout);
		mRootLinear = new LinearLayout(mActivity);
		mRootLinear.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		mRootLinear.addView(mScrollView);
		
		this.setContentView(mRootLinear);
		mScrollView.setBackgroundResource(R.drawable.popover_bg);
		// The window itself stays transparent; only the scroll view's background is drawn.
		this.setBackgroundDrawable(null);
		// With outside touch enabled and the window not focusable, touches outside reach this
		// listener as ACTION_OUTSIDE and close the popup.
		mRootLinear.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
					dismiss();
				}
				// Returning false leaves the event unconsumed for other handlers.
				return false;
			}
		});
		this.setOutsideTouchable(true);
		this.setFocusable(false);
	}
	
	/**
	 * Cancels both pending runnables before dropping the handler, so no delayed show or dismiss
	 * runs against the nulled views and references.
	 */
	public void PopupMenuFinalize()
	{
		if(mShowRunnable != null)
			mHandler.removeCallbacks(mShowRunnable);
		mShowRunnable = null;
		if(mWaitRunnable != null)
			mHandler.removeCallbacks(mWaitRunnable);
		mWaitRunnable = null;
		mHandler = null;
		mScrollView.removeAllViews();

		mRootLinear.removeAllViews();

		mActivity		= null;
		mClipboard		= null;
		mInterface		= null;
		mParentView		= null;

		mLinearLayout	= null;
		mScrollView		= null;
		mRootLinear 	= null;

		mParentRect		= null;
		mCmdArray 		= null;
	}
	
	@Override
	public void showAsDropDown(View anchor, int xoff, int yoff) {
		super.showAsDropDown(anchor, xoff, yoff);
	}
	
	/**
	 * Takes a point in the parent view's coordinates.
	 */
	public void setPosition(int nX, int nY)
	{
		positionX = nX;
		positionY = nY;
		positionWidth = nX;
		positionHeight = nY;
	}
	
	public void setHyperlink(EV.HYPERLINK_INFO linkInfo) {
		hyperlinkInfo = linkInfo;
	}
	
	/**
	 * @brief PopupMenu 를 호출 하기 전에 쏘아 주는 API 
	 */
	public void show() {
		// If the popup is already up, both timers are cancelled and it is dismissed before a new
		// delayed show is scheduled.
		if(mParentView == null || mActivity == null)
			return;
		
		if(this.isShowing())
		{
			if(mWaitRunnable!= null)
				mHandler.removeCallbacks(mWaitRunnable);
			
			
			if(mShowRunnable != null)
				mHandler.removeCallbacks(mShowRunnable);
			
			this.dismiss();
		}
		
		// The wait runnable is created on the first call only. Later calls cancel and repost it,
		// pushing the build back another 300 ms. Repeated calls inside that window therefore show
		// the popup once.
		if(mWaitRunnable == null)
		{
			mWaitRunnable = new Runnable() {
				
				@Override
				public void run() {
					showFromRunnable();
				}
			};
			mHandler.postDelayed(mWaitRunnable, POPUPMENU_WAIT_TIME);
		}
		else
		{
			mHandler.removeCallbacks(mWaitRunnable);
			// The auto-dismiss runnable is cancelled but kept; doAction reposts it through
			// UpdateTimer when the popup reappears.
			if(mShowRunnable != null)
				mHandler.removeCallbacks(mShowRunnable);
			mHandler.postDelayed(mWaitRunnable, POPUPMENU_WAIT_TIME);
		}
	}
	
	/**
	 * Nothing is shown when no link is set, or when setRect reports that the parent is not visible
	 * or the point lies outside its visible area.
	 */
	public void showFromRunnable() {
		InitItem();

		if (hyperlinkInfo != null) 
		{
			AddButton(POPUP_CMDID_RUNHYPERLINK);
			if(setRect(positionX, positionY, positionWidth, positionHeight))
				doAction();
		}
	}
	
	/**
	*@brief 이미 존재하는 커맨드가 있는지 검색한다.
	*@param	cmd_id	
	*@return	boolean
	*/
	private boolean isExistCmd(int cmd_id)
	{
		// Linear scan over the first mItemSize entries; used by AddButton to keep commands unique.
		for(int nCount = 0 ; nCount < mItemSize ; ++nCount)
		{
			if(mCmdArray[nCount] == cmd_id)
				return true;
		}
		return false;
	}
	
	private void deleteButton(int cmd_Id)
	{
		int nDelIndex = -1;
		for(int nCount = 0 ; nCount < mItemSize ; ++nCount)
		{
			if(mCmdArray[nCount] == cmd_Id)
			{
				nDelIndex = nCount;
				break;
			}			
		}	
		
		if(nDelIndex != -1)
		{
			// Shifts the later entries left and zeroes the freed slot. Example: [1,5,7] with size
			// 3, deleting 5, gives [1,7,0] with size 2. If the id is absent, nothing changes.
			for(int nCount = nDelIndex; nCount < mItemSize - 1; ++nCount)
				mCmdArray[nCount] = mCmdArray[nCount + 1];
			mCmdArray[mItemSize-1] = 0;
			--mItemSize;
		} 
	}
	
	private void doAction() {
		if(mItemSize == 0)
			return;

		Context context = mParentView.getContext();
		// Pixels per dp; the button sizes below are given in dp and scaled by it.
		float pixelRatio  =  Utils.dipToPx(context, 1);
		
		int iClientWidth = mParentRect.width();
		int iClientHeight = mParentRect.height();
		int top = mParentRect.top;
		int bottom = mParentRect.bottom;
		
		// An empty parent rect means setRect never filled it, so nothing is laid out.
		if(iClientWidth == 0 && iClientHeight == 0)
			return;

		// At a ratio of 2.0 these give 14 px padding, a 137 px minimum width and a 1 px separator.
		int nButtonPadding	= (int)(pixelRatio * 7.0f);
		int nButtonWidth	= (int)(pixelRatio * 68.5f);
		int nSeparatorWidth = (int)(pixelRatio * 0.5f);

		// Each button's id is its command id, so one shared listener can route clicks to Excute.
		View.OnClickListener listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Excute(v.getId());
			}
		};

		for (int nCount = 0; nCount < mItemSize; ++nCount)
		{
			String strBuf = getResString(mCmdArray[nCount]);

			// Separators go only between buttons, never before the first one.
			if(nCount > 0)
			{
				View separator = citrix.android.view.View.createObject(context);
				separator.setLayoutParams(new LinearLayout.LayoutParams(nSeparatorWidth, LinearLayout.LayoutParams.MATCH_PARENT));
				separator.setBackgroundColor(0xFF373C44);
				mLinearLayout.addView(separator);
			}
			TextView textView = new TextView(context);
			textView.setId(mCmdArray[nCount]);
			textView.setText(strBuf);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			textView.setTextColor(Color.parseColor("#ff000000"));
			textView.setClickable(true);

			textView.setBackgroundResource(R.drawable.bg_pressed_selector);
			textView.setPadding(nButtonPadding, 0, nButtonPadding, 0);
			textView.setMinWidth(nButtonWidth);
			textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (int) (pixelRatio*39.0f)));
			textView.setGravity(Gravity.CENTER);
			textView.setClickable(true);
			textView.setOnClickListener(listener);
			mLinearLayout.addView(textView);
		}

		// Measuring with UNSPECIFIED gives the buttons' natural size. The window is sized to that
		// plus the scroll view's padding before placement is computed.
		mLinearLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

		int nWidth			= mLinearLayout.getMeasuredWidth();
		int nHeight			= mLinearLayout.getMeasuredHeight();
		int nScrollviewPadding = mScrollView.getPaddingLeft() + mScrollView.getPaddingRight();

		this.setHeight(mScrollView.getPaddingTop() + nHeight + mScrollView.getPaddingBottom());
		this.setWidth(nWidth + nScrollviewPadding);
		
		// Clamps the selection to the parent. Horizontally the range is 0..iClientWidth rather
		// than the parent rect's own left and right.
		if(mSelectRect.top < top)
			mSelectRect.top = top;
		
		if(mSelectRect.left < 0)
			mSelectRect.left = 0;
		
		if(mSelectRect.bottom > bottom)
			mSelectRect.bottom = bottom;
		
		if(mSelectRect.right > iClientWidth)
			mSelectRect.right = iClientWidth;
		
		int nMenuWidth		= this.getWidth();
		int nMenuHeight		= this.getHeight();
		int nSelectHeight	= mSelectRect.bottom - mSelectRect.top;
		
		// Centres the menu on the selection, then keeps it inside 0..iClientWidth. Example:
		// selection 100..140 with a 200 px menu gives 120 - 100 = 20; selection 10..20 gives -85,
		// clamped to 0.
		int nMarginLeft		= (mSelectRect.right + mSelectRect.left) / 2 - nMenuWidth /2;
		if(nMarginLeft < 0)
			nMarginLeft = 0;
		else if(nMarginLeft + nMenuWidth > iClientWidth)
			nMarginLeft = iClientWidth - nMenuWidth;
		
		// Three arrow candidates: 33 px in from each edge and the menu centre.
		int nLeftArrowPoint		= nMarginLeft + POPUPMENU_ARROW_GAB;
		int nCenterArrowPoint	= nMarginLeft + nMenuWidth /2;
		int nRightArrowPoint	= nMarginLeft + nMenuWidth - POPUPMENU_ARROW_GAB;
		
		// ratio of the longer to the shorter distance from each arrow point to the selection edges
		float fablMarginLeft	= -1.0f;
		float fablMarginCenter	= -1.0f;	
		float fablMarginRight	= -1.0f;
		
		// A candidate gets a ratio only when it lies strictly inside the selection, so neither
		// distance is zero. Example: selection 0..100 and point 25 gives 75/25 = 3, and point 50
		// gives 1. A smaller ratio means closer to the selection centre.
		if(nLeftArrowPoint > mSelectRect.left && nLeftArrowPoint < mSelectRect.right)
		{
			if((nLeftArrowPoint - mSelectRect.left) > (mSelectRect.right - nLeftArrowPoint))
				fablMarginLeft = (float)(nLeftArrowPoint - mSelectRect.left) / (mSelectRect.right - nLeftArrowPoint);
			else
				fablMarginLeft = (float)(mSelectRect.right - nLeftArrowPoint) / (nLeftArrowPoint - mSelectRect.left);
				
		}
		
		if(nCenterArrowPoint > mSelectRect.left && nCenterArrowPoint < mSelectRect.right)
		{
			if((nCenterArrowPoint - mSelectRect.left) > (mSelectRect.right - nCenterArrowPoint))
				fablMarginCenter = (float)(nCenterArrowPoint - mSelectRect.left) / (mSelectRect.right - nCenterArrowPoint);
			else
				fablMarginCenter = (float)(mSelectRect.right - nCenterArrowPoint) / (nCenterArrowPoint - mSelectRect.left);
				
		}
		
		if(nRightArrowPoint > mSelectRect.left && nRightArrowPoint < mSelectRect.right)
		{
			if((nRightArrowPoint - mSelectRect.left) > (mSelectRect.right - nRightArrowPoint))
				fablMarginRight = (float)(nRightArrowPoint - mSelectRect.left) / (mSelectRect.right - nRightArrowPoint);
			else
				fablMarginRight = (float)(mSelectRect.right - nRightArrowPoint) / (nRightArrowPoint - mSelectRect.left);
			
		}
		
		// Picks the candidate with the smallest positive ratio. Ties between centre and a side go
		// to the centre, and a tie between left and right goes to the right.
		int nType = -1;	
		if(fablMarginLeft > 0)
		{
			if(fablMarginCenter > 0)
			{
				if(fablMarginRight > 0)
				{
					if(fablMarginLeft < fablMarginRight)
					{
						if(fablMarginLeft < fablMarginCenter)
							nType = POPUPMENU_AROW_UPLEFT;
						else
							nType = POPUPMENU_AROW_UPCENTER;	
					}
					else
					{
						if(fablMarginRight < fablMarginCenter)
							nType = POPUPMENU_AROW_UPRIGHT;
						else
							nType = POPUPMENU_AROW_UPCENTER;
					}
				}
				else
				{
					if(fablMarginLeft < fablMarginCenter)
						nType = POPUPMENU_AROW_UPLEFT;
					else
						nType = POPUPMENU_AROW_UPCENTER;
				}
							
			}
			else if(fablMarginRight > 0)
			{
				if(fablMarginLeft < fablMarginRight)
					nType = POPUPMENU_AROW_UPLEFT;
				else
					nType = POPUPMENU_AROW_UPRIGHT;
			}
			else 
				nType = POPUPMENU_AROW_UPLEFT;
		}
		else
		{
			if(fablMarginCenter > 0)
			{
				if(fablMarginRight > 0)
				{
					if(fablMarginRight < fablMarginCenter)
						nType = POPUPMENU_AROW_UPRIGHT;
					else
						nType = POPUPMENU_AROW_UPCENTER;
				}
				else
					nType = POPUPMENU_AROW_UPCENTER;
			}
			else if(fablMarginRight > 0)
				nType = POPUPMENU_AROW_UPRIGHT;
		}
			
		// When no candidate lies inside the selection, as with the zero-size point from
		// setPosition, the candidate nearest the selection centre wins. Example: menu at 20 with
		// width 200 and point 120 gives distances 67, 0 and 67, so the centre is chosen.
		if(nType == -1)
		{
			int nCenterRect = (mSelectRect.right + mSelectRect.left) / 2;
			int nLeftAbsValue = Math.abs(nLeftArrowPoint - nCenterRect);
			int nCenterAbsValue = Math.abs(nCenterArrowPoint - nCenterRect);
			int nRightAbsValue = Math.abs(nRightArrowPoint - nCenterRect);
			
			if(nLeftAbsValue < nCenterAbsValue)
			{
				if(nLeftAbsValue < nRightAbsValue)
					nType = POPUPMENU_AROW_UPLEFT;
				else
					nType = POPUPMENU_AROW_UPRIGHT;
			}
			else
			{	
				if(nRightAbsValue < nCenterAbsValue)
					nType = POPUPMENU_AROW_UPRIGHT;
				else
					nType = POPUPMENU_AROW_UPCENTER;	
			}
		}
		
		// gap조절
		int nVerticalGap = POPUPMENU_VERTICAL_GAP;
		
		// caret인 경우
		if(mPopupType == POPUPMENU_TYPE_CARET)
		{
			nVerticalGap = 6;
		}
			
		
		int		nUpperYPoint 		= -1; 
		int		nCenterYPoint 		= -1; 
		int		nLowerYPoint		= -1; 
		
		// Rotate placement prefers below the selection. It falls back to centring on it, then to
		// just under its top edge, then to above it, and finally to clamping at top plus the gap.
		if(mPopupType ==  POPUPMENU_TYPE_ROTATE)
		{
			nLowerYPoint = mSelectRect.bottom + nVerticalGap;
			if(nSelectHeight > iClientHeight * 2.0f / 3.0f)
			{
				nLowerYPoint = -1;
				nUpperYPoint = mSelectRect.top + nSelectHeight / 2 - nMenuHeight / 2;	
			}
			else if(nLowerYPoint + nMenuHeight > bottom)
			{
				nLowerYPoint = -1;
				nUpperYPoint = mSelectRect.top + nSelectHeight / 2 - nMenuHeight / 2;
					
				if(nUpperYPoint + nMenuHeight > bottom)	
				{
					nUpperYPoint = mSelectRect.top + nVerticalGap;
							
					if(nUpperYPoint + nMenuHeight > bottom)	
					{
						nUpperYPoint = -1;
						nCenterYPoint = mSelectRect.top - nVerticalGap - nMenuHeight;
						if(nCenterYPoint < top)	
						{
							nCenterYPoint = top + nVerticalGap;
						}
					}
				}
			}
		}
		else
		{
			// Default placement puts the menu above the selection. Example: top 300, gap 25,
			// height 80 gives 195. A selection taller than two-thirds of the client height centres
			// the menu on it instead.
			nCenterYPoint = mSelectRect.top - nVerticalGap - nMenuHeight;
			if(nSelectHeight > iClientHeight * 2.0f / 3.0f)
			{
				nCenterYPoint = -1;
				nUpperYPoint = mSelectRect.top + nSelectHeight / 2 - nMenuHeight / 2;
			}
			else if(nCenterYPoint < top)
			{
				nCenterYPoint = -1;
				nLowerYPoint = mSelectRect.bottom + 27;
				if(mPopupType == POPUPMENU_TYPE_CARET)
					nLowerYPoint += 4;
				if(nLowerYPoint + nMenuHeight > bottom)	
				{
					nLowerYPoint = -1;
					nUpperYPoint = mSelectRect.top + nSelectHeight / 2 - nMenuHeight / 2;
				}
			}
		}
		
		// Takes the first Y that was set, checking upper, then lower, then center.
		int nMarginTop = -1;
		if(nUpperYPoint != -1)
			nMarginTop = nUpperYPoint;
		else if(nLowerYPoint != -1)
			nMarginTop = nLowerYPoint;
		else 	
			nMarginTop = nCenterYPoint;
		
		this.showAtLocation(mParentView, Gravity.NO_GRAVITY, nMarginLeft, nMarginTop);
		
		// The first display creates the auto-dismiss runnable; later displays reuse it and restart
		// its countdown.
		if(mShowRunnable == null)
		{
			mShowRunnable = new Runnable() 
			{
				@Override
				public void run() {
					dismiss();
				}
			};
			
			mHandler.postDelayed(mShowRunnable, POPUPMENU_SHOWING_TIME);
		}
		else
			UpdateTimer();
	}
	
	/**
	 * Restarts the 2500 ms countdown from now.
	 */
	private void UpdateTimer() {
		if(mShowRunnable != null)
		{
			mHandler.removeCallbacks(mShowRunnable);
			mHandler.postDelayed(mShowRunnable, POPUPMENU_SHOWING_TIME);
		}
	}

	/**
	 * Converts view-relative coordinates into global ones using the offset from
	 * getGlobalVisibleRect. Returns false if the view has no visible area or the selection does
	 * not overlap it; a zero-size point must lie strictly inside.
	 */
	private boolean setRect(int left, int top, int right, int bottom) {
		Rect hostviewRect		= new Rect();
		Point outLocation		= new Point(0, 0);
		boolean success			= false;
		
		success = mParentView.getGlobalVisibleRect(hostviewRect, outLocation);
		if(success == false)
			return false;
		
		mSelectRect.left		= outLocation.x + left;
		mSelectRect.top			= outLocation.y + top;
		mSelectRect.right		= outLocation.x + right;
		mSelectRect.bottom		= outLocation.y + bottom;
		mParentRect.set(hostviewRect);
		
		if(mSelectRect.right > hostviewRect.left &&  
				mSelectRect.left < hostviewRect.right && 
				mSelectRect.top < hostviewRect.bottom && 
				mSelectRect.bottom > hostviewRect.top)
			return true;
		else
			return false;
	}

	/**
	*@brief 버튼을 추가 시킨다.
	*@param	command_ID	
	*@return	void
	*/
	private void AddButton(int command_ID)
	{
		// Ignores the command when the array is full or already holds it, keeping entries unique.
		if(mItemSize == POPUPMENU_MAX_ITEM_SIZE)
			return;
		
		if(isExistCmd(command_ID))
			return;
			
		mCmdArray[mItemSize] = command_ID;
		++mItemSize;
	}
	
	/**
	 * Resets type, selection and count, and removes the built buttons. The old array values stay
	 * but fall outside mItemSize.
	 */
	public void InitItem()
	{
		mPopupType			= POPUPMENU_TYPE_GENERAL;
		mSelectRect.left	= mSelectRect.right = mSelectRect.top = mSelectRect.bottom = 0;
		mItemSize			= 0;
		mLinearLayout.removeAllViews();
	}
	
	/**
	 * The hyperlink command launches a VIEW intent for the stored link through the citrix wrapper.
	 * Every command, known or not, then closes the popup.
	 */
	protected void Excute(int cmd_id) {
		switch (cmd_id) {
		case POPUP_CMDID_RUNHYPERLINK:
			citrix.android.app.Activity.startActivity(mActivity, new Intent("android.intent.action.VIEW",Uri.parse(hyperlinkInfo.szHyperLink)));
			break;
		default:
			break;
		}
		dismiss();
	}
	
	/**
	 * Reached from the auto-dismiss timer, outside touches, Excute and show. Clearing items here
	 * means each display rebuilds its buttons from scratch.
	 */
	@Override
	public void dismiss() {
		InitItem();
		super.dismiss();
	}
	
	/**
	 * Maps a command id to its button label; ids without a case keep the initial empty label.
	 */
	private String getResString(int index) {
		String strTextRes = "";

		Resources resource = citrix.android.content.Context.getResources(mParentView.getContext());

		switch (index) {
		case POPUP_CMDID_RUNHYPERLINK:
			strTextRes = resource.getString(R.string.dm_run_hyperlink);
			break;
		default:
			break;
		}
		return strTextRes;
	}
	

}
