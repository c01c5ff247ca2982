/*
 * Shows the tablet printer screen. Stored printers are listed with a live status, new ones are
 * found by network search, manual IP entry or USB, and the user either picks one for the caller or
 * ticks several to delete. The static STEP is written only by changeView and records which screen
 * is showing; item taps, back presses and the action-bar back button all branch on it. Rows are
 * loaded from PrinterDBManager into mPrinterList, which PrinterAdapter draws, and NetworkCheck
 * fills in each row's status in the background. PrinterSearch runs searches and writes results to
 * the database before the list is reloaded. USB results arrive through warningCallback.
 */
package com.privenex.polarisprint.print.printer;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import citrix.android.app.Activity;
import citrix.android.content.Context;

import com.eg.anprint.PrtManage.Printer;
import com.eg.anprint.PrtManage.PrtManage;
import com.privenex.common.util.CMLog;
import com.privenex.common.util.Utils;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisprint.db.PrinterDBManager;
import com.privenex.polarisprint.print.setting.Config;
import com.privenex.porting.activity.PLActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

/**
 * The view constants and the menu constants share values, so passing MENU_TYPE_PRINTER_LIST (4) to
 * changeView shows the add-printer sub-menu, the same screen as VIEW_TYPE_MENU_SUB_LIST.
 */
public class PrinterListActivityForPad extends PLActivity implements View.OnClickListener {

	private static String TAG = PrinterListActivityForPad.class.getSimpleName();
	
	/**
	 * Request code for the Wi-Fi settings screen; ctx_onActivityResult matches it to send the user
	 * back to the add-printer sub-menu.
	 */
	private static final int RESULT_WIFI_SETTINGS		= 501;
	
	/**
	 * MENU_TYPE values go to changeActionBarTitle to pick the title text. 3 (USB) leaves the
	 * current title unchanged.
	 */
	private static final int MENU_TYPE_NONE				= 0;
	private static final int MENU_TYPE_AUTO_SEARCH		= 1;
	private static final int MENU_TYPE_MANUAL_SETTING	= 2;
	private static final int MENU_TYPE_CONNECT_TO_USB	= 3;
	
	/**
	 * Both values are also used as STEP values. STEP equal to MENU_TYPE_PRINTER_LIST means the
	 * sub-menu is showing, because it equals VIEW_TYPE_MENU_SUB_LIST.
	 */
	private static final int MENU_TYPE_PRINTER_LIST		= 4;
	private static final int MENU_TYPE_MENU_SUB_LIST	= 5;
	
	/**
	 * VIEW_TYPE values are what changeView accepts and stores in STEP: 0 main menu list, 1 printer
	 * list, 2 message panel, 3 progress panel.
	 */
	private static final int VIEW_TYPE_MENU_LIST		= 0;
	private static final int VIEW_TYPE_PRINTER_LIST		= 1;
	private static final int VIEW_TYPE_MESSAGE			= 2;
	private static final int VIEW_TYPE_PROGRESS			= 3;
	
	/**
	 * 4 shows the add-printer sub-menu built from the printer_add_menu array.
	 */
	private static final int VIEW_TYPE_MENU_SUB_LIST	= 4;
	private static final int VIEW_TYPE_PRINTER_SEARCH_RESULT = 5;
	
	
	/**
	 * Static, so one value is shared by every instance of this activity class. It starts at 0
	 * (VIEW_TYPE_MENU_LIST) until ctx_onCreate calls changeView.
	 */
	private static int STEP = 0;
	
	/**
	 * Holds the latest search. Back handling cancels it while the progress panel shows, and
	 * mNotSupportToast checks whether it is still running.
	 */
	private PrinterSearch mSearchTask;
	/**
	 * True only when the launching intent names PrintPreviewActivityForPad. When true, tapping a
	 * printer selects it and returns its index. Otherwise, tapping toggles the printer's delete
	 * tick.
	 */
	private boolean	m_bNeedReturn = false;
	/**
	 * Last known orientation; onConfigurationChanged compares it with the new configuration.
	 */
	private	int		m_nOrientation;
	/**
	 * Backing list shared with PrinterAdapter. It is refilled by reflashPrinterList, cleared and
	 * refilled by an automatic search, and shrunk by deletions. Positions passed to the dialogs
	 * index into it.
	 */
	private ArrayList<PrinterItem> mPrinterList = new ArrayList<PrinterItem>();
	/**
	 * Printers currently ticked for deletion. The adapter's checkbox listener keeps it matched
	 * with each item's deleted flag, and its size drives the delete bar.
	 */
	private ArrayList<PrinterItem> mSelectedList = new ArrayList<PrinterItem>();
	private PrinterAdapter m_oPrinterAdapter = null;
	/**
	 * mMenuAdapter lists printer_add_list for the main menu, and mMenuSubAdapter lists
	 * printer_add_menu for the sub-menu. stepPrinter maps sub-menu positions 0, 1 and others to
	 * auto search, manual entry and USB.
	 */
	private ArrayAdapter<String>	mMenuAdapter	= null;
	private ArrayAdapter<String>	mMenuSubAdapter	= null;
	
	private ListView 	mListView = null;
	private LinearLayout mDeleteLayout = null;
	private TextView 	mTvSelected = null;
	
	/**
	 * changeView shows exactly one of these panels at a time. The list panel hosts the printer
	 * list as well as both menus.
	 */
	private LinearLayout 			m_layoutMenuList		= null;
	private RelativeLayout			m_layoutMessage			= null;
	private RelativeLayout			m_layoutProgress		= null;
	
	private TextView				m_tvMessage				= null;
	private TextView				m_tvTitle				= null;
	private ProgressBar				m_pbProgress			= null;
	private TextView				m_tvProgress			= null;
	
	/**
	 * Bound every time the manual dialog is built. They keep pointing at the last inflated dialog,
	 * so onShowMessageDialog can write the default port into m_etPort later.
	 */
	private EditText				m_etIPAddress1			= null;
	private EditText				m_etIPAddress2			= null;
	private EditText				m_etIPAddress3			= null;
	private EditText				m_etIPAddress4			= null;
	private EditText				m_etPort				= null;
	
	private ImageButton				m_btnBackImage			= null;
	private ImageButton				m_btnReflash			= null;
	private ImageButton				m_btnPrinterAdd			= null;
	
	/**
	 * Locale type read once in ctx_onCreate. When it is 1, the delete bar puts the selection count
	 * before the label.
	 */
	private int					m_nLocaleCode;
	
	/**
	 * This handler is created with the activity on the UI thread. PrinterSearch can therefore post
	 * to it from its background thread to show a toast. When no search is running, the handler
	 * then shows the sub-menu if nothing is listed, or reloads the list from the DB.
	 */
	Handler	mNotSupportToast = new Handler(new Handler.Callback() {
		
		@Override
		public boolean handleMessage(Message msg) {
			Toast.makeText(Activity.getApplicationContext(PrinterListActivityForPad.this), R.string.str_printer_not_supported, Toast.LENGTH_SHORT).show();
			// While a search is still running, only the toast appears. The progress panel stays up
			// until onPostExecute chooses the next view.
			if ( mSearchTask != null && mSearchTask.getStatus() == AsyncTask.Status.RUNNING )
				return false;
			// changeView(MENU_TYPE_PRINTER_LIST) opens the add-printer sub-menu, because the value
			// is 4.
			if ( mPrinterList.size() == 0 )
				changeView(MENU_TYPE_PRINTER_LIST);
			else {
				PrinterDBManager.getInstance(Activity.getApplicationContext(PrinterListActivityForPad.this)).reflashPrinterList(mPrinterList);
				changeView(VIEW_TYPE_PRINTER_LIST);
			}
			return false;
		}
	});
	
	/**
	 * Only rows carrying a tag open the options dialog, and PrinterAdapter stores a viewHolder tag
	 * on each printer row. Returning true for those rows consumes the long press, so no ordinary
	 * click follows it.
	 */
	AdapterView.OnItemLongClickListener 	m_ItemLongClickListener = new AdapterView.OnItemLongClickListener() {

		@Override
		public boolean onItemLongClick(AdapterView<?> l, View v, int position, long id) {
			if(v.getTag() != null)
				onListItemLongClick((ListView) l, v, position, id);
			return v.getTag() != null;
		}		
	};
	
