/*
 * Drives the edit panel: a row of up to five radio-button tabs over a frame body that shows one
 * content view at a time, chosen by panel type and tab. showPanel validates the type, labels the
 * tabs through setTopTab, builds the tab's content on first use and calls selectHead. selectHead
 * swaps the body and saves the tab for that type in mStateSave, so the next opening returns to it.
 * Tap, focus and key listeners set in the constructor reach the same builders. Color, wheel,
 * locale and message events go to every built content, and eight recent colors persist as hex text
 * in the cache directory.
 */
package com.privenex.polarisoffice5.panel;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import citrix.android.app.Activity;
import citrix.android.content.Context;

import com.privenex.common.util.Utils;
import com.privenex.office.baseframe.EvBaseE;
import com.privenex.office.baseframe.EvBaseEditorActivity;
import com.privenex.office.baseframe.EvBaseView;
import com.privenex.office.baseframe.EvBaseViewerActivity;
import com.privenex.office.baseframe.gestureproc.EvBaseGestureProc;
import com.privenex.office.baseframe.gestureproc.EvEditGestureProc;
import com.privenex.office.evengine.E;
import com.privenex.office.util.EvUtil;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.common.LocaleChangeListener;
import com.privenex.polarisoffice5.ppt.PPTMainActivity;
import com.privenex.polarisoffice5.sheet.SheetEditorActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * The constant interfaces make their values reachable by simple name. Each instance keeps one
 * lazily built content object per panel-and-tab pair in the fields below, and mViews holds
 * whichever of them sits behind each of the five tabs right now.
 */
public class EditPanelMain implements LocaleChangeListener, EvBaseE.EV_WHEEL_BUTTON_TYPE, E, E.EV_DOCEXTENSION_TYPE, E.EV_EDIT_OBJECT_TYPE {

    /**
     * Panel type codes passed to showPanel and kept in mType. They index mStateSave, and each code
     * selects a fixed set of tab labels in showPanel.
     */
    public static final int EDIT_PANEL_TYPE_WORDTEXT = 1;
    public static final int EDIT_PANEL_TYPE_IMAGE = 2;
    public static final int EDIT_PANEL_TYPE_TEXT_BOX = 3;
    public static final int EDIT_PANEL_TYPE_SHAPE = 4;
    public static final int EDIT_PANEL_TYPE_CELL = 5;
    public static final int EDIT_PANEL_TYPE_TABLE = 6;
    public static final int EDIT_PANEL_TYPE_GROUP = 7;
    public static final int EDIT_PANEL_TYPE_LINE = 8;
    public static final int EDIT_PANEL_TYPE_FREE_FORM_LINE = 9;
    public static final int EDIT_PANEL_TYPE_CHART = 10;
    public static final int EDIT_PANEL_TYPE_TABLE_CELL_MARK = 11;
    public static final int EDIT_PANEL_TYPE_MULTI = 12;
    public static final int EDIT_PANEL_TYPE_MULTI_SHAPE = 13;
    public static final int EDIT_PANEL_TYPE_MULTI_LINE = 14;
    public static final int EDIT_PANEL_TYPE_VIDEO = 15;
    public static final int EDIT_PANEL_TYPE_INSERT_SYMBOL = 16;
    public static final int EDIT_PANEL_TYPE_INSERT_SHAPE = 17;
    /**
     * Used only as a key for getPanel, which returns the single-shape replace content for it. It
     * is not below EDIT_PANEL_TYPE_COUNT, so showPanel rejects it as a type.
     */
    public static final int EDIT_PANEL_TYPE_REPLACE = 19;
    /**
     * Exclusive upper bound on the types showPanel accepts and the length of mStateSave, so saved
     * types run from 0 to 17.
     */
    public static final int EDIT_PANEL_TYPE_COUNT = 18;

    /**
     * Panel type last shown; it stays 0 until a showPanel call gets past its checks. The tab
     * listeners and moveRadiobutton build content by this value, so it has to hold the new type
     * before any tab is checked.
     */
    int mType = 0;
    /**
     * Tab index now in the body, or -1 before the first selectHead. Comparing against it keeps the
     * listeners from running selectHead again for the tab that is already current.
     */
    int mHeadIndex = -1;
    /**
     * Panel height captured when hidePanel builds its slide-out. That animation moves the panel
     * down by exactly this many pixels.
     */
    int mPanelLayoutHeight = -1;

    /**
     * Number of visible tabs counted by setTopTab. A count of one switches the labels to a fixed
     * color, and checkTextTruncation divides the screen width by it.
     */
    int mHeadCount = 0;

    /**
     * Last tab chosen for each panel type, indexed by type code. A value of -1 means none yet, and
     * showPanel then falls back to that type's default tab.
     */
    int[] mStateSave = new int[EDIT_PANEL_TYPE_COUNT];

    public EvBaseViewerActivity mActivity = null;
    /**
     * Placeholder in the document layout that changeHeight keeps at the panel's height. The show
     * animation hides it while sliding and makes it visible again when the slide ends.
     */
    LinearLayout mPanelDummy = null;
    LinearLayout mPanelLayout = null;
    LinearLayout mPanelRoot = null;
    RadioGroup mPanelHead = null;
    RadioButton mPanelHeadItem0 = null;
    RadioButton mPanelHeadItem1 = null;
    RadioButton mPanelHeadItem2 = null;
    RadioButton mPanelHeadItem3 = null;
    RadioButton mPanelHeadItem4 = null;
    /**
     * String resource ids of the current tab labels, kept so onLocaleChanged can set the text
     * again. A value of 0 means that tab has never been labelled.
     */
    private int mRes_id0 = 0;
    private int mRes_id1 = 0;
    private int mRes_id2 = 0;
    private int mRes_id3 = 0;
    private int mRes_id4 = 0;
    FrameLayout mPanelBody = null;
    FrameLayout mPanelUnitLayout = null;
    EditPanelCommand mCmd = null;
    /**
     * Both slides are rebuilt on every show or hide call, and finalizeEditPanelMain detaches their
     * listeners.
     */
    TranslateAnimation mHideAnimation = null;
    TranslateAnimation mShowAnimation = null;

    /**
     * Lazily built tab contents. One class often serves several panels through separate fields:
     * mTextFont for word text and cells, mShapeFont for text boxes and shapes, mTableFont for
     * table cell marks. Each panel therefore keeps its own object and state.
     */
    EditPanelTextFont mTextFont = null;
    EditPanelTextPara mTextPara = null;
    EditPanelTextStyle mTextStyle = null;

    EditPanelImageFormat mImageFormat = null;
    EditPanelImageStyle mImageStyle = null;

    EditPanelImageFormat mVideoFormat = null;

    EditPanelChartChart mChartType = null;
    EditPanelChartLayout mChartLayout = null;
    EditPanelChartFormat mChartFormat = null;
    EditPanelChartNewStyle mChartStyle = null;

    EditPanelTextFont mShapeFont = null;
    EditPanelTextPara mShapePara = null;
    EditPanelShapeFormat mShapeFormat = null;
    EditPanelShapeStyle mShapeStyle = null;
    EditPanelShapeReplace mShapeReplace = null;

    EditPanelCellAlign mCellAlign = null;
    EditPanelCellNumber mCellNumber = null;

    EditPanelTextFont mTableFont = null;
    EditPanelTextPara mTablePara = null;
    EditPanelTableFormat mTableCellFormat = null;
    EditPanelTableStyle mTableCellStyle = null;
    EditPanelTableFormat mTableFormat = null;
    EditPanelTableStyle mTableStyle = null;

    EditPanelGroupArrange mGroupArrange = null;

    EditPanelMultiArrange mMultiArrange = null;

    EditPanelTextFont mMultiShapeFont = null;
    EditPanelTextPara mMultiShapePara = null;
    EditPanelShapeFormat mMultiShapeFormat = null;
    EditPanelShapeStyle mMultiShapeStyle = null;
    EditPanelShapeReplace mMultiShapeReplace = null;
    EditPanelShapeFormat mMultiLineFormat = null;
    EditPanelLineStyle mMultiLineStyle = null;

    /**
     * Shared by tab 0 of the line panel and by tab 1 of the insert-shape panel when the action bar
     * reports panel type 8.
     */
    EditPanelShapeFormat mLineFormat = null;
    /**
     * Shared by tab 1 of the line panel and by the insert-shape style tab when that tab falls back
     * to line styling. The insert-shape path re-points its style listener each time it is reused.
     */
    EditPanelLineStyle mLineStyle = null;

    EditPanelShapeFormat mFreeFormLineFormat = null;
    EditPanelShapeStyle mFreeFormLineStyle = null;

    EditPanelInsertSymbol mInsertSymbol = null;
    EditPanelInsertShape mInsertShape = null;
    EditPanelInsertShapeStyle mInsertShapeStyle = null;

    /**
     * Content behind each of the five tabs, with the index matching mPanelHeadItem0 to
     * mPanelHeadItem4. setTopTab clears the slots of hidden tabs, and finalizeEditPanelMain sets
     * the whole array to null.
     */
    View[] mViews = new View[5];

