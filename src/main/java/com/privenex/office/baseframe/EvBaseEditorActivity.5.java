package com.privenex.office.baseframe;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;

import citrix.android.app.Activity;
import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.CMLog;
import com.privenex.office.baseframe.gestureproc.EvBaseGestureProc;
import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvListener;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice4.api.interfaces.IUserConfig;
import com.privenex.polarisoffice5.InterfaceManager;
import com.privenex.polarisoffice5.MyApplication;
import com.privenex.polarisoffice5.common.ShapeDrawingView;
import com.privenex.polarisoffice5.common.VideoFrameLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class EvBaseEditorActivity extends EvBaseViewerActivity implements
        EvListener.EditorListener, E.EV_BORDER_STYLE, E.EV_BORDER_TYPE, E.EV_MASK_ATT, E.EV_EDIT_OBJECT_TYPE, E.EV_WORD_CELL_MERGE_SEP
        , E.EV_CELL_INSERT_DELETE, E.EV_CELL_INSERT_MODE, E.EV_CELL_DELETE_MODE, E.EV_CARET_MARK
        , E.EV_BULLETNUMBER_TYPE, E.EV_BULLET_NUMBERING, E.EV_PARAGRAPH_ALIGN, E.EV_INDENTATION, E.EV_REPLACE_TYPE
        , E.EV_ERROR_CODE, E.EV_STATUS, E.EV_EDIT_CURSOR_MODE, E.EV_CLIPBOARD_MODE, E.EV_REDO_UNDO, E.EV_PARAGRAPH_MASK
        , E.EV_CHART_BAR_TYPE, E.EV_SHEET_CHART_SERIES, E.EV_SHEET_CHART_LEGEND, E.EV_SHEET_CHART_AXIS, E.EV_SHEET_CHART_TYPE
        , E.EV_SHEET_CHART_STYLE, E.EV_IMAGE_MASK, E.EV_WORD_CELL_EQUAL_WIDTH_HEIGHT, E.EV_ROTATE_TYPE, E.EV_PEN_MODE, E.EV_SELECT_CELL_MODE
        , E.EV_DOC_TYPE, E.EV_FLICK_MODE, E.EV_SAVE_OPTION {

    public String MediaDirectory;
    public VideoFrameLayout mVideoFrameLayout;
    private FrameLayout mShapeDrawingLayout;
    private ShapeDrawingView mShapeDrawingView;
    public boolean mIsReplace;

    /**
     * The thumbnail is built on a separate thread so the caller's thread is not held during media
     * access. A null uri does nothing.
     */
    public void OnResultVideoActivity(Uri uri) {
        if(uri != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    GetVideoDataThumbnailImage(uri);
                }
            }).start();
        }
    }

    private void OnResultRecordingActivity(Intent intent) {
        if (intent != null) {
            Uri uri = intent.getData();
            if(uri != null){
                android.database.Cursor cursor = citrix.android.content.ContentResolver.query(citrix.android.app.Activity.getContentResolver(this), uri,
                        new String[] { MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA} ,null, null, null);

                if(cursor != null) {

                    // The cursor is closed on every path. An empty result closes it and returns
                    // without inserting.
                    cursor.moveToFirst();
                    if(cursor.getCount() == 0){
                        cursor.close();	return;
                    }
                    long video_id = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                    String videoPath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    cursor.close();

                    Bitmap thumbnailBmp = MediaStore.Video.Thumbnails.getThumbnail(Activity.getContentResolver(this),video_id , MediaStore.Images.Thumbnails.MINI_KIND, null);
                    if(thumbnailBmp != null && thumbnailBmp.getHeight() > 0 && thumbnailBmp.getWidth() > 0){

                        // Splits the path at its last '/'. MediaDirectory keeps the folder and
                        // name keeps the file name for the support check.
                        int nPosition = videoPath.lastIndexOf('/');
                        MediaDirectory = videoPath.substring(0, nPosition);
                        String name = videoPath.substring(nPosition + 1);

                        CMLog.d("EvBaseEditorActivity", "VideoPath " + videoPath);
                        if (checkSupportInsertVideo(name)) {
                            boolean m_check = checkSupportLinkedVideo(videoPath);
                            mEvInterface.IVideoInsert(null, thumbnailBmp, 0, 0, mIsReplace, videoPath, m_check);
                        }
                        // The bitmap is recycled whether or not the video was accepted, so it must
                        // not be used after IVideoInsert returns.
                        thumbnailBmp.recycle();
                    } else {
                        if(thumbnailBmp != null) {
                            thumbnailBmp.recycle();
                        }
                    }
                }
            }
        }
    }

    public VideoFrameLayout getVideoManager() {
        return mVideoFrameLayout;
    }

    private boolean copyVideoFile() {
        boolean bRet = false;

        // Returns false when no video has been picked (MediaDirectory unset) or no video layout
        // exists. Otherwise returns true after the copy into mTempPath.
        if (MediaDirectory == null) {
            return bRet;
        } else {
            if (mVideoFrameLayout != null) {
                File file = new File(mVideoFrameLayout.getVideoRealPath());

                int nPosition = mVideoFrameLayout.getVideoRealPath().lastIndexOf('/');
                String extstring = mVideoFrameLayout.getVideoFileName(nPosition);
                String mTempMediaFilePath = mTempPath + extstring;
                copyFile(file, new File(mTempMediaFilePath));
                bRet = true;
            }
        }

        return bRet;
    }

    protected String getImageFileFromWeb(Intent intent) {
        String filePath = null;
        if(intent == null) return null;
        Uri stream = intent.getData();

        if (stream != null) {
            String fileName = getImageFileName(intent);
            if(fileName == null) return null;

            String filePathName = Environment.getExternalStorageDirectory().getAbsolutePath();
            // The display name comes from the content provider and may hold path segments. It must
            // be checked to stay inside the storage root before anything is written.
            File attachment_name = new File(filePathName, fileName);
            if(!isInsideDirectory(new File(filePathName), attachment_name)) {
                CMLog.e("EvBaseEditorActivity", "[getImageFileFromWeb] Attachment name is not a plain file name!!!");
                return null;
            }

            // Returns null unless the copy finished, so a failed download never yields a path.
            if(downloadImageFile(stream, attachment_name)){
                filePath = attachment_name.getAbsolutePath();
            }
        }
        return filePath;
    }

    private boolean isInsideDirectory(File baseDir, File file) {
        try {
            String basePath = baseDir.getCanonicalPath();
            // A trailing separator is added so a sibling such as "/sdcard2/x" is not accepted as
            // lying under "/sdcard".
            if (!basePath.endsWith(File.separator)) {
                basePath = basePath + File.separator;
            }
            // Canonical paths resolve ".." and symbolic links before the prefix test. Any
            // IOException counts as outside, so the caller rejects the file.
            return file.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }

    protected String getImageFileName(Intent intent) {
        String fileName = null;
        // Returns null when the provider gives no cursor or no DISPLAY_NAME column. The cursor is
        // closed in both branches.
        android.database.Cursor cursor = citrix.android.content.ContentResolver.query(Activity.getContentResolver(this), (intent.getData()), null, null, null, null);
        if(cursor == null){
            CMLog.e("EvBaseEditorActivity", "[getImageFileName] cursor from ContentResolver is NULL!!!");
        } else {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(android.provider.OpenableColumns.DISPLAY_NAME);
            if(idx >= 0) {
                fileName = cursor.getString(idx);
                cursor.close();
            }else{
                CMLog.e("EvBaseEditorActivity", "[getImageFileName] Attachment name cannot be found!!!");
                cursor.close();
            }
        }
        return fileName;
    }

    protected boolean downloadImageFile (Uri aUri, File attachment_name) {
        boolean bRet = false;
        FileOutputStream fileout = null;
        InputStream is = null;
        try {
            is = citrix.android.content.ContentResolver.openInputStream(Activity.getContentResolver(this), aUri);
            if(is == null){
                CMLog.e("EvBaseEditorActivity","[downloadImageFile()] stream is NULL!");
                return false;
            }
            fileout = new FileOutputStream(attachment_name);
            byte[] buffer = new byte[1024];
            int readsize = 0;
            // Copies in 1 KB chunks until read reports end of stream.
            while( (readsize = is.read(buffer)) > 0) {
                fileout.write(buffer, 0, readsize);
            }
            is.close();
            fileout.close();
            return true;
        } catch (IOException ex) {
            CMLog.e("EvBaseEditorActivity","[downloadImageFile()] IOException error! Status:" + Environment.getExternalStorageState());
            if(fileout != null){
                try {
                    fileout.close();
                } catch (IOException e) {e.printStackTrace();}
            }
            if(is != null){
                try {
                    is.close();
                } catch (IOException e) {e.printStackTrace();}
            }
        }
        // Only reached after an IOException, so every failure path returns false.
        return bRet;
    }

    private int ConvertPxToMm(int nPx) {
        // Assumes 200 dpi. For example, 100 px gives 12.7, truncated to 12 mm. Results are clamped
        // to at least 1, so 5 px gives 1 mm rather than 0.
        int nMm = Math.max((int) (nPx * 25.4 / 200), 1);    // screen density value : 200 dpi
        return nMm;
    }

    private int ConvertMmToPx(int nMm) {
        // Inverse of ConvertPxToMm, but both truncate, so a round trip can drift. For example, 12
        // mm gives 94 px, not 100.
        int nPx = (int) (nMm * 200 / 25.4);
        return nPx;
    }

    public void OnResultInsertInsertTableActivity(Intent data) {
        int nRow = data.getIntExtra("id_inserttable_row", 0);
        int nCol = data.getIntExtra("id_inserttable_col", 0);
        int nStyle = data.getIntExtra("id_inserttable_style", 0);

        // A missing row or column extra defaults to 0, and then no table is created.
        if (nRow != 0 && nCol != 0)
            mEvInterface.ICreateTable(nRow, nCol, 0xff000000, nStyle);
    }

    public void OnResultInsertHyperlinkActivity(Intent data) {
        String hyper_url = data.getStringExtra("hyper_url");
        String hyper_text = data.getStringExtra("hyper_text");

        // Sheets (doc type 2) store the link through the sheet hyperlink info. Other documents
        // pass null text when the entered text is empty, rather than an empty string.
        if (mDocType == 2) {
            EV.SHEET_HYPERLINK_INFO info = mEvInterface.IGetSheetHyperLinkInfo();
            info.nType = 3;
            info.szHyperLink = hyper_url;
            info.szHyperText = hyper_text;
            mEvInterface.ISetSheetHyperLinkInfo(info);
        } else {
            if (hyper_text != null && hyper_text.length()>0)
                mEvInterface.IHyperlinkEditor(hyper_text, hyper_url);
            else
                mEvInterface.IHyperlinkEditor(null, hyper_url);
        }
    }

    public void OnResultCommonInputFieldActivity(Intent data) {
        int filed_type = data.getIntExtra("key_filed_type",0);

        setFieldValue = data.getStringExtra("key_filed_set_value");

        // Only extension types 5 and 20 rebuild the chart. The whole chart is re-inserted from its
        // current info with just the title, X axis or Y axis label replaced.
        if(mDocExtensionType == 5 || mDocExtensionType == 20 ) {
            EV.GUI_SHEET_ALL_CHART_EVENT result = mEvInterface.IGetAllChartInfo();
            mEvInterface.IGetCellInfo();

            if(filed_type == R.id.slide_text_label) {
                mEvInterface.ISheetInsertAllChart(result.nMainType, result.nSubType, result.tRange, result.nSeriesIn, setFieldValue,
                        result.szXAxis, result.szYAxis, result.nLegend, result.nChartStyle, result.bExternData, result.bPlotVisOnly);
            } else if(filed_type == R.id.slide_text_label_x) {
                mEvInterface.ISheetInsertAllChart(result.nMainType, result.nSubType, result.tRange, result.nSeriesIn, result.szTitle,
                        setFieldValue, result.szYAxis, result.nLegend, result.nChartStyle, result.bExternData, result.bPlotVisOnly);
            } else if(filed_type == R.id.slide_text_label_y) {
                mEvInterface.ISheetInsertAllChart(result.nMainType, result.nSubType, result.tRange, result.nSeriesIn, result.szTitle,
                        result.szXAxis, setFieldValue, result.nLegend, result.nChartStyle, result.bExternData, result.bPlotVisOnly);
            }
        }
        // The panel is updated for every document type, including those that skip the chart
        // update.
        mMainActionBar.getPanelMain().updatePanel(filed_type, setFieldValue);
    }

    public void OnResultChartDataActivity(Intent data) {
        String[] SerialName = data.getStringArrayExtra("Serial Name");
        String[] ItemName   = data.getStringArrayExtra("Item Name");
        String[] SerialData = data.getStringArrayExtra("Serial Data");

        // Item and series counts are taken from the array lengths, so both arrays must be present
        // and SerialData must line up with them.
        mEvInterface.ISetBwpChart(896, 0, SerialData, SerialName, ItemName, ItemName.length, SerialName.length
                , 0, null, null, null, 0, 0, 0, 0);
    }

    public void OnResultInsertChartActivitry(Intent data) {
        boolean is_ppt = data.getBooleanExtra("PPT_CHART", false);

        if(is_ppt) {
            DefalutBWPChartInsert(data.getIntExtra("ChartType", 0), data.getIntExtra("nDimention", 0)
                    , data.getIntExtra("barType", 0), data.getIntExtra("StyleID", 0));
        }
    }

    public void DefalutBWPChartInsert(int nChartType, int nDimention, int nBarType, int nStyleID) {
        CMLog.d("EvBaseEditorActivity", "nStyleID = " + nStyleID);

        // The value count equals series times items. Type 8 gets 3 series by 3 items with values
        // "1".."9"; every other type gets 3 by 4 with values "1".."12".
        if(nChartType == 8) {
            String []value = new String [9];
            for(int i =0; i < 9; i++) {
                value[i] = Integer.toString(i+1);
            }
            String[] SeriesName = {"Col1", "Col2", "Col3"};
            String[] ItemName = {"Item1", "Item2", "Item3"};

            mEvInterface.ISetBwpChart(0, nChartType, value, SeriesName, ItemName, ItemName.length, SeriesName.length, 0
                    , null, null, null, 3, nDimention, nBarType, nStyleID);
        } else {
            String []value = new String [12];
            for(int i =0; i < 12; i++) {
                value[i] = Integer.toString(i+1);
            }
            String[] SeriesName = {"Col1", "Col2", "Col3"};
            String[] ItemName   = {"Item1", "Item2", "Item3", "Item4"};

            mEvInterface.ISetBwpChart(0, nChartType, value, SeriesName, ItemName, ItemName.length, SeriesName.length
                    , 0, null, null, null, 3, nDimention, nBarType, nStyleID);
        }

    }

    public void OnResultColorPickerActivity(Intent data) {
        int color_type  = data.getIntExtra("color_type",0);
        int color_value = data.getIntExtra("color_value",0);
        // In free-draw mode 2, the colour goes to the pen or free-draw option depending on
        // mbPenDraw. Mode 5 goes to the pen only, and otherwise the edit panel for pad or phone
        // gets it.
        if (mFreeDrawMode == 2) {
            if (mbPenDraw) {
                mPenDrawOption.setOtherColor(color_value);
            } else {
                mFreeDrawOption.setOtherColor(color_value);
            }
        } else if(mBroadcastMode == 5) {
            mPenDrawOption.setOtherColor(color_value);
        } else {
            if(MyApplication.getIsPad()){
                mMainActionBar.mPanelEditMainPad.onChangeColorPicker(color_type, color_value);
            } else {
                mMainActionBar.mPanelEditMain.onChangeColorPicker(color_type, color_value);
            }
        }
    }

    String setFieldValue;

    @Override
    public void ctx_onBackPressed() {
        // An open shape popup is dismissed first, whichever handler below then takes the press.
        if(mShapeDrawingView != null && mShapeDrawingView.isShown()) mShapeDrawingView.dismissPopup();

        // A broadcast master skips all editor handling and goes straight to the base behaviour.
        if(isBroadcastMaster()) {
            super.ctx_onBackPressed();
        } else {
            if(mMainActionBar != null && 1 == mMainActionBar.getDrawMode()){
                if(mShapeDrawingView != null && mShapeDrawingView.isShown()){
                    // While a shape is being inserted, back cancels the insertion instead of
                    // leaving shape mode.
                    if( mShapeDrawingView.isInsertShape()){
                        mEvInterface.ICharInsert(2, 8, 0);
                        mShapeDrawingView.resetInsertShapeState();
                    } else {
                        if(mShapeDrawingLayout != null) {
                            mShapeDrawingLayout.removeView(mShapeDrawingView);
                            mShapeDrawingLayout.setVisibility(View.GONE);
                        }

                        mView.setActionMode(0);
                        mView.drawAllContents();
                    }
                }

                if( mMainActionBar.hideAllToolbarDelay() )
                {
                    return;
                }
            }

            // The branches below are tried in order, and the first one that handles the press ends
            // it. Only when none applies does the base activity get the press.
            if( (mMainActionBar != null && mMainActionBar.drawMode_hideOption()) ||
                    ( mMainActionBar != null && mMainActionBar.hideAllToolbar() ) )
            {
                // the toolbar consumed the back press
            }
            else if ( mView !=null && (mView.mGestureProc!=null && mView.mGestureProc.mIsCroppingMode) )
            {
                mView.mGestureProc.mIsCroppingMode = false;
                mEvInterface.ISetCroppingMode(0, 0);

                if(mActionTitleBar.isShow())	mActionTitleBar.hide();
                if (mMainActionBar != null) {
                    mMainActionBar.show();
                }
            }
            else
            {
                int caret_hide = 0;
                // Leaving multi-selection returns at once if the main panel is hidden, so that
                // press does nothing else.
                if( mView.mGestureProc !=null && ((EvBaseGestureProc) mView.mGestureProc).mIsMultiSelectionMode ) {
                    mEvInterface.ISetMultiSelect(0);
                    ((EvBaseGestureProc) mView.mGestureProc).mIsMultiSelectionMode = false;

                    if(mMainActionBar.getPanelMain() != null && mMainActionBar.getPanelMain().isShown() == false ) return;
                }

                if(getScreenView().mGestureProc.mPopupMenu != null && getScreenView().mGestureProc.mPopupMenu.isShowing()) {
                    getScreenView().mGestureProc.mPopupMenu.dismissAll();
                }

                if ( mMainActionBar!=null && mMainActionBar.getPanelMain() != null && mMainActionBar.getPanelMain().isShown() ) {
                    // Sheets never bring the keyboard back. Other documents reshow it after the
                    // panel closes only if the caret was visible.
                    if( getDocType() == 2 ) {
                        caret_hide = 0;
                    } else {
                        if( mEvInterface.IGetCaretInfo_Editor().bCaret == 1 ) {
                            caret_hide = 1;
                        } else {
                            caret_hide = 0;
                        }
                    }

                    mMainActionBar.getPanelMain().hidePanel();

                    if( caret_hide == 1 ) {
                        ShowIme();
                    }
                    return;
                }else if(m_DictionaryPanel != null && m_DictionaryPanel.isShown()){
                    m_DictionaryPanel.hidePanel();
                    return;
                }

                if( mMainActionBar != null && (mMainActionBar.dismissMenuPopup() || mMainActionBar.hidePanel()) )
                {
                    // a menu popup or panel consumed the back press
                }
                else if( ReplaceBarClose() )
                {
                    mMainActionBar.show();
                }
                else if( FindBarClose() )
                {
                    mMainActionBar.show();
                }
                else if(IsViewerMode() == false && mMainActionBar != null && mMainActionBar.getOnEdit() != 0 )
                {
                    mEvInterface.ISetHaderFooterNavigation(2);
                }
                else if(getScreenView().mbShowClipboard)
                {
                    getScreenView().mbShowClipboard = false;
                }
                else if( mMainActionBar.isPasswordDocument() == false
                        && mMainActionBar.getTotalLoadState() == true
                        && mFreeDrawMode == 0
                        && m_bBroadcastMode == false
                        && OnSaveConform() )
                {
                    // Set when the save dialog has been shown, so the activity is not left here.
                    mIsBackPressSave = true;
                }
                else
                {
                    super.ctx_onBackPressed();
                }
            }

        }
    }

     boolean mIsBackPressSave = false;		// 강제 저장 플래그

     /**
      * Returns true only when the configuration allows saving, the document is not read-only, it
      * has been modified and its extension type is not 38. In that case dialog 24 is shown and the
      * back press counts as consumed.
      */
     public Boolean OnSaveConform()
     {
         boolean IsSaveConform = false;

         IUserConfig config = InterfaceManager.getInstance().getSdkInterface().mIUserConfig;
         if(!config.bReadOnly && config.bSave)
         {
             if(mEvInterface!=null && mEvInterface.IDocumentModified_Editor() && getDocExtensionType() != 38){
                 showDialog(24);
                 IsSaveConform = true;
             }
         }

         return IsSaveConform;
     }


     public int CheckSaveDocType() {
     	int save_type = 0;

     	// without 2007 save support the newer formats fall through to the legacy save type
     	switch (mDocExtensionType) {
         // Each newer type falls through to its legacy case when SAVE_2007 is off. For example, 19
         // gives 5 with 2007 save on and 2 without it, the same as case 1.
         case 19:
         	if(CMModelDefine.B.SAVE_2007()) {
         		save_type = 5;
         		break;
         	}
         case 1:
             save_type = 2;
             break;

         case 18:
         	if(CMModelDefine.B.SAVE_2007()) {
         		save_type = 4;
         		break;
         	}
         case 2:
             save_type = 1;
             break;

         case 3:
             save_type = 9;
             break;

         case 20:
         	if(CMModelDefine.B.SAVE_2007()) {
         		save_type = 6;
         		break;
         	}
         case 5:
             save_type = 3;
             break;

         default:
             break;
         }

     	return save_type;
     }
}
