package com.privenex.office.baseframe.gestureproc;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;
import android.widget.Toast;
import com.privenex.office.baseframe.EvBaseView;
import com.privenex.office.baseframe.EvBaseViewerActivity;
import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvInterface;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.sheet.SheetEditorActivity;

public class EvObjectProc implements E.EV_EDIT_OBJECT_TYPE, E.EV_EDIT_OBJECT_BASE_TYPE, E.EV_EDIT_OBJECT_POINT_TYPE, E.EV_CARET_DIRECTION_TYPE, E.EV_TEXTMARK_DIRECTION_TYPE, E.EV_VIDEO_STATUS{
	private OBJECT_INFO mObjectInfo = null;
	private OBJECT_TEXT_INFO mTextInfo = null;

	private OBJECT_RECT_INFO mRectInfo = null;
	private OBJECT_LINE_INFO mLineInfo = null;
	private OBJECT_CELL_INFO mCellInfo = null;
	private OBJECT_MULTI_INFO mMultiInfo = null;
	private OBJECT_CARET_INFO mCaretInfo = null;
	private OBJECT_GRAPATT_INFO mGrapAttInfo = null;
	
	private View mView = null;
	EvBaseViewerActivity mActivity=null;
	
	private EvGestureCallback mListener = null;
	/**
	 * (-1,-1) means no press is in progress.
	 */
	private Point mTouchDown = new Point(-1, -1);
	private int mDocType = 4;
	
	// 비디오용
	public Rect rcVideoPlayBtn = null;
	private boolean mIsCaretDisplay = false;
	/**
	 * Holds groups of four ints: left, top, right, bottom for each filter button cell.
	 */
	private int[] mSheetAutofilterInfo = null; // 셀안에 필터버튼 영역
	private int[] mSheetFormulaErrInfoRect = null; // 셀에러 표시 영역 : 좌, 상, 우, 하 순
	
