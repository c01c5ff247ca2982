package com.privenex.polarisoffice5.text.main;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import citrix.android.app.Activity;
import com.privenex.common.define.CMModelDefine;
import com.privenex.common.event.SdCardListener;
import com.privenex.common.util.FileUtils;
import com.privenex.office.baseframe.EvBaseE;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.text.control.EditCtrl;
import com.privenex.polarisoffice5.text.manager.TEConstant;
import com.privenex.porting.activity.PLActivity;
import java.io.File;
import java.util.ArrayList;

public class TextEditorActivity extends PLActivity implements View.OnClickListener, View.OnTouchListener, SdCardListener, TEConstant.Size, TEConstant.Type, TEConstant.StringReference, TEConstant.Path, TEConstant.Flag, EvBaseE.PopupDialogEventType
{


    EditCtrl            m_EditText;


    private Handler     m_Handler;
    private EditText   	m_edtFindModeSearch;
    private EditText    m_edtReplaceModeSearch;
    private EditText    m_edtReplaceModeReplaceWord;

    private boolean   m_bFind_MachCase;
    private boolean   m_bFind_MachWholeWord;

    private String		m_strFilePath;
    private int m_webServicetype;


    // find/replace
    private int         m_nReplaceCnt;
    private int         m_nFindBeginPos;
    private int         m_nFindBlock;

    protected int mInternalCmdType;
    private Handler								mNewOpenHandler;
    private ViewSwitcher 						mViewSwitcher;
    private LinearLayout						m_llActionBar;		///< 상단 ActionBar

    /**
     * Shared by every instance of this activity and null until a list is assigned, so every access
     * must check for null first.
     */
    private static ArrayList<String> m_currentOpenPathList = null;


    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // delete list
    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    public static void removeOpenfileList( String strFilePath ) {
        // open한 파일들이 있다면...

        if( m_currentOpenPathList != null ) {

            // Only the first matching entry is removed. Nothing happens when the list is null or
            // the path is absent.
            int nIndex = m_currentOpenPathList.indexOf(strFilePath);
            if( nIndex != -1 ) {
                m_currentOpenPathList.remove(nIndex);
            }
        }
    }

    /**
     * Returns true without checking storage when m_webServicetype is anything but -1. Otherwise it
     * returns false only when storage is short, after showing a toast whose message depends on
     * whether a load or a save triggered the check.
     */
    public boolean checkStorageStatus(boolean isLoadingCase)
    {
        boolean bRet = false;

        if(m_webServicetype != -1)
            bRet = true;
        else {
            if(FileUtils.isSufficientStorage(m_strFilePath) == false){
                Toast toast = null;
                if (isLoadingCase) {
                    toast = Toast.makeText(this, Activity.getResources(this).getString(R.string.fm_err_insufficient_storage_acer), Toast.LENGTH_LONG);
                }
                else //save operation error
                    toast = Toast.makeText(this, Activity.getResources(this).getString(R.string.dm_storage_not_enough), Toast.LENGTH_LONG);

                if(toast != null) {

                    toast.setGravity(Gravity.BOTTOM, 0, 0);
                    toast.show();
                }
            }
            else
                bRet = true;
        }

        return bRet;
    }

    public LinearLayout getTextEditorActionBar()
    {
        return m_llActionBar;
    }

    /**
     * The constructor runs on the caller's thread and shows the dialog there. run() loads the
     * buffer off that thread and posts the dismiss back through m_Handler so the dialog is closed
     * on the handler's thread.
     */
    private class BufferProgress extends Thread{

        private ProgressDialog pd = null;

        BufferProgress(){
            pd = new ProgressDialog(TextEditorActivity.this, CMModelDefine.I.DIALOG_THEME());
            pd.setCancelable( false );
            pd.setCanceledOnTouchOutside( false );
            pd.setMessage( Activity.getResources(TextEditorActivity.this).getString(R.string.dm_progress_loading));

            pd.show();
            m_EditText.setLoadingProgress( true );
        }

        @Override
        public void run()
        {
            m_EditText.loadBuffer();

            //• Dismiss the progress indicator.
            m_Handler.post( new Runnable() {
                public void run()
                {
                    pd.dismiss();
                    m_EditText.setLoadingProgress( false );
                }} );
        }
    }

