/*
 * Shows an email registration screen, checks the typed address as the user types, and sends it
 * with the locale, time zone and device build details to a registration web service. Control runs
 * through one Handler. The Register button shows a progress dialog and posts EH_CONNECT_CHECK. A
 * worker thread then checks connectivity and posts EH_CONNECT_NETWORK, which starts a second
 * worker that sends the request and blocks until a result code arrives. That code becomes a
 * handler message that either saves the success and closes, or opens an error dialog. Outcomes and
 * the Later choice are written to shared preferences, and GetRegistryData reads them back to
 * prefill the field. Orientation and locale changes reload the layout and rebind the views in
 * place instead of recreating the activity.
 */
package com.privenex.common.register;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import citrix.android.app.Activity;

import draleVel.android.webkit.WebViewClient;

import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.MailInputFilter;
import com.privenex.common.util.SyncNetworkingStep;
import com.privenex.common.util.Utils;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.porting.activity.PLActivity;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *
 * 사용자 이메일정보 입력 Activity
 *
 */
public class UserRegister extends PLActivity {

    /**
     * Passed unchanged to connectNetwork in the EH_CONNECT_NETWORK worker. It already ends with
     * '?', ready for a query string.
     */
    private static final String USER_INFO_URL = "http://register.example/dmweb/AddUserInfo.aspx?";

    /**
     * Outcome codes for one registration attempt. They are posted by worker threads or by the
     * handler itself, and consumed by the switch in SetEventHandler.
     */
    private static final int EH_USER_REGISTER_SUCCESS = 1100;
    private static final int EH_USER_REGISTER_FAIL = 1200;
    private static final int EH_NETWORK_ERROR = 1300;
    private static final int EH_NO_RESPONSE_SERVER_ERROR = 1400;
    private static final int EH_FORM_CLOSE = 1500;

    /**
     * The first two steps of an attempt: 900 runs the connectivity probe and, only if that passes,
     * posts 1000, which sends the real request.
     */
    private static final int EH_CONNECT_CHECK = 900;
    private static final int EH_CONNECT_NETWORK = 1000;

    /**
     * Ids used only by createDialog's switch. They never reach the handler, so their values only
     * need to differ from each other.
     */
    private static final int POPUP_NETWORK_ERROR = 3000;
    private static final int POPUP_USER_REGISTER = 2000;
    private static final int POPUP_MSG = 4000;

    /**
     * View references. initUI binds them first, and setText rebinds them after every
     * setContentView so they point into the layout currently shown.
     */
    private LinearLayout m_layoutTitle = null;
    private TextView m_tvTitle = null;
    private TextView m_tvInfo = null;
    private TextView m_tvInfo2 = null;
    private TextView m_tv_user_reg_err = null;
    private EditText m_etEmail = null;
    private CheckBox m_checkAfterWeek = null;
    private Button m_btnLater = null;
    private Button m_btnRegister = null;
    private TextView m_tvRegistringMsg = null;

    /**
     * The trimmed address taken from the field when Register is clicked, or the stored address
     * loaded by GetRegistryData. The worker thread sends this value.
     */
    private String m_strEmail = "";
    /**
     * Mirrors the checkbox state. It is read only by SetRegistryData(true) when the user picks
     * Later.
     */
    private boolean m_bAfterWeekCheck = false;

    /**
     * Built on the main thread by SetEventHandler, so handleMessage always runs on the main
     * thread, even for messages posted from worker threads.
     */
    public Handler mEventHandler = null;
    private AlertDialog mUserRegisterDialog = null;
    private AlertDialog mNetErrDialog = null;
    private AlertDialog mPopupDialog = null;

    /**
     * Outcome flags set by the worker thread and by the error dialog buttons, then saved by
     * SetRegistryData(false).
     */
    private boolean m_bUserRegisterSuccess = false;
    private boolean m_bNetErrAutoRegister = false;
    /**
     * Raw result code from the server. The EH_USER_REGISTER_FAIL case reads it to choose the popup
     * text.
     */
    private int m_nFailValue = 0;
    /**
     * String resource id for the next error dialog's message. setText reads it again so an open
     * dialog can be re-translated after a locale change.
     */
    private int mPopupMsg = 0;

