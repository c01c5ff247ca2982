package com.privenex.office.baseframe.gestureproc;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import com.privenex.common.util.Utils;
import com.privenex.office.baseframe.EvBaseViewerActivity;
import com.privenex.office.evengine.E;
import com.privenex.polarisoffice.entbiz.citrix.R;

import java.util.Arrays;

public class EvObjectProc implements E.EV_EDIT_OBJECT_TYPE, E.EV_EDIT_OBJECT_BASE_TYPE, E.EV_EDIT_OBJECT_POINT_TYPE, 
									  E.EV_CARET_DIRECTION_TYPE, E.EV_TEXTMARK_DIRECTION_TYPE, E.EV_VIDEO_STATUS {
	
	private OBJECT_INFO 	mObjectInfo 	= null;
	
	private OBJECT_RECT_INFO 	mRectInfo 	= null;
	
	private View mView		= null;
	EvBaseViewerActivity mActivity		= null;
	
	/**
	 * Default type 4. drawTransBlueEdgeLine treats type 5 differently in viewer mode.
	 */
	private int mDocType	= 4;
	
	/**
	 * Draws the four edges from rectPoints[1..4], which follow the PT_LeftTop..PT_LeftBottom
	 * numbering. Index 0 is never read, so the array needs at least 5 entries. mRectInfo,
	 * mActivity and mObjectInfo must already be set. Returns true in draw mode 1, or in viewer
	 * mode when mDocType is not 5; otherwise returns false.
	 */
	public boolean drawTransBlueEdgeLine(Canvas canvas, Resources res, Point[] rectPoints){
		
		
		Paint paint = new Paint();
		paint.setColor(0xff1b80c7);
		
		int oneUnitPixelSW = EvObjectProc.getOnePixelStrokeWidth(mRectInfo.rotateAngle, false);
		int oneUnitPixelSH = EvObjectProc.getOnePixelStrokeWidth(mRectInfo.rotateAngle, true);		
		
		
		// Edges 1-2 and 3-4 take the stroke width computed with the flag false. Edges 2-3 and 4-1
		// take the one computed with the flag true.
		paint.setStrokeWidth(oneUnitPixelSW);
		canvas.drawLine(rectPoints[1].x, rectPoints[1].y, rectPoints[2].x, rectPoints[2].y, paint);
		canvas.drawLine(rectPoints[3].x, rectPoints[3].y, rectPoints[4].x, rectPoints[4].y, paint);
		paint.setStrokeWidth(oneUnitPixelSH);
		canvas.drawLine(rectPoints[2].x, rectPoints[2].y, rectPoints[3].x, rectPoints[3].y, paint);
		canvas.drawLine(rectPoints[4].x, rectPoints[4].y, rectPoints[1].x, rectPoints[1].y, paint);
		
		if(mActivity.getMainActionBar().getDrawMode() == 1){
			return true;
		}
		else if(mActivity.IsViewerMode() && mDocType != 5){
			
			// video object: draw its play button
			if(mObjectInfo.mObjectType == 16){
				drawVideoBtn(canvas, res, rectPoints);
			}
			return true;
		}
		return false;
	}
	
	public void drawSmartGuides(Canvas canvas){
		
		// A count of -1 (the reset value) or 0 draws nothing. The count must not exceed
		// MAX_SMART_GUIDES (6), the length of the start and end arrays.
		if(mRectInfo.nSmartGuidesCnt > 0 ){
		
			Paint paint = new Paint();
			// 5px dash, 2px gap, starting 1px into the pattern.
			PathEffect dashpath = new DashPathEffect(new float[] {5, 2}, 1);
			paint.setPathEffect(dashpath);
			paint.setARGB(255,208,138,120);
			paint.setStyle(Paint.Style.FILL);
			paint.setStrokeWidth(3);
			paint.setAntiAlias(true);
		
			for(int i=0;i<mRectInfo.nSmartGuidesCnt;i++){
					
				canvas.drawLine(mRectInfo.ptSmartGuidesStart[i].x, mRectInfo.ptSmartGuidesStart[i].y,mRectInfo.ptSmartGuidesEnd[i].x,mRectInfo.ptSmartGuidesEnd[i].y, paint);
			}
		}
	}
	 
	public void drawAppliedAnimationCount(Canvas canvas, Resources res){
		if(mRectInfo.nAnimationOrderCnt > 0)
		{
			Bitmap addImage = null;
			Bitmap normalImage = BitmapFactory.decodeResource(res, mRectInfo.AnimtionOrderNomal);
			Bitmap addNumBitmap = BitmapFactory.decodeResource(res, mRectInfo.AnimtionOrderAdd);
			Paint paint = new Paint();
			int[] imageIndexCount = new int[10];
			int ordeerMargin = (int) Utils.dipToPx(mView.getContext(), 11);
			// The badge column sits left of the object: 12.5dp plus one icon width before
			// startRangePoint.x.
			int orderX = mRectInfo.startRangePoint.x - (int) Utils.dipToPx(mView.getContext(), 12.5f) - normalImage.getWidth();
			int orderY = mRectInfo.startRangePoint.y;
			int orderGap = normalImage.getHeight() + ordeerMargin;
			int textSize = (int) Utils.dipToPx(mView.getContext(), 12);
			Rect textRect = new Rect();
			int textHeight = 0;

			paint.setTextSize(textSize);
			paint.setTextAlign(Paint.Align.CENTER);
			paint.setColor(0xff282828);
			// Only the first character is measured. Its height is enough to centre a digit
			// vertically in the badge.
			paint.getTextBounds("1234567890", 0, 1, textRect);	//text 높이를 bound 찾기 위해
			
			// Bounds top is negative above the baseline, so bottom - top is the full glyph height.
			// Half of it is added to the badge centre so the text sits mid-icon.
			textHeight = (textRect.bottom - textRect.top) / 2;

			// Counts how often each order number occurs. Each order value must be between 0 and 9,
			// because imageIndexCount has only 10 slots; other values throw.
			for (int j = 0; j < mRectInfo.nAnimationOrderCnt; j++)
			{
				imageIndexCount[mRectInfo.ptAnimationOrder[j]]++;
			}

			for (int i = 0; i < mRectInfo.nAnimationOrderCnt; i++) 
			{
				// A badge that would extend below the object's range ends the column: the "add"
				// bitmap is drawn one slot up, at (i - 1), and no later orders are drawn. Example:
				// an icon 30px high with an 11px margin gives a 41px gap; with a 100px range, i =
				// 2 needs 3*41 - 11 = 112 > 100, so drawing stops there.
				if (((i + 1) * orderGap) - ordeerMargin > (mRectInfo.endRangePoint.y - mRectInfo.startRangePoint.y))
				{
					addImage = addNumBitmap;
					canvas.drawBitmap(addImage, orderX, orderY + ((i - 1) * orderGap), null);
					canvas.drawText(Integer.toString(mRectInfo.ptAnimationOrder[i]),
									orderX + (normalImage.getWidth() / 2), 
									orderY + ((i - 1) * orderGap) + (normalImage.getHeight() / 2) + textHeight, 
									paint);
					break;
				}
				else 
				{
					// An order number that appears more than once gets the "add" bitmap instead of
					// the normal one.
					if (imageIndexCount[mRectInfo.ptAnimationOrder[i]] > 1) 
					{
							addImage = addNumBitmap;
							canvas.drawBitmap(addImage, orderX, orderY + (orderGap * i), null);
							canvas.drawText(Integer.toString(mRectInfo.ptAnimationOrder[i + 1]),
											orderX + (normalImage.getWidth() / 2), 
											orderY + (orderGap * i) + (normalImage.getHeight() / 2) + textHeight,
											paint);
					}
					else if (imageIndexCount[mRectInfo.ptAnimationOrder[i]] == 1) 
					{
							addImage = normalImage;
							canvas.drawBitmap(addImage, orderX, orderY + (orderGap * i), null);
							canvas.drawText(Integer.toString(mRectInfo.ptAnimationOrder[i + 1]),
											orderX + (normalImage.getWidth() / 2), 
											orderY + (orderGap * i) + (normalImage.getHeight() / 2) + textHeight,
											paint);
					}
				}
			}
			
			// bitmap Recycle
			normalImage.recycle();
			addNumBitmap.recycle();
		}
	}
	
	/**
	 * Only base type 2 is drawn; every other base type draws nothing.
	 */
	public void drawViewerVideo(Canvas canvas){
		switch(mObjectInfo.mBaseType)
		{
			case 2:		//	사각형 타입
				drawBaseRectAngle(canvas, mView.getResources()); 
				break;
			default:
				break;
		}
	}
	
	
	
	
	public class OBJECT_MULTIITEM_INFO {
		
		public int	mObjectType;
		public int	mObjectEditInfo;
		public Point startRangePoint; 
		public Point endRangePoint;
		public Point editStartPoint;
		public Point editEndPoint;
		public int rotateAngle;
		public int editRotateAngle;
		public int bRotationEnabled;
		public int bGroupEnabled;
		
		public OBJECT_MULTIITEM_INFO() {	
			mObjectType = 0;
			mObjectEditInfo = 0;
			startRangePoint	= new Point(0, 0);
			endRangePoint	= new Point(0, 0);
			editStartPoint	= new Point(0, 0);
			editEndPoint	= new Point(0, 0); 
			rotateAngle = 0;	
			editRotateAngle = 0;	
			bRotationEnabled	= 0;
			bGroupEnabled		= 0;
		}
		public void SetInit(){
			mObjectType = 0;
			mObjectEditInfo = 0;
			startRangePoint.set(0,0);
			endRangePoint.set(0,0);
			editStartPoint.set(0,0);
			editEndPoint.set(0,0); 
			rotateAngle = 0;	
			editRotateAngle = 0;
			bRotationEnabled = 0;
			bGroupEnabled = 0;
		}
		/**
		 * Expects 13 ints: type, range start x/y, range end x/y, edit start x/y, edit end x/y,
		 * rotate angle, edit rotate angle, rotation flag, group flag. The assert runs only when
		 * assertions are enabled; a shorter array otherwise throws on indexing. mObjectEditInfo is
		 * left unchanged.
		 */
		public void setData(int[] pointarry)
		{
			assert pointarry.length == 13;
			mObjectType = pointarry[0];
			startRangePoint.set(pointarry[1], pointarry[2]);
			endRangePoint.set(pointarry[3], pointarry[4]);
			editStartPoint.set(pointarry[5], pointarry[6]);
			editEndPoint.set(pointarry[7], pointarry[8]); 
			rotateAngle = pointarry[9];	
			editRotateAngle = pointarry[10];
			bRotationEnabled = pointarry[11];
			bGroupEnabled = pointarry[12];
		}
	}
	
	public class OBJECT_MULTI_INFO {
		/**
		 * Fixed capacity. All 30 items are built up front and reused through SetInit.
		 */
		public final int MAX_OBJECT_MULTIITEM_INFO = 30;
		public int nObjectCount;
		public OBJECT_MULTIITEM_INFO[] mMultiItems;
		public int eEditing;
		
		public OBJECT_MULTI_INFO() {
			nObjectCount = 0;
			mMultiItems = new OBJECT_MULTIITEM_INFO[MAX_OBJECT_MULTIITEM_INFO];
			eEditing = 0;
			
			for( int i=0; i<MAX_OBJECT_MULTIITEM_INFO; i++ ){
				mMultiItems[i] = new OBJECT_MULTIITEM_INFO();
			}	
		}
		
		public void SetInit(){
			nObjectCount = 0;
			eEditing = 0;
			for(int i=0;i<MAX_OBJECT_MULTIITEM_INFO;i++){
				mMultiItems[i].SetInit();
			}	
		}
		/**
		 * An index outside 0..29 is ignored silently and stores nothing.
		 */
		public void setData(int index, int[] pointarry)
		{
			if(index >= 0 && index < MAX_OBJECT_MULTIITEM_INFO)
			{
				mMultiItems[index].setData(pointarry);
			}
			
		}
		/**
		 * True if any of the first nObjectCount items allows rotation. nObjectCount must stay
		 * within 30.
		 */
		public boolean isRotatable()
		{
			for( int i=0; i<nObjectCount; i++ ){
				if( mMultiItems[i].bRotationEnabled != 0 )
					return true;
			}
			return false;
		}
		/**
		 * Grouping needs every selected item to allow it, with none of type 4, and at least two
		 * items. One item, or none, returns false.
		 */
		public boolean isGroupEnable()
		{
			for( int i=0; i<nObjectCount; i++ ){
				// group object check
				if( mMultiItems[i].bGroupEnabled == 0 || mMultiItems[i].mObjectType == 4 )
					return false;
			}
			
			return nObjectCount > 1;
		}
	}
	
	
	private class OBJECT_LINE_INFO {
		public static final int MAX_ADJUSTHANDLE_ARRSIZE = 10;
		
		public Point startPoint	= new Point(0, 0);
		public Point endPoint	= new Point(0, 0);
		public Point startEditingPoint	= new Point(0, 0);
		public Point endEditingPoint	= new Point(0, 0);
		public int rotateAngle; 
		
		public int pointImageSize = 35;
		public int nAdjustHandleCnt;
		
		public int nSmartGuidesCnt;
		
		public int nConnectionPointCnt;
		public int nIsLineStartPointLock;
		public int nIsLineEndPointLock;
		public int nOldLockCount;
		
		public Point[] ptAdjustControls = new Point[MAX_ADJUSTHANDLE_ARRSIZE];
		public Point[] ptConnectionPoint = new Point[MAX_ADJUSTHANDLE_ARRSIZE];
		
		/**
		 * Counts and lock flags of -1 mean "not set". nOldLockCount starts at 0 instead.
		 */
		public OBJECT_LINE_INFO() {

			nAdjustHandleCnt = -1;
			nSmartGuidesCnt = -1;
			
			nConnectionPointCnt = -1;
			nIsLineStartPointLock = -1;
			nIsLineEndPointLock = -1;
			nOldLockCount		= 0;
			
			for (int i = 0; i < MAX_ADJUSTHANDLE_ARRSIZE; i++)
			{
				ptAdjustControls[i]				= new Point(0, 0);
				ptConnectionPoint[i]			= new Point(0, 0);
			}
			
		}
		
		/**
		 * nOldLockCount and the adjust/connection point arrays keep their values here. Only the
		 * counts return to -1.
		 */
		public void SetInit(){
			startPoint.set(0,0);
			endPoint.set(0,0);
			startEditingPoint.set(0,0);
			endEditingPoint.set(0,0);
			rotateAngle = 0; 
			
			nAdjustHandleCnt = -1;
			nSmartGuidesCnt = -1;
			
			nConnectionPointCnt = -1;
			nIsLineStartPointLock = -1;
			nIsLineEndPointLock = -1;
		}
	}
	
	public class OBJECT_RECT_INFO {
		
		public final int PT_LeftTop			= 1;
		public final int PT_RightTop		= 2;
		public final int PT_RightBottom		= 3;
		public final int PT_LeftBottom		= 4;
		public final int PT_TopSide			= 5;
		public final int PT_RightSide		= 6;
		public final int PT_BottomSide		= 7;
		public final int PT_LeftSide		= 8;
		public final int PT_Rotate			= 9;
		
		public final static int  MAX_ADJUSTHANDLE_ARRSIZE = 10;
		public final static int  MAX_SMART_GUIDES = 6;
			
		public Point startRangePoint	= new Point(0, 0);
		public Point endRangePoint		= new Point(0, 0);
		public int rotateAngle;
		
		public Point[] ptControls = new Point[MAX_ADJUSTHANDLE_ARRSIZE];
		public int nSmartGuidesCnt;
		
		public int [] ptSmartGuidesType = new int[MAX_SMART_GUIDES];
		public Point[] ptSmartGuidesStart = new Point[MAX_SMART_GUIDES];
		public Point[] ptSmartGuidesEnd = new Point[MAX_SMART_GUIDES];
		public int nAdjustHandleCnt;
		
		public int nAnimationOrderCnt;
		
		public Point[] ptAdjustControls = new Point[MAX_ADJUSTHANDLE_ARRSIZE];
		public int [] ptAnimationOrder = new int[MAX_ADJUSTHANDLE_ARRSIZE];
		
		public int bPureImage = 0;
		public int bRotationEnabled = 0;
		public boolean mIsMove		= false;
		public Point iconSize				= new Point(0, 0);
		
		public final int edgeImageNormal = R.drawable.touch_scale_normal;
		public final int edgeImagePress = R.drawable.touch_scale_pressed;
		public final int midImageNormal = R.drawable.touch_scale_oneway_normal;
		public final int midImagePress = R.drawable.touch_scale_oneway_pressed;
		public final int rotateImageNormal = R.drawable.touch_rotation_normal;
		public final int rotateImagePress = R.drawable.touch_rotation_pressed;
		public final int adjustImageNormal = R.drawable.touch_transform_normal;
		public final int adjustImagePress = R.drawable.touch_transform_pressed;
		
		public final int AnimtionOrderNomal = R.drawable.ico_ani_sequence;
		public final int AnimtionOrderAdd = R.drawable.ico_ani_sequence_last;
		
		public final int connectionImageGuide = R.drawable.guide_magnetic;
		public final int connectionPressedImageGuide = R.drawable.guide_magnetic_pressed;
		
		public final int crop1_n = R.drawable.touch_crop_left_top_n;
		public final int crop1_p = R.drawable.touch_crop_left_top_p;
		public final int crop2_n = R.drawable.touch_crop_right_top_n;
		public final int crop2_p = R.drawable.touch_crop_right_top_p;
		public final int crop3_n = R.drawable.touch_crop_right_bottom_n;
		public final int crop3_p = R.drawable.touch_crop_right_bottom_p;
		public final int crop4_n = R.drawable.touch_crop_left_bottom_n;
		public final int crop4_p = R.drawable.touch_crop_left_bottom_p;
		public final int crop5_n = R.drawable.touch_crop_middle_top_n;
		public final int crop5_p = R.drawable.touch_crop_middle_top_p;
		public final int crop6_n = R.drawable.touch_crop_right_middle_n;
		public final int crop6_p = R.drawable.touch_crop_right_middle_p;
		public final int crop7_n = R.drawable.touch_crop_middle_bottom_n;
		public final int crop7_p = R.drawable.touch_crop_middle_bottom_p;
		public final int crop8_n = R.drawable.touch_crop_left_middle_n;
		public final int crop8_p = R.drawable.touch_crop_left_middle_p;
		
		public OBJECT_RECT_INFO() {
			
			for (int i = 0; i < MAX_ADJUSTHANDLE_ARRSIZE; i++)
			{
				ptControls[i] = new Point(0, 0);
			}
			// -1 counts mark the arrays as empty. Loops gated on these counts then read none of
			// the entries.
			nAdjustHandleCnt = -1;
			nSmartGuidesCnt = -1;
			nAnimationOrderCnt = -1;
			
			for (int i = 0; i < MAX_ADJUSTHANDLE_ARRSIZE; i++)
			{
				ptAdjustControls[i]		= new Point(0, 0);
			}
			
			
			for (int i = 0; i < MAX_SMART_GUIDES; i++)
			{
				ptSmartGuidesStart[i] = new Point(0, 0);
				ptSmartGuidesEnd[i] = new Point(0, 0);
			}
			
		}
		/**
		 * ptAdjustControls, the smart guide arrays, ptAnimationOrder and iconSize are not cleared.
		 * Resetting the counts to -1 keeps their stale entries from being drawn.
		 */
		public void SetInit(){
			startRangePoint.set(0,0);
			endRangePoint.set(0,0);
			rotateAngle=0;
			bPureImage = 0;
			bRotationEnabled = 0;
			mIsMove = false;

			for(int i=0;i<MAX_ADJUSTHANDLE_ARRSIZE;i++){
				ptControls[i].set(0,0);
			}
			nAnimationOrderCnt = -1;
			nAdjustHandleCnt = -1;
			nSmartGuidesCnt = -1;
		}
	}
	
	public class OBJECT_GRAPATT_INFO {
		public boolean bDML			= false;
		public boolean b2007DocxVML = false;
		public boolean bSupport3D	= false;
		public boolean bSupport3DBevel = false;
		public boolean b3D = false;
		public boolean b3DBevel = false;
		
		public OBJECT_GRAPATT_INFO() {
		}
		
		public void SetInit(){
			bDML	= false;
			b2007DocxVML = false;
			bSupport3D = false;
			bSupport3DBevel = false;
			b3D = false;
			b3DBevel = false;
		}
		
		public void setDML(boolean bIsDML) {
			bDML = bIsDML;
		}
		public void setSupport3D(boolean bIsSupport3D) {
			bSupport3D = bIsSupport3D;
		}
		
		public void set2007DocxVML(boolean bIsDocx2007VML) {
			b2007DocxVML = bIsDocx2007VML;
		}
		public void setSupport3DBevel(boolean bIsSupport3DBevel) {
			bSupport3DBevel = bIsSupport3DBevel;
		}
		public void set3D(boolean s3D) {
			b3D = s3D;
		}
		public void set3DBevel(boolean s3DBevel) {
			b3DBevel = s3DBevel;
		}        
		
		public boolean isSupport3D() {
			return bSupport3D;
		}
		
		public boolean isSupport3DBevel() {
			return bSupport3DBevel;
		}
		
		public boolean is3D() {
			return b3D;
		}
		
		public boolean is3DBevel() {
			return b3DBevel;
		}
		
		public boolean isDML() {
			return bDML;
		}
		
		public boolean is2007DocxVML() {
			return b2007DocxVML;
		}
	}

	public class OBJECT_CARET_INFO {
		
		public Point iconSize				= new Point(0, 0);
		public Rect  barRect				= new Rect(0,0,0,0);
		public Rect  indicatorRect			= new Rect(0,0,0,0);
		
		public int normalId 				= R.drawable.touch_txtselection_center_bottom_normal;
		public int pressedId 				= R.drawable.touch_txtselection_center_bottom_pressed;
		
		public OBJECT_CARET_INFO() {
			
		}
		/**
		 * iconSize is kept across a reset. Only the rectangles and the drawable ids go back to
		 * their defaults.
		 */
		public void SetInit(){
			barRect.set(0,0,0,0);
			indicatorRect.set(0,0,0,0);
			
			normalId = R.drawable.touch_txtselection_center_bottom_normal;
			pressedId = R.drawable.touch_txtselection_center_bottom_pressed;
		}
	}
	
	public class OBJECT_TEXT_INFO {
		
		final public int MAX_OBJECT_TEXTRECT_COUNT 	= 300;
		public int nTextRectCount 				= 0;  
		/**
		 * Four shorts per rectangle, so 300 rectangles take 1200 entries. Coordinates must fit in
		 * a short (-32768..32767).
		 */
		public short[] mTextRectInfos 		= new short[MAX_OBJECT_TEXTRECT_COUNT*4]; 
	    
		 public Rect startImageRect			= new Rect(0,0,0,0);
		 public Rect endImageRect			= new Rect(0,0,0,0);
		 public boolean mIsDrawBar			= true;
		
		 public int barWidth = 0;
		 public Point iconSize				= new Point(0, 0);
		 
		 public int startNormalId = R.drawable.touch_txtselection_top_normal;
		 public int startPressedId = R.drawable.touch_txtselection_top_pressed;
		 public int endNormalId = R.drawable.touch_txtselection_bottom_normal;
		 public int endPressedId = R.drawable.touch_txtselection_bottom_pressed;
		 
		public OBJECT_TEXT_INFO() {
			
		}
		public void SetInit(){
			
			startImageRect.set(0,0,0,0);
			endImageRect.set(0,0,0,0);
			
			nTextRectCount = 0;
			Arrays.fill(mTextRectInfos, (short)0);
			mIsDrawBar			= true;
			
			 startNormalId = R.drawable.touch_txtselection_top_normal;
			 startPressedId = R.drawable.touch_txtselection_top_pressed;
			 endNormalId = R.drawable.touch_txtselection_bottom_normal;
			 endPressedId = R.drawable.touch_txtselection_bottom_pressed;
		}
	}
	
	private class OBJECT_CELL_INFO {

		
		public Point startSelectPoint		= new Point(0, 0);
		public Point endSelectPoint			= new Point(0, 0);
		public Point BottomPoint				= new Point(0, 0);
		public Point RightPoint				= new Point(0, 0);
		
		public Point LTRegionPoint  = new Point(0, 0);
		public boolean bLTChangeSelection	= false;
		public boolean bLTAutoFill = false;
		
		public Point RBRegionPoint 	= new Point(0, 0);
		public boolean bRBAutoFill			= false;
		public boolean bRBChangeSelection	= false;
		
		final public int MAX_OBJECT_CELLRECT_COUNT 	= 600;
		public int nCellRectCount 				= 0;
		/**
		 * Four shorts per cell rectangle: 600 cells take 2400 entries, each limited to the short
		 * range.
		 */
		public short[] mCellRectInfos 		= new short[MAX_OBJECT_CELLRECT_COUNT*4];
		public int halfIconSize = 0;
		public int halfSheetIconSize = 0;
		
		private OBJECT_CELL_INFO() {
		}
		
		public void SetInit(){
			startSelectPoint.set(0,0);
			endSelectPoint.set(0,0);
			RightPoint.set(0,0);
			BottomPoint.set(0,0);
			
			LTRegionPoint.set(0,0);
			bLTAutoFill = false;
			bLTChangeSelection	= false;
			
			RBRegionPoint.set(0,0);
			bRBAutoFill = false;
			bRBChangeSelection	= false;
			
			nCellRectCount 				= 0;
			Arrays.fill(mCellRectInfos, (short)0);
		}
	}
	
	public class OBJECT_INFO {
		static final public int mSelectedImageAdjustHandle0 = 10;
		
		public int mObjectType;
		public int mObjectEditInfo;
		public int mBaseType; 
		public int mSelectedImage;
		
		public Point startRangePoint; 
		public Point endRangePoint;
		public Point sObjectSize;
		public Point editStartPoint;
		public Point editEndPoint;
		public Point clipStartPoint;
		public Point clipEndPoint;
		
		public boolean bClipEnable			= false;
		public int bGroupEnabled 		= 0;
		
		public int eEditing 			= 0;
		
		
		public OBJECT_INFO () {
			mObjectType = 0;
			mObjectEditInfo = 0;
			mBaseType = 0;
			mSelectedImage = 0;
			
			startRangePoint	= new Point(0, 0);
			endRangePoint	= new Point(0, 0);
			sObjectSize		= new Point(0, 0);
			editStartPoint	= new Point(); 
			editEndPoint	= new Point();
			clipStartPoint  = new Point();
			clipEndPoint    = new Point();
			
			eEditing		= 0;
		}
		
		/**
		 * bClipEnable and the clip points are not reset here and keep their last values.
		 */
		public void SetInit(){
			
			
			mObjectType = 0;
			mObjectEditInfo = 0;
			mBaseType = 0;
			mSelectedImage = 0;
			
			startRangePoint.set(0,0);
			endRangePoint.set(0,0);
			sObjectSize.set(0,0);
			editStartPoint.set(0,0);
			editEndPoint.set(0,0);
			
			eEditing		= 0;
			bGroupEnabled = 0;
			
		}
	}
}
