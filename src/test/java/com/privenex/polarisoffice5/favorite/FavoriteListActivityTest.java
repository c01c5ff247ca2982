/*
 * Robolectric tests of the favourites screen. Each test writes small files into a docs folder
 * under external storage and stores some of them in the favourites database through
 * FavoriteListManager. It then clears the web storage API's state, builds FavoriteListActivity
 * from a plain intent and reads the rows back through names. The first test checks that only
 * stored files are listed and that a row click starts OfficeLauncherActivity for a result with the
 * file path and INTCMD 0. The second un-stars a row and checks that the row leaves the list only
 * after the activity is stopped and brought back.
 */
package com.privenex.polarisoffice5.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.ImageButton;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.privenex.filemanager.database.favorite.FavoriteListManager;
import com.privenex.filemanager.file.FileListItem;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.OfficeLauncherActivity;

import host.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The favourites list as the home screen starts it (OfficeHomeSwitch, list type 5). */
@RunWith(RobolectricTestRunner.class)
public class FavoriteListActivityTest {

    /**
     * A new host for each test; setUp starts it and tearDown stops it.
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
     * Names come from the adapter, not from row views, so rows that are not laid out are counted
     * too. Every item must be a FileListItem or the cast throws. An adapter with no items gives an
     * empty list, which is what the wait conditions below test against.
     */
    private static List<String> names(FavoriteListActivity a) {
        ListAdapter ad = a.m_lvFileList.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < ad.getCount(); i++) {
            out.add(((FileListItem) ad.getItem(i)).getFullFileName());
        }
        return out;
    }

    @Test
    public void listsTheStoredFavouritesAndOpensOne() throws Exception {
        File docs = new File(Environment.getExternalStorageDirectory(), "docs");
        docs.mkdirs();
        File report = new File(docs, "report.docx");
        File other = new File(docs, "other.docx");
        // Each file gets one byte, so it exists with content. other.docx is written but never
        // stored as a favourite, which is what makes the single-entry assertion below meaningful.
        for (File f : new File[] {report, other}) {
            try (FileOutputStream o = new FileOutputStream(f)) {
                o.write(1);
            }
        }
        // Only report.docx goes into the database, so the expected list is exactly ["report.docx"]
        // even though two files exist on disk.
        FavoriteListManager.getInstance(RuntimeEnvironment.getApplication()).InsertFileInfoToDB(report.getAbsolutePath());
        // The home screen, which starts this list, has set up the web storage API by then.
        com.privenex.filemanager.webstorage.WebStorageAPI.getInstance().clear();

        Intent i = new Intent(RuntimeEnvironment.getApplication(), FavoriteListActivity.class);
        FavoriteListActivity a = Robolectric.buildActivity(FavoriteListActivity.class, i).setup().get();
        // The assertions wait on the adapter's contents rather than running straight after setup.
        Host.waitFor(() -> !names(a).isEmpty());
        assertEquals(Collections.singletonList("report.docx"), names(a));

        ListView lv = a.m_lvFileList;
        // performItemClick needs a row view; getView with a null convertView builds a new one for
        // position 0, which the assertion above showed is report.docx.
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        // The shadow records the launch instead of running it, so the intent's target class and
        // extras can be read back.
        ShadowActivity.IntentForResult sent = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(OfficeLauncherActivity.class.getName(), sent.intent.getComponent().getClassName());
        assertEquals(report.getAbsolutePath(), sent.intent.getStringExtra("key_filename"));
        // The default of -1 means a missing INTCMD extra fails this check rather than passing as
        // 0.
        assertTrue(sent.intent.getIntExtra("INTCMD", -1) == 0);
    }

    @Test
    public void unstarringARowClearsItsStarAndTheListDropsItWhenItLoadsAgain() throws Exception {
        File docs = new File(Environment.getExternalStorageDirectory(), "docs");
        docs.mkdirs();
        // Both files are written and stored, so two rows are expected this time.
        for (String n : new String[] {"plan.docx", "memo.docx"}) {
            File f = new File(docs, n);
            try (FileOutputStream o = new FileOutputStream(f)) {
                o.write(1);
            }
            FavoriteListManager.getInstance(RuntimeEnvironment.getApplication()).InsertFileInfoToDB(f.getAbsolutePath());
        }
        com.privenex.filemanager.webstorage.WebStorageAPI.getInstance().clear();
        ActivityController<FavoriteListActivity> c = Robolectric.buildActivity(FavoriteListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FavoriteListActivity.class)).setup();
        FavoriteListActivity a = c.get();
        // The wait is for both rows, not for any row, because the index lookup below needs
        // plan.docx to be present.
        Host.waitFor(() -> names(a).size() == 2);

        ListView lv = a.m_lvFileList;
        // pos is an adapter position; subtracting the first visible position turns it into a child
        // index, e.g. position 1 with first visible 0 is child 1.
        int pos = names(a).indexOf("plan.docx");
        lv.getChildAt(pos - lv.getFirstVisiblePosition()).findViewById(R.id.file_item_favorite).performClick();
        Host.idle(0);
        assertEquals(2, names(a).size()); // the row stays until the list loads again
        // The row's star is looked up again after the idle instead of reusing the view clicked, so
        // the check sees the row as it is now bound.
        ImageButton star = (ImageButton) lv.getChildAt(pos - lv.getFirstVisiblePosition()).findViewById(R.id.file_item_favorite);
        // The drawable is identified through its shadow by the resource it was created from.
        assertEquals(R.drawable.ico_favorite_pressed, shadowOf(star.getDrawable()).getCreatedFromResId());
        // The controller drives the activity out to stopped and back to resumed; the final wait
        // expects only memo.docx once the list loads again.
        c.pause().stop().restart().start().resume(); // the user comes back to the screen
        Host.waitFor(() -> names(a).equals(Collections.singletonList("memo.docx")));
    }
}
