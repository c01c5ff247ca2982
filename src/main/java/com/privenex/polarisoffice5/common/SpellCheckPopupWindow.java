/*
 * Shows a vertical list of spelling suggestions as a popup beside a selection rectangle on the
 * activity's screen view, and replaces the misspelled word with the tapped suggestion through
 * EvInterface. show stores the rectangle, word and suggestions and schedules showFromRunnable
 * after a short delay; a call within that delay restarts it, so only the latest request is
 * displayed. showFromRunnable rebuilds the items, doAction builds the buttons, sizes the window
 * and places it with getShowPoint, and a second timer later dismisses the popup. dismiss clears
 * the items, so each display rebuilds them from mTotalString.
 */
package com.privenex.polarisoffice5.common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.Utils;
import com.privenex.office.baseframe.EvBaseViewerActivity;
import com.privenex.office.baseframe.gestureproc.EvGestureCallback;
import com.privenex.office.baseframe.porting.EvClipboardHelper;
import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvInterface;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.sheet.SheetEditorActivity;

public class SpellCheckPopupWindow extends PopupWindow implements E.EV_EDIT_OBJECT_TYPE, E.EV_EDIT_CURSOR_MODE, E.EV_STATUS, E.EV_DOCTYPE {
		
	/**
	 * Cap on suggestions; AddButton drops any past this count.
	 */
	static final int			INLINEPOPUP_MAX_ITEM_SIZE		= 15;
	static final int			INLINEPOPUP_SHOWING_TIME		= 10000; // 10초 
	static final int			INLINEPOPUP_WAIT_TIME			= 300; // 0.3초 
	/**
	 * Gap in raw pixels, not dip, between the selection and the popup in getShowPoint.
	 */
	static final int 			INLINEPOPUP_GAB 				= 10;
	static final float			INLINEPOPUP_DEF_TEXTWIDTH		= 80.67f;
	static final float			INLINEPOPUP_BUTTON_HEIGHT		= 42.50f;	
	static final int			MORE_CMDID_COPY_FORMAT			= 67;
	static final int			MORE_CMDID_CREATE_STRIKEOUT		= 66;
	
	/**
	 * Button labels; only the first mItemSize entries are current.
	 */
	String[]			mStringArray 		= new String[INLINEPOPUP_MAX_ITEM_SIZE];
	View[]				mViewArray			= new View[INLINEPOPUP_MAX_ITEM_SIZE];
	EvBaseViewerActivity	mActivity 			= null;
	EvClipboardHelper		mClipboard			= null;
	EvInterface			mInterface			= null;
	/**
	 * Selection in screen coordinates, copied from mSaveSelectRect when the delayed show runs and
	 * clamped in getShowPoint.
	 */
	Rect				mSelectRect			= new Rect( 0, 0, 0, 0 );
	View				mParentView			= null;
	/**
	 * Bounds for placement: the screen view's global visible rectangle, or a fixed fallback set in
	 * setSelectRect.
	 */
	Rect				mParentRect			= new Rect( 0, 0, 0, 0 );
	LinearLayout		mRootLinear			= null;
	LinearLayout		mLinearLayout		= null;
	ScrollView			mScrollView			= null;

	protected EvGestureCallback		mCallbackListener	= null;
	
	private boolean						isHyperlink				= false;
	
	ExternalCallManager			mExteranlCall			= null;
	EV.HYPERLINK_INFO 	   			hyperlinkInfo 		= null;
	EV.SHEET_HYPERLINK_INFO			sheetHyperlinkInfo	= null;
	int						mItemSize			= 0;
	/**
	 * Both timers are posted to this handler, on the thread that built the popup.
	 */
	Handler				mHandler 			= null;
	/**
	 * Auto-dismiss timer, created on the first display and reused afterwards.
	 */
	Runnable			mShowRunnable		= null;
	/**
	 * Delayed-show timer, created on the first show call and reused afterwards.
	 */
	Runnable			mWaitRunnable		= null;
	Context context = null;
	private int mDocType;
	private String mWrongSpell;

	
	public SpellCheckPopupWindow(EvBaseViewerActivity activity) {
		super( activity );

		mHandler = new Handler();
		
		mDocType = activity.getDocType();

		mActivity = activity;
		
		// spreadsheet document
		if( mDocType == 2 )
			mSheetEditorActivity = (SheetEditorActivity)mActivity;
		mCallbackListener = activity;
		
		if( mDocType != 5 )
			mClipboard = activity.getClipboardhelper();
		
		mInterface = EvInterface.getInterface();
		setOutsideTouchable( true );
		setFocusable( false );
		
		// The popup is placed against the activity's screen view, whose context is also used to
		// build the buttons.
		mParentView = activity.getScreenView();
		context = mParentView.getContext();
		mScrollView = new ScrollView( activity );
		mScrollView.setVerticalScrollBarEnabled( false );
		mScrollView.setLayoutParams( new ViewGroup.LayoutParams( ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT ));
		mLinearLayout = new LinearLayout( activity );
		mLinearLayout.setOrientation( LinearLayout.VERTICAL );
		mLinearLayout.setLayoutParams( new FrameLayout.LayoutParams( FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT ) );
		
		mRootLinear = new LinearLayout( activity );
		mRootLinear.setLayoutParams( new FrameLayout.LayoutParams( FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT ) );
		
		// An outside touch closes the popup; the event is not consumed.
		mRootLinear.setOnTouchListener( new View.OnTouchListener() {
			
			@Override
			public boolean onTouch( View v, MotionEvent event ) {
				if ( event.getAction() == MotionEvent.ACTION_OUTSIDE ) {
					dismiss();
				}
				return false;
			}
		} );
		
		mScrollView.addView( mLinearLayout );
		mScrollView.setBackgroundResource( R.drawable.popover_bg );
		
		setOutsideTouchable( true );		
		mRootLinear.addView( mScrollView );
		setContentView( mRootLinear );			
		setBackgroundDrawable( null) ;
	}
	
