/*
 * Draws a paragraph ruler for a document editor and lets the user drag three handles: first-line
 * indent, left margin and right margin. updateFromEngine reads page geometry and the current
 * paragraph's margins from the engine, then converts the twip positions into pixel x coordinates
 * for the handles. onTouchEvent picks a handle, moves it, snaps it to a centimetre grid, shows a
 * distance balloon and asks the base view to draw a guide line. On release, uiChangeInfo writes
 * the new margins back through ISetParaAttributeMask and re-reads them with updateFromEngine. Init
 * must run after the view sits in its FrameLayout and before touch or size events reach the engine
 * path.
 */
package com.privenex.polarisoffice5.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.privenex.common.util.Utils;
import com.privenex.office.actionbar.ActionTitleBar;
import com.privenex.office.baseframe.EvBaseEditorActivity;
import com.privenex.office.baseframe.EvBaseView;
import com.privenex.office.evengine.EV;
import com.privenex.polarisoffice.entbiz.citrix.R;

public class RulerView extends View {
	/**
	 * View's LogCat TAG
	 */
	private final String LOG_CAT = "RulerView";

	private Bitmap mBmpMain  = null;;
	private Bitmap mBmpIndent = null;;
	private Bitmap mBmpIndent_p = null;
	private Bitmap mBmpLeft = null;;
	private Bitmap mBmpLeft_p = null;;
	private Bitmap mBmpRight = null;;
	private Bitmap mBmpRight_p = null;;
	private Bitmap mBmpGuideDot = null;;
	
	/**
	 * Handle x positions are view pixels; -100 places them off-screen when the engine reports no
	 * editable paragraph.
	 */
	private int mLeft;		// 왼쪽 여백에 대한 X좌표값
	private int mRight;		// 오른쪽 여백에 대한 X좌표값
	private int mIndent;		// 들여쓰기에 대한 X좌표값
	private Point mTouchPos = new Point(0,0);
	
	/**
	 * 0 means no handle is held, 1 the indent handle, 2 the left handle and 3 the right handle;
	 * onDraw, displayBalloon and uiChangeInfo all branch on these values.
	 */
	private int mPressType = 0;
	/**
	 * Offset between the handle and the finger at press time, kept so the handle does not jump to
	 * the touch point while dragging.
	 */
	private int mDiff;
	/**
	 * Copy of the engine's nReturn state: 0 draws nothing, 2 draws only the scale, 1 draws the
	 * scale and the handles.
	 */
	private int mReturnType = 0;
	/**
	 * Handle position at press time; uiChangeInfo compares against it and sends no change for a
	 * handle that ended where it started.
	 */
	private int mOldPos;
	
	private boolean mRulerModeFlag = false;
	
	/**
	 * Page edges in view pixels, plus text edges in twips measured from mPageLeftLogical;
	 * getPixelPos and getTwipPos convert between the two.
	 */
	int mPageLeftLogical = 0;
	int mTextLeftPos = 0;
	int mTextRightPos = 0;
	int mPageRightPos = 0;
	int mPageRightLogical = 0;
	int mLeftTwipPos = 0;
	int mRightTwipPos = 0;
	int mIndentTwipPos = 0;
	/**
	 * Twips per view pixel, set in updateFromEngine as the page width in twips divided by its
	 * width in pixels.
	 */
	double mTwipPerPixel = 1;
	
	ActionTitleBar mTitleBar = null;
	EvBaseView mBaseView = null;
	
	private EvBaseEditorActivity mActivity = null;
	private FrameLayout mContainer = null;
	private TextView mBalloon = null;
	
	public RulerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public RulerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	public RulerView(Context context) {
		super(context);
		init();
	}
	
	double m1dippixel = 1;
	
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		int nAction = event.getAction();
		int work_pos;
		int tempRight = 0;
		int tempWidth = 0;
		
		int x = (int)event.getX();
		int y = (int)event.getY();

		int cHeight = getHeight();
		// Hit slop of 20 dp on each side of a handle's x position.
		int deltaDraw = (int)(20 * m1dippixel + 0.5);	

		mTouchPos.set( x, y );

