/*
 * Builds the chart layout edit panel, which shows and changes a chart's title and axis-title
 * texts, legend position, data label position, and axis label, line, tick, log-scale and guideline
 * settings. cmdUI reads the current chart from the engine interface that the activity holds and
 * sets every control from it. It takes the sheet branch or the slide branch, chosen once in the
 * constructor from the document type. User taps, the text dialog and the image-button handler
 * messages each fetch a fresh info struct from the engine, change one field or bit, and submit the
 * whole struct again. The data label type stored by cmdUIForDataLabel is what lets
 * setLayoutDataLabel turn a spinner index into an engine position code, so a refresh has to come
 * before any data label edit.
 */
package com.privenex.polarisoffice5.panel;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.CMLog;
import com.privenex.common.util.Utils;
import com.privenex.office.baseframe.EvBaseViewerActivity;
import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvInterface;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.common.LocaleChangeListener;
import com.privenex.polarisoffice5.panel.kit.PanelButtonImage;

import java.util.ArrayList;

/**
 * Panel content for the chart layout section. It also receives locale changes so that every
 * heading, hint and image button can reload its text from resources.
 */
public class EditPanelChartLayout extends EditPanelContentBase implements LocaleChangeListener,IEditPanelTap,E.EV_SHEET_CHART_TYPE,E.EV_SHEET_CHART_AXIS,E.EV_SHEET_CHART_LEGEND,E.EV_DOCEXTENSION_TYPE, E.EV_SHEET_CHART_SERIES {

    /**
     * True only when the activity reports document type 2. It routes title and legend reads and
     * writes to ISheetInsertAllChart and IGetAllChartInfo; otherwise they go to IGetBwpChart and
     * ISetBwpChart. It is set in the constructor before initUI and cmdUI read it.
     */
    private boolean mbSheet = false;

    /**
     * Each title checkbox pairs with the button next to it. The checkbox enables the button
     * through mCheckListner and decides whether the text is sent. The button shows the text and
     * opens the edit dialog.
     */
    private CheckBox mCkLabelTitle = null;
    private Button mBtLabelTitle = null;
    private CheckBox mCkLabelX = null;
    private Button mBtLabelX = null;
    private CheckBox mCkLabelY = null;
    private Button mBtLabelY = null;

    /**
     * These image buttons report a choice through a Handler, with a 1-based item number in arg1.
     */
    private PanelButtonImage mBtLegend = null;
    private PanelButtonImage mBtDataLabel = null;
    /**
     * Shown only for data label type 4, where the choices are just none and show. Checking it
     * sends index 1, unchecking sends index 0.
     */
    private CheckBox mCkDataLable = null;

    /**
     * The slope buttons offer five items, and item index 0..4 is written unchanged into
     * nAlignment[0] for X and nAlignment[1] for Y.
     */
    private PanelButtonImage mBtXLabelSlope = null;
    private PanelButtonImage mBtYLabelSlope = null;
    private CheckBox mCkAxisLabel = null;
    private CheckBox mCkAxisLine = null;
    /**
     * Checked when either axis has both bit value 1 and bit value 2 set in bScaleInfo.
     */
    private CheckBox mCkAxisYLog = null;
    private CheckBox mCkMajorTick = null;   // Chart axis Tick 값 = main Tick 값임
    /**
     * Reflects bit value 8 of bAxesInfo[0] for X and bAxesInfo[1] for Y.
     */
    private CheckBox mCkGuidesX = null;
    private CheckBox mCkGuidesY = null;

    /**
     * Replaced each time the dialog opens. The text watcher and the OK handler both read whichever
     * field was created last.
     */
    private EditText mEditText = null;
    /**
     * The id of the button whose dialog is open, so the OK handler knows which label the text
     * belongs to. It stays -1 until the first dialog.
     */
    private int mPopupID = -1;
    /**
     * Kept so that a second tap while the dialog is showing does not stack another one. The
     * watcher also uses it to reach the OK button.
     */
    private AlertDialog mEditDialog = null;

    /**
     * Data Label Type 구분(SpinnerButton의 Item Type 구분)
     */
    public static final int DATALABEL_TYPE1 = 1;
    public static final int DATALABEL_TYPE2 = 2;
    public static final int DATALABEL_TYPE3 = 3;
    public static final int DATALABEL_TYPE4 = 4;
    public static final int DATALABEL_TYPE5 = 5;
    public static final int DATALABEL_TYPE6 = 6;
    /**
     * Spinner item to select after a refresh, or -1 when the engine position has no item in the
     * current list. Because it is a field, a value left by an earlier refresh survives when no
     * branch of cmdUIForDataLabel replaces it.
     */
    int selectedItemIndex = 0;
    /**
     * Scratch list built from nFlag in cmdUIForDataLabel, used for classification, then set back
     * to null.
     */
    String[] mStrDataLabel = null;
    /**
     * Parallel to m_nPosValues. Entry i is the name for bit i of the engine's nFlag, and
     * m_nPosValues[i] is the engine position code for that name; for example, bit 5 is "Best Fit"
     * with code 9, and bit 10 is "Show" with code 10.
     */
    String[] m_strPositions =  {"None","Center","Inside End", "Inside Base", "Outside End",
                                        "Best Fit","Left","Right","Above","Below","Show"};
    int[] m_nPosValues =  {0, 3, 2, 4, 1, 9, 7, 8, 5, 6, 10};
    /**
     * These five lists are the exact filtered lists that whatIsDataLabelType accepts, in bit
     * order. nFlag 0x1F (bits 0 to 4) gives type 1, 0x0F gives type 2, 0x37 (bits 0, 1, 2, 4, 5)
     * gives type 3, 0x401 (bits 0 and 10) gives type 4, and 0x3C3 (bits 0, 1, 6, 7, 8, 9) gives
     * type 5.
     */
    String[] m_strPositions_type1 = {"None","Center","Inside End", "Inside Base", "Outside End"};
    String[] m_strPositions_type2 = {"None","Center","Inside End", "Inside Base"};
    String[] m_strPositions_type3 = {"None","Center","Inside End", "Outside End","Best Fit"};
    String[] m_strPositions_type4 = {"None","Show"};
    String[] m_strPositions_type5 = {"None","Center","Left","Right","Above","Below"};

    /**
     * Result of the last classification. It is 0 before cmdUIForDataLabel has run or when a list
     * did not match any type exactly. setLayoutDataLabel switches on it, and with 0 it sends the
     * current position back unchanged.
     */
    private int mDataLabelTypeNumber = 0;
    
    /**
     * Sets the three section headings (label, axis, guidelines) and their texts, then decides the
     * sheet mode before initUI runs. Finally it registers those headings as sub titles of the
     * scroll view.
     */
    public EditPanelChartLayout(EvBaseViewerActivity ebva, EditPanelCommand cmd) {
        super(ebva, cmd, R.layout.panel_edit_chart_layout);

        super.setAncherText(R.id.anchor_chart_layout_label, R.id.anchor_chart_layout_axis,
                R.id.anchor_chart_layout_guidelines, 0, 0);
        super.setAncherTextRes(R.string.dm_label, R.string.dm_axis, R.string.dm_chart_guideslines, 0, 0);

        // Every document type except 2 takes the slide path.
        if(2 == ebva.getDocType())
            mbSheet = true;
        initUI();

        mEditScrollView.addSubTitle( findViewById(R.id.anchor_chart_layout_label) );
        mEditScrollView.addSubTitle( findViewById(R.id.anchor_chart_layout_axis) );
        mEditScrollView.addSubTitle( findViewById(R.id.anchor_chart_layout_guidelines) );
    }

