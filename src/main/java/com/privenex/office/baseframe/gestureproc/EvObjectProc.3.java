package com.privenex.office.baseframe.gestureproc;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;

import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.Utils;
import com.privenex.office.actionbar.MainActionBar;
import com.privenex.office.baseframe.EvBaseView;
import com.privenex.office.baseframe.EvBaseViewerActivity;
import com.privenex.office.evengine.E;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.sheet.SheetEditorActivity;

/*
 * Draws edit objects (rectangles, lines, text marks, cells, multi-selections
 * and ink pen items) over a document view.
 */
public class EvObjectProc implements E.EV_EDIT_OBJECT_TYPE, E.EV_EDIT_OBJECT_BASE_TYPE, E.EV_EDIT_OBJECT_POINT_TYPE, E.EV_CARET_DIRECTION_TYPE, E.EV_TEXTMARK_DIRECTION_TYPE, E.EV_VIDEO_STATUS {

	private OBJECT_INFO mObjectInfo = null;
	private OBJECT_RECT_INFO mRectInfo = null;
	private OBJECT_LINE_INFO mLineInfo = null;
	private OBJECT_MULTI_INFO mMultiInfo = null;
	private View mView = null;
	EvBaseViewerActivity mActivity = null;
	public EvBaseGestureProc mGestureProc = null;
	private int mDocType = 4;
	private boolean mIsCaretDisplay = false;
	private int[] mSheetAutofilterInfo = null;
	private int[] mSheetFormulaRangeInfo = null;
	private int[] mSheetFormulaCursorRangeInfo = null;
	private int[] mSheetFormulaErrInfoRect = null;

	/**
	 * Draw order matters: clip to the object area, draw the object for mBaseType, draw the caret,
	 * then reapply the saved bounds before the sheet overlays, which are drawn outside the object
	 * clip.
	 */
	public void drawObjectProc(Canvas canvas, EvBaseView ebv) {
		if (mDocType == 3) {
			initVideoInfo(0);
		}

		MainActionBar mainActionBar = mActivity.getMainActionBar();
		// Nothing is drawn while the action bar is in draw mode
		if (mainActionBar != null && mainActionBar.getDrawMode() == 1)
			return;

		// Stays null unless clipping is enabled. A non-null value later means the bounds captured
		// here are clipped again after the objects and caret are drawn.
		Rect savedClip = null;
		if (mObjectInfo.bClipEnable) {
			savedClip = canvas.getClipBounds();
			canvas.clipRect(mObjectInfo.clipStartPoint.x, mObjectInfo.clipStartPoint.y, mObjectInfo.clipEndPoint.x, mObjectInfo.clipEndPoint.y);
		}

		Resources Res = mView.getResources();
		boolean isCursorDraw = ebv.mIsCursorDraw;

		// For doc type 2 in action mode 1 nothing else is drawn: no object, caret or sheet
		// overlay.
		if (mGestureProc.getActionMode() == 1 && mActivity.getDocType() == 2)
			return;

		// Types 1 to 5 are skipped while the view is drawing its cursor. Ink pen types 6 and 7 are
		// always drawn.
		switch (mObjectInfo.mBaseType) {
			case 1:
				if (!isCursorDraw)
					drawBaseCell(canvas, Res, ebv);
				break;
			case 2:
				if (!isCursorDraw)
					drawBaseRectAngle(canvas, Res);
				break;
			case 3:
				if (!isCursorDraw)
					drawBaseTextMark(canvas, Res, ebv);
				break;
			case 4:
				if (!isCursorDraw)
					drawBaseLine(canvas, Res);
				break;
			case 5:
				if (!isCursorDraw)
					drawBaseMulti(canvas, Res);
				break;
			case 6:
				drawBaseInfraPen(canvas, Res);
				break;
			case 7:
				drawInfraPenMulti(canvas, Res);
				break;
			default:
				break;
		}

		// The caret needs both the display flag and office focus.
		if (mIsCaretDisplay && mActivity.getIsOfficeFocused())
			drawCaret(canvas, Res);

		if (savedClip != null)
			canvas.clipRect(savedClip);

		if (!mActivity.IsViewerMode() && mSheetAutofilterInfo != null)
			mActivity.mEvInterface.ISheetFilterIsRunning();

		// The cast below assumes mActivity is a SheetEditorActivity whenever both formula range
		// arrays are set. Otherwise it throws ClassCastException.
		if (mSheetFormulaCursorRangeInfo != null && mSheetFormulaRangeInfo != null && getSheetFormulaRangeCount() > 0) {
			SheetEditorActivity sheetActivity = (SheetEditorActivity) mActivity;
			if (sheetActivity.IsSelectionFunctionMode() || sheetActivity.IsEditTextMode())
				drawSheetFormulaCursorRange(canvas, Res);
		}

		if (mSheetFormulaErrInfoRect != null && !mActivity.IsViewerMode() && getSheetFormulaErrInfoType() > 0)
			drawSheetFormulaErrInfo(canvas, Res);
	}// END drawObjectProc

