package com.privenex.polarisoffice5.text.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import citrix.android.app.Activity;
import com.privenex.common.define.CMModelDefine;
import com.privenex.common.event.SdCardListener;
import com.privenex.common.util.FileUtils;
import com.privenex.filemanager.database.recent.RecentFileManager;
import com.privenex.office.baseframe.EvBaseE;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.InterfaceManager;
import com.privenex.polarisoffice5.panel.DictionaryPanelMain;
import com.privenex.polarisoffice5.text.control.EditCtrl;
import com.privenex.polarisoffice5.text.control.EditOptionMenu;
import com.privenex.polarisoffice5.text.control.ToastPopup;
import com.privenex.polarisoffice5.text.manager.TEConstant;
import com.privenex.polarisoffice5.text.manager.TTSManager;
import com.privenex.porting.activity.PLActivity;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Screen modes used by setShowMode: 1 normal, 2 find bar, 3 replace bar, 4 text-to-speech bar;
 * m_nShowMode holds the current one.
 */
public class TextEditorActivity extends PLActivity implements View.OnClickListener, View.OnTouchListener, SdCardListener, TEConstant.Size, TEConstant.Type, TEConstant.StringReference, TEConstant.Path, TEConstant.Flag, EvBaseE.PopupDialogEventType {
    EditCtrl m_EditText;
    private LinearLayout m_llActionBar;
    private TextView m_tvTitle;
    private LinearLayout m_llFind;
    private EditText m_edtFindModeSearch;

    private LinearLayout m_llReplace;
    private EditText m_edtReplaceModeSearch;
    private EditText m_edtReplaceModeReplaceWord;

    private String m_strFilePath;
    private String m_strFile;

    private int m_nReplaceCnt;

    private TTSManager m_TTSmanager;
    private LinearLayout m_llTTS;
    private LinearLayout m_llTTSbar;
    private ImageView m_btnRedo;
    private ImageView m_btnUndo;

    private boolean m_bLandActionBar;
    private ToastPopup m_menuPopup;
    private EditOptionMenu m_optionMenu;
    private EditOptionMenu m_formaticonMenu;
    private EditOptionMenu m_findopMenu;
    private EditOptionMenu m_replaceopMenu;
    private boolean m_bSaved;
    private DictionaryPanelMain m_DictionaryPanel;
    private LinearLayout mPageInfoPage;
    private TextView mPageInfoCurrent;
    private TextView mPageInfoTotal;
    private String mContentSearchWord;
    private boolean mIsContentSearch;

    @Override
    public boolean ctx_onKeyDown(int keyCode, KeyEvent event) {
        boolean bRet = true;

        int metaState = event.getMetaState();
        boolean ctrlPressed = (metaState & KeyEvent.META_CTRL_ON) == KeyEvent.META_CTRL_ON;

        // Back is consumed (true) unless it reaches the last branch, which hands it to the base
        // handler.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back closes one thing per press, in this order: menu popup, the four option
                // menus, the editor's own popups, the dictionary panel, then leaves find/replace
                // or TTS mode.
                if (m_menuPopup != null && m_menuPopup.isShowing()) {
                    m_menuPopup.dismiss();
                } else if (m_formaticonMenu != null && m_formaticonMenu.isShowing()) {
                    m_formaticonMenu.dismissPopupWindow();
                } else if (m_optionMenu != null && m_optionMenu.isShowing()) {
                    m_optionMenu.dismissPopupWindow();
                } else if (m_findopMenu != null && m_findopMenu.isShowing()) {
                    m_findopMenu.dismissPopupWindow();
                } else if (m_replaceopMenu != null && m_replaceopMenu.isShowing()) {
                    m_replaceopMenu.dismissPopupWindow();
                } else if (m_EditText.isToastpopupShowing() || m_EditText.isMorepopupShowing()) {
                    m_EditText.dismissPopup();
                } else if (m_DictionaryPanel != null && m_DictionaryPanel.isShown()) {
                    m_DictionaryPanel.hidePanel();
                } else if (m_nShowMode == 2 || m_nShowMode == 3) {
                    setShowMode(1);
                    // In landscape the action bar stays hidden after leaving find/replace, unless
                    // m_bLandActionBar is set.
                    if (Activity.getResources(this).getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE
                            || m_bLandActionBar) {
                    } else {
                        m_llActionBar.setVisibility(View.GONE);
                    }
                } else if (m_nShowMode == 4) {
                    m_TTSmanager.doneTTS();
                } else {
                    // The save prompt appears only for changed text and only when the user config
                    // allows saving; unchanged text just drops the soft keyboard.
                    if (m_EditText.isChanged()) {
                        if (InterfaceManager.getInstance().getSdkInterface().mIUserConfig.bSave) {
                            showSaveDialog();
                        }
                    } else {
                        if (m_EditText.isShowSoftKey()) {
                            m_EditText.hideSoftKeyboard();
                        }
                    }
                    bRet = super.ctx_onKeyDown(keyCode, event);
                }
                break;

            case KeyEvent.KEYCODE_A:
                // Ctrl+A is swallowed (returns true, base handler skipped) when the editor does
                // not support select-all; plain A, or Ctrl+A with support, goes to the base
                // handler.
                if (ctrlPressed && !m_EditText.isSelectAllSupport()) {
                    break;
                }
                // fall through

            default:
                bRet = super.ctx_onKeyDown(keyCode, event);
        }

