/*
 * Draws a ruler strip with three draggable markers, one along the top edge (mIndentPos) and two
 * along the bottom edge (mLeftMarginPos and mRightMarginPos), plus a dotted vertical guide line.
 * Init must run before any touch, draw or range check, because it creates mCurTouchPos and decodes
 * the bitmaps those paths read. initIndicators then turns the manager's twip values into pixel x
 * positions and builds the hit rectangles. A touch down picks a marker and stores its number (1, 2
 * or 3) as the manager's pressed type. Moves shift that marker, and touch up calls
 * setUpdateParaAtt and resets the type to 0, which onDraw reads to choose normal or pressed
 * bitmaps.
 */
package com.privenex.polarisoffice5.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.privenex.common.util.CMLog;
import com.privenex.office.actionbar.ActionTitleBar;
import com.privenex.office.baseframe.EvBaseEditorActivity;
import com.privenex.polarisoffice.entbiz.citrix.R;

public class RulerBarMainView extends ImageView {
	private final String LOG_CAT = "RulerBarMainView";	
	/**
	 * Set only by setMainBackgroundImage; while null, drawMainBitmap draws no background.
	 */
	private Bitmap mRulerbarMainBitmap = null;
	private Bitmap mTopBitmap = null;
	private Bitmap mTopPressedBitmap = null;
	private Bitmap mBottomBitmap1 = null;
	private Bitmap mBottomPressedBitmap1 = null;
	private Bitmap mBottomBitmap2 = null;
	private Bitmap mBottomPressedBitmap2 = null;
	private Bitmap mGuideDotBitmap = null;
	private Bitmap mBottomEmptyBitmap = null;
	private Bitmap mBubbleBitamp = null;

	private Rect mRulerbarMainBitmapRc = new Rect();
	/**
	 * Only the left and top of mRulerbarMainBitmapRc are used when drawing, so width and height do
	 * not scale the bitmap.
	 */
	private Rect mRulerbarMainDisplayRc = new Rect();
		
	private Rect mTopBitmapRc = new Rect();
	/**
	 * Hit rectangle of the top marker, rebuilt by setDisplayTopRc and widened by MARGIN in
	 * onTouchEvent.
	 */
	private Rect mTopDisplayRc = new Rect();

	private Rect mBottomBitmapRc1 = new Rect();
	private Rect mBottomDisplayRc1 = new Rect();
	
	private Rect mBottomBitmapRc2 = new Rect();
	private Rect mBottomDisplayRc2 = new Rect();
	
	private Rect mBottomEmptyBitmapRc = new Rect();
	private Rect mBottomEmptyDisplayRc = new Rect();
	
	RulerBarManager mManager = null;
	RulerBarGuideView mGuideView = null;
	ActionTitleBar mTitleBar = null;
	private EvBaseEditorActivity mActivity = null;
	
	/**
	 * Created in Init, so a touch or draw before Init throws a NullPointerException here.
	 */
	private Point mCurTouchPos = null;
	

	float	nBottomEmptyYPos = 0;
	int		nBottomIndicatorYPos = 0;
	int		nBottomBubbleYPos = 0;
	
	/**
	 * Pixel x centres of the three markers, set by initIndicators and then by drags.
	 */
	public int mIndentPos = 0;
	public int mLeftMarginPos = 0;
	public int mRightMarginPos = 0;
	
	
	public RulerBarMainView( Context context ) {
		super( context );
	}

	public RulerBarMainView( Context context, AttributeSet attrs ) {
		super( context, attrs );
	}

