package com.privenex.polarisoffice5.text.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import citrix.android.app.Activity;

import com.privenex.common.config.RuntimeConfig;
import com.privenex.common.control.custom.DeleteImageButton;
import com.privenex.common.define.CMModelDefine;
import com.privenex.common.event.SdCardListener;
import com.privenex.office.baseframe.EvBaseE;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.InterfaceManager;
import com.privenex.polarisoffice5.panel.DictionaryPanelMain;
import com.privenex.polarisoffice5.text.control.EditCtrl;
import com.privenex.polarisoffice5.text.control.EditOptionMenu;
import com.privenex.polarisoffice5.text.manager.PrintManager;
import com.privenex.polarisoffice5.text.manager.TEConstant;
import com.privenex.polarisoffice5.text.manager.TTSManager;
import com.privenex.porting.activity.PLActivity;
import java.io.File;

/**
 * Text editor screen. Every action bar control exists twice, once under the view root and once
 * under the edit root, and both copies are kept in step by hand.
 */
public class TextEditorActivity extends PLActivity implements View.OnClickListener, View.OnTouchListener, EvBaseE.PopupDialogEventType, SdCardListener, TEConstant.Path, TEConstant.StringReference, TEConstant.Type, TEConstant.Flag, TEConstant.Size {
	EditCtrl m_EditText;
	private ScrollView m_svEdit;
	private View m_viewInScroll;

	protected int mInternalCmdType;

	private LinearLayout m_llActionBar_View, m_llActionBar_Edit, m_llTTS_View, m_llTTS_Edit,
			m_llTTSbar;
	private LinearLayout m_llFind_View,
			m_llFind_Edit;
	private LinearLayout m_llReplace_View, m_llReplace_Edit;
	private LinearLayout m_llFindOfReplace_View, m_llFindOfReplace_Edit;
	private LinearLayout m_llReplaceOfReplace_View, m_llReplaceOfReplace_Edit;

	private LinearLayout m_ViewRoot;
	private LinearLayout m_EditRoot;
	private EditOptionMenu m_optionMenu;
	private EditOptionMenu m_formaticonMenu;
	private EditOptionMenu m_findopMenu;

	private EditOptionMenu m_replaceopMenu;

	private ViewSwitcher mViewSwitcher;

	private LinearLayout mPageInfoPage;

	private TextView mPageInfoCurrent;

	private TextView mPageInfoTotal;

	private boolean m_bIsOver5mb = false;
	private String m_strFilePath;
    private boolean m_bIsWebAccount;
    private int m_webServicetype;
    private String m_webTargetId;
    private String m_webFilepath;
    private String m_webFileId;
    private String m_webStorageId;
    private String m_webAbsolutePath;

    private String m_webContenetSrc;
    private long m_webFileUpdatTime;
    private long m_webFileSize;
    private Handler m_Handler;
    private FrameLayout m_flScrollPos;
    private ImageButton m_ibScrollThumb;

    private PrintManager m_printmanager;
    private TTSManager m_TTSmanager;

	private boolean m_bIsASCFile = false;


    private EditText m_edtReplaceModeSearch_View, m_edtReplaceModeSearch_Edit;
	private EditText m_edtReplaceModeReplaceWord_View, m_edtReplaceModeReplaceWord_Edit;

	private int mTempPreferenceTextEncoding;

	private EditText m_edtFindModeSearch_View, m_edtFindModeSearch_Edit;

    private ImageView m_ttsbarBtnPrev,
    m_ttsbarBtnPlay,
    m_ttsbarBtnNext;

    private TextView m_tvTTSTitle_View,    m_tvTTSTitle_Edit;

    private TextView m_tvTitle_View, m_tvTitle_Edit;
    private ImageView m_btnUndo_View, m_btnUndo_Edit;
    private ImageView m_btnRedo_View, m_btnRedo_Edit;
    private ImageView m_btnFind_View, m_btnFind_Edit;
    private ImageView m_btnProperties_View, m_btnProperties_Edit;
    private ImageView m_btnMenu_View, m_btnMenu_Edit;
    private ImageView m_btnFormatIcon_View, m_btnFormatIcon_Edit;
    private ImageView m_btnFindOption_View, m_btnFindOption_Edit;
    private ImageView m_btnFindPrevFind_View, m_btnFindPrevFind_Edit;
    private ImageView m_btnFindNextFind_View, m_btnFindNextFind_Edit;
    private ImageView m_btnReplaceOption_View, m_btnReplaceOption_Edit;
    private ImageView m_btnReplaceNextFind_View, m_btnReplaceNextFind_Edit;
    private ImageView m_btnReplace_View, m_btnReplace_Edit;
    private ImageView m_btnReplaceAll_View, m_btnReplaceAll_Edit;
    private ImageButton m_btnTTS_View, m_btnTTS_Edit;