	public int checkObjectPoint(int x, int y, Boolean bDown){
		
		// On release the stored point is reset to (-1,-1), so FlingObjCtrl and checkPopupShow only
		// see a real point while a press is active.
		if (bDown){
			mTouchDown.set(x, y);
		} else {
			mTouchDown.set(-1, -1);
		}
		
		Boolean bIsInObject = true;
		
		switch (mObjectInfo.mBaseType) {			
		case 0:
			mObjectInfo.mSelectedImage = 0;
			break;
		default:
			break;
		}
											
		Rect regionRect = new Rect(0, 0, 0, 0);
		int resizeTHRESWHOLD = 0;
		switch (mObjectInfo.mBaseType) {	
		case 0:
			mObjectInfo.mSelectedImage = 0;
			if (bDown) {
				if(mIsCaretDisplay)
				{
					Rect caretRect = new Rect(mCaretInfo.indicatorRect.left - 5, mCaretInfo.indicatorRect.top - 5, 
									mCaretInfo.indicatorRect.right + 5, mCaretInfo.indicatorRect.bottom + 5);
					if (caretRect.contains(x, y)){
						mObjectInfo.mSelectedImage = 1;
					} 
				}
				if (mObjectInfo.mSelectedImage == 0 ){
					bIsInObject = false;
				}
			} else {
				if (mObjectInfo.mSelectedImage >= 1){
					mObjectInfo.mSelectedImage = 0;
				} else {
					bIsInObject = false;
				}				
			}			
			break;
		case 1:
			if (mObjectInfo.mObjectType == 2) {
				// Object type 2 gets a 50 px square target. All others get 40 px.
				resizeTHRESWHOLD = 25;
				
			} else {
				resizeTHRESWHOLD = 20;	
			}
			
			if (bDown) {
				
				Rect topRightIndicator = new Rect(mCellInfo.RightPoint.x - resizeTHRESWHOLD, mCellInfo.RightPoint.y - resizeTHRESWHOLD, mCellInfo.RightPoint.x + resizeTHRESWHOLD, mCellInfo.RightPoint.y + resizeTHRESWHOLD);
				Rect bottomLeftIndicator = new Rect(mCellInfo.BottomPoint.x - resizeTHRESWHOLD, mCellInfo.BottomPoint.y - resizeTHRESWHOLD, mCellInfo.BottomPoint.x + resizeTHRESWHOLD, mCellInfo.BottomPoint.y + resizeTHRESWHOLD);
				Rect topLeftRegionIndicator = new Rect(mCellInfo.LTRegionPoint.x - resizeTHRESWHOLD, mCellInfo.LTRegionPoint.y - resizeTHRESWHOLD, mCellInfo.LTRegionPoint.x + resizeTHRESWHOLD, mCellInfo.LTRegionPoint.y + resizeTHRESWHOLD);
				Rect bottomRightRegionIndicator = new Rect(mCellInfo.RBRegionPoint.x - resizeTHRESWHOLD, mCellInfo.RBRegionPoint.y - resizeTHRESWHOLD, mCellInfo.RBRegionPoint.x + resizeTHRESWHOLD, mCellInfo.RBRegionPoint.y + resizeTHRESWHOLD);

				// First match wins, so where boxes overlap, the top-right handle takes priority,
				// then bottom-left, then the two region corners.
				if (topRightIndicator.contains(x, y)) {
					mObjectInfo.mSelectedImage = 1;
					regionRect.set(topRightIndicator);
					
				} else if (bottomLeftIndicator.contains(x, y)) {
					 mObjectInfo.mSelectedImage = 2;
					 regionRect.set(bottomLeftIndicator);
					 
				} else if (topLeftRegionIndicator.contains(x, y)) {
					 mObjectInfo.mSelectedImage = 3;
					 regionRect.set(topLeftRegionIndicator);
					 
				} else if (bottomRightRegionIndicator.contains(x, y)) {
					 mObjectInfo.mSelectedImage = 4;
					 regionRect.set(bottomRightRegionIndicator);
					 
				} else {
					bIsInObject = false;
				}
			} else {
				if (mObjectInfo.mSelectedImage >= 1){
					mObjectInfo.mSelectedImage = 0;
				} else {
					bIsInObject = false;
				}
			}
			break;
		case 2:
		case 6:
			// Half the icon plus 5 px. For example, an icon width of 30 gives 20, so each handle
			// box is 40 px square.
			resizeTHRESWHOLD = mRectInfo.iconSize.x / 2 + 5/*테두리 보다 조금더 타겟을 크게*/;

			if (bDown) {
				 mObjectInfo.mSelectedImage = 0;
				 // Adjust handles are scanned before resize handles and get codes 10 to 19. A
				 // later hit overwrites an earlier one, so when boxes overlap the highest index
				 // wins.
				 for (int i = 0; i < 10; i++) {
					if (new Rect(mRectInfo.ptAdjustControls[i].x - resizeTHRESWHOLD, mRectInfo.ptAdjustControls[i].y - resizeTHRESWHOLD, 
							mRectInfo.ptAdjustControls[i].x + resizeTHRESWHOLD, mRectInfo.ptAdjustControls[i].y + resizeTHRESWHOLD).contains(x, y)) {
						mObjectInfo.mSelectedImage = i + 10;
					}
				}
				if (mObjectInfo.mSelectedImage == 0) {
					// Resize handles are checked only when no adjust handle matched. Index 0 is
					// never tested, so 0 stays free to mean "nothing selected".
					for (int i = 1 ; i < 10; i++) {
						if (new Rect(mRectInfo.ptControls[i].x - resizeTHRESWHOLD, mRectInfo.ptControls[i].y - resizeTHRESWHOLD, 
								mRectInfo.ptControls[i].x + resizeTHRESWHOLD, mRectInfo.ptControls[i].y + resizeTHRESWHOLD).contains(x, y)) {
							mObjectInfo.mSelectedImage = i;							
						}
					}
				}
				// With rotation off, a hit on handle 9 is dropped and the touch falls through to
				// the body test below.
				if(mRectInfo.bRotationEnabled == 0) {
					if(mObjectInfo.mSelectedImage == 9) {
						mObjectInfo.mSelectedImage = 0;
					}
				}
				 
				 if (mObjectInfo.mSelectedImage == 0) {
					 Rect rangeRect = new Rect(mRectInfo.startRangePoint.x, mRectInfo.startRangePoint.y, mRectInfo.endRangePoint.x, mRectInfo.endRangePoint.y);
					 if ( rangeRect.contains(x, y)) {					 
						mRectInfo.mIsMove = true;
						bIsInObject = true;					 
					 } else {
						 bIsInObject = false;
					 }	
				 } else {
					 bIsInObject = true;					 
				 }
			} else {
				mRectInfo.mIsMove = false;
				mObjectInfo.mSelectedImage = 0;
			}
			break;
		case 3:
			if (bDown) {
				
				// These boxes are asymmetric. The start box reaches 35 px left and 55 px above the
				// start image's bar edge, and the end box mirrors this below and to the right of
				// the end image.
				Rect topRightIndicator = new Rect(mTextInfo.startImageRect.right - mTextInfo.barWidth-35, mTextInfo.startImageRect.bottom-55, 
						mTextInfo.startImageRect.right - mTextInfo.barWidth + 5, mTextInfo.startImageRect.bottom);
				Rect bottomLeftIndicator = new Rect(mTextInfo.endImageRect.left + mTextInfo.barWidth - 5, mTextInfo.endImageRect.top, 
						mTextInfo.endImageRect.left + mTextInfo.barWidth +35, mTextInfo.endImageRect.top + 55);

				if (topRightIndicator.contains(x, y)) {
					mObjectInfo.mSelectedImage = 1;
					regionRect.set(topRightIndicator);
					
				} else if (bottomLeftIndicator.contains(x, y)) {
					 mObjectInfo.mSelectedImage = 2;
					 regionRect.set(bottomLeftIndicator);
					 
				} else {
					bIsInObject = false;
				}
			} else {
				if (mObjectInfo.mSelectedImage >= 1){
					mObjectInfo.mSelectedImage = 0;
				} else {
					bIsInObject = false;
				}				
			}			
			break;
		case 4:
			resizeTHRESWHOLD = mLineInfo.pointImageSize / 2 + 5/*테두리 보다 조금더 타겟을 크게*/;
			if (bDown) {
				for (int i = 0; i < mLineInfo.nAdjustHandleCnt; i++) {
					if (new Rect(mLineInfo.ptAdjustControls[i].x - resizeTHRESWHOLD, mLineInfo.ptAdjustControls[i].y - resizeTHRESWHOLD, 
							mLineInfo.ptAdjustControls[i].x + resizeTHRESWHOLD, mLineInfo.ptAdjustControls[i].y + resizeTHRESWHOLD).contains(x, y)) {
						mObjectInfo.mSelectedImage = i + 10;									
					}
				}
				Rect topRightIndicator = new Rect(mLineInfo.startPoint.x - resizeTHRESWHOLD, mLineInfo.startPoint.y- resizeTHRESWHOLD, mLineInfo.startPoint.x + resizeTHRESWHOLD, mLineInfo.startPoint.y + resizeTHRESWHOLD);
				Rect bottomLeftIndicator = new Rect(mLineInfo.endPoint.x - resizeTHRESWHOLD, mLineInfo.endPoint.y - resizeTHRESWHOLD, mLineInfo.endPoint.x + resizeTHRESWHOLD, mLineInfo.endPoint.y + resizeTHRESWHOLD);

				// A hit on the start or end point replaces any adjust handle code set by the loop
				// above.
				if (topRightIndicator.contains(x, y)) {
					mObjectInfo.mSelectedImage = 1;
					regionRect.set(topRightIndicator);
				} else if (bottomLeftIndicator.contains(x, y)) {
					mObjectInfo.mSelectedImage = 2;
					regionRect.set(bottomLeftIndicator);
				} else {
					bIsInObject = false;
				}

			} else {
				if (mObjectInfo.mSelectedImage >= 1){
					mObjectInfo.mSelectedImage = 0;
				} else {
					bIsInObject = false;
				}				
			}
			break;
		default:
			break;
		}
		
		// The region stays (0,0,0,0) on release and for base types 2 and 6, where no single handle
		// box is recorded.
		if (bIsInObject) {
			mListener.ActivityMsgProc(2, 0, 0, 0, 0, regionRect); //Rect rect 맨뒤파라메터
		}
		
		// Returns 1 only when the caret indicator was grabbed while the caret is shown.
		if(mIsCaretDisplay && mObjectInfo.mSelectedImage == 1) return 1;
		return 0; 
	}
	
	
	/**
	* Sheet : AutofilterInfo 
	*/
	public Rect checkFilterRect() {
		int nStart = 0;
		int nLeft, nTop, nRight, nBottom, nWidth, nHeight, nDivider;
		Rect resultRect = null;
		Resources res = mView.getResources();
		// A trailing group shorter than four values is ignored. If no rectangle is hit, the last
		// one computed is returned, and it is null when the array holds no full group.
		for (int i = 0; i < mSheetAutofilterInfo.length/4; i++) {
			Bitmap buttonBackNorImg = BitmapFactory.decodeResource(res, R.drawable.sheet_btn_filter_more_normal);
			Bitmap buttonBackPreImg = BitmapFactory.decodeResource(res, R.drawable.sheet_btn_filter_more_pressed);

			nLeft = mSheetAutofilterInfo[nStart++];
			nTop = mSheetAutofilterInfo[nStart++];
			nRight = mSheetAutofilterInfo[nStart++];
			nBottom = mSheetAutofilterInfo[nStart++];
			nHeight = buttonBackNorImg.getHeight();
			// This is the cell's height. When it is at least the bitmap height, the button is
			// centred vertically. For example, 60 and 40 give a 10 px inset at top and bottom.
			nWidth = nBottom - nTop; 
			if(nWidth < nHeight)
				resultRect = new Rect(nRight - buttonBackNorImg.getWidth(), nTop, nRight, nBottom);
			else
			{
				nDivider = (nWidth - nHeight)/2;
				resultRect = new Rect(nRight - buttonBackNorImg.getWidth(), nTop+nDivider, nRight, nBottom-nDivider);
			}
			
			// The bitmaps are decoded again on every pass and released before the hit test.
			buttonBackNorImg.recycle();
			buttonBackPreImg.recycle();
			
			if( IsInFilterRect(resultRect, mActivity.getScreenView().mGestureProc.getXforPopup(), mActivity.getScreenView().mGestureProc.getYforPopup()) )
			{				
				break;
			}
		}
			
		return resultRect;
	}
	