	/**
	 * Pending timers are removed before the handler is dropped, so neither runs against the
	 * released views.
	 */
	public void spellMenuFinalize(){
		if ( mShowRunnable != null ) {
			mHandler.removeCallbacks( mShowRunnable );
		}
		
		mShowRunnable	= null;
		if ( mWaitRunnable != null ) {
			mHandler.removeCallbacks( mWaitRunnable );
		}
		mWaitRunnable	= null;

		mHandler = null;
		mScrollView.removeAllViews();
		mRootLinear.removeAllViews();

		mActivity = null;
		mClipboard = null;
		mInterface = null;
		mParentView = null;
		mLinearLayout = null;
		mScrollView = null;
		mRootLinear = null;		
		mParentRect = null;
		mStringArray = null;
	}
		
		
	@Override
	public void showAsDropDown( View anchor, int xoff, int yoff ) {
		super.showAsDropDown( anchor, xoff, yoff );
	}
	
	/**
	 * s_rect is later compared with the parent's global visible rectangle, so it is expected in
	 * the same screen coordinates.
	 */
	public void show(Rect s_rect, String wrongSpell, String[] string) {
		if ( mParentView == null || mActivity == null ) {
			return;			
		}
		
		mTotalString = string;
		mWrongSpell = wrongSpell;
		
		// An open popup is closed and its timers cancelled so the new suggestions replace the old
		// ones.
		if ( isShowing() ) {
			if ( mWaitRunnable != null ) {
				mHandler.removeCallbacks( mWaitRunnable );
			}
			if ( mShowRunnable != null ) {
				mHandler.removeCallbacks( mShowRunnable );
			}
			dismiss();
		}
		
		// The first call creates the runnable; later calls remove it and post it again, so the 300
		// ms delay counts from the latest call.
		if ( mWaitRunnable == null ) {
			mWaitRunnable = new Runnable() {
				
				@Override
				public void run() {
					showFromRunnable();
				}
			};			
			mHandler.postDelayed( mWaitRunnable , INLINEPOPUP_WAIT_TIME );
		}
		else {
			mHandler.removeCallbacks( mWaitRunnable );
			
			if ( mShowRunnable != null ) {
				mHandler.removeCallbacks( mShowRunnable );
			}			
			mHandler.postDelayed( mWaitRunnable , INLINEPOPUP_WAIT_TIME );
		}
		
		// Saved after scheduling; the runnable reads it when it fires, so the rectangle from the
		// latest call wins.
		mSaveSelectRect.set( s_rect );
	}
	

	
	/**
	 * Runs on the handler once the wait delay passes; it rebuilds the list from the saved request.
	 */
	void showFromRunnable() {
		InitItem();
		setSelectRect( mSaveSelectRect );
		

		if ( mTotalString != null ) {
			for ( int i = 0; i < mTotalString.length; ++i ){
				AddButton( mTotalString[i] );
			}
		}
	
		// No suggestions means nothing is shown and no dismiss timer is started.
		if ( mItemSize == 0 ) {
			return;
		} else {
			doAction();	
			
			mScrollView.setVisibility( ScrollView.VISIBLE );
		}
	}
	
	
	private void setSelectRect( Rect s_rect ) {
		Rect rcParent = new Rect();
		Point point = new Point();
		
		mSelectRect.set( s_rect );
			
			// If the screen view is not visible, a fixed rectangle is used so placement still has
			// bounds.
			if( mParentView.getGlobalVisibleRect( rcParent, point ) ) {
				mParentRect.set( rcParent );
			}
			else {
				mParentRect.set( 0, 0, 480, 800 );
			}
	}
	
