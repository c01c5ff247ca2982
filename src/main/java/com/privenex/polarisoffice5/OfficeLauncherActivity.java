/*
 * Turns an open request into a launch of the right document activity, then finishes itself.
 * ctx_onCreate checks free storage and, depending on configuration, the license, and then calls
 * processIntent. getOpenFilePath resolves a path from an extra, a file URI or a content URI,
 * copying content into private storage when it has to. processOpen picks the target activity by
 * extension, forwards extras and starts it. With multi-instance enabled and the matching slot
 * occupied, dialogs ask the user to close or save the open document first. Save-as results return
 * through request 4227, and m_newOpenHandler message 2 then starts the stored m_oLaunchIntent.
 */
package com.privenex.polarisoffice5;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnKeyListener;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StatFs;
import android.view.KeyEvent;
import android.widget.Toast;

import citrix.android.app.Activity;
import citrix.android.util.Log;

import com.privenex.common.config.RuntimeConfig;
import com.privenex.common.define.CMDefine;
import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.FileUtils;
import com.privenex.common.util.Utils;
import com.privenex.filemanager.database.recent.RecentFileManager;
import com.privenex.office.baseframe.EvBaseEditorActivity;
import com.privenex.office.baseframe.EvBaseViewerActivity;
import com.privenex.office.evengine.EvInterface;
import com.privenex.office.license.OfficeLicenseManager;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice4.api.interfaces.SdkInterface;
import com.privenex.polarisoffice5.common.SaveAsActivity;
import com.privenex.polarisoffice5.ppt.PPTMainActivity;
import com.privenex.polarisoffice5.ppt.SlideLayoutActivity;
import com.privenex.polarisoffice5.ppt.SlideShowActivity;
import com.privenex.polarisoffice5.sheet.SheetEditorActivity;
import com.privenex.polarisoffice5.text.main.TextEditorActivity;
import com.privenex.polarisoffice5.viewer.PDFViewerActivity;
import com.privenex.polarisoffice5.viewer.ViewerActivity;
import com.privenex.polarisoffice5.word.WordEditorActivity;
import com.privenex.porting.activity.PLActivity;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Short-lived activity that never shows a document itself. Each path either starts a target
 * activity and finishes, or refuses the open and finishes. Under multi-instance it may instead
 * stay behind a dialog until the user decides what happens to the document already open.
 */
public class OfficeLauncherActivity extends PLActivity
{
	public static final String LOG_CAT		= "OfficeLauncherActivity";
	/**
	 * Read from the "key_new_file" extra and forwarded unchanged by processOpen. Handler message 2
	 * replaces it with a fresh name when the open type is 1.
	 */
	private String mNewFilePath 			= null;
	/**
	 * Taken from extras only when CMModelDefine.HOME.USE_BROADCAST allows it. The master flag is
	 * read only when the mode flag is true, so it stays false otherwise.
	 */
	private boolean m_bBroadcastMode = false;
	private boolean m_bBroadcastMaster = false;
	
	/**
	 * Value of the "INTCMD" extra, -1 when absent. 1 opens the path in "key_new_file", 2 and 3
	 * open "key_template_file", and anything else resolves a path from the intent. It also selects
	 * the slot: -1 uses slot 1 of mListOpenInfoItems, any larger value uses slot 0.
	 */
	private int mOpenType					= -1;
	/**
	 * Only the value 4 is forwarded as 4, and it also clears runtime preference 214. Every other
	 * value is forwarded as 0.
	 */
	private int	mAutoSaveTest				= -1;
	/**
	 * Built by processOpen and kept after it returns. closeLauncherWithIntent can then start it
	 * once the previously open document has been closed.
	 */
	private Intent m_oLaunchIntent = null;
	
	/**
	 * Filled from MyApplication only in the multi-instance branch of processOpen. The handler, the
	 * dialogs and the 4227 result all index it after that point.
	 */
	private MyApplication.OpenInfoItem[] mListOpenInfoItems = null;
	
	/**
	 * Set only for .txt and .asc paths, after TextEditorActivity.addOpenPath has registered them.
	 * The cancel and back paths pass it to removeOpenfileList so that a refused open does not
	 * leave the path registered.
	 */
	private String m_strTxtOpenFilePath = null;
	
	/**
	 * Authority, provider URI and column used by getNativeMailFileName to look up the display name
	 * of an email attachment.
	 */
	static final String DM_EMAIL_URI 					= "com.android.email.attachmentprovider";
	static final String DM_EMAIL_CONTENT_URI 			= "content://com.android.email.provider/attachment";
	static final String DM_EMAIL_FILENAME 				= "fileName";
	
	/**
	 * Authority, message URI prefix and attachment-info column used for the second mail provider
	 * branch in getNativeMailFileName.
	 */
	static final String DM_GMAIL_URI 					= "gmail-ls";
	static final String DM_GMAIL_CONTENT_URI 			= "content://gmail-ls/messages/";
	static final String DM_GMAIL_ATTINFO 				= "joinedAttachmentInfos";
	
	/**
	 * Lower-case extensions with a leading dot. processOpen compares them against the lower-cased
	 * text from the last '.' of the path, so ".DOCX" matches DM_EXT_WORD_X.
	 */
	static final String DM_EXT_RTF						= ".rtf";
	static final String DM_EXT_SHEET 					= ".xls";
	static final String DM_EXT_SHEET_X 					= ".xlsx";
	static final String DM_EXT_XLT 						= ".xlt";
	static final String DM_EXT_XLTX						= ".xltx";
	static final String DM_EXT_WORD 					= ".doc";
	static final String DM_EXT_WORD_X 					= ".docx";
	static final String DM_EXT_DOT 						= ".dot";
	static final String DM_EXT_DOTX 					= ".dotx";
	static final String DM_EXT_SLIDE 					= ".ppt";
	static final String DM_EXT_SLIDE_X 					= ".pptx";
	static final String DM_EXT_POT 						= ".pot";
	static final String DM_EXT_POTX 					= ".potx";
	static final String DM_EXT_PPS 						= ".pps";
	static final String DM_EXT_PPSX 					= ".ppsx";
	static final String DM_EXT_PDF 						= ".pdf";
	static final String DM_EXT_TXT 						= ".txt";
	static final String DM_EXT_ASC 						= ".asc";
	static final String DM_EXT_XML						= ".xml";
	static final String DM_EXT_TIFF						= ".tiff";
	static final String DM_EXT_GIF						= ".gif";
	static final String DM_EXT_JPEG						= ".jpeg";
	static final String DM_EXT_HWP 						= ".hwp";
	static final String DM_EXT_CSV 						= ".csv";
	
	
	/**
	 * Drives the close-then-reopen sequence. Message 1 asks the document in the current slot to
	 * close. Message 2 finishes by starting m_oLaunchIntent and closing the launcher.
	 */
	private Handler m_newOpenHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if(msg == null)
				return;
			
