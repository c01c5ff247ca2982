/*
 * A tablet-layout print setup screen. It lets the user pick a printer, copy count, paper size,
 * print quality, orientation and color mode, then starts PrintActivity. On create it counts itself
 * in PrinterManager.PrintPreviewCount, loads the saved printer list from PrinterDBManager and
 * fills the controls from the shared setting fields; controls write back into those fields, and
 * setSettingValues runs on each pause. For a network printer, the inner NetworkCheck task probes
 * Wi-Fi, HTTP reachability and printer status off the UI thread, then fills the status line and
 * errorBIT, which onExecute turns into a toast before printing. On destroy the last counted
 * instance deletes the print directory.
 */
package com.privenex.polarisprint.print;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Debug;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import citrix.android.app.Activity;
import citrix.org.apache.http.client.HttpClient;

import com.eg.anprint.PrtManage.PrtManage;
import com.privenex.common.baseactivity.BaseActivity;
import com.privenex.common.util.CMLog;
import com.privenex.common.util.FileUtils;
import com.privenex.common.util.Utils;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisprint.common.CommonToggleButtonList;
import com.privenex.polarisprint.common.WheelButton;
import com.privenex.polarisprint.db.PrinterDBManager;
import com.privenex.polarisprint.print.printer.PrinterItem;
import com.privenex.polarisprint.print.printer.PrinterListActivityForPad;
import com.privenex.polarisprint.print.printer.PrinterManager;
import com.privenex.polarisprint.print.setting.PrintSetting;
import com.privenex.polarisprint.print.setting.PrintSettingAdvancedActivityForPad;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.protocol.HTTP;

/**
 * Child screens report back through three request codes: 102 for the printer list, 103 for
 * advanced settings and 104 for the print screen itself; ctx_onActivityResult branches on them.
 */
public class PrintPreviewActivityForPad extends BaseActivity implements OnCheckedChangeListener, OnClickListener, PrintDefine {

    /* ================================================
     * static Variable
     */
    static String TAG = PrintPreviewActivityForPad.class.getSimpleName();

    /* ================================================
     * private Variable
     */
    private WheelButton mCopyCountSpin;                // Copy count wheel

    /**
     * Shows the selected printer's description or system name, or an add/select prompt when no
     * printer can be shown.
     */
    private Button m_btnPrinter = null;                // Button Variable
    /**
     * Text is written by NetworkCheck.onPostExecute as the status label followed by the collected
     * messages; hidden for USB printers.
     */
    private TextView mPrinterStatusTextView = null;    // Display the print server status as text.
    /**
     * Opens the printer information popup; disabled whenever no selected printer could be
     * resolved.
     */
    private Button mPrinterInfo = null;
    /**
     * Refilled in place by PrinterDBManager.reflashPrinterList, both here and inside every
     * getPrinterIndex call, so the contents can change behind any reader.
     */
    private ArrayList<PrinterItem> m_listPrinter = new ArrayList<PrinterItem>();    // Printer List Variable
    /**
     * Size of m_listPrinter at the last explicit reload in onCreate or request 102; a zero value
     * blocks printing.
     */
    private int m_nPrinterCount = 0;
    /**
     * Only ever clamped into the range 1 to mPageCount when the advanced settings screen returns.
     */
    private int m_nCurrentPage = 1;
    /**
     * Last seen configuration orientation; onConfigurationChanged compares against it to skip
     * unchanged configurations.
     */
    private int m_nOrientation;                                                     // Orientation value
    private boolean m_bInit = true;

    private LinearLayout mOrientationLayout = null;
    private CommonToggleButtonList m_swPaperOrientation = null;            // Paper orientation
    private CommonToggleButtonList m_swColorMode = null;                    // Print color mode

    private Button m_btnConfirm = null;
    private Button m_btnCancel = null;
    private LinearLayout m_buttonLayout = null;
    private Button m_btnPaperSize = null;
    private Button m_btnPrintQuality = null;
    private LinearLayout mQualityLayout = null;

    private Button m_btnSetDefault = null;

    /**
     * Labels indexed directly by mPaperSize; that value must stay within the array or the lookup
     * throws.
     */
    private String[] m_arPaperSize = null;
    /**
     * Labels indexed directly by mPrintQuality, under the same bounds rule as m_arPaperSize.
     */
    private String[] m_arPrintQuality = null;
    /**
     * Printer error bit numbers written on the NetworkCheck worker thread and read on the UI
     * thread by onExecute; null means there is nothing to report.
     */
    private int[] errorBIT = null;
    public static boolean initialization = true;

    private boolean isBackKey = false;

    /**
     * Document type from the launching intent's "doc_type" extra, default 0; types 1 and 19 lock
     * orientation and type 12 closes this screen after printing.
     */
    int mDocType = 0;

    /*=====================================================
     * Override method
     */
    @Override
    public void ctx_onCreate(Bundle savedInstanceState) {
        // The heap figures below are only logged; nothing else reads them.
        CMLog.i(TAG, "****life cycle**** onCreate");
        super.ctx_onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.print_preview_pad);

