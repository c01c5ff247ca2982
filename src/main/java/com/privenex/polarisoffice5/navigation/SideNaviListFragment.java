/*
 * Builds and runs a side navigation list: fill() rebuilds m_oItemList (browser title row, SD
 * cards, web accounts, then types, favorite and an optional broadcast row) and hands it to a fresh
 * SideNaviAdapter on the SideNaviListView. A row click becomes a result Intent carrying
 * "key_list_type" plus location extras, after which the host activity finishes. Alternatively it
 * opens a popup listing cloud services to add. A long press on a removable web account arms a drag
 * and shows a drag/delete popup; the list view then calls back remove, drop or dropFail. The saved
 * account order lives in 25 string preferences keyed 100 to 124 as "service:nickname". getStorage
 * reads them into m_oStorageItem, and setStorage writes them back after a drop or whenever
 * m_bChange is set.
 */
package com.privenex.polarisoffice5.navigation;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Toast;

import citrix.android.content.Context;

import com.privenex.common.config.RuntimeConfig;
import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.Utils;
import com.privenex.filemanager.database.favorite.FavoriteListManager;
import com.privenex.filemanager.database.web.WebAccountManager;
import com.privenex.filemanager.database.web.WebFileManager;
import com.privenex.filemanager.file.FileBaseActivity;
import com.privenex.filemanager.file.FileListItem;
import com.privenex.filemanager.manager.StoragePathManager;
import com.privenex.filemanager.manager.WebPackageManager;
import com.privenex.filemanager.porting.DeviceConfig;
import com.privenex.filemanager.webstorage.WebStorageAPI;
import com.privenex.filemanager.webstorage.objects.WebAccountListItem;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.MyApplication;
import com.privenex.polarisoffice5.account.AddAccountActivity;
import com.privenex.polarisoffice5.define.PODefine;
import com.privenex.polarisoffice5.browser.OfficeFileBrowser;
import com.privenex.polarisoffice5.dialog.FileActionBarAdapter;
import com.privenex.polarisoffice5.dialog.FileActionBarItem;
import com.privenex.polarisoffice5.dialog.FileManagerDialog;
import com.privenex.polarisoffice5.navigation.lib.SlidingMenu;

import java.util.ArrayList;

/**
 * Acts as the drop, remove and drop-fail listener of its own list view. drop() inserts
 * m_oDragData, which is only assigned in remove(), so a drop needs a preceding remove in the same
 * drag.
 */
