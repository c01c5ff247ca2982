package com.privenex.polarisoffice5.text.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import citrix.android.app.Activity;

import com.privenex.common.config.RuntimeConfig;
import com.privenex.common.database.ThumbnailManager;
import com.privenex.common.define.CMModelDefine;
import com.privenex.common.event.SdCardEvent;
import com.privenex.common.event.SdCardListener;
import com.privenex.common.util.FileUtils;
import com.privenex.common.util.Utils;
import com.privenex.common.util.text.CharsetDetector;
import com.privenex.office.baseframe.EvBaseE;
import com.privenex.office.evengine.EvInterface;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.InterfaceManager;
import com.privenex.polarisoffice5.MyApplication;
import com.privenex.polarisoffice5.common.ImmManager;
import com.privenex.polarisoffice5.panel.DictionaryPanelMain;
import com.privenex.polarisoffice5.text.control.EditCtrl;
import com.privenex.polarisoffice5.text.control.EditOptionMenu;
import com.privenex.polarisoffice5.text.control.ToastPopup;
import com.privenex.polarisoffice5.text.manager.PrintManager;
import com.privenex.polarisoffice5.text.manager.TEConstant;
import com.privenex.polarisoffice5.text.manager.TTSManager;
import com.privenex.porting.activity.PLActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.TimerTask;

public class TextEditorActivity extends PLActivity implements View.OnClickListener, View.OnTouchListener, SdCardListener, TEConstant.Size, TEConstant.Type, TEConstant.StringReference, TEConstant.Path, TEConstant.Flag, EvBaseE.PopupDialogEventType {
    private String m_webAbsolutePath;
    private long m_webFileUpdatTime;
    private String m_webStorageId;
    /**
     * -1 selects the path-only thumbnail record in insertThumbnail.
     */
    private int m_webServicetype;

    private int m_sizequickthumbsize;

    //문서 열기 기본 타입
    private int m_displayType;

    private int m_ViewMode;

    private LinearLayout m_llActionBar;


    private LinearLayout m_llFind;

    private LinearLayout m_llReplace;
    private LinearLayout m_llTTS;
    private LinearLayout m_llFindOfReplace;
    private LinearLayout m_llReplaceOfReplace;

    EditCtrl m_EditText;
    private ImageButton m_btnTTS;

    private SdCardEvent m_oSDReceiver;

    private String m_strFilePath;

    private ArrayList<String> m_AvailableCharsetList;

    //<ACTIONBAR>
    private ImageView m_btnFormatIcon;
    private TextView m_tvTitle;
    private ImageView m_btnFind;
    private ImageView m_btnProperties;
    private ImageView m_btnMenu;
    private ImageView m_btnDone;

    //Redo/Undo
    private ImageView m_btnUndo;
    private ImageView m_btnRedo;
    //</ACTIONBAR>

    //<FIND MODE ONLY>
    private ImageView m_btnFindOption;
    private EditText m_edtFindModeSearch;
    private ImageView m_btnFindPrevFind;
    private ImageView m_btnFindNextFind;
    //</FIND MODE ONLY>

    //<REPLACE MODE ONLY>
    private ImageView m_btnReplaceOption;
    private EditText m_edtReplaceModeSearch;
    private ImageView m_btnReplaceNextFind;
    private ImageView m_btnReplace;
    private EditText m_edtReplaceModeReplaceWord;
    private ImageView m_btnReplaceAll;
    //</REPLACE MODE ONLY>

    //// View Mode ////
    //<ACTIONBAR>
    private ImageView m_btnFormatIcon_View;
    private ImageView m_btnFind_View;
    private ImageView m_btnProperties_View;
    private ImageView m_btnMenu_View;
    private TextView m_tvTitle_View;
    private ImageView m_btnUndo_View;
    private ImageView m_btnRedo_View;
    private ImageView m_btnDone_View;
    private LinearLayout m_llActionBar_View;
    //</ACTIONBAR>