		switch(nAction)
		{
		case MotionEvent.ACTION_DOWN :
			
			Rect touchRect = new Rect();
			
			// The indent handle is hit-tested in the top half of the view, and the left and right
			// handles in the bottom half. Indent is checked first, then left, then right, so where
			// left and right overlap the left handle wins.
			touchRect.set( mIndent-deltaDraw, 0, mIndent+deltaDraw, cHeight/2 );
			
			mPressType = 0;
			mOldPos = 0;
			
			if( touchRect.contains( x, y ) == true )
			{
				mDiff =  mIndent - x;
				mPressType = 1;
				mOldPos = mIndent;
			}
			else
			{
				touchRect.set( mLeft-deltaDraw, cHeight/2+1, mLeft+deltaDraw, cHeight );
				
				if( touchRect.contains( x, y ) == true )
				{
					mDiff =  mLeft - x;
					mPressType = 2;
					mOldPos = mLeft;
				}
				else
				{
					touchRect.set( mRight-deltaDraw, cHeight/2+1, mRight+deltaDraw, cHeight );
					
					if( touchRect.contains( x, y ) == true )
					{
						mDiff =  mRight - x;
						mPressType = 3;
						mOldPos = mRight;
					}
				}
			}
			
			// A press that misses every handle consumes the event without snapping, redrawing or
			// showing the balloon.
			if( mPressType == 0 )
				return true;

			break;
		case MotionEvent.ACTION_UP :
			if( mPressType != 0 )
			{
				// The write-back happens before mPressType is cleared; once it is 0, the code
				// below hides the balloon and sends -1 to remove the guide line.
				uiChangeInfo( mPressType, mOldPos );
				mPressType = 0;
				mOldPos = 0;
			}
			else
				return true;
				
			break;
		case MotionEvent.ACTION_MOVE :
			switch( mPressType )
			{
			case 1:
				mIndent = mDiff + x;
				break;
			case 2:
				mLeft = mDiff + x;
				break;
			case 3:
				mRight = mDiff + x;
				break;
			}
			if( mPressType == 0 )
				return true;
			break;
		}
		
		//////////////////////////////////////
		
		if( mPressType != 0 )
		{
			if ( mBaseView != null )
			{
				// Despite its name, this is the pixel width of 10 cm: 5669.29 twips is 10 cm at
				// 1440 twips per inch. For example, at 10 twips per pixel it is 567.
				int distance_twip = (int)( 5669.291338582677 / mTwipPerPixel + 0.5 );
				
				switch ( mPressType )
				{
					case 1 :
						work_pos = getTwipPos( mIndent );
						tempWidth = Math.abs( work_pos - mTextLeftPos );					
												
						double ungap;
						// Snapping runs on every event while a handle is held, including the
						// initial press. The handle's distance from the text left edge is rounded
						// to whole 0.5 cm steps (283.46 twips) when 10 cm spans fewer than 1000
						// pixels, and to 0.1 cm steps (56.69 twips) otherwise. Example: 700 twips
						// gives fit = round(2.47) = 2, so the handle lands 567 twips from the text
						// edge.
						if( distance_twip < 1000 )					//	the case to use 0.5cm unit
							ungap = 283.46456692913387;
						else										//	the case to 0.1cm unit
							ungap = 56.69291338582678;	
						
						int fit = (int)( tempWidth/ungap + 0.5 );
						
						if( work_pos > mTextLeftPos )
							mIndent = getPixelPos( mTextLeftPos + (int)(fit*ungap + 0.5) );
						else						
							mIndent = getPixelPos( mTextLeftPos - (int)(fit*ungap + 0.5) );
						
						if( mIndent < mPageLeftLogical )
							mIndent = mPageLeftLogical;
						
						// distance_twip/10 is the pixel width of 1 cm; the indent and left handles
						// are kept at least that far left of the right handle.
						tempWidth = distance_twip/10;
						
						if( mIndent > mRight - tempWidth )
							mIndent = mRight - tempWidth;
	
						break;
					case 2:
						work_pos = getTwipPos( mLeft );							
						tempWidth = Math.abs( work_pos - mTextLeftPos );					
	
						if( distance_twip < 1000 )					//	the case to use 0.5cm unit
							ungap = 283.46456692913387;
						else										//	the case to 0.1cm unit
							ungap = 56.69291338582678;
	
						fit = (int)( tempWidth/ungap + 0.5 );
	
						if( work_pos > mTextLeftPos )
							mLeft = getPixelPos( mTextLeftPos + (int)(fit*ungap + 0.5) );
						else						
							mLeft = getPixelPos( mTextLeftPos - (int)(fit*ungap + 0.5) );
						
						if( mLeft < mPageLeftLogical )
							mLeft = mPageLeftLogical;
						
						tempWidth = distance_twip/10;
						
						if( mLeft > mRight - tempWidth )
							mLeft = mRight - tempWidth;
	
						break;
					case 3:
						work_pos = getTwipPos( mRight );							
						tempWidth = Math.abs( work_pos - mTextLeftPos );					
	
						if( distance_twip < 1000 )					//	the case to use 0.5cm unit
							ungap = 283.46456692913387;
						else										//	the case to 0.1cm unit
							ungap = 56.69291338582678;
	
						fit = (int)( tempWidth/ungap + 0.5 );
	
						if( work_pos > mTextLeftPos )
							mRight = getPixelPos( mTextLeftPos + (int)(fit*ungap + 0.5) );
						else						
							mRight = getPixelPos( mTextLeftPos - (int)(fit*ungap + 0.5) );
						
						// The right handle stays at least 1 cm right of whichever of the left and
						// indent handles lies further right, and never passes the page's right
						// edge.
						tempRight = Math.max(mLeft, mIndent);
						
						tempWidth = distance_twip/10;
						
						if( mRight < tempRight + tempWidth )
							mRight = tempRight + tempWidth;
						
						if( mRight > mPageRightLogical )
							mRight = mPageRightLogical;
	
						break;
				}
			}
		}
		invalidate();	
	
