/*
 * Mirrors the editor engine's current selection into per-kind info blocks and turns them into
 * on-screen frames, handles, a caret and sheet overlays. setObjectInfo maps the engine object type
 * to a base type through GetObjectBaseType, resets the previous block when the kind changes, and
 * fills the matching cell, rectangle, text, line or multi block with view-coordinate points.
 * drawObjectProc then dispatches on mObjectInfo.mBaseType to the matching draw method. Touch
 * handling reads the same stored points: checkObjectPoint records the handle that was hit in
 * mSelectedImage, and the draw methods use that value to pick pressed icons. setObjectInfo has to
 * run before drawing or hit tests, and the sheet and video helpers rely on arrays and a
 * play-button rectangle that are supplied or filled between frames.
 */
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
import android.graphics.PointF;
import com.privenex.common.util.CMLog;
import com.privenex.common.util.Utils;
import com.privenex.office.actionbar.MainActionBar;
import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvInterface;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import com.privenex.common.define.CMModelDefine;
import com.privenex.office.baseframe.EvBaseView;
import com.privenex.polarisoffice5.sheet.SheetEditorActivity;
import android.graphics.DashPathEffect;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.Window;
import android.widget.Toast;
import android.graphics.Matrix;
import com.privenex.polarisoffice5.ppt.PPTMainActivity;
import android.graphics.PathEffect;
import java.util.Arrays;

/**
 * Copies the engine's selection data (EDITOR_OBJECT_POINTARRAY) into per-kind info objects: cell,
 * rectangle, text, line, multi-selection and pen. Each kind's handle and control points are
 * computed here in view coordinates.
 *
 * Draws edit objects (rectangles, lines, text marks, cells, multi-selections
 * and ink pen items) over a document view.
 *
 * Draws the frame and handles of the selected object. The interfaces are implemented only to bring
 * in the E constant groups. mRectInfo, mObjectInfo, mActivity and mGestureProc must be set before
 * drawing.
 *
*
* 객체의 표시 및 판단을 담당하는 클래스 <br>
*
*
 *
 * Tracks the selected object, text marks, cell range, multi-selection and caret of the document
 * view, hit-tests touches against them and draws the video object's selection, handles and play
 * button.
 */
public class EvObjectProc implements E.EV_EDIT_OBJECT_TYPE, E.EV_EDIT_OBJECT_BASE_TYPE, E.EV_EDIT_OBJECT_POINT_TYPE, E.EV_CARET_DIRECTION_TYPE, E.EV_TEXTMARK_DIRECTION_TYPE, E.EV_VIDEO_STATUS
{
	//blank info
	static final int BLANK_OBJECT_NONE				= 0;
	static final int BLANK_OBJECT_IMAGE				= 1;
	static final int BLANK_OBJECT_CAMERA			= 2;
	static final int BLANK_OBJECT_MOVIE				= 3;
	static final int BLANK_OBJECT_VEDIO				= 4;
	
	static final int ACTION_DOWN_TEXT_ONLY	= 1000 ;

	/**
	 * Holds the caret bar and its drag indicator, which drawCaret draws and checkObjectPoint
	 * hit-tests. setCaretInfo fills barRect, indicatorRect and the two drawable ids for the caret
	 * direction. iconSize is measured once in the EvObjectProc constructor from the bottom caret
	 * drawable.
	 */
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
		 * Clears only the two rectangles and restores the bottom-facing drawables. iconSize is
		 * kept because it comes from the bitmap measurement done once at construction, and the
		 * next setCaretInfo needs it again.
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
	/** Object의 정보를 저장한다. */
	private OBJECT_INFO 		mObjectInfo			= null;
	private OBJECT_TEXT_INFO	mTextInfo 			= null;
	/**
	 * Also serves the line, pen and multi kinds. setObjectInfo writes the smart guides and
	 * animation order of a line into this block, and the multi drawing code uses its iconSize to
	 * center corner handles.
	 */
	private OBJECT_RECT_INFO 	mRectInfo 			= null;
	private OBJECT_LINE_INFO 	mLineInfo 			= null;
	private OBJECT_CELL_INFO 	mCellInfo 			= null;
	private OBJECT_MULTI_INFO 	mMultiInfo 			= null;
	private OBJECT_CARET_INFO	mCaretInfo			= null;
	private OBJECT_GRAPATT_INFO	mGrapAttInfo		= null;
	/**
	 * Expected to be the document view. Its context must be an EvBaseViewerActivity, and
	 * drawBaseCell and checkPopupShow also cast the view itself to EvBaseView.
	 */
	private View				mView				= null;
	EvBaseViewerActivity 		mActivity			= null;
	/**
	 * Receives ActivityMsgProc with message 2 from checkObjectPoint whenever a touch counts as
	 * landing on the selected object or one of its handles.
	 */
	private EvGestureCallback	mListener			= null;
	/**
	 * Read for the action mode and the cropping flag during drawing and panel handling, so it must
	 * be non-null before setObjectInfo or drawObjectProc runs.
	 */
	public EvBaseGestureProc   	mGestureProc		= null;
	/**
	 * Position of the last touch-down passed to checkObjectPoint, or (-1,-1) after a touch-up.
	 * FlingObjCtrl and checkPopupShow compare later points with it; a release at (105,98) after a
	 * down at (100,100) falls inside the 10-pixel box that checkPopupShow uses for rectangle
	 * objects.
	 */
	private Point 				mTouchDown			= new Point(-1,-1);
	/**
	 * Document kind set through setDocType; until then it holds 4. The code compares it with 1, 2,
	 * 3 and 5. Value 2 turns on the sheet-only checks and casts, 3 clears the video button on
	 * every frame, and 5 changes the handle rules in viewer mode and for pens.
	 */
	private int					mDocType			= 4;
	// 비디오용
	public	Rect				rcVideoPlayBtn 		= null;
	/**
	 * True while a caret rather than an object is shown. setCaretInfo sets and clears it, and
	 * setObjectInfo clears it whenever a real object is selected.
	 */
	private boolean				mIsCaretDisplay 	= false;

	/**
	 * Flat array read four ints at a time as left, top, right, bottom. drawSheetAutoFilter and
	 * checkFilterRect both walk it in length/4 steps.
	 */
	private int[] mSheetAutofilterInfo = null; // 셀안에 필터버튼 영역
	/**
	 * Stored by setSheetFormulaRangeRect. drawObjectProc only checks that it is non-null before it
	 * draws the cursor ranges.
	 */
	private int[]				mSheetFormulaRangeInfo =null;
	/**
	 * Flat array of four ints per range (left, top, right, bottom). drawSheetFormulaCursorRange
	 * draws one icon for each group.
	 */
	private int[]				mSheetFormulaCursorRangeInfo =null;

	/**
	 * drawSheetFormulaErrInfo rewrites entries 2 and 3 from the icon size. The caller's array must
	 * therefore hold at least four ints, and drawing changes it as a side effect.
	 */
	private int[] mSheetFormulaErrInfoRect = null; // 셀에러 표시 영역 : 좌, 상, 우, 하 순
	/**
	 * Must be above zero, and both range arrays must be set, before drawObjectProc draws the
	 * formula cursor ranges.
	 */
	private int					m_nSheetFormulaRangeCount = 0;
	/**
	 * The error icon is drawn only while this is above zero and the activity is not in viewer
	 * mode.
	 */
	private int					m_nSheetFormulaErrInfoType = 0;
	/**
	 * Selects the pressed filter button bitmap for every filter button drawn in the same frame,
	 * not only the touched one.
	 */
	boolean 					bPressedFilterBtn = false;
	boolean 					bPressedFormulraErrInfoBtn = false;



	//constructor
	EvObjectProc( View view , EvGestureCallback listener, EvBaseGestureProc gesture)
	{
		mView	=  view;
		// The cast throws a ClassCastException if the view is hosted by any other kind of context.
		mActivity =(EvBaseViewerActivity) mView.getContext();
		Resources res = Context.getResources(view.getContext());

		mObjectInfo	= new OBJECT_INFO();
		//--- TEXT START ----------------------------------
		mTextInfo = new OBJECT_TEXT_INFO();

		// Each handle drawable is decoded only to measure it and is recycled at once. The widths
		// and heights kept here position icons and size touch targets for the whole life of this
		// object.
		Bitmap bmp = BitmapFactory.decodeResource(res , R.drawable.touch_txtselection_bar);
		mTextInfo.barWidth = bmp.getWidth();
		bmp.recycle();
		bmp = null;

		bmp = BitmapFactory.decodeResource(res , R.drawable.touch_txtselection_top_normal);
		// iconSize is the size of the top text handle. setObjectInfo swaps its x and y when it
		// places a sideways handle.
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
		// Line end handles reuse the width of the rectangle corner handle, so both kinds get the
		// same icon offset and the same hit margin.
		mLineInfo.pointImageSize = mRectInfo.iconSize.x;

		//--- SHEET START ----------------------------------
		mCellInfo = new OBJECT_CELL_INFO();
		bmp = BitmapFactory.decodeResource(res, R.drawable.touch_selection_normal);
		// Half the selection handle width. It centers cell handles on their points and widens the
		// cell hit area in isPointInObject; for a 40-pixel icon it is 20.
		mCellInfo.halfIconSize = (bmp.getWidth()/2);
		bmp.recycle();
		bmp = null;

		bmp = BitmapFactory.decodeResource(res, R.drawable.sheet_width_normal);
		// Half width of the resize drawable. It is used only to center the handles of object types
		// 12 and 11 in drawBaseCell.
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
		// Caret indicator size. For direction 0 it is used as width by height, and the sideways
		// directions swap the two.
		mCaretInfo.iconSize.x = bmp.getWidth();
		mCaretInfo.iconSize.y = bmp.getHeight();
		bmp.recycle();
		bmp = null;
				
		//var
		this.mListener = listener;
		this.mGestureProc = gesture;
	}	
	
