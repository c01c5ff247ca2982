/*
 * Acts as a hub: it reads a list type from its start extras, opens the matching screen for a
 * result, and then either opens another screen or finishes, based on what that screen returns. A
 * returned RESULT_MOVE_STORAGE switches to another list, RESULT_GOTO_FOLDER opens a local or cloud
 * location, and a picked template leads to openNewForm, which starts OfficeLauncherActivity for a
 * new document. Cloud screens get their account details from extras at startup and from
 * WebAccountManager's saved account list afterwards. Toast text is posted through a Handler whose
 * pending callbacks are cleared on destroy.
 */
package com.privenex.polarisoffice5;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import citrix.android.app.Activity;

import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.FileUtils;
import com.privenex.common.util.Utils;
import com.privenex.filemanager.TemplateListActivity;
import com.privenex.filemanager.database.web.WebAccountManager;
import com.privenex.filemanager.porting.DeviceConfig;
import com.privenex.filemanager.webstorage.objects.WebAccountListItem;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.broadcast.BroadcastActivity;
import com.privenex.polarisoffice5.browser.OfficeFileBrowser;
import com.privenex.polarisoffice5.define.PODefine;
import com.privenex.polarisoffice5.favorite.FavoriteListActivity;
import com.privenex.polarisoffice5.types.AllTypesListActivity;
import com.privenex.polarisoffice5.types.TypesListActivity;
import com.privenex.porting.activity.PLActivity;

import java.util.ArrayList;

public class OfficeHomeSwitch extends PLActivity
{
	/**
	 * A single Toast is reused so that a new message replaces the text instead of queuing another
	 * toast.
	 */
	private Toast m_oToastMsg = null;
	/**
	 * Read when the runnable runs, not when it is posted, so the most recent text is the one
	 * shown.
	 */
	private String m_strToastMsg = null;
	private Handler m_oHandler = new Handler();
	/**
	 * List type from the start extras, -1 when missing.
	 */
	private int m_nCurrentType = -1;
	
	@Override
	public void ctx_onCreate(Bundle savedInstanceState)
	{
		super.ctx_onCreate(savedInstanceState);
		if(CMModelDefine.B.HIDE_INDICATOR_BAR())
			Utils.fullScreenActivity(this);

		
		// Only a fresh start launches a child screen, so a recreated instance does not open a
		// second one.
		if(savedInstanceState == null)
		{
			Bundle intent_bundle = getIntent().getExtras();
			if(intent_bundle != null)
			{
				m_nCurrentType = intent_bundle.getInt("key_list_type", -1);
				// 1 local browser, 2 cloud browser, 3 all types, 4 types, 5 favourites, 6 new
				// document, 7 broadcast; any other value starts nothing.
				switch(m_nCurrentType)
				{
					case 1:
						startBrowser(intent_bundle);
						break;
					case 2:
						startClouds(intent_bundle);
						break;
					case 3:
						startAllTypes(intent_bundle);
						break;
					case 4:
						startTypes(intent_bundle);
						break;
					case 5:
						startFavorite(intent_bundle);
						break;
					case 6:
						startTemplate(intent_bundle);
						break;
					case 7:
						startBroadcast(intent_bundle);
						break;
				}
			}
		}
	}
	
	private void startBrowser(Bundle intent_bundle)
	{
		String path = intent_bundle.getString("key_storage_path");
		Intent browserIntent = new Intent(this, OfficeFileBrowser.class);
		// Storage type 1 marks a local browse; the path is passed on even when null.
		browserIntent.putExtra("key_storage_type", 1);
		browserIntent.putExtra("key_storage_path", path);
		startActivityForResult(browserIntent, PODefine.Request.DIALOG_MAIN_BROWSER);
	}
	
