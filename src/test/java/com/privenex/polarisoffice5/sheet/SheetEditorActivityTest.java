package com.privenex.polarisoffice5.sheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.privenex.office.baseframe.DocumentScreens.barButton;
import static com.privenex.office.baseframe.DocumentScreens.moreAt;
import static com.privenex.office.baseframe.DocumentScreens.tap;
import static com.privenex.office.baseframe.DocumentScreens.writeDoc;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Environment;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.privenex.office.baseframe.DocumentScreens;
import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EngineCalls;
import com.privenex.office.evengine.EvInterface;
import com.privenex.polarisoffice.entbiz.citrix.R;

import host.Host;
import host.ManagedDialogs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/** The spreadsheet screen, opened behind the licence check as OfficeLauncherActivity opens it. */
@RunWith(RobolectricTestRunner.class)
public class SheetEditorActivityTest {

    private Host host;

    @Before
    public void startHost() throws Exception {
        host = Host.start();
    }

    @After
    public void stopHost() {
        host.stop();
    }

    /** A sheet file (the engine stand-in reads a sheet per form-feed part) opened as the launcher does. */
    static SheetEditorActivity open(String text) throws Exception {
        return DocumentScreens.open(SheetEditorActivity.class, writeDoc("book.xlsx", text));
    }

    /** Picks an entry of the action bar's menu, as the user taps the menu button and then the entry. */
    static void menu(SheetEditorActivity activity, int id) {
        DocumentScreens.menu(activity, android.R.drawable.ic_menu_more, id);
    }

