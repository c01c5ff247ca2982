/*
 * Prints a document on the selected network or USB printer. onCreate reads the document type and
 * page range, starts a printer status poll every 5 seconds, and after 300 ms calls
 * createPrintWork. For document type 12 that goes straight to startPrint. Otherwise the
 * EvInterface engine renders the page range into image files in the work folder, OnPrintMode
 * counts each file, and OnPrintedCount moves on to startPrint. startPrint registers three
 * callbacks with the PrinterManager singleton: requireCallbackForPrint supplies the page count and
 * image paths, dlgCallback drives the progress dialogs, and exitCallback clears the folder and
 * finishes the activity.
 */
package com.privenex.polarisprint.print;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.widget.Toast;

import citrix.android.app.Activity;
import citrix.android.content.Context;
import citrix.org.apache.http.client.HttpClient;

import com.eg.anprint.PrtManage.DocRequireInterface;
import com.eg.anprint.PrtManage.PrtManage;
import com.eg.anprint.PrtManage.PrtDocInterface;
import com.privenex.common.baseactivity.BaseActivity;
import com.privenex.common.event.SdCardListener;
import com.privenex.common.util.CMLog;
import com.privenex.common.util.FileUtils;
import com.privenex.common.util.Utils;
import com.privenex.office.actionbar.ActionTitleBar;
import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvInterface;
import com.privenex.office.evengine.EvListener;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisprint.db.PrinterDBManager;
import com.privenex.polarisprint.print.printer.PrinterItem;
import com.privenex.polarisprint.print.printer.PrinterManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.CoreProtocolPNames;

/******************************************************************************
Name        :   PrintActivity
Function    :   document file print
******************************************************************************/
public class PrintActivity extends BaseActivity implements SdCardListener, EvListener.ViewerListener
{
	private static String TAG = PrintActivity.class.getSimpleName();
	/**
	 * Set in onCreate to PrinterManager.PRINT_DIR_PATH. The engine writes page images here,
	 * getSourceFileList reads them back as the pages, and exitCallback deletes the folder's
	 * contents.
	 */
	String m_strWorkPath = null;

	/**
	 * Last orientation applied by onOrientationChanged; onConfigurationChanged compares against it
	 * so screen mode is reapplied only on a real change.
	 */
	private int m_nOrientation;

	/**
	 * Each entry is {width, height} in millimetres. The photo sizes are given in inches in their
	 * trailing comments and converted, e.g. 3.5 in × 25.4 = 88.9 mm, stored as 89.
	 */
	public interface PaperSize // X,Y
	{
	     static final int PRINT_PAPER_A4[]= { 210, 297 };			//210x297
	     static final int PRINT_PAPER_A3[]= { 297, 420 };			//297x420
	     static final int PRINT_PAPER_A5[]= { 148, 210 };			//148x210
	     static final int PRINT_PAPER_LETTER[]= { 216, 279 };		//216x279
	     static final int PRINT_PAPER_LEGAL[]= { 216, 356 };		//216x356
	     static final int PRINT_PAPER_B5[]= { 182, 257 };			//182x257
	     static final int PRINT_PAPER_EXECUTIVE[]= { 184, 267 };	//184x267
	     static final int PRINT_PAPER_PIC3[]= { 89, 127 };			//3.5x5
	     static final int PRINT_PAPER_PIC4[]= { 102, 152 };		//4x6
	     static final int PRINT_PAPER_PIC5[]= { 127, 178 };		//5x7
	     static final int PRINT_PAPER_PIC7[]= { 178, 228 };		//7x9
	}

	/**
	 * Built by setRequirCB. startPrint registers its own separate instance with the print manager.
	 */
	private requireCallbackForPrint requireCB;
	/**
	 * Refilled from the printer database on every getPrinterItem call.
	 */
	private ArrayList<PrinterItem> m_listPrinter = new ArrayList<PrinterItem>();
	/**
	 * Set when no printer is selected or when exitCallback gets exit code 1; onResume and
	 * onBackPressed check it.
	 */
	private boolean m_bPrintFinish = false;

	private ProgressDialog mPrintDialog = null;
	private ProgressDialog mFileCreateDialog = null;
	private ProgressDialog mCancelDialog = null;

	private EvInterface mEvinterface = null;
	/**
	 * Native engine handle; taken from the engine, or from the intent's INTERFACEHANDLE extra when
	 * the engine reports none (≤ 0).
	 */
	private int mInterfaceHandleValue = 0;

	/**
	 * The last nonzero entry of an odd-length page range, found in onCreate; stays 0 otherwise.
	 */
	int mEvenNumberedDuplexLastPage = 0;
	/**
	 * Type 12 is printed without the EvInterface engine; types 1 and 19 get fixed orientation and
	 * fit in startPrintJob; types 5 and 20 add a flag to the render call.
	 */
	int mDocType = 0;
	private boolean isInit = true;
	/**
	 * Number of page images produced so far (one per OnPrintMode call), or the range length for
	 * type 12; getPrintPageCount derives the sheet count from it.
	 */
	int mPrintIndex = 0;
	/**
	 * Stays true until the first error notification is sent, so the notification goes out at most
	 * once per activity.
	 */
	private boolean initError = true;

	/**
	 * Both builders are cleared and rebuilt on the Timer thread on each status check.
	 */
	private StringBuilder mPrinterStatus = new StringBuilder();
	private StringBuilder mPrinterErrorStatus = new StringBuilder();

	/**
	 * Holds the bitmap most recently handed to the engine by GetPrintBitmap.
	 */
	Bitmap bitmap;

