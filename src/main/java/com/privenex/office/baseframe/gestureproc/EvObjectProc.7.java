package com.privenex.office.baseframe.gestureproc;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.Window;

import com.privenex.common.define.CMModelDefine;
import com.privenex.office.baseframe.EvBaseView;
import com.privenex.office.baseframe.EvBaseViewerActivity;
import com.privenex.office.evengine.E;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.sheet.SheetEditorActivity;

/**
*
* 객체의 표시 및 판단을 담당하는 클래스 <br>
*
*
*/
public class EvObjectProc implements E.EV_EDIT_OBJECT_TYPE, E.EV_EDIT_OBJECT_BASE_TYPE, E.EV_EDIT_OBJECT_POINT_TYPE, E.EV_CARET_DIRECTION_TYPE, E.EV_TEXTMARK_DIRECTION_TYPE, E.EV_VIDEO_STATUS
{
	/** Object의 정보를 저장한다. */
	private OBJECT_INFO mObjectInfo = null;
	private OBJECT_CELL_INFO mCellInfo = null;
	private OBJECT_CARET_INFO mCaretInfo = null;
	private View mView = null;
	EvBaseViewerActivity mActivity = null;
	private int mDocType = 4;
	private int[] mSheetAutofilterInfo = null;
	private int[] mSheetFormulaCursorRangeInfo = null;
	private int[] mSheetFormulaErrInfoRect = null;
	boolean bPressedFilterBtn = false;	
	boolean bPressedFormulraErrInfoBtn = false;


