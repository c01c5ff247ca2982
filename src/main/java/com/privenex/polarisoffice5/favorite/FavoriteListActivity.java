/*
 * Shows the user's favorite files on top of the shared office file-browser activity, rebuilding
 * the list from the favorites database on each update and flagging every entry as a favorite. On
 * resume it first prunes favorites against the accounts registered for each web storage, then
 * refreshes the empty screen. Taps on local documents open them through the launcher and record
 * them as recent files, local zip files offer a jump to their folder, and cloud items or
 * selection-mode taps go to the base class. Launched-document, extraction and password results
 * return through the activity-result handler, and m_bResumed decides whether SD-card events
 * refresh at once or later.
 */
package com.privenex.polarisoffice5.favorite;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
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
import com.privenex.common.util.FileUtils;
import com.privenex.filemanager.database.favorite.FavoriteListManager;
import com.privenex.filemanager.database.recent.RecentFileManager;
import com.privenex.filemanager.database.web.WebAccountManager;
import com.privenex.filemanager.file.FileListItem;
import com.privenex.filemanager.webstorage.WebStorageAPI;
import com.privenex.filemanager.webstorage.objects.WebStorageConfigData;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.OfficeFileBaseActivity;
import com.privenex.polarisoffice5.OfficeLauncherActivity;
import com.privenex.polarisoffice5.define.PODefine;
import com.privenex.polarisoffice5.zip.UnzipProgressHandler;

import java.util.ArrayList;
import java.util.List;

public class FavoriteListActivity extends OfficeFileBaseActivity {

	/**
	 * True only between the end of ctx_onResume and the start of ctx_onPause; isSdCardAction reads
	 * it to choose between an immediate refresh and setting m_bNeedToUpdateSDList.
	 */
	private boolean m_bResumed = false;
	@Override
	public void ctx_onCreate(Bundle savedInstanceState) {
		super.ctx_onCreate( savedInstanceState );
		
    	// List
		m_nListType				= 5;
		m_nInternalMode			= 4;
		setEmptyScreen( R.drawable.img_no_favorites, R.string.fm_msg_no_favorite );
		showEmptyScreen( true );
		
		// Adapter
		int nSortFild			= m_oSetting.getIntPreference( this, 34, 6 );
		boolean bAsc			= m_oSetting.isAscending( this, 34, nSortFild );
		
		m_oFileAdapter.setSortField( nSortFild );
	    m_oFileAdapter.setAscending( bAsc );
	    m_oFileAdapter.setListType( 2 );
	    m_oFileAdapter.setShowFavorite( true );
	    
	    // Screen
	    onOrientationChanged();
	    
	    // TitleBar 타이틀 변경
	    setTitleBar();
	}
	
	@Override
	public void ctx_onPause() {
		m_bResumed = false;
		super.ctx_onPause();
	}
	
	@Override
	public void ctx_onResume() {

		// DB의 즐겨찾기 파일 중 유효하지 않은 파일은 제거
		for( WebStorageConfigData storage : WebStorageAPI.WSConfigDataList ) {
			List<String> accounts = WebAccountManager.getInstance( this ).getWebAccountNameList( storage.WSName );
			
			if( accounts != null ) {
				FavoriteListManager.getInstance( this ).checkFavouriteNotExistsAccount( WebStorageAPI.getServiceTypeByName( storage.WSName ), accounts );
			}
			else {
				FavoriteListManager.getInstance( this ).checkFavouriteNotExistsAccount( WebStorageAPI.getServiceTypeByName( storage.WSName ), new ArrayList<String>() );
			}
		}
		
		// Reread on every resume so a change to the extension setting made elsewhere shows up when
		// returning here.
		setShowExt( RuntimeConfig.getInstance().getBooleanPreference( this, 13, true ) );
		showEmptyScreen( m_oFileAdapter.getCount() == 0 );
		m_oFileAdapter.notifyDataSetChanged();
		// Set only after the refresh above, so SD-card events during resume are deferred rather
		// than run against a stale list.
		m_bResumed = true;
		super.ctx_onResume();
	}
	
	@Override
	public void ctx_onDestroy() {
		super.ctx_onDestroy();
	}