    private LinearLayout m_llFind_View;
    private LinearLayout m_llReplace_View;
    private LinearLayout m_llFindOfReplace_View;
    private LinearLayout m_llReplaceOfReplace_View;
    private LinearLayout m_llTTS_View;

    //<FIND MODE ONLY>
    private ImageView m_btnFindOption_View;
    private ImageView m_btnFindPrevFind_View;
    private ImageView m_btnFindNextFind_View;
    private EditText m_edtFindModeSearch_View;
    private ImageButton m_btnTTS_View;
    //</FIND MODE ONLY>

    //<REPLACE MODE ONLY>
    private ImageView m_btnReplaceOption_View;
    private ImageView m_btnReplaceNextFind_View;
    private EditText m_edtReplaceModeSearch_View;
    private ImageView m_btnReplace_View;
    private EditText m_edtReplaceModeReplaceWord_View;
    private ImageView m_btnReplaceAll_View;
    //</REPLACE MODE ONLY>

    //// Edit Mode ////
    //<ACTIONBAR>
    private ImageView m_btnFormatIcon_Edit;
    private ImageView m_btnFind_Edit;
    private ImageView m_btnProperties_Edit;

    private ImageView m_btnMenu_Edit;
    private TextView m_tvTitle_Edit;
    private ImageView m_btnUndo_Edit;
    private ImageView m_btnRedo_Edit;
    private ImageView m_btnDone_Edit;
    private LinearLayout m_llActionBar_Edit;
    //</ACTIONBAR>

    private LinearLayout m_llFind_Edit;
    private LinearLayout m_llReplace_Edit;
    private LinearLayout m_llFindOfReplace_Edit;
    private LinearLayout m_llReplaceOfReplace_Edit;
    private LinearLayout m_llTTS_Edit;

    //<FIND MODE ONLY>
    private ImageView m_btnFindOption_Edit;
    private ImageView m_btnFindPrevFind_Edit;
    private ImageView m_btnFindNextFind_Edit;
    private EditText m_edtFindModeSearch_Edit;
    private ImageButton m_btnTTS_Edit;
    //</FIND MODE ONLY>

    //<REPLACE MODE ONLY>
    private ImageView m_btnReplaceOption_Edit;
    private ImageView m_btnReplaceNextFind_Edit;
    private EditText m_edtReplaceModeSearch_Edit;
    private ImageView m_btnReplace_Edit;
    private EditText m_edtReplaceModeReplaceWord_Edit;
    private ImageView m_btnReplaceAll_Edit;
    //</REPLACE MODE ONLY>

    private DictionaryPanelMain m_DictionaryPanel;
    private ToastPopup m_menuPopup;

    private EditOptionMenu m_optionMenu;

    private TTSManager m_TTSmanager;
    private TextView m_tvTTSTitle;
    private TextView m_tvTTSTitle_View;
    private TextView m_tvTTSTitle_Edit;

    private BroadcastReceiver m_br;

    /**
     * Static, so one list is shared by every instance of this activity.
     */
    private static ArrayList<String> m_currentOpenPathList = null;

    private Handler m_Qshandler;
    private TimerTask mForeTimer;

    // 클래스의 모든 메시지 종료에 사용(핸들러 쓰는곳)
    private Handler m_Handler;

    private int mTempPreferenceFontSize;
    private boolean mIsChangedFontSizePref;

    private int mTempPreferenceTextEncoding;
    private boolean mIsChangedTextEncodingPref;

    protected int mInternalCmdType;

    private boolean m_bByMultipleLauncher;
    private Handler mNewOpenHandler;

    private boolean mIsContentSearch;

