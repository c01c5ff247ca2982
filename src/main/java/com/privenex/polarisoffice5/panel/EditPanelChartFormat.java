/*
 * Keeps a chart-format edit panel in step with the document engine's chart and sends user changes
 * back to it. cmdUI reads the border flags, the effect bitmask, the font face and size ratio, and
 * the data-label number settings from mEbva.mEvInterface, then sets the check boxes, lists and
 * wheel to match. For spreadsheets (mbSheet) borders and effects come from the title and style
 * info; for other documents they come from separate border and effect getters. Click listeners,
 * mHandler and mNumberSpinHandler turn user input into writes through the interface or mCmd.
 * m_FaceList and mFontData are filled by makeFontData during initUI and must exist before
 * font-face messages arrive, because both the handler and cmdUIFontFace index them.
 */
package com.privenex.polarisoffice5.panel;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.CMLog;
import com.privenex.common.util.Utils;
import com.privenex.office.baseframe.EvBaseViewerActivity;
import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EV;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.common.LocaleChangeListener;
import com.privenex.polarisoffice5.common.WheelButton;
import com.privenex.polarisoffice5.panel.kit.PanelButtonImage;
import com.privenex.polarisoffice5.panel.kit.PanelList;

import java.util.ArrayList;

public class EditPanelChartFormat extends EditPanelContentBase implements LocaleChangeListener, IEditPanelTap , E.EV_DOCEXTENSION_TYPE, E.EV_SHEET_CHART_FONTLIST_TYPE, E.EV_SHEET_CHART_FONT_SIZE, E.EV_CHART_EFFECT
{
    public static final int DEFAULT_STYLE_NUM	= 2;
    public static final int SHEET_STYLE_BORDER = 10;
    public static final int SHEET_STYLE_DARKBG = 42;
    public static final int SHEET_STYLE_BEVEL = 26;
    /**
     * Border selectors passed as nType to setChartFormatBorder and to the engine's non-spreadsheet
     * border getter and setter.
     */
    public static final int CHART_BORDER_FRAME = 1;
    public static final int CHART_BORDER_PLOT = 0;

    /**
     * Set once in the constructor, from the document type. Chooses between the spreadsheet and
     * non-spreadsheet engine calls in cmdUI, setChartEffect and setChartFormatBorder, and gates
     * the wheel retitle in onLocaleChanged.
     */
    private boolean	          		    mbSheet				= false;
    private CheckBox					mOutlineFrameChart 	= null;
    private CheckBox					mOutlinePlotChart = null;
    private CheckBox					mOutlineData 		= null;
    private CheckBox					mEffectCube 		= null;
    private CheckBox					mDarkBg 			= null;
    private CheckBox					mShowOriData			= null;
    private	WheelButton					mNumberSpin			= null;
    private	PanelList				    mNegaNumberList	= null;
    private PanelButtonImage 			mFontSize           = null;
    private PanelList					mFontFaceList       = null;
    /**
     * After makeFontData it holds the same names in the same order as m_FaceList, so a position in
     * one matches a position in the other and in the face list.
     */
    private ArrayList< String >			mFontData;
    private String[]					m_FaceList;
    /**
     * First non-empty face name found among the engine's fNames slots; it is re-read before every
     * font write so that only the size ratio changes there.
     */
    private String                      mFontFace;
    private float                       mFontRatio;

    private int                         nNegativeType;
    private int                         nDecPlaces;
    private int                         bEnableNumFmt;

    /**
     * Reused first for the face list and then for the size list in cmdUIForFont. If no face name
     * matches, the face list gets whatever value this field held before.
     */
    private int 						selectedListIndex = 0;

    /**
     * Fallback names for cmdUIFontFace. Entries 8 to 10 map to list slots 5 to 7, that is index
     * minus 3.
     */
    private String[] mFontSet = {"Times New Roman",
            "Arial",
            "Tahoma",
            "Courier New",
            "Verdana",
            "Gulim",
            "Dotum",
            "Batang",
            "굴림",
            "돋움",
            "바탕"};

    /**
     * Size ratios indexed by position in the size list. The five entries match the five items
     * given to mFontSize in initUI.
     */
    private float	 mFontRatioSet[] = {0.5f,
            0.75f,
            1.0f,
            1.25f,
            1.50f};
    /**
     * Message what codes for mHandler, one for each list control registered in initUI.
     */
    static final int 	CHAR_FONT_FACE 			= 0;
    static final int 	CHAR_FONT_SIZE 			= 1;
    static final int 	CHAR_NEGA_NUMBER		    = 2;