	private void drawBaseCell(Canvas canvas, Resources resources, EvBaseView baseView)
	{
		Bitmap bitmap = null;

		// Object types without a case draw nothing.
		switch(mObjectInfo.mObjectType)
		{
		case 1 :
			// Values 3 and 4 show the pressed icon; the autofill icon replaces the scale icon when
			// either corner is in autofill.
			if (mObjectInfo.mSelectedImage == 3 || mObjectInfo.mSelectedImage == 4)
			{
				if(mCellInfo.bLTAutoFill || mCellInfo.bRBAutoFill)
					bitmap = BitmapFactory.decodeResource(resources, R.drawable.touch_autofill_pressed);
				else
					bitmap = BitmapFactory.decodeResource(resources, R.drawable.touch_scale_pressed);
			}
			else
			{
				if(mCellInfo.bLTAutoFill || mCellInfo.bRBAutoFill)
					bitmap = BitmapFactory.decodeResource(resources, R.drawable.touch_autofill_normal);
				else
					bitmap = BitmapFactory.decodeResource(resources, R.drawable.touch_scale_normal);
			}

			if(bitmap != null)
			{
				if(mCellInfo.LTRegionPoint.x > 40 && mCellInfo.LTRegionPoint.y > 33 && mActivity.IsPaintedCellRect() && !mActivity.isFormulaSelection())
				{
					canvas.drawBitmap( bitmap, mCellInfo.LTRegionPoint.x - mCellInfo.halfIconSize, mCellInfo.LTRegionPoint.y - mCellInfo.halfIconSize, null );	
				}
				if(mCellInfo.RBRegionPoint.x > 40 && mCellInfo.RBRegionPoint.y > 33 && mActivity.IsEditViewMode() && mActivity.getSheetFunctionMenuLayout().getVisibility() == View.GONE && mCellInfo.bRBChangeSelection)
				{
					canvas.drawBitmap( bitmap, mCellInfo.RBRegionPoint.x - mCellInfo.halfIconSize, mCellInfo.RBRegionPoint.y - mCellInfo.halfIconSize, null );	
				}
				// The one bitmap is drawn at both corners, so it is recycled only after both
				// draws.
				bitmap.recycle();
			}
			
			
			break;

		case 2 :
			Paint paint = null;
			Bitmap bitmap2 = null;
			Bitmap bitmap3 = null;
			Bitmap bitmap4 = null;

			if( !CMModelDefine.B.USE_TEXTMARK_REVERSE() )
			{
				paint = new Paint();
				// Alpha 77 of 255 gives about 30 percent opacity, so the cell content stays
				// visible under the fill.
				paint.setARGB(77, 0x00, 0x8f, 0xe1);
				paint.setStyle(Paint.Style.FILL);
			}
			else 
			{
				paint = new Paint(Paint.ANTI_ALIAS_FLAG);
				
				ColorMatrix matrix = new ColorMatrix();
				// Inverts each colour channel and keeps alpha, so a pixel of (200, 100, 50) is
				// drawn as (55, 155, 205); this is the reverse highlight for selected cells.
				matrix.set( new float[] { 
						-1f,0f,0f,0f,255f,
						0f,-1f,0f,0f,255f,
						0f,0f,-1f,0f,255f,
						0f,0f,0f,1.0f,0f
				} );
				paint.setColorFilter( new ColorMatrixColorFilter(matrix) );
			}
		
			for(int nIndex = 0; nIndex < mCellInfo.nCellRectCount; nIndex++)
			{
				// mCellRectInfos holds four shorts per rectangle (start x, start y, end x, end y),
				// so rectangle 2 reads elements 8 to 11.
				short nStartX = mCellInfo.mCellRectInfos[nIndex*4];
				short nStartY = mCellInfo.mCellRectInfos[nIndex*4+1];
				short nEndX = mCellInfo.mCellRectInfos[nIndex*4+2];
				short nEndY = mCellInfo.mCellRectInfos[nIndex*4+3];
				
				
				if( !CMModelDefine.B.USE_TEXTMARK_REVERSE() )
				{
					// 반전 사용 하지 않을 경우
					canvas.drawRect(nStartX, nStartY, nEndX, nEndY, paint);
				}
				else
				{
					// 반전 사용 할 경우
					synchronized( baseView.mSyncObject )
					{
						Bitmap privateBitmap = baseView.getPrivateBitmap();
		
						// Leaving through continue also releases the lock, and the next rectangle
						// tries again.
						if( privateBitmap == null )
							continue;
		
						// Clips the cell rectangle to the bitmap bounds so createBitmap never
						// reads outside the bitmap; a rectangle with no overlap or no area is
						// skipped.
						Rect reverseRect = new Rect( 0,0,privateBitmap.getWidth()-1,privateBitmap.getHeight()-1 );
						
						boolean reverseAble = reverseRect.intersect( nStartX, nStartY, nEndX, nEndY );
						if( !reverseAble || reverseRect.width() <= 0 || reverseRect.height() <= 0 )
							continue;
						
						try
						{
							Bitmap croppedBmp = Bitmap.createBitmap( privateBitmap, reverseRect.left, reverseRect.top, reverseRect.width(), reverseRect.height() );
							// Bitmap.createBitmap can return the source bitmap itself when the
							// crop covers it whole, so the copy is recycled only when it is a
							// distinct bitmap; recycling the view's private bitmap here would
							// break later drawing.
							boolean bSticker = croppedBmp == privateBitmap;
							if( croppedBmp != null )
							{
								// 영역 복사 된 비트맵 복사
								canvas.drawBitmap( croppedBmp, reverseRect.left, reverseRect.top, paint );
								if( !bSticker )
									croppedBmp.recycle();
							}
						}
						catch( OutOfMemoryError exception )
						{
						}
					}
				}
			}

			// mSelectedImage picks the pressed handle: 1 is the right handle, 2 the bottom, 3 the
			// end point and 4 the start point; any other value draws all handles normal.
			if( mObjectInfo.mSelectedImage == 1 )
			{
				bitmap = BitmapFactory.decodeResource(resources, R.drawable.touch_scale_oneway_pressed);
				bitmap2 = BitmapFactory.decodeResource(resources, R.drawable.touch_scale_oneway_normal);
				bitmap3 = BitmapFactory.decodeResource(resources, R.drawable.touch_selection_normal);
			}
			else if( mObjectInfo.mSelectedImage == 2 )
			{
				bitmap = BitmapFactory.decodeResource(resources, R.drawable.touch_scale_oneway_normal);
				bitmap2 = BitmapFactory.decodeResource(resources, R.drawable.touch_scale_oneway_pressed);
				bitmap3 = BitmapFactory.decodeResource(resources, R.drawable.touch_selection_normal);
			}
			else if( mObjectInfo.mSelectedImage == 3 )
			{
				bitmap = BitmapFactory.decodeResource(resources, R.drawable.touch_scale_oneway_normal);
				bitmap2 = null;
				bitmap3 = BitmapFactory.decodeResource(resources, R.drawable.touch_selection_pressed);
				bitmap4 = BitmapFactory.decodeResource(resources, R.drawable.touch_selection_normal);
			}
			else if( mObjectInfo.mSelectedImage == 4 )
			{
				bitmap = BitmapFactory.decodeResource(resources, R.drawable.touch_scale_oneway_normal);
				bitmap2 = null;
				bitmap3 = BitmapFactory.decodeResource(resources, R.drawable.touch_selection_normal);
				bitmap4 = BitmapFactory.decodeResource(resources, R.drawable.touch_selection_pressed);
			}
			else
			{
				bitmap = BitmapFactory.decodeResource(resources, R.drawable.touch_scale_oneway_normal);
				bitmap2 = null;
				bitmap3 = BitmapFactory.decodeResource(resources, R.drawable.touch_selection_normal);
			}
			
			// Viewer모드는 Text 선택 핸들러를 표시 하지 않는다.
			if(!mActivity.IsViewerMode())
			{
				canvas.drawBitmap(bitmap, mCellInfo.RightPoint.x - mCellInfo.halfIconSize, mCellInfo.RightPoint.y - mCellInfo.halfIconSize, null );
				// When bitmap2 is null the same bitmap serves both the right and bottom handles,
				// so it is recycled only after its last draw.
				if(bitmap2 != null)
				{
					bitmap.recycle();
					canvas.drawBitmap(bitmap2, mCellInfo.BottomPoint.x - mCellInfo.halfIconSize, mCellInfo.BottomPoint.y - mCellInfo.halfIconSize, null );
					bitmap2.recycle();
				}
				else
				{
					canvas.drawBitmap(bitmap, mCellInfo.BottomPoint.x - mCellInfo.halfIconSize, mCellInfo.BottomPoint.y - mCellInfo.halfIconSize, null );
					bitmap.recycle();
				}
			}
			
			canvas.drawBitmap(bitmap3, mCellInfo.endSelectPoint.x - 	mCellInfo.halfIconSize, mCellInfo.endSelectPoint.y - mCellInfo.halfIconSize, null );
			// Likewise bitmap3 serves both selection ends unless bitmap4 gives the start point its
			// own image.
			if(bitmap4 != null)
			{
				bitmap3.recycle();
				canvas.drawBitmap(bitmap4, mCellInfo.startSelectPoint.x - mCellInfo.halfIconSize, mCellInfo.startSelectPoint.y - mCellInfo.halfIconSize, null );
				bitmap4.recycle();
			}
			else
			{
				canvas.drawBitmap(bitmap3, mCellInfo.startSelectPoint.x - mCellInfo.halfIconSize, mCellInfo.startSelectPoint.y - mCellInfo.halfIconSize, null );
				bitmap3.recycle();
			}
			
			break;

		case 12 :
			if(mCellInfo.RightPoint.x > 40)
			{
				if (mObjectInfo.mSelectedImage == 1)
					bitmap = BitmapFactory.decodeResource(resources, R.drawable.sheet_width_pressed);
				else
					bitmap = BitmapFactory.decodeResource(resources, R.drawable.sheet_width_normal);
			}
			// On a protected sheet no resize handle is drawn, and the decoded bitmap is recycled
			// before leaving. The cast relies on the view's context being a SheetEditorActivity
			// whenever mDocType is 2.
			if (mDocType == 2)
			{
				int bProtectSheet = ((SheetEditorActivity)((EvBaseView)mView).getContext()).getCurrentSheetInfo().bProtectSheet;
				if (bProtectSheet > 0)
				{
					if(bitmap != null)
						bitmap.recycle();
					break;
				}
			}
			
			if(bitmap != null)
			{
				canvas.drawBitmap( bitmap, mCellInfo.RightPoint.x - mCellInfo.halfSheetIconSize, mCellInfo.RightPoint.y - mCellInfo.halfSheetIconSize, null );				
				bitmap.recycle();
			}
			break;
		case 11 :
			if(mCellInfo.BottomPoint.y > 33)
			{
				if (mObjectInfo.mSelectedImage == 2)
					bitmap = BitmapFactory.decodeResource(resources, R.drawable.sheet_height_pressed);
				else
					bitmap = BitmapFactory.decodeResource(resources, R.drawable.sheet_height_normal);
			}

			if (mDocType == 2)
			{
				int bProtectSheet = ((SheetEditorActivity)((EvBaseView)mView).getContext()).getCurrentSheetInfo().bProtectSheet;
				if (bProtectSheet > 0)
				{
					if(bitmap != null)
						bitmap.recycle();
					break;
				}
			}
			
			if(bitmap != null)
			{
				canvas.drawBitmap( bitmap, mCellInfo.BottomPoint.x - mCellInfo.halfSheetIconSize, mCellInfo.BottomPoint.y - mCellInfo.halfSheetIconSize, null );				
				bitmap.recycle();
			}
			break;
		case 32 :
			paint = new Paint();
			// In reverse mode the line is drawn opaque, and otherwise at about 30 percent opacity;
			// cases 48, 64 and 80 follow the same rule.
			if( !CMModelDefine.B.USE_TEXTMARK_REVERSE() )
				paint.setARGB(77, 40, 130, 206);
			else
				paint.setARGB(255, 40, 130, 206);
			paint.setStyle(Paint.Style.FILL);
			paint.setStrokeWidth(5.0f);
			paint.setAntiAlias(true);
			canvas.drawLine(mCellInfo.startSelectPoint.x, mCellInfo.startSelectPoint.y, mCellInfo.endSelectPoint.x, mCellInfo.endSelectPoint.y, paint);
			break;
		case 48 :
			paint = new Paint();
			if( !CMModelDefine.B.USE_TEXTMARK_REVERSE() )
				paint.setARGB(77, 206, 40, 46);
			else
				paint.setARGB(255, 206, 40, 46);
			paint.setStyle(Paint.Style.FILL);
			// This line is twice as wide as those of cases 32 and 64.
			paint.setStrokeWidth(10.0f);
			paint.setAntiAlias(true);
			canvas.drawLine(mCellInfo.startSelectPoint.x, mCellInfo.startSelectPoint.y, mCellInfo.endSelectPoint.x, mCellInfo.endSelectPoint.y, paint);
			break;
		case 64 :
			paint = new Paint();
			if( !CMModelDefine.B.USE_TEXTMARK_REVERSE() )
				paint.setARGB(77, 192, 192, 192);
			else
				paint.setARGB(255, 192, 192, 192);
			paint.setStyle(Paint.Style.FILL);
			paint.setStrokeWidth(5.0f);
			paint.setAntiAlias(true);
			canvas.drawLine(mCellInfo.startSelectPoint.x, mCellInfo.startSelectPoint.y, mCellInfo.endSelectPoint.x, mCellInfo.endSelectPoint.y, paint);
			break;
		case 80 :
			paint = new Paint();
			if( !CMModelDefine.B.USE_TEXTMARK_REVERSE() )
				paint.setARGB(77, 40, 130, 206);
			else
				paint.setARGB(255, 40, 130, 206);
			paint.setStrokeWidth(7.0f);
			paint.setAntiAlias(true);
			// Case 80 draws only the outline of the range and leaves its inside unpainted.
			paint.setStyle(Paint.Style.STROKE);
			canvas.drawRect(mCellInfo.startSelectPoint.x, mCellInfo.startSelectPoint.y, mCellInfo.endSelectPoint.x, mCellInfo.endSelectPoint.y, paint);
			break;
		default :
			break;
		}
	}

