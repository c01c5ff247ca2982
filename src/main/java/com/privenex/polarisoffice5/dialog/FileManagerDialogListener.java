/*
 * Handles OK and Cancel clicks for dialogs built by FileManagerDialog and forwards the decision to
 * the parent activity. The dialog type fixed at construction picks the branch. Within a branch the
 * parent is matched by instanceof in a set order: the first matching class gets the call, and a
 * parent of no listed class gets none. Actions that take a name receive the last value pushed in
 * through setInputName.
 */
package com.privenex.polarisoffice5.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import com.privenex.common.util.Utils;
import com.privenex.filemanager.file.FileBaseActivity;
import com.privenex.polarisoffice5.OfficeFileBaseActivity;
import com.privenex.polarisoffice5.OfficeHomeActivity;
import com.privenex.polarisoffice5.account.AddAccountActivity;
import com.privenex.polarisoffice5.browser.OfficeFileManager;
import com.privenex.polarisoffice5.favorite.FavoriteListActivity;
import com.privenex.polarisoffice5.search.SearchListActivity;
import com.privenex.polarisoffice5.types.TypesListActivity;

public class FileManagerDialogListener implements android.content.DialogInterface.OnClickListener {

    private Activity m_oParent = null;
    private int type = 0;
    private String inputName;

    /**
     * Same values as FileManagerDialog's constants; a mismatch would route clicks to the wrong
     * action.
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

    public FileManagerDialogListener(Activity parent, int type) {
        m_oParent = parent;
        this.type = type;
    }

    /**
     * Called at show time with the starting name and by the edit watcher on later edits; null
     * until then.
     */
    public void setInputName(String name) {
        inputName = name;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Runs for every click before dispatch. The dialog's dismiss listener later calls
        // Utils.setButtonEnable.
        Utils.setButtonDisable();
        switch (type) {
            case DLG_ID_DELETE_FILE :
                if (which == DialogInterface.BUTTON_POSITIVE ) {
                    // The OfficeFileManager test comes first, so a parent that is an instance of
                    // both classes gets that call.
                    if(m_oParent instanceof OfficeFileManager)
                        ((OfficeFileManager)m_oParent).onConfirmDelete();
                    else if(m_oParent instanceof OfficeFileBaseActivity)
                        ((OfficeFileBaseActivity)m_oParent).onConfirmDelete();
                }
                break;
            // A clear-history click only triggers the button disable above.
            case DLG_ID_CLEAR_HISTORY :
                break;
            case DLG_ID_DELETE_FAVORITE :
                if (which == DialogInterface.BUTTON_POSITIVE ) {
                    if(m_oParent instanceof FavoriteListActivity)
                        ((FavoriteListActivity)m_oParent).onDeleteFavorite();
                }
                break;
            // Removal goes to the first matching of OfficeFileBaseActivity or OfficeHomeActivity.
            case DLG_ID_REMOVE_ACCOUNT :
                if (which == DialogInterface.BUTTON_POSITIVE ) {
                    if(m_oParent instanceof OfficeFileBaseActivity)
                        ((OfficeFileBaseActivity)m_oParent).onRemoveAccount();
                    else if(m_oParent instanceof OfficeHomeActivity)
                        ((OfficeHomeActivity)m_oParent).onRemoveAccount();
                }
                break;
            case DLG_ID_SYNC_CHARGE :
                if (which == DialogInterface.BUTTON_POSITIVE ) {
                    if(m_oParent instanceof OfficeFileBaseActivity)
                        ((OfficeFileBaseActivity)m_oParent).onSyncStart();
                }
                break;
            // Folder and file renames both pass the edited name to onConfirmRename.
            case DLG_ID_RENAME_FOLDER :
                if (which == DialogInterface.BUTTON_POSITIVE ) {
                    if(m_oParent instanceof OfficeFileBaseActivity)
                        ((OfficeFileBaseActivity)m_oParent).onConfirmRename(inputName);
                }
                break;
            case DLG_ID_RENAME_FILE :
                if (which == DialogInterface.BUTTON_POSITIVE ) {
                    if(m_oParent instanceof OfficeFileBaseActivity)
                        ((OfficeFileBaseActivity)m_oParent).onConfirmRename(inputName);
                }
                break;
            // Folder creation takes the edited or default name; FileSelectActivity is tried after
            // OfficeFileBaseActivity.
            case DLG_ID_CREATE_FOLDER :
                if (which == DialogInterface.BUTTON_POSITIVE ) {
                    if(m_oParent instanceof OfficeFileBaseActivity)
                        ((OfficeFileBaseActivity)m_oParent).onConfirmCreateFolder(inputName);
                    else if(m_oParent instanceof FileSelectActivity)
                        ((FileSelectActivity)m_oParent).onConfirmCreateFolder(inputName);
                }
                break;
            // Only this type acts on the negative button: OK allows the cloud connection and
            // Cancel declines it. The decline matches the dialog's back-key cancel handling.
            case DLG_ID_USE_NETWORK :
                if (which == DialogInterface.BUTTON_POSITIVE ) {
                    if(m_oParent instanceof FileBaseActivity){
                        if(m_oParent instanceof TypesListActivity)
                            ((TypesListActivity)m_oParent).onAllowCloudConnection();
                        else if(m_oParent instanceof SearchListActivity)
                            ((SearchListActivity)m_oParent).onAllowCloudConnection();
                        else
                            ((FileBaseActivity)m_oParent).onAllowCloudConnection();
                    }else if(m_oParent instanceof FileSyncActivity)
                        ((FileSyncActivity)m_oParent).onAllowCloudConnection();
                    else if (m_oParent instanceof AddAccountActivity) {
                        ((AddAccountActivity) m_oParent).onAllowCloudConnection();
                    }
                }
                else {
                    // On decline, TypesListActivity and FileSelectActivity are tried before the
                    // generic FileBaseActivity handler.
                    if(m_oParent instanceof FileBaseActivity) {
                        if (m_oParent instanceof TypesListActivity)
                            ((TypesListActivity) m_oParent).onCancelCloudConnection();
                        else if (m_oParent instanceof FileSelectActivity)
                            ((FileSelectActivity) m_oParent).onCancelCloudConnection();
                        else
                            ((FileBaseActivity) m_oParent).onCancelCloudConnection();
                    }
                    else if(m_oParent instanceof FileSyncActivity)
                        ((FileSyncActivity)m_oParent).onCancelCloudConnection();
                    else if (m_oParent instanceof AddAccountActivity) {
                        ((AddAccountActivity) m_oParent).onCancelCloudConnection();
                    }
                }
                break;
        }
    }
}
