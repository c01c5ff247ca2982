/*
 * Runs a file-browser screen over three list kinds chosen by storage type: 0 lists cloud accounts,
 * 1 lists folders checked with java.io.File, and 2 lists a logged-in web storage. Web actions go
 * through onPostAction, which stores an action code and posts the shared m_runAction runnable to
 * m_oHandler, so login, logout and close steps run after the current callback returns. Login state
 * is staged in the m_strAccount* fields before the LOGIN action consumes it. Results from the
 * launcher, search, upload, extract and password screens come back through ctx_onActivityResult. A
 * nested touch listener lets the user resize or toggle the folder tree in landscape.
 */
package com.privenex.polarisoffice5.browser;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.ContextMenu;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.privenex.common.config.RuntimeConfig;
import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.CMLog;
import com.privenex.common.util.FileUtils;
import com.privenex.common.util.Utils;
import com.privenex.filemanager.database.recent.RecentFileManager;
import com.privenex.filemanager.database.web.WebFileManager;
import com.privenex.filemanager.file.FileListItem;
import com.privenex.filemanager.manager.FileManager;
import com.privenex.filemanager.manager.StoragePathManager;
import com.privenex.filemanager.porting.DeviceConfig;
import com.privenex.filemanager.porting.FileError;
import com.privenex.filemanager.treeview.FolderTreeAdapter;
import com.privenex.filemanager.webstorage.WebStorageAPI;
import com.privenex.filemanager.webstorage.objects.WebAccountListItem;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.OfficeFileBaseActivity;
import com.privenex.polarisoffice5.OfficeLauncherActivity;
import com.privenex.polarisoffice5.account.AddAccountActivity;
import com.privenex.polarisoffice5.define.PODefine;
import com.privenex.polarisoffice5.dialog.FileManagerDialog;
import com.privenex.polarisoffice5.dialog.FileSelectActivity;
import com.privenex.polarisoffice5.search.SearchListActivity;
import com.privenex.polarisoffice5.zip.UnzipProgressHandler;

import java.io.File;
import java.util.ArrayList;

/**
 * Most state it reads and writes, such as m_nStorageType, m_strCurPath and m_oSelectedList,
 * belongs to OfficeFileBaseActivity; this class supplies the storage-specific branches.
 */
public class OfficeFileBrowser extends OfficeFileBaseActivity {
	/**
	 * Action codes for onPostAction: LOGIN, LOGOUT and CLOSE are run by m_runAction here, WEBOPEN
	 * and RENAME are forwarded to the base class, and any other code is posted but falls through
	 * the runnable's default branch.
	 */
	static final int FMACTION_NONE = 0;
	static final int FMACTION_WEB_STORAGE_LOGIN = 1;
	static final int FMACTION_WEB_STORAGE_LOGOUT = 2;
	static final int FMACTION_WEB_STORAGE_UPLOAD = 11;
	static final int FMACTION_WEB_STORAGE_WEBOPEN = 14;
	static final int FMACTION_WEB_STORAGE_RENAME = 15;
	static final int FMACTION_WEB_STORAGE_CLOSE = 99;

	private String tag = "OfficeFileBrowser";
	/**
	 * Topmost activity in the getParent chain; the login progress dialog is built on it, not on
	 * this activity.
	 */
	private Context m_oRootContext = null;
	/**
	 * Read by m_runAction when it runs, not when it is posted, so two posts before the handler
	 * runs both execute with the later value.
	 */
	int m_nAction = FMACTION_NONE;
	private Runnable m_runAction = null;
	private Handler m_oHandler = new Handler();
	private FileListItem m_oActionItem = null;
	/**
	 * Set to 2 by fileOperationLogin and reset to 0 once the LOGIN action has applied it through
	 * setStorageType.
	 */
	int m_nLoginType = 0;
	/**
	 * Path from the launching intent that the LOGIN action opens after switching storage; null or
	 * empty means stay at the default folder.
	 */
	String m_strGoToPath = null;

	/**
	 * Account values staged by fileOperationLogin and applied later by the LOGIN action, which
	 * does not read them from any other source.
	 */
	String m_strAccountId = "";
	String m_strAccountToken1 = "";
	String m_strAccountToken2 = "";
	int m_nAccountType = -1;
	private boolean m_bIsRefresh = false;
	/**
	 * True only between ctx_onResume and ctx_onPause; isSdCardAction refreshes at once when true
	 * and otherwise only sets m_bNeedToUpdateSDList.
	 */
	private boolean m_bResume = false;
	/**
	 * Kept so the authentication-failure dialog built in createDialog(400) can be configured after
	 * creation.
	 */
	private AlertDialog m_oFailAccessAccountPopup = null;

	private OnTreeSliderDragListener mTreeSliderDragListener;

	/**
	 * Added to 12 to give the slider width in dip, 15 dip, before conversion to pixels.
	 */
	private static final int DEFAULT_TREE_LAYOUT_RATE = 3;

