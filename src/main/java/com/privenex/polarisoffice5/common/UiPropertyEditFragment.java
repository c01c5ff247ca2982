/*
 * Hosts the tabbed property-editing panel as a dialog anchored below the action bar: a row of up
 * to five radio-button tabs sits over a body frame that shows one content view at a time. A panel
 * type (text, image, chart, shape, table, line, insert shape and so on) decides which tabs appear
 * and which EditPanel view each tab index stands for. Those views are created lazily, cached in
 * per-type fields, parked in mViews by tab index and swapped into mPanelBody by selectHead.
 * showPanel is the entry point, reached from ctx_onActivityCreated with the type given to
 * newInstance, while the tab listeners and moveRadiobutton repeat the same type-and-index mapping
 * when the user changes tabs by touch or keys. mStateSave remembers the last tab per type, the
 * static mHeadIndex and mActivity are shared by every instance, picker and wheel results are
 * fanned out to every built panel, and recent colours persist as hex records in a cache file.
 */
package com.privenex.polarisoffice5.common;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import draleVel.android.app.DialogFragment;

import com.privenex.common.util.Utils;
import com.privenex.office.baseframe.EvBaseE;
import com.privenex.office.baseframe.EvBaseView;
import com.privenex.office.baseframe.EvBaseViewerActivity;
import com.privenex.office.baseframe.gestureproc.EvBaseGestureProc;
import com.privenex.office.baseframe.gestureproc.EvEditGestureProc;
import com.privenex.office.evengine.E;
import com.privenex.office.util.EvUtil;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.panel.EditPanelCellAlign;
import com.privenex.polarisoffice5.panel.EditPanelCellNumber;
import com.privenex.polarisoffice5.panel.EditPanelChartChart;
import com.privenex.polarisoffice5.panel.EditPanelChartFormat;
import com.privenex.polarisoffice5.panel.EditPanelChartLayout;
import com.privenex.polarisoffice5.panel.EditPanelChartNewStyle;
import com.privenex.polarisoffice5.panel.EditPanelCommand;
import com.privenex.polarisoffice5.panel.EditPanelContentBase;
import com.privenex.polarisoffice5.panel.EditPanelGroupArrange;
import com.privenex.polarisoffice5.panel.EditPanelImageFormat;
import com.privenex.polarisoffice5.panel.EditPanelImageStyle;
import com.privenex.polarisoffice5.panel.EditPanelInsertShape;
import com.privenex.polarisoffice5.panel.EditPanelInsertShapeStyle;
import com.privenex.polarisoffice5.panel.EditPanelInsertSymbol;
import com.privenex.polarisoffice5.panel.EditPanelLineStyle;
import com.privenex.polarisoffice5.panel.EditPanelMultiArrange;
import com.privenex.polarisoffice5.panel.EditPanelShapeFormat;
import com.privenex.polarisoffice5.panel.EditPanelShapeReplace;
import com.privenex.polarisoffice5.panel.EditPanelShapeStyle;
import com.privenex.polarisoffice5.panel.EditPanelTableFormat;
import com.privenex.polarisoffice5.panel.EditPanelTableStyle;
import com.privenex.polarisoffice5.panel.EditPanelTextFont;
import com.privenex.polarisoffice5.panel.EditPanelTextPara;
import com.privenex.polarisoffice5.panel.EditPanelTextStyle;
import com.privenex.polarisoffice5.ppt.PPTMainActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Locale;

/**
 * Implementing the engine constant interfaces brings their constants into scope unqualified;
 * LocaleChangeListener is served by onLocaleChanged, which relabels the tabs and forwards the
 * event to every cached content panel.
 */
public class UiPropertyEditFragment extends DialogFragment implements LocaleChangeListener, EvBaseE.EV_WHEEL_BUTTON_TYPE, E, E.EV_DOCEXTENSION_TYPE, E.EV_EDIT_OBJECT_TYPE {

    /**
     * Panel type codes passed to showPanel and stored in mType; they also index mStateSave, so any
     * value stored there must stay below EDIT_PANEL_TYPE_COUNT.
     */
    public static final int								EDIT_PANEL_TYPE_WORDTEXT					= 1;
    public static final int								EDIT_PANEL_TYPE_IMAGE						= 2;
    public static final int								EDIT_PANEL_TYPE_TEXT_BOX					= 3;
    public static final int								EDIT_PANEL_TYPE_SHAPE						= 4;
    public static final int								EDIT_PANEL_TYPE_CELL						= 5;
    public static final int								EDIT_PANEL_TYPE_TABLE						= 6;
    public static final int								EDIT_PANEL_TYPE_GROUP						= 7;
    public static final int								EDIT_PANEL_TYPE_LINE						= 8;
    public static final int								EDIT_PANEL_TYPE_FREE_FORM_LINE				= 9;
    public static final int								EDIT_PANEL_TYPE_CHART						= 10;	
    public static final int								EDIT_PANEL_TYPE_TABLE_CELL_MARK				= 11;
    public static final int								EDIT_PANEL_TYPE_MULTI						= 12;
    public static final int								EDIT_PANEL_TYPE_MULTI_SHAPE					= 13;
    public static final int								EDIT_PANEL_TYPE_MULTI_LINE					= 14;
    public static final int								EDIT_PANEL_TYPE_VIDEO						= 15;
    public static final int								EDIT_PANEL_TYPE_INSERT_SYMBOL				= 16;
    public static final int								EDIT_PANEL_TYPE_INSERT_SHAPE				= 17;
    /**
     * Size of mStateSave and the exclusive upper bound showPanel accepts, so valid panel types run
     * from 1 to 17.
     */
    public static final int								EDIT_PANEL_TYPE_COUNT 						= 18;
    /**
     * Lies past EDIT_PANEL_TYPE_COUNT, so showPanel rejects it; within this class it only selects
     * mShapeReplace in getPanel.
     */
    public static final int								EDIT_PANEL_TYPE_REPLACE 		    		= 19;

    /**
     * Static, so newInstance sets it for every instance at once; it must be non-null before
     * ctx_onActivityCreated runs, since window placement, EditPanelCommand and every content panel
     * are built from it.
     */
    public static EvBaseViewerActivity  					mActivity                                 	= null;
    /**
     * Panel type currently on screen; 0 until showPanel accepts a type. The check listener and
     * moveRadiobutton switch on it to decide which content view a tab index means.
     */
    int 													mType                                     	= 0;
    int  													mPanelLayoutHeight 							= -1;
    /**
     * Tab index currently shown in the body, or -1 before any selection. It is static, so all
     * instances share it, and selectHead updates it only after the new view is in place, which is
     * why the listeners compare against it before re-selecting a tab.
     */
    static int 											mHeadIndex                                 	= -1;
    /**
     * Number of visible tabs, recounted by setTopTab and used as the divisor when
     * checkTextTruncation splits the screen width.
     */
    int 													mHeadCount                                 	= 0;

    View													mRootView 									= null;
    
    /**
     * Last selected tab index for each panel type, indexed by the type constants. Java zero-fills
     * it, so a type never shown before opens on tab 0 unless setHeadIndex stored something else,
     * such as -1 to ask showPanel for the type's default tab.
     */
    int[] 													mStateSave                                 	= new int[EDIT_PANEL_TYPE_COUNT];
    LinearLayout 											mPanelDummy                                	= null;
    LinearLayout 											mPanelLayout                               	= null;

    LinearLayout 											mPanelRoot                                 	= null;
    /**
     * Radio group holding the five tab buttons; mPanelHeadItem0 to mPanelHeadItem4 map to layout
     * ids panel_head_item1 to panel_head_item5 and to slots 0 to 4 of mViews.
     */
    RadioGroup   											mPanelHead                                 	= null;
    RadioButton  											mPanelHeadItem0                            	= null;
    RadioButton  											mPanelHeadItem1                            	= null;
    RadioButton  											mPanelHeadItem2                            	= null;
    RadioButton  											mPanelHeadItem3                            	= null;
    RadioButton  											mPanelHeadItem4                            	= null;
    /**
     * String resource ids last applied to each tab, kept so onLocaleChanged can reload the labels
     * in the new language; 0 means that tab has never been labeled.
     */
    private int 											mRes_id0                                   	= 0;
    private int 											mRes_id1                                   	= 0;
    private int 											mRes_id2                                   	= 0;
    private int 											mRes_id3                                   	= 0;
    private int 											mRes_id4                                   	= 0;

    /**
     * Index of the tab view found shown at onStop, restored by onStart; Java starts it at 0.
     */
    private int 											m_nSaveIndex;

    /**
     * Panel type read from the fragment arguments in ctx_onActivityCreated and reset to 0 once
     * that method has shown it.
     */
    int 													mConfigurationXml                           = 0;
    
    /**
     * Frame that holds the single content view chosen by selectHead, which empties it before each
     * add.
     */
    FrameLayout 											mPanelBody                                 	= null;
    FrameLayout 											mPanelUnitLayout                           	= null;

    /**
     * Shared command object handed to most content panels; showPanel and hidePanel call Reset on
     * it, so it must exist, as created in ctx_onActivityCreated, before either runs.
     */
    EditPanelCommand 										mCmd                                      	= null;
    /**
     * The show animation is rebuilt on every showPanel call; finalizeEditPanelMain detaches the
     * listener from both animations before dropping them.
     */
    TranslateAnimation 										mHideAnimation                             	= null;
    TranslateAnimation				 						mShowAnimation                             	= null;

    // 문서 글자관련.
    EditPanelTextFont 										mTextFont                                  	= null;
    /**
     * Together with mTextFont above, panels for the word-text type; mTextFont also serves the cell
     * type's font tab, so both types share that one instance, built with whichever type code first
     * created it.
     */
    EditPanelTextPara 										mTextPara                                  	= null;
    EditPanelTextStyle 										mTextStyle                                 	= null;

    // 이미지 관련.
    EditPanelImageFormat 									mImageFormat                               	= null;
    EditPanelImageStyle 									mImageStyle                                	= null;

    // 동영상 관련.
    EditPanelImageFormat 									mVideoFormat                              	= null;

    // 차트관련.
    EditPanelChartChart 									mChartType                                 	= null;
    EditPanelChartLayout 									mChartLayout                               	= null;
    EditPanelChartFormat 									mChartFormat                               	= null;
    EditPanelChartNewStyle 									mChartStyle                                	= null;

    // 도형,텍스트박스관련.
    EditPanelTextFont 										mShapeFont                                 	= null;
    /**
     * Shape and text-box panels are shared by both types; mShapeFormat is also placed in the
     * insert-shape format tab when the action bar's panel type is not 8.
     */
    EditPanelTextPara 										mShapePara                                 	= null;
    EditPanelShapeFormat 									mShapeFormat                               	= null;
    EditPanelShapeStyle 									mShapeStyle                                	= null;
    EditPanelShapeReplace 									mShapeReplace                              	= null;

    // 셀 관련.
    EditPanelCellAlign 										mCellAlign                                 	= null;
    EditPanelCellNumber 									mCellNumber                                	= null;

    // 테이블관련.
    EditPanelTextFont 										mTableFont        							= null;
    EditPanelTextPara 										mTablePara        							= null;
    /**
     * mTableCellFormat and mTableFormat are both built with the flag false; mTableFormat serves
     * the cell type's fourth tab, not the table type, whose only tab is mTableStyle.
     */
    EditPanelTableFormat 									mTableCellFormat  							= null;
    EditPanelTableStyle 									mTableCellStyle    							= null;
    EditPanelTableFormat 									mTableFormat      							= null;
    EditPanelTableStyle 									mTableStyle        							= null;

    // 그룹관련.
    EditPanelGroupArrange 									mGroupArrange      							= null;

    // 멀티 관련.
    EditPanelMultiArrange 									mMultiArrange      							= null;

    // 멀티 도형,텍스트박스관련.
    EditPanelTextFont 										mMultiShapeFont   							= null;
    EditPanelTextPara 										mMultiShapePara    							= null;
    EditPanelShapeFormat 									mMultiShapeFormat 							= null;
    EditPanelShapeStyle 									mMultiShapeStyle  							= null;
    EditPanelShapeReplace 									mMultiShapeReplace  						= null;

    // 멀티 라인관련.
    EditPanelShapeFormat 									mMultiLineFormat  							= null;
    EditPanelLineStyle 										mMultiLineStyle   							= null;

    // 라인관련.
    EditPanelShapeFormat 									mLineFormat        							= null;
    /**
     * mLineFormat and mLineStyle also back the insert-shape format and style tabs in line mode, so
     * one instance can be shown under two panel types.
     */
    EditPanelLineStyle 										mLineStyle         							= null;

    // 자유형라인 관련.
    EditPanelShapeFormat 									mFreeFormLineFormat							= null;
    /**
     * Free-form lines use a shape style panel rather than a line style panel for their second tab.
     */
    EditPanelShapeStyle 									mFreeFormLineStyle 							= null;

    // 기호삽입 관련.
    EditPanelInsertSymbol 									mInsertSymbol								= null;

    // 도형삽입 관련.
    EditPanelInsertShape 									mInsertShape								= null;
    EditPanelInsertShapeStyle 								mInsertShapeStyle							= null;


    /**
     * One content view per tab slot, filled lazily by tab index; setTopTab clears slots of hidden
     * tabs, and finalizeEditPanelMain sets the whole array to null.
     */
    View[] 													mViews = new View[5];

    private Locale 											m_oLocaleType = null;
    private float 											 fontScale = 1.0f;

    /**
     * Only the configuration id travels in the arguments Bundle; the head index and the activity
     * go into static fields, so a second call replaces them for any instance not yet through
     * ctx_onActivityCreated. configurationXml is later passed to showPanel as a panel type code,
     * so it should be one of the EDIT_PANEL_TYPE values or 0 for none.
     */
    public static UiPropertyEditFragment newInstance(int configurationXml, int headindex, EvBaseViewerActivity ebva) {
        Bundle args = new Bundle();
        args.putInt("configuration", configurationXml);
        mHeadIndex = headindex;
        UiPropertyEditFragment f = new UiPropertyEditFragment();
        f.setArguments(args);
        mActivity = ebva;
        return f;
    }