	@Override
	public void ctx_onCreate(Bundle savedInstanceState)
	{
		CMLog.i(TAG, "****life cycle**** onCreate");
		super.ctx_onCreate(savedInstanceState);
		setContentView(R.layout.print_view);
		setTitleBar();

		Intent intent = getIntent();
		mPrintIndex = 0;
		if (intent != null)
		{
			mDocType = intent.getIntExtra("doc_type", 0);
			CMLog.i(TAG, "mDocType : " + mDocType);

			mPrintRange = intent.getIntArrayExtra("key_print_page_range");
			if(mPrintRange != null) {
				for(int i = 0; i < mPrintRange.length; i++) {
					CMLog.i(TAG, "mPrintRange[" + i + "]:" + mPrintRange[i]);
				}
			}

			getSettingValues();

			m_strWorkPath = PrinterManager.PRINT_DIR_PATH;

			// Type 12 never gets an engine interface, so mEvinterface stays null for it.
			// createPrintWork checks the same type before touching the engine.
			if (mDocType != 12)
			{
				mEvinterface = EvInterface.getInterface();

				// Fall back to the handle passed in the intent when the engine has none.
				mInterfaceHandleValue = mEvinterface.getJNIInterfaceHandleValue();
				if (mInterfaceHandleValue <= 0)
				{
					mInterfaceHandleValue = intent.getIntExtra("INTERFACEHANDLE", 0);
					// The handle from the intent is written back into the engine so later engine
					// calls use it.
					mEvinterface.SetInterfaceHandleAddress(mInterfaceHandleValue);
				}
				// Registering this activity routes the engine's OnPrintMode, OnPrintedCount and
				// GetPrintBitmap calls here.
				mEvinterface.ISetListener(this, null, null, null, null, null);
			}

			if (mPrintRange != null)
			{
				if (mDocType == 12) // printed directly, without the viewer engine
				{
					// Type 12 has no render pass to count files, so the range length is taken as
					// the page count. mPageCount is computed now because no engine listener is
					// registered for this type.
					mPrintIndex = mPrintRange.length;
					mPageCount = getPrintPageCount();
				}
				CMLog.i(TAG, "mPrintRange size : " + mPrintRange.length);
				CMLog.i(TAG, "mPrintRange[0] : " + mPrintRange[0]);

				int i;
				// Walks back over trailing zero entries, stopping at index 0 at the latest.
				for (i = mPrintRange.length - 1; i > 0 ; i--)
				{
					if (mPrintRange[i] != 0)
					{
						break;
					}
				}

				// Checks for an even index, which means an odd number of pages. For {3, 4, 5} the
				// loop stops at i = 2, so 5 is stored; for {3, 4} i = 1 and nothing is stored.
				if (i > 0 && i % 2 == 0)
				{
					mEvenNumberedDuplexLastPage = mPrintRange[i];
				}
			}
			else
			{
				// With no range passed, only page 1 is printed.
				mPrintRange = new int[1];
				mPrintRange[0] = 1;
			}

			mPrinterCheckTimer = new Timer();
			// The first check runs at once (delay 0), then every 5000 ms on the Timer's own
			// thread, not the UI thread.
			mPrinterCheckTimer.scheduleAtFixedRate(new PrinterErrorStatus(), 0, 5000);

			if (getPrinterItem() != null)
			{
				// createPrintWork runs 300 ms later on the UI thread, after onCreate has returned
				// and the layout is set.
				new Handler().postDelayed(new Runnable()
				{
					@Override
					public void run()
					{
						createPrintWork();
					}
				}, 300);
			}
			else
			{
				// Reached when printers exist but none is selected; getPrinterItem has already
				// finished the activity when the list is empty.
				Toast.makeText(Activity.getApplicationContext(this), R.string.str_print_select_printer_title, Toast.LENGTH_SHORT).show();
				m_bPrintFinish = true;
				this.setResult(RESULT_CANCELED, this.getIntent());
				CMLog.e(TAG, "onCreate printer null!!!!!");
				this.finish();
			}
		}

		// Runs even when there is no intent, so screen mode is always set to the current
		// orientation.
		onOrientationChanged();

		CMLog.i(TAG, "****life cycle**** onCreate end");
	}

	@Override
	public void ctx_onResume()
	{
		CMLog.i(TAG, "****life cycle**** onResume");
		super.ctx_onResume();

		// A finished or aborted job ends the activity as cancelled the next time it comes to the
		// front.
		if(m_bPrintFinish)
		{
			this.setResult(RESULT_CANCELED, this.getIntent());
			this.finish();
		}
	}

	@Override
	public void ctx_onPause()
	{
		CMLog.i(TAG, "****life cycle**** onPause");
		super.ctx_onPause();
	}

	@Override
	public void ctx_onBackPressed()
	{
		// A job still in progress is told to stop before the activity goes away.
		if (!m_bPrintFinish)
		{
			PrinterManager printer = PrinterManager.getInstance();

			printer.exitPrintJob();
		}
		super.ctx_onBackPressed();
	}

	@Override
	public void ctx_onDestroy()
	{
		CMLog.i(TAG, "****life cycle**** onDestroy");
		if (mPrinterCheckTimer != null)
	    {
	       mPrinterCheckTimer.cancel();
	    }

		if (mPrintDialog != null)
		{
			mPrintDialog.dismiss();
		}
		if (mCancelDialog != null)
		{
			mCancelDialog.dismiss();
		}

		super.ctx_onDestroy();
	}

