/*
 * Builds and drives the table-formatting edit panel: a fill color picker, a line button for style,
 * color and width, two rows of border toggle buttons, and an arrange kit that only doc type 3 sets
 * up. Border button clicks post messages to mHandler, which turns a button index into engine
 * border bits and sends them with the current line settings through mCmd, then rereads the
 * engine's border mask to reselect the buttons. The line listener caches line choices in
 * mLineWidth, mLineColor and mLineDashStyle, and setBorderStyleOn reads them back from mLine when
 * a border is applied. cmdUI refreshes the panel from the engine's border event and runs full
 * setup only on its first call. Doc type 2 takes its own path throughout, matching the sheet
 * border image set chosen in the constructor.
 */
package com.privenex.polarisoffice5.panel;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.privenex.common.util.CMLog;
import com.privenex.office.baseframe.EvBaseViewerActivity;
import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EV;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.common.LocaleChangeListener;
import com.privenex.polarisoffice5.panel.kit.CommonPanelColor;
import com.privenex.polarisoffice5.panel.kit.PanelButtonImage;
import com.privenex.polarisoffice5.panel.kit.PanelKitArrange;
import com.privenex.polarisoffice5.panel.kit.PanelLineButton;

public class EditPanelTableFormat extends EditPanelContentBase implements LocaleChangeListener, E.EV_BORDER_TYPE, E.EV_BORDER_STYLE, E.EV_DOCEXTENSION_TYPE, E.EV_LINE_THICK
{
    private final String LOG_TAG = "EditPanelTableFormat";	//class simple name
	
	/**
	 * Single-bit property flags, all above 255, so they can be ORed with the eight-bit button
	 * masks from getBorderButtonMask without overlap; e.g. 2048|512|1024|2 = 3586.
	 */
	private final int BR_TABLE_PROPERTY_CELL_COLOR		= 256;
	private final int BR_TABLE_PROPERTY_BORDER_COLOR	= 512;
	private final int BR_TABLE_PROPERTY_BORDER_STYLE	= 1024;
	private final int BR_TABLE_PROPERTY_BORDER_TYPE		= 2048;
	private final int BR_TABLE_PROPERTY_BORDER_WIDTH	= 4096;
	
	/**
	 * Values of msg.what seen by mHandler; 0 and 1 equal the ids passed to addHandler for the two
	 * border rows in the constructor.
	 */
	private final int TYPE_BORDER1		= 0;
	private final int TYPE_BORDER2		= 1;
	private final int TYPE_FILL_COLOR	= 4;
	
	/**
	 * Last border state read from the engine; replaced on every cmdUI, every handled border
	 * message and every getBorderMask call.
	 */
	private EV.GUI_BORDER_EVENT mBorderEvent;
	
    /**
     * Fill picker whose changes go straight to setFillColor through its change callback.
     */
    private CommonPanelColor mFontColorSelectionFill;
        
    private TextView mTextAnchorFill = null;
    private TextView mTextAnchorLine = null;
    private TextView mTextAnchorBorder = null;
    private TextView mTextAnchorArrange = null;
    
    /**
     * Copied from the activity at construction; 2 selects the sheet paths and 3 enables the
     * arrange section.
     */
    private int mDocType = -1;
    
    private PanelLineButton mLine; 
    
    private PanelKitArrange mArrange;
    
    /**
     * Set only by checkWord2007; when true, picking line style 7 or 4 on the non-sheet path
     * disables two buttons of the second border row.
     */
    private boolean m_bWord2007 = false;
    
    // Border
    private PanelButtonImage mTableBorder01;
    private PanelButtonImage mTableBorder02;
    
    /**
     * Line settings cached by the listener; setBorderStyleOn overwrites them from mLine before
     * use, and initUI shows mLineWidth on the non-sheet path.
     */
    private int mLineWidth = 1;
    private int mLineColor = Color.BLACK;
    private int mLineDashStyle = 0;
    
    /**
     * Snapshot taken when a transparent line color (0) is picked.
     */
    private int mOldDashStyle = -1;
	private int mOldLineColor = Color.BLACK;
	