    /**
     * Configures the dialog window and shows the requested panel. It reads the static mActivity,
     * so newInstance must have stored a non-null activity, and it reads the action bar's current
     * height, which positions the dialog.
     */
    @Override
    public void ctx_onActivityCreated(Bundle savedInstanceState) {
        // The feature is requested before the super call because a window's features must be set
        // before its content view is installed.
        getDialog().requestWindowFeature(1); //1 : NO_TITLE

        super.ctx_onActivityCreated(savedInstanceState);

        m_oLocaleType = getResources().getConfiguration().locale;
        fontScale = getResources().getConfiguration().fontScale;

        Dialog dialog = getDialog();
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); // 투명
        dialog.setCanceledOnTouchOutside(true); // 창에 외부 터치시 종료여부를 결정한다.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND); // 뒤에 Dim처리를 없애기 위한 Flag
        // With TOP and RIGHT gravity the dialog hugs the top-right corner, and the y set below
        // becomes an offset down from the top edge.
        dialog.getWindow().setGravity( Gravity.TOP | Gravity.RIGHT);
        
        // Width comes from a dimension resource already converted to pixels; height adds a fixed
        // 100 raw pixels, not dp, to its dimension, so that extra share varies with screen
        // density.
        dialog.getWindow().getAttributes().width = getResources().getDimensionPixelSize(R.dimen.common_preference_dialog_width);
        dialog.getWindow().getAttributes().height = getResources().getDimensionPixelSize(R.dimen.common_preference_dialog_height)+100;
        // Places the dialog just under the action bar: its height plus 2, less the toolbar height
        // when the toolbar is visible. Example: bar 150 px with a visible 56 px toolbar gives y =
        // 152 - 56 = 96; with the toolbar hidden, y = 152.
        int actionBarBottom = mActivity.getMainActionBar().getHeight() + 2;
        int yPosition = (mActivity.getMainActionBar().getToolbar().getVisibility() == View.VISIBLE) ?
                actionBarBottom - mActivity.getMainActionBar().getToolbar().getHeight() : actionBarBottom;
        dialog.getWindow().getAttributes().y = yPosition;