	@Override
	public void ctx_onCreate(Bundle savedInstanceState) {
		// Default list type before the base create runs; it is overwritten below when the intent
		// carries a storage type of 1 or 2.
		m_nListType = 1;
		super.ctx_onCreate(savedInstanceState);

		// Executed on the main thread through m_oHandler; only LOGIN, LOGOUT and CLOSE do work,
		// every other code is ignored.
		m_runAction = new Runnable() {
			public void run() {
				switch (m_nAction) {
				case FMACTION_WEB_STORAGE_LOGIN: {

					// Switches storage to the account staged by fileOperationLogin, using
					// m_nLoginType, which that method set to 2.
					setStorageType(m_nLoginType, m_strAccountId, m_strAccountToken1, m_strAccountToken2, m_nAccountType);

					setTitleBar();

					m_nLoginType = 0;
					// Opens the folder named in the launching intent, if any, before the list is
					// rebuilt.
					if (m_strGoToPath != null && m_strGoToPath.length() != 0) {
						setCurPath(m_strGoToPath, false);
					}
					onUpdateList();
				}
					break;
				case FMACTION_WEB_STORAGE_LOGOUT: {
					// Marks that no web service is selected; onDestroy, onActivityResult and the
					// context menu all test for -1.
					m_nServiceType = -1;
				}
					break;
				case FMACTION_WEB_STORAGE_CLOSE: {
					// Refreshes the list before onCloseThread dismisses and clears the web
					// progress dialog.
					onUpdateList();

					onCloseThread();
				}
					break;
				default:
					break;
				}
			}
		};

		// Climbs getParent until it returns null, so m_oRootContext ends as the outermost
		// activity, or this one when it has no parent.
		Activity oParent = this;
		while (oParent != null) {
			m_oRootContext = (Context) oParent;
			oParent = oParent.getParent();
		}

		Intent intent = getIntent();
		Bundle oReceiveData = intent.getExtras();
		if (oReceiveData != null) {
			// Missing extras default to storage type 1 and service type -1, so an intent without
			// them opens the file-system list.
			int nStorageType = oReceiveData.getInt("key_storage_type", 1);
			int nServiceType = oReceiveData.getInt("key_service_type", -1);
			boolean bIsAccount = oReceiveData.getBoolean("key_is_account");
			String strStorageId = oReceiveData.getString("key_account_id");
			String strStorageToken1 = oReceiveData.getString("key_account_token1");
			String strStorageToken2 = oReceiveData.getString("key_account_token2");

			setStorageType(nStorageType, strStorageId, strStorageToken1, strStorageToken2, nServiceType);
			m_strActionBarStorageName = oReceiveData.getString("key_account_nickname");

			// Built from the extras so that storage type 2 can log in immediately with the same
			// id, tokens and account flag.
			WebAccountListItem oAccountItem = new WebAccountListItem();
			oAccountItem.name = strStorageId;
			oAccountItem.authToken1 = strStorageToken1;
			oAccountItem.authToken2 = strStorageToken2;
			oAccountItem.serviceType = nServiceType;
			oAccountItem.isAccount = bIsAccount;

			String strListName = oReceiveData.getString("key_storage_path");
			String strListID = oReceiveData.getString("key_file_id");
			if (strListName != null && strListName.length() != 0) {
				m_strGoToPath = strListName;
				// File-system paths pass true to setCurPath; web paths pass false and also need
				// the file id, since web folders are looked up by id as well as path.
				if (m_nStorageType == 1) {
					setCurPath(strListName, true);
				} else {
					setCurPath(strListName, false);
					setCurFileId(strListID);
				}

				setCurFile(oReceiveData.getString("key_storage_file"));

				// key_is_root makes the requested folder the root of this browser instead of the
				// storage's usual root.
				if (intent.getBooleanExtra("key_is_root", false)) {
					setRootPath(strListName);
				}
			}

			// List type follows the storage type; only type 2 starts a login, so web lists are
			// filled after the posted LOGIN action runs.
			if (nStorageType == 1) {
				m_nListType = 1;
			} else if (nStorageType == 2) {
				m_nListType = 2;
				fileOperationLogin(oAccountItem);
			}

		}

		// Starts in select mode 0 and internal mode 1; onDestroy saves the last location only
		// while internal mode is 1.
		setSelectMode(0);
		m_nInternalMode = 1;

		// Sort field and direction come from preference slot 31, with field 1 when nothing is
		// stored.
		int nSortField = m_oSetting.getIntPreference(this, 31, 1);
		boolean bAsending = m_oSetting.isAscending(this, 31, nSortField);
		m_oFileAdapter.setSortField(nSortField);
		m_oFileAdapter.setAscending(bAsending);
		m_oFileAdapter.setShowFavorite(true);

		// Sets up the tree and path views for the current orientation before the title bar is
		// drawn.
		onOrientationChanged();

		if (m_nStorageType == 0) {
			// The account list starts with an empty file list instead of whatever the base class
			// holds.
			m_oFileList = new ArrayList<FileListItem>();
		}

		// 자동 싱크 폴더 동기화 시작
		if (DeviceConfig.Selvas.useSelvas() && m_nStorageType == 1) {
			// The sync thread is only started for file-system storage, and only when the device
			// configuration enables it.
			startSyncThread();
		}

		setTitleBar();
	}

	public void ctx_onPause() {
		// Cleared first so an SD card event arriving during pause is deferred instead of
		// refreshing a hidden screen.
		m_bResume = false;
		onPauseDialog();
		super.ctx_onPause();
	}

	/**
	 * Passes the pause on to the file dialog only while it is showing.
	 */
	public void onPauseDialog() {
		if (m_oFileDialog != null) {
			if (m_oFileDialog.isShowing()) {
				m_oFileDialog.onPause();
			}
		}
	}

	@Override
	public void ctx_onResume() {

		CMLog.w(tag, "onResume -----------");

		// Preference 13, default true, decides whether file extensions are shown; it is reread on
		// each resume.
		boolean bShowExt = RuntimeConfig.getInstance().getBooleanPreference(this, 13, true);
		setShowExt(bShowExt);

		// For non-web storage, a current folder that no longer exists on disk, for example on a
		// removed card, closes any open context menu and resets the browser state.
		if (m_nStorageType != 2) {
			if (!new File(m_strCurPath).exists()) {
				closeContextMenu();
				initState();
			}
		}

		if (m_oFileDialog != null) {
			m_oFileDialog.onResume();
		}

		// Set before the base resume so anything it triggers already sees the screen as resumed.
		m_bResume = true;
		super.ctx_onResume();
	}

	@Override
	protected void updateList() {
		if (m_nStorageType != 2) {
			// Same existence check as in resume, run before each refresh; web paths are skipped
			// because they are not file-system paths.
			if (m_strCurPath != null && !new File(m_strCurPath).exists()) {
				initState();
			}
		}
		super.updateList();
	}

	@Override
	public void ctx_onDestroy() {

		// Dialogs are dismissed here so they are not left attached to a destroyed window.
		if (m_oFileDialog != null) {
			m_oFileDialog.dismiss();
		}

		if (m_oWebProgress != null) {
			m_oWebProgress.dismiss();
		}

		StoragePathManager pathMan = StoragePathManager.getInstance();

		if (m_nInternalMode == 1) {
			// Saves the current path in preference 3 and a storage descriptor in preference 4,
			// joined with "<>".
			m_oSetting.setStringPreference(this, 3, m_strCurPath);

			if (m_nStorageType == 1) {
				m_oSetting.setStringPreference(this, 4, "Local<>");

				// Stores the path under the first SD card whose path is a string prefix of the
				// current path, then stops; for example path /mnt/sd/Docs is saved under the card
				// whose path is /mnt/sd.
				for (int i = 0; i < m_oSDCardList.size(); i++) {
					String strSDPath = m_oSDCardList.get(i).path;
					if (m_strCurPath.startsWith(strSDPath)) {
						pathMan.setStoragePath(m_oSDCardList.get(i).name, m_strCurPath);
						break;
					}
				}
			} else {
				// For web storage this needs a chosen service and a loaded config list; the entry
				// is service<>account and the path is path<>fileId, with a null file id written as
				// an empty string.
				if (m_nServiceType != -1 && WebStorageAPI.WSConfigDataList.size() > 0) {
					String strServiceName = WebStorageAPI.WSConfigDataList.get(m_nServiceType).WSName;
					if (m_strCurFileId == null) {
						m_strCurFileId = "";
					}

					m_oSetting.setStringPreference(this, 4, strServiceName + "<>" + m_strStorageId + "<>" + m_strCurFileId);
					pathMan.setStoragePath(strServiceName + "<>" + m_strStorageId, m_strCurPath + "<>" + m_strCurFileId);
				}
			}
		}
		if (m_oHandler != null) {
			// Drops pending m_runAction posts and delayed SD card refreshes so none run after
			// destroy.
			m_oHandler.removeCallbacksAndMessages(null);
		}

		super.ctx_onDestroy();
	}

