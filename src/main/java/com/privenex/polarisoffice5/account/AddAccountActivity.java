/*
 * Runs the screen where a user adds a web storage account, picking a sign-in path from the service
 * entry in WebStorageAPI.WSConfigDataList at index m_nServiceType. For form-based services,
 * setButtonStatus enables the title OK button, and submitting posts codes to m_oEventHandler. That
 * handler runs checkAccount, which starts a LoginThread whose events come back through
 * uiUpdateHandler; a success event posts ACCOUNT_ACTION_ADD so addAccount can store the account
 * with WebAccountManager and post ACCOUNT_ACTION_CLOSE. Sync-enabled services pass through
 * makeSyncData before login and setSyncSetting after it. Other services sign in through the
 * platform AccountManager, through an OAuth LoginThread started in ctx_onCreate, or through a
 * device-cloud broadcast sent in ctx_onResume, and these steps share the progress dialog, login
 * thread and WebDAV URL held in fields.
 */
package com.privenex.polarisoffice5.account;

import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import citrix.android.app.Activity;

import com.privenex.common.config.RuntimeConfig;
import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.MailInputFilter;
import com.privenex.common.util.Utils;
import com.privenex.filemanager.async.FileAsyncControlHandler;
import com.privenex.filemanager.database.web.WebAccountManager;
import com.privenex.filemanager.porting.DeviceConfig;
import com.privenex.filemanager.webstorage.WebStorageAPI;
import com.privenex.filemanager.webstorage.define.WSError;
import com.privenex.filemanager.webstorage.objects.WebAccountListItem;
import com.privenex.filemanager.webstorage.objects.WebStorageData;
import com.privenex.filemanager.webstorage.objects.WebSyncSettingItem;
import com.privenex.filemanager.webstorage.service.WebStorage;
import com.privenex.filemanager.webstorage.thread.LoginThread;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.common.ImmManager;
import com.privenex.polarisoffice5.define.PODefine;
import com.privenex.polarisoffice5.dialog.FileManagerDialog;
import com.privenex.polarisoffice5.dialog.FileManagerInputDialog;
import com.privenex.porting.activity.PLActivity;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AddAccountActivity extends PLActivity {

    /**
     * Codes for m_oEventHandler's what field and for createDialog's id. ACCOUNT_ACTION_CHECK
     * equals ACCOUNT_POPUP_MSG and ACCOUNT_ACTION_SYNC_DATA equals ACCOUNT_POPUP_SET; the pairs do
     * not clash because handler codes and dialog ids go to different switches.
     */
    public static final int 					ACCOUNT_ACTION_CHECK			= 100;
    public static final int 					ACCOUNT_ACTION_ADD				= 101;
    public static final int 					ACCOUNT_POPUP_MSG				= 100;
    public static final int 					ACCOUNT_ACTION_CLOSE			= 900;
    public static final int 					ACCOUNT_ACTION_SYNC_DATA		= 200;
    public static final int 					ACCOUNT_ACTION_SYNC_POPUP		= 201;
    public static final int 					ACCOUNT_ACTION_SYNC_SET			= 202;
    public static final int 					ACCOUNT_POPUP_SET				= 200;
    /**
     * Scheme prefixes and default ports shared by makeWebDavURL, isValidUrlAddress, the protocol
     * spinner, and the sign-up and terms links in setScreen.
     */
    public static final String					HTTP_STRING							= "http://";
    public static final String					HTTPS_STRING						= "https://";
    public static final String					HTTP_DEFAULT_PORT					= "80";
    public static final String					HTTPS_DEFAULT_PORT					= "443";
    /**
     * Suffix added to an account name by isAccountExist and addAccount when the service's WSNoSize
     * flag is set and the typed id is not a full e-mail; for example, "user" becomes "user"
     * followed by this suffix.
     */
    public static final String 					GOOGLE_ACCOUNT					= "@gmail.com";

    private ScrollView 							m_scrollRootView				= null;
    LinearLayout 								m_layoutTitle					= null;
    LinearLayout 								m_layoutError					= null;
    private TextView 							m_tvTitle						= null;
    private Button 								m_btnTitle						= null;
	ImageButton 								m_ivTitle 						= null;
    private TextView							m_tvCloudName					= null;
    EditText 									m_etEmail						= null;
    EditText 									m_etPassword					= null;
    EditText									m_etNickname					= null;
    private TextView 							m_tvError						= null;
    private TextView							m_tvSignUp						= null;
    private TextView							m_tvTerms						= null;
    private CheckBox							m_cbAnonymous					= null;

    private LinearLayout						m_layoutDAV						= null;
    private Spinner								m_sProtocol						= null;
    private EditText							m_etAddress						= null;
    EditText									m_etPort						= null;
    /**
     * Adapter over R.array.protocols; in the selection listener, position 0 maps to http and
     * position 1 to https.
     */
    ArrayAdapter<CharSequence> 				m_adSpin						= null;

    /**
     * Orientation last applied. onConfigurationChanged compares against it so the layout work runs
     * only when the orientation really changes.
     */
    private int 								m_nOrientation					= 0;
    /**
     * Locale code of the strings now shown. A different code in onConfigurationChanged triggers
     * relabeling of the screen and any open dialogs.
     */
    private int 								m_nLocaleCode					= 0;
    /**
     * Index into WebStorageAPI.WSConfigDataList. -1 means no service has been chosen yet, which
     * makes ctx_onCreate open CloudListActivity instead of setting up the form.
     */
    int 										m_nServiceType					= 0;
    /**
     * True only for the DeviceConfig.Selvas service while that service is enabled. Submitting then
     * starts with makeSyncData, and addAccount takes its sync branch.
     */
    boolean 									m_bUseSync						= false;
    /**
     * Set when the service logs in by OAuth. In that case the form is hidden, the OK click goes
     * straight to ACCOUNT_ACTION_ADD, and any login failure cancels the screen.
     */
    private boolean								m_bUseOauth						= false;
    private String								m_strSignUnURL					= "";
    private String								m_strTermsURL					= "";
    /**
     * Scheme chosen in the spinner, without "://". It is empty when nothing is selected.
     */
    String										m_strProtocol					= "";
    /**
     * Full WebDAV URL, set only by the OK click's WebDAV branch. When it is non-empty, every
     * login, lookup and cancel key becomes the typed id, then "<>", then this URL.
     */
    String										m_strWebDavUrl					= "";
    String										m_strNickName					= "";
    /**
     * Set by makeWebDavURL when the port field is neither 80 nor 443; it tells that method to
     * write the port into the URL.
     */
    boolean 									m_bUseSpecialPort					= false;
    boolean 									m_bIsAnonymous					= false;

    /**
     * Snapshot of stored accounts loaded from WebAccountManager. addAccount appends new items to
     * it and scans its nicknames and names to spot duplicates.
     */
    private List<WebAccountListItem> 			m_oAccountList					= null;
    /**
     * One progress dialog shared by startProgressing and startSyncProgress. m_oEventHandler
     * dismisses it before handling any message.
     */
    private ProgressDialog 						m_oProgressDialog				= null;
    private AlertDialog 						m_oErrorDialog					= null;
    private AlertDialog 						m_oMsgDialog					= null;
    private AlertDialog 						m_oSetDialog					= null;
    /**
     * Sync settings built by makeSyncData. The folder dialog and setSyncSetting read its syncPath,
     * and addAccount's worker fills in its tokens.
     */
    private WebSyncSettingItem					m_oSyncData						= null;
    private Intent 								m_oResultIntent					= null;
    /**
     * String resource id shown by the ACCOUNT_POPUP_MSG dialog; it is read again when the locale
     * changes.
     */
    int 										m_nPopupMsgId					= 0;
    /**
     * Choice in the sync-folder dialog: 0 keeps the existing folder and 1 renames it. It lives in
     * a field so that a dialog rebuilt after a locale change shows the same choice.
     */
    private int 								m_nSelectedId 					= 0;

    /**
     * One reused toast plus its pending text, so a new message replaces the visible one instead of
     * queueing another toast.
     */
    private Toast 								m_oToastMsg						= null;
    private String 								m_strToastMsg					= null;
    /**
     * Set on the first ctx_onResume for the device-cloud service, after the sign-in broadcast. The
     * next resume sees the flag and closes the screen.
     */
    private boolean 							m_bDeviceCloud					= false;
    /**
     * Text selections saved in ctx_onPause and put back in ctx_onResume.
     */
    private int 								m_nEmailSelectionStart 			= 0;
    private int 								m_nEmailSelectionEnd 			= 0;
    private int 								m_nPassSelectionStart 			= 0;
    private int 								m_nPassSelectionEnd 			= 0;

    /**
     * Login worker for both the form path and the OAuth path; onAllowCloudConnection resumes it.
     */
    private LoginThread							m_oLoginThread					= null;
    private FileManagerDialog             		m_oFileDialog             		= null;
    private ImmManager							m_oImmManager					= null;
    
    /**
     * Created on the UI thread. Workers and listeners post codes here so each account step runs on
     * that thread, one message at a time.
     */
    Handler m_oEventHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                // Dismissing first means that any step posted from a worker, such as
                // ACCOUNT_ACTION_CLOSE after a sync, always ends a spinner that is showing.
                if (m_oProgressDialog != null) {
                    if (m_oProgressDialog.isShowing())
                        m_oProgressDialog.dismiss();
                }

                // CHECK starts a login, ADD stores the result, SYNC_DATA prepares the sync folder,
                // SYNC_POPUP asks whether to keep or rename it, SYNC_SET saves the sync settings,
                // and CLOSE finishes.
                switch (msg.what) {
	                case ACCOUNT_ACTION_CHECK:
	                    checkAccount();
	                    break;
	                case ACCOUNT_ACTION_ADD:
	                    addAccount();
	                    break;
	                case ACCOUNT_ACTION_SYNC_DATA:
	                    makeSyncData();
	                    break;
	                case ACCOUNT_ACTION_SYNC_POPUP:
	                    createDialog(ACCOUNT_POPUP_SET);
	                    break;
	                case ACCOUNT_ACTION_SYNC_SET:
	                    setSyncSetting();
	                    break;
	                case ACCOUNT_ACTION_CLOSE:
	                    finish();
	                    break;
                }
            }
        };

    /**
     * Runs on the UI thread through m_oEventHandler.post. It reads m_strToastMsg only when it
     * runs, so two quick onToastMessage calls show just the later text.
     */
    private Runnable m_runToastMsg = new Runnable() {

        @Override
        public void run() {
            if (m_oToastMsg == null)
                m_oToastMsg = Toast.makeText(AddAccountActivity.this, m_strToastMsg, Toast.LENGTH_SHORT);
            else
                m_oToastMsg.setText(m_strToastMsg);
            m_oToastMsg.show();
        }
    };

    /**
     * Binds views, installs input filters and listeners, then branches on the service type. No
     * type opens the service list, the DeviceConfig.GoogleDrive service uses AccountManager, OAuth
     * services start a login thread at once, and every other service shows the form.
     */
    @Override
    public void ctx_onCreate(Bundle savedInstanceState) {
        super.ctx_onCreate(savedInstanceState);

        if(CMModelDefine.B.HIDE_INDICATOR_BAR()) {
			Utils.fullScreenActivity(this);
		}
        
        setContentView(R.layout.po_add_account);
        // -1 when the caller passes no type, which sends setup through CloudListActivity further
        // down.
        m_nServiceType = getIntent().getIntExtra("key_service_type", -1);

        m_scrollRootView = (ScrollView) findViewById(R.id.po_account_root_view);

        m_layoutTitle = (LinearLayout) findViewById(R.id.cm_title_bar);
        m_tvTitle = (TextView) findViewById(R.id.cm_title_text);
        m_btnTitle = (Button) findViewById(R.id.cm_title_button);
		m_ivTitle = (ImageButton) findViewById(R.id.title_menu_ok);
		// Consumes a long press while the OK button is disabled, and returns false otherwise so
		// default long-click handling runs.
		m_ivTitle.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				if(!v.isEnabled())
					return true;
				return false;
			}
		});
        // The text button stays hidden and disabled. The image button is the real OK control and
        // starts disabled until setButtonStatus finds the input complete.
        m_btnTitle.setVisibility(View.GONE);
        m_btnTitle.setEnabled(false);
		m_ivTitle.setVisibility(View.VISIBLE);
		m_ivTitle.setEnabled(false);

        m_tvCloudName = (TextView) findViewById(R.id.po_cloud_name);

        m_etEmail = (EditText) findViewById(R.id.po_account_id);
        m_etEmail.setHighlightColor(Activity.getResources(this).getColor(R.color.cm_edit_text_highlight));
        m_etPassword = (EditText) findViewById(R.id.po_account_password);
        m_etPassword.setHighlightColor(Activity.getResources(this).getColor(R.color.cm_edit_text_highlight));
        m_etNickname = (EditText) findViewById(R.id.po_account_nickname);
        // Hidden here. setScreen makes the nickname field visible, together with the WebDAV
        // section, only for WebDAV services.
        m_etNickname.setVisibility(View.GONE);
        m_etNickname.setHighlightColor(Activity.getResources(this).getColor(R.color.cm_edit_text_highlight));

        m_layoutDAV = (LinearLayout) findViewById(R.id.po_webdav_layout);

        m_sProtocol = (Spinner) findViewById(R.id.po_account_protocol);
        m_etAddress = (EditText) findViewById(R.id.po_account_address);
        m_etAddress.setHighlightColor(Activity.getResources(this).getColor(R.color.cm_edit_text_highlight));
        m_etPort = (EditText) findViewById(R.id.po_account_portnumber);
        m_etPort.setHighlightColor(Activity.getResources(this).getColor(R.color.cm_edit_text_highlight));

        m_cbAnonymous = (CheckBox) findViewById(R.id.po_account_anonymous);

        m_layoutError = (LinearLayout) findViewById(R.id.po_account_error);
        m_tvError = (TextView) findViewById(R.id.po_account_error_text);
        // The error row stays hidden until a login fails in uiUpdateHandler or an id without '@'
        // is submitted.
        m_layoutError.setVisibility(View.GONE);

        // Saved so onConfigurationChanged can tell whether the language changed.
        m_nLocaleCode = Utils.getCurrentLocaleType(Activity.getResources(this));

        m_tvSignUp = (TextView) findViewById(R.id.po_signup_text);
        m_tvTerms = (TextView) findViewById(R.id.po_terms_text);
        m_oImmManager = new ImmManager(this);

        // Runs before the service is known. With m_nServiceType at -1 in landscape, it returns
        // before requesting focus.
        onOrientationChanged();

        // Each edit to the address, id, password or nickname re-runs setButtonStatus, so the OK
        // button tracks the current text.
        m_etAddress.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setButtonStatus();
            }
        });

        // The mail filter is applied only when a service is known and it is not WebDAV, so WebDAV
        // ids keep the default filters.
        if (m_nServiceType != -1 && WebStorageAPI.WSConfigDataList != null ) {
	        if(!WebStorageAPI.WSConfigDataList.get(m_nServiceType).WSIsWebDAV) {
	            MailInputFilter filter = new MailInputFilter(this);
	            m_etEmail.setFilters(filter.getFilters());
	        }
        }

        m_etEmail.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setButtonStatus();
            }
        });

        // Drops surrogate and math-symbol characters from typed or pasted text. For example,
        // pasting "a+b" accepts 2 of 3 characters and returns "ab". A run with nothing rejected
        // returns null, which keeps the source as it is.
        InputFilter[] pwFilters = new InputFilter[1];
        pwFilters[0] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (end > start) {
                    char[] acceptedChars = new char[end - start];
                    int index = 0;
                    String text = new String();
                    for (int i = start; i < end; i++) {
                        if (Character.getType(source.charAt(i)) != Character.SURROGATE
                                && Character.getType(source.charAt(i)) != Character.MATH_SYMBOL) {
                            acceptedChars[index++] = source.charAt(i);
                        }
                    }

                    text = String.valueOf(acceptedChars);
                    if (text.contains("\n")) {
                        text = text.replace("\n", "");
                    }

                    // index differs from the source length only when a character was dropped. The
                    // first index accepted characters are then copied out, because the remaining
                    // slots of the array were never filled.
                    if (index != end - start) {
                        char[] fill = new char[index];
                        System.arraycopy(acceptedChars, 0, fill, 0, index);
                        text = new String(fill);

                        return text;
                    }
                }
                return null;
            }
        };

        m_etPassword.setFilters(pwFilters);
        m_etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setButtonStatus();
            }
        });

        // Unlike the password filter, this one stops at the first rejected character. Pasting
        // "ab#cd" keeps only "ab", so the text after '#' is lost as well.
        InputFilter[] nickFilters = new InputFilter[1];
        nickFilters[0] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence s, int start, int end, Spanned d, int dstart, int dend) {
                if (end > start) {
                    char[] acceptedChars = new char[end - start];
                    int index = 0;
                    String text = new String();
                    for (int i = start; i < end; i++) {
                        if (checkNick(s.charAt(i))) {
                            acceptedChars[index++] = s.charAt(i);
                        } else
                            break;
                    }

                    text = String.valueOf(acceptedChars);
                    if (text.contains("\n")) {
                        text = text.replace("\n", "");
                    }

                    if (index != end - start) {
                        char[] fill = new char[index];
                        System.arraycopy(acceptedChars, 0, fill, 0, index);
                        text = new String(fill);

                        return text;
                    }
                }

                return null;
            }

            // characters that are not allowed in a nickname
            final boolean checkNick(char aCh) {
                // Rejects unassigned, combining, format and control characters by category first,
                // then checks a fixed list of punctuation by value.
                int nType = Character.getType(aCh);

                switch (nType) {
                    case Character.UNASSIGNED:
                        return false;
                    case Character.NON_SPACING_MARK:
                        return false;
                    case Character.FORMAT:
                        return false;
                    case Character.CONTROL:
                        return false;
                }

                // Letters, digits, spaces and any punctuation not listed here, such as '.', '%' or
                // '?', pass. '\n' is also rejected here by its value.
                switch (aCh) {
                    case 0x000A:
                        return false;
                    case '&':
                        return false;
                    case '!':
                        return false;
                    case '@':
                        return false;
                    case '#':
                        return false;
                    case '$':
                        return false;
                    case '^':
                        return false;
                    case '*':
                        return false;
                    case '(':
                        return false;
                    case ')':
                        return false;
                    case '-':
                        return false;
                    case '_':
                        return false;
                    case '+':
                        return false;
                    case '=':
                        return false;
                    case '\\':
                        return false;
                    case ':':
                        return false;
                    case '\"':
                        return false;
                    case '\'':
                        return false;
                    case '[':
                        return false;
                    case ']':
                        return false;
                    case '/':
                        return false;
                }
                return true;
            }
        };

        m_etNickname.setFilters(nickFilters);
        m_etNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
				setButtonStatus();
            }
        });

        // Enter on the password field submits like the OK button, but only while that button is
        // enabled. It posts directly to the handler, without the '@', URL and network checks done
        // in the click listener.
        m_etPassword.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
					if(m_ivTitle.isEnabled()) {
						Utils.hideVirtualKeyboard(AddAccountActivity.this, m_etEmail);
						m_oEventHandler.sendEmptyMessage(m_bUseSync ? ACCOUNT_ACTION_SYNC_DATA : ACCOUNT_ACTION_CHECK);
						return true;
					}
                }
                return false;
            }
        });

        // Validates by service kind before posting work: the id for ordinary services, the server
        // address and id for WebDAV, and only connectivity for OAuth.
        m_ivTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideVirtualKeyboard(AddAccountActivity.this, m_etEmail);

                if (!m_bUseOauth) {
                    // A missing config list is treated as a non-WebDAV service.
                    if (WebStorageAPI.WSConfigDataList == null || !WebStorageAPI.WSConfigDataList.get(m_nServiceType).WSIsWebDAV) {
                        String address = m_etEmail.getText().toString().trim();
                        // Passes an empty id or any id containing '@'. An id such as "user"
                        // without '@' shows the invalid-account error and forces the keyboard up.
                        if (address != null && (address.length() == 0 || address.indexOf("@") != -1)) {
                            if (!Utils.isNetworkConnected(AddAccountActivity.this)) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, null);

                                // With no network, the screen closes with RESULT_CANCELED only
                                // while the shared WebStorageAPI.isChangePageFromNoNetworkDialog
                                // flag is clear. Closing sets the flag, so later attempts leave
                                // the screen open and do nothing.
                                if (!WebStorageAPI.isChangePageFromNoNetworkDialog) {
                                    WebStorageAPI.isChangePageFromNoNetworkDialog = true;
                                    setResult(RESULT_CANCELED, intent);
                                    finish();
                                }
                            } else
                                m_oEventHandler.sendEmptyMessage(m_bUseSync ? ACCOUNT_ACTION_SYNC_DATA : ACCOUNT_ACTION_CHECK);
                        } else {
                            m_layoutError.setVisibility(View.VISIBLE);
                            m_tvError.setText(R.string.cm_err_invalid_account);
                            m_oImmManager.showForcedIme();
                        }
                    } else {
                        // makeWebDavURL can only turn m_bUseSpecialPort on. The flag is therefore
                        // cleared and the URL rebuilt so that both match the current port field,
                        // for example after the port changes from 8080 back to 80.
                        if (isValidUrlAddress(makeWebDavURL())) {
                            m_bUseSpecialPort = false;
                            m_strWebDavUrl = makeWebDavURL();
                            // Anonymous WebDAV skips the id format check and the network check,
                            // and goes straight to the login step.
                            if (m_bIsAnonymous) {
                                m_oEventHandler.sendEmptyMessage(ACCOUNT_ACTION_CHECK);
                            } else {
                                String strWebDavId = m_etEmail.getText().toString().trim();
                                // A non-empty WebDAV id must look like an e-mail. An id such as
                                // "admin" shows a toast and stops here, while an empty id passes.
                                if (strWebDavId.length() != 0 && !isValidEmailAddress(strWebDavId)
                                        && m_strWebDavUrl != null && m_strWebDavUrl.length() != 0) {
                                    onToastMessage(Activity.getString(AddAccountActivity.this, R.string.cm_err_invalid_account));
                                    m_oImmManager.showForcedIme();
                                    return;
                                }

                                if (!Utils.isNetworkConnected(AddAccountActivity.this)) {
                                    Intent intent = new Intent(Intent.ACTION_VIEW, null);

                                    if (!WebStorageAPI.isChangePageFromNoNetworkDialog) {
                                        WebStorageAPI.isChangePageFromNoNetworkDialog = true;
                                        setResult(RESULT_CANCELED, intent);
                                        finish();
                                    }
                                } else
                                    m_oEventHandler.sendEmptyMessage(ACCOUNT_ACTION_CHECK);
                            }
                        } else {
                            // Reached when the host part matches neither the host-name pattern nor
                            // the IPv4 pattern.
                            onToastMessage(Activity.getString(AddAccountActivity.this, R.string.cm_err_invalid_account_server));
                            m_oImmManager.showForcedIme();
                            return;
                        }
                    }
                } else {
                    // The OAuth login already ran from ctx_onCreate, so OK only needs to add the
                    // token data that addAccount reads.
                    if (Utils.isNetworkConnected(AddAccountActivity.this))
                        m_oEventHandler.sendEmptyMessage(ACCOUNT_ACTION_ADD);
                    else {
                        Intent intent = new Intent(Intent.ACTION_VIEW, null);
                        if (!WebStorageAPI.isChangePageFromNoNetworkDialog) {
                            WebStorageAPI.isChangePageFromNoNetworkDialog = true;
                            setResult(RESULT_CANCELED, intent);
                            finish();
                        }
                    }
                }
            }
        });

        m_adSpin = ArrayAdapter.createFromResource(this, R.array.protocols, android.R.layout.simple_spinner_item);
        m_adSpin.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        m_sProtocol.setAdapter(m_adSpin);
        m_sProtocol.setPrompt(Activity.getString(this, R.string.cm_account_protocol));
        m_sProtocol.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // the protocol is joined with "://" in makeWebDavURL()
                String strPort = m_etPort.getText().toString();
                // A non-empty port other than 80 or 443 is kept when the protocol changes; an
                // empty or default port is replaced by the new protocol's default. For example,
                // "80" becomes "443" on https, while "8080" stays.
                m_bUseSpecialPort = strPort.length() > 0 && !strPort.equals(HTTP_DEFAULT_PORT) && !strPort.equals(HTTPS_DEFAULT_PORT);
                if (position == 0) {
                    m_strProtocol = "http";
                    if (!m_bUseSpecialPort)
                        m_etPort.setText(HTTP_DEFAULT_PORT);
                } else if (position == 1) {
                    m_strProtocol = "https";
                    if (!m_bUseSpecialPort)
                        m_etPort.setText(HTTPS_DEFAULT_PORT);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                m_strProtocol = "";
            }
        });

        // Checking or unchecking the box clears both id and password. Anonymous mode also disables
        // and greys both fields, and setButtonStatus then needs only the nickname and address.
        m_cbAnonymous.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                m_bIsAnonymous = isChecked;
                if (isChecked) {
                    m_etEmail.setEnabled(!isChecked);
                    m_etPassword.setEnabled(!isChecked);
                    m_etEmail.setText("");
                    m_etPassword.setText("");
                    m_etEmail.setTextColor(Activity.getResources(AddAccountActivity.this).getColor(R.color.cm_hint_text_color));
                    m_etPassword.setTextColor(Activity.getResources(AddAccountActivity.this).getColor(R.color.cm_hint_text_color));
                } else {
                    m_etEmail.setEnabled(!isChecked);
                    m_etPassword.setEnabled(!isChecked);
                    m_etEmail.setText("");
                    m_etPassword.setText("");
                    m_etEmail.setTextColor(Activity.getResources(AddAccountActivity.this).getColor(R.color.cm_title_text_color));
                    m_etPassword.setTextColor(Activity.getResources(AddAccountActivity.this).getColor(R.color.cm_title_text_color));
                }
				setButtonStatus();
            }
        });

        // The chosen service comes back to ctx_onActivityResult under request code 259, which
        // finishes setup there.
        if (m_nServiceType == -1) {
            startActivityForResult(new Intent(this, CloudListActivity.class), 259);
        } else {
            String strServiceName = "";

            if (WebStorageAPI.WSConfigDataList != null)
                strServiceName = WebStorageAPI.WSConfigDataList.get(m_nServiceType).WSName;

            // Hides the form and lets the platform AccountManager run the sign-in for account type
            // "com.google". Passing this activity lets the framework show the authenticator
            // screens. Any of the three caught exceptions falls through to RESULT_CANCELED.
            if (DeviceConfig.GoogleDrive.getServiceName().equals(strServiceName)) {
                m_scrollRootView.setVisibility(View.GONE);
                AccountManager am = (AccountManager) Activity.getSystemService(this, Context.ACCOUNT_SERVICE);
                am.addAccount("com.google", "my_auth_token", null, null, this, new AccountManagerCallback<Bundle>() {

                    @Override
                    public void run(AccountManagerFuture<Bundle> future) {
                        try {
                            // putExtras copies every entry of the result bundle into the reply
                            // intent returned with RESULT_OK.
                            Intent intent = new Intent().putExtras(future.getResult());
                            setResult(RESULT_OK, intent);
                            finish();
                            return;
                        } catch (OperationCanceledException e) {
                        } catch (AuthenticatorException e) {
                        } catch (IOException e) {
                        }
                        setResult(RESULT_CANCELED, null);
                        finish();
                    }

                }, null);
            } else if (DeviceConfig.DeviceCloud.useDeviceCloud() == false && WebStorageAPI.WSConfigDataList != null &&
                    		WebStorageAPI.WSConfigDataList.get(m_nServiceType).WSUseOauth) {
                m_scrollRootView.setVisibility(View.GONE);
	            m_bUseOauth = true;
	            m_oAccountList = WebAccountManager.getInstance(this).getWebAccountList();
                // The listener is given uiUpdateHandler, which handles the login thread's command
                // codes on the UI thread.
                FileAsyncControlHandler eventListener	= new FileAsyncControlHandler(this,  null, uiUpdateHandler);
            	
            	m_oLoginThread = (LoginThread) WebStorageAPI.getInstance().createThreadByType("LOGIN", m_nServiceType, "", eventListener);
            	
            	m_oLoginThread.setMode(0);
            	m_oLoginThread.start();

                // For the device-cloud service, a hint about browser sign-in is shown when the
                // package checked by Utils.isInstalled is missing.
                if (!Utils.isInstalled(this, "com.dropbox.android")) {
                    if (DeviceConfig.DeviceCloud.getServiceName().equals(strServiceName))
                        Toast.makeText(this, R.string.po_msg_web_browser_authentication, Toast.LENGTH_LONG).show();
                }
            	return;
            }

            // Same rule as in ctx_onActivityResult, so both ways of choosing a service set the
            // sync flag the same way.
            if (DeviceConfig.Selvas.useSelvas() && WebStorageAPI.WSConfigDataList != null &&
                            WebStorageAPI.WSConfigDataList.get(m_nServiceType).WSName.equals(DeviceConfig.Selvas.getServiceName()))
                m_bUseSync = true;
            else
                m_bUseSync = false;

            // setScreen reads the config entry at m_nServiceType, so it must come after the -1
            // check above.
            setScreen();
            m_oAccountList = WebAccountManager.getInstance(this).getWebAccountList();
        }
        // Keeps the keyboard shown and resizes the layout so the fields stay visible above it.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Handles the device-cloud service over two resumes. The first resume with that service hides
     * the form, sets m_bDeviceCloud and broadcasts the sign-in request. When the user returns, the
     * next resume sees the flag, requests the account and default path, shows a spinner and closes
     * one second later.
     */
    @Override
    protected void ctx_onResume() {
        super.ctx_onResume();
        if (m_bDeviceCloud) {
            DeviceConfig.DeviceCloud.requestDeviceCloudAccount(this);
            if (DeviceConfig.DropboxDI.getDeviceCloudPath() == null)
                DeviceConfig.DropboxDI.requestDefaultPath(Activity.getBaseContext(this));

            startSyncProgress();
            // The wait runs on a worker so the UI thread stays free. ACCOUNT_ACTION_CLOSE then
            // dismisses the spinner and finishes the screen.
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                    }
                    m_oEventHandler.sendEmptyMessage(ACCOUNT_ACTION_CLOSE);
                }
            });
            thread.start();
        }

        String strServiceName = "";

        if (WebStorageAPI.WSConfigDataList != null && m_nServiceType >= 0)
            strServiceName = WebStorageAPI.WSConfigDataList.get(m_nServiceType).WSName;
        // The flag is set only after the block above, so the close cannot happen on the same
        // resume that sent the broadcast.
        if (m_bDeviceCloud == false && DeviceConfig.DeviceCloud.useDeviceCloud() &&
                            DeviceConfig.DeviceCloud.getServiceName().equals(strServiceName)) {
            m_scrollRootView.setVisibility(View.GONE);
            m_bDeviceCloud = true;
            Intent intent = new Intent(DeviceConfig.DeviceCloud.getRequestSignInAction());
            Activity.sendBroadcast(this, intent);
        }

        // An end of 0 means no selection was saved, so the default caret is left as it is.
        if (m_nEmailSelectionEnd != 0 && m_etEmail != null)
            m_etEmail.setSelection(m_nEmailSelectionStart, m_nEmailSelectionEnd);
        if (m_nPassSelectionEnd != 0 && m_etPassword != null)
            m_etPassword.setSelection(m_nPassSelectionStart, m_nPassSelectionEnd);
    }

    @Override
    protected void ctx_onPause() {
        super.ctx_onPause();

        // ctx_onResume reads these back to put each field's selection where it was.
        m_nEmailSelectionStart = m_etEmail.getSelectionStart();
        m_nEmailSelectionEnd = m_etEmail.getSelectionEnd();
        m_nPassSelectionStart = m_etPassword.getSelectionStart();
        m_nPassSelectionEnd = m_etPassword.getSelectionEnd();
    }

    @Override
    public void ctx_onDestroy() {
        // Dismisses the cloud-connection dialog so it is not left on a finishing activity.
        // Drawables under the root view are unbound before the base teardown.
        if(m_oFileDialog != null) {
        	m_oFileDialog.dismiss();
        }
		if(m_layoutTitle != null) {
			Utils.unbindDrawables(m_layoutTitle.getRootView());
		}
        super.ctx_onDestroy();
    }

    /**
     * Applies locale and orientation changes in place. A new locale re-runs setScreen and relabels
     * open dialogs, except the settings dialog, which is rebuilt with m_nSelectedId kept.
     */
    @Override
    public void onConfigurationChanged(Configuration _newConfig) {
        int locale = Utils.getLocaleType(_newConfig.locale);

        if (m_nLocaleCode != locale) {
            m_nLocaleCode = locale;

            setScreen();
            if (m_oFileDialog != null && m_oFileDialog.isShowing()) {
                m_oFileDialog.onShow();
            }
            if (m_oMsgDialog != null && m_oMsgDialog.isShowing()) {
                m_oMsgDialog.setTitle(R.string.cm_notification_title);
                m_oMsgDialog.setMessage(Activity.getString(this, m_nPopupMsgId));
                m_oMsgDialog.getButton(DialogInterface.BUTTON_POSITIVE).setText(R.string.cm_btn_ok);
            }

            if (m_oSetDialog != null && m_oSetDialog.isShowing()) {
                m_oSetDialog.dismiss();
                createDialog(ACCOUNT_POPUP_SET);
            }

            // Only the generic invalid-account or invalid-server text is restored, chosen by the
            // WebDAV flag. A network or code-specific message shown earlier is replaced.
            if (m_layoutError.getVisibility() == View.VISIBLE) {
                if (WebStorageAPI.WSConfigDataList != null && WebStorageAPI.WSConfigDataList.get(m_nServiceType).WSIsWebDAV)
                    m_tvError.setText(R.string.cm_err_invalid_account_server);
                else
                    m_tvError.setText(R.string.cm_err_invalid_account);
            }
            if(m_oErrorDialog != null) {
            	Utils.onLocaleChanged(this, m_oErrorDialog);
            }
        }

        if (m_nOrientation != _newConfig.orientation) {
            onOrientationChanged();
        }

        super.onConfigurationChanged(_newConfig);
    }

    /**
     * Handles results from the service list (259), from sign-up (260) and from the rename dialog.
     */
    @Override
    protected void ctx_onActivityResult(int requestCode, int resultCode, Intent data) {
        super.ctx_onActivityResult(requestCode, resultCode, data);

        String strServiceName;
        switch (requestCode) {
            case 259: // cloud selected from CloudListActivity
                if (resultCode == RESULT_OK) {
                    // Choosing the device-cloud service from the list broadcasts the sign-in
                    // request and finishes at once with PODefine.Result.RESULT_ADD_DEVICE_CLOUD,
                    // instead of waiting for ctx_onResume.
                    m_nServiceType = data.getIntExtra("key_service_type", -1);
                    if (m_nServiceType != -1) {
                        strServiceName = "";
                        if (WebStorageAPI.WSConfigDataList != null)
                            strServiceName = WebStorageAPI.WSConfigDataList.get(m_nServiceType).WSName;
                        if (DeviceConfig.DeviceCloud.useDeviceCloud()
                                && DeviceConfig.DeviceCloud.getServiceName().equals(strServiceName)) {
                            Intent intent = new Intent(DeviceConfig.DeviceCloud.getRequestSignInAction());
                            Activity.sendBroadcast(this, intent);
                            setResult(PODefine.Result.RESULT_ADD_DEVICE_CLOUD);
                            finish();
                            return;
                        } else {
                            // Otherwise the form is set up as in ctx_onCreate. setButtonStatus
                            // also runs at once, because the fields may already hold text.
                            if (DeviceConfig.Selvas.useSelvas() && WebStorageAPI.WSConfigDataList != null &&
                                    DeviceConfig.Selvas.getServiceName().equals(WebStorageAPI.WSConfigDataList.get(m_nServiceType).WSName))
                                m_bUseSync = true;
                            else
                                m_bUseSync = false;

                            setScreen();
                            setButtonStatus();
                            m_oAccountList = WebAccountManager.getInstance(this).getWebAccountList();
                            return;
                        }
                    }
                } else if (resultCode == RESULT_CANCELED)
                    setResult(RESULT_CANCELED);

                finish();
                return;
            case 260: // SignUpActivity
                if (resultCode == RESULT_OK) {
                    String signUpId = data.getStringExtra("key_signup_id");
                    String signUpPw = data.getStringExtra("key_login_password");
                    // Fills only the values that came back non-empty, leaving other typed text in
                    // place.
                    if (signUpId != null && signUpId.length() != 0)
                        m_etEmail.setText(signUpId);
                    if (signUpPw != null && signUpPw.length() != 0)
                        m_etPassword.setText(signUpPw);
                }
                return;
            case PODefine.Request.DIALOG_RENAME_FILE: // FileManagerInputDialog
            	// makeSyncData and the settings dialog both use this request code. OK continues
            	// with the login step, and cancel leaves the screen as it is.
            	if(resultCode == RESULT_OK) {
                    m_oEventHandler.sendEmptyMessage(ACCOUNT_ACTION_CHECK);
            	}
            	break;
            default:
                return;
        }
    }
    
	/**
	 * Keeps the dialog in m_oFileDialog so a locale change can re-show it and ctx_onDestroy can
	 * dismiss it.
	 */
	public void showCloudConnectionDialog() {

		m_oFileDialog = new FileManagerDialog(this, null);
		m_oFileDialog.useNetworkDlg();
	}

    /**
     * Builds one of two dialogs by id. On Honeycomb and later, both use the builder that takes
     * CMModelDefine.I.DIALOG_THEME(); older systems use the plain builder with the same content.
     */
    final void createDialog(int _dialogId) {
        switch (_dialogId) {
            case ACCOUNT_POPUP_MSG: {

                m_oMsgDialog = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) ? new AlertDialog.Builder(this, CMModelDefine.I.DIALOG_THEME()).setTitle(Activity.getString(this, R.string.cm_notification_title))//
                        .setMessage(m_nPopupMsgId)//
                        .setPositiveButton(R.string.cm_btn_ok, null)//
                        .create()
                        ://
                        new AlertDialog.Builder(this).setTitle(Activity.getString(this, R.string.cm_notification_title))//
                                .setMessage(m_nPopupMsgId)//
                                .setPositiveButton(R.string.cm_btn_ok, null)//
                                .create();

                m_oMsgDialog.setCanceledOnTouchOutside(false);
                m_oMsgDialog.show();
                break;
            }
            // Sync-folder dialog, shown when the sync path already exists as a directory. The user
            // either keeps the folder or renames it before login.
            case ACCOUNT_POPUP_SET: {
                LayoutInflater inflater = (LayoutInflater) Activity.getSystemService(this, Context.LAYOUT_INFLATER_SERVICE);
                View view = inflater.inflate(R.layout.po_add_account_sync, null);
                TextView tvMsg = (TextView) citrix.android.view.View.findViewById(view, R.id.po_exist_message);
                final TextView tvRadio1 = (TextView) citrix.android.view.View.findViewById(view, R.id.po_radio_text1);
                final TextView tvRadio2 = (TextView) citrix.android.view.View.findViewById(view, R.id.po_radio_text2);
                final RadioButton rRadio1 = (RadioButton) citrix.android.view.View.findViewById(view, R.id.po_radio_button1);
                final RadioButton rRadio2 = (RadioButton) citrix.android.view.View.findViewById(view, R.id.po_radio_button2);

                // Starts with the choice stored in m_nSelectedId, either 0 or 1.
                switch (m_nSelectedId) {
                    case 0:
                        rRadio1.setChecked(true);
                        break;
                    case 1:
                        rRadio2.setChecked(true);
                        break;
                }

                tvMsg.setText(String.format(Activity.getString(this, R.string.po_msg_sync_folder_exist), Activity.getString(this, R.string.fm_name_sync_folder)));
                tvRadio1.setText(R.string.po_msg_sync_folder_use);
                tvRadio2.setText(R.string.po_msg_sync_folder_rename);

                m_oSetDialog = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) ? new AlertDialog.Builder(this,
                        CMModelDefine.I.DIALOG_THEME()).setTitle(Activity.getString(this, R.string.fm_title_add_account))//
                        .setView(view)//
                        .setPositiveButton(R.string.cm_btn_ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Rename opens FileManagerInputDialog in action type 1 on the sync
                                // path's parent and name; its OK comes back as DIALOG_RENAME_FILE
                                // and posts ACCOUNT_ACTION_CHECK. Keeping the folder posts that
                                // code right away.
                                if (m_nSelectedId == 1) {
                                    File file = new File(m_oSyncData.syncPath);
                                    Intent in = new Intent(AddAccountActivity.this, FileManagerInputDialog.class);
                                    in.putExtra("key_action_type", 1);
                                    in.putExtra("key_file_path", file.getParent());
                                    in.putExtra("key_file_name", file.getName());
                                    in.putExtra("key_file_ext", "");
                                    startActivityForResult(in, PODefine.Request.DIALOG_RENAME_FILE);
                                } else
                                    m_oEventHandler.sendEmptyMessage(ACCOUNT_ACTION_CHECK);
                            }


                        })//
                        .setNegativeButton(R.string.cm_btn_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })//
                        .setOnKeyListener(new DialogInterface.OnKeyListener() {
                            @Override
                            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                // Returns true, which eats the key, for every key that
                                // Utils.isSystemKey rejects. System keys are left to the dialog.
                                return Utils.isSystemKey(keyCode) == false;
                            }
                        })//
                        .create()
                        ://
                        new AlertDialog.Builder(this).setTitle(Activity.getString(this, R.string.fm_title_add_account))//
                                .setView(view)//
                                .setPositiveButton(R.string.cm_btn_ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (m_nSelectedId == 1) {
                                            File file = new File(m_oSyncData.syncPath);
                                            Intent in = new Intent(AddAccountActivity.this, FileManagerInputDialog.class);
                                            in.putExtra("key_action_type", 1);
                                            in.putExtra("key_file_path", file.getParent());
                                            in.putExtra("key_file_name", file.getName());
                                            in.putExtra("key_file_ext", "");
                                            startActivityForResult(in, PODefine.Request.DIALOG_RENAME_FILE);
                                        } else
                                            m_oEventHandler.sendEmptyMessage(ACCOUNT_ACTION_CHECK);
                                    }
                                })//
                                .setNegativeButton(R.string.cm_btn_cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                })//
                                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                                    @Override
                                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                        return Utils.isSystemKey(keyCode) == false;
                                    }
                                })//
                                .create();

                // Labels and buttons share one listener, so tapping either the text or the circle
                // selects that option. Both buttons are set explicitly so only one stays checked.
                View.OnClickListener radioClickListener = new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (v == tvRadio1 || v == rRadio1) {
                            m_nSelectedId = 0;
                            rRadio1.setChecked(true);
                            rRadio2.setChecked(false);
                        } else if (v == tvRadio2 || v == rRadio2) {
                            m_nSelectedId = 1;
                            rRadio1.setChecked(false);
                            rRadio2.setChecked(true);
                        }
                    }
                };

                rRadio1.setOnClickListener(radioClickListener);
                rRadio2.setOnClickListener(radioClickListener);
                tvRadio1.setOnClickListener(radioClickListener);
                tvRadio2.setOnClickListener(radioClickListener);

                // Touching outside does nothing; only a button or a system key ends the dialog.
                m_oSetDialog.setCanceledOnTouchOutside(false);
                m_oSetDialog.show();
                break;
            }
        }
    }
    
    /**
     * Ignores null or empty text. Otherwise it posts to the UI handler, so callers on any thread
     * can raise a toast.
     */
    final void onToastMessage(String aToasgMessege) {
        m_strToastMsg = aToasgMessege;
        if (m_strToastMsg == null || m_strToastMsg.length() == 0) {
            return;
        }
        m_oEventHandler.post(m_runToastMsg);
    }

    /**
     * Receives login events: what is the command, arg2 an error code and obj a payload whose type
     * depends on the command.
     */
    protected Handler uiUpdateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int command = msg.what;
            int errorCode	= msg.arg2;
            Object oObject = msg.obj;
            switch (command) {
                case 0: // login failed, the error dialog comes in obj
                    // In OAuth mode there is no form to correct, so any failure cancels and closes
                    // the screen.
                    if (m_bUseOauth) {
                        setResult(RESULT_CANCELED);
                        finish();
                        break;
                    }
                    // Kept so a later locale change can update it through Utils.onLocaleChanged.
                    m_oErrorDialog = (AlertDialog) oObject;
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    // Message precedence: no network comes first, then error code -1 on a WebDAV
                    // service as a bad server, and otherwise WSError's message for the code.
                    if (!Utils.isNetworkConnected(AddAccountActivity.this))
                        m_tvError.setText(R.string.cm_err_network_connect);
                    else if (errorCode == -1 && WebStorageAPI.WSConfigDataList != null && WebStorageAPI.WSConfigDataList.get(m_nServiceType).WSIsWebDAV)
                        m_tvError.setText(R.string.cm_err_invalid_account_server);
                    else
                        m_tvError.setText(WSError.getErrorMessage(Activity.getBaseContext(AddAccountActivity.this), errorCode));

                    // Selecting all text in the focused field lets the user type straight over the
                    // rejected value.
                    if (getCurrentFocus() == m_etEmail)
                        m_etEmail.setSelection(0, m_etEmail.length());
                    else if (getCurrentFocus() == m_etPassword)
                        m_etPassword.setSelection(0, m_etPassword.length());

                    m_oImmManager.showForcedIme();
                    m_layoutError.setVisibility(View.VISIBLE);
                    break;
                case 1: // show progress, the message id comes in obj
                    // startProgressing creates a dialog only when none is held, so repeated show
                    // events keep a single spinner.
                    startProgressing(AddAccountActivity.this, ((Integer) oObject));
                    break;
                case 8: // hide progress
                    stopProgressing();
                    break;
                case 9: // login succeeded
                    // Adding goes through the handler, which also dismisses the login spinner
                    // before addAccount runs.
                    m_oEventHandler.sendEmptyMessage(ACCOUNT_ACTION_ADD);
                    break;
            }
        }
    };
    
    /**
     * Resumes the login by calling startThread on the current LoginThread. That thread is set
     * either by the OAuth path in ctx_onCreate or by checkAccount.
     */
    public void onAllowCloudConnection() {	
		m_oLoginThread.startThread();
	}

    /**
     * Fills labels for the current locale and service, and runs again on a locale change. When the
     * config list exists, it reads the entry at m_nServiceType without a range check, so the type
     * must be valid.
     */
    private void setScreen() {
        m_tvTitle.setText(R.string.fm_title_add_account);
        m_btnTitle.setText(R.string.cm_btn_done);

        if (m_nServiceType >= 0 && WebStorageAPI.WSConfigDataList != null)
            m_tvCloudName.setText(WebStorageAPI.WSConfigDataList.get(m_nServiceType).WSName);
        
        m_etEmail.setHint(R.string.cm_hint_email);
        m_etPassword.setHint(R.string.cm_hint_password);

        if (WebStorageAPI.WSConfigDataList != null)
            m_strSignUnURL = WebStorageAPI.WSConfigDataList.get(m_nServiceType).WSUrlSignup;
        else
            m_strSignUnURL = "";

        if (m_strSignUnURL != null && m_strSignUnURL.length() != 0) {
            if (!m_strSignUnURL.startsWith(HTTP_STRING) && !m_strSignUnURL.startsWith(HTTPS_STRING))
                m_strSignUnURL = HTTP_STRING + m_strSignUnURL;

            m_tvSignUp.setText(Html.fromHtml("<u>" + Activity.getString(this, R.string.po_msg_signup) + "</u>"));
            m_tvSignUp.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The DeviceConfig.Selvas service signs up inside the app through
                    // SignUpActivity (260), which can return the new id and password. Other
                    // services open the link in a viewer, and any exception, such as having no app
                    // for it, is printed.
                    if (WebStorageAPI.WSConfigDataList != null && WebStorageAPI.WSConfigDataList.get(m_nServiceType).WSName.equals(DeviceConfig.Selvas.getServiceName())) {
                        Intent intent = new Intent(AddAccountActivity.this, SignUpActivity.class);
                        intent.putExtra("key_service_type", m_nServiceType);
                        startActivityForResult(intent, 260);
                    } else {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(m_strSignUnURL));
                            Activity.startActivity(AddAccountActivity.this, intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } else
            m_tvSignUp.setVisibility(View.GONE);

        if (WebStorageAPI.WSConfigDataList != null)
            m_strTermsURL = WebStorageAPI.WSConfigDataList.get(m_nServiceType).WSUrlTerms;
        else
            m_strTermsURL = "";

        if (m_strTermsURL != null && m_strTermsURL.length() != 0) {
            if (!m_strTermsURL.startsWith(HTTP_STRING) && !m_strTermsURL.startsWith(HTTPS_STRING))
                m_strTermsURL = HTTP_STRING + m_strTermsURL;

            m_tvTerms.setText(Html.fromHtml("<u>" + Activity.getString(this, R.string.po_msg_terms) + "</u>"));
            m_tvTerms.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(m_strTermsURL));
                        Activity.startActivity(AddAccountActivity.this, intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else
            m_tvTerms.setVisibility(View.GONE);

        // The WebDAV section and nickname are only ever made visible here, never hidden.
        if (WebStorageAPI.WSConfigDataList != null && WebStorageAPI.WSConfigDataList.get(m_nServiceType).WSIsWebDAV) {
            m_layoutDAV.setVisibility(View.VISIBLE);
            m_etNickname.setVisibility(View.VISIBLE);
        }

        setButtonTextSize();
    }

    /**
     * Sums the per-character widths of the cm_btn_register string; each float is truncated as it
     * is added to the int sum. The title button text shrinks to 13.33sp when the total passes 74dp
     * in pixels.
     */
    private void setButtonTextSize() {
        String str = Activity.getString(this, R.string.cm_btn_register);
        float len[] = new float[str.length()];
        int sum = 0;
        int nMax = m_btnTitle.getPaint().getTextWidths(str, len);

        for (int i = 0; i < nMax; ++i)
            sum += len[i];

        // For example, if Utils.dipToPixel turns 74 into 111, a label measuring 120 px gets the
        // smaller size.
        if (sum > Utils.dipToPixel(this, 74))
            m_btnTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.33f);
    }

    /**
     * Applies orientation-dependent layout: screen mode, a 13dp title margin, a title bar height
     * of 48dp in portrait or 40dp in landscape, and the button text size. In landscape with a
     * known service, it also moves focus and shows the keyboard after a delay.
     */
    private void onOrientationChanged() {
        m_nOrientation = Activity.getResources(this).getConfiguration().orientation;

        if(CMModelDefine.B.HIDE_INDICATOR_BAR()) {
			Utils.fullScreenActivity(this);
		}else {
			Utils.setScreenMode(getWindow(), m_nOrientation);
		}
        
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) m_tvTitle.getLayoutParams();
        params.leftMargin = (int) Utils.dipToPx(this, 13);
        m_tvTitle.setLayoutParams(params);

        LinearLayout.LayoutParams paramsTitle = (LinearLayout.LayoutParams) m_layoutTitle.getLayoutParams();

        if (m_nOrientation == Configuration.ORIENTATION_PORTRAIT) {
            paramsTitle.height = Utils.dipToPixel(this, 48);
            m_layoutTitle.setLayoutParams(paramsTitle);
            m_btnTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.33f);
        } else {
            paramsTitle.height = Utils.dipToPixel(this, 40);
            m_layoutTitle.setLayoutParams(paramsTitle);
            m_btnTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);

            // Returns before setButtonTextSize, so with no service chosen in landscape the button
            // keeps 16sp.
            if (m_nServiceType == -1)
                return;
            // WebDAV focuses the port field; other services focus the nickname field.
            if (WebStorageAPI.WSConfigDataList != null && WebStorageAPI.WSConfigDataList.get(m_nServiceType).WSIsWebDAV)
                m_etPort.requestFocus();
            else
            	m_etNickname.requestFocus();

            m_oImmManager.showDelayedIme();
        }

        setButtonTextSize();
    }

    /**
     * Enables OK only when the input for the service kind is complete. Ordinary services need an
     * id and password, plus an e-mail-shaped id unless WSNoSize is set. WebDAV needs a nickname
     * and address, and also an id and password unless anonymous. A missing config list always
     * disables it.
     */
    final void setButtonStatus() {
		String strEmail		= m_etEmail.getText().toString().trim();
		String strPassword	= m_etPassword.getText().toString().trim();
		String strNickName	= m_etNickname.getText().toString().trim();
		String strAddress	= m_etAddress.getText().toString().trim();

		if (WebStorageAPI.WSConfigDataList != null && !WebStorageAPI.WSConfigDataList.get(m_nServiceType).WSIsWebDAV) {
			if (strEmail.length() > 0 && strPassword.length() > 0) {
				if (!WebStorageAPI.WSConfigDataList.get(m_nServiceType).WSNoSize) {
					if (isValidEmailAddress(strEmail))
						m_ivTitle.setEnabled(true);
					else
						m_ivTitle.setEnabled(false);
				} else
					m_ivTitle.setEnabled(true);
			} else
				m_ivTitle.setEnabled(false);
		} else if (WebStorageAPI.WSConfigDataList != null && WebStorageAPI.WSConfigDataList.get(m_nServiceType).WSIsWebDAV) {
			if (m_bIsAnonymous) {
				if (strNickName.length() > 0 && strAddress.length() > 0) {
					m_ivTitle.setEnabled(true);
				} else {
					m_ivTitle.setEnabled(false);
				}
			} else if (strNickName.length() > 0 && strAddress.length() > 0 && strEmail.length() > 0 && strPassword.length() > 0){
					m_ivTitle.setEnabled(true);
			} else {
				m_ivTitle.setEnabled(false);
			}
		} else {
			m_ivTitle.setEnabled(false);
		}

		// Focusability follows the enabled state, so key navigation skips a disabled button.
		if (m_ivTitle.isEnabled()) {
			m_ivTitle.setFocusable(true);
		} else {
			m_ivTitle.setFocusable(false);
		}
	}

    final boolean isValidEmailAddress(String emailAddress) {
        Pattern emailPattern = Pattern.compile("^[\\w-]+(\\.[\\w-]+)*@([\\w-]+\\.)+[\\w-]{2,4}$");
        Matcher matcher = emailPattern.matcher(emailAddress);

        return matcher.matches();
    }

    final boolean isValidUrlAddress(String urlAddress) {
        String strServer = "";

        if (urlAddress.startsWith(HTTP_STRING))
            strServer = urlAddress.substring(HTTP_STRING.length());
        else
            strServer = urlAddress.substring(HTTPS_STRING.length());

        int idx = strServer.indexOf(":");
        if (idx != -1)
            strServer = strServer.substring(0, idx);

        idx = strServer.indexOf("/");
        if (idx != -1)
            strServer = strServer.substring(0, idx);

        // host name or IPv4 address
        Pattern urlPattern = Pattern.compile("^[a-zA-Z0-9_/\\-\\.]+\\.([A-Za-z/]{2,5})[a-zA-Z0-9_/\\&\\?\\=\\-\\.\\~\\%]*");
        // The host needs a dot followed by 2 to 5 letters or slashes, then optional URL
        // characters. A bare name with no dot fails.
        Matcher urlMatcher = urlPattern.matcher(strServer);

        boolean bUrl = urlMatcher.matches();
        // Each of the four octets must be 0 to 255, written without leading zeros, so "256" or
        // "01" in any position fails.
        boolean bIP = strServer.matches("^(([0-9]|[1-9][0-9]|1[0-9]{2}|2[0-4][0-9]|25[0-5])\\.){3}([0-9]|[1-9][0-9]|1[0-9]{2}|2[0-4][0-9]|25[0-5])$");
        
        if (bUrl || bIP)
            return true;

        return false;
    }

    /**
     * Builds protocol, "://", host, an optional ":port", then a path, from the address and port
     * fields. When the address holds a scheme, everything up to the first "//" is dropped; the
     * host ends at the first '/', and one trailing '/' is removed from the path.
     */
    final String makeWebDavURL() {
        String strAddress = m_etAddress.getText().toString();
        String strPort = m_etPort.getText().toString();
        String strResult = "";

        // Can only set the special-port flag, never clear it; the OK click clears it before
        // calling.
        if (strPort.length() > 0) {
            if (!strPort.equals(HTTP_DEFAULT_PORT) && !strPort.equals(HTTPS_DEFAULT_PORT))
                m_bUseSpecialPort = true;
        }

        if (strAddress.contains(HTTP_STRING) || strAddress.contains(HTTPS_STRING)) {
            int nIndex = strAddress.indexOf("//");
            if (nIndex != -1)
                strAddress = strAddress.substring(nIndex + 2);
        }

        int nIndex = strAddress.indexOf("/");
        if (nIndex != -1) {
            String strRemain = strAddress.substring(nIndex);
            String strURL = strAddress.substring(0, nIndex);
            int pathIndex = strRemain.lastIndexOf("/");

            if (pathIndex == strRemain.length() - 1)
                strRemain = strRemain.substring(0, strRemain.lastIndexOf("/"));
            // When the host already contains ":" followed by the port field, the port is not added
            // a second time.
            if (strURL.contains(":" + strPort))
                strResult = m_strProtocol + "://" + strURL + strRemain;
            else {
                if (m_bUseSpecialPort)
                    strURL = strURL + ":" + strPort;
                strResult = m_strProtocol + "://" + strURL + strRemain;
            }
        } else {
            if (strAddress.contains(":" + strPort))
                strResult = m_strProtocol + "://" + strAddress;
            else {
                if (m_bUseSpecialPort)
                    strAddress += ":" + strPort;
                strResult = m_strProtocol + "://" + strAddress;
            }
        }
        return strResult;
    }

    /**
     * Builds a probe item keyed the way addAccount stores it: the id, or the id plus "<>" and the
     * URL, with the suffix rule for WSNoSize services. It then asks WebAccountManager.isExist,
     * passing whether the service is WebDAV. It returns false without a query when no accounts are
     * loaded.
     */
    final boolean isAccountExist() {
        if (m_oAccountList != null && !m_oAccountList.isEmpty()) {
        	String strAccount	= "";
        	WebAccountListItem item	= new WebAccountListItem();
            String strNickName = m_etEmail.getText().toString();
            item.serviceType = m_nServiceType;
            
            if( m_strWebDavUrl != null && m_strWebDavUrl.length() > 0)
            	strAccount = strNickName + "<>" + m_strWebDavUrl;
            else
            	strAccount = strNickName;
            
            item.name = strAccount;
            item.nickName  = m_strNickName;
            
            if (!isValidEmailAddress(strNickName) && WebStorageAPI.WSConfigDataList.get(m_nServiceType).WSNoSize && !strNickName.endsWith(GOOGLE_ACCOUNT))
            	item.name = strNickName + GOOGLE_ACCOUNT;
            
            if(!WebStorageAPI.WSConfigDataList.get(m_nServiceType).WSIsWebDAV) {
            	if (WebAccountManager.getInstance(this).isExist(item, false)) {
            		return true;
            	}
            } else {
            	if (WebAccountManager.getInstance(this).isExist(item, true)) {
            		return true;
            	}
            }
        }

        return false;
    }

    /**
     * Starts a login unless another web storage thread is running or the network is down; in those
     * cases it shows a toast and returns false. The login id is the trimmed id, extended with "<>"
     * and the WebDAV URL when one is set, and results come back on uiUpdateHandler.
     */
    private boolean checkAccount() {	
        WebStorageAPI instance = WebStorageAPI.getInstance();
        boolean bRet	= false;

        if( instance.checkThreadAlive() ) {
        	onToastMessage(Activity.getString(this, R.string.fm_err_webstorage_busy));
            return false;
        } else {
            if (!Utils.isNetworkConnected(AddAccountActivity.this)) {
                onToastMessage(Activity.getString(this, R.string.cm_err_network_connect));
                return false;
            } else {
                int serviceType = m_nServiceType;
                if (serviceType > -1) {
                	String strLoginId			= m_etEmail.getText().toString().trim();
                	String strPassWord			= m_etPassword.getText().toString().trim();
                	
                	if( m_strWebDavUrl != null && m_strWebDavUrl.length() > 0)
                		strLoginId = strLoginId + "<>" + m_strWebDavUrl;
                	
                    FileAsyncControlHandler eventListener	= new FileAsyncControlHandler(AddAccountActivity.this,  null, uiUpdateHandler);
                	
                	m_oLoginThread = (LoginThread) WebStorageAPI.getInstance().createThreadByType("LOGIN", serviceType, strLoginId, eventListener);
                    // The password is trimmed like the id, so leading and trailing spaces are
                    // never sent.
                    m_oLoginThread.setPassword(strPassWord);
                    m_oLoginThread.setMode(0);
                    m_oLoginThread.start();
                    bRet = true;
                }
            }
        }
        return bRet;
    }

    /**
     * Builds sync settings for the id from stored preferences and decides what must happen before
     * login. Preference 80 (default true) gates the period from 81 (default 0). Preference 82
     * (default true) gives network 0, or 1 when false. Preference 83 gives the maximum size,
     * default 500.
     */
    private void makeSyncData() {
        String strPath = m_etEmail.getText().toString();
        String syncPath = DeviceConfig.Selvas.getSelvasSyncPath(strPath);
        m_oSyncData = new WebSyncSettingItem(strPath, null, null, syncPath);

        RuntimeConfig instance = RuntimeConfig.getInstance();
        boolean bEnable = instance.getBooleanPreference(Activity.getBaseContext(this), 80, true);
        if (bEnable)
            m_oSyncData.syncPeriod = instance.getIntPreference(Activity.getBaseContext(this), 81, 0);
        else
            m_oSyncData.syncPeriod = 0;

        if (instance.getBooleanPreference(Activity.getBaseContext(this), 82, true))
            m_oSyncData.syncNetwork = 0;
        else
            m_oSyncData.syncNetwork = 1;

        m_oSyncData.syncMaxSize = instance.getIntPreference(Activity.getBaseContext(this), 83, 500);
        File file = new File(m_oSyncData.syncPath);

        // With sync enabled and the path already taken, a directory opens the keep-or-rename
        // dialog and a plain file opens FileManagerInputDialog in action type 2. Otherwise the
        // login step runs at once.
        if (bEnable && file.exists()) {
            if (file.isDirectory()) {
                m_oEventHandler.sendEmptyMessage(ACCOUNT_ACTION_SYNC_POPUP);
            } else {
                Intent in = new Intent(this, FileManagerInputDialog.class);
                in.putExtra("key_action_type", 2);
                in.putExtra("key_file_path", file.getParent());
                in.putExtra("key_file_name", file.getName());
                in.putExtra("key_file_ext", "");
                startActivityForResult(in, PODefine.Request.DIALOG_RENAME_FILE);
            }
        } else
            m_oEventHandler.sendEmptyMessage(ACCOUNT_ACTION_CHECK);

    }

    /**
     * Reads the login result that WebStorage stored under the same key the login used. When
     * nothing is stored, nothing happens and the screen stays open.
     */
    private void addAccount() {
    	String strAccount = "";
    	
    	if( m_strWebDavUrl != null && m_strWebDavUrl.length() > 0)
    		strAccount = m_etEmail.getText().toString() + "<>" + m_strWebDavUrl;
    	else
    		strAccount = m_etEmail.getText().toString();
    	
        WebStorage instance = WebStorage.getInstance();
        WebStorageData aData = instance.getData(m_nServiceType, strAccount);
        
        if (aData != null) {
            // Sync services register on a worker thread, with the tokens copied into final locals
            // first. The worker stores them in m_oSyncData for setSyncSetting and then posts
            // ACCOUNT_ACTION_SYNC_SET.
            if (m_bUseSync) {
                final String token1 = aData.authToken1;
                final String token2 = aData.authToken2;
                final String userId = strAccount;

                startSyncProgress();
                Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            WebStorageAPI.getInstance().AddAccountInfo(Activity.getApplicationContext(AddAccountActivity.this),
                            		m_nServiceType, userId, token1, token2, m_oSyncData.syncPath);
                            m_oSyncData.setTokens(token1, token2);
                            m_oEventHandler.sendEmptyMessage(ACCOUNT_ACTION_SYNC_SET);
                        }
                    });
                thread.start();
            } else {
            	WebAccountListItem item	= new WebAccountListItem();
                if (m_bUseOauth) {
                    String strNickName = WebStorageAPI.accountName;
                    // OAuth names can carry a "<!!>" separator; the part before it becomes the
                    // nickname, numbered against existing nicknames. The loop compares with the
                    // name as renamed so far, so nicknames "work" then "work (2) ", in that order,
                    // give "work (3) " with the trailing space included.
                    if (WebStorageAPI.accountName.contains("<!!>")) {
                    	int nCount = 1;
                        strNickName = WebStorageAPI.accountName.substring(0, WebStorageAPI.accountName.indexOf("<!!>"));
                        String strTitle = strNickName;

                        for (int i = 0; i < m_oAccountList.size(); ++i) {
                            if (m_oAccountList.get(i).nickName.equals(strNickName)) {
                                nCount++;
                                strNickName = strTitle + " (" + nCount + ") ";
                            }
                        }
                    }

                    for (int i = 0; i < m_oAccountList.size(); ++i) {
                        WebAccountListItem webListItem = m_oAccountList.get(i);
                        // An account with the same name and service already exists. Its tokens are
                        // inserted again, the pending data is removed, and the screen closes with
                        // RESULT_CANCELED after an already-exists toast.
                        if (webListItem.name.equals(WebStorageAPI.accountName) && webListItem.serviceType == m_nServiceType) {
                            item.serviceType = m_nServiceType;
                            item.name = WebStorageAPI.accountName;
                            item.nickName  = strNickName;
                            item.authToken1 = aData.authToken1;
                            item.authToken2 = aData.authToken2;

                            WebAccountManager.getInstance(this).insertWebAccount(item);
                            // The OAuth login ran with an empty id, and the hidden form leaves
                            // strAccount empty, so the pending data is keyed by "".
                            instance.removeData(m_nServiceType, "");

                            onToastMessage(Activity.getString(this, R.string.cm_err_already_exist_userid));
                            setResult(RESULT_CANCELED);
                            finish();
                            return;
                        }
                    }

                    item.serviceType = m_nServiceType;
                    item.name = WebStorageAPI.accountName;
                    item.nickName  = strNickName;
                    item.authToken1 = aData.authToken1;
                    item.authToken2 = aData.authToken2;

                    instance.removeData(m_nServiceType, "");

                    m_oAccountList.add(item);
                } else {
                    item.serviceType = m_nServiceType;
                    item.name = strAccount;
                    item.nickName  = m_strNickName;
                    
                    // The same suffix rule as isAccountExist applies here, to both the name and
                    // the nickname.
                    if (!isValidEmailAddress(strAccount) && WebStorageAPI.WSConfigDataList.get(m_nServiceType).WSNoSize && !strAccount.endsWith(GOOGLE_ACCOUNT)) {
                        item.name = strAccount + GOOGLE_ACCOUNT;
                        item.nickName = m_strNickName + GOOGLE_ACCOUNT;
                    }

                    item.authToken1 = aData.authToken1;
                    item.authToken2 = aData.authToken2;

                    m_oAccountList.add(item);
                }

                // Persists the item, sets RESULT_OK and posts the close, so the close runs after
                // the handler dismisses any spinner.
                WebAccountManager.getInstance(this).insertWebAccount(item);
                m_oResultIntent = new Intent();
                setResult(RESULT_OK, m_oResultIntent);
                m_oEventHandler.sendEmptyMessage(ACCOUNT_ACTION_CLOSE);
            }
        }
    }

    /**
     * Final step of the sync path, run after addAccount's worker posts ACCOUNT_ACTION_SYNC_SET.
     * Without DeviceConfig.Selvas.useSelvasSyncSetting, it creates the folder only when preference
     * 80 is on and closes with RESULT_OK. Otherwise a worker also calls setWebSyncSettings with
     * index 0 and the stored tokens before closing.
     */
    private void setSyncSetting() {
        if (!DeviceConfig.Selvas.useSelvasSyncSetting()) {
            RuntimeConfig instance = RuntimeConfig.getInstance();
            if (instance.getBooleanPreference(Activity.getBaseContext(this), 80, true)) {
                File file = new File(m_oSyncData.syncPath);
                // mkdirs also creates any missing parent folders of the sync path.
                if (!file.exists())
                    file.mkdirs();
            }
            m_oResultIntent = new Intent();
            setResult(RESULT_OK, m_oResultIntent);
            m_oEventHandler.sendEmptyMessage(ACCOUNT_ACTION_CLOSE);
        } else {
            startSyncProgress();
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    RuntimeConfig instance = RuntimeConfig.getInstance();
                    if (instance.getBooleanPreference(Activity.getBaseContext(AddAccountActivity.this), 80, true)) {
                        File file = new File(m_oSyncData.syncPath);
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                    }

                    WebStorageAPI.getInstance().setWebSyncSettings(Activity.getApplicationContext(AddAccountActivity.this), 0,
                    		m_oSyncData.syncID, m_oSyncData.syncToken1, m_oSyncData.syncToken2, m_oSyncData);
                    m_oResultIntent = new Intent();
                    setResult(RESULT_OK, m_oResultIntent);
                    m_oEventHandler.sendEmptyMessage(ACCOUNT_ACTION_CLOSE);
                }
            });
            thread.start();
        }
    }

    /**
     * Creates and shows the login spinner only when none is held, so a second show event is
     * ignored. Cancelling it closes the service for the same key the login used, the plain id or
     * id plus "<>" and the URL, then finishes with RESULT_CANCELED.
     */
    private void startProgressing(final Context 		aActivityCtx,
    									int 			aTitleID) {

        if (m_oProgressDialog == null) {
            m_oProgressDialog = new ProgressDialog(aActivityCtx, CMModelDefine.I.DIALOG_THEME());
            m_oProgressDialog.setMessage(Activity.getString(AddAccountActivity.this, aTitleID));
            m_oProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            m_oProgressDialog.setCanceledOnTouchOutside(false);

            m_oProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface dialog) {
                	WebStorageAPI instance = WebStorageAPI.getInstance();

                    if (WebStorageAPI.WSConfigDataList != null && WebStorageAPI.WSConfigDataList.get(m_nServiceType).WSIsWebDAV)
                        instance.closeService(aActivityCtx, m_nServiceType, m_etEmail.getText().toString().trim() + "<>" + m_strWebDavUrl);
                    else
                        instance.closeService(aActivityCtx, m_nServiceType, m_etEmail.getText().toString().trim());

                    setResult(RESULT_CANCELED);
                    finish();
                }
            });

            m_oProgressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                    // Back returns false so the dialog's own handling cancels it and fires the
                    // cancel listener. Other non-system keys are consumed.
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            return false;
                    }
                    return !Utils.isSystemKey(keyCode);
                }
            });
            m_oProgressDialog.show();
        }
    }

    
    /**
     * Clears the reference after dismissing, so the next startProgressing builds a fresh dialog.
     * If dismiss throws, the reference is kept.
     */
    private void stopProgressing() {
        if (m_oProgressDialog != null) {
            try {
                m_oProgressDialog.dismiss();
                m_oProgressDialog = null;
            } catch (Exception e) {

            }
        }
    }

	/**
	 * Cancels the screen with RESULT_CANCELED, leaving any started login thread as it is.
	 */
	public void onCancelCloudConnection() {
		setResult(RESULT_CANCELED);
		finish();
	}
    
    /**
     * Always builds a new dialog that replaces the held reference, and the user cannot cancel it.
     * Only a message through m_oEventHandler dismisses it.
     */
    private void startSyncProgress() {
        m_oProgressDialog = new ProgressDialog(this, CMModelDefine.I.DIALOG_THEME());
        m_oProgressDialog.setMessage(Activity.getString(this, R.string.fm_msg_progress_progress));
        m_oProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        m_oProgressDialog.setCanceledOnTouchOutside(false);
        m_oProgressDialog.setCancelable(false);

        m_oProgressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return !Utils.isSystemKey(keyCode);
            }
        });
        m_oProgressDialog.show();
    }

    /**
     * Back on key release cancels and finishes the screen before the event goes to the base class.
     */
    @Override
    public boolean ctx_onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                setResult(RESULT_CANCELED);
                finish();
                break;
        }
        return super.ctx_onKeyUp(keyCode, event);
    }
}
