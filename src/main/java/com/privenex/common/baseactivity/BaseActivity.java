/*
 * Base for the app's document and print screens: on creation it caches the locale type and
 * orientation, applies the screen mode, and registers a receiver for media unmounts. Later
 * configuration changes are compared with those cached values, so the native engine and the
 * subclass's onLocaleChange are told only of real locale changes, and onChangeScreen runs only on
 * real orientation changes. An unmount finishes the activity with a cancelled result. The
 * protected print fields are loaded by getSettingValues and saved by setSettingValues through the
 * PrintSetting singleton; both use mContext, which exists only once ctx_onCreate has run.
 */
package com.privenex.common.baseactivity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;

import citrix.android.app.Activity;

import com.privenex.common.define.CMModelDefine;
import com.privenex.common.event.SdCardEvent;
import com.privenex.common.event.SdCardListener;
import com.privenex.common.util.CMLog;
import com.privenex.common.util.Utils;
import com.privenex.office.actionbar.ActionTitleBar;
import com.privenex.office.evengine.EvInterface;
import com.privenex.polarisoffice5.MyApplication;
import com.privenex.polarisprint.print.setting.PrintSetting;
import com.privenex.porting.activity.PLActivity;

public abstract class BaseActivity extends PLActivity implements SdCardListener {
	/**
	 * Download result codes with distinct values 0 to 4, visible only inside this package.
	 */
	static final int DOWNLOAD_CANCEL = 1;
	static final int DOWNLOAD_CONFIRM_ERROR = 4;
	static final int DOWNLOAD_LATEST_VERSION = 2;
	static final int DOWNLOAD_NETWORK_ERROR = 3;
	static final int DOWNLOAD_SUCCESS = 0;
	
	/**
	 * Last locale type seen, compared in onConfigurationChanged so ISetLocale and onLocaleChange
	 * fire only when the type actually differs.
	 */
	private int m_nLocaleType = 0;				
	/**
	 * Last orientation seen, and the baseline that onConfigurationChanged compares against.
	 */
	private int m_nOrientation = 0;			
	/**
	 * Created and registered in ctx_onCreate and unregistered in ctx_onDestroy, so it is non-null
	 * for the whole life of the activity.
	 */
	private SdCardEvent		m_oSDReceiver = null;
	
	public ActionTitleBar mActionTitleBar = null;
	/**
	 * Application context, assigned only after super.ctx_onCreate returns; it is null before that,
	 * so the settings methods must not run earlier.
	 */
	protected Context mContext = null;
	
	/**
	 * Smallest screen width in dp, written only by onConfigurationChanged on API 13 and later, so
	 * it stays 0 until the first configuration change.
	 */
	protected int m_nSWdp =0;	
	// SETTING
    protected int[] mPrintRange = null;			
		
	/**
	 * Print options, each paired with one numeric PrintSetting key in both getSettingValues and
	 * setSettingValues.
	 */
	protected int mCollate = 0;					
	protected int mCopyCount = 0;				
	protected int mPageCount = 0;				
	protected int mPaperOrientation = 0;		
	protected int mColorMode = 0;				
	protected int mPaperSize = 0;				
	protected int mPrintQuality = 0;			
		
	protected int mUseWaterMark = 0;				
	protected int mWaterMarkTransparency = 0;		
	protected boolean mUseBackground = false;		
			
	protected int mNupCount = 0;				
	protected int mNupOrder = 0;				
	                
	protected int mDuplex = 0;					
	protected int mDuplexOrder = 0;				

	protected int mPrintMirror = 0; 			
	protected int mPrintBorder = 0;  	     	

	protected int mImageSize = 0; 				
	
	protected int mFontSize = 0; 				
	protected int mFontColor = 0; 				
	protected int mFontAngle = 0; 				

	protected String mWaterMarkString = "";		
	
	
	public abstract void onLocaleChange(int nLocaleType);	
	
	@Override
	protected void ctx_onCreate(Bundle savedInstanceState) {
		// the screen mode is applied before super.ctx_onCreate builds the view
		m_nLocaleType = Utils.getCurrentLocaleType(Activity.getResources(this));
		
		m_nOrientation = Activity.getResources(this).getConfiguration().orientation;
		onChangeScreen(m_nOrientation);
		
		// The receiver gets this activity as its SdCardListener, which is how isSdCardAction is
		// reached.
		m_oSDReceiver = new SdCardEvent();
		m_oSDReceiver.setSdListener(this);
		Activity.registerReceiver(this, m_oSDReceiver, getSdcardIntentFilter());
		
		super.ctx_onCreate(savedInstanceState);
		
		mContext = Activity.getApplicationContext(this);
			
		CMLog.v("***","BaseActivity start:"+System.currentTimeMillis());
		// With the indicator bar hidden, onChangeScreen skips setScreenMode, so full screen is set
		// here instead.
		if (CMModelDefine.B.HIDE_INDICATOR_BAR())
			Utils.fullScreenActivity(this);
	}