	@Override
	protected void ctx_onSaveInstanceState(Bundle outState) {
		// Only the storage type and current path are saved; account and file-id state are not.
		outState.putInt("key_storage_type", m_nStorageType);
		outState.putString("key_storage_path", m_strCurPath);

		super.ctx_onSaveInstanceState(outState);
	}

	@Override
	protected void ctx_onRestoreInstanceState(Bundle saveInstanceState) {
		// Only storage type 1 restores its path, as a file-system path; other types fall back to
		// the base restore.
		if (saveInstanceState != null) {
			int nStorageType = saveInstanceState.getInt("key_storage_type", 0);
			if (nStorageType == 1) {
				String strPath = saveInstanceState.getString("key_storage_path");
				setCurPath(strPath, true);
			}
		}

		super.ctx_onRestoreInstanceState(saveInstanceState);
	}

	@Override
	public boolean ctx_onKeyUp(int keyCode, KeyEvent event) {
		boolean bReturn = true;
		switch (keyCode) {
		// Search is offered for files only, not for the account list of type 0.
		case KeyEvent.KEYCODE_SEARCH:
			if (m_nStorageType != 0) {
				fileOperationSearch(0, "");
			}

			break;
		case KeyEvent.KEYCODE_BACK:
			// An open sliding menu takes the back key first and is closed instead of leaving the
			// folder.
			if (m_oSlidingMenu.isBehindShowing()) {
				m_oSlidingMenu.showAbove();
				break;
			}

			// In multi-select mode the first visible row's index and top offset are recorded for
			// the current depth so the list can scroll back there, then the base handles back.
			if (getSelectMode() == 1) {
				View oTopView = m_lvFileList.getChildAt(0);
				if (oTopView != null) {
					FileListItem listItem = (FileListItem) oTopView.getTag(R.integer.tag_file_item);
					m_oMapItemIdx.put(m_nCurDepth, m_oFileAdapter.getPosition(listItem));
					m_oMapItemTop.put(m_nCurDepth, oTopView.getTop());
				}

				bReturn = super.ctx_onKeyUp(keyCode, event);
				break;
			}

			// When the path list is hidden and the model flag allows it, back closes the screen;
			// otherwise control falls through to default.
			if (m_lvPathList.getVisibility() != View.VISIBLE && CMModelDefine.B.USE_FINISH_BACKKEY()) {
				finish();
				break;
			}
			// otherwise handled like any other key
		default:
			bReturn = super.ctx_onKeyUp(keyCode, event);
			break;
		}

		return bReturn;
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
		// Records the long-pressed row's position and offset so the list can be restored after the
		// menu action.
		m_oMapItemIdx.put(m_nCurDepth, info.position);
		m_oMapItemTop.put(m_nCurDepth, info.targetView.getTop());
		FileListItem oListItem = (FileListItem) info.targetView.getTag(R.integer.tag_file_item);
		m_oSelectedItem = oListItem;

		// Shows a menu for every entry except a folder named "..", the parent-folder row.
		if (!oListItem.isFolder || oListItem.name.compareTo("..") != 0) {
			menu.clear();

			getMenuInflater().inflate(R.menu.po_fm_context_menu, menu);

			// Type 0 entries are accounts; only a configured account gets the remove option, and
			// nothing else is shown for them.
			if (oListItem.type == 0) {
				WebAccountListItem oWebItem = (WebAccountListItem)oListItem;
				if(oWebItem.isAccount) {
					menu.setHeaderTitle(oListItem.name);
					menu.findItem(R.id.fm_account_remove).setVisible(true);
				}
			} else if (getSelectMode() == 0) {
				if (oListItem.isSyncFolder) {
					menu.setHeaderTitle(citrix.android.app.Activity.getString(this, R.string.fm_name_sync_folder));
				} else {
					menu.setHeaderTitle(oListItem.name);
				}
				if (oListItem.type == 1) { // Local

					menu.findItem(R.id.fm_file_info).setVisible(true);
					menu.findItem(R.id.fm_file_copy).setVisible(true);
					menu.findItem(R.id.fm_file_move).setVisible(true);
					menu.findItem(R.id.fm_file_delete).setVisible(true);

					if (oListItem.isFolder) {
						// Sync Folder
						if (oListItem.isSyncFolder) {
							// A sync folder offers sync when getSyncStatus returns 0 and cancel
							// otherwise, and it cannot be renamed.
							if (WebStorageAPI.getSyncStatus() == 0) {
								menu.findItem(R.id.fm_sync_folder).setVisible(true);
							} else {
								menu.findItem(R.id.fm_sync_cancel).setVisible(true);
							}
						} else {
							menu.findItem(R.id.fm_folder_rename).setVisible(true);
						}
					} else {

						if (oListItem.ext.equalsIgnoreCase("zip")) { // zip
																		// 파일의
																		// 경우
																		// 압축풀기기능추가
							menu.findItem(R.id.fm_file_extract).setVisible(true);
						}

						menu.findItem(R.id.fm_file_rename).setVisible(true);
						menu.findItem(R.id.fm_file_send).setVisible(true);

						// Broadcast is shown only when both the model flag is on and the extension
						// is supported.
						if (CMModelDefine.HOME.USE_BROADCAST(this) && FileUtils.isSupportedBroadcast(oListItem.ext)) {
							menu.findItem(R.id.fm_file_broadcast).setVisible(true);
						} else {
							menu.findItem(R.id.fm_file_broadcast).setVisible(false);
						}
					}
				} else { // Web

					// Web entries use the full name with extension as the title.
					menu.setHeaderTitle(oListItem.getFullFileName());

					menu.findItem(R.id.fm_file_info).setVisible(true);

					if (oListItem.isFolder) {
						// Web folders cannot be copied, only files.
						menu.findItem(R.id.fm_file_copy).setVisible(false);
					} else {
						menu.findItem(R.id.fm_file_copy).setVisible(true);
					}
					// Move is set only for the one service named by DeviceConfig, and hidden there
					// when its config marks WSNoSize; for other services the menu's inflated
					// default stands.
					if (m_nServiceType != -1
							&& WebStorageAPI.WSConfigDataList != null
							&& WebStorageAPI.WSConfigDataList.get(m_nServiceType).WSName.equals(DeviceConfig.GoogleDrive.getServiceName()) ) {
						if (WebStorageAPI.WSConfigDataList != null
								&& WebStorageAPI.WSConfigDataList.get(m_nServiceType).WSNoSize) {
							menu.findItem(R.id.fm_file_move).setVisible(false);
						} else {
							menu.findItem(R.id.fm_file_move).setVisible(true);
						}
					}
					menu.findItem(R.id.fm_file_delete).setVisible(true);

					if (oListItem.isFolder) {
						menu.findItem(R.id.fm_folder_rename).setVisible(true);
					} else {
						menu.findItem(R.id.fm_file_rename).setVisible(true);

						// Broadcast for web files also needs the cloud flag, and either the local
						// extension or the web extension may match.
						if ((CMModelDefine.B.USE_CLOUD_BROADCAST() && CMModelDefine.HOME.USE_BROADCAST(this) && FileUtils
								.isSupportedBroadcast(oListItem.ext))
								|| (CMModelDefine.B.USE_CLOUD_BROADCAST() && CMModelDefine.HOME.USE_BROADCAST(this) && FileUtils
										.isSupportedBroadcast(oListItem.webExt))) {
							menu.findItem(R.id.fm_file_broadcast).setVisible(true);
						} else {
							menu.findItem(R.id.fm_file_broadcast).setVisible(false);
						}
					}
				}
				// SDCardRoot
				if (DeviceConfig.ExternalSD.useExternalSD() && m_strCurPath.equals(getRootPath(m_nStorageType)) && m_nStorageType == 1) {
					// At the file-system root with external SD enabled, rename, copy, move and
					// delete are hidden for the entries listed there.
					menu.findItem(R.id.fm_folder_rename).setVisible(false);
					menu.findItem(R.id.fm_file_copy).setVisible(false);
					menu.findItem(R.id.fm_file_move).setVisible(false);
					menu.findItem(R.id.fm_file_delete).setVisible(false);
				}

				if (!FileUtils.isSdcard()) {
					// Without an SD card the download option stays visible but is disabled.
					menu.findItem(R.id.fm_file_download).setEnabled(false); // 메모리 카드 접근 거부
				}
			}
		}

	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		FileListItem oListItem = null;
		// m_oSelectedItem is normally set by onCreateContextMenu; when it is null the item is read
		// back from the menu info instead.
		if (m_oSelectedItem == null) {
			AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
			oListItem = (FileListItem) info.targetView.getTag(R.integer.tag_file_item);
			m_oSelectedItem = oListItem;
		} else {
			oListItem = m_oSelectedItem;
		}

		int nId = item.getItemId();
		if (nId == R.id.fm_file_download) {
			fileOperationDownload(oListItem);
		} else if (nId == R.id.fm_file_extract) {
			// Uses the same dialog code as tapping a zip entry in onListItemClick.
			createDialog(100);
		} else if ( nId == R.id.fm_account_remove) {
			// Account removal works on a one-item selection list, which the dialog receives as its
			// item.
			m_oSelectedList.clear();
			m_oSelectedList.add(oListItem);

			m_oFileDialog = new FileManagerDialog(this, m_oSelectedList.get(0));
			m_oFileDialog.removeAccountDlg(oListItem.name);
		} else if (nId == R.id.fm_sync_folder) {
			m_oFileDialog = new FileManagerDialog(this, null);
    		m_oFileDialog.selvasSyncDlg();
		} else if (nId == R.id.fm_sync_cancel) {
			onSyncCancel();
		} else {
			// Copy, move, delete, rename and the other options are handled by the base class.
			return super.onContextItemSelected(item);
		}
		return true;
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		FileListItem oListItem = getFileItem(position);

		if (oListItem == null)
			return;

		// In the account list every tap is a login attempt, so the item is treated as an account.
		if (m_nStorageType == 0) {
			WebAccountListItem oItem = (WebAccountListItem) oListItem;
			fileOperationLogin(oItem);
		} else {
			// Scroll position is saved before any branch so returning to this depth restores it.
			m_oMapItemIdx.put(m_nCurDepth, position);
			m_oMapItemTop.put(m_nCurDepth, v.getTop());
			if (getSelectMode() != 0) {
				super.onListItemClick(l, v, position, id);
				return;
			}

			m_oSelectedItem = oListItem;

			if (!oListItem.isFolder) {
				if (oListItem.type == 1) {
					String strFilePath = oListItem.getAbsolutePath();
					// Zip files are recorded as recent and open the extract dialog instead of the
					// document launcher.
					if (!oListItem.isFolder && oListItem.ext.equalsIgnoreCase("zip")) {
						RecentFileManager.getInstance().InsertFileInfoToDB(this, strFilePath);
						createDialog(100);
					} else {
						if (oListItem.isSupported()) {

							// Orientation is locked while the launcher opens the document; the
							// reply comes back as DIALOG_OPEN_DOCUMENT.
							lockScreenOrientation();

							Intent intent = new Intent(this, OfficeLauncherActivity.class);
							intent.putExtra("INTCMD", 0);
							intent.putExtra("key_filename", strFilePath);
							startActivityForResult(intent, PODefine.Request.DIALOG_OPEN_DOCUMENT);

							// 최근 문서함 업데이트
							RecentFileManager.getInstance().InsertFileInfoToDB(this, strFilePath);
						} else {
							// Files without a supported extension are passed to onUnknownExt
							// instead of the launcher.
							onUnknownExt(strFilePath);
						}
					}
				} else {
					// Web files and all folders are opened by the base class.
					super.onListItemClick(l, v, position, id);
				}
			} else {
				super.onListItemClick(l, v, position, id);
			}
		}
	}

