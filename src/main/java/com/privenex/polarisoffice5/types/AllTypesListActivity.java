/*
 * Fills a file list screen with every file of any extension found under external storage, plus
 * each extra SD card path when that is enabled. updateList runs a small state machine on
 * m_nStatus: in NONE, with the content type's update flag set, it calls refreshList, which clears
 * the adapter and moves to CONFIRM; a later updateList in CONFIRM starts a background
 * FileAsyncController whose results come back through uiUpdateHandler and are added one by one
 * while m_bFinish is false. Finish messages set FINISH and m_bFinish, and a later updateList in
 * FINISH re-adds and sorts the collected items. m_bFinish is shared by the state machine, the
 * result handler and the progress dialog, whose cancel stops and joins the search thread. Tapping
 * a supported file opens it and records it as recent.
 */
package com.privenex.polarisoffice5.types;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import citrix.android.app.Activity;

import com.privenex.common.config.RuntimeConfig;
import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.CMLog;
import com.privenex.common.util.FileUtils;
import com.privenex.common.util.Utils;
import com.privenex.filemanager.async.FileAsyncControlHandler;
import com.privenex.filemanager.async.FileAsyncController;
import com.privenex.filemanager.database.favorite.FavoriteListManager;
import com.privenex.filemanager.database.recent.RecentFileManager;
import com.privenex.filemanager.file.FileListAdapter;
import com.privenex.filemanager.file.FileListItem;
import com.privenex.filemanager.manager.FileManager;
import com.privenex.filemanager.porting.DeviceConfig;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.OfficeFileBaseActivity;
import com.privenex.polarisoffice5.OfficeLauncherActivity;
import com.privenex.polarisoffice5.define.PODefine;

import java.io.File;
import java.util.ArrayList;

public class AllTypesListActivity extends OfficeFileBaseActivity {

	//log tag
	private	String	tag = "AllTypesListActivity";
	
	/**
	 * The only message m_oListHandler handles; it builds and shows the dialog asking whether to
	 * update the list.
	 */
	private	static final int MESSAGE_CONFIRM_UPDATE = 100;
	
	//search list status
	private	static final int SEARCH_STATUS_NONE = 0;
	/**
	 * The list was cleared and the next updateList starts a search.
	 */
	private	static final int SEARCH_STATUS_CONFIRM = 1;
	/**
	 * A search ended; the next updateList re-adds, sorts and shows the collected items.
	 */
	private	static final int SEARCH_STATUS_FINISH = 2;
	
	//search path
	private	String	SEARCH_PATH = Environment.getExternalStorageDirectory().toString();
	
	//user default dialog
	private	AlertDialog		m_oConfirmDialog = null;
	/**
	 * Created once in startProgressing and set back to null in stopProgressing, so while it is
	 * non-null a new start keeps showing the same dialog.
	 */
	private	ProgressDialog	m_oProgressDialog = null;
	
	//title id
	private	int		m_nTitleId = R.string.fm_msg_progress_create;
	
	//set to true once a refresh has been requested
	private	boolean m_bSearch = false;
	
	//async is finished..
	private	boolean m_bFinish = true;
	
	//now resume..
	private boolean m_bResume = false;
	
	//set content type
	private	int m_nContentType = 0;
	
	//service type of the search item
	private	int m_nServiceType;
	
	//list status
	private	int		m_nStatus = SEARCH_STATUS_NONE;
	
	//parent context
	private	Context	m_oRootContext = null;
	
