package com.privenex.polarisoffice5.text.main;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.StatFs;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import citrix.android.app.Activity;
import citrix.android.content.Context;

import com.privenex.common.config.RuntimeConfig;
import com.privenex.common.define.CMModelDefine;
import com.privenex.common.event.SdCardListener;
import com.privenex.filemanager.database.recent.RecentFileManager;
import com.privenex.filemanager.file.FileSelectedList;
import com.privenex.filemanager.porting.DeviceConfig;
import com.privenex.office.baseframe.EvBaseE;
import com.privenex.office.util.EvUtil;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.InterfaceManager;
import com.privenex.polarisoffice5.panel.DictionaryPanelMain;
import com.privenex.polarisoffice5.text.control.EditCtrl;
import com.privenex.polarisoffice5.text.control.EditOptionMenu;
import com.privenex.polarisoffice5.text.manager.TEConstant;
import com.privenex.polarisoffice5.text.manager.TTSManager;
import com.privenex.porting.activity.PLActivity;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

public class TextEditorActivity extends PLActivity implements View.OnClickListener, View.OnTouchListener, SdCardListener, TEConstant.Size, TEConstant.Type, TEConstant.StringReference, TEConstant.Path, TEConstant.Flag, EvBaseE.PopupDialogEventType
{
    private static ArrayList<String> m_currentOpenPathList = null;
    private TextEditorKeyController mKeyContoller;
    EditCtrl m_EditText;
    private Handler m_Qshandler;
    private Runnable m_Qsrunnable;
    private TTSManager m_TTSmanager;
    private ImageView m_btnFindOption;
    private ImageView m_btnFormatIcon;
    private ImageView m_btnMenu;
    private ImageView m_btnReplaceOption;
    private FrameLayout m_flScrollPos;
    private ImageButton m_ibScrollThumb;
    private LinearLayout m_llTTSbar;
    private int m_nQsEditHeight;
    private int m_nQsPos;
    private ImageView m_ttsbarBtnPlay;
    private String m_webAbsolutePath;
    private String m_webContenetSrc;
    private String m_webFileId;
    private String m_webFilepath;
    private String m_webStorageId;
    private String m_webTargetId;
    private Handler m_ScrollThumbHandler;
    private Runnable m_ScrollThumbThread;
    private int m_nScrollThumbPos;
    private EditOptionMenu m_optionMenu;
    private String m_strFilePath;
    private int m_afterSave;
    private ArrayList<String> m_AvailableCharsetList;
    private DictionaryPanelMain m_DictionaryPanel;
    private boolean m_bIsWebAccount;
    private boolean m_bSaveAsWeb;
    private int m_webServicetype;
    private int m_sizequickthumbsize;
    private LinearLayout mPageInfoPage;
    private Handler mNewOpenHandler;

    private class BufferProgress extends Thread
    {
        private ProgressDialog pd = null;

        /**
         * Runs on the touching thread, showing the dialog and setting the loading flag before
         * start. This way a second touch sees the flag and does not start another load.
         */
        BufferProgress()
        {
            pd = new ProgressDialog(TextEditorActivity.this, CMModelDefine.I.DIALOG_THEME());
            pd.setCancelable(false);
            pd.setCanceledOnTouchOutside(false);
            pd.setMessage(Activity.getResources(TextEditorActivity.this).getString(R.string.dm_progress_loading));
            pd.show();
            m_EditText.setLoadingProgress(true);
        }

