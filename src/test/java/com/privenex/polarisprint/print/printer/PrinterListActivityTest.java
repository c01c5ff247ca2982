/*
 * Robolectric tests cover PrinterListActivity against a NetworkPrinter reached over the Wi-Fi that
 * Host brings up. They check finding the printer by network search, adding it by typed address,
 * deleting printers by long press or by marking rows, what happens when a search finds nothing,
 * and how saved printers are treated depending on whether they answer. setUp clears the DB manager
 * and PrinterManager singletons so the next getInstance builds a new manager, then starts Host and
 * the printer. Tests seed the database with insertPrinterItemToDB and read it back with saved().
 * The outcome is judged from the database, the key_printer_index result extra and whether the
 * screen is finishing.
 */
package com.privenex.polarisprint.print.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisprint.db.PrinterDBManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import host.Host;
import stub.printer.NetworkPrinter;

@RunWith(RobolectricTestRunner.class)
public class PrinterListActivityTest {

    private Host host;
    private NetworkPrinter printer;

    @Before
    public void setUp() throws Exception {
        // A new process starts without the print singletons of the last one.
        ReflectionHelpers.setStaticField(PrinterDBManager.class, "mInstance", null);
        ReflectionHelpers.setStaticField(PrinterManager.class, "mPrintMgr", null);
        host = Host.start();
        Host.wifiUp();
        // A temp file is passed to the printer, and nothing in this class reads it back.
        File printers = Files.createTempFile("printers", ".txt").toFile();
        printer = new NetworkPrinter(printers, "Office Laser", "Acme Laser 1",
                "MFG:Acme;CMD:PCL6,PJL;MDL:Laser 1;", true, 9100, 80).start();
    }

    @After
    public void tearDown() throws Exception {
        printer.close();
        host.stop();
    }


    /** The stand-in printer as the list keeps it: its name, address and description. */
    private PrinterItem officeLaser() {
        // Each call builds a new item, so a test can rename one copy without changing the other.
        // Neither a MAC nor the selected flag is set here.
        PrinterItem item = new PrinterItem();
        item.setSysName("Office Laser");
        item.setIp(printer.getAddress());
        item.setDescription("Acme Laser 1");
        return item;
    }

    private static ArrayList<PrinterItem> saved() {
        ArrayList<PrinterItem> list = new ArrayList<>();
        // reflashPrinterList fills the given list from the database. saved() calls it afresh each
        // time, so it always shows the current contents.
        PrinterDBManager.getInstance(RuntimeEnvironment.getApplication()).reflashPrinterList(list);
        return list;
    }