	/**
	* Sheet : AutofilterRect 안에 x,y 포함하고 있는지 확인
	*/
	public boolean IsInFilterRect(Rect a_FilterRect, int nX, int nY) {
		// All four edges count as inside, unlike Rect.contains, which excludes right and bottom.
		if( a_FilterRect.left <= nX && nX <= a_FilterRect.right &&
			a_FilterRect.top <= nY && nY <= a_FilterRect.bottom )
		{
			return true;
		}
			
		return false;
	}
		
	
	public Boolean LongPressObjCtrl(int x, int y) {
		Boolean bIsInObject = false;
		Rect regionRect = null;

		// Shape types use the rectangle info, type 9 uses the object's own range, and 31 uses the
		// union of the multi-selection. Any other type returns false.
		switch(mObjectInfo.mObjectType) {
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
		case 10:
		case 13:
		case 14:
		case 15:
		case 16:
		case 17:
		case 18:
		case 19:
		case 96:
		{
			regionRect = new Rect(0, 0, 0, 0);
			regionRect.set(mRectInfo.startRangePoint.x, 
					mRectInfo.startRangePoint.y,
					mRectInfo.endRangePoint.x, 
					mRectInfo.endRangePoint.y);
		}
		break;
		case 9:
		{
			regionRect = new Rect(0, 0, 0, 0);
			regionRect.set(mObjectInfo.startRangePoint.x, 
					mObjectInfo.startRangePoint.y,
					mObjectInfo.endRangePoint.x, 
					mObjectInfo.endRangePoint.y);
		}
		break;
		case 31:
		{
			regionRect = getMultiSelectRect();						
		}
		break;

		default:
			break;
		}

		if(regionRect == null)
			return false;
		
		if (mDocType == 1 && mObjectInfo.mObjectType == 4) {
			return false;
		}
		
		// Text wrap type 1 blocks the long press for every type except 31 and 4.
		if (mObjectInfo.mObjectType != 31 && mObjectInfo.mObjectType != 4) {
			int textWrapType = 0;
			textWrapType = mActivity.mEvInterface.IGetTextWrapType();
			if (1 == textWrapType) {
				return false;
			}
		}
		
		if (regionRect.contains(x, y)) {
			bIsInObject = true;
		} else {
			bIsInObject = false;
		}

		return bIsInObject;
	}
	