    /**
     * Number of fNames slots scanned when looking for the first non-empty face name.
     */
    static final int BORA_CHART_FONT_ELEMENTS_SIZE = 6;

    public EditPanelChartFormat(EvBaseViewerActivity ebva, EditPanelCommand cmd)
    {
        super(ebva, cmd, R.layout.panel_edit_chart_format);

        // The four anchors set here are registered as scroll-view subtitles at the end of the
        // constructor, in the same order.
        super.setAncherText(R.id.anchor_chart_format_outline, R.id.anchor_chart_format_effect, R.id.anchor_chart_format_fontface, R.id.anchor_chart_format_numbers, 0 );
        super.setAncherTextRes(R.string.dm_border, R.string.dm_effect, R.string.dm_font_face, R.string.dm_format_number, 0 );
        // document type 2 is a spreadsheet
        if(2 == ebva.getDocType()){
            mbSheet = true;
        }
        initUI();

        mEditScrollView.addSubTitle( findViewById(R.id.anchor_chart_format_outline) );
        mEditScrollView.addSubTitle( findViewById(R.id.anchor_chart_format_effect) );
        mEditScrollView.addSubTitle( findViewById(R.id.anchor_chart_format_fontface) );
        mEditScrollView.addSubTitle( findViewById(R.id.anchor_chart_format_numbers) );
    }


    @Override
    public void initUI()
    {
        mOutlineFrameChart  	= (CheckBox) findViewById(R.id.checkframeborderChart);
        mOutlinePlotChart  	= (CheckBox) findViewById( R.id.checkPlotBorderChart );
        mOutlineData	  		= (CheckBox) findViewById( R.id.checkOutlineData );
        mEffectCube 	  		= (CheckBox) findViewById( R.id.checkShowCube );
        mDarkBg	 			= (CheckBox) findViewById( R.id.checkDarkBg );

        // Each check box gets both listeners, but only the click listener writes to the engine. As
        // a result, the setChecked calls made by cmdUI and the number handlers never feed a change
        // back.
        mOutlineFrameChart.setOnCheckedChangeListener( mCheckListner );
        mOutlinePlotChart.setOnCheckedChangeListener( mCheckListner );
        mOutlineData.setOnCheckedChangeListener( mCheckListner );
        mEffectCube.setOnCheckedChangeListener( mCheckListner );
        mDarkBg.setOnCheckedChangeListener( mCheckListner );

        mOutlineFrameChart.setOnClickListener( clickListener );
        mOutlinePlotChart.setOnClickListener( clickListener );
        mOutlineData.setOnClickListener( clickListener );
        mEffectCube.setOnClickListener( clickListener );
        mDarkBg.setOnClickListener( clickListener );

        // Default ratio of 1.0, kept until makeFontData overwrites it with the engine's fRatio.
        mFontRatio = 1f;

        mFontSize  = (PanelButtonImage)findViewById(R.id.chartfontsize);
        mFontSize.initImageTitle(5, true, R.array.chart_font_size_list, R.string.dm_size );
        mFontSize.addHandler(mHandler, CHAR_FONT_SIZE );
        // Fills m_FaceList, which mHandler indexes when a face is picked, so this has to run
        // before the face list starts sending messages.
        makeFontData();

        mFontFaceList = (PanelList)findViewById(R.id.chartfontface);
        mFontFaceList.initializeFontface();
        mFontFaceList.addHandler(mHandler, CHAR_FONT_FACE );

        mShowOriData  	= (CheckBox) findViewById( R.id.checkOriData );
        mShowOriData.setOnCheckedChangeListener( mCheckListner );
        mShowOriData.setOnClickListener( clickListener );
        mNumberSpin = (WheelButton)findViewById(R.id.chartNumberSpin);
        mNegaNumberList	 		= (PanelList) findViewById(R.id.chartNegaNumber);
        mNegaNumberList.initializeNumber();
        mNegaNumberList.addHandler(mHandler, CHAR_NEGA_NUMBER );
        createSeparateView();
    }

