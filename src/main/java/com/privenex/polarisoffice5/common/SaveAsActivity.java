/*
 * Presents a save-as screen where the user picks a new file name and a destination folder, on
 * local storage or in a web storage account, and hands the chosen target back to the caller as the
 * activity result. ctx_onCreate reads the current file, the packed content mode and the sync
 * extras from the launching intent, fills the name field, and registers a media-unmount receiver
 * and a close receiver that ctx_onDestroy unregisters. The typed name is checked while typing, on
 * resume and after a folder is picked. The save button stays disabled while the name is blank,
 * starts with a dot, or matches an existing local file. Folder choice runs through
 * FileSelectActivity, and its result updates the storage icon, the sync fields and m_oItem.path.
 */
package com.privenex.polarisoffice5.common;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import citrix.android.app.Activity;

import draleVel.android.content.BroadcastReceiver;

import com.privenex.common.baseactivity.BaseActivity;
import com.privenex.common.define.CMDefine;
import com.privenex.common.define.CMModelDefine;
import com.privenex.common.event.SdCardEvent;
import com.privenex.common.util.FileUtils;
import com.privenex.common.util.Utils;
import com.privenex.filemanager.database.web.WebFileManager;
import com.privenex.filemanager.define.FMDefine;
import com.privenex.filemanager.file.FileInputFilter;
import com.privenex.filemanager.file.FileListItem;
import com.privenex.filemanager.porting.DeviceConfig;
import com.privenex.filemanager.porting.FileError;
import com.privenex.filemanager.webstorage.WebStorageAPI;
import com.privenex.office.actionbar.ActionTitleBar;
import com.privenex.office.baseframe.EvBaseE;
import com.privenex.office.evengine.E;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.dialog.FileSelectActivity;

import java.io.File;

/**
 * The title-bar save press arrives in actionTitleBarButtonClick and media events arrive in
 * isSdCardAction. m_oItem holds the destination folder, base name and extension that every
 * validation step reads.
 */
public class SaveAsActivity extends BaseActivity implements  EvBaseE.EV_ACTIONBAR_EVENT, E.EV_DOCEXTENSION_TYPE
{
	/**
	 * Compared with the new locale in onConfigurationChanged to decide whether the label strings
	 * must be reloaded.
	 */
	private int m_nLocaleCode;
	/**
	 * Full path of the original document in mode 1, only its folder in mode 0. It is passed to the
	 * folder picker, and the unmount handler closes the screen when it is gone.
	 */
	protected String	m_strOriginFile;
	private FileInputFilter		m_oInputFilter = null;
	private SdCardEvent m_oSDReceiver = null;
	/**
	 * Its path, name and ext make up the target; checkFile tests path + "/" + name + "." + ext.
	 */
	protected FileListItem 		m_oItem = new FileListItem();
	private int					m_nOrientation = 0;
	private int m_nMode;
	private int m_nType;
	/**
	 * -1 means local storage. Any other value is used as an index into
	 * WebStorageAPI.WSConfigDataList.
	 */
	int					m_nServiceType = -1;
	/**
	 * Folder inside the web storage account. When supplied, it replaces the local folder in the
	 * location label.
	 */
	String		m_strCurPath = null;
	String		m_strTargetId = null;
	String		m_strStorageId = null;
	private IntentFilter m_oCloseFilter = null;
	private CloseActionReceiver m_oCloseReceiver = null;
	private AlertTextWatcher 	m_oTextWatcher = null;
	private TextView 	mExtentionType = null;
	private TextView 	mFilePathError = null;
	private ImageView 	mEditIcon = null;
	/**
	 * Resource id of the message currently in the error row, kept so a locale change can set it
	 * again.
	 */
	private int			m_nErrorMsgId = R.string.fm_err_already_exist;
	protected EditText	m_etFileName = null;
	CheckBox mSavePenDrawCheckBox = null;
	private LinearLayout mFilePathErrorLayout = null;
	/**
	 * A close broadcast finishes this screen only when its INTCMD extra equals this value.
	 */
	int mInternalCmdType = -1;
	