	public Boolean FlingObjCtrl() {
		Boolean bIsInObject = false;
																
		if (mObjectInfo.mObjectType != 0) {
			Rect startTextRegion = new Rect(mObjectInfo.startRangePoint.x , 
					mObjectInfo.startRangePoint.y , 
					mObjectInfo.endRangePoint.x, 
					mObjectInfo.endRangePoint.y);
			
			// After a release, mTouchDown is (-1,-1), so this test only passes if the range covers
			// that point.
			if (startTextRegion.contains(mTouchDown.x, mTouchDown.y)) {
				bIsInObject = true;
			} else if (mObjectInfo.eEditing == 2 ||
						mObjectInfo.eEditing == 1 ||
						mObjectInfo.eEditing == 3) {
				bIsInObject = true;
			} else if (mObjectInfo.mSelectedImage > 0){
				bIsInObject = true;
			}
		} else {
			if (mObjectInfo.mSelectedImage > 0){
				bIsInObject = true;
			} else {
				bIsInObject = false;
			}
			
		}
		
		return bIsInObject;
		
	}
		
	private int GetObjectBaseType(int objectType) {
		int ret = 0;
		
		// Only the low 12 bits select the base type. For example, 0x1004 masks to 4, which maps to
		// 2. Unlisted values give 0.
		objectType = objectType & 0xfff;		
		switch(objectType) {
		case 1:
		case 2:
		case 11:
		case 12:
		case 32:
		case 48:
		case 64:
		case 80:
			ret = 1;
			break;

		case 3:
			ret = 3;
			break;

		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
		case 10:
		case 13:
		case 14:
		case 15:
		case 16:
		case 17:
		case 18:
		case 96:
			ret = 2;
			break;
			
		case 9:
			ret = 4;
			break;
		case 19:
			ret = 6;			
			break;
		}
		return ret;
	}	
	