    private void createSeparateView() {
        ArrayList<View> arrSeparateView = new ArrayList<View>();
        arrSeparateView.add( findViewById(R.id.separate_line_01));
        arrSeparateView.add( findViewById(R.id.separate_line_02));
        arrSeparateView.add( findViewById(R.id.separate_line_03));
        arrSeparateView.add( findViewById(R.id.separate_line_04));
        Utils.setSeparateLine(getContext(), arrSeparateView);
    }


    /**
     * Reuses mFontData when it exists and clears it. The face is the first non-empty entry of the
     * six fNames slots, and the ratio is read on every pass, so it always ends as the engine's
     * fRatio. If all six slots are empty, mFontFace ends as an empty string and the name search
     * below is skipped.
     */
    private void makeFontData() {

        if (mFontData == null)
            mFontData = new ArrayList<String>();
        else
            mFontData.clear();

        EV.CHART_FONTDATA cFont = getChartFontName();

        m_FaceList = getChartFontNameList();

        for (int ii = 0; ii < BORA_CHART_FONT_ELEMENTS_SIZE; ii++)
        {
            mFontFace = cFont.fNames[ii];
            mFontRatio = cFont.fRatio;

            if (mFontFace.compareTo("") != 0)
                break;
        }

        if (mFontFace != null && mFontFace.length() > 0)
        {
            int iCount = m_FaceList.length;

            for (int ii = 0; ii < iCount; ii++)
            {
                if ( m_FaceList[ii].length() == 0 )
                    break;

                if ( (m_FaceList[ii]).equalsIgnoreCase(mFontFace) )
                {
                    break;
                }
            }
        }

        // Copies every engine font name in order, which keeps mFontData positions aligned with
        // m_FaceList.
        for (int ii = 0; ii < m_FaceList.length; ii++)
            mFontData.add( m_FaceList[ii] );
    }

    /**
     * Selects newFont in the face list. It first tries a case-insensitive match against mFontData
     * by position, then falls back to mFontSet. If neither list matches, the selection set earlier
     * by cmdUIForFont stays.
     */
    private void cmdUIFontFace(String newFont)
    {
        for( int i=0; i<m_FaceList.length; i++)
        {
            if (mFontData.get(i).equalsIgnoreCase(newFont))
            {
                mFontFaceList.setSelection(i);
                return;
            }
        }

        for( int i=0; i<mFontSet.length; i++)
        {
            if( mFontSet[i].equalsIgnoreCase(newFont) )
            {
                // For example, "바탕" at index 10 selects slot 7, the same slot as "Batang". Names
                // at indexes 0 to 7 select their own index.
                if( i>7 )
                    mFontFaceList.setSelection(i-3);
                else
                    mFontFaceList.setSelection(i);
                return;
            }
        }
    }

    /**
     * index comes 1-based from the size list, so valid values run from 1 to 5 and anything outside
     * that range is ignored. The face is re-read from the engine so that only the ratio changes.
     */
    private void setFontSize(int index)
    {
        if(index < 1 || index > mFontRatioSet.length)
            return;

        EV.CHART_FONTDATA cFont = getChartFontName();
        m_FaceList = getChartFontNameList();

        for (int ii = 0; ii < BORA_CHART_FONT_ELEMENTS_SIZE; ii++)
        {
            mFontFace = cFont.fNames[ii];
            if (mFontFace.compareTo("") != 0)
                break;
        }
        // With the standard UI, index 2 becomes slot 1, which gives 0.75. Otherwise the order is
        // reversed: index 2 becomes 5 − 2 = 3, which gives 1.25.
        if(CMModelDefine.B.USE_STANDARD_UI()) {
            index = index - 1;
        } else {
            index = mFontRatioSet.length - index;
        }

        mFontRatio = mFontRatioSet[index];
        setChartFontInfo(mFontFace, mFontRatio);
    }

