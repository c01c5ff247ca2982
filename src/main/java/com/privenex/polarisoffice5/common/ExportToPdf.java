/*
 * Shows a screen where the user picks a file name and a destination folder for exporting the open
 * document as a PDF, then hands the chosen target back to the caller through setResult.
 * ctx_onCreate decodes the launch extras (a packed content mode, the current file path and
 * optional web storage ids) and seeds the name field and folder label. A folder button opens
 * FileSelectActivity, and its result replaces the location. The text watcher, checkFile,
 * ctx_onResume and the activity result keep the save button enabled only for a non-blank name with
 * no same-named PDF in the local folder path. Receivers for SD card unmount and a close broadcast
 * are registered in ctx_onCreate and released in ctx_onDestroy.
 */
package com.privenex.polarisoffice5.common;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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

public class ExportToPdf extends BaseActivity implements EvBaseE.EV_ACTIONBAR_EVENT, E.EV_DOCEXTENSION_TYPE
{
    /**
     * Locale type read once at creation; onLocaleChange gets its own code as a parameter.
     */
    private int				m_nLocaleCode;
	
	/**
	 * Upper and lower halves of the packed "key_content_mode" extra; see the split in
	 * ctx_onCreate.
	 */
	private int            m_nMode;			
	private int	           m_nType;	
	
	private FileInputFilter m_oInputFilter = null;			
	
	private SdCardEvent    m_oSDReceiver = null;
	
	/**
	 * Holds the folder (path), base name and extension of the export target; type is set to 1 in
	 * ctx_onCreate.
	 */
	FileListItem           m_oItem = new FileListItem();
	
	private int            m_nOrientation = 0;
	private boolean        m_bUseEmail = false;
	
	/**
	 * -1 means the target is local storage; any other value indexes WebStorageAPI.WSConfigDataList
	 * and switches saving to the web branch.
	 */
	int m_nServiceType = -1; //local
	String m_strCurPath = null;
	String m_strTargetId = null;
	String m_strStorageId = null;
	
	private IntentFilter   m_oCloseFilter = null;
	private CloseActionReceiver m_oCloseReceiver = null;
	
	private AlertTextWatcher 	m_oTextWatcher = null;
	
	private TextView mExtentionType = null;
	private TextView mFilename = null;
	private TextView mFolderpath = null;
	private TextView mFilePathError = null;
	private LinearLayout mFilePathErrorLayout = null;
	private ImageView mEditIcon = null;
	private EditText m_etFileName = null;
	
	CheckBox mSavePendrawCheckBox = null;
	
	/**
	 * Passed to FileSelectActivity as the current file and checked for existence when the SD card
	 * is unmounted.
	 */
	String m_strOriginFile;
	/**
	 * Command id read from the "INTCMD" extra; forwarded to the folder picker and matched by
	 * CloseActionReceiver.
	 */
	protected int mInternalCmdType = 0;
	
	private Toast m_ToastMsg = null;
	
