/*
 * Drives the file browser through the intent the home screen sends it and checks its list, its
 * context menu, the more-menu actions, copying and moving through the select-folder activity,
 * sending, file info, favourites, sorting, help and search. Each test starts a host and lays out a
 * docs folder on external storage with a subfolder and two files. It then builds the browser with
 * open, which waits until the list has entries. Helpers read names from the list adapter, lay the
 * list out to get real row views, tap or long-press rows, pick items from the context-menu dialog
 * or the title bar's more popup, and type into input dialogs. Activities the browser starts are
 * created with Host.startNext and answered with Host.returnResult, so each step across activities
 * runs in the order a user would see it.
 */
package com.privenex.polarisoffice5.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.privenex.filemanager.FileInfoActivity;
import com.privenex.filemanager.database.favorite.FavoriteListManager;
import com.privenex.filemanager.database.recent.RecentFileManager;
import com.privenex.filemanager.file.FileListItem;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.OfficeLauncherActivity;
import com.privenex.polarisoffice5.OfficeWebView;
import com.privenex.polarisoffice5.dialog.FileActionBarItem;
import com.privenex.polarisoffice5.dialog.FileManagerMenuItem;
import com.privenex.polarisoffice5.dialog.FileSelectActivity;
import com.privenex.polarisoffice5.search.SearchListActivity;

import host.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The file browser as the home screen starts it (OfficeHomeSwitch, list type 1). */
@RunWith(RobolectricTestRunner.class)
public class OfficeFileBrowserTest {

    private Host host;
    /**
     * The test folder on external storage, rebuilt in setUp; every test reads and writes real
     * files under it.
     */
    private File docs;