	@Override
	public void ctx_onActivityResult(int nRequestCode, int nResultCode, Intent data) {
		// The base class handles the result first, and the cases below add the work for this
		// screen.
		super.ctx_onActivityResult(nRequestCode, nResultCode, data);
		switch (nRequestCode) {
		case PODefine.Request.DIALOG_OPEN_DOCUMENT:
			// When a web service is active and the cloud connection popup is shown, the refresh is
			// skipped.
			if(m_nServiceType != -1
					&& Utils.isShowCloudConnectionPopup(this)){
				break;
			}else{
				// m_nCurUpdate is reset to 0 before the list is refreshed after a document closes.
				m_nCurUpdate = 0;
				onUpdateList();
			}
			break;
		case PODefine.Request.DIALOG_OPEN_SEARCH:
			if (nResultCode == RESULT_OK) {
				String strPath = data.getStringExtra("key_storage_path");
				CMLog.w(tag, "[OnActivityResult ] - DIALOG_OPEN_SEARCH : strPath : " + strPath);
				if (strPath != null && strPath.length() != 0) {
					// The search result path is applied as a file-system path for type 1 and a web
					// path for type 2; other types keep the current path but still take the file
					// and id.
					if (m_nStorageType == 1)
						setCurPath(strPath, true);
					else if (m_nStorageType == 2)
						setCurPath(strPath, false);

					setCurFile(data.getStringExtra("key_storage_file"));
					setCurFileId(data.getStringExtra("key_file_id"));
					onUpdateList();
				}
			}

			break;
		case PODefine.Request.DIALOG_UPLOAD_FILE:
			if (nResultCode == RESULT_OK && data != null) {
				ArrayList<String> oSelectPathList = data.getStringArrayListExtra("key_select_files");
				m_oSelectedList.clear();
				File oSelectedFile = null;
				FileListItem oSelectedItem = null;
				boolean bExist = false;
				// Each chosen file becomes an item with its parent path, name, extension, time and
				// size; the loop stops at the first name already present in the current web
				// folder.
				for (int i = 0; i < oSelectPathList.size(); ++i) {
					oSelectedFile = new File(oSelectPathList.get(i));
					oSelectedItem = new FileListItem();
					oSelectedItem.path = oSelectedFile.getParent();
					oSelectedItem.name = WebStorageAPI.cutExtension(oSelectedFile.getName());
					oSelectedItem.ext = WebStorageAPI.cutFileName(oSelectedFile.getName());
					oSelectedItem.updateTime = oSelectedFile.lastModified();
					oSelectedItem.size = oSelectedFile.length();
					m_oSelectedList.add(oSelectedItem);

					// Avoids a double slash at the root: at "/" the check is "/a.doc", in "/Docs"
					// it is "/Docs/a.doc".
					String basePath = m_strCurPath.equals("/") ? "/" : m_strCurPath + "/";
					if (FileManager.isExist(basePath + oSelectedItem.getFullFileName(), false, this, m_nServiceType, m_strStorageId)) {
						bExist = true;
						break;
					}
				}

				// Target folder for the upload: at the root its file id is null, elsewhere it is
				// looked up from the cached web folder for the current path and id.
				final FileListItem folderItem = new FileListItem();
				if (m_strCurPath.equalsIgnoreCase(getRootPath(m_nStorageType)))
					folderItem.fileId = null;
				else {
					FileListItem itemTmp = WebFileManager.getInstance(this).getWebFolder(m_nServiceType, m_strStorageId, m_strCurPath, m_strCurFileId);
					if (itemTmp != null)
						folderItem.fileId = itemTmp.fileId;
				}

				folderItem.isFolder = true;
				folderItem.path = m_strCurPath;
				folderItem.type = m_nStorageType;

				// The service type comes from the first listed item when the list has entries,
				// otherwise from the current service.
				if (m_oFileList.size() == 0)
					folderItem.serviceType = m_nServiceType;
				else
					folderItem.serviceType = m_oFileList.get(0).serviceType;

				m_oActionItem = folderItem;

				// One existing name cancels the whole upload with error -3 and clears the update
				// state set in onUpload.
				if (bExist) {
					onToastMessage(FileError.getErrorMessage(this, -3));
					setUpdateState(false);
				} else
					onPostAction(FMACTION_WEB_STORAGE_UPLOAD, m_oActionItem);

			} else if (nResultCode == RESULT_CANCELED) {
				// Clears the update state set in onUpload when the picker is cancelled.
				setUpdateState(false);
			}
			break;
		case PODefine.Request.DIALOG_OPEN_EXTRACT:
			if (nResultCode == RESULT_OK) {
				// The extract screen returns the zip path, a second string extra and a move flag,
				// all passed straight to unzip.
				String strZipPath = data.getStringExtra("key_zip_file");
				String strZipPassWord = data.getStringExtra("key_zip_charset");
				boolean bExtractFolderDelete = data.getBooleanExtra("key_zip_move", false);
				unzip(strZipPath, strZipPassWord, bExtractFolderDelete);
			}

			break;
		case PODefine.Request.DIALOG_CREATE_FOLDER:
			if (nResultCode == RESULT_OK) {
				onUpdateList();
			}
			break;
		case PODefine.Request.DIALOG_RENAME_FILE:
			if (nResultCode == RESULT_OK) {
				onUpdateMedia();
			}
			break;
		// The password entered for the zip file is passed on to the unzip handler.
		case PODefine.Request.DIALOG_INPUT_PASSWORD:
			// The reply carries the entered value in obj so the unzip handler can continue.
			if (nResultCode == RESULT_OK && data != null) {
				String strFolderFile = data.getStringExtra("key_input_filedhint");
				Message msg = new Message();
				msg.what = UnzipProgressHandler.CMD_RESPONSE_PASSWORD;
				msg.obj = strFolderFile;
				unzipProgressHandler.sendMessage(msg);
			}
			break;
		default:
			break;
		}
	}