	private void startClouds(Bundle intent_bundle)
	{
		WebAccountListItem webStorageAccountItem = new WebAccountListItem();
		// Account fields are copied from the extras; the saved account list is not consulted here.
		webStorageAccountItem.serviceType = intent_bundle.getInt("key_service_type");
		webStorageAccountItem.name = intent_bundle.getString("key_account_id");
		webStorageAccountItem.nickName = intent_bundle.getString("key_account_nickname");
		webStorageAccountItem.authToken1 = intent_bundle.getString("key_account_token1");
		webStorageAccountItem.authToken2 = intent_bundle.getString("key_account_token2");
		webStorageAccountItem.isAccount = intent_bundle.getBoolean("key_is_account");
		
		String path = intent_bundle.getString("key_storage_path");
		String id = intent_bundle.getString("key_file_id");
	
		Intent browserIntent = new Intent(this, OfficeFileBrowser.class);
		browserIntent.putExtra("key_storage_type", 2);
		browserIntent.putExtra("key_service_type", webStorageAccountItem.serviceType);
		browserIntent.putExtra("key_account_id", webStorageAccountItem.name);
		browserIntent.putExtra("key_account_nickname", webStorageAccountItem.nickName);
		browserIntent.putExtra("key_account_token1", webStorageAccountItem.authToken1);
		browserIntent.putExtra("key_account_token2", webStorageAccountItem.authToken2);
		browserIntent.putExtra("key_is_account", webStorageAccountItem.isAccount);
		// Path and file id are added only when present, so the browser can use its own defaults.
		if(path != null)
			browserIntent.putExtra("key_storage_path", path);
		if(id != null)
			browserIntent.putExtra("key_file_id", id);
		startActivityForResult( browserIntent, PODefine.Request.DIALOG_MAIN_CLOUDS );
	}
	
	private void startBroadcast(Bundle intent_bundle)
	{
		startActivityForResult(new Intent(this, BroadcastActivity.class), PODefine.Request.DIALOG_MAIN_BROADCAST);	
	}
	
	private void startAllTypes(Bundle intent_bundle)
	{
		startActivityForResult(new Intent(this, AllTypesListActivity.class), PODefine.Request.DIALOG_MAIN_ALLTYPES);	
	}
	
	private void startTypes(Bundle intent_bundle)
	{
		startActivityForResult(new Intent(this, TypesListActivity.class), PODefine.Request.DIALOG_MAIN_TYPES);	
	}
	
	private void startFavorite(Bundle intent_bundle)
	{
		startActivityForResult(new Intent(this, FavoriteListActivity.class), PODefine.Request.DIALOG_MAIN_FAVORITE);	
	}
	
	private void startTemplate(Bundle intent_bundle)
	{
		int nNewFileType = intent_bundle.getInt( "key_content_type" );
		String strFilePath = intent_bundle.getString( "key_current_file" );
		
		// Content types 4, 5 and 6 go through the template list first; every other type opens a
		// blank document at once with no template.
		switch( nNewFileType )
		{
			case 4:
			case 5:
			case 6:
			{
				Intent i = new Intent(OfficeHomeSwitch.this, TemplateListActivity.class);
				i.putExtra( "key_content_type", nNewFileType );
				i.putExtra( "key_current_file", strFilePath );
				startActivityForResult( i, PODefine.Request.DIALOG_TEMPLATE_LIST );
				break;
			}
			default:
			{
				openNewForm( nNewFileType, strFilePath, null);
				break;
			}
		}
	}

	private void onToastMessage(String msg)
	{
		m_strToastMsg = msg;

		// Null or empty text is dropped before anything is posted.
		if(m_strToastMsg == null || m_strToastMsg.length() == 0)
			return;

		m_oHandler.post(m_runToastMsg);
	}

	private Runnable m_runToastMsg = new Runnable()
	{
		@Override
		public void run() 
		{
			// The toast is built on first use; later calls only change its text and show it again.
			if (m_oToastMsg == null) 
			{
				m_oToastMsg = Toast.makeText(OfficeHomeSwitch.this, m_strToastMsg, Toast.LENGTH_SHORT);
				m_oToastMsg.show();
			} 
			else 
			{
				m_oToastMsg.setText(m_strToastMsg);
				m_oToastMsg.show();
			}
		}
	};
	
	private void openNewForm(int nNewFileType, String strFilePath, String strTemplate) {
		// A negative type does nothing at all.
		if( nNewFileType >= 0 ) {
			
			// Free space is checked at the folder where the new file will be made; zero blocks
			// gives an insufficient-memory toast and no launch.
			long freeBlock = FileUtils.getFreeBlock(strFilePath);
			if( freeBlock == 0 ) {
				onToastMessage( Activity.getString(this, R.string.fm_err_insufficient_memory) );
			}else {
				// An empty or null extension for the type stops here without a launch or a toast.
				String strFileExtension = FileUtils.getFileExtension( nNewFileType, true );
				if( strFileExtension == null || strFileExtension.length() == 0 )
					return;
				
				Intent i = new Intent( this, OfficeLauncherActivity.class);
				i.putExtra( "key_content_type", nNewFileType );
				// decideFileName picks the new file's name from the extension and the target
				// folder.
				String strNewFile = FileUtils.decideFileName( this, strFileExtension, strFilePath );
				i.putExtra( "key_new_file", strNewFile );
				
				if( strTemplate != null && strTemplate.length() != 0 ) {
					i.putExtra( "INTCMD", 2 ); // edit from template
					i.putExtra( "key_template_file", strTemplate );
				}else
					i.putExtra( "INTCMD", 1 ); // edit from scratch
					
				// start launcher
				startActivityForResult( i, PODefine.Request.DIALOG_OPEN_DOCUMENT );
			}
		}	
	}
	
