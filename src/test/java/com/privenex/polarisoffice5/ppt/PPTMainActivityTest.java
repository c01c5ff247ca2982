/*
 * Robolectric tests of the presentation editor and the screens it opens. Each deck is written as
 * text whose form-feed-separated parts are its slides, opened through DocumentScreens, then driven
 * by taps, drags, menu entry ids and popup buttons. Child screens such as transition, animation,
 * rotate, slide show, preview and help are fetched with Host.startNext, and their results are
 * handed back with Host.returnResult and a request code. The tests read the outcome through
 * EvInterface's getters, the text of the saved file, or the calls EngineCalls recorded. The
 * helpers expect a set order: slideList and withShape switch edit mode on first, and the show
 * helpers size the surface and draw a GL frame before any page change. The last test runs the
 * broadcast command server against a socket on the local host instead.
 */
package com.privenex.polarisoffice5.ppt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.privenex.office.baseframe.DocumentScreens.drag;
import static com.privenex.office.baseframe.DocumentScreens.findFirst;
import static com.privenex.office.baseframe.DocumentScreens.writeDoc;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.privenex.broadcast.command.ClientCommandManager;
import com.privenex.broadcast.command.ServerCommandManager;
import com.privenex.broadcast.command.message.CommandMessageRequest;
import com.privenex.broadcast.command.message.CommandMessageResponse;
import com.privenex.broadcast.command.message.FileInfoMessage;
import com.privenex.broadcast.define.BCConfig;
import com.privenex.broadcast.socket.WiFiConnectedSocket;
import com.privenex.office.baseframe.DocumentScreens;
import com.privenex.office.evengine.EngineCalls;
import com.privenex.office.evengine.EvInterface;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.common.marker.MarkerColorImageView;

import host.Host;
import host.ManagedDialogs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** The presentation screens, opened behind the licence check as OfficeLauncherActivity opens them. */
@RunWith(RobolectricTestRunner.class)
public class PPTMainActivityTest {

    /**
     * A new host for each test; startHost and stopHost pair its start and stop.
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

    /** A deck (the engine stand-in reads a slide per form-feed part) opened as the launcher does. */
    static PPTMainActivity open(String text) throws Exception {
        // The deck is always named deck.pptx; savedDeck and the reopen in the background test read
        // that same file from external storage. For example, "One\fTwo\fThree" gives three slides,
        // which opensDeckWithItsSlides checks through nTotalPages.
        return DocumentScreens.open(PPTMainActivity.class, writeDoc("deck.pptx", text));
    }

    /** Picks an entry of the action bar's menu. */
    static void menu(PPTMainActivity activity, int id) {
        // Every presentation menu entry used here is reached through the overflow icon; id is the
        // entry's number as the menu defines it, passed through unchanged.
        DocumentScreens.menu(activity, android.R.drawable.ic_menu_more, id);
    }

    /** Save on the action bar: the deck's file as written. */
    private static String savedDeck(PPTMainActivity activity) throws Exception {
        // Save writes over the deck.pptx that open created, so the text read back is the slides
        // joined by form feeds, e.g. "One\fThree" after Two is deleted. The idle gives the save
        // time to finish before the file is read.
        DocumentScreens.barButton(activity, android.R.drawable.ic_menu_save).performClick();
        Host.idle(1000);
        File deck = new File(Environment.getExternalStorageDirectory(), "deck.pptx");
        return new String(java.nio.file.Files.readAllBytes(deck.toPath()), java.nio.charset.StandardCharsets.UTF_8);
    }

    /** Edit mode, then the slide list opened from its button. */
    static SlideDragNDropHorizontalListView slideList(PPTMainActivity activity) {
        // Edit mode is switched on before the open/close button is pressed; the list is then found
        // by its type anywhere in the window's views.
        menu(activity, 280); // edit mode
        activity.findViewById(R.id.slide_manage_open_close_btn).performClick();
        Host.idle(500);
        return findFirst(activity.getWindow().getDecorView(), SlideDragNDropHorizontalListView.class);
    }

    /** The selected first slide's menu ▸ More ▸ the given item: the popup shown last. */
    static View firstSlideMore(SlideDragNDropHorizontalListView slides, int item) {
        // (5, 5) falls inside the first row. The first slide is already selected when the deck
        // opens, so this single tap opens its menu, as copiedSlideIsPastedAfterTheSelectedOne also
        // relies on.
        tap(slides, 5, 5);
        DocumentScreens.popupButton(R.id.slide_manage_popup_more);
        DocumentScreens.popupButton(item);
        // The last item may open a further popup, such as the palette or the layout grid; its
        // content view is returned so callers can find the swatches or templates in it.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The transition screen for the current slide, given Push that advances by itself after 5 seconds, and its Done. */
    static Activity advanceAfterFiveSeconds(PPTMainActivity activity) {
        menu(activity, 114);
        Activity transition = Host.startNext(activity).get();
        View root = transition.getWindow().getDecorView();
        // Position 2 of the effect list is Push; assertPushAdvancingAfterFiveSeconds reads that
        // same position back as the checked item.
        findFirst(root, ListView.class).performItemClick(null, 2, 2); // Push
        findFirst(root, CheckBox.class).performClick(); // advance by itself
        findFirst(root, EditText.class).setText("5");
        // Done finishes the screen, but the deck only takes the change when the caller hands the
        // result back, which the tests do with request code 41.
        transition.findViewById(R.id.common_actionbar_text_button).performClick();
        return transition;
    }

    /** The transition screen opened again shows the current slide's Push and advance after 5 seconds; returns the screen. */
    static Activity assertPushAdvancingAfterFiveSeconds(PPTMainActivity activity) {
        // Opening the screen a second time shows what the deck stored for the current slide.
        menu(activity, 114);
        Activity transition = Host.startNext(activity).get();
        View root = transition.getWindow().getDecorView();
        // The screen's state is only read here: checked position 2, the checkbox on and "5" in the
        // seconds field. The caller gets the screen back to change it further.
        assertEquals(2, findFirst(root, ListView.class).getCheckedItemPosition());
        assertTrue(findFirst(root, CheckBox.class).isChecked());
        assertEquals("5", findFirst(root, EditText.class).getText().toString());
        return transition;
    }

    /** Slide show ▸ First page, up to the show's first frame. */
    static SlideShowActivity showFromFirstPage(PPTMainActivity activity) {
        // The portrait slideshow button opens a popup; its first-page entry is what starts the
        // show.
        activity.findViewById(R.id.slide_manage_slideshow_btn_portrait).performClick();
        Host.idle(100);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.slide_show_start_first_page).performClick();
        Host.idle(100);
        // The cast fails if the next started activity is not the slide show.
        SlideShowActivity slideShow = (SlideShowActivity) Host.startNext(activity).get();
        // The show's surface is sized 800 by 480, landscape, before its first frame is drawn.
        Host.surfaceUp(slideShow, 800, 480);
        Host.drawFrame((SlideShowGLSurfaceView) slideShow.findViewById(R.id.slide_show_gl_image)); // the show starts on the GL thread's next frame
        Host.idle(500);
        return slideShow;
    }

