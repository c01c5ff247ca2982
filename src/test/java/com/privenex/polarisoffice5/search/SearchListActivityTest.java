/*
 * Runs the file search screen end to end under Robolectric. setUp writes four small files under
 * docs on external storage, two of them in its sub folder. Each test opens the browser at docs,
 * clicks its search button and builds the activity that click started. The search helper types a
 * word and waits for results, and names reads file names from any file screen's list. Tests cover
 * matches across subfolders, the stored word history and its suggestions, the go-to button moving
 * the browser to the file's folder, and extracting a found zip.
 */
package com.privenex.polarisoffice5.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.privenex.filemanager.file.FileListItem;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.browser.OfficeFileBrowser;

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

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** File search, started from the browser's search button (request 4119). */
@RunWith(RobolectricTestRunner.class)
public class SearchListActivityTest {

    /**
     * Started fresh in setUp and stopped in tearDown, so each test gets its own Host.
     */
    private Host host;
    private File docs;

    @Before
    public void setUp() throws Exception {
        host = Host.start();
        // sub is created before the loop because two of the files are written inside it, and
        // FileOutputStream does not create folders.
        docs = new File(Environment.getExternalStorageDirectory(), "docs");
        new File(docs, "sub").mkdirs();
        // Each file holds its own relative name as UTF-8. Two names contain "report", one of them
        // in sub, so a search for it must descend into subfolders to find both.
        for (String name : new String[] {"report.docx", "notes.txt", "sub/report2.xlsx", "sub/other.pptx"}) {
            try (FileOutputStream o = new FileOutputStream(new File(docs, name))) {
                o.write(name.getBytes("UTF-8"));
            }
        }
    }

    @After
    public void tearDown() {
        host.stop();
    }