    private ImageView m_btnDone_View, m_btnDone_Edit;
    private DeleteImageButton m_edtFindDelete_View, m_edtFindDelete_Edit;
    private DeleteImageButton m_edtReplaceFindDelete_View, m_edtReplaceFindDelete_Edit;
    private DeleteImageButton m_edtReplaceDelete_View, m_edtReplaceDelete_Edit;
    
    private String mContentSearchWord;
    private DictionaryPanelMain m_DictionaryPanel;
    
    private void initControls()
	{
		// This must run before setValueFromIntent, which calls showNext on mViewSwitcher.
		mViewSwitcher = (ViewSwitcher)findViewById(R.id.te_actionbar_switcher);
		m_ViewRoot = (LinearLayout) findViewById(R.id.te_actionbar_view_root);
		m_EditRoot = (LinearLayout) findViewById(R.id.te_actionbar_edit_root);

		// Both roots contain the same layout ids, so each lookup is scoped to its root. An
		// activity-wide findViewById would return the first match only.
		m_llActionBar_View = (LinearLayout) m_ViewRoot.findViewById(R.id.llActionBar);
		m_llActionBar_Edit = (LinearLayout) m_EditRoot.findViewById(R.id.llActionBar);

		m_llFind_View      = (LinearLayout) m_ViewRoot.findViewById(R.id.llFind);
		m_llFind_Edit      = (LinearLayout)m_EditRoot.findViewById(R.id.llFind);

		m_llReplace_View      = (LinearLayout) m_ViewRoot.findViewById(R.id.llReplace);
		m_llReplace_Edit       = (LinearLayout)m_EditRoot.findViewById(R.id.llReplace);

		m_llFindOfReplace_View = (LinearLayout) m_ViewRoot.findViewById(R.id.llFindOfReplace);
		m_llFindOfReplace_Edit = (LinearLayout) m_EditRoot.findViewById(R.id.llFindOfReplace);

		
		m_llReplaceOfReplace_View = (LinearLayout) m_ViewRoot.findViewById(R.id.llReplaceOfReplace);
		m_llReplaceOfReplace_Edit = (LinearLayout) m_EditRoot.findViewById(R.id.llReplaceOfReplace);

		m_llTTS_View = (LinearLayout) m_ViewRoot.findViewById(R.id.llTTS);
		m_llTTS_Edit = (LinearLayout)m_EditRoot.findViewById(R.id.llTTS);

		m_EditText = (EditCtrl)findViewById(R.id.edtTextEdit);
		// m_EditText is set up here before the dictionary panel and PrintManager receive it below.
		m_EditText.initialize(this);
		m_EditText.newInfo();
		if (CMModelDefine.Cylazo.USE_DICTIONARY_SEARCH(this)) {
			m_DictionaryPanel = m_EditText.setActivityForDicSearch(this);
			m_DictionaryPanel.setActionbarHeight(m_DictionaryPanel.dipToPx(42.67F));
		}

		m_tvTitle_View = (TextView) m_ViewRoot.findViewById(R.id.tvTitle);
		
		m_btnUndo_View = (ImageView) m_ViewRoot.findViewById(R.id.btnUndo);

		m_btnRedo_View = (ImageView) m_ViewRoot.findViewById(R.id.btnRedo);
		// Redo starts disabled in both bars.
		m_btnRedo_View.setEnabled(false);

		m_btnFind_View = (ImageView) m_ViewRoot.findViewById(R.id.btnFind);
		m_btnProperties_View = (ImageView) m_ViewRoot.findViewById(R.id.btnProperties);
		m_btnMenu_View = (ImageView) m_ViewRoot.findViewById(R.id.btnMenu);
		m_btnFormatIcon_View = (ImageView)m_ViewRoot.findViewById(R.id.tvFormatIcon);

		m_tvTitle_Edit = (TextView) m_EditRoot.findViewById(R.id.tvTitle);
		m_btnUndo_Edit = (ImageView)m_EditRoot.findViewById(R.id.btnUndo);
		m_btnRedo_Edit = (ImageView)m_EditRoot.findViewById(R.id.btnRedo);
		m_btnFind_Edit = (ImageView)m_EditRoot.findViewById(R.id.btnFind);
		m_btnProperties_Edit = (ImageView)m_EditRoot.findViewById(R.id.btnProperties);
		m_btnMenu_Edit = (ImageView)m_EditRoot.findViewById(R.id.btnMenu);
		m_btnRedo_Edit.setEnabled(false);

		m_btnFormatIcon_Edit = (ImageView)m_EditRoot.findViewById(R.id.tvFormatIcon);

		m_tvTTSTitle_View = (TextView)m_llTTS_View.findViewById(R.id.tvTitle);
		m_tvTTSTitle_Edit = (TextView)m_llTTS_Edit.findViewById(R.id.tvTitle);

		m_btnFindOption_View = (ImageView) m_ViewRoot.findViewById(R.id.btnFindOption);
		m_btnFindOption_Edit = (ImageView) m_EditRoot.findViewById(R.id.btnFindOption);

		m_edtFindModeSearch_View = (EditText) m_ViewRoot.findViewById(R.id.edtFind);
		m_edtFindDelete_View = (DeleteImageButton)m_ViewRoot.findViewById(R.id.btnFindDelete);
		m_edtFindDelete_View.init(m_edtFindModeSearch_View);
		
		m_edtFindModeSearch_Edit = (EditText)m_EditRoot.findViewById(R.id.edtFind);
		m_edtFindDelete_Edit = (DeleteImageButton)m_EditRoot.findViewById(R.id.btnFindDelete);
		m_edtFindDelete_Edit.init(m_edtFindModeSearch_Edit);

		m_btnFindPrevFind_View = (ImageView) m_ViewRoot.findViewById(R.id.btnFindPrevFind);
		m_btnFindPrevFind_Edit = (ImageView) m_EditRoot.findViewById(R.id.btnFindPrevFind);
		// The find previous and next buttons start disabled and unfocusable in both bars.
		m_btnFindPrevFind_View.setEnabled(false);
		m_btnFindPrevFind_View.setFocusable(false);
		m_btnFindPrevFind_Edit.setEnabled(false);
		m_btnFindPrevFind_Edit.setFocusable(false);

		m_btnFindNextFind_View = (ImageView) m_ViewRoot.findViewById(R.id.btnFindNextFind);
		m_btnFindNextFind_Edit = (ImageView) m_EditRoot.findViewById(R.id.btnFindNextFind);
		m_btnFindNextFind_View.setEnabled(false);
		m_btnFindNextFind_View.setFocusable(false);
		m_btnFindNextFind_Edit.setEnabled(false);
		m_btnFindNextFind_Edit.setFocusable(false);

		m_btnReplaceOption_View = (ImageView) m_ViewRoot.findViewById(R.id.btnReplaceOption);
		m_btnReplaceOption_Edit = (ImageView) m_EditRoot.findViewById(R.id.btnReplaceOption);

		m_edtReplaceModeSearch_View = (EditText) m_ViewRoot.findViewById(R.id.edtReplaceFind);
		m_edtReplaceFindDelete_View = (DeleteImageButton)m_ViewRoot.findViewById(R.id.btnReplaceFindDelete);
		m_edtReplaceFindDelete_View.init(m_edtReplaceModeSearch_View);
		
		m_edtReplaceModeSearch_Edit = (EditText) m_EditRoot.findViewById(R.id.edtReplaceFind);
		m_edtReplaceFindDelete_Edit = (DeleteImageButton)m_EditRoot.findViewById(R.id.btnReplaceFindDelete);
		m_edtReplaceFindDelete_Edit.init(m_edtReplaceModeSearch_Edit);

		m_btnReplaceNextFind_View = (ImageView) m_ViewRoot.findViewById(R.id.btnReplaceNextFind);
		m_btnReplaceNextFind_Edit = (ImageView) m_EditRoot.findViewById(R.id.btnReplaceNextFind);
		// The replace buttons start disabled in both bars.
		m_btnReplaceNextFind_View.setEnabled(false);
		m_btnReplaceNextFind_Edit.setEnabled(false);

		m_btnReplace_View = (ImageView) m_ViewRoot.findViewById(R.id.btnReplace);
		m_btnReplace_Edit = (ImageView) m_EditRoot.findViewById(R.id.btnReplace);
		m_btnReplace_View.setEnabled(false);
		m_btnReplace_Edit.setEnabled(false);

		m_edtReplaceModeReplaceWord_View = (EditText) m_ViewRoot.findViewById(R.id.edtReplace);
		m_edtReplaceDelete_View = (DeleteImageButton)m_ViewRoot.findViewById(R.id.btnReplaceDelete);
		m_edtReplaceDelete_View.init(m_edtReplaceModeReplaceWord_View);
		
		m_edtReplaceModeReplaceWord_Edit = (EditText)m_EditRoot.findViewById(R.id.edtReplace);
		m_edtReplaceDelete_Edit = (DeleteImageButton)m_EditRoot.findViewById(R.id.btnReplaceDelete);
		m_edtReplaceDelete_Edit.init(m_edtReplaceModeReplaceWord_Edit);

		m_btnReplaceAll_View = (ImageView) m_ViewRoot.findViewById(R.id.btnReplaceAll);
		m_btnReplaceAll_Edit = (ImageView) m_EditRoot.findViewById(R.id.btnReplaceAll);
		m_btnReplaceAll_View.setEnabled(false);
		m_btnReplaceAll_Edit.setEnabled(false);

		m_btnTTS_View = (ImageButton) m_ViewRoot.findViewById(R.id.btnTTS);
		m_btnTTS_Edit = (ImageButton) m_EditRoot.findViewById(R.id.btnTTS);

		m_btnDone_View = (ImageView) m_ViewRoot.findViewById(R.id.btnDone);
		m_btnDone_Edit = (ImageView) m_EditRoot.findViewById(R.id.btnDone);

 
		m_svEdit = (ScrollView) findViewById(R.id.svEdit);

		// A ScrollView accepts only one direct child, so svEdit must have no child in the layout
		// or this addView throws.
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT); 
		LinearLayout inLayout = new LinearLayout(this);  
		inLayout.setLayoutParams(lp); 
		m_svEdit.addView(inLayout); 
        m_svEdit.setFocusable(false);