	// 셀 선택 영역 안에 좌표가 있는지 확인
	public boolean isCellObjMarkArea(int x, int y) {
		boolean bIsInSelectArea = false;

		switch(mObjectInfo.mObjectType) {		
			case 1:
			case 2:
			case 11:
			case 12:
				Rect selectRegion = new Rect(
						mCellInfo.startSelectPoint.x, 
						mCellInfo.startSelectPoint.y, 
						mCellInfo.endSelectPoint.x, 
						mCellInfo.endSelectPoint.y);
				if (selectRegion.contains(x, y)) {
					bIsInSelectArea = true;
				}
				break;
				
			default:
				bIsInSelectArea = false;
				break;
		}
		return bIsInSelectArea;
	}
	
	public Rect getVideoPlayBtnRc() {		
		return (rcVideoPlayBtn == null)?null:rcVideoPlayBtn;
	}
	
	public OBJECT_GRAPATT_INFO getGrapAttInfo() {
		return mGrapAttInfo;
	}

	/* Getter */
	public int getObjectType() {
			return mObjectInfo.mObjectType;
	}

	public int getObjectEditInfo() {
		return mObjectInfo.mObjectEditInfo;
	}

	public Point getObjectSize(){
		return mObjectInfo.sObjectSize;
	}
		
	public Point getObecjtCenter() {
		Point objCenter = new Point();
		// Integer midpoint of the cell selection, truncated toward zero.
		objCenter.set(( mCellInfo.startSelectPoint.x + mCellInfo.endSelectPoint.x ) / 2, (mCellInfo.startSelectPoint.y + mCellInfo.endSelectPoint.y )/2);
				
		return objCenter;
	}	
	
	/**
	 * Rotates src about center by theta degrees. With screen y pointing down, a positive angle
	 * turns clockwise on screen. For example, (10,0) about (0,0) by 90 gives about (0,10), since
	 * cos is not exactly 0.
	 */
	public static PointF getRotatePoint(PointF src, PointF center, int theta){
		PointF ptDest = new PointF();
		//공식 원본
		float tempX = src.x - center.x;
		float tempY = src.y - center.y;		
		//각도를 맞게 구한다.		
		double rotateAngle = (double)(Math.PI*theta / 180.0 );		
		//회전한 뒤 중심점을 더한다.
		ptDest.x = (float) (center.x + ((tempX*Math.cos(rotateAngle)) - (tempY*Math.sin(rotateAngle))));
		ptDest.y = (float) (center.y + ((tempX*Math.sin(rotateAngle)) + (tempY*Math.cos(rotateAngle))));
		
		return ptDest;
	}
	
	public OBJECT_INFO getObjectInfo(){
		return mObjectInfo;
	}

