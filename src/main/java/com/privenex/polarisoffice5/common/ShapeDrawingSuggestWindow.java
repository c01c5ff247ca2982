/*
 * Shows a horizontal strip of icon buttons as a popup beside a tracked rectangle inside a
 * ShapeDrawingView, and reports the tapped command id back to that view through onTypeSelected.
 * Callers queue command ids with AddButton and set the target with setRect, which turns view-local
 * coordinates into screen coordinates and records the parent's visible screen rectangle. They then
 * call show, which builds the buttons, sizes the window to its measured content and places it just
 * below and to the right of the rectangle. dismiss resets the queued items through InitItem, so
 * buttons must be added again before each show. A touch outside the popup reports 0 to the parent
 * view before dismissing.
 */
package com.privenex.polarisoffice5.common;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.privenex.common.util.Utils;
import com.privenex.office.baseframe.EvBaseViewerActivity;
import com.privenex.polarisoffice.entbiz.citrix.R;

public class ShapeDrawingSuggestWindow extends PopupWindow{
		
	/**
	 * Cap on queued commands; AddButton silently drops ids once this many are stored.
	 */
	static final int POPUPMENU_MAX_ITEM_SIZE			= 10;
	
	EvBaseViewerActivity	mActivity			= null;
	/**
	 * Target rectangle in screen coordinates, filled by setRect, clamped by doAction and zeroed by
	 * InitItem.
	 */
	Rect					mSelectRect			= new Rect( 0, 0, 0, 0 );
	ShapeDrawingView		mParentView			= null;
	/**
	 * Parent view's visible rectangle in screen coordinates from the last successful setRect;
	 * doAction gives up while it is still empty.
	 */
	Rect					mParentRect			= new Rect( 0, 0, 0, 0 );
	LinearLayout			mRootLinear			= null;
	/**
	 * Row that holds the separators and icon buttons; rebuilt by each show and emptied by
	 * InitItem.
	 */
	LinearLayout			mLinearLayout		= null;
	HorizontalScrollView	mScrollView			= null;
	/**
	 * Number of valid entries at the front of mCmdArray.
	 */
	int						mItemSize			= 0;
	/**
	 * Command ids in the order they were added; each one also becomes its button's view id, so the
	 * click listener can read it back.
	 */
	private int[]			mCmdArray			= new int[POPUPMENU_MAX_ITEM_SIZE];
	
	public ShapeDrawingSuggestWindow(EvBaseViewerActivity activity, ShapeDrawingView parentView) {
		super( activity );
		
		mActivity = activity;
		mParentView = parentView;

		mRootLinear = new LinearLayout( activity );
		mRootLinear.setOrientation( LinearLayout.HORIZONTAL );
		mRootLinear.setLayoutParams( new FrameLayout.LayoutParams( FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT ) );
		
		mScrollView = new HorizontalScrollView( activity );
		mScrollView.setLayoutParams( new LinearLayout.LayoutParams( LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT ));
		mScrollView.setBackgroundResource( R.drawable.inlinepopup_bg );
		
		// The visible background comes from the scroll view's resource instead of the popup window
		// itself.
		setBackgroundDrawable( null );
		
		mLinearLayout = new LinearLayout( activity );
		mLinearLayout.setOrientation( LinearLayout.HORIZONTAL );
		mLinearLayout.setLayoutParams( new FrameLayout.LayoutParams( FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT ) );
		mLinearLayout.setGravity( Gravity.CENTER );
		
		
		mScrollView.addView( mLinearLayout );
		mRootLinear.addView( mScrollView );
		setContentView( mRootLinear );
		
		// ACTION_OUTSIDE arrives only because the window is set outside-touchable below; 0 is
		// reported as the selection before closing, and returning false leaves the event
		// unconsumed.
		mRootLinear.setOnTouchListener( new View.OnTouchListener() {
			
			@Override
			public boolean onTouch( View v, MotionEvent event ) {
				if ( event.getAction() == MotionEvent.ACTION_OUTSIDE ) {
					mParentView.onTypeSelected( 0 );
					dismiss();
				}
				return false;
			}
		} );		
		
		setOutsideTouchable( true );
		// Not focusable, so key input stays with the activity window while the strip is open.
		setFocusable( false );
	}
	
	/**
	 * Releases the views and references; afterwards show returns at once because mParentView and
	 * mActivity are null.
	 */
	public void PopupMenuFinalize() {
		mRootLinear.removeAllViews();

		mActivity = null;
		mParentView = null;
		mLinearLayout = null;
		mScrollView = null;
		mParentRect = null;
		mRootLinear = null;
	}

	@Override
	public void showAsDropDown( View anchor, int xoff, int yoff ) {
		super.showAsDropDown( anchor, xoff, yoff );
	}
	
	public void dismissPopup() {
		if ( isShowing() ) {
			dismiss();
		}
	}