	/**
	 *  Caret draw 함수
	 * @param canvas
	 * @param resources
	 */
	public void drawCaret(Canvas canvas, Resources resources)
	{

		if(!mActivity.IsViewerMode())
		{
			Paint paint = new Paint();
			paint.setARGB(255, 0x59, 0x98, 0xCF);
			paint.setStyle(Paint.Style.FILL);
			canvas.drawRect(mCaretInfo.barRect, paint);

			Bitmap bitmap = null;

			// Only values 1 and 2 show the pressed caret indicator.
			if (mObjectInfo.mSelectedImage != 1 && mObjectInfo.mSelectedImage != 2)
			{
				bitmap = BitmapFactory.decodeResource(resources, mCaretInfo.normalId);
				canvas.drawBitmap(bitmap, mCaretInfo.indicatorRect.left, mCaretInfo.indicatorRect.top, null);
				bitmap.recycle();
			}
			else
			{
				bitmap = BitmapFactory.decodeResource(resources, mCaretInfo.pressedId);
				canvas.drawBitmap(bitmap, mCaretInfo.indicatorRect.left, mCaretInfo.indicatorRect.top, null);
				bitmap.recycle();
			}
		}
	}		
	
	private void drawSheetAutoFilter( Canvas canvas, Resources resources )
	{
		// Each filter button takes four ints (start x, start y, end x, end y); nCount steps by
		// four, and a remainder of fewer than four ints is ignored.
		for( int index = 0, nCount = 0; index < mSheetAutofilterInfo.length / 4 ; index++)
		{
			Bitmap normalFilterBtnBmp	= BitmapFactory.decodeResource( resources, R.drawable.sheet_btn_filter_more_normal );
			Bitmap pressedFilterBtnBmp	= BitmapFactory.decodeResource( resources, R.drawable.sheet_btn_filter_more_pressed );
			
			int startX		= mSheetAutofilterInfo[nCount++];
			int startY		= mSheetAutofilterInfo[nCount++];
			int endX		= mSheetAutofilterInfo[nCount++];
			int endY		= mSheetAutofilterInfo[nCount++];
			
			int btnHeight	= normalFilterBtnBmp.getHeight();
			int rectHeight	= endY - startY;
			
			// A cell lower than the button gets the bitmap scaled into the cell height. Otherwise
			// the button is centred vertically: a height of 50 with a 30 pixel button gives an
			// offset of 10. The normal bitmap's width is used for both states.
			if( rectHeight < btnHeight )
			{				
				if( bPressedFilterBtn )
				{
					canvas.drawBitmap( pressedFilterBtnBmp, 
							null,
							new Rect ( endX - normalFilterBtnBmp.getWidth(), startY, endX, endY  ),
							null);
				}
				else
				{
					canvas.drawBitmap( normalFilterBtnBmp, 
							null,
							new Rect ( endX - normalFilterBtnBmp.getWidth(), startY, endX, endY  ),
							null );
				}
			}
			else
			{				 
				int plusY = ( rectHeight - btnHeight ) / 2;
				
				if( bPressedFilterBtn )
				{					
					canvas.drawBitmap( pressedFilterBtnBmp, endX - normalFilterBtnBmp.getWidth(), startY + plusY, null );
				}
				else
				{
					canvas.drawBitmap( normalFilterBtnBmp, endX - normalFilterBtnBmp.getWidth(), startY + plusY, null );
				}
			}
			
			normalFilterBtnBmp.recycle();
			pressedFilterBtnBmp.recycle();			
		}
	}
	