    // find worker thread
    private class FindProgress extends Thread{

        private ProgressDialog pd = null;
        private int nOffset = -1;
        private int nMode;

        /**
         * Everything in the constructor, including loadBuffer(), runs on the caller's thread
         * before start(). Only the search itself runs in run().
         */
        FindProgress(int nMode){

            this.nMode = nMode;
            pd = new ProgressDialog(TextEditorActivity.this, CMModelDefine.I.DIALOG_THEME());
            pd.setCancelable( true );
            pd.setCanceledOnTouchOutside( false );
            pd.setMessage( Activity.getResources(TextEditorActivity.this).getString(R.string.dm_progress_searching));
            pd.show();
            m_EditText.setFlingFlag(false);
            // disk i/o
            m_EditText.loadBuffer();

            // disk i/o 오래 걸릴때
            pd.setOnCancelListener(new DialogInterface.OnCancelListener() {
                public void onCancel(DialogInterface dialog) {
                    // Cancelling the dialog only raises the stop flag. The dialog is still
                    // dismissed later by the delayed runnable in run().
                    setFindStopflag(true);
                }
            });
            m_EditText.setLoadingProgress( true );


            m_EditText.requestFocus();
            m_EditText.hideSoftKeyboard();
        }

        @Override
        public void run()
        {
            // english space 예외처리를 해준다.

            if(hasSpecialWord(m_edtFindModeSearch.getText().toString())){

                m_bFind_MachWholeWord =false;
            }

            // 0 searches forward and 1 backward in the find-mode field. 2 searches forward in the
            // replace-mode field. Any other mode leaves nOffset at -1.
            switch ( nMode ) {
                //findnext
                case 0:
                    nOffset = findNextText( m_edtFindModeSearch.getText().toString(),
                            m_bFind_MachCase,
                            m_bFind_MachWholeWord,
                            true);

                    break;

                //findpre
                case 1:
                    nOffset = findPreText( m_edtFindModeSearch.getText().toString(), m_bFind_MachCase, m_bFind_MachWholeWord,false );
                    break;
                //replace
                case 2:
                    nOffset = findNextText( m_edtReplaceModeSearch.getText().toString(), m_bFind_MachCase, m_bFind_MachWholeWord, true);
                    break;
            }

            // Both runnables go through the same handler. The block load is queued first, so the
            // view process below runs with the found block already loaded.
            m_Handler.post( new Runnable() {
                public void run()
                {
                    if( m_EditText.getCurBlock() != m_nFindBlock ) {
                        m_EditText.loadBlock( m_nFindBlock, false );
                    }
                }});

            // (500msec)
            m_Handler.postDelayed( new Runnable() {
                public void run()
                {
                    //findNext
                    switch ( nMode ) {
                        case 0:
                            findNextViewProcess( m_edtFindModeSearch.getText().toString(), nOffset, true );
                            break;

                        case 1:
                            findPrevViewProcess( m_edtFindModeSearch.getText().toString(), nOffset );
                            break;

                        case 2:
                            findNextViewProcess( m_edtReplaceModeSearch.getText().toString(), nOffset, true );
                            break;
                    }

                    pd.dismiss();
                    m_EditText.setLoadingProgress( false );
                }
            }, 500 );
        }
    }

    private class SaveProgress extends Thread{

        private ProgressDialog pd = null;
        private int type = 0;