	//ui update handler
	protected	Handler uiUpdateHandler = new Handler() {
		
		@Override
		public	void handleMessage(Message msg) {
			
			int updateType = msg.what;
			Object obj = msg.obj;
			CMLog.d(tag, "uiUpdateHandler() updateType = " + updateType);
			
			// Codes come from the search handler: 1 shows progress, 4 adds one result, 8 ends the
			// search without updating the list, and 9 and 10 end it and update the list, 9 also
			// giving a toast when results were found.
			switch (updateType) {
				case 1:
					startProgressing((String)obj);
					break;
					
				case 4:
					// Results that arrive after the dialog was cancelled or backed out of are
					// dropped, since both set m_bFinish.
					if (!m_bFinish)
						addList(obj);
					break;
					
				case 8:
					m_nStatus = SEARCH_STATUS_FINISH;
					stopProgressing();
					break;
					
				case 9:
					// The toast needs at least one result and a search that was not already
					// stopped by the user.
					if (!m_oFileAdapter.isEmpty() && !m_bFinish)
						if (!CMModelDefine.S.CURRENT_VENDOR().equals("FV14"))
							onToastMessage(Activity.getString(AllTypesListActivity.this, R.string.po_msg_list_created));
					m_nStatus = SEARCH_STATUS_FINISH;
					m_bFinish = true;
					stopProgressing();
					onUpdateList();
					break;
					
				case 10:
					m_nStatus = SEARCH_STATUS_FINISH;
					m_bFinish = true;
					stopProgressing();
					onUpdateList();
					break;
			}
		};
	};
	@Override
	public	void ctx_onCreate(Bundle savedInstanceState) {
		
		CMLog.d(tag, "onCreate()");
		super.ctx_onCreate(savedInstanceState);
		
		RuntimeConfig.getInstance().initializeSetting(this);
		
		//set list type
		m_nListType = 3;
		//set content type
		m_nContentType = 11;

		//parent activity context
		android.app.Activity parent = this;
		// Climbs the getParent chain so m_oRootContext ends as the outermost activity;
		// startProgressing builds its dialog on that context.
		while (parent != null) {
			m_oRootContext = parent;
			parent = parent.getParent();
		}
		
		setEmptyScreen(R.drawable.img_no_type, R.string.fm_msg_no_search_all);
		
		//create list adapter
		if (m_oFileAdapter == null)
			m_oFileAdapter	= new FileListAdapter(this);
		
		//set sort field
		int nSortField = m_oSetting.getIntPreference(this, 32, m_oFileAdapter.getSortField());
		boolean bAscending = m_oSetting.isAscending(this, 32, nSortField);
		m_oFileAdapter.setSortField(nSortField);
		m_oFileAdapter.setAscending(bAscending);
		m_oFileAdapter.setShowFavorite(true);
		
		m_oFileAdapter.setListType(m_nListType);
		
		
		onOrientationChanged();
		setTitleBar();
	}
	
	@Override
	protected	void	onListItemClick(ListView list, View selectedView, int nPos, long id) {
		
		CMLog.d(tag, "onListItemClick()");
		
		FileListItem item = getFileItem(nPos);
		String strFileName = item.getAbsolutePath();
		
		// Files the item reports as unsupported go to onUnknownExt instead of being opened.
		if (item.isSupported()) {
			Intent intent = new Intent(AllTypesListActivity.this, OfficeLauncherActivity.class);
			intent.putExtra("INTCMD", 0);
			intent.putExtra("key_filename", item.getAbsolutePath());
			Activity.startActivity(AllTypesListActivity.this, intent);
				
			// file info insert to Recent DB.
			RecentFileManager.getInstance().InsertFileInfoToDB( AllTypesListActivity.this , item.getAbsolutePath());
		}
		else {
			//unknown ext
			onUnknownExt(strFileName);
		}
	}
	
	@Override
	public	void	ctx_onResume() {
		
		CMLog.d(tag, "onResume()");
		
		showEmptyScreen(m_oFileAdapter.getCount() == 0);
		setShowExt(RuntimeConfig.getInstance().getBooleanPreference(this, 13, true));
		setSortField();
		m_bResume = true;
		
		// On newer platforms a finished list is searched again on every resume, because
		// refreshList clears it and moves back to CONFIRM.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && m_nStatus == SEARCH_STATUS_FINISH)
			this.refreshList();
		
		onOrientationChanged();
		
		super.ctx_onResume();
	}
	
	@Override
	public	void	ctx_onPause() {
		
		CMLog.d(tag, "onPause()");
		
		m_bResume = false;
		super.ctx_onPause();
	}
	
	@Override
	public	void	ctx_onDestroy() {
		
		CMLog.d(tag, "onDestroy()");
		
		// Drops queued messages so neither handler shows dialogs or changes the adapter after
		// destroy.
		if (m_oListHandler != null)
			m_oListHandler.removeCallbacksAndMessages(null);
		if (uiUpdateHandler != null)
			uiUpdateHandler.removeCallbacksAndMessages(null);
		
		super.ctx_onDestroy();
	}
	
	//go to folder func.
	private	void fileOperationGotoFolder(FileListItem item) {
		
		Intent intent = new Intent();
		intent.putExtra( "key_storage_path" , item.path );
		intent.putExtra( "key_storage_file" , item.getFullFileName() );
		// Hands the folder and file name back to the caller with the go-to-folder result code and
		// closes this screen.
		setResult( PODefine.Result.RESULT_GOTO_FOLDER, intent );
		finish();
	}
	
	@Override
	public	void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
		
