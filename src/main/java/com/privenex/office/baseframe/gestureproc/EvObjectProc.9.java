package com.privenex.office.baseframe.gestureproc;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import com.privenex.common.util.Utils;
import com.privenex.office.baseframe.EvBaseViewerActivity;
import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvInterface;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.ppt.PPTMainActivity;

/**
 * Tracks the selected object, text marks, cell range, multi-selection and caret of the document
 * view, hit-tests touches against them and draws the video object's selection, handles and play
 * button.
 */
public class EvObjectProc implements E.EV_EDIT_OBJECT_TYPE, E.EV_EDIT_OBJECT_BASE_TYPE, E.EV_EDIT_OBJECT_POINT_TYPE, E.EV_CARET_DIRECTION_TYPE, E.EV_TEXTMARK_DIRECTION_TYPE, E.EV_VIDEO_STATUS{
	
	private OBJECT_INFO 		mObjectInfo = null;
	private OBJECT_TEXT_INFO 	mTextInfo = null;
	private OBJECT_RECT_INFO	mRectInfo = null;
	private OBJECT_CELL_INFO 	mCellInfo = null;
	private OBJECT_MULTI_INFO	mMultiInfo = null;
	private OBJECT_CARET_INFO	mCaretInfo = null;
	
	private View 				mView = null;
	
	EvBaseViewerActivity mActivity = null;
	public EvBaseGestureProc mGestureProc = null;
	
	public Rect		rcVideoPlayBtn = null;
	
	private boolean mIsCaretDisplay	= false;
	
	private int[] mSheetAutofilterInfo = null;
	private int[] mSheetFormulaRangeInfo = null;
	private int[] mSheetFormulaCursorRangeInfo = null;
	
	private int[] mSheetFormulaErrInfoRect = null;
	private int m_nSheetFormulaRangeCount = 0;
	private int m_nSheetFormulaErrInfoType = 0;
	boolean bPressedFormulraErrInfoBtn = false;
	
	/**
	 * SetInit resets the rects and drawables but keeps iconSize.
	 */
	public class OBJECT_CARET_INFO
	{		
		public Point 	iconSize = new Point(0,0);
		public Rect		barRect = new Rect(0,0,0,0);
		public Rect		indicatorRect = new Rect(0,0,0,0);
		public int		normalId = R.drawable.touch_txtselection_center_bottom_normal;
		public int		pressedId = R.drawable.touch_txtselection_center_bottom_pressed;
		
		public void SetInit()
		{
			barRect.set(0,0,0,0);
			indicatorRect.set(0,0,0,0);
			normalId = R.drawable.touch_txtselection_center_bottom_normal;
			pressedId = R.drawable.touch_txtselection_center_bottom_pressed;
		}
	}
	
	public boolean isPointInObject(Point pt){
		return isPointInObject(pt.x, pt.y);
	}
	
