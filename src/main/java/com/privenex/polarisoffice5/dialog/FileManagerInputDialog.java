/*
 * Shows a one-field dialog activity that, by the "key_action_type" extra, creates a folder (0),
 * renames a folder (1), renames a file (2) or asks for a password (3). ctx_onCreate reads the
 * extras into fields, fills the views, then adds a length filter and an EditWatcher that enables
 * the OK image button only for valid, non-clashing names. On OK, local work goes straight through
 * FileManager and the activity finishes. Web storage work (a service type extra other than -1) is
 * posted to ActionHandler, which shows a progress dialog and runs WebStorageAPI on a worker
 * thread. That thread posts FMACTION_WEB_STORAGE_CLOSE with the result code back to the handler,
 * which sets the result and finishes.
 */
package com.privenex.polarisoffice5.dialog;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StatFs;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import citrix.android.app.Activity;

import com.privenex.common.config.RuntimeConfig;
import com.privenex.common.define.CMModelDefine;
import com.privenex.common.event.SdCardEvent;
import com.privenex.common.util.CMLog;
import com.privenex.common.util.Utils;
import com.privenex.filemanager.database.web.WebFileManager;
import com.privenex.filemanager.define.FMDefine;
import com.privenex.filemanager.file.FileInputFilter;
import com.privenex.filemanager.file.FileListItem;
import com.privenex.filemanager.file.FileSelectedList;
import com.privenex.filemanager.manager.FileManager;
import com.privenex.filemanager.porting.DeviceConfig;
import com.privenex.filemanager.porting.FileError;
import com.privenex.filemanager.webstorage.WebStorageAPI;
import com.privenex.filemanager.webstorage.define.WSError;
import com.privenex.filemanager.webstorage.objects.WebStorageException;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.common.ImmManager;
import com.privenex.porting.activity.PLActivity;

import java.io.File;

public class FileManagerInputDialog extends PLActivity
{
	/**
	 * Id given to createDialog for the confirmation shown when a local file rename changes the
	 * extension.
	 */
	static final int DIALOG_ID_CHANGE_EXT							= 0;
	
	/**
	 * Sent by the web worker threads with the result code in arg1; ActionHandler then closes the
	 * progress dialog and finishes.
	 */
	static final int FMACTION_WEB_STORAGE_CLOSE						= 99;
	
	/**
	 * Sent by createFolder and renameFolder in web mode, so the web request starts from
	 * ActionHandler instead of the click handler.
	 */
	static final int FMACTION_WEB_STORAGE_CREATE					= 0;
	static final int FMACTION_WEB_STORAGE_RENAME					= 1;
	
	private String tag="FileManagerInputDialog";
	private SdCardEvent m_oSDReceiver 						= null;	
	/**
	 * 0 new folder, 1 rename folder, 2 rename file, 3 password; -1 if the extra is absent, which
	 * matches no switch branch anywhere.
	 */
	private int			m_nActionType = -1;
	/**
	 * Set to false in initFromExtra whenever the service type extra is present and not -1.
	 */
	private boolean		m_bLocal = true;
	private int			m_nServiceType = -1;
	private String		m_strFilePath = null;
	private String		m_strFileName = null;
	/**
	 * Taken from "key_file_ext" when present, otherwise from "key_file_web_ext"; renameWebFile
	 * tells the two apart by comparing against the first.
	 */
	private String		m_strFileExt = null;
	private String		m_strAccountId = null;
	private String		m_strFileId = null;
 	/**
 	 * Read by the input filter after initFromExtra, so a value raised there for file renames takes
 	 * effect.
 	 */
 	private int 		m_nMaxLength = FMDefine.MAX_FILENAME_LENGTH;
 	
	/**
	 * Locale type and orientation are cached so onConfigurationChanged redoes strings or layout
	 * only when the value really changes.
	 */
	private int 		m_nLocale;
	private int 		m_nOrientation;
	
	LinearLayout 		m_layoutTitle = null;
	private TextView	m_tvTitle = null;
	private Button		m_btnTitle = null;
	ImageButton			m_ivTitle = null;
	private TextView	m_tvMessage = null;
	private EditText 	m_etEdit = null;
	private TextView 	m_tvError = null;
	/**
	 * String id of the current validation error, or 0 for none; reapplied to m_tvError after a
	 * locale change.
	 */
	private int 		m_nErrorMessageId = 0;
		
	private AlertDialog m_oConfirmDialog = null;
	
	/**
	 * Title and message ids of the confirmation dialog, kept so the open dialog can be relabelled
	 * on a locale change.
	 */
	private int			m_nDialogTitleId = 0;
	private int			m_nDialogMessageId = 0;
	
	/**
	 * One toast is reused, so a new message replaces the text of the previous one instead of
	 * queueing another toast.
	 */
	private Toast m_oToastMsg = null;
	/**
	 * Created with the activity, so its messages run on the thread that constructs the activity
	 * and may touch views.
	 */
	private ActionHandler m_oWebHandler = new ActionHandler();
	private ProgressDialog m_oWebProgress = null;
	