    /**
     * Syncs the face and size lists from the engine. It first looks for an exact, case-sensitive
     * match in the engine's name list, and cmdUIFontFace may then re-select using case-insensitive
     * rules.
     */
    public  void cmdUIForFont()
    {
        String[] cTmpFaceList;
        float	ratio = 1;
        EV.CHART_FONTDATA cFont = getChartFontName();
        cTmpFaceList = getChartFontNameList();
        ratio = cFont.fRatio;

        mFontRatio = ratio;

        for (int ii = 0; ii < BORA_CHART_FONT_ELEMENTS_SIZE; ii++)
        {
            mFontFace = cFont.fNames[ii];
            if (mFontFace.compareTo("") != 0)
                break;
        }

        for( int index = 0; index < cTmpFaceList.length; index++ )
        {
            if( (cTmpFaceList[index]).compareTo(mFontFace) == 0  )
            {
                selectedListIndex = index;
                break;
            }
        }

        mFontFaceList.setSelection(selectedListIndex);
        cmdUIFontFace(mFontFace);

        // Maps the ratio to a size slot. Values at or above 1.5 give slot 4, values at or below
        // 0.5 give slot 0, and anything else gives the largest entry not above the ratio. For
        // example, 1.1 stops at 1.0 and gives slot 2.
        selectedListIndex = 2;
        if( mFontRatio >= mFontRatioSet[4] )
            selectedListIndex = 4;
        else if( mFontRatio <= mFontRatioSet[0] )
            selectedListIndex = 0;
        else
        {
            for(int i=mFontRatioSet.length-1; i>=0; i--)
            {
                if( (mFontRatio) >= (mFontRatioSet[i]) )
                {
                    selectedListIndex = i;
                    break;
                }
                else
                    continue;
            }
        }
        mFontSize.setSelection(selectedListIndex);

        // Also refreshes the number controls. cmdUI calls chartNumbers again right after this
        // method.
        chartNumbers();
    }

    /**
     * Clears all three effect boxes, then sets them from the bits: 1 is outline data, 2 is cube, 4
     * is dark background. For example, a value of 6 checks the cube and dark-background boxes.
     */
    public void cmdUIForEffect( int nType )
    {
        mOutlineData.setChecked( false );
        mEffectCube.setChecked( false );
        mDarkBg.setChecked( false );

        if ((nType & (1 << 0)) == (1 << 0))
        {
            mOutlineData.setChecked( true );
        }
        if ((nType & (1 << 1)) == (1 << 1))
        {
            mEffectCube.setChecked( true );
        }
        if ((nType & (1 << 2)) == (1 << 2))
        {
            mDarkBg.setChecked( true );
        }
    }

    @Override
    public void cmdUI()
    {
        // For spreadsheets, the border flags come from the title info and the effects from the
        // style info. For other documents, the engine is queried once per border selector and once
        // for the effect mask.
        if( mbSheet ) {
            EV.GUI_SHEET_CHART_TITLEINFO_EVENT 	titleinfo	= getChartTitleInfo();
            EV.GUI_SHEET_CHART_STYLEINFO_EVENT styleinfo = getChartStyleInfo();

            if( titleinfo.bShowChartBorder )
                mOutlineFrameChart.setChecked(true);
            else
                mOutlineFrameChart.setChecked(false);

            if( titleinfo.bShowPlotBorder )
                mOutlinePlotChart.setChecked(true);
            else
                mOutlinePlotChart.setChecked(false);

            cmdUIForEffect(styleinfo.nCharteffect);
        }else {
            if( mEbva.mEvInterface.IGetPPTChartBorder(CHART_BORDER_FRAME) )
                mOutlineFrameChart.setChecked(true);
            else
                mOutlineFrameChart.setChecked(false);

            if( mEbva.mEvInterface.IGetPPTChartBorder( CHART_BORDER_PLOT) )
                mOutlinePlotChart.setChecked(true);
            else
                mOutlinePlotChart.setChecked(false);

            cmdUIForEffect(mEbva.mEvInterface.IGetChartEffect());
        }

        cmdUIForFont();
        chartNumbers();
    }