	public boolean isPointInObject(int x, int y) {
		
		Rect rect = new Rect();
				
		// Base type 1 hit-tests the cell range widened by halfIconSize on each side, and only for
		// object types 1, 2, 11 and 12; other cell types return false. Rect.contains is false for
		// an inverted or empty rect.
		switch(mObjectInfo.mBaseType) {
		case 1:
			switch(mObjectInfo.mObjectType) {
			case 1:
				rect.set(mCellInfo.startSelectPoint.x-mCellInfo.halfIconSize, mCellInfo.startSelectPoint.y-mCellInfo.halfIconSize, mCellInfo.endSelectPoint.x+mCellInfo.halfIconSize, mCellInfo.endSelectPoint.y+mCellInfo.halfIconSize);
				return rect.contains(x,y);
			case 2:
				rect.set(mCellInfo.startSelectPoint.x-mCellInfo.halfIconSize, mCellInfo.startSelectPoint.y-mCellInfo.halfIconSize, mCellInfo.endSelectPoint.x+mCellInfo.halfIconSize, mCellInfo.endSelectPoint.y+mCellInfo.halfIconSize);
				return rect.contains(x,y);
			case 11:
				rect.set(mCellInfo.startSelectPoint.x-mCellInfo.halfIconSize, mCellInfo.startSelectPoint.y-mCellInfo.halfIconSize, mCellInfo.endSelectPoint.x+mCellInfo.halfIconSize, mCellInfo.endSelectPoint.y+mCellInfo.halfIconSize);
				return rect.contains(x,y);
			case 12:
				rect.set(mCellInfo.startSelectPoint.x-mCellInfo.halfIconSize, mCellInfo.startSelectPoint.y-mCellInfo.halfIconSize, mCellInfo.endSelectPoint.x+mCellInfo.halfIconSize, mCellInfo.endSelectPoint.y+mCellInfo.halfIconSize);
				return rect.contains(x,y);
			}
			break;
		case 2:
			rect.set(mRectInfo.startRangePoint.x, mRectInfo.startRangePoint.y, mRectInfo.endRangePoint.x, mRectInfo.endRangePoint.y);			
			return rect.contains(x, y);
		case 3:
			rect.set(mObjectInfo.startRangePoint.x, mObjectInfo.startRangePoint.y, mObjectInfo.endRangePoint.x, mObjectInfo.endRangePoint.y);
			return rect.contains(x, y);
		case 4:
			rect.set(mObjectInfo.startRangePoint.x, mObjectInfo.startRangePoint.y, mObjectInfo.endRangePoint.x, mObjectInfo.endRangePoint.y);
			return rect.contains(x, y);
		// A hit on any one item of the multi-selection counts.
		case 5:	//Multi
			for(int i=0 ; i<mMultiInfo.nObjectCount; i++ ) {
				rect.set(mMultiInfo.mMultiItems[i].startRangePoint.x, 
						 mMultiInfo.mMultiItems[i].startRangePoint.y,
						 mMultiInfo.mMultiItems[i].endRangePoint.x,
						 mMultiInfo.mMultiItems[i].endRangePoint.y);
				if(rect.contains(x, y) == true) {
					return true;
				}
			}
		}
		return false;
	}
	
	public void setFastMoveAction(){
		mObjectInfo.mSelectedImage = 0;
		mRectInfo.mIsMove = false;
	}
	
	/**
	 * True for an empty multi-selection, as is isMultiLine.
	 */
	public boolean isMultiShape(){
		for(int i=0 ; i<mMultiInfo.nObjectCount ; i++){
			if( mMultiInfo.mMultiItems[i].mObjectType != 6
				&& mMultiInfo.mMultiItems[i].mObjectType != 7)
				return false;
		}
		return true;
	}
	
	public boolean isMultiLine(){
		for(int i=0 ; i<mMultiInfo.nObjectCount ; i++){
			if( mMultiInfo.mMultiItems[i].mObjectType != 9)
				return false;
		}
		return true;
	}
	
	public boolean isGroupInMulti(){

		// Only a multi-selection (type 31) is searched for a group item.
		if(mObjectInfo.mObjectType == 31){
			for(int i=0 ; i<mMultiInfo.nObjectCount ; i++){
				if(mMultiInfo.mMultiItems[i].mObjectType == 10){
					return true;
				}
			}
		}
		return false;
	}
	
	public boolean isGroup(){

		if(mObjectInfo.mObjectType == 10){
			return true;
		}
		return false;
	}
	
	public boolean isGroupEnable(){
		return mMultiInfo.isGroupEnable();
	}
	
	public boolean isImageInMulti(){

		if(mObjectInfo.mObjectType == 31){
			for(int i=0 ; i<mMultiInfo.nObjectCount ; i++){
				if(mMultiInfo.mMultiItems[i].mObjectType == 5){
					return true;
				}
			}
		}
		return false;
	}
	