    private static String saved(SheetEditorActivity activity) throws Exception {
        barButton(activity, android.R.drawable.ic_menu_save).performClick();
        Host.idle(1000);
        File file = new File(Environment.getExternalStorageDirectory(), "book.xlsx");
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /** The shown text view under the root that says the given text. */
    static TextView text(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static List<String> texts(SheetEditorActivity activity) {
        return Host.visibleTexts(activity.getWindow().getDecorView());
    }

    @Test
    public void opensSheetAndShowsItsTabs() throws Exception {
        SheetEditorActivity activity = open("a\tb" + "\n1\t2".repeat(44) + "\fc\n3"); // 45 rows stay one sheet
        assertTrue(texts(activity).toString(), texts(activity).contains("Sheet1"));
        assertTrue(texts(activity).toString(), texts(activity).contains("Sheet2"));
        assertFalse(texts(activity).toString(), texts(activity).contains("Sheet3"));
        assertTrue(text(activity.getWindow().getDecorView(), "Sheet1").isSelected());
        // the tab bar has its own room below the sheet, so it covers no row
        int[] sheet = new int[2];
        int[] tab = new int[2];
        activity.findViewById(R.id.EvBaseView).getLocationInWindow(sheet);
        text(activity.getWindow().getDecorView(), "Sheet1").getLocationInWindow(tab);
        assertTrue(sheet[1] + activity.findViewById(R.id.EvBaseView).getHeight() <= tab[1]);
    }

    @Test
    public void sheetTabsMoveAddRenameDelete() throws Exception {
        SheetEditorActivity activity = open("a\fb");
        View root = activity.getWindow().getDecorView();
        // move: a tap on another tab goes to that sheet
        text(root, "Sheet2").performClick();
        Host.idle(500);
        assertEquals(1, EvInterface.getInterface().IGetCurrentSheetIndex());
        assertTrue(text(root, "Sheet2").isSelected());
        assertFalse(text(root, "Sheet1").isSelected());

        menu(activity, 280); // edit mode
        assertFalse(activity.IsViewerMode());

        // add: a sheet after the last one
        activity.getSheetBar().getAddSheetBtn().performClick();
        Host.idle(500);
        assertNotNull(texts(activity).toString(), text(root, "Sheet3"));
        assertTrue(text(root, "Sheet3").isSelected());

        // rename: a tap on the current tab opens its menu
        text(root, "Sheet3").performClick();
        Host.idle(100);
        PopupWindow tabMenu = activity.getSheetBar().getTabPopupMenu();
        assertTrue(tabMenu.isShowing());
        text(tabMenu.getContentView(), activity.getString(R.string.dm_rename_sheet)).performClick();
        Host.idle(100);
        EditText name = (EditText) text(root, "Sheet3");
        name.setText("Totals");
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Host.idle(500);
        assertNotNull(texts(activity).toString(), text(root, "Totals"));
        assertEquals("Totals", EvInterface.getInterface().IGetSheetNameList()[2]);
        // a name another sheet has is refused: the tab keeps its name
        text(root, "Totals").performClick();
        Host.idle(100);
        text(activity.getSheetBar().getTabPopupMenu().getContentView(), activity.getString(R.string.dm_rename_sheet)).performClick();
        Host.idle(100);
        name = (EditText) text(root, "Totals");
        name.setText("Sheet2");
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Host.idle(500);
        assertEquals("[book.xlsx, Sheet1, Sheet2, Totals]", texts(activity).toString());
        // saved, the file opens again with the name
        saved(activity);
        activity = DocumentScreens.open(SheetEditorActivity.class, new File(Environment.getExternalStorageDirectory(), "book.xlsx"));
        root = activity.getWindow().getDecorView();
        assertEquals("[book.xlsx, Sheet1, Sheet2, Totals]", texts(activity).toString());
        menu(activity, 280); // edit mode
        text(root, "Totals").performClick(); // goes to it
        Host.idle(500);

        // delete, once confirmed
        AlertDialog confirm = deleteShownSheet(activity, "Totals");
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.idle(500);
        assertEquals(null, text(root, "Totals"));
        assertEquals(2, EvInterface.getInterface().IGetSheetNameList().length);
    }

    @Test
    public void sheetNamePastedWithALineBreakKeepsItsFirstLine() throws Exception {
        SheetEditorActivity activity = open("a");
        View root = activity.getWindow().getDecorView();
        menu(activity, 280); // edit mode
        text(root, "Sheet1").performClick();
        Host.idle(100);
        text(activity.getSheetBar().getTabPopupMenu().getContentView(), activity.getString(R.string.dm_rename_sheet)).performClick();
        Host.idle(100);
        EditText name = (EditText) text(root, "Sheet1");
        name.setText("Q1\nQ2"); // pasted
        name.append("3"); // typed after it
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Host.idle(500);
        assertEquals("Q13", EvInterface.getInterface().IGetSheetNameList()[0]);
    }

    /** The entries the action bar's menu shows, read as the user opens it; closed again. */
    private static List<String> menuTexts(SheetEditorActivity activity) {
        barButton(activity, android.R.drawable.ic_menu_more).performClick();
        Host.idle(0);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        List<String> shown = Host.visibleTexts(popup.getContentView());
        popup.dismiss();
        return shown;
    }

    @Test
    public void protectedSheetKeepsItsCellsFromEditingUntilUnprotected() throws Exception {
        SheetEditorActivity activity = open("a\tb\nc\td");
        menu(activity, 280); // edit mode
        menu(activity, 34);
        // the bar drops insert and the edit panel at once, before any tap on a cell
        assertFalse(barButton(activity, android.R.drawable.ic_menu_add).isShown());
        assertFalse(barButton(activity, android.R.drawable.ic_menu_edit).isShown());
        assertTrue(menuTexts(activity).contains(activity.getString(R.string.dm_unprotect_sheet)));
        tap(activity, 130, 40); // on "d"
        assertFalse(barButton(activity, android.R.drawable.ic_menu_add).isShown());
        assertFalse(activity.findViewById(R.id.sheet_function_edit).isShown());
        menu(activity, 34);
        assertTrue(menuTexts(activity).contains(activity.getString(R.string.dm_protect_sheet)));
        tap(activity, 20, 23); // on "a"
        assertTrue(barButton(activity, android.R.drawable.ic_menu_add).isShown());
    }

    @Test
    public void freezeIsKeptForItsSheet() throws Exception {
        SheetEditorActivity activity = open("a\tb\nc\td\fe");
        menu(activity, 280); // edit mode
        tap(activity, 130, 40); // on "d"
        menu(activity, 35);
        assertTrue(menuTexts(activity).contains(activity.getString(R.string.dm_unfreeze)));
        text(activity.getWindow().getDecorView(), "Sheet2").performClick();
        Host.idle(500);
        assertTrue(menuTexts(activity).contains(activity.getString(R.string.dm_freeze)));
        text(activity.getWindow().getDecorView(), "Sheet1").performClick();
        Host.idle(500);
        menu(activity, 35);
        assertTrue(menuTexts(activity).contains(activity.getString(R.string.dm_freeze)));
    }

    @Test
    public void insertFunctionPutsItIntoTheFormulaBar() throws Exception {
        SheetEditorActivity activity = open("1\n2");
        menu(activity, 280); // edit mode
        activity.findViewById(R.id.sheet_function_button).performClick();
        Host.idle(100);
        PopupWindow categories = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) categories.getContentView().findViewById(R.id.sheet_function_popup_list);
        list.performItemClick(null, 0, 0); // all functions
        Host.idle(100);
        PopupWindow functions = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(functions != categories);
        ListView functionList = findList(functions.getContentView());
        functionList.performItemClick(null, 0, 0);
        Host.idle(100);
        EditText formula = (EditText) activity.findViewById(R.id.sheet_function_edit);
        assertTrue(formula.getText().toString(), formula.getText().toString().matches("=[A-Z][A-Z0-9.]*\\(\\)"));
    }

    private static ListView findList(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = findList(((ViewGroup) v).getChildAt(i));
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }

    @Test
    public void symbolPickedInTheInsertPanelGoesIntoTheActiveCell() throws Exception {
        SheetEditorActivity activity = open("a\tb\nc\td");
        menu(activity, 280); // edit mode
        tap(activity, 130, 40); // on "d"
        DocumentScreens.menu(activity, android.R.drawable.ic_menu_add, 89); // symbol
        shadowOf((GridView) activity.findViewById(R.id.grid_symbol_list_portrait1)).performItemClick(0); // the bullet
        Host.idle(500);
        assertEquals("a\tb\nc\td\u2022", saved(activity));
    }

    @Test
    public void sortOrdersTheRowsByTheFirstColumn() throws Exception {
        SheetEditorActivity activity = open("pear\t3\napple\t1\nfig\t2");
        menu(activity, 280); // edit mode
        menu(activity, 37);
        android.app.Activity sort = Host.startNext(activity).get();
        assertTrue(sort instanceof SheetSort);
        sort.findViewById(R.id.common_actionbar_text_button).performClick();
        Host.idle(500);
        assertTrue(sort.isFinishing());
        assertEquals("apple\t1\nfig\t2\npear\t3", saved(activity));

        // with more than one cell selected, the selection is sorted: the heading row above stays
        activity = open("fruit\tn\npear\t3\napple\t1");
        menu(activity, 280); // edit mode
        tap(activity, 20, 40); // A2
        drag(activity, 130, 58); // its handle to B3
        menu(activity, 37);
        sort = Host.startNext(activity).get();
        sort.findViewById(R.id.common_actionbar_text_button).performClick();
        Host.idle(500);
        assertEquals("fruit\tn\napple\t1\npear\t3", saved(activity));
    }

    @Test
    public void autoFilterShowsTheRowsOfTheValuePickedInItsListTillTurnedOffAndWantsData() throws Exception {
        SheetEditorActivity activity = open("fruit\tn\npear\t3\nfig\t2\npear\t1");
        EditText formula = (EditText) activity.findViewById(R.id.sheet_function_edit);
        menu(activity, 280); // edit mode
        menu(activity, 38);
        assertTrue(EvInterface.getInterface().ISheetFilterIsRunning());
        assertEquals(null, ShadowToast.getLatestToast());
        tap(activity, 97, 22); // the drop-down at the right end of the header's A1
        View list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(List.of("All", "fig", "pear"), Host.visibleTexts(list));
        ((ListView) list.findViewById(R.id.sheet_autofilter_popup_list)).getChildAt(2).findViewById(R.id.sheet_autofiler_list_container).performClick();
        Host.idle(500);
        tap(activity, 130, 58); // where row 3, "fig", stood: row 4
        assertEquals("1", formula.getText().toString());
        menu(activity, 38);
        assertFalse(EvInterface.getInterface().ISheetFilterIsRunning());
        tap(activity, 130, 58);
        assertEquals("2", formula.getText().toString());
        assertEquals(null, ShadowToast.getLatestToast());

        // an empty sheet has no range to filter
        activity.getSheetBar().getAddSheetBtn().performClick();
        Host.idle(500);
        menu(activity, 38);
        assertFalse(EvInterface.getInterface().ISheetFilterIsRunning());
        assertEquals(activity.getString(R.string.cm_err_range), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void numberFormatAlignmentAndWrapFromTheCellPanelStayWithTheirCell() throws Exception {
        EngineCalls calls = EngineCalls.install(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir);
        SheetEditorActivity activity = open("0.5\n0.25");
        menu(activity, 280); // edit mode
        barButton(activity, android.R.drawable.ic_menu_edit).performClick();
        Host.idle(100);
        activity.findViewById(R.id.panel_head_item3).performClick(); // the panel's number tab
        Host.idle(100);
        ListView formats = (ListView) activity.getMainActionBar().getPanelMain().getCellNumber().findViewById(R.id.panelNumberList);
        formats.performItemClick(null, 6, 6); // percent
        Host.idle(100);
        android.app.Activity picker = Host.startNext(activity).get();
        assertTrue(picker instanceof SheetNumberList);
        assertEquals(6, picker.getIntent().getIntExtra("number_type", -1));
        picker.findViewById(R.id.common_actionbar_text_button).performClick();
        Host.idle(100);
        assertTrue(picker.isFinishing());
        Host.returnResult(activity, picker, 46);
        assertEquals(1, calls.of("ISheetFormat").size());
        assertTrue(calls.of("ISheetFormat").get(0), calls.of("ISheetFormat").get(0).startsWith("ISheetFormat 6 "));
        assertEquals(6, EvInterface.getInterface().IGetFormatInfo().wFormat);

        // the align tab: Center and Wrap text given to A2 are marked there, not on A1
        alignTab(activity, 20, 40).findViewById(R.id.button_02).performClick(); // A2, Center
        activity.findViewById(R.id.slide_btn_wrap_text).performClick();
        Host.idle(100);
        assertFalse(alignTab(activity, 60, 23).findViewById(R.id.button_02).isSelected()); // A1, away from A2's handles
        assertFalse(((android.widget.CheckBox) activity.findViewById(R.id.slide_btn_wrap_text)).isChecked());
        assertEquals(6, EvInterface.getInterface().IGetFormatInfo().wFormat);
        assertTrue(alignTab(activity, 20, 40).findViewById(R.id.button_02).isSelected());
        assertTrue(((android.widget.CheckBox) activity.findViewById(R.id.slide_btn_wrap_text)).isChecked());
        // the Cell tab: a yellow fill and (after a red line) All borders, and the font tab's Tahoma, given to A2 are marked there, not on A1
        View cell = cellTab(activity);
        cell.findViewById(R.id.fontColorSelection).findViewById(R.id.CommonColorRadioButton4).performClick();
        cell.findViewById(R.id.lineColor).findViewById(R.id.CommonColorRadioButton2).performClick();
        cell.findViewById(R.id.table_border01).findViewById(R.id.button_01).performClick();
        activity.findViewById(R.id.panel_head_item1).performClick();
        Host.idle(100);
        activity.findViewById(R.id.fontfaceListView).findViewById(R.id.button_03).performClick(); // Tahoma
        Host.idle(100);
        alignTab(activity, 60, 23); // A1
        assertFalse(cellTab(activity).findViewById(R.id.table_border01).findViewById(R.id.button_01).isSelected());
        assertFalse(((android.widget.RadioButton) cellTab(activity).findViewById(R.id.CommonColorRadioButton4)).isChecked());
        activity.findViewById(R.id.panel_head_item1).performClick();
        Host.idle(100);
        assertFalse(activity.findViewById(R.id.fontfaceListView).findViewById(R.id.button_03).isSelected());
        alignTab(activity, 20, 40); // A2
        assertTrue(cellTab(activity).findViewById(R.id.table_border01).findViewById(R.id.button_01).isSelected());
        assertTrue(((android.widget.RadioButton) cellTab(activity).findViewById(R.id.CommonColorRadioButton4)).isChecked());
        activity.findViewById(R.id.panel_head_item1).performClick();
        Host.idle(100);
        assertTrue(activity.findViewById(R.id.fontfaceListView).findViewById(R.id.button_03).isSelected());
        // A2's Copy format, then row 3's Paste format (its number's Row menu): Center comes to A3
        barButton(activity, android.R.drawable.ic_menu_edit).performClick(); // closes the panel
        moreOnCell(activity, 60, 40).findViewById(67).performClick();
        moreOnCell(activity, 7, 58).findViewById(48).performClick();
        Host.idle(500);
        assertTrue(alignTab(activity, 60, 58).findViewById(R.id.button_02).isSelected());
        // Clear ▸ Formats takes them away
        barButton(activity, android.R.drawable.ic_menu_edit).performClick(); // closes the panel
        moreOnCell(activity, 60, 40).findViewById(51).performClick();
        Host.idle(100);
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(android.R.id.list)).performItemClick(2); // formats
        Host.idle(500);
        barButton(activity, android.R.drawable.ic_menu_edit).performClick();
        assertFalse(alignTab(activity, 60, 40).findViewById(R.id.button_02).isSelected());
        assertFalse(((android.widget.CheckBox) activity.findViewById(R.id.slide_btn_wrap_text)).isChecked());
        // the number tab's last row, Text, is given at once
        activity.findViewById(R.id.panel_head_item3).performClick();
        Host.idle(100);
        formats.setSelection(9);
        Host.idle(100);
        TextView textRow = text(formats, "Text");
        formats.performItemClick(textRow, formats.getPositionForView(textRow), 0);
        Host.idle(100);
        assertEquals(9, EvInterface.getInterface().IGetFormatInfo().wFormat);
    }

    /** The open cell panel closed, a tap on the cell, and the panel opened on its align tab: the horizontal alignment's buttons (Center the second). */
    private static View alignTab(SheetEditorActivity activity, int x, int y) {
        barButton(activity, android.R.drawable.ic_menu_edit).performClick(); // closes the panel
        Host.idle(100);
        tap(activity, x, y);
        barButton(activity, android.R.drawable.ic_menu_edit).performClick();
        Host.idle(100);
        activity.findViewById(R.id.panel_head_item2).performClick();
        Host.idle(100);
        return activity.findViewById(R.id.btn_horizontal_align);
    }

    /** The open cell panel's Cell tab. */
    private static View cellTab(SheetEditorActivity activity) {
        activity.findViewById(R.id.panel_head_item4).performClick();
        Host.idle(100);
        return DocumentScreens.findFirst(activity.getWindow().getDecorView(), com.privenex.polarisoffice5.panel.EditPanelTableFormat.class);
    }

    @Test
    public void conditionalFormatChosenOnACellIsThereWhenItsScreenOpensAgain() throws Exception {
        SheetEditorActivity activity = open("a\tb\nc\td");
        menu(activity, 280); // edit mode
        moreOnCell(activity, 130, 40).findViewById(65).performClick(); // conditional formatting, on "d"
        DocumentScreens.runStarted(activity, cf -> {
            cfItem(cf, 1).performClick(); // Less Than, which asks for its value
            Host.idle(100);
            android.app.Activity value = Host.startNext(cf).get();
            assertEquals("", ((EditText) value.findViewById(R.id.edit_num)).getText().toString()); // no value yet, not -1
            ((EditText) value.findViewById(R.id.edit_num)).setText("12");
            DocumentScreens.done(value);
            Host.returnResult(cf, value, 0);
        });
        moreOnCell(activity, 130, 40).findViewById(65).performClick();
        android.app.Activity cf = Host.startNext(activity).get();
        assertEquals(12f, cf.getIntent().getFloatExtra("key_value", -1), 0);
        assertEquals(-1, cf.getIntent().getIntExtra("key_type", 0)); // the app marks icon sets alone
        moreOnCell(activity, 20, 23).findViewById(65).performClick(); // on "a": none
        cf = Host.startNext(activity).get();
        assertFalse(cf.getIntent().hasExtra("key_value"));
        assertEquals(0, cf.getIntent().getIntExtra("key_type", -1));
    }

    /** The cell highlight rule's icon at the index on the conditional formatting screen. */
    private static View cfItem(android.app.Activity cf, int index) {
        GridView grid = (GridView) cf.findViewById(R.id.grid_conditional_cell_highlight);
        return grid.getChildAt(index).findViewById(R.id.ib_conditional_icon);
    }

    @Test
    public void conditionalFormatRuleGoesToTheEngine() throws Exception {
        EngineCalls calls = EngineCalls.install(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir);
        SheetEditorActivity activity = open("5\n7\n9");
        menu(activity, 280); // edit mode
        activity.ActivityMsgProc(50, 0, 0, 0, 0, null); // the cell menu's conditional format entry
        Host.idle(100);
        android.app.Activity cf = Host.startNext(activity).get();
        assertTrue(cf instanceof SheetCFActivity);
        GridView hue = (GridView) cf.findViewById(R.id.grid_conditional_hue);
        View item = hue.getChildCount() > 0 ? hue.getChildAt(0) : hue.getAdapter().getView(0, null, hue);
        item.findViewById(R.id.ib_conditional_icon).performClick(); // the first colour scale
        Host.idle(100);
        cf.findViewById(R.id.common_actionbar_text_button).performClick();
        Host.idle(100);
        assertTrue(cf.isFinishing());
        Host.returnResult(activity, cf, 35);
        assertEquals(calls.log.toString(), 1, calls.of("ISheetEditCF").size());
        assertEquals("ISheetEditCF 8 0 2 -1", calls.of("ISheetEditCF").get(0));
    }

    @Test
    public void conditionalFormatValueEnteredWhileItsScreenIsRecreatedIsReturned() throws Exception {
        SheetEditorActivity activity = open("5\n7\n9");
        menu(activity, 280); // edit mode
        activity.ActivityMsgProc(50, 0, 0, 0, 0, null); // the cell menu's conditional format entry
        Host.idle(100);
        ActivityController<android.app.Activity> cf = Host.startNext(activity);
        cfItem(cf.get(), 1).performClick(); // Less Than, which asks for its value
        Host.idle(100);
        android.app.Activity value = Host.startNext(cf.get()).get();
        cf.recreate(); // turned while the value is typed
        ((EditText) value.findViewById(R.id.edit_num)).setText("12");
        DocumentScreens.done(value);
        Host.returnResult(cf.get(), value, 0);
        assertTrue(cf.get().isFinishing());
        assertEquals(12, shadowOf(cf.get()).getResultIntent().getIntExtra("key_value", -1));
    }

    @Test
    public void cellTypedInTheFormulaBarIsSaved() throws Exception {
        SheetEditorActivity activity = open("a\tb\nc\td");
        menu(activity, 280); // edit mode
        tap(activity, 130, 40); // on "d"
        EditText formula = (EditText) activity.findViewById(R.id.sheet_function_edit);
        assertEquals("d", formula.getText().toString());
        // Enter opens the cell: its editor stands over the cell, not over A1
        keys(activity, KeyEvent.KEYCODE_ENTER);
        int[] page = new int[2];
        int[] editor = new int[2];
        activity.findViewById(R.id.EvBaseView).getLocationInWindow(page);
        activity.findViewById(R.id.sheet_cell_inline_edit).getLocationInWindow(editor);
        EV.RANGE cell = activity.getCellInfo().tActiveRange;
        assertTrue(editor[0] + "," + editor[1], Math.abs(page[0] + cell.nLeft - editor[0]) <= 4 && Math.abs(page[1] + cell.nTop - editor[1]) <= 4);
        // the formula bar's keypad button, then the number keypad: with the sheet keypad setting off, the system keyboard comes up
        android.view.inputmethod.InputMethodManager keyboard = (android.view.inputmethod.InputMethodManager) activity.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        keyboard.hideSoftInputFromWindow(formula.getWindowToken(), 0);
        activity.findViewById(R.id.sheet_function_keypad_button).performClick();
        DocumentScreens.popupButton(R.id.ibKeyPadNumber);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        formula.setText("42");
        formula.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Host.idle(500);
        assertEquals("a\tb\nc\t42", saved(activity));
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // text measured as drawn
    public void sheetKeypadTypesIntoTheCellAndItsKeysSayWhatTheyAre() throws Exception {
        com.privenex.common.config.RuntimeConfig.getInstance().setBooleanPreference(RuntimeEnvironment.getApplication(), 19, true); // Settings' sheet keypad
        SheetEditorActivity activity = open("a\tb\nc\td");
        menu(activity, 280); // edit mode
        tap(activity, 130, 40); // on "d"
        keys(activity, KeyEvent.KEYCODE_ENTER);
        activity.findViewById(R.id.sheet_function_keypad_button).performClick();
        DocumentScreens.popupButton(R.id.ibKeyPadNumber);
        for (int key : new int[] { R.id.key7, R.id.key5, R.id.keyDel, R.id.key1 }) {
            activity.findViewById(key).performClick();
        }
        // the narrow screen's keys show their names whole, on one line
        assertEquals(1, ((TextView) activity.findViewById(R.id.keyDel)).getLineCount());
        activity.findViewById(R.id.keyDone).performClick();
        Host.idle(500);
        activity.findViewById(R.id.sheet_function_keypad_button).performClick();
        DocumentScreens.popupButton(R.id.ibKeyPadText);
        assertEquals(1, ((TextView) activity.findViewById(R.id.keyChangeText)).getLineCount());
        assertEquals("a\tb\nc\td71", saved(activity));
    }

    @Test
    public void keysTypedOnTheSheetGoIntoTheActiveCellNotOnAProtectedSheet() throws Exception {
        SheetEditorActivity activity = open("a\tb\nc\td");
        menu(activity, 280); // edit mode
        tap(activity, 20, 23); // on "a"
        keys(activity, KeyEvent.KEYCODE_X, KeyEvent.KEYCODE_TAB); // Tab moves the active cell right, onto "b"
        keys(activity, KeyEvent.KEYCODE_Y, KeyEvent.KEYCODE_Z, KeyEvent.KEYCODE_DEL); // Backspace takes the z away
        assertEquals("by", ((EditText) activity.findViewById(R.id.sheet_function_edit)).getText().toString());
        assertEquals("ax\tby\nc\td", saved(activity));
        menu(activity, 34); // protect
        tap(activity, 130, 40); // on "d"
        keys(activity, KeyEvent.KEYCODE_Y, KeyEvent.KEYCODE_DEL, KeyEvent.KEYCODE_DEL);
        assertEquals(activity.getString(R.string.dm_sheet_lock_protect), ShadowToast.getTextOfLatestToast());
        assertEquals("ax\tby\nc\td", saved(activity));
        // nor through the formula bar: Enter opens it, it takes a key, Done leaves the cell as it was and says why
        keys(activity, KeyEvent.KEYCODE_ENTER);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_W));
        EditText formula = (EditText) activity.findViewById(R.id.sheet_function_edit);
        assertEquals("wd", formula.getText().toString());
        ShadowToast.reset();
        formula.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Host.idle(500);
        assertEquals(activity.getString(R.string.dm_sheet_lock_protect), ShadowToast.getTextOfLatestToast());
        assertEquals("ax\tby\nc\td", saved(activity));
    }

    @Test
    public void arrowKeysMoveTheActiveCellWhereAnInputMethodsWordGoes() throws Exception {
        SheetEditorActivity activity = open("a\tb\nc\td");
        menu(activity, 280); // edit mode
        tap(activity, 20, 23); // on "a"
        keys(activity, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_DOWN); // onto "d"
        android.view.inputmethod.InputConnection ic = activity.findViewById(R.id.EvBaseView).onCreateInputConnection(new EditorInfo());
        ic.setComposingText("x", 1);
        ic.setComposingText("xy", 1);
        ic.finishComposingText();
        Host.idle(500);
        assertEquals("dxy", ((EditText) activity.findViewById(R.id.sheet_function_edit)).getText().toString());
        keys(activity, KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_Z); // onto "a"
        assertEquals("az\tb\nc\tdxy", saved(activity));
    }

    /** Keys pressed as a device delivers them: to the focused page before the input method (which takes the arrows), then to the screen. */
    private static void keys(SheetEditorActivity activity, int... keyCodes) {
        for (int keyCode : keyCodes) {
            KeyEvent key = new KeyEvent(KeyEvent.ACTION_DOWN, keyCode);
            if (!activity.findViewById(R.id.EvBaseView).dispatchKeyEventPreIme(key)) {
                activity.dispatchKeyEvent(key);
            }
        }
        Host.idle(500);
    }

    @Test
    public void rowInsertedFromTheCellMenu() throws Exception {
        SheetEditorActivity activity = open("a\tb\nc\td");
        menu(activity, 280); // edit mode
        moreOnCell(activity, 130, 40).findViewById(40).performClick(); // insert, on "d"
        Host.idle(100);
        AlertDialog insert = (AlertDialog) ShadowDialog.getLatestDialog();
        List<String> shown = Host.visibleTexts(insert.getWindow().getDecorView());
        for (String choice : activity.getResources().getStringArray(R.array.insertcells)) {
            assertTrue(shown.toString(), shown.contains(choice));
        }
        shadowOf((ListView) insert.findViewById(android.R.id.list)).performItemClick(2); // entire row
        Host.idle(500);
        assertEquals("a\tb\n\nc\td", saved(activity));
    }

    @Test
    public void cellsCopiedOrCutArePastedFromTheTappedCellOn() throws Exception {
        SheetEditorActivity activity = open("a\tb\nc\td");
        menu(activity, 280); // edit mode
        tap(activity, 20, 23); // A1
        drag(activity, 130, 23); // its handle to B1
        onSelection(activity, 1); // Copy
        assertEquals(activity.getString(R.string.copy_has_done), ShadowToast.getTextOfLatestToast());
        tap(activity, 20, 40); // A2
        onSelection(activity, 4); // Paste
        assertEquals("a\tb\na\tb", saved(activity));
        tap(activity, 60, 23); // A1, away from the selection's handles
        onSelection(activity, 2); // Cut
        tap(activity, 232, 58); // C3
        onSelection(activity, 4);
        assertEquals("\tb\na\tb\n\t\ta", saved(activity));
    }

    /** Taps the selected cells' handle for their menu and the menu's button. */
    private static void onSelection(SheetEditorActivity activity, int button) {
        EV.RANGE cell = activity.getCellInfo().tSelectedRange;
        tap(activity, cell.nRight, cell.nBottom);
        DocumentScreens.popupButton(button);
    }

    /** The shown sheet's tab tapped again ▸ Delete: the confirmation asked. */
    private static AlertDialog deleteShownSheet(SheetEditorActivity activity, String name) {
        text(activity.getWindow().getDecorView(), name).performClick();
        Host.idle(100);
        text(activity.getSheetBar().getTabPopupMenu().getContentView(), activity.getString(R.string.dm_delete)).performClick();
        Host.idle(100);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** In editing, taps the cell (or a row's number), then the selection's handle for its menu, and opens the menu's more list. */
    private static View moreOnCell(SheetEditorActivity activity, int x, int y) {
        tap(activity, x, y);
        EV.RANGE cell = activity.getCellInfo().tSelectedRange;
        return moreAt(activity, cell.nRight, cell.nBottom);
    }

    /** Row height from the menu of the row whose number (left of column A) is touched: the number popup's field. */
    private static EditText rowHeight(SheetEditorActivity activity, int y) {
        return sizeField(activity, 7, y, 57);
    }

    /** The menu's size entry (row height, column width) of the row or column whose number or letter is touched: the number popup's field. */
    private static EditText sizeField(SheetEditorActivity activity, int x, int y, int entry) {
        moreOnCell(activity, x, y).findViewById(entry).performClick();
        Host.idle(500);
        return (EditText) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.edit_num);
    }

    @Test
    public void rowHeightIsKeptAndAHiddenRowTakesNoRoomTillUnhidden() throws Exception {
        SheetEditorActivity activity = open("a\tb\nc\td\ne\tf");
        EditText formula = (EditText) activity.findViewById(R.id.sheet_function_edit);
        menu(activity, 280); // edit mode
        rowHeight(activity, 40).setText("30"); // row 2, "c"
        DocumentScreens.popupButton(R.id.btnOk);
        assertEquals("30", rowHeight(activity, 40).getText().toString());
        assertEquals("20", rowHeight(activity, 23).getText().toString()); // row 1, "a": the default
        moreOnCell(activity, 7, 40).findViewById(55).performClick(); // hide rows, row 2
        Host.idle(500);
        tap(activity, 130, 40); // where "d" stood
        assertEquals("f", formula.getText().toString());
        tap(activity, 20, 23); // "a", its corner handle beside row 1's number
        tap(activity, 7, 23); // row 1
        drag(activity, 130, 40); // its handle down to "f", over the hidden row
        EV.RANGE rows = activity.getCellInfo().tSelectedRange;
        moreAt(activity, rows.nRight, rows.nBottom).findViewById(59).performClick(); // unhide rows
        Host.idle(500);
        tap(activity, 130, 40);
        assertEquals("d", formula.getText().toString());
    }

    @Test
    public void columnWidthIsKeptHiddenColumnsComeBackAndSelectedColumnsAreDeleted() throws Exception {
        SheetEditorActivity activity = open("a\tb\tc\nd\te\tf");
        EditText formula = (EditText) activity.findViewById(R.id.sheet_function_edit);
        menu(activity, 280); // edit mode
        sizeField(activity, 130, 7, 54).setText("90"); // column B's letter, Column width
        DocumentScreens.popupButton(R.id.btnOk);
        assertEquals("90", sizeField(activity, 130, 7, 54).getText().toString());
        assertEquals("64", sizeField(activity, 60, 7, 54).getText().toString()); // column A: the default
        moreOnCell(activity, 130, 7).findViewById(52).performClick(); // hide columns, B
        Host.idle(500);
        tap(activity, 130, 40); // where "e" stood
        assertEquals("f", formula.getText().toString());
        tap(activity, 60, 7); // column A
        drag(activity, 130, 7); // its handle to C's letter, over the hidden B
        EV.RANGE columns = activity.getCellInfo().tSelectedRange;
        moreAt(activity, columns.nRight, columns.nBottom).findViewById(58).performClick(); // unhide columns
        Host.idle(500);
        tap(activity, 130, 40);
        assertEquals("e", formula.getText().toString());
        tap(activity, 60, 7); // columns A and B deleted
        drag(activity, 130, 7);
        columns = activity.getCellInfo().tSelectedRange;
        moreAt(activity, columns.nRight, columns.nBottom).findViewById(78).performClick();
        Host.idle(500);
        assertEquals("c\nf", saved(activity));
    }

    @Test
    public void clearEmptiesTheCell() throws Exception {
        SheetEditorActivity activity = open("a\tb\nc\td");
        menu(activity, 280); // edit mode
        moreOnCell(activity, 130, 40).findViewById(51).performClick(); // clear, on "d"
        Host.idle(100);
        AlertDialog clear = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf((ListView) clear.findViewById(android.R.id.list)).performItemClick(1); // contents
        Host.idle(500);
        assertEquals("", ((EditText) activity.findViewById(R.id.sheet_function_edit)).getText().toString());
        assertEquals("a\tb\nc\t", saved(activity));
    }

    @Test
    @Config(shadows = ManagedDialogs.class)
    public void mergeAfterItsWarningKeepsTheFirstCellsTextAndSplitComesNext() throws Exception {
        SheetEditorActivity activity = open("x\ty\na\tb");
        menu(activity, 280); // edit mode
        tap(activity, 60, 40); // A2
        drag(activity, 130, 40); // its handle to B2
        EV.RANGE cells = activity.getCellInfo().tSelectedRange;
        moreAt(activity, cells.nRight, cells.nBottom).findViewById(44).performClick(); // merge
        Host.idle(100);
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(Host.visibleTexts(warning.getWindow().getDecorView()).contains(activity.getString(R.string.dm_merge_cells_msg)));
        warning.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.idle(500);
        assertEquals("x\ty\na\t", saved(activity));
        View more = moreOnCell(activity, 60, 40); // A2, merged
        assertNull(more.findViewById(44));
        more.findViewById(41).performClick(); // split
        Host.idle(500);
        drag(activity, 130, 40); // A2's handle to B2 again
        cells = activity.getCellInfo().tSelectedRange;
        more = moreAt(activity, cells.nRight, cells.nBottom);
        assertNull(more.findViewById(41));
        assertNotNull(more.findViewById(44));
    }

    @Test
    public void cellCommentIsAddedEditedAndDeleted() throws Exception {
        SheetEditorActivity activity = open("a\tb\nc\td");
        menu(activity, 280); // edit mode
        View memo = activity.findViewById(R.id.memo_view);
        EditText memoText = (EditText) memo.findViewById(R.id.memo_text);
        moreOnCell(activity, 130, 40).findViewById(79).performClick(); // insert comment, on "d"
        Host.idle(100);
        assertTrue(memo.isShown());
        memoText.setText("check d");
        activity.onBackPressed();
        Host.idle(100);
        assertFalse(memo.isShown());
        // saved, the comment is there when the file opens again
        saved(activity);
        activity = DocumentScreens.open(SheetEditorActivity.class, new File(Environment.getExternalStorageDirectory(), "book.xlsx"));
        menu(activity, 280); // edit mode
        memo = activity.findViewById(R.id.memo_view);
        memoText = (EditText) memo.findViewById(R.id.memo_text);
        View more = moreOnCell(activity, 130, 40);
        assertEquals(null, more.findViewById(79));
        more.findViewById(22).performClick(); // edit comment
        Host.idle(100);
        assertEquals("check d", memoText.getText().toString());
        memo.findViewById(R.id.memo_delete_btn).performClick();
        Host.idle(100);
        assertFalse(memo.isShown());
        assertNotNull(moreOnCell(activity, 130, 40).findViewById(79));
    }

    @Test
    public void cellCommentAndLinkFollowTheirCellAsARowIsInsertedAndASheetBeforeDeleted() throws Exception {
        SheetEditorActivity activity = open("a\fc\td");
        View root = activity.getWindow().getDecorView();
        menu(activity, 280); // edit mode
        text(root, "Sheet2").performClick();
        Host.idle(500);
        moreOnCell(activity, 130, 23).findViewById(79).performClick(); // insert comment, on "d"
        Host.idle(100);
        ((EditText) activity.findViewById(R.id.memo_text)).setText("check d");
        activity.onBackPressed();
        Host.idle(100);
        DocumentScreens.menu(activity, android.R.drawable.ic_menu_add, 16); // hyperlink, on "d"
        DocumentScreens.runStarted(activity, link -> {
            ((EditText) link.findViewById(R.id.insert_hyperlink_layer02_edittext)).setText("http://example.org");
            DocumentScreens.done(link);
        });
        moreOnCell(activity, 20, 23).findViewById(40).performClick(); // insert, on "c"
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(android.R.id.list) != null);
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(android.R.id.list)).performItemClick(2); // entire row
        Host.idle(500);
        text(root, "Sheet1").performClick(); // goes to it
        Host.idle(500);
        deleteShownSheet(activity, "Sheet1").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.idle(500);
        View more = moreOnCell(activity, 130, 40); // "d", now in row 2 of the sheet left
        assertNotNull(more.findViewById(22)); // edit comment
        assertNotNull(more.findViewById(23)); // open link
    }

