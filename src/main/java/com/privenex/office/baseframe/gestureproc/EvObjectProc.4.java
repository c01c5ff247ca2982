package com.privenex.office.baseframe.gestureproc;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import com.privenex.office.evengine.E;
import com.privenex.polarisoffice.entbiz.citrix.R;

public class EvObjectProc implements E.EV_EDIT_OBJECT_TYPE, E.EV_EDIT_OBJECT_BASE_TYPE, E.EV_EDIT_OBJECT_POINT_TYPE, E.EV_CARET_DIRECTION_TYPE, E.EV_TEXTMARK_DIRECTION_TYPE, E.EV_VIDEO_STATUS
{
	private OBJECT_INFO mObjectInfo = null;
	private OBJECT_RECT_INFO mRectInfo = null;
	private OBJECT_LINE_INFO mLineInfo  = null;	
	
	/**
	 * Draws a line object's end handles, adjustment handles and connection points. mObjectInfo and
	 * mLineInfo must be set, and mRectInfo too when adjustment handles are shown on a rotated
	 * line.
	 */
	private void drawBaseLine( Canvas canvas, Resources res )
    {
        Bitmap bitmapDefault = BitmapFactory.decodeResource(res, R.drawable.touch_scale_normal);
        Bitmap bitmapPressed = BitmapFactory.decodeResource(res, R.drawable.touch_scale_pressed);
        Bitmap bitmapLock       = BitmapFactory.decodeResource(res,R.drawable.img_magnetic);
        
        Point startPt = new Point();
        Point endPt = new Point();
        
        // While eEditing is nonzero, the handles follow the in-progress drag points instead of the
        // committed end points.
        if(mObjectInfo.eEditing == 0)
        {
            startPt.set(mLineInfo.startPoint.x, mLineInfo.startPoint.y);
            endPt.set(mLineInfo.endPoint.x, mLineInfo.endPoint.y);
        }
        else
        {
            startPt.set(mLineInfo.startEditingPoint.x, mLineInfo.startEditingPoint.y);
            endPt.set(mLineInfo.endEditingPoint.x, mLineInfo.endEditingPoint.y);
        }
        
        // A lock icon wins over the pressed state. mSelectedImage 1 marks the start handle and 2
        // the end handle.
        if(mLineInfo.nIsLineStartPointLock > 0)
            canvas.drawBitmap(bitmapLock, startPt.x-(mLineInfo.pointImageSize/2), startPt.y-(mLineInfo.pointImageSize/2), null);
        else if(mObjectInfo.mSelectedImage == 1)
            canvas.drawBitmap(bitmapPressed, startPt.x-(mLineInfo.pointImageSize/2), startPt.y-(mLineInfo.pointImageSize/2), null);
        else
            canvas.drawBitmap(bitmapDefault, startPt.x-(mLineInfo.pointImageSize/2), startPt.y-(mLineInfo.pointImageSize/2), null);

        if(mLineInfo.nIsLineEndPointLock > 0)
        	canvas.drawBitmap(bitmapLock, endPt.x-(mLineInfo.pointImageSize/2), endPt.y-(mLineInfo.pointImageSize/2), null);
        else if(mObjectInfo.mSelectedImage == 2)
        	canvas.drawBitmap(bitmapPressed, endPt.x-(mLineInfo.pointImageSize/2), endPt.y-(mLineInfo.pointImageSize/2), null);
        else
        	canvas.drawBitmap(bitmapDefault, endPt.x-(mLineInfo.pointImageSize/2), endPt.y-(mLineInfo.pointImageSize/2), null);

        // Bitmaps are decoded on every draw and recycled here, so they must not be kept after this
        // call.
        bitmapDefault.recycle();
        bitmapPressed.recycle();
        bitmapLock.recycle();
        
        if( 0 < mLineInfo.nAdjustHandleCnt )
        {
            Bitmap bitmapAdjustNor = BitmapFactory.decodeResource(res, R.drawable.touch_transform_normal );
            Bitmap bitmapAdjustPre = BitmapFactory.decodeResource(res, R.drawable.touch_transform_pressed );
            
            if( 0 != mLineInfo.rotateAngle )
            {
                bitmapAdjustNor = rotate(bitmapAdjustNor, mRectInfo.rotateAngle);
                bitmapAdjustPre = rotate(bitmapAdjustPre, mRectInfo.rotateAngle);
            }
            
            // Both handle bitmaps are centred using the normal bitmap's size, taken after any
            // rotation.
            int nX = bitmapAdjustNor.getWidth() / 2;
            int nY = bitmapAdjustNor.getHeight() / 2;
            
            for( int i = 0; i < mLineInfo.nAdjustHandleCnt; i++ )
            {
                // Any selection from 10 to 20 draws every adjustment handle as pressed, not only
                // the selected one.
                if( mObjectInfo.mSelectedImage >= 10 && mObjectInfo.mSelectedImage <= 20 )
                {
                	canvas.drawBitmap(bitmapAdjustPre, mLineInfo.ptAdjustControls[i].x - nX, mLineInfo.ptAdjustControls[i].y - nY, null);
                }
                else
                {
                	canvas.drawBitmap(bitmapAdjustNor, mLineInfo.ptAdjustControls[i].x - nX, mLineInfo.ptAdjustControls[i].y - nY, null);
                }
            }
            
            bitmapAdjustNor.recycle();
            bitmapAdjustPre.recycle();
        }
        
        if( 0 < mLineInfo.nConnectionPointCnt )
        {
            int nLockCount = 0;
            if(mLineInfo.nIsLineStartPointLock > 0)
                nLockCount++;
                // This check runs whether or not the start point is locked.
                if(mLineInfo.nIsLineEndPointLock > 0)
                nLockCount++;
            
            Bitmap bitmapConNor = BitmapFactory.decodeResource(res, R.drawable.guide_magnetic );
            Bitmap bitmapConPre = BitmapFactory.decodeResource(res, R.drawable.guide_magnetic_pressed );
            
            int nX = bitmapConNor.getWidth() / 2;
            int nY = bitmapConNor.getHeight() / 2;
            
            // Highlight the connection points while a new end point lock is being made
            for( int i = 0; i < mLineInfo.nConnectionPointCnt; i++ )
            {
                // Connection points show as pressed only when more ends are locked now than when
                // they last appeared. For example, a baseline of 0 with one lock gives 1 > 0.
                if( mLineInfo.nOldLockCount < nLockCount )
                	canvas.drawBitmap(bitmapConPre, mLineInfo.ptConnectionPoint[i].x - nX, mLineInfo.ptConnectionPoint[i].y - nY, null);
                else
                	canvas.drawBitmap(bitmapConNor, mLineInfo.ptConnectionPoint[i].x - nX, mLineInfo.ptConnectionPoint[i].y - nY, null);
            }
            
            bitmapConNor.recycle();
            bitmapConPre.recycle();
        }
        else
        {
            // With no connection points, the current lock count becomes the baseline for the next
            // comparison.
            mLineInfo.nOldLockCount = 0;
            if(mLineInfo.nIsLineStartPointLock > 0)
                mLineInfo.nOldLockCount++;
                if(mLineInfo.nIsLineEndPointLock > 0)
                mLineInfo.nOldLockCount++;
        }
    }
    /**
     * Returns 2 on the axis a nearly, but not exactly, horizontal or vertical stroke would thin.
     * Angle 10 gives 2 when checkV is false, and 95 gives 2 when it is true. Exact multiples of 90
     * and angles outside 0 to 359 give 1.
     */
    public static int getOnePixelStrokeWidth(int rotateAngle, boolean checkV)
    {
         
        if( rotateAngle > 345 && rotateAngle < 360 ||
            rotateAngle > 0 && rotateAngle < 15   ||
            rotateAngle > 165 && rotateAngle < 180 ||
            rotateAngle > 180 && rotateAngle < 195 )
        {
            return !checkV ? 2 : 1;
        }
         
        if( rotateAngle > 75 && rotateAngle < 90 ||
            rotateAngle > 90 && rotateAngle < 105 ||
            rotateAngle > 255 && rotateAngle < 270 ||
            rotateAngle > 270 && rotateAngle < 285)
        {
            return checkV ? 2 : 1;
        }
         

        return 1;
    }
}
