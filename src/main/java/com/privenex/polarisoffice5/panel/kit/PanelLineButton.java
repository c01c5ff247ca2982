/*
 * Builds a line-format panel as a compound Android view: it inflates one layout and wires a width
 * wheel, a color control, two rows of dash-style image buttons, start and end arrow pickers and an
 * opacity wheel, hiding some of them by the flags given to initLayer. Wheel and image-button edits
 * arrive on one Handler keyed by the LINE_* codes, color edits arrive through a callback, and both
 * are forwarded to a PanelLineButtonListener. The cmdUI methods go the other way: they read the
 * current shape's line style and color from the engine through EvShapeInterfaceUtil and push them
 * into the controls without notifying. The constructor only stores the context and a width, so
 * initLayer must run before anything else, since it inflates the layout and assigns the child
 * views the other methods use. Color and dash state are coupled: a zero color clears the dash rows
 * and remembers the old choice, and picking a style brings the previous color back.
 */
package com.privenex.polarisoffice5.panel.kit;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;

import com.privenex.common.util.CMLog;
import com.privenex.office.baseframe.EvBaseView;
import com.privenex.office.baseframe.EvBaseViewerActivity;
import com.privenex.office.baseframe.gestureproc.EvEditGestureProc;
import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvShapeInterfaceUtil;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.common.LocaleChangeListener;
import com.privenex.polarisoffice5.common.WheelButton;

import java.util.Hashtable;

/**
 * @brief Line Button
 */

