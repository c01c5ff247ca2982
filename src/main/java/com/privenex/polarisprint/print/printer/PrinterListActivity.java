/*
 * Lets the user pick, add, check and delete printers, and when opened from the print preview it
 * returns the chosen printer's index to the caller. Stored printers are loaded from
 * PrinterDBManager into mPrinterList, which PrinterAdapter shows directly. changeView records the
 * current screen in STEP and swaps adapters, layouts and title bar buttons; the list click
 * listener, the title bar back button and ctx_onBackPressed all branch on STEP. PrinterSearch runs
 * discovery through PrinterManager on a background thread and saves what it finds. NetworkCheck
 * then probes each stored printer over HTTP and writes status strings that the adapter turns into
 * row text and enabled state.
 */
package com.privenex.polarisprint.print.printer;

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
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import citrix.android.app.Activity;
import citrix.org.apache.http.client.HttpClient;

import com.eg.anprint.PrtManage.Printer;
import com.eg.anprint.PrtManage.PrtManage;
import com.privenex.common.util.CMLog;
import com.privenex.common.util.Utils;
import com.privenex.office.actionbar.ActionTitleBar;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisprint.db.PrinterDBManager;
import com.privenex.polarisprint.print.setting.Config;
import com.privenex.porting.activity.PLActivity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class PrinterListActivity extends PLActivity
{
	private static String TAG = PrinterListActivity.class.getSimpleName();

	/**
	 * Current view type, set only by changeView. Click routing and both back handlers read it. It
	 * is static, so every instance of this activity shares one value.
	 */
	private static int STEP = 0;
	/**
	 * Locale type from Utils, refreshed in onConfigurationChanged. A value of 1 puts the selection
	 * count before the word in the delete titles; any other value puts it after.
	 */
	private int m_nLocaleCode;
	
	/**
	 * These values are passed to changeView and stored in STEP. Several call sites use the raw
	 * numbers 1, 2, 3 and 4 for PRINTER_LIST, MESSAGE, PROGRESS and MENU_SUB_LIST.
	 */
	private static final int VIEW_TYPE_MENU_LIST 		= 0;		// View 0 : Printer Setting 메뉴 보여주기
	private static final int VIEW_TYPE_PRINTER_LIST 	= 1;		// View 1 : Printer List를 보여주기
	private static final int VIEW_TYPE_MESSAGE 			= 2;		// View 2 : 설정된 Printer가 없음을 보여주기
	private static final int VIEW_TYPE_PROGRESS 		= 3;		// View 3 : Printer Search Message 보여주기
	private static final int VIEW_TYPE_MENU_SUB_LIST 	= 4;		// View 4 : Source 보여주기
	private static final int VIEW_TYPE_PRINTER_SEARCH_RESULT = 5;	// View 5 : Printer search result 보여주기
	private static final int VIEW_TYPE_DELETE_PRINTER 	= 6;		// View 6 : Printer delete 보여주기
	
	/**
	 * Arguments to changeActionBarTitle, each selecting one title. They are a separate numbering
	 * from the VIEW_TYPE values, even where the numbers coincide.
	 */
	private static final int MENU_TYPE_NONE				= 0;		// Menu None
	private static final int MENU_TYPE_AUTO_SEARCH 		= 1;		// Printer 자동 검색 Type
	private static final int MENU_TYPE_MANUAL_SETTING 	= 2;		// Printer 직접 설정 Type
	private static final int MENU_TYPE_CONNECT_TO_USB 	= 3;		// USB Printer 연결
	private static final int MENU_TYPE_PRINTER_LIST 	= 4;		// Printer List
	private static final int MENU_TYPE_MENU_SUB_LIST 	= 5;		// Select Source 
	private static final int MENU_TYPE_DELETE_PRINTER 	= 6;		// Delete printer

	/**
	 * Request code for the system Wi-Fi settings screen. ctx_onActivityResult reopens the add menu
	 * when that screen returns, whatever its result code.
	 */
	private static final int RESULT_WIFI_SETTINGS		= 501;		// WI-FI Setting Result 
	
	private int m_nOrientation;
	/**
	 * Set when the launching intent's key_caller_activity equals PrintPreviewActivity, ignoring
	 * case. In that case a tap on a printer selects it and finishes, instead of toggling its
	 * delete checkbox.
	 */
	private boolean m_bNeedReturn = false;

	/**
	 * The latest discovery task; pressing back while the progress view is showing cancels it.
	 */
	private PrinterSearch mSearchTask;
	private ActionMode mActionMode = null;

	/**
	 * The same list object backs PrinterAdapter, so edits show after notifyDataSetChanged. It is
	 * reloaded from the database, cleared and refilled by PrinterSearch, and copied by each new
	 * NetworkCheck.
	 */
	private ArrayList<PrinterItem> mPrinterList = new ArrayList<PrinterItem>();
	/**
	 * Printers whose delete checkbox is ticked. Its size decides between the delete view and the
	 * plain list, and delete() and add() use it and then clear it.
	 */
	private ArrayList<PrinterItem> mSelectedList= new ArrayList<PrinterItem>();

	/**
	 * All three adapters share mListView; changeView decides which one is attached.
	 */
	private PrinterAdapter m_oPrinterAdapter    = null;
	private ArrayAdapter<String> mMenuAdapter   = null;
	private ArrayAdapter<String> mMenuSubAdapter= null;

	private ListView mListView 				 = null;
	private ActionTitleBar mActionTitleBar   = null;
	private LinearLayout m_layoutMenuList    = null;
	private RelativeLayout m_layoutMessage   = null;
	private RelativeLayout m_layoutProgress  = null;

	private TextView m_tvMessage   = null;
	private ProgressBar m_pbProgress = null;
	private TextView m_tvProgress  = null;
	
	/**
	 * Fields of the manual-entry dialog, reassigned each time that dialog is built. onTextWatch
	 * compares against m_etIPAddress4 to recognise the last octet field.
	 */
	private EditText m_etIPAddress1 = null;
	private EditText m_etIPAddress2 = null;
	private EditText m_etIPAddress3 = null;
	private EditText m_etIPAddress4 = null;
	private EditText m_etPort       = null;
	
	/**
	 * True from onCreateActionMode until onDestroyActionMode. While it is set, checkbox changes
	 * return to the printer list view and that view leaves the printer button as it is.
	 */
	private boolean isActionMode = false;

	@Override
	public void ctx_onCreate(Bundle savedInstanceState)
	{
		super.ctx_onCreate(savedInstanceState);

		// A window feature must be requested before setContentView, otherwise the platform throws,
		// so this order is required.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.printer_list);

		// The title bar has to exist before changeView runs, because several of its cases call
		// mActionTitleBar without a null check.
		setTitleBar();
		
		Intent oTargetIntent = getIntent();
		if (null != oTargetIntent)
		{
			String sCallerActivity = oTargetIntent.getStringExtra("key_caller_activity");
			if (null != sCallerActivity && sCallerActivity.equalsIgnoreCase("PrintPreviewActivity"))
			{
				m_bNeedReturn = true;
			}
		}
		m_layoutMenuList = (LinearLayout) findViewById(R.id.ll_list_menu);
		m_layoutMessage  = (RelativeLayout) findViewById(R.id.ll_message);
		m_layoutProgress = (RelativeLayout) findViewById(R.id.ll_progress);

		m_tvMessage   = (TextView) findViewById(R.id.tv_message);
		m_pbProgress  = (ProgressBar)findViewById(R.id.pb_progress);
		m_pbProgress.setIndeterminate(true);
		m_tvProgress  = (TextView)findViewById(R.id.tv_progress);
		m_tvProgress.setText(R.string.str_print_add_printer_progress_search);

        // The sub menu rows are read by position in stepPrinter: 0 is automatic search, 1 is
        // manual IP entry, and anything else is USB.
        mMenuAdapter = new ArrayAdapter<String>(this, R.layout.listitem_menu, Activity.getResources(this).getStringArray(R.array.printer_add_list));
        mMenuSubAdapter = new ArrayAdapter<String>(this, R.layout.listitem_menu, Activity.getResources(this).getStringArray(R.array.printer_add_menu));
		
		mListView = (ListView)findViewById(R.id.printer_list);
        mListView.setOnItemClickListener(m_oItemClickListener);
        mListView.setOnItemLongClickListener(m_ItemLongClickListener);
        mListView.setSelector(Activity.getResources(this).getDrawable(R.drawable.cm_list_item_selector));
        
        // Stored now so that onConfigurationChanged can tell when the locale has changed.
        m_nLocaleCode = Utils.getCurrentLocaleType(Activity.getResources(this));
		
		m_nOrientation = Activity.getResources(this).getConfiguration().orientation;
		
		onOrientationChanged();
		
		// printer library create
		PrinterManager.getInstance().createPrtManage(Activity.getApplicationContext(this), PrinterManager.PRINT_DIR_PATH);
		// This callback turns library warning codes into toasts; ctx_onDestroy removes it again.
		PrinterManager.getInstance().setWarningCallback(new warningCallback());
		// The size check below reads mPrinterList right after this call, so the rows loaded here
		// decide the first screen.
		PrinterDBManager.getInstance(Activity.getApplicationContext(this)).reflashPrinterList(mPrinterList);
		
		m_oPrinterAdapter = new PrinterAdapter(PrinterListActivity.this, R.layout.listitem_printer, mPrinterList);
		// With no stored printers the add menu opens; otherwise the printer list opens, and that
		// view also starts a NetworkCheck.
		if(mPrinterList.size() == 0)
		{
			searchPrinter();
		}
		else
		{
			changeView(1);
		}
	}
	
	/**
	 * Creates the title bar only once. Every call, including one after a locale change, sets the
	 * title, back image and back listener again so the strings follow the current locale.
	 */
	public void setTitleBar()
	{
		if(null == mActionTitleBar)
		{
			mActionTitleBar = new ActionTitleBar(this, R.id.actiontitlebar_layout, 5, 293);
			mActionTitleBar.setActionBarIconButton(false);
			mActionTitleBar.setPrinterVisibility(View.VISIBLE);
		}
		mActionTitleBar.setTitle(R.string.str_print_setting_select_printer);
		mActionTitleBar.setBackupImage(R.drawable.title_print_backup_selector);
		// The image button walks back one step: from the list it closes; from the message or
		// progress view it goes to the add menu; from the add menu it returns to the list. If no
		// printers exist, it returns key_printer_index -1 and finishes. The text button opens the
		// add menu.
		mActionTitleBar.setBackupButtonListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (v.getId() == R.id.common_actionbar_image_button)
				{
					switch (STEP)
					{
					case 1:
						finish();
						break;
					case 2:
						searchPrinter();
						break;
					case 3:
						changeView(VIEW_TYPE_MENU_SUB_LIST);
						break;
					case 4:
						// Example: with two stored printers, back from the add menu shows the list
						// again; with none, the caller gets -1 and the activity closes.
						if(mPrinterList.size() > 0)
							changeView(1);
						else if(mPrinterList.size() == 0)
						{
							Intent oTargetIntent = getIntent();
							oTargetIntent.putExtra("key_printer_index", -1);
							setResult(RESULT_OK, oTargetIntent);
							finish();
						}
						break;
					default:
						finish();
						break;
					}
				}
				else if(v.getId() == R.id.common_actionbar_text_button)
				{
					searchPrinter();
				}
			}
		});
		mActionTitleBar.show();
	}

	@Override
	public void onConfigurationChanged(Configuration _newConfig)
	{
		// Only a real orientation change reapplies the screen mode. onOrientationChanged then
		// stores the new value for the next comparison.
		if (m_nOrientation != _newConfig.orientation)
			onOrientationChanged();

		int nLocaleCode = Utils.getLocaleType(_newConfig.locale);

		// A locale change rebuilds the title bar so its string resources are looked up again.
		if (m_nLocaleCode != nLocaleCode)
		{
			m_nLocaleCode = nLocaleCode;
            setTitleBar();
		}

		super.onConfigurationChanged(_newConfig);
	}

	private void onOrientationChanged() {
		// Reads the orientation from the current resources rather than from the new configuration,
		// and keeps it in m_nOrientation.
		m_nOrientation = Activity.getResources(this).getConfiguration().orientation;
		Utils.setScreenMode(this.getWindow(), m_nOrientation);
	}

	@Override
	protected void ctx_onResume()
	{
		CMLog.i(TAG, "****life cycle**** onResume");
		super.ctx_onResume();
	}

	@Override
	protected void ctx_onPause()
	{
		CMLog.i(TAG, "****life cycle**** onPause");
		super.ctx_onPause();
	}

	@Override
	protected void ctx_onDestroy()
	{
		CMLog.i(TAG, "****life cycle**** onDestroy");
		super.ctx_onDestroy();

		// Without this, warnings that arrive after the activity is gone would still try to toast
		// through it.
		PrinterManager.getInstance().setWarningCallback(null);

		// NetworkCheck checks m_oPrinterAdapter for null before refreshing, so a check that
		// finishes after destroy does nothing.
		m_oPrinterAdapter = null;

	    Utils.unbindDrawables(findViewById(R.id.content_ll_root));
	}

	/**
	 * Reached from a normal tap only when STEP is none of the sub menu, printer list or delete
	 * views. It shows the same information-or-delete chooser as a long press.
	 */
	protected void onListItemClick(ListView l, View v, final int position, long id){

        String[] listItemName = Activity.getResources(this).getStringArray(R.array.printer_item_list);

		// The first entry starts out checked. Choosing an entry fires the listener at once, so
		// choice 0 opens the details and choice 1 opens the delete confirmation for this position.
		AlertDialog dlg = new AlertDialog.Builder(this).setSingleChoiceItems(listItemName, 0, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int whichButton) {

				switch (whichButton) {
				case 0: // information item click
					dialog.dismiss();
					onShowPrinterInformationPopup(position);
					break;
				case 1: // delete item click
					dialog.dismiss();
					onShowPrinterDeletionPopup(position);
					break;
				}
			}
		}).create();

		if (dlg != null) {
			dlg.setCanceledOnTouchOutside(false);
			dlg.show();
		}
	}

	/**
	 * Returns false when the system reports no Wi-Fi network information; connecting counts as
	 * online.
	 */
	public boolean isOnlineToWifi(){

        ConnectivityManager cm = (ConnectivityManager) Activity.getSystemService(this, Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

		return info != null && info.isConnectedOrConnecting();
	}

	protected void onListItemLongClick(ListView l, View v, final int position, long id){

        String[] listItemName = Activity.getResources(this).getStringArray(R.array.printer_item_list);

		AlertDialog dlg = new AlertDialog.Builder(PrinterListActivity.this).setSingleChoiceItems(listItemName, 0, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {

						switch (whichButton) {
						case 0: // information item click
							dialog.dismiss();
							onShowPrinterInformationPopup(position);
							break;
						case 1: // delete item click
							dialog.dismiss();
							onShowPrinterDeletionPopup(position);
							break;
						}
					}
				}).create();
		if (dlg != null) {
			dlg.setCanceledOnTouchOutside(false);
			dlg.show();
		}
	}

	AdapterView.OnItemLongClickListener m_ItemLongClickListener = new AdapterView.OnItemLongClickListener() {

		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View view,
				int position, long id) {
			// Only printer rows carry a tag, the viewHolder set by PrinterAdapter, because
			// ArrayAdapter does not tag the menu rows. A long press therefore reacts only on
			// printers, and returning false lets a menu row's press fall through.
			if(view.getTag() != null)
			{
				onListItemLongClick((ListView) parent, view, position, id);
				return true;
			}
			return false;
		}
		
	};
	private AdapterView.OnItemClickListener m_oItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

			// The sub menu, printer list and delete views go to stepPrinter; any other view opens
			// the per-item chooser dialog.
			if(STEP == VIEW_TYPE_MENU_SUB_LIST || STEP == VIEW_TYPE_PRINTER_LIST || STEP == VIEW_TYPE_DELETE_PRINTER)
			{
				stepPrinter(position, view);
			}
			else
				onListItemClick((ListView) parent, view, position, id);
			
		}
		
		private void stepPrinter(int position, View view)
		{
			if(STEP == VIEW_TYPE_MENU_LIST)
			{
				if (position == 0)
				{
					searchPrinter();
				}
				else
				{
					changeView(3);
					PrinterDBManager.getInstance(Activity.getApplicationContext(PrinterListActivity.this)).reflashPrinterList(mPrinterList);
					changeView(PrinterListActivity.VIEW_TYPE_PRINTER_LIST);
				}
			}
			else if(STEP == VIEW_TYPE_MENU_SUB_LIST) 
			{
				// Automatic search: a null first parameter makes PrinterSearch call
				// searchAllPrinter. Only the first two array slots are read.
				if (position == 0)
				{
					changeActionBarTitle(MENU_TYPE_AUTO_SEARCH);
					mSearchTask = new PrinterSearch();

					String[] strParams = new String[] {null, null, null};
					mSearchTask.execute(strParams);
				}
				else if (position == 1)
				{
					// The progress layout stays behind the IP dialog; cancelling the dialog or
					// answering No returns to the add menu.
					changeActionBarTitle(MENU_TYPE_MANUAL_SETTING);
					changeView(VIEW_TYPE_PROGRESS);
					onShowManualSearchDialog();
				}
				else
				{
					changeActionBarTitle(MENU_TYPE_CONNECT_TO_USB);
					// The USB branch shows a notice in the message layout and then asks
					// PrinterManager to connect.
					changeView(VIEW_TYPE_MESSAGE);
					m_tvMessage.setText(R.string.str_print_add_printer_usb_notification);
					PrinterManager.getInstance().connUsbPrinter();					
				}
			}
			else if(STEP == VIEW_TYPE_PRINTER_LIST || STEP == VIEW_TYPE_DELETE_PRINTER)
			{				
				changeActionBarTitle(MENU_TYPE_PRINTER_LIST);
				
				final PrinterDBManager oPrinterDBManager = PrinterDBManager.getInstance(Activity.getApplicationContext(PrinterListActivity.this));
				
				// In normal mode a tap toggles the row's delete checkbox. setChecked fires the
				// listener PrinterAdapter installed, and that listener updates mSelectedList and
				// switches to or from the delete view.
				if (!m_bNeedReturn)
				{
					CheckBox cb_del = (CheckBox)citrix.android.view.View.findViewById(view, R.id.cb_delete);
					PrinterItem item = PrinterListActivity.this.mPrinterList.get(position);
					if(item.isDeleted())
					{
						item.setDeleted(false);
						cb_del.setChecked(false);
					}
					else
					{
						item.setDeleted(true);
						cb_del.setChecked(true);
					}
					m_oPrinterAdapter.notifyDataSetChanged();
				}
				else
				{
					PrinterItem cItem = PrinterListActivity.this.mPrinterList.get(position);
					PrinterItem sItem = null;
					
					// These are the same statuses that make the adapter disable a row: not yet
					// checked, checking, err_msg_null and err_msg_9. Tapping such a printer does
					// nothing.
					if(cItem.getStrStatus().equals("")
							|| cItem.getStrStatus().equals(Activity.getString(PrinterListActivity.this, R.string.str_prt_conn_checking))
							|| cItem.getStrStatus().equals(Activity.getString(PrinterListActivity.this, R.string.str_prt_err_msg_null))
							|| cItem.getStrStatus().equals(Activity.getString(PrinterListActivity.this, R.string.str_prt_err_msg_9))) return;
					
					try
					{
						// Moves the selected flag to the tapped printer. Example: A is selected
						// and B is tapped, so A becomes unselected, B becomes selected and both
						// are written back. If A is tapped, which matches on IP, system name and
						// description, the loop stops with no change.
						for(PrinterItem item : PrinterListActivity.this.mPrinterList)
						{
							if(item.isSelected())
							{
								sItem = item;

								if(cItem.getIp().equals(item.getIp()) && cItem.getSysName().equals(item.getSysName()) && cItem.getDescription().equals(item.getDescription()))
									break;
								else
								{
									item.setSelected(false);
									cItem.setSelected(true);

									oPrinterDBManager.insertPrinterItemToDB(item);
									oPrinterDBManager.insertPrinterItemToDB(cItem);
								}
							}
						}
					}
					catch(Exception e)
					{
						e.printStackTrace();
					}
					
					// No printer was selected before, so the tapped one becomes selected and is
					// stored.
					if(sItem == null)
					{
						cItem.setSelected(true);
						oPrinterDBManager.insertPrinterItemToDB(cItem);
					}

					Intent oTargetIntent = getIntent();
					// The caller gets the tapped position in mPrinterList, not a database key.
					oTargetIntent.putExtra("key_printer_index", position);
					setResult(RESULT_OK, oTargetIntent);

					finish();
				}
			}		
		}
	};

	/**
	 * Created when the activity is constructed on the main thread, so the Handler uses the main
	 * looper. PrinterSearch posts to it from its background thread to show the toast and change
	 * views safely.
	 */
	Handler mNotSupportToast = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			Toast.makeText(Activity.getApplicationContext(PrinterListActivity.this), R.string.str_printer_not_supported, Toast.LENGTH_SHORT).show();
			
			// Locks on the same list object as the add block in PrinterSearch. This handler runs
			// once for each unsupported printer that is posted.
			synchronized (PrinterListActivity.this.mPrinterList)
			{
				// If nothing is listed yet, the add menu returns; otherwise the list is reloaded
				// from the database and shown again.
				if(PrinterListActivity.this.mPrinterList.size() == 0)
					changeView(PrinterListActivity.VIEW_TYPE_MENU_SUB_LIST);
				else
				{
					PrinterDBManager.getInstance(Activity.getApplicationContext(PrinterListActivity.this)).reflashPrinterList(mPrinterList);
					changeView(PrinterListActivity.VIEW_TYPE_PRINTER_LIST);
				}
			}
			return false;
		}
	});
	
	/**
	 * Builds printer rows with a reused viewHolder. Each row's status string decides its text and
	 * whether it is enabled.
	 */
	private class PrinterAdapter extends ArrayAdapter<PrinterItem>
	{
		private ArrayList<PrinterItem> items;
		private LayoutInflater vi;

		public PrinterAdapter(Context context, int textViewResourceId, ArrayList<PrinterItem> items)
		{
			super(context, textViewResourceId, items);
			this.items = items;

			vi = (LayoutInflater)Activity.getSystemService(PrinterListActivity.this, Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			View v = convertView;
			viewHolder holder = null;
			if(v == null)
			{
				holder = new viewHolder();
				v = vi.inflate(R.layout.listitem_printer, null);

				holder.cb_del   = (CheckBox)citrix.android.view.View.findViewById(v, R.id.cb_delete);
				holder.tv_name  = (TextView)citrix.android.view.View.findViewById(v, R.id.tv_item);
				holder.tv_status= (TextView)citrix.android.view.View.findViewById(v, R.id.tv_item2);
				holder.icon     = (ImageView)citrix.android.view.View.findViewById(v, R.id.print_ico);
				v.setTag(holder);
			}
			else
			{
				holder = (viewHolder)convertView.getTag();
			}
			final PrinterItem printer = items.get(position);

			holder.cb_del.setVisibility(View.VISIBLE);
			
			// The old listener is removed before setChecked. Otherwise a recycled row would fire
			// the previous printer's listener and wrongly change mSelectedList and the view.
			holder.cb_del.setOnCheckedChangeListener(null);
			holder.cb_del.setChecked(printer.isDeleted());

			holder.cb_del.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

					// A tick adds the printer to mSelectedList and flags it as deleted; clearing
					// the tick removes it and clears the flag.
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

					// Any ticked printer outside action mode shows the delete view. Clearing the
					// last tick, or any change made inside action mode, returns to the printer
					// list, which starts a new NetworkCheck.
					if(mSelectedList.size() > 0 && isActionMode == false)
						changeView(PrinterListActivity.VIEW_TYPE_DELETE_PRINTER);
					else
						changeView(VIEW_TYPE_PRINTER_LIST);			
				}
			});
			
			if(printer != null)
			{
				String strTxt = null;

				// The description is preferred for the name. If it is empty, sysName is used; if
				// both are empty, the text is set to null.
				if(printer.getDescription() != null && printer.getDescription().length() != 0)
					strTxt = printer.getDescription();
				else if(printer.getSysName() != null && printer.getSysName().length() != 0)
					strTxt = printer.getSysName();

				holder.tv_name.setText(strTxt);

				// An empty status means a NetworkCheck has reset this printer and not yet reached
				// it. The row shows the checking text and is disabled.
				if(printer.getStrStatus().equals(""))
				{
					strTxt = Activity.getResources(PrinterListActivity.this).getString(R.string.str_prt_conn_checking);
					holder.icon.setEnabled(false);
					holder.tv_name.setEnabled(false);
					holder.tv_status.setEnabled(false);
					v.setEnabled(false);
				}
				else
				{
					strTxt = printer.getStrStatus();
					
					// These two status strings also disable the row, which matches the tap guard
					// in stepPrinter.
					if(strTxt.equals(Activity.getString(PrinterListActivity.this, R.string.str_prt_err_msg_null)) || strTxt.equals(Activity.getString(PrinterListActivity.this, R.string.str_prt_err_msg_9)))
					{
						holder.icon.setEnabled(false);
						holder.tv_name.setEnabled(false);
						holder.tv_status.setEnabled(false);
						v.setEnabled(false);
					}
					else
					{
						holder.icon.setEnabled(true);
						holder.tv_name.setEnabled(true);
						holder.tv_status.setEnabled(true);
						v.setEnabled(true);
					}
				}

				String errStatusTxt = "";
				if(printer.getStrErrStatus().equals(""))
					errStatusTxt = printer.getStrErrStatus();
				else
					errStatusTxt = printer.getStrErrStatus();

				holder.tv_status.setVisibility(View.VISIBLE);

				// An error text is appended after a dash. Example: status "S" with error "E" shows
				// "S - E"; with no error, only "S" is shown.
				if(printer.getStrErrStatus().equals(""))
					holder.tv_status.setText(strTxt);
				else
					holder.tv_status.setText(strTxt+" - "+errStatusTxt);
			}

			return v;
		}

		private class viewHolder
		{
			TextView tv_name  = null;
			TextView tv_status= null;
			CheckBox cb_del   = null;
			ImageView icon    = null;
		}
	}	
	
	@Override
	public void ctx_onBackPressed()
	{
		// Mirrors the title bar back button. In the progress view it also cancels mSearchTask and
		// the library's running search before returning to the add menu.
		switch (STEP){
		case 1 : super.ctx_onBackPressed();break;
		case 2 : searchPrinter(); break;
		case 3 : mSearchTask.cancel(true);
				 PrinterManager.getInstance().searchCancel();
				 changeView(4); break;
		case 4 : 
			if(mPrinterList.size() > 0)
				changeView(1);
			else if(mPrinterList.size() == 0)
			{
				Intent oTargetIntent = getIntent();
				oTargetIntent.putExtra("key_printer_index", -1);
				setResult(RESULT_OK, oTargetIntent);
				finish();
			}
			break;
		default : super.ctx_onBackPressed();
		}
	}
	
	private void deletePrinter(PrinterItem item)
	{
		// Callers remove the item from mPrinterList first, so the emptiness check below already
		// sees the removal. Deleting the last printer returns -1 and closes the activity.
		PrinterDBManager.getInstance(Activity.getApplicationContext(this)).deletePrinter(item);
		if(mPrinterList.size() == 0)
		{
			Intent oTargetIntent = getIntent();
			oTargetIntent.putExtra("key_printer_index", -1);
			setResult(RESULT_OK, oTargetIntent);
			finish();
		}
	}
	
	private void delete()
	{
		CMLog.i(TAG, "delete count "+mSelectedList.size());

		// Each ticked printer leaves both the list and the database. If the list empties partway
		// through, finish is requested but the loop still completes.
		for(PrinterItem item : mSelectedList)
		{
			mPrinterList.remove(item);
			deletePrinter(item);
		}

		m_oPrinterAdapter.notifyDataSetChanged();
		mSelectedList.clear();
		
		// Ending action mode runs onDestroyActionMode, which clears the remaining delete flags and
		// shows the title bar again.
		if(mActionMode != null)
			mActionMode.finish();
	}
	
	private void add()
	{
		CMLog.i(TAG, "add count "+mSelectedList.size());

		// Every ticked printer is stored, and then the list is reloaded from the database so that
		// rows reflect what was saved.
		for(PrinterItem item : mSelectedList)
			PrinterDBManager.getInstance(Activity.getApplicationContext(this)).insertPrinterItemToDB(item);

		mSelectedList.clear();
		if(mActionMode != null)
			mActionMode.finish();

		PrinterDBManager.getInstance(Activity.getApplicationContext(this)).reflashPrinterList(mPrinterList);
		m_oPrinterAdapter.notifyDataSetChanged();
		changeView(VIEW_TYPE_PRINTER_LIST);	
	}
	
	/**
	 * Fills a read-only details dialog from the printer at nPos. Each field is written only if the
	 * layout provides that view.
	 */
	private void onShowPrinterInformationPopup(final int nPos){

        LayoutInflater li = getLayoutInflater();
        View lv = li.inflate(R.layout.printer_info, null);

		AlertDialog dlg = null;
		if (lv != null) {

			TextView tvPrinterName		    = (TextView) citrix.android.view.View.findViewById(lv, R.id.tv_printer_name);
			TextView tvPrinterIP			= (TextView) citrix.android.view.View.findViewById(lv, R.id.tv_printer_ip);
			TextView tvPrinterColor			= (TextView) citrix.android.view.View.findViewById(lv, R.id.tv_printer_color_supported);
			TextView tvPrinterDescription	= (TextView) citrix.android.view.View.findViewById(lv, R.id.tv_printer_description);
			TextView tvPrinterUSB		    = (TextView) citrix.android.view.View.findViewById(lv, R.id.tv_printer_usb);
			TextView tvPrinterEmulator 		= (TextView) citrix.android.view.View.findViewById(lv, R.id.tv_printer_emulator);

			dlg = new AlertDialog.Builder(this).setTitle(R.string.str_print_printer_info).setView(lv)
			.setPositiveButton(R.string.cm_btn_ok, new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					dialog.dismiss();
				}
			}).create();

			if (dlg != null) {

				PrinterItem printerItem = mPrinterList.get(nPos);

				if (printerItem != null) {

					if (tvPrinterName != null) {

						tvPrinterName.setText(printerItem.getSysName());

					}

					if (tvPrinterIP != null) {

						tvPrinterIP.setText(printerItem.getIp());

					}

					if (tvPrinterColor != null) {

						// isColorSupported is stored as an int; only 1 shows Yes, and every other
						// value shows No.
						tvPrinterColor.setText((1==printerItem.isColorSupported()) ? R.string.cm_btn_yes : R.string.cm_btn_no);

					}

					if (tvPrinterDescription != null) {

						tvPrinterDescription.setText(printerItem.getDescription());
					}

					if (tvPrinterUSB != null) {

						tvPrinterUSB.setText((printerItem.getUSBPrinter()) ? R.string.cm_btn_yes : R.string.cm_btn_no);
					}

					if (tvPrinterEmulator != null) {
						String strEmulatorName = null;
						// The emulator code selects a label. Codes outside 0 to 12 leave the text
						// null, so the field shows empty.
						switch (printerItem.isEmulatorSupported()) {
						case 0:
							strEmulatorName = Activity.getString(this, R.string.emulator_support_unknown);
							break;
						case 1:
							strEmulatorName = Activity.getString(this, R.string.emulator_support_pcl6);
							break;
						case 2:
							strEmulatorName = Activity.getString(this, R.string.emulator_support_pcl3gui);
							break;
						case 3:
							strEmulatorName = Activity.getString(this, R.string.emulator_support_escpr);
							break;
						case 4:
							strEmulatorName = Activity.getString(this, R.string.emulator_support_gdil);
							break;
						case 5:
							strEmulatorName = Activity.getString(this, R.string.emulator_support_pcl5);
							break;
						case 6:
							strEmulatorName = Activity.getString(this, R.string.emulator_support_spl);
							break;
						case 7:
							strEmulatorName = Activity.getString(this, R.string.emulator_support_bjraster);
							break;
						case 8:
							strEmulatorName = Activity.getString(this, R.string.emulator_support_escp2);
							break;
						case 9:
							strEmulatorName = Activity.getString(this, R.string.emulator_support_hpgdi);
							break;
						case 10:
							strEmulatorName = Activity.getString(this, R.string.emulator_support_brother_gdi);
							break;
						case 11:
							strEmulatorName = Activity.getString(this, R.string.emulator_support_hpacl);
							break;
						case 12:
							strEmulatorName = Activity.getString(this, R.string.emulator_support_spl3);
							break;
						default:
							break;
						}
						tvPrinterEmulator.setText(strEmulatorName);
					}

				}

				dlg.setCanceledOnTouchOutside(false);
				dlg.show();
			}
		}
	}
	
	@Override
	protected void ctx_onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.ctx_onActivityResult(requestCode, resultCode, data);

		switch (requestCode)
		{
		// Only the Wi-Fi settings request is handled. Coming back from that screen reopens the add
		// menu so a search can be started again.
		case RESULT_WIFI_SETTINGS	:	searchPrinter();		break;
		}
	}
	
	//	프린터 삭제 선택 팝업보여주기
	private void onShowPrinterDeletionPopup(final int nPos){

		// OK removes the item at nPos from the list and refreshes the rows before deletePrinter
		// removes it from the database and possibly finishes.
		AlertDialog dlg = new AlertDialog.Builder(this)
							.setTitle(R.string.dm_delete)
							.setMessage(R.string.str_print_add_printer_delete_item)
							.setPositiveButton(R.string.cm_btn_ok, new DialogInterface.OnClickListener()
							{
								@Override
								public void onClick(DialogInterface dialog, int which)
								{
									dialog.dismiss();

									PrinterItem item = mPrinterList.remove(nPos);
									m_oPrinterAdapter.notifyDataSetChanged();

									deletePrinter(item);
								}
							}
							).setNegativeButton(R.string.cm_btn_cancel, new DialogInterface.OnClickListener()
							{
								@Override
								public void onClick(DialogInterface dialog, int which)
								{
									dialog.dismiss();
								}
							}
							).create();

		if (dlg != null) {
			dlg.setCanceledOnTouchOutside(false);
			dlg.show();
		}
	}
	
	private void onShowPrinterDeletionPopup()
	{
		// Confirms deletion of every ticked printer; OK hands over to delete(), and Cancel changes
		// nothing.
		AlertDialog dlg = new AlertDialog.Builder(this)
								.setTitle(R.string.dm_delete)
								.setMessage(R.string.str_print_add_printer_delete_item)
								.setPositiveButton(R.string.cm_btn_ok, new DialogInterface.OnClickListener()
								{
					    			@Override
									public void onClick(DialogInterface dialog, int which)
					    			{
					    				dialog.dismiss();

					    				delete();
									}
								}).setNegativeButton(R.string.cm_btn_cancel, new DialogInterface.OnClickListener()
								{
					    			@Override
									public void onClick(DialogInterface dialog, int which)
					    			{
					    				dialog.dismiss();
									}
								}).create();

		if (dlg != null) {
			dlg.setCanceledOnTouchOutside(false);
			dlg.show();
		}
	}
	
	private void onShowPrinterAddPopup()
	{
		// Confirms storing the ticked printers; OK runs add(), which saves them and returns to the
		// printer list.
		AlertDialog dlg = new AlertDialog.Builder(this)
								.setTitle(R.string.cm_btn_save)
								.setMessage(R.string.str_printer_add)
								.setPositiveButton(R.string.cm_btn_ok, new DialogInterface.OnClickListener()
								{
					    			@Override
									public void onClick(DialogInterface dialog, int which)
					    			{
					    				dialog.dismiss();

										add();
									}
								}).setNegativeButton(R.string.cm_btn_cancel, new DialogInterface.OnClickListener()
								{
					    			@Override
									public void onClick(DialogInterface dialog, int which)
					    			{
					    				dialog.dismiss();
									}
								}).create();

		if (dlg != null) {
			dlg.setCanceledOnTouchOutside(false);
			dlg.show();
		}
	}
	
	// 액션바 버튼 클릭 리스너
	public void actionTitleBarButtonClick(View v)
	{
		// Dispatches by title bar button id. The print button opens the add menu, refresh starts a
		// new status check, and delete asks before removing the ticked printers.
		if (v.getId() == R.id.common_actionbar_image_button_print)
		{
			searchPrinter();
		}
		else if (v.getId() == R.id.common_actionbar_image_button_reflash)
		{
			NetworkCheck task = new NetworkCheck();

			// NetworkCheck ignores its parameters; these three nulls only satisfy the varargs
			// call.
			Void[] strParams = new Void[3];
			strParams[0] = null;
			strParams[1] = null;
			strParams[2] = null;
			task.execute(strParams);
		}
		// if delete printer menu click
		else if(v.getId() == R.id.common_actionbar_image_button_delete_printer)
		{
			onShowPrinterDeletionPopup();
		}

	}
	
	private void searchPrinter()
	{
		// Only opens the add menu. The actual search starts from a tap on one of its rows.
		changeView(VIEW_TYPE_MENU_SUB_LIST);
	}
	
	/**
	 * Action mode callback for bulk deletion. It hides the custom title bar while active and
	 * clears the delete flags when it ends.
	 */
	private class actionModeProportions implements ActionMode.Callback
	{
		private ActionMode action = null;
		public void setTitle()
		{
			// Same title rule as setDeletePrinterTitle, but written to the action mode bar.
			if(mSelectedList.size() > 0)
			{
				String del = Activity.getResources(PrinterListActivity.this).getString(R.string.str_prt_del_selection);
				if(m_nLocaleCode == 1)
					action.setTitle(mSelectedList.size()+" "+del);
				else
					action.setTitle(del+" "+mSelectedList.size());
			}
			else
			{
				String strTxt = Activity.getResources(PrinterListActivity.this).getString(R.string.str_prt_del_select_msg);
				action.setTitle(strTxt);
			}
		}

		@Override
		public boolean onCreateActionMode(ActionMode mode, Menu menu)
		{
			isActionMode = true;
			action = mode;
			setTitle();
			// The only item added is titled "Del". onActionItemClicked compares titles with "add",
			// so this item takes the delete branch.
			menu.add("Del").setTitle("Del").setIcon(R.drawable.btn_delete).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
			return true;
		}

		@Override
		public boolean onPrepareActionMode(ActionMode mode, Menu menu)
		{
			mActionTitleBar.hide();
			return true;
		}

		@Override
		public boolean onActionItemClicked(ActionMode mode, MenuItem item)
		{
			// With nothing ticked, either action simply closes the mode instead of showing a
			// dialog.
			if (item.getTitle().equals("add"))
			{
				if (mSelectedList.size() > 0)
					onShowPrinterAddPopup();
				else
					mode.finish();
			}
			else
			{
				if (mSelectedList.size() > 0)
					onShowPrinterDeletionPopup();
				else
					mode.finish();			
			}
			return true;
		}

		@Override
		public void onDestroyActionMode(ActionMode mode)
		{
			mActionTitleBar.show();

			// The flags are cleared on both lists. mSelectedList itself is left as it is here;
			// delete() and add() clear it.
			for(PrinterItem item : mPrinterList)
			{
				if(item.isDeleted())
					item.setDeleted(false);
			}
			
			for(PrinterItem item : mSelectedList)
			{
				if(item.isDeleted())
					item.setDeleted(false);
			}
			
			m_oPrinterAdapter.notifyDataSetChanged();
			isActionMode = false;
		}
	}

	/**
	 * Example: with 3 printers ticked, locale code 1 gives "3 " followed by the selection word;
	 * any other locale gives the word followed by " 3". With none ticked, the prompt string is
	 * shown.
	 */
	public void setDeletePrinterTitle()
	{
		if(mSelectedList.size() > 0)
		{
			String del = Activity.getResources(PrinterListActivity.this).getString(R.string.str_prt_del_selection);
			if(m_nLocaleCode == 1)
				mActionTitleBar.setTitle(mSelectedList.size()+" "+del);
			else
				mActionTitleBar.setTitle(del+" "+mSelectedList.size());
		}
		else
		{
			String strTxt = Activity.getResources(PrinterListActivity.this).getString(R.string.str_prt_del_select_msg);
			mActionTitleBar.setTitle(strTxt);
		}
	}
	
	private void changeActionBarTitle(int nType)
	{
		// Every case checks mActionTitleBar for null, so this method is safe to call before
		// setTitleBar. The bar is shown again at the end.
		switch(nType)
		{
		case MENU_TYPE_NONE				: if(null != mActionTitleBar) mActionTitleBar.setTitle(R.string.str_printer_list); break;
		case MENU_TYPE_AUTO_SEARCH 		: if(null != mActionTitleBar) mActionTitleBar.setTitle(R.string.str_print_add_printer_auto_title); break;
		case MENU_TYPE_MANUAL_SETTING	: if(null != mActionTitleBar) mActionTitleBar.setTitle(R.string.str_print_add_printer_manual_title); break;
		case MENU_TYPE_CONNECT_TO_USB	: if(null != mActionTitleBar) mActionTitleBar.setTitle(R.string.str_print_add_printer_usb); break;
		case MENU_TYPE_PRINTER_LIST		: if(null != mActionTitleBar) mActionTitleBar.setTitle(R.string.str_printer_list); break;
		case MENU_TYPE_MENU_SUB_LIST 	: if(null != mActionTitleBar) mActionTitleBar.setTitle(R.string.str_menu_add_printer); break;
		case MENU_TYPE_DELETE_PRINTER 	: if(null != mActionTitleBar) setDeletePrinterTitle(); break;
		}
		
		if(null != mActionTitleBar) mActionTitleBar.show();
	}

	private void changeView(int nType)
	{
		// STEP is set before any layout work, so listeners triggered during the switch already see
		// the new view type.
		STEP = nType;

		switch(nType)
		{
			case VIEW_TYPE_MENU_LIST : 
				changeActionBarTitle(MENU_TYPE_NONE);
				mListView.setAdapter(mMenuAdapter);
				m_layoutMenuList.setVisibility(View.VISIBLE);
				m_layoutMessage.setVisibility(View.GONE);
				m_layoutProgress.setVisibility(View.GONE);
				break;
			case VIEW_TYPE_PRINTER_LIST : 
				// Every time the printer list is shown, a new NetworkCheck starts. Returning from
				// a search, toggling a checkbox or the not-supported handler all probe every
				// printer again.
				mListView.setAdapter(m_oPrinterAdapter);
				NetworkCheck task = new NetworkCheck();

				Void[] strParams = new Void[3];
				strParams[0] = null;
				strParams[1] = null;
				strParams[2] = null;
				task.execute(strParams);

				m_layoutMenuList.setVisibility(View.VISIBLE);
				m_layoutMessage.setVisibility(View.GONE);
				m_layoutProgress.setVisibility(View.GONE);

				// Inside action mode the printer button is not shown again, although the delete
				// button is still hidden.
				if (!isActionMode)
					mActionTitleBar.setPrinterVisibility(View.VISIBLE);
				mActionTitleBar.setDeletePrinterVisibility(View.GONE);
				changeActionBarTitle(MENU_TYPE_PRINTER_LIST);
				break;
			case VIEW_TYPE_MESSAGE : 
				m_layoutMenuList.setVisibility(View.GONE);
				m_layoutMessage.setVisibility(View.VISIBLE);
				m_layoutProgress.setVisibility(View.GONE);
				break;
			case VIEW_TYPE_PROGRESS	: 
				m_layoutMenuList.setVisibility(View.GONE);
				m_layoutMessage.setVisibility(View.GONE);
				m_layoutProgress.setVisibility(View.VISIBLE);
				break;
			case VIEW_TYPE_MENU_SUB_LIST : 
				// The add menu hides both title bar buttons, so only the back button and the title
				// remain.
				mListView.setAdapter(mMenuSubAdapter);
				m_layoutMenuList.setVisibility(View.VISIBLE);
				m_layoutMessage.setVisibility(View.GONE);
				m_layoutProgress.setVisibility(View.GONE);
				mActionTitleBar.setPrinterVisibility(View.GONE);
				mActionTitleBar.setDeletePrinterVisibility(View.GONE);
				changeActionBarTitle(MENU_TYPE_MENU_SUB_LIST);
				break;
			// The delete view keeps the current adapter and list layout and changes only the title
			// bar buttons and the title.
			case VIEW_TYPE_DELETE_PRINTER :
				m_layoutMessage.setVisibility(View.GONE);
				m_layoutProgress.setVisibility(View.GONE);
				mActionTitleBar.setPrinterVisibility(View.GONE);
				mActionTitleBar.setDeletePrinterVisibility(View.VISIBLE);
				changeActionBarTitle(MENU_TYPE_DELETE_PRINTER);
				break;
		}
	}
	
	protected void onTextWatch(final EditText et, final EditText nextEt)
	{
        // Moves focus through the IP octet fields as they fill up, and closes the keyboard after
        // the last one.
        final InputMethodManager imm = (InputMethodManager)Activity.getSystemService(this, Context.INPUT_METHOD_SERVICE);
		et.addTextChangedListener(new TextWatcher() 
		{

			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count) {
				// Three characters fill an octet. Example: typing 192 into the first field moves
				// focus to the second; the fourth field hides the keyboard instead, since it has
				// no next field.
				if(et != m_etIPAddress4 && et.length() > 2)
					nextEt.requestFocus();
				else if(et == m_etIPAddress4 && et.length() > 2)
				{
					imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
	}
	
	private void onShowManualSearchDialog()
	{
		// Without a Wi-Fi connection, the entry dialog is replaced by a message whose Yes button
		// opens the Wi-Fi settings.
		if(!((ConnectivityManager)Activity.getSystemService(this, Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected())
		{
			onShowMessageDialog(R.string.str_print_add_printer_auto_wifi_fail);
		}
		else
		{
            LayoutInflater li = getLayoutInflater();
            View lv = li.inflate(R.layout.alertdialog_add_print_manual, null);

			AlertDialog dlg = null;
			if (lv != null)
			{
				m_etIPAddress1 = (EditText)citrix.android.view.View.findViewById(lv, R.id.et_printer_ip1);
				m_etIPAddress1.setNextFocusDownId(R.id.et_printer_ip2);
				
				m_etIPAddress2 = (EditText)citrix.android.view.View.findViewById(lv, R.id.et_printer_ip2);
				m_etIPAddress2.setNextFocusDownId(R.id.et_printer_ip3);
				
				m_etIPAddress3 = (EditText)citrix.android.view.View.findViewById(lv, R.id.et_printer_ip3);
				m_etIPAddress3.setNextFocusDownId(R.id.et_printer_ip4);
				
				m_etIPAddress4 = (EditText)citrix.android.view.View.findViewById(lv, R.id.et_printer_ip4);
				
				// Each field is chained to the next for automatic focus; the last is passed null
				// because its watcher takes the keyboard branch instead.
				onTextWatch(m_etIPAddress1, m_etIPAddress2);
				onTextWatch(m_etIPAddress2, m_etIPAddress3);
				onTextWatch(m_etIPAddress3, m_etIPAddress4);
				onTextWatch(m_etIPAddress4, null);

				m_etPort = (EditText)citrix.android.view.View.findViewById(lv, R.id.et_printer_port);

				dlg = new AlertDialog.Builder(this)
							.setTitle(R.string.str_print_add_printer_manual_ip_title)
							.setView(lv)
							.setOnCancelListener(new DialogInterface.OnCancelListener(){
				    			@Override
								public void onCancel(DialogInterface dialog)
				    			{
									// Cancelling with back returns to the add menu, the same as
									// answering No.
									changeView(4);
								}
							})
							.setPositiveButton(R.string.cm_btn_yes, new DialogInterface.OnClickListener()
							{
				    			@Override
								public void onClick(DialogInterface dialog, int which)
				    			{
				    				dialog.dismiss();
		
				    				String strIP1 = m_etIPAddress1.getText().toString();
				    				String strIP2 = m_etIPAddress2.getText().toString();
				    				String strIP3 = m_etIPAddress3.getText().toString();
				    				String strIP4 = m_etIPAddress4.getText().toString();
		
				    				String strIP  = strIP1 + "." + strIP2 + "." + strIP3 + "." + strIP4;
		
				    				// kept in mSearchTask so that back can cancel it
				    				mSearchTask = new PrinterSearch();
		
				    				String[] strParams = new String[2];
				    				strParams[0] = "ip";
				    				strParams[1] = strIP;
		
				    				mSearchTask.execute(strParams);
								}
							}).setNegativeButton(R.string.cm_btn_no, new DialogInterface.OnClickListener()
							{
				    			@Override
								public void onClick(DialogInterface dialog, int which)
				    			{
				    				dialog.dismiss();
				    				changeView(4);
								}
							}).create();

				if (dlg != null) {
					dlg.setCanceledOnTouchOutside(false);
					dlg.show();
				}
			}
		}
	}
	
	private void onShowMessageDialog(final int nMsgId)
	{
		AlertDialog dlg = null;
		// The manual-failure message gets a single OK button that goes to the menu list. All other
		// messages get Yes and No, with cancel leading to the add menu.
		if(nMsgId != R.string.str_print_add_printer_manual_fail)
		{
			dlg = new AlertDialog.Builder(this)
					.setTitle(R.string.str_print_add_printer_manual_title)
					.setMessage(nMsgId)
					.setOnCancelListener(new DialogInterface.OnCancelListener(){
		    			@Override
						public void onCancel(DialogInterface dialog)
		    			{
							changeView(4);
						}
					})
					.setPositiveButton(R.string.cm_btn_yes, new DialogInterface.OnClickListener()
					{
		    			@Override
						public void onClick(DialogInterface dialog, int which)
		    			{
		    				dialog.dismiss();
		    				
		    				// After an automatic-search failure, Yes opens manual IP entry. After
		    				// a missing-Wi-Fi message, Yes opens the system Wi-Fi settings for a
		    				// result.
		    				if(nMsgId == R.string.str_print_add_printer_auto_fail)
		    				{
		    					changeActionBarTitle(MENU_TYPE_MANUAL_SETTING);
		    					onShowManualSearchDialog();
		    				}
		    				else if(nMsgId == R.string.str_print_add_printer_auto_wifi_fail)
		    				{
		    					startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), RESULT_WIFI_SETTINGS);
		    				}	    				
						}
					})
					.setNegativeButton(R.string.cm_btn_no, new DialogInterface.OnClickListener()
					{
		    			@Override
						public void onClick(DialogInterface dialog, int which)
		    			{
		    				dialog.dismiss();

		    				// No returns to the add menu only for these two messages; any other
		    				// message is just dismissed.
		    				if(nMsgId == R.string.str_print_add_printer_auto_fail || nMsgId == R.string.str_print_add_printer_auto_wifi_fail)
		    					changeView(4);
						}
					})
					.create();
		}
		else
		{
			dlg = new AlertDialog.Builder(this)
				.setTitle(R.string.str_print_add_printer_manual_title)
				.setMessage(nMsgId)
				.setNegativeButton(R.string.cm_btn_ok, new DialogInterface.OnClickListener()
				{
	    			@Override
					public void onClick(DialogInterface dialog, int which)
	    			{
	    				dialog.dismiss();
	    				
	    				changeActionBarTitle(MENU_TYPE_NONE);
						changeView(0);
					}
				})
				.create();
		}

		if (dlg != null)
		{
			// If a manual-entry dialog has been built before, its port field is reset to 9100.
			if(m_etPort != null)
				m_etPort.setText(9100+"");
			dlg.setCanceledOnTouchOutside(false);
			dlg.show();
		}
	}

	// Wi-Fi is connected and has (or is obtaining) an IP address
	private boolean checkWifiConnteted()
	{
		// Called from the background threads of both tasks to decide whether the network's BSSID
		// is recorded or compared.
		WifiManager wifiManager = (WifiManager) Activity.getSystemService(this, Context.WIFI_SERVICE);
		WifiInfo wifiInfo = citrix.android.net.wifi.WifiManager.getConnectionInfo(wifiManager);
		NetworkInfo.DetailedState state = WifiInfo.getDetailedStateOf(wifiInfo.getSupplicantState());

		// A zero IP address from WifiInfo counts as disconnected, even in a connected supplicant
		// state.
		return wifiInfo.getIpAddress() != 0 && (state == NetworkInfo.DetailedState.CONNECTED || state == NetworkInfo.DetailedState.OBTAINING_IPADDR);
	}
	
	class NetworkCheck extends AsyncTask<Void, Void, Void>
	{
		/**
		 * Copies the list when the task is created. The copy holds the same PrinterItem objects,
		 * so status written here shows in the adapter's rows.
		 */
		ArrayList<PrinterItem> mItems = new ArrayList<PrinterItem>(PrinterListActivity.this.mPrinterList);
		WifiManager mWifiManager = null;
		WifiInfo    mWifiInfo    = null;
		
		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();

			mWifiManager = (WifiManager) Activity.getSystemService(PrinterListActivity.this, Context.WIFI_SERVICE);
			// The connection info is captured on the UI thread before the work starts; its BSSID
			// is used only if Wi-Fi passes the check.
			mWifiInfo = citrix.android.net.wifi.WifiManager.getConnectionInfo(mWifiManager);
		}

		@Override
		protected Void doInBackground(Void... params)
		{
			String defStr = Activity.getString(PrinterListActivity.this, R.string.str_prt_stat_msg_null);
			
			try
			{
				String mac = "";

				// mac stays empty when Wi-Fi is not connected, so only printers with no stored MAC
				// pass the match below.
				if(checkWifiConnteted() == true)
				{
					mac = mWifiInfo.getBSSID();
				}
				// loop 초기화
				for(PrinterItem item : mItems)
				{
					// usb printer skip
					if(item.getIp() != null && item.getIp().length() != 0)
					{
						// Network printers are reset to an empty status first, so the adapter
						// shows them as checking and disabled. The publishProgress call below
						// makes that visible before any probe runs.
						item.setStrStatus("");
						item.setStrErrStatus("");
					}
				}
				publishProgress(null);
				// loop 시작
				for(PrinterItem item : mItems)
				{
					// usb printer skip
					if(item.getIp() != null && item.getIp().length() != 0)
					{
						// Each network printer goes through three gates: Wi-Fi must be connected,
						// its address must answer HTTP, and it must have been found on this BSSID
						// or have no stored MAC. Only then is its status queried.
						if(checkWifiStatus() == true)
						{
							if(connCheck(item.getIp()) == true)
							{
								int    nCode 	         = -1;
				    			String strCode 	         = "";
				    			String strErrCode        = "";

								// Printers saved by automatic search carry the BSSID of the
								// network where they were found. On a different network they get
								// the default status without any query.
								if(item.getMac().length() == 0 || mac.equals(item.getMac()))
								{
				    				PrtManage.PrinterStatus status = PrinterManager.getInstance().getPrinterStatus(item.getIp());
				    				nCode = status.printerStatus;
				    				
				    				// BitCheck turns the error bits into numeric strings, each
				    				// looked up as str_prt_err_msg_<n>. Every pass overwrites
				    				// strErrCode, so only the last code's message is kept. An
				    				// empty list gives the waiting message.
				    				List<String> errorCode = Utils.BitCheck(status.printerErrorState);

				    				if(errorCode.size() > 0)
				    				{
				    					for(int i = 0; i < errorCode.size(); ++i)
				    					{
											int errCode = Integer.parseInt(errorCode.get(i));

											int resId = Activity.getResources(PrinterListActivity.this).getIdentifier("str_prt_err_msg_"+errCode, "string", Activity.getPackageName(PrinterListActivity.this));
											strErrCode = Activity.getString(PrinterListActivity.this, resId);
				    					}
				    				}
				    				else
				    					strErrCode = Activity.getString(PrinterListActivity.this, R.string.str_prt_err_msg_wait);

				    				// The status code is looked up by resource name. Example: 5
				    				// looks for str_prt_stat_msg_5. If no such resource exists,
				    				// getIdentifier returns 0 and getString throws; the outer
				    				// catch absorbs this and the remaining printers are not
				    				// checked.
				    				int resId = Activity.getResources(PrinterListActivity.this).getIdentifier("str_prt_stat_msg_"+nCode, "string",  Activity.getPackageName(PrinterListActivity.this));
									strCode = Activity.getString(PrinterListActivity.this, resId);
				    				
				    				item.setStrErrStatus(strErrCode);
									item.setStrStatus(strCode);
								}
								else
								{
									item.setStrStatus(defStr);
									item.setStrErrStatus("");
									// continue skips this printer's publishProgress; its row
									// refreshes with the next update.
									continue;
								}
							}
							else
							{
								// printer not reachable
								item.setStrStatus(defStr);
							}
						}
						else
						{
							// Wifi Off
							item.setStrStatus(defStr);
						}
					}
					else if(item.getUSBPrinter())
					{
						// USB printers skip the network probe and get a fixed USB status.
						item.setStrStatus(Activity.getString(PrinterListActivity.this, R.string.str_print_printer_info_usb_printer));
					}
					// One refresh per printer makes the rows update one at a time as results
					// arrive.
					publishProgress(null);
				}
				CMLog.i(TAG, "mac : "+mac);
				//loop 끝
			}catch(Exception e)
			{
				e.printStackTrace();
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result)
		{
			super.onPostExecute(result);

			if (m_oPrinterAdapter != null) {
				m_oPrinterAdapter.notifyDataSetChanged();
			}
		}

		@Override
		public void onProgressUpdate(Void... values) {
			if (m_oPrinterAdapter != null) {
				m_oPrinterAdapter.notifyDataSetChanged();
			}
		}

		public boolean checkWifiStatus()
		{
			ConnectivityManager cm = (ConnectivityManager)Activity.getSystemService(PrinterListActivity.this, Context.CONNECTIVITY_SERVICE);
			return cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected();
		}

		/**
		 * A printer counts as reachable if any HTTP response arrives within the 3 second timeouts.
		 * Apache HttpClient returns error status codes as responses, so only exceptions such as a
		 * timeout or refused connection make this false.
		 */
		private boolean connCheck(String strIp)
		{
			boolean bRet = true;
			DefaultHttpClient client = citrix.org.apache.http.impl.client.DefaultHttpClient.createObject();

			String url = "http://";
			url += strIp;

			HttpPost request = new HttpPost(url);

			List<NameValuePair> param = new ArrayList<NameValuePair>();
			// The POST carries one form pair with an empty name and value; only whether an answer
			// comes back matters.
			param.add(new BasicNameValuePair("", ""));

			try
			{
			    request.setEntity(new UrlEncodedFormEntity(param, "UTF-8"));

				// HTTP Header 설정
			    HttpClient.getParams(client).setParameter("http.protocol.expect-continue", false);

			    // Connection Timeout 3초 설정
			  	HttpClient.getParams(client).setParameter("http.connection.timeout", 3000);
			  	// Read Timeout 3초 설정
			  	HttpClient.getParams(client).setParameter("http.socket.timeout", 3000);
			   	// Http Post 전송
			  	HttpClient.execute(client, request);

			}
			catch (Exception e)
			{
				e.printStackTrace();
				bRet = false;
			}
			finally
			{
				// Runs on success and failure alike, releasing the client's connections after
				// every probe.
				client.getConnectionManager().shutdown();
			}

			return bRet;
		}
	}

	/**
	 * Discovery task. A null first parameter searches the whole network; "ip" with an address in
	 * the second slot searches that one host.
	 */
	class PrinterSearch extends AsyncTask<String, Void, Boolean>
	{
		WifiManager mWifiManager = null;
		WifiInfo    mWifiInfo    = null;
		String cmd               = null;

		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();

			mWifiManager = (WifiManager) Activity.getSystemService(PrinterListActivity.this, Context.WIFI_SERVICE);
			mWifiInfo = citrix.android.net.wifi.WifiManager.getConnectionInfo(mWifiManager);
			// Switches to the progress view on the UI thread before the blocking search begins.
			changeView(VIEW_TYPE_PROGRESS);
		}

		@Override
		protected Boolean doInBackground(String... params)
		{
			Printer oPrinter = null;
			
			Boolean bRet     = false;

			cmd =  params[0];
			
			String ip  = params[1];
			String mac = null;

			CMLog.i(TAG, "search printer cmd : "+cmd+", ip : "+ip);

			if(cmd == null)
			{
				oPrinter = PrinterManager.getInstance().searchAllPrinter();
			}
			else
			{
				oPrinter = PrinterManager.getInstance().searchSpecificPrinter(ip);	
			}

			if(checkWifiConnteted() == true)
			{
				mac = mWifiInfo.getBSSID();
			}
			CMLog.i(TAG, "mac : "+mac);
			
			// A cancelled task, or a search with no result, leaves mPrinterList untouched.
			// Otherwise the list is cleared on this background thread and refilled from the
			// results.
			if(!isCancelled() && oPrinter != null && oPrinter.item != null)
			{				
				PrinterListActivity.this.mPrinterList.clear();

				CMLog.i(TAG, "search printer count : "+oPrinter.totalCount);
				for (Printer.PrinterInfo l_item : oPrinter.item)
				{
					PrinterItem item = new PrinterItem();

					item.setSysName(l_item.sysName);
					item.setIp(l_item.ip);
					item.setIsColorSupported(l_item.isColorSupported ? 1 : 0);
					item.setIsEmulatorSupported(l_item.emulator);
					item.setDescription(l_item.sysDescrition);
					item.setUSBPrinter(false);

					// Only automatic search records the BSSID; manually added printers get no MAC
					// from this code.
					if(cmd == null) item.setMac(mac);

					synchronized (PrinterListActivity.this.mPrinterList)
					{
						// Automatic search lists only printers not already in the database. Manual
						// search adds nothing to the list here and relies on the reload in
						// onPostExecute.
						if(cmd == null && !PrinterDBManager.getInstance(Activity.getApplicationContext(PrinterListActivity.this)).isDuplicate(item))
							PrinterListActivity.this.mPrinterList.add(item);
					}

					// When Config restricts models, unsupported printers are not stored and post
					// one toast each through mNotSupportToast. Otherwise every found printer is
					// saved.
					if(Config.isNotSupportPrinter())
					{
						if(PrinterDBManager.getInstance(Activity.getApplicationContext(PrinterListActivity.this)).isSupported(item))
							PrinterDBManager.getInstance(Activity.getApplicationContext(PrinterListActivity.this)).insertPrinterItemToDB(item);
						else
							mNotSupportToast.sendEmptyMessage(0);
					}else
						PrinterDBManager.getInstance(Activity.getApplicationContext(PrinterListActivity.this)).insertPrinterItemToDB(item);
				}

				bRet = true;

				// An auto search that finds only already-stored printers leaves the list empty and
				// counts as a failure. That brings up the auto-fail dialog, which offers manual
				// entry; onPostExecute lists the stored printers again first.
				if(cmd == null)
				{
					if(PrinterListActivity.this.mPrinterList.size() == 0) 
						bRet = false;
				}
			}
			
			return bRet;
		}

		@Override
		protected void onPostExecute(Boolean result)
		{
			super.onPostExecute(result);
			// A cancelled task does nothing here, since back has already changed the view.
			if(!isCancelled())
			{
				if(result)
				{
					PrinterDBManager.getInstance(Activity.getApplicationContext(PrinterListActivity.this)).reflashPrinterList(mPrinterList);
					changeView(PrinterListActivity.VIEW_TYPE_PRINTER_LIST);
				}
				else
				{
					// Failure covers both a search that found nothing and an automatic search that
					// found only known printers. The stored list is reloaded, and the
					// automatic-failure dialog then offers manual entry.
					PrinterDBManager.getInstance(Activity.getApplicationContext(PrinterListActivity.this)).reflashPrinterList(mPrinterList);
					changeView(VIEW_TYPE_MESSAGE);
					onShowMessageDialog(R.string.str_print_add_printer_auto_fail);
				}
			}
		}
		
	}

	// PrintManage 라이브러리 warning 콜백 - UI단 처리
	private final class warningCallback implements PrtManage.prtManageWarningCallBack
	{
		/**
		 * Maps library warning codes to messages. Code 12 returns silently; codes outside 1 to 12
		 * leave err_msg null, so no toast is shown.
		 */
		@Override
		public void onManageWarning(int code)
		{
			String err_msg = null;

			switch(code)
			{
			case 1:
				err_msg = Activity.getResources(PrinterListActivity.this).getString(R.string.str_print_error_render_page);
				break;
			case 2:
				err_msg = Activity.getResources(PrinterListActivity.this).getString(R.string.str_print_error_render_illegal);
				break;
			case 3:
				err_msg = Activity.getResources(PrinterListActivity.this).getString(R.string.str_print_error_file_not_exist);
				break;
			case 4:
				err_msg = Activity.getResources(PrinterListActivity.this).getString(R.string.str_print_error_initial);
				break;
			case 5:
				err_msg = Activity.getResources(PrinterListActivity.this).getString(R.string.str_print_error_finish_printing);
				break;
			case 6:
				err_msg = Activity.getResources(PrinterListActivity.this).getString(R.string.str_print_error_limit_versioin);
				break;
			case 7:
				err_msg = Activity.getResources(PrinterListActivity.this).getString(R.string.str_print_error_ip_connect);
				break;
			case 8:
				err_msg = Activity.getResources(PrinterListActivity.this).getString(R.string.str_print_error_print_range);
				break;
			case 9:
				err_msg = Activity.getResources(PrinterListActivity.this).getString(R.string.str_print_error_write_data);
				break;
			case 10:
				err_msg = Activity.getResources(PrinterListActivity.this).getString(R.string.str_print_error_usb_search_fail);
				break;
			case 11:
				err_msg = Activity.getResources(PrinterListActivity.this).getString(R.string.str_print_error_usb_connect_fail);
				break;
			case 12:
				return;
			}

			// show message
			if(err_msg != null) Toast.makeText(PrinterListActivity.this, err_msg, Toast.LENGTH_SHORT).show();

		}
	}

}