	/**
	 * Media broadcasts carry a file: data URI, and an intent with data only matches a filter that
	 * names its scheme, so without addDataScheme no unmount would arrive.
	 */
	public IntentFilter getSdcardIntentFilter() {
		IntentFilter filter = new IntentFilter();
		filter.addAction( Intent.ACTION_MEDIA_UNMOUNTED );
		filter.addDataScheme( "file" );        
		return filter;
	}
	
	/**
	 * Empty hook for subclasses to override.
	 */
	public void onPivotLock(int nStatus){}
	
	@Override
	public void onConfigurationChanged (Configuration newConfig) {
		// smallestScreenWidthDp only exists from API 13, so older devices are always treated as
		// not a pad.
		if(Build.VERSION.SDK_INT >= 13){
			
			m_nSWdp = newConfig.smallestScreenWidthDp;
			
			// For example, 720 dp sets the pad flag to true and 360 dp sets it to false.
			if(m_nSWdp >= 600)
				MyApplication.setIsPad(true);						
			else
				MyApplication.setIsPad(false);
		}
		else
		{
			MyApplication.setIsPad(false);
		}
        		
		// The title bar is refreshed on every configuration change, not only when the locale or
		// orientation differs.
		if(mActionTitleBar != null)
		{
        	mActionTitleBar.onLocaleChanged();
        	mActionTitleBar.changeActionTitleBarHeight();
		}
        
		
		// change locale, if nLocalType value has been changed
		int nLocaleType = Utils.getLocaleType( newConfig.locale );
		if( m_nLocaleType != nLocaleType )
		{
			m_nLocaleType = nLocaleType;
			// The engine interface may not exist yet, so only onLocaleChange is certain to run.
			if(EvInterface.getInterface() != null)
				EvInterface.getInterface().ISetLocale( m_nLocaleType );
					
			onLocaleChange( m_nLocaleType );
		}	
		
		
		
		// change screen size, if screen orientation has been changed
		if(m_nOrientation != newConfig.orientation)
		{			
			// The cache is stored before onChangeScreen, so getOrientation already returns the new
			// value inside it.
			m_nOrientation = newConfig.orientation;
						
			onChangeScreen( m_nOrientation );
		}
		// The framework call comes last, after this class has updated its cached state.
		super.onConfigurationChanged( newConfig );
	}
	
	public void onChangeScreen(int nType) {
		
		if(!CMModelDefine.B.HIDE_INDICATOR_BAR())
			Utils.setScreenMode(getWindow(), nType);
		
		// Portrait forces the title bar visible; landscape leaves its visibility as it is.
		if( nType == Configuration.ORIENTATION_PORTRAIT )
		{
			if(mActionTitleBar != null)
				mActionTitleBar.show();
		}
	}

	/**
	 * Refreshes the cached orientation without calling onChangeScreen, so an orientation that
	 * changed while another screen was in front does not trigger a later screen update.
	 */
	protected void setResultFromSettingActivity() {
		m_nOrientation = Activity.getResources(this).getConfiguration().orientation;
	}

	@Override
	protected void ctx_onDestroy() {
		// Balances the registration made in ctx_onCreate.
		Activity.unregisterReceiver( this, m_oSDReceiver );

		System.gc();
		
		super.ctx_onDestroy();
	}
	
	@Override
	public synchronized void isSdCardAction(String nowAction) {
		Intent result = new Intent();
		result.putExtra("SdCardUnMounted", true);
		setResult(RESULT_CANCELED, result);
		finish();
	}
	
	
	/**
	 * Cached value from creation, the last differing configuration change, or
	 * setResultFromSettingActivity.
	 */
	public int getOrientation()
	{
		return m_nOrientation;
	}
	
	/**
	 * Returns null when the package is not installed, after printing the stack trace, so a caller
	 * must check for null.
	 */
	private Context getPolarisprint()
	{
		Context context = null;
		try
		{
			context = Activity.createPackageContext(this,"com.privenex.polarisprint", 0);
		} 
		catch (PackageManager.NameNotFoundException e){
			e.printStackTrace();
		}
		return context;
	}
	