	/**
	 * In view mode the only step is the filter query, and only when autofilter info is set.
	 */
	public void drawSheetViewModeAutofilter(Canvas canvas) {
		mView.getResources();

		if( mSheetAutofilterInfo != null ) {
			mActivity.mEvInterface.ISheetFilterIsRunning();
		}
	}

	/**
	 * Draws each ink pen item as an unrotated box with four corner handles. Boxes use edit points
	 * while eEditing is 1 and range points otherwise.
	 */
	private void drawInfraPenMulti(Canvas canvas, Resources Res) {

		for (int i = 0; i < mMultiInfo.nObjectCount; i++) {
			int type = mMultiInfo.mMultiItems[i].mObjectType;

			Point start = null, end = null;

			if (mMultiInfo.eEditing == 1)
				{ start = mMultiInfo.mMultiItems[i].editStartPoint;	end = mMultiInfo.mMultiItems[i].editEndPoint; }
			else
				{ start = mMultiInfo.mMultiItems[i].startRangePoint; end = mMultiInfo.mMultiItems[i].endRangePoint; }

			PointF LefTop    		= new PointF(start.x, start.y);	// p.------>q
			PointF RightTop  		= new PointF(end.x  , start.y);	// ^	|
			PointF RightBottom 		= new PointF(end.x  , end.y  );	// |	|
			PointF LeftBottom 		= new PointF(start.x, end.y  );	// s<------r
					
			if (!CMModelDefine.B.USE_TEXTMARK_REVERSE()) {
				Paint rectPaint = new Paint();
				rectPaint.setStyle(Paint.Style.FILL);
				// Type 5 items get a slightly stronger fill, alpha 64 instead of 48.
				if (type == 5)	rectPaint.setARGB(64, 119, 181, 240);
				else			rectPaint.setARGB(48, 119, 181, 240);
				
				Path path = new Path();
				path.setFillType(Path.FillType.WINDING);

				path.moveTo(LefTop.x, LefTop.y);
				path.lineTo(RightTop.x, RightTop.y);
				path.lineTo(RightBottom.x, RightBottom.y);
				path.lineTo(LeftBottom.x, LeftBottom.y);
				path.lineTo(LefTop.x, LefTop.y);
				path.close();
				canvas.drawPath(path, rectPaint);
			}
			
			Paint rectPaint = new Paint();
			if (!CMModelDefine.B.USE_TEXTMARK_REVERSE()) {
				rectPaint.setColor(0xFF1B80C7);
				rectPaint.setStrokeWidth(1.0f);
	
				canvas.drawLine(LefTop.x, LefTop.y, RightTop.x, RightTop.y, rectPaint);// Top
				canvas.drawLine(RightBottom.x, RightBottom.y, LeftBottom.x, LeftBottom.y, rectPaint);// Bottom
				canvas.drawLine(RightTop.x, RightTop.y, RightBottom.x, RightBottom.y, rectPaint); // Right
				canvas.drawLine(LeftBottom.x, LeftBottom.y, LefTop.x, LefTop.y, rectPaint); // Left
			}
			else {
				// This is the pixel size of 1 dip. If it returns 2, the white strokes are 6 px and
				// the blue strokes 4 px.
				float densityDpi = Utils.dipToPx(mActivity, 1.0f);
				
				// The wider white pass is drawn first and the narrower blue pass over it, so a
				// white rim shows on both sides of each edge and dot.
				rectPaint.setColor(Color.WHITE);
				rectPaint.setStrokeWidth(3*densityDpi);

				canvas.drawCircle(LefTop.x, LefTop.y, 1.5f * densityDpi, rectPaint);
				canvas.drawCircle(RightTop.x, RightTop.y, 1.5f * densityDpi, rectPaint);
				canvas.drawCircle(RightBottom.x, RightBottom.y, 1.5f * densityDpi, rectPaint);
				canvas.drawCircle(LeftBottom.x, LeftBottom.y, 1.5f * densityDpi, rectPaint);
				
				canvas.drawLine(LefTop.x, LefTop.y, RightTop.x, RightTop.y, rectPaint);// Top
				canvas.drawLine(RightBottom.x, RightBottom.y, LeftBottom.x, LeftBottom.y, rectPaint);// Bottom
				canvas.drawLine(RightTop.x, RightTop.y, RightBottom.x, RightBottom.y, rectPaint); // Right
				canvas.drawLine(LeftBottom.x, LeftBottom.y, LefTop.x, LefTop.y, rectPaint); // Left

				rectPaint.setColor(0xFF3172BB);
				rectPaint.setStrokeWidth(2 * densityDpi);

				canvas.drawCircle(LefTop.x, LefTop.y, 1.5f * densityDpi, rectPaint);
				canvas.drawCircle(RightTop.x, RightTop.y, 1.5f * densityDpi, rectPaint);
				canvas.drawCircle(RightBottom.x, RightBottom.y, 1.5f * densityDpi, rectPaint);
				canvas.drawCircle(LeftBottom.x, LeftBottom.y, 1.5f * densityDpi, rectPaint);
				
				canvas.drawLine(LefTop.x, LefTop.y, RightTop.x, RightTop.y, rectPaint);// Top
				canvas.drawLine(RightBottom.x, RightBottom.y, LeftBottom.x, LeftBottom.y, rectPaint);// Bottom
				canvas.drawLine(RightTop.x, RightTop.y, RightBottom.x, RightBottom.y, rectPaint); // Right
				canvas.drawLine(LeftBottom.x, LeftBottom.y, LefTop.x, LefTop.y, rectPaint); // Left
			}

			//////////////////////////////////////////////////////////////////////

			int edge = mRectInfo.iconSize.x / 2;
			// Half the icon size from mRectInfo centres each handle bitmap on its corner.
			int edgeY = mRectInfo.iconSize.y / 2;

			// Bitmaps are decoded for every item on every draw and recycled right after use.
			Bitmap lt = BitmapFactory.decodeResource(Res, R.drawable.touch_scale_normal);
			Bitmap lt_touch = BitmapFactory.decodeResource(Res, R.drawable.touch_scale_pressed);
			
			canvas.drawBitmap(lt, LefTop.x - edge,    LefTop.y - edgeY,    null);
			canvas.drawBitmap(lt, RightTop.x - edge,  RightTop.y - edgeY,  null);
			canvas.drawBitmap(lt, RightBottom.x - edge, RightBottom.y - edgeY, null);
			canvas.drawBitmap(lt, LeftBottom.x - edge, LeftBottom.y - edgeY, null);
			
			lt.recycle();
			lt_touch.recycle();
		}
		
	}// END drawInfraPenMulti

