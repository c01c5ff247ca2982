package com.privenex.office.baseframe.gestureproc;

import android.graphics.PointF;
import android.view.View;
import com.privenex.common.util.CMLog;
import com.privenex.common.util.Utils;
import com.privenex.office.actionbar.MainActionBar;
import com.privenex.office.baseframe.EvBaseViewerActivity;
import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvInterface;
import com.privenex.polarisoffice.entbiz.citrix.R;

/**
 * Copies the engine's selection data (EDITOR_OBJECT_POINTARRAY) into per-kind info objects: cell,
 * rectangle, text, line, multi-selection and pen. Each kind's handle and control points are
 * computed here in view coordinates.
 */
public class EvObjectProc implements E.EV_EDIT_OBJECT_TYPE, E.EV_EDIT_OBJECT_BASE_TYPE, E.EV_EDIT_OBJECT_POINT_TYPE, E.EV_CARET_DIRECTION_TYPE, E.EV_TEXTMARK_DIRECTION_TYPE, E.EV_VIDEO_STATUS {
    private OBJECT_INFO mObjectInfo = null;
    private OBJECT_TEXT_INFO mTextInfo = null;
    private OBJECT_RECT_INFO mRectInfo = null;
    private OBJECT_LINE_INFO mLineInfo = null;
    private OBJECT_CELL_INFO mCellInfo = null;
    private OBJECT_MULTI_INFO mMultiInfo = null;
    private OBJECT_GRAPATT_INFO mGrapAttInfo = null;

    private View mView = null;
    EvBaseViewerActivity mActivity = null;
    public EvBaseGestureProc mGestureProc = null;

    private boolean mIsCaretDisplay = false;