	public void setDocType(int nDocType){
		mDocType = nDocType;
	}


	/**
	 * 해당 좌표에서 팝업을 표시할 지 결정한다.
	 * 
	 * @param x 검사할 좌표 x
	 * @param y 검사할 좌표 y
	 * @return 해당 좌표에서 팝업 표시 여부
	 */
	
	public boolean checkPopupShow(int x, int y, boolean bMultiSelectionMode) 
	{
		EvBaseView view = (EvBaseView)mView;
		boolean bPopupShow;
				
		// Branch order matters: multi-selection first, then a grabbed handle, then type 17, then a
		// tap on the body.
		if (mObjectInfo.mObjectType == 31) {			
			Rect regionRect = getMultiSelectRect();			
			if (regionRect != null) {
				if (regionRect.contains(x, y)) {
					bPopupShow = true;
				}
				else {
					bPopupShow = false;
				}
			}
			else {
				bPopupShow = false;
			}				
		}
		else if( mObjectInfo.mSelectedImage == 0 && mDocType == 2 && mObjectInfo.mObjectType != 1 &&
				(mObjectInfo.mObjectType == 11 || mObjectInfo.mObjectType == 12) )
		{
			bPopupShow = false;
		}
		else if(mObjectInfo.mSelectedImage != 0)
		{
			if( mDocType == 2 && (mObjectInfo.mObjectType == 11 || mObjectInfo.mObjectType == 12))
			{
				bPopupShow = true;
			}else if( mObjectInfo.mBaseType == 2){
				bPopupShow = false;
			}else{
				if (mDocType == 2) {
					// With doc type 2 the view's context must be a SheetEditorActivity, or this
					// cast throws.
					SheetEditorActivity activity = (SheetEditorActivity)(view.getContext());
					if (activity.GetFunctionStatus() && !activity.IsEditViewMode()) {
						return false;
					}
				}
				
				bPopupShow = true;
			}
		}
		else if(mObjectInfo.mObjectType == 17)
		{
			Point centerPoint = new Point(( mRectInfo.startRangePoint.x + mRectInfo.endRangePoint.x ) / 2, (mRectInfo.startRangePoint.y + mRectInfo.endRangePoint.y )/2);
			// A tap within 40 px of the centre suppresses the popup.
			bPopupShow = !(new Rect(centerPoint.x - 40, centerPoint.y - 40, centerPoint.x + 40, centerPoint.y + 40).contains(x, y));
		}
		else
		{
			if(mObjectInfo.mBaseType == 2 || mObjectInfo.mObjectType == 2 || mObjectInfo.mBaseType == 4)
			{
				// The body target is widened by 20 px on every side.
				Rect rect = new Rect(mObjectInfo.startRangePoint.x - 20, mObjectInfo.startRangePoint.y - 20, mObjectInfo.endRangePoint.x + 20, mObjectInfo.endRangePoint.y + 20);
				if(rect.contains(x, y))
				{
					if (mObjectInfo.mBaseType == 2) {
						// For base type 2, a release more than 10 px from the press point counts
						// as a drag, so no popup is shown.
						rect.set(mTouchDown.x - 10, mTouchDown.y - 10, mTouchDown.x + 10, mTouchDown.y + 10);
						if (!rect.contains(x, y)) {
							return false;
						}
					}
					
					if( mObjectInfo.mBaseType != 4 && mObjectInfo.mObjectType != 8 && 
						mObjectInfo.mObjectType != 5 && 
						mObjectInfo.mObjectType != 17 && 
						mObjectInfo.mObjectType != 18 && 
						mObjectInfo.mObjectType != 13 && 
						mObjectInfo.mObjectType != 10 && 
						 mDocType != 2 )
					{
						if (mObjectInfo.mBaseType == 2)
						{	
							EV.BWP_GRAP_ATTR_INFO grapAttrPtr = EvInterface.getInterface().IGetBWPGrapAttrInfo_Editor();
							// These shape values return at once, with no double-tap toast.
							if(grapAttrPtr.nShapeType == 112)
							{
								return true;																		
							}
							else if(grapAttrPtr.nShapeType == 201
									&& grapAttrPtr.nShapeStyle == 0)
							{
								return true;
							}
							else if(grapAttrPtr.nShapeType == 0)
							{
								return true;
							}
						}
						
						// The toast is skipped in multi-selection mode, in viewer mode, for
						// encrypted documents and for types 96 and 15, but true is still returned.
						if (!bMultiSelectionMode)
						{
							// 뷰어 모드나 암호화 문서가 아니면 더블탭 안내 토스트를 표시한다.
							EvBaseViewerActivity viewerActivity = (EvBaseViewerActivity)view.getContext();
							boolean bIsNotViewer = true;
							if(viewerActivity.IsViewerMode())
								bIsNotViewer = false;						
							if(viewerActivity.getIsEncryptDoc()) {
								bIsNotViewer = false;
							}
							if( mObjectInfo.mObjectType == 96 || mObjectInfo.mObjectType == 15)
							{
								bIsNotViewer = false;
							}
							
							if(bIsNotViewer)
							{
								Toast toast = Toast.makeText(mView.getContext(), R.string.toastpopup_doubletap_shape, Toast.LENGTH_SHORT);
								toast.show();
							}
						}						
					}
					return true;
				}
			}
			// A tap outside every target shows the popup only for doc type 3 with base type 0.
			bPopupShow = (mDocType == 3 && mObjectInfo.mBaseType == 0);
		}
		return bPopupShow;
	}
	