    /**
     * Inflates the panel layout and wires every control; doc type 2 gets its own picker type, line
     * layer and border images, and doc type 3 gets the arrange kit.
     */
    public EditPanelTableFormat(EvBaseViewerActivity ebva,EditPanelCommand cmd, boolean bTable)
    {	    
        super( ebva,cmd,R.layout.panel_edit_table_format );
        
        mDocType = ebva.mDocType;
        
        ebva.getScreenView().GetObjCtrlType(); 
        checkWord2007();

        mFontColorSelectionFill = ( CommonPanelColor )findViewById( R.id.fontColorSelection );
        // updateByColorPicker compares incoming field types against this picker type, so the fill
        // only accepts 14 on sheets and 12 elsewhere.
        if(mDocType == 2)
        {
        	mFontColorSelectionFill.setType( 14 );
        }
        else
        {
        	mFontColorSelectionFill.setType( 12 );
        }
        // Applies the pick at once; the message content is ignored and the color is read back from
        // the picker.
        mFontColorSelectionFill.setOnChangeColorHandler( new Handler.Callback(){
            public boolean handleMessage( Message msg ) {
                int selectColor = mFontColorSelectionFill.getColor(); 
                setFillColor(0, selectColor);
                return true;
            }
        });
        
        mLine = ( PanelLineButton )findViewById( R.id.tableLine);
        if(mDocType == 2)
        {
        	mLine.initLayer(ebva, 6, 26, 15, false, false, false);
        }
        else
        {
        	mLine.initLayer(ebva, 6, 27, 13, true, false, false);
        }
        mLine.setPanelLineButtonListener( mLineButtonListener );
        
        
        // Border
        mTableBorder01 = ( PanelButtonImage )findViewById( R.id.table_border01 );
        mTableBorder01.initImage(6,false,R.array.table_border_01);
        // The second argument becomes msg.what in mHandler: 0 for this row, 1 for mTableBorder02
        // below.
        mTableBorder01.addHandler( mHandler, 0 );
        mTableBorder01.showSepateLine(false, true);
        
        mTableBorder02 = ( PanelButtonImage )findViewById( R.id.table_border02 );
        mTableBorder02.initImage(6,false,R.array.table_border_02);
        mTableBorder02.addHandler( mHandler, 1 );
        mTableBorder02.showSepateLine(false);
        // The sheet choice reads doc type from the action bar rather than mDocType, and
        // re-initialises this row with the sheet image array and a left offset.
        if( 2 == ebva.getMainActionBar().getDocType() ){
        	mTableBorder02.initImage(4, false, R.array.table_border_02_sheet, true);
        	mTableBorder02.setButtonLeft( 6 );
        } else {
        	mTableBorder02.initImage(6, false, R.array.table_border_02, true);
        }
        // Both rows start unselected; cmdUI selects buttons from the engine mask later.
        mTableBorder01.clearSelection();
        mTableBorder02.clearSelection();

    	
    	
        // Arrange
        if( mDocType == 3 )
        {
            // mArrange stays null outside doc type 3, which the later null checks rely on.
            findViewById( R.id.anchor_arrange ).setVisibility( View.VISIBLE );
            mArrange = ( PanelKitArrange )findViewById( R.id.imageFormatArrange);
            mArrange.setVisibility( View.VISIBLE );
            mArrange.initLayer(mEbva, mCmd, 6);
        }

        // Anchor
        mTextAnchorFill = ( TextView )findViewById( R.id.anchor_fill );
        mTextAnchorLine = ( TextView )findViewById( R.id.anchor_line );
        mTextAnchorBorder = ( TextView )findViewById( R.id.anchor_border );
        mTextAnchorArrange = ( TextView )findViewById( R.id.anchor_arrange );

        // All four anchors are registered, including the arrange one even when the arrange kit is
        // never initialised.
        mEditScrollView.addSubTitle(mTextAnchorFill);
        mEditScrollView.addSubTitle(mTextAnchorLine);
        mEditScrollView.addSubTitle(mTextAnchorBorder);
        mEditScrollView.addSubTitle(mTextAnchorArrange);
    }

    /**
     * -1 until the first cmdUI, which then runs initUI and sets it to 0.
     */
    private int mFirstEntry = -1;
    
