/*
 * Reads the text editor's content aloud one layout line at a time with Android TextToSpeech,
 * highlighting each line as it is spoken. onTTS claims audio focus and creates the engine, onInit
 * picks a language and starts sayText after 300 ms, and sayText finds the next line from
 * m_ttsStartingPosition, highlights it and speaks it. onUtteranceCompleted then queues the next
 * sayText through mPrevHandler, and doneTTS tears everything down on the UI thread. Button methods
 * (pause, forward, rewind) share m_ttsStartingPosition and m_bPressBtn with that loop. A
 * headset-plug broadcast toggles play/pause through the activity.
 */
package com.privenex.polarisoffice5.text.manager;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.view.Gravity;
import android.view.accessibility.AccessibilityManager;
import android.widget.Toast;

import citrix.android.app.Activity;

import com.privenex.common.util.CMLog;
import com.privenex.common.util.Utils;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.common.HeadsetBroadcastReceiver;
import com.privenex.polarisoffice5.text.main.TextEditorActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class TTSManager implements TextToSpeech.OnInitListener, TextToSpeech.OnUtteranceCompletedListener,
		TEConstant.Type, TEConstant.StringReference, TEConstant.Flag {
	
	/**
	 * Message code for BGMResumeHandler; doneTTS posts it 500 ms after shutting the engine so
	 * audio focus is given back afterwards.
	 */
	private final int BGM_RESUME = 1;
	/**
	 * Layout line numbers used by sayText: lineS is the line at the scan start, lineE the line at
	 * the moving end offset; a line is complete once they differ.
	 */
	private int lineS, lineE;
	
	private AudioManager  m_AudioManager;
	
	/**
	 * Offset to resume from after onPause when nothing was selected; onResume restarts speech
	 * here.
	 */
	private int		m_stopTTSPosition = 0;
	private boolean m_bStopDuringTTS = false;
	private boolean m_bIsSelected = false;
	
	/**
	 * Character offset where the next sayText starts scanning; set to the end of each spoken
	 * segment, so successive calls walk forward through the text.
	 */
	private int m_ttsStartingPosition = 0;
	
	/**
	 * Set when sayText's scan reaches the end of the text; onUtteranceCompleted then calls doneTTS
	 * instead of speaking another line, and doneTTS clears it.
	 */
	private boolean m_finish = false;
	private TextToSpeech 	m_TTS;
	/**
	 * Set when a button stopped or replaced speech; the next onUtteranceCompleted only clears it
	 * instead of advancing to the next line.
	 */
	private boolean m_bPressBtn = false;
	/**
	 * 0 or 1 selects which completion toast doneTTS shows; 1 also makes onTTS start from the
	 * selection start.
	 */
	private int m_TTSMode = 0;
	
	private boolean m_bIsPlay = false;
	private HeadsetBroadcastReceiver mReceiver = null;
	/**
	 * True only while movePrevLine calls into sayText; it lets sayText keep scanning and clears
	 * m_finish when stepping back from the end.
	 */
	private boolean m_isPrev = false;
	private int m_ttsSelectionPosition;
	private int m_ttsSelectionPosition2;
	/**
	 * Holds the time of the last completion plus 500 ms; see onUtteranceCompleted for how it
	 * spaces lines.
	 */
	private long mPrevStartTime = 0;
	private final long MINIMUM_TIME_FOR_A_LINE = 500;
	private TextEditorActivity m_activity;
	/**
	 * The what code of mPrevHandler messages; forward and rewind remove pending ones so a queued
	 * next line doesn't play after a jump.
	 */
	private int MSG_DELAY_PLAY_TTS = 5; 
	private AudioManager.OnAudioFocusChangeListener m_AudioFocusListener;


	/**
	 * Ignores the message code and runs sayText on the main looper to speak the next line.
	 */
	private Handler mPrevHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			sayText();
		}
	};
	
	private Handler BGMResumeHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch(msg.what) {
				case BGM_RESUME: 
					BGMResume();
					break;
			}
		}
	};
	
	/**
	 * Given to the headset receiver; any message toggles play/pause through the activity.
	 */
	private final Handler mStopHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			m_activity.onPlayPauseTTSButton();
		}
	};
	
	/**
	 * Creates only the audio manager, focus listener and headset receiver; the speech engine
	 * itself is made later by onTTS.
	 */
	public TTSManager(TextEditorActivity editor) {
		m_activity = editor;
		initialize();
		registerReceiver();
	}
	
	private void initialize() {
		m_AudioManager= (AudioManager)Activity.getSystemService(m_activity, Context.AUDIO_SERVICE);
		// Both permanent and transient focus loss end the whole session through doneTTS rather
		// than pausing; other focus changes are ignored.
		m_AudioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
		    @Override
		    public void onAudioFocusChange(int focusChange) {
		    	switch(focusChange) {
		    		case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
		    		case AudioManager.AUDIOFOCUS_LOSS:
		    			doneTTS();
		    	}
		    }
		};
	}

	public boolean isPressBtn() {
		return m_bPressBtn;
	}
	
	public void setPressBtn(boolean flag) {
		m_bPressBtn = flag;
	}
	
	/**
	 * Called by the engine when an utterance with an id finishes, and directly by sayText for
	 * line-break-only segments.
	 */
	@Override
	public void onUtteranceCompleted(String utteranceId) {
		if (!isPressBtn()) {
			if (!m_finish) {
				// mPrevStartTime is the previous completion time plus 500, so this is true when
				// two completions come less than 1000 ms apart; e.g. completions at 0 and 800 give
				// 800 - 500 = 300 < 500, so the next line is delayed by 500 ms.
				if((System.currentTimeMillis() - mPrevStartTime) < MINIMUM_TIME_FOR_A_LINE) {
					mPrevHandler.sendEmptyMessageDelayed(MSG_DELAY_PLAY_TTS, MINIMUM_TIME_FOR_A_LINE);
				}else {
					mPrevHandler.sendEmptyMessage(MSG_DELAY_PLAY_TTS);
				}
			}else {
				doneTTS();
			}
		}else {
			setPressBtn(false);
		}
		mPrevStartTime = System.currentTimeMillis() + MINIMUM_TIME_FOR_A_LINE;
	}
	
	@Override
	public void onInit(int status) {
		if (status == TextToSpeech.SUCCESS) {
			if (m_TTS != null) {
				m_TTS.setEngineByPackageName(m_TTS.getDefaultEngine());
				m_TTS.setOnUtteranceCompletedListener(this);
			     try {
					Locale[] locales = checkLanguage();
				    // checkLanguage fills its array from index 0, so a non-null first slot means
				    // at least one listed locale is available with its country.
				    boolean bNotEngLocaleOnly = locales[0] != null;				    
						if(m_TTS.getLanguage() == null) {
							if(bNotEngLocaleOnly) {
								m_TTS.setLanguage(locales[0]);						
							}
						}else {
							// A language without a country falls back to the first listed locale;
							// otherwise the default engine and language from the system settings
							// decide.
							if(m_TTS.getLanguage().getCountry().equals("")) {
								if(bNotEngLocaleOnly) {
									m_TTS.setLanguage(locales[0]);								
								}
							}else {
							    String engine = Settings.Secure.getString(
							            Activity.getContentResolver(m_activity),
							            Settings.Secure.TTS_DEFAULT_SYNTH);
							    final String lang = Settings.Secure.getString(Activity.getContentResolver(m_activity),
							            Settings.Secure.TTS_DEFAULT_LANG);
							    
							    // The parsed value is used as both language and country below;
							    // when it is null or empty the device default locale is used
							    // instead.
							    String defaultLang = Utils.parseEnginePrefFromList(lang,engine);
							    Locale defaultLoc = null;
							    if((defaultLang != null) && (defaultLang.length() > 0)) {
							    	defaultLoc = new Locale(defaultLang,defaultLang);
							    }										
								else{
							    	defaultLoc = Locale.getDefault();
							    } 
								// Any of the three availability levels allows setting the locale;
								// if setting it still reports missing data or no support, US
								// English is used.
								if(m_TTS.isLanguageAvailable(defaultLoc) == TextToSpeech.LANG_COUNTRY_VAR_AVAILABLE ||
									m_TTS.isLanguageAvailable(defaultLoc) == TextToSpeech.LANG_COUNTRY_AVAILABLE ||
									m_TTS.isLanguageAvailable(defaultLoc) == TextToSpeech.LANG_AVAILABLE) {
									int setLang = m_TTS.setLanguage(defaultLoc);
									if((setLang == TextToSpeech.LANG_MISSING_DATA ||
										setLang == TextToSpeech.LANG_NOT_SUPPORTED)) {
										m_TTS.setLanguage(Locale.US);
									}
								}else {
									m_TTS.setLanguage(Locale.US);
								}
							}
						}
						// Fails when no listed locale is available or the current language is
						// unsupported; otherwise speech starts after a 300 ms delay posted on the
						// editor view.
						if((!bNotEngLocaleOnly) || (m_TTS.isLanguageAvailable(m_TTS.getLanguage()) == TextToSpeech.LANG_NOT_SUPPORTED)) {
							onTTSSettingFail();
							doneTTS();
						}else {
							m_activity.getEditCtrl().postDelayed(new Runnable() {
								@Override public void run() {
									setIsPlay(true);
									sayText();
								}
							}, 300);
						}
					
				} catch (NullPointerException e) {
					onTTSSettingFail();
					doneTTS();
					return;
				}
			}
		} else {
			CMLog.e("TextEditorActivity", "Could not initialize TextToSpeech.");
		}
	}
	
	public boolean isPlay() {
		return m_bIsPlay;
	}
	
	public void setIsPlay(boolean flag) {
		m_bIsPlay = flag;
	}
	
	/**
	 * 지원되는 언어의 개수가 더 작더라도 'en-US'와 마찬가지로 사용 가능한 것들이 상단의 배열에서 먼저 나와야 한다.
	 * @return : '사용 가능한 언어'들을 반환함.
	 */
	public Locale[] checkLanguage() {
		// Keeps the markets order and stores only locales reporting LANG_COUNTRY_AVAILABLE, so a
		// locale at the LANG_COUNTRY_VAR_AVAILABLE level is not kept; unused trailing slots stay
		// null.
		Locale[] locales = new Locale[11];
		Locale[] markets = { Locale.US, Locale.KOREA, Locale.UK, Locale.GERMANY, Locale.FRANCE, Locale.ITALY, new Locale("spa", "ESP"),Locale.SIMPLIFIED_CHINESE
									, Locale.TRADITIONAL_CHINESE ,Locale.TAIWAN ,Locale.JAPAN};
		
		int index =0;
		if(m_TTS != null){
			for (int i = 0; i < markets.length; ++i) {
				if ( m_TTS.isLanguageAvailable(markets[i]) == TextToSpeech.LANG_COUNTRY_AVAILABLE ) {
					locales[index] = markets[i];
					index++;
				}
			}			
		}
		return locales;
	}
	
	/**
	 * TextToSpeech instance에 사용 가능 언어를 찾지 못한 경우.
	 */
	private void onTTSSettingFail() {
		CMLog.e("TextEditorActivity", "Language is not available.");
		CharSequence msg = Activity.getResources(m_activity).getText(R.string.te_tts_not_found_tts_engine);
		Toast error = Toast.makeText(m_activity, msg, Toast.LENGTH_SHORT);
		error.setGravity(Gravity.CENTER, 0, 0);
		error.show();
	}
	
	/**
	 * Ends the session and remembers where to restart: the selection range if the selection is
	 * non-empty, otherwise the current starting offset.
	 */
	public void onPause() {
		if(m_TTS != null) {
			doneTTS();
			m_bStopDuringTTS = true;
			if(m_activity.getEditCtrl().getSelectionEnd() - m_activity.getEditCtrl().getSelectionStart() > 0) {
				m_bIsSelected = true;
				m_ttsSelectionPosition = m_activity.getEditCtrl().getSelectionStart();
				m_ttsSelectionPosition2 = m_activity.getEditCtrl().getSelectionEnd();
			} else {
				m_bIsSelected = false;
				m_stopTTSPosition = m_ttsStartingPosition;
			}
		}
	}
	
	/**
	 * The restart is posted so that it runs after the selection has been restored and the resume
	 * has finished.
	 */
	public void onResume() {
		if(m_bStopDuringTTS){
			m_bStopDuringTTS = false;
			if(m_bIsSelected) {
				m_activity.getEditCtrl().setSelection(m_ttsSelectionPosition, m_ttsSelectionPosition2);
			} else {
				m_activity.getEditCtrl().setSelection(m_stopTTSPosition);
			}
			new Handler().post(new Runnable() {
				@Override
				public void run() {
					onTTS(m_stopTTSPosition);
				}
			});
		}
	}
	
	private void stop(){
		if(m_TTS != null) 
			m_TTS.stop();
	}
	
	/**
	 * Speaks the current TTS highlight; for a one-line document the whole text is used.
	 */
	public void play() {
		int OrignalSelEnd  = 0;
		int OrignalSelStart  = 0;
		int SelStartLine  = -1;
		int SelEndLine = -1;
		
		String editorText = m_activity.getEditCtrl().getText().toString();
		OrignalSelEnd = m_activity.getEditCtrl().getTTSSelectEnd();
		OrignalSelStart = m_activity.getEditCtrl().getTTSSelectStart();
		SelEndLine = m_activity.getEditCtrl().getLayout().getLineForOffset(OrignalSelEnd);
		SelStartLine = m_activity.getEditCtrl().getLayout().getLineForOffset(OrignalSelStart);

		if(SelEndLine == 0 && m_activity.getEditCtrl().getLineCount() == 1) {
			this.textReadAndPlay(editorText);			
		} else {
			// 이전 라인에 닿을 때까지 시작 위치를 앞으로 이동
			while(SelStartLine == SelEndLine && SelEndLine > 0){
				OrignalSelStart--;
				SelStartLine = m_activity.getEditCtrl().getLayout().getLineForOffset(OrignalSelStart);
			}
			this.textReadAndPlay(editorText.substring(OrignalSelStart, OrignalSelEnd)) ;
		}
	}
	
	public void setTTSStartPos(int nPos) {
		m_ttsStartingPosition = nPos;
	}
	
	/**
	 * The flag is set before stopping so the completion event doesn't start the next line.
	 */
	public void pause() {
		setPressBtn(true);
		stop();
	}
	
	// Forward 버튼 누를시 
	public void forward() {
		if(m_TTS != null) {
			if(m_TTS.isSpeaking()){
				setPressBtn(true);
				stop();
			}
			mPrevHandler.removeMessages(MSG_DELAY_PLAY_TTS);
			// Starting from the end of the current highlight makes sayText speak the following
			// line right away.
			m_ttsStartingPosition = m_activity.getEditCtrl().getTTSSelectEnd();
			sayText();
		}
	}
	
	// Rewind 버튼 누를시 
	public void rewind() {
		if(m_TTS != null) {
			if(m_TTS.isSpeaking()){
				setPressBtn(true);
				stop();
			}	
			mPrevHandler.removeMessages(MSG_DELAY_PLAY_TTS);
			movePrevLine();
		}
	}
	
	/**
	 * Restarts reading from the beginning of the text.
	 */
	private void negativeCase() {
		m_ttsStartingPosition = 0;
		sayText();
	}
	
	/**
	 * Walks back character by character from the highlight start to the previous layout line;
	 * blank lines are skipped by lowering line and continuing the outer walk, then the start of
	 * the chosen line is found and spoken with m_isPrev set. Reaching offset 0 falls back to
	 * negativeCase.
	 */
	private void movePrevLine() {
		int startPos = m_activity.getEditCtrl().getTTSSelectStart();
		int line = m_activity.getEditCtrl().getLayout().getLineForOffset(startPos);
		outer:
		while(--startPos >= 0){
			int lineBefore = m_activity.getEditCtrl().getLayout().getLineForOffset(startPos);
			if((line -1) == lineBefore){ // 만약 현재 라인에 이전 라인이 존재 한다면
				for(int i = startPos ; i >= 0; i--){
					if(lineBefore != m_activity.getEditCtrl().getLayout().getLineForOffset(i)){
						int position = i + 1;
						int trimIndex [] = trim(position, startPos + 1);
						String selectString = m_activity.getEditCtrl().getText().toString().substring(trimIndex[0], trimIndex[1]).trim();
						if(selectString.equals("\r\n") || selectString.equals("\n\r") || selectString.equals("\r") || selectString.equals("\n") || selectString.equals("")) {
							if(line > 0){
								--line;
								continue outer; 
							}
						}
						if(startPos < 0) {
							negativeCase();
							return;
						}
						int lineStart = m_activity.getEditCtrl().getLayout().getLineForOffset(startPos);
						while (startPos >= 0){
							int lineAfter = m_activity.getEditCtrl().getLayout().getLineForOffset(startPos); // 현재 라인에서 한 글자씩 뒤로 가는 포인트 
							if(lineStart != lineAfter){
								m_ttsStartingPosition = ++startPos;
								m_isPrev = true;
								sayText();
								m_isPrev = false;
								return;
							}
							--startPos;						
						}
						negativeCase();
						return;
					}
				}
				// The previous line is the first line of the text, so reading restarts at offset
				// 0.
				m_isPrev = true;
				negativeCase();
				m_isPrev = false;
				return;
			}
		}
		negativeCase();
		
	}

	/**
	 * Always works on the UI thread; it resets the editor mode and highlight, shuts down the
	 * engine and nulls it so that sayText, forward and rewind do nothing until onTTS creates a new
	 * one.
	 */
	public void doneTTS(){ 
		m_activity.runOnUiThread(new Runnable() {
			@Override public void run() {
				m_activity.setShowMode(1);
				m_activity.getEditCtrl().setFocusable(true);
				m_activity.getEditCtrl().setTTSSelection(0, 0);
				m_activity.getEditCtrl().invalidate();			
				
				setIsPlay(false);
				m_activity.ttsButtonImageChange(false);
				if(m_TTS != null) {
					m_TTS.stop();
					m_TTS.shutdown();
					m_TTS = null;
					m_finish = false;
				}
				
				BGMResumeHandler.sendEmptyMessageDelayed( BGM_RESUME, 500 );
				if(m_TTSMode == 0) {
					Toast.makeText(m_activity, Activity.getResources(m_activity).getString(R.string.te_tts_whole_done), Toast.LENGTH_SHORT).show();
				} else if(m_TTSMode == 1) {
					Toast.makeText(m_activity, Activity.getResources(m_activity).getString(R.string.te_tts_selected_done), Toast.LENGTH_SHORT).show();
				}
			}
		}); 	
	}

	/**
	 * Refuses to start when the TalkBack spoken-feedback service is enabled (API above 13 only)
	 * and shows a toast instead.
	 */
	public void onTTS() {
		if (Build.VERSION.SDK_INT > 13) {
			AccessibilityManager accessibilityManager = (AccessibilityManager)Activity.getSystemService(m_activity, Context.ACCESSIBILITY_SERVICE);
			List<AccessibilityServiceInfo> services = accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN);
			for(int i=0; i<services.size(); i++) {
				if(services.get(i).getId().equals("com.google.android.marvin.talkback/.TalkBackService")) {
					Toast.makeText(m_activity, Activity.getString(m_activity, R.string.toastpopup_TTS_Talkback_error), Toast.LENGTH_LONG).show();					
					return;
				}
			}
		}
		m_activity.setShowMode(4);
		BGMPause();
		// Engine creation is asynchronous; speech begins in onInit, so the start offset set below
		// is read there.
		m_TTS = new TextToSpeech(m_activity, this); 
		if(m_activity.getEditCtrl().getSelectionEnd() - m_activity.getEditCtrl().getSelectionStart() > 0 || (getTTSMode() == 1) ) {
			m_activity.getEditCtrl().setTTSSelection(m_activity.getEditCtrl().getSelectionStart(), m_activity.getEditCtrl().getSelectionStart());
			m_ttsStartingPosition = m_activity.getEditCtrl().getSelectionStart();
			Rect tmp = m_activity.getEditCtrl().getSelectboundRect(true);
			Rect display = new Rect();
			m_activity.getEditCtrl().getDrawingRect(display);
			// Scrolls up only when the selection lies above the visible area.
			if(display.top > tmp.top) {
				m_activity.getEditCtrl().scrollTo(0, tmp.top);
			}
		} else {
			m_activity.getEditCtrl().setTTSStartSelection();
			m_ttsStartingPosition = m_activity.getEditCtrl().getTTSSelectStart();
		}
	}	
	/**
	 * Restart path used by onResume: no TalkBack check, with the highlight collapsed to pos.
	 */
	private void onTTS(int pos) {
		m_activity.setShowMode(4);
		BGMPause();
		m_TTS = new TextToSpeech(m_activity, this); 
		m_activity.getEditCtrl().setTTSSelection(pos, pos);
	}
	
	private void BGMPause(){
		m_AudioManager.requestAudioFocus(m_AudioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
	}
	
	private void BGMResume(){
		m_AudioManager.abandonAudioFocus(m_AudioFocusListener);
	}
	
	private void sayText() {
		if(m_TTS != null) {
			String editorText = m_activity.getEditCtrl().getText().toString();
			if(editorText.length() > m_ttsStartingPosition){
				
				lineS = m_activity.getEditCtrl().getLayout().getLineForOffset(m_ttsStartingPosition);
				lineE = m_activity.getEditCtrl().getLayout().getLineForOffset(m_ttsStartingPosition);
				int position, position2;
				position = position2 = m_ttsStartingPosition;
				String selectString, selectStringTrim ;

				while(true){
					if(!m_finish || m_isPrev) {
						lineE = m_activity.getEditCtrl().getLayout().getLineForOffset(position2);
						if(position2 >= editorText.length()){
							m_finish = true;
							continue;
						}
					 	if(m_finish && m_isPrev){
					 		m_finish = false;
					 	}
					}		
					if(lineS == lineE && m_finish == false){
						position2++;
					} else {
						// An empty range means there is nothing left to read.
						if(position >= position2){
							doneTTS();
							return;
						}
						
						if(editorText.length() < position2){
							setPressBtn(false);
							doneTTS();
							return;
						}
	
						selectString = editorText.substring(position, position2);
						selectStringTrim = selectString.trim();
						// Whitespace-only segments are skipped by restarting the scan at position2
						// on the following line.
						if(selectStringTrim.equals("")){
							
							lineS = lineE = m_activity.getEditCtrl().getLayout().getLineForOffset(position2 + 1);
							m_ttsStartingPosition = position2;
							position = m_ttsStartingPosition;
							position2++;
							continue;
						}
						int trimIndex [];
						// Narrows the highlight to the non-whitespace part of the line; null means
						// trim already ended the session.
						trimIndex = trim(position, position2);
						if(trimIndex == null)
							return;
						
						m_ttsStartingPosition = position2;
						selectString = selectStringTrim;
						final HashMap<String, String> myHashAlarm = new HashMap<String, String>();
						myHashAlarm.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "textEditorTTS");
						
						if(m_TTS != null) {
							if(selectString.equals("\r\n") || selectString.equals("\n\r") || selectString.equals("\n") || selectString.equals("\r") || selectString.equals("")){
								onUtteranceCompleted("textEditorTTS");
								return;
							}
							m_activity.getEditCtrl().setTTSSelection(trimIndex[0], trimIndex[1]);
							
							// QUEUE_FLUSH drops anything still queued; the utterance id is what
							// makes the engine report completion back to onUtteranceCompleted.
							if(m_TTS.speak(selectString, TextToSpeech.QUEUE_FLUSH, myHashAlarm) == TextToSpeech.ERROR){
								doneTTS();
							}
							m_activity.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									if(!m_activity.isTTSToolbarEnable()){
										m_activity.setTTSToolbarEnable(true);
									}
									m_activity.getTTSToolbar().invalidate();
									m_activity.getEditCtrl().invalidate();
									
								}
							});
						}
						return;
					}
				}
			} else {
				setPressBtn(false);
				doneTTS();
				return;
			}
		}
	}

	/**
	 * Returns the first non-whitespace offset in [start, end] and one past the last non-whitespace
	 * offset before end; e.g. "ab\n" with 0..3 gives [0, 2]. A whitespace-only range keeps its
	 * bounds.
	 */
	private int[] trim(int start , int end) {
		String editorText = m_activity.getEditCtrl().getText().toString();
		int[] position = new int[2];
		position[0] = start;
		position[1] = end;
		// An out-of-range charAt, for example when the scan reaches end equal to the text length,
		// ends the session and returns null.
		try {
			for (int i = start ; i < end + 1; i++) {
				if(editorText.charAt(i) != ' ' && editorText.charAt(i) != '\n' && editorText.charAt(i) != '\r' && editorText.charAt(i) != '\t') {
					position[0] = i ;
					break;
				}
			}
			
			for (int endPostion = end ; endPostion >= start ; endPostion--) {
				// Stops before charAt(-1) when the range starts at offset 0.
				if(endPostion == 0) break;
				if(editorText.charAt(endPostion - 1) != ' ' && editorText.charAt(endPostion - 1) != '\n' && editorText.charAt(endPostion - 1) != '\r' && editorText.charAt(endPostion - 1) != '\t') {
					position[1] = endPostion;
					break;
				}
			}	
		} catch (StringIndexOutOfBoundsException e) {
			doneTTS();
			return null;
		}
		return position;
	}
	
	public void setTTSMode(int flag) {
		m_TTSMode = flag;
	}
	
	public int getTTSMode() {
		return m_TTSMode;
	}
	
	/**
	 * While playing, the text is spoken and the press flag cleared so reading continues; otherwise
	 * a formatted position percentage is spoken and the flag set so the completion doesn't
	 * advance.
	 */
	public boolean textReadAndPlay(String text) {
		m_activity.getEditCtrl().hideSoftKeyboard();
		HashMap<String, String> myHashAlarm = new HashMap<String, String>();
		myHashAlarm.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "textEditorTTS");
		
		String string = text;
		
		m_activity.getEditCtrl().invalidate();
		if(m_TTS != null) {
			if(isPlay()){
				setPressBtn(false);
			} else {
				int nPercentage = m_activity.getEditCtrl().calcPosition();
				string = String.format(Activity.getResources(m_activity).getString(R.string.te_tts_percentage2), nPercentage);
				setPressBtn(true);
			}
			m_TTS.speak(string.trim(), TextToSpeech.QUEUE_FLUSH, myHashAlarm);
			// The next sayText continues after the current highlight.
			m_ttsStartingPosition = m_activity.getEditCtrl().getTTSSelectEnd();
		}
		return true;
	}
	
	/**
	 * Registers at most once per instance, listening only for headset plug changes.
	 */
	private void registerReceiver() {
		if(mReceiver == null) {
			mReceiver = new HeadsetBroadcastReceiver();
			mReceiver.setHandler(mStopHandler);

			IntentFilter filter = new IntentFilter();
			filter.addAction(AudioManager.ACTION_HEADSET_PLUG);

			Activity.registerReceiver(m_activity, mReceiver, filter);
		}
	}

	/**
	 * Pairs with registerReceiver from the constructor; mReceiver stays non-null afterwards.
	 */
	public void unregisterReceiver() {
		if(mReceiver != null) {
			Activity.unregisterReceiver(m_activity, mReceiver);
		}
	}
	
	public boolean isSpeaking() {
		if( m_TTS != null ) {
			return m_TTS.isSpeaking();
		}
		return false;
	}
	
	// 남아있는 handler 메세지 삭제
	public void removeAllMessage(){
		if( null != BGMResumeHandler ) {
			BGMResumeHandler.removeCallbacksAndMessages(null);
		}
		
		if( null != mStopHandler ) {
			mStopHandler.removeCallbacksAndMessages(null);
		}
	}
}