	/**
	 * Holds the latest rectangle from show until the delayed runnable copies it.
	 */
	private Rect mSaveSelectRect = new Rect();
	private String[] mTotalString = null;
	
	/**
	 * Set only when the document type is 2; null otherwise.
	 */
	SheetEditorActivity mSheetEditorActivity = null;
	
	private void doAction() {
		if ( mItemSize == 0 ) {
			return;
		}
		
		Context context;
		context = mParentView.getContext();	
		
		// Minimum button width 137.5 dip, separator height 0.5 dip and 10 dip side padding, each
		// converted to pixels.
		int minWidth = Utils.dipToPixel(context, 137.5f);
		int dp = Utils.dipToPixel(context, 0.5f);
		int pad = Utils.dipToPixel(context, 10.0f);
		
		//
		// 버튼 구성
		for ( int i=0; i< mItemSize; i++ ) {
			// A thin separator goes between neighbouring buttons, never before the first.
			if ( i > 0) {
				View separateView = citrix.android.view.View.createObject( context );
				separateView.setBackgroundColor( 0xFF373C44 );
				LinearLayout.LayoutParams layout1 = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.FILL_PARENT , dp );
				separateView.setLayoutParams( layout1 );
				mLinearLayout.addView( separateView );
			}
			
			String text = mStringArray[i];
			Button btButton = new Button( mActivity );
			mViewArray[i] = btButton;
			btButton.setText( text );
			btButton.setTextSize( TypedValue.COMPLEX_UNIT_SP, 14f );
			btButton.setEnabled( true );
			btButton.setBackgroundResource( R.drawable.bg_pressed_selector );

			if(CMModelDefine.S.CURRENT_VENDOR().equals("FT03"))
				btButton.setTextColor( Color.WHITE );
			else
				btButton.setTextColor( Color.BLACK );
			
			btButton.setSingleLine();
			btButton.setPadding( pad, 0, pad, 0 );				
			btButton.setMinimumWidth( minWidth );
			
			int height = Utils.dipToPixel(context, INLINEPOPUP_BUTTON_HEIGHT);
			LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.FILL_PARENT, height );
			btButton.setLayoutParams( layout );
			
			btButton.setClickable( true );
			btButton.setGravity( Gravity.LEFT | Gravity.CENTER_VERTICAL);
			
			// The button's own label is passed to Excute, so the displayed text is exactly the
			// replacement sent to the engine.
			btButton.setOnClickListener( new View.OnClickListener() {
				
				@Override
				public void onClick( View v ) {
					Excute( ((Button)v).getText().toString() );	
				}
			} );
			