    /**
     * Re-seeds the wheel with the engine's nDecPlaces and re-attaches its handler on every call. A
     * positive bEnableNumFmt means number formatting is on, so the original-data box is unchecked.
     * Otherwise that box is checked and the number controls are disabled. A label position of 0
     * disables and unchecks everything in both branches.
     */
    public void chartNumbers()
    {
        EV.GUI_SHEET_CHART_DATALABELINFO_EVENT chartDataLabelInfo = getChartDataLabelInfo();

        CMLog.d("PANELDEV", "bEnableNumFmt = "+chartDataLabelInfo.bEnableNumFmt);
        CMLog.d("PANELDEV", "nLabelPos = "+chartDataLabelInfo.nLabelPos);
        mNumberSpin.initLayout(getContext(), 4, 7);
        mNumberSpin.addIntData(0, 15, 16, 1, chartDataLabelInfo.nDecPlaces, R.string.dm_enter_decimal_places);
        mNumberSpin.addHandler(mNumberSpinHandler, 0);

        if( chartDataLabelInfo.bEnableNumFmt > 0 ){
            mShowOriData.setChecked( false );
            if( chartDataLabelInfo.nLabelPos == 0 ){
                mShowOriData.setEnabled( false );
                setChartNumbersUseEnable( false );
                mShowOriData.setChecked( false );
                findViewById(R.id.chartOriData).setEnabled( false );
            }else{
                mShowOriData.setEnabled( true );
                setChartNumbersUseEnable( true );
                findViewById(R.id.chartOriData).setEnabled( true );
            }
        }else{
            mShowOriData.setChecked( true );
            setChartNumbersUseEnable( false );
            if( chartDataLabelInfo.nLabelPos == 0 ){
                mShowOriData.setEnabled( false );
                setChartNumbersUseEnable( false );
                mShowOriData.setChecked( false );
                findViewById(R.id.chartOriData).setEnabled( false );
            }else{
                mShowOriData.setEnabled( true );
                findViewById(R.id.chartOriData).setEnabled( true );
            }
        }

        // Negative type 1 selects row 0 and type 2 selects row 1. Any other value leaves the
        // current selection as it is.
        if( chartDataLabelInfo.nNegativeType == 1 ){
            mNegaNumberList.setSelection( 0 );
        }else if( chartDataLabelInfo.nNegativeType == 2 ){
            mNegaNumberList.setSelection( 1 );
        }
    }

    /**
     * Enables or disables the wheel and the negative-number list together, and sets the wheel to
     * call its handler in both cases.
     */
    private void setChartNumbersUseEnable( boolean enable ){
        mNumberSpin.setEnabled( enable );
        mNegaNumberList.setAllEnable( enable );
        mNumberSpin.setNeedCallHandler(true);
    }

    @Override
    public void setData() {}

    @Override
    public void updateUI(int type) {}

    public EV.CHART_FONTDATA getChartFontName() {
        return mEbva.mEvInterface.IGetChartFontData();
    }

    public String[] getChartFontNameList() {
        return mEbva.mEvInterface.IGetUseFontNames();
    }

    /**
     * The mask is rebuilt from all three boxes, so each click sends the combined state rather than
     * a single bit. For example, with outline data and dark background checked, the mask is 1 | 4
     * = 5. Spreadsheets send it through the style-info call with 0 as the first argument.
     */
    public void setChartEffect(int nEffect){

        int nEffectIdx = 0x00;
        if( mOutlineData.isChecked() )
            nEffectIdx = nEffectIdx | (1 << 0);
        if( mEffectCube.isChecked() )
            nEffectIdx = nEffectIdx | (1 << 1);
        if( mDarkBg.isChecked() )
            nEffectIdx = nEffectIdx | (1 << 2);

        if(mbSheet)
            mEbva.mEvInterface.IChartStyleInfo(0, nEffectIdx);
        else
            mEbva.mEvInterface.ISetChartEffect(nEffectIdx);
    }

    /**
     * For spreadsheets, the title info is read, the flag selected by nType is changed, and the
     * whole record is sent back through mCmd with the other fields as read. Any other nType sends
     * the record unchanged.
     */
    public void setChartFormatBorder(int nType, boolean bShowBorder) {
        if(mbSheet)
        {
            EV.GUI_SHEET_CHART_TITLEINFO_EVENT mGetInfo = mEbva.mEvInterface.IGetChartTitleInfo();
            switch(nType) {
                case CHART_BORDER_FRAME:
                    if( bShowBorder )
                        mGetInfo.bShowChartBorder = true;
                    else
                        mGetInfo.bShowChartBorder = false;
                    break;
                case CHART_BORDER_PLOT:
                    if( bShowBorder )
                        mGetInfo.bShowPlotBorder = true;
                    else
                        mGetInfo.bShowPlotBorder = false;
                    break;
                default:
                    break;
            }
            mCmd.SetChartTitleInfo(83, mGetInfo.nChart, mGetInfo.nChartStyle, mGetInfo.bShowTitle, mGetInfo.bShowPlotBorder, mGetInfo.bPlotVisOnly, mGetInfo.bShowChartBorder);
        } else {
            // Reads the engine's current flag for nType and writes back its inverse; bShowBorder
            // is not read on this path.
            mEbva.mEvInterface.ISetPPTChartBorder(nType, !mEbva.mEvInterface.IGetPPTChartBorder(nType));
        }
    }