    @Test
    public void hyperlinkInsertedInACellIsThatCellsAndPutsItsTextThere() throws Exception {
        SheetEditorActivity activity = open("a\tb\nc\td");
        menu(activity, 280); // edit mode
        tap(activity, 130, 40); // on "d"
        DocumentScreens.menu(activity, android.R.drawable.ic_menu_add, 16); // hyperlink
        DocumentScreens.runStarted(activity, link -> {
            ((EditText) link.findViewById(R.id.insert_hyperlink_layer01_edittext)).setText("Home");
            ((EditText) link.findViewById(R.id.insert_hyperlink_layer02_edittext)).setText("http://example.org");
            DocumentScreens.done(link);
        });
        assertEquals(null, moreOnCell(activity, 20, 23).findViewById(23)); // "a" has no link to open
        assertNotNull(moreOnCell(activity, 130, 40).findViewById(23));
        assertEquals("a\tb\nc\tHome", saved(activity));
    }

    @Test
    public void hyperlinkWithAPortAndAFragmentCanBeInserted() throws Exception {
        SheetEditorActivity activity = open("a\tb");
        menu(activity, 280); // edit mode
        tap(activity, 130, 23); // on "b"
        DocumentScreens.menu(activity, android.R.drawable.ic_menu_add, 16); // hyperlink
        DocumentScreens.runStarted(activity, link -> {
            ((EditText) link.findViewById(R.id.insert_hyperlink_layer02_edittext)).setText("http://example.org:8080/a_b#top");
            assertTrue(link.findViewById(R.id.common_actionbar_text_button).isEnabled());
            DocumentScreens.done(link);
        });
    }