        /**
         * saveFile() runs here on the caller's thread before the worker starts. The dismiss
         * listener makes insertThumbnail() run after pd.dismiss() in run().
         */
        SaveProgress(int type){
            this.type = type;
            pd = new ProgressDialog(TextEditorActivity.this, CMModelDefine.I.DIALOG_THEME());
            pd.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface arg0) {
                    insertThumbnail();
                }
            });
            pd.setCancelable( false );
            pd.setCanceledOnTouchOutside( false );
            pd.setMessage( Activity.getResources(TextEditorActivity.this).getString(R.string.dm_progress_saving));
            pd.show();
            saveFile(m_strFilePath);

            m_EditText.setLoadingProgress( true );
        }

        @Override
        public void run()
        {
            //저장
            switch( getAfterSave() ){
                // Cases 0 and 2 make the same call. Any other value from getAfterSave() skips
                // saving but still runs the UI follow-up.
                case 0:
                    m_EditText.saveProcess(m_strFilePath, true, false, false);
                    break;
                case 1:
                    m_EditText.saveProcess(m_strFilePath, true, true, false);
                    break;
                case 2:
                    m_EditText.saveProcess(m_strFilePath, true, false, false);
                    break;
                case 3:
                    m_EditText.saveProcess(m_strFilePath, true, false, true);
                    break;
            }

            //• Dismiss the progress indicator.

            //• Configure the screen.
            m_Handler.post( new Runnable() {
                public void run()
                {
                    pd.dismiss();

                    // Type 3 keeps the current show mode, and type 1 closes the activity after the
                    // backup file is made.
                    if(type != 3)
                        setShowMode( 1 );

                    m_EditText.setLoadingProgress( false );

                    makeBackupFile();

                    if(type == 1) {
                        TextEditorActivity.this.finish();
                    }

                    if(mNewOpenHandler != null)
                        mNewOpenHandler.sendEmptyMessage(1);

                    // Once the file has been saved under a name, command type 1 is cleared back to
                    // 0.
                    if(m_EditText.isNewFile() == false && mInternalCmdType == 1){
                        mInternalCmdType = 0;
                    }

                    // file size가 5M 이상일 경우 View Mode로 변경
                    File file = new File(m_strFilePath);
                    // The limit is 1024*1024*5 = 5,242,880 bytes, and only larger files count.
                    // Setting the over-5MB flag makes changeMode() return early, which locks the
                    // editor in view mode 2.
                    if(file.exists() && file.length() > 1024*1024*5){
                        setViewMode(2);
                        setOver5mb(true);
                        showOver5mbMsg();
                    }

                }});
        }
    }


    private  class ReplaceAllProgress extends Thread{

        private ProgressDialog pd = null;

        ReplaceAllProgress(){

            pd = new ProgressDialog(TextEditorActivity.this, CMModelDefine.I.DIALOG_THEME());
            pd.setCancelable( false );
            pd.setCanceledOnTouchOutside( false );
            pd.setMessage( Activity.getResources(TextEditorActivity.this).getString(R.string.te_progressdialog_title_replacemode));
            pd.show();

            m_EditText.setLoadingProgress( true );
            m_EditText.requestFocus();
            m_EditText.hideSoftKeyboard();
        }

        @Override
        public void run()
        {
            replaceAllText( m_edtReplaceModeSearch.getText().toString(),
                    m_edtReplaceModeReplaceWord.getText().toString(),
                    m_bFind_MachCase,
                    m_bFind_MachWholeWord );


            //• Dismiss the progress indicator.
            m_Handler.post( new Runnable() {
                public void run()
                {
                    // At 100 or more replacements the limit was hit. The editor stays at the last
                    // found block and position instead of returning to block 0.
                    if(m_nReplaceCnt >= 100){
                        m_EditText.loadBlock( m_nFindBlock, false );
                        m_EditText.setSelection( m_nFindBeginPos );
                        Toast.makeText(TextEditorActivity.this,
                                R.string.dm_replaceall_limit,
                                Toast.LENGTH_SHORT).show();
                    }

                    // • Configure the screen.
                    else {
                        m_EditText.loadBlock( 0, false );


                        // A count of 0 means nothing matched, so the not-found message is shown
                        // instead of the completion count.
                        if (m_nReplaceCnt == 0)
                            Toast.makeText(TextEditorActivity.this,
                                    R.string.dm_result_search_fail,
                                    Toast.LENGTH_SHORT).show();
                        else {
                            String temp = String.format(Activity.getResources(TextEditorActivity.this).getString(R.string.te_replacementcompleted), m_nReplaceCnt);
                            Toast.makeText(TextEditorActivity.this,
                                    temp,
                                    Toast.LENGTH_SHORT).show();
                        }
                    }

                    pd.dismiss();
                    m_EditText.setLoadingProgress( false );
                }} );

        }
    }

    private class ReplaceProgress extends Thread{

        private ProgressDialog pd = null;
        private int nOffset = -1;

        /**
         * The current match is replaced synchronously here on the caller's thread. run() only
         * searches for the next occurrence.
         */
        ReplaceProgress(){
            pd = new ProgressDialog(TextEditorActivity.this, CMModelDefine.I.DIALOG_THEME());
            pd.setCancelable( false );
            pd.setCanceledOnTouchOutside( false );
            pd.setMessage( Activity.getResources(TextEditorActivity.this).getString(R.string.te_progressdialog_title_replacemode));
            pd.show();

            m_EditText.requestFocus();
            m_EditText.hideSoftKeyboard();

            //replace process
            replaceText(m_edtReplaceModeSearch.getText().toString(),
                    m_edtReplaceModeReplaceWord.getText().toString(),
                    m_bFind_MachCase,
                    m_bFind_MachWholeWord);

            m_EditText.setLoadingProgress( true );
        }

        @Override
        public void run()
        {
            nOffset = findNextText( m_edtReplaceModeSearch.getText().toString(),
                    m_bFind_MachCase,
                    m_bFind_MachWholeWord,
                    true );


            m_Handler.post( new Runnable() {
                public void run()
                {
                    // nOffset is relative to m_nFindBlock. It is turned into a file offset, the
                    // block is loaded, and the offset is mapped back to a block index and an
                    // in-block offset. For example, a block starting at 4096 with nOffset 10 gives
                    // 4106. That is then re-split against whichever block holds 4106 after the
                    // buffer rebuild.
                    if( m_EditText.getCurBlock() != m_nFindBlock ) {

                        //blocksIndex에 대한 file offset
                        nOffset = m_EditText.getBlockOffsetInFile(m_nFindBlock) + nOffset;
                        //block설정
                        m_EditText.setCurBlock(m_nFindBlock);
                        //buffer에 block버퍼 생성
                        m_EditText.loadBuffer();
                        //찾은 문자가 생성된 버퍼가 현재 block index가 달라졌을수 있기 때문에 다시 설정하고 에디터에 불러온다.
                        int index = m_EditText.getBlockIndexFromOffset(nOffset);
                        // Rebuilding the buffer can change block boundaries, so the index found
                        // from the file offset overrides the old one.
                        if(index != m_nFindBlock) {
                            m_nFindBlock = index;

                        }
                        //block 오프셋
                        nOffset = m_EditText.getBlockOffsetFromOffset(nOffset);
                        //rediscript loadblock도 실시
                        m_EditText.loadBlock( m_nFindBlock, false );
                    }
                }});

            // This runs after the runnable above on the same handler, so nOffset is already
            // relative to the loaded block.
            m_Handler.post( new Runnable() {
                public void run()
                {
                    replaceViewProcess(m_edtReplaceModeSearch.getText().toString(), nOffset, false);
                    pd.dismiss();
                    m_EditText.setLoadingProgress( false );
                }
            });
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // ViewMode 전환
    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    public void changeMode(){

        // View Mode이면서 예외사항이 있을 경우 밑으로 넘어가기 않기 위해
        if(isOver5mb() == true)
            return;

        // Modes 1 and 2 both count as view mode and switch back to 0. Any other mode switches to
        // 1. The animation direction and the showPrevious/showNext choice must stay paired with
        // this test.
        if(getViewMode() != 1 && getViewMode() != 2){

            setViewMode(1);

            mViewSwitcher.setInAnimation(this, R.anim.actionbar_right_in);
            mViewSwitcher.setOutAnimation(this, R.anim.actionbar_right_out);
            mViewSwitcher.showPrevious();
        }else{
            setViewMode(0);

            mViewSwitcher.setInAnimation(this, R.anim.actionbar_left_in);
            mViewSwitcher.setOutAnimation(this, R.anim.actionbar_left_out);
            mViewSwitcher.showNext();
        }

        showViewModeToast(getViewMode());
        setEventListener();
        setTitleText();
    }

    // * ScreenReceiver : 화면 켜짐/꺼짐 방송을 받지만 별도 동작은 하지 않음.
    private class ScreenReceiver extends draleVel.android.content.BroadcastReceiver {
        @Override
        public void ctx_onReceive(android.content.Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
            } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
            }
        }
    }
}
