package com.privenex.office.baseframe;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.Gravity;
import android.widget.ListView;

import citrix.android.app.Activity;
import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.CMLog;
import com.privenex.common.util.FileUtils;
import com.privenex.common.util.Utils;
import com.privenex.filemanager.porting.DeviceConfig;
import com.privenex.office.baseframe.gestureproc.EvEditGestureProc;
import com.privenex.office.baseframe.gestureproc.EvObjectProc;
import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvInterface;
import com.privenex.office.evengine.EvListener;
import com.privenex.office.evengine.EvShapeInterfaceUtil;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.common.ColorPickerActivity;
import com.privenex.polarisoffice5.common.DlgFactory;
import com.privenex.polarisoffice5.common.InsertHyperlinkActivity;
import com.privenex.polarisoffice5.common.RotateObjActivity;
import com.privenex.polarisoffice5.common.SplitCellActivity;
import com.privenex.polarisoffice5.setting.SettingActivity;
import com.privenex.polarisoffice5.sheet.SheetEditorActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Hashtable;

/**
 * <pre>
 * EvBaseEditorActivity
 *
 * Editor용 BaseActivity
 * 제어기능 - InsertImage, Table등을 구현한다.
 */
public abstract class EvBaseEditorActivity extends EvBaseViewerActivity implements
		EvListener.EditorListener,
		E.EV_BORDER_STYLE,
		E.EV_BORDER_TYPE,
		E.EV_MASK_ATT,
		E.EV_EDIT_OBJECT_TYPE,
		E.EV_WORD_CELL_MERGE_SEP,
		E.EV_CELL_INSERT_DELETE,
		E.EV_CELL_INSERT_MODE,
		E.EV_CELL_DELETE_MODE,
		E.EV_CARET_MARK,
		E.EV_BULLETNUMBER_TYPE,
		E.EV_BULLET_NUMBERING,
		E.EV_PARAGRAPH_ALIGN,
		E.EV_INDENTATION,
		E.EV_REPLACE_TYPE,
		E.EV_ERROR_CODE,
		E.EV_STATUS,
		E.EV_EDIT_CURSOR_MODE,
		E.EV_CLIPBOARD_MODE,
		E.EV_REDO_UNDO,
		E.EV_PARAGRAPH_MASK,
		E.EV_CHART_BAR_TYPE,
		E.EV_SHEET_CHART_SERIES,
		E.EV_SHEET_CHART_LEGEND,
		E.EV_SHEET_CHART_AXIS,
		E.EV_SHEET_CHART_TYPE,
		E.EV_SHEET_CHART_STYLE,
		E.EV_IMAGE_MASK,
		E.EV_WORD_CELL_EQUAL_WIDTH_HEIGHT,
		E.EV_ROTATE_TYPE,
		E.EV_PEN_MODE,
		E.EV_SELECT_CELL_MODE,
		E.EV_DOC_TYPE,
		E.EV_FLICK_MODE,
		E.EV_SAVE_OPTION{
	private int m_nPopupType = 0;
	private AlertDialog mMsgPopup;
	boolean mIsBackPressSave;
	private boolean mbPdfExport;
	protected boolean mSaveWebStorage;
	protected boolean mSaveAsWebStorage;
	boolean mIsImageReplace;
	DialogInterface.OnClickListener mOnReplaceImageListener;
	public boolean mIsReplace;

	public void OnInsertHyperlinkActivity(String szUrl)
	{
		Intent oIntent = new Intent( this, InsertHyperlinkActivity.class );
		
		int nType = getScreenView().GetObjCtrlType();

		if(mDocType == 2)	// sheet document
		{
			boolean bIsHyperlink = true;
			EV.SHEET_HYPERLINK_INFO oHyperlinkInfo = mEvInterface.IGetSheetHyperLinkInfo();
			// A null info and link type 0 both count as no existing link.
			if(oHyperlinkInfo==null || oHyperlinkInfo.nType == 0)
				bIsHyperlink = false;

			// For these object types, hyper_type is 1 for a new link, or 4 with the existing URL
			// and text. Other sheet selections except a cell open nothing.
			if( nType == 5 ||
				nType == 7 ||
				nType == 6 ||
				nType == 18 ||
				nType == 8)
			{
				int nHyperType = 1;
				if(bIsHyperlink)
				{
					nHyperType = 4;

					oIntent.putExtra( "hyper_url",  oHyperlinkInfo.szHyperLink );
					oIntent.putExtra( "hyper_text", oHyperlinkInfo.szHyperText );
				}
				oIntent.putExtra( "hyper_type", nHyperType );
			}
			else if(1 == nType)
			{
				// For a cell, hyper_type is 0 with the cell text prefilled, or 3 with the existing
				// link.
				int nHyperType = 0;
				if(bIsHyperlink)
				{
					nHyperType = 3;

					oIntent.putExtra("hyper_url",  oHyperlinkInfo.szHyperLink );
					oIntent.putExtra("hyper_text", oHyperlinkInfo.szHyperText );
				}
				else
				{
					// Assumes a sheet document is always hosted by SheetEditorActivity. Any other
					// host throws ClassCastException.
					String str = ((SheetEditorActivity)this).getCellText().toString();
					oIntent.putExtra("hyper_text", str);
				}

				oIntent.putExtra("hyper_type", nHyperType);
			}
			else
			{
				return;
			}
		}
		else
		{
			EV.HYPERLINK_INFO oHyperlinkInfo = mEvInterface.IGetHyperLinkInfo_Editor();
			
			int bCaret = mEvInterface.IGetCaretInfo_Editor().bCaret;

			if( nType == 5 ||
				nType == 7 ||
				nType == 6 ||
				nType == 18 ||
				nType == 8 ||
				nType == 10)
			{
				if(oHyperlinkInfo!=null && oHyperlinkInfo.bUse == 1)
				{					
					oIntent.putExtra("hyper_url",  oHyperlinkInfo.szHyperLink );
					oIntent.putExtra("hyper_type", 4);
				}
				else
				{
					oIntent.putExtra("hyper_type", 1);
				}
			}
			else
			{
				// only for text with a caret or a selection
				if((nType != 0 && nType != 3) || (bCaret != 1 && bCaret != 3 && bCaret != 2))
				{
					return;
				}

				// Case 1 : Insert Hyper Text's link address
				if( oHyperlinkInfo != null && oHyperlinkInfo.bUse == 1)
				{
					String szText = oHyperlinkInfo.szHyperText;
					String szLink = oHyperlinkInfo.szHyperLink;
					// telephone links are not edited here
					if(szLink != null && (szLink.length()) > 0 && 
							!szLink.startsWith("tel:"))
					{
						oIntent.putExtra( "hyper_url",  szLink );
						oIntent.putExtra( "hyper_text", szText );
						oIntent.putExtra( "hyper_type", 3 );
						if( oHyperlinkInfo.bAutoHyper == 1 )
							oIntent.putExtra( "hyper_auto", true );
						else
							oIntent.putExtra( "hyper_auto", false );
					}
				}

				// Case 2 : Insert Text
				else
				{
					String szText = EvInterface.getInterface().IGetMarkString();
					oIntent.putExtra( "hyper_text", szText );
					oIntent.putExtra( "hyper_type", 0 );
				}
			}
		}
		
		// Hides the dictionary panel so it does not stay over the returning editor.
		if(m_DictionaryPanel != null && m_DictionaryPanel.isShown())
		{
			m_DictionaryPanel.hidePanel();
		}
		
		// Request code 20 is dispatched to OnResultInsertHyperlinkActivity.
		startActivityForResult(oIntent,20);
	}

	public void OnColorPickerActivity(int nType, int nColor) {
		Intent oIntent = new Intent( this, ColorPickerActivity.class );
		oIntent.putExtra("color_type",  nType);
		oIntent.putExtra("color_value", nColor);

		startActivityForResult(oIntent,21);
	}

	private void OnInsertCells() {
		DlgFactory.getInstance().createCellEventDlg(this, 50).setEventHandler(mEventHandler).show();
	}

	public void triggerInsertGallery(boolean aIsReplace) {
		// Kept in a field so the permission return (request 63) can reopen the picker in the same
		// mode.
		mIsImageReplace = aIsReplace;
		if (Utils.isImagePickEnable(this)) {
			insertGallery(mIsImageReplace);
		}
	}

	private void onEnableImagePicker() {
		if (Utils.isImagePickEnable(this)) {
			insertGallery(mIsImageReplace);
		}
	}

	public void insertGallery(boolean flag) {
		Intent  oIntent = new Intent(Intent.ACTION_PICK);
		oIntent.setType("image/*");
		if (!flag) {
			mIsReplace = false;
			// For extension type 19, any type is allowed. The image/video intent from Utils
			// replaces it when available, and the title is then set on that replacement.
			if (getDocExtensionType() == 19) {
				oIntent.setType("*/*");
				Intent temp = Utils.getImageVideoContentIntent(this);
				if (temp != null) {
					oIntent = temp;
				}
			}
			oIntent.putExtra(Intent.EXTRA_TITLE, Activity.getResources(this).getString(R.string.dm_insert_image));
		} else {
			mIsReplace = true;
			oIntent.putExtra(Intent.EXTRA_TITLE, Activity.getResources(this).getString(R.string.dm_replace_image));
		}
		// With no picker app installed, the request is dropped silently.
		try {
			startActivityForResult(oIntent, 17);
		} catch (ActivityNotFoundException e) {
		}
	}

	public Uri getOutputMediaFileUri(int type){

		Uri fileUri = null;
		String state = Environment.getExternalStorageState();
		if (state == null){
			return fileUri;
		}

		File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
				Environment.DIRECTORY_MOVIES), "SMW_VIDEO");

		// Create the storage directory if it does not exist
		if (! mediaStorageDir.exists()){
			if (! mediaStorageDir.mkdirs()){
				CMLog.d("EvBaseEditorActivity", "failed to create directory");
				return null;
			}
		}

		// Create a media file name
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

		// Only type 1 gives a URI. Other types return null, though the directory may already have
		// been created.
		if (type == 1) {
			fileUri = Uri.fromFile(new File(mediaStorageDir.getPath() + File.separator +
					"VID_"+ timeStamp + ".mp4"));
		}
		else {
			return null;
		}

		return fileUri;
	}

	public void insertVideoCapture() {
		Intent oIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
		try {
			startActivityForResult(oIntent, 37);
		} catch (ActivityNotFoundException anfe) {
			anfe.printStackTrace();
		}
	}

	public void insertVideoFile() {
		Intent oIntent = new Intent(Intent.ACTION_PICK);
		oIntent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
		oIntent.setType("video/*");
		startActivityForResult(oIntent, 38);
	}

	public void insertCamera()
	{
		// open the default camera
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

		// create a name for the saved image
		String fileName = "tmp_"+ String.valueOf(System.currentTimeMillis()) +".jpg";

		File newFile = new File(Environment.getExternalStorageDirectory(), fileName);
		// Kept in a field because the camera writes to EXTRA_OUTPUT and may return no data. The
		// result handler needs this URI to find the image.
		mCameraImageUri = Uri.fromFile(newFile);

		intent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraImageUri);

		int nRequestCode = 18;
		startActivityForResult(intent,nRequestCode);
	}

	public void OnInsertImage(String value)
	{
		ArrayList<String> items = new ArrayList<String>();

		// init arraylist
		items.addAll(Arrays.asList(Activity.getResources(this).getStringArray(R.array.insert_image_list)));

		ImageInsertAdapter arrayAdapter = new ImageInsertAdapter(this, R.layout.insert_image_list_item, items);
		AlertDialog.Builder builder;

		// The themed builder constructor needs API 11.
		if (Build.VERSION.SDK_INT >= 11) {
			builder = new AlertDialog.Builder(this,
					CMModelDefine.I.DIALOG_THEME());
		} else {
			builder = new AlertDialog.Builder(this);
		}

		// matches() with a plain word compares the whole string. Only exactly "replace" or "blank"
		// selects replace mode.
		if(value.matches("replace") || value.matches("blank")) {
			builder.setTitle(R.string.dm_replace_image);
			mIsReplace = true;
		} else {
			builder.setTitle(R.string.dm_insert_image);
			mIsReplace = false;
		}

		builder.setAdapter(arrayAdapter, mOnReplaceImageListener);
		m_nPopupType = 54; 	

		mMsgPopup = builder.create();
		ListView lstView = mMsgPopup.getListView();
		String strColor = Activity.getResources(this).getString(R.color.dlg_divideline_color);
		lstView.setDivider(new ColorDrawable(Color.parseColor(strColor)));
		// For example, at density 2.0 this gives a 1 px divider.
		lstView.setDividerHeight(Utils.dipToPixel(this, 0.5f));
		lstView.setSelector(R.drawable.list_selector_cell_event);

		// Touching outside does not dismiss the dialog; a choice or back is needed.
		mMsgPopup.setCanceledOnTouchOutside(false);
		mMsgPopup.show();
	}

	Handler         mEventHandler;

	public void OnDeleteCells() {
		AlertDialog.Builder builder;
		if (Build.VERSION.SDK_INT >= 11) {
			builder = new AlertDialog.Builder(this,
					CMModelDefine.I.DIALOG_THEME());
		} else {
			builder = new AlertDialog.Builder(this);
		}

		builder.setTitle(R.string.dm_delete_cells);
		builder.setItems(R.array.deletecell_list, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Only the first two list entries act. Any other index is ignored.
				switch (which) {
					case 0:
						mEvInterface.ICellInsertDelete(1, 0);
						break;

					case 1:
						mEvInterface.ICellInsertDelete(1, 1);
						break;
				}
			}
		});

		final AlertDialog dialog = builder.create();
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	public void OnSelectCells() {
		AlertDialog.Builder builder;
		if (Build.VERSION.SDK_INT >= 11) {
			builder = new AlertDialog.Builder(this,
					CMModelDefine.I.DIALOG_THEME());
		} else {
			builder = new AlertDialog.Builder(this);
		}

		builder.setTitle(R.string.dm_select_cells);
		builder.setItems(R.array.selectcell_list, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The list index is passed to the engine unchanged, so the array order must match
				// the engine's options.
				mEvInterface.ICaretMark(3, which);
			}
		});

		final AlertDialog dialog = builder.create();
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	public void OnMergeCells() {
		mEvInterface.ICellMergeSeparate(0, 0, 0);	// row, col param
	}

	public void OnSplitCellsActivity()
	{
		Intent oIntent = new Intent(this, SplitCellActivity.class);
		startActivityForResult(oIntent,25);
	}

	@Override
	public void onSettingActivity()
	{
		Intent oIntent = new Intent(this, SettingActivity.class);
		oIntent.putExtra( "key_version", Activity.getString(this, R.string.engine_version) );
		oIntent.putExtra( "key_interanl_mode", true );
		startActivityForResult(oIntent, 13);
	}

  
	private Uri mCameraImageUri;
	private Uri fileUri;
	@Override
	protected void ctx_onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.ctx_onActivityResult(requestCode, resultCode, data);

		// Anything other than RESULT_OK, including cancel, goes to the second switch.
		if (resultCode == -1)	// RESULT_OK
		{
			switch(requestCode)
			{
				case 4:
					OnResultInsertImageActivity(data);
					break;

				case 5:			// Table insert
					OnResultInsertInsertTableActivity(data);	
					break;

				case 14:
					OnResultCameraActivity(data);
					break;

				case 17:		// Gallery image or video insert
					// resolveType can be null, so the type falls back to the MIME info of the data
					// string. Types other than image or supported video are ignored.
					String type = data.resolveType(this);
					if (type == null) {
						type = Utils.getMimeInfo(this, data.getDataString()).mimeType;
					}
					if (type != null) {
						if (type.startsWith("image")) {
							OnResultInsertImageActivity(data);
						} else if (type.startsWith("video") && checkSupportInsertVideo(data.resolveType(EvBaseEditorActivity.this))) {
							OnResultVideoActivity(data);
						}
					}
					break;
				case 18:		// Camera Image insert
					OnResultCameraActivity(data);
					break;
				case 27:
					OnResultResizeObjActivity(data);
					break;
				case 28:
					OnResultRotateObjeActivity(data);
					break;
				case 32:	// ManualResize Obj Activity
					OnResultManual_resize(data);
					break;

				case 33:
					OnResultPageLayout(data);
					break;

				case 12:
					// Only for vendor FV13 and a local file (service type -1). Returning here
					// skips setResultSaves, and clearing mbSaveAndFinish keeps the editor open.
					if(CMModelDefine.S.CURRENT_VENDOR().equals("FV13") && mSyncFileServiceType == -1 && !FileUtils.isSufficientStorage(mstrOpenFilePath)){
						mbSaveAndFinish = false;
						onToastMessage(R.string.dm_storage_not_enough, Gravity.CENTER);
						return;
					}
					setResultSaves(data, null);
					break;

				case 20:		//Hyperlink
					OnResultInsertHyperlinkActivity(data);
					break;

				case 21:		//ColorPicker 
					OnResultColorPickerActivity(data);
					break;

				case 22:		//InputField 
					OnResultCommonInputFieldActivity(data);
					break;

				case 23:
					OnResultInsertChartActivitry(data);
					break;

				case 24:
					OnResultChartDataActivity(data);
					break;

				case 25:
					OnResultSplitCellActivity(data);
					break;

				case 31:
					onResultWheelButtonActivity(data);
					break;

				case 29:
					// Sync target fields are replaced only when a sync path came back. A local
					// export leaves the previous values and web storage flags as they were.
					if(data.getStringExtra("key_sync_file_path") != null){
						mSyncAbsolutePath = data.getStringExtra("key_sync_current_file");
						mSyncFilePath = data.getStringExtra("key_sync_file_path");
						mSyncFileTargetId = data.getStringExtra("key_sync_target_id");
						mSyncFileId = data.getStringExtra("key_sync_file_id");
						mSyncFileStorageId = data.getStringExtra("key_sync_storage_id");
						mSyncFileServiceType = data.getIntExtra("key_sync_service_type", -1);
						mSaveWebStorage = true;
						mSaveAsWebStorage = true;
					}
					// The flags and onBeforeSave must come before ISaveDocument, because the save
					// completes through the engine callbacks that read them.
					mbSaveing = true;
					mbPdfExport = true;
					onBeforeSave();
					mstrPdfExportFilePath = data.getStringExtra("key_new_file");
					showDialog(51);
					boolean checkOption = Boolean.valueOf(data.getBooleanExtra("key_save_include_pendraw", false));
					// Option 2 is used when pen drawings are to be included, and 0 when they are
					// not.
					if( checkOption)
					{
						mEvInterface.ISaveDocument(mstrPdfExportFilePath, 2);
					}
					else
					{
						mEvInterface.ISaveDocument(mstrPdfExportFilePath, 0);

					}
					// Dropbox API Request
					if(DeviceConfig.DropboxDI.USE_DROPBOX_DI()
							&& mstrPdfExportFilePath.startsWith(DeviceConfig.DropboxDI.getDeviceCloudPath())) {
						DeviceConfig.DropboxDI.requestOperation(this, "FILE_CREATED", "", mstrPdfExportFilePath);
					}
					break;
				case 36:
					OnResultInsertSymbol(data);
					break;
				case 37:
					// Uses the returned intent only when its type passes checkSupportInsertVideo.
					// Otherwise it falls back to the fileUri field.
					if (data != null && checkSupportInsertVideo(data.resolveType(EvBaseEditorActivity.this))) {
						OnResultVideoActivity(data);
					} else {
						OnResultVideoActivity(fileUri);
					}
					break;
				case 38:
					OnResultRecordingActivity(data);
					break;
				default:
					break;
			}		
		}
		else
		{
			switch(requestCode)
			{
				case 12:
					// A cancelled save ends the back-press save. A broadcast slave closes if the
					// broadcast changed or the master ended.
					mIsBackPressSave = false;
					if(isBroadcastSlave())
					{
						if(m_bBroadcastChange || m_bBroadcastMasterEnd)
							finish();
					}
					break;

				case 50:		//WebStorage 
					// The web storage result is handled only when it is not RESULT_OK.
					resultWebStorage(resultCode, data);
					break;

				default:
					break;
			}
		}

		// image permission check request
		if (63 == requestCode) {
			// Runs whatever the result code, since only the return from the permission screen
			// matters here. The replace flag that triggerInsertGallery stored earlier decides
			// between inserting and replacing.
			onEnableImagePicker();
		}
	}



	private void OnResultInsertSymbol(Intent data) {
		// Symbols are not inserted into sheets. A missing code inserts 0.
		if(mDocType != 2) {
			int value = data.getIntExtra("wCode", 0);
			mEvInterface.ICharInsert(0, value, 0);
		}
	}

	private EV.PAPER_INFO	mpPaper;
	private int				mPaperMask;
	private void OnResultPageLayout(Intent data) {
		// Starts from the engine's current paper info. Any missing extra becomes 0 rather than
		// keeping the old value. Nothing is applied until changePageLayout runs.
		mpPaper = mEvInterface.EV().getPaperInfo();

		mpPaper.a_Bottom		= 			(int)data.getIntExtra("PAPER_BOTTOM",0);
		mpPaper.a_Column		= 			(int)data.getIntExtra("PAPER_COLUMN",0);
		mpPaper.a_Left			= 			(int)data.getIntExtra("PAPER_LEFT",0);
		mpPaper.a_MarginType	= 			(int)data.getIntExtra("PAPER_MARGINTYPE",0);
		mpPaper.a_OrientationType= 			(int)data.getIntExtra("PAPER_ORIENTATIONTYPE",0);
		mpPaper.a_Right			= 			(int)data.getIntExtra("PAPER_RIGHT",0);
		mpPaper.a_SizeType		= 			(int)data.getIntExtra("PAPER_SIZETYPE",0);
		mpPaper.a_Top			= 			(int)data.getIntExtra("PAPER_TOP",0);
		mpPaper.a_bAllPage		= 			(int)data.getIntExtra("PAPER_ALLPAGE",0);

		mPaperMask			= 			(int)data.getIntExtra("MASK",0);
		showDialog(44);
		mView.setPageLayoutChangeMode(true);
	}

	public void changePageLayout()
	{
		mView.setPageLayoutChangeMode(false);
		Handler delayhandler = new Handler();
		// Applied 300 ms after leaving change mode, on the looper of the calling thread.
		delayhandler.postDelayed(new Runnable(){
			public void run()
			{
				// A null check plus clearing afterwards means the layout is applied at most once
				// per OnResultPageLayout. A second call within the delay applies nothing.
				if( mpPaper != null )
				{
					mEvInterface.ISetPaperInfo( mPaperMask, mpPaper );
					mpPaper = null;
				}
			}
		}, 300);
	}


	private void OnResultRotateObjeActivity(Intent data)
	{
		int nAngle = data.getIntExtra("angle",0);
		Boolean bFlip = data.getBooleanExtra("flip", false);
		Boolean bMirror = data.getBooleanExtra("mirror", false);
		int nPreset = data.getIntExtra("preset",0);

		Hashtable<Integer, Object> getInfo = EvShapeInterfaceUtil.getShapeInfo(mEvInterface, 16384);
		EV.SHAPE_SIZE objSize = (EV.SHAPE_SIZE)getInfo.get(16384);
		// Without size info there is nothing to rotate, so this fails loudly instead of writing
		// partial data.
		if(objSize == null){
			throw new NullPointerException("Size Info is NULL, request Selector = " + 16384);
		}
		// Flip wins when both flip and mirror are set. Each one toggles the current state rather
		// than setting it.
		if(bFlip != null && bFlip) {
			objSize.bFlip = objSize.bFlip ? false : true;
		}else if (bMirror != null && bMirror) {
			objSize.bMirror = objSize.bMirror ? false : true;
		}

		objSize.nRotation = nAngle;
		objSize.nRotationPreset = nPreset;

		// Writes back the same table, keyed by the selector it was read with.
		EvShapeInterfaceUtil.setShapeInfo(mEvInterface, getInfo);
	}

	private void OnRotateObjActivity()
	{
		Intent oIntent = new Intent(this, RotateObjActivity.class);
		int nAngle = ((EvEditGestureProc)mView.mGestureProc).getRotateAngle();
		oIntent.putExtra("angle", nAngle);

		EvObjectProc.OBJECT_MULTI_INFO pMultiInfo = ((EvEditGestureProc)mView.mGestureProc).GetMultiInfo();
		// bMulti is true only for more than one object and false only when there is no multi info.
		// With info present and one object, no extra is sent and the receiver's default applies.
		if(pMultiInfo != null){
			if(pMultiInfo.nObjectCount > 1 )
			{
				oIntent.putExtra("bMulti", true);
			}
		}else {
			oIntent.putExtra("bMulti", false);
		}

		startActivityForResult(oIntent,28);
	}

	private void OnResultSplitCellActivity(Intent data) {
		String rows = data.getStringExtra("rows");
		String cols = data.getStringExtra("cols");
		// Passes 1 with the requested counts, where OnMergeCells passes 0 with zero counts. A
		// missing or non-numeric extra throws NumberFormatException.
		mEvInterface.ICellMergeSeparate(1, Integer.parseInt(rows), Integer.parseInt(cols));
	}

}