	@Override
	protected void onListItemClick(ListView l, View v, int nPosition, long id) {
		
		m_oMapItemIdx.put( m_nCurDepth, nPosition );
		m_oMapItemTop.put( m_nCurDepth, v.getTop() );
		
		// In selection mode the base class handles the tap and nothing is opened.
		if(getSelectMode() != 0) {
			super.onListItemClick( l, v, nPosition, id );
			return;
		}

		m_oSelectedItem	= getFileItem( nPosition );
		// Folder entries do nothing on tap in this list.
		if(m_oSelectedItem.isFolder)
			return;

		// serviceType -1 marks items this screen opens itself; any other value is delegated to the
		// base class. A local zip gets dialog 102 instead of being opened.
		if( !m_oSelectedItem.isFolder && m_oSelectedItem.ext.equalsIgnoreCase( "zip" ) && m_oSelectedItem.serviceType == -1 ) {
			createDialog( 102 );
		}
		else {
			String	filePath	= m_oSelectedItem.getAbsolutePath();
			
			if( m_oSelectedItem.isSupported() ) {
				if( m_oSelectedItem.serviceType == -1 ) {
					// The launch uses DIALOG_OPEN_DOCUMENT, so sync cancel or failure comes back
					// to ctx_onActivityResult as a toast.
					lockScreenOrientation();
					Intent	intent = new Intent( this, OfficeLauncherActivity.class );
					intent.putExtra( "INTCMD", 0 );
					intent.putExtra( "key_filename", m_oSelectedItem.getAbsolutePath() );
					this.startActivityForResult( intent, PODefine.Request.DIALOG_OPEN_DOCUMENT );
					RecentFileManager.getInstance().InsertFileInfoToDB( this, m_oSelectedItem.getAbsolutePath() );
				}
				else {
					super.onListItemClick( l, v, nPosition, id );
				}
			}
			else {
				if( m_oSelectedItem.serviceType == -1 ) {
					// A local file with an unsupported extension goes to onUnknownExt with its
					// path; unsupported cloud items still go to the base class.
					onUnknownExt( filePath );
				}
				else {
					super.onListItemClick( l, v, nPosition, id );
				}
			}
		}
	}
	
	@Override
	public boolean ctx_onKeyUp(int keyCode, KeyEvent event) {
		switch( keyCode ) {
			case KeyEvent.KEYCODE_BACK:
				// Back first closes an open sliding menu, then defers to the base class in
				// selection mode, and otherwise finishes only when the model flag asks for it;
				// true means this screen consumed the key.
				if( m_oSlidingMenu.isBehindShowing() ) {
					m_oSlidingMenu.showAbove();
				}
				else if(getSelectMode() != 0) {
					return super.ctx_onKeyUp( keyCode, event );
				}
				else if( CMModelDefine.B.USE_FINISH_BACKKEY() ) {
					finish();
				}
				else {
					return super.ctx_onKeyUp( keyCode, event );
				}
				return true;
			
			default:
				// Volume/System Key(EXIT..)
				return super.ctx_onKeyUp( keyCode, event );
		}
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Relayout runs only when the orientation differs from the stored m_nOrientation, so other
		// configuration changes skip it.
		if( m_nOrientation != newConfig.orientation ) {
			onOrientationChanged();
		}
		
		super.onConfigurationChanged(newConfig);
	}
	
	/**
	 * Hands the item's folder path and file name back to the caller with RESULT_GOTO_FOLDER and
	 * closes; navigating there is left to the activity that receives the result.
	 */
	private void fileOperationGotoFolder(FileListItem sItem)
	{		
		Intent intent = new Intent();
		intent.putExtra("key_storage_path", sItem.path);
		intent.putExtra("key_storage_file", sItem.getFullFileName());
		setResult(PODefine.Result.RESULT_GOTO_FOLDER, intent);
		finish();
	}
	
