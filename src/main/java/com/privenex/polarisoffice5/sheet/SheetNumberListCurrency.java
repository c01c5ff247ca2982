/*
 * Lets the user pick a currency or accounting number format for the sheet engine and applies the
 * choice to it. number_type from the launch intent picks the layout: 2 builds a symbol list and a
 * negative-number list, and 3 builds only the symbol list. Both also get a decimal-places wheel,
 * and every control starts from the engine's current format info. Handlers move the check icon to
 * the row the user picks. actionTitleBarButtonClick writes the picks back into the format info,
 * calls ISheetFormat and returns RESULT_OK; it also runs while instance state is saved, and a
 * matching CLOSE broadcast finishes the activity.
 */
package com.privenex.polarisoffice5.sheet;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import citrix.android.app.Activity;

import draleVel.android.content.BroadcastReceiver;

import com.privenex.common.baseactivity.BaseActivity;
import com.privenex.common.util.CMLog;
import com.privenex.common.util.Utils;
import com.privenex.office.actionbar.ActionTitleBar;
import com.privenex.office.baseframe.EvBaseE;
import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvInterface;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.common.CommonNumberInputPopupWindow;
import com.privenex.polarisoffice5.common.WheelButton;
import com.privenex.polarisoffice5.panel.kit.PanelList;

import java.util.ArrayList;

public class SheetNumberListCurrency extends BaseActivity implements E.EV_SHEET_FORMAT, E.EV_SHEET_CURRENCY, E.EV_SHEET_NEGATIVE, EvBaseE.PopupDialogEventType, EvBaseE.EV_ACTIONBAR_EVENT, EvBaseE.EV_WHEEL_BUTTON_TYPE
{
    /**
     * Tags passed to PanelList.addHandler so each list's messages carry which list sent them.
     */
    final static int NEGATIVE_LIST  = 0;
    final static int SYMBOL_LIST    = 1;

    private PanelList list_number           = null;
    private WheelButton mDecimalSpin		= null;
    private PanelList list_symbol			= null;

    protected EvInterface	mEvInterface	= null;
    /**
     * The object from IGetFormatInfo: layout reads the initial selections from it, and
     * actionTitleBarButtonClick writes the user's choices into it before passing its fields to
     * ISheetFormat.
     */
    EV.SHEET_FORMAT_INFO	m_sFormatInfo	= null;

    int m_nDialogType = 0;
    /**
     * Set in layout from the "number_type" extra: 2 builds the currency controls, 3 the accounting
     * ones, and any other value builds neither list.
     */
    private int number_type = 0;

    /**
     * True only while ctx_onSaveInstanceState runs actionTitleBarButtonClick, so that call applies
     * the format without finishing.
     */
    private boolean bIsSaveInstance = false;

    /**
     * Check icons of the symbol rows, in row order (index 0 is button_01_check); nCheckButtons2
     * holds the same for the negative-number rows and stays null for accounting.
     */
    private ArrayList<ImageView> nCheckButtons1 = null;
    private ArrayList<ImageView> nCheckButtons2 = null;
    
    /**
     * INTCMD from the launch intent, or -1 when absent; a CLOSE broadcast finishes this activity
     * only if its INTCMD equals this value.
     */
    protected int   mInternalCmdType    = 0;

    private CloseActionReceiver     m_oCloseReceiver    = null;
    private IntentFilter            m_oCloseFilter      = null;
    
	@Override
	public void ctx_onCreate(Bundle savedInstanceState)
	{
		super.ctx_onCreate(savedInstanceState);
		setContentView(R.layout.sheet_numbers_list_currency);

		// get intent internal type.
        mInternalCmdType = getIntent().getIntExtra("INTCMD", -1);

        // finish this activity when a CLOSE broadcast with the same INTCMD arrives.
        m_oCloseReceiver    = new CloseActionReceiver();
        m_oCloseFilter      = new IntentFilter();
        m_oCloseFilter.addAction("com.privenex.polarisoffice.entbiz.citrix.CLOSE");
        // Registered here and unregistered in ctx_onDestroy, so the receiver lives exactly as long
        // as the activity.
        Activity.registerReceiver(this, m_oCloseReceiver, m_oCloseFilter);

	    mEvInterface    = EvInterface.getInterface();
	    // Must be read before layout(), which seeds the wheel and list selections from
	    // wDecimalPlaces, wCurrency, wAccounting and wNegative.
	    m_sFormatInfo   = mEvInterface.IGetFormatInfo();
	    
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

        // Drops queued messages so no handler touches the check icons or wheel after the view
        // tree's drawables are released above.
        if (mWheelHandler != null)  mWheelHandler.removeCallbacksAndMessages(null);
        if (mNegHandler != null)    mNegHandler.removeCallbacksAndMessages(null);
        if (mSymHandler != null)    mSymHandler.removeCallbacksAndMessages(null);

        if(m_oCloseReceiver != null)
            Activity.unregisterReceiver(this, m_oCloseReceiver);
        
        super.ctx_onDestroy();
    }
	