	public RulerBarMainView( Context context, AttributeSet attrs, int defStyle ) {
		super( context, attrs, defStyle );
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		float x = event.getX();
		float y = event.getY();

		CMLog.e("LOG_CAT", "x " + (int)x + "y " + (int)y);
		CMLog.d("LOG_CAT", "l " + mBottomDisplayRc1.left + "t " + mBottomDisplayRc1.top + "r " + mBottomDisplayRc1.right + "b " + mBottomDisplayRc1.bottom);

		// Stored before the switch so the range checks and drawIndicators see the latest x.
		mCurTouchPos.set((int)x, (int)y);

		// Each hit rectangle grows by 5 px on every side; a marker spanning x 100..120 accepts
		// touches from 95 to 125.
		final int MARGIN = 5;
		Rect rect = new Rect();
		
		switch(event.getAction()) {
		case MotionEvent.ACTION_DOWN :
			// Tests run in the order top, left margin, right margin, and the first hit wins, so
			// where the left and right markers overlap the left one is chosen.
			rect.set(mTopDisplayRc.left-MARGIN, mTopDisplayRc.top-MARGIN, mTopDisplayRc.right+MARGIN, mTopDisplayRc.bottom+MARGIN);
			if( rect.contains((int)x, (int)y) ) {
				mManager.setPressedType( 1 );
				mTitleBar.showRulerBubble();	
				break;
			}
			rect.set(mBottomDisplayRc1.left-MARGIN, mBottomDisplayRc1.top-MARGIN, mBottomDisplayRc1.right+MARGIN, mBottomDisplayRc1.bottom+MARGIN);
			if( rect.contains((int)x, (int)y) ) {
				mManager.setPressedType( 2 );	
				showBottomBubble();
				break;
			}
			rect.set(mBottomDisplayRc2.left-MARGIN, mBottomDisplayRc2.top-MARGIN, mBottomDisplayRc2.right+MARGIN, mBottomDisplayRc2.bottom+MARGIN);
			if( rect.contains((int)x, (int)y) ) {
				mManager.setPressedType( 3 );	
				showBottomBubble();
				break;
			}
			// No marker hit leaves the pressed type unchanged; the event is still consumed.
			break;
			
		case MotionEvent.ACTION_MOVE :			

			// Only the marker named by the current pressed type moves; type 0 moves nothing.
			setDisplayRcInfo();
			
			break;
			
		case MotionEvent.ACTION_UP :			
			// The manager is notified before the pressed type is reset; ACTION_CANCEL below resets
			// the state without calling setUpdateParaAtt, though the dragged position stays.
			mManager.setUpdateParaAtt();
						
			mManager.setPressedType( 0 );
			mTitleBar.hideRulerBubble();
			hideBottomBubble();
			
			break;

		case MotionEvent.ACTION_CANCEL :
			mManager.setPressedType( 0 );
			mTitleBar.hideRulerBubble();
			hideBottomBubble();
			break;
		}
		// Returning true for ACTION_DOWN makes Android deliver the rest of the gesture's MOVE and
		// UP events to this view.
		invalidate();
		return true;
	}
	
	/**
	 * Accepts x only inside the manager's top limits shrunk by the pressed bitmap's width at both
	 * ends; with limits 0..500 and width 20, only 20..480 passes, and a rejected x leaves the
	 * marker where it was.
	 */
	public boolean checkDisplayTopRange() {
		
		int nGap = mTopPressedBitmap.getWidth();
				
		if( mCurTouchPos.x < mManager.nTopMinX + nGap || mCurTouchPos.x > mManager.nTopMaxX - nGap ) {
			return false;
		}
		
		return true;
	}
	
	/**
	 * The bottom checks also use the top pressed bitmap's width as the gap.
	 */
	public boolean checkDisplayBottom1Range() {
		
		int nGap = mTopPressedBitmap.getWidth();
		
		if( mCurTouchPos.x < mManager.nBottom1MinX + nGap || mCurTouchPos.x > mManager.nBottom1MaxX - nGap ) {
			return false;
		}

		return true;
	}
	
	public boolean checkDisplayBottom2Range() {
		
		int nGap = mTopPressedBitmap.getWidth();
		
		if( mCurTouchPos.x < mManager.nBottom2MinX + nGap || mCurTouchPos.x > mManager.nBottom2MaxX - nGap ) {
			return false;
		}
		
		return true;
	}
	
	public void setDisplayRcInfo() {
		
		switch( mManager.getPressedType() ) {
		
		case 0 :		
			break;
			
		case 1 :
			
			if( checkDisplayTopRange() == true ) {
				mIndentPos = mCurTouchPos.x;
				setDisplayTopRc( false );
			}
			break;
			
		case 2 :

			if( checkDisplayBottom1Range() == true ) {
				mLeftMarginPos = mCurTouchPos.x;
				setDisplayBottom1Rc( false );
			}
			break;
			
		case 3 :
						
			if( checkDisplayBottom2Range() == true ) {
				mRightMarginPos = mCurTouchPos.x;
				setDisplayBottom2Rc( false );
			}
			break;
			
		}
	}
	
