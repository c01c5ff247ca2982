/*
 * Robolectric tests open PrintPreviewActivity the way a document screen does: page PNGs are
 * written to the print folder and a doc_type and page range go in the intent. They then follow the
 * PrintActivity it starts until job bytes reach a NetworkPrinter. setUp clears the print
 * singletons and static flags, starts Host, creates the engine interface, brings up Wi-Fi, starts
 * the printer and saves it to the printer database as the selected printer. Most tests then change
 * settings, press the print button, build the print screen with startPrintScreen and poll
 * awaitFirstJob. Each job is decoded as ISO-8859-1 so PJL and comment lines can be searched as
 * text. Two tests cover other screens: the number input popup and the sheet editor's print-range
 * dialog.
 */
package com.privenex.polarisprint.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.privenex.office.evengine.EvInterface;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisprint.common.CommonNumberInputPopupWindow;
import com.privenex.polarisprint.db.PrinterDBManager;
import com.privenex.polarisprint.print.printer.PrinterItem;
import com.privenex.polarisprint.print.printer.PrinterManager;
import com.privenex.polarisprint.print.setting.PrintSettingAdvancedActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import host.Host;
import stub.printer.NetworkPrinter;

/** The print settings screen as a document screen hands its pages to it, and the job it sends. */
@RunWith(RobolectricTestRunner.class)
public class PrintPreviewActivityTest {

    private Host host;
    /**
     * Tests that close the printer early set this to null, and tearDown checks for that before
     * closing it.
     */
    private NetworkPrinter printer;
    /**
     * The same file is passed again when a test restarts the printer on other ports.
     */
    private File printersFile;

    @Before
    public void setUp() throws Exception {
        // A new process starts without the print singletons and flags of the last one.
        ReflectionHelpers.setStaticField(PrinterDBManager.class, "mInstance", null);
        ReflectionHelpers.setStaticField(PrinterManager.class, "mPrintMgr", null);
        // These are plain static fields, so they must be reset before Host starts the new run.
        PrinterManager.isPrintPreview = false;
        PrinterManager.PrintPreviewCount = 0;
        host = Host.start();
        // Past the licence check the launcher has created the document engine's interface.
        EvInterface.getInterface(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir);
        Host.wifiUp();
        printersFile = Files.createTempFile("printers", ".txt").toFile();
        printer = new NetworkPrinter(printersFile, "Office Laser", "Acme Laser 1",
                "MFG:Acme;CMD:PCL6,PJL;MDL:Laser 1;", true, 9100, 80).start();
        // The printer was found and chosen on the printer list screen before.
        PrinterItem item = new PrinterItem();
        item.setSysName("Office Laser");
        item.setIp(printer.getAddress());
        item.setIsColorSupported(1);
        item.setIsEmulatorSupported(1);
        item.setDescription("Acme Laser 1");
        item.setUSBPrinter(false);
        item.setMac("02:00:00:00:01:00");
        item.setSelected(true);
        // The record is stored with setSelected(true). The preview therefore opens with this
        // printer chosen and its print button can become enabled.
        PrinterDBManager.getInstance(RuntimeEnvironment.getApplication()).insertPrinterItemToDB(item);
    }

    @After
    public void tearDown() throws Exception {
        // The print screen's status timer stops when the screen goes.
        if (printScreen != null) {
            // The print screen only exists if a test called startPrintScreen. It is paused,
            // stopped and destroyed in lifecycle order so its status timer ends.
            printScreen.pause().stop().destroy();
        }
        if (printer != null) {
            // The null check matters because tests that close the printer early set this field to
            // null.
            printer.close();
        }
        host.stop();
    }


