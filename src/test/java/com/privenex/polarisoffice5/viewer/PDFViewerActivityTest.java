/*
 * Drives the PDF viewer through what a user does (taps, key presses, drags, menu entries and popup
 * buttons) and checks the results in the engine's config, the visible texts, the clipboard,
 * started activities and the files written. open writes paper.pdf with the given text and launches
 * the viewer through DocumentScreens. The annotation tests chain addNote, menu entry 103 and
 * Host.startNext to reach PDFAnnotListActivity. The save checks go through
 * savedAndReopenedAnnotationList or reopenedAnnotationList, which open paper.pdf again, so a note
 * seen there must have been written into the file. Host.idle calls between steps let queued UI
 * work run before the next action or assertion.
 */
package com.privenex.polarisoffice5.viewer;

import static com.privenex.office.baseframe.DocumentScreens.writeDoc;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.privenex.office.baseframe.DocumentScreens;
import com.privenex.office.evengine.EngineCalls;
import com.privenex.office.evengine.EvInterface;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.common.PopupMenuWindow;
import com.privenex.polarisoffice5.viewer.pdfbookmark.PDFBookmarkActivity;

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
import java.util.List;

/** The PDF screen, opened behind the licence check as OfficeLauncherActivity opens it. */
@RunWith(RobolectricTestRunner.class)
public class PDFViewerActivityTest {

    /**
     * Started before each test and stopped after it, so engine and UI state do not leak between
     * tests.
     */
    private Host host;

    @Before
    public void startHost() throws Exception {
        host = Host.start();
    }

    @After
    public void stopHost() {
        host.stop();
    }

    /** A PDF (the engine stand-in reads a page per form-feed part) opened as the launcher does. */
    static PDFViewerActivity open(String text) throws Exception {
        // Each form-feed-separated part of the text becomes one page, so PAPER opens as three
        // pages.
        return DocumentScreens.open(PDFViewerActivity.class, writeDoc("paper.pdf", text));
    }

    /** Picks an entry of the action bar's menu. */
    static void menu(PDFViewerActivity activity, int id) {
        // Menu entries sit under the overflow item drawn with ic_menu_more, and id picks the entry
        // within it.
        DocumentScreens.menu(activity, android.R.drawable.ic_menu_more, id);
    }
    /** A note as a user adds one: a tap on the page, then the tap popup's "add note" entry. */
    static void addNote(PDFViewerActivity activity, int x, int y) {
        // The tap must raise the page popup first, because the add-note button is looked up in the
        // application's latest popup window. The idle afterwards lets the note be placed before
        // the caller's next step.
        DocumentScreens.tap(activity, x, y);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(PopupMenuWindow.POPUP_CMDID_ADD_STICKYNOTE).performClick();
        Host.idle(500);
    }


    /**
     * Three parts give three pages. Pages 1 and 2 open with the lines "Introduction" and
     * "Methods", and page 3 opens with an empty line. The bookmarks test expects exactly two
     * outline entries, named after those first lines.
     */
    private static final String PAPER = "Introduction\nsome text\fMethods\nmore text\f\nno heading here";

    @Test
    public void opensPdfWithItsPages() throws Exception {
        PDFViewerActivity activity = open(PAPER);
        assertFalse(activity.isFinishing());
        // nTotalPages is 3, one page for each part of PAPER, and the file name must be among the
        // texts the window shows.
        assertEquals(3, EvInterface.getInterface().IGetConfig().nTotalPages);
        assertTrue(Host.visibleTexts(activity.getWindow().getDecorView()).contains("paper.pdf"));
    }