	public OBJECT_RECT_INFO getRectInfo(){
		return mRectInfo;
	}
	
	public OBJECT_MULTI_INFO getMultiInfo() {
		return mMultiInfo;
	}
	
	/**
	 * Never returns null. The result is an empty rect when the base type is not 5 or the count is
	 * 0.
	 */
	public Rect getMultiSelectRect() {	
		Rect regionRect = new Rect(0, 0, 0, 0);
			if (mObjectInfo.mBaseType == 5) {
				// Bounding box over the first nObjectCount items. The first item seeds it and
				// later items only widen it.
				for (int i = 0; i < mMultiInfo.nObjectCount; i++) {									
					if (i == 0) {
						regionRect.set(mMultiInfo.mMultiItems[i].startRangePoint.x, mMultiInfo.mMultiItems[i].startRangePoint.y, 
								mMultiInfo.mMultiItems[i].endRangePoint.x, mMultiInfo.mMultiItems[i].endRangePoint.y);							
					} else {
						if (mMultiInfo.mMultiItems[i].startRangePoint.x < regionRect.left) {
							regionRect.left = mMultiInfo.mMultiItems[i].startRangePoint.x;
						}
						if (mMultiInfo.mMultiItems[i].startRangePoint.y < regionRect.top) {
							regionRect.top = mMultiInfo.mMultiItems[i].startRangePoint.y;
						}
						if (mMultiInfo.mMultiItems[i].endRangePoint.x > regionRect.right) {
							regionRect.right = mMultiInfo.mMultiItems[i].endRangePoint.x;
						}
						if (mMultiInfo.mMultiItems[i].endRangePoint.y > regionRect.bottom) {
							regionRect.bottom = mMultiInfo.mMultiItems[i].endRangePoint.y;
						}
					}
				}
			} else {
				return regionRect;
			}
		return regionRect;				
	}
	
	public int getRotateAngle(){
		int rotateAngle = 0;
		if(mObjectInfo.mBaseType == 2)
		{
			rotateAngle = mRectInfo.rotateAngle;			
		}
		else if(mObjectInfo.mBaseType == 4)
		{
			rotateAngle = mLineInfo.rotateAngle;
		}
		else if(mObjectInfo.mBaseType == 5)
		{
			// A multi-selection reports the angle of its first item only.
			rotateAngle = mMultiInfo.mMultiItems[0].rotateAngle;
		}
		return rotateAngle;
	}

	
	public boolean isPointInErrInfo(int x, int y) {
		boolean isinside = false;
		// A null array means no error marker, so every point is outside.
		if( mSheetFormulaErrInfoRect != null){
			Rect errResultRect = new Rect();
			errResultRect.set(mSheetFormulaErrInfoRect[0], // 좌
							  mSheetFormulaErrInfoRect[1], // 상
							  mSheetFormulaErrInfoRect[2], // 우
							  mSheetFormulaErrInfoRect[3]);// 하
			
			if(errResultRect.contains(x, y))
				isinside = true;
			else
				isinside = false;
		}
		else
			isinside = false;
		
		return isinside;
	}
}
