/*
 * Serves as a short-lived entry screen that reads the launch intent, works out which document
 * screen to start, passes the needed extras on, and then finishes itself. On creation it first
 * checks free external storage. It then calls processIntent either straight away or only after a
 * license result arrives through mHandler. processIntent fills the instance fields that processNew
 * and processOpen read later, so those fields must be set before either runs. For a new file of
 * type 4, 5 or 6, control detours through TemplateListActivity under request code 4156 and comes
 * back through ctx_onActivityResult into processOpen. processOpen picks the target activity from
 * the lowercased extension, refuses files already open, records the file as recent when allowed,
 * and ends in processEnd, as every other exit path does.
 */
package com.privenex.polarisoffice4.api;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.privenex.filemanager.TemplateListActivity;
import com.privenex.filemanager.database.recent.RecentFileManager;
import com.privenex.office.evengine.EvInterface;
import com.privenex.office.license.OfficeLicenseManager;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.InterfaceManager;
import com.privenex.polarisoffice5.MyApplication;
import com.privenex.polarisoffice5.ppt.PPTMainActivity;
import com.privenex.polarisoffice5.ppt.SlideLayoutActivity;
import com.privenex.polarisoffice5.ppt.SlideShowActivity;
import com.privenex.polarisoffice5.sheet.SheetEditorActivity;
import com.privenex.polarisoffice5.text.main.TextEditorActivity;
import com.privenex.polarisoffice5.viewer.PDFViewerActivity;
import com.privenex.polarisoffice5.viewer.ViewerActivity;
import com.privenex.polarisoffice5.word.WordEditorActivity;
import com.privenex.porting.activity.PLActivity;

public class OfficeLauncher extends PLActivity
{
    public static final String LOG_CAT = "OfficeLauncher";
    
    /**
     * These email and Gmail provider constants are not read anywhere in this class.
     */
    static final String DM_EMAIL_URI = "com.android.email.attachmentprovider";
    static final String DM_EMAIL_CONTENT_URI = "content://com.android.email.provider/attachment";
    static final String DM_EMAIL_FILENAME = "fileName";
    
    static final String DM_GMAIL_URI = "gmail-ls";
    static final String DM_GMAIL_CONTENT_URI = "content://gmail-ls/messages/";
    static final String DM_GMAIL_ATTINFO = "joinedAttachmentInfos";
    
    /**
     * Extension constants are compared against the lowercased suffix from the last dot in
     * processOpen, so each one must stay lowercase and include its leading dot.
     */
    static final String  DM_EXT_DOT    = ".dot";
    static final String  DM_EXT_DOTX   = ".dotx";
    static final String  DM_EXT_WORD   = ".doc";
    static final String  DM_EXT_WORD_X = ".docx";
    static final String  DM_EXT_POT    = ".pot";
    static final String  DM_EXT_POTX   = ".potx";
    static final String  DM_EXT_PPS    = ".pps";
    static final String  DM_EXT_PPSX   = ".ppsx";
    static final String  DM_EXT_SLIDE  = ".ppt";
    static final String  DM_EXT_SLIDE_X = ".pptx";
    static final String  DM_EXT_XLT    = ".xlt";
    static final String  DM_EXT_XLTX   = ".xltx";
    static final String  DM_EXT_SHEET  = ".xls";
    static final String  DM_EXT_SHEET_X = ".xlsx";
    static final String  DM_EXT_RTF    = ".rtf";
    static final String  DM_EXT_PDF    = ".pdf";
    static final String  DM_EXT_TXT    = ".txt";
    static final String  DM_EXT_ASC    = ".asc";
    static final String  DM_EXT_HWP    = ".hwp";
    static final String  DM_EXT_CSV    = ".csv";
    
    static final String  DM_EXT_XML    = ".xml";
    
    /**
     * Path taken from "key_new_file". It is only ever set when the launch bundle is non-null,
     * which is what lets processNew read that bundle without a null check.
     */
    private String  mNewFilePath = null;
    private String  mOpenFilePath = null;
    /**
     * Launch command read from "INTCMD", or -1 when absent. Value 1 means create, 2 and 3 take the
     * path from "key_template_file", and ctx_onActivityResult may overwrite it to 1 or 2 after
     * template selection.
     */
    private int     mOpenType = -1;
    /**
     * Only the value 4 has an effect, in processOpen. Any other value, including the default -1,
     * is forwarded as 0.
     */
    private int     mAutoSaveTest = -1;
    private boolean m_bBroadcastMode = false;
    /**
     * Read only when broadcast mode is both enabled for the model and requested, so it stays false
     * otherwise.
     */
    private boolean m_bBroadcastMaster = false;
    