    /**
     * The orientation the current layout was inflated for. onConfigurationChanged compares against
     * it to decide whether to reload.
     */
    private int m_nOrientation = 0;
    /**
     * Starts at 0, so the first configuration change whose Utils.getLocaleType value is not 0
     * triggers setText.
     */
    private int m_nLocaleCode = 0;

	////////////////////////////////////////////////////////////////////////
	//	Lifecycle
	////////////////////////////////////////////////////////////////////////

    @Override
    public void ctx_onCreate(Bundle savedInstanceState) {
        super.ctx_onCreate(savedInstanceState);

		// Full screen is applied before any layout is inflated, so the first layout pass already
		// sees the final window size.
		if( CMModelDefine.B.HIDE_INDICATOR_BAR() )
			Utils.fullScreenActivity(this);

        // Order matters here. initUI must bind m_etEmail first, because onOrientationChanged calls
        // setText, which reads the old field's text. setText inflates a fresh layout, so
        // setControlAction has to run afterwards to attach listeners to the views actually shown.
        initUI();
        onOrientationChanged();
        setControlAction();
        SetEventHandler();
        // Prefill happens only when an earlier attempt chose automatic registration after a
        // network error (AutoUserRegister true) and left a non-empty stored address.
        if( GetRegistryData() && m_strEmail.length() > 0) {
            m_etEmail.setText(m_strEmail);
        }

        // Sets the Register button's initial state. The text listener fires only on later edits,
        // so without this call an empty field would keep the layout's default enabled state.
        SetAddBtnStatus();
    }

