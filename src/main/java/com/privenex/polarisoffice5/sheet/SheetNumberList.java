/*
 * Activity screen for picking how sheet cells show numbers, with a numeric, percent or scientific
 * layout chosen by the "number_type" extra. On create it registers a close receiver, reads the
 * current format info from the engine interface and then builds the widgets from it: a
 * decimal-places wheel for every type, plus a thousands-separator checkbox and a negative-number
 * list with check icons for numeric. actionTitleBarButtonClick copies the widget values back into
 * that format info, passes it to ISheetFormat, returns the format in the result and finishes. The
 * two handlers keep the wheel and the check icons in step with user input.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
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

public class SheetNumberList extends BaseActivity implements E.EV_SHEET_FORMAT, E.EV_SHEET_NEGATIVE, EvBaseE.PopupDialogEventType, EvBaseE.EV_ACTIONBAR_EVENT, EvBaseE.EV_WHEEL_BUTTON_TYPE{
	
	/**
	 * Negative-number list, looked up only when number_type is 1; it stays null otherwise, which
	 * is why only the numeric branch of actionTitleBarButtonClick reads it.
	 */
	private PanelList list_number = null;
	private LinearLayout mSheetListLayer = null;	//Spacer 관련 레이아웃
	private WheelButton mDecimalSpin = null; 	// decimalplaces
	/**
	 * Found only for the numeric layout; percent and scientific leave it null.
	 */
	private CheckBox check_seperator = null;	// 1000 seperator
	
	protected EvInterface mEvInterface = null;
	/**
	 * Fetched once in ctx_onCreate and changed in place, so fields not set by the chosen branch
	 * keep the engine's current values when passed to ISheetFormat.
	 */
	private EV.SHEET_FORMAT_INFO m_sFormatInfo = null;
	
	private int number_type = 0;
	/**
	 * True only while ctx_onSaveInstanceState runs actionTitleBarButtonClick, so the format is
	 * applied without closing the screen.
	 */
	private boolean bIsSaveInstance = false;
	/**
	 * Nine check icons; an icon's index is the zero-based negative-format selection.
	 */
	private ArrayList<ImageView> nCheckButtons = null;
	
	//close all for activity
	protected int mInternalCmdType = 0;
	private CloseActionReceiver m_oCloseReceiver = null;
	private IntentFilter m_oCloseFilter = null;
	
	
	//_____________/ Override Method Start /___________________________________
	@Override
	public void ctx_onCreate(Bundle savedInstanceState) {
		super.ctx_onCreate(savedInstanceState);
		setContentView(R.layout.sheet_numbers_list);
		
		// Defaults to -1; CloseActionReceiver finishes only when a broadcast carries the same
		// value.
		mInternalCmdType = getIntent().getIntExtra("INTCMD", -1);
		m_oCloseReceiver = new CloseActionReceiver();
		m_oCloseFilter = new IntentFilter();	
		m_oCloseFilter.addAction("com.privenex.polarisoffice.entbiz.citrix.CLOSE");
		// Paired with the unregister call in ctx_onDestroy.
		Activity.registerReceiver(this, m_oCloseReceiver, m_oCloseFilter);
		
		mEvInterface = EvInterface.getInterface();
		// Must come before layout(), which reads wDecimalPlaces, wNegative and bSeparate from this
		// object.
		m_sFormatInfo = mEvInterface.IGetFormatInfo();
		
		layout();
	}
	
	@Override
	protected void ctx_onDestroy() {
		View view = findViewById( R.id.actiontitlebar_layout );
		if( view != null )
			Utils.unbindDrawables( view.getRootView() );	

		if( mHandler != null ){
			// Drops queued wheel and list messages so neither handler touches views after
			// destruction.
			mHandler.removeCallbacksAndMessages(null);
		}
		
		if ( m_oCloseReceiver != null ) {
			Activity.unregisterReceiver(this, m_oCloseReceiver);
		}
		
		super.ctx_onDestroy();
	}
	
	@Override
    protected void ctx_onSaveInstanceState(Bundle outState)
    {
        super.ctx_onSaveInstanceState(outState);
        bIsSaveInstance = true;
        // Applies the current choices whenever state is saved, so they are not lost if the
        // activity is recreated.
        actionTitleBarButtonClick();
    }	
	
	public void actionTitleBarButtonClick() {
		// 1 = numeric, 6 = percent, 8 = scientific; valid formats are 0..9
		if(number_type == 1){
	    	// Only the numeric branch reads the separator and negative selection; percent and
	    	// scientific send the engine's existing bSeparate and wNegative unchanged.
	    	m_sFormatInfo.wDecimalPlaces = mDecimalSpin.getIntData();	    	
	    	m_sFormatInfo.wFormat = 1;
	    	m_sFormatInfo.bSeparate = (check_seperator.isChecked() == true) ? (byte)1 : 0;
	    	m_sFormatInfo.wNegative = list_number.getSelection();
			if( m_sFormatInfo.wFormat < 0 || m_sFormatInfo.wFormat > 9 )
				return;
			
			mEvInterface.ISheetFormat(m_sFormatInfo.wFormat, m_sFormatInfo.wDecimalPlaces, 
					m_sFormatInfo. bSeparate, m_sFormatInfo.wCurrency, 
					m_sFormatInfo.wNegative, m_sFormatInfo.wAccounting, 
					m_sFormatInfo.wDate, m_sFormatInfo.wTime, 
					m_sFormatInfo.wFraction, true);
		}else if(number_type == 6){
			m_sFormatInfo.wFormat = 6;
			m_sFormatInfo.wDecimalPlaces =mDecimalSpin.getIntData(); 
			if( m_sFormatInfo.wFormat < 0 || m_sFormatInfo.wFormat > 9 )
				return;

			mEvInterface.ISheetFormat(m_sFormatInfo.wFormat, m_sFormatInfo.wDecimalPlaces, 
					m_sFormatInfo. bSeparate, m_sFormatInfo.wCurrency, 
					m_sFormatInfo.wNegative, m_sFormatInfo.wAccounting, 
					m_sFormatInfo.wDate, m_sFormatInfo.wTime, 
					m_sFormatInfo.wFraction, true);
		}else if (number_type == 8){
			m_sFormatInfo.wFormat = 8;
			m_sFormatInfo.wDecimalPlaces =mDecimalSpin.getIntData(); 
			if( m_sFormatInfo.wFormat < 0 || m_sFormatInfo.wFormat > 9 )
				return;

			mEvInterface.ISheetFormat(m_sFormatInfo.wFormat, m_sFormatInfo.wDecimalPlaces, 
					m_sFormatInfo. bSeparate, m_sFormatInfo.wCurrency, 
					m_sFormatInfo.wNegative, m_sFormatInfo.wAccounting, 
					m_sFormatInfo.wDate, m_sFormatInfo.wTime, 
					m_sFormatInfo.wFraction, true);
		}
		
		// The launching intent is reused as the result; for a number_type other than 1, 6 or 8 no
		// format is sent and "type" carries the engine's current wFormat.
		Intent intent = getIntent();
		intent.putExtra("type", m_sFormatInfo.wFormat);
		setResult(RESULT_OK, intent);
		
		// A normal click finishes the screen; when reached from ctx_onSaveInstanceState the flag
		// is true, so finish is skipped and the flag is then cleared for the next call.
		if(!bIsSaveInstance) finish();	
    	bIsSaveInstance = false;
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		CommonNumberInputPopupWindow.configurationChanged();
	}	
	
	//_____________/ C U S T O M  M E T H O D /___________________________________
	private void layout(){
		// Precondition: the launching intent must carry extras, as getExtras() returns null when
		// it has none.
		number_type = getIntent().getExtras().getInt("number_type");
		mSheetListLayer = (LinearLayout)findViewById( R.id.sheet_list_layer );
		
		// decimal places 
		mDecimalSpin = (WheelButton)findViewById( R.id.spin_decimalplaces );
		mDecimalSpin.initLayout(SheetNumberList.this, 4, 6);
		// The wheel starts at the engine's current decimal places.
		mDecimalSpin.addIntData(0, 30, 31, 1, m_sFormatInfo.wDecimalPlaces, -1);
		mDecimalSpin.setTitle(R.string.dm_decimal_places, 8);
		// Every message from the wheel goes to mWheelHandler.
		mDecimalSpin.addHandler(mWheelHandler, 0);

		// set title
		mActionTitleBar = new ActionTitleBar(this, R.id.actiontitlebar_layout, 2, 54);

		switch( number_type ) {
			case 1 :
				
				mActionTitleBar.setTitle(R.string.dm_format_number2);
				
				// add Spacer for Numeric
				mSheetListLayer.setVisibility(View.VISIBLE);
				
				//separate
				check_seperator = (CheckBox)findViewById( R.id.check_seperator );
				// The box is reset before the listener is attached, so the later
				// setChecked(seperator_flag) runs the listener and the selected state follows the
				// checked state.
				check_seperator.setChecked(false);
				check_seperator.setSelected(false);
				check_seperator.setPressed(false);
				check_seperator.setOnCheckedChangeListener(mCheckListner);		
				
				// negative list
				list_number = (PanelList)findViewById( R.id.sheetNumberList );

				list_number.initializeSheetCellFormatArray(R.layout.edit_panel_common_list_sheet_negative, 5, //아래쪽 변수와 맞춰야함 안그럼 팅김 
														   R.array.negative );
				// Selection messages from the list arrive in mHandler, which treats arg1 as
				// one-based.
				list_number.addHandler(mHandler, 7);
				
				nCheckButtons = new ArrayList<ImageView>();
				nCheckButtons.add((ImageView)findViewById(R.id.button_01_check));
				nCheckButtons.add((ImageView)findViewById(R.id.button_02_check));
				nCheckButtons.add((ImageView)findViewById(R.id.button_03_check));
				nCheckButtons.add((ImageView)findViewById(R.id.button_04_check));
				nCheckButtons.add((ImageView)findViewById(R.id.button_05_check));
				nCheckButtons.add((ImageView)findViewById(R.id.button_06_check));
				nCheckButtons.add((ImageView)findViewById(R.id.button_07_check));
				nCheckButtons.add((ImageView)findViewById(R.id.button_08_check));
				nCheckButtons.add((ImageView)findViewById(R.id.button_09_check));

				// wNegative is used as a zero-based index both for the list and for nCheckButtons,
				// so it must lie in 0..8 or get() throws IndexOutOfBoundsException.
				int nSelection = m_sFormatInfo.wNegative;
				list_number.setSelection(nSelection);

				nCheckButtons.get(nSelection).setSelected(true);	
					
				// Any positive byte counts as the separator being on.
				boolean seperator_flag = (m_sFormatInfo.bSeparate > 0) ? true : false;
				check_seperator.setChecked(seperator_flag);

				break;
			case 6 :
				
				mActionTitleBar.setTitle(R.string.dm_format_percentage);
				
				// remove Spacer 
				mSheetListLayer.setVisibility(View.GONE);
				
				break;
			case 8 :
				
				mActionTitleBar.setTitle(R.string.dm_format_scientific);
				
				// remove Spacer 
				mSheetListLayer.setVisibility(View.GONE);
				
				break;
			default :
				break;
		}
		// Divider lines are styled for every number type, including those that hide the list
		// layer.
		createSeparateView();
		
		mActionTitleBar.show();
	}
	
	@Override
	public void onLocaleChange(int nLocale) {
		// Re-applies the label strings so the visible text follows a locale change without
		// rebuilding the screen; each view is null-checked before use.
		TextView sheet_number_1 = (TextView)findViewById( R.id.text_decimalplaces );
		if( sheet_number_1 != null )
			sheet_number_1.setText( R.string.dm_decimal_places );
		TextView sheet_number_2 = (TextView)findViewById( R.id.text_seperator );
		if( sheet_number_2 != null )
			sheet_number_2.setText( R.string.dm_number_1000_seperator );
		TextView sheet_number_3 = (TextView)findViewById( R.id.txt_nagative );
		if( sheet_number_3 != null )
			sheet_number_3.setText( R.string.dm_number_negative_numbers );	
		
	}	
	
	/**
	 * Mirrors the checked state into the selected state so the box's drawable matches it.
	 */
	CompoundButton.OnCheckedChangeListener mCheckListner = new CompoundButton.OnCheckedChangeListener() {
		
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			if(isChecked){	
				check_seperator.setSelected(true);
			}else{ 
				check_seperator.setSelected(false);
			}
		}
	};
	
	//_____________/ H A N D L E R /___________________________________
	Handler mWheelHandler	= new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			// On any wheel message the wheel's current value is written back to it with the flag
			// set to true.
			mDecimalSpin.setData(mDecimalSpin.getIntData(), true);
		}		
	};
	
	Handler mHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{		
			// All icons are cleared first so exactly one shows as selected; for example arg1 = 3
			// selects index 2, button_03_check.
			for (ImageView imageView : nCheckButtons)
			{
				if(imageView != null){
					imageView.setSelected(false);
				}
			}
			
			ImageView image_view = nCheckButtons.get(msg.arg1 - 1);
			
			if(image_view != null){
				image_view.setSelected(true);
			}
			
			super.handleMessage(msg);
		}		
	};	
	
	private void createSeparateView()
	{
		// separate line 추가 
		ArrayList<View> lineList = new ArrayList<View>();		
		lineList.add(  findViewById( R.id.line_number_divider1 ) );
		lineList.add(  findViewById( R.id.line_number_divider2 ) );
		// Both dividers are handed to Utils.setSeparateLine together.
		Utils.setSeparateLine(this, lineList);
	}
	
	@Override
	public void ctx_onBackPressed() {
		// Back only delegates to the base class, so this path never calls
		// actionTitleBarButtonClick and nothing is sent to ISheetFormat here.
		super.ctx_onBackPressed();
	}
	
	@Override
	protected void ctx_onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.ctx_onActivityResult(requestCode, resultCode, data);
		if( resultCode == RESULT_OK)
		{
			// Both extras default to 0 when absent, which matches no case in the switch below.
			int wheel_type = data.getIntExtra("key_wheel_type", 0);
			int	wheel_value = data.getIntExtra("key_value", 0);
			CMLog.d("#####", "SHEET>onActivityResult: wheel_type: "+wheel_type + "wheel_value: "+wheel_value);	
			
			switch(wheel_type)
			{
				// Only wheel type 6 updates the decimal wheel, passing false where the wheel
				// handler passes true; other types are logged and ignored.
				case 6:
					mDecimalSpin.setData(wheel_value, false); 
					break;
			}		
		}
	}

	//_____________/ C L A S S /___________________________________		
	//close all
	public class CloseActionReceiver extends BroadcastReceiver 
	{
		@Override
		public void ctx_onReceive(Context context, Intent intent)
		{
			String action = intent.getAction();		
			if ( action != null )
			{
				if ( action.equals( "com.privenex.polarisoffice.entbiz.citrix.CLOSE" ))
				{
					// A close broadcast ends this screen only when its INTCMD matches the one this
					// activity was started with; for example, both missing gives -1 == -1 and the
					// screen finishes.
					if( mInternalCmdType == intent.getIntExtra("INTCMD", -1))
						finish();
				}
			}
		}
	}

}