        @Override
        public void run()
        {
            m_EditText.loadBuffer();
            // The load happens on this worker thread. Dismissal and clearing the flag are posted
            // through m_Handler.
            m_Handler.post(new Runnable() {
                @Override
                public void run() {
                    pd.dismiss();
                    m_EditText.setLoadingProgress(false);
                }});
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        int y = (int) event.getY();
        if (v.getId() == R.id.ibScrollThumb)
        {
            if (m_EditText.getBufferChanged())
            {
                // the whole buffer must be loaded before the thumb can be dragged
                if (!m_EditText.getLoadingProgress())
                    new BufferProgress().start();
            }
            else
            {
                switch (event.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                        asyncLoading();
                        v.setPressed(true);
                        m_nScrollThumbPos = y;
                        break;
                    case MotionEvent.ACTION_UP:
                        m_nQsEditHeight = m_EditText.getHeight();
                        // The final scroll happens on release, then the hide timer restarts.
                        m_EditText.scrollByThumb(m_nQsPos, m_nQsEditHeight - m_sizequickthumbsize);
                        setScrollThumbTimer();
                        break;
                    case MotionEvent.ACTION_MOVE:
                    {
                        asyncLoading();
                        if (!v.isPressed())
                            v.setPressed(true);

                        // The thumb follows the finger relative to where it was pressed. It is
                        // clamped to 0..height-thumb size, so with a height of 1000 and a thumb of
                        // 100 the range is 0..900.
                        m_nQsPos = v.getTop() + y - m_nScrollThumbPos;
                        if (m_nQsPos < 0)
                            m_nQsPos = 0;

                        m_nQsEditHeight = m_EditText.getHeight();
                        if (m_nQsPos + m_sizequickthumbsize > m_nQsEditHeight)
                            m_nQsPos = m_nQsEditHeight - m_sizequickthumbsize;

                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) m_flScrollPos.getLayoutParams();
                        // The spacer frame's height is the thumb's offset, which pushes the thumb
                        // down.
                        layoutParams.height = m_nQsPos;
                        m_flScrollPos.setLayoutParams(layoutParams);
                        break;
                    }
                    default:
                        break;
                }
            }
        }
        // Returning false leaves the view's own touch handling in place.
        return false;
    }

    private void asyncLoading()
    {
        // The runnable is created once so that removeCallbacks matches the pending instance. Each
        // move therefore leaves at most one queued scroll.
        if (m_Qsrunnable == null)
        {
            m_Qsrunnable = new Runnable() {
                @Override
                public void run() {
                    // The scroll is skipped if the thumb was released before this ran.
                    if (m_ibScrollThumb.isPressed())
                        m_EditText.scrollByThumb(m_nQsPos, m_nQsEditHeight - m_sizequickthumbsize);
                }
            };
        }

        if (m_Qshandler == null)
            m_Qshandler = new Handler();
        else
            m_Qshandler.removeCallbacks(m_Qsrunnable);

        showScrollThumb();
        m_Qshandler.post(m_Qsrunnable);
    }