    /**
     * A value of 0 turns number formatting off so the original values show, and 1 turns it on.
     * List row 0 is stored as negative type 1 and any other row as type 2, which mirrors what
     * chartNumbers reads. The decimal places come from the wheel, and afterwards the controls are
     * enabled only when formatting is on.
     */
    private void setChartNumber(int bEnableNumFmt )
    {
        EV.GUI_SHEET_CHART_DATALABELINFO_EVENT chartDataLabelInfo = getChartDataLabelInfo();
        chartDataLabelInfo.bEnableNumFmt = bEnableNumFmt;
        if( mNegaNumberList.getSelection() == 0 )
            chartDataLabelInfo.nNegativeType = 1;
        else
            chartDataLabelInfo.nNegativeType = 2;
        chartDataLabelInfo.nDecPlaces = mNumberSpin.getIntData();

        mCmd.SetChartDataLabelInfo( 84, chartDataLabelInfo.nChart, chartDataLabelInfo.nFlag, chartDataLabelInfo.nLabelPos, chartDataLabelInfo.bEnableNumFmt, chartDataLabelInfo.nDecPlaces, chartDataLabelInfo.nNegativeType );
        setChartNumbersUseEnable( bEnableNumFmt != 0 );
    }

    public void setChartFontInfo( String szFace, float ratio)
    {
        mCmd.SetChartFontInfo(82, szFace, ratio);
    }

    public EV.GUI_SHEET_CHART_TITLEINFO_EVENT getChartTitleInfo()
    {
        return mEbva.mEvInterface.IGetChartTitleInfo();
    }

    public EV.GUI_SHEET_CHART_DATALABELINFO_EVENT getChartDataLabelInfo()
    {
        return mEbva.mEvInterface.IGetChartDataLabelInfo();
    }

    public EV.GUI_SHEET_CHART_STYLEINFO_EVENT getChartStyleInfo()
    {
        return mEbva.mEvInterface.IGetChartStyleInfo();
    }


