/*
 * Robolectric tests that drive TextEditorActivity the way the launcher starts it for a text file.
 * Each test writes a file into external storage and opens it with open(), which builds the launch
 * intent and waits until the editor thread has loaded the text. Tests then act through the shown
 * action bar with bar() and menu(), and check the editor's text and selection, the bytes written
 * back to disk, started activities, dialogs and toasts. A Host is started before each test and
 * stopped after it. The controller field holds the activity of the running test, and tests that
 * turn printing on leave bPrint set until stopHost clears it.
 */
package com.privenex.polarisoffice5.text.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ViewSwitcher;

import com.privenex.common.config.RuntimeConfig;
import com.privenex.office.evengine.EvInterface;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.InterfaceManager;
import com.privenex.polarisoffice5.common.MultiListItem;
import com.privenex.polarisoffice5.common.SaveAsActivity;
import com.privenex.polarisoffice5.text.control.EditCtrl;
import com.privenex.polarisprint.print.PrintPreviewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import host.Host;

/** The text editor as OfficeLauncherActivity starts it for a .txt file, once past the licence check. */
@RunWith(RobolectricTestRunner.class)
public class TextEditorActivityTest {

    private Host host;

    @Before
    public void startHost() throws Exception {
        host = Host.start();
        // Past the licence check the launcher has created the document engine's interface.
        EvInterface.getInterface(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir);
    }

    @After
    public void stopHost() {
        // Print tests set this flag on the shared SDK interface, so it is put back to its default
        // of off before the host stops and the next test starts without print.
        InterfaceManager.getInstance().getSdkInterface().mIUserConfig.bPrint = false;
        host.stop();
    }

