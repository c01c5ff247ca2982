/*
 * Builds and shows the file manager's confirmation and name-entry alert dialogs for one parent
 * activity. Each public *Dlg method stores a dialog type, a title and a message resource in
 * fields. showPromptFileName then builds the AlertDialog from those fields, gives a new
 * FileManagerDialogListener the type, and keeps the dialog in m_oDialog. For the rename and
 * create-folder types an EditText is shown, and EditWatcher checks each edit for a leading dot and
 * for a name collision through isExist. It enables or disables OK and pushes the accepted name
 * into the listener. onShow reapplies the title, message and button labels from the same fields,
 * and onSDCardRemoved closes the dialog when its item is gone.
 */
package com.privenex.polarisoffice5.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.privenex.common.config.RuntimeConfig;
import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.Utils;
import com.privenex.filemanager.define.FMDefine;
import com.privenex.filemanager.file.FileBaseActivity;
import com.privenex.filemanager.file.FileInputFilter;
import com.privenex.filemanager.file.FileListItem;
import com.privenex.filemanager.manager.FileManager;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.account.AddAccountActivity;
import com.privenex.polarisoffice5.types.TypesListActivity;

import java.io.File;

/**
 * One instance holds one live AlertDialog at a time; each show call replaces m_oDialog, the
 * listener and the view references.
 */
public class FileManagerDialog {

    /**
     * A null item leaves m_strPath null. onSDCardRemoved then treats the dialog as having no path,
     * and isExist skips appending the extension.
     */
    public FileManagerDialog(Activity parent, FileListItem item) {
        this.m_oParent = parent;
        if (item != null)
            this.m_strPath = item.getAbsolutePath();
    }

    /**
     * Service type and account are passed to FileManager.isExist for name checks and default
     * folder naming. The account also fills the message placeholder of the remove-account and sync
     * dialogs in onShow.
     */
    public void setWebInfo(int serviceType, String strAccount) {
        m_nServiceType = serviceType;
        m_strAccount = strAccount;
    }

    public boolean isShowing() {
        // False until a dialog has been built.
        return m_oDialog == null ? false : m_oDialog.isShowing();
    }

    public void dismiss() {
        if(isShowing())
            m_oDialog.dismiss();
    }

    public void onPause() {

    }

    public void onResume() {

    }

    /**
     * Updates the existing dialog's title, message and button labels from the stored fields
     * without rebuilding it.
     */
    public void onShow() {
        // -1 means no *Dlg method has run, so there is no dialog to update.
        if (m_nDialogType == -1) return;

        m_oDialog.setTitle(m_nTitleId);

        switch (m_nDialogType) {
            case DLG_ID_DELETE_FILE :
                // The delete message is a format string filled with the item count. For example, 3
                // selected items puts 3 into the text.
                m_oDialog.setMessage(String.format(citrix.android.app.Activity.getString(m_oParent, m_nMessage), m_nItemCount));
                break;
            case DLG_ID_CLEAR_HISTORY :
                m_oDialog.setMessage(citrix.android.app.Activity.getString(m_oParent, m_nMessage));
                break;
            case DLG_ID_DELETE_FAVORITE :
                m_oDialog.setMessage(citrix.android.app.Activity.getString(m_oParent, m_nMessage));
                break;
            case DLG_ID_REMOVE_ACCOUNT :
                // Here the remove-account and sync messages get the account name substituted,
                // whereas showPromptFileName sets the raw message resource.
                m_oDialog.setMessage(String.format(citrix.android.app.Activity.getString(m_oParent, m_nMessage), m_strAccount));
                break;
            case DLG_ID_SYNC_CHARGE :
                m_oDialog.setMessage(String.format(citrix.android.app.Activity.getString(m_oParent, m_nMessage), m_strAccount));
                break;
            // Name-entry dialogs have no message; their body is the edit field.
            case DLG_ID_RENAME_FILE :
            case DLG_ID_RENAME_FOLDER :
            case DLG_ID_CREATE_FOLDER :
                break;
            default :
                m_oDialog.setMessage(citrix.android.app.Activity.getString(m_oParent, m_nMessage));
                break;
        }

        // OK and Cancel labels are reset for these types. Remove-account falls through to the
        // default and keeps the labels it already has.
        switch(m_nDialogType) {
            case DLG_ID_DELETE_FILE :
            case DLG_ID_CLEAR_HISTORY :
            case DLG_ID_DELETE_FAVORITE :
            case DLG_ID_SYNC_CHARGE :
            case DLG_ID_RENAME_FILE :
            case DLG_ID_RENAME_FOLDER :
            case DLG_ID_CREATE_FOLDER :
            case DLG_ID_USE_NETWORK :
                m_oDialog.getButton(DialogInterface.BUTTON_POSITIVE).setText(R.string.cm_btn_ok);
                m_oDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setText(R.string.cm_btn_cancel);
                break;

            case DLG_ID_REMOVE_ACCOUNT :
            default :
                break;
        } // end switch
    }