        // The fragment's view, and with it the tab widgets from initPanel, already exists at this
        // stage of the lifecycle, so showPanel can label tabs; mCmd is created first because
        // showPanel resets it.
        mConfigurationXml = getArguments().getInt("configuration");
        mCmd = new EditPanelCommand(mActivity);
        // A zero configuration leaves the root view hidden until some caller invokes showPanel
        // directly.
        if(mConfigurationXml != 0) {
            showPanel(mConfigurationXml, mHeadIndex);
            mConfigurationXml = 0;
        }
    }

    /**
     * Builds the view tree for the fragment; mPanelRoot must be found before initPanel, which
     * looks up every head and body widget inside it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with a null parent, so the root's own layout attributes are not resolved
        // against a container; the root starts GONE and showPanel makes it visible once it accepts
        // a panel type.
        mRootView = getActivity().getLayoutInflater().inflate(R.layout.panel_edit_main, null);

        mPanelRoot = (LinearLayout) citrix.android.view.View.findViewById(mRootView, R.id.panel_main_root);

        initPanel();

        mRootView.setVisibility(View.GONE);
        return mRootView;
    }

    /**
     * Looks up the five tab buttons and the body frame and installs one shared key, focus and
     * check listener on all tabs; each listener maps a button id back to its tab index 0 to 4 in
     * the same way.
     */
    private void initPanel() {
        // init head.
        mPanelHead = (RadioGroup) mPanelRoot.findViewById(R.id.panel_main_head);

        // Layout ids are numbered 1 to 5 while fields and tab indices run 0 to 4.
        mPanelHeadItem0 = (RadioButton) mPanelHead.findViewById(R.id.panel_head_item1);
        mPanelHeadItem1 = (RadioButton) mPanelHead.findViewById(R.id.panel_head_item2);
        mPanelHeadItem2 = (RadioButton) mPanelHead.findViewById(R.id.panel_head_item3);
        mPanelHeadItem3 = (RadioButton) mPanelHead.findViewById(R.id.panel_head_item4);
        mPanelHeadItem4 = (RadioButton) mPanelHead.findViewById(R.id.panel_head_item5);

        // All tabs accept focus so D-pad navigation can land on them; focus changes then drive tab
        // switches through the focus listener.
        mPanelHeadItem0.setFocusable(true);
        mPanelHeadItem1.setFocusable(true);
        mPanelHeadItem2.setFocusable(true);
        mPanelHeadItem3.setFocusable(true);
        mPanelHeadItem4.setFocusable(true);

        // Consumes key-downs from unknown views and DPAD_UP on the head items.
        View.OnKeyListener keyListener = new View.OnKeyListener() 
        {
             public boolean onKey(View v, int keyCode, KeyEvent event) 
             {
                 // Only key-down events are judged; key-up events always return false, so their
                 // default handling still runs.
                 if ( event.getAction() == KeyEvent.ACTION_DOWN )
                 {
                     int nType = -1;

                     int id = v.getId();
                     if (id == R.id.panel_head_item1) {
                         nType = 0;
                     } else if (id == R.id.panel_head_item2) {
                         nType = 1;
                     } else if (id == R.id.panel_head_item3) {
                         nType = 2;
                     } else if (id == R.id.panel_head_item4) {
                         nType = 3;
                     } else if (id == R.id.panel_head_item5) {
                         nType = 4;
                     }

                     if ( nType == -1 )
                         return true;
                     
                     switch (keyCode)
                     {
                         // Swallowing DPAD_UP keeps D-pad focus from leaving the tab row upwards;
                         // every other key on a tab returns false and gets default handling, so
                         // focus can still move along the row.
                         case KeyEvent.KEYCODE_DPAD_UP:
                             return true;
                     }
                 }

                 return false;
             }
        };

        mPanelHeadItem0.setOnKeyListener(keyListener);
        mPanelHeadItem1.setOnKeyListener(keyListener);
        mPanelHeadItem2.setOnKeyListener(keyListener);
        mPanelHeadItem3.setOnKeyListener(keyListener);
        mPanelHeadItem4.setOnKeyListener(keyListener);

        // Focus arriving on a tab, as with D-pad navigation, selects that tab through
        // moveRadiobutton, so the content switches without the button being pressed; losing focus
        // does nothing.
        View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean val) {
                if (val) {
                    int index = -1;
                    int id = v.getId();
                    if (id == R.id.panel_head_item1) {
                        index = 0;
                    } else if (id == R.id.panel_head_item2) {
                        index = 1;
                    } else if (id == R.id.panel_head_item3) {
                        index = 2;
                    } else if (id == R.id.panel_head_item4) {
                        index = 3;
                    } else if (id == R.id.panel_head_item5) {
                        index = 4;
                    }
                    if (index != -1) {
                        moveRadiobutton ( index );
                    }
                }
            }
        };
        // Being focusable in touch mode lets requestFocusFromTouch in selectHead give the chosen
        // tab real focus even after touch input.
        mPanelHeadItem0.setFocusableInTouchMode(true);
        mPanelHeadItem1.setFocusableInTouchMode(true);
        mPanelHeadItem2.setFocusableInTouchMode(true);
        mPanelHeadItem3.setFocusableInTouchMode(true);
        mPanelHeadItem4.setFocusableInTouchMode(true);
        mPanelHeadItem0.setOnFocusChangeListener(focusListener);
        mPanelHeadItem1.setOnFocusChangeListener(focusListener);
        mPanelHeadItem2.setOnFocusChangeListener(focusListener);
        mPanelHeadItem3.setOnFocusChangeListener(focusListener);
        mPanelHeadItem4.setOnFocusChangeListener(focusListener);

        // Runs when a tab becomes checked, whether by the user or by selectHead. It makes sure
        // mViews[index] holds the content view that tab means for the current mType, creating it
        // on first use, then calls selectHead unless that index is already shown. Unchecked events
        // are ignored.
        CompoundButton.OnCheckedChangeListener checkedListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged( CompoundButton buttonView, boolean isChecked) {
                int index = -1;
                if (isChecked) {
                    int id = buttonView.getId();
                    if (id == R.id.panel_head_item1) {
                        index = 0;
                    } else if (id == R.id.panel_head_item2) {
                        index = 1;
                    } else if (id == R.id.panel_head_item3) {
                        index = 2;
                    } else if (id == R.id.panel_head_item4) {
                        index = 3;
                    } else if (id == R.id.panel_head_item5) {
                        index = 4;
                    }

                    if ( index == -1 )
                        return;

                    // This (tab index, mType) to panel mapping is repeated in showPanel and
                    // moveRadiobutton, so adding a tab or a type means editing all three; a type
                    // with no case for an index leaves mViews[index] as it was.
                    switch(index) {
                        case 0:
                            switch (mType) {
                                case EDIT_PANEL_TYPE_WORDTEXT:
                                case EDIT_PANEL_TYPE_CELL:
                                    if (mTextFont == null) {
                                        mTextFont = new EditPanelTextFont(mActivity, mCmd, mType);
                                    }
                                    // The chosen panel is only parked in its slot here; it reaches
                                    // the screen when selectHead adds it to mPanelBody.
                                    mViews[index] = mTextFont;
                                    break;
                                case EDIT_PANEL_TYPE_IMAGE:
                                    if (mImageFormat == null) {
                                        mImageFormat = new EditPanelImageFormat(mActivity, mCmd, mType);
                                    }
                                    mViews[index] = mImageFormat;
                                    break;
                                case EDIT_PANEL_TYPE_CHART:
                                    if (mChartType == null) {
                                        // Document type 3 selects an alternative chart layout; the
                                        // same choice is made everywhere the chart tab is built,
                                        // and it is fixed once mChartType exists.
                                        if (mActivity.getDocType() == 3) {
                                            mChartType = new EditPanelChartChart(mActivity,
                                                    R.layout.panel_edit_chart_chart_ppt);
                                        } else {
                                            mChartType = new EditPanelChartChart(mActivity,
                                                    R.layout.panel_edit_chart_chart);
                                        }
                                    }
                                    mViews[index] = mChartType;
                                    break;
                                case EDIT_PANEL_TYPE_TEXT_BOX:
                                case EDIT_PANEL_TYPE_SHAPE:
                                    if (mShapeFont == null) {
                                        mShapeFont = new EditPanelTextFont(mActivity, mCmd, mType);
                                    }
                                    mViews[index] = mShapeFont;
                                    break;
                                // The table type's only tab is the table style panel, so its tab 0
                                // maps there rather than to a font panel.
                                case EDIT_PANEL_TYPE_TABLE:
                                    if (mTableStyle == null) {
                                        mTableStyle = new EditPanelTableStyle(mActivity, mCmd);
                                    }
                                    mViews[index] = mTableStyle;
                                    break;
                                case EDIT_PANEL_TYPE_MULTI:
                                    if (mMultiArrange == null) {
                                        mMultiArrange = new EditPanelMultiArrange(mActivity, mCmd);
                                    }
                                    mViews[index] = mMultiArrange;
                                    break;
                                case EDIT_PANEL_TYPE_GROUP:
                                    if (mGroupArrange == null) {
                                        mGroupArrange = new EditPanelGroupArrange(mActivity, mCmd);
                                    }
                                    mViews[index] = mGroupArrange;
                                    break;
                                // Video reuses EditPanelImageFormat with the video type code, held
                                // in its own field so image and video panels stay separate
                                // instances.
                                case EDIT_PANEL_TYPE_VIDEO:
                                    if (mVideoFormat == null) {
                                        mVideoFormat = new EditPanelImageFormat(mActivity, mCmd, mType);
                                    }
                                    mViews[index] = mVideoFormat;
                                    break;
                                case EDIT_PANEL_TYPE_LINE:
                                    if (mLineFormat == null) {
                                        mLineFormat = new EditPanelShapeFormat(mActivity, mCmd, mType);
                                    }
                                    mViews[index] = mLineFormat;
                                    break;
                                case EDIT_PANEL_TYPE_FREE_FORM_LINE:
                                    if (mFreeFormLineFormat == null) {
                                        mFreeFormLineFormat = new EditPanelShapeFormat(mActivity, mCmd, mType);
                                    }
                                    mViews[index] = mFreeFormLineFormat;
                                    break;
                                // Table cell-mark selections keep their own font panel, separate
                                // from the document, cell and shape ones.
                                case EDIT_PANEL_TYPE_TABLE_CELL_MARK:
                                    if (mTableFont == null) {
                                        mTableFont = new EditPanelTextFont(mActivity, mCmd, mType);
                                    }
                                    mViews[index] = mTableFont;
                                    break;
                                case EDIT_PANEL_TYPE_MULTI_SHAPE:
                                    if (mMultiShapeFont == null) {
                                        mMultiShapeFont = new EditPanelTextFont(mActivity, mCmd, mType);
                                    }
                                    mViews[index] = mMultiShapeFont;
                                    break;
                                case EDIT_PANEL_TYPE_MULTI_LINE:
                                    if (mMultiLineFormat == null) {
                                        mMultiLineFormat = new EditPanelShapeFormat(mActivity, mCmd, mType);
                                    }
                                    mViews[index] = mMultiLineFormat;
                                    break;
                                case EDIT_PANEL_TYPE_INSERT_SYMBOL:
                                    if (mInsertSymbol == null) {
                                        mInsertSymbol = new EditPanelInsertSymbol(mActivity, mCmd);
                                    }
                                    mViews[index] = mInsertSymbol;
                                    break;
                                case EDIT_PANEL_TYPE_INSERT_SHAPE:
                                    if (mInsertShape == null) {
                                        mInsertShape = new EditPanelInsertShape(mActivity, mCmd);
                                    }
                                    mViews[index] = mInsertShape;
                                    break;
                            } // end case 0
                            break;
                        case 1:
                            switch (mType) {
                                case EDIT_PANEL_TYPE_WORDTEXT:
                                    if (mTextPara == null) {
                                        mTextPara = new EditPanelTextPara(mActivity, mCmd, mType);
                                    }
                                    mViews[index] = mTextPara;
                                    break;
                                case EDIT_PANEL_TYPE_IMAGE:
                                    // The image style tab exists only when isShowImageStyle is
                                    // true; otherwise the slot is left unchanged and setTopTab has
                                    // already hidden that tab.
                                    if (isShowImageStyle()) {
                                        if (mImageStyle == null) {
                                            mImageStyle = new EditPanelImageStyle(mActivity, mCmd);
                                        }
                                        mViews[index] = mImageStyle;
                                    }
                                    break;
                                case EDIT_PANEL_TYPE_CELL:
                                    if (mCellAlign == null) {
                                        mCellAlign = new EditPanelCellAlign(mActivity);
                                    }
                                    mViews[index] = mCellAlign;
                                    break;
                                case EDIT_PANEL_TYPE_CHART:
                                    if (mChartLayout == null) {
                                        mChartLayout = new EditPanelChartLayout(mActivity, mCmd);
                                    }
                                    mViews[index] = mChartLayout;
                                    break;
                                case EDIT_PANEL_TYPE_TEXT_BOX:
                                case EDIT_PANEL_TYPE_SHAPE:
                                    if (mShapePara == null) {
                                        mShapePara = new EditPanelTextPara(mActivity, mCmd, mType);
                                    }
                                    mViews[index] = mShapePara;
                                    break;
                                case EDIT_PANEL_TYPE_TABLE_CELL_MARK:
                                    if (mTablePara == null) {
                                        mTablePara = new EditPanelTextPara(mActivity, mCmd, mType);
                                    }
                                    mViews[index] = mTablePara;
                                    break;
                                case EDIT_PANEL_TYPE_MULTI_SHAPE:
                                    if (mMultiShapePara == null) {
                                        mMultiShapePara = new EditPanelTextPara(mActivity, mCmd, mType);
                                    }
                                    mViews[index] = mMultiShapePara;
                                    break;
                                case EDIT_PANEL_TYPE_LINE:
                                    if (mLineStyle == null) {
                                        mLineStyle = new EditPanelLineStyle(mActivity, mCmd);
                                    }
                                    mViews[index] = mLineStyle;
                                    break;
                                case EDIT_PANEL_TYPE_FREE_FORM_LINE:
                                    if (mFreeFormLineStyle == null) {
                                        mFreeFormLineStyle = new EditPanelShapeStyle(mActivity, mCmd);
                                    }
                                    mViews[index] = mFreeFormLineStyle;
                                    break;
                                case EDIT_PANEL_TYPE_MULTI_LINE:
                                    if (mMultiLineStyle == null) {
                                        mMultiLineStyle = new EditPanelLineStyle(mActivity, mCmd);
                                    }
                                    mViews[index] = mMultiLineStyle;
                                    break;
                                case EDIT_PANEL_TYPE_INSERT_SHAPE:
                                    // The insert-shape format tab follows the action bar's panel
                                    // type: 8 picks the line format panel built as
                                    // EDIT_PANEL_TYPE_LINE, anything else the shape format panel
                                    // built as EDIT_PANEL_TYPE_SHAPE. Either instance is the same
                                    // one the standalone line or shape type uses.
                                    if (8 == mActivity.getMainActionBar().getPanelType()) {
                                        if (mLineFormat == null) {
                                            mLineFormat = new EditPanelShapeFormat(mActivity, mCmd, EDIT_PANEL_TYPE_LINE);
                                        }
                                        mViews[index] = mLineFormat;
                                    } else {
                                        if (mShapeFormat == null) {
                                            mShapeFormat = new EditPanelShapeFormat(mActivity, mCmd, EDIT_PANEL_TYPE_SHAPE);
                                        }
                                        mViews[index] = mShapeFormat;
                                    }
                                    break;
                            } // end case 1
                            break;
                        case 2:
                            switch (mType) {
                                case EDIT_PANEL_TYPE_WORDTEXT:
                                    if (mTextStyle == null) {
                                        mTextStyle = new EditPanelTextStyle(mActivity, mCmd);
                                    }
                                    mViews[index] = mTextStyle;
                                    break;
                                case EDIT_PANEL_TYPE_CELL:
                                    if (mCellNumber == null) {
                                        mCellNumber = new EditPanelCellNumber(mActivity);
                                    }
                                    mViews[index] = mCellNumber;
                                    break;
                                case EDIT_PANEL_TYPE_CHART:
                                    if (mChartFormat == null) {
                                        mChartFormat = new EditPanelChartFormat(mActivity, mCmd);
                                    }
                                    mViews[index] = mChartFormat;
                                    break;
                                case EDIT_PANEL_TYPE_TEXT_BOX:
                                case EDIT_PANEL_TYPE_SHAPE:
                                    if (mShapeFormat == null) {
                                        mShapeFormat = new EditPanelShapeFormat(mActivity, mCmd, mType);
                                    }
                                    mViews[index] = mShapeFormat;
                                    break;
                                case EDIT_PANEL_TYPE_TABLE_CELL_MARK:
                                    if (mTableCellFormat == null) {
                                        // Built with the flag false like the cell type's table
                                        // format panel, but kept as a separate instance.
                                        mTableCellFormat = new EditPanelTableFormat(mActivity, mCmd, false);
                                    }
                                    mViews[index] = mTableCellFormat;
                                    break;
                                case EDIT_PANEL_TYPE_MULTI_SHAPE:
                                    if (mMultiShapeFormat == null) {
                                        mMultiShapeFormat = new EditPanelShapeFormat(mActivity, mCmd, mType);
                                    }
                                    mViews[index] = mMultiShapeFormat;
                                    break;
                                case EDIT_PANEL_TYPE_MULTI_LINE:
                                    // Multi-line selections have no third tab, so slot 2 is left
                                    // as it is.
                                    break;
                                case EDIT_PANEL_TYPE_INSERT_SHAPE:
                                    // Line style is chosen for action bar panel types 8 or 96, for
                                    // free-form insertion mode, or when a free-form insert is
                                    // ready; otherwise the insert-shape style panel. Both receive
                                    // the insert-shape panel's style-change listener when
                                    // mInsertShape exists.
                                    if (8 == mActivity.getMainActionBar().getPanelType()
                                            || 96 == mActivity.getMainActionBar().getPanelType()
                                            || EvBaseGestureProc.INSERT_FREEFORM_SHAPES_MODE == mActivity.getScreenView().getActionMode()
                                            || mActivity.isInsertFreeformShapeReady()) {
                                        if (mLineStyle == null) {
                                            EditPanelInsertShape.OnStyleChangeListener styleChangeListener = null;
                                            if (mInsertShape != null)
                                                styleChangeListener = mInsertShape.getStyleChangeListener();
                                            mLineStyle = new EditPanelLineStyle(mActivity, mCmd, styleChangeListener);
                                        } else if (mInsertShape != null) {
                                            // A reused mLineStyle gets the listener attached
                                            // again, because the same instance may have been
                                            // created earlier for a plain line selection without
                                            // one.
                                            mLineStyle.setOnStyleChangeListener(mInsertShape.getStyleChangeListener());
                                        }
                                        mViews[index] = mLineStyle;
                                    } else {
                                        if (mInsertShapeStyle == null) {
                                            EditPanelInsertShape.OnStyleChangeListener styleChangeListener = null;
                                            if (mInsertShape != null)
                                                styleChangeListener = mInsertShape.getStyleChangeListener();
                                            // mInsertShapeStyle receives the listener only at
                                            // construction; later reuse keeps the listener it was
                                            // built with.
                                            mInsertShapeStyle = new EditPanelInsertShapeStyle(mActivity, mCmd, styleChangeListener);
                                        }
                                        mViews[index] = mInsertShapeStyle;
                                    }

                                    break;
                            } // end case 2
                            break;
                        case 3:
                            switch (mType) {
                                // The chart style panel is built from the activity alone, without
                                // the shared command object.
                                case EDIT_PANEL_TYPE_CHART:
                                    if (mChartStyle == null) {
                                        mChartStyle = new EditPanelChartNewStyle(mActivity);
                                    }
                                    mViews[index] = mChartStyle;
                                    break;
                                case EDIT_PANEL_TYPE_CELL:
                                    if (mTableFormat == null) {
                                        mTableFormat = new EditPanelTableFormat(mActivity, mCmd, false);
                                    }
                                    mViews[index] = mTableFormat;
                                    break;
                                case EDIT_PANEL_TYPE_TEXT_BOX:
                                case EDIT_PANEL_TYPE_SHAPE:
                                    if (mShapeStyle == null) {
                                        mShapeStyle = new EditPanelShapeStyle(mActivity, mCmd);
                                    }
                                    mViews[index] = mShapeStyle;
                                    break;
                                case EDIT_PANEL_TYPE_MULTI_SHAPE:
                                    if (mMultiShapeStyle == null) {
                                        mMultiShapeStyle = new EditPanelShapeStyle(mActivity, mCmd);
                                    }
                                    mViews[index] = mMultiShapeStyle;
                                    break;
                                case EDIT_PANEL_TYPE_TABLE_CELL_MARK:
                                    if (mTableCellStyle == null) {
                                        mTableCellStyle = new EditPanelTableStyle(mActivity, mCmd);
                                    }
                                    mViews[index] = mTableCellStyle;
                                    break;
                            } // end case 3
                            break;
                        case 4:
                            switch(mType){
                                case EDIT_PANEL_TYPE_TEXT_BOX:
                                case EDIT_PANEL_TYPE_SHAPE:
                                    // Tab 4 exists only for shape-like types, which carry a
                                    // replace-shape panel each for single and multi selections.
                                    if(mShapeReplace == null){
                                        mShapeReplace = new EditPanelShapeReplace(mActivity, mCmd);
                                    }
                                    mViews[index] = mShapeReplace;
                                    break;
                                case EDIT_PANEL_TYPE_MULTI_SHAPE:
                                    if(mMultiShapeReplace == null){
                                        mMultiShapeReplace = new EditPanelShapeReplace(mActivity, mCmd);
                                    }
                                    mViews[index] = mMultiShapeReplace;
                                    break;
                            } // end case 4
                            break;
                    } // end switch index


                    // Comparing with the shared mHeadIndex skips selectHead when the tab is
                    // already displayed, for example when selectHead itself checked this button.
                    if ( mHeadIndex != index ) {
                        selectHead(index);
                    }

                } // end if checked
            } // end onCheckedChanged
        }; // end CompoundButton.OnCheckedChangeListener
        mPanelHeadItem0.setOnCheckedChangeListener(checkedListener);
        mPanelHeadItem1.setOnCheckedChangeListener(checkedListener);
        mPanelHeadItem2.setOnCheckedChangeListener(checkedListener);
        mPanelHeadItem3.setOnCheckedChangeListener(checkedListener);
        mPanelHeadItem4.setOnCheckedChangeListener(checkedListener);

        mPanelBody = (FrameLayout) mPanelRoot.findViewById(R.id.panel_main_body);
    }

    public int getPanelType(){
        return mType;
    }
    

    /**
     * Exposes only the insert-shape, replace-shape and insert-symbol panels; any other type, or
     * one whose panel has not been built yet, yields null. EDIT_PANEL_TYPE_REPLACE returns the
     * single-shape replace panel, not the multi-shape one.
     */
    public EditPanelContentBase getPanel(int nType)
    {
        EditPanelContentBase pPanel = null;
        switch(nType)
        {
            case EDIT_PANEL_TYPE_INSERT_SHAPE:
                pPanel = mInsertShape;
                break;
            case EDIT_PANEL_TYPE_REPLACE:
                pPanel = mShapeReplace;
                break;
            case EDIT_PANEL_TYPE_INSERT_SYMBOL:
                pPanel = mInsertSymbol;
                break;
        }
        return pPanel;
    }

    /**
     * Makes a tab current: checks its button, clears focus from the other four and focuses it,
     * then swaps its view into the body. Indices outside 0 to 4 do nothing. setChecked can fire
     * the check listener, which may call back here for the same index before mHeadIndex changes;
     * that nested call ends because the button is already checked and raises no new change.
     */
    protected void selectHead(int index) {

        switch(index) {
            case 0:
                mPanelHeadItem0.setChecked(true);
                mPanelHeadItem1.clearFocus();
                mPanelHeadItem2.clearFocus();
                mPanelHeadItem3.clearFocus();
                mPanelHeadItem4.clearFocus();
                mPanelHeadItem0.requestFocus();
                mPanelHeadItem0.requestFocusFromTouch();
                break;
            case 1:
                mPanelHeadItem1.setChecked(true);
                mPanelHeadItem0.clearFocus();
                mPanelHeadItem2.clearFocus();
                mPanelHeadItem3.clearFocus();
                mPanelHeadItem4.clearFocus();
                mPanelHeadItem1.requestFocus();
                mPanelHeadItem1.requestFocusFromTouch();
                break;
            case 2:
                mPanelHeadItem2.setChecked(true);
                mPanelHeadItem0.clearFocus();
                mPanelHeadItem1.clearFocus();
                mPanelHeadItem3.clearFocus();
                mPanelHeadItem4.clearFocus();
                mPanelHeadItem2.requestFocus();
                mPanelHeadItem2.requestFocusFromTouch();
                break;
            case 3:
                mPanelHeadItem3.setChecked(true);
                mPanelHeadItem0.clearFocus();
                mPanelHeadItem1.clearFocus();
                mPanelHeadItem2.clearFocus();
                mPanelHeadItem4.clearFocus();
                mPanelHeadItem3.requestFocus();
                mPanelHeadItem3.requestFocusFromTouch();
                break;
            case 4:
                mPanelHeadItem4.setChecked(true);
                mPanelHeadItem0.clearFocus();
                mPanelHeadItem1.clearFocus();
                mPanelHeadItem2.clearFocus();
                mPanelHeadItem3.clearFocus();
                mPanelHeadItem4.requestFocus();
                mPanelHeadItem4.requestFocusFromTouch();
                break;
        }

        // The body swap needs a built view, since addView rejects a null child, so mViews[index]
        // must be non-null here; after finalizeEditPanelMain the array is null and the swap is
        // skipped.
        if ( index > -1 && index < 5) {
            if (mViews != null) {
                mPanelBody.removeAllViews();
                mPanelBody.addView(mViews[index]);
                // The number-format panel has refreshAdapter called every time it becomes the
                // displayed tab.
                if(mViews[index] instanceof EditPanelCellNumber)
                    ((EditPanelCellNumber)mViews[index]).refreshAdapter();
                // Recording here also updates mStateSave for mType, so the next showPanel of this
                // type reopens on this tab; mType must already hold the new type when this runs.
                mHeadIndex = index;
                mStateSave[mType] = index;
            }
        }
    }

    /**
     * Tears down every cached panel through finalizeThis and nulls its field, then drops both
     * animations and mViews. A panel shared by two types is finalized once because it lives in a
     * single field. Afterwards showPanel, refleshPanel, removeAllMessage, onStop and getTopPanel
     * index mViews directly and cannot run, so this should be the last call on the instance.
     */
    public void finalizeEditPanelMain() {


        if(mTextFont != null){ mTextFont.finalizeThis(); mTextFont = null; }
        if(mTextPara != null){ mTextPara.finalizeThis(); mTextPara = null; }
        if(mTextStyle != null){ mTextStyle.finalizeThis(); mTextStyle = null; }
        if(mImageFormat != null){ mImageFormat.finalizeThis(); mImageFormat = null; }
        if(mImageStyle != null){ mImageStyle.finalizeThis(); mImageStyle = null; }
        if(mVideoFormat != null){ mVideoFormat.finalizeThis(); mVideoFormat = null; }
        if(mChartType != null){ mChartType.finalizeThis(); mChartType = null; }
        if(mChartLayout != null){ mChartLayout.finalizeThis(); mChartLayout = null; }
        if(mChartFormat != null){ mChartFormat.finalizeThis(); mChartFormat = null; }
        if(mChartStyle != null){ mChartStyle.finalizeThis(); mChartStyle = null; }
        if(mShapeFont != null){ mShapeFont.finalizeThis(); mShapeFont = null; }
        if(mShapePara != null){ mShapePara.finalizeThis(); mShapePara = null; }
        if(mShapeFormat != null){ mShapeFormat.finalizeThis(); mShapeFormat = null; }
        if(mShapeStyle != null){ mShapeStyle.finalizeThis(); mShapeStyle = null; }
        if(mShapeReplace != null){ mShapeReplace.finalizeThis(); mShapeReplace = null; }
        if(mCellAlign != null){ mCellAlign.finalizeThis(); mCellAlign = null; }
        if(mCellNumber != null){ mCellNumber.finalizeThis(); mCellNumber = null; }
        if(mTableFont != null){ mTableFont.finalizeThis(); mTableFont = null; }
        if(mTablePara != null){ mTablePara.finalizeThis(); mTablePara = null; }
        if(mTableCellFormat != null){ mTableCellFormat.finalizeThis(); mTableCellFormat = null; }
        if(mTableCellStyle != null){ mTableCellStyle.finalizeThis(); mTableCellStyle = null; }
        if(mTableFormat != null){ mTableFormat.finalizeThis(); mTableFormat = null; }
        if(mTableStyle != null){ mTableStyle.finalizeThis(); mTableStyle = null; }
        if(mGroupArrange != null){ mGroupArrange.finalizeThis(); mGroupArrange = null; }
        if(mMultiArrange != null){ mMultiArrange.finalizeThis(); mMultiArrange = null; }
        if(mMultiShapeFont != null){ mMultiShapeFont.finalizeThis(); mMultiShapeFont = null; }
        if(mMultiShapePara != null){ mMultiShapePara.finalizeThis(); mMultiShapePara = null; }
        if(mMultiShapeFormat != null){ mMultiShapeFormat.finalizeThis(); mMultiShapeFormat = null; }
        if(mMultiShapeStyle != null){ mMultiShapeStyle.finalizeThis(); mMultiShapeStyle = null; }
        if(mMultiShapeReplace != null){ mMultiShapeReplace.finalizeThis(); mMultiShapeReplace = null; }
        if(mMultiLineFormat != null){ mMultiLineFormat.finalizeThis(); mMultiLineFormat = null; }
        if(mMultiLineStyle != null){ mMultiLineStyle.finalizeThis(); mMultiLineStyle = null; }
        if(mLineFormat != null){ mLineFormat.finalizeThis(); mLineFormat = null; }
        if(mLineStyle != null){ mLineStyle.finalizeThis(); mLineStyle = null; }
        if(mFreeFormLineFormat != null){ mFreeFormLineFormat.finalizeThis(); mFreeFormLineFormat = null; }
        if(mFreeFormLineStyle != null){ mFreeFormLineStyle.finalizeThis(); mFreeFormLineStyle = null; }
        if(mInsertSymbol != null){ mInsertSymbol.finalizeThis(); mInsertSymbol = null; }
        if(mInsertShape != null) { mInsertShape.finalizeThis(); mInsertShape = null; }
        if(mInsertShapeStyle != null) { mInsertShapeStyle.finalizeThis(); mInsertShapeStyle = null; }

        if ( mShowAnimation != null ) { mShowAnimation.setAnimationListener(null); mShowAnimation = null; }
        if ( mHideAnimation != null ) { mHideAnimation.setAnimationListener(null); mHideAnimation = null; }

        mViews = null;
    }

    /**
     * The image style tab is offered unless the activity's document extension type is 1, 2 or 5;
     * showPanel and the check listener both ask here before building it.
     */
    public boolean isShowImageStyle() {
        switch (mActivity.mDocExtensionType) {
            case 1:
            case 2:
            case 5:
                return false;
        }
        return true;
    }

    /**
     * Refuses exactly one combination: a group panel when the extension type is 18, the
     * compatibility mode version is 0 or 12, and the edit gesture processor reports isDML. Every
     * other case returns true; the group case falls through into default, which only breaks.
     */
    public boolean checkSupportEdit( int type ) {

        if (mActivity.mDocExtensionType == 18)
        {
            switch( type ) {
                case EDIT_PANEL_TYPE_GROUP:
                {
                    switch( mActivity.mEvInterface.IGetCompatibilityModeVersion()) {
                        case 0:
                        case 12: {
                                // Assumes the screen view's gesture processor is an
                                // EvEditGestureProc; another kind would throw ClassCastException
                                // here.
                                EvEditGestureProc gestureProc = (EvEditGestureProc)((EvBaseView)mActivity.getmView()).mGestureProc;
                                if ( gestureProc.isDML() )
                                    return false;
                            }
                            break;
                    }

                }
                default:
                    break;
            }
        }
        return true;
    }

    /**
     * Presets the tab a type will open on. nType must be below EDIT_PANEL_TYPE_COUNT or the array
     * store throws; storing -1 makes showPanel pick the type's default tab, and an index in 0 to 4
     * whose tab the type hides makes showPanel reset the entry to 0 without showing.
     */
    public void setHeadIndex(int nType, int nHeadIndex)
    {
        mStateSave[nType] = nHeadIndex;
    }

    /**
     * Shows the panel for a type on its remembered tab: validates the type, resets the command,
     * picks the tab index, rebuilds tabs and content if the type or tab changed, then makes the
     * root visible. headindex is consulted only for EDIT_PANEL_TYPE_INSERT_SHAPE with a saved
     * entry other than -1; every other type ignores it.
     */
    public void showPanel(int type, int headindex) {
        // Types outside 1 to 17 and types checkSupportEdit refuses return before anything changes,
        // so the dialog keeps whatever it was showing.
        if ( !(type >= EDIT_PANEL_TYPE_WORDTEXT
            		&& type < EDIT_PANEL_TYPE_COUNT 
            		&& checkSupportEdit( type ))  ) {
            return;
        }

        mCmd.Reset();

        int index = 0;

        // Per-type defaults apply only when the saved entry is -1, which only setHeadIndex can
        // store, since selectHead writes indices 0 to 4. Text boxes and shapes, single or multi,
        // open on tab 2; every other type opens on tab 0.
        if ( mStateSave[type] == -1 ) {
            switch(type) {
                case EDIT_PANEL_TYPE_WORDTEXT:
                	index = 0;
                    break;
                case EDIT_PANEL_TYPE_IMAGE:
                	index = 0;
                    break;
                case EDIT_PANEL_TYPE_CHART:
                	index = 0;
                    break;
                case EDIT_PANEL_TYPE_TEXT_BOX:
                case EDIT_PANEL_TYPE_SHAPE:
                case EDIT_PANEL_TYPE_MULTI_SHAPE:
                    index = 2;
                    break;
                case EDIT_PANEL_TYPE_CELL:
                	index = 0;
                    break;
                case EDIT_PANEL_TYPE_LINE:
                case EDIT_PANEL_TYPE_MULTI_LINE:
                	index = 0;
                	break;
                case EDIT_PANEL_TYPE_FREE_FORM_LINE:
                	index = 0;
                	break;
                case EDIT_PANEL_TYPE_TABLE:
                	index = 0;
                    break;
                case EDIT_PANEL_TYPE_TABLE_CELL_MARK:
                	index = 0;
                	break;
                case EDIT_PANEL_TYPE_GROUP:
                	index = 0;
                    break;
                case EDIT_PANEL_TYPE_MULTI:
                	index = 0;
                    break;
                case EDIT_PANEL_TYPE_VIDEO:
                	index = 0;
                	break;
                case EDIT_PANEL_TYPE_INSERT_SYMBOL:
                	index = 0;
                	break;
                case EDIT_PANEL_TYPE_INSERT_SHAPE:
                	index = 0;
                	break;
            }
        } else {
            // For insert-shape the caller's headindex wins over the saved tab; it must be in 0 to
            // 4, and 3 or 4 lead to the early return below because setTopTab hides those tabs for
            // this type.
            if (type == EDIT_PANEL_TYPE_INSERT_SHAPE) {
                index = headindex;
            } else {
                index = mStateSave[type];
            }
        }

        // Same type and tab already displayed: only the tab button regains focus, without
        // relabeling or rebuilding, and the visibility steps below still run.
        if (type == mType && mHeadIndex == index) {
            if (mViews[index] != null) {
                switch(index) {
                    case 0:
                        mPanelHeadItem0.requestFocus();
                        mPanelHeadItem0.requestFocusFromTouch();
                        break;
                    case 1:
                        mPanelHeadItem1.requestFocus();
                        mPanelHeadItem1.requestFocusFromTouch();
                        break;
                    case 2:
                        mPanelHeadItem2.requestFocus();
                        mPanelHeadItem2.requestFocusFromTouch();
                        break;
                    case 3:
                        mPanelHeadItem3.requestFocus();
                        mPanelHeadItem3.requestFocusFromTouch();
                        break;
                    case 4:
                        mPanelHeadItem4.requestFocus();
                        mPanelHeadItem4.requestFocusFromTouch();
                        break;
                }
            }
        } else {
            // Otherwise relabel the tabs for the type and ensure the chosen tab's view exists;
            // setTopTab runs first because it clears the slots of hidden tabs, which the null
            // check after this switch relies on.
            switch (type) {
                case EDIT_PANEL_TYPE_WORDTEXT:
                    // Word text shows font, paragraph and style tabs; slots 3 and 4 are hidden and
                    // cleared.
                    setTopTab( R.string.dm_font, R.string.dm_paragraph , R.string.dm_toptab_style , 0, 0 );
                    switch(index) {
                        case 0:
                            if (mTextFont == null) {
                                mTextFont = new EditPanelTextFont(mActivity, mCmd, type);
                            }
                            mViews[index] = mTextFont;
                            break;
                        case 1:
                            if (mTextPara == null) {
                                mTextPara = new EditPanelTextPara(mActivity, mCmd, type);
                            }
                            mViews[index] = mTextPara;
                            break;
                        case 2:
                            if (mTextStyle == null) {
                                mTextStyle = new EditPanelTextStyle(mActivity, mCmd);
                            }
                            mViews[index] = mTextStyle;
                            break;
                    }
                    break;
                case EDIT_PANEL_TYPE_IMAGE:
                    // The second label is 0 when image style is not offered, which hides that tab
                    // and clears mViews[1].
                    setTopTab( R.string.dm_format, isShowImageStyle() ? R.string.dm_toptab_style : 0, 0 , 0, 0 );
                    switch(index) {
                        case 0:
                            if (mImageFormat == null) {
                                mImageFormat = new EditPanelImageFormat(mActivity, mCmd, type);
                            }
                            mViews[index] = mImageFormat;
                            break;
                        case 1:
                            if ( isShowImageStyle() ) {
                                if (mImageStyle == null) {
                                    mImageStyle = new EditPanelImageStyle(mActivity, mCmd);
                                }
                                mViews[index] = mImageStyle;
                            }
                            break;
                    }
                    break;
                case EDIT_PANEL_TYPE_VIDEO:
                    // Video offers a single format tab.
                    setTopTab( R.string.dm_format, 0 , 0 , 0, 0 );
                    switch(index) {
                        case 0:
                            if (mVideoFormat == null) {
                                mVideoFormat = new EditPanelImageFormat(mActivity, mCmd, type);
                            }
                            mViews[index] = mVideoFormat;
                            break;
                    }
                    break;
                case EDIT_PANEL_TYPE_CHART:
                    // Charts have four tabs, each with its own panel: chart type, layout, format
                    // and style.
                    setTopTab( R.string.dm_chart, R.string.dm_chart_layout, R.string.dm_format, R.string.dm_chart_style , 0);
                    switch(index) {
                        case 0:
                            if (mChartType == null) {
                                if (mActivity.getDocType() == 3) {
                                    mChartType = new EditPanelChartChart(mActivity,
                                            R.layout.panel_edit_chart_chart_ppt);
                                } else {
                                    mChartType = new EditPanelChartChart(mActivity,
                                            R.layout.panel_edit_chart_chart);
                                }
                            }
                            mViews[index] = mChartType;
                            break;
                        case 1:
                            if (mChartLayout == null) {
                                mChartLayout = new EditPanelChartLayout(mActivity, mCmd);
                            }
                            mViews[index] = mChartLayout;
                            break;
                        case 2:
                            if (mChartFormat == null) {
                                mChartFormat = new EditPanelChartFormat(mActivity, mCmd);
                            }
                            mViews[index] = mChartFormat;
                            break;
                        case 3:
                            if (mChartStyle == null) {
                                mChartStyle = new EditPanelChartNewStyle(mActivity);
                            }
                            mViews[index] = mChartStyle;
                            break;
                    }
                    break;
                case EDIT_PANEL_TYPE_TEXT_BOX:
                case EDIT_PANEL_TYPE_SHAPE:
                    // Shape-like types are the only ones with five tabs, so they are the only ones
                    // that hit the more-than-four rule in checkTextTruncation.
                    setTopTab( R.string.dm_font, R.string.dm_paragraph, R.string.dm_format, R.string.dm_toptab_style , R.string.dm_replace_shape );
                    switch(index) {
                        case 0:
                            if (mShapeFont == null) {
                                mShapeFont = new EditPanelTextFont(mActivity, mCmd, type);
                            }
                            mViews[index] = mShapeFont;
                            break;
                        case 1:
                            if (mShapePara == null) {
                                mShapePara = new EditPanelTextPara(mActivity, mCmd, type);
                            }
                            mViews[index] = mShapePara;
                            break;
                        case 2:
                            if (mShapeFormat == null) {
                                mShapeFormat = new EditPanelShapeFormat(mActivity, mCmd, type);
                            }
                            mViews[index] = mShapeFormat;
                            break;
                        case 3:
                            if (mShapeStyle == null) {
                                mShapeStyle = new EditPanelShapeStyle(mActivity, mCmd);
                            }
                            mViews[index] = mShapeStyle;
                            break;
                        case 4:
                            if (mShapeReplace == null) {
                                mShapeReplace = new EditPanelShapeReplace(mActivity, mCmd);
                            }
                            mViews[index] = mShapeReplace;
                            break;
                    }
                    break;
                case EDIT_PANEL_TYPE_MULTI_SHAPE:
                    setTopTab( R.string.dm_font, R.string.dm_paragraph, R.string.dm_format, R.string.dm_toptab_style , R.string.dm_replace_shape );
                    switch(index) {
                        case 0:
                            if (mMultiShapeFont == null) {
                                mMultiShapeFont = new EditPanelTextFont(mActivity, mCmd, type);
                            }
                            mViews[index] = mMultiShapeFont;
                            break;
                        case 1:
                            if (mMultiShapePara == null) {
                                mMultiShapePara = new EditPanelTextPara(mActivity, mCmd, type);
                            }
                            mViews[index] = mMultiShapePara;
                            break;
                        case 2:
                            if (mMultiShapeFormat == null) {
                                mMultiShapeFormat = new EditPanelShapeFormat(mActivity, mCmd, type);
                            }
                            mViews[index] = mMultiShapeFormat;
                            break;
                        case 3:
                            if (mMultiShapeStyle == null) {
                                mMultiShapeStyle = new EditPanelShapeStyle(mActivity, mCmd);
                            }
                            mViews[index] = mMultiShapeStyle;
                            break;
                        case 4:
                            if (mMultiShapeReplace == null) {
                                mMultiShapeReplace = new EditPanelShapeReplace(mActivity, mCmd);
                            }
                            mViews[index] = mMultiShapeReplace;
                            break;
                    }
                    break;
                case EDIT_PANEL_TYPE_LINE:
                    // Lines and free-form lines share tab labels but differ in tab 1: a line style
                    // panel here, a shape style panel for free-form lines.
                    setTopTab( R.string.dm_format, R.string.dm_toptab_style , 0 , 0, 0 );
                    switch(index) {
                        case 0:
                            if (mLineFormat == null) {
                                mLineFormat = new EditPanelShapeFormat(mActivity, mCmd, type);
                            }
                            mViews[index] = mLineFormat;
                            break;
                        case 1:
                            if (mLineStyle == null) {
                                mLineStyle = new EditPanelLineStyle(mActivity, mCmd);
                            }
                            mViews[index] = mLineStyle;
                            break;
                    }
                    break;
                case EDIT_PANEL_TYPE_FREE_FORM_LINE:
                	setTopTab( R.string.dm_format, R.string.dm_toptab_style , 0 , 0, 0 );
                    switch(index) {
                        case 0:
                            if (mFreeFormLineFormat == null) {
                                mFreeFormLineFormat = new EditPanelShapeFormat(mActivity, mCmd, type);
                            }
                            mViews[index] = mFreeFormLineFormat;
                            break;
                        case 1:
                            if (mFreeFormLineStyle == null) {
                                mFreeFormLineStyle = new EditPanelShapeStyle(mActivity, mCmd);
                            }
                            mViews[index] = mFreeFormLineStyle;
                            break;
                    }
                    break;
                case EDIT_PANEL_TYPE_MULTI_LINE:
                    setTopTab( R.string.dm_format, R.string.dm_toptab_style , 0 , 0, 0 );
                    switch(index) {
                        case 0:
                            if (mMultiLineFormat == null) {
                                mMultiLineFormat = new EditPanelShapeFormat(mActivity, mCmd, type);
                            }
                            mViews[index] = mMultiLineFormat;
                            break;
                        case 1:
                            if (mMultiLineStyle == null) {
                                mMultiLineStyle = new EditPanelLineStyle(mActivity, mCmd);
                            }
                            mViews[index] = mMultiLineStyle;
                            break;
                    }
                    break;
                case EDIT_PANEL_TYPE_CELL:
                    // Cell tabs are font, alignment, number format and cell format; tab 3 uses
                    // mTableFormat, which no other type shows.
                    setTopTab( R.string.dm_font, R.string.dm_align, R.string.dm_number  ,  R.string.dm_cell , 0 );
                    switch(index) {
                        case 0:
                            if (mTextFont == null) {
                                mTextFont = new EditPanelTextFont(mActivity, mCmd, type);
                            }
                            mViews[index] = mTextFont;
                            break;
                        case 1:
                            if (mCellAlign == null) {
                                mCellAlign = new EditPanelCellAlign(mActivity);
                            }
                            mViews[index] = mCellAlign;
                            break;
                        case 2:
                            if (mCellNumber == null) {
                                mCellNumber = new EditPanelCellNumber(mActivity);
                            }
                            mViews[index] = mCellNumber;
                            break;
                        case 3:
                            if (mTableFormat == null) {
                                mTableFormat = new EditPanelTableFormat(mActivity, mCmd, false);
                            }
                            mViews[index] = mTableFormat;
                            break;
                    }
                    break;
                case EDIT_PANEL_TYPE_TABLE:
                    // Tables offer a single style tab.
                    setTopTab( R.string.dm_toptab_style, 0 , 0 , 0, 0 );
                    switch(index) {
                        case 0:
                            if (mTableStyle == null) {
                                mTableStyle = new EditPanelTableStyle(mActivity, mCmd);
                            }
                            mViews[index] = mTableStyle;
                            break;
                    }
                    break;
                case EDIT_PANEL_TYPE_TABLE_CELL_MARK:
                    // Table cell-mark has four tabs; its style panel is a separate
                    // EditPanelTableStyle from the table type's.
                    setTopTab( R.string.dm_font, R.string.dm_paragraph, R.string.dm_format, R.string.dm_toptab_style , 0 );
                    switch(index) {
                        case 0:
                            if (mTableFont == null) {
                                mTableFont = new EditPanelTextFont(mActivity, mCmd, type);
                            }
                            mViews[index] = mTableFont;
                            break;
                        case 1:
                            if (mTablePara == null) {
                                mTablePara = new EditPanelTextPara(mActivity, mCmd, type);
                            }
                            mViews[index] = mTablePara;
                            break;
                        case 2:
                            if (mTableCellFormat == null) {
                                mTableCellFormat = new EditPanelTableFormat(mActivity, mCmd, false);
                            }
                            mViews[index] = mTableCellFormat;
                            break;
                        case 3:
                            if (mTableCellStyle == null) {
                                mTableCellStyle = new EditPanelTableStyle(mActivity, mCmd);
                            }
                            mViews[index] = mTableCellStyle;
                            break;
                    }
                    break;
                case EDIT_PANEL_TYPE_GROUP:
                    // Group and multi selections each offer only an arrange tab, backed by
                    // different panel classes.
                    setTopTab( R.string.dm_arrange, 0 , 0 , 0, 0 );
                    switch(index) {
                        case 0:
                            if (mGroupArrange == null) {
                                mGroupArrange = new EditPanelGroupArrange(mActivity, mCmd);
                            }
                            mViews[index] = mGroupArrange;
                            break;
                    }
                    break;
                case EDIT_PANEL_TYPE_MULTI:
                    setTopTab( R.string.dm_arrange, 0 , 0 , 0, 0 );
                    switch(index) {
                        case 0:
                            if (mMultiArrange == null) {
                                mMultiArrange = new EditPanelMultiArrange(mActivity, mCmd);
                            }
                            mViews[index] = mMultiArrange;
                            break;
                    }
                    break;
                case EDIT_PANEL_TYPE_INSERT_SHAPE:
                    // Insert shape has shape, format and style tabs; the format and style panels
                    // depend on line or shape mode below.
                    setTopTab( R.string.dm_shape, R.string.dm_format, R.string.dm_toptab_style , 0,0);
                    // An existing insert-shape panel has initStyle called every time this type is
                    // entered through this branch, before any tab view is chosen.
                    if (mInsertShape != null) {
                        mInsertShape.initStyle();
                    }
                    switch(index) {
                        case 0:
                            if (mInsertShape == null) {
                                mInsertShape = new EditPanelInsertShape(mActivity, mCmd);
                            }
                            mViews[index] = mInsertShape;
                            break;
                        case 1:
                            if (8 == mActivity.getMainActionBar().getPanelType()) {
                                if (mLineFormat == null) {
                                    mLineFormat = new EditPanelShapeFormat(mActivity, mCmd, EDIT_PANEL_TYPE_LINE);
                                }
                                mViews[index] = mLineFormat;
                            } else {
                                if (mShapeFormat == null) {
                                    mShapeFormat = new EditPanelShapeFormat(mActivity, mCmd, EDIT_PANEL_TYPE_SHAPE);
                                }
                                mViews[index] = mShapeFormat;
                            }
                            break;
                        case 2:
                            if (8 == mActivity.getMainActionBar().getPanelType()
                                    || 96 == mActivity.getMainActionBar().getPanelType()
                                    || EvBaseGestureProc.INSERT_FREEFORM_SHAPES_MODE == mActivity.getScreenView().getActionMode()
                                    || mActivity.isInsertFreeformShapeReady()) {
                                if (mLineStyle == null) {
                                    EditPanelInsertShape.OnStyleChangeListener styleChangeListener = null;
                                    if (mInsertShape != null)
                                        styleChangeListener = mInsertShape.getStyleChangeListener();
                                    mLineStyle = new EditPanelLineStyle(mActivity, mCmd, styleChangeListener);
                                } else if (mInsertShape != null) {
                                    mLineStyle.setOnStyleChangeListener(mInsertShape.getStyleChangeListener());
                                }
                                mViews[index] = mLineStyle;
                            } else {
                                if (mInsertShapeStyle == null) {
                                    EditPanelInsertShape.OnStyleChangeListener styleChangeListener = null;
                                    if (mInsertShape != null)
                                        styleChangeListener = mInsertShape.getStyleChangeListener();
                                    mInsertShapeStyle = new EditPanelInsertShapeStyle(mActivity, mCmd, styleChangeListener);
                                }
                                mViews[index] = mInsertShapeStyle;
                            }
                            break;
                    }
                    break;
                case EDIT_PANEL_TYPE_INSERT_SYMBOL:
                    // Symbol insertion offers a single tab.
                    setTopTab( R.string.dm_symbol, 0 , 0 , 0, 0 );
                    switch(index) {
                        case 0:
                            if (mInsertSymbol == null) {
                                mInsertSymbol = new EditPanelInsertSymbol(mActivity, mCmd);
                            }
                            mViews[index] = mInsertSymbol;
                            break;
                    }
                    break;
                default:
                    return;
            }

            // A chosen tab without a view means the type does not offer it, for example image tab
            // 1 when isShowImageStyle is false or multi-line tab 2. The saved index is reset to 0
            // and the method returns before mType changes or the root is shown, so the next call
            // for this type opens tab 0.
            if ( mViews[index] == null ) {
                mStateSave[type] = 0;
                return;
            }

            // Re-reads the action bar's panel type for the insert-shape format tab; when it
            // matches the reading taken in the switch, the same cached instance is assigned to
            // mViews[1] again.
            if(type == EDIT_PANEL_TYPE_INSERT_SHAPE && 1 == index)
            {
                if(8 == mActivity.getMainActionBar().getPanelType())
                {
                    if (mLineFormat == null) {
                        mLineFormat = new EditPanelShapeFormat(mActivity, mCmd, type);
                    }
                    mViews[index] = mLineFormat;
                }else{
                    if (mShapeFormat == null) {
                        mShapeFormat = new EditPanelShapeFormat(mActivity, mCmd, EDIT_PANEL_TYPE_SHAPE);
                    }
                    mViews[index] = mShapeFormat;
                }
            }

            // mType is set before selectHead because selectHead stores the index into
            // mStateSave[mType], and the check listener it triggers maps the index using mType.
            mType = type;
            selectHead(index);
        }

        // Any previous show animation is cancelled and replaced, so each showPanel call builds a
        // fresh TranslateAnimation.
        if (mShowAnimation != null) { mShowAnimation.cancel(); mShowAnimation = null; }

        int orientation = Activity.getResources(mActivity).getConfiguration().orientation;
        if ( orientation == Configuration.ORIENTATION_PORTRAIT ) {
        }

        if ( mShowAnimation == null ) {
            // Slides vertically from 300 dp, converted to pixels, down to 0 over 200 ms;
            // setFillBefore applies the starting offset before the animation begins.
            int dipToPixel = Utils.dipToPixel ( mActivity, 300 );

            mShowAnimation = new TranslateAnimation ( 0, 0, dipToPixel, 0 );
            mShowAnimation.setDuration ( 200 );
            mShowAnimation.setFillBefore ( true );
            // The listener hides mPanelDummy at the start and shows it again at the end; only the
            // end callback checks the dummy for null.
            mShowAnimation.setAnimationListener ( new Animation.AnimationListener () {

                @Override
                public void onAnimationEnd ( Animation animation ) {
                    if ( mPanelDummy != null ) mPanelDummy.setVisibility ( View.VISIBLE );
                }

                @Override
                public void onAnimationRepeat ( Animation animation ) {
                }

                @Override
                public void onAnimationStart ( Animation animation ) {
                    mPanelDummy.setVisibility ( View.GONE );
                }
            } );
        }
        if ( mShowAnimation != null ) {
            // When the keyboard counts as active for the screen view's height,
            // setChangekeyboradtoPanel(true) is raised on the screen view before onShowIme(false)
            // is called below.
            if (EvUtil.isActiveKeyboard(mActivity, mActivity.getScreenView().getHeight()) ) {
                mActivity.getScreenView().setChangekeyboradtoPanel ( true );
            }
        }
        // The root becomes visible even when only the refocus branch ran, so showPanel also
        // reveals a panel that hidePanel had set GONE.
        mRootView.setVisibility ( View.VISIBLE );
        // onShowIme(false) is called on the screen view each time the panel appears, and that
        // activity subclass also gets onHidePSlideManage(false).
        mActivity.getScreenView().onShowIme(false);
        if ( mActivity instanceof PPTMainActivity ) {
            ((PPTMainActivity)mActivity).onHidePSlideManage(false);
        }
    }

    /**
     * Does nothing unless the fragment is visible. Resets the command and the insert-shape style,
     * cancels any hide animation, sets the root GONE, returns focus to the activity and sets its
     * soft input mode to resize with the keyboard always hidden.
     */
    public void hidePanel() {
        if ( isShown() ) {

        	mCmd.Reset();
        	
        	if ( mInsertShape != null )
        		mInsertShape.initStyle();
        	
            if ( mHideAnimation != null ) { mHideAnimation.cancel(); mHideAnimation = null; }

            int orientation = Activity.getResources(mActivity).getConfiguration().orientation;
            if ( orientation == Configuration.ORIENTATION_PORTRAIT ) {
            }
            mRootView.setVisibility ( View.GONE );
            mActivity.setFocus();
            mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }

    /**
     * Asks the current tab's panel to refresh its controls through cmdUI. It returns early while
     * the root is missing or not VISIBLE, and for an empty slot; mHeadIndex must be 0 to 4 by
     * then, since -1 would index outside mViews.
     */
    public void refleshPanel() {

        if ( mRootView == null || mRootView.getVisibility() != View.VISIBLE ) {
            return;
        }
        if(null == mViews[mHeadIndex])
            return;
        ((EditPanelContentBase) mViews[mHeadIndex]).cmdUI();
    }

    /**
     * Delegates to the fragment's isVisible; hidePanel and checkPanelType act only while it is
     * true.
     */
    public boolean isShown() {
        return isVisible();
    }

    /**
     * Sets the panel and its placeholder to 203 dp in landscape and 300 dp otherwise, converted to
     * pixels. Both mPanelLayout and mPanelDummy must be assigned and sit in a RelativeLayout and a
     * LinearLayout respectively, or the casts and calls throw.
     */
    public void changeHeight(int orientation) {

        if ( orientation == Configuration.ORIENTATION_LANDSCAPE ) {
        	// 높이값 203
        	int  dipToPixel = Utils.dipToPixel( mActivity, 203 );

    	    RelativeLayout.LayoutParams panelLayoutParam = (RelativeLayout.LayoutParams)mPanelLayout.getLayoutParams();
    	    panelLayoutParam.height = dipToPixel;
            mPanelLayout.setLayoutParams(panelLayoutParam);

            LinearLayout.LayoutParams panelDummyParam = (LinearLayout.LayoutParams)mPanelDummy.getLayoutParams();
            panelDummyParam.height = dipToPixel;
            mPanelDummy.setLayoutParams(panelDummyParam);
    	    if( EDIT_PANEL_TYPE_CHART == mType ) {
    	    }
        }
        else {
        	// 높이값 300
        	int  dipToPixel = Utils.dipToPixel( mActivity, 300 );

        	RelativeLayout.LayoutParams panelLayoutParam = (RelativeLayout.LayoutParams)mPanelLayout.getLayoutParams();
        	panelLayoutParam.height = dipToPixel;
        	mPanelLayout.setLayoutParams(panelLayoutParam);

        	LinearLayout.LayoutParams panelDummyParam = (LinearLayout.LayoutParams)mPanelDummy.getLayoutParams();
        	panelDummyParam.height = dipToPixel;
            mPanelDummy.setLayoutParams(panelDummyParam);
            if( EDIT_PANEL_TYPE_CHART == mType) {
            }
        }
    }

    /**
     * Routes a value from a chart editing control: the three label ids go to the chart layout
     * panel if built, and anchor_chart_type refreshes the chart type panel, which must already
     * exist since it is used without a null check. Other ids are ignored.
     */
    public void updatePanel(int id, String value){
    	if (id == R.id.slide_text_label || id == R.id.slide_text_label_x || id == R.id.slide_text_label_y) {
            if ( mChartLayout != null) {
                mChartLayout.updateUI(id, value);
            }
    	} else if (id == R.id.anchor_chart_type) {
            mChartType.updateUI(0);
    	}
    }

    /**
     * Applies a colour chosen in the picker: updates the recent-colour list, then passes the
     * value, its kind and whether it counts as new to each built font and format panel listed
     * below.
     */
    public void onChangeColorPicker( int nType, int nValue) {
    	boolean isNewColor = true;

        // Colours already in the default palette are never recorded, and isNewColor stays false
        // for them.
        int colorList[] = Activity.getResources(mActivity).getIntArray ( R.array.edit_panel_color_list_default );
        for ( int i = 0; i < colorList.length; i++ ) {
            if ( colorList[i] == nValue ) {
            	isNewColor = false;
                break;
            }
        }

        if (isNewColor) {
        	// The saved list is read from the file on every call, so the file is the only store of
        	// recent colours.
        	int [] oSavedColor = getRecentColor(mActivity);
        	int j = -1;

        	// Finds the colour in the saved list; j ends as its slot, or -1 when absent.
        	for ( int k = 0; k < oSavedColor.length; k++ ) {
        		if ( oSavedColor[k] == nValue ) {
        			j = k;
        			break;
        		}
        	}

        	// Already first: nothing moves, nothing is written, and the colour is reported as not
        	// new.
        	if ( j == 0 ) {
        		isNewColor = false;
        	} else if (j == -1) {
        		for ( int i = oSavedColor.length-1; i >= 0; i--){
        			if ( i == 0 ) {
        				oSavedColor[0] = nValue;
        			} else {
        				oSavedColor[i] = oSavedColor[i - 1];
        			}
        		}
        		saveRecentColor(oSavedColor, mActivity);
        	} else {
        		for ( ; j >= 0; j--){
        			if ( j == 0 ) {
        				oSavedColor[0] = nValue;
        			} else {
        				oSavedColor[j] = oSavedColor[j - 1];
        			}
        		}
        		saveRecentColor(oSavedColor, mActivity);
        	}
        }

    	// Every built panel is notified regardless of which one is on screen; panels not built yet
    	// are skipped.
    	if(mTextFont != null) mTextFont.updateByColorPicker(isNewColor, nType, nValue);
    	if(mShapeFont != null)mShapeFont.updateByColorPicker(isNewColor, nType, nValue);
    	if(mMultiShapeFont != null)mMultiShapeFont.updateByColorPicker(isNewColor, nType, nValue);
    	if(mTableFont != null)mTableFont.updateByColorPicker(isNewColor, nType, nValue);

    	if(mImageFormat != null)mImageFormat.updateByColorPicker(isNewColor, nType, nValue);

    	if(mShapeFormat != null)mShapeFormat.updateByColorPicker(isNewColor, nType, nValue);
        if( mLineFormat != null) mLineFormat.updateByColorPicker(isNewColor, nType, nValue);
    	if(mMultiShapeFormat != null)mMultiShapeFormat.updateByColorPicker(isNewColor, nType, nValue);
    	if(mMultiLineFormat != null)mMultiLineFormat.updateByColorPicker(isNewColor, nType, nValue);
    	if(mTableFormat != null)mTableFormat.updateByColorPicker(isNewColor, nType, nValue);
    	if(mTableCellFormat != null)mTableCellFormat.updateByColorPicker(isNewColor, nType, nValue);
    	if(mFreeFormLineFormat != null) mFreeFormLineFormat.updateByColorPicker(isNewColor, nType, nValue);

    	if(mVideoFormat != null)mVideoFormat.updateByColorPicker(isNewColor, nType, nValue);
    }

    /**
     * Forwards a wheel-button value to the panels that handle that code: 7 to the font panels and
     * chart format, 8 to 13 to the paragraph panels, 14 and 15 to the image format, and 16, 17, 18
     * and 32 to the video, shape and image format panels. Other codes are ignored.
     */
    public void onChangeWheelButton( int nType, int nValue) {
        switch (nType) {
            case 7:
            	if(mTextFont!=null) mTextFont.updateByWheelButton(nType,nValue);
            	if(mShapeFont!=null) mShapeFont.updateByWheelButton(nType,nValue);
            	if(mMultiShapeFont!=null) mMultiShapeFont.updateByWheelButton(nType,nValue);
            	if(mTableFont!=null) mTableFont.updateByWheelButton(nType,nValue);
            	if(mChartFormat!=null) mChartFormat.updateByWheelButton(nType,nValue);
            	break;

            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
                if(mTextPara!=null) mTextPara.updateByWheelButton(nType,nValue);
                if(mShapePara!=null) mShapePara.updateByWheelButton(nType,nValue);
                if(mMultiShapePara!=null) mMultiShapePara.updateByWheelButton(nType,nValue);
                if(mTablePara!=null) mTablePara.updateByWheelButton(nType,nValue);
                break;

            case 14:
            case 15:
            	if(mImageFormat!=null) mImageFormat.updateByWheelButton(nType,nValue);
            	break;

            case 16:
            case 17:
            case 18:
            case 32:
            	if(mVideoFormat!=null) mVideoFormat.updateByWheelButton(nType,nValue);
            	if(mShapeFormat!=null) mShapeFormat.updateByWheelButton(nType,nValue);
            	if(mImageFormat!=null) mImageFormat.updateByWheelButton(nType,nValue);
                break;

            default:
                break;
        }
    }

    /**
     * Reads the recent-colour list from recent_color.dat in the application cache directory: up to
     * eight records of eight hex characters, one per slot. The result always has eight entries
     * pre-filled with 0x135780, so a missing file, an open failure or a short file leaves the
     * remaining slots at that default.
     */
    public static int[] getRecentColor(android.app.Activity activity) {
        String basePath = Context.getCacheDir(Activity.getApplicationContext(activity)).getPath();
        String savePath = basePath + "/recent_color.dat";
        File file = new File(savePath);
        int defaultColor = 0x135780;

        int nResult[] = new int[8];

        Arrays.fill(nResult, defaultColor);

        if (!file.exists()) {
        	return nResult;
        }

        FileInputStream fin;

        try {
           // A file that disappears between the exists check and opening is treated like a missing
           // one.
           fin = new FileInputStream(file);
        } catch (FileNotFoundException e1) {
            return nResult;
        }

        int nSize = 8;
        int nReadSize = (int) file.length();

        byte buffer[] = new byte[nSize];
        String szResult;
        int readCount = 0;

        // Reads fixed 8-byte records; a short read, including -1 at end of file, stops the loop,
        // so a 20-byte file fills slots 0 and 1 and leaves 2 to 7 at the default.
        for (int i = 0; i < 8; i++) {
            try {
              	readCount = fin.read(buffer);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (readCount != nSize) {
                break;
            }

            szResult = new String(buffer);
            nResult[i] = getColorFromHex(szResult);
        }

        // The stream is closed however the loop ended; a close failure is only printed.
        try {
            fin.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    	return nResult;
    }
    
    /**
     * Parses an 8-character hex string as AARRGGBB, the pairs mapping in order to alpha, red,
     * green and blue. Any other length yields 0, and a non-hex character makes Integer.valueOf
     * throw NumberFormatException to the caller. Example: "00135780" gives argb(0x00, 0x13, 0x57,
     * 0x80) = 0x00135780.
     */
    private static int getColorFromHex(String szHex) {
    	int dResult = 0;

    	if (szHex.length() == 8) {
        	dResult = Color.argb(
        			Integer.valueOf(szHex.substring(0, 2), 16),
        			Integer.valueOf(szHex.substring(2, 4), 16),
        			Integer.valueOf(szHex.substring(4, 6), 16),
        			Integer.valueOf(szHex.substring(6, 8), 16));
        }
        
        return dResult;
    }

    /**
     * Writes the colours as consecutive 8-character hex records, the format getRecentColor reads.
     * FileOutputStream opens without append, so each save replaces the whole file; on an
     * IOException the stream is closed and whatever was written stays.
     */
    public static void saveRecentColor(int[] nColor, android.app.Activity activity) {
        String basePath = Context.getCacheDir(Activity.getApplicationContext(activity)).getPath();
        String savePath = basePath + "/recent_color.dat";
        File file = new File(savePath);

        // If the file cannot be created the save is abandoned after printing the error.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                return ;
            }
        }

        FileOutputStream fout;

        // If the stream cannot be opened the save is skipped silently and the old contents remain.
        try {
           fout = new FileOutputStream(file);
        } catch (FileNotFoundException e1) {
            return ;
        }

        byte buffer[];

        try {
            // One record per array entry; the caller here passes the eight-entry array from
            // getRecentColor, which keeps the file at 64 bytes.
            for (int i = 0; i < nColor.length; i++) {
            	byte[] temp;
            	// Integer.toHexString gives lowercase hex without leading zeros, and a negative
            	// colour prints all eight digits, so 0xFFE8EDF1 becomes "ffe8edf1" and is written
            	// as is.
            	buffer = Integer.toHexString(nColor[i]).getBytes();

                if (buffer.length > 8) {
                	temp = new byte[9];
                	for (int j = 0; j < 9; j++) {
                		temp[j] = buffer[buffer.length - 8 + j];
                	}
                	fout.write(temp);
                } else if (buffer.length < 8) {
                	temp = new byte[8 - buffer.length];
                	Arrays.fill(temp, (byte)48);
                	
                	fout.write(temp);
                	fout.write(buffer);
                } else {
                    fout.write(buffer);
                }
            }

            fout.close();
        } catch (IOException e) {
            e.printStackTrace();
            try {
				fout.close();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
        }
    }

    /**
     * Labels and shows the five tabs for a panel type: a zero resource id hides that tab and
     * clears its mViews slot, a nonzero one sets its text, makes it visible and is remembered for
     * onLocaleChanged. It then recounts mHeadCount, picks tab text colours and rechecks label fit.
     * Every caller in this class passes a nonzero first id, so mHeadCount is at least 1
     * afterwards.
     */
    private void setTopTab(int res_id0, int res_id1, int res_id2, int res_id3, int tabShapeReplace) {
    	mHeadCount = 0;
    	if ( res_id0 == 0 ) {
    		mViews[0] = null;
    		mPanelHeadItem0.setVisibility(View.GONE);
    	} else {
    		mRes_id0 = res_id0;
    		mPanelHeadItem0.setText( res_id0 );
            mPanelHeadItem0.setVisibility(View.VISIBLE);
            ++mHeadCount;
    	}
    	
    	if ( res_id1 == 0 ) {
    		mViews[1] = null;
    		mPanelHeadItem1.setVisibility(View.GONE);
    	} else {
    		mRes_id1 = res_id1;
    		mPanelHeadItem1.setText( res_id1 );
            mPanelHeadItem1.setVisibility(View.VISIBLE);
            ++mHeadCount;
    	}
    	
    	if ( res_id2 == 0 ) {
    		mViews[2] = null;
    		mPanelHeadItem2.setVisibility(View.GONE);
    	} else {
    		mRes_id2 = res_id2;
    		mPanelHeadItem2.setText( res_id2 );
            mPanelHeadItem2.setVisibility(View.VISIBLE);
            ++mHeadCount;
    	}
    	
    	if ( res_id3 == 0 ) {
    		mViews[3] = null;
    		mPanelHeadItem3.setVisibility(View.GONE);
    	} else {
    		mRes_id3 = res_id3;
    		mPanelHeadItem3.setText( res_id3 );
            mPanelHeadItem3.setVisibility(View.VISIBLE);
            ++mHeadCount;
    	}

    	if ( tabShapeReplace == 0 ) {
    		mViews[4] = null;
    		mPanelHeadItem4.setVisibility(View.GONE);
    	} else {
    		mRes_id4 = tabShapeReplace;
    		mPanelHeadItem4.setText( tabShapeReplace );
    		mPanelHeadItem4.setVisibility(View.VISIBLE);
            ++mHeadCount;
    	}

    	final Resources resource = Activity.getResources(mActivity);
    	
        // A single tab gets one fixed colour; with several tabs the colour is a state-dependent
        // ColorStateList from resources. Only the first four buttons are recoloured here.
        if (mHeadCount == 1) {
            final int tabColor = 0xFFE8EDF1;
            mPanelHeadItem0.setTextColor(tabColor);
            mPanelHeadItem1.setTextColor(tabColor);
            mPanelHeadItem2.setTextColor(tabColor);
            mPanelHeadItem3.setTextColor(tabColor);
        } else {
            ColorStateList tabColor;
            tabColor = resource.getColorStateList(R.color.panel_tab_color_selector);
            mPanelHeadItem0.setTextColor(tabColor);
            mPanelHeadItem1.setTextColor(tabColor);
            mPanelHeadItem2.setTextColor(tabColor);
            mPanelHeadItem3.setTextColor(tabColor);
        }

        int viewArray[] = {res_id0, res_id1, res_id2, res_id3, tabShapeReplace};

        checkTextTruncation();
    }

	public void cmdUI() {
	}

    /**
     * Keeps all tab labels at one size: each tab starts at 15 dp, and if more than four tabs are
     * visible or any measured label reaches its share of the width, all five drop to 14 dp
     * together.
     */
    private void checkTextTruncation()
    {
        // a. init text size
        mPanelHeadItem0.setTextSize( TypedValue.COMPLEX_UNIT_DIP, 15 );
        mPanelHeadItem1.setTextSize( TypedValue.COMPLEX_UNIT_DIP, 15 );
        mPanelHeadItem2.setTextSize( TypedValue.COMPLEX_UNIT_DIP, 15 );
        mPanelHeadItem3.setTextSize( TypedValue.COMPLEX_UNIT_DIP, 15 );
        mPanelHeadItem4.setTextSize( TypedValue.COMPLEX_UNIT_DIP, 15 );

        // b. calculate text width and check truncation.
        boolean isTextTruncation = false;

        final int nGabRadioButton = 10;
        // Each tab's share is the screen view width minus a 10 px gap per tab, divided among the
        // tabs, less 2. Example: width 1080 with 4 tabs gives (1080 - 40) / 4 - 2 = 258, so a
        // label measuring 258 px or more triggers the smaller size. mHeadCount must be nonzero
        // here.
        final int nWidth = ( mActivity.getScreenView().getWidth() - nGabRadioButton*mHeadCount ) / mHeadCount - 2;

        // Five visible tabs always take the smaller size without measuring.
        if( mHeadCount > 4 )
        {
            isTextTruncation = true;
        }

        // Labels are measured only for slots holding a view, and after the reset to 15 dp, so the
        // measurement uses the larger size.
        if( !isTextTruncation && mViews[0] != null )
        {
            if( nWidth <= mPanelHeadItem0.getPaint().measureText( mPanelHeadItem0.getText().toString() ) )
                isTextTruncation = true;
        }
        if( !isTextTruncation && mViews[1] != null )
        {
            if( nWidth <= mPanelHeadItem1.getPaint().measureText( mPanelHeadItem1.getText().toString() ) )
                isTextTruncation = true;
        }
        if( !isTextTruncation && mViews[2] != null )
        {
            if( nWidth <= mPanelHeadItem2.getPaint().measureText( mPanelHeadItem2.getText().toString() ) )
                isTextTruncation = true;
        }
        if( !isTextTruncation && mViews[3] != null )
        {
            if( nWidth <= mPanelHeadItem3.getPaint().measureText( mPanelHeadItem3.getText().toString() ) )
                isTextTruncation = true;
        }
        if( !isTextTruncation && mViews[4] != null )
        {
            if( nWidth <= mPanelHeadItem4.getPaint().measureText( mPanelHeadItem4.getText().toString() ) )
                isTextTruncation = true;
        }

        // c. apply text size
        if( isTextTruncation )
        {
            // The smaller size goes to all five buttons, hidden ones included, so every tab shares
            // one size.
            mPanelHeadItem0.setTextSize( TypedValue.COMPLEX_UNIT_DIP, 14 );
            mPanelHeadItem1.setTextSize( TypedValue.COMPLEX_UNIT_DIP, 14 );
            mPanelHeadItem2.setTextSize( TypedValue.COMPLEX_UNIT_DIP, 14 );
            mPanelHeadItem3.setTextSize( TypedValue.COMPLEX_UNIT_DIP, 14 );
            mPanelHeadItem4.setTextSize( TypedValue.COMPLEX_UNIT_DIP, 14 );
        }
    }

	/**
	 * Called on a language change: reloads tab labels, rechecks their fit and passes the event on
	 * to each built content panel.
	 */
	@Override
	public void onLocaleChanged() {
        // Reapplies the stored label ids so the tabs show strings for the new locale; ids still 0
        // were never set and are skipped.
        if( mRes_id0 != 0 && mPanelHeadItem0 != null ) { mPanelHeadItem0.setText( mRes_id0 ); }
        if( mRes_id1 != 0 && mPanelHeadItem3 != null ) { mPanelHeadItem1.setText( mRes_id1 ); }
        if( mRes_id2 != 0 && mPanelHeadItem3 != null ) { mPanelHeadItem2.setText( mRes_id2 ); }
        if( mRes_id3 != 0 && mPanelHeadItem3 != null ) { mPanelHeadItem3.setText( mRes_id3 ); }
        if( mRes_id4 != 0 && mPanelHeadItem4 != null ) { mPanelHeadItem4.setText( mRes_id4 ); }

        // The fit check runs only while the action bar's main panel exists and is shown, since it
        // measures labels against the current screen view width.
        if( mActivity.mMainActionBar.getPanelMain() != null && mActivity.mMainActionBar.getPanelMain().isShown())
        {
            checkTextTruncation();
        }

        // Each built content panel relabels itself; panels not yet built are skipped.
        if( mTextFont != null ) { mTextFont.onLocaleChanged(); }
        if( mTextPara != null ) { mTextPara.onLocaleChanged(); }
        if( mTextStyle != null ) { mTextStyle.onLocaleChanged(); }
        if( mImageFormat != null ) { mImageFormat.onLocaleChanged(); }
        if( mImageStyle != null ) { mImageStyle.onLocaleChanged(); }
        if( mVideoFormat != null ) { mVideoFormat.onLocaleChanged(); }
        if( mChartType != null ) { mChartType.onLocaleChanged(); }
        if( mChartLayout != null ) { mChartLayout.onLocaleChanged(); }
        if( mChartFormat != null ) { mChartFormat.onLocaleChanged(); }
        if( mChartStyle != null ) { mChartStyle.onLocaleChanged(); }
        if( mShapeFont != null ) { mShapeFont.onLocaleChanged(); }
        if( mShapePara != null ) { mShapePara.onLocaleChanged(); }
        if( mShapeFormat != null ) { mShapeFormat.onLocaleChanged(); }
        if( mShapeStyle != null ) { mShapeStyle.onLocaleChanged(); }
        if( mInsertShape != null ) { mInsertShape.onLocaleChanged(); }
        if( mInsertShapeStyle != null ) { mInsertShapeStyle.onLocaleChanged(); }
        if( mInsertSymbol != null ) { mInsertSymbol.onLocaleChanged(); }
        if( mTableFont != null ) { mTableFont.onLocaleChanged(); }
        if( mTablePara != null ) { mTablePara.onLocaleChanged(); }
        if( mTableFormat != null ) { mTableFormat.onLocaleChanged(); }
        if( mTableStyle != null ) { mTableStyle.onLocaleChanged(); }
        if( mTableCellFormat != null ) { mTableCellFormat.onLocaleChanged(); }
        if( mTableCellStyle != null ) { mTableCellStyle.onLocaleChanged(); }
        if( mMultiShapeFont != null ) { mMultiShapeFont.onLocaleChanged(); }
        if( mMultiShapePara != null ) { mMultiShapePara.onLocaleChanged(); }
        if( mMultiShapeFormat != null ) { mMultiShapeFormat.onLocaleChanged(); }
        if( mMultiShapeStyle != null ) { mMultiShapeStyle.onLocaleChanged(); }
        if( mMultiLineFormat != null ) { mMultiLineFormat.onLocaleChanged(); }
        if( mMultiLineStyle != null ) { mMultiLineStyle.onLocaleChanged(); }
        if( mGroupArrange != null ) { mGroupArrange.onLocaleChanged(); }
        if( mMultiArrange != null ) { mMultiArrange.onLocaleChanged(); }
        if( mLineFormat != null ) { mLineFormat.onLocaleChanged(); }
        if( mLineStyle != null ) { mLineStyle.onLocaleChanged(); }
        if( mCellAlign != null ) { mCellAlign.onLocaleChanged(); }
        if( mInsertSymbol != null ) { mInsertSymbol.onLocaleChanged(); }
        if( mInsertShape != null) { mInsertShape.onLocaleChanged(); }
	}

    public void RequestPanelResourceReady()
    {
    }

	public EditPanelCellNumber getCellNumber()
	{
		return mCellNumber;
	}

    /**
     * Only the document font panel receives this request; no other panel is told.
     */
    public void hideComponent ( boolean isCloseChartEdit )
    {
        if ( mTextFont != null )
            mTextFont.hideComponent ( isCloseChartEdit );
    }

	/**
	 * Makes tab 0 focusable and gives it focus only while no tab has been selected, with
	 * mHeadIndex at -1; once a tab is current, existing focus is left alone.
	 */
	public void requestFocus()
	{
		mPanelHeadItem0.setFocusable( true );
		
		if( mHeadIndex == -1 )
		{
			mPanelHeadItem0.requestFocus();
			mPanelHeadItem0.requestFocusFromTouch();
		}
	}

	/**
	 * Focus-driven counterpart of the check listener: ensures mViews[index] holds the view that
	 * tab means for mType, refreshes it through cmdUI, then selects it unless it is already
	 * current. Unlike the check listener it refreshes the view even when that tab is already
	 * shown. Called from the focus listener and from onStart; index must be 0 to 4.
	 */
	private void moveRadiobutton(int index) {
        switch(index) {
            case 0:
                switch (mType) {
                    case EDIT_PANEL_TYPE_WORDTEXT:
                    case EDIT_PANEL_TYPE_CELL:
                        if (mTextFont == null) {
                            mTextFont = new EditPanelTextFont(mActivity, mCmd, mType);
                        }
                        mViews[index] = mTextFont;
                        break;
                    case EDIT_PANEL_TYPE_IMAGE:
                        if (mImageFormat == null) {
                            mImageFormat = new EditPanelImageFormat(mActivity, mCmd, mType);
                        }
                        mViews[index] = mImageFormat;
                        break;
                    case EDIT_PANEL_TYPE_CHART:
                        if (mChartType == null) {
                            if (mActivity.getDocType() == 3) {
                                mChartType = new EditPanelChartChart(mActivity,
                                        R.layout.panel_edit_chart_chart_ppt);
                            } else {
                                mChartType = new EditPanelChartChart(mActivity,
                                        R.layout.panel_edit_chart_chart);
                            }
                        }
                        mViews[index] = mChartType;
                        break;
                    case EDIT_PANEL_TYPE_TEXT_BOX:
                    case EDIT_PANEL_TYPE_SHAPE:
                        if (mShapeFont == null) {
                            mShapeFont = new EditPanelTextFont(mActivity, mCmd, mType);
                        }
                        mViews[index] = mShapeFont;
                        break;
                    case EDIT_PANEL_TYPE_TABLE:
                        if (mTableStyle == null) {
                            mTableStyle = new EditPanelTableStyle(mActivity, mCmd);
                        }
                        mViews[index] = mTableStyle;
                        break;
                    case EDIT_PANEL_TYPE_MULTI:
                        if (mMultiArrange == null) {
                            mMultiArrange = new EditPanelMultiArrange(mActivity, mCmd);
                        }
                        mViews[index] = mMultiArrange;
                        break;
                    case EDIT_PANEL_TYPE_GROUP:
                        if (mGroupArrange == null) {
                            mGroupArrange = new EditPanelGroupArrange(mActivity, mCmd);
                        }
                        mViews[index] = mGroupArrange;
                        break;
                    case EDIT_PANEL_TYPE_VIDEO:
                        if (mVideoFormat == null) {
                            mVideoFormat = new EditPanelImageFormat(mActivity, mCmd, mType);
                        }
                        mViews[index] = mVideoFormat;
                        break;
                    case EDIT_PANEL_TYPE_LINE:
                        if (mLineFormat == null) {
                            mLineFormat = new EditPanelShapeFormat(mActivity, mCmd, mType);
                        }
                        mViews[index] = mLineFormat;
                        break;
                    case EDIT_PANEL_TYPE_FREE_FORM_LINE:
                        if (mFreeFormLineFormat == null) {
                            mFreeFormLineFormat = new EditPanelShapeFormat(mActivity, mCmd, mType);
                        }
                        mViews[index] = mFreeFormLineFormat;
                        break;
                    case EDIT_PANEL_TYPE_TABLE_CELL_MARK:
                        if (mTableFont == null) {
                            mTableFont = new EditPanelTextFont(mActivity, mCmd, mType);
                        }
                        mViews[index] = mTableFont;
                        break;
                    case EDIT_PANEL_TYPE_MULTI_SHAPE:
                        if (mMultiShapeFont == null) {
                            mMultiShapeFont = new EditPanelTextFont(mActivity, mCmd, mType);
                        }
                        mViews[index] = mMultiShapeFont;
                        break;
                    case EDIT_PANEL_TYPE_MULTI_LINE:
                        if (mMultiLineFormat == null) {
                            mMultiLineFormat = new EditPanelShapeFormat(mActivity, mCmd, mType);
                        }
                        mViews[index] = mMultiLineFormat;
                        break;
                    case EDIT_PANEL_TYPE_INSERT_SYMBOL:
                        if (mInsertSymbol == null) {
                            mInsertSymbol = new EditPanelInsertSymbol(mActivity, mCmd);
                        }
                        mViews[index] = mInsertSymbol;
                        break;
                    case EDIT_PANEL_TYPE_INSERT_SHAPE:
                        if (mInsertShape == null) {
                            mInsertShape = new EditPanelInsertShape(mActivity, mCmd);
                        }
                        mViews[index] = mInsertShape;
                        break;
                }
                break;
            case 1:
                switch (mType) {
                    case EDIT_PANEL_TYPE_WORDTEXT:
                        if (mTextPara == null) {
                            mTextPara = new EditPanelTextPara(mActivity, mCmd, mType);
                        }
                        mViews[index] = mTextPara;
                        break;
                    case EDIT_PANEL_TYPE_TEXT_BOX:
                    case EDIT_PANEL_TYPE_SHAPE:
                        if (mShapePara == null) {
                            mShapePara = new EditPanelTextPara(mActivity, mCmd, mType);
                        }
                        mViews[index] = mShapePara;
                        break;
                    case EDIT_PANEL_TYPE_CELL:
                        if (mCellAlign == null) {
                            mCellAlign = new EditPanelCellAlign(mActivity);
                        }
                        mViews[index] = mCellAlign;
                        break;
                    case EDIT_PANEL_TYPE_CHART:
                        if (mChartLayout == null) {
                            mChartLayout = new EditPanelChartLayout(mActivity, mCmd);
                        }
                        mViews[index] = mChartLayout;
                        break;
                    case EDIT_PANEL_TYPE_TABLE_CELL_MARK:
                        if (mTablePara == null) {
                            mTablePara = new EditPanelTextPara(mActivity, mCmd, mType);
                        }
                        mViews[index] = mTablePara;
                        break;
                    case EDIT_PANEL_TYPE_MULTI_SHAPE:
                        if (mMultiShapePara == null) {
                            mMultiShapePara = new EditPanelTextPara(mActivity, mCmd, mType);
                        }
                        mViews[index] = mMultiShapePara;
                        break;
                    case EDIT_PANEL_TYPE_LINE:
                        if (mLineStyle == null) {
                            mLineStyle = new EditPanelLineStyle(mActivity, mCmd);
                        }
                        mViews[index] = mLineStyle;
                        break;
                    case EDIT_PANEL_TYPE_FREE_FORM_LINE:
                        if (mFreeFormLineStyle == null) {
                            mFreeFormLineStyle = new EditPanelShapeStyle(mActivity, mCmd);
                        }
                        mViews[index] = mFreeFormLineStyle;
                        break;
                    case EDIT_PANEL_TYPE_MULTI_LINE:
                        if (mMultiLineStyle == null) {
                            mMultiLineStyle = new EditPanelLineStyle(mActivity, mCmd);
                        }
                        mViews[index] = mMultiLineStyle;
                        break;
                    case EDIT_PANEL_TYPE_INSERT_SHAPE:
                        // Action bar panel type 8 picks the line format panel, any other value the
                        // shape format panel.
                        if (8 == mActivity.getMainActionBar().getPanelType()) {
                            if (mLineFormat == null) {
                                mLineFormat = new EditPanelShapeFormat(mActivity, mCmd, mType);
                            }
                            mViews[index] = mLineFormat;
                        } else {
                            if (mShapeFormat == null) {
                                mShapeFormat = new EditPanelShapeFormat(mActivity, mCmd, mType);
                            }
                            mViews[index] = mShapeFormat;
                        }
                        break;
                }
                index = 1;
                break;

            case 2:
                switch (mType) {
                    case EDIT_PANEL_TYPE_WORDTEXT:
                        if (mTextStyle == null) {
                            mTextStyle = new EditPanelTextStyle(mActivity, mCmd);
                        }
                        mViews[index] = mTextStyle;
                        break;
                    case EDIT_PANEL_TYPE_TEXT_BOX:
                    case EDIT_PANEL_TYPE_SHAPE:
                        if (mShapeFormat == null) {
                            mShapeFormat = new EditPanelShapeFormat(mActivity, mCmd, mType);
                        }
                        mViews[index] = mShapeFormat;
                        break;
                    case EDIT_PANEL_TYPE_CELL:
                        if (mCellNumber == null) {
                            mCellNumber = new EditPanelCellNumber(mActivity);
                        }
                        mViews[index] = mCellNumber;
                        break;
                    case EDIT_PANEL_TYPE_CHART:
                        if (mChartFormat == null) {
                            mChartFormat = new EditPanelChartFormat(mActivity, mCmd);
                        }
                        mViews[index] = mChartFormat;
                        break;
                    case EDIT_PANEL_TYPE_TABLE_CELL_MARK:
                        if (mTableCellFormat == null) {
                            mTableCellFormat = new EditPanelTableFormat(mActivity, mCmd, false);
                        }
                        mViews[index] = mTableCellFormat;
                        break;
                    case EDIT_PANEL_TYPE_MULTI_SHAPE:
                        if (mMultiShapeFormat == null) {
                            mMultiShapeFormat = new EditPanelShapeFormat(mActivity, mCmd, mType);
                        }
                        mViews[index] = mMultiShapeFormat;
                        break;
                    case EDIT_PANEL_TYPE_MULTI_LINE:
                        // Multi-line has no third tab, so the slot is not filled here.
                        break;
                    case EDIT_PANEL_TYPE_INSERT_SHAPE:
                        if (8 == mActivity.getMainActionBar().getPanelType()
                                || 96 == mActivity.getMainActionBar().getPanelType()
                                || EvBaseGestureProc.INSERT_FREEFORM_SHAPES_MODE == mActivity.getScreenView().getActionMode()
                                || mActivity.isInsertFreeformShapeReady()) {
                            if (mLineStyle == null) {
                                EditPanelInsertShape.OnStyleChangeListener styleChangeListener = null;
                                if (mInsertShape != null)
                                    styleChangeListener = mInsertShape.getStyleChangeListener();
                                mLineStyle = new EditPanelLineStyle(mActivity, mCmd, styleChangeListener);
                            } else if (mInsertShape != null) {
                                mLineStyle.setOnStyleChangeListener(mInsertShape.getStyleChangeListener());
                            }
                            mViews[index] = mLineStyle;
                        } else {
                            if (mInsertShapeStyle == null) {
                                EditPanelInsertShape.OnStyleChangeListener styleChangeListener = null;
                                if (mInsertShape != null)
                                    styleChangeListener = mInsertShape.getStyleChangeListener();
                                mInsertShapeStyle = new EditPanelInsertShapeStyle(mActivity, mCmd, styleChangeListener);
                            }
                            mViews[index] = mInsertShapeStyle;
                        }
                        break;
                }
                break;
            case 3:
                switch (mType) {
                    case EDIT_PANEL_TYPE_CHART:
                        if (mChartStyle == null) {
                            mChartStyle = new EditPanelChartNewStyle(mActivity);
                        }
                        mViews[index] = mChartStyle;
                        break;
                    case EDIT_PANEL_TYPE_CELL:
                        if (mTableFormat == null) {
                            mTableFormat = new EditPanelTableFormat(mActivity, mCmd, false);
                        }
                        mViews[index] = mTableFormat;
                        break;
                    case EDIT_PANEL_TYPE_TEXT_BOX:
                    case EDIT_PANEL_TYPE_SHAPE:
                        if (mShapeStyle == null) {
                            mShapeStyle = new EditPanelShapeStyle(mActivity, mCmd);
                        }
                        mViews[index] = mShapeStyle;
                        break;
                    case EDIT_PANEL_TYPE_MULTI_SHAPE:
                        if (mMultiShapeStyle == null) {
                            mMultiShapeStyle = new EditPanelShapeStyle(mActivity, mCmd);
                        }
                        mViews[index] = mMultiShapeStyle;
                        break;
                    case EDIT_PANEL_TYPE_TABLE_CELL_MARK:
                        if (mTableCellStyle == null) {
                            mTableCellStyle = new EditPanelTableStyle(mActivity, mCmd);
                        }
                        mViews[index] = mTableCellStyle;
                        break;
                }
                break;
            case 4:
                switch(mType){
                    case EDIT_PANEL_TYPE_TEXT_BOX:
                    case EDIT_PANEL_TYPE_SHAPE:
                        if(mShapeReplace == null){
                            mShapeReplace = new EditPanelShapeReplace(mActivity, mCmd);
                        }
                        mViews[index] = mShapeReplace;
                        break;
                    case EDIT_PANEL_TYPE_MULTI_SHAPE:
                        if(mMultiShapeReplace == null){
                            mMultiShapeReplace = new EditPanelShapeReplace(mActivity, mCmd);
                        }
                        mViews[index] = mMultiShapeReplace;
                        break;
                }
                break;
        }

        // cmdUI refreshes the panel before it is selected; a slot left null is skipped.
        if (mViews[index] != null)
        {
            ((EditPanelContentBase) mViews[index]).cmdUI();
        }

        if ( mHeadIndex != index ) {
            selectHead(index);
        }
	}

	/**
	 * While the panel is shown, tells whether the object selected on the screen still fits mType
	 * by comparing the screen view's object type code with the code each panel type expects. A
	 * mismatch returns false; a hidden panel, and word text, table, group and video, return true
	 * without checking. Example: a line panel accepts code 9 or 96, a free-form line panel only
	 * 96.
	 */
	public boolean checkPanelType() {
		if ( isShown() ) {
            switch (mType) {
                case EDIT_PANEL_TYPE_WORDTEXT:
                    break;
                case EDIT_PANEL_TYPE_IMAGE:
                    if (mActivity.getScreenView().GetObjectInfo().mObjectType != 5) {
                        return false;
                    }
                    break;
                case EDIT_PANEL_TYPE_CHART:
                    if (mActivity.getScreenView().GetObjectInfo().mObjectType != 8) {
                        return false;
                    }
                    break;
                case EDIT_PANEL_TYPE_TEXT_BOX:
                    if (mActivity.getScreenView().GetObjectInfo().mObjectType != 6) {
                        return false;
                    }
                    break;
                case EDIT_PANEL_TYPE_SHAPE:
                    if (mActivity.getScreenView().GetObjectInfo().mObjectType != 6) {
                        return false;
                    }
                    break;
                case EDIT_PANEL_TYPE_MULTI_SHAPE:
                case EDIT_PANEL_TYPE_MULTI_LINE:
                case EDIT_PANEL_TYPE_MULTI:
                    if (mActivity.getScreenView().GetObjectInfo().mObjectType != 31) {
                        return false;
                    }
                    break;
                case EDIT_PANEL_TYPE_LINE:
                    if (mActivity.getScreenView().GetObjectInfo().mObjectType != 9
                            && mActivity.getScreenView().GetObjectInfo().mObjectType != 96) {
                        return false;
                    }
                    break;
                case EDIT_PANEL_TYPE_FREE_FORM_LINE:
                    if (mActivity.getScreenView().GetObjectInfo().mObjectType != 96) {
                        return false;
                    }
                    break;
                case EDIT_PANEL_TYPE_CELL:
                    if (mActivity.getScreenView().GetObjectInfo().mObjectType != 1) {
                        return false;
                    }
                    break;
                case EDIT_PANEL_TYPE_TABLE:
                    break;
                case EDIT_PANEL_TYPE_TABLE_CELL_MARK:
                    if (mActivity.getScreenView().GetObjectInfo().mObjectType != 2) {
                        return false;
                    }
                    break;
                case EDIT_PANEL_TYPE_GROUP:
                    break;
                case EDIT_PANEL_TYPE_VIDEO:
                    break;
                // Insert shape expects code 1, while insert symbol accepts code 1 or 6.
                case EDIT_PANEL_TYPE_INSERT_SHAPE:
                    if (mActivity.getScreenView().GetObjectInfo().mObjectType != 1) {
                        return false;
                    }
                    break;
                case EDIT_PANEL_TYPE_INSERT_SYMBOL:
                    if (mActivity.getScreenView().GetObjectInfo().mObjectType != 1
                            && mActivity.getScreenView().GetObjectInfo().mObjectType != 6) {
                        return false;
                    }
                    break;
            }
		}
		return true;
	}

    public EditPanelCommand getEditPanelCmd() {
        return mCmd;
    }

    /**
     * Forwards removeAllMessage to a fixed set of built panels and then to each view in mViews, so
     * a panel that is both cached and parked in a tab receives it twice, and chart format is also
     * called twice in the fixed set; the callees must tolerate repeated calls. mViews must not be
     * null, as it is after finalizeEditPanelMain.
     */
    public void removeAllMessage() {
        if(mTextFont != null)mTextFont.removeAllMessage();
        if(mShapeFont != null)mShapeFont.removeAllMessage();
        if(mTableFont != null)mTableFont.removeAllMessage();

        if(mShapeFormat != null)mShapeFormat.removeAllMessage();
        if(mLineFormat != null)mLineFormat.removeAllMessage();
        if(mFreeFormLineFormat != null)mFreeFormLineFormat.removeAllMessage();
        if(mImageFormat != null)mImageFormat.removeAllMessage();

        if(mShapePara != null)mShapePara.removeAllMessage();
        if(mTablePara != null)mTablePara.removeAllMessage();
        if(mTextPara != null)mTextPara.removeAllMessage();

        if(mCellAlign != null)mCellAlign.removeAllMessage();
        if(mChartFormat != null)mChartFormat.removeAllMessage();
        if(mChartLayout != null)mChartLayout.removeAllMessage();
        if(mGroupArrange != null)mGroupArrange.removeAllMessage();

        if(mLineStyle != null)mLineStyle.removeAllMessage();
        if(mMultiArrange != null)mMultiArrange.removeAllMessage();
        if(mTableCellFormat != null)mTableCellFormat.removeAllMessage();

        if(mTableFormat != null)mTableFormat.removeAllMessage();
        if(mTextStyle != null)mTextStyle.removeAllMessage();
        if(mChartFormat != null)mChartFormat.removeAllMessage();

        for(int i = 0; i < mViews.length; i++){
            if(((EditPanelContentBase)mViews[i]) != null)
            {
                ((EditPanelContentBase)mViews[i]).removeAllMessage();
            }
        }

    }

    /**
     * Restores the tab recorded by onStop through moveRadiobutton, which also refreshes it with
     * cmdUI, then resets the record to 0. Because the record starts at 0, the first start selects
     * tab 0. Skipped when no dialog exists.
     */
    @Override
    public void onStart() {
    	final Dialog dialog = getDialog();

    	if (dialog != null) {
			moveRadiobutton( m_nSaveIndex );

			m_nSaveIndex = 0;
		}

    	super.onStart();
    }

    /**
     * Records the first tab slot whose view is currently shown so onStart can bring the same tab
     * back; if none is shown the previous record is kept. mViews must be non-null here.
     */
    @Override
    public void onStop() {
    	final Dialog dialog = getDialog();

    	if ( dialog != null ) {
    		for (int i = 0; i < mViews.length; i++) {
				if (mViews[i] != null && mViews[i].isShown()) {
					m_nSaveIndex = i;
					break;
				}
			}
    	}

    	super.onStop();
    }
    
    /**
     * Returns the view of the current tab; mHeadIndex must be 0 to 4, and the result is null if
     * that tab's view was never built.
     */
    public View getTopPanel()
    {
    	return mViews[mHeadIndex];
    }


}
