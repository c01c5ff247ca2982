/*
 * Exercises the program from launch through the home screen under Robolectric. ProgramStart brings
 * the home screen up behind the licence check, and Host runs stub licence and notice servers,
 * idles the looper and returns activity results. Most tests first seed state (files written under
 * the SD root, recent or favourite database rows, stub notices, or a replaced storage plug-in
 * list). They then build home, tap a view, and follow the started intents through OfficeHomeSwitch
 * to the screen it forwards to. Request codes and intent extras are checked as exact values, so
 * they pin the contract between home, the switch and each target screen.
 */
package com.privenex.polarisoffice5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.privenex.common.config.RuntimeConfig;
import com.privenex.common.define.CMDefine;
import com.privenex.common.notice.NoticeService;
import com.privenex.filemanager.TemplateListActivity;
import com.privenex.filemanager.database.favorite.FavoriteListManager;
import com.privenex.filemanager.database.recent.RecentFileManager;
import com.privenex.filemanager.webstorage.WebStorageAPI;
import com.privenex.filemanager.webstorage.objects.WebStorageConfigData;
import com.privenex.office.baseframe.DocumentScreens;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.account.AddAccountActivity;
import com.privenex.polarisoffice5.account.CloudListActivity;
import com.privenex.polarisoffice5.browser.OfficeFileBrowser;
import com.privenex.polarisoffice5.common.SaveAsActivity;
import com.privenex.polarisoffice5.dialog.FileActionBarItem;
import com.privenex.polarisoffice5.favorite.FavoriteListActivity;
import com.privenex.polarisoffice5.ppt.PPTMainActivity;
import com.privenex.polarisoffice5.setting.SettingActivity;
import com.privenex.polarisoffice5.types.TypesListActivity;

import host.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import stub.server.NoticeServer;
import stub.server.RecordedRequest;

/** The program's start and the home screen's jobs, driven on the home screen behind the licence check. */
@RunWith(RobolectricTestRunner.class)
public class OfficeHomeActivityTest {

	/**
	 * Name of the bundled sample shown on the recent pager; its asset under sample/ is compared by
	 * byte count when the sample is opened.
	 */
	private static final String SAMPLE_DOCX = "POLARIS Office 5_Sample.docx";

	/**
	 * Recreated for every test; its notice and license fields are the stub servers whose requests
	 * are checked.
	 */
	private Host host;

	@Before
	public void startHost() throws Exception {
		// Runs before each test, so the stub servers exist before any screen or service is built.
		host = Host.start();
	}

	@After
	public void stopHost() {
		// Stops the stub servers, so no recorded request or notice carries into the next test.
		host.stop();
	}

	@Test
	public void startShowsLogoThenHoldsHomeBehindLicenceCheck() throws Exception {
		Intent launcher = ProgramStart.launcherIntent();
		assertEquals(OfficeHomeActivity.class.getName(), launcher.getComponent().getClassName());
		List<String> services = new java.util.ArrayList<>();
		// Drains every service start recorded by the shadow application so far; NoticeService must
		// be among them.
		for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; )
			services.add(i.getComponent().getClassName());
		assertTrue(services.toString(), services.contains(NoticeService.class.getName()));

		// Home first opens the logo for result under 4096 with a 2000 ms show time.
		ProgramStart start = ProgramStart.launch();
		ShadowActivity.IntentForResult logo = shadowOf(start.home).peekNextStartedActivityForResult();
		assertEquals(OfficeMainLogo.class.getName(), logo.intent.getComponent().getClassName());
		assertEquals(4096, logo.requestCode);
		assertEquals(2000, logo.intent.getIntExtra("key_show_time", 0));