        ActivityManager am = (ActivityManager) Activity.getSystemService(this, Context.ACTIVITY_SERVICE);
        int heapSize = am.getMemoryClass();
        CMLog.e(TAG, "NativeHeapSize == " + (int) Debug.getNativeHeapSize());
        CMLog.e(TAG, "NativeHeapFreeSize == " + Debug.getNativeHeapFreeSize());
        CMLog.e(TAG, "NativeHeapAllocatedSize == " + Debug.getNativeHeapAllocatedSize());
        CMLog.e(TAG, "heapSize == " + heapSize);

        // Increments under the PrinterManager class lock, the same lock ctx_onDestroy takes to
        // decrement, so concurrent instances keep the count consistent.
        synchronized (PrinterManager.class) {
            PrinterManager.PrintPreviewCount ++;
        }
        CMLog.i(TAG, "****life cycle**** onCreate PrintPreviewCount : " + PrinterManager.PrintPreviewCount);

        // finish() only schedules closing, so the screen still creates the print directory and
        // runs initialization below even when a preview is already flagged as open.
        if (PrinterManager.isPrintPreview) {
            Toast.makeText(Activity.getApplicationContext(this), R.string.str_print_preview, Toast.LENGTH_SHORT).show();
            finish();
        } else {
            PrinterDBManager.getInstance(Activity.getApplicationContext(this)).reflashPrinterList(m_listPrinter);
            m_nPrinterCount = m_listPrinter.size();

            Intent intent = getIntent();
            if (intent != null) {
                mDocType = intent.getIntExtra("doc_type", 0);
                // The page range is kept only to be forwarded unchanged to PrintActivity in
                // startPrintActivity.
                mPrintRange = intent.getIntArrayExtra("key_print_page_range");
                if (PrintSetting.ONLY_INIT) {
                    PrintSetting.getInstance().initializeSettings(this);
                }
            }
        }

