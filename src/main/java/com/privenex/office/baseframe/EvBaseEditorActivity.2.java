package com.privenex.office.baseframe;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.view.Gravity;
import android.widget.Toast;

import citrix.android.app.Activity;

import com.privenex.broadcast.common.BroadcastInfo;
import com.privenex.common.config.RuntimeConfig;
import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.CMLog;
import com.privenex.common.util.FileUtils;
import com.privenex.filemanager.porting.DeviceConfig;
import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvListener;
import com.privenex.office.evengine.EvShapeInterfaceUtil;
import com.privenex.office.util.EvUtil;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.common.ExportToPdf;
import com.privenex.polarisoffice5.common.InsertImageActivity;
import com.privenex.polarisoffice5.common.InsertTableActivity;
import com.privenex.polarisoffice5.common.ResizeImageActivity;
import com.privenex.polarisoffice5.common.SaveAsActivity;
import com.privenex.polarisoffice5.print.PrintActivity;
import com.privenex.polarisoffice5.word.WordEditorActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Hashtable;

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
				E.EV_SAVE_OPTION
{
	private AlertDialog mMsgPopup;
	boolean mIsDifType;
	private Uri mCameraImageUri;
	private boolean mbSaveAs;
	private int mSaveMenu;
	private String mFileSaveAs;

	//---------------------------------------------------------------------
	// Job Control
	//---------------------------------------------------------------------
	protected void SaveDocument( String strSaveFile ) {
		showDialog( 11 );
		lockScreenOrientation();

		if (mView.GetOpenType() == 0 || mView.GetOpenType() == 4) {
			if (RuntimeConfig.getInstance().getBooleanPreference(this, 12, false)) {
				File originFile = new File(mstrOpenFilePath);
				int dotIndex = mstrOpenFilePath.lastIndexOf('.');
				// The extension branch applies only when the dot is not the first character, lies
				// within the last five characters and is not the final character. For example,
				// "/a/b.docx" has its dot at 4 with length 9. Any other path simply gets ".bak"
				// appended.
				String prepath = (dotIndex > 0 && dotIndex > mstrOpenFilePath.length() - 6 && dotIndex != mstrOpenFilePath.length() - 1)
						? backUpFileLengthCheck(mstrOpenFilePath)
						: mstrOpenFilePath + ".bak";
				File backupFile = new File(prepath);
				// The backup is taken before ISaveDocument, so it holds the file as it was before
				// this save. A failed backup does not stop the save.
				copyFile(originFile, backupFile);
			}
		}

		mbSaveing = true;
		onBeforeSave();

		// Extension types 2, 1 and 5 save with option 0. All others save with option 2.
		if( mDocExtensionType == 2 || mDocExtensionType == 1 || mDocExtensionType == 5 ) {
			mEvInterface.ISaveDocument( strSaveFile, 0 );
		}
		else {
			mEvInterface.ISaveDocument( strSaveFile, 2 );

		}

		// Only saves under the device cloud path notify the Dropbox integration.
		if( DeviceConfig.DropboxDI.USE_DROPBOX_DI() && strSaveFile.startsWith(DeviceConfig.DropboxDI.getDeviceCloudPath()) ){
			DeviceConfig.DropboxDI.requestOperation(EvBaseEditorActivity.this, "FILE_UPDATED", "", strSaveFile);
		}
	}

	private boolean copyFile(File srcFile, File destFile) {
		boolean copyState = false;
		FileChannel src = null;
		FileChannel dst = null;
		FileInputStream fis = null;
		FileOutputStream fos = null;
		StatFs statFs = null;
		int availableBlocks;
		int blockSize;
		try {
			statFs = new StatFs(destFile.getParent());
			availableBlocks = statFs.getAvailableBlocks();
			blockSize = statFs.getBlockSize();
		} catch (IllegalArgumentException e6) {
			// StatFs rejects an unusable parent path with IllegalArgumentException. Any partial
			// destination is removed and the backup is abandoned.
			destFile.delete();
			String string2 = Activity.getResources(this).getString(R.string.toastpopup_unable_to_create_backup_file);
			Toast.makeText(Activity.getApplicationContext(this), string2, 0).show();
			return false;
		}
		try {
			fis = new FileInputStream(srcFile);
			src = fis.getChannel();
			long size = src.size();
			fos = new FileOutputStream(destFile);
			dst = fos.getChannel();
			// room needed for the copy: size plus 2.5 MB above 5 MB, else size plus half of it
			long copySize = size > 5242880L ? 2621440L + size : size / 2L + size;
			// Worked example: a 10 MB source (10485760 bytes) needs 2621440 + 10485760 = 13107200
			// bytes, while a 1 MB source (1048576) needs 1572864. The destination already exists
			// at this point, so on a short disk it is deleted and false is returned with no toast.
			if (availableBlocks < copySize / blockSize) {
				destFile.delete();
			} else {
				long start = 0L;
				long tranNum = 0L;
				while (start < size) {
					// transferTo may move fewer than 64 KiB per call, so the offset advances by
					// the count it actually returned until the whole size is copied.
					start += src.transferTo(start, 65536L, dst);
					tranNum++;
				}
				copyState = true;
			}
		} catch (Exception e2) {
			e2.printStackTrace();
			String string = Activity.getResources(this).getString(R.string.toastpopup_unable_to_create_backup_file);
			Toast.makeText(Activity.getApplicationContext(this), string, 0).show();
			copyState = false;
		} finally {
			try {
				if (src != null) {
					src.close();
				}
				if (fis != null) {
					fis.close();
				}
				if (dst != null) {
					dst.close();
				}
				if (fos != null) {
					fos.close();
				}
			} catch (IOException e) {
				// A close failure returns false even after a full copy, which also skips the media
				// broadcast below.
				return false;
			}
		}
		if (copyState && Build.VERSION.SDK_INT >= 11) {
			onMediaDBBroadCast(destFile.toString());
		}
		return copyState;
	}

	private void TitleRename() {
		if (mFileSaveAs != null) {
			mMainActionBar.setTitle(FileUtils.getFileName(mFileSaveAs));
			mstrOpenFilePath = mFileSaveAs;

			mDocExtensionType = mEvInterface.getDocFileExtentionType(mstrOpenFilePath);

			mMainActionBar.showTitle(true);
			mMainActionBar.updateFilePath( mstrOpenFilePath );

			// Cleared so that a later TitleRename does not repeat the rename.
			mFileSaveAs = null;
		} else {
			if (CMModelDefine.B.USE_STANDARD_UI()) {
				// With the standard UI and no save-as pending, the title is shown again only when
				// no unsaved edits remain.
				if ( ! mEvInterface.IDocumentModified_Editor() ) {
					mMainActionBar.showTitle(true);
				}
			}
		}
	}

	public void OnSaveAsDocument( String strSaveAsFile, boolean bSavePendraw ) {
		Bundle bundle = new Bundle();
		bundle.putBoolean("SAVE_AS", true);
		showDialog(11, bundle );
		lockScreenOrientation();

		mbSaveing = true;
		mbIsSavedAs = true;
		// TitleRename reads this to adopt the new path and extension type, then clears it.
		mFileSaveAs = strSaveAsFile;

		onBeforeSave();

		if( bSavePendraw )
			mEvInterface.ISaveDocument( strSaveAsFile, 2 );
		else
			mEvInterface.ISaveDocument( strSaveAsFile, 0 );

		// mstrOpenFilePath still holds the old path here. TitleRename switches it to mFileSaveAs
		// later.
		mEvInterface.DeleteOpenedFileList(mstrOpenFilePath);
		mEvInterface.AddOpendFileList(strSaveAsFile, mTempPath);
	}

	public void OnSaveAs() {
		// FV13: check free storage for files outside a sync service
		if( CMModelDefine.S.CURRENT_VENDOR().equals("FV13") ) {
			if(mSyncFileServiceType == -1) {
				if( !FileUtils.isSufficientStorage(mstrOpenFilePath) ) {
					// Running out of storage also cancels any pending save-and-finish.
					mbSaveAndFinish = false;
					onToastMessage(R.string.dm_storage_not_enough, Gravity.CENTER);
					return;
				}
			}
		}

		onCheckTypeSave();

		if (!CMModelDefine.B.SAVE_2007()) {
			// mIsDifType is read only after onCheckTypeSave has run. Without SAVE_2007, a
			// differing type opens dialog 25 instead of the Save As screen.
			if( mIsDifType ) {
				if( mMsgPopup != null && mMsgPopup.isShowing() )
					mMsgPopup.dismiss();
				showDialog( 25 );
				return;
			}
		} else {
			if ( CMModelDefine.S.CURRENT_VENDOR().equals("FT03") && !mIsDifType ) {
				// FT03 documents with complex columns go through dialog 31 first. mbSaveAs records
				// that Save As was the request.
				if( mEvInterface.IIsComplexColumn() ) {
					mbSaveAs = true;
					showDialog( 31 );
					return;
				}
			}
		}

		EvUtil.hideIme( this, mView.getWindowToken() );

		OnSaveAsActivity();
	}

	public void OnSaveAsActivity() {
		int nTypeThis = CheckSaveDocType();
		int nContentMode = 0;
		if( mView.GetOpenType() == 0 ) {
			if (FileUtils.isSavableDirectory(this, mstrOpenFilePath)) {
				// Bit 16 flags a savable directory and the low bits carry the document type. For
				// example, type 2 gives 65538.
				nContentMode += 65536;
			}
		}
		nContentMode += nTypeThis;
		Intent intent = new Intent( this, SaveAsActivity.class );
		if (!CMModelDefine.B.SAVE_2007()) {
			// This remap runs after nContentMode is built, so the content mode keeps types 4 to 6.
			// Only the extension of a broadcast-slave file name uses the remapped value.
			if (nTypeThis == 4)
				nTypeThis = 1;
			else if (nTypeThis == 5)
				nTypeThis = 2;
			else if (nTypeThis == 6)
				nTypeThis = 3;
		}
		String strSaveAsFile = new String( mstrOpenFilePath );

		if ( ! FileUtils.isSavableDirectory(this, mstrOpenFilePath) ) {
			// Files outside a savable directory are offered under the folder in preference 15,
			// falling back to external storage.
			String defaultPath = Environment.getExternalStorageDirectory().toString();
			defaultPath = RuntimeConfig.getInstance().getStringPreference( this, 15, defaultPath );
			if(isBroadcastSlave()) {
				strSaveAsFile = defaultPath +  "/" + BroadcastInfo.getInstance().getRoomTitle() + FileUtils.getFileExtension(nTypeThis, true);
			} else {
				strSaveAsFile = defaultPath +  "/" + FileUtils.getFileName(mstrOpenFilePath);
			}
		}

		// Despite the key name, this extra carries the extension type code, not a file name.
		intent.putExtra( "key_filename", mDocExtensionType );
		intent.putExtra( "key_current_file", strSaveAsFile );
		intent.putExtra( "key_content_mode", nContentMode );
		intent.putExtra( "key_save_menu", mSaveMenu );
		intent.putExtra( "key_broadcast_mode", m_bBroadcastMode );
		intent.putExtra( "INTCMD", getInternalCmdType());


		if(mSyncFileServiceType != -1) {
			intent.putExtra( "key_sync_file_path", mSyncFilePath);
			intent.putExtra( "key_sync_target_id", mSyncFileTargetId);
			intent.putExtra( "key_sync_storage_id", mSyncFileStorageId);
			intent.putExtra( "key_sync_service_type", mSyncFileServiceType);
		}

		this.startActivityForResult( intent, 12 );
	}

	public void OnExportToPdf() {
		// FV13: check free storage for files outside a sync service
		if( CMModelDefine.S.CURRENT_VENDOR().equals("FV13") ) {
			if(mSyncFileServiceType == -1) {
				if( !FileUtils.isSufficientStorage(mstrOpenFilePath) ) {
					mbSaveAndFinish = false;
					onToastMessage(R.string.dm_storage_not_enough, Gravity.CENTER);
					return;
				}
			}
		}

		// A Word document in web (reflow) mode cannot be exported to PDF.
		if (this instanceof WordEditorActivity && mEvInterface.IsWebMode() == 1) {
			onToastMessage(R.string.toastpopup_cannot_pdf_export_for_reflow_text);
			return;
		}

		int nTypeThis = CheckSaveDocType();
		int nContentMode = 0;
		nContentMode += nTypeThis;
		Intent intent = new Intent( this, ExportToPdf.class );
		String strSaveAsFile = new String( mstrOpenFilePath );

		if ( ! FileUtils.isSavableDirectory(this, mstrOpenFilePath) ) {
			String defaultPath = Environment.getExternalStorageDirectory().toString();
			defaultPath = RuntimeConfig.getInstance().getStringPreference( this, 15, defaultPath );
			strSaveAsFile = defaultPath +  "/" + FileUtils.getFileName(mstrOpenFilePath);
		}

		intent.putExtra( "key_filename", mDocExtensionType );
		intent.putExtra( "key_current_file", strSaveAsFile );
		intent.putExtra( "key_content_mode", nContentMode );

		intent.putExtra( "INTCMD", getInternalCmdType());

		if(mSyncFileServiceType != -1) {
			intent.putExtra( "key_sync_file_path", mSyncFilePath);
			intent.putExtra( "key_sync_target_id", mSyncFileTargetId);
			intent.putExtra( "key_sync_storage_id", mSyncFileStorageId);
			intent.putExtra( "key_sync_service_type", mSyncFileServiceType);
		}

		this.startActivityForResult( intent, 29 );
	}


	public void OnPrintActivity() {
		File openFile = new File(mstrOpenFilePath);
		if(!openFile.exists()) {	// the file must exist to be printed
			AlertDialog dialog;
			// The themed Builder constructor only exists from API 11.
			if ( Build.VERSION.SDK_INT >= 11 ) {
				dialog = new AlertDialog.Builder( this, CMModelDefine.I.DIALOG_THEME() )
						.setTitle(Activity.getString(this, R.string.cm_notification_title))
						.setMessage(R.string.dm_progress_print_notice)
						.setPositiveButton( R.string.cm_btn_ok, null )
						.create();
			} else {
				dialog = new AlertDialog.Builder(this)
						.setTitle(Activity.getString(this, R.string.cm_notification_title))
						.setMessage(R.string.dm_progress_print_notice)
						.setPositiveButton( R.string.cm_btn_ok, null )
						.create();
			}
			dialog.setCanceledOnTouchOutside( false );
			dialog.show();
		} else {
			Intent printActivity = new Intent( this, PrintActivity.class );
			printActivity.putExtra( "key_filename", mstrOpenFilePath );
			this.startActivityForResult( printActivity, 15 );
		}
	}


	public void onCameraActivity()
	{
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        String imgPath = "tmp_" + String.valueOf(System.currentTimeMillis()) + ".jpg";

        // The timestamped name keeps captures from overwriting each other. The URI is kept for the
        // result of request 14.
        mCameraImageUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), imgPath));

        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraImageUri);

        startActivityForResult(intent, 14);
	}

	// "replace" and "blank" select those insert modes; any other type inserts a new image.
	public void OnInsertImageActivity(String type) {
		Intent intent = new Intent( this, InsertImageActivity.class );

		// matches() needs the whole string to match, and a null type throws.
		if ( type.matches("replace") )
			intent.putExtra( "type", 3 );
		else if ( type.matches("blank") )
			intent.putExtra( "type", 5 );
		else
			intent.putExtra( "type", 4 );

		intent.putExtra( "docType", mDocType );
		Activity.startActivity( this, intent );
	}

	int mOriginalWidth;
	int mOriginalHeight;
	private void OnResizeObjActivity() {
		// the resize must stay within the frame
		mOriginalWidth	= Math.min(558, mView.GetObjCtrlSize().x);
		mOriginalHeight = Math.min(558, mView.GetObjCtrlSize().y);
		Intent intent = new Intent( this, ResizeImageActivity.class );
		intent.putExtra( "width", mOriginalWidth );
		intent.putExtra( "height", mOriginalHeight);

		switch (getScreenView().GetObjCtrlType()) {
			case 5:
			case 13:
				intent.putExtra( "type", "image" );
				break;
			case 4:
				int[] rowcol = new int[2];
				mEvInterface.IGetCurrentTableMaxRowColInfo_Editor(rowcol);
				// The engine fills index 0 with columns and index 1 with rows.
				int col = rowcol[0];
				int row = rowcol[1];
				intent.putExtra( "col", col );
				intent.putExtra( "row", row );
				intent.putExtra( "type", "table" );
				break;
			case 9:
				intent.putExtra( "type", "line" );
				break;
			case 31:
				intent.putExtra( "type", "multi" );
				break;
			default:
				intent.putExtra( "type", "etc" );
				break;
		}

		intent.putExtra( "INTCMD", getInternalCmdType());
		this.startActivityForResult( intent, 27 );
	}

	private void OnResultResizeObjActivity(Intent intent) {
		int width = intent.getIntExtra( "width", 0 );
		int height = intent.getIntExtra( "height", 0 );
		// A result without a "type" extra throws at the equals call below.
		String resultType = intent.getStringExtra("type");
		CMLog.d("####", "OnResultResizeObjActivity : result type : " + resultType);

		// Tables are always resized. Other objects are resized only when the size differs from the
		// clamped original, so an object larger than 558 returned at 558 is left as is.
		if (resultType.equals("table")) {
			mEvInterface.ISetObjResize( width, height );

		} else if(mOriginalWidth == width && mOriginalHeight == height) {
			// size unchanged
		} else {			// Set Resize Image
			Hashtable<Integer, Object> result = EvShapeInterfaceUtil.getShapeInfo(mEvInterface, 16384);
			EV.SHAPE_SIZE saveInfo = (EV.SHAPE_SIZE) result.get(16384);

			if( saveInfo != null ) {
				saveInfo.nWidth = width;
				saveInfo.nHeight = height;
			} else {
				String errMsg = "Size Info is NULL, request Selector = " + 16384;
				// The shape size is required here, and a missing entry aborts with an exception.
				throw new NullPointerException(errMsg);
			}

			EvShapeInterfaceUtil.setShapeInfo(mEvInterface, result);
			
		}
	}

	public void OnInsertTableActivity() {
		Intent intent = new Intent( this, InsertTableActivity.class );
		int index = mEvInterface.IGetBorderProperty().nStyleID;
		// Style ids outside 1 to 6 fall back to 1.
		if ( index < 1 || index > 6 )
			index = 1;
		intent.putExtra( "style_num", index); //default 1
		this.startActivityForResult( intent, 5 );
	}
}