    /**
     * First-time fill of the panel from the engine: selects border buttons from the mask, sets the
     * fill color (cell color on sheets, white otherwise) and the line width, plus line color and
     * style on sheets.
     */
    private void initUI()
    {   
    	mBorderEvent = getBorderProperty();
    	
    	//  Border Button 
		updateBorderButton( false, mBorderEvent.nBorderMask );
		
		// Fill Color
		if( mDocType == 2 )
		{
			mFontColorSelectionFill.setColor(mBorderEvent.nCellColor, false);
		}
		else
		{
			mFontColorSelectionFill.setColor(Color.WHITE, false);
		}
		
		// Line
        if( mLine != null )
        {
        	if(mDocType == 2)
        	{
        		mLine.updateLineColor(mBorderEvent.nBorderLeftColor);
        		int nLineStyleIndex = getBorderLineStyleIndex(mBorderEvent.nBorderStyle);
        		
        		// An engine style with no list entry (-1) shows as no style and a transparent
        		// color.
        		if(nLineStyleIndex == -1)
        		{
        			mLine.clearLineStyle();
        			mLine.updateLineColor(Color.TRANSPARENT);
        		}
        		else
        		{
        			mLine.updateLineStyle(nLineStyleIndex);
        		}
        		// Sheets take the width from the engine; other documents show the cached
        		// mLineWidth, which defaults to 1.
        		mLine.updateLineWidth(mBorderEvent.nBorderWidth);        		
        	}
        	else
        	{
        		mLine.updateLineWidth(mLineWidth);
        	}
        }
	}
    
    /**
     * Refreshes the panel from the engine; after the first call it rereads the border event, but
     * the non-sheet fill color and line keep what the user last set.
     */
    @Override
    public void cmdUI()
    {
    	if( -1 == mFirstEntry )
        {
        	initUI();
            mFirstEntry = 0;
        }
    	else
        {
	    	mBorderEvent = getBorderProperty();
	    	
	    	//  Border Button
			updateBorderButton( false, mBorderEvent.nBorderMask );
			
	    	// Fill Color
			if( mDocType == 2 )
			{
				mFontColorSelectionFill.setColor(mBorderEvent.nCellColor, false);
			}

			// Line
	        if( mLine != null && mDocType == 2)
	        {	
	        	// A transparent left border color clears the line color instead of showing it.
	        	if(mBorderEvent.nBorderLeftColor == Color.TRANSPARENT)
	        	{
	        		mLine.clearLineColor();
	        	}
	        	else
	        	{
	        		mLine.updateLineColor(mBorderEvent.nBorderLeftColor);
	        	}
	        	
	        	// Here the mapped index is passed on as returned, -1 included.
	        	mLine.updateLineStyle(getBorderLineStyleIndex(mBorderEvent.nBorderStyle));
	        }
	        
	        // Arrange
	        if( mDocType == 3 )
	        {
		        // The arrange section shows only while GetObjCtrlType returns 4, and its anchor
		        // and kit are toggled together.
		        if(4 == mEbva.getScreenView().GetObjCtrlType() )
		        {
		    	    if(mArrange != null)
		    	    {
		    	    	mTextAnchorArrange.setVisibility(View.VISIBLE);
		    	    	mArrange.setVisibility( View.VISIBLE );
		    	    }
		        }
		        else
		        {
		        	if(mArrange != null)
		    	    {
		        		mTextAnchorArrange.setVisibility( View.GONE );
		        		mArrange.setVisibility( View.GONE );
		    	    }
		        }
	        }
	        
	        // Only a visible arrange kit is refreshed.
	        if(mArrange != null && mArrange.getVisibility() == View.VISIBLE)
	        {
	        	mArrange.cmdUI();
	        }
        }
    }
    