	/**
	 * Expects setRect and AddButton to have been called since the last dismiss; otherwise doAction
	 * finds nothing to show.
	 */
	public void show() {
		if ( mParentView == null || mActivity == null ) {
			return;
		}
		
		doAction();
	}
	

	private void doAction() {
		if ( mItemSize == 0 ) {
			return;
		}
		
		Context context;
		context = mParentView.getContext();

		// Sizes scale with density: at 2 pixels per dip, separators are 1 px wide and buttons 78
		// px square, since dot40dp holds 39 dip.
		float dp = Utils.dipToPx(context, 1f);
		int dot5dp = (int)(0.5 * dp);
		int dot40dp = (int)(39.0f * dp);

		int nParentWidth = mParentRect.width();
		int nParentHeight = mParentRect.height();
		int nParentTopY = mParentRect.top;
		int nParentBotomY = mParentRect.bottom;

		// Empty when setRect never succeeded; the popup is then not shown and the queued items
		// stay.
		if ( nParentWidth == 0 && nParentHeight == 0 ) {
			return;
		}

		// One listener serves every button; the view id carries the command id into Excute.
		View.OnClickListener clickListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				int butId = v.getId();
				Excute( butId );	
			}
		};

		//
		// 버튼 구성
		for ( int i=0; i< mItemSize; i++ ) {
			// A separator goes before every button except the first, so n buttons give n-1
			// separators.
			if ( i > 0) {
				View separateView = citrix.android.view.View.createObject( context );
				LinearLayout.LayoutParams layout1 = new LinearLayout.LayoutParams( dot5dp , dot40dp );
				separateView.setLayoutParams( layout1 );
				separateView.setBackgroundColor( 0xFF414853 );
				mLinearLayout.addView( separateView );
			}

			ImageView iv = new ImageView( context );
			// Every queued id needs a case in getImageRes to get a drawable.
			int imgID = getImageRes( mCmdArray[i] );
			iv.setImageDrawable( citrix.android.content.Context.getResources( context ).getDrawable( imgID ) );
			iv.setScaleType( ImageView.ScaleType.CENTER );
			iv.setBackgroundResource( R.drawable.bg_pressed_selector );
			iv.setId( mCmdArray[i] );
			iv.setClickable( true );
			LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams( dot40dp, dot40dp );
			iv.setLayoutParams( layout );
			iv.setOnClickListener( clickListener );			
			mLinearLayout.addView( iv );
		}

		//
		// 사이즈 조정
		mLinearLayout.measure( View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED );
		// Window size is content plus the scroll view's padding, so the background's padding does
		// not crop the buttons.
		int menuwidth = mLinearLayout.getMeasuredWidth();
		int menuheight = mLinearLayout.getMeasuredHeight();
		int nLeftRight = mScrollView.getPaddingLeft() + menuwidth + mScrollView.getPaddingRight();
		int nTopBottom = mScrollView.getPaddingTop() + menuheight + mScrollView.getPaddingBottom();

		setHeight( nTopBottom );
		setWidth( nLeftRight );
		
		// 트래킹될 Parent영역을 벗어난 경우를 위해 체크
		if ( mSelectRect.top < nParentTopY ) {
			mSelectRect.top = nParentTopY;
		}

		// Left is clamped to 0. Right, top and bottom are clamped to the parent's screen edges.
		if ( mSelectRect.left < 0 ) {
			mSelectRect.left = 0;
		}

		if ( mSelectRect.bottom > nParentBotomY ) {
			mSelectRect.bottom = nParentBotomY;
		}
			
		if ( mSelectRect.right > mParentRect.right ) {
			mSelectRect.right = mParentRect.right;
		}

		int pop_width = getWidth();
		int pop_height = getHeight();
		
		int search_top = mSelectRect.bottom - mSelectRect.top;

		// Anchors the popup 1.5 dip right of and 7.5 dip below the rectangle's bottom-right
		// corner; at 2 px per dip, right 300 and bottom 500 give (303, 515).
		int nLeft = (int)(mSelectRect.right + (1.5 * dp));
		int nTop = (int)(mSelectRect.bottom + (7.5 * dp));

		// Pulls the popup left so its right edge meets the parent's right edge, but only when it
		// is narrower than the parent; with parent right 720 and width 200, nLeft 600 becomes 520.
		if ( ( (nParentWidth > pop_width) && ((nLeft + pop_width) > mParentRect.right) ) ) {
			nLeft = mParentRect.right - pop_width;
		}

		// Same rule vertically against the parent's bottom edge.
		if ( ( (nParentHeight > pop_height) && ((nTop + pop_height) > mParentRect.bottom) ) ) {
			nTop = mParentRect.bottom - pop_height;
		}
		// With NO_GRAVITY the x and y are taken as absolute offsets from the top-left, matching
		// the screen coordinates above.
		showAtLocation( mParentView, Gravity.NO_GRAVITY, nLeft, nTop);
	}
	
	
	/**
	 * Adds the parent's global origin to the local edges; with origin (0, 100), local (10, 20, 50,
	 * 60) becomes (10, 120, 50, 160). Returns true only if that rectangle overlaps the visible
	 * parent; when the parent is not visible both rectangles keep their old values and false is
	 * returned.
	 */
	public boolean setRect( int left, int top, int right, int bottom) {
		Rect rcParent = new Rect();
		Point point = new Point();
		boolean isIn = false;
			
		if( mParentView.getGlobalVisibleRect( rcParent, point ) ) {

			mSelectRect.left = point.x + left;
			mSelectRect.top = point.y + top;
			mSelectRect.right = point.x + right;
			mSelectRect.bottom = point.y + bottom;
			
			mParentRect.set( rcParent );
			
			if ( mSelectRect.right > rcParent.left &&
			   mSelectRect.left < rcParent.right &&
			   mSelectRect.top < rcParent.bottom &&
			   mSelectRect.bottom > rcParent.top) {
				isIn = true;
			}
		}
		
		return isIn;
	}
	
	
	public void AddButton( int cmd_id ) {
		if ( mItemSize != POPUPMENU_MAX_ITEM_SIZE ) {
			mCmdArray[mItemSize] = cmd_id;
			++mItemSize;

		}
		
	}
	
	/**
	 * Called from dismiss, so every close discards the queued commands and built views.
	 */
	public void InitItem() {
		mSelectRect.left = mSelectRect.right = mSelectRect.top = mSelectRect.bottom = 0;
		mItemSize = 0;
		mLinearLayout.removeAllViews();
	}	
	
	/**
	 * Reports the chosen id first, then dismiss clears the items.
	 */
	protected void Excute( int cmd_id ) {
		mParentView.onTypeSelected( cmd_id );
		dismiss();
	}	
	
	@Override
	public void dismiss() {	
		// Items are cleared before the window closes, so the next show starts from an empty list.
		InitItem();
		super.dismiss();
	}
	
	/**
	 * Maps a command id to its icon drawable; an id without a case returns 0.
	 */
	private int getImageRes(int id) {
		int imgid = 0;
		switch (id) {
		case 101:
			imgid = R.drawable.ico_drawing_line_01_pressed;
			break;
			
		case 201:
			imgid = R.drawable.ico_drawing_rectangle_01_pressed;
			break;
		case 301:
			imgid = R.drawable.ico_drawing_basic_01_pressed;		
			break;
		case 302:
			imgid = R.drawable.ico_drawing_basic_02_pressed;		
			break;
		case 303:
			imgid = R.drawable.ico_drawing_basic_03_pressed;		
			break;
		case 304:
			imgid = R.drawable.ico_drawing_basic_04_pressed;
			break;
		case 306:
			imgid = R.drawable.ico_drawing_basic_06_pressed;
			break;
		case 307:
			imgid = R.drawable.ico_drawing_basic_07_pressed;
			break;
		case 308:
			imgid = R.drawable.ico_drawing_basic_08_pressed;
			break;
		case 320:
			imgid = R.drawable.ico_drawing_basic_20_pressed;
			break;
		case 330:
			imgid = R.drawable.ico_drawing_basic_30_pressed;
			break;
			
		case 419:
			imgid = R.drawable.ico_drawing_arrow_19_pressed;
			break;
			
		case 614:
			imgid = R.drawable.ico_drawing_flow_13_pressed;
			break;
			
		case 704:
			imgid = R.drawable.ico_drawing_star_banner_04_pressed;
			break;
		
			//
			// Rotate Type
			//
		
		case 1000:
			imgid = R.drawable.ico_drawing_basic_01_pressed;		
			break;
		case 1302:
			imgid = R.drawable.ico_drawing_basic_02_angle90_pressed;		
			break;
		case 1303:
			imgid = R.drawable.ico_drawing_basic_03_angle90_pressed;		
			break;
			
		case 2302:
			imgid = R.drawable.ico_drawing_basic_02_angle180_pressed;		
			break;
		case 2303:
			imgid = R.drawable.ico_drawing_basic_03_angle180_pressed;		
			break;
		case 2419:
			imgid = R.drawable.ico_drawing_arrow_19_angle180_pressed;		
			break;
		case 2614:
			imgid = R.drawable.ico_drawing_flow_13_angle180_pressed;		
			break;	
			
		case 2704:
			imgid = R.drawable.ico_drawing_star_banner_04_angle180_pressed;
			break;			
			
		case 3302:
			imgid = R.drawable.ico_drawing_basic_02_angle270_pressed;		
			break;
		case 3303:
			imgid = R.drawable.ico_drawing_basic_03_angle270_pressed;		
			break;					
		}
		
		return imgid;
	}
}