		m_viewInScroll= citrix.android.view.View.createObject(this);
		// The alpha byte is 00, so this strip is fully transparent.
		m_viewInScroll.setBackgroundColor(0x00f3f3f3);
		// The width is a raw 8 pixels, not dip, and the height wraps content.
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(8, LinearLayout.LayoutParams.WRAP_CONTENT);
		m_viewInScroll.setLayoutParams(param);
		inLayout.addView(m_viewInScroll); 

		m_optionMenu = new EditOptionMenu(this, 0);
		m_formaticonMenu = new EditOptionMenu(this, 1);
		m_findopMenu = new EditOptionMenu(this, 2);
		m_replaceopMenu = new EditOptionMenu(this, 3);

		m_flScrollPos = (FrameLayout)findViewById(R.id.flScrollPos);
		m_ibScrollThumb = (ImageButton)findViewById(R.id.ibScrollThumb);

		m_Handler = new Handler();
		
		m_printmanager = new PrintManager(m_EditText, 1);
		m_TTSmanager = new TTSManager(this);

		mPageInfoPage = (LinearLayout)findViewById(R.id.te_page_info);
		mPageInfoCurrent = (TextView)findViewById(R.id.te_current_page);
		mPageInfoTotal = (TextView)findViewById(R.id.te_total_page);