    /** The screen lays out, and its surface takes the new size, as the window system does. */
    static void laidOut(PPTMainActivity activity) {
        // Called after any change that resizes the editing area, such as opening the slide list or
        // the notes. slideListIsBackAfterTheNotesAreClosed calls it twice in a row because the
        // layout settles over two passes.
        Host.idle(500);
        Host.surfaceResized(activity);
    }

    /** A deck in edit mode with the shape list below the slide, and its first rectangle put in the slide's middle, selected. */
    static PPTMainActivity withShape(String text) throws Exception {
        PPTMainActivity activity = open(text);
        menu(activity, 280); // edit mode
        // The shape list is laid out before its grid is used, so the item click below hits a
        // laid-out grid.
        DocumentScreens.menu(activity, android.R.drawable.ic_menu_add, 17); // the shape list, below the slide
        laidOut(activity);
        // Item 0 of the rectangle grid adds a rectangle; the tests that follow take the page's
        // centre, width/2 and height/2, as the shape's place.
        shadowOf((GridView) activity.findViewById(R.id.grid_shape_rectangle)).performItemClick(0);
        Host.idle(500);
        return activity;
    }

    /** A finger down and up on the view. */
    static void tap(View v) {
        tap(v, 1, 1);
    }

    static void tap(View v, int x, int y) {
        // Down at time 0 and up at time 50 make one 50 ms press at the same point, in the view's
        // own coordinates, with no meta keys.
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        Host.idle(0);
    }

    static String slideShown(PPTMainActivity activity) {
        // The page box's whole text, which the tests expect to be e.g. "2/" on the second slide.
        return ((TextView) activity.findViewById(R.id.current_page)).getText().toString();
    }

    @Test
    public void opensDeckWithItsSlides() throws Exception {
        PPTMainActivity activity = open("Title\fSecond\fThird");
        assertFalse(activity.isFinishing());
        assertEquals(3, EvInterface.getInterface().IGetConfig().nTotalPages);
        assertTrue(Host.visibleTexts(activity.getWindow().getDecorView()).contains("deck.pptx"));
    }

    @Test
    public void slideShowStartsFromTheFirstSlideAndPlaysOn() throws Exception {
        PPTMainActivity activity = open("Title\fSecond\fThird");
        SlideDragNDropHorizontalListView slides = slideList(activity);
        // Child 2 is the third slide; tapping inside it makes it current, so nCurPage, which
        // counts from 1, becomes 3.
        View third = slides.getChildAt(2);
        tap(slides, third.getLeft() + 5, third.getTop() + 5); // the current slide
        assertEquals(3, EvInterface.getInterface().IGetConfig().nCurPage);
        // The first-page choice restarts the show at slide 1 whatever slide was current, as the
        // next assertion checks.
        SlideShowActivity slideShow = showFromFirstPage(activity);
        SlideShowGLSurfaceView gl = (SlideShowGLSurfaceView) slideShow.findViewById(R.id.slide_show_gl_image);
        assertEquals(1, EvInterface.getInterface().IGetConfig().nCurPage);
        tap(slideShow.findViewById(R.id.slide_show_page_next));
        // Each page change is drawn on a GL frame, so a frame is drawn after every tap before the
        // page number is read.
        Host.drawFrame(gl);
        Host.idle(500);
        assertEquals(2, EvInterface.getInterface().IGetConfig().nCurPage);
        tap(slideShow.findViewById(R.id.slide_show_page_prev));
        Host.drawFrame(gl);
        Host.idle(500);
        assertEquals(1, EvInterface.getInterface().IGetConfig().nCurPage);
        // The show is moved to slide 2 before it is closed, so the return below can be checked
        // against it.
        tap(slideShow.findViewById(R.id.slide_show_page_next));
        Host.drawFrame(gl);
        Host.idle(500);
        slideShow.findViewById(R.id.slide_show_close).performClick();
        Host.idle(100);
        assertTrue(slideShow.isFinishing());
        // The closed show's result goes back to the deck under request code 11; the deck stays
        // open on slide 2.
        Host.returnResult(activity, slideShow, 11);
        assertFalse(activity.isFinishing());
        assertEquals(2, EvInterface.getInterface().IGetConfig().nCurPage); // back on the slide the show ended on
    }