	@Override
	protected void ctx_onSaveInstanceState(Bundle outState)
	{
		super.ctx_onSaveInstanceState(outState);
		
		// bIsSaveInstance keeps actionTitleBarButtonClick from finishing the activity.
		bIsSaveInstance = true;
		// Applies the current selections to the engine and sets the result even though the
		// activity is not closed; the flag is reset to false at the end of that call.
		actionTitleBarButtonClick();
	}
    
    /**
     * Copies the on-screen choices into m_sFormatInfo for the current number_type, sends every
     * field to ISheetFormat, then returns the launch intent as RESULT_OK with "type" set to
     * wFormat. For a number_type other than 2 or 3 nothing is written or sent, and "type" carries
     * whatever wFormat the engine info already held.
     */
    public void actionTitleBarButtonClick()
    {
        if (number_type == 2)
        {
            m_sFormatInfo.wDecimalPlaces = mDecimalSpin.getIntData();
            m_sFormatInfo.wFormat = 2;
            // Currency reads both lists: the symbol row becomes wCurrency and the negative-number
            // row becomes wNegative.
            m_sFormatInfo.wCurrency = list_symbol.getSelection();
            m_sFormatInfo.wNegative = list_number.getSelection();
            if (m_sFormatInfo.wFormat < 0 || m_sFormatInfo.wFormat > 9) {
                return;
            }
            else
                mEvInterface.ISheetFormat(m_sFormatInfo.wFormat, m_sFormatInfo.wDecimalPlaces, m_sFormatInfo.bSeparate, m_sFormatInfo.wCurrency,
                        m_sFormatInfo.wNegative, m_sFormatInfo.wAccounting, m_sFormatInfo.wDate, m_sFormatInfo.wTime, m_sFormatInfo.wFraction, true);
        }
        else if (number_type == 3)
        {
            m_sFormatInfo.wDecimalPlaces = mDecimalSpin.getIntData();
            m_sFormatInfo.wFormat = 3;
            // Accounting stores the symbol row in wAccounting; wCurrency and wNegative go to the
            // engine unchanged.
            m_sFormatInfo.wAccounting = list_symbol.getSelection();
            if (m_sFormatInfo.wFormat < 0 || m_sFormatInfo.wFormat > 9) {
                return;
            }
            else
                mEvInterface.ISheetFormat(m_sFormatInfo.wFormat, m_sFormatInfo.wDecimalPlaces, m_sFormatInfo.bSeparate, m_sFormatInfo.wCurrency,
                        m_sFormatInfo.wNegative, m_sFormatInfo.wAccounting, m_sFormatInfo.wDate, m_sFormatInfo.wTime, m_sFormatInfo.wFraction, true);
        }
        // The launch intent is reused as the result, so its original extras (number_type, INTCMD)
        // go back to the caller as well.
        final Intent intent = getIntent();
        intent.putExtra("type", m_sFormatInfo.wFormat);
        this.setResult(RESULT_OK, intent);
        
        if( !bIsSaveInstance )
            finish();

        // Cleared so that a later real title-bar click finishes the activity again.
        bIsSaveInstance = false;
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) 
    {
        super.onConfigurationChanged(newConfig);
        // Forwards rotation and other configuration changes to the shared number input popup.
        CommonNumberInputPopupWindow.configurationChanged();
    }

    private void layout()
    {
        // Read before the title bar is built because both the title and the set of lists depend on
        // it.
        number_type = getIntent().getExtras().getInt("number_type");

        mActionTitleBar = new ActionTitleBar( this, R.id.actiontitlebar_layout, 2,
                 55 );
        if (2 == number_type) {
            mActionTitleBar.setTitle( R.string.dm_format_currency );
        }
        else if (3 == number_type) {
            mActionTitleBar.setTitle( R.string.dm_format_accounting );
        }
        mActionTitleBar.show();

        // Decimal Spin Setup
        mDecimalSpin = (WheelButton) findViewById(R.id.spin_decimalplaces_currency);
        mDecimalSpin.initLayout(this, 4, 6);
        // The wheel is seeded with the engine's current wDecimalPlaces, and mWheelHandler is
        // attached with id 0.
        mDecimalSpin.addIntData(0, 30, 31, 1, m_sFormatInfo.wDecimalPlaces, -1);
        mDecimalSpin.addHandler(mWheelHandler, 0);
        mDecimalSpin.setTitle(R.string.dm_decimal_places, 8);

        LinearLayout linear_negative = (LinearLayout) findViewById(R.id.linear_negative);

        // Only currency shows the negative-number section; accounting hides it and never calls
        // addNumberList, so list_number stays null.
        if (2 == number_type)
        {
            linear_negative.setVisibility(View.VISIBLE);
            addSymbolList();
            addNumberList();
        }
        else if (3 == number_type)
        {
            linear_negative.setVisibility(View.GONE);
            addSymbolList();
        }
        
        createSeparateView();
    }

