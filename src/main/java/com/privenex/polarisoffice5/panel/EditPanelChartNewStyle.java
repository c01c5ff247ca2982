/*
 * Shows a grid of chart style buttons drawn from engine thumbnails, and applies the style the user
 * taps to the current chart. Each style has two buttons, one in a portrait grid and one in a
 * landscape grid. Only one grid is visible at a time, depending on device class and orientation.
 * cmdUI reads the chart from the engine, regenerates the thumbnails when the chart type changes,
 * and marks the button that matches the engine's style code; a click maps the button back to a
 * style code through setStyle. Sheet documents and other documents use different engine calls for
 * both reading and writing the style.
 */
package com.privenex.polarisoffice5.panel;

import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.privenex.common.util.CMLog;
import com.privenex.common.util.Utils;
import com.privenex.office.baseframe.EvBaseViewerActivity;
import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvInterface;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.MyApplication;
import com.privenex.polarisoffice5.common.LocaleChangeListener;

public class EditPanelChartNewStyle extends EditPanelContentBase
                                                            implements LocaleChangeListener,
                                                                       E.EV_SHEET_CHART_STYLE,
                                                                       E.EV_DOCEXTENSION_TYPE
{
	/**
	 * Chart index and the show-title and plot-border flags, cached by cmdUI. For sheets, setStyle
	 * sends them back unchanged, so they hold the defaults (0, false) until cmdUI has run.
	 */
	private int nChart;
    private boolean bShowTitle;
    private boolean bShowBorder;
    
    /**
     * True only when the activity reports document type 2; it picks between the sheet and
     * non-sheet engine calls in cmdUI and setStyle.
     */
    private boolean mbSheet = false;
	
	/**
	 * Two copies of the button grid; exactly one is VISIBLE at any time, set by the constructor
	 * and by onConfigurationChanged.
	 */
	private LinearLayout mLChartTypePortrait = null;
    private LinearLayout mLChartTypeLandscape = null;
    
    /**
     * Chart attributes seen by the previous cmdUI, so thumbnails are regenerated only on change.
     * They start at -1, so the first cmdUI redraws unless the engine itself reports -1.
     * nOldMainType holds the sheet main type or the non-sheet chart type, nOldSubType is used only
     * for sheets, and nOldb3D and nOldBarType are used only otherwise.
     */
    private int nOldMainType = -1;
    private int nOldSubType = -1;
    private int nOldb3D = -1;
    private int nOldBarType = -1;
    
    /**
     * Size of one style cell. updateChartStyleImage subtracts the padding on both sides, so a
     * phone thumbnail is requested at 78 - 2 * 5 = 68 dip each way, converted to pixels.
     */
    public static final float STYLE_VIEW_WIDTH_DIP_VALUE = 78.0f;
    public static final float STYLE_VIEW_HEIGHT_DIP_VALUE = 78.0f;
    public static final float STYLE_VIEW_PADDING_DIP_VALUE = 5.0f;
	
    /**
     * 48 ids. Indices 0-23 are the portrait grid in row-major order, four per row (_11, _12, _13,
     * _14, _21, ...), and indices 24-47 are the landscape twins in the same order, so index i and
     * i + 24 show the same style. The loops in this class rely on this split at 24.
     */
    final int[] ButtonID = new int[]{	
    		R.id.ico_insert_style_chart_11
    ,	R.id.ico_insert_style_chart_12
    ,	R.id.ico_insert_style_chart_13
    ,	R.id.ico_insert_style_chart_14
    ,	R.id.ico_insert_style_chart_21
    ,	R.id.ico_insert_style_chart_22
    ,	R.id.ico_insert_style_chart_23
    ,	R.id.ico_insert_style_chart_24
    ,	R.id.ico_insert_style_chart_31
    ,	R.id.ico_insert_style_chart_32
    ,	R.id.ico_insert_style_chart_33
    ,	R.id.ico_insert_style_chart_34
    ,	R.id.ico_insert_style_chart_41
    ,	R.id.ico_insert_style_chart_42
    ,	R.id.ico_insert_style_chart_43
    ,	R.id.ico_insert_style_chart_44
    ,	R.id.ico_insert_style_chart_51
    ,	R.id.ico_insert_style_chart_52
    ,	R.id.ico_insert_style_chart_53
    ,	R.id.ico_insert_style_chart_54
    ,	R.id.ico_insert_style_chart_61
    ,	R.id.ico_insert_style_chart_62
    ,	R.id.ico_insert_style_chart_63
    ,	R.id.ico_insert_style_chart_64
    ,	R.id.ico_insert_style_chart_11_land
    ,	R.id.ico_insert_style_chart_12_land
    ,	R.id.ico_insert_style_chart_13_land
    ,	R.id.ico_insert_style_chart_14_land
    ,	R.id.ico_insert_style_chart_21_land
    ,	R.id.ico_insert_style_chart_22_land
    ,	R.id.ico_insert_style_chart_23_land
    ,	R.id.ico_insert_style_chart_24_land
    ,	R.id.ico_insert_style_chart_31_land
    ,	R.id.ico_insert_style_chart_32_land
    ,	R.id.ico_insert_style_chart_33_land
    ,	R.id.ico_insert_style_chart_34_land
    ,	R.id.ico_insert_style_chart_41_land
    ,	R.id.ico_insert_style_chart_42_land
    ,	R.id.ico_insert_style_chart_43_land
    ,	R.id.ico_insert_style_chart_44_land
    ,	R.id.ico_insert_style_chart_51_land
    ,	R.id.ico_insert_style_chart_52_land
    ,	R.id.ico_insert_style_chart_53_land
    ,	R.id.ico_insert_style_chart_54_land
    ,	R.id.ico_insert_style_chart_61_land
    ,	R.id.ico_insert_style_chart_62_land
    ,	R.id.ico_insert_style_chart_63_land
    ,	R.id.ico_insert_style_chart_64_land
    };

	public EditPanelChartNewStyle(EvBaseViewerActivity ebva) 
	{
		super(ebva, R.layout.panel_edit_chart_new_style );
		
		// document type 2 is a sheet
		if(2 == ebva.getDocType())
			mbSheet = true;
		
	    // Every button in both grids shares one listener; each id must exist in the inflated
	    // layout, because the lookup result is used without a null check.
	    for (int i = 0; i < ButtonID.length; i++) 
	    {
	    	ImageButton iBtn = (ImageButton) findViewById( ButtonID[i] );
	    	iBtn.setOnClickListener( btnClickListenr );
	    }
	    
		mLChartTypePortrait = (LinearLayout) findViewById(R.id.panel_edit_content_linear_potrait);
		mLChartTypeLandscape = (LinearLayout) findViewById(R.id.panel_edit_content_linear_land);
		// Portrait is set first as the default, and the check below overrides it for phones held
		// in any non-portrait orientation; pads always keep the portrait grid.
		mLChartTypeLandscape.setVisibility(View.GONE);
		mLChartTypePortrait.setVisibility(View.VISIBLE);
		
		/* pad model 별도의 처리를 한다.
		 * 
		 */
		if( !MyApplication.getIsPad() && getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT)
		{
			mLChartTypeLandscape.setVisibility(View.VISIBLE);
			mLChartTypePortrait.setVisibility(View.GONE);
		}
		else
		{
			mLChartTypeLandscape.setVisibility(View.GONE);
			mLChartTypePortrait.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public void cmdUI( )
	{
		if( mbSheet )
		{
			// Sheet path: thumbnails are redrawn when the main type or the sub type differs from
			// the last call, so changing only the sub type within the same main type still
			// triggers a redraw.
			EV.GUI_SHEET_ALL_CHART_EVENT chartAllInfo = mEbva.mEvInterface.IGetAllChartInfo();
			
			if( chartAllInfo.nMainType != nOldMainType || chartAllInfo.nSubType != nOldSubType ) 
	            updateChartStyleImage();
			
			nOldMainType = chartAllInfo.nMainType;
			nOldSubType = chartAllInfo.nSubType;
		}
		else
		{
			// Non-sheet path compares chart type, dimension and bar type instead; the old values
			// are updated after the check either way, so an unchanged chart skips the thumbnail
			// request on later calls.
			final EV.BWP_CHART pChart = EvInterface.getInterface().IGetBwpChart( );
			if( pChart.nChartType != nOldMainType || pChart.nDimension != nOldb3D || pChart.nBarType != nOldBarType )
				updateChartStyleImage();
			
			nOldMainType = pChart.nChartType;
            nOldb3D = pChart.nDimension;
            nOldBarType = pChart.nBarType;
        }
        
        
        // Read for both document kinds. The cached chart index and flags feed setStyle, while
        // nChartStyle is the selection source for sheets only.
        EV.GUI_SHEET_CHART_TITLEINFO_EVENT chartInfo = getChartTitleInfo();

        nChart = chartInfo.nChart;
        bShowTitle = chartInfo.bShowTitle;
        bShowBorder = chartInfo.bShowPlotBorder;  
        
        // Stays -1 when the engine code is not in the table. Then every button is cleared
        // and none is selected.
        int nCurrentSelectedStyleID = -1;
        // Engine style codes come in four blocks of six: 1-6, 9-14, 25-30 and 41-46, which map to
        // grid columns 1-4, rows 1-6 in order. For example, code 27 is the third code of the third
        // block, so button _33 is selected. setStyle holds the reverse mapping, and both tables
        // must change together.
        int nCurrentSelectedStyle = chartInfo.nChartStyle;
        if( !mbSheet )
        	nCurrentSelectedStyle = EvInterface.getInterface().IGetBWPChartStyle( ); 
        // 1column
        if( nCurrentSelectedStyle == 1 )
        	nCurrentSelectedStyleID = R.id.ico_insert_style_chart_11;
        else if( nCurrentSelectedStyle == 2 )
            nCurrentSelectedStyleID = R.id.ico_insert_style_chart_21;
        else if( nCurrentSelectedStyle == 3 )
            nCurrentSelectedStyleID = R.id.ico_insert_style_chart_31;
        else if( nCurrentSelectedStyle == 4 )
            nCurrentSelectedStyleID = R.id.ico_insert_style_chart_41;
        else if( nCurrentSelectedStyle == 5 )
            nCurrentSelectedStyleID = R.id.ico_insert_style_chart_51;
        else if( nCurrentSelectedStyle == 6 )
            nCurrentSelectedStyleID = R.id.ico_insert_style_chart_61;
        
        // 2column
        else if( nCurrentSelectedStyle == 9 )
        	nCurrentSelectedStyleID = R.id.ico_insert_style_chart_12;
        else if( nCurrentSelectedStyle == 10 )
            nCurrentSelectedStyleID = R.id.ico_insert_style_chart_22;
        else if( nCurrentSelectedStyle == 11 )
            nCurrentSelectedStyleID = R.id.ico_insert_style_chart_32;
        else if( nCurrentSelectedStyle == 12 )
            nCurrentSelectedStyleID = R.id.ico_insert_style_chart_42;
        else if( nCurrentSelectedStyle == 13 )
            nCurrentSelectedStyleID = R.id.ico_insert_style_chart_52;
        else if( nCurrentSelectedStyle == 14 )
            nCurrentSelectedStyleID = R.id.ico_insert_style_chart_62;
        
        // 3column
        else if( nCurrentSelectedStyle == 25 )
        	nCurrentSelectedStyleID = R.id.ico_insert_style_chart_13;
        else if( nCurrentSelectedStyle == 26 )
            nCurrentSelectedStyleID = R.id.ico_insert_style_chart_23;
        else if( nCurrentSelectedStyle == 27 )
            nCurrentSelectedStyleID = R.id.ico_insert_style_chart_33;
        else if( nCurrentSelectedStyle == 28 )
            nCurrentSelectedStyleID = R.id.ico_insert_style_chart_43;
        else if( nCurrentSelectedStyle == 29 )
            nCurrentSelectedStyleID = R.id.ico_insert_style_chart_53;
        else if( nCurrentSelectedStyle == 30 )
            nCurrentSelectedStyleID = R.id.ico_insert_style_chart_63;
        
        // 4column
        else if( nCurrentSelectedStyle == 41 )
        	nCurrentSelectedStyleID = R.id.ico_insert_style_chart_14;
        else if( nCurrentSelectedStyle == 42 )
            nCurrentSelectedStyleID = R.id.ico_insert_style_chart_24;
        else if( nCurrentSelectedStyle == 43 )
            nCurrentSelectedStyleID = R.id.ico_insert_style_chart_34;
        else if( nCurrentSelectedStyle == 44 )
            nCurrentSelectedStyleID = R.id.ico_insert_style_chart_44;
        else if( nCurrentSelectedStyle == 45 )
            nCurrentSelectedStyleID = R.id.ico_insert_style_chart_54;
        else if( nCurrentSelectedStyle == 46 )
            nCurrentSelectedStyleID = R.id.ico_insert_style_chart_64;
        
        // select the current style and clear the other buttons in both grids
        for (int i = 0; i < ButtonID.length / 2; i++) 
        {
            // Only the 24 portrait ids are compared with the selected id; ButtonID[i + 24] is the
            // matching landscape button.
            if (ButtonID[i] == nCurrentSelectedStyleID) 
            {
                ((ImageButton) findViewById(ButtonID[i])).setSelected( true );
                ((ImageButton) findViewById(ButtonID[i + 24] )).setSelected( true );
            }//if
            else 
            {
                ((ImageButton) findViewById(ButtonID[i])).setSelected( false );
                ((ImageButton) findViewById(ButtonID[i + 24] )).setSelected( false );
            }//else
        }//for
	}
	
	/**
	 * Asks the engine for 24 thumbnails at the cell size and puts each non-null bitmap into both
	 * the portrait button and its landscape twin. A null entry leaves that button's earlier image
	 * in place. cmdUI calls this when the chart type attributes change.
	 */
	public void updateChartStyleImage() 
	{
		int bitmapWidth = Utils.dipToPixel( getContext(), STYLE_VIEW_WIDTH_DIP_VALUE) - Utils.dipToPixel( getContext(), STYLE_VIEW_PADDING_DIP_VALUE * 2);
		int bitmapHeight = Utils.dipToPixel( getContext(), STYLE_VIEW_HEIGHT_DIP_VALUE) - Utils.dipToPixel( getContext(), STYLE_VIEW_PADDING_DIP_VALUE * 2);
		
		if( MyApplication.getIsPad() )
		{
			// Pads use a fixed 120 x 120 bitmap instead of the dip-derived size; the FIT_XY
			// scaling set below stretches it to the button.
			bitmapWidth = 120;
			bitmapHeight = 120;
		}
	
		// The bitmaps are then read from mEbva.mThumbnailChart by index, with index i matching
		// ButtonID[i].
		mEbva.mEvInterface.IGetChartThumbnail( ButtonID.length / 2, bitmapWidth, bitmapHeight );
	
		for ( int i = 0; i < ButtonID.length/2; i++ ) 
		{
			if ( mEbva.mThumbnailChart[i] != null ) 
			{
				// setPadding takes pixels, so on pads both twins get a fixed 5 px inset.
				if( MyApplication.getIsPad() )
				{
					((ImageButton) findViewById(ButtonID[i])).setPadding( 5, 5, 5, 5);
					((ImageButton) findViewById(ButtonID[i])).setScaleType (ImageView.ScaleType.FIT_XY);
					((ImageButton) findViewById(ButtonID[i + 24] )).setPadding( 5, 5, 5, 5);;
					((ImageButton) findViewById(ButtonID[i + 24] )).setScaleType (ImageView.ScaleType.FIT_XY);
				}
	            ((ImageButton) findViewById(ButtonID[i])).setImageBitmap( mEbva.mThumbnailChart[i] );
	            ((ImageButton) findViewById(ButtonID[i + 24 ])).setImageBitmap( mEbva.mThumbnailChart[i] );
			}
		}
	}
	
	public int getStyle(int nNumber)
	{
		return 0;
	}
	
	/**
	 * Maps a clicked button id, portrait or landscape, to its engine style code, the reverse of
	 * the table in cmdUI, and applies it. An id outside the table leaves the code at 0, which is
	 * still sent to the engine.
	 */
	public void setStyle( int nIndex )
	{
		/***
         * Common Style function (select)
         ***/
        int nCurrentSelectedStyle = 0;

        // 1column
        if (nIndex == R.id.ico_insert_style_chart_11 || nIndex == R.id.ico_insert_style_chart_11_land) 
        {
        	nCurrentSelectedStyle = 1;
        } 
        else if (nIndex == R.id.ico_insert_style_chart_21
                  || nIndex == R.id.ico_insert_style_chart_21_land) 
        {
        	nCurrentSelectedStyle = 2;
        } 
        else if (nIndex == R.id.ico_insert_style_chart_31
                  || nIndex == R.id.ico_insert_style_chart_31_land) 
        {
        	nCurrentSelectedStyle = 3;
        } 
        else if (nIndex == R.id.ico_insert_style_chart_41
                  || nIndex == R.id.ico_insert_style_chart_41_land) 
        {
        	nCurrentSelectedStyle = 4;
        } 
        else if (nIndex == R.id.ico_insert_style_chart_51
                  || nIndex == R.id.ico_insert_style_chart_51_land) 
        {
        	nCurrentSelectedStyle = 5;
        } 
        else if (nIndex == R.id.ico_insert_style_chart_61
                  || nIndex == R.id.ico_insert_style_chart_61_land) 
        {
        	nCurrentSelectedStyle = 6;
        }        

        // 2column
        else if (nIndex == R.id.ico_insert_style_chart_12
                  || nIndex == R.id.ico_insert_style_chart_12_land) 
        {
        	nCurrentSelectedStyle = 9;
        }
        else if (nIndex == R.id.ico_insert_style_chart_22
                  || nIndex == R.id.ico_insert_style_chart_22_land) 
        {
        	nCurrentSelectedStyle = 10;
        } 
        else if (nIndex == R.id.ico_insert_style_chart_32
                  || nIndex == R.id.ico_insert_style_chart_32_land) 
        {
        	nCurrentSelectedStyle = 11;
        } 
        else if (nIndex == R.id.ico_insert_style_chart_42
                  || nIndex == R.id.ico_insert_style_chart_42_land) 
        {
        	nCurrentSelectedStyle = 12;
        } 
        else if (nIndex == R.id.ico_insert_style_chart_52
                  || nIndex == R.id.ico_insert_style_chart_52_land) 
        {
        	nCurrentSelectedStyle = 13;
        } 
        else if (nIndex == R.id.ico_insert_style_chart_62
                  || nIndex == R.id.ico_insert_style_chart_62_land) 
        {
        	nCurrentSelectedStyle = 14;
        }

        // 3column
        else if (nIndex == R.id.ico_insert_style_chart_13
                  || nIndex == R.id.ico_insert_style_chart_13_land) 
        {
        	nCurrentSelectedStyle = 25;
        } 
        else if (nIndex == R.id.ico_insert_style_chart_23
                  || nIndex == R.id.ico_insert_style_chart_23_land) 
        {
        	nCurrentSelectedStyle = 26;
        } 
        else if (nIndex == R.id.ico_insert_style_chart_33
                  || nIndex == R.id.ico_insert_style_chart_33_land) 
        {
        	nCurrentSelectedStyle = 27;
        }
        else if (nIndex == R.id.ico_insert_style_chart_43
                  || nIndex == R.id.ico_insert_style_chart_43_land) 
        {
        	nCurrentSelectedStyle = 28;
        } 
        else if (nIndex == R.id.ico_insert_style_chart_53
                  || nIndex == R.id.ico_insert_style_chart_53_land) 
        {
        	nCurrentSelectedStyle = 29;
        } 
        else if (nIndex == R.id.ico_insert_style_chart_63
                  || nIndex == R.id.ico_insert_style_chart_63_land) 
        {
        	nCurrentSelectedStyle = 30;
        }

        // 4column
        else if (nIndex == R.id.ico_insert_style_chart_14
                  || nIndex == R.id.ico_insert_style_chart_14_land) 
        {
        	nCurrentSelectedStyle = 41;
        } 
        else if (nIndex == R.id.ico_insert_style_chart_24
                  || nIndex == R.id.ico_insert_style_chart_24_land) 
        {
        	nCurrentSelectedStyle = 42;
        } 
        else if (nIndex == R.id.ico_insert_style_chart_34
                  || nIndex == R.id.ico_insert_style_chart_34_land) 
        {
        	nCurrentSelectedStyle = 43;
        }
        else if (nIndex == R.id.ico_insert_style_chart_44
                  || nIndex == R.id.ico_insert_style_chart_44_land) 
        {
        	nCurrentSelectedStyle = 44;
        } 
        else if (nIndex == R.id.ico_insert_style_chart_54
                  || nIndex == R.id.ico_insert_style_chart_54_land) 
        {
        	nCurrentSelectedStyle = 45;
        } 
        else if (nIndex == R.id.ico_insert_style_chart_64
                  || nIndex == R.id.ico_insert_style_chart_64_land) 
        {
        	nCurrentSelectedStyle = 46;
        }  
        
        CMLog.d("EditPanelChartStyle", "setStyle = " + nCurrentSelectedStyle );
        
        // Non-sheet documents set the style directly. Sheets go through IChartTitleInfo, which
        // also carries the chart index and flags cached by the last cmdUI, plus two flags read
        // fresh here.
        if( !mbSheet )
        	mEbva.mEvInterface.ISetChartStyle( nCurrentSelectedStyle );
        else
        {
        	EV.GUI_SHEET_CHART_TITLEINFO_EVENT chartInfo = getChartTitleInfo();
        	mEbva.mEvInterface.IChartTitleInfo( nChart, nCurrentSelectedStyle, bShowTitle, bShowBorder, chartInfo.bPlotVisOnly, chartInfo.bShowChartBorder );
        }
	}
	
	/**
	 * Applies the same grid choice as the constructor for the new orientation, then runs cmdUI so
	 * the selection is read again from the engine.
	 */
	@Override
	protected void onConfigurationChanged( Configuration newConfig )
	{
		super.onConfigurationChanged( newConfig );
		CMLog.d("DEVTAG", "Panel Chart Style onConfigurationChanged");
		
		if( !MyApplication.getIsPad() && newConfig.orientation != Configuration.ORIENTATION_PORTRAIT)
		{
			mLChartTypeLandscape.setVisibility(View.VISIBLE);
			mLChartTypePortrait.setVisibility(View.GONE);
		}	
		else
		{
			mLChartTypeLandscape.setVisibility(View.GONE);
			mLChartTypePortrait.setVisibility(View.VISIBLE);
		}
		
		cmdUI();
	}
	
	/**
	 * Clears the selection on all 48 buttons and selects only the clicked one, not its twin, then
	 * applies the style. The range check relies on the generated ids of the style buttons lying
	 * between _11 and _64_land; an id outside that range keeps the new selection but sends no
	 * style.
	 */
	private View.OnClickListener btnClickListenr = new View.OnClickListener() 
	{
		@Override
		public void onClick(View v) 
		{
			int i;
			
			/***
			 * Common button function (select)
			 ***/
			for (i = 0; i < ButtonID.length; i++) 
			{
				((ImageButton) findViewById(ButtonID[i])).setSelected( false );
			}
			v.setSelected( true );
			
			if( v.getId() < R.id.ico_insert_style_chart_11 || v.getId() > R.id.ico_insert_style_chart_64_land )
				return;
			
			setStyle( v.getId());
		}
	};
	
	/**
	 * Fetches title info from the engine on every call; nothing is cached here.
	 */
	public EV.GUI_SHEET_CHART_TITLEINFO_EVENT getChartTitleInfo() 
	{
		return mEbva.mEvInterface.IGetChartTitleInfo();
	}
}