    /**
     * Rebinds every unsuffixed widget alias to the _Edit set (mode 0) or the _View set (modes 1
     * and 2). Any other value changes only m_ViewMode and leaves the aliases as they were. The
     * _Edit/_View fields must already be non-null.
     */
    public void setViewMode(int aMode) {
        m_ViewMode = aMode;
        switch (m_ViewMode) {
            case 0: {
                m_btnFormatIcon = m_btnFormatIcon_Edit;
                m_tvTitle = m_tvTitle_Edit;
                m_btnFind = m_btnFind_Edit;
                m_btnProperties = m_btnProperties_Edit;
                m_btnMenu = m_btnMenu_Edit;
                m_btnUndo = m_btnUndo_Edit;
                m_btnRedo = m_btnRedo_Edit;
                m_llActionBar = m_llActionBar_Edit;
                m_llFind = m_llFind_Edit;
                m_llReplace = m_llReplace_Edit;
                m_llFindOfReplace = m_llFindOfReplace_Edit;
                m_llReplaceOfReplace = m_llReplaceOfReplace_Edit;
                m_llTTS = m_llTTS_Edit;
                m_tvTTSTitle = m_tvTTSTitle_Edit;
                m_btnFindOption = m_btnFindOption_Edit;
                m_edtFindModeSearch = m_edtFindModeSearch_Edit;
                m_btnFindPrevFind = m_btnFindPrevFind_Edit;
                m_btnFindNextFind = m_btnFindNextFind_Edit;
                m_btnReplaceOption = m_btnReplaceOption_Edit;
                m_edtReplaceModeSearch = m_edtReplaceModeSearch_Edit;
                m_btnReplaceNextFind = m_btnReplaceNextFind_Edit;
                m_btnReplace = m_btnReplace_Edit;
                m_edtReplaceModeReplaceWord = m_edtReplaceModeReplaceWord_Edit;
                m_btnReplaceAll = m_btnReplaceAll_Edit;
                m_btnTTS = m_btnTTS_Edit;
                m_btnDone =m_btnDone_Edit;
                // Visibility calls come after rebinding so they act on the newly selected set, not
                // the previous one.
                m_btnRedo.setVisibility(View.VISIBLE);
                m_btnUndo.setVisibility(View.VISIBLE);
                m_btnProperties.setVisibility(View.VISIBLE);
                m_btnReplaceOption.setVisibility(View.VISIBLE);
                if (m_EditText != null) {
                    m_EditText.setCursorVisible(true);
                    m_EditText.setFocusable(true);
                    getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_ADJUST_RESIZE | LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                }
                break;
            }
            case 1:
            case 2: {
                m_btnFormatIcon = m_btnFormatIcon_View;
                m_tvTitle = m_tvTitle_View;
                m_btnFind = m_btnFind_View;
                m_btnProperties = m_btnProperties_View;
                m_btnMenu = m_btnMenu_View;
                m_btnUndo = m_btnUndo_View;
                m_btnRedo = m_btnRedo_View;
                m_llActionBar = m_llActionBar_View;
                m_llFind = m_llFind_View;
                m_llReplace = m_llReplace_View;
                m_llFindOfReplace = m_llFindOfReplace_View;
                m_llReplaceOfReplace = m_llReplaceOfReplace_View;
                m_llTTS = m_llTTS_View;
                m_tvTTSTitle = m_tvTTSTitle_View;
                m_btnFindOption = m_btnFindOption_View;
                m_edtFindModeSearch = m_edtFindModeSearch_View;
                m_btnFindPrevFind = m_btnFindPrevFind_View;
                m_btnFindNextFind = m_btnFindNextFind_View;
                m_btnReplaceOption = m_btnReplaceOption_View;
                m_edtReplaceModeSearch = m_edtReplaceModeSearch_View;
                m_btnReplaceNextFind = m_btnReplaceNextFind_View;
                m_btnReplace = m_btnReplace_View;
                m_edtReplaceModeReplaceWord = m_edtReplaceModeReplaceWord_View;
                m_btnReplaceAll = m_btnReplaceAll_View;
                m_btnTTS = m_btnTTS_View;
                m_btnDone = m_btnDone_View;
                m_btnRedo.setVisibility(ImageView.GONE);
                m_btnUndo.setVisibility(ImageView.GONE);
                m_btnReplaceOption.setVisibility(ImageView.GONE);
                if (m_EditText != null) {
                    m_EditText.setCursorVisible(false);
                    // View modes force the keyboard hidden and keep it hidden across window focus
                    // changes.
                    getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    m_EditText.hideSoftKeyboard();
                }
                break;
            }
            default:
                break;
        }
    }