	private ImmManager m_oImmManager = null;
	
	/**
	 * Views are looked up before initFromExtra because it writes into them. The filter and watcher
	 * are added only afterwards, so the prefilled text does not run validation; initFromExtra sets
	 * the first button state itself.
	 */
	@Override
	protected void ctx_onCreate(Bundle savedInstanceState) {
		super.ctx_onCreate(savedInstanceState);
		
		setContentView(R.layout.po_common_input_dialog);
		
		m_nLocale = Utils.getCurrentLocaleType(Activity.getResources(this));
		
		m_layoutTitle = (LinearLayout)findViewById(R.id.cm_title_bar);
		m_tvTitle = (TextView)findViewById(R.id.cm_title_text);
		m_btnTitle = (Button)findViewById(R.id.cm_title_button);
		m_ivTitle = (ImageButton)findViewById(R.id.title_menu_ok);
		// Long press on the OK image button shows a tooltip with the OK label.
		m_ivTitle.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				Utils.showActionBarToolTip(FileManagerInputDialog.this, m_layoutTitle, m_ivTitle, R.string.cm_btn_ok);
	            return true;
			}
		});
		// The text button stays hidden; the image button is the one wired to m_oButtonListener.
		m_btnTitle.setVisibility(View.GONE);
		m_ivTitle.setVisibility(View.VISIBLE);

		m_etEdit = (EditText)findViewById(R.id.po_common_edit);
		m_etEdit.setHighlightColor(Activity.getResources(this).getColor(R.color.cm_edit_text_highlight));
		m_tvMessage = (TextView)findViewById(R.id.po_common_message);
		m_tvError = (TextView)findViewById(R.id.po_error_message);
				
		m_oImmManager = new ImmManager(this);
		// initFromExtra returns false only when there is no launching intent.
		if(!initFromExtra()) {
			finish();
		}
		else {			
			FileInputFilter filter = new FileInputFilter(this);
			filter.setMaxLength(m_nMaxLength);
			m_etEdit.setFilters(filter.getFilters());
			
			EditWatcher watcher = new EditWatcher();
			m_etEdit.addTextChangedListener(watcher);	
			m_ivTitle.setOnClickListener(m_oButtonListener);
			// Keeps the soft keyboard shown and resizes the window around it.
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			onOrientationChanged();
		}
	}

	@Override
	public void ctx_onResume() 
	{
		super.ctx_onResume();
	}

	@Override
	public void ctx_onPause() 
	{
		super.ctx_onPause();
	}
	
	@Override
	public void ctx_onDestroy() 
	{
		// The receiver is unregistered only if one was stored in m_oSDReceiver.
		if(m_oSDReceiver!=null)
			Activity.unregisterReceiver(this, m_oSDReceiver);
		
		
		// Drops queued CREATE, RENAME or CLOSE messages so none of them runs against a destroyed
		// activity.
		if(m_oWebHandler != null)
			m_oWebHandler.removeCallbacksAndMessages(null);

		super.ctx_onDestroy();
	}
	
	@Override
	protected void ctx_onActivityResult( int requestCode, int resultCode, Intent data )
	{
		super.ctx_onActivityResult( requestCode, resultCode, data );
	}

	/**
	 * bWebError chooses between the web storage error table and the local file error table when
	 * turning the code into text.
	 */
	public void onErrorMessage( int nErrorCode, boolean bWebError )
	{
		if ( bWebError )
			onToastMessage( WSError.getErrorMessage( this, nErrorCode ) );
		else
			onToastMessage( FileError.getErrorMessage( this, nErrorCode ) );
	}
	
	public void onToastMessage( String strMessage )
	{
		if ( m_oToastMsg == null )
			m_oToastMsg = Toast.makeText( this, strMessage, Toast.LENGTH_SHORT );
		else
			m_oToastMsg.setText( strMessage );
		
		m_oToastMsg.show();
	}
	 
	 @Override
	 public void onConfigurationChanged( Configuration _newConfig )
	 {
		 // Locale-dependent text is rebuilt only when the locale type changed. Titles and messages
		 // per action type mirror initFromExtra.
		 int nLocale = Utils.getLocaleType( _newConfig.locale );
		 if ( m_nLocale != nLocale )
		 {
			 m_nLocale = nLocale;
			 
			 m_btnTitle.setText( R.string.cm_btn_done );
			 
			 if ( m_nErrorMessageId > 0 )
				 m_tvError.setText( m_nErrorMessageId );
			 
		 	 switch ( m_nActionType )
			 {
			 	case 0:
			 		m_tvTitle.setText( R.string.po_dlg_title_new_folder );
			 		m_tvMessage.setText( R.string.po_msg_enter_folder_name );
			 		break;
			 		
			 	case 1:
			 		m_tvTitle.setText( R.string.po_dlg_title_rename_folder );
			 		m_tvMessage.setText( R.string.po_msg_enter_folder_name );
			 		break;
			 		
			 	case 2:
			 		m_tvTitle.setText( R.string.po_dlg_title_rename_file );
			 		m_tvMessage.setText( R.string.po_msg_enter_file_name );
			 		break;
			 		
			 	case 3:
			 		m_tvTitle.setText( R.string.cm_hint_password );
			 		break;
			 }
			 
			 // An open extension confirmation dialog is relabelled in place from the stored ids
			 // instead of being rebuilt.
			 if ( m_oConfirmDialog != null && m_oConfirmDialog.isShowing() )
			 {
				 m_oConfirmDialog.setTitle( m_nDialogTitleId );
				 m_oConfirmDialog.setMessage( Activity.getString( this, m_nDialogMessageId ) );
				 m_oConfirmDialog.getButton( AlertDialog.BUTTON_POSITIVE ).setText( R.string.cm_btn_yes );
				 m_oConfirmDialog.getButton( AlertDialog.BUTTON_NEGATIVE ).setText( R.string.cm_btn_no );
			 }
		 }
		 
		 // Layout is redone only on a real orientation change; the superclass is called last
		 // either way.
		 if ( m_nOrientation != _newConfig.orientation )
			 onOrientationChanged();
		 super.onConfigurationChanged( _newConfig );
	 }
	 
	 
	 /**
	  * Only DIALOG_ID_CHANGE_EXT is handled: Yes runs renameFolder, No or Back cancels, Search is
	  * swallowed, and touches outside do not close the dialog.
	  */
	 private void createDialog( int id )
	 {
		 DialogInterface.OnClickListener positive, negative;
		 
		 switch ( id )
		 {
		 	case DIALOG_ID_CHANGE_EXT:
		 		m_nDialogTitleId = R.string.cm_notification_title; 
		 		m_nDialogMessageId = R.string.po_msg_rename_ext;
		 		
				positive = new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						renameFolder();
					}
				};

				negative = new DialogInterface.OnClickListener(){
					public void onClick(DialogInterface dialog, int whichButton) {
						dialog.cancel();
					}
				};
				
		 		
 				AlertDialog.Builder builder = null;
 				// API 11 and later take the themed builder constructor; older versions use the
 				// plain one.
 				if (Build.VERSION.SDK_INT >= 11)
 					builder = new AlertDialog.Builder(this, CMModelDefine.I.DIALOG_THEME());
 				else
 					builder = new AlertDialog.Builder(this);
 				
 				m_oConfirmDialog = builder
				.setTitle( m_nDialogTitleId )
				.setMessage( m_nDialogMessageId )
				.setPositiveButton( R.string.cm_btn_yes, positive )
				.setNegativeButton( R.string.cm_btn_no, negative )
				.setOnKeyListener(new DialogInterface.OnKeyListener() {

					@Override
					public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
						
						// Returning true marks the key as handled, so Back only cancels and Search
						// does nothing.
						boolean ret = false;
						
						switch( keyCode )
						{
							case KeyEvent.KEYCODE_BACK:
								dialog.cancel();
								ret = true;
								break;
							case KeyEvent.KEYCODE_SEARCH:
								ret = true;
								break;
								
							default:
								break;
						}
						
						return ret;
					}
				})
				.create();
 				m_oConfirmDialog.setCanceledOnTouchOutside(false);
		 	 	m_oConfirmDialog.show();
				break;
		 }
	 }
	 
	 /**
	  * Utils.isButtonEnable/setButtonDisable are checked and set before any action, so a second
	  * tap while disabled does nothing.
	  */
	 private View.OnClickListener m_oButtonListener = new View.OnClickListener()
	 {
		 @Override
		 public void onClick(View v)
		 {
			 if(Utils.isButtonEnable())
			 {
				 Utils.setButtonDisable();
				 switch ( m_nActionType )
				 {
				 	case 0:
				 		createFolder();
				 		break;
				 		
				 	case 1:
				 		renameFolder();
				 		break;
				 		
				 	case 2:
				 		// Preference 13 (default true) is the same switch initFromExtra uses to
				 		// put name and extension together in the field for local files; only then
				 		// is the typed extension compared.
				 		if ( RuntimeConfig.getInstance().getBooleanPreference( FileManagerInputDialog.this, 13, true ) )
				 		{
				 			if ( m_bLocal )
				 			{
				 				String strFileName = m_etEdit.getText().toString();
				 				
				 				// The extension is the text after the last dot: "report.TXT" gives
				 				// "TXT", which equals "txt" ignoring case and renames directly;
				 				// "report" gives "" and, against "txt", asks for confirmation
				 				// first.
				 				int nDotPos = strFileName.lastIndexOf('.');
				 				String strNewExt = nDotPos < 0 ? "" : strFileName.substring( nDotPos + 1 );
				 				String strDstFileExtension = strNewExt;
				 				
				 				// ask for confirmation before the extension is changed
				 				if ( !strDstFileExtension.equalsIgnoreCase( m_strFileExt ) )
				 					createDialog( DIALOG_ID_CHANGE_EXT );
				 				else
				 					renameFolder();
				 			}
				 			else
				 			{
				 				renameFolder();
				 			}
				 		}
				 		else
				 		{
				 			renameFolder();
				 		}
				 		break;
				 		
				 	// Password mode returns the typed text under "key_input_filedhint" with
				 	// RESULT_OK and closes.
				 	case 3:			
						Intent intent = new Intent();
						intent.putExtra("key_input_filedhint", m_etEdit.getText().toString());
						setResult(RESULT_OK, intent);
						finish();
				 		break;
				 }	 
			 }
		 }
	 };
	
	
	 	/**
	 	 * Stores the current orientation, applies full screen or screen mode, and sets a 13dp
	 	 * title margin. The title bar is 48dp high in portrait and 40dp otherwise. In landscape
	 	 * the field also takes focus and the keyboard is shown after a delay.
	 	 */
	 	private void onOrientationChanged()
	 	{
		 	m_nOrientation = Activity.getResources(this).getConfiguration().orientation;

		 	if(CMModelDefine.B.HIDE_INDICATOR_BAR())
				Utils.fullScreenActivity(this);
			else
				Utils.setScreenMode(getWindow(), m_nOrientation);
			
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) m_tvTitle.getLayoutParams();
			params.leftMargin = (int) Utils.dipToPx(this, 13);
			m_tvTitle.setLayoutParams(params);
	 		
	 		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) m_layoutTitle.getLayoutParams();
	
	 		if ( m_nOrientation == Configuration.ORIENTATION_PORTRAIT )
	 		{
	 			lp.height = Utils.dipToPixel(this, 48.0f);
	 			m_layoutTitle.setLayoutParams( lp );
	 	
	 			m_btnTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.33f);
	 		}
	 		else
	 		{
	 			lp.height = Utils.dipToPixel(this, 40.0f);
	 			m_layoutTitle.setLayoutParams( lp );
	 	
	 			m_btnTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
	 			
	 			m_etEdit.requestFocus();
	 			
				m_oImmManager.showDelayedIme();
	 		}
	 	}
	 	
	 	/**
	 	 * Enables or disables the OK image button and switches the title button's text shadow to
	 	 * match; does nothing if the image button was not found.
	 	 */
	 	private void setButtonEnabled( boolean bEnabled )
			{
				if(m_ivTitle!=null){					
					m_ivTitle.setEnabled( bEnabled );
					if ( bEnabled )
						m_btnTitle.setShadowLayer( 1.0f, 0.0f, Activity.getResources(this).getInteger( R.integer.cm_shadow_dy_title ), Activity.getResources(this).getColor( R.color.cm_title_text_shadow ) );
					else
						m_btnTitle.setShadowLayer(0.0f, 0.0f, 0.0f, Activity.getResources(this).getColor( R.color.cm_title_text_shadow ) );
				}
			}
		
		/**
		 * Matches media-unmounted broadcasts whose data uses the "file" scheme.
		 */
		public IntentFilter getSdcardIntentFilter() 
		{
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
			intentFilter.addDataScheme("file");
	
			return intentFilter;
		}
		
		/**
		 * After an unmount in local mode, finishes the dialog if its target is gone. The target is
		 * the parent folder for create and the full "path/name.ext" for renames.
		 */
		public void isSdCardAction(String nowAction)
		{
			if(nowAction.equals(Intent.ACTION_MEDIA_UNMOUNTED) == true)
			{
				if(m_bLocal){
					boolean isExist = true;	
					String existFilePath = null;
					
					switch(m_nActionType)
					{
						case 0:
							existFilePath = m_strFilePath;
							break;
						case 1:
						case 2:
							existFilePath = m_strFilePath + "/" + combineFileName( m_strFileName, m_strFileExt );
							break;
					}
					
					File file = new File(existFilePath);
					isExist = file.exists();				
					
					if(isExist == false)
						finish();
				}
			}
		}
		
		/**
		 * Copies the intent extras into fields and sets the title, message, prefilled text, button
		 * state and error text per action type. Returns true whenever an intent exists, even for
		 * an unknown action type.
		 */
		private boolean initFromExtra()
		{
			boolean ret = false;
			
			Intent intent = getIntent();
			if(intent != null){
				
				m_nActionType = intent.getIntExtra("key_action_type", -1);
				
				m_strFilePath = intent.getStringExtra("key_file_path");
				m_strFileName = intent.getStringExtra("key_file_name");
				
				if ( intent.getStringExtra( "key_file_ext" ) != null )
					m_strFileExt = intent.getStringExtra( "key_file_ext" );
				else
					m_strFileExt = intent.getStringExtra( "key_file_web_ext" );
				
				m_strAccountId = intent.getStringExtra("key_account_id");
				m_strFileId = intent.getStringExtra("key_file_id");
				m_nServiceType = intent.getIntExtra("key_service_type", -1);
				if(m_nServiceType != -1)
					m_bLocal = false;
					
				m_btnTitle.setText(R.string.cm_btn_done);
				
				// 0: new folder, 1: rename folder, 2: rename file, 3: password
				switch(m_nActionType) 
				{
					case 0:
						m_tvTitle.setText(R.string.po_dlg_title_new_folder);
						setButtonEnabled( true );
						m_tvMessage.setText(R.string.po_msg_enter_folder_name);
	
						// With no name supplied, the field is prefilled with the first free
						// default folder name under the target path.
						if(m_strFileName == null || m_strFileName.length() == 0)
							m_strFileName = decideFolderName(m_strFilePath, m_bLocal);
						
						m_etEdit.setText(m_strFileName);
						
						m_nErrorMessageId = R.string.po_err_folder_already_exists;
						break;
						
					case 1:
						m_tvTitle.setText(R.string.po_dlg_title_rename_folder);
						setButtonEnabled( false );
						m_tvMessage.setText(R.string.po_msg_enter_folder_name);
						m_etEdit.setText(m_strFileName);
						
						m_nErrorMessageId = R.string.po_err_folder_already_exists;
						break;
						
					case 2:
						m_tvTitle.setText(R.string.po_dlg_title_rename_file);
						setButtonEnabled( false );
						m_tvMessage.setText(R.string.po_msg_enter_file_name);
						
						// With preference 13 on and a local file, the field shows "name.ext", and
						// the limit allows five characters beyond the plain-name limit for the
						// appended extension.
						if ( RuntimeConfig.getInstance().getBooleanPreference( this, 13, true ) && m_bLocal )
						{
							m_etEdit.setText( combineFileName( m_strFileName, m_strFileExt ) );
							m_nMaxLength = FMDefine.MAX_FILENAME_LENGTH + 5; 
						}
						else
						{
							m_etEdit.setText(m_strFileName);
							m_nMaxLength = FMDefine.MAX_FILENAME_LENGTH;
						}
						m_nErrorMessageId = R.string.po_err_file_already_exists;
						break;
						
					case 3:
						m_tvTitle.setText(R.string.cm_hint_password);
						setButtonEnabled( false );
						
						// Masks the typed characters in password mode; no error text is preset for
						// it.
						PasswordTransformationMethod method = new PasswordTransformationMethod();
						m_etEdit.setTransformationMethod(method);
						
						m_nErrorMessageId = 0;
						break;
				}
	
				if ( m_nErrorMessageId > 0 )
					m_tvError.setText( m_nErrorMessageId );
				
				// Prefilled text over the limit is cut to m_nMaxLength and all selected. Otherwise
				// only the base name is selected: "report.txt" with name "report" selects 0–6, so
				// typing replaces the name but keeps ".txt".
				if(m_etEdit.getText().length() > m_nMaxLength) {
					String strTemp = m_etEdit.getText().toString();
					if(strTemp != null) {
						m_etEdit.setText(strTemp.subSequence(0, m_nMaxLength));
						m_etEdit.setSelection(0, m_nMaxLength);
					}
				}
				else if(m_strFileName != null) {
					m_etEdit.setSelection(0, m_strFileName.length());
				}
				
				ret = true;
			}
			
			return ret;
		}
	
		/**
		 * "a" with "txt" gives "a.txt"; a null or empty extension returns the name unchanged.
		 */
		private String combineFileName( String _strFileName, String _strFileDstExt )
		{
			if ( _strFileDstExt == null || _strFileDstExt.equals("") )
				return _strFileName;
			
			return _strFileName + "." + _strFileDstExt;
		}
		
	
		/**
		 * Tries the base name, then base(1), base(2) and so on until FileManager reports no entry.
		 * If "X" and "X(1)" exist under "/docs", it returns "X(2)". A root path "/" is used
		 * without an extra slash.
		 */
		public String decideFolderName(String strPath, boolean bLocal)
		{
			int nIndex = 1;
			String strBaseName = new String(Activity.getString(this, R.string.po_menu_item_new_folder));
			String strNewName = strBaseName;
					
			if(strPath.equals("/") == false)
				strPath = strPath + "/";
		
			if(FileManager.isExist(strPath+strNewName, bLocal, this, m_nServiceType, m_strAccountId))
			{
				strNewName += "(";
				strNewName += String.format("%d", nIndex);
				strNewName += ")";
				nIndex++;
				
				while(FileManager.isExist(strPath+strNewName, bLocal, this, m_nServiceType, m_strAccountId))
				{
					strNewName = strBaseName;
					strNewName += "(";
					strNewName += String.format("%d", nIndex);
					strNewName += ")";
					nIndex++;
				}
			}
				
			return strNewName;
		}
		
		
		/**
		 * Builds the full path of a typed name in the current folder. ".ext" is appended unless
		 * the typed text already carries it (preference 13 on and local). A NullPointerException,
		 * such as from a null folder path, is reported as not existing.
		 */
		private boolean isExist(String strFileName)
		{
			boolean ret = true;
			try{
				
				String	strFileNamePath = m_strFilePath;
				
				if(strFileNamePath.equals("/") == false)
					strFileNamePath = strFileNamePath + "/";
				
				strFileNamePath = strFileNamePath + strFileName;
	
				// the extension is part of the typed name when extensions are shown for local files
				if ( RuntimeConfig.getInstance().getBooleanPreference( this, 13, true ) && m_bLocal )
				{
				}
				else
				{
					if(m_strFileExt != null && m_strFileExt.length() > 0)
						strFileNamePath += ( "." + m_strFileExt );
				}
				CMLog.w(tag, " [isExist] - FileNamePath: "+strFileNamePath);
				ret = FileManager.isExist(strFileNamePath, m_bLocal, this, m_nServiceType, m_strAccountId);
	
			}catch(NullPointerException e){
				ret = false;
			}
			
			return ret;
		}
	
		/**
		 * Uses the trimmed text and does nothing if it is empty. An existing entry reports error
		 * -3 and keeps the dialog open. Local mode calls mkdir and finishes on both success and
		 * failure; web mode posts FMACTION_WEB_STORAGE_CREATE instead.
		 */
		private void createFolder()
		{
			String strCurrentPath = m_strFilePath;
			// avoid a double slash at the root
			if(strCurrentPath.compareTo("/") != 0)
			{	
				strCurrentPath += "/";
			}
			
			String strFileName = m_etEdit.getText().toString().trim();
			
			if(strFileName == null || strFileName.length() == 0)
				return ;
			
			strCurrentPath +=  strFileName;
			
			if(FileManager.isExist(strCurrentPath, m_bLocal, this, m_nServiceType, m_strAccountId)){
				onErrorMessage(-3, false);
			}
			else{
				if(m_bLocal){
					Intent intent = new Intent();
					
					File folder = new File(strCurrentPath);
					
					// When mkdir fails, the free block count of the parent decides the message: 0
					// reports -29, any other count reports -1.
					if(folder.mkdir() == false){
						int nFreeBlock = 0;
						try{
							StatFs stats = new StatFs(folder.getParent());
							nFreeBlock = stats.getAvailableBlocks();
						} catch (IllegalArgumentException e) { onErrorMessage(-29, false); }
	
						// no free blocks means the disk is full
						if(nFreeBlock == 0) {
							onErrorMessage(-29, false);
						} else
							onErrorMessage(-1, false);
					}
					else{
						
						// With the device cloud hook enabled, a folder created under its cloud
						// path is reported to it as FILE_CREATED.
						if(DeviceConfig.DropboxDI.USE_DROPBOX_DI())
						{						
							if(strCurrentPath.startsWith(DeviceConfig.DropboxDI.getDeviceCloudPath()))
							{
								DeviceConfig.DropboxDI.requestOperation(FileManagerInputDialog.this, "FILE_CREATED","", strCurrentPath);
							}
						}
						
						setResult(RESULT_OK, intent);
					}
					
					finish();
				}
				else {
					Message msg = m_oWebHandler.obtainMessage( FMACTION_WEB_STORAGE_CREATE );
					m_oWebHandler.sendMessage( msg );
				}			
			}
		}
	
		/**
		 * In local mode a single item (path, name, extension) is put in the shared FileManager's
		 * selection, then renamed to the trimmed text; 0 means success. The activity finishes
		 * either way, after a toast on failure. Web mode posts FMACTION_WEB_STORAGE_RENAME.
		 */
		private void renameFolder()
		{
			if(m_bLocal){
				Intent intent = new Intent();
				
				FileSelectedList list = new FileSelectedList();
				list.clear();
				FileListItem item = new FileListItem();
				item.path = m_strFilePath;
				item.name = m_strFileName;
				item.ext = m_strFileExt;
				list.add(item);
				FileManager mgr = FileManager.getInstance();
				mgr.setItemList(list);
				
				int nRet = mgr.rename(this, m_etEdit.getText().toString().trim(), RuntimeConfig.getInstance().getBooleanPreference( this, 13, true ));
	
				if(nRet == 0)
					setResult(RESULT_OK, intent);
				else
					onErrorMessage(nRet, false);
				
				finish();
			} else {
				Message msg = m_oWebHandler.obtainMessage( FMACTION_WEB_STORAGE_RENAME );
				m_oWebHandler.sendMessage( msg );
			}
		}	
		
		/**
		 * Stops with a toast if the service type is unknown or there is no network, leaving the
		 * dialog open. Otherwise it shows a progress dialog that rejects non-system keys with a
		 * busy toast and creates the folder on a worker thread.
		 */
		private void createWebFolder() 
	 	{
		 	final WebStorageAPI oWSApi = WebStorageAPI.getInstance();
		 	
		 	if(m_nServiceType == -1)
	 			onToastMessage( Activity.getString( this, R.string.fm_err_unknown ) );
		 	else if(Utils.isNetworkConnected(this) == false)
		 		onToastMessage( Activity.getString( this, R.string.cm_err_network_connect ) );
		 	else {
		 		m_oWebProgress = new ProgressDialog(this, CMModelDefine.I.DIALOG_THEME());
		 		
		 		m_oWebProgress.setCanceledOnTouchOutside(false);
		 		m_oWebProgress.setMessage(Activity.getString(this, R.string.fm_msg_progress_create));
		 		m_oWebProgress.setOnKeyListener(new DialogInterface.OnKeyListener() {
					@Override
					public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
						boolean bRet;
						if ( Utils.isSystemKey( keyCode ) )
							bRet=false;
						else
						{
							onToastMessage(Activity.getString( FileManagerInputDialog.this, R.string.fm_err_webstorage_busy ));
							bRet=true;
						}
						return bRet;
					}
				});
		 		m_oWebProgress.show();
		 		
		 		final Runnable runnable = new Runnable() {
					@Override
					public void run() {
						
						// arg1 stays 0 on success, becomes -1 when the API returns false, or takes
						// the code parsed from the exception message. On success the new item from
						// WebStorageAPI.responseFileItem is also stored in WebFileManager.
						Message msg = m_oWebHandler.obtainMessage( FMACTION_WEB_STORAGE_CLOSE );
						msg.arg1 = 0;
						String strNewName = m_etEdit.getText().toString().trim();
						
						try {
							boolean bSuccess = oWSApi.createFolder( FileManagerInputDialog.this, m_nServiceType, m_strAccountId, m_strFileId, m_strFilePath, strNewName );
							if ( bSuccess )
							{
								WebFileManager.getInstance(FileManagerInputDialog.this).insertWebFile( WebStorageAPI.responseFileItem, m_strAccountId );	
							}
							else
							{
								msg.arg1 = -1;
							}
						} catch ( WebStorageException e ) {
							int nErrorCode = -1;
							
							// the exception message carries the error code
							if ( e.getMessage() != null && e.getMessage().length() > 0 )
								nErrorCode = Integer.parseInt( e.getMessage() );
							
							msg.arg1 = nErrorCode;
						}
						
						m_oWebHandler.sendMessage( msg );
					}
				};
				new Thread(runnable).start();
		 			
		 	}
	 	}
		
		/**
		 * Checks the network first, then whether the new name already exists (error -3, dialog
		 * stays open). Only then does it start the progress dialog and the worker thread, the same
		 * way as createWebFolder.
		 */
		private void renameWebFile()
		{
			if(Utils.isNetworkConnected(this) == false)
		 		onToastMessage( Activity.getString( this, R.string.cm_err_network_connect ) );
			else if ( isExist(m_etEdit.getText().toString().trim()) )
			{
				onErrorMessage( -3, false );
			}
		 	else 
		 	{
	 			final WebStorageAPI oWSApi = WebStorageAPI.getInstance();
				
	 			m_oWebProgress = new ProgressDialog(this, CMModelDefine.I.DIALOG_THEME());
	 			m_oWebProgress.setCanceledOnTouchOutside(false);
	 			m_oWebProgress.setMessage(Activity.getString(this, R.string.fm_msg_progress_web_rename));
	 			m_oWebProgress.setOnKeyListener(new DialogInterface.OnKeyListener() {
					@Override
					public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
						boolean bRet;
						if ( Utils.isSystemKey( keyCode ) )
							bRet=false;
						else {
							onToastMessage(Activity.getString( FileManagerInputDialog.this, R.string.fm_err_webstorage_busy ));
							bRet=true;
						}
						return bRet;
					}
				});
	 			m_oWebProgress.show();
	 			
	 			final Runnable runnable = new Runnable() {
					@Override
					public void run() {
						 String strOldFileNamePath;
						 String strNewFileNamePath;
						 String strTempPath = m_strFilePath;
											
						 boolean bCheckIsFolder = false;
						 
						 if(strTempPath.equals("/") == false)
							 strTempPath = strTempPath + "/";
						 										
						 strOldFileNamePath = strTempPath + m_strFileName;
						 strNewFileNamePath = strTempPath + m_etEdit.getText().toString().trim();
						 
						 // Action 1 renames a folder. For files, ".ext" goes on both paths only
						 // when m_strFileExt came from "key_file_ext". Folder "/docs", name "a",
						 // ext "txt", typed "b" gives "/docs/a.txt" to "/docs/b.txt".
						 if(m_nActionType == 1)
							 bCheckIsFolder = true;
						 else {
							 if(m_strFileExt != null && m_strFileExt.length() != 0)
							 {
								Intent intent = getIntent();
								String strExt = intent.getStringExtra("key_file_ext");
								
								if(m_strFileExt.equals(strExt))
								{
									strOldFileNamePath += "." +  m_strFileExt; 
									strNewFileNamePath += "." +  m_strFileExt;
								}
							 }
						 }
						 
						 	Message msg = m_oWebHandler.obtainMessage( FMACTION_WEB_STORAGE_CLOSE );
				 			msg.arg1 = 0;
				 		
				 			try {
				 				boolean bSuccess = oWSApi.rename( FileManagerInputDialog.this, m_nServiceType, m_strAccountId, m_strFileId, strOldFileNamePath, strNewFileNamePath, bCheckIsFolder );
				 				
				 				if ( bSuccess ) {
				 					// A null file id becomes "" before the local web-file records
				 					// are updated with the new name.
				 					if(m_strFileId == null)
				 						m_strFileId = "";
				 								 					
				 					WebFileManager wfManager = WebFileManager.getInstance(FileManagerInputDialog.this);
				 					
				 					if(bCheckIsFolder)
				 						wfManager.renameWebFolder(m_nServiceType, m_strAccountId, m_strFilePath, m_strFileName, m_etEdit.getText().toString().trim(), m_strFileId);
				 					else
				 						wfManager.renameWebFile(m_nServiceType, m_strAccountId, m_strFilePath, m_strFileName, m_strFileExt, m_etEdit.getText().toString().trim(), m_strFileId);						
				 				} else {
				 					msg.arg1 = -1;
				 				}
				 				
				 			} catch ( WebStorageException e ) {
				 				
				 				int nErrorCode = -1;
				 				
				 				// the exception message carries the error code
				 				if ( e.getMessage() != null && e.getMessage().length() > 0 )
				 					nErrorCode = Integer.parseInt( e.getMessage() );
				 				
				 				msg.arg1 = nErrorCode;
				 			}
				 			
				 			m_oWebHandler.sendMessage( msg );
						 
					}
				};
				new Thread(runnable).start();
		 	
		 	}
		}
		
		/**
		 * Runs on the activity's thread. CREATE and RENAME start the web operations; CLOSE sets
		 * RESULT_OK when arg1 is 0, otherwise shows the web error, and then closes the progress
		 * dialog and the activity.
		 */
		private class ActionHandler extends Handler {
	 		
	 		public ActionHandler(){}
	 			
			@Override
			public void handleMessage(Message msg) {
				switch( msg.what )
				{
					case FMACTION_WEB_STORAGE_CLOSE:
					{
						Intent intent = new Intent();
						if ( msg.arg1 == 0 )
							setResult(RESULT_OK, intent);
						else
							onErrorMessage( msg.arg1, true );
						
						closeWebProgress();
					}
					break;
					
					case FMACTION_WEB_STORAGE_CREATE:
						createWebFolder();
						break;
						
					case FMACTION_WEB_STORAGE_RENAME:
						renameWebFile();
						break;
				}
			}
	 	}

		/**
		 * Reached only through CLOSE, which only worker threads post after m_oWebProgress was
		 * created and shown; it finishes the activity whether or not the dialog was still showing.
		 */
		private void closeWebProgress() {
				if ( m_oWebProgress.isShowing() )
					m_oWebProgress.dismiss();
				
				m_oWebProgress = null;
				
				finish();
		}
	 	 
		/**
		 * Checks the trimmed text after each edit, in order: empty, leading dot, then an existing
		 * entry. An empty field hides the error and disables OK. In password mode neither the dot
		 * nor the existence check can produce an error, so any non-empty text enables OK.
		 */
		private class EditWatcher implements TextWatcher
		{
			public EditWatcher()
			{}
			
	    	@Override
			public void afterTextChanged(Editable s)
	    	{
	    		String newStr = s.toString().trim();
	    		if(newStr.length() == 0)
	    		{
	    			m_nErrorMessageId = 0;
	    			m_tvError.setVisibility( View.GONE );
	    			setButtonEnabled( false );
	    		}
	    		else
	    		{
	    			// ".a" in modes 0–2 shows the invalid-filename error and returns before the
	    			// existence check.
	    			if(newStr.charAt(0) == '.'){
						switch( m_nActionType )
						{
							case 0:
							case 1:
							case 2:
									m_nErrorMessageId = R.string.fm_err_invalid_filename;
								break;
							case 3:
								m_nErrorMessageId = 0;
								break;
						}
						
						if ( m_nErrorMessageId > 0 )
						{
							m_tvError.setText( m_nErrorMessageId );
							m_tvError.setVisibility( View.VISIBLE );
							setButtonEnabled( false );
							return;
						}
					}
	    			
	    			// For renames, typing back the current name also counts as existing, so OK
	    			// stays disabled until the name differs.
	    			if ( isExist( newStr ) )
	    			{
	    				switch( m_nActionType )
	    				{
	    					case 0:
	    					case 1:
	    						m_nErrorMessageId = R.string.po_err_folder_already_exists;
	    						break;
	    						
	    					case 2:
	    						m_nErrorMessageId = R.string.po_err_file_already_exists;
	    						break;
	    						
	    					case 3:
	    						m_nErrorMessageId = 0;
	    						break;
	    				}
	    				
	    				if ( m_nErrorMessageId > 0 )
	    				{
	    					m_tvError.setText( m_nErrorMessageId );
	    					m_tvError.setVisibility( View.VISIBLE );
	    					setButtonEnabled( false );
	    				}
	    				else
	    				{
	    					m_tvError.setVisibility( View.GONE );
	    					setButtonEnabled( true );
	    				}
	    			}
	    			else
	    			{
	    				m_tvError.setVisibility( View.GONE );
	    				setButtonEnabled( true );
	    			}
	    		}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
			}
		}

	
}