    // Maps an engine border style to the index in the line style list, -1 if none
    private int getBorderLineStyleIndex(int nBorderStyle)
    {
    	// The returned index is always one less than the nType that onClickLineType maps to the
    	// same style, so the two switches invert each other; e.g. sheet style 7 comes from type 2
    	// and returns index 1.
    	int nIndex = -1;
    	
    	if(mDocType == 2)
    	{
            switch(nBorderStyle)
            {
	            case 1:
	            	nIndex = 0;
	            	break;
	            case 2:
	            	nIndex = 9;
	            	break;
	            case 3:
	            	nIndex = 3;
	            	break;
	            case 4:
	            	nIndex = 2;
	            	break;
	            case 5:
	            	nIndex = 10;
	            	break;
	            case 6:
	            	nIndex = 11;
	            	break;
	            case 7:
	            	nIndex = 1;
	            	break;
	            case 8:
	            	nIndex = 8;
	            	break;
	            case 9:
	            	nIndex = 4;
	            	break;
	            case 10:
	            	nIndex = 7;
	            	break;
	            case 11:
	            	nIndex = 5;
	            	break;
	            case 12:
	            	nIndex = 6;
	            	break;
            }
    	}
    	else
    	{
            // Non-sheet documents have eight entries; styles 2, 5, 6 and 11 return -1 here.
            switch(nBorderStyle)
            {
	            case 1:
	            	nIndex = 0;
	            	break;
	            case 3:
	            	nIndex = 3;
	            	break;
	            case 4:
	            	nIndex = 2;
	            	break;
	            case 7:
	            	nIndex = 1;
	            	break;
	            case 8:
	            	nIndex = 5;
	            	break;
	            case 9:
	            	nIndex = 4;
	            	break;
	            case 10:
	            	nIndex = 6;
	            	break;
	            case 12:
	            	nIndex = 7;
	            	break;
            }
    	}
    	return nIndex;
    }
    
    /**
     * Selects border buttons for a mask. With a_bGet true, the argument is ignored, the mask is
     * fetched from the engine and the event is stored in mBorderEvent. Both rows are cleared first
     * and no later branch deselects, so each check only adds selections; mask 0 leaves both rows
     * empty.
     */
    private void updateBorderButton(boolean a_bGet, int aBorderMask) {

        if( a_bGet )
        {
            mBorderEvent = getBorderProperty();
            aBorderMask = mBorderEvent.nBorderMask;
        }
        
        mTableBorder01.clearSelection();
        mTableBorder02.clearSelection();
        
        if(aBorderMask != 0)
        {
	        // Bits 0x40 and 0x80 map to positions 4 and 5 of the second row.
	        if((aBorderMask & 0x40) == 64)
			{
	        	mTableBorder02.setSelection(4);
			}
	        
	        if((aBorderMask & 0x80) == 128)
			{
	        	mTableBorder02.setSelection(5);
			}
	        
	        // All six low bits together; e.g. mask 0x3f or 0xff selects the full set in both rows.
	        if((aBorderMask & 0x3f) == 63)
			{
				mTableBorder01.setSelection(0);
				mTableBorder01.setSelection(1);
				mTableBorder01.setSelection(2);
		
				mTableBorder01.setSelection(4);
				mTableBorder01.setSelection(5);
		
				mTableBorder02.setSelection(0);
				mTableBorder02.setSelection(1);
				mTableBorder02.setSelection(2);
				mTableBorder02.setSelection(3);
			}
			
			if((((aBorderMask & 1) == 1) &&
					((aBorderMask & 2) == 2) &&
					((aBorderMask & 4) == 4) &&
					((aBorderMask & 8) == 8) 
					&& ((aBorderMask & 0x10) == 16) 
					&& ((aBorderMask & 0x20) == 32)) == true )
			{
				mTableBorder01.setSelection(0);
				mTableBorder01.setSelection(1);
				mTableBorder01.setSelection(2);
				
				mTableBorder01.setSelection(4);
				mTableBorder01.setSelection(5);
				
				mTableBorder02.setSelection(0);
				mTableBorder02.setSelection(1);
				mTableBorder02.setSelection(2);
				mTableBorder02.setSelection(3);
			}
			
			if((aBorderMask  & 0x10) == 16 )
			{
				mTableBorder02.setSelection(3);
			}
			
			if((aBorderMask  & 0x20) == 32 )
			{
				mTableBorder02.setSelection(2);
			}
			
			// Example: mask 0x30 selects row-one 2 and row-two 2 and 3, the last two already set
			// by the single-bit checks above.
			if( ((aBorderMask  & 0x10) == 16) && 
				((aBorderMask  & 0x20) == 32) )
			{
				mTableBorder01.setSelection(2);
				mTableBorder02.setSelection(2);
				mTableBorder02.setSelection(3);
			}
			
			// The low four bits together, e.g. mask 0x0f, add row-one 1, 4, 5 and row-two 0, 1.
			if((aBorderMask & 1) == 1 &&
				(aBorderMask & 2) == 2 &&
				(aBorderMask & 4) == 4 &&
				(aBorderMask & 8) == 8 )
			{
				mTableBorder01.setSelection(1);
				mTableBorder01.setSelection(4);
				mTableBorder01.setSelection(5);
		
				mTableBorder02.setSelection(0);
				mTableBorder02.setSelection(1);
			}
		
			// Single bits: 1 selects row-two 0, 2 selects row-one 4, 4 selects row-two 1 and 8
			// selects row-one 5.
			if((aBorderMask & 1) == 1)
			{
				mTableBorder02.setSelection(0);
			}
	
			if((aBorderMask & 2) == 2)
			{
				mTableBorder01.setSelection(4);
			}
	
			if((aBorderMask & 4) == 4)
			{
				mTableBorder02.setSelection(1);
			}
	
			if((aBorderMask & 8) == 8)
			{
				mTableBorder01.setSelection(5);
			}
        }
    }
    