    public DictionaryPanelMain getDictionaryPanelMain() {
        return m_DictionaryPanel;
    }

    public void hideDictionaryPanel() {
        if (m_DictionaryPanel != null) {
            m_DictionaryPanel.hidePanel();
        }
    }

    public int getViewMode() {
        //MainView Mode(Edit,View,ViewOnly)
        //EDIT_MODE=0
        //VIEW_MODE=1
        //VIEWONLY_MODE=2
        return m_ViewMode;
    }

    /**
     * Returns [width, height] of the default display in pixels.
     */
    public int[] getDisplaySize() {
        int[] display = new int[2];
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        display[0] = dm.widthPixels;
        display[1] = dm.heightPixels;
        return display;
    }

    // quick scroll thumb height, with a fallback when the drawable can't be decoded
    private void setDisplayType() {
        Bitmap thumb = BitmapFactory.decodeResource(Activity.getResources(this), R.drawable.quick_scroll_normal);
        try {
            m_sizequickthumbsize = thumb.getHeight();
        } catch (NullPointerException e) {
            // Fallback height used when decodeResource returns null. Only m_sizequickthumbsize is
            // set here; m_displayType is not touched.
            m_sizequickthumbsize = 98;
        }
    }

    public int getDisplayType() {
        return m_displayType;
    }