	/**
	 * One toast is reused, so a repeated error replaces the visible text instead of queuing
	 * another toast.
	 */
	private Toast m_ToastMsg = null;
	
	@Override
	protected void ctx_onCreate(Bundle savedInstanceState)
	{
		super.ctx_onCreate(savedInstanceState);
		setContentView(R.layout.fm_saveas_dialog);
		
		// The button created here is the save button; its press is delivered to
		// actionTitleBarButtonClick.
		mActionTitleBar = new ActionTitleBar(this, R.id.actiontitlebar_layout, 2, 1 );
		mActionTitleBar.setTitle(R.string.dm_save_as);
		mActionTitleBar.setButtonImage_ex(R.drawable.actionbar_save, R.string.bc_tooltip_save);
		mActionTitleBar.show();
		
		int nLocaleType = Utils.getCurrentLocaleType(Activity.getResources(this));
		m_nLocaleCode = nLocaleType;
		m_nOrientation = Activity.getResources(this).getConfiguration().orientation;
		Utils.setScreenMode(getWindow(), m_nOrientation);
		
		m_oItem.type = 1;
		
		Intent intent = getIntent();
		
		// These extras describe a web storage source; the -1 default marks local storage.
		m_nServiceType 	= intent.getIntExtra("key_sync_service_type", -1);
		m_strCurPath 	= intent.getStringExtra("key_sync_file_path");
		m_strStorageId 	= intent.getStringExtra("key_sync_storage_id");
		m_strTargetId 	= intent.getStringExtra("key_sync_target_id");

		mInternalCmdType = intent.getIntExtra("INTCMD", -1);
		
		boolean bBroadcastMode = intent.getBooleanExtra("key_broadcast_mode", false);
		
		mFilePathError = (TextView) findViewById(R.id.save_error);
		mFilePathErrorLayout = (LinearLayout) findViewById(R.id.save_attention_layout);
		mFilePathErrorLayout.setVisibility(View.GONE);
		
		// The switch maps a type code to the extension label and icon, for example 18 shows
		// ".docx". Codes not listed keep the layout defaults.
		int fileType = intent.getIntExtra("key_filename", 0);
		mExtentionType = (TextView) findViewById(R.id.saveas_editformat);
		mEditIcon = (ImageView) findViewById(R.id.saveas_editicon);
		switch(fileType)
		{
			case 3:
				mExtentionType.setText(".hwp");
				mEditIcon.setImageResource(R.drawable.ico_file_hwp);
				break;
			case 2:
				mExtentionType.setText(".doc");
				mEditIcon.setImageResource(R.drawable.ico_file_doc);
				break;
			case 1:
				mExtentionType.setText(".ppt");
				mEditIcon.setImageResource(R.drawable.ico_file_ppt);
				break;
			case 5:
				mExtentionType.setText(".xls");
				mEditIcon.setImageResource(R.drawable.ico_file_xls);
				break;
			case 12:
				mExtentionType.setText(".txt");
				mEditIcon.setImageResource(R.drawable.ico_file_txt);
				break;
			case 6:
				mExtentionType.setText(".pdf");
				mEditIcon.setImageResource(R.drawable.ico_file_pdf);
				break;
			case 18:
				mExtentionType.setText(".docx");
				mEditIcon.setImageResource(R.drawable.ico_file_docx);
				break;
			case 19:
				mExtentionType.setText(".pptx");
				mEditIcon.setImageResource(R.drawable.ico_file_pptx);
				break;
			case 20:
				mExtentionType.setText(".xlsx");
				mEditIcon.setImageResource(R.drawable.ico_file_xlsx);
				break;
			case 39:
				mExtentionType.setText(".pps");
				mEditIcon.setImageResource(R.drawable.ico_file_pps);
				break;
			case 40:
				mExtentionType.setText(".ppsx");
				mEditIcon.setImageResource(R.drawable.ico_file_pps);
				break;
			default:
				break;			
		}
		
		
		int value = intent.getIntExtra("key_content_mode", 0);
		// Example: 65541 gives mode 65541 / 65536 = 1 and type 65541 % 65536 = 5.
		m_nMode = value / 65536;			// mode in the upper half, document type in the lower half
		m_nType = value % 65536;
		
		// key_current_file is split at its last slash into folder and file name; the code
		// dereferences it without a null check.
		String strCurFile =  intent.getStringExtra("key_current_file");
		
		int nIndex = strCurFile.lastIndexOf('/');
		if(nIndex >= 0) {
			m_oItem.path = strCurFile.substring(0, nIndex);
			strCurFile = strCurFile.substring(nIndex + 1);
			// The limit is applied before the extension is removed, so it counts the extension's
			// characters too.
			if(strCurFile.length() > FMDefine.MAX_FILENAME_LENGTH)
				strCurFile = strCurFile.substring(0, FMDefine.MAX_FILENAME_LENGTH);
			
			// Folders under app data paths or the office root are replaced by the external storage
			// root as the default destination.
			if((m_oItem.path.contains("data/com.") || m_oItem.path.contains(CMDefine.OfficeDefaultPath.OFFICE_ROOT_PATH)))
			{
				m_oItem.path = Environment.getExternalStorageDirectory().toString();				
			}
			
		}
		else
		{
			m_oItem.path = Environment.getExternalStorageDirectory().toString();
		}
		
		// When the device cloud folder feature is on and that folder exists, it overrides the
		// folder chosen above.
		if(DeviceConfig.DropboxDI.USE_DROPBOX_DI())
		{
			String strCloudPath = DeviceConfig.DropboxDI.getDeviceCloudPath();

			File oCloudFile = new File(strCloudPath);
			if( true == oCloudFile.exists() )
			{
				m_oItem.path = strCloudPath;
			}
		}
		
		// Only the last dot is removed: "report.v2.docx" gives "report.v2", and "notes" stays
		// "notes".
		nIndex = strCurFile.lastIndexOf('.');
		if(nIndex >= 0)
			m_oItem.name = strCurFile.substring(0, nIndex);
		else
			m_oItem.name = strCurFile;
		
		// The extension comes from the lower half of the content mode, not from the key_filename
		// code. A null result cancels, and the else branch skips all further setup.
		m_oItem.ext = FileUtils.getFileExtension(m_nType, false);
		if(m_oItem.ext == null)
		{
			setResult(RESULT_CANCELED);
			finish();
		}
		else
		{
			// Mode 1 keeps the full path and mode 0 only the folder. Any other mode cancels and
			// returns before any receiver is registered.
			if ( m_nMode == 1 )
			{
				m_strOriginFile = m_oItem.getAbsolutePath();
			}
			else if (m_nMode == 0 )
			{
				m_strOriginFile = m_oItem.getPath();
			}
			else
			{
				setResult(RESULT_CANCELED);
				finish();
				return;
			}
			
			int nSaveMenu = intent.getIntExtra("key_save_menu", 0);
			
			if(nSaveMenu == 0 || nSaveMenu == 1)
				mActionTitleBar.setTitle(R.string.dm_save_as);
			
			mActionTitleBar.show();

			m_oSDReceiver = new SdCardEvent();
			m_oSDReceiver.setSdListener(this);
			// Receivers are registered only on this path, which is why ctx_onDestroy tests them
			// for null.
			Activity.registerReceiver(this, m_oSDReceiver, getSdcardIntentFilter());
			
			m_oCloseReceiver = new CloseActionReceiver();
			m_oCloseFilter = new IntentFilter();
			m_oCloseFilter.addAction("com.privenex.polarisoffice.entbiz.citrix.CLOSE");
			Activity.registerReceiver(this, m_oCloseReceiver, m_oCloseFilter);
			
			m_etFileName = (EditText)findViewById(R.id.saveas_editname);
			m_etFileName.setText(m_oItem.name);		
			m_etFileName.setHighlightColor(Activity.getResources(this).getColor(R.color.cm_edit_text_highlight));
			// The whole base name is selected, so the first keystroke replaces it.
			m_etFileName.setSelection(0, m_oItem.name.length());			
			m_etFileName.requestFocus();
			
			m_oInputFilter = new FileInputFilter(this);
			m_etFileName.setFilters(m_oInputFilter.getFilters());
			TextView folder_button = (TextView)findViewById(R.id.saveas_folder);
			folder_button.setText(m_oItem.path);
			
			if(m_strCurPath != null)
				folder_button.setText(m_strCurPath);
			
			ImageView m_oStorageIcon = (ImageView)findViewById(R.id.save_location_icon);
			TextView m_strStorageName = (TextView)findViewById(R.id.save_location_name);
			 
			// Local storage shows the SD card icon and label.
			if(m_nServiceType == -1) //Internal
			{
				m_oStorageIcon.setImageResource(R.drawable.fm_navigation_sdcard);
				m_strStorageName.setText(R.string.sd_card);
			}
			else //Web Storage
			{
				// For web storage the icon is sized to 40 by 41.5 dip and takes its two bitmaps
				// and name from the service's config entry.
				LinearLayout.LayoutParams storageIconParam = (LinearLayout.LayoutParams)m_oStorageIcon.getLayoutParams();
				storageIconParam.width = Utils.dipToPixel(this, 40);
				storageIconParam.height = Utils.dipToPixel(this, 41.5f);
				m_oStorageIcon.setLayoutParams(storageIconParam);
				
				Bitmap on = WebStorageAPI.WSConfigDataList.get(m_nServiceType).WSIcon2;
				BitmapDrawable onDraw = new BitmapDrawable(on);
				Bitmap selected = WebStorageAPI.WSConfigDataList.get(m_nServiceType).WSIcon3;
				BitmapDrawable selectedDraw = new BitmapDrawable(selected);
				
				StateListDrawable states = new StateListDrawable(); 
				states.addState(new int[] {android.R.attr.state_pressed}, selectedDraw);
				// The second state matches whenever the view is not pressed. StateListDrawable
				// uses the first matching state, so the pressed entry must come first.
				states.addState(new int[] {-android.R.attr.state_pressed}, onDraw);
				
				m_oStorageIcon.setImageDrawable(states);
				m_strStorageName.setText(WebStorageAPI.WSConfigDataList.get(m_nServiceType).WSName);
			}
			
			LinearLayout saveas_btn = (LinearLayout)findViewById(R.id.saveas_btn);
			saveas_btn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v)
				{
					// Request code 1; ctx_onActivityResult reads key_new_folder and the sync
					// extras from this picker's result.
					Intent intent = new Intent(SaveAsActivity.this, FileSelectActivity.class);
					intent.putExtra("key_current_file", m_strOriginFile);
					intent.putExtra("key_service_type", m_nServiceType);
					intent.putExtra("key_interanl_mode", 13);

					// Local storage sends storage type 1 with m_oItem.path. Web storage sends type
					// 2 with the remote folder, file id and account id.
					if ( m_nServiceType == -1 )
					{
						intent.putExtra("key_storage_type", 1);
						intent.putExtra("key_current_folder", m_oItem.path );
						
					}
					else
					{
						intent.putExtra("key_storage_type", 2);
						intent.putExtra("key_current_folder", m_strCurPath);					
						intent.putExtra("key_file_id", m_strTargetId);
						intent.putExtra("key_account_id", m_strStorageId);
					}
					intent.putExtra("INTCMD", mInternalCmdType);
					startActivityForResult(intent, 1);
				}
			});	
		
			// The watcher rechecks the name on every edit.
			AlertTextWatcher textWatcher = new AlertTextWatcher(mActionTitleBar.getButton());
			m_etFileName.addTextChangedListener(textWatcher);		
			// The default name is checked once for the button state and once for the error row, so
			// a default name that already exists shows the "already exists" message at once.
			mActionTitleBar.setButtonEnabled(checkFile(m_etFileName.getText().toString()));
			
			if(checkFile(m_etFileName.getText().toString()) == false)
			{
				m_nErrorMsgId = R.string.fm_err_already_exist;
				mFilePathError.setText(m_nErrorMsgId);
				mFilePathErrorLayout.setVisibility(View.VISIBLE);
			}
			// The keyboard is forced visible here; ctx_onPause hides it again.
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
			
			mSavePenDrawCheckBox = (CheckBox) findViewById(R.id.save_pendraw);	
			LinearLayout layoutPenDraw = (LinearLayout) findViewById(R.id.save_pendraw_layout);
			layoutPenDraw.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mSavePenDrawCheckBox.toggle();
				}
			});
			
			// The pen-draw option and its comment are hidden in broadcast mode and for codes 6,
			// 12, 3, 39, 2, 1 and 5. It stays visible for 18, 19, 20, 40 and unlisted codes.
			if( bBroadcastMode || fileType == 6 || fileType == 12 || fileType == 3 || fileType == 39
				|| fileType == 2 || fileType == 1 || fileType == 5 )
			{
				layoutPenDraw.setVisibility(View.GONE);
				TextView textViewSaveComment = (TextView) findViewById(R.id.save_pendraw_comment);
				textViewSaveComment.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Runs on the save press and builds the result. Example: path "/sdcard/Docs", name "memo", ext
	 * "docx" gives "/sdcard/Docs/memo.docx".
	 */
	public void actionTitleBarButtonClick()
	{
		EditText etFileName = (EditText) findViewById(R.id.saveas_editname);
		String str = m_oItem.getPath() + "/" + etFileName.getText().toString() +"." + m_oItem.ext;
		
		if ( m_nServiceType == -1 )
		{
			// The name is checked again at click time, because a file may have appeared after the
			// last validation. A clash shows the error toast for code -3.
			if(checkFile(etFileName.getText().toString()) == true)
			{
				etFileName.removeTextChangedListener(m_oTextWatcher);
				Intent intent = new Intent();
				intent.putExtra("key_new_file", str);
				intent.putExtra("key_save_include_pendraw", mSavePenDrawCheckBox.isChecked());
				setResult(RESULT_OK, intent);
				finish();
			}
			else
				onToastMessage(-3);
		}
		else
		{	
			WebFileManager instance = WebFileManager.getInstance(SaveAsActivity.this );
			String strPath = null;
			
			// A root folder is handled separately so the path does not start with two slashes: "/"
			// gives "/memo.docx", "/Shared" gives "/Shared/memo.docx".
			if(m_strCurPath.equals("/"))
				strPath = "/" +etFileName.getText().toString() +"." + m_oItem.ext;
			else
				strPath = m_strCurPath +"/" +etFileName.getText().toString() +"." + m_oItem.ext;
	
			// Here existence is asked of WebFileManager for this service and account, not of the
			// local file system.
			if(instance.isExistWebFile(m_nServiceType, m_strStorageId, strPath) == false)
			{
				etFileName.removeTextChangedListener(m_oTextWatcher);
				Intent intent = new Intent();
				intent.putExtra("key_new_file", str);
				
				if(m_nServiceType != -1)
				{
					// For web storage, key_new_file is overwritten to point into the temp folder,
					// and the remote folder, target id, account id and service type travel with
					// it.
					String tmp_strTempFolder = new File(CMDefine.OfficeDefaultPath.TEMP_PATH).getAbsoluteFile() +"/";			
					str = tmp_strTempFolder + etFileName.getText().toString() +"." + m_oItem.ext;
					intent.putExtra("key_new_file", str);
					
					intent.putExtra("key_sync_file_path", m_strCurPath);
					intent.putExtra("key_sync_target_id", m_strTargetId);
					intent.putExtra("key_sync_storage_id", m_strStorageId);
					intent.putExtra("key_sync_service_type", m_nServiceType);
					intent.putExtra("key_save_include_pendraw", mSavePenDrawCheckBox.isChecked());
				}
				setResult(RESULT_OK, intent);
				finish();
			}
			else
				onToastMessage(-3);
		}
		
	}
	
	/**
	 * Revalidates on return, since files may have changed meanwhile. A leading dot or an existing
	 * file disables the button and shows the row with whichever message m_nErrorMsgId last set.
	 */
	@Override
	protected void ctx_onResume()
	{
		super.ctx_onResume();
		EditText etFileName = (EditText) findViewById(R.id.saveas_editname);
		String strEditName = etFileName.getText().toString();
		if ( strEditName == null || strEditName.equals("") || strEditName.trim().length() == 0 )
		{
			mActionTitleBar.setButtonEnabled(false);
			mFilePathErrorLayout.setVisibility(View.GONE);
		}
		else 
    	{
			if(strEditName.charAt(0) != '.' && checkFile(strEditName))
			{
				mActionTitleBar.setButtonEnabled(true);
				mFilePathErrorLayout.setVisibility(View.GONE);
			}
    		else
    		{
    			if(new File(m_oItem.getPath() + "/" +strEditName +"." + m_oItem.ext).exists())
    			{
 
    			}
    			mActionTitleBar.setButtonEnabled(false);
    			mFilePathErrorLayout.setVisibility(View.VISIBLE);
    		}
    	}
	}
	
	@Override
	public void ctx_onPause()
	{
		super.ctx_onPause();
		
	    // Hides the keyboard only when a view has focus, since the window token is taken from that
	    // view.
	    InputMethodManager imm = (InputMethodManager)Activity.getSystemService(this, Context.INPUT_METHOD_SERVICE);
	    if(getWindow().getCurrentFocus() != null)
	    	imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
		
	}
	
	@Override
	public void ctx_onDestroy()
	{
		if(m_oSDReceiver != null)
			Activity.unregisterReceiver(this, m_oSDReceiver);
		
		if(m_oCloseReceiver != null)
			Activity.unregisterReceiver(this, m_oCloseReceiver);
		
		// Unbinds drawables across the whole view tree, reached through the root view.
		if(mEditIcon != null)
		Utils.unbindDrawables(mEditIcon.getRootView());
		
		super.ctx_onDestroy();
	}
    
    /**
     * Only RESULT_OK is acted on; on any other result the previous destination stays in place.
     */
    @Override
   protected void ctx_onActivityResult(int requestCode, int resultCode, Intent data)
    {
    	super.ctx_onActivityResult(requestCode, resultCode, data);
    	if(resultCode == RESULT_OK)
    	{
	        ImageView m_oStorageIcon	= (ImageView)findViewById(R.id.save_location_icon);
			TextView m_strStorageName 	= (TextView)findViewById(R.id.save_location_name);
    		TextView folder_button = (TextView)findViewById(R.id.saveas_folder);
    		// A result without the extra falls back to -1, switching the destination to local
    		// storage.
    		m_nServiceType = data.getIntExtra("key_sync_service_type", -1);
    		String str = data.getStringExtra("key_new_folder");

    		if(m_nServiceType == -1) //Internal
			{
				m_oStorageIcon.setImageResource(R.drawable.fm_navigation_sdcard);
				m_strStorageName.setText(R.string.sd_card);
			}
    		else //Web Storage
    		{
    			// The sync fields are updated only for web storage; choosing local storage leaves
    			// their previous values.
    			m_strCurPath 	= data.getStringExtra("key_sync_file_path");
    			m_strStorageId 	= data.getStringExtra("key_sync_storage_id");
    			m_strTargetId 	= data.getStringExtra("key_sync_target_id");
    			
    			LinearLayout.LayoutParams storageIconParam = (LinearLayout.LayoutParams)m_oStorageIcon.getLayoutParams();
    			storageIconParam.width = Utils.dipToPixel(this, 40);
    			storageIconParam.height = Utils.dipToPixel(this, 41.5f);
    			m_oStorageIcon.setLayoutParams(storageIconParam);

    			Bitmap on 		= WebStorageAPI.WSConfigDataList.get(m_nServiceType).WSIcon2;
    			BitmapDrawable onDraw = new BitmapDrawable(on);
    			Bitmap selected	= WebStorageAPI.WSConfigDataList.get(m_nServiceType).WSIcon3;
    			BitmapDrawable selectedDraw = new BitmapDrawable(selected);
    			
    			StateListDrawable states = new StateListDrawable(); 
    			states.addState(new int[] {android.R.attr.state_pressed}, selectedDraw);
    			states.addState(new int[] {-android.R.attr.state_pressed}, onDraw);
    			
    			m_oStorageIcon.setImageDrawable(states);
    			m_strStorageName.setText(WebStorageAPI.WSConfigDataList.get(m_nServiceType).WSName);

    		}
    		
    		folder_button.setText(str);
    		// m_oItem.path is read back from the label, so the checks below test the newly chosen
    		// folder.
    		m_oItem.path = (String)folder_button.getText();
    		
    		EditText etFileName = (EditText) findViewById(R.id.saveas_editname);
    		String strEditName = etFileName.getText().toString();
    		
    		// A leading dot gives the invalid-filename message, an existing file the
    		// already-exists message, and a blank name hides the row. The button is enabled only
    		// when none of these apply.
    		boolean bExist = checkFile(strEditName);
    		boolean bDot = strEditName.startsWith(".");
    		if(bExist == false || bDot)
    		{
    			mActionTitleBar.setButtonEnabled(false);
    			if(strEditName.trim().length() == 0)
    				mFilePathErrorLayout.setVisibility(View.GONE);
    			else
    			{
    				m_nErrorMsgId = bDot ? R.string.fm_err_invalid_filename : R.string.fm_err_already_exist;
    				mFilePathError.setText(m_nErrorMsgId);
    				mFilePathErrorLayout.setVisibility(View.VISIBLE);
    			}
    		}
    		else
    		{
    			mActionTitleBar.setButtonEnabled(true);
    			mFilePathErrorLayout.setVisibility(View.GONE);
    		}
    	}
    }
    
    /**
     * Returns true when the name is not blank and no local file path/name.ext exists, so true
     * means the name is free. Only the local file system is consulted.
     */
    private boolean checkFile(String _strFileName)
    {
    	if(_strFileName == null || _strFileName.equals("") || _strFileName.trim().length() == 0)
    		return false;
    	else
    		return !new File(m_oItem.getPath() + "/" +_strFileName +"." + m_oItem.ext).exists();
    }
	
	/**
	 * The text comes from FileError for the given code, and the toast is centered vertically.
	 */
	public void onToastMessage( int errList )
	{
		String errMsg = FileError.getErrorMessage( this, errList );
		
		if(m_ToastMsg == null)
			m_ToastMsg = Toast.makeText( this, errMsg, Toast.LENGTH_SHORT );
		else 
			m_ToastMsg.setText( errMsg );
		
		m_ToastMsg.setGravity( Gravity.CENTER_VERTICAL, 0, 0 );
		m_ToastMsg.show();
	}


	
	@Override
	public void onConfigurationChanged(Configuration _newConfig)
	{		
		// An orientation change reapplies full screen or the screen mode. A locale change resets
		// each label from resources so it shows the new locale's strings.
		int nLocaleType = Utils.getLocaleType(_newConfig.locale);
		// orientation
		if(m_nOrientation != _newConfig.orientation)
		{
			m_nOrientation = _newConfig.orientation;
            if(CMModelDefine.B.HIDE_INDICATOR_BAR())
            	Utils.fullScreenActivity(this);
            else
            	Utils.setScreenMode(getWindow(), m_nOrientation);
		}
		
		// locale
		if(m_nLocaleCode != nLocaleType)
		{
			m_nLocaleCode = nLocaleType;
			
			setTitle(R.string.fm_saveas_title);
			
			TextView label = (TextView)findViewById(R.id.saveas_filename);
			label.setText(R.string.cm_hint_filename);
			
			label = (TextView)findViewById(R.id.saveas_location);
			label.setText(R.string.fm_saveas_location);
			
			TextView textViewSavePenDraw = (TextView) findViewById(R.id.save_pendraw_textview);
			if(textViewSavePenDraw != null)
				textViewSavePenDraw.setText(R.string.dm_save_pendraw);
			
			TextView textViewSaveComment = (TextView) findViewById(R.id.save_pendraw_comment);
			if(textViewSaveComment != null)
				textViewSaveComment.setText(R.string.dm_save_pendraw_comment);
			
			// Sets the stored error id again so the row's text follows the new locale.
			if(m_nErrorMsgId != 0)
				mFilePathError.setText(m_nErrorMsgId);
			
			if(m_etFileName != null)
				m_etFileName.setHint(R.string.cm_hint_filename);
		}
		
		
		super.onConfigurationChanged(_newConfig);
	}
	

	/**
	 * Checks run in order: blank, then leading dot, then an existing file. Each branch sets both
	 * the error row and the save button.
	 */
	private class AlertTextWatcher implements TextWatcher
	{
		public AlertTextWatcher(Button button)
		{
			;
		}
		
		@Override
		public void afterTextChanged(Editable s)
		{
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after)
		{
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count)
		{
			String strNewFile = s.toString();
	    	int nLength = strNewFile.trim().length();

	    	// The text color is reset to black on every change.
	    	m_etFileName.setTextColor(Color.BLACK);
        	
	    	if(nLength == 0)
			{
				mFilePathErrorLayout.setVisibility(View.GONE);
				mActionTitleBar.setButtonEnabled(false);
			}
	    	else if(strNewFile.charAt(0) == '.')
			{
    			m_nErrorMsgId = R.string.fm_err_invalid_filename;
    			mFilePathError.setText(m_nErrorMsgId);
    			mFilePathErrorLayout.setVisibility(View.VISIBLE);
    			mActionTitleBar.setButtonEnabled(false);
			}
			else
			{
				// The row is hidden first and shown again only if the name already exists.
				mFilePathErrorLayout.setVisibility(View.GONE);
				
		    	if(!checkFile(strNewFile))
		    	{
		    		m_nErrorMsgId = R.string.fm_err_already_exist;
		    		mFilePathError.setText(m_nErrorMsgId);
		    		mFilePathErrorLayout.setVisibility(View.VISIBLE);
					mActionTitleBar.setButtonEnabled(false);
				}
		    	else
		    	{
					mActionTitleBar.setButtonEnabled(true);
		    	}
		    		
			}
	    }
	}

	/**
	 * Matches only media unmount broadcasts. The file scheme is added because those intents carry
	 * a data URI, and a filter without a scheme would not match them.
	 */
	@Override
	public IntentFilter getSdcardIntentFilter()
	{
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
		intentFilter.addDataScheme("file");
		
		return intentFilter;
	}

	@Override
	public void onLocaleChange(int nLocale) { }
	
	/**
	 * Both INTCMD values default to -1, so a broadcast without the extra closes a screen that was
	 * opened without one.
	 */
	public class CloseActionReceiver extends BroadcastReceiver
	{
		@Override
		public void ctx_onReceive(Context context, Intent intent)
		{
			String strAction = intent.getAction();
			
			if(strAction != null
			&& strAction.equals("com.privenex.polarisoffice.entbiz.citrix.CLOSE")
			&& intent.getIntExtra("INTCMD", -1) == mInternalCmdType)
			{
				finish();
			}
		}
	}
	
	/**
	 * On unmount the screen closes if the original file or folder is gone. Otherwise, a missing
	 * destination folder is reset to the external storage root and the label updated.
	 */
	@Override
	public void isSdCardAction(String _strAction)
	{
		if(_strAction.equals(Intent.ACTION_MEDIA_UNMOUNTED))
		{
			if( !new File(m_strOriginFile).exists())
			{
				finish();
			}
			else if( !new File(m_oItem.getPath()).exists())
			{
				m_oItem.path = Environment.getExternalStorageDirectory().toString();
				
				Button button = (Button)findViewById(R.id.saveas_folder);
				button.setText(m_oItem.path);
			}
		}		
	}	
	

}