    /**
     * In onClick, isChecked already reflects the state after the toggle.
     */
    private View.OnClickListener clickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v) {
            switch( v.getId() )
            {
                case  R.id.checkframeborderChart	:
                    if ( (( CheckBox )v).isChecked() )
                    {
                        setChartFormatBorder(CHART_BORDER_FRAME, true);
                    }
                    else
                        setChartFormatBorder(CHART_BORDER_FRAME, false);
                    break;
                case  R.id.checkOutlineData:
                    setChartEffect( 1 );
                    break;
                case  R.id.checkShowCube:
                    setChartEffect( 2 );
                    break;
                case  R.id.checkDarkBg:
                    setChartEffect( 4 );
                    break;
                case  R.id.checkOriData:
                {
                    // A checked original-data box means formatting off, so it sends 0; an
                    // unchecked box sends 1.
                    if ( (( CheckBox)v ).isChecked() )
                        setChartNumber( 0 );
                    else
                        setChartNumber( 1 );
                    break;
                }
                case  R.id.checkPlotBorderChart :
                    if ( (( CheckBox )v).isChecked() )
                    {
                        setChartFormatBorder(CHART_BORDER_PLOT, true);
                    }
                    else
                        setChartFormatBorder(CHART_BORDER_PLOT, false);
                    break;

            }
        }
    };

    private CompoundButton.OnCheckedChangeListener mCheckListner = new CompoundButton.OnCheckedChangeListener()
    {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
        {
            if ( isChecked == true )
            {
                switch(buttonView.getId()) {

                    default:
                        break;
                }
            }
        }
    };

    Handler mHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what)
            {
                case CHAR_FONT_FACE:
                    // arg1 is a 1-based position into m_FaceList, so arg1 = 1 selects the first
                    // name. The face is sent together with the current ratio.
                    setChartFontInfo(m_FaceList[msg.arg1-1], mFontRatio);
                    break;
                case CHAR_FONT_SIZE:
                    setFontSize(msg.arg1);
                    break;
                case CHAR_NEGA_NUMBER:
                {
                    EV.GUI_SHEET_CHART_DATALABELINFO_EVENT chartDataLabelInfo = getChartDataLabelInfo();
                    // arg1 is stored directly as the negative type, using the same 1/2 coding that
                    // chartNumbers reads back.
                    chartDataLabelInfo.nNegativeType = msg.arg1;
                    mCmd.SetChartDataLabelInfo( 84, chartDataLabelInfo.nChart, chartDataLabelInfo.nFlag, chartDataLabelInfo.nLabelPos, chartDataLabelInfo.bEnableNumFmt, chartDataLabelInfo.nDecPlaces, chartDataLabelInfo.nNegativeType );
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Every message writes the wheel value as the decimal places and forces number formatting on.
     * The original-data box is then unchecked to match; setChecked does not fire the click
     * listener, so no second write follows.
     */
    private Handler mNumberSpinHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            EV.GUI_SHEET_CHART_DATALABELINFO_EVENT chartDataLabelInfo = getChartDataLabelInfo();
            chartDataLabelInfo.nDecPlaces = mNumberSpin.getIntData();
            chartDataLabelInfo.bEnableNumFmt = 1;

            mCmd.SetChartDataLabelInfo( 84, chartDataLabelInfo.nChart, chartDataLabelInfo.nFlag, chartDataLabelInfo.nLabelPos, chartDataLabelInfo.bEnableNumFmt, chartDataLabelInfo.nDecPlaces, chartDataLabelInfo.nNegativeType );

            mShowOriData.setChecked( false );
        }
    };

    /**
     * Re-applies the label strings after a locale change. Each label lookup is null-checked, so a
     * layout without that label is skipped, and the wheel is retitled only for spreadsheets.
     */
    @Override
    public void onLocaleChanged()
    {
        super.onLocaleChanged();

        if( mbSheet )
            mNumberSpin.setTitle( R.string.dm_enter_decimal_places, 0 );

        TextView oridata = (TextView)findViewById( R.id.chartOriData );
        if(oridata != null)
            oridata.setText( R.string.string_panel_chart_initial_value );

        mFontSize.onLocaleChanged();
        mFontFaceList.onLocaleChanged();

        TextView darkBg = (TextView)findViewById( R.id.chartDarkBg );
        if(darkBg != null)
            darkBg.setText( R.string.dm_chart_darkbg );

        TextView outLine = (TextView)findViewById( R.id.chartframeborderChart );
        if(outLine != null)
            outLine.setText( R.string.dm_chart_border );

        TextView plotBorder = (TextView)findViewById( R.id.chartPlotBorderChart );
        if(plotBorder != null)
            plotBorder.setText( R.string.dm_plot_border );

        TextView dataBorder = (TextView)findViewById( R.id.chartOutlineData );
        if(dataBorder != null)
            dataBorder.setText( R.string.dm_chart_data_border );

        TextView showCube = (TextView)findViewById( R.id.chartShowCube );
        if(showCube != null)
            showCube.setText( R.string.dm_chart_show_data_cube );

        TextView negaNumText = (TextView)findViewById( R.id.chartNegNumText );
        if(negaNumText != null)
            negaNumText.setText( R.string.dm_number_negative_numbers );

        TextView textfontface = (TextView)findViewById( R.id.chartfontname );
        if(textfontface != null)
            textfontface.setText( R.string.dm_font_face);
    }

    /**
     * The engine write happens later, when mNumberSpinHandler processes the posted message after
     * this method returns. The enable state is set immediately: a label position of 0 disables the
     * controls, and any other value enables them.
     */
    public void updateByWheelButton( int nFiledType, int value )
    {
        CMLog.d("PANELDEV", "updateByWheelButton");
        mNumberSpin.setData(value, false);

        Message message = mNumberSpinHandler.obtainMessage();
        mNumberSpinHandler.sendMessage(message);

        EV.GUI_SHEET_CHART_DATALABELINFO_EVENT evDataLabelInfo = getChartDataLabelInfo();

        if(evDataLabelInfo.nLabelPos == 0)
            setChartNumbersUseEnable( false );
        else
            setChartNumbersUseEnable( true );
    }

    @Override
    public void removeAllMessage()
    {
        if( mHandler != null )
        {
            // Passing a null token removes every pending message and callback queued on mHandler.
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
