/*
 * Tests the settings screen, opened with the extras the home screen sends, by clicking rows of its
 * list and reading the RuntimeConfig preferences they write. click finds a row by item id,
 * skipping title rows, and reports whether the build shows it. chooseInDialogList picks an entry
 * in the newest dialog's list and expects that dialog to close. checkBox builds a row and returns
 * its selection view. Other tests cover clearing recent files behind a confirmation, picking the
 * start folder through FileSelectActivity and passing its result back, closing on the app's close
 * broadcast, and the about and licence screens.
 */
package com.privenex.polarisoffice5.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;

import com.privenex.common.config.RuntimeConfig;
import com.privenex.common.define.CMDefine;
import com.privenex.filemanager.database.recent.RecentFileManager;
import com.privenex.filemanager.file.FileListItem;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.OfficeProductInfo;
import com.privenex.polarisoffice5.OfficeWebView;
import com.privenex.polarisoffice5.dialog.FileSelectActivity;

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

/** The settings screen as the home screen's menu opens it: each item the build shows, writing its preference. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

	private Host host;
	/**
	 * Initialised at construction; JUnit builds a new test instance for every test.
	 */
	private final Context app = RuntimeEnvironment.getApplication();
	private final RuntimeConfig config = RuntimeConfig.getInstance();

	@Before
	public void startHost() throws Exception {
		host = Host.start();
	}

	@After
	public void stopHost() {
		host.stop();
	}

	/** The intent OfficeHomeActivity.onSetting sends. */
	private SettingActivity open() {
		Intent intent = new Intent(app, SettingActivity.class);
		intent.putExtra("key_version", app.getString(R.string.engine_version));
		intent.putExtra("key_interanl_mode", true);
		// setup() creates, starts and resumes the screen, so its list is filled before any row is
		// clicked.
		return Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
	}

	private static ListView list(SettingActivity settings) {
		return (ListView) settings.findViewById(R.id.cm_setting_list);
	}

	/** Clicks the row of the given item; false when the build does not show it. */
	private static boolean click(SettingActivity settings, int id) {
		ListView list = list(settings);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			SettingItem item = (SettingItem) list.getAdapter().getItem(i);
			// Title rows are passed over even when their id matches.
			if (!item.m_IsTitle && item.m_nId == id) {
				// No row view is passed; the position doubles as the row id.
				list.performItemClick(null, i, i);
				Host.idle(0);
				return true;
			}
		}
		return false;
	}

	private static void chooseInDialogList(int position) {
		// The dialog must be showing before the pick and gone after it, so choosing an entry is
		// what dismisses it.
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		ListView list = (ListView) dialog.findViewById(R.id.cm_menu_list);
		list.performItemClick(null, position, position);
		Host.idle(0);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void eachShownItemWritesItsPreference() {
		SettingActivity settings = open();
		// Shown in this build: backup, auto recovery, sheet keypad, extensions, view mode.
		assertTrue(click(settings, SettingActivity.SETTING_CREATE_BACKUP));
		// The read defaults to false, so true can only come from the value the click stored.
		assertTrue(config.getBooleanPreference(settings, 12, false));
		assertTrue(click(settings, SettingActivity.SETTING_SHEET_KEYPAD));
		assertTrue(config.getBooleanPreference(settings, 19, false));
		assertTrue(click(settings, SettingActivity.SETTING_DISPLAY_FILE));
		// Here the read defaults to true, so false shows the click stored false.
		assertFalse(config.getBooleanPreference(settings, 13, true));

		assertTrue(click(settings, SettingActivity.SETTING_AUTO_RECOVERY));
		// The third entry of the cycle list is expected to turn recovery on under key 16 and store
		// 3 as the cycle under key 17.
		chooseInDialogList(2);
		assertTrue(config.getBooleanPreference(settings, 16, false));
		assertEquals(3, config.getIntPreference(settings, 17, 0));

		assertTrue(click(settings, SettingActivity.SETTING_DEFAULT_VIEWMODE));
		chooseInDialogList(1);
		// The second view-mode entry is expected to store false under key 135.
		assertFalse(config.getBooleanPreference(settings, 135, true));

		// Not in the enterprise build.
		assertFalse(click(settings, SettingActivity.SETTING_DEFAULT_FORMAT));
		// Each of these returns false because no row in the list carries its id.
		assertFalse(click(settings, SettingActivity.SETTING_AUTO_FIT));
		assertFalse(click(settings, SettingActivity.SETTING_USE_NETWORK));
		assertFalse(click(settings, SettingActivity.SETTING_UPDATE));
	}

	@Test
	public void checkBoxesToggleTheirPreferences() {
		SettingActivity settings = open();
		ListView list = list(settings);
		checkBox(list, SettingActivity.SETTING_CREATE_BACKUP).performClick();
		Host.idle(0);
		assertTrue(config.getBooleanPreference(settings, 12, false));

		// Auto recovery is on by default; its box turns it off and puts the cycle back to 2.
		config.setIntPreference(settings, 17, 5);
		checkBox(list, SettingActivity.SETTING_AUTO_RECOVERY).performClick();
		Host.idle(0);
		assertFalse(config.getBooleanPreference(settings, 16, true));
		assertEquals(2, config.getIntPreference(settings, 17, 0));
	}

	private static android.view.View checkBox(ListView list, int id) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			SettingItem item = (SettingItem) list.getAdapter().getItem(i);
			if (!item.m_IsTitle && item.m_nId == id)
				return list.getAdapter().getView(i, null, list).findViewById(R.id.settings_item_selected);
		}
		// Fails the test outright when the row is absent rather than returning null.
		throw new AssertionError("no item " + id);
	}

	@Test
	public void clearRecentHistoryEmptiesTheListAfterConfirmation() throws Exception {
		File doc = new File(CMDefine.OfficeDefaultPath.SDROOT_PATH, "Minutes.docx");
		doc.getParentFile().mkdirs();
		// An empty file is created and entered in the recent list, so clearing has something to
		// remove.
		new FileOutputStream(doc).close();
		RecentFileManager.getInstance().InsertFileInfoToDB(app, doc.getAbsolutePath());
		SettingActivity settings = open();

		assertTrue(click(settings, SettingActivity.SETTING_CLEAR_RECENT));
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// The negative button must leave the recent list as it was.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Host.idle(0);
		assertFalse(RecentFileManager.getInstance().isEmpty(app));

		assertTrue(click(settings, SettingActivity.SETTING_CLEAR_RECENT));
		dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Host.idle(0);
		assertTrue(RecentFileManager.getInstance().isEmpty(app));

		// With nothing left to clear, the item does nothing.
		assertTrue(click(settings, SettingActivity.SETTING_CLEAR_RECENT));
		// No new dialog appeared: the newest one is still the earlier confirmation.
		assertTrue(dialog == ShadowAlertDialog.getLatestDialog());
	}

	@Test
	public void startFolderIsChosenAndStored() throws Exception {
		File folder = new File(CMDefine.OfficeDefaultPath.SDROOT_PATH, "Work");
		folder.mkdirs();
		// The folder chosen before; the picker opens there.
		config.setStringPreference(app, 15, CMDefine.OfficeDefaultPath.SDROOT_PATH);
		SettingActivity settings = open();
		assertTrue(click(settings, SettingActivity.SETTING_START_FOLDER));
		ShadowActivity.IntentForResult pick = shadowOf(settings).peekNextStartedActivityForResult();
		assertEquals(FileSelectActivity.class.getName(), pick.intent.getComponent().getClassName());
		assertEquals(4176, pick.requestCode);
		// The picker gets an int 16 under the same extra key that open() fills with a boolean.
		assertEquals(16, pick.intent.getIntExtra("key_interanl_mode", 0));
		assertEquals(CMDefine.OfficeDefaultPath.SDROOT_PATH, pick.intent.getStringExtra("key_current_folder"));

		FileSelectActivity select = Robolectric.buildActivity(FileSelectActivity.class, pick.intent).setup().get();
		ListView files = (ListView) select.findViewById(R.id.file_list);
		// the folder is listed by the screen's own thread
		Host.waitFor(() -> indexOf(files, "Work") >= 0);
		// After the listing appears, a further idle passes before the row is clicked.
		Host.idle(500);
		int work = indexOf(files, "Work");
		files.performItemClick(files.getAdapter().getView(work, null, files), work, work);
		Host.idle(500);
		// This title button on the picker confirms the selected folder and finishes the picker.
		select.findViewById(R.id.title_menu_setting).performClick();
		assertTrue(select.isFinishing());
		// The picker's result is delivered by hand, with the request intent the settings screen
		// sent.
		shadowOf(settings).receiveResult(pick.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
		Host.idle(0);

		assertEquals(folder.getAbsolutePath(), config.getStringPreference(settings, 15, null));
		// The browser's last folder (cleared at each start) takes it too.
		assertEquals(folder.getAbsolutePath(), config.getStringPreference(settings, 3, null));
	}

	@Test
	public void closesWhenTheAppIsClosed() {
		SettingActivity settings = open();
		// Sending this broadcast action is expected to finish the settings screen.
		app.sendBroadcast(new Intent("com.privenex.polarisoffice.entbiz.citrix.CLOSE"));
		Host.idle(0);
		assertTrue(settings.isFinishing());
	}

	@Test
	public void aboutAndLicenceTermsOpen() {
		SettingActivity settings = open();
		assertTrue(click(settings, SettingActivity.SETTING_ABOUT));
		Intent about = shadowOf(settings).getNextStartedActivity();
		assertEquals(OfficeProductInfo.class.getName(), about.getComponent().getClassName());
		OfficeProductInfo info = Robolectric.buildActivity(OfficeProductInfo.class, about).setup().get();
		// The about screen is expected to show "version " followed by the same engine version
		// string that open() passes as key_version.
		assertTrue(Host.visibleTexts(info.getWindow().getDecorView()).contains("version " + settings.getString(R.string.engine_version)));

		assertTrue(click(settings, SettingActivity.SETTING_EULA));
		Intent eula = shadowOf(settings).getNextStartedActivity();
		assertEquals(OfficeWebView.class.getName(), eula.getComponent().getClassName());
		// The licence item opens the web screen with the URL taken from the po_url_eula resource.
		assertEquals(settings.getString(R.string.po_url_eula), eula.getStringExtra("key_web_url"));
	}

	/**
	 * Returns the position of the first FileListItem row whose name equals the given name,
	 * skipping rows of other types, or -1 when there is none.
	 */
	private static int indexOf(ListView files, String name) {
		for (int i = 0; i < files.getAdapter().getCount(); i++)
			if (files.getAdapter().getItem(i) instanceof FileListItem && name.equals(((FileListItem) files.getAdapter().getItem(i)).name))
				return i;
		return -1;
	}
}
