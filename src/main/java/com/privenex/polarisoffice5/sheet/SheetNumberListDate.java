/*
 * Lets the user pick a date, time or fraction format for the sheet engine and applies it.
 * number_type from the launch intent (4, 5 or 7) chooses the title, the list contents and which
 * field of the engine's format info is shown as selected. The handler keeps one check icon lit as
 * the user taps rows. On the title-bar action, the matching OnSheetFormat method stores the
 * selection and sends every field to ISheetFormat, then the activity returns RESULT_OK and
 * finishes. A CLOSE broadcast whose INTCMD matches also finishes it.
 */
package com.privenex.polarisoffice5.sheet;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import citrix.android.app.Activity;

import draleVel.android.content.BroadcastReceiver;

import com.privenex.common.baseactivity.BaseActivity;
import com.privenex.common.util.Utils;
import com.privenex.office.actionbar.ActionTitleBar;
import com.privenex.office.baseframe.EvBaseE;
import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvInterface;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.panel.kit.PanelList;

import java.util.ArrayList;

public class SheetNumberListDate extends BaseActivity implements E.EV_SHEET_FORMAT, E.EV_SHEET_NEGATIVE, EvBaseE.PopupDialogEventType, EvBaseE.EV_ACTIONBAR_EVENT, EvBaseE.EV_WHEEL_BUTTON_TYPE
{
    protected EvInterface	mEvInterface	= null;
    private PanelList list_number = null;
    /**
     * The object from IGetFormatInfo: layout reads wDate, wTime or wFraction from it, and the
     * OnSheetFormat methods write into it before calling ISheetFormat.
     */
    private EV.SHEET_FORMAT_INFO	m_sFormatInfo	= null;

    /**
     * 4 means date, 5 time, 7 fraction; any other value leaves the list uninitialised and the
     * title unset.
     */
    private int number_type    = 0;
    /**
     * Nine row check icons, rebuilt by addCheckButtons after the list is initialised.
     */
    private ArrayList<ImageView> nCheckButtons = null;
    
    protected int   mInternalCmdType    = 0;

    private CloseActionReceiver     m_oCloseReceiver    = null;
    private IntentFilter            m_oCloseFilter      = null;
    
    @Override
    public void ctx_onCreate(Bundle savedInstanceState)
    {
        super.ctx_onCreate(savedInstanceState);
        setContentView(R.layout.sheet_numbers_list_date);
        
        // get intent internal type.
        mInternalCmdType = getIntent().getIntExtra("INTCMD", -1);

        // finish this activity when a CLOSE broadcast with the same INTCMD arrives.
        m_oCloseReceiver    = new CloseActionReceiver();
        m_oCloseFilter      = new IntentFilter();
        m_oCloseFilter.addAction("com.privenex.polarisoffice.entbiz.citrix.CLOSE");
        Activity.registerReceiver(this, m_oCloseReceiver, m_oCloseFilter);
                
        mEvInterface = EvInterface.getInterface();
        m_sFormatInfo = mEvInterface.IGetFormatInfo();
        
        // Fetched before layout(), which fills it according to number_type.
        list_number = (PanelList)findViewById(R.id.sheetNumberList);
        layout();
    }

    @Override
    protected void ctx_onDestroy()
    {
        // release the drawables of the view tree
        View v = findViewById(R.id.actiontitlebar_layout);
        if(v != null)
        {
            Utils.unbindDrawables(v.getRootView());
        }

        if (mHandler != null)   mHandler.removeCallbacksAndMessages(null);

        if(m_oCloseReceiver != null)
            Activity.unregisterReceiver(this, m_oCloseReceiver);
        
        super.ctx_onDestroy();
    }
    
