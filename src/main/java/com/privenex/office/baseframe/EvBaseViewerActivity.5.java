package com.privenex.office.baseframe;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import citrix.android.app.Activity;
import citrix.android.content.pm.PackageManager;
import com.privenex.common.baseactivity.BaseActivity;
import com.privenex.common.define.CMDefine;
import com.privenex.common.define.CMModelDefine;
import com.privenex.common.event.SdCardListener;
import com.privenex.common.notice.NoticeNotifyManager;
import com.privenex.common.util.CMLog;
import com.privenex.common.util.FileUtils;
import com.privenex.filemanager.FileInfoActivity;
import com.privenex.office.baseframe.gestureproc.EvGestureCallback;
import com.privenex.office.baseframe.porting.EvPrintHelper;
import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvInterface;
import com.privenex.office.evengine.EvListener;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.OfficeEventMacro;
import com.privenex.polarisoffice5.OfficeWebView;
import com.privenex.polarisoffice5.common.ExportToPdf;
import com.privenex.polarisoffice5.setting.SettingActivity;
import com.privenex.polarisoffice5.word.WordEditorActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

public abstract class EvBaseViewerActivity extends BaseActivity implements SdCardListener, EvListener.ViewerListener,
		EvGestureCallback, EvPrintHelper.OnPrintListener, EvGestureCallback.msg, E, E.EV_DOCTYPE, E.EV_VIEW_MODE,
		E.EV_ZOOM_TYPE, E.EV_VIEWMODE_TYPE, E.EV_PROTECT_INFO, E.EV_REPLACE_TYPE, E.EV_GUI_EVENT, E.EV_SEARCH_TYPE,
		E.EV_DOCEXTENSION_TYPE, EvBaseE.EV_TABLE_DRAW, E.EV_SHEET_FIND_REPLACE, E.EV_ERROR_CODE,
		EvBaseE.BaseActivityEventType, EvBaseE.PopupDialogEventType, E.EV_EVENT_SET_ERROR_VALUE, E.EV_RES_STRING_ID,
		EvBaseE.EV_ACTIONBAR_EVENT, E.EV_SCROLL_COMMAND_TYPE, E.EV_SCROLL_FACTOR_TYPE, E.EV_KEY_TYPE,
		E.EV_THUMBNAIL_OPTION_TYPE
{
	public int mDocType;
	public int mDocExtensionType;
	protected int mInternalCmdType;

	protected String mstrOpenFilePath;
	protected String mstrSampleDocPath;
	Toast mToast;
	private String mPrintPath;
	private int m_nPrintMaxPage;

	public EvInterface mEvInterface;
	protected EvBaseView mView;

	protected String mTempPath;

	private DialogInterface.OnDismissListener mCheckScreenCommand;

	// for mail
	protected String mstrTempFilePathForEMail;
	protected boolean mbSendingEMail;
	protected String mstrEmailFolderPath;

    private AlertDialog mZoomMenu;



	/**
	 * The result value "exit" closes the activity. Any other value is passed as the second
	 * argument of IOpenEx, and dialog 9 is shown before the reopen starts.
	 */
	private void onResultPassWordActivity(Intent a_oData)
	{
		String strNewFilePath = a_oData.getStringExtra("key_new_file");
		if(strNewFilePath.equals("exit"))
		{
			finish();
		}
		else
		{
			showDialog(9);
			mEvInterface.IOpenEx(mstrOpenFilePath, strNewFilePath, mTempPath);
		}
	}

	/****************************************************************************
	 * ThumbnailView
	 ****************************************************************************/
	public void RequestThumbnail(Intent data)
	{
		int nPage = 0;

		// The listener is registered again before the page move.
		mEvInterface.ISetListener(this, null, null, null, null, null);

		// The value is -1 when the extra is absent.
		nPage = data.getIntExtra("THUMBNAIL_GOTO", -1);

		mEvInterface.IMovePage(6, nPage);

	}
	/****************************************************************************
	 * BookMark....
	 ****************************************************************************/
	public void ReqeustViewerBookClip(Intent data)
	{
		// The engine's clip object is filled in place and then applied.
		EV.BOOK_CLIP a_Clip = mEvInterface.EV().getBookClip();

		a_Clip.szFilePath = data.getStringExtra("FILEPATH");
		a_Clip.szClipName = data.getStringExtra("CLIPNAME");

		CMLog.d("EvBaseViewerActivity", "a_Clip.szFilePath  = " + a_Clip.szFilePath + " a_Clip.szClipName = " + a_Clip.szClipName );

		mEvInterface.IApplyBookClip(a_Clip);
	}

	public void RequestViewerPrint()
	{
        // The print folder is cleared for every vendor except FV13. FV13 instead resets the max
        // page count.
        if (!CMModelDefine.S.CURRENT_VENDOR().equals("FV13"))
            FileUtils.deleteDirectory(mPrintPath, false);

		int nMode = 0;
		if(Activity.getResources(this).getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
		{
			nMode = 1;
		}

		if (CMModelDefine.S.CURRENT_VENDOR().equals("FV13"))
		    m_nPrintMaxPage = 0;

		// Print mode is turned off before the redraw, so the view draws normally again.
		mView.setPrintMode(false);

		// Doc types 1 and 3 redraw the edit page bitmap only. Other types first resize the screen
		// to the view, with mode 1 in landscape, and then redraw.
		if (mDocType == 1 || mDocType == 3)
		{
			EvInterface evInterface = EvInterface.getInterface();
			evInterface.IEditPageRedrawBitmap();
		}
		else
		{
			mEvInterface.IChangeScreen(nMode, mView.getWidth(), mView.getHeight());
			EvInterface evInterface = EvInterface.getInterface();
			evInterface.IReDraw();
		}
	}

    @Override
    public boolean ctx_onCreateOptionsMenu(Menu menu)
    {
        return true;
    }

	public void fileOperationInfo()
	{
        Intent intent = new Intent(this, FileInfoActivity.class);
        intent.putExtra("INTCMD", mInternalCmdType);
        intent.putExtra("key_doc_open_info", true);
        // Internal command type 3 reports the sample document path instead of the open file.
        if( mInternalCmdType == 3 ) {
            intent.putExtra("key_current_file", mstrSampleDocPath);
        } else {
            intent.putExtra("key_current_file", mstrOpenFilePath);
        }
        // Page and word counts are sent only for doc types 1 and 6.
        if( mDocType == 1 || mDocType == 6 )
        {
            EV.SUMMARY_DATA Summary = mEvInterface.IGetSummaryData();
            intent.putExtra("key_current_file_doc_type", mDocType);
            intent.putExtra("key_current_file_doc_page", Summary.nPage);
            intent.putExtra("key_current_file_doc_words", Summary.nWords);
        }
        Activity.startActivity(this, intent);
	}
	public void onHelp()
	{
		String helpUrl = NoticeNotifyManager.getHelpUrl(this);
		if (helpUrl == null)
		{
			// fall back to the vendor's help page
			if(CMModelDefine.S.CURRENT_VENDOR().equals("FV01"))
			{
				helpUrl = Activity.getString(this, R.string.po_url_help);
			}
			else if(CMModelDefine.S.CURRENT_VENDOR().equals("FV05"))
			{
				helpUrl = Activity.getString(this, R.string.po_url_help_htc);
			}
			else if(CMModelDefine.S.CURRENT_VENDOR().equals("FV13"))
			{
				helpUrl = Activity.getString(this, R.string.po_url_help_acer);
			}
			else if(CMModelDefine.S.CURRENT_VENDOR().equals("FV20"))
			{
				helpUrl = Activity.getString(this, R.string.po_url_help_huawei);
			}
		}
		if (CMModelDefine.B.USE_WEB_VIEW())
		{
			Intent intent = new Intent(this, OfficeWebView.class);
			intent.putExtra("key_web_title", R.string.po_web_title_help);
			intent.putExtra("key_web_url", helpUrl);
			Activity.startActivity(this, intent);
		}
		else
		{
			Intent intent = new Intent(Intent.ACTION_VIEW);
			try {
				intent.setData(Uri.parse(helpUrl));
				Activity.startActivity(this, intent);

			}catch (ActivityNotFoundException e) {
				e.printStackTrace();
			}
		}
	}

	public void onSetting()
	{
		Intent intent = new Intent(this, SettingActivity.class);

		intent.putExtra("key_version",Activity.getString(this, R.string.engine_version));
		intent.putExtra("key_interanl_mode", true);

		// Request code 4117 identifies this result when it comes back.
		startActivityForResult(intent,4117);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		boolean result = true;
		// In event macro mode, the menu is rebuilt with a single "Bind" item (id 0), which appears
		// only while no recording is running.
		if(CMModelDefine.B.USE_EVENT_MACRO()) {
			menu.clear();
			if(!OfficeEventMacro.isRecording)
				menu.add(0, 0, 0, "Bind");
		}
		else {
			result = super.onPrepareOptionsMenu(menu);
		}
		return result;
	}

	public void onReflow()
	{
		mEvInterface.ISetViewMode(5);
	}

	@Override
	public boolean onMenuOpened(int featureId, Menu menu)
	{
		return super.onMenuOpened(featureId, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menu_item) {
		boolean bRet = true;
		// In macro mode, item id 0 opens the binding screen in a new task. All other ids go to the
		// superclass.
		if(CMModelDefine.B.USE_EVENT_MACRO()) {
			switch (menu_item.getItemId()) {
				case 0: {
					Intent intent = new Intent(this, OfficeEventMacro.class);
					intent.putExtra("eventmacro_binding", true);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					Activity.startActivity(this, intent);
					return bRet;
				}
			}
		}
		bRet = super.onOptionsItemSelected(menu_item);
		return bRet;
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
		// Every prepared dialog gets the mCheckScreenCommand dismiss listener.
		dialog.setOnDismissListener(mCheckScreenCommand);

		switch(id)
		{
			// Dialogs 26 and 30 are dropped from the managed set, so the next showDialog builds
			// them anew instead of reusing them.
			case 26:
			case 30:
				removeDialog(id);
				break;
		}
	}

	/**
	 * Returns the default zoom steps that fall inside the engine's inclusive range [nMinZoom,
	 * nMaxZoom], still in ascending order. The array is empty if the range excludes every step.
	 */
	protected int[] getZoomValueArray()
	{
		Vector<Integer> supportArray = new Vector<Integer>();
		int [] defaultArray = { 25, 50, 75, 100, 125, 200, 300, 400 };

		EV.CONFIG_INFO configInfo = mEvInterface.IGetConfig();

		for ( int i=0; i < defaultArray.length; i++ )
		{
			if ( defaultArray[i] >= configInfo.nMinZoom &&
				defaultArray[i] <= configInfo.nMaxZoom )
			{
				supportArray.add( defaultArray[i] );
			}
		}

		int [] zoomArray = new int[ supportArray.size() ];
		for ( int i=0; i < supportArray.size(); i++ )
		{
			zoomArray[i] = supportArray.get(i);
		}

		return zoomArray;
	}

    /**
     * itemsValue holds 0 and 1 as markers for the fit entries. Every zoom percentage is at least
     * 25, so the markers cannot collide with a real zoom value.
     */
    public void onZoomMenu( boolean bMore )
    {
    	Vector<String> items = new Vector<String>();
    	Vector<Integer> itemsValue = new Vector<Integer>();

        // With bMore true, the menu lists only the zoom percentages and leaves out the fit
        // entries.
        if ( bMore == false ){
        	switch( getDocExtensionType() )
        	{
        	case 5:
        	case 20:
        	case 38:
        		items.add( Activity.getString(this, R.string.dm_fit_width_height ) );
        		itemsValue.add( 0 );
        		break;
        	case 12:
        		break;
        	case 1:
        	case 19:
        		items.add( Activity.getString(this, R.string.dm_fit_slide ) );
        		itemsValue.add( 0 );
        		break;
        	default:
        		items.add( Activity.getString(this, R.string.dm_fit_page ) );
        		itemsValue.add( 0 );
        	}

        	// Extension type 12 gets neither a fit entry nor fit-to-width.
        	if ( mDocExtensionType != 12 )	{
        		items.add( Activity.getString(this, R.string.dm_fittowidth ) );
        		itemsValue.add( 1 );
        	}
        }

        int [] sub_zoomArray = getZoomValueArray();
        int [] dim_zoomArray = { 25, 50, 75, 100, 125, 200, 300, 400 };

        for ( int j=0; j< dim_zoomArray.length; j++ ) {

        	// Arrays.binarySearch needs a sorted array. getZoomValueArray keeps the ascending
        	// order of its default list, so this works. For example, with nMinZoom 50 and nMaxZoom
        	// 300, searching for 25 or 400 returns a negative index and those entries are skipped.
        	int dummy = Arrays.binarySearch(sub_zoomArray, dim_zoomArray[j] );
        	if ( dummy >= 0 )
        	{
        		items.add( Integer.toString( sub_zoomArray[ dummy ] ) + "%" );
        		itemsValue.add( sub_zoomArray[ dummy ] );
        	}
        }

		String[] zoomMenu = new String[items.size()];
		items.toArray(zoomMenu);

		final Integer[] zoomValue = new Integer[itemsValue.size()];
		itemsValue.toArray(zoomValue);

		EV.CONFIG_INFO configInfo = mEvInterface.IGetConfig();
		String menu = Activity.getString(this, R.string.dm_zoom );
		menu += " - ";
		menu += configInfo.nZoomRatio;
		menu += "%";

        AlertDialog.Builder builder = null;

        // The builder constructor that takes a theme exists only from Honeycomb on.
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ){

            builder = new AlertDialog.Builder( this ,CMModelDefine.I.DIALOG_THEME() );

        }else {

            builder = new AlertDialog.Builder( this );
        }

        mZoomMenu = builder
                        .setTitle( menu )
                        .setItems(zoomMenu, new DialogInterface.OnClickListener() {
                      @Override
                      public void onClick(DialogInterface dialog, int which) {
                          // The 'which' argument contains the index position
                          // of the selected item

                          if ( which < zoomValue.length )
                          {
                        	  int value = zoomValue[which];

                              switch ( value )
                              {
                              case 0:
                                  mEvInterface.ISetViewMode(4);
                            	  break;
                              case 1:
                            	  mEvInterface.ISetViewMode(1);
                            	  break;
                              default:
                            		  // Only the zoom value is passed. Every other argument is 0.
                            		  mEvInterface.ISetZoom(
                          					0,
                          					value,
                          					0,
                          					0,
                          					0,
                          					0,
                          					0,
                          					0,
                          					0,
                          					0,
                          					0);
                              }
                          }
                      }
                  }).create();

        // Touching outside does not close the menu. Only a choice or back does.
        mZoomMenu.setCanceledOnTouchOutside(false);
        mZoomMenu.show();
    }


    /**
     * With bPdf set, starts ExportToPdf with request code 29. Otherwise it offers the open file to
     * the send targets.
     */
    public void onSendFilePath( boolean bPdf, final int action )
	{
		if(bPdf)
		{
			// call intent to PDF export
			int mode = action;
			Intent intent = new Intent(this, ExportToPdf.class);
			String filePath = new String(mstrOpenFilePath);
			// When the document's folder is not savable, the suggested PDF name is placed in the
			// external storage root instead. For example, "/x/y/a.doc" becomes "<external
			// root>/a.doc".
			if( FileUtils.isSavableDirectory(this, mstrOpenFilePath) == false )
			{
				String defaultExternalList = Environment.getExternalStorageDirectory().toString();
				filePath = "" + defaultExternalList +"/" + FileUtils.getFileName(mstrOpenFilePath);
			}
			intent.putExtra("key_filename", mDocExtensionType);
			intent.putExtra("key_current_file", filePath );
			intent.putExtra("key_content_mode", mode );
			intent.putExtra("PDFSaveToEmail", true);
			intent.putExtra("INTCMD", getInternalCmdType() );
			startActivityForResult(intent, 29);

		}
		else
		{

			Uri uri = Uri.fromFile(new File(mstrOpenFilePath));

			// The extension is whatever follows the last dot. "/sdcard/a.XLSX" gives "XLSX", which
			// is lowercased before the MIME lookup.
			int dotPos = mstrOpenFilePath.lastIndexOf('.');
			String extType = mstrOpenFilePath.substring(dotPos+1);

			Intent intent = new Intent(Intent.ACTION_SEND);

			try {

				String mimeType = FileUtils.getMimeTypeFromExtension(extType.toLowerCase());
				// to support other file type...
				if( mimeType == null )
				{
					// Unknown extensions fall back to "application/" plus the extension.
					mimeType = "application/"+extType.toLowerCase();
				}

				intent.setType(mimeType);

				// PlainText to support Polaris Office mode...
				if( mimeType.compareToIgnoreCase("text/plain") == 0 &&
						CMModelDefine.S.CURRENT_VENDOR().equals("FT03") )
				{
					intent.putExtra("sms_body", FileUtils.getTextFromFile(Activity.getApplicationContext(this), mstrOpenFilePath, 2000));	// plain text read...
					intent.putExtra("PolarisOfficeMode", true);
				}

				intent.putExtra(Intent.EXTRA_STREAM, uri);

				List<Intent> targetIntents = new ArrayList<Intent>();

				List<ResolveInfo> resInfo = PackageManager.queryIntentActivities(Activity.getPackageManager(this), intent, android.content.pm.PackageManager.MATCH_DEFAULT_ONLY);

				if (!resInfo.isEmpty())
				{
					for (ResolveInfo resolveInfo : resInfo)
					{
						String packageName = resolveInfo.activityInfo.packageName;

						if(packageName.contains("evernote"))
							continue;

						Intent targetIntent = new Intent(Intent.ACTION_SEND);

						CMLog.d("EvBaseViewerActivity", packageName);

						// Each target is narrowed to one package and to the message/rfc822 type,
						// whatever MIME type was matched above.
						targetIntent.setType("message/rfc822");
						targetIntent.putExtra(Intent.EXTRA_STREAM, uri);
						targetIntent.setPackage(packageName);

						targetIntents.add(targetIntent);

					}


					Intent resultIntent = targetIntents.remove(0);
					Intent chooserIntent = Intent.createChooser(resultIntent, null);

					chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetIntents.toArray(new Parcelable[] {}));
					startActivityForResult(chooserIntent, 62);

				}
			}
			catch (ActivityNotFoundException e) {
				e.printStackTrace();

				onToastMessage(Activity.getString(this, R.string.toastpopup_err_no_available_apps));
			}

			// The email temp state is cleared whether or not a chooser was shown.
			mstrTempFilePathForEMail = null;
			mbSendingEMail = false;

		}
	}

	/**
	 * Returns false when an asynchronous save has been started, either a PDF export or a temp
	 * save, and nothing has been sent yet. Otherwise it returns true. mbSendingEMail and
	 * mstrTempFilePathForEMail stay set until onSendEMailEnd or onSendFilePath clears them.
	 */
	public boolean onSendEMail(boolean bPdf, final int nMode)
	{
		boolean bRtn = true;

		// With no open file path, nothing is sent and true is returned.
		if (mstrOpenFilePath == null)
		    return bRtn;

		int separatorPos = mstrOpenFilePath.lastIndexOf(File.separator);
		String strFileName = mstrOpenFilePath.substring(separatorPos + 1);

		if (bPdf) {
			// check available storage space
			if (CMModelDefine.S.CURRENT_VENDOR().equals("FV13")
					&& !FileUtils.isSufficientStorage(CMDefine.OfficeDefaultPath.SEND_EMAIL_PATH))
			{
				 mToast = Toast.makeText (Activity.getApplicationContext(this),
						 Activity.getString(this, R.string.dm_storage_not_enough), Toast.LENGTH_SHORT);
				 mToast.show();
			} else // check reflow text case
			if (this instanceof WordEditorActivity && ((WordEditorActivity)this).getReflowText()) {
				 mToast = Toast.makeText (Activity.getApplicationContext(this),
						 Activity.getString(this, R.string.toastpopup_cannot_pdf_export_for_reflow_text), Toast.LENGTH_SHORT);
				 mToast.show();
			} else {
				mbSendingEMail = true;
				// Swaps the extension for pdf, so "report.docx" becomes "report.pdf".
				String strEmailFileName = strFileName.substring( 0 ,strFileName.lastIndexOf('.'));
				strEmailFileName = strEmailFileName + ".pdf";

				// The engine handle is appended so each handle writes into its own folder under
				// SEND_EMAIL_PATH.
				mstrEmailFolderPath = CMDefine.OfficeDefaultPath.SEND_EMAIL_PATH + File.separator + GetInterfaceHandle();
				FileUtils.makeDirectories(mstrEmailFolderPath);
				mstrTempFilePathForEMail = mstrEmailFolderPath + File.separator + strEmailFileName;
				mEvInterface.ISaveDocument(mstrTempFilePathForEMail);

				bRtn = false;
			}
		}
		else
		{
			// a modified document is saved to a temp file first and sent on the next call
			if((mEvInterface.IDocumentModified_Editor() == true || (nMode == 7 && mEvInterface.IPDFUpdated() == true) || mView.GetOpenType() == 1) && mbSendingEMail == false && mstrTempFilePathForEMail == null)
			{
				mbSendingEMail = true;

				mstrEmailFolderPath = CMDefine.OfficeDefaultPath.SEND_EMAIL_PATH + File.separator + GetInterfaceHandle();
				FileUtils.makeDirectories(mstrEmailFolderPath);
				mstrTempFilePathForEMail = mstrEmailFolderPath + File.separator + strFileName;
				mEvInterface.ITempSaveDocument(mstrTempFilePathForEMail);
				bRtn = false;
			}
			else
			{
				File oAttachFile = null;
				// Picks the attachment in order: the temp file while a send is in progress, then
				// the open file, then the view's path. Each later choice is used only if the
				// earlier file does not exist.
				if (mbSendingEMail == true && mstrTempFilePathForEMail != null )
					oAttachFile = new File(mstrTempFilePathForEMail);
				if (oAttachFile == null || oAttachFile != null && !oAttachFile.exists() && mstrOpenFilePath != null)
					oAttachFile = new File(mstrOpenFilePath);
				if (oAttachFile == null || oAttachFile != null && !oAttachFile.exists() && mView.mFilePath != null)
					oAttachFile = new File(mView.mFilePath);
				if (oAttachFile == null)
					return bRtn;

				Uri uri = Uri.fromFile(oAttachFile);

				List<Intent> targetIntents = new ArrayList<Intent>();
				Intent intent = new Intent(Intent.ACTION_SEND);
				try {
					intent.setType("message/rfc822");
					intent.putExtra(Intent.EXTRA_STREAM, uri);
					List<ResolveInfo> resInfo = PackageManager.queryIntentActivities(Activity.getPackageManager(this), intent, android.content.pm.PackageManager.MATCH_DEFAULT_ONLY);

					if (!resInfo.isEmpty())
					{
						for (ResolveInfo resolveInfo : resInfo)
						{
							String packageName = resolveInfo.activityInfo.packageName;

							// Packages whose name contains this substring are left out of the
							// choices.
							if(packageName.contains("evernote"))
								continue;

							Intent targetIntent = new Intent(Intent.ACTION_SEND);

							targetIntent.setType("message/rfc822");
							targetIntent.putExtra(Intent.EXTRA_STREAM, uri);

							targetIntent.setPackage(packageName);

							targetIntents.add(targetIntent);
						}

						// The first target becomes the chooser's base intent, and the rest are
						// offered as extra initial choices.
						intent = targetIntents.remove(0);

						Intent chooserIntent = Intent.createChooser(intent, null);

						chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetIntents.toArray(new Parcelable[] {}));
						chooserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivityForResult(chooserIntent, 62);
					}
				}
				catch (ActivityNotFoundException e) {
					e.printStackTrace();

					onToastMessage(Activity.getString(this, R.string.toastpopup_err_no_available_apps ));
				}

			}
		}
		return bRtn;
	}

	public void onSendEMailEnd()
	{
		mstrTempFilePathForEMail = null;
		mbSendingEMail = false;
	}

}