	/**
	 * On the sub-menu (STEP 4) and the printer list (STEP 1), taps go to stepPrinter. On any other
	 * screen, a tap opens the info/delete options dialog for that position.
	 */
	private AdapterView.OnItemClickListener m_oItemClickListener = new AdapterView.OnItemClickListener() {
				
		@Override
		public void onItemClick(AdapterView<?> l, View v, int position, long id) {	
			if ( STEP == MENU_TYPE_PRINTER_LIST || STEP == VIEW_TYPE_PRINTER_LIST )
				stepPrinter(position, v);
			else
				onListItemClick((ListView) l, v, position, id);
		}
		
		// Branches on STEP. On the sub-menu, it starts the chosen way of adding a printer. On the
		// printer list, it either toggles a delete tick or selects the printer and returns to the
		// caller, depending on m_bNeedReturn.
		private void stepPrinter( int position, View v ) {
			if ( STEP == VIEW_TYPE_MENU_LIST ) {
				if ( position == 0 )
					searchPrinter();
				else {
					changeView(VIEW_TYPE_PROGRESS);
					PrinterDBManager.getInstance(Activity.getApplicationContext(PrinterListActivityForPad.this)).reflashPrinterList(mPrinterList);
					changeView(VIEW_TYPE_PRINTER_LIST);
					
				}
			
			}
			else if ( STEP == MENU_TYPE_PRINTER_LIST ) {
				// Positions follow the printer_add_menu array: 0 automatic search, 1 manual IP
				// entry, and any other position USB.
				if ( position == 0 ) {
					changeActionBarTitle(MENU_TYPE_AUTO_SEARCH);
					// A fresh task is needed per search because an AsyncTask instance can run only
					// once. Three nulls give cmd and ip null, which selects searchAllPrinter.
					mSearchTask = new PrinterSearch();
					mSearchTask.execute(null, null, null);
				}
				else if ( position == 1 ) {
					changeActionBarTitle(MENU_TYPE_MANUAL_SETTING);
					// The progress panel sits behind the manual dialog. Cancelling the dialog or
					// pressing No moves the view to the sub-menu.
					changeView(VIEW_TYPE_PROGRESS);
					onShowManualSearchDialog();
				}
				else {
					changeActionBarTitle(MENU_TYPE_CONNECT_TO_USB);
					changeView(VIEW_TYPE_MESSAGE);
					m_tvMessage.setText(R.string.str_print_add_printer_usb_notification);
					// The outcome arrives later through warningCallback: code 12 adds the printer,
					// and codes 10 and 11 show a USB failure toast.
					PrinterManager.getInstance().connUsbPrinter();
				}
				
			}
			else if( STEP == VIEW_TYPE_PRINTER_LIST ){
				changeActionBarTitle(MENU_TYPE_PRINTER_LIST);
				PrinterDBManager db = PrinterDBManager.getInstance(Activity.getApplicationContext(PrinterListActivityForPad.this));
				// In delete mode, the flag is flipped and the row's checkbox is set to match.
				// cb.setChecked fires the listener attached in getView, which adds the item to
				// mSelectedList or removes it and shows or hides the delete bar.
				// notifyDataSetChanged then rebinds the rows.
				if( !m_bNeedReturn )
				{
					CheckBox cb = (CheckBox)citrix.android.view.View.findViewById(v, R.id.cb_delete);
					PrinterItem item = mPrinterList.get(position);
					if( item.isDeleted() )
					{
						item.setDeleted(false);
						cb.setChecked(false);
					}
					else
					{
						item.setDeleted(true);
						cb.setChecked(true);
					}
					m_oPrinterAdapter.notifyDataSetChanged();
				}
				else
				{
					PrinterItem item = mPrinterList.get(position);
					// These are the statuses PrinterAdapter draws disabled (still checking,
					// err_msg_null, err_msg_9), so a tap on such a row does nothing.
					if( item.getStrStatus().equals("") || 
							item.getStrStatus().equals(Activity.getString(PrinterListActivityForPad.this, R.string.str_prt_conn_checking)) ||
							item.getStrStatus().equals(Activity.getString(PrinterListActivityForPad.this, R.string.str_prt_err_msg_null)) ||
							item.getStrStatus().equals(Activity.getString(PrinterListActivityForPad.this, R.string.str_prt_err_msg_9)) )
						return;
					
					
					PrinterItem		oPrinterItem = null;
					
					
					try
					{
						// Moves the selected flag to the tapped item. Example: A is selected and B
						// is tapped, so A is cleared, B is set, and both are written to the DB.
						// oPrinterItem is A, so the fallback below is skipped. Tapping A again
						// matches on IP, system name and description, and breaks without writing.
						for (PrinterItem oItem : mPrinterList) {
							if (oItem.isSelected()) {
								oPrinterItem = oItem;
								if(item.getIp().equals(oItem.getIp()) && item.getSysName().equals(oItem.getSysName()) && item.getDescription().equals(oItem.getDescription()))
									break;
								
								oItem.setSelected(false);
								item.setSelected(true);
								db.insertPrinterItemToDB(oItem);
								db.insertPrinterItemToDB(item);
							}
						}
					}
					catch(Exception e) { e.printStackTrace(); }
					
					
					// No item was selected before, so the tapped printer becomes the selection and
					// is stored.
					if(oPrinterItem == null) {
						item.setSelected(true);
						db.insertPrinterItemToDB(item);
					}

					// The launching intent is reused as result data and carries the index into
					// mPrinterList back to the caller.
					Intent iData = getIntent();
					iData.putExtra("key_printer_index", position);
					setResult(RESULT_OK, iData);
					finish();
				}
			}
		}
		
	};
	
	@Override
	public void ctx_onCreate(Bundle savedInstanceState)
	{
		super.ctx_onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so this call comes first.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.printer_list_pad);
		Intent i = getIntent();
		if(i != null)
		{
			// Only this caller switches the screen into pick-and-return mode. Any other or missing
			// extra leaves delete mode active.
			String strActivity = i.getStringExtra("key_caller_activity");
			if(strActivity != null && strActivity.equalsIgnoreCase("PrintPreviewActivityForPad"))
				m_bNeedReturn = true;
		}
		
		m_btnBackImage 			= (ImageButton)		findViewById(R.id.common_actionbar_image_button);
		
		
		m_btnReflash 			= (ImageButton)		findViewById(R.id.common_actionbar_image_button_reflash);
		m_btnPrinterAdd 		= (ImageButton)		findViewById(R.id.common_actionbar_image_button_print);
		
		m_btnReflash.setOnClickListener(this);
		m_btnPrinterAdd.setOnClickListener(this);
		m_btnBackImage.setOnClickListener(this);
		
		mDeleteLayout = 		(LinearLayout)	findViewById(R.id.printer_delete_layout);
		mTvSelected   = 		(TextView) 		findViewById(R.id.tv_printer_delete_select);
		
		// The delete bar stays hidden until the first checkbox is ticked.
		mDeleteLayout.setVisibility(View.GONE);
		
		m_tvTitle				= (TextView) 		findViewById(R.id.tv_printer_list_title);
		m_layoutMenuList 		= (LinearLayout) 	findViewById(R.id.ll_list_menu);
		m_layoutMessage			= (RelativeLayout)	findViewById(R.id.ll_message);
		m_layoutProgress		= (RelativeLayout)	findViewById(R.id.ll_progress);
		
		m_tvMessage				= (TextView)		findViewById(R.id.tv_message);
		m_pbProgress			= (ProgressBar)		findViewById(R.id.pb_progress);
		// The searches publish no progress values, so the bar just spins until onPostExecute
		// switches views.
		m_pbProgress.setIndeterminate(true);
		m_tvProgress			= (TextView)		findViewById(R.id.tv_progress);
		m_tvProgress.setText(R.string.str_print_add_printer_progress_search);
		mMenuAdapter = new ArrayAdapter<String>(this, R.layout.listitem_menu, Activity.getResources(this).getStringArray(R.array.printer_add_list));
		mMenuSubAdapter = new ArrayAdapter<String>(this, R.layout.listitem_menu, Activity.getResources(this).getStringArray(R.array.printer_add_menu));
		
		mListView = (ListView) findViewById(R.id.printer_list);
		mListView.setOnItemClickListener(m_oItemClickListener);
		mListView.setOnItemLongClickListener(m_ItemLongClickListener);
		mListView.setSelector(Activity.getResources(this).getDrawable(R.drawable.cm_list_item_selector));
		
		m_nLocaleCode = Utils.getCurrentLocaleType(Activity.getResources(this));
		m_nOrientation = Activity.getResources(this).getConfiguration().orientation;
		// Applies the screen mode for the starting orientation, the same way a later orientation
		// change does.
		onOrientationChanged();
		