	// *************************************************************
	// Event Handler
	// *************************************************************
	@Override
	public void onButtonClick(View oView) {
		super.onButtonClick(oView);
	}

	// *************************************************************
	// Event Notifier
	// *************************************************************
	@Override
	public void onOrientationChanged() {
		// Storage types 1 and 2 show the tree in landscape and the select path in portrait; the
		// account list changes nothing here.
		m_nOrientation = citrix.android.app.Activity.getResources(this).getConfiguration().orientation;
		switch (m_nStorageType) {
		case 1:
		case 2:
			if (m_nOrientation == Configuration.ORIENTATION_LANDSCAPE) {
				setShowFolderPath(false);
				setShowFolderTree(true);
				setShowSelectFolderPath(false);

				// A new drag listener is built on each landscape change, so its width limits
				// follow the display width at that time.
				mTreeSliderDragListener = new OnTreeSliderDragListener(this, m_tvFileTree, m_lvFileList, m_layoutTree, m_layoutListFileTree);
				m_layoutFileTree.setOnTouchListener(mTreeSliderDragListener);
				m_layoutListFileTree.setOnTouchListener(mTreeSliderDragListener);
			} else {
				setShowFolderPath(false);
				setShowFolderTree(false);
				setShowSelectFolderPath(true);
			}
			break;
		default:
			break;
		}
		super.onOrientationChanged();
	}