	/**
	 * Centres the hit rectangle on mIndentPos with a rounded half width; a 21 px bitmap gives
	 * 21/2+0.5 = 11, so the rectangle spans x-11..x+11. Its height adds the normal and pressed
	 * heights. When the top bubble is showing, the bubble is placed RulerBubbleSize pixels left of
	 * the marker.
	 */
	public void setDisplayTopRc( boolean bInit ) {
				
		float fWidthGap = (float)((float)mTopBitmap.getWidth() / 2.f + 0.5);		
		int mMiddlePos = (int)fWidthGap;
		int nTopPressedBitmapHeight = mTopPressedBitmap.getHeight();
		
				
		int mGapPos = 0;
		if( mTitleBar.RulerBubbleShowStatus() ) {
			mGapPos = mTitleBar.RulerBubbleSize();
		}
		
		mTopDisplayRc.left = mIndentPos - mMiddlePos;
		mTopDisplayRc.right = mIndentPos + mMiddlePos;
		
		mTitleBar.setRulerBubblePos(mIndentPos - mGapPos);
		
		mTopDisplayRc.top = 0;
		mTopDisplayRc.bottom = mTopBitmap.getHeight() + nTopPressedBitmapHeight;

		CMLog.e(LOG_CAT, "rcDisplay l " + mTopDisplayRc.left + " t " + mTopDisplayRc.top + " r " + mTopDisplayRc.right + " b " + mTopDisplayRc.bottom);
		
	}

	/**
	 * Width comes from the top bitmap and height from the pressed bottom bitmap, anchored to the
	 * view's bottom edge; getHeight() is 0 before layout, so the rectangle would sit above the
	 * view.
	 */
	public void setDisplayBottom1Rc( boolean bInit ) {
				
		CMLog.e(LOG_CAT, "setDisplayBottom1Rc");
		
		float fWidthGap = (float)((float)mTopBitmap.getWidth() / 2.f + 0.5);		
		int mMiddlePos = (int)fWidthGap;
		int nTopPressedBitmapHeight = mBottomPressedBitmap1.getHeight();
		
		mBottomDisplayRc1.left = mLeftMarginPos - mMiddlePos;
		mBottomDisplayRc1.right = mLeftMarginPos + mMiddlePos;
		
		mBottomDisplayRc1.top = getHeight() - nTopPressedBitmapHeight;
		mBottomDisplayRc1.bottom = getHeight();
		CMLog.e(LOG_CAT, "rcDisplay l " + mBottomDisplayRc1.left + " t " + mBottomDisplayRc1.top + " r " + mBottomDisplayRc1.right + " b " + mBottomDisplayRc1.bottom);
	}


	public void setDisplayBottom2Rc( boolean bInit ) {
		
		CMLog.e(LOG_CAT, "setDisplayBottom2Rc");
		
		float fWidthGap = (float)((float)mTopBitmap.getWidth() / 2.f + 0.5);		
		int mMiddlePos = (int)fWidthGap;		
		int nTopPressedBitmapHeight = mBottomPressedBitmap2.getHeight();
		
		mBottomDisplayRc2.left = mRightMarginPos - mMiddlePos;
		mBottomDisplayRc2.right = mRightMarginPos + mMiddlePos;
		
		mBottomDisplayRc2.top = getHeight() - nTopPressedBitmapHeight;
		mBottomDisplayRc2.bottom = getHeight();
		CMLog.e(LOG_CAT, "rcDisplay l " + mBottomDisplayRc2.left + " t " + mBottomDisplayRc2.top + " r " + mBottomDisplayRc2.right + " b " + mBottomDisplayRc2.bottom);
	}
	
	/**
	 * Call after Init and after layout, since the rectangles depend on decoded bitmaps and on
	 * getHeight().
	 */
	public void initIndicators() {
		mIndentPos		= mManager.getPIXEL( mManager.twipDisplayIndentPos );
		mLeftMarginPos	= mManager.getPIXEL( mManager.twipDisplayLMPos );
		mRightMarginPos	= mManager.getPIXEL( mManager.twipDisplayRMPos );
		
		CMLog.d(LOG_CAT, "initIndicators mIndentPos " + mIndentPos );
		CMLog.d(LOG_CAT, "initIndicators mLeftMarginPos " + mLeftMarginPos );
		CMLog.d(LOG_CAT, "initIndicators mRightMarginPos " + mRightMarginPos );
		
		setDisplayTopRc( true );
		setDisplayBottom1Rc( true );
		setDisplayBottom2Rc( true );
	}
	