    @Test
    public void findsPrinterAndChoosesIt() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrinterListActivity.class)
                .putExtra("key_caller_activity", "PrintPreviewActivity");
        PrinterListActivity a = Robolectric.buildActivity(PrinterListActivity.class, intent).setup().get();
        ListView list = (ListView) a.findViewById(R.id.printer_list);
        // No printer saved yet: the add menu; its first entry searches the network.
        list.performItemClick(null, 0, 0);
        // The wait needs the first row to be a PrinterItem rather than a menu entry, and also
        // needs its status filled in.
        Host.waitFor(() -> list.getAdapter().getCount() >= 1 && list.getAdapter().getItem(0) instanceof PrinterItem
                && !((PrinterItem) list.getAdapter().getItem(0)).getStrStatus().isEmpty());
        PrinterItem found = (PrinterItem) list.getAdapter().getItem(0);
        assertEquals("Office Laser", found.getSysName());
        assertEquals(printer.getAddress(), found.getIp());

        list.performItemClick(list.getChildAt(0), 0, 0);
        assertTrue(a.isFinishing());
        // Choosing the found row finishes the screen with its index, 0, in the result.
        assertEquals(0, shadowOf(a).getResultIntent().getIntExtra("key_printer_index", -1));
        // Saved once, and chosen.
        assertEquals(1, saved().size());
        assertTrue(saved().get(0).isSelected());
    }

    @Test
    public void addsPrinterByAddressAndRemovesIt() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrinterListActivity.class);
        PrinterListActivity a = Robolectric.buildActivity(PrinterListActivity.class, intent).setup().get();
        ListView list = (ListView) a.findViewById(R.id.printer_list);
        // The add menu's second entry asks for the printer's address.
        list.performItemClick(null, 1, 1);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // The address is split on dots, one part per field, so it must be four-part dotted IPv4.
        String[] parts = printer.getAddress().split("\\.");
        int[] fields = { R.id.et_printer_ip1, R.id.et_printer_ip2, R.id.et_printer_ip3, R.id.et_printer_ip4 };
        for (int i = 0; i < 4; i++) {
            ((EditText) ask.findViewById(fields[i])).setText(parts[i]);
        }
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.waitFor(() -> list.getAdapter().getCount() >= 1 && list.getAdapter().getItem(0) instanceof PrinterItem);
        assertEquals("Office Laser", ((PrinterItem) list.getAdapter().getItem(0)).getSysName());
        assertEquals(printer.getAddress(), saved().get(0).getIp());
        // The printer's data port was tried before it was added.
        assertTrue(printer.getProbeCount() >= 1);

        // Long press: information or delete; delete, confirmed.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(0, null, list), 0, 0);
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 of the long-press menu is delete. Its confirmation dialog is the next latest
        // dialog.
        shadowOf(choice).clickOnItem(1);
        Host.idle(0);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle(0);
        assertTrue(saved().isEmpty());
    }

    @Test
    public void printersMarkedByTapsAndAllDeletedCloseTheList() throws Exception {
        // Both records point at the same address and differ only in name, so two rows are listed.
        PrinterItem other = officeLaser();
        other.setSysName("Back Office");
        PrinterDBManager.getInstance(RuntimeEnvironment.getApplication()).insertPrinterItemToDB(officeLaser());
        PrinterDBManager.getInstance(RuntimeEnvironment.getApplication()).insertPrinterItemToDB(other);
        PrinterListActivity a = Robolectric.buildActivity(PrinterListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PrinterListActivity.class)).setup().get();
        ListView list = (ListView) a.findViewById(R.id.printer_list);
        // The first tap marks a row and turns on delete mode; the second marks the other row.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        // The delete button removes every marked row after confirmation. With none left, the
        // screen closes.
        a.findViewById(R.id.common_actionbar_image_button_delete_printer).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle(0);
        assertTrue(saved().isEmpty());
        assertTrue(a.isFinishing());
        // The default passed to getIntExtra is 0, so reading -1 shows the screen set
        // key_printer_index to -1 itself.
        assertEquals(-1, shadowOf(a).getResultIntent().getIntExtra("key_printer_index", 0));
    }

    @Test
    public void searchFindingNoPrinterSaysSoAndOffersTheAddress() throws Exception {
        // Closing the printer before the screen opens means the search finds nothing.
        printer.close();
        PrinterListActivity a = Robolectric.buildActivity(PrinterListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PrinterListActivity.class)).setup().get();
        ListView list = (ListView) a.findViewById(R.id.printer_list);
        list.performItemClick(null, 0, 0);
        String none = a.getString(R.string.str_print_add_printer_auto_fail);
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && none.equals(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle(0);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.et_printer_ip1) != null);
        assertTrue(saved().isEmpty());
    }

    @Test
    public void searchFindingOnlyTheSavedPrinterKeepsItListedAndChosen() throws Exception {
        PrinterItem item = officeLaser();
        item.setSelected(true);
        // The printer is saved as selected but with no MAC, since officeLaser sets none.
        PrinterDBManager.getInstance(RuntimeEnvironment.getApplication()).insertPrinterItemToDB(item);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrinterListActivity.class)
                .putExtra("key_caller_activity", "PrintPreviewActivity");
        PrinterListActivity a = Robolectric.buildActivity(PrinterListActivity.class, intent).setup().get();
        ListView list = (ListView) a.findViewById(R.id.printer_list);
        // Add, then its search: the one printer that answers is saved already
        a.findViewById(R.id.common_actionbar_image_button_print).performClick();
        list.performItemClick(null, 0, 0);
        String none = a.getString(R.string.str_print_add_printer_auto_fail);
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && none.equals(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.idle(0);
        // back from the add menu: the list of saved printers, not the screen closed as if none were saved
        a.onBackPressed();
        Host.idle(0);
        // Back must return to the list of saved printers while the screen keeps running.
        assertTrue(!a.isFinishing());
        assertEquals("Office Laser", ((PrinterItem) list.getAdapter().getItem(0)).getSysName());
        // still the chosen printer, now with the access point it was found through
        assertTrue(saved().get(0).isSelected());
        // officeLaser set no MAC, so this value was written to the saved record during the search.
        assertEquals("02:00:00:00:01:00", saved().get(0).getMac());
    }

    @Test
    public void savedPrinterThatDoesNotAnswerCannotBeChosen() throws Exception {
        PrinterItem item = officeLaser();
        item.setMac("02:00:00:00:01:00");
        PrinterDBManager.getInstance(RuntimeEnvironment.getApplication()).insertPrinterItemToDB(item);
        // The record is saved with a MAC, then the printer is closed, so the list's status probe
        // gets no answer.
        printer.close();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrinterListActivity.class)
                .putExtra("key_caller_activity", "PrintPreviewActivity");
        PrinterListActivity a = Robolectric.buildActivity(PrinterListActivity.class, intent).setup().get();
        ListView list = (ListView) a.findViewById(R.id.printer_list);
        Host.waitFor(() -> !((PrinterItem) list.getAdapter().getItem(0)).getStrStatus().isEmpty());
        // The row's status must equal str_prt_stat_msg_null exactly.
        assertEquals(a.getString(R.string.str_prt_stat_msg_null), ((PrinterItem) list.getAdapter().getItem(0)).getStrStatus());
        // Tapping a row that does not answer must neither close the screen nor mark the record
        // selected.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertTrue(!a.isFinishing());
        assertTrue(!saved().get(0).isSelected());
    }
}