	/**
	 * Drops references for teardown only. The drawing and hit-test methods dereference several of
	 * these fields, so none of them may be called afterwards.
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

		// Picks the block to clear from the current base type, which has to be read before
		// mObjectInfo.SetInit below zeroes mBaseType. Base types 6 and 7 fall to default and leave
		// their blocks as they are.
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
		// After these resets both mBaseType and mSelectedImage are 0, so drawObjectProc draws no
		// object until the next setObjectInfo.
		mObjectInfo.SetInit();
		mGrapAttInfo.SetInit();
	}

    /**
     * Copies one engine snapshot of the selection into the info blocks. A null snapshot clears
     * everything. Base type 0 means no object, and only the caret is kept or dropped. Any other
     * base type fills mObjectInfo and the block for that kind, and handle positions are computed
     * here so the draw and hit-test methods only read stored points. The caller is expected to
     * pass each new selection state the engine reports.
     */
    public void setObjectInfo(EV.EDITOR_OBJECT_POINTARRAY object) {
        // A null snapshot ends any selection without refreshing the caret, so the caret stays
        // hidden until a later call shows it again.
        if (object == null) {
            unsetObjetInfo();

            return;
        }

        // the low 12 bits hold the object type, the upper bits are flags
        int objectType = object.ptObjRange.nObjectType & 0x00000FFF;
        // Object types that GetObjectBaseType does not list map to base type 0 and are handled
        // below as no object.
        int baseType = GetObjectBaseType(objectType);

        // Copied before the branches, so getObjectEditInfo reports the engine's value even when no
        // object is selected.
        mObjectInfo.mObjectEditInfo = object.ptObjRange.nObjectEditInfo;
        // several objects selected at once
        if(object.nMultiObj > 1 && objectType != 1)
        {
            // Several selected objects are folded into one pseudo object of type 31, whose base
            // type decides how it is drawn. A multi-selection of base type 6 items becomes 7 and
            // goes to drawInfraPenMulti; anything else becomes 5 and goes to drawBaseMulti. Object
            // type 1 is left alone even when nMultiObj exceeds 1.
            if (baseType == 6) {
                baseType = 7;
                objectType = 31;
            }
            else {
                baseType = 5;
                objectType = 31;
            }
        }

        // With no object selected, a caret whose indicator is being held (mIsCaretDisplay with
        // mSelectedImage 1) is refreshed from the engine so it follows the touch. Otherwise the
        // previous selection is cleared and the caret is hidden.
        if (baseType == 0) {
            // Saved before unsetObjetInfo resets it, so the check below can tell whether an object
            // was selected until now and its panel should close.
            int mBaseType = mObjectInfo.mBaseType;
            if (mIsCaretDisplay && mObjectInfo.mSelectedImage == 1) {
                setCaretInfo(EvInterface.getInterface().IGetCaretInfo_Editor());
            } else {
                unsetObjetInfo();
                setCaretInfo(null);
            }

            // Written again because unsetObjetInfo has just zeroed it.
            mObjectInfo.mObjectEditInfo = object.ptObjRange.nObjectEditInfo;

            // The panel is hidden only on the change from some object to none. It stays open in
            // freeform shape insertion mode and while panel type 16 or 17 is showing.
            if (mBaseType != 0 && mView != null)
            {
                final MainActionBar actionBar = mActivity.getMainActionBar();
                if (actionBar != null && mGestureProc.getActionMode() != EvBaseGestureProc.INSERT_FREEFORM_SHAPES_MODE
                        && actionBar.getPanelMain().getPanelType() != 16
                        && actionBar.getPanelMain().getPanelType() != 17)
                {
                    actionBar.getPanelMain().hidePanel();
                }
            }
        } else {
            // Selecting an object hides the caret. barRect and indicatorRect keep their last
            // values, but drawObjectProc no longer draws them.
            mIsCaretDisplay = false;

            // Blocks are reset only when the kind changes. Repeated updates for the same object
            // therefore keep mSelectedImage and mRectInfo.mIsMove, which a drag in progress
            // depends on.
            if (mObjectInfo.mBaseType != baseType)
                unsetObjetInfo();

            mObjectInfo.mObjectType = objectType;
            mObjectInfo.mBaseType = baseType;
            // Raw engine points. For base type 4 they are replaced further down by the normalized
            // bounding box of the line.
            mObjectInfo.startRangePoint.set(object.ptObjRange.startPoint.x, object.ptObjRange.startPoint.y);
            mObjectInfo.endRangePoint.set(object.ptObjRange.endPoint.x, object.ptObjRange.endPoint.y);
            mObjectInfo.sObjectSize.set(object.ptObjRange.sObjectSize.x, object.ptObjRange.sObjectSize.y);

            mObjectInfo.eEditing = object.ptObjRange.eEditing;
            mObjectInfo.editStartPoint.set(object.ptObjRange.editingStartPoint.x, object.ptObjRange.editingStartPoint.y);
            mObjectInfo.editEndPoint.set(object.ptObjRange.editingEndPoint.x, object.ptObjRange.editingEndPoint.y);

            // When bClipEnable is set, drawObjectProc clips all object drawing to the area between
            // these two points.
            mObjectInfo.clipStartPoint.set(object.clipStart.x, object.clipStart.y);
            mObjectInfo.clipEndPoint.set(object.clipEnd.x, object.clipEnd.y);
            mObjectInfo.bClipEnable = object.bClipEnable != 0;
            mObjectInfo.bGroupEnabled = object.ptObjRange.bGroupEnabled;
            // Graphic attribute flags are copied for every kind, so getGrapAttInfo reflects the
            // latest object.
            mGrapAttInfo.setDML(object.ptObjRange.bDML);
            mGrapAttInfo.setSupport3D(object.ptObjRange.bSupport3D);
            mGrapAttInfo.set2007DocxVML(object.ptObjRange.b2007DocxVML);
            mGrapAttInfo.setSupport3DBevel(object.ptObjRange.bSupport3DBevel);
            mGrapAttInfo.set3D(object.ptObjRange.b3D);
            mGrapAttInfo.set3DBevel(object.ptObjRange.b3DBevel);
            // Switches on the base type just stored, which may be the 5 or 7 chosen above for a
            // multi-selection.
            switch (mObjectInfo.mBaseType) {
                case 1:
                    mCellInfo.startSelectPoint.set(mObjectInfo.startRangePoint.x, mObjectInfo.startRangePoint.y);
                    mCellInfo.endSelectPoint.set(mObjectInfo.endRangePoint.x, mObjectInfo.endRangePoint.y);

                    switch (mObjectInfo.mObjectType) {
                        // Object type 1 carries two engine points, a top-left and a bottom-right
                        // region handle. A point type of 7 or 6 marks that corner as changing the
                        // selection. A point type of 4 on either corner turns both corners into
                        // autofill handles, which drawBaseCell shows with the autofill drawable.
                        case 1: {
                            mCellInfo.LTRegionPoint.set(object.ptObjPoint[0].point.x, object.ptObjPoint[0].point.y);
                            mCellInfo.RBRegionPoint.set(object.ptObjPoint[1].point.x, object.ptObjPoint[1].point.y);

                            mCellInfo.bLTChangeSelection = object.ptObjPoint[0].nObjectType == 7;
                            mCellInfo.bRBChangeSelection = object.ptObjPoint[1].nObjectType == 6;

                            if(object.ptObjPoint[0].nObjectType == 4 || object.ptObjPoint[1].nObjectType == 4)
                            {
                                mCellInfo.bLTAutoFill = true;
                                mCellInfo.bRBAutoFill = true;
                            }
                            else {
                                mCellInfo.bLTAutoFill = false;
                                mCellInfo.bRBAutoFill = false;
                            }
                        }
                        break;

                        case 2:
                            // For object type 2 the top-left region handle sits on the end of the
                            // selection. checkObjectPoint reports a touch on it as handle 3, and
                            // drawBaseCell draws it at endSelectPoint.
                            mCellInfo.LTRegionPoint.set(mCellInfo.endSelectPoint.x, mCellInfo.endSelectPoint.y);
                            // handles are moved off screen when the engine gives no points
                            if (object.nObjPointCnt != 0)
                                mCellInfo.RightPoint.set(object.ptObjPoint[0].point.x, object.ptObjPoint[0].point.y);
                            else
                                mCellInfo.RightPoint.set(-100, -100);
                            if (object.nObjPointCnt != 0)
                                mCellInfo.BottomPoint.set(object.ptObjPoint[1].point.x, object.ptObjPoint[1].point.y);
                            else
                                mCellInfo.BottomPoint.set(-100, -100);

                            // Bit 0x1000 was masked out of objectType above. When it is set,
                            // handle 3 starts out pressed, so drawBaseCell shows the
                            // end-of-selection handle as pressed without any touch.
                            if ((object.ptObjRange.nObjectType & 0x1000) != 0)
                            {
                                mObjectInfo.mSelectedImage = 3;
                            }

                            // The marking rectangle count is capped at 600, the capacity of
                            // mCellRectInfos. The engine is asked for nCnt * 4 shorts, and its
                            // return value becomes the count that drawBaseCell loops over; 750
                            // reported rectangles become a request for 2400 shorts.
                            int nCnt = object.ptObjRange.nMarkingRectCount;
                            if (nCnt > 0)
                            {
                                if (nCnt > 600) nCnt = 600;
                                mCellInfo.nCellRectCount = EvInterface.getInterface().IGetCellMarkRectInfo(mCellInfo.mCellRectInfos, nCnt * 4);
                            }
                            else
                            {
                                mCellInfo.nCellRectCount = 0;
                            }
                            break;

                        // Object types 11 and 12 bring a single engine point, placed as the bottom
                        // or the right resize handle. The other handle keeps its previous value.
                        case 11:
                            mCellInfo.BottomPoint.set(object.ptObjPoint[0].point.x, object.ptObjPoint[0].point.y);
                            break;

                        case 12:
                            mCellInfo.RightPoint.set(object.ptObjPoint[0].point.x, object.ptObjPoint[0].point.y);
                            break;

                        case 32:
                        case 80:
                            mCellInfo.startSelectPoint.set(mObjectInfo.startRangePoint.x, mObjectInfo.startRangePoint.y);
                            mCellInfo.endSelectPoint.set(mObjectInfo.endRangePoint.x, mObjectInfo.endRangePoint.y);
                            break;

                        case 48:
                        case 64:
                            // A range whose start and end are equal on an axis is moved 2 pixels
                            // left or up on that axis. A range from (100,50) to (100,80) becomes
                            // (98,50) to (98,80), and the shifted values also stay in mObjectInfo.
                            if(mObjectInfo.startRangePoint.x == mObjectInfo.endRangePoint.x)
                            {
                                mObjectInfo.startRangePoint.x = mObjectInfo.startRangePoint.x - 2;
                                mObjectInfo.endRangePoint.x = mObjectInfo.endRangePoint.x - 2;
                            }
                            if(mObjectInfo.startRangePoint.y == mObjectInfo.endRangePoint.y)
                            {
                                mObjectInfo.startRangePoint.y = mObjectInfo.startRangePoint.y - 2;
                                mObjectInfo.endRangePoint.y = mObjectInfo.endRangePoint.y - 2;
                            }

                            mCellInfo.startSelectPoint.set(mObjectInfo.startRangePoint.x, mObjectInfo.startRangePoint.y);
                            mCellInfo.endSelectPoint.set(mObjectInfo.endRangePoint.x, mObjectInfo.endRangePoint.y);
                            break;

                        default:
                            break;
                    }

                    break;

                // Base type 2 copies the rotation and pure-image flags, then chooses the box by
                // editing state. States 0 and 3 use the committed range, states 1 and 2 use the
                // editing range, and state 3 takes the live nEditingAngle instead of nRotateAngle.
                // Any other eEditing value keeps the previous box and angle.
                case 2:
                    mRectInfo.bRotationEnabled = object.ptObjRange.bRotationEnabled;
                    mRectInfo.bPureImage = object.ptObjRange.bPureImage;

                    if(mObjectInfo.eEditing == 0)
                    {
                        mRectInfo.startRangePoint.set(mObjectInfo.startRangePoint.x, mObjectInfo.startRangePoint.y);
                        mRectInfo.endRangePoint.set(mObjectInfo.endRangePoint.x, mObjectInfo.endRangePoint.y);
                        mRectInfo.rotateAngle = object.ptObjRange.nRotateAngle;
                    }
                    else if (mObjectInfo.eEditing == 1) {
                        mRectInfo.startRangePoint.set(mObjectInfo.editStartPoint.x, mObjectInfo.editStartPoint.y);
                        mRectInfo.endRangePoint.set(mObjectInfo.editEndPoint.x, mObjectInfo.editEndPoint.y);
                        mRectInfo.rotateAngle = object.ptObjRange.nRotateAngle;
                    }
                    else if(mObjectInfo.eEditing == 2)
                    {
                        mRectInfo.startRangePoint.set(mObjectInfo.editStartPoint.x, mObjectInfo.editStartPoint.y);
                        mRectInfo.endRangePoint.set(mObjectInfo.editEndPoint.x, mObjectInfo.editEndPoint.y);
                        mRectInfo.rotateAngle = object.ptObjRange.nRotateAngle;
                    }
                    else if (mObjectInfo.eEditing == 3) {
                        mRectInfo.startRangePoint.set(mObjectInfo.startRangePoint.x, mObjectInfo.startRangePoint.y);
                        mRectInfo.endRangePoint.set(mObjectInfo.endRangePoint.x, mObjectInfo.endRangePoint.y);
                        mRectInfo.rotateAngle = object.ptObjRange.nEditingAngle;
                    }

                    // The corners start axis-aligned, in clockwise order from the top-left, and
                    // are rotated below only when the angle is non-zero.
                    PointF AwPoint_LT = new PointF(mRectInfo.startRangePoint.x, mRectInfo.startRangePoint.y), AwPoint_RT
                            = new PointF(mRectInfo.endRangePoint.x, mRectInfo.startRangePoint.y), AwPoint_RB = new PointF(
                            mRectInfo.endRangePoint.x, mRectInfo.endRangePoint.y), AwPoint_LB = new PointF(
                            mRectInfo.startRangePoint.x, mRectInfo.endRangePoint.y), AwPoint_Top,
                            AwPoint_Bottom, AwPoint_Left, AwPoint_Right, AwPoint_Rotate;

                    // rotation handle sits above the top edge
                    if (Utils.getDensityDpi(mActivity) == 480) {
                        // The rotation handle is placed above the center of the top edge before
                        // rotation, so it turns with the object. At density 480 the gap is twice
                        // the pixel value of 20 dp; at any other density it is 30 dp.
                        AwPoint_Rotate = new PointF((AwPoint_LT.x + AwPoint_RT.x) / 2,
                                AwPoint_LT.y - Utils.dipToPixel(mActivity, 20.0F) * 2);
                    } else {
                        AwPoint_Rotate = new PointF((AwPoint_LT.x + AwPoint_RT.x) / 2,
                                AwPoint_LT.y - Utils.dipToPixel(mActivity, 30.0F));
                    }

                    if (mRectInfo.rotateAngle != 0)
                    {
                        // Rotation is about the center of the unrotated box; for a box from
                        // (100,100) to (300,200) that center is (200,150).
                        PointF CenterPoint = new PointF((AwPoint_LT.x + AwPoint_RT.x) / 2, (AwPoint_RT.y + AwPoint_RB.y) / 2);
                        AwPoint_LT = getRotatePoint(AwPoint_LT, CenterPoint, mRectInfo.rotateAngle);
                        AwPoint_RT = getRotatePoint(AwPoint_RT, CenterPoint, mRectInfo.rotateAngle);
                        AwPoint_RB = getRotatePoint(AwPoint_RB, CenterPoint, mRectInfo.rotateAngle);
                        AwPoint_LB = getRotatePoint(AwPoint_LB, CenterPoint, mRectInfo.rotateAngle);
                        AwPoint_Rotate = getRotatePoint(AwPoint_Rotate, CenterPoint, mRectInfo.rotateAngle);
                    }

                    // Edge midpoints are taken after the corners are rotated, so they lie on the
                    // rotated edges rather than on the axis-aligned box.
                    AwPoint_Top = new PointF((AwPoint_LT.x + AwPoint_RT.x) / 2, (AwPoint_LT.y + AwPoint_RT.y) / 2);
                    AwPoint_Right = new PointF((AwPoint_RT.x + AwPoint_RB.x) / 2, (AwPoint_RT.y + AwPoint_RB.y) / 2);
                    AwPoint_Bottom = new PointF((AwPoint_RB.x + AwPoint_LB.x) / 2, (AwPoint_RB.y + AwPoint_LB.y) / 2);
                    AwPoint_Left = new PointF((AwPoint_LB.x + AwPoint_LT.x) / 2, (AwPoint_LB.y + AwPoint_LT.y) / 2);

                    // Coordinates are rounded by adding 0.5 and truncating. Slot 0 is not written;
                    // slots 1–4 are the corners, 5–8 the top, right, bottom and left midpoints,
                    // and 9 the rotation handle, matching the PT_ constants of OBJECT_RECT_INFO. A
                    // negative value such as -3.7 becomes -3.2 and truncates to -3.
                    mRectInfo.ptControls[1].set( (int)(AwPoint_LT.x+0.5f), (int)(AwPoint_LT.y+0.5f) );
                    mRectInfo.ptControls[2].set( (int)(AwPoint_RT.x+0.5f), (int)(AwPoint_RT.y+0.5f) );
                    mRectInfo.ptControls[3].set( (int)(AwPoint_RB.x+0.5f), (int)(AwPoint_RB.y+0.5f) );
                    mRectInfo.ptControls[4].set( (int)(AwPoint_LB.x+0.5f), (int)(AwPoint_LB.y+0.5f) );
                    mRectInfo.ptControls[5].set( (int)(AwPoint_Top.x+0.5f), (int)(AwPoint_Top.y+0.5f) );
                    mRectInfo.ptControls[6].set( (int)(AwPoint_Right.x+0.5f), (int)(AwPoint_Right.y+0.5f) );
                    mRectInfo.ptControls[7].set( (int)(AwPoint_Bottom.x+0.5f), (int)(AwPoint_Bottom.y+0.5f) );
                    mRectInfo.ptControls[8].set( (int)(AwPoint_Left.x+0.5f), (int)(AwPoint_Left.y+0.5f) );
                    mRectInfo.ptControls[9].set((int)(AwPoint_Rotate.x + 0.5f), (int)(AwPoint_Rotate.y + 0.5f));

                    // All six smart-guide slots are copied whatever the count is. The drawing code
                    // reads only the first nSmartGuidesCnt of them.
                    mRectInfo.nSmartGuidesCnt = object.nSmartGuidesCnt;
                    for(int i =0; i < 6 ; i++)
                    {
                        mRectInfo.ptSmartGuidesType[i] = object.ptSmartGuidesType[i];
                        mRectInfo.ptSmartGuidesStart[i].x = object.ptSmartGuidesStart[i].x;
                        mRectInfo.ptSmartGuidesStart[i].y = object.ptSmartGuidesStart[i].y;

                        mRectInfo.ptSmartGuidesEnd[i].x = object.ptSmartGuidesEnd[i].x;
                        mRectInfo.ptSmartGuidesEnd[i].y = object.ptSmartGuidesEnd[i].y;
                    }
                    // All ten adjust slots are copied. drawBaseRectAngle draws only the first
                    // nAdjustHandleCnt, while checkObjectPoint tests every slot.
                    mRectInfo.nAdjustHandleCnt = object.nAdjustHandleCnt;
                    for(int i = 0; i< 10; i++)
                    {
                        mRectInfo.ptAdjustControls[i].x = object.ptAdjustHandlePoint[i].point.x;
                        mRectInfo.ptAdjustControls[i].y = object.ptAdjustHandlePoint[i].point.y;
                    }
                    mRectInfo.nAnimationOrderCnt = object.nAnimationOrderCnt;
                    for(int i = 0; i < 10; i++)
                    {
                        mRectInfo.ptAnimationOrder[i] = object.ptAnimationOrder[i];
                    }

                    // hide adjust handles and animation order while editing
                    if(mObjectInfo.eEditing != 0)
                    {
                        // A count of -1 makes the drawing code, which tests for values above zero,
                        // skip adjust handles and animation order while the object is being moved,
                        // resized or rotated.
                        mRectInfo.nAdjustHandleCnt = -1;
                        mRectInfo.nAnimationOrderCnt = -1;
                    }
                    break;

                // Base type 3 places the start handle icon next to the start point, and the
                // direction value chooses the side. For sideways directions the icon rectangle
                // swaps iconSize.x and iconSize.y. In the default case, with start (200,300), a
                // 40x60 icon and a 4-pixel bar, startImageRect becomes (164,240,204,300), just
                // above and to the left of the point.
                case 3:
                    int startX = object.ptObjRange.startPoint.x;
                    int startY = object.ptObjRange.startPoint.y;
                    int direction = object.ptObjRange.startMarkDirection;
                    if (direction == 3) {
                        mTextInfo.startImageRect.set(startX, startY - mTextInfo.iconSize.x + mTextInfo.barWidth, startX + mTextInfo.iconSize.y, startY + mTextInfo.barWidth);
                        mTextInfo.startNormalId = R.drawable.touch_txtselection_right_top_normal;
                        mTextInfo.startPressedId = R.drawable.touch_txtselection_right_top_pressedl;
                    } else if (direction == 2) {
                        mTextInfo.startImageRect.set(startX - mTextInfo.iconSize.y, startY - mTextInfo.barWidth, startX, startY - mTextInfo.barWidth + mTextInfo.iconSize.x);
                        mTextInfo.startNormalId = R.drawable.touch_txtselection_left_bottom_normal;
                        mTextInfo.startPressedId = R.drawable.touch_txtselection_left_bottom_pressed;
                    } else if (direction == 4) {
                        mTextInfo.startImageRect.set(startX - mTextInfo.iconSize.y, startY - mTextInfo.iconSize.x + mTextInfo.barWidth, startX, startY + mTextInfo.barWidth);
                        mTextInfo.startNormalId = R.drawable.touch_txtselection_left_top_normal;
                        mTextInfo.startPressedId = R.drawable.touch_txtselection_left_top_pressed;
                    } else {
                        mTextInfo.startImageRect.set(startX - mTextInfo.iconSize.x + mTextInfo.barWidth, startY - mTextInfo.iconSize.y, startX + mTextInfo.barWidth, startY);
                        mTextInfo.startNormalId = R.drawable.touch_txtselection_top_normal;
                        mTextInfo.startPressedId = R.drawable.touch_txtselection_top_pressed;
                    }

                    // The end handle mirrors the start handle. In the default case, with end
                    // (400,320) and the same sizes, endImageRect becomes (396,320,436,380), just
                    // below the point.
                    int endX = object.ptObjRange.endPoint.x;
                    int endY = object.ptObjRange.endPoint.y;
                    direction = object.ptObjRange.endMarkDirection;
                    if (direction == 2) {
                        mTextInfo.endImageRect.set(endX - mTextInfo.iconSize.y, endY - mTextInfo.barWidth, endX, endY - mTextInfo.barWidth + mTextInfo.iconSize.x);
                        mTextInfo.endNormalId = R.drawable.touch_txtselection_left_bottom_normal;
                        mTextInfo.endPressedId = R.drawable.touch_txtselection_left_bottom_pressed;
                    } else if (direction == 3) {
                        mTextInfo.endImageRect.set(endX, endY - mTextInfo.iconSize.x + mTextInfo.barWidth, endX + mTextInfo.iconSize.y, endY + mTextInfo.barWidth);
                        mTextInfo.endNormalId = R.drawable.touch_txtselection_right_top_normal;
                        mTextInfo.endPressedId = R.drawable.touch_txtselection_right_top_pressedl;
                    } else if (direction == 5) {
                        mTextInfo.endImageRect.set(endX, endY - mTextInfo.barWidth, endX + mTextInfo.iconSize.y, endY - mTextInfo.barWidth + mTextInfo.iconSize.x);
                        mTextInfo.endNormalId = R.drawable.touch_txtselection_right_bottom_normal;
                        mTextInfo.endPressedId = R.drawable.touch_txtselection_right_bottom_pressed;
                    } else {
                        mTextInfo.endImageRect.set(endX - mTextInfo.barWidth, endY, endX - mTextInfo.barWidth + mTextInfo.iconSize.x, endY + mTextInfo.iconSize.y);
                        mTextInfo.endNormalId = R.drawable.touch_txtselection_bottom_normal;
                        mTextInfo.endPressedId = R.drawable.touch_txtselection_bottom_pressed;
                    }

                    // Only the first point is checked. Point type 0 hides the drag bar; any other
                    // type shows it.
                    mTextInfo.mIsDrawBar = object.ptObjPoint[0].nObjectType != 0;

                    // Capped at 300 rectangles, the capacity of mTextRectInfos, so at most 1200
                    // shorts are requested from the engine.
                    int nCnt = object.ptObjRange.nMarkingRectCount;
                    if (nCnt > 0) {
                        if (nCnt > 300) nCnt = 300;
                        mTextInfo.nTextRectCount = EvInterface.getInterface().IGetTextMarkRectInfo(mTextInfo.mTextRectInfos, nCnt * 4);
                    } else
                        mTextInfo.nTextRectCount = 0;
                    break;

                // Base type 4 keeps the line's direction in startPoint and endPoint but stores a
                // normalized bounding box in mObjectInfo. A line from (300,100) to (100,200) keeps
                // those ends, while its range becomes (100,100) to (300,200); the hit tests and
                // popup checks use that range.
                case 4:
                    mLineInfo.rotateAngle = object.ptObjRange.nRotateAngle;

                    float startXPoint = Math.min(object.ptObjRange.startPoint.x, object.ptObjRange.endPoint.x);
                    float endXPoint = Math.max(object.ptObjRange.startPoint.x, object.ptObjRange.endPoint.x);
                    float startYPoint = Math.min(object.ptObjRange.startPoint.y, object.ptObjRange.endPoint.y);
                    float endYPoint = Math.max(object.ptObjRange.startPoint.y, object.ptObjRange.endPoint.y);

                    PointF lineStart = new PointF(object.ptObjRange.startPoint.x, object.ptObjRange.startPoint.y);
                    PointF lineEnd = new PointF(object.ptObjRange.endPoint.x, object.ptObjRange.endPoint.y);
                    PointF lineCenter = new PointF((startXPoint + endXPoint) / 2, (startYPoint + endYPoint) / 2);
                    mLineInfo.startPoint.set((int) lineStart.x, (int) lineStart.y);
                    mLineInfo.endPoint.set((int) lineEnd.x, (int) lineEnd.y);
                    mObjectInfo.startRangePoint.set((int) startXPoint, (int) startYPoint);
                    mObjectInfo.endRangePoint.set((int) endXPoint, (int) endYPoint);

                    // The editing points get the same min/max treatment, but only the directed
                    // editing ends are stored.
                    startXPoint = Math.min(object.ptObjRange.editingStartPoint.x, object.ptObjRange.editingEndPoint.x);
                    endXPoint = Math.max(object.ptObjRange.editingStartPoint.x, object.ptObjRange.editingEndPoint.x);
                    startYPoint = Math.min(object.ptObjRange.editingStartPoint.y, object.ptObjRange.editingEndPoint.y);
                    endYPoint = Math.max(object.ptObjRange.editingStartPoint.y, object.ptObjRange.editingEndPoint.y);

                    PointF lineEditingStart = new PointF(object.ptObjRange.editingStartPoint.x, object.ptObjRange.editingStartPoint.y);
                    PointF lineEditingEnd = new PointF(object.ptObjRange.editingEndPoint.x, object.ptObjRange.editingEndPoint.y);
                    PointF lineEditingCenter = new PointF((startXPoint + endXPoint) / 2, (startYPoint + endYPoint) / 2);
                    mLineInfo.startEditingPoint.set((int) lineEditingStart.x, (int) lineEditingStart.y);
                    mLineInfo.endEditingPoint.set((int) lineEditingEnd.x, (int) lineEditingEnd.y);

                    // Smart guides and animation order for a line go into mRectInfo, not
                    // mLineInfo, so the rectangle drawing code and drawAppliedAnimationCount read
                    // them from the same place for both kinds.
                    mRectInfo.nSmartGuidesCnt = object.nSmartGuidesCnt;
                    for(int i =0; i < 6 ; i++)
                    {
                        mRectInfo.ptSmartGuidesType[i] = object.ptSmartGuidesType[i];
                        mRectInfo.ptSmartGuidesStart[i].x = object.ptSmartGuidesStart[i].x;
                        mRectInfo.ptSmartGuidesStart[i].y = object.ptSmartGuidesStart[i].y;

                        mRectInfo.ptSmartGuidesEnd[i].x = object.ptSmartGuidesEnd[i].x;
                        mRectInfo.ptSmartGuidesEnd[i].y = object.ptSmartGuidesEnd[i].y;
                    }
                    mLineInfo.nAdjustHandleCnt = object.nAdjustHandleCnt;
                    for(int i = 0; i< 10; i++)
                    {
                        mLineInfo.ptAdjustControls[i].x = object.ptAdjustHandlePoint[i].point.x;
                        mLineInfo.ptAdjustControls[i].y = object.ptAdjustHandlePoint[i].point.y;
                    }
                    mRectInfo.nAnimationOrderCnt = object.nAnimationOrderCnt;
                    for(int i = 0; i < 10; i++)
                    {
                        mRectInfo.ptAnimationOrder[i] = object.ptAnimationOrder[i];
                    }

                    // Connection points and end locks feed drawBaseLine. It draws the magnetic
                    // icons and highlights the connection points when a new lock appears.
                    mLineInfo.nConnectionPointCnt = object.nConnectionPointCnt;
                    for(int i = 0; i < 10; i++)
                    {
                        mLineInfo.ptConnectionPoint[i].x = object.ptConnectionPoint[i].point.x;
                        mLineInfo.ptConnectionPoint[i].y = object.ptConnectionPoint[i].point.y;
                    }
                    mLineInfo.nIsLineEndPointLock = object.nIsLineEndPointLock;
                    mLineInfo.nIsLineStartPointLock = object.nIsLineStartPointLock;
                    break;

                case 5:
                case 7:
                    // For base types 5 and 7 the object count is capped at 30, the size of
                    // mMultiItems. The 13 values of each item are then fetched from the engine by
                    // index.
                    mMultiInfo.nObjectCount = object.nMultiObj;
                    mMultiInfo.eEditing = object.ptObjRange.eEditing;

                    if (mMultiInfo.nObjectCount > 30)
                        mMultiInfo.nObjectCount = 30;

                    // One buffer is reused for every item because OBJECT_MULTIITEM_INFO.setData
                    // copies its values into the item's own fields.
                    int[] info = new int[13];
                    for (int i = 0; i < mMultiInfo.nObjectCount; i++) {
                        EvInterface.getInterface().IGetMultiSelectPointInfo(i, info);
                        mMultiInfo.setData(i, info);
                    }
                    break;

                case 6:
                    CMLog.d("OBJECT_PROC", "eEV_OBJECT_INFRA_PEN ");
                    CMLog.d("OBJECT_PROC", "X = " + mRectInfo.startRangePoint.x + "   Y = " + mRectInfo.startRangePoint.y);
                    // Base type 6 never shows a rotation handle. bRotationEnabled is forced to 0,
                    // ptControls[9] is not recomputed, and checkObjectPoint discards a hit on slot
                    // 9 when rotation is disabled.
                    mRectInfo.bRotationEnabled = 0;

                    if(mObjectInfo.eEditing == 0)
                    {
                        mRectInfo.startRangePoint.set(mObjectInfo.startRangePoint.x, mObjectInfo.startRangePoint.y);
                        mRectInfo.endRangePoint.set(mObjectInfo.endRangePoint.x, mObjectInfo.endRangePoint.y);
                        mRectInfo.rotateAngle = object.ptObjRange.nRotateAngle;
                    }
                    else if(mObjectInfo.eEditing == 1)
                    {
                        mRectInfo.startRangePoint.set(mObjectInfo.editStartPoint.x, mObjectInfo.editStartPoint.y);
                        mRectInfo.endRangePoint.set(mObjectInfo.editEndPoint.x, mObjectInfo.editEndPoint.y);
                        mRectInfo.rotateAngle = object.ptObjRange.nRotateAngle;
                    }
                    else if(mObjectInfo.eEditing == 2)
                    {
                        mRectInfo.startRangePoint.set(mObjectInfo.editStartPoint.x, mObjectInfo.editStartPoint.y);
                        mRectInfo.endRangePoint.set(mObjectInfo.editEndPoint.x, mObjectInfo.editEndPoint.y);
                        mRectInfo.rotateAngle = object.ptObjRange.nRotateAngle;
                    }

                    // Pen items are not rotated here, so their frame and handles stay axis-aligned
                    // whatever rotateAngle holds.
                    AwPoint_LT = new PointF(mRectInfo.startRangePoint.x, mRectInfo.startRangePoint.y);
                    AwPoint_RT = new PointF(mRectInfo.endRangePoint.x, mRectInfo.startRangePoint.y);
                    AwPoint_RB = new PointF(mRectInfo.endRangePoint.x, mRectInfo.endRangePoint.y);
                    AwPoint_LB = new PointF(mRectInfo.startRangePoint.x, mRectInfo.endRangePoint.y);
                    AwPoint_Top = new PointF((AwPoint_LT.x + AwPoint_RT.x) / 2, (AwPoint_LT.y + AwPoint_RT.y) / 2);
                    AwPoint_Right = new PointF((AwPoint_RT.x + AwPoint_RB.x) / 2, (AwPoint_RT.y + AwPoint_RB.y) / 2);
                    AwPoint_Bottom = new PointF((AwPoint_RB.x + AwPoint_LB.x) / 2, (AwPoint_RB.y + AwPoint_LB.y) / 2);
                    AwPoint_Left = new PointF((AwPoint_LB.x + AwPoint_LT.x) / 2, (AwPoint_LB.y + AwPoint_LT.y) / 2);

                    mRectInfo.ptControls[1].set( (int)(AwPoint_LT.x+0.5f), (int)(AwPoint_LT.y+0.5f) );
                    mRectInfo.ptControls[2].set( (int)(AwPoint_RT.x+0.5f), (int)(AwPoint_RT.y+0.5f) );
                    mRectInfo.ptControls[3].set( (int)(AwPoint_RB.x+0.5f), (int)(AwPoint_RB.y+0.5f) );
                    mRectInfo.ptControls[4].set( (int)(AwPoint_LB.x+0.5f), (int)(AwPoint_LB.y+0.5f) );
                    mRectInfo.ptControls[5].set( (int)(AwPoint_Top.x+0.5f), (int)(AwPoint_Top.y+0.5f) );
                    mRectInfo.ptControls[6].set( (int)(AwPoint_Right.x+0.5f), (int)(AwPoint_Right.y+0.5f) );
                    mRectInfo.ptControls[7].set( (int)(AwPoint_Bottom.x+0.5f), (int)(AwPoint_Bottom.y+0.5f) );
                    mRectInfo.ptControls[8].set( (int)(AwPoint_Left.x+0.5f), (int)(AwPoint_Left.y+0.5f) );

                    mRectInfo.nSmartGuidesCnt = object.nSmartGuidesCnt;
                    for(int i =0; i < 6 ; i++)
                    {
                        mRectInfo.ptSmartGuidesType[i] = object.ptSmartGuidesType[i];
                        mRectInfo.ptSmartGuidesStart[i].x = object.ptSmartGuidesStart[i].x;
                        mRectInfo.ptSmartGuidesStart[i].y = object.ptSmartGuidesStart[i].y;

                        mRectInfo.ptSmartGuidesEnd[i].x = object.ptSmartGuidesEnd[i].x;
                        mRectInfo.ptSmartGuidesEnd[i].y = object.ptSmartGuidesEnd[i].y;
                    }
                    mRectInfo.nAdjustHandleCnt = object.nAdjustHandleCnt;
                    for(int i = 0; i< 10; i++)
                    {
                        mRectInfo.ptAdjustControls[i].x = object.ptAdjustHandlePoint[i].point.x;
                        mRectInfo.ptAdjustControls[i].y = object.ptAdjustHandlePoint[i].point.y;
                    }
                    mRectInfo.nAnimationOrderCnt = object.nAnimationOrderCnt;
                    for(int i = 0; i < 10; i++)
                    {
                        mRectInfo.ptAnimationOrder[i] = object.ptAnimationOrder[i];
                    }

                    break;

                default:
                    break;
            }
        }
    }

