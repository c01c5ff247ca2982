/*
 * Robolectric tests open UnzipFileListActivity with the same extras OfficeFileBrowser passes, and
 * also go through the browser itself. They check which entry names are listed and in what order,
 * how folders inside the zip are browsed, that a tapped entry is extracted on its own, that
 * charset changes are applied, that the whole zip is extracted (including the overwrite prompt and
 * the password prompt), and how a cut-off zip is handled. Every archive is written into the docs
 * folder on external storage, around a Host that setUp starts and tearDown stops. Listing and
 * extraction are checked by polling with Host.waitFor until names or files appear, never right
 * after a click. Rows are found and clicked by their full file name, not by a fixed position.
 */
package com.privenex.polarisoffice5.zip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.privenex.common.define.CMDefine;
import com.privenex.filemanager.file.FileListItem;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.OfficeLauncherActivity;
import com.privenex.polarisoffice5.browser.OfficeFileBrowser;
import com.privenex.polarisoffice5.dialog.FileManagerInputDialog;
import com.privenex.polarisoffice5.dialog.FileManagerMenuActivity;
import com.privenex.polarisoffice5.dialog.FileManagerMenuItem;

import host.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The zip screen as the file browser starts it (preview of a zip, request 4118), and the
 * browser's extraction of a whole zip, plain or ZipCrypto-encrypted.
 */
@RunWith(RobolectricTestRunner.class)
public class UnzipFileListActivityTest {

    private Host host;
    /**
     * Every test writes its zips here, and openBrowser opens the browser on this folder. A
     * whole-zip extraction of archive.zip lands in docs/archive, named after the zip without its
     * extension.
     */
    private File docs;