public class PanelLineButton extends LinearLayout
    implements LocaleChangeListener, E.EV_LINE_ARROW_TYPE, E.EV_BORDER_STYLE, E.EV_SHADOW_STYLE,
                E.EV_IMAGE_MASK, E.EV_LINE_THICK,E.EV_SHAPE_FORMAT_SELECTOR,E.EV_SHAPE_LINE_ARROW_TYPE,E.EV_SHAPE_LINE_STYLE_DASH,
                E.EV_DOCEXTENSION_TYPE {

    /** Line W/S/E */
    private final int LINE_WIDTH	= 1;
    /**
     * Message codes: each one is handed to a child control through addHandler and comes back as
     * msg.what in mHandler, so the value picks the branch there.
     */
    private final int LINE_START	= 2;
    private final int LINE_END		= 3;
    private final int LINE_TYPE1	= 4;
    private final int LINE_TYPE2	= 5;
    private final int LINE_OPACITY	= 6;

    public static final int DEFAULT_SIZE = 2;

    /** View */
    private WheelButton mWidthSpin;
    private CommonPanelColor mColor;
    private PanelButtonImage mType1;
    private PanelButtonImage mType2;
    private PanelButtonImage mLineStart;
    private PanelButtonImage mLineEnd;
    private WheelButton mOpacitySpin;

    /** member */
    private Context mContext;
    /**
     * Passed to mColor.setType, and compared with the field type in updateByColorPicker so a
     * picker result reaches only the matching panel.
     */
    private int mColorType;
    /**
     * Forwarded unchanged to initLayout of both wheels.
     */
    private int mWheelLineType;
    /**
     * 8 when the width wheel is shown (4 images per row) and 12 otherwise (6 per row); used to
     * turn a row-2 selection into a flat 1-based index.
     */
    private int mLineTypeCount = 0;		// line type count에 따라 비교를 달리 해야 함
    /**
     * Starts at 2, is set to 1 for panel types 6 and 11, and mSipnHandler copies the width wheel's
     * int data into it.
     */
    private int mWidthSize;
    /**
     * The three flags pick which controls initLayout sets up; when a flag is false the matching
     * field stays null, which is why later code checks the flag or null before use.
     */
    private boolean mAddWidth;
    private boolean mAddArrow;
    private boolean mAddOpacity;


    //***********************************************************
    // Initialize
    //***********************************************************
    public PanelLineButton(Context aContext, AttributeSet attrs) {
        super(aContext, attrs);
        mContext = aContext;
        mWidthSize = 2;
    }

    /**
     * Holds the engine dash type (0 to 8) last shown by refreshType, with 0 for none or unknown.
     */
    private int mLineTypeIndex = 0;
    /**
     * 1-based flat style index saved when the color goes to zero, so a later non-zero color can
     * reselect it through setLineTypeIndex(int).
     */
    private int mOldLineTypeIndex = 0;
    /**
     * -1 until initLayer; the value selects the width range in initLayout and whether cmdUI,
     * checkLineCtrl and updateLineType act at all.
     */
    int mPanelType = -1;
    PanelLineButtonListener mListener = null;
    private EvBaseViewerActivity mActivity = null;

    /**
     * Stores the configuration first because initLayout reads every one of these fields while
     * building the children.
     */
    public void initLayer(EvBaseViewerActivity activity, int aPanelType, int nWheelLineType, int nColorType, boolean aAddWidth, boolean aAddArrow, boolean aAddOpaticy ) {
        mActivity 		= activity;
        mPanelType 		= aPanelType;
        mWheelLineType 	= nWheelLineType;
        mColorType 		= nColorType;
        mAddWidth		= aAddWidth;
        mAddArrow		= aAddArrow;
        mAddOpacity		= aAddOpaticy;

        initLayout();
    }

    private void initLayout() {

        // init
        LayoutInflater inflater = (LayoutInflater) citrix.android.content.Context.getSystemService(mContext, Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.edit_panel_kit_line, this, true);

        // set width
        if ( mAddWidth ) {
            mWidthSpin = (WheelButton) findViewById(R.id.lineWidthSpin);
            mWidthSpin.setVisibility(View.VISIBLE);
            mWidthSpin.initLayout(mContext, 4,mWheelLineType);
            // The panel type picks the width data set; for the first group, a document extension
            // type of 2 uses the VML variant with 6 and 24 in place of 50 and 200.
            switch( mPanelType ) {
                case 2:
                case 3:
                case 4:
                case 8:
                case 9:
                case 13:
                case 14:
                case 15:
                case 17:
                    if (mActivity.mDocExtensionType == 2)
                        mWidthSpin.addFloatDataLineWidthVML(0.25f, 6, 24, 1, 1f, R.string.dm_width_pt, true);
                    else
                        mWidthSpin.addFloatDataLineWidth(0.25f, 50, 200, 1, 1f, R.string.dm_width_pt, true);
                    // Width here can only be changed by scrolling the wheel, not typed.
                    mWidthSpin.setUseKeypad(false);
                    break;
                case 6:
                case 11:
                    // Panel types 6 and 11 get a narrower data set (6 to 9) and a base size of 1.
                    mWidthSize = 1;
                    mWidthSpin.addFloatData2(0.25f, 6, 9, 1f, R.string.dm_width_pt, true);
                    mWidthSpin.setUseKeypad(false);
                    break;
                default:
                    // An unknown panel type only logs; the wheel stays visible without data, and
                    // the handler below is still attached.
                    CMLog.e("#####", "PanelLineButton's panel type is invalid, type is  : " + mPanelType);
                    break;
            }
            // Width changes come back as LINE_WIDTH and are forwarded through setLineWidth.
            mWidthSpin.addHandler(mHandler, LINE_WIDTH);
        } else {

            findViewById(R.id.lineWidthSpin).setVisibility(View.GONE);
        }
        // set color
        mColor = (CommonPanelColor) findViewById(R.id.lineColor);
        mColor.setType(mColorType);
        // On a color change the new color is sent to the listener first, then updateLineType
        // adjusts the dash rows, width and opacity controls to match it.
        mColor.setOnChangeColorHandler( new Handler.Callback() {
            public boolean handleMessage( Message msg ) {
                int color = mColor.getColor();
                setLineColor( 0, color );
                updateLineType( color );
                return true;
            }
        });

        // set type
        mType1 = (PanelButtonImage) findViewById(R.id.lineType1);
        mType2 = (PanelButtonImage) findViewById(R.id.lineType2);
        // With a width wheel each dash row shows 4 images, otherwise 6 from the border arrays;
        // mLineTypeCount must match so flat indexes split between rows correctly.
        if(mAddWidth) {
            mType1.initImage(4, false, R.array.array_line_type1 );
            mType2.initImage(4, false, R.array.array_line_type2 );
            mLineTypeCount = 8;
        } else {
            mType1.initImage(6, false, R.array.array_line_border_type1 );
            mType2.initImage(6, false, R.array.array_line_border_type2 );
            mLineTypeCount = 12;
        }
        mType1.showSepateLine(false, true);
        mType1.addHandler(mHandler, LINE_TYPE1);
        mType2.addHandler(mHandler, LINE_TYPE2);
        mType2.showSepateLine(false, true);
        // Panel types 6 and 11 start on the first style of row 1 in black, and the width wheel
        // gets 0.01; all of it is set without notifying.
        if(mPanelType == 6 || mPanelType == 11)
        {
            setLineTypeIndex(1);
            mColor.setColor(Color.BLACK, false);

            if(mWidthSpin != null)
                mWidthSpin.setData(0.01f, false);
        }

        // set arrow
        if ( mAddArrow ) {
            // set start
            mLineStart = (PanelButtonImage) findViewById(R.id.lineStart);
            // Both arrow pickers show 5 images with a title; the end picker passes one extra true
            // flag.
            mLineStart.initImageTitle( 5, true, R.array.array_type_start, R.string.dm_arrow_type_start );
            mLineStart.addHandler(mHandler, LINE_START);

            // set end
            mLineEnd = (PanelButtonImage) findViewById(R.id.lineEnd);
            mLineEnd.initImageTitle( 5, true, R.array.array_type_end, R.string.dm_arrow_type_end, true );
            mLineEnd.addHandler(mHandler, LINE_END);

        } else {

            findViewById(R.id.lineArrow).setVisibility(View.GONE);
        }

        // set opacity
        if ( mAddOpacity ) {

            mOpacitySpin = (WheelButton) findViewById(R.id.lineOpacity);
            mOpacitySpin.initLayout(mContext, 4, mWheelLineType);
            // Opacity wheel holds integers 0 to 100.
            mOpacitySpin.addIntData(0, 100, 101, 1, 0, 10, R.string.string_panel_format_opacity, true);
            mOpacitySpin.addHandler(mHandler, LINE_OPACITY);
        } else {
            findViewById(R.id.lineOpacity).setVisibility(View.GONE);
        }
    }

    //***********************************************************
    // UI command
    //***********************************************************
    public void cmdUI() {

        if( mPanelType==4 ||
            mPanelType==3 ||
            mPanelType==13 ||
            mPanelType==8 ||
            mPanelType==14 ||
            mPanelType==2 ||
            mPanelType==15)
        {
            if(    mPanelType==4
                || mPanelType==3
                || mPanelType==13
                || mPanelType==2
                || mPanelType==15)
            {
                checkLineCtrl();
            }

            // Query 12 returns a table whose key 8 holds the line style and key 4 the line color.
            Hashtable<Integer, Object> htData = EvShapeInterfaceUtil.getShapeInfo(mActivity.mEvInterface, 12);
            EV.SHAPE_LINE_STYLE 	stLineStyle	= (EV.SHAPE_LINE_STYLE)htData.get(8);
            EV.SHAPE_LINE_COLOR 	stLineColor = (EV.SHAPE_LINE_COLOR)htData.get(4);

            refreshWidth( stLineStyle );
            refreshColor( stLineColor );
            refreshType( stLineStyle );
            refreshArrowType( stLineStyle );
            refreshOpacity( stLineColor );

            // A zero color switches width off and clears the dash rows;
            // setLineTypeIndex(true,0,...) saves the current row choice in mOldLineTypeIndex
            // before clearing.
            if ( mColor.getColor() == 0 ) {	// 투명색일 경우 ...
                if ( mWidthSpin != null ) {
                    mWidthSpin.setUIEnable(false);
                }
                setLineTypeIndex(true,0,0,0);	// 사용안함
            } else {
                // With a non-zero color, a dash type of 0 forces the color control to 0 silently,
                // and a zero solid color disables width and clears the rows the same way as above;
                // only a real color and dash type re-enable width.
                if ( stLineStyle != null && stLineStyle.nDashType == 0 ) {
                    mColor.setColor(0, false);
                } else if(stLineColor.nSolidColor == 0) {

                    if ( mWidthSpin != null ) {
                        mWidthSpin.setUIEnable(false);
                    }

                    setLineTypeIndex(true,0,0,0);	// 사용안함
                } else {
                    if ( mWidthSpin != null ) {
                        mWidthSpin.setUIEnable(true);
                    }
                }
            }
            // Opacity only makes sense for a visible line, so its enable state follows whether the
            // color is non-zero.
            if( mOpacitySpin != null ) {
                if ( mColor.getColor() == 0 ) {
                    mOpacitySpin.setEnabled(false);
                } else {
                    mOpacitySpin.setEnabled(true);
                }
            }
        }
    }

    /**
     * Partial refresh: reads the engine state once and refreshes only the parts whose flag is
     * true; the handler and setStyle use it to update just the control that changed.
     */
    public void cmdUI(boolean a_Width, boolean a_Color, boolean a_Type, boolean a_ArrowType, boolean a_Opacity) {

        if( mPanelType==4 ||
            mPanelType==3 ||
            mPanelType==13 ||
            mPanelType==8 ||
            mPanelType==14 ||
            mPanelType==2 ||
            mPanelType==15)
        {

            Hashtable<Integer, Object> htData = EvShapeInterfaceUtil.getShapeInfo(mActivity.mEvInterface, 12);
            EV.SHAPE_LINE_STYLE 	stLineStyle	= (EV.SHAPE_LINE_STYLE)htData.get(8);
            EV.SHAPE_LINE_COLOR 	stLineColor = (EV.SHAPE_LINE_COLOR)htData.get(4);

            if ( a_Width ) {
                refreshWidth( stLineStyle );
            }

            if ( a_Color ) {
                refreshColor( stLineColor );
            }

            if ( a_Type ) {
                refreshType( stLineStyle );
            }

            if ( a_ArrowType ) {
                refreshArrowType( stLineStyle );
            }

            if ( a_Opacity ) {
                refreshOpacity( stLineColor );
            }

            if( mOpacitySpin != null ) {

                // During a type refresh the opacity wheel stays enabled if either the current or
                // the previous color is non-zero, because setStyle calls this before it restores
                // the previous color.
                if ( a_Type ) {
                    if ( mColor.getColor() == 0 && mColor.getPrevColor() == 0 ) {
                        mOpacitySpin.setEnabled(false);
                    } else {
                        mOpacitySpin.setEnabled(true);
                    }
                } else {
                    if ( mColor.getColor() == 0 ) {
                        mOpacitySpin.setEnabled(false);
                    } else {
                        mOpacitySpin.setEnabled(true);
                    }
                }
            }
        }
    }

    /**
     * For panel types 2, 3, 4, 13 and 15 the line controls are disabled while the activity view's
     * gesture processor reports 3D, and enabled otherwise; other types are left alone.
     */
    public void checkLineCtrl()
    {
        switch( mPanelType )
        {
            case 2 :
            case 3 :
            case 4 :
            case 13 :
            case 15 :
                if(((EvEditGestureProc)((EvBaseView)mActivity.getmView()).mGestureProc).is3D())
                {
                    LintCtrlEnable(false);
                }else
                {
                    LintCtrlEnable(true);
                }
                break;
        }
    }

    /**
     * Enables or dims every line control; the color control is always toggled, the others only
     * when their flag was set so null fields are never touched.
     */
    public void LintCtrlEnable(boolean bEnable)
    {
        if(bEnable)
        {
            //enable 시킨다.
            if(mAddWidth)
                mWidthSpin.setEnabled(true);
            mColor.setEnabled(true);
            // Before Honeycomb View.setAlpha does not exist, so a zero-duration AlphaAnimation
            // with fillAfter holds the alpha (1 enabled, 0.3 dimmed) instead.
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
            {
                AlphaAnimation alpha = new AlphaAnimation(	1,	1);
                alpha.setDuration(0);
                alpha.setFillAfter( true );

                // The dash rows are dimmed only when the width wheel is shown.
                if(mAddWidth)
                {
                    findViewById(R.id.lineType1).startAnimation(alpha);
                    mType1.setAllEnable(true);
                    findViewById(R.id.lineType2).startAnimation(alpha);
                    mType2.setAllEnable(true);
                }
                if(mAddOpacity)
                    mOpacitySpin.setEnabled(true);
                if(mAddArrow)
                {
                    findViewById(R.id.lineStart).startAnimation(alpha);
                    mLineStart.setAllEnable(true);
                    findViewById(R.id.lineEnd).startAnimation(alpha);
                    mLineEnd.setAllEnable(true);
                }
            }else
            {
                if(mAddWidth)
                {
                    findViewById(R.id.lineType1).setAlpha(1);
                    mType1.setAllEnable(true);
                    findViewById(R.id.lineType2).setAlpha(1);
                    mType2.setAllEnable(true);
                }
                if(mAddOpacity)
                    mOpacitySpin.setEnabled(true);
                if(mAddArrow)
                {
                    findViewById(R.id.lineStart).setAlpha(1);
                    mLineStart.setAllEnable(true);
                    findViewById(R.id.lineEnd).setAlpha(1);
                    mLineEnd.setAllEnable(true);
                }
            }
        }
        else
        {
            // disable처리를 한다.
            if(mAddWidth)
                mWidthSpin.setEnabled(false);
            mColor.setEnabled(false);
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
            {
                AlphaAnimation alpha = new AlphaAnimation(0.3f, 0.3f);
                alpha.setDuration(0);
                alpha.setFillAfter( true );
                if(mAddWidth)
                {
                    findViewById(R.id.lineType1).startAnimation(alpha);
                    mType1.setAllEnable(false);
                    findViewById(R.id.lineType2).startAnimation(alpha);
                    mType2.setAllEnable(false);
                }
                if(mAddOpacity)
                    mOpacitySpin.setEnabled(false);
                if(mAddArrow)
                {
                    findViewById(R.id.lineStart).startAnimation(alpha);
                    mLineStart.setAllEnable(false);
                    findViewById(R.id.lineEnd).startAnimation(alpha);
                    mLineEnd.setAllEnable(false);
                }
            }else
            {
                if(mAddWidth)
                {
                    findViewById(R.id.lineType1).setAlpha(0.3f);
                    mType1.setAllEnable(false);
                    findViewById(R.id.lineType2).setAlpha(0.3f);
                    mType2.setAllEnable(false);
                }
                if(mAddOpacity)
                    mOpacitySpin.setEnabled(false);
                if(mAddArrow)
                {
                    findViewById(R.id.lineStart).setAlpha(0.3f);
                    mLineStart.setAllEnable(false);
                    findViewById(R.id.lineEnd).setAlpha(0.3f);
                    mLineEnd.setAllEnable(false);
                }
            }
        }
    }

    // 선 색 변경에 따라 선종류의 선택되도록 조정...
    private void updateLineType( int nColor ) {

        switch( mPanelType ) {

            case 2:
            case 3:
            case 4:
            case 8:
            case 13:
            case 14:
            case 15:
                if ( nColor == 0 ) {

                    setLineTypeIndex(true, nColor, 0, 0);
                    if ( mWidthSpin != null ) {

                        mWidthSpin.setUIEnable(false);
                    }

                    if( mOpacitySpin != null ) {

                        if ( mColor.getColor() == 0 ) {

                            mOpacitySpin.setEnabled(false);
                        } else {

                            mOpacitySpin.setEnabled(true);
                        }
                    }
                } else {

                    // Reselects mOldLineTypeIndex only if both rows are empty, so a row chosen
                    // meanwhile is kept.
                    setLineTypeIndex(true, nColor, 0, 0);

                   if ( mWidthSpin != null ) {

                        mWidthSpin.setUIEnable(true);
                        // Re-sends the width the wheel held before, so the line comes back with
                        // its old width.
                        setLineWidth( mWidthSpin.getPrevData() );

                   }

                    // Re-sends the selected style as a 1-based flat index: row 1 index i gives
                    // i+1; row 2 index i gives i+5 with the width wheel or i+7 without. Example:
                    // row 2 index 1 with width gives 6.
                    if( -1 != mType1.getSelection()) {

                        setStyle( mType1.getSelection() + 1 );
                    } else if( -1 != mType2.getSelection()) {
                        if(mAddWidth)
                            setStyle( mType2.getSelection() + 5 );
                        else
                            setStyle( mType2.getSelection() + 7 );
                    } else if( mType1.getSelection() == -1 && mType2.getSelection() == -1) {

                        // No row selected, so the rows are refilled from the engine's style (query
                        // 8, key 8) instead.
                        Hashtable<Integer, Object> htData = EvShapeInterfaceUtil.getShapeInfo(mActivity.mEvInterface, 8);
                        EV.SHAPE_LINE_STYLE 	stLineStyle	= (EV.SHAPE_LINE_STYLE)htData.get(8);
                        refreshType(stLineStyle);
                    }

                    if( mOpacitySpin != null ) {

                        if ( mColor.getColor() == 0 ) {

                            mOpacitySpin.setEnabled(false);
                        } else {

                            mOpacitySpin.setEnabled(true);
                        }
                    }
                }
                break;

            case 5:
            case 6:
            case 11:
                if ( nColor == 0 ) {

                    setLineTypeIndex(true, nColor, 0, 0);

                    if ( mWidthSpin != null ) {

                        mWidthSpin.setUIEnable(false);
                    }

                    if( mOpacitySpin != null ) {

                        if ( mColor.getColor() == 0 ) {

                            mOpacitySpin.setEnabled(false);
                        } else {

                            mOpacitySpin.setEnabled(true);
                        }
                    }

                } else {

                    setLineTypeIndex(true, nColor, 0, 0);

                    if ( mWidthSpin != null ) {

                        mWidthSpin.setUIEnable(true);
                        setLineWidth(mWidthSpin.getPrevData());
                    }

                    if( mOpacitySpin != null ) {

                        if ( mColor.getColor() == 0 ) {

                            mOpacitySpin.setEnabled(false);
                        } else {

                            mOpacitySpin.setEnabled(true);
                        }
                    }
                }
                break;
        }
    }

    // line width
    private void refreshWidth(EV.SHAPE_LINE_STYLE pLineStyle) {

        if (pLineStyle != null) {
            float f = pLineStyle.nWidth / 20.0f;

            Math.max(1.0f, f);
            f = Math.min(f,  50f);
            mWidthSpin.setData(f, false);
        }
    }

    //  border color
    private void refreshColor( EV.SHAPE_LINE_COLOR pLineColor ) {

        if (pLineColor != null) {

            // Selector 0 shows color 0 and selector 1 shows the solid color; any other selector
            // leaves the control as it was.
            if ( pLineColor.nLineColorSelector == 0 ) {
                mColor.setColor( 0, false );
            } else if ( pLineColor.nLineColorSelector == 1 ) {

                mColor.setColor( (int)pLineColor.nSolidColor, false );
            }

            if( mOpacitySpin != null ) {

                if ( mColor.getColor() == 0 ) {

                    mOpacitySpin.setEnabled(false);
                } else {

                    mOpacitySpin.setEnabled(true);
                }
            }
        }
    }

    // line type
    private void refreshType(EV.SHAPE_LINE_STYLE pLineType) {
        // Clears both rows first so at most one row ends up selected.
        mType1.clearSelection();
        mType2.clearSelection();

        if (pLineType == null || pLineType.nDashType == 0 ) {

            mLineTypeIndex = 0;
        } else {
            // Dash types 1 to 4 select row 1 indexes 0 to 3 and 5 to 8 select row 2 indexes 0 to
            // 3; e.g. 6 selects row 2 index 1. Null, 0 or any other value leaves both rows empty
            // with index 0.
            switch ( pLineType.nDashType ) {
                case 0:
                    mLineTypeIndex = 0;
                    break;
                case 1:
                    mType1.setSelection(0);
                    mLineTypeIndex = 1;
                    break;
                case 2:
                    mType1.setSelection(1);
                    mLineTypeIndex = 2;
                    break;
                case 3:
                    mType1.setSelection(2);
                    mLineTypeIndex = 3;
                    break;
                case 4:
                    mType1.setSelection(3);
                    mLineTypeIndex = 4;
                    break;
                case 5:
                    mType2.setSelection(0);
                    mLineTypeIndex = 5;
                    break;
                case 6:
                    mType2.setSelection(1);
                    mLineTypeIndex = 6;
                    break;
                case 7:
                    mType2.setSelection(2);
                    mLineTypeIndex = 7;
                    break;
                case 8:
                    mType2.setSelection(3);
                    mLineTypeIndex = 8;
                    break;
                default:
                    mLineTypeIndex = 0;
                    break;
            }
        }
    }

    // arrow type
    private void refreshArrowType(EV.SHAPE_LINE_STYLE pLineType) {
        // Needs the arrow pickers, so nothing happens without mAddArrow.
        if ( pLineType != null && mAddArrow ) {
            int nStart = getArrowTypeIndex(pLineType.stArrow.nBeginType);
            int nEnd = getArrowTypeIndex(pLineType.stArrow.nEndType);

            mLineStart.setSelection(nStart);
            mLineEnd.setSelection(nEnd);
        }
    }

    // opacity
    private void refreshOpacity( EV.SHAPE_LINE_COLOR pLineType ) {

        if(pLineType != null && mAddOpacity) {

            // Sets the opacity wheel to the engine's solid transparency without notifying.
            mOpacitySpin.setData(pLineType.nSolidTransparency, false);
        }
    }

    /**
     * Maps engine arrow type to picker index: 2 gives 1, both 1 and 3 give 2, 4 gives 3, 5 gives
     * 4, and every other value, including 0, gives 0.
     */
    private int getArrowTypeIndex(int aEngineType) {
        int ret = 0;

        switch(aEngineType) {
            case 2:
                ret = 1;
                break;
            case 1:
            case 3:
                ret = 2;
                break;
            case 4:
                ret = 3;
                break;
            case 5:
                ret = 4;
                break;
        }

        return ret;
    }

    //***********************************************************
    // Wheel Handler
    //***********************************************************
    Handler mHandler	= new Handler() {

        public void handleMessage(android.os.Message msg) {
            int nVal = msg.arg1;

            switch (msg.what) {
                case LINE_WIDTH:
                    setLineWidth( nVal );
                    break;
                // Arrow changes are sent first, then only the arrow pickers are refreshed from the
                // engine.
                case LINE_START:
                    if ( mListener != null ) {
                        mListener.onClickLineStart( nVal );
                    }
                    cmdUI(false, false, false, true, false);
                    break;
                case LINE_END:
                    if ( mListener != null ) {
                        mListener.onClickLineEnd( nVal );
                    }
                    cmdUI(false, false, false, true, false);
                    break;
                // nVal is 1-based here: the row gets index nVal-1 and the style sent is nVal
                // itself.
                case LINE_TYPE1:
                    setLineTypeIndex(false,0,1, nVal);
                    setStyle( nVal);
                    break;
                // Row 2 values are offset by the row-1 count, 4 with width or 6 without; e.g. nVal
                // 2 with width sends style 6.
                case LINE_TYPE2:
                    setLineTypeIndex(false,0,2, nVal);
                    if(mAddWidth)
                        setStyle( nVal+4 );
                    else
                        setStyle( nVal+6 );
                    break;
                // Opacity is only forwarded; no control is refreshed.
                case LINE_OPACITY:
                    if ( mListener != null ) {
                        mListener.onClickLineOpacity( nVal );
                    }
                    break;
            }
        }
    };

    /**
     * Whenever it gets a message, copies the width wheel's int data into mWidthSize.
     */
    Handler mSipnHandler	= new Handler() {

        public void handleMessage(android.os.Message msg) {
            int nData = mWidthSpin.getIntData();

            if ( mWidthSize != nData ) {
                mWidthSize = nData;
            }
        }
    };

    //***********************************************************
    // Api
    //***********************************************************

    // 컬러 피커에 의해서 칼라 선택 된 경우
    public void updateByColorPicker(boolean change_recent, int nFieldType, int color) {

        if ( mColor != null ) {

            if(change_recent) {

                mColor.updateRecentColor();
            }

            if ( nFieldType == mColor.getType() ) {

                mColor.setColor(color, true);
            }
        }
    }

    // set line width
    public void setLineWidth( int nWidth ) {

        // With no listener the width goes nowhere.
        if ( mListener != null ) {

            mListener.onClickLineWidth( nWidth );
        }
    }

    // set line color
    public void setLineColor( int Type, int color ) {

        if ( mListener != null ) {

            // When a width wheel exists and reads 0, width 2 is sent and shown before the color,
            // so a colored line does not go out with zero width.
            if(mAddWidth && mWidthSpin != null)
                if(mWidthSpin.getIntData() == 0) {
                    mListener.onClickLineWidth(2);
                    updateLineWidth( 2 );
                }
            mListener.onClickLineColor( color );
        }
    }

    // get line colo
    public int getLineColor() {

        return mColor.getColor();
    }

    // get line width
    public int getLineWidth() {

        // Returns 0 when no width wheel was built.
        if(mWidthSpin != null)
            return mWidthSpin.getIntData();
        else
            return 0;
    }

    /**
     * @brief : 선택된 라인타입을 이용해서 엔진에 맞는 라인타입값을 리턴한다.
     *
     * @param : 없음.
     *
     * @return : 엔진에 설정될 값
     */
    public int getEngineDashStyle()
    {
        int nEngineType = 1;
        int nSelectedIndex = 0;

        if( -1 == mType1.getSelection() && -1 == mType2.getSelection() )		// 라인 스타일이 없는경우
        {
            nSelectedIndex = 0;
        }
        else if( -1 != mType1.getSelection() )	// 첫번째 스크롤에서 선택한 경우
        {
            nSelectedIndex = mType1.getSelection() + 1;
        }
        else if( -1 != mType2.getSelection() )	// 두번째 스크롤에서 선택한 경우
        {
            if(8 == mLineTypeCount)
                nSelectedIndex = mType2.getSelection()+4+1;
            else
                nSelectedIndex = mType2.getSelection()+6+1;
        }

        if(2 == mActivity.getDocType()) {
            switch ( nSelectedIndex ) {
                case 1: 	nEngineType = 1;	break;
                case 2: 	nEngineType = 7;	break;
                case 3: 	nEngineType = 4;	break;
                case 4: 	nEngineType = 3;	break;
                case 5: 	nEngineType = 9;	break;
                case 6: 	nEngineType = 11;	break;
                case 7: 	nEngineType = 12;	break;
                case 8: 	nEngineType = 10;	break;
                case 9: 	nEngineType = 8;	break;
                case 10: 	nEngineType = 2;	break;
                case 11: 	nEngineType = 5;	break;
                case 12: 	nEngineType = 6;	break;
            }
        } else {
            switch ( nSelectedIndex ) {
                case 1: 	nEngineType = 1;	break;
                case 2: 	nEngineType = 7;	break;
                case 3: 	nEngineType = 4;	break;
                case 4: 	nEngineType = 3;	break;
                case 5: 	nEngineType = 9;	break;
                case 6: 	nEngineType = 8;	break;
                case 7: 	nEngineType = 10;	break;
                case 8: 	nEngineType = 12;	break;
            }
        }

        return nEngineType;
    }

    /**
     * Type is a 1-based flat style index. With a listener it is sent and the dash rows are
     * refreshed from the engine; then a zero color is repaired and width re-enabled.
     */
    public void setStyle( int Type ) {

        if ( mListener != null ) {
            mListener.onClickLineType( Type );
            cmdUI(false, false, true, false, false);
        }

        // If the color is zero but an earlier color exists, that color is restored silently; it is
        // sent to the engine only when the engine's solid color differs from it. If both are zero,
        // the color control is refreshed from the engine instead.
        if ( mColor.getColor() == 0 ) {	// 투명색일 경우 ...
            if ( mColor.getPrevColor() != 0 ) {

                mColor.setColor(mColor.getPrevColor(), false);
                // Query 4 returns the line color under key 4.
                EV.SHAPE_LINE_COLOR sLColor = (EV.SHAPE_LINE_COLOR)EvShapeInterfaceUtil.getShapeInfo(mActivity.mEvInterface, 4).get(4);
                if(sLColor.nLineColorSelector == 1 && (int)sLColor.nSolidColor != mColor.getPrevColor()) {

                    if(mColor.getPrevColor() != 0)
                        setLineColor(0, mColor.getPrevColor());
                }
            } else
                cmdUI(false, true, false, false, false);
        }
        // Picking a style always re-enables width and re-sends the previous width, since a zero
        // color may have disabled it.
        if ( mWidthSpin != null ) {

            mWidthSpin.setUIEnable(true);
            setLineWidth( mWidthSpin.getPrevData() );
        }
    }

    // update line colo
    public void updateLineColor(int nColor) {

        // Sets the color without notifying, so neither the listener nor updateLineType runs.
        if ( mColor != null ) {

            mColor.setColor(nColor, false);
        }
    }

    public void clearLineColor() {
        if(mColor != null)
            mColor.clearSelection();
    }

    // update line width
    public void updateLineWidth( int nWidth ) {

        // Does nothing unless the width wheel was built; panel type 6 passes the width as a float.
        if(mAddWidth && mWidthSpin != null) {
            if( mPanelType == 6)
                mWidthSpin.setData((float) nWidth, false);
            else
                mWidthSpin.setData( nWidth, false);
        }
    }

    // updage line type
    public void updateLineStyle( int nStyle ) {
        // Clears both rows first; an nStyle past the last style of row 2 leaves both empty.
        if(mType1 != null)
            mType1.clearSelection();
        if(mType2 != null)
            mType2.clearSelection();

        // With width, styles 0-3 go to row 1 and 4-7 to row 2. Without width, styles 0-5 go to row
        // 1 and 6-11 to row 2.
        if(mAddWidth) {
            if ((nStyle >= 0) && (nStyle < 4))
                mType1.setSelection(nStyle);
            else if (nStyle < 8)
                mType2.setSelection(nStyle - 4);
        } else {
            if ((nStyle >= 0) && (nStyle < 6))
                mType1.setSelection(nStyle);
            else if (nStyle < 12)
                mType2.setSelection(nStyle - 6);
        }
    }

    public void clearLineStyle() {
        if(mType1 != null)
            mType1.clearSelection();
        if(mType2 != null)
            mType2.clearSelection();
    }

    // localed change
    @Override
    public void onLocaleChanged() {

        // Each child gets the locale change only if it was created; hidden controls stay null.
        if ( mWidthSpin != null ) {
            mWidthSpin.onLocaleChanged();
        }

        if ( mColor != null ) mColor.onLocaleChanged();

        if ( mType1 != null ) mType1.onLocaleChanged();

        if ( mType2 != null ) mType2.onLocaleChanged();

        if ( mLineStart != null ) mLineStart.onLocaleChanged();

        if ( mLineEnd != null ) mLineEnd.onLocaleChanged();

        if( mOpacitySpin != null ) mOpacitySpin.onLocaleChanged();
    }

    /**
     * Without a listener, edits still update the controls but nothing reaches the engine.
     */
    public void setPanelLineButtonListener( PanelLineButtonListener listener) {
        mListener = listener;
    }

    /**
     * Style values passed to onClickLineType are 1-based flat indexes over both rows; width and
     * arrow values come straight from the controls.
     */
    public interface PanelLineButtonListener {
        public void onClickLineWidth( int index );
        public void onClickLineColor( int index );
        public void onClickLineType( int index );
        public void onClickLineStart( int index );
        public void onClickLineEnd( int index );
        public void onClickLineOpacity( int nOpacity );
        public void onClickAllOpactiy( int nOpacity );
    }



    public int getLineTypeIndex() {
        return 0;
    }

    /**
     * @brief : 입력값에 따라서 선 스타일을 적용한다.
     *
     * @param nLineIndex : 0은사용안함, 나머지는 적용될 소스값.
     *
     * @return : void
     */
    public void setLineTypeIndex(int nLineIndex) {
        mType1.clearSelection();
        mType2.clearSelection();

        if (nLineIndex != 0) {
            int nIndex = nLineIndex - 1;
            if (8 == mLineTypeCount && ((nIndex > -1) && (nIndex < 8))) {
                if (nIndex < 4) {
                    mType1.setSelection(nIndex);
                } else {

                    nIndex -= 4;
                    mType2.setSelection(nIndex);
                }
            } else if (12 == mLineTypeCount && ((nIndex > -1) && (nIndex < 12))) {

                if (nIndex < 6) {
                    mType1.setSelection(nIndex);
                } else {

                    nIndex -= 6;
                    mType2.setSelection(nIndex);
                }
            }
        }
    }

    /**
     * With fromColor, a zero color saves the current row choice as a 1-based flat index (1 when
     * none) and clears the rows, while a non-zero color restores that index only if both rows are
     * empty. Otherwise buttonNum 1 or 2 selects buttonInex-1 in that row, and any other buttonNum
     * does nothing.
     */
    public void setLineTypeIndex(boolean fromColor, int color, int buttonNum, int buttonInex) {

        if(fromColor) {
            if (color == 0) {
                if (-1 == mType1.getSelection() && -1 == mType2.getSelection()) {
                    mOldLineTypeIndex = 1;
                } else if (-1 != mType1.getSelection()) {
                    mOldLineTypeIndex = mType1.getSelection() + 1;
                } else if (-1 != mType2.getSelection()) {
                    // Row 2 continues after row 1, e.g. with 12 types row 2 index 2 is saved as 9.
                    if (8 == mLineTypeCount) {
                        mOldLineTypeIndex = mType2.getSelection() + 1 + 4;
                    } else {
                        mOldLineTypeIndex = mType2.getSelection() + 1 + 6;
                    }
                }
                mType1.clearSelection();
                mType2.clearSelection();
            } else {

                if (-1 == mType1.getSelection() && -1 == mType2.getSelection()) {
                    setLineTypeIndex(mOldLineTypeIndex);
                }
            }
        } else {
            if (1 == buttonNum) {
                mType1.clearSelection();
                mType2.clearSelection();
                mType1.setSelection(buttonInex - 1);
            } else if (2 == buttonNum) {
                mType1.clearSelection();
                mType2.clearSelection();
                mType2.setSelection(buttonInex - 1);
            }
        }
    }
}