	@Override
	public void onLocaleChanged(int nChanged) {
		// The locale code is stored before a visible file dialog is redrawn, so the redraw uses
		// the new value.
		m_nLocaleCode = nChanged;

		if (m_oFileDialog != null && m_oFileDialog.isShowing()) {
			m_oFileDialog.onShow();
		}
		super.onLocaleChanged(nChanged);
	}

	@Override
	public void onUpload() {
		// Without a network connection only a toast is shown and no update state is set.
		if (!Utils.isNetworkConnected(this)) {
			onToastMessage(citrix.android.app.Activity.getString(this, R.string.cm_err_network_connect));
		} else {
			// Update state stays set until the picker result clears it or the upload is posted.
			setUpdateState(true);

			Intent intent = new Intent(this, FileSelectActivity.class);
			// The picker starts at the file-system root in mode 14 and replies with
			// DIALOG_UPLOAD_FILE.
			intent.putExtra("key_current_folder", getRootPath(1));
			intent.putExtra("key_interanl_mode", 14);
			intent.putExtra("key_service_type", m_nServiceType);

			startActivityForResult(intent, PODefine.Request.DIALOG_UPLOAD_FILE);
		}
	}

	@Override
	public void createDialog(int nType) {
		switch (nType) {
		// Code 400 is the account authentication failure; every other code goes to the base class.
		case 400:

			String strTitle = citrix.android.app.Activity.getString(this, R.string.po_dlg_title_account);
			String strMessage = citrix.android.app.Activity.getString(this, R.string.po_msg_fail_authentication);

			AlertDialog.Builder oAlert = null;
			// Uses the themed builder from API 11 onward and the plain builder before it.
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				oAlert = new AlertDialog.Builder(this, CMModelDefine.I.DIALOG_THEME());
			} else {
				oAlert = new AlertDialog.Builder(this);
			}

			m_oFailAccessAccountPopup = oAlert.setIcon(R.drawable.ico_share).setTitle(strTitle).setMessage(strMessage).setPositiveButton(R.string.cm_btn_ok, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {

					RuntimeConfig oSetting = RuntimeConfig.getInstance();
					StoragePathManager pathMan = StoragePathManager.getInstance();
					// Uses the first SD card's saved path, or preference 15 when none is stored,
					// so m_oSDCardList must be non-empty here.
					String strListName = pathMan.getStoragePath(m_oSDCardList.get(0).name);
					if (strListName == null) {
						strListName = oSetting.getStringPreference(OfficeFileBrowser.this, 15,
								null);
					}
					Intent oIntent = new Intent();
					oIntent.putExtra("key_list_type", 1);
					oIntent.putExtra("key_file_path", strListName);
					// Returns to the caller with RESULT_MOVE_STORAGE and list type 1 so it can
					// switch to file-system storage, then closes.
					OfficeFileBrowser.this.setResult(PODefine.Result.RESULT_MOVE_STORAGE, oIntent);

					finish();
				}
			}).create();

			// Touching outside does not close the dialog; only OK dismisses it.
			m_oFailAccessAccountPopup.setCanceledOnTouchOutside(false);
			m_oFailAccessAccountPopup.show();

