/*
 * Shows header and footer template choices for the document and applies the chosen one through the
 * editor interface. The layout is picked by orientation at creation and again in onChangeScreen,
 * and the action bar is rebuilt after each setContentView. onClick turns the tapped button into a
 * type, command and position, sends them with ISetHaderFooterAction, returns RESULT_OK and
 * finishes. A CLOSE broadcast with a matching INTCMD also finishes the activity; the receiver is
 * registered in ctx_onCreate and unregistered in ctx_onDestroy.
 */
package com.privenex.polarisoffice5.word;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import citrix.android.app.Activity;

import draleVel.android.content.BroadcastReceiver;

import com.privenex.common.baseactivity.BaseSwitchableActivity;
import com.privenex.common.util.CMLog;
import com.privenex.office.actionbar.ActionTitleBar;
import com.privenex.office.baseframe.EvBaseE;
import com.privenex.office.evengine.E;
import com.privenex.polarisoffice.entbiz.citrix.R;

public class HeaderFooterActivity extends BaseSwitchableActivity
	implements E,
			   E.EV_HEADERFOOTER_TEMPLATE,
			   EvBaseE.EV_ACTIONBAR_EVENT,
    		   E.EV_HEADERFOOTER_NAVIGATION,
    		   E.EV_HEADERFOOTER_FRAME, 
    		   E.EV_HEADERFOOTER_ACTION{
	
	/**
	 * Set by onClick to 1 for header or 2 for footer; keeps its previous value, initially 0, when
	 * the tapped ID is not recognized.
	 */
	private int mHFType;
	
	/**
	 * INTCMD extra (default -1); only close broadcasts carrying the same value finish this
	 * activity.
	 */
	protected int mInternalCmdType = 0;
	private CloseActionReceiver m_oCloseReceiver = null;
    private IntentFilter m_oCloseFilter = null;
	
	@Override
	protected void ctx_onCreate(Bundle savedInstanceState) {
		super.ctx_onCreate(savedInstanceState);
		
		// Portrait uses word_footer_header, and every other orientation uses the landscape layout.
		if(Activity.getResources(this).getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
			setContentView(R.layout.word_footer_header);
		else
			setContentView(R.layout.word_footer_header_land);
		
	    mInternalCmdType = getIntent().getIntExtra("INTCMD", -1);
	    m_oCloseReceiver = new CloseActionReceiver();
	    m_oCloseFilter = new IntentFilter();
	    m_oCloseFilter.addAction("com.privenex.polarisoffice.entbiz.citrix.CLOSE");
	    Activity.registerReceiver(this, m_oCloseReceiver, m_oCloseFilter);
		
		addActionBar();
	}
	
	/**
	 * Binds the title bar to the view with R.id.actiontitlebar_layout in the current layout, so it
	 * must run after every setContentView.
	 */
	private void addActionBar(){
		mActionTitleBar = new ActionTitleBar(this, R.id.actiontitlebar_layout);
		mActionTitleBar.setTitle(R.string.dm_page_header_footer);
		mActionTitleBar.show();
	}
	
	@Override
	protected void ctx_onResume(){
		super.ctx_onResume();
	}
	
	/**
	 * Maps each button to a position code: 1 for the plain add, 2 for the add3 variant, and 3, 4
	 * or 5 for left, center or right page number. For example, topPageCenter sends (1, 1, 4). An
	 * unrecognized ID still sends command 0 and position -1, then finishes.
	 */
	public void onClick(View v) {
		int nID = v.getId();	
		int nCmd = 0;
		int nPos = -1;		//Where you want to display the string
		
		// type: 1 = header, 2 = footer
		if(nID == R.id.header_add) {
			mHFType	= 1;
			nPos	= 1;
			nCmd	= 1;
		} else if(nID == R.id.header_add3) {
			mHFType	= 1;
			nPos	= 2;
			nCmd	= 1;
		} else if(nID == R.id.footer_add) {
			mHFType	= 2;
			nPos	= 1;
			nCmd	= 1;
		} else if(nID == R.id.footer_add3) {
			mHFType	= 2;
			nPos	= 2;
			nCmd	= 1;
		} else if(nID == R.id.topPageLeft) {
			mHFType	= 1;
			nPos	= 3;
			nCmd	= 1;
		} else if(nID == R.id.topPageCenter) {
			mHFType	= 1;
			nPos = 4;	
			nCmd = 1;	
		} else if(nID == R.id.topPageRight) {
			mHFType	= 1;
			nPos = 5;
			nCmd = 1;		
		} else if(nID == R.id.bottomPageLeft) {
			mHFType	= 2;
			nPos = 3;
			nCmd = 1;		
		} else if(nID == R.id.bottomPageCenter) {
			mHFType	= 2;
			nPos	= 4;
			nCmd	= 1;
		} else if(nID == R.id.bottomPageRight) {
			mHFType	= 2;
			nPos	= 5;
			nCmd	= 1;	
		}
		
		CMLog.d("HeaderFooter",""+mHFType+","+nCmd+","+nPos);
		mEvInterface.ISetHaderFooterAction(mHFType, nCmd, nPos);
		
		// The launching intent is returned unchanged as the result.
		setResult(RESULT_OK, getIntent());
		finish();
	}
	
	/**
	 * Reapplies each label in the current language. Every lookup is null-checked, so views absent
	 * from the current layout are skipped.
	 */
	@Override
	public void onLocaleChange(int nLocale) {
		
		TextView tvHeader = (TextView) findViewById(R.id.header_tv);
	    if(tvHeader != null)
	    	tvHeader.setText(R.string.dm_page_header); 
	    
	    TextView tvHeader_empty = (TextView) findViewById(R.id.header_empty_tv);
	    if(tvHeader_empty != null)
	    	tvHeader_empty.setText(R.string.dm_empty);
	    
	    Button btnHeaderAdd = (Button)findViewById(R.id.header_add);
	    if(btnHeaderAdd != null)
	    	btnHeaderAdd.setText(R.string.dm_text_input);
	    
	    TextView tvHeader_empty3 = (TextView) findViewById(R.id.header_empty3_tv);
	    if(tvHeader_empty3 != null)
	    	tvHeader_empty3.setText(R.string.dm_empty_3);
	    
	    TextView tvHeader_add3_1 = (TextView) findViewById(R.id.header_add3_tv_1);
	    if(tvHeader_add3_1 != null)
	    	tvHeader_add3_1.setText(R.string.dm_text_input);
	    
	    TextView tvHeader_add3_2 = (TextView) findViewById(R.id.header_add3_tv_2);
	    if(tvHeader_add3_2 != null)
	    	tvHeader_add3_2.setText(R.string.dm_text_input);
	    
	    TextView tvHeader_add3_3 = (TextView) findViewById(R.id.header_add3_tv_3);
	    if(tvHeader_add3_3 != null)
	    	tvHeader_add3_3.setText(R.string.dm_text_input);
	    
	    TextView tvFooter = (TextView) findViewById(R.id.footer_tv);
	    if(tvFooter != null)
	    	tvFooter.setText(R.string.dm_page_footer); 
	    
	    TextView tvFooter_empty = (TextView) findViewById(R.id.footer_empty_tv);
	    if(tvFooter_empty != null)
	    	tvFooter_empty.setText(R.string.dm_empty);
	    
	    Button btnFooterAdd = (Button)findViewById(R.id.footer_add);
	    if(btnFooterAdd != null)
	    	btnFooterAdd.setText(R.string.dm_text_input);
	    
	    TextView tvFooter_empty3 = (TextView) findViewById(R.id.footer_empty3_tv);
	    if(tvFooter_empty3 != null)
	    	tvFooter_empty3.setText(R.string.dm_empty_3);
	    
	    TextView tvFooter_add3_1 = (TextView) findViewById(R.id.footer_add3_tv_1);
	    if(tvFooter_add3_1 != null)
	    	tvFooter_add3_1.setText(R.string.dm_text_input);
	    
	    TextView tvFooter_add3_2 = (TextView) findViewById(R.id.footer_add3_tv_2);
	    if(tvFooter_add3_2 != null)
	    	tvFooter_add3_2.setText(R.string.dm_text_input);
	    
	    TextView tvFooter_add3_3 = (TextView) findViewById(R.id.footer_add3_tv_3);
	    if(tvFooter_add3_3 != null)
	    	tvFooter_add3_3.setText(R.string.dm_text_input);
	    
	    TextView tvPageNumber = (TextView) findViewById(R.id.pageNumber_tv);
	    if(tvPageNumber != null)
	    	tvPageNumber.setText(R.string.dm_page_page);
	}

	@Override
	public void ctx_onBackPressed() {
		super.ctx_onBackPressed();
	}	
	
	/**
	 * nType 1 loads the portrait layout and any other value the landscape one; the action bar is
	 * re-added before the base class handles the change.
	 */
	@Override 
	public void onChangeScreen(int nType){		
		if(nType==1)
			setContentView(R.layout.word_footer_header);
		else
			setContentView(R.layout.word_footer_header_land);
		
		addActionBar();
		super.onChangeScreen(nType);
	}
	
	@Override
	protected void ctx_onDestroy() {

	    // Unregisters the receiver registered in ctx_onCreate.
	    if (m_oCloseReceiver != null)
	        Activity.unregisterReceiver(this, m_oCloseReceiver);
	    
	    super.ctx_onDestroy();
	}
	
    /**
     * Finishes only on the CLOSE action with an INTCMD equal to mInternalCmdType; a missing extra
     * reads as -1.
     */
    public class CloseActionReceiver extends BroadcastReceiver 
    {
        @Override
        public void ctx_onReceive(Context context, Intent intent) 
        {
            String action = intent.getAction();
            if (action == null)
                return;
            
            if(action.equals("com.privenex.polarisoffice.entbiz.citrix.CLOSE"))
            {
                int intCmd = intent.getIntExtra("INTCMD", -1);
                if (intCmd == mInternalCmdType)
                    finish();
            }
        }
    } 
}