public class SideNaviListFragment extends Fragment implements
		SideNaviListView.DropListener, SideNaviListView.RemoveListener, SideNaviListView.DropFailListener {
	
	/**
	 * Both widths are in dp and only feed showCloudPopup's horizontal offset: -(169 - 48 + 4) =
	 * -125 dp, which shifts the popup left of the add icon it drops from.
	 */
	private float TITLE_BUTTON_WIDTH = 48;
	private float CLOUD_POPUP_WIDTH = 169;
	/**
	 * Both set only by the two-argument constructor; the no-argument constructor leaves them null,
	 * and fill, the click handlers and the popups all dereference them.
	 */
	private Activity m_aActivity;
	private android.content.Context m_cContext;
	private SideNaviListView m_lvNaviList;
	private SideNaviAdapter m_oNaviAdapter;
	private SlidingMenu m_oSlideMenu;
	/**
	 * Row captured by the long-press handler and read later by the context popup's delete button.
	 */
	private SideNaviItem m_oDeleteItem = null;
	private FileActionBarAdapter m_oActionAdapter;
	private int m_nOrientation;
	/**
	 * Pixel estimate set by getStatusBarSize on every fill; added to the context popup's y, and
	 * zero tells the list's drag start that there is no status bar.
	 */
	private int m_nStatusBarHeight;
	/**
	 * Set through setAddAccount; the next fill appends the last account from the account list once
	 * and clears it.
	 */
	private boolean m_bAccountAdd = false;
	/**
	 * When true, the next fill ends with setStorage to persist the row order, then clears itself.
	 */
	private boolean m_bChange = false;
	/**
	 * Set by the touch listener on a leftward swipe; the next item click only clears it instead of
	 * navigating.
	 */
	private boolean m_bNaviHiding = false;
	/**
	 * Row view that was long-pressed; dropFail and remove deselect it.
	 */
	private View m_vSelectedList;
	
	/**
	 * Rows in display order; click and long-click handlers index it with the adapter position, so
	 * it must stay aligned with what the adapter shows.
	 */
	private ArrayList<SideNaviItem> m_oItemList = new ArrayList<SideNaviItem>();
	private ArrayList<FileListItem> m_oSDCardList = null;
	/**
	 * 25 saved slots in preference order; the first null slot ends the saved order.
	 */
	private ArrayList<String> m_oStorageItem = null;
	/**
	 * Account matched by the delete button; onRemoveAccount reads its service type and name.
	 */
	private WebAccountListItem m_oRemoveItem = null;
	private SideNaviItem m_oDragData;
	private FileManagerDialog m_oFileDialog = null;
	private PopupWindow m_oMenuPopup = null;
	private ImageView m_ivAdd;
	/**
	 * Position of the long-pressed row; onRemoveAccount removes this index from both the list and
	 * the adapter.
	 */
	private int m_nDragIndex;
	
	/**
	 * Used to post the refill after account removal so it runs on a later pass of the message
	 * loop, after the immediate adapter update.
	 */
	private Handler m_oHandler = new Handler();
	private AdapterView.OnItemClickListener m_oItemClickListener  = new AdapterView.OnItemClickListener() {
		
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// A click that ends a leftward swipe only resets the flag, and any click while a popup
			// is showing is ignored.
			if( m_bNaviHiding ){
				m_bNaviHiding = false;
			}
			else if( m_oMenuPopup != null && m_oMenuPopup.isShowing())
				return;
			else {
				SideNaviItem oListItem = m_oItemList.get(position);
				Intent intent = new Intent();
			
				// Row 0 is the title row fill always adds first; clicking it offers cloud services
				// through the adapter's add icon. There is no popup when clouds are disabled, or
				// when the device cloud is on with an account and is the only configured service.
				// When nothing is configured and no packages are listed, a toast appears.
				if ( position == 0 ) {
					m_ivAdd = m_oNaviAdapter.getAddIcon();
					if ( CMModelDefine.HOME.USE_CLOUDS() == false ) {
						// clouds disabled: nothing to show
					}
					else if ( ( MyApplication.m_oPackageList != null && !MyApplication.m_oPackageList.isEmpty() ) || ( !WebStorageAPI.WSConfigDataList.isEmpty() ) ) {
						if ( DeviceConfig.DeviceCloud.useDeviceCloud() && ( DeviceConfig.DeviceCloud.getDeviceCloudAccount() != null ) && ( WebStorageAPI.WSConfigDataList.size() == 1 ) )
							; // only the device cloud account: no popup
						else
							showCloudPopup();
					}
					else
						Toast.makeText( m_cContext, Context.getString(m_cContext,R.string.fm_err_webstorage_empty), Toast.LENGTH_SHORT).show();
				}
				else
				{
					StoragePathManager oPathManager = StoragePathManager.getInstance();
					// SD card rows: if the host already shows a path under this card, just hide
					// the navigation. Otherwise resume at the path StoragePathManager remembers
					// for the card name, falling back to the card root.
					if( oListItem.m_nTitleId == R.string.po_title_browser) {
						
						if( m_aActivity instanceof FileBaseActivity ){
							FileBaseActivity oFileActivity = (FileBaseActivity)m_aActivity;
							
							if( oFileActivity.getCurPath().startsWith(oListItem.m_strPath))
							{
								oFileActivity.hideNavigation();
								return;
							}
						}
						String strCurPath = oPathManager.getStoragePath(oListItem.m_strAccountName);
						if(strCurPath == null){
							strCurPath = oListItem.m_strPath;
						}
						intent.putExtra("key_list_type", 1); // 1 : list type local
						intent.putExtra("key_file_path", strCurPath);
						m_aActivity.setResult(PODefine.Result.RESULT_MOVE_STORAGE, intent);
						m_aActivity.finish();
					}
					else if( oListItem.m_nTitleId == R.string.po_title_types){
						intent.putExtra("key_list_type", 4); // 4 : types
						m_aActivity.setResult(PODefine.Result.RESULT_MOVE_STORAGE, intent);
						m_aActivity.finish();
					}
					else if( oListItem.m_nTitleId == R.string.po_title_favorite){
						intent.putExtra("key_list_type", 5); // 5 : favorite
						m_aActivity.setResult(PODefine.Result.RESULT_MOVE_STORAGE, intent);
						m_aActivity.finish();
					}
					else if( oListItem.m_nTitleId == R.string.po_title_broadcast){
						// strCurrent stays null unless the host is an OfficeFileBrowser; for
						// non-local storage the service, account and file id are added so the
						// receiver can return to that web folder.
						String strCurrent = null;
						if( m_aActivity instanceof OfficeFileBrowser ) {
							OfficeFileBrowser oFileActivity = (OfficeFileBrowser)m_aActivity;
							strCurrent = oFileActivity.getCurPath();
							
							if ( oFileActivity.isLocalStorage() == false ) {
								intent.putExtra("key_storage_type", 2 ); // 2 : Web
								intent.putExtra("key_service_type", oFileActivity.getServiceType()); // serviceType
								intent.putExtra("key_account_id", oFileActivity.getStorageId()); // sotorage Id
								intent.putExtra("key_file_id", oFileActivity.getCurFileId());
							}							
						}						
						intent.putExtra("key_current_folder", strCurrent);
						intent.putExtra("key_list_type", 7); // 7 : Broadcast
						m_aActivity.setResult(PODefine.Result.RESULT_MOVE_STORAGE, intent);
						m_aActivity.finish();
					}
					else
					{
						// Web account rows: if the host already shows this same service and
						// account, only the navigation is hidden.
						if( m_aActivity instanceof FileBaseActivity ) {
							FileBaseActivity oFileActivity = (FileBaseActivity)m_aActivity;
							int nServiceType = oFileActivity.getServiceType();
							String strAccountName = oFileActivity.getStorageId();
							if ( nServiceType == oListItem.m_nServiceType && strAccountName.equals( oListItem.m_strAccountName ) ) {
								oFileActivity.hideNavigation();
								return;
							}
						}
						String strServiceName = WebStorageAPI.WSConfigDataList.get(oListItem.m_nServiceType).WSName;
						// The remembered location is looked up under "<WSName><><account>" and
						// stored as "<path><><fileId>", split at the first "<>"; for example
						// "/Docs<>a1" gives path "/Docs" and file id "a1".
						String strStoragePath = oPathManager.getStoragePath(strServiceName + "<>" + oListItem.m_strAccountName);
						if(strStoragePath != null){
							int end;
							end = strStoragePath.indexOf("<>");
							String strFileId = strStoragePath.substring(end+2);
							String strPath = strStoragePath.substring(0, end);
							intent.putExtra("key_storage_path", strPath);
							intent.putExtra("key_file_id", strFileId);
						}
						intent.putExtra("key_list_type", 2); // 2 : web
						intent.putExtra("key_account_id", oListItem.m_strAccountName); // 계정명
						intent.putExtra("key_service_type", oListItem.m_nServiceType ); // 서비스타입
						m_aActivity.setResult(PODefine.Result.RESULT_MOVE_STORAGE, intent);
						m_aActivity.finish();
					}
				}
			}
		}
	};

	// 서비스 롱클릭 리스너
	private AdapterView.OnItemLongClickListener m_oItemLongClickListener = new AdapterView.OnItemLongClickListener() {

		// Only web account rows react: device cloud and Google Drive accounts show a cannot-delete
		// toast and return true. Other accounts arm a drag at this position, show the drag/delete
		// popup over the row and return false.
		public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {			
			SideNaviItem oListItem = m_oItemList.get(position);
			boolean bTouch = false;
			
			if( oListItem.m_IsTitle == false
					&& oListItem.m_IsBrowser == false ) {
				
				String strServiceName = WebStorageAPI.WSConfigDataList.get( oListItem.m_nServiceType ).WSName;				
				if ( DeviceConfig.DeviceCloud.useDeviceCloud() && DeviceConfig.DeviceCloud.getServiceName().equals( strServiceName ) ) {
					Toast.makeText( m_cContext, getString(R.string.po_err_delete_device_config_account), Toast.LENGTH_SHORT).show();
					bTouch = true;
				}
				else if ( DeviceConfig.GoogleDrive.getServiceName().equals( strServiceName ) ) {
					Toast.makeText( m_cContext, getString(R.string.po_err_delete_device_config_account), Toast.LENGTH_SHORT).show();
					bTouch = true;
				}
				
				else {
					m_oDeleteItem = oListItem;
					m_nDragIndex = position;
					m_vSelectedList = view;
					int cloud = m_oNaviAdapter.getStorageCount();
					// With 5 storages of which 3 are web, cloud is 5 and startY is 5 - 3 + 1 = 3;
					// both go to the list's start together with whether a status bar height
					// exists.
					int startY = cloud - m_oNaviAdapter.getWebStorageCount()+1;
					boolean bNoStatusBar = m_nStatusBarHeight == 0;
					m_lvNaviList.start(m_nDragIndex, cloud, startY, bNoStatusBar);
					showContextPopup(view.getTop(), view.getLeft(), view.getWidth(), view.getHeight());
				}
			}
			
			return bTouch;
		}
	}; 
	
	/**
	 * Clearing m_oMenuPopup here lets the click guard and dismissPopupWindow see no popup, and
	 * undoes the add icon highlight set by showCloudPopup.
	 */
	private PopupWindow.OnDismissListener m_oDismissListener = new PopupWindow.OnDismissListener() {
		public void onDismiss() {
			m_oMenuPopup = null;
			if( m_ivAdd != null ) m_ivAdd.setSelected(false);
		}
	};	
	
	// 서비스 롱클릭 팝업 - 삭제, 드래그
	private void showContextPopup(int y, int x, int width, int height){
		// Builds the long-press popup whose drag button starts reordering and whose delete button
		// asks to remove the account; it is sized like the pressed row and placed at its left and
		// top.
		View view = ((LayoutInflater) Context.getSystemService(m_cContext, android.content.Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.po_navi_context_popup, null);
		
		ImageButton oDrag = (ImageButton) citrix.android.view.View.findViewById( view, R.id.po_navi_context_drag );
		ImageButton oDel = (ImageButton) citrix.android.view.View.findViewById( view, R.id.po_navi_context_delete );
		oDrag.setOnClickListener( new View.OnClickListener() {
			
			public void onClick(View v) {				
				// Dismisses the popup directly rather than through dismissPopupWindow, because
				// that calls stopDrag and would cancel the drag armed by the long press.
				m_oMenuPopup.dismiss();
				m_oMenuPopup = null;				
				m_lvNaviList.setDragMode(true);
				m_lvNaviList.showDragView();
			}
		});
		oDel.setOnClickListener( new View.OnClickListener() {
			
			public void onClick(View v) {				
				// Ends any armed drag, then finds the stored account whose name and service type
				// both match the row. The match is kept for onRemoveAccount, and the confirmation
				// dialog is shown only when a match exists.
				dismissPopupWindow();				
				if ( m_oDeleteItem.m_IsBrowser == false ) {
					int nServiceType = m_oDeleteItem.m_nServiceType;
					String strId = m_oDeleteItem.m_strAccountName;
					WebAccountManager oAccountMgr = WebAccountManager.getInstance(m_cContext);
					ArrayList<WebAccountListItem> list = oAccountMgr.getWebAccountList();
					WebAccountListItem oAccount = null;
					for (int i = 0; i < list.size(); i++)
					{
						WebAccountListItem item = list.get(i);
						if ( item.name.equals(strId) && ( item.serviceType == nServiceType ) ) {
							oAccount = item;
							break;
						}
					}

					m_oRemoveItem = oAccount;					
					m_oFileDialog = new FileManagerDialog( m_aActivity, oAccount );
		    		if( oAccount != null )
		    			m_oFileDialog.removeAccountDlg(oAccount.name);
				}
			}
		});
		
		m_oMenuPopup = new PopupWindow( view, width, height );    	
		m_oMenuPopup.setBackgroundDrawable(Context.getResources(m_cContext).getDrawable(R.drawable.launcher));
		m_oMenuPopup.setOutsideTouchable(true);
	    m_oMenuPopup.setFocusable(true);
	    m_oMenuPopup.setTouchable(true);
	    m_oMenuPopup.setClippingEnabled(false);
	    m_oMenuPopup.setOnDismissListener(m_oDismissListener);
	    // The y position is the row's top plus the status bar estimate, which is zero in landscape
	    // when the indicator is hidden.
	    m_oMenuPopup.showAtLocation(m_lvNaviList, Gravity.NO_GRAVITY, x, m_nStatusBarHeight + y);
	}
	
	/**
	 * Popup entries with a non-empty path go to MyApplication.installService with that path.
	 * Entries without one open AddAccountActivity for their service type, expecting a
	 * DIALOG_ADD_ACCOUNT result.
	 */
	private AdapterView.OnItemClickListener m_oAccountListener = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			FileActionBarItem item = (FileActionBarItem)m_oActionAdapter.getItem(position);
			dismissPopupWindow();
			if (item != null && item.m_strPath != null && item.m_strPath.length() > 0 ) {
				MyApplication.installService(m_aActivity, item.m_strPath);
			}
			else if (item != null) {
				Intent addIntent = new Intent(m_cContext,AddAccountActivity.class);
				addIntent.putExtra("key_service_type", item.m_nServiceType);
				m_aActivity.startActivityForResult(addIntent, PODefine.Request.DIALOG_ADD_ACCOUNT);
			}
		}
	};
	
	// 클라우드 서비스 팝업 리스트를 완성하기 위해.
	protected Handler uiUpdateHandler = new Handler(){ 
		
		// Handles only message 20, which repeats the row 0 checks without the USE_CLOUDS test;
		// each adapter built in fill receives this handler.
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 20:
				if ((!( MyApplication.m_oPackageList == null || MyApplication.m_oPackageList.isEmpty() ) )||(!WebStorageAPI.WSConfigDataList.isEmpty())){
					if(DeviceConfig.DeviceCloud.useDeviceCloud() && ( DeviceConfig.DeviceCloud.getDeviceCloudAccount() != null )){
						if( WebStorageAPI.WSConfigDataList.size()==1){
							
							return;
						}
					}
					showCloudPopup();
				}
				else
					Toast.makeText(m_cContext, Context.getString(m_cContext,R.string.fm_err_webstorage_empty), Toast.LENGTH_SHORT).show();
				break;
			}
		};
	};
	
	
	/**
	 * Leaves the activity and context null; see the two-argument constructor.
	 */
	public SideNaviListFragment() { 
	}
	
	/**
	 * The list argument is ignored; the context is cast to Activity, so anything else throws
	 * ClassCastException. fill later casts it further to FileBaseActivity.
	 */
	public SideNaviListFragment( android.content.Context context, ArrayList<FileListItem> list ) {
		m_aActivity = (Activity) context;
		m_cContext = context;
	}
	
	/**
	 * Inflates the layout and finds the list view that onActivityCreated and fill require.
	 */
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.po_navi_list, null);
		m_lvNaviList = (SideNaviListView) citrix.android.view.View.findViewById( v, R.id.po_navi_list );
		
		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);
		// Listeners are attached once here; fill replaces the adapter on every call but keeps
		// these listeners.
		m_lvNaviList.setOnItemClickListener( m_oItemClickListener );
		m_lvNaviList.setOnTouchListener( m_oListTouchListener );
		m_lvNaviList.setOnItemLongClickListener( m_oItemLongClickListener );
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {		
		// Rebuilding recomputes the orientation and status bar height stored in every row.
		fill();
		super.onConfigurationChanged(newConfig);
	}
	
	@Override
	public void onResume() {
		
		// Re-shows a dialog that is still open, then rebuilds the rows since accounts may have
		// changed while paused.
		if ( m_oFileDialog != null && m_oFileDialog.isShowing() )
			m_oFileDialog.onShow();
		fill();
		super.onResume();
	}
	
	/**
	 * Passing true also sets m_bChange, so the same fill that appends the new account persists the
	 * new order.
	 */
	public void setAddAccount( boolean bAdd ) {
		if ( bAdd )
			m_bChange = true;
		m_bAccountAdd = bAdd;
	}

	/**
	 * Rebuilds every row from the SD card list, the account manager and the saved slots, and
	 * replaces the adapter each call. Every row records the current orientation. Accounts with
	 * service type -1 are never listed.
	 */
	public void fill(){
		
		m_oSDCardList = ((FileBaseActivity)m_aActivity).getSdcardList();
		m_nOrientation = Context.getResources(m_cContext).getConfiguration().orientation;
		getStatusBarSize( m_nOrientation );
		m_oNaviAdapter = new SideNaviAdapter( m_cContext );
		m_oNaviAdapter.setNavigationHandler(uiUpdateHandler);
		m_lvNaviList.setAdapter(m_oNaviAdapter);
		m_lvNaviList.setDragListener( this );
		m_lvNaviList.setRemoveListener( this );
		m_lvNaviList.setDropFailListener( this );
		m_lvNaviList.setDivider(null);
		
		m_oItemList.clear();
		
		// local Browser(Folder Type)
		SideNaviItem oTmpItem = new SideNaviItem();		
		oTmpItem.m_IsTitle = true;
		oTmpItem.m_IsBrowser = true;
		oTmpItem.m_nTitleId = R.string.po_title_browser;
		oTmpItem.m_nIconId = R.drawable.title_ico_browser;
		oTmpItem.m_nOrientation = m_nOrientation;
		m_oItemList.add( oTmpItem );
		
		//Web Storage
		getStorage();
		WebAccountManager oWebAccount = WebAccountManager.getInstance(m_cContext);
		ArrayList<WebAccountListItem> oWebAccountList = oWebAccount.getWebAccountList();
		
		// A null first slot means no saved order; then only device cloud and Google Drive accounts
		// are listed after the SD cards. The other branch lists those too, followed by accounts
		// restored from the saved slots.
		if(m_oStorageItem.get(0) == null){
			// SD Card(Folder Type)
			for ( int i = 0; i < m_oSDCardList.size(); i++ ) {
				SideNaviItem oSDCard = new SideNaviItem();
				oSDCard.m_IsTitle = false;
				oSDCard.m_IsBrowser = true;
				oSDCard.m_nTitleId = R.string.po_title_browser;
				oSDCard.m_strAccountName = m_oSDCardList.get( i ).name;
				oSDCard.m_strPath = m_oSDCardList.get( i ).path;
				oSDCard.m_nIconId = R.drawable.fm_navigation_sdcard;
				oSDCard.m_nOrientation = m_nOrientation;

				m_oItemList.add( oSDCard );				
			}

			if ( oWebAccountList.size() > 0 ) {
				
				for (int i = 0; i < oWebAccountList.size(); i++)
				{
					int nServiceType = oWebAccountList.get(i).serviceType;
					
					if ( nServiceType != -1 ) {
						String strService = WebStorageAPI.WSConfigDataList.get(nServiceType).WSName;
						
						// These two checks are independent ifs, so each account is tested against
						// both service names.
						if ( DeviceConfig.DeviceCloud.useDeviceCloud() && DeviceConfig.DeviceCloud.getServiceName().equals( strService ) ) {
							SideNaviItem oAccount = new SideNaviItem();
							oAccount.m_IsTitle = false;
							oAccount.m_IsBrowser = false;
							oAccount.m_nOrientation = m_nOrientation;
							oAccount.m_strAccountName = oWebAccountList.get(i).name;
							oAccount.m_nServiceType = nServiceType;
							m_oItemList.add(oAccount);
						}
	
						if ( DeviceConfig.GoogleDrive.getServiceName().equals( strService ) ) {
							SideNaviItem oAccount = new SideNaviItem();
							oAccount.m_IsTitle = false;
							oAccount.m_IsBrowser = false;
							oAccount.m_nOrientation = m_nOrientation;
							oAccount.m_strAccountName = oWebAccountList.get(i).name;
							oAccount.m_nServiceType = nServiceType;
							m_oItemList.add(oAccount);
						}
					}
				}
			}
		}
		else
		{
			// SD Card(Folder Type)
			for ( int i = 0; i < m_oSDCardList.size(); i++ ) {
				SideNaviItem oSDCard = new SideNaviItem();
				oSDCard.m_IsTitle = false;
				oSDCard.m_IsBrowser = true;
				oSDCard.m_nTitleId = R.string.po_title_browser;
				oSDCard.m_strAccountName = m_oSDCardList.get( i ).name;
				oSDCard.m_strPath = m_oSDCardList.get( i ).path;
				oSDCard.m_nIconId = R.drawable.fm_navigation_sdcard;
				oSDCard.m_nOrientation = m_nOrientation;
				m_oItemList.add( oSDCard );				
			}

			if ( oWebAccountList.size() > 0 ) {
				for (int i = 0; i < oWebAccountList.size(); i++) {
					int nServiceType = oWebAccountList.get(i).serviceType;
					
					if ( nServiceType != -1 ) {
						String strService = WebStorageAPI.WSConfigDataList.get(nServiceType).WSName;
						
						if ( DeviceConfig.DeviceCloud.useDeviceCloud() && DeviceConfig.DeviceCloud.getServiceName().equals( strService ) ) {
							SideNaviItem oAccount = new SideNaviItem();
							oAccount.m_IsTitle = false;
							oAccount.m_IsBrowser = false;
							oAccount.m_nOrientation = m_nOrientation;
							oAccount.m_strAccountName = oWebAccountList.get(i).name;
							oAccount.m_nServiceType = nServiceType;
							m_oItemList.add(oAccount);
						}
	
						if ( DeviceConfig.GoogleDrive.getServiceName().equals( strService ) ) {
							SideNaviItem oAccount = new SideNaviItem();
							oAccount.m_IsTitle = false;
							oAccount.m_IsBrowser = false;
							oAccount.m_nOrientation = m_nOrientation;
							oAccount.m_strAccountName = oWebAccountList.get(i).name;
							oAccount.m_nServiceType = nServiceType;
							m_oItemList.add(oAccount);
						}
					}
				}
			}
			// Each slot is split at its first colon, so "Drive:work" gives service "Drive" and
			// nickname "work". "Local" slots add nothing, and a slot adds every account whose
			// nickname and cloud name both match it.
			String strStorageItem = null;
			for(int j = 0; j < m_oStorageItem.size(); j++){
				strStorageItem = m_oStorageItem.get(j);
				if(strStorageItem == null){
					break;
				}
				
				int index = strStorageItem.indexOf(":");
				String tempServiceName = strStorageItem.substring(0, index);
				String tempNickName = strStorageItem.substring(index + 1);
				
				SideNaviItem oAccount = new SideNaviItem();
				if(!tempServiceName.equals("Local")){
					if(oWebAccountList != null && oWebAccountList.size() != 0){
						for (int i = 0; i < oWebAccountList.size(); i++)
						{
							if(tempNickName.equals(oWebAccountList.get(i).nickName)){
								if(tempServiceName.equals(oWebAccountList.get(i).cloudName)){
									oAccount = new SideNaviItem();
									oAccount.m_IsTitle = false;
									oAccount.m_IsBrowser = false;
									oAccount.m_nOrientation = m_nOrientation;
									oAccount.m_strAccountName = oWebAccountList.get(i).name;
									oAccount.m_strNickName = oWebAccountList.get(i).nickName;
									oAccount.m_nServiceType = oWebAccountList.get(i).serviceType;
									m_oItemList.add(oAccount);
								}
							}
						}
					}
				}
			}
		}

		// Appends the last entry of the account list once after setAddAccount(true); it follows
		// the restored accounts and precedes the title rows.
		if ( m_bAccountAdd ) {
			m_bAccountAdd = false;
			SideNaviItem oAccount = new SideNaviItem();
			oAccount.m_IsTitle = false;
			oAccount.m_IsBrowser = false;
			oAccount.m_nOrientation = m_nOrientation;
			oAccount.m_strAccountName = oWebAccountList.get( oWebAccountList.size() - 1 ).name;
			oAccount.m_strNickName = oWebAccountList.get( oWebAccountList.size() - 1 ).nickName;
			oAccount.m_nServiceType = oWebAccountList.get( oWebAccountList.size() - 1 ).serviceType;
			m_oItemList.add(oAccount);
		}
		
		SideNaviItem oType = new SideNaviItem();
		oType.m_IsTitle = true;
		oType.m_nTitleId = R.string.po_title_types;		
		oType.m_nIconId = R.drawable.title_ico_type;		
		oType.m_nOrientation = m_nOrientation;
		m_oItemList.add(oType);
		
		SideNaviItem oFavorite = new SideNaviItem();
		oFavorite.m_IsTitle = true;
		oFavorite.m_nTitleId = R.string.po_title_favorite;		
		oFavorite.m_nIconId = R.drawable.title_ico_favorite;		
		oFavorite.m_nOrientation = m_nOrientation;
		m_oItemList.add( oFavorite );		
		
		// setList runs before and after the optional broadcast row, so the adapter gets the final
		// list in both cases.
		m_oNaviAdapter.setList( m_oItemList );		
		if ( CMModelDefine.HOME.USE_BROADCAST( m_aActivity ) ) {
			SideNaviItem oBroadcast = new SideNaviItem();
			oBroadcast.m_IsTitle = true;
			oBroadcast.m_nTitleId = R.string.po_title_broadcast;		
			oBroadcast.m_nIconId = R.drawable.title_ico_broadcast;			
			oBroadcast.m_nOrientation = m_nOrientation;
			m_oItemList.add( oBroadcast );		
			m_oNaviAdapter.setList( m_oItemList );
		}
		
		// Persisting after the rows are built writes the order just shown, including a newly added
		// account or one no longer present after a removal.
		if(m_bChange){
			m_bChange = false;
			setStorage();
		}
	}
	
	/**
	 * Lists every configured web service except the device cloud when its account exists, then
	 * every package from MyApplication.m_oPackageList named via WebPackageManager. A package
	 * entry's service type is its index in the package list, not in WSConfigDataList. Height is 44
	 * dp per entry plus 1 px: at a scale where 44 dp is 88 px, 3 entries give 265 px, and no
	 * entries give height 0. The add icon stays selected until the dismiss listener clears it.
	 */
	private void showCloudPopup(){
		
		dismissPopupWindow();
		m_ivAdd = m_oNaviAdapter.getAddIcon();
		ArrayList<WebAccountListItem> oList = new ArrayList<WebAccountListItem>();	
		ArrayList<FileActionBarItem> list = new ArrayList<FileActionBarItem>();
		
		if ( WebStorageAPI.WSConfigDataList != null && oList.isEmpty() ) {
			for ( int i = 0; i < WebStorageAPI.WSConfigDataList.size(); i++ ) {

				if ( DeviceConfig.DeviceCloud.useDeviceCloud() && DeviceConfig.DeviceCloud.getServiceName().equals( WebStorageAPI.WSConfigDataList.get( i ).WSName ) &&
						DeviceConfig.DeviceCloud.getDeviceCloudAccount() != null ) {
					; // device account
				}
				else {					
					WebAccountListItem item = new WebAccountListItem();
					item.isFolder = true;
					item.isAccount = false;
					item.type = 0; // WEB
					item.name = WebStorageAPI.WSConfigDataList.get( i ).WSName;
					item.serviceType = i;
					oList.add(item);
				}
			}
		}
		if ( MyApplication.m_oPackageList != null && !MyApplication.m_oPackageList.isEmpty() ) {
			WebPackageManager oPackageManager = WebPackageManager.getInstance(m_cContext);
			for ( int i = 0; i < MyApplication.m_oPackageList.size(); i++ ) {
				WebAccountListItem item = new WebAccountListItem(); 
				item.isFolder = true;
				item.isAccount = false;
				item.type = 0; // WEB
				item.name = oPackageManager.getServiceName( MyApplication.m_oPackageList.get( i ) );
				item.path = MyApplication.m_oPackageList.get( i );
				item.serviceType = i;
				oList.add(item);
			}
		}
		
		for(int i=0;i<oList.size();i++) {
			WebAccountListItem item = oList.get(i);
			FileActionBarItem oAccount = new FileActionBarItem( 62, 0, item.name, item.name, item.path );
			oAccount.m_nServiceType = item.serviceType;
			list.add( oAccount );
		}
		m_oActionAdapter = new FileActionBarAdapter( m_cContext, list, true );
		View view = ((LayoutInflater) Context.getSystemService(m_cContext, android.content.Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.fm_actionbar_popup, null);
		ListView listView = (ListView) citrix.android.view.View.findViewById( view, R.id.fm_more_list );
		listView.setAdapter(m_oActionAdapter);
		listView.setOnItemClickListener(m_oAccountListener);

		int nWidth = Utils.dipToPixel(m_cContext, CLOUD_POPUP_WIDTH);
		listView.measure(0, 0);
		
		int nHeight = 0;
		if ( list.size() != 0 ) {
			float dp = 44; 
			nHeight = (list.size() * Utils.dipToPixel( Context.getApplicationContext(m_cContext), dp )) + 1;
		}
		
		m_oMenuPopup = new PopupWindow( view, nWidth, nHeight );    	
		m_oMenuPopup.setBackgroundDrawable(Context.getResources(m_cContext).getDrawable(R.drawable.popover_bg));
	    m_oMenuPopup.setFocusable(true);
	    m_oMenuPopup.setTouchable(true);
	    m_oMenuPopup.setOutsideTouchable(true);
	    m_oMenuPopup.setClippingEnabled(false);
	    m_oMenuPopup.setOnDismissListener(m_oDismissListener);
	    m_oMenuPopup.showAsDropDown(m_ivAdd, - Utils.dipToPixel(m_cContext, CLOUD_POPUP_WIDTH-TITLE_BUTTON_WIDTH + 4), 0);
		m_oMenuPopup.update();
		
		m_ivAdd.setSelected(true);
	}
	
	/**
	 * Safe to call before onCreateView thanks to the null check. If a drag was in progress, fill
	 * restores rows from the account list and saved slots, so a row taken out by remove but never
	 * dropped comes back.
	 */
	public void stopDrag(){
		if( m_lvNaviList == null )
			return;

		if( m_lvNaviList.getDragMode() ) {
			fill();
		}
		
		m_lvNaviList.stopDrag();
		m_lvNaviList.setDragMode(false);
	}

	/**
	 * Always ends any drag first, then reports whether a popup was actually open and closed.
	 */
	public boolean dismissPopupWindow() {
		stopDrag();
		boolean bDismiss = false;
		if (m_oMenuPopup != null) {
			m_oMenuPopup.dismiss();
			m_oMenuPopup = null;
			bDismiss = true;
		}
		return bDismiss;
	}

	/**
	 * Records the down point in these fields. A move more than 100 px left while staying within 30
	 * px vertically flags hiding: from (300,200) to (180,215), 200 > 180 and 170 < 215 < 230. On
	 * release the sliding menu shows its above view and popups close. It returns false so the list
	 * still scrolls and clicks.
	 */
	private View.OnTouchListener m_oListTouchListener = new View.OnTouchListener() {
		
		int x, y;
		
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_UP:
				if ( m_bNaviHiding && ( m_aActivity instanceof FileBaseActivity ) ){
					FileBaseActivity activity = (FileBaseActivity) m_aActivity;
					if ( m_oSlideMenu == null ) m_oSlideMenu = activity.getSlidingMenu();
					m_oSlideMenu.showAbove();
					dismissPopupWindow();
				}
				break;
			case MotionEvent.ACTION_DOWN:
				m_bNaviHiding = false;
				x = (int) event.getX();
				y = (int) event.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				// a leftward swipe hides the navigation
				if ( x - 100 > (int) event.getX() && (y - 30) < (int) event.getY() && (y + 30) > (int) event.getY() )
					m_bNaviHiding = true;
				break;
			}
		
			return false;
		}
	};
	
	// 계정 삭제 후 목록 갱신
	public void onRemoveAccount(){
		m_bChange = true;
		FavoriteListManager oFavoriteListManager = FavoriteListManager.getInstance( m_aActivity );
		oFavoriteListManager.deleteFile( m_oRemoveItem.serviceType, m_oRemoveItem.name );		
		WebFileManager oWebFileManager = WebFileManager.getInstance( m_aActivity );
		oWebFileManager.unSetFavorite( m_oRemoveItem.serviceType, m_oRemoveItem.name );
		WebAccountManager oAccount = WebAccountManager.getInstance(m_aActivity);
		oAccount.deleteAccount(m_oRemoveItem);
		m_oItemList.remove( m_nDragIndex );
		m_oNaviAdapter.remove( m_nDragIndex );
		WebStorageAPI.getInstance().logout(m_aActivity, m_oRemoveItem.serviceType, m_oRemoveItem.name);
		m_oNaviAdapter.notifyDataSetChanged();
		m_oHandler.post( new Runnable() {
			
			public void run() {				
				fill();
				if ( m_aActivity instanceof FileBaseActivity ) {
					FileBaseActivity activity = (FileBaseActivity) m_aActivity;
					activity.onUpdateList();
				}				
			}
		});
	}
	
	/**
	 * Reads the 25 slots keyed 100 through 124 in order; absent keys yield null, which fill treats
	 * as the end of the saved order.
	 */
	private void getStorage(){
		
		m_oStorageItem = new ArrayList<String>();
		RuntimeConfig mRunTime = RuntimeConfig.getInstance();
		
		String strStorage0 = mRunTime.getStringPreference(m_cContext, 100, null);
		String strStorage1 = mRunTime.getStringPreference(m_cContext, 101, null);
		String strStorage2 = mRunTime.getStringPreference(m_cContext, 102, null);
		String strStorage3 = mRunTime.getStringPreference(m_cContext, 103, null);
		String strStorage4 = mRunTime.getStringPreference(m_cContext, 104, null);
		String strStorage5 = mRunTime.getStringPreference(m_cContext, 105, null);
		String strStorage6 = mRunTime.getStringPreference(m_cContext, 106, null);
		String strStorage7 = mRunTime.getStringPreference(m_cContext, 107, null);
		String strStorage8 = mRunTime.getStringPreference(m_cContext, 108, null);
		String strStorage9 = mRunTime.getStringPreference(m_cContext, 109, null);
		String strStorage10 = mRunTime.getStringPreference(m_cContext, 110, null);
		String strStorage11 = mRunTime.getStringPreference(m_cContext, 111, null);
		String strStorage12 = mRunTime.getStringPreference(m_cContext, 112, null);
		String strStorage13 = mRunTime.getStringPreference(m_cContext, 113, null);
		String strStorage14 = mRunTime.getStringPreference(m_cContext, 114, null);
		String strStorage15 = mRunTime.getStringPreference(m_cContext, 115, null);
		String strStorage16 = mRunTime.getStringPreference(m_cContext, 116, null);
		String strStorage17 = mRunTime.getStringPreference(m_cContext, 117, null);
		String strStorage18 = mRunTime.getStringPreference(m_cContext, 118, null);
		String strStorage19 = mRunTime.getStringPreference(m_cContext, 119, null);
		String strStorage20 = mRunTime.getStringPreference(m_cContext, 120, null);
		String strStorage21 = mRunTime.getStringPreference(m_cContext, 121, null);
		String strStorage22 = mRunTime.getStringPreference(m_cContext, 122, null);
		String strStorage23 = mRunTime.getStringPreference(m_cContext, 123, null);
		String strStorage24 = mRunTime.getStringPreference(m_cContext, 124, null);
		

		m_oStorageItem.add(strStorage0);
		m_oStorageItem.add(strStorage1);
		m_oStorageItem.add(strStorage2);
		m_oStorageItem.add(strStorage3);
		m_oStorageItem.add(strStorage4);
		m_oStorageItem.add(strStorage5);
		m_oStorageItem.add(strStorage6);
		m_oStorageItem.add(strStorage7);
		m_oStorageItem.add(strStorage8);
		m_oStorageItem.add(strStorage9);
		m_oStorageItem.add(strStorage10);
		m_oStorageItem.add(strStorage11);
		m_oStorageItem.add(strStorage12);
		m_oStorageItem.add(strStorage13);
		m_oStorageItem.add(strStorage14);
		m_oStorageItem.add(strStorage15);
		m_oStorageItem.add(strStorage16);
		m_oStorageItem.add(strStorage17);
		m_oStorageItem.add(strStorage18);
		m_oStorageItem.add(strStorage19);
		m_oStorageItem.add(strStorage20);
		m_oStorageItem.add(strStorage21);
		m_oStorageItem.add(strStorage22);
		m_oStorageItem.add(strStorage23);
		m_oStorageItem.add(strStorage24);
	}
	
	/**
	 * Refreshes the host's types list, then collects rows 1 through size minus MAX_HOME_COUNT
	 * whose service type is not -1, skipping device cloud and Google Drive. With 9 rows and a
	 * count of 3, rows 1 to 6 are scanned.
	 */
	private void setStorage(){
		
		if( m_aActivity instanceof FileBaseActivity ) {
			FileBaseActivity activity = (FileBaseActivity)m_aActivity;
			activity.typesListUpdate();
		}
		int max = m_oItemList.size() - CMModelDefine.HOME.MAX_HOME_COUNT();
		ArrayList<SideNaviItem> list = new ArrayList<SideNaviItem>();
		SideNaviItem obj;
		String strServiceType;
		
		for(int i = 1; i <= max; i++){
			int nServiceType = m_oItemList.get(i).m_nServiceType;
			if ( nServiceType != -1 ) {
				
				String strServiceName = WebStorageAPI.WSConfigDataList.get( nServiceType ).WSName;
				if ( DeviceConfig.DeviceCloud.useDeviceCloud()  && DeviceConfig.DeviceCloud.getServiceName().equals( strServiceName ) )
					;
				else if ( DeviceConfig.GoogleDrive.getServiceName().equals( strServiceName ) )
					;
				else{
					obj = m_oItemList.get(i);
					list.add(obj);
				}
			}
		}
		
		// Each collected row overwrites slot i with "WSName:nickname" ("Local" for type -1). The
		// first slot past the collected rows becomes null and the loop stops, so 2 rows write
		// slots 0 and 1 and null slot 2. Later slots keep their old values, but fill stops reading
		// at the null.
		for(int i = 0; i < m_oStorageItem.size(); i++){

			if(i >= list.size()){
				m_oStorageItem.remove(i);
				m_oStorageItem.add(i, null);
				break;
			}
			int nServiceType = list.get(i).m_nServiceType;
			if( nServiceType == -1 )
				strServiceType = "Local";
			else
				strServiceType = WebStorageAPI.WSConfigDataList.get(nServiceType).WSName;
			String strAccountName = list.get(i).m_strNickName;
			String strStroageData = strServiceType + ":" + strAccountName;

			m_oStorageItem.remove(i);
			m_oStorageItem.add(i, strStroageData);
		}
		
		// Writes all 25 slots back, including the null terminator and the untouched slots after
		// it.
		RuntimeConfig mRunTime = RuntimeConfig.getInstance();
		
		mRunTime.setStringPreference(m_cContext, 100, m_oStorageItem.get(0));
		mRunTime.setStringPreference(m_cContext, 101, m_oStorageItem.get(1));
		mRunTime.setStringPreference(m_cContext, 102, m_oStorageItem.get(2));
		mRunTime.setStringPreference(m_cContext, 103, m_oStorageItem.get(3));
		mRunTime.setStringPreference(m_cContext, 104, m_oStorageItem.get(4));
		mRunTime.setStringPreference(m_cContext, 105, m_oStorageItem.get(5));
		mRunTime.setStringPreference(m_cContext, 106, m_oStorageItem.get(6));
		mRunTime.setStringPreference(m_cContext, 107, m_oStorageItem.get(7));
		mRunTime.setStringPreference(m_cContext, 108, m_oStorageItem.get(8));
		mRunTime.setStringPreference(m_cContext, 109, m_oStorageItem.get(9));
		mRunTime.setStringPreference(m_cContext, 110, m_oStorageItem.get(10));
		mRunTime.setStringPreference(m_cContext, 111, m_oStorageItem.get(11));
		mRunTime.setStringPreference(m_cContext, 112, m_oStorageItem.get(12));
		mRunTime.setStringPreference(m_cContext, 113, m_oStorageItem.get(13));
		mRunTime.setStringPreference(m_cContext, 114, m_oStorageItem.get(14));
		mRunTime.setStringPreference(m_cContext, 115, m_oStorageItem.get(15));
		mRunTime.setStringPreference(m_cContext, 116, m_oStorageItem.get(16));
		mRunTime.setStringPreference(m_cContext, 117, m_oStorageItem.get(17));
		mRunTime.setStringPreference(m_cContext, 118, m_oStorageItem.get(18));
		mRunTime.setStringPreference(m_cContext, 119, m_oStorageItem.get(19));
		mRunTime.setStringPreference(m_cContext, 120, m_oStorageItem.get(20));
		mRunTime.setStringPreference(m_cContext, 121, m_oStorageItem.get(21));
		mRunTime.setStringPreference(m_cContext, 122, m_oStorageItem.get(22));
		mRunTime.setStringPreference(m_cContext, 123, m_oStorageItem.get(23));
		mRunTime.setStringPreference(m_cContext, 124, m_oStorageItem.get(24));
	}
	/**
	 * Maps densityDpi to a status bar height in pixels: 120 gives 19, 160 gives 25, 240 gives 38,
	 * and 320 or any other density gives 50. In landscape without the indicator it is 0.
	 */
	private void getStatusBarSize( int nOrientation ) {
		
		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager manager = (WindowManager) Context.getSystemService(m_cContext, android.content.Context.WINDOW_SERVICE);
		manager.getDefaultDisplay().getMetrics(metrics);
		
		switch( metrics.densityDpi ) {
		
		case 160 : m_nStatusBarHeight = 25; break;
		case 320 : m_nStatusBarHeight = 50; break;
		case 240 : m_nStatusBarHeight = 38; break;
		case 120 : m_nStatusBarHeight = 19; break;
	
		default: m_nStatusBarHeight = 50; break;		//분류가 안될 경우
		}
		
		if ( nOrientation == Configuration.ORIENTATION_LANDSCAPE && CMModelDefine.B.SHOW_LAND_INDICATOR() == false )
			m_nStatusBarHeight = 0;
	}
	
	/**
	 * A failed drop only removes the highlight from the long-pressed row.
	 */
	@Override
	public void dropFail() {
		
		m_vSelectedList.setSelected(false);
	}

	@Override
	public void remove(int which) {
		
		m_vSelectedList.setSelected(false);
		m_bChange = true;
		m_oDragData = (SideNaviItem)m_oNaviAdapter.getItem(which);
		m_oNaviAdapter.remove(which);			
		m_oNaviAdapter.notifyDataSetChanged();
	}

	@Override
	public void drop(int to) {
		
		m_oNaviAdapter.insert(to, m_oDragData);
		m_oNaviAdapter.notifyDataSetChanged();
		setStorage();
	}
}