    /***
     * dialog 보여주기
     * @vID 입력 결과를 반영할 view id
     * @nTitleResID dialog의 title id
     * @strEditText edit field에 출력할 text
     */
    private void showDialog7(int vID, int nTitleResID, String strEditText) {
        // Returns early if the dialog is already open, so a double tap cannot open a second dialog
        // that would overwrite mEditText and mPopupID.
        if(mEditDialog != null && mEditDialog.isShowing()) return;

        LayoutInflater inflater = LayoutInflater.from(mEbva);
        View v = inflater.inflate(R.layout.po_common_dialog, null);

        View _view = citrix.android.view.View.findViewById(v, R.id.fm_dialog_text);
        // The shared dialog layout has a message area and an edit field; only the edit field is
        // used here.
        _view.setVisibility(View.GONE);     // text 영역은 사용하지 않음

        mEditText = (EditText) citrix.android.view.View.findViewById(v, R.id.fm_dialog_edit);
        // The length filter stops input at 31 characters. editNameWatcher shows the limit toast
        // once the field holds 31, so a user who keeps typing sees why nothing more appears.
        mEditText.setFilters( new InputFilter[]{new InputFilter.LengthFilter( 31 )});
        mEditText.addTextChangedListener(editNameWatcher);

        AlertDialog.Builder alt_bld;
        // The themed builder constructor exists only from Honeycomb on; older platforms get the
        // default dialog look.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            alt_bld = new AlertDialog.Builder(mEbva, CMModelDefine.I.DIALOG_THEME() );
        else
            alt_bld = new AlertDialog.Builder(mEbva);

        // The OK listener reads this field rather than vID, so the text is routed to whichever
        // button opened the current dialog.
        mPopupID = vID;

        alt_bld.setTitle(nTitleResID);
        alt_bld.setView(v);
        alt_bld.setPositiveButton( v.getResources().getString( R.string.cm_btn_ok ),
            new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Hands the typed text to updateUI, which updates the button and its checkbox and
                // then sends the text to the engine through setLayoutLabel.
                updateUI(mPopupID, mEditText.getText().toString() );
            }
        });
        alt_bld.setNegativeButton( v.getResources().getString( R.string.cm_btn_cancel ) ,
            new DialogInterface.OnClickListener() {
            // Cancel only closes the dialog. Nothing reaches the engine, and the dismiss listener
            // still restores the input mode.
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        mEditDialog = alt_bld.create();
        // While the dialog is open, the keyboard is forced visible and both the dialog and the
        // activity window pan instead of resizing.
        mEditDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN|WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        mEbva.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mEditDialog.show();

        // Attached after show but before the user can act. Every way of closing, whether OK,
        // cancel or back, goes through delaySetInputMode.
        mEditDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                delaySetInputMode();
            }
        });
        // The text is set after show and after the watcher is attached. AlertDialog creates its
        // buttons only once shown, so the watcher can now enable or disable OK for the prefilled
        // text; for example, an empty label opens with OK disabled.
        mEditText.setText(strEditText);
        // Selects the whole prefilled text so that typing replaces it instead of appending.
        mEditText.setSelection(0, mEditText.length());	// all select
    }

    /**
     * Waits 500 ms after the dialog closes, then puts the activity window back to resize mode with
     * the keyboard hidden, undoing the pan mode set when the dialog opened.
     */
    public void delaySetInputMode(){
        new Handler().postDelayed(new Runnable() {
            public void run() {
                mEbva.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE|WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }
        }, 500);
    }
    
    @Override
    public void initUI() {
        
        mCkLabelTitle = (CheckBox) findViewById( R.id.checkLabelTitle );
        mBtLabelTitle = (Button) findViewById( R.id.slide_text_label );// Title text button
        mCkLabelX = (CheckBox) findViewById( R.id.check_layout_x_axis_title );
        mBtLabelX = (Button) findViewById( R.id.slide_text_label_x );// X axis Title text button
        mCkLabelY = (CheckBox) findViewById( R.id.check_layout_y_axis_title );
        mBtLabelY = (Button) findViewById( R.id.slide_text_label_y );// Y axis Title text button

        mBtLegend = (PanelButtonImage) findViewById( R.id.btnchartlegend );
        mBtLegend.initImageTitle(5, true, R.array.chartlegends, R.string.dm_chart_legend, true);
        mBtLegend.addHandler(mHandler01,0);

        // The axis data label row stays hidden; data labels are handled only through mBtDataLabel
        // and the checkbox row.
        findViewById(R.id.layerAxisDataLabel).setVisibility(View.GONE);
        mBtDataLabel = (PanelButtonImage) findViewById( R.id.btnchartaxis );
        // Starts with the circle image array. cmdUIForDataLabel rebuilds this button for the
        // actual chart once its label positions are known.
        mBtDataLabel.initImageTitle(5, true, R.array.axis_circle_datalabel, R.string.dm_chart_data_label, true);
        mBtDataLabel.addHandler(mHandler02,1);
        mCkDataLable = (CheckBox) findViewById( R.id.checkChartDataLabel );
        mCkDataLable.setOnClickListener(clickListener);
        mBtXLabelSlope = (PanelButtonImage) findViewById( R.id.btnchartxlabelslope );
        mBtXLabelSlope.initImageTitle(5, true, R.array.xlabelslope, R.string.dm_chart_xlabel_slope);
        mBtXLabelSlope.addHandler(mHandler05,R.id.btnchartxlabelslope);
        mBtYLabelSlope = (PanelButtonImage) findViewById( R.id.btnchartylabelslope );
        mBtYLabelSlope.initImageTitle(5, true, R.array.ylabelslope, R.string.dm_chart_ylabel_slope);
        mBtYLabelSlope.addHandler(mHandler05,R.id.btnchartylabelslope);
        mCkAxisLabel = (CheckBox) findViewById( R.id.checkAxisLabel );
        mCkAxisLine = (CheckBox) findViewById( R.id.checkAxisLine );
        mCkAxisYLog = (CheckBox) findViewById( R.id.checkAxisYLog );
        mCkGuidesX = (CheckBox) findViewById( R.id.checkGuideslinesX );
        mCkGuidesY = (CheckBox) findViewById( R.id.checkGuideslinesY );
        mCkMajorTick = (CheckBox) findViewById( R.id.checkAxisMajorTick );

        // Each checkbox gets two listeners. OnCheckedChange also fires for setChecked calls made
        // during a refresh, and it only enables or disables the paired button. OnClick fires only
        // on a user tap and is the one that writes to the engine, so refreshing the panel sends
        // nothing back.
        mCkLabelTitle.setOnCheckedChangeListener( mCheckListner );
        mCkLabelX.setOnCheckedChangeListener( mCheckListner );
        mCkLabelY.setOnCheckedChangeListener( mCheckListner );
        mCkAxisLabel.setOnCheckedChangeListener( mCheckListner );
        mCkAxisLine.setOnCheckedChangeListener( mCheckListner );
        mCkAxisYLog.setOnCheckedChangeListener( mCheckListner );
        mCkGuidesX.setOnCheckedChangeListener( mCheckListner );
        mCkGuidesY.setOnCheckedChangeListener( mCheckListner );
        mCkMajorTick.setOnCheckedChangeListener(mCheckListner);

        mBtLabelTitle.setOnClickListener( clickListener );
        mBtLabelX.setOnClickListener( clickListener );
        mBtLabelY.setOnClickListener( clickListener );

        mCkLabelTitle.setOnClickListener( clickListener );
        mCkLabelX.setOnClickListener( clickListener );
        mCkLabelY.setOnClickListener( clickListener );
        mCkAxisLabel.setOnClickListener( clickListener );
        mCkAxisLine.setOnClickListener( clickListener );
        mCkAxisYLog.setOnClickListener( clickListener );
        mCkGuidesX.setOnClickListener( clickListener );
        mCkGuidesY.setOnClickListener( clickListener );
        mCkMajorTick.setOnClickListener(clickListener);
        
        createSeparateView();
    }

    /**
     * Collects the separator views and passes them to Utils.setSeparateLine for styling.
     */
    private void createSeparateView() {
        ArrayList<View> listEntranceBox = new ArrayList<View>();
        listEntranceBox.add(findViewById( R.id.separate_line_01));
        listEntranceBox.add(findViewById( R.id.separate_line_02));
        listEntranceBox.add(findViewById( R.id.separate_line_03));
        listEntranceBox.add(findViewById( R.id.separate_line_04));
        listEntranceBox.add(findViewById( R.id.separate_line_05));
        listEntranceBox.add(findViewById( R.id.separate_line_06));
        listEntranceBox.add(findViewById( R.id.separate_line_07));
        listEntranceBox.add(findViewById( R.id.separate_line_07));
        listEntranceBox.add(findViewById( R.id.separate_line_08));
        Utils.setSeparateLine(getContext(), listEntranceBox);
    }

    /***
     * Sheet UI.
     */
    public void cmdUIForSheet() {
        // Fills the sheet-mode controls from three engine reads: the title info gives the title
        // flag, the axes info gives per-axis bit flags, and the all-chart info gives the texts,
        // legend and main chart type.
        EV.GUI_SHEET_CHART_TITLEINFO_EVENT chart_title_info = getChartTitleInfo();
        EV.GUI_SHEET_CHART_AXESINFO_EVENT chart_axes_info = getChartAxesInfo();
        EV.GUI_SHEET_ALL_CHART_EVENT chart_all_info = getChartInfo();
        getChartDataLabelInfo();

        // Title
        if( chart_title_info.bShowTitle ){	// TITLE 체크 유무
            mCkLabelTitle.setChecked( true );
            // Shown with empty text: the button shows the placeholder string resource as real
            // text. Hidden: empty text becomes "" and existing text stays but greyed out. The same
            // pattern repeats for both axis titles.
            if( chart_all_info.szTitle.compareTo("") == 0 ){
                mBtLabelTitle.setText( R.string.dm_chart_layout_title );
            }else{
                mBtLabelTitle.setText( chart_all_info.szTitle );
            }
            mBtLabelTitle.setEnabled( true );
        }
        else{
            mCkLabelTitle.setChecked( false );
            if( chart_all_info.szTitle.compareTo("") == 0 ){
                mBtLabelTitle.setText( "" );
            }else{
                mBtLabelTitle.setText( chart_all_info.szTitle );
            }
            mBtLabelTitle.setEnabled( false );
            // A disabled button shows its hint in the disabled text colour, so an empty hidden
            // title reads as inactive.
            mBtLabelTitle.setHintTextColor( getContext().getResources().getColor( R.color.panel_button_text_color_disabled ) );
        }
        // X축 title 체크 유무
        if( ( chart_axes_info.bAxesInfo[0] & 4 ) != 0 ){
            // Bit value 4 of bAxesInfo[0] means the X axis title is shown; the Y title below uses
            // the same bit in bAxesInfo[1].
            mCkLabelX.setChecked( true );
            if( chart_all_info.szXAxis.compareTo("") == 0 ){
                mBtLabelX.setText( R.string.dm_chart_layout_axis_title );
            }else{
                mBtLabelX.setText( chart_all_info.szXAxis );
            }
            mBtLabelX.setEnabled( true );
        }
        else{
            mCkLabelX.setChecked( false );
            if( chart_all_info.szXAxis.compareTo("") == 0 ){
                mBtLabelX.setText( "" );
            }else{
                mBtLabelX.setText( chart_all_info.szXAxis );
            }
            mBtLabelX.setEnabled( false );
            mBtLabelX.setHintTextColor( getContext().getResources().getColor( R.color.panel_button_text_color_disabled ) );
        }

        // Y축 title check 유무
        if( ( chart_axes_info.bAxesInfo[1] & 4 ) != 0 ){
            mCkLabelY.setChecked( true );
            if( chart_all_info.szYAxis.compareTo("") == 0 ){
                mBtLabelY.setText( R.string.dm_chart_layout_axis_title );
            }else{
                mBtLabelY.setText( chart_all_info.szYAxis );
            }
            mBtLabelY.setEnabled( true );
        }
        else{
            mCkLabelY.setChecked( false );
            if( chart_all_info.szYAxis.compareTo("") == 0 ){
                mBtLabelY.setText( "" );
            }else{
                mBtLabelY.setText( chart_all_info.szYAxis );
            }
            mBtLabelY.setEnabled( false );
            mBtLabelY.setHintTextColor( getContext().getResources().getColor( R.color.panel_button_text_color_disabled ) );
        }
        // Engine legend codes map to button items with 2 and 3 swapped (2 to item 3, 3 to item 2);
        // 0, 1 and 4 map to themselves. setLayoutLegend applies the reverse swap. Codes outside
        // 0..4 leave the current selection.
        switch ( chart_all_info.nLegend ) {
            case 0 :
                mBtLegend.setSelection(0);
                break;
            case 1 :
                mBtLegend.setSelection(1);
                break;
            case 2 :
                mBtLegend.setSelection(3);
                break;
            case 3 :
                mBtLegend.setSelection(2);
                break;
            case 4 :
                mBtLegend.setSelection(4);
                break;
            default :
                break;
        }

        //차트 타입이 2, 6, 7일 경우 Axis x,y Title region을 설정할 수 없다.
        if (chart_all_info.nMainType == 2
                || chart_all_info.nMainType == 6
                || chart_all_info.nMainType == 7) {
            // Main chart types 2, 6 and 7 hide the axis title rows entirely.
            cmdUIForTitleRes(View.GONE);
        } else {
            cmdUIForTitleRes(View.VISIBLE);
        }
        //차트 타입이 2, 6일 경우 Axis region을 설정할 수 없다
        if (chart_all_info.nMainType == 2
                || chart_all_info.nMainType == 6) {
            // Types 2 and 6 also hide the axis and guideline rows; type 7 keeps them.
            cmdUIForAxisRes(View.GONE);
        } else {
            cmdUIForAxisRes(View.VISIBLE);
        }
        // Data label and axis controls read the engine the same way in both modes, so they are
        // shared with cmdUIForPPT.
        cmdUIForDataLabel(chart_all_info.nMainType);
        cmdUIForAxis();
    }

    /***
     * PPT UI.
     */
    public void cmdUIForPPT() {
        // Fills the slide-mode controls from IGetBwpChart. Here there is no separate show flag:
        // each checkbox is checked exactly when its text is non-empty, and an empty text leaves
        // the button disabled with the disabled hint colour.
        EV.BWP_CHART chart = EvInterface.getInterface().IGetBwpChart();
        switch ( chart.nLegend ) {
            case 0 :
                mBtLegend.setSelection(0);
                break;
            case 1 :
                mBtLegend.setSelection(1);
                break;
            case 2 :
                mBtLegend.setSelection(3);
                break;
            case 3 :
                mBtLegend.setSelection(2);
                break;
            case 4 :
                mBtLegend.setSelection(4);
                break;
            default:
                break;
        }

        // 차트 타입이 2, 6, 7인 경우 Axis Title을 설정할 수 없다.
        if (chart.nChartType == 2
                || chart.nChartType == 6
                || chart.nChartType == 7) {
            cmdUIForTitleRes(View.GONE);
        } else {
            cmdUIForTitleRes(View.VISIBLE);

            // xlabel
            if (chart.szXAxis.toString().length() == 0) {
                mCkLabelX.setChecked(false);
                mBtLabelX.setText("");
                mBtLabelX.setEnabled(false);
                mBtLabelX.setHintTextColor(getContext().getResources().getColor(R.color.panel_button_text_color_disabled));
            } else {
                mCkLabelX.setChecked(true);
                mBtLabelX.setText(chart.szXAxis);
                mBtLabelX.setEnabled(true);
            }

            // ylabel
            if (chart.szYAxis.toString().length() == 0) {
                mCkLabelY.setChecked(false);
                mBtLabelY.setText("");
                mBtLabelY.setEnabled(false);
                mBtLabelY.setHintTextColor(getContext().getResources().getColor(R.color.panel_button_text_color_disabled));
            } else {
                mCkLabelY.setChecked(true);
                mBtLabelY.setText(chart.szYAxis);
                mBtLabelY.setEnabled(true);
            }
        }
        // 타이틀 표시는 차트타입에 관계없이 한다
        // title
        if (chart.szTitle.toString().length() == 0) {
            // Unlike the axis titles, the chart title is filled for every chart type.
            mCkLabelTitle.setChecked(false);
            mBtLabelTitle.setText("");
            mBtLabelTitle.setEnabled(false);
            mBtLabelTitle.setHintTextColor(getContext().getResources().getColor(R.color.panel_button_text_color_disabled));
        } else {
            mCkLabelTitle.setChecked(true);
            mBtLabelTitle.setText(chart.szTitle);
            mBtLabelTitle.setEnabled(true);
        }
        // Same rule as the sheet branch: types 2 and 6 hide the axis section.
        if (chart.nChartType == 2
                || chart.nChartType == 6) {
            cmdUIForAxisRes(View.GONE);
        } else {
            cmdUIForAxisRes(View.VISIBLE);
        }
        // Chart type 1 selects the horizontal-bar image arrays and chart type 4 the scatter array
        // when cmdUIForDataLabel rebuilds the data label button.
        cmdUIForDataLabel(chart.nChartType);
        cmdUIForAxis();
    }

    /**
     * Shows or hides everything about axis titles together: both checkboxes and buttons, their
     * rows and headings, and separators 02 and 03.
     */
    public void cmdUIForTitleRes(int aViewType){
        mCkLabelX.setVisibility( aViewType );
        mBtLabelX.setVisibility( aViewType );
        mCkLabelY.setVisibility( aViewType );
        mBtLabelY.setVisibility( aViewType );

        findViewById(R.id.chart_layout_x_axis_form).setVisibility( aViewType );
        findViewById(R.id.chart_layout_y_axis_form).setVisibility( aViewType );

        findViewById(R.id.separate_line_02).setVisibility( aViewType );
        findViewById(R.id.separate_line_03).setVisibility( aViewType );
        findViewById(R.id.chart_layout_x_axis_title).setVisibility( aViewType );
        findViewById(R.id.chart_layout_y_axis_title).setVisibility( aViewType );
    }

    /**
     * Shows or hides the whole axis block together: the label, line, log, tick and guideline rows,
     * both slope buttons, the guidelines heading and separators 04 to 07.
     */
    public void cmdUIForAxisRes(int ViewType){
        findViewById(R.id.separate_line_04).setVisibility( ViewType );
        findViewById(R.id.separate_line_05).setVisibility( ViewType );
        findViewById(R.id.separate_line_06).setVisibility( ViewType );
        findViewById(R.id.separate_line_07).setVisibility( ViewType );

        findViewById(R.id.chartAxisLabelForm).setVisibility( ViewType );
        findViewById(R.id.chartAxisLineForm).setVisibility( ViewType );
        findViewById(R.id.chartAxisYLogForm).setVisibility( ViewType );
        findViewById(R.id.chartGuideslinesXForm).setVisibility( ViewType );
        findViewById(R.id.chartGuideslinesYForm).setVisibility( ViewType );

        findViewById(R.id.anchor_chart_layout_guidelines).setVisibility( ViewType );
        findViewById( R.id.btnchartxlabelslope).setVisibility(ViewType);
        findViewById( R.id.btnchartylabelslope).setVisibility(ViewType);

        findViewById(R.id.chartAxisMainLineForm).setVisibility( ViewType );
    }

    /**
     * Rebuilds the data label control for the current chart. It turns nFlag into the list of
     * allowed position names, classifies that list into a type, rebuilds mBtDataLabel with the
     * matching image set, and maps the engine's nLabelPos to the item to select. The type is
     * stored in mDataLabelTypeNumber for setLayoutDataLabel.
     */
    public void cmdUIForDataLabel(int ChartType){
        EV.GUI_SHEET_CHART_DATALABELINFO_EVENT chart_datalabel_info = getChartDataLabelInfo();
        int nTempIndex = 0;
        // strPositions 생성.
        mStrDataLabel = new String[strLen(chart_datalabel_info)];
        // Walks bits 0 to 10 in order and appends the name for each set bit. For example, nFlag
        // 0x0F gives None, Center, Inside End, Inside Base.
        for(int i= 0 ; i < 11 ; i++){
            if ((chart_datalabel_info.nFlag & (1<<i)) != 0) { // Data Flag값에 따라서 mStrDataLabel 값이 결정된다.
                mStrDataLabel[nTempIndex] = m_strPositions[i];
                nTempIndex++;
            }
        }
        // Finds the name whose engine code equals nLabelPos and takes its index in the filtered
        // list. For example, code 9 is "Best Fit", which is index 4 in the type 3 list. If the
        // name is missing from the list, selectedItemIndex keeps its earlier value; types 1 to 5
        // replace it in the switch below.
        for(int i=0 ; i < 11 ; i++){
            if(chart_datalabel_info.nLabelPos == m_nPosValues[i]){
                for(int k = 0; k< mStrDataLabel.length; k++){
                    if(mStrDataLabel[k].compareTo(m_strPositions[i]) == 0){
                        selectedItemIndex = k;
                        break;
                    }
                }
            }
        }
        // Classification needs only the names, so the scratch array is dropped right after.
        mDataLabelTypeNumber = whatIsDataLabelType(mStrDataLabel);
        mStrDataLabel = null;

        // Each type rebuilds the image button with an item count equal to its list length (5, 4,
        // 5, 2 and 6 for types 1 to 5) and re-registers mHandler02 with what 1. It then maps
        // nLabelPos to an item index, with -1 for a position the type does not offer.
        switch (mDataLabelTypeNumber) {
        case DATALABEL_TYPE1:
            CMLog.d("CHARTLOG", "DATALABEL_TYPE1"+ ChartType);
            mBtDataLabel.removeAllViews(); // Data Label Spinner Type Button Update.
            // Chart type 1 uses the horizontal-bar image array; every other chart type uses the
            // vertical-bar array with the same five items.
            if( ChartType == 1 )
                mBtDataLabel.initImageTitle(5, true, R.array.axis_horizontalbar_datalabel, R.string.dm_chart_data_label);
            else
                mBtDataLabel.initImageTitle(5, true, R.array.axis_verticalbar_datalabel, R.string.dm_chart_data_label);

            // 선택된 DataLabel Item Index 설정.
            switch (chart_datalabel_info.nLabelPos) {
                // Type 1 mapping from engine position to item: 0 to 0, 1 to 1, 4 to 2, 2 to 3, 3
                // to 4. This is the exact reverse of setLayoutDataLabel's type 1 mapping, so
                // changing one requires changing the other.
                case 0:
                    selectedItemIndex = 0;break;
                case 1 :
                    selectedItemIndex = 1;break;
                case 2 :
                    selectedItemIndex = 3;break;
                case 3 :
                    selectedItemIndex = 4;break;
                case 4:
                    selectedItemIndex = 2;break;
                default:
                    selectedItemIndex = -1;break;
                }
            mBtDataLabel.addHandler(mHandler02,1);
            break;
        case DATALABEL_TYPE2 :
            CMLog.d("CHARTLOG", "DATALABEL_TYPE2"+ ChartType);
            mBtDataLabel.removeAllViews();

            if( ChartType == 1 )
                mBtDataLabel.initImageTitle(4, true, R.array.axis_cluster_horizontalbar_datalabel, R.string.dm_chart_data_label);
            else
                mBtDataLabel.initImageTitle(4, true, R.array.axis_cluster_verticalbar_datalabel, R.string.dm_chart_data_label);

            mBtDataLabel.addHandler(mHandler02,1);

            // 선택된 DataLabel Item Index 설정.
            switch (chart_datalabel_info.nLabelPos) {
                // Type 2 mapping: position 0 to item 0, 4 to 1, 2 to 2, 3 to 3. It is the reverse
                // of the write mapping.
                case 0:
                    selectedItemIndex = 0;break;
                case 2 :
                    selectedItemIndex = 2;break;
                case 3 :
                    selectedItemIndex = 3;break;
                case 4 :
                    selectedItemIndex = 1;break;
                default:
                    selectedItemIndex = -1;break;
                }
            break;
        case DATALABEL_TYPE3 :
            CMLog.d("CHARTLOG", "DATALABEL_TYPE3"+ ChartType);
            mBtDataLabel.removeAllViews(); // Data Label Spinner Type Button Update.
            mBtDataLabel.initImageTitle(5, true, R.array.axis_circle_datalabel, R.string.dm_chart_data_label);
            mBtDataLabel.addHandler(mHandler02,1);
            // 선택된 DataLabel Item Index 설정.
            switch (chart_datalabel_info.nLabelPos) {
                // Type 3 mapping: position 0 to item 0, 3 to 1, 2 to 2, 1 to 3, 9 to 4. It is the
                // reverse of the write mapping.
                case 0:
                    selectedItemIndex = 0;break;
                case 1 :
                    selectedItemIndex = 3;break;
                case 2 :
                    selectedItemIndex = 2;break;
                case 3 :
                    selectedItemIndex = 1;break;
                case 9 :
                    selectedItemIndex = 4;break;
                default:
                    selectedItemIndex = -1;break;
                }
            break;
        case DATALABEL_TYPE4 :
            CMLog.d("CHARTLOG", "DATALABEL_TYPE4"+ ChartType);
            mBtDataLabel.removeAllViews();
            // Type 4 has two items, none and show, and is presented through the checkbox row
            // rather than this button.
            mBtDataLabel.initImageTitle(2, true, R.array.sheet_axis_2Btn_datalabel, R.string.dm_chart_data_label);
            mBtDataLabel.addHandler(mHandler02,1);
            // Position 0 selects none and position 10 (Show) selects item 1, which
            // setDataLabelForLayout turns into a checked box.
            switch (chart_datalabel_info.nLabelPos) {
                case 0:
                    selectedItemIndex = 0;break;
                case 10 :
                    selectedItemIndex = 1;break;
                default:
                    selectedItemIndex = -1;break;
                }
            break;
        case DATALABEL_TYPE5 :
            CMLog.d("CHARTLOG", "DATALABEL_TYPE5"+ ChartType);
            mBtDataLabel.removeAllViews();
            // Chart type 4 gets the scatter image array; others get the line image array with the
            // same six items.
            if( ChartType == 4 )
                mBtDataLabel.initImageTitle(6, true, R.array.axis_scatter_datalabel, R.string.dm_chart_data_label);
            else
                mBtDataLabel.initImageTitle(6, true, R.array.axis_line_datalabel, R.string.dm_chart_data_label);
            mBtDataLabel.addHandler(mHandler02,1);
            // Type 5 mapping: position 0 to item 0, 3 to 1, 7 to 2, 8 to 3, 5 to 4, 6 to 5. It is
            // the reverse of the write mapping.
            switch (chart_datalabel_info.nLabelPos) {
                case 0:
                    selectedItemIndex = 0;break;
                case 5 :
                    selectedItemIndex = 4;break;
                case 6 :
                    selectedItemIndex = 5;break;
                case 7 :
                    selectedItemIndex = 2;break;
                case 8 :
                    selectedItemIndex = 3;break;
                case 3 :
                     selectedItemIndex = 1;break;
                default:
                    selectedItemIndex = -1;break;
                }
            break;
        case DATALABEL_TYPE6 :
            CMLog.d("CHARTLOG", "DATALABEL_TYPE6"+ ChartType);
            // Type 6 only clears the button without rebuilding it. setDataLabelForLayout then
            // keeps both data label controls hidden, as it does for type 0.
            mBtDataLabel.removeAllViews();
            break;
        }
        // Applies the chosen type and item to the visibility of the data label controls.
        setDataLabelForLayout( mDataLabelTypeNumber, selectedItemIndex );
    }

    /**
     * Sets the axis checkboxes from the per-axis bit flags. A shared box is checked when either
     * axis has the bit: value 1 for axis line, 2 for axis label, 16 for major tick. Guidelines use
     * value 8 per axis. For example, bAxesInfo[0] = 0x0B checks line, label and X guidelines, and
     * leaves tick unchecked.
     */
    public void cmdUIForAxis(){
        EV.GUI_SHEET_CHART_AXESINFO_EVENT chart_axes_info = getChartAxesInfo();
        // AxisLabel CheckBox 체크 유무
        if( ( ( chart_axes_info.bAxesInfo[0] & 2 ) != 0 )  || ( chart_axes_info.bAxesInfo[1] & 2 ) != 0 ){
            mCkAxisLabel.setChecked( true );
        }
        else{
            mCkAxisLabel.setChecked( false );
        }
        // AxisLine CheckBox 체크 유무
        if( ( ( chart_axes_info.bAxesInfo[0] & 1 ) != 0 )  || ( chart_axes_info.bAxesInfo[1] & 1 ) != 0 ){
            mCkAxisLine.setChecked( true );
        }
        else{
            mCkAxisLine.setChecked( false );
        }

        // Log Scale CheckBox 체크 유무
        if( ( ( chart_axes_info.bScaleInfo[1] & 1 ) != 0 && ( chart_axes_info.bScaleInfo[1] & 2 ) != 0 )
                || ( ( chart_axes_info.bScaleInfo[0] & 1 ) != 0 && ( chart_axes_info.bScaleInfo[0] & 2 ) != 0 )){
            mCkAxisYLog.setChecked( true );
        }
        else{
            mCkAxisYLog.setChecked( false );
        }
        // Guideslines X CheckBox 체크유무
        if( ( chart_axes_info.bAxesInfo[0] & 8 )  != 0 ){
            mCkGuidesX.setChecked( true );
        }
        else{
            mCkGuidesX.setChecked( false );
        }
        // Guideslines Y CheckBox 체크유무
        if( ( chart_axes_info.bAxesInfo[1] & 8 )  != 0 ){
            mCkGuidesY.setChecked( true );
        }
        else{
            mCkGuidesY.setChecked( false );
        }

        //Main Tick CheckBox 체크 유무
        if(((chart_axes_info.bAxesInfo[0] & 0x10) != 0)
                || ((chart_axes_info.bAxesInfo[1] & 0x10) != 0)){
            mCkMajorTick.setChecked(true);
        }else{
            mCkMajorTick.setChecked(false);
        }
    }
    @Override
    public void cmdUI() {
        if( mbSheet  ){
            cmdUIForSheet();
        }
        else {
            cmdUIForPPT();
        }

        getAxisLableAlignment(mCkAxisLabel.isChecked());
    }

    /**
     * Ties the slope buttons to the axis label state. With labels off, both buttons are disabled
     * and cleared. With labels on, they are enabled and select the engine's nAlignment value for
     * each axis. An alignment outside 0..4 leaves that button's selection as it was.
     */
    private void getAxisLableAlignment(boolean bOn){

        if(!bOn){
            mBtXLabelSlope.setAllEnable(false);
            mBtYLabelSlope.setAllEnable(false);
            mBtXLabelSlope.clearSelection();
            mBtYLabelSlope.clearSelection();
        }else{
            mBtXLabelSlope.setAllEnable(true);
            mBtYLabelSlope.setAllEnable(true);
            EV.GUI_SHEET_CHART_AXESINFO_EVENT chartAxesInfo = mEbva.mEvInterface.IGetChartAxesInfo();
            switch(chartAxesInfo.nAlignment[0]){
                case 0:
                    mBtXLabelSlope.setSelection(0);break;
                case 1 :
                    mBtXLabelSlope.setSelection(1);break;
                case 2 :
                    mBtXLabelSlope.setSelection(2);break;
                case 3 :
                    mBtXLabelSlope.setSelection(3);break;
                case 4 :
                    mBtXLabelSlope.setSelection(4);break;
                default:
                    break;
            }
            switch(chartAxesInfo.nAlignment[1]){
                case 0:
                    mBtYLabelSlope.setSelection(0);break;
                case 1 :
                    mBtYLabelSlope.setSelection(1);break;
                case 2 :
                    mBtYLabelSlope.setSelection(2);break;
                case 3 :
                    mBtYLabelSlope.setSelection(3);break;
                case 4 :
                    mBtYLabelSlope.setSelection(4);break;
                default:
                    break;
            }
        }
    }
    // Data Label Type Check

    public int whatIsDataLabelType(String[] mStrDataLabel){
        int nCount = 0;

        if(mStrDataLabel.length == m_strPositions_type1.length || mStrDataLabel.length == m_strPositions_type3.length){
                    // For a type 3 list, this loop differs at indexes 3 and 4 ("Outside End" and
                    // "Best Fit" against "Inside Base" and "Outside End"), so nCount ends at 3,
                    // not 5, and the type 3 comparison runs next.
                    for(int i = 0; i < m_strPositions_type1.length; i++){
                        if(m_strPositions_type1[i].compareTo(mStrDataLabel[i]) == 0){
                            nCount++;
                        }
                    }
                    if(nCount == m_strPositions_type1.length)
                        return DATALABEL_TYPE1;
                    else{
                        nCount = 0;
                        for(int i = 0; i< m_strPositions_type3.length; i++){
                            if(m_strPositions_type3[i].compareTo(mStrDataLabel[i]) == 0){
                                nCount++;
                            }
                        }
                        if(nCount == m_strPositions_type3.length)
                            return DATALABEL_TYPE3;
                        else
                            return 0;
                    }
        }else if(mStrDataLabel.length == m_strPositions_type2.length){
                    for(int i = 0; i < m_strPositions_type2.length; i++){
                        if(m_strPositions_type2[i].compareTo(mStrDataLabel[i]) == 0){
                            nCount++;
                        }
                    }
                    if(nCount == m_strPositions_type2.length)
                        return DATALABEL_TYPE2;
                    else
                        return 0;
        }else if(mStrDataLabel.length == m_strPositions_type4.length){
                    for(int i = 0; i < m_strPositions_type4.length; i++){
                        if(m_strPositions_type4[i].compareTo(mStrDataLabel[i]) == 0){
                            nCount++;
                        }
                    }
                    if(nCount == m_strPositions_type4.length)
                        return DATALABEL_TYPE4;
                    else
                        return 0;
        }else if(mStrDataLabel.length == m_strPositions_type5.length){
                for(int i = 0; i < m_strPositions_type5.length; i++){
                    if(m_strPositions_type5[i].compareTo(mStrDataLabel[i]) == 0){
                        nCount++;
                       }
                 }
                if(nCount == m_strPositions_type5.length)
                    return DATALABEL_TYPE5;
                else
                    return 0;
        }else{
                return DATALABEL_TYPE6;
        }

    }

    // nFlag에 설정된 비트 수를 구하는 함수
    public int strLen(EV.GUI_SHEET_CHART_DATALABELINFO_EVENT m_sChartDatalabelInfo) {
        int strlen = 0;

        for(int i= 0 ; i<11 ; i++){
            if ((m_sChartDatalabelInfo.nFlag & (1<<i)) != 0) {
                strlen = strlen + 1;
            }
        }
        return strlen;
    }

    @Override
    public void setData() {
    }

    /**
     * Runs after each edit in the dialog field. OK is disabled while the field is empty and
     * enabled as soon as it holds a character.
     */
    TextWatcher editNameWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String strName = mEditText.getText().toString();
            if( strName != null && strName.length() == 0 )
                mEditDialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
            else if ( strName.length() > 0 )
                mEditDialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);

            // The filter never allows more than 31 characters, so this toast appears whenever the
            // field is full, including right after the dialog opens with a 31-character label.
            if( strName.length() >= 31 ) {
                Toast toast = Toast.makeText(getContext(), R.string.chart_name_limit, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    public void updateUI(int type) {
    }

    /**
     * Receives text confirmed in the dialog. Empty text unchecks the paired checkbox and disables
     * its button; mCheckListner would also disable it. The button always shows the new text, and
     * setLayoutLabel sends it to the engine. For example, confirming "" for the X axis leaves an
     * unchecked box, a blank button and an empty X axis text in the engine.
     */
    public void updateUI(int type, String aText) {
        if( type == R.id.slide_text_label ){
            if( aText.length() == 0 ){
                mCkLabelTitle.setChecked( false );
                mBtLabelTitle.setEnabled( false );
            }
            mBtLabelTitle.setText( aText );
        }
        else
        if( type == R.id.slide_text_label_x ){
            if( aText.length() == 0 ){
                mCkLabelX.setChecked( false );
                mBtLabelX.setEnabled( false );
            }
            mBtLabelX.setText( aText );
        }
        else
        if( type == R.id.slide_text_label_y ){
            if( aText.length() == 0 ){
                mCkLabelY.setChecked( false );
                mBtLabelY.setEnabled( false );
            }
            mBtLabelY.setText( aText );
        }

        setLayoutLabel( type, true, aText );
    }

    /**
     * Writes a slope choice to the engine. Item 0..4 becomes nAlignment[0] for the X button or
     * nAlignment[1] for the Y button, and the whole axes struct is resubmitted. An index outside
     * 0..4 still resubmits the struct, with the alignment unchanged.
     */
    public void setlabelslope(int nType ,int nIndex){

        EV.GUI_SHEET_CHART_AXESINFO_EVENT event = mEbva.mEvInterface.IGetChartAxesInfo();
        if (nType == R.id.btnchartxlabelslope || nType == R.id.btnchartylabelslope) {

                if(nType == R.id.btnchartxlabelslope){
                    switch(nIndex){
                        case 0 :
                            event.nAlignment[0] = 0;break;
                        case 1 :
                            event.nAlignment[0] = 1;break;
                        case 2 :
                            event.nAlignment[0] = 2;break;
                        case 3 :
                            event.nAlignment[0] = 3;break;
                        case 4 :
                            event.nAlignment[0] = 4;break;
                        default:
                            break;
                    }
                }else{
                    switch(nIndex){
                        case 0 :
                            event.nAlignment[1] = 0;break;
                        case 1 :
                            event.nAlignment[1] = 1;break;
                        case 2 :
                            event.nAlignment[1] = 2;break;
                        case 3 :
                            event.nAlignment[1] = 3;break;
                        case 4 :
                            event.nAlignment[1] = 4;break;
                        default:
                            break;
                    }
                }
                mEbva.mEvInterface.IChartAxesInfo(event.nChart, event.bExistAxes, event.bAxesInfo, event.nAlignment, event.bScaleInfo, event.dLogBase, event.nUnitIndex, event.bHasMinusValue);
        }
    }

    //update Label
    public void setLayoutLabel(int type, boolean bShow, String aText){

        if( mbSheet  ){
            EV.GUI_SHEET_ALL_CHART_EVENT event = mEbva.mEvInterface.IGetAllChartInfo();
            EV.SHEET_CELL_INFO SCellInfo = mEbva.mEvInterface.IGetCellInfo();

            // The button id (dialog path) and the checkbox id (tap path) both target the same text
            // field.
            if( type == R.id.slide_text_label || type == R.id.checkLabelTitle ){
                mEbva.mEvInterface.ISheetInsertAllChart( event.nMainType, event.nSubType, SCellInfo.tSelectedRange, event.nSeriesIn, aText, event.szXAxis, event.szYAxis, event.nLegend, event.nChartStyle, event.bExternData, event.bPlotVisOnly );
            }
            else
            if( type == R.id.slide_text_label_x || type == R.id.check_layout_x_axis_title ){
                mEbva.mEvInterface.ISheetInsertAllChart( event.nMainType, event.nSubType, SCellInfo.tSelectedRange, event.nSeriesIn, event.szTitle, aText, event.szYAxis, event.nLegend, event.nChartStyle, event.bExternData, event.bPlotVisOnly );
            }
            else
            if( type == R.id.slide_text_label_y || type == R.id.check_layout_y_axis_title ){
                mEbva.mEvInterface.ISheetInsertAllChart( event.nMainType, event.nSubType, SCellInfo.tSelectedRange, event.nSeriesIn, event.szTitle, event.szXAxis, aText, event.nLegend, event.nChartStyle, event.bExternData, event.bPlotVisOnly );
            }
        }
        else{
            if( type == R.id.slide_text_label || type == R.id.checkLabelTitle ){
                // The first argument differs per field: 4 for title, 8 for X axis, 16 for Y axis,
                // and 32 in setLayoutLegend. Only the slot for that field carries a value; the
                // others are null or 0.
                mEbva.mEvInterface.ISetBwpChart( 4, 0, null, null, null, 0, 0, 0, aText, null, null, 0, 0, 0, 0 );
            }
            else
            if( type == R.id.slide_text_label_x || type == R.id.check_layout_x_axis_title ){
                mEbva.mEvInterface.ISetBwpChart( 8, 0, null, null, null, 0, 0, 0, null, aText, null, 0, 0, 0, 0 );
            }
            else
            if( type == R.id.slide_text_label_y || type == R.id.check_layout_y_axis_title ){
                mEbva.mEvInterface.ISetBwpChart( 16, 0, null, null, null, 0, 0, 0, null, null, aText, 0, 0, 0, 0 );
            }
        }

        // Only the checkbox path reaches these branches. A checked box sends the button's current
        // text back into the button, and an unchecked box sends "", which blanks it. The dialog
        // path has already set the text in updateUI.
        if( type == R.id.checkLabelTitle ){
            if( aText.length() == 0 ){
                mBtLabelTitle.setText( "" );
            }else{
                mBtLabelTitle.setText( aText );
            }
        }
        else if( type == R.id.check_layout_x_axis_title ){
            if( aText.length() == 0 ){
                mBtLabelX.setText( "" );
            }else{
                mBtLabelX.setText( aText );
            }
        }
        else if( type == R.id.check_layout_y_axis_title ){
            if( aText.length() == 0 ){
                mBtLabelY.setText( "" );
            }else{
                mBtLabelY.setText( aText );
            }
        }
    }

    //Layout Legend
    public void setLayoutLegend(int nIndex){
        int strType = 0;

        switch ( nIndex ) {
            case 0 :
                strType = 0;
                break;
            case 1 :
                strType = 1;
                break;
            case 2 :
                strType = 3;
                break;
            case 3 :
                strType = 2;
                break;
            case 4 :
                strType = 4;
                break;
            default :
                break;
        }

        if( mbSheet  ){
            EV.SHEET_CELL_INFO SCellInfo = mEbva.mEvInterface.IGetCellInfo();
            EV.GUI_SHEET_ALL_CHART_EVENT event = mEbva.mEvInterface.IGetAllChartInfo();

            mEbva.mEvInterface.ISheetInsertAllChart( event.nMainType, event.nSubType, SCellInfo.tSelectedRange, event.nSeriesIn, event.szTitle, event.szXAxis, event.szYAxis, strType, event.nChartStyle, event.bExternData, event.bPlotVisOnly );
        }
        else{
            CMLog.d("EvBaseEditorActivity", "OnEP_Chart_Layout_legend = " + nIndex);
            mEbva.mEvInterface.ISetBwpChart( 32, 0, null, null, null, 0, 0, 0, null, null, null, strType, 0, 0, 0 );
        }
    }

    //Layout DataLabel
    public void setLayoutDataLabel(int nIndex){

        // Fetches fresh data label info and changes only nLabelPos, chosen by the type stored in
        // the last cmdUIForDataLabel. Then it resubmits the struct with the flag, number format,
        // decimal places and negative type unchanged.
        EV.GUI_SHEET_CHART_DATALABELINFO_EVENT chart_datalabel_info = getChartDataLabelInfo();

        switch (mDataLabelTypeNumber) {
        case DATALABEL_TYPE1:
            // Type 1 mapping from item to position: 0 to 0, 1 to 1, 2 to 4, 3 to 2, 4 to 3.
            // Indexes outside 0..4 keep the current position.
            switch (nIndex) {
                case 0 :
                    chart_datalabel_info.nLabelPos = 0; // None
                    break;
                case 1 :
                    chart_datalabel_info.nLabelPos = 1;
                    break;
                case 2 :
                    chart_datalabel_info.nLabelPos = 4;
                    break;
                case 3 :
                    chart_datalabel_info.nLabelPos = 2;
                    break;
                case 4 :
                    chart_datalabel_info.nLabelPos = 3;
                    break;
                default :
                    break;
                }
            break;
        case DATALABEL_TYPE2:
            // Type 2 mapping: item 0 to 0, 1 to 4, 2 to 2, 3 to 3.
            switch (nIndex) {
                case 0 :
                    chart_datalabel_info.nLabelPos = 0; // None
                    break;
                case 1 :
                    chart_datalabel_info.nLabelPos = 4;
                    break;
                case 2 :
                    chart_datalabel_info.nLabelPos = 2;
                    break;
                case 3 :
                    chart_datalabel_info.nLabelPos = 3;
                    break;
                default :
                    break;
                }
            break;
        case DATALABEL_TYPE3:

            // Type 3 mapping: item 0 to 0, 1 to 3, 2 to 2, 3 to 1, 4 to 9.
            switch (nIndex) {
                case 0 :
                    chart_datalabel_info.nLabelPos = 0; // None
                    break;
                case 1 :
                    chart_datalabel_info.nLabelPos = 3;
                    break;
                case 2 :
                    chart_datalabel_info.nLabelPos = 2;
                    break;
                case 3 :
                    chart_datalabel_info.nLabelPos = 1;
                    break;
                case 4 :
                    chart_datalabel_info.nLabelPos = 9;
                    break;
                default :
                    break;
                }
            break;
        case DATALABEL_TYPE4:

            // Type 4 is driven by the checkbox. Index 1 gives code 10 (Show), and every other
            // index, including 0, gives 0 (None).
            switch (nIndex) {
                case 1 :
                    chart_datalabel_info.nLabelPos = 10;
                    break;
                default :
                    chart_datalabel_info.nLabelPos = 0; // None
                    break;
                }
            break;
        case DATALABEL_TYPE5:

            // Type 5 mapping: item 0 to 0, 1 to 3, 2 to 7, 3 to 8, 4 to 5, 5 to 6.
            switch (nIndex) {
                case 0 :
                    chart_datalabel_info.nLabelPos = 0; // None
                    break;
                case 1 :
                    chart_datalabel_info.nLabelPos = 3;
                    break;
                case 2 :
                    chart_datalabel_info.nLabelPos = 7;
                    break;
                case 3 :
                    chart_datalabel_info.nLabelPos = 8;
                    break;
                case 4 :
                    chart_datalabel_info.nLabelPos = 5;
                    break;
                case 5 :
                    chart_datalabel_info.nLabelPos = 6;
                    break;
                default :
                    break;
                }
            break;
        // Types 6 and 0 change nothing, so the call below resubmits the current settings.
        case DATALABEL_TYPE6:
            break;
        }
        mEbva.mEvInterface.IChartDataLabelInfo( chart_datalabel_info.nChart, chart_datalabel_info.nFlag, chart_datalabel_info.nLabelPos, chart_datalabel_info.bEnableNumFmt
        ,chart_datalabel_info.nDecPlaces, chart_datalabel_info.nNegativeType);
    }

    /**
     * Each call asks the engine again, so the result reflects any change just submitted.
     */
    public EV.GUI_SHEET_ALL_CHART_EVENT getChartInfo(){
        return mEbva.mEvInterface.IGetAllChartInfo();
    }
    // Layout mCheckAxisLabel
    public void setLayoutAxisLabel(boolean bOn){
            // Sets or clears bit value 2 on both axes together. The mask 0x1d keeps values 1, 4, 8
            // and 16 and clears 2; for example, 0x1F becomes 0x1D. After submitting, it re-syncs
            // the slope buttons, which depend on this setting.
            EV.GUI_SHEET_CHART_AXESINFO_EVENT event = mEbva.mEvInterface.IGetChartAxesInfo();

            if( bOn ){
                event.bAxesInfo[0] |= 2;
                event.bAxesInfo[1] |= 2;
            }
            else{
                event.bAxesInfo[0] &= 0x1d;
                event.bAxesInfo[1] &= 0x1d;
            }

        mEbva.mEvInterface.IChartAxesInfo(event.nChart, event.bExistAxes, event.bAxesInfo, event.nAlignment,
                event.bScaleInfo, event.dLogBase, event.nUnitIndex, event.bHasMinusValue);

        getAxisLableAlignment(bOn);

    }

    // Layout mCheckAxisLine
    public void setLayoutAxisLine(boolean bOn){

        // Sets or clears bit value 1 on both axes. The mask 0x1e keeps 2, 4, 8 and 16; for
        // example, 0x0B becomes 0x0A.
        EV.GUI_SHEET_CHART_AXESINFO_EVENT event = mEbva.mEvInterface.IGetChartAxesInfo();

        if( bOn ){
            event.bAxesInfo[0] |= 1;
            event.bAxesInfo[1] |= 1;
        }
        else{
            event.bAxesInfo[0] &= 0x1e;
            event.bAxesInfo[1] &= 0x1e;
        }

        mEbva.mEvInterface.IChartAxesInfo(event.nChart, event.bExistAxes, event.bAxesInfo, event.nAlignment,
                event.bScaleInfo, event.dLogBase, event.nUnitIndex, event.bHasMinusValue);
    }

    // Layout Y축 로그 스케일 설정
    public void setLayoutYAxisLog(boolean bOn){

        // Turns the log scale on or off for one axis. Chart type 1 changes bScaleInfo[0] and every
        // other type changes bScaleInfo[1]. The chart type comes from the sheet chart info or the
        // slide chart, depending on the mode. Only bit value 2 is changed; the mask 0xfd clears
        // it.
        EV.GUI_SHEET_CHART_AXESINFO_EVENT event = mEbva.mEvInterface.IGetChartAxesInfo();

        if( mbSheet ){
            int nChartType = getChartInfo().nMainType;
            if( nChartType == 1 ){
                if( bOn ){
                    event.bScaleInfo[0] |= 2;
                }
                else{
                    event.bScaleInfo[0] &= 0xfd;
                }
            }
            else{
                if( bOn ){
                    event.bScaleInfo[1] |= 2;
                }
                else{
                    event.bScaleInfo[1] &= 0xfd;
                }
            }
        }
        // PPT Y Log Change
        else{
            EV.BWP_CHART bwpChart = EvInterface.getInterface().IGetBwpChart();
            if( bwpChart.nChartType == 1 ){
                if( bOn ){
                    event.bScaleInfo[0] |= 2;
                }
                else{
                    event.bScaleInfo[0] &= 0xfd;
                }
            }
            else{
                if( bOn ){
                    event.bScaleInfo[1] |= 2;
                }
                else{
                    event.bScaleInfo[1] &= 0xfd;
                }
            }
        }
        mEbva.mEvInterface.IChartAxesInfo(event.nChart, event.bExistAxes, event.bAxesInfo, event.nAlignment,
                event.bScaleInfo, event.dLogBase, event.nUnitIndex, event.bHasMinusValue);
    }

    // Layout X/Y Guideslines
    public void setLayoutAxisGuideLine(int nAxisType, boolean bOn){
        // nAxisType 0 changes the X axis and any other value changes the Y axis. Bit value 8 is
        // set, or cleared with the mask 0xf7, on that axis only.
        EV.GUI_SHEET_CHART_AXESINFO_EVENT event = mEbva.mEvInterface.IGetChartAxesInfo();

        if( bOn ){
            if( nAxisType == 0 )
                event.bAxesInfo[0] |= 8;
            else
                event.bAxesInfo[1] |= 8;
        }
        else{
        	if( nAxisType == 0 )
        		event.bAxesInfo[0] &= 0xf7;
            else
            	event.bAxesInfo[1] &= 0xf7;
        }

        mEbva.mEvInterface.IChartAxesInfo(event.nChart, event.bExistAxes, event.bAxesInfo, event.nAlignment,
                event.bScaleInfo, event.dLogBase, event.nUnitIndex, event.bHasMinusValue);
    }

    // Layout Major Tick
    public void setLayoutAxisMajorTick(boolean bOn){

        // Bit value 16 is set or cleared, with the mask 0xef, on both axes together, matching
        // cmdUIForAxis, which shows it checked when either axis has it.
        EV.GUI_SHEET_CHART_AXESINFO_EVENT event = mEbva.mEvInterface.IGetChartAxesInfo();

        if( bOn ){
            event.bAxesInfo[0] |= 0x10;
            event.bAxesInfo[1] |= 0x10;
        }
        else{
            event.bAxesInfo[0] &= 0xef;
            event.bAxesInfo[1] &= 0xef;
        }

        mEbva.mEvInterface.IChartAxesInfo(event.nChart, event.bExistAxes, event.bAxesInfo, event.nAlignment,
                event.bScaleInfo, event.dLogBase, event.nUnitIndex, event.bHasMinusValue);
    }

    // 현재 Title 정보 구함
    public EV.GUI_SHEET_CHART_TITLEINFO_EVENT getChartTitleInfo(){
        return mEbva.mEvInterface.IGetChartTitleInfo();
    }

    // 현재 Axes 정보 구함
    public EV.GUI_SHEET_CHART_AXESINFO_EVENT getChartAxesInfo(){
        // Callers change fields of the returned struct and pass them all back through
        // IChartAxesInfo.
        return mEbva.mEvInterface.IGetChartAxesInfo();
    }

    // 현재 DataLabel 정보 구함
    public EV.GUI_SHEET_CHART_DATALABELINFO_EVENT getChartDataLabelInfo(){
        return mEbva.mEvInterface.IGetChartDataLabelInfo();
    }

    /**
     * First resets everything: spinner and checkbox row hidden, separator 04 hidden, checkbox
     * cleared. Types 1, 2, 3 and 5 then show the image button with the selected item. Type 4 shows
     * the checkbox row and checks it when the item is 1, meaning engine code 10. Types 0 and 6
     * leave all of it hidden.
     */
    private void setDataLabelForLayout(int nDataLabelType, int selectItem) {
        mBtDataLabel.setVisibility(View.GONE);
        findViewById(R.id.layerchartDataLabel).setVisibility(View.GONE);

        findViewById(R.id.separate_line_04).setVisibility(View.GONE);
        mCkDataLable.setChecked(false);
        switch (nDataLabelType) {
        case DATALABEL_TYPE1:
        case DATALABEL_TYPE2:
        case DATALABEL_TYPE3:
        case DATALABEL_TYPE5:
            mBtDataLabel.setVisibility( View.VISIBLE );
            // selectedItemIndex may be -1 when the engine position is not offered by the type.
            mBtDataLabel.setSelection(selectedItemIndex);
            break;
        case DATALABEL_TYPE4:
            findViewById(R.id.layerchartDataLabel).setVisibility(View.VISIBLE);
            findViewById(R.id.separate_line_04).setVisibility(View.VISIBLE);
            findViewById(R.id.chartDataLabel).setEnabled(true);
            mCkDataLable.setEnabled(true);
            if(selectItem == 1){
                mCkDataLable.setChecked(true);
            }
        case DATALABEL_TYPE6:
            break;
        }
    }

    /**
     * arg1 is 1-based, so items 1 to 5 become legend indexes 0 to 4.
     */
    Handler mHandler01 = new Handler()// Legend
    {
        @Override
        public void handleMessage(Message msg)
        {
            int nIndex = msg.arg1;
            setLayoutLegend( nIndex - 1);
        }
    };

    /**
     * Subtracting 1 turns the 1-based item into the index that setLayoutDataLabel maps by the
     * stored type.
     */
    Handler mHandler02 = new Handler()// Data Label
    {
        @Override
        public void handleMessage(Message msg)
        {
            int nIndex = msg.arg1;
            setLayoutDataLabel( nIndex - 1);// 구조상 - 1씩 해주어야함.
        }
    };

    Handler mHandler03 = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            int nIndex = msg.arg1;
        }
    };

    Handler mHandler04 = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            int nIndex = msg.arg1;
        }
    };

    /**
     * what carries the view id given to addHandler, which decides whether the X or Y alignment
     * changes.
     */
    Handler mHandler05 = new Handler()// X/Y Label Slope
    {
        @Override
        public void handleMessage(Message msg)
        {
            int nIndex = msg.arg1;
            if (msg.what == R.id.btnchartxlabelslope || msg.what == R.id.btnchartylabelslope) {
                setlabelslope( msg.what, nIndex - 1);// 구조상 - 1씩 해주어야함.
            }
        }
    };
    /**
     * Keeps each title button enabled exactly while its checkbox is checked. This listener also
     * runs for setChecked calls made during a refresh. Unchecking an axis, log or guideline box
     * only logs here; the engine is updated by clickListener.
     */
    private CompoundButton.OnCheckedChangeListener mCheckListner = new CompoundButton.OnCheckedChangeListener() {
        public void onCheckedChanged(CompoundButton buttonView,//식별자
                boolean isChecked) {//체크상태
            if (isChecked) {
                int view_id = buttonView.getId();
                if (view_id == R.id.checkLabelTitle) {// checkbox Labeltitle
                    mBtLabelTitle.setEnabled(true);
                } else if (view_id == R.id.check_layout_x_axis_title) {// chk layout x axis title
                    mBtLabelX.setEnabled(true);
                } else if (view_id == R.id.check_layout_y_axis_title) {// chk layout y axis title
                    mBtLabelY.setEnabled(true);
                }
            } else {/* 체크가 해제됐을때 */
                int view_id = buttonView.getId();
                if (view_id == R.id.checkLabelTitle) {// checkbox Label title
                    mBtLabelTitle.setEnabled(false);
                } else if (view_id == R.id.check_layout_x_axis_title) {// chk layout x axis title
                    mBtLabelX.setEnabled(false);
                } else if (view_id == R.id.check_layout_y_axis_title) {// chk layout y axis title
                    mBtLabelY.setEnabled(false);
                } else if (view_id == R.id.checkAxisLabel) {// chk layout x,y axis
                    CMLog.d("CHARTLOG", "unCheck checkAxisLabel");
                } else if (view_id == R.id.checkAxisLine) {
                    CMLog.d("CHARTLOG", "unCheck checkAxisLine");
                } else if (view_id == R.id.checkAxisYLog) {
                    CMLog.d("CHARTLOG", "unCheck checkAxisYLog");
                } else if (view_id == R.id.checkGuideslinesX) {
                    CMLog.d("CHARTLOG", "unCheck checkGuideslinesX");
                } else if (view_id == R.id.checkGuideslinesY) {
                    CMLog.d("CHARTLOG", "unCheck checkGuideslinesY");
                }
            }
        }
    };

    /**
     * Dispatches user taps by view id: title buttons open the text dialog, and checkboxes write
     * their new state to the engine. A tap on the data label checkbox sends index 1 or 0, which
     * the type 4 mapping turns into code 10 or 0.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.slide_text_label) {
                // The dialog is prefilled with the button's current text, which may be the
                // placeholder string that cmdUIForSheet puts on an empty shown title.
                showDialog7( v.getId(), R.string.dm_chart_layout_label, mBtLabelTitle.getText().toString() );
            } else if (id == R.id.slide_text_label_x) {
                showDialog7( v.getId(), R.string.dm_chart_x_axis, mBtLabelX.getText().toString() );
            } else if (id == R.id.slide_text_label_y) {
                showDialog7( v.getId(), R.string.dm_chart_y_axis, mBtLabelY.getText().toString() );
            } else if (id == R.id.checkLabelTitle) {
                // Checking sends the text the button shows; unchecking sends "", so the engine
                // text is cleared and the button blanked.
                if( ((CheckBox)v).isChecked() == true ){
                    setLayoutLabel( v.getId(), true, mBtLabelTitle.getText().toString() );
                }
                else{
                    setLayoutLabel( v.getId(), false, "" );
                }
            } else if (id == R.id.check_layout_x_axis_title) {
                if( ((CheckBox)v).isChecked() == true ){
                    setLayoutLabel( v.getId(), true, mBtLabelX.getText().toString() );
                }
                else{
                    setLayoutLabel( v.getId(), false, "" );
                }
            } else if (id == R.id.check_layout_y_axis_title) {
                if( ((CheckBox)v).isChecked() == true ){
                    setLayoutLabel( v.getId(), true, mBtLabelY.getText().toString() );
                }
                else{
                    setLayoutLabel( v.getId(), false, "" );
                }
            } else if (id == R.id.checkAxisLabel) {
            	CMLog.d("CHARTLOG", "Checked checkAxisLabel" + "= "+((CheckBox)v).isChecked());
                if( ((CheckBox)v).isChecked() == true ){
                    setLayoutAxisLabel( true );
                }
                else{
                    setLayoutAxisLabel( false );
                }
            } else if (id == R.id.checkAxisLine) {
            	CMLog.d("CHARTLOG", "Checked checkAxisLine" + " = "+((CheckBox)v).isChecked());
                if( ((CheckBox)v).isChecked() == true ){
                    setLayoutAxisLine( true );
                }
                else{
                    setLayoutAxisLine( false );
                }
            } else if (id == R.id.checkAxisYLog) {
            	CMLog.d("CHARTLOG", "checkAxisYLog" + " = "+((CheckBox)v).isChecked());
                if( ((CheckBox)v).isChecked() == true ){
                    setLayoutYAxisLog( true );
                }
                else{
                    setLayoutYAxisLog( false );
                }
            } else if (id == R.id.checkGuideslinesX) {
            	CMLog.d("CHARTLOG", "Checked checkGuideslinesX");
                if( ((CheckBox)v).isChecked() == true ){
                    setLayoutAxisGuideLine( 0, true );
                }
                else{
                    setLayoutAxisGuideLine( 0, false );
                }
            } else if (id == R.id.checkGuideslinesY) {
            	CMLog.d("CHARTLOG", "Checked checkGuideslinesY");
                if( ((CheckBox)v).isChecked() == true ){
                    setLayoutAxisGuideLine( 1, true );
                }
                else{
                    setLayoutAxisGuideLine( 1, false );
                }
            } else if (id == R.id.checkAxisMajorTick) {
                if (((CheckBox) v).isChecked() == true) {
                    setLayoutAxisMajorTick(true);
                } else {
                    setLayoutAxisMajorTick(false);
                }
            } else if (id == R.id.checkChartDataLabel) {
                if (((CheckBox) v).isChecked() == true) {
                    setLayoutDataLabel(1);
                } else
                    setLayoutDataLabel(0);
            } else {
                // Any other id only logs.
                CMLog.d("PPTCHARTLAYOUT", "onDrawerRighted View not Exist");
            }
        }
    };

	@Override
	public void onLocaleChanged() {
		super.onLocaleChanged();

		TextView textview = (TextView) findViewById(R.id.chartLabelTitle);
		if (textview != null)
			textview.setText(R.string.dm_chart_title);

		textview = (TextView) findViewById(R.id.chartLabelTitle);
		if (textview != null)
			textview.setText(R.string.dm_chart_title);

		if (mBtLabelTitle != null)
			mBtLabelTitle.setHint(R.string.dm_chart_text_empty);

		if (mBtLabelX != null)
			mBtLabelX.setHint(R.string.dm_chart_text_empty);

		if (mBtLabelY != null)
			mBtLabelY.setHint(R.string.dm_chart_text_empty);

		textview = (TextView) findViewById(R.id.chart_layout_x_axis_title);
		if (textview != null)
			textview.setText(R.string.dm_chart_x_axis);

		textview = (TextView) findViewById(R.id.chart_layout_y_axis_title);
		if (textview != null)
			textview.setText(R.string.dm_chart_y_axis);

		textview = (Button) findViewById(R.id.slide_text_label_x);
		if (textview != null)
			textview.setHint(R.string.dm_chart_text_empty);

		textview = (Button) findViewById(R.id.slide_text_label_y);
		if (textview != null)
			textview.setHint(R.string.dm_chart_text_empty);

		textview = (Button) findViewById(R.id.slide_text_label);
		if (textview != null)
			textview.setHint(R.string.dm_chart_text_empty);

		textview = (TextView) findViewById(R.id.chartDataLabel);
		if (textview != null)
			textview.setText(R.string.dm_chart_data_label);

		textview = (TextView) findViewById(R.id.chartAxisDataLabel);
		if (textview != null)
			textview.setText(R.string.string_panel_chart_axis_label);

		textview = (TextView) findViewById(R.id.chartAxisLabel);
		if (textview != null)
			textview.setText(R.string.string_panel_chart_axis_label);

		if (mBtXLabelSlope != null)
			mBtXLabelSlope.onLocaleChanged();

		if (mBtYLabelSlope != null)
			mBtYLabelSlope.onLocaleChanged();

		textview = (TextView) findViewById(R.id.chartAxisLine);
		if (textview != null)
			textview.setText(R.string.string_panel_chart_axis_line);

		textview = (TextView) findViewById(R.id.chartAxisYLog);
		if (textview != null)
			textview.setText(R.string.dm_chart_y_log_gline);

		textview = (TextView) findViewById(R.id.chartAxisMajorTick);
		if (textview != null)
			textview.setText(R.string.dm_chart_main_tick);

		textview = (TextView) findViewById(R.id.chartGuideslinesX);
		if (textview != null)
			textview.setText(R.string.dm_chart_xgline);

		textview = (TextView) findViewById(R.id.chartGuideslinesY);
		if (textview != null)
			textview.setText(R.string.dm_chart_ygline);

		textview = (TextView) findViewById(R.id.chartGuideslinesY);
		if (textview != null)
			textview.setText(R.string.dm_chart_ygline);

		// The data label button is refreshed only in slide mode.
		if (!mbSheet)
			mBtDataLabel.onLocaleChanged();

		mBtLegend.onLocaleChanged();

	}

	@Override
	public void removeAllMessage() {
		if (mHandler01 != null)
			mHandler01.removeCallbacksAndMessages(null);

		if (mHandler02 != null)
			mHandler02.removeCallbacksAndMessages(null);
	}
}