		m_llTTSbar = (LinearLayout)findViewById(R.id.te_tts_bar);
		m_ttsbarBtnPrev = (ImageView)findViewById(R.id.te_tts_prev);
		m_ttsbarBtnPlay = (ImageView)findViewById(R.id.te_tts_playpause);
		m_ttsbarBtnNext = (ImageView)findViewById(R.id.te_tts_next);
	}

	public boolean isOver5mb() {
		return m_bIsOver5mb;
	}
	public void setOver5mb(boolean over5mb) {
		m_bIsOver5mb = over5mb;
	}
	public void setIsASCFile(boolean isASCFile) {
		m_bIsASCFile = isASCFile;
	}
	public boolean isASCFile() {
		return m_bIsASCFile;
	}
	public void showOver5mbMsg() {
		AlertDialog.Builder localBuilder;
        // The AlertDialog.Builder constructor that takes a theme exists only from API 11.
        if (Build.VERSION.SDK_INT >= 11) {
            localBuilder = new AlertDialog.Builder(this, CMModelDefine.I.DIALOG_THEME());
        } else {
            localBuilder = new AlertDialog.Builder(this);
        }
		// The message is formatted with "5" as the megabyte limit shown to the user.
		localBuilder.setMessage(String.format(Activity.getResources(this).getString(R.string.te_notsupport_editing), String.valueOf(5)));
		// The listener is empty. The positive button still closes the dialog, and it is the only
		// way out because cancel and outside touch are both off.
		localBuilder.setPositiveButton(Activity.getResources(this).getString(R.string.cm_btn_done), new DialogInterface.OnClickListener()
												{
													@Override
													public void onClick(DialogInterface dialog, int which)
													{
													}
												});
		AlertDialog dialog = localBuilder.create();
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}
	/**
	 * Requires a non-null path containing a '.'. With no dot, lastIndexOf gives -1 and
	 * substring(-1) throws. The extension keeps its dot and is matched with contains, so any
	 * extension with "asc" in it sets the flag. The flag is never cleared here.
	 */
	private void checkASCFile(String filePath) {
		String ext_string = filePath.substring(filePath.lastIndexOf('.')).toLowerCase();
		if (ext_string.contains("asc")) {
			setIsASCFile(true);
		}
	}
	private void setValueFromIntent() {
		Intent resultIntent = getIntent();
		// A missing "key_filename" extra gives null, which makes checkASCFile throw.
		m_strFilePath = resultIntent.getStringExtra("key_filename");
		mInternalCmdType = resultIntent.getIntExtra("INTCMD", -1);
        checkASCFile(m_strFilePath);
		long file_size;
		// With memory open, the size comes from mISecureFile. Otherwise File.length gives 0 for a
		// missing file, so such a file skips the size branch.
		if ( InterfaceManager.getInstance().isMemoryOpen() ){
			file_size = InterfaceManager.getInstance().getSdkInterface().mISecureFile.length(m_strFilePath);
		}else{
			File file = new File(m_strFilePath);
			file_size = file.length();
		}
		
		// files over 5 MB are opened read-only
		if (file_size > 5242880L){
			// The limit is 5 * 1024 * 1024 = 5242880 bytes. A file of exactly that size is not
			// over it. The size check takes precedence over both "INTCMD" and preference 135.
			setViewMode(2);
			setOver5mb(true);
		}else if(mInternalCmdType == 1) {
			// "INTCMD" == 1 forces mode 0 whatever preference 135 says. Only the mode 0 paths
			// advance the switcher. The other modes leave it on its first child.
			setViewMode(0);
			mViewSwitcher.showNext();
		}else if (RuntimeConfig.getInstance().getBooleanPreference(this, 135, true)){
			setViewMode(1);
		}else{
			setViewMode(0);
			mViewSwitcher.showNext();
		}

        m_webAbsolutePath = resultIntent.getStringExtra("key_sync_current_file");
        m_webFilepath = resultIntent.getStringExtra("key_sync_file_path");
        m_webTargetId = resultIntent.getStringExtra("key_sync_target_id");
        m_webFileId = resultIntent.getStringExtra("key_sync_file_id");
        m_webStorageId = resultIntent.getStringExtra("key_sync_storage_id");
        m_webContenetSrc = resultIntent.getStringExtra("key_contentsrc");
        // -1 marks an absent service type and is the only value that leaves m_bIsWebAccount false.
        // The flag is never reset to false here.
        m_webServicetype = resultIntent.getIntExtra("key_sync_service_type", -1);
        // Absent update time and size extras read as 0.
        m_webFileUpdatTime = resultIntent.getLongExtra("key_sync_updatetime", 0L);
        m_webFileSize = resultIntent.getLongExtra("key_sync_size", 0L);
        mContentSearchWord = resultIntent.getStringExtra("search-key");
        if (m_webServicetype != -1) {
            m_bIsWebAccount = true;
        }
	}	
	private int mTempPreferenceFontSize;
	private void loadEditConfig() {
		// Any stored size below 8 falls back to the default 10. For example, 6 becomes 10, while 8
		// is kept.
		int fontsize = RuntimeConfig.getInstance().getIntPreference(this, 21, 10);
		if (fontsize < 8)
			fontsize = 10;
		int fontColor = RuntimeConfig.getInstance().getIntPreference(this, 22, 0);
		// The corrected size is what gets remembered, not the raw preference.
		mTempPreferenceFontSize = fontsize;
		mTempPreferenceTextEncoding = RuntimeConfig.getInstance().getIntPreference(this, 23, 0);

		m_EditText.setFontSize(fontsize);
		m_EditText.setFontPoolSync(fontsize);
		m_EditText.setFontColor(fontColor);
		// The one font colour preference also picks the background theme, so both always change
		// together.
		m_EditText.setBackgroundTheme(fontColor);
	}
}