		CMLog.d(tag, "onCreateContextMenu()");
		
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo)menuInfo;
		// Remembers the pressed row's position and its top offset for the current depth.
		m_oMapItemIdx.put(m_nCurDepth, info.position);
		m_oMapItemTop.put(m_nCurDepth, info.targetView.getTop());
		menu.clear();
		FileListItem item = (FileListItem) info.targetView.getTag(R.integer.tag_file_item);
		
		// Folders get an empty menu, and m_oSelectedItem keeps its earlier value.
		if (item.isFolder)
			return;
		
		m_oSelectedItem = item;
		getMenuInflater().inflate(R.menu.po_fm_context_menu, menu);
		menu.setHeaderTitle(Activity.getResources(this).getString(R.string.po_menu_title_file));
		menu.findItem(R.id.fm_file_send).setVisible(true);
		menu.findItem(R.id.fm_file_info).setVisible(true);
		// Go-to-folder is offered only when the model config allows the browser.
		menu.findItem(R.id.fm_goto_folder).setVisible(CMModelDefine.HOME.USE_BROWSER());
	}
	
	@Override
	public	boolean onContextItemSelected(MenuItem item) {
		
		CMLog.d(tag, "onContextItemSelected()");
		
		//without a selected item, take the one tagged on the menu's target view
		FileListItem fileItem = null;
		// A null m_oSelectedItem falls back to the item tagged on the pressed row.
		if(m_oSelectedItem == null)
		{
			
			AdapterView.AdapterContextMenuInfo curMenuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
            fileItem = (FileListItem) curMenuInfo.targetView.getTag(R.integer.tag_file_item);
		}
		else
		{
			fileItem = m_oSelectedItem;
		}
		int nItemId = item.getItemId();
		
		// Only go-to-folder is handled here; every other item goes to the base class.
		if (nItemId == R.id.fm_goto_folder)
        {
            this.fileOperationGotoFolder(fileItem);
            return true;
        }
		return super.onContextItemSelected(item);
	}
	
	@Override
	public	void	onButtonClick(View button) {
		
		CMLog.d(tag, "onButtonClick()");
		
		// The gate is closed before the click is passed on, so further clicks are skipped until
		// buttons are enabled again.
		if (Utils.isButtonEnable()) {
			Utils.setButtonDisable();
			
			final int nBtnId = button.getId();

			super.onButtonClick(button);
		}
	}
	
	@Override
	public	void	onLocaleChanged(int nLocaleCode) {
		
		CMLog.d(tag, "onLocaleChanged()");
		
		m_nLocaleCode = nLocaleCode;
		closeContextMenu();
		
		// With an SD card or a non-local storage the custom empty text is used when set, otherwise
		// the generic one; else the missing-card text.
		if (FileUtils.isSdcard() || !isLocalStorage()) {
			if (m_nEmptyTextId > 0)
				m_tvEmptyText.setText(m_nEmptyTextId);
			else
		        m_tvEmptyText.setText(R.string.fm_msg_no_items);
		}
		else
			m_tvEmptyText.setText(R.string.fm_msg_no_sdcard);
		
		// Open dialogs get their texts set again in the new locale.
		if ((m_oProgressDialog != null) && m_oProgressDialog.isShowing())
			m_oProgressDialog.setMessage(Activity.getString(this, m_nTitleId));
		
		if ((m_oConfirmDialog != null) && m_oConfirmDialog.isShowing()) {
			m_oConfirmDialog.getButton(DialogInterface.BUTTON_POSITIVE).setText(R.string.cm_btn_yes);
			m_oConfirmDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setText(R.string.cm_btn_no);
			m_oConfirmDialog.setMessage(Activity.getString(this, R.string.po_msg_types_update));
		}
		
		super.onLocaleChanged(nLocaleCode);
	}
	
	//update message handler
	private	Handler m_oListHandler = new Handler() {
		
		@Override
		public	void handleMessage(Message msg) {
			
			if (msg != null) {
				switch (msg.what) {
					case MESSAGE_CONFIRM_UPDATE:{
						
						AlertDialog.Builder oDlgBuilder;
						
				    	// Newer platforms get the themed builder.
				    	if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
				    		oDlgBuilder = new AlertDialog.Builder(AllTypesListActivity.this, CMModelDefine.I.DIALOG_THEME());
				    	else
				    		oDlgBuilder = new AlertDialog.Builder(AllTypesListActivity.this);
				    	
				    	m_oConfirmDialog = oDlgBuilder.setTitle(R.string.cm_notification_title)
						.setMessage(R.string.po_msg_types_update)
						.setPositiveButton(R.string.cm_btn_yes, new DialogInterface.OnClickListener() {
							
							@Override
							public	void onClick(DialogInterface dialog, int button) {
								// Yes clears the list and starts the search through refreshList.
								refreshList();
							}
						})
						.setNegativeButton(R.string.cm_btn_no, new DialogInterface.OnClickListener() {
							
							@Override
							public	void onClick(DialogInterface dialog, int button) {
								dialog.cancel();
								// No clears the update state, so the list stays as it is.
								setUpdateState(false);
							}
						})
						.setOnKeyListener(new DialogInterface.OnKeyListener() {
							
							@Override
							public	boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
								
								boolean bConsumed = false;
								
								switch (keyCode) {
									// Search is consumed so it does nothing while the dialog is
									// up; back acts like No.
									case KeyEvent.KEYCODE_SEARCH:
										bConsumed = true;
										break;
									case KeyEvent.KEYCODE_BACK:
										dialog.cancel();
										setUpdateState(false);
										bConsumed = true;
										break;
								}
								
								return bConsumed;
							}
						})
						.create();
						m_oConfirmDialog.setCanceledOnTouchOutside(false);
						m_oConfirmDialog.show();
						break;}
				}
			}
		};
	};
	
	//refresh list
	public	void refreshList() {
		
		CMLog.d(tag, "refreshList()");
		
		// Clears the list at once, sets CONFIRM with m_bFinish true so the next updateList starts
		// a search, and clears the update flag so that pass does not ask again.
		m_oFileAdapter.clearList();
		m_oFileAdapter.notifyDataSetChanged();
		m_nStatus = SEARCH_STATUS_CONFIRM;
		m_bFinish = true;
		m_bSearch = true;
		RuntimeConfig.getInstance().setTypeUpdate(this, m_nContentType, false);
		onUpdateList();
	}
	
	@Override
	public	void isSdCardAction(String strAction) {
		
		CMLog.d(tag, "isSdCardAction()");
		
		// A mount or unmount with storage type 1 marks this content type stale and resets to NONE;
		// the list is updated now only while resumed, otherwise on a later pass.
		if ((strAction.equals(Intent.ACTION_MEDIA_MOUNTED)) || (strAction.equals(Intent.ACTION_MEDIA_UNMOUNTED))) {
			if (m_nStorageType == 1) {
				RuntimeConfig.getInstance().setTypeUpdate(this, m_nContentType, true);	
				m_nStatus = SEARCH_STATUS_NONE;
				m_bFinish = true;
				if (m_bResume)
					onUpdateList();
			}
		}
	}
	
	@Override
	protected	void	updateList() {
		
		CMLog.d(tag, "updateList()");
		
		// Nothing happens while a search is running.
		if (m_bFinish) {
			// The scroll listener stays off until removeList finds items.
			m_lvFileList.setOnScrollListener(null);
			if (m_nStatus == SEARCH_STATUS_NONE) {
				
				// Both the stored update flag and isUpdatable must hold before any refresh.
				if ((RuntimeConfig.getInstance().getTypeUpdate(this, m_nContentType)) && (isUpdatable())) {
					setUpdateState(true);
					
					// The first refresh runs without asking; later ones run directly on newer
					// platforms and ask through the confirm dialog on older ones.
					if (!m_bSearch)
						refreshList();
					else {
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
							refreshList();
						else m_oListHandler.sendEmptyMessage(MESSAGE_CONFIRM_UPDATE);
					}
				}
			}
			else if (m_nStatus == SEARCH_STATUS_CONFIRM)
				searchList();
			else {
				// In FINISH the collected items are shown and the update state is cleared.
				removeList();
				setUpdateState(false);
			}
		}
	}
	
	//async controller start
	private	void searchList() {
		
		CMLog.d(tag, "searchList()");
		
		// Cleared first so results delivered from now on are added and the next updateList returns
		// at once.
		m_bFinish = false;
		FileListItem item = new FileListItem();
		item.path = SEARCH_PATH;
		item.serviceType = m_nServiceType;
		// "*" asks the search for every extension.
		item.ext = "*";
		item.type = m_nStorageType;
		
		m_oSelectedList.clear();
		
		//set selected items
		FileManager oFileManager = FileManager.getInstance();
		m_oSelectedList.setUserInfo(m_strStorageId, "");
		m_oSelectedList.setMode(0);
		oFileManager.setItemList(m_oSelectedList);
		FileAsyncControlHandler handler = new FileAsyncControlHandler(this, item, uiUpdateHandler);
		m_oAsyncController = new FileAsyncController(20, item, handler, false);
		m_oAsyncController.setPriority(1);

		// Extra SD card paths are searched only for storage type 1 with external SD enabled.
		if (m_nStorageType == 1 && DeviceConfig.ExternalSD.useExternalSD())
			for (int i = 0; i < m_oSDCardList.size(); i++)
				m_oAsyncController.addPathList(m_oSDCardList.get(i).path);
		
		m_oAsyncController.start();
		// The adapter is attached before the thread sends results, so they show as they come.
		m_lvFileList.setAdapter(m_oFileAdapter);
		showEmptyScreen(false);
	}
	
	//remove not exist list
	private	void removeList() {
		
		CMLog.d(tag, "removeList()");
		
		FileListItem item = null;
		int nSize = m_oFileAdapter.getCount();
		ArrayList<FileListItem> oList = new ArrayList<FileListItem>();
		
		// Copies every item out, clears the adapter, then adds them back one by one in the same
		// order.
		for (int i=0; i<nSize; i++)
			oList.add((FileListItem)m_oFileAdapter.getItem(i));
		
		m_oFileAdapter.clearList();
		
		if (!oList.isEmpty())
			item = oList.remove(0);
		while (item != null) {
			m_oFileAdapter.addList(item);
			if (!oList.isEmpty())
				item = oList.remove(0);
			else
				item = null;
		}
		
		// A non-empty list gets its scroll listener back, is sorted and redrawn.
		if (m_oFileAdapter.getCount() > 0) {
			m_lvFileList.setOnScrollListener(m_oScrollListener);
			m_oFileAdapter.sortFileList();
			m_oFileAdapter.notifyDataSetChanged();
			showEmptyScreen(false);
		}
		else
			showEmptyScreen(true);
		
		// Clears the update flag and switches later progress dialogs to the update title.
		RuntimeConfig.getInstance().setTypeUpdate(this, m_nContentType, false);
		m_nTitleId = R.string.fm_msg_progress_update;
	}
	
	//add list
	private	void addList(Object obj) {
		
		CMLog.d(tag, "addList()");
		
		FileListItem item = null;
		FavoriteListManager oFavorite = FavoriteListManager.getInstance(this);
		
		//local storage delivers a path string, other storages deliver a list item
		if (m_nStorageType == 1) {
			File file = new File((String)obj);
			// Paths whose file no longer exists are skipped.
			if (!file.exists())	return;
			item = new FileListItem();
			item.isFolder = false;
			item.type = m_nStorageType;
			item.path = file.getParent();
			
			item.setName(file.getName());
			item.size = file.length();
			item.updateTime = file.lastModified();
			item.isFavorite = oFavorite.isAddedFavorite(file.getAbsolutePath());
		}
		else
			item = (FileListItem) obj;
	
		
		m_oFileAdapter.addList(item);
		m_oFileAdapter.notifyDataSetChanged();
	}
	
	//start progress dialog
	private	void startProgressing(final String strTitle) {
		
		CMLog.d(tag, "startProgressing()");
		
		// Only one dialog is built; its message is the current m_nTitleId.
		if (m_oProgressDialog == null) {
			m_oProgressDialog = new ProgressDialog(m_oRootContext, CMModelDefine.I.DIALOG_THEME());
			m_oProgressDialog.setMessage(Activity.getString(this, m_nTitleId));
			m_oProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			m_oProgressDialog.setCanceledOnTouchOutside(false);
			m_oProgressDialog.setCancelable(true);
			m_oProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				
				@Override
				public	void onCancel(DialogInterface dialog) {
					// Cancel gives a toast, sets m_bFinish so later results are dropped, then
					// cancels the search and waits on this thread until it ends, ignoring an
					// interrupt.
					onToastMessage(Activity.getResources(AllTypesListActivity.this).getString(R.string.fm_err_canceled_by_user));
					if (m_oAsyncController != null) {	
						m_bFinish = true;
						m_oAsyncController.Cancel();
						try { m_oAsyncController.join(); }
						catch (final InterruptedException e) { }
					}
				} 
			});
			
			m_oProgressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
				
				@Override
				public	boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					
					boolean bConsumed = false;
					
					// System keys pass through and other keys except back are consumed, so only
					// back can close the dialog from the keyboard.
					if (Utils.isSystemKey(keyCode))
						bConsumed = false;
					else if (keyCode == KeyEvent.KEYCODE_BACK) {
						//back is left unconsumed so the dialog gets cancelled
						m_bFinish = true;
					}
					else
						bConsumed = true;
					
					return bConsumed;
				}
			});
			m_oProgressDialog.show();
		}
	}
	
	//stop progress dialog
	private	void stopProgressing() {
		
		CMLog.d(tag, "stopProgressing()");
		
		// Setting it to null lets the next startProgressing build and show a fresh dialog.
		if (m_oProgressDialog != null) {
			try {
				m_oProgressDialog.dismiss();
				m_oProgressDialog = null;
			}
			catch (final Exception e) {	}
		}
	}
}