	public void updateIndicators() {
	}
	
	@Override
	protected void onDraw (Canvas canvas) {
		drawMainBitmap(canvas);
		drawIndicators(canvas);
		
		
		// super.onDraw runs last, so any ImageView drawable is painted over the ruler and markers.
		super.onDraw(canvas);
	}
	
	public void drawMainBitmap(Canvas canvas) {

		if(mRulerbarMainBitmap != null)
			canvas.drawBitmap(mRulerbarMainBitmap, mRulerbarMainBitmapRc.left, mRulerbarMainBitmapRc.top, null);

	}

	public int getTopBubbleXPos() {
		return mTopDisplayRc.left;
	}

	/**
	 * Every marker is offset by half the top pressed bitmap's width and every bottom marker is
	 * placed that bitmap's height above the bottom edge. The pressed marker also sends its x to
	 * the guide view, and pressed type 0 sends 0.
	 */
	public void drawIndicators(Canvas canvas) {
				
		int mTopPressedWidth	= mTopPressedBitmap.getWidth() / 2;
		int mTopPressedHeight	= mTopPressedBitmap.getHeight();

		int mX = mCurTouchPos.x;
		
		// Top
		if( mManager.getPressedType() == 1 ) {
			
			int mTopXPos	= mIndentPos;			
			drawBitmap(canvas, mTopPressedBitmap, mTopXPos - mTopPressedWidth, 0);
			
			// The dotted guide line is drawn only while the top marker is pressed.
			drawGuidline(canvas, mIndentPos );
			mGuideView.setTouchXPos( mTopXPos );
		}
		else {
			drawBitmap(canvas, mTopBitmap, mIndentPos - mTopPressedWidth, 0);			
		}

		// Left Margin
		if( mManager.getPressedType() == 2 ) {

			int mLeftBottomYPos	= mLeftMarginPos;		
			drawBitmap(canvas, mBottomPressedBitmap1, mLeftBottomYPos - mTopPressedWidth, getHeight() - mTopPressedHeight );			
			mGuideView.setTouchXPos( mLeftBottomYPos );
		}
		else {
			drawBitmap(canvas, mBottomBitmap1, mLeftMarginPos - mTopPressedWidth, getHeight() - mTopPressedHeight );
		}

		// Right Margin
		if( mManager.getPressedType() == 3 ) {
			
			int mRightBottomYPos = mRightMarginPos;
			
			drawBitmap( canvas, mBottomPressedBitmap2, mRightBottomYPos - mTopPressedWidth , getHeight() - mTopPressedHeight );			
			mGuideView.setTouchXPos( mRightBottomYPos );		
		}
		else {
			drawBitmap( canvas, mBottomBitmap2, mRightMarginPos - mTopPressedWidth , getHeight() - mTopPressedHeight );			
		}
		
		if(mManager.getPressedType() == 0 ) {
			mGuideView.setTouchXPos( 0.0f );
		}
		
	}

	/**
	 * Tiles the dot bitmap from y 0 downward in steps of its own height until the view height is
	 * covered; with height 100 and an 8 px dot, dots land at 0, 8, …, 96, which is 13 dots.
	 */
	public void drawGuidline( Canvas canvas, int nTouchXPos ) {
		
		int mMainBitmapHeight	= getHeight();
		int mGap				= mGuideDotBitmap.getWidth() / 2;
		int mX					= nTouchXPos - mGap;
		int mGuidDotPosY		= 0; 
		int mDotHeightGap		= mGuideDotBitmap.getHeight();
		int mMainGuidDotHeightCount = 0;

		while( true ) {
			
			if( mMainGuidDotHeightCount >= mMainBitmapHeight  ) {				
				break;
			}
									
			if( mGuidDotPosY < mMainBitmapHeight )
				canvas.drawBitmap(mGuideDotBitmap, mX, mGuidDotPosY, null);
			
			mGuidDotPosY		+= mDotHeightGap;
			mMainGuidDotHeightCount += mDotHeightGap;
					
		} // end while
		
	}
	
	public void drawBitmap(Canvas canvas, Bitmap DisplayBitmap, int nStartXPos, int nStartYPos) {
		canvas.drawBitmap(DisplayBitmap, nStartXPos, nStartYPos, null);
	}
	