    /**
     * With no item path, only the history and favorite dialogs are dismissed. With a path, any
     * showing dialog closes once that file no longer exists.
     */
    public void onSDCardRemoved() {
        if (m_strPath == null || m_strPath.length() == 0) {
            switch (m_nDialogType) {
                case DLG_ID_CLEAR_HISTORY :
                case DLG_ID_DELETE_FAVORITE :
                    dismiss();
                    break;
            }
            return;
        }

        File oFile = new File(m_strPath);
        if (!oFile.exists()) {
            if (isShowing())
                dismiss();
        }
    }

    /**
     * Records the request, derives the initial text, the selection and the length limit for the
     * type, then shows the dialog.
     */
    public void inputNameDlg(int nDlgId, String strFileName, String strFoldePath, String strExt, boolean bLocal) {
        m_nDialogType = nDlgId;
        m_strFileName = strFileName;
        m_strParentPath = strFoldePath;
        m_strExt = strExt;
        m_bLocal = bLocal;

        switch (m_nDialogType) {
            case DLG_ID_RENAME_FILE :
                m_bEditFolder = false;
                m_nTitleId = R.string.po_dlg_title_rename_file;
                // When the boolean preference read with key 13 (default true) is on, the item is
                // local, and the model allows extension change, the extension is put into the
                // editable text and five extra characters are allowed. For example, name "report"
                // with ext "docx" gives the text "report.docx". m_strName keeps "report" so only
                // that part is selected.
                if(RuntimeConfig.getInstance().getBooleanPreference(m_oParent, 13, true) && m_bLocal) {
                    if(CMModelDefine.B.USE_EXT_CHANGE())
                    {
                        m_strName = m_strFileName;
                        m_strFileName = combineFileName(m_strFileName, m_strExt);
                        m_nMaxLength = MAX_FILENAME_LENGTH + 5;
                    }
                    else
                    {
                        m_strName = m_strFileName;
                        m_nMaxLength = MAX_FILENAME_LENGTH;
                    }
                }else {
                    m_strName = m_strFileName;
                    m_nMaxLength = MAX_FILENAME_LENGTH;
                }
                break;
            case DLG_ID_RENAME_FOLDER :
                m_bEditFolder = true;
                // Folder names get the base limit plus five characters.
                m_nMaxLength = MAX_FILENAME_LENGTH + 5;
                m_nTitleId = R.string.po_dlg_title_rename_folder;
                break;
            case DLG_ID_CREATE_FOLDER :
                m_bEditFolder = true;
                m_nMaxLength = MAX_FILENAME_LENGTH + 5;
                m_nTitleId = R.string.po_dlg_title_new_folder;
                // A null or empty name is replaced by a free default folder name from
                // decideFolderName.
                if (m_strFileName == null || m_strFileName.length() == 0) {
                    m_strFileName = decideFolderName(m_strParentPath, bLocal);
                }
                break;

            default :
                break;
        }
        showPromptFileName();
    }