	private void startPrint()
	{
		CMLog.i(TAG, "startPrint");
		exitCallback outerExitCB = new exitCallback();
		dlgCallback outerDlgCB = new dlgCallback();
		requireCallbackForPrint outerRequireCB = new requireCallbackForPrint();

		PrinterManager printer = PrinterManager.getInstance();
		// The manager is created on the work folder and all three callbacks are set before
		// startPrintJob starts the job that calls them.
		printer.createPrtManage(Activity.getApplicationContext(this), m_strWorkPath);
		printer.setExitCallback(outerExitCB);
		printer.setDlgCallback(outerDlgCB);
		printer.setRequireCallback(outerRequireCB);

		isInit = false;
		PrinterItem printerItem = getPrinterItem();
		// For USB, startPrintJob only pushes the settings, and connUsbPrinter begins the job. For
		// network printers startPrintJob both configures and starts it.
		if (printerItem.getUSBPrinter())
		{
			startPrintJob(printerItem, true);
			printer.connUsbPrinter();
		}
		else
			startPrintJob(printerItem, false);
	}

	private void dumpPrinter(PrinterItem pItem)
	{
		CMLog.i(TAG, "------------ printer info -----------");
		CMLog.i(TAG, "bEmulator:" + (int) pItem.bEmulator);
		CMLog.i(TAG, "nId:" + pItem.nId);
		CMLog.i(TAG, "nIsColorSupported:" + pItem.nIsColorSupported);
		CMLog.i(TAG, "nIsEmulatorSupported:" + pItem.nIsEmulatorSupported);
		CMLog.i(TAG, "strDescription:" + pItem.strDescription);
		CMLog.i(TAG, "strErrStatus:" + pItem.strErrStatus);
		CMLog.i(TAG, "strIp:" + pItem.strIp);
		CMLog.i(TAG, "strStatus:" + pItem.strStatus);
		CMLog.i(TAG, "strSysName:" + pItem.strSysName);
		CMLog.i(TAG, "------------ printer info -----------");
	}

	/**
	 * Cached by getPrinterItem and read by the status timer and by startPrintJob for the emulator
	 * setting.
	 */
	private PrinterItem mPrinter = null;
    private PrinterItem getPrinterItem()
    {
    	PrinterDBManager prd = PrinterDBManager.getInstance(Activity.getApplicationContext(this));

		prd.reflashPrinterList(m_listPrinter);
		// An empty list finishes the activity here. A list with no selected printer falls through
		// to return null without finishing and leaves mPrinter unchanged.
		if(m_listPrinter.size() != 0)
		{
            for (PrinterItem pi : m_listPrinter)
            {
                if (pi.isSelected())
                {
                	mPrinter = pi;
                	return mPrinter;
                }
            }
		}
		else
		{
			Toast.makeText(Activity.getApplicationContext(this), R.string.str_error_no_printer_info, Toast.LENGTH_SHORT).show();
			this.setResult(RESULT_CANCELED, this.getIntent());
			this.finish();
			return null;
		}
		return null;
    }