    private void moveThumbByScroll()
    {
        int height = m_EditText.getHeight();
        // The ratio maps the scroll position onto the thumb track and is capped at 1. For example,
        // a scroll height of 5000, a view of 1000 and a position of 2000 give 0.5, which is 450
        // with a 100-pixel thumb.
        float ratio = (float) m_EditText.getScrollPos() / (m_EditText.getScrollHeight() - height);
        float clamped = ratio > 1.0F ? 1.0F : ratio;
        m_nQsPos = (int) ((height - m_sizequickthumbsize) * clamped);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) m_flScrollPos.getLayoutParams();
        layoutParams.height = m_nQsPos;
        m_flScrollPos.setLayoutParams(layoutParams);
    }

    public void setScrollThumbTimer()
    {
        if (m_ScrollThumbThread == null)
        {
            m_ScrollThumbThread = new Runnable() {
                @Override
                public void run() {
                    if (!m_ibScrollThumb.isPressed())
                        hideScrollThumb();
                }
            };
        }

        if (m_ScrollThumbHandler == null)
            m_ScrollThumbHandler = new Handler();
        else
            m_ScrollThumbHandler.removeCallbacks(m_ScrollThumbThread);

        if (m_EditText.isEnableScroll())
            showScrollThumb();

        // Each call restarts the 2-second countdown. The thumb is hidden only if it is not pressed
        // when the countdown ends.
        m_ScrollThumbHandler.postDelayed(m_ScrollThumbThread, 2000);
    }

    public void showScrollThumb()
    {
        // The thumb is shown only when the content is taller than the view, a new file has more
        // than one line, and the show mode is not 4.
        if (m_EditText.getHeight() < m_EditText.getScrollHeight()
                && (!m_EditText.isNewFile() || m_EditText.getLineCount() > 1) && getShowMode() != 4)
        {
            m_flScrollPos.setVisibility(View.VISIBLE);
            m_ibScrollThumb.setVisibility(View.VISIBLE);
            mPageInfoPage.setVisibility(View.VISIBLE);
        }
    }

    public void hideScrollThumb()
    {
        m_flScrollPos.setVisibility(View.GONE);
        m_ibScrollThumb.setVisibility(View.GONE);
        mPageInfoPage.setVisibility(View.GONE);
    }

    public void setMenuButtonSelected(boolean selected)
    {
        m_btnMenu.setSelected(selected);
    }

    public void setFormatIconSelected(boolean selected)
    {
        m_btnFormatIcon.setSelected(selected);
    }

    public void setFindOptionIconSelected(boolean selected)
    {
        m_btnFindOption.setSelected(selected);
    }

    public void setReplaceOptionIconSelected(boolean selected)
    {
        m_btnReplaceOption.setSelected(selected);
    }

    public EditCtrl getEditCtrl()
    {
        return m_EditText;
    }

    public LinearLayout getTTSToolbar()
    {
        return m_llTTSbar;
    }

    public void setToolbarFocus()
    {
        m_ttsbarBtnPlay.requestFocus();
    }

    public TTSManager getTTSManager()
    {
        return m_TTSmanager;
    }

    public ArrayList<String> getCharsetList()
    {
        return m_AvailableCharsetList;
    }

    @Override
    public void isSdCardAction(String nowAction)
    {
        // The dialog appears only on unmount when the open file can no longer be written.
        if (nowAction.equals("android.intent.action.MEDIA_UNMOUNTED") && !new File(m_strFilePath).canWrite())
            showFileNotFoundDialog();
    }

    private void showFileNotFoundDialog()
    {
        AlertDialog dialog1;
        dialog1 = new AlertDialog.Builder(this, CMModelDefine.I.DIALOG_THEME())
        .setTitle(R.string.app_name)
        .setMessage(R.string.fm_err_src_not_defined)
        .setPositiveButton(Activity.getResources(this).getString(R.string.cm_btn_ok), new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int which)
                {
                    finish();
                }
            })
        .setOnKeyListener(new DialogInterface.OnKeyListener()
            {
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
                {
                    if (keyCode == KeyEvent.KEYCODE_BACK)
                    {
                        finish();
                        return true;
                    }
                    return false;
                }
            })
        .create();
        // With outside touches off, only OK or Back closes the dialog, and both finish the
        // activity.
        dialog1.setCanceledOnTouchOutside(false);
        dialog1.show();
    }

   /**
    * Returns true if the path is already registered as open. Otherwise it registers the path and
    * returns false, so only the first caller for a path gets false.
    */
   public static synchronized boolean addOpenPath(String path){

           if(m_currentOpenPathList == null){
               m_currentOpenPathList = new ArrayList<String>();
           }

           if(m_currentOpenPathList.contains(path)){
               return true;
           }

           m_currentOpenPathList.add(path);
           return false;
       }

       public static void updateOpenPathList(String deletePath, String addPath) {
           if (m_currentOpenPathList != null) {
               // A rename happens only when the old path is registered. Otherwise addPath is not
               // added either.
               if (m_currentOpenPathList.contains(deletePath)) {
                   m_currentOpenPathList.remove(deletePath);
                   m_currentOpenPathList.add(addPath);
               }
           }
       }

       public static void updateTextInfo(android.content.Context context, int sort, FileSelectedList m_oSelectedList, String dst) {     
           ArrayList<String> target = new ArrayList<String>();
           SharedPreferences prefs = Context.getSharedPreferences(context, "textinfo", 0);
           SharedPreferences.Editor editor = prefs.edit();
           for (int i = 0; i < m_oSelectedList.size(); i++) {
               // Only entries whose extension is exactly "txt" are touched, compared
               // case-sensitively. The preference key is the full path.
               if (m_oSelectedList.get(i).ext.equals("txt")) {
                   target.add(m_oSelectedList.get(i).path + "/" + m_oSelectedList.get(i).name + "." + m_oSelectedList.get(i).ext);
               }
           }
           for (int i = 0; i < target.size(); i++) {
               switch(sort) {
               case 1:
                   // "notexist" is the absence marker, so a stored value equal to that string is
                   // treated as missing.
                   if (!prefs.getString(target.get(i), "notexist").equals("notexist")) {
                       editor.remove(target.get(i));
                   }
                   break;
               case 2:
               case 3:
                   // copy the stored text info to the new location; a move also drops the old entry
                   if (!prefs.getString(target.get(i), "notexist").equals("notexist")) {
                       // temp keeps its leading '/', so dst must not end with one. For example,
                       // "/sdcard/a/b.txt" with dst "/sdcard/c" becomes "/sdcard/c/b.txt".
                       String temp = target.get(i).substring(target.get(i).lastIndexOf('/'));
                       String New = dst+temp;
                       editor.putString(New, prefs.getString(target.get(i), "notexist"));
                       if (sort == 3) {
                           editor.remove(target.get(i));
                       }
                   }
                   break;
               default:
                   break;
               }
           }
           // All edits are written in one commit after the loop.
           editor.commit();
       }
       

       public void setAfterSave(int value){
         m_afterSave=value;
       }
       
       public int getAfterSave(){
           return m_afterSave;
       }
       
       private void makeBackupFile() {
           RuntimeConfig config = RuntimeConfig.getInstance();
           // Backups are made only when this preference is on and the document was not opened with
           // isMemoryOpen.
           boolean isBackup = config.getBooleanPreference(this, 12, false);

           if(isBackup && !InterfaceManager.getInstance().isMemoryOpen()){
       		File file = new File(m_strFilePath);
       		
       		int dotIdx = m_strFilePath.lastIndexOf('.');
       		String strBackupPath = null;
       		// An extension is recognised only if the dot is not the first character, is not the
       		// last one, and leaves at most four characters after it. For example, "/sdcard/a.txt"
       		// becomes "/sdcard/a_backup.txt", while "/sdcard/notes" and "/sdcard/a.longext" get
       		// ".bak" appended.
       		if(0 < dotIdx && (dotIdx > (m_strFilePath.length() - 6))&&(dotIdx != (m_strFilePath.length()-1))) {
       		    String header = m_strFilePath.substring(0,dotIdx);
       		    String ext = m_strFilePath.substring(dotIdx + 1);
       		    strBackupPath = header + "_backup."+ext;
       		} else {
       		    strBackupPath = m_strFilePath + ".bak";
       		}
       		
       		File backupFile = new File(strBackupPath);
       		copyFile(file, backupFile);
       		
       		// A backup written under the device cloud path is reported to Dropbox as a new file.
       		if ( DeviceConfig.DropboxDI.USE_DROPBOX_DI() ) {
               	if ( backupFile.getAbsolutePath().startsWith(DeviceConfig.DropboxDI.getDeviceCloudPath()) ) {
           			DeviceConfig.DropboxDI.requestOperation(this, "FILE_CREATED", "", backupFile.getAbsolutePath() );
           		}        			
               }
           }
       }

       private boolean copyFile(File  input, File output){
           FileInputStream fis = null;
           FileOutputStream fos = null;
           FileChannel inc = null;
           FileChannel outc = null;
           boolean result = false;
           long fileSize = 0;
           StatFs stat;
           
           int diskSpace;
           int blockSize;
           try{
        	   // StatFs throws IllegalArgumentException for a directory it cannot read. In that
        	   // case no copy is tried and the same toast as a copy error is shown.
        	   stat = new StatFs( output.getParent() );
        	   diskSpace = stat.getAvailableBlocks();
        	   blockSize = stat.getBlockSize();
           }catch (IllegalArgumentException e){
        	   output.delete();
        	   Toast.makeText(Activity.getApplicationContext(this),
        			   Activity.getResources(this).getString(R.string.toastpopup_unable_to_create_backup_file),
        			   Toast.LENGTH_SHORT).show();
        	   return false;
           }
           
           try{
        	   fis = new FileInputStream(input);
               inc = fis.getChannel();

               fileSize = inc.size();        	   

               // Opening the output here creates the backup file before the space check runs, so
               // every failure path after this line must delete it.
               fos = new FileOutputStream(output);
               outc = fos.getChannel();

               // required free space: the file plus half of it, the extra capped at 2.5 MB
               long max = 5 * 1024 * 1024;
               long leftSpaceToWrite = max / 2;
               if ( fileSize > max ) {
                   leftSpaceToWrite = leftSpaceToWrite + fileSize;
               } else {
                   leftSpaceToWrite = fileSize / 2 + fileSize;
               }

               // Space is compared in blocks, and the division rounds down. With 4096-byte blocks,
               // a 4 MB file needs 6 MB, which is 1536 blocks; a 10 MB file needs 12.5 MB, which
               // is 3200 blocks. If space runs short, the partly opened backup is deleted and
               // false is returned without a toast.
               if ( diskSpace < leftSpaceToWrite / blockSize ) {
            	   output.delete();
                   return false;
               }

               long moved = 0;
               // transferTo may move fewer bytes than asked for, so the loop advances by what was
               // actually moved, in chunks of at most 64 KB, until the whole size is copied.
               while(moved < fileSize){
                   moved += inc.transferTo(moved, 64 * 1024, outc);
               }
               result = true;
           }catch(Exception e){
        	   e.printStackTrace();
        	   Toast.makeText(Activity.getApplicationContext(this),
        			   Activity.getResources(this).getString(R.string.toastpopup_unable_to_create_backup_file),
        			   Toast.LENGTH_SHORT).show();
        	   result = false; 
           }finally{
               // A failure while closing turns the result false even after every byte was copied,
               // which also suppresses the media broadcast.
               try{
                   if(inc != null)inc.close();
                   if(fis != null)fis.close();
                   if(outc != null)outc.close();
                   if(fos != null)fos.close();
               }catch(IOException e){
                   result= false;
               }
               
               if ( result == true ) {
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) { 
						onMediaDBBroadCast(output.toString());
					}
               }
           }

           return result;
       }

    public void sendDictionaryMessage(String keyword)
    {
        if (m_DictionaryPanel != null && m_DictionaryPanel.isShown())
            m_DictionaryPanel.setSearchKeyword(keyword);
    }

    public boolean isShownDictionaryPanel()
    {
        return m_DictionaryPanel != null && m_DictionaryPanel.isShown();
    }

    public String getMarkedString()
    {
        return m_EditText.getMarkedString();
    }

    public void setActionbarFocus(boolean focus)
    {
        // Focus moves to the menu button or back to the editor to match the controller's state.
        mKeyContoller.setActionBarFocus(focus);
        if (focus)
            m_btnMenu.requestFocusFromTouch();
        else
            m_EditText.requestFocusFromTouch();
    }

    public ImageView getMenuBtn()
    {
        return m_btnMenu;
    }

    public ImageView getFormatIconBtn()
    {
        return m_btnFormatIcon;
    }

    public void ShowIme()
    {
        EvUtil.showIme(m_EditText);
    }

    public void dismissPopup()
    {
        if (m_optionMenu != null)
            m_optionMenu.dismissPopupWindow();
    }

    public String getOpenFilePath()
    {
        return m_strFilePath;
    }

       public void setResultSaves(final android.content.Intent data, final android.os.Handler msg) {
           this.mNewOpenHandler = msg;
           String        prevfile    = m_strFilePath;
           m_strFilePath    = data.getStringExtra("key_new_file");

           // The open-path list must swap from the old path before m_strFilePath is used further.
           updateOpenPathList(prevfile, m_strFilePath);

           if(data.getStringExtra("key_sync_file_path") != null){
               m_webFilepath = data.getStringExtra("key_sync_file_path");
               m_webTargetId = data.getStringExtra("key_sync_target_id");
               m_webStorageId = data.getStringExtra("key_sync_storage_id");
               m_webServicetype = data.getIntExtra("key_sync_service_type", -1);
               m_bIsWebAccount = true;
               m_bSaveAsWeb = true;
           }else{
               m_webAbsolutePath= null;
               m_webFilepath= null;
               m_webTargetId= null;
               m_webFileId= null;
               m_webStorageId= null;
               m_webContenetSrc= null;
               m_webServicetype= -1;
               m_bIsWebAccount = false;
               m_bSaveAsWeb = false;
           }

           // Web saves without a service type extra also keep -1 here, so they are recorded in the
           // recent-file database too.
           if(m_webServicetype == -1){
               com.privenex.filemanager.database.recent.RecentFileManager.getInstance().InsertFileInfoToDB(this, m_strFilePath);
           }

           onMediaDBBroadCast(m_strFilePath);

           // A new file that requests the after-save action gets SaveProgress(1). Every other save
           // gets SaveProgress(0).
           if(m_EditText.isNewFile() && getAfterSave()== 1){
               new SaveProgress(1).start();
           }else{
           new SaveProgress(0).start();
           }

           // When Dropbox DI is enabled, the web-storage upload never runs, even for a web
           // account.
           if(DeviceConfig.DropboxDI.USE_DROPBOX_DI()){
               if(m_strFilePath.startsWith(DeviceConfig.DropboxDI.getDeviceCloudPath()))
                   DeviceConfig.DropboxDI.requestOperation(this, "FILE_CREATED", "", m_strFilePath);
           } else if (m_bIsWebAccount)
           {
               saveAtWebStorage(m_strFilePath);
           }

       }

}