    @Test
    public void linkToAPlaceInTheBookOpensTheFirstSheetFromTheSecond() throws Exception {
        SheetEditorActivity activity = open("a\fb\tc");
        View root = activity.getWindow().getDecorView();
        menu(activity, 280); // edit mode
        text(root, "Sheet2").performClick();
        Host.idle(500);
        tap(activity, 130, 23); // on "c"
        EV.SHEET_HYPERLINK_INFO link = EvInterface.getInterface().IGetSheetHyperLinkInfo();
        link.nType = 32; // a place in this book, as a file's link to a sheet is read
        link.szHyperLink = "Sheet1!A1";
        link.szHyperText = "c";
        EvInterface.getInterface().ISetSheetHyperLinkInfo(link);
        moreOnCell(activity, 130, 23).findViewById(23).performClick(); // open link
        Host.idle(500);
        assertEquals(0, EvInterface.getInterface().IGetCurrentSheetIndex());
        assertTrue(text(root, "Sheet1").isSelected());
    }

    @Test
    public void mailLinkInACellOpensMailToItsAddress() throws Exception {
        SheetEditorActivity activity = open("a\tb");
        menu(activity, 280); // edit mode
        tap(activity, 130, 23); // on "b"
        EV.SHEET_HYPERLINK_INFO link = EvInterface.getInterface().IGetSheetHyperLinkInfo();
        link.nType = 15; // an e-mail address, as a file's mail link is read
        link.szHyperLink = "mailto:pilot@example.org";
        link.szHyperText = "b";
        EvInterface.getInterface().ISetSheetHyperLinkInfo(link);
        moreOnCell(activity, 130, 23).findViewById(23).performClick(); // open link
        assertEquals("mailto:pilot@example.org", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void insertedChartOpensTheChartPanelKeepsAnotherTypeStyleAndFont() throws Exception {
        EngineCalls calls = EngineCalls.install(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir);
        SheetEditorActivity activity = open("a\t1\nb\t2");
        menu(activity, 280); // edit mode
        insertChart(activity);
        android.graphics.Point chart = new android.graphics.Point(activity.getScreenView().GetObjectInfo().endRangePoint);
        barButton(activity, android.R.drawable.ic_menu_edit).performClick();
        Host.idle(100);
        // the chart panel shows the inserted column chart; bar is picked
        assertTrue(activity.findViewById(R.id.ico_insert_chart_01).isShown());
        assertTrue(activity.findViewById(R.id.ico_insert_chart_01).isSelected());
        activity.findViewById(R.id.ico_insert_chart_03).performClick();
        Host.idle(100);
        // its style tab shows the list's style (2)
        activity.findViewById(R.id.panel_head_item4).performClick();
        Host.idle(100);
        assertTrue(activity.findViewById(R.id.ico_insert_style_chart_21).isSelected());
        // each style's tile has a colour of its own; another style is picked
        java.util.Set<Integer> colours = new java.util.HashSet<>();
        ViewGroup tiles = (ViewGroup) activity.findViewById(R.id.panel_edit_content_linear_potrait);
        for (int row = 0; row < tiles.getChildCount(); row++) {
            for (int col = 0; col < 4; col++) {
                android.widget.ImageView tile = (android.widget.ImageView) ((ViewGroup) tiles.getChildAt(row)).getChildAt(col);
                colours.add(((android.graphics.drawable.BitmapDrawable) tile.getDrawable()).getBitmap().getPixel(0, 0));
            }
        }
        assertEquals(24, colours.size());
        activity.findViewById(R.id.ico_insert_style_chart_33).performClick();
        Host.idle(100);
        barButton(activity, android.R.drawable.ic_menu_edit).performClick(); // closes the panel
        Host.idle(100);

        // a cell, then the chart again: its panel shows the bar chart and the picked style
        tap(activity, 20, 23);
        assertEquals(1, activity.getScreenView().GetObjectInfo().mObjectType);
        tap(activity, chart.x - 5, chart.y - 5);
        barButton(activity, android.R.drawable.ic_menu_edit).performClick();
        Host.idle(100);
        activity.findViewById(R.id.panel_head_item1).performClick();
        Host.idle(100);
        assertTrue(activity.findViewById(R.id.ico_insert_chart_03).isShown());
        assertTrue(activity.findViewById(R.id.ico_insert_chart_03).isSelected());
        assertFalse(activity.findViewById(R.id.ico_insert_chart_01).isSelected());
        activity.findViewById(R.id.panel_head_item4).performClick();
        Host.idle(100);
        assertTrue(activity.findViewById(R.id.ico_insert_style_chart_33).isSelected());
        assertFalse(activity.findViewById(R.id.ico_insert_style_chart_21).isSelected());
        // its format tab's font list: a name other than the first goes to the engine, with the chart's size
        activity.findViewById(R.id.panel_head_item3).performClick();
        Host.idle(100);
        activity.findViewById(R.id.chartfontface).findViewById(R.id.button_03).performClick();
        Host.idle(100);
        assertEquals(calls.log.toString(), 1, calls.of("IChartFontInfo Tahoma 1.0").size());
        activity.findViewById(R.id.chartfontsize).findViewById(R.id.button_04).performClick();
        Host.idle(100);
        assertEquals(calls.log.toString(), 1, calls.of("IChartFontInfo Tahoma 1.25").size());
        // the chart's panel opened again marks Tahoma and 1.25
        barButton(activity, android.R.drawable.ic_menu_edit).performClick(); // closes the panel
        Host.idle(100);
        tap(activity, 20, 23);
        tap(activity, chart.x - 5, chart.y - 5);
        barButton(activity, android.R.drawable.ic_menu_edit).performClick();
        Host.idle(100);
        activity.findViewById(R.id.panel_head_item3).performClick();
        Host.idle(100);
        assertTrue(activity.findViewById(R.id.chartfontface).findViewById(R.id.button_03).isSelected());
        assertFalse(activity.findViewById(R.id.chartfontface).findViewById(R.id.button_01).isSelected());
        assertTrue(activity.findViewById(R.id.chartfontsize).findViewById(R.id.button_04).isSelected());
    }

    /** A finger down on the selected cells' corner handle, moved to the point (see the other drag). */
    private static void drag(SheetEditorActivity activity, int toX, int toY) {
        EV.RANGE cell = activity.getCellInfo().tSelectedRange;
        drag(activity, cell.nRight, cell.nBottom, toX, toY);
    }

    /** A finger down at (x, y), moved in steps to the point, held there (no fling), and up. */
    private static void drag(SheetEditorActivity activity, int x, int y, int toX, int toY) {
        View page = activity.findViewById(R.id.EvBaseView);
        long t = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        Host.idle(100);
        for (int i = 1; i <= 4; i++) {
            page.dispatchTouchEvent(MotionEvent.obtain(t, t + 100 + 50 * i, MotionEvent.ACTION_MOVE, x + (toX - x) * i / 4, y + (toY - y) * i / 4, 0));
            Host.idle(50);
        }
        Host.idle(300);
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 590, MotionEvent.ACTION_MOVE, toX, toY, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, toX, toY, 0));
        Host.idle(500);
    }