		// The licence check is opened under 4100 only after the logo returns RESULT_OK.
		Activity logoScreen = start.runLogo();
		assertEquals(Activity.RESULT_OK, shadowOf(logoScreen).getResultCode());
		ShadowActivity.IntentForResult check = shadowOf(start.home).peekNextStartedActivityForResult();
		assertEquals(LicenseCheckActivity.class.getName(), check.intent.getComponent().getClassName());
		assertEquals(4100, check.requestCode);
		assertFalse(start.home.isFinishing());
		// No notice was fetched in this test, so the notice icon stays gone.
		assertEquals(View.GONE, start.home.findViewById(R.id.title_notice).getVisibility());
	}

	@Test
	public void leavingTheLicenceCheckClosesHome() throws Exception {
		ProgramStart start = ProgramStart.behindLicenceCheck();
		LicenseCheckActivity licence = start.licence;
		// Backing out of the licence check finishes it with RESULT_CANCELED.
		licence.onBackPressed();
		assertTrue(licence.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(licence).getResultCode());
		// Handing that result to home under 4100 makes home finish, and tearing home down then
		// stops NoticeService.
		Host.returnResult(start.home, licence, 4100);
		assertTrue(start.home.isFinishing());
		start.homeController.pause().stop().destroy();
		Intent stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
		assertEquals(NoticeService.class.getName(), stopped.getComponent().getClassName());
	}

	@Test
	public void recentFilesAndSamplesShownAndARecentFileOpened() throws Exception {
		File doc = writeFile(new File(CMDefine.OfficeDefaultPath.SDROOT_PATH, "Report.docx"));
		// The recent row is inserted before home is built, so the pager loads it at creation.
		RecentFileManager.getInstance().InsertFileInfoToDB(ProgramStart.app(), doc.getAbsolutePath());
		ProgramStart start = ProgramStart.behindLicenceCheck();

		// The pager lists the recent file beside all three bundled samples.
		List<String> texts = Host.visibleTexts(start.home.findViewById(R.id.pager));
		assertTrue(texts.toString(), texts.contains("Report.docx"));
		assertTrue(texts.toString(), texts.contains(SAMPLE_DOCX));
		assertTrue(texts.toString(), texts.contains("POLARIS Office 5_Sample.pptx"));
		assertTrue(texts.toString(), texts.contains("POLARIS Office 5_Sample.xlsx"));

		// Tapping a recent thumbnail hands its absolute path to OfficeLauncherActivity with
		// command 0.
		thumbnail(start.home, "Report.docx").performClick();
		Intent open = ProgramStart.lastStarted(start.home);
		assertEquals(OfficeLauncherActivity.class.getName(), open.getComponent().getClassName());
		assertEquals(0, open.getIntExtra("INTCMD", -1));
		assertEquals(doc.getAbsolutePath(), open.getStringExtra("key_filename"));
	}

	@Test
	public void recentPagerHoldsFourAPageWithOneIndicatorEach() throws Exception {
		// Seeds six recent rows before home starts.
		for (int i = 1; i <= 6; i++) {
			File doc = writeFile(new File(CMDefine.OfficeDefaultPath.SDROOT_PATH, "Doc" + i + ".docx"));
			RecentFileManager.getInstance().InsertFileInfoToDB(ProgramStart.app(), doc.getAbsolutePath());
		}
		ProgramStart start = ProgramStart.behindLicenceCheck();
		android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) start.home.findViewById(R.id.pager);
		// Six recent files and three samples: three pages.
		assertEquals(3, pager.getAdapter().getCount());
		// There are five indicator slots, and only as many as there are pages are shown. With nine
		// cells at four per page (4, 4, 1), the first three are visible and the last two gone.
		int[] indicators = { R.id.ll_navi_01, R.id.ll_navi_02, R.id.ll_navi_03, R.id.ll_navi_04, R.id.ll_navi_05 };
		for (int i = 0; i < indicators.length; i++)
			assertEquals(i < 3 ? View.VISIBLE : View.GONE, start.home.findViewById(indicators[i]).getVisibility());

		// Moving to the third page gives its indicator the focus image and returns the first to
		// normal; the drawable's source resource id tells which image is set.
		pager.setCurrentItem(2);
		Host.idle(0);
		assertEquals(R.drawable.home_indicator_focus, shadowOf(((android.widget.ImageView) start.home.findViewById(R.id.navi_03)).getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.home_indicator_normal, shadowOf(((android.widget.ImageView) start.home.findViewById(R.id.navi_01)).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void longPressRemovesARecentFileButNotASample() throws Exception {
		File doc = writeFile(new File(CMDefine.OfficeDefaultPath.SDROOT_PATH, "Report.docx"));
		RecentFileManager.getInstance().InsertFileInfoToDB(ProgramStart.app(), doc.getAbsolutePath());
		ProgramStart start = ProgramStart.behindLicenceCheck();

		// A long press on a sample leaves its delete button hidden, so samples cannot be removed.
		thumbnail(start.home, SAMPLE_DOCX).performLongClick();
		assertFalse(thumbnailDelete(start.home, SAMPLE_DOCX).getVisibility() == View.VISIBLE);

		// The delete view is looked up before the long press, and that same instance must then
		// become visible.
		View delete = thumbnailDelete(start.home, "Report.docx");
		thumbnail(start.home, "Report.docx").performLongClick();
		assertEquals(View.VISIBLE, delete.getVisibility());
		// Delete drops only the recent database row: the file stays on storage and the samples
		// stay on the pager.
		delete.performClick();
		assertTrue(RecentFileManager.getInstance().isEmpty(ProgramStart.app()));
		assertTrue(doc.exists());
		List<String> texts = Host.visibleTexts(start.home.findViewById(R.id.pager));
		assertFalse(texts.toString(), texts.contains("Report.docx"));
		assertTrue(texts.toString(), texts.contains(SAMPLE_DOCX));
	}

	@Test
	@org.robolectric.annotation.Config(qualifiers = "land")
	public void homeInLandscapeShowsTheSamePages() throws Exception {
		ProgramStart start = ProgramStart.behindLicenceCheck();
		List<String> texts = Host.visibleTexts(start.home.findViewById(R.id.pager));
		assertTrue(texts.toString(), texts.contains(SAMPLE_DOCX));
		assertEquals(View.VISIBLE, start.home.findViewById(R.id.home_ico_browser).getVisibility());
		// Switching to portrait and replaying a configuration change checks that the rebuilt pager
		// still lists the samples.
		RuntimeEnvironment.setQualifiers("port");
		start.homeController.configurationChange();
		Host.idle(0);
		texts = Host.visibleTexts(start.home.findViewById(R.id.pager));
		assertTrue(texts.toString(), texts.contains(SAMPLE_DOCX));
	}

	@Test
	@org.robolectric.annotation.Config(qualifiers = "sw600dp-land")
	public void homeOnATabletShowsThePages() throws Exception {
		ProgramStart start = ProgramStart.behindLicenceCheck();
		// The sw600dp qualifier makes the application report itself as a pad.
		assertTrue(MyApplication.getIsPad());
		List<String> texts = Host.visibleTexts(start.home.findViewById(R.id.pager));
		assertTrue(texts.toString(), texts.contains(SAMPLE_DOCX));
	}

	@Test
	public void sampleOpensAsATemplateCopiedOutOfTheApp() throws Exception {
		ProgramStart start = ProgramStart.behindLicenceCheck();
		// A sample opens with command 3. The asset is copied out to a template file whose length
		// must equal the asset's byte count, and the new file is named after the sample.
		thumbnail(start.home, SAMPLE_DOCX).performClick();
		Intent sample = ProgramStart.lastStarted(start.home);
		assertEquals(OfficeLauncherActivity.class.getName(), sample.getComponent().getClassName());
		assertEquals(3, sample.getIntExtra("INTCMD", -1));
		File template = new File(sample.getStringExtra("key_template_file"));
		assertEquals(assetSize("sample/" + SAMPLE_DOCX), template.length());
		assertTrue(sample.getStringExtra("key_new_file").endsWith("/" + SAMPLE_DOCX));
	}

	@Test
	public void newDocumentOfEachTypeGoesToItsForm() throws Exception {
		ProgramStart start = ProgramStart.behindLicenceCheck();
		String folder = Environment.getExternalStorageDirectory().toString();
		// Each pair holds a new-menu id and the content type the switch must carry. By the branch
		// below, type 8 is the one that skips the template list and yields a .txt file.
		int[][] menuToType = { { 21, 4 }, { 23, 6 }, { 25, 5 }, { 26, 8 } };
		for (int[] entry : menuToType) {
			// Called before each tap of the title menu, since the loop taps it four times.
			ProgramStart.passButtonGuard();
			chooseNewForm(start.home, entry[0]);
			ShadowActivity.IntentForResult sw = shadowOf(start.home).peekNextStartedActivityForResult();
			assertEquals(OfficeHomeSwitch.class.getName(), sw.intent.getComponent().getClassName());
			// The switch is opened for result under 4156 with list type 6, and the external
			// storage root serves as both the current folder and the new file's folder.
			assertEquals(4156, sw.requestCode);
			assertEquals(6, sw.intent.getIntExtra("key_list_type", -1));
			assertEquals(entry[1], sw.intent.getIntExtra("key_content_type", -1));
			assertEquals(folder, sw.intent.getStringExtra("key_current_file"));
			// ProgramStart.next builds the screen that the given activity last started, so the
			// switch then forwards to the form.
			OfficeHomeSwitch homeSwitch = ProgramStart.next(start.home);
			Intent form = ProgramStart.lastStarted(homeSwitch);
			if (entry[1] == 8) {
				// Text has no templates: a blank document opens at once.
				assertEquals(OfficeLauncherActivity.class.getName(), form.getComponent().getClassName());
				assertEquals(1, form.getIntExtra("INTCMD", -1));
				assertEquals(8, form.getIntExtra("key_content_type", -1));
				assertTrue(form.getStringExtra("key_new_file"), form.getStringExtra("key_new_file").startsWith(folder + "/"));
				assertTrue(form.getStringExtra("key_new_file"), form.getStringExtra("key_new_file").endsWith(".txt"));
			} else {
				assertEquals(TemplateListActivity.class.getName(), form.getComponent().getClassName());
				assertEquals(entry[1], form.getIntExtra("key_content_type", -1));
				assertEquals(folder, form.getStringExtra("key_current_file"));
			}
		}
	}

	@Test
	public void newDocumentFromTemplateOpensTheEditorWithIt() throws Exception {
		ProgramStart start = ProgramStart.behindLicenceCheck();
		ProgramStart.passButtonGuard();
		chooseNewForm(start.home, 25);
		OfficeHomeSwitch homeSwitch = ProgramStart.next(start.home);
		TemplateListActivity templates = ProgramStart.next(homeSwitch);
		android.widget.GridView grid = (android.widget.GridView) ((ViewGroup) templates.findViewById(android.R.id.content)).getChildAt(0);
		// Scans the grid for the Album.pptx template; pick stays -1 if it is absent, which fails
		// the next assertion.
		int pick = -1;
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			if (((com.privenex.filemanager.template.TemplateListItem) grid.getAdapter().getItem(i)).name.equals("Album.pptx")) {
				pick = i;
				break;
			}
		}
		assertTrue(pick >= 0);
		grid.performItemClick(null, pick, pick);
		assertTrue(templates.isFinishing());
		// The template list finishes on the pick. Its result goes back to the switch under the
		// same 4156, and the switch then starts the launcher with command 2, a non-empty template
		// and a .pptx name.
		Host.returnResult(homeSwitch, templates, 4156);

		Intent open = ProgramStart.lastStarted(homeSwitch);
		assertEquals(OfficeLauncherActivity.class.getName(), open.getComponent().getClassName());
		assertEquals(2, open.getIntExtra("INTCMD", -1));
		assertTrue(new File(open.getStringExtra("key_template_file")).length() > 0);
		assertTrue(open.getStringExtra("key_new_file").endsWith(".pptx"));

		// the launcher (behind the licence check here) starts the slide screen on the template, under the new file's name
		Intent slides = new Intent(RuntimeEnvironment.getApplication(), PPTMainActivity.class);
		slides.putExtra("INTCMD", 2);
		slides.putExtra("key_filename", open.getStringExtra("key_template_file"));
		slides.putExtra("key_new_file", open.getStringExtra("key_new_file"));
		// Creates the engine interface with the app's data directory before the slide screen is
		// built.
		com.privenex.office.evengine.EvInterface.getInterface(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir);
		PPTMainActivity deck = org.robolectric.Robolectric.buildActivity(PPTMainActivity.class, slides).setup().get();
		// Gives the slide screen a 480 by 640 surface and idles for 1000 ms. The deck must then
		// still be open, report pages, and show the new file's name.
		Host.surfaceUp(deck, 480, 640);
		Host.idle(1000);
		assertFalse(deck.isFinishing());
		assertTrue(com.privenex.office.evengine.EvInterface.getInterface().IGetConfig().nTotalPages > 0);
		assertTrue(Host.visibleTexts(deck.getWindow().getDecorView()).contains(new File(open.getStringExtra("key_new_file")).getName()));
		// its one slide holds the template's text: Replace all on it, then Save names the new file and writes the slide
		DocumentScreens.barButton(deck, android.R.drawable.ic_menu_search).performClick();
		Host.idle(0);
		deck.findViewById(R.id.find_match_button).performClick();
		Host.idle(0);
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ListSearchOptionButton).performClick();
		Host.idle(0);
		((EditText) deck.findViewById(R.id.replace_src_edit)).setText("Album");
		((EditText) deck.findViewById(R.id.replace_dst_edit)).setText("Holiday");
		// The written file is later compared as a whole against the replacement word.
		deck.findViewById(R.id.replaceall_btn).performClick();
		Host.idle(1000);
		DocumentScreens.barButton(deck, android.R.drawable.ic_menu_save).performClick();
		Host.idle(1000);
		// Save on the new document asks SaveAsActivity for a name. Feeding back RESULT_OK with
		// Holiday.pptx makes the deck write to that path.
		ShadowActivity.IntentForResult saveAs = shadowOf(deck).getNextStartedActivityForResult();
		assertEquals(SaveAsActivity.class.getName(), saveAs.intent.getComponent().getClassName());
		File named = new File(Environment.getExternalStorageDirectory(), "Holiday.pptx");
		shadowOf(deck).receiveResult(saveAs.intent, Activity.RESULT_OK, new Intent().putExtra("key_new_file", named.getPath()));
		Host.idle(1000);
		assertEquals("Holiday", new String(Files.readAllBytes(named.toPath()), StandardCharsets.UTF_8));
	}

	@Test
	public void newDocumentFromTheBlankFormOpensAnEmptyOne() throws Exception {
		ProgramStart start = ProgramStart.behindLicenceCheck();
		chooseNewForm(start.home, 23);
		OfficeHomeSwitch homeSwitch = ProgramStart.next(start.home);
		TemplateListActivity templates = ProgramStart.next(homeSwitch);
		android.widget.GridView grid = (android.widget.GridView) ((ViewGroup) templates.findViewById(android.R.id.content)).getChildAt(0);
		// The first grid item is the blank form. Picking it makes the launcher open an empty
		// spreadsheet with command 1 instead of a template.
		assertTrue(((com.privenex.filemanager.template.TemplateListItem) grid.getAdapter().getItem(0)).name.endsWith("Blank"));
		grid.performItemClick(null, 0, 0);
		Host.returnResult(homeSwitch, templates, 4156);

		Intent open = ProgramStart.lastStarted(homeSwitch);
		assertEquals(OfficeLauncherActivity.class.getName(), open.getComponent().getClassName());
		assertEquals(1, open.getIntExtra("INTCMD", -1));
		assertEquals(6, open.getIntExtra("key_content_type", -1));
		assertTrue(open.getStringExtra("key_new_file").endsWith(".xlsx"));
	}

	@Test
	public void browseOpensTheFileBrowserAtTheStartFolder() throws Exception {
		File folder = new File(CMDefine.OfficeDefaultPath.SDROOT_PATH, "Work");
		writeFile(new File(folder, "Budget.xlsx"));
		ProgramStart start = ProgramStart.behindLicenceCheck();
		// Sets string preference 15 to the folder; the browse intent must carry that path as
		// key_storage_path, with list type 1 under request 4106.
		RuntimeConfig.getInstance().setStringPreference(start.home, 15, folder.getAbsolutePath());
		start.home.findViewById(R.id.home_ico_browser).performClick();
		ShadowActivity.IntentForResult sw = shadowOf(start.home).peekNextStartedActivityForResult();
		assertEquals(4106, sw.requestCode);
		assertEquals(1, sw.intent.getIntExtra("key_list_type", -1));
		assertEquals(folder.getAbsolutePath(), sw.intent.getStringExtra("key_storage_path"));
		OfficeHomeSwitch homeSwitch = ProgramStart.next(start.home);
		OfficeFileBrowser browser = ProgramStart.next(homeSwitch);
		// Gives the browser 500 ms to list the folder before its visible texts are read.
		Host.idle(500);
		List<String> texts = Host.visibleTexts(browser.getWindow().getDecorView());
		assertTrue(texts.toString(), texts.contains("Budget.xlsx"));
	}

	@Test
	public void documentsByTypeListsTheStoragesDocuments() throws Exception {
		// The document sits in a subfolder, so it can only be listed if the types list searches
		// below the root.
		writeFile(new File(CMDefine.OfficeDefaultPath.SDROOT_PATH, "Work/Letter.docx"));
		ProgramStart start = ProgramStart.behindLicenceCheck();
		start.home.findViewById(R.id.home_ico_types).performClick();
		OfficeHomeSwitch homeSwitch = ProgramStart.next(start.home);
		assertEquals(4, homeSwitch.getIntent().getIntExtra("key_list_type", -1));
		TypesListActivity types = ProgramStart.next(homeSwitch);
		ListView list = (ListView) types.findViewById(R.id.file_list);
		// Listing is polled for up to 15000 ms instead of being read once.
		assertTrue(ProgramStart.waitFor(() -> listed(list, "Letter.docx"), 15000));
	}

	/** Whether the list's adapter holds a file of the given name. */
	private static boolean listed(ListView list, String name) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			Object item = list.getAdapter().getItem(i);
			if (item instanceof com.privenex.filemanager.file.FileListItem
					&& name.equals(((com.privenex.filemanager.file.FileListItem) item).getFullFileName()))
				return true;
		}
		return false;
	}

	@Test
	public void favouritesOpensTheFavouritesListWithTheStoredOnes() throws Exception {
		File doc = writeFile(new File(CMDefine.OfficeDefaultPath.SDROOT_PATH, "Plan.pptx"));
		// The favourite row is stored before home starts; the favourites icon goes through the
		// switch with list type 5.
		FavoriteListManager.getInstance(ProgramStart.app()).InsertFileInfoToDB(doc.getAbsolutePath());
		ProgramStart start = ProgramStart.behindLicenceCheck();
		start.home.findViewById(R.id.home_ico_favorites).performClick();
		OfficeHomeSwitch homeSwitch = ProgramStart.next(start.home);
		assertEquals(5, homeSwitch.getIntent().getIntExtra("key_list_type", -1));
		FavoriteListActivity favourites = ProgramStart.next(homeSwitch);
		Host.idle(500);
		List<String> texts = Host.visibleTexts(favourites.getWindow().getDecorView());
		assertTrue(texts.toString(), texts.contains("Plan.pptx"));
	}

	@Test
	public void moreMenuOpensSettings() throws Exception {
		ProgramStart start = ProgramStart.behindLicenceCheck();
		ProgramStart.passButtonGuard();
		start.home.findViewById(R.id.title_menu_more).performClick();
		// More-menu item 8 opens settings for result under 4117, with internal mode on and the
		// engine version string passed along.
		clickPopupItem(8);
		ShadowActivity.IntentForResult settings = shadowOf(start.home).peekNextStartedActivityForResult();
		assertEquals(SettingActivity.class.getName(), settings.intent.getComponent().getClassName());
		assertEquals(4117, settings.requestCode);
		assertTrue(settings.intent.getBooleanExtra("key_interanl_mode", false));
		assertEquals(start.home.getString(R.string.engine_version), settings.intent.getStringExtra("key_version"));
		SettingActivity screen = ProgramStart.next(start.home);
		assertTrue(Host.visibleTexts(screen.getWindow().getDecorView()).contains(screen.getString(R.string.cm_setting_title)));
	}

	@Test
	public void helpOpensTheHelpPage() throws Exception {
		ProgramStart start = ProgramStart.behindLicenceCheck();
		// F1 on key-up opens help in OfficeWebView with the help URL. Building that screen checks
		// that its web view loaded exactly that URL and that the help title is shown.
		start.home.onKeyUp(KeyEvent.KEYCODE_F1, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_F1));
		Intent help = ProgramStart.lastStarted(start.home);
		assertEquals(OfficeWebView.class.getName(), help.getComponent().getClassName());
		assertEquals(start.home.getString(R.string.po_url_help), help.getStringExtra("key_web_url"));
		OfficeWebView page = org.robolectric.Robolectric.buildActivity(OfficeWebView.class, help).setup().get();
		android.webkit.WebView web = findWebView(page.getWindow().getDecorView());
		assertEquals(start.home.getString(R.string.po_url_help), shadowOf(web).getLastLoadedUrl());
		assertTrue(Host.visibleTexts(page.getWindow().getDecorView()).contains(start.home.getString(R.string.po_web_title_help)));
	}

	private static android.webkit.WebView findWebView(View v) {
		// Depth-first search of the view tree that returns the first WebView met, or null when
		// there is none.
		if (v instanceof android.webkit.WebView)
			return (android.webkit.WebView) v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				android.webkit.WebView w = findWebView(((ViewGroup) v).getChildAt(i));
				if (w != null)
					return w;
			}
		return null;
	}

	/**
	 * The add-account screen with a storage plug-in announced: opened as the cloud popup's add row
	 * opens it (no service type), it asks for a cloud; opened for a WebDAV service, it shows the
	 * nickname field that its OK button waits for.
	 */
	@Test
	public void addAccountAsksForACloudAndTakesAWebDavAccount() throws Exception {
		// The plug-in list is a static field, so it is saved here and restored in finally;
		// otherwise the single WebDAV entry would outlive this test.
		java.util.ArrayList<WebStorageConfigData> announced = WebStorageAPI.WSConfigDataList;
		WebStorageConfigData webDav = new WebStorageConfigData();
		webDav.WSName = "WebDAV";
		webDav.WSIsWebDAV = true;
		WebStorageAPI.WSConfigDataList = new java.util.ArrayList<WebStorageConfigData>(java.util.Collections.singletonList(webDav));
		try {
			// With no service type, the screen at once asks CloudListActivity for a cloud under
			// 259.
			AddAccountActivity any = org.robolectric.Robolectric.buildActivity(AddAccountActivity.class,
					new Intent(ProgramStart.app(), AddAccountActivity.class)).setup().get();
			ShadowActivity.IntentForResult pick = shadowOf(any).peekNextStartedActivityForResult();
			assertEquals(CloudListActivity.class.getName(), pick.intent.getComponent().getClassName());
			assertEquals(259, pick.requestCode);

			// Opened with service type 0 while only the WebDAV entry is announced, the screen
			// shows the nickname field. OK enables once the nickname, address, id and password are
			// all filled.
			AddAccountActivity add = org.robolectric.Robolectric.buildActivity(AddAccountActivity.class,
					new Intent(ProgramStart.app(), AddAccountActivity.class).putExtra("key_service_type", 0)).setup().get();
			EditText nickname = (EditText) add.findViewById(R.id.po_account_nickname);
			assertEquals(View.VISIBLE, nickname.getVisibility());
			nickname.setText("Team files");
			((EditText) add.findViewById(R.id.po_account_address)).setText("files.example.com");
			((EditText) add.findViewById(R.id.po_account_id)).setText("user@example.com");
			((EditText) add.findViewById(R.id.po_account_password)).setText("secret");
			assertTrue(add.findViewById(R.id.title_menu_ok).isEnabled());
		} finally {
			WebStorageAPI.WSConfigDataList = announced;
		}
	}

	@Test
	public void newNoticeIsFetchedShownAndOpened() throws Exception {
		String noticeUrl = "http://127.0.0.1/notice/7";
		String helpUrl = "http://127.0.0.1/help";
		// The notice gets an id, a start date and an empty limit. setLinks passes null for its
		// first two links and sets the notice and help URLs that the clicks below expect.
		host.notice.addNotice("7", "2026-01-01", "");
		host.notice.setLinks(null, null, noticeUrl, helpUrl);
		// The service is run by hand and polled until it stops itself, for up to 20000 ms. It must
		// send exactly one form request with device type m and language en.
		ServiceController<NoticeService> service = Host.runStartedService(NoticeService.class);
		assertNotNull(service);
		assertTrue(ProgramStart.waitFor(() -> shadowOf(service.get()).isStoppedBySelf(), 20000));
		List<RecordedRequest> requests = host.notice.getRequests();
		assertEquals(1, requests.size());
		Map<String, String> form = NoticeServer.formFields(requests.get(0));
		assertEquals("m", form.get("device_type"));
		assertEquals("en", form.get("lang"));

		// Home built after the fetch shows the notice icon. Clicking it opens the notice URL and
		// hides the icon again.
		ProgramStart start = ProgramStart.behindLicenceCheck();
		View notice = start.home.findViewById(R.id.title_notice);
		assertEquals(View.VISIBLE, notice.getVisibility());
		notice.performClick();
		Intent open = ProgramStart.lastStarted(start.home);
		assertEquals(OfficeWebView.class.getName(), open.getComponent().getClassName());
		assertEquals(noticeUrl, open.getStringExtra("key_web_url"));
		assertEquals(View.GONE, notice.getVisibility());

		// The notice's main link becomes the help page.
		start.home.onKeyUp(KeyEvent.KEYCODE_F1, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_F1));
		assertEquals(helpUrl, ProgramStart.lastStarted(start.home).getStringExtra("key_web_url"));

		// Read once, it is not offered again.
		start.homeController.pause().resume();
		assertEquals(View.GONE, start.home.findViewById(R.id.title_notice).getVisibility());
	}

	@Test
	public void noticePastItsLimitDateIsNotOffered() throws Exception {
		// A notice whose limit date has passed is still fetched in one request, but home keeps its
		// icon hidden.
		host.notice.addNotice("9", "2020-01-01", "2020-02-01");
		ServiceController<NoticeService> service = Host.runStartedService(NoticeService.class);
		assertTrue(ProgramStart.waitFor(() -> shadowOf(service.get()).isStoppedBySelf(), 20000));
		assertEquals(1, host.notice.getRequests().size());

		ProgramStart start = ProgramStart.behindLicenceCheck();
		assertEquals(View.GONE, start.home.findViewById(R.id.title_notice).getVisibility());
	}

	// ---------------------------------------------------------------- helpers

	private static File writeFile(File file) throws Exception {
		// Creates missing parent folders, then writes the four bytes that begin a zip archive and
		// nothing more.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(new byte[] { 'P', 'K', 3, 4 });
		}
		return file;
	}

	private static long assetSize(String name) throws Exception {
		// Counts the asset's bytes one read at a time until read returns -1; an empty asset gives
		// 0.
		try (java.io.InputStream in = ProgramStart.app().getAssets().open(name)) {
			long n = 0;
			while (in.read() >= 0)
				n++;
			return n;
		}
	}

	/** The thumbnail cell on the recent pager whose name reads the given text. */
	private static View thumbnail(Activity home, String name) {
		java.util.ArrayList<View> labels = new java.util.ArrayList<>();
		// Collects every view under the pager whose text matches the name.
		home.findViewById(R.id.pager).findViewsWithText(labels, name, View.FIND_VIEWS_WITH_TEXT);
		for (View label : labels) {
			// Walks up each label's ancestors. findViewById also searches below an ancestor, so
			// the first one holding a home_thumbnail_layout yields that cell.
			for (View v = label; v.getParent() instanceof View; v = (View) v.getParent()) {
				View cell = v.findViewById(R.id.home_thumbnail_layout);
				if (cell != null)
					return cell;
			}
		}
		// Reached only when no matching label leads to a cell.
		throw new AssertionError("no thumbnail " + name);
	}

	/** The delete button beside the thumbnail cell whose name reads the given text. */
	private static View thumbnailDelete(Activity home, String name) {
		// The delete button is the first ImageButton among the direct children of the cell's
		// parent.
		ViewGroup cell = (ViewGroup) thumbnail(home, name).getParent();
		for (int i = 0; i < cell.getChildCount(); i++)
			if (cell.getChildAt(i) instanceof android.widget.ImageButton)
				return cell.getChildAt(i);
		throw new AssertionError("no delete button " + name);
	}

	private static void chooseNewForm(Activity home, int menuId) {
		// Opens the title bar's new menu and picks the entry with the given menu id.
		home.findViewById(R.id.title_menu_new).performClick();
		clickPopupItem(menuId);
	}

	/** Clicks the entry with the given menu id in the popup menu the home screen shows. */
	private static void clickPopupItem(int menuId) {
		// Takes the latest popup the application shows, which must be showing. It matches entries
		// by FileActionBarItem.m_nMenuId, clicks the first match, idles once, and fails if no
		// entry has that id.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertNotNull(popup);
		assertTrue(popup.isShowing());
		ListView list = (ListView) popup.getContentView().findViewById(R.id.fm_more_list);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (((FileActionBarItem) list.getAdapter().getItem(i)).m_nMenuId == menuId) {
				list.performItemClick(null, i, i);
				Host.idle(0);
				return;
			}
		}
		throw new AssertionError("no popup item " + menuId);
	}
}