	@Override
	protected void ctx_onCreate( Bundle savedInstanceState )
	{
		setContentView(R.layout.fm_export_pdf);
		
		mActionTitleBar = new ActionTitleBar(this, R.id.actiontitlebar_layout, 2, 2);
		mActionTitleBar.setTitle(R.string.dm_export_to_pdf);
		mActionTitleBar.setButtonImage_ex(R.drawable.actionbar_save_pdf, R.string.bc_tooltip_save);
		mActionTitleBar.show();
		
		m_nLocaleCode = Utils.getCurrentLocaleType(Activity.getResources(this));
	
		m_nOrientation = Activity.getResources(this).getConfiguration().orientation;
		if(CMModelDefine.B.HIDE_INDICATOR_BAR()) {
			Utils.fullScreenActivity(this);
		} 
		else {
			Utils.setScreenMode(getWindow(), m_nOrientation);
		}
		
		m_oItem.type = 1;
		Intent oReveivedIntent = getIntent();
		
		mFilePathError = (TextView)findViewById(R.id.save_error);
		mFilePathErrorLayout = (LinearLayout)findViewById(R.id.save_attention_layout);
		oReveivedIntent.getIntExtra("key_filename", 0);
		
		mExtentionType = (TextView)findViewById(R.id.saveas_editformat);
		mEditIcon = (ImageView)findViewById(R.id.saveas_editicon);
		
		mExtentionType.setText(".pdf");
		
		mFilename = (TextView)findViewById(R.id.saveas_filename);
		mFolderpath = (TextView)findViewById(R.id.saveas_location);
		
		// 상위 16비트는 모드, 하위 16비트는 문서 타입
		int nContentMode = oReveivedIntent.getIntExtra( "key_content_mode", 0 );
		// Example: 65537 gives mode 1 and type 1; 131077 gives mode 2, which cancels below.
		m_nMode       = nContentMode / 65536;    	
		m_nType       = nContentMode % 65536;
		
		if(oReveivedIntent.getBooleanExtra("PDFSaveToEmail", false)){
			m_bUseEmail = true;
		}
		
		String strCurFile = oReveivedIntent.getStringExtra( "key_current_file" );
		
		// Example: "/sdcard/docs/report.docx" splits into path "/sdcard/docs" and "report.docx";
		// the extension is stripped further down to give "report".
		int     nPos      = strCurFile.lastIndexOf( '/' );
		
		if( nPos >= 0 )
		{
			m_oItem.path = strCurFile.substring( 0, nPos );
			strCurFile = strCurFile.substring( nPos + 1 );
			// Truncation happens before the extension is removed, so a long name can lose its
			// extension here rather than its stem.
			if(strCurFile.length() > FMDefine.MAX_FILENAME_LENGTH) {
				strCurFile = strCurFile.substring(0, FMDefine.MAX_FILENAME_LENGTH);
			}
			
			// Folders that contain "data/com." or the office root are replaced by the external
			// storage root so the export lands in a user-visible folder.
			if( m_oItem.path.contains("data/com.") || m_oItem.path.contains(CMDefine.OfficeDefaultPath.OFFICE_ROOT_PATH) == true )
			{
				// 비정상  루트로 설정
				m_oItem.path = Environment.getExternalStorageDirectory().toString();
			}
		}
		else
		{
			// fullpath 없음  루트로 설정
			m_oItem.path = Environment.getExternalStorageDirectory().toString();
		}
		
	
		// Dropbox 기기 폴더가 있으면 저장 위치로 사용
		if(DeviceConfig.DropboxDI.USE_DROPBOX_DI()){
			// When that device folder exists it overrides every path chosen above.
			String deviceCloudPath = DeviceConfig.DropboxDI.getDeviceCloudPath();
			File cloudFile = new File(deviceCloudPath);
			if(cloudFile.exists()){
				m_oItem.path = deviceCloudPath;
			}
		}
		
		int nPos2 = strCurFile.lastIndexOf( '.' );

		if( nPos2 >= 0 )
			m_oItem.name = strCurFile.substring( 0, nPos2 );
		else
			m_oItem.name = strCurFile;
		
		// The extension comes from the document type; a type without one cancels the screen and
		// skips the rest of the setup, including super.ctx_onCreate.
		m_oItem.ext = FileUtils.getFileExtension( m_nType, false );
		if( m_oItem.ext == null )
		{
			setResult( RESULT_CANCELED );
			finish();
		}
		else
		{
			// Mode 0 takes the item's getAbsolutePath() and mode 1 its getPath(); any other mode
			// cancels and returns at once.
			if      ( m_nMode == 0 )
			{
				m_strOriginFile = m_oItem.getAbsolutePath();
			}
			else if ( m_nMode == 1 )
			{
				m_strOriginFile = m_oItem.getPath();
			}
			else
			{
				setResult( RESULT_CANCELED );
				finish();
				return;
			}
	
			mInternalCmdType = getIntent().getIntExtra("INTCMD", -1);
			
			//	SDCard Unmount 되었을때의 이벤트 처리.
			m_oSDReceiver = new SdCardEvent();
			m_oSDReceiver.setSdListener( this );
			// Paired with the unregister in ctx_onDestroy; isSdCardAction receives the events
			// matched by getSdcardIntentFilter.
			Activity.registerReceiver( this, m_oSDReceiver, getSdcardIntentFilter() );
			
			m_oCloseReceiver = new CloseActionReceiver();
			m_oCloseFilter = new IntentFilter();
			m_oCloseFilter.addAction("com.privenex.polarisoffice.entbiz.citrix.CLOSE");
			Activity.registerReceiver( this, m_oCloseReceiver, m_oCloseFilter );
			
			m_etFileName = (EditText)findViewById( R.id.saveas_editname );
			m_etFileName.setHighlightColor(Activity.getResources(this).getColor(R.color.cm_edit_text_highlight));
			m_etFileName.setText( m_oItem.name );
			// The whole stem starts selected so the first keystroke replaces it.
			m_etFileName.setSelection( 0, m_oItem.name.length());
			m_etFileName.requestFocus();
			m_etFileName.setOnClickListener(mEditTextClick);
			m_oInputFilter = new FileInputFilter(this);
			m_etFileName.setFilters(m_oInputFilter.getFilters());
			
			ImageView saveLocationIcon = (ImageView)findViewById(R.id.save_location_icon);
			TextView saveLocationName = (TextView)findViewById(R.id.save_location_name);
			
			// Sync extras describe a web storage location; when they are absent the service type
			// stays -1 and the local path is used.
			m_nServiceType = oReveivedIntent.getIntExtra("key_sync_service_type", -1);
			m_strCurPath     = oReveivedIntent.getStringExtra("key_sync_file_path");
			m_strStorageId = oReveivedIntent.getStringExtra("key_sync_storage_id");
			m_strTargetId  = oReveivedIntent.getStringExtra("key_sync_target_id");
			TextView path = (TextView)findViewById(R.id.saveas_folder);
			path.setText( m_oItem.path );
			// A web folder path, when given, overrides the local folder in the label.
			if(m_strCurPath != null )
				path.setText(m_strCurPath);
			if( m_nServiceType == -1 )
			{
				saveLocationIcon.setImageResource(R.drawable.fm_navigation_sdcard);
				saveLocationName.setText(R.string.sd_card);
			}
			else
			{	
				//make icon Layout size same as sd icon 
				LinearLayout.LayoutParams imgLayout = (LinearLayout.LayoutParams) saveLocationIcon.getLayoutParams();
				// Resizes the icon to the same dip size as the SD card icon so both locations line
				// up.
				imgLayout.width = Utils.dipToPixel(this,40.0f);
				imgLayout.height = Utils.dipToPixel(this,41.5f);
				saveLocationIcon.setLayoutParams(imgLayout);
				
				BitmapDrawable iconClick = new BitmapDrawable(WebStorageAPI.WSConfigDataList.get(m_nServiceType).WSIcon2);
				BitmapDrawable iconFocus = new BitmapDrawable(WebStorageAPI.WSConfigDataList.get(m_nServiceType).WSIcon3);
				
				StateListDrawable selector = new StateListDrawable();
				// WSIcon3 is drawn while pressed and WSIcon2 otherwise; the negated attribute
				// matches the not-pressed state.
				selector.addState(new int[]{android.R.attr.state_pressed}, iconFocus);
				selector.addState(new int[]{-android.R.attr.state_pressed}, iconClick);
				saveLocationIcon.setImageDrawable(selector);
				saveLocationName.setText(WebStorageAPI.WSConfigDataList.get(m_nServiceType).WSName);
			}
				
			LinearLayout btn = (LinearLayout)findViewById(R.id.saveas_btn);
			btn.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// Request code 1; the chosen folder comes back through ctx_onActivityResult.
					Intent intent = new Intent( ExportToPdf.this, FileSelectActivity.class );
					intent.putExtra("key_current_file", m_strOriginFile);
					intent.putExtra("key_service_type", m_nServiceType);
					intent.putExtra("key_interanl_mode", 13);


					// Storage type 1 sends the local folder; type 2 sends the web path plus the
					// file and account ids so the picker opens in that storage.
					if( m_nServiceType == -1 )
					{
						intent.putExtra("key_storage_type", 1);
						intent.putExtra("key_current_folder", m_oItem.path);
					}
					else
					{
						intent.putExtra("key_storage_type", 2);
						intent.putExtra("key_current_folder", m_strCurPath);
						intent.putExtra("key_file_id", m_strTargetId);
						intent.putExtra("key_account_id", m_strStorageId);
						
					}
					intent.putExtra("INTCMD", mInternalCmdType);
					
					startActivityForResult( intent, 1 );
				}
			});
			
			// The watcher is attached after the name was set, so that initial text never reaches
			// it; the explicit checkFile call below covers it instead.
			m_oTextWatcher = new AlertTextWatcher(mActionTitleBar.getButton());
			m_etFileName.addTextChangedListener(m_oTextWatcher);
			
			if(!checkFile(m_etFileName.getText().toString())) {
				mFilePathErrorLayout.setVisibility(View.VISIBLE);
				mActionTitleBar.setButtonEnabled(false);
			}
			getWindow().setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
			super.ctx_onCreate(savedInstanceState);
			
			mSavePendrawCheckBox = (CheckBox) findViewById(R.id.save_pendraw_checkbox);
			
			LinearLayout pendraw_layout = (LinearLayout) findViewById(R.id.save_pendraw);
			// Tapping anywhere in the row toggles the checkbox, not just the box itself.
			pendraw_layout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mSavePendrawCheckBox.toggle();
				}
			});
		}
	}
	
	/**
	 * Resets the name field's text to black whenever it is tapped.
	 */
	View.OnClickListener mEditTextClick = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			((EditText)v).setTextColor(Color.BLACK);
		}
	};
	
	@Override
	public void isSdCardAction( String bStatus )
	{
		// On unmount, losing the source file closes the screen; otherwise only a vanished target
		// folder is reset to the storage root and shown.
		if( bStatus.equals("android.intent.action.MEDIA_UNMOUNTED") == true )
		{
			// 외부 메모리를 언마운트 한 상태라면..!
			File sdcardfile = new File( m_strOriginFile );
			if( sdcardfile.exists() == false )
			{
				// 편집 중인 파일을 사용 못하게 되므로 파일관리자도 불가능!
				// finish 처리!
				finish();
			}
			else
			{
				// 새로저장 파일이 이동 불가한 상태이므로... 루트폴더로 설정!
				sdcardfile = new File( m_oItem.getPath() );
				if( sdcardfile.exists() == false )
				{
					m_oItem.path = Environment.getExternalStorageDirectory().toString();
					TextView path = (TextView)findViewById( R.id.saveas_folder );
					path.setText( m_oItem.path );
				}
			}
		}
	}
	
	/**
	 * Reapplies every localized label; the null checks cover views that ctx_onCreate never looked
	 * up when it stopped early.
	 */
	@Override
	public void onLocaleChange( int nLocaleCode )
	{
		mFilename.setText(R.string.fm_saveas_filename);
		mFolderpath.setText(R.string.dm_folder_path);
		if(mSavePendrawCheckBox != null) {
			mSavePendrawCheckBox.setText(R.string.dm_save_pendraw);
		}
		if(mFilePathError != null) {
			mFilePathError.setText(R.string.fm_err_already_exist);
		}
		if(m_etFileName != null) {
			m_etFileName.setHint(R.string.cm_hint_filename);
		}
	}
	
	@Override
	public IntentFilter getSdcardIntentFilter()
	{
		IntentFilter iFilter = new IntentFilter();
		iFilter.addAction( "android.intent.action.MEDIA_UNMOUNTED" );
		// Media mount broadcasts carry file: data, so without this scheme the filter would match
		// none of them.
		iFilter.addDataScheme( "file" );
		
		return iFilter;
	}
	
	/**
	 * A single Toast is reused so repeated errors replace the shown text instead of stacking; -3
	 * is the code used when the name already exists.
	 */
	public void onToastMessage( int nError )
	{
		String strErrorMessage = FileError.getErrorMessage( this, nError );
		if(m_ToastMsg == null) {
			m_ToastMsg = Toast.makeText( this, strErrorMessage, Toast.LENGTH_SHORT);
		} else {
			m_ToastMsg.setText(strErrorMessage);
		}
		m_ToastMsg.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
		m_ToastMsg.show();
	}
	
	// 이름이 비어 있지 않고 같은 이름의 pdf 파일이 없으면 true
	private boolean checkFile(String strinputFileName) {
		
		// Null, empty and whitespace-only names all fail before touching the file system.
		if(strinputFileName == null || strinputFileName.equals("") || strinputFileName.trim().length() == 0)
			return false;
		
		// Example: folder "/sdcard/docs" and name "report" test "/sdcard/docs/report.pdf"; true
		// means no such file exists yet.
		File oFile = new File( m_oItem.getPath() + "/" + strinputFileName + "." + "pdf" );
		return !oFile.exists();
	}
	
	@Override
	protected void ctx_onPause()
	{
		super.ctx_onPause();
		
		InputMethodManager iKeyboardController = (InputMethodManager)Activity.getSystemService(ExportToPdf.this, INPUT_METHOD_SERVICE);
		if ( null != iKeyboardController )
		{
			try 	
			{
				// getCurrentFocus can return null when nothing has focus, which is why the
				// NullPointerException is caught.
				iKeyboardController.hideSoftInputFromWindow( getWindow().getCurrentFocus().getWindowToken() , 0 );  
			}
			catch( NullPointerException e ) 
			{
				e.printStackTrace();
			}
		}
	}
	
	@Override
	protected void ctx_onDestroy()
	{
		// Receivers stay null when ctx_onCreate stopped early, so only registered ones are
		// released.
		if ( m_oSDReceiver != null)
		{
			Activity.unregisterReceiver( this, m_oSDReceiver );
		}
		
		if( null != m_oCloseReceiver )
		{
	    	Activity.unregisterReceiver( this, m_oCloseReceiver );
		}
		
		if(mFilePathError != null) {
			// Detaches drawables from the whole view tree reached through the root view before the
			// activity is torn down.
			Utils.unbindDrawables(mFilePathError.getRootView());
		}
		
		super.ctx_onDestroy();
	}
	
	@Override
	protected void ctx_onActivityResult( int nRequestCode, int nResultCode, Intent data )
	{
		super.ctx_onActivityResult( nRequestCode, nResultCode, data );
		// Only a RESULT_OK result updates the location; a cancelled picker leaves the current
		// folder unchanged.
		if( nResultCode == RESULT_OK )
		{
				ImageView saveLocationIcon = (ImageView)findViewById(R.id.save_location_icon);
				TextView saveLocationName = (TextView)findViewById(R.id.save_location_name);

				TextView path = (TextView)findViewById(R.id.saveas_folder);
				// -1 means the picker returned a local folder; the web path and ids are replaced
				// only for a web choice, so old ones remain after switching to local.
				m_nServiceType = data.getIntExtra("key_sync_service_type", -1);
				String folderPath = data.getStringExtra("key_new_folder");
				if( m_nServiceType == -1 )
				{
					saveLocationIcon.setImageResource(R.drawable.fm_navigation_sdcard);
					saveLocationName.setText(R.string.sd_card);
				}
				else
				{
					m_strCurPath     = data.getStringExtra("key_sync_file_path");
					m_strStorageId   = data.getStringExtra("key_sync_storage_id");
					m_strTargetId    = data.getStringExtra("key_sync_target_id");
					
					BitmapDrawable iconFocus = new BitmapDrawable(WebStorageAPI.WSConfigDataList.get(m_nServiceType).WSIcon2);
					BitmapDrawable iconPressed = new BitmapDrawable(WebStorageAPI.WSConfigDataList.get(m_nServiceType).WSIcon3);
					StateListDrawable selector = new StateListDrawable();
					selector.addState(new int[]{android.R.attr.state_pressed}, iconPressed);
					selector.addState(new int[]{-android.R.attr.state_pressed}, iconFocus);
					saveLocationIcon.setImageDrawable(selector);
					saveLocationName.setText(WebStorageAPI.WSConfigDataList.get(m_nServiceType).WSName);
				}
				path.setText( folderPath );
				// Copying the new folder into m_oItem makes checkFile and the save path use it
				// from now on.
				m_oItem.path  = (String) path.getText();
			
				String filename = ((EditText)findViewById( R.id.saveas_editname )).getText().toString();	
				// The existing name is checked again because a name that was free in the old
				// folder may be taken in the new one.
				if(!checkFile(filename)) {
					mActionTitleBar.setButtonEnabled(false);
					mFilePathErrorLayout.setVisibility(View.VISIBLE);
				}else {
					mActionTitleBar.setButtonEnabled(true);
					mFilePathErrorLayout.setVisibility(View.GONE);
				}
		}
	}
	
	@Override
	protected void ctx_onResume() {
		
		super.ctx_onResume();
		
		EditText oSaveAsEditText = (EditText)findViewById(R.id.saveas_editname);
		
		String strinputFileName = oSaveAsEditText.getText().toString();
		
		// Blank names disable saving without showing the duplicate-name error.
		if(strinputFileName == null || strinputFileName.equals("") || strinputFileName.trim().length() == 0){
			mActionTitleBar.setButtonEnabled(false);
			mFilePathErrorLayout.setVisibility(View.GONE);
			return;
			
		}		
		
		//error 표시 초기화 
		if(checkFile(strinputFileName)){
			mActionTitleBar.setButtonEnabled(true);
			mFilePathErrorLayout.setVisibility(View.GONE);
		}
		else{
			mActionTitleBar.setButtonEnabled(false);
			mFilePathErrorLayout.setVisibility(View.VISIBLE);
		}
		
	}
	
	public void actionTitleBarButtonClick() {
		EditText filename = (EditText)findViewById(R.id.saveas_editname);
		String strNewFile; 
		
		// Example: folder "/sdcard/docs" and name "report" build "/sdcard/docs/report.pdf".
		strNewFile = m_oItem.getPath();
		strNewFile += "/";
		strNewFile += filename.getText().toString();
		strNewFile += ".";
		strNewFile += "pdf";
		
		if( m_nServiceType == -1 )
		{
			// The name is checked again at click time; on success the watcher is detached so it no
			// longer reacts to the field while the screen closes.
			if(checkFile(filename.getText().toString())) {
				//remove text alert textwatcher
				filename.removeTextChangedListener(m_oTextWatcher);
				
				Intent intent = new Intent();
				intent.putExtra( "key_new_file", strNewFile );
				intent.putExtra( "key_save_include_pendraw", mSavePendrawCheckBox.isChecked() );
				// The email flag from the launch intent is passed back only when it was set.
				if(m_bUseEmail)
					intent.putExtra("PDFSaveToEmail", true);
				
				setResult( RESULT_OK, intent );
				
				finish();
			} else {
				onToastMessage(-3);
			}
		}
		else
		{
			// web saveas
			WebFileManager oFileMgr = WebFileManager.getInstance(this);
			String strNewTargetPath = m_strCurPath;
			
			// The root folder is special-cased to avoid a double slash: "/" gives "/report.pdf",
			// while "/Docs" gives "/Docs/report.pdf".
			if(m_strCurPath.equals("/"))
				strNewTargetPath = "/" + filename.getText().toString() + "." + "pdf";
			else
				strNewTargetPath += "/" + filename.getText().toString() + "." + "pdf";
			
			// Existence is checked in the remote storage for the chosen service and account, not
			// on the device.
			boolean ret = oFileMgr.isExistWebFile(m_nServiceType, m_strStorageId, strNewTargetPath);
			
			if(!ret)
			{
				filename.removeTextChangedListener(m_oTextWatcher);
				
				Intent intent = new Intent();
				intent.putExtra("key_new_file", strNewFile );
				
				if( m_nServiceType != -1 )
				{
					// For web targets "key_new_file" is replaced by a path under the temporary
					// folder, and the cloud folder, service type and ids are returned with it to
					// identify the destination.
					strNewTargetPath = new File(CMDefine.OfficeDefaultPath.TEMP_PATH).getAbsoluteFile()+"/"+filename.getText().toString() + "." + "pdf";
					intent.putExtra("key_new_file", strNewTargetPath);
					intent.putExtra("key_sync_file_path", m_strCurPath);
					intent.putExtra("key_sync_service_type", m_nServiceType);
					intent.putExtra("key_sync_storage_id", m_strStorageId);
					intent.putExtra("key_sync_target_id", m_strTargetId);
					intent.putExtra( "key_save_include_pendraw", mSavePendrawCheckBox.isChecked() );
				}
				setResult( RESULT_OK, intent );
				
				finish();
			} else {
				onToastMessage(-3);
			}
		}

	}
	/**
	 * Runs on each edit of the name field and keeps the save button and duplicate-name error in
	 * step with the text.
	 */
	private class AlertTextWatcher implements TextWatcher {

		private Button button;

		public AlertTextWatcher(Button button) {
			this.button = button;
		}
		
		@Override
		public void afterTextChanged(Editable s) {
			
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			String text = s.toString();
			int length = text.trim().length();
			// The error is hidden first and shown again only for a duplicate, so a blank name
			// disables saving with no error visible.
			mFilePathErrorLayout.setVisibility(View.GONE);
			if (length == 0) {
				mActionTitleBar.setButtonEnabled(false);
			} else if (checkFile(text) == false){
				//파일이름 중복 
				mFilePathErrorLayout.setVisibility(View.VISIBLE);
				mActionTitleBar.setButtonEnabled(false);
			} else {
				mActionTitleBar.setButtonEnabled(true);
			}
		}
	}
		
	/**
	 * Closes the screen on the shared close action, but only when its "INTCMD" extra equals this
	 * screen's mInternalCmdType, so close broadcasts for other commands are ignored.
	 */
	public class CloseActionReceiver extends BroadcastReceiver
	{
		@Override
		public void ctx_onReceive(Context context, Intent intent)
		{
			String strAction = intent.getAction();
			if(strAction != null && strAction.equals("com.privenex.polarisoffice.entbiz.citrix.CLOSE"))
			{
				if(intent.getIntExtra("INTCMD", -1) == mInternalCmdType)
				{
					finish();
				}
			}
		}
	}
	
}