    private static File write(String name, byte[] bytes) throws Exception {
        // Robolectric's external storage directory may not exist yet, so it is created before the
        // file; writing to an existing name replaces its bytes.
        File dir = Environment.getExternalStorageDirectory();
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(bytes);
        }
        return f;
    }

    /** The intent OfficeLauncherActivity sends for a text file. */
    private ActivityController<TextEditorActivity> controller;

    /**
     * Registers the path, launches the activity with the launcher's extras, and returns once any
     * text has loaded; view mode is the starting mode for an existing file.
     */
    private TextEditorActivity open(File file) {
        // The path is registered before the activity is built, as the launcher does.
        TextEditorActivity.addOpenPath(file.getPath());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TextEditorActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("INTCMD", 0)
                .putExtra("key_filename", file.getPath())
                .putExtra("key_new_file", (String) null)
                .putExtra("key_auto_save_test", 0);
        // setup() takes the activity through create, start and resume, and stores the controller
        // so a test can later drive pause, stop and destroy.
        controller = Robolectric.buildActivity(TextEditorActivity.class, intent).setup();
        Host.idle(500);
        // the text is read on the editor's own thread
        TextEditorActivity a = controller.get();
        // An empty file never yields text, so waiting here would never succeed; the wait is
        // skipped for it.
        if (file.length() > 0) {
            try {
                waitFor(() -> a.getEditCtrl().getText().length() > 0);
            } catch (InterruptedException e) {
                // open() declares no checked exceptions, so an interrupt while waiting is rethrown
                // unchecked.
                throw new IllegalStateException(e);
            }
        }
        return a;
    }

    /** A view of the action bar that is shown (the view and edit bars hold the same ids). */
    private static View bar(TextEditorActivity a, int id) {
        ViewSwitcher switcher = (ViewSwitcher) a.findViewById(R.id.te_actionbar_switcher);
        // getCurrentView returns whichever bar the switcher shows, so the same id finds the
        // view-mode button before editing and the edit-mode button after.
        return switcher.getCurrentView().findViewById(id);
    }

    /** Opens the action bar menu behind the given button and picks the item with the given id. */
    private static void menu(TextEditorActivity a, int button, int itemId) {
        bar(a, button).performClick();
        Host.idle(0);
        // The popup opened by the click is the latest one Robolectric recorded for the
        // application.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = popup.getContentView().findViewById(R.id.actionList);
        // Rows are matched by their item id, not by position, because which items a menu shows can
        // change, for example Print only when bPrint is on.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((MultiListItem) list.getAdapter().getItem(i)).getItemId() == itemId) {
                // A row that has not been laid out has no child view, so null is passed; the
                // position and the row id are both i.
                list.performItemClick(list.getChildCount() > i ? list.getChildAt(i) : null, i, i);
                Host.idle(0);
                return;
            }
        }
        // Reached only when no row carries the id, so a test fails at once instead of silently
        // doing nothing.
        throw new AssertionError("no menu item " + itemId);
    }

    /**
     * Waits through Host.waitFor until the condition holds, then runs Host.idle(600) so follow-up
     * work has run before the caller asserts.
     */
    private static void waitFor(BooleanSupplier cond) throws InterruptedException {
        Host.waitFor(cond);
        Host.idle(600);
    }

    private static void toEditMode(TextEditorActivity a) {
        // Item 15 of the main menu switches to editing; the assert checks that the view mode is
        // now 0, the mode the editing tests need.
        menu(a, R.id.btnMenu, 15);
        assertEquals(0, a.getViewMode());
    }

    @Test
    public void opensEucKrFileInItsEncoding() throws Exception {
        String text = "안녕하세요. 텍스트 편집기에서 한국어 파일을 엽니다.\n두 번째 줄입니다. 인코딩은 자동으로 찾습니다.\n";
        TextEditorActivity a = open(write("korean.txt", text.getBytes(Charset.forName("EUC-KR"))));
        assertEquals(text, a.getEditCtrl().getText().toString());
        // getCharset is run again on the bytes of the file the intent named, starting at offset 0,
        // and must report the same encoding the text was decoded with.
        assertEquals("EUC-KR", a.getCharset(Files.readAllBytes(new File(a.getIntent().getStringExtra("key_filename")).toPath()), 0));
    }

    @Test
    public void opensHeaderlessUtf16File() throws Exception {
        String text = "Plain text without a byte order mark.\n";
        // Encoded as UTF-16LE with no byte order mark, every ASCII character is followed by a zero
        // byte; the editor must still decode the text exactly.
        TextEditorActivity a = open(write("le.txt", text.getBytes(Charset.forName("UTF-16LE"))));
        assertEquals(text, a.getEditCtrl().getText().toString());
    }

    @Test
    public void fileOverFiveMegabytesOpensForReadingOnly() throws Exception {
        // 5 * 1024 * 1024 + 1 = 5,242,881 bytes, one byte past the 5 MB limit.
        byte[] big = new byte[5 * 1024 * 1024 + 1];
        java.util.Arrays.fill(big, (byte) 'a');
        // A newline at index 79, 159 and every 80th byte after gives 80-byte lines rather than one
        // line of five million characters.
        for (int i = 79; i < big.length; i += 80) {
            big[i] = '\n';
        }
        TextEditorActivity a = open(write("big.txt", big));
        // A file this large opens in view mode 2 instead of the usual view mode.
        assertEquals(2, a.getViewMode());
        assertTrue(a.isOver5mb());
        // The menu offers no switch to editing.
        bar(a, R.id.btnMenu).performClick();
        Host.idle(0);
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.actionList);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Item 15 is the switch to editing that toEditMode uses; no row may carry it.
            assertTrue(((MultiListItem) list.getAdapter().getItem(i)).getItemId() != 15);
        }
    }

    @Test
    public void editUndoRedo() throws Exception {
        TextEditorActivity a = open(write("edit.txt", "hello\n".getBytes("UTF-8")));
        toEditMode(a);
        EditCtrl edit = a.getEditCtrl();
        // Offset 5 is just before the newline of "hello\n".
        edit.getText().insert(5, " world");
        Host.idle(0);
        assertEquals("hello world\n", edit.getText().toString());
        // An edit enables the undo button on the edit bar.
        assertTrue(bar(a, R.id.btnUndo).isEnabled());

        bar(a, R.id.btnUndo).performClick();
        waitFor(() -> edit.getText().toString().equals("hello\n"));
        bar(a, R.id.btnRedo).performClick();
        waitFor(() -> edit.getText().toString().equals("hello world\n"));
    }

    @Test
    public void anEditAfterTenUndoneCanItselfBeUndone() throws Exception {
        TextEditorActivity a = open(write("groups.txt", "text\n".getBytes("UTF-8")));
        toEditMode(a);
        EditCtrl edit = a.getEditCtrl();
        for (int i = 0; i < 10; i++) {
            // Each insert is a digit and a space, two characters, placed before the final newline;
            // the test expects each to be its own undo step.
            edit.getText().insert(edit.length() - 1, i + " "); // a word each: ten undo steps
            Host.idle(0);
        }
        for (int i = 0; i < 10; i++) {
            int length = edit.length();
            bar(a, R.id.btnUndo).performClick();
            // Each undo must take back exactly one two-character insert; after ten the text is
            // "text\n" again.
            waitFor(() -> edit.length() == length - 2);
        }
        // Offset 4 is before the newline, giving "textnew\n"; the following undo must go back to
        // "text\n", so an edit made after all ten undos is itself undoable.
        edit.getText().insert(4, "new");
        Host.idle(0);
        bar(a, R.id.btnUndo).performClick();
        waitFor(() -> edit.getText().toString().equals("text\n"));
    }

    @Test
    public void undoOfAnEditFarIntoALongFileTakesBackThatEdit() throws Exception {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 800; i++) {
            sb.append("Line ").append(i).append(".\n"); // read in 3000-character blocks
        }
        String text = sb.toString();
        File f = write("long.txt", text.getBytes("UTF-8"));
        TextEditorActivity a = open(f);
        toEditMode(a);
        EditCtrl edit = a.getEditCtrl();
        // A first edit at the start of the file, which must survive the later undo.
        edit.getText().insert(0, "first ");
        Host.idle(0);
        bar(a, R.id.btnFind).performClick();
        Host.idle(0);
        ((EditText) bar(a, R.id.edtFind)).setText("Line 799.");
        bar(a, R.id.btnFindNextFind).performClick();
        waitFor(() -> edit.getSelectionEnd() - edit.getSelectionStart() == 9);
        // The second edit goes right after the found line, deep in the file.
        edit.getText().insert(edit.getSelectionEnd(), " last");
        Host.idle(0);
        bar(a, R.id.btnUndo).performClick();
        waitFor(() -> !edit.getText().toString().contains(" last"));
        // Item 0 of the file menu saves; the file must then hold the first edit and not the undone
        // one.
        menu(a, R.id.tvFormatIcon, 0);
        waitFor(() -> readQuietly(f).equals("first " + text));
    }

    @Test
    public void findAndReplace() throws Exception {
        // "one " is 4 characters, so the first "cat" starts at 4; "one cat, two " is 13, so the
        // second starts at 13.
        TextEditorActivity a = open(write("find.txt", "one cat, two cat, three dog\n".getBytes("UTF-8")));
        EditCtrl edit = a.getEditCtrl();
        bar(a, R.id.btnFind).performClick();
        Host.idle(0);
        ((EditText) bar(a, R.id.edtFind)).setText("cat");
        bar(a, R.id.btnFindNextFind).performClick();
        waitFor(() -> edit.getSelectionEnd() - edit.getSelectionStart() == 3);
        assertEquals(4, edit.getSelectionStart());
        bar(a, R.id.btnFindNextFind).performClick();
        waitFor(() -> edit.getSelectionStart() == 13);

        // Replacing is tested in edit mode; item 13 of the find options opens the replace fields.
        toEditMode(a);
        menu(a, R.id.btnFindOption, 13);
        ((EditText) bar(a, R.id.edtReplaceFind)).setText("cat");
        ((EditText) bar(a, R.id.edtReplace)).setText("bird");
        bar(a, R.id.btnReplaceAll).performClick();
        // Replace all changes both matches and leaves "dog" untouched.
        waitFor(() -> edit.getText().toString().equals("one bird, two bird, three dog\n"));
    }

    @Test
    public void findHonoursMatchCaseAndWholeWordAndSaysWhenNothingIsFound() throws Exception {
        // "Cat" spans 0 to 3, "category" starts at 4 and the lowercase word "cat" starts at 13.
        TextEditorActivity a = open(write("rules.txt", "Cat category cat.\n".getBytes("UTF-8")));
        EditCtrl edit = a.getEditCtrl();
        bar(a, R.id.btnFind).performClick();
        Host.idle(0);
        // Options 9 and 11 are picked one after the other, each by reopening the options menu.
        menu(a, R.id.btnFindOption, 9);
        menu(a, R.id.btnFindOption, 11);
        // the options opened again show both ticked
        bar(a, R.id.btnFindOption).performClick();
        Host.idle(0);
        PopupWindow options = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView rows = options.getContentView().findViewById(R.id.actionList);
        for (int i = 0; i < 2; i++) {
            // Rows are built straight from the adapter, since the popup's own list may not have
            // laid them out.
            android.widget.CheckBox box = rows.getAdapter().getView(i, null, rows).findViewById(R.id.checkBox01);
            assertTrue(box.isChecked());
            assertNotNull("the box is drawn", box.getButtonDrawable());
        }
        // The options popup is closed so the next click reaches the search field and not the
        // popup.
        options.dismiss();
        ((EditText) bar(a, R.id.edtFind)).setText("cat");
        bar(a, R.id.btnFindNextFind).performClick();
        waitFor(() -> edit.getSelectionEnd() - edit.getSelectionStart() == 3);
        // With both options ticked, the capital "Cat" at 0 and the "cat" inside "category" at 4
        // are skipped, leaving 13.
        assertEquals(13, edit.getSelectionStart());

        ((EditText) bar(a, R.id.edtFind)).setText("dog");
        bar(a, R.id.btnFindNextFind).performClick();
        // A word that is not in the text produces the search-failed toast.
        waitFor(() -> ShadowToast.showedToast(a.getString(R.string.dm_result_search_fail)));
    }

    @Test
    public void saveAndSaveAs() throws Exception {
        File f = write("save.txt", "first\n".getBytes("UTF-8"));
        TextEditorActivity a = open(f);
        toEditMode(a);
        a.getEditCtrl().getText().insert(0, "new ");
        Host.idle(0);
        // Item 0 of the file menu writes the edit back to the file that was opened.
        menu(a, R.id.tvFormatIcon, 0);
        waitFor(() -> readQuietly(f).equals("new first\n"));

        File copy = new File(f.getParentFile(), "copy.txt");
        // Item 1 starts SaveAsActivity for a result instead of writing anything itself.
        menu(a, R.id.tvFormatIcon, 1);
        Intent saveAs = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(SaveAsActivity.class.getName(), saveAs.getComponent().getClassName());
        // The save-as screen is told the current file's path.
        assertEquals(f.getPath(), saveAs.getStringExtra("key_current_file"));
        // The name the user gives in the save-as screen comes back as its result.
        shadowOf(a).receiveResult(saveAs, Activity.RESULT_OK, new Intent().putExtra("key_new_file", copy.getPath()));
        // The editor writes its current text to the path given in the result.
        waitFor(() -> readQuietly(copy).equals("new first\n"));
    }

    @Test
    public void saveAsKeepsANameStartingWithADotRefusedWhenShownAgain() throws Exception {
        TextEditorActivity a = open(write("dot.txt", "first\n".getBytes("UTF-8")));
        toEditMode(a);
        menu(a, R.id.tvFormatIcon, 1);
        // The save-as screen is started for real so its own views can be checked.
        ActivityController<Activity> saveAs = Host.startNext(a);
        ((android.widget.EditText) saveAs.get().findViewById(R.id.saveas_editname)).setText(".hidden");
        // A name starting with a dot leaves the save button disabled.
        assertTrue(!saveAs.get().findViewById(R.id.common_actionbar_text_button).isEnabled());
        // After pause and resume the button must still be disabled for the same name.
        saveAs.pause().resume();
        assertTrue(!saveAs.get().findViewById(R.id.common_actionbar_text_button).isEnabled());
    }

    @Test
    public void backWithChangesAsksToSaveAndSavesBeforeClosing() throws Exception {
        File f = write("back.txt", "kept\n".getBytes("UTF-8"));
        TextEditorActivity a = open(f);
        toEditMode(a);
        a.getEditCtrl().getText().insert(0, "new ");
        Host.idle(0);
        // A full back press, key down then key up, is dispatched through the activity.
        for (int action : new int[] { android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP }) {
            a.dispatchKeyEvent(new android.view.KeyEvent(action, android.view.KeyEvent.KEYCODE_BACK));
        }
        Host.idle(0);
        android.app.AlertDialog asked = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(asked.isShowing());
        // The editor must stay open while the save question is showing.
        assertTrue("the editor waits for the answer", !a.isFinishing());
        // Answering yes saves first; the wait then needs both the new text on disk and the
        // activity finishing.
        asked.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> readQuietly(f).equals("new kept\n") && a.isFinishing());
    }

    @Test
    public void utf8FileKeepsItsByteOrderMarkAtItsStartWhenTypedBefore() throws Exception {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 400; i++) {
            sb.append("Line ").append(i).append(".\n"); // over 3000 characters: read in blocks
        }
        String text = sb.toString();
        File f = write("marked.txt", ("\uFEFF" + text).getBytes("UTF-8"));
        TextEditorActivity a = open(f);
        // The byte order mark is not part of the shown text.
        assertEquals(text, a.getEditCtrl().getText().toString());
        toEditMode(a);
        a.getEditCtrl().getText().insert(0, "new ");
        Host.idle(0);
        menu(a, R.id.tvFormatIcon, 0);
        // The saved file must start with the byte order mark and only then the typed "new ".
        waitFor(() -> readQuietly(f).equals("\uFEFFnew " + text));
    }

    @Test
    public void newDocumentSaveAsksForANameAndWritesIt() throws Exception {
        // The directory is created here because write() is not used for a new document.
        File dir = Environment.getExternalStorageDirectory();
        dir.mkdirs();
        File named = new File(dir, "New.txt");
        // OfficeLauncherActivity's start for a new text document.
        TextEditorActivity.addOpenPath(named.getPath());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TextEditorActivity.class)
                .putExtra("INTCMD", 1)
                .putExtra("key_filename", named.getPath())
                .putExtra("key_new_file", named.getPath())
                .putExtra("key_auto_save_test", 0);
        controller = Robolectric.buildActivity(TextEditorActivity.class, intent).setup();
        Host.idle(500);
        TextEditorActivity a = controller.get();
        // A new document opens straight in editing mode, so toEditMode is not called.
        assertEquals(0, a.getViewMode());
        a.getEditCtrl().getText().insert(0, "written here\n");
        Host.idle(0);
        // Saving a new document asks for a name through SaveAsActivity instead of writing at once.
        menu(a, R.id.tvFormatIcon, 0);
        Intent saveAs = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(SaveAsActivity.class.getName(), saveAs.getComponent().getClassName());
        File chosen = new File(dir, "notes.txt");
        shadowOf(a).receiveResult(saveAs, Activity.RESULT_OK, new Intent().putExtra("key_new_file", chosen.getPath()));
        // A new document is written as UTF-16LE with its byte order mark.
        waitFor(() -> readQuietly(chosen, "UTF-16").equals("written here\n"));
        byte[] head = Files.readAllBytes(chosen.toPath());
        // FF then FE is the little-endian byte order mark.
        assertEquals((byte) 0xFF, head[0]);
        assertEquals((byte) 0xFE, head[1]);
        // The placeholder path from the launch intent is never created; only the chosen name is
        // written.
        assertTrue(!named.exists());
    }

    /**
     * UTF-8 is the default for files in these tests.
     */
    private static String readQuietly(File f) {
        return readQuietly(f, "UTF-8");
    }

    /**
     * A missing or unreadable file reads as an empty string, so waits on a file not yet written
     * keep polling instead of throwing.
     */
    private static String readQuietly(File f, String charset) {
        try {
            return new String(Files.readAllBytes(f.toPath()), charset);
        } catch (Exception e) {
            return "";
        }
    }

    @Test
    public void preferencesChangeFontSizeThemeAndEncoding() throws Exception {
        String text = "Grüße aus der Datei.\n";
        // In ISO-8859-1 the umlauts take one byte each, and those bytes are not valid UTF-8.
        File f = write("latin.txt", text.getBytes("ISO-8859-1"));
        TextEditorActivity a = open(f);
        bar(a, R.id.btnProperties).performClick();
        ActivityController<PreferencesActivity> prefs = Host.startNext(a);
        PreferencesActivity p = prefs.get();
        p.findViewById(R.id.tv_fontsize6).performClick();
        p.findViewById(R.id.ivBlackTheme).performClick();
        ListView encodings = (ListView) p.findViewById(R.id.lvEncoding);
        // The encoding list is searched for the UTF-8 row; its position is checked again after the
        // editor closes.
        int utf8 = -1;
        for (int i = 0; i < encodings.getAdapter().getCount(); i++) {
            if ("UTF-8".equals(encodings.getAdapter().getItem(i))) {
                utf8 = i;
            }
        }
        // No row view is passed; only the position and id are used.
        encodings.performItemClick(null, utf8, utf8);
        p.findViewById(R.id.btnDone).performClick();
        assertTrue(p.isFinishing());
        // The preferences screen finishes with a result, which is handed back to the editor with
        // request code 1.
        Host.returnResult(a, p, 1);
        Host.idle(500);

        EditCtrl edit = a.getEditCtrl();
        // The sixth font size button gives 32 scaled by the screen density, in pixels.
        assertEquals(32 * a.getResources().getDisplayMetrics().density, edit.getTextSize(), 0.01f);
        // The black theme sets background theme 2, and the preference with key 22 holds the same
        // value.
        assertEquals(2, edit.getBackgroundTheme());
        assertEquals(2, RuntimeConfig.getInstance().getIntPreference(a, 22, 0));
        // Reopened as UTF-8 (on the editor's own thread): the Latin-1 umlauts no longer decode.
        waitFor(() -> edit.getText().toString().startsWith("Gr\uFFFD"));

        // Size and encoding are kept for the next start once the editor closes.
        a.finish();
        // Driving the lifecycle to destroy lets the editor write its preferences before they are
        // read back.
        controller.pause().stop().destroy();
        // The stored value is 16 while the text size checked above was 32 times the density.
        assertEquals(16, RuntimeConfig.getInstance().getIntPreference(a, 21, 0));
        assertEquals(utf8, RuntimeConfig.getInstance().getIntPreference(a, 23, 0));
    }

    @Test
    public void settingsWithUnsavedChangesSaySaveFirstAndKeepTheEncoding() throws Exception {
        TextEditorActivity a = open(write("unsaved.txt", "kept\n".getBytes("UTF-8")));
        toEditMode(a);
        a.getEditCtrl().getText().insert(0, "new ");
        Host.idle(0);
        bar(a, R.id.btnProperties).performClick();
        // The preferences screen opened during unsaved changes shows an alert with this message.
        PreferencesActivity p = Host.<PreferencesActivity>startNext(a).get();
        assertEquals("The document has unsaved changes. Save it first to change its encoding.",
                shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        ((ListView) p.findViewById(R.id.lvEncoding)).performItemClick(null, 1, 1);
        p.findViewById(R.id.btnDone).performClick();
        // The result still carries encoding 0, not the row picked.
        assertEquals(0, shadowOf(p).getResultIntent().getIntExtra("Encoding", -1));
    }

    @Test
    public void sendByEmailStartsChooserWithTheFile() throws Exception {
        File f = write("mail.txt", "mail me\n".getBytes("UTF-8"));
        // A mail app is installed so sending has a target.
        Host.installMailApp();
        TextEditorActivity a = open(f);
        // Item 4 of the file menu sends the file; unchanged text is attached as the file on disk.
        menu(a, R.id.tvFormatIcon, 4);
        assertEquals(Uri.fromFile(f), Host.sentMail(a).getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void sendByEmailOfChangedTextAttachesASavedCopy() throws Exception {
        File f = write("draft.txt", "draft\n".getBytes("UTF-8"));
        Host.installMailApp();
        TextEditorActivity a = open(f);
        toEditMode(a);
        a.getEditCtrl().getText().insert(0, "new ");
        Host.idle(0);
        menu(a, R.id.tvFormatIcon, 4);
        Uri stream = Host.sentMail(a).getParcelableExtra(Intent.EXTRA_STREAM);
        File copy = new File(stream.getPath());
        // With changes pending, the attachment is a separate file and not the opened one.
        assertTrue(!copy.equals(f));
        waitFor(() -> readQuietly(copy).equals("new draft\n"));
        // The opened file keeps its old text; only the copy holds the edit.
        assertEquals("draft\n", readQuietly(f));
    }

    @Test
    public void ctrlSAfterMailingAChangedDocumentSavesIt() throws Exception {
        File f = write("mailsave.txt", "draft\n".getBytes("UTF-8"));
        Host.installMailApp();
        TextEditorActivity a = open(f);
        toEditMode(a);
        a.getEditCtrl().getText().insert(0, "new ");
        Host.idle(0);
        // Main menu item 16 is picked before mailing.
        menu(a, R.id.btnMenu, 16);
        menu(a, R.id.tvFormatIcon, 4);
        Host.idle(500);
        // A key-up event for S with Ctrl held, built with down time 0, event time 0 and repeat 0,
        // is sent to a bar button.
        bar(a, R.id.btnMenu).dispatchKeyEvent(new android.view.KeyEvent(0, 0, android.view.KeyEvent.ACTION_UP,
                android.view.KeyEvent.KEYCODE_S, 0, android.view.KeyEvent.META_CTRL_ON));
        // After the mailing, Ctrl+S must still write the edit to the opened file.
        waitFor(() -> readQuietly(f).equals("new draft\n"));
    }

    @Test
    public void tapBesideAFoundWordKeepsItSelected() throws Exception {
        TextEditorActivity a = open(write("tap.txt", "one cat, two cat, three dog\n".getBytes("UTF-8")));
        EditCtrl edit = a.getEditCtrl();
        bar(a, R.id.btnFind).performClick();
        Host.idle(0);
        ((EditText) bar(a, R.id.edtFind)).setText("cat");
        bar(a, R.id.btnFindNextFind).performClick();
        waitFor(() -> edit.getSelectionEnd() - edit.getSelectionStart() == 3);
        long t = android.os.SystemClock.uptimeMillis();
        // A tap at (5, 5) pixels, near the start of the text and beside the found word, is sent as
        // a down followed 50 ms later by an up.
        edit.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
        edit.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 5, 5, 0));
        Host.idle(1000);
        // The found "cat" at 4 to 7 stays selected after the tap.
        assertEquals(4, edit.getSelectionStart());
        assertEquals(7, edit.getSelectionEnd());
    }

    @Test
    public void printHandsPagesToPrintScreen() throws Exception {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 120; i++) {
            sb.append("Line ").append(i).append(" of the text to print.\n");
        }
        // Print is offered when the user config allows it (its default is off).
        InterfaceManager.getInstance().getSdkInterface().mIUserConfig.bPrint = true;
        TextEditorActivity a = open(write("print.txt", sb.toString().getBytes("UTF-8")));
        // Item 3 of the file menu prints; the print screen starts once pages have been rendered.
        menu(a, R.id.tvFormatIcon, 3);
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PrintPreviewActivity.class.getName(), next.getComponent().getClassName());
        // The print screen is told document type 12.
        assertEquals(12, next.getIntExtra("doc_type", 0));
        int[] pages = next.getIntArrayExtra("key_print_page_range");
        // 120 lines give at least two pages.
        assertTrue(pages.length >= 2);
        File[] images = new File(com.privenex.polarisprint.print.printer.PrinterManager.PRINT_DIR_PATH).listFiles();
        // One image file is written to the print directory for each page in the range.
        assertEquals(pages.length, images.length);
    }

    @Test
    public void printKeepsBlankLines() throws Exception {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 100; i++) {
            sb.append("word ");
        }
        // The hundred words are one line, which may wrap on screen.
        sb.append('\n');
        for (int i = 0; i < 100; i++) {
            sb.append('\n'); // a hundred blank lines
        }
        sb.append("end\n");
        InterfaceManager.getInstance().getSdkInterface().mIUserConfig.bPrint = true;
        TextEditorActivity a = open(write("blank.txt", sb.toString().getBytes("UTF-8")));
        menu(a, R.id.tvFormatIcon, 3);
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        // over a hundred lines at 45 a page
        assertEquals(3, shadowOf(a).getNextStartedActivity().getIntArrayExtra("key_print_page_range").length);
    }

    @Test
    public void ctrlPAfterACancelledPrintOpensThePrintScreen() throws Exception {
        InterfaceManager.getInstance().getSdkInterface().mIUserConfig.bPrint = true;
        TextEditorActivity a = open(write("again.txt", "Print me twice.\n".getBytes("UTF-8")));
        menu(a, R.id.tvFormatIcon, 3);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.idle(1000);
        // Anything started before the cancel is cleared so the check below only sees what Ctrl+P
        // starts.
        shadowOf(a).clearNextStartedActivities();
        // A key-up event for P with Ctrl held is sent to a bar button.
        bar(a, R.id.btnMenu).dispatchKeyEvent(new android.view.KeyEvent(0, 0, android.view.KeyEvent.ACTION_UP,
                android.view.KeyEvent.KEYCODE_P, 0, android.view.KeyEvent.META_CTRL_ON));
        // The wait ends once the latest dialog has closed, after which the print screen must have
        // been started.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PrintPreviewActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void fileMenuShowsItsLastRowWhole() throws Exception {
        // Print is turned on so the file menu has its fourth row.
        InterfaceManager.getInstance().getSdkInterface().mIUserConfig.bPrint = true;
        TextEditorActivity a = open(write("rows.txt", "rows\n".getBytes("UTF-8")));
        bar(a, R.id.tvFormatIcon).performClick();
        Host.idle(0);
        ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.actionList);
        // The popup is as tall as its rows (44 dp each): Print, the fourth, ends inside it.
        View print = list.getChildAt(3);
        // Position 3 holds the Print item, id 3.
        assertEquals(3, ((MultiListItem) list.getAdapter().getItem(3)).getItemId());
        // The failure message shows the row's bottom against the list's height.
        assertTrue(print.getBottom() + " > " + list.getHeight(), print.getBottom() <= list.getHeight());
    }

    @Test
    public void readAloudStartsTheEngineAndTellsWhenItHasNoLanguage() throws Exception {
        TextEditorActivity a = open(write("speak.txt", "Read this sentence aloud.\n".getBytes("UTF-8")));
        // Main menu item 2 reads aloud and creates a TextToSpeech instance, which Robolectric
        // records.
        menu(a, R.id.btnMenu, 2);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertNotNull(tts);
        // Reading aloud puts the editor in show mode 4.
        assertEquals(4, a.getShowMode());
        // The engine reports it is ready.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        Host.idle(500);
        // The host's speech engine offers none of the listed languages.
        assertTrue(ShadowToast.showedToast(a.getString(R.string.te_tts_not_found_tts_engine)));
        // Without a usable language nothing is spoken.
        assertNull(shadowOf(tts).getLastSpokenText());
    }
}