	/**
	 * Draws every selected item. Line items go through drawBaseLine, and the rest become boxes
	 * with corner, side and rotation handles.
	 */
	private void drawBaseMulti(Canvas canvas, Resources Res) {

		for (int i = 0; i < mMultiInfo.nObjectCount; i++) {

			int type = mMultiInfo.mMultiItems[i].mObjectType;

			if (type == 9) {

				// Overwrites the shared mLineInfo, so after the loop it holds the points of the
				// last line item drawn.
				mLineInfo.startPoint.set(mMultiInfo.mMultiItems[i].startRangePoint.x, mMultiInfo.mMultiItems[i].startRangePoint.y);
				mLineInfo.endPoint.set(  mMultiInfo.mMultiItems[i].endRangePoint.x  , mMultiInfo.mMultiItems[i].endRangePoint.y);
				
				mLineInfo.startEditingPoint.set(mMultiInfo.mMultiItems[i].editStartPoint.x, mMultiInfo.mMultiItems[i].editStartPoint.y);
				mLineInfo.endEditingPoint.set(mMultiInfo.mMultiItems[i].editEndPoint.x  , mMultiInfo.mMultiItems[i].editEndPoint.y);
				
				drawBaseLine(canvas, Res);
			}
			else {
				
				Point start = null, end = null;

				// Editing states 1 and 2 draw the edit points; any other state draws the stored
				// range.
				if( mMultiInfo.eEditing != 1 && mMultiInfo.eEditing != 2) {
					start = mMultiInfo.mMultiItems[i].startRangePoint;
					end   = mMultiInfo.mMultiItems[i].endRangePoint;
				}
				else {
					start = mMultiInfo.mMultiItems[i].editStartPoint;
					end   = mMultiInfo.mMultiItems[i].editEndPoint;
				}

				int nDegree;
				// Only in rotate editing, state 3, is the live edit angle shown instead of the
				// stored angle.
				if (mMultiInfo.eEditing == 3)
					nDegree = mMultiInfo.mMultiItems[i].editRotateAngle;
				else
					nDegree = mMultiInfo.mMultiItems[i].rotateAngle;

				PointF LefTop    = new PointF(start.x, start.y);// p.------>q
				PointF RightTop  = new PointF(end.x  , start.y);// ^	|
				PointF RightBottom = new PointF(end.x, end.y);  // |	|
				PointF LeftBottom  = new PointF(start.x, end.y);// s<------r
				
				PointF Rotation = null;
				// The rotation handle sits above the top edge's centre: 2 × 20 dip up at 480 dpi,
				// 30 dip up otherwise.
				if ( Utils.getDensityDpi(mActivity) == 480)
					Rotation = new PointF((LefTop.x + RightTop.x) / 2, LefTop.y - Utils.dipToPixel(mActivity, 20.0f)*2);
				else
					Rotation = new PointF((LefTop.x + RightTop.x) / 2, LefTop.y - Utils.dipToPixel(mActivity, 30.0f));
				
				// Corners and the rotation handle turn together about the box centre, so the
				// handle stays attached to the rotated top edge.
				if (nDegree != 0) {
					PointF Center = new PointF((LefTop.x + RightTop.x) / 2, (RightTop.y + RightBottom.y) / 2);

					LefTop     = getRotatePoint(LefTop    , Center, nDegree);
					RightTop   = getRotatePoint(RightTop  , Center, nDegree);
					RightBottom = getRotatePoint(RightBottom, Center, nDegree);
					LeftBottom   = getRotatePoint(LeftBottom  , Center, nDegree);
					Rotation     = getRotatePoint(Rotation, Center, nDegree);
				}

				// Midpoints are taken after rotation so the side handles follow rotated edges. For
				// top corners (0,0) and (100,0), RotateLine is (50,0). It also anchors the top
				// one-way handle.
				PointF RotateLine     = new PointF((LefTop.x + RightTop.x) / 2, (LefTop.y + RightTop.y) / 2);
				PointF InfraEditPointT = new PointF((RightTop.x + RightBottom.x) / 2, (RightTop.y + RightBottom.y) / 2);
				PointF InfraEditPointB = new PointF((RightBottom.x + LeftBottom.x) / 2, (RightBottom.y + LeftBottom.y) / 2);
				PointF InfraEditPointL = new PointF((LeftBottom.x + LefTop.x) / 2, (LeftBottom.y + LefTop.y) / 2);
					
				if (!CMModelDefine.B.USE_TEXTMARK_REVERSE()) {
					Paint rectPaint = new Paint();
					rectPaint.setStyle(Paint.Style.FILL);
					if (type == 5)	rectPaint.setARGB(64, 119, 181, 240);
					else			rectPaint.setARGB(48, 119, 181, 240);
					
					Path path = new Path();
					path.setFillType(Path.FillType.WINDING);

					path.moveTo(LefTop.x, LefTop.y);
					path.lineTo(RightTop.x, RightTop.y);
					path.lineTo(RightBottom.x, RightBottom.y);
					path.lineTo(LeftBottom.x, LeftBottom.y);
					path.lineTo(LefTop.x, LefTop.y);
					path.close();
					canvas.drawPath(path, rectPaint);
				}
				
				Paint rectPaint = new Paint();
				if (!CMModelDefine.B.USE_TEXTMARK_REVERSE()) {
					rectPaint.setColor(0xFF878787);
					rectPaint.setStrokeWidth(1.0f);
	
					canvas.drawLine(LefTop.x, LefTop.y, RightTop.x, RightTop.y, rectPaint);// Top
					canvas.drawLine(RightTop.x, RightTop.y, RightBottom.x, RightBottom.y, rectPaint); // Right
					canvas.drawLine(RightBottom.x, RightBottom.y, LeftBottom.x, LeftBottom.y, rectPaint);// Bottom
					canvas.drawLine(LeftBottom.x, LeftBottom.y, LefTop.x, LefTop.y, rectPaint); // Left
				}
				else {
					float densityDpi = Utils.dipToPx(mActivity, 1.0f);
					
					rectPaint.setColor(Color.WHITE);
					rectPaint.setStrokeWidth(3*densityDpi);
	
					canvas.drawCircle(LefTop.x, LefTop.y, 1.5f * densityDpi, rectPaint);
					canvas.drawCircle(RightTop.x, RightTop.y, 1.5f * densityDpi, rectPaint);
					canvas.drawCircle(RightBottom.x, RightBottom.y, 1.5f * densityDpi, rectPaint);
					canvas.drawCircle(LeftBottom.x, LeftBottom.y, 1.5f * densityDpi, rectPaint);
					
					canvas.drawLine(LefTop.x, LefTop.y, RightTop.x, RightTop.y, rectPaint);// Top
					canvas.drawLine(RightBottom.x, RightBottom.y, LeftBottom.x, LeftBottom.y, rectPaint);// Bottom
					canvas.drawLine(RightTop.x, RightTop.y, RightBottom.x, RightBottom.y, rectPaint); // Right
					canvas.drawLine(LeftBottom.x, LeftBottom.y, LefTop.x, LefTop.y, rectPaint); // Left

					rectPaint.setColor(0xFF3172BB);
					rectPaint.setStrokeWidth(2 * densityDpi);
	
					canvas.drawCircle(LefTop.x, LefTop.y, densityDpi, rectPaint);
					canvas.drawCircle(RightTop.x, RightTop.y, densityDpi, rectPaint);
					canvas.drawCircle(RightBottom.x, RightBottom.y, densityDpi, rectPaint);
					canvas.drawCircle(LeftBottom.x, LeftBottom.y, densityDpi, rectPaint);
					
					canvas.drawLine(LefTop.x, LefTop.y, RightTop.x, RightTop.y, rectPaint);// Top
					canvas.drawLine(RightBottom.x, RightBottom.y, LeftBottom.x, LeftBottom.y, rectPaint);// Bottom
					canvas.drawLine(RightTop.x, RightTop.y, RightBottom.x, RightBottom.y, rectPaint); // Right
					canvas.drawLine(LeftBottom.x, LeftBottom.y, LefTop.x, LefTop.y, rectPaint); // Left
				}

				//////////////////////////////////////////////////////////////////////
				if( mActivity.IsViewerMode()){
					return;
				}
				//////////////////////////////////////////////////////////////////////

				if ((mMultiInfo.mMultiItems[i].bRotationEnabled != 0) && (type != 8)
						&& (type != 4)) {
					rectPaint.setColor(0xFF878787);
					rectPaint.setStrokeWidth(1.0f);
					canvas.drawLine(RotateLine.x, RotateLine.y, Rotation.x, Rotation.y, rectPaint);
				}

				int edge = mRectInfo.iconSize.x / 2;
				int edgeY = mRectInfo.iconSize.y / 2;

				Bitmap lt = BitmapFactory.decodeResource(Res, R.drawable.touch_scale_normal);
				Bitmap lt_touch = BitmapFactory.decodeResource(Res, R.drawable.touch_scale_pressed);
				// Pressed corner bitmaps show while eEditing is 1.
				if (mMultiInfo.eEditing == 1) {
					canvas.drawBitmap(lt_touch, LefTop.x - edge,    LefTop.y - edgeY,    null);
					canvas.drawBitmap(lt_touch, RightTop.x - edge,  RightTop.y - edgeY,  null);
					canvas.drawBitmap(lt_touch, RightBottom.x - edge, RightBottom.y - edgeY, null);
					canvas.drawBitmap(lt_touch, LeftBottom.x - edge, LeftBottom.y - edgeY, null);
				} else {
					canvas.drawBitmap(lt, LefTop.x - edge,    LefTop.y - edgeY,    null);
					canvas.drawBitmap(lt, RightTop.x - edge,  RightTop.y - edgeY,  null);
					canvas.drawBitmap(lt, RightBottom.x - edge, RightBottom.y - edgeY, null);
					canvas.drawBitmap(lt, LeftBottom.x - edge, LeftBottom.y - edgeY, null);
				}
				lt.recycle();
				lt_touch.recycle();

				// 한방면 크기 조절
				Bitmap top, top_touch;

				// One-way handles are rotated with the box. Offsets are read from the rotated
				// bitmap so each stays centred on its edge midpoint.
				top = BitmapFactory.decodeResource(Res, R.drawable.touch_scale_oneway_normal);
				if (nDegree != 0)
					top = rotate(top,nDegree);
				top_touch = BitmapFactory.decodeResource(Res, R.drawable.touch_scale_oneway_pressed);
				if (nDegree != 0)
					top_touch = rotate(top_touch,nDegree);

				int offset_width  = (top.getWidth()  / 2);
				int offset_height = (top.getHeight() / 2);

				if (mMultiInfo.eEditing == 1) {
					canvas.drawBitmap(top_touch, RotateLine.x - offset_width	, RotateLine.y - offset_height, null);
					canvas.drawBitmap(top_touch, InfraEditPointT.x - offset_width	, InfraEditPointT.y - offset_height, null);
					canvas.drawBitmap(top_touch, InfraEditPointB.x - offset_width	, InfraEditPointB.y - offset_height, null);
					canvas.drawBitmap(top_touch, InfraEditPointL.x - offset_width	, InfraEditPointL.y - offset_height, null);
				} else {
					canvas.drawBitmap(top, RotateLine.x - offset_width	, RotateLine.y - offset_height, null);
					canvas.drawBitmap(top, InfraEditPointT.x - offset_width	, InfraEditPointT.y - offset_height, null);
					canvas.drawBitmap(top, InfraEditPointB.x - offset_width	, InfraEditPointB.y - offset_height, null);
					canvas.drawBitmap(top, InfraEditPointL.x - offset_width	, InfraEditPointL.y - offset_height, null);
				}
				top.recycle();
				top_touch.recycle();
				
				if ( (mMultiInfo.mMultiItems[i].bRotationEnabled != 0) && (type != 8) && (type != 4)) { // 회전

					// The rotation icon uses the corner icon's half size for centring. It shows
					// pressed only in rotate editing, state 3.
					if (mMultiInfo.eEditing == 3) { // 회전
						Bitmap bitmap = BitmapFactory.decodeResource(Res, R.drawable.touch_rotation_pressed);
						canvas.drawBitmap(bitmap, Rotation.x - edge, Rotation.y - edgeY, null);
						bitmap.recycle();
					} else {
						Bitmap bitmap = BitmapFactory.decodeResource(Res, R.drawable.touch_rotation_normal);
						canvas.drawBitmap(bitmap, Rotation.x - edge, Rotation.y - edgeY, null);
						bitmap.recycle();
					}
				}
			}
		}
		
	}// END drawBaseMulti
}// END EvObjectProc