    @Override
    protected void ctx_onCreate(Bundle savedInstanceState)
    {
        super.ctx_onCreate(savedInstanceState);
        
        //////////////////////////////////////////////////////////////////
        // Low Storage Check
        //////////////////////////////////////////////////////////////////
        if (CMModelDefine.B.USE_LOW_STORAGE_CHECK() && !CMModelDefine.S.CURRENT_VENDOR().equals("FV13"))
        {
            // Free space is measured on external storage because the check guards against running
            // with less than 1 MiB available there.
            StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
            // The cast to long comes before multiplying so large volumes do not overflow int. For
            // example, 1,000,000 blocks times 4096 bytes is about 4.1e9, beyond the int range.
            // With 200 blocks of 4096 bytes the result is 819,200, which is below 1,048,576, so
            // the dialog is shown.
            long availableSize = (long)statFs.getAvailableBlocks() * statFs.getBlockSize();
            if (availableSize < 1024 * 1024)
            {
                AlertDialog dialog = new AlertDialog.Builder(this)
                                .setTitle(R.string.app_name)
                                .setMessage(R.string.fm_err_insufficient_memory)
                                .setPositiveButton(R.string.cm_btn_ok, new DialogInterface.OnClickListener()
                                {
                                    public void onClick(DialogInterface dialog, int whichButton){
                                        finish();
                                   }
                                })
                                .setOnKeyListener(new DialogInterface.OnKeyListener(){

                                    @Override
                                    public boolean onKey(DialogInterface dialog,
                                            int keyCode, KeyEvent event) {
                                        // Back is handled here so that leaving the dialog also
                                        // finishes the activity rather than leaving an empty
                                        // screen behind.
                                        if(keyCode == KeyEvent.KEYCODE_BACK){
                                            dialog.dismiss();
                                            finish();
                                            return true;
                                        }
                                        return false;
                                    }
                                })
                                .create();
                                
                // With outside touches disabled, the OK button and Back are the only ways to
                // leave, and both finish the activity.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                
                // Returning here skips setContentView and intent processing altogether, so nothing
                // is opened on low storage.
                return;
            }
        }
        
        this.setContentView(R.layout.cm_dummy_view);
        
        // without a CID the intent is processed directly, otherwise the license is checked first
        if ( InterfaceManager.getInstance().getSdkInterface().mIUserConfig.strCID == null ) {
            processIntent();
        } else {
            EvInterface.getInterface( Activity.getApplicationInfo(this).dataDir );
            // The license result is delivered asynchronously to mHandler, which calls
            // processIntent only when the result allows it.
            new OfficeLicenseManager( this, mHandler ).getLicense();
        }
        
        Log.d(LOG_CAT, "PolarisOffice5.0 version " + Activity.getString(this, R.string.engine_version) );
    }
    
    private void processIntent()
    {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        
        // 1. get intent data
        // are there any file to create?
        // are there any file to open?
        // do we open with creating?
        // which kind of file should be open?
        if( bundle != null )
        {
            // Bundle extras are read here, while the int extras below come straight from the
            // intent, so they are still read when there is no bundle.
            mNewFilePath = bundle.getString("key_new_file");
            
            // 방송 모드에 대한 처리
            if( CMModelDefine.HOME.USE_BROADCAST(this) )
            {
                m_bBroadcastMode = bundle.getBoolean("key_broadcast_mode", false);
                
                // The master flag is only read when broadcast mode is on, so a stray master extra
                // without the mode is ignored.
                if( m_bBroadcastMode == true )
                    m_bBroadcastMaster = bundle.getBoolean("key_broadcast_master", false);
            }
        }
        
        mAutoSaveTest = intent.getIntExtra("key_auto_save_test", -1);
        
        // do open a file?
        mOpenType = intent.getIntExtra("INTCMD", -1);
        
        // 2. if create, goto template activity
        if( mOpenType == 1 )
        {
            processNew( bundle );
        }
        // 3. or go to open current activity
        else
        {
            // Types 2 and 3 open a template path and pass a null bundle, which means no sync
            // extras are forwarded for them.
            if( mOpenType == 2 || mOpenType == 3 )
            {
                mOpenFilePath = intent.getStringExtra("key_template_file");
                processOpen(null);
            }
            else
            {
                mOpenFilePath = intent.getStringExtra("key_filename");
                processOpen(bundle);
            }
        }
    }
    