    @Before
    public void setUp() throws Exception {
        host = Host.start();
        docs = new File(Environment.getExternalStorageDirectory(), "docs");
        // mkdirs creates docs along with sub, so the files below can be written without a separate
        // call for the parent.
        new File(docs, "sub").mkdirs();
        write(new File(docs, "sub/inner.txt"), "inner");
        // The contents fix the sizes the tests compare: report.docx is 27 bytes and notes.txt is 5
        // bytes, which the copy, info and size-sort tests rely on.
        write(new File(docs, "report.docx"), "a longer body of the report");
        write(new File(docs, "notes.txt"), "hello");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Writes the string as UTF-8, replacing any earlier content; try-with-resources closes the
     * stream even when the write throws.
     */
    static void write(File f, String s) throws Exception {
        try (FileOutputStream o = new FileOutputStream(f)) {
            o.write(s.getBytes("UTF-8"));
        }
    }

    /** Starts the browser with the intent OfficeHomeSwitch sends it, and waits for its list. */
    private OfficeFileBrowser open(String path) throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OfficeFileBrowser.class);
        // Storage type 1 and the path are the extras the home screen passes; the path is the
        // folder the list starts in.
        i.putExtra("key_storage_type", 1);
        i.putExtra("key_storage_path", path);
        OfficeFileBrowser b = Robolectric.buildActivity(OfficeFileBrowser.class, i).setup().get();
        // The list fills asynchronously, so the browser is returned only once its adapter holds at
        // least one entry; an empty folder would never satisfy this wait.
        Host.waitFor(() -> !names(b).isEmpty());
        return b;
    }


    /**
     * Reads full file names straight from the adapter in display order; a missing adapter yields
     * an empty list instead of an exception, which lets open poll before the list is set up.
     */
    static List<String> names(com.privenex.filemanager.file.FileBaseActivity b) {
        ListAdapter a = b.m_lvFileList.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; a != null && i < a.getCount(); i++) {
            out.add(((FileListItem) a.getItem(i)).getFullFileName());
        }
        return out;
    }

    /** The list's row for the named entry, as the list lays it out. */
    static View row(com.privenex.filemanager.file.FileBaseActivity b, String name) {
        ListView lv = b.m_lvFileList;
        // The list gets no real window size here, so it is measured and laid out at 480 by 4000
        // pixels, tall enough for every row of these small folders to have a child view.
        lv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        lv.layout(0, 0, 480, 4000);
        int pos = names(b).indexOf(name);
        assertTrue(name + " not in " + names(b), pos >= 0);
        // Child views are indexed from the first visible row, so the adapter position is shifted
        // by it; with the list scrolled to the top both indexes are equal.
        return lv.getChildAt(pos - lv.getFirstVisiblePosition());
    }

    static void tap(com.privenex.filemanager.file.FileBaseActivity b, String name) {
        int pos = names(b).indexOf(name);
        View v = row(b, name);
        // Passing the laid-out row and its position calls the list's item-click listener as a
        // finger tap would, and the idle lets the handlers it posts run.
        b.m_lvFileList.performItemClick(v, pos, pos);
        Host.idle(0);
    }

    /** Long-presses a row as a user would: the context menu the activity fills shows as a dialog. */
    static AlertDialog longPress(com.privenex.filemanager.file.FileBaseActivity b, String name) {
        row(b, name).performLongClick();
        Host.idle(0);
        // the newest list dialog on screen (the list's loading may show its progress dialog too)
        List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        // Searches from the newest dialog backwards and accepts only a showing AlertDialog with a
        // list view, so a progress dialog or a menu already closed is passed over.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof AlertDialog && shown.get(i).isShowing()
                    && ((AlertDialog) shown.get(i)).getListView() != null) {
                return (AlertDialog) shown.get(i);
            }
        }
        throw new AssertionError("no context menu shown");
    }

    /** The ids of the items the shown context menu offers, in its order. */
    static List<Integer> offered(AlertDialog menu) {
        List<Integer> ids = new ArrayList<>();
        ListAdapter a = menu.getListView().getAdapter();
        for (int i = 0; i < a.getCount(); i++) {
            // Each adapter item of the context menu is a MenuItem, so its id is what the tests
            // compare with R.id values.
            ids.add(((MenuItem) a.getItem(i)).getItemId());
        }
        return ids;
    }

    /** What a long press on the row offers; the menu is then closed with Back. */
    static List<Integer> offeredOn(com.privenex.filemanager.file.FileBaseActivity b, String name) {
        AlertDialog menu = longPress(b, name);
        List<Integer> ids = offered(menu);
        // Cancelling, as Back does, closes the menu so that the next long press finds its own menu
        // as the newest showing dialog.
        menu.cancel();
        Host.idle(0);
        return ids;
    }

    /** Long-presses a row and picks the item of its context menu. */
    static void contextAction(Activity b, String name, int itemId) {
        AlertDialog menu = longPress((com.privenex.filemanager.file.FileBaseActivity) b, name);
        // The item is looked up by id rather than by position, so a missing item fails the
        // assertion instead of clicking the wrong row.
        int pos = offered(menu).indexOf(itemId);
        assertTrue("menu item shown", pos >= 0);
        ListView list = menu.getListView();
        list.performItemClick(list.getAdapter().getView(pos, null, list), pos, pos);
        Host.idle(0);
    }

    /** Opens the title bar's "more" popup and taps the row with the given menu id. */
    private void more(OfficeFileBrowser b, int menuId) {
        // Advances the looper a second first, as the tests do before pressing title-bar buttons,
        // so the side menu shown at start has slid away.
        Host.idle(1000);
        b.findViewById(R.id.title_menu_more).performClick();
        // The latest popup window shown in the application is the more popup; its rows carry
        // FileActionBarItem objects whose m_nMenuId is matched.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = popup.getContentView().findViewById(R.id.fm_more_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((FileActionBarItem) list.getAdapter().getItem(i)).m_nMenuId == menuId) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                Host.idle(0);
                return;
            }
        }
        // Reached only when no row carries the id, so asking for an entry the popup lacks fails
        // loudly.
        throw new AssertionError("no menu id " + menuId);
    }

    /** Types into the newest input dialog on screen (the list's loading may show its progress dialog too). */
    static AlertDialog typeInDialog(String text) {
        List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            // The edit field's id marks an input dialog; setting its text fires any text watcher
            // on the field, which the new-folder test relies on to enable or disable OK.
            if (shown.get(i).isShowing() && shown.get(i).findViewById(R.id.fm_dialog_edit) != null) {
                ((EditText) shown.get(i).findViewById(R.id.fm_dialog_edit)).setText(text);
                return (AlertDialog) shown.get(i);
            }
        }
        throw new AssertionError("no input dialog shown");
    }

    @Test
    public void browsesFoldersAndOpensADocumentInTheLauncher() throws Exception {
        OfficeFileBrowser b = open(docs.getAbsolutePath());
        // The folder is listed ahead of the two files, and the files appear in name order.
        assertEquals(Arrays.asList("sub", "notes.txt", "report.docx"), names(b));
        Host.idle(1000); // the side menu shown at the start has slid away
        int[] at = new int[2];
        b.m_lvFileList.getLocationInWindow(at);
        // The list must start at the window's left edge, have a non-zero height and end inside the
        // decor view, so it is actually visible once the side menu is gone.
        assertTrue("file list on screen", b.m_lvFileList.getHeight() > 0 && at[0] == 0 && at[1] >= 0
                && at[1] + b.m_lvFileList.getHeight() <= b.getWindow().getDecorView().getHeight());

        tap(b, "sub");
        Host.waitFor(() -> names(b).contains("inner.txt"));
        assertEquals(new File(docs, "sub").getAbsolutePath(), b.getCurPath());

        // Going back up is done by setting the path and asking for an update directly, not through
        // a row.
        b.setCurPath(docs.getAbsolutePath(), true);
        b.onUpdateList();
        Host.waitFor(() -> names(b).contains("report.docx"));
        tap(b, "report.docx");
        // A tapped document is not opened in the browser: it is sent for result to the launcher
        // with request code 4116, INTCMD 0 and its absolute path.
        ShadowActivity.IntentForResult sent = shadowOf(b).getNextStartedActivityForResult();
        assertEquals(OfficeLauncherActivity.class.getName(), sent.intent.getComponent().getClassName());
        assertEquals(4116, sent.requestCode);
        assertEquals(0, sent.intent.getIntExtra("INTCMD", -1));
        String path = new File(docs, "report.docx").getAbsolutePath();
        assertEquals(path, sent.intent.getStringExtra("key_filename"));
        boolean recorded = false;
        // Opening also stores the path among recent files; the loop ORs each comparison, so any
        // row with the same path passes.
        for (FileListItem r : RecentFileManager.getInstance().getRecentFiles(b)) {
            recorded |= r.getAbsolutePath().equals(path);
        }
        assertTrue("recent row stored", recorded);
    }

    /** A long press offers what onCreateContextMenu switches on for the entry, nothing of clouds or sync. */
    @Test
    public void longPressOffersTheItemsForALocalFileAFolderAndAZip() throws Exception {
        // The zip holds only two bytes, so the test shows that the extract item is offered without
        // a valid archive behind it.
        write(new File(docs, "archive.zip"), "PK");
        OfficeFileBrowser b = open(docs.getAbsolutePath());
        Host.waitFor(() -> names(b).contains("archive.zip"));
        // Expected: a file gets send after the shared items, a folder gets its own rename id and
        // no send, and a zip adds extract at the end.
        assertEquals(Arrays.asList(R.id.fm_file_info, R.id.fm_file_rename, R.id.fm_file_copy, R.id.fm_file_move,
                R.id.fm_file_delete, R.id.fm_file_send), offeredOn(b, "notes.txt"));
        assertEquals(Arrays.asList(R.id.fm_file_info, R.id.fm_folder_rename, R.id.fm_file_copy, R.id.fm_file_move,
                R.id.fm_file_delete), offeredOn(b, "sub"));
        assertEquals(Arrays.asList(R.id.fm_file_info, R.id.fm_file_rename, R.id.fm_file_copy, R.id.fm_file_move,
                R.id.fm_file_delete, R.id.fm_file_send, R.id.fm_file_extract), offeredOn(b, "archive.zip"));
    }

    @Test
    public void newFolderFromTheMoreMenu() throws Exception {
        OfficeFileBrowser b = open(docs.getAbsolutePath());
        // Menu id 1 of the more popup opens the input dialog that names a new folder.
        more(b, 1);
        typeInDialog("Plans").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle(0);
        // The folder is on disk as soon as the button returns; the wait below covers only the list
        // catching up.
        assertTrue(new File(docs, "Plans").isDirectory());
        Host.waitFor(() -> names(b).contains("Plans"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the window in touch mode, as on a phone
    public void renamesAFileKeepingItsFavourite() throws Exception {
        File notes = new File(docs, "notes.txt");
        // The favourite is stored before the browser opens, so the rename has an existing entry to
        // carry over to the new path.
        FavoriteListManager.getInstance(RuntimeEnvironment.getApplication()).InsertFileInfoToDB(notes.getAbsolutePath());
        OfficeFileBrowser b = open(docs.getAbsolutePath());
        contextAction(b, "notes.txt", R.id.fm_file_rename);
        // the name field has the focus as the dialog opens, the bare name selected for typing over
        EditText field = (EditText) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.fm_dialog_edit);
        assertTrue(field.isFocused());
        // Only the bare name is selected: for notes.txt the selection spans the five characters of
        // notes, leaving the extension untouched.
        assertEquals("notes", field.getText().subSequence(field.getSelectionStart(), field.getSelectionEnd()).toString());
        // Only the bare name is typed, and the extension is kept, so the file becomes memo.txt.
        typeInDialog("memo").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle(0);
        File memo = new File(docs, "memo.txt");
        assertTrue(memo.isFile());
        assertFalse(notes.exists());
        Host.waitFor(() -> names(b).contains("memo.txt"));
        // The favourite follows the file to its new path and no longer matches the old one.
        assertTrue(FavoriteListManager.getInstance(b).isAddedFavorite(memo.getAbsolutePath()));
        assertFalse(FavoriteListManager.getInstance(b).isAddedFavorite(notes.getAbsolutePath()));
    }

    @Test
    public void deletesAFolderWithItsContents() throws Exception {
        OfficeFileBrowser b = open(docs.getAbsolutePath());
        contextAction(b, "sub", R.id.fm_file_delete);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The delete may finish after the click returns, so the wait covers both the disk and the
        // list; the folder goes with inner.txt inside it.
        Host.waitFor(() -> !new File(docs, "sub").exists() && !names(b).contains("sub"));
        // The sibling file shows the delete touched only the chosen entry.
        assertTrue(new File(docs, "notes.txt").exists());
    }

    @Test
    public void manageModeDeletesTheSelectedFilesWithTheBottomButton() throws Exception {
        OfficeFileBrowser b = open(docs.getAbsolutePath());
        // Menu id 3 switches the list into a mode where the taps below select rows instead of
        // opening them.
        more(b, 3);
        tap(b, "notes.txt");
        tap(b, "report.docx");
        Host.idle(1000);
        b.findViewById(R.id.file_btn_delete).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // The confirmation message carries the number of selected rows, two here.
        assertTrue(shadowOf(ask).getMessage().toString().contains("2"));
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.waitFor(() -> !new File(docs, "notes.txt").exists() && !new File(docs, "report.docx").exists());
        // The file inside the untouched folder survives the bulk delete.
        assertTrue(new File(docs, "sub/inner.txt").exists());
    }

    /** Copy: the folder is picked in the select-folder dialog the browser starts. */
    @Test
    public void copiesAFileIntoAFolderPickedInTheSelectDialog() throws Exception {
        OfficeFileBrowser b = open(docs.getAbsolutePath());
        contextAction(b, "report.docx", R.id.fm_file_copy);
        // Copy starts the select activity with request 4127 and mode 11; pick checks both before
        // entering sub and pressing the copy button.
        FileSelectActivity picker = pick(b, "sub", R.id.title_menu_copy, 4127, 11);
        assertTrue(picker.isFinishing());
        Host.waitFor(() -> new File(docs, "sub/report.docx").isFile());
        // Both copies are 27 bytes, and the source stays in place.
        assertEquals(new File(docs, "report.docx").length(), new File(docs, "sub/report.docx").length());
        assertTrue(new File(docs, "report.docx").exists());
    }

    @Test
    public void movesAFavouriteIntoAFolderPickedInTheSelectDialog() throws Exception {
        FavoriteListManager.getInstance(RuntimeEnvironment.getApplication()).InsertFileInfoToDB(new File(docs, "notes.txt").getAbsolutePath());
        OfficeFileBrowser b = open(docs.getAbsolutePath());
        contextAction(b, "notes.txt", R.id.fm_file_move);
        // Move uses request 4128 and mode 12 and the move button instead of the copy ones.
        pick(b, "sub", R.id.title_menu_move, 4128, 12);
        Host.waitFor(() -> !new File(docs, "notes.txt").exists() && !names(b).contains("notes.txt"));
        assertTrue(new File(docs, "sub/notes.txt").isFile());
        // The favourite follows the moved file to its new path and is dropped for the old one.
        assertTrue(FavoriteListManager.getInstance(b).isAddedFavorite(new File(docs, "sub/notes.txt").getAbsolutePath()));
        assertFalse(FavoriteListManager.getInstance(b).isAddedFavorite(new File(docs, "notes.txt").getAbsolutePath()));
    }

    @Test
    public void copyOntoAnExistingFileAsksBeforeOverwriting() throws Exception {
        // The target folder already holds a 3-byte report.docx.
        write(new File(docs, "sub/report.docx"), "old");
        OfficeFileBrowser b = open(docs.getAbsolutePath());
        contextAction(b, "report.docx", R.id.fm_file_copy);
        pick(b, "sub", R.id.title_menu_copy, 4127, 11);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ask.isShowing());
        // Until the question is answered, the old 3-byte file is untouched.
        assertEquals(3, new File(docs, "sub/report.docx").length());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After confirming, the target grows to the source's 27 bytes.
        Host.waitFor(() -> new File(docs, "sub/report.docx").length() == new File(docs, "report.docx").length());
    }

    /** An overwrite that the folder has no room for fails, and the file there is kept. */
    @Test
    public void overwriteWithoutRoomKeepsTheExistingFile() throws Exception {
        // A 65536-byte source, 64 times 1024 copies of 'r', so the copy needs real space on the
        // target volume.
        write(new File(docs, "report.docx"), new String(new char[64 * 1024]).replace('\0', 'r'));
        write(new File(docs, "sub/report.docx"), "old");
        // the target folder's volume has no free block left
        org.robolectric.shadows.ShadowStatFs.registerStats(new File(docs, "sub"), 1024, 0, 0);
        OfficeFileBrowser b = open(docs.getAbsolutePath());
        contextAction(b, "report.docx", R.id.fm_file_copy);
        pick(b, "sub", R.id.title_menu_copy, 4127, 11);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String noRoom = b.getString(R.string.fm_err_insufficient_memory);
        // The error appears only after the overwrite is confirmed and tried, so the wait polls the
        // newest alert's message for the insufficient-memory text.
        Host.waitFor(() -> noRoom.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        // The existing file keeps its 3 bytes after the failed overwrite.
        assertEquals(3, new File(docs, "sub/report.docx").length());
    }

    @Test
    public void newFolderNameThatExistsCannotBeConfirmed() throws Exception {
        OfficeFileBrowser b = open(docs.getAbsolutePath());
        more(b, 1);
        AlertDialog d = typeInDialog("sub");
        // A name that already exists in the folder disables OK; changing the text to an unused
        // name enables it again on the same dialog.
        assertFalse(d.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        typeInDialog("sub2");
        assertTrue(d.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
    }

    @Test
    public void moveIntoItsOwnFolderIsRefused() throws Exception {
        OfficeFileBrowser b = open(docs.getAbsolutePath());
        contextAction(b, "notes.txt", R.id.fm_file_move);
        ActivityController<FileSelectActivity> c = Host.startNext(b);
        FileSelectActivity picker = c.get();
        Host.waitFor(() -> names(picker).contains("sub"));
        Host.idle(1000);
        // Move is pressed without entering any folder, so the target is the folder notes.txt
        // already lives in.
        picker.findViewById(R.id.title_menu_move).performClick();
        Host.returnResult(b, picker, 4128);
        Host.idle(500);
        // The refusal is only a toast, and the file stays where it was.
        assertEquals(b.getString(R.string.fm_err_same_folder), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(new File(docs, "notes.txt").exists());
    }

    /** Runs the FileSelectActivity the browser started: opens the folder, presses the button. */
    private FileSelectActivity pick(OfficeFileBrowser b, String folder, int button, int request, int mode)
            throws Exception {
        // Peeking leaves the sent intent in the queue for the startNext call below.
        ShadowActivity.IntentForResult sent = shadowOf(b).peekNextStartedActivityForResult();
        assertEquals(request, sent.requestCode);
        // key_interanl_mode is the extra the select activity reads its mode from, as the select
        // activity's own test passes it.
        assertEquals(mode, sent.intent.getIntExtra("key_interanl_mode", -1));
        ActivityController<FileSelectActivity> c = Host.startNext(b);
        FileSelectActivity picker = c.get();
        Host.waitFor(() -> names(picker).contains(folder));
        tap(picker, folder);
        // Entering a folder is asynchronous, so the wait checks that the current path now ends
        // with the folder name.
        Host.waitFor(() -> picker.getCurPath().endsWith("/" + folder));
        Host.idle(1000);
        picker.findViewById(button).performClick();
        // The button finishes the picker; returnResult then hands its result to the browser under
        // the same request code, which starts the copy or move.
        assertTrue(picker.isFinishing());
        Host.returnResult(b, picker, request);
        return picker;
    }

    @Test
    public void sendsAFileThroughTheChooser() throws Exception {
        OfficeFileBrowser b = open(docs.getAbsolutePath());
        contextAction(b, "notes.txt", R.id.fm_file_send);
        Intent chooser = shadowOf(b).getNextStartedActivity();
        // Send wraps an ACTION_SEND intent in a chooser; the stream is the file URI of the path,
        // typed application/text for this .txt file.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(new File(docs, "notes.txt")), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("application/text", send.getType());
    }

    @Test
    public void showsFileInfo() throws Exception {
        OfficeFileBrowser b = open(docs.getAbsolutePath());
        contextAction(b, "report.docx", R.id.fm_file_info);
        // The info screen is the activity the browser started; its visible texts give the name,
        // the size in the form 27Bytes, and the parent folder.
        ActivityController<FileInfoActivity> c = Host.startNext(b);
        assertNotNull(c);
        List<String> texts = Host.visibleTexts(c.get().getWindow().getDecorView());
        // name, size, location
        assertTrue(texts.toString(), texts.contains("report.docx"));
        assertTrue(texts.toString(), texts.contains(new File(docs, "report.docx").length() + "Bytes"));
        assertTrue(texts.toString(), texts.contains(docs.getAbsolutePath()));
    }

    @Test
    public void starTogglesTheFavouriteRow() throws Exception {
        OfficeFileBrowser b = open(docs.getAbsolutePath());
        String path = new File(docs, "report.docx").getAbsolutePath();
        // The star toggles: the first click adds the path to favourites and the second removes it;
        // the row is looked up again before each click.
        row(b, "report.docx").findViewById(R.id.file_item_favorite).performClick();
        assertTrue(FavoriteListManager.getInstance(b).isAddedFavorite(path));
        row(b, "report.docx").findViewById(R.id.file_item_favorite).performClick();
        assertFalse(FavoriteListManager.getInstance(b).isAddedFavorite(path));
    }

    @Test
    public void sortsBySizeFromTheMoreMenu() throws Exception {
        OfficeFileBrowser b = open(docs.getAbsolutePath());
        // Menu id 6 opens the sort dialog.
        more(b, 6);
        // the sort dialog (a slow list update may show its progress dialog after it)
        AlertDialog d = null;
        // The loop keeps the last shown dialog holding the sort list, so a progress dialog shown
        // after it is passed over.
        for (android.app.Dialog shown : org.robolectric.shadows.ShadowDialog.getShownDialogs())
            if (shown.findViewById(R.id.cm_menu_list) != null) d = (AlertDialog) shown;
        assertTrue(d.isShowing());
        ListView list = d.findViewById(R.id.cm_menu_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Rows carry FileManagerMenuItem objects; id 32 is the size choice this test picks,
            // and every row with that id is clicked.
            if (((FileManagerMenuItem) list.getAdapter().getItem(i)).m_nMenuId == 32) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
            }
        }
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle(0);
        // by size, largest first: the size field's stored direction is descending by default
        assertEquals(Arrays.asList("sub", "report.docx", "notes.txt"), names(b));
        // The choice is stored as preference 31, read here with 1 as the fallback, and holds 3
        // after the size sort.
        assertEquals(3, com.privenex.common.config.RuntimeConfig.getInstance().getIntPreference(b, 31, 1));
    }

    @Test
    public void helpFromTheMoreMenuOpensTheHelpPage() throws Exception {
        OfficeFileBrowser b = open(docs.getAbsolutePath());
        more(b, 7);
        // Menu id 7 starts the web view with the help URL resource under key_web_url; the page
        // built from that intent shows the help title.
        Intent help = shadowOf(b).peekNextStartedActivity();
        assertEquals(OfficeWebView.class.getName(), help.getComponent().getClassName());
        assertEquals(b.getString(R.string.po_url_help), help.getStringExtra("key_web_url"));
        Activity page = Host.startNext(b).get();
        assertTrue(Host.visibleTexts(page.getWindow().getDecorView()).contains(b.getString(R.string.po_web_title_help)));
    }

    @Test
    public void searchButtonStartsTheSearchInTheCurrentFolder() throws Exception {
        OfficeFileBrowser b = open(docs.getAbsolutePath());
        Host.idle(1000);
        b.findViewById(R.id.title_menu_search).performClick();
        // The search button starts the search list for result with request 4119 and the current
        // folder as key_search_path.
        ShadowActivity.IntentForResult sent = shadowOf(b).getNextStartedActivityForResult();
        assertEquals(SearchListActivity.class.getName(), sent.intent.getComponent().getClassName());
        assertEquals(4119, sent.requestCode);
        assertEquals(docs.getAbsolutePath(), sent.intent.getStringExtra("key_search_path"));
    }
}
