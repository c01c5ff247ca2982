package com.privenex.office.baseframe.gestureproc;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import citrix.android.content.Context;
import com.privenex.office.baseframe.EvBaseViewerActivity;
import com.privenex.office.evengine.E;
import com.privenex.polarisoffice.entbiz.citrix.R;

public class EvObjectProc implements E.EV_EDIT_OBJECT_TYPE, E.EV_EDIT_OBJECT_BASE_TYPE, E.EV_EDIT_OBJECT_POINT_TYPE, E.EV_CARET_DIRECTION_TYPE, E.EV_TEXTMARK_DIRECTION_TYPE, E.EV_VIDEO_STATUS
{
	//blank info
	static final int BLANK_OBJECT_NONE				= 0;
	static final int BLANK_OBJECT_IMAGE				= 1;
	static final int BLANK_OBJECT_CAMERA			= 2;
	static final int BLANK_OBJECT_MOVIE				= 3;
	static final int BLANK_OBJECT_VEDIO				= 4;
	
	static final int ACTION_DOWN_TEXT_ONLY	= 1000 ;

	public class OBJECT_CARET_INFO
	{
		public Point    iconSize;
		public Rect     barRect;
		public Rect     indicatorRect;
		public int      normalId;
		public int      pressedId;

		public OBJECT_CARET_INFO()
		{
			iconSize = new Point(0, 0);
			barRect  = new Rect(0, 0, 0, 0);
			indicatorRect = new Rect(0, 0, 0, 0);
			normalId  = R.drawable.touch_txtselection_center_bottom_normal;
			pressedId = R.drawable.touch_txtselection_center_bottom_pressed;
		}

		/**
		 * iconSize is left alone because it is measured once from the drawable in the constructor
		 * and does not change per object.
		 */
		public void SetInit()
		{
			barRect.set( 0, 0, 0, 0);
			indicatorRect.set( 0, 0, 0, 0);
			normalId = R.drawable.touch_txtselection_center_bottom_normal;
			pressedId = R.drawable.touch_txtselection_center_bottom_pressed;
		}
	}
	
	//var
	private OBJECT_INFO 		mObjectInfo			= null;
	private OBJECT_TEXT_INFO	mTextInfo 			= null;
	private OBJECT_RECT_INFO 	mRectInfo 			= null;
	private OBJECT_LINE_INFO 	mLineInfo 			= null;
	private OBJECT_CELL_INFO 	mCellInfo 			= null;
	private OBJECT_MULTI_INFO 	mMultiInfo 			= null;
	private OBJECT_CARET_INFO	mCaretInfo			= null;
	private OBJECT_GRAPATT_INFO	mGrapAttInfo		= null;
	private View				mView				= null;
	EvBaseViewerActivity 		mActivity			= null;
	private EvGestureCallback	mListener			= null;
	public EvBaseGestureProc   	mGestureProc		= null;
	private Point 				mTouchDown			= new Point(-1,-1);
	private int					mDocType			= 4;
	public	Rect				rcVideoPlayBtn 		= null;
	private boolean				mIsCaretDisplay 	= false;
	private int[]				mSheetAutofilterInfo =null;
	private int[]				mSheetFormulaRangeInfo =null;
	private int[]				mSheetFormulaCursorRangeInfo =null;
	private int[]				mSheetFormulaErrInfoRect =null;
	private int					m_nSheetFormulaRangeCount = 0;
	private int					m_nSheetFormulaErrInfoType = 0;
	boolean 					bPressedFilterBtn = false;
	boolean 					bPressedFormulraErrInfoBtn = false;