	private void drawSheetFormulaCursorRange( Canvas canvas, Resources resources )
	{
		for( int index = 0, nCount = 0; index < mSheetFormulaCursorRangeInfo.length / 4 ; index++)
		{
			Bitmap formulaCursorRangeNormalBmp = null;
			Bitmap formulaCursorRangePressedBmp =null;
			
			// The seven icons repeat in order, so range 7 uses the first icon again.
			switch( index % 7 )
			{
				case 0:
				{
					formulaCursorRangeNormalBmp		= BitmapFactory.decodeResource( resources, R.drawable.touch_fx_01_normal );
					formulaCursorRangePressedBmp	= BitmapFactory.decodeResource( resources, R.drawable.touch_fx_01_pressed );
				} break;
				case 1:
				{
					formulaCursorRangeNormalBmp		= BitmapFactory.decodeResource( resources, R.drawable.touch_fx_02_normal );
					formulaCursorRangePressedBmp	= BitmapFactory.decodeResource( resources, R.drawable.touch_fx_02_pressed );
				} break;
				case 2:
				{
					formulaCursorRangeNormalBmp		= BitmapFactory.decodeResource( resources, R.drawable.touch_fx_03_normal );
					formulaCursorRangePressedBmp	= BitmapFactory.decodeResource( resources, R.drawable.touch_fx_03_pressed );
				} break;
				case 3:
				{
					formulaCursorRangeNormalBmp		= BitmapFactory.decodeResource( resources, R.drawable.touch_fx_04_normal );
					formulaCursorRangePressedBmp	= BitmapFactory.decodeResource( resources, R.drawable.touch_fx_04_pressed );
				} break;
				case 4:
				{
					formulaCursorRangeNormalBmp		= BitmapFactory.decodeResource( resources, R.drawable.touch_fx_05_normal );
					formulaCursorRangePressedBmp	= BitmapFactory.decodeResource( resources, R.drawable.touch_fx_05_pressed );
				} break;
				case 5:
				{
					formulaCursorRangeNormalBmp		= BitmapFactory.decodeResource( resources, R.drawable.touch_fx_06_normal );
					formulaCursorRangePressedBmp	= BitmapFactory.decodeResource( resources, R.drawable.touch_fx_06_pressed );
				} break;
				case 6:
				{
					formulaCursorRangeNormalBmp		= BitmapFactory.decodeResource( resources, R.drawable.touch_fx_07_normal );
					formulaCursorRangePressedBmp	= BitmapFactory.decodeResource( resources, R.drawable.touch_fx_07_pressed );
				} break;				
				default:
					return;
			}
			
			int startX		= mSheetFormulaCursorRangeInfo[nCount++];
			int startY		= mSheetFormulaCursorRangeInfo[nCount++];
			int endX		= mSheetFormulaCursorRangeInfo[nCount++];
			int endY		= mSheetFormulaCursorRangeInfo[nCount++];
			
			int btnWidth	= endX - startX;
			int btnHeight	= endY - startY;
			
			if( btnWidth / 4 + startX > 40 && btnHeight /4 + startY > 33 )
			{	
				// The icon is moved up and left by a quarter of the range size: start (100, 60)
				// and end (140, 80) draw it at (90, 55).
				canvas.drawBitmap(	formulaCursorRangeNormalBmp, startX - btnWidth / 4,	startY - btnHeight /4, null );
			}
			
			formulaCursorRangeNormalBmp.recycle();
			formulaCursorRangePressedBmp.recycle();							
		}
	}	
	