    @Test
    public void dragUpBringsTheRowsBelowTheScreenIntoReach() throws Exception {
        SheetEditorActivity activity = open(java.util.stream.IntStream.rangeClosed(1, 45).mapToObj(String::valueOf).collect(java.util.stream.Collectors.joining("\n")));
        Host.surfaceResized(activity); // the engine paints at the sheet view's own size, as on a device
        menu(activity, 280); // edit mode
        drag(activity, 20, 300, 20, 100); // the sheet up by 200 pixels
        tap(activity, 20, 272); // row 45, below the screen before the drag
        assertEquals("45", ((EditText) activity.findViewById(R.id.sheet_function_edit)).getText().toString());
    }

    /** Inserts a column chart from the chart list on the selected cells. */
    private static void insertChart(SheetEditorActivity activity) {
        DocumentScreens.menu(activity, android.R.drawable.ic_menu_add, 19);
        DocumentScreens.runStarted(activity, list -> shadowOf((GridView) list.findViewById(R.id.grid_chart_list)).performItemClick(0));
    }

    /** Taps the selected chart and its popup's More, Chart data range: the range field's text. */
    private static String chartDataRange(SheetEditorActivity activity) {
        android.graphics.Point from = activity.getScreenView().GetObjectInfo().startRangePoint;
        android.graphics.Point to = activity.getScreenView().GetObjectInfo().endRangePoint;
        moreAt(activity, (from.x + to.x) / 2, (from.y + to.y) / 2).findViewById(81).performClick();
        Host.idle(500);
        assertTrue(activity.findViewById(R.id.chartDataRangeLinearLayout).isShown());
        return ((EditText) activity.findViewById(R.id.chartDataRangeEditText)).getText().toString();
    }