			switch (msg.what) {
			case 1:
				// Slot choice mirrors processOpen: open type -1 uses slot 1, any other
				// non-negative type uses slot 0.
				if(mOpenType == -1)
				{
					if(mListOpenInfoItems[1] != null && mListOpenInfoItems[1].viewer != null)
					{
					// Only editor activities are asked to close here. A plain viewer skips the
					// close call but still gets the delayed message 2.
					if(mListOpenInfoItems[1].viewer instanceof EvBaseEditorActivity)
						mListOpenInfoItems[1].viewer.fisnishbyMultipleLauncher(mListOpenInfoItems[1].internalType);
					// The 300 ms delay gives the closing activity time to act before the new
					// document is launched.
					sendEmptyMessageDelayed(2, 300);	
					}
					else if(mListOpenInfoItems[1].texteditor != null)
					{
						// The text editor is handed this handler instead of a delayed message
						// being queued here.
						if(mListOpenInfoItems[1].texteditor instanceof TextEditorActivity)
							mListOpenInfoItems[1].texteditor.fisnishbyMultipleLauncher(mListOpenInfoItems[1].internalType, m_newOpenHandler);
					}
				}
				else if(mOpenType > -1)
				{
					if(mListOpenInfoItems[0] != null && mListOpenInfoItems[0].viewer != null)
					{
						if(mListOpenInfoItems[0].viewer instanceof EvBaseEditorActivity)
						mListOpenInfoItems[0].viewer.fisnishbyMultipleLauncher(mListOpenInfoItems[0].internalType);
					sendEmptyMessageDelayed(2, 300);	
					}
					else if(mListOpenInfoItems[0].texteditor != null) {
						if(mListOpenInfoItems[0].texteditor instanceof TextEditorActivity)
							mListOpenInfoItems[0].texteditor.fisnishbyMultipleLauncher(mListOpenInfoItems[0].internalType, m_newOpenHandler);
					}
					

				}
				break;
			case 2:
				// Only a new-file open (type 1) gets a fresh file name. All other types relaunch
				// with the intent exactly as processOpen built it.
				if(mNewFilePath != null && mOpenType == 1)
				{
				// Needs both a '.' and a '/' in the path. For "/sdcard/doc/New.docx", fileExt is
				// ".docx" and filePath is "/sdcard/doc". decideFileName then returns the name that
				// is written into both "key_filename" and "key_new_file".
				String fileExt 	= mNewFilePath.substring(mNewFilePath.lastIndexOf('.')).toLowerCase();
				String filePath	= mNewFilePath.substring(0,mNewFilePath.lastIndexOf("/"));
				
				mNewFilePath	= FileUtils.decideFileName(OfficeLauncherActivity.this,fileExt, filePath);
				
				m_oLaunchIntent.putExtra("key_filename",mNewFilePath);
				m_oLaunchIntent.putExtra("key_new_file",mNewFilePath);
				}
				// Starts the stored launch intent and finishes the launcher, whether or not the
				// name was replaced.
				closeLauncherWithIntent();
				
				break;
			default:
				break;
			}
		}
	};
	@Override
	protected void ctx_onCreate(Bundle savedInstanceState) {
		super.ctx_onCreate(savedInstanceState);
		
		if(CMModelDefine.B.HIDE_INDICATOR_BAR())
			Utils.fullScreenActivity(this);

		// The multiplication is done in long so a large block count times the block size cannot
		// overflow int. For example, 200 free blocks of 4096 bytes gives 819200, which is below
		// the 1048576-byte (1 MiB) limit, so the error dialog is shown.
		if ( CMModelDefine.B.USE_LOW_STORAGE_CHECK() && (!CMModelDefine.S.CURRENT_VENDOR().equals("FV13")) ) {
			StatFs fileStats = new StatFs(Environment.getExternalStorageDirectory().getPath());
			long availableBytes = (long)fileStats.getAvailableBlocks() * (long)fileStats.getBlockSize();
			if(availableBytes < 1048576)
			{
				// Both OK and back finish the activity. The return below skips setContentView and
				// all intent processing while the dialog is up.
				AlertDialog dailog = new AlertDialog.Builder(this)
				.setTitle(R.string.app_name)
				.setMessage(R.string.fm_err_insufficient_memory)
				.setPositiveButton(R.string.cm_btn_ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						finish();
					}
				})
				.setOnKeyListener(new DialogInterface.OnKeyListener() {
					// Only the back key is consumed. Other keys return false and keep their
					// default handling.
					public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event){
						boolean bExit = false;
						switch (keyCode)
						{
						case KeyEvent.KEYCODE_BACK:
							dialog.dismiss();
							finish();
							bExit = true;
							break;
						}	
						return bExit;
					}
				}).create();
				// Touches outside the dialog are ignored, so the user must press OK or back, and
				// both finish the activity.
				dailog.setCanceledOnTouchOutside(false);
				dailog.show();
				return;
			}
		}

		setContentView(R.layout.cm_dummy_view);
		
		SdkInterface sdkInterface = new SdkInterface();
		// Documents are read-only whenever the build has no editor.
		sdkInterface.mIUserConfig.bReadOnly = CMModelDefine.B.HAS_EDITOR() ? false : true;
		InterfaceManager.getInstance().setSdkInterface( sdkInterface );
		
		// In license-check mode the engine is created with the app data directory if it does not
		// exist yet. A license value of 2 continues with the intent; any other value shows a toast
		// and finishes.
		if(CMModelDefine.useLicenseCheckActivty())
		{
			if(EvInterface.getInterface() == null)
				EvInterface.getInterface(Activity.getApplicationInfo(this).dataDir);
			if(OfficeLicenseManager.getLicenseValue() == 2)
				processIntent();
			else
			{
				Toast.makeText(this, "error : not licensed!",Toast.LENGTH_LONG).show();
				finish();
			}
		}
		else
		{
			// Without a CID the intent is processed at once. Otherwise the license is fetched
			// asynchronously, and its result arrives as message 2002 on mHandler, which decides
			// whether processIntent runs.
			if(InterfaceManager.getInstance().getSdkInterface().mIUserConfig.strCID == null)
			{
				processIntent();
			}
			else
			{
				EvInterface.getInterface(Activity.getApplicationInfo(this).dataDir);
				new OfficeLicenseManager(this, mHandler).getLicense();
			}
		}
		
		Log.d(LOG_CAT, "PolarisOffice5.0 version " + Activity.getString(this, R.string.engine_version));
	}
	
	@Override
	protected void ctx_onActivityResult(int requestCode, int resultCode, Intent data) {
		super.ctx_onActivityResult(requestCode, resultCode, data);
		
		switch( requestCode )
		{
		case 4099:
			open(mOpenType);
			break;
		
		case 4227:
			if(resultCode == RESULT_OK)
			{
				// The returned save data goes to the document in the same slot processOpen
				// checked. setResultSaves receives m_newOpenHandler so the relaunch can continue
				// afterwards.
				if(mOpenType ==  -1)
				{				
					if(mListOpenInfoItems[1] != null && mListOpenInfoItems[1].viewer != null)
					{
						if(mListOpenInfoItems[1].viewer instanceof EvBaseEditorActivity)
							((EvBaseEditorActivity)mListOpenInfoItems[1].viewer).setResultSaves(data,m_newOpenHandler);
					}
					else if(mListOpenInfoItems[1] != null && mListOpenInfoItems[1].texteditor != null)
					{
						if(mListOpenInfoItems[1].texteditor instanceof TextEditorActivity)
							mListOpenInfoItems[1].texteditor.setResultSaves(data,m_newOpenHandler);
					}
				}
				else
				{
					if(mListOpenInfoItems[0] != null && mListOpenInfoItems[0].viewer != null)
					{
						if(mListOpenInfoItems[0].viewer instanceof EvBaseEditorActivity)
							((EvBaseEditorActivity)mListOpenInfoItems[0].viewer).setResultSaves(data,m_newOpenHandler);
					}
					else if(mListOpenInfoItems[0] != null && mListOpenInfoItems[0].texteditor != null)
					{
						if(mListOpenInfoItems[0].texteditor instanceof TextEditorActivity)
							mListOpenInfoItems[0].texteditor.setResultSaves(data,m_newOpenHandler);
					}

				}
					
			} 
			else if( resultCode == RESULT_CANCELED )
				finish();
			
			break;
		}
	}

	/**
	 * Repeats processIntent's dispatch using the given type, but without re-reading the mode
	 * fields and without the FileUtils.isDirectory check. Types 1 to 3 assume the intent carries
	 * extras.
	 */
	private void open(int OpenType) 
	{
		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		
		if(OpenType == 1)
		{
			processOpen(extras.getString("key_new_file"), OpenType, extras);
		}
		else if( OpenType == 2 ||
				 OpenType == 3 )
		{
			processOpen( extras.getString("key_template_file"), OpenType, extras );
		}
		else
		{
			// Any type other than 1, 2 or 3 needs a resolvable, non-empty path; otherwise a toast
			// is shown and the activity finishes.
			String strFilePath = getOpenFilePath(intent, extras); 
			
			if(strFilePath == null || strFilePath.length() == 0)
			{
				Toast.makeText(this, R.string.dm_file_open_err, Toast.LENGTH_SHORT).show();
				finish();
				return;
			}
			
			processOpen(strFilePath, OpenType, extras);
		}
		
		Log.d(LOG_CAT, "PolarisOffice 5 version " + Activity.getString(this, R.string.engine_version));
	}
	
	/**
	 * Reads the launch extras into the fields, then hands a path to processOpen. Types 1 to 3 use
	 * their extra directly and skip path resolution.
	 */
	private void processIntent()
	{
		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		
		if(extras != null)
		{
			// Read before the type check so that processOpen can forward it for every open type.
			mNewFilePath	= extras.getString("key_new_file");
			if(CMModelDefine.HOME.USE_BROADCAST(this))
			{
				m_bBroadcastMode	= extras.getBoolean("key_broadcast_mode", false);
				if ( m_bBroadcastMode == true )
					m_bBroadcastMaster = extras.getBoolean("key_broadcast_master", false);
			}
		}
		
		mAutoSaveTest 	= intent.getIntExtra("key_auto_save_test", -1);
		// A missing "INTCMD" extra gives -1, which routes through getOpenFilePath and selects slot
		// 1 later.
		mOpenType	 	= intent.getIntExtra("INTCMD", -1);
		
		if(mOpenType == 1)
		{
			processOpen(extras.getString("key_new_file"), mOpenType, extras);
			return;
		}
		else if( mOpenType == 2 ||
				 mOpenType == 3 )
		{
			processOpen( extras.getString("key_template_file"), mOpenType, extras );
			return;
		}
		
		String strFilePath = getOpenFilePath( intent, extras );		
		// The resolved path must be non-empty and also pass FileUtils.isDirectory before it is
		// opened; otherwise a toast is shown and the activity finishes.
		if( strFilePath == null || strFilePath.length() == 0 || !FileUtils.isDirectory(strFilePath) )
		{
			Toast.makeText(this, R.string.dm_file_open_err, Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
		
		processOpen( strFilePath, mOpenType, extras );
	}
	
	/**
	 * Looks up an attachment's file name from one of two mail providers, keyed by the first
	 * segment of the intent's data URI. Returns null when the authority matches neither provider,
	 * when no row is found, or when reading fails.
	 */
	private String getNativeMailFileName(Intent intent, int nPos)
	{
		String strFileName 	= null;
		String emailUri = intent.getData().toString();
		String[] splitData = emailUri.substring(10).split("/");
		ContentResolver cr = Activity.getContentResolver(this);
		if(splitData[0].equals(DM_GMAIL_URI)) 
		{
			Uri gmailAttachmentUri = Uri.parse(DM_GMAIL_CONTENT_URI);
			// The metadata URI is the messages prefix plus path segments 2 and 3 of the incoming
			// URI.
			Uri gmailAttachmentMetaUri = Uri.withAppendedPath(gmailAttachmentUri, splitData[2] + "/" + splitData[3]);
			
			Cursor cCursor = citrix.android.content.ContentResolver.query(cr,gmailAttachmentMetaUri, null, null, null, null);
			if(cCursor != null)
			{
				try
				{
					if(cCursor.moveToFirst())
					{
						String strAttachInfo = cCursor.getString(cCursor.getColumnIndex(DM_GMAIL_ATTINFO));
						// Newlines are turned into '|' so the attachment info splits as one flat
						// token list. When a token equals path segment 5, the token right after it
						// is taken as the name; for "0.1|report.doc|..." with segment 5 equal to
						// "0.1", the result is "report.doc".
						strAttachInfo = strAttachInfo.replace("\n", "|");
						String[] splitString = strAttachInfo.split("\\|");
						for(int cnt1 = 0; cnt1 < splitString.length; cnt1++) 
						{
							if(splitString[cnt1].equalsIgnoreCase(splitData[5])) 
							{
								strFileName = splitString[cnt1+1];
								break;
							}
						}
					}
				}
				catch(Exception e)
				{
					// Any failure is logged and leaves the name null. The cursor is closed in
					// every case.
					e.printStackTrace();
				}
				finally
				{
					cCursor.close();
				}
			}
		} 
		else if(splitData[0].equals(DM_EMAIL_URI)) 
		{
			Uri contentUri = Uri.parse(DM_EMAIL_CONTENT_URI);
			// Filters the attachment table by its contentUri column equal to the full incoming
			// URI, and reads fileName from the first row.
			Cursor cCursor = citrix.android.content.ContentResolver.query(cr,contentUri, null, "contentUri = " + "\"" + emailUri + "\"", null, null);
			if(cCursor != null)
			{	
				try
				{
					if(cCursor.moveToFirst())
						strFileName = cCursor.getString(cCursor.getColumnIndex(DM_EMAIL_FILENAME));
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
				finally
				{
					cCursor.close();
				}
			}
		}
		return strFileName;
	}

	/**
	 * Keeps only the text after the last '/'. "dir/report.doc" gives "report.doc". An empty
	 * result, ".", or ".." gives null, so a provider-supplied name cannot point at a directory
	 * entry.
	 */
	private static String getLocalFileName(String strName)
	{
		if(strName == null)
			return null;
		String name = strName.substring(strName.lastIndexOf('/') + 1);
		if(name.length() == 0 || name.equals(".") || name.equals(".."))
			return null;
		return name;
	}

	/**
	 * Tries sources in order: the "key_filename" extra, a file URI path, a content URI's _data
	 * column, and finally a copy of the content stream into the app's private files directory.
	 * Returns null when nothing usable is found.
	 */
	private String getOpenFilePath(Intent intent, Bundle extras)
	{
		String strFilePath = null;
		
		if( extras != null )
		{
			strFilePath = extras.getString("key_filename");
			if(strFilePath != null)
				return strFilePath;
		}
			
		Uri intentData = intent.getData();
		if( intentData == null)
			return null;
		
		// A file URI is accepted only when its path contains a '.', because processOpen dispatches
		// on the extension.
		if( intentData.getScheme().equals("file"))
		{
			strFilePath = intentData.getPath();
			if( strFilePath.lastIndexOf('.') < 0 )
				return null;
		}
		else
		{
			if( intentData.getScheme().equals("content"))
			{
				String columns[] = { "_data" };
				Cursor cursor = null;
				
				try {
					cursor = citrix.android.content.ContentResolver.query(Activity.getContentResolver(this), intentData, columns, null, null, null);
					if (cursor != null) {
						// getColumnIndexOrThrow throws when _data is missing. The catch below
						// turns that into the stream-copy fallback.
						int colIndex = cursor.getColumnIndexOrThrow("_data");
						if (colIndex != -1) {
							cursor.moveToFirst();
							strFilePath = cursor.getString(colIndex);
						}
		
						cursor.close();
						if(strFilePath != null)
						{
							if(!strFilePath.toLowerCase().contains("content://"))
								return strFilePath;
						}
					}
				} catch (Exception e) {
					// fall back to copying the content stream below
				}
				finally {
					// Closes the cursor on the exception path. On success it was already closed
					// above.
					if (cursor != null && !cursor.isClosed()) {
						cursor.close();
					}
				}
			}
			
			// the content is copied into a local file; only that file's path is returned
			strFilePath = null;
			// Any scheme other than file reaches this copy step, including content URIs without a
			// usable _data value.
			InputStream inputStream = null;
			FileOutputStream outputStream = null;
			try {
				try
				{
					// A SecurityException is swallowed and leaves the stream null, which makes the
					// method return null.
					inputStream = citrix.android.content.ContentResolver.openInputStream(Activity.getContentResolver(this), intentData);
				}
				catch (SecurityException e) {
				}
				
				if (inputStream == null)
					return null;
				
				String strType = intent.getType();
				
				// With no MIME type nothing is copied and strFilePath stays null. Types that match
				// none of the entries leave strExt null.
				if( strType != null )
				{
					String strExt = null;
					
					if( strType.compareToIgnoreCase("application/msword")==0 || strType.compareToIgnoreCase("application/vnd.ms-word")==0)
						strExt = DM_EXT_WORD;
					else if( strType.compareToIgnoreCase("application/vnd.openxmlformats-officedocument.wordprocessingml.document")==0 )
						strExt = DM_EXT_WORD_X;
					else if( strType.compareToIgnoreCase("application/vnd.ms-excel")==0 )
						strExt = DM_EXT_SHEET;
					else if( strType.compareToIgnoreCase("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")==0 )
						strExt = DM_EXT_SHEET_X;
					else if( strType.compareToIgnoreCase("application/vnd.ms-powerpoint")==0 )
						strExt = DM_EXT_SLIDE;
					else if( strType.compareToIgnoreCase("application/vnd.openxmlformats-officedocument.presentationml.presentation")==0 )
						strExt = DM_EXT_SLIDE_X;
					else if( strType.compareToIgnoreCase("application/pdf")==0 )
						strExt = DM_EXT_PDF;
					else if( strType.compareToIgnoreCase("application/hwp")==0 || strType.compareToIgnoreCase("application/x-hwp")==0 || strType.compareToIgnoreCase("application/haansofthwp")==0 )
						strExt = DM_EXT_HWP;
					else if( strType.compareToIgnoreCase("text/plain")==0 )
						strExt = DM_EXT_TXT;
					else if( strType.compareToIgnoreCase("text/plain")==0 )
						strExt = DM_EXT_ASC;
					else if( strType.compareToIgnoreCase("text/comma-separated-values")==0 || strType.compareToIgnoreCase("text/csv")==0 )
						strExt = DM_EXT_CSV;
					else if( strType.compareToIgnoreCase("text/rtf")==0 || strType.compareToIgnoreCase("application/rtf")==0 )
						strExt = DM_EXT_RTF;
					else if( strType.compareToIgnoreCase("application/vnd.ms-powerpoint")==0 )
						strExt = DM_EXT_PPS;
					else if( strType.compareToIgnoreCase("application/vnd.openxmlformats-officedocument.presentationml.slideshow")==0 )
						strExt = DM_EXT_PPSX;
					else if( strType.compareToIgnoreCase("application/vnd.openxmlformats-officedocument.wordprocessingml.template") == 0 )
						strExt = DM_EXT_DOTX;
					else if( strType.compareToIgnoreCase("application/vnd.openxmlformats-officedocument.spreadsheetml.template") == 0 )
						strExt = DM_EXT_XLTX;
					else if( strType.compareToIgnoreCase("application/vnd.openxmlformats-officedocument.presentationml.template") == 0 )
						strExt = DM_EXT_POTX;
					else if( CMModelDefine.isSupportDocument("xml") && strType.compareToIgnoreCase("text/xml") == 0 )
						strExt = DM_EXT_XML;
					else if( strType.compareToIgnoreCase("image/tiff") == 0 )
						strExt = DM_EXT_TIFF;
					else if( strType.compareToIgnoreCase("image/gif") == 0 )
						strExt = DM_EXT_GIF;
					else if( strType.compareToIgnoreCase("image/jpeg") == 0 )
						strExt = DM_EXT_JPEG;
					
					
					// When the mail database is enabled, the attachment's own name is used after
					// getLocalFileName strips any directories. Otherwise, or when that lookup
					// fails, a timestamped name such as "download-12345.pdf" is used.
					String strName = null;
					
					if(CMModelDefine.B.USE_EMAIL_DATABASE())
					{	
						strName = getLocalFileName(getNativeMailFileName(intent, 0));
						
						if(strName == null)
							strName = "download-"+System.currentTimeMillis()+strExt;
						
					}
					else 
						strName = "download-"+System.currentTimeMillis()+strExt;
					
					// Private mode writes into the app's files directory, replacing any earlier
					// file with the same name.
					outputStream = Activity.openFileOutput(this, strName, Context.MODE_PRIVATE);
					
					// Copies in 1 KB chunks until read returns 0 or -1.
					byte[] buf = new byte[1024];
				    int len;
				    while ((len = inputStream.read(buf)) > 0) 
				    {
				      outputStream.write(buf, 0, len);
				    }
				    
				    // Built from getFilesDir so it points at the same file openFileOutput just
				    // wrote.
				    strFilePath = Activity.getFilesDir(this).getAbsolutePath() + "/" + strName;
				}
			} catch (IOException e1) {
				// On an I/O error strFilePath stays null, so the caller shows the open error.
				e1.printStackTrace();
			}
			finally
			{
				// Both streams are closed on every path, including the early null-stream return.
				try {
					if(inputStream!=null)
						inputStream.close();
					
					if(outputStream!=null)
						outputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}			
		
		return strFilePath;
	}

	/**
	 * With no extension, or when the file is already open, the activity only finishes. Otherwise a
	 * launch intent is built for the target activity, started directly or after the multi-instance
	 * dialogs, and recorded in recent files. A null path skips all of this and only finishes.
	 */
	protected void processOpen(String filePath, int openType, Bundle extras) 
	{
		String ext = null;
		
		if( filePath != null )
		{
			int idx;
			
			if( (idx = filePath.lastIndexOf('.')) < 0)
			{
				processEnd();
				return;
			}
			ext = filePath.substring(idx).toLowerCase();

			// addOpenPath reports whether the path was already registered. A new-file open (type
			// 1) may proceed anyway; any other type is refused with a toast.
			if ( ext.equals(DM_EXT_TXT) || ext.equals(DM_EXT_ASC) )
			{
				boolean isOpening = TextEditorActivity.addOpenPath(filePath);
				m_strTxtOpenFilePath = filePath;
				
				if( isOpening == true && openType != 1 )
				{
					Toast.makeText(this, R.string.po_already_open, Toast.LENGTH_SHORT).show();
					processEnd();
					return;
				}
			}
			else
			{
				// The engine instance is created with the data directory before its opened-file
				// list is consulted. A false result means the document is already open.
				EvInterface.getInterface(Activity.getApplicationInfo(this).dataDir);
				if( EvInterface.getInterface().CheckOpenedFileList(filePath) == false )
				{
					Toast.makeText(this, R.string.po_already_open, Toast.LENGTH_SHORT).show();
					processEnd();
					return;
				}
			}

			if ( CMModelDefine.B.USE_EVENT_MACRO() == true )
			{
				MyApplication app = (MyApplication)Activity.getApplication(this);
				app.registMacroConfigReceiver(this);
			}
			
			// Word formats and .rtf go to the word editor.
			if( ext.compareTo(DM_EXT_WORD)==0 ||
				ext.compareTo(DM_EXT_WORD_X)==0 || 
				ext.compareTo(DM_EXT_DOT)==0 ||
				ext.compareTo(DM_EXT_DOTX)==0 ||
				ext.compareTo( DM_EXT_RTF ) == 0 )
			{
				m_oLaunchIntent = new Intent(this, WordEditorActivity.class);
			}
			else if( ext.compareTo(DM_EXT_SLIDE)==0 ||
					 ext.compareTo(DM_EXT_SLIDE_X)==0 ||
					 ext.compareTo(DM_EXT_POT)==0 ||
					 ext.compareTo(DM_EXT_POTX)==0 )
			{
				// Creating a new presentation first shows the layout picker. The document type
				// extra is 1 for .ppt and 19 for every other slide extension.
				if( openType == 1 )
				{
					m_oLaunchIntent = new Intent(this, SlideLayoutActivity.class);
					
					if( ext.compareTo(DM_EXT_SLIDE)==0 )
						m_oLaunchIntent.putExtra("EV_DOCEXTENSION_TYPE", 1);
					else
						m_oLaunchIntent.putExtra("EV_DOCEXTENSION_TYPE", 19);
				}
				else if (CMModelDefine.HOME.USE_BROADCAST(this) && m_bBroadcastMode)
				{
					m_oLaunchIntent = new Intent(this, SlideShowActivity.class);
					m_oLaunchIntent.putExtra("key_pps_file", true);
					m_oLaunchIntent.putExtra("key_pps_file_path", filePath);
				} 
				else
				{
					m_oLaunchIntent = new Intent(this, PPTMainActivity.class);
				}
			}
			else if(ext.compareTo(DM_EXT_PPS)==0 ||
					ext.compareTo(DM_EXT_PPSX)==0)
			{
				m_oLaunchIntent = new Intent(this, SlideShowActivity.class);
				m_oLaunchIntent.putExtra("key_pps_file", true);
				m_oLaunchIntent.putExtra("key_pps_file_path", filePath);
			}
			else if(ext.compareTo(DM_EXT_SHEET)==0 ||
					ext.compareTo(DM_EXT_SHEET_X)==0 ||
					ext.compareTo( DM_EXT_XLT ) == 0 ||
					ext.compareTo( DM_EXT_XLTX ) == 0 ||
					ext.compareTo( DM_EXT_CSV ) == 0)
			{
				m_oLaunchIntent = new Intent(this, SheetEditorActivity.class);
			}
			else
			{
				// Remaining extensions: .pdf, text, and .hwp (which goes to the word editor).
				// Anything else falls back to the generic viewer.
				if(ext.compareTo(DM_EXT_PDF) == 0)
				{
					m_oLaunchIntent = new Intent(this, PDFViewerActivity.class);
				}
				else if ( ext.equals(DM_EXT_TXT) || ext.equals(DM_EXT_ASC) )
				{
					m_oLaunchIntent = new Intent(this, TextEditorActivity.class);
				}
				else if( ext.compareTo(DM_EXT_HWP)==0 )
				{
					m_oLaunchIntent = new Intent(this, WordEditorActivity.class);
				}
				else
				{
					m_oLaunchIntent = new Intent(this, ViewerActivity.class);
				}
			}
			// Extras common to every target. The new-file path is forwarded even when null.
			m_oLaunchIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			m_oLaunchIntent.putExtra("INTCMD", openType);
			m_oLaunchIntent.putExtra("key_filename", filePath);
			m_oLaunchIntent.putExtra("key_new_file",mNewFilePath);
			// Broadcast opens carry their flags. All other opens add CLEAR_TOP instead.
			if ( CMModelDefine.HOME.USE_BROADCAST(this) && m_bBroadcastMode)
			{
				m_oLaunchIntent.putExtra("key_broadcast_mode", m_bBroadcastMode);
				m_oLaunchIntent.putExtra("key_broadcast_master", m_bBroadcastMaster);
			}
			else
			{
				m_oLaunchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			}
			if(mAutoSaveTest == 4) 
			{
				m_oLaunchIntent.putExtra("key_auto_save_test", 4);
				RuntimeConfig.getInstance().setIntPreference(this, 214, 0); 
			}
			else
				m_oLaunchIntent.putExtra("key_auto_save_test", 0);
			
			String sync_current_file = null;
			String sync_file_path = null;
			String sync_target_id = null;
			String sync_file_id = null;
			String sync_storage_id = null;
			String sync_contentsrc = null;
			int sync_service_type = -1;
			long sync_updatetime = 0;
			long sync_size = 0;
			
			// The sync values are forwarded only when "key_sync_service_type" is present and not
			// -1. "search-key" is forwarded whenever it is present.
			if(extras != null)
			{
				sync_current_file = extras.getString("key_sync_current_file");
				sync_file_path = extras.getString("key_sync_file_path");
				sync_target_id = extras.getString("key_sync_target_id");
				sync_file_id = extras.getString("key_sync_file_id");
				sync_storage_id = extras.getString("key_sync_storage_id");
				sync_contentsrc = extras.getString("key_contentsrc");
				sync_service_type = extras.getInt("key_sync_service_type", -1);
				// Missing long extras default to 0.
				sync_updatetime = extras.getLong("key_sync_updatetime");
				sync_size = extras.getLong("key_sync_size");
				
				String searchKey = extras.getString("search-key");
				if(searchKey != null)
					m_oLaunchIntent.putExtra("search-key", searchKey);
				
			}
				
			if(sync_service_type != -1)
			{
				m_oLaunchIntent.putExtra("key_sync_current_file", sync_current_file);
				m_oLaunchIntent.putExtra("key_sync_file_path", sync_file_path);
				m_oLaunchIntent.putExtra("key_sync_target_id", sync_target_id);
				m_oLaunchIntent.putExtra("key_sync_file_id", sync_file_id);
				m_oLaunchIntent.putExtra("key_sync_storage_id", sync_storage_id);
				m_oLaunchIntent.putExtra("key_contentsrc", sync_contentsrc);
				m_oLaunchIntent.putExtra("key_sync_service_type", sync_service_type);
				m_oLaunchIntent.putExtra("key_sync_updatetime", sync_updatetime);
				m_oLaunchIntent.putExtra("key_sync_size", sync_size);
			}
			
			// Without multi-instance the target starts at once, and processEnd at the bottom
			// finishes the launcher.
			if(!CMModelDefine.B.USE_MULTI_INSTANCE())
			{
				Activity.startActivity(this, m_oLaunchIntent);
			}
			else
			{
				// The slot array comes from MyApplication. Slot 1 is compared for open type -1 and
				// slot 0 for the others.
				mListOpenInfoItems = MyApplication.getInstance().getOpenInfoItem();

				if(mListOpenInfoItems[0] != null || mListOpenInfoItems[1] != null)
				{	
					if(mOpenType == -1)
					{
						// A slot counts as occupied when its interfaceHandle is positive. The
						// first non-null viewer, text editor or slide show in that slot gets the
						// close dialog.
						if(mListOpenInfoItems[1] != null && mListOpenInfoItems[1].interfaceHandle > 0)
						{
							if(mListOpenInfoItems[1].viewer != null)
								checkMultipleLaunch(mListOpenInfoItems[1].viewer, mListOpenInfoItems[1].internalType, 1);
							else if(mListOpenInfoItems[1].texteditor != null)
								checkMultipleLaunch(mListOpenInfoItems[1].texteditor, mListOpenInfoItems[1].internalType, 1);
							else if(mListOpenInfoItems[1].slideshow != null)
								checkMultipleLaunch(mListOpenInfoItems[1].slideshow, mListOpenInfoItems[1].internalType, 1);
							else {
								if(m_oLaunchIntent != null)
								{
									Activity.startActivity(this, m_oLaunchIntent);

									processEnd();
								}
							}
							// Returning here skips the recent-file insert and the final
							// processEnd, so the launcher stays under the dialog until the user
							// chooses.
							return;
						}
						else
						{  
							if(m_oLaunchIntent != null)
							{
								Activity.startActivity(this, m_oLaunchIntent);

								processEnd();
							}
						}
							
					} 
					else if(mOpenType > -1)
					{						
						// Same handling as for slot 1, applied to slot 0 for non-negative open
						// types.
						if(mListOpenInfoItems[0] != null && mListOpenInfoItems[0].interfaceHandle > 0)
						{
							if(mListOpenInfoItems[0].viewer != null)
								checkMultipleLaunch(mListOpenInfoItems[0].viewer, mListOpenInfoItems[0].internalType, 0);
							else if(mListOpenInfoItems[0].texteditor != null)
								checkMultipleLaunch(mListOpenInfoItems[0].texteditor, mListOpenInfoItems[0].internalType, 0);
							else if(mListOpenInfoItems[0].slideshow != null)
								checkMultipleLaunch(mListOpenInfoItems[0].slideshow, mListOpenInfoItems[0].internalType, 0);
							else
							{
								if(m_oLaunchIntent != null)
								{
									Activity.startActivity(this, m_oLaunchIntent);

									processEnd();
								}
							}
							return;
						}
						else
						{
							if(m_oLaunchIntent != null)
							{
								Activity.startActivity(this, m_oLaunchIntent);

								processEnd();
							}
						}		
					}
					else
					{
						if(m_oLaunchIntent != null)
						{
							Activity.startActivity(this, m_oLaunchIntent);

							processEnd();
						}
					}
					
				}
				else
				{
					if(m_oLaunchIntent != null)
					{
						Activity.startActivity(this, m_oLaunchIntent);

						processEnd();
					}
				}
			}
			
			// documents outside the office root are recorded in the recent file list
			if( openType != 2 && openType != 3 && !filePath.startsWith(CMDefine.OfficeDefaultPath.OFFICE_ROOT_PATH) && !m_bBroadcastMode )
				RecentFileManager.getInstance().InsertFileInfoToDB(this, filePath);
		}
		// Also reached when filePath is null, so every call that does not return through a dialog
		// finishes the launcher.
		processEnd();
	}
	
	/**
	 * Finishes without an exit animation, matching the NO_ANIMATION flag on the launch intent.
	 */
	protected void processEnd() {
		finish();
		overridePendingTransition(0, 0);
	}
	
	/**
	 * Asks whether the document already open in the slot may be closed; its file name fills both
	 * placeholders. OK points the engine at the slot's handle and reattaches the viewer's
	 * listener. An unmodified document or a plain viewer then closes, and message 2 is posted
	 * after 300 ms; a modified editor goes on to the save prompt.
	 */
	public void checkMultipleLaunch(final EvBaseViewerActivity a_oViewer,final int a_oInternalType, final int flag) {
		
		String s = String.format(Activity.getResources(a_oViewer).getString(R.string.cm_msg_multiple_close_only),
				FileUtils.getFileName(a_oViewer.getOpenFilePath()),
				FileUtils.getFileName(a_oViewer.getOpenFilePath()));
		AlertDialog dailog = new AlertDialog.Builder(this)
		.setTitle(R.string.app_title)
		.setMessage(s)
		.setNegativeButton(R.string.cm_btn_ok, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				if(mListOpenInfoItems[flag] != null)
				{
				EvInterface.getInterface().SetInterfaceHandleAddress(mListOpenInfoItems[flag].interfaceHandle);
				a_oViewer.setEvListener();
				}
				EvInterface ei = EvInterface.getInterface();
				
				if( a_oViewer instanceof ViewerActivity || !ei.IDocumentModified_Editor())
				{
					a_oViewer.fisnishbyMultipleLauncher(a_oInternalType);
					m_newOpenHandler.sendEmptyMessageDelayed(2, 300);
				}
				else
				{
					checkMultipleSaveLaunch(a_oViewer, a_oInternalType);
				}	
				
			}
		})
		.setPositiveButton(R.string.cm_btn_cancel, new DialogInterface.OnClickListener() {
			// Cancel and back both give up the new open and unregister the pending text path.
			public void onClick(DialogInterface dialog, int whichButton) {
				
				closeLauncher();
				TextEditorActivity.removeOpenfileList(m_strTxtOpenFilePath);
			}
		}).setOnKeyListener(new OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,KeyEvent event) {
				switch(keyCode)
				{
				case KeyEvent.KEYCODE_BACK:
					closeLauncher();
					TextEditorActivity.removeOpenfileList(m_strTxtOpenFilePath);
					break;
				}
				
				// Returning false leaves the dialog's own back handling in place after the
				// launcher has been finished.
				return false;
			}
		}).create();
		dailog.setCanceledOnTouchOutside(false);
		dailog.show();

	}
	
	/**
	 * Text-editor version. A changed buffer leads to the save prompt; otherwise the editor is
	 * closed and given m_newOpenHandler to continue the relaunch.
	 */
	public void checkMultipleLaunch(final TextEditorActivity a_oEditor,final int internalType, final int flag) {
		
		String s = String.format(Activity.getResources(a_oEditor).getString(R.string.cm_msg_multiple_close_only),
				FileUtils.getFileName(a_oEditor.getOpenFilePath()),
				FileUtils.getFileName(a_oEditor.getOpenFilePath()));
		AlertDialog dailog = new AlertDialog.Builder(this)
		.setTitle(R.string.app_title)
		.setMessage(s)
		.setNegativeButton(R.string.cm_btn_ok, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				
				if( a_oEditor.getEditCtrl().isChanged() == true )
					checkMultipleSaveLaunch(a_oEditor, internalType);
				else
					a_oEditor.fisnishbyMultipleLauncher(internalType, m_newOpenHandler);
			}
		})
		.setPositiveButton(R.string.cm_btn_cancel, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				
				closeLauncher();
				TextEditorActivity.removeOpenfileList(m_strTxtOpenFilePath);
			}
		}).setOnKeyListener(new OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,KeyEvent event) {
				switch(keyCode)
				{
				case KeyEvent.KEYCODE_BACK:
					closeLauncher();
					TextEditorActivity.removeOpenfileList(m_strTxtOpenFilePath);
					break;
				}
				
				return false;
			}
		}).create();
		dailog.setCanceledOnTouchOutside(false);
		dailog.show();

	}
	
	/**
	 * Slide-show version. It never prompts to save: OK switches the engine to the slot's handle,
	 * closes the show and posts message 2 after 300 ms.
	 */
	public void checkMultipleLaunch(final SlideShowActivity a_oslideshow,final int internalType, final int flag) {
		
		String s = String.format(Activity.getResources(a_oslideshow).getString(R.string.cm_msg_multiple_close_only),
				FileUtils.getFileName(a_oslideshow.getOpenFilePath()),
				FileUtils.getFileName(a_oslideshow.getOpenFilePath()));
		AlertDialog dailog = new AlertDialog.Builder(this)
		.setTitle(R.string.app_title)
		.setMessage(s)
		.setNegativeButton(R.string.cm_btn_ok, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				if(mListOpenInfoItems[flag] != null)
				{
				EvInterface.getInterface().SetInterfaceHandleAddress(mListOpenInfoItems[flag].interfaceHandle);	
				}
				a_oslideshow.fisnishbyMultipleLauncher(internalType);
				m_newOpenHandler.sendEmptyMessageDelayed(2, 300);
				
			}
		})
		.setPositiveButton(R.string.cm_btn_cancel, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				
				closeLauncher();
				TextEditorActivity.removeOpenfileList(m_strTxtOpenFilePath);
			}
		}).setOnKeyListener(new OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,KeyEvent event) {
				switch(keyCode)
				{
				case KeyEvent.KEYCODE_BACK:
					closeLauncher();
					TextEditorActivity.removeOpenfileList(m_strTxtOpenFilePath);
					break;
				}
				
				return false;
			}
		}).create();
		dailog.setCanceledOnTouchOutside(false);
		dailog.show();

	}
	
	/**
	 * Builds one of two save prompts. For a modified editor with internal type 1: Save opens
	 * save-as, Discard closes and relaunches, Cancel drops the new open. Otherwise: Save calls
	 * OnSave on an editor, Save As opens the save-as screen, and Discard closes and relaunches.
	 */
	public void checkMultipleSaveLaunch(final EvBaseViewerActivity a_oViewer,final int internalType) {
		AlertDialog dailog=null;
		
		EvInterface ei = EvInterface.getInterface();
		if(!(a_oViewer instanceof ViewerActivity) && ei.IDocumentModified_Editor() && internalType == 1)
		{
			String s = String.format(Activity.getResources(a_oViewer).getString(R.string.dm_save_changes_conform));
			dailog = new AlertDialog.Builder(this)
			.setTitle(R.string.app_title)
			.setMessage(s)
			.setNegativeButton(R.string.dm_save, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					
					launchSaveAsAcitivity(a_oViewer);
				}
			})
			.setNeutralButton(R.string.dm_discard, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					a_oViewer.fisnishbyMultipleLauncher(internalType);
					m_newOpenHandler.sendEmptyMessageDelayed(2, 300);
				}
			})
			.setPositiveButton(R.string.cm_btn_cancel, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					closeLauncher();
					TextEditorActivity.removeOpenfileList(m_strTxtOpenFilePath);
				}
			}).setOnKeyListener(new OnKeyListener() {

				@Override
				public boolean onKey(DialogInterface dialog, int keyCode,KeyEvent event) {
					switch(keyCode)
					{
					case KeyEvent.KEYCODE_BACK:
						closeLauncher();
						TextEditorActivity.removeOpenfileList(m_strTxtOpenFilePath);
						break;
					}
					
					return false;
				}
			}).create();
			
		}
		else
		{
			String s = String.format(Activity.getResources(a_oViewer).getString(R.string.dm_save_changes_conform));
			dailog = new AlertDialog.Builder(this)
			.setTitle(R.string.app_title)
			.setMessage(s)
			.setNegativeButton(R.string.dm_save, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					// Only editor activities can save in place. For other viewers this button does
					// nothing.
					if(a_oViewer != null && a_oViewer instanceof EvBaseEditorActivity)
						((EvBaseEditorActivity)a_oViewer).OnSave(m_newOpenHandler);
				}
			})
			.setNeutralButton(R.string.dm_save_as, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
						
					launchSaveAsAcitivity(a_oViewer);
				}
			})
			.setPositiveButton(R.string.dm_discard, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					a_oViewer.fisnishbyMultipleLauncher(internalType);
					m_newOpenHandler.sendEmptyMessageDelayed(2, 300);
				}
			}).setOnKeyListener(new OnKeyListener() {

				@Override
				public boolean onKey(DialogInterface dialog, int keyCode,KeyEvent event) {
					switch(keyCode)
					{
					case KeyEvent.KEYCODE_BACK:
						closeLauncher();
						TextEditorActivity.removeOpenfileList(m_strTxtOpenFilePath);
						break;
					}
					
					return false;
				}
			}).create();
		}
		
		// Exactly one branch above assigns the dialog, so it is never null here.
		dailog.setCanceledOnTouchOutside(false);
		dailog.show();

	}
	
	/**
	 * Text-editor version of the save prompt, using isChanged on the edit control and the same
	 * internal type 1 test.
	 */
	public void checkMultipleSaveLaunch(final TextEditorActivity a_oEditor,final int internalType) {
		AlertDialog dailog=null;
		
		if(a_oEditor.getEditCtrl().isChanged() == true && internalType == 1)
		{
			String s = String.format(Activity.getResources(a_oEditor).getString(R.string.dm_save_changes_conform));
			dailog = new AlertDialog.Builder(this)
			.setTitle(R.string.app_title)
			.setMessage(s)
			.setNegativeButton(R.string.dm_save, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					
					launchSaveAsAcitivity(a_oEditor);
				}
			})
			.setNeutralButton(R.string.dm_discard, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					a_oEditor.fisnishbyMultipleLauncher(internalType, m_newOpenHandler);
				}
			})
			.setPositiveButton(R.string.cm_btn_cancel, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					closeLauncher();
					TextEditorActivity.removeOpenfileList(m_strTxtOpenFilePath);
				}
			}).setOnKeyListener(new OnKeyListener() {

				@Override
				public boolean onKey(DialogInterface dialog, int keyCode,KeyEvent event) {
					switch(keyCode)
					{
					case KeyEvent.KEYCODE_BACK:
						closeLauncher();
						TextEditorActivity.removeOpenfileList(m_strTxtOpenFilePath);
						break;
					}
					
					return false;
				}
			}).create();
			
		}
		else
		{
			String s = String.format(Activity.getResources(a_oEditor).getString(R.string.dm_save_changes_conform));
			dailog = new AlertDialog.Builder(this)
			.setTitle(R.string.app_title)
			.setMessage(s)
			.setNegativeButton(R.string.dm_save, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					
					// onSave receives m_newOpenHandler so the relaunch can continue after the
					// save.
					if(a_oEditor != null && a_oEditor instanceof TextEditorActivity)
						a_oEditor.onSave(m_newOpenHandler);
				}
			})
			.setNeutralButton(R.string.dm_save_as, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					launchSaveAsAcitivity(a_oEditor);
				}
			})
			.setPositiveButton(R.string.dm_discard, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					a_oEditor.fisnishbyMultipleLauncher(internalType, m_newOpenHandler);
				}
			}).setOnKeyListener(new OnKeyListener() {

				@Override
				public boolean onKey(DialogInterface dialog, int keyCode,KeyEvent event) {
					switch(keyCode)
					{
					case KeyEvent.KEYCODE_BACK:
						closeLauncher();
						TextEditorActivity.removeOpenfileList(m_strTxtOpenFilePath);
						break;
					}
					
					return false;
				}
			}).create();
		}
		
		dailog.setCanceledOnTouchOutside(false);
		dailog.show();

	}
	
	/**
	 * Starts SaveAsActivity for a viewer's document with request 4227. The content mode adds 65536
	 * to the save type when the screen's open type is 0 and the directory is savable, and then
	 * shows save menu 1. For extension type 18 with SAVE_2007 set, the save type is 4 and the
	 * content mode is 65540.
	 */
	public void launchSaveAsAcitivity(EvBaseViewerActivity a_oViewer) {
		int nDocExtType	= a_oViewer.getDocExtensionType();
		String strFilePath		= a_oViewer.getOpenFilePath();


		int nDocType 			= CheckSaveDocType(nDocExtType);
		int nContentMode 	= 0;
		int nSaveMenu	= 0;
		
		if(a_oViewer.getScreenView().GetOpenType() == 0 && FileUtils.isSavableDirectory(this, strFilePath))
		{
			nContentMode = 65536;
			nContentMode += nDocType;
			nSaveMenu	= 1;
		}
		else
		{
			nContentMode	 = nDocType;
			nSaveMenu	= 0;
		}
		
		Intent saveAsIntent = new Intent(this, SaveAsActivity.class);
		if ( saveAsIntent != null )
		{
			{
				boolean doSave2007 = CMModelDefine.B.SAVE_2007();
				
				if ( !doSave2007 )
				{
					if ( nDocType == 4 )
					{
						nDocType = 1;
					}
					else if ( nDocType == 6 )
					{
						nDocType = 3;
					}
					else if ( nDocType == 5 )
					{
						nDocType = 2;
					}
				}
			}
			
			String current_file = new String(strFilePath);
			// For an unsavable location, the suggested file is moved to the external storage root
			// with the same name; "/x/report.docx" becomes "<external>/report.docx".
			if(!FileUtils.isSavableDirectory(this, strFilePath))
			{
				current_file = Environment.getExternalStorageDirectory().toString()+"/" + FileUtils.getFileName(strFilePath);
			}
			// "key_filename" carries the integer extension type here, not a path.
			saveAsIntent.putExtra("key_filename", nDocExtType);
			saveAsIntent.putExtra("key_current_file", current_file);
			saveAsIntent.putExtra("key_content_mode", nContentMode);
			saveAsIntent.putExtra("key_save_menu", nSaveMenu);
				
			startActivityForResult(saveAsIntent, 4227);
		} 
	}
	
	/**
	 * Text version. It always sends extension type 12 and content mode 8, with no save-menu extra,
	 * and uses the same request code 4227.
	 */
	public void launchSaveAsAcitivity(TextEditorActivity a_oEditor) {
		String strFilePath		= a_oEditor.getOpenFilePath();
		int nDocExtType			= 12;
		int nContentMode = 0;
		
		nContentMode = 8;
		
		Intent saveAsIntent = new Intent(this, SaveAsActivity.class);
		
		String current_file = new String(strFilePath);
		
		saveAsIntent.putExtra("key_filename", nDocExtType);
		saveAsIntent.putExtra("key_current_file", current_file);
		saveAsIntent.putExtra("key_content_mode", nContentMode);	
		
		startActivityForResult(saveAsIntent, 4227);
	}
	
	/**
	 * Requires m_oLaunchIntent to have been built by processOpen. It starts that intent before
	 * finishing.
	 */
	public void closeLauncherWithIntent()
	{
		Activity.startActivity(this, m_oLaunchIntent);
		this.finish();
	}
	
	
	/**
	 * Finishes without starting anything, so the pending open is abandoned.
	 */
	public void closeLauncher()
	{
		this.finish();
	}
	// maps a document extension type to the save type used by the save-as screen
	public int CheckSaveDocType(int nDocType)
	{
		int newDocType = 0;
		
		// Maps 2→1, 5→3 and 1→2. For 18, 20 and 19 it gives 4, 6 and 5 when SAVE_2007 is set, and
		// 1, 3 and 2 otherwise; 20 without SAVE_2007 gives 3. Any other input gives 0.
		switch( nDocType )
		{
			case 2:
				newDocType = 1;
				break;
				
			case 5:
				newDocType = 3;
				break;
				
			case 1:
				newDocType = 2;
				break;
				
			case 18:
				if( CMModelDefine.B.SAVE_2007() == true )
					newDocType = 4;
				else
					newDocType = 1;
				break;
				
			case 20:
				if( CMModelDefine.B.SAVE_2007() == true )
					newDocType = 6;
				else
					newDocType = 3;
				break;
				
			case 19:
				if( CMModelDefine.B.SAVE_2007() == true )
					newDocType = 5;
				else
					newDocType = 2;
				break;
		}
		return newDocType;
	}

	/**
	 * Receives the asynchronous license result requested in ctx_onCreate as message 2002, with the
	 * result code in arg1.
	 */
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch( msg.what )
			{
	   		case 2002:
	   			int retNo = msg.arg1;
	   			String retKey;
	   			// Codes 10002, 10003 and 10004 require a stored key. Without one the failure
	   			// dialog is shown and this case ends; with one, the license value replaces the
	   			// code for the switch below.
	   			if((retNo==10002 || retNo==10004 || retNo==10003) )
				{
					retKey = OfficeLicenseManager.getLicenseKey();
					
					// Logs only whether a key arrived, never the key itself.
					Log.e("", "OnLicenseFinish retKey : "+(retKey == null ? "null" : "received"));

					if( retKey == null )
					{
						showAlertDialog(R.string.license_fail);
						break;
					}
					else
						retNo = OfficeLicenseManager.getLicenseValue();
				}
				
				// 4 and 5 show error dialogs whose OK finishes the launcher. Every other value
				// continues with processIntent.
				switch (retNo) {
				case 4:
					showAlertDialog(R.string.license_error);
					break;
				case 5:
					showAlertDialog(R.string.license_network_error);
					break;
				default:
					processIntent();
					break;
				}
				
	   			break;
			}
		};
   	};
   	/**
   	 * Shows a message with a single OK button that finishes the activity. Touches outside the
   	 * dialog do not dismiss it.
   	 */
   	public void showAlertDialog(int resId)
   	{
   		AlertDialog dailog = new AlertDialog.Builder(this)
        .setTitle(R.string.app_name)
        .setMessage(resId)
        .setPositiveButton(R.string.cm_btn_ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            	finish();
            }
        }).create();
   		dailog.setCanceledOnTouchOutside(false);
        dailog.show();
   	}
}