    private void SetEventHandler() {
        // The handler acts as the state machine for a registration attempt. Blocking network work
        // is pushed to new threads, and each thread reports back by posting another code here.
        mEventHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                switch (msg.what) {
                    // The connectivity probe blocks, so it runs on its own thread. On failure it
                    // cancels the progress dialog before posting EH_NETWORK_ERROR, so the error
                    // dialog does not stack on top of it.
                    case EH_CONNECT_CHECK:
                        new Thread(new Runnable() {
                            public void run() {

                                RegisterNetworkConnect httpNet = new RegisterNetworkConnect();
                                // Only getConnectNetwork() decides the next step. The probe's
                                // content is never read.
                                httpNet.SyncConnectNetworkCheck( "http://www.google.com" );

                                if(httpNet.getConnectNetwork()){
                                    mEventHandler.sendEmptyMessage(EH_CONNECT_NETWORK);
                                }else {
                                    if( mUserRegisterDialog != null ) {
                                        if( mUserRegisterDialog.isShowing() ) {
                                            mUserRegisterDialog.cancel();
                                        }
                                    }
                                    mEventHandler.sendEmptyMessage(EH_NETWORK_ERROR);
                                }
                            }
                        }).start();
                        break;

                    case EH_CONNECT_NETWORK:

                        new Thread(new Runnable() {
                            public void run() {

                                // Locale.toString gives a form such as "en_US", and TimeZone.getID
                                // gives a region id such as "Europe/Paris". Both are sent as text.
                                String szLocale = Locale.getDefault().toString();

                                Calendar calendar = Calendar.getInstance();
                                TimeZone tz = calendar.getTimeZone();
                                String szTimeZone = tz.getID();

                                String szIMEI = Build.BRAND;
                                String szDeviceID = Build.DEVICE;
                                String szModel = Build.MODEL;
                                String szOSVer = Build.VERSION.RELEASE;

                                // The same SyncNetworkingStep is handed to httpNet through
                                // setSyncher and then waited on with waitTurn. This blocks the
                                // worker until the request signals completion, and only after that
                                // is getResult read.
                                SyncNetworkingStep httpsync = new SyncNetworkingStep();
                                RegisterNetworkConnect httpNet = new RegisterNetworkConnect();

                                //사용자 이름 설정
                                httpNet.setUserName( "HongKilDong" );

                                //e-mail 설정
                                httpNet.setEmail( UserRegister.this.m_strEmail );

                                // local 설정
                                httpNet.setLocale( szLocale );
                                // TimeZone 설정
                                httpNet.setTimeZone( szTimeZone );
                                // IMEI 설정
                                httpNet.setIMEI( szModel );
                                // Brand 설정
                                httpNet.setBrand( szIMEI );
                                // Device 설정
                                httpNet.setDevice( szDeviceID );
                                // Model 설정
                                httpNet.setModel( szModel );
                                // OSVersion 설정
                                httpNet.setOSVer( szOSVer );
                                // SyncNetworkingStep 설정
                                httpNet.setSyncher(httpsync);


                                // 웹사이트 접속
                                httpNet.connectNetwork(USER_INFO_URL);
                                // 웹사이트 접속 응답 체크
                                httpsync.waitTurn();
                                // The progress dialog is closed whatever the result, before the
                                // outcome is posted, so each following state starts without it.
                                int result = httpNet.getResult();

                                if( mUserRegisterDialog != null ) {
                                    if( mUserRegisterDialog.isShowing() ) {
                                        mUserRegisterDialog.cancel();
                                    }
                                }


                                // Routing rules: 1 counts as success; 17 goes to the Yes/No error
                                // dialog with the server message; any other code is stored in
                                // m_nFailValue for the fail case. For example, a result of 7 goes
                                // to EH_USER_REGISTER_FAIL, which shows cm_err_regist_email_exist.
                                if (result == 1) {
                                    UserRegister.this.m_bUserRegisterSuccess = true;
                                    mEventHandler.sendEmptyMessage(EH_USER_REGISTER_SUCCESS);
                                } else if (result == 17) {
                                    UserRegister.this.m_nFailValue = result;
                                    UserRegister.this.m_bUserRegisterSuccess = false;
                                    mEventHandler.sendEmptyMessage(EH_NO_RESPONSE_SERVER_ERROR);
                                } else {
                                    UserRegister.this.m_nFailValue = result;
                                    UserRegister.this.m_bUserRegisterSuccess = false;
                                    mEventHandler.sendEmptyMessage(EH_USER_REGISTER_FAIL);
                                }
                            }
                        }).start();

                        break;

                    // m_bUserRegisterSuccess is true on every path that reaches here, so
                    // SetRegistryData(false) keeps the address. The screen then closes.
                    case EH_USER_REGISTER_SUCCESS:
                        SetRegistryData(false);
                        finish();
                        break;

                    case EH_USER_REGISTER_FAIL:
                        switch(m_nFailValue) {
                            case 5:	//5일 경우 메일주소를 잘못 입력했습니다.
                                mPopupMsg = R.string.cm_err_regist_email;
                                break;
                            case 6:	//6일 경우 메일 주소 길이 초과입니다.
                                mPopupMsg = R.string.cm_err_regist_email_over;
                                break;
                            case 7:	//7일 경우 이미 등록되었습니다.
                                mPopupMsg = R.string.cm_err_regist_email_exist;
                                break;
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                            case 13:
                            case 15:
                            case 16:	// 기타 에러일 경우
                                mPopupMsg = R.string.cm_err_regist_unknown;
                                break;
                            // Code 14 is handled exactly like success: the flag is set and
                            // EH_USER_REGISTER_SUCCESS is posted. The return skips the popup
                            // below.
                            case 14:
                                // 이메일 유저 정상등록 처리
                                UserRegister.this.m_bUserRegisterSuccess = true;
                                mEventHandler.sendEmptyMessage(EH_USER_REGISTER_SUCCESS);
                                return;
                            // Catches every code not listed above, including 0 or negative values
                            // from getResult.
                            default:
                                mPopupMsg = R.string.cm_err_regist_unknown;
                                break;
                        }
                        // This popup has only an OK button and leaves the activity open, so the
                        // user can correct the address and press Register again.
                        createDialog( POPUP_MSG );
                        break;

                    // Both a failed probe and code 17 use the Yes/No dialog, whose answer decides
                    // whether AutoUserRegister is stored.
                    case EH_NETWORK_ERROR:
                        mPopupMsg = R.string.cm_err_regist_network;
                        createDialog( POPUP_NETWORK_ERROR );
                        break;

                    case EH_NO_RESPONSE_SERVER_ERROR:
                        mPopupMsg = R.string.cm_err_regist_server;
                        createDialog( POPUP_NETWORK_ERROR );
                        break;

                    // Posted 100 ms after Back in the error dialog, so the dialog's cancel is
                    // handled before the activity finishes.
                    case EH_FORM_CLOSE:
                        finish();
                        break;
                }
            }
        };
    }

    @Override
    public void ctx_onResume() {
        super.ctx_onResume();
    }

    @Override
    public void ctx_onPause() {
        super.ctx_onPause();
    }

    @Override
    public void ctx_onDestroy() {
        // Removes messages already queued, such as a delayed EH_FORM_CLOSE, before the activity is
        // torn down.
        if (mEventHandler != null) {
            mEventHandler.removeCallbacksAndMessages(null);
        }

        super.ctx_onDestroy();
    }

	////////////////////////////////////////////////////////////////////////
	//	Init Method
	////////////////////////////////////////////////////////////////////////

    private void initUI() {

        // Any orientation value other than portrait, including undefined, selects the landscape
        // layout.
        m_nOrientation = Activity.getResources(this).getConfiguration().orientation;

        if( m_nOrientation == Configuration.ORIENTATION_PORTRAIT )
            setContentView(R.layout.cm_user_register_portrait);
        else
            setContentView(R.layout.cm_user_register_landscape);

        m_layoutTitle = (LinearLayout) findViewById( R.id.cm_title_bar );
        m_tvTitle = (TextView) findViewById( R.id.cm_title_text );
        m_tvTitle.setText( R.string.cm_register_title );

        m_etEmail = (EditText) findViewById( R.id.et_email );
        m_etEmail.setHint(R.string.cm_hint_email);

        m_etEmail.setHighlightColor(Activity.getResources(this).getColor(R.color.cm_edit_text_highlight));

        // ADJUST_PAN shifts the window so the focused field stays visible above the keyboard, and
        // STATE_HIDDEN keeps the keyboard closed when the screen opens.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN|
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        m_tvInfo = (TextView) findViewById( R.id.tv_user_info );
        m_tvInfo2 = (TextView) findViewById( R.id.tv_user_info2 );

        m_tvInfo2.setText(R.string.cm_msg_regist_info2);
        // LinkMovementMethod makes the links inside the second info text respond to taps.
        m_tvInfo2.setMovementMethod(LinkMovementMethod.getInstance());

        m_tv_user_reg_err = (TextView) findViewById( R.id.cm_user_reg_err );
        m_checkAfterWeek = (CheckBox) findViewById( R.id.check_after_week );
        m_checkAfterWeek.setText( R.string.cm_msg_regist_not_show );

        m_btnLater = (Button) findViewById( R.id.cm_register_btn_later );
        m_btnRegister = (Button) findViewById( R.id.cm_register_btn_register );

        // The cast needs the title bar's parent to be a LinearLayout. The height is fixed per
        // orientation: 48 dp in portrait and 40 dp in landscape. For example, 48 dp becomes 96 px
        // if dipToPx scales by a density of 2.0.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) m_layoutTitle.getLayoutParams();

        if( m_nOrientation == Configuration.ORIENTATION_PORTRAIT ) {
            params.height = (int)Utils.dipToPx(this, 48);
            m_layoutTitle.setLayoutParams(params);
        } else {
            params.height = (int)Utils.dipToPx(this, 40);
            m_layoutTitle.setLayoutParams(params);
        }
    }

    private void setControlAction() {

        // MailInputFilter supplies the input filters that limit what can be typed; its rules live
        // in that class.
        MailInputFilter filter = new MailInputFilter( this );
        m_etEmail.setFilters( filter.getFilters() );
        // Every edit re-runs SetAddBtnStatus, so the button and the error label follow the text
        // character by character.
        m_etEmail.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                SetAddBtnStatus();
            }
        });


        m_checkAfterWeek.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                UserRegister.this.m_bAfterWeekCheck = isChecked;
                m_checkAfterWeek.playSoundEffect(SoundEffectConstants.CLICK);
            }
        });

        // Later saves only the remind choice, plus a timestamp when checked. It leaves the stored
        // address and the outcome flags untouched.
        m_btnLater.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SetRegistryData(true);
                // 화면 종료
                finish();
            }
        });

        // The progress dialog is created before EH_CONNECT_CHECK is posted, so the worker threads
        // always find mUserRegisterDialog set when they try to cancel it. A field that is empty
        // after trimming does nothing.
        m_btnRegister.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                String strEditText = m_etEmail.getText().toString();
                m_strEmail = strEditText.trim();

                if( UserRegister.this.m_strEmail.length() > 0){
                    createDialog( POPUP_USER_REGISTER );
                    mEventHandler.sendEmptyMessage( EH_CONNECT_CHECK );
                }
            }
        });
    }

    /**
     * Register is enabled only when the trimmed text is non-empty and matches the regex. The error
     * label tests the untrimmed length, so a field of only spaces shows the error and disables the
     * button.
     */
    private void SetAddBtnStatus() {
        String strEMail = m_etEmail.getText().toString().trim();

        if( strEMail.length() > 0  && isValidEmailAddress(strEMail) ) {
            m_btnRegister.setEnabled(true);
            m_tv_user_reg_err.setVisibility(View.INVISIBLE);
        } else {
            if( m_etEmail.getText().length() != 0 )
                m_tv_user_reg_err.setVisibility(View.VISIBLE);
            m_btnRegister.setEnabled(false);
        }
    }

    public boolean isValidEmailAddress(String emailAddress){
        Pattern emailPattern = Pattern.compile("^[\\w-]+(\\.[\\w-]+)*@([\\w-]+\\.)+[\\w-]{2,4}$");
        Matcher emailMatcher = emailPattern.matcher(emailAddress);
        return emailMatcher.matches();
    }

    /**
     * true is the Later path: it writes the remind flag and, only when checked, the current time
     * in milliseconds as a string. false is the after-attempt path: it keeps the address only when
     * registration succeeded or automatic registration was chosen, and otherwise stores "". commit
     * writes synchronously before finish runs.
     */
    private void SetRegistryData(boolean bNowTime) {
        SharedPreferences.Editor edit = Activity.getSharedPreferences( this, "PolarisDocumentMaster", 0 ).edit();

        if(bNowTime) {
            edit.putBoolean("UserRegisterShowAfterWeek", UserRegister.this.m_bAfterWeekCheck);
            if(m_bAfterWeekCheck) {
                GregorianCalendar calendar = new GregorianCalendar();
                edit.putString("UserRegisterCurTime", String.valueOf(calendar.getTimeInMillis()));
            }
        } else {
            if( m_bNetErrAutoRegister || m_bUserRegisterSuccess )
                edit.putString("UserRegisterEmail", m_strEmail);
            else
                edit.putString("UserRegisterEmail", "");
            edit.putBoolean("UserRegisterSuccess", UserRegister.this.m_bUserRegisterSuccess);
            edit.putBoolean("AutoUserRegister", m_bNetErrAutoRegister);
        }
        edit.commit();
    }

    /**
     * As a side effect, it overwrites m_strEmail with the stored address (default ""). It returns
     * the AutoUserRegister flag, which defaults to false on first run.
     */
    private boolean GetRegistryData() {
        SharedPreferences pref = Activity.getSharedPreferences( this, "PolarisDocumentMaster", 0 );
        m_strEmail = pref.getString("UserRegisterEmail", "");

        return pref.getBoolean("AutoUserRegister", false);
    }

	////////////////////////////////////////////////////////////////////////
	//	Dialog
	////////////////////////////////////////////////////////////////////////

    private void createDialog ( int nId) {

        switch ( nId ) {
            case POPUP_USER_REGISTER:

                // The progress view is inflated without a parent. m_tvRegistringMsg is kept so
                // setText can re-translate it while the dialog is open.
                LayoutInflater inflater = (LayoutInflater)Activity.getSystemService(this, "layout_inflater");
                View layout = inflater.inflate(R.layout.cm_user_registing_progress_popup,null);
                m_tvRegistringMsg = (TextView)citrix.android.view.View.findViewById(layout, R.id.tv_registing);

                // The Builder constructor that takes a theme exists only from API 11. Older
                // devices use the default theme, and both branches are otherwise identical.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    mUserRegisterDialog = new AlertDialog.Builder(this,CMModelDefine.I.DIALOG_THEME())
                            .setTitle( R.string.cm_register_title )
                            .setView( layout )
                            .setOnKeyListener( new DialogInterface.OnKeyListener() {
                                @Override
                                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                    // Back is consumed and shows a toast, so the dialog cannot be
                                    // dismissed while the request is running. Search is swallowed
                                    // too, and any other key falls through to the default
                                    // handling.
                                    switch(keyCode)
                                    {
                                        case KeyEvent.KEYCODE_BACK:
                                            onToastMessage( R.string.cm_msg_regist_progress );
                                            return true;
                                        case KeyEvent.KEYCODE_SEARCH:
                                            return true;
                                    }
                                    return false;
                                }
                            }).create();
                }  else {
                    mUserRegisterDialog = new AlertDialog.Builder( this )
                            .setTitle( R.string.cm_register_title )
                            .setView( layout )
                            .setOnKeyListener( new DialogInterface.OnKeyListener() {
                                @Override
                                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                    switch(keyCode)
                                    {
                                        case KeyEvent.KEYCODE_BACK:
                                            onToastMessage( R.string.cm_msg_regist_progress );
                                            return true;
                                        case KeyEvent.KEYCODE_SEARCH:
                                            return true;
                                    }
                                    return false;
                                }
                            }).create();
                }

                // Together with the consumed Back key, this keeps the progress dialog up until a
                // worker cancels it.
                mUserRegisterDialog.setCanceledOnTouchOutside(false);

                mUserRegisterDialog.show();


                break;
            case POPUP_NETWORK_ERROR:

                // The dialog cannot be cancelled, so the user must choose. Yes stores
                // AutoUserRegister true and keeps the address; No stores false and clears it. Both
                // then close the activity.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    mNetErrDialog = new AlertDialog.Builder(this,CMModelDefine.I.DIALOG_THEME())
                            .setTitle( R.string.cm_register_fail_title )
                            .setMessage( mPopupMsg )
                            .setCancelable( false )
                            .setPositiveButton( R.string.cm_btn_yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    UserRegister.this.m_bNetErrAutoRegister = true;
                                    SetRegistryData(false);
                                    finish();
                                }
                            })
                            .setNegativeButton( R.string.cm_btn_no, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    UserRegister.this.m_bNetErrAutoRegister = false;
                                    SetRegistryData(false);
                                    dialog.cancel();
                                    finish();
                                }
                            })
                            .setOnKeyListener( new DialogInterface.OnKeyListener() {
                                @Override
                                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                    switch(keyCode)
                                    {
                                        // Back is treated like No, but the activity closes through
                                        // the delayed EH_FORM_CLOSE message rather than by calling
                                        // finish directly.
                                        case KeyEvent.KEYCODE_BACK:
                                            UserRegister.this.m_bNetErrAutoRegister = false;
                                            SetRegistryData(false);
                                            dialog.cancel();
                                            mEventHandler.sendEmptyMessageDelayed( EH_FORM_CLOSE, 100 );
                                            return true;
                                        case KeyEvent.KEYCODE_SEARCH:
                                            return true;
                                    }
                                    return false;
                                }
                            }).create();
                }  else {
                    mNetErrDialog = new AlertDialog.Builder( this )
                            .setTitle( R.string.cm_register_fail_title )
                            .setMessage( mPopupMsg )
                            .setCancelable( false )
                            .setPositiveButton( R.string.cm_btn_yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    UserRegister.this.m_bNetErrAutoRegister = true;
                                    SetRegistryData(false);
                                    finish();
                                }
                            })
                            .setNegativeButton( R.string.cm_btn_no, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    UserRegister.this.m_bNetErrAutoRegister = false;
                                    SetRegistryData(false);
                                    dialog.cancel();
                                    finish();
                                }
                            })
                            .setOnKeyListener( new DialogInterface.OnKeyListener() {
                                @Override
                                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                    switch(keyCode)
                                    {
                                        case KeyEvent.KEYCODE_BACK:
                                            UserRegister.this.m_bNetErrAutoRegister = false;
                                            SetRegistryData(false);
                                            dialog.cancel();
                                            mEventHandler.sendEmptyMessageDelayed( EH_FORM_CLOSE, 100 );
                                            return true;
                                        case KeyEvent.KEYCODE_SEARCH:
                                            return true;
                                    }
                                    return false;
                                }
                            }).create();
                }

                mNetErrDialog.setCanceledOnTouchOutside(false);

                mNetErrDialog.show();
                break;
            // A plain error popup with an OK button that does nothing beyond dismissing it.
            case POPUP_MSG:

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    mPopupDialog = new AlertDialog.Builder(this,CMModelDefine.I.DIALOG_THEME())
                            .setTitle( R.string.cm_register_fail_title )
                            .setMessage( mPopupMsg )
                            .setPositiveButton(R.string.cm_btn_ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                }
                            }).create();
                } else {
                    mPopupDialog = new AlertDialog.Builder( this )
                            .setTitle( R.string.cm_register_fail_title )
                            .setMessage( mPopupMsg )
                            .setPositiveButton(R.string.cm_btn_ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                }
                            }).create();
                }
                mPopupDialog.setCanceledOnTouchOutside(false);

                mPopupDialog.show();
                break;
        }
    }

    private Toast toast = null;

    /**
     * A single Toast is reused, so repeated Back presses during registration update one toast
     * instead of queuing new ones.
     */
    private void onToastMessage( int nResouceID ) {
        if(toast == null) {
            toast = Toast.makeText(Activity.getBaseContext(this), nResouceID, Toast.LENGTH_SHORT);
        } else {
            toast.setText( nResouceID );
        }

        toast.show();
    }
	
	////////////////////////////////////////////////////////////////////////
	//	Orientation Method
	////////////////////////////////////////////////////////////////////////

    @Override
    public void onConfigurationChanged(Configuration newConfig){

        // The layout is swapped and the listeners and handler are rebuilt only when the
        // orientation really changed. GetRegistryData overwrites m_strEmail, so the current value
        // is saved first and restored afterwards. The stored address is used only when the new
        // field is empty.
        if (m_nOrientation != newConfig.orientation) {
            onOrientationChanged();
            setControlAction();
            SetEventHandler();
            String strEmail = m_strEmail;
            if( m_etEmail.length() == 0 && GetRegistryData() && m_strEmail.length() > 0) {
                m_etEmail.setText(m_strEmail);
            }
            m_strEmail = strEmail;
            SetAddBtnStatus();
        }

        // A locale change alone re-applies every string through setText without reloading the
        // layout.
        int nLocaleCode = com.privenex.common.util.Utils.getLocaleType(newConfig.locale);
        if( m_nLocaleCode != nLocaleCode ) {
            m_nLocaleCode = nLocaleCode;
            setText();
        }

        super.onConfigurationChanged(newConfig);
    }

    /**
     * When the indicator bar is not hidden, the window's screen mode is chosen from the
     * orientation just read.
     */
    private void onOrientationChanged() {
        m_nOrientation = Activity.getResources(this).getConfiguration().orientation;

        if( CMModelDefine.B.HIDE_INDICATOR_BAR() ) {
            Utils.fullScreenActivity(this);
        } else {
            com.privenex.common.util.Utils.setScreenMode(getWindow(), m_nOrientation);
        }

        if( m_nOrientation == Configuration.ORIENTATION_PORTRAIT )
            setContentView(R.layout.cm_user_register_portrait);
        else
            setContentView(R.layout.cm_user_register_landscape);

        setText();
    }

    private void setText()
    {
        m_layoutTitle = (LinearLayout) findViewById( R.id.cm_title_bar );
        m_tvTitle = (TextView) findViewById( R.id.cm_title_text );
        m_tvTitle.setText( R.string.cm_register_title );

        // The text is read from the old EditText before rebinding, so a typed address survives the
        // layout swap. The cursor is then moved to its end.
        String strEMail = m_etEmail.getText().toString();
        m_etEmail = (EditText) findViewById( R.id.et_email );
        m_etEmail.setText(strEMail);
        m_etEmail.setHint(R.string.cm_hint_email);

        m_etEmail.setSelection(m_etEmail.length());
        m_etEmail.requestFocus();

        m_etEmail.setHighlightColor(Activity.getResources(this).getColor(R.color.cm_edit_text_highlight));

        m_tvInfo = (TextView) findViewById( R.id.tv_user_info );
        m_tvInfo.setText(R.string.cm_msg_regist_info);

        m_tvInfo2 = (TextView) findViewById( R.id.tv_user_info2);
        m_tvInfo2.setText(R.string.cm_msg_regist_info2);
        m_tvInfo2.setMovementMethod(LinkMovementMethod.getInstance());

        m_tv_user_reg_err = (TextView) findViewById( R.id.cm_user_reg_err );
        m_checkAfterWeek = (CheckBox) findViewById( R.id.check_after_week );
        m_checkAfterWeek.setText(R.string.cm_msg_regist_not_show);

        m_btnLater = (Button) findViewById( R.id.cm_register_btn_later );
        m_btnLater.setText(R.string.cm_btn_skip);

        m_btnRegister = (Button) findViewById( R.id.cm_register_btn_register );
        m_btnRegister.setText(R.string.cm_btn_register);

        // The title's left margin is forced to 13 dp on every rebind, whatever the layout file
        // sets.
        LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) m_tvTitle.getLayoutParams();
        titleParams.leftMargin = (int) Utils.dipToPx(this, 13);
        m_tvTitle.setLayoutParams(titleParams);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) m_layoutTitle.getLayoutParams();

        if( m_nOrientation == Configuration.ORIENTATION_PORTRAIT ) {
            params.height = (int)Utils.dipToPx(this, 48);
            m_layoutTitle.setLayoutParams(params);
        } else {
            params.height = (int)Utils.dipToPx(this, 40);
            m_layoutTitle.setLayoutParams(params);
        }

        // Open dialogs are not rebuilt; their title, message and button texts are reloaded from
        // resources so they follow the new locale. The error dialogs take their message from
        // mPopupMsg.
        if( mUserRegisterDialog != null ) {
            if( mUserRegisterDialog.isShowing() ) {
                m_tvRegistringMsg.setText( R.string.cm_register_register_progress );
                mUserRegisterDialog.setTitle( R.string.cm_register_title );
            }
        }
        if( mNetErrDialog != null ) {
            if( mNetErrDialog.isShowing() ) {
                mNetErrDialog.setTitle( R.string.cm_register_fail_title );
                mNetErrDialog.setMessage(Activity.getString(this, mPopupMsg));
                mNetErrDialog.getButton(AlertDialog.BUTTON_POSITIVE).setText(R.string.cm_btn_yes);
                mNetErrDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setText(R.string.cm_btn_no);
            }
        }
        if( mPopupDialog != null ) {
            if( mPopupDialog.isShowing() ) {
                mPopupDialog.setTitle( R.string.cm_register_fail_title );
                mPopupDialog.setMessage( Activity.getString( this, mPopupMsg ) );
                mPopupDialog.getButton(AlertDialog.BUTTON_POSITIVE).setText(R.string.cm_btn_ok);
            }
        }
    }

	/**
	 * Returning false from the URL-loading callback lets the WebView load each URL itself.
	 */
	class MyWebClient extends WebViewClient {
		@Override
		public boolean ctx_shouldOverrideUrlLoading(WebView view, String url) {
			return false;
		}
	}
}
