/*
 * Starts the select activity directly with each caller's mode and folder extras, then checks what
 * its list shows and what result it finishes with. setUp writes two files, plus a subfolder
 * holding a presentation, under docs on external storage. start waits until the list has entries,
 * tap clicks a row by name, and result asserts the activity is finishing with RESULT_OK before
 * handing back its result intent.
 */
package com.privenex.polarisoffice5.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.privenex.filemanager.file.FileListItem;
import com.privenex.polarisoffice.entbiz.citrix.R;

import host.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The select-folder / select-file dialog as its callers start it: Save As (mode 13), Settings'
 * start folder (mode 16) and the viewer's choice of a file to broadcast (mode 17).
 */
@RunWith(RobolectricTestRunner.class)
public class FileSelectActivityTest {

    private Host host;
    private File docs;

    @Before
    public void setUp() throws Exception {
        host = Host.start();
        docs = new File(Environment.getExternalStorageDirectory(), "docs");
        new File(docs, "sub").mkdirs();
        for (String name : new String[] {"talk.pptx", "notes.txt", "sub/deep.pptx"}) {
            try (FileOutputStream o = new FileOutputStream(new File(docs, name))) {
                // Each file's content is its own name in UTF-8, so no file is empty.
                o.write(name.getBytes("UTF-8"));
            }
        }
    }

    @After
    public void tearDown() {
        host.stop();
    }


    private static List<String> names(FileSelectActivity a) {
        ListAdapter ad = a.m_lvFileList.getAdapter();
        List<String> out = new ArrayList<>();
        // Unlike the browser test's names, this reads the adapter without a null check, so it may
        // only be called once the list has an adapter.
        for (int i = 0; i < ad.getCount(); i++) {
            out.add(((FileListItem) ad.getItem(i)).getFullFileName());
        }
        return out;
    }

    private FileSelectActivity start(int mode, String folder, String extraKey, String extraValue)
            throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), FileSelectActivity.class);
        i.putExtra("key_interanl_mode", mode);
        i.putExtra("key_current_folder", folder);
        // The third extra is optional: Save As passes the current file, the broadcast choice
        // passes the open file, and the start-folder case passes none.
        if (extraKey != null) {
            i.putExtra(extraKey, extraValue);
        }
        FileSelectActivity a = Robolectric.buildActivity(FileSelectActivity.class, i).setup().get();
        Host.waitFor(() -> names(a).size() > 0);
        return a;
    }

    private static void tap(FileSelectActivity a, String name) {
        ListView lv = a.m_lvFileList;
        int pos = names(a).indexOf(name);
        assertTrue(name + " in " + names(a), pos >= 0);
        // The row view comes from the adapter, so the click needs no layout pass.
        lv.performItemClick(lv.getAdapter().getView(pos, null, lv), pos, pos);
        Host.idle(0);
    }

    private static Intent result(Activity a) {
        assertTrue(a.isFinishing());
        // A pick that finished without RESULT_OK fails here.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        return shadowOf(a).getResultIntent();
    }

    /** Save As: only folders are listed; a folder made in the dialog is entered and chosen. */
    @Test
    public void saveAsPicksAFolderMadeInTheDialog() throws Exception {
        FileSelectActivity a = start(13, docs.getAbsolutePath(), "key_current_file",
                new File(docs, "notes.txt").getAbsolutePath());
        // In mode 13 files are filtered out and only folders stay.
        assertFalse(names(a).contains("notes.txt"));
        assertTrue(names(a).contains("sub"));

        Host.idle(1000);
        // The new-folder button is pressed after a one-second idle, as with the other title-bar
        // buttons.
        a.findViewById(R.id.title_menu_new_folder).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) d.findViewById(R.id.fm_dialog_edit)).setText("Drafts");
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle(0);
        assertTrue(new File(docs, "Drafts").isDirectory());
        // The folder is on disk at once; the wait covers only the list showing it.
        Host.waitFor(() -> names(a).contains("Drafts"));

        tap(a, "Drafts");
        Host.waitFor(() -> a.getCurPath().endsWith("/Drafts"));
        Host.idle(1000);
        a.findViewById(R.id.title_menu_ok).performClick();
        // The result names the folder that was entered under key_new_folder.
        assertEquals(new File(docs, "Drafts").getAbsolutePath(), result(a).getStringExtra("key_new_folder"));
    }

    /** Settings' start folder: going up with ".." and confirming returns the folder shown. */
    @Test
    public void startFolderIsTheFolderShownWhenConfirmed() throws Exception {
        FileSelectActivity a = start(16, new File(docs, "sub").getAbsolutePath(), null, null);
        // The .. row leads to the parent, here from docs/sub back up to docs.
        tap(a, "..");
        Host.waitFor(() -> a.getCurPath().equals(docs.getAbsolutePath()));
        Host.idle(1000);
        // In mode 16 the setting button confirms the folder currently shown.
        a.findViewById(R.id.title_menu_setting).performClick();
        assertEquals(docs.getAbsolutePath(), result(a).getStringExtra("key_new_folder"));
    }

    /** Choosing a file to broadcast: presentations only, and not the one already open. */
    @Test
    public void selectFileReturnsThePresentationTapped() throws Exception {
        String open = new File(docs, "talk.pptx").getAbsolutePath();
        FileSelectActivity a = start(17, docs.getAbsolutePath(), "key_broadcast_file_path", open);
        assertFalse(names(a).contains("notes.txt"));

        tap(a, "talk.pptx");
        // Tapping the presentation already open does nothing: the activity stays open.
        assertFalse(a.isFinishing());

        tap(a, "sub");
        Host.waitFor(() -> names(a).contains("deep.pptx"));
        tap(a, "deep.pptx");
        // A presentation in a subfolder is returned under the same key that carried the open file
        // in.
        assertEquals(new File(docs, "sub/deep.pptx").getAbsolutePath(),
                result(a).getStringExtra("key_broadcast_file_path"));
    }
}