			break;
		default:
			super.createDialog(nType);
			break;
		}
	}

	@Override
	public void onPostAction(int nAction) {

		// WEBOPEN and RENAME run in the base class at once; other codes are posted so they run
		// after the current callback.
		if (nAction == FMACTION_WEB_STORAGE_WEBOPEN || nAction == FMACTION_WEB_STORAGE_RENAME) {
			super.onPostAction(nAction);
		} else {
			m_nAction = nAction;
			m_oHandler.post(m_runAction);
		}
	}

	@Override
	public void onCloseThread() {
		// Dismisses the progress dialog only if it is showing, then drops the reference so later
		// checks see null.
		if (m_oWebProgress != null) {
			if (m_oWebProgress.isShowing()) {
				m_oWebProgress.dismiss();
			}
			m_oWebProgress = null;
		}

	}

	// *************************************************************
	// File Operation
	// *************************************************************
	private void fileOperationLogin(WebAccountListItem oListItem) {
		// Stages the account for the LOGIN action before the network check, so the fields are set
		// even if login stops here.
		m_strAccountId = oListItem.name;
		m_strAccountToken1 = oListItem.authToken1;
		m_strAccountToken2 = oListItem.authToken2;

		m_nLoginType = 2;

		m_nAccountType = oListItem.serviceType;
		CMLog.d(tag, "fileOperation Login - [Account ID] " + oListItem.name + " [ServiceType] " + oListItem.serviceType+" [IsAccount] "+oListItem.isAccount);
		if (!Utils.isNetworkConnected(this)) {
			onToastMessage(citrix.android.app.Activity.getString(this, R.string.cm_err_network_connect));
			offProgressDlg();
		} else {
			// A clone is kept as the selection so later changes to the list item do not touch it.
			m_oSelectedItem = oListItem.clone();

			// An account not yet configured opens AddAccountActivity instead of logging in.
			if (!oListItem.isAccount) {
				Intent oAddAccountAcitivty = new Intent(this, AddAccountActivity.class);
				oAddAccountAcitivty.putExtra("key_service_type", oListItem.serviceType);

				startActivityForResult(oAddAccountAcitivty, PODefine.Request.DIALOG_ADD_ACCOUNT);
			} else {

				m_oWebProgress = new ProgressDialog(m_oRootContext, CMModelDefine.I.DIALOG_THEME());
				m_oWebProgress.setCanceledOnTouchOutside(false);
				m_oWebProgress.setMessage(citrix.android.app.Activity.getString(this, R.string.fm_msg_progress_web_login));
				// System keys pass through; back shows a cancel toast and closes the screen; every
				// other key is consumed.
				m_oWebProgress.setOnKeyListener(new DialogInterface.OnKeyListener() {
					@Override
					public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
						if (Utils.isSystemKey(keyCode)) {
							return false;
						}

						if (KeyEvent.KEYCODE_BACK == keyCode) {
							OfficeFileBrowser.this.onToastMessage(citrix.android.app.Activity.getString(OfficeFileBrowser.this, R.string.fm_err_canceled_by_user));
							OfficeFileBrowser.this.finish();
						}
						return true;
					}
				});
				m_oWebProgress.show();

				// The LOGIN action runs after the progress dialog is shown, through the handler.
				onPostAction(FMACTION_WEB_STORAGE_LOGIN);
			}

		}
	}

	private void fileOperationDownload(FileListItem oListitem) {
		// A null item keeps the current selection, so this can download a selection made
		// elsewhere.
		if (oListitem != null) {
			m_oSelectedList.clear();
			m_oSelectedList.add(oListitem);
		}

		// Any folder in the selection cancels the whole download with a message.
		for (int i = 0; i < m_oSelectedList.size(); i++) {
			if (m_oSelectedList.get(i).isFolder) {
				onToastMessage(citrix.android.app.Activity.getString(this, R.string.po_err_download_folder));
				return;
			}
		}

		if (!Utils.isNetworkConnected(this)) {
			onToastMessage(citrix.android.app.Activity.getString(this, R.string.cm_err_network_connect));
		} else {
			// The download target is picked on the file-system root in mode 15; the reply is
			// DIALOG_DOWNLOAD_FOLDER.
			m_oSelectedList.setMode(0);

			Intent intent = new Intent(this, FileSelectActivity.class);
			intent.putExtra("key_current_folder", getRootPath(1));
			intent.putExtra("key_interanl_mode", 15);
			intent.putExtra("key_service_type", m_nServiceType);

			startActivityForResult(intent, PODefine.Request.DIALOG_DOWNLOAD_FOLDER);
		}
	}

	private void fileOperationSearch(int nSearchType, String strSerchKey) {
		// Search starts at the root of the current storage; only type 0 passes a search key.
		Intent intent = new Intent(this, SearchListActivity.class);
		intent.putExtra("key_search_path", getRootPath(m_nStorageType));
		intent.putExtra("key_search_type", nSearchType);
		intent.putExtra("key_service_type", m_nServiceType);

		switch (nSearchType) {
		case 0:
			intent.putExtra("key_search_key", strSerchKey);
			break;
		}
		intent.putExtra("key_account_id", m_strStorageId);
		intent.putExtra("key_storage_type", m_nStorageType);

		startActivityForResult(intent, PODefine.Request.DIALOG_OPEN_SEARCH);
	}

	@Override
	protected void makeRootList() {
		// The LOGOUT action is only posted, so the service type becomes -1 after the base has
		// built the root list.
		onPostAction(FMACTION_WEB_STORAGE_LOGOUT);
		super.makeRootList();
	}

	@Override
	public void isSdCardAction(String action) {
		// Only file-system storage reacts to SD card events.
		if (m_nStorageType == 1) {
			// A showing file dialog is told the card was removed whatever the action string is.
			if (m_oFileDialog != null && m_oFileDialog.isShowing()) {
				m_oFileDialog.onSDCardRemoved();
			}

			if (m_nStorageType != 2) {
				// A vanished current folder resets the state, and a vanished selected item only
				// closes the menu.
				if (!new File(m_strCurPath).exists()) {
					closeContextMenu();

					initState();
				}
				if (m_oSelectedItem != null && !new File(m_oSelectedItem.getAbsolutePath()).exists()) {
					closeContextMenu();
				}

			}

			// While resumed, the SD list, navigation pane and file list are rebuilt after a 1000
			// ms delay; while paused, a flag is set instead.
			if (m_bResume == true) {
				m_oHandler.postDelayed(new Runnable() {
					public void run() {
						makeSDCardList();
						m_oNaviFragment.fill();
						onUpdateList();
						// The tree adapter is dropped before the tree is shown again in landscape.
						m_oTreeAdapter = null;
						if (m_nOrientation == Configuration.ORIENTATION_LANDSCAPE)
							setShowFolderTree(true);
					}
				}, 1000);
			} else {
				m_bNeedToUpdateSDList = true;
			}
		}
	}

	@Override
	public void updateScreen() {

		// For web storage with the device cloud option, the screen closes when the current service
		// is that cloud and it has no account.
		if (m_nStorageType == 2) {

			if (DeviceConfig.DeviceCloud.useDeviceCloud()) {
				String strWSName = WebStorageAPI.WSConfigDataList != null ? WebStorageAPI.WSConfigDataList.get(m_nServiceType).WSName : "";

				if (DeviceConfig.DeviceCloud.getServiceName().equals(strWSName) && DeviceConfig.DeviceCloud.getDeviceCloudAccount() == null) {
					finish();
					return;
				}
			}
		}

		// A failed web list shows the authentication dialog; a BadTokenException from a window
		// that is not attached is only logged.
		if (m_bFailToMakeWebFileList == true) {
			try {
				createDialog(400);
			} catch (WindowManager.BadTokenException e) {
				e.printStackTrace();
			}

		} else {
			setTitleBar();
			super.updateScreen();
			// The list-created toast is shown once per refresh and then the flag is cleared.
			if (m_bIsRefresh) {
				onToastMessage(citrix.android.app.Activity.getString(this, R.string.po_msg_list_created));
				m_bIsRefresh = false;
			}
		}

	}

	// 네비게이션 디렉토리 탐색기 가변 레이아웃
	// 좌우 영역을 드래그 해서 너비 조절 가능하도록
	private static class OnTreeSliderDragListener implements View.OnTouchListener {
		/** 시작 X축 좌표. */
		private int mPrevX;
		
		/** Tree 영역의 최대 넓이. */
		private int mMaxLandWidth;
		
		/** Tree 영역의 최소 넓이. */
		private int mMinLandWidth;

		/** 현재 Tree 영역의 넓이. */
		private int mLandWidth;

		/** Tree 슬라이더. */
		private View mTreeSliderView;
		
		/** List 슬라이더. */
		private View mListSliderView;
		
		/** Tree 영역 뷰. */
		private View mTreeView;
		
		/** List 영역 뷰. */
		private View mListView;

		/**
		 * Taken from the tree ListView in the constructor; it is not looked up again afterwards.
		 */
		private FolderTreeAdapter<?> mTreeAdapter;

		/** 드래그 판단 시간. */
		private final int STANDARD_TIME = 500;

		private Context mContext;

		/**
		 * 기본 상태의 Tree 레이아웃을 설정.
		 *
		 * @param a_treeView Tree 영역 뷰
		 * @param a_listView File List 영역 뷰
		 * @param a_treeSliderView Tree 슬라이더 영역 뷰
		 * @param a_listSliderView File List 슬라이더 영역 뷰
		 */
		public OnTreeSliderDragListener(Activity a_activity, View a_treeView, View a_listView,
				View a_treeSliderView, View a_listSliderView) {
			mTreeView = a_treeView;
			mListView = a_listView;

			mTreeSliderView = a_treeSliderView;
			mListSliderView = a_listSliderView;

			mContext = a_activity;

			// Limits come from display width: on a 1280 px display the tree may be 320 to 640 px,
			// and the adapter's minimum view width is 426.
			WindowManager oWindowManager = a_activity.getWindowManager();
			Display oDisplay = oWindowManager.getDefaultDisplay();
			int nDisplayWidth = oDisplay.getWidth();

			mMaxLandWidth = (int)(nDisplayWidth / 2d);
			mMinLandWidth = (int)(nDisplayWidth / 4d);

			// 최초 Tree View 넓이는 기본 설정.
			mLandWidth = 0;

			// mTreeView must be a ListView whose adapter, if any, is a FolderTreeAdapter.
			mTreeAdapter = (FolderTreeAdapter<?>)((ListView)mTreeView).getAdapter();
			if(mTreeAdapter != null){
				mTreeAdapter.setMinViewWidth(nDisplayWidth/3);
			}
		}

		/*
		 * (non-Javadoc)
		 * @see android.view.View.OnTouchListener#onTouch(android.view.View, android.view.MotionEvent)
		 */
		@Override
		public boolean onTouch(View a_view, MotionEvent a_event) {
			// Down records the start X, move resizes, up or cancel may toggle the tree; other
			// actions are not consumed.
			boolean bIsHandled = true;

			switch ( a_event.getAction() ) {
				case MotionEvent.ACTION_DOWN:
					a_view.setPressed(true);
					// Raw screen X is used both as the start point and, during moves, directly as
					// the new tree width.
					mPrevX = (int)a_event.getRawX();
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					a_view.setPressed(false);
					showTreeSlider(a_view, a_event);
					break;
				case MotionEvent.ACTION_MOVE:
					updateTreeSlider(a_view, (int)a_event.getRawX());
					break;
				default:
					bIsHandled = false;
					break;
			}

			return bIsHandled;
		}

		/**
		 * Tree 슬라이더 UI를 갱신한다.
		 * 
		 * @param a_view Tree View
		 * @param a_width X축 좌표값
		 */
		private void updateTreeSlider(View a_view, int a_width) {
			// 이전값과 같거나 Tree View가 화면에 안보이면 처리에서 제외.
			if ( a_width == mPrevX || mTreeSliderView.getVisibility() == View.GONE ) {
				return;
			}

			// Only movement away from the down position is handled, and only while the tree slider
			// is visible.
			ImageView oSliderButton = (ImageView)citrix.android.view.View.findViewById(a_view, R.id.file_tree_on);

			// Min value
			if ( a_width < mMinLandWidth ) {

				// Outside the limits only the button image changes and the width stays; on 1280
				// px, X 300 shows the min image and X 700 the max image.
				if (oSliderButton != null) {
					oSliderButton.setBackgroundResource(R.drawable.fm_tree_slider_min);
				}
			} else if ( a_width > mMaxLandWidth ) {
				if (oSliderButton != null) {
					oSliderButton.setBackgroundResource(R.drawable.fm_tree_slider_max);
				}

			} else {
				if (oSliderButton != null) {
					oSliderButton.setBackgroundResource(R.drawable.fm_tree_slider);
				}

				// Within the limits the tree width equals the touch X.
				ViewGroup.LayoutParams oLayoutParams = mTreeView.getLayoutParams();
				oLayoutParams.width = a_width;
				mTreeView.setLayoutParams(oLayoutParams);

				// The adapter gets the tree width minus the 15 dip slider, so rows fit beside it.
				int nSliderWidth = Utils.dipToPixel( mContext, DEFAULT_TREE_LAYOUT_RATE + 12 );

				// 현재 폭을 저장.
				mLandWidth = a_width;
				mTreeAdapter.setViewWidth(mLandWidth - nSliderWidth);
			}
		}

		/**
		 * Tree 영역의 슬라이더를 보여주거나 감춘다.
		 *
		 * @param a_view 터치된 뷰
		 * @param a_event 터치 이벤트
		 */
		private void showTreeSlider(View a_view, MotionEvent a_event) {
			// 시간이 경과되면 드래그로 판단한다.
			if ( ( a_event.getEventTime() - a_event.getDownTime() ) < STANDARD_TIME ) {

				// Only touches shorter than 500 ms toggle the tree; longer ones count as drags and
				// leave it as it is.
				ViewGroup.LayoutParams oLayoutParams = mTreeView.getLayoutParams();

				if ( mTreeSliderView.getVisibility() == View.GONE ) {

					// Reopens at the last saved width, or at half the display width when none has
					// been saved.
					if ( mLandWidth > 0 ) {
						oLayoutParams.width = mLandWidth;
					} else {
						oLayoutParams.width = mMaxLandWidth;
					}

					mTreeAdapter.setViewWidth(oLayoutParams.width);
					mTreeSliderView.setVisibility(View.VISIBLE);

					mListSliderView.setVisibility(View.GONE);
					mListView.setPadding(0, 0, 0, 0);

					mTreeView.setLayoutParams(oLayoutParams);
				} else {
					// Closing saves the current width, shows the list slider instead, pads the
					// list by the slider width and brings the slider to the front.
					int nSliderWidth = Utils.dipToPixel( mContext, DEFAULT_TREE_LAYOUT_RATE + 12 );

					// 현재 폭을 저장.
					mLandWidth = oLayoutParams.width;
					mTreeAdapter.setViewWidth(mLandWidth - nSliderWidth);

					mTreeSliderView.setVisibility(View.GONE);

					mListSliderView.setVisibility(View.VISIBLE);
					mListView.setPadding(nSliderWidth, 0, 0, 0);
					mListSliderView.bringToFront();

				}
			}
		}
	}
}