        return bRet;
    }

    /**
     * Save / discard / cancel prompt on Back with unsaved changes; touching outside does not close
     * it.
     */
    private void showSaveDialog() {
        AlertDialog dialog = null;

        // The builder constructor taking a theme exists from API 11 (Honeycomb), so older devices
        // get the unthemed builder with the same three buttons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            dialog = new AlertDialog.Builder(TextEditorActivity.this, CMModelDefine.I.DIALOG_THEME())
                    .setTitle(Activity.getResources(this).getString(R.string.cm_btn_save))
                    .setMessage(R.string.dm_save_changes_conform)
                    .setPositiveButton(R.string.dm_save, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // The after-save action is set before onSave so the save path knows
                            // what to do once writing ends.
                            setAfterSave(1);
                            onSave(null);
                        }

                    }).setNeutralButton(R.string.dm_discard, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // Discard still calls saveProcess, with these flags, before the
                            // activity finishes.
                            m_EditText.saveProcess(m_strFilePath, false, true, false);
                            finish();
                        }
                    }).setNegativeButton(R.string.cm_btn_cancel, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.cancel();
                        }
                    }).create();
        else
            dialog = new AlertDialog.Builder(TextEditorActivity.this)
                    .setTitle(Activity.getResources(this).getString(R.string.cm_btn_save))
                    .setMessage(R.string.dm_save_changes_conform)
                    .setPositiveButton(R.string.dm_save, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            setAfterSave(1);
                            onSave(null);
                        }

                    }).setNeutralButton(R.string.dm_discard, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            m_EditText.saveProcess(m_strFilePath, false, true, false);
                            finish();
                        }
                    })
                    .setNegativeButton(R.string.cm_btn_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.cancel();
                        }
                    }).create();

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private int m_nEncoding;

    /**
     * Reloads only when the chosen encoding differs from the current one; a missing "Encoding"
     * extra counts as 0.
     */
    private void directChangeEncoding(Intent intent) {
        int enc = intent.getIntExtra("Encoding", 0);
        if (m_nEncoding != enc) {
            m_nEncoding = enc;
            // Reset to the first block and position 0 before reloading, since old offsets do not
            // carry over to text decoded differently.
            m_EditText.setCurBlock(0);
            m_EditText.setSelection(0);
            m_EditText.invalidate();
            setLastDisplayPosition();
            // Encoding 0 reopens the file with charset detection; any other value reloads with
            // that encoding forced.
            if (enc == 0)
                openFile(m_strFilePath);
            else
                m_EditText.directReload(m_strFilePath, enc);
        }
    }

    /**
     * Shown when the file cannot be written; it cannot be dismissed except by its button, which
     * hides the keyboard and cursor for read-only viewing.
     */
    private void showDialogForOpeningFileAsReadOnly() {
        AlertDialog.Builder oBuilder = new AlertDialog.Builder(this);
        oBuilder.setMessage(Activity.getResources(this).getString(R.string.string_indicate_write_doc_password));
        oBuilder.setPositiveButton(Activity.getResources(this).getString(R.string.cm_btn_done), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                m_EditText.setCursorVisible(false);
            }
        });
        AlertDialog oDlg = oBuilder.create();
        oDlg.setCancelable(false);
        oDlg.setCanceledOnTouchOutside(false);
        oDlg.show();
    }

    private String m_Findedt;

    private void openFile(String szFileName) {
        InputStream inputStream = null;
        FileNotFoundException excepFNF = null;
        IOException excepIO = null;
        Exception exception = null;
        // A new document (INTCMD == 1) reads nothing from disk; only its title comes from
        // "key_new_file".
        if (isNewFile()) {
            m_EditText.setIsNewFile(true);
            m_strFile = FileUtils.getFileName(getIntent().getStringExtra("key_new_file"));
            if (m_strFile != null) {
                setTitleText();
            }
            return;
        }
        String strFileEncoding = null;
        try {
            File file = new File(szFileName);
            // When the document is opened from memory the disk checks and charset detection are
            // skipped and the encoding passed on stays null.
            if ((InterfaceManager.getInstance().isMemoryOpen() == false)) {
                inputStream = new FileInputStream(file);

                if (file.isDirectory()) {
                    inputStream.close();
                    throw new IOException();
                }
                // Lengths past Integer.MAX_VALUE are rejected with a plain Exception, shown as
                // "cannot Read.".
                if (file.length() > Integer.MAX_VALUE) {
                    inputStream.close();
                    throw new Exception();
                }

                boolean isRead = file.canRead();
                boolean isWrite = file.canWrite();
                if (isRead == false) {
                    throw new IOException();
                }

                // An unwritable file still opens, but in view mode 2 with the read-only notice.
                if (isWrite == false) {
                    setViewMode(2);
                    showDialogForOpeningFileAsReadOnly();
                }

                // only the head of the file is read to detect its charset
                byte[] temp = new byte[(int) ((file.length() > 9000L) ? 9000L : file.length())];
                int offset = 0;
                int read = 0;

                // read may return fewer bytes than asked, so loop until the buffer is full or read
                // returns -1 at end of file; e.g. 20,000 bytes fills 9000, a 500-byte file fills
                // 500.
                while (offset < temp.length && (read = inputStream.read(temp, offset, temp.length - offset)) >= 0) {
                    offset += read;
                }
                // A file that shrank after its length was taken leaves the buffer short, which is
                // reported as a read failure.
                if (offset < temp.length) {
                    inputStream.close();
                    throw new IOException("Could not completely read file " + file.getName());
                }
                inputStream.close();
                strFileEncoding = getCharset(temp, this.mTempPreferenceTextEncoding);
            }
            m_EditText.setReadInfo(szFileName, strFileEncoding);
            m_EditText.requestFocus();

            m_strFilePath = szFileName;
            m_strFile = file.getName();

            // A freshly opened file counts as saved and unchanged.
            m_bSaved = true;
            m_EditText.setChanged(false);
            setTitleText();
        } catch (FileNotFoundException e) {
            excepFNF = e;
        } catch (IOException e) {
            excepIO = e;
        } catch (Exception e) {
            exception = e;
        } finally {
            // The toast names m_strFile, which is only assigned after a successful open, so on
            // failure it shows the previous name or null.
            if (excepFNF != null) {
                Toast.makeText(TextEditorActivity.this, String.format("%s%s", m_strFile, "cannot found."), Toast.LENGTH_SHORT).show();
            } else if (excepIO != null) {
                Toast.makeText(TextEditorActivity.this, String.format("%s%s", m_strFile, "cannot Read."), Toast.LENGTH_SHORT).show();
            } else if (exception != null) {
                Toast.makeText(TextEditorActivity.this, String.format("%s%s", m_strFile, "cannot Read."), Toast.LENGTH_SHORT).show();
            }

            // The stream may already be closed on the normal path; closing a FileInputStream again
            // does nothing.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private int mTempPreferenceTextEncoding;

    public boolean isNewFile() {
        Intent intent = getIntent();
        int intCmd = intent.getIntExtra("INTCMD", 0);
        if (intCmd == 1)
            return true;
        else
            return false;
    }

    private void saveFile(String szFileName) {
        try {

            File file = new File(szFileName);

            if ((InterfaceManager.getInstance().isMemoryOpen() == false)) {
                // Refuses an existing read-only file, or a new file whose parent directory is not
                // writable; skipped for in-memory documents.
                if ((file.exists() && !file.canWrite()) || (!file.exists() && !file.getParentFile().canWrite())) {
                    int accessDenied = 0;
                    // Paths starting with the default-path string get the SD-card wording of the
                    // access-denied message.
                    if (szFileName.indexOf(Activity.getString(this, R.string.te_dlgDefaultPath)) == 0) {
                        accessDenied = R.string.te_dlgAccessDeniedSDcard;
                    } else {
                        accessDenied = R.string.te_dlgAccessDenied;
                    }

                    Toast.makeText(TextEditorActivity.this, accessDenied, Toast.LENGTH_SHORT).show();
                    m_EditText.requestFocus();
                    return;
                }
            }

            // After-save action 3 skips writing and leaves the saved/changed state as it was.
            if (getAfterSave() != 3) {
                m_EditText.saveTextInfo(szFileName);

                m_strFilePath = szFileName;
                m_strFile = file.getName();

                m_bSaved = true;
                m_EditText.setChanged(false);
                setTitleText();
            }
        } catch (Exception e) {
            int accessDenied = 0;
            if (szFileName.toString().indexOf(Activity.getString(this, R.string.te_dlgDefaultPath)) == 0) {
                accessDenied = R.string.te_dlgAccessDeniedSDcard;
            } else {
                accessDenied = R.string.te_dlgAccessDenied;
            }

            Toast.makeText(TextEditorActivity.this, accessDenied, Toast.LENGTH_SHORT).show();
        }
        m_EditText.requestFocus();
    }

    public void setTitleText() {
        String strAppName;

        strAppName = m_strFile;

        mPageInfoPage.setVisibility(View.VISIBLE);
        // Blocks are 0-based; the total shown is never below the current page, e.g. block 4 of a
        // count of 3 shows "5/" and "5".
        int nPage = (m_EditText.getCurBlock() + 1);
        int nCount = m_EditText.getBlockCount();
        int nLast = (nPage > nCount) ? nPage : nCount;

        mPageInfoCurrent.setText((new StringBuilder()).append(String.valueOf(nPage)).append("/").toString());
        mPageInfoTotal.setText(String.valueOf(nLast));
        setScrollThumbTimer();

        if (!"TextEditor".equals("TextEditor"))
            strAppName = "TextEditor";

        m_tvTitle.setText(strAppName);
    }

    private int m_nShowMode;

    public int getShowMode() {
        return m_nShowMode;
    }

    public boolean isContentSearch() {
        return mIsContentSearch;
    }

    /**
     * Runs a search requested at launch once loading ends: switch to find mode, fill in the word,
     * clear the flag so it happens only once, then search from 0.
     */
    public void onCloseOpenLoadingProgress() {
        if (mIsContentSearch) {

            setShowMode(2);

            m_edtFindModeSearch.setText(mContentSearchWord);

            mIsContentSearch = false;

            new FindProgress(0).start();
        }
    }

    public void setShowMode(int nShowMode) {
        // Editor popups are closed and pending popup callbacks dropped before any mode change.
        if (m_EditText.isToastpopupShowing() || m_EditText.isMorepopupShowing()) {
            m_EditText.dismissPopup();
        }

        m_EditText.removePopupCallback();

        switch (nShowMode) {
            case 1: {
                if (m_menuPopup != null && m_menuPopup.isShowing())
                    m_menuPopup.dismiss();

                if (getViewMode() == 0)
                    m_EditText.setCursorVisible(true);
                else
                    m_EditText.setCursorVisible(false);

                m_edtFindModeSearch.setText("");
                m_Findedt = "";

                // Landscape without an action bar hides every bar in normal mode.
                if (!m_bLandActionBar && Activity.getResources(this).getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    m_llActionBar.setVisibility(View.GONE);
                    m_llFind.setVisibility(View.GONE);
                    m_llReplace.setVisibility(View.GONE);
                    m_llTTS.setVisibility(View.GONE);
                } else {
                    m_llActionBar.setVisibility(View.VISIBLE);
                    m_llFind.setVisibility(View.GONE);
                    m_llReplace.setVisibility(View.GONE);
                    m_tvTitle.setVisibility(View.VISIBLE);

                    m_btnUndo.setVisibility(View.GONE);
                    m_btnRedo.setVisibility(View.GONE);
                    m_llTTS.setVisibility(View.GONE);
                    m_llTTSbar.setVisibility(View.GONE);

                    // m_nShowMode still holds the previous mode here, since it is assigned at the
                    // end; leaving find/replace collapses the selection to its end.
                    if (m_nShowMode == 2 || m_nShowMode == 3) {
                        m_EditText.setSelection(m_EditText.getSelectEnd());
                    }

                    // Undo/redo replace the title only in edit view mode 0 with changed text.
                    if (getViewMode() == 1 || getViewMode() == 2) {
                    } else {
                        if (m_EditText.isChanged()) {
                            m_tvTitle.setVisibility(View.GONE);
                            m_btnUndo.setVisibility(View.VISIBLE);
                            m_btnRedo.setVisibility(View.VISIBLE);
                            m_llTTS.setVisibility(View.GONE);
                            m_llTTSbar.setVisibility(View.GONE);
                        }
                    }
                }
            }
            break;

            case 2: {
                m_EditText.setCursorVisible(false);
                m_llActionBar.setVisibility(View.GONE);
                m_llFind.setVisibility(View.VISIBLE);
                m_llReplace.setVisibility(View.GONE);
                m_llTTS.setVisibility(View.GONE);
                m_llTTSbar.setVisibility(View.GONE);
                // The keyboard is hidden first and shown again after focus moves to the search
                // field, so it attaches to that field.
                m_EditText.hideSoftKeyboard();
                if (m_Findedt != null)
                    m_edtFindModeSearch.setText(m_Findedt);
                m_EditText.setSelection(m_EditText.getSelectEnd());

                m_edtFindModeSearch.requestFocus();
                m_EditText.showSoftKeyboard();
            }
            break;

            case 3: {
                m_EditText.setCursorVisible(false);
                m_llActionBar.setVisibility(View.GONE);
                m_llFind.setVisibility(View.GONE);
                m_llReplace.setVisibility(View.VISIBLE);
                m_llTTS.setVisibility(View.GONE);
                m_llTTSbar.setVisibility(View.GONE);
                m_EditText.hideSoftKeyboard();
                // Replace mode starts from the find field's text with an empty replacement and the
                // replace count reset.
                if (m_edtReplaceModeSearch != null)
                    m_edtReplaceModeSearch.setText(m_edtFindModeSearch.getText());
                if (m_edtReplaceModeReplaceWord != null)
                    m_edtReplaceModeReplaceWord.setText("");
                m_nReplaceCnt = 0;

                m_edtReplaceModeSearch.requestFocus();
                m_EditText.showSoftKeyboard();
            }
            break;
            case 4: {
                m_EditText.hideSoftKeyboard();
                m_EditText.setCursorVisible(false);
                m_llActionBar.setVisibility(View.GONE);
                m_llFind.setVisibility(View.GONE);
                m_llReplace.setVisibility(View.GONE);
                m_llTTS.setVisibility(View.VISIBLE);
                m_llTTSbar.setVisibility(View.VISIBLE);

                // Focus moves to the TTS bar only when nothing else holds it; the TTS toolbar
                // starts disabled.
                if (getCurrentFocus() == null) {
                    m_llTTS.requestFocus();
                }

                setTTSToolbarEnable(false);
            }
            break;

            default:
                break;
        }

        // Any value is stored, even one with no case above.
        m_nShowMode = nShowMode;
    }

    private String m_webAbsolutePath;
    private String m_webFilepath;
    private String m_webTargetId;
    private String m_webFileId;
    private String m_webStorageId;
    private String m_webContenetSrc;
    private int m_webServicetype;
    private long m_webFileUpdatTime;
    private long m_webFileSize;
    private boolean m_bSaveAsWeb;

    /**
     * Result codes: 4098 success, 4099 cancelled by user, 4100 unknown error; m_bSaveAsWeb is
     * cleared for every result.
     */
    private void resultWebStorage(int type, Intent data) {
        int toastMsgId = 0;
        m_bSaveAsWeb = false;
        switch (type) {
            case 4099:
                toastMsgId = R.string.fm_err_canceled_by_user;
                break;
            case 4100:
                toastMsgId = R.string.fm_err_unknown;
                break;
            case 4098:
                // On success the web-storage metadata is kept and the file recorded in the
                // recent-files database; a missing service type becomes -1, time and size 0.
                m_webAbsolutePath = data.getStringExtra("key_sync_current_file");
                m_webFilepath = data.getStringExtra("key_sync_file_path");
                m_webTargetId = data.getStringExtra("key_sync_target_id");
                m_webFileId = data.getStringExtra("key_sync_file_id");
                m_webStorageId = data.getStringExtra("key_sync_storage_id");
                m_webContenetSrc = data.getStringExtra("key_contentsrc");

                m_webServicetype = data.getIntExtra("key_sync_service_type", -1);
                m_webFileUpdatTime = data.getLongExtra("key_sync_updatetime", 0);
                m_webFileSize = data.getLongExtra("key_sync_size", 0);
                RecentFileManager
                        .getInstance()
                        .InsertFileInfoToDB(this, m_webAbsolutePath, m_webFileSize, m_webFileUpdatTime, m_webServicetype, m_webStorageId,
                                m_webFileId, m_webTargetId, m_webContenetSrc);
                break;

            default:
                break;
        }
        // Other result codes show no toast.
        if (toastMsgId > 0) {
            Toast.makeText(this, toastMsgId, Toast.LENGTH_SHORT).show();
        }
    }
}