	/**
	 * Reads every print option under the same key setSettingValues writes it with; the third
	 * argument differs per option, for example 1 for copy count, 80 for font size and
	 * "CONFIDENTIAL" for the watermark text.
	 */
	protected void getSettingValues()
	{
		PrintSetting mPrintSetting = PrintSetting.getInstance();
		// MainSetting
		mCopyCount = mPrintSetting.getIntPreference(mContext, 2002, 1);			
		
		mCollate = mPrintSetting.getIntPreference(mContext, 2003, 0);
		
		mPaperSize = mPrintSetting.getIntPreference(mContext, 2004, 0);
		
		mPaperOrientation = mPrintSetting.getIntPreference(mContext,2005, 0);			
		
		mColorMode = mPrintSetting.getIntPreference(mContext,2006,1);			
		
		mPrintQuality = mPrintSetting.getIntPreference(mContext,2007, 2);
		
		mUseBackground = mPrintSetting.getIsPreference(mContext,2025, false);

		mNupCount = mPrintSetting.getIntPreference(mContext,2008, 0);			
			
		mNupOrder = mPrintSetting.getIntPreference(mContext,2009, 0);			
		
		mDuplex = mPrintSetting.getIntPreference(mContext,2010, 0);			
		
		mDuplexOrder = mPrintSetting.getIntPreference(mContext, 2011, 0);			

		// Effect
		mPrintMirror = mPrintSetting.getIntPreference(mContext,2012,0);			
		
		mPrintBorder = mPrintSetting.getIntPreference(mContext,2013,0);			
		
		mImageSize = mPrintSetting.getIntPreference(mContext,2014,0);
	
		mUseWaterMark = mPrintSetting.getIntPreference(mContext,2015,0);
		
		mFontSize = mPrintSetting.getIntPreference(mContext,2017,80);
		
		mFontColor = mPrintSetting.getIntPreference(mContext,2018,Color.RED);
		
		mFontAngle = mPrintSetting.getIntPreference(mContext,2019,320);
		
		mWaterMarkTransparency = mPrintSetting.getIntPreference(mContext,2020,50);
		
		mWaterMarkString = mPrintSetting.getStringPreference(mContext,2016,"CONFIDENTIAL");
	}
	
	/**
	 * Writes the fields back in a different order from getSettingValues, but each key still
	 * matches its field, for example 2004 for paper size in both.
	 */
	protected void setSettingValues()
	{
		PrintSetting mPrintSetting = PrintSetting.getInstance();
		// MainSetting
		mPrintSetting.setIntPreference(mContext,2002, mCopyCount);			
		
		mPrintSetting.setIntPreference(mContext,2003, mCollate);
		
		mPrintSetting.setIntPreference(mContext,2005, mPaperOrientation);			
		
		mPrintSetting.setIntPreference(mContext,2006, mColorMode);			
		
		mPrintSetting.setIntPreference(mContext,2004, mPaperSize);
		
		mPrintSetting.setIntPreference(mContext,2007, mPrintQuality);
		
		// The background flag is the only boolean here; it is read with getIsPreference and
		// written with setBooleanPreference under 2025.
		mPrintSetting.setBooleanPreference(mContext,2025, mUseBackground);

		mPrintSetting.setIntPreference(mContext,2008, mNupCount);			
			
		mPrintSetting.setIntPreference(mContext,2009, mNupOrder);			
		
		mPrintSetting.setIntPreference(mContext,2010, mDuplex);			
		
		mPrintSetting.setIntPreference(mContext,2011, mDuplexOrder);			

		// Effect
		mPrintSetting.setIntPreference(mContext,2012, mPrintMirror);			
		
		mPrintSetting.setIntPreference(mContext,2013, mPrintBorder);			
		
		mPrintSetting.setIntPreference(mContext,2014, mImageSize);
	
		mPrintSetting.setIntPreference(mContext,2015, mUseWaterMark);
		
		mPrintSetting.setIntPreference(mContext,2017, mFontSize);
		
		mPrintSetting.setIntPreference(mContext,2018, mFontColor);
		
		mPrintSetting.setIntPreference(mContext,2019, mFontAngle);
		
		mPrintSetting.setIntPreference(mContext,2020, mWaterMarkTransparency);
		
		mPrintSetting.setStringPreference(mContext,2016, mWaterMarkString);
	}
}