    @Override
    public void ctx_onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.ctx_onActivityResult(requestCode, resultCode, data);
                
        switch(requestCode)
        {
        // Request 4116 is not started from this class. Its result just finishes the launcher.
        case 4116:
            processEnd();
            break;
            
        // Request 4156 is the template list started in processNew, so this result completes the
        // create flow.
        case 4156:

             if( resultCode == RESULT_OK && data != null )
             {
                 mOpenFilePath = data.getStringExtra("key_template_file");
                 
                 // A non-empty template path opens that template as type 2. An empty or missing
                 // path falls back to creating the new file as type 1. The original launch extras
                 // are reused, so sync data still gets forwarded.
                 if( mOpenFilePath != null && mOpenFilePath.length() != 0 )
                 {
                     mOpenType = 2;
                 }
                 else
                 {
                     mOpenFilePath = mNewFilePath;
                     mOpenType = 1;
                 }
                 
                 processOpen(getIntent().getExtras());
            }
             else
             {
                 // New from Template에서 OK 누르지 않거나 템플릿 생성 과정에서 에러가 난 경우..
                 processEnd();
             }

             break;
        }
    }
    
    protected void processNew(Bundle bundle)
    {
        // Both a missing path and a path without a dot end the launcher without opening anything.
        if( mNewFilePath == null )
        {
            processEnd();
            return;
        }
        
        int idot = mNewFilePath.lastIndexOf('.');
        
        // filename should include extension
        if( idot < 0 )
        {
            processEnd();
            return;
        }
        
        // This is the same value as mNewFilePath. The bundle cannot be null here, because
        // mNewFilePath is only non-null when processIntent read it from a bundle.
        String strNewFile = bundle.getString("key_new_file");
        // Types 4, 5 and 6 first show the template list, whose result returns to
        // ctx_onActivityResult. Every other type is opened directly as the new file.
        int type = FileUtils.getTypeByFileName(mNewFilePath);
        switch( type )
        {
            case 4:
            case 5:
            case 6:
            {
                Intent intent = new Intent(this,TemplateListActivity.class);
                intent.putExtra("key_content_type", type);
                intent.putExtra("key_current_file", strNewFile);
                startActivityForResult(intent, 4156);
            }
            break;
            
            default:
            {
                mOpenFilePath = mNewFilePath;
                processOpen(bundle);
            }
        }
    }
    
    protected void processOpen(Bundle bundle)
    {
        // A null path skips straight to processEnd, so the launcher just closes.
        if( mOpenFilePath != null )
        {
            // The open type is published on the shared InterfaceManager before the target activity
            // starts.
            InterfaceManager.getInstance().mOpenType = mOpenType;
            
            int idot = mOpenFilePath.lastIndexOf('.');
            
            // filename and extension
            if( idot < 0 )
            {
                processEnd();
                return;
            }

            // The extension is taken from the last dot and lowercased, so "Report.v2.DOCX" gives
            // ".docx" and is routed to WordEditorActivity.
            String strExt = (mOpenFilePath.substring(idot)).toLowerCase();
            
            // 파일이 열려져 있는지 확인한다.
            if( strExt.equals(DM_EXT_TXT) || strExt.equals(DM_EXT_ASC) )
            {
                // Text files are tracked by TextEditorActivity's own path list, where a true
                // result is treated as already open. Every other format is checked against the
                // engine's opened-file list, where false is treated as already open.
                if( TextEditorActivity.addOpenPath(mOpenFilePath) )
                {
                    Toast.makeText(this, R.string.po_already_open, Toast.LENGTH_SHORT).show();
                    processEnd();
                    return;
                }
            }
            else
            {
                // The engine interface is obtained with the app data directory before
                // CheckOpenedFileList, since the license-free path in ctx_onCreate never creates
                // it.
                EvInterface.getInterface( Activity.getApplicationInfo(this).dataDir );

                if( EvInterface.getInterface().CheckOpenedFileList(mOpenFilePath) == false )
                {
                    Toast.makeText(this, R.string.po_already_open, Toast.LENGTH_SHORT).show();
                    processEnd();
                    return;
                }
            }
            
            if( CMModelDefine.B.USE_EVENT_MACRO() )
                ((MyApplication)Activity.getApplication(this)).registMacroConfigReceiver( this );
            
            Intent intent = null;
            
            if( strExt.compareTo(DM_EXT_WORD)==0 || strExt.compareTo(DM_EXT_WORD_X)==0 
                    || strExt.compareTo(DM_EXT_DOT)==0 || strExt.compareTo(DM_EXT_DOTX)==0
                    || strExt.compareTo(DM_EXT_RTF)==0 )
            {
                intent = new Intent(this, WordEditorActivity.class);
            }
            else if( strExt.compareTo(DM_EXT_SLIDE)==0 || strExt.compareTo(DM_EXT_SLIDE_X)==0 
                    || strExt.compareTo(DM_EXT_POT)==0 || strExt.compareTo(DM_EXT_POTX)==0 )
            {
                {
                    // A new presentation goes to the layout picker first. The doc extension type
                    // passed is 1 for ".ppt" and 19 for ".pptx", ".pot" and ".potx".
                    if( mOpenType == 1 )
                    {
                        intent = new Intent(this, SlideLayoutActivity.class);
                        
                        if( strExt.compareTo(DM_EXT_SLIDE)==0 )
                            intent.putExtra("EV_DOCEXTENSION_TYPE", 1);
                        else
                            intent.putExtra("EV_DOCEXTENSION_TYPE", 19);
                    }
                    else
                    {
                        // In broadcast mode an existing presentation opens directly as a slide
                        // show, the same way .pps and .ppsx files are handled below.
                        if( CMModelDefine.HOME.USE_BROADCAST(this) && m_bBroadcastMode )
                        {
                            intent = new Intent(this, SlideShowActivity.class);
                            intent.putExtra("key_pps_file", true);
                            intent.putExtra("key_pps_file_path", mOpenFilePath);
                        }
                        else
                        {
                            intent = new Intent(this, PPTMainActivity.class);
                        }
                    }
                }
            }
            else if( strExt.compareTo(DM_EXT_PPS)==0 || strExt.compareTo(DM_EXT_PPSX)==0 )
            {
                intent = new Intent(this, SlideShowActivity.class);
                intent.putExtra("key_pps_file", true);
                intent.putExtra("key_pps_file_path", mOpenFilePath);
            }
            else if( strExt.compareTo(DM_EXT_SHEET)==0 || strExt.compareTo(DM_EXT_SHEET_X)==0 
                    || strExt.compareTo(DM_EXT_XLT)==0 || strExt.compareTo(DM_EXT_XLTX)==0
                    || strExt.compareTo(DM_EXT_CSV)==0 )
            {
                intent = new Intent(this, SheetEditorActivity.class);
            }
            else if( strExt.compareTo(DM_EXT_PDF)==0 )
            {
                intent = new Intent(this, PDFViewerActivity.class);
            }
            else if( strExt.equals(DM_EXT_TXT) || strExt.equals(DM_EXT_ASC) )
            {
                intent = new Intent(this, TextEditorActivity.class);
            }
            else if( strExt.compareTo(DM_EXT_HWP)==0 )
            {
                intent = new Intent(this, WordEditorActivity.class);
            }
            else
            {
                // Any extension not matched above, including ".xml" and unknown suffixes, falls
                // through to the generic ViewerActivity.
                intent = new Intent(this, ViewerActivity.class);
            }

            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.putExtra("INTCMD", mOpenType);
            intent.putExtra("key_filename", mOpenFilePath);
            intent.putExtra("key_new_file", mNewFilePath);
            
            // Broadcast launches carry the mode and master flags and skip FLAG_ACTIVITY_CLEAR_TOP.
            // All other launches clear activities above an existing instance of the target.
            if( CMModelDefine.HOME.USE_BROADCAST(this) && m_bBroadcastMode )
            {
                intent.putExtra("key_broadcast_mode", m_bBroadcastMode);
                intent.putExtra("key_broadcast_master", m_bBroadcastMaster);
            }
            else
            {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            
            /**
             * AutoSave 테스트
             */
            if( mAutoSaveTest == 4 ){
                intent.putExtra("key_auto_save_test", 4);
                RuntimeConfig.getInstance().setIntPreference( this, 214, 0 );
            }else {
                intent.putExtra("key_auto_save_test",0);
            }

            String sync_current_file 	= null;
            String sync_file_path 		= null;
            String sync_target_id 		= null;
            String sync_file_id 		= null;
            String sync_storage_id 		= null;
            String strContentSrc 		= null;
            int sync_service_type		= -1;
            long nUpdateTime 			= 0;
            long nFileSize 				= 0;
            
            // Without a bundle the service type stays -1, so none of the sync extras are copied.
            if(bundle != null){
                sync_current_file 	= bundle.getString("key_sync_current_file");
                sync_file_path 		= bundle.getString("key_sync_file_path");
                sync_target_id 		= bundle.getString("key_sync_target_id");
                sync_file_id 		= bundle.getString("key_sync_file_id");
                sync_storage_id 	= bundle.getString("key_sync_storage_id");
                strContentSrc		= bundle.getString("key_contentsrc");
                sync_service_type	= bundle.getInt("key_sync_service_type", -1);
                nUpdateTime			= bundle.getLong("key_sync_updatetime");
                nFileSize			= bundle.getLong("key_sync_size");
            }
            
            // The service type alone decides whether the sync extras are copied. The other values
            // are forwarded as read, even when they are null or 0.
            if(sync_service_type != -1 ){
                intent.putExtra("key_sync_current_file", sync_current_file);
                intent.putExtra("key_sync_file_path", sync_file_path);
                intent.putExtra("key_sync_target_id", sync_target_id);
                intent.putExtra("key_sync_file_id",sync_file_id);
                intent.putExtra("key_sync_storage_id", sync_storage_id);
                intent.putExtra("key_contentsrc", strContentSrc);
                intent.putExtra("key_sync_service_type", sync_service_type);
                intent.putExtra("key_sync_updatetime", nUpdateTime);
                intent.putExtra("key_sync_size", nFileSize);
            }
            
            Activity.startActivity(this, intent);
            
            // Only files that are not templates (types 2 and 3), not under the office root path,
            // and not opened in broadcast mode are added to the recent-file database. This runs
            // after the target activity has been started.
            if( mOpenType != 2 &&
                    mOpenType != 3 &&
                    !mOpenFilePath.startsWith( CMDefine.OfficeDefaultPath.OFFICE_ROOT_PATH ) &&
                    !m_bBroadcastMode )
                RecentFileManager.getInstance().InsertFileInfoToDB(this, mOpenFilePath);
        }
        
        // Every path through processOpen ends here, so the launcher never stays on screen after
        // dispatching.
        processEnd();
    }
    
    protected void processEnd()
    {
        // Passing zero to overridePendingTransition removes the closing animation, matching the
        // FLAG_ACTIVITY_NO_ANIMATION set on outgoing intents.
        finish();
        overridePendingTransition(0, 0);
    }
    
    /**
     * Used for license failures. Pressing OK finishes the launcher, so no document is opened after
     * an error.
     */
    public void showAlertDialog(int msgID)
    {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
        .setTitle(R.string.app_name)
        .setMessage(msgID)
        .setPositiveButton(R.string.cm_btn_ok, new DialogInterface.OnClickListener(){
           public void onClick(DialogInterface dialog, int whichButton){
               finish();
           }
        })
        .create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }
    
    // 라이센스 확인
    private Handler mHandler = new Handler()
    {
        @Override
        public void handleMessage( Message msg )
        {
            // Only message 2002, the license result, is handled. Any other message is ignored.
            switch( msg.what )
            {
                case 2002:
                {
                    int nResult = msg.arg1;
                    // An arg1 of -1 means the real result has to be fetched. A null key shows the
                    // license failure dialog and stops. Otherwise the stored license value
                    // replaces nResult and is checked below.
                    if( nResult == -1 )
                    {
                        String key = OfficeLicenseManager.getLicenseKey();
                        Log.e("", "OnLicenseFinish retKey : " + key );
                        if( key == null ) {
                        	showAlertDialog(R.string.license_fail);
                        	break;
                        } else {
                        	nResult = OfficeLicenseManager.getLicenseValue();
                        }
                    }
                        
                    // Results 4 and 5 show an error dialog and never open the file. Any other
                    // value, including 0, continues with processIntent.
                    switch(nResult) {
                    	case 4:
                    		showAlertDialog( R.string.license_error );
                    		break;
                    	case 5:
                    		showAlertDialog( R.string.license_network_error );
                    		break;
                    	default:
                    		processIntent();
                    		break;
                    }//switch(nResult)
                    break;
                }
            }//switch( msg.what )
        }
    };
}