    @Test
    public void pageDownKeyMovesToTheNextPage() throws Exception {
        PDFViewerActivity activity = open(PAPER);
        View view = activity.findViewById(R.id.EvBaseView);
        view.requestFocus();
        // The view takes focus first so it receives the key. One page-down from page 1 must leave
        // the engine on page 2 and the page label reading "2/".
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_PAGE_DOWN));
        Host.idle(1000);
        assertEquals(2, EvInterface.getInterface().IGetConfig().nCurPage);
        assertEquals("2/", ((TextView) activity.findViewById(R.id.current_page)).getText().toString());
    }

    @Test
    public void selectAllThenATapOnTheMarkedTextCopiesThePageText() throws Exception {
        PDFViewerActivity activity = open(PAPER);
        // The first tap raises the popup that offers select all. The second tap, at (18, 15),
        // lands on the marked "Introduction", whose popup offers Copy.
        DocumentScreens.tap(activity, 100, 100);
        DocumentScreens.popupButton(PopupMenuWindow.POPUP_CMDID_SELECT_ALL);
        DocumentScreens.tap(activity, 18, 15); // on the marked "Introduction": its popup offers Copy
        DocumentScreens.popupButton(PopupMenuWindow.POPUP_CMDID_COPY);
        // Only page 1's two lines reach the clipboard, without the form feed or any later page.
        assertEquals("Introduction\nsome text", activity.getClipboardhelper().getText().toString());
    }

    @Test
    public void longPressOnAWordCopiesThatWord() throws Exception {
        PDFViewerActivity activity = open(PAPER);
        View page = activity.findViewById(R.id.EvBaseView);
        // Both events share down time t, and the up event is stamped t + 1000 after a one-second
        // idle. The press therefore lasts long enough to count as a long press, whose popup offers
        // Copy for the single word.
        long t = android.os.SystemClock.uptimeMillis();
        page.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 18, 15, 0)); // on "Introduction"
        Host.idle(1000);
        page.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 1000, android.view.MotionEvent.ACTION_UP, 18, 15, 0));
        Host.idle(500);
        DocumentScreens.popupButton(PopupMenuWindow.POPUP_CMDID_COPY);
        assertEquals("Introduction", activity.getClipboardhelper().getText().toString());
    }

    @Test
    public void wordToSearchForGivenAtLaunchIsFound() throws Exception {
        // as OfficeLauncherActivity hands on the word of a content search
        EvInterface.getInterface(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir);
        // Built by hand rather than through open, so the search-key extra can be added to the
        // launch intent. surfaceUp then gives the page view a 480 by 640 surface before the idle.
        PDFViewerActivity activity = Robolectric.buildActivity(PDFViewerActivity.class, DocumentScreens.launchIntent(
                PDFViewerActivity.class, writeDoc("paper.pdf", PAPER)).putExtra("search-key", "Methods")).setup().get();
        Host.surfaceUp(activity, 480, 640);
        Host.idle(1000);
        assertEquals("Methods", ((EditText) activity.findViewById(R.id.find_edit)).getText().toString());
        // "Methods" is the first line of page 2, so the launch-time search fills the find box and
        // moves to page 2.
        assertEquals("2/", ((TextView) activity.findViewById(R.id.current_page)).getText().toString());
    }

    @Test
    public void backFinishesTheScreenLeavingThePageThumbnailForTheRecentList() throws Exception {
        PDFViewerActivity activity = open(PAPER);
        // The file is unchanged, so back finishes the screen straight away with no save question.
        activity.onBackPressed();
        Host.idle(500);
        assertTrue(activity.isFinishing());
        // the thumbnail that the home screen's recent list shows for the file
        File file = new File(activity.getIntent().getStringExtra("key_filename"));
        assertTrue(com.privenex.common.database.ThumbnailManager.getInstance(activity).getThumbnail(activity, file) != null);
    }

    @Test
    public void annotationListShowsTheNotesMade() throws Exception {
        PDFViewerActivity activity = open(PAPER);
        // With no notes yet, the list shows the empty-list message. That list is finished before
        // notes are added, so the next startNext returns a fresh list.
        menu(activity, 103);
        Activity empty = Host.startNext(activity).get();
        assertTrue(empty instanceof PDFAnnotListActivity);
        Host.idle(100);
        assertTrue(Host.visibleTexts(empty.getWindow().getDecorView()).toString(),
                Host.visibleTexts(empty.getWindow().getDecorView()).contains(empty.getString(R.string.dm_annot_list_no_annot)));
        empty.finish();

        addNote(activity, 100, 100);
        addNote(activity, 200, 200);
        Host.idle(100);
        menu(activity, 103);
        Activity list = Host.startNext(activity).get();
        Host.idle(100);
        List<String> texts = Host.visibleTexts(list.getWindow().getDecorView());
        // The title carries the note count in parentheses, so two notes give " (2)" and the empty
        // message is gone.
        assertTrue(texts.toString(), texts.contains(list.getString(R.string.dm_PDFAnnotList_title) + " (2)"));
        assertFalse(texts.contains(list.getString(R.string.dm_annot_list_no_annot)));
        // each note shows the day it was made
        assertTrue(texts.toString(), texts.contains(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));
    }

    @Test
    public void annotationListDeletesTheCheckedNoteAndGoesToAnother() throws Exception {
        PDFViewerActivity activity = open(PAPER);
        addNote(activity, 100, 100);
        // The call with 2 as its second argument puts the engine on page 2 for the second note.
        // The later call with 1 returns to page 1, so the final check shows that the tap on the
        // remaining note moved the view.
        EvInterface.getInterface().IMovePage(6, 2);
        Host.idle(500);
        addNote(activity, 100, 100); // a note on page 2
        EvInterface.getInterface().IMovePage(6, 1);
        Host.idle(500);
        menu(activity, 103);
        PDFAnnotListActivity list = (PDFAnnotListActivity) Host.startNext(activity).get();
        Host.idle(100);
        // The action bar's image button switches the list into delete mode, where each row's check
        // box can be used.
        list.findViewById(R.id.common_actionbar_image_button).performClick(); // delete mode
        Host.idle(100);
        // The rows are the children of the list view's first child. The first row is the page-1
        // note, because the note left after the delete is the page-2 one.
        ViewGroup rows = (ViewGroup) ((ViewGroup) list.findViewById(R.id.annot_list_view)).getChildAt(0);
        rows.getChildAt(0).findViewById(R.id.annot_check).performClick();
        list.findViewById(R.id.annot_btn_delete).performClick();
        Host.idle(500);
        // The count falls from 2 to 1, and the engine still reports annotations because the page-2
        // note remains.
        assertTrue(Host.visibleTexts(list.getWindow().getDecorView()).contains(list.getString(R.string.dm_PDFAnnotList_title) + " (1)"));
        assertTrue(EvInterface.getInterface().IHasPDFAnnots());

        // the note left is the one on page 2: a tap on it goes there and closes the list
        rows = (ViewGroup) ((ViewGroup) list.findViewById(R.id.annot_list_view)).getChildAt(0);
        // Tapping the row's indicator both moves to the note's page and finishes the list.
        rows.getChildAt(0).findViewById(R.id.annot_item_indicator).performClick();
        Host.idle(500);
        assertTrue(list.isFinishing());
        assertEquals(2, EvInterface.getInterface().IGetConfig().nCurPage);
    }

    @Test
    public void tappedNoteOpensInTheEditorPrevNextMoveBetweenNotesAndSavingKeepsThem() throws Exception {
        PDFViewerActivity activity = open(PAPER);
        View page = activity.findViewById(R.id.EvBaseView);
        TextView pageNumber = (TextView) activity.findViewById(R.id.current_page);
        // Both notes sit at (10, 10), one on page 1 and one on page 2. The page-up returns to page
        // 1, so the editor opens on the first note.
        addNote(activity, 10, 10); // a note on page 1
        page.requestFocus();
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_PAGE_DOWN));
        Host.idle(500);
        addNote(activity, 10, 10); // and one on page 2
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_PAGE_UP));
        Host.idle(500);
        assertEquals("1/", pageNumber.getText().toString());

        // a tap on the note: its popup, then more, then edit
        DocumentScreens.moreAt(activity, 10, 10).findViewById(82).performClick();
        Host.idle(500);
        EditText note = (EditText) activity.findViewById(R.id.pdf_annot_edittext);
        assertTrue(activity.findViewById(R.id.pdf_annot_view).isShown());
        // On the first note prev is disabled. next moves the editor to the page-2 note and then is
        // disabled itself, since that note is the last.
        assertFalse(activity.findViewById(R.id.annot_prev_btn).isEnabled());
        activity.findViewById(R.id.annot_next_btn).performClick();
        Host.idle(500);
        assertEquals("2/", pageNumber.getText().toString());
        assertFalse(activity.findViewById(R.id.annot_next_btn).isEnabled());
        activity.findViewById(R.id.annot_prev_btn).performClick();
        Host.idle(500);
        assertEquals("1/", pageNumber.getText().toString());

        // the text typed is the note's once the editor closes
        note.setText("first note");
        activity.onBackPressed();
        Host.idle(500);
        assertFalse(activity.findViewById(R.id.pdf_annot_view).isShown());
        DocumentScreens.moreAt(activity, 10, 10).findViewById(82).performClick();
        Host.idle(500);
        assertEquals("first note", note.getText().toString());

        // back closes the editor, back again offers to save the changed file: saved, it keeps both notes
        activity.onBackPressed();
        Activity list = savedAndReopenedAnnotationList(activity);
        List<String> texts = Host.visibleTexts(list.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains(list.getString(R.string.dm_PDFAnnotList_title) + " (2)"));
        assertTrue(texts.toString(), texts.contains("first note"));
    }

    @Test
    public void noteKeepsItsPlaceOnThePageWhenItIsDraggedOrZoomed() throws Exception {
        // Forty lines make a page taller than the view, so a drag can scroll it.
        PDFViewerActivity activity = open(java.util.stream.IntStream.rangeClosed(1, 40).mapToObj(i -> "line " + i).collect(java.util.stream.Collectors.joining("\n")));
        addNote(activity, 100, 100);
        // Dragging from y 320 to y 20 scrolls the page up. A tap near the note's old place at
        // (105, 105) then gets the add-note popup, which shows the note moved with the page.
        DocumentScreens.drag(activity, 20, 320, 20, 20); // the page up, as far as it goes
        DocumentScreens.tap(activity, 105, 105);
        // the note has gone up with the page: a tap where it stood offers to add one
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(popup.findViewById(PopupMenuWindow.POPUP_CMDID_ADD_STICKYNOTE) != null);
        // Dragging down by 600 returns to the top. At 200%, the note placed at (100, 100) appears
        // around (200, 200), so its edit entry is reached at (210, 210).
        DocumentScreens.drag(activity, 20, 320, 20, 620); // back to the page's top
        zoom200(activity);
        DocumentScreens.moreAt(activity, 210, 210).findViewById(82).performClick(); // edit
        Host.idle(500);
        assertTrue(activity.findViewById(R.id.pdf_annot_view).isShown());
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the page as painted
    public void showAnnotationsInTheMenuHidesAndShowsTheNotes() throws Exception {
        PDFViewerActivity activity = open(PAPER);
        addNote(activity, 200, 300); // a note made is shown
        assertTrue(inked(activity, 200, 300));
        // Entry 53, Show annotations, toggles: the first pick hides the note's ink and the second
        // shows it again.
        menu(activity, 53); // Show annotations, checked: hidden
        assertFalse(inked(activity, 200, 300));
        menu(activity, 53);
        assertTrue(inked(activity, 200, 300));
    }

    /** Whether the page painted has anything but white in the 20-pixel square from the point. */
    private static boolean inked(PDFViewerActivity activity, int x, int y) {
        // Walks the 20 by 20 square row by row: i % 20 is the column and i / 20 the row, so i = 45
        // checks (x + 5, y + 2). The bitmap must reach at least 20 pixels past x and y.
        android.graphics.Bitmap page = activity.getScreenView().getPrivateBitmap();
        for (int i = 0; i < 400; i++)
            if (page.getPixel(x + i % 20, y + i / 20) != android.graphics.Color.WHITE)
                return true;
        return false;
    }

    @Test
    public void zoomFitPageBringsAZoomedPageBackToItsWidth() throws Exception {
        PDFViewerActivity activity = open(PAPER);
        zoom200(activity);
        menu(activity, 5);
        // The zoom dialog's title shows the current zoom, 200% after zoom200. Item 0, Fit page,
        // brings it back to 100%.
        assertEquals("Zoom - 200%", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // Fit page
        Host.idle(500);
        menu(activity, 5);
        assertEquals("Zoom - 100%", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    /** Zoom ▸ 200% from the menu. */
    private static void zoom200(PDFViewerActivity activity) {
        menu(activity, 5);
        // Item 7 of the zoom dialog is the 200% entry.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(7);
        Host.idle(500);
    }

    @Test
    public void noteColourChosenInItsPropertiesIsKept() throws Exception {
        PDFViewerActivity activity = open(PAPER);
        addNote(activity, 100, 100);
        // In the note's more panel, view id 83 opens the properties panel. CommonColorRadioButton2
        // is the red choice.
        DocumentScreens.moreAt(activity, 100, 100).findViewById(83).performClick(); // properties
        Host.idle(300);
        View colours = activity.findViewById(R.id.ColorSelection);
        CompoundButton red = (CompoundButton) colours.findViewById(R.id.CommonColorRadioButton2);
        red.performClick();
        Host.idle(100);
        activity.onBackPressed();
        Host.idle(300);
        assertFalse(activity.findViewById(R.id.pdf_annot_property).isShown());

        // opened again, the panel marks the colour the note was given
        red.setChecked(false);
        DocumentScreens.moreAt(activity, 100, 100).findViewById(83).performClick();
        Host.idle(300);
        assertTrue(activity.findViewById(R.id.pdf_annot_property).isShown());
        assertTrue(red.isChecked());
    }

    @Test
    public void drawingRowTextPopupSetsTheHighlightPenAndPenButtonThePen() throws Exception {
        // Installed before open so that engine calls are recorded. of(name) returns the recorded
        // lines for that call in order, so the last element is the latest call.
        EngineCalls engine = EngineCalls.install(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir);
        PDFViewerActivity activity = open(PAPER);
        // The ic_menu_gallery bar button opens the drawing toolbar, and pressing it again ends
        // drawing.
        DocumentScreens.barButton(activity, android.R.drawable.ic_menu_gallery).performClick();
        activity.findViewById(R.id.toolbar_freedraw_Text).performClick();
        Host.idle(100);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.popup_pdf_highlight).performClick();
        Host.idle(100);
        assertFalse(popup.isShowing());
        List<String> pens = engine.of("ISetPenMode");
        // After the highlight entry, the latest ISetPenMode call has mode 10 and the popup is
        // closed. The Pen button then sets mode 1, and the Text button stays shown.
        assertEquals("ISetPenMode 10 true", pens.get(pens.size() - 1));
        assertTrue(activity.findViewById(R.id.toolbar_freedraw_Text).isShown());
        activity.findViewById(R.id.toolbar_freedraw_Pen).performClick();
        pens = engine.of("ISetPenMode");
        assertEquals("ISetPenMode 1 true", pens.get(pens.size() - 1));
    }

    @Test
    public void noteModeTapOnAnEmptySpotOpensANewNoteInTheEditor() throws Exception {
        PDFViewerActivity activity = open(PAPER);
        DocumentScreens.barButton(activity, android.R.drawable.ic_menu_gallery).performClick();
        activity.findViewById(R.id.toolbar_freedraw_Note).performClick();
        // In Note mode, a tap on an empty spot opens the editor on a new note with empty text.
        DocumentScreens.tap(activity, 100, 100);
        assertTrue(activity.findViewById(R.id.pdf_annot_view).isShown());
        EditText note = (EditText) activity.findViewById(R.id.pdf_annot_edittext);
        assertEquals("", note.getText().toString());

        // the note typed is kept, and Note mode has ended: a tap elsewhere makes none
        note.setText("made in note mode");
        activity.onBackPressed();
        Host.idle(500);
        // Had Note mode still been on, this tap would have made a second note. The list count of 1
        // shows that it ended.
        DocumentScreens.tap(activity, 300, 300);
        menu(activity, 103);
        Activity list = Host.startNext(activity).get();
        Host.idle(100);
        List<String> texts = Host.visibleTexts(list.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains(list.getString(R.string.dm_PDFAnnotList_title) + " (1)"));
        assertTrue(texts.toString(), texts.contains("made in note mode"));
    }

    @Test
    public void bookmarksListTheOutlineAndGoToTheChosenPage() throws Exception {
        PDFViewerActivity activity = open(PAPER);
        // Entry 99 opens the bookmarks screen. Its two rows come from PAPER's headed pages, with
        // row 1 being "Methods".
        menu(activity, 99);
        Activity bookmarks = Host.startNext(activity).get();
        assertTrue(bookmarks instanceof PDFBookmarkActivity);
        ListView toc = (ListView) bookmarks.findViewById(R.id.toc_list_view);
        assertEquals(2, toc.getAdapter().getCount());
        View row = toc.getAdapter().getView(1, null, toc);
        TextView title = (TextView) row.findViewById(R.id.toc_item_text);
        assertEquals("Methods", title.getText().toString());
        // Clicking the title both finishes the bookmarks screen and moves the viewer to page 2.
        title.performClick();
        Host.idle(500);
        assertTrue(bookmarks.isFinishing());
        assertEquals(2, EvInterface.getInterface().IGetConfig().nCurPage);
    }

    @Test
    public void tapOnAWebAddressOffersToOpenItInTheBrowser() throws Exception {
        PDFViewerActivity activity = open("Introduction\nhttps://example.com/paper");
        // y 35 falls on the second line, where the address is. The popup's hyperlink entry starts
        // an ACTION_VIEW intent whose data is that address.
        DocumentScreens.tap(activity, 18, 35); // on the address
        DocumentScreens.popupButton(PopupMenuWindow.POPUP_CMDID_RUN_HYPERLINK);
        android.content.Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.com/paper", browser.getDataString());
    }

    @Test
    public void textHighlightDraggedOverTheTextIsListedAndKeptBySaving() throws Exception {
        PDFViewerActivity activity = open(PAPER);
        DocumentScreens.barButton(activity, android.R.drawable.ic_menu_gallery).performClick();
        activity.findViewById(R.id.toolbar_freedraw_Text).performClick();
        Host.idle(100);
        DocumentScreens.popupButton(R.id.popup_pdf_highlight);
        // With the highlight pen chosen, this drag crosses "Introduction". The bar button then
        // ends drawing before the save.
        DocumentScreens.drag(activity, 10, 10, 90, 20); // across "Introduction"
        DocumentScreens.barButton(activity, android.R.drawable.ic_menu_gallery).performClick(); // drawing ends

        // saved on leaving, the file opens again with the highlight in the annotation list
        Activity list = savedAndReopenedAnnotationList(activity);
        assertTrue(Host.visibleTexts(list.getWindow().getDecorView()).contains(list.getString(R.string.dm_PDFAnnotList_title) + " (1)"));
        android.widget.ImageView icon = (android.widget.ImageView) list.findViewById(R.id.annot_icon);
        // The list row's icon must have been created from the highlight drawable's resource id.
        assertEquals(R.drawable.ico_pdf_highlight, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void penMarksThicknessAndColourChosenInItsPropertiesAreKept() throws Exception {
        EngineCalls engine = EngineCalls.install(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir);
        PDFViewerActivity activity = open(PAPER);
        DocumentScreens.barButton(activity, android.R.drawable.ic_menu_gallery).performClick();
        // The Pen button sets the pen size to 3. The stroke runs from (10, 10) to (90, 20), so
        // (50, 15) lies on it for the properties tap.
        activity.findViewById(R.id.toolbar_freedraw_Pen).performClick(); // the pen's size set to 3
        DocumentScreens.drag(activity, 10, 10, 90, 20);
        DocumentScreens.barButton(activity, android.R.drawable.ic_menu_gallery).performClick(); // drawing ends
        DocumentScreens.moreAt(activity, 50, 15).findViewById(83).performClick(); // properties
        Host.idle(300);
        com.privenex.polarisoffice5.common.WheelButton thickness = (com.privenex.polarisoffice5.common.WheelButton) activity.findViewById(R.id.ThicknessButton);
        assertEquals(3, thickness.getIntData());
        // A pen's mark has no fill, so its fill label stays hidden.
        assertFalse(activity.findViewById(R.id.pdf_annot_fill_label).isShown()); // a pen's mark has no fill, nor its label
        // the thickness one up, once the wheel has settled after its layout (it turns on a timer, in real time), and blue
        Host.idle(1000);
        thickness.findViewById(R.id.sb_next).performClick();
        Host.waitFor(() -> engine.of("ISetPenSize").contains("ISetPenSize 4")); // the settled wheel's size handed to the mark
        View colours = activity.findViewById(R.id.ColorSelection);
        assertTrue(((CompoundButton) colours.findViewById(R.id.CommonColorRadioButton2)).isChecked()); // red, the pen's as it drew
        CompoundButton blue = (CompoundButton) colours.findViewById(R.id.CommonColorRadioButton7);
        blue.performClick();
        Host.idle(300);
        activity.onBackPressed();
        Host.idle(300);

        // opened again, the panel shows the thickness and colour the mark was given
        blue.setChecked(false);
        DocumentScreens.moreAt(activity, 50, 15).findViewById(83).performClick();
        Host.idle(300);
        assertTrue(activity.findViewById(R.id.pdf_annot_property).isShown());
        assertEquals(4, thickness.getIntData());
        assertTrue(blue.isChecked());
    }

    @Test
    public void saveInTheMenuWritesTheNoteIntoTheFile() throws Exception {
        PDFViewerActivity activity = open(PAPER);
        addNote(activity, 100, 100);
        // Entry 1 saves the changed file. After that, back finishes the screen without a question,
        // and the reopened file's list shows the one note.
        menu(activity, 1); // Save, offered once the file is changed
        Host.idle(1000);
        activity.onBackPressed(); // saved, it closes with no question to save
        Host.idle(300);
        assertTrue(activity.isFinishing());
        Activity list = reopenedAnnotationList();
        assertTrue(Host.visibleTexts(list.getWindow().getDecorView()).contains(list.getString(R.string.dm_PDFAnnotList_title) + " (1)"));
    }

    @Test
    public void saveAsInTheMenuWritesTheFileUnderTheNewName() throws Exception {
        PDFViewerActivity activity = open(PAPER);
        menu(activity, 3);
        // runStarted drives the save-as screen the menu started. The name "copy" must come out as
        // copy.pdf in the external storage root.
        DocumentScreens.runStarted(activity, s -> {
            ((EditText) s.findViewById(R.id.saveas_editname)).setText("copy");
            DocumentScreens.done(s);
        });
        Host.idle(1000);
        assertTrue(new File(Environment.getExternalStorageDirectory(), "copy.pdf").exists());
    }

    /** Back with the file changed offers to save it: saved, the file is opened again and its annotation list shown. */
    private static Activity savedAndReopenedAnnotationList(PDFViewerActivity activity) throws Exception {
        // Back with a changed file raises an alert, and its positive button saves. The idle of one
        // second gives the save time before the finishing check.
        activity.onBackPressed();
        Host.idle(100);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle(1000);
        assertTrue(activity.isFinishing());
        return reopenedAnnotationList();
    }

    /** paper.pdf opened again and its annotation list shown. */
    private static Activity reopenedAnnotationList() throws Exception {
        // Opened anew from the path on external storage, so any note listed must have come from
        // the file written.
        PDFViewerActivity reopened = DocumentScreens.open(PDFViewerActivity.class, new File(Environment.getExternalStorageDirectory(), "paper.pdf"));
        menu(reopened, 103);
        Activity list = Host.startNext(reopened).get();
        Host.idle(100);
        return list;
    }
}