    /**
     * A null object clears the selection state and returns. For a non-null object, mObjectInfo,
     * mGrapAttInfo and the info object for the resolved base type must already exist, because they
     * are used without null checks.
     */
    public void setObjectInfo(EV.EDITOR_OBJECT_POINTARRAY object) {
        if (object == null) {
            unsetObjetInfo();

            return;
        }

        // the low 12 bits hold the object type, the upper bits are flags
        int objectType = object.ptObjRange.nObjectType & 0x00000FFF;
        // The base type is derived from the masked type only, so the flag bits above 0xFFF never
        // affect which branch runs.
        int baseType = GetObjectBaseType(objectType);

        // Set before branching and set again after the caret branch, so the field holds this
        // call's value even if the reset calls touch it.
        mObjectInfo.mObjectEditInfo = object.ptObjRange.nObjectEditInfo;
        // several objects selected at once
        if(object.nMultiObj > 1 && objectType != 1)
        {
            // A multi-selection whose base type is 6 becomes base type 7; any other becomes 5.
            // Both use object type 31. When the type is 1, the own base type is kept even if
            // nMultiObj is greater than 1.
            if (baseType == 6) {
                baseType = 7;
                objectType = 31;
            }
            else {
                baseType = 5;
                objectType = 31;
            }
        }

        if (baseType == 0) {
            // Read before unsetObjetInfo can reset it. The panel is hidden further down only when
            // the previous selection was an object (base type not 0).
            int mBaseType = mObjectInfo.mBaseType;
            // The caret info is refreshed only if a caret was already shown and mSelectedImage is
            // 1. Otherwise the selection and caret are both cleared.
            if (mIsCaretDisplay && mObjectInfo.mSelectedImage == 1) {
                setCaretInfo(EvInterface.getInterface().IGetCaretInfo_Editor());
            } else {
                unsetObjetInfo();
                setCaretInfo(null);
            }

            mObjectInfo.mObjectEditInfo = object.ptObjRange.nObjectEditInfo;

            if (mBaseType != 0 && mView != null)
            {
                final MainActionBar actionBar = mActivity.getMainActionBar();
                // The main panel stays open in action mode 15 and for panel types 16 and 17.
                if (actionBar != null && mGestureProc.getActionMode() != 15
                        && actionBar.getPanelMain().getPanelType() != 16
                        && actionBar.getPanelMain().getPanelType() != 17)
                {
                    actionBar.getPanelMain().hidePanel();
                }
            }
        } else {
            mIsCaretDisplay = false;

            // State is cleared only when the base type changes. Updates within the same kind keep
            // fields this method does not write on every call.
            if (mObjectInfo.mBaseType != baseType)
                unsetObjetInfo();

            mObjectInfo.mObjectType = objectType;
            mObjectInfo.mBaseType = baseType;
            mObjectInfo.startRangePoint.set(object.ptObjRange.startPoint.x, object.ptObjRange.startPoint.y);
            mObjectInfo.endRangePoint.set(object.ptObjRange.endPoint.x, object.ptObjRange.endPoint.y);
            mObjectInfo.sObjectSize.set(object.ptObjRange.sObjectSize.x, object.ptObjRange.sObjectSize.y);

            mObjectInfo.eEditing = object.ptObjRange.eEditing;
            mObjectInfo.editStartPoint.set(object.ptObjRange.editingStartPoint.x, object.ptObjRange.editingStartPoint.y);
            mObjectInfo.editEndPoint.set(object.ptObjRange.editingEndPoint.x, object.ptObjRange.editingEndPoint.y);

            mObjectInfo.clipStartPoint.set(object.clipStart.x, object.clipStart.y);
            mObjectInfo.clipEndPoint.set(object.clipEnd.x, object.clipEnd.y);
            // The engine sends an int flag; any nonzero value counts as enabled.
            mObjectInfo.bClipEnable = object.bClipEnable != 0;
            mObjectInfo.bGroupEnabled = object.ptObjRange.bGroupEnabled;
            mGrapAttInfo.setDML(object.ptObjRange.bDML);
            mGrapAttInfo.setSupport3D(object.ptObjRange.bSupport3D);
            mGrapAttInfo.set2007DocxVML(object.ptObjRange.b2007DocxVML);
            mGrapAttInfo.setSupport3DBevel(object.ptObjRange.bSupport3DBevel);
            mGrapAttInfo.set3D(object.ptObjRange.b3D);
            mGrapAttInfo.set3DBevel(object.ptObjRange.b3DBevel);
            // mBaseType equals baseType here, because it was just assigned above.
            switch (mObjectInfo.mBaseType) {
                case 1:
                    mCellInfo.startSelectPoint.set(mObjectInfo.startRangePoint.x, mObjectInfo.startRangePoint.y);
                    mCellInfo.endSelectPoint.set(mObjectInfo.endRangePoint.x, mObjectInfo.endRangePoint.y);

                    switch (mObjectInfo.mObjectType) {
                        case 1: {
                            // Reads ptObjPoint[0] and [1], so the engine must supply at least two
                            // points for object type 1.
                            mCellInfo.LTRegionPoint.set(object.ptObjPoint[0].point.x, object.ptObjPoint[0].point.y);
                            mCellInfo.RBRegionPoint.set(object.ptObjPoint[1].point.x, object.ptObjPoint[1].point.y);

                            // Point type 7 on the left-top handle and type 6 on the right-bottom
                            // handle mark that handle as changing the selection.
                            mCellInfo.bLTChangeSelection = object.ptObjPoint[0].nObjectType == 7;
                            mCellInfo.bRBChangeSelection = object.ptObjPoint[1].nObjectType == 6;

                            // If either handle has point type 4, both are flagged for auto-fill.
                            // The two flags are always set together.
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
                            // The left-top region point reuses the end of the selection for this
                            // object type.
                            mCellInfo.LTRegionPoint.set(mCellInfo.endSelectPoint.x, mCellInfo.endSelectPoint.y);
                            // handles are moved off screen when the engine gives no points
                            if (object.nObjPointCnt != 0)
                                mCellInfo.RightPoint.set(object.ptObjPoint[0].point.x, object.ptObjPoint[0].point.y);
                            else
                                mCellInfo.RightPoint.set(-100, -100);
                            // Any nonzero point count reads both ptObjPoint[0] and ptObjPoint[1].
                            if (object.nObjPointCnt != 0)
                                mCellInfo.BottomPoint.set(object.ptObjPoint[1].point.x, object.ptObjPoint[1].point.y);
                            else
                                mCellInfo.BottomPoint.set(-100, -100);

                            // 0x1000 is above the 12-bit type mask, so it is one of the flag bits.
                            // This method sets mSelectedImage to 3 when the bit is present and
                            // never resets it.
                            if ((object.ptObjRange.nObjectType & 0x1000) != 0)
                            {
                                mObjectInfo.mSelectedImage = 3;
                            }

                            int nCnt = object.ptObjRange.nMarkingRectCount;
                            if (nCnt > 0)
                            {
                                // At most 600 rectangles are requested, at 4 ints each. For
                                // example, a count of 750 becomes 600, so 2400 ints are requested,
                                // and mCellRectInfos must hold that many.
                                if (nCnt > 600) nCnt = 600;
                                mCellInfo.nCellRectCount = EvInterface.getInterface().IGetCellMarkRectInfo(mCellInfo.mCellRectInfos, nCnt * 4);
                            }
                            else
                            {
                                mCellInfo.nCellRectCount = 0;
                            }
                            break;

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
                            // A zero-width or zero-height range is moved 2 pixels left or up, and
                            // both ends move together. For example, start.x = end.x = 100 becomes
                            // 98 for both, so the width stays 0.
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

                case 2:
                    mRectInfo.bRotationEnabled = object.ptObjRange.bRotationEnabled;
                    mRectInfo.bPureImage = object.ptObjRange.bPureImage;

                    // Editing states 1 and 2 use the editing rectangle; states 0 and 3 use the
                    // stored range. State 3 takes nEditingAngle instead of nRotateAngle. Any other
                    // value leaves the rectangle and angle from the previous call.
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

                    // These are the four corners of the unrotated box. The remaining points are
                    // declared here without values and are assigned again in case 6, since they
                    // share the switch scope.
                    PointF AwPoint_LT = new PointF(mRectInfo.startRangePoint.x, mRectInfo.startRangePoint.y), AwPoint_RT
                            = new PointF(mRectInfo.endRangePoint.x, mRectInfo.startRangePoint.y), AwPoint_RB = new PointF(
                            mRectInfo.endRangePoint.x, mRectInfo.endRangePoint.y), AwPoint_LB = new PointF(
                            mRectInfo.startRangePoint.x, mRectInfo.endRangePoint.y), AwPoint_Top,
                            AwPoint_Bottom, AwPoint_Left, AwPoint_Right, AwPoint_Rotate;

                    // rotation handle sits above the top edge
                    if (Utils.getDensityDpi(mActivity) == 480) {
                        // At 480 dpi the handle sits twice the pixel value of 20 dip above the top
                        // edge. Every other density uses 30 dip.
                        AwPoint_Rotate = new PointF((AwPoint_LT.x + AwPoint_RT.x) / 2,
                                AwPoint_LT.y - Utils.dipToPixel(mActivity, 20.0F) * 2);
                    } else {
                        AwPoint_Rotate = new PointF((AwPoint_LT.x + AwPoint_RT.x) / 2,
                                AwPoint_LT.y - Utils.dipToPixel(mActivity, 30.0F));
                    }

                    // The rotation handle is placed before rotating so that it turns with the
                    // corners about the same center.
                    if (mRectInfo.rotateAngle != 0)
                    {
                        // The center is taken from the unrotated corners, so all five points turn
                        // about the middle of the original box.
                        PointF CenterPoint = new PointF((AwPoint_LT.x + AwPoint_RT.x) / 2, (AwPoint_RT.y + AwPoint_RB.y) / 2);
                        AwPoint_LT = getRotatePoint(AwPoint_LT, CenterPoint, mRectInfo.rotateAngle);
                        AwPoint_RT = getRotatePoint(AwPoint_RT, CenterPoint, mRectInfo.rotateAngle);
                        AwPoint_RB = getRotatePoint(AwPoint_RB, CenterPoint, mRectInfo.rotateAngle);
                        AwPoint_LB = getRotatePoint(AwPoint_LB, CenterPoint, mRectInfo.rotateAngle);
                        AwPoint_Rotate = getRotatePoint(AwPoint_Rotate, CenterPoint, mRectInfo.rotateAngle);
                    }

                    // The edge midpoints are computed after rotation, so they lie on the rotated
                    // edges.
                    AwPoint_Top = new PointF((AwPoint_LT.x + AwPoint_RT.x) / 2, (AwPoint_LT.y + AwPoint_RT.y) / 2);
                    AwPoint_Right = new PointF((AwPoint_RT.x + AwPoint_RB.x) / 2, (AwPoint_RT.y + AwPoint_RB.y) / 2);
                    AwPoint_Bottom = new PointF((AwPoint_RB.x + AwPoint_LB.x) / 2, (AwPoint_RB.y + AwPoint_LB.y) / 2);
                    AwPoint_Left = new PointF((AwPoint_LB.x + AwPoint_LT.x) / 2, (AwPoint_LB.y + AwPoint_LT.y) / 2);

                    // Adding 0.5 and casting rounds to nearest for non-negative values (10.6 gives
                    // 11). For negative values the cast truncates toward zero: -2.7 gives -2.2,
                    // then -2. Slot 0 is never written here.
                    mRectInfo.ptControls[1].set( (int)(AwPoint_LT.x+0.5f), (int)(AwPoint_LT.y+0.5f) );
                    mRectInfo.ptControls[2].set( (int)(AwPoint_RT.x+0.5f), (int)(AwPoint_RT.y+0.5f) );
                    mRectInfo.ptControls[3].set( (int)(AwPoint_RB.x+0.5f), (int)(AwPoint_RB.y+0.5f) );
                    mRectInfo.ptControls[4].set( (int)(AwPoint_LB.x+0.5f), (int)(AwPoint_LB.y+0.5f) );
                    mRectInfo.ptControls[5].set( (int)(AwPoint_Top.x+0.5f), (int)(AwPoint_Top.y+0.5f) );
                    mRectInfo.ptControls[6].set( (int)(AwPoint_Right.x+0.5f), (int)(AwPoint_Right.y+0.5f) );
                    mRectInfo.ptControls[7].set( (int)(AwPoint_Bottom.x+0.5f), (int)(AwPoint_Bottom.y+0.5f) );
                    mRectInfo.ptControls[8].set( (int)(AwPoint_Left.x+0.5f), (int)(AwPoint_Left.y+0.5f) );
                    mRectInfo.ptControls[9].set((int)(AwPoint_Rotate.x + 0.5f), (int)(AwPoint_Rotate.y + 0.5f));

                    mRectInfo.nSmartGuidesCnt = object.nSmartGuidesCnt;
                    // A fixed 6 smart guides are copied, along with 10 adjust handles and 10
                    // animation orders below, whatever the counts say. The source arrays must have
                    // at least that many entries.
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

                    // hide adjust handles and animation order while editing
                    if(mObjectInfo.eEditing != 0)
                    {
                        // -1 marks these counts as hidden, which is distinct from 0 meaning none.
                        // Only this rectangle case sets it; the pen case does not.
                        mRectInfo.nAdjustHandleCnt = -1;
                        mRectInfo.nAnimationOrderCnt = -1;
                    }
                    break;

                case 3:
                    int startX = object.ptObjRange.startPoint.x;
                    int startY = object.ptObjRange.startPoint.y;
                    int direction = object.ptObjRange.startMarkDirection;
                    // Start handle: direction 3 is right-top, 2 is left-bottom, 4 is left-top, and
                    // any other value draws the top icon. Sideways icons use iconSize.x as height
                    // and iconSize.y as width, the reverse of the top icon.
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

                    int endX = object.ptObjRange.endPoint.x;
                    int endY = object.ptObjRange.endPoint.y;
                    direction = object.ptObjRange.endMarkDirection;
                    // End handle: direction 2 is left-bottom, 3 is right-top, 5 is right-bottom,
                    // and any other value draws the bottom icon. Start and end share only
                    // directions 2 and 3.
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

                    // Only the first point is checked. This method sets mIsDrawBar false and never
                    // sets it back to true.
                    if (object.ptObjPoint[0].nObjectType == 0) {
                        mTextInfo.mIsDrawBar = false;
                    }

                    int nCnt = object.ptObjRange.nMarkingRectCount;
                    if (nCnt > 0) {
                        // At most 300 rectangles are requested, so at most 1200 ints go into
                        // mTextRectInfos.
                        if (nCnt > 300) nCnt = 300;
                        mTextInfo.nTextRectCount = EvInterface.getInterface().IGetTextMarkRectInfo(mTextInfo.mTextRectInfos, nCnt * 4);
                    } else
                        mTextInfo.nTextRectCount = 0;
                    break;

                case 4:
                    mLineInfo.rotateAngle = object.ptObjRange.nRotateAngle;

                    // The bounding box is normalized with min and max, while the line points keep
                    // their direction. For example, start (50,80) and end (10,20) give a range of
                    // (10,20)-(50,80), and the line still runs from 50,80 to 10,20.
                    float startXPoint = Math.min(object.ptObjRange.startPoint.x, object.ptObjRange.endPoint.x);
                    float endXPoint = Math.max(object.ptObjRange.startPoint.x, object.ptObjRange.endPoint.x);
                    float startYPoint = Math.min(object.ptObjRange.startPoint.y, object.ptObjRange.endPoint.y);
                    float endYPoint = Math.max(object.ptObjRange.startPoint.y, object.ptObjRange.endPoint.y);

                    PointF lineStart = new PointF(object.ptObjRange.startPoint.x, object.ptObjRange.startPoint.y);
                    PointF lineEnd = new PointF(object.ptObjRange.endPoint.x, object.ptObjRange.endPoint.y);
                    PointF lineCenter = new PointF((startXPoint + endXPoint) / 2, (startYPoint + endYPoint) / 2);
                    mLineInfo.startPoint.set((int) lineStart.x, (int) lineStart.y);
                    mLineInfo.endPoint.set((int) lineEnd.x, (int) lineEnd.y);
                    // This replaces the range copied earlier with the normalized box.
                    mObjectInfo.startRangePoint.set((int) startXPoint, (int) startYPoint);
                    mObjectInfo.endRangePoint.set((int) endXPoint, (int) endYPoint);

                    startXPoint = Math.min(object.ptObjRange.editingStartPoint.x, object.ptObjRange.editingEndPoint.x);
                    endXPoint = Math.max(object.ptObjRange.editingStartPoint.x, object.ptObjRange.editingEndPoint.x);
                    startYPoint = Math.min(object.ptObjRange.editingStartPoint.y, object.ptObjRange.editingEndPoint.y);
                    endYPoint = Math.max(object.ptObjRange.editingStartPoint.y, object.ptObjRange.editingEndPoint.y);

                    PointF lineEditingStart = new PointF(object.ptObjRange.editingStartPoint.x, object.ptObjRange.editingStartPoint.y);
                    PointF lineEditingEnd = new PointF(object.ptObjRange.editingEndPoint.x, object.ptObjRange.editingEndPoint.y);
                    PointF lineEditingCenter = new PointF((startXPoint + endXPoint) / 2, (startYPoint + endYPoint) / 2);
                    mLineInfo.startEditingPoint.set((int) lineEditingStart.x, (int) lineEditingStart.y);
                    mLineInfo.endEditingPoint.set((int) lineEditingEnd.x, (int) lineEditingEnd.y);

                    // Lines share mRectInfo for smart guides and animation order. Adjust handles
                    // and connection points go to mLineInfo.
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

                    // A fixed 10 connection points are copied regardless of nConnectionPointCnt.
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
                    mMultiInfo.nObjectCount = object.nMultiObj;
                    mMultiInfo.eEditing = object.ptObjRange.eEditing;

                    // At most 30 selected objects are read. For example, nMultiObj = 45 fetches
                    // entries 0 to 29 only.
                    if (mMultiInfo.nObjectCount > 30)
                        mMultiInfo.nObjectCount = 30;

                    // One 13-int buffer is refilled for each object and handed to setData each
                    // time.
                    int[] info = new int[13];
                    for (int i = 0; i < mMultiInfo.nObjectCount; i++) {
                        EvInterface.getInterface().IGetMultiSelectPointInfo(i, info);
                        mMultiInfo.setData(i, info);
                    }
                    break;

                case 6:
                    // Logged before the rectangle is updated, so this shows the previous call's
                    // start point.
                    CMLog.d("OBJECT_PROC", "eEV_OBJECT_INFRA_PEN ");
                    CMLog.d("OBJECT_PROC", "X = " + mRectInfo.startRangePoint.x + "   Y = " + mRectInfo.startRangePoint.y);
                    // Pen objects are never rotatable.
                    mRectInfo.bRotationEnabled = 0;

                    // There is no state 3 branch here. rotateAngle is stored, but the corners are
                    // not rotated, and slot 9 keeps whatever value it held before.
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
}
