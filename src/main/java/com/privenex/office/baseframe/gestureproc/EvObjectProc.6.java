package com.privenex.office.baseframe.gestureproc;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;

import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.Utils;
import com.privenex.office.baseframe.EvBaseView;
import com.privenex.office.baseframe.EvBaseViewerActivity;
import com.privenex.office.evengine.E;
import com.privenex.polarisoffice.entbiz.citrix.R;

public class EvObjectProc  implements E.EV_EDIT_OBJECT_TYPE, E.EV_EDIT_OBJECT_BASE_TYPE, E.EV_EDIT_OBJECT_POINT_TYPE, E.EV_CARET_DIRECTION_TYPE, E.EV_TEXTMARK_DIRECTION_TYPE, E.EV_VIDEO_STATUS
{
	private OBJECT_INFO mObjectInfo 	= null;
	private OBJECT_TEXT_INFO mTextInfo 	= null;
	private OBJECT_RECT_INFO mRectInfo 	= null;
	
	EvBaseViewerActivity mActivity	= null;
	
	/**
	 * Defaults to 4; only 5 changes what is drawn here.
	 */
	private int mDocType = 4;


	/**
	 * ptControls needs at least ten entries: 1 to 4 are corners, 5 to 8 one-way handles, 9 the
	 * rotation icon.
	 */
	private void drawBaseInfraPen( Canvas canvas, Resources resources )
	{
		Point[] ptControls = mRectInfo.ptControls;
		
		if( !CMModelDefine.B.USE_TEXTMARK_REVERSE() )
		{
			Paint paint = new Paint();
			paint.setStyle(Paint.Style.FILL);
			// Object type 5 gets a denser fill, alpha 64 against 48.
			if( mObjectInfo.mObjectType == 5 )
				paint.setARGB(64, 119, 181, 240);
			else
				paint.setARGB(48, 119, 181, 240);
					
			Path path = new Path();
			path.setFillType(Path.FillType.WINDING);
			
			// Corners 1 to 4 are joined in order, so they must run around the outline for the fill
			// to cover the shape.
			path.moveTo( ptControls[1].x, ptControls[1].y );
			path.lineTo( ptControls[2].x, ptControls[2].y );
			path.lineTo( ptControls[3].x, ptControls[3].y );
			path.lineTo( ptControls[4].x, ptControls[4].y );
			path.lineTo( ptControls[1].x, ptControls[1].y );
			path.close();
			canvas.drawPath(path, paint);				
		}
		
		Paint paint = new Paint();
	
		if( !CMModelDefine.B.USE_TEXTMARK_REVERSE() )
		{
			paint.setColor(0xff1b80c7);
			paint.setStrokeWidth(1);
			
			canvas.drawLine(ptControls[1].x, ptControls[1].y,ptControls[2].x,ptControls[2].y, paint );
			canvas.drawLine(ptControls[3].x, ptControls[3].y,ptControls[4].x,ptControls[4].y, paint );
			
			paint.setStrokeWidth(1);
			
			canvas.drawLine(ptControls[2].x, ptControls[2].y,ptControls[3].x,ptControls[3].y, paint );
			canvas.drawLine(ptControls[4].x, ptControls[4].y,ptControls[1].x,ptControls[1].y, paint );
		}
		else
		{
			// A 3dp white stroke goes down first and a 2dp blue one over it, so each edge and
			// corner gets a white rim; reversing the order would hide the blue.
			float ratio = Utils.dipToPx( mActivity, 1.0f );
			
			paint.setColor(0xffffffff);
			paint.setStrokeWidth(3.0f*ratio);
			
			canvas.drawCircle( ptControls[1].x, ptControls[1].y, 1.5f*ratio, paint );
			canvas.drawCircle( ptControls[2].x, ptControls[2].y, 1.5f*ratio, paint );
			canvas.drawCircle( ptControls[3].x, ptControls[3].y, 1.5f*ratio, paint );
			canvas.drawCircle( ptControls[4].x, ptControls[4].y, 1.5f*ratio, paint );	
			
			canvas.drawLine( ptControls[1].x, ptControls[1].y,ptControls[2].x,ptControls[2].y, paint );
			canvas.drawLine( ptControls[3].x, ptControls[3].y,ptControls[4].x,ptControls[4].y, paint );
			
			canvas.drawLine( ptControls[2].x, ptControls[2].y,ptControls[3].x,ptControls[3].y, paint );
			canvas.drawLine( ptControls[4].x, ptControls[4].y,ptControls[1].x,ptControls[1].y, paint );
			
			paint.setColor(0xff3172bb);
			paint.setStrokeWidth(2.0f*ratio);

			canvas.drawCircle( ptControls[1].x, ptControls[1].y, 1.0f*ratio, paint );
			canvas.drawCircle( ptControls[2].x, ptControls[2].y, 1.0f*ratio, paint );
			canvas.drawCircle( ptControls[3].x, ptControls[3].y, 1.0f*ratio, paint );
			canvas.drawCircle( ptControls[4].x, ptControls[4].y, 1.0f*ratio, paint );
			
			canvas.drawLine( ptControls[1].x, ptControls[1].y,ptControls[2].x,ptControls[2].y, paint );
			canvas.drawLine( ptControls[3].x, ptControls[3].y,ptControls[4].x,ptControls[4].y, paint );
			
			canvas.drawLine( ptControls[2].x, ptControls[2].y,ptControls[3].x,ptControls[3].y, paint );
			canvas.drawLine( ptControls[4].x, ptControls[4].y,ptControls[1].x,ptControls[1].y, paint );
		}
		
		if( mRectInfo.bRotationEnabled != 0 )
		{
			paint.setColor(0xff5a767c); // 선 색상
			
			paint.setStrokeWidth(1);
			
			// 회전 가능인 경우(안되는 것도 있다..)회전 아이콘의 시작과 끝을 연결하는 선을 긋는다.
			canvas.drawLine(ptControls[5].x, ptControls[5].y,ptControls[9].x,ptControls[9].y, paint );
		}
		
		// Icons are centred on each control point by shifting half their size; odd sizes round
		// down.
		int iconHalfWidth	= mRectInfo.iconSize.x / 2;
		int iconHalfHeight	= mRectInfo.iconSize.y / 2;
		
		
		// 양끝점들의 아이콘 처리(선택시: Pressed, 기본: Normal)
		Bitmap normalIcon = BitmapFactory.decodeResource(resources, R.drawable.touch_scale_normal);
		Bitmap pressedIcon = BitmapFactory.decodeResource(resources, R.drawable.touch_scale_pressed);
		
		// Values 1 to 4 are the corner handles; a move also shows them all as pressed.
		if( ( mObjectInfo.mSelectedImage >= 1 && mObjectInfo.mSelectedImage <= 4 ) || mRectInfo.mIsMove )
		{
			canvas.drawBitmap(pressedIcon, ptControls[1].x-iconHalfWidth,ptControls[1].y-iconHalfHeight, null);
			canvas.drawBitmap(pressedIcon, ptControls[2].x-iconHalfWidth,ptControls[2].y-iconHalfHeight, null);
			canvas.drawBitmap(pressedIcon, ptControls[3].x-iconHalfWidth,ptControls[3].y-iconHalfHeight, null);
			canvas.drawBitmap(pressedIcon, ptControls[4].x-iconHalfWidth,ptControls[4].y-iconHalfHeight, null);
		}
		else
		{	
			canvas.drawBitmap(normalIcon, ptControls[1].x-iconHalfWidth,ptControls[1].y-iconHalfHeight, null);
			canvas.drawBitmap(normalIcon, ptControls[2].x-iconHalfWidth,ptControls[2].y-iconHalfHeight, null);
			canvas.drawBitmap(normalIcon, ptControls[3].x-iconHalfWidth,ptControls[3].y-iconHalfHeight, null);
			canvas.drawBitmap(normalIcon, ptControls[4].x-iconHalfWidth,ptControls[4].y-iconHalfHeight, null);
		}
		// Icons are decoded on every draw and recycled once drawn.
		normalIcon.recycle();
		pressedIcon.recycle();

		// Pen 이동 가이드 처리////////////
		//선택된 객체의 수평 회전값을 이용해서 one way 이미지도 회전처리.
		normalIcon = BitmapFactory.decodeResource(resources, R.drawable.touch_scale_oneway_normal);
		// The one-way icons follow the object's angle; with no rotation the decoded bitmap is used
		// as is.
		if( mRectInfo.rotateAngle != 0 )
			normalIcon = rotate( normalIcon, mRectInfo.rotateAngle );
	
		pressedIcon = BitmapFactory.decodeResource(resources, R.drawable.touch_scale_oneway_pressed);
		if( mRectInfo.rotateAngle != 0 )
			pressedIcon = rotate( pressedIcon, mRectInfo.rotateAngle );
		
		int onewayHalfWidth 	= normalIcon.getWidth() / 2;
		int onewayHalfHeight	= normalIcon.getHeight() / 2;
				
		// 선택 영역이 이 크기보다 클 때만 단방향 아이콘을 표시한다.
		int deltaSize = Utils.dipToPixel(mActivity, 25.5f );
		
		// With mDocType 5 no one-way handles are drawn.
		if( mDocType != 5 )
		{
			// Values 5 to 8 are the one-way handles; 5 and 7 depend on the horizontal extent, 6
			// and 8 on the vertical.
			if(( mObjectInfo.mSelectedImage >= 5 && mObjectInfo.mSelectedImage <= 8 ) || mRectInfo.mIsMove )
			{
				if( mRectInfo.endRangePoint.x - mRectInfo.startRangePoint.x > deltaSize )
				{
					canvas.drawBitmap(pressedIcon, ptControls[5].x-onewayHalfWidth,ptControls[5].y-onewayHalfHeight, null);
					canvas.drawBitmap(pressedIcon, ptControls[7].x-onewayHalfWidth,ptControls[7].y-onewayHalfHeight, null);
				}
				
				if( mRectInfo.endRangePoint.y - mRectInfo.startRangePoint.y > deltaSize )
				{
					canvas.drawBitmap(pressedIcon, ptControls[6].x-onewayHalfWidth,ptControls[6].y-onewayHalfHeight, null);
					canvas.drawBitmap(pressedIcon, ptControls[8].x-onewayHalfWidth,ptControls[8].y-onewayHalfHeight, null);
				}
			}
			else
			{	
				if( mRectInfo.endRangePoint.x - mRectInfo.startRangePoint.x > deltaSize )
				{
					canvas.drawBitmap(normalIcon, ptControls[5].x-onewayHalfWidth,ptControls[5].y-onewayHalfHeight, null);
					canvas.drawBitmap(normalIcon, ptControls[7].x-onewayHalfWidth,ptControls[7].y-onewayHalfHeight, null);
				}
				
				if( mRectInfo.endRangePoint.y - mRectInfo.startRangePoint.y > deltaSize )
				{
					canvas.drawBitmap(normalIcon, ptControls[6].x-onewayHalfWidth,ptControls[6].y-onewayHalfHeight, null);
					canvas.drawBitmap(normalIcon, ptControls[8].x-onewayHalfWidth,ptControls[8].y-onewayHalfHeight, null);
				}
			}
		}
	
		normalIcon.recycle();
		pressedIcon.recycle();
		////////////////////////////			
		// Rotate Icon 처리(선택시: Pressed, 기본: Normal)
		if( mRectInfo.bRotationEnabled != 0 )
		{
			if( mObjectInfo.mSelectedImage == 9 )
			{	
				pressedIcon = BitmapFactory.decodeResource(resources, R.drawable.touch_rotation_pressed);
				canvas.drawBitmap(pressedIcon, ptControls[9].x-iconHalfWidth,ptControls[9].y-iconHalfHeight, null);
				pressedIcon.recycle();
			}
			else
			{
				normalIcon = BitmapFactory.decodeResource(resources, R.drawable.touch_rotation_normal);				
				canvas.drawBitmap(normalIcon, ptControls[9].x-iconHalfWidth,ptControls[9].y-iconHalfHeight, null);	
				normalIcon.recycle();
			}
		}
	
	
		// 스마트 가이드 선 처리
		if ( mRectInfo.nSmartGuidesCnt > 0 )
		{
			Paint pnt = new Paint();
			// Dashes are 5 on and 2 off, starting 1 into the pattern.
			pnt.setPathEffect(new DashPathEffect(new float[]{5, 2}, 1));
			pnt.setARGB(0xFF, 208, 138, 120);
			pnt.setStyle(Paint.Style.FILL);
			pnt.setStrokeWidth(3);
			pnt.setAntiAlias(true); 
			int nCnt = mRectInfo.nSmartGuidesCnt ;
			
			// ptSmartGuidesStart and ptSmartGuidesEnd must each hold nSmartGuidesCnt points.
			for (int i=0;i<nCnt;i++)
			{
				canvas.drawLine(mRectInfo.ptSmartGuidesStart[i].x, mRectInfo.ptSmartGuidesStart[i].y,
									mRectInfo.ptSmartGuidesEnd[i].x, mRectInfo.ptSmartGuidesEnd[i].y, pnt);
			}
		}
	
		if ( mRectInfo.nAdjustHandleCnt > 0 )
		{
			Bitmap normalIcon2 = BitmapFactory.decodeResource(resources, R.drawable.touch_transform_normal);
			Bitmap pressedIcon2 = BitmapFactory.decodeResource(resources, R.drawable.touch_transform_pressed);
			
			if( mRectInfo.rotateAngle != 0 )
			{	
				normalIcon2 = rotate( normalIcon2, mRectInfo.rotateAngle );
				pressedIcon2 = rotate( pressedIcon2, mRectInfo.rotateAngle );
			}
			
			// Half sizes are recomputed from the possibly rotated transform icon, whose bounds can
			// differ from iconSize; the corner icons have already been drawn with the old values.
			iconHalfWidth 	= normalIcon2.getWidth() / 2;
			iconHalfHeight	= normalIcon2.getHeight() / 2;
			
			int nMaxAdjCtrlCnt = 10;
			// All ten adjust slots are drawn whatever nAdjustHandleCnt says, so ptAdjustControls
			// needs at least ten entries.
			for (int i=0;i <nMaxAdjCtrlCnt;i++)
			{	
				// Any selected value from 10 to 20 draws every adjust handle as pressed.
				if( (mObjectInfo.mSelectedImage >= 10) &&
					(mObjectInfo.mSelectedImage <= 20))
					canvas.drawBitmap(pressedIcon2, mRectInfo.ptAdjustControls[i].x-iconHalfWidth,mRectInfo.ptAdjustControls[i].y-iconHalfHeight, null);
				else
					canvas.drawBitmap(normalIcon2, mRectInfo.ptAdjustControls[i].x-iconHalfWidth,mRectInfo.ptAdjustControls[i].y-iconHalfHeight, null);
			}
			
			normalIcon2.recycle();
		}
	}
	