	/**
	 * Draw order matters: clip to the object area, draw the object for mBaseType, draw the caret,
	 * then restore the saved clip before the sheet overlays, which are drawn outside the object
	 * clip.
	 */
	public void drawObjectProc(Canvas canvas, EvBaseView ebv) {
		// For document type 3 each frame calls initVideoInfo(0), which stops playback and clears
		// rcVideoPlayBtn when a play button was set.
		if (mDocType == 3) {
			initVideoInfo(0);
		}

		MainActionBar mainActionBar = mActivity.getMainActionBar();
		// Nothing is drawn while the action bar is in draw mode
		if (mainActionBar != null && mainActionBar.getDrawMode() == 1)
			return;

		// Stays null unless clipping is enabled. A non-null value later means the canvas state
		// saved here is restored after the objects and caret are drawn.
		Rect savedClip = null;
		// Clipping is applied only when the engine enabled it for this object. The matching
		// restore happens after the caret is drawn, so the sheet overlays below are not clipped.
		if (mObjectInfo.bClipEnable) {
			savedClip = canvas.getClipBounds();
			canvas.save();
			canvas.clipRect(mObjectInfo.clipStartPoint.x, mObjectInfo.clipStartPoint.y, mObjectInfo.clipEndPoint.x, mObjectInfo.clipEndPoint.y);
		}

		Resources Res = mView.getResources();
		boolean isCursorDraw = ebv.mIsCursorDraw;

		// Find mode in document type 2 draws nothing. The restore keeps the save and restore calls
		// balanced on this early return.
		if (mGestureProc.getActionMode() == EvBaseGestureProc.FIND_MODE && mActivity.getDocType() == 2) {
			if (savedClip != null)
				canvas.restore();
			return;
		}

		// While ebv.mIsCursorDraw is set, every kind except the pen kinds 6 and 7 is skipped.
		switch (mObjectInfo.mBaseType) {
			case 1:
				if (!isCursorDraw)
					drawBaseCell(canvas, Res, ebv);
				break;
			case 2:
				if (!isCursorDraw) {
					drawBaseRectAngle(canvas, Res);
					drawAppliedAnimationCount(canvas, Res);
				}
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

		// The caret is drawn only while the office view has focus, and after the object, so its
		// bar lies on top.
		if (mIsCaretDisplay && mActivity.getIsOfficeFocused())
			drawCaret(canvas, Res);

		if (savedClip != null)
			canvas.restore();

		// Filter buttons are drawn only in edit mode and only while the engine reports the sheet
		// filter as running.
		if (!mActivity.IsViewerMode() && mSheetAutofilterInfo != null && mActivity.mEvInterface.ISheetFilterIsRunning())
			drawSheetAutoFilter(canvas, Res);

		if (mSheetFormulaCursorRangeInfo != null && mSheetFormulaRangeInfo != null && getSheetFormulaRangeCount() > 0) {
			// This cast relies on both formula arrays being set only in a sheet activity; any
			// other activity type throws a ClassCastException here.
			SheetEditorActivity sheetActivity = (SheetEditorActivity) mActivity;
			if (sheetActivity.IsSelectionFunctionMode() || sheetActivity.IsEditTextMode())
				drawSheetFormulaCursorRange(canvas, Res);
		}

		if (mSheetFormulaErrInfoRect != null && !mActivity.IsViewerMode() && getSheetFormulaErrInfoType() > 0)
			drawSheetFormulaErrInfo(canvas, Res);
	}// END drawObjectProc

	public void drawSheetViewModeAutofilter(Canvas canvas) {
		mView.getResources();

		if( mSheetAutofilterInfo != null ) {
			mActivity.mEvInterface.ISheetFilterIsRunning();
		}
	}

	/**
	 * Draws a frame and four corner handles for each item of a pen multi-selection. Items are
	 * drawn axis-aligned, with no midpoint or rotation handles. eEditing 1 switches every item to
	 * its editing box.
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
					
			// Without reverse text marking the box is filled with translucent blue, with alpha 64
			// for item type 5 and 48 for other types. In reverse mode there is no fill.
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
				rectPaint.setColor(0xFF1B80C7);
				rectPaint.setStrokeWidth(1.0f);
	
				canvas.drawLine(LefTop.x, LefTop.y, RightTop.x, RightTop.y, rectPaint);// Top
				canvas.drawLine(RightBottom.x, RightBottom.y, LeftBottom.x, LeftBottom.y, rectPaint);// Bottom
				canvas.drawLine(RightTop.x, RightTop.y, RightBottom.x, RightBottom.y, rectPaint); // Right
				canvas.drawLine(LeftBottom.x, LeftBottom.y, LefTop.x, LefTop.y, rectPaint); // Left
			}
			else {
				// Used as pixels per dp. The outline is a 3 dp white stroke with corner dots, then
				// a 2 dp blue stroke on top, which gives the blue edge a white halo.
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
			// Handles are centered on the corners by subtracting half of the rectangle handle size
			// measured in the constructor.
			int edgeY = mRectInfo.iconSize.y / 2;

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
	 * Draws every item of a normal multi-selection. Line items (type 9) are copied into the shared
	 * mLineInfo and drawn through drawBaseLine, so after this loop mLineInfo holds the last line
	 * item's points. Other items get a rotated frame, corner and side handles and, when allowed, a
	 * rotation handle.
	 */
	private void drawBaseMulti(Canvas canvas, Resources Res) {

		for (int i = 0; i < mMultiInfo.nObjectCount; i++) {

			int type = mMultiInfo.mMultiItems[i].mObjectType;

			if (type == 9) {

				mLineInfo.startPoint.set(mMultiInfo.mMultiItems[i].startRangePoint.x, mMultiInfo.mMultiItems[i].startRangePoint.y);
				mLineInfo.endPoint.set(  mMultiInfo.mMultiItems[i].endRangePoint.x  , mMultiInfo.mMultiItems[i].endRangePoint.y);
				
				mLineInfo.startEditingPoint.set(mMultiInfo.mMultiItems[i].editStartPoint.x, mMultiInfo.mMultiItems[i].editStartPoint.y);
				mLineInfo.endEditingPoint.set(mMultiInfo.mMultiItems[i].editEndPoint.x  , mMultiInfo.mMultiItems[i].editEndPoint.y);
				
				drawBaseLine(canvas, Res);
			}
			else {
				
				Point start = null, end = null;

				// eEditing 1 or 2 draws each item's editing box; any other value draws its
				// committed range.
				if( mMultiInfo.eEditing != 1 && mMultiInfo.eEditing != 2) {
					start = mMultiInfo.mMultiItems[i].startRangePoint;
					end   = mMultiInfo.mMultiItems[i].endRangePoint;
				}
				else {
					start = mMultiInfo.mMultiItems[i].editStartPoint;
					end   = mMultiInfo.mMultiItems[i].editEndPoint;
				}

				int nDegree;
				// During rotation (eEditing 3) the live editRotateAngle is used, so the handles
				// follow the gesture.
				if (mMultiInfo.eEditing == 3)
					nDegree = mMultiInfo.mMultiItems[i].editRotateAngle;
				else
					nDegree = mMultiInfo.mMultiItems[i].rotateAngle;

				PointF LefTop    = new PointF(start.x, start.y);// p.------>q
				PointF RightTop  = new PointF(end.x  , start.y);// ^	|
				PointF RightBottom = new PointF(end.x, end.y);  // |	|
				PointF LeftBottom  = new PointF(start.x, end.y);// s<------r
				
				PointF Rotation = null;
				// Uses the same rotation handle offset as setObjectInfo uses for single
				// rectangles.
				if ( Utils.getDensityDpi(mActivity) == 480)
					Rotation = new PointF((LefTop.x + RightTop.x) / 2, LefTop.y - Utils.dipToPixel(mActivity, 20.0f)*2);
				else
					Rotation = new PointF((LefTop.x + RightTop.x) / 2, LefTop.y - Utils.dipToPixel(mActivity, 30.0f));
				
				if (nDegree != 0) {
					PointF Center = new PointF((LefTop.x + RightTop.x) / 2, (RightTop.y + RightBottom.y) / 2);

					LefTop     = getRotatePoint(LefTop    , Center, nDegree);
					RightTop   = getRotatePoint(RightTop  , Center, nDegree);
					RightBottom = getRotatePoint(RightBottom, Center, nDegree);
					LeftBottom   = getRotatePoint(LeftBottom  , Center, nDegree);
					Rotation     = getRotatePoint(Rotation, Center, nDegree);
				}

				// RotateLine is the midpoint of the top edge; it anchors both the connector to the
				// rotation handle and the top one-way handle. InfraEditPointT, InfraEditPointB and
				// InfraEditPointL are the right, bottom and left edge midpoints.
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
					continue;
				}
				//////////////////////////////////////////////////////////////////////

				if ((mMultiInfo.mMultiItems[i].bRotationEnabled != 0) && (type != 8)
						&& (type != 4)) {
					// The rotation connector is drawn only for rotatable items whose type is
					// neither 8 nor 4.
					rectPaint.setColor(0xFF878787);
					rectPaint.setStrokeWidth(1.0f);
					canvas.drawLine(RotateLine.x, RotateLine.y, Rotation.x, Rotation.y, rectPaint);
				}

				int edge = mRectInfo.iconSize.x / 2;
				int edgeY = mRectInfo.iconSize.y / 2;

				Bitmap lt = BitmapFactory.decodeResource(Res, R.drawable.touch_scale_normal);
				Bitmap lt_touch = BitmapFactory.decodeResource(Res, R.drawable.touch_scale_pressed);
				// All four corners switch to the pressed drawable together while eEditing is 1.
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

				// rotate replaces the bitmap and recycles the unrotated one, so only the returned
				// reference may be used after this line.
				top = BitmapFactory.decodeResource(Res, R.drawable.touch_scale_oneway_normal);
				if (nDegree != 0)
					top = rotate(top,nDegree);
				top_touch = BitmapFactory.decodeResource(Res, R.drawable.touch_scale_oneway_pressed);
				if (nDegree != 0)
					top_touch = rotate(top_touch,nDegree);

				// Offsets come from the rotated bitmap, whose bounds grow with the angle, so the
				// icon stays centered on its point.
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

					// eEditing 3 shows the rotation handle pressed for as long as the rotation
					// lasts.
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

	
	/**
	 * Draws a line object's end handles, adjustment handles and connection points. mObjectInfo and
	 * mLineInfo must be set.
	 */
	private void drawBaseLine( Canvas canvas, Resources res )
    {
        // Three icons are decoded on each call: the normal and pressed end handles, and the lock
        // image used when an end is attached.
        Bitmap bitmapDefault = BitmapFactory.decodeResource(res, R.drawable.touch_scale_normal);
        Bitmap bitmapPressed = BitmapFactory.decodeResource(res, R.drawable.touch_scale_pressed);
        Bitmap bitmapLock       = BitmapFactory.decodeResource(res,R.drawable.img_magnetic);
        
        Point startPt = new Point();
        Point endPt = new Point();
        
        // eEditing 0 draws the committed ends; any editing state draws the live editing ends.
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
        
        // A locked end shows the lock image even while it is pressed. Otherwise mSelectedImage 1
        // presses the start and 2 presses the end, matching the line hit test in checkObjectPoint.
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

        bitmapDefault.recycle();
        bitmapPressed.recycle();
        bitmapLock.recycle();
        
        // nAdjustHandleCnt is -1 when unset, so this test against 0 also covers the reset state.
        if( 0 < mLineInfo.nAdjustHandleCnt )
        {
            Bitmap bitmapAdjustNor = BitmapFactory.decodeResource(res, R.drawable.touch_transform_normal );
            Bitmap bitmapAdjustPre = BitmapFactory.decodeResource(res, R.drawable.touch_transform_pressed );
            
            if( 0 != mLineInfo.rotateAngle )
            {
                bitmapAdjustNor = rotate(bitmapAdjustNor, mLineInfo.rotateAngle);
                bitmapAdjustPre = rotate(bitmapAdjustPre, mLineInfo.rotateAngle);
            }
            
            // Offsets are taken from the rotated bitmap because rotation enlarges its bounds.
            int nX = bitmapAdjustNor.getWidth() / 2;
            int nY = bitmapAdjustNor.getHeight() / 2;
            
            for( int i = 0; i < mLineInfo.nAdjustHandleCnt; i++ )
            {
                // Any adjust handle selection (10 to 20) shows all adjust handles pressed, not
                // only the touched one.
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
            // Counts the ends that are locked now. Below, this is compared with nOldLockCount, the
            // count saved when no connection points were showing. If an end became locked since
            // then, for example 1 now against 0 before, every connection point is drawn pressed.
            int nLockCount = 0;
            if(mLineInfo.nIsLineStartPointLock > 0)
                nLockCount++;
                if(mLineInfo.nIsLineEndPointLock > 0)
                nLockCount++;
            
            Bitmap bitmapConNor = BitmapFactory.decodeResource(res, R.drawable.guide_magnetic );
            Bitmap bitmapConPre = BitmapFactory.decodeResource(res, R.drawable.guide_magnetic_pressed );
            
            int nX = bitmapConNor.getWidth() / 2;
            int nY = bitmapConNor.getHeight() / 2;
            
            // Highlight the connection points while a new end point lock is being made
            for( int i = 0; i < mLineInfo.nConnectionPointCnt; i++ )
            {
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
            // While no connection points are on screen, the current lock count becomes the
            // baseline for the next comparison.
            mLineInfo.nOldLockCount = 0;
            if(mLineInfo.nIsLineStartPointLock > 0)
                mLineInfo.nOldLockCount++;
                if(mLineInfo.nIsLineEndPointLock > 0)
                mLineInfo.nOldLockCount++;
        }
    }

    /**
     * Returns 2 for the top and bottom edges (checkV false) when the angle lies within 15 degrees
     * of 0 or 180, and 2 for the left and right edges (checkV true) when it lies within 15 degrees
     * of 90 or 270, excluding the exact angles; every other case returns 1. Angle 10 gives 2 for
     * horizontal and 1 for vertical edges, and angle 100 gives 1 and 2. Angles outside 0 to 359
     * return 1.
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

	//------------------------------------------------------------------------------
	// Draw object rectangle

	private void drawBaseRectAngle(Canvas canvas, Resources res)
	{
		// Cropping mode replaces the blue frame and scale handles with a grey frame and crop
		// handles.
		boolean isCroppingMode = mGestureProc.mIsCroppingMode;
		// p indexes the handle slots filled by setObjectInfo: 1–4 are the corners, 5–8 the side
		// midpoints and 9 the rotation handle.
		Point[] p = mRectInfo.ptControls;

		if(!isCroppingMode)
		{
			// 음영칠해지는 부분 관련 코드.
			if ( !CMModelDefine.B.USE_TEXTMARK_REVERSE() ){
				// The translucent fill follows the rotated corners, so it matches the frame
				// exactly.
				Paint pFill = new Paint();

				pFill.setStyle(Paint.Style.FILL);

				if(mGestureProc.mIsCroppingMode)
					pFill.setARGB(0, 0, 0, 0);			// cropping mode
				else if(mObjectInfo.mObjectType == 5)
					pFill.setARGB(64,  119, 181, 240);
				else
					pFill.setARGB(48, 119, 181, 240);

				Path Area = new Path();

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
			// Horizontal and vertical edges get separate widths from getOnePixelStrokeWidth, so
			// the edges of a slightly tilted frame are drawn 2 pixels wide.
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
				// Reverse marking draws a 2 dp blue outline with corner dots instead of the thin
				// blue frame.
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
					// The connector runs from the top midpoint (slot 5) to the rotation handle
					// (slot 9).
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

					// The guide's far end lies 120 pixels below the bottom center of the unrotated
					// box and is then rotated about the box center. For a box from (100,100) to
					// (300,200) at angle 0, the guide runs from the top midpoint to (200,320).
					PointF sp = new PointF( (mRectInfo.startRangePoint.x + mRectInfo.endRangePoint.x)/2, mRectInfo.endRangePoint.y+120 );
					if( mRectInfo.rotateAngle != 0 )
						sp = getRotatePoint( sp, new PointF( sp.x, (mRectInfo.startRangePoint.y + mRectInfo.endRangePoint.y)/2 ), mRectInfo.rotateAngle);

					canvas.drawLine(p[5].x, p[5].y, (int)(sp.x + 0.5), (int)(sp.y + 0.5), paint);
				}

				// 오브젝트 선택시 크기 조절 핸들을 그린다 (Impress, Calc,Word)
				int iconOffset 	= mRectInfo.iconSize.x/2;
				int iconOffsetV = mRectInfo.iconSize.y/2;

				// corner icon
				Bitmap bmp0 = BitmapFactory.decodeResource(res,	R.drawable.touch_scale_normal);
				Bitmap bmp1 = BitmapFactory.decodeResource(res,	R.drawable.touch_scale_pressed);
				// Corners are drawn pressed while one of handles 1–4 is held or while the whole
				// object is being moved.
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
				int offsetH = bmp0.getWidth()/2, offsetV = bmp0.getHeight()/2;

				// Side handles are drawn only when the box side exceeds 25.5 dp, converted with
				// Utils.dipToPixel, so small objects show corners only. Width decides the top and
				// bottom handles and height decides the left and right ones. The absolute
				// difference is used, so an inverted range still counts.
				float nMinSize = 25.5f;
				int   nMinPixelSize = Utils.dipToPixel(mActivity, nMinSize);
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
					// While handle 9 is held, the pressed rotation icon is shown.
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

					// All adjust handles switch to pressed together while any handle from 10 to 20
					// is held.
					for(int i = 0; i < mRectInfo.nAdjustHandleCnt; i++)
					{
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
			// The cropping frame uses the same edge widths but in grey, and crop corner and side
			// icons replace the scale icons.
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

			// Crop side handles need more room: the threshold is 32.5 dp, and the signed
			// difference is used, so a box whose end lies left of or above its start shows no side
			// handles.
			float nMinSize = 32.5f;
			int   nMinPixelSize = Utils.dipToPixel(mActivity, nMinSize);

			// crop corner icons
			if( ( mObjectInfo.mSelectedImage >= 1 && mObjectInfo.mSelectedImage <= 4 )
				|| mRectInfo.mIsMove)
			{
				// Each crop icon is rotated by the object's angle so it turns with the frame.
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

				// All four corners use bmp0's half size as their offset.
				int offsetH = bmp0.getWidth()/2;
				int offsetV = bmp0.getHeight()/2;

				canvas.drawBitmap(bmp0, p[1].x - offsetH, p[1].y - offsetV, null); // left top point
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


	/**
	 * Draws a pen object like a rectangle, but from the axis-aligned ptControls that setObjectInfo
	 * sets for base type 6. The frame uses 1-pixel lines, and side handles are skipped for
	 * document type 5.
	 */
	private void drawBaseInfraPen( Canvas canvas, Resources resources )
	{
		Point[] ptControls = mRectInfo.ptControls;
		
		if( !CMModelDefine.B.USE_TEXTMARK_REVERSE() )
		{
			Paint paint = new Paint();
			paint.setStyle(Paint.Style.FILL);
			if( mObjectInfo.mObjectType == 5 )
				paint.setARGB(64, 119, 181, 240);
			else
				paint.setARGB(48, 119, 181, 240);
					
			Path path = new Path();
			path.setFillType(Path.FillType.WINDING);
			
			path.moveTo( ptControls[1].x, ptControls[1].y );
			path.lineTo( ptControls[2].x, ptControls[2].y );
			path.lineTo( ptControls[3].x, ptControls[3].y );
			path.lineTo( ptControls[4].x, ptControls[4].y );
			path.lineTo( ptControls[1].x, ptControls[1].y );
			path.close();
			canvas.drawPath(path, paint);				
		}
		
		// The same Paint is reused for the frame and later for the rotation connector.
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
			// In reverse mode the frame is a 3 dp white stroke under a 2 dp blue one, with dots on
			// the corners.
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
		
		// setObjectInfo sets bRotationEnabled to 0 for base type 6, so for a single pen this
		// branch and the rotation icon below stay off.
		if( mRectInfo.bRotationEnabled != 0 )
		{
			paint.setColor(0xff5a767c); // 선 색상
			
			paint.setStrokeWidth(1);
			
			// 회전 가능인 경우(안되는 것도 있다..)회전 아이콘의 시작과 끝을 연결하는 선을 긋는다.
			canvas.drawLine(ptControls[5].x, ptControls[5].y,ptControls[9].x,ptControls[9].y, paint );
		}
		
		int iconHalfWidth	= mRectInfo.iconSize.x / 2;
		int iconHalfHeight	= mRectInfo.iconSize.y / 2;
		
		
		// 양끝점들의 아이콘 처리(선택시: Pressed, 기본: Normal)
		Bitmap normalIcon = BitmapFactory.decodeResource(resources, R.drawable.touch_scale_normal);
		Bitmap pressedIcon = BitmapFactory.decodeResource(resources, R.drawable.touch_scale_pressed);
		
		// Corners are pressed while one of handles 1–4 is held or during a move.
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
		normalIcon.recycle();
		pressedIcon.recycle();

		// Pen 이동 가이드 처리////////////
		//선택된 객체의 수평 회전값을 이용해서 one way 이미지도 회전처리.
		normalIcon = BitmapFactory.decodeResource(resources, R.drawable.touch_scale_oneway_normal);
		if( mRectInfo.rotateAngle != 0 )
			normalIcon = rotate( normalIcon, mRectInfo.rotateAngle );
	
		pressedIcon = BitmapFactory.decodeResource(resources, R.drawable.touch_scale_oneway_pressed);
		if( mRectInfo.rotateAngle != 0 )
			pressedIcon = rotate( pressedIcon, mRectInfo.rotateAngle );
		
		int onewayHalfWidth 	= normalIcon.getWidth() / 2;
		int onewayHalfHeight	= normalIcon.getHeight() / 2;
				
		// 선택 영역이 이 크기보다 클 때만 단방향 아이콘을 표시한다.
		int deltaSize = Utils.dipToPixel(mActivity, 25.5f );
		
		// Document type 5 shows no side handles for pens. Otherwise width controls the top and
		// bottom handles and height controls the left and right ones, each against the 25.5 dp
		// threshold.
		if( mDocType != 5 )
		{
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
			pnt.setPathEffect(new DashPathEffect(new float[]{5, 2}, 1));
			pnt.setARGB(0xFF, 208, 138, 120);
			pnt.setStyle(Paint.Style.FILL);
			pnt.setStrokeWidth(3);
			pnt.setAntiAlias(true); 
			int nCnt = mRectInfo.nSmartGuidesCnt ;
			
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
			
			iconHalfWidth 	= normalIcon2.getWidth() / 2;
			iconHalfHeight	= normalIcon2.getHeight() / 2;
			
			// Capped at ten, the number of adjust slots.
			int nMaxAdjCtrlCnt = Math.min(mRectInfo.nAdjustHandleCnt, 10);
			// Only the first nAdjustHandleCnt adjust slots are drawn, at most ten.
			for (int i=0;i <nMaxAdjCtrlCnt;i++)
			{	
				if( (mObjectInfo.mSelectedImage >= 10) &&
					(mObjectInfo.mSelectedImage <= 20))
					canvas.drawBitmap(pressedIcon2, mRectInfo.ptAdjustControls[i].x-iconHalfWidth,mRectInfo.ptAdjustControls[i].y-iconHalfHeight, null);
				else
					canvas.drawBitmap(normalIcon2, mRectInfo.ptAdjustControls[i].x-iconHalfWidth,mRectInfo.ptAdjustControls[i].y-iconHalfHeight, null);
			}
			
			normalIcon2.recycle();
		}
	}

	
	/**
	 * Highlights selected text and draws its two drag handles. Each marking rectangle gets either
	 * a translucent blue fill or, in reverse mode, a copy of that region of the view's document
	 * bitmap redrawn through an inverting color filter.
	 */
	private void drawBaseTextMark( Canvas canvas, Resources resources, EvBaseView ebv )
	{
		Paint paint = null;
		
		if( !CMModelDefine.B.USE_TEXTMARK_REVERSE() )
		{
			paint = new Paint();
			// The fill is lighter (alpha 77) when the drag handles are shown and stronger (alpha
			// 127) when they are hidden.
			if( mTextInfo.mIsDrawBar )
				paint.setARGB(77, 0, 143, 225);
			else
				paint.setARGB(127, 0, 143, 225);
			paint.setStyle(Paint.Style.FILL);
		}
		else
		{
			paint = new Paint(Paint.ANTI_ALIAS_FLAG);

			// Maps each color channel c to 255 - c and keeps alpha, so (0,143,225) becomes
			// (255,112,30).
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
		
		for(int i = 0; i < mTextInfo.nTextRectCount; i++)
		{
			// Rectangles are stored flat as four shorts each: left, top, right, bottom.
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
				// The view's private bitmap is read and copied while holding ebv.mSyncObject.
				synchronized (ebv.mSyncObject)
				{
					Bitmap bitmap = ebv.getPrivateBitmap();
				
			
					if( bitmap == null )
						continue;
					
					// Clamps the mark to the bitmap; the -1 keeps right and bottom inside its last
					// pixel.
					Rect rtSrc = new Rect( 0, 0, bitmap.getWidth()-1, bitmap.getHeight()-1 );
					
					if( rtSrc.intersect( left, top, right, bottom ) == true )
					{
						if( rtSrc.width() <= 0 || rtSrc.height() <= 0 )
							continue;

						Bitmap target;
						boolean isSame = false;
							
						try 
						{
							// Bitmap.createBitmap may return the source itself when the region
							// covers all of it, and isSame stops the view's own bitmap from being
							// recycled. An OutOfMemoryError skips only this rectangle.
							target = Bitmap.createBitmap( bitmap, rtSrc.left, rtSrc.top, rtSrc.width(), rtSrc.height() );
							
							if( target == bitmap )
							{
								isSame = true;
							}
							
	   	                 	if( target != null )
	   	                 	{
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
		
		// Handles are shown only when the first engine point had a non-zero type. Holding handle 1
		// or 2 shows both icons pressed.
		if( mTextInfo.mIsDrawBar )
		{	// Text 드레깅 처리(선택시: Pressed, 기본: Normal)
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


	/**
	 * Draws sheet selection handles and marks according to the object type. Type 1 draws region
	 * corner handles; type 2 fills the marking rectangles and draws four handles; types 11 and 12
	 * draw height and width handles; types 32, 48, 64 and 80 draw a colored line or a stroked
	 * rectangle between the two selection points.
	 */
	private void drawBaseCell(Canvas canvas, Resources resources, EvBaseView baseView)
	{
		Bitmap bitmap = null;

		switch(mObjectInfo.mObjectType)
		{
		case 1 :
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
				// The top-left handle appears only when its point lies beyond x 40 and y 33, the
				// activity reports a painted cell rectangle and no formula selection is active.
				// The bottom-right handle needs the same position test, plus edit view mode, a
				// hidden function menu and bRBChangeSelection.
				if(mCellInfo.LTRegionPoint.x > 40 && mCellInfo.LTRegionPoint.y > 33 && mActivity.IsPaintedCellRect() && !mActivity.isFormulaSelection())
				{
					canvas.drawBitmap( bitmap, mCellInfo.LTRegionPoint.x - mCellInfo.halfIconSize, mCellInfo.LTRegionPoint.y - mCellInfo.halfIconSize, null );	
				}
				if(mCellInfo.RBRegionPoint.x > 40 && mCellInfo.RBRegionPoint.y > 33 && mActivity.IsEditViewMode() && mActivity.getSheetFunctionMenuLayout().getVisibility() == View.GONE && mCellInfo.bRBChangeSelection)
				{
					canvas.drawBitmap( bitmap, mCellInfo.RBRegionPoint.x - mCellInfo.halfIconSize, mCellInfo.RBRegionPoint.y - mCellInfo.halfIconSize, null );	
				}
				bitmap.recycle();
			}
			
			
			break;

		case 2 :
			Paint paint = null;
			Bitmap bitmap2 = null;
			Bitmap bitmap3 = null;
			Bitmap bitmap4 = null;

			// Uses the same fill-or-invert choice as drawBaseTextMark, with a single fill
			// strength.
			if( !CMModelDefine.B.USE_TEXTMARK_REVERSE() )
			{
				paint = new Paint();
				paint.setARGB(77, 0x00, 0x8f, 0xe1);
				paint.setStyle(Paint.Style.FILL);
			}
			else 
			{
				paint = new Paint(Paint.ANTI_ALIAS_FLAG);
				
				ColorMatrix matrix = new ColorMatrix();
				matrix.set( new float[] { 
						-1f,0f,0f,0f,255f,
						0f,-1f,0f,0f,255f,
						0f,0f,-1f,0f,255f,
						0f,0f,0f,1.0f,0f
				} );
				paint.setColorFilter( new ColorMatrixColorFilter(matrix) );
			}
		
			// Same flat four-short layout as the text marks, filled by setObjectInfo from the
			// engine.
			for(int nIndex = 0; nIndex < mCellInfo.nCellRectCount; nIndex++)
			{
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
		
						if( privateBitmap == null )
							continue;
		
						Rect reverseRect = new Rect( 0,0,privateBitmap.getWidth()-1,privateBitmap.getHeight()-1 );
						
						// Skips a rectangle that lies outside the private bitmap or shrinks to
						// nothing after clamping.
						boolean reverseAble = reverseRect.intersect( nStartX, nStartY, nEndX, nEndY );
						if( !reverseAble || reverseRect.width() <= 0 || reverseRect.height() <= 0 )
							continue;
						
						try
						{
							Bitmap croppedBmp = Bitmap.createBitmap( privateBitmap, reverseRect.left, reverseRect.top, reverseRect.width(), reverseRect.height() );
							// bSticker is true when createBitmap returned the view's own bitmap,
							// which is then left alone instead of being recycled.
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

			// mSelectedImage chooses the pressed handle: 1 the right handle, 2 the bottom handle,
			// 3 the handle at endSelectPoint and 4 the one at startSelectPoint. Any other value
			// draws all four as normal.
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
				// When only one one-way bitmap was decoded, it is drawn at both the right and the
				// bottom point and recycled after the second draw.
				canvas.drawBitmap(bitmap, mCellInfo.RightPoint.x - mCellInfo.halfIconSize, mCellInfo.RightPoint.y - mCellInfo.halfIconSize, null );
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
			
			// The selection handles at the two ends of the range share a bitmap in the same way.
			canvas.drawBitmap(bitmap3, mCellInfo.endSelectPoint.x - 	mCellInfo.halfIconSize, mCellInfo.endSelectPoint.y - mCellInfo.halfIconSize, null );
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

		// The width handle appears only beyond x 40, and uses the pressed drawable while handle 1
		// is held.
		case 12 :
			if(mCellInfo.RightPoint.x > 40)
			{
				if (mObjectInfo.mSelectedImage == 1)
					bitmap = BitmapFactory.decodeResource(resources, R.drawable.sheet_width_pressed);
				else
					bitmap = BitmapFactory.decodeResource(resources, R.drawable.sheet_width_normal);
			}
			if (mDocType == 2)
			{
				// On a protected sheet in document type 2, the resize handle is hidden and its
				// bitmap recycled.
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
			// The height handle likewise appears only below y 33, pressed while handle 2 is held.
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
		// Types 32, 48, 64 and 80 draw between startSelectPoint and endSelectPoint: a 5-pixel blue
		// line, a 10-pixel red line, a 5-pixel grey line and a 7-pixel blue rectangle outline.
		// Reverse marking makes them opaque; otherwise their alpha is 77.
		case 32 :
			paint = new Paint();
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

		// Viewer mode shows no caret.
		if(!mActivity.IsViewerMode())
		{
			Paint paint = new Paint();
			paint.setARGB(255, 0x59, 0x98, 0xCF);
			paint.setStyle(Paint.Style.FILL);
			// The bar is a solid rectangle taken from setCaretInfo. The indicator is drawn pressed
			// while handle 1 or 2 is held.
			canvas.drawRect(mCaretInfo.barRect, paint);

			Bitmap bitmap = null;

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

	
	/**
	 * Draws one dropdown button per four-int group, right-aligned at endX. In a cell shorter than
	 * the button, the button is scaled into the cell. In a taller cell it keeps its size and is
	 * centered vertically: with startY 100, endY 140 and a 30-pixel button, plusY is 5 and the
	 * button top is 105.
	 */
	private void drawSheetAutoFilter( Canvas canvas, Resources resources )
	{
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
		// Cycles through seven icon sets by range index, so the eighth range (index 7) reuses the
		// first set and index 9 uses touch_fx_03.
		for( int index = 0, nCount = 0; index < mSheetFormulaCursorRangeInfo.length / 4 ; index++)
		{
			Bitmap formulaCursorRangeNormalBmp = null;
			Bitmap formulaCursorRangePressedBmp =null;
			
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
			
			// Each icon is offset up and left by a quarter of the range size and drawn unscaled.
			// It is skipped unless startX plus a quarter of the width is past 40 and startY plus a
			// quarter of the height is past 33.
			if( btnWidth / 4 + startX > 40 && btnHeight /4 + startY > 33 )
			{	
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
		// Right and bottom are recomputed from the icon size on every draw, so isPointInErrInfo
		// tests the icon's own area. The icon itself is drawn 2 pixels above startY.
		mSheetFormulaErrInfoRect[2]	= mSheetFormulaErrInfoRect[0] + bmp.getWidth();
		mSheetFormulaErrInfoRect[3]	= mSheetFormulaErrInfoRect[1] + bmp.getHeight();
		
		canvas.drawBitmap( bmp, startX, startY - 2, null );
		bmp.recycle();		
	}

	
	/**
	 * Returns the top of the window's visible display frame, which is the height taken by the
	 * status bar above the content.
	 */
	public int getStatusBarHeight() 
	{
		Rect rectgle= new Rect();
		Window window= mActivity.getWindow();
		window.getDecorView().getWindowVisibleDisplayFrame( rectgle );
		return rectgle.top;
	}

	
	/**
	 * Hit-tests a touch against the handles of the current selection. On touch-down it records
	 * mTouchDown and sets mSelectedImage to the handle that was hit; on touch-up it clears that
	 * state. When the touch counts as on the object, the listener receives message 2 with the
	 * handle's hit box. It returns 1 only when the caret indicator is held.
	 */
	public int checkObjectPoint(int x, int y, Boolean bDown){
		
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
		// Half size of the square hit boxes, set for each kind below.
		int resizeTHRESWHOLD = 0;
		switch (mObjectInfo.mBaseType) {	
		case 0:
			mObjectInfo.mSelectedImage = 0;
			if (bDown) {
				if(mIsCaretDisplay)
				{
					// The caret indicator's hit box is grown by 5 pixels on each side.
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
			// Cell handles use 25-pixel half boxes for object type 2 and 20 for other types. The
			// boxes are tested in the order right, bottom, top-left region, bottom-right region,
			// and the first match wins; with a 20-pixel half size and RightPoint (300,200) the box
			// is (280,180,320,220).
			if (mObjectInfo.mObjectType == 2) {
				resizeTHRESWHOLD = 25;
				
			} else {
				resizeTHRESWHOLD = 20;	
			}
			
			if (bDown) {
				
				Rect topRightIndicator = new Rect(mCellInfo.RightPoint.x - resizeTHRESWHOLD, mCellInfo.RightPoint.y - resizeTHRESWHOLD, mCellInfo.RightPoint.x + resizeTHRESWHOLD, mCellInfo.RightPoint.y + resizeTHRESWHOLD);
				Rect bottomLeftIndicator = new Rect(mCellInfo.BottomPoint.x - resizeTHRESWHOLD, mCellInfo.BottomPoint.y - resizeTHRESWHOLD, mCellInfo.BottomPoint.x + resizeTHRESWHOLD, mCellInfo.BottomPoint.y + resizeTHRESWHOLD);
				Rect topLeftRegionIndicator = new Rect(mCellInfo.LTRegionPoint.x - resizeTHRESWHOLD, mCellInfo.LTRegionPoint.y - resizeTHRESWHOLD, mCellInfo.LTRegionPoint.x + resizeTHRESWHOLD, mCellInfo.LTRegionPoint.y + resizeTHRESWHOLD);
				Rect bottomRightRegionIndicator = new Rect(mCellInfo.RBRegionPoint.x - resizeTHRESWHOLD, mCellInfo.RBRegionPoint.y - resizeTHRESWHOLD, mCellInfo.RBRegionPoint.x + resizeTHRESWHOLD, mCellInfo.RBRegionPoint.y + resizeTHRESWHOLD);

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
				// A touch-up after a handle was held still counts as on the object, so the
				// listener hears about the release.
				if (mObjectInfo.mSelectedImage >= 1){
					mObjectInfo.mSelectedImage = 0;
				} else {
					bIsInObject = false;
				}
			}
			break;
		case 2:
		case 6:
			// Half a corner icon plus 5 pixels; for a 40-pixel icon that is 25, giving a 50-pixel
			// box.
			resizeTHRESWHOLD = mRectInfo.iconSize.x / 2 + 5/*테두리 보다 조금더 타겟을 크게*/;

			if (bDown) {
				 mObjectInfo.mSelectedImage = 0;
				 // Adjust handles are tested first and win over frame handles. Neither loop
				 // breaks, so among overlapping boxes the higher index wins.
				 for (int i = 0; i < 10; i++) {
					if (new Rect(mRectInfo.ptAdjustControls[i].x - resizeTHRESWHOLD, mRectInfo.ptAdjustControls[i].y - resizeTHRESWHOLD, 
							mRectInfo.ptAdjustControls[i].x + resizeTHRESWHOLD, mRectInfo.ptAdjustControls[i].y + resizeTHRESWHOLD).contains(x, y)) {
						mObjectInfo.mSelectedImage = i + 10;
					}
				}
				if (mObjectInfo.mSelectedImage == 0) {
					for (int i = 1 ; i < 10; i++) {
						if (new Rect(mRectInfo.ptControls[i].x - resizeTHRESWHOLD, mRectInfo.ptControls[i].y - resizeTHRESWHOLD, 
								mRectInfo.ptControls[i].x + resizeTHRESWHOLD, mRectInfo.ptControls[i].y + resizeTHRESWHOLD).contains(x, y)) {
							mObjectInfo.mSelectedImage = i;							
						}
					}
				}
				// A hit on the rotation slot is dropped when rotation is disabled. This matters
				// for base type 6, whose slot 9 is not recomputed.
				if(mRectInfo.bRotationEnabled == 0) {
					if(mObjectInfo.mSelectedImage == 9) {
						mObjectInfo.mSelectedImage = 0;
					}
				}
				 
				 // When no handle was hit, a touch inside the box starts a move, and a touch
				 // outside it is off the object.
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
				
				// Text handle hit boxes are 40 by 55 pixels. The start box ends at the bottom of
				// the start icon, beside the bar, and the end box starts at the top of the end
				// icon.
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
			// Same margin as for rectangle handles, derived from the line end icon size.
			resizeTHRESWHOLD = mLineInfo.pointImageSize / 2 + 5/*테두리 보다 조금더 타겟을 크게*/;
			if (bDown) {
				for (int i = 0; i < mLineInfo.nAdjustHandleCnt; i++) {
					if (new Rect(mLineInfo.ptAdjustControls[i].x - resizeTHRESWHOLD, mLineInfo.ptAdjustControls[i].y - resizeTHRESWHOLD, 
							mLineInfo.ptAdjustControls[i].x + resizeTHRESWHOLD, mLineInfo.ptAdjustControls[i].y + resizeTHRESWHOLD).contains(x, y)) {
						mObjectInfo.mSelectedImage = i + 10;									
					}
				}
				// End hit boxes are taken around the committed ends, not the editing ones.
				Rect topRightIndicator = new Rect(mLineInfo.startPoint.x - resizeTHRESWHOLD, mLineInfo.startPoint.y- resizeTHRESWHOLD, mLineInfo.startPoint.x + resizeTHRESWHOLD, mLineInfo.startPoint.y + resizeTHRESWHOLD);
				Rect bottomLeftIndicator = new Rect(mLineInfo.endPoint.x - resizeTHRESWHOLD, mLineInfo.endPoint.y - resizeTHRESWHOLD, mLineInfo.endPoint.x + resizeTHRESWHOLD, mLineInfo.endPoint.y + resizeTHRESWHOLD);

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
		
		if (bIsInObject) {
			// regionRect stays empty unless a cell, text or line handle matched.
			mListener.ActivityMsgProc(2, 0, 0, 0, 0, regionRect); //Rect rect 맨뒤파라메터
		}
		
		// A return of 1 tells the caller that the caret indicator, not an object, was grabbed.
		if(mIsCaretDisplay && mObjectInfo.mSelectedImage == 1) return 1;
		return 0; 
	}

	
	
	/**
	* Sheet : AutofilterInfo 
	*/
	public Rect checkFilterRect() {
		// nStart walks the flat filter array four ints per button.
		int nStart = 0;
		int nLeft, nTop, nRight, nBottom, nWidth, nHeight, nDivider;
		Rect resultRect = null;
		Resources res = mView.getResources();
		for (int i = 0; i < mSheetAutofilterInfo.length/4; i++) {
			Bitmap buttonBackNorImg = BitmapFactory.decodeResource(res, R.drawable.sheet_btn_filter_more_normal);
			Bitmap buttonBackPreImg = BitmapFactory.decodeResource(res, R.drawable.sheet_btn_filter_more_pressed);

			nLeft = mSheetAutofilterInfo[nStart++];
			nTop = mSheetAutofilterInfo[nStart++];
			nRight = mSheetAutofilterInfo[nStart++];
			nBottom = mSheetAutofilterInfo[nStart++];
			nHeight = buttonBackNorImg.getHeight();
			// nWidth holds the cell height, bottom minus top, which is compared with the button
			// height.
			nWidth = nBottom - nTop; 
			// Same placement as drawSheetAutoFilter. A short cell uses its full height, and a tall
			// one is trimmed equally above and below; top 100, bottom 140 and a 30-pixel button
			// give 105 to 135.
			if(nWidth < nHeight)
				resultRect = new Rect(nRight - buttonBackNorImg.getWidth(), nTop, nRight, nBottom);
			else
			{
				nDivider = (nWidth - nHeight)/2;
				resultRect = new Rect(nRight - buttonBackNorImg.getWidth(), nTop+nDivider, nRight, nBottom-nDivider);
			}
			
			buttonBackNorImg.recycle();
			buttonBackPreImg.recycle();
			
			// Stops at the first button that contains the popup point. If none does, the last
			// computed rectangle is returned, and null when the array is empty.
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
		// Inclusive on all four edges, unlike Rect.contains, which excludes right and bottom, so a
		// point on the button's right edge still counts.
		if( a_FilterRect.left <= nX && nX <= a_FilterRect.right &&
			a_FilterRect.top <= nY && nY <= a_FilterRect.bottom )
		{
			return true;
		}
			
		return false;
	}

		
	
	/**
	 * Decides whether a long press at (x,y) falls on the selected object. Single object types use
	 * the box in mRectInfo, line type 9 uses the normalized range, and type 31 uses the union from
	 * getMultiSelectRect. Other types return false.
	 */
	public Boolean LongPressObjCtrl(int x, int y) {
		Boolean bIsInObject = false;
		Rect regionRect = null;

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
		
		// Document type 1 with object type 4 is refused. Single objects are also refused when the
		// engine reports text wrap type 1.
		if (mDocType == 1 && mObjectInfo.mObjectType == 4) {
			return false;
		}
		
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

	
	/**
	 * Decides whether a fling belongs to the object. It is true when the stored touch-down lay in
	 * the object's range, when editing state 1, 2 or 3 is active, or when a handle is held. With
	 * no object, only a held handle such as the caret counts.
	 */
	public Boolean FlingObjCtrl() {
		Boolean bIsInObject = false;
																
		if (mObjectInfo.mObjectType != 0) {
			Rect startTextRegion = new Rect(mObjectInfo.startRangePoint.x , 
					mObjectInfo.startRangePoint.y , 
					mObjectInfo.endRangePoint.x, 
					mObjectInfo.endRangePoint.y);
			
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

		
	/**
	 * Maps the low 12 bits of an engine object type to the base type that setObjectInfo,
	 * drawObjectProc and the hit tests switch on. Types not listed give 0, meaning no object;
	 * 0x1002 masks to 2 and gives base type 1.
	 */
	private int GetObjectBaseType(int objectType) {
		int ret = 0;
		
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

		// Only object types 1, 2, 11 and 12 have a select area.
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

		
	/**
	 * Computed from the cell selection points, whatever kind of object is selected.
	 */
	public Point getObecjtCenter() {
		Point objCenter = new Point();
		objCenter.set(( mCellInfo.startSelectPoint.x + mCellInfo.endSelectPoint.x ) / 2, (mCellInfo.startSelectPoint.y + mCellInfo.endSelectPoint.y )/2);
				
		return objCenter;
	}	

	
	/**
	 * Rotates src about center by theta degrees. With screen y pointing down, positive angles turn
	 * clockwise: (110,100) about (100,100) by 90 gives (100,110), up to float rounding.
	 */
	public static PointF getRotatePoint(PointF src, PointF center, int theta){
		PointF ptDest = new PointF();
		//공식 원본
		float tempX = src.x - center.x;
		float tempY = src.y - center.y;		
		//각도를 맞게 구한다.		
		double rotateAngle = Math.PI*theta / 180.0;		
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
				
		// For a multi-selection, the popup shows only when the point falls inside the union box.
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
			// On a sheet (document type 2) with no handle held, object types 11 and 12 show no
			// popup.
			bPopupShow = false;
		}
		else if(mObjectInfo.mSelectedImage != 0)
		{
			// A held handle shows the popup, except on objects of base type 2, and on a sheet
			// where a function is in progress outside edit view mode.
			if( mDocType == 2 && (mObjectInfo.mObjectType == 11 || mObjectInfo.mObjectType == 12))
			{
				bPopupShow = true;
			}else if( mObjectInfo.mBaseType == 2){
				bPopupShow = false;
			}else{
				if (mDocType == 2) {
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
			// Object type 17 shows the popup unless the point lies within 40 pixels of the box
			// center on both axes.
			Point centerPoint = new Point(( mRectInfo.startRangePoint.x + mRectInfo.endRangePoint.x ) / 2, (mRectInfo.startRangePoint.y + mRectInfo.endRangePoint.y )/2);
			bPopupShow = !(new Rect(centerPoint.x - 40, centerPoint.y - 40, centerPoint.x + 40, centerPoint.y + 40).contains(x, y));
		}
		else
		{
			if(mObjectInfo.mBaseType == 2 || mObjectInfo.mObjectType == 2 || mObjectInfo.mBaseType == 4)
			{
				// Objects of base type 2 or 4, and object type 2, count the point when it lies
				// within 20 pixels of the range. Rectangle objects also need the release within 10
				// pixels of the touch-down, so a drag ends without a popup.
				Rect rect = new Rect(mObjectInfo.startRangePoint.x - 20, mObjectInfo.startRangePoint.y - 20, mObjectInfo.endRangePoint.x + 20, mObjectInfo.endRangePoint.y + 20);
				if(rect.contains(x, y))
				{
					if (mObjectInfo.mBaseType == 2) {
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
							// Shapes whose engine attributes report type 112, type 201 with style
							// 0, or type 0 show the popup without the double-tap toast.
							EV.BWP_GRAP_ATTR_INFO grapAttrPtr = EvInterface.getInterface().IGetBWPGrapAttrInfo_Editor();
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
						
						// The toast appears only for a single selection in an editable,
						// unencrypted document, and not for types 96 and 15.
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
			// Outside those cases, the popup shows only in document type 3 when no object is
			// selected.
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
	 * Returns the smallest rectangle holding every item's committed range for base type 5, and an
	 * empty rectangle otherwise. Items at (10,10)-(50,40) and (30,5)-(80,20) give (10,5,80,40).
	 */
	public Rect getMultiSelectRect() {	
		Rect regionRect = new Rect(0, 0, 0, 0);
			if (mObjectInfo.mBaseType == 5) {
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
			// A multi-selection reports its first item's angle.
			rotateAngle = mMultiInfo.mMultiItems[0].rotateAngle;
		}
		return rotateAngle;
	}

	
	/**
	 * Uses the right and bottom written by drawSheetFormulaErrInfo, so the check matches the icon
	 * only once it has been drawn.
	 */
	public boolean isPointInErrInfo(int x, int y) {
		boolean isinside = false;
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

	
	public boolean isPointInObject(Point pt){
		return isPointInObject(pt.x, pt.y);
	}

	
	/**
	 * Tests the point against the selected object's area. Cell types 1, 2, 11 and 12 use the
	 * selection range widened by half a handle. Other cell types, and base types 6 and 7, return
	 * false. A multi-selection matches if any item's range contains the point.
	 */
	public boolean isPointInObject(int x, int y) {
		
		Rect rect = new Rect();
				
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

	
	/**
	 * Clears the held handle and the move flag, so the next frame draws normal handles.
	 */
	public void setFastMoveAction(){
		mObjectInfo.mSelectedImage = 0;
		mRectInfo.mIsMove = false;
	}

	
	/**
	 * True when every item is of type 6 or 7; an empty selection also gives true. isMultiLine
	 * below works the same way with type 9.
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

	
	/**
	 * Turns engine caret data into bar and indicator rectangles. Direction 0 gives a vertical bar
	 * 2 pixels wider than nWidth, centered on nX, with the indicator below it overlapping by the
	 * text bar width; with nX 100 and nWidth 2 the bar spans 98 to 102. Directions 1 and 2 give a
	 * horizontal bar with the indicator on its left or right, the icon size swapped. A null caret
	 * hides it and clears the held handle.
	 */
	public void setCaretInfo(EV.CARET_INFO ci){		
		
		if(ci != null){			
			mIsCaretDisplay	= true;
			
			if(ci.nDirection == 0){
				int caretBarWidth = ci.nWidth + 2;
				mCaretInfo.barRect.set(ci.nX - (caretBarWidth/2), ci.nY, ci.nX - (caretBarWidth/2) + caretBarWidth, ci.nY + ci.nHeight);
				mCaretInfo.indicatorRect.set(ci.nX - ( mCaretInfo.iconSize.x/2 ), ci.nY + ci.nHeight - mTextInfo.barWidth, ci.nX - ( mCaretInfo.iconSize.x/2 ) + mCaretInfo.iconSize.x, ci.nY + ci.nHeight- mTextInfo.barWidth + mCaretInfo.iconSize.y);
				mCaretInfo.normalId = R.drawable.touch_txtselection_center_bottom_normal;
				mCaretInfo.pressedId = R.drawable.touch_txtselection_center_bottom_pressed;
			}else{
				int caretBarHeight = ci.nHeight + 2;
				mCaretInfo.barRect.set(ci.nX, ci.nY - (caretBarHeight/2), ci.nX + ci.nWidth, ci.nY - (caretBarHeight/2) + caretBarHeight);
				// Any other non-zero direction sets only the bar and keeps the previous indicator
				// and drawables.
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
			mIsCaretDisplay	= false;
			mObjectInfo.mSelectedImage = 0;
		}
	}

	
	public boolean isCaretDisplay(){
		return mIsCaretDisplay;
	}

	
	/**
	 * Sends HID action 0 and then action 2 to the engine, both at the touch point raised by 60
	 * pixels.
	 */
	public void moveCaret(EvInterface eif, int touchX, int touchY){
		eif.IHIDAction(0, touchX, touchY - 60, 1000, 0, 0);
		eif.IHIDAction(2, touchX, touchY - 60, 0, 0, 0);
	}

	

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
	 * Returns a copy of b rotated about its center by degrees, with filtering, and recycles b when
	 * a new bitmap was made, so callers must use only the returned reference. Zero degrees or a
	 * null bitmap pass through unchanged, and an OutOfMemoryError leaves b as it was.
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
		if( ((PPTMainActivity)mActivity).getVideoManager() != null ) {
			return ((PPTMainActivity)mActivity).getVideoManager().getVideoStatus();
		}
		return 0;
	}

	
	/**
	 * Only status 0, with a play button set, stops playback and clears the button; any other
	 * status does nothing.
	 */
	public void initVideoInfo( int nStatus ) {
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

	
	/**
	 * When the video status is 0, draws the selection fill and frame and, outside viewer mode, the
	 * corner handles, side handles and smart guides. The play button is then drawn unless several
	 * objects are selected.
	 */
	public void drawBaseRectAngleVideo( Canvas canvas, boolean bMultiSelectionMode ) {
		
		Resources resources = mView.getResources();
		Point m_ptControls[] = mRectInfo.ptControls;
		
		Bitmap cropcontrol = null;
		Bitmap cropcontrolover = null;
			
		int nVideoStatus = getVideoStatus();
		
		if (nVideoStatus == 0 ) {
			drawTransBlueFillRect( canvas, m_ptControls );

			// True from drawTransBlueEdgeLine means draw mode or viewer mode applies, so nothing
			// more is drawn here; in viewer mode that method has already drawn a video object's
			// play button.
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
				// Side handles switch to pressed while handle 5–8 is held or while the object
				// moves.
				if ((mObjectInfo.mSelectedImage >= 5 &&
						mObjectInfo.mSelectedImage <= 8) || mRectInfo.mIsMove) {
					drawResizeVideoMidRcIndicator(canvas, cropcontrolover, resources, m_ptControls);
				} else {
					drawResizeVideoMidRcIndicator(canvas, cropcontrol, resources, m_ptControls);
				}
					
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
	 * Decides which side handles fit. If the box is no larger than a corner icon plus a one-way
	 * icon in both directions, none are drawn. If it is only too narrow, the right and left
	 * handles are drawn; if only too short, the top and bottom ones; otherwise all four. With
	 * 40-pixel icons, a 70-by-200 box gets only left and right.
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
				
		
		int halfIconSizeX = mRectInfo.iconSize.x / 2;
		int halfIconSizeY = mRectInfo.iconSize.y / 2;
		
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

		
	
	/**
	 * Draws the play button at the center of the frame for status 0 and records its bounds; status
	 * 3 draws nothing, and other statuses leave the previous rectangle. A frame smaller than the
	 * button clears rcVideoPlayBtn. For corners (100,100), (300,100) and (300,250) and a 60-pixel
	 * button, the button's top-left is (170,145).
	 */
	private void drawVideoBtn( Canvas canvas, Resources resources, Point m_ptControls[] ) {

		Bitmap videoStartBtnBitmap = null;
		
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
			
			if(selectedWidth < indicatorWidth) {
				rcVideoPlayBtn = null;
			} else if(selectedHeight < indicatorHeight) {			
				rcVideoPlayBtn = null;
			} else if( videoStartBtnBitmap != null) {
	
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
		
		// Cropping mode makes the fill fully transparent.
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

    /**
     * Returns which placeholder icon zone contains (x,y), or 0 for none. densityFactor is half the
     * pixel value of 1 dp. Type 17 has one zone reaching 40 times densityFactor pixels on each
     * side of the center, reported as 1. Type 18 has either two side-by-side zones or a 2-by-2
     * grid around the center; at 3 pixels per dp, iconWidth is 120.
     */
    public int getPlaceHolderIcon(int x, int y) {
        double densityFactor = Utils.dipToPx(mActivity, 1.0F) / 2.0;
            Point objCenter = new Point((mRectInfo.startRangePoint.x + mRectInfo.endRangePoint.x) / 2 , (mRectInfo.startRangePoint.y + mRectInfo.endRangePoint.y) / 2);

        int checkObjectType = mObjectInfo.mObjectType;

        if( checkObjectType == 17){
            Rect rect = new Rect(objCenter.x-(int)(40 * densityFactor), objCenter.y-(int)(40 * densityFactor),
                                objCenter.x+(int)(40 * densityFactor), objCenter.y+(int)(40 * densityFactor));
            if(rect.contains(x, y)){
                return 1;
            }
        } else if( checkObjectType == 18){
            int iconWidth = (int)(80 * densityFactor);
            // For extension type 1 the two zones are iconWidth square, left (1) and right (2) of
            // the center. Otherwise the grid is numbered 1 top-left, 2 top-right, 3 bottom-left
            // and 4 bottom-right.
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

	
	/**
	 * Draws the frame edges and returns true when the caller should stop: in draw mode, or in
	 * viewer mode outside document type 5, where a video object (type 16) still gets its play
	 * button.
	 */
	public boolean drawTransBlueEdgeLine(Canvas canvas, Resources res, Point[] rectPoints){
		
		
		Paint paint = new Paint();
		paint.setColor(0xff1b80c7);
		
		int oneUnitPixelSW = EvObjectProc.getOnePixelStrokeWidth(mRectInfo.rotateAngle, false);
		int oneUnitPixelSH = EvObjectProc.getOnePixelStrokeWidth(mRectInfo.rotateAngle, true);		
		
		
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
		
		if(mRectInfo.nSmartGuidesCnt > 0 ){
		
			Paint paint = new Paint();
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

	 
	/**
	 * Draws animation order badges in a column left of the object, 12.5 dp from the box. Rows are
	 * a badge height plus 11 dp apart, and an order that occurs more than once uses the "last"
	 * badge. With 30-pixel badges, a 22-pixel margin and a 120-pixel box, rows 0 and 1 are drawn,
	 * and the third order is drawn with the last badge over row 1.
	 */
	public void drawAppliedAnimationCount(Canvas canvas, Resources res){
		if(mRectInfo.nAnimationOrderCnt > 0)
		{
			Bitmap addImage = null;
			Bitmap normalImage = BitmapFactory.decodeResource(res, mRectInfo.AnimtionOrderNomal);
			Bitmap addNumBitmap = BitmapFactory.decodeResource(res, mRectInfo.AnimtionOrderAdd);
			Paint paint = new Paint();
			int nMaxOrder = 0;
			for (int j = 0; j < mRectInfo.nAnimationOrderCnt; j++)
				nMaxOrder = Math.max(nMaxOrder, mRectInfo.ptAnimationOrder[j]);
			// Sized by the largest order number plus one, so each order can be used as an index.
			int[] imageIndexCount = new int[nMaxOrder + 1];
			int ordeerMargin = (int) Utils.dipToPx(mView.getContext(), 11);
			int orderX = mRectInfo.startRangePoint.x - (int) Utils.dipToPx(mView.getContext(), 12.5f) - normalImage.getWidth();
			int orderY = mRectInfo.startRangePoint.y;
			int orderGap = normalImage.getHeight() + ordeerMargin;
			int textSize = (int) Utils.dipToPx(mView.getContext(), 12);
			Rect textRect = new Rect();
			int textHeight = 0;

			paint.setTextSize(textSize);
			paint.setTextAlign(Paint.Align.CENTER);
			paint.setColor(0xff282828);
			// The bounds of "1" give the digit height. Half of it is added to the badge center so
			// the text sits centered vertically.
			paint.getTextBounds("1234567890", 0, 1, textRect);	//text 높이를 bound 찾기 위해
			
			textHeight = (textRect.bottom - textRect.top) / 2;

			// Counts how often each order number occurs. imageIndexCount is sized by the largest
			// order value, so order values must not be negative.
			for (int j = 0; j < mRectInfo.nAnimationOrderCnt; j++)
			{
				imageIndexCount[mRectInfo.ptAnimationOrder[j]]++;
			}

			for (int i = 0; i < mRectInfo.nAnimationOrderCnt; i++) 
			{
				// Row i would end at (i+1) times the gap minus the margin. Once that passes the
				// box height, the badge goes to row i-1 instead and the loop ends.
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
					// A count above 1 marks an order number shared by several entries.
					if (imageIndexCount[mRectInfo.ptAnimationOrder[i]] > 1) 
					{
							addImage = addNumBitmap;
							canvas.drawBitmap(addImage, orderX, orderY + (orderGap * i), null);
							canvas.drawText(Integer.toString(mRectInfo.ptAnimationOrder[i]),
											orderX + (normalImage.getWidth() / 2), 
											orderY + (orderGap * i) + (normalImage.getHeight() / 2) + textHeight,
											paint);
					}
					else if (imageIndexCount[mRectInfo.ptAnimationOrder[i]] == 1) 
					{
							addImage = normalImage;
							canvas.drawBitmap(addImage, orderX, orderY + (orderGap * i), null);
							canvas.drawText(Integer.toString(mRectInfo.ptAnimationOrder[i]),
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
	 * In viewer mode a base type 2 selection is drawn with the normal rectangle frame and handles.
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

	
	
	
	
	/**
	 * One item of a multi-selection, filled by setData from the 13 ints the engine returns for
	 * each item.
	 */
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
		 * Layout: [0] type, [1,2] start, [3,4] end, [5,6] editing start, [7,8] editing end, [9]
		 * angle, [10] editing angle, [11] rotation flag, [12] group flag. The assert runs only
		 * when assertions are enabled.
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

	
	/**
	 * Fixed pool of 30 items reused across selections; nObjectCount says how many of them are
	 * live.
	 */
	public class OBJECT_MULTI_INFO {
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
		 * Indexes outside 0 to 29 are ignored.
		 */
		public void setData(int index, int[] pointarry)
		{
			if(index >= 0 && index < MAX_OBJECT_MULTIITEM_INFO)
			{
				mMultiItems[index].setData(pointarry);
			}
			
		}
		public boolean isRotatable()
		{
			for( int i=0; i<nObjectCount; i++ ){
				if( mMultiItems[i].bRotationEnabled != 0 )
					return true;
			}
			return false;
		}
		/**
		 * Groupable only when at least two items are present, each has its group flag set and none
		 * is of type 4.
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

	
	
	/**
	 * End points, editing ends, adjust handles and connection points of a line. Counts and lock
	 * flags use -1 for none, and drawBaseLine tests them against 0.
	 */
	private class OBJECT_LINE_INFO {
		public static final int MAX_ADJUSTHANDLE_ARRSIZE = 10;
		
		public Point startPoint	= new Point(0, 0);
		public Point endPoint	= new Point(0, 0);
		public Point startEditingPoint	= new Point(0, 0);
		public Point endEditingPoint	= new Point(0, 0);
		public int rotateAngle; 
		
		/**
		 * Replaced in the EvObjectProc constructor by the rectangle handle width.
		 */
		public int pointImageSize = 35;
		public int nAdjustHandleCnt;
		
		public int nSmartGuidesCnt;
		
		public int nConnectionPointCnt;
		public int nIsLineStartPointLock;
		public int nIsLineEndPointLock;
		/**
		 * Lock count recorded when connection points were last absent. SetInit leaves it and the
		 * point arrays as they are.
		 */
		public int nOldLockCount;
		
		public Point[] ptAdjustControls = new Point[MAX_ADJUSTHANDLE_ARRSIZE];
		public Point[] ptConnectionPoint = new Point[MAX_ADJUSTHANDLE_ARRSIZE];
		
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

	
	/**
	 * Box, rotated handle positions, guides, adjust handles and animation order for rectangle-like
	 * objects.
	 */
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
		
		/**
		 * Ten slots sized with MAX_ADJUSTHANDLE_ARRSIZE. Slot 0 is not used, and slots 1–9 match
		 * the PT_ constants.
		 */
		public Point[] ptControls = new Point[MAX_ADJUSTHANDLE_ARRSIZE];
		public int nSmartGuidesCnt;
		
		public int [] ptSmartGuidesType = new int[MAX_SMART_GUIDES];
		public Point[] ptSmartGuidesStart = new Point[MAX_SMART_GUIDES];
		public Point[] ptSmartGuidesEnd = new Point[MAX_SMART_GUIDES];
		public int nAdjustHandleCnt;
		
		public int nAnimationOrderCnt;
		
		public Point[] ptAdjustControls = new Point[MAX_ADJUSTHANDLE_ARRSIZE];
		/**
		 * Up to ten order numbers; drawAppliedAnimationCount reads the first nAnimationOrderCnt of
		 * them.
		 */
		public int [] ptAnimationOrder = new int[MAX_ADJUSTHANDLE_ARRSIZE];
		
		public int bPureImage = 0;
		public int bRotationEnabled = 0;
		/**
		 * True while the whole object is dragged, during which corner and side handles are drawn
		 * pressed.
		 */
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
		 * Resets the box, flags, handle positions and counts. Smart guide and adjust points keep
		 * their last values while the counts return to -1.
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

	
	/**
	 * Graphic attribute flags of the selected object, copied from the engine in setObjectInfo and
	 * reset when the selection kind changes.
	 */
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

	
	/**
	 * Marking rectangles, handle rectangles and drawables for a text selection. barWidth and
	 * iconSize are measured once and survive SetInit.
	 */
	public class OBJECT_TEXT_INFO {
		
		final public int MAX_OBJECT_TEXTRECT_COUNT 	= 300;
		public int nTextRectCount 				= 0;  
		/**
		 * 300 rectangles of four shorts each: left, top, right, bottom.
		 */
		public short[] mTextRectInfos 		= new short[MAX_OBJECT_TEXTRECT_COUNT*4]; 
	    
		 public Rect startImageRect			= new Rect(0,0,0,0);
		 public Rect endImageRect			= new Rect(0,0,0,0);
		 /**
		  * False when the engine's first point type is 0, which hides the drag handles and darkens
		  * the fill.
		  */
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

	
	/**
	 * Points and marking rectangles for a sheet selection. The half icon sizes are measured once
	 * and survive SetInit.
	 */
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
		 * 600 rectangles of four shorts each, matching the cap in setObjectInfo.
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

	
	/**
	 * Engine data common to every kind of object, plus the handle currently held.
	 */
	public class OBJECT_INFO {
		/**
		 * First mSelectedImage code for adjust handles; adjust handle i is reported as 10 + i.
		 */
		static final public int mSelectedImageAdjustHandle0 = 10;
		
		public int mObjectType;
		public int mObjectEditInfo;
		/**
		 * Base type from GetObjectBaseType, or 5 or 7 for a multi-selection; 0 when nothing is
		 * selected.
		 */
		public int mBaseType; 
		/**
		 * Handle held by the current touch, 0 for none. For base types 2 and 6 it is the
		 * ptControls slot 1–9 or 10 plus an adjust index. Cells use 1–4, text and line ends use
		 * 1–2, lines also use 10 and up, and the caret uses 1.
		 */
		public int mSelectedImage;
		
		public Point startRangePoint; 
		public Point endRangePoint;
		public Point sObjectSize;
		public Point editStartPoint;
		public Point editEndPoint;
		public Point clipStartPoint;
		public Point clipEndPoint;
		
		/**
		 * When true, drawObjectProc clips drawing to the area between clipStartPoint and
		 * clipEndPoint.
		 */
		public boolean bClipEnable			= false;
		public int bGroupEnabled 		= 0;
		
		/**
		 * Engine editing state: 0 means none, 1 and 2 select the editing box, and 3 switches the
		 * rectangle and multi code to the live editing angle.
		 */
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
		 * Clip points and bClipEnable are kept; setObjectInfo overwrites them for every object it
		 * stores.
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
