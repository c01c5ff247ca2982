/*
 * Reads document text aloud with the Android TextToSpeech engine for the viewer activity.
 * Construction takes audio focus, listens for headset plug events and creates the engine; the
 * asynchronous onInit callback then picks a language and starts speaking text supplied through
 * speechString, setSpeakStringAfterScroll or the stored m_strReadTTS. Each finished utterance
 * posts a message to messageHandler, whose doPlayHandler asks the document engine for more text
 * through EvInterface.IGetTextToSpeachString. The toolbar actions and these callbacks share
 * m_nHelperStatus, m_nStartMode and m_strReadTTS. finalizeSpeech sets m_bClose so that later text
 * and queued messages are dropped.
 */
package com.privenex.office.baseframe.porting;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.view.Gravity;
import android.widget.Toast;

import citrix.android.app.Activity;

import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.CMLog;
import com.privenex.common.util.Utils;
import com.privenex.office.baseframe.EvBaseE;
import com.privenex.office.baseframe.EvBaseViewerActivity;
import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EvInterface;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.common.HeadsetBroadcastReceiver;
import com.privenex.polarisoffice5.word.WordEditorActivity;

import java.util.HashMap;
import java.util.Locale;

public class EvTextToSpeechHelper implements TextToSpeech.OnInitListener, TextToSpeech.OnUtteranceCompletedListener, E.EV_DOCEXTENSION_TYPE, EvBaseE, EvBaseE.BaseActivityEventType, EvBaseE.EV_ACTIONBAR_EVENT,
                                             E.EV_TTS_HELPER_STATUS, E.EV_TTS_REQUEST_TYPE, E.EV_TTS_START_MODE {

    // Static
    private static final int    PLAY_HANDLER_MSG            = 0;
    private static final int    INIT_HANDLER_MSG            = 1;
    private static final int    FIRST_PLAY_HANDELER_MSG     = 2;

    // Activity
    private EvBaseViewerActivity    mActivity       = null;

    /**
     * Created in the constructor; it may only be used for speech once onInit has succeeded and set
     * m_bTTSInit.
     */
    private TextToSpeech            m_TtsEngine     = null;
    /**
     * Passed to every speak call so that each utterance carries the id strHashMap, which
     * onUtteranceCompleted compares against to recognise utterances from this helper.
     */
    private HashMap <String, String> DUMMY_PARAMS   = new HashMap <String, String>();
    private String strHashMap                       = "officeTTS";

    /**
     * Text waiting to be read or currently being read; setReadString ignores writes once m_bClose
     * is set.
     */
    private String  m_strReadTTS        = null;
    private boolean m_bTTSInit          = false;
    private boolean m_bClose            = false;
    /**
     * Values set in this class: 0 by stop, 2 by pause, 3 while reading and after finalize, 4 while
     * a restart of speechString is pending; 5 is only read, in changeHelperStatus.
     */
    private int     m_nHelperStatus     = 0;
    /**
     * 0 selects the whole-document done message, 1 is set by setFocusMode and 2 by
     * initializeFocusTTS(true).
     */
    private int     m_nStartMode        = 0;

    /**
     * Same action string as the platform's headset plug broadcast.
     */
    private final String HEADSET_BRAODCAST_MESSAGE = "android.intent.action.HEADSET_PLUG";

    private EvInterface     mEvInterface        = null;
    private AudioManager    mAudioManager       = null;

    private HeadsetBroadcastReceiver mReceiver = null;

    
    /******************************************************************************
	*
	* Constructors & Override methods
	*
	******************************************************************************/
    public EvTextToSpeechHelper(EvBaseViewerActivity activity) {
    	this.mActivity    = activity;
        this.mEvInterface = EvInterface.getInterface();

        DUMMY_PARAMS.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, strHashMap);
        // Must be fetched before BGMPause, which uses mAudioManager to request focus.
        mAudioManager = (AudioManager) Activity.getSystemService(mActivity, Context.AUDIO_SERVICE);
        
        BGMPause();
        registerReceiver();
        // The engine reports readiness later through onInit, so no speech is attempted here.
        m_TtsEngine = new TextToSpeech(mActivity, this);
        m_bTTSInit = false;
    }

    public static boolean isSupportTTS (int docType)
    {
        // True for exactly three document type codes; any other value, including negative ones,
        // gives false.
        return ( docType == 2 || docType == 18 || docType == 12 );
    }

    
	/******************************************************************************
	*
	* Interface methods
	*
	******************************************************************************/
    /**
     * TTS 기능 완료시
     */
    public void finalizeSpeech ()
    {
        // Set first, so speechString, setReadString and messageHandler ignore anything arriving
        // while and after the engine shuts down.
        m_bClose = true;
        mAudioManager.abandonAudioFocus(mAudioFocusListener);
        mEvInterface.IGetTextToSpeachString(65535);
        // stop() and shutdown() run whenever the engine exists, even if onInit has not succeeded.
        if (m_TtsEngine != null)
        {
            m_TtsEngine.stop();
            m_TtsEngine.shutdown();
        }
        // Uses the start mode from before setFocusMode below changes it: mode 0 shows
        // te_tts_whole_done, modes 1 and 2 show te_tts_selected_done.
        int strId = ( m_nStartMode == 0 ) ? R.string.te_tts_whole_done : R.string.te_tts_selected_done;
        Toast.makeText(mActivity, Activity.getResources(mActivity).getText(strId), Toast.LENGTH_SHORT).show();

        unregisterReceiver();

        this.setFocusMode(false);

        // The helper is left in status 3, but m_bClose keeps it silent from here on.
        m_nHelperStatus = 3;
    }

    /**
     * Word의 텍스트를 읽어 준다.
     *
     * @param  readStr : 읽어줄 텍스트
     * @return Void
     */
    public void speechString(String readStr)
    {
        // After finalizeSpeech the text is not even stored.
        if (m_bClose)
            return;

        this.setReadString(readStr);

        if (m_bTTSInit)
        {
            // In status 2 (paused) or 0 (stopped) the text is only stored, and resume or play
            // speaks it later.
            if (m_strReadTTS != null && m_nHelperStatus == 3)
            {
                // Interrupting a running utterance goes through the handler: status 4 makes
                // doPlayHandler reset the status to 3 and call speechString again, so the new text
                // is spoken by the next pass.
                if (m_TtsEngine.isSpeaking())
                {
                    m_TtsEngine.stop();
                    messageHandler.removeMessages(PLAY_HANDLER_MSG);
                    m_nHelperStatus = 4;
                    messageHandler.sendEmptyMessage(PLAY_HANDLER_MSG);
                }
                else
                {
                	// The toolbar update is posted to the UI thread because it changes views; this
                	// helper expects a WordEditorActivity.
                	mActivity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							((WordEditorActivity)mActivity).enableTTSToolbar(true);
						}
					});
                    // QUEUE_FLUSH drops anything still queued, so only this text is read.
                    m_TtsEngine.speak(m_strReadTTS, TextToSpeech.QUEUE_FLUSH, DUMMY_PARAMS);
                }
            }
        }
    }


    /**
     * TTS 기능 수행중 화면 스크롤 완료후 TTS 기능을 Speak String 해주는 함수
     *
     * @param  reStartStr: 읽어줄 텍스트
     * @return Void
     */
    public void setSpeakStringAfterScroll(String reStartStr)
    {
        if(m_bClose)
            return;

        this.setReadString(reStartStr);

        // Without the toolbar play flag the new text is only stored.
        if(((WordEditorActivity)mActivity).getTTSToolbarPlayFlag())
        {
            speakString("setSpeakStringAfterScroll", m_strReadTTS);
    		((WordEditorActivity)mActivity).enableTTSToolbar(true);
        }
    }


    public void setReadString( String readStr )
    {
        if (m_bClose) return;

        m_strReadTTS = readStr;;
    }

    /**
     * Stops any running utterance and flushes the queue. Unlike speechString it does not check
     * m_bClose or m_nHelperStatus, and it does nothing before init or for null text.
     */
    public void speakString ( String strCallFunc , String speakString )
    {
        if ( speakString != null && m_bTTSInit )    {
            if (m_TtsEngine.isSpeaking()) {
                m_TtsEngine.stop();
            }
            m_TtsEngine.speak(speakString, TextToSpeech.QUEUE_FLUSH, DUMMY_PARAMS);
        }
    }


	/******************************************************************************
	*
	* Override implements methods
	*
	******************************************************************************/
    @Override
    public void onInit(int status)
    {
        // One vendor code takes the longer language-selection path; every other vendor uses
        // onInitNormal.
        if ( CMModelDefine.S.CURRENT_VENDOR().equals("FT03"))
        {
            onInitForSamsung(status);
        }
        else
        {
            onInitNormal(status);
        }
    }

    public void onInitForSamsung(int status)
    {
        if (status == TextToSpeech.SUCCESS)
        {
            if (m_TtsEngine != null) {
                m_bTTSInit = true;
                m_TtsEngine.setEngineByPackageName(m_TtsEngine.getDefaultEngine());
                m_TtsEngine.setOnUtteranceCompletedListener(this);

                try
                {
                    // The array packs matches at the front, so a non-null first slot means at
                    // least one listed locale is available with its country.
                    Locale[] local = checkLanguageForSamsung();
                    boolean bExist = (local[0] != null);

                    // If the engine has no language, or a language with no country, the first
                    // supported listed locale is used.
                    if ( m_TtsEngine.getLanguage() == null )
                    {
                        if ( bExist ) m_TtsEngine.setLanguage(local[0]);
                    }
                    else
                    {
                        if ( m_TtsEngine.getLanguage().getCountry().equals("") )
                        {
                            if ( bExist ) m_TtsEngine.setLanguage(local[0]);
                        }
                        else
                        {
                            // Otherwise the language comes from the system default engine and
                            // language settings, narrowed by Utils.parseEnginePrefFromList.
                            String engine = android.provider.Settings.Secure.getString(Activity.getContentResolver(mActivity), android.provider.Settings.Secure.TTS_DEFAULT_SYNTH);
                            String lang = Settings.Secure.getString(Activity.getContentResolver(mActivity), android.provider.Settings.Secure.TTS_DEFAULT_LANG);
                            lang = com.privenex.common.util.Utils.parseEnginePrefFromList(lang, engine);

                            Locale defLocale = null;
                            // A non-empty value is used as both language and country, so "en"
                            // becomes Locale("en", "en") with country "EN". An empty or null value
                            // falls back to the device default locale.
                            if (lang != null && lang.length() > 0)
                                defLocale = new Locale(lang, lang);
                            else
                                defLocale = Locale.getDefault();

                            // Any of the three positive availability levels is accepted. If the
                            // language is unavailable, or setLanguage later reports unsupported or
                            // missing data, US English is used.
                            if (m_TtsEngine.isLanguageAvailable(defLocale) == TextToSpeech.LANG_AVAILABLE
                             || m_TtsEngine.isLanguageAvailable(defLocale) == TextToSpeech.LANG_COUNTRY_AVAILABLE
                             || m_TtsEngine.isLanguageAvailable(defLocale) == TextToSpeech.LANG_COUNTRY_VAR_AVAILABLE) {
                                int ret = m_TtsEngine.setLanguage(defLocale);
                                if (ret == TextToSpeech.LANG_NOT_SUPPORTED || ret == TextToSpeech.LANG_MISSING_DATA) {
                                    m_TtsEngine.setLanguage(Locale.US);
                                }
                            } else {
                                m_TtsEngine.setLanguage(Locale.US);
                            }
                        }
                    }

                    // Even a language chosen from the settings is rejected unless at least one
                    // listed locale matched.
                    if ( bExist && m_TtsEngine.isLanguageAvailable(m_TtsEngine.getLanguage()) != TextToSpeech.LANG_NOT_SUPPORTED )
                    {
                        if ( m_strReadTTS != null )
                        {
                            // Modes 0 and 2 post INIT after 50 ms to speak the pending text. With
                            // text pending in mode 1, nothing is posted.
                            if ( m_nStartMode == 0 )
                            {
                                messageHandler.sendEmptyMessageDelayed(INIT_HANDLER_MSG, 50);
                            }
                            else if ( m_nStartMode == 2 )
                            {
                                messageHandler.sendEmptyMessageDelayed(INIT_HANDLER_MSG, 50);
                            }
                        }
                        else if ( m_nStartMode == 1 )
                        {
                            // With no text in mode 1, this posts INIT, which then requests text
                            // from the document engine.
                            initializeFocusTTS(false);
                        }
                        m_nHelperStatus = 3;
                    }
                    else
                    {
                        // Shows the failure toast and raises action bar event 65; m_bTTSInit stays
                        // true.
                        onTTSSettingFail();
                        mActivity.OnActionBarEvent(65);
                    }
                }
                catch (Exception e)
                {
                    onTTSSettingFail();
                    mActivity.OnActionBarEvent(65);
                }
            }
        }
        else
        {
            // The engine failed to start, so every later speak path is skipped.
            Toast.makeText(mActivity, Activity.getResources(mActivity).getText(R.string.toastpopup_fail_texttospeech), Toast.LENGTH_SHORT).show();
            m_bTTSInit = false;
        }
    }

    /**
     * With marking, switches to mode 2 and requests text with code 256 at once. Without marking,
     * it posts INIT only when the mode is not 0.
     */
    public void initializeFocusTTS( boolean bMarking )
    {
        if ( bMarking )
        {
            m_nStartMode = 2;
            mEvInterface.IGetTextToSpeachString(256);
        }
        else if ( m_nStartMode != 0 )
        {
            messageHandler.sendEmptyMessageDelayed(INIT_HANDLER_MSG, 50);
        }
    }

    public void initializeWholeTTS( boolean bFirst )
    {
        // The first call does nothing; later calls request text with code 0, the same request
        // nextLine makes.
        if ( bFirst == false ) {
            mEvInterface.IGetTextToSpeachString(0);
        }
    }

    public void onInitNormal(int status)
    {
        if ( status == TextToSpeech.SUCCESS )
        {
            m_bTTSInit = true;
            m_TtsEngine.setEngineByPackageName(m_TtsEngine.getDefaultEngine());
            m_TtsEngine.setOnUtteranceCompletedListener(this);

            // checkLanguage must find at least one listed locale, and only then is the device
            // default locale applied, because of the short circuit.
            if ( checkLanguage() != 0 &&
                 m_TtsEngine.setLanguage(Locale.getDefault()) != TextToSpeech.LANG_NOT_SUPPORTED )
            {
                if ( m_strReadTTS != null )
                {
                    // Unlike the vendor path, this speaks at once with no 50 ms delay. With no
                    // text and a mode other than 1, the status is left unchanged.
                    m_TtsEngine.speak(m_strReadTTS, TextToSpeech.QUEUE_FLUSH, DUMMY_PARAMS);
                    m_nHelperStatus = 3;
                }
                else if ( m_nStartMode == 1 )
                {
                    m_nHelperStatus = 3;
                    mEvInterface.IGetTextToSpeachString(256);
                }
            }
            else
            {
                Toast toast = Toast.makeText(mActivity, Activity.getResources(mActivity).getText(R.string.te_tts_not_found_tts_engine), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                mActivity.OnActionBarEvent(65);
            }
        }
        else
        {
            Toast.makeText(mActivity, Activity.getResources(mActivity).getText(R.string.toastpopup_fail_texttospeech), Toast.LENGTH_SHORT).show();
            m_bTTSInit = false;
        }
    }


    /******************************************************************************
	*
	* Handler method for Tts Module or User Action by EvBaseView
	*
	******************************************************************************/
    public void doPlayHandler()
    {
        // Status 3 requests the next text with code 0, and status 4 completes the restart started
        // in speechString. In status 0, 2 or 5 nothing happens, so pausing lets the current
        // utterance end and the chain stop there.
        switch (m_nHelperStatus)
        {
        case 3:
            mEvInterface.IGetTextToSpeachString(0);
            break;
        case 4:
            this.m_nHelperStatus = 3;
            speechString(this.m_strReadTTS);
            break;
        }
    }

    /**
     * Holds the completion time plus MINIMUM_TIME_FOR_A_LINE, not a start time.
     */
    private long mPrevStartTime = 0;
    private final long MINIMUM_TIME_FOR_A_LINE = 500;

    // Delays the next line when the previous one finished too quickly
    @Override
    public void onUtteranceCompleted(String utteranceId)
    {
    	// Utterances with any other id are ignored.
    	if(utteranceId.compareTo(strHashMap) == 0)
        {
        	// Clears pending INIT and PLAY messages, so only the one posted below stays queued.
        	removeAllMessages();
        	// Example: a completion at 1000 ms stores 1500. A completion at 1800 gives 300, which
        	// is below 500, so PLAY waits 500 ms. A completion at 2200 gives 700 and posts at
        	// once.
        	if (System.currentTimeMillis() - mPrevStartTime < MINIMUM_TIME_FOR_A_LINE)	{
        		messageHandler.sendEmptyMessageDelayed(PLAY_HANDLER_MSG, MINIMUM_TIME_FOR_A_LINE);
        	} else {
        		messageHandler.sendEmptyMessage(PLAY_HANDLER_MSG);
        	}
        	mPrevStartTime = System.currentTimeMillis() + MINIMUM_TIME_FOR_A_LINE;
        }
    }

    /**
     * The no-argument Handler uses the looper of the thread that builds this helper, so messages
     * run on that thread.
     */
    protected final Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages still queued after finalizeSpeech are dropped here.
            if (!m_bClose) {
                switch (msg.what)
                {
                case PLAY_HANDLER_MSG:
                	doPlayHandler();
                    break;
                // In mode 1 this requests text with code 256. Otherwise it speaks the pending text
                // directly, without checking m_nHelperStatus.
                case INIT_HANDLER_MSG:
                    if (m_nStartMode == 1)
                        mEvInterface.IGetTextToSpeachString(256);
                    else	{
                    	if (m_strReadTTS != null) {
                            m_TtsEngine.speak(m_strReadTTS, TextToSpeech.QUEUE_FLUSH, DUMMY_PARAMS);
                    	}
                    }
                    break;
                }
            }
        }
    };

    /**
     * Sets the status before speechString, which only speaks in status 3.
     */
    public void play()
    {
        BGMPause();
        this.m_nHelperStatus = 3;
        this.speechString(m_strReadTTS);
    }

    /**
     * Removing queued PLAY messages stops a pending completion from requesting a further line on
     * top of this one.
     */
    public void nextLine()
    {
        BGMPause();
        this.m_nHelperStatus = 3;
        messageHandler.removeMessages(PLAY_HANDLER_MSG);
        mEvInterface.IGetTextToSpeachString(0);
    }

    /**
     * Follows nextLine but passes request code 12288.
     */
    public void prevLine()
    {
        BGMPause();
        this.m_nHelperStatus = 3;
        messageHandler.removeMessages(PLAY_HANDLER_MSG);
        mEvInterface.IGetTextToSpeachString(12288);
    }

    /**
     * Only changes the status; the current utterance keeps playing to its end, and doPlayHandler
     * then does not continue.
     */
    public void pause()
    {
        m_nHelperStatus = 2;
    }

    /**
     * The stored text is read again from its start, because speechString flushes the queue.
     */
    public void resume()
    {
        BGMPause();
        m_nHelperStatus = 3;
        if(m_strReadTTS != null)	{
            this.speechString(m_strReadTTS);
        }
    }

    /**
     * Leaves m_nHelperStatus unchanged and speaks only when the toolbar play flag is set.
     */
    public void resumeForGuide()
    {
        BGMPause();
        if(m_strReadTTS != null)
        {
            this.setSpeakStringAfterScroll(m_strReadTTS);
        }
    }

    /**
     * Passing false also tells the activity that reading has ended; the audio focus listener
     * always passes false.
     */
    public void stop(boolean bTTSToolbar)
    {
        m_nHelperStatus = 0;
        m_TtsEngine.stop();
        if(! bTTSToolbar)
            ((WordEditorActivity)mActivity).onEndTextToSpeech();
    }


    /**
     * Clears only this helper's two message codes on messageHandler; removeAllMessage clears
     * everything on both handlers.
     */
    public void removeAllMessages()
    {
        messageHandler.removeMessages(INIT_HANDLER_MSG);
        messageHandler.removeMessages(PLAY_HANDLER_MSG);
    }

    public void changeHelperStatus( int nBtnId )
    {
         // Acts only in status 5 while the toolbar play flag is set: speech stops, play/pause
         // moves to status 2, and prev or next moves to status 3. Other button ids stop speech but
         // keep status 5.
         if (m_nHelperStatus == 5 &&
        	 ((WordEditorActivity)mActivity).getTTSToolbarPlayFlag())
         {
        	 if(m_TtsEngine.isSpeaking())
        		 m_TtsEngine.stop();

            if ( nBtnId == R.id.tts_playpause)     this.m_nHelperStatus = 2;
            else if( nBtnId == R.id.tts_prev )     this.m_nHelperStatus = 3;
            else if( nBtnId == R.id.tts_next )     this.m_nHelperStatus = 3;
         }
    }
    /******************************************************************************
	*
	* BGM Sound Off
	*
	******************************************************************************/
    public void BGMPause()
    {
    	// Requests lasting focus on the music stream so other players pause. Each play-type action
    	// calls this again.
    	mAudioManager.requestAudioFocus(mAudioFocusListener,
                                        AudioManager.STREAM_MUSIC,
                                        AudioManager.AUDIOFOCUS_GAIN);
    }

    private AudioManager.OnAudioFocusChangeListener mAudioFocusListener = new AudioManager.OnAudioFocusChangeListener()
    {
        @Override
        public void onAudioFocusChange(int focusChange)
        {
            switch (focusChange)
            {
            case AudioManager.AUDIOFOCUS_GAIN:      break;
            // Lasting or transient loss of focus stops reading and notifies the activity; a
            // request to duck is ignored.
            case AudioManager.AUDIOFOCUS_LOSS:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                stop(false);
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:   break;
            default:        break;
            }
        }
    };
   
	/**
	 * Receives messages from the headset receiver and pauses the toolbar, except on vendor "FV05".
	 */
	private final Handler mStopHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (!CMModelDefine.S.CURRENT_VENDOR().equals("FV05")) {
				((WordEditorActivity) mActivity).onPauseTTSButton();
			}
		}
	};
	
    private void registerReceiver()
    {
        // The null guard makes repeated calls register only once.
        if ( mReceiver == null)
        {
            mReceiver = new HeadsetBroadcastReceiver();
            mReceiver.setHandler(mStopHandler);
            IntentFilter filter = new IntentFilter();
            filter.addAction(HEADSET_BRAODCAST_MESSAGE);
            Activity.registerReceiver(mActivity, mReceiver, filter);
        }
    }

    public void unregisterReceiver()
    {
        if (mReceiver != null) Activity.unregisterReceiver(mActivity, mReceiver);
    }

    /**
     * Only LANG_COUNTRY_AVAILABLE counts, so a locale reported as LANG_AVAILABLE or
     * LANG_COUNTRY_VAR_AVAILABLE is skipped. Example: if only KOREA and JAPAN match, the result is
     * {KOREA, JAPAN} followed by nine nulls. With no engine, every slot is null.
     */
    public Locale[] checkLanguageForSamsung()
    {
        int ttsLangNum = 0;

        // Sized to match localeList, so the write index never goes past the end. Matches sit at the
        // front in list order and the unused slots stay null.
        Locale[] supportLang = new Locale[11];
        /* Check Language of TTS engine */
        Locale[] localeList = { Locale.US,
                Locale.KOREA,
                Locale.UK,
                Locale.GERMANY,
                Locale.FRANCE,
                Locale.ITALY,
                new Locale("spa", "ESP"),
                Locale.SIMPLIFIED_CHINESE,
                Locale.TRADITIONAL_CHINESE,
                Locale.TAIWAN,
                Locale.JAPAN };

        if ( m_TtsEngine != null )
        {
            for ( int nCnt = 0; nCnt < localeList.length; nCnt ++)
            {
                if ( m_TtsEngine.isLanguageAvailable(localeList[nCnt]) == TextToSpeech.LANG_COUNTRY_AVAILABLE)
                {
                    supportLang[ttsLangNum] = localeList[nCnt];
                    ttsLangNum = ttsLangNum + 1;
                }
            }
        }
        return supportLang;
    }

    /**
     * Counts the same eleven locales under the same rule, giving a value from 0 to 11; it returns
     * 0 when no engine exists.
     */
    public int checkLanguage()
    {
        int ttsLangNum = 0;

        if (m_TtsEngine == null)
            return ttsLangNum;

        if (m_TtsEngine.isLanguageAvailable(Locale.US) == TextToSpeech.LANG_COUNTRY_AVAILABLE)
            ttsLangNum += 1;
        if (m_TtsEngine.isLanguageAvailable(Locale.KOREA) == TextToSpeech.LANG_COUNTRY_AVAILABLE)
            ttsLangNum += 1;
        if (m_TtsEngine.isLanguageAvailable(Locale.UK) == TextToSpeech.LANG_COUNTRY_AVAILABLE)
            ttsLangNum += 1;
        if (m_TtsEngine.isLanguageAvailable(Locale.GERMANY) == TextToSpeech.LANG_COUNTRY_AVAILABLE)
            ttsLangNum += 1;
        if (m_TtsEngine.isLanguageAvailable(Locale.FRANCE) == TextToSpeech.LANG_COUNTRY_AVAILABLE)
            ttsLangNum += 1;
        if (m_TtsEngine.isLanguageAvailable(Locale.ITALY) == TextToSpeech.LANG_COUNTRY_AVAILABLE)
            ttsLangNum += 1;
        if (m_TtsEngine.isLanguageAvailable(new Locale("spa", "ESP")) == TextToSpeech.LANG_COUNTRY_AVAILABLE)
            ttsLangNum += 1;
        if (m_TtsEngine.isLanguageAvailable(Locale.SIMPLIFIED_CHINESE) == TextToSpeech.LANG_COUNTRY_AVAILABLE)
            ttsLangNum += 1;
        if (m_TtsEngine.isLanguageAvailable(Locale.TRADITIONAL_CHINESE) == TextToSpeech.LANG_COUNTRY_AVAILABLE)
            ttsLangNum += 1;
        if (m_TtsEngine.isLanguageAvailable(Locale.TAIWAN) == TextToSpeech.LANG_COUNTRY_AVAILABLE)
            ttsLangNum += 1;
        if (m_TtsEngine.isLanguageAvailable(Locale.JAPAN) == TextToSpeech.LANG_COUNTRY_AVAILABLE)
            ttsLangNum += 1;

        return ttsLangNum;
    }

    public void setFocusMode( boolean bFocus )
    {
    	// Sets start mode 1 whatever the argument.
    	m_nStartMode = 1;
    }

    public int getManageTTSStatus( )
    {
        return m_nHelperStatus;
    }

    public void FlagLog ( String callFunc )
    {
        // Logged at error level, along with the toolbar play flag and the current status.
        CMLog.e( "FlagLog", " callFunc = " + callFunc );
        if(((WordEditorActivity)mActivity).getTTSToolbarPlayFlag())
            CMLog.e( "FlagLog", "WordEditorPlayFlag " + ((WordEditorActivity)mActivity).getTTSToolbarPlayFlag());
        CMLog.e( "FlagLog", "HelperCurStatus = " + m_nHelperStatus );
        CMLog.e( "FlagLog", "");
    }

    private void onTTSSettingFail()
    {
        // Same centered toast that onInitNormal shows when no usable language is found.
        Toast toast = Toast.makeText(mActivity, Activity.getResources(mActivity).getText(R.string.te_tts_not_found_tts_engine), Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }


    public void removeAllMessage()
    {
        // Clears every queued message and callback on both handlers, including headset pause
        // messages.
        if ( messageHandler != null )
            messageHandler.removeCallbacksAndMessages(null);

        if(mStopHandler != null)
            mStopHandler.removeCallbacksAndMessages(null);
    }
}