	private void drawBaseTextMark( Canvas canvas, Resources resources, EvBaseView ebv )
	{
		Paint paint = null;
		
		if( !CMModelDefine.B.USE_TEXTMARK_REVERSE() )
		{
			paint = new Paint();
			// While the drag bar is shown, the highlight is lighter: alpha 77 against 127.
			if( mTextInfo.mIsDrawBar )
				paint.setARGB(77, 0, 143, 225);
			else
				paint.setARGB(127, 0, 143, 225);
			paint.setStyle(Paint.Style.FILL);
		}
		else
		{
			paint = new Paint(Paint.ANTI_ALIAS_FLAG);

			// Inverts red, green and blue and keeps alpha, so the selection shows as a negative of
			// the page; a red of 200 becomes -200 + 255 = 55.
			final float[] colorMatrix = 
			{
		             -1.0f, 0, 0, 0, 255, // red
		             0, -1.0f, 0, 0, 255, // green
		             0, 0, -1.0f, 0, 255, // blue
		             0, 0, 0, 1.0f, 0     // alpha
			};
				
			ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(new ColorMatrix(colorMatrix));
			paint.setColorFilter(colorFilter);
		}
		
		// mTextRectInfos packs four ints per rect (left, top, right, bottom), so rect 2 reads
		// indices 8 to 11; the array must hold at least nTextRectCount * 4 entries.
		for(int i = 0; i < mTextInfo.nTextRectCount; i++)
		{
			final int left		= mTextInfo.mTextRectInfos[i*4+0];
			final int top 		= mTextInfo.mTextRectInfos[i*4+1];
			final int right 	= mTextInfo.mTextRectInfos[i*4+2];
			final int bottom	= mTextInfo.mTextRectInfos[i*4+3];
			
			if( !CMModelDefine.B.USE_TEXTMARK_REVERSE() )
			{
				canvas.drawRect(left, top, right, bottom, paint);
			}
			else
			{
				// The private bitmap is read and copied while holding the view's sync object, so
				// the copy and the bitmap come from the same locked state.
				synchronized (ebv.mSyncObject)
				{
					Bitmap bitmap = ebv.getPrivateBitmap();
				
			
					if( bitmap == null )
						continue;
					
					Rect rtSrc = new Rect( 0, 0, bitmap.getWidth()-1, bitmap.getHeight()-1 );
					
					// intersect shrinks rtSrc to the overlap with the text rect in place, and
					// returns false when they don't overlap.
					if( rtSrc.intersect( left, top, right, bottom ) == true )
					{
						// createBitmap throws on a zero or negative width or height, so an empty
						// overlap is skipped.
						if( rtSrc.width() <= 0 || rtSrc.height() <= 0 )
							continue;

						Bitmap target;
						boolean isSame = false;
							
						try 
						{
							target = Bitmap.createBitmap( bitmap, rtSrc.left, rtSrc.top, rtSrc.width(), rtSrc.height() );
							
							// Bitmap.createBitmap can hand back the source bitmap itself, so
							// recycling that would destroy the view's private bitmap; only a true
							// copy is recycled.
							if( target == bitmap )
							{
								isSame = true;
							}
							
	   	                 	if( target != null )
	   	                 	{
								// The copy goes back at the same spot through the inverting
								// filter.
								canvas.drawBitmap(target, rtSrc.left,rtSrc.top, paint);
								if( !isSame && target != null )
									target.recycle();
	   	                 	}
					
						} catch(OutOfMemoryError e)
						{
							// 메모리가 부족하면 이 영역의 반전 표시는 건너뛴다.
						}	
					}
				}
			}
		}
		
		if( mTextInfo.mIsDrawBar )
		{	// Text 드레깅 처리(선택시: Pressed, 기본: Normal)
			// Either handle being selected shows both start and end icons as pressed.
			if( mObjectInfo.mSelectedImage == 1 ||
				mObjectInfo.mSelectedImage == 2 )
			{	
				Bitmap startIcon = BitmapFactory.decodeResource(resources, mTextInfo.startPressedId);
			
				Bitmap endIcon = BitmapFactory.decodeResource(resources, mTextInfo.endPressedId);
				
				canvas.drawBitmap(startIcon, mTextInfo.startImageRect.left, mTextInfo.startImageRect.top, null);
				canvas.drawBitmap(endIcon, mTextInfo.endImageRect.left, mTextInfo.endImageRect.top, null);
				
				startIcon.recycle();
				endIcon.recycle();
			}
			else
			{
				Bitmap startIcon = BitmapFactory.decodeResource(resources, mTextInfo.startNormalId);
				
				Bitmap endIcon = BitmapFactory.decodeResource(resources, mTextInfo.endNormalId);
				
				canvas.drawBitmap(startIcon, mTextInfo.startImageRect.left, mTextInfo.startImageRect.top, null);
				canvas.drawBitmap(endIcon, mTextInfo.endImageRect.left, mTextInfo.endImageRect.top, null);
				
				startIcon.recycle();
				endIcon.recycle();
			}
		}
	}
}