	//constructor
	EvObjectProc( View view , EvGestureCallback listener, EvBaseGestureProc gesture)
	{
		mView	=  view;
		// The view's context must be an EvBaseViewerActivity, or this cast throws
		// ClassCastException.
		mActivity =(EvBaseViewerActivity) mView.getContext();
		Resources res = Context.getResources(view.getContext());

		mObjectInfo	= new OBJECT_INFO();
		//--- TEXT START ----------------------------------
		mTextInfo = new OBJECT_TEXT_INFO();

		// Each drawable is decoded only to read its size, then recycled at once so no bitmap
		// memory is held.
		Bitmap bmp = BitmapFactory.decodeResource(res , R.drawable.touch_txtselection_bar);
		mTextInfo.barWidth = bmp.getWidth();
		bmp.recycle();
		bmp = null;

		bmp = BitmapFactory.decodeResource(res , R.drawable.touch_txtselection_top_normal);
		mTextInfo.iconSize.x = bmp.getWidth();
		mTextInfo.iconSize.y = bmp.getHeight();
		bmp.recycle();
		bmp = null;

		//--- PIC , TEXT RECTANGLE START ----------------------------------
		mRectInfo = new OBJECT_RECT_INFO();
		bmp = BitmapFactory.decodeResource(res , R.drawable.touch_scale_normal);
		mRectInfo.iconSize.x = bmp.getWidth();
		mRectInfo.iconSize.y = bmp.getHeight();
		bmp.recycle();
		bmp = null;

		//--- LINE START ----------------------------------
		mLineInfo = new OBJECT_LINE_INFO();
		// Line end-point handles reuse the scale icon width, so this must follow the measurement
		// of mRectInfo.iconSize.
		mLineInfo.pointImageSize = mRectInfo.iconSize.x;

		//--- SHEET START ----------------------------------
		mCellInfo = new OBJECT_CELL_INFO();
		bmp = BitmapFactory.decodeResource(res, R.drawable.touch_selection_normal);
		// Only half the width is kept, with integer division, e.g. a 31 px icon gives 15.
		mCellInfo.halfIconSize = (bmp.getWidth()/2);
		bmp.recycle();
		bmp = null;

		bmp = BitmapFactory.decodeResource(res, R.drawable.sheet_width_normal);
		mCellInfo.halfSheetIconSize = (bmp.getWidth()/2);
		bmp.recycle();
		bmp = null;

		//--- Graphic Attribute START ----------------------------------
		mGrapAttInfo = new OBJECT_GRAPATT_INFO();
		
		//--- MULTI START ----------------------------------
		mMultiInfo = new OBJECT_MULTI_INFO();
		
		//--- CARET START ----------------------------------
		mCaretInfo = new OBJECT_CARET_INFO();
		bmp = BitmapFactory.decodeResource(res, R.drawable.touch_txtselection_center_bottom_normal);
		mCaretInfo.iconSize.x = bmp.getWidth();
		mCaretInfo.iconSize.y = bmp.getHeight();
		bmp.recycle();
		bmp = null;
				
		//var
		this.mListener = listener;
		this.mGestureProc = gesture;
	}	
	
	/**
	 * Drops the references held by this object. Afterwards unsetObjetInfo would throw
	 * NullPointerException, because it dereferences several of the fields cleared here.
	 */
	public void EvObjectProcfinalize()
	{
		if (mObjectInfo != null)
			mObjectInfo = null;
		if (mTextInfo != null)
		{
			mTextInfo = null;
		}
		if (mRectInfo != null)
		{
			mRectInfo = null;
		}
		if (mLineInfo != null)
		{
			mLineInfo = null;
		}
		if (mCellInfo != null)
		{
			mCellInfo = null;
		}
		if (mGestureProc != null)
		{
			mGestureProc = null;
		}
		if (mView != null)
		{
			mView = null;
		}
		if (mListener != null)
		{
			mListener = null;
		}
		if (mSheetAutofilterInfo != null) { 
			mSheetAutofilterInfo = null;
		}
		if (mActivity != null)
		{
			mActivity = null;
		}
	}
	
	//object method
	public void unsetObjetInfo()
	{
		// reset the info block that matches the current object's base type
		switch(mObjectInfo.mBaseType){

		case 1:
			mCellInfo.SetInit();
			break;

		case 2:
			mRectInfo.SetInit();
			break;

		case 3:
			mTextInfo.SetInit();
			break;
		case 4:
			mLineInfo.SetInit();
			break;
		case 5:
			mMultiInfo.SetInit();
			break;
		default:
			break;
		}
		mCaretInfo.SetInit();
		mObjectInfo.SetInit();
		mGrapAttInfo.SetInit();
	}
	
}