		displayBalloon();
		
		// Sends the base view the held handle's x position so it can draw a guide line across the
		// document; -1 is sent when nothing is held.
		if( mPressType != 0 &&  mBaseView != null )
		{
			switch( mPressType )
			{
				case 1 :
					mBaseView.setRulerGuideLinePosition(mIndent);
					mBaseView.drawAllContents();
					break;
				case 2 :
					mBaseView.setRulerGuideLinePosition(mLeft);
					mBaseView.drawAllContents();
					break;
				case 3 :
					mBaseView.setRulerGuideLinePosition(mRight);
					mBaseView.drawAllContents();
					break;
			}
		}else{
			if( mBaseView != null )
			{
				mBaseView.setRulerGuideLinePosition(-1);
				mBaseView.drawAllContents();
			}
		}
		return true;
	}

	private void displayBalloon()
	{
		// Needs mBalloon from Init; when no handle is held, the balloon is hidden.
		if(mPressType == 1 || mPressType == 2 || mPressType == 3)
		{
			String text = null;
			int x = 0;
			int y = 0;
			int deltaY = (int)(30 * m1dippixel + 0.5);
			
			if(mPressType == 1)
			{
			  // Distance from the text left edge in tenths of a centimetre, rounded. For example,
			  // 850 twips gives 850/1440 × 25.4 = 14.99, which rounds to 15 and displays as "1.5";
			  // whole values drop the ".0".
			  int num = (int)((Math.abs(getTwipPos(mIndent) - mTextLeftPos)/1440.0) * 2.54 * 10 + 0.5);
			  int num1 = num / 10;
			  int num2 = num % 10;
			  if(num2 == 0)
			  {
				  text = num1 + "";
			  }
			  else
			  {
				  text = num1 + "." + num2;
			  }
			  mBalloon.setText(text);
			  mBalloon.measure(0, 0);
			  // Places the balloon to the left of the handle with a 30 dp gap, and flips it to the
			  // right side when it would start left of x = 0.
			  x = mIndent - mBalloon.getMeasuredWidth() - deltaY;
			  if(x < 0)
			  {
				  x = mIndent + deltaY;
			  }
			  y = (this.getHeight() - mBalloon.getMeasuredHeight()) / 2;
			}
			else if(mPressType == 2)
			{
			  int num = (int)((Math.abs(getTwipPos(mLeft)-mTextLeftPos)/1440.0) * 2.54 * 10 + 0.5);
			  int num1 = num / 10;
			  int num2 = num % 10;
			  if(num2 == 0)
			  {
				  text = num1 + "";
			  }
			  else
			  {
				  text = num1 + "." + num2;
			  }
			  mBalloon.setText(text);
			  mBalloon.measure(0, 0);
			  x = mLeft - mBalloon.getMeasuredWidth() - deltaY;
			  if(x < 0)
			  {
				  x = mLeft + deltaY;
			  }
			  y = (this.getHeight() - mBalloon.getMeasuredHeight()) / 2;
			}
			else if(mPressType == 3)
			{
			  int num = (int)((Math.abs(getTwipPos(mRight)-mTextLeftPos)/1440.0) * 2.54 * 10 + 0.5);
			  int num1 = num / 10;
			  int num2 = num % 10;
			  if(num2 == 0)
			  {
				  text = num1 + "";
			  }
			  else
			  {
				  text = num1 + "." + num2;
			  }
			  mBalloon.setText(text);
			  mBalloon.measure(0, 0);
			  x = mRight - mBalloon.getMeasuredWidth() - deltaY;
			  if(x < 0)
			  {
				  x = mRight + deltaY;
			  }
			  y = (this.getHeight() - mBalloon.getMeasuredHeight()) / 2;
			}
			// Only the margins are changed here; the new position appears on the balloon's next
			// layout pass.
			FrameLayout.LayoutParams lpBalloon = (FrameLayout.LayoutParams)mBalloon.getLayoutParams();
			lpBalloon.leftMargin = x;
			lpBalloon.topMargin = y;
			if(!mBalloon.isShown())
			{
			  mBalloon.setVisibility(View.VISIBLE);
			}
		}
		else
		{
			if(mBalloon.isShown())
			{
			  mBalloon.setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * Called from onSizeChanged and after every handle release in uiChangeInfo. It needs mActivity
	 * from Init.
	 */
	public void updateFromEngine()
	{
		EV.RULERBAR_PAGE_INFO pgInfo = mActivity.mEvInterface.EV().getRulerbarPgInfo();
		
		mActivity.mEvInterface.IGetRulerbarPgInfo(pgInfo);
		
		// nReturn 0: the handles are moved off-screen, and mReturnType 0 makes onDraw skip the
		// ruler entirely.
		if(pgInfo.nReturn == 0)
		{
			mRight = -100;
			mLeft = -100;
			mIndent = -100;
			mReturnType = 0;
			
			invalidate();
		}
		else
		{
			mPageLeftLogical = pgInfo.nPageLeftLogical;
			mTextLeftPos = pgInfo.nTextLeftPos;
			mTextRightPos = pgInfo.nTextRightPos;
			mPageRightPos = pgInfo.nPageRightPos;

			mPageRightLogical = pgInfo.nPageRightLogical;

			// If the page's logical left and right were equal, this float division would give
			// infinity rather than throw.
			mTwipPerPixel = (float)pgInfo.nPageRightPos / (float)(pgInfo.nPageRightLogical-pgInfo.nPageLeftLogical);
			
			if( pgInfo.nReturn == 2 )
			{
				mRight = -100;
				mLeft = -100;
				mIndent = -100;
				mReturnType = 2;
				
				invalidate();
			}
			else
			{
				mReturnType = 1;
				
				EV.SET_PARAATT_INFO parainfo = mActivity.mEvInterface.IGetParaAttInfo_Editor();

				// Engine paragraph values are multiplied by 20 to match the twip positions used
				// throughout this class.
				int left = parainfo.nLeftMarginValue * 20;		// 왼쪽 여백
				int right = parainfo.nRightMarginValue * 20;	// 오른쪽 여백
				int indent = parainfo.FirstLineValue * 20;		// 들여쓰기
				
				// A positive first-line indent puts the indent handle right of the left handle. A
				// negative (hanging) indent keeps the indent handle at the left margin and moves
				// the left handle right by the indent's size.
				if( indent > 0 )
					mIndentTwipPos = mTextLeftPos + left + indent;
				else
					mIndentTwipPos = mTextLeftPos + left;

				if( indent > 0 )
					mLeftTwipPos = mTextLeftPos + left;
				else
					mLeftTwipPos = mTextLeftPos + left - indent;

				mRightTwipPos = mTextRightPos - right;

				
				mIndent = getPixelPos( mIndentTwipPos );
				mLeft = getPixelPos( mLeftTwipPos );
				mRight = getPixelPos( mRightTwipPos );
				
				
				invalidate();	
			}
		}
	}

	
	/**
	 * Converts a twip offset, measured from the page's left logical pixel, into a view x
	 * coordinate, rounding to the nearest pixel; getTwipPos is its inverse.
	 */
	private int getPixelPos(int nTwip)
	{
		return (int)(mPageLeftLogical + (nTwip)/mTwipPerPixel + 0.5);
	}
	
	
	private int getTwipPos(int nPixel)
	{
		return (int)( ( nPixel - mPageLeftLogical )*mTwipPerPixel + 0.5 );
	}
	
	/**
	 * Converts the released handle's position back into margin values and sends them to the engine
	 * with a bit mask: bit 5 alone, bits 5 and 6, or bit 7 alone. Values are divided by 20 to undo
	 * the scaling in updateFromEngine.
	 */
	private void uiChangeInfo( int type, int old_pos )
	{
		int mask		= 0;
		int leftMar		= 0;
		int leftMar2	= 0;
		int rightMar	= 0;
		int work_pos	= 0;
	
		// When the position is unchanged, mask and all values stay 0, but the call below still
		// runs.
		if( type == 1 && old_pos != mIndent )
		{
			/////////		Indentpos			////////
			work_pos = getTwipPos( mIndent );
			
			// Dragging the indent right of the left margin sends only the new difference while a
			// positive indent already exists. Otherwise it also resends the left margin, taken
			// from the indent's position when the indent moves left of the margin.
			if( work_pos > mLeftTwipPos )
			{
				if( mIndentTwipPos > mLeftTwipPos )
				{
					leftMar = work_pos - mLeftTwipPos;
					mask = (1<<5);
				}
				else
				{
					leftMar	= work_pos - mLeftTwipPos;
					leftMar2= mLeftTwipPos - mTextLeftPos;
					mask = (3<<5);
				}
			}
			else
			{
				leftMar	= work_pos - mLeftTwipPos;
				leftMar2= work_pos - mTextLeftPos;
				mask = (3<<5);	
			}
		}
		else if( type == 2 && mLeft != old_pos )
		{
			/////////		LeftPos			////////
			work_pos = getTwipPos( mLeft );
			
			if( work_pos < mIndentTwipPos )
			{
				leftMar = mIndentTwipPos - work_pos;
				leftMar2= work_pos - mTextLeftPos;
				mask = (3<<5);
			}
			else
			{
				leftMar	= mIndentTwipPos - work_pos;
				leftMar2= mIndentTwipPos - mTextLeftPos;
				mask = (3<<5);
			}
		}
		else if( type == 3 && mRight != old_pos )
		{
			/////////		RightPos			////////
			work_pos = getTwipPos( mRight );

			// The right margin is the distance inward from the text's right edge.
			rightMar = mTextRightPos - work_pos;
			mask = (1<<7);
		}
	
		mActivity.mEvInterface.ISetParaAttributeMask( mask, 0, 0, leftMar2/20, rightMar/20, 0, leftMar/20, 0, 0, 0, 0, 0, 0, false );
	
		// Re-reading from the engine replaces the dragged pixel positions with the values the
		// engine actually stored.
		updateFromEngine();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) 
	{
		super.onSizeChanged(w, h, oldw, oldh);
		
		// Zero-sized layouts are ignored. Before Init, mActivity is null and the engine is not
		// queried.
		if ( w <= 0 || h <= 0 )
			return;
		
		if ( mActivity != null )
			updateFromEngine();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		if( mReturnType != 0 )
		{
			this.drawRuler( canvas );
			
			// When OnGetRulerbarBitmap has created mBmpMain, that bitmap is drawn over the scale
			// painted by drawRuler.
			if( mBmpMain != null )
				canvas.drawBitmap( mBmpMain, 0, 0, null );

			if( mReturnType != 2 )
			{
				// Handles are centred on their x position; the indent bitmap sits at the top edge
				// and the margin bitmaps at the bottom edge. Pressed variants are used for the
				// held handle.
				int halfWidth = mBmpIndent.getWidth()/2;
				int height = mBmpIndent.getHeight();
				int cHeight = getHeight();

				Bitmap indentBmp = (mPressType == 1) ? mBmpIndent_p : mBmpIndent;
				Bitmap leftBmp = (mPressType == 2) ? mBmpLeft_p : mBmpLeft;
				Bitmap RightBmp = (mPressType == 3) ? mBmpRight_p : mBmpRight;

				canvas.drawBitmap( indentBmp, mIndent-halfWidth, 0, null );
				canvas.drawBitmap( leftBmp, mLeft-halfWidth, cHeight-height, null );
				canvas.drawBitmap( RightBmp, mRight-halfWidth, cHeight-height, null );
				
				if( mPressType == 1 )
				{
					drawGuidline(canvas);
				}
		
			}
		}
	}
	
	/**
	 * Tiles the guide-dot bitmap down the view at the indent x position, starting one dot height
	 * below the top so the dots clear the indent handle.
	 */
	public void drawGuidline( Canvas canvas )
	{
		int cHeight = getHeight();
		int x = mIndent-(mBmpGuideDot.getWidth()/2);
		int y = mBmpGuideDot.getHeight();
		for( ; y < cHeight; y += mBmpGuideDot.getHeight() )
		{
			canvas.drawBitmap( mBmpGuideDot, x, y, null );
		}
	}
	
	/**
	 * Runs from every constructor to decode the handle bitmaps and the dp scale; engine links come
	 * later through Init.
	 */
	protected void init()
	{
		mBmpMain = null;

		mBmpIndent = BitmapFactory.decodeResource( getResources(), R.drawable.tab_ruler_top_normal );
		mBmpIndent_p = BitmapFactory.decodeResource( getResources(), R.drawable.tab_ruler_top_pressed );

		mBmpLeft = BitmapFactory.decodeResource( getResources(), R.drawable.tab_ruler_bottom_normal );
		mBmpLeft_p = BitmapFactory.decodeResource( getResources(), R.drawable.tab_ruler_bottom_pressed );
		mBmpRight = BitmapFactory.decodeResource( getResources(), R.drawable.tab_ruler_bottom_normal );
		mBmpRight_p = BitmapFactory.decodeResource( getResources(), R.drawable.tab_ruler_bottom_pressed );		
		
		mBmpGuideDot = BitmapFactory.decodeResource( getResources(), R.drawable.img_guide );
		m1dippixel = Utils.dipToPx(getContext(), 1.0f);
	}
	
	/**
	 * Must be called once the view is inside its FrameLayout, because the balloon TextView is
	 * looked up in that parent.
	 */
	public void Init( EvBaseEditorActivity evActivity, EvBaseView baseView )
	{
		mActivity = evActivity;
		mBaseView = baseView;
		mBmpMain = null;
		
		mContainer = (FrameLayout)getParent();

		mBalloon = (TextView)mContainer.findViewById(R.id.ruler_balloon);
		
	}
	
	/**
	 * Returns a reusable RGB_565 buffer of the requested size, or null when either dimension is 0.
	 * A size change recycles the old buffer and allocates a new one.
	 */
	public Bitmap OnGetRulerbarBitmap( int nWidth, int nHeight )
	{
		Bitmap b = null;
		
		if( nWidth != 0 && nHeight != 0 )
		{		
			if( mBmpMain == null )
				mBmpMain = Bitmap.createBitmap( nWidth, nHeight, Bitmap.Config.RGB_565 );
			else if( mBmpMain.getWidth() != nWidth || mBmpMain.getHeight() != nHeight )
			{
				mBmpMain.recycle();
				mBmpMain = Bitmap.createBitmap( nWidth, nHeight, Bitmap.Config.RGB_565 );
			}
			
			b = mBmpMain;
		}
		
		return b;
	}
	
	/**
	 * Reports the container's visibility, because show and hide toggle the parent rather than this
	 * view.
	 */
	@Override
	public boolean isShown()
	{
		if ( mContainer != null )
			return mContainer.isShown();
		
		return super.isShown();
	}
	
	public void show()
	{
		if ( mContainer != null )
			mContainer.setVisibility( VISIBLE );
	}
	
	public void hide()
	{
		if ( mContainer != null )
			mContainer.setVisibility( GONE );
	}

	private void drawRuler( Canvas canvas )
	{
		if( mReturnType == 1
				|| mReturnType == 2 )
		{
			int cWidth = getWidth();
			int cHeight = getHeight();
			if( cWidth < 1 || cHeight < 1 )
				return;
			// ibox and iboxRight are the text area's pixel edges; that span is filled lighter than
			// the rest of the page.
			int ibox = getPixelPos( mTextLeftPos );
			int iboxRight = getPixelPos( mTextRightPos );
			int uiFontSize = (int)(9 * m1dippixel + 0.5);
			
			Paint p = new Paint();
			p.setColor(0xFFDADADA);
			p.setStyle(Paint.Style.FILL);
			canvas.drawRect(0, 0, cWidth, cHeight, p);

			p.setColor(0xFFDADADA);
			canvas.drawRect(mPageLeftLogical, 0, mPageRightLogical, cHeight, p);
			
			p.setColor(0xffF2F2F2);
			canvas.drawRect(ibox, 0, iboxRight, cHeight, p);
			
			p.setColor(0xFFFCFCFC);
			canvas.drawRect(mPageLeftLogical, cHeight-8, mPageRightLogical, cHeight, p);

			// draw tic mark
			int ticValue = 0;					
			int ticPos = 0;
			Paint pp = new Paint();				
			int lineColor = 0;
			lineColor = 0xFFCACACA;
			pp.setStyle(Paint.Style.STROKE);
			pp.setStrokeWidth(1);
			pp.setColor( lineColor );
			
			// draw text mark's
			Paint numPt = new Paint();
			numPt.setTextSize( uiFontSize );
			numPt.setColor(0xFF282828);

			int dGap = 1;
			// Pixels per centimetre (566.93 twips). Below 30 pixels, only every second centimetre
			// is labelled, so at 20 pixels per cm the labels read 0, 2, 4.
			double ungap = 566.9291338582677 / mTwipPerPixel;
			
			if( ungap < 30 )
				dGap = 2;

			ticValue = 0;
			ticPos = ibox;
			int textY = (int)((cHeight + uiFontSize)/2.0f);

			// Labels and ticks count outward from the text left edge, first to the right up to the
			// page's right edge, then to the left starting at one step.
			while( ticPos < mPageRightLogical )							// 오른쪽 눈금 그리기
			{					
				String text = ticValue + "";
				Float fStartX = ticPos - (int)numPt.measureText(text)/2.0f;
				canvas.drawText( text, fStartX, textY, numPt );
				canvas.drawLine( ticPos, cHeight-8, ticPos, cHeight, pp );
				ticValue += dGap;
				ticPos = (int)( ibox + ticValue*ungap + 0.5 );					
			}
			
			ticValue = dGap;
			ticPos = (int)( ibox - ticValue*ungap );
			
			while( ticPos > mPageLeftLogical )							// 왼쪽 눈금 그리기
			{
				String text = ticValue + "";
				Float fStartX = ticPos - (int)numPt.measureText(text)/2.0f;
				canvas.drawText( text, fStartX, textY, numPt );
				canvas.drawLine( ticPos, cHeight-8, ticPos, cHeight, pp );
				ticValue += dGap;			
				ticPos = (int)( ibox - ticValue*ungap + 0.5 );
			}

            // draw border line
			pp.setColor( 0xFFE7E7E7 );
            canvas.drawLine( mPageLeftLogical, cHeight-8, mPageRightLogical, cHeight-8, pp);
            canvas.drawLine( mPageLeftLogical, cHeight-1, mPageRightLogical, cHeight-1, pp);
			
		}
	}
	
	public boolean isRulerMode()
	{
		return mRulerModeFlag;
	}

	public void setRulerMode( boolean b )
	{
		mRulerModeFlag = b;
	}
	
	/**
	 * After this, isShown falls back to the view's own state, and show and hide no longer do
	 * anything.
	 */
	public void RulerViewFinalize()
	{
		if ( mContainer != null )
		{
			Utils.unbindDrawables(mContainer);
			
			mContainer = null;
		}

		if ( mTouchPos != null )
		{
			mTouchPos = null;
		}
	}
}