    private void layout()
    {     
        number_type = getIntent().getExtras().getInt("number_type");

        mActionTitleBar = new ActionTitleBar( this, R.id.actiontitlebar_layout, 2,
                                               72 );
        if (number_type == 4)
        {
            mActionTitleBar.setTitle( R.string.dm_format_date );
            
            // The list is initialised before addCheckButtons so the row icons exist to be found;
            // wDate is checked against 9 before indexing because only nine icons are collected.
            list_number.initializeSheetCellFormatArray(R.layout.edit_panel_common_list_sheet_date, 9, R.array.date);
            addCheckButtons();						// 초기화 해야됨
            
            list_number.setSelection(m_sFormatInfo.wDate);
            
        	if (m_sFormatInfo.wDate < 9) {
            	nCheckButtons.get(m_sFormatInfo.wDate).setSelected(true);	// Checkbox 설정함 
			}
        	
            // The handler tag equals number_type (4, 5 or 7).
            list_number.addHandler(mHandler,4);
        }
        else if (number_type == 5)
        {
            mActionTitleBar.setTitle( R.string.dm_format_time );
            
            // The time list uses the time layout, and its guard is tighter: only indexes 0 to 3
            // get a check icon.
            list_number.initializeSheetCellFormatArray(R.layout.edit_panel_common_list_sheet_time, 4, R.array.time);
            addCheckButtons();						// 초기화 해야됨
            
            list_number.setSelection(m_sFormatInfo.wTime);
            
        	if (m_sFormatInfo.wTime < 4) {
            	nCheckButtons.get(m_sFormatInfo.wTime).setSelected(true);	// Checkbox 설정함 
			}
        	
            list_number.addHandler(mHandler,5);
        }
        else if (number_type == 7)
        {
            mActionTitleBar.setTitle( R.string.dm_fraction );
            
            // Fraction reuses the nine-icon guard with wFraction.
            list_number.initializeSheetCellFormatArray(R.layout.edit_panel_common_list_sheet_fraction, 9, R.array.fraction);
            addCheckButtons();						// 초기화 해야됨
            
            list_number.setSelection(m_sFormatInfo.wFraction);
            
        	if (m_sFormatInfo.wFraction < 9) {
            	nCheckButtons.get(m_sFormatInfo.wFraction).setSelected(true);	// Checkbox 설정함 
			}
        	
            list_number.addHandler(mHandler,7);
        }

        // Shows the title bar only if it is not already visible.
        if( !mActionTitleBar.isShow() )
            mActionTitleBar.show();
    }

    /**
     * Looks the icons up from the activity root, in row order: index 0 is button_01_check and
     * index 8 is button_09_check.
     */
    private void addCheckButtons()
    {
        nCheckButtons = new ArrayList<ImageView>();
        nCheckButtons.add((ImageView) findViewById(R.id.button_01_check));
        nCheckButtons.add((ImageView) findViewById(R.id.button_02_check));
        nCheckButtons.add((ImageView) findViewById(R.id.button_03_check));
        nCheckButtons.add((ImageView) findViewById(R.id.button_04_check));
        nCheckButtons.add((ImageView) findViewById(R.id.button_05_check));
        nCheckButtons.add((ImageView) findViewById(R.id.button_06_check));
        nCheckButtons.add((ImageView) findViewById(R.id.button_07_check));
        nCheckButtons.add((ImageView) findViewById(R.id.button_08_check));
        nCheckButtons.add((ImageView) findViewById(R.id.button_09_check));
    }

    /**
     * Sets wFormat to 4 and stores which in wDate only if it is 0 to 8; any other value keeps the
     * previous wDate. The call still sends all fields, so the other formats go to the engine
     * exactly as the format info holds them.
     */
    private void OnSheetFormatDate( final int which )
    {
        {
            m_sFormatInfo.wFormat = 4;

            switch( which )
            {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                    m_sFormatInfo.wDate = which;
                    break;
            }

            if( m_sFormatInfo.wFormat < 0 ||
                m_sFormatInfo.wFormat > 9 ) {
                return;
            }
            else
                mEvInterface.ISheetFormat( m_sFormatInfo.wFormat, m_sFormatInfo.wDecimalPlaces, m_sFormatInfo.bSeparate,
                m_sFormatInfo.wCurrency, m_sFormatInfo.wNegative, m_sFormatInfo.wAccounting, m_sFormatInfo.wDate,
                m_sFormatInfo.wTime, m_sFormatInfo.wFraction, true );
         }
    }


