/*
 * Screen for entering a hyperlink's display text and URL, driven by the hyper_type, hyper_auto,
 * hyper_url and hyper_text intent extras. Types 0 and 3 show both fields; any other type hides the
 * text row and edits only the URL. Text watchers enable the title-bar confirm button only while
 * the URL passes isValidUrlAddress and any text field holds non-blank text. Confirming lowercases
 * a known scheme and returns hyper_text and hyper_url with RESULT_OK. The delete button returns
 * the same extras with an empty URL.
 */
package com.privenex.polarisoffice5.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import citrix.android.app.Activity;

import com.privenex.common.baseactivity.BaseActivity;
import com.privenex.common.util.Utils;
import com.privenex.office.actionbar.ActionTitleBar;
import com.privenex.office.baseframe.EvBaseE;
import com.privenex.office.util.EvUtil;
import com.privenex.polarisoffice.entbiz.citrix.R;

public class InsertHyperlinkActivity extends BaseActivity implements View.OnClickListener, EvBaseE.EV_ACTIONBAR_EVENT {

    /**
     * Values of the hyper_type extra: 0 and 1 get the insert title, 3 and 4 the edit title; 0 and
     * 3 carry display text, while any other value edits only the URL.
     */
    public static final int HYPER_TYPE_INSERT_TEXT = 0;

    public static final int HYPER_TYPE_INSERT_IMAGE = 1;

    public static final int HYPER_TYPE_MODIFY_TEXT = 3;

    public static final int HYPER_TYPE_MODIFY_IMAGE = 4;

    private LinearLayout mLayer1 = null;

    private Button mHyperDelete;

    private EditText mEdit_Text = null;

    private EditText mEdit_Url  = null;

    private TextView mTextView_Text = null;

    private TextView mTextView_Url = null;

    private String   mTextString = null;

    private String   mUrlString  = null;

    /**
     * Read in initLayer from the same extra as type; picks the layout and whether hyper_text is
     * returned.
     */
    private int        mHyperType;

    /**
     * Read in ctx_onCreate from the same hyper_type extra; drives the title, delete-button
     * visibility and focus on resume.
     */
    private int type;

    /**
     * From the hyper_auto extra; when true, the delete button is disabled and gets no listener.
     */
    private boolean bAuto;

    /**
     * Length limit from an integer resource; at or above it, the watchers show a toast instead of
     * updating the confirm button.
     */
    private int m_nHyperlinkMax;

    private Toast     m_ToastMsg;

    private String   m_toastString;