    /**
     * Refreshes mBorderEvent and selects buttons with a different bit-to-position layout than
     * updateBorderButton; e.g. bit 1 selects row-one 0 and 1 and row-two 1, where
     * updateBorderButton selects only row-two 0.
     */
    public void getBorderMask()
    {
    	mBorderEvent = getBorderProperty();
    	int iType = mBorderEvent.nBorderMask;
    	
    	mTableBorder01.clearSelection();
    	mTableBorder02.clearSelection();

    	if(iType != 0){

    		if((iType & 1) == 1)
    		{
    			mTableBorder01.setSelection(0);
    			mTableBorder01.setSelection(1);
    			mTableBorder02.setSelection(1);
    		}
    		if((iType & 2) == 2)
    		{
    			mTableBorder01.setSelection(0);
    			mTableBorder01.setSelection(1);
    			mTableBorder02.setSelection(3);
    		}
    		if((iType & 4) == 4)
    		{
    			mTableBorder01.setSelection(0);
    			mTableBorder01.setSelection(1);
    			mTableBorder02.setSelection(2);
    		}
    		if((iType & 8) == 8)
    		{
    			mTableBorder01.setSelection(0);
    			mTableBorder01.setSelection(1);
    			mTableBorder01.setSelection(5);
    		}
    		if((iType & 0x10) == 16)
    		{
    			mTableBorder01.setSelection(0);
    			mTableBorder01.setSelection(2);
    			mTableBorder02.setSelection(3);
    		}
    		if((iType & 0x20) == 32)
    		{
    			mTableBorder01.setSelection(2);
    			mTableBorder02.setSelection(2);
    		}
    		
    		if((iType & 0x40) == 64)
    		{
    			mTableBorder02.setSelection(4);
    		}
    		
    		if((iType & 0x80) == 128)
    		{
    			mTableBorder02.setSelection(5);
    		}
    		
    		// The full six bits add only row-one 0 here, on top of what the single bits already
    		// selected.
    		if((iType & 0x3f) == 63)
    		{
    			mTableBorder01.setSelection(0);
    		}
    	}
    }

    /**
     * Sheets set the color through the sheet interface; other documents send it as a table
     * property that carries only the cell color flag, with the color in the last argument.
     */
    public void setFillColor(int Type, int color)
    {
    	if(2 == mDocType)
        {
    		mEbva.mEvInterface.ISheetSetColor(color);
        }
        else
        {    		
            mCmd.SetTableProperty(50, BR_TABLE_PROPERTY_CELL_COLOR, 0, 0, 0, 0, color);
        }
    }
    
    /**
     * Turns borders off for a button index. Sheets fold the type, color and style flags and the
     * button bits into one data mask with zero style, width and color; e.g. index 5 gives 3586.
     * Other documents pass the style flag and the bits as separate arguments with zeros for the
     * rest. An unknown index gives bits 0.
     */
    public void setBorderStyleOff(int index)
    {
    	int nBorderButton = getBorderButtonMask(index);
    	CMLog.d("#####", "[Border Off] TABLE>>ISetCellProperty:"+nBorderButton+":0:0");
    	
    	if(2 == mDocType)
    	{
    		mCmd.SetCellProperty(50, BR_TABLE_PROPERTY_BORDER_TYPE|BR_TABLE_PROPERTY_BORDER_COLOR|BR_TABLE_PROPERTY_BORDER_STYLE|nBorderButton, 0, 0, 0, 0);
    	}
    	else
    	{
    		mCmd.SetTableProperty(50, BR_TABLE_PROPERTY_BORDER_STYLE, nBorderButton , 0,0 , 0, 0);
    	}
    }
    