    /** The text editor's hand-off: page images in the print folder, then the settings screen. */
    private static ActivityController<PrintPreviewActivity> openFromTextEditor(int pages) throws Exception {
        File dir = new File(PrinterManager.createPrintDir(RuntimeEnvironment.getApplication()));
        int[] range = new int[pages];
        for (int i = 0; i < pages; i++) {
            // Each page is one pixel wider than the one before: page 1 is 81 px and page 6 is 86
            // px. That lets pagesGoToPrinterInPageOrder identify pages by their WIDTH= value.
            Bitmap page = Bitmap.createBitmap(80 + i + 1, 117, Bitmap.Config.ARGB_8888);
            page.eraseColor(Color.WHITE);
            // Files are named with the page number zero-padded to four digits, so page 1 becomes
            // printPage0001.png.
            try (FileOutputStream out = new FileOutputStream(new File(dir, String.format("printPage%04d.png", i + 1)))) {
                page.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // The range is 1 to pages in order, and it goes in the intent next to doc_type.
            range[i] = i + 1;
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrintPreviewActivity.class)
                .putExtra("doc_type", 12).putExtra("key_print_page_range", range);
        return Robolectric.buildActivity(PrintPreviewActivity.class, intent).setup();
    }

    /**
     * startPrintScreen sets this field and tearDown reads it. It stays null in tests that never
     * reach the print screen.
     */
    private ActivityController<PrintActivity> printScreen;

    private ActivityController<PrintActivity> startPrintScreen(PrintPreviewActivity preview) {
        // Host.startNext builds the activity the preview last started, which is expected to be
        // PrintActivity.
        printScreen = Host.startNext(preview);
        return printScreen;
    }

    /** The jobs the printer holds once the first has come (the print runs on the looper and its own threads). */
    private List<byte[]> awaitFirstJob() throws InterruptedException {
        // There is a first short wait before the loop. The loop then idles the looper 200 at a
        // time between polls so the looper-bound part of the print can move on. After 15000 ms of
        // wall time the list comes back empty and the caller's assertion reports it.
        List<byte[]> jobs = printer.awaitJobs(1, 100);
        long end = System.currentTimeMillis() + 15000;
        while (jobs.isEmpty() && System.currentTimeMillis() < end) {
            Host.idle(200);
            jobs = printer.awaitJobs(1, 50);
        }
        return jobs;
    }

    private static View printButton(android.app.Activity a) {
        // The same action-bar text button is the print button, and it stays disabled until the
        // printer's status is known.
        return a.findViewById(R.id.common_actionbar_text_button);
    }

    private static void clickOption(View group, int index) {
        // index 0–3 picks button_01 to button_04, and a higher index throws. Host.idle(0) runs
        // what the click posted.
        int[] ids = { R.id.button_01, R.id.button_02, R.id.button_03, R.id.button_04 };
        group.findViewById(ids[index]).performClick();
        Host.idle(0);
    }

    @Test
    public void printsWithChosenSettingsAndBytesReachPrinter() throws Exception {
        ActivityController<PrintPreviewActivity> previewController = openFromTextEditor(3);
        PrintPreviewActivity preview = previewController.get();
        Host.waitFor(() -> printButton(preview).isEnabled());

        // Two copies, grayscale, collated.
        preview.onChangeWheelButton(0, "2");
        clickOption(preview.findViewById(R.id.sw_color_mode), 1);
        preview.findViewById(R.id.cb_collate).performClick();
        // Paper: Letter.
        preview.findViewById(R.id.btn_paper_size).performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(3);
        Host.idle(0);

        // Advanced: 2-up. The settings screen pauses under it, as it does when covered.
        preview.findViewById(R.id.title_menu_option).performClick();
        // The preview is paused before the advanced screen is built and resumed after its result
        // is returned, as the comment before describes.
        previewController.pause();
        ActivityController<PrintSettingAdvancedActivity> advanced = Host.startNext(preview);
        assertNotNull(advanced);
        clickOption(advanced.get().findViewById(R.id.ctb_nup_count), 1);
        advanced.get().findViewById(R.id.common_actionbar_image_button).performClick();
        advanced.pause().stop().destroy();
        // The advanced screen's choices reach the preview only through this result with request
        // code 103.
        Host.returnResult(preview, advanced.get(), 103);
        previewController.resume();

        printButton(preview).performClick();
        // Pressing print starts the print screen. The test waits until that start is recorded,
        // then builds it with startPrintScreen.
        Host.waitFor(() -> shadowOf(preview).peekNextStartedActivity() != null);
        assertNotNull(startPrintScreen(preview));
        List<byte[]> jobs = awaitFirstJob();
        assertFalse("no job arrived", jobs.isEmpty());
        String job = new String(jobs.get(0), StandardCharsets.ISO_8859_1);
        assertTrue(job.contains("@PJL SET COPIES=2"));
        assertTrue(job.contains("RENDERMODE=GRAYSCALE"));
        assertTrue(job.contains("PAPER=LETTER NUP=2"));
        // Three pages at 2-up: a full sheet and one holding the last page.
        assertTrue(job.contains("IMAGES=2\r\n") && job.contains("IMAGES=1\r\n") && job.contains("SHEETS=2\r\n"));
        // split yields one more piece than there are markers, provided the text does not end with
        // one. Three pieces plus one therefore means three page images.
        assertEquals(3, job.split("COMMENT IMAGE=").length - 1);
        assertTrue(job.contains("@PJL EOJ"));
    }

    @Test
    public void tappedOrientationReachesThePrinter() throws Exception {
        ActivityController<PrintPreviewActivity> previewController = openFromTextEditor(1);
        PrintPreviewActivity preview = previewController.get();
        Host.waitFor(() -> printButton(preview).isEnabled());
        // The tapped button's label is read at run time and upper-cased to build the expected
        // ORIENTATION value, so no orientation is hard-coded.
        TextView tapped = (TextView) preview.findViewById(R.id.sw_paper_orientation).findViewById(R.id.button_01);
        clickOption(preview.findViewById(R.id.sw_paper_orientation), 0);
        printButton(preview).performClick();
        Host.waitFor(() -> shadowOf(preview).peekNextStartedActivity() != null);
        previewController.pause(); // covered by the print screen
        startPrintScreen(preview);
        List<byte[]> jobs = awaitFirstJob();
        assertTrue(new String(jobs.get(0), StandardCharsets.ISO_8859_1).contains("@PJL SET ORIENTATION=" + tapped.getText().toString().toUpperCase()));
        // Waiting for the finish toast means the test ends only after the print screen has
        // completed the job.
        Host.waitFor(() -> "Printing finished.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void slideDeckPrintScreenShowsLandscape() throws Exception {
        // As the slide screen hands a .pptx (doc type 19) to the settings screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrintPreviewActivity.class)
                .putExtra("doc_type", 19).putExtra("key_print_page_range", new int[] {1});
        PrintPreviewActivity preview = Robolectric.buildActivity(PrintPreviewActivity.class, intent).setup().get();
        // The same button_01 is tapped in tappedOrientationReachesThePrinter. Here, for doc type
        // 19, it must read Landscape and already be selected without any tap.
        TextView landscape = (TextView) preview.findViewById(R.id.sw_paper_orientation).findViewById(R.id.button_01);
        assertEquals("Landscape", landscape.getText().toString());
        assertTrue(landscape.isSelected());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w320dp-h470dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void chosenPrinterNameIsShownWholeBesideItsInformationButton() throws Exception {
        // The narrow 320dp qualifier and NATIVE graphics give the TextView a real text layout, so
        // getEllipsisCount shows whether any line was cut.
        PrintPreviewActivity preview = openFromTextEditor(1).get();
        TextView name = (TextView) preview.findViewById(R.id.btn_printer_list);
        for (int line = 0; line < name.getLayout().getLineCount(); line++) {
            assertEquals(0, name.getLayout().getEllipsisCount(line));
        }
        // The button shows the saved description rather than the system name.
        assertEquals("Acme Laser 1", name.getText().toString());
    }

    @Test
    public void numberPopupClosedByBackOnALoneMinusConfirmsNothing() throws Exception {
        // The count lives in a one-element array so the lambda can change it.
        int[] confirmed = { 0 };
        CommonNumberInputPopupWindow popup = CommonNumberInputPopupWindow.createInputNumberPopupWindow(openFromTextEditor(1).get())
                .setMin(-10).setMax(10).setInputNumberListener(value -> confirmed[0]++);
        popup.show();
        EditText field = (EditText) popup.getContentView().findViewById(R.id.edit_num);
        field.selectAll();
        popup.getContentView().findViewById(R.id.button_empty).performClick();
        // selectAll then button_empty replaces the whole text with just "-", as asserted.
        assertEquals("-", field.getText().toString());
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back on a lone minus must close without calling the listener even once.
        assertEquals(0, confirmed[0]);
    }

    @Test
    public void printerThatDoesNotAnswerIsReportedAndPrintStaysOff() throws Exception {
        printer.close();
        // Setting printer to null stops tearDown from closing it a second time.
        printer = null;
        PrintPreviewActivity preview = openFromTextEditor(1).get();
        TextView status = (TextView) preview.findViewById(R.id.tv_printer_status);
        String unreachable = preview.getString(R.string.str_prt_err_msg_null);
        // The status text only has to contain str_prt_err_msg_null, not equal it. Once that text
        // appears, the print button must be disabled.
        Host.waitFor(() -> status.getText().toString().contains(unreachable));
        assertFalse(printButton(preview).isEnabled());
    }

    @Test
    public void manualDuplexAsksToTurnThePaperThenSendsTheBacks() throws Exception {
        ActivityController<PrintPreviewActivity> previewController = openFromTextEditor(2);
        PrintPreviewActivity preview = previewController.get();
        Host.waitFor(() -> printButton(preview).isEnabled());
        preview.findViewById(R.id.title_menu_option).performClick();
        previewController.pause();
        ActivityController<PrintSettingAdvancedActivity> advanced = Host.startNext(preview);
        // Two pages with both sides on gives a front and a back, so the screen asks for the paper
        // to be turned over.
        advanced.get().findViewById(R.id.cb_print_both_side).performClick();
        advanced.get().findViewById(R.id.common_actionbar_image_button).performClick();
        advanced.pause().stop().destroy();
        Host.returnResult(preview, advanced.get(), 103);
        previewController.resume();

        printButton(preview).performClick();
        Host.waitFor(() -> shadowOf(preview).peekNextStartedActivity() != null);
        startPrintScreen(preview);
        String turn = preview.getString(R.string.str_print_replace_paper);
        // The instanceof check comes first: it is false for null and for other dialog kinds, so
        // the cast and getMessage run only on an AlertDialog.
        Host.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && turn.equals(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        List<byte[]> jobs = awaitFirstJob();
        StringBuilder all = new StringBuilder();
        // Every job received so far is joined, so the assertions hold whether the sides come in
        // one job or several.
        for (byte[] j : jobs) {
            all.append(new String(j, StandardCharsets.ISO_8859_1));
        }
        assertTrue(all.toString().contains("@PJL SET DUPLEX=ON"));
        assertTrue(all.toString().contains("@PJL COMMENT SHEETS=2"));
    }

    @Test
    public void jobToPrinterWhoseDataPortIsClosedEndsWithConnectError() throws Exception {
        // The printer answers its status page, but nothing listens on the raw print port.
        printer.close();
        // The printer is restarted with 9101 instead of 9100 but with the same file and name, so
        // the saved record still matches it.
        printer = new NetworkPrinter(printersFile, "Office Laser", "Acme Laser 1",
                "MFG:Acme;CMD:PCL6,PJL;MDL:Laser 1;", true, 9101, 80).start();
        PrintPreviewActivity preview = openFromTextEditor(1).get();
        Host.waitFor(() -> printButton(preview).isEnabled());
        printButton(preview).performClick();
        Host.waitFor(() -> shadowOf(preview).peekNextStartedActivity() != null);
        PrintActivity print = startPrintScreen(preview).get();
        // The print screen finishes on its own after the connect error; the toast and the empty
        // job list are checked afterwards.
        Host.waitFor(print::isFinishing);
        assertTrue(ShadowToast.showedToast(preview.getString(R.string.str_print_error_ip_connect)));
        assertTrue(printer.getJobs().isEmpty());
    }

    @Test
    public void pagesGoToPrinterInPageOrder() throws Exception {
        PrintPreviewActivity preview = openFromTextEditor(6).get();
        Host.waitFor(() -> printButton(preview).isEnabled());
        printButton(preview).performClick();
        Host.waitFor(() -> shadowOf(preview).peekNextStartedActivity() != null);
        startPrintScreen(preview);
        List<byte[]> jobs = awaitFirstJob();
        String job = new String(jobs.get(0), StandardCharsets.ISO_8859_1);
        int from = 0;
        for (int page = 1; page <= 6; page++) {
            // The trailing space makes "WIDTH=81 " match only that exact width. Each search starts
            // at the previous page's hit and must land strictly after it, so pages 1 to 6 must
            // appear in that order.
            int at = job.indexOf("WIDTH=" + (80 + page) + " ", from);
            assertTrue("page " + page + " out of order", at > from);
            from = at;
        }
    }

    @Test
    @org.robolectric.annotation.Config(shadows = host.ManagedDialogs.class)
    public void sheetPrintRangeOffersAllOrCurrentSheetAndHandsItOn() throws Exception {
        com.privenex.polarisoffice5.sheet.SheetEditorActivity sheet = com.privenex.office.baseframe.DocumentScreens.open(
                com.privenex.polarisoffice5.sheet.SheetEditorActivity.class, com.privenex.office.baseframe.DocumentScreens.writeDoc("book.xlsx", "a\fb"));
        com.privenex.office.baseframe.DocumentScreens.menu(sheet, android.R.drawable.ic_menu_more, 81);
        AlertDialog range = (AlertDialog) ShadowDialog.getLatestDialog();
        // No custom range for sheets: picking it printed nothing and closed the app.
        assertFalse(range.findViewById(R.id.print_page).isShown());
        // Choosing the current sheet and confirming must start PrintPreviewActivity with a range
        // of exactly one page.
        range.findViewById(R.id.print_current).performClick();
        range.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.idle(1000);
        Intent print = shadowOf(sheet).getNextStartedActivityForResult().intent;
        assertEquals(PrintPreviewActivity.class.getName(), print.getComponent().getClassName());
        assertEquals(1, print.getIntArrayExtra("key_print_page_range").length);
    }
}