    /**
     * The item count is kept for the formatted message, which both showPromptFileName and onShow
     * use.
     */
    public void deleteDlg(int nItemCount) {
        m_nDialogType = DLG_ID_DELETE_FILE;
        m_nTitleId = R.string.po_menu_item_delete;
        m_nMessage = R.string.cm_msg_delete_file;
        m_nItemCount = nItemCount;
        showPromptFileName();
    }

    /**
     * Rebuilt on every show. EditWatcher writes the current name into it so the positive click
     * sees the latest text.
     */
    private FileManagerDialogListener listener;

    public void clearHistoryDlg() {
        m_nDialogType = DLG_ID_CLEAR_HISTORY;
        m_nTitleId = R.string.po_dlg_title_clear_history;
        m_nMessage = R.string.po_msg_clear_history;
        showPromptFileName();
    }


    public void deleteFavoriteDlg() {
        m_nDialogType = DLG_ID_DELETE_FAVORITE;
        m_nTitleId = R.string.cm_notification_title;
        m_nMessage = R.string.po_msg_delete_favorite;
        showPromptFileName();
    }

    public void removeAccountDlg(String strAccount) {
        m_nDialogType = DLG_ID_REMOVE_ACCOUNT;
        m_nTitleId = R.string.cm_account_delete;
        m_nMessage = R.string.cm_msg_delete_navi_account;
        m_strAccount = strAccount;
        showPromptFileName();
    }

    public void selvasSyncDlg() {
        m_nDialogType = DLG_ID_SYNC_CHARGE;
        m_nTitleId = R.string.po_dlg_title_sync;
        m_nMessage = R.string.po_msg_sync_charge;
        // China models use a separate charge message resource.
        if (CMModelDefine.isChina()) {
            m_nMessage = R.string.po_msg_sync_charge_china;
        }
        showPromptFileName();
    }

    public void useNetworkDlg() {
        m_nDialogType = DLG_ID_USE_NETWORK;
        m_nTitleId = R.string.cm_setting_network;
        m_nMessage = R.string.po_msg_use_network;
        showPromptFileName();
    }

    /**
     * Builds, shows and stores the dialog for whatever type the caller set. It must run after the
     * type, title, message and name fields are filled.
     */
    private void showPromptFileName() {
        // create custom view
        View view = LayoutInflater.from(m_oParent).inflate(R.layout.po_common_dialog, null);
        AlertDialog.Builder dlg;

        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB )
        {
            dlg = new AlertDialog.Builder(m_oParent, CMModelDefine.I.DIALOG_THEME());
        }
        else
        {
            dlg = new AlertDialog.Builder(m_oParent);
        }

        dlg.setTitle(m_nTitleId);
        // The delete dialog shows only its text message, so the custom view is not attached. Its
        // fields are still looked up from the detached view below.
        if (m_nDialogType != DLG_ID_DELETE_FILE) {
            dlg.setView(view);
        }

        // Both buttons share one listener, which dispatches on the dialog type captured at this
        // point.
        listener = new FileManagerDialogListener(m_oParent, m_nDialogType);
        dlg.setPositiveButton(R.string.cm_btn_ok, listener);
        dlg.setNegativeButton(R.string.cm_btn_cancel, listener);

        switch (m_nDialogType) {
            case DLG_ID_DELETE_FILE :
                dlg.setMessage(String.format(citrix.android.app.Activity.getString(m_oParent, m_nMessage), m_nItemCount));
                break;
            case DLG_ID_RENAME_FILE :
            case DLG_ID_RENAME_FOLDER :
            case DLG_ID_CREATE_FOLDER :
                break;
            default :
                dlg.setMessage(m_nMessage);
                break;
        }