	@Override
	public void ctx_onActivityResult( int requestCode, int resultCode, Intent data)
	{
		super.ctx_onActivityResult(requestCode, resultCode, data);
		
		switch(requestCode)
		{
			case PODefine.Request.DIALOG_MAIN_BROWSER:
			case PODefine.Request.DIALOG_MAIN_CLOUDS:
			case PODefine.Request.DIALOG_MAIN_TYPES:
			case PODefine.Request.DIALOG_MAIN_ALLTYPES:
			case PODefine.Request.DIALOG_MAIN_FAVORITE:
			case PODefine.Request.DIALOG_MAIN_BROADCAST:
				switch(resultCode)
				{
					// These results expect a non-null data Intent; key_list_type in it picks the
					// next list.
					case PODefine.Result.RESULT_MOVE_STORAGE:
						// switch to another list
						String filePath;
						switch(data.getIntExtra("key_list_type", -1))
						{
							case 1:
								filePath = data.getStringExtra("key_file_path");
								// With DropboxDI on, the returned path is replaced by the device
								// cloud path.
								if(DeviceConfig.DropboxDI.USE_DROPBOX_DI())
									filePath = DeviceConfig.DropboxDI.getDeviceCloudPath();
									
								Intent browserIntent = new Intent( this, OfficeFileBrowser.class);
								browserIntent.putExtra("key_storage_type", 1);
								browserIntent.putExtra("key_storage_path", filePath);
								startActivityForResult( browserIntent, PODefine.Request.DIALOG_MAIN_BROWSER );
								return;
							case 2:
								String accountId = data.getStringExtra("key_account_id");
								String storagePath = data.getStringExtra("key_storage_path");
								String fileId = data.getStringExtra("key_file_id");
								int serviceType = data.getIntExtra("key_service_type", -1);
								// The account is matched by name and service type in the saved
								// list, and the tokens come from that saved entry; with no match
								// the hub finishes.
								ArrayList<WebAccountListItem> accountList = WebAccountManager.getInstance(this).getWebAccountList();
								for(int i = 0; i < accountList.size(); i++)
								{
									WebAccountListItem accountItem = accountList.get(i);
									if(accountItem.name.equals(accountId) && accountItem.serviceType == serviceType)
									{
										Intent intent = new Intent(this, OfficeFileBrowser.class);
										intent.putExtra("key_storage_type", 2);
										intent.putExtra("key_service_type", accountItem.serviceType);
										intent.putExtra("key_account_id", accountItem.name);
										intent.putExtra("key_account_nickname", accountItem.nickName);
										intent.putExtra("key_account_token1", accountItem.authToken1);
										intent.putExtra("key_account_token2", accountItem.authToken2);
										intent.putExtra("key_is_account", accountItem.isAccount);
										if(storagePath != null)
											intent.putExtra("key_storage_path", storagePath);
										if(fileId != null)
											intent.putExtra("key_file_id", fileId);
										startActivityForResult( intent, PODefine.Request.DIALOG_MAIN_CLOUDS );
										return;
									}
								}
								this.finish();
								return;
							case 3:
								
								Intent myFormsIntent = new Intent(this, AllTypesListActivity.class);
								startActivityForResult(myFormsIntent, PODefine.Request.DIALOG_MAIN_ALLTYPES);
								return;
							case 4:
								
								Intent typesListIntent = new Intent(this, TypesListActivity.class);
								startActivityForResult(typesListIntent, PODefine.Request.DIALOG_MAIN_TYPES);
								return;
							case 5:
								
								Intent favoriteIntent = new Intent(this, FavoriteListActivity.class);
								startActivityForResult(favoriteIntent, PODefine.Request.DIALOG_MAIN_FAVORITE);
								return;
							case 6:
								// Type 6 breaks out of this switch and reaches finish().
								break;
							case 7:
								Intent broadIntent = new Intent(this, BroadcastActivity.class);
								String currnetFolder = data.getStringExtra("key_current_folder");
								// Defaults to local (1); only cloud (2) adds account, service and
								// file id.
								int type = data.getIntExtra("key_storage_type", 1);
								if ( type == 2 )
								{
									String accountId2 = data.getStringExtra("key_account_id" );
									int serviceType2 = data.getIntExtra("key_service_type", -1 );
									String fileId2 = data.getStringExtra("key_file_id" );
									
									broadIntent.putExtra("key_service_type", serviceType2);
									broadIntent.putExtra("key_account_id", accountId2);
									broadIntent.putExtra("key_file_id", fileId2);
								}
								broadIntent.putExtra("key_storage_type", type);
								broadIntent.putExtra("key_current_folder", currnetFolder );
								startActivityForResult( broadIntent, PODefine.Request.DIALOG_MAIN_BROADCAST);
								return;
						}
						break;
					case PODefine.Result.RESULT_GOTO_FOLDER:
						// open a given storage location
						int type = data.getIntExtra("key_service_type", -1);
						// A service type of -1 means a local folder. With no path, nothing is
						// launched and the method returns before finish().
						if(type == -1) {
							String storagePath = data.getStringExtra("key_storage_path");
							String fileName = data.getStringExtra("key_storage_file");
							
							if(storagePath != null && storagePath.length() != 0) {
								Intent browserIntent2 = new Intent( this, OfficeFileBrowser.class);
								browserIntent2.putExtra("key_storage_type", 1);
								browserIntent2.putExtra("key_storage_path", storagePath);
								browserIntent2.putExtra("key_storage_file", fileName);
								startActivityForResult( browserIntent2, PODefine.Request.DIALOG_MAIN_BROWSER );
							}
							return;
						}
						
						String accountId2 = data.getStringExtra("key_account_id");
						String storagePath2 = data.getStringExtra("key_storage_path");
						String storageFileName = data.getStringExtra("key_storage_file");
						String fileId2 = data.getStringExtra("key_file_id");
						ArrayList<WebAccountListItem> accountList = WebAccountManager.getInstance(this).getWebAccountList();
						// Same account match as above, but path, file name and file id are passed
						// even when null.
						for(int i = 0; i < accountList.size(); i++)
						{
							WebAccountListItem accountItem = accountList.get(i);
							if(accountItem.name.equals(accountId2) && accountItem.serviceType == type)
							{
								Intent intent = new Intent(this, OfficeFileBrowser.class);
								intent.putExtra("key_storage_type", 2);
								intent.putExtra("key_service_type", accountItem.serviceType);
								intent.putExtra("key_account_id", accountItem.name);
								intent.putExtra("key_account_nickname", accountItem.nickName);
								intent.putExtra("key_account_token1", accountItem.authToken1);
								intent.putExtra("key_account_token2", accountItem.authToken2);
								intent.putExtra("key_is_account", accountItem.isAccount);
								intent.putExtra("key_storage_path", storagePath2);
								intent.putExtra("key_storage_file", storageFileName);
								intent.putExtra("key_file_id", fileId2);
								startActivityForResult( intent, PODefine.Request.DIALOG_MAIN_CLOUDS );
								return;
							}
						}
						this.finish();
						return;
				}
				
				break;
			case PODefine.Request.DIALOG_TEMPLATE_LIST:
				
				// A cancelled pick or missing data falls through to finish().
				if(resultCode == RESULT_OK && data != null)
				{
					String filePath = data.getStringExtra( "key_template_file" );
					String strNewFileFolder = data.getStringExtra( "key_current_folder" );
					
					int nNewFileType = data.getIntExtra("key_content_type", -1 );
					openNewForm( nNewFileType, strNewFileFolder, filePath );
					return;
				}
				break;
		}
		// Reached by unmatched request codes, result codes these switches don't handle, list type
		// 6, and list types these switches don't cover, all of which close the hub.
		finish();
	}
	
	@Override
	protected void ctx_onDestroy() 	{
		
		if( m_oHandler != null ) {
			// Drops pending toast runnables so none runs after the activity is destroyed.
			m_oHandler.removeCallbacksAndMessages(null);
		}
		
		super.ctx_onDestroy();
	}
}