    /**
     * Applies the line settings to the borders chosen by a button index, using cell properties on
     * sheets and table properties elsewhere.
     */
    public void setBorderStyleOn(int index)
    {
        int nButtonType = getBorderButtonMask(index);
        boolean bText = false;
        boolean bButton = false;
        
        // On sheets, the all-both and all-frame buttons do nothing while line style 4 is active
        if(mLineDashStyle == 4) 
        {
        	bText = true;
        }
        if(nButtonType == 64 || nButtonType == 128) 
        {
        	bButton = true;
        }

	    // The style test above reads mLineDashStyle before it is refreshed from mLine below, so it
	    // sees the value stored by onClickLineType or by the previous call.
	    if( mDocType == 2 && bText && bButton)
	    {
	    	return;
	    }
	    
	    // Current values are pulled from mLine, overriding what the listener cached.
	    mLineDashStyle = mLine.getEngineDashStyle();
	    mLineColor = mLine.getLineColor();
	    mLineWidth = mLine.getLineWidth();
        
    	if( 2 == mDocType )
    	{    	
    		int nDataMask = (BR_TABLE_PROPERTY_BORDER_TYPE|BR_TABLE_PROPERTY_BORDER_COLOR|BR_TABLE_PROPERTY_BORDER_STYLE|nButtonType);
    		CMLog.d("#####", "[Border On] TABLE>>ISetCellProperty:"+nButtonType+":"+mLineDashStyle+":"+mLineWidth);
    		
    		// On sheets, a transparent color forces style 0.
    		if(mLineColor == Color.TRANSPARENT)
    			mLineDashStyle = 0;
    		
    		mCmd.SetCellProperty(50, nDataMask, mLineDashStyle, mLineWidth, mLineColor, 0);
    	}
    	else
    	{	
    		// The non-sheet width is scaled by 0.2 and truncated: width 5 sends 1 and width 4
    		// sends 0.
    		int nDataMask = (BR_TABLE_PROPERTY_BORDER_WIDTH|BR_TABLE_PROPERTY_BORDER_STYLE|BR_TABLE_PROPERTY_BORDER_COLOR);
    		CMLog.d("#####", "[Border On] TABLE>>ISetCellProperty:"+nDataMask+":"+nButtonType+":"+mLineDashStyle+":"+(int)(mLineWidth * 0.2f)+":"+mLineColor);
    		
            mCmd.SetTableProperty(50, nDataMask, nButtonType, mLineDashStyle, (int)(mLineWidth * 0.2f), mLineColor, 0);
    	}
    	
    }
    
    /**
     * Turns a button index into engine border bits within 0x01 to 0x80; e.g. 2 gives 15 (1|2|4|8)
     * and 3 gives 48 (0x10|0x20). Index 4 depends on doc type: 63 on sheets, 255 elsewhere. Any
     * index outside 1 to 12 gives 0.
     */
    private int getBorderButtonMask(int nBorderButtonIndex) 
    {
        int nButtonType = 0;
        
        switch ( nBorderButtonIndex ) 
        {
            case 1:
            	nButtonType = 63;
                break;
            case 2:
            	nButtonType = 15;
                break;
            case 3:
            	nButtonType = 48;
                break;
            case 4:
            	if( 2 == mDocType )
            	{
            		nButtonType = 63;
            	}
            	else
            	{
            		nButtonType = 255;
            	}
                break;
            case 5:
            	nButtonType = 2;
                break;
            case 6:
            	nButtonType = 8;
                break;
            case 7:
            	nButtonType = 1;
                break;
            case 8:
            	nButtonType = 4;
                break;
            case 9:
            	nButtonType = 32;
                break;
            case 10:
            	nButtonType = 16;
                break;
            case 11:
            	nButtonType = 64;
                break;
            case 12:
            	nButtonType = 128;
                break;
            default:
                break;
        }
        return nButtonType;
    }
    