    /**
     * Sets wFormat to 5; only 0 to 3 update wTime, and other values leave it unchanged before the
     * engine call.
     */
    private void OnSheetFormatTime( final int which )
    {
        {
            m_sFormatInfo.wFormat = 5;

            switch (which) {
                case 0:
                case 1:
                case 2:
                case 3:
                    m_sFormatInfo.wTime = which;
                    break;
            }

            if( m_sFormatInfo.wFormat < 0 ||
                m_sFormatInfo.wFormat > 9 ) {
                return;
            }
            else
                mEvInterface.ISheetFormat( m_sFormatInfo.wFormat, m_sFormatInfo.wDecimalPlaces, m_sFormatInfo.bSeparate,
                m_sFormatInfo.wCurrency, m_sFormatInfo.wNegative, m_sFormatInfo.wAccounting, m_sFormatInfo.wDate,
                m_sFormatInfo.wTime, m_sFormatInfo.wFraction, true );
        }
    }

    /**
     * Sets wFormat to 7; only 0 to 8 update wFraction, and then every field is sent to
     * ISheetFormat.
     */
    private void OnSheetFormatFraction( final int which )
    {
        {
            m_sFormatInfo.wFormat = 7;

            switch( which )
            {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                    m_sFormatInfo.wFraction = which;
                    break;
            }

            if( m_sFormatInfo.wFormat < 0 ||
                m_sFormatInfo.wFormat > 9 ) {
                return;
            }
            else
                mEvInterface.ISheetFormat( m_sFormatInfo.wFormat, m_sFormatInfo.wDecimalPlaces, m_sFormatInfo.bSeparate,
                m_sFormatInfo.wCurrency, m_sFormatInfo.wNegative, m_sFormatInfo.wAccounting, m_sFormatInfo.wDate,
                m_sFormatInfo.wTime, m_sFormatInfo.wFraction, true );
        }
    }
    
    
    /**
     * Applies the list selection through the method for number_type, then returns the launch
     * intent with "type" set to number_type and always finishes. For an unknown number_type
     * nothing reaches the engine, but RESULT_OK is still returned.
     */
    public void actionTitleBarButtonClick() 
    {
        switch( number_type )
        {
            case 4:
                OnSheetFormatDate(list_number.getSelection());
                break;

            case 5:
                OnSheetFormatTime(list_number.getSelection());
                break;

            case 7:
                OnSheetFormatFraction(list_number.getSelection());
                break;
        }
        final Intent intent = getIntent();
        intent.putExtra("type", number_type);
        this.setResult(RESULT_OK, intent);
        finish();
    }
        
	@Override
	public void onLocaleChange(int nLocale)
	{
	    // Only the list needs relabelling here; it is null-checked before use.
	    if(list_number != null)
	        list_number.onLocaleChanged();
	}
	

    /**
     * msg.arg1 is a 1-based row number: arg1 1 checks button_01_check (index 0) after all icons
     * are cleared. Missing icons are skipped.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage( final Message msg )
        {
            for (ImageView imageviews : nCheckButtons) {
        		if (imageviews != null) {
        			imageviews.setSelected( false );
				}
			}
        	
    		ImageView imagesview = nCheckButtons.get(msg.arg1 - 1);
    		if (null != imagesview)
    		{
    			imagesview.setSelected(true);
    		}
    		
            super.handleMessage( msg );
        }
    };
    
    @Override
    public void ctx_onBackPressed()
    {
        super.ctx_onBackPressed();
    }
 
    /**
     * Finishes the activity on a CLOSE broadcast carrying the same INTCMD.
     */
    public class CloseActionReceiver extends BroadcastReceiver
    {
        @Override
        public void ctx_onReceive(final Context context, final Intent intent)
        {
            // The action is null-checked before comparing, and only the CLOSE action is handled.
            final String action = intent.getAction();
            if( action != null )
                if( action.equals("com.privenex.polarisoffice.entbiz.citrix.CLOSE") )
                {
                    // With the -1 default, a broadcast without INTCMD closes this activity only if
                    // it was also launched without INTCMD.
                    int nCommandType = intent.getIntExtra("INTCMD", -1);
                    if(nCommandType == mInternalCmdType)
                        SheetNumberListDate.this.finish();
                }
        }
    }
}
