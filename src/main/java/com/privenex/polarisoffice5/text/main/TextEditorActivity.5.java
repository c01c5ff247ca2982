package com.privenex.polarisoffice5.text.main;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import citrix.android.app.Activity;
import citrix.android.content.Context;

import com.privenex.common.config.RuntimeConfig;
import com.privenex.common.define.CMModelDefine;
import com.privenex.common.event.SdCardListener;
import com.privenex.common.notice.NoticeNotifyManager;
import com.privenex.common.util.text.CharsetDetector;
import com.privenex.filemanager.FileInfoActivity;
import com.privenex.office.baseframe.EvBaseE;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.InterfaceManager;
import com.privenex.polarisoffice5.MyApplication;
import com.privenex.polarisoffice5.OfficeWebView;
import com.privenex.polarisoffice5.panel.DictionaryPanelMain;
import com.privenex.polarisoffice5.setting.SettingActivity;
import com.privenex.polarisoffice5.text.control.EditCtrl;
import com.privenex.polarisoffice5.text.control.EditOptionMenu;
import com.privenex.polarisoffice5.text.control.ToastPopup;
import com.privenex.polarisoffice5.text.manager.TEConstant;
import com.privenex.porting.activity.PLActivity;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.StringTokenizer;

// This file is an excerpt of the TextEditorActivity class. It covers the gesture and view-mode
// handling, the configuration and locale changes, the saved caret and preference round trips,
// and the charset selection. The members used here but declared elsewhere in the class are:
//   public void setViewMode(int mode)
//   public int getViewMode()
//   public void insertThumbnail()
//   public void onFontSizeChanged(int aValue)
//   public void onTextEncodeChanged(int aValue)
//   public boolean isOver5mb()
//   public boolean isASCFile()
//   private void setEventListener()
//   private void showViewModeToast(int mode)
//   private void directChangeEncoding(Intent data)
//   private void resultWebStorage(int resultCode, Intent intent)
//   public void setTitleText()
//   public int getShowMode()
//   public void setShowMode(int nShowMode)
//   private void onPrint()
//   public void actionBarVisible(boolean m_b)
//   private void showNeedSaveFileMsg()
//   public void isSdCardAction(String nowAction)
//   public void setResultSaves(Intent data, Handler newOpenHandler)
public class TextEditorActivity extends PLActivity
                                    implements View.OnClickListener,
                                                    View.OnTouchListener,
                                                    SdCardListener,
                                                    TEConstant.Size,
                                                    TEConstant.Type,
                                                    TEConstant.StringReference,
                                                    TEConstant.Path,
                                                    TEConstant.Flag,
                                                    EvBaseE.PopupDialogEventType{ 
	
	/** 액션바에 사용 View */
	EditCtrl m_EditText;
	private LinearLayout m_llActionBar;
	private TextView m_tvTitle, m_tvTTSTitle;
	private ImageView m_btnFind, m_btnProperties, m_btnFormatIcon, m_btnMenu, m_btnUndo, m_btnRedo;
	
	// replace mode
	private EditText m_edtFindModeSearch, m_edtReplaceModeSearch, m_edtReplaceModeReplaceWord;
	
	private Handler m_Handler;
	private ToastPopup m_menuPopup;
	private EditOptionMenu m_optionMenu, m_formaticonMenu, m_findopMenu, m_replaceopMenu;
	private AlertDialog m_needSaveAlertDialog;
	private String m_strFilePath;
	private String m_Findedt;
	private int m_FindedtPosition;
	private String m_ReplaceedtFind;
	private int m_ReplaceedtFindPosition;
	private String m_ReplaceedtReplace;
	private int m_ReplaceedtReplacePosition;
	private int m_nEncoding;
 
	private ArrayList<String> m_AvailableCharsetList;
	private DictionaryPanelMain m_DictionaryPanel;

	private String mFindText;

	private int m_nLocaleType;
	
	private GestureDetector.SimpleOnGestureListener mGestureListener;
	private GestureDetector mDetector;
	private View.OnTouchListener mTouchListener;
	private ViewSwitcher mViewSwitcher;
	private int m_lastCaret;
	
	private int m_nSWdp ;	// smallestScreenWidthDp
	
	private void setGestureListener() {
		mTouchListener = new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Views whose toString contains "textview" always consume the touch. Other views
				// consume it only when the detector reports a handled gesture.
				if ( v.toString().toLowerCase().contains("textview")) {
					mDetector.onTouchEvent(event);
					return true;
				}else {
					if ( mDetector.onTouchEvent(event) ){
						
						return true;
					}
				}
				return false;
			}
		};

		mGestureListener = new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
					float velocityY) {

				// View switching by fling is disabled for read-only documents and files over 5 MB.
				if ( InterfaceManager.getInstance().getSdkInterface().mIUserConfig.bReadOnly || isOver5mb() )
					return false;
				
				// A switch needs more than 50 px of horizontal travel and more than 50 horizontal
				// velocity.
				if (Math.abs(velocityX) > 50 && Math.abs(e2.getX() - e1.getX()) > 50) {
					// Modes 1 and 2 go to mode 0 with showNext; any other mode goes to mode 1 with
					// showPrevious. A right-to-left swipe (e1.x > e2.x) uses the left animations,
					// the opposite swipe the right ones.
					if ( getViewMode() == 1 || getViewMode() == 2 ) {
						setViewMode(0);
						if ( e1.getX() > e2.getX() ) {
							mViewSwitcher.setInAnimation(TextEditorActivity.this, R.anim.actionbar_left_in);
							mViewSwitcher.setOutAnimation(TextEditorActivity.this, R.anim.actionbar_left_out);
						} else {
							mViewSwitcher.setInAnimation(TextEditorActivity.this, R.anim.actionbar_right_in);
							mViewSwitcher.setOutAnimation(TextEditorActivity.this, R.anim.actionbar_right_out);
						}
						mViewSwitcher.showNext();
					} else {
						setViewMode(1);
						if ( e1.getX() > e2.getX() ) {
							mViewSwitcher.setInAnimation(TextEditorActivity.this, R.anim.actionbar_left_in);
							mViewSwitcher.setOutAnimation(TextEditorActivity.this, R.anim.actionbar_left_out);
						} else {
							mViewSwitcher.setInAnimation(TextEditorActivity.this, R.anim.actionbar_right_in);
							mViewSwitcher.setOutAnimation(TextEditorActivity.this, R.anim.actionbar_right_out);
						}
						mViewSwitcher.showPrevious();
					}
					showViewModeToast(getViewMode());
					setEventListener();
					setTitleText();
				}
				// Always returns false, so the fling is never reported as consumed.
				return false;
			}
		};

		mDetector = new GestureDetector(this, mGestureListener);
		// Long-press detection is off, so holding a button produces no long-press callback from
		// this detector.
		mDetector.setIsLongpressEnabled(false);
	}
	
	private void setViewchangeListener() {
		// Attaches nothing unless setGestureListener has already run.
		if ( mTouchListener != null ) {
			m_llActionBar.setOnTouchListener(mTouchListener);
			m_btnFormatIcon.setOnTouchListener(mTouchListener);
			m_tvTitle.setOnTouchListener(mTouchListener);
			m_btnFind.setOnTouchListener(mTouchListener);
			m_btnProperties.setOnTouchListener(mTouchListener);
			m_btnMenu.setOnTouchListener(mTouchListener);
			m_btnUndo.setOnTouchListener(mTouchListener);
			m_btnRedo.setOnTouchListener(mTouchListener);
		}
	}
	
	private IntentFilter getSdcardIntentFilter() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_MEDIA_MOUNTED);
		filter.addAction(Intent.ACTION_MEDIA_SHARED);
		filter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
		filter.addAction(Intent.ACTION_MEDIA_SCANNER_STARTED);
		filter.addAction(Intent.ACTION_MEDIA_SCANNER_FINISHED);
		filter.addAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		filter.addAction(Intent.ACTION_MEDIA_EJECT);
		filter.addAction(Intent.ACTION_MEDIA_NOFS);
		filter.addAction(Intent.ACTION_MEDIA_REMOVED);
		// Media broadcasts carry a file: URI, and a filter with no data scheme does not match
		// intents that have data.
		filter.addDataScheme("file");
		return filter;
	}
	
	public void undoredoStateChange(){
		if(m_EditText.hasMoreUndo()){
			m_btnUndo.setEnabled(true);
		}else{
			m_btnUndo.setEnabled(false);
		}
		if(m_EditText.hasMoreRedo()){
			m_btnRedo.setEnabled(true);
		}else{
			m_btnRedo.setEnabled(false);
		}
		// Redraws both buttons so the new enabled state shows at once.
		m_btnUndo.invalidate();
		m_btnRedo.invalidate();
	}
	
	@Override
	public void onConfigurationChanged(Configuration _newConfig) {
		
		boolean bDrawKeyboard = false;
		int nSelbegin = 0;
		int nSelEnd = 0;
        // smallestScreenWidthDp exists from API 13 on. Older devices are always treated as
        // non-pad; 600dp or wider counts as a pad.
        if (Build.VERSION.SDK_INT >= 13) {
            if ( m_nSWdp != _newConfig.smallestScreenWidthDp  ) {
                m_nSWdp = _newConfig.smallestScreenWidthDp;
            }
            if ( m_nSWdp>= 600 ) {
                MyApplication.setIsPad( true );
            } else {
                MyApplication.setIsPad( false );
            }
        } else {
            MyApplication.setIsPad( false );
        }
		
		if ( m_DictionaryPanel != null ) {
			m_DictionaryPanel.onConfigurationChanged( _newConfig );
		}
		
		/** Find or Replace mode가 활성화 되어있을경우에 실행 */
		if(getShowMode() == 2){
			m_Findedt = m_edtFindModeSearch.getText().toString();
			m_FindedtPosition = m_edtFindModeSearch.getSelectionEnd();;
		}
		if(getShowMode() == 3){
			m_ReplaceedtFind = m_edtReplaceModeSearch.getText().toString();
			m_ReplaceedtFindPosition = m_edtReplaceModeSearch.getSelectionEnd();
			m_ReplaceedtReplace = m_edtReplaceModeReplaceWord.getText().toString();
			m_ReplaceedtReplacePosition = m_edtReplaceModeReplaceWord.getSelectionEnd();
		}
		//** 찾기 혹은 대치모드인경우  오른쪽 뷰에 포커스 된 경우만 드로잉캐럿을 해준다.*/
		if((getShowMode() == 2) || (getShowMode() == 3)){
			nSelbegin = m_EditText.getSelectBegin();
			nSelEnd = m_EditText.getSelectEnd();
			
			// The editor selection is reapplied after the change only when it is non-empty.
			if(nSelbegin != nSelEnd)
				bDrawKeyboard = true;	
		}
		
		int nLocaleType = com.privenex.common.util.Utils.getLocaleType(_newConfig.locale);
		// Locale-dependent UI is rebuilt only when the locale type actually changes. In view mode
		// 0 the editor regains focus and the keyboard.
		if ( m_nLocaleType != nLocaleType) {
			m_nLocaleType = nLocaleType;
			onLocaleChange();
			
			if (getViewMode() == 0) {
				m_EditText.requestFocus();
				m_EditText.showSoftKeyboard();
			}
		}

        super.onConfigurationChanged(_newConfig);
		
        // find / replace 입력창의 text appearance 다시 적용
        if (_newConfig.fontScale == Activity.getResources(this).getConfiguration().fontScale
                && (getShowMode() == 3 || getShowMode() == 2)) {
            Resources.Theme theme = Activity.getTheme(this);
            TypedValue value = new TypedValue();
            if (theme.resolveAttribute(android.R.attr.textAppearanceListItemSmall, value, true)) {
                // setTextAppearance also replaces the text color, so black is set again after each
                // call.
                m_edtReplaceModeSearch.setTextAppearance(this, value.resourceId);
                m_edtReplaceModeSearch.setTextColor(Color.BLACK);
                m_edtReplaceModeReplaceWord.setTextAppearance(this, value.resourceId);
                m_edtReplaceModeReplaceWord.setTextColor(Color.BLACK);
                m_edtFindModeSearch.setTextAppearance(this, value.resourceId);
                m_edtFindModeSearch.setTextColor(Color.BLACK);
            }
        }
        
        m_findopMenu.dismissPopupWindow();
        m_replaceopMenu.dismissPopupWindow();
		if ( m_menuPopup != null ) {
			m_menuPopup.dismiss();
		}
		if ( m_optionMenu != null ) {
			m_optionMenu.dismissPopupWindow();
		}
		/* Find or Replace mode가 활성화 되어있을경우에 실행 */
		if(getShowMode() == 2){
			m_edtFindModeSearch.setText(m_Findedt);
			m_edtFindModeSearch.setSelection(m_FindedtPosition);
		}
		if(getShowMode() == 3){
			m_edtReplaceModeSearch.setText(m_ReplaceedtFind);
			m_edtReplaceModeSearch.setSelection(m_ReplaceedtFindPosition);
			m_edtReplaceModeReplaceWord.setText(m_ReplaceedtReplace);
			m_edtReplaceModeReplaceWord.setSelection(m_ReplaceedtReplacePosition);
		}
		
		//** 찾기 혹은 대치모드인경우  오른쪽 뷰에 포커스 된 경우만 드로잉캐럿을 해준다.*/
		if((getShowMode() == 2) || (getShowMode() == 3)){
			if(bDrawKeyboard){
				m_EditText.setSelection(nSelbegin, nSelEnd);
			}
		}

		if (m_EditText != null) {
			m_EditText.dismissPopupNotHideKeyboard();
		}
		
		if (getShowMode() == 1) {
			m_EditText.setFlingFlag(false);
			// In show mode 1 a range selection collapses to its end.
			if (m_EditText.getSelectionEnd() - m_EditText.getSelectionStart() > 0) {
				m_EditText.setSelection( m_EditText.getSelectionEnd());
			}
		}
	}
	
	public void onLocaleChange() {
		if(getShowMode() == 2){
			SharedPreferences sh = Activity.getSharedPreferences(this, "findtext", 0);
	 	   
			// A missing key yields "0", so this branch runs even when nothing was saved. Only a
			// stored empty string falls through to the hint.
			String strTemp = sh.getString("findtext", "0");
			
			if ( strTemp.length() != 0 ) {
				mFindText = strTemp;
	            // mFindText is assigned before message 0 is queued on mHandler.
	            mHandler.sendEmptyMessage(0);
			} else {
				m_edtFindModeSearch.setHint(Activity.getResources(this).getString(R.string.dm_replacedlg_find_text));;
			}			
		}
		
		// Popups that are showing are rebuilt so their labels use the new locale.
		if( m_optionMenu.isShowing() )
			m_optionMenu.optionPopupwindow();
		if( m_formaticonMenu.isShowing() )
			m_formaticonMenu.optionPopupwindow();
		if( m_findopMenu.isShowing() )
			m_findopMenu.optionPopupwindow();
		if( m_replaceopMenu.isShowing() )
			m_replaceopMenu.optionPopupwindow();
		
		if ( m_edtFindModeSearch != null) {
			m_edtFindModeSearch.setHint(Activity.getResources(this).getString(R.string.dm_replacedlg_find_text));
		}
		if ( m_edtReplaceModeSearch != null ) {
			m_edtReplaceModeSearch.setHint(Activity.getResources(this).getString(R.string.dm_replacedlg_find_text));
		}
		if ( m_edtReplaceModeReplaceWord != null ) {
			m_edtReplaceModeReplaceWord.setHint(Activity.getResources(this).getString(R.string.dm_replacedlg_replacewith));
		}
		if ( m_tvTTSTitle != null ) {
			m_tvTTSTitle.setText(Activity.getResources(this).getString(R.string.te_tts));
		}
		if ( m_needSaveAlertDialog != null ) {
			// The open save prompt is closed and shown again with strings from the new locale.
			m_needSaveAlertDialog.dismiss();
			showNeedSaveFileMsg();
		}
		
		if ( m_DictionaryPanel != null ) {
			if ( m_DictionaryPanel.isShown() ) {
				// A visible dictionary panel is hidden before it handles the locale change.
				m_DictionaryPanel.hidePanel();
			}
			m_DictionaryPanel.onLocaleChange();
		}
		 
		m_EditText.dismissPopup();
	}

	private void onHelp() {
		String help_url = NoticeNotifyManager.getHelpUrl(this);
		// Falls back to the bundled help URL when the notice manager returns null.
		if ( help_url == null ) {
			help_url = Activity.getString(this, R.string.po_url_help);
		}

		// Opens help in OfficeWebView or hands the URL to an external ACTION_VIEW handler.
		if(CMModelDefine.B.USE_WEB_VIEW()){
			Intent openWeb = new Intent(this, OfficeWebView.class);
			openWeb.putExtra("key_web_title", R.string.po_web_title_help);
			openWeb.putExtra("key_web_url", help_url);
			
			Activity.startActivity(this, openWeb);
		}else{
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(help_url));

			Activity.startActivity(this, intent);
		}
	}
	
	private void fileOperationInfo() {
		Intent intent = new Intent(this, FileInfoActivity.class);
		intent.putExtra("key_current_file", m_strFilePath);
		intent.putExtra("key_doc_open_info", true);
		intent.putExtra("INTCMD", mInternalCmdType);
		Activity.startActivity(this, intent);
	}
	
	public void onSetting() {
		m_EditText.setShowSoftKeyBoard( false);
		
		Intent intent = new Intent(this, SettingActivity.class);
		intent.putExtra("key_version", Activity.getString(this, R.string.engine_version));
		intent.putExtra("key_interanl_mode", true);
		startActivityForResult(intent, 4117);
		
	}
	
	private int mTempPreferenceFontSize;
	private int mTempPreferenceTextEncoding;
	protected int mInternalCmdType; // 내부 실행 구분자
	
	Handler mHandler;
	
	private void showPreferences() {

		// The keyboard is hidden and the caret saved before the preferences screen covers the
		// editor.
		m_EditText.hideSoftKeyboard();
		
		Intent intent = new Intent(Activity.getBaseContext(this), PreferencesActivity.class);

		int intTemp = 0;

		intTemp = mTempPreferenceFontSize;
		intent.putExtra("FontSize", intTemp);

    	// Preference key 22 holds the theme; setPreferences writes the returned value back under
    	// the same key.
    	intTemp = RuntimeConfig.getInstance().getIntPreference(this, 22, 0);
		intent.putExtra("Theme", intTemp);

		intTemp = mTempPreferenceTextEncoding;
		intent.putExtra("Encoding", intTemp);
		
		if(isASCFile()) {
			intent.putExtra("UTF-8", "UTF-8");
		}
		
		setLastDisplayPosition();
		if( m_EditText.isChanged()) {
			intent.putExtra("changed", true);
		}
		// Read back by returnLastDisplayPosition once the preferences screen returns.
		m_lastCaret = m_EditText.getSelectEnd();
		intent.putExtra("INTCMD", mInternalCmdType);
		
		// Request code 1; the result is handled in ctx_onActivityResult.
		startActivityForResult(intent, 1);
	}
	
	public void setLastDisplayPosition() {
		int nCurCaretPosition = m_EditText.getSelectBegin();
		int nCurBlock = m_EditText.getCurBlock();
		SharedPreferences sharedPref = Context.getSharedPreferences(Activity.getApplicationContext(this), "textinfo", 32768);
		SharedPreferences.Editor editor = sharedPref.edit();

		// Stored per file path; caret 120 in block 3 is saved as "120|3".
		String strTextInfo = nCurCaretPosition + "|" + nCurBlock ;
		
		editor.putString(m_strFilePath, strTextInfo);
		editor.commit();
	}
	
	/**
	 * Reads the "caret|block" entry saved by setLastDisplayPosition. The string "null" is the
	 * not-found default, and a stored value must hold two integer tokens. The restore is skipped
	 * when either part is -1 or the block is no longer below getBlockCount().
	 */
	public void returnLastDisplayPosition() {
		SharedPreferences sharedPref = Context.getSharedPreferences(Activity.getApplicationContext(this), "textinfo", 0);
		
		String strTextInfo = sharedPref.getString(m_strFilePath, "null");
		if ( !strTextInfo.equals("null") ) {
			StringTokenizer st = new StringTokenizer(strTextInfo, "|");
			int nCaretPosition = Integer.parseInt(st.nextToken());
			int nCurBlock = Integer.parseInt(st.nextToken());
			
			if ( 	nCaretPosition != -1 &&
					nCurBlock != -1 &&
					nCurBlock < m_EditText.getBlockCount()) {
			
				if ( nCurBlock != m_EditText.getCurBlock() ) {
					m_EditText.loadBlock(nCurBlock, true);
				}
				
				if ( nCaretPosition != m_EditText.getSelectionStart() ) {
					try {
						m_EditText.setSelection(nCaretPosition);
						// The final caret is m_lastCaret, captured when preferences were opened.
						// If either position is out of range, the view falls back to block 0,
						// caret 0.
						m_EditText.setSelection(m_lastCaret);
					}catch( IndexOutOfBoundsException e ) {
						m_EditText.loadBlock(0, true);
						m_EditText.setSelection(0);
					}
				}
			}
		}
	}
	
	private void setPreferences(Intent aIntent) {
		// Defaults used when an extra is missing: font size 10, theme 0, encoding 0.
		int fontSize = aIntent.getIntExtra("FontSize", 10);
		int theme = aIntent.getIntExtra("Theme", 0);
		int encoding = aIntent.getIntExtra("Encoding", 0);

		onFontSizeChanged( fontSize );
		RuntimeConfig.getInstance().setIntPreference(this, 22, theme);
		onTextEncodeChanged( encoding );

		m_EditText.setFontSize( fontSize );
		m_EditText.setFontPoolSync(fontSize);
		m_EditText.setBackgroundTheme( theme );
	
		// The position is restored only when the encoding is unchanged. It is posted so it runs
		// after the font and theme changes above have been applied.
		if(m_nEncoding==encoding){
			m_Handler.post(new Runnable() {
				@Override
				public void run() {
					returnLastDisplayPosition();
				}
			});
		}
	}

	/**
	 * A nonzero nEncoding is a 1-based index into m_AvailableCharsetList, so 3 selects element 2.
	 * Zero means automatic: the UTF-16 check runs for files of at least 2 bytes, then
	 * CharsetDetector runs with the UI language as a hint. In automatic mode only, an unsupported
	 * result becomes "UTF-8".
	 */
	public String getCharset(byte[] fileData, int nEncoding) {
	    String charset = "";
	    if ( nEncoding != 0) { // 자동이 아니라면
	        charset = m_AvailableCharsetList.get(nEncoding - 1);
	    } else {
	        if ( fileData.length >= 2 ) {
	            charset = getNoPrefixUnicodeCharset(fileData);
	        }
	        
	        if ( TextUtils.isEmpty(charset) ) {
	            CharsetDetector detector = new CharsetDetector();
	            detector.setText(fileData);
	            detector.setDefaultLanguage(Activity.getResources(this).getConfiguration().locale.getLanguage());
	            charset = detector.detect().getName();
	        }
	        
            if ( ! Charset.isSupported(charset) ) {
                charset = "UTF-8";
            }
	    }
	    
	    return charset;
	}
	
	// header에 charset명이 없는 utf16 데이터 판별
	private String getNoPrefixUnicodeCharset(byte[] data) {
	    // Detects headerless UTF-16 from zero bytes. If every even-index byte is zero the data is
	    // UTF-16BE; for example "AB" encodes as 00 41 00 42. Otherwise, if every odd-index byte is
	    // zero, it is UTF-16LE (41 00 42 00). If neither holds, the empty string is returned and
	    // the caller falls back to detection. An all-zero buffer passes the first test and is
	    // reported as UTF-16BE.
	    String charset = "";
        boolean bUtf16be = true;
        
        // utf16be만 "00"가 홀수순서로 쭉 있네
        for( int i=0; i<data.length; i+=2 ) {
            if ( data[i] != 0 ) {
                bUtf16be = false;
                break;
            }
        }
        
        if ( !bUtf16be ) {
            boolean bUtf16le = true;
            // utf16le만 "00"가 짝수  순서로 쭉 있네~
            for( int i=1; i<data.length; i+=2 ) {
                if ( data[i] != 0 ) {
                    bUtf16le = false;
                    break;
                }
            }
            
            if ( bUtf16le ) {
                charset = "UTF-16LE";
            }
        } else {
            charset = "UTF-16BE";
        }
        
        return charset;
	}
	
	public String getCurCharset() {
		// m_nEncoding must be at least 1 here; 0 would call get(-1) and throw
		// IndexOutOfBoundsException.
		return m_AvailableCharsetList.get(m_nEncoding - 1);
	}
	
	@Override
	protected void ctx_onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.ctx_onActivityResult(requestCode, resultCode, intent);
		
		if ( intent != null ) {
			// The unmount flag is checked for every request and every result code, before the
			// result is dispatched.
			boolean bSdCardUnMounted = intent.getBooleanExtra("SdCardUnMounted", false);
			if ( bSdCardUnMounted ) {
				isSdCardAction(Intent.ACTION_MEDIA_UNMOUNTED);
			}
		}

		if ( resultCode == android.app.Activity.RESULT_OK ) {
			switch( requestCode ) {
			case 1:
				setPreferences( intent );
				setShowMode(1);
				// Orientation 2 is landscape, where the action bar is hidden.
				if(Activity.getResources(this).getConfiguration().orientation == 2)
		        	actionBarVisible(false);
				insertThumbnail();
				
				// The encoding is switched in place only for an unmodified file that already
				// exists.
				if ( !m_EditText.isChanged() && !m_EditText.isNewFile() ) {
					directChangeEncoding( intent );
				}
				break;
			case 12:
				setResultSaves( intent, null );
				break;
			case 15:
				onPrint();
				break;
			default:
				break;
			}
		} else {
			switch( requestCode ) {
			case 50:
				resultWebStorage( resultCode, intent );
				break;
			default:
				break;
			}
		}
	}

}