	public void setCaretInfo(EV.CARET_INFO ci){		
		
		if(ci != null){			
			mIsCaretDisplay	= true;
			
			// Direction 0 gives a vertical bar widened by 2 px and centred on nX. For example,
			// nWidth 1 gives 3, so the bar spans nX-1 to nX+2. The handle hangs below the bar and
			// overlaps it by barWidth.
			if(ci.nDirection == 0){
				int caretBarWidth = ci.nWidth + 2;
				mCaretInfo.barRect.set(ci.nX - (caretBarWidth/2), ci.nY, ci.nX - (caretBarWidth/2) + caretBarWidth, ci.nY + ci.nHeight);
				mCaretInfo.indicatorRect.set(ci.nX - ( mCaretInfo.iconSize.x/2 ), ci.nY + ci.nHeight - mTextInfo.barWidth, ci.nX - ( mCaretInfo.iconSize.x/2 ) + mCaretInfo.iconSize.x, ci.nY + ci.nHeight- mTextInfo.barWidth + mCaretInfo.iconSize.y);
				mCaretInfo.normalId = R.drawable.touch_txtselection_center_bottom_normal;
				mCaretInfo.pressedId = R.drawable.touch_txtselection_center_bottom_pressed;
			}else{
				// For directions 1 and 2 the icon lies on its side, so iconSize.y spans x and
				// iconSize.x spans y. Any other direction keeps the previous indicator rect and
				// drawables.
				int caretBarHeight = ci.nHeight + 2;
				mCaretInfo.barRect.set(ci.nX, ci.nY - (caretBarHeight/2), ci.nX + ci.nWidth, ci.nY - (caretBarHeight/2) + caretBarHeight);
				if(ci.nDirection == 1){  
					mCaretInfo.indicatorRect.set(ci.nX - mCaretInfo.iconSize.y + mTextInfo.barWidth, ci.nY - (mCaretInfo.iconSize.x/2), ci.nX + mTextInfo.barWidth, ci.nY - (mCaretInfo.iconSize.x/2) + mCaretInfo.iconSize.x);
					mCaretInfo.normalId = R.drawable.touch_txtselection_center_left_normal;
					mCaretInfo.pressedId = R.drawable.touch_txtselection_center_left_pressed;
				}
				else if(ci.nDirection == 2){  
					mCaretInfo.indicatorRect.set(ci.nX + ci.nWidth - mTextInfo.barWidth, ci.nY - (mCaretInfo.iconSize.x/2), ci.nX + ci.nWidth - mTextInfo.barWidth + mCaretInfo.iconSize.y, ci.nY - (mCaretInfo.iconSize.x/2) + mCaretInfo.iconSize.x);
					mCaretInfo.normalId = R.drawable.touch_txtselection_center_right_normal;
					mCaretInfo.pressedId = R.drawable.touch_txtselection_center_right_pressed;
				}
			}	
			
		}else{
			// A null caret also clears the selected handle.
			mIsCaretDisplay	= false;
			mObjectInfo.mSelectedImage = 0;
		}
	}
	
	public boolean isCaretDisplay(){
		return mIsCaretDisplay;
	}
	
	public void moveCaret(EvInterface eif, int touchX, int touchY){
		// Both calls use the touch point moved 60 px up, so the caret lands above the finger
		// instead of under it. The first call passes 1000 and the second 0 in the fourth argument.
		eif.IHIDAction(0, touchX, touchY - 60, 1000, 0, 0);
		eif.IHIDAction(2, touchX, touchY - 60, 0, 0, 0);
	}
	

	/**
	 * These setters keep the caller's array itself, not a copy.
	 */
	public void setSheetAutoFilterInfo( int[] autofilterRect) {
		mSheetAutofilterInfo = autofilterRect; 
	}

	public void setSheetFormulaRangeRect(int[] rect) {
		mSheetFormulaRangeInfo = rect;
	}
	
	public void setSheetFormulaCursorRangeRect(int[] rect) {
		mSheetFormulaCursorRangeInfo = rect;
	}
	
	public void setSheetFormulaRangeCount( int a_nCount ) {
		m_nSheetFormulaRangeCount = a_nCount;
	}
	
	public int getSheetFormulaRangeCount() {
		return m_nSheetFormulaRangeCount;
	}
	