        // Called before initialization so the print directory exists for later work; NetworkCheck
        // also passes PRINT_DIR_PATH to createPrtManage.
        PrinterManager.createPrintDir(this);
        initialization();
        Configuration config = Activity.getResources(this).getConfiguration();
        m_nOrientation = config.orientation;
        // Applies the current orientation's screen mode once at start; afterwards
        // onConfigurationChanged repeats it only when the orientation really changes.
        onOrientationChanged();
    }

    /**
     * Views must be looked up first, since every later step dereferences those fields; the printer
     * button then gets one of three states: no printers, printers but none selected, or a selected
     * printer.
     */
    private void initialization() {
        initFindViewById();
        addClickListener();

        mCopyCountSpin.initLayout(this, 4, 0);
        mCopyCountSpin.addIntData(1, 30, 31, 1, 1, R.string.str_print_setting_print_page_count, Utils.dipToPixel(Activity.getApplicationContext(this), 18f), Utils.dipToPixel(Activity.getApplicationContext(this), 14f), 3);
        mCopyCountSpin.setVisibility(View.VISIBLE);
        // mSpinHandler reacts only to messages whose what is 1, the same number passed here, and
        // copies arg1 into mCopyCount.
        mCopyCountSpin.addHandler(mSpinHandler, 1);

        // Init Toggle button
        m_swPaperOrientation.initLayerTextButton(true, false, R.array.paper_orientation_list);
        m_swPaperOrientation.addHandler(mHandlerOrientation);

        m_swColorMode.initLayerTextButton(true, false, R.array.print_color_mode_list);
        m_swColorMode.addHandler(mHandlerColorMode);

        m_btnSetDefault.setBackgroundResource(R.drawable.default_btn_selector);

        m_arPaperSize = Activity.getResources(this).getStringArray(R.array.print_paper_list);
        m_arPrintQuality = Activity.getResources(this).getStringArray(R.array.print_quality_list);

        // Types 1 and 19 force orientation selection 0 and disable the toggle;
        // settingInitialization below sets the selection again from mPaperOrientation, but the
        // toggle stays disabled.
        if (mDocType == 1 || mDocType == 19)
        {
            m_swPaperOrientation.setSelection(0);
            m_swPaperOrientation.setEnabled(false);
        }
        
        if (m_nPrinterCount == 0) {
            m_btnPrinter.setText(R.string.str_print_add_printer_title);
            mPrinterInfo.setEnabled(false);
        } else {
            m_btnPrinter.setBackgroundResource(R.drawable.select_btn_selector);
            m_btnPrinter.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            m_btnPrinter.setPadding(//
                    Utils.dipToPixel(Activity.getApplicationContext(this), 11.5f), //
                    0, //
                    Utils.dipToPixel(Activity.getApplicationContext(this), 20f), //
                    Utils.dipToPixel(Activity.getApplicationContext(this), 0.5f));

            // getPrinterIndex reloads the list from the database, then returns the first selected
            // entry's position, or -1 when none is selected.
            int i = getPrinterIndex();
            if (i == -1) {
                m_btnPrinter.setText(R.string.str_print_select_printer_title);
                mPrinterInfo.setEnabled(false);
            } else {
                PrinterItem item = m_listPrinter.get(i);
                if (item != null) {
                    mPrinterInfo.setEnabled(true);
                    // Prefers a non-empty description, then a non-empty system name; if both are
                    // empty, name stays null and the button shows empty text.
                    String name = null;
                    if (item.getDescription() != null && item.getDescription().length() != 0) {
                        name = item.getDescription();
                    } else if (item.getSysName() != null && item.getSysName().length() != 0) {
                        name = item.getSysName();
                    }

                    if (item.getUSBPrinter()) {    // USB type printers hide the status message
                        mPrinterStatusTextView.setVisibility(View.GONE);
                        errorBIT = null;
                    } else {
                        mPrinterStatusTextView.setVisibility(View.VISIBLE);
                        // Status is fetched asynchronously; until NetworkCheck finishes, the
                        // status line keeps whatever text it had.
                        new NetworkCheck().execute(null, null, null);
                    }

                    m_btnPrinter.setText(name);
                } else {
                    mPrinterInfo.setEnabled(false);
                    m_btnPrinter.setText(R.string.str_print_select_printer_title);
                }
            }
        }

        settingInitialization();
    }

    /**
     * Every cast assumes the print_preview_pad layout holds these ids with these view types; a
     * mismatch throws ClassCastException.
     */
    private void initFindViewById() {
        mCopyCountSpin = (WheelButton) findViewById(R.id.ws_print_copies);
        m_btnPrinter = (Button) findViewById(R.id.btn_printer_list);
        m_btnPaperSize = (Button) findViewById(R.id.btn_paper_size);
        m_btnPrintQuality = (Button) findViewById(R.id.btn_print_quality);
        m_swPaperOrientation = (CommonToggleButtonList) findViewById(R.id.sw_paper_orientation);
        m_swColorMode = (CommonToggleButtonList) findViewById(R.id.sw_color_mode);
        m_btnSetDefault = (Button) findViewById(R.id.btn_set_default);
        mOrientationLayout = (LinearLayout) findViewById(R.id.paper_orientation_layout);
        mQualityLayout = (LinearLayout) findViewById(R.id.quality_layout);
        mPrinterStatusTextView = (TextView) findViewById(R.id.tv_printer_status);
        mPrinterInfo = (Button) findViewById(R.id.btn_printer_info);
        m_buttonLayout = (LinearLayout) findViewById(R.id.button_layout);
        m_btnConfirm = (Button) findViewById(R.id.btn_print);
        m_btnCancel = (Button) findViewById(R.id.btn_print_cancel);
    }

    /**
     * The print and cancel buttons get dedicated listeners, so this class's onClick only handles
     * the printer, paper, quality, default and info buttons.
     */
    private void addClickListener() {
        m_btnPrinter.setOnClickListener(this);
        m_btnPaperSize.setOnClickListener(this);
        m_btnPrintQuality.setOnClickListener(this);
        m_btnSetDefault.setOnClickListener(this);
        mPrinterInfo.setOnClickListener(this);
        m_btnConfirm.setOnClickListener(mActionBarButtonListener);
        m_btnCancel.setOnClickListener(mDialogCloseListener);
    }

    /**
     * Printing needs a nonzero printer count and a selected printer in the list; otherwise a toast
     * is shown and nothing starts.
     */
    private void onPrint() {
        CMLog.i(TAG, "onPrint");
        if (m_nPrinterCount == 0 || getSeletedPrinter() == null){
            Toast.makeText(this, Activity.getResources(this).getString(R.string.str_error_no_printer_info), Toast.LENGTH_SHORT).show();
            return;
        }

        System.gc();
        // System.gc is only a request to the runtime; the task itself reaches onExecute on the UI
        // thread when it completes.
        new printImgTask().execute();
    }

    /**
     * Pulls the stored values with getSettingValues first, then reflects them on every control, so
     * any new control must be refreshed here to follow "set default" and the advanced settings
     * result.
     */
    private void settingInitialization() {

        getSettingValues();

        mCopyCountSpin.setSelection(mCopyCount);
        m_btnPaperSize.setText(m_arPaperSize[mPaperSize]);
        m_btnPrintQuality.setText(m_arPrintQuality[mPrintQuality]);
        // Stored value 1 shows toggle position 0, any other value shows position 1;
        // mHandlerOrientation maps the toggle back the other way.
        m_swPaperOrientation.setSelection(mPaperOrientation != 1 ? 1 : 0);
        m_swColorMode.setSelection(mColorMode != 1 ? 1 : 0);

    }

    /**
     * Builds a single-choice dialog pre-checked at the current index; picking an entry writes the
     * index back into mPaperSize or mPrintQuality and relabels the button, while cancelling leaves
     * both unchanged.
     */
    private void onShowSubMenuList(View view) {
        AlertDialog dialog = null;
        if (view.getId() == R.id.btn_paper_size) {
            dialog = new AlertDialog.Builder(this).setTitle(R.string.str_print_setting_general_page_size)//
                    .setSingleChoiceItems(//
                    R.array.print_paper_list, //
                    mPaperSize, //
                    new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                    mPaperSize = which;
                    m_btnPaperSize.setText(m_arPaperSize[which]);
                }
            }).create();
        } else if (view.getId() == R.id.btn_print_quality) {
            dialog = new AlertDialog.Builder(this).setTitle(R.string.str_print_setting_general_quality_mode)//
                    .setSingleChoiceItems(//
                    R.array.print_quality_list, //
                    mPrintQuality, //
                    new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                    mPrintQuality = which;
                    m_btnPrintQuality.setText(m_arPrintQuality[which]);
                }
            }).create();
        }

        // Views with other ids leave dialog null, so nothing is shown for them.
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    /**
     * Request 102 repeats the printer button setup from initialization, and also handles a list
     * that has become empty by returning the button to its centred add-printer look.
     */
    @Override
    protected void ctx_onActivityResult(int requestCode, int resultCode, Intent data) {
        super.ctx_onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
        case 102:
            PrinterDBManager.getInstance(Activity.getApplicationContext(this)).reflashPrinterList(m_listPrinter);
            m_nPrinterCount = m_listPrinter.size();
            if (m_nPrinterCount > 0) {
                m_btnPrinter.setBackgroundResource(R.drawable.select_btn_selector);
                m_btnPrinter.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                m_btnPrinter.setPadding(//
                        Utils.dipToPixel(Activity.getApplicationContext(this), 11.5f), //
                        0, //
                        Utils.dipToPixel(Activity.getApplicationContext(this), 20f), //
                        Utils.dipToPixel(Activity.getApplicationContext(this), 0.5f));

                int i = getPrinterIndex();
                if (i == -1) {
                    m_btnPrinter.setText(R.string.str_print_select_printer_title);
                    mPrinterInfo.setEnabled(false);
                } else {
                    PrinterItem item = m_listPrinter.get(i);
                    if(item != null){
                        mPrinterInfo.setEnabled(true);
                        String name = null;
                        if (item.getDescription() != null && item.getDescription().length() != 0) {
                            name = item.getDescription();
                        } else if (item.getSysName() != null && item.getSysName().length() != 0) {
                            name = item.getSysName();
                        }

                        if (item.getUSBPrinter()) {    // USB type printers hide the status message
                            mPrinterStatusTextView.setVisibility(View.GONE);
                            errorBIT = null;
                        } else {
                            mPrinterStatusTextView.setVisibility(View.VISIBLE);
                            new NetworkCheck().execute(null, null, null);
                        }

                        m_btnPrinter.setText(name);
                    } else {
                        mPrinterInfo.setEnabled(false);
                        m_btnPrinter.setText(R.string.str_print_select_printer_title);
                    }
                }
            } else {
                mPrinterInfo.setEnabled(false);
                m_btnPrinter.setBackgroundResource(R.drawable.default_btn_selector);
                m_btnPrinter.setGravity(Gravity.CENTER);
                m_btnPrinter.setPadding(//
                        Utils.dipToPixel(Activity.getApplicationContext(this), 11.5f), //
                        0, //
                        Utils.dipToPixel(Activity.getApplicationContext(this), 20f), //
                        Utils.dipToPixel(Activity.getApplicationContext(this), 0.5f));
                m_btnPrinter.setText(R.string.str_print_add_printer_title);
            }
            break;
        // Advanced settings may have changed the stored values, so the controls are refreshed
        // before the page is clamped; for example, with mPageCount 5 a current page of 8 becomes
        // 5, and with mPageCount 0 a current page of 1 becomes 0 because the upper bound is tested
        // first.
        case 103:
            settingInitialization();
            if (m_nCurrentPage > mPageCount) {
                m_nCurrentPage = mPageCount;
            } else if (m_nCurrentPage < 1) {
                m_nCurrentPage = 1;
            }
            break;
        // Only document type 12 leaves this screen once the print screen returns; other types stay
        // here for another print.
        case 104:
            if(mDocType == 12) {
                finish();
            }
            break;
        }
    }

    /**
     * Title bar text and height are refreshed on every configuration change, but the screen mode
     * is reapplied only when the orientation value differs from the stored one.
     */
    @Override
    public void onConfigurationChanged(Configuration _newConfig) {
        if (mActionTitleBar != null) {
            mActionTitleBar.onLocaleChanged();
            mActionTitleBar.changeActionTitleBarHeight();
        }

        if (m_nOrientation != _newConfig.orientation) {
            onOrientationChanged();
        }

        super.onConfigurationChanged(_newConfig);
    }

    /**
     * Reads the orientation fresh from resources and stores it, so the next configuration change
     * compares against this value.
     */
    private void onOrientationChanged() {
        m_nOrientation = Activity.getResources(this).getConfiguration().orientation;

        Utils.setScreenMode(getWindow(), m_nOrientation);
    }

    @Override
    public void ctx_onResume() {
        CMLog.i(TAG, "****life cycle**** onResume");
        super.ctx_onResume();
    }

    @Override
    protected void ctx_onStop() {
        CMLog.i(TAG, "****life cycle**** onStop");
        super.ctx_onStop();
    }

    /**
     * Every pause hands the current field values to setSettingValues, including the pause caused
     * by opening a child screen.
     */
    @Override
    public void ctx_onPause() {
        CMLog.i(TAG, "****life cycle**** onPause");
        super.ctx_onPause();
        setSettingValues();
    }

    @Override
    public void ctx_onBackPressed() {
        super.ctx_onBackPressed();
        isBackKey = true;
    }

    /**
     * The counter decrement runs on a separate thread while Utils.clearCache runs right away on
     * the UI thread; neither waits for the other.
     */
    @Override
    public void ctx_onDestroy() {
        CMLog.i(TAG, "****life cycle**** onDestroy");
        super.ctx_onDestroy();
        final Context mContext = this;

        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (PrinterManager.class) {
                    PrinterManager.PrintPreviewCount--;
                    // Only the instance that brings the count to zero or below deletes the shared
                    // print directory and clears isPrintPreview, so other open instances keep
                    // their files.
                    if (PrinterManager.PrintPreviewCount <= 0) {
                        FileUtils.deleteDirectory(PrinterManager.PRINT_DIR_PATH, true);
                        PrinterManager.isPrintPreview = false;
                    }
                }
                CMLog.i(TAG, "****life cycle**** onDestroy PrintPreviewCount : " + PrinterManager.PrintPreviewCount);
            }
        }).start();

        Utils.clearCache(mContext, null);
    }

    Handler mSpinHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch(msg.what) {
            case 1:
                mCopyCount = msg.arg1;
                break;
            }
        }
    };

    /**
     * Bound to the bottom print button; it follows the same path as the action bar text button.
     */
    OnClickListener mActionBarButtonListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            onPrint();
        }
    };

    OnClickListener mDialogCloseListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };

    /**
     * The action bar image button closes the screen; the text button applies the same printer
     * checks as onPrint before starting printImgTask.
     */
    public void actionTitleBarButtonClick(View v) {
        if (v.getId() == R.id.common_actionbar_image_button) {
            finish();
        } else if (v.getId() == R.id.common_actionbar_text_button) {
            if (m_nPrinterCount == 0 || getSeletedPrinter() == null){
                Toast.makeText(this, Activity.getResources(this).getString(R.string.str_error_no_printer_info), Toast.LENGTH_SHORT).show();
                return;
            }

            System.gc();
            new printImgTask().execute();
        }
    }

    /**
     * doInBackground returns true regardless of doBackground, so onPostExecute always calls
     * onExecute on the UI thread.
     */
    private class printImgTask extends AsyncTask<Void, Integer, Boolean> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            
        }

        @Override
        protected Boolean doInBackground(Void... v) {
            doBackground();
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (result) {
                onExecute();
            }
        }
    }

    private void doBackground() {
    }

    /**
     * Maps each error bit to a localized message, one per line, and shows them as one short toast;
     * bits without a case, including 0 entries left unset in errorBIT, add nothing. Printing
     * starts whether or not there were errors.
     */
    private void onExecute() {
        CMLog.i(TAG, "onExecute start");
        StringBuilder errMsg = new StringBuilder();

        if(errorBIT != null) {
            for (int bit : errorBIT) {
                CMLog.e(TAG, "onExcute error occur bit:" + bit);
                switch (bit) {
                case 2:
                    errMsg.append(Activity.getString(PrintPreviewActivityForPad.this, R.string.str_printer_err_status_inputtrayempty));
                    errMsg.append("\n");
                    break;
                case 5:
                    errMsg.append(Activity.getString(PrintPreviewActivityForPad.this, R.string.str_printer_err_status_makersupplymissing));
                    errMsg.append("\n");
                    break;
                case 6:
                    errMsg.append(Activity.getString(PrintPreviewActivityForPad.this, R.string.str_printer_err_status_outputtraymissing));
                    errMsg.append("\n");
                    break;
                case 7:
                    errMsg.append(Activity.getString(PrintPreviewActivityForPad.this, R.string.str_printer_err_status_inputtraymissing));
                    errMsg.append("\n");
                    break;
                case 10:
                    errMsg.append(Activity.getString(PrintPreviewActivityForPad.this, R.string.str_printer_err_status_jammed));
                    errMsg.append("\n");
                    break;
                case 11:
                    errMsg.append(Activity.getString(PrintPreviewActivityForPad.this, R.string.str_printer_err_status_dooropen));
                    errMsg.append("\n");
                    break;
                case 12:
                    errMsg.append(Activity.getString(PrintPreviewActivityForPad.this, R.string.str_printer_err_status_notoner));
                    errMsg.append("\n");
                    break;
                case 14:
                    errMsg.append(Activity.getString(PrintPreviewActivityForPad.this, R.string.str_printer_err_status_nopaper));
                    errMsg.append("\n");
                    break;
                }
            }
        }

        // trim removes the newline after the last message; for bits 2 and 10 the toast reads the
        // empty-tray message, a line break, then the jammed message.
        if (errMsg.length() > 0) {
            Toast.makeText(Activity.getApplicationContext(this), errMsg.toString().trim(), Toast.LENGTH_SHORT).show();
            CMLog.e(TAG, "onExcute error message:" + errMsg);
        }

        startPrintActivity();
    }

    /**
     * Uses request 104 so ctx_onActivityResult can react when printing ends; the page range and
     * document type are passed on unchanged.
     */
    private void startPrintActivity() {
        CMLog.i(TAG, "startPrintActivity");

        Intent intent = new Intent(this, PrintActivity.class);
        intent.putExtra("key_print_page_range", mPrintRange);
        intent.putExtra("doc_type", mDocType);
        startActivityForResult(intent, 104);
    }

    /**
     * Opens advanced settings with request 103, passing the current orientation value under
     * "key_is_landscape" so that screen starts from it.
     */
    public void onButtonClick(View view) {
        if (view.getId() == R.id.title_menu_option) {
            // 프린터 설정
            Intent intent = new Intent(this, PrintSettingAdvancedActivityForPad.class);
            intent.putExtra("doc_type", mDocType);
            intent.putExtra("key_is_landscape", mPaperOrientation);
            intent.putExtra("key_caller_activity", "PrintPreviewActivityForPad");
            startActivityForResult(intent, 103);
        }
    }

    /**
     * The description must be a decimal integer, or Integer.parseInt throws NumberFormatException;
     * the wheel is then moved to match.
     */
    public void onChangeWheelButton(int nFieldType, String description) {
        mCopyCount = Integer.parseInt(description);
        if(mCopyCountSpin != null) {
            mCopyCountSpin.setSelection(mCopyCount);
        }
    }

    /**
     * A toggle message with arg1 1 stores orientation 1 and arg1 2 stores 0; any other arg1 leaves
     * the value unchanged.
     */
    Handler mHandlerOrientation = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.arg1) {
            case 1:
                mPaperOrientation = 1;
                break;
            case 2:
                mPaperOrientation = 0;
                break;
            }
        }
    };

    /**
     * Same mapping as mHandlerOrientation, applied to mColorMode: arg1 1 stores 1, arg1 2 stores
     * 0, anything else is ignored.
     */
    Handler mHandlerColorMode = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.arg1) {
            case 1:
                mColorMode = 1;
                break;
            case 2:
                mColorMode = 0;
                break;
            }
        }
    };

    /**
     * "Set default" resets the shared settings through PrintSetting and then refreshes every
     * control from them via settingInitialization.
     */
    @Override
    public void onClick(View button) {
        if (button.getId() == R.id.btn_set_default) {
            PrintSetting.getInstance().initializeSettings(this);
            settingInitialization();
        } else if (button.getId() == R.id.btn_paper_size || button.getId() == R.id.btn_print_quality) {
            onShowSubMenuList(button);
        } else if (button.getId() == R.id.btn_printer_list) {
            Intent intent = new Intent(this, PrinterListActivityForPad.class);
            intent.putExtra("key_caller_activity", "PrintPreviewActivityForPad");
            startActivityForResult(intent, 102);
        }
        else if(button.getId() == R.id.btn_printer_info) {
            // The popup is filled right away from the stored printer data, while the NetworkCheck
            // started next refreshes only the status line on the main screen.
            onShowPrinterInformationPopup();
            new NetworkCheck().execute(null, null, null);
        }
        
    }

    /**
     * Only the cb_collate checkbox is handled; checked stores 1 and unchecked stores 0 in
     * mCollate.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.cb_collate) {
            if (isChecked) {
                mCollate = 1;
            } else {
                mCollate = 0;
            }
        }
    }

    @Override
    public void onLocaleChange(int nLocale) {

    }

    /**
     * Reloads m_listPrinter from the database before scanning, so callers see fresh data, and
     * returns the first selected position or -1.
     */
    private int getPrinterIndex() {
        PrinterDBManager.getInstance(Activity.getApplicationContext(this)).reflashPrinterList(m_listPrinter);
        for (int i = 0; i < m_listPrinter.size(); i++) {
            if (m_listPrinter.get(i).isSelected()) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Scans the list without reloading it and keeps overwriting the result, so with several
     * selected entries the last one wins, unlike getPrinterIndex, which returns the first.
     */
    private PrinterItem getSeletedPrinter(){
        PrinterItem seletedPrinter = null;
        for(int i = 0; i < m_listPrinter.size(); i++){
            PrinterItem tmpItem = m_listPrinter.get(i);
            if(tmpItem.isSelected()){
                seletedPrinter = tmpItem;
            }
        }
        return seletedPrinter;
    }
    
    /**
     * Inflates the printer_info layout and fills each field that exists in it; if no printer is
     * selected, the dialog opens with the layout's default text.
     */
    private void onShowPrinterInformationPopup() {
        LayoutInflater mLayoutInflater = getLayoutInflater();
        View view = mLayoutInflater.inflate(R.layout.printer_info, null);

        if (view != null) {
            TextView mPrinterName = (TextView) citrix.android.view.View.findViewById(view, R.id.tv_printer_name);
            TextView mPrinterIp = (TextView) citrix.android.view.View.findViewById(view, R.id.tv_printer_ip);
            TextView mPrinterColorSupported = (TextView) citrix.android.view.View.findViewById(view, R.id.tv_printer_color_supported);
            TextView mPrinterDescription = (TextView) citrix.android.view.View.findViewById(view, R.id.tv_printer_description);
            TextView mPrinterUSB = (TextView) citrix.android.view.View.findViewById(view, R.id.tv_printer_usb);
            TextView mPrinterEmulator = (TextView) citrix.android.view.View.findViewById(view, R.id.tv_printer_emulator);

            AlertDialog dialog = new AlertDialog.Builder(this).setTitle(R.string.str_print_printer_info)//
                    .setView(view)//
                    .setPositiveButton(R.string.cm_btn_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).create();

            if (dialog != null) {
                PrinterItem printerInfo = getSeletedPrinter();
                if (printerInfo != null) {
                    if (mPrinterName != null) {
                        mPrinterName.setText(printerInfo.getSysName());
                    }
                    if (mPrinterIp != null) {
                        mPrinterIp.setText(printerInfo.getIp());
                    }
                    if (mPrinterColorSupported != null) {
                        // isColorSupported returns an int, and only 1 counts as yes.
                        mPrinterColorSupported.setText(printerInfo.isColorSupported() == 1 ? R.string.cm_btn_yes : R.string.cm_btn_no);
                    }
                    if (mPrinterDescription != null) {
                        mPrinterDescription.setText(printerInfo.getDescription());
                    }
                    if (mPrinterUSB != null) {
                        mPrinterUSB.setText(printerInfo.getUSBPrinter() ? R.string.cm_btn_yes : R.string.cm_btn_no);
                    }
                    if (mPrinterEmulator != null) {
                    String emulString = null;
                        // Codes 0 to 12 map to emulator labels; any other code leaves emulString
                        // null, which shows as empty text.
                        switch (printerInfo.isEmulatorSupported()) {
                            case 0:
                                emulString = Activity.getString(this, R.string.emulator_support_unknown);
                                break;
                            case 1:
                                emulString = Activity.getString(this, R.string.emulator_support_pcl6);
                                break;
                            case 2:
                                emulString = Activity.getString(this, R.string.emulator_support_pcl3gui);
                                break;
                            case 3:
                                emulString = Activity.getString(this, R.string.emulator_support_escpr);
                                break;
                            case 4:
                                emulString = Activity.getString(this, R.string.emulator_support_gdil);
                                break;
                            case 5:
                                emulString = Activity.getString(this, R.string.emulator_support_pcl5);
                                break;
                            case 6:
                                emulString = Activity.getString(this, R.string.emulator_support_spl);
                                break;
                            case 7:
                                emulString = Activity.getString(this, R.string.emulator_support_bjraster);
                                break;
                            case 8:
                                emulString = Activity.getString(this, R.string.emulator_support_escp2);
                                break;
                            case 9:
                                emulString = Activity.getString(this, R.string.emulator_support_hpgdi);
                                break;
                            case 10:
                                emulString = Activity.getString(this, R.string.emulator_support_brother_gdi);
                                break;
                            case 11:
                                emulString = Activity.getString(this, R.string.emulator_support_hpacl);
                                break;
                            case 12:
                                emulString = Activity.getString(this, R.string.emulator_support_spl3);
                                break;
                            default:
                                break;
                        }
                    mPrinterEmulator.setText(emulString);
                    }
                }

                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        }
    }
    
    /**
     * onPreExecute gathers Wi-Fi info and the selected printer on the UI thread, doInBackground
     * probes the printer and builds errMsg, and onPostExecute writes the result to the status
     * line; errorBIT is shared with onExecute.
     */
    class NetworkCheck extends AsyncTask<Void, Void, Void>{

        private StringBuilder errMsg = new StringBuilder();
        /**
         * Starts at 3 and is replaced only when the printer returns a status object.
         */
        private int printerStatus = 3;
        WifiManager mWifiManager = null;
        WifiInfo mWifiInfo = null;
        private PrinterItem mSelectedItem = null;
        
        /**
         * The printer interface is created and the selection is read here, before the background
         * step, so doInBackground only reads mSelectedItem and mWifiInfo.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mWifiManager = (WifiManager) Activity.getSystemService(PrintPreviewActivityForPad.this, Context.WIFI_SERVICE);
        mWifiInfo = citrix.android.net.wifi.WifiManager.getConnectionInfo(mWifiManager);
    
            PrinterManager.getInstance().createPrtManage(Activity.getApplicationContext(PrintPreviewActivityForPad.this), PrinterManager.PRINT_DIR_PATH);
    
            PrinterManager.getInstance().getJarVersion();

            int i = getPrinterIndex();
            mSelectedItem = (i == -1) ? null : m_listPrinter.get(i);
        }         
        

        /**
         * A status with no error bits shows the wait message; an unreachable printer shows the
         * null message. Any exception, such as a missing string resource for an error number,
         * leaves errMsg as far as it got.
         */
        @Override
        protected Void doInBackground(Void... params) {
    
            // The selected printer is taken on the UI thread in onPreExecute. If none is selected,
            // errMsg stays empty and the status line shows only its label.
            try {

                if (mSelectedItem != null) {
                    PrinterItem item = mSelectedItem;
                    if (item != null) {

                        if (!item.getUSBPrinter()) {

                            if (checkWifiStatus() && connCheck(item.getIp())) {
                                PrtManage.PrinterStatus status = PrinterManager.getInstance().getPrinterStatus(item.getIp());

                                if (status != null) {
                                    printerStatus = status.printerStatus;
                                    // Each entry of the returned list is parsed as a decimal
                                    // number, and the matching message resource is looked up by
                                    // name from "str_prt_err_msg_" plus that number.
                                    List<String> errorState = Utils.BitCheck(status.printerErrorState);

                                    if (errorState.size() > 0) {
                                        int index = 0;
                                        // The array is sized to the full list, but only numbers
                                        // named in the switch are written; for example, entries
                                        // "2" and "9" give errorBIT [2, 0] and a message with both
                                        // texts separated by a comma.
                                        errorBIT = new int[errorState.size()];

                                        for (String err : errorState) {
                                            int error = Integer.parseInt(err);
                                            CMLog.i(TAG, "NetworkCheck error occur!!!!!!!!!!!!! BIT:" + error);
                                            // getIdentifier returns 0 when no resource has that
                                            // name, and getString(0) then throws, ending the loop
                                            // through the outer catch.
                                            int id = Activity.getResources(PrintPreviewActivityForPad.this).getIdentifier("str_prt_err_msg_" + error, "string", Activity.getPackageName(PrintPreviewActivityForPad.this));
                                            switch (error) {
                                            case 0:
                                                break;

                                            case 2:
                                                errorBIT[index] = 2;
                                                break;
                                            case 5:
                                                errorBIT[index] = 5;
                                                break;
                                            case 6:
                                                errorBIT[index] = 6;
                                                break;
                                            case 7:
                                                errorBIT[index] = 7;
                                                break;
                                            case 10:
                                                errorBIT[index] = 10;
                                                break;
                                            case 11:
                                                errorBIT[index] = 11;
                                                break;
                                            case 12:
                                                errorBIT[index] = 12;
                                                break;
                                            case 14:
                                                errorBIT[index] = 14;
                                                break;
                                            }
                                            if (index >= 1)
                                                errMsg.append(", ");

                                            errMsg.append(Activity.getString(PrintPreviewActivityForPad.this, id));
                                            index++;
                                        }

                                    } else {
                                        errorBIT = null;
                                        errMsg.append(Activity.getString(PrintPreviewActivityForPad.this, R.string.str_prt_err_msg_wait));
                                    }
                                } else {
                                    errorBIT = null;
                                    CMLog.i(TAG, "NetworkCheck success no error!!!!!!");
                                }
                            } else {
                                errorBIT = null;
                                errMsg.append(Activity.getString(PrintPreviewActivityForPad.this, R.string.str_prt_err_msg_null));
                            }

                        }
                        
                        // bssid stays empty unless Wi-Fi counts as connected, so a network printer
                        // with a stored MAC is then always treated as a mismatch.
                        String bssid = "";
                        
                        if(checkWifiConnteted()){
                            bssid = mWifiInfo.getBSSID();
                        }
                        
                        // For a network printer whose stored MAC is non-empty and differs from the
                        // current access point's BSSID, earlier results are discarded and only the
                        // null message remains; if getMac returns null, the length call throws and
                        // the outer catch ends the task.
                        if(item != null && !item.getUSBPrinter() && item.getMac().length() != 0 && !bssid.equals(item.getMac())){
                            errorBIT = null;
                            errMsg.setLength(0);
                            errMsg.append(Activity.getString(PrintPreviewActivityForPad.this, R.string.str_prt_err_msg_null));
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }
        
        
        /**
         * The label str_printer_status is always prefixed, so an empty errMsg shows the label
         * alone.
         */
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            if (printerStatus == 3 || printerStatus == 4) {
        
            }
            if (errMsg.toString().matches(".*" + Activity.getString(PrintPreviewActivityForPad.this, R.string.str_prt_err_msg_9) + ".*")) {
        
            } else if (errMsg.toString().matches(".*" + Activity.getString(PrintPreviewActivityForPad.this, R.string.str_prt_err_msg_null) + ".*")) {
        
            }
            mPrinterStatusTextView.setText(Activity.getString(PrintPreviewActivityForPad.this, R.string.str_printer_status) + errMsg.toString());
        }
        
        /**
         * True only when the connection has a nonzero IP address and its supplicant state maps to
         * CONNECTED or OBTAINING_IPADDR.
         */
        private boolean checkWifiConnteted() {
            WifiManager wifiManager = (WifiManager) Activity.getSystemService(PrintPreviewActivityForPad.this, Context.WIFI_SERVICE);
            WifiInfo info = citrix.android.net.wifi.WifiManager.getConnectionInfo(wifiManager);
    
            NetworkInfo.DetailedState state = WifiInfo.getDetailedStateOf(info.getSupplicantState());
    
            if (info.getIpAddress() != 0) {
                if (state == NetworkInfo.DetailedState.CONNECTED || state == NetworkInfo.DetailedState.OBTAINING_IPADDR) {
                    return true;
                } else {
                    return false;
                }
            }
            return false;
        }
    
        /**
         * Asks ConnectivityManager whether the Wi-Fi network is connected; this decides whether
         * the HTTP probe is attempted at all.
         */
        public boolean checkWifiStatus() {
            ConnectivityManager connManager = (ConnectivityManager) Activity.getSystemService(PrintPreviewActivityForPad.this, Context.CONNECTIVITY_SERVICE);
            NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
    
            if (mWifi.isConnected()) {
                return true;
            } else {
                return false;
            }
        }
    
        /**
         * Sends one form-encoded POST to port 80 of the given address with a 3000 ms connect
         * timeout and a 3000 ms read timeout; any response, whatever its status code, counts as
         * reachable, and any exception returns false.
         */
        private boolean connCheck(String ip) {
            DefaultHttpClient mConn = citrix.org.apache.http.impl.client.DefaultHttpClient.createObject();
            String url = "http://" + ip;
            HttpPost httpPost = new HttpPost(url);
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("", ""));
    
            try {
                UrlEncodedFormEntity entityRequest = new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8);
                httpPost.setEntity(entityRequest);
                HttpClient.getParams(mConn).setParameter(CoreProtocolPNames.USE_EXPECT_CONTINUE, false);
                HttpClient.getParams(mConn).setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 3000);
                HttpClient.getParams(mConn).setParameter(CoreConnectionPNames.SO_TIMEOUT, 3000);
                HttpClient.execute(mConn, httpPost);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The connection manager is shut down on both outcomes, so each probe uses a fresh
                // client and leaves no pooled connections.
                mConn.getConnectionManager().shutdown();
            }
    
            return false;
        }
    }
}