	final void createPrintWork()
	{
		//get selected print page & create tmp image
		//call evinterface printer
		CMLog.i(TAG, "createPrintWork start");

		if (mDocType == 12)
		{
			startPrint();
		}
		else
		{
			// The dialog is built once; its maximum is the number of entries in the page range.
			if (mFileCreateDialog == null)
			{
				mFileCreateDialog = new ProgressDialog(PrintActivity.this);
				mFileCreateDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
				mFileCreateDialog.setTitle(R.string.str_print_preview_creating);
				mFileCreateDialog.setCancelable(false);
				mFileCreateDialog.setCanceledOnTouchOutside(false);
				mFileCreateDialog.setMax(mPrintRange.length);
				// The Cancel button cancels the dialog, which fires the cancel listener below: the
				// engine render is stopped and the activity finishes.
				mFileCreateDialog.setButton(Activity.getString(PrintActivity.this, android.R.string.cancel), new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						mFileCreateDialog.cancel();
					}
				});
				mFileCreateDialog.show();
				mFileCreateDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
				{
					@Override
					public void onCancel(DialogInterface dialog)
					{
						EvInterface.getInterface().ICancel();
						finish();
					}
				});
			}

			int nRetType = 0;
			nRetType = 2;
			// The flags are 2 in all cases, plus 0x100 for types 5 and 20, e.g. 2 | 0x100 = 0x102.
			if (mDocType == 5 || mDocType == 20)
			{
				nRetType |= 0x100;
			}
			int startPage = 0, endPage = 0;
			if (mPrintRange.length == 1)
			{
				startPage = mPrintRange[0];
				endPage = mPrintRange[0];
			}
			else
			{
				startPage = mPrintRange[0];
				// The range is treated as consecutive pages from its first entry: {3, 4, 5} gives
				// pages 3 to 5.
				endPage = mPrintRange[0] + mPrintRange.length - 1;
			}

			int margin = dpiToMargin();
			CMLog.i(TAG, "margin : " + margin);

			CMLog.i(TAG, "call ISetPrintEx to:" + startPage + " from:" + endPage + " nRetType:" + nRetType);
			// The same margin is passed for all four sides. Output goes to m_strWorkPath, where
			// getSourceFileList later picks it up.
			mEvinterface.ISetPrintEx(convertDPI(), startPage, endPage, null, nRetType, null, m_strWorkPath, margin, margin, margin, margin);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration _newConfig)
	{
		if(mActionTitleBar != null)
			mActionTitleBar.onLocaleChanged();
		if(null != mActionTitleBar)
		{
			mActionTitleBar.changeActionTitleBarHeight();
		}
		if(m_nOrientation != _newConfig.orientation)
		{
			onOrientationChanged();
		}

		super.onConfigurationChanged(_newConfig);
	}

	private void onOrientationChanged()
	{
		m_nOrientation = Activity.getResources(this).getConfiguration().orientation;
		Utils.setScreenMode( getWindow(), m_nOrientation );
	}

    public void setTitleBar()
    {
		if(mActionTitleBar == null)
		{
			// title
			mActionTitleBar = new ActionTitleBar(this, R.id.actiontitlebar_layout, 4, 292 );
			mActionTitleBar.setTitle(R.string.str_print_title);
			mActionTitleBar.show();
		}
	}

	/* maps the print quality to the engine's resolution setting */
	private int convertDPI()
	{
		// An unknown quality keeps 6, the same value as quality 3.
		int dpi = 6;

		switch (mPrintQuality)
		{
		case 0:
			dpi = 2;
			break;
		case 1:
			dpi = 4;
			break;
		case 2:
			dpi = 5;
			break;
		case 3:
			dpi = 6;
			break;
		default:
			break;
		}

		CMLog.i(TAG, "convertDPI : " + dpi);
		return dpi;
	}

	/* maps the print quality to the page margin passed to the engine */
	private int dpiToMargin()
	{
		// Each margin is one sixth of the dpi that setRequirCB uses for the same quality: 100/6 ≈
		// 16, 200/6 ≈ 33, 300/6 = 50, 600/6 = 100. An unknown quality keeps 100.
		int margin = 100;

		switch (mPrintQuality)
		{
		case 0:
			margin = 16;
			break;
		case 1:
			margin = 33;
			break;
		case 2:
			margin = 50;
			break;
		case 3:
			margin = 100;
			break;
		default:
			break;
		}

		CMLog.i(TAG, "dpiToMargin : " + margin);
		return margin;
	}

	class PrinterErrorStatus extends TimerTask
	{
		@Override
        public void run()
        {
			CMLog.i(TAG, "PrinterErrorStatus start");

			// Does nothing until getPrinterItem has set mPrinter, and never checks USB printers.
			if (mPrinter != null && mPrinter.getUSBPrinter() == false)
			{
				// connCheck can block for up to its 3 s connect and 3 s read timeouts; this runs
				// on the Timer thread, so the UI thread is not held.
				boolean isPinged = connCheck(mPrinter.getIp());
				if (isPinged == true)
				{
					PrinterManager printerManager = PrinterManager.getInstance();

					PrtManage.PrinterStatus printerStatus = printerManager.getPrinterStatus(mPrinter.getIp());
					if (printerStatus != null)
					{
						mPrinterStatus.setLength(0);
						mPrinterErrorStatus.setLength(0);

						// getIdentifier returns 0 when no string has that name, so an unknown
						// status code appends nothing. Status 3 looks up "str_prt_stat_msg_3".
						int resIsStatus = Activity.getResources(PrintActivity.this).getIdentifier("str_prt_stat_msg_" + printerStatus.printerStatus, "string", Activity.getPackageName(PrintActivity.this));

						if (resIsStatus != 0)
						{
							mPrinterStatus.append(Activity.getString(PrintActivity.this, resIsStatus));
						}

						// BitCheck returns the set bit numbers as strings, which are parsed back
						// to ints below.
						List<String> errorBITs = Utils.BitCheck(printerStatus.printerErrorState);

						if(errorBITs.size() > 0)
						{
							int resIsError = 0;
							int errorState = 0;

							for(int x = 0; x < errorBITs.size(); x++)
							{
								errorState = Integer.parseInt(errorBITs.get(x));
								CMLog.i(TAG, "PrinterErrorStatus error occur! BIT:" + errorState);

								resIsError = Activity.getResources(PrintActivity.this).getIdentifier("str_prt_err_msg_" + errorState, "string", Activity.getPackageName(PrintActivity.this));

								// The separator depends only on position, so a bit that appends no
								// text still adds a comma. For bits [13, 2] the result is ", "
								// followed by the text for bit 2.
								if (x >= 1)
								{
									mPrinterErrorStatus.append(", ");
								}

								// Bits 1–12 and 14 append their message; 13 and any other bit
								// append nothing.
								switch (errorState)
								{
									case 1 :
										mPrinterErrorStatus.append(Activity.getString(PrintActivity.this, resIsError));
										break;
									case 2 :
										mPrinterErrorStatus.append(Activity.getString(PrintActivity.this, resIsError));
										break;
									case 3 :
										mPrinterErrorStatus.append(Activity.getString(PrintActivity.this, resIsError));
										break;
									case 4 :
										mPrinterErrorStatus.append(Activity.getString(PrintActivity.this, resIsError));
										break;
									case 5 :
										mPrinterErrorStatus.append(Activity.getString(PrintActivity.this, resIsError));
										break;
									case 6 :
										mPrinterErrorStatus.append(Activity.getString(PrintActivity.this, resIsError));
										break;
									case 7 :
										mPrinterErrorStatus.append(Activity.getString(PrintActivity.this, resIsError));
										break;
									case 8 :
										mPrinterErrorStatus.append(Activity.getString(PrintActivity.this, resIsError));
										break;
									case 9 :
										mPrinterErrorStatus.append(Activity.getString(PrintActivity.this, resIsError));
										break;
									case 10 :
										mPrinterErrorStatus.append(Activity.getString(PrintActivity.this, resIsError));
										break;
									case 11 :
										mPrinterErrorStatus.append(Activity.getString(PrintActivity.this, resIsError));
										break;
									case 12 :
										mPrinterErrorStatus.append(Activity.getString(PrintActivity.this, resIsError));
										break;
									case 14 :
										mPrinterErrorStatus.append(Activity.getString(PrintActivity.this, resIsError));
										break;
									default :
										break;
								}
							}

							// Only the first non-empty error text triggers a notification; later
							// errors update the builder but are not posted.
							if (initError)
							{
								if (mPrinterErrorStatus.length() > 0)
								{
									sendNotification();
									initError = false;
								}
							}
						}
					}
				}
			}
        }

		private boolean connCheck(String strIp)
		{
			DefaultHttpClient client = citrix.org.apache.http.impl.client.DefaultHttpClient.createObject();
            String url = "http://";
            url += strIp;

            HttpPost post = new HttpPost(url);

            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("", ""));

            boolean ret = false;
            try
            {
            	post.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
            	HttpClient.getParams(client).setParameter(CoreProtocolPNames.USE_EXPECT_CONTINUE, false) ;
            	HttpClient.getParams(client).setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 3000);
            	HttpClient.getParams(client).setParameter(CoreConnectionPNames.SO_TIMEOUT, 3000) ;

            	HttpClient.execute(client, post);
            	ret = true;
            }
            catch(Exception e)
            {
            	e.printStackTrace();
            }
            finally
            {
            	// The connection manager is shut down on success and failure alike, so each probe
            	// releases its connections.
            	client.getConnectionManager().shutdown();
            }

            CMLog.i(TAG, "connCheck ret:" + ret);
            return ret;
		}

		private void sendNotification()
		{
			NotificationManager nm = (NotificationManager)Context.getSystemService(mContext, "notification");

	        Notification n = new Notification(R.drawable.popup_ico_printing, mPrinterErrorStatus.toString(), System.currentTimeMillis());

	        Intent i = new Intent(mContext, NotificationConfirm.class);
	        // Tapping the notification opens NotificationConfirm.
	        PendingIntent pi = PendingIntent.getActivity(mContext, 0, i, 0);

	        n.setLatestEventInfo(mContext, Context.getString(mContext, R.string.dm_print_option), mPrinterErrorStatus.toString(), pi);

	        // The fixed id 1234 means a repeated post would replace the earlier notification
	        // rather than add another.
	        nm.notify(1234, n);
	        CMLog.e(TAG, "sendNotification errormsg:" + mPrinterErrorStatus.toString());
		}
	}

	public void startPrintJob(PrinterItem pItem, boolean isUSB)
	{
		CMLog.i(TAG, "startPrintJob isUSB:" + isUSB + " printer:" + pItem);
		dumpPrinter(pItem);

		PrinterManager printerManager = PrinterManager.getInstance();

		printerManager.setPageSize(mPaperSize);
		printerManager.setColorMode(mColorMode);
		printerManager.setQuality(mPrintQuality);
		printerManager.setNumberOfCopyPrint(mCopyCount);

		if (!isUSB)
		{
			printerManager.setUseUsbPrinter(isUSB);
			printerManager.setPrinterIp(pItem.getIp());
			// mPrinter is the same item as pItem here, since getPrinterItem sets both.
			printerManager.setPrinterEmulator(mPrinter.isEmulatorSupported());
		}

		// Collation is on only when the setting is exactly 1.
		printerManager.setCollate(mCollate == 1);

		printerManager.setNup(mNupCount);
		if (mNupCount > 0)
		{
			printerManager.setNupOrder(mNupOrder);
		}

		// Types 1 and 19 always print with orientation 1 and fit mode 0; all other types use the
		// chosen orientation and fit mode 2.
		if (mDocType == 1 || mDocType == 19)
		{
			printerManager.setPaperOrientation(1);
			printerManager.setAutoFit(0);
		}
		else
		{
			printerManager.setPaperOrientation(mPaperOrientation);
			printerManager.setAutoFit(2);
		}

		printerManager.setNupBorder(mPrintBorder);
		printerManager.setMirrorMode(mPrintMirror);
		printerManager.setDuplexMode(mDuplex);

		if (mDuplex > 0)
		{
			printerManager.setDuplexOrder(mDuplexOrder);
		}

		// set by default.
		printerManager.setAlignmentMode(0);
		printerManager.dump();

		// Permits every operation, disk and network included, on the calling thread from here on,
		// before the job starts.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();

		StrictMode.setThreadPolicy(policy);
		if (!isUSB)
		{
			if (printerManager.startPrintJob())
			{
				CMLog.d(TAG, "StartPrintJob successfully!!");
			}
			else
			{
				CMLog.d(TAG, "StartPrintJob failed!!");
				// A network start failure still returns RESULT_OK to the caller.
				this.setResult(RESULT_OK, this.getIntent());
				this.finish();
			}
		}
	}

	/* calculate total page number */
	public int RequireTotalPageNumberForPrint(final int[] pageSize, final int orientation)
	{
		int pageCount = 0;
		// The folder is listed again on each call, so the count reflects files present now; a
		// failed listing gives 0.
		File[] fs = getSourceFileList();

		if (fs != null)
			pageCount = fs.length;
		CMLog.d(TAG, "RequireTotalPageNumberForPrint!! + " + pageCount);

		return pageCount;
	}

	/* provide data of particular page */
	public String RequirePrintDataForPrint(final int[] pageSize, final int orientation, final int pageID, final int[] imageBufferBytes, final int imageType)
	{
		String path = null;
		File[] fs = getSourceFileList();

		if (fs != null && fs.length > 0)
		{
			// pageID is 1-based and must lie between 1 and the file count: page 1 maps to the
			// first file in sorted order.
			path = fs[pageID - 1].getAbsolutePath();
			CMLog.d(TAG, "RequirePrintDataForPrint!! + " + path);
		}

		CMLog.d(TAG, "RequirePrintDataForPrint ret path:" + path);
		// An empty path is reported as null, the same as no files.
		return path == null || path.length() == 0 ? null : path;
	}

	/**
	 * Adapter handed to the print manager; both calls forward to the activity's methods, which
	 * read the rendered image files.
	 */
	public final class requireCallbackForPrint implements DocRequireInterface
	{
		@Override
		public int RequireDocTotalPageNumberCallback(final int[] pageSize, final int orientation)
		{
			CMLog.d(TAG, "RequireDocTotalPageNumberCallback!!");
			return RequireTotalPageNumberForPrint(pageSize, orientation);
		}

		@Override
		public String RequirePrintDataCallback(final int[] pageSize, final int orientation, final int pageID, final int[] imageBufferBytes, final int imageType)
		{
			CMLog.d(TAG, "RequirePrintDataCallback!!");
			return RequirePrintDataForPrint(pageSize, orientation, pageID, imageBufferBytes, imageType);
		}
	}

	private void setRequirCB()
	{
		// Computes a page bitmap size and calls both callback methods directly, asking for the
		// last file's data.
		requireCB = new requireCallbackForPrint();

		int[] pageSize = paperSize(mPaperSize);

		int dpi = 0;

		switch(mPrintQuality)
		{
		case 3:
			dpi = 600;
			break;
		case 2:
			dpi = 300;
			break;
		case 1:
			dpi = 200;
			break;
		case 0:
			dpi = 100;
			break;
		}

		// Converts millimetres to pixels: A4 width at 300 dpi is 210 × 300 / 25.4 ≈ 2480.3,
		// truncated to 2480.
		int width = (int)(pageSize[0] * dpi / 25.4);
		int height = (int)(pageSize[1] * dpi / 25.4);

		// Subtracts a third of the dpi (200 px at 600 dpi), matching the two dpiToMargin margins.
		// A4 at 300 dpi becomes 2380 × 3407.
		height -= (dpi * 200 / 600);
		width -= (dpi * 200 / 600);

		int[] bitMaptSize = {width, height};

		requireCB.RequireDocTotalPageNumberCallback(pageSize, m_nOrientation);
		requireCB.RequirePrintDataCallback(pageSize, m_nOrientation, getSourceFileList().length, bitMaptSize, mColorMode);
	}

	/**
	 * Maps the paper setting 0–10 to PaperSize; any other value returns null. The shared constant
	 * array itself is returned, not a copy.
	 */
	private int[] paperSize(int size)
	{
		int[] pageSize = null;
        switch (size)
        {
        case 0:
            pageSize = PaperSize.PRINT_PAPER_A4;
            break;

        case 1:
            pageSize = PaperSize.PRINT_PAPER_A3;
            break;

        case 2:
            pageSize = PaperSize.PRINT_PAPER_A5;
            break;

        case 3:
            pageSize = PaperSize.PRINT_PAPER_LETTER;
            break;

        case 4:
            pageSize = PaperSize.PRINT_PAPER_LEGAL;
            break;

        case 5:
            pageSize = PaperSize.PRINT_PAPER_B5;
            break;

        case 6:
            pageSize = PaperSize.PRINT_PAPER_EXECUTIVE;
            break;

        case 7:
            pageSize = PaperSize.PRINT_PAPER_PIC3;
            break;

        case 8:
            pageSize = PaperSize.PRINT_PAPER_PIC4;
            break;

        case 9:
            pageSize = PaperSize.PRINT_PAPER_PIC5;
            break;

        case 10:
            pageSize = PaperSize.PRINT_PAPER_PIC7;
            break;

        default :
        	break;
        }

        return pageSize;
	}

	private File[] getSourceFileList()
	{
		File[] sources = null;
		try
		{
			CMLog.e("", "getSourceFileList m_strWorkPath :" + m_strWorkPath);
			// Lists only image extensions; any exception is printed and the method returns null.
			sources = FileUtils.getFileList(m_strWorkPath, new String[]{"png", "jpg", "jpeg", "gif", "bmp"});
			// The folder lists in no set order; page files differ only in their number, so a
			// shorter name is an earlier page, and names of one length sort as text.
			if (sources != null)
				Arrays.sort(sources, new Comparator<File>() {
					@Override
					public int compare(File a, File b) {
						// For "9.png" and "10.png", 5 − 6 < 0 puts page 9 first, where a plain
						// text sort would put "10" first.
						int d = a.getName().length() - b.getName().length();
						return d != 0 ? d : a.getName().compareTo(b.getName());
					}
				});
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return sources;
	}

	@Override
	public void OnProgress(int nProgressType, int nProgressValue)
	{
		// Progress is only logged; the dialog's bar moves in OnPrintMode instead.
		if(mFileCreateDialog != null && mFileCreateDialog.isShowing() == true)
		{
			CMLog.e("", "mFileCreateDialog nProgressValue : " + nProgressValue);
		}
	}

	/*
	 * returns the bitmap to print.
	 */
	@Override
	public Bitmap GetPrintBitmap(int w, int h)
	{
		CMLog.i(TAG, "GetPrintBitmap  w : " + w + ", h : " + h);

		// A new RGB_565 bitmap (2 bytes per pixel, no alpha) is made on each call and replaces the
		// field's reference.
		bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);

		return bitmap;
	}

	private void SaveBitmapToFileCache(Bitmap bitmap, String strFilePath)
	{
		// The file name is always a.png, so each save overwrites the last; being a png,
		// getSourceFileList would list it with the pages.
		File file = new File(strFilePath + "/a.png");
		OutputStream out = null;
		CMLog.i(TAG, "SaveBitmapToFileCache ");
		try
		{
			 file.createNewFile();
			 out = new FileOutputStream(file);
			 // PNG is lossless, so the quality value 100 has no effect.
			 bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			try
			{
				if (out != null)
				{
					out.close();
				}
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}

		}
	}

	@Override
	public void OnPrintCompleted(int nZoomScale)
	{
		CMLog.i(TAG, "OnPrintCompleted zoomScale:" + nZoomScale);
	}

	@Override
	public void OnPrintMode(String strPrintFile)
	{
		// Called once per rendered page file. mFileCreateDialog exists here because
		// createPrintWork builds it before ISetPrintEx.
		mPrintIndex++;
		CMLog.i(TAG, "OnPrintMode mPrintIndex:" + mPrintIndex + " strPrintFile:" + strPrintFile);
		mFileCreateDialog.incrementProgressBy(1);
	}

	@Override
	public void OnPrintedCount(int printedPageCount)
	{
		CMLog.d(TAG, "OnPrintedCount : " + printedPageCount);
		CMLog.d(TAG, "mFileCreateDialog : " + mFileCreateDialog);

		// mPrintIndex now holds the number of rendered files, so the sheet count can be fixed
		// before the print dialog takes it as its maximum.
		mPageCount = getPrintPageCount();
		// Only the engine path creates this dialog; the print starts 300 ms after it is dismissed.
		if (mFileCreateDialog != null)
		{
			mFileCreateDialog.dismiss();
			new Handler().postDelayed(new Runnable()
	        {
				@Override
				public void run()
				{
					startPrint();
				}
			}, 300);
		}
	}

	private int getPrintPageCount()
	{
	    // Ceiling division by pages per sheet (mNupCount 1 → 2, 2 → 4, others → 8). Five pages at
	    // mNupCount 1 give 5 / 2 = 2 with remainder 1, so 3 sheets.
	    if (mNupCount == 0)
	    {
	        return mPrintIndex;
	    }
	    else
	    {
	        int nupCount = 0;
	        if (mNupCount == 1)
	        {
	            nupCount = 2;
	        }
	        else if (mNupCount == 2)
	        {
	            nupCount = 4;
	        }
	        else
	        {
	            nupCount = 8;
	        }

	        int result = mPrintIndex / nupCount;
	        if (mPrintIndex % nupCount > 0)
	        {
	            result++;
	        }
	        return result;
	    }
	}

	@Override
	public void OnTerminate()
	{
	}

	/**
	 * Created in onCreate and cancelled by onDestroy or exitCallback; cancelling a Timer twice has
	 * no further effect.
	 */
	private Timer mPrinterCheckTimer = null;
	@Override
	public void OnLoadComplete(int bResult)
	{
	}

	@Override
	public void OnLoadFail(int errorCode)
	{
	}

	private final class exitCallback implements PrtManage.prtManageExitCallBack
	{
		@Override
		public void onManageExit(int nExitCount, int nCurPage)
		{
			CMLog.e("exitCallback", "onManageExit exitCode: " + nExitCount);

			// Only exit code 1 marks the job finished; every exit code still clears the folder and
			// finishes below.
			if (nExitCount == 1)
			{
				m_bPrintFinish = true;
			}


			// The rendered page images are removed, so the next print run starts from an empty
			// folder.
			FileUtils.deleteDirectory(m_strWorkPath, false);
			CMLog.e("exitCallback", "exitCallback delete file");

			if (mPrinterCheckTimer != null)
			{
				mPrinterCheckTimer.cancel();
			}
			CMLog.i(TAG, "exitCallback : " + nExitCount + ", hasWindowFocus : " + hasWindowFocus());
			// The cancel spinner is dismissed here only while the window has focus; otherwise its
			// 10-second timer may still dismiss it.
			if (mCancelDialog != null && mCancelDialog.isShowing() && hasWindowFocus())
			{
				mCancelDialog.dismiss();
			}
			if (mPrintDialog != null && mPrintDialog.isShowing())
			{
				mPrintDialog.dismiss();
			}


			Intent intent = getIntent();
			// Every exit, cancelled or complete, returns RESULT_OK.
			setResult(RESULT_OK, intent);
			finish();
		}
	}

	private final class dlgCallback implements PrtManage.prtManageDlgCallBack
	{
		/**
		 * curPageId is the last page seen (−1 before any), and curPageProgress is the number of
		 * page changes counted into the bar.
		 */
		private int curPageId = -1;
		private int curPageProgress = 0;

		@Override
		public void onLoadingDlgDismiss()
		{
			CMLog.i(TAG, "dlgCallback onLoadingDlgDismiss");
			if (mPrintDialog == null)
			{
				return;
			}

			// Dismissal is skipped without window focus, leaving the dialog for exitCallback to
			// close.
			if (hasWindowFocus())
			{
				mPrintDialog.dismiss();
			}
		}

		@Override
		public void replacePaperDlgShow(final Handler handler, boolean isFront)
		{
			CMLog.i(TAG, "dlgCallback replacePaperDlgShow isPrintFront:" + isFront);

			AlertDialog.Builder builder = new AlertDialog.Builder(PrintActivity.this);

			// Both sides show the same replace-paper message.
			if (isFront)
			{
				builder.setMessage(R.string.str_print_replace_paper);
			}
			else
			{
				builder.setMessage(R.string.str_print_replace_paper);
			}

			builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					// Posts MANUAL_DUPLEX_OK to the print manager's handler. The dialog can't be
					// cancelled, so OK is the only way to continue.
					handler.sendEmptyMessage(PrtDocInterface.MANUAL_DUPLEX_OK);
			}
			});
			builder.setCancelable(false);
			builder.create();
			builder.show();
		}

		@Override
		public void onLoadingDlgShow(int progressType, int page, int percent)
		{
			String message = null;
			CMLog.i(TAG, "onLoadingDlgShow state: " + progressType + " num:" + page + " progress:" + percent);

			// Any other progress type leaves the message null.
			switch (progressType)
			{
				case 1:
					message = Activity.getString(PrintActivity.this, R.string.str_document_init);
					break;
				case 2:
					message = String.format(Activity.getString(PrintActivity.this, R.string.str_document_output), (page)) + "(" + (percent) + "%)";
					break;
				case 3:
					message = Activity.getString(PrintActivity.this, R.string.str_document_contrasts) + "(" + (percent) + "%)";
					break;
				default:
					break;
			}

			// The first call only builds the dialog, with its maximum fixed at the current
			// mPageCount; the message and showing start with the second call.
			if (mPrintDialog == null)
			{
				mPrintDialog = new ProgressDialog(PrintActivity.this);
				mPrintDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
				mPrintDialog.setTitle(R.string.str_print_progress);
				mPrintDialog.setIcon(R.drawable.popup_ico_printing);
				mPrintDialog.setCancelable(false);
				mPrintDialog.setCanceledOnTouchOutside(false);
				mPrintDialog.setMax(mPageCount);
				mPrintDialog.setButton(Activity.getString(PrintActivity.this, android.R.string.cancel), new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						CMLog.i(TAG, "onLoadingDlgShow cancel click");
						mCancelDialog = new ProgressDialog(PrintActivity.this);
						mCancelDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
						mCancelDialog.setCancelable(false);
						mCancelDialog.setCanceledOnTouchOutside(false);
						mCancelDialog.setMessage(Activity.getString(PrintActivity.this, R.string.str_print_cancel));
						mCancelDialog.show();

						PrinterManager printerManager = PrinterManager.getInstance();
						printerManager.exitPrintJob();

						// The spinner closes itself after 10 s if it is still showing and the
						// window has focus; exitCallback may close it sooner.
						new Handler().postDelayed(new Runnable()
						{
							@Override
							public void run()
							{
								if (mCancelDialog != null && mCancelDialog.isShowing() && hasWindowFocus())
								{
									mCancelDialog.dismiss();
								}
							}
						}, 10000);
					}
				});
			}
			else
			{
				mPrintDialog.setMessage(message);
				// The bar advances once per change of page: pages 1, 1, 2, 2, 3 give progress 0,
				// 0, 1, 1, 2.
				if (curPageId == -1)
				{
					curPageId = page;
				}
				else
				{
					if (curPageId != page)
					{
						curPageId = page;
						mPrintDialog.setProgress(++curPageProgress);
					}
				}

				// Shown only while the window has focus, and not re-shown if already visible.
				if (mPrintDialog.isShowing() == false && hasWindowFocus())
				{
					mPrintDialog.show();
				}
			}
		}
	}

    /**
     * Runs the task on AsyncTask's default background executor and returns the started task;
     * nothing is posted back to the UI thread.
     */
    public AsyncTask<Void, Void, Void> runAsync(final Runnable aTask)
    {
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>()
        {
            @Override
            protected Void doInBackground(Void... params)
            {
                aTask.run();
                return null;
            }
        };

        return task.execute();
    }

