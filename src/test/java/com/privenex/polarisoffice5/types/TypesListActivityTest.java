/*
 * Checks that the document-type list screen, started with a bare intent, lists the files of its
 * selected type tab from shared storage and lists another type's files when a different tab is
 * clicked. Each test runs between Host.start and Host.stop. The documents helper reads the
 * adapter's current rows, so the Host.waitFor calls can keep polling until the listing matches.
 */
package com.privenex.polarisoffice5.types;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.widget.ListAdapter;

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

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Documents by type, as the home screen starts it (OfficeHomeSwitch, list type 4). */
@RunWith(RobolectricTestRunner.class)
public class TypesListActivityTest {

    /**
     * Started before each test and stopped after it, so no host state carries over between tests.
     */
    private Host host;

    @Before
    public void setUp() throws Exception {
        host = Host.start();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Collects the file names the list shows, leaving out storage title rows and sorting the rest,
     * so the checks depend neither on grouping nor on adapter order. For example, rows [title,
     * b.doc, a.docx] give [a.docx, b.doc].
     */
    private static List<String> documents(TypesListActivity a) {
        ListAdapter ad = a.m_lvFileList.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < ad.getCount(); i++) {
            FileListItem item = (FileListItem) ad.getItem(i);
            if (!item.isStorageTitle) {
                out.add(item.getFullFileName());
            }
        }
        Collections.sort(out);
        return out;
    }


    /** The documents come from the media provider's index of the shared storage. */
    @Test
    public void listsTheDocumentsOfEachTypeTab() throws Exception {
        // Writes four one-byte files, one of them in a subfolder. The first tab must show
        // deep/b.doc, so nested files count, and must leave out c.xlsx and d.txt.
        File docs = new File(Environment.getExternalStorageDirectory(), "docs");
        new File(docs, "deep").mkdirs();
        for (String n : new String[] {"a.docx", "deep/b.doc", "c.xlsx", "d.txt"}) {
            try (FileOutputStream o = new FileOutputStream(new File(docs, n))) {
                o.write(1);
            }
        }
        Intent i = new Intent(RuntimeEnvironment.getApplication(), TypesListActivity.class);
        TypesListActivity a = Robolectric.buildActivity(TypesListActivity.class, i).setup().get();
        // Polled rather than asserted once, because the list may not yet hold every file when
        // setup returns.
        Host.waitFor(() -> documents(a).equals(Arrays.asList("a.docx", "b.doc")));

        Host.idle(1000);
        // Clicking the xls tab must swap the list to c.xlsx alone, dropping both Word files.
        a.findViewById(R.id.file_type_tab_xls).performClick();
        Host.waitFor(() -> documents(a).equals(Collections.singletonList("c.xlsx")));
    }
}
