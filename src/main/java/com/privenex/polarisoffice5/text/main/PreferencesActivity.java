/*
 * Lets the user pick a text editor font size, theme and character encoding, then returns the
 * choices to the caller. Starting values come in through the launch intent. ctx_onCreate finds the
 * views and builds the encoding list, wires the click listeners, applies the extras, then sizes
 * the action bar for the current orientation. The choices live in m_nFontSize, m_nTheme and
 * m_nEncoding. The encoding adapter reads m_nEncoding when it draws a row, so each change to it is
 * followed by notifyDataSetChanged. Done packs the three values into a RESULT_OK intent and
 * finishes, and a close broadcast carrying the matching command type also finishes the screen.
 */
package com.privenex.polarisoffice5.text.main;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import citrix.android.app.Activity;

import draleVel.android.content.BroadcastReceiver;

import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.Utils;
import com.privenex.common.util.text.CharsetDetector;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.text.control.TextWheelButton;
import com.privenex.polarisoffice5.text.manager.TEConstant;
import com.privenex.porting.activity.PLActivity;

import java.nio.charset.Charset;
import java.util.ArrayList;

public class PreferencesActivity extends PLActivity implements View.OnClickListener, AdapterView.OnItemClickListener, TEConstant.Size, TEConstant.Type, TEConstant.StringReference, TEConstant.Flag
{
	/**
	 * Assigned at the very end of ctx_onCreate and used by the Done button's long-click tooltip.
	 */
	private PreferencesActivity m_Activity;
	private int m_nLocaleType = 0;
	private int m_nOrientation = Configuration.ORIENTATION_UNDEFINED;

	private LinearLayout m_llActionBar;
	private ImageView m_btnDone;
	private TextView m_tvTitle, m_tvFontsize, m_tvTheme, m_tvEncoding;
	private TextView m_tvFont1, m_tvFont2, m_tvFont3, m_tvFont4, m_tvFont5, m_tvFont6;
	private LinearLayout m_themeSelectLayout;
	private ScrollView m_svPreferences;
	private ListView m_lvEncoding;
	private ArrayList<ImageView> m_ivThemeList;
	private ArrayList<TextView> m_FontsizeList;
	private ColorStateList m_encodingTextColor;

	/**
	 * m_displayType is 1 when the screen's longer side exceeds 800 pixels, otherwise 0.
	 * m_utf8index is the row of the UTF-8 entry in the encoding list, where row 0 is the
	 * auto-detect item.
	 */
	private int m_nFontSize, m_nTheme, m_nEncoding, m_displayType, m_utf8index = 0;
	private EncodingAdapter m_EncodingAdapter;
	/**
	 * Comes from the "changed" extra. While it is true, setEncodingSelected ignores every call, so
	 * the encoding cannot be changed on this screen.
	 */
	private boolean m_bIsChanged = false;
	private AlertDialog m_needSaveAlertDialog = null;
	private int m_wheelfontsize;
	private TextWheelButton m_wheelbtn;

	/**
	 * Command type read from the "INTCMD" extra (-1 when absent). A close broadcast only finishes
	 * this activity if its own "INTCMD" equals this value.
	 */
	protected int mInternalCmdType = 0;

	/**
	 * Handles the close broadcast registered in ctx_onCreate. Intents without an action, or with
	 * any other action, are ignored.
	 */
	public class CloseActionReceiver extends BroadcastReceiver
	{
		@Override
		public void ctx_onReceive(Context context, Intent intent)
		{
			String action = intent.getAction();

			if(action != null)
			{
				if(action.equals("com.privenex.polarisoffice.entbiz.citrix.CLOSE"))
				{
					// A missing extra also reads as -1, so a broadcast without "INTCMD" closes an
					// activity that was itself launched without one.
					int nInternalCmdType = intent.getIntExtra("INTCMD", -1);
					if(nInternalCmdType == mInternalCmdType)
					{
						PreferencesActivity.this.finish();
					}
				}
			}
		}
	}

	private CloseActionReceiver m_oCloseReceiver = null;
	private IntentFilter m_oCloseFilter = null;