	@Override
	public void createDialog( int nId ) {
		
		switch(nId)
		{
		case 102:{
			// Without a remembered item no dialog is shown.
			if( m_oSelectedItem == null ) {
				break;
			}
			String	msg		= String.format( Activity.getString(this, R.string.string_filemanager_favorite_zip_file_open), m_oSelectedItem.getFullFileName() );

			AlertDialog.Builder oBuilder;
			// The themed two-argument builder exists from Honeycomb on, so older releases use the
			// plain one.
			if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ) {
				oBuilder = new AlertDialog.Builder( this, CMModelDefine.I.DIALOG_THEME() );
			} else {
				oBuilder = new AlertDialog.Builder(this);
			}
			AlertDialog oDialog	= oBuilder.setIcon( R.drawable.ico_share )
					.setTitle( R.string.open )
					.setMessage( msg )
					.setPositiveButton( R.string.cm_btn_ok, new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Reads m_oSelectedItem when OK is pressed, not when the dialog was
							// built.
							fileOperationGotoFolder(m_oSelectedItem);
						}
					})
					.setNegativeButton( R.string.cm_btn_cancel, null )
					.create();
			// Outside touches do not dismiss it; the buttons do.
			oDialog.setCanceledOnTouchOutside( false );
			oDialog.show();
			
			}break;
		default:
			super.createDialog( nId );
			break;
		}
	}
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		AdapterView.AdapterContextMenuInfo menuInfo_ = (AdapterView.AdapterContextMenuInfo) menuInfo;
		m_oMapItemIdx.put( m_nCurDepth, menuInfo_.position );
		m_oMapItemTop.put( m_nCurDepth, menuInfo_.targetView.getTop() );
		menu.clear();
		
		// The item comes from the long-pressed row's tag; folders leave the menu cleared and
		// empty.
		FileListItem oItem =  (FileListItem) menuInfo_.targetView.getTag(R.integer.tag_file_item);
		if(oItem.isFolder)
			return;
		
		m_oSelectedItem	= oItem;
		getMenuInflater().inflate( R.menu.po_fm_context_menu, menu );
		// In selection mode the inflated menu keeps its default item visibility and gets no
		// header.
		if(getSelectMode() != 0)
			return;
		
		menu.setHeaderTitle(oItem.getFullFileName());
		
		menu.findItem( R.id.fm_file_send ).setVisible( true );
		menu.findItem( R.id.fm_file_info ).setVisible( true );
		menu.findItem( R.id.fm_goto_folder ).setVisible( CMModelDefine.HOME.USE_BROWSER() );
		menu.findItem( R.id.fm_file_delete ).setVisible( true );
		
		// Broadcast shows for a non-folder whose extension is supported while broadcast is
		// enabled, or whenever the web extension is supported.
		if((oItem.isFolder == false && CMModelDefine.HOME.USE_BROADCAST( this ) && FileUtils.isSupportedBroadcast(oItem.ext)) 
			|| FileUtils.isSupportedBroadcast(oItem.webExt)) {
			menu.findItem( R.id.fm_file_broadcast ).setVisible( true );
		} else {
			menu.findItem( R.id.fm_file_broadcast).setVisible( false );
		}
		
		menu.findItem( R.id.fm_file_move ).setVisible(true);
		if( oItem.isFolder) {
			menu.findItem( R.id.fm_folder_rename ).setVisible( true );
		}
		else {
			menu.findItem( R.id.fm_file_rename ).setVisible( true );
		}
		
		menu.findItem( R.id.fm_file_copy ).setVisible( true );
		
		// Items with any serviceType other than -1 lose send, go-to-folder, delete, rename, copy
		// and move, and show broadcast only when both the broadcast and cloud-broadcast flags are
		// on.
		if( oItem.serviceType != -1 ) {
			menu.findItem( R.id.fm_file_send ).setVisible( false );
			menu.findItem( R.id.fm_goto_folder ).setVisible( false );
			menu.findItem( R.id.fm_file_delete ).setVisible( false );
			menu.findItem( R.id.fm_file_rename ).setVisible( false );
			menu.findItem( R.id.fm_file_copy ).setVisible( false );
			menu.findItem( R.id.fm_file_move ).setVisible( false );
			 
			//클라우드 Broad cast 가능경우
			if((CMModelDefine.HOME.USE_BROADCAST( this ) && CMModelDefine.B.USE_CLOUD_BROADCAST() && FileUtils.isSupportedBroadcast(oItem.ext)) 
				|| (CMModelDefine.HOME.USE_BROADCAST( this ) && CMModelDefine.B.USE_CLOUD_BROADCAST() && FileUtils.isSupportedBroadcast(oItem.webExt)) ) {
				menu.findItem( R.id.fm_file_broadcast ).setVisible( true );
			} else {
				menu.findItem( R.id.fm_file_broadcast).setVisible( false );
			}
			
		}
	}
	
	@Override
	public boolean onContextItemSelected(MenuItem item) {

		FileListItem oCurItem = null; 
		
		// Without a remembered item, the tag of the view the menu was opened on is used instead.
		if( m_oSelectedItem == null ) {
	        AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
	        oCurItem =  (FileListItem) menuInfo.targetView.getTag(R.integer.tag_file_item);
		}
		else {
			oCurItem	= m_oSelectedItem;
		}
		
		// Only go-to-folder is handled here; every other menu action is left to the base class.
		if( item.getItemId() == R.id.fm_goto_folder ) {	
			fileOperationGotoFolder( oCurItem );
			return true;
		}
		return super.onContextItemSelected( item );
	}
	
	
	@Override
	public void ctx_onActivityResult(int requestCode, int resultCode, Intent data) {
		
		super.ctx_onActivityResult( requestCode, resultCode, data );
		
		// Zero means no toast; document results other than sync cancel or sync failure stay
		// silent.
		int message = 0;
		
		switch( requestCode ) {
		case PODefine.Request.DIALOG_OPEN_DOCUMENT :
			
			switch( resultCode ) {
			case PODefine.Result.RESULT_FILE_SYNC_CANCEL:
				message = R.string.fm_err_canceled_by_user;
				break;
				
			case PODefine.Result.RESULT_FILE_SYNC_FAIL:
				message = R.string.po_msg_thumbnail_open_fail;
				break;
			}
			
			if( message > 0 ) {
				onToastMessage( Activity.getString( this, message ) );
			}
		
			break;
		case PODefine.Request.DIALOG_OPEN_EXTRACT:
			if( resultCode == RESULT_OK ) {
				// Extraction starts only on RESULT_OK, using the zip path, charset and move flag
				// from the result, with move defaulting to false.
				unzip( data.getStringExtra( "key_zip_file" ) , data.getStringExtra( "key_zip_charset" ), data.getBooleanExtra( "key_zip_move", false ));
			}
			break;
			
		case PODefine.Request.DIALOG_INPUT_PASSWORD:
			if (resultCode == RESULT_OK) {
				if (null != data) {
					// The entered password reaches the running extraction as a
					// CMD_RESPONSE_PASSWORD message on unzipProgressHandler.
					String szPassword = data.getStringExtra("key_input_filedhint");
					Message ProgMsg = new Message();
					ProgMsg.what = UnzipProgressHandler.CMD_RESPONSE_PASSWORD;
					ProgMsg.obj = szPassword;
					unzipProgressHandler.sendMessage(ProgMsg);
				}
			}
			
		default:
			break;
		}
	}
	
	@Override
	public void onLocaleChanged(int nLocale) {
		// The new code is stored before an open file dialog is shown again, so its text reloads in
		// the new locale.
		m_nLocaleCode	= nLocale;
		
		if(m_oFileDialog != null && m_oFileDialog.isShowing())
			m_oFileDialog.onShow();

		super.onLocaleChanged( nLocale );
	}
	
	@Override
	public void onButtonClick( View oView ) {
		super.onButtonClick( oView );
	}
	
	public void onDeleteFavorite(){
		
		// Each non-null selected entry is removed from the favorites database by absolute path
		// with a list refresh after each removal; selection mode ends even if nothing was removed.
		int count = m_oSelectedList.size();
		for (int i=0; i < count ; ++i ) {
			FileListItem oFileItem = m_oSelectedList.get(i);
			if(oFileItem !=null){
				FavoriteListManager.getInstance(this).deleteFile(oFileItem.getAbsolutePath());
				onUpdateList();
			}
		}
		
		setSelectMode(0);
	}
	
	@Override
	protected void updateList() {
		// Runs only when isUpdatable allows it; the update state is raised before the reload and
		// onPostUpdate follows it.
		if( isUpdatable() ) {
			setUpdateState( true );
			
			// 1. 파일 리스트 생성
			reloadFavoriteFiles();
			
			onPostUpdate();
		}
	}
	
	private void reloadFavoriteFiles() {
		// Only the sort direction is passed to the database query; the sort field is not.
		boolean bAsc = m_oFileAdapter.isAscending();
		// A new list replaces the old reference instead of clearing it.
		m_oFileList = new ArrayList<FileListItem>();
		for (FileListItem files : FavoriteListManager.getInstance(this).getFavoriteFiles(bAsc)) {
			// The flag is set on every loaded item so the adapter, which shows favorites, marks
			// each row.
			files.isFavorite = true;
			m_oFileList.add(files);
		}
	}

	@Override
	public void isSdCardAction(String nowAction) {
		if( m_bResumed ) {
			// While resumed, the SD-card list, navigation pane and file list refresh after a
			// one-second delay; otherwise only the deferred flag is set. An open file dialog is
			// told of the removal in both cases.
			m_oHandler.postDelayed( new Runnable() {
				
				@Override
				public void run() {
					makeSDCardList();
					m_oNaviFragment.fill();
					onUpdateList();
				}
			}, 1000L );
		}
		else {
			m_bNeedToUpdateSDList	= true;
		}
		
		if( m_oFileDialog != null && m_oFileDialog.isShowing() ) {
			m_oFileDialog.onSDCardRemoved();
		}
	}
}