    @Test
    public void handleDragSelectsARangeAndAChartIsMadeOnIt() throws Exception {
        SheetEditorActivity activity = open("x\ta\tb\n1\t2\t3\n4\t5\t6\n7\t8\t9");
        menu(activity, 280); // edit mode
        tap(activity, 20, 23); // A1
        drag(activity, 232, 75); // its corner handle, to C4
        EV.RANGE range = activity.getCellInfo().tSelectedRange;
        assertEquals("A1..C4", "0 0 3 2", range.nRow1 + " " + range.nCol1 + " " + range.nRow2 + " " + range.nCol2);
        assertFalse(activity.IsSingleCell());
        assertEquals("x", ((EditText) activity.findViewById(R.id.sheet_function_edit)).getText().toString());
        insertChart(activity);
        assertEquals("=Sheet1!$A$1:$C$4", chartDataRange(activity));
    }

    @Test
    public void chartPopupPicksANewDataRangeAndTheChartKeepsIt() throws Exception {
        SheetEditorActivity activity = open("x\ta\tb\n1\t2\t3\n4\t5\t6\n7\t8\t9");
        menu(activity, 280); // edit mode
        insertChart(activity); // on A1
        assertEquals("=Sheet1!$A$1:$A$1", chartDataRange(activity));
        // picked on the sheet: B2, then its handle to C3; the field follows
        tap(activity, 130, 40);
        drag(activity, 232, 58);
        assertEquals("=Sheet1!$B$2:$C$3", ((EditText) activity.findViewById(R.id.chartDataRangeEditText)).getText().toString());
        DocumentScreens.done(activity);
        Host.idle(500);
        assertFalse(activity.findViewById(R.id.chartDataRangeLinearLayout).isShown());
        // the chart is selected again and holds the range picked
        assertEquals(8, activity.getScreenView().GetObjectInfo().mObjectType);
        assertEquals("=Sheet1!$B$2:$C$3", chartDataRange(activity));
    }

    @Test
    public void replaceAllReplacesInEveryCell() throws Exception {
        SheetEditorActivity activity = open("red\tfish\fred red");
        menu(activity, 280); // edit mode
        barButton(activity, android.R.drawable.ic_menu_search).performClick();
        Host.idle(0);
        activity.findViewById(R.id.find_match_button).performClick();
        Host.idle(0);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.ListSearchOptionButton).performClick();
        Host.idle(0);
        ((EditText) activity.findViewById(R.id.replace_src_edit)).setText("red");
        ((EditText) activity.findViewById(R.id.replace_dst_edit)).setText("blue");
        activity.findViewById(R.id.replaceall_btn).performClick();
        Host.idle(1000);
        AlertDialog count = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(count.isShowing());
        assertTrue(Host.visibleTexts(count.getWindow().getDecorView()).contains("3 matches replaced."));
        count.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("blue\tfish\fblue blue", saved(activity));
    }
}