    @Before
    public void setUp() throws Exception {
        host = Host.start();
        docs = new File(Environment.getExternalStorageDirectory(), "docs");
        // The result of mkdirs is ignored, so a folder left from an earlier run is simply reused.
        docs.mkdirs();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** Writes a zip whose entry names are encoded in the given charset (name, content, ...). */
    private static File zip(File f, Charset cs, String... entries) throws Exception {
        // The charset given to ZipOutputStream encodes only the entry names. Content is always
        // written as UTF-8, so a test can misencode names while keeping its contents readable with
        // read().
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(f), cs)) {
            // entries holds name and content in pairs, so ("d/", null, "d/x", "y") makes two
            // entries. An odd-length array fails when entries[i + 1] is read.
            for (int i = 0; i < entries.length; i += 2) {
                out.putNextEntry(new ZipEntry(entries[i]));
                // A null content leaves the entry empty, which is how directory entries such as
                // "dir/" are written.
                if (entries[i + 1] != null) {
                    out.write(entries[i + 1].getBytes(StandardCharsets.UTF_8));
                }
                out.closeEntry();
            }
        }
        return f;
    }

    private File archive() throws Exception {
        // There is an explicit "dir/" entry but no "dir/sub/" entry, so the "sub" row in the
        // preview can only come from the path of dir/sub/c.txt.
        return zip(new File(docs, "archive.zip"), StandardCharsets.UTF_8,
                "a.docx", "word body", "dir/", null, "dir/b.txt", "bee", "dir/sub/c.txt", "sea");
    }


    private static String read(File f) throws Exception {
        // This decodes as UTF-8 to match how zip() writes contents. Comparing against the expected
        // strings therefore works byte for byte.
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    /** Started as OfficeFileBaseActivity.fileOperationExtract starts it. */
    private UnzipFileListActivity preview(File zip, String charset) throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), UnzipFileListActivity.class);
        i.putExtra("key_zip_file", zip.getAbsolutePath());
        i.putExtra("key_zip_move", false);
        i.putExtra("key_zip_unuse_extract", true);
        // When charset is null the intent carries no key_zip_charset extra at all, rather than an
        // empty one.
        if (charset != null) {
            i.putExtra("key_zip_charset", charset);
        }
        UnzipFileListActivity a = Robolectric.buildActivity(UnzipFileListActivity.class, i).setup().get();
        // The wait ends only once at least one name is listed and the latest dialog is no longer
        // showing. Because the condition dereferences getLatestDialog, a dialog must have been
        // shown by the time the list fills.
        Host.waitFor(() -> !names(a).isEmpty() && !ShadowAlertDialog.getLatestDialog().isShowing());
        return a;
    }

    private static ListView list(android.app.Activity a) {
        return (ListView) a.findViewById(R.id.file_list);
    }

    private static List<String> names(android.app.Activity a) {
        // names reads the adapter afresh on every call, so after a tap it reflects whichever
        // folder is open now.
        ListAdapter ad = list(a).getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < ad.getCount(); i++) {
            out.add(((FileListItem) ad.getItem(i)).getFullFileName());
        }
        return out;
    }

    private static void tap(android.app.Activity a, String name) {
        ListView lv = list(a);
        int pos = names(a).indexOf(name);
        // The failure message includes every current name, so a missing row shows what was listed
        // instead.
        assertTrue(name + " in " + names(a), pos >= 0);
        // A fresh row view comes from getView, and pos is passed as both the position and the id.
        // Host.idle(0) then runs the work the click posted before the caller looks at the list.
        lv.performItemClick(lv.getAdapter().getView(pos, null, lv), pos, pos);
        Host.idle(0);
    }

    @Test
    public void listsTheEntriesAndBrowsesItsFolders() throws Exception {
        UnzipFileListActivity a = preview(archive(), null);
        // The order is asserted exactly: the folder comes before a.docx even though a.docx was
        // written first.
        assertEquals(Arrays.asList("dir", "a.docx"), names(a));
        tap(a, "dir");
        // Inside dir, a ".." row comes first; tapping it below brings back the top-level list.
        assertEquals(Arrays.asList("..", "sub", "b.txt"), names(a));
        tap(a, "..");
        assertEquals(Arrays.asList("dir", "a.docx"), names(a));
    }

    @Test
    public void tappingAnEntryExtractsItAloneAndOpensIt() throws Exception {
        UnzipFileListActivity a = preview(archive(), null);
        tap(a, "a.docx");
        Host.waitFor(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult sent = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(OfficeLauncherActivity.class.getName(), sent.intent.getComponent().getClassName());
        File opened = new File(sent.intent.getStringExtra("key_filename"));
        // The entry goes to TEMP_PATH under a folder named after the zip without ".zip". So a.docx
        // from archive.zip becomes TEMP_PATH/archive/a.docx.
        assertEquals(new File(CMDefine.OfficeDefaultPath.TEMP_PATH, "archive/a.docx").getAbsolutePath(),
                opened.getAbsolutePath());
        assertEquals("word body", read(opened));
        // Only the tapped entry is written; its sibling dir/b.txt does not appear in the same temp
        // folder.
        assertFalse(new File(opened.getParentFile(), "dir/b.txt").exists());
    }

    @Test
    public void charsetChosenInTheMenuRereadsTheNames() throws Exception {
        // The name is encoded in windows-1251 but the preview is told windows-1252, so the listed
        // name is misread until the menu changes the charset.
        File zip = zip(new File(docs, "cyr.zip"), Charset.forName("windows-1251"), "отчёт.txt", "x");
        UnzipFileListActivity a = preview(zip, "windows-1252");
        assertFalse(names(a).contains("отчёт.txt"));

        a.findViewById(R.id.po_unzip_charset).performClick();
        ShadowActivity.IntentForResult sent = shadowOf(a).peekNextStartedActivityForResult();
        // The charset button starts FileManagerMenuActivity for result with request code 4148, and
        // that same code is used to hand the choice back below.
        assertEquals(4148, sent.requestCode);
        FileManagerMenuActivity menu = (FileManagerMenuActivity) Host.startNext(a).get();
        ListView lv = (ListView) menu.findViewById(R.id.cm_menu_list);
        int pos = -1;
        // This scans the menu rows for the one named windows-1251. If no row matches, pos stays -1
        // and getView(-1) fails.
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            if ("windows-1251".equals(((FileManagerMenuItem) lv.getAdapter().getItem(i)).m_strName)) {
                pos = i;
            }
        }
        lv.performItemClick(lv.getAdapter().getView(pos, null, lv), pos, pos);
        assertTrue(menu.isFinishing());
        // Returning the menu's result to the zip screen is what makes it reread the names in the
        // chosen charset. The wait below passes only once the Cyrillic name appears.
        Host.returnResult(a, menu, 4148);
        Host.waitFor(() -> names(a).contains("отчёт.txt"));
    }

    /** Preview, then the zip screen's extract button: the browser extracts the whole zip. */
    @Test
    public void extractButtonHandsTheZipBackAndTheBrowserExtractsAll() throws Exception {
        // The returned File is not needed; the browser finds archive.zip by listing docs.
        archive();
        OfficeFileBrowser b = openBrowser();
        tapInBrowser(b, "archive.zip");
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        // The neutral button of the dialog shown on tapping a zip opens the preview, which the
        // browser starts with request 4118.
        choice.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        Host.idle(0);
        ShadowActivity.IntentForResult sent = shadowOf(b).peekNextStartedActivityForResult();
        assertEquals(4118, sent.requestCode);
        UnzipFileListActivity a = (UnzipFileListActivity) Host.startNext(b).get();
        Host.waitFor(() -> names(a).contains("a.docx"));
        // title_menu_compress is the zip screen's extract button. Pressing it finishes the screen,
        // and its result goes back to the browser under 4118.
        a.findViewById(R.id.title_menu_compress).performClick();
        assertTrue(a.isFinishing());
        Host.returnResult(b, a, 4118);
        File out = new File(docs, "archive");
        // The deepest file is waited for first, and only then are all three contents compared.
        Host.waitFor(() -> new File(out, "dir/sub/c.txt").isFile());
        assertEquals("word body", read(new File(out, "a.docx")));
        assertEquals("bee", read(new File(out, "dir/b.txt")));
        assertEquals("sea", read(new File(out, "dir/sub/c.txt")));
    }

    @Test
    public void extractingOverAnExistingFolderAsksFirst() throws Exception {
        archive();
        File out = new File(docs, "archive");
        // Creating docs/archive beforehand means the extraction target already exists.
        out.mkdirs();
        OfficeFileBrowser b = openBrowser();
        tapInBrowser(b, "archive.zip");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle(0);
        // Choosing Extract brings up a second dialog. Nothing is written until its positive button
        // is pressed.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ask.isShowing());
        assertFalse(new File(out, "a.docx").exists());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.waitFor(() -> new File(out, "dir/sub/c.txt").isFile());
        assertEquals("word body", read(new File(out, "a.docx")));
    }

    @Test
    public void encryptedZipIsExtractedWithThePasswordTyped() throws Exception {
        copySecretZip();
        OfficeFileBrowser b = openBrowser();
        extractWithPassword(b, "s3cret");
        File budget = new File(docs, "secret/plans/budget.txt");
        Host.waitFor(budget::isFile);
        StringBuilder expected = new StringBuilder();
        for (int i = 1; i <= 40; i++) {
            expected.append("secret budget line ").append(i).append('\n');
        }
        Host.waitFor(() -> budget.length() == expected.length());
        assertEquals(expected.toString(), read(budget));
        assertEquals("top notes\n", read(new File(docs, "secret/readme.txt")));
    }

    @Test
    public void wrongPasswordExtractsNothing() throws Exception {
        copySecretZip();
        OfficeFileBrowser b = openBrowser();
        extractWithPassword(b, "wrong");
        String msg = RuntimeEnvironment.getApplication().getString(R.string.fm_err_extract_password);
        // The failure is only visible as this toast, and neither entry may be extracted
        // afterwards.
        Host.waitFor(() -> msg.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(new File(docs, "secret/readme.txt").exists());
        assertFalse(new File(docs, "secret/plans/budget.txt").exists());
    }

    /** A zip cut off in its second entry's header, as a broken download leaves it. */
    @Test
    public void cutOffZipListsWhatWasReadAndSaysItFailed() throws Exception {
        byte[] whole = Files.readAllBytes(zip(new File(docs, "cut.zip"), StandardCharsets.UTF_8,
                "a.txt", "kept", "b.txt", "lost").toPath());
        // Decoding as ISO-8859-1 maps each byte to one char, so a string index equals the byte
        // offset. The search for the local header signature starts at 4, which skips the first
        // header at offset 0.
        int second = new String(whole, StandardCharsets.ISO_8859_1).indexOf("PK\3\4", 4);
        File cut = new File(docs, "cut.zip");
        // A local file header has 30 fixed bytes followed by the name, so 32 bytes after the
        // second header stops inside the name "b.txt". The cut bytes overwrite cut.zip itself.
        Files.write(cut.toPath(), Arrays.copyOf(whole, second + 32));
        UnzipFileListActivity a = preview(cut, null);
        // The first entry is still listed, and the toast shows fm_err_unknown instead of an empty
        // list.
        assertEquals(Arrays.asList("a.txt"), names(a));
        assertEquals(a.getString(R.string.fm_err_unknown), ShadowToast.getTextOfLatestToast());
    }

    private void copySecretZip() throws Exception {
        // secret.zip is resolved relative to this class's package. Files.copy without
        // REPLACE_EXISTING fails if docs already holds a secret.zip.
        try (InputStream in = getClass().getResourceAsStream("secret.zip")) {
            Files.copy(in, new File(docs, "secret.zip").toPath());
        }
    }

    /** Taps the zip in the browser, chooses Extract, and answers the password prompt. */
    private void extractWithPassword(OfficeFileBrowser b, String password) throws Exception {
        tapInBrowser(b, "secret.zip");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle(0);
        ShadowActivity.IntentForResult sent = shadowOf(b).peekNextStartedActivityForResult();
        assertEquals(4138, sent.requestCode);
        // Tapping Extract on an encrypted zip starts FileManagerInputDialog with request 4138 and
        // key_action_type 3. That code returns the typed password to the browser below.
        assertEquals(3, sent.intent.getIntExtra("key_action_type", -1));
        FileManagerInputDialog prompt = (FileManagerInputDialog) Host.startNext(b).get();
        ((EditText) prompt.findViewById(R.id.po_common_edit)).setText(password);
        Host.idle(1000);
        prompt.findViewById(R.id.title_menu_ok).performClick();
        // Pressing OK must finish the prompt before its result is handed back.
        assertTrue(prompt.isFinishing());
        Host.returnResult(b, prompt, 4138);
    }

    private OfficeFileBrowser openBrowser() throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OfficeFileBrowser.class);
        i.putExtra("key_storage_type", 1);
        i.putExtra("key_storage_path", docs.getAbsolutePath());
        OfficeFileBrowser b = Robolectric.buildActivity(OfficeFileBrowser.class, i).setup().get();
        // The browser counts as ready once its list has at least one row; m_lvFileList is read
        // directly as a field.
        Host.waitFor(() -> b.m_lvFileList.getAdapter().getCount() > 0);
        return b;
    }

    private static void tapInBrowser(OfficeFileBrowser b, String name) {
        ListView lv = b.m_lvFileList;
        int pos = -1;
        // This scans the rows by full name and uses the last match. The assertion below fails with
        // the name if none matched.
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            if (((FileListItem) lv.getAdapter().getItem(i)).getFullFileName().equals(name)) {
                pos = i;
            }
        }
        assertTrue(name, pos >= 0);
        lv.performItemClick(lv.getAdapter().getView(pos, null, lv), pos, pos);
        Host.idle(0);
    }
}