    /**
     * Captures the editor's drawing cache as a thumbnail and stores it. prepareDocumentClose runs
     * before the view is measured and captured. If the drawing cache is null, the NPE is caught by
     * the generic catch below and nothing is stored.
     */
    public void insertThumbnail() {
        m_EditText.prepareDocumentClose();
        float fDisplayHeight = m_EditText.getHeight();
        ThumbnailManager tm = ThumbnailManager.getInstance(this);
        m_EditText.buildDrawingCache();
        try {
            Bitmap original = m_EditText.getDrawingCache();
            // Thumbnail height is the view height capped at 212dp, and width is height *
            // 0.6855346. For example, a 1000px view at density 2 gives height 424 and width 290.
            float thumbHeight = Math.min(fDisplayHeight, Utils.dipToPixel(this, 212.0f));
            float thumbWidth = thumbHeight * 0.6855346f;
            Bitmap croppedBitmap = null;

            // Portrait crops a top-left region width*0.6855 wide and width tall. For example,
            // 720x1100 gives 493x720. If that does not fit, the whole bitmap is used.
            if (Activity.getResources(this).getConfiguration().orientation
                    == Configuration.ORIENTATION_PORTRAIT) {
                int cropedwidthbasedonHeight = (int) (original.getWidth() * 0.6855346f);
                int minusHeight = original.getWidth();
                if (cropedwidthbasedonHeight > original.getWidth()
                        || minusHeight > original.getHeight()) {
                    croppedBitmap = Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight());
                } else {
                    croppedBitmap = Bitmap.createBitmap(original, 0, 0, cropedwidthbasedonHeight, minusHeight);
                }
            } else {
                // Landscape crops a top-left region height*0.6855 wide and full height. For
                // example, 1280x600 gives 411x600.
                int cropedwidthbasedonHeight = (int) (original.getHeight() * 0.6855346f);
                int minusHeight = original.getHeight();
                if (cropedwidthbasedonHeight > original.getWidth()
                        || minusHeight > original.getHeight()) {
                    croppedBitmap = Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight());
                } else {
                    croppedBitmap = Bitmap.createBitmap(original, 0, 0, cropedwidthbasedonHeight, minusHeight);
                }
            }
            Bitmap resized = Bitmap.createScaledBitmap(croppedBitmap, (int) thumbWidth, (int) thumbHeight, true);
            // Thumbnail 데이터는 byte 배열로 DB에 저장
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument 100 has no effect on the output.
            resized.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] thumbnailData = baos.toByteArray();
            // -1 stores the record keyed by m_strFilePath alone. Any other value keys it by
            // absolute path, update time, service type and storage id.
            if (m_webServicetype == -1) {
                tm.InsertFileInfoToDB(m_strFilePath, thumbnailData, "", "", "", 0, 0);
            } else {
                tm.InsertFileInfoToDB(m_webAbsolutePath, m_webFileUpdatTime, m_webServicetype, m_webStorageId, thumbnailData, "", "", "", 0, 0);
            }

        } catch (OutOfMemoryError e) {
            Toast.makeText(Activity.getApplicationContext(this), Activity.getResources(this).getString(R.string.cm_not_enough_memory), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean mbFinishCalled;

    @Override
    public void ctx_finish() {
        mIsContentSearch = false;
        mbFinishCalled = true;

        // The files directory is kept when closing so another document can be opened through the
        // multiple launcher.
        if (!m_bByMultipleLauncher) {
            File desPath = Activity.getFilesDir(this);
            FileUtils.deleteDirectory(desPath, false);
        }
        MyApplication.getInstance().setOpeninfoItem(0, mInternalCmdType, null, null, null);
        MyApplication.getInstance().setCurrentTextEditor(null);
        super.ctx_finish();
    }

    /**
     * Both the handler and m_bByMultipleLauncher are set before finish(). ctx_onDestroy posts
     * message 2 to the handler, and ctx_finish reads the flag to skip deleting the files
     * directory.
     */
    public void fisnishbyMultipleLauncher(int aCmdType, Handler aLauncher) {
        mNewOpenHandler = aLauncher;
        Intent intent = new Intent();
        intent.setAction("com.privenex.polarisoffice.entbiz.citrix.CLOSE");
        intent.putExtra("INTCMD", aCmdType);
        Activity.sendBroadcast(this, intent);
        m_bByMultipleLauncher = true;
        finish();
    }

    @Override
    protected void ctx_onDestroy() {
        // The text is saved first, while the editor and receivers are still in place.
        m_EditText.saveTextInfo(m_strFilePath);
        m_EditText.saveProcess(m_strFilePath, false, true, false);
        if (m_oSDReceiver != null) {
            Activity.unregisterReceiver(this, m_oSDReceiver);
        }

        if (m_br != null) {
            Activity.unregisterReceiver(this, m_br);
        }

        if (m_TTSmanager != null)
            m_TTSmanager.unregisterReceiver();

        if (m_currentOpenPathList != null) {
            // Only the first occurrence of this path is removed from the list shared by all
            // instances.
            int location = m_currentOpenPathList.indexOf(m_strFilePath);
            if (location != -1) {
                m_currentOpenPathList.remove(location);
            }
        }

        PrintManager.folderInitialize();

        if (CMModelDefine.Cylazo.USE_DICTIONARY_SEARCH(this)) {
            if (m_DictionaryPanel != null) {
                m_DictionaryPanel.stopDictionaryService();
                CMModelDefine.Cylazo.initialize();
            }
        }

        MyApplication.getInstance().setCurrentTextEditor(null);

        if (null != m_Qshandler)
            m_Qshandler.removeCallbacksAndMessages(null);

        if (null != m_Handler)
            m_Handler.removeCallbacksAndMessages(null);

        if (null != m_TTSmanager)
            m_TTSmanager.removeAllMessage();

        if (null != m_menuPopup)
            m_menuPopup.removeAllMessage();

        if (null != m_DictionaryPanel)
            m_DictionaryPanel.removeAllMessage();

        // Process-wide releases happen only on a real finish, not when the activity is destroyed
        // for recreation.
        if (isFinishing()) {
            if (InterfaceManager.getInstance().useOfficeResume()) {
                if(mForeTimer != null)
                    mForeTimer.cancel();
            }

            if (InterfaceManager.getInstance().isMemoryOpen()) {
                EvInterface.getInterface().IReleaseMFileManager();
            }

            InterfaceManager.releaseInstance();

        }

        super.ctx_onDestroy();
        ////app pref////
        if (mIsChangedFontSizePref) {
            RuntimeConfig.getInstance().setIntPreference(this, 21, mTempPreferenceFontSize);
        }
        if (mIsChangedTextEncodingPref) {
            RuntimeConfig.getInstance().setIntPreference(this, 23, mTempPreferenceTextEncoding);
        }
        // Destroyed without ctx_finish, so the current editor and open info are cleared here
        // instead.
        if (!mbFinishCalled) {
            MyApplication.getInstance().setCurrentTextEditor(null);
            MyApplication.getInstance().setOpeninfoItem(0, mInternalCmdType, null, null, null);
        }
        // Message 2 is sent once, 300ms after teardown, then the handler is dropped so it cannot
        // be sent again.
        if (mNewOpenHandler != null) {
            mNewOpenHandler.sendEmptyMessageDelayed(2, 300);
            mNewOpenHandler = null;
        }
    }

    /**
     * Only buffered here; the preference is written in ctx_onDestroy.
     */
    public void onFontSizeChanged(int aValue) {
        mIsChangedFontSizePref = true;
        mTempPreferenceFontSize = aValue;
    }

    /**
     * Only buffered here; the preference is written in ctx_onDestroy.
     */
    public void onTextEncodeChanged(int aValue) {
        mIsChangedTextEncodingPref = true;
        mTempPreferenceTextEncoding = aValue;
    }

    @Override
    protected void ctx_onPause() {
        // In show mode 2 the find text is saved under "findtext" in the private prefs file
        // "findtext". commit() writes synchronously before the pause completes.
        if (getShowMode() == 2) {
            SharedPreferences.Editor editor = Activity.getSharedPreferences(this, "findtext", 0).edit();
            editor.putString("findtext", m_edtFindModeSearch.getText().toString());
            editor.commit();
        }

        if (m_optionMenu != null)
            m_optionMenu.dismissPopupWindow();

        if (m_menuPopup != null)
            m_menuPopup.dismiss();

        if (m_DictionaryPanel != null) {
            m_DictionaryPanel.onPause();
        }
        super.ctx_onPause();
    }

    @Override
    protected void ctx_onStop() {
        PowerManager powerManager = (PowerManager) Activity.getSystemService(this, Context.POWER_SERVICE);
        // TTS is paused only when the screen is on. A stop caused by the screen turning off leaves
        // it running.
        if (powerManager.isScreenOn()) {
            m_TTSmanager.onPause();
        }

        super.ctx_onStop();
    }

    @Override
    protected void ctx_onResume() {
        // Resume 시 Softkeyboard를 자동으로 Show 시킨다.
        if (m_EditText.hasFocus() && m_llTTS.getVisibility() != View.VISIBLE) {
            if(getViewMode() == 0)
                m_EditText.showSoftKeyboard();
            else
                m_EditText.hideSoftKeyboard();
        } else if (m_edtFindModeSearch.isFocused()) {
            new ImmManager(this).showDelayedIme();
        }

        super.ctx_onResume();

        // After super, show mode 3 moves focus from the editor to the replace search field.
        if ((getShowMode() == 3) && m_EditText.hasFocus()) {
            m_edtReplaceModeSearch.requestFocus();
        }

        // Resume 시에 오픈시 Dialog 요청이 왔는지 확인한다.
        if (m_strFilePath != null)
            m_EditText.setOpenDialog(m_strFilePath);
    }

    /**
     * Rebuilds the list on every call, in detector order, keeping only names this runtime
     * supports.
     */
    private void loadAvailableCharsetList() {
        m_AvailableCharsetList = new ArrayList<String>();

        String[] charsetList = CharsetDetector.getAllDetectableCharsets();
        for (int i = 0; i < charsetList.length; i++) {
            if (Charset.isSupported(charsetList[i])) {
                m_AvailableCharsetList.add(charsetList[i]);
            }
        }
    }


}