	void drawSheetFormulaErrInfo( Canvas canvas, Resources resources )
	{
		Bitmap bmp = null;
		
		if( bPressedFormulraErrInfoBtn )
		{
			bmp		= BitmapFactory.decodeResource( resources, R.drawable.ico_error_more_pressed );
		}
		else
		{
			bmp		= BitmapFactory.decodeResource( resources, R.drawable.ico_error_more_normal );
		}

		int index = 0;		
		
		int startX		= mSheetFormulaErrInfoRect[index++];
		int startY		= mSheetFormulaErrInfoRect[index++];
		// Elements 2 and 3 are overwritten with the right and bottom of the drawn icon, sized by
		// the bitmap of the current pressed state.
		mSheetFormulaErrInfoRect[2]	= mSheetFormulaErrInfoRect[0] + bmp.getWidth();
		mSheetFormulaErrInfoRect[3]	= mSheetFormulaErrInfoRect[1] + bmp.getHeight();
		
		canvas.drawBitmap( bmp, startX, startY - 2, null );
		bmp.recycle();		
	}
	
	public int getStatusBarHeight() 
	{
		Rect rectgle= new Rect();
		Window window= mActivity.getWindow();
		window.getDecorView().getWindowVisibleDisplayFrame( rectgle );
		// This is the top of the window's visible frame in screen coordinates, which is the space
		// left above the window.
		return rectgle.top;
	}
	
	
}