			mLinearLayout.addView( btButton );
		}
		
		//
		// 사이즈 조정
		mLinearLayout.measure( View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED );
		int menuwidth = mLinearLayout.getMeasuredWidth();
		int menuheight = mLinearLayout.getMeasuredHeight();
		int nLeftRight = mScrollView.getPaddingLeft() + menuwidth + mScrollView.getPaddingRight();
		int nTopBottom = mScrollView.getPaddingTop() + menuheight + mScrollView.getPaddingBottom();

		setHeight( nTopBottom );	
		setWidth( nLeftRight );
		
		// getShowPoint may also shrink the height when the list is taller than the parent.
		Point point = getShowPoint();
	
		showAtLocation( mParentView, Gravity.NO_GRAVITY, point.x, point.y );
		
		// The first display creates the dismiss timer; later displays restart it through
		// UpdateTimer, so the popup stays the full period from its latest display.
		if ( mShowRunnable == null ) {
			mShowRunnable = new Runnable() {
				
				@Override
				public void run() {
					dismiss();
				}
			};			
			mHandler.postDelayed( mShowRunnable , INLINEPOPUP_SHOWING_TIME );
		}		
		else {
			UpdateTimer();
		}
	}
	
	/**
	 * Tries, in order: right of the selection, left of it, centred below, centred above, and
	 * otherwise pins it to whichever parent edge overlaps the selection less. Then x is clamped
	 * into the parent's width. An empty parent rectangle yields (0, 0).
	 */
	private Point getShowPoint() {
		Point point = new Point();	
		int nParentWidth = mParentRect.width();
		int nParentHeight = mParentRect.height();
		int nParentTopY = mParentRect.top;
		int nParentBotomY = mParentRect.bottom;

		if ( nParentWidth == 0 && nParentHeight == 0 ) {
			return point;
		}

		int pop_width = getWidth();
		int pop_height = getHeight();
		
		// A list taller than the parent is cut to the parent height minus 2, and the scroll view
		// scrolls the rest.
		if( pop_height > nParentHeight )
		{
			pop_height = nParentHeight -2;
			setHeight( pop_height );		
		}
		// 트래킹될 Parent영역을 벗어난 경우를 위해 체크
		if ( mSelectRect.top < nParentTopY ) {
			mSelectRect.top = nParentTopY;
		}

		if ( mSelectRect.left < 0 ) {
			mSelectRect.left = 0;
		}

		if ( mSelectRect.bottom > nParentBotomY ) {
			mSelectRect.bottom = nParentBotomY;
		}
			
		if ( mSelectRect.right > nParentWidth ) {
			mSelectRect.right = nParentWidth;
		}

		
		// Horizontal centre of the selection, used by the centred cases; left 100 and right 300
		// give 200, so a 160-wide popup starts at 120.
		int SelectRectWidthHarf = ( mSelectRect.right + mSelectRect.left ) /2;
		int nLeft, nTop;
		
		
		// Example: parent width 720, selection right 500, popup width 200 gives 500 + 10 + 200 =
		// 710, which fits, so nLeft is 510.
		if( ( mSelectRect.right + INLINEPOPUP_GAB + pop_width) <= nParentWidth ) 
		{	// 선택 영역의 오른쪽 들어갈 경우
			nLeft = mSelectRect.right + INLINEPOPUP_GAB;
			//selectrect가 아래로 넘어갈경우 방지를 위해서 
			nTop = ( mSelectRect.top + pop_height) <= nParentBotomY ? mSelectRect.top : ( nParentBotomY - pop_height); 
		}
		else if( ( pop_width + INLINEPOPUP_GAB) <= mSelectRect.left )
		{	// 선택영역의 왼쪽에 들어갈 경우
			nLeft = mSelectRect.left - ( pop_width + INLINEPOPUP_GAB );
			//selectrect가 아래로 넘어갈경우 방지를 위해서 
			nTop = mSelectRect.top + pop_height <= nParentBotomY ? mSelectRect.top : ( nParentBotomY - pop_height);
		}	
		else 
		{
			if( mSelectRect.bottom + INLINEPOPUP_GAB + pop_height <= nParentBotomY )
			{	// 선택영역의 아래에 들어갈 경우
				nLeft = SelectRectWidthHarf - pop_width / 2;
				nTop = mSelectRect.bottom + INLINEPOPUP_GAB;
			}
			else if( mSelectRect.top - pop_height - INLINEPOPUP_GAB >= nParentTopY )
			{	// 선택영역의 윗부분에 들어갈 경우
				nLeft = SelectRectWidthHarf - pop_width / 2;
				nTop = mSelectRect.top - INLINEPOPUP_GAB - pop_height;
			}	
			else
			{	// 아래, 위 둘다 들어가지 않을 경우				
				
				nLeft = SelectRectWidthHarf - pop_width / 2;
				// py is how far a popup pinned to the parent's top would overlap the selection,
				// and hy the same for one pinned to the bottom. With parent 0..800, height 500 and
				// selection 350..450 both are 150, so the tie goes to the bottom and nTop is 300.
				int py = nParentTopY + pop_height - mSelectRect.top; 
				int hy = mSelectRect.bottom  - ( nParentBotomY - pop_height ); 
				
				if( hy <= py )
				{
					nTop =  nParentBotomY - pop_height;
				} 
				else
				{
					nTop =  nParentTopY;
				}
			}
		}
		
		// Keeps the popup inside the parent horizontally.
		if ( nLeft < 0 ) {
			nLeft = 0;
		}
		else if ( (nLeft + pop_width ) > nParentWidth ) {
			nLeft = nParentWidth - pop_width;
		}
			

		point.x = nLeft;
		point.y = nTop;
		return point;
	}
	
	/**
	 * Restarts the full dismiss delay, but only once the timer has been created.
	 */
	private void UpdateTimer() {
		if ( mShowRunnable != null ) {
			mHandler.removeCallbacks( mShowRunnable );
			mHandler.postDelayed( mShowRunnable , INLINEPOPUP_SHOWING_TIME );
		}		
	}
	
	public void AddButton( String strText) {
		if ( mItemSize != INLINEPOPUP_MAX_ITEM_SIZE ) {
			mStringArray[mItemSize] = strText;
			++mItemSize;
		}
	}
	
	/**
	 * Older entries in mStringArray stay but are ignored because mItemSize is reset.
	 */
	public void InitItem() {
		mSelectRect.left = mSelectRect.right = mSelectRect.top = mSelectRect.bottom = 0;
		mItemSize = 0;
		mLinearLayout.removeAllViews();
	}	
	
	/**
	 * Sends the stored misspelled word and the chosen label to the engine, then clears and closes
	 * the list.
	 */
	protected void Excute( String cmd_id ) {
		mInterface.IReplaceWrongSpell( mWrongSpell, cmd_id);
		InitItem();
		dismiss();
	}	
	
	@Override
	public void dismiss() {	
		// Items are cleared before the window closes, so the next display rebuilds them from
		// mTotalString.
		InitItem();
		super.dismiss();
	}
}