    /**
     * Receives border button clicks: what names the row, arg1 the button tag, and arg2 == 1 means
     * switched on. Both border cases end by reloading the mask from the engine, so the buttons
     * show the resulting state.
     */
    Handler mHandler = new Handler()
	{
        public void handleMessage( Message msg )
        {
            int aTag = msg.arg1;
            final int isOn 	= ( msg.arg2 == 1 ? 1 : 0 );
            
            switch ( msg.what )
            {
            case TYPE_BORDER1:
            	// Worked example: tag 4 is always turned off, sending bits 255 (63 on sheets), and
            	// that button is deselected.
            	if(aTag == 4 )	// 전체선지우기일때 라인을 모두 Off시킴
            	{
            		mTableBorder01.clearSelection(aTag);
            		setBorderStyleOff(aTag);
            	}
            	else
            	{
	                if ( isOn != 0 ) 
	                {
	                    setBorderStyleOn(aTag);
	                }
	                else 
	                {
	                    setBorderStyleOff(aTag);
	                }
            	}
                updateBorderButton(true, 0);
                break;
                
            case TYPE_BORDER2:
                if ( isOn != 0 ) 
                {
                    // Second-row tags are shifted by 6 into the shared index space, so tag 5
                    // becomes 11 (bits 64) and tag 6 becomes 12 (bits 128).
                    setBorderStyleOn(aTag+6);
                }
                else 
                {
                    setBorderStyleOff(aTag+6);
                }
                
                updateBorderButton(true, 0);
                break;
                
            case TYPE_FILL_COLOR:
                // In this case arg1 carries a color, not a tag.
                setFillColor(1, aTag);
                break;
                
            default:;
            }
        }
        
    };
    
    /**
     * Maps order types 1 to 4 onto engine object positions 3, 1, 2 and 4; other values do nothing.
     */
    public void setObjectOrder(int type)
    {
    	switch(type)
    	{
    	case 1:
    		mEbva.mEvInterface.ISetObjPos(3);
    		break;
    	case 2:
    		mEbva.mEvInterface.ISetObjPos(1);
    		break;
    	case 3:
    		mEbva.mEvInterface.ISetObjPos(2);
    		break;
    	case 4:
    		mEbva.mEvInterface.ISetObjPos(4);
    		break;
    	default:;
    	}
    }
    
    /**
     * Fetches a fresh border event from the engine on each call; every caller in this class stores
     * it in mBorderEvent.
     */
    public EV.GUI_BORDER_EVENT getBorderProperty()
    {
        return mEbva.mEvInterface.IGetBorderProperty();
    }
    
    /**
     * Pushes a color from the shared picker: recent colors are refreshed when asked, the fill
     * takes the color only if nFieldType equals its own type, and all three values are forwarded
     * to mLine.
     */
    public void updateByColorPicker(boolean change_recent, int nFieldType ,int color)
    {
    	if(change_recent)
    		mFontColorSelectionFill.updateRecentColor();
    	
    	if(nFieldType == mFontColorSelectionFill.getType())
    		mFontColorSelectionFill.setColor(color, true);
    	
    	if(mLine != null)
			mLine.updateByColorPicker(change_recent, nFieldType ,color);
    }

	/**
	 * Anchor labels are set again from resources so they follow the new locale; the arrange kit
	 * exists only for doc type 3.
	 */
	@Override
	public void onLocaleChanged() {
		super.onLocaleChanged();
		
		if( mFontColorSelectionFill != null )
			mFontColorSelectionFill.onLocaleChanged();
		
		if(mLine != null)
			mLine.onLocaleChanged();
		
		if(mArrange != null)
			mArrange.onLocaleChanged();
		
		mTextAnchorFill.setText( R.string.dm_fill );
		mTextAnchorLine.setText( R.string.dm_line );
		mTextAnchorBorder.setText( R.string.dm_border );
		mTextAnchorArrange.setText( R.string.dm_arrange );
	}
	
	/**
	 * True only when the extension type is 18 and the compatibility mode version is anything other
	 * than 14.
	 */
	private void checkWord2007()
	{
		if( 18 != mEbva.getDocExtensionType() )
			m_bWord2007 = false;
		else if( 14 != mEbva.mEvInterface.IGetCompatibilityModeVersion() )
			m_bWord2007 = true;
		else
			m_bWord2007 = false;
	}