// Viewer Listener Default Unuse Functions
    @Override
	public void OnPageMove(int nCurPage, int nTotalPage, int nScrollType) {}

	@Override
	public void OnBFinalDrawBitmap(int Reserved) {}

	@Override
	public String OnGetResID(int nStrID) { return null; }

	@Override
	public void OnObjectPoints(EV.EDITOR_OBJECT_POINTARRAY setValue) {}

	@Override
	public Bitmap GetThumbnailBitmap(int nPageNum, int w, int h)
	{
		return null;
	}

	@Override
	public void OnDrawThumbnailBitmap(int nPageNum) {}

	@Override
	public Bitmap GetPageThumbnailBitmap(int nPageNum, int w, int h)
	{
		return null;
	}

	@Override
	public void OnDrawGetPageThumbnail(int nPageNum) {}

	@Override
	public Bitmap GetChartThumbnailBitmap(int nChartNum, int w, int h)
	{
		return null;
	}

	@Override
	public void OnDrawGetChartThumbnail(int nChartNum) {}

	@Override
	public void onLocaleChange(int nLanguage) {}

	@Override
	public void OnEditCopyCut(int nCopyCut, int nExcute,
			int nResult, String strText, String strTextRev, int nStatus) {}

	@Override
	public void OnCloseDoc() {}

	@Override
	public void OnTextToSpeachString(String strText) {}

	@Override
	public void OnProgressStart(int nProgressType)
	{
	}

	@Override
	public void OnSearchMode(int nSearchType, int nSearchCount, int nCurrentPage, int nTotalPage)
	{
	}

	@Override
	public void OnTotalLoadComplete()
	{
	}

	@Override
    public Bitmap GetBitmap(int w, int h, boolean bShowAutomap)
    {
        return null;
    }

	@Override
	public void OnDrawBitmap(int caller, int nPageNum) {}

}
