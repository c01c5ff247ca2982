package com.privenex.polarisoffice5.text.main;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import citrix.android.app.Activity;
import citrix.android.content.Context;
import citrix.android.content.pm.PackageManager;

import com.privenex.common.config.RuntimeConfig;
import com.privenex.common.define.CMDefine;
import com.privenex.common.define.CMModelDefine;
import com.privenex.common.event.SdCardListener;
import com.privenex.common.util.CMLog;
import com.privenex.common.util.FileUtils;
import com.privenex.filemanager.porting.DeviceConfig;
import com.privenex.office.baseframe.EvBaseE;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.InterfaceManager;
import com.privenex.polarisoffice5.common.SaveAsActivity;
import com.privenex.polarisoffice5.dialog.FileSyncActivity;
import com.privenex.polarisoffice5.panel.DictionaryPanelMain;
import com.privenex.polarisoffice5.text.control.EditCtrl;
import com.privenex.polarisoffice5.text.control.EditOptionMenu;
import com.privenex.polarisoffice5.text.manager.PrintManager;
import com.privenex.polarisoffice5.text.manager.TEConstant;
import com.privenex.polarisoffice5.text.manager.TTSManager;
import com.privenex.porting.activity.PLActivity;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TextEditorActivity extends PLActivity implements View.OnClickListener, View.OnTouchListener, SdCardListener, TEConstant.Size, TEConstant.Type, TEConstant.StringReference, TEConstant.Path, TEConstant.Flag, EvBaseE.PopupDialogEventType {

	EditCtrl				m_EditText;
	private TTSManager			m_TTSmanager;
	private ImageView		m_btnMenu, m_btnFindOption, m_btnReplaceOption, m_btnFormatIcon;
	private LinearLayout	m_llActionBar;
	private ScrollView		m_svEdit;
	private View			m_viewInScroll;
	private String			m_webFileId;
	private String			m_webFilepath;
	private String			m_webStorageId;
	private String			m_webTargetId;
	private boolean			m_bLandActionBar;
	private boolean			m_bSamsungPrint;
	private PrintManager	m_printmanager;
	private AlertDialog		m_alertDialog;
	private AlertDialog		m_needSaveAlertDialog;
	private int				m_printresult;
	private boolean			m_bPrintstop;
	private EditOptionMenu	m_optionMenu, m_formaticonMenu, m_findopMenu, m_replaceopMenu;
	private String			m_strFilePath;
	private String			m_strFile;
	private boolean			m_bSaved;
	private int				m_nShowMode;
	private boolean			m_bFind_MachCase;
	private boolean			m_bFind_MachWholeWord;
	private DictionaryPanelMain m_DictionaryPanel;
	private boolean			m_bIsWebAccount;
	private boolean			m_bSaveAsWeb;	
	private int				m_webServicetype;

	private ImageView		m_ttsbarBtnPlay;
	private ImageView		m_ttsbarBtnNext;	
	private ImageView		m_ttsbarBtnPrev;

	private TextView		m_msg;
	private TextView		m_msg_delaytime;
	private View			m_printdialog;
	protected int			mInternalCmdType;
	private Handler			mNewOpenHandler;

	private CountDownTimer	cdt;

	
	public void showSaveActivity(int nSaveMode)
	{
		int nCmdMode = 0;
		// On the "FV13" vendor, a failed storage check aborts the save before any dialog opens.
		if(CMModelDefine.S.CURRENT_VENDOR().equals("FV13"))
		{
			if(!checkStorageStatus(false))
				return;
		}

		nCmdMode += 8;
		Intent intent = new Intent(this, SaveAsActivity.class);

		// The source path offered to Save As is the current path, unless that folder is not
		// savable. Then only the file name is kept and placed under the preferred device folder,
		// which defaults to external storage. For example "/x/y/a.txt" becomes "<device
		// dir>/a.txt".
		String strSrcfile = new String(m_strFilePath);

		if (!FileUtils.isSavableDirectory(this, m_strFilePath))
		{
			String _strDefaultDeviceDir = Environment.getExternalStorageDirectory().toString();
			String _strDeviceDir = RuntimeConfig.getInstance().getStringPreference(this, 15, _strDefaultDeviceDir);
			strSrcfile = _strDeviceDir + "/" + FileUtils.getFileName(m_strFilePath);
		}

		intent.putExtra("key_filename", 12);
		intent.putExtra("key_current_file", strSrcfile);
		intent.putExtra("key_content_mode", nCmdMode);
		intent.putExtra("key_save_mode", nSaveMode);

		// Sync extras are sent only when a web service type is set; -1 means none.
		if(m_webServicetype != -1)
		{
			intent.putExtra("key_sync_file_path", m_webFilepath);
			intent.putExtra("key_sync_target_id", m_webTargetId);
			intent.putExtra("key_sync_storage_id", m_webStorageId);
			intent.putExtra("key_sync_service_type", m_webServicetype);
		}

		intent.putExtra("INTCMD", mInternalCmdType);
		startActivityForResult(intent, 12);
	}
	
	private void saveAtWebStorage(String filename)
	{
		Intent intent = new Intent(this, FileSyncActivity.class);
		intent.putExtra("key_current_file", filename);
		intent.putExtra("key_sync_file_path", m_webFilepath);
		intent.putExtra("key_sync_file_id", m_webFileId);
		intent.putExtra("key_sync_target_id", m_webTargetId);
		intent.putExtra("key_sync_storage_id", m_webStorageId);
		intent.putExtra("key_sync_service_type", m_webServicetype);
		intent.putExtra("key_saveas", m_bSaveAsWeb);
		startActivityForResult(intent, 50);
	}

	public void onSave(Handler handler)
	{
		// The handler is stored before the vendor check, so it is kept even when the save returns
		// early.
		mNewOpenHandler = handler;
		if(CMModelDefine.S.CURRENT_VENDOR().equals("FV13"))
		{
			if(!checkStorageStatus(false))
				return;
		}

		// Direct save needs no internal command pending (mInternalCmdType 0), and either a
		// memory-opened document or a file that was saved before and sits in a savable directory,
		// on SD card or in a web account. Anything else goes through Save As with mode 0.
		if (((m_bSaved && (FileUtils.isSavableDirectory(this, m_strFilePath) || FileUtils.isSdcard() || m_bIsWebAccount)) || InterfaceManager.getInstance().isMemoryOpen()) && mInternalCmdType == 0)
		{
			// Only after-save values 0 and 1 start a SaveProgress. Any other value skips the local
			// save, but the Dropbox or web sync below still runs.
			switch (getAfterSave())
			{
			case 0:
				new SaveProgress(0).start();
				break;
			case 1:
				new SaveProgress(1).start();
				break;
			default:
				break;
			}
			
			// When Dropbox DI is enabled it takes precedence, and the web-account upload is never
			// started. The update request is sent only for paths under the device cloud path.
			if(DeviceConfig.DropboxDI.USE_DROPBOX_DI())
			{
				if (m_strFilePath.startsWith(DeviceConfig.DropboxDI.getDeviceCloudPath()))
				{
					DeviceConfig.DropboxDI.requestOperation(this, "FILE_UPDATED", "", m_strFilePath);
				}		
			}
			else if(m_bIsWebAccount)
				saveAtWebStorage(m_strFilePath);			
		}
		else
		{
			showSaveActivity(0);
		}
	}

	private void onMediaDBBroadCast(String BroadCastPath)
	{
		 Context.sendBroadcast(Activity.getApplicationContext(this), new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"+ BroadCastPath )));
		 
		 RuntimeConfig.getInstance().setTypeUpdate(this, 8, true);
	}

	@Override
	public void onClick(View myClick)
	{
		// Any click hides the dictionary panel first.
		if( CMModelDefine.Cylazo.USE_DICTIONARY_SEARCH(this) &&  m_DictionaryPanel != null )
			m_DictionaryPanel.hidePanel();

		int nClickID = myClick.getId();

		if (nClickID == R.id.btnUndo)
		{
			new UndoRedoProgress(true).start();
		}
		else if (nClickID == R.id.btnRedo)
		{
			new UndoRedoProgress(false).start();
		}
		else if (nClickID == R.id.btnFind)
		{
			setShowMode(2);
		}
		else if (nClickID == R.id.btnProperties)
		{
			showPreferences();
		}
		else if (nClickID == R.id.btnMenu)
		{
			// The keyboard and pending popup callbacks are cleared before the option popup opens.
			getEditCtrl().hideSoftKeyboard();
			getEditCtrl().removePopupCallback();
			m_btnMenu.setSelected(true);
			m_optionMenu.optionPopupwindow();
		}

		else if (nClickID == R.id.btnFindOption)
		{
			getEditCtrl().hideSoftKeyboard();
			getEditCtrl().removePopupCallback();
			m_btnFindOption.setSelected(true);
			m_findopMenu.optionPopupwindow();
			// Check states are applied after the popup opens, from the activity's flags, so both
			// option menus show the same state.
			m_findopMenu.setCheckMatchCase(m_bFind_MachCase);
			m_findopMenu.setCheckWholeWord(m_bFind_MachWholeWord);
		}

		else if (nClickID == R.id.btnFindPrevFind)
		{
			new FindProgress(1).start();
		}

		else if (nClickID == R.id.btnFindNextFind)
		{
			new FindProgress(0).start();
		}

		else if (nClickID == R.id.btnReplaceOption)
		{
			getEditCtrl().hideSoftKeyboard();
			getEditCtrl().removePopupCallback();
			m_btnReplaceOption.setSelected(true);
			m_replaceopMenu.optionPopupwindow();
			m_replaceopMenu.setCheckMatchCase(m_bFind_MachCase);
			m_replaceopMenu.setCheckWholeWord(m_bFind_MachWholeWord);
		}

		else if (nClickID == R.id.btnReplaceNextFind)
		{
			new FindProgress(2).start();
		}

		else if (nClickID == R.id.btnReplace)
		{
			new ReplaceProgress().start();
		}

		else if (nClickID == R.id.btnReplaceAll)
		{
			new ReplaceAllProgress().start();
		}

		else if (nClickID == R.id.btnTTS)
		{
		}

		else if (nClickID == R.id.btnDone)
		{
			m_TTSmanager.doneTTS();
		}


		else if (nClickID == R.id.te_tts_prev)
		{
			m_TTSmanager.rewind();
			ttsButtonImageChange(false);

		}

		else if(nClickID == R.id.te_tts_playpause)
		{
			onPlayPauseTTSButton();
		}

		else if(nClickID == R.id.te_tts_next)
		{
			m_TTSmanager.forward();
			ttsButtonImageChange(false);
		}

		else if( nClickID == R.id.tvFormatIcon )
		{
			getEditCtrl().hideSoftKeyboard();
			getEditCtrl().removePopupCallback();
			m_btnFormatIcon.setSelected(true);
			m_formaticonMenu.optionPopupwindow();
		}
	}
	public void onPlayPauseTTSButton()
	{
		// Play and pause respond only in show mode 4.
		if(m_nShowMode == 4)
		{
			if(m_TTSmanager.isPlay())
			{
				ttsButtonImageChange(true);
				m_TTSmanager.pause();
			}
			else
			{
				ttsButtonImageChange(false);
				m_TTSmanager.play();
			}
		}
	}


	public void setTTSToolbarEnable(boolean flag)
	{
		m_ttsbarBtnNext.setEnabled(flag);
		m_ttsbarBtnPlay.setEnabled(flag);		
		m_ttsbarBtnPrev.setEnabled(flag);
	}
	public boolean isTTSToolbarEnable()
	{
		return m_ttsbarBtnPlay.isEnabled();
	}
	/**
	 * true shows the play icon and marks the manager as not playing. false shows pause and marks
	 * it as playing.
	 */
	public void ttsButtonImageChange(boolean isplay)
	{
		if(isplay)
		{
			m_ttsbarBtnPlay.setImageResource(R.drawable.btn_tts_play);
			m_TTSmanager.setIsPlay(false);
		}
		else
		{
			m_ttsbarBtnPlay.setImageResource(R.drawable.btn_tts_pause);
			m_TTSmanager.setIsPlay(true);
		}

	}

	private void printDialogInflater()
	{
		LayoutInflater layoutinflater = (LayoutInflater) Activity.getSystemService(this, "layout_inflater");
		m_printdialog = layoutinflater.inflate(R.layout.te_print_progress_popup, null);
		m_msg = (TextView) citrix.android.view.View.findViewById(m_printdialog, R.id.tv_printing);
		m_msg_delaytime = (TextView) citrix.android.view.View.findViewById(m_printdialog, R.id.tv_printing_delaytime);

	}

	/**
	 * This returns pages 1..m_printresult. For example, 3 gives {1, 2, 3} and 0 gives an empty
	 * array. A negative value throws NegativeArraySizeException.
	 */
	private int[] getPrintRange()
	{
		int i = 0, number = m_printresult;
		CMLog.e("", "TextEditorActivity m_printresult : "+m_printresult);
		int[] temp = new int[number];

		for(int count = 1; count <= m_printresult;)
		{
			temp[i++] = count++;
		}

		return temp;
	}

	private void onPrint()
	{
		m_optionMenu.dismissPopupWindow();
		m_formaticonMenu.dismissPopupWindow();

		printDialogInflater();

		m_msg_delaytime.setText(Activity.getResources(this).getString(R.string.te_printmsg_delaytime) + "\n" + Activity.getResources(this).getString(R.string.te_progressdialog));
		m_msg_delaytime.setVisibility(View.GONE);

		m_msg.setText(Activity.getResources(this).getString(R.string.dm_progress_printing));
		// The themed two-argument Builder constructor exists only from API 11, so older devices
		// use the default theme.
		m_alertDialog = (Build.VERSION.SDK_INT >= 11 ? new AlertDialog.Builder(this, CMModelDefine.I.DIALOG_THEME()): new AlertDialog.Builder(this)).setTitle(Activity.getResources(this).getString(R.string.dm_print))
				.setView(m_printdialog).setNegativeButton(Activity.getText(this, R.string.cm_btn_cancel), new DialogInterface.OnClickListener()
				{

					public void onClick(DialogInterface dialog, int which)
					{

						// Cancel sets the stop flag and drops the manager, so the next print
						// builds a new PrintManager.
						m_bPrintstop = true;

						m_printmanager = null;

					}
				}).create();

		m_alertDialog.setCanceledOnTouchOutside(false);

		// Any exception from show() is ignored, and printing still starts below.
		try
		{
			m_alertDialog.show();
		}
		catch (Exception e)
		{

		}

		m_alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
		{

			public void onCancel(DialogInterface dialog)
			{
				m_bPrintstop = true;
				m_printmanager = null;
			}
		});

		new Thread()
		{

			@Override
			public void run()
			{
				// The manager is reused unless a cancel cleared it. The stop flag is reset before
				// the timer and print start.
				if(m_printmanager == null)
					m_printmanager = new PrintManager(m_EditText, 1);

				m_bPrintstop = false;
				cdt.start();
				m_printmanager.print();
			}
		}.start();

	}

	public boolean getPrintStopFlag()
	{
		return m_bPrintstop;
	}

	public void setPrintStopFlag(boolean bPrintstopFlag)
	{
		this.m_bPrintstop = bPrintstopFlag;
	}

	/**
	 * The result is cached in m_bSamsungPrint and also returned. A missing package yields false.
	 */
	public boolean checkSamsungPrint()
	{
		try
		{
			PackageManager.getPackageInfo(Activity.getPackageManager(this), "com.sec.android.app.mobileprint", 0);
			m_bSamsungPrint = true;
		}
		catch (android.content.pm.PackageManager.NameNotFoundException e)
		{
			m_bSamsungPrint = false;
		}
		return m_bSamsungPrint;

	}


	public void adjustEditScroll(int nOffset)
	{
		// Scroll height must be recomputed before the layout params are applied, and the position
		// is computed afterwards. A position of -1 means no scroll and no thumb move.
		LinearLayout.LayoutParams scrollParam = (LinearLayout.LayoutParams) m_viewInScroll.getLayoutParams();				
		m_EditText.calcScrollHeight();		
		scrollParam.height = m_EditText.getScrollHeight();		
		m_viewInScroll.setLayoutParams(scrollParam);		
		m_EditText.calcScrollPos(nOffset);		
		int nScrollPos = m_EditText.getScrollPos();		
		if (nScrollPos != -1)
		{
			m_svEdit.scrollTo(0, nScrollPos);
			moveThumbByScroll();
		}
	}

	public void actionBarVisible(boolean bflag)
	{
		if (bflag)
		{			
			m_llActionBar.setVisibility(View.VISIBLE);
		}
		else
		{
			// A hide request is ignored while m_bLandActionBar is set.
			if(!m_bLandActionBar)
			{
				m_llActionBar.setVisibility(View.GONE);
			}				
		}
	} 

	public void optionPopupItemEvent(int nEventType, View view)
	{
		m_optionMenu.dismissPopupWindow();
		m_formaticonMenu.dismissPopupWindow();

		switch(nEventType)
		{


		case 0:
			setAfterSave(0);
			onSave(null);
			break;

		case 1:
			showSaveActivity(1);
			break;

		case 2:

			// Any selection is collapsed to its start before TTS begins.
			if (m_EditText.getSelectEnd() - m_EditText.getSelectBegin() != 0)
				m_EditText.setSelection(m_EditText.getSelectBegin());

			setTTSMode(0);
			m_EditText.dismissPopup();
			m_TTSmanager.onTTS();
			break;

		case 3:
			if(m_printmanager == null)
				m_printmanager = new PrintManager(m_EditText, 1);

			// The print listener is registered only once. If initialization fails, nothing is
			// printed.
			if (!m_printmanager.isListenerRegistered())
			{

				if (printListenerInitialize())
				{
					onPrint();					
				}
			}
			else
			{
				onPrint();
			}
			break;
		case 4:
			onSendEmail();
			break;
		case 7:
			onHelp();
			break;
		case 8:
			fileOperationInfo();
			break;
		case 9:
		case 10:
			// One match-case flag is shared by the find and replace menus. Only the menu that
			// raised the event has its check updated, with 9 for find and 10 for replace.
			if(m_bFind_MachCase){
				m_bFind_MachCase = false;
			}
			else{
				m_bFind_MachCase = true;
			}
			if(nEventType == 9){
				m_findopMenu.setCheckMatchCase(m_bFind_MachCase);
			}else{
				m_replaceopMenu.setCheckMatchCase(m_bFind_MachCase);
			}
			break;
		case 11:
		case 12:
			// One whole-word flag is shared by both menus. Event 11 updates the find menu and 12
			// updates the replace menu.
			if(m_bFind_MachWholeWord){
				m_bFind_MachWholeWord = false;
			}
			else{
				m_bFind_MachWholeWord = true;
			}
			if(nEventType == 11){
				m_findopMenu.setCheckWholeWord(m_bFind_MachWholeWord);
			}else{
				m_replaceopMenu.setCheckWholeWord(m_bFind_MachWholeWord);
			}
			break;
		case 13:
			m_findopMenu.dismissPopupWindow();
			setShowMode(3);
			break;
		case 14:
			m_replaceopMenu.dismissPopupWindow();
			setShowMode(2);
			break;

		case 15:
		case 16:
			changeMode();
			break;
		default :
			break;
		}
	}

	private void showNeedSaveFileMsg()
	{		
		
		m_needSaveAlertDialog = (Build.VERSION.SDK_INT >= 11 ? new AlertDialog.Builder(this, CMModelDefine.I.DIALOG_THEME()) : new AlertDialog.Builder(this)).setTitle(Activity.getResources(this).getString(R.string.dm_send_email))
			.setMessage(R.string.dm_save_sendfile)
			.setPositiveButton(Activity.getText(this, R.string.cm_btn_ok), new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int which)
				{
					m_needSaveAlertDialog = null;

				}
			}).create();
		m_needSaveAlertDialog.setCanceledOnTouchOutside(false);
		m_needSaveAlertDialog.show();
	}
	
	private void onSendEmail()
	{
		boolean editFileChanged = false;
		String tempsave = m_strFilePath;
		String tempsavef = m_strFile;

		if (m_EditText.isChanged())
		{
			editFileChanged = true;
		}

		// A new file with no text counts as changed, so a file is written before sharing.
		if (m_EditText.isNewFile() && m_EditText.getText().toString().equals(""))
		{
			editFileChanged = true;
		}

		if (editFileChanged)
		{
			// The temp folder is emptied of its top-level files, or created, so only the current
			// copy is in it.
			String path = CMDefine.OfficeDefaultPath.TEMP_PATH + "/tempsave";
			
			File dire = new File(path);			

			if(dire.exists())
			{
				String[] files = dire.list();

				for(int i = 0; i < files.length; i++) 
				{
					File file = new File(path + "/" + files[i]);					
					file.delete();
				}
			}
			else
			{
				dire.mkdirs();
			}
			
			// The path is pointed at a temporary copy so the share attaches the freshly saved
			// text. Both fields are restored after the chooser is launched.
			m_strFilePath = CMDefine.OfficeDefaultPath.TEMP_PATH + "/tempsave/" + m_strFile;
			setAfterSave(3);
			
			// The share intent is built as soon as start() returns; nothing here waits for the
			// save.
			new SaveProgress(3).start();
		}

		Uri uri = Uri.fromFile(new File(m_strFilePath));
		List<Intent> targetedShareIntents = new ArrayList<Intent>();
		Intent share = new Intent(Intent.ACTION_SEND);

		try
		{
			share.setType("message/rfc822");
			share.putExtra(Intent.EXTRA_STREAM, uri);
			List<ResolveInfo> resInfo = PackageManager.queryIntentActivities(Activity.getPackageManager(this), share, android.content.pm.PackageManager.MATCH_DEFAULT_ONLY);
			if (!resInfo.isEmpty()) 
			{
				for (ResolveInfo info : resInfo) 
				{
					String packageName = info.activityInfo.packageName;
					// Packages whose name contains "evernote" are left out of the chooser.
					if(packageName.contains("evernote")) continue;
					Intent targetedShare = new Intent(Intent.ACTION_SEND);	
					targetedShare.setType("message/rfc822");
					targetedShare.putExtra(Intent.EXTRA_STREAM, uri);				
					targetedShare.setPackage(packageName);
					targetedShareIntents.add(targetedShare);
				}				
				// The first remaining target becomes the chooser's base intent, and the rest are
				// passed as initial intents.
				Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), null);
				chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[] {}));
				// The chooser is started with NEW_TASK.
				chooserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				Activity.startActivity(this, chooserIntent);

			}

			if (editFileChanged)
			{
				m_strFile = tempsavef;
				m_strFilePath = tempsave;
			}

		}
		catch (ActivityNotFoundException e)
		{
			e.printStackTrace();
			Toast.makeText(this, Activity.getResources(this).getString(R.string.toastpopup_err_no_available_apps), Toast.LENGTH_SHORT).show();
		}

	}

}