	/**
	 * Width, type and color choices are cached here; the opacity, start and end callbacks only log
	 * or do nothing.
	 */
	PanelLineButton.PanelLineButtonListener mLineButtonListener = new PanelLineButton.PanelLineButtonListener() {
		@Override
		public void onClickLineWidth(int width) {
			CMLog.d(LOG_TAG, "onClickLineWidth : " + width);
			mLineWidth = width;
		}

		@Override
		public void onClickLineType(int nType) {
			CMLog.d(LOG_TAG, "onClickLineType : " + nType);
		
			// Maps the 1-based list type to an engine style, and out-of-range types keep style 1.
			// Example on sheets: type 4 gives style 3, which getBorderLineStyleIndex turns back
			// into index 3.
			int nLineStyle = 1;
			
        	if(2 == mDocType)
        	{
        		switch(nType)
                {
                	case 1:
                		nLineStyle = 1;
                		break;
                	case 2:
                		nLineStyle = 7;
                		break;
                	case 3:
                		nLineStyle = 4;
                		break;
                	case 4:
                		nLineStyle = 3;
                		break;
                	case 5:
                		nLineStyle = 9;
                		break;
                	case 6:
                		nLineStyle = 11;
                		break;
                	case 7:
                		nLineStyle = 12;
                		break;
                	case 8:
                		nLineStyle = 10;
                		break;
                	case 9:
                		nLineStyle = 8;
                		break;
                	case 10:
                		nLineStyle = 2;
                		break;
                	case 11:
                		nLineStyle = 5;
                		break;
                	case 12:
                		nLineStyle = 6;
                		break;
                }
        	}
        	else
        	{
        		switch(nType)
                {
	        		case 1:
	                	nLineStyle = 1;
	                	break;
	                case 2:
	                	nLineStyle = 7;
	                	break;
	                case 3:
	                	nLineStyle = 4;
	                	break;
	                case 4:
	                	nLineStyle = 3;
	                	break;
	                case 5:
	                	nLineStyle = 9;
	                	break;
	                case 6:
	                	nLineStyle = 8;
	                	break;
	                case 7:
	                	nLineStyle = 10;
	                	break;
	                case 8:
	                	nLineStyle = 12;
	                	break;
                }
        		
                // With m_bWord2007, styles 7 and 4 (types 2 and 3) disable second-row positions 4
                // and 5, the positions updateBorderButton uses for bits 0x40 and 0x80; any other
                // style enables them again.
                if(	m_bWord2007 &&
            		(nLineStyle == 7 || nLineStyle == 4) )
				{
                	mTableBorder02.setButtonEnable(4, false);
                	mTableBorder02.setButtonEnable(5, false);
				}
				else
				{
					mTableBorder02.setButtonEnable(4, true);
					mTableBorder02.setButtonEnable(5, true);
				}
        	}
			
        	mLineDashStyle = nLineStyle;
		}

		@Override
		public void onClickLineOpacity(int opacity) {
			CMLog.d(LOG_TAG, "onClickLineOpacity : " + opacity);
		}
		
		@Override
		public void onClickAllOpactiy(int opacity) {
			
		}
		
		@Override
		public void onClickLineStart(int lineStart) {
			CMLog.d(LOG_TAG, "onClickLineStart : " + lineStart);
		}
		
		@Override
		public void onClickLineEnd(int lineEnd) {
			CMLog.d(LOG_TAG, "onClickLineEnd : " + lineEnd);
		}
		
		@Override
		public void onClickLineColor(int color) {
			CMLog.d(LOG_TAG, "onClickLineColor : " + color);
	        
			mLineColor = color;
			
			// 선 색을 지운다. (Transparent=#00000000)
			if(color == 0)
			{
				// 현재선 스타일을 기억한다.
				mOldDashStyle = mLineDashStyle;
				// mLineColor already holds 0 at this point, so the saved color is transparent.
				mOldLineColor = mLineColor;
				
				// 라인의 Style을(mLineDashStyle) 엔진 Line Type : None에 해당하는 0을 넘겨주는 변수인 mLineDashStyle로 변경해 줌.
				mLineDashStyle = 0;
				// 임시 컬러(#FF000000)로 변경함.
				mLineColor = Color.BLACK;
			}
			else
			{
				mLineColor = color;
			}
		}
		
	};

	/**
	 * Drops every pending message and callback on mHandler, so no queued border click runs after
	 * this.
	 */
	@Override
	public void removeAllMessage() {
		if( mHandler != null )
			mHandler.removeCallbacksAndMessages( null );
	}
}