		// PrtManage is created and the warning callback registered before any search or USB
		// connection can start. USB results and print errors reach this screen only through that
		// callback.
		PrinterManager.getInstance().createPrtManage(Activity.getApplicationContext(this), PrinterManager.PRINT_DIR_PATH);
		PrinterManager.getInstance().setWarningCallback(new warningCallback());
		
		// An empty database opens the add-printer sub-menu. Otherwise the list shows with its add
		// and refresh buttons, and changeView starts a NetworkCheck.
		PrinterDBManager.getInstance(Activity.getApplicationContext(this)).reflashPrinterList(mPrinterList);
		m_oPrinterAdapter = new PrinterAdapter(this, R.layout.listitem_printer, mPrinterList);
		if ( mPrinterList.size() == 0 )
			searchPrinter();
		else
		{
			setPrinterVisibility(View.VISIBLE);
			changeView(VIEW_TYPE_PRINTER_LIST);
		}
	}
	
	private void setPrinterVisibility(int nVisibility)
	{
		m_btnPrinterAdd.setVisibility(nVisibility);
		m_btnReflash.setVisibility(nVisibility);
	}
	
	/**
	 * GONE hides the back button, the title, and the add and refresh buttons while the delete bar
	 * is shown. VISIBLE always restores back and title, but restores add and refresh only when
	 * STEP is the printer list.
	 */
	private void setBackTextVisibility(int nVisibility) {
		
		if(STEP == VIEW_TYPE_PRINTER_LIST && nVisibility == View.VISIBLE)
		{
			setPrinterVisibility(nVisibility);
		}
			
		if(nVisibility == View.GONE)
		{
			setPrinterVisibility(nVisibility);
		}
		
		m_btnBackImage.setVisibility(nVisibility);
		m_tvTitle.setVisibility(nVisibility);
		
	}
	
	/**
	 * Maps PrtManage warning codes 1 to 11 to toast texts. Code 12 means a USB printer was opened
	 * and hands off to addUSBPrinter without a toast. Any other code does nothing.
	 */
	private final class warningCallback implements PrtManage.prtManageWarningCallBack {
		
		@Override
		public void onManageWarning(int code) {
			String strWarning = null;
			switch (code) {
			case 1:
				strWarning = Activity.getResources(PrinterListActivityForPad.this).getString(R.string.str_print_error_render_page);
				break;
			case 2:
				strWarning = Activity.getResources(PrinterListActivityForPad.this).getString(R.string.str_print_error_render_illegal);
				break;
			case 3:
				strWarning = Activity.getResources(PrinterListActivityForPad.this).getString(R.string.str_print_error_file_not_exist);
				break;
			case 4:
				strWarning = Activity.getResources(PrinterListActivityForPad.this).getString(R.string.str_print_error_initial);
				break;
			case 5:
				strWarning = Activity.getResources(PrinterListActivityForPad.this).getString(R.string.str_print_error_finish_printing);
				break;
			case 6:
				strWarning = Activity.getResources(PrinterListActivityForPad.this).getString(R.string.str_print_error_limit_versioin);
				break;
			case 7:
				strWarning = Activity.getResources(PrinterListActivityForPad.this).getString(R.string.str_print_error_ip_connect);
				break;
			case 8:
				strWarning = Activity.getResources(PrinterListActivityForPad.this).getString(R.string.str_print_error_print_range);
				break;
			case 9:
				strWarning = Activity.getResources(PrinterListActivityForPad.this).getString(R.string.str_print_error_write_data);
				break;
			case 10:
				strWarning = Activity.getResources(PrinterListActivityForPad.this).getString(R.string.str_print_error_usb_search_fail);
				break;
			case 11:
				strWarning = Activity.getResources(PrinterListActivityForPad.this).getString(R.string.str_print_error_usb_connect_fail);
				break;
				
			// USB printer opened successfully
			case 12:
				addUSBPrinter();
				return;
			default:
				break;
			}
			
			// strWarning stays null only for codes with no case, which are silently ignored.
			if(strWarning != null)
			{
				Toast.makeText(PrinterListActivityForPad.this, strWarning, Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	@Override
	public void onConfigurationChanged(Configuration _newConfig) {
		// Screen mode is reapplied only when the orientation really changed. Other configuration
		// changes skip it.
		if(m_nOrientation != _newConfig.orientation)
			onOrientationChanged();
		Utils.getLocaleType(_newConfig.locale);
		
		super.onConfigurationChanged(_newConfig);
	}
	
	private void onOrientationChanged() {
		// Rereads the orientation from resources instead of the configuration argument, and stores
		// it for the next comparison.
		m_nOrientation = Activity.getResources(this).getConfiguration().orientation;
		Utils.setScreenMode(getWindow(), m_nOrientation);		
	}
	
	@Override
	protected void ctx_onResume()
	{
		CMLog.i(TAG, "****life cycle**** onResume");
		super.ctx_onResume();
	}
	
	

	@Override
	protected void ctx_onPause() {
		CMLog.i(TAG, "****life cycle**** onPause");
		super.ctx_onPause();
	}

	@Override
	protected void ctx_onDestroy() {
		
		CMLog.i(TAG, "****life cycle**** onDestroy");
		super.ctx_onDestroy();
		// Detaches the callback registered in ctx_onCreate after super.ctx_onDestroy has run.
		PrinterManager.getInstance().setWarningCallback(null);
		
		// NetworkCheck tests the adapter for null before notifying. A check that finishes after
		// destroy therefore skips the refresh.
		m_oPrinterAdapter = null;
		
		View root = findViewById(R.id.content_ll_root);
		Utils.unbindDrawables(root);
	}
	
	
	/**
	 * Offers the printer_item_list options with item 0 pre-checked: 0 opens the info popup and 1
	 * the delete confirmation for the same position. Outside touches do not close the dialog.
	 */
	protected void onListItemClick(ListView l, View v, int position, long id) {
		String strOption[] = Activity.getResources(this).getStringArray(R.array.printer_item_list);
		
		AlertDialog dialog = new AlertDialog.Builder(this).setSingleChoiceItems(strOption, 0, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
				switch(which)
				{
				case 0:
					dialog.dismiss();
					onShowPrinterInformationPopup(position);
					break;
					
				case 1:
					dialog.dismiss();
					onShowPrinterDeletionPopup(position);
					break;
				}
			}
			
		}).create();
		
		if(dialog != null)
		{
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
		}
	}
	
	/**
	 * True when Wi-Fi is connected or still connecting. NetworkCheck.checkWifiStatus, by contrast,
	 * requires a finished connection.
	 */
	public boolean isOnlineToWifi()
	{
		ConnectivityManager manager = (ConnectivityManager)Activity.getSystemService(this, "connectivity");
		NetworkInfo wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if(wifi != null && wifi.isConnectedOrConnecting())
			return true;
		else
			return false;
	}
	
	/**
	 * Same options and actions as onListItemClick. It is reached from the long-click listener only
	 * for rows carrying a tag.
	 */
	protected void onListItemLongClick(ListView l, View v, final int position, final long id) {
		String strOption[] = Activity.getResources(this).getStringArray(R.array.printer_item_list);
		
		AlertDialog dialog = new AlertDialog.Builder(this).setSingleChoiceItems(strOption, 0, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
				switch(which)
				{
				case 0:
					dialog.dismiss();
					onShowPrinterInformationPopup(position);
					break;
					
				case 1:
					dialog.dismiss();
					onShowPrinterDeletionPopup(position);
					break;
				}
			}
			
		}).create();
		
		if(dialog != null)
		{
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
		}
	}
	
	/**
	 * Handles the delete bar buttons. Cancel hides the bar, empties mSelectedList and clears every
	 * deleted flag. Delete asks for confirmation only when at least one printer is ticked.
	 */
	public void onButtonClick(View v)
	{
		if(v.getId() == R.id.btn_cancel)
		{
			mDeleteLayout.setVisibility(View.GONE);
			setBackTextVisibility(View.VISIBLE);
			
			mSelectedList.clear();

			for( PrinterItem item : mPrinterList)
				if(item.isDeleted())
					item.setDeleted(false);
			
			m_oPrinterAdapter.notifyDataSetChanged();
		}
		else if(v.getId() == R.id.btn_delete)
		{
			if(mSelectedList.size() > 0)
				onShowPrinterDeletionPopup();
		}
	}
	
	@Override
	public void ctx_onBackPressed(){
		// Back from the printer list leaves normally. From the message panel it goes to the
		// sub-menu. From the sub-menu it goes to the list if printers exist, or finishes with
		// index -1.
		switch ( STEP ) {
			case VIEW_TYPE_PRINTER_LIST:
				super.ctx_onBackPressed();
				break;
			case VIEW_TYPE_MESSAGE:
				searchPrinter();
				break;
			case VIEW_TYPE_PROGRESS:
				// Cancelling stops both the task and the PrtManage search. A cancelled AsyncTask
				// does not run onPostExecute, so the sub-menu chosen here is not overridden.
				mSearchTask.cancel(true);
				PrinterManager.getInstance().searchCancel();
				changeView(MENU_TYPE_PRINTER_LIST);
				break;
			case MENU_TYPE_PRINTER_LIST:
				if ( mPrinterList.size() > 0 )
					changeView(VIEW_TYPE_PRINTER_LIST);
				else if ( mPrinterList.size() == 0 )
				{
					Intent iData = getIntent();
					iData.putExtra("key_printer_index", -1);
					setResult(RESULT_OK, iData);
					finish();
				}
				break;
			case VIEW_TYPE_MENU_LIST:
			default:
				super.ctx_onBackPressed();
		}
	}
	
	/**
	 * Removes the printer from the DB. Callers remove it from mPrinterList first, so deleting the
	 * last printer leaves size 0 and finishes with index -1.
	 */
	private void deletePrinter(PrinterItem item)
	{
		PrinterDBManager.getInstance(Activity.getApplicationContext(this)).deletePrinter(item);
		
		if( mPrinterList.size() == 0 )
		{
			Intent iData = getIntent();
			iData.putExtra("key_printer_index", -1);
			setResult(RESULT_OK, iData);
			finish();
		}
	}
	
	private void delete()
	{
		// Each ticked item is removed from the shown list and the DB. If that empties the list,
		// deletePrinter finishes the activity before the bar is reset.
		CMLog.i(TAG, "delete count " + mSelectedList.size());
		for( PrinterItem item : mSelectedList )
		{
			mPrinterList.remove(item);
			deletePrinter(item);
		}
		m_oPrinterAdapter.notifyDataSetChanged();
		
		mSelectedList.clear();
		mDeleteLayout.setVisibility(View.GONE);
		setBackTextVisibility(View.VISIBLE);
		
	}
	
	
	/**
	 * Writes every ticked item to the DB, resets the selection UI, then reloads mPrinterList so
	 * the list shows what the DB now holds.
	 */
	private void add()
	{
		CMLog.i(TAG, "add count " + mSelectedList.size());
		for( PrinterItem item : mSelectedList )
			PrinterDBManager.getInstance(Activity.getApplicationContext(this)).insertPrinterItemToDB(item);
		
		mSelectedList.clear();
		mDeleteLayout.setVisibility(View.GONE);
		setBackTextVisibility(View.VISIBLE);
		PrinterDBManager.getInstance(Activity.getApplicationContext(this)).reflashPrinterList(mPrinterList);
		m_oPrinterAdapter.notifyDataSetChanged();
		
		changeView(VIEW_TYPE_PRINTER_LIST);
		
	}
	
	/**
	 * Fills the info layout from mPrinterList at nPos. Each field is null-checked, so a layout
	 * lacking one just skips it.
	 */
	private void onShowPrinterInformationPopup(int nPos)
	{
		LayoutInflater inflater = getLayoutInflater();
		View v = inflater.inflate(R.layout.printer_info, null);
		
		if(v != null)
		{
			TextView tvName = (TextView)citrix.android.view.View.findViewById(v, R.id.tv_printer_name);
			TextView tvIP = (TextView)citrix.android.view.View.findViewById(v, R.id.tv_printer_ip);
			TextView tvColor = (TextView)citrix.android.view.View.findViewById(v, R.id.tv_printer_color_supported);
			TextView tvDescription = (TextView)citrix.android.view.View.findViewById(v, R.id.tv_printer_description);
			TextView tvUSBPrinter = (TextView)citrix.android.view.View.findViewById(v, R.id.tv_printer_usb);
			TextView tvEmulator = (TextView)citrix.android.view.View.findViewById(v, R.id.tv_printer_emulator);
			
			AlertDialog dialog = new AlertDialog.Builder(this).setTitle(R.string.str_print_printer_info)
																.setView(v)
																.setPositiveButton(R.string.cm_btn_ok, new DialogInterface.OnClickListener() {		
																	
																	@Override
																	public void onClick(DialogInterface dialog, int which) {
																		dialog.dismiss();				
																	}
																}).create();
			
			if(dialog != null)
			{
				PrinterItem item = mPrinterList.get(nPos);
				if(item != null)
				{
					if(tvName != null)
						tvName.setText(item.getSysName());
					
					if(tvIP != null)
						tvIP.setText(item.getIp());
					
					if(tvColor != null)
						tvColor.setText(item.isColorSupported() == 1 ? R.string.cm_btn_yes : R.string.cm_btn_no);
					
					if(tvDescription != null)
						tvDescription.setText(item.getDescription());
					
					if(tvUSBPrinter != null)
						tvUSBPrinter.setText(item.getUSBPrinter() ? R.string.cm_btn_yes : R.string.cm_btn_no);
					
					if( tvEmulator != null )
					{
					    String strEmulatorText = null;
					    // Emulator codes 0 to 12 each have a label. Any other value leaves
					    // strEmulatorText null, and setText(null) shows an empty field.
					    switch(item.isEmulatorSupported())
					    {
					    	case 0:		strEmulatorText = Activity.getString(this, R.string.emulator_support_unknown);		break;
					    	case 1:		strEmulatorText = Activity.getString(this, R.string.emulator_support_pcl6);			break;
					    	case 2: 	strEmulatorText = Activity.getString(this, R.string.emulator_support_pcl3gui);		break;
					    	case 3:		strEmulatorText = Activity.getString(this, R.string.emulator_support_escpr);			break;
					    	case 4:		strEmulatorText = Activity.getString(this, R.string.emulator_support_gdil); 			break;
					    	case 5:		strEmulatorText = Activity.getString(this, R.string.emulator_support_pcl5);			break;
							case 6:		strEmulatorText = Activity.getString(this, R.string.emulator_support_spl);			break;
							case 7:		strEmulatorText = Activity.getString(this, R.string.emulator_support_bjraster);		break;
							case 8:		strEmulatorText = Activity.getString(this, R.string.emulator_support_escp2);			break;
							case 9:		strEmulatorText = Activity.getString(this, R.string.emulator_support_hpgdi);			break;
							case 10:	strEmulatorText = Activity.getString(this, R.string.emulator_support_brother_gdi);	break;
							case 11:	strEmulatorText = Activity.getString(this, R.string.emulator_support_hpacl);			break;
							case 12:	strEmulatorText = Activity.getString(this, R.string.emulator_support_spl3);			break;
					    }
					    tvEmulator.setText(strEmulatorText);
					}
				}
				dialog.setCanceledOnTouchOutside(false);
				dialog.show();
			}
		}
	}
	
	@Override
	protected void ctx_onActivityResult(int requestCode, int resultCode, Intent data) {
		// Whatever the settings screen returns, the user lands on the add-printer sub-menu to try
		// again.
		super.ctx_onActivityResult(requestCode, resultCode, data);
		
		switch(requestCode)
		{
			case RESULT_WIFI_SETTINGS:
				searchPrinter();
			break;
			default:
				break;
		}
	}
	
	/**
	 * Removes by position before the DB call, so the list view refreshes at once and deletePrinter
	 * can see whether the list is now empty.
	 */
	private void onShowPrinterDeletionPopup(final int nPos)
	{
		AlertDialog dialog = new AlertDialog.Builder(this).setTitle(R.string.dm_delete)
				.setMessage(R.string.str_print_add_printer_delete_item)
				.setPositiveButton(R.string.cm_btn_ok, new DialogInterface.OnClickListener() {		
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();				
						PrinterItem item = mPrinterList.remove(nPos);
						m_oPrinterAdapter.notifyDataSetChanged();
						deletePrinter(item);
					}
				})
				.setNegativeButton(R.string.cm_btn_cancel, new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();					
					}
				}).create();
		
	if(dialog != null)
	{
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}
	}
		
	/**
	 * Confirms the bulk deletion of everything in mSelectedList via delete().
	 */
	private void onShowPrinterDeletionPopup()
	{
		AlertDialog dialog = new AlertDialog.Builder(this).setTitle(R.string.dm_delete)
				.setMessage(R.string.str_print_add_printer_delete_item)
				.setPositiveButton(R.string.cm_btn_ok, new DialogInterface.OnClickListener() {		
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();				
						delete();
					}
				})
				.setNegativeButton(R.string.cm_btn_cancel, new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();					
					}
				}).create();
		
	if(dialog != null)
	{
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}
	}
	/**
	 * Confirms writing all ticked printers to the DB via add().
	 */
	private void onShowPrinterAddPopup()
	{
		AlertDialog dialog = new AlertDialog.Builder(this).setTitle(R.string.cm_btn_save)
				.setMessage(R.string.str_printer_add)
				.setPositiveButton(R.string.cm_btn_ok, new DialogInterface.OnClickListener() {		
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();				
						add();
					}
				})
				.setNegativeButton(R.string.cm_btn_cancel, new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();					
					}
				}).create();
		
	if(dialog != null)
	{
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}
	}
	
	/**
	 * Only opens the add-printer sub-menu; no search starts until one of its entries is tapped.
	 */
	private void searchPrinter() {
		changeView(VIEW_TYPE_MENU_SUB_LIST);
	}
	
	/**
	 * 0 and 4 both show the printer list title, 5 the add-printer title, and 1 and 2 the auto and
	 * manual titles. 3 and any other value keep the current title.
	 */
	private void changeActionBarTitle(int nType) {
		switch ( nType ) {				
			case 0:
				m_tvTitle.setText(R.string.str_printer_list);
				break;
			case 1:
				m_tvTitle.setText(R.string.str_print_add_printer_auto_title);
				break;
			case 2:
				m_tvTitle.setText(R.string.str_print_add_printer_manual_title);
				break;
			case 4:
				m_tvTitle.setText(R.string.str_printer_list);
				break;
			case 5:
				m_tvTitle.setText(R.string.str_menu_add_printer);
				break;
			case 3:
			default:
				break;
		}
	}
	
	private void changeView(int nType) {
		// STEP is stored before the switch, so listeners and back handling see the new screen even
		// for values with no case below.
		STEP = nType;
		switch ( nType ) {				
			case VIEW_TYPE_MENU_LIST:
				changeActionBarTitle(0);
				mListView.setAdapter(mMenuAdapter);
				m_layoutMenuList.setVisibility(View.VISIBLE);
				m_layoutMessage.setVisibility(View.GONE);
				m_layoutProgress.setVisibility(View.GONE);
				break;
			case VIEW_TYPE_PRINTER_LIST:
				{
					mListView.setAdapter(m_oPrinterAdapter);
					// Every entry to the printer list starts a new status check. Returning from a
					// search or deletion therefore refreshes all rows.
					new	NetworkCheck().execute(null, null, null);
					m_layoutMenuList.setVisibility(View.VISIBLE);
					m_layoutMessage.setVisibility(View.GONE);
					m_layoutProgress.setVisibility(View.GONE);
					
					setPrinterVisibility(View.VISIBLE);
					
					changeActionBarTitle(MENU_TYPE_PRINTER_LIST);
				}
				break;
			case VIEW_TYPE_MESSAGE:
				m_layoutMenuList.setVisibility(View.GONE);
				m_layoutMessage.setVisibility(View.VISIBLE);
				m_layoutProgress.setVisibility(View.GONE);
				break;
			case VIEW_TYPE_PROGRESS:
				m_layoutMenuList.setVisibility(View.GONE);
				m_layoutMessage.setVisibility(View.GONE);
				m_layoutProgress.setVisibility(View.VISIBLE);
				break;
			case VIEW_TYPE_MENU_SUB_LIST:
				mListView.setAdapter(mMenuSubAdapter);
				m_layoutMenuList.setVisibility(View.VISIBLE);
				m_layoutMessage.setVisibility(View.GONE);
				m_layoutProgress.setVisibility(View.GONE);
				
				// The add and refresh buttons are hidden while the sub-menu is showing.
				setPrinterVisibility(View.GONE);
				
				changeActionBarTitle(MENU_TYPE_MENU_SUB_LIST);
				break;
			default:
				break;
		}
	}
	
	/**
	 * After a third character is typed, focus jumps to nextEt. In the fourth field, the soft
	 * keyboard is hidden instead.
	 */
	protected void onTextWatch(final EditText et, final EditText nextEt) {
		final InputMethodManager imm = (InputMethodManager)Activity.getSystemService(this, "input_method");
		et.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// nextEt is null only for the fourth field, and that field always takes the else
				// branch, so requestFocus never runs on null.
				if ( et != m_etIPAddress4 && et.length() > 2 )
					nextEt.requestFocus();
				else if ( et == m_etIPAddress4 && et.length() > 2 )
				{
					imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			
			@Override
			public void afterTextChanged(Editable s) {}
		});
	}
	
	private void onShowManualSearchDialog() {
		// Manual entry needs a connected Wi-Fi network. Without one, the wifi_fail message dialog
		// appears, and its Yes opens the Wi-Fi settings.
		final ConnectivityManager cm = (ConnectivityManager) Activity.getSystemService(this, "connectivity");
		NetworkInfo mWifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		boolean isWifi = mWifi.isConnected();
		if( isWifi == false )
			onShowMessageDialog(R.string.str_print_add_printer_auto_wifi_fail);
		else
		{
			LayoutInflater factory = getLayoutInflater();
			View v = factory.inflate(R.layout.alertdialog_add_print_manual, null);
			
			if(v != null)
			{
				m_etIPAddress1  = (EditText)	citrix.android.view.View.findViewById(v, R.id.et_printer_ip1);
				m_etIPAddress1.setNextFocusDownId(R.id.et_printer_ip2);
				m_etIPAddress2  = (EditText)	citrix.android.view.View.findViewById(v, R.id.et_printer_ip2);
				m_etIPAddress2.setNextFocusDownId(R.id.et_printer_ip3);
				m_etIPAddress3  = (EditText)	citrix.android.view.View.findViewById(v, R.id.et_printer_ip3);
				m_etIPAddress3.setNextFocusDownId(R.id.et_printer_ip4);
				m_etIPAddress4  = (EditText)	citrix.android.view.View.findViewById(v, R.id.et_printer_ip4);
				
				onTextWatch(m_etIPAddress1, m_etIPAddress2);
				onTextWatch(m_etIPAddress2, m_etIPAddress3);
				onTextWatch(m_etIPAddress3, m_etIPAddress4);
				onTextWatch(m_etIPAddress4, null);
				
				m_etPort		= (EditText)	citrix.android.view.View.findViewById(v, R.id.et_printer_port);
				
				AlertDialog dialog =  new AlertDialog.Builder(this).setTitle(R.string.str_print_add_printer_manual_ip_title)
																	.setView(v)
																	.setOnCancelListener(new DialogInterface.OnCancelListener() {
																		
																		@Override
																		public void onCancel(DialogInterface dialog) {
																			changeView(MENU_TYPE_PRINTER_LIST);
																		}
																	})
																	.setPositiveButton(R.string.cm_btn_yes, new DialogInterface.OnClickListener() {
																		
																		@Override
																		public void onClick(DialogInterface dialog, int which) {
																			dialog.dismiss();
																			
																			String strIP1 = m_etIPAddress1.getText().toString();
																			String strIP2 = m_etIPAddress2.getText().toString();
																			String strIP3 = m_etIPAddress3.getText().toString();
																			String strIP4 = m_etIPAddress4.getText().toString();
																			// The four field texts are joined with dots as
																			// typed. Empty fields give adjacent dots; all four
																			// empty yield "...".
																			String strIP = String.valueOf(strIP1) + "." + strIP2 + "." + strIP3 + "." + strIP4;
																			mSearchTask = new PrinterSearch();
																			// cmd "ip" selects searchSpecificPrinter. Results go
																			// only to the DB, and onPostExecute reloads the list
																			// from there.
																			mSearchTask.execute("ip", strIP);
																		}
																	})
																	.setNegativeButton(R.string.cm_btn_no, new DialogInterface.OnClickListener() {
																		
																		@Override
																		public void onClick(DialogInterface dialog, int which) {
																			dialog.dismiss();
																			changeView(MENU_TYPE_PRINTER_LIST);
																		}
																	})
																	.create();
				if(dialog != null)
				{
					dialog.setCanceledOnTouchOutside(false);
					dialog.show();
				}
			}
		}
	}
	
	/**
	 * For auto_fail, Yes opens manual entry. For wifi_fail, Yes opens Wi-Fi settings. No, or
	 * cancelling, returns both to the sub-menu. The manual_fail variant has a single OK that
	 * returns to the main menu list.
	 */
	private void onShowMessageDialog(final int nMsgId) {
		AlertDialog dialog = null;
		if(nMsgId != R.string.str_print_add_printer_manual_fail)
		{
			dialog = new AlertDialog.Builder(this).setTitle(R.string.str_print_add_printer_manual_title)
																.setMessage(nMsgId)
																.setOnCancelListener(new DialogInterface.OnCancelListener() {
																	
																	@Override
																	public void onCancel(DialogInterface dialog) {
																		changeView(MENU_TYPE_PRINTER_LIST);
																	}
																})
																.setPositiveButton(R.string.cm_btn_yes, new DialogInterface.OnClickListener() {
																	
																	@Override
																	public void onClick(DialogInterface dialog, int which) {
																		dialog.dismiss();
																		if(nMsgId == R.string.str_print_add_printer_auto_fail)
																		{
																			changeActionBarTitle(MENU_TYPE_MANUAL_SETTING);
																			onShowManualSearchDialog();
																		}
																		else if( nMsgId == R.string.str_print_add_printer_auto_wifi_fail )
																		{
																			startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), RESULT_WIFI_SETTINGS);
																		}
																	}
																})
																.setNegativeButton(R.string.cm_btn_no, new DialogInterface.OnClickListener() {
																	
																	@Override
																	public void onClick(DialogInterface dialog, int which) {
																		dialog.dismiss();
																		if( nMsgId == R.string.str_print_add_printer_auto_fail || nMsgId == R.string.str_print_add_printer_auto_wifi_fail)
																			changeView(MENU_TYPE_PRINTER_LIST);
																	}
																})
																.create();
			
		}
		else
		{
			dialog = new AlertDialog.Builder(this).setTitle(R.string.str_print_add_printer_manual_title)
											      .setMessage(nMsgId)
											      .setNegativeButton(R.string.cm_btn_ok, new DialogInterface.OnClickListener() {

												      @Override
												      public void onClick(DialogInterface dialog, int which) {
													      dialog.dismiss();
													      changeActionBarTitle(MENU_TYPE_NONE);
													      changeView(VIEW_TYPE_MENU_LIST);
												      }
											      })
											      .create();													
		}
		
		if(dialog != null)
		{
			// If a manual dialog was built earlier, its port field is reset to 9100 whenever a
			// message dialog appears.
			if(m_etPort != null)
				m_etPort.setText("9100");
			
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
		}
	}
	
	/**
	 * Runs on warning code 12. It reads the USB printer's emulator index and make/model from
	 * PrinterManager, shows a toast, and stores the printer unless it is a duplicate or
	 * unsupported.
	 */
	private void addUSBPrinter() {
		byte bPrinterIndex = PrinterManager.getInstance().getUsbPrinterEmulator();
		String strUsbPrinter = PrinterManager.getInstance().getUsbPrinterMakeModel();
		String strMsg = String.format(Activity.getResources(this).getString(R.string.str_print_usb_printer_connected),strUsbPrinter);
		CMLog.i(TAG, "getUsbPrinterEmulator : " + bPrinterIndex + ", getUsbPrinterMakeModel : " + strUsbPrinter);
		
		// String.format never returns null, so only a null make/model string ends the method here,
		// with the not-supported toast.
		if( strMsg == null || strUsbPrinter == null )
		{
			Toast.makeText(Activity.getApplicationContext(this), R.string.str_printer_not_supported, Toast.LENGTH_SHORT).show();
			return;
		}
		else if( Config.isNotSupportPrinter() )
		{
			// With the restriction enabled, the connected toast appears only for emulator indexes
			// 0 to 14.
			if( bPrinterIndex >= 0 && bPrinterIndex <= 14 )
				Toast.makeText(Activity.getApplicationContext(this), strMsg, Toast.LENGTH_SHORT).show();
		}
		else
			Toast.makeText(Activity.getApplicationContext(this), strMsg, Toast.LENGTH_SHORT).show();
		
		// Index -1 means no usable emulator, so the user is sent back to the add-printer sub-menu.
		if ( strUsbPrinter == null || bPrinterIndex == -1 )
			searchPrinter();
		else
		{
			PrinterItem item = new PrinterItem();
			// USB printers are always recorded as color capable. The emulator code comes from
			// PrinterManager's mapping of the index.
			item.setIsColorSupported(1);
			item.setIsEmulatorSupported(PrinterManager.getInstance().getPrinterEmulator(bPrinterIndex));
			item.setDescription(strUsbPrinter);
			item.setUSBPrinter(true);
			
			
			// The device id comes from the first entry in the map's key iteration order returned
			// by getDeviceList.
			UsbManager m_UsbManager = (UsbManager) Context.getSystemService(Activity.getApplicationContext(this), "usb");
			HashMap<String, UsbDevice> arrPrinter = m_UsbManager.getDeviceList();
			Iterator<String> paths = arrPrinter.keySet().iterator();
		    String devPath = paths.next();
		    
		    UsbDevice dev = arrPrinter.get(devPath);
		    item.setUsbDeviceId(dev.getDeviceId());
		    
		    CMLog.e("jphong", "id : " + item.getUsbDeviceId());
		    
			
			// A new printer is inserted, subject to the support check when restrictions apply, and
			// the list is reloaded. A duplicate only produces a toast. Both paths end on the
			// printer list.
			if(PrinterDBManager.getInstance(this).isDuplicate(item) == false)
			{
				if( Config.isNotSupportPrinter() )
				{
					if( PrinterDBManager.getInstance(Activity.getApplicationContext(this)).isSupported(item) )
						PrinterDBManager.getInstance(Activity.getApplicationContext(this)).insertPrinterItemToDB(item);
					else
						Toast.makeText(Activity.getApplicationContext(this), R.string.str_printer_not_supported, Toast.LENGTH_SHORT).show();
				}
				else
					PrinterDBManager.getInstance(Activity.getApplicationContext(this)).insertPrinterItemToDB(item);
				
				PrinterDBManager.getInstance(Activity.getApplicationContext(this)).reflashPrinterList(mPrinterList);
				changeView(VIEW_TYPE_PRINTER_LIST);
			}
			else
			{
				Toast.makeText(Activity.getApplicationContext(this), R.string.str_print_usb_printer_duplicated, Toast.LENGTH_SHORT).show();
				changeView(VIEW_TYPE_PRINTER_LIST);
			}
		}
	}
	
	/**
	 * Called from the background threads of both tasks. It needs a nonzero IP and a supplicant
	 * state that maps to CONNECTED or OBTAINING_IPADDR.
	 */
	private boolean checkWifiConnteted() {
		WifiManager mWifiManager = (WifiManager) Activity.getSystemService(PrinterListActivityForPad.this, "wifi");
		WifiInfo mInfo = citrix.android.net.wifi.WifiManager.getConnectionInfo(mWifiManager);
		NetworkInfo.DetailedState mDetailedState = WifiInfo.getDetailedStateOf(mInfo.getSupplicantState() );
		
		if ( mInfo.getIpAddress() != 0 && (mDetailedState == NetworkInfo.DetailedState.CONNECTED || mDetailedState == NetworkInfo.DetailedState.OBTAINING_IPADDR) )					
			return true;
		else
			return false;
	}
	
	/**
	 * Sets a status and error text on each listed printer. The first pass blanks network printers
	 * so they show as checking, and the second probes each one and publishes after every item.
	 */
	class NetworkCheck extends AsyncTask<Void, Void, Void> {

		WifiManager mWifiManager	= null;
		WifiInfo	mWifiInfo		= null;
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The manager and connection info are captured on the UI thread before doInBackground
			// reads the BSSID from them.
			mWifiManager = (WifiManager) Activity.getSystemService(PrinterListActivityForPad.this, "wifi");
			mWifiInfo = citrix.android.net.wifi.WifiManager.getConnectionInfo(mWifiManager);
		}
		
		@Override
		protected Void doInBackground(Void... args) {
			String strStatus = Activity.getString(PrinterListActivityForPad.this, R.string.str_prt_stat_msg_null);
			String strErrStatus = Activity.getString(PrinterListActivityForPad.this, R.string.str_prt_err_msg_null);
			
			try {
				String strConnMac = "";
				
				if ( checkWifiConnteted() )
				{
						strConnMac = mWifiInfo.getBSSID();
				}
				
				// Iterates over a copy, so the UI thread may replace or shrink mPrinterList during
				// the run without breaking the loop.
				for (PrinterItem item : new ArrayList<PrinterItem>(mPrinterList)) {
					if ( item.getIp() != null && item.getIp().length() != 0) {
						// An empty status makes PrinterAdapter show the checking text and disable
						// the row until the second pass sets a real value.
						item.setStrStatus("");
						item.setStrErrStatus("");
					}
				}
				publishProgress();
				
				for (PrinterItem item : new ArrayList<PrinterItem>(mPrinterList)) {
					if ( item.getIp() != null && item.getIp().length() != 0) {
						// A printer counts as reachable only when Wi-Fi is fully connected and
						// connCheck gets an HTTP response. Otherwise it gets the stat_msg_null
						// text.
						if ( checkWifiStatus() ) {
							if ( connCheck(item.getIp()) ) {
								// printer was registered on another access point
								if ( item.getMac().length() != 0 && !strConnMac.equals(item.getMac()) ) {
									item.setStrStatus(Activity.getString(PrinterListActivityForPad.this, R.string.str_prt_stat_msg_null));
									item.setStrErrStatus("");
									continue;
								}
								
								PrtManage.PrinterStatus oPrinterStatus = PrinterManager.getInstance().getPrinterStatus(item.getIp());
								int msg = oPrinterStatus.printerStatus;
								// Each number BitCheck returns is looked up as "str_prt_err_msg_"
								// plus that number. The loop overwrites strErrStatus, so for a
								// list ["2", "5"], the text of str_prt_err_msg_5 is kept. With no
								// error bits, the wait text is used.
								List<String> lstStatus = Utils.BitCheck(oPrinterStatus.printerErrorState);
								
								if ( lstStatus.size() > 0 ) {						
									
									for ( int i = 0 ; i < lstStatus.size() ; ++i ) {
										int nNumber = Integer.parseInt(lstStatus.get(i));
										final int resId = Activity.getResources(PrinterListActivityForPad.this).getIdentifier(
																		 "str_prt_err_msg_" + nNumber,
																		 "string",
																		 Activity.getPackageName(PrinterListActivityForPad.this));
										strErrStatus = Activity.getString(PrinterListActivityForPad.this, resId);
									}
								}
								else
									strErrStatus = Activity.getString(PrinterListActivityForPad.this, R.string.str_prt_err_msg_wait);
								
								// The status code picks a string by name; a status of 3 looks up
								// str_prt_stat_msg_3.
								int resId = Activity.getResources(PrinterListActivityForPad.this).getIdentifier(
										 	"str_prt_stat_msg_" + msg,
										 	"string",
										 	Activity.getPackageName(PrinterListActivityForPad.this));
								strStatus = Activity.getString(PrinterListActivityForPad.this, resId);			
								
								item.setStrErrStatus(strErrStatus);
								item.setStrStatus(strStatus);
							}
							else
							{
								item.setStrStatus(Activity.getString(PrinterListActivityForPad.this, R.string.str_prt_stat_msg_null));
							}						
						}
						else
						{
							item.setStrStatus(Activity.getString(PrinterListActivityForPad.this, R.string.str_prt_stat_msg_null));
						}
					}	
					else if ( item.getUSBPrinter() )
					{
						// USB printers are not probed; they get the fixed USB label and keep their
						// previous error text.
						strStatus = Activity.getString(PrinterListActivityForPad.this, R.string.str_print_printer_info_usb_printer);
						item.setStrStatus(strStatus);		
					}
					
					// Publishing after each printer lets rows update one at a time instead of all
					// at the end.
					publishProgress();
				}
				
				CMLog.i(TAG, "mac : " + strConnMac);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			
			if ( m_oPrinterAdapter != null )
				m_oPrinterAdapter.notifyDataSetChanged();
		}
		
		@Override
		public void onProgressUpdate(Void... v) {
			if ( m_oPrinterAdapter != null )
				m_oPrinterAdapter.notifyDataSetChanged();
		}
		
		public boolean checkWifiStatus() {
			ConnectivityManager cm = (ConnectivityManager) Activity.getSystemService(PrinterListActivityForPad.this, "connectivity");
			NetworkInfo mWifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			return mWifi.isConnected();
		}
		
		private boolean connCheck ( String strIp ) {
			boolean bResult = true;
			
			DefaultHttpClient httpcon = citrix.org.apache.http.impl.client.DefaultHttpClient.createObject();
			String URL = String.valueOf("http://");
			String ServerURL = URL + strIp;
			HttpPost httppost = new HttpPost(ServerURL);
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			
			nameValuePairs.add(new BasicNameValuePair("", ""));
			
			try {
				httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
				// Turning off expect-continue sends the body without waiting for a 100 Continue
				// reply.
				citrix.org.apache.http.client.HttpClient.getParams(httpcon).setParameter("http.protocol.expect-continue", false);
				// Connect and read each time out after 3000 ms, so an absent printer costs at most
				// a few seconds per row.
				citrix.org.apache.http.client.HttpClient.getParams(httpcon).setParameter("http.connection.timeout", 3000);
				citrix.org.apache.http.client.HttpClient.getParams(httpcon).setParameter("http.socket.timeout", 3000);
				citrix.org.apache.http.client.HttpClient.execute(httpcon, httppost);
			} catch (Exception e) {
				e.printStackTrace();
				bResult = false;
			} finally {
				// The connection manager is shut down on both paths, so each probe releases its
				// connection.
				httpcon.getConnectionManager().shutdown();
			}

			return bResult;
		}
	}
	
	/**
	 * Draws each printer as a row with name, status text, icon and delete checkbox. Row state
	 * comes from the PrinterItem fields that NetworkCheck and the delete flow update.
	 */
	private class PrinterAdapter extends ArrayAdapter<PrinterItem> {

		private ArrayList<PrinterItem> items;
		private LayoutInflater vi;
		
		public PrinterAdapter(android.content.Context context, int textViewResourceId, ArrayList<PrinterItem> items) {
				super(context, textViewResourceId, items);
				
			this.items = items;
			vi = (LayoutInflater) Activity.getSystemService(PrinterListActivityForPad.this, "layout_inflater");
		}

		/**
		 * Caches a row's child views so recycled rows skip the findViewById lookups.
		 */
		private class viewHolder {
			
			TextView tv_name = null;
			TextView tv_status = null;
			CheckBox cb_del = null;
			ImageView icon = null;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			final viewHolder holder;
			
			// A new row is inflated only when no recycled view is offered. The holder stored as
			// its tag is also what the long-click listener tests for.
			if (v == null) {
				holder = new viewHolder();
				v = vi.inflate(R.layout.listitem_printer, null);
				holder.cb_del = (CheckBox)		citrix.android.view.View.findViewById(v, R.id.cb_delete);
				holder.tv_name = (TextView)		citrix.android.view.View.findViewById(v, R.id.tv_item);
				holder.tv_status = (TextView)	citrix.android.view.View.findViewById(v, R.id.tv_item2);
				holder.icon = (ImageView)		citrix.android.view.View.findViewById(v, R.id.print_ico);
				v.setTag(holder);
			} else
				holder = (viewHolder) v.getTag();

			final PrinterItem printer = items.get(position);
			// The old listener is detached first; the row's tick then follows its item's delete
			// mark, so recycled rows do not keep another printer's tick.
			holder.cb_del.setVisibility(View.VISIBLE);
			holder.cb_del.setOnCheckedChangeListener(null);
			holder.cb_del.setChecked(printer.isDeleted());
			holder
				.cb_del.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						// Ticking adds the printer to mSelectedList and marks it deleted;
						// unticking reverses both.
						if(isChecked)
						{
							mSelectedList.add(printer);
							printer.setDeleted(true);
						}
						else
						{
							mSelectedList.remove(printer);
							printer.setDeleted(false);
						}
						
						// Example: with two ticked, locale type 1 shows "2 label", and any other
						// locale shows "label 2".
						if(mSelectedList.size() > 0)
						{
							String selection = Activity.getResources(PrinterListActivityForPad.this).getString(R.string.str_prt_del_selection);
							
							// count goes first for locale type 1
							if ( m_nLocaleCode == 1 ) 
								mTvSelected.setText(Integer.toString(mSelectedList.size())+" "+selection);
							else 
								mTvSelected.setText(selection + " " + Integer.toString(mSelectedList.size()));
							
							mDeleteLayout.setVisibility(View.VISIBLE);
							setBackTextVisibility(View.GONE);
						}
						else if(mSelectedList.size() == 0)
						{
							mDeleteLayout.setVisibility(View.GONE);
							setBackTextVisibility(View.VISIBLE);
						}
					}
				});
						
			if (printer != null) {
				String printerName = null;
				
				// The description is preferred and the system name is the fallback. If both are
				// empty, the name is set to null and shows blank.
				if (printer.getDescription() != null && printer.getDescription().length() != 0)
					printerName = printer.getDescription();
				else if (printer.getSysName() != null && printer.getSysName().length() != 0)
					printerName = printer.getSysName();
				
				holder.tv_name.setText(printerName);
				String strStatus = "";
				String strError = "";
				
				// An empty status means the check has not finished, so the row reads as checking
				// and is disabled.
				if ( printer.getStrStatus().equals("") ) {
					strStatus = Activity.getResources(PrinterListActivityForPad.this).getString(R.string.str_prt_conn_checking);
					holder.icon.setEnabled(false);
					holder.tv_name.setEnabled(false);
					holder.tv_status.setEnabled(false);
					v.setEnabled(false);
				}
				else {
					strStatus = printer.getStrStatus();
					
					// These two statuses also disable the row, matching the statuses on which
					// stepPrinter ignores taps.
					if ( strStatus.equals(Activity.getString(PrinterListActivityForPad.this, R.string.str_prt_err_msg_null)) || 
						 strStatus.equals(Activity.getString(PrinterListActivityForPad.this, R.string.str_prt_err_msg_9))) {
						holder.icon.setEnabled(false);
						holder.tv_name.setEnabled(false);
						holder.tv_status.setEnabled(false);
						v.setEnabled(false);
					} else {
						holder.icon.setEnabled(true);
						holder.tv_name.setEnabled(true);
						holder.tv_status.setEnabled(true);
						v.setEnabled(true);
					}					
				}
				
				strError = printer.getStrErrStatus().equals("") ?
							printer.getStrErrStatus() : printer.getStrErrStatus();
				holder.tv_status.setVisibility(View.VISIBLE);

				// Status alone, or "status - error" when an error text is present.
				if ( printer.getStrErrStatus().equals("") )
					holder.tv_status.setText(strStatus);
				else
					holder.tv_status.setText(strStatus + " - " + strError);
			
			}
			return v;
		}
	}
	
		/**
		 * Runs an automatic search (cmd null) or a search at one IP (cmd "ip"). Found printers are
		 * stored in the DB, and onPostExecute shows either the list or the auto-failure dialog.
		 */
		class PrinterSearch extends AsyncTask<String, Void, Boolean>{
	
			WifiManager mWifiManager = null;
			WifiInfo mWifiInfo = null;
			String cmd = null;
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				mWifiManager = (WifiManager) Activity.getSystemService(PrinterListActivityForPad.this, "wifi");
				mWifiInfo = citrix.android.net.wifi.WifiManager.getConnectionInfo(mWifiManager);
				// The progress panel is shown on the UI thread before the background search
				// begins.
				changeView(VIEW_TYPE_PROGRESS);
			}
			
			@Override
			protected Boolean doInBackground(String... params) {
				Printer pt = null;
				// params is either three nulls from the automatic search or ("ip", address) from
				// the manual dialog, so index 1 always exists.
				cmd = params[0];
				String ip = params[1];
				String mac = null;
				
				CMLog.i(TAG, "search printer cmd : " + cmd + ", ip : " + ip);
				if ( cmd == null )
					pt = PrinterManager.getInstance().searchAllPrinter();
				else
					pt = PrinterManager.getInstance().searchSpecificPrinter(ip);
								
				if ( checkWifiConnteted() )
					mac = mWifiInfo.getBSSID();
					
				CMLog.i(TAG, "mac : " + mac);
				
				// Returns before touching mPrinterList when cancelled or when PrtManage found
				// nothing.
				if ( isCancelled() || pt == null || pt.item == null )
					return false;
				
				// For an automatic search, the list is cleared and refilled only with printers not
				// yet in the DB. It thus counts new finds until onPostExecute reloads it.
				mPrinterList.clear();
				CMLog.i(TAG, "search printer count : " + pt.totalCount);
				
				for (Printer.PrinterInfo item : pt.item) {
					PrinterItem printerItem = new PrinterItem();
					
					printerItem.setSysName(item.sysName);
					printerItem.setIp(item.ip);
					printerItem.setIsColorSupported(item.isColorSupported ? 1 : 0);
					printerItem.setIsEmulatorSupported(item.emulator);
					printerItem.setDescription(item.sysDescrition);
					printerItem.setUSBPrinter(false);
					if ( cmd == null ) {
						// Only automatic search records the current BSSID on the item;
						// NetworkCheck later compares it to skip printers from another access
						// point.
						printerItem.setMac(mac);
	
						if ( !PrinterDBManager.getInstance(Activity.getApplicationContext(PrinterListActivityForPad.this)).isDuplicate(printerItem) )
							mPrinterList.add(printerItem);
					}
					
					// With restrictions on, unsupported printers are not stored, and the handler
					// shows a toast on the UI thread. Otherwise every found printer is inserted.
					if( Config.isNotSupportPrinter() )
					{
						if( PrinterDBManager.getInstance(Activity.getApplicationContext(PrinterListActivityForPad.this)).isSupported(printerItem) )
							PrinterDBManager.getInstance(Activity.getApplicationContext(PrinterListActivityForPad.this)).insertPrinterItemToDB(printerItem);
						else
							mNotSupportToast.sendEmptyMessage(0);
					}
					else
					{
						PrinterDBManager.getInstance(Activity.getApplicationContext(PrinterListActivityForPad.this)).insertPrinterItemToDB(printerItem);
					}
				}
				
				// An automatic search that found nothing new reports failure, which offers the
				// manual dialog (onPostExecute lists the stored printers again first). A manual
				// search reports success even with zero results.
				if ( cmd == null && mPrinterList.size() == 0 )
					return false;
				else
					return true;
			}
			
			@Override
			protected void onPostExecute(Boolean result) {
				super.onPostExecute(result);
				if ( !isCancelled() ) {
					// Success reloads and shows the list. Failure also reloads, then shows the
					// message panel and the auto_fail dialog, which offers manual entry.
					if ( result ) 
					{
						PrinterDBManager.getInstance(Activity.getApplicationContext(PrinterListActivityForPad.this)).reflashPrinterList(mPrinterList);
						changeView(VIEW_TYPE_PRINTER_LIST);
					}
					else {
						PrinterDBManager.getInstance(Activity.getApplicationContext(PrinterListActivityForPad.this)).reflashPrinterList(mPrinterList);
						changeView(VIEW_TYPE_MESSAGE);
						onShowMessageDialog(R.string.str_print_add_printer_auto_fail);
					}
				}
			}
		}

	@Override
	public void onClick(View v) {
		// Add opens the sub-menu, refresh starts a new status check, and the back button acts on
		// STEP.
		if ( v.getId() ==  R.id.common_actionbar_image_button_print ) {
			searchPrinter();
		} else if ( v.getId() == R.id.common_actionbar_image_button_reflash ) {
			new	NetworkCheck().execute(null, null, null);
		} else if ( v.getId() == R.id.common_actionbar_image_button ) {
				// Mirrors ctx_onBackPressed, except that on the printer list and unhandled screens
				// it calls finish directly.
				switch ( STEP ) {
					case VIEW_TYPE_PRINTER_LIST:
						finish();
						break;
					case VIEW_TYPE_MESSAGE:
						searchPrinter();
						break;
					case VIEW_TYPE_PROGRESS:
						mSearchTask.cancel(true);
						PrinterManager.getInstance().searchCancel();
						changeView(MENU_TYPE_PRINTER_LIST);
						break;
					case MENU_TYPE_PRINTER_LIST:
						if ( mPrinterList.size() > 0 )
							changeView(VIEW_TYPE_PRINTER_LIST);
						else if ( mPrinterList.size() == 0 )
						{
							Intent iData = getIntent();
							iData.putExtra("key_printer_index", -1);
							setResult(RESULT_OK, iData);
							finish();
						}
						break;
					case VIEW_TYPE_MENU_LIST:
					default:
						finish();
				}
		}
	}
}
