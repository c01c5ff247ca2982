/*
 * Lets the user choose a printer and print options (copies, collate, paper size, quality,
 * orientation and colour mode), then starts PrintActivity. ctx_onCreate raises the shared
 * PrinterManager.PrintPreviewCount, loads the printer list from PrinterDBManager and reads the
 * document type and page range from the intent. initialization then wires the widgets and copies
 * stored settings into them through settingInitialization; handlers and listeners write user
 * changes back into the setting fields, and ctx_onPause saves them. For a network printer, the
 * NetworkCheck task probes Wi-Fi, HTTP reachability and printer status, filling errorBIT and the
 * status text and enabling or disabling the title bar button. Printing runs printImgTask, whose
 * onPostExecute calls onExecute to show errors and launch PrintActivity; ctx_onDestroy lowers the
 * count and deletes the print folder when it reaches zero.
 */
package com.privenex.polarisprint.print;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Debug;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import citrix.android.app.Activity;

import com.eg.anprint.PrtManage.PrtManage;
import com.privenex.common.baseactivity.BaseActivity;
import com.privenex.common.util.CMLog;
import com.privenex.common.util.FileUtils;
import com.privenex.common.util.Utils;
import com.privenex.office.actionbar.ActionTitleBar;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisprint.common.CommonToggleButtonList;
import com.privenex.polarisprint.common.WheelButton;
import com.privenex.polarisprint.db.PrinterDBManager;
import com.privenex.polarisprint.print.printer.PrinterItem;
import com.privenex.polarisprint.print.printer.PrinterListActivity;
import com.privenex.polarisprint.print.printer.PrinterManager;
import com.privenex.polarisprint.print.setting.PrintSetting;
import com.privenex.polarisprint.print.setting.PrintSettingAdvancedActivity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class PrintPreviewActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener, PrintDefine
{
    static String TAG = PrintPreviewActivity.class.getSimpleName();
	
	/**
	 * Copy-count wheel; it posts the chosen count to mSpinHandler under message id 1, which is the
	 * only id that handler acts on.
	 */
	private WheelButton mCopyCountSpin;

	/** 분류 : UI, 기능<br> 
	* 매소드명 : m_btnPrinter<br>
	* 변수설명/역할 : 프린터를 선택하는 버튼<br>
	*/
	private Button m_btnPrinter = null;
	/** 분류 : UI, 기능<br> 
	* 매소드명 : m_cbCollate<br>
	* 변수설명/역할 :  checkbox<br>
	*/
	private CheckBox m_cbCollate = null;
	/** 분류 : UI, 기능<br> 
	* 매소드명 : mPrinterStatusTextView<br>
	* 변수설명/역할 : 프린터 상태 출력<br>
	*/
	private TextView mPrinterStatusTextView = null;
	/** 분류 : UI, 기능<br> 
	* 매소드명 : mPrinterInfo<br>
	* 변수설명/역할 : 프린터 정보 확인<br>
	*/
	private Button mPrinterInfo = null;
	/**
	 * Refilled in place by PrinterDBManager.reflashPrinterList, so every holder of this list sees
	 * the refresh; m_nPrinterCount caches its size only after the refreshes in ctx_onCreate and on
	 * result 102, not after the one inside getPrinterIndex.
	 */
	private ArrayList<PrinterItem> m_listPrinter = new ArrayList<PrinterItem>();
	private int m_nPrinterCount = 0;

	/**
	 * Starts at 1 and is only clamped into the range 1..mPageCount when the advanced settings
	 * screen returns (request 103).
	 */
	private int m_nCurrentPage = 1;
	private boolean m_bInit = true;

	private LinearLayout mOrientationLayout = null;
	private CommonToggleButtonList m_swPaperOrientation = null;
	/** 분류 : UI, 기능<br> 
	* 매소드명 : m_swColorMode<br>
	* 변수설명/역할 : 2가지 색을 선택하는 toggle button<br>
	*/
	private CommonToggleButtonList m_swColorMode = null;

	private Button m_btnPaperSize = null;
	private Button m_btnPrintQuality = null;

	private LinearLayout mQualityLayout = null;
	/** 분류 : UI, 기능<br> 
	* 매소드명 : m_btnSetDefault<br>
	* 변수설명/역할 : 설정값을 set default 시키는 버튼<br>
	*/
	private Button m_btnSetDefault = null;

	/**
	 * Labels indexed directly by mPaperSize and by the dialog's chosen index, so this array must
	 * keep the same order and length as the list the paper size dialog shows.
	 */
	private String[] m_arPaperSize = null;
	private String[] m_arPrintQuality = null;

	/**
	 * Last screen orientation seen; onConfigurationChanged compares against it to decide whether
	 * to reapply the screen mode.
	 */
	private int m_nOrientation = 0;
	/**
	 * Printer error bits found by NetworkCheck on its background thread and read by onExecute on
	 * the UI thread; null means nothing to report, and slots for bits outside the known set stay
	 * 0, which onExecute ignores.
	 */
	private int[] errorBIT = null;
	private boolean isBackKey = false;
	/**
	 * Taken from the "doc_type" extra; types 1 and 19 force landscape, and type 12 closes this
	 * screen once PrintActivity returns.
	 */
	int mDocType = 0;

	public static boolean initialization = true;

	/**
	 * The wheel sends what 1 with the new count in arg1; any other id is dropped.
	 */
	Handler mSpinHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			switch(msg.what){
				case 1:
					mCopyCount = msg.arg1;
					break;
				default:
					break;
			}
		}
	};

	/**
	 * arg1 1 sets mPaperOrientation to 1 and arg1 2 sets it to 0; any other value leaves it
	 * unchanged, and settingInitialization maps value 1 to selection 0 and value 0 to selection 1.
	 */
	Handler mHandlerOrientation = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.arg1) {
				case 1:
					mPaperOrientation = 1;
					break;
				case 2:
					mPaperOrientation = 0;
					break;
			}
		}
	};

	/**
	 * Same mapping as the orientation handler: arg1 1 gives mColorMode 1, arg1 2 gives 0, and
	 * settingInitialization shows 1 as selection 0.
	 */
	Handler mHandlerColorMode = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.arg1) {
				case 1:
					mColorMode = 1;
					break;
				case 2:
					mColorMode = 0;
					break;
			}
		}
	};

	@Override
	public void ctx_onCreate(Bundle savedInstanceState)
	{

		CMLog.i(TAG, "****life cycle**** onCreate");
		super.ctx_onCreate(savedInstanceState);
		// The window feature has to be requested before setContentView, or the platform throws.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.print_preview);
		
		//check memory status
		ActivityManager am =( ActivityManager )Activity.getSystemService( this, Context.ACTIVITY_SERVICE );
		// These heap figures are only logged and affect nothing else.
		int heapSize = am.getMemoryClass();
		CMLog.e(TAG, "NativeHeapSize == "+(int)Debug.getNativeHeapSize());
		CMLog.e(TAG, "NativeHeapFreeSize == "+Debug.getNativeHeapFreeSize());
		CMLog.e(TAG, "NativeHeapAllocatedSize == "+Debug.getNativeHeapAllocatedSize());
		CMLog.e(TAG, "heapSize == "+heapSize);
		
		// Locked on PrinterManager.class, the same lock the decrement in ctx_onDestroy uses, so
		// counts from overlapping instances stay consistent.
		synchronized(PrinterManager.class){
			PrinterManager.PrintPreviewCount++;
		}
		CMLog.i(TAG, "****life cycle**** onCreate PrintPreviewCount : "+PrinterManager.PrintPreviewCount);
		
		// When a preview is already flagged, a toast is shown and finish() is requested, but
		// finish() does not return from this method, so the print folder and the widgets below are
		// still set up for this instance.
		if(PrinterManager.isPrintPreview == true)
		{
			Toast.makeText(Activity.getApplicationContext(this), R.string.str_print_preview, Toast.LENGTH_SHORT).show();
			finish();
		}
		else
		{
			PrinterDBManager.getInstance(Activity.getApplicationContext(this)).reflashPrinterList(m_listPrinter);
			m_nPrinterCount = m_listPrinter.size();
			
			Intent intent = getIntent();
			if(intent!=null)
			{
				// Keeps 0 when the extra is absent; the page range stays null when its extra is
				// missing.
				mDocType = intent.getIntExtra("doc_type", mDocType);
				mPrintRange = intent.getIntArrayExtra("key_print_page_range");
				// Stored settings are reset to defaults only while PrintSetting.ONLY_INIT is set;
				// otherwise the previous values are kept.
				if(PrintSetting.ONLY_INIT == true)
					PrintSetting.getInstance().initializeSettings(this);
			}
			
		}
		// Paired with the deletion in ctx_onDestroy, which runs once the open-preview count falls
		// to zero or below.
		PrinterManager.createPrintDir(this);
		initialization();
		m_nOrientation = Activity.getResources(this).getConfiguration().orientation;
		onOrientationChanged();
	}

	/**
	 * Views must be looked up before listeners and widget data are attached, and
	 * settingInitialization runs last so stored values override widget defaults.
	 */
	private void initialization() {
		setTitleBar();
		initFindViewById();
		addClickListener();
		
		mCopyCountSpin.initLayout(this, 4,0);
		mCopyCountSpin.addIntData(1, 30, 31, 1, 1, R.string.str_print_setting_print_page_count,Utils.dipToPixel(Activity.getApplicationContext(this), 18),Utils.dipToPixel(Activity.getApplicationContext(this), 14),3);
        mCopyCountSpin.setVisibility(View.VISIBLE);
        // Registering with id 1 matches the only case mSpinHandler handles.
        mCopyCountSpin.addHandler(mSpinHandler,1);
		
		m_cbCollate.setButtonDrawable(R.drawable.btn_check);

		m_swPaperOrientation.initLayerTextButton(true, false, R.array.paper_orientation_list);
		m_swPaperOrientation.addHandler(mHandlerOrientation);

		m_swColorMode.initLayerTextButton(true, false, R.array.print_color_mode_list);
		m_swColorMode.addHandler(mHandlerColorMode);
        
		m_btnSetDefault.setBackgroundResource(R.drawable.default_btn_selector);

		m_arPaperSize = Activity.getResources(this).getStringArray(R.array.print_paper_list);
		m_arPrintQuality = Activity.getResources(this).getStringArray(R.array.print_quality_list );
		
		// these document types are printed in landscape only
		if(mDocType==1 || mDocType == 19){
			m_swPaperOrientation.setSelection(0);
			m_swPaperOrientation.setEnabled(false);
		}
		
	
		// With no saved printers the button becomes an "add printer" prompt and printer info stays
		// disabled.
		if(m_nPrinterCount == 0){
			m_btnPrinter.setText(R.string.str_print_add_printer_title);
			mPrinterInfo.setEnabled(false);
		}
		else{
			m_btnPrinter.setBackgroundResource(R.drawable.select_btn_selector);
			m_btnPrinter.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
			m_btnPrinter.setPadding(Utils.dipToPixel(Activity.getApplicationContext(this), 11.5f), 0, Utils.dipToPixel(Activity.getApplicationContext(this), 20), Utils.dipToPixel(Activity.getApplicationContext(this), 0.5f));
			
			// getPrinterIndex refreshes the list from the database again and returns the first
			// selected entry, or -1 when none is selected.
			int index = getPrinterIndex();
			if(index == -1){
				m_btnPrinter.setText(R.string.str_print_select_printer_title);
				mPrinterInfo.setEnabled(false);
			}
			else{
				PrinterItem item = m_listPrinter.get(index);
				if(item!=null){
					String strDescript = null;
					mPrinterInfo.setEnabled(true);
					
					// Label is the description when non-empty, else the system name, else null,
					// which leaves the button without text.
					if(item.getDescription()!=null && item.getDescription().length()!=0)
						strDescript = item.getDescription();
					else if(item.getSysName()!=null && item.getSysName().length()!=0)
						strDescript = item.getSysName();
					
					// USB printers skip the status probe; clearing errorBIT makes onExecute report
					// nothing for them.
					if(item.getUSBPrinter())
					{
						mPrinterStatusTextView.setVisibility(View.GONE);
						errorBIT = null;
					}
					else
					{
						mPrinterStatusTextView.setVisibility(View.VISIBLE);
						// Network printers get an asynchronous probe that disables the title bar
						// button until its result arrives.
						new NetworkCheck().execute(null,null,null);
					}
					
					m_btnPrinter.setText(strDescript);
				}else{
					mPrinterInfo.setEnabled(false);
					m_btnPrinter.setText(R.string.str_print_select_printer_title);
				}
			}
		}
		
		settingInitialization();
	}
	
	private void initFindViewById() {
		mCopyCountSpin = (WheelButton)findViewById(R.id.ws_print_copies);
		m_btnPrinter = (Button)findViewById(R.id.btn_printer_list);
		m_cbCollate = (CheckBox)findViewById(R.id.cb_collate);
		m_btnPaperSize = (Button)findViewById(R.id.btn_paper_size);
		m_btnPrintQuality = (Button)findViewById(R.id.btn_print_quality);
		m_swPaperOrientation = (CommonToggleButtonList) findViewById(R.id.sw_paper_orientation);
		m_swColorMode = (CommonToggleButtonList) findViewById(R.id.sw_color_mode);
		m_btnSetDefault = (Button)findViewById(R.id.btn_set_default);
		mOrientationLayout = (LinearLayout)findViewById(R.id.paper_orientation_layout);
		mQualityLayout = (LinearLayout)findViewById(R.id.quality_layout);
		mPrinterStatusTextView = (TextView)findViewById(R.id.tv_printer_status);
		mPrinterInfo = (Button)findViewById(R.id.btn_printer_info);
	}
	
	private void addClickListener() {
		m_btnPrinter.setOnClickListener(this);
		m_cbCollate.setOnCheckedChangeListener(this);
		m_btnPaperSize.setOnClickListener(this);
		m_btnPrintQuality.setOnClickListener(this);
		m_btnSetDefault.setOnClickListener(this);
		mPrinterInfo.setOnClickListener(this);
	}
	
	/**
	 * Reloads stored values through getSettingValues and pushes them into every widget; mPaperSize
	 * and mPrintQuality must be valid indexes into the label arrays, or the lookups below throw.
	 */
	private void settingInitialization() {
		getSettingValues();
		
		mCopyCountSpin.setSelection(mCopyCount);
		// Setting the box fires onCheckedChanged, which writes the same value back into mCollate.
		m_cbCollate.setChecked((mCollate==1)?true:false);
		m_btnPaperSize.setText(m_arPaperSize[mPaperSize]);
		m_btnPrintQuality.setText(m_arPrintQuality[mPrintQuality]);
		// Doc types 1 and 19 print landscape whatever the setting, and show it.
		m_swPaperOrientation.setSelection((mPaperOrientation == 1 || mDocType == 1 || mDocType == 19)? 0:1);

		m_swColorMode.setSelection((mColorMode == 1)? 0:1);
	}

	/**
	 * Only the paper size and quality buttons produce a dialog; any other view leaves alertDlg
	 * null and nothing is shown.
	 */
	private void onShowSubMenuList(View _view) {
		AlertDialog alertDlg = null;
		
		if(_view.getId() == R.id.btn_paper_size) {
			alertDlg = new AlertDialog.Builder(this)
			.setTitle(R.string.str_print_setting_general_page_size)
	       .setSingleChoiceItems(R.array.print_paper_list, mPaperSize, new DialogInterface.OnClickListener() {
	           @Override
	           public void onClick(DialogInterface dialog, int which) {
	               // The dialog is closed first, then the picked index is stored and the button
	               // label updated from the matching array.
	               dialog.dismiss();
	               mPaperSize = which;
				   m_btnPaperSize.setText(m_arPaperSize[which]);
	           }
	       })
	      .create();
		} else if(_view.getId() == R.id.btn_print_quality) {
			alertDlg = new AlertDialog.Builder(this)
			.setTitle(R.string.str_print_setting_general_quality_mode)
	       .setSingleChoiceItems(R.array.print_quality_list, mPrintQuality, new DialogInterface.OnClickListener() {
	           @Override
	           public void onClick(DialogInterface dialog, int which) {
	               dialog.dismiss();
	               mPrintQuality = which;
	               m_btnPrintQuality.setText(m_arPrintQuality[which]);
	           }
	       })
	      .create();
		}
		
		if(alertDlg != null) {
			// Touching outside does not close the dialog; only a choice or the back key does.
			alertDlg.setCanceledOnTouchOutside(false);
			alertDlg.show();
		}
		
	}
	
	/**
	 * Request codes: 102 is the printer list, 103 the advanced settings and 104 PrintActivity;
	 * resultCode and data are not examined.
	 */
	@Override
	protected void ctx_onActivityResult(int requestCode, int resultCode, Intent data) {
		super.ctx_onActivityResult(requestCode, resultCode, data);
		
		switch(requestCode) {
			case 102: {
				// The printer list screen may have added, removed or reselected printers, so the
				// list and count are reloaded before the button is rebuilt.
				PrinterDBManager.getInstance(Activity.getApplicationContext(this)).reflashPrinterList(m_listPrinter);
				m_nPrinterCount = m_listPrinter.size();
				if(m_nPrinterCount > 0){
					m_btnPrinter.setBackgroundResource(R.drawable.select_btn_selector);
					m_btnPrinter.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
					m_btnPrinter.setPadding(Utils.dipToPixel(Activity.getApplicationContext(this), 11.5f), 0, Utils.dipToPixel(Activity.getApplicationContext(this), 20), Utils.dipToPixel(Activity.getApplicationContext(this), 0.5f));
					int index = getPrinterIndex();
					if(index == -1){
						m_btnPrinter.setText(R.string.str_print_select_printer_title);
						mPrinterInfo.setEnabled(false);
					}
					else{
						PrinterItem item = m_listPrinter.get(index);
						if(item!=null){
							String strDescript = null;
							mPrinterInfo.setEnabled(true);
							
							if(item.getDescription()!=null && item.getDescription().length()!=0)
								strDescript = item.getDescription();
							else if(item.getSysName()!=null && item.getSysName().length()!=0)
								strDescript = item.getSysName();
							
							if(item.getUSBPrinter())
							{
								mPrinterStatusTextView.setVisibility(View.GONE);
								errorBIT = null;
							}
							else
							{
								mPrinterStatusTextView.setVisibility(View.VISIBLE);
								new NetworkCheck().execute(null,null,null);
							}
							
							m_btnPrinter.setText(strDescript);
						}else{
							mPrinterInfo.setEnabled(false);
							m_btnPrinter.setText(R.string.str_print_select_printer_title);
						}
					}
				}
				else
				{
					mPrinterInfo.setEnabled(false);
					m_btnPrinter.setBackgroundResource(R.drawable.default_btn_selector);
					m_btnPrinter.setGravity(Gravity.CENTER);  
					m_btnPrinter.setPadding(Utils.dipToPixel(Activity.getApplicationContext(this), 11.5f), 0, Utils.dipToPixel(Activity.getApplicationContext(this), 20), Utils.dipToPixel(Activity.getApplicationContext(this), 0.5f));
					m_btnPrinter.setText(R.string.str_print_add_printer_title);
				}
				break;
			}
			case 103: {
				// Advanced settings may have changed stored values, so the widgets are refreshed
				// from them.
				settingInitialization();
				// Example: mPageCount 5 and page 7 gives 5; with mPageCount 0 the first branch
				// sets the page to 0.
				if(m_nCurrentPage > mPageCount) {
					m_nCurrentPage = mPageCount;
				}
				else if(m_nCurrentPage < 1) {
					m_nCurrentPage = 1;
				}
				break;
			}
			case 104: {
				// For document type 12, returning from PrintActivity also closes this screen.
				if(mDocType == 12)
					finish();
				break;
			}
		}
		
	}
	
	@Override
	public void onConfigurationChanged(Configuration _newConfig) {
		
		// The title bar is refreshed on every configuration change, whether or not the orientation
		// changed.
		if( this.mActionTitleBar != null )
		{
			mActionTitleBar.onLocaleChanged();
			mActionTitleBar.changeActionTitleBarHeight();
		}
		
		// Screen mode is reapplied only when the orientation differs from the last recorded one;
		// the superclass is called after that.
		if(m_nOrientation != _newConfig.orientation) {
			onOrientationChanged();
		}
	    
		super.onConfigurationChanged(_newConfig);
	}
	
	/**
	 * Records the current orientation so the next configuration change compares against it, and
	 * applies the matching screen mode.
	 */
	private void onOrientationChanged() {
		m_nOrientation = Activity.getResources(this).getConfiguration().orientation;
		Utils.setScreenMode(getWindow(), m_nOrientation);
	}
	
	@Override
	public void onLocaleChange(int nLocale) {
		
	}

	public void setTitleBar(){
		
		// The title bar is built once and reused when this is called again.
		if( mActionTitleBar == null )
			mActionTitleBar = new ActionTitleBar(this, R.id.actiontitlebar_layout , 3 , 81);	
		mActionTitleBar.setTitle(R.string.dm_print_option);
		mActionTitleBar.setBackupImage(R.drawable.title_print_backup_selector);
		mActionTitleBar.setActionBarIconButton(true);
		mActionTitleBar.show();

	}
	
	@Override
	public void ctx_onResume()
	{
		CMLog.i(TAG, "****life cycle**** onResume");
		super.ctx_onResume();

	}
	@Override
	protected void ctx_onStop()
	{
		CMLog.i(TAG, "****life cycle**** onStop");
		super.ctx_onStop();
	
	}
	@Override
	public void ctx_onPause()
	{
		CMLog.i(TAG, "****life cycle**** onPause");
		super.ctx_onPause();
		// Saves the current choices on every pause, so they persist when another screen opens or
		// this one finishes.
		setSettingValues();
	}
	
	@Override
	public void ctx_onBackPressed() {
		super.ctx_onBackPressed();
		// Set only after the superclass has handled the back press.
		isBackKey = true;
	}
	
	@Override
	public void ctx_onDestroy()
	{
		CMLog.i(TAG, "****life cycle**** onDestroy");
		super.ctx_onDestroy();

		// The decrement runs on a worker thread under the PrinterManager.class lock; example: with
		// two previews open the count goes 2 to 1 and the folder stays, and the second close
		// brings it to 0, deletes the folder and clears isPrintPreview.
		new Thread(new Runnable() {
			@Override
			public void run() {
				synchronized(PrinterManager.class){
				PrinterManager.PrintPreviewCount--;
						
		        if(PrinterManager.PrintPreviewCount<=0)
		        {
		        	FileUtils.deleteDirectory(PrinterManager.PRINT_DIR_PATH, true);
		            PrinterManager.isPrintPreview = false;
		        }
				}
		        // The logged count is read outside the lock, so it may already include changes
		        // from another instance.
		        CMLog.i(TAG, "****life cycle**** onDestroy PrintPreviewCount : "+PrinterManager.PrintPreviewCount);
			}
		}).start();		
		
		Utils.clearCache(this, null);
	}
	
	/**
	 * The image button closes the screen; the text button prints only when printers exist and one
	 * in the cached list is marked selected, otherwise a toast explains.
	 */
	public void actionTitleBarButtonClick(View v){
		if( v.getId() == R.id.common_actionbar_image_button) {
			finish();
	
		}else if( v.getId() == R.id.common_actionbar_text_button) {
			if(m_nPrinterCount != 0 && getSeletedPrinter() != null) {
				// A collection is requested before the print task starts.
				System.gc();
				new printImgTask().execute();
			}else {
				Toast.makeText(this, Activity.getResources(this).getString(R.string.str_error_no_printer_info), Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	/**
	 * Has no body, so printImgTask's background step returns at once and its result is always
	 * true.
	 */
	private void doBackground()
	{
		
	}

    /**
     * Turns errorBIT into one line per known bit (7, 6, 5, 2, 10, 11, 12, 14, each with its own
     * string) and ignores any other value, including the 0 placeholders; example: errorBIT {14, 0}
     * yields just the no-paper line.
     */
    private void onExecute()
    {
    	CMLog.i(TAG, "onExecute start");
        StringBuilder sb = new StringBuilder();
        if(errorBIT != null){
        	for(int result:errorBIT){
        		CMLog.e(TAG, "onExcute error occur bit:"+result);
        		
        		switch(result)
        		{
        			case 7  :
        			{
        				sb.append(Activity.getString(this, R.string.str_printer_err_status_inputtraymissing));
        				sb.append("\n");
        				break;
        			}
        			case 6  :
        			{
        				sb.append(Activity.getString(this, R.string.str_printer_err_status_outputtraymissing));
        				sb.append("\n");
        				break;
        			}
        			case 5  :
        			{
        				sb.append(Activity.getString(this, R.string.str_printer_err_status_makersupplymissing));
        				sb.append("\n");
        				break;
        			}
        			case 2  :
        			{
        				sb.append(Activity.getString(this, R.string.str_printer_err_status_inputtrayempty));
        				sb.append("\n");
        				break;
        			}
        			case 10  :
        			{
        				sb.append(Activity.getString(this, R.string.str_printer_err_status_jammed));
        				sb.append("\n");
        				break;
        			}
        			case 11  :
        			{
        				sb.append(Activity.getString(this, R.string.str_printer_err_status_dooropen));
        				sb.append("\n");
        				break;
        			}
        			case 12 :
        			{
        				sb.append(Activity.getString(this, R.string.str_printer_err_status_notoner));
        				sb.append("\n");
        				break;
        			}
        			case 14  :
        			{
        				sb.append(Activity.getString(this, R.string.str_printer_err_status_nopaper));
        				sb.append("\n");
        				break;
        			}
        		}
        	}
        }
        if(sb.length()>0){
        	// trim() drops the final newline; the messages are only shown, and printing starts
        	// whether or not any were found.
        	Toast.makeText(Activity.getApplicationContext(this), sb.toString().trim(), Toast.LENGTH_SHORT).show();
        	CMLog.e(TAG, "onExcute error message:"+sb);
        }
        
        startPrintActivity();
    }

	private void startPrintActivity()
	{
		CMLog.i(TAG, "startPrintActivity");
		// Passes the page range and document type on; the result comes back as request 104.
		Intent intent = new Intent(this, PrintActivity.class);
		intent.putExtra("key_print_page_range",mPrintRange);
    	intent.putExtra("doc_type",mDocType);
    	startActivityForResult(intent,104);
	}

	public void onButtonClick(View v) {
		if(v.getId() == R.id.title_menu_option) {
			// Opens advanced settings with the document type and current orientation; request 103
			// reloads the widgets when it returns.
			Intent intent = new Intent(PrintPreviewActivity.this, PrintSettingAdvancedActivity.class);
			intent.putExtra("doc_type",mDocType);
			intent.putExtra("key_is_landscape",mPaperOrientation);
			intent.putExtra("key_caller_activity", "PrintPreviewActivity");
			startActivityForResult(intent,103);
		}
	}

	/**
	 * strValue must be a decimal integer, or parseInt throws NumberFormatException; the wheel is
	 * reselected to the parsed count.
	 */
	public void onChangeWheelButton( int nFieldType, String strValue)
	{
		mCopyCount = Integer.parseInt(strValue);
		
		if(mCopyCountSpin != null)
			mCopyCountSpin.setSelection(mCopyCount);
		
	}
	
	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.btn_set_default) {
			// Defaults are written to the stored settings first so settingInitialization reads
			// them back into the widgets.
			PrintSetting.getInstance().initializeSettings(this);
			settingInitialization();
		} else if(v.getId() == R.id.btn_paper_size || v.getId() == R.id.btn_print_quality) {
			onShowSubMenuList(v);
		} else if(v.getId() == R.id.btn_printer_list) {
			Intent intent = new Intent(this, PrinterListActivity.class);
			intent.putExtra("key_caller_activity", "PrintPreviewActivity");
			startActivityForResult(intent, 102);
		} else if(v.getId() == R.id.btn_printer_info)
		{
			// Shows the selected printer's details and starts a fresh status probe that updates
			// the status line.
			onShowPrinterInformationPopup();
			new NetworkCheck().execute(null,null,null);
		}
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(buttonView.getId() == R.id.cb_collate) {
			if(isChecked) {
				mCollate = 1;
			}
			else {
				mCollate = 0;
			}
		}	
	}
	
	/**
	 * Refreshes m_listPrinter from the database in place, then returns the index of the first
	 * selected entry or -1; m_nPrinterCount is not updated here.
	 */
	private int getPrinterIndex(){
		PrinterDBManager.getInstance(Activity.getApplicationContext(this)).reflashPrinterList(m_listPrinter);
		
		for(int i=0;i<m_listPrinter.size();i++){
			if(m_listPrinter.get(i).isSelected()){
				return i;
			}
		}
		return -1;
	}
	/**
	 * Reads the list as last refreshed without reloading it; the loop does not stop at a match, so
	 * if several entries are selected the last one is returned, and null when none is.
	 */
	private PrinterItem getSeletedPrinter()
	{
		PrinterItem selectedItem = null;
		for(int i=0;i<m_listPrinter.size();i++){
			PrinterItem item = m_listPrinter.get(i);
			if(item.isSelected()){
				selectedItem = item;
			}
		}
		return selectedItem;
	}
	
	private void onShowPrinterInformationPopup() { 
		
		LayoutInflater inflater = this.getLayoutInflater();
		int resourceID = R.layout.printer_info;
		View printerInfoView = inflater.inflate(resourceID, null);
		 
		if( printerInfoView != null) {
			
			// Each field is filled only if the layout provides it, so a missing view is skipped.
			TextView tvPrinterName = (TextView)citrix.android.view.View.findViewById(printerInfoView,R.id.tv_printer_name);
			TextView tvPrinterIP = (TextView)citrix.android.view.View.findViewById(printerInfoView,R.id.tv_printer_ip);
			TextView tvPrinterColor = (TextView)citrix.android.view.View.findViewById(printerInfoView,R.id.tv_printer_color_supported);
			TextView tvPrinterDescription = (TextView)citrix.android.view.View.findViewById(printerInfoView,R.id.tv_printer_description);
			TextView tvPrinterUSB= (TextView)citrix.android.view.View.findViewById(printerInfoView,R.id.tv_printer_usb);
			TextView tvPrinterEmulator = (TextView)citrix.android.view.View.findViewById(printerInfoView,R.id.tv_printer_emulator);
			
			AlertDialog alertDlg = new AlertDialog.Builder(this)
				.setTitle(R.string.str_print_printer_info)
				.setView(printerInfoView)
				.setPositiveButton(R.string.cm_btn_ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				})
				.create();
			
			if(alertDlg != null) {
				
				// With no selected printer the dialog still opens with the layout's default texts.
				PrinterItem item = getSeletedPrinter();
				if(item != null) {
					if(tvPrinterName!=null)
						tvPrinterName.setText(item.getSysName());
					
					if(tvPrinterIP!=null)
						tvPrinterIP.setText(item.getIp());
					
					if(tvPrinterColor!=null)
						tvPrinterColor.setText((item.isColorSupported()==1)?R.string.cm_btn_yes:R.string.cm_btn_no);
					
					if(tvPrinterDescription!=null)
						tvPrinterDescription.setText(item.getDescription());
					
					if(tvPrinterUSB!=null)
						tvPrinterUSB.setText((item.getUSBPrinter())?R.string.cm_btn_yes:R.string.cm_btn_no);
					
					if(tvPrinterEmulator!=null){
						String emluatorStr = null;
						// Codes 0 to 12 each map to a string; any other code leaves emluatorStr
						// null and so clears the field.
						int emulatorCode = item.isEmulatorSupported();
						
						switch(emulatorCode){
						case 0:
							emluatorStr = Activity.getString(this, R.string.emulator_support_unknown);
							break;
						case 1:
							emluatorStr = Activity.getString(this, R.string.emulator_support_pcl6);
							break;
						case 2:
							emluatorStr = Activity.getString(this, R.string.emulator_support_pcl3gui);
							break;
						case 3:
							emluatorStr = Activity.getString(this, R.string.emulator_support_escpr);
							break;
						case 4:
							emluatorStr = Activity.getString(this, R.string.emulator_support_gdil);
							break;
						case 5:
							emluatorStr = Activity.getString(this, R.string.emulator_support_pcl5);
							break;
						case 6:
							emluatorStr = Activity.getString(this, R.string.emulator_support_spl);
							break;
						case 7:
							emluatorStr = Activity.getString(this, R.string.emulator_support_bjraster);
							break;
						case 8:
							emluatorStr = Activity.getString(this, R.string.emulator_support_escp2);
							break;
						case 9:
							emluatorStr = Activity.getString(this, R.string.emulator_support_hpgdi);
							break;
						case 10:
							emluatorStr = Activity.getString(this, R.string.emulator_support_brother_gdi);
							break;
						case 11:
							emluatorStr = Activity.getString(this, R.string.emulator_support_hpacl);
							break;
						case 12:
							emluatorStr = Activity.getString(this, R.string.emulator_support_spl3);
							break;
						}
						
						tvPrinterEmulator.setText(emluatorStr);
					}
						
				}
				
				alertDlg.setCanceledOnTouchOutside(false);
				alertDlg.show();
			}
		}
	
	}
	
	/**
	 * Probes the selected printer: onPreExecute on the UI thread gathers Wi-Fi info, prepares
	 * PrtManage, disables the title bar button and captures the selected printer, doInBackground
	 * fills errMsg, printerStatus and errorBIT, and onPostExecute uses them to enable the button
	 * and set the status text.
	 */
	class NetworkCheck extends AsyncTask<Void,Void,Void>
	{
		
		/**
		 * Collects the status text; the BSSID check can clear it and replace it with a single
		 * message.
		 */
		StringBuilder errMsg = new StringBuilder();
		/**
		 * Starts at 3 and keeps that value whenever no status is read (USB printer, probe failure
		 * or exception).
		 */
		int printerStatus = 3;
		WifiManager mWifiManager = null;
		WifiInfo mWifiInfo = null;
		PrinterItem mSelectedItem = null;
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mWifiManager = (WifiManager)Activity.getSystemService(com.privenex.polarisprint.print.PrintPreviewActivity.this, Context.WIFI_SERVICE);
			mWifiInfo = citrix.android.net.wifi.WifiManager.getConnectionInfo(mWifiManager);
        	// PrtManage is created here on the UI thread, before doInBackground asks
        	// PrinterManager for the printer status.
        	PrinterManager.getInstance().createPrtManage(Activity.getApplicationContext(com.privenex.polarisprint.print.PrintPreviewActivity.this), PrinterManager.PRINT_DIR_PATH);
        	PrinterManager.getInstance().getJarVersion();
        	mActionTitleBar.getButton().setEnabled(false);
			int IpIndex = getPrinterIndex();
			// The printer is captured once, so later changes to m_listPrinter do not affect this
			// run.
			mSelectedItem = (IpIndex == -1) ? null : m_listPrinter.get(IpIndex);
		}
		
		@Override
		protected Void doInBackground(Void... params) {
			
           try
           {
           		// Network Connection Check
        	   
           		if(mSelectedItem != null)
           		{
           			PrinterItem item = mSelectedItem;
           			if(item != null)
           			{
           				if(!item.getUSBPrinter())
           				{
	           				// Status is queried only when Wi-Fi reports connected and an HTTP POST
	           				// to the printer's address gets a response within the timeouts.
	           				if(checkWifiStatus() == true && connCheck(item.getIp()) == true )
	           				{
	           					PrtManage.PrinterStatus status = PrinterManager.getInstance().getPrinterStatus(item.getIp());
	           					if(status != null)
	           					{
			           				printerStatus  = status.printerStatus;
			           				// Each string from BitCheck is parsed as a bit number; each
			           				// bit's message is looked up by the resource name
			           				// "str_prt_err_msg_" plus that number, and a missing name
			           				// yields id 0, whose lookup throws and ends the probe through
			           				// the catch below.
			           				List<String> byteResult = Utils.BitCheck(status.printerErrorState);
			           				
			           				if(byteResult.size() > 0)
			           				{
			           					errorBIT = new int[byteResult.size()];
			           					for(int i = 0 ; i < byteResult.size(); i++)
			           					{
			           						int bit = Integer.parseInt(byteResult.get(i));
			           						CMLog.i(TAG, "NetworkCheck error occur! BIT:"+bit);
			           						
			           						int errorMessageBit = Activity.getResources(PrintPreviewActivity.this).getIdentifier("str_prt_err_msg_"+bit, "string", Activity.getPackageName(PrintPreviewActivity.this));
			           						
			           						switch(bit)
			           						{
			           							case 7  :
			           							case 6  :
			           							case 5  :
			           							case 2  :
			           							case 10  :
			           							case 11  :
			           							case 12 :
			           							case 14  :
			           								// Only known bits are stored, at the same index as
			           								// in byteResult; example: bits "14" and "9" give
			           								// errorBIT {14, 0} and a message listing both.
			           								errorBIT[i] = bit;
			           								
			           						}
				           					// Messages are joined with ", ", so the separator goes
				           					// before every entry except the first.
				           					if(i >= 1)
				           						errMsg.append(", ");
				           					
			           						errMsg.append(Activity.getString(PrintPreviewActivity.this, errorMessageBit));
				           				}
			           				}
			           				else
			           				{
			           					// A status with no error bits shows the "wait" message and
			           					// leaves nothing for onExecute to report.
			           					errorBIT = null;
			           					errMsg.append(Activity.getString(PrintPreviewActivity.this, R.string.str_prt_err_msg_wait));
			           				}
	           					}
	           					else
	           					{
	           						// A null status leaves errMsg empty, so the button ends up
	           						// enabled.
	           						errorBIT = null;
	           						CMLog.i(TAG, "NetworkCheck success no error!!!!!!");
	           					}
	           				}
	    					else{
	           					// An unreachable printer or no Wi-Fi shows the "null" message,
	           					// which onPostExecute treats as disabling.
	           					errorBIT = null;
	           					errMsg.append(Activity.getString(PrintPreviewActivity.this, R.string.str_prt_err_msg_null));
	    					}
           				}
           			}
           			// BSSID Check
           			String bssid = "";
           			// bssid stays "" when Wi-Fi is not connected, so any stored printer MAC will
           			// then fail the comparison below.
           			boolean isConnected = checkWifiConnteted();
    				if(isConnected == true)
    					bssid = mWifiInfo.getBSSID();
    				
           			if(item != null && !item.getUSBPrinter() && item.getMac().length() != 0)
           			{
           				
	    				// A network printer with a stored MAC that differs from the current access
	    				// point's BSSID has any earlier message replaced by the "null" message.
	    				if(!bssid.equals(item.getMac()))
	    				{
	    					errorBIT = null;
	    					errMsg.setLength(0);
	    					errMsg.append(Activity.getString(PrintPreviewActivity.this, R.string.str_prt_err_msg_null));
	    				}
           			}
           		}
            	
            }
            catch(Exception ex)
            {
            	// Any exception ends the probe with errMsg, errorBIT and printerStatus as they
            	// were at that point.
            	ex.printStackTrace();
            }
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			// This first decision is always overwritten by the errMsg test below, so the final
			// button state depends only on the message text.
			if(printerStatus == 3  || printerStatus == 4 ||
			   printerStatus == 5 )
			{
				mActionTitleBar.getButton().setEnabled(true);
			}
			else
			{
				mActionTitleBar.getButton().setEnabled(false);
			}

			// Each resource text is used as a regular expression inside ".*"; the button stays
			// disabled when the message contains the msg_9 or "null" text, otherwise it is
			// enabled.
			if(errMsg.toString().matches(".*"+Activity.getString(PrintPreviewActivity.this, R.string.str_prt_err_msg_9)+".*")||
					errMsg.toString().matches(".*"+Activity.getString(PrintPreviewActivity.this, R.string.str_prt_err_msg_null)+".*"))
			{
				mActionTitleBar.getButton().setEnabled(false);
			}else{
				mActionTitleBar.getButton().setEnabled(true);
			}
			
			// The message is appended to the status prefix; an empty errMsg shows the prefix
			// alone.
			mPrinterStatusTextView.setText(Activity.getString(PrintPreviewActivity.this, R.string.str_printer_status)+ errMsg.toString());
			
		}
		
		/**
		 * Connected means a non-zero IP address and a supplicant state that maps to CONNECTED or
		 * OBTAINING_IPADDR.
		 */
		private boolean checkWifiConnteted(){
    		WifiManager wifiManager = (WifiManager)Activity.getSystemService(com.privenex.polarisprint.print.PrintPreviewActivity.this, Context.WIFI_SERVICE);
    		WifiInfo wifiInfo = citrix.android.net.wifi.WifiManager.getConnectionInfo(wifiManager);
    		NetworkInfo.DetailedState state = WifiInfo.getDetailedStateOf(wifiInfo.getSupplicantState());
    		if(wifiInfo.getIpAddress()!=0 && 
    				(state==NetworkInfo.DetailedState.CONNECTED ||
    				state==NetworkInfo.DetailedState.OBTAINING_IPADDR))
    			return true;
    		else
    			return false;
    	}
		
	
	    /**
	     * Asks ConnectivityManager whether the Wi-Fi network reports connected, independent of the
	     * checks in checkWifiConnteted.
	     */
	    public boolean checkWifiStatus(){
	        boolean bWifiConnected = false; 
	        //등록되어 있는 각각에 대한 연결정보를 가져온다.
	        ConnectivityManager connectivityManager =  (ConnectivityManager)Activity.getSystemService(com.privenex.polarisprint.print.PrintPreviewActivity.this, Context.CONNECTIVITY_SERVICE);
	        NetworkInfo netInfoWifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
	        
	        bWifiConnected = netInfoWifi.isConnected();
	
	        if(bWifiConnected )                   
	        	return true;
	        else
	            return false;
	    }
	    
	    /**
	     * Any HTTP response, including an error status, counts as reachable; only an exception,
	     * such as hitting the 3000 ms connect or read timeout, returns false.
	     */
	    private boolean connCheck(String targetIP)
    	{
	    	DefaultHttpClient httpClient = citrix.org.apache.http.impl.client.DefaultHttpClient.createObject();
            String url = new StringBuilder("http://").append(targetIP).toString();
            boolean isNormal = true;
            
            HttpPost httpPost = new HttpPost(url);
        	List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            // A single pair with empty name and value encodes as the body "=".
            nameValuePairs.add(new BasicNameValuePair("",""));
            try { 
            	httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
            	
                // Expect-continue is off so the body is sent without waiting for an interim reply.
                citrix.org.apache.http.client.HttpClient.getParams(httpClient).setParameter("http.protocol.expect-continue", false);
            	// sets up parameters
            	citrix.org.apache.http.client.HttpClient.getParams(httpClient).setParameter("http.connection.timeout", 3000);
            	citrix.org.apache.http.client.HttpClient.getParams(httpClient).setParameter("http.socket.timeout", 3000);
            	
            	citrix.org.apache.http.client.HttpClient.execute(httpClient, httpPost);
            	
            } catch(Exception e){
            	e.printStackTrace();
            	isNormal = false;
            } finally {
            	// The connection manager is shut down on both success and failure so each probe
            	// releases its connections.
            	httpClient.getConnectionManager().shutdown();
            }
            return isNormal;

    	}
	
	}
	
	/**
	 * Runs the empty doBackground off the UI thread and then calls onExecute on the UI thread, so
	 * the status toast and the PrintActivity launch happen there.
	 */
	private class printImgTask extends AsyncTask<Void, Integer, Boolean>
	{

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			
        	
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			doBackground();
		
			return true;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			
			if(result){
				onExecute();
			}

		}
	}
	
}