    /** A key pressed and let go on the show, up to the slide's next frame. */
    static void key(SlideShowActivity slideShow, int code) {
        // Both the down and the up event are sent, as a real key press gives them, and a frame is
        // then drawn so the page change takes effect.
        slideShow.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, code));
        slideShow.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, code));
        Host.drawFrame((SlideShowGLSurfaceView) slideShow.findViewById(R.id.slide_show_gl_image));
        Host.idle(500);
    }

    @Test
    public void enterPlaysTheNextSlideOrTheOneWhoseNumberWasTyped() throws Exception {
        PPTMainActivity activity = open("One\fTwo\fThree\fFour");
        SlideShowActivity slideShow = showFromFirstPage(activity);
        // Enter with no number typed moves on one slide: from 1 to 2.
        key(slideShow, android.view.KeyEvent.KEYCODE_ENTER);
        assertEquals(2, EvInterface.getInterface().IGetConfig().nCurPage);
        // Typing 4 before Enter jumps to slide 4 instead of moving on to 3.
        key(slideShow, android.view.KeyEvent.KEYCODE_4);
        key(slideShow, android.view.KeyEvent.KEYCODE_ENTER);
        assertEquals(4, EvInterface.getInterface().IGetConfig().nCurPage);
    }

    @Test
    @Config(shadows = ManagedDialogs.class)
    public void penStrokeEnablesEraseAllAndCloseAsksToKeepIt() throws Exception {
        PPTMainActivity activity = open("Title\fSecond");
        SlideShowActivity slideShow = showFromFirstPage(activity); // the slide's effect has ended: touches go to the plain surface
        slideShow.findViewById(R.id.slide_show_mode).performClick();
        slideShow.findViewById(R.id.slide_show_mode_marker).performClick();
        // A one-element array, because the anonymous Canvas below cannot assign to a local
        // variable; it ends up holding the colour of the last rectangle drawn.
        int[] bar = {0}; // the mode button's last bar drawn: the pen's colour
        // A recording canvas: each drawRect call overwrites the stored colour, so the last bar the
        // mode button draws wins.
        slideShow.findViewById(R.id.slide_show_mode).draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(60, 60, android.graphics.Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawRect(android.graphics.Rect r, android.graphics.Paint paint) {
                bar[0] = paint.getColor();
            }
        });
        // The colour of the mode button's bar must equal the colour the marker options report.
        assertEquals(((com.privenex.polarisoffice5.common.marker.MarkerOptionsView) slideShow.findViewById(R.id.slide_show_marker_option)).getColor(), bar[0]);
        View eraseAll = slideShow.findViewById(R.id.slide_show_eraserall);
        // With nothing drawn yet, erase-all starts disabled.
        assertFalse(eraseAll.isEnabled());
        View slide = slideShow.findViewById(R.id.slide_show_image);
        // Down, move and up make one stroke from (100, 100) to (150, 120).
        slide.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        slide.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 150, 120, 0));
        slide.dispatchTouchEvent(MotionEvent.obtain(0, 40, MotionEvent.ACTION_UP, 150, 120, 0));
        Host.idle(100);
        assertTrue(eraseAll.isEnabled());
        slideShow.findViewById(R.id.slide_show_close).performClick();
        Host.idle(100);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // Closing with a stroke on the slide asks first; the show is not finishing while the
        // question is up.
        assertTrue(Host.visibleTexts(ask.getWindow().getDecorView()).contains("Keep the drawings?"));
        assertFalse(slideShow.isFinishing());
        ask.onBackPressed(); // stays in the show: the eraser takes the stroke touched, then marker mode is back
        View eraser = slideShow.findViewById(R.id.slide_show_eraser);
        eraser.performClick();
        // New event times start a fresh gesture; (140, 110) lies inside the box the stroke spans,
        // from (100, 100) to (150, 120).
        slide.dispatchTouchEvent(MotionEvent.obtain(1000, 1000, MotionEvent.ACTION_DOWN, 140, 110, 0));
        slide.dispatchTouchEvent(MotionEvent.obtain(1000, 1020, MotionEvent.ACTION_UP, 140, 110, 0));
        Host.idle(100);
        // With the only stroke erased, erase-all is disabled again.
        assertFalse(eraseAll.isEnabled());
        // The eraser also turns itself off, neither enabled nor selected, which is the way back to
        // marker mode.
        assertFalse(eraser.isEnabled() || eraser.isSelected());
    }

    @Test
    public void pointerShowsAfterATapOnTheSlide() throws Exception {
        SlideShowActivity slideShow = showFromFirstPage(open("Title"));
        slideShow.findViewById(R.id.slide_show_mode).performClick();
        slideShow.findViewById(R.id.slide_show_mode_pointer).performClick();
        tap(slideShow.findViewById(R.id.slide_show_image), 100, 100);
        // Counts the bitmaps the pointer view draws onto an 800 by 480 recording canvas; one tap
        // should give exactly one.
        int[] drawn = {0}; // the pointer's bitmaps drawn
        slideShow.findViewById(R.id.slide_show_pointer_draw).draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(800, 480, android.graphics.Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawBitmap(android.graphics.Bitmap bitmap, float left, float top, android.graphics.Paint paint) {
                drawn[0]++;
            }
        });
        assertEquals(1, drawn[0]);
    }

    @Test
    public void transitionIsSetForTheCurrentSlideOnly() throws Exception {
        PPTMainActivity activity = open("Title\fSecond");
        // Edit mode is switched on before the transition entry is used.
        menu(activity, 280); // edit mode
        Activity transition = advanceAfterFiveSeconds(activity);
        assertTrue(transition instanceof SlideTransitionActivity);
        Host.idle(100);
        assertTrue(transition.isFinishing());
        // Done finishes the transition screen with RESULT_OK; the result then goes back to the
        // deck under request code 41.
        assertEquals(Activity.RESULT_OK, shadowOf(transition).getResultCode());
        Host.returnResult(activity, transition, 41);
        // IGetSlideShowEffect counts slides from 1: the current slide 1 gets an advance time of 5,
        // while slide 2's bAdvTime stays 0.
        assertEquals(5, EvInterface.getInterface().IGetSlideShowEffect(1).nAdvTime);
        assertEquals(0, EvInterface.getInterface().IGetSlideShowEffect(2).bAdvTime);

        // the screen shows the slide's transition when it opens again; changing only the advance there keeps the Push
        Activity again = assertPushAdvancingAfterFiveSeconds(activity);
        // Only the advance checkbox is turned off; the effect list is left as it was.
        findFirst(again.getWindow().getDecorView(), CheckBox.class).performClick(); // on click
        again.findViewById(R.id.common_actionbar_text_button).performClick();
        // The effect type stays at 2, the same number as Push's list position, while bAdvTime
        // drops to 0.
        assertEquals(2, EvInterface.getInterface().IGetSlideShowEffect(1).nEffectType);
        assertEquals(0, EvInterface.getInterface().IGetSlideShowEffect(1).bAdvTime);
    }

    @Test
    public void addSlideWithTheChosenLayout() throws Exception {
        PPTMainActivity activity = open("Title\fSecond");
        menu(activity, 280); // edit mode
        // The portrait add button opens a popup of layouts instead of adding a slide at once.
        activity.findViewById(R.id.slide_manage_add_btn_portrait).performClick();
        Host.idle(100);
        PopupWindow layouts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(layouts.isShowing());
        layouts.getContentView().findViewById(R.id.slide_layout_template06).performClick();
        Host.idle(500);
        assertFalse(layouts.isShowing());
        assertEquals(3, EvInterface.getInterface().IGetConfig().nTotalPages);
        // IGetSlideLayout counts slides from 1: the new slide comes after the selected first one,
        // so it is slide 2 of 3, with layout 6 from template06.
        assertEquals(6, EvInterface.getInterface().IGetSlideLayout(2)); // after the selected first slide
    }

    /** The colour the view draws at the point. */
    static int pixel(View v, int x, int y) {
        // The whole view is drawn into an ARGB bitmap to read one pixel, so the view must already
        // be laid out: createBitmap throws for a width or height of 0.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(v.getWidth(), v.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        v.draw(new android.graphics.Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void theSelectedSlideAndTheLayoutChosenForItAreFramedApart() throws Exception {
        PPTMainActivity activity = open("One\fTwo");
        SlideDragNDropHorizontalListView slides = slideList(activity);
        // The same corner of the first and second rows is compared; the selected first row's frame
        // makes the two differ.
        assertFalse(pixel(slides.getChildAt(0), 5, 5) == pixel(slides.getChildAt(1), 5, 5)); // the selected first slide's frame
        firstSlideMore(slides, R.id.slide_manage_popup_layout).findViewById(R.id.slide_layout_template03).performClick();
        Host.idle(100);
        // Slide 1 now has layout 3, from template03.
        assertEquals(3, EvInterface.getInterface().IGetSlideLayout(1));
        View layouts = firstSlideMore(slides, R.id.slide_manage_popup_layout); // drawn over the deck's master slide image
        // In the layout popup opened again, template03 is framed as the slide's layout, so its
        // corner pixel differs from template01's.
        assertFalse(pixel(layouts.findViewById(R.id.slide_layout_template03), 1, 1) == pixel(layouts.findViewById(R.id.slide_layout_template01), 1, 1));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void textTypedOnASlideShowsInItsThumbnail() throws Exception {
        PPTMainActivity activity = open("Title\fSecond");
        SlideDragNDropHorizontalListView slides = slideList(activity);
        Host.idle(1000);
        // The first thumbnail is taken after the list has had time to draw.
        android.graphics.Bitmap thumbnail = ((SlideDragNDropAdapter) slides.getAdapter()).getItem(0).getImage();
        // copy with false makes a separate immutable snapshot, so a later redraw of the adapter's
        // bitmap in place still shows up as a difference.
        android.graphics.Bitmap before = thumbnail.copy(thumbnail.getConfig(), false);
        DocumentScreens.tap(activity, 300, 20); // right of the title
        // The tap at (300, 20) places the cursor; the X key then types into the slide.
        activity.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_X));
        activity.findViewById(R.id.slide_manage_open_close_btn).performClick(); // the list, which the keyboard hid, again
        Host.idle(1000);
        assertFalse(before.sameAs(((SlideDragNDropAdapter) slides.getAdapter()).getItem(0).getImage()));
    }

    @Test
    public void newPresentationStartsFromTheChosenSlideLayout() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(Environment.getExternalStorageDirectory(), "new.pptx");
        // The engine interface is created with the app's data directory before SlideLayoutActivity
        // starts.
        EvInterface.getInterface(app.getApplicationInfo().dataDir);
        // OfficeLauncherActivity.processOpen for INTCMD 1 and a .pptx file
        Intent intent = new Intent(app, SlideLayoutActivity.class);
        // The extras are set by hand: document type number 19, INTCMD 1, the new file's path under
        // both key_filename and key_new_file, and key_auto_save_test 0.
        intent.putExtra("EV_DOCEXTENSION_TYPE", 19);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("INTCMD", 1);
        intent.putExtra("key_filename", file.getAbsolutePath());
        intent.putExtra("key_new_file", file.getAbsolutePath());
        intent.putExtra("key_auto_save_test", 0);
        SlideLayoutActivity layouts = Robolectric.buildActivity(SlideLayoutActivity.class, intent).setup().get();
        layouts.findViewById(R.id.slide_layout_template02).performClick();
        Host.idle(100);
        // Picking a template finishes the layout screen and starts the deck.
        assertTrue(layouts.isFinishing());
        PPTMainActivity deck = (PPTMainActivity) Host.startNext(layouts).get();
        // template02 is passed on as key_ppt_template 2, and INTCMD 1 is forwarded unchanged.
        assertEquals(2, deck.getIntent().getIntExtra("key_ppt_template", -1));
        assertEquals(1, deck.getIntent().getIntExtra("INTCMD", -1));
        // A portrait 480 by 800 surface; once it is up, the new deck has one page, counts as
        // modified and is open for editing.
        Host.surfaceUp(deck, 480, 800);
        Host.idle(1000);
        assertFalse(deck.isFinishing());
        assertEquals(1, EvInterface.getInterface().IGetConfig().nTotalPages);
        assertTrue(EvInterface.getInterface().IDocumentModified_Editor());
        assertFalse(deck.IsViewerMode());
    }

    @Test
    public void animationIsAddedPreviewedAndListed() throws Exception {
        PPTMainActivity activity = withShape("Only slide");
        View page = activity.findViewById(R.id.EvBaseView); // the engine puts the shape in its middle
        DocumentScreens.moreAt(activity, page.getWidth() / 2, page.getHeight() / 2)
                .findViewById(71).performClick(); // the More list's animation entry
        Host.idle(100);
        Activity add = Host.startNext(activity).get();
        // With no animation on the slide yet, the entry opens the add screen directly, starting at
        // slide 1 per START_PAGE_NUM.
        assertTrue(add instanceof SlideAnimationAddActivity); // no animation yet on the slide
        assertEquals(1, add.getIntent().getIntExtra("START_PAGE_NUM", -1));
        addAnimation(add, R.id.ico_ani_entrance_02);
        assertEquals(1, EvInterface.getInterface().IGetSlideAnimationList_Count());
        // Entrance effect 02 gives animation type 2 on the first animation.
        assertEquals(2, EvInterface.getInterface().IGetAnimationInfo(1).nAnimationType);

        // with an animation on the slide, the entry on a second shape opens the animation list, whose Add gives it one more
        Host.returnResult(activity, add, 43);
        // After the add result comes back under code 43, the deck opens the animation list; back
        // closes it.
        Host.startNext(activity).get().onBackPressed(); // the list, opened after an animation is added, closed
        // Window focus is given back as the system would once the child screen is gone.
        activity.onWindowFocusChanged(true);
        // A second rectangle is added at the page's centre, where the More list is opened again.
        shadowOf((GridView) activity.findViewById(R.id.grid_shape_rectangle)).performItemClick(0);
        Host.idle(500);
        DocumentScreens.moreAt(activity, page.getWidth() / 2, page.getHeight() / 2).findViewById(71).performClick();
        Host.idle(100);
        Activity list = Host.startNext(activity).get();
        // The list shows the one animation already on the slide.
        assertEquals(1, ((ListView) list.findViewById(android.R.id.list)).getAdapter().getCount());
        list.findViewById(R.id.common_actionbar_text_button).performClick(); // Add
        add = Host.startNext(list).get();
        addAnimation(add, R.id.ico_ani_entrance_03);
        // The add result returns to the list under code 42, and the list grows to 2 rows.
        Host.returnResult(list, add, 42);
        assertEquals(2, ((ListView) list.findViewById(android.R.id.list)).getAdapter().getCount());
        assertEquals(2, EvInterface.getInterface().IGetAnimationInfo(1).nAnimationType); // the first shape's kept
    }

    @Test
    public void rotateAngleOfFourDigitsIsCutTo359() throws Exception {
        PPTMainActivity activity = withShape("Only slide");
        View page = activity.findViewById(R.id.EvBaseView);
        DocumentScreens.moreAt(activity, page.getWidth() / 2, page.getHeight() / 2).findViewById(35).performClick(); // the More list's rotate entry
        Host.idle(100);
        android.widget.EditText degree = Host.startNext(activity).get().findViewById(R.id.edit_degree);
        // Three digits are set, then a fourth is appended so the field sees one more keystroke;
        // "1234" comes out as "359".
        degree.setText("123");
        degree.append("4"); // a fourth digit
        assertEquals("359", degree.getText().toString());
    }

    @Test
    public void optionPickedAgainFromTheSameEffectIsTheOneAdded() throws Exception {
        PPTMainActivity activity = withShape("Only slide");
        View page = activity.findViewById(R.id.EvBaseView);
        DocumentScreens.moreAt(activity, page.getWidth() / 2, page.getHeight() / 2).findViewById(71).performClick();
        Host.idle(100);
        Activity add = Host.startNext(activity).get();
        Host.surfaceUp(add, 480, 800);
        // The Fly in effect opens a popup of directions; option 5 is picked and then the effect is
        // tapped again.
        add.findViewById(R.id.ico_ani_entrance_03).performClick(); // Fly in: its directions
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(5).performClick();
        add.findViewById(R.id.ico_ani_entrance_03).performClick(); // the user changes their mind
        // The second pick, option 2, replaces the first, so Done must add direction 2.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(2).performClick();
        add.findViewById(R.id.common_actionbar_text_button).performClick();
        Host.idle(100);
        assertEquals(2, EvInterface.getInterface().IGetAnimationInfo(1).nDirectionType);
    }

    @Test
    public void effectOptionPickedLastIsTheOneSet() throws Exception {
        PPTMainActivity activity = withShape("Only slide");
        // One animation is put on slide 1 straight through the engine, so the More entry opens the
        // animation list instead of the add screen.
        EvInterface.getInterface().ISetSlideAnimationAdd(1, 3, 0, 0, 0, 0, 2, 0); // Fly in, as the add screen's Done adds it
        View page = activity.findViewById(R.id.EvBaseView);
        DocumentScreens.moreAt(activity, page.getWidth() / 2, page.getHeight() / 2).findViewById(71).performClick();
        Host.idle(100);
        Activity list = Host.startNext(activity).get();
        ListView rows = (ListView) list.findViewById(android.R.id.list);
        // (5, 5) falls inside the first row.
        tap(rows, 5, 5); // selected already: opens its effect options
        Activity options = Host.startNext(list).get();
        android.view.ViewGroup directions = (android.view.ViewGroup) options.findViewById(R.id.slide_ani_option_list);
        // Two options are picked in turn; only the second must stay selected and be stored.
        directions.getChildAt(1).performClick();
        directions.getChildAt(2).performClick(); // the user changes their mind
        options.findViewById(R.id.common_actionbar_text_button).performClick();
        assertTrue(directions.getChildAt(2).isSelected());
        // A direction's number in the engine equals the id of its option view.
        assertEquals(directions.getChildAt(2).getId(), EvInterface.getInterface().IGetAnimationInfo(1).nDirectionType);
    }

    /** On the animation add screen: the effect, Done, and the preview played to its end. */
    static void addAnimation(Activity add, int effect) {
        // The add screen gets a portrait 480 by 800 surface before the effect is tapped.
        Host.surfaceUp(add, 480, 800);
        add.findViewById(effect).performClick();
        Host.idle(100);
        add.findViewById(R.id.common_actionbar_text_button).performClick();
        Host.idle(100);
        SlidePreviewActivity preview = (SlidePreviewActivity) Host.startNext(add).get();
        // The preview gets a landscape 800 by 480 surface and one GL frame; after the idle it has
        // finished by itself.
        Host.surfaceUp(preview, 800, 480);
        Host.drawFrame((SlideShowGLSurfaceView) preview.findViewById(R.id.slide_preview_gl_image));
        Host.idle(1000);
        assertTrue(preview.isFinishing());
        // The preview's result goes back to the add screen under code 45, which then finishes with
        // RESULT_OK.
        Host.returnResult(add, preview, 45);
        assertTrue(add.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void selectedAnimatedShapeShowsItsOrderBesideIt() throws Exception {
        PPTMainActivity activity = withShape("Only slide");
        // One animation is put on slide 1 directly, so the selected shape has an order to show.
        EvInterface.getInterface().ISetSlideAnimationAdd(1, 2, 0, 0, 0, 0, 2, 0); // as the animation screen's Done adds it
        View page = activity.findViewById(R.id.EvBaseView);
        // Tapping the centre selects the shape again, so the badge beside it is drawn.
        DocumentScreens.tap(activity, page.getWidth() / 2, page.getHeight() / 2); // the shape selected again
        final java.util.List<String> badges = new java.util.ArrayList<>();
        // Only text drawn in that one colour is collected, so other text drawn on the page is not
        // counted.
        android.graphics.Canvas surface = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(page.getWidth(), page.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, android.graphics.Paint paint) {
                if (paint.getColor() == 0xff282828) // the badges' numbers
                    badges.add(text);
            }
        };
        // onDraw is protected, so it is called through reflection with the recording canvas
        // instead of through draw.
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(page, "onDraw", org.robolectric.util.ReflectionHelpers.ClassParameter.from(android.graphics.Canvas.class, surface)); // as on its surface
        // Exactly one badge, "1", for the one animation.
        assertEquals(java.util.Arrays.asList("1"), badges);
    }

    @Test
    public void slideListIsBackAfterTheNotesAreClosed() throws Exception {
        PPTMainActivity activity = open("One\fTwo");
        View show = activity.findViewById(R.id.slide_manage_slideshow_btn_portrait);
        // The slide list is opened before the notes, so there is a list for the notes to replace.
        activity.findViewById(R.id.slide_manage_open_close_btn).performClick();
        laidOut(activity);
        menu(activity, 48); // notes
        laidOut(activity);
        // With the notes open, the slideshow button is hidden.
        assertFalse(show.isShown());
        // Back closes the notes.
        activity.onBackPressed();
        laidOut(activity); // the slide gets the notes' room back, then the list shows again
        laidOut(activity); // and takes its own room from the slide
        assertFalse(activity.findViewById(R.id.slide_note).isShown());
        // A list found in the window shows that it came back after the notes closed.
        assertTrue(findFirst(activity.getWindow().getDecorView(), SlideDragNDropHorizontalListView.class) != null);
        assertTrue(show.isShown());
        assertTrue(activity.findViewById(R.id.slide_manage_open_close_btn).isShown());
    }

    @Test
    public void slideDeletedFromItsMenuIsGoneFromTheSavedFile() throws Exception {
        PPTMainActivity activity = open("One\fTwo\fThree");
        menu(activity, 280); // edit mode
        View open = activity.findViewById(R.id.slide_manage_open_close_btn);
        assertTrue(open.isShown());
        open.performClick(); // the slide list
        Host.idle(500);
        SlideDragNDropHorizontalListView slides = findFirst(activity.getWindow().getDecorView(), SlideDragNDropHorizontalListView.class);
        View second = slides.getChildAt(1);
        // Two taps on the same row: the first selects it, the second opens the menu of the
        // selected slide.
        tap(slides, second.getLeft() + 5, second.getTop() + 5); // selects it
        tap(slides, second.getLeft() + 5, second.getTop() + 5); // opens its menu
        DocumentScreens.popupButton(R.id.slide_manage_popup_delete);
        // 3 pages become 2.
        assertEquals(2, EvInterface.getInterface().IGetConfig().nTotalPages);
        assertEquals("One\fThree", savedDeck(activity));
    }

    @Test
    public void undoOfASlideDeleteBringsItBackWithItsTransition() throws Exception {
        PPTMainActivity activity = open("One\fTwo\fThree");
        SlideDragNDropHorizontalListView slides = slideList(activity);
        // The transition is set on slide 1, the current slide, and handed back under code 41
        // before any deletion.
        Host.returnResult(activity, advanceAfterFiveSeconds(activity), 41); // Push on the first slide
        tap(slides, 5, 5); // selects the first
        tap(slides, 5, 5); // opens its menu
        DocumentScreens.popupButton(R.id.slide_manage_popup_delete);
        // The revert icon on the action bar is undo.
        DocumentScreens.barButton(activity, android.R.drawable.ic_menu_revert).performClick(); // undo: One is back first with its Push
        Host.idle(100);
        // The list is scrolled back to its start so the tap at (5, 5) hits One again.
        slides.setSelection(0); // the list scrolled back to One
        Host.idle(100);
        tap(slides, 5, 5);
        // The transition screen opened on One must show Push and 5 seconds again.
        assertPushAdvancingAfterFiveSeconds(activity);
    }

    @Test
    public void hiddenSlideIsMarkedAndTheShowPassesOverItToItsEnd() throws Exception {
        PPTMainActivity activity = open("One\fTwo\fThree");
        SlideDragNDropHorizontalListView slides = slideList(activity);
        View second = slides.getChildAt(1);
        tap(slides, second.getLeft() + 5, second.getTop() + 5); // selects it
        tap(slides, second.getLeft() + 5, second.getTop() + 5); // opens its menu
        DocumentScreens.popupButton(R.id.slide_manage_popup_more);
        DocumentScreens.popupButton(R.id.slide_manage_popup_hide);
        View mark = slides.getChildAt(1).findViewById(R.id.slide_listitem_ishidepage);
        // The mark must have a width as well as be shown, so it is laid out and not merely
        // visible.
        assertTrue(mark.isShown() && mark.getWidth() > 0);
        SlideShowActivity slideShow = showFromFirstPage(activity);
        SlideShowGLSurfaceView gl = (SlideShowGLSurfaceView) slideShow.findViewById(R.id.slide_show_gl_image);
        // Next from slide 1 lands on 3, passing over the hidden slide 2.
        tap(slideShow.findViewById(R.id.slide_show_page_next));
        Host.drawFrame(gl);
        Host.idle(500);
        assertEquals(3, EvInterface.getInterface().IGetConfig().nCurPage);
        assertFalse(Host.visibleTexts(slideShow.getWindow().getDecorView()).contains("End of slide show."));
        // Slide 3 is the last; next from it shows the end screen instead of a slide.
        tap(slideShow.findViewById(R.id.slide_show_page_next)); // past the last slide: the show's end screen
        Host.drawFrame(gl);
        Host.idle(500);
        assertTrue(Host.visibleTexts(slideShow.getWindow().getDecorView()).contains("End of slide show."));
        // The left key on the end screen goes back to slide 3, as the following checks show.
        key(slideShow, android.view.KeyEvent.KEYCODE_DPAD_LEFT); // back from the end screen to the last slide
        assertFalse(Host.visibleTexts(slideShow.getWindow().getDecorView()).contains("End of slide show."));
        assertEquals(3, EvInterface.getInterface().IGetConfig().nCurPage);
    }

    @Test
    public void aDragMovesOneSlideAndAZoomedSlideScrollsBeforeItMoves() throws Exception {
        PPTMainActivity activity = open("One\fTwo\fThree\fFour");
        menu(activity, 280); // edit mode
        // An upward drag of 300 pixels, from y 400 to 100, moves on exactly one slide, to 2.
        drag(activity, 200, 400, 200, 100);
        assertEquals("2/", slideShown(activity));
        menu(activity, 5); // zoom
        AlertDialog zoom = (AlertDialog) ShadowDialog.getLatestDialog();
        // The zoom list is searched for the item equal to "200%" instead of using a fixed index;
        // getAsInt throws if no such item exists.
        shadowOf(zoom).clickOnItem(java.util.stream.IntStream.range(0, zoom.getListView().getCount()).filter(i -> "200%".equals(zoom.getListView().getAdapter().getItem(i))).findFirst().getAsInt());
        Host.idle(500);
        drag(activity, 200, 400, 200, 100); // shows the zoomed slide's lower part
        assertEquals("2/", slideShown(activity));
        // At 200% the same upward drag scrolls within slide 2: the page stays "2/" and the
        // vertical scroll reaches at least 300, the drag's length.
        assertTrue(EvInterface.getInterface().IGetScrollInfo_Editor().nCurPosY >= 300);
    }

    @Test
    public void draggingTheSelectedShapeMovesItOnItsSlide() throws Exception {
        PPTMainActivity activity = withShape("One\fTwo\fThree");
        View page = activity.findViewById(R.id.EvBaseView);
        // The start point is copied into a new Point, so later updates to the object info cannot
        // change the value compared below.
        android.graphics.Point from = new android.graphics.Point(activity.getScreenView().GetObjectInfo().startRangePoint);
        // The drag runs from the page's centre to 50 pixels right and 50 up.
        drag(activity, page.getWidth() / 2, page.getHeight() / 2, page.getWidth() / 2 + 50, page.getHeight() / 2 - 50);
        assertEquals("1/", slideShown(activity));
        // the shape has followed the finger, 50 pixels right and up
        assertEquals(new android.graphics.Point(from.x + 50, from.y - 50), activity.getScreenView().GetObjectInfo().startRangePoint);
    }

    @Test
    public void videoPickedFromTheGalleryIsInsertedOnTheSlide() throws Exception {
        // EngineCalls records engine calls, which of returns filtered by name.
        EngineCalls engine = EngineCalls.install(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir);
        PPTMainActivity activity = open("Only slide");
        menu(activity, 280); // edit mode
        File clip = writeDoc("clip.mp4", "video");
        // its first frame, as the device's decoder gives it
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addFrame(clip.getAbsolutePath(), 1,
                android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888));
        DocumentScreens.menu(activity, android.R.drawable.ic_menu_add, 23); // from the gallery
        // The shadow records the gallery request; receiveResult then delivers the reply as the
        // result for that same intent.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // the gallery hands back the chosen video as a file, with no type
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(clip)));
        // The insert is waited for; the assertion then requires exactly one IVideoInsert call,
        // carrying the clip's path.
        Host.waitFor(() -> !engine.of("IVideoInsert").isEmpty());
        assertEquals(java.util.Arrays.asList("IVideoInsert " + clip.getAbsolutePath()), engine.of("IVideoInsert"));
    }

    @Test
    public void shapeRotatedFromItsMoreListShowsItsAngleWhenRotateOpensAgain() throws Exception {
        PPTMainActivity activity = withShape("Only slide");
        // The shape's box comes from its start and end points; its centre is where the More list
        // is opened both times.
        android.graphics.Rect shape = new android.graphics.Rect(activity.getScreenView().GetObjectInfo().startRangePoint.x, activity.getScreenView().GetObjectInfo().startRangePoint.y,
                activity.getScreenView().GetObjectInfo().endRangePoint.x, activity.getScreenView().GetObjectInfo().endRangePoint.y);
        DocumentScreens.moreAt(activity, shape.centerX(), shape.centerY()).findViewById(35).performClick(); // Rotate
        Activity rotate = Host.startNext(activity).get();
        ((EditText) rotate.findViewById(R.id.edit_degree)).setText("45"); // typed
        rotate.findViewById(R.id.common_actionbar_text_button).performClick();
        // The rotate result goes back under code 28, then window focus is restored before the list
        // is opened again.
        Host.returnResult(activity, rotate, 28);
        activity.onWindowFocusChanged(true);
        DocumentScreens.moreAt(activity, shape.centerX(), shape.centerY()).findViewById(35).performClick();
        rotate = Host.startNext(activity).get();
        // Rotate opened again shows the angle typed before, "45".
        assertEquals("45", ((EditText) rotate.findViewById(R.id.edit_degree)).getText().toString());
    }

    @Test
    public void twoShapesSelectedTogetherAreGroupedAsOneAndUngroupedBack() throws Exception {
        PPTMainActivity activity = withShape("Only slide");
        View page = activity.findViewById(R.id.EvBaseView);
        int x = page.getWidth() / 2, y = page.getHeight() / 2;
        // The first shape is moved 100 pixels left, so the centre is free for the second.
        drag(activity, x, y, x - 100, y); // the first one aside
        shadowOf((GridView) activity.findViewById(R.id.grid_shape_rectangle)).performItemClick(0);
        Host.idle(500);
        DocumentScreens.moreAt(activity, x, y).findViewById(60).performClick(); // Select multiple
        Host.idle(100);
        // With select multiple on, tapping the first shape adds it to the selection before Group
        // is picked.
        DocumentScreens.moreAt(activity, x - 100, y).findViewById(45).performClick(); // the first one joins; Group
        Host.idle(500);
        assertEquals(10, activity.getScreenView().GetObjCtrlType());
        // After grouping, the engine counts 1 object; after ungrouping, 2.
        assertEquals(1, EvInterface.getInterface().IGetObjectCount());
        DocumentScreens.moreAt(activity, x, y).findViewById(46).performClick(); // Ungroup
        Host.idle(500);
        assertEquals(31, activity.getScreenView().GetObjCtrlType());
        assertEquals(2, EvInterface.getInterface().IGetObjectCount());
    }

    @Test
    public void slideBackgroundPaletteShowsItsColoursAndTheSlideKeepsTheOnePickedThroughASave() throws Exception {
        EngineCalls calls = EngineCalls.install(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir);
        PPTMainActivity activity = open("One\fTwo");
        SlideDragNDropHorizontalListView slides = slideList(activity);
        View palette = firstSlideMore(slides, R.id.slide_manage_popup_background);
        // An untouched slide's background is white, so the white swatch is the one marked.
        MarkerColorImageView white = palette.findViewById(R.id.marker_color07); // an untouched slide is white: the white swatch is marked
        assertTrue(white.isSelected() && white.getColor() == android.graphics.Color.WHITE);
        View swatch = palette.findViewById(R.id.marker_color02);
        // The swatch must be shown and have a width, so it is laid out and not merely present.
        assertTrue(swatch.isShown() && swatch.getWidth() > 0);
        swatch.performClick();
        // Equality with a one-item list means exactly one ISetSlideBackgroundColor call, for slide
        // 1, with the swatch's resource colour.
        assertEquals(java.util.List.of("ISetSlideBackgroundColor 1 " + activity.getResources().getColor(R.color.marker_color02)), calls.of("ISetSlideBackgroundColor"));

        // the palette opened again marks the slide's colour
        View again = firstSlideMore(slides, R.id.slide_manage_popup_background);
        assertTrue(again.findViewById(R.id.marker_color02).isSelected());

        // hidden and given a transition, saved and opened again: the slide keeps its mark, its colour and its transition
        again.findViewById(R.id.marker_color02).performClick();
        // The popup returned by the hide entry is not needed here.
        firstSlideMore(slides, R.id.slide_manage_popup_hide);
        Activity transition = advanceAfterFiveSeconds(activity);
        Host.returnResult(activity, transition, 41);
        DocumentScreens.barButton(activity, android.R.drawable.ic_menu_save).performClick();
        Host.idle(1000);
        // The saved file is opened in a new activity, so the slide list is looked up again from
        // it.
        activity = DocumentScreens.open(PPTMainActivity.class, new File(Environment.getExternalStorageDirectory(), "deck.pptx"));
        slides = slideList(activity);
        // The first row shows the hidden mark after the reopen.
        assertTrue(slides.getChildAt(0).findViewById(R.id.slide_listitem_ishidepage).isShown());
        View reopened = firstSlideMore(slides, R.id.slide_manage_popup_background);
        assertTrue(reopened.findViewById(R.id.marker_color02).isSelected());
        reopened.findViewById(R.id.marker_color02).performClick();
        assertPushAdvancingAfterFiveSeconds(activity);
    }

    @Test
    public void copiedSlideIsPastedAfterTheSelectedOne() throws Exception {
        PPTMainActivity activity = open("One\fTwo\fThree");
        SlideDragNDropHorizontalListView slides = slideList(activity);
        View first = slides.getChildAt(0);
        // The first slide is selected when the deck opens, so one tap opens its menu, with no
        // selecting tap first.
        tap(slides, first.getLeft() + 5, first.getTop() + 5); // the selected first slide: its menu
        DocumentScreens.popupButton(R.id.slide_manage_popup_copy);
        View second = slides.getChildAt(1);
        tap(slides, second.getLeft() + 5, second.getTop() + 5); // selects it
        tap(slides, second.getLeft() + 5, second.getTop() + 5); // opens its menu
        DocumentScreens.popupButton(R.id.slide_manage_popup_paste);
        assertEquals(4, slides.getAdapter().getCount());
        // The copy lands after the selected second slide: One, Two, One, Three.
        assertEquals("One\fTwo\fOne\fThree", savedDeck(activity));
    }

    @Test
    public void cutSlideIsPastedBackWithItsThumbnailAndThePageBoxFollows() throws Exception {
        PPTMainActivity activity = open("One\fTwo\fThree");
        SlideDragNDropHorizontalListView slides = slideList(activity);
        // The list is scrolled to its end, so a tap near the right edge at (width - 5, 5) falls on
        // the third slide.
        slides.setSelectedItem(2); // the list scrolled to its end
        Host.idle(100);
        tap(slides, slides.getWidth() - 5, 5); // selects the third
        tap(slides, slides.getWidth() - 5, 5); // opens its menu
        DocumentScreens.popupButton(R.id.slide_manage_popup_cut);
        // With the third slide cut, two are left, and the page box shows the last of them, "2/".
        assertEquals("2/", slideShown(activity)); // the last slide left, now selected
        tap(slides, 5, 5); // selects the first
        tap(slides, 5, 5); // opens its menu
        DocumentScreens.popupButton(R.id.slide_manage_popup_paste);
        Host.idle(1000);
        // The pasted slide sits at index 1, after the selected first one, and has a thumbnail.
        assertTrue(((SlideDragNDropAdapter) slides.getAdapter()).getItem(1).getImage() != null); // the pasted slide's thumbnail
        assertEquals("One\fThree\fTwo", savedDeck(activity));
    }

    @Test
    public void helpOpensTheHelpPage() throws Exception {
        PPTMainActivity activity = open("Title");
        menu(activity, 98);
        Activity help = Host.startNext(activity).get();
        assertFalse(help.isFinishing());
        android.webkit.WebView page = findFirst(help.getWindow().getDecorView(), android.webkit.WebView.class);
        // The help screen's web view last loaded the po_url_help string.
        assertEquals(help.getString(R.string.po_url_help), shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void broadcastFileInfoGoesOnlyToAnAttendeeWhoPassedTheRoomsPassword() throws Exception {
        ServerCommandManager server = ServerCommandManager.getInstance();
        // A room named "Room" with password "secret".
        server.setBroadcastInfo("Room", "secret", true, false, true);
        // The file path whose name the server reports in the file-info reply.
        BCConfig.setFilePath(writeDoc("deck.pptx", "Title").getAbsolutePath());
        server.start();
        WiFiConnectedSocket attendee = new WiFiConnectedSocket();
        try {
            // Up to 50 connection tries 100 ms apart, about 5 seconds in all; the loop stops at
            // the first successful connect.
            for (int i = 0; i < 50 && !attendee.connect("127.0.0.1", 8019); i++) {
                Thread.sleep(100); // the room's server is still coming up
            }
            attendee.setTimeOut(3000);
            // The same request is sent twice, before and after the password check.
            String fileInfo = CommandMessageRequest.makeRequestMessage((short) 102);
            attendee.send(fileInfo);
            // Before the password is passed, the reply parses to null instead of a
            // FileInfoMessage.
            assertEquals(null, CommandMessageResponse.parseResponseMessage(attendee.recvLine(), 102));
            assertEquals(ClientCommandManager.RESULT_SUCCESS, ClientCommandManager.getInstance().checkBroadcastPassword(attendee, "secret"));
            attendee.send(fileInfo);
            assertEquals("deck.pptx", ((FileInfoMessage) CommandMessageResponse.parseResponseMessage(attendee.recvLine(), 102)).getFileName());
        } finally {
            attendee.close();
            server.endServer();
        }
    }
}