	@Override
	public void ctx_onCreate(Bundle savedInstanceState)
	{
		super.ctx_onCreate(savedInstanceState);

		// hide statusbar, navigationbar
		if (CMModelDefine.B.HIDE_INDICATOR_BAR())
			Utils.fullScreenActivity(this);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Locale type cached here so onConfigurationChanged can tell whether the language actually
		// changed before relabelling.
		m_nLocaleType = Utils.getCurrentLocaleType(Activity.getResources(this));

		mInternalCmdType = getIntent().getIntExtra("INTCMD", -1);

		m_oCloseReceiver = new CloseActionReceiver();
		m_oCloseFilter = new IntentFilter();
		m_oCloseFilter.addAction("com.privenex.polarisoffice.entbiz.citrix.CLOSE");

		// Registered before the content view is set, and unregistered again in ctx_onDestroy.
		Activity.registerReceiver(this, m_oCloseReceiver, m_oCloseFilter);

		setContentView(R.layout.te_preferences);

		setDisplayType();
		initControls();
		setEventListener();
		setValueFromIntent();
		// The order matters: setDisplayType must run before initControls, which reads
		// m_displayType, and setValueFromIntent needs the lists and adapter that initControls
		// builds.
		onOrientationChanged();

		// m_bIsChanged is set by setValueFromIntent just above, so the notice appears as soon as
		// the screen opens whenever the caller passed "changed" as true.
		if (m_bIsChanged)
		{
			showNeedSaveFileMsg();
		}
		m_Activity = this;
	}

	@Override
	public void ctx_onDestroy()
	{
		if (m_oCloseReceiver != null)
			Activity.unregisterReceiver(this, m_oCloseReceiver);

		super.ctx_onDestroy();
	}

	public int[] getDisplaySize()
	{
		int[] screenSize = new int[2];

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		screenSize[0] = metrics.widthPixels;
		screenSize[1] = metrics.heightPixels;

		return screenSize;
	}

	private void setDisplayType()
	{
		int[] screenSize = getDisplaySize();

		// Uses the longer side, so the result is the same in portrait and landscape. For example,
		// 480x854 gives 854, which is above 800, so the type is 1.
		int max = screenSize[0] > screenSize[1] ? screenSize[0] : screenSize[1];

		if (max > 800)
		{
			m_displayType = 1;
		}
		else
		{
			m_displayType = 0;
		}
	}

