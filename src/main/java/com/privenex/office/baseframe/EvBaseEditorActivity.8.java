package com.privenex.office.baseframe;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import citrix.android.app.Activity;
import com.privenex.common.config.RuntimeConfig;
import com.privenex.common.define.CMDefine;
import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.CMLog;
import com.privenex.common.util.FileUtils;
import com.privenex.common.util.Utils;
import com.privenex.filemanager.porting.DeviceConfig;
import com.privenex.office.actionbar.ActionTitleBar;
import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EvListener;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.InterfaceManager;
import com.privenex.polarisoffice5.common.RulerView;
import com.privenex.polarisoffice5.common.ShapeDrawingView;
import com.privenex.polarisoffice5.common.SpellCheckPopupWindow;
import com.privenex.polarisoffice5.common.SpellCheckThread;
import com.privenex.polarisoffice5.common.TouchTableMenuWindow;
import com.privenex.porting.PLProject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

abstract public class EvBaseEditorActivity extends EvBaseViewerActivity
								implements EvListener.EditorListener,
								E.EV_BORDER_STYLE, E.EV_BORDER_TYPE, E.EV_MASK_ATT, E.EV_EDIT_OBJECT_TYPE, E.EV_WORD_CELL_MERGE_SEP,
								E.EV_CELL_INSERT_DELETE, E.EV_CELL_INSERT_MODE, E.EV_CELL_DELETE_MODE, E.EV_CARET_MARK, E.EV_BULLETNUMBER_TYPE,
								E.EV_BULLET_NUMBERING, E.EV_PARAGRAPH_ALIGN, E.EV_INDENTATION, E.EV_REPLACE_TYPE, E.EV_ERROR_CODE, E.EV_STATUS,
								E.EV_EDIT_CURSOR_MODE, E.EV_CLIPBOARD_MODE, E.EV_REDO_UNDO, E.EV_PARAGRAPH_MASK, E.EV_CHART_BAR_TYPE,
								E.EV_SHEET_CHART_SERIES, E.EV_SHEET_CHART_LEGEND, E.EV_SHEET_CHART_AXIS, E.EV_SHEET_CHART_TYPE,
								E.EV_SHEET_CHART_STYLE, E.EV_IMAGE_MASK, E.EV_WORD_CELL_EQUAL_WIDTH_HEIGHT, E.EV_ROTATE_TYPE, E.EV_PEN_MODE,
								E.EV_SELECT_CELL_MODE, E.EV_DOC_TYPE, E.EV_FLICK_MODE, E.EV_SAVE_OPTION
{

	private int		m_nPopupType = 0;
	private AlertDialog	mMsgPopup;

	private int	mTempTimerMax;		// 임시저장 타이머의 시간 (초 단위)

	// for DropBox
	private boolean	mbPdfExport;
	private String	mFileSaveAs;

	private ShapeDrawingView mShapeDrawingView;

	SpellCheckThread sc;
	protected Runnable mTempSaveTimerRun;
	private  Handler mTempSaveDelayDialogHandler;
	private Runnable mTempSaveDelayDialogRunnable;
	private Handler mNewOpenHandler;

	protected boolean mSaveWebStorage;
	protected boolean mSaveAsWebStorage;

	public boolean	mbSpellCheck;
	public RulerView mRulerView;

	public SpellCheckPopupWindow mWordSpellPopupMenu;
	public TouchTableMenuWindow mTocuhTableMenu;

	Handler mEventHandler;
	public final Handler tempSaveMessageHandler;

	/**
	 * Wheel Button Activity에서 Result로 Wheel Button Type과 Value 값을 받아온다.
	 */
	private void onResultWheelButtonActivity(Intent data) {

		int wheel_type = data.getIntExtra("key_wheel_type", 0);
		int wheel_value = data.getIntExtra("key_value", 0);

		CMLog.d("#####", "onResultWheelButtonActivity: wheel_type: " + wheel_type + "wheel_value: " + wheel_value);
		mMainActionBar.mPanelEditMain.onChangeWheelButton(wheel_type, wheel_value);
	}
	
	@Override
	protected void ctx_onResume() {
		super.ctx_onResume();
		// Content is redrawn on resume only while the shape drawing view is visible.
		if ( mShapeDrawingView != null && mShapeDrawingView.isShown() )
			mView.drawAllContents();
	}
	
	public void onMediaDBBroadCast(String strPathFile) {
		Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"+strPathFile));
		citrix.android.content.Context.sendBroadcast(citrix.android.app.Activity.getApplicationContext(this), scanIntent);
	}

	public boolean isFreeDrawMode() {
		return mActionTitleBar.isFreeDrawMode();
	}
	
	public boolean isTableDrawMode() {
		return mActionTitleBar.isTableDrawMode();
	}
	
	private void setTableDrawMode(boolean isMode) {
		mView.setDisableTextInput(isMode);
	}
	
	public ActionTitleBar getActionTitlebar() {
		return mActionTitleBar;
	}
	
	public void onEmailSendDialog() {
		m_nPopupType = 52;

		AlertDialog.Builder dlg;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			dlg = new AlertDialog.Builder(this, CMModelDefine.I.DIALOG_THEME());
		} else {
			dlg = new AlertDialog.Builder(this);
		}

		dlg.setTitle(R.string.te_sendEmail);
		int stringArrayResId = 0;
		// The PDF send option is left out for encrypted documents and for extension type 37.
		if (!getIsEncryptDoc() && getDocExtensionType() != 37)
			stringArrayResId = R.array.email_type_list;
		else
			stringArrayResId = R.array.email_type_list_no_pdf;

		dlg.setItems(stringArrayResId, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				boolean result = false;
				 switch (which) {
				 case 0:
					  result = onSendEMail(false, CheckSaveDocType());	// Email로 보내기
					  break;
				 case 1:
					 result = onSendEMail(true, CheckSaveDocType());		// PDF변환 Email로 보내기
					 break;
				 }
				 // On failure item 0 shows dialog 11; item 1 clears the PDF export path and shows
				 // dialog 51.
				 if(!result){
					 if( which == 0 ){
						 showDialog(11);
					 } else if( which == 1){
						 mstrPdfExportFilePath = null;
						 showDialog(51);
					 }
				 }
			}
		 });

		 mMsgPopup = dlg.create();
		 ListView listview = mMsgPopup.getListView();
		 String color = Activity.getResources(this).getString(R.color.dlg_divideline_color);
		 listview.setDivider(new ColorDrawable(Color.parseColor(color)));
		 listview.setDividerHeight(Utils.dipToPixel(this, 0.5f));
		 
		listview.setSelector(R.drawable.list_selector_cell_event);
		 
		 mMsgPopup.setCanceledOnTouchOutside(false );
		 mMsgPopup.show();
	}

	@Override
	public void showSpellPopup(Rect pt, String worngWord, String[] candidateWordList)
	{
		super.showSpellPopup(pt, worngWord, candidateWordList);

		// An empty first candidate means the engine found no suggestions. The array must hold at
		// least one element.
		if(candidateWordList[0].length() == 0)
		{
			Toast.makeText(this, R.string.dm_spell_no_sugestions, Toast.LENGTH_SHORT).show();
		}
		else
		{
			mWordSpellPopupMenu = new SpellCheckPopupWindow(this);
			mWordSpellPopupMenu.show(pt, worngWord, candidateWordList);
			// The spell check thread is closed only when the suggestion popup is shown.
			sc.closeSpellCheckThread();
		}
	}
	
	public void showTouchTableMenu(View anchor, int x, int y, boolean addTable){

		Rect rc = new Rect();
		anchor.getGlobalVisibleRect(rc);
		mTocuhTableMenu = new TouchTableMenuWindow(this);
		Point mWinSize = mTocuhTableMenu.calcSize();
		// Centres the menu on the touch point in screen coordinates, e.g. rc.left 100, x 50, width
		// 200 gives a left edge of 50.
		mTocuhTableMenu.showAtLocation(anchor, Gravity.NO_GRAVITY, rc.left + x - mWinSize.x/2, rc.top + y - mWinSize.y/2 );
	}
	
	public void onSpellCheck()
	{
		// The notice is shown only when spell check is being turned on.
		if(mbSpellCheck==false)
			Toast.makeText(this, R.string.dm_spell_check_noti, Toast.LENGTH_SHORT).show();

		mbSpellCheck = !mbSpellCheck;
		
		if(mbSpellCheck)
		{
			mEvInterface.ISpellCheckScreen(true);
		}
		else
		{
			mEvInterface.ISpellCheckScreen(false);
		}
	}

	///<
	// 맞춤법 검사를 시작한다.
	///<
	@Override
	public void OnSpellCheck(String pWordStr, int nLen, int bClass, int nPageNum, int nObjectID, int nNoteNum, int nParaIndex, int nColIndex) {

		if(mbSpellCheck)
		{
			// A new thread is started for each word the engine reports, and only while spell check
			// is on.
			sc = new SpellCheckThread(this);
			sc.setWord(pWordStr,nLen, bClass, nPageNum, nObjectID, nNoteNum, nParaIndex, nColIndex);
			sc.runSpellCheckThread(0);
		}
	}

	@Override
	public void OnInsertFreeformShapes() {
		int mActionMode = mView.getActionMode();
		// After a freeform shape is inserted, action mode 15 is reset to 0.
		if(mActionMode == 15)
		{
			mView.mGestureProc.setActionMode(0);
		}
	}

	@Override
	public void OnFlick(int nRetData) {
		// 2 turns flicking off and 1 turns it on. Other values leave it unchanged but are still
		// passed to the sheet layout.
		if(nRetData == 2)
			setFlick(false);
		else if(nRetData == 1)
			setFlick(true);

		if (getDocType() == 2 && IsViewerMode() == false)
			setSheetCellLayout(nRetData);
	}

	@Override
	public void OnPptInsertchart(int nPPTChartStatus){
		Message message = mEventHandler.obtainMessage();
		message.what=601;
		message.arg1=nPPTChartStatus;
		// The chart status is handled through mEventHandler as message 601 after 50 ms, not inside
		// this callback.
		mEventHandler.sendMessageDelayed(message, 50);
	}

	@Override
	public void OnDrawBitmap(int isMemoryOver, int isLoadCompleted) {
		// The ruler is refreshed before the base class draws, and only for document type 1 when
		// the ruler is visible.
		if (isLoadCompleted == 0 && mDocType == 1 && mRulerView != null && mRulerView.isShown())
			mRulerView.updateFromEngine();
		
		super.OnDrawBitmap(isMemoryOver, isLoadCompleted);
	}

	public void setEndCropMode(){
		mView.mGestureProc.mIsCroppingMode = false;
		mEvInterface.ISetCroppingMode(0, 0);
		if( mActionTitleBar.isShow() )
			mActionTitleBar.hide();
	 
		if( mMainActionBar != null )
			mMainActionBar.show();
	}

	public void startTempSaveTimer(){
		// SDK builds never start the temp save timer.
		if( PLProject.APP == PLProject.APP_LIST.SDK )
			return;
		// Temp saving runs only for files not opened from memory, on editor builds, with
		// preference 16 on, outside broadcast mode and outside sync mode.
		if( !InterfaceManager.getInstance().isMemoryOpen() &&
				CMModelDefine.B.HAS_EDITOR() && RuntimeConfig.getInstance().getBooleanPreference(this, 16, true)
				&& !m_bBroadcastMode && mSyncFileServiceType == -1) {
			// Preference 17 is in minutes and defaults to 2, so mTempTimerMax holds seconds, e.g.
			// 2 * 60 = 120.
			mTempTimerMax = RuntimeConfig.getInstance().getIntPreference(this, 17, 2)*60;

			// The runnable is created once and reused; a null field means no timer is running.
			if (mTempSaveTimerRun == null)
				mTempSaveTimerRun = new Runnable() {
					@Override
					public void run() {
						// 임시파일 저장 체크
						if( mEvInterface != null && mEvInterface.IDocumentModified_Editor() )
						{
							// A temp save is requested only when the document has changed since it
							// was last saved.
							tempSaveMessageHandler.sendEmptyMessage(0);
						}
					}
				};

			// The runnable does not repost itself, so this schedules one check; resetTempSaveTimer
			// reschedules it after each save. With the default of 2 minutes the delay is 120 *
			// 1000 = 120000 ms.
			tempSaveMessageHandler.postDelayed(mTempSaveTimerRun, mTempTimerMax*1000);
		}
	}
	/**
	 * 현재 타이머 중지.
	 */
	public void stopTempSaveTimer(){
		if (tempSaveMessageHandler != null && mTempSaveTimerRun != null) {
			tempSaveMessageHandler.removeCallbacks(mTempSaveTimerRun);
			// Clearing the runnable marks the timer as stopped. resetTempSaveTimer then does
			// nothing, and setResultSaves uses the null to decide on a restart.
			mTempSaveTimerRun = null;
		}
	}

	@Override
	public void OnTotalLoadComplete() {
		super.OnTotalLoadComplete();
		startTempSaveTimer();
		
		if (mAutoSaveTest == 4)
			autoSaveStart();		
	}

	// for AutoEngine test
	private void autoSaveStart() {
		// This automated save runs only when mAutoSaveTest is 4. The document is forced to count
		// as modified so the save is not skipped.
		if (mAutoSaveTest == 4) {
			mEvInterface.ISetForceDocumentModified(true);
			
			Handler handler = new Handler();			
			handler.postDelayed(new Runnable() {
				public void run() {				
					autoSaveLog("[Open-End]");
					if (mAutoSaveTest == 4) {
						autoSaveLog("[Save-Start]");
						int docType = mMainActionBar.getDocType();
						// Document type 0 cannot be saved, so the test ends instead.
						if (docType == 0) {
							autoSaveLog("[Can't save document type]");
							finishAutoTest();
						} else {
							SaveDocument(mstrOpenFilePath);
							autoSaveLog("[Save-Close]");
						}
					}
			    }
			}, 1000);
		}		
	}
	
	private void autoSaveLog(String strMsg) {
		// The open path must contain a '/'. The file name keeps its leading slash, e.g.
		// "/sdcard/a.docx" gives "/sdcard" and "/a.docx".
		int nIndex = mstrOpenFilePath.lastIndexOf('/');
		String strPath = mstrOpenFilePath.substring(0, nIndex);
		String strFileName = mstrOpenFilePath.substring(nIndex, mstrOpenFilePath.length());
		
		FileWriter fw = null;
		try {
			// The log is opened in append mode in the folder of the document.
			fw = new FileWriter(strPath + "/" + "AutoSaveLOG.txt", true);
			
			StringBuilder sb = new StringBuilder();
			sb.append("[AutoSave]");
			sb.append("[");
			sb.append(strFileName);
			sb.append("]");
			sb.append(strMsg);
			sb.append("\n");
			
			fw.append(sb.toString());
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (fw != null)
				try {
					fw.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
		}
	}

	private void finishAutoTest() {
		// Preference 214 is set to 1 before the activity finishes one second later.
		RuntimeConfig.getInstance().setIntPreference(this, 214, 1);
		
		
		Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
            	CMLog.d("EvBaseEditorActivity", "AutoSaveTest End");
            	finish();
            }
        }, 1000);
	}
	
	// 임시 파일과 타이머를 정리하고 종료한다.
	@Override
	public void ctx_finish()	{
		
		if (mTempFilePath != null ) {
			File file = new File(mTempFilePath);
			if (file.exists()) {
				file.delete();
				// Clearing the entry keeps checkTempFileOpen from mapping this temp path to the
				// original again.
				RuntimeConfig.getInstance().setStringPreference(this, mTempFilePath, null);
			}
		}
		
		if( tempSaveMessageHandler != null && mTempSaveTimerRun != null )
		{
			tempSaveMessageHandler.removeCallbacks(mTempSaveTimerRun);
		}
		
		if( mTempSaveDelayDialogHandler != null && mTempSaveDelayDialogRunnable != null)
		{
			mTempSaveDelayDialogHandler.removeCallbacks(mTempSaveDelayDialogRunnable);
		}
		
		// Every file in the temp save folder is removed before the activity finishes, not just
		// this document's.
		FileUtils.deleteAllFilesInDirectory(CMDefine.OfficeDefaultPath.TEMP_SAVE_PATH);
		super.ctx_finish();
	}

	public void resetTempSaveTimer() {
		if( tempSaveMessageHandler != null && mTempSaveTimerRun != null ) {
			tempSaveMessageHandler.removeCallbacks(mTempSaveTimerRun);
			tempSaveMessageHandler.postDelayed(mTempSaveTimerRun, mTempTimerMax*1000);
		}
	}

	public void functionOfShortcuts(KeyEvent event) {
		
	}

	public boolean getSpellcheckstate(){

		return mbSpellCheck;
	}

	public void setResultSaves(Intent data, Handler mMainHandler) {
		mNewOpenHandler = mMainHandler;
		// If pen drawing is not to be included, all pen strokes are erased before saving as.
		Boolean isInclude = data.getBooleanExtra("key_save_include_pendraw", false);
		if(	isInclude!=null &&
				!isInclude )
		{
			mEvInterface.IInfraPenAllErase();
		}

		//< Sync
		mSyncFileServiceType = data.getIntExtra("key_sync_service_type", -1);
		// -1 means not in sync mode; any other value switches saving to web storage.
		if( mSyncFileServiceType != -1 ){		// Sync mode
			mSyncFilePath = data.getStringExtra("key_sync_file_path");
			mSyncFileTargetId = data.getStringExtra("key_sync_target_id");
			mSyncFileStorageId = data.getStringExtra("key_sync_storage_id");
			mSyncFileServiceType = data.getIntExtra("key_sync_service_type", -1);

			mSaveWebStorage = true;
			mSaveAsWebStorage = true;			
			
			// Sync mode stops the timer so no temp file is written while syncing.
			stopTempSaveTimer();			// sync 모드에서는 임시파일 저장되지 않도록 하기 위해서 타이머 중지시킨다.
		}
		else{
			mSyncAbsolutePath = null;
			mSyncFilePath = null;
			mSyncFileTargetId = null;
			mSyncFileId = null;
			mSyncFileStorageId = null;
			mSyncFileServiceType = -1;
			
			// Restart only when no timer is running, so the runnable is never posted twice.
			if( mTempSaveTimerRun==null ){			// sync 모드에서는 타이머 돌고 있지 않으므로 타이머 다시 동작시킨다.
				startTempSaveTimer();
			}
		}
		//> Sync

		String target = data.getStringExtra("key_new_file");
		OnSaveAsDocument(target, isInclude);

		// for DropBox
		if (DeviceConfig.DropboxDI.USE_DROPBOX_DI() && target.startsWith(DeviceConfig.DropboxDI.getDeviceCloudPath()))
			DeviceConfig.DropboxDI.requestOperation(this, "FILE_CREATED", "", target);
	}

	class ImageInsertAdapter extends ArrayAdapter<String>{

		private Context mContext;
		private final int resId;
		private List<String> mDataList;
		
		private List<String> mPics;

		public ImageInsertAdapter(Context context, int textViewResourceId, List<String> objects) {
			super(context, textViewResourceId, objects);
			mContext = context;
		    mDataList = objects;
		    resId = textViewResourceId;
		    // Icon names are matched to labels by position, so this array must line up with the
		    // label list.
		    mPics = new ArrayList<String>(Arrays.asList(Activity.getResources(EvBaseEditorActivity.this).getStringArray(R.array.insert_image_list_ico)));
			}

		public View getView(int position, View convertView, ViewGroup parent) {

			View v = convertView ;
			ImageInsertViewHolder holder;
	    
			// A recycled row keeps its holder in the tag, which avoids another findViewById.
			if( v == null ) {
				LayoutInflater vi = (LayoutInflater)citrix.android.content.Context.getSystemService(mContext, Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(resId, null);
				
				holder = new ImageInsertViewHolder();
				holder.ivImage = (ImageView)citrix.android.view.View.findViewById(v, R.id.insert_image_list_item_icon);
				holder.tvMenuItem = (TextView)citrix.android.view.View.findViewById(v, R.id.insert_image_list_item_tv);
	            v.setTag(holder);
		    
			} else {
				holder = (ImageInsertViewHolder)convertView.getTag();
			}

			String mMenu = mDataList.get(position);
		    
		    if (mMenu != null) {
		    	
 		    	// getIdentifier returns 0 when no drawable has that name.
 		    	int drawableId = Activity.getResources(EvBaseEditorActivity.this).getIdentifier(mPics.get(position), "drawable", citrix.android.content.Context.getPackageName(mContext));
 		    	CMLog.d("HHHH", "drawableId = " +  drawableId);
 		    	CMLog.d("HHHH", "mPics.get(position) = " +  mPics.get(position));
 		    	CMLog.d("HHHH", "mContext.getPackageName()= " + citrix.android.content.Context.getPackageName(mContext));
		    	
		    	holder.ivImage.setImageResource(drawableId);
		    	holder.tvMenuItem.setText(mMenu);

		    	if( Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH )
					holder.tvMenuItem.setTextColor(Color.BLACK);
		    
		    }  
		    return v;
	    
		}
	  
		@Override
		public void notifyDataSetChanged() {
	    
			// This reloads the labels from resources into mDataList; the list held by ArrayAdapter
			// is not replaced.
			mDataList = new ArrayList<String>( Arrays.asList(Activity.getResources(EvBaseEditorActivity.this).getStringArray(R.array.insert_image_list)) );
			super.notifyDataSetChanged();
		}
	}

    class ImageInsertViewHolder {
    	ImageView ivImage;
    	TextView tvMenuItem;
	}

	protected void tempSaveForNewDoc() {
		// INTCMD 1 marks a new document, which starts the timer at once.
		if(getIntent().getIntExtra("INTCMD", -1) == 1 )
			startTempSaveTimer();		// 신규 Document인 경우 타이머를 시작한다.
	}

	/**
	 * A temp file is recognised by its path under TEMP_SAVE_PATH. The preference keyed by that
	 * path holds the path of the original document.
	 */
	protected void checkTempFileOpen() {
		if( mstrOpenFilePath.contains(CMDefine.OfficeDefaultPath.TEMP_SAVE_PATH) ) {
			String pref = RuntimeConfig.getInstance().getStringPreference(this, mstrOpenFilePath, null);
			if( pref != null ) {
				// The temp path is kept so ctx_finish can delete the file and its preference
				// entry.
				mTempFilePath = mstrOpenFilePath;	// 로컬 임시파일경로 기억
				mstrOpenFilePath = pref;			// 원본 path 전환
			}
		}
	}

	// for DropBox
	private void requestDeviceSyncCloud() {
		// Export to PDF takes precedence over save as, which takes precedence over a plain save.
		// Only a plain save reports FILE_UPDATED; the others report FILE_CREATED.
		if (mbPdfExport) {
			if (mstrPdfExportFilePath.startsWith(DeviceConfig.DropboxDI.getDeviceCloudPath()))
				DeviceConfig.DropboxDI.requestOperation(this, "FILE_CREATED", "", mstrPdfExportFilePath);
		} else if (mbIsSavedAs) {
			if (mFileSaveAs.startsWith(DeviceConfig.DropboxDI.getDeviceCloudPath()))
				DeviceConfig.DropboxDI.requestOperation(this, "FILE_CREATED", "", mFileSaveAs);
		} else {	// Save
			if (mstrOpenFilePath.startsWith(DeviceConfig.DropboxDI.getDeviceCloudPath()))
				DeviceConfig.DropboxDI.requestOperation(this, "FILE_UPDATED", "", mstrOpenFilePath);
		}		
	}
    
}