    /**
     * Takes the base activity type so it serves both the browser and the search screen; returns
     * getFullFileName of each adapter row in order, or an empty list when the adapter has no rows.
     */
    private static List<String> names(com.privenex.filemanager.file.FileBaseActivity a) {
        ListAdapter ad = a.m_lvFileList.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < ad.getCount(); i++) {
            out.add(((FileListItem) ad.getItem(i)).getFullFileName());
        }
        return out;
    }

    /** The browser at docs; its search button starts the search screen, which is run. */
    private SearchListActivity searchFromBrowser(OfficeFileBrowser[] browser) throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OfficeFileBrowser.class);
        i.putExtra("key_storage_type", 1);
        i.putExtra("key_storage_path", docs.getAbsolutePath());
        OfficeFileBrowser b = Robolectric.buildActivity(OfficeFileBrowser.class, i).setup().get();
        // The search button is only clicked after the browser has listed docs, followed by a
        // further idle.
        Host.waitFor(() -> b.m_lvFileList.getAdapter().getCount() > 0);
        Host.idle(1000);
        b.findViewById(R.id.title_menu_search).performClick();
        // Checks that the click asked for a result with this code before the started screen is
        // built from it.
        assertEquals(4119, shadowOf(b).peekNextStartedActivityForResult().requestCode);
        // The one-element array hands the browser back to callers that need it while the method
        // returns the search screen.
        browser[0] = b;
        return (SearchListActivity) Host.startNext(b).get();
    }

    private static void search(SearchListActivity s, String word) throws Exception {
        ((EditText) s.findViewById(R.id.file_search_key)).setText(word);
        Host.idle(1000);
        s.findViewById(R.id.file_search_btn).performClick();
        // Passes only once the result list is visible and holds at least one name, so a word
        // matching nothing would never satisfy it.
        Host.waitFor(() -> s.m_lvFileList.getVisibility() == View.VISIBLE && !names(s).isEmpty());
    }

    @Test
    public void findsFilesByNameInSubfoldersAndStoresTheWord() throws Exception {
        SearchListActivity s = searchFromBrowser(new OfficeFileBrowser[1]);
        search(s, "report");
        List<String> found = names(s);
        // Sorted because the test does not depend on the order of results.
        Collections.sort(found);
        assertEquals(Arrays.asList("report.docx", "report2.xlsx"), found);

        List<String> words = new ArrayList<>();
        // Looks up stored words by the prefix "rep"; exactly one entry, "report", shows the typed
        // word was recorded once.
        for (SearchListItem item : SearchListManager.getInstance(s).getSearchWord("rep")) {
            words.add(item.m_strWord);
        }
        assertEquals(Collections.singletonList("report"), words);
    }

    @Test
    public void typedWordShowsTheHistoryAsSuggestions() throws Exception {
        // The history is seeded before the screen opens, so both words are already stored when the
        // user types.
        SearchListManager.getInstance(RuntimeEnvironment.getApplication()).insertWordToDB("budget");
        SearchListManager.getInstance(RuntimeEnvironment.getApplication()).insertWordToDB("report");
        SearchListActivity s = searchFromBrowser(new OfficeFileBrowser[1]);
        ((EditText) s.findViewById(R.id.file_search_key)).setText("bu");
        Host.idle(0);
        ListView suggestions = (ListView) s.findViewById(R.id.file_search_list);
        // Of the two stored words only "budget" starts with "bu", so exactly one suggestion is
        // expected.
        Host.waitFor(() -> suggestions.getAdapter().getCount() == 1);
        assertEquals("budget", ((SearchListItem) suggestions.getAdapter().getItem(0)).m_strWord);
        // Clicking the suggestion row is expected to copy its word into the search field.
        suggestions.performItemClick(suggestions.getAdapter().getView(0, null, suggestions), 0, 0);
        assertEquals("budget", ((EditText) s.findViewById(R.id.file_search_key)).getText().toString());
    }

    @Test
    public void goToButtonTakesTheBrowserToTheFoundFile() throws Exception {
        OfficeFileBrowser[] browser = new OfficeFileBrowser[1];
        SearchListActivity s = searchFromBrowser(browser);
        search(s, "other");
        ListView lv = s.m_lvFileList;
        // The row is looked up by name because result order is not fixed.
        View row = lv.getAdapter().getView(names(s).indexOf("other.pptx"), null, lv);
        row.findViewById(R.id.file_item_goto).performClick();
        Host.idle(0);
        assertTrue(s.isFinishing());
        // The search screen's result goes back to the browser under the same request code its
        // search button used.
        Host.returnResult(browser[0], s, 4119);
        Host.waitFor(() -> names(browser[0]).contains("other.pptx"));
        assertEquals(new File(docs, "sub").getAbsolutePath(), browser[0].getCurPath());
        // notes.txt lives in docs, not sub, so its absence shows the browser really left docs.
        assertFalse(names(browser[0]).contains("notes.txt"));
    }

    @Test
    public void foundZipPreviewedOffersExtractAndExtractsIt() throws Exception {
        // A zip in sub with one entry, in.txt, whose content is the 5 bytes of "hello".
        try (java.util.zip.ZipOutputStream z = new java.util.zip.ZipOutputStream(new FileOutputStream(new File(docs, "sub/bundle.zip")))) {
            z.putNextEntry(new java.util.zip.ZipEntry("in.txt"));
            z.write("hello".getBytes("UTF-8"));
        }
        SearchListActivity s = searchFromBrowser(new OfficeFileBrowser[1]);
        search(s, "bundle");
        ListView lv = s.m_lvFileList;
        // "bundle" matches only bundle.zip, so it is the row at position 0.
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        Host.idle(0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        Host.idle(0);
        // The dialog's neutral button is expected to have started the zip listing screen.
        com.privenex.polarisoffice5.zip.UnzipFileListActivity zip = (com.privenex.polarisoffice5.zip.UnzipFileListActivity) Host.startNext(s).get();
        Host.waitFor(() -> ((ListView) zip.findViewById(R.id.file_list)).getCount() > 0); // the scan listed the zip, its charset set
        View extract = zip.findViewById(R.id.title_menu_compress);
        assertEquals(View.VISIBLE, extract.getVisibility());
        extract.performClick();
        // The listing's result is handed to the search screen under 4118; extraction goes into a
        // folder named after the zip beside it, and the wait for length 5 matches the "hello"
        // entry.
        Host.returnResult(s, zip, 4118);
        File out = new File(docs, "sub/bundle/in.txt");
        Host.waitFor(() -> out.length() == 5);
    }
}