	private void initControls()
	{
		m_llActionBar = (LinearLayout) findViewById(R.id.llActionBar);
		m_btnDone = (ImageView) findViewById(R.id.btnDone);

		m_tvTitle = (TextView) findViewById(R.id.tvTitle);
		m_tvFontsize = (TextView) findViewById(R.id.tv_te_Preference_fontsize);
		m_tvTheme = (TextView) findViewById(R.id.tv_te_preferences_theme);
		m_tvEncoding = (TextView) findViewById(R.id.tv_te_preferences_Encoding);

		m_lvEncoding = (ListView) findViewById(R.id.lvEncoding);
		m_svPreferences = (ScrollView) findViewById(R.id.svPreferences);

		m_tvFont1 = (TextView) findViewById(R.id.tv_fontsize1);
		m_tvFont2 = (TextView) findViewById(R.id.tv_fontsize2);
		m_tvFont3 = (TextView) findViewById(R.id.tv_fontsize3);
		m_tvFont4 = (TextView) findViewById(R.id.tv_fontsize4);
		m_tvFont5 = (TextView) findViewById(R.id.tv_fontsize5);
		m_tvFont6 = (TextView) findViewById(R.id.tv_fontsize6);

		m_themeSelectLayout = (LinearLayout) findViewById(R.id.themeLayout);
		ImageView ivTheme1 = (ImageView) findViewById(R.id.ivLightGrayTheme);
		ImageView ivTheme2 = (ImageView) findViewById(R.id.ivYellowTheme);
		ImageView ivTheme3 = (ImageView) findViewById(R.id.ivBlackTheme);

		m_btnDone.setContentDescription(Activity.getString(this, R.string.cm_btn_done));
		m_btnDone.setOnLongClickListener(mActionBarLongClickListener);

		/** 상세 아이콘 선택 화면 좌우 Padding */
		if (m_displayType == 1)
		{
			// On large displays the outer margins of the three theme icons are doubled. The yellow
			// icon gets its left margin doubled, the light gray one both margins, and the black
			// one its right margin.
			RelativeLayout.LayoutParams ivT1lp = (RelativeLayout.LayoutParams) ivTheme2.getLayoutParams();
			ivT1lp.leftMargin = ivT1lp.leftMargin * 2;
			ivTheme2.setLayoutParams(ivT1lp);

			RelativeLayout.LayoutParams ivT2lp = (RelativeLayout.LayoutParams) ivTheme1.getLayoutParams();
			ivT2lp.leftMargin = ivT2lp.leftMargin * 2;
			ivT2lp.rightMargin = ivT2lp.rightMargin * 2;
			ivTheme1.setLayoutParams(ivT2lp);

			RelativeLayout.LayoutParams ivT3lp = (RelativeLayout.LayoutParams) ivTheme3.getLayoutParams();
			ivT3lp.rightMargin = ivT3lp.rightMargin * 2;
			ivTheme3.setLayoutParams(ivT3lp);
		}

		// List order is yellow, light gray, black, so the position in this list matches the theme
		// numbers used by onClick and setThemeSelected (0, 1, 2).
		m_ivThemeList = new ArrayList<ImageView>();
		m_ivThemeList.add(ivTheme2);
		m_ivThemeList.add(ivTheme1);
		m_ivThemeList.add(ivTheme3);

		// The theme heading and icons are hidden, but the theme value from the intent is still
		// stored and returned by setDone.
		m_tvTheme.setVisibility(View.GONE);
		m_themeSelectLayout.setVisibility(View.GONE);

		m_FontsizeList = new ArrayList<TextView>();
		m_FontsizeList.add(m_tvFont1);
		m_FontsizeList.add(m_tvFont2);
		m_FontsizeList.add(m_tvFont3);
		m_FontsizeList.add(m_tvFont4);
		m_FontsizeList.add(m_tvFont5);
		m_FontsizeList.add(m_tvFont6);

		// Encoding List Controls
		String[] encodingArray = CharsetDetector.getAllDetectableCharsets();
		ArrayList<String> encodingList = new ArrayList<String>();

		for (int nIndex = 0; nIndex < encodingArray.length; ++nIndex)
		{
			if (Charset.isSupported(encodingArray[nIndex]))
			{
				encodingList.add(encodingArray[nIndex]);

				// The size is read after adding, so it is the entry's position once the
				// auto-detect item is put first. With supported charsets ISO-8859-1 then UTF-8,
				// the index is 2. If several names contain "utf-8", the last one wins.
				if (encodingArray[nIndex].toLowerCase().contains("utf-8"))
				{
					// auto detect check로 인해 + 1
					m_utf8index = encodingList.size();
				}
			}
		}

		// auto encoding 항목 추가
		String[] encodingListArray = new String[encodingList.size() + 1];
		// Row 0 is always the auto-detect label, and the supported charsets follow in their
		// detection order starting at row 1.
		encodingListArray[0] = Activity.getString(this, R.string.string_text_editor_encoding_auto_detect);

		for (int nIndex = 1; nIndex < encodingListArray.length; ++nIndex)
		{
			encodingListArray[nIndex] = encodingList.get(nIndex - 1);
		}

		m_EncodingAdapter = new EncodingAdapter(this, android.R.layout.simple_list_item_1, encodingListArray, 0);
		m_lvEncoding.setAdapter(m_EncodingAdapter);

		int displayDensity = Utils.getDensityDpi(this);
		// The list is given a fixed height of one row per item so that it shows in full inside the
		// outer scroll view instead of scrolling by itself.
		float ratio = Utils.dipToPx(this, 42.88f);
		int posAdjustVal = 25;

		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) m_lvEncoding.getLayoutParams();
		float itemViewHeight = ratio * encodingListArray.length;

		// At a density of 200 dpi no extra padding is added. At any other density one pixel is
		// added for every three rows.
		int paddingInflex = 0;
		switch (displayDensity)
		{
			case 200:
				break;
			default:
				paddingInflex = encodingListArray.length / 3;
				break;
		}

		// For example, with 10 rows, 64 pixels per row and a density other than 200, the height is
		// 640 + 3 - 25 = 618 pixels.
		lp.height = (int) (itemViewHeight + paddingInflex - posAdjustVal);

		m_lvEncoding.setLayoutParams(lp);