    /**
     * Delete answers RESULT_OK with an empty hyper_url and, as hyper_text, the current text, or ""
     * when the layout has no text field.
     */
    View.OnClickListener mClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            switch (v.getId()) {
            case R.id.insert_hyperlink_del: {
                Intent intent = new Intent();
                if (mEdit_Text != null) {
                    intent.putExtra("hyper_text", mEdit_Text.getText().toString());
                }
                else {
                    intent.putExtra("hyper_text", "");
                }
                intent.putExtra("hyper_url", "");
                setResult(RESULT_OK, intent);
                finish();
            }
                break;
            }
        }
    };

    @Override
    protected void ctx_onCreate(Bundle savedInstanceState) {
        super.ctx_onCreate(savedInstanceState);

        setContentView(R.layout.insert_hyperlink);
        mActionTitleBar = new ActionTitleBar(this, R.id.actiontitlebar_layout, 2, 16);
        // Disabled until a watcher finds valid input.
        mActionTitleBar.setButtonEnabled(false);
        
        type = getIntent().getIntExtra("hyper_type", 0);
        
        if(type == 0 || type == 1){
            mActionTitleBar.setTitle(R.string.dm_insert_hyperlink);
        }else if(type == 3 || type == 4){
            mActionTitleBar.setTitle(R.string.dm_edit_hyperlink);
        }
        
        mActionTitleBar.show();
        m_nHyperlinkMax = Activity.getResources(this).getInteger(R.integer.dm_hyperlink_max);
        m_toastString = String.format(Activity.getResources(this).getString(R.string.dm_edittext_maxlength), m_nHyperlinkMax);
        bAuto = getIntent().getBooleanExtra("hyper_auto", false);
        mHyperDelete = (Button)findViewById(R.id.insert_hyperlink_del);

        if (bAuto == false) {
            mHyperDelete.setOnClickListener(mClickListener);
        }else{
            mHyperDelete.setEnabled(false);
        }
        
        // Insert types 0 and 1 have nothing to delete, so the button is hidden.
        if(type == 0 || type == 1){
            mHyperDelete.setVisibility(View.GONE);
        }

        initLayer();
    }

    @Override
    protected void ctx_onDestroy() {
        if(mLayer1 != null) {
            Utils.unbindDrawables(mLayer1.getRootView());
        }
        
        super.ctx_onDestroy();
    }

    private void initLayer() {
        mLayer1 = (LinearLayout)findViewById(R.id.insert_hyperlink_layer01);
        mHyperType = getIntent().getIntExtra("hyper_type", 0);
        
        if (mHyperType == 0 || mHyperType == 3) {
            mTextView_Url = (TextView)findViewById(R.id.insert_hyperlink_layer02_text);
            mTextView_Url.setText(R.string.dm_inserthyperdlg_url);
            
            mEdit_Url = (EditText)findViewById(R.id.insert_hyperlink_layer02_edittext);
            mUrlString = getIntent().getStringExtra("hyper_url");
            
            if (mUrlString != null && !mUrlString.startsWith("tel:")) {
                mEdit_Url.setText(mUrlString);
            } else {
                mEdit_Url.setText("http://");
                mUrlString = mEdit_Url.getText().toString();
            }
            
            // The watcher is added after the initial setText, so prefilled text does not enable
            // the button; the first edit does.
            mEdit_Url.addTextChangedListener(hyperUrlWatcher);
            
            mTextView_Text = (TextView)findViewById(R.id.insert_hyperlink_layer01_text);
            mTextView_Text.setText(R.string.dm_inserthyperdlg_word);
            
            mEdit_Text = (EditText)findViewById(R.id.insert_hyperlink_layer01_edittext);
            // Stored here but only put into the field in ctx_onResume.
            mTextString = getIntent().getStringExtra("hyper_text");
            mEdit_Text.addTextChangedListener(hyperTextWatcher);
        } else {
            mLayer1.setVisibility(View.GONE);
            
            mTextView_Url = (TextView)findViewById(R.id.insert_hyperlink_layer02_text);
            mTextView_Url.setText(R.string.dm_inserthyperdlg_url);
            mEdit_Url = (EditText)findViewById(R.id.insert_hyperlink_layer02_edittext);
            mUrlString = getIntent().getStringExtra("hyper_url");
            if (mUrlString != null) {
                mEdit_Url.setText(mUrlString);
            } else {
                mEdit_Url.setText("http://");
                mUrlString = mEdit_Url.getText().toString();
            }
            mEdit_Url.addTextChangedListener(hyperUrlWatcher);
        }

        if (mEdit_Url != null) {
            // On focus, the caret moves to the end so typing continues after the prefilled scheme.
            mEdit_Url.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        EditText mEditText = (EditText)v;
                        mEditText.setSelection(mEditText.length());
                    }
                }
            });
        }
        
        if (mEdit_Text != null) {
            mEdit_Text.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        EditText mEditText = (EditText)v;
                        if (mEditText.getText().length() > 0) {
                            mEditText.setSelection(mEditText.length());
                        } else {
                            mEditText.setSelection(0);
                        }
                    }
                }
            });
        }
    }

    private boolean isValidUrlAddress(String UrlAddress) {
        String regex = "^(((http://)|(file://)|(https://)|(mailto:)|(mailto://)|(www.))([a-zA-Z0-9]+\\-?\\.?[a-zA-Z0-9]+@?)[a-zA-Z0-9\\-\\./&=\\?:_%#]+)$";
        // Matching runs on the lowercased string, so upper-case schemes are accepted here and
        // normalized in actionTitleBarButtonClick.
        return UrlAddress.toLowerCase().matches(regex);
    }

    TextWatcher hyperUrlWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if(mEdit_Url != null)
            {
                // At the limit, the button keeps its last state and only the warning toast shows.
                if(mEdit_Url.getText().toString().length() >= m_nHyperlinkMax)
                {
                    onToastMessage(m_toastString);
                }
                else
                {
                    mActionTitleBar.setButtonEnabled(getActionTitleBarCheck());
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    TextWatcher hyperTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if(mEdit_Text != null)
            {
                // Same limit check as the URL watcher, but run after the change instead of during
                // it.
                if(mEdit_Text.getText().toString().length() >= m_nHyperlinkMax)
                {
                    onToastMessage(m_toastString);
                }
                else
                {
                    mActionTitleBar.setButtonEnabled(getActionTitleBarCheck());
                }
            }
        }
    };

    /**
     * Each flag stays true when its field is absent or acceptable, whatever its name says. The URL
     * flag turns false for an empty or non-matching URL, and the text flag for empty or
     * whitespace-only text such as "  ". Only both true enables the button, so in URL-only layouts
     * the URL alone decides.
     */
    private boolean getActionTitleBarCheck() {
        boolean isUrlEmpty = true;
        boolean isTextEmpty = true;
        
        if (mEdit_Url != null) {
            if (mEdit_Url.getText().toString().length() == 0 || !isValidUrlAddress(mEdit_Url.getText().toString())) {
                isUrlEmpty = false;
            }
        }
        
        if (mEdit_Text != null) {
            if (mEdit_Text.getText().toString().length() == 0 || mEdit_Text.getText().toString().matches("^\\s*$")) {
                isTextEmpty = false;
            }
        }
        
        return (isUrlEmpty && isTextEmpty);
    }

    @Override
    protected void ctx_onResume() {
        // Restores text saved by ctx_onPause, or the hyper_text extra on first start, and selects
        // it so typing replaces it.
        if (mTextString != null) {
            if (mTextString.length() > 0) {
                mEdit_Text.setText(mTextString);
                mEdit_Text.requestFocus();
                mEdit_Text.selectAll();
            } else if (mEdit_Text.toString() != null) {
                mEdit_Text.requestFocus();
            }
        } else if (type == 1 || type == 4) {
            mEdit_Url.requestFocus();
            mEdit_Url.selectAll();
        }

        super.ctx_onResume();

    }

    @Override
    protected void ctx_onPause() {
        
        if(mEdit_Text != null) {
            EvUtil.hideIme(this, mEdit_Text.getWindowToken());
            // Saved so ctx_onResume can put it back after the activity returns.
            mTextString = mEdit_Text.getText().toString();
        }
        
        if(mEdit_Url != null)
            EvUtil.hideIme(this, mEdit_Url.getWindowToken());
        
        super.ctx_onPause();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onLocaleChange(int nLocale) {
        
    }

    public void actionTitleBarButtonClick(){
        Intent intent = new Intent();
        
        String strUrl = mEdit_Url.getText().toString();
        String strLowerUrl = strUrl.toLowerCase();
        
        // Each branch keeps the rest of the URL and lowercases only the scheme, for example
        // "HTTPS:x" becomes "https:x".
        if ( strLowerUrl.startsWith( "http:" ) ) // http:
        {
            strUrl = "http" + strUrl.substring(4);
        }
        else if ( strLowerUrl.startsWith( "https:" ) ) // https:
        {
            strUrl = "https" + strUrl.substring(5);
        }
        else if ( strLowerUrl.startsWith( "mailto://" ) ) // mailto://
        {
            strUrl = "mailto:" + strUrl.substring(9);
        }
        else if ( strLowerUrl.startsWith( "mailto:" ) ) // mailto:
        {
            strUrl = "mailto" + strUrl.substring(6);
        }
        else if ( strLowerUrl.startsWith( "file:" ) ) // file:
        {
            strUrl = "file" + strUrl.substring(4);
        }
        
        // Only types 0 and 3 have a text field; for other types hyper_text is left out.
        if (mHyperType == 0 || mHyperType == 3) {
            intent.putExtra("hyper_text", mEdit_Text.getText().toString());
        }
        intent.putExtra("hyper_url", strUrl);
        setResult(RESULT_OK, intent);
        finish();
    }
    
    @Override
    public void ctx_onBackPressed() {
        super.ctx_onBackPressed();
    }
    
    private void onToastMessage( String strMsg )
    {
        // One Toast is reused and its text replaced, so repeated warnings while typing do not pile
        // up.
        if(m_ToastMsg == null)
            m_ToastMsg = Toast.makeText(Activity.getBaseContext(this), strMsg, Toast.LENGTH_SHORT);
        else
            m_ToastMsg.setText(strMsg);
        
        m_ToastMsg.setGravity(Gravity.CENTER, 0, 0);
        m_ToastMsg.show();
    }

}