    private void addSymbolList()
    {
        list_symbol = (PanelList)findViewById(R.id.sheetNumberSymbolList);
        // Icons are looked up inside list_symbol, so their ids only need to be unique within that
        // list.
        list_symbol.initializeSheetCellFormatArray(R.layout.edit_panel_common_list_sheet_symbol, 7, R.array.symbol_str);
        list_symbol.addHandler(mSymHandler,SYMBOL_LIST);

        nCheckButtons1 = new ArrayList<ImageView>();
        nCheckButtons1.add((ImageView) list_symbol.findViewById(R.id.button_01_check));
        nCheckButtons1.add((ImageView) list_symbol.findViewById(R.id.button_02_check));
        nCheckButtons1.add((ImageView) list_symbol.findViewById(R.id.button_03_check));
        nCheckButtons1.add((ImageView) list_symbol.findViewById(R.id.button_04_check));
        nCheckButtons1.add((ImageView) list_symbol.findViewById(R.id.button_05_check));
        nCheckButtons1.add((ImageView) list_symbol.findViewById(R.id.button_06_check));
        nCheckButtons1.add((ImageView) list_symbol.findViewById(R.id.button_07_check));
        nCheckButtons1.add((ImageView) list_symbol.findViewById(R.id.button_08_check));
        nCheckButtons1.add((ImageView) list_symbol.findViewById(R.id.button_09_check));

        if (2 == number_type)
        {
        	// The engine value is used both as the list selection and as an index into the nine
        	// icons, so it must be 0 to 8 or get throws.
        	list_symbol.setSelection(m_sFormatInfo.wCurrency);
        	
        	nCheckButtons1.get(m_sFormatInfo.wCurrency).setSelected(true);	// Checkbox 설정함 
        }
        else if (3 == number_type)
        {
        	list_symbol.setSelection(m_sFormatInfo.wAccounting);
        	
        	nCheckButtons1.get(m_sFormatInfo.wAccounting).setSelected(true);	// Checkbox 설정함 
        }
    }


    private void addNumberList()
    {
        list_number = (PanelList)findViewById(R.id.sheetNumberList_currency);
        list_number.initializeSheetCellFormatArray(R.layout.edit_panel_common_list_sheet_negative, 5, R.array.negative);
        list_number.addHandler(mNegHandler, NEGATIVE_LIST);
        
        nCheckButtons2 = new ArrayList<ImageView>();
        nCheckButtons2.add((ImageView) list_number.findViewById(R.id.button_01_check));
        nCheckButtons2.add((ImageView) list_number.findViewById(R.id.button_02_check));
        nCheckButtons2.add((ImageView) list_number.findViewById(R.id.button_03_check));
        nCheckButtons2.add((ImageView) list_number.findViewById(R.id.button_04_check));
        nCheckButtons2.add((ImageView) list_number.findViewById(R.id.button_05_check));
        nCheckButtons2.add((ImageView) list_number.findViewById(R.id.button_06_check));
        nCheckButtons2.add((ImageView) list_number.findViewById(R.id.button_07_check));
        nCheckButtons2.add((ImageView) list_number.findViewById(R.id.button_08_check));
        nCheckButtons2.add((ImageView) list_number.findViewById(R.id.button_09_check));

    	// wNegative must likewise be 0 to 8 to index nCheckButtons2.
    	list_number.setSelection(m_sFormatInfo.wNegative);
    	
    	nCheckButtons2.get(m_sFormatInfo.wNegative).setSelected(true);	// Checkbox 설정함 
    }
    
    /**
     * Pushes the wheel's current integer back through setData with false whenever the wheel posts
     * a message.
     */
    Handler mWheelHandler = new Handler() {
        @Override
        public void handleMessage( final Message msg )
        {
            mDecimalSpin.setData(mDecimalSpin.getIntData(), false);
        }
    };