	public void setSheetFormulaErrInfoRect(int[] rect) {
		mSheetFormulaErrInfoRect = rect;
	}
	
	public int[] getSheetFormulaErrInfoRect() {
		return mSheetFormulaErrInfoRect;
	}
	
	public void setSheetFormulaErrInfoType(int nType) {
		m_nSheetFormulaErrInfoType = nType;
	}
	
	public int getSheetFormulaErrInfoType() {
		return m_nSheetFormulaErrInfoType;
	}
	
	public void setPressedFormulaErrInfo(boolean isPressed) {
		bPressedFormulraErrInfoBtn = isPressed;
	}
	
	public boolean isPressedFormulaErrInfo() {
		return bPressedFormulraErrInfoBtn;
	}
	
	/**
	 * When a new bitmap is produced, the bitmap passed in is recycled, so callers must only use
	 * the returned one. It returns the input unchanged when degrees is 0, b is null or memory runs
	 * out.
	 */
	public static Bitmap rotate(Bitmap b, int degrees) {
	    if ( degrees != 0 && b != null) {
	        Matrix m = new Matrix();
	        m.setRotate(degrees, (float) b.getWidth() / 2, (float) b.getHeight() / 2);
	        try {
	            Bitmap b2 = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), m, true);
	            if (b != b2) {
	                b.recycle();
	                b = b2;
	            }
	        } catch (OutOfMemoryError ex) {
	            // We have no memory to rotate. Return the original bitmap.
	        }
	    }
	    return b;
	}

	public OBJECT_TEXT_INFO getTextMarkInfo_for_popup() {
		return mTextInfo;
	}

	public OBJECT_CARET_INFO getCaretInfo_for_popup() {
		return mCaretInfo;
	}

	//////////////////////////////////////////////////////////////////////////////////////
	// Video 관련
	//////////////////////////////////////////////////////////////////////////////////////
	
	public int getVideoStatus() {
		// mActivity must be a PPTMainActivity or this cast throws. Without a video manager the
		// status is 0.
		if( ((PPTMainActivity)mActivity).getVideoManager() != null ) {
			return ((PPTMainActivity)mActivity).getVideoManager().getVideoStatus();
		}
		return 0;
	}
	
	public void initVideoInfo( int nStatus ) {
		// Only status 0 with a shown play button stops the video and drops the button rect.
		if (nStatus == 0 && rcVideoPlayBtn != null ) {
			((PPTMainActivity)mActivity).onStopVideo();
			rcVideoPlayBtn.setEmpty();
			rcVideoPlayBtn = null;
		}
	}
	
	public void drawVideo( Canvas canvas, boolean bMultiSelectionMode ) {

		switch(mObjectInfo.mBaseType) {
		case 2:  
			drawBaseRectAngleVideo( canvas, bMultiSelectionMode );
			break;
		}

	}
	
	public void drawBaseRectAngleVideo( Canvas canvas, boolean bMultiSelectionMode ) {
		
		Resources resources = mView.getResources();
		Point m_ptControls[] = mRectInfo.ptControls;
		
		Bitmap cropcontrol = null;
		Bitmap cropcontrolover = null;
			
		int nVideoStatus = getVideoStatus();
		
		// Only status 0 draws the fill, edges and handles; other statuses draw just the play
		// button.
		if (nVideoStatus == 0 ) {
			drawTransBlueFillRect( canvas, m_ptControls );

			// A true result from drawTransBlueEdgeLine stops here, so no handles and no play
			// button are drawn.
			if(drawTransBlueEdgeLine(canvas, resources, m_ptControls))
				return;

			// VIEW mode에서는 조절점 indicatorRect NOT
			if(!mActivity.IsViewerMode())
			{

				drawVideoCircleIndicator(canvas, resources, m_ptControls);
				
				int resId = R.drawable.touch_scale_oneway_normal;
				cropcontrol = BitmapFactory.decodeResource(resources, resId);
				if (mRectInfo.rotateAngle != 0) {
					cropcontrol = rotate(cropcontrol, mRectInfo.rotateAngle);		
				}
				
				int overId = R.drawable.touch_scale_oneway_pressed;
				cropcontrolover = BitmapFactory.decodeResource(resources, overId);
				if (mRectInfo.rotateAngle != 0) {
					cropcontrolover = rotate(cropcontrolover, mRectInfo.rotateAngle);
				}
				// Selected images 5 to 8 are the side handles, while 1 to 4 are the corner
				// circles. While moving, both sets show pressed.
				if ((mObjectInfo.mSelectedImage >= 5 &&
						mObjectInfo.mSelectedImage <= 8) || mRectInfo.mIsMove) {
					drawResizeVideoMidRcIndicator(canvas, cropcontrolover, resources, m_ptControls);
				} else {
					drawResizeVideoMidRcIndicator(canvas, cropcontrol, resources, m_ptControls);
				}
					
				// rotate() has already recycled the unrotated originals, so only these two copies
				// remain to free.
				cropcontrol.recycle();
				cropcontrolover.recycle();
				
				drawSmartGuides(canvas);

			}
			
		}
		
		if (!bMultiSelectionMode) {
			drawVideoBtn(canvas, resources, m_ptControls);
		}

	}
	
	/**
	 * Points 1 to 4 are the corners and 5 to 8 the side midpoints. The size limit is the sum of
	 * the circle and one-way icon sizes, e.g. two 40 px icons give 80 px. A narrow object keeps
	 * only handles 6 and 8, a short one only 5 and 7, and one both narrow and short gets none. If
	 * point 3 is not below and right of point 1, width or height is zero or negative and counts as
	 * too small.
	 */
	public void drawResizeVideoMidRcIndicator(Canvas canvas, Bitmap bitamp, Resources resources, Point point_pt[]) {
		Rect selectedrect = new Rect();
		selectedrect.set(point_pt[1].x, point_pt[1].y, point_pt[3].x, point_pt[3].y);

		int selectedWidth = selectedrect.width();
		int selectedHeight = selectedrect.height();
		
		Bitmap rcVideoIndicator_move = BitmapFactory.decodeResource(resources, R.drawable.touch_scale_normal);
		Bitmap rcVideoIndicator_oneway = BitmapFactory.decodeResource(resources, R.drawable.touch_scale_oneway_normal);
		int indicatorWidth = rcVideoIndicator_move.getWidth() + rcVideoIndicator_oneway.getWidth();
		int indicatorHeight = rcVideoIndicator_move.getHeight() + rcVideoIndicator_oneway.getHeight();

		rcVideoIndicator_move.recycle();
		rcVideoIndicator_oneway.recycle();

		int f = bitamp.getWidth()/2;
		int s = bitamp.getHeight()/2;
		if (selectedrect != null ) {
			if (selectedWidth <= indicatorWidth && selectedHeight <= indicatorHeight) {
				return;
			} else if (selectedWidth <=  indicatorWidth) {
				canvas.drawBitmap(bitamp, point_pt[6].x - f, point_pt[6].y - s, null);
				canvas.drawBitmap(bitamp, point_pt[8].x - f, point_pt[8].y - s, null);
				return;
				
			} else if (selectedHeight <=  indicatorHeight) {
				canvas.drawBitmap(bitamp, point_pt[5].x - f, point_pt[5].y - s, null);
				canvas.drawBitmap(bitamp, point_pt[7].x - f, point_pt[7].y - s, null);
				return;
			}

		}

		canvas.drawBitmap(bitamp, point_pt[5].x - f, point_pt[5].y - s, null);
		canvas.drawBitmap(bitamp, point_pt[6].x - f, point_pt[6].y - s, null);
		canvas.drawBitmap(bitamp, point_pt[7].x - f, point_pt[7].y - s, null);
		canvas.drawBitmap(bitamp, point_pt[8].x - f, point_pt[8].y - s, null);
	}	
	
	private void drawVideoCircleIndicator(Canvas canvas, Resources resources, Point point_pt[]) {
		int resId = R.drawable.touch_scale_normal;
		Bitmap bitmap = BitmapFactory.decodeResource(resources, resId);
		
		int overId = R.drawable.touch_scale_pressed;
		Bitmap bitmapover = BitmapFactory.decodeResource(resources, overId);
				
		
		// Offsets come from mRectInfo.iconSize, not the bitmap's own size.
		int halfIconSizeX = (int) (mRectInfo.iconSize.x / 2);
		int halfIconSizeY = (int) (mRectInfo.iconSize.y / 2);
		
		if ((mObjectInfo.mSelectedImage >= 1 && mObjectInfo.mSelectedImage <= 4) || mRectInfo.mIsMove) {
			canvas.drawBitmap(bitmapover, point_pt[1].x - halfIconSizeX, point_pt[1].y - halfIconSizeY, null);
			canvas.drawBitmap(bitmapover, point_pt[2].x - halfIconSizeX, point_pt[2].y - halfIconSizeY, null);
			canvas.drawBitmap(bitmapover, point_pt[3].x - halfIconSizeX, point_pt[3].y - halfIconSizeY, null);
			canvas.drawBitmap(bitmapover, point_pt[4].x - halfIconSizeX, point_pt[4].y - halfIconSizeY, null);
		} else {
			canvas.drawBitmap(bitmap, point_pt[1].x - halfIconSizeX, point_pt[1].y - halfIconSizeY, null);
			canvas.drawBitmap(bitmap, point_pt[2].x - halfIconSizeX, point_pt[2].y - halfIconSizeY, null);
			canvas.drawBitmap(bitmap, point_pt[3].x - halfIconSizeX, point_pt[3].y - halfIconSizeY, null);
			canvas.drawBitmap(bitmap, point_pt[4].x - halfIconSizeX, point_pt[4].y - halfIconSizeY, null);
		}
	
		bitmap.recycle();
		bitmapover.recycle();
	
	}
		
	
	private void drawVideoBtn( Canvas canvas, Resources resources, Point m_ptControls[] ) {

		Bitmap videoStartBtnBitmap = null;
		
		// Status 0 draws the play button. Status 3 returns before rcVideoPlayBtn is touched, and
		// any other status draws nothing and leaves it as it was.
		switch (getVideoStatus()) {
		case 0:
			videoStartBtnBitmap = BitmapFactory.decodeResource(resources, R.drawable.btn_play_normal);
			break;
		case 3:
			return;   
		}
				
		if( videoStartBtnBitmap != null )
		{
			Rect selectedrect = new Rect();
			selectedrect.set(m_ptControls[1].x, m_ptControls[1].y, m_ptControls[3].x, m_ptControls[3].y);
			int selectedWidth = selectedrect.width();
			int selectedHeight = selectedrect.height();

			int indicatorWidth = videoStartBtnBitmap.getWidth();
			int indicatorHeight = videoStartBtnBitmap.getHeight();
			
			// A button larger than the object is not drawn, and its hit rect is cleared so no old
			// rect stays hittable.
			if(selectedWidth < indicatorWidth) {
				rcVideoPlayBtn = null;
			} else if(selectedHeight < indicatorHeight) {			
				rcVideoPlayBtn = null;
			} else if( videoStartBtnBitmap != null) {
	
				// The horizontal centre uses points 1 and 2 and the vertical centre uses points 1
				// and 3. With pt1 (100,200), pt2 (300,200), pt3 (300,400) and a 60x60 button, left
				// is 100+100-30=170 and top is 200+100-30=270.
				int left = m_ptControls[1].x + (m_ptControls[2].x - m_ptControls[1].x)/2 - videoStartBtnBitmap.getWidth()/2;
				int top = m_ptControls[1].y + (m_ptControls[3].y - m_ptControls[1].y)/2 - videoStartBtnBitmap.getHeight()/2;
				
				canvas.drawBitmap(videoStartBtnBitmap, left, top, null);
	
				if(rcVideoPlayBtn == null) {
					rcVideoPlayBtn = new Rect();
				}
				rcVideoPlayBtn.set(left, top, left + videoStartBtnBitmap.getWidth(), top + videoStartBtnBitmap.getHeight());
				
				videoStartBtnBitmap.recycle();
				videoStartBtnBitmap = null;
			}
		}
	}	
	
	public void drawTransBlueFillRect(Canvas canvas, Point m_ptControls[]){
		Paint paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		
		// Cropping mode fills fully transparent. Object type 5 gets a denser tint (alpha 64) than
		// others (48).
		if(mGestureProc.mIsCroppingMode)
			paint.setARGB(0, 0, 0, 0);
		else
			if(mObjectInfo.mObjectType == 5)
				paint.setARGB(64, 119, 181, 240);
			else
				paint.setARGB(48, 119, 181, 240);
		
		Path path = new Path();
		path.setFillType(Path.FillType.WINDING);
	
		path.moveTo(m_ptControls[1].x,m_ptControls[1].y);
		path.lineTo(m_ptControls[2].x, m_ptControls[2].y);
		path.lineTo(m_ptControls[3].x,m_ptControls[3].y);
		path.lineTo(m_ptControls[4].x,m_ptControls[4].y);
		path.lineTo(m_ptControls[1].x, m_ptControls[1].y);
		path.close();
		canvas.drawPath(path, paint);
	}

    public int getPlaceHolderIcon(int x, int y) {
        // The factor is half of Utils.dipToPx(mActivity, 1.0F). If that returns 3.0, the factor is
        // 1.5 and the 40-unit half size becomes 60 px.
        double densityFactor = Utils.dipToPx(mActivity, 1.0F) / 2.0;
            Point objCenter = new Point((mRectInfo.startRangePoint.x + mRectInfo.endRangePoint.x) / 2 , (mRectInfo.startRangePoint.y + mRectInfo.endRangePoint.y) / 2);

        int checkObjectType = mObjectInfo.mObjectType;

        // Returns 1 to 4 for the icon area hit, or 0 for none. Rect.contains includes the left and
        // top edges but not the right and bottom, so a touch exactly on the centre goes to the
        // right box (2) or the bottom-right box (4).
        if( checkObjectType == 17){
            Rect rect = new Rect(objCenter.x-(int)(40 * densityFactor), objCenter.y-(int)(40 * densityFactor),
                                objCenter.x+(int)(40 * densityFactor), objCenter.y+(int)(40 * densityFactor));
            if(rect.contains(x, y)){
                return 1;
            }
        } else if( checkObjectType == 18){
            int iconWidth = (int)(80 * densityFactor);
            // This extension type gets two boxes side by side; any other gets a 2x2 grid numbered
            // left to right, top to bottom.
            if(mActivity.getDocExtensionType() == 1){
                Rect rect;
                rect = new Rect(objCenter.x-iconWidth, objCenter.y-iconWidth/2, objCenter.x, objCenter.y+iconWidth/2);
                if(rect.contains(x, y)){
                    return 1;
                }

                rect = new Rect(objCenter.x, objCenter.y-iconWidth/2, objCenter.x+iconWidth, objCenter.y+iconWidth/2);
                if(rect.contains(x, y)){
                    return 2;
                }
            } else {
                Rect rect;
                rect = new Rect(objCenter.x-iconWidth, objCenter.y-iconWidth, objCenter.x, objCenter.y);
                if(rect.contains(x, y)){
                    return 1;
                }

                rect = new Rect(objCenter.x, objCenter.y-iconWidth, objCenter.x+iconWidth, objCenter.y);
                if(rect.contains(x, y)){
                    return 2;
                }

                rect = new Rect(objCenter.x-iconWidth, objCenter.y, objCenter.x, objCenter.y+iconWidth);
                if(rect.contains(x, y)){
                    return 3;
                }

                rect = new Rect(objCenter.x, objCenter.y, objCenter.x+iconWidth, objCenter.y+iconWidth);
                if(rect.contains(x, y)){
                    return 4;
                }
            }	
        }
        return 0;
    }
}