    /**
     * Inflates the panel markup, finds the five tabs, the body and the dummy, and wires the key,
     * focus and check listeners. No content is built here. The panel ends GONE until showPanel
     * runs.
     */
    public EditPanelMain(EvBaseViewerActivity context) {
        mActivity = context;
        mCmd = new EditPanelCommand(mActivity);

        // Marks every type as having no saved tab, so the first showPanel for each type uses the
        // defaults in its switch.
        Arrays.fill(mStateSave, -1);

        LayoutInflater inflater = context.getLayoutInflater();

        mPanelLayout = (LinearLayout) context.findViewById(R.id.edit_panel_main);

        // The panel markup is inflated as children of mPanelLayout, so the root, head and body are
        // looked up inside it. The dummy is looked up in the document's layout parent instead.
        inflater.inflate(R.layout.panel_edit_main, mPanelLayout);

        // dummy controller for hide panel
        LinearLayout baseLayoutParant = (LinearLayout) context.findViewById(R.id.docViewLayoutParent);
        mPanelDummy = (LinearLayout) baseLayoutParant.findViewById(R.id.edit_panel_main_dummy);

        mPanelRoot = (LinearLayout) mPanelLayout.findViewById(R.id.panel_main_root);
        mPanelHead = (RadioGroup) mPanelRoot.findViewById(R.id.panel_main_head);
        // Field numbering starts at 0 while the layout ids start at 1: mPanelHeadItem0 is
        // panel_head_item1, up to mPanelHeadItem4 as panel_head_item5. Every listener maps ids
        // back to 0-based tab indices the same way.
        mPanelHeadItem0 = (RadioButton) mPanelHead.findViewById(R.id.panel_head_item1);
        mPanelHeadItem1 = (RadioButton) mPanelHead.findViewById(R.id.panel_head_item2);
        mPanelHeadItem2 = (RadioButton) mPanelHead.findViewById(R.id.panel_head_item3);
        mPanelHeadItem3 = (RadioButton) mPanelHead.findViewById(R.id.panel_head_item4);
        mPanelHeadItem4 = (RadioButton) mPanelHead.findViewById(R.id.panel_head_item5);
        // The tabs are made focusable so D-pad navigation can land on them. The focus listener
        // then turns a focus move into a tab switch.
        mPanelHeadItem0.setFocusable(true);
        mPanelHeadItem1.setFocusable(true);
        mPanelHeadItem2.setFocusable(true);
        mPanelHeadItem3.setFocusable(true);
        mPanelHeadItem4.setFocusable(true);

        // On a key press over a tab, it consumes D-pad up so focus cannot move upward out of the
        // tab row, and lets other keys through. A view that is not one of the five tabs has every
        // key press consumed. Key releases are never consumed.
        View.OnKeyListener onKeyListener = new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean consume = false;

                switch (event.getAction()) {
                    case KeyEvent.ACTION_DOWN: {
                        int headIndex = -1;
                        int id = v.getId();
                        if (id == R.id.panel_head_item1) {
                            headIndex = 0;
                        } else if (id == R.id.panel_head_item2) {
                            headIndex = 1;
                        } else if (id == R.id.panel_head_item3) {
                            headIndex = 2;
                        } else if (id == R.id.panel_head_item4) {
                            headIndex = 3;
                        } else if (id == R.id.panel_head_item5) {
                            headIndex = 4;
                        }

                        if (headIndex == -1) {
                            consume = true;
                            break;
                        }

                        switch (keyCode) {
                            case KeyEvent.KEYCODE_DPAD_UP:
                            {
                                consume = true;
                            }
                            break;
                        }
                    }
                    break;
                }

                return consume;
            }
        };
        mPanelHeadItem0.setOnKeyListener(onKeyListener);
        mPanelHeadItem1.setOnKeyListener(onKeyListener);
        mPanelHeadItem2.setOnKeyListener(onKeyListener);
        mPanelHeadItem3.setOnKeyListener(onKeyListener);
        mPanelHeadItem4.setOnKeyListener(onKeyListener);

        // Losing focus only clears it. Gaining focus maps the tab id to its index and calls
        // moveRadiobutton, so walking the tabs with the D-pad switches the body as a tap would.
        View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus) {
                    v.clearFocus();
                } else {
                    int headIndex = -1;
                    int id = v.getId();
                    if (id == R.id.panel_head_item1) {
                        headIndex = 0;
                    } else if (id == R.id.panel_head_item2) {
                        headIndex = 1;
                    } else if (id == R.id.panel_head_item3) {
                        headIndex = 2;
                    } else if (id == R.id.panel_head_item4) {
                        headIndex = 3;
                    } else if (id == R.id.panel_head_item5) {
                        headIndex = 4;
                    }

                    if (headIndex != -1) {
                        moveRadiobutton(headIndex);
                    }
                }
            }
        };

        mPanelHeadItem0.setOnFocusChangeListener(onFocusChangeListener);
        mPanelHeadItem1.setOnFocusChangeListener(onFocusChangeListener);
        mPanelHeadItem2.setOnFocusChangeListener(onFocusChangeListener);
        mPanelHeadItem3.setOnFocusChangeListener(onFocusChangeListener);
        mPanelHeadItem4.setOnFocusChangeListener(onFocusChangeListener);

        // Runs when a tab becomes checked, whether by a tap or by selectHead; the uncheck that
        // RadioGroup sends to the previous tab returns at once. It builds or reuses the content
        // for the pair (tab index, mType), stores it in mViews and then switches the body. A pair
        // that no branch lists leaves the slot as it was.
        CompoundButton.OnCheckedChangeListener tabChangeListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (false == isChecked) {
                    return;
                }

                int headIndex = -1;
                int id = buttonView.getId();
                if (id == R.id.panel_head_item1) {
                    headIndex = 0;
                } else if (id == R.id.panel_head_item2) {
                    headIndex = 1;
                } else if (id == R.id.panel_head_item3) {
                    headIndex = 2;
                } else if (id == R.id.panel_head_item4) {
                    headIndex = 3;
                } else if (id == R.id.panel_head_item5) {
                    headIndex = 4;
                }

                if (headIndex == -1) {
                    return;
                }

                // Tab 0 per type: a chart gets mChartType, a table mTableStyle, a group
                // mGroupArrange, a single selection mMultiArrange. Content classes that take a
                // type code receive mType, so one class can behave per panel.
                switch (headIndex) {
                    case 0: {
                        switch (mType) {
                            case EDIT_PANEL_TYPE_WORDTEXT:
                            case EDIT_PANEL_TYPE_CELL:
                                if (mTextFont == null) {
                                    mTextFont = new EditPanelTextFont(mActivity, mCmd, mType);
                                }
                                mViews[headIndex] = mTextFont;
                                break;
                            case EDIT_PANEL_TYPE_IMAGE:
                                if (mImageFormat == null) {
                                    mImageFormat = new EditPanelImageFormat(mActivity, mCmd, mType);
                                }
                                mViews[headIndex] = mImageFormat;
                                break;
                            case EDIT_PANEL_TYPE_TEXT_BOX:
                            case EDIT_PANEL_TYPE_SHAPE:
                                if (mShapeFont == null) {
                                    mShapeFont = new EditPanelTextFont(mActivity, mCmd, mType);
                                }
                                mViews[headIndex] = mShapeFont;
                                break;
                            case EDIT_PANEL_TYPE_TABLE:
                                if (mTableStyle == null) {
                                    mTableStyle = new EditPanelTableStyle(mActivity, mCmd);
                                }
                                mViews[headIndex] = mTableStyle;
                                break;
                            case EDIT_PANEL_TYPE_GROUP:
                                if (mGroupArrange == null) {
                                    mGroupArrange = new EditPanelGroupArrange(mActivity, mCmd);
                                }
                                mViews[headIndex] = mGroupArrange;
                                break;
                            case EDIT_PANEL_TYPE_LINE:
                                if (mLineFormat == null) {
                                    mLineFormat = new EditPanelShapeFormat(mActivity, mCmd, mType);
                                }
                                mViews[headIndex] = mLineFormat;
                                break;
                            case EDIT_PANEL_TYPE_FREE_FORM_LINE:
                                if (mFreeFormLineFormat == null) {
                                    mFreeFormLineFormat = new EditPanelShapeFormat(mActivity, mCmd, mType);
                                }
                                mViews[headIndex] = mFreeFormLineFormat;
                                break;
                            case EDIT_PANEL_TYPE_CHART:
                                if (mChartType == null) {
                                    // ppt 전용 chart 타입 변경 레이아웃을 생성한다.
                                    if (mActivity.getDocType() == 3) {
                                        mChartType = new EditPanelChartChart(mActivity, R.layout.panel_edit_chart_chart_ppt);
                                    } else {
                                        mChartType = new EditPanelChartChart(mActivity, R.layout.panel_edit_chart_chart);
                                    }
                                }
                                mViews[headIndex] = mChartType;
                                break;
                            case EDIT_PANEL_TYPE_TABLE_CELL_MARK:
                                if (mTableFont == null) {
                                    mTableFont = new EditPanelTextFont(mActivity, mCmd, mType);
                                }
                                mViews[headIndex] = mTableFont;
                                break;
                            case EDIT_PANEL_TYPE_MULTI:
                                if (mMultiArrange == null) {
                                    mMultiArrange = new EditPanelMultiArrange(mActivity, mCmd);
                                }
                                mViews[headIndex] = mMultiArrange;
                                break;
                            case EDIT_PANEL_TYPE_MULTI_SHAPE:
                                if (mMultiShapeFont == null) {
                                    mMultiShapeFont = new EditPanelTextFont(mActivity, mCmd, mType);
                                }
                                mViews[headIndex] = mMultiShapeFont;
                                break;
                            case EDIT_PANEL_TYPE_MULTI_LINE:
                                if (mMultiLineFormat == null) {
                                    mMultiLineFormat = new EditPanelShapeFormat(mActivity, mCmd, mType);
                                }
                                mViews[headIndex] = mMultiLineFormat;
                                break;
                            case EDIT_PANEL_TYPE_VIDEO: {
                                if (mVideoFormat == null) {
                                    mVideoFormat = new EditPanelImageFormat(mActivity, mCmd, mType);
                                }
                                mViews[headIndex] = mVideoFormat;
                            }
                            break;
                            case EDIT_PANEL_TYPE_INSERT_SYMBOL:
                                if (mInsertSymbol == null) {
                                    mInsertSymbol = new EditPanelInsertSymbol(mActivity, mCmd);
                                }
                                mViews[headIndex] = mInsertSymbol;
                                break;
                            case EDIT_PANEL_TYPE_INSERT_SHAPE:
                                if (mInsertShape == null) {
                                    mInsertShape = new EditPanelInsertShape(mActivity, mCmd);
                                }
                                mViews[headIndex] = mInsertShape;
                                break;
                        }
                        break;
                    }
                    case 1: {
                        switch (mType) {
                            case EDIT_PANEL_TYPE_WORDTEXT:
                                if (mTextPara == null) {
                                    mTextPara = new EditPanelTextPara(mActivity, mCmd, mType);
                                }
                                mViews[headIndex] = mTextPara;
                                break;
                            case EDIT_PANEL_TYPE_IMAGE:
                                // When isShowImageStyle is false, image tab 1 gets no content and
                                // its slot keeps its old value. setTopTab also hides that tab in
                                // this case, so it normally cannot be checked.
                                if (isShowImageStyle()) {
                                    if (mImageStyle == null) {
                                        mImageStyle = new EditPanelImageStyle(mActivity, mCmd);
                                    }
                                    mViews[headIndex] = mImageStyle;
                                }
                                break;
                            case EDIT_PANEL_TYPE_TEXT_BOX:
                            case EDIT_PANEL_TYPE_SHAPE:
                                if (mShapePara == null) {
                                    mShapePara = new EditPanelTextPara(mActivity, mCmd, mType);
                                }
                                mViews[headIndex] = mShapePara;
                                break;
                            case EDIT_PANEL_TYPE_CELL:
                                if (mCellAlign == null) {
                                    mCellAlign = new EditPanelCellAlign(mActivity);
                                }
                                mViews[headIndex] = mCellAlign;
                                break;
                            case EDIT_PANEL_TYPE_LINE:
                                if (mLineStyle == null) {
                                    mLineStyle = new EditPanelLineStyle(mActivity, mCmd);
                                }
                                mViews[headIndex] = mLineStyle;
                                break;
                            case EDIT_PANEL_TYPE_FREE_FORM_LINE:
                                if (mFreeFormLineStyle == null) {
                                    mFreeFormLineStyle = new EditPanelShapeStyle(mActivity, mCmd);
                                }
                                mViews[headIndex] = mFreeFormLineStyle;
                                break;
                            case EDIT_PANEL_TYPE_CHART:
                                if (mChartLayout == null) {
                                    mChartLayout = new EditPanelChartLayout(mActivity, mCmd);
                                }
                                mViews[headIndex] = mChartLayout;
                                break;
                            case EDIT_PANEL_TYPE_TABLE_CELL_MARK:
                                if (mTablePara == null) {
                                    mTablePara = new EditPanelTextPara(mActivity, mCmd, mType);
                                }
                                mViews[headIndex] = mTablePara;
                                break;
                            case EDIT_PANEL_TYPE_MULTI_SHAPE:
                                if (mMultiShapePara == null) {
                                    mMultiShapePara = new EditPanelTextPara(mActivity, mCmd, mType);
                                }
                                mViews[headIndex] = mMultiShapePara;
                                break;
                            case EDIT_PANEL_TYPE_MULTI_LINE:
                                if (mMultiLineStyle == null) {
                                    mMultiLineStyle = new EditPanelLineStyle(mActivity, mCmd);
                                }
                                mViews[headIndex] = mMultiLineStyle;
                                break;
                            case EDIT_PANEL_TYPE_INSERT_SHAPE:
                                // On the insert-shape panel, tab 1 shows line formatting when the
                                // action bar reports panel type 8 and shape formatting otherwise.
                                // Each content is created with the line or shape type code, so it
                                // is the same object the ordinary line or shape panel uses.
                                if (mActivity.getMainActionBar().getPanelType() == 8) {
                                    if (mLineFormat == null) {
                                        mLineFormat = new EditPanelShapeFormat(mActivity, mCmd, EDIT_PANEL_TYPE_LINE);
                                    }
                                    mViews[headIndex] = mLineFormat;
                                } else {
                                    if (mShapeFormat == null) {
                                        mShapeFormat = new EditPanelShapeFormat(mActivity, mCmd, EDIT_PANEL_TYPE_SHAPE);
                                    }
                                    mViews[headIndex] = mShapeFormat;
                                }
                                break;
                        }
                        break;
                    }
                    case 2: {
                        switch (mType) {
                            case EDIT_PANEL_TYPE_WORDTEXT:
                                if (mTextStyle == null) {
                                    mTextStyle = new EditPanelTextStyle(mActivity, mCmd);
                                }
                                mViews[headIndex] = mTextStyle;
                                break;
                            case EDIT_PANEL_TYPE_TEXT_BOX:
                            case EDIT_PANEL_TYPE_SHAPE:
                                if (mShapeFormat == null) {
                                    mShapeFormat = new EditPanelShapeFormat(mActivity, mCmd, mType);
                                }
                                mViews[headIndex] = mShapeFormat;
                                break;
                            case EDIT_PANEL_TYPE_CELL:
                                if (mCellNumber == null) {
                                    mCellNumber = new EditPanelCellNumber(mActivity);
                                }
                                mViews[headIndex] =  mCellNumber;
                                break;
                            case EDIT_PANEL_TYPE_CHART:
                                if (mChartFormat == null) {
                                    mChartFormat = new EditPanelChartFormat(mActivity, mCmd);
                                }
                                mViews[headIndex] = mChartFormat;
                                break;
                            case EDIT_PANEL_TYPE_TABLE_CELL_MARK:
                                if (mTableCellFormat == null) {
                                    mTableCellFormat = new EditPanelTableFormat(mActivity, mCmd, false);
                                }
                                mViews[headIndex] = mTableCellFormat;
                                break;
                            case EDIT_PANEL_TYPE_MULTI_SHAPE:
                                if (mMultiShapeFormat == null) {
                                    mMultiShapeFormat = new EditPanelShapeFormat(mActivity, mCmd, mType);
                                }
                                mViews[headIndex] = mMultiShapeFormat;
                                break;
                            case EDIT_PANEL_TYPE_INSERT_SHAPE:
                                // The insert-shape style tab gets the shape style content only
                                // when four conditions all hold: the action bar reports neither
                                // panel type 8 nor 96, the screen view is not in freeform-shape
                                // insert mode, and no freeform insert is ready. Otherwise it gets
                                // the line style content.
                                if (mActivity.getMainActionBar().getPanelType() != 8 && mActivity.getMainActionBar().getPanelType() != 96 && mActivity.getScreenView().getActionMode() != EvBaseGestureProc.INSERT_FREEFORM_SHAPES_MODE && !mActivity.isInsertFreeformShapeReady()) {
                                    if (mInsertShapeStyle == null) {
                                        // The new style content is wired to the shape picker's
                                        // style listener when the picker already exists. If the
                                        // picker has not been built, the listener is null.
                                        EditPanelInsertShape.OnStyleChangeListener l = null;
                                        if (mInsertShape != null) {
                                            l = mInsertShape.getStyleChangeListener();
                                        }
                                        mInsertShapeStyle = new EditPanelInsertShapeStyle(mActivity, mCmd, l);
                                    }
                                    mViews[headIndex] = mInsertShapeStyle;
                                } else {
                                    if (mLineStyle == null) {
                                        EditPanelInsertShape.OnStyleChangeListener l = null;
                                        if (mInsertShape != null) {
                                            l = mInsertShape.getStyleChangeListener();
                                        }
                                        
                                        mLineStyle = new EditPanelLineStyle(mActivity, mCmd, l);
                                    } else {
                                        if (mInsertShape != null) {
                                            mLineStyle.setOnStyleChangeListener(mInsertShape.getStyleChangeListener());
                                        }
                                    }
                                    
                                    mViews[headIndex] = mLineStyle;
                                }
                                break;
                        }
                        break;
                    }
                    case 3: {
                        switch (mType) {
                            case EDIT_PANEL_TYPE_TEXT_BOX:
                            case EDIT_PANEL_TYPE_SHAPE:
                                if (mShapeStyle == null) {
                                    mShapeStyle = new EditPanelShapeStyle(mActivity, mCmd);
                                }
                                mViews[headIndex] = mShapeStyle;
                                break;
                            case EDIT_PANEL_TYPE_CELL:
                                if (mTableFormat == null) {
                                    mTableFormat = new EditPanelTableFormat(mActivity, mCmd, false);
                                }
                                mViews[headIndex] = mTableFormat;
                                break;
                            case EDIT_PANEL_TYPE_CHART:
                                if (mChartStyle == null) {
                                    mChartStyle = new EditPanelChartNewStyle(mActivity);
                                }
                                mViews[headIndex] = mChartStyle;
                                break;
                            case EDIT_PANEL_TYPE_TABLE_CELL_MARK:
                                if (mTableCellStyle == null) {
                                    mTableCellStyle = new EditPanelTableStyle(mActivity, mCmd);
                                }
                                mViews[headIndex] = mTableCellStyle;
                                break;
                            case EDIT_PANEL_TYPE_MULTI_SHAPE:
                                if (mMultiShapeStyle == null) {
                                    mMultiShapeStyle = new EditPanelShapeStyle(mActivity, mCmd);
                                }
                                mViews[headIndex] = mMultiShapeStyle;
                                break;
                        }
                        break;
                    }
                    case 4: {
                        switch (mType) {
                            case EDIT_PANEL_TYPE_TEXT_BOX:
                            case EDIT_PANEL_TYPE_SHAPE:
                                if (mShapeReplace == null) {
                                    mShapeReplace = new EditPanelShapeReplace(mActivity, mCmd);
                                }
                                mViews[headIndex] = mShapeReplace;
                                break;
                            case EDIT_PANEL_TYPE_MULTI_SHAPE:
                                if (mMultiShapeReplace == null) {
                                    mMultiShapeReplace = new EditPanelShapeReplace(mActivity, mCmd);
                                }
                                mViews[headIndex] = mMultiShapeReplace;
                                break;
                        }
                        break;
                    }
                }

                // When selectHead is entered from showPanel or moveRadiobutton with a tab that is
                // not yet checked, its setChecked fires this listener before mHeadIndex changes.
                // selectHead then runs once nested, and the outer call repeats the body swap with
                // the same view. After a tap, the tab is already checked when selectHead runs, so
                // no nesting happens.
                if (mHeadIndex != headIndex) {
                    selectHead(headIndex);
                }
            }
        };

        mPanelHeadItem0.setOnCheckedChangeListener(tabChangeListener);
        mPanelHeadItem1.setOnCheckedChangeListener(tabChangeListener);
        mPanelHeadItem2.setOnCheckedChangeListener(tabChangeListener);
        mPanelHeadItem3.setOnCheckedChangeListener(tabChangeListener);
        mPanelHeadItem4.setOnCheckedChangeListener(tabChangeListener);

        mPanelBody = (FrameLayout) mPanelRoot.findViewById(R.id.panel_main_body);

        // The panel starts hidden. isShown reads this visibility, so hidePanel does nothing until
        // showPanel has made the panel visible.
        mPanelLayout.setVisibility(View.GONE);
    }

    public int getPanelType() {
        return mType;
    }

    /**
     * Returns the built content for the three keys listed, or null for any other key or for a
     * content not built yet. REPLACE maps to the single-shape replace content, not the multi-shape
     * one.
     */
    public EditPanelContentBase getPanel(int panelType) {
        EditPanelContentBase panel = null;

        switch (panelType) {
            case EDIT_PANEL_TYPE_REPLACE:
                panel = mShapeReplace;
                break;
            case EDIT_PANEL_TYPE_INSERT_SYMBOL:
                panel = mInsertSymbol;
                break;
            case EDIT_PANEL_TYPE_INSERT_SHAPE:
                panel = mInsertShape;
                break;
        }

        return panel;
    }

    /**
     * Checks the tab, clears focus from the other four and focuses the chosen one, then swaps the
     * body and records the index. For insert-shape, shape and multi-shape panels, tabs 0 and 4 get
     * only requestFocus, not requestFocusFromTouch. An index outside 0 to 4 matches no case and is
     * stopped by the guard below.
     */
    protected void selectHead(int headIndex) {
        switch (headIndex) {
            case 0: {
                mPanelHeadItem0.setChecked(true);
                mPanelHeadItem1.clearFocus();;
                mPanelHeadItem2.clearFocus();;
                mPanelHeadItem3.clearFocus();;
                mPanelHeadItem4.clearFocus();;
                mPanelHeadItem0.requestFocus();

                if( (mType != EDIT_PANEL_TYPE_INSERT_SHAPE) && (mType!=EDIT_PANEL_TYPE_SHAPE) && (mType!=EDIT_PANEL_TYPE_MULTI_SHAPE) )
                    mPanelHeadItem0.requestFocusFromTouch();
            }
            break;
            case 1: {
                mPanelHeadItem1.setChecked(true);
                mPanelHeadItem0.clearFocus();;
                mPanelHeadItem2.clearFocus();;
                mPanelHeadItem3.clearFocus();;
                mPanelHeadItem4.clearFocus();;
                mPanelHeadItem1.requestFocus();
                mPanelHeadItem1.requestFocusFromTouch();
            }
            break;
            case 2: {
                mPanelHeadItem2.setChecked(true);
                mPanelHeadItem0.clearFocus();;
                mPanelHeadItem1.clearFocus();;
                mPanelHeadItem3.clearFocus();;
                mPanelHeadItem4.clearFocus();;
                mPanelHeadItem2.requestFocus();
                mPanelHeadItem2.requestFocusFromTouch();
            }
            break;
            case 3: {
                mPanelHeadItem3.setChecked(true);
                mPanelHeadItem0.clearFocus();;
                mPanelHeadItem1.clearFocus();;
                mPanelHeadItem2.clearFocus();;
                mPanelHeadItem4.clearFocus();;
                mPanelHeadItem3.requestFocus();
                mPanelHeadItem3.requestFocusFromTouch();
            }
            break;
            case 4: {
                mPanelHeadItem4.setChecked(true);
                mPanelHeadItem0.clearFocus();;
                mPanelHeadItem1.clearFocus();;
                mPanelHeadItem2.clearFocus();;
                mPanelHeadItem3.clearFocus();;
                mPanelHeadItem4.requestFocus();

                if( (mType != EDIT_PANEL_TYPE_INSERT_SHAPE) && (mType!=EDIT_PANEL_TYPE_SHAPE) && (mType!=EDIT_PANEL_TYPE_MULTI_SHAPE) )
                    mPanelHeadItem4.requestFocusFromTouch();
            }
            break;
        }

        // The guard runs after the tab switch. An index outside 0 to 4, or a call after
        // finalizeEditPanelMain has dropped mViews, changes neither the body nor the saved state.
        if (0 > headIndex || 5 <= headIndex || null == mViews) {
            return;
        }

        // Only one content is attached at a time. The previous tab's view is detached but stays in
        // its field for reuse.
        mPanelBody.removeAllViews();
        mPanelBody.addView(mViews[headIndex]);

        // The cell number content's adapter is refreshed every time it is attached, not only when
        // it is built.
        if (mViews[headIndex] instanceof EditPanelCellNumber) {
            ((EditPanelCellNumber) mViews[headIndex]).refreshAdapter();
        }
        // The shape grids, attached again with their data marked changed, are laid out again:
        // until then they drop every touch.
        if (mViews[headIndex] instanceof EditPanelInsertShape) {
            for (View grid : ((EditPanelInsertShape) mViews[headIndex]).getGridViewArray()) {
                if (grid != null) { // the 2003 layout's ninth slot is empty
                    grid.requestLayout();
                }
            }
        }

        // Writing mStateSave[mType] makes the next showPanel of this type reopen on this tab.
        // mType must already hold the new type, which showPanel sets just before calling here.
        mHeadIndex = headIndex;
        mStateSave[mType] = headIndex;
    }

    /**
     * Calls finalizeThis on every built content and drops each reference, skipping contents never
     * built. It then detaches the listeners of both animations and nulls mViews. The inflated
     * panel views are left in place.
     */
    public void finalizeEditPanelMain() {
        if (null != mTextFont) {
            mTextFont.finalizeThis();
            mTextFont = null;
        }
        if (null != mTextPara) {
            mTextPara.finalizeThis();
            mTextPara = null;
        }
        if (null != mTextStyle) {
            mTextStyle.finalizeThis();
            mTextStyle = null;
        }
        if (null != mImageFormat) {
            mImageFormat.finalizeThis();
            mImageFormat = null;
        }
        if (null != mImageStyle) {
            mImageStyle.finalizeThis();
            mImageStyle = null;
        }
        if (null != mVideoFormat) {
            mVideoFormat.finalizeThis();
            mVideoFormat = null;
        }
        if (null != mChartType) {
            mChartType.finalizeThis();
            mChartType = null;
        }
        if (null != mChartLayout) {
            mChartLayout.finalizeThis();
            mChartLayout = null;
        }
        if (null != mChartFormat) {
            mChartFormat.finalizeThis();
            mChartFormat = null;
        }
        if (null != mChartStyle) {
            mChartStyle.finalizeThis();
            mChartStyle = null;
        }
        if (null != mShapeFont) {
            mShapeFont.finalizeThis();
            mShapeFont = null;
        }
        if (null != mShapePara) {
            mShapePara.finalizeThis();
            mShapePara = null;
        }
        if (null != mShapeFormat) {
            mShapeFormat.finalizeThis();
            mShapeFormat = null;
        }
        if (null != mShapeStyle) {
            mShapeStyle.finalizeThis();
            mShapeStyle = null;
        }
        if (null != mShapeReplace) {
            mShapeReplace.finalizeThis();
            mShapeReplace = null;
        }
        if (null != mCellAlign) {
            mCellAlign.finalizeThis();
            mCellAlign = null;
        }
        if (null != mCellNumber) {
            mCellNumber.finalizeThis();
            mCellNumber = null;
        }
        if (null != mTableFont) {
            mTableFont.finalizeThis();
            mTableFont = null;
        }
        if (null != mTablePara) {
            mTablePara.finalizeThis();
            mTablePara = null;
        }
        if (null != mTableCellFormat) {
            mTableCellFormat.finalizeThis();
            mTableCellFormat = null;
        }
        if (null != mTableCellStyle) {
            mTableCellStyle.finalizeThis();
            mTableCellStyle = null;
        }
        if (null != mTableFormat) {
            mTableFormat.finalizeThis();
            mTableFormat = null;
        }
        if (null != mTableStyle) {
            mTableStyle.finalizeThis();
            mTableStyle = null;
        }
        if (null != mGroupArrange) {
            mGroupArrange.finalizeThis();
            mGroupArrange = null;
        }
        if (null != mMultiArrange) {
            mMultiArrange.finalizeThis();;
            mMultiArrange = null;
        }
        if (null != mMultiShapeFont) {
            mMultiShapeFont.finalizeThis();
            mMultiShapeFont = null;
        }
        if (null != mMultiShapePara) {
            mMultiShapePara.finalizeThis();
            mMultiShapePara = null;
        }
        if (null != mMultiShapeFormat) {
            mMultiShapeFormat.finalizeThis();
            mMultiShapeFormat = null;
        }
        if (null != mMultiShapeStyle) {
            mMultiShapeStyle.finalizeThis();
            mMultiShapeStyle = null;
        }
        if (null != mMultiShapeReplace) {
            mMultiShapeReplace.finalizeThis();
            mMultiShapeReplace = null;
        }
        if (null != mMultiLineFormat) {
            mMultiLineFormat.finalizeThis();
            mMultiLineFormat = null;
        }
        if (null != mMultiLineStyle) {
            mMultiLineStyle.finalizeThis();
            mMultiLineStyle = null;
        }
        if (null != mLineFormat) {
            mLineFormat.finalizeThis();
            mLineFormat = null;
        }
        if (null != mLineStyle) {
            mLineStyle.finalizeThis();
            mLineStyle = null;
        }
        if (null != mFreeFormLineFormat) {
            mFreeFormLineFormat.finalizeThis();
            mFreeFormLineFormat = null;
        }
        if (null != mFreeFormLineStyle) {
            mFreeFormLineStyle.finalizeThis();
            mFreeFormLineStyle = null;
        }
        if (null != mInsertSymbol) {
            mInsertSymbol.finalizeThis();
            mInsertSymbol = null;
        }
        if (null != mInsertShape) {
            mInsertShape.finalizeThis();
            mInsertShape = null;
        }
        if (null != mInsertShapeStyle) {
            mInsertShapeStyle.finalizeThis();
            mInsertShapeStyle = null;
        }

        if (null != mShowAnimation) {
            mShowAnimation.setAnimationListener(null);
            mShowAnimation = null;
        }
        if (null != mHideAnimation) {
            mHideAnimation.setAnimationListener(null);
            mHideAnimation = null;
        }
        // With mViews null, selectHead returns before it touches the body or the saved tabs.
        mViews = null;
    }

    /**
     * 문서 확장자 종류에 따라 그림 스타일 탭을 보여줄지 여부를 return<BR>
     */
    public boolean isShowImageStyle() {
        // Extension types 1, 2 and 5 hide the style tab; every other value, unknown ones included,
        // shows it. showPanel labels the tab and the tab listener builds its content from this
        // same answer, so the label and the content stay in step.
        switch (mActivity.mDocExtensionType) {
            case 1:
            case 2:
            case 5:
                return false;

            default:
                return true;
        }
    }

    /**
     * 문서 확장자 종류가 18일 때 그룹 패널은 호환 모드 버전과 DML 여부에 따라 편집 지원 여부를 판단한다.
     */
    public boolean checkSupportEdit(int type) {
        // Any type is editable unless the extension type is 18. Even then, only GROUP can be
        // refused: the answer is false when the engine's compatibility mode version is 0 or 12 and
        // the gesture processor reports DML. Example: extension 18, version 12 and isDML true make
        // showPanel return without showing anything.
        if (mActivity.mDocExtensionType != 18) {
            switch (type) {
                default:
                    return true;
            }
        }

        switch (type) {
            case EDIT_PANEL_TYPE_GROUP: {
                switch (mActivity.mEvInterface.IGetCompatibilityModeVersion()) {
                    case 0:
                    case 12: {
                        // The casts require the activity's view to be an EvBaseView whose gesture
                        // processor is an EvEditGestureProc.
                        boolean isDML = ((EvEditGestureProc) ((EvBaseView) mActivity.getmView()).mGestureProc).isDML();
                        if (isDML) {
                            return false;
                        }
                    }
                    break;
                }
            }
            break;
        }
        return true;
    }

    /**
     * Overwrites the saved tab for a type without touching the screen; the next showPanel for that
     * type opens it. Insert-shape is the exception: once it has a saved tab, it takes its tab from
     * showPanel's argument instead. panelType has to be below EDIT_PANEL_TYPE_COUNT, the length of
     * mStateSave.
     */
    public void setHeadIndex(int panelType, int headIndex) {
        mStateSave[panelType] = headIndex;
    }

    /**
     * Shows the panel for a type. headindex is read only for insert-shape, and only after that
     * type has a saved tab. Every other type opens on its saved tab or on its default.
     */
    public void showPanel(int type, int headindex) {
        // Types outside 1 to 17, and types that checkSupportEdit refuses, return before the
        // command object is reset or anything is shown.
        if ((1 > type || EDIT_PANEL_TYPE_COUNT <= type) || (checkSupportEdit(type) == false)) {
            return;
        }

        // Resets the shared command object, which every content receives at construction, before
        // any content is chosen for the new selection.
        mCmd.Reset();

        int headIndex = 0;

        // With no saved tab, text box, shape and multi-shape open on tab 2, the format tab, and
        // every other type opens on tab 0. Example: the first showPanel(SHAPE, x) opens tab 2. If
        // the user then picks tab 0, selectHead saves 0, and the next showPanel(SHAPE, x) opens
        // tab 0.
        if ((-1 == mStateSave[type])) {
            switch (type) {
                case EDIT_PANEL_TYPE_WORDTEXT:

                    headIndex = 0;
                    break;
                case EDIT_PANEL_TYPE_IMAGE:
                    headIndex = 0;
                    break;
                case EDIT_PANEL_TYPE_TEXT_BOX:
                case EDIT_PANEL_TYPE_SHAPE:
                case EDIT_PANEL_TYPE_MULTI_SHAPE:
                    headIndex = 2;
                    break;
                case EDIT_PANEL_TYPE_CELL:
                    headIndex = 0;
                    break;
                case EDIT_PANEL_TYPE_TABLE:
                    headIndex = 0;
                    break;
                case EDIT_PANEL_TYPE_GROUP:
                    headIndex = 0;
                    break;
                case EDIT_PANEL_TYPE_LINE:
                case EDIT_PANEL_TYPE_MULTI_LINE:
                    headIndex = 0;
                    break;
                case EDIT_PANEL_TYPE_FREE_FORM_LINE:
                    headIndex = 0;
                    break;
                case EDIT_PANEL_TYPE_CHART:
                    headIndex = 0;
                    break;
                case EDIT_PANEL_TYPE_TABLE_CELL_MARK:
                    headIndex = 0;
                    break;
                case EDIT_PANEL_TYPE_MULTI:
                    headIndex = 0;
                    break;
                case EDIT_PANEL_TYPE_VIDEO:
                    headIndex = 0;
                    break;
                case EDIT_PANEL_TYPE_INSERT_SYMBOL:
                    headIndex = 0;
                    break;
                case EDIT_PANEL_TYPE_INSERT_SHAPE:
                    headIndex = 0;
                    break;
            }
        } else {
            if (type == EDIT_PANEL_TYPE_INSERT_SHAPE) {
                headIndex = headindex;
            } else {
                headIndex = mStateSave[type];
            }
        }

        // If the same type and tab are already in place, nothing is rebuilt or relabelled. Focus
        // is requested again under the same touch rules as selectHead, and the code goes on to
        // replay the show animation below.
        if (type == mType && mHeadIndex == headIndex ) {
            if( null != mViews[headIndex] ) {
                switch (headIndex) {
                case 0: {
                    mPanelHeadItem0.requestFocus();
					if( (type != EDIT_PANEL_TYPE_INSERT_SHAPE) && (type!=EDIT_PANEL_TYPE_SHAPE) && (type!=EDIT_PANEL_TYPE_MULTI_SHAPE) )
						mPanelHeadItem0.requestFocusFromTouch();
				} break;
				case 1: {
					mPanelHeadItem1.requestFocus();
					mPanelHeadItem1.requestFocusFromTouch();
				} break;
				case 2: {
					mPanelHeadItem2.requestFocus();
					mPanelHeadItem2.requestFocusFromTouch();
				} break;
				case 3: {
					mPanelHeadItem3.requestFocus();
					mPanelHeadItem3.requestFocusFromTouch();
				} break;
				case 4: {
                    mPanelHeadItem4.requestFocus();
					if( (type != EDIT_PANEL_TYPE_INSERT_SHAPE) && (type!=EDIT_PANEL_TYPE_SHAPE) && (type!=EDIT_PANEL_TYPE_MULTI_SHAPE) )
                    mPanelHeadItem4.requestFocusFromTouch();
                } break;
                }
			}
		} else {
			// Otherwise the tabs are labelled for the type, and the chosen tab's content is built
			// or reused. setTopTab runs first because it clears the slots of hidden tabs, and the
			// null check after this switch depends on that.
			switch (type) {
			case EDIT_PANEL_TYPE_WORDTEXT: {
				setTopTab(R.string.dm_font, R.string.dm_paragraph, R.string.dm_toptab_style, 0, 0);

				switch (headIndex) {
				case 0: // txt tab
				{
					if (mTextFont == null) {
						mTextFont = new EditPanelTextFont(mActivity, mCmd, type);
					}
					mViews[headIndex] = mTextFont;
				}
					break;
				case 1: // paragraph tab
				{
					if (mTextPara == null) {
						mTextPara = new EditPanelTextPara(mActivity, mCmd, type);
					}
					mViews[headIndex] = mTextPara;
				}
					break;
				case 2:
					if (mTextStyle == null) {
						mTextStyle = new EditPanelTextStyle(mActivity, mCmd);
					}
					mViews[headIndex] = mTextStyle;
					break;
				}
			}
				break;
			case EDIT_PANEL_TYPE_IMAGE: {
				// The second tab gets a label only when isShowImageStyle allows it; passing 0
				// hides the tab.
				setTopTab(R.string.dm_format, isShowImageStyle() ? R.string.dm_toptab_style : 0, 0, 0, 0);
				switch (headIndex) {
				case 0: // Format
				{
					if (mImageFormat == null) {
						mImageFormat = new EditPanelImageFormat(mActivity, mCmd, type);
					}
					mViews[headIndex] = mImageFormat;
				}
					break;
				case 1:
					if (isShowImageStyle()) {
						if (mImageStyle == null) {
							mImageStyle = new EditPanelImageStyle(mActivity, mCmd);
						}
						mViews[headIndex] = mImageStyle;
					}
					break;
				}
			}
				break;
			case EDIT_PANEL_TYPE_TEXT_BOX:
			case EDIT_PANEL_TYPE_SHAPE: {
				// Text box and shape share one label set and the same content fields. Switching
				// between those two types therefore keeps the same objects and their state.
				setTopTab(R.string.dm_font, R.string.dm_paragraph, R.string.dm_format, R.string.dm_toptab_style, R.string.dm_replace_shape);
				switch (headIndex) {
				case 0: {
					if (mShapeFont == null) {
						mShapeFont = new EditPanelTextFont(mActivity, mCmd, type);
					}
					mViews[headIndex] = mShapeFont;
				}
					break;
				case 1: {
					if (mShapePara == null) {
						mShapePara = new EditPanelTextPara(mActivity, mCmd, type);
					}
					mViews[headIndex] = mShapePara;
				}
					break;
				case 2: {
					if (mShapeFormat == null) {
						mShapeFormat = new EditPanelShapeFormat(mActivity, mCmd, type);
					}
					mViews[headIndex] = mShapeFormat;
				}
					break;
				case 3:
					if (mShapeStyle == null) {
						mShapeStyle = new EditPanelShapeStyle(mActivity, mCmd);
					}
					mViews[headIndex] = mShapeStyle;
					break;
				case 4:
					if (mShapeReplace == null) {
						mShapeReplace = new EditPanelShapeReplace(mActivity, mCmd);
					}
					mViews[headIndex] = mShapeReplace;
					break;
				}
			}
				break;
			case EDIT_PANEL_TYPE_CELL: {
				// The cell panel shares mTextFont with the word-text panel, so both panels use one
				// font content object.
				setTopTab(R.string.dm_font, R.string.dm_align, R.string.dm_number, R.string.dm_cell, 0);
				switch (headIndex) {
				case 0: {
					if (mTextFont == null) {
						mTextFont = new EditPanelTextFont(mActivity, mCmd, type);
					}
					mViews[headIndex] = mTextFont;
				}
					break;
				case 1:
					if (mCellAlign == null) {
						mCellAlign = new EditPanelCellAlign(mActivity);
					}
					mViews[headIndex] = mCellAlign;
					break;
				case 2:
					if (mCellNumber == null) {
						mCellNumber = new EditPanelCellNumber(mActivity);
					}
					mViews[headIndex] = mCellNumber;
					break;
				case 3: {
					if (mTableFormat == null) {
						mTableFormat = new EditPanelTableFormat(mActivity, mCmd, false);
					}
					mViews[headIndex] = mTableFormat;
				}
					break;
				}
			}
				break;
			case EDIT_PANEL_TYPE_TABLE: {
				setTopTab(R.string.dm_toptab_style, 0, 0, 0, 0);
				switch (headIndex) {
				case 0:
					if (mTableStyle == null) {
						mTableStyle = new EditPanelTableStyle(mActivity, mCmd);
					}
					mViews[headIndex] = mTableStyle;
					break;
				}
			}
				break;
			case EDIT_PANEL_TYPE_GROUP: {
				setTopTab(R.string.dm_arrange, 0, 0, 0, 0);
				switch (headIndex) {
				case 0:
					if (mGroupArrange == null) {
						mGroupArrange = new EditPanelGroupArrange(mActivity, mCmd);
					}
					mViews[headIndex] = mGroupArrange;
					break;
				}
			}
				break;
			case EDIT_PANEL_TYPE_LINE: {
				setTopTab(R.string.dm_format, R.string.dm_toptab_style, 0, 0, 0);
				switch (headIndex) {
				case 0:
					if (mLineFormat == null) {
						mLineFormat = new EditPanelShapeFormat(mActivity, mCmd, type);
					}
					mViews[headIndex] = mLineFormat;
					break;
				case 1:
					if (mLineStyle == null) {
						mLineStyle = new EditPanelLineStyle(mActivity, mCmd);
					}
					mViews[headIndex] = mLineStyle;
					break;
				}
			}
				break;
			case EDIT_PANEL_TYPE_FREE_FORM_LINE: {
				setTopTab(R.string.dm_format, R.string.dm_toptab_style, 0, 0, 0);
				switch (headIndex) {
				case 0:
					if (mFreeFormLineFormat == null) {
						mFreeFormLineFormat = new EditPanelShapeFormat(mActivity, mCmd, type);
					}
					mViews[headIndex] = mFreeFormLineFormat;
					break;
				case 1:
					if (mFreeFormLineStyle == null) {
						mFreeFormLineStyle = new EditPanelShapeStyle(mActivity, mCmd);
					}
					mViews[headIndex] = mFreeFormLineStyle;
					break;
				}
			}
				break;
			case EDIT_PANEL_TYPE_CHART: {
				setTopTab(R.string.dm_chart, R.string.dm_chart_layout, R.string.dm_format, R.string.dm_chart_style, 0);
				switch (headIndex) {
				case 0: {
					if (mChartType == null) {
						// ppt 전용 chart 타입 변경 레이아웃을 생성한다.
                        if (mActivity.getDocType() == 3) {
							mChartType = new EditPanelChartChart(mActivity, R.layout.panel_edit_chart_chart_ppt);
						} else {
							mChartType = new EditPanelChartChart(mActivity, R.layout.panel_edit_chart_chart);
						}
					}
					mViews[headIndex] = mChartType;
				}
					break;
				case 1:
					if (mChartLayout == null) {
						mChartLayout = new EditPanelChartLayout(mActivity, mCmd);
					}
					mViews[headIndex] = mChartLayout;
					break;
				case 2:
					if (mChartFormat == null) {
						mChartFormat = new EditPanelChartFormat(mActivity, mCmd);
					}
					mViews[headIndex] = mChartFormat;
					break;
				case 3:
					if (mChartStyle == null) {
						mChartStyle = new EditPanelChartNewStyle(mActivity);
					}
					mViews[headIndex] = mChartStyle;
					break;
				}
			}
				break;
			case EDIT_PANEL_TYPE_TABLE_CELL_MARK: {
				setTopTab(R.string.dm_font, R.string.dm_paragraph, R.string.dm_format, R.string.dm_toptab_style, 0);
				switch (headIndex) {
				case 0: {
					if (mTableFont == null) {
						mTableFont = new EditPanelTextFont(mActivity, mCmd, type);
					}
					mViews[headIndex] = mTableFont;
				}
					break;
				case 1: {
					if (mTablePara == null) {
						mTablePara = new EditPanelTextPara(mActivity, mCmd, type);
					}
					mViews[headIndex] = mTablePara;
				}
					break;
				case 2:
					if (mTableCellFormat == null) {
						mTableCellFormat = new EditPanelTableFormat(mActivity, mCmd, false);
					}
					mViews[headIndex] = mTableCellFormat;
					break;
				case 3: {
					if (mTableCellStyle == null) {
						mTableCellStyle = new EditPanelTableStyle(mActivity, mCmd);
					}
					mViews[headIndex] = mTableCellStyle;
				}
					break;
				}
			}
				break;
			case EDIT_PANEL_TYPE_MULTI: {
				setTopTab(R.string.dm_arrange, 0, 0, 0, 0);
				switch (headIndex) {
				case 0:
					if (mMultiArrange == null) {
						mMultiArrange = new EditPanelMultiArrange(mActivity, mCmd);
					}
					mViews[headIndex] = mMultiArrange;
					break;
				}
			}
				break;
			case EDIT_PANEL_TYPE_MULTI_SHAPE: {
				setTopTab(R.string.dm_font, R.string.dm_paragraph, R.string.dm_format, R.string.dm_toptab_style, R.string.dm_replace_shape);
				switch (headIndex) {
				case 0: {
					if (mMultiShapeFont == null) {
						mMultiShapeFont = new EditPanelTextFont(mActivity, mCmd, type);
					}
					mViews[headIndex] = mMultiShapeFont;
				}
					break;
				case 1: {
					if (mMultiShapePara == null) {
						mMultiShapePara = new EditPanelTextPara(mActivity, mCmd, type);
					}
					mViews[headIndex] = mMultiShapePara;
				}
					break;
				case 2: {
					if (mMultiShapeFormat == null) {
						mMultiShapeFormat = new EditPanelShapeFormat(mActivity, mCmd, type);
					}
					mViews[headIndex] = mMultiShapeFormat;
				}
					break;
				case 3:
					if (mMultiShapeStyle == null) {
						mMultiShapeStyle = new EditPanelShapeStyle(mActivity, mCmd);
					}
					mViews[headIndex] = mMultiShapeStyle;
					break;
				case 4:
					if (mMultiShapeReplace == null) {
						mMultiShapeReplace = new EditPanelShapeReplace(mActivity, mCmd);
					}
					mViews[headIndex] = mMultiShapeReplace;
					break;
				}
			}
				break;
			case EDIT_PANEL_TYPE_MULTI_LINE: {
				setTopTab(R.string.dm_format, R.string.dm_toptab_style, 0, 0, 0);
				switch (headIndex) {
				case 0:
					if (mMultiLineFormat == null) {
						mMultiLineFormat = new EditPanelShapeFormat(mActivity, mCmd, type);
					}
					mViews[headIndex] = mMultiLineFormat;
					break;
				case 1:
					if (mMultiLineStyle == null) {
						mMultiLineStyle = new EditPanelLineStyle(mActivity, mCmd);
					}
					mViews[headIndex] = mMultiLineStyle;
					break;
				}
			}
				break;
			case EDIT_PANEL_TYPE_VIDEO: {
				setTopTab(R.string.dm_format, 0, 0, 0, 0);
				switch (headIndex) {
					case 0: {
						if (mVideoFormat == null) {
							mVideoFormat = new EditPanelImageFormat(mActivity, mCmd, type);
						}
						mViews[headIndex] = mVideoFormat;
					}
					break;
				}
			}
				break;
			case EDIT_PANEL_TYPE_INSERT_SYMBOL: {
				setTopTab(R.string.dm_symbol, 0, 0, 0, 0);
				switch (headIndex) {
				case 0: {
					if (mInsertSymbol == null) {
						mInsertSymbol = new EditPanelInsertSymbol(mActivity, mCmd);
					}
					mViews[headIndex] = mInsertSymbol;
				}
					break;
				}
			}
				break;
			case EDIT_PANEL_TYPE_INSERT_SHAPE: {
				// Insert-shape labels are the shape picker, then format and style. Format and
				// style content depend on the action bar's panel type and the freeform insert
				// state, exactly as in the check listener.
				setTopTab(R.string.dm_shape, R.string.dm_format, R.string.dm_toptab_style, 0, 0);

				// initial 마다 초기화
				if (mInsertShape != null)
					mInsertShape.initStyle();

				switch (headIndex) {
				case 0: {
					if (mInsertShape == null) {
						mInsertShape = new EditPanelInsertShape(mActivity, mCmd);
					}
					mViews[headIndex] = mInsertShape;
				}
					break;
				case 1: {
					if (mActivity.getMainActionBar().getPanelType() == 8) {
						if (mLineFormat == null) {
							mLineFormat = new EditPanelShapeFormat(mActivity, mCmd, EDIT_PANEL_TYPE_LINE);
						}
						mViews[headIndex] = mLineFormat;
					} else {
						if (mShapeFormat == null) {
							mShapeFormat = new EditPanelShapeFormat(mActivity, mCmd, EDIT_PANEL_TYPE_SHAPE);
						}
						mViews[headIndex] = mShapeFormat;
					}
				}
					break;
				case 2:
					if (mActivity.getMainActionBar().getPanelType() != 8 && mActivity.getMainActionBar().getPanelType() != 96 && mActivity.getScreenView().getActionMode() != EvBaseGestureProc.INSERT_FREEFORM_SHAPES_MODE && !mActivity.isInsertFreeformShapeReady()) {
                        if (mInsertShapeStyle == null) {
                            EditPanelInsertShape.OnStyleChangeListener l = null;
                            if (mInsertShape != null) {
                                l = mInsertShape.getStyleChangeListener();
                            }
                            mInsertShapeStyle = new EditPanelInsertShapeStyle(mActivity,
                                    mCmd, l);
                        }
                        mViews[headIndex] = mInsertShapeStyle;
                    } else {
                        if (mLineStyle == null) {
                            EditPanelInsertShape.OnStyleChangeListener l = null;
                            if (mInsertShape != null) {
                                l = mInsertShape.getStyleChangeListener();
                            }

                            mLineStyle = new EditPanelLineStyle(mActivity, mCmd, l);
                        } else {
                            if (mInsertShape != null) {
                                mLineStyle
                                        .setOnStyleChangeListener(mInsertShape
                                                .getStyleChangeListener());
                            }
                        }
						mViews[headIndex] = mLineStyle;
					}
					break;
				}
			}
				break;
			default:
				return;
			}

			// If the chosen tab got no content, the saved tab for the type drops to 0 and the
			// method returns before the panel is shown or mType changes. The image style tab with
			// isShowImageStyle false is one such case. The next showPanel for that type then opens
			// tab 0.
			if (mViews[headIndex] == null) {
				mStateSave[type] = 0;
				return;
			}

			// This runs after the switch, so for tab 1 of INSERT_SHAPE it wins. The body is
			// mLineFormat when the action bar reports panel type 8, and mShapeFormat otherwise,
			// as chosen above.
			if ((type == EDIT_PANEL_TYPE_INSERT_SHAPE) && (1 == headIndex)) {
				if (mActivity.getMainActionBar().getPanelType() == 8) {
					if (mLineFormat == null) {
						mLineFormat = new EditPanelShapeFormat(mActivity, mCmd, type);
					}
					mViews[headIndex] = mLineFormat;
				} else {
					if (mShapeFormat == null) {
						mShapeFormat = new EditPanelShapeFormat(mActivity, mCmd, EDIT_PANEL_TYPE_SHAPE);
					}
					mViews[headIndex] = mShapeFormat;
				}
			}

			// mType is set before selectHead because the check listener that selectHead fires
			// builds content by mType. selectHead also saves the tab under mType.
			mType = type;

			selectHead(headIndex);
		}

		if (mShowAnimation != null) {
			// 좀전에 Show하다가 또 Show현상이 발생했을때 애니메이션을 중단한다.
			mShowAnimation.cancel();
			mShowAnimation = null;
		}

		// Orientation decides the start offset of the slide and whether the action bar and ruler
		// are hidden.
		boolean nOrientationportrait;
		if (Activity.getResources(mActivity).getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)  {
			nOrientationportrait = true;
		} else {
			nOrientationportrait = false;
		}

		// mShowAnimation is always null at this point, so every call sets the height and builds a
		// new slide-in. The panel starts 300 dp below its place in portrait and 203 dp in
		// landscape, the heights changeHeight gives it, and moves up over 200 ms. setFillBefore
		// applies that start offset before the first frame.
		if (mShowAnimation == null) {
			changeHeight(Activity.getResources(mActivity).getConfiguration().orientation);
			int pa = 0;

			if (nOrientationportrait) {
				pa = Utils.dipToPixel(mActivity, 300);
			} else {
				pa = Utils.dipToPixel(mActivity, 203);
            }

            mShowAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, pa, Animation.ABSOLUTE, 0);
			mShowAnimation.setDuration(200);
			mShowAnimation.setFillBefore(true);
			// The dummy is hidden while the panel slides in and made visible when the slide ends.
			// The placeholder of panel height therefore appears in the document layout only after
			// the panel is in place.
			mShowAnimation.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
                    mPanelDummy.setVisibility(View.GONE);
                }

				@Override
				public void onAnimationRepeat(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {
					if (mPanelDummy != null) {
						mPanelDummy.setVisibility(View.VISIBLE);
					}
				}
			});
		}

		// EvUtil.isActiveKeyboard judges from the screen view's height whether the keyboard is up.
		// If it is, the screen view is flagged through setChangekeyboradtoPanel before
		// onShowIme(false) is sent below.
		if (EvUtil.isActiveKeyboard(mActivity, mActivity.getScreenView().getHeight())) {
			mActivity.getScreenView().setChangekeyboradtoPanel(true);
		}

		// Visibility is set just before the animation starts, and with fill-before the panel first
		// draws at the start offset.
		mPanelLayout.setVisibility(View.VISIBLE);
		mPanelLayout.startAnimation(mShowAnimation);

		mActivity.getScreenView().onShowIme(false);

		// In landscape the action bar is hidden, and so is the ruler when ruler mode is on.
		// hidePanel shows them again under the same orientation test. The cast requires the
		// activity to be an EvBaseEditorActivity.
		if (!nOrientationportrait) {
			if (mActivity.getMainActionBar() != null) {
				mActivity.getMainActionBar().hide();

				if (((EvBaseEditorActivity) mActivity).mRulerView.isRulerMode()) {
					((EvBaseEditorActivity) mActivity).mRulerView.hide();
				}
			}
		}

		// Document type 2 is cast to SheetEditorActivity and its sheet bar, if any, is hidden. The
		// hide animation's end shows it again.
		if (mActivity.getDocType() == 2) {
			if ( ((SheetEditorActivity) mActivity).getSheetBar() != null)
			{
				((SheetEditorActivity) mActivity).getSheetBar().show(false);
			}
		}

		// A PPTMainActivity also receives onHidePSlideManage(false) each time the panel is shown.
		if( mActivity instanceof PPTMainActivity )
			((PPTMainActivity)mActivity).onHidePSlideManage(false);
	}

	/**
	 * Acts only while the panel is visible. It resets the command object and the shape picker's
	 * style, slides the panel down by its current height over 200 ms, and restores the action bar
	 * and ruler in landscape. Focus goes back to the activity with the soft keyboard kept hidden.
	 */
	public void hidePanel() {
		if (isShown()) {
			mCmd.Reset();

			if (null != mInsertShape) {
				mInsertShape.initStyle();
			}

			if (null != mHideAnimation) {
				mHideAnimation.cancel();
				mHideAnimation = null;
			}

			boolean nOrientationportrait;
			if (Activity.getResources(mActivity).getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)  {
				nOrientationportrait = true;
			} else {
				nOrientationportrait = false;
			}

			if (mHideAnimation == null) {
				// The height is read here, before the panel is set GONE further down. The slide
				// distance is the size the panel had while shown.
				mPanelLayoutHeight = mPanelLayout.getHeight();
				mHideAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, mPanelLayoutHeight);
				mHideAnimation.setDuration(200);
				// The dummy is hidden as soon as the slide-out starts, and nothing here shows it
				// again; only the next show animation does. For sheets, the sheet bar returns when
				// the slide ends.
				mHideAnimation.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
						if (mPanelDummy != null) {
							mPanelDummy.setVisibility(View.GONE);
						}
					}

					@Override
					public void onAnimationRepeat(Animation animation) {

					}

					@Override
					public void onAnimationEnd(Animation animation) {
						if (mActivity.getDocType() == 2) {
							SheetEditorActivity v = (SheetEditorActivity) mActivity;
							if(v.getSheetBar() != null) {
								v.getSheetBar().show(true);
							}
						}
					}
				});
			}

			if (!nOrientationportrait) {
				if (mActivity.getMainActionBar() != null) {
					mActivity.getMainActionBar().show();
					if (((EvBaseEditorActivity) mActivity).mRulerView.isRulerMode()) {
						((EvBaseEditorActivity) mActivity).mRulerView.show();
					}
				}
			}

			// The panel is set GONE before the animation starts, so isShown turns false at once
			// and a second hidePanel during the slide does nothing.
			mPanelLayout.setVisibility(View.GONE);
			mPanelLayout.startAnimation(mHideAnimation);
			mPanelLayout.clearFocus();

			mActivity.setFocus();
			// SOFT_INPUT_STATE_ALWAYS_HIDDEN keeps the keyboard closed as focus returns to the
			// activity. ADJUST_RESIZE lets the window resize whenever the keyboard does open.
			mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		}
	}

    /**
     * While the panel is visible, calls cmdUI on the content in the current tab so its controls
     * match the current state. Contents in other tabs are left alone.
     */
    public void refleshPanel() {
        if(mPanelLayout.getVisibility() == View.VISIBLE){
			if (mViews[mHeadIndex] != null) {
				((EditPanelContentBase) mViews[mHeadIndex]).cmdUI();
			}
		}
	}

	/**
	 * Visibility of the whole panel is the only shown state. It turns false as soon as hidePanel
	 * starts, before the slide has finished.
	 */
	public boolean isShown() {
		if (mPanelLayout.getVisibility() == View.VISIBLE) {
			return true;
		}
		return false;
	}

	/**
	 * Gives the panel and the dummy the same height: 203 dp in landscape and 300 dp for any other
	 * orientation value, so the placeholder always matches the panel. The casts require the panel
	 * to sit in a RelativeLayout and the dummy in a LinearLayout.
	 */
	public void changeHeight(int orientation) {
		if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            final int h = Utils.dipToPixel(mActivity, 203);
            RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) mPanelLayout.getLayoutParams();
            p.height = h;
			mPanelLayout.setLayoutParams(p);

            LinearLayout.LayoutParams p2 = (LinearLayout.LayoutParams) mPanelDummy.getLayoutParams();
            p2.height = h;
            mPanelDummy.setLayoutParams(p2);
            if (EDIT_PANEL_TYPE_CHART == mType) {
			}
		} else {
            final int h = Utils.dipToPixel(mActivity, 300);
            RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) mPanelLayout.getLayoutParams();
            p.height = h;
			mPanelLayout.setLayoutParams(p);

            LinearLayout.LayoutParams p2 = (LinearLayout.LayoutParams) mPanelDummy.getLayoutParams();
            p2.height = h;
            mPanelDummy.setLayoutParams(p2);
            if (EDIT_PANEL_TYPE_CHART == mType) {
			}
		}
	}

	/**
	 * Routes an update by the id of the control that changed. The three slide text label ids go to
	 * the chart layout content together with the field text. anchor_chart_type calls updateUI(0)
	 * on the chart type content, which must exist by then. Any other id is ignored.
	 */
	public void updatePanel(int id, String field) {
		if (id != R.id.slide_text_label && id != R.id.slide_text_label_x && id != R.id.slide_text_label_y) {
			if (id == R.id.anchor_chart_type) {
				mChartType.updateUI(0);
			}
		} else {
			if (null != mChartLayout) {
				mChartLayout.updateUI(id, field);
			}
		}
	}

	/**
	 * 입력된 색상이 디폴트 색상 리스트에 포함된 색상인지 비교하여 해당 색상이 있으면 최근 색상에 추가하지 않는다.<br>
	 * 디폴트 색상 리스트가 아닐때 최근 색상 배열의 맨 앞에 입력한 값을 두고 나머지를 한 칸씩 민 뒤 파일로 쓴다.<br>
	 * 
	 * 
	 * @param fieldType
	 *            색상 선택 팝업을 호출하는 최상위 필드 종류
	 * @param color
	 *            색상 선택 팝업에서 선택된 색
	 */
	public void onChangeColorPicker(int fieldType, int color) {
		// 폴라리스 디폴트 색 리스트에 의해 변경된 색상이 있는지 확인한다.
		boolean isNewColor = true;

		// A color found in the default palette never enters the recent list, and the contents
		// receive isNewColor false for it.
		int[] defaultList = Activity.getResources(mActivity).getIntArray(R.array.edit_panel_color_list_default);

        for (int i = 0; i < defaultList.length; i++) {
            if (defaultList[i] == color) {
				isNewColor = false;
				break;
			}
		}

		if (isNewColor) {
			// The recent list comes from the cache file, or from the eight fallback entries, and
			// is searched for the first occurrence of the color.
			int[] recentList = EditPanelMain.getRecentColor(mActivity);
			int recIdx = -1;
            for (int i = 0; i < recentList.length; i++) {
                if (recentList[i] == color) {
                    recIdx = i;
                    break;
                }
            }

			// Three cases. If the color is already first, nothing is written and isNewColor
			// becomes false. If it is absent, every entry shifts right one place, the last one
			// falls off and the color goes in front. If it sits at recIdx, only entries 0 to
			// recIdx-1 shift. Example: with A B C D E F G H, color E (recIdx 4) gives E A B C D F
			// G H, and a new color X gives X A B C D E F G.
			if (recIdx == 0) {
				isNewColor = false;
			} else if (recIdx == -1) {
                for (int i2 = recentList.length - 1; i2 >= 0; i2--) {
                    if (i2 == 0) {
                        recentList[0] = color;
					} else {
                        recentList[i2] = recentList[i2 - 1];
					}
				}
                EditPanelMain.saveRecentColor(recentList, mActivity);
            } else {
                for (int i = recIdx; i >= 0; i--) {
                    if (i == 0) {
                        recentList[0] = color;
                    } else {
                        recentList[i] = recentList[i - 1];
                    }
                }
				EditPanelMain.saveRecentColor(recentList, mActivity);
			}
		}

		// Every built content that takes a color is told about the pick, whether or not it is in
		// the visible tab. The flag is true exactly when the list order changed and
		// saveRecentColor was called.
		if (mTextFont != null) {
			mTextFont.updateByColorPicker(isNewColor, fieldType, color);
		}
		if (mShapeFont != null) {
			mShapeFont.updateByColorPicker(isNewColor, fieldType, color);
		}
		if (mMultiShapeFont != null) {
			mMultiShapeFont.updateByColorPicker(isNewColor, fieldType, color);
		}
		if (mTableFont != null) {
			mTableFont.updateByColorPicker(isNewColor, fieldType, color);
		}
		if (mImageFormat != null) {
			mImageFormat.updateByColorPicker(isNewColor, fieldType, color);
		}
		if (mShapeFormat != null) {
			mShapeFormat.updateByColorPicker(isNewColor, fieldType, color);
		}
		if (mLineFormat != null) {
			mLineFormat.updateByColorPicker(isNewColor, fieldType, color);
		}
		if (mMultiShapeFormat != null) {
			mMultiShapeFormat.updateByColorPicker(isNewColor, fieldType, color);
		}
		if (mMultiLineFormat != null) {
			mMultiLineFormat.updateByColorPicker(isNewColor, fieldType, color);
		}
		if (mTableFormat != null) {
			mTableFormat.updateByColorPicker(isNewColor, fieldType, color);
		}
		if (mTableCellFormat != null) {
			mTableCellFormat.updateByColorPicker(isNewColor, fieldType, color);
		}
		if (mFreeFormLineFormat != null) {
			mFreeFormLineFormat.updateByColorPicker(isNewColor, fieldType, color);
		}
		if (mVideoFormat != null) {
			mVideoFormat.updateByColorPicker(isNewColor, fieldType, color);
		}
	}

	/**
	 * 휠버튼의 클릭값을 필드 종류에 따라 휠버튼 값을 이용하는 패널에 전달한다.
	 */
	public void onChangeWheelButton(int fieldType, int value) {
		// Field type 7 goes to every built font content and to the chart format content. Types 8
		// to 13 go to the paragraph contents, 14 and 15 to the image format, and 16, 17, 18 and 32
		// to the video, shape and image formats. Any other field type is dropped, and contents not
		// yet built are skipped.
		switch (fieldType) {
		case 7:
			if (mTextFont != null) {
				mTextFont.updateByWheelButton(fieldType, value);
			}
			if (mShapeFont != null) {
				mShapeFont.updateByWheelButton(fieldType, value);
			}
			if (mMultiShapeFont != null) {
				mMultiShapeFont.updateByWheelButton(fieldType, value);
			}
			if (mTableFont != null) {
				mTableFont.updateByWheelButton(fieldType, value);
			}
			if (mChartFormat != null) {
				mChartFormat.updateByWheelButton(fieldType, value);
			}
			break;
		case 8:
		case 9:
		case 10:
		case 11:
		case 12:
		case 13:
			if (mTextPara != null) {
				mTextPara.updateByWheelButton(fieldType, value);
			}
			if (mShapePara != null) {
				mShapePara.updateByWheelButton(fieldType, value);
			}
			if (mMultiShapePara != null) {
				mMultiShapePara.updateByWheelButton(fieldType, value);
			}
			if (mTablePara != null) {
				mTablePara.updateByWheelButton(fieldType, value);
			}
			break;
		case 14:
		case 15:
			if (mImageFormat != null) {
				mImageFormat.updateByWheelButton(fieldType, value);
			}
			break;
		case 16:
		case 17:
		case 18:
		case 32:
			if (mVideoFormat != null) {
				mVideoFormat.updateByWheelButton(fieldType, value);
			}
			if (mShapeFormat != null) {
				mShapeFormat.updateByWheelButton(fieldType, value);
			}
			if (mImageFormat != null) {
				mImageFormat.updateByWheelButton(fieldType, value);
			}
			break;
		}
	}

	/**
	 * Reads the recent colors from recent_color.dat in the app cache directory. Each entry is
	 * eight hex characters, alpha first, with no separator. Entries are read in order, and the
	 * loop stops at the first read that does not return eight full bytes, leaving the remaining
	 * entries at the fallback. A missing or unopenable file yields all fallback entries.
	 */
	public static int[] getRecentColor(android.app.Activity target) {
		String path = Context.getCacheDir(Activity.getApplicationContext(target)).getPath();
		path += "/recent_color.dat";

		File f = new File(path);

		// The array always has length eight, whatever the file holds; onChangeColorPicker's
		// shifting relies on that fixed length.
		int[] colors = new int[8];
		Arrays.fill(colors, 0x135780);

		if (!f.exists()) {
			return colors;
		}

		FileInputStream is;
		try {
			is = new FileInputStream(f);
		} catch (FileNotFoundException e) {
			return colors;
		}
		int len = (int) f.length();

		// 16진수로 변환하여 텍스트 파일에 쓰므로, 한 칸에 쓰여진 8개의 글자를 읽고 다시 16진수 코드를 색상값으로 변환한다.
		byte bytes[] = new byte[8];
		int size = 0;
		for (int i = 0; i < 8; i++) {
			try {
				size = is.read(bytes);
			} catch (IOException ie) {
				ie.printStackTrace();
			}

			if (size != 8) {
				break;
			}
			// Example: the bytes "ff102030" become Color.argb(255, 0x10, 0x20, 0x30).
			colors[i] = getColorFromHex(new String(bytes));
		}
		try {
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return colors;
	}

	/**
	 * 각 채널별 16진수 변환된 수치를 8글자 문자열로 취급하여 색상값으로 변환한다.<br>
	 * 
	 * @see Color
	 * 
	 * @param hex
	 *            16진수로 코딩된 색상값이 들어 있는 8글자 문자열
	 * @return hex가 8글자가 아니면 0, 아니면 hex에 쓰여진 ARGB 값
	 */
	private static int getColorFromHex(String hex) {
		// Each pair is parsed in base 16. A character outside 0-9, a-f and A-F makes
		// Integer.valueOf throw NumberFormatException, and neither this method nor getRecentColor
		// catches it.
		int len = hex.length();
		if (len == 8) {
			int a = Integer.valueOf(hex.substring(0, 2), 16);
			int r = Integer.valueOf(hex.substring(2, 4), 16);
			int g = Integer.valueOf(hex.substring(4, 6), 16);
			int b = Integer.valueOf(hex.substring(6, 8), 16);

			return Color.argb(a, r, g, b);
		} else {
			return 0;
		}
	}

	/**
	 * Writes each color as eight lowercase hex characters in array order, the format
	 * getRecentColor reads back. If the file cannot be created or opened, the method returns
	 * silently. Write errors are printed, and the stream is closed again.
	 */
	public static void saveRecentColor(int[] rcolors, android.app.Activity target) {
		String path = Context.getCacheDir(Activity.getApplicationContext(target)).getPath();
		path += "/recent_color.dat";

		File f = new File(path);
		if (!f.exists()) {
			try {
				f.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
				return;
			}
		}

		FileOutputStream fos;
		try {
			// Opening without append truncates the file, so a shorter array leaves no older
			// entries behind.
			fos = new FileOutputStream(f);
		} catch (FileNotFoundException e) {
			return;
		}
		try {
			byte[] byteArr;
            for (int i = 0; i < rcolors.length; i++) {
                String hex = Integer.toHexString(rcolors[i]);
				byteArr = hex.getBytes();
				// Hex 값이 8자리보다 짧으면 앞에 0을 채운다.
				if (byteArr.length > 8) {
					byte[] newByteArr = new byte[9];
					for (int nLoop = 0; nLoop < 9; nLoop++) {
						newByteArr[nLoop] = byteArr[byteArr.length - 8 + nLoop];
					}
					fos.write(newByteArr);
				} else if (byteArr.length < 8 ) {
					byte[] new2ByteArr = new byte[8 - byteArr.length];
					Arrays.fill(new2ByteArr, (byte) 0x30);
					fos.write(new2ByteArr);
					fos.write(byteArr);
				} else {
					fos.write(byteArr);
				}
            }
			fos.close();
		} catch (IOException e) {
			e.printStackTrace();
			try {
				fos.close();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}

	}

	/**
	 * Labels the five tabs from string ids. A 0 id hides that tab and clears its mViews slot; any
	 * other id shows it and is remembered for onLocaleChanged. With exactly one visible tab, tabs
	 * 0 to 3 get a fixed light text color instead of the checked-state selector. Example: the
	 * image panel with its style hidden passes (dm_format, 0, 0, 0, 0), which gives one tab.
	 */
	private void setTopTab(int res_id0, int res_id1, int res_id2, int res_id3, int res_id4) {
		int nheadCount = 0;
		if (0 == res_id0) {
			mViews[0] = null;
			mPanelHeadItem0.setVisibility(View.GONE);
		} else {
			mRes_id0 = res_id0;
			mPanelHeadItem0.setText(res_id0);
			mPanelHeadItem0.setVisibility(View.VISIBLE);
			nheadCount ++;
		}

		if (0 == res_id1) {
			mViews[1] = null;
			mPanelHeadItem1.setVisibility(View.GONE);
		} else {
			mRes_id1 = res_id1;
			mPanelHeadItem1.setText(res_id1);
			mPanelHeadItem1.setVisibility(View.VISIBLE);
			nheadCount ++;
		}

		if (0 == res_id2) {
			mViews[2] = null;
			mPanelHeadItem2.setVisibility(View.GONE);
		} else {
			mRes_id2 = res_id2;
			mPanelHeadItem2.setText(res_id2);
			mPanelHeadItem2.setVisibility(View.VISIBLE);
			nheadCount ++;
		}

		if (0 == res_id3) {
			mViews[3] = null;
			mPanelHeadItem3.setVisibility(View.GONE);
		} else {
			mRes_id3 = res_id3;
			mPanelHeadItem3.setText(res_id3);
			mPanelHeadItem3.setVisibility(View.VISIBLE);
			nheadCount ++;
		}

		if (0 == res_id4) {
			mViews[4] = null;
			mPanelHeadItem4.setVisibility(View.GONE);
		} else {
			mRes_id4 = res_id4;
			mPanelHeadItem4.setText(res_id4);
			mPanelHeadItem4.setVisibility(View.VISIBLE);
			nheadCount ++;
		}

		mHeadCount = nheadCount;

		Resources resource = Activity.getResources(mActivity);
		if (mHeadCount == 1) {
			mPanelHeadItem0.setTextColor(0xffe8edf1);
			mPanelHeadItem1.setTextColor(0xffe8edf1);
			mPanelHeadItem2.setTextColor(0xffe8edf1);
			mPanelHeadItem3.setTextColor(0xffe8edf1);
		} else {
			ColorStateList csl = resource.getColorStateList(R.color.panel_tab_color_selector);
			mPanelHeadItem0.setTextColor(csl);
			mPanelHeadItem1.setTextColor(csl);
			mPanelHeadItem2.setTextColor(csl);
			mPanelHeadItem3.setTextColor(csl);
		}

		int[] res_id = new int[]{res_id0, res_id1, res_id2, res_id3, res_id4};
		checkTextTruncation();
	}

	public void cmdUI() {

	}

	/**
	 * Sets every tab to 15 dip. It drops them all to 14 dip when more than four tabs are visible,
	 * or when any label measured at 15 dip is at least as wide as the per-tab width. That width is
	 * the screen view width minus 10 px per tab, split among the tabs, minus 2. Example: width
	 * 1080 with 4 tabs gives (1080 - 40) / 4 - 2 = 258 px.
	 */
	private void checkTextTruncation() {
		mPanelHeadItem0.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
		mPanelHeadItem1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
		mPanelHeadItem2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
		mPanelHeadItem3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
		mPanelHeadItem4.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);

		int nBtnWidth = ((mActivity.getScreenView().getWidth() - (mHeadCount * 10)) / mHeadCount) - 2;
		boolean bTextIsTruncated = false;

		if( mHeadCount > 4 )
		{
			bTextIsTruncated = true;
		}

		// A label is measured only when its mViews slot is non-null. Measuring stops at the first
		// label that does not fit, because one miss shrinks every tab.
		if( mViews[0] != null )
		{
			float textSize = mPanelHeadItem0.getPaint().measureText(mPanelHeadItem0.getText().toString());
			if (textSize >= nBtnWidth) {
				bTextIsTruncated = true;
			}
		}
		if( !bTextIsTruncated && mViews[1] != null )
		{
			float textSize = mPanelHeadItem1.getPaint().measureText(mPanelHeadItem1.getText().toString());
			if (textSize >= nBtnWidth) {
				bTextIsTruncated = true;
			}
		}
		if( !bTextIsTruncated && mViews[2] != null )
		{
			float textSize = mPanelHeadItem2.getPaint().measureText(mPanelHeadItem2.getText().toString());
			if (textSize >= nBtnWidth) {
				bTextIsTruncated = true;
			}
		}
		if( !bTextIsTruncated && mViews[3] != null )
		{
			float textSize = mPanelHeadItem3.getPaint().measureText(mPanelHeadItem3.getText().toString());
			if (textSize >= nBtnWidth) {
				bTextIsTruncated = true;
			}
		}
		if( !bTextIsTruncated && mViews[4] != null )
		{
			float textSize = mPanelHeadItem4.getPaint().measureText(mPanelHeadItem4.getText().toString());
			if (textSize >= nBtnWidth) {
				bTextIsTruncated = true;
			}
		}

		if( bTextIsTruncated )
		{
			mPanelHeadItem0.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
			mPanelHeadItem1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
			mPanelHeadItem2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
			mPanelHeadItem3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
			mPanelHeadItem4.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
		}
	}

	/**
	 * Re-applies the remembered tab labels in the new language. The labels are refit only while
	 * the main action bar's panel reports itself shown, and every built content is told so it can
	 * relabel itself.
	 */
	@Override
	public void onLocaleChanged() {
		// 탭 - 각 화면별로 처리
		if (mRes_id0 != 0 && null != mPanelHeadItem0)       mPanelHeadItem0.setText(mRes_id0);
		if (mRes_id1 != 0 && null != mPanelHeadItem3)       mPanelHeadItem1.setText(mRes_id1);
		if (mRes_id2 != 0 && null != mPanelHeadItem3)       mPanelHeadItem2.setText(mRes_id2);
		if (mRes_id3 != 0 && null != mPanelHeadItem3)       mPanelHeadItem3.setText(mRes_id3);
		if (mRes_id4 != 0 && null != mPanelHeadItem4)       mPanelHeadItem4.setText(mRes_id4);

		// The refit measures against the screen view's width, so it is skipped while hidden. The
		// next showPanel that relabels the tabs runs it through setTopTab.
		if (null != mActivity.mMainActionBar.getPanelMain() && mActivity.mMainActionBar.getPanelMain().isShown())      checkTextTruncation();

		if (null != mTextFont)          mTextFont.onLocaleChanged();
		if (null != mTextPara)          mTextPara.onLocaleChanged();
		if (null != mTextStyle)         mTextStyle.onLocaleChanged();
		if (null != mImageFormat)       mImageFormat.onLocaleChanged();
		if (null != mImageStyle)        mImageStyle.onLocaleChanged();
		if (null != mVideoFormat)       mVideoFormat.onLocaleChanged();
		if (null != mChartType)         mChartType.onLocaleChanged();
		if (null != mChartLayout)       mChartLayout.onLocaleChanged();
		if (null != mChartFormat)       mChartFormat.onLocaleChanged();
		if (null != mChartStyle)        mChartStyle.onLocaleChanged();
		if (null != mShapeFont)         mShapeFont.onLocaleChanged();
		if (null != mShapePara)         mShapePara.onLocaleChanged();
		if (null != mShapeFormat)       mShapeFormat.onLocaleChanged();
		if (null != mShapeStyle)        mShapeStyle.onLocaleChanged();
		if (null != mInsertShape)       mInsertShape.onLocaleChanged();
		if (null != mInsertShapeStyle)  mInsertShapeStyle.onLocaleChanged();
		if (null != mInsertSymbol)      mInsertSymbol.onLocaleChanged();
		if (null != mTableFont)         mTableFont.onLocaleChanged();
		if (null != mTablePara)         mTablePara.onLocaleChanged();
		if (null != mTableFormat)       mTableFormat.onLocaleChanged();
		if (null != mTableStyle)        mTableStyle.onLocaleChanged();
		if (null != mTableCellFormat)       mTableCellFormat.onLocaleChanged();
		if (null != mTableCellStyle)        mTableCellStyle.onLocaleChanged();

		if (null != mMultiShapeFont)        mMultiShapeFont.onLocaleChanged();
		if (null != mMultiShapePara)        mMultiShapePara.onLocaleChanged();
		if (null != mMultiShapeFormat)      mMultiShapeFormat.onLocaleChanged();
		if (null != mMultiShapeStyle)       mMultiShapeStyle.onLocaleChanged();
		if (null != mMultiLineFormat)       mMultiLineFormat.onLocaleChanged();
		if (null != mMultiLineStyle)        mMultiLineStyle.onLocaleChanged();
		if (null != mGroupArrange)          mGroupArrange.onLocaleChanged();
		if (null != mMultiArrange)          mMultiArrange.onLocaleChanged();
		if (null != mLineFormat)            mLineFormat.onLocaleChanged();
		if (null != mLineStyle)             mLineStyle.onLocaleChanged();

		if (null != mCellAlign)             mCellAlign.onLocaleChanged();

        if (null != mInsertSymbol)
            mInsertSymbol.onLocaleChanged();  // Edit Panel (Symbol)
        if (null != mInsertShape) {
            mInsertShape.onLocaleChanged(); // Edit Panel (Shape)
        }
    }

	public void RequestPanelResourceReady() {
    }

	/**
	 * Returns null until the number tab of the cell panel has been built.
	 */
	public EditPanelCellNumber getCellNumber() {
		return mCellNumber;
	}

    /**
     * Forwarded only to mTextFont, the font content of the word-text and cell panels; the other
     * font contents are not told.
     */
    public void hideComponent(boolean hyperlinkSel) {
        if (mTextFont != null) {
            mTextFont.hideComponent(hyperlinkSel);
        }
    }

    /**
     * Focuses the first tab only when no tab has ever been selected. Once selectHead has run,
     * focus is left where it is.
     */
    public void requestFocus() {
        mPanelHeadItem0.setFocusable(true);
        if (mHeadIndex == -1) {
            mPanelHeadItem0.requestFocus();
            mPanelHeadItem0.requestFocusFromTouch();
        }
    }

    /**
     * Focus-driven counterpart of the check listener. It builds or reuses the content for
     * (headIndex, mType) through a matching set of branches, lets it refresh through cmdUI, and
     * switches the body with selectHead when the index differs from the current tab.
     */
    private void moveRadiobutton(int headIndex) {
        switch (headIndex) {
        case 0:
            switch (mType) {
            case EDIT_PANEL_TYPE_WORDTEXT:
            case EDIT_PANEL_TYPE_CELL:
                if (mTextFont == null) {
                    mTextFont = new EditPanelTextFont(mActivity, mCmd, mType);
                }
                mViews[headIndex] = mTextFont;
                break;
            case EDIT_PANEL_TYPE_IMAGE:
                if (mImageFormat == null) {
                    mImageFormat = new EditPanelImageFormat(mActivity, mCmd,
                            mType);
                }
                mViews[headIndex] = mImageFormat;
                break;
            case EDIT_PANEL_TYPE_TEXT_BOX:
            case EDIT_PANEL_TYPE_SHAPE:
                if (mShapeFont == null) {
                    mShapeFont = new EditPanelTextFont(mActivity, mCmd, mType);
                }
                mViews[headIndex] = mShapeFont;
                break;
            case EDIT_PANEL_TYPE_TABLE:
                if (mTableStyle == null) {
                    mTableStyle = new EditPanelTableStyle(mActivity, mCmd);
                }
                mViews[headIndex] = mTableStyle;
                break;
            case EDIT_PANEL_TYPE_GROUP:
                if (mGroupArrange == null) {
                    mGroupArrange = new EditPanelGroupArrange(mActivity, mCmd);
                }
                mViews[headIndex] = mGroupArrange;
                break;
            case EDIT_PANEL_TYPE_LINE:
                if (mLineFormat == null) {
                    mLineFormat = new EditPanelShapeFormat(mActivity, mCmd,
                            mType);
                }
                mViews[headIndex] = mLineFormat;
                break;
            case EDIT_PANEL_TYPE_FREE_FORM_LINE:
                if (mFreeFormLineFormat == null) {
                    mFreeFormLineFormat = new EditPanelShapeFormat(mActivity,
                            mCmd, mType);
                }
                mViews[headIndex] = mFreeFormLineFormat;
                break;
            case EDIT_PANEL_TYPE_CHART:
                if (mChartType == null) {
                    // ppt 전용 chart 타입 변경 레이아웃을 생성한다.
                    if (mActivity.getDocType() == 3) {
                        mChartType = new EditPanelChartChart(mActivity,
                                R.layout.panel_edit_chart_chart_ppt);
                    } else {
                        mChartType = new EditPanelChartChart(mActivity,
                                R.layout.panel_edit_chart_chart);
                    }
                }
                mViews[headIndex] = mChartType;
                break;
            case EDIT_PANEL_TYPE_TABLE_CELL_MARK:
                if (mTableFont == null) {
                    mTableFont = new EditPanelTextFont(mActivity, mCmd, mType);
                }
                mViews[headIndex] = mTableFont;
                break;
            case EDIT_PANEL_TYPE_MULTI:
                if (mMultiArrange == null) {
                    mMultiArrange = new EditPanelMultiArrange(mActivity, mCmd);
                }
                mViews[headIndex] = mMultiArrange;
                break;
            case EDIT_PANEL_TYPE_MULTI_SHAPE:
                if (mMultiShapeFont == null) {
                    mMultiShapeFont = new EditPanelTextFont(mActivity, mCmd,
                            mType);
                }
                mViews[headIndex] = mMultiShapeFont;
                break;
            case EDIT_PANEL_TYPE_MULTI_LINE:
                if (mMultiLineFormat == null) {
                    mMultiLineFormat = new EditPanelShapeFormat(mActivity,
                            mCmd, mType);
                }
                mViews[headIndex] = mMultiLineFormat;
                break;
            case EDIT_PANEL_TYPE_VIDEO: {
                if (mVideoFormat == null) {
                    mVideoFormat = new EditPanelImageFormat(mActivity, mCmd,
                            mType);
                }
                mViews[headIndex] = mVideoFormat;
            }
                break;
            case EDIT_PANEL_TYPE_INSERT_SYMBOL:
                if (mInsertSymbol == null) {
                    mInsertSymbol = new EditPanelInsertSymbol(mActivity,
                            mCmd);
                }
                mViews[headIndex] = mInsertSymbol;
                break;
            case EDIT_PANEL_TYPE_INSERT_SHAPE:
                if (mInsertShape == null) {
                    mInsertShape = new EditPanelInsertShape(mActivity,
                            mCmd);
                }
                mViews[headIndex] = mInsertShape;
                break;
            }
            break;
        case 1:
            switch (mType) {
            case EDIT_PANEL_TYPE_WORDTEXT:
                if (mTextPara == null) {
                    mTextPara = new EditPanelTextPara(mActivity, mCmd,
                            mType);
                }
                mViews[headIndex] = mTextPara;
                break;
            case EDIT_PANEL_TYPE_TEXT_BOX:
            case EDIT_PANEL_TYPE_SHAPE:
                if (mShapePara == null) {
                    mShapePara = new EditPanelTextPara(mActivity,
                            mCmd, mType);
                }
                mViews[headIndex] = mShapePara;
                break;
            case EDIT_PANEL_TYPE_CELL:
                if (mCellAlign == null) {
                    mCellAlign = new EditPanelCellAlign(mActivity);
                }
                mViews[headIndex] = mCellAlign;
                break;
            case EDIT_PANEL_TYPE_LINE:
                if (mLineStyle == null) {
                    mLineStyle = new EditPanelLineStyle(mActivity,
                            mCmd);
                }
                mViews[headIndex] = mLineStyle;
                break;
            case EDIT_PANEL_TYPE_FREE_FORM_LINE:
                if (mFreeFormLineStyle == null) {
                    mFreeFormLineStyle = new EditPanelShapeStyle(mActivity,
                            mCmd);
                }
                mViews[headIndex] = mFreeFormLineStyle;
                break;
            case EDIT_PANEL_TYPE_CHART:
                if (mChartLayout == null) {
                    mChartLayout = new EditPanelChartLayout(mActivity,
                            mCmd);
                }
                mViews[headIndex] = mChartLayout;
                break;
            case EDIT_PANEL_TYPE_TABLE_CELL_MARK:
                if (mTablePara == null) {
                    mTablePara = new EditPanelTextPara(mActivity,
                            mCmd, mType);
                }
                mViews[headIndex] = mTablePara;
                break;
            case EDIT_PANEL_TYPE_MULTI_SHAPE:
                if (mMultiShapePara == null) {
                    mMultiShapePara = new EditPanelTextPara(mActivity,
                            mCmd, mType);
                }
                mViews[headIndex] = mMultiShapePara;
                break;
            case EDIT_PANEL_TYPE_MULTI_LINE:
                if (mMultiLineStyle == null) {
                    mMultiLineStyle = new EditPanelLineStyle(mActivity,
                            mCmd);
                }
                mViews[headIndex] = mMultiLineStyle;
                break;
            case EDIT_PANEL_TYPE_INSERT_SHAPE:
                if (mActivity.getMainActionBar().getPanelType() == 8) {
                    if (mLineFormat == null) {
                        mLineFormat = new EditPanelShapeFormat(mActivity,
                                mCmd, mType);
                    }
                    mViews[headIndex] = mLineFormat;
                } else {
                    if (mShapeFormat == null) {
                        mShapeFormat = new EditPanelShapeFormat(mActivity,
                                mCmd, mType);
                    }
                    mViews[headIndex] = mShapeFormat;
                }
                break;

            }
            headIndex = 1;
            break;
        case 2:
            switch (mType) {
            case EDIT_PANEL_TYPE_WORDTEXT:
                if (mTextStyle == null) {
                    mTextStyle = new EditPanelTextStyle(mActivity, mCmd);
                }
                mViews[headIndex] = mTextStyle;
                break;
            case EDIT_PANEL_TYPE_TEXT_BOX:
            case EDIT_PANEL_TYPE_SHAPE:
                if (mShapeFormat == null) {
                    mShapeFormat = new EditPanelShapeFormat(mActivity,
                            mCmd, mType);
                }
                mViews[headIndex] = mShapeFormat;
                break;
            case EDIT_PANEL_TYPE_CELL:
                if (mCellNumber == null) {
                    mCellNumber = new EditPanelCellNumber(mActivity);
                }
                mViews[headIndex] = mCellNumber;
                break;
            case EDIT_PANEL_TYPE_CHART:
                if (mChartFormat == null) {
                    mChartFormat = new EditPanelChartFormat(mActivity,
                            mCmd);
                }
                mViews[headIndex] = mChartFormat;
                break;
            case EDIT_PANEL_TYPE_TABLE_CELL_MARK:
                if (mTableCellFormat == null) {
                    mTableCellFormat = new EditPanelTableFormat(
                            mActivity, mCmd, false);
                }
                mViews[headIndex] = mTableCellFormat;
                break;
            case EDIT_PANEL_TYPE_MULTI_SHAPE:
                if (mMultiShapeFormat == null) {
                    mMultiShapeFormat = new EditPanelShapeFormat(
                            mActivity, mCmd, mType);
                }
                mViews[headIndex] = mMultiShapeFormat;
                break;
            case EDIT_PANEL_TYPE_INSERT_SHAPE:
                if (mActivity.getMainActionBar().getPanelType() != 8 &&
                        mActivity.getMainActionBar().getPanelType() != 96 &&
                        mActivity.getScreenView().getActionMode() != EvBaseGestureProc.INSERT_FREEFORM_SHAPES_MODE &&
                        !mActivity.isInsertFreeformShapeReady()) {
                    if (mInsertShapeStyle == null) {
                        EditPanelInsertShape.OnStyleChangeListener l = null;
                        if (mInsertShape != null) {
                            l = mInsertShape.getStyleChangeListener();
                        }
                        mInsertShapeStyle = new EditPanelInsertShapeStyle(mActivity,
                                mCmd, l);
                    }
                    mViews[headIndex] = mInsertShapeStyle;
                } else {
                    if (mLineStyle == null) {
                        EditPanelInsertShape.OnStyleChangeListener l = null;
                        if (mInsertShape != null) {
                            l = mInsertShape.getStyleChangeListener();
                        }

                        mLineStyle = new EditPanelLineStyle(mActivity, mCmd, l);
                    } else {
                        if (mInsertShape != null) {
                            mLineStyle
                                    .setOnStyleChangeListener(mInsertShape
                                            .getStyleChangeListener());
                        }
                    }
                    mViews[headIndex] = mLineStyle;
                }
                break;

            }
            break;
        case 3:
            switch (mType) {
            case EDIT_PANEL_TYPE_TEXT_BOX:
            case EDIT_PANEL_TYPE_SHAPE:
                if (mShapeStyle == null) {
                    mShapeStyle = new EditPanelShapeStyle(mActivity,
                            mCmd);
                }
                mViews[headIndex] = mShapeStyle;
                break;
            case EDIT_PANEL_TYPE_CELL:
                if (mTableFormat == null) {
                    mTableFormat = new EditPanelTableFormat(mActivity,
                            mCmd, false);
                }
                mViews[headIndex] = mTableFormat;
                break;
            case EDIT_PANEL_TYPE_CHART:
                if (mChartStyle == null) {
                    mChartStyle = new EditPanelChartNewStyle(mActivity);
                }
                mViews[headIndex] = mChartStyle;
                break;
            case EDIT_PANEL_TYPE_TABLE_CELL_MARK:
                if (mTableCellStyle == null) {
                    mTableCellStyle = new EditPanelTableStyle(mActivity,
                            mCmd);
                }
                mViews[headIndex] = mTableCellStyle;
                break;
            case EDIT_PANEL_TYPE_MULTI_SHAPE:
                if (mMultiShapeStyle == null) {
                    mMultiShapeStyle = new EditPanelShapeStyle(
                            mActivity, mCmd);
                }
                mViews[headIndex] = mMultiShapeStyle;
                break;

            }
            break;
        case 4:
            switch (mType) {
            case EDIT_PANEL_TYPE_TEXT_BOX:
            case EDIT_PANEL_TYPE_SHAPE:
                if (mShapeReplace == null) {
                    mShapeReplace = new EditPanelShapeReplace(mActivity,
                            mCmd);
                }
                mViews[headIndex] = mShapeReplace;
                break;
            case EDIT_PANEL_TYPE_MULTI_SHAPE:
                if (mMultiShapeReplace == null) {
                    mMultiShapeReplace = new EditPanelShapeReplace(
                            mActivity, mCmd);
                }
                mViews[headIndex] = mMultiShapeReplace;
                break;
            }
            break;
        }
        // cmdUI runs on the content before selectHead attaches it. A slot that is still null skips
        // the refresh, but selectHead is still called.
        if( null != mViews[headIndex] ) {
            ((EditPanelContentBase) mViews[headIndex]).cmdUI();
        }
        if (mHeadIndex != headIndex) {
            selectHead(headIndex);
        }
    }

    /**
     * While the panel is visible, compares mType with the object type code that the screen view
     * reports and returns false on a mismatch. Examples are an IMAGE panel whose object code is
     * not 5, or a LINE panel whose code is neither 9 nor 96. A hidden panel, a matching code or a
     * type not listed here returns true.
     */
    public boolean checkPanelType()
    {
        boolean nRet = false;

        //KeyPad Enable 시 동작이 맞지 않을때 False return
        if( isShown() )
        {
            switch(mType)
            {
                case EDIT_PANEL_TYPE_IMAGE:
                    if( mActivity.getScreenView().GetObjectInfo().mObjectType != 5 )
                        return nRet;
                    break;

                case EDIT_PANEL_TYPE_TEXT_BOX:
                    if( mActivity.getScreenView().GetObjectInfo().mObjectType != 6 )
                        return nRet;
                    break;

                case EDIT_PANEL_TYPE_SHAPE:
                    if( mActivity.getScreenView().GetObjectInfo().mObjectType != 6 )
                        return nRet;
                    break;

                case EDIT_PANEL_TYPE_CELL:
                    if( mActivity.getScreenView().GetObjectInfo().mObjectType != 1 )
                        return nRet;
                    break;

                case EDIT_PANEL_TYPE_LINE:
                    if( mActivity.getScreenView().GetObjectInfo().mObjectType != 9 && mActivity.getScreenView().GetObjectInfo().mObjectType != 96)
                        return nRet;
                    break;

                case EDIT_PANEL_TYPE_FREE_FORM_LINE:
                    if( mActivity.getScreenView().GetObjectInfo().mObjectType != 96 )
                        return nRet;
                    break;

                case EDIT_PANEL_TYPE_CHART:
                    if( mActivity.getScreenView().GetObjectInfo().mObjectType != 8 )
                        return nRet;
                    break;

                case EDIT_PANEL_TYPE_TABLE_CELL_MARK:
                    if( mActivity.getScreenView().GetObjectInfo().mObjectType != 2 )
                        return nRet;
                    break;

                case EDIT_PANEL_TYPE_MULTI_LINE:
                case EDIT_PANEL_TYPE_MULTI_SHAPE:
                case EDIT_PANEL_TYPE_MULTI:
                    if( mActivity.getScreenView().GetObjectInfo().mObjectType != 31 )
                        return nRet;
                    break;

                case EDIT_PANEL_TYPE_INSERT_SYMBOL:
                    if( mActivity.getScreenView().GetObjectInfo().mObjectType != 1 && mActivity.getScreenView().GetObjectInfo().mObjectType != 6 )
                        return nRet;
                    break;

                case EDIT_PANEL_TYPE_INSERT_SHAPE:
                    if( mActivity.getScreenView().GetObjectInfo().mObjectType != 1 )
                        return nRet;
                    break;

            }
        }

        nRet = true;
        return nRet;
    }

    public EditPanelCommand getEditPanelCmd() {
        return mCmd;
    }

    /**
     * Clears pending messages in the listed contents, then in every non-null slot of mViews. It
     * reads mViews, so it cannot run after finalizeEditPanelMain has set that array to null.
     */
    public void removeAllMessage() {
        if (mTextFont != null) {
            mTextFont.removeAllMessage();
        }
        if (mShapeFont != null) {
            mShapeFont.removeAllMessage();
        }
        if (mTableFont != null) {
            mTableFont.removeAllMessage();
        }
        if (mShapeFormat != null) {
            mShapeFormat.removeAllMessage();
        }
        if (mLineFormat != null) {
            mLineFormat.removeAllMessage();
        }
        if (mFreeFormLineFormat != null) {
            mFreeFormLineFormat.removeAllMessage();
        }
        if (mImageFormat != null) {
            mImageFormat.removeAllMessage();
        }
        if (mShapePara != null) {
            mShapePara.removeAllMessage();
        }
        if (mTablePara != null) {
            mTablePara.removeAllMessage();
        }
        if (mTextPara != null) {
            mTextPara.removeAllMessage();
        }
        if (mCellAlign != null) {
            mCellAlign.removeAllMessage();
        }
        if (mChartFormat != null) {
            mChartFormat.removeAllMessage();
        }
        if (mChartLayout != null) {
            mChartLayout.removeAllMessage();
        }
        if (mGroupArrange != null) {
            mGroupArrange.removeAllMessage();
        }
        if (mLineStyle != null) {
            mLineStyle.removeAllMessage();
        }
        if (mMultiArrange != null) {
            mMultiArrange.removeAllMessage();
        }
        if (mTableCellFormat != null) {
            mTableCellFormat.removeAllMessage();
        }
        if (mTableFormat != null) {
            mTableFormat.removeAllMessage();
        }
        if (mTextStyle != null) {
            mTextStyle.removeAllMessage();
        }
        if (mChartFormat != null) {
            mChartFormat.removeAllMessage();
        }
        // The slot loop also reaches contents the list above leaves out, such as the chart type,
        // insert symbol and insert shape contents, whenever they sit in a tab. The cast requires
        // every slot to hold an EditPanelContentBase.
        for (int i = 0; i < mViews.length; i++) {
            EditPanelContentBase panelContent = (EditPanelContentBase) mViews[i];
            if (panelContent != null) {
                panelContent.removeAllMessage();
            }
        }
    }
}
