package com.privenex.office.baseframe.gestureproc;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;

import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.Utils;
import com.privenex.office.baseframe.EvBaseViewerActivity;
import com.privenex.office.evengine.E;
import com.privenex.polarisoffice.entbiz.citrix.R;

/**
 * Draws the frame and handles of the selected object. The interfaces are implemented only to bring
 * in the E constant groups. mRectInfo, mObjectInfo, mActivity and mGestureProc must be set before
 * drawing.
 */
public class EvObjectProc implements E.EV_EDIT_OBJECT_TYPE, E.EV_EDIT_OBJECT_BASE_TYPE , E.EV_EDIT_OBJECT_POINT_TYPE , E.EV_CARET_DIRECTION_TYPE , E.EV_TEXTMARK_DIRECTION_TYPE , E.EV_VIDEO_STATUS
{
	private OBJECT_INFO mObjectInfo = null;
	private OBJECT_RECT_INFO mRectInfo = null;

	EvBaseViewerActivity mActivity = null;
	public EvBaseGestureProc mGestureProc = null;

	private int		mDocType = 4;

	//------------------------------------------------------------------------------
	// Draw object rectangle

	private void drawBaseRectAngle(Canvas canvas, Resources res)
	{
		// Cropping mode draws a gray frame with crop icons only. Otherwise a blue frame with
		// scale, rotation and shape handles is drawn.
		boolean isCroppingMode = mGestureProc.mIsCroppingMode;
		// ptControls is read from index 1 to 9. Indexes 1-4 are the corners (left top, right top,
		// right bottom, left bottom), 5-8 are the middles (top, right, bottom, left) and 9 is the
		// rotation handle, so the array needs at least ten entries.
		Point[] p = mRectInfo.ptControls;

		if(!isCroppingMode)
		{
			// 음영칠해지는 부분 관련 코드.
			if ( !CMModelDefine.B.USE_TEXTMARK_REVERSE() ){
				Paint pFill = new Paint();

				pFill.setStyle(Paint.Style.FILL);

				if(mGestureProc.mIsCroppingMode)
					pFill.setARGB(0, 0, 0, 0);			// cropping mode
				else if(mObjectInfo.mObjectType == 5)
					pFill.setARGB(64,  119, 181, 240);
				else
					pFill.setARGB(48, 119, 181, 240);

				Path Area = new Path();

				// The shading follows the four corners in order, so it stays correct when the
				// object is rotated.
				Area.setFillType(Path.FillType.WINDING);
				Area.moveTo(p[1].x, p[1].y);
				Area.lineTo(p[2].x, p[2].y);
				Area.lineTo(p[3].x, p[3].y);
				Area.lineTo(p[4].x, p[4].y);
				Area.lineTo(p[1].x, p[1].y);
				Area.close();
				canvas.drawPath(Area, pFill);
			}

			// 실제 draw line 부분 관련 코드.
			Paint pt = new Paint();
			// The width is taken from the rotation angle, with one value for the horizontal edges
			// (1-2, 3-4) and one for the vertical edges (2-3, 4-1).
			int stkWidthHor = getOnePixelStrokeWidth(mRectInfo.rotateAngle, false);
			int stkWidthVer = getOnePixelStrokeWidth(mRectInfo.rotateAngle, true);

			// 사각형 테두리 그리기
			if ( !CMModelDefine.B.USE_TEXTMARK_REVERSE() ){
				pt.setColor(0xFF1B80C7);
				pt.setStrokeWidth(stkWidthHor); // 가로축 stroke width
				canvas.drawLine(p[1].x, p[1].y, p[2].x, p[2].y, pt);
				canvas.drawLine(p[3].x, p[3].y, p[4].x, p[4].y, pt);

				pt.setStrokeWidth(stkWidthVer); // 세로축 stroke width
				canvas.drawLine(p[2].x, p[2].y, p[3].x, p[3].y, pt);
				canvas.drawLine(p[4].x, p[4].y, p[1].x, p[1].y, pt);
			}else{
				// The reverse text-mark style marks each corner with a 1 dip dot and joins the
				// corners with 2 dip lines, all in the same color.
				float dipSize = Utils.dipToPx(mActivity, 1);
				pt.setColor(0xFF3172BB);
				pt.setStrokeWidth(2*dipSize);
				canvas.drawCircle(p[1].x, p[1].y, dipSize, pt );
				canvas.drawCircle(p[2].x, p[2].y, dipSize, pt );
				canvas.drawCircle(p[3].x, p[3].y, dipSize, pt );
				canvas.drawCircle(p[4].x, p[4].y, dipSize, pt );

				canvas.drawLine(p[1].x, p[1].y, p[2].x, p[2].y, pt);
				canvas.drawLine(p[3].x, p[3].y, p[4].x, p[4].y, pt);
				canvas.drawLine(p[2].x, p[2].y, p[3].x, p[3].y, pt);
				canvas.drawLine(p[4].x, p[4].y, p[1].x, p[1].y, pt);

			}

			// 그리기 모드가 아니고 편집 가능한 경우에만 핸들을 그린다
			if( mActivity.getMainActionBar().getDrawMode() != 1 && ( !mActivity.IsViewerMode() || mDocType == 5 ) )
			{
				// 회전 시에 rotation handle 과 object 를 연결하는 선을 그린다. (Impress, Calc, Word)
				if(mRectInfo.bRotationEnabled != 0)
				{
					pt.setColor(0xFF878787);
					pt.setStrokeWidth(stkWidthVer);
					canvas.drawLine(p[5].x, p[5].y, p[9].x, p[9].y, pt);
				}

				// <Impress> 오브젝트 회전시 10도, 45도 단위에서 점선으로 연결
				if( mRectInfo.bRotationEnabled != 0 && mObjectInfo.mSelectedImage == 9
					&& ( mRectInfo.rotateAngle%10 == 0 || mRectInfo.rotateAngle%45 == 0) )
				{
					Paint paint = new Paint();
					paint.setPathEffect(new DashPathEffect(new float[] { 5, 2 }, 1));
					paint.setARGB(255, 208, 138, 120);
					paint.setStyle(Paint.Style.FILL);
					paint.setStrokeWidth(3);
					paint.setAntiAlias(true);

					// The guide end starts 120 px below the bottom edge and turns about the frame
					// center. For a range from (100,100) to (300,200), it starts at (200,320) and
					// turns about (200,150).
					PointF sp = new PointF( (mRectInfo.startRangePoint.x + mRectInfo.endRangePoint.x)/2, mRectInfo.endRangePoint.y+120 );
					if( mRectInfo.rotateAngle != 0 )
						sp = getRotatePoint( sp, new PointF( sp.x, (mRectInfo.startRangePoint.y + mRectInfo.endRangePoint.y)/2 ), mRectInfo.rotateAngle);

					// Adding 0.5 before the int cast rounds non-negative coordinates to the
					// nearest pixel.
					canvas.drawLine(p[5].x, p[5].y, (int)(sp.x + 0.5), (int)(sp.y + 0.5), paint);
				}

				// 오브젝트 선택시 크기 조절 핸들을 그린다 (Impress, Calc,Word)
				int iconOffset 	= mRectInfo.iconSize.x/2;
				int iconOffsetV = mRectInfo.iconSize.y/2;

				// corner icon
				Bitmap bmp0 = BitmapFactory.decodeResource(res,	R.drawable.touch_scale_normal);
				// All four corners switch to the pressed image together when any corner (1-4) is
				// selected or the object is moving.
				Bitmap bmp1 = BitmapFactory.decodeResource(res,	R.drawable.touch_scale_pressed);
				if( ( mObjectInfo.mSelectedImage >= 1 && mObjectInfo.mSelectedImage <= 4 )
						|| mRectInfo.mIsMove)
				{
					canvas.drawBitmap(bmp1, p[1].x - iconOffset, p[1].y - iconOffsetV, null); // left top point
					canvas.drawBitmap(bmp1, p[2].x - iconOffset, p[2].y - iconOffsetV, null); // right top point
					canvas.drawBitmap(bmp1, p[3].x - iconOffset, p[3].y - iconOffsetV, null); // right bottom point
					canvas.drawBitmap(bmp1, p[4].x - iconOffset, p[4].y - iconOffsetV, null); // left bottom point
				}
				else
				{
					canvas.drawBitmap(bmp0, p[1].x - iconOffset, p[1].y - iconOffsetV, null); // left top point
					canvas.drawBitmap(bmp0, p[2].x - iconOffset, p[2].y - iconOffsetV, null); // right top point
					canvas.drawBitmap(bmp0, p[3].x - iconOffset, p[3].y - iconOffsetV, null); // right bottom point
					canvas.drawBitmap(bmp0, p[4].x - iconOffset, p[4].y - iconOffsetV, null); // left bottom point
				}
				// The icons are decoded again on every draw call and recycled as soon as they are
				// drawn.
				bmp0.recycle();
				bmp1.recycle();
				// end of corner icon

				// scale oneway icon
					bmp0 = BitmapFactory.decodeResource(res,	R.drawable.touch_scale_oneway_normal);
					if(mRectInfo.rotateAngle != 0)
						bmp0 = rotate(bmp0, mRectInfo.rotateAngle);
					bmp1 = BitmapFactory.decodeResource(res,	R.drawable.touch_scale_oneway_pressed);
					if(mRectInfo.rotateAngle != 0)
						bmp1 = rotate(bmp1, mRectInfo.rotateAngle);
				// The offsets come from bmp0 and are also used for bmp1, so both images must be
				// the same size.
				int offsetH = bmp0.getWidth()/2, offsetV = bmp0.getHeight()/2;

				// A pair of middle handles is hidden when the frame side is not longer than 25.5
				// dip, so that small frames are not covered by their icons.
				float nMinSize = 25.5f;
				int   nMinPixelSize = Utils.dipToPixel(mActivity, nMinSize);
				// Indexes 5-8 select the middle handles. As with the corners, all of them show
				// pressed together.
				if( ( mObjectInfo.mSelectedImage >= 5 && mObjectInfo.mSelectedImage <= 8 )
						|| mRectInfo.mIsMove)
				{
					if(Math.abs(mRectInfo.endRangePoint.x - mRectInfo.startRangePoint.x) > nMinPixelSize)
					{
						canvas.drawBitmap(bmp1, p[5].x - offsetH, p[5].y - offsetV, null); // top middle
						canvas.drawBitmap(bmp1, p[7].x - offsetH, p[7].y - offsetV, null); // bottom middle
					}

					if(Math.abs(mRectInfo.endRangePoint.y - mRectInfo.startRangePoint.y) > nMinPixelSize)
					{
						canvas.drawBitmap(bmp1, p[6].x - offsetH, p[6].y - offsetV, null); // right middle
						canvas.drawBitmap(bmp1, p[8].x - offsetH, p[8].y - offsetV, null); // left middle
					}
				}
				else
				{
					if(Math.abs(mRectInfo.endRangePoint.x - mRectInfo.startRangePoint.x) > nMinPixelSize)
					{
						canvas.drawBitmap(bmp0, p[5].x - offsetH, p[5].y - offsetV, null); // top middle
						canvas.drawBitmap(bmp0, p[7].x - offsetH, p[7].y - offsetV, null); // bottom middle
					}

					if(Math.abs(mRectInfo.endRangePoint.y - mRectInfo.startRangePoint.y) > nMinPixelSize)
					{
						canvas.drawBitmap(bmp0, p[6].x - offsetH, p[6].y - offsetV, null);	// right middle
						canvas.drawBitmap(bmp0, p[8].x - offsetH, p[8].y - offsetV, null);	// left middle
					}
				}

				bmp0.recycle();
				bmp1.recycle();
				// end of scale oneway icon

				// 회전 핸들 그리기
				if(mRectInfo.bRotationEnabled != 0)
				{
					if(mObjectInfo.mSelectedImage == 9)
					{
						bmp0 = BitmapFactory.decodeResource(res, R.drawable.touch_rotation_pressed);
						canvas.drawBitmap(bmp0, p[9].x - iconOffset, p[9].y - iconOffsetV, null);
						bmp0.recycle();
					}
					else
					{
						bmp0 = BitmapFactory.decodeResource(res, R.drawable.touch_rotation_normal);
						canvas.drawBitmap(bmp0, p[9].x - iconOffset, p[9].y - iconOffsetV, null);
						bmp0.recycle();
					}
				}

				// 스마트 가이드 라인 그리기 (Impress,Calc,Word)
				if(mRectInfo.nSmartGuidesCnt > 0)
				{
					Paint paint = new Paint();

					paint.setPathEffect(new DashPathEffect(new float[] { 5, 2 }, 1));
					paint.setARGB(255, 208, 138, 120);
					paint.setStyle(Paint.Style.FILL);
					paint.setStrokeWidth(3);
					paint.setAntiAlias(true);

					// ptSmartGuidesStart and ptSmartGuidesEnd must hold at least nSmartGuidesCnt
					// entries.
					for(int i = 0; i < mRectInfo.nSmartGuidesCnt; i++)
					{
						canvas.drawLine(mRectInfo.ptSmartGuidesStart[i].x, mRectInfo.ptSmartGuidesStart[i].y,
									mRectInfo.ptSmartGuidesEnd[i].x, mRectInfo.ptSmartGuidesEnd[i].y, paint);
					}
				}

				// 도형 변형 핸들 그리기
				if(mRectInfo.nAdjustHandleCnt > 0)
				{
					bmp0 = BitmapFactory.decodeResource(res, R.drawable.touch_transform_normal);
					bmp1 = BitmapFactory.decodeResource(res, R.drawable.touch_transform_pressed);

					if(mRectInfo.rotateAngle != 0)
					{
						bmp0 = rotate(bmp0, mRectInfo.rotateAngle);
						bmp1 = rotate(bmp1, mRectInfo.rotateAngle);
					}

					offsetH = bmp0.getWidth()/2;
					offsetV = bmp0.getHeight()/2;

					// ptAdjustControls must hold at least nAdjustHandleCnt entries.
					for(int i = 0; i < mRectInfo.nAdjustHandleCnt; i++)
					{
						// Every shape handle shows pressed when any of 10-20 is selected. There is
						// no per-handle state.
						if( mObjectInfo.mSelectedImage >= 10 &&
							mObjectInfo.mSelectedImage <= 20 )
							canvas.drawBitmap(bmp1, mRectInfo.ptAdjustControls[i].x - offsetH, mRectInfo.ptAdjustControls[i].y - offsetV, null);
						else
							canvas.drawBitmap(bmp0, mRectInfo.ptAdjustControls[i].x - offsetH, mRectInfo.ptAdjustControls[i].y - offsetV, null);
					}

					bmp0.recycle();
					bmp1.recycle();
				}
			}
		}
		else
		{
			Paint pt = new Paint();
			int stkWidthHor = getOnePixelStrokeWidth(mRectInfo.rotateAngle, false);
			int stkWidthVer = getOnePixelStrokeWidth(mRectInfo.rotateAngle, true);

			// 사각형 테두리 그리기
			pt.setColor(0xFF878787);
			pt.setStrokeWidth(stkWidthHor); // 가로축 stroke width
			canvas.drawLine(p[1].x, p[1].y, p[2].x, p[2].y, pt);
			canvas.drawLine(p[3].x, p[3].y, p[4].x, p[4].y, pt);

			pt.setStrokeWidth(stkWidthVer); // 세로축 stroke width
			canvas.drawLine(p[2].x, p[2].y, p[3].x, p[3].y, pt);
			canvas.drawLine(p[4].x, p[4].y, p[1].x, p[1].y, pt);

			// The crop icons are larger, so the hide threshold here is 32.5 dip instead of 25.5
			// dip.
			float nMinSize = 32.5f;
			int   nMinPixelSize = Utils.dipToPixel(mActivity, nMinSize);

			// crop corner icons
			if( ( mObjectInfo.mSelectedImage >= 1 && mObjectInfo.mSelectedImage <= 4 )
				|| mRectInfo.mIsMove)
			{
				Bitmap bmp0 = BitmapFactory.decodeResource(res,	R.drawable.touch_crop_left_top_p);
				if(mRectInfo.rotateAngle != 0)
					bmp0 = rotate(bmp0, mRectInfo.rotateAngle);
				Bitmap bmp1 = BitmapFactory.decodeResource(res,	R.drawable.touch_crop_right_top_p);
				if(mRectInfo.rotateAngle != 0)
					bmp1 = rotate(bmp1, mRectInfo.rotateAngle);
				Bitmap bmp2 = BitmapFactory.decodeResource(res,	R.drawable.touch_crop_right_bottom_p);
				if(mRectInfo.rotateAngle != 0)
					bmp2 = rotate(bmp2, mRectInfo.rotateAngle);
				Bitmap bmp3 = BitmapFactory.decodeResource(res,	R.drawable.touch_crop_left_bottom_p);
				if(mRectInfo.rotateAngle != 0)
					bmp3 = rotate(bmp3, mRectInfo.rotateAngle);

				// All four crop icons are centered with bmp0's size, so they must share one size.
				int offsetH = bmp0.getWidth()/2;
				int offsetV = bmp0.getHeight()/2;

				canvas.drawBitmap(bmp0, p[1].x - offsetH, p[1].y - offsetV, null); // left top point
				// In this branch the corners are drawn in the order 1, 3, 2, 4. Where icons
				// overlap, the later one ends up on top.
				canvas.drawBitmap(bmp2, p[3].x - offsetH, p[3].y - offsetV, null); // right bottom point
				canvas.drawBitmap(bmp1, p[2].x - offsetH, p[2].y - offsetV, null); // right top point
				canvas.drawBitmap(bmp3, p[4].x - offsetH, p[4].y - offsetV, null); // left bottom point

				bmp0.recycle();
				bmp1.recycle();
				bmp2.recycle();
				bmp3.recycle();
			}
			else
			{
				Bitmap bmp0 = BitmapFactory.decodeResource(res,	R.drawable.touch_crop_left_top_n);
				if(mRectInfo.rotateAngle != 0)
					bmp0 = rotate(bmp0, mRectInfo.rotateAngle);
				Bitmap bmp1 = BitmapFactory.decodeResource(res,	R.drawable.touch_crop_right_top_n);
				if(mRectInfo.rotateAngle != 0)
					bmp1 = rotate(bmp1, mRectInfo.rotateAngle);
				Bitmap bmp2 = BitmapFactory.decodeResource(res,	R.drawable.touch_crop_right_bottom_n);
				if(mRectInfo.rotateAngle != 0)
					bmp2 = rotate(bmp2, mRectInfo.rotateAngle);
				Bitmap bmp3 = BitmapFactory.decodeResource(res,	R.drawable.touch_crop_left_bottom_n);
				if(mRectInfo.rotateAngle != 0)
					bmp3 = rotate(bmp3, mRectInfo.rotateAngle);

				int offsetH = bmp0.getWidth()/2;
				int offsetV = bmp0.getHeight()/2;

				canvas.drawBitmap(bmp0, p[1].x - offsetH, p[1].y - offsetV, null); // left top point
				canvas.drawBitmap(bmp1, p[2].x - offsetH, p[2].y - offsetV, null); // right top point
				canvas.drawBitmap(bmp2, p[3].x - offsetH, p[3].y - offsetV, null); // right bottom point
				canvas.drawBitmap(bmp3, p[4].x - offsetH, p[4].y - offsetV, null); // left bottom point

				bmp0.recycle();
				bmp1.recycle();
				bmp2.recycle();
				bmp3.recycle();
			}

			// crop middle icons
			if( ( mObjectInfo.mSelectedImage >= 5
					&& mObjectInfo.mSelectedImage <= 8 )
				|| mRectInfo.mIsMove)
			{
				Bitmap bmp0 = BitmapFactory.decodeResource(res, R.drawable.touch_crop_middle_top_p);
				if(mRectInfo.rotateAngle != 0)
					bmp0 = rotate(bmp0, mRectInfo.rotateAngle);
				Bitmap bmp1 = BitmapFactory.decodeResource(res, R.drawable.touch_crop_right_middle_p);
				if(mRectInfo.rotateAngle != 0)
					bmp1 = rotate(bmp1, mRectInfo.rotateAngle);
				Bitmap bmp2 = BitmapFactory.decodeResource(res, R.drawable.touch_crop_middle_bottom_p);
				if(mRectInfo.rotateAngle != 0)
					bmp2 = rotate(bmp2, mRectInfo.rotateAngle);
				Bitmap bmp3 = BitmapFactory.decodeResource(res, R.drawable.touch_crop_left_middle_p);
				if(mRectInfo.rotateAngle != 0)
					bmp3 = rotate(bmp3, mRectInfo.rotateAngle);

				int offsetH = bmp0.getWidth()/2;
				int offsetV = bmp0.getHeight()/2;

				// Unlike the normal frame, this difference is signed, so a range whose end is
				// before its start hides the middle crop icons.
				if(mRectInfo.endRangePoint.x - mRectInfo.startRangePoint.x > nMinPixelSize)
				{
					canvas.drawBitmap(bmp0, p[5].x - offsetH, p[5].y - offsetV, null); 	// top middle
					canvas.drawBitmap(bmp2, p[7].x - offsetH, p[7].y - offsetV, null);	// bottom middle
				}

				if(mRectInfo.endRangePoint.y - mRectInfo.startRangePoint.y > nMinPixelSize)
				{
					canvas.drawBitmap(bmp1, p[6].x - offsetH, p[6].y - offsetV, null); // right middle
					canvas.drawBitmap(bmp3, p[8].x - offsetH, p[8].y - offsetV, null); // left middle
				}

				bmp0.recycle();
				bmp1.recycle();
				bmp2.recycle();
				bmp3.recycle();
			}
			else
			{
				Bitmap bmp0 = BitmapFactory.decodeResource(res, R.drawable.touch_crop_middle_top_n);
				if(mRectInfo.rotateAngle != 0)
					bmp0 = rotate(bmp0, mRectInfo.rotateAngle);
				Bitmap bmp1 = BitmapFactory.decodeResource(res, R.drawable.touch_crop_right_middle_n);
				if(mRectInfo.rotateAngle != 0)
					bmp1 = rotate(bmp1, mRectInfo.rotateAngle);
				Bitmap bmp2 = BitmapFactory.decodeResource(res, R.drawable.touch_crop_middle_bottom_n);
				if(mRectInfo.rotateAngle != 0)
					bmp2 = rotate(bmp2, mRectInfo.rotateAngle);
				Bitmap bmp3 = BitmapFactory.decodeResource(res, R.drawable.touch_crop_left_middle_n);
				if(mRectInfo.rotateAngle != 0)
					bmp3 = rotate(bmp3, mRectInfo.rotateAngle);

				int offsetH = bmp0.getWidth()/2;
				int offsetV = bmp0.getHeight()/2;

				if(mRectInfo.endRangePoint.x - mRectInfo.startRangePoint.x > nMinPixelSize)
				{
					canvas.drawBitmap(bmp0, p[5].x - offsetH, p[5].y - offsetV, null); // top middle
					canvas.drawBitmap(bmp2, p[7].x - offsetH, p[7].y - offsetV, null); // bottom middle
				}

				if(mRectInfo.endRangePoint.y - mRectInfo.startRangePoint.y > nMinPixelSize)
				{
					canvas.drawBitmap(bmp1, p[6].x - offsetH, p[6].y - offsetV, null);	// right middle
					canvas.drawBitmap(bmp3, p[8].x - offsetH, p[8].y - offsetV, null);	// left middle
				}

				bmp0.recycle();
				bmp1.recycle();
				bmp2.recycle();
				bmp3.recycle();
			}
		}
	}
}