        switch (m_nDialogType) {
            case DLG_ID_DELETE_FILE :
            case DLG_ID_CLEAR_HISTORY :
            case DLG_ID_DELETE_FAVORITE :
            case DLG_ID_REMOVE_ACCOUNT :
            case DLG_ID_SYNC_CHARGE :
            case DLG_ID_USE_NETWORK :
                // Confirmation types hide both the edit field and the error text so that only the
                // message shows.
                m_oEditText = (EditText) citrix.android.view.View.findViewById(view, R.id.fm_dialog_edit);
                m_oEditText.setVisibility(View.GONE);

                m_oTextView = (TextView) citrix.android.view.View.findViewById(view, R.id.fm_dialog_text);
                m_oTextView.setVisibility(View.GONE);

                m_oDialog = dlg.create();
                m_oDialog.setCanceledOnTouchOutside(false);

                m_oDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                    @Override
                    public void onDismiss(DialogInterface dialog) {

                        // Every dismissal re-enables buttons, pairing with the
                        // Utils.setButtonDisable the listener calls on each click.
                        Utils.setButtonEnable();
                    }
                });
                m_oDialog.show();
                // Labels are set after show() because AlertDialog buttons exist only once the
                // dialog has been shown.
                m_oDialog.getButton(DialogInterface.BUTTON_POSITIVE).setText(R.string.cm_btn_ok);
                m_oDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setText(R.string.cm_btn_cancel);
                break;

            case DLG_ID_RENAME_FILE :
            case DLG_ID_RENAME_FOLDER :
            case DLG_ID_CREATE_FOLDER :
                m_oEditText = (EditText) citrix.android.view.View.findViewById(view, R.id.fm_dialog_edit);
                m_oEditText.setVisibility(View.VISIBLE);

                m_oEditText.setText(m_strFileName);
                if (m_strFileName != null) {
                    // A name longer than the limit is cut to its first m_nMaxLength characters,
                    // and all of them are selected.
                    if (m_strFileName.length() > m_nMaxLength) {
                        if (m_strFileName != null) {
                            m_oEditText.setText(m_strFileName.subSequence(0, m_nMaxLength));
                            m_oEditText.setSelection(0, m_nMaxLength);
                        }
                    } else {
                        // File renames select only the bare name in m_strName, leaving any
                        // appended extension unselected.
                        if (m_nDialogType == DLG_ID_RENAME_FILE) {
                            m_oEditText.setSelection(0, m_strName.length());
                        } else {
                            m_oEditText.setSelection(0, m_strFileName.length());
                        }
                    }
                }
                // Seeds the listener with the starting name so OK works even if the text is never
                // edited.
                listener.setInputName(m_strFileName);

                // FileInputFilter receives the length limit and whether a folder name is being
                // edited.
                FileInputFilter filter = new FileInputFilter(m_oParent);
                filter.setMaxLength(m_nMaxLength);
                filter.setEditFolder(m_bEditFolder);
                m_oEditText.setFilters(filter.getFilters());
                // The watcher is attached after setText, so the initial name is not validated.
                EditWatcher edit = new EditWatcher();
                m_oEditText.addTextChangedListener(edit);

                m_oTextView = (TextView) citrix.android.view.View.findViewById(view, R.id.fm_dialog_text);
                m_oTextView.setVisibility(View.GONE);

                m_oDialog = dlg.create();
                m_oDialog.setCanceledOnTouchOutside(false);

                m_oDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                        Utils.setButtonEnable();
                    }
                });

                m_oDialog.show();
                m_oDialog.getButton(DialogInterface.BUTTON_POSITIVE).setText(R.string.cm_btn_ok);
                m_oDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setText(R.string.cm_btn_cancel);

                // Renames start with OK disabled until EditWatcher accepts an edit. Create-folder
                // starts enabled with its default name.
                if (m_nDialogType == DLG_ID_RENAME_FILE || m_nDialogType == DLG_ID_RENAME_FOLDER) {
                    m_oDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
                }
                // Forces the keyboard visible and resizes the window around it.
                m_oDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                break;
        } // end switch

        if(m_oDialog != null){

            // A back-key cancel on the network dialog is reported to the parent as a declined
            // connection, matching a negative click in the listener. Cancel does nothing for the
            // other types.
            m_oDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface dialog) {
                    if(m_nDialogType == DLG_ID_USE_NETWORK){
                        if(m_oParent instanceof FileBaseActivity){
                            if(m_oParent instanceof TypesListActivity)
                                ((TypesListActivity)m_oParent).onCancelCloudConnection();
                            else if(m_oParent instanceof FileSelectActivity)
                                ((FileSelectActivity)m_oParent).onCancelCloudConnection();
                            else
                                ((FileBaseActivity)m_oParent).onCancelCloudConnection();
                        }else if(m_oParent instanceof FileSyncActivity){
                            ((FileSyncActivity)m_oParent).onCancelCloudConnection();
                        }else if (m_oParent instanceof AddAccountActivity) {
                            ((AddAccountActivity) m_oParent).onCancelCloudConnection();
                        }
                    }
                }
            });

            // Search and Menu keys are consumed while the dialog is up; other keys get default
            // handling.
            m_oDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                    switch( keyCode )
                    {
                        case KeyEvent.KEYCODE_SEARCH :
                        case KeyEvent.KEYCODE_MENU :
                            return true;
                        default :
                            return false;
                    }
                }
            });
        }

    }

    /**
     * Runs after each edit. It enables OK only for a trimmed name that is non-empty, does not
     * start with a dot, and does not already exist.
     */
    private class EditWatcher implements TextWatcher {
        /**
         * Error string resource chosen for the edit being checked; 0 means no error.
         */
        int m_nErrorMessageId = 0;

        public void afterTextChanged(Editable s) {
            // The trimmed text is checked, so a name of only spaces counts as empty.
            String strName = s.toString().trim();
            if (strName.length() == 0) {
                m_nErrorMessageId = 0;
                m_oTextView.setVisibility(View.GONE);
                m_oDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
            } else {

                if (strName.charAt(0) == '.') {
                    switch (m_nDialogType) {
                        case DLG_ID_REMOVE_ACCOUNT :
                            m_nErrorMessageId = 0;
                            break;

                        case DLG_ID_CREATE_FOLDER :
                        case DLG_ID_RENAME_FILE :
                        case DLG_ID_RENAME_FOLDER :
                            m_nErrorMessageId = R.string.fm_err_invalid_filename;
                            break;
                    }
                    // A leading-dot error shows inline in the text view instead of a toast.
                    if (m_nErrorMessageId > 0) {
                        m_oTextView.setText(m_nErrorMessageId);
                        m_oTextView.setVisibility(View.VISIBLE);
                        m_oDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
                        return;
                    }
                }

                // A collision shows a long toast and disables OK. The name is still stored in the
                // listener.
                if (isExist(strName)) {
                    switch (m_nDialogType) {
                        case DLG_ID_REMOVE_ACCOUNT :
                            m_nErrorMessageId = 0;
                            break;

                        case DLG_ID_RENAME_FILE :
                            m_nErrorMessageId = R.string.po_err_file_already_exists;
                            break;

                        case DLG_ID_CREATE_FOLDER :
                        case DLG_ID_RENAME_FOLDER :
                            m_nErrorMessageId = R.string.po_err_folder_already_exists;
                            break;
                    }

                    if (m_nErrorMessageId > 0) {
                        Toast.makeText(m_oParent, citrix.android.app.Activity.getString(m_oParent, m_nErrorMessageId), Toast.LENGTH_LONG).show();
                        listener.setInputName(strName);
                        m_oDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
                        return;
                    }
                }
                // Accepted name: the error text is hidden and OK is enabled.
                listener.setInputName(strName);
                m_oTextView.setVisibility(View.GONE);
                m_oDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

    }

    /**
     * Builds the target path under m_strParentPath without a double slash at root, then asks
     * FileManager whether it exists for the current location. For example, parent "/docs" with
     * name "a" gives "/docs/a", and parent "/" gives "/a".
     */
    private boolean isExist(String strName) {
        try {
            String strDest = m_strParentPath;
            if (strDest.equals("/")) {
                strDest = strDest + strName;
            } else {
                strDest = strDest + "/" + strName;
            }
            // Appends the extension except when the preference with key 13 is on, the model allows
            // extension change and the item is local. In that case the extension is already in the
            // typed text. For example, "a" with ext "docx" otherwise checks "/docs/a.docx".
            if(RuntimeConfig.getInstance().getBooleanPreference(m_oParent, 13, true) && !CMModelDefine.B.USE_EXT_CHANGE() || !RuntimeConfig.getInstance().getBooleanPreference(m_oParent, 13, true) || !m_bLocal )
            {
                if (m_strPath != null && m_strExt.length() > 0) {
                    strDest = strDest + "." + m_strExt;
                }
            }
            return FileManager.isExist(strDest, m_bLocal, m_oParent, m_nServiceType, m_strAccount);
        } catch (NullPointerException e) {

        }
        // Also reached when a null parent path or extension throws, which counts as no collision.
        return false;
    }

    /**
     * A null or empty extension returns the name unchanged; otherwise the result is "name.ext".
     */
    private String combineFileName(String fileName, String ext){
        String rst = fileName;

        if(ext != null && !ext.equals("")) {
            rst = fileName + "." + ext;
        }

        return rst;
    }

    /**
     * Returns the localized new-folder name, or the first free "name(n)" with n counting from 1.
     * For example, if X and X(1) both exist, it returns X(2). Each candidate costs one FileManager
     * lookup.
     */
    private String decideFolderName(String path, boolean bLocal) {
        String strCreate = new String(citrix.android.app.Activity.getString(m_oParent, R.string.po_menu_item_new_folder));
        int nNum = 0;

        if (!path.equals("/")) {
            path = path + "/";
        }

        if (FileManager.isExist(path + strCreate, bLocal, m_oParent, m_nServiceType, m_strAccount)) {
            nNum++;
            String strName = strCreate + "(" + String.format("%d", nNum) + ")";
            while (FileManager.isExist(path + strName, bLocal, m_oParent, m_nServiceType, m_strAccount)) {
                nNum++;
                strName = strCreate + "(" + String.format("%d", nNum) + ")";
            }
            return strName;
        }

        return strCreate;
    }

    /**
     * These codes must match the copies in FileManagerDialogListener, which dispatches on the same
     * integers.
     */
    private static final int DLG_ID_DELETE_FILE                 = 0;
    private static final int DLG_ID_CLEAR_HISTORY               = 1;
    private static final int DLG_ID_DELETE_FAVORITE             = 2;
    private static final int DLG_ID_REMOVE_ACCOUNT              = 3;
    private static final int DLG_ID_SYNC_CHARGE                 = 4;
    private static final int DLG_ID_RENAME_FILE                 = 5;
    private static final int DLG_ID_RENAME_FOLDER               = 6;
    private static final int DLG_ID_CREATE_FOLDER               = 7;
    private static final int DLG_ID_USE_NETWORK                 = 8;

    private static final int MAX_FILENAME_LENGTH = FMDefine.MAX_FILENAME_LENGTH;

    private Activity m_oParent = null;
    private AlertDialog m_oDialog = null;
    private EditText m_oEditText = null;

    private TextView m_oTextView = null;

    /**
     * Stays -1 until a *Dlg method runs; onShow checks for it.
     */
    private int m_nDialogType = -1;
    private int m_nTitleId = -1;
    private int m_nMessage = -1;
    private int m_nItemCount = 0;
    /**
     * Name length limit for the current dialog. Folders, and file renames that show the extension,
     * get five more.
     */
    private int m_nMaxLength = MAX_FILENAME_LENGTH;

    private int m_nServiceType = -1;

    /**
     * Bare file name for a file rename, used to size the initial selection. m_strFileName may also
     * carry the extension.
     */
    private String  m_strName = null;
    private String m_strFileName = null;
    private String m_strParentPath = null;
    private String m_strExt = null;
    private String m_strPath = null;
    private String m_strAccount = null;

	/**
	 * True for local storage. It changes how FileManager.isExist looks up names and, for file
	 * renames, whether the extension is typed in.
	 */
	private boolean m_bLocal = true;
	private boolean m_bEditFolder = false;

}