		m_encodingTextColor = Activity.getResources(this).getColorStateList(R.color.te_preference_encoding);
	}

	private void setEventListener()
	{
		m_btnDone.setOnClickListener(this);
		for (int i = 0; i < m_ivThemeList.size(); i++)
			m_ivThemeList.get(i).setOnClickListener(this);

		for (int i = 0; i < m_FontsizeList.size(); i++)
			m_FontsizeList.get(i).setOnClickListener(this);

		m_lvEncoding.setOnItemClickListener(this);
	}

	/**
	 * Defaults when extras are missing: font size 10, theme 0, encoding row 0 (auto-detect).
	 */
	private void setValueFromIntent()
	{
		Intent i = getIntent();
		m_bIsChanged = i.getBooleanExtra("changed", false);

		setFontSizeSelected(i.getIntExtra("FontSize", 10));
		setThemeSelected(i.getIntExtra("Theme", 0));

		// Any non-null "UTF-8" extra, whatever its value, selects the UTF-8 row instead of the
		// "Encoding" index.
		String str = i.getStringExtra("UTF-8");

		if (str != null)
		{
			setEncodingSelected(m_utf8index);
		}
		else
		{
			setEncodingSelected(i.getIntExtra("Encoding", 0));
		}
	}

	/**
	 * Stores a zero-based index plus one as the font size, so index 9 becomes 10. It does not
	 * update the highlighted size buttons.
	 */
	public void setFontSizeAtWheelButton(int idx)
	{
		m_nFontSize = idx + 1;
	}

	/**
	 * Maps a point size to its button: 8, 9, 10, 12, 14 and 16 go to buttons 0 to 5. Any other
	 * value highlights button 0 but is still stored as given, so 11 highlights the first button
	 * and leaves m_nFontSize at 11.
	 */
	public void setFontSizeSelected(int lfHeight)
	{
		int selected = 0;

		switch (lfHeight)
		{
			case 8:
				selected = 0;
				break;
			case 9:
				selected = 1;
				break;
			case 10:
				selected = 2;
				break;
			case 12:
				selected = 3;
				break;
			case 14:
				selected = 4;
				break;
			case 16:
				selected = 5;
				break;
		}

		m_nFontSize = lfHeight;

		// Exactly one button ends up selected, which clears the highlight left by an earlier
		// choice.
		for (int i = 0; i < m_FontsizeList.size(); i++)
		{
			m_FontsizeList.get(i).setSelected(i == selected);
		}
	}

	/**
	 * Expects 0 for yellow, 1 for light gray and 2 for black. Any other index is stored, but no
	 * icon is selected and the check marks are left as they were.
	 */
	private void setThemeSelected(int nIndex)
	{
		m_nTheme = nIndex;

		for (int i = 0; i < m_ivThemeList.size(); i++)
			m_ivThemeList.get(i).setSelected(i == nIndex);

		ImageView ivYellow = (ImageView) findViewById(R.id.ivYellowThemeSelected);
		ImageView ivLightGray = (ImageView) findViewById(R.id.ivLightGrayThemeSelected);
		ImageView ivGray = (ImageView) findViewById(R.id.ivBlackThemeSelected);
		// Shows the check mark overlay that belongs to the chosen theme and hides the other two.
		switch (m_nTheme)
		{
			case 0:
				ivYellow.setVisibility(View.VISIBLE);
				ivLightGray.setVisibility(View.INVISIBLE);
				ivGray.setVisibility(View.INVISIBLE);
				break;
			case 1:
				ivYellow.setVisibility(View.INVISIBLE);
				ivLightGray.setVisibility(View.VISIBLE);
				ivGray.setVisibility(View.INVISIBLE);
				break;
			case 2:
				ivYellow.setVisibility(View.INVISIBLE);
				ivLightGray.setVisibility(View.INVISIBLE);
				ivGray.setVisibility(View.VISIBLE);
				break;
		}
	}

	/**
	 * The adapter has no state of its own for the selection, so the refresh is what moves the
	 * check mark to the new row.
	 */
	private void setEncodingSelected(int nIndex)
	{
		if (m_bIsChanged)
			return;

		m_nEncoding = nIndex;

		m_EncodingAdapter.notifyDataSetChanged();
	}

	/**
	 * The font size is returned as a point size such as 12, not as a button index. Encoding is a
	 * row in the list, where 0 means auto-detect.
	 */
	private void setDone()
	{
		Intent intent = new Intent();
		intent.putExtra("FontSize", m_nFontSize);
		intent.putExtra("Theme", m_nTheme);
		intent.putExtra("Encoding", m_nEncoding);
		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * The dialog is kept in a field so onLocaleChanged can rebuild it in the new language. Tapping
	 * OK or cancelling it clears the field.
	 */
	private void showNeedSaveFileMsg()
	{
		AlertDialog.Builder alertDialogBuilder = null;
		// The constructor that takes a theme exists only from API level 11 (Honeycomb), so older
		// devices use the default dialog style.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
		{
			alertDialogBuilder = new AlertDialog.Builder(this, CMModelDefine.I.DIALOG_THEME());
		}
		else
		{
			alertDialogBuilder = new AlertDialog.Builder(this);
		}

		alertDialogBuilder.setTitle(Activity.getResources(this).getString(R.string.te_changeencoding)).setMessage(R.string.te_changeencodingmsg)
				.setPositiveButton(Activity.getText(this, R.string.cm_btn_ok), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(final DialogInterface alertDialog, int whichButton)
					{
						m_needSaveAlertDialog = null;
					}
				});
		m_needSaveAlertDialog = alertDialogBuilder.create();
		m_needSaveAlertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog)
			{
				m_needSaveAlertDialog = null;
			}
		});
		// Touching outside does not dismiss it.
		m_needSaveAlertDialog.setCanceledOnTouchOutside(false);
		m_needSaveAlertDialog.show();
	}

	@Override
	public void onClick(View v)
	{
		int id = v.getId();

		if (id == R.id.btnDone)
		{
			setDone();
		}
		else if (id == R.id.tv_fontsize1)
		{
			setFontSizeSelected(8);
		}
		else if (id == R.id.tv_fontsize2)
		{
			setFontSizeSelected(9);
		}
		else if (id == R.id.tv_fontsize3)
		{
			setFontSizeSelected(10);
		}
		else if (id == R.id.tv_fontsize4)
		{
			setFontSizeSelected(12);
		}
		else if (id == R.id.tv_fontsize5)
		{
			setFontSizeSelected(14);
		}
		else if (id == R.id.tv_fontsize6)
		{
			setFontSizeSelected(16);
		}
		else if (id == R.id.ivLightGrayTheme)
		{
			setThemeSelected(1);
		}
		else if (id == R.id.ivYellowTheme)
		{
			setThemeSelected(0);
		}
		else if (id == R.id.ivBlackTheme)
		{
			setThemeSelected(2);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// Only the encoding list uses this listener, and its adapter is built with type 0. A row
		// click therefore goes to setEncodingSelected, which still does nothing while m_bIsChanged
		// is set.
		int nType = ((EncodingAdapter) ((ListView) parent).getAdapter()).getAdapterType();

		switch (nType)
		{
			case 0:
				setEncodingSelected(position);
				break;
		}
	}

	private int getScrollTime()
	{
		return 400;
	}

	/**
	 * Resets the preferences scroll view to the top. It is posted with a delay after a
	 * configuration change so that it runs after the layout has been redone.
	 */
	private Runnable mScrollTask = new Runnable() {
		@Override
		public void run()
		{
			m_svPreferences.scrollTo(0, 0);
		}
	};

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);

		int nLocaleType;

		nLocaleType = Utils.getLocaleType(newConfig.locale);

		if (m_nLocaleType != nLocaleType)
		{
			m_nLocaleType = nLocaleType;

			onLocaleChanged();
		}

		// Handler Task 종료.
		mScrollHandler.removeCallbacks(mScrollTask);
		// Removing the pending task first keeps at most one scroll-to-top queued when changes come
		// in quick succession.
		mScrollHandler.postDelayed(mScrollTask, getScrollTime());

		// Finds the views again and builds a new encoding adapter. Selections survive because they
		// live in fields that the new adapter and the later setters read.
		initControls();
		onOrientationChanged();
	}

	/**
	 * Reloads the heading texts from resources in the new language. Each view is checked for null
	 * first.
	 */
	void onLocaleChanged()
	{
		if (m_tvTitle != null)
			m_tvTitle.setText(Activity.getResources(this).getString(R.string.te_preferences));
		if (m_tvFontsize != null)
			m_tvFontsize.setText(Activity.getResources(this).getString(R.string.te_preferences_fontsize));
		if (m_tvTheme != null)
			m_tvTheme.setText(Activity.getResources(this).getString(R.string.te_preferences_theme));
		if (m_tvEncoding != null)
			m_tvEncoding.setText(Activity.getResources(this).getString(R.string.te_preferences_Encoding));

		// The open notice is dismissed and rebuilt so its text uses the new language.
		if (m_needSaveAlertDialog != null)
		{
			m_needSaveAlertDialog.dismiss();
			showNeedSaveFileMsg();
		}
	}

	/**
	 * Shows the encoding names and puts a check mark on the row at m_nEncoding. adapterType picks
	 * the selection rule, and only type 0 marks a row.
	 */
	private class EncodingAdapter extends ArrayAdapter<String>
	{
		private int adapterType;
		private int Encodingchecksize;

		public EncodingAdapter(Context context, int textViewResourceId, String[] mItems, int nAdapterType)
		{
			super(context, textViewResourceId, mItems);
			adapterType = nAdapterType;
			// Right padding, in pixels, given to the selected row's text so it stays clear of the
			// check icon.
			Encodingchecksize = Utils.dipToPixel(getContext(), 42.88f);
		}

		public int getAdapterType()
		{
			return adapterType;
		}

		/**
		 * Inflates a new row on every call instead of reusing convertView, so each row shows the
		 * current selection.
		 */
		@Override
		public View getView(int nPosition, View convertView, ViewGroup parent)
		{

			LayoutInflater inflater = (LayoutInflater) Activity.getSystemService(PreferencesActivity.this, Context.LAYOUT_INFLATER_SERVICE);
			View itemView = inflater.inflate(R.layout.te_encodinglist_row, null);

			if (itemView != null)
			{
				String strItem = getItem(nPosition);

				// Text Controls Setting
				TextView oTextView = (TextView) citrix.android.view.View.findViewById(itemView, R.id.tvEncodingItem);
				oTextView.setText(strItem);
				oTextView.setTextColor(m_encodingTextColor);

				// Icon Controls Setting
				ImageView oCheckView = (ImageView) citrix.android.view.View.findViewById(itemView, R.id.ivCheckIcon);

				switch (getAdapterType())
				{
					case 0:
						// The selected row is drawn in black instead of the state-list color set
						// just above.
						oTextView.setSelected(nPosition == m_nEncoding);
						if (oTextView.isSelected())
						{
							oTextView.setTextColor(Color.BLACK);
							oTextView.setPadding(0, 0, Encodingchecksize, 0);
						}
						break;
				}

				// The check icon follows the text view's selected state, so it is hidden on every
				// row whenever the adapter type is not 0.
				if (oTextView.isSelected())
					oCheckView.setVisibility(View.VISIBLE);
				else
					oCheckView.setVisibility(View.INVISIBLE);
			}

			return itemView;
		}
	}

	public int getFontSize()
	{
		return m_nFontSize;
	}

	/**
	 * Each change in window focus also sends the preferences scroll view back to the top.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		m_svPreferences.scrollTo(0, 0);
	}

	/**
	 * The action bar is 48dp high in portrait and 40dp in any other orientation, including an
	 * undefined one.
	 */
	private void onOrientationChanged()
	{
		m_nOrientation = Activity.getResources(this).getConfiguration().orientation;

		if (m_nOrientation == Configuration.ORIENTATION_PORTRAIT)
		{
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) m_llActionBar.getLayoutParams();
			lp.height = (int) Utils.dipToPx(this, 48);
			m_llActionBar.setLayoutParams(lp);
		}
		else
		{
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) m_llActionBar.getLayoutParams();
			lp.height = (int) Utils.dipToPx(this, 40);
			m_llActionBar.setLayoutParams(lp);
		}
	}

	/**
	 * Copies the wheel button's current value into m_wheelfontsize whenever a message arrives.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg)
		{
			m_wheelfontsize = m_wheelbtn.getIntData();
		}

	};

	/**
	 * A long press on Done shows its tooltip under the action bar and consumes the event. Long
	 * presses on any other view fall through as not consumed.
	 */
	View.OnLongClickListener mActionBarLongClickListener = new View.OnLongClickListener() {

		@Override
		public boolean onLongClick(View v)
		{
			boolean isConsumed = false;

			switch (v.getId())
			{
				case R.id.btnDone:
					Utils.showActionBarToolTip(m_Activity, m_llActionBar, m_btnDone, R.string.cm_btn_done);
					isConsumed = true;
					break;
			}

			return isConsumed;
		}
	};

	/**
	 * Main-thread handler used only to queue mScrollTask.
	 */
	private Handler mScrollHandler = new Handler();

}