	public void setBubblePos(int xPosition) {
	}
	
	public void showBottomBubble() {
	}
	
	public void hideBottomBubble() {
	}
	
	/**
	 * Must be called before the view is touched or drawn. It wires in the activity's title bar,
	 * guide view and manager and decodes every marker bitmap. Bottom markers 1 and 2 decode the
	 * same drawables separately. The guide view receives half the top bitmap's width.
	 */
	public void Init( EvBaseEditorActivity evActivity, RulerBarGuideView GuideView, RulerBarManager Manager ) {
				
		mCurTouchPos = new Point(0, 0);
		
		mActivity = evActivity;

		mGuideView = GuideView;
		mManager = Manager;
		mTitleBar = evActivity.mActionTitleBar;
		
		mRulerbarMainBitmap = null;
		mRulerbarMainBitmapRc.setEmpty();
						
		mTopBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.tab_ruler_top_normal);
		mTopPressedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.tab_ruler_top_pressed);
		mTopBitmapRc.setEmpty();

		mBottomBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.tab_ruler_bottom_normal);
		mBottomPressedBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.tab_ruler_bottom_pressed);
		mBottomBitmapRc1.setEmpty();
		
		mBottomBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.tab_ruler_bottom_normal);
		mBottomPressedBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.tab_ruler_bottom_pressed);
		mBottomBitmapRc2.setEmpty();
		
		mBottomEmptyBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_ruler);
		mBottomEmptyBitmapRc.setEmpty();
		
		mTitleBar.createRulerbarTopBubble();
		mGuideView.setUnitHalfWidth( mTopBitmap.getWidth() / 2 );
		mGuideDotBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_guide);
	}
	
	/**
	 * A display rectangle whose right edge is 0 is treated as not yet placed, so a default origin
	 * is used. nBottomIndicatorYPos keeps its previous value when there is no background bitmap.
	 */
	public void setBitmapRc() {
		CMLog.e(LOG_CAT, "setBitmapRc");
		
		if( mTopDisplayRc.right == 0 ) {
			mTopBitmapRc.set(0, 0, mTopBitmap.getWidth(), mTopBitmap.getHeight());
		}
		else {
			mTopBitmapRc.set(mTopDisplayRc.left, 0, mTopDisplayRc.right, mTopBitmap.getHeight());
		}
		
		if( mRulerbarMainBitmap != null ) {
			nBottomIndicatorYPos = mRulerbarMainBitmap.getHeight() - mBottomBitmap1.getHeight();
		}
		
		if( mBottomDisplayRc1.right == 0 ) {
			mBottomBitmapRc1.set(0, nBottomIndicatorYPos, mBottomBitmap1.getWidth(), mBottomBitmap1.getHeight());
		}
		else {
			mBottomBitmapRc1.set(mBottomDisplayRc1.left, nBottomIndicatorYPos, mBottomDisplayRc1.right, mBottomBitmap1.getHeight());
		}
		
		if( mBottomDisplayRc2.right == 0 ) {
			mBottomBitmapRc2.set(50, nBottomIndicatorYPos, mBottomBitmap2.getWidth(), mBottomBitmap2.getHeight());
		}
		else {
			mBottomBitmapRc2.set(mBottomDisplayRc2.left, nBottomIndicatorYPos, mBottomDisplayRc2.right, mBottomBitmap2.getHeight());
		}

		// Truncated to int; a main height of 40 gives 36.5, stored as 36.
		nBottomEmptyYPos = (int)(mManager.getMainHeight() - 3.5);
		mBottomEmptyBitmapRc.set(10, (int)nBottomEmptyYPos, mBottomEmptyBitmap.getWidth(), mBottomEmptyBitmap.getHeight());
		
	}

	/**
	 * Keeps the caller's bitmap reference and converts width and height to edges; 0, 0, 300, 40
	 * gives the rectangle 0,0 to 300,40.
	 */
	public void setMainBackgroundImage(Bitmap MainImage, int left, int top, int width, int height) {
		mRulerbarMainBitmap = MainImage;

		if(mRulerbarMainBitmapRc == null) {
			mRulerbarMainBitmapRc = new Rect(left, top, left+width, top+height);
		} else {
			mRulerbarMainBitmapRc.set(left, top, left+width, top+height);
		}
	}

}