    // resets the decimal places for the given currency index
    private void onSetCurrencyDecimal (int nCurrencyIndex) 
    {
        // Indexes 0 and 1 set 0 decimal places and indexes 2 to 6 set 2; any other index leaves
        // the wheel as it is (for example, 4 gives 2 places).
        switch (nCurrencyIndex)
        {
            case 0:
            case 1:
                mDecimalSpin.setData(0, false);
                break;

            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                mDecimalSpin.setData(2, false);
                break;
         }
    }


    /**
     * Clears every negative-row check icon and then checks the one for msg.arg1, which is 1-based:
     * arg1 3 checks index 2, button_03_check. Missing icons are skipped.
     */
    Handler mNegHandler = new Handler() {
        @Override
        public void handleMessage( final Message msg )
        {
           for (ImageView imageviews : nCheckButtons2) {
        		if (imageviews != null) {
           			imageviews.setSelected( false );
				}
			}

    		ImageView imagesview = nCheckButtons2.get(msg.arg1 - 1);
    		if (null != imagesview)
    		{
    			imagesview.setSelected(true);
    		}
        }
    };

    /**
     * Same as mNegHandler for the symbol rows: clears all, then checks icon arg1 - 1.
     */
    Handler mSymHandler = new Handler() {
        @Override
        public void handleMessage( final Message msg )
        {
            for (ImageView imageviews : nCheckButtons1) {
                if (imageviews != null) {
                    imageviews.setSelected(false);
                }
            }

            ImageView imagesview = nCheckButtons1.get(msg.arg1 - 1);
            if (null != imagesview)
            {
                imagesview.setSelected(true);
            }
        }
    };


    private void createSeparateView()
    {
    	// Currency draws two divider lines and accounting one, matching the sections it shows.
    	ArrayList<View> sepaView = new ArrayList<View>();
    	if(2 == number_type)
    	{
    		sepaView.add(findViewById(R.id.line_number_curruncy_divider1));
    		sepaView.add(findViewById(R.id.line_number_curruncy_divider2));
    	}
    	else if(3 == number_type)
            sepaView.add(findViewById(R.id.line_number_curruncy_divider1));
    	Utils.setSeparateLine(this, sepaView);
    }
    
	@Override
	public void onLocaleChange(int nLocale)
	{
	    // Re-applies the label strings in the new locale; each view is null-checked before use.
	    TextView textView;
	    textView = (TextView)findViewById(R.id.text_decimalplaces_currency);
	    if(textView != null){
	        textView.setText(R.string.dm_decimal_places);
	    }
	    textView = (TextView)findViewById(R.id.txt_symbol);
        if(textView != null){
            textView.setText(R.string.dm_number_symbol);
        }
        textView = (TextView)findViewById(R.id.txt_nagative_currency);
        if(textView != null){
            textView.setText(R.string.dm_number_negative_numbers);
        }
	    // list_number is null for accounting, and both lists are null if number_type was neither 2
	    // nor 3.
	    if(list_number != null)
	        list_number.onLocaleChanged();
	    if(list_symbol != null)
	        list_symbol.onLocaleChanged();
	}

    @Override
    public void ctx_onBackPressed()
    {
        super.ctx_onBackPressed();
    }
 
    @Override
    protected void ctx_onActivityResult(final int requestCode, final int resultCode, final Intent data)
    {
        super.ctx_onActivityResult(requestCode, resultCode, data);
          
        // Only OK results are used; wheel_type 6 puts key_value into the decimal wheel. A result
        // without key_wheel_type defaults to 0 and changes nothing.
        if(resultCode == RESULT_OK)
        {
            final int wheel_type    = data.getIntExtra("key_wheel_type", 0);
            final int wheel_value   = data.getIntExtra("key_value", 0);
            
            CMLog.d("#####", "SHEET NUM>onActivityResult: wheel_type: " + wheel_type + "wheel_value: " + wheel_value);
            switch(wheel_type)
            {
                case 6:
                    mDecimalSpin.setData(wheel_value, false);
                    break;
            }
        }
    }
    
    /**
     * Finishes the activity on a CLOSE broadcast carrying the same INTCMD.
     */
    public class CloseActionReceiver extends BroadcastReceiver
    {
        @Override
        public void ctx_onReceive(final Context context, final Intent intent)
        {
            // The action is null-checked before equals, because the receiver can be handed an
            // intent without an action.
            final String action = intent.getAction();
            if( action != null )
                if( action.equals("com.privenex.polarisoffice.entbiz.citrix.CLOSE") )
                {
                    // The -1 default means a CLOSE broadcast without INTCMD closes an activity
                    // that was also launched without one.
                    int nCommandType = intent.getIntExtra("INTCMD", -1);
                    if(nCommandType == mInternalCmdType)
                        SheetNumberListCurrency.this.finish();
                }
        }
    }
}
