/*
 * Turns numeric warning codes from the print manager into user feedback and print-job control.
 * When a delegate has been registered through setCallback, onManageWarning hands it every code.
 * Otherwise it picks a localized message, may cancel the document engine's work, shows a toast and
 * a status-bar notification, and usually ends the job through PrinterManager. Code 12 instead
 * compares the printer selected in the database with the USB printer, then either asks the user to
 * stop or switches to USB printing. The static PrinterManager.isUserCancel flag hides the message
 * and is reset after each warning that is handled here.
 */
package com.privenex.polarisprint.print.printer;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.eg.anprint.PrtManage.PrtManage;
import com.privenex.common.util.CMLog;
import com.privenex.office.evengine.EvInterface;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisprint.db.PrinterDBManager;
import com.privenex.polarisprint.print.NotificationConfirm;

import java.util.ArrayList;

public class WarningCallback implements PrtManage.prtManageWarningCallBack {

	private static String TAG = WarningCallback.class.getSimpleName();
	
	private Context mContext = null;

	/**
	 * When non-null, this receives every warning in place of the handling below, so no message,
	 * cancel or exitPrintJob call happens here.
	 */
	PrtManage.prtManageWarningCallBack callBack = null;

	public WarningCallback(Context context) {
		mContext = context;
	}

	public void setCallback(PrtManage.prtManageWarningCallBack callBack) {
		this.callBack = callBack;
	}

	@Override
	public void onManageWarning(int errCode) {
		if (callBack != null) {
			callBack.onManageWarning(errCode);
		} else {
			// Stays null for code 12 and for any code outside 1 to 12, so no toast or notification
			// is shown for those.
			String script = null;
			
			switch (errCode) {
			
				case 1:
					script = citrix.android.content.Context.getString(mContext, R.string.str_print_error_render_page);
					// Codes 1, 2, 7, 8 and 9 also call ICancel on the document engine before the
					// job is ended below; the other codes only set the message.
					EvInterface.getInterface().ICancel();
					break;
				case 2:
					script = citrix.android.content.Context.getString(mContext, R.string.str_print_error_render_illegal);
					EvInterface.getInterface().ICancel();
					break;
				case 3:
					script = citrix.android.content.Context.getString(mContext, R.string.str_print_error_file_not_exist);
					break;
				case 4:
					script = citrix.android.content.Context.getString(mContext, R.string.str_print_error_initial);
					break;
				case 5:
					script = citrix.android.content.Context.getString(mContext, R.string.str_print_error_finish_printing);
					// 인쇄 작업을 종료하지는 않는다.
					break;
				case 6: 
					script = citrix.android.content.Context.getString(mContext, R.string.str_print_error_limit_versioin);
					break;
				case 7:
					script = citrix.android.content.Context.getString(mContext, R.string.str_print_error_ip_connect);
					EvInterface.getInterface().ICancel();
					break;
				case 8:
					script = citrix.android.content.Context.getString(mContext, R.string.str_print_error_print_range);
					EvInterface.getInterface().ICancel();
					break;
				case 9:
					script = citrix.android.content.Context.getString(mContext, R.string.str_print_error_write_data);
					EvInterface.getInterface().ICancel();
					break;
				case 10:
					script = citrix.android.content.Context.getString(mContext, R.string.str_print_error_usb_search_fail);
					break;
				case 11:
					script = citrix.android.content.Context.getString(mContext, R.string.str_print_error_usb_connect_fail);
					break;
				case 12:
					// The USB check runs only while the USB printer is not already open; if no
					// printer is selected, nothing changes and only the log line below runs.
					if(!PrinterManager.isOpenUsbPrinter ){
						PrinterItem mPrinterInfo = getSeletedPrinter();
						if(mPrinterInfo !=null){
							// A description that differs from the USB printer's make and model
							// means the selected printer is not the USB one.
							if(!mPrinterInfo.getDescription().equals(PrinterManager.getInstance().getUsbPrinterMakeModel()) ){
								// 선택되어 있는 프린터가 USB 프린터가 아닙니다.
								AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
								builder.setTitle(R.string.dm_print_option);
								builder.setMessage(R.string.str_print_error_usb);
								builder.setCancelable(false);
								builder.setNeutralButton(android.R.string.ok,new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,int which) {
										PrinterManager.getInstance().exitPrintJob();
									}
								});
								builder.create();
								builder.show();
								// Leaving the switch here skips the "connect usb" log; the job is
								// ended later, when the user presses OK in the dialog.
								break;
							}else{
								// The selection matches the USB printer, so USB mode is turned on
								// and the job is started again instead of being ended.
								PrinterManager.getInstance().setUseUsbPrinter(true);
								PrinterManager.getInstance().startPrintJob();
							}
						}
					}
					CMLog.e(TAG, "connect usb!!");
					break;
			}
			
			// A cancel started by the user still arrives as a warning, so its message is
			// suppressed.
			if ( null != script && !PrinterManager.isUserCancel) {
				Toast.makeText(mContext, script, Toast.LENGTH_LONG).show();
				NotificationManager notiManager = (NotificationManager) citrix.android.content.Context
						.getSystemService(mContext, Context.NOTIFICATION_SERVICE);

				Notification notification = new Notification(R.drawable.popup_ico_printing, script, System.currentTimeMillis());

				Intent intent = new Intent(mContext, NotificationConfirm.class);
				PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0, intent, 0);
				notification.setLatestEventInfo(mContext, citrix.android.content.Context.getString(mContext, R.string.dm_print_option), script, pendingIntent);
				notiManager.notify(1234, notification);
			}
			
			// Reset so that the next warning is shown again.
			if (PrinterManager.isUserCancel) {
				PrinterManager.isUserCancel = false;
			}
			
			CMLog.e(TAG, "onManageWarning errMsg : " + script);
			CMLog.e(TAG, "onManageWarning errCode : " + errCode);
			
			// Every code except 12 and 5 ends the job, including unknown codes, which show no
			// message.
			if(errCode != 12 && errCode != 5)
				PrinterManager.getInstance().exitPrintJob();
		}
	}
	
	/**
	 * Reloads the printer list from the database and returns the last item marked as selected, or
	 * null when none is selected.
	 */
	private PrinterItem getSeletedPrinter(){
	    ArrayList<PrinterItem> printerList = new ArrayList<PrinterItem>();
	    PrinterItem mPrinterInfo = null;
	    
	    PrinterDBManager.getInstance(mContext).reflashPrinterList(printerList);
	    for (int i = 0 ; i < printerList.size() ; i++) {
	        PrinterItem item = printerList.get(i);
	        if (item.isSelected())
	            mPrinterInfo = item;
	    }
	    
	    return mPrinterInfo;
	}
	
			
}
